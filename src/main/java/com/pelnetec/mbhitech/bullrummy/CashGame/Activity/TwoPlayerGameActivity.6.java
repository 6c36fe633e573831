package com.pelnetec.mbhitech.bullrummy.CashGame.Activity;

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
import androidx.appcompat.app.AppCompatActivity;
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.AssignedCards;
import com.pelnetec.mbhitech.bullrummy.R;
import com.squareup.picasso.Picasso;
import java.util.List;

public class TwoPlayerGameActivity extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener {
    ImageButton card_image_button;
    Button sort, drop, discard, group, click, finish;
    int selected_group_id, group_no, group_size;
    RelativeLayout card_back_layout;
    View touchView;
    ImageView side_discard;
    ImageView flip_card;
    ImageView finish_card;
    ImageView open_card;
    ImageView joker_card;
    Boolean card_selected;
    String side_joker;
    int total_card_size;

    List<AssignedCards> selectedCardsList;
    List<Integer> selected_parents;
    List<AssignedCards> openCardsList;
    RelativeLayout initial_card_layout;
    AssignedCards recentSelectedCards;

    private void showSortCard(List<AssignedCards> cardsSuitCList, List<AssignedCards> cardsSuitHList,
                             List<AssignedCards> cardsSuitDList, List<AssignedCards> cardsSuitSList,

                             List<AssignedCards> cardsGroup5List,List<AssignedCards> cardsGroup6List,

                              List<AssignedCards> cardsGroup7List
    ) {
        initial_card_layout.setVisibility(View.GONE);
        card_back_layout.setVisibility(View.VISIBLE);
        card_back_layout.removeAllViews();
        set_visibility();
        group_no = 0;

        total_card_size = cardsSuitCList.size()
                + cardsSuitHList.size()
                + cardsSuitDList.size()
                + cardsSuitSList.size()
                +cardsGroup5List.size()
                +cardsGroup6List.size()
                +cardsGroup7List.size();


        LinearLayout layout_mix = new LinearLayout(TwoPlayerGameActivity.this);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layout_mix.setLayoutParams(layoutParams1);

        RelativeLayout cardsLayoutC = new RelativeLayout(this);
        cardsLayoutC.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout layout_1 = new LinearLayout(this);
        layout_1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout_1.setOrientation(LinearLayout.VERTICAL);
        layout_1.setId(1);

        ImageView add_card_to_group = new ImageView(TwoPlayerGameActivity.this);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(90, 40);
        params2.gravity = Gravity.CENTER_HORIZONTAL;
        params2.setMargins(0, 0, 0, 5);

        getResources().getDrawable(R.drawable.rounded_blue_button);
        getResources().getDrawable(R.drawable.rounded_transperent_button);

        add_card_to_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                add_here(1, selectedCardsList, selected_parents);
            }
        });

        ImageView add_card_to_group_1 = new ImageView(TwoPlayerGameActivity.this);
        ImageView add_card_to_group_2 = new ImageView(TwoPlayerGameActivity.this);
        ImageView add_card_to_group_3 = new ImageView(TwoPlayerGameActivity.this);
        ImageView add_card_to_group_4 = new ImageView(TwoPlayerGameActivity.this);
        ImageView add_card_to_group_5 = new ImageView(TwoPlayerGameActivity.this);
        ImageView add_card_to_group_6 = new ImageView(TwoPlayerGameActivity.this);

        if (cardsSuitCList.size() > 0) {
            group_size++;
            for (int i = 0; i < cardsSuitCList.size(); i++) {
                final AssignedCards card = cardsSuitCList.get(i);
                if (card.id.equals(recentSelectedCards.id)) {
                    group_no = 1;
                }
                card_image_button = new ImageButton(TwoPlayerGameActivity.this);
                // each card overlaps the previous one, shifted right by the left margin
                RelativeLayout.LayoutParams card_layout = new RelativeLayout.LayoutParams(110, ViewGroup.LayoutParams.MATCH_PARENT);
                card_layout.addRule(RelativeLayout.ALIGN_TOP, i - 1);
                card_layout.addRule(RelativeLayout.ALIGN_LEFT, i - 1);
                if (i != 0) {
                    card_layout.leftMargin = 40;
                }
                Picasso.with(TwoPlayerGameActivity.this).load(Constants.IMAGE_URL + card.card_path).into(card_image_button);

                card_image_button.setClickable(true);
                card_image_button.setPadding(3, 3, 3, 3);
                card_image_button.setId(i);
                card_image_button.setLayoutParams(card_layout);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                cardsLayoutC.addView(card_image_button);

                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                ClipData data = ClipData.newPlainText("", "");
                                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
                                v.startDrag(data, shadowBuilder, v, 0);
                                touchView = v;
                                onCardSelectGroup(touchView, cardsLayoutC, cardsSuitCList, 1);
                                if (selectedCardsList.size() == 1) {
                                    selected_group_id = 1;
                                    card_selected = true;
                                    add_card_to_group.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_1.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_2.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_3.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_4.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_5.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_6.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    add_card_to_group.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_1.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_2.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_3.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_4.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_5.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_6.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;

                            case MotionEvent.ACTION_UP:
                                if (selectedCardsList.size() == 1) {
                                    selected_group_id = 1;
                                    card_selected = true;
                                    add_card_to_group.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_1.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_2.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_3.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_4.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_5.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_6.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    add_card_to_group.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_1.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_2.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_3.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_4.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_5.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_6.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;
                            default:
                                break;
                        }
                        return true;
                    }
                });
            }

            layout_1.addView(add_card_to_group, params2);
            layout_1.addView(cardsLayoutC);
            layout_1.setOnDragListener(new MyDragListener());

            layout_mix.addView(layout_1);
        }

        RelativeLayout cardsLayoutH = new RelativeLayout(this);
        cardsLayoutH.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout layout_2 = new LinearLayout(this);
        layout_2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout_2.setOrientation(LinearLayout.VERTICAL);
        layout_2.setId(2);

        add_card_to_group_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                add_here(2, selectedCardsList, selected_parents);
            }
        });

        if (cardsSuitHList.size() > 0) {
            group_size++;

            for (int i = 0; i < cardsSuitHList.size(); i++) {
                final AssignedCards card = cardsSuitHList.get(i);
                if (card.id.equals(recentSelectedCards.id)) {
                    group_no = 2;
                }
                card_image_button = new ImageButton(TwoPlayerGameActivity.this);
                RelativeLayout.LayoutParams card_layout = new RelativeLayout.LayoutParams(110, ViewGroup.LayoutParams.MATCH_PARENT);
                card_layout.addRule(RelativeLayout.ALIGN_TOP, i - 1);
                card_layout.addRule(RelativeLayout.ALIGN_LEFT, i - 1);
                if (i != 0) {
                    card_layout.leftMargin = 40;
                }
                Picasso.with(TwoPlayerGameActivity.this).load(Constants.IMAGE_URL + card.card_path).into(card_image_button);

                card_image_button.setClickable(true);
                card_image_button.setPadding(3, 3, 3, 3);
                card_image_button.setId(i);
                card_image_button.setLayoutParams(card_layout);
                cardsLayoutH.addView(card_image_button);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);

                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                ClipData data = ClipData.newPlainText("", "");
                                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
                                v.startDrag(data, shadowBuilder, v, 0);
                                touchView = v;
                                onCardSelectGroup(touchView, cardsLayoutH, cardsSuitHList, 2);
                                if (selectedCardsList.size() == 1) {
                                    selected_group_id = 2;
                                    add_card_to_group.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_1.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_2.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_3.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_4.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_5.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_6.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    add_card_to_group.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_1.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_2.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_3.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_4.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_5.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_6.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;

                            case MotionEvent.ACTION_UP:
                                if (selectedCardsList.size() == 1) {
                                    selected_group_id = 2;
                                    add_card_to_group.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_1.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_2.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_3.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_4.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_5.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_6.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    add_card_to_group.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_1.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_2.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_3.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_4.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_5.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_6.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;
                            default:
                                break;
                        }
                        return true;
                    }
                });
            }
            layout_2.addView(add_card_to_group_1, params2);
            layout_2.addView(cardsLayoutH);
            layout_2.setOnDragListener(new MyDragListener());
            layout_mix.addView(layout_2);
        }

        RelativeLayout cardsLayoutD = new RelativeLayout(this);
        cardsLayoutD.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout layout_3 = new LinearLayout(this);
        layout_3.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout_3.setOrientation(LinearLayout.VERTICAL);
        layout_3.setId(3);

        add_card_to_group_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                add_here(3, selectedCardsList, selected_parents);
            }
        });

        if (cardsSuitDList.size() > 0) {
            group_size++;

            for (int i = 0; i < cardsSuitDList.size(); i++) {
                final AssignedCards card = cardsSuitDList.get(i);
                if (card.id.equals(recentSelectedCards.id)) {
                    group_no = 3;
                }
                card_image_button = new ImageButton(TwoPlayerGameActivity.this);
                RelativeLayout.LayoutParams card_layout = new RelativeLayout.LayoutParams(110, ViewGroup.LayoutParams.MATCH_PARENT);
                card_layout.addRule(RelativeLayout.ALIGN_TOP, i - 1);
                card_layout.addRule(RelativeLayout.ALIGN_LEFT, i - 1);
                if (i != 0) {
                    card_layout.leftMargin = 40;
                }
                Picasso.with(TwoPlayerGameActivity.this).load(Constants.IMAGE_URL + card.card_path).into(card_image_button);

                card_image_button.setClickable(true);
                card_image_button.setPadding(3, 3, 3, 3);
                card_image_button.setId(i);
                card_image_button.setLayoutParams(card_layout);
                cardsLayoutD.addView(card_image_button);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);

                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                ClipData data = ClipData.newPlainText("", "");
                                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
                                v.startDrag(data, shadowBuilder, v, 0);
                                touchView = v;
                                onCardSelectGroup(touchView, cardsLayoutD, cardsSuitDList, 3);
                                if (selectedCardsList.size() == 1) {
                                    add_card_to_group.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_1.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_2.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_3.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_4.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_5.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_6.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    add_card_to_group.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_1.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_2.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_3.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_4.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_5.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_6.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;

                            case MotionEvent.ACTION_UP:
                                if (selectedCardsList.size() == 1) {
                                    add_card_to_group.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_1.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_2.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_3.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_4.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_5.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_6.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    add_card_to_group.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_1.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_2.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_3.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_4.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_5.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_6.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;
                            default:
                                break;
                        }
                        return true;
                    }
                });
            }
            layout_3.addView(add_card_to_group_2, params2);
            layout_3.addView(cardsLayoutD);
            layout_3.setOnDragListener(new MyDragListener());
            layout_mix.addView(layout_3);
        }

        RelativeLayout cardsLayoutS = new RelativeLayout(this);
        cardsLayoutS.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout layout_4 = new LinearLayout(this);
        layout_4.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout_4.setOrientation(LinearLayout.VERTICAL);
        layout_4.setId(4);

        add_card_to_group_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                add_here(4, selectedCardsList, selected_parents);
            }
        });

        if (cardsSuitSList.size() > 0) {
            group_size++;
            for (int i = 0; i < cardsSuitSList.size(); i++) {
                final AssignedCards card = cardsSuitSList.get(i);
                if (card.id.equals(recentSelectedCards.id)) {
                    group_no = 4;
                }
                card_image_button = new ImageButton(TwoPlayerGameActivity.this);
                RelativeLayout.LayoutParams card_layout = new RelativeLayout.LayoutParams(110, ViewGroup.LayoutParams.MATCH_PARENT);
                card_layout.addRule(RelativeLayout.ALIGN_TOP, i - 1);
                card_layout.addRule(RelativeLayout.ALIGN_LEFT, i - 1);
                if (i != 0) {
                    card_layout.leftMargin = 40;
                }
                Picasso.with(TwoPlayerGameActivity.this).load(Constants.IMAGE_URL + card.card_path).into(card_image_button);

                card_image_button.setClickable(true);
                card_image_button.setPadding(3, 3, 3, 3);
                card_image_button.setId(i);
                card_image_button.setLayoutParams(card_layout);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                cardsLayoutS.addView(card_image_button);

                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                ClipData data = ClipData.newPlainText("", "");
                                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
                                v.startDrag(data, shadowBuilder, v, 0);
                                touchView = v;
                                onCardSelectGroup(touchView, cardsLayoutS, cardsSuitSList, 4);
                                if (selectedCardsList.size() == 1) {
                                    add_card_to_group.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_1.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_2.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_3.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_4.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_5.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_6.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    add_card_to_group.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_1.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_2.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_3.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_4.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_5.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_6.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;

                            case MotionEvent.ACTION_UP:
                                if (selectedCardsList.size() == 1) {
                                    add_card_to_group.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_1.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_2.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_3.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_4.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_5.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_6.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    add_card_to_group.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_1.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_2.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_3.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_4.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_5.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_6.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;
                            default:
                                break;
                        }
                        return true;
                    }
                });
            }
            layout_4.addView(add_card_to_group_3, params2);
            layout_4.addView(cardsLayoutS);
            layout_4.setOnDragListener(new MyDragListener());
            layout_mix.addView(layout_4);
        }

        RelativeLayout cardsLayoutE = new RelativeLayout(this);
        cardsLayoutE.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout layout_5 = new LinearLayout(this);
        layout_5.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout_5.setOrientation(LinearLayout.VERTICAL);
        layout_5.setId(5);
        add_card_to_group_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                add_here(5, selectedCardsList, selected_parents);
            }
        });

        if (cardsGroup5List.size() > 0) {
            group_size++;

            for (int i = 0; i < cardsGroup5List.size(); i++) {
                final AssignedCards card = cardsGroup5List.get(i);
                if (card.id.equals(recentSelectedCards.id)) {
                    group_no = 5;
                }
                card_image_button = new ImageButton(TwoPlayerGameActivity.this);
                RelativeLayout.LayoutParams card_layout = new RelativeLayout.LayoutParams(110, ViewGroup.LayoutParams.MATCH_PARENT);
                card_layout.addRule(RelativeLayout.ALIGN_TOP, i - 1);
                card_layout.addRule(RelativeLayout.ALIGN_LEFT, i - 1);
                if (i != 0) {
                    card_layout.leftMargin = 40;
                }
                Picasso.with(TwoPlayerGameActivity.this).load(Constants.IMAGE_URL + card.card_path).into(card_image_button);

                card_image_button.setClickable(true);
                card_image_button.setPadding(3, 3, 3, 3);
                card_image_button.setId(i);
                card_image_button.setLayoutParams(card_layout);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                cardsLayoutE.addView(card_image_button);

                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                ClipData data = ClipData.newPlainText("", "");
                                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
                                v.startDrag(data, shadowBuilder, v, 0);
                                touchView = v;
                                onCardSelectGroup(touchView, cardsLayoutE, cardsGroup5List, 5);
                                if (selectedCardsList.size() == 1) {
                                    add_card_to_group.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_1.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_2.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_3.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_4.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_5.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_6.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    add_card_to_group.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_1.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_2.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_3.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_4.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_5.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_6.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;

                            case MotionEvent.ACTION_UP:
                                if (selectedCardsList.size() == 1) {
                                    add_card_to_group.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_1.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_2.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_3.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_4.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_5.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_6.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    add_card_to_group.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_1.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_2.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_3.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_4.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_5.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_6.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;
                            default:
                                break;
                        }
                        return true;
                    }
                });
            }
            layout_5.addView(add_card_to_group_4, params2);
            layout_5.addView(cardsLayoutE);
            layout_5.setOnDragListener(new MyDragListener());
            layout_mix.addView(layout_5);
        }

        RelativeLayout cardsLayoutF = new RelativeLayout(this);
        cardsLayoutF.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout layout_6 = new LinearLayout(this);
        layout_6.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout_6.setOrientation(LinearLayout.VERTICAL);
        layout_6.setId(6);
        add_card_to_group_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                add_here(6, selectedCardsList, selected_parents);
            }
        });

        if (cardsGroup6List.size() > 0) {
            group_size++;

            for (int i = 0; i < cardsGroup6List.size(); i++) {
                final AssignedCards card = cardsGroup6List.get(i);
                if (card.id.equals(recentSelectedCards.id)) {
                    group_no = 6;
                }
                card_image_button = new ImageButton(TwoPlayerGameActivity.this);
                RelativeLayout.LayoutParams card_layout = new RelativeLayout.LayoutParams(110, ViewGroup.LayoutParams.MATCH_PARENT);
                card_layout.addRule(RelativeLayout.ALIGN_TOP, i - 1);
                card_layout.addRule(RelativeLayout.ALIGN_LEFT, i - 1);
                if (i != 0) {
                    card_layout.leftMargin = 40;
                }
                Picasso.with(TwoPlayerGameActivity.this).load(Constants.IMAGE_URL + card.card_path).into(card_image_button);

                card_image_button.setClickable(true);
                card_image_button.setPadding(3, 3, 3, 3);
                card_image_button.setId(i);
                card_image_button.setLayoutParams(card_layout);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                cardsLayoutF.addView(card_image_button);

                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                ClipData data = ClipData.newPlainText("", "");
                                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
                                v.startDrag(data, shadowBuilder, v, 0);
                                touchView = v;
                                onCardSelectGroup(touchView, cardsLayoutF, cardsGroup6List, 6);
                                if (selectedCardsList.size() == 1) {
                                    add_card_to_group.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_1.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_2.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_3.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_4.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_5.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_6.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    add_card_to_group.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_1.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_2.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_3.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_4.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_5.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_6.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;

                            case MotionEvent.ACTION_UP:
                                if (selectedCardsList.size() == 1) {
                                    add_card_to_group.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_1.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_2.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_3.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_4.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_5.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_6.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    add_card_to_group.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_1.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_2.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_3.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_4.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_5.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_6.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;
                            default:
                                break;
                        }
                        return true;
                    }
                });
            }
            layout_6.addView(add_card_to_group_5, params2);
            layout_6.addView(cardsLayoutF);
            layout_6.setOnDragListener(new MyDragListener());
            layout_mix.addView(layout_6);
        }

        RelativeLayout cardsLayoutG = new RelativeLayout(this);
        cardsLayoutG.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout layout_7 = new LinearLayout(this);
        layout_7.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout_7.setOrientation(LinearLayout.VERTICAL);
        layout_7.setId(7);

        add_card_to_group_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                add_here(7, selectedCardsList, selected_parents);
            }
        });

        if (cardsGroup7List.size() > 0) {
            group_size++;

            for (int i = 0; i < cardsGroup7List.size(); i++) {
                final AssignedCards card = cardsGroup7List.get(i);
                if (card.id.equals(recentSelectedCards.id)) {
                    group_no = 7;
                }
                card_image_button = new ImageButton(TwoPlayerGameActivity.this);
                RelativeLayout.LayoutParams card_layout = new RelativeLayout.LayoutParams(110, ViewGroup.LayoutParams.MATCH_PARENT);
                card_layout.addRule(RelativeLayout.ALIGN_TOP, i - 1);
                card_layout.addRule(RelativeLayout.ALIGN_LEFT, i - 1);
                if (i != 0) {
                    card_layout.leftMargin = 40;
                }
                Picasso.with(TwoPlayerGameActivity.this).load(Constants.IMAGE_URL + card.card_path).into(card_image_button);

                card_image_button.setClickable(true);
                card_image_button.setPadding(3, 3, 3, 3);
                card_image_button.setId(i);
                card_image_button.setLayoutParams(card_layout);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                cardsLayoutG.addView(card_image_button);

                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                ClipData data = ClipData.newPlainText("", "");
                                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
                                v.startDrag(data, shadowBuilder, v, 0);
                                touchView = v;
                                onCardSelectGroup(touchView, cardsLayoutG, cardsGroup7List, 7);
                                if (selectedCardsList.size() == 1) {
                                    add_card_to_group.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_1.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_2.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_3.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_4.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_5.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_6.setBackgroundResource(android.R.color.transparent);
                                } else {
                                    add_card_to_group.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_1.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_2.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_3.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_4.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_5.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_6.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;

                            case MotionEvent.ACTION_UP:
                                if (selectedCardsList.size() == 1) {
                                    add_card_to_group.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_1.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_2.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_3.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_4.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_5.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_6.setBackgroundResource(android.R.color.transparent);
                                } else {
                                    add_card_to_group.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_1.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_2.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_3.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_4.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_5.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_6.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;
                            default:
                                break;
                        }
                        return true;
                    }
                });
            }
            layout_7.addView(add_card_to_group_6, params2);
            layout_7.addView(cardsLayoutG);
            layout_7.setOnDragListener(new MyDragListener());
            layout_mix.addView(layout_7);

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


        if (total_card_size > 13) {
            drop.setVisibility(View.GONE);
        }

        card_back_layout.addView(layout_mix);

        open_card.setVisibility(View.VISIBLE);
        open_card.setImageDrawable(null);
        if (openCardsList.size() > 0) {
            for (int i = 0; i < openCardsList.size(); i++) {
                final AssignedCards open_card_object = openCardsList.get(i);
                Picasso.with(TwoPlayerGameActivity.this).load(Constants.IMAGE_URL + open_card_object.card_path).into(open_card);
            }
        } else {
            Drawable background = getResources().getDrawable(R.drawable.rounded_black_background_layout);
            open_card.setBackground(background);
        }

        flip_card.setVisibility(View.VISIBLE);
        joker_card.setVisibility(View.VISIBLE);
        Picasso.with(TwoPlayerGameActivity.this).load(Constants.IMAGE_URL + side_joker).into(joker_card);
        Drawable background = getResources().getDrawable(R.drawable.rounded_black_background_layout);
        finish_card.setBackground(background);
    }

}
