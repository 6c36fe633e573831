package com.pelnetec.mbhitech.bullrummy.CashGame.Fragments;

import android.content.ClipData;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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

public class CashPappluTwoPlayerGameFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {
    RelativeLayout card_back_layout, initial_card_layout, open_card_layout;
    ImageView card_image_button, showAnimatedCard, open_card, finish_card, flip_card, joker_card, side_discard;
    Button group, drop, discard, finish, click, sort;
    List<AssignedCards> assignedCardsList;
    String side_joker;
    int total_card_size, group_count, group_no, group_size, grpNo;
    Boolean card_selected;
    int selected_group_id;
    List<AssignedCards> selectedCardsList, openCardsList;
    AssignedCards recentSelectedCards;
    int impureSequenceCount, pureSequenceCount;
    View touchView;

    private void showSortCard(List<AssignedCards> CardsSuitCList, List<AssignedCards> CardsSuitHList, List<AssignedCards> CardsSuitDList, List<AssignedCards> CardsSuitSList,
                              List<AssignedCards> CardsGroup5List, List<AssignedCards> CardsGroup6List, List<AssignedCards> CardsGroup7List) {
        Log.i("TwoPlayerGameActivity", "assignedCardsList: " + assignedCardsList.size());
        Log.i("TwoPlayerGameActivity", "selectedCardsList: " + selectedCardsList.size());
        Log.i("TwoPlayerGameActivity", "CardsSuitCList: " + CardsSuitCList.size());
        Log.i("TwoPlayerGameActivity", "CardsSuitHList: " + CardsSuitHList.size());
        Log.i("TwoPlayerGameActivity", "CardsSuitDList: " + CardsSuitDList.size());
        Log.i("TwoPlayerGameActivity", "CardsSuitSList: " + CardsSuitSList.size());

        Log.i("TwoPlayerGameActivity", "CardsGroup5List: " + CardsGroup5List.size());
        Log.i("TwoPlayerGameActivity", "CardsGroup6List: " + CardsGroup6List.size());
        Log.i("TwoPlayerGameActivity", "CardsGroup7List: " + CardsGroup7List.size());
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

        total_card_size = CardsSuitCList.size() +
                CardsSuitHList.size() +
                CardsSuitDList.size() +
                CardsSuitSList.size() +
                CardsGroup5List.size() +
                CardsGroup6List.size() +
                CardsGroup7List.size();
        final LinearLayout linearLayout = new LinearLayout(getActivity());
        LinearLayout.LayoutParams llparam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        linearLayout.setLayoutParams(llparam);

        final RelativeLayout relativeLayout1 = new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams rparam1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        relativeLayout1.setLayoutParams(rparam1);

        final LinearLayout linearLayout1 = new LinearLayout(getActivity());
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);

        linearLayout1.setLayoutParams(llp);
        linearLayout1.setOrientation(LinearLayout.VERTICAL);
        linearLayout1.setId(1);
        LinearLayout.LayoutParams ll1params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ll1params.gravity = Gravity.CENTER_HORIZONTAL;
        LinearLayout ll1 = new LinearLayout(getActivity());
        ll1.setLayoutParams(ll1params); //now assign that params to layout
        ll1.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams l1mParams = new LinearLayout.LayoutParams(30, 30);
        l1mParams.gravity = Gravity.CENTER_HORIZONTAL;
        ImageView imageView1 = new ImageView(getActivity());
        imageView1.setLayoutParams(l1mParams);
        LinearLayout.LayoutParams ll1tvparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ll1tvparams.gravity = Gravity.CENTER_HORIZONTAL;
        ll1tvparams.leftMargin = 10;
        TextView textView1 = new TextView(getActivity());
        textView1.setLayoutParams(ll1tvparams);
        textView1.setTextColor(getActivity().getResources().getColor(R.color.white));
        textView1.setTextSize(10f);

        final RelativeLayout relativeLayout2 = new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams rparam2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        rparam2.leftMargin = 20;
        relativeLayout2.setLayoutParams(rparam2);

        final LinearLayout linearLayout2child = new LinearLayout(getActivity());
        LinearLayout.LayoutParams llch2 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);

        linearLayout2child.setLayoutParams(llch2);
        linearLayout2child.setOrientation(LinearLayout.VERTICAL);
        linearLayout2child.setId(2);
        LinearLayout.LayoutParams ll2chparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ll2chparams.gravity = Gravity.CENTER_HORIZONTAL;
        LinearLayout ll2 = new LinearLayout(getActivity());
        ll2.setLayoutParams(ll2chparams); //now assign that params to layout
        ll2.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams l2mParams = new LinearLayout.LayoutParams(30, 30);
        l2mParams.gravity = Gravity.CENTER_HORIZONTAL;
        ImageView imageView2 = new ImageView(getActivity());
        imageView2.setLayoutParams(l2mParams);
        LinearLayout.LayoutParams ll2tvparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ll2tvparams.gravity = Gravity.CENTER_HORIZONTAL;
        ll2tvparams.leftMargin = 10;
        TextView textView2 = new TextView(getActivity());
        textView2.setLayoutParams(ll2tvparams);
        textView2.setTextColor(getActivity().getResources().getColor(R.color.white));
        textView2.setTextSize(10f);

        final RelativeLayout relativeLayout3 = new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams rparam3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        rparam3.leftMargin = 20;
        relativeLayout3.setLayoutParams(rparam3);

        final LinearLayout linearLayout3child = new LinearLayout(getActivity());
        LinearLayout.LayoutParams llch3 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);

        linearLayout3child.setLayoutParams(llch3);
        linearLayout3child.setOrientation(LinearLayout.VERTICAL);
        linearLayout3child.setId(3);
        LinearLayout.LayoutParams ll3chparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ll3chparams.gravity = Gravity.CENTER_HORIZONTAL;
        LinearLayout ll3 = new LinearLayout(getActivity());
        ll3.setLayoutParams(ll3chparams); //now assign that params to layout
        ll3.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams l3mParams = new LinearLayout.LayoutParams(30, 30);
        l3mParams.gravity = Gravity.CENTER_HORIZONTAL;
        ImageView imageView3 = new ImageView(getActivity());
        imageView3.setLayoutParams(l3mParams);
        LinearLayout.LayoutParams ll3tvparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ll3tvparams.gravity = Gravity.CENTER_HORIZONTAL;
        ll3tvparams.leftMargin = 10;
        TextView textView3 = new TextView(getActivity());
        textView3.setLayoutParams(ll3tvparams);
        textView3.setTextColor(getActivity().getResources().getColor(R.color.white));
        textView3.setTextSize(10f);

        final RelativeLayout relativeLayout4 = new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams rparam4 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        rparam4.leftMargin = 20;
        relativeLayout4.setLayoutParams(rparam4);

        final LinearLayout linearLayout4child = new LinearLayout(getActivity());
        LinearLayout.LayoutParams llch4 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);

        linearLayout4child.setLayoutParams(llch4);
        linearLayout4child.setOrientation(LinearLayout.VERTICAL);
        linearLayout4child.setId(4);
        LinearLayout.LayoutParams ll4chparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ll4chparams.gravity = Gravity.CENTER_HORIZONTAL;
        LinearLayout ll4 = new LinearLayout(getActivity());
        ll4.setLayoutParams(ll4chparams); //now assign that params to layout
        ll4.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams l4mParams = new LinearLayout.LayoutParams(30, 30);
        l4mParams.gravity = Gravity.CENTER_HORIZONTAL;
        ImageView imageView4 = new ImageView(getActivity());
        imageView4.setLayoutParams(l4mParams);
        LinearLayout.LayoutParams ll4tvparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ll4tvparams.gravity = Gravity.CENTER_HORIZONTAL;
        ll4tvparams.leftMargin = 10;
        TextView textView4 = new TextView(getActivity());
        textView4.setLayoutParams(ll4tvparams);
        textView4.setTextColor(getActivity().getResources().getColor(R.color.white));
        textView4.setTextSize(10f);

        final RelativeLayout relativeLayout5 = new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams rparam5 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        rparam5.leftMargin = 20;
        relativeLayout5.setLayoutParams(rparam5);

        final LinearLayout linearLayout5child = new LinearLayout(getActivity());
        LinearLayout.LayoutParams llch5 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);

        linearLayout5child.setLayoutParams(llch5);
        linearLayout5child.setOrientation(LinearLayout.VERTICAL);
        linearLayout5child.setId(5);
        LinearLayout.LayoutParams ll5chparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ll5chparams.gravity = Gravity.CENTER_HORIZONTAL;
        LinearLayout ll5 = new LinearLayout(getActivity());
        ll5.setLayoutParams(ll5chparams); //now assign that params to layout
        ll5.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams l5mParams = new LinearLayout.LayoutParams(30, 30);
        l5mParams.gravity = Gravity.CENTER_HORIZONTAL;
        ImageView imageView5 = new ImageView(getActivity());
        imageView5.setLayoutParams(l5mParams);
        LinearLayout.LayoutParams ll5tvparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ll5tvparams.gravity = Gravity.CENTER_HORIZONTAL;
        ll5tvparams.leftMargin = 10;
        TextView textView5 = new TextView(getActivity());
        textView5.setLayoutParams(ll5tvparams);
        textView5.setTextColor(getActivity().getResources().getColor(R.color.white));
        textView5.setTextSize(10f);

        final RelativeLayout relativeLayout6 = new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams rparam6 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        rparam6.leftMargin = 20;
        relativeLayout6.setLayoutParams(rparam6);

        final LinearLayout linearLayout6child = new LinearLayout(getActivity());
        LinearLayout.LayoutParams llch6 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);

        linearLayout6child.setLayoutParams(llch6);
        linearLayout6child.setOrientation(LinearLayout.VERTICAL);
        linearLayout6child.setId(6);
        LinearLayout.LayoutParams ll6chparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ll6chparams.gravity = Gravity.CENTER_HORIZONTAL;
        LinearLayout ll6 = new LinearLayout(getActivity());
        ll6.setLayoutParams(ll6chparams); //now assign that params to layout
        ll6.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams l6mParams = new LinearLayout.LayoutParams(30, 30);
        l6mParams.gravity = Gravity.CENTER_HORIZONTAL;
        ImageView imageView6 = new ImageView(getActivity());
        imageView6.setLayoutParams(l6mParams);
        LinearLayout.LayoutParams ll6tvparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ll6tvparams.gravity = Gravity.CENTER_HORIZONTAL;
        ll6tvparams.leftMargin = 10;
        TextView textView6 = new TextView(getActivity());
        textView6.setLayoutParams(ll6tvparams);
        textView6.setTextColor(getActivity().getResources().getColor(R.color.white));
        textView6.setTextSize(10f);

        final RelativeLayout relativeLayout7 = new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams rparam7 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        rparam7.leftMargin = 20;
        relativeLayout7.setLayoutParams(rparam7);

        final LinearLayout linearLayout7child = new LinearLayout(getActivity());
        LinearLayout.LayoutParams llch7 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);

        linearLayout7child.setLayoutParams(llch7);
        linearLayout7child.setOrientation(LinearLayout.VERTICAL);
        linearLayout7child.setId(7);
        LinearLayout.LayoutParams ll7chparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ll7chparams.gravity = Gravity.CENTER_HORIZONTAL;
        LinearLayout ll7 = new LinearLayout(getActivity());
        ll7.setLayoutParams(ll7chparams); //now assign that params to layout
        ll7.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams l7mParams = new LinearLayout.LayoutParams(30, 30);
        l7mParams.gravity = Gravity.CENTER_HORIZONTAL;
        ImageView imageView7 = new ImageView(getActivity());
        imageView7.setLayoutParams(l7mParams);
        LinearLayout.LayoutParams ll7tvparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ll7tvparams.gravity = Gravity.CENTER_HORIZONTAL;
        ll7tvparams.leftMargin = 10;
        TextView textView7 = new TextView(getActivity());
        textView7.setLayoutParams(ll7tvparams);
        textView7.setTextColor(getActivity().getResources().getColor(R.color.white));
        textView7.setTextSize(10f);

        // rank name of the side joker, taken from the number in its image name
        int joker_postion = Integer.parseInt(side_joker.split("\\.")[0]);
        String jokerName = "";
        if (joker_postion <= 4) {
            jokerName = "Ace";
        } else if ((joker_postion > 4) && (joker_postion <= 8)) {
            jokerName = "King";
        } else if ((joker_postion > 8) && (joker_postion <= 12)) {
            jokerName = "Queen";
        } else if ((joker_postion > 12) && (joker_postion <= 16)) {
            jokerName = "Jack";
        } else if ((joker_postion > 16) && (joker_postion <= 20)) {
            jokerName = "Ten";
        } else if ((joker_postion > 20) && (joker_postion <= 24)) {
            jokerName = "Nine";
        } else if ((joker_postion > 24) && (joker_postion <= 28)) {
            jokerName = "Eight";
        } else if ((joker_postion > 28) && (joker_postion <= 32)) {
            jokerName = "Seven";
        } else if ((joker_postion > 32) && (joker_postion <= 36)) {
            jokerName = "Six";
        } else if ((joker_postion > 36) && (joker_postion <= 40)) {
            jokerName = "Five";
        } else if ((joker_postion > 40) && (joker_postion <= 44)) {
            jokerName = "Four";
        } else if ((joker_postion > 44) && (joker_postion <= 48)) {
            jokerName = "Three";
        } else if ((joker_postion > 48) && (joker_postion <= 52)) {
            jokerName = "Two";
        } else if (joker_postion == 53) {
            jokerName = "Black Joker";
        } else if (joker_postion == 54) {
            jokerName = "Red Joker";
        }

        final String groupStatus1 = getGroupStatus(CardsSuitCList, jokerName);
        final String groupStatus2 = getGroupStatus(CardsSuitHList, jokerName);
        final String groupStatus3 = getGroupStatus(CardsSuitDList, jokerName);
        final String groupStatus4 = getGroupStatus(CardsSuitSList, jokerName);
        final String groupStatus5 = getGroupStatus(CardsGroup5List, jokerName);
        final String groupStatus6 = getGroupStatus(CardsGroup6List, jokerName);
        final String groupStatus7 = getGroupStatus(CardsGroup7List, jokerName);

        final ImageView relativeCardDiscard1 = new ImageView(getActivity());
        Drawable shape = getResources().getDrawable(R.drawable.rounded_blue_button);
        Drawable shape1 = getResources().getDrawable(R.drawable.rounded_transperent_button);

        relativeCardDiscard1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        final ImageView relativeCardDiscard2 = new ImageView(getActivity());

        relativeCardDiscard2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        final ImageView relativeCardDiscard3 = new ImageView(getActivity());

        relativeCardDiscard3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        final ImageView relativeCardDiscard4 = new ImageView(getActivity());

        relativeCardDiscard4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        final ImageView relativeCardDiscard5 = new ImageView(getActivity());

        relativeCardDiscard5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        final ImageView relativeCardDiscard6 = new ImageView(getActivity());

        relativeCardDiscard6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        final ImageView relativeCardDiscard7 = new ImageView(getActivity());

        relativeCardDiscard7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        if (CardsSuitCList.size() > 0) {
            group_size++;
            grpNo = 1;
            int CX = 0;
            for (int i = 0; i < CardsSuitCList.size(); i++) {
                AssignedCards localAssignedCards = CardsSuitCList.get(i);
                if (localAssignedCards.id.equals(recentSelectedCards.id)) {
                    group_no = 1;
                }
                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams card_image_params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                card_image_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                card_image_params.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                if (i != 0) {
                    card_image_params.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * i;
                }
                int cardID = Integer.parseInt(localAssignedCards.id) - 1;
                if (cardID > 52) {
                    if (cardID == 105) {
                        cardID = 53;
                    } else {
                        cardID = cardID - 53;
                    }
                }
                card_image_button.setImageResource(imageArray[cardID]);
                card_image_button.setClickable(true);
                int id = i + 100;
                card_image_button.setId(id);
                card_image_button.setTag("C:" + i);
                card_image_button.setLayoutParams(card_image_params);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                relativeLayout1.addView(card_image_button);
                if (localAssignedCards.name.equalsIgnoreCase(jokerName)) {
                    ImageView joker_image = new ImageView(getActivity());
                    RelativeLayout.LayoutParams joker_mini_params = new RelativeLayout.LayoutParams(50, 50);
                    joker_mini_params.addRule(RelativeLayout.ALIGN_BOTTOM, id);
                    joker_mini_params.addRule(RelativeLayout.ALIGN_LEFT, id);
                    joker_image.setLayoutParams(joker_mini_params);
                    joker_image.setImageResource(R.drawable.joker);
                    relativeLayout1.addView(joker_image);
                } else {
                    CX = CX + Integer.parseInt(localAssignedCards.game_points);
                }
                final ImageView finalCard_image_button = card_image_button;
                final RelativeLayout finalRelativeLayout = relativeLayout1;
                final int finalI = i;
                finalCard_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction() & MotionEvent.ACTION_MASK) {
                            case MotionEvent.ACTION_DOWN: {
                                ClipData data = ClipData.newPlainText("", "");
                                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
                                v.startDrag(data, shadowBuilder, v, 0);
                                touchView = v;
                                onCardSelectGroup(v, finalRelativeLayout, CardsSuitCList, 1, finalI);

                                if (selectedCardsList.size() == 1) {
                                    selected_group_id = 1;
                                    card_selected = true;
                                    relativeCardDiscard1.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard2.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard3.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard4.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard5.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard6.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard7.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    relativeCardDiscard1.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard2.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard3.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard4.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard5.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard6.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                            }
                            break;
                            case MotionEvent.ACTION_UP: {
                                Log.i("TwoPlayerGameActivity", "CX Up: " + event.getX() + "CY Up:" + event.getY());
                                if (selectedCardsList.size() == 1) {
                                    selected_group_id = 1;
                                    card_selected = true;
                                    relativeCardDiscard1.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard2.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard3.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard4.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard5.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard6.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard7.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    relativeCardDiscard1.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard2.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard3.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard4.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard5.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard6.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                            }
                            break;

                            case MotionEvent.ACTION_MOVE:
                                Log.i("TwoPlayerGameActivity", "CX:" + event.getX() + "CY:" + event.getY());
                                break;
                        }

                        return true;
                    }
                });

                card_image_button.setOnDragListener(new MyDragListener());
            }
            if (groupStatus1.equalsIgnoreCase("PURE")) {
                textView1.setText(groupStatus1);
                imageView1.setImageResource(R.drawable.valid);
            } else {
                if (groupStatus1.equalsIgnoreCase("")) {
                    imageView1.setImageResource(R.drawable.invalid);
                    textView1.setText(CX + " PTS.");
                } else {
                    if (pureSequenceCount > 0) {
                        imageView1.setImageResource(R.drawable.valid);
                        textView1.setText(groupStatus1);
                    } else {
                        imageView1.setImageResource(R.drawable.invalid);
                        textView1.setText(groupStatus1 + " " + CX + " PTS.");
                    }
                }
            }
            ll1.addView(imageView1);
            ll1.addView(textView1);
            linearLayout1.addView(relativeLayout1);
            linearLayout1.setOnDragListener(new MyDragListener());
            linearLayout.addView(linearLayout1);

        }

        if (CardsSuitHList.size() > 0) {
            group_size++;
            grpNo = 2;
            int HX = 0;
            for (int i = 0; i < CardsSuitHList.size(); i++) {
                AssignedCards localAssignedCards = CardsSuitHList.get(i);
                if (localAssignedCards.id.equals(recentSelectedCards.id)) {
                    group_no = 2;
                }
                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams card_image_params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                card_image_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                card_image_params.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                if (i != 0) {
                    card_image_params.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * i;
                } else {
                    card_image_params.leftMargin = 10;
                }
                int cardID = Integer.parseInt(localAssignedCards.id) - 1;
                if (cardID > 52) {
                    if (cardID == 105) {
                        cardID = 53;
                    } else {
                        cardID = cardID - 53;
                    }
                }
                card_image_button.setImageResource(imageArray[cardID]);
                card_image_button.setClickable(true);
                int id = i + 200;
                card_image_button.setId(id);
                card_image_button.setTag("H:" + i);
                card_image_button.setLayoutParams(card_image_params);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                relativeLayout2.addView(card_image_button);
                Log.e("SideJooker", side_joker);
                if (localAssignedCards.name.equalsIgnoreCase(jokerName)) {
                    ImageView joker_image = new ImageView(getActivity());
                    RelativeLayout.LayoutParams joker_mini_params = new RelativeLayout.LayoutParams(50, 50);
                    joker_mini_params.addRule(RelativeLayout.ALIGN_BOTTOM, id);
                    joker_mini_params.addRule(RelativeLayout.ALIGN_LEFT, id);
                    joker_image.setLayoutParams(joker_mini_params);
                    joker_image.setImageResource(R.drawable.joker);
                    relativeLayout2.addView(joker_image);
                } else {
                    HX = HX + Integer.parseInt(localAssignedCards.game_points);
                }
                final ImageView finalCard_image_button = card_image_button;
                final RelativeLayout finalRelativeLayout = relativeLayout2;
                final int finalI = i;
                finalCard_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction() & MotionEvent.ACTION_MASK) {
                            case MotionEvent.ACTION_DOWN: {
                                ClipData data = ClipData.newPlainText("", "");
                                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
                                v.startDrag(data, shadowBuilder, v, 0);
                                touchView = v;
                                onCardSelectGroup(v, finalRelativeLayout, CardsSuitHList, 2, finalI);
                                if (selectedCardsList.size() == 1) {
                                    selected_group_id = 2;
                                    relativeCardDiscard1.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard2.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard3.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard4.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard5.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard6.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard7.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    relativeCardDiscard1.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard2.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard3.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard4.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard5.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard6.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                            }
                            break;

                            case MotionEvent.ACTION_UP: {
                                Log.i("TwoPlayerGameActivity", "HX Up: " + event.getX() + "HY Up:" + event.getY());
                                if (selectedCardsList.size() == 1) {
                                    selected_group_id = 2;
                                    relativeCardDiscard1.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard2.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard3.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard4.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard5.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard6.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard7.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    relativeCardDiscard1.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard2.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard3.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard4.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard5.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard6.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                            }
                            break;

                            case MotionEvent.ACTION_MOVE:
                                Log.i("TwoPlayerGameActivity", "HX: " + event.getX() + "HY: " + event.getY());

                                break;
                        }
                        return true;
                    }
                });

                card_image_button.setOnDragListener(new MyDragListener());
            }
            if (groupStatus2.equalsIgnoreCase("PURE")) {
                textView2.setText(groupStatus2);
                imageView2.setImageResource(R.drawable.valid);
            } else {
                if (groupStatus2.equalsIgnoreCase("")) {
                    textView2.setText(HX + " PTS.");
                    imageView2.setImageResource(R.drawable.invalid);
                } else {
                    if (pureSequenceCount > 0) {
                        textView2.setText(groupStatus2);
                        imageView2.setImageResource(R.drawable.valid);
                    } else {
                        imageView2.setImageResource(R.drawable.invalid);
                        textView2.setText(groupStatus2 + " " + HX + " PTS.");

                    }
                }
            }
            ll2.addView(imageView2);
            ll2.addView(textView2);
            linearLayout2child.addView(relativeLayout2);
            linearLayout2child.setOnDragListener(new MyDragListener());
            linearLayout.addView(linearLayout2child);

        }

        if (CardsSuitDList.size() > 0) {
            group_size++;
            grpNo = 3;
            int DX = 0;
            for (int i = 0; i < CardsSuitDList.size(); i++) {
                AssignedCards localAssignedCards = CardsSuitDList.get(i);

                if (localAssignedCards.id.equals(recentSelectedCards.id)) {
                    group_no = 3;
                }
                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams card_image_params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                card_image_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                card_image_params.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                if (i != 0) {
                    card_image_params.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * i;
                } else {
                    card_image_params.leftMargin = 10;
                }
                int cardID = Integer.parseInt(localAssignedCards.id) - 1;
                if (cardID > 52) {
                    if (cardID == 105) {
                        cardID = 53;
                    } else {
                        cardID = cardID - 53;
                    }
                }
                card_image_button.setImageResource(imageArray[cardID]);
                card_image_button.setClickable(true);
                int id = i + 300;
                card_image_button.setId(id);
                card_image_button.setTag("D:" + i);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                card_image_button.setLayoutParams(card_image_params);
                relativeLayout3.addView(card_image_button);
                Log.e("SideJooker", side_joker);
                if (localAssignedCards.name.equalsIgnoreCase(jokerName)) {
                    ImageView joker_image = new ImageView(getActivity());
                    RelativeLayout.LayoutParams joker_mini_params = new RelativeLayout.LayoutParams(50, 50);
                    joker_mini_params.addRule(RelativeLayout.ALIGN_BOTTOM, id);
                    joker_mini_params.addRule(RelativeLayout.ALIGN_LEFT, id);
                    joker_image.setLayoutParams(joker_mini_params);
                    joker_image.setImageResource(R.drawable.joker);
                    relativeLayout3.addView(joker_image);
                } else {
                    DX = DX + Integer.parseInt(localAssignedCards.game_points);
                }
                final ImageView finalCard_image_button = card_image_button;
                final RelativeLayout finalRelativeLayout = relativeLayout3;
                final int finalI = i;
                finalCard_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction() & MotionEvent.ACTION_MASK) {
                            case MotionEvent.ACTION_DOWN: {
                                ClipData data = ClipData.newPlainText("", "");
                                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
                                v.startDrag(data, shadowBuilder, v, 0);
                                touchView = v;
                                onCardSelectGroup(v, finalRelativeLayout, CardsSuitDList, 3, finalI);

                                if (selectedCardsList.size() == 1) {
                                    relativeCardDiscard1.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard2.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard3.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard4.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard5.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard6.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard7.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    relativeCardDiscard1.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard2.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard3.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard4.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard5.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard6.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                            }
                            break;
                            case MotionEvent.ACTION_UP: {
                                Log.i("TwoPlayerGameActivity", "DX: " + event.getX() + "DY:" + event.getY());

                                if (selectedCardsList.size() == 1) {
                                    relativeCardDiscard1.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard2.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard3.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard4.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard5.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard6.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard7.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    relativeCardDiscard1.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard2.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard3.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard4.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard5.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard6.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                            }
                            break;

                        }

                        return true;
                    }
                });

                card_image_button.setOnDragListener(new MyDragListener());
            }
            if (groupStatus3.equalsIgnoreCase("PURE")) {
                textView3.setText(groupStatus3);
                imageView3.setImageResource(R.drawable.valid);
            } else {
                if (groupStatus3.equalsIgnoreCase("")) {
                    textView3.setText(DX + " PTS.");
                    imageView3.setImageResource(R.drawable.invalid);
                } else {
                    if (pureSequenceCount > 0) {
                        textView3.setText(groupStatus3);
                        imageView3.setImageResource(R.drawable.valid);
                    } else {
                        textView3.setText(groupStatus3 + " " + DX + " PTS.");
                        imageView3.setImageResource(R.drawable.invalid);
                    }
                }
            }
            ll3.addView(imageView3);
            ll3.addView(textView3);
            linearLayout3child.addView(relativeLayout3);
            linearLayout3child.setOnDragListener(new MyDragListener());
            linearLayout.addView(linearLayout3child);

        }

        if (CardsSuitSList.size() > 0) {
            group_size++;
            grpNo = 4;
            int SX = 0;
            for (int i = 0; i < CardsSuitSList.size(); i++) {
                AssignedCards localAssignedCards = CardsSuitSList.get(i);


                if (localAssignedCards.id.equals(recentSelectedCards.id)) {
                    group_no = 4;
                }
                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams card_image_params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                card_image_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                card_image_params.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                if (i != 0) {
                    card_image_params.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * i;
                } else {
                    card_image_params.leftMargin = 10;
                }
                int cardID = Integer.parseInt(localAssignedCards.id) - 1;
                if (cardID > 52) {
                    if (cardID == 105) {
                        cardID = 53;
                    } else {
                        cardID = cardID - 53;
                    }
                }
                card_image_button.setImageResource(imageArray[cardID]);
                card_image_button.setClickable(true);
                int id = i + 400;
                card_image_button.setId(id);
                card_image_button.setTag("S:" + i);
                card_image_button.setLayoutParams(card_image_params);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                relativeLayout4.addView(card_image_button);
                Log.e("SideJooker", side_joker);
                if (localAssignedCards.name.equalsIgnoreCase(jokerName)) {
                    ImageView joker_image = new ImageView(getActivity());
                    RelativeLayout.LayoutParams joker_mini_params = new RelativeLayout.LayoutParams(50, 50);
                    joker_mini_params.addRule(RelativeLayout.ALIGN_BOTTOM, id);
                    joker_mini_params.addRule(RelativeLayout.ALIGN_LEFT, id);
                    joker_image.setLayoutParams(joker_mini_params);
                    joker_image.setImageResource(R.drawable.joker);
                    relativeLayout4.addView(joker_image);
                } else {
                    SX = SX + Integer.parseInt(localAssignedCards.game_points);
                }
                final ImageView finalCard_image_button = card_image_button;
                final RelativeLayout finalRelativeLayout = relativeLayout4;
                final int finalI = i;
                finalCard_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction() & MotionEvent.ACTION_MASK) {
                            case MotionEvent.ACTION_DOWN: {
                                ClipData data = ClipData.newPlainText("", "");
                                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
                                v.startDrag(data, shadowBuilder, v, 0);
                                touchView = v;
                                onCardSelectGroup(v, finalRelativeLayout, CardsSuitSList, 4, finalI);

                                if (selectedCardsList.size() == 1) {
                                    relativeCardDiscard1.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard2.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard3.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard4.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard5.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard6.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard7.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    relativeCardDiscard1.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard2.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard3.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard4.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard5.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard6.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                            }
                            break;
                            case MotionEvent.ACTION_UP: {
                                Log.i("TwoPlayerGameActivity", "SX: " + event.getX() + "SY:" + event.getY());

                                if (selectedCardsList.size() == 1) {
                                    relativeCardDiscard1.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard2.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard3.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard4.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard5.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard6.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard7.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    relativeCardDiscard1.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard2.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard3.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard4.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard5.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard6.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                            }
                            break;
                        }
                        return true;
                    }
                });
                card_image_button.setOnDragListener(new MyDragListener());
            }
            if (groupStatus4.equalsIgnoreCase("PURE")) {
                textView4.setText(groupStatus4);
                imageView4.setImageResource(R.drawable.valid);
            } else {
                if (groupStatus4.equalsIgnoreCase("")) {
                    textView4.setText(SX + " PTS.");
                    imageView4.setImageResource(R.drawable.invalid);
                } else {
                    if (pureSequenceCount > 0) {
                        textView4.setText(groupStatus4);
                        imageView4.setImageResource(R.drawable.valid);
                    } else {
                        textView4.setText(groupStatus4 + " " + SX + " PTS.");
                        imageView4.setImageResource(R.drawable.invalid);
                    }
                }
            }
            ll4.addView(imageView4);
            ll4.addView(textView4);
            linearLayout4child.addView(relativeLayout4);
            linearLayout4child.setOnDragListener(new MyDragListener());
            linearLayout.addView(linearLayout4child);

        }

        if (CardsGroup5List.size() > 0) {
            group_size++;
            grpNo = 5;
            int FX = 0;
            for (int i = 0; i < CardsGroup5List.size(); i++) {
                AssignedCards localAssignedCards = CardsGroup5List.get(i);

                if (localAssignedCards.id.equals(recentSelectedCards.id)) {
                    group_no = 5;
                }
                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams card_image_params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                card_image_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                card_image_params.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                if (i != 0) {
                    card_image_params.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * i;
                } else {
                    card_image_params.leftMargin = 10;
                }
                int cardID = Integer.parseInt(localAssignedCards.id) - 1;
                if (cardID > 52) {
                    if (cardID == 105) {
                        cardID = 53;
                    } else {
                        cardID = cardID - 53;
                    }
                }
                card_image_button.setImageResource(imageArray[cardID]);
                card_image_button.setClickable(true);
                int id = i + 500;
                card_image_button.setId(id);
                card_image_button.setTag("F:" + i);
                card_image_button.setLayoutParams(card_image_params);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                relativeLayout5.addView(card_image_button);
                Log.e("SideJooker", side_joker);
                if (localAssignedCards.name.equalsIgnoreCase(jokerName)) {
                    ImageView joker_image = new ImageView(getActivity());
                    RelativeLayout.LayoutParams joker_mini_params = new RelativeLayout.LayoutParams(50, 50);
                    joker_mini_params.addRule(RelativeLayout.ALIGN_BOTTOM, id);
                    joker_mini_params.addRule(RelativeLayout.ALIGN_LEFT, id);
                    joker_image.setLayoutParams(joker_mini_params);
                    joker_image.setImageResource(R.drawable.joker);
                    relativeLayout5.addView(joker_image);
                } else {
                    FX = FX + Integer.parseInt(localAssignedCards.game_points);
                }
                final ImageView finalCard_image_button = card_image_button;
                final RelativeLayout finalRelativeLayout = relativeLayout5;
                final int finalI = i;
                finalCard_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction() & MotionEvent.ACTION_MASK) {
                            case MotionEvent.ACTION_DOWN: {
                                ClipData data = ClipData.newPlainText("", "");
                                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
                                v.startDrag(data, shadowBuilder, v, 0);
                                touchView = v;
                                onCardSelectGroup(v, finalRelativeLayout, CardsGroup5List, 5, finalI);

                                if (selectedCardsList.size() == 1) {
                                    relativeCardDiscard1.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard2.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard3.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard4.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard5.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard6.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard7.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    relativeCardDiscard1.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard2.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard3.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard4.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard5.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard6.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                            }
                            break;
                            case MotionEvent.ACTION_UP: {
                                Log.i("TwoPlayerGameActivity", "5X: 168429245Y:16842925");

                                if (selectedCardsList.size() == 1) {
                                    relativeCardDiscard1.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard2.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard3.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard4.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard5.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard6.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard7.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    relativeCardDiscard1.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard2.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard3.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard4.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard5.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard6.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                            }
                            break;
                        }
                        return true;
                    }

                });

                card_image_button.setOnDragListener(new MyDragListener());
            }
            if (groupStatus5.equalsIgnoreCase("PURE")) {
                textView5.setText(groupStatus5);
                imageView5.setImageResource(R.drawable.valid);
            } else {
                if (groupStatus5.equalsIgnoreCase("")) {
                    textView5.setText(FX + " PTS.");
                    imageView5.setImageResource(R.drawable.invalid);
                } else {
                    if (pureSequenceCount > 0) {
                        textView5.setText(groupStatus5);
                        imageView5.setImageResource(R.drawable.valid);

                    } else {
                        textView5.setText(groupStatus5 + " " + FX + " PTS.");
                        imageView5.setImageResource(R.drawable.invalid);
                    }
                }
            }
            ll5.addView(imageView5);
            ll5.addView(textView5);
            linearLayout5child.addView(relativeLayout5);
            linearLayout5child.setOnDragListener(new MyDragListener());
            linearLayout.addView(linearLayout5child);
        }

        if (CardsGroup6List.size() > 0) {
            group_size++;
            grpNo = 6;
            int SiX = 0;
            for (int i = 0; i < CardsGroup6List.size(); i++) {
                AssignedCards localAssignedCards = CardsGroup6List.get(i);

                if (localAssignedCards.id.equals(recentSelectedCards.id)) {
                    group_no = 6;
                }
                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams card_image_params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                card_image_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                card_image_params.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                if (i != 0) {
                    card_image_params.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * i;
                } else {
                    card_image_params.leftMargin = 10;
                }
                int cardID = Integer.parseInt(localAssignedCards.id) - 1;
                if (cardID > 52) {
                    if (cardID == 105) {
                        cardID = 53;
                    } else {
                        cardID = cardID - 53;
                    }
                }
                card_image_button.setImageResource(imageArray[cardID]);
                card_image_button.setClickable(true);
                int id = i + 600;
                card_image_button.setId(id);
                card_image_button.setTag("Si:" + i);
                card_image_button.setLayoutParams(card_image_params);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                relativeLayout6.addView(card_image_button);
                Log.e("SideJooker", side_joker);
                if (localAssignedCards.name.equalsIgnoreCase(jokerName)) {
                    ImageView joker_image = new ImageView(getActivity());
                    RelativeLayout.LayoutParams joker_mini_params = new RelativeLayout.LayoutParams(50, 50);
                    joker_mini_params.addRule(RelativeLayout.ALIGN_BOTTOM, id);
                    joker_mini_params.addRule(RelativeLayout.ALIGN_LEFT, id);
                    joker_image.setLayoutParams(joker_mini_params);
                    joker_image.setImageResource(R.drawable.joker);
                    relativeLayout6.addView(joker_image);
                } else {
                    SiX = SiX + Integer.parseInt(localAssignedCards.game_points);
                }
                final ImageView finalCard_image_button = card_image_button;
                final RelativeLayout finalRelativeLayout = relativeLayout6;
                final int finalI = i;
                finalCard_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction() & MotionEvent.ACTION_MASK) {
                            case MotionEvent.ACTION_DOWN: {
                                ClipData data = ClipData.newPlainText("", "");
                                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
                                v.startDrag(data, shadowBuilder, v, 0);
                                touchView = v;
                                onCardSelectGroup(v, finalRelativeLayout, CardsGroup6List, 6, finalI);

                                if (selectedCardsList.size() == 1) {
                                    relativeCardDiscard1.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard2.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard3.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard4.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard5.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard6.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard7.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    relativeCardDiscard1.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard2.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard3.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard4.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard5.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard6.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                            }
                            break;
                            case MotionEvent.ACTION_UP: {
                                if (selectedCardsList.size() == 1) {
                                    relativeCardDiscard1.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard2.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard3.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard4.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard5.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard6.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard7.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    relativeCardDiscard1.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard2.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard3.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard4.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard5.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard6.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                            }
                            break;
                        }

                        return true;
                    }
                });
                card_image_button.setOnDragListener(new MyDragListener());
            }
            if (groupStatus6.equalsIgnoreCase("PURE")) {
                textView6.setText(groupStatus6);
                imageView6.setImageResource(R.drawable.valid);
            } else {
                if (groupStatus6.equalsIgnoreCase("")) {
                    textView6.setText(SiX + " PTS.");
                    imageView6.setImageResource(R.drawable.invalid);
                } else {
                    if (pureSequenceCount > 0) {
                        textView6.setText(groupStatus6);
                        imageView6.setImageResource(R.drawable.valid);
                    } else {
                        textView6.setText(groupStatus6 + " " + SiX + " PTS.");
                        imageView6.setImageResource(R.drawable.invalid);
                    }
                }
            }
            ll6.addView(imageView6);
            ll6.addView(textView6);
            linearLayout6child.addView(relativeLayout6);
            linearLayout6child.setOnDragListener(new MyDragListener());
            linearLayout.addView(linearLayout6child);
        }

        if (CardsGroup7List.size() > 0) {
            group_size++;
            grpNo = 7;
            int SeX = 0;
            for (int i = 0; i < CardsGroup7List.size(); i++) {
                AssignedCards localAssignedCards = CardsGroup7List.get(i);

                if (localAssignedCards.id.equals(recentSelectedCards.id)) {
                    group_no = 7;
                }
                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams card_image_params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                card_image_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                card_image_params.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                if (i != 0) {
                    card_image_params.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * i;
                } else {
                    card_image_params.leftMargin = 10;
                }
                int cardID = Integer.parseInt(localAssignedCards.id) - 1;
                if (cardID > 52) {
                    if (cardID == 105) {
                        cardID = 53;
                    } else {
                        cardID = cardID - 53;
                    }
                }
                card_image_button.setImageResource(imageArray[cardID]);
                card_image_button.setClickable(true);
                int id = i + 700;
                card_image_button.setId(id);
                card_image_button.setTag("Se:" + i);
                card_image_button.setLayoutParams(card_image_params);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                relativeLayout7.addView(card_image_button);
                Log.e("SideJooker", side_joker);
                if (localAssignedCards.name.equalsIgnoreCase(jokerName)) {
                    ImageView joker_image = new ImageView(getActivity());
                    RelativeLayout.LayoutParams joker_mini_params = new RelativeLayout.LayoutParams(50, 50);
                    joker_mini_params.addRule(RelativeLayout.ALIGN_BOTTOM, id);
                    joker_mini_params.addRule(RelativeLayout.ALIGN_LEFT, id);
                    joker_image.setLayoutParams(joker_mini_params);
                    joker_image.setImageResource(R.drawable.joker);
                    relativeLayout7.addView(joker_image);
                } else {
                    SeX = SeX + Integer.parseInt(localAssignedCards.game_points);
                }
                final ImageView finalCard_image_button = card_image_button;
                final RelativeLayout finalRelativeLayout = relativeLayout7;
                final int finalI = i;
                finalCard_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction() & MotionEvent.ACTION_MASK) {
                            case MotionEvent.ACTION_DOWN: {
                                ClipData data = ClipData.newPlainText("", "");
                                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
                                v.startDrag(data, shadowBuilder, v, 0);
                                touchView = v;
                                onCardSelectGroup(v, finalRelativeLayout, CardsGroup7List, 7, finalI);

                                if (selectedCardsList.size() == 1) {
                                    relativeCardDiscard1.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard2.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard3.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard4.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard5.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard6.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard7.setBackgroundResource(android.R.color.transparent);
                                } else {
                                    relativeCardDiscard1.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard2.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard3.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard4.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard5.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard6.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                            }
                            break;
                            case MotionEvent.ACTION_UP: {
                                if (selectedCardsList.size() == 1) {
                                    relativeCardDiscard1.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard2.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard3.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard4.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard5.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard6.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard7.setBackgroundResource(android.R.color.transparent);
                                } else {
                                    relativeCardDiscard1.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard2.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard3.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard4.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard5.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard6.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                            }
                            break;
                        }
                        return true;
                    }
                });

                card_image_button.setOnDragListener(new MyDragListener());
            }
            if (groupStatus7.equalsIgnoreCase("PURE")) {
                textView7.setText(groupStatus7);
                imageView7.setImageResource(R.drawable.valid);
            } else {
                if (groupStatus7.equalsIgnoreCase("")) {
                    textView7.setText(SeX + " PTS.");
                    imageView7.setImageResource(R.drawable.invalid);
                } else {
                    if (pureSequenceCount > 0) {
                        textView7.setText(groupStatus7);
                        imageView7.setImageResource(R.drawable.valid);
                    } else {
                        textView7.setText(groupStatus7 + " " + SeX + " PTS.");
                        imageView7.setImageResource(R.drawable.invalid);
                    }
                }
            }
            ll7.addView(imageView7);
            ll7.addView(textView7);
            linearLayout7child.addView(relativeLayout7);
            linearLayout7child.setOnDragListener(new MyDragListener());
            linearLayout.addView(linearLayout7child);
            if (group_size == 1) {
                sort.setVisibility(View.VISIBLE);
            }
        }
        if (selectedCardsList.size() == 0) {
            finish.setVisibility(View.GONE);
            drop.setVisibility(View.GONE);
            discard.setVisibility(View.GONE);
            group.setVisibility(View.GONE);
            click.setVisibility(View.GONE);
            side_discard.setVisibility(View.GONE);
        }
        if (total_card_size > 13) {
            drop.setVisibility(View.GONE);
        }
        card_back_layout.addView(linearLayout);

        open_card_layout.setVisibility(View.VISIBLE);
        open_card.setVisibility(View.VISIBLE);
        open_card.setImageDrawable(null);
        showAnimatedCard.setImageDrawable(null);
        if (openCardsList.size() > 0) {
            int open = Integer.parseInt(openCardsList.get(openCardsList.size() - 1).card_path.split("\\.")[0]);
            open_card.setImageResource(imageArray[open - 1]);
            showAnimatedCard.setImageResource(imageArray[open - 1]);
        } else {
            Drawable background9 = getResources().getDrawable(R.drawable.rounded_black_background_layout);
            open_card.setBackground(background9);
            showAnimatedCard.setBackground(background9);
        }
        flip_card.setVisibility(View.VISIBLE);
        joker_card.setVisibility(View.VISIBLE);
        Picasso.with(getActivity())
                .load(Constants.IMAGE_URL + side_joker)
                .into(joker_card);
        Drawable background9 = getResources().getDrawable(R.drawable.rounded_black_background_layout);
        finish_card.setBackground(background9);
    }
}
