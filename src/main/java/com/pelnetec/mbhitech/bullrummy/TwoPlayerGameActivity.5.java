package com.pelnetec.mbhitech.bullrummy;

import android.content.ClipData;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.AssignedCards;
import com.squareup.picasso.Picasso;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/*This is a game activity displays cards back to back and manage all logic of group card*/

public class TwoPlayerGameActivity extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener {

    ImageView first_user_card, first_opp_card;
    ImageView flip_card, finish_card, side_discard;
    ImageView open_card, joker_card;
    Button discard, group, finish, drop, click, sort;
    RelativeLayout card_back_layout, initial_card_layout;
    TextView status_message;
    String side_joker;
    int selected_group_id, group_size, group_no, total_card_size;

    Boolean card_selected;

    ImageButton card_image_button;

    View touchView;

    List<Integer> selected_parents;
    List<AssignedCards> assignedCardsList;
    List<AssignedCards> openCardsList;
    List<AssignedCards> selectedCardsList;
    AssignedCards recentSelectedCards;

    private void callTimer(int seconds) {
        Timer t = new Timer();
        TimerTask timerTask = new TimerTask() {

            int TimeCounter = 0;

            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (TimeCounter == seconds) {
                            t.cancel();
                            first_user_card.setVisibility(View.GONE);
                            first_opp_card.setVisibility(View.GONE);
                            status_message.setVisibility(View.GONE);

                            showCards(assignedCardsList, openCardsList, side_joker);
                        }
                        TimeCounter++;
                    }
                });
            }
        };
        t.scheduleAtFixedRate(timerTask, 0, 1000);
    }

    private void showSortCard(List<AssignedCards> cardsSuitCList, List<AssignedCards> cardsSuitHList,
                              List<AssignedCards> cardsSuitDList, List<AssignedCards> cardsSuitSList,
                              List<AssignedCards> cardsGroup5List,
                              List<AssignedCards> cardsGroup6List,
                              List<AssignedCards> cardsGroup7List) {

        initial_card_layout.setVisibility(View.GONE);
        card_back_layout.setVisibility(View.VISIBLE);
        card_back_layout.removeAllViews();
        set_visibility();

        group_no = 0;
        total_card_size = cardsSuitCList.size() + cardsSuitHList.size() + cardsSuitDList.size() + cardsSuitSList.size() + cardsGroup5List.size() + cardsGroup6List.size() + cardsGroup7List.size();
        LinearLayout cards_layout = new LinearLayout(TwoPlayerGameActivity.this);
        LinearLayout.LayoutParams cards_layout_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        cards_layout.setLayoutParams(cards_layout_params);

        //new layout params

        RelativeLayout layout_1 = new RelativeLayout(TwoPlayerGameActivity.this);
        RelativeLayout.LayoutParams rl_lp1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layout_1.setLayoutParams(rl_lp1);

        LinearLayout layout_Group1 = new LinearLayout(TwoPlayerGameActivity.this);
        LinearLayout.LayoutParams ll_lp1 = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layout_Group1.setLayoutParams(ll_lp1);
        layout_Group1.setOrientation(LinearLayout.VERTICAL);
        layout_Group1.setId(1);

        final ImageView add_here1 = new ImageView(TwoPlayerGameActivity.this);
        LinearLayout.LayoutParams ll_lp2 = new LinearLayout.LayoutParams(90, 40);
        ll_lp2.gravity = Gravity.CENTER_HORIZONTAL;
        ll_lp2.setMargins(0, 0, 0, 5);
        final Drawable enterShape1 = getResources().getDrawable(R.drawable.rounded_blue_button);
        final Drawable normalShape1 = getResources().getDrawable(R.drawable.rounded_transperent_button);

        add_here1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                add_here(1, selectedCardsList, selected_parents);

            }
        });

        final ImageView add_here2 = new ImageView(TwoPlayerGameActivity.this);
        final ImageView add_here3 = new ImageView(TwoPlayerGameActivity.this);
        final ImageView add_here4 = new ImageView(TwoPlayerGameActivity.this);
        final ImageView add_here5 = new ImageView(TwoPlayerGameActivity.this);
        final ImageView add_here6 = new ImageView(TwoPlayerGameActivity.this);
        final ImageView add_here7 = new ImageView(TwoPlayerGameActivity.this);


        if (cardsSuitCList.size() > 0) {

            //Group Layout 1
            group_size = group_size + 1;

            for (int i = 0; i < cardsSuitCList.size(); i++) {

                AssignedCards cardsGroupModel = cardsSuitCList.get(i);
                if (cardsGroupModel.id.equals(recentSelectedCards.id)) {
                    group_no = 1;
                }
                card_image_button = new ImageButton(TwoPlayerGameActivity.this);
                RelativeLayout.LayoutParams card_params = new RelativeLayout.LayoutParams(110, ViewGroup.LayoutParams.MATCH_PARENT);

                card_params.addRule(RelativeLayout.ALIGN_TOP, (i - 1));
                card_params.addRule(RelativeLayout.ALIGN_LEFT, (i - 1));
                if (i != 0) {
                    card_params.leftMargin = 40;
                }

                Picasso.with(TwoPlayerGameActivity.this).load(Constants.IMAGE_URL + cardsGroupModel.card_path).into(card_image_button);

                card_image_button.setClickable(true);
                card_image_button.setPadding(3, 3, 3, 3);
                card_image_button.setId(i);
                card_image_button.setLayoutParams(card_params);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                layout_1.addView(card_image_button);
                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        int action = event.getAction();
                        switch (action) {
                            case MotionEvent.ACTION_DOWN:
                                String shadowData = "";
                                View.DragShadowBuilder myShadow = new View.DragShadowBuilder(v);
                                v.startDrag(ClipData.newPlainText("", shadowData), myShadow, v, 0);
                                View view = v;
                                touchView = view;

                                onCardSelectGroup(v, layout_1, cardsSuitCList, 1);
                                if (selectedCardsList.size() == 1) {
                                    selected_group_id = 1;
                                    card_selected = true;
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
                                return true;

                            case MotionEvent.ACTION_UP:
                                if (selectedCardsList.size() == 1) {
                                    selected_group_id = 1;
                                    card_selected = true;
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
                                return true;
                        }
                        return true;
                    }
                });
            }

            layout_Group1.addView(add_here1, ll_lp2);
            layout_Group1.addView(layout_1);
            layout_Group1.setOnDragListener(new TwoPlayerGameActivity.MyDragListener());
            cards_layout.addView(layout_Group1);
        }

        //new layout params
        RelativeLayout layout_2 = new RelativeLayout(TwoPlayerGameActivity.this);
        RelativeLayout.LayoutParams rl_lp2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layout_2.setLayoutParams(rl_lp2);

        LinearLayout layout_Group2 = new LinearLayout(TwoPlayerGameActivity.this);
        LinearLayout.LayoutParams ll_lp3 = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layout_Group2.setLayoutParams(ll_lp3);
        layout_Group2.setOrientation(LinearLayout.VERTICAL);
        layout_Group2.setId(2);

        add_here2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                add_here(2, selectedCardsList, selected_parents);
            }
        });

        if (cardsSuitHList.size() > 0) {
            //Group Layout 2
            group_size = group_size + 1;
            for (int i = 0; i < cardsSuitHList.size(); i++) {
                AssignedCards cardsGroupModel = cardsSuitHList.get(i);
                if (cardsGroupModel.id.equals(recentSelectedCards.id)) {
                    group_no = 2;
                }
                card_image_button = new ImageButton(TwoPlayerGameActivity.this);
                RelativeLayout.LayoutParams card_params = new RelativeLayout.LayoutParams(110, ViewGroup.LayoutParams.MATCH_PARENT);

                card_params.addRule(RelativeLayout.ALIGN_TOP, (i - 1));
                card_params.addRule(RelativeLayout.ALIGN_LEFT, (i - 1));
                if (i != 0) {
                    card_params.leftMargin = 40;
                }
                Picasso.with(TwoPlayerGameActivity.this).load(Constants.IMAGE_URL + cardsGroupModel.card_path).into(card_image_button);
                card_image_button.setClickable(true);
                card_image_button.setPadding(3, 3, 3, 3);
                card_image_button.setId(i);
                card_image_button.setLayoutParams(card_params);
                layout_2.addView(card_image_button);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);

                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        int action = event.getAction();
                        switch (action) {
                            case MotionEvent.ACTION_DOWN:
                                String shadowData = "";
                                View.DragShadowBuilder myShadow = new View.DragShadowBuilder(v);
                                v.startDrag(ClipData.newPlainText("", shadowData), myShadow, v, 0);
                                View view = v;
                                touchView = view;
                                onCardSelectGroup(v, layout_2, cardsSuitHList, 2);
                                if (selectedCardsList.size() == 1) {
                                    selected_group_id = 2;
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
                                return true;

                            case MotionEvent.ACTION_UP:
                                if (selectedCardsList.size() == 1) {
                                    selected_group_id = 2;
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
                                return true;

                        }
                        return true;
                    }
                });
            }
            layout_Group2.addView(add_here2, ll_lp2);
            layout_Group2.addView(layout_2);
            layout_Group2.setOnDragListener(new TwoPlayerGameActivity.MyDragListener());
            cards_layout.addView(layout_Group2);
        }

        //new layout params
        RelativeLayout layout_3 = new RelativeLayout(TwoPlayerGameActivity.this);
        RelativeLayout.LayoutParams rl_lp3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layout_3.setLayoutParams(rl_lp3);

        LinearLayout layout_Group3 = new LinearLayout(TwoPlayerGameActivity.this);
        LinearLayout.LayoutParams ll_lp4 = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layout_Group3.setLayoutParams(ll_lp4);
        layout_Group3.setOrientation(LinearLayout.VERTICAL);
        layout_Group3.setId(3);

        add_here3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                add_here(3, selectedCardsList, selected_parents);

            }
        });

        if (cardsSuitDList.size() > 0) {
            //Group Layout 3
            group_size = group_size + 1;
            for (int i = 0; i < cardsSuitDList.size(); i++) {
                AssignedCards cardsGroupModel = cardsSuitDList.get(i);
                if (cardsGroupModel.id.equals(recentSelectedCards.id)) {
                    group_no = 3;
                }
                card_image_button = new ImageButton(TwoPlayerGameActivity.this);
                RelativeLayout.LayoutParams card_params = new RelativeLayout.LayoutParams(110, ViewGroup.LayoutParams.MATCH_PARENT);

                card_params.addRule(RelativeLayout.ALIGN_TOP, (i - 1));
                card_params.addRule(RelativeLayout.ALIGN_LEFT, (i - 1));
                if (i != 0) {
                    card_params.leftMargin = 40;
                }
                Picasso.with(TwoPlayerGameActivity.this).load(Constants.IMAGE_URL + cardsGroupModel.card_path).into(card_image_button);
                card_image_button.setClickable(true);
                card_image_button.setPadding(3, 3, 3, 3);
                card_image_button.setId(i);
                card_image_button.setLayoutParams(card_params);
                layout_3.addView(card_image_button);

                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        int action = event.getAction();
                        switch (action) {
                            case MotionEvent.ACTION_DOWN:
                                String shadowData1 = "";
                                View.DragShadowBuilder myShadow = new View.DragShadowBuilder(v);
                                v.startDrag(ClipData.newPlainText("", shadowData1), myShadow, v, 0);
                                View view = v;
                                touchView = view;
                                onCardSelectGroup(v, layout_3, cardsSuitDList, 3);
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
                                return true;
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
                                return true;
                        }

                        return true;
                    }
                });

            }

            layout_Group3.addView(add_here3, ll_lp2);
            layout_Group3.addView(layout_3);
            layout_Group3.setOnDragListener(new TwoPlayerGameActivity.MyDragListener());
            cards_layout.addView(layout_Group3);
        }

        //new layout params
        RelativeLayout layout_4 = new RelativeLayout(TwoPlayerGameActivity.this);
        RelativeLayout.LayoutParams rl_lp4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layout_4.setLayoutParams(rl_lp4);

        LinearLayout layout_Group4 = new LinearLayout(TwoPlayerGameActivity.this);
        LinearLayout.LayoutParams ll_lp5 = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layout_Group4.setLayoutParams(ll_lp5);
        layout_Group4.setOrientation(LinearLayout.VERTICAL);
        layout_Group4.setId(4);

        add_here4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                add_here(4, selectedCardsList, selected_parents);

            }
        });

        if (cardsSuitSList.size() > 0) {
            //Group Layout 4
            group_size = group_size + 1;
            for (int i = 0; i < cardsSuitSList.size(); i++) {
                AssignedCards cardsGroupModel = cardsSuitSList.get(i);
                if (cardsGroupModel.id.equals(recentSelectedCards.id)) {
                    group_no = 4;
                }
                card_image_button = new ImageButton(TwoPlayerGameActivity.this);
                RelativeLayout.LayoutParams card_params = new RelativeLayout.LayoutParams(110, ViewGroup.LayoutParams.MATCH_PARENT);
                card_params.addRule(RelativeLayout.ALIGN_TOP, (i - 1));
                card_params.addRule(RelativeLayout.ALIGN_LEFT, (i - 1));
                if (i != 0) {
                    card_params.leftMargin = 40;
                }
                Picasso.with(TwoPlayerGameActivity.this).load(Constants.IMAGE_URL + cardsGroupModel.card_path).into(card_image_button);
                card_image_button.setClickable(true);
                card_image_button.setPadding(3, 3, 3, 3);
                card_image_button.setId(i);
                card_image_button.setLayoutParams(card_params);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                layout_4.addView(card_image_button);

                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    public boolean onTouch(View v, MotionEvent event) {
                        int action = event.getAction();
                        switch (action) {
                            case MotionEvent.ACTION_DOWN:
                                String shadowData1 = "";
                                View.DragShadowBuilder myShadow = new View.DragShadowBuilder(v);
                                v.startDrag(ClipData.newPlainText("", shadowData1), myShadow, v, 0);
                                View view = v;
                                touchView = view;
                                onCardSelectGroup(v, layout_4, cardsSuitSList, 4);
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
                                return true;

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
                                return true;
                        }
                        return true;
                    }
                });

            }

            layout_Group4.addView(add_here4, ll_lp2);
            layout_Group4.addView(layout_4);
            layout_Group4.setOnDragListener(new TwoPlayerGameActivity.MyDragListener());
            cards_layout.addView(layout_Group4);
        }

        //new Layout Params
        RelativeLayout layout_5 = new RelativeLayout(TwoPlayerGameActivity.this);
        RelativeLayout.LayoutParams rl_lp5 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layout_5.setLayoutParams(rl_lp5);

        LinearLayout layout_Group5 = new LinearLayout(TwoPlayerGameActivity.this);
        LinearLayout.LayoutParams ll_lp6 = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layout_Group5.setLayoutParams(ll_lp6);
        layout_Group5.setOrientation(LinearLayout.VERTICAL);
        layout_Group5.setId(5);

        add_here5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                add_here(5, selectedCardsList, selected_parents);

            }
        });
        if (cardsGroup5List.size() > 0) {

            //Group Layout 5
            group_size = group_size + 1;
            for (int i = 0; i < cardsGroup5List.size(); i++) {
                AssignedCards cardsGroupModel = cardsGroup5List.get(i);
                if (cardsGroupModel.id.equals(recentSelectedCards.id)) {
                    group_no = 5;
                }
                card_image_button = new ImageButton(TwoPlayerGameActivity.this);
                RelativeLayout.LayoutParams card_params = new RelativeLayout.LayoutParams(110, ViewGroup.LayoutParams.MATCH_PARENT);
                card_params.addRule(RelativeLayout.ALIGN_TOP, (i - 1));
                card_params.addRule(RelativeLayout.ALIGN_LEFT, (i - 1));
                if (i != 0) {
                    card_params.leftMargin = 40;
                }
                Picasso.with(TwoPlayerGameActivity.this).load(Constants.IMAGE_URL + cardsGroupModel.card_path).into(card_image_button);
                card_image_button.setClickable(true);
                card_image_button.setPadding(3, 3, 3, 3);
                card_image_button.setId(i);
                card_image_button.setLayoutParams(card_params);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                layout_5.addView(card_image_button);

                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    public boolean onTouch(View v, MotionEvent event) {
                        int action = event.getAction();
                        switch (action) {
                            case MotionEvent.ACTION_DOWN:
                                String shadowData1 = "";
                                View.DragShadowBuilder myShadow = new View.DragShadowBuilder(v);
                                v.startDrag(ClipData.newPlainText("", shadowData1), myShadow, v, 0);
                                View view = v;
                                touchView = view;
                                onCardSelectGroup(v, layout_5, cardsGroup5List, 5);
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
                                return true;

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
                                return true;
                        }
                        return true;
                    }
                });

            }

            layout_Group5.addView(add_here5, ll_lp2);
            layout_Group5.addView(layout_5);
            layout_Group5.setOnDragListener(new TwoPlayerGameActivity.MyDragListener());
            cards_layout.addView(layout_Group5);
        }

        //new layout params
        RelativeLayout layout_6 = new RelativeLayout(TwoPlayerGameActivity.this);
        RelativeLayout.LayoutParams rl_lp6 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layout_6.setLayoutParams(rl_lp6);

        LinearLayout layout_Group6 = new LinearLayout(TwoPlayerGameActivity.this);
        LinearLayout.LayoutParams ll_lp7 = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layout_Group6.setLayoutParams(ll_lp7);
        layout_Group6.setOrientation(LinearLayout.VERTICAL);
        layout_Group6.setId(6);

        add_here6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                add_here(6, selectedCardsList, selected_parents);

            }
        });
        if (cardsGroup6List.size() > 0) {
            //Group Layout 6
            group_size = group_size + 1;
            for (int i = 0; i < cardsGroup6List.size(); i++) {

                AssignedCards cardsGroupModel = cardsGroup6List.get(i);
                if (cardsGroupModel.id.equals(recentSelectedCards.id)) {
                    group_no = 6;
                }
                card_image_button = new ImageButton(TwoPlayerGameActivity.this);
                RelativeLayout.LayoutParams card_params = new RelativeLayout.LayoutParams(110, ViewGroup.LayoutParams.MATCH_PARENT);
                card_params.addRule(RelativeLayout.ALIGN_TOP, (i - 1));
                card_params.addRule(RelativeLayout.ALIGN_LEFT, (i - 1));
                if (i != 0) {
                    card_params.leftMargin = 40;
                }
                Picasso.with(TwoPlayerGameActivity.this).load(Constants.IMAGE_URL + cardsGroupModel.card_path).into(card_image_button);
                card_image_button.setClickable(true);
                card_image_button.setPadding(3, 3, 3, 3);
                card_image_button.setId(i);
                card_image_button.setLayoutParams(card_params);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                layout_6.addView(card_image_button);

                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    public boolean onTouch(View v, MotionEvent event) {
                        int action = event.getAction();
                        switch (action) {
                            case MotionEvent.ACTION_DOWN:
                                String shadowData1 = "";
                                View.DragShadowBuilder myShadow = new View.DragShadowBuilder(v);
                                v.startDrag(ClipData.newPlainText("", shadowData1), myShadow, v, 0);
                                View view = v;
                                touchView = view;
                                onCardSelectGroup(v, layout_6, cardsGroup6List, 6);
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
                                return true;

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
                                return true;
                        }
                        return true;
                    }
                });

            }

            layout_Group6.addView(add_here6, ll_lp2);
            layout_Group6.addView(layout_6);
            layout_Group6.setOnDragListener(new TwoPlayerGameActivity.MyDragListener());
            cards_layout.addView(layout_Group6);
        }

        //new layout params
        RelativeLayout layout_7 = new RelativeLayout(TwoPlayerGameActivity.this);
        RelativeLayout.LayoutParams rl_lp7 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layout_7.setLayoutParams(rl_lp7);

        LinearLayout layout_Group7 = new LinearLayout(TwoPlayerGameActivity.this);
        LinearLayout.LayoutParams ll_lp8 = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layout_Group7.setLayoutParams(ll_lp8);
        layout_Group7.setOrientation(LinearLayout.VERTICAL);
        layout_Group7.setId(7);

        add_here7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                add_here(7, selectedCardsList, selected_parents);

            }
        });

        if (cardsGroup7List.size() > 0) {
            //Group Layout 7
            group_size = group_size + 1;
            for (int i = 0; i < cardsGroup7List.size(); i++) {
                AssignedCards cardsGroupModel = cardsGroup7List.get(i);
                if (cardsGroupModel.id.equals(recentSelectedCards.id)) {
                    group_no = 7;
                }
                card_image_button = new ImageButton(TwoPlayerGameActivity.this);
                RelativeLayout.LayoutParams card_params = new RelativeLayout.LayoutParams(110, ViewGroup.LayoutParams.MATCH_PARENT);
                card_params.addRule(RelativeLayout.ALIGN_TOP, (i - 1));
                card_params.addRule(RelativeLayout.ALIGN_LEFT, (i - 1));
                if (i != 0) {
                    card_params.leftMargin = 40;
                }
                Picasso.with(TwoPlayerGameActivity.this).load(Constants.IMAGE_URL + cardsGroupModel.card_path).into(card_image_button);
                card_image_button.setClickable(true);
                card_image_button.setPadding(3, 3, 3, 3);
                card_image_button.setId(i);
                card_image_button.setLayoutParams(card_params);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                layout_7.addView(card_image_button);

                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    public boolean onTouch(View v, MotionEvent event) {
                        String shadowData = "";
                        int action = event.getAction();
                        switch (action) {
                            case MotionEvent.ACTION_DOWN:
                                View.DragShadowBuilder myShadow = new View.DragShadowBuilder(v);
                                v.startDrag(ClipData.newPlainText("", shadowData), myShadow, v, 0);
                                View view = v;
                                touchView = view;
                                onCardSelectGroup(v, layout_7, cardsGroup7List, 7);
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
                                return true;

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
                                return true;
                        }

                        return true;
                    }
                });

            }

            layout_Group7.addView(add_here7, ll_lp2);
            layout_Group7.addView(layout_7);
            layout_Group7.setOnDragListener(new TwoPlayerGameActivity.MyDragListener());
            cards_layout.addView(layout_Group7);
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

            drop.setVisibility(View.VISIBLE);
        }

        card_back_layout.addView(cards_layout);
        open_card.setVisibility(View.VISIBLE);
        open_card.setImageDrawable(null);

        if (openCardsList.size() > 0) {
            for (int j = 0; j < openCardsList.size(); j++) {
                AssignedCards assigndmodel = openCardsList.get(j);
                Picasso.with(TwoPlayerGameActivity.this).load(Constants.IMAGE_URL + assigndmodel.card_path).into(open_card);
            }
        } else {
            Drawable mDrawable2 = getResources().getDrawable(R.drawable.rounded_black_background_layout);
            open_card.setBackground(mDrawable2);
        }

        flip_card.setVisibility(View.VISIBLE);
        joker_card.setVisibility(View.VISIBLE);
        Picasso.with(TwoPlayerGameActivity.this).load(Constants.IMAGE_URL + side_joker).into(joker_card);
        Drawable mDrawable2 = getResources().getDrawable(R.drawable.rounded_black_background_layout);
        finish_card.setBackground(mDrawable2);
    }
}
