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

public class FreePappluSixPlayerGameFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {
    RelativeLayout initial_card_layout, card_back_layout, open_card_layout;

    Button finish, group, discard, drop, sort, click;
    ImageView finish_card, flip_card, open_card, side_discard, joker_card;
    String side_joker;
    ImageView showAnimatedCard;

    int pureSequenceCount, impureSequenceCount, group_no, grpNo, group_size, total_card_size;
    Boolean mUserDropped, mUserWrongDeclared;
    ImageView card_image_button;
    View touchView;
    List<AssignedCards> selectedCardsList, openCardsList;
    AssignedCards recentSelectedCards;

    private void showSortCard(List<AssignedCards> cardsSuitCList, List<AssignedCards> cardsSuitHList, List<AssignedCards> cardsSuitDList, List<AssignedCards> cardsSuitSList, List<AssignedCards> cardsGroup5List, List<AssignedCards> cardsGroup6List, List<AssignedCards> cardsGroup7List) {
        initial_card_layout.setVisibility(View.GONE);
        card_back_layout.setVisibility(View.VISIBLE);
        card_back_layout.removeAllViews();

        set_visibility();
        group_no = 0;
        grpNo = 0;
        group_size = 0;
        pureSequenceCount = 0;
        impureSequenceCount = 0;
        total_card_size = cardsSuitCList.size() + cardsSuitHList.size() + cardsSuitDList.size() + cardsSuitSList.size() + cardsGroup5List.size() + cardsGroup6List.size() + cardsGroup7List.size();
        LinearLayout lLayout = new LinearLayout(getActivity());
        lLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        RelativeLayout rLayout = new RelativeLayout(getActivity());
        rLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        LinearLayout lL1 = new LinearLayout(getActivity());
        lL1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        lL1.setOrientation(LinearLayout.VERTICAL);
        lL1.setId(1);
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParam.gravity = Gravity.CENTER_HORIZONTAL;
        LinearLayout tL = new LinearLayout(getActivity());
        tL.setLayoutParams(layoutParam);
        tL.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams lPT = new LinearLayout.LayoutParams(30, 30);
        lPT.gravity = Gravity.CENTER_HORIZONTAL;
        ImageView ivT = new ImageView(getActivity());
        ivT.setLayoutParams(lPT);
        LinearLayout.LayoutParams tvLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tvLP.gravity = Gravity.CENTER_HORIZONTAL;
        tvLP.leftMargin = 10;
        TextView tv1 = new TextView(getActivity());
        tv1.setLayoutParams(tvLP);
        tv1.setTextColor(getActivity().getResources().getColor(R.color.white));
        tv1.setTextSize(10);

        String joker = "";
        int joker_val = Integer.parseInt(side_joker.split("\\.")[0]);
        if (joker_val <= 4) {
            joker = "Ace";
        } else if (joker_val > 4 && joker_val <= 8) {
            joker = "King";
        } else if (joker_val > 8 && joker_val <= 12) {
            joker = "Queen";
        } else if (joker_val > 12 && joker_val <= 16) {
            joker = "Jack";
        } else if (joker_val > 16 && joker_val <= 20) {
            joker = "Ten";
        } else if (joker_val > 20 && joker_val <= 24) {
            joker = "Nine";
        } else if (joker_val > 24 && joker_val <= 28) {
            joker = "Eight";
        } else if (joker_val > 28 && joker_val <= 32) {
            joker = "Seven";
        } else if (joker_val > 32 && joker_val <= 36) {
            joker = "Six";
        } else if (joker_val > 36 && joker_val <= 40) {
            joker = "Five";
        } else if (joker_val > 40 && joker_val <= 44) {
            joker = "Four";
        } else if (joker_val > 44 && joker_val <= 48) {
            joker = "Three";
        } else if (joker_val > 48 && joker_val <= 52) {
            joker = "Two";
        } else if (joker_val == 53) {
            joker = "Black Joker";
        } else if (joker_val == 54) {
            joker = "Red Joker";
        }
        String grp1Status = getGroupStatus(cardsSuitCList, joker);
        String grp2Status = getGroupStatus(cardsSuitHList, joker);
        String grp3Status = getGroupStatus(cardsSuitDList, joker);
        String grp4Status = getGroupStatus(cardsSuitSList, joker);
        String grp6Status = getGroupStatus(cardsGroup5List, joker);
        String grp7Status = getGroupStatus(cardsGroup6List, joker);
        String grp8Status = getGroupStatus(cardsGroup7List, joker);
        ImageView add_here1 = new ImageView(getActivity());
        Drawable addHereBackColor = getResources().getDrawable(R.drawable.rounded_blue_button);
        Drawable transparentColorDrawable = getResources().getDrawable(R.drawable.rounded_transperent_button);
        add_here1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        ImageView add_here2 = new ImageView(getActivity());
        ImageView add_here3 = new ImageView(getActivity());
        ImageView add_here4 = new ImageView(getActivity());
        ImageView add_here5 = new ImageView(getActivity());
        ImageView add_here6 = new ImageView(getActivity());
        ImageView add_here7 = new ImageView(getActivity());

        if (cardsSuitCList.size() > 0) {
            group_size = group_size + 1;
            grpNo = 1;
            int totalPoints = 0;
            for (int i = 0; i < cardsSuitCList.size(); i++) {
                AssignedCards assignedCards = cardsSuitCList.get(i);
                if (assignedCards.id.equals(recentSelectedCards.id)) {
                    group_no = 1;
                }
                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams rLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                rLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                rLp.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                if (i != 0) {
                    rLp.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * (i);
                }
                // ids of the second deck reuse the first deck's images
                int card_position = Integer.parseInt(assignedCards.id) - 1;
                if (card_position > 52 && card_position != 105) {
                    card_position = card_position - 53;
                } else if (card_position == 105) {
                    card_position = 53;
                }
                card_image_button.setImageResource(imageArray[card_position]);
                card_image_button.setClickable(true);
                int id = 100 + i;
                card_image_button.setId(id);
                String tag = "C:" + i;
                card_image_button.setTag(tag);
                card_image_button.setLayoutParams(rLp);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                rLayout.addView(card_image_button);
                if (assignedCards.name.equalsIgnoreCase(joker)) {
                    ImageView jokerImageView = new ImageView(getActivity());
                    RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(50, 50);
                    rl.addRule(RelativeLayout.ALIGN_BOTTOM, id);
                    rl.addRule(RelativeLayout.ALIGN_LEFT, id);
                    jokerImageView.setLayoutParams(rl);
                    jokerImageView.setImageResource(R.drawable.joker);
                    rLayout.addView(jokerImageView);
                } else {
                    totalPoints = totalPoints + Integer.parseInt(assignedCards.game_points);
                }
                int pos = i;
                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        switch (motionEvent.getAction()) {

                            case MotionEvent.ACTION_DOWN:
                                ClipData data = ClipData.newPlainText("", "");
                                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(
                                        view);
                                view.startDrag(data, shadowBuilder, view, 0);
                                touchView = view;
                                if (!mUserWrongDeclared && !mUserDropped)
                                    onCardSelectGroup(view, rLayout, cardsSuitCList, 1, pos);

                                if (selectedCardsList.size() == 1) {
                                    add_here1.setBackgroundResource(android.R.color.transparent);
                                    add_here2.setBackgroundResource(R.drawable.add_here);
                                    add_here3.setBackgroundResource(R.drawable.add_here);
                                    add_here4.setBackgroundResource(R.drawable.add_here);
                                    add_here5.setBackgroundResource(R.drawable.add_here);
                                    add_here6.setBackgroundResource(R.drawable.add_here);
                                    add_here7.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    add_here1.setBackgroundResource(android.R.color.transparent);
                                    add_here2.setBackgroundResource(android.R.color.transparent);
                                    add_here3.setBackgroundResource(android.R.color.transparent);
                                    add_here4.setBackgroundResource(android.R.color.transparent);
                                    add_here5.setBackgroundResource(android.R.color.transparent);
                                    add_here6.setBackgroundResource(android.R.color.transparent);
                                    add_here7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;

                            case MotionEvent.ACTION_MOVE:
                                break;

                            case MotionEvent.ACTION_UP:
                                if (selectedCardsList.size() == 1) {
                                    add_here1.setBackgroundResource(android.R.color.transparent);
                                    add_here2.setBackgroundResource(R.drawable.add_here);
                                    add_here3.setBackgroundResource(R.drawable.add_here);
                                    add_here4.setBackgroundResource(R.drawable.add_here);
                                    add_here5.setBackgroundResource(R.drawable.add_here);
                                    add_here6.setBackgroundResource(R.drawable.add_here);
                                    add_here7.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    add_here1.setBackgroundResource(android.R.color.transparent);
                                    add_here2.setBackgroundResource(android.R.color.transparent);
                                    add_here3.setBackgroundResource(android.R.color.transparent);
                                    add_here4.setBackgroundResource(android.R.color.transparent);
                                    add_here5.setBackgroundResource(android.R.color.transparent);
                                    add_here6.setBackgroundResource(android.R.color.transparent);
                                    add_here7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;
                        }
                        return true;
                    }
                });
                card_image_button.setOnDragListener(new FreePappluSixPlayerGameFragment.MyDragListener());
            }
            if (grp1Status.equalsIgnoreCase("PURE")) {
                tv1.setText(grp1Status);
                ivT.setImageResource(R.drawable.valid);
            } else if (grp1Status.equalsIgnoreCase("")) {
                ivT.setImageResource(R.drawable.invalid);
                tv1.setText(totalPoints + " PTS.");
            } else if (pureSequenceCount > 0) {
                ivT.setImageResource(R.drawable.valid);
                tv1.setText(grp1Status);
            } else {
                ivT.setImageResource(R.drawable.invalid);
                tv1.setText(grp1Status + " " + totalPoints + " PTS.");
            }
            tL.addView(ivT);
            tL.addView(tv1);
            lL1.addView(rLayout);

            lL1.setOnDragListener(new FreePappluSixPlayerGameFragment.MyDragListener());
            lLayout.addView(lL1);
        }


        RelativeLayout rLayout2 = new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams rlpTP2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rlpTP2.leftMargin = 10;
        rLayout2.setLayoutParams(rlpTP2);
        LinearLayout lL2sub = new LinearLayout(getActivity());
        lL2sub.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        lL2sub.setOrientation(LinearLayout.VERTICAL);
        lL2sub.setId(2);
        LinearLayout tL2 = new LinearLayout(getActivity());
        tL2.setLayoutParams(layoutParam);
        tL2.setOrientation(LinearLayout.HORIZONTAL);
        ImageView ivT2 = new ImageView(getActivity());
        ivT2.setLayoutParams(lPT);
        LinearLayout.LayoutParams tvLP2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tvLP2.gravity = Gravity.CENTER_HORIZONTAL;
        tvLP2.leftMargin = 10;
        TextView tv2 = new TextView(getActivity());
        tv2.setLayoutParams(tvLP2);
        tv2.setTextColor(getActivity().getResources().getColor(R.color.white));
        tv2.setTextSize(10);
        add_here2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        if (cardsSuitHList.size() > 0) {
            group_size = group_size + 1;
            grpNo = 2;
            int totalPoints = 0;
            for (int i = 0; i < cardsSuitHList.size(); i++) {
                AssignedCards assignedCards = cardsSuitHList.get(i);
                if (assignedCards.id.equals(recentSelectedCards.id)) {
                    group_no = 2;
                }
                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams rLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                rLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                rLp.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                if (i != 0) {
                    rLp.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * i;
                } else {
                    rLp.leftMargin = 10;
                }
                int card_position = Integer.parseInt(assignedCards.id) - 1;
                if (card_position > 52 && card_position != 105) {
                    card_position = card_position - 53;
                } else if (card_position == 105) {
                    card_position = 53;
                }
                card_image_button.setImageResource(imageArray[card_position]);
                card_image_button.setClickable(true);
                int id = 200 + i;
                card_image_button.setId(id);
                String tag = "H:" + i;
                card_image_button.setTag(tag);
                card_image_button.setLayoutParams(rLp);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                rLayout2.addView(card_image_button);
                Log.e("SideJooker", side_joker);
                if (assignedCards.name.equalsIgnoreCase(joker)) {
                    ImageView jokerImageView = new ImageView(getActivity());
                    RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(50, 50);
                    rl.addRule(RelativeLayout.ALIGN_BOTTOM, id);
                    rl.addRule(RelativeLayout.ALIGN_LEFT, id);
                    jokerImageView.setLayoutParams(rl);
                    jokerImageView.setImageResource(R.drawable.joker);
                    rLayout2.addView(jokerImageView);
                } else {
                    totalPoints = totalPoints + Integer.parseInt(assignedCards.game_points);
                }
                int pos = i;
                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        switch (motionEvent.getAction()) {

                            case MotionEvent.ACTION_DOWN:
                                ClipData data = ClipData.newPlainText("", "");
                                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(
                                        view);
                                view.startDrag(data, shadowBuilder, view, 0);
                                touchView = view;
                                if (!mUserWrongDeclared && !mUserDropped)
                                    onCardSelectGroup(view, rLayout2, cardsSuitHList, 2, pos);

                                if (selectedCardsList.size() == 1) {
                                    add_here1.setBackgroundResource(R.drawable.add_here);
                                    add_here2.setBackgroundResource(android.R.color.transparent);
                                    add_here3.setBackgroundResource(R.drawable.add_here);
                                    add_here4.setBackgroundResource(R.drawable.add_here);
                                    add_here5.setBackgroundResource(R.drawable.add_here);
                                    add_here6.setBackgroundResource(R.drawable.add_here);
                                    add_here7.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    add_here1.setBackgroundResource(android.R.color.transparent);
                                    add_here2.setBackgroundResource(android.R.color.transparent);
                                    add_here3.setBackgroundResource(android.R.color.transparent);
                                    add_here4.setBackgroundResource(android.R.color.transparent);
                                    add_here5.setBackgroundResource(android.R.color.transparent);
                                    add_here6.setBackgroundResource(android.R.color.transparent);
                                    add_here7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;

                            case MotionEvent.ACTION_MOVE:
                                break;

                            case MotionEvent.ACTION_UP:
                                if (selectedCardsList.size() == 1) {
                                    add_here1.setBackgroundResource(R.drawable.add_here);
                                    add_here2.setBackgroundResource(android.R.color.transparent);
                                    add_here3.setBackgroundResource(R.drawable.add_here);
                                    add_here4.setBackgroundResource(R.drawable.add_here);
                                    add_here5.setBackgroundResource(R.drawable.add_here);
                                    add_here6.setBackgroundResource(R.drawable.add_here);
                                    add_here7.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    add_here1.setBackgroundResource(android.R.color.transparent);
                                    add_here2.setBackgroundResource(android.R.color.transparent);
                                    add_here3.setBackgroundResource(android.R.color.transparent);
                                    add_here4.setBackgroundResource(android.R.color.transparent);
                                    add_here5.setBackgroundResource(android.R.color.transparent);
                                    add_here6.setBackgroundResource(android.R.color.transparent);
                                    add_here7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;
                        }
                        return true;
                    }
                });
                card_image_button.setOnDragListener(new FreePappluSixPlayerGameFragment.MyDragListener());

            }
            if (grp2Status.equalsIgnoreCase("PURE")) {
                tv2.setText(grp2Status);
                ivT2.setImageResource(R.drawable.valid);
            } else if (grp2Status.equalsIgnoreCase("")) {
                tv2.setText(totalPoints + " PTS.");
                ivT2.setImageResource(R.drawable.invalid);
            } else if (pureSequenceCount > 0) {
                tv2.setText(grp2Status);
                ivT2.setImageResource(R.drawable.valid);
            } else {
                ivT2.setImageResource(R.drawable.invalid);
                tv2.setText(grp2Status + " " + totalPoints + " PTS.");
            }
            tL2.addView(ivT2);
            tL2.addView(tv2);
            lL2sub.addView(rLayout2);

            lL2sub.setOnDragListener(new FreePappluSixPlayerGameFragment.MyDragListener());
            lLayout.addView(lL2sub);

        }


        RelativeLayout rLayout3 = new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams rlpTP3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rlpTP3.leftMargin = 10;
        rLayout3.setLayoutParams(rlpTP3);
        LinearLayout lL3sub = new LinearLayout(getActivity());
        lL3sub.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        lL3sub.setOrientation(LinearLayout.VERTICAL);
        lL3sub.setId(3);
        LinearLayout tL3 = new LinearLayout(getActivity());
        tL3.setLayoutParams(layoutParam);
        tL3.setOrientation(LinearLayout.HORIZONTAL);
        ImageView ivT3 = new ImageView(getActivity());
        ivT3.setLayoutParams(lPT);
        LinearLayout.LayoutParams tvLP3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tvLP3.gravity = Gravity.CENTER_HORIZONTAL;
        tvLP3.leftMargin = 10;
        TextView tv3 = new TextView(getActivity());
        tv3.setLayoutParams(tvLP3);
        tv3.setTextColor(getActivity().getResources().getColor(R.color.white));
        tv3.setTextSize(10);
        add_here3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        if (cardsSuitDList.size() > 0) {
            group_size = group_size + 1;
            grpNo = 3;
            int totalPoints = 0;
            for (int i = 0; i < cardsSuitDList.size(); i++) {
                AssignedCards assignedCards = cardsSuitDList.get(i);
                if (assignedCards.id.equals(recentSelectedCards.id)) {
                    group_no = 3;
                }
                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams rLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                rLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                rLp.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                if (i != 0) {
                    rLp.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * (i);
                } else {
                    rLp.leftMargin = 10;
                }
                int card_position = Integer.parseInt(assignedCards.id) - 1;
                if (card_position > 52 && card_position != 105) {
                    card_position = card_position - 53;
                } else if (card_position == 105) {
                    card_position = 53;
                }
                card_image_button.setImageResource(imageArray[card_position]);
                card_image_button.setClickable(true);
                int id = 300 + i;
                card_image_button.setId(id);
                String tag = "D:" + i;
                card_image_button.setTag(tag);
                card_image_button.setLayoutParams(rLp);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                rLayout3.addView(card_image_button);
                Log.e("SideJooker", side_joker);
                if (assignedCards.name.equalsIgnoreCase(joker)) {
                    ImageView jokerImageView = new ImageView(getActivity());
                    RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(50, 50);
                    rl.addRule(RelativeLayout.ALIGN_BOTTOM, id);
                    rl.addRule(RelativeLayout.ALIGN_LEFT, id);
                    jokerImageView.setLayoutParams(rl);
                    jokerImageView.setImageResource(R.drawable.joker);
                    rLayout3.addView(jokerImageView);
                } else {
                    totalPoints = totalPoints + Integer.parseInt(assignedCards.game_points);
                }
                int pos = i;
                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        switch (motionEvent.getAction()) {

                            case MotionEvent.ACTION_DOWN:
                                ClipData data = ClipData.newPlainText("", "");
                                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(
                                        view);
                                view.startDrag(data, shadowBuilder, view, 0);
                                touchView = view;
                                if (!mUserWrongDeclared && !mUserDropped)
                                    onCardSelectGroup(view, rLayout3, cardsSuitDList, 3, pos);

                                if (selectedCardsList.size() == 1) {
                                    add_here1.setBackgroundResource(R.drawable.add_here);
                                    add_here2.setBackgroundResource(R.drawable.add_here);
                                    add_here3.setBackgroundResource(android.R.color.transparent);
                                    add_here4.setBackgroundResource(R.drawable.add_here);
                                    add_here5.setBackgroundResource(R.drawable.add_here);
                                    add_here6.setBackgroundResource(R.drawable.add_here);
                                    add_here7.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    add_here1.setBackgroundResource(android.R.color.transparent);
                                    add_here2.setBackgroundResource(android.R.color.transparent);
                                    add_here3.setBackgroundResource(android.R.color.transparent);
                                    add_here4.setBackgroundResource(android.R.color.transparent);
                                    add_here5.setBackgroundResource(android.R.color.transparent);
                                    add_here6.setBackgroundResource(android.R.color.transparent);
                                    add_here7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;

                            case MotionEvent.ACTION_MOVE:
                                break;

                            case MotionEvent.ACTION_UP:
                                if (selectedCardsList.size() == 1) {
                                    add_here1.setBackgroundResource(R.drawable.add_here);
                                    add_here2.setBackgroundResource(R.drawable.add_here);
                                    add_here3.setBackgroundResource(android.R.color.transparent);
                                    add_here4.setBackgroundResource(R.drawable.add_here);
                                    add_here5.setBackgroundResource(R.drawable.add_here);
                                    add_here6.setBackgroundResource(R.drawable.add_here);
                                    add_here7.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    add_here1.setBackgroundResource(android.R.color.transparent);
                                    add_here2.setBackgroundResource(android.R.color.transparent);
                                    add_here3.setBackgroundResource(android.R.color.transparent);
                                    add_here4.setBackgroundResource(android.R.color.transparent);
                                    add_here5.setBackgroundResource(android.R.color.transparent);
                                    add_here6.setBackgroundResource(android.R.color.transparent);
                                    add_here7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;
                        }
                        return true;
                    }
                });
                card_image_button.setOnDragListener(new FreePappluSixPlayerGameFragment.MyDragListener());
            }
            if (grp3Status.equalsIgnoreCase("PURE")) {
                tv3.setText(grp3Status);
                ivT3.setImageResource(R.drawable.valid);
            } else if (grp3Status.equalsIgnoreCase("")) {
                tv3.setText(totalPoints + " PTS.");
                ivT3.setImageResource(R.drawable.invalid);
            } else if (pureSequenceCount > 0) {
                tv3.setText(grp3Status);
                ivT3.setImageResource(R.drawable.valid);
            } else {
                tv3.setText(grp3Status + " " + totalPoints + " PTS.");
                ivT3.setImageResource(R.drawable.invalid);
            }
            tL3.addView(ivT3);
            tL3.addView(tv3);
            lL3sub.addView(rLayout3);
            lL3sub.setOnDragListener(new FreePappluSixPlayerGameFragment.MyDragListener());
            lLayout.addView(lL3sub);

        }

        RelativeLayout rLayout4 = new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams rlpTP4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rlpTP4.leftMargin = 10;
        rLayout4.setLayoutParams(rlpTP4);
        LinearLayout lL4sub = new LinearLayout(getActivity());
        lL4sub.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        lL4sub.setOrientation(LinearLayout.VERTICAL);
        lL4sub.setId(4);
        LinearLayout tL4 = new LinearLayout(getActivity());
        tL4.setLayoutParams(layoutParam);
        tL4.setOrientation(LinearLayout.HORIZONTAL);
        ImageView ivT4 = new ImageView(getActivity());
        ivT4.setLayoutParams(lPT);
        LinearLayout.LayoutParams tvLP4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tvLP4.gravity = Gravity.CENTER_HORIZONTAL;
        tvLP4.leftMargin = 10;
        TextView tv4 = new TextView(getActivity());
        tv4.setLayoutParams(tvLP4);
        tv4.setTextColor(getActivity().getResources().getColor(R.color.white));
        tv4.setTextSize(10);
        add_here4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        if (cardsSuitSList.size() > 0) {
            group_size = group_size + 1;
            grpNo = 4;
            int totalPoints = 0;
            for (int i = 0; i < cardsSuitSList.size(); i++) {
                AssignedCards assignedCards = cardsSuitSList.get(i);
                if (assignedCards.id.equals(recentSelectedCards.id)) {
                    group_no = 4;
                }
                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams rLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                rLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                rLp.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                if (i != 0) {
                    rLp.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * i;
                } else {
                    rLp.leftMargin = 10;
                }
                int card_position = Integer.parseInt(assignedCards.id) - 1;
                if (card_position > 52 && card_position != 105) {
                    card_position = card_position - 53;
                } else if (card_position == 105) {
                    card_position = 53;
                }
                card_image_button.setImageResource(imageArray[card_position]);
                card_image_button.setClickable(true);
                int id = 400 + i;
                card_image_button.setId(id);
                String tag = "S:" + i;
                card_image_button.setTag(tag);
                card_image_button.setLayoutParams(rLp);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                rLayout4.addView(card_image_button);
                Log.e("SideJooker", side_joker);
                if (assignedCards.name.equalsIgnoreCase(joker)) {
                    ImageView jokerImageView = new ImageView(getActivity());
                    RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(50, 50);
                    rl.addRule(RelativeLayout.ALIGN_BOTTOM, id);
                    rl.addRule(RelativeLayout.ALIGN_LEFT, id);
                    jokerImageView.setLayoutParams(rl);
                    jokerImageView.setImageResource(R.drawable.joker);
                    rLayout4.addView(jokerImageView);
                } else {
                    totalPoints = totalPoints + Integer.parseInt(assignedCards.game_points);
                }
                int pos = i;
                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        switch (motionEvent.getAction()) {

                            case MotionEvent.ACTION_DOWN:
                                ClipData data = ClipData.newPlainText("", "");
                                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(
                                        view);
                                view.startDrag(data, shadowBuilder, view, 0);
                                touchView = view;
                                if (!mUserWrongDeclared && !mUserDropped)
                                    onCardSelectGroup(view, rLayout4, cardsSuitSList, 4, pos);

                                if (selectedCardsList.size() == 1) {
                                    add_here1.setBackgroundResource(R.drawable.add_here);
                                    add_here2.setBackgroundResource(R.drawable.add_here);
                                    add_here3.setBackgroundResource(R.drawable.add_here);
                                    add_here4.setBackgroundResource(android.R.color.transparent);
                                    add_here5.setBackgroundResource(R.drawable.add_here);
                                    add_here6.setBackgroundResource(R.drawable.add_here);
                                    add_here7.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    add_here1.setBackgroundResource(android.R.color.transparent);
                                    add_here2.setBackgroundResource(android.R.color.transparent);
                                    add_here3.setBackgroundResource(android.R.color.transparent);
                                    add_here4.setBackgroundResource(android.R.color.transparent);
                                    add_here5.setBackgroundResource(android.R.color.transparent);
                                    add_here6.setBackgroundResource(android.R.color.transparent);
                                    add_here7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;

                            case MotionEvent.ACTION_MOVE:
                                break;

                            case MotionEvent.ACTION_UP:
                                if (selectedCardsList.size() == 1) {
                                    add_here1.setBackgroundResource(R.drawable.add_here);
                                    add_here2.setBackgroundResource(R.drawable.add_here);
                                    add_here3.setBackgroundResource(R.drawable.add_here);
                                    add_here4.setBackgroundResource(android.R.color.transparent);
                                    add_here5.setBackgroundResource(R.drawable.add_here);
                                    add_here6.setBackgroundResource(R.drawable.add_here);
                                    add_here7.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    add_here1.setBackgroundResource(android.R.color.transparent);
                                    add_here2.setBackgroundResource(android.R.color.transparent);
                                    add_here3.setBackgroundResource(android.R.color.transparent);
                                    add_here4.setBackgroundResource(android.R.color.transparent);
                                    add_here5.setBackgroundResource(android.R.color.transparent);
                                    add_here6.setBackgroundResource(android.R.color.transparent);
                                    add_here7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;
                        }
                        return true;
                    }
                });
                card_image_button.setOnDragListener(new FreePappluSixPlayerGameFragment.MyDragListener());
            }
            if (grp4Status.equalsIgnoreCase("PURE")) {
                tv4.setText(grp4Status);
                ivT4.setImageResource(R.drawable.valid);
            } else if (grp4Status.equalsIgnoreCase("")) {
                tv4.setText(totalPoints + " PTS.");
                ivT4.setImageResource(R.drawable.invalid);
            } else if (pureSequenceCount > 0) {
                tv4.setText(grp4Status);
                ivT4.setImageResource(R.drawable.valid);
            } else {
                tv4.setText(grp4Status + " " + totalPoints + " PTS.");
                ivT4.setImageResource(R.drawable.invalid);
            }
            tL4.addView(ivT4);
            tL4.addView(tv4);
            lL4sub.addView(rLayout4);
            lL4sub.setOnDragListener(new FreePappluSixPlayerGameFragment.MyDragListener());
            lLayout.addView(lL4sub);

        }

        RelativeLayout rLayout5 = new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams rlpTP5 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rlpTP5.leftMargin = 10;
        rLayout5.setLayoutParams(rlpTP5);
        LinearLayout lL5sub = new LinearLayout(getActivity());
        lL5sub.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        lL5sub.setOrientation(LinearLayout.VERTICAL);
        lL5sub.setId(5);
        LinearLayout tL5 = new LinearLayout(getActivity());
        tL5.setLayoutParams(layoutParam);
        tL5.setOrientation(LinearLayout.HORIZONTAL);
        ImageView ivT5 = new ImageView(getActivity());
        ivT5.setLayoutParams(lPT);
        LinearLayout.LayoutParams tvLP5 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tvLP5.gravity = Gravity.CENTER_HORIZONTAL;
        tvLP5.leftMargin = 10;
        TextView tv5 = new TextView(getActivity());
        tv5.setLayoutParams(tvLP5);
        tv5.setTextColor(getActivity().getResources().getColor(R.color.white));
        tv5.setTextSize(10);
        add_here5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        if (cardsGroup5List.size() > 0) {
            group_size = group_size + 1;
            grpNo = 5;
            int totalPoints = 0;
            for (int i = 0; i < cardsGroup5List.size(); i++) {
                AssignedCards assignedCards = cardsGroup5List.get(i);
                if (assignedCards.id.equals(recentSelectedCards.id)) {
                    group_no = 5;
                }
                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams rLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                rLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                rLp.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                if (i != 0) {
                    rLp.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * i;
                } else {
                    rLp.leftMargin = 10;
                }
                int card_position = Integer.parseInt(assignedCards.id) - 1;

                if (card_position > 52 && card_position != 105) {
                    card_position = card_position - 53;
                } else if (card_position == 105) {
                    card_position = 53;
                }
                card_image_button.setImageResource(imageArray[card_position]);
                card_image_button.setClickable(true);
                int id = 500 + i;
                card_image_button.setId(id);
                String tag = "F:" + i;
                card_image_button.setTag(tag);
                card_image_button.setLayoutParams(rLp);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                rLayout5.addView(card_image_button);
                Log.e("SideJooker", side_joker);
                if (assignedCards.name.equalsIgnoreCase(joker)) {
                    ImageView jokerImageView = new ImageView(getActivity());
                    RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(50, 50);
                    rl.addRule(RelativeLayout.ALIGN_BOTTOM, id);
                    rl.addRule(RelativeLayout.ALIGN_LEFT, id);
                    jokerImageView.setLayoutParams(rl);
                    jokerImageView.setImageResource(R.drawable.joker);
                    rLayout5.addView(jokerImageView);
                } else {
                    totalPoints = totalPoints + Integer.parseInt(assignedCards.game_points);
                }
                int pos = i;
                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        switch (motionEvent.getAction()) {

                            case MotionEvent.ACTION_DOWN:
                                ClipData data = ClipData.newPlainText("", "");
                                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(
                                        view);
                                view.startDrag(data, shadowBuilder, view, 0);
                                touchView = view;
                                if (!mUserWrongDeclared && !mUserDropped)
                                    onCardSelectGroup(view, rLayout5, cardsGroup5List, 5, pos);

                                if (selectedCardsList.size() == 1) {
                                    add_here1.setBackgroundResource(R.drawable.add_here);
                                    add_here2.setBackgroundResource(R.drawable.add_here);
                                    add_here3.setBackgroundResource(R.drawable.add_here);
                                    add_here4.setBackgroundResource(R.drawable.add_here);
                                    add_here5.setBackgroundResource(android.R.color.transparent);
                                    add_here6.setBackgroundResource(R.drawable.add_here);
                                    add_here7.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    add_here1.setBackgroundResource(android.R.color.transparent);
                                    add_here2.setBackgroundResource(android.R.color.transparent);
                                    add_here3.setBackgroundResource(android.R.color.transparent);
                                    add_here4.setBackgroundResource(android.R.color.transparent);
                                    add_here5.setBackgroundResource(android.R.color.transparent);
                                    add_here6.setBackgroundResource(android.R.color.transparent);
                                    add_here7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;

                            case MotionEvent.ACTION_MOVE:
                                break;

                            case MotionEvent.ACTION_UP:
                                if (selectedCardsList.size() == 1) {
                                    add_here1.setBackgroundResource(R.drawable.add_here);
                                    add_here2.setBackgroundResource(R.drawable.add_here);
                                    add_here3.setBackgroundResource(R.drawable.add_here);
                                    add_here4.setBackgroundResource(R.drawable.add_here);
                                    add_here5.setBackgroundResource(android.R.color.transparent);
                                    add_here6.setBackgroundResource(R.drawable.add_here);
                                    add_here7.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    add_here1.setBackgroundResource(android.R.color.transparent);
                                    add_here2.setBackgroundResource(android.R.color.transparent);
                                    add_here3.setBackgroundResource(android.R.color.transparent);
                                    add_here4.setBackgroundResource(android.R.color.transparent);
                                    add_here5.setBackgroundResource(android.R.color.transparent);
                                    add_here6.setBackgroundResource(android.R.color.transparent);
                                    add_here7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;
                        }
                        return true;
                    }
                });
                card_image_button.setOnDragListener(new FreePappluSixPlayerGameFragment.MyDragListener());
            }
            if (grp6Status.equalsIgnoreCase("PURE")) {
                tv5.setText(grp6Status);
                ivT5.setImageResource(R.drawable.valid);
            } else if (grp6Status.equalsIgnoreCase("")) {
                tv5.setText(totalPoints + " PTS.");
                ivT5.setImageResource(R.drawable.invalid);
            } else if (pureSequenceCount > 0) {
                tv5.setText(grp6Status);
                ivT5.setImageResource(R.drawable.valid);
            } else {
                tv5.setText(grp6Status + " " + totalPoints + " PTS.");
                ivT5.setImageResource(R.drawable.invalid);
            }
            tL5.addView(ivT5);
            tL5.addView(tv5);
            lL5sub.addView(rLayout5);
            lL5sub.setOnDragListener(new FreePappluSixPlayerGameFragment.MyDragListener());
            lLayout.addView(lL5sub);

        }

        RelativeLayout rLayout6 = new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams rlpTP6 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rlpTP6.leftMargin = 10;
        rLayout6.setLayoutParams(rlpTP6);
        LinearLayout lL6sub = new LinearLayout(getActivity());
        lL6sub.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        lL6sub.setOrientation(LinearLayout.VERTICAL);
        lL6sub.setId(6);
        LinearLayout tL6 = new LinearLayout(getActivity());
        tL6.setLayoutParams(layoutParam);
        tL6.setOrientation(LinearLayout.HORIZONTAL);
        ImageView ivT6 = new ImageView(getActivity());
        ivT6.setLayoutParams(lPT);
        LinearLayout.LayoutParams tvLP6 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tvLP6.gravity = Gravity.CENTER_HORIZONTAL;
        tvLP6.leftMargin = 10;
        TextView tv6 = new TextView(getActivity());
        tv6.setLayoutParams(tvLP6);
        tv6.setTextColor(getActivity().getResources().getColor(R.color.white));
        tv6.setTextSize(10);
        add_here6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        if (cardsGroup6List.size() > 0) {
            group_size = group_size + 1;
            grpNo = 6;
            int totalPoints = 0;
            for (int i = 0; i < cardsGroup6List.size(); i++) {
                AssignedCards assignedCards = cardsGroup6List.get(i);

                if (assignedCards.id.equals(recentSelectedCards.id)) {
                    group_no = 6;
                }
                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams rLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                rLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                rLp.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                if (i != 0) {
                    rLp.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * i;
                } else {
                    rLp.leftMargin = 10;
                }
                int card_position = Integer.parseInt(assignedCards.id) - 1;

                if (card_position > 52 && card_position != 105) {
                    card_position = card_position - 53;
                } else if (card_position == 105) {
                    card_position = 53;
                }
                card_image_button.setImageResource(imageArray[card_position]);
                card_image_button.setClickable(true);
                int id = 600 + i;
                card_image_button.setId(id);
                String tag = "Si:" + i;
                card_image_button.setTag(tag);
                card_image_button.setLayoutParams(rLp);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                rLayout6.addView(card_image_button);
                Log.e("SideJooker", side_joker);
                if (assignedCards.name.equalsIgnoreCase(joker)) {
                    ImageView jokerImageView = new ImageView(getActivity());
                    RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(50, 50);
                    rl.addRule(RelativeLayout.ALIGN_BOTTOM, id);
                    rl.addRule(RelativeLayout.ALIGN_LEFT, id);
                    jokerImageView.setLayoutParams(rl);
                    jokerImageView.setImageResource(R.drawable.joker);
                    rLayout6.addView(jokerImageView);
                } else {
                    totalPoints = totalPoints + Integer.parseInt(assignedCards.game_points);
                }
                int pos = i;
                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        switch (motionEvent.getAction()) {

                            case MotionEvent.ACTION_DOWN:
                                ClipData data = ClipData.newPlainText("", "");
                                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(
                                        view);
                                view.startDrag(data, shadowBuilder, view, 0);
                                touchView = view;
                                if (!mUserWrongDeclared && !mUserDropped)
                                    onCardSelectGroup(view, rLayout6, cardsGroup6List, 6, pos);

                                if (selectedCardsList.size() == 1) {
                                    add_here1.setBackgroundResource(R.drawable.add_here);
                                    add_here2.setBackgroundResource(R.drawable.add_here);
                                    add_here3.setBackgroundResource(R.drawable.add_here);
                                    add_here4.setBackgroundResource(R.drawable.add_here);
                                    add_here5.setBackgroundResource(R.drawable.add_here);
                                    add_here6.setBackgroundResource(android.R.color.transparent);
                                    add_here7.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    add_here1.setBackgroundResource(android.R.color.transparent);
                                    add_here2.setBackgroundResource(android.R.color.transparent);
                                    add_here3.setBackgroundResource(android.R.color.transparent);
                                    add_here4.setBackgroundResource(android.R.color.transparent);
                                    add_here5.setBackgroundResource(android.R.color.transparent);
                                    add_here6.setBackgroundResource(android.R.color.transparent);
                                    add_here7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;

                            case MotionEvent.ACTION_MOVE:
                                break;

                            case MotionEvent.ACTION_UP:
                                if (selectedCardsList.size() == 1) {
                                    add_here1.setBackgroundResource(R.drawable.add_here);
                                    add_here2.setBackgroundResource(R.drawable.add_here);
                                    add_here3.setBackgroundResource(R.drawable.add_here);
                                    add_here4.setBackgroundResource(R.drawable.add_here);
                                    add_here5.setBackgroundResource(R.drawable.add_here);
                                    add_here6.setBackgroundResource(android.R.color.transparent);
                                    add_here7.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    add_here1.setBackgroundResource(android.R.color.transparent);
                                    add_here2.setBackgroundResource(android.R.color.transparent);
                                    add_here3.setBackgroundResource(android.R.color.transparent);
                                    add_here4.setBackgroundResource(android.R.color.transparent);
                                    add_here5.setBackgroundResource(android.R.color.transparent);
                                    add_here6.setBackgroundResource(android.R.color.transparent);
                                    add_here7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;
                        }
                        return true;
                    }
                });
                card_image_button.setOnDragListener(new FreePappluSixPlayerGameFragment.MyDragListener());

            }
            if (grp7Status.equalsIgnoreCase("PURE")) {
                tv6.setText(grp7Status);
                ivT6.setImageResource(R.drawable.valid);
            } else if (grp7Status.equalsIgnoreCase("")) {
                tv6.setText(totalPoints + " PTS.");
                ivT6.setImageResource(R.drawable.invalid);
            } else if (pureSequenceCount > 0) {
                tv6.setText(grp7Status);
                ivT6.setImageResource(R.drawable.valid);
            } else {
                tv6.setText(grp7Status + " " + totalPoints + " PTS.");
                ivT6.setImageResource(R.drawable.invalid);
            }
            tL6.addView(ivT6);
            tL6.addView(tv6);
            lL6sub.addView(rLayout6);
            lL6sub.setOnDragListener(new FreePappluSixPlayerGameFragment.MyDragListener());
            lLayout.addView(lL6sub);

        }


        RelativeLayout rLayout7 = new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams rlpTP7 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rlpTP7.leftMargin = 10;
        rLayout7.setLayoutParams(rlpTP7);
        LinearLayout lL7sub = new LinearLayout(getActivity());
        lL7sub.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        lL7sub.setOrientation(LinearLayout.VERTICAL);
        lL7sub.setId(7);
        LinearLayout tL7 = new LinearLayout(getActivity());
        tL7.setLayoutParams(layoutParam);
        tL7.setOrientation(LinearLayout.HORIZONTAL);
        ImageView ivT7 = new ImageView(getActivity());
        ivT7.setLayoutParams(lPT);
        LinearLayout.LayoutParams tvLP7 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tvLP7.gravity = Gravity.CENTER_HORIZONTAL;
        tvLP7.leftMargin = 10;
        TextView tv7 = new TextView(getActivity());
        tv7.setLayoutParams(tvLP7);
        tv7.setTextColor(getActivity().getResources().getColor(R.color.white));
        tv7.setTextSize(10);
        add_here7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        if (cardsGroup7List.size() > 0) {
            group_size = group_size + 1;
            grpNo = 7;
            int totalPoints = 0;
            for (int i = 0; i < cardsGroup7List.size(); i++) {
                AssignedCards assignedCards = cardsGroup7List.get(i);
                if (assignedCards.id.equals(recentSelectedCards.id)) {
                    group_no = 7;
                }
                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams rLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                rLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                rLp.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                if (i != 0) {
                    rLp.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * i;
                } else {
                    rLp.leftMargin = 10;
                }
                int card_position = Integer.parseInt(assignedCards.id) - 1;
                if (card_position > 52 && card_position != 105) {
                    card_position = card_position - 53;
                } else if (card_position == 105) {
                    card_position = 53;
                }
                card_image_button.setImageResource(imageArray[card_position]);
                card_image_button.setClickable(true);
                int id = 700 + i;
                card_image_button.setId(id);
                String tag = "Se:" + i;
                card_image_button.setTag(tag);
                card_image_button.setLayoutParams(rLp);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                rLayout7.addView(card_image_button);
                Log.e("SideJooker", side_joker);
                if (assignedCards.name.equalsIgnoreCase(joker)) {
                    ImageView jokerImageView = new ImageView(getActivity());
                    RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(50, 50);
                    rl.addRule(RelativeLayout.ALIGN_BOTTOM, id);
                    rl.addRule(RelativeLayout.ALIGN_LEFT, id);
                    jokerImageView.setLayoutParams(rl);
                    jokerImageView.setImageResource(R.drawable.joker);
                    rLayout7.addView(jokerImageView);
                } else {
                    totalPoints = totalPoints + Integer.parseInt(assignedCards.game_points);
                }
                int pos = i;
                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        switch (motionEvent.getAction()) {

                            case MotionEvent.ACTION_DOWN:
                                ClipData data = ClipData.newPlainText("", "");
                                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(
                                        view);
                                view.startDrag(data, shadowBuilder, view, 0);
                                touchView = view;
                                if (!mUserWrongDeclared && !mUserDropped)
                                    onCardSelectGroup(view, rLayout7, cardsGroup7List, 7, pos);
                                if (selectedCardsList.size() == 1) {
                                    add_here1.setBackgroundResource(R.drawable.add_here);
                                    add_here2.setBackgroundResource(R.drawable.add_here);
                                    add_here3.setBackgroundResource(R.drawable.add_here);
                                    add_here4.setBackgroundResource(R.drawable.add_here);
                                    add_here5.setBackgroundResource(R.drawable.add_here);
                                    add_here6.setBackgroundResource(R.drawable.add_here);
                                    add_here7.setBackgroundResource(android.R.color.transparent);
                                } else {
                                    add_here1.setBackgroundResource(android.R.color.transparent);
                                    add_here2.setBackgroundResource(android.R.color.transparent);
                                    add_here3.setBackgroundResource(android.R.color.transparent);
                                    add_here4.setBackgroundResource(android.R.color.transparent);
                                    add_here5.setBackgroundResource(android.R.color.transparent);
                                    add_here6.setBackgroundResource(android.R.color.transparent);
                                    add_here7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;

                            case MotionEvent.ACTION_MOVE:
                                break;

                            case MotionEvent.ACTION_UP:
                                if (selectedCardsList.size() == 1) {
                                    add_here1.setBackgroundResource(R.drawable.add_here);
                                    add_here2.setBackgroundResource(R.drawable.add_here);
                                    add_here3.setBackgroundResource(R.drawable.add_here);
                                    add_here4.setBackgroundResource(R.drawable.add_here);
                                    add_here5.setBackgroundResource(R.drawable.add_here);
                                    add_here6.setBackgroundResource(R.drawable.add_here);
                                    add_here7.setBackgroundResource(android.R.color.transparent);
                                } else {
                                    add_here1.setBackgroundResource(android.R.color.transparent);
                                    add_here2.setBackgroundResource(android.R.color.transparent);
                                    add_here3.setBackgroundResource(android.R.color.transparent);
                                    add_here4.setBackgroundResource(android.R.color.transparent);
                                    add_here5.setBackgroundResource(android.R.color.transparent);
                                    add_here6.setBackgroundResource(android.R.color.transparent);
                                    add_here7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;
                        }
                        return true;
                    }
                });
                card_image_button.setOnDragListener(new FreePappluSixPlayerGameFragment.MyDragListener());

            }
            if (grp8Status.equalsIgnoreCase("PURE")) {
                tv7.setText(grp8Status);
                ivT7.setImageResource(R.drawable.valid);
            } else if (grp8Status.equalsIgnoreCase("")) {
                tv7.setText(totalPoints + " PTS.");
                ivT7.setImageResource(R.drawable.invalid);
            } else if (pureSequenceCount > 0) {
                tv7.setText(grp8Status);
                ivT7.setImageResource(R.drawable.valid);
            } else {
                tv7.setText(grp8Status + " " + totalPoints + " PTS.");

                ivT7.setImageResource(R.drawable.invalid);
            }
            tL7.addView(ivT7);
            tL7.addView(tv7);
            lL7sub.addView(rLayout7);

            lL7sub.setOnDragListener(new FreePappluSixPlayerGameFragment.MyDragListener());
            lLayout.addView(lL7sub);
            if(group_size==1){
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

        card_back_layout.addView(lLayout);
        open_card_layout.setVisibility(View.VISIBLE);
        open_card.setVisibility(View.VISIBLE);
        open_card.setImageDrawable(null);
        showAnimatedCard.setImageDrawable(null);
        if (openCardsList.size() > 0) {
            int path = Integer.parseInt(openCardsList.get(openCardsList.size() - 1).card_path.split("\\.")[0]) - 1;
            open_card.setImageResource(imageArray[path]);
            showAnimatedCard.setImageResource(imageArray[path]);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.rounded_black_background_layout);
            open_card.setBackground(drawable);
            showAnimatedCard.setBackground(drawable);
        }

        flip_card.setVisibility(View.VISIBLE);
        joker_card.setVisibility(View.VISIBLE);
        Picasso.with(getActivity()).load(Constants.IMAGE_URL + side_joker).into(joker_card);

        Drawable finish_dra = getResources().getDrawable(R.drawable.rounded_black_background_layout);
        finish_card.setBackground(finish_dra);

    }

}
