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

public class FreePappluTwoPlayerGameFragment extends Fragment implements View.OnClickListener, View.OnTouchListener{

    ImageView open_card, flip_card, finish_card, joker_card, showAnimatedCard, side_discard,card_image_button;
    RelativeLayout initial_card_layout, card_back_layout, open_card_layout;
    Button drop, finish, sort, group, discard, click;
    int grpNo;
    List<AssignedCards>assignedCardsList;
   List<AssignedCards>selectedCardsList;
    int group_count;
    View touchView;
    int group_no,group_size,selected_group_id,total_card_size,pureSequenceCount, impureSequenceCount;
    String side_joker;
    AssignedCards recentSelectedCards;
    Boolean card_selected;
    List<AssignedCards> openCardsList;
    private void showSortCard(List<AssignedCards> cardsSuitCList,List<AssignedCards> cardsSuitHList,List<AssignedCards> cardsSuitDList,List<AssignedCards> cardsSuitSList,List<AssignedCards> cardsGroup5List,List<AssignedCards> cardsGroup6List,List<AssignedCards> cardsGroup7List) {

        Log.i("TwoPlayerGameActivity","assignedCardsList: "+assignedCardsList.size());
        Log.i("TwoPlayerGameActivity","selectedCardsList: "+selectedCardsList.size());
        Log.i("TwoPlayerGameActivity","CardsSuitCList: "+cardsSuitCList.size());
        Log.i("TwoPlayerGameActivity","CardsSuitHList: "+cardsSuitHList.size());
        Log.i("TwoPlayerGameActivity","CardsSuitDList: "+cardsSuitDList.size());
        Log.i("TwoPlayerGameActivity","CardsSuitSList: "+cardsSuitSList.size());
        Log.i("TwoPlayerGameActivity","CardsGroup5List: "+cardsGroup5List.size());
        Log.i("TwoPlayerGameActivity","CardsGroup6List: "+cardsGroup6List.size());
        Log.i("TwoPlayerGameActivity","CardsGroup7List: "+cardsGroup7List.size());


        initial_card_layout.setVisibility(View.GONE);
        card_back_layout.setVisibility(View.VISIBLE);
        card_back_layout.removeAllViews();
        set_visibility();
        group_no=0;
        group_size=0;
        grpNo=0;
        pureSequenceCount=0; impureSequenceCount=0;

        group_count=0;
        total_card_size = cardsSuitCList.size()+cardsSuitHList.size()+cardsSuitDList.size()+cardsSuitSList.size()+cardsGroup5List.size()+cardsGroup6List.size()+cardsGroup7List.size();
        LinearLayout mainlayout = new LinearLayout(getActivity());
        LinearLayout.LayoutParams Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.MATCH_PARENT);
        mainlayout.setLayoutParams(Params);

        final RelativeLayout cardLayoutC = new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams paramRL = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        cardLayoutC.setLayoutParams(paramRL);

        LinearLayout parentLayoutCL = new LinearLayout(getActivity());
        LinearLayout.LayoutParams groupCParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.MATCH_PARENT);
        parentLayoutCL.setLayoutParams(groupCParams);
        parentLayoutCL.setOrientation(LinearLayout.VERTICAL);
        parentLayoutCL.setId(1);

        final LinearLayout innerLayoutC = new LinearLayout(getActivity());
        LinearLayout.LayoutParams innerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        innerParams.gravity = Gravity.CENTER_HORIZONTAL;
        innerLayoutC.setLayoutParams(innerParams);
        innerLayoutC.setOrientation(LinearLayout.HORIZONTAL);
        final ImageView imageC = new ImageView(getActivity());
        LinearLayout.LayoutParams paramImg = new LinearLayout.LayoutParams(30, 30);
        paramImg.gravity = Gravity.CENTER_HORIZONTAL;
        imageC.setLayoutParams(paramImg);

        final TextView textStatusCL = new TextView(getActivity());
        LinearLayout.LayoutParams paramText1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        paramText1.gravity = Gravity.CENTER_HORIZONTAL;
        paramText1.leftMargin = 10;
        textStatusCL.setLayoutParams(paramText1);
        textStatusCL.setTextColor(getActivity().getResources().getColor(R.color.white));
        textStatusCL.setTextSize(10);

        // Map the side joker's card number (four per rank) to its rank name
        String joker="";
        int jokerValue= Integer.parseInt(side_joker.split("\\.")[0]);
        if(jokerValue <=4)
        {
            joker= "Ace";
        }
        if(jokerValue >4 && jokerValue <=8)
        {
            joker="King";
        }
        if(jokerValue >8 && jokerValue <=12)
        {
            joker= "Queen";
        }
        if(jokerValue >12 && jokerValue <=16)
        {
            joker= "Jack";
        }
        if(jokerValue >16 && jokerValue <= 20)
        {
            joker= "Ten";
        }
        if(jokerValue >20 && jokerValue <=24)
        {
            joker="Nine";
        }
        if(jokerValue >24 && jokerValue <=28)
        {
            joker="Eight";
        }
        if (jokerValue >28 && jokerValue <=32)
        {
            joker="Seven";
        }
        if (jokerValue >32 && jokerValue <=36)
        {
            joker="Six";
        }
        if (jokerValue >36 && jokerValue <=40)
        {
            joker="Five";
        }
        if (jokerValue >40 && jokerValue <=44)
        {
            joker="Four";
        }
        if(jokerValue >44 && jokerValue <=48)
        {
            joker="Three";
        }
        if(jokerValue >48 && jokerValue <=52)
        {
            joker="Two";
        }
        if(jokerValue ==53)
        {
            joker="Black Joker";
        }
        if(jokerValue ==54)
        {
            joker="Red Joker";
        }

        String StatusC = getGroupStatus(cardsSuitCList ,joker);
        String StatusH = getGroupStatus(cardsSuitHList ,joker);
        String StatusD = getGroupStatus(cardsSuitDList ,joker);
        String StatusS = getGroupStatus(cardsSuitSList ,joker);
        String StatusG5 = getGroupStatus(cardsGroup5List ,joker);
        String StatusG6 = getGroupStatus(cardsGroup6List, joker);
        String StatusG7 = getGroupStatus(cardsGroup7List, joker);

        // Drop-target markers, one per group
        final ImageView imageC1;
        imageC1= new ImageView(getActivity());
        final ImageView imageH1;
        imageH1 = new ImageView(getActivity());
        final ImageView imageD1;
        imageD1 = new ImageView(getActivity());
        final ImageView imageS1;
        imageS1  = new ImageView(getActivity());
        final ImageView imageG5;
        imageG5  = new ImageView(getActivity());
        final ImageView imageG6;
        imageG6  = new ImageView(getActivity());
        final ImageView imageG7;
        imageG7  = new ImageView(getActivity());

        getResources().getDrawable(R.drawable.rounded_blue_button);
        getResources().getDrawable(R.drawable.rounded_transperent_button);
        imageC1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        if(cardsSuitCList.size() > 0){
            group_size++;
            grpNo=1;
            int groupPoints=0;
            for(int i = 0; i < cardsSuitCList.size(); i++){
                final AssignedCards cardsList = cardsSuitCList.get(i);
                if(cardsList.id.equals(recentSelectedCards.id))
                {
                    group_no=1;
                }
                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams paramImage = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
                paramImage.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                paramImage.topMargin = (int)getActivity().getResources().getDimension(R.dimen.dp_15);
                if(i != 0)
                {
                    paramImage.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * i;
                }

                int cardId = (Integer.parseInt(cardsList.id)-1);
                if(cardId > 52 && cardId != 105)
                    cardId = cardId - 53;
                else if(cardId == 105)
                    cardId = 53;
                card_image_button.setImageResource(imageArray[cardId]);
                card_image_button.setClickable(true);
                card_image_button.setId(100+i);
                card_image_button.setTag("C:"+i);
                final int finalI = i;
                card_image_button.setLayoutParams(paramImage);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                cardLayoutC.addView(card_image_button);

                if(cardsList.name.equalsIgnoreCase(joker))
                {
                    final ImageView jokerCard = new ImageView(getActivity());
                    RelativeLayout.LayoutParams jokerCardParams = new RelativeLayout.LayoutParams(50, 50);
                    jokerCardParams.addRule(RelativeLayout.ALIGN_BOTTOM, 100+i);
                    jokerCardParams.addRule(RelativeLayout.ALIGN_LEFT, 100+i);

                    jokerCard.setLayoutParams(jokerCardParams);
                    jokerCard.setImageResource(R.drawable.joker);
                    cardLayoutC.addView(jokerCard);
                }else{
                    groupPoints = groupPoints + Integer.parseInt(cardsList.game_points);
                }



                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        int action = motionEvent.getAction();
                        float evx= motionEvent.getX();
                        float evy=motionEvent.getY();

                        switch (action){
                            case MotionEvent.ACTION_DOWN:
                                view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), view, 0);
                                touchView = view;

                                onCardSelectGroup(view,cardLayoutC,cardsSuitCList,1,finalI);
                                if(selectedCardsList.size()==1)
                                {
                                    selected_group_id=1;
                                    card_selected=true;
                                    imageC1.setBackgroundResource(android.R.color.transparent);
                                    imageH1.setBackgroundResource(R.drawable.add_here);
                                    imageD1.setBackgroundResource(R.drawable.add_here);
                                    imageS1.setBackgroundResource(R.drawable.add_here);
                                    imageG5.setBackgroundResource(R.drawable.add_here);
                                    imageG6.setBackgroundResource(R.drawable.add_here);
                                    imageG7.setBackgroundResource(R.drawable.add_here);
                                }
                                else{
                                    imageC1.setBackgroundResource(android.R.color.transparent);
                                    imageH1.setBackgroundResource(android.R.color.transparent);
                                    imageD1.setBackgroundResource(android.R.color.transparent);
                                    imageS1.setBackgroundResource(android.R.color.transparent);
                                    imageG5.setBackgroundResource(android.R.color.transparent);
                                    imageG6.setBackgroundResource(android.R.color.transparent);
                                    imageG7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;
                            case MotionEvent.ACTION_UP:
                                Log.i("TwoPlayerGameActivity", "CX Up: " + evx+"CY Up:"+evy);
                                if(selectedCardsList.size()==1)
                                {
                                    selected_group_id=1;
                                    card_selected=true;
                                    imageC1.setBackgroundResource(android.R.color.transparent);
                                    imageH1.setBackgroundResource(R.drawable.add_here);
                                    imageD1.setBackgroundResource(R.drawable.add_here);
                                    imageS1.setBackgroundResource(R.drawable.add_here);
                                    imageG5.setBackgroundResource(R.drawable.add_here);
                                    imageG6.setBackgroundResource(R.drawable.add_here);
                                    imageG7.setBackgroundResource(R.drawable.add_here);
                                }
                                else{
                                    imageC1.setBackgroundResource(android.R.color.transparent);
                                    imageH1.setBackgroundResource(android.R.color.transparent);
                                    imageD1.setBackgroundResource(android.R.color.transparent);
                                    imageS1.setBackgroundResource(android.R.color.transparent);
                                    imageG5.setBackgroundResource(android.R.color.transparent);
                                    imageG6.setBackgroundResource(android.R.color.transparent);
                                    imageG7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;
                            case MotionEvent.ACTION_MOVE:
                                Log.i("TwoPlayerGameActivity", "CX:" + evx+"CY:"+evy);
                                break;
                        }
                        return true;
                    }
                });

                card_image_button.setOnDragListener(new MyDragListener());
            }

            if (StatusC.equalsIgnoreCase("PURE")) {
                textStatusCL.setText(StatusC);
                imageC.setImageResource(R.drawable.valid);
            }else if(StatusC.equalsIgnoreCase("")) {
                imageC.setImageResource(R.drawable.invalid);
                String percent = String.valueOf(groupPoints) + " PTS.";
                textStatusCL.setText(percent);
            }
            else if (pureSequenceCount>0)
            {
                imageC.setImageResource(R.drawable.valid);
                textStatusCL.setText(StatusC);
            }
            else {

                imageC.setImageResource(R.drawable.invalid);
                String grpCStatus = StatusC + " " + String.valueOf(groupPoints) + " PTS.";
                textStatusCL.setText(grpCStatus);
            }

            innerLayoutC.addView(imageC);
            innerLayoutC.addView(textStatusCL);

            parentLayoutCL.addView(cardLayoutC);
            parentLayoutCL.setOnDragListener(new MyDragListener());
            mainlayout.addView(parentLayoutCL);	}

        final RelativeLayout cardLayoutH = new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams paramRLH = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        paramRLH.leftMargin = 20;
        cardLayoutH.setLayoutParams(paramRLH);

        LinearLayout parentLayoutHL = new LinearLayout(getActivity());
        LinearLayout.LayoutParams groupHParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.MATCH_PARENT);
        parentLayoutHL.setLayoutParams(groupHParams);
        parentLayoutHL.setOrientation(LinearLayout.VERTICAL);
        parentLayoutHL.setId(2);

        final LinearLayout innerLayoutH = new LinearLayout(getActivity());
        innerLayoutH.setLayoutParams(innerParams);
        innerLayoutH.setOrientation(LinearLayout.HORIZONTAL);
        final ImageView imageH = new ImageView(getActivity());
        imageH.setLayoutParams(paramImg);

        final TextView textStatusHL = new TextView(getActivity());
        LinearLayout.LayoutParams paramText1H = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        paramText1H.gravity = Gravity.CENTER_HORIZONTAL;
        paramText1H.leftMargin = 10;
        textStatusHL.setLayoutParams(paramText1H);
        textStatusHL.setTextColor(getActivity().getResources().getColor(R.color.white));
        textStatusHL.setTextSize(10);
        imageH1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        if(cardsSuitHList.size() > 0 ){
            group_size++;
            grpNo=2;
            int groupPoints1=0;

            for(int j = 0; j < cardsSuitHList.size(); j++){
                final AssignedCards cardsList1 = cardsSuitHList.get(j);
                if (cardsList1.id.equals(recentSelectedCards.id))
                {
                    group_no=2;
                }

                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams paramImage12 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
                paramImage12.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                paramImage12.topMargin = (int)getActivity().getResources().getDimension(R.dimen.dp_15);
                if(j != 0)
                {
                    paramImage12.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * j;
                }else
                    paramImage12.leftMargin = 10;

                int cardId = (Integer.parseInt(cardsList1.id)-1);
                if(cardId > 52 && cardId != 105)
                    cardId = cardId - 53;
                else if(cardId == 105)
                    cardId = 53;
                card_image_button.setImageResource(imageArray[cardId]);
                card_image_button.setClickable(true);
                card_image_button.setId(200+j);
                card_image_button.setTag("H:"+j);
                final int finalI = j;
                card_image_button.setLayoutParams(paramImage12);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                cardLayoutH.addView(card_image_button);
                Log.e("SideJooker",side_joker);
                if(cardsList1.name.equalsIgnoreCase(joker))
                {
                    final ImageView jokerCard1 = new ImageView(getActivity());
                    RelativeLayout.LayoutParams jokerCardParams1 = new RelativeLayout.LayoutParams(50, 50);
                    jokerCardParams1.addRule(RelativeLayout.ALIGN_BOTTOM, 200+j);
                    jokerCardParams1.addRule(RelativeLayout.ALIGN_LEFT, 200+j);

                    jokerCard1.setLayoutParams(jokerCardParams1);
                    jokerCard1.setImageResource(R.drawable.joker);
                    cardLayoutH.addView(jokerCard1);
                }else{
                    groupPoints1 = groupPoints1 + Integer.parseInt(cardsList1.game_points);
                }
                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        int action = motionEvent.getAction();
                        float evx= motionEvent.getX();
                        float evy=motionEvent.getY();

                        switch (action){
                            case MotionEvent.ACTION_DOWN:
                                view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), view, 0);
                                touchView = view;
                                onCardSelectGroup(view,cardLayoutH,cardsSuitHList,2,finalI);
                                if(selectedCardsList.size()==1)
                                {
                                    selected_group_id=2;
                                    imageC1.setBackgroundResource(R.drawable.add_here);
                                    imageH1.setBackgroundResource(android.R.color.transparent);
                                    imageD1.setBackgroundResource(R.drawable.add_here);
                                    imageS1.setBackgroundResource(R.drawable.add_here);
                                    imageG5.setBackgroundResource(R.drawable.add_here);
                                    imageG6.setBackgroundResource(R.drawable.add_here);
                                    imageG7.setBackgroundResource(R.drawable.add_here);

                                }
                                else{
                                    imageC1.setBackgroundResource(android.R.color.transparent);
                                    imageH1.setBackgroundResource(android.R.color.transparent);
                                    imageD1.setBackgroundResource(android.R.color.transparent);
                                    imageS1.setBackgroundResource(android.R.color.transparent);
                                    imageG5.setBackgroundResource(android.R.color.transparent);
                                    imageG6.setBackgroundResource(android.R.color.transparent);
                                    imageG7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;
                            case MotionEvent.ACTION_UP:
                                Log.i("TwoPlayerGameActivity", "HX Up: " + evx+"HY Up:"+evy);
                                if(selectedCardsList.size()==1)
                                {
                                    selected_group_id=2;
                                    imageC1.setBackgroundResource(R.drawable.add_here);
                                    imageH1.setBackgroundResource(android.R.color.transparent);
                                    imageD1.setBackgroundResource(R.drawable.add_here);
                                    imageS1.setBackgroundResource(R.drawable.add_here);
                                    imageG5.setBackgroundResource(R.drawable.add_here);
                                    imageG6.setBackgroundResource(R.drawable.add_here);
                                    imageG7.setBackgroundResource(R.drawable.add_here);
                                }
                                else{
                                    imageC1.setBackgroundResource(android.R.color.transparent);
                                    imageH1.setBackgroundResource(android.R.color.transparent);
                                    imageD1.setBackgroundResource(android.R.color.transparent);
                                    imageS1.setBackgroundResource(android.R.color.transparent);
                                    imageG5.setBackgroundResource(android.R.color.transparent);
                                    imageG6.setBackgroundResource(android.R.color.transparent);
                                    imageG7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;
                            case MotionEvent.ACTION_MOVE:
                                Log.i("TwoPlayerGameActivity", "HX: " + evx+"HY: "+evy);
                                break;
                        }
                        return true;
                    }
                });

                card_image_button.setOnDragListener(new MyDragListener());
            }

            if (StatusH.equalsIgnoreCase("PURE")) {
                textStatusHL.setText(StatusH);
                imageH.setImageResource(R.drawable.valid);
            }else if(StatusH.equalsIgnoreCase("")) {
                String percent = String.valueOf(groupPoints1) + " PTS.";
                textStatusHL.setText(percent);

                imageH.setImageResource(R.drawable.invalid);
            }
            else if (pureSequenceCount>0)
            {
                textStatusHL.setText(StatusH );
                imageH.setImageResource(R.drawable.valid);
            }
            else{
                imageH.setImageResource(R.drawable.invalid);
                String grpCStatus = StatusH + " " + String.valueOf(groupPoints1) + " PTS.";
                textStatusHL.setText(grpCStatus);
            }
            innerLayoutH.addView(imageH);
            innerLayoutH.addView(textStatusHL);

            parentLayoutHL.addView(cardLayoutH);
            parentLayoutHL.setOnDragListener(new MyDragListener());
            mainlayout.addView(parentLayoutHL);	}


        final RelativeLayout cardLayoutD = new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams paramRLD = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        paramRLD.leftMargin = 20;
        cardLayoutD.setLayoutParams(paramRLD);

        LinearLayout parentLayoutDL = new LinearLayout(getActivity());
        LinearLayout.LayoutParams groupDParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.MATCH_PARENT);
        parentLayoutDL.setLayoutParams(groupDParams);
        parentLayoutDL.setOrientation(LinearLayout.VERTICAL);
        parentLayoutDL.setId(3);

        final LinearLayout innerLayoutD = new LinearLayout(getActivity());
        innerLayoutD.setLayoutParams(innerParams);
        innerLayoutD.setOrientation(LinearLayout.HORIZONTAL);
        final ImageView imageD = new ImageView(getActivity());
        imageD.setLayoutParams(paramImg);

        final TextView textStatusDL = new TextView(getActivity());
        LinearLayout.LayoutParams paramText1D = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        paramText1D.gravity = Gravity.CENTER_HORIZONTAL;
        paramText1D.leftMargin = 10;
        textStatusDL.setLayoutParams(paramText1D);
        textStatusDL.setTextColor(getActivity().getResources().getColor(R.color.white));
        textStatusDL.setTextSize(10);


        imageD1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        if(cardsSuitDList.size() > 0) {
            group_size++;
            grpNo=3;
            int groupPoints2=0;

            for(int k = 0; k < cardsSuitDList.size(); k++){
                final AssignedCards cardsList2 = cardsSuitDList.get(k);
                if(cardsList2.id.equals(recentSelectedCards.id))
                {
                    group_no=3;
                }
                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams paramImage2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
                paramImage2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                paramImage2.topMargin = (int)getActivity().getResources().getDimension(R.dimen.dp_15);
                if(k != 0)
                {
                    paramImage2.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * k;
                }else
                    paramImage2.leftMargin = 10;


                int cardId = (Integer.parseInt(cardsList2.id)-1);
                if(cardId > 52 && cardId != 105)
                    cardId = cardId - 53;
                else if(cardId == 105)
                    cardId = 53;
                card_image_button.setImageResource(imageArray[cardId]);
                card_image_button.setClickable(true);
                card_image_button.setId(300+k);
                card_image_button.setTag("D:"+k);
                final int finalI = k;
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                card_image_button.setLayoutParams(paramImage2);
                cardLayoutD.addView(card_image_button);
                Log.e("SideJooker",side_joker);
                if(cardsList2.name.equalsIgnoreCase(joker))
                {
                    ImageView jokerCard2 = new ImageView(getActivity());
                    RelativeLayout.LayoutParams jokerCardParams2 = new RelativeLayout.LayoutParams(50, 50);
                    jokerCardParams2.addRule(RelativeLayout.ALIGN_BOTTOM, 300+k);
                    jokerCardParams2.addRule(RelativeLayout.ALIGN_LEFT, 300+k);

                    jokerCard2.setLayoutParams(jokerCardParams2);
                    jokerCard2.setImageResource(R.drawable.joker);
                    cardLayoutD.addView(jokerCard2);
                }else{
                    groupPoints2 = groupPoints2 + Integer.parseInt(cardsList2.game_points);					}
                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        int action = motionEvent.getAction();
                        switch (action){
                            case MotionEvent.ACTION_DOWN:
                                view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), view, 0);
                                touchView = view;
                                onCardSelectGroup(view,cardLayoutD,cardsSuitDList,3,finalI);
                                if(selectedCardsList.size()==1)
                                {
                                    imageC1.setBackgroundResource(R.drawable.add_here);
                                    imageH1.setBackgroundResource(R.drawable.add_here);
                                    imageD1.setBackgroundResource(android.R.color.transparent);
                                    imageS1.setBackgroundResource(R.drawable.add_here);
                                    imageG5.setBackgroundResource(R.drawable.add_here);
                                    imageG6.setBackgroundResource(R.drawable.add_here);
                                    imageG7.setBackgroundResource(R.drawable.add_here);
                                }
                                else{
                                    imageC1.setBackgroundResource(android.R.color.transparent);
                                    imageH1.setBackgroundResource(android.R.color.transparent);
                                    imageD1.setBackgroundResource(android.R.color.transparent);
                                    imageS1.setBackgroundResource(android.R.color.transparent);
                                    imageG5.setBackgroundResource(android.R.color.transparent);
                                    imageG6.setBackgroundResource(android.R.color.transparent);
                                    imageG7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;
                            case MotionEvent.ACTION_UP:
                                float evx= motionEvent.getX();
                                float evy=motionEvent.getY();
                                Log.i("TwoPlayerGameActivity", "DX: " + evx+"DY:"+evy);
                                if(selectedCardsList.size()==1)
                                {
                                    imageC1.setBackgroundResource(R.drawable.add_here);
                                    imageH1.setBackgroundResource(R.drawable.add_here);
                                    imageD1.setBackgroundResource(android.R.color.transparent);
                                    imageS1.setBackgroundResource(R.drawable.add_here);
                                    imageG5.setBackgroundResource(R.drawable.add_here);
                                    imageG6.setBackgroundResource(R.drawable.add_here);
                                    imageG7.setBackgroundResource(R.drawable.add_here);
                                }
                                else{
                                    imageC1.setBackgroundResource(android.R.color.transparent);
                                    imageH1.setBackgroundResource(android.R.color.transparent);
                                    imageD1.setBackgroundResource(android.R.color.transparent);
                                    imageS1.setBackgroundResource(android.R.color.transparent);
                                    imageG5.setBackgroundResource(android.R.color.transparent);
                                    imageG6.setBackgroundResource(android.R.color.transparent);
                                    imageG7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;
                        }

                        return true;
                    }
                });

                card_image_button.setOnDragListener(new MyDragListener());
            }



            if (StatusD.equalsIgnoreCase("PURE")) {
                textStatusDL.setText(StatusD);
                imageD.setImageResource(R.drawable.valid);
            }else if(StatusD.equalsIgnoreCase("")) {
                String percent = String.valueOf(groupPoints2) + " PTS.";
                textStatusDL.setText(percent);
                imageD.setImageResource(R.drawable.invalid);
            }
            else if (pureSequenceCount>0)
            {
                textStatusDL.setText(StatusD);
                imageD.setImageResource(R.drawable.valid);
            }
            else{
                String grpCStatus = StatusD + " " + String.valueOf(groupPoints2) + " PTS.";
                textStatusDL.setText(grpCStatus);
                imageD.setImageResource(R.drawable.invalid);
            }

            innerLayoutD.addView(imageD);
            innerLayoutD.addView(textStatusDL);

            parentLayoutDL.addView(cardLayoutD);
            parentLayoutDL.setOnDragListener(new MyDragListener());
            mainlayout.addView(parentLayoutDL);	}

        final RelativeLayout cardLayoutS = new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams paramRLS = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        paramRLS.leftMargin = 20;
        cardLayoutS.setLayoutParams(paramRLS);

        LinearLayout parentLayoutSL = new LinearLayout(getActivity());
        LinearLayout.LayoutParams groupSParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.MATCH_PARENT);
        parentLayoutSL.setLayoutParams(groupSParams);
        parentLayoutSL.setOrientation(LinearLayout.VERTICAL);
        parentLayoutSL.setId(4);

        final LinearLayout innerLayoutS = new LinearLayout(getActivity());
        innerLayoutS.setLayoutParams(innerParams);
        innerLayoutS.setOrientation(LinearLayout.HORIZONTAL);
        final ImageView imageS = new ImageView(getActivity());
        imageS.setLayoutParams(paramImg);

        final TextView textStatusSL = new TextView(getActivity());
        LinearLayout.LayoutParams paramText1S = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        paramText1S.gravity = Gravity.CENTER_HORIZONTAL;
        paramText1S.leftMargin = 10;
        textStatusSL.setLayoutParams(paramText1S);
        textStatusSL.setTextColor(getActivity().getResources().getColor(R.color.white));
        textStatusSL.setTextSize(10);


        imageS1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        if(cardsSuitSList.size() > 0) {
            group_size++;
            grpNo=4;
            int groupPoints3=0;

            for(int l = 0; l < cardsSuitSList.size(); l++){
                final AssignedCards cardsList3 = cardsSuitSList.get(l);
                if(cardsList3.id.equals(recentSelectedCards.id))
                {
                    group_no=4;
                }

                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams paramImage3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
                paramImage3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                paramImage3.topMargin = (int)getActivity().getResources().getDimension(R.dimen.dp_15);
                if(l != 0)
                {
                    paramImage3.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * l;
                }else
                    paramImage3.leftMargin = 10;


                int cardId = (Integer.parseInt(cardsList3.id)-1);
                if(cardId > 52 && cardId != 105)
                    cardId = cardId - 53;
                else if(cardId == 105)
                    cardId = 53;
                card_image_button.setImageResource(imageArray[cardId]);
                card_image_button.setClickable(true);
                card_image_button.setId(400+l);
                card_image_button.setTag("S:"+l);
                final int finalI = l;
                card_image_button.setLayoutParams(paramImage3);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                cardLayoutS.addView(card_image_button);
                Log.e("SideJooker",side_joker);
                if(cardsList3.name.equalsIgnoreCase(joker))
                {
                    final ImageView jokerCard3 = new ImageView(getActivity());
                    RelativeLayout.LayoutParams jokerCardParams3 = new RelativeLayout.LayoutParams(50, 50);
                    jokerCardParams3.addRule(RelativeLayout.ALIGN_BOTTOM, 400+l);
                    jokerCardParams3.addRule(RelativeLayout.ALIGN_LEFT, 400+l);

                    jokerCard3.setLayoutParams(jokerCardParams3);
                    jokerCard3.setImageResource(R.drawable.joker);
                    cardLayoutS.addView(jokerCard3);
                }else{
                    groupPoints3 = groupPoints3 + Integer.parseInt(cardsList3.game_points);					}
                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        int action = motionEvent.getAction();
                        switch (action){
                            case MotionEvent.ACTION_DOWN:
                                view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), view, 0);
                                touchView = view;
                                onCardSelectGroup(view,cardLayoutS,cardsSuitSList,4,finalI);
                                if(selectedCardsList.size()==1)
                                {
                                    imageC1.setBackgroundResource(R.drawable.add_here);
                                    imageH1.setBackgroundResource(R.drawable.add_here);
                                    imageD1.setBackgroundResource(R.drawable.add_here);
                                    imageS1.setBackgroundResource(android.R.color.transparent);
                                    imageG5.setBackgroundResource(R.drawable.add_here);
                                    imageG6.setBackgroundResource(R.drawable.add_here);
                                    imageG7.setBackgroundResource(R.drawable.add_here);
                                }
                                else{
                                    imageC1.setBackgroundResource(android.R.color.transparent);
                                    imageH1.setBackgroundResource(android.R.color.transparent);
                                    imageD1.setBackgroundResource(android.R.color.transparent);
                                    imageS1.setBackgroundResource(android.R.color.transparent);
                                    imageG5.setBackgroundResource(android.R.color.transparent);
                                    imageG6.setBackgroundResource(android.R.color.transparent);
                                    imageG7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;
                            case MotionEvent.ACTION_UP:
                                float evx= motionEvent.getX();
                                float evy=motionEvent.getY();
                                Log.i("TwoPlayerGameActivity", "SX: " + evx+"SY:"+evy);
                                if(selectedCardsList.size()==1)
                                {
                                    imageC1.setBackgroundResource(R.drawable.add_here);
                                    imageH1.setBackgroundResource(R.drawable.add_here);
                                    imageD1.setBackgroundResource(R.drawable.add_here);
                                    imageS1.setBackgroundResource(android.R.color.transparent);
                                    imageG5.setBackgroundResource(R.drawable.add_here);
                                    imageG6.setBackgroundResource(R.drawable.add_here);
                                    imageG7.setBackgroundResource(R.drawable.add_here);
                                }
                                else{
                                    imageC1.setBackgroundResource(android.R.color.transparent);
                                    imageH1.setBackgroundResource(android.R.color.transparent);
                                    imageD1.setBackgroundResource(android.R.color.transparent);
                                    imageS1.setBackgroundResource(android.R.color.transparent);
                                    imageG5.setBackgroundResource(android.R.color.transparent);
                                    imageG6.setBackgroundResource(android.R.color.transparent);
                                    imageG7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;
                        }

                        return true;
                    }
                });

                card_image_button.setOnDragListener(new MyDragListener());
            }



            if (StatusS.equalsIgnoreCase("PURE")) {
                textStatusSL.setText(StatusS);
                imageS.setImageResource(R.drawable.valid);
            }else if(StatusS.equalsIgnoreCase("")) {
                String percent = String.valueOf(groupPoints3) + " PTS.";
                textStatusSL.setText(percent);
                imageS.setImageResource(R.drawable.invalid);
            }
            else if (pureSequenceCount>0)
            {
                textStatusSL.setText(StatusS);
                imageS.setImageResource(R.drawable.valid);
            }   else
            {
                String grpCStatus = StatusS + " " + String.valueOf(groupPoints3) + " PTS.";
                textStatusSL.setText(grpCStatus);
                imageS.setImageResource(R.drawable.invalid);
            }


            innerLayoutS.addView(imageS);
            innerLayoutS.addView(textStatusSL);

            parentLayoutSL.addView(cardLayoutS);
            parentLayoutSL.setOnDragListener(new MyDragListener());
            mainlayout.addView(parentLayoutSL);	}



        final RelativeLayout cardLayoutG5 = new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams paramRLG5 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        paramRLG5.leftMargin = 20;
        cardLayoutG5.setLayoutParams(paramRLG5);

        LinearLayout parentLayoutG5L = new LinearLayout(getActivity());
        LinearLayout.LayoutParams groupG5Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.MATCH_PARENT);
        parentLayoutG5L.setLayoutParams(groupG5Params);
        parentLayoutG5L.setOrientation(LinearLayout.VERTICAL);
        parentLayoutG5L.setId(5);

        final LinearLayout innerLayoutG5 = new LinearLayout(getActivity());
        innerLayoutG5.setLayoutParams(innerParams);
        innerLayoutG5.setOrientation(LinearLayout.HORIZONTAL);
        final ImageView imageG5New = new ImageView(getActivity());
        imageG5New.setLayoutParams(paramImg);

        final TextView textStatusG5L = new TextView(getActivity());
        LinearLayout.LayoutParams paramText1G5 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        paramText1G5.gravity = Gravity.CENTER_HORIZONTAL;
        paramText1G5.leftMargin = 10;
        textStatusG5L.setLayoutParams(paramText1G5);
        textStatusG5L.setTextColor(getActivity().getResources().getColor(R.color.white));
        textStatusG5L.setTextSize(10);
        imageG5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        if(cardsGroup5List.size() > 0) {
            group_size++;
            grpNo=5;
            int groupPoints4=0;

            for(int o = 0; o < cardsGroup5List.size(); o++){
                final AssignedCards cardsList5 = cardsGroup5List.get(o);
                if(cardsList5.id.equals(recentSelectedCards.id))
                {
                    group_no=5;
                }

                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams paramImage9 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
                paramImage9.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                paramImage9.topMargin = (int)getActivity().getResources().getDimension(R.dimen.dp_15);
                if(o != 0)
                {
                    paramImage9.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * o;
                }else
                    paramImage9.leftMargin = 10;


                int cardId = (Integer.parseInt(cardsList5.id)-1);
                if(cardId > 52 && cardId != 105)
                    cardId = cardId - 53;
                else if(cardId == 105)
                    cardId = 53;
                card_image_button.setImageResource(imageArray[cardId]);
                card_image_button.setClickable(true);
                card_image_button.setId(500+o);
                card_image_button.setTag("F:"+o);
                final int finalI = o;
                card_image_button.setLayoutParams(paramImage9);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                cardLayoutG5.addView(card_image_button);
                Log.e("SideJooker",side_joker);
                if(cardsList5.name.equalsIgnoreCase(joker))
                {
                    final ImageView jokerCard9 = new ImageView(getActivity());
                    RelativeLayout.LayoutParams jokerCardParams9 = new RelativeLayout.LayoutParams(50, 50);
                    jokerCardParams9.addRule(RelativeLayout.ALIGN_BOTTOM, 500+o);
                    jokerCardParams9.addRule(RelativeLayout.ALIGN_LEFT, 500+o);

                    jokerCard9.setLayoutParams(jokerCardParams9);
                    jokerCard9.setImageResource(R.drawable.joker);
                    cardLayoutG5.addView(jokerCard9);
                }else{
                    groupPoints4 = groupPoints4 + Integer.parseInt(cardsList5.game_points);					}
                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        int action = motionEvent.getAction();
                        switch (action){
                            case MotionEvent.ACTION_DOWN:
                                view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), view, 0);
                                touchView = view;
                                onCardSelectGroup(view,cardLayoutG5,cardsGroup5List,5,finalI);
                                if(selectedCardsList.size()==1)
                                {

                                    imageH1.setBackgroundResource(R.drawable.add_here);
                                    imageD1.setBackgroundResource(R.drawable.add_here);
                                    imageS1.setBackgroundResource(R.drawable.add_here);
                                    imageC1.setBackgroundResource(R.drawable.add_here);
                                    imageG5.setBackgroundResource(android.R.color.transparent);
                                    imageG6.setBackgroundResource(R.drawable.add_here);
                                    imageG7.setBackgroundResource(R.drawable.add_here);
                                }
                                else{
                                    imageH1.setBackgroundResource(android.R.color.transparent);
                                    imageD1.setBackgroundResource(android.R.color.transparent);
                                    imageS1.setBackgroundResource(android.R.color.transparent);
                                    imageC1.setBackgroundResource(android.R.color.transparent);
                                    imageG5.setBackgroundResource(android.R.color.transparent);
                                    imageG6.setBackgroundResource(android.R.color.transparent);
                                    imageG7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;
                            case MotionEvent.ACTION_UP:
                                Log.i("TwoPlayerGameActivity", "5X: 168429245Y:16842925");
                                if(selectedCardsList.size()==1)
                                {

                                    imageH1.setBackgroundResource(R.drawable.add_here);
                                    imageD1.setBackgroundResource(R.drawable.add_here);
                                    imageS1.setBackgroundResource(R.drawable.add_here);
                                    imageC1.setBackgroundResource(R.drawable.add_here);
                                    imageG5.setBackgroundResource(android.R.color.transparent);
                                    imageG6.setBackgroundResource(R.drawable.add_here);
                                    imageG7.setBackgroundResource(R.drawable.add_here);
                                }
                                else{
                                    imageH1.setBackgroundResource(android.R.color.transparent);
                                    imageD1.setBackgroundResource(android.R.color.transparent);
                                    imageS1.setBackgroundResource(android.R.color.transparent);
                                    imageC1.setBackgroundResource(android.R.color.transparent);
                                    imageG5.setBackgroundResource(android.R.color.transparent);
                                    imageG6.setBackgroundResource(android.R.color.transparent);
                                    imageG7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;
                        }

                        return true;
                    }
                });

                card_image_button.setOnDragListener(new MyDragListener());
            }



            if (StatusG5.equalsIgnoreCase("PURE")) {
                textStatusG5L.setText(StatusG5);
                imageG5New.setImageResource(R.drawable.valid);
            }else if(StatusG5.equalsIgnoreCase("")) {
                String percent = String.valueOf(groupPoints4) + " PTS.";
                textStatusG5L.setText(percent);
                imageG5New.setImageResource(R.drawable.invalid);
            }
            else if (pureSequenceCount>0)
            {
                textStatusG5L.setText(StatusG5);
                imageG5New.setImageResource(R.drawable.valid);
            }else
            {
                String grpCStatus = StatusG5 + " " + String.valueOf(groupPoints4) + " PTS.";
                textStatusG5L.setText(grpCStatus);
                imageG5New.setImageResource(R.drawable.invalid);
            }



            innerLayoutG5.addView(imageG5New);
            innerLayoutG5.addView(textStatusG5L);

            parentLayoutG5L.addView(cardLayoutG5);
            parentLayoutG5L.setOnDragListener(new MyDragListener());
            mainlayout.addView(parentLayoutG5L);	}


        final RelativeLayout cardLayoutG6 = new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams paramRLG6 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        paramRLG6.leftMargin = 20;
        cardLayoutG6.setLayoutParams(paramRLG6);

        LinearLayout parentLayoutG6L = new LinearLayout(getActivity());
        LinearLayout.LayoutParams groupG6Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.MATCH_PARENT);
        parentLayoutG6L.setLayoutParams(groupG6Params);
        parentLayoutG6L.setOrientation(LinearLayout.VERTICAL);
        parentLayoutG6L.setId(6);

        final LinearLayout innerLayoutG6 = new LinearLayout(getActivity());
        innerLayoutG6.setLayoutParams(innerParams);
        innerLayoutG6.setOrientation(LinearLayout.HORIZONTAL);
        final ImageView imageG6New = new ImageView(getActivity());
        imageG6New.setLayoutParams(paramImg);

        final TextView textStatusG6L = new TextView(getActivity());
        LinearLayout.LayoutParams paramText1G6 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        paramText1G6.gravity = Gravity.CENTER_HORIZONTAL;
        paramText1G6.leftMargin = 10;
        textStatusG6L.setLayoutParams(paramText1G6);
        textStatusG6L.setTextColor(getActivity().getResources().getColor(R.color.white));
        textStatusG6L.setTextSize(10);

        imageG6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        if(cardsGroup6List.size() > 0) {
            group_size++;
            grpNo=6;
            int groupPoints5=0;
            for(int p = 0; p < cardsGroup6List.size(); p++){
                final AssignedCards cardsList6 = cardsGroup6List.get(p);
                if(cardsList6.id.equals(recentSelectedCards.id))
                {
                    group_no=6;
                }

                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams paramImage10 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
                paramImage10.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                paramImage10.topMargin = (int)getActivity().getResources().getDimension(R.dimen.dp_15);
                if(p != 0)
                {
                    paramImage10.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * p;
                }else
                    paramImage10.leftMargin = 10;


                int cardId = (Integer.parseInt(cardsList6.id)-1);
                if(cardId > 52 && cardId != 105)
                    cardId = cardId - 53;
                else if(cardId == 105)
                    cardId = 53;
                card_image_button.setImageResource(imageArray[cardId]);
                card_image_button.setClickable(true);
                card_image_button.setId(600+p);
                card_image_button.setTag("Si:"+p);
                final int finalI = p;
                card_image_button.setLayoutParams(paramImage10);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                cardLayoutG6.addView(card_image_button);
                Log.e("SideJooker",side_joker);
                if(cardsList6.name.equalsIgnoreCase(joker))
                {
                    final ImageView jokerCard10 = new ImageView(getActivity());
                    RelativeLayout.LayoutParams jokerCardParams10 = new RelativeLayout.LayoutParams(50, 50);
                    jokerCardParams10.addRule(RelativeLayout.ALIGN_BOTTOM, 600+p);
                    jokerCardParams10.addRule(RelativeLayout.ALIGN_LEFT, 600+p);

                    jokerCard10.setLayoutParams(jokerCardParams10);
                    jokerCard10.setImageResource(R.drawable.joker);
                    cardLayoutG6.addView(jokerCard10);
                }else{
                    groupPoints5 = groupPoints5 + Integer.parseInt(cardsList6.game_points);					}
                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        int action = motionEvent.getAction();
                        switch (action){
                            case MotionEvent.ACTION_DOWN:
                                view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), view, 0);
                                touchView = view;
                                onCardSelectGroup(view,cardLayoutG6,cardsGroup6List,6,finalI);
                                if(selectedCardsList.size()==1)
                                {
                                    imageH1.setBackgroundResource(R.drawable.add_here);
                                    imageD1.setBackgroundResource(R.drawable.add_here);
                                    imageS1.setBackgroundResource(R.drawable.add_here);
                                    imageG5.setBackgroundResource(R.drawable.add_here);
                                    imageC1.setBackgroundResource(R.drawable.add_here);
                                    imageG6.setBackgroundResource(android.R.color.transparent);
                                    imageG7.setBackgroundResource(R.drawable.add_here);
                                }
                                else{
                                    imageH1.setBackgroundResource(android.R.color.transparent);
                                    imageD1.setBackgroundResource(android.R.color.transparent);
                                    imageS1.setBackgroundResource(android.R.color.transparent);
                                    imageG5.setBackgroundResource(android.R.color.transparent);
                                    imageC1.setBackgroundResource(android.R.color.transparent);
                                    imageG6.setBackgroundResource(android.R.color.transparent);
                                    imageG7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;
                            case MotionEvent.ACTION_UP:
                                if(selectedCardsList.size()==1)
                                {
                                    imageH1.setBackgroundResource(R.drawable.add_here);
                                    imageD1.setBackgroundResource(R.drawable.add_here);
                                    imageS1.setBackgroundResource(R.drawable.add_here);
                                    imageG5.setBackgroundResource(R.drawable.add_here);
                                    imageC1.setBackgroundResource(R.drawable.add_here);
                                    imageG6.setBackgroundResource(android.R.color.transparent);
                                    imageG7.setBackgroundResource(R.drawable.add_here);
                                }
                                else{
                                    imageH1.setBackgroundResource(android.R.color.transparent);
                                    imageD1.setBackgroundResource(android.R.color.transparent);
                                    imageS1.setBackgroundResource(android.R.color.transparent);
                                    imageG5.setBackgroundResource(android.R.color.transparent);
                                    imageC1.setBackgroundResource(android.R.color.transparent);
                                    imageG6.setBackgroundResource(android.R.color.transparent);
                                    imageG7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;
                        }

                        return true;
                    }
                });

                card_image_button.setOnDragListener(new MyDragListener());
            }



            if (StatusG6.equalsIgnoreCase("PURE")) {
                textStatusG6L.setText(StatusG6);
                imageG6New.setImageResource(R.drawable.valid);
            }else if(StatusG6.equalsIgnoreCase("")) {
                String percent = String.valueOf(groupPoints5) + " PTS.";
                textStatusG6L.setText(percent);
                imageG6New.setImageResource(R.drawable.invalid);
            }
            else if (pureSequenceCount>0)
            {
                textStatusG6L.setText(StatusG6);
                imageG6New.setImageResource(R.drawable.valid);
            }else
            {
                textStatusG6L.setText(StatusG6 + " " + String.valueOf(groupPoints5) + " PTS.");
                imageG6New.setImageResource(R.drawable.invalid);
            }


            innerLayoutG6.addView(imageG6New);
            innerLayoutG6.addView(textStatusG6L);

            parentLayoutG6L.addView(cardLayoutG6);
            parentLayoutG6L.setOnDragListener(new MyDragListener());
            mainlayout.addView(parentLayoutG6L);	}


        final RelativeLayout cardLayoutG7 = new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams paramRLG7 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        paramRLG7.leftMargin = 20;
        cardLayoutG7.setLayoutParams(paramRLG7);

        LinearLayout parentLayoutG7L = new LinearLayout(getActivity());
        LinearLayout.LayoutParams groupG7Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.MATCH_PARENT);
        parentLayoutG7L.setLayoutParams(groupG7Params);
        parentLayoutG7L.setOrientation(LinearLayout.VERTICAL);
        parentLayoutG7L.setId(7);

        final LinearLayout innerLayoutG7 = new LinearLayout(getActivity());
        innerLayoutG7.setLayoutParams(innerParams);
        innerLayoutG7.setOrientation(LinearLayout.HORIZONTAL);
        final ImageView imageG7New = new ImageView(getActivity());
        imageG7New.setLayoutParams(paramImg);

        final TextView textStatusG7L = new TextView(getActivity());
        LinearLayout.LayoutParams paramText1G7 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        paramText1G7.gravity = Gravity.CENTER_HORIZONTAL;
        paramText1G7.leftMargin = 10;
        textStatusG7L.setLayoutParams(paramText1G7);
        textStatusG7L.setTextColor(getActivity().getResources().getColor(R.color.white));
        textStatusG7L.setTextSize(10);
        imageG7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        if(cardsGroup7List.size() > 0) {
            group_size++;
            grpNo=7;
            int groupPoints6=0;
            for(int q = 0; q < cardsGroup7List.size(); q++){
                final AssignedCards cardsList7 = cardsGroup7List.get(q);
                if(cardsList7.id.equals(recentSelectedCards.id))
                {
                    group_no=7;
                }

                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams paramImage11 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
                paramImage11.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                paramImage11.topMargin = (int)getActivity().getResources().getDimension(R.dimen.dp_15);
                if(q != 0)
                {
                    paramImage11.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * q;
                }else
                    paramImage11.leftMargin = 10;


                int cardId = (Integer.parseInt(cardsList7.id)-1);
                if(cardId > 52 && cardId != 105)
                    cardId = cardId - 53;
                else if(cardId == 105)
                    cardId = 53;
                card_image_button.setImageResource(imageArray[cardId]);
                card_image_button.setClickable(true);
                card_image_button.setId(700+q);
                card_image_button.setTag("Se:"+q);
                final int finalI = q;
                card_image_button.setLayoutParams(paramImage11);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                cardLayoutG7.addView(card_image_button);
                Log.e("SideJooker",side_joker);
                if(cardsList7.name.equalsIgnoreCase(joker))
                {
                    final ImageView jokerCard11 = new ImageView(getActivity());
                    RelativeLayout.LayoutParams jokerCardParams11 = new RelativeLayout.LayoutParams(50, 50);
                    jokerCardParams11.addRule(RelativeLayout.ALIGN_BOTTOM, 700+q);
                    jokerCardParams11.addRule(RelativeLayout.ALIGN_LEFT, 700+q);

                    jokerCard11.setLayoutParams(jokerCardParams11);
                    jokerCard11.setImageResource(R.drawable.joker);
                    cardLayoutG7.addView(jokerCard11);
                }else{
                    groupPoints6 = groupPoints6 + Integer.parseInt(cardsList7.game_points);					}
                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        int action = motionEvent.getAction();
                        switch (action){
                            case MotionEvent.ACTION_DOWN:
                                view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), view, 0);
                                touchView = view;
                                onCardSelectGroup(view,cardLayoutG7,cardsGroup7List,7,finalI);
                                if(selectedCardsList.size()==1)
                                {
                                    imageH1.setBackgroundResource(R.drawable.add_here);
                                    imageD1.setBackgroundResource(R.drawable.add_here);
                                    imageS1.setBackgroundResource(R.drawable.add_here);
                                    imageG5.setBackgroundResource(R.drawable.add_here);
                                    imageG6.setBackgroundResource(R.drawable.add_here);
                                    imageC1.setBackgroundResource(R.drawable.add_here);
                                    imageG7.setBackgroundResource(android.R.color.transparent);
                                }
                                else{
                                    imageH1.setBackgroundResource(android.R.color.transparent);
                                    imageD1.setBackgroundResource(android.R.color.transparent);
                                    imageS1.setBackgroundResource(android.R.color.transparent);
                                    imageG5.setBackgroundResource(android.R.color.transparent);
                                    imageG6.setBackgroundResource(android.R.color.transparent);
                                    imageG7.setBackgroundResource(android.R.color.transparent);
                                    imageC1.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;
                            case MotionEvent.ACTION_UP:
                                if(selectedCardsList.size()==1)
                                {
                                    imageH1.setBackgroundResource(R.drawable.add_here);
                                    imageD1.setBackgroundResource(R.drawable.add_here);
                                    imageS1.setBackgroundResource(R.drawable.add_here);
                                    imageG5.setBackgroundResource(R.drawable.add_here);
                                    imageG6.setBackgroundResource(R.drawable.add_here);
                                    imageC1.setBackgroundResource(R.drawable.add_here);
                                    imageG7.setBackgroundResource(android.R.color.transparent);
                                }
                                else{
                                    imageH1.setBackgroundResource(android.R.color.transparent);
                                    imageD1.setBackgroundResource(android.R.color.transparent);
                                    imageS1.setBackgroundResource(android.R.color.transparent);
                                    imageG5.setBackgroundResource(android.R.color.transparent);
                                    imageG6.setBackgroundResource(android.R.color.transparent);
                                    imageG7.setBackgroundResource(android.R.color.transparent);
                                    imageC1.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;
                        }

                        return true;
                    }
                });

                card_image_button.setOnDragListener(new MyDragListener());
            }





            if (StatusG7.equalsIgnoreCase("PURE")) {
                textStatusG7L.setText(StatusG7);
                imageG7New.setImageResource(R.drawable.valid);
            }else if(StatusG7.equalsIgnoreCase("")) {
                String percent = String.valueOf(groupPoints6) + " PTS.";
                textStatusG7L.setText(percent);
                imageG7New.setImageResource(R.drawable.invalid);
            }
            else if (pureSequenceCount>0)
            {
                textStatusG7L.setText(StatusG7);
                imageG7New.setImageResource(R.drawable.valid);
            }else
            {
                textStatusG7L.setText(StatusG7 + " " + String.valueOf(groupPoints6) + " PTS.");
                imageG7New.setImageResource(R.drawable.invalid);
            }


            innerLayoutG7.addView(imageG7New);
            innerLayoutG7.addView(textStatusG7L);

            parentLayoutG7L.addView(cardLayoutG7);
            parentLayoutG7L.setOnDragListener(new MyDragListener());
            mainlayout.addView(parentLayoutG7L);

            if(group_size==1)
            {
                sort.setVisibility(View.VISIBLE);
            }


        }
        if(selectedCardsList.size()==0)
        {
            finish.setVisibility(View.GONE);
            drop.setVisibility(View.GONE);
            discard.setVisibility(View.GONE);
            group.setVisibility(View.GONE);
            click.setVisibility(View.GONE);
            side_discard.setVisibility(View.GONE);
        }
        if(total_card_size>13)
        {
            drop.setVisibility(View.GONE);
        }

        card_back_layout.addView(mainlayout);
        open_card_layout.setVisibility(View.VISIBLE);
        open_card.setVisibility(View.VISIBLE);
        open_card.setImageDrawable(null);
        showAnimatedCard.setImageDrawable(null);
        if (openCardsList.size()>0) {
            int opeopenCardIndex= Integer.parseInt(openCardsList.get(openCardsList.size()-1).card_path.split("\\.")[0]) - 1;
            open_card.setImageResource(imageArray[opeopenCardIndex]);
            showAnimatedCard.setImageResource(imageArray[opeopenCardIndex]);
        }else{
            Drawable backLayoutDrawable = getResources().getDrawable(R.drawable.rounded_black_background_layout);
            open_card.setBackground(backLayoutDrawable);
            showAnimatedCard.setBackground(backLayoutDrawable);

        }

        flip_card.setVisibility(View.VISIBLE);
        joker_card.setVisibility(View.VISIBLE);
        String sideCardUrl = Constants.IMAGE_URL + side_joker;
        Picasso.with(getActivity()).load(sideCardUrl).into(joker_card);
        Drawable drawable= getResources().getDrawable(R.drawable.rounded_black_background_layout);
        finish_card.setBackground(drawable);




    }

}
