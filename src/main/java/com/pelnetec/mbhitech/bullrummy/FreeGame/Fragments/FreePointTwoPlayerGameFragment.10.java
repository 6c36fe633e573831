package com.pelnetec.mbhitech.bullrummy.FreeGame.Fragments;
import android.content.ClipData;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.AssignedCards;
import com.pelnetec.mbhitech.bullrummy.R;
import com.squareup.picasso.Picasso;
import java.util.List;

public class FreePointTwoPlayerGameFragment extends Fragment implements View.OnClickListener,View.OnTouchListener {

    Boolean card_selected;
    int group_no,group_size,pureSequenceCount,impureSequenceCount,group_count;
    int selected_group_id;
    View touchView;
    List<AssignedCards> assignedCardsList, selectedCardsList,openCardsList;
    String side_joker;
    AssignedCards recentSelectedCards;
    int total_card_size;
    RelativeLayout open_card_layout;
    Button finish,drop,discard,sort,group,click;
    ImageView side_discard;
    ImageView open_card,flip_card ,joker_card,showAnimatedCard,finish_card;
    ImageView card_image_button;
    int grpNo;
    RelativeLayout initial_card_layout,card_back_layout;

    private void showSortCard(List<AssignedCards> cardsSuitCList, List<AssignedCards> cardsSuitHList, List<AssignedCards> cardsSuitDList,
                              List<AssignedCards> cardsSuitSList, List<AssignedCards> cardsGroup5List, List<AssignedCards> cardsGroup6List,
                              List<AssignedCards> cardsGroup7List)
    {
        Log.i("TwoPlayerGameActivity", "assignedCardsList: " + assignedCardsList.size());
        Log.i("TwoPlayerGameActivity", "selectedCardsList: " + selectedCardsList.size());
        Log.i("TwoPlayerGameActivity","CardsSuitCList: " + cardsSuitCList.size());
        Log.i("TwoPlayerGameActivity","CardsSuitHList: " + cardsSuitHList.size());
        Log.i("TwoPlayerGameActivity","CardsSuitDList: " + cardsSuitDList.size());
        Log.i("TwoPlayerGameActivity","CardsSuitSList: " + cardsSuitSList.size());
        Log.i("TwoPlayerGameActivity","CardsGroup5List: " + cardsGroup5List.size());
        Log.i("TwoPlayerGameActivity","CardsGroup6List: " + cardsGroup6List.size());
        Log.i("TwoPlayerGameActivity","CardsGroup7List: " + cardsGroup7List.size());

        initial_card_layout.setVisibility(View.GONE);
        card_back_layout.setVisibility(View.VISIBLE);
        card_back_layout.removeAllViews();
        set_visibility();

        group_no = 0;
        group_size = 0;
        grpNo = 0;
        pureSequenceCount = 0;
        impureSequenceCount = 0;
        group_count = 0;


        total_card_size = cardsSuitCList.size() + cardsSuitHList.size() + cardsSuitDList.size() +
                cardsSuitSList.size() + cardsGroup5List.size() + cardsGroup6List.size() +
                cardsGroup7List.size();

        LinearLayout verticalParentLayout = new LinearLayout(getActivity());
        LinearLayout.LayoutParams laycardgroup = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );

        verticalParentLayout.setLayoutParams(laycardgroup);

        RelativeLayout parentLayout1 = new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams layparent1 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        parentLayout1.setLayoutParams(layparent1);
        LinearLayout layoutA = new LinearLayout(getActivity());
        LinearLayout.LayoutParams layoutAparams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
        layoutA.setLayoutParams(layoutAparams);
        layoutA.setOrientation(LinearLayout.VERTICAL);
        layoutA.setGravity(android.R.attr.bottom);
        layoutA.setId(1);

        LinearLayout.LayoutParams lay_stausA = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        lay_stausA.gravity = Gravity.CENTER_HORIZONTAL;
        LinearLayout statuslayoutA = new LinearLayout(getActivity());
        statuslayoutA.setLayoutParams(lay_stausA);
        statuslayoutA.setOrientation(LinearLayout.HORIZONTAL);
        statuslayoutA.setPadding(10,10,10,10);

        LinearLayout.LayoutParams lay_stausimageA = new LinearLayout.LayoutParams(
                30,
                30
        );
        lay_stausimageA.gravity= Gravity.CENTER_HORIZONTAL;
        ImageView statusimageA = new ImageView(getActivity());
        statusimageA.setLayoutParams(lay_stausimageA);

        LinearLayout.LayoutParams lay_stausTxtA = new LinearLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        lay_stausTxtA.gravity = Gravity.CENTER_HORIZONTAL;
        final TextView statustxtA = new TextView(getActivity());
        statustxtA.setLayoutParams(lay_stausTxtA);

        statustxtA.setTextColor(getActivity().getResources().getColor(R.color.white));
        statustxtA.setTextSize(10);
        statustxtA.setGravity(Gravity.CENTER);
        // Rank name of the side joker; cards of this rank are shown as jokers
        int jokercard = Integer.parseInt(side_joker.split("\\.")[0]);
        String side_joker_Name;
        if (jokercard< 4) {
            side_joker_Name = "Ace";
        }
        else if (jokercard> 4 && jokercard<=8){
            side_joker_Name = "King";

        }
        else if (jokercard> 8 && jokercard<=12) {
            side_joker_Name = "Queen";
        }
        else if (jokercard> 12 && jokercard<=16){
            side_joker_Name = "Jack";
        }
        else if (jokercard> 16 && jokercard<=20){
            side_joker_Name = "Ten";
        }
        else if (jokercard> 20 && jokercard<=24){
            side_joker_Name = "Nine";
        }
        else if (jokercard> 24 && jokercard<=28){
            side_joker_Name = "Eight";
        }
        else if (jokercard > 28 && jokercard<=32){
            side_joker_Name = "Seven";
        }
        else if (jokercard > 32 && jokercard<=36){
            side_joker_Name = "Six";
        }
        else if (jokercard > 36 && jokercard<=40){
            side_joker_Name = "Five";
        }
        else if (jokercard > 40 && jokercard<=44){
            side_joker_Name = "Four";
        }
        else if (jokercard > 44 && jokercard<=48){
            side_joker_Name = "Three";
        }
        else if (jokercard > 48 && jokercard<=52){
            side_joker_Name = "Two";
        }
        else if (jokercard == 53){
            side_joker_Name = "Black Joker";
        }
        else if (jokercard == 54){
            side_joker_Name = "Red Joker";
        }
        else {
            side_joker_Name = "";
        }

        String statusNameA = getGroupStatus(cardsSuitCList,side_joker_Name);
        String statusNameB = getGroupStatus(cardsSuitHList,side_joker_Name);
        String statusNameC = getGroupStatus(cardsSuitDList,side_joker_Name);
        String statusNameD = getGroupStatus(cardsSuitSList,side_joker_Name);
        String statusNameE = getGroupStatus(cardsGroup5List,side_joker_Name);
        String statusNameF = getGroupStatus(cardsGroup6List,side_joker_Name);
        String statusNameG = getGroupStatus(cardsGroup7List,side_joker_Name);

        final ImageView addHereZ = new ImageView(getActivity());

        getResources().getDrawable(R.drawable.rounded_blue_button);
        getResources().getDrawable(R.drawable.rounded_transperent_button);
        addHereZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        final ImageView addHereY = new ImageView(getActivity());
        final ImageView addHereX = new ImageView(getActivity());
        final ImageView addHereW = new ImageView(getActivity());
        final ImageView addHereV = new ImageView(getActivity());
        final ImageView addHereU = new ImageView(getActivity());
        final ImageView addHereT = new ImageView(getActivity());

        if(cardsSuitCList.size() > 0) {
            group_size++;
            grpNo = 1;
            int sequence = 0;

            for (int i = 0; i < cardsSuitCList.size(); i++) {
                AssignedCards assignedCards = cardsSuitCList.get(i);
                if(assignedCards.id.equals(recentSelectedCards.id)){
                    group_no = 1;
                }

                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams paramstwo = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);

                paramstwo.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                if (i != 0)
                    paramstwo.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * i;
                String val = assignedCards.id;
                int numval = Integer.parseInt(val) - 1;
                // Cards of the second deck reuse the images of the first deck
                int imageIndex;
                if(numval > 52 && numval != 105) {
                    imageIndex = numval - 53;
                } else if(numval == 105) {
                    imageIndex = 53;
                } else {
                    imageIndex = numval;
                }

                card_image_button.setImageResource(imageArray[imageIndex]);
                card_image_button.setClickable(true);
                card_image_button.setId(100 + i);
                card_image_button.setTag("C:" + i);
                card_image_button.setLayoutParams(paramstwo);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                parentLayout1.addView(card_image_button);

                if(assignedCards.name.equalsIgnoreCase(side_joker_Name)){
                    ImageView jokerImage = new ImageView(getActivity());

                    final RelativeLayout.LayoutParams poneparams = new RelativeLayout.LayoutParams(
                            50,
                            50
                    );
                    poneparams.addRule(RelativeLayout.ALIGN_BOTTOM,100+i);
                    poneparams.addRule(RelativeLayout.ALIGN_LEFT,100+i);
                    jokerImage.setLayoutParams(poneparams);
                    jokerImage.setImageResource(R.drawable.joker);

                    parentLayout1.addView(jokerImage);
                }
                else{
                    sequence += Integer.parseInt(assignedCards.game_points);
                }

                final int pos = i;
                card_image_button.setOnTouchListener( new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent event) {
                        final int action = event.getAction();
                        final float X = event.getX();
                        final float Y = event.getY();
                        switch (action){
                            case MotionEvent.ACTION_DOWN:
                                ClipData clipData = ClipData.newPlainText("", "");
                                View.DragShadowBuilder dragShadowBuilder = new View.DragShadowBuilder(view);
                                view.startDrag(clipData, dragShadowBuilder, view, 0);
                                touchView = view;
                                onCardSelectGroup(view, parentLayout1, cardsSuitCList, 1, pos);
                                if (selectedCardsList.size() == 1) {
                                    selected_group_id = 1;
                                    card_selected = true;
                                    addHereZ.setBackgroundResource(android.R.color.transparent);
                                    addHereY.setBackgroundResource(R.drawable.add_here);
                                    addHereX.setBackgroundResource(R.drawable.add_here);
                                    addHereW.setBackgroundResource(R.drawable.add_here);
                                    addHereV.setBackgroundResource(R.drawable.add_here);
                                    addHereU.setBackgroundResource(R.drawable.add_here);
                                    addHereT.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    addHereZ.setBackgroundResource(android.R.color.transparent);
                                    addHereY.setBackgroundResource(android.R.color.transparent);
                                    addHereX.setBackgroundResource(android.R.color.transparent);
                                    addHereW.setBackgroundResource(android.R.color.transparent);
                                    addHereV.setBackgroundResource(android.R.color.transparent);
                                    addHereU.setBackgroundResource(android.R.color.transparent);
                                    addHereT.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                return true;

                            case MotionEvent.ACTION_MOVE:
                                Log.i("TwoPlayerGameActivity","CX:" + X + "CY:" + Y);
                                return true;

                            case MotionEvent.ACTION_UP:
                                Log.i("TwoPlayerGameActivity","CX Up: " + X + "CY Up:" + Y);
                                if (selectedCardsList.size() == 1) {
                                    selected_group_id = 1;
                                    card_selected = true;
                                    addHereZ.setBackgroundResource(android.R.color.transparent);
                                    addHereY.setBackgroundResource(R.drawable.add_here);
                                    addHereX.setBackgroundResource(R.drawable.add_here);
                                    addHereW.setBackgroundResource(R.drawable.add_here);
                                    addHereV.setBackgroundResource(R.drawable.add_here);
                                    addHereU.setBackgroundResource(R.drawable.add_here);
                                    addHereT.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    addHereZ.setBackgroundResource(android.R.color.transparent);
                                    addHereY.setBackgroundResource(android.R.color.transparent);
                                    addHereX.setBackgroundResource(android.R.color.transparent);
                                    addHereW.setBackgroundResource(android.R.color.transparent);
                                    addHereV.setBackgroundResource(android.R.color.transparent);
                                    addHereU.setBackgroundResource(android.R.color.transparent);
                                    addHereT.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                return true;
                        }
                        return true;
                    }
                });

                card_image_button.setOnDragListener(new  MyDragListener());
            }

            if( statusNameA.equalsIgnoreCase("PURE")){
                statustxtA.setText(statusNameA);
                statuslayoutA.setBackgroundResource(R.drawable.valid_seq_background);
            }
            else if ( statusNameA.equalsIgnoreCase("")){
                statustxtA.setText("Inavlid (" + sequence + ")");
                statuslayoutA.setBackgroundResource(R.drawable.invalid_seq_background);
            } else  {
                if(pureSequenceCount > 0) {
                    if (statusNameA.equalsIgnoreCase("SET")){
                        statuslayoutA.setBackgroundResource(R.drawable.set_seq_background);
                    } else
                        statuslayoutA.setBackgroundResource(R.drawable.valid_seq_background);

                    statustxtA.setText(statusNameA);
                } else {
                    statustxtA.setText(statusNameA + "(" + sequence + ")");
                    statuslayoutA.setBackgroundResource(R.drawable.invalid_seq_background);
                }
            }
            statuslayoutA.addView(statustxtA);
            layoutA.addView(parentLayout1);

            layoutA.setOnDragListener(new MyDragListener());
            verticalParentLayout.addView(layoutA);
        }

        RelativeLayout parentLayout2 = new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams layparent2 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        layparent2.leftMargin = 20;
        parentLayout2.setLayoutParams(layparent2);
        LinearLayout layoutB = new LinearLayout(getActivity());
        LinearLayout.LayoutParams layoutBparams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
        layoutB.setLayoutParams(layoutBparams);
        layoutB.setOrientation(LinearLayout.VERTICAL);
        layoutB.setGravity(android.R.attr.bottom);
        layoutB.setId(2);

        LinearLayout.LayoutParams lay_stausB = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        lay_stausB.gravity = Gravity.CENTER_HORIZONTAL;
        lay_stausB.leftMargin = 20;
        LinearLayout statuslayoutB = new LinearLayout(getActivity());
        statuslayoutB.setLayoutParams(lay_stausB);
        statuslayoutB.setOrientation(LinearLayout.HORIZONTAL);
        statuslayoutB.setPadding(10,10,10,10);

        ImageView statusimageB = new ImageView(getActivity());
        statusimageB.setLayoutParams(lay_stausimageA);

        LinearLayout.LayoutParams lay_stausTxtB = new LinearLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        lay_stausTxtB.gravity = Gravity.CENTER_HORIZONTAL;
        final TextView statustxtB = new TextView(getActivity());
        statustxtB.setLayoutParams(lay_stausTxtB);

        statustxtB.setTextColor(getActivity().getResources().getColor(R.color.white));
        statustxtB.setGravity(Gravity.CENTER);
        statustxtB.setTextSize(10);

        addHereY.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        if(cardsSuitHList.size() > 0) {
            group_size++;
            grpNo = 2;
            int sequence = 0;
            for (int i = 0; i< cardsSuitHList.size(); i++) {
                AssignedCards assignedCards  = cardsSuitHList.get(i);
                if(assignedCards.id.equals(recentSelectedCards.id)){
                    group_no = 2;
                }
                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams paramstwo = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                paramstwo.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                if (i != 0)
                    paramstwo.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * i;
                else
                    paramstwo.leftMargin = 10;
                String val = assignedCards.id;
                int numval = Integer.parseInt(val) - 1;
                int imageIndex;
                if(numval > 52 && numval != 105) {
                    imageIndex = numval - 53;
                } else if(numval == 105) {
                    imageIndex = 53;
                } else {
                    imageIndex = numval;
                }

                card_image_button.setImageResource(imageArray[imageIndex]);
                card_image_button.setClickable(true);
                card_image_button.setId(200 + i);
                card_image_button.setTag("H:" + i);
                card_image_button.setLayoutParams(paramstwo);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                parentLayout2.addView(card_image_button);
                Log.e("SideJooker", side_joker);
                if(assignedCards.name.equalsIgnoreCase(side_joker_Name)){
                    ImageView jokerImage = new ImageView(getActivity());

                    RelativeLayout.LayoutParams poneparams = new RelativeLayout.LayoutParams(
                            50,
                            50
                    );
                    poneparams.addRule(RelativeLayout.ALIGN_BOTTOM,200+i);
                    poneparams.addRule(RelativeLayout.ALIGN_LEFT,200+i);
                    jokerImage.setLayoutParams(poneparams);
                    jokerImage.setImageResource(R.drawable.joker);

                    parentLayout2.addView(jokerImage);
                }
                else{
                    sequence += Integer.parseInt(assignedCards.game_points);
                }

                final int pos = i;
                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent event) {
                        final int action = event.getAction();
                        final float X = event.getX();
                        final float Y = event.getY();
                        switch (action) {
                            case MotionEvent.ACTION_DOWN:
                                ClipData clipData = ClipData.newPlainText("", "");
                                View.DragShadowBuilder dragShadowBuilder = new View.DragShadowBuilder(view);
                                view.startDrag(clipData, dragShadowBuilder, view, 0);
                                touchView = view;
                                onCardSelectGroup(view, parentLayout2, cardsSuitHList, 2, pos);
                                if (selectedCardsList.size() == 1) {
                                    selected_group_id = 2;
                                    addHereZ.setBackgroundResource(R.drawable.add_here);
                                    addHereY.setBackgroundResource(android.R.color.transparent);
                                    addHereX.setBackgroundResource(R.drawable.add_here);
                                    addHereW.setBackgroundResource(R.drawable.add_here);
                                    addHereV.setBackgroundResource(R.drawable.add_here);
                                    addHereU.setBackgroundResource(R.drawable.add_here);
                                    addHereT.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    addHereZ.setBackgroundResource(android.R.color.transparent);
                                    addHereY.setBackgroundResource(android.R.color.transparent);
                                    addHereX.setBackgroundResource(android.R.color.transparent);
                                    addHereW.setBackgroundResource(android.R.color.transparent);
                                    addHereV.setBackgroundResource(android.R.color.transparent);
                                    addHereU.setBackgroundResource(android.R.color.transparent);
                                    addHereT.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                return true;
                            case MotionEvent.ACTION_MOVE:
                                Log.i("TwoPlayerGameActivity","HX: " + X + "HY: " + Y);
                                return true;
                            case MotionEvent.ACTION_UP:
                                Log.i("TwoPlayerGameActivity","HX Up: " + X + "HY Up:" + Y);
                                if (selectedCardsList.size() == 1) {
                                    selected_group_id = 2;
                                    addHereZ.setBackgroundResource(R.drawable.add_here);
                                    addHereY.setBackgroundResource(android.R.color.transparent);
                                    addHereX.setBackgroundResource(R.drawable.add_here);
                                    addHereW.setBackgroundResource(R.drawable.add_here);
                                    addHereV.setBackgroundResource(R.drawable.add_here);
                                    addHereU.setBackgroundResource(R.drawable.add_here);
                                    addHereT.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    addHereZ.setBackgroundResource(android.R.color.transparent);
                                    addHereY.setBackgroundResource(android.R.color.transparent);
                                    addHereX.setBackgroundResource(android.R.color.transparent);
                                    addHereW.setBackgroundResource(android.R.color.transparent);
                                    addHereV.setBackgroundResource(android.R.color.transparent);
                                    addHereU.setBackgroundResource(android.R.color.transparent);
                                    addHereT.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                return true;
                        }
                        return true;
                    }
                });

                card_image_button.setOnDragListener(new MyDragListener());
            }

            if( statusNameB.equalsIgnoreCase("PURE")){
                statustxtB.setText(statusNameB);
                statuslayoutB.setBackgroundResource(R.drawable.valid_seq_background);
            }
            else if ( statusNameB.equalsIgnoreCase("")){
                statustxtB.setText("Inavlid (" + sequence + ")");
                statuslayoutB.setBackgroundResource(R.drawable.invalid_seq_background);
            } else  {
                if(pureSequenceCount > 0) {
                    if (statusNameB.equalsIgnoreCase("SET")){
                        statuslayoutB.setBackgroundResource(R.drawable.set_seq_background);
                    } else {
                        statuslayoutB.setBackgroundResource(R.drawable.valid_seq_background);
                    }

                    statustxtB.setText(statusNameB);
                } else {
                    statustxtB.setText(statusNameB + "(" + sequence + ")");
                    statuslayoutB.setBackgroundResource(R.drawable.invalid_seq_background);
                }
            }
            statuslayoutB.addView(statustxtB);
            layoutB.addView(parentLayout2);

            layoutB.setOnDragListener(new MyDragListener());
            verticalParentLayout.addView(layoutB);
        }

        RelativeLayout parentLayout3 = new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams layparent3 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        layparent3.leftMargin = 20;
        parentLayout3.setLayoutParams(layparent3);
        LinearLayout layoutC = new LinearLayout(getActivity());
        LinearLayout.LayoutParams layoutCparams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
        layoutC.setLayoutParams(layoutCparams);
        layoutC.setOrientation(LinearLayout.VERTICAL);
        layoutC.setGravity(android.R.attr.bottom);
        layoutC.setId(3);

        LinearLayout.LayoutParams lay_stausC = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        lay_stausC.gravity = Gravity.CENTER_HORIZONTAL;
        lay_stausC.leftMargin = 20;
        LinearLayout statuslayoutC = new LinearLayout(getActivity());
        statuslayoutC.setLayoutParams(lay_stausC);
        statuslayoutC.setOrientation(LinearLayout.HORIZONTAL);
        statuslayoutC.setPadding(10,10,10,10);

        ImageView statusimageC = new ImageView(getActivity());
        statusimageC.setLayoutParams(lay_stausimageA);

        LinearLayout.LayoutParams lay_stausTxtC = new LinearLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        lay_stausTxtC.gravity = Gravity.CENTER_HORIZONTAL;
        final TextView statustxtC = new TextView(getActivity());
        statustxtC.setLayoutParams(lay_stausTxtC);

        statustxtC.setTextColor(getActivity().getResources().getColor(R.color.white));
        statustxtC.setGravity(Gravity.CENTER);
        statustxtC.setTextSize(10);
        addHereX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        if(cardsSuitDList.size() > 0) {
            group_size++;
            grpNo = 3;
            int sequence = 0;
            for (int i = 0; i< cardsSuitDList.size(); i++) {
                AssignedCards assignedCards  = cardsSuitDList.get(i);
                if(assignedCards.id.equals(recentSelectedCards.id)){
                    group_no = 3;
                }
                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams paramstwo = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                paramstwo.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                if (i != 0)
                    paramstwo.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * i;
                else
                    paramstwo.leftMargin = 10;
                String val = assignedCards.id;
                int numval = Integer.parseInt(val) - 1;
                int imageIndex;
                if(numval > 52 && numval != 105) {
                    imageIndex = numval - 53;
                } else if(numval == 105) {
                    imageIndex = 53;
                } else {
                    imageIndex = numval;
                }

                card_image_button.setImageResource(imageArray[imageIndex]);
                card_image_button.setClickable(true);
                card_image_button.setId(300 + i);
                card_image_button.setTag("D:" + i);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                card_image_button.setLayoutParams(paramstwo);
                parentLayout3.addView(card_image_button);
                Log.e("SideJooker", side_joker);
                if(assignedCards.name.equalsIgnoreCase(side_joker_Name)){
                    ImageView jokerImage = new ImageView(getActivity());

                    final RelativeLayout.LayoutParams poneparams = new RelativeLayout.LayoutParams(
                            50,
                            50
                    );
                    poneparams.addRule(RelativeLayout.ALIGN_BOTTOM,300+i);
                    poneparams.addRule(RelativeLayout.ALIGN_LEFT,300+i);
                    jokerImage.setLayoutParams(poneparams);
                    jokerImage.setImageResource(R.drawable.joker);

                    parentLayout3.addView(jokerImage);
                }
                else{
                    sequence += Integer.parseInt(assignedCards.game_points);
                }

                final int pos = i;
                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent event) {
                        final int action = event.getAction();
                        final float X = event.getX();
                        final float Y = event.getY();
                        switch (action) {
                            case MotionEvent.ACTION_DOWN:
                                ClipData clipData = ClipData.newPlainText("", "");
                                View.DragShadowBuilder dragShadowBuilder = new View.DragShadowBuilder(view);
                                view.startDrag(clipData, dragShadowBuilder, view, 0);
                                touchView = view;
                                onCardSelectGroup(view, parentLayout3, cardsSuitDList, 3, pos);
                                if (selectedCardsList.size() == 1) {
                                    addHereZ.setBackgroundResource(R.drawable.add_here);
                                    addHereY.setBackgroundResource(R.drawable.add_here);
                                    addHereX.setBackgroundResource(android.R.color.transparent);
                                    addHereW.setBackgroundResource(R.drawable.add_here);
                                    addHereV.setBackgroundResource(R.drawable.add_here);
                                    addHereU.setBackgroundResource(R.drawable.add_here);
                                    addHereT.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    addHereZ.setBackgroundResource(android.R.color.transparent);
                                    addHereY.setBackgroundResource(android.R.color.transparent);
                                    addHereX.setBackgroundResource(android.R.color.transparent);
                                    addHereW.setBackgroundResource(android.R.color.transparent);
                                    addHereV.setBackgroundResource(android.R.color.transparent);
                                    addHereU.setBackgroundResource(android.R.color.transparent);
                                    addHereT.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                return true;
                            case MotionEvent.ACTION_MOVE:
                                return true;
                            case MotionEvent.ACTION_UP:
                                Log.i("TwoPlayerGameActivity","DX: " + X + "DY:" + Y);

                                if (selectedCardsList.size() == 1) {
                                    addHereZ.setBackgroundResource(R.drawable.add_here);
                                    addHereY.setBackgroundResource(R.drawable.add_here);
                                    addHereX.setBackgroundResource(android.R.color.transparent);
                                    addHereW.setBackgroundResource(R.drawable.add_here);
                                    addHereV.setBackgroundResource(R.drawable.add_here);
                                    addHereU.setBackgroundResource(R.drawable.add_here);
                                    addHereT.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    addHereZ.setBackgroundResource(android.R.color.transparent);
                                    addHereY.setBackgroundResource(android.R.color.transparent);
                                    addHereX.setBackgroundResource(android.R.color.transparent);
                                    addHereW.setBackgroundResource(android.R.color.transparent);
                                    addHereV.setBackgroundResource(android.R.color.transparent);
                                    addHereU.setBackgroundResource(android.R.color.transparent);
                                    addHereT.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                        }
                        return true;
                    }
                });

                card_image_button.setOnDragListener(new MyDragListener());
            }

            if( statusNameC.equalsIgnoreCase("PURE")){
                statustxtC.setText(statusNameC);
                statuslayoutC.setBackgroundResource(R.drawable.valid_seq_background);
            }
            else if ( statusNameC.equalsIgnoreCase("")){
                statustxtC.setText("Inavlid (" + sequence + ")");
                statuslayoutC.setBackgroundResource(R.drawable.invalid_seq_background);
            } else  {
                if(pureSequenceCount > 0) {
                    if (statusNameC.equalsIgnoreCase("SET")){
                        statuslayoutC.setBackgroundResource(R.drawable.set_seq_background);
                    } else {
                        statuslayoutC.setBackgroundResource(R.drawable.valid_seq_background);
                    }
                    statustxtC.setText(statusNameC);
                } else {
                    statustxtC.setText(statusNameC + "(" + sequence + ")");
                    statuslayoutC.setBackgroundResource(R.drawable.invalid_seq_background);
                }
            }
            statuslayoutC.addView(statustxtC);
            layoutC.addView(parentLayout3);

            layoutC.setOnDragListener(new MyDragListener());
            verticalParentLayout.addView(layoutC);
        }

        RelativeLayout parentLayout4 = new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams layparent4 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        layparent4.leftMargin = 20;
        parentLayout4.setLayoutParams(layparent4);
        LinearLayout layoutD = new LinearLayout(getActivity());
        LinearLayout.LayoutParams layoutDparams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
        layoutD.setLayoutParams(layoutDparams);
        layoutD.setOrientation(LinearLayout.VERTICAL);
        layoutD.setGravity(android.R.attr.bottom);
        layoutD.setId(4);

        LinearLayout.LayoutParams lay_stausD = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        lay_stausD.gravity = Gravity.CENTER_HORIZONTAL;
        lay_stausD.leftMargin = 20;
        LinearLayout statuslayoutD = new LinearLayout(getActivity());
        statuslayoutD.setLayoutParams(lay_stausD);
        statuslayoutD.setOrientation(LinearLayout.HORIZONTAL);
        statuslayoutD.setPadding(10,10,10,10);

        ImageView statusimageD = new ImageView(getActivity());
        statusimageD.setLayoutParams(lay_stausimageA);

        LinearLayout.LayoutParams lay_stausTxtD = new LinearLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        lay_stausTxtD.gravity = Gravity.CENTER_HORIZONTAL;
        final TextView statustxtD = new TextView(getActivity());
        statustxtD.setLayoutParams(lay_stausTxtD);

        statustxtD.setTextColor(getActivity().getResources().getColor(R.color.white));
        statustxtD.setGravity(Gravity.CENTER);
        statustxtD.setTextSize(10);
        addHereW.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        if(cardsSuitSList.size() > 0) {
            group_size++;
            grpNo = 4;
            int sequence = 0;
            for (int i = 0; i < cardsSuitSList.size(); i++) {
                AssignedCards assignedCards = cardsSuitSList.get(i);
                if(assignedCards.id.equals(recentSelectedCards.id)){
                    group_no = 4;
                }
                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams paramstwo = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                paramstwo.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                if (i != 0)
                    paramstwo.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * i;
                else
                    paramstwo.leftMargin = 10;
                String val = assignedCards.id;
                int numval = Integer.parseInt(val) - 1;
                int imageIndex;
                if(numval > 52 && numval != 105) {
                    imageIndex = numval - 53;
                } else if(numval == 105) {
                    imageIndex = 53;
                } else {
                    imageIndex = numval;
                }

                card_image_button.setImageResource(imageArray[imageIndex]);
                card_image_button.setClickable(true);
                card_image_button.setId(400 + i);
                card_image_button.setTag("S:" + i);
                card_image_button.setLayoutParams(paramstwo);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                parentLayout4.addView(card_image_button);
                Log.e("SideJooker", side_joker);
                if(assignedCards.name.equalsIgnoreCase(side_joker_Name)){
                    ImageView jokerImage = new ImageView(getActivity());

                    final RelativeLayout.LayoutParams poneparams = new RelativeLayout.LayoutParams(
                            50,
                            50
                    );
                    poneparams.addRule(RelativeLayout.ALIGN_BOTTOM,400+i);
                    poneparams.addRule(RelativeLayout.ALIGN_LEFT,400+i);
                    jokerImage.setLayoutParams(poneparams);
                    jokerImage.setImageResource(R.drawable.joker);

                    parentLayout4.addView(jokerImage);
                }
                else{
                    sequence += Integer.parseInt(assignedCards.game_points);
                }

                final int pos = i;
                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent event) {
                        final int action = event.getAction();
                        switch (action) {
                            case MotionEvent.ACTION_DOWN:
                                ClipData clipData = ClipData.newPlainText("", "");
                                View.DragShadowBuilder dragShadowBuilder = new View.DragShadowBuilder(view);
                                view.startDrag(clipData, dragShadowBuilder, view, 0);
                                touchView = view;
                                onCardSelectGroup(view, parentLayout4, cardsSuitSList, 4, pos);
                                if (selectedCardsList.size() == 1) {
                                    addHereZ.setBackgroundResource(R.drawable.add_here);
                                    addHereY.setBackgroundResource(R.drawable.add_here);
                                    addHereX.setBackgroundResource(R.drawable.add_here);
                                    addHereW.setBackgroundResource(android.R.color.transparent);
                                    addHereV.setBackgroundResource(R.drawable.add_here);
                                    addHereU.setBackgroundResource(R.drawable.add_here);
                                    addHereT.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    addHereZ.setBackgroundResource(android.R.color.transparent);
                                    addHereY.setBackgroundResource(android.R.color.transparent);
                                    addHereX.setBackgroundResource(android.R.color.transparent);
                                    addHereW.setBackgroundResource(android.R.color.transparent);
                                    addHereV.setBackgroundResource(android.R.color.transparent);
                                    addHereU.setBackgroundResource(android.R.color.transparent);
                                    addHereT.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                return true;
                            case MotionEvent.ACTION_MOVE:
                                return true;
                            case MotionEvent.ACTION_UP:
                                Log.i("TwoPlayerGameActivity","SX: " + event.getX() + "SY:" + event.getY());
                                if (selectedCardsList.size() == 1) {
                                    addHereZ.setBackgroundResource(R.drawable.add_here);
                                    addHereY.setBackgroundResource(R.drawable.add_here);
                                    addHereX.setBackgroundResource(R.drawable.add_here);
                                    addHereW.setBackgroundResource(android.R.color.transparent);
                                    addHereV.setBackgroundResource(R.drawable.add_here);
                                    addHereU.setBackgroundResource(R.drawable.add_here);
                                    addHereT.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    addHereZ.setBackgroundResource(android.R.color.transparent);
                                    addHereY.setBackgroundResource(android.R.color.transparent);
                                    addHereX.setBackgroundResource(android.R.color.transparent);
                                    addHereW.setBackgroundResource(android.R.color.transparent);
                                    addHereV.setBackgroundResource(android.R.color.transparent);
                                    addHereU.setBackgroundResource(android.R.color.transparent);
                                    addHereT.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                        }
                        return true;
                    }
                });

                card_image_button.setOnDragListener(new MyDragListener());
            }


            if( statusNameD.equalsIgnoreCase("PURE")){
                statustxtD.setText(statusNameD);
                statuslayoutD.setBackgroundResource(R.drawable.valid_seq_background);
            }
            else if ( statusNameD.equalsIgnoreCase("")){
                statustxtD.setText("Inavlid (" + sequence + ")");
                statuslayoutD.setBackgroundResource(R.drawable.invalid_seq_background);
            } else  {
                if(pureSequenceCount > 0) {
                    if (statusNameD.equalsIgnoreCase("SET")){
                        statuslayoutD.setBackgroundResource(R.drawable.set_seq_background);
                    } else {
                        statuslayoutD.setBackgroundResource(R.drawable.valid_seq_background);
                    }
                    statustxtD.setText(statusNameD);
                } else {
                    statustxtD.setText(statusNameD + "(" + sequence + ")");
                    statuslayoutD.setBackgroundResource(R.drawable.invalid_seq_background);
                }
            }
            statuslayoutD.addView(statustxtD);
            layoutD.addView(parentLayout4);

            layoutD.setOnDragListener(new MyDragListener());
            verticalParentLayout.addView(layoutD);
        }

        RelativeLayout parentLayout5 = new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams layparent5 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        layparent5.leftMargin = 20;
        parentLayout5.setLayoutParams(layparent5);
        LinearLayout layoutE = new LinearLayout(getActivity());
        LinearLayout.LayoutParams layoutEparams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
        layoutE.setLayoutParams(layoutEparams);
        layoutE.setOrientation(LinearLayout.VERTICAL);
        layoutE.setGravity(android.R.attr.bottom);
        layoutE.setId(5);

        LinearLayout.LayoutParams lay_stausE = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        lay_stausE.gravity = Gravity.CENTER_HORIZONTAL;
        lay_stausE.leftMargin = 20;
        LinearLayout statuslayoutE = new LinearLayout(getActivity());
        statuslayoutE.setLayoutParams(lay_stausE);
        statuslayoutE.setOrientation(LinearLayout.HORIZONTAL);
        statuslayoutE.setPadding(10,10,10,10);

        ImageView statusimageE = new ImageView(getActivity());
        statusimageE.setLayoutParams(lay_stausimageA);

        LinearLayout.LayoutParams lay_stausTxtE = new LinearLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        lay_stausTxtE.gravity = Gravity.CENTER_HORIZONTAL;
        final TextView statustxtE = new TextView(getActivity());
        statustxtE.setLayoutParams(lay_stausTxtE);

        statustxtE.setTextColor(getActivity().getResources().getColor(R.color.white));
        statustxtE.setGravity(Gravity.CENTER);
        statustxtE.setTextSize(10);
        addHereV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        if(cardsGroup5List.size() > 0){
            group_size++;
            grpNo = 5;
            int sequence = 0;
            for (int i=0; i< cardsGroup5List.size();i++) {
                AssignedCards assignedCards = cardsGroup5List.get(i);
                if(assignedCards.id.equals(recentSelectedCards.id)){
                    group_no = 5;
                }
                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams paramstwo = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                paramstwo.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                if (i != 0)
                    paramstwo.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * i;
                else
                    paramstwo.leftMargin = 10;
                String val = assignedCards.id;
                int numval = Integer.parseInt(val) - 1;
                int imageIndex;
                if(numval > 52 && numval != 105) {
                    imageIndex = numval - 53;
                } else if(numval == 105) {
                    imageIndex = 53;
                } else {
                    imageIndex = numval;
                }

                card_image_button.setImageResource(imageArray[imageIndex]);
                card_image_button.setClickable(true);
                card_image_button.setId(500 + i);
                card_image_button.setTag("F:" + i);
                card_image_button.setLayoutParams(paramstwo);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                parentLayout5.addView(card_image_button);
                Log.e("SideJooker", side_joker);
                if(assignedCards.name.equalsIgnoreCase(side_joker_Name)){
                    ImageView jokerImage = new ImageView(getActivity());

                    final RelativeLayout.LayoutParams poneparams = new RelativeLayout.LayoutParams(
                            50,
                            50
                    );
                    poneparams.addRule(RelativeLayout.ALIGN_BOTTOM,500+i);
                    poneparams.addRule(RelativeLayout.ALIGN_LEFT,500+i);
                    jokerImage.setLayoutParams(poneparams);
                    jokerImage.setImageResource(R.drawable.joker);

                    parentLayout5.addView(jokerImage);
                }
                else{
                    sequence += Integer.parseInt(assignedCards.game_points);
                }

                final int pos = i;
                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent event) {
                        final int action = event.getAction();
                        switch (action) {
                            case MotionEvent.ACTION_DOWN:
                                ClipData clipData = ClipData.newPlainText("", "");
                                View.DragShadowBuilder dragShadowBuilder = new View.DragShadowBuilder(view);
                                view.startDrag(clipData, dragShadowBuilder, view, 0);
                                touchView = view;
                                onCardSelectGroup(view, parentLayout5, cardsGroup5List, 5, pos);
                                if (selectedCardsList.size() == 1) {
                                    addHereZ.setBackgroundResource(R.drawable.add_here);
                                    addHereY.setBackgroundResource(R.drawable.add_here);
                                    addHereX.setBackgroundResource(R.drawable.add_here);
                                    addHereW.setBackgroundResource(R.drawable.add_here);
                                    addHereV.setBackgroundResource(android.R.color.transparent);
                                    addHereU.setBackgroundResource(R.drawable.add_here);
                                    addHereT.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    addHereZ.setBackgroundResource(android.R.color.transparent);
                                    addHereY.setBackgroundResource(android.R.color.transparent);
                                    addHereX.setBackgroundResource(android.R.color.transparent);
                                    addHereW.setBackgroundResource(android.R.color.transparent);
                                    addHereV.setBackgroundResource(android.R.color.transparent);
                                    addHereU.setBackgroundResource(android.R.color.transparent);
                                    addHereT.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                return true;
                            case MotionEvent.ACTION_MOVE:
                                return true;
                            case MotionEvent.ACTION_UP:
                                Log.i("TwoPlayerGameActivity","5X: 168429245Y:16842925");
                                if (selectedCardsList.size() == 1) {
                                    addHereZ.setBackgroundResource(R.drawable.add_here);
                                    addHereY.setBackgroundResource(R.drawable.add_here);
                                    addHereX.setBackgroundResource(R.drawable.add_here);
                                    addHereW.setBackgroundResource(R.drawable.add_here);
                                    addHereV.setBackgroundResource(android.R.color.transparent);
                                    addHereU.setBackgroundResource(R.drawable.add_here);
                                    addHereT.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    addHereZ.setBackgroundResource(android.R.color.transparent);
                                    addHereY.setBackgroundResource(android.R.color.transparent);
                                    addHereX.setBackgroundResource(android.R.color.transparent);
                                    addHereW.setBackgroundResource(android.R.color.transparent);
                                    addHereV.setBackgroundResource(android.R.color.transparent);
                                    addHereU.setBackgroundResource(android.R.color.transparent);
                                    addHereT.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                        }
                        return true;
                    }
                });

                card_image_button.setOnDragListener(new MyDragListener());
            }

            if( statusNameE.equalsIgnoreCase("PURE")){
                statustxtE.setText(statusNameE);
                statuslayoutE.setBackgroundResource(R.drawable.valid_seq_background);
            }
            else if ( statusNameE.equalsIgnoreCase("")){
                statustxtE.setText("Inavlid (" + sequence + ")");
                statuslayoutE.setBackgroundResource(R.drawable.invalid_seq_background);
            } else  {
                if(pureSequenceCount > 0) {
                    if (statusNameE.equalsIgnoreCase("SET")){
                        statuslayoutE.setBackgroundResource(R.drawable.set_seq_background);
                    } else {
                        statuslayoutE.setBackgroundResource(R.drawable.valid_seq_background);
                    }
                    statustxtE.setText(statusNameE);
                } else {
                    statustxtE.setText(statusNameE + "(" + sequence + ")");
                    statuslayoutE.setBackgroundResource(R.drawable.invalid_seq_background);
                }
            }

            statuslayoutE.addView(statustxtE);
            layoutE.addView(parentLayout5);

            layoutE.setOnDragListener(new MyDragListener());
            verticalParentLayout.addView(layoutE);
        }

        RelativeLayout parentLayout6 = new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams layparent6 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        layparent6.leftMargin = 20;
        parentLayout6.setLayoutParams(layparent6);
        LinearLayout layoutF = new LinearLayout(getActivity());
        LinearLayout.LayoutParams layoutFparams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
        layoutF.setLayoutParams(layoutFparams);
        layoutF.setOrientation(LinearLayout.VERTICAL);
        layoutF.setGravity(android.R.attr.bottom);
        layoutF.setId(6);

        LinearLayout.LayoutParams lay_stausF = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        lay_stausF.gravity = Gravity.CENTER_HORIZONTAL;
        lay_stausF.leftMargin = 20;
        LinearLayout statuslayoutF = new LinearLayout(getActivity());
        statuslayoutF.setLayoutParams(lay_stausF);
        statuslayoutF.setOrientation(LinearLayout.HORIZONTAL);
        statuslayoutF.setPadding(10,10,10,10);

        ImageView statusimageF = new ImageView(getActivity());
        statusimageF.setLayoutParams(lay_stausimageA);

        LinearLayout.LayoutParams lay_stausTxtF = new LinearLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        lay_stausTxtF.gravity = Gravity.CENTER_HORIZONTAL;
        final TextView statustxtF = new TextView(getActivity());
        statustxtF.setLayoutParams(lay_stausTxtF);

        statustxtF.setTextColor(getActivity().getResources().getColor(R.color.white));
        statustxtF.setGravity(Gravity.CENTER);
        statustxtF.setTextSize(10);
        addHereU.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        if(cardsGroup6List.size() > 0){
            group_size++;
            grpNo = 6;
            int sequence = 0;
            for (int i = 0; i < cardsGroup6List.size(); i++) {
                AssignedCards assignedCards = cardsGroup6List.get(i);
                if(assignedCards.id.equals(recentSelectedCards.id)){
                    group_no = 6;
                }
                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams paramstwo = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                paramstwo.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                if (i != 0)
                    paramstwo.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * i;
                else
                    paramstwo.leftMargin = 10;
                String val = assignedCards.id;

                int numval = Integer.parseInt(val) - 1;
                int imageIndex;
                if(numval > 52 && numval != 105) {
                    imageIndex = numval - 53;
                } else if(numval == 105) {
                    imageIndex = 53;
                } else {
                    imageIndex = numval;
                }

                card_image_button.setImageResource(imageArray[imageIndex]);
                card_image_button.setClickable(true);
                card_image_button.setId(600 + i);
                card_image_button.setTag("Si:" + i);
                card_image_button.setLayoutParams(paramstwo);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                parentLayout6.addView(card_image_button);

                Log.e("SideJooker", side_joker);

                if(assignedCards.name.equalsIgnoreCase(side_joker_Name)){
                    ImageView jokerImage = new ImageView(getActivity());

                    final RelativeLayout.LayoutParams poneparams = new RelativeLayout.LayoutParams(
                            50,
                            50
                    );
                    poneparams.addRule(RelativeLayout.ALIGN_BOTTOM,600+i);
                    poneparams.addRule(RelativeLayout.ALIGN_LEFT,600+i);
                    jokerImage.setLayoutParams(poneparams);
                    jokerImage.setImageResource(R.drawable.joker);

                    parentLayout6.addView(jokerImage);
                }
                else{
                    sequence += Integer.parseInt(assignedCards.game_points);
                }

                final int pos = i;
                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent event) {
                        final int action = event.getAction();
                        switch (action) {
                            case MotionEvent.ACTION_DOWN:
                                ClipData clipData = ClipData.newPlainText("", "");
                                View.DragShadowBuilder dragShadowBuilder = new View.DragShadowBuilder(view);
                                view.startDrag(clipData, dragShadowBuilder, view, 0);
                                touchView = view;
                                onCardSelectGroup(view, parentLayout6, cardsGroup6List, 6, pos);
                                if (selectedCardsList.size() == 1) {
                                    addHereZ.setBackgroundResource(R.drawable.add_here);
                                    addHereY.setBackgroundResource(R.drawable.add_here);
                                    addHereX.setBackgroundResource(R.drawable.add_here);
                                    addHereW.setBackgroundResource(R.drawable.add_here);
                                    addHereV.setBackgroundResource(R.drawable.add_here);
                                    addHereU.setBackgroundResource(android.R.color.transparent);
                                    addHereT.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    addHereZ.setBackgroundResource(android.R.color.transparent);
                                    addHereY.setBackgroundResource(android.R.color.transparent);
                                    addHereX.setBackgroundResource(android.R.color.transparent);
                                    addHereW.setBackgroundResource(android.R.color.transparent);
                                    addHereV.setBackgroundResource(android.R.color.transparent);
                                    addHereU.setBackgroundResource(android.R.color.transparent);
                                    addHereT.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                return true;
                            case MotionEvent.ACTION_MOVE:
                                return true;
                            case MotionEvent.ACTION_UP:
                                if (selectedCardsList.size() == 1) {
                                    addHereZ.setBackgroundResource(R.drawable.add_here);
                                    addHereY.setBackgroundResource(R.drawable.add_here);
                                    addHereX.setBackgroundResource(R.drawable.add_here);
                                    addHereW.setBackgroundResource(R.drawable.add_here);
                                    addHereV.setBackgroundResource(R.drawable.add_here);
                                    addHereU.setBackgroundResource(android.R.color.transparent);
                                    addHereT.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    addHereZ.setBackgroundResource(android.R.color.transparent);
                                    addHereY.setBackgroundResource(android.R.color.transparent);
                                    addHereX.setBackgroundResource(android.R.color.transparent);
                                    addHereW.setBackgroundResource(android.R.color.transparent);
                                    addHereV.setBackgroundResource(android.R.color.transparent);
                                    addHereU.setBackgroundResource(android.R.color.transparent);
                                    addHereT.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                        }
                        return true;
                    }
                });

                card_image_button.setOnDragListener(new MyDragListener());
            }

            if( statusNameF.equalsIgnoreCase("PURE")){
                statustxtF.setText(statusNameF);
                statuslayoutF.setBackgroundResource(R.drawable.valid_seq_background);
            }
            else if ( statusNameF.equalsIgnoreCase("")){
                statustxtF.setText("Inavlid (" + sequence + ")");
                statuslayoutF.setBackgroundResource(R.drawable.invalid_seq_background);
            } else  {
                if(pureSequenceCount > 0) {
                    if (statusNameF.equalsIgnoreCase("SET")){
                        statuslayoutF.setBackgroundResource(R.drawable.set_seq_background);
                    } else {
                        statuslayoutF.setBackgroundResource(R.drawable.valid_seq_background);
                    }
                    statustxtF.setText(statusNameF);
                } else {
                    statustxtF.setText(statusNameF + "(" + sequence + ")");
                    statuslayoutF.setBackgroundResource(R.drawable.invalid_seq_background);
                }
            }

            statuslayoutF.addView(statustxtF);
            layoutF.addView(parentLayout6);

            layoutF.setOnDragListener(new MyDragListener());
            verticalParentLayout.addView(layoutF);
        }

        RelativeLayout parentLayout7 = new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams layparent7 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        layparent7.leftMargin = 20;
        parentLayout7.setLayoutParams(layparent7);
        LinearLayout layoutG = new LinearLayout(getActivity());
        LinearLayout.LayoutParams layoutGparams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
        layoutG.setLayoutParams(layoutGparams);
        layoutG.setOrientation(LinearLayout.VERTICAL);
        layoutG.setGravity(android.R.attr.bottom);
        layoutG.setId(7);

        LinearLayout.LayoutParams lay_stausG = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        lay_stausG.gravity= Gravity.CENTER_HORIZONTAL;
        lay_stausG.leftMargin = 20;
        LinearLayout statuslayoutG = new LinearLayout(getActivity());
        statuslayoutG.setLayoutParams(lay_stausG);
        statuslayoutG.setOrientation(LinearLayout.HORIZONTAL);
        statuslayoutG.setPadding(10,10,10,10);

        ImageView statusimageG = new ImageView(getActivity());
        statusimageG.setLayoutParams(lay_stausimageA);

        LinearLayout.LayoutParams lay_stausTxtG = new LinearLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        lay_stausTxtG.gravity = Gravity.CENTER_HORIZONTAL;
        final TextView statustxtG = new TextView(getActivity());
        statustxtG.setLayoutParams(lay_stausTxtG);

        statustxtG.setTextColor(getActivity().getResources().getColor(R.color.white));
        statustxtG.setGravity(Gravity.CENTER);
        statustxtG.setTextSize(10);
        addHereT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        if(cardsGroup7List.size() > 0){
            group_size++;
            grpNo = 7;
            int sequence = 0;
            for (int i = 0; i < cardsGroup7List.size(); i++) {
                AssignedCards assignedCards = cardsGroup7List.get(i);
                if(assignedCards.id.equals(recentSelectedCards.id)){
                    group_no = 7;
                }
                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams paramstwo = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                paramstwo.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                if (i != 0)
                    paramstwo.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * i;
                else
                    paramstwo.leftMargin = 10;
                String val = assignedCards.id;
                int numval = Integer.parseInt(val) - 1;
                int imageIndex;
                if(numval > 52 && numval != 105) {
                    imageIndex = numval - 53;
                } else if(numval == 105) {
                    imageIndex = 53;
                } else {
                    imageIndex = numval;
                }

                card_image_button.setImageResource(imageArray[imageIndex]);
                card_image_button.setClickable(true);
                card_image_button.setId(700 + i);
                card_image_button.setTag("Se:" + i);
                card_image_button.setLayoutParams(paramstwo);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                parentLayout7.addView(card_image_button);
                Log.e("SideJooker", side_joker);
                if(assignedCards.name.equalsIgnoreCase(side_joker_Name)){
                    ImageView jokerImage = new ImageView(getActivity());

                    final RelativeLayout.LayoutParams poneparams = new RelativeLayout.LayoutParams(
                            50,
                            50
                    );
                    poneparams.addRule(RelativeLayout.ALIGN_BOTTOM,700+i);
                    poneparams.addRule(RelativeLayout.ALIGN_LEFT,700+i);
                    jokerImage.setLayoutParams(poneparams);
                    jokerImage.setImageResource(R.drawable.joker);
                    parentLayout7.addView(jokerImage);
                }
                else{
                    sequence += Integer.parseInt(assignedCards.game_points);
                }

                final int pos = i;
                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent event) {
                        final int action = event.getAction();
                        switch (action) {
                            case MotionEvent.ACTION_DOWN:
                                ClipData clipData = ClipData.newPlainText("", "");
                                View.DragShadowBuilder dragShadowBuilder = new View.DragShadowBuilder(view);
                                view.startDrag(clipData, dragShadowBuilder, view, 0);
                                touchView = view;
                                onCardSelectGroup(view, parentLayout7, cardsGroup7List, 7, pos);
                                if (selectedCardsList.size() == 1) {
                                    addHereZ.setBackgroundResource(R.drawable.add_here);
                                    addHereY.setBackgroundResource(R.drawable.add_here);
                                    addHereX.setBackgroundResource(R.drawable.add_here);
                                    addHereW.setBackgroundResource(R.drawable.add_here);
                                    addHereV.setBackgroundResource(R.drawable.add_here);
                                    addHereU.setBackgroundResource(R.drawable.add_here);
                                    addHereT.setBackgroundResource(android.R.color.transparent);
                                } else {
                                    addHereZ.setBackgroundResource(android.R.color.transparent);
                                    addHereY.setBackgroundResource(android.R.color.transparent);
                                    addHereX.setBackgroundResource(android.R.color.transparent);
                                    addHereW.setBackgroundResource(android.R.color.transparent);
                                    addHereV.setBackgroundResource(android.R.color.transparent);
                                    addHereU.setBackgroundResource(android.R.color.transparent);
                                    addHereT.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                return true;
                            case MotionEvent.ACTION_MOVE:
                                return true;
                            case MotionEvent.ACTION_UP:
                                if (selectedCardsList.size() == 1) {
                                    addHereZ.setBackgroundResource(R.drawable.add_here);
                                    addHereY.setBackgroundResource(R.drawable.add_here);
                                    addHereX.setBackgroundResource(R.drawable.add_here);
                                    addHereW.setBackgroundResource(R.drawable.add_here);
                                    addHereV.setBackgroundResource(R.drawable.add_here);
                                    addHereU.setBackgroundResource(R.drawable.add_here);
                                    addHereT.setBackgroundResource(android.R.color.transparent);
                                } else {
                                    addHereZ.setBackgroundResource(android.R.color.transparent);
                                    addHereY.setBackgroundResource(android.R.color.transparent);
                                    addHereX.setBackgroundResource(android.R.color.transparent);
                                    addHereW.setBackgroundResource(android.R.color.transparent);
                                    addHereV.setBackgroundResource(android.R.color.transparent);
                                    addHereU.setBackgroundResource(android.R.color.transparent);
                                    addHereT.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                        }
                        return true;
                    }
                });

                card_image_button.setOnDragListener(new MyDragListener());
            }

            if( statusNameG.equalsIgnoreCase("PURE")){
                statustxtG.setText(statusNameG);
                statuslayoutG.setBackgroundResource(R.drawable.valid_seq_background);
            }
            else if ( statusNameG.equalsIgnoreCase("")){
                statustxtG.setText("Inavlid (" + sequence + ")");
                statuslayoutG.setBackgroundResource(R.drawable.invalid_seq_background);
            } else  {
                if(pureSequenceCount > 0) {
                    if (statusNameG.equalsIgnoreCase("SET")){
                        statuslayoutG.setBackgroundResource(R.drawable.set_seq_background);
                    } else {
                        statuslayoutG.setBackgroundResource(R.drawable.valid_seq_background);
                    }

                    statustxtG.setText(statusNameG);
                } else {
                    statustxtG.setText(statusNameG+ "(" + sequence + ")");
                    statuslayoutG.setBackgroundResource(R.drawable.invalid_seq_background);
                }
            }
            statuslayoutG.addView(statustxtG);
            layoutG.addView(parentLayout7);

            layoutG.setOnDragListener(new MyDragListener());
            verticalParentLayout.addView(layoutG);

            if(group_size == 1)
                sort.setVisibility(View.VISIBLE);
        }

        if(selectedCardsList.size() == 0){
            finish.setVisibility(View.GONE);
            drop.setVisibility(View.GONE);
            discard.setVisibility(View.GONE);
            group.setVisibility(View.GONE);
            click.setVisibility(View.GONE);
            side_discard.setVisibility(View.GONE);
        }

        if( total_card_size > 13) {
            drop.setVisibility(View.GONE);
        }

        card_back_layout.addView(verticalParentLayout);

        open_card_layout.setVisibility(View.VISIBLE);
        open_card.setVisibility(View.VISIBLE);
        open_card.setImageDrawable(null);
        showAnimatedCard.setImageDrawable(null);

        if(openCardsList.size() > 0) {
            AssignedCards assignedCards;
            assignedCards = openCardsList.get(openCardsList.size()-1);
            String openval = assignedCards.card_path;
            String []  opencard = openval.split("\\.");
            int openCardIndex = Integer.parseInt(opencard[0])-1;
            open_card.setImageResource(imageArray[openCardIndex]);
            showAnimatedCard.setImageResource(imageArray[openCardIndex]);
        } else{
            Drawable selected_group = getResources().getDrawable(R.drawable.rounded_black_background_layout);
            open_card.setBackground(selected_group);
            showAnimatedCard.setBackground(selected_group);
        }

        flip_card.setVisibility(View.VISIBLE);
        joker_card.setVisibility(View.VISIBLE);
        Picasso.with(getActivity()).load(Constants.IMAGE_URL + side_joker).into(joker_card);
        Drawable selected_group = getResources().getDrawable(R.drawable.rounded_black_background_layout);
        finish_card.setBackground(selected_group);


    }
}
