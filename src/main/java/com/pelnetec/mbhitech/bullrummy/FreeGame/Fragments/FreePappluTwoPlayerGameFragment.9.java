package com.pelnetec.mbhitech.bullrummy.FreeGame.Fragments;

import android.content.ClipData;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.AssignedCards;
import com.pelnetec.mbhitech.bullrummy.R;
import com.pelnetec.mbhitech.bullrummy.progressdrawable.PieProgressDrawable;
import com.squareup.picasso.Picasso;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class FreePappluTwoPlayerGameFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {
    Boolean is_sorted;
    Boolean initial_group;
    boolean frontTimeStart, backTimerStart;
    View touchView;
    View selectedView;
    private CountDownTimer backCountDownTimer, frontCountDownTimer;
    ProgressBar progressBarCircleBack, progressBarCircleFront;

    PieProgressDrawable backPieProgressDrawable, frontPieProgressDrawable;

    Animation animation3, animation4;

    List<Integer> selected_parents;
    ImageView card_image_button, open_card, joker_card, flip_card, first_user_card, first_opp_card, side_discard, finish_card, showAnimatedCard, img_papplu_card;
    RelativeLayout initial_card_layout, open_card_layout, card_back_layout;

    ImageView progressBackImage;
    ImageView progressFrontImage;

    Button group, discard, sort, click, finish, drop;
    TextView txtFinish,txtPappluJoker;
    TextView status_message;
    Context context;
    String side_joker, turn, papplu_Joker;
    Boolean is_grouped, is_audio_enable, play_first;
    List<AssignedCards> selectedCardsList;
    List<AssignedCards> assignedCardsList;
    List<AssignedCards> openCardsList;
    int game_start, miliSecond;

    private void showCards(List<AssignedCards> cards, List<AssignedCards> openCards, String side_joker, boolean isFirst) {
        AssignedCards assignedCards, assignedCards1;
        assignedCards1 = new AssignedCards();
        assignedCards = new AssignedCards();
        card_back_layout.setVisibility(View.GONE);
        initial_card_layout.setVisibility(View.VISIBLE);
        initial_card_layout.removeAllViews();
        finish_card.setVisibility(View.VISIBLE);
        txtFinish.setVisibility(View.VISIBLE);

        set_visibility();
        final List<RelativeLayout.LayoutParams> rlParameterList = new ArrayList<>();


        if (cards.size() > 0) {
            if (game_start == 0)
                game_start = game_start + 1;
            if (play_first) {
                if (is_audio_enable)
                    MediaPlayer.create(context, R.raw.shuffle).start();
                play_first = false;
            }
            if (isFirst) {
                // lay the cards out face down first
                for (int i = 0; i < cards.size(); i++) {
                    assignedCards = cards.get(i);
                    card_image_button = new ImageView(getActivity());
                    RelativeLayout.LayoutParams relileLayoutParams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    relileLayoutParams.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                    if (i != 0) {
                        relileLayoutParams.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * i;
                    }
                    Log.e("Id", assignedCards.id);
                    Log.e("Name", assignedCards.name);
                    Log.e("suit", assignedCards.suit);
                    int imageNumberSelectedCard;
                    imageNumberSelectedCard = Integer.parseInt(assignedCards.id) - 1;

                    card_image_button.setClickable(true);
                    card_image_button.setId(i + 10);
                    card_image_button.setTag("A" + ":" + i);
                    card_image_button.setLayoutParams(relileLayoutParams);

                    card_image_button.setImageResource(R.drawable.backcard);
                    initial_card_layout.addView(card_image_button);


                }


                // tick 1 animates the face-down cards, tick 2 replaces them with the real faces
                final Timer timer = new Timer();
                timer.scheduleAtFixedRate(new TimerTask() {
                    int TimeCounter = 0;

                    @Override
                    public void run() {
                        if (getActivity() == null) {
                            return;
                        }
                        getActivity().runOnUiThread(new Runnable() {

                            @Override
                            public void run() {

                                if (TimeCounter == 1) {
                                    for (int i = 0; i < initial_card_layout.getChildCount(); i++) {
                                        View childImageView = initial_card_layout.getChildAt(i);
                                        childImageView.clearAnimation();
                                        childImageView.setAnimation(animation3); // set animation to ImageView
                                        childImageView.startAnimation(animation3);
                                    }

                                } else if (TimeCounter == 2) {
                                    initial_card_layout.removeAllViews();
                                    showFlipCard(cards, isFirst);
                                    timer.cancel();
                                }
                                TimeCounter++;
                            }
                        });
                    }
                }, 0, 500);


            } else
                showFlipCard(cards, isFirst);

        }

        open_card_layout.setVisibility(View.VISIBLE);
        open_card.setVisibility(View.VISIBLE);
        open_card.setImageDrawable(null);
        if (openCards.size() > 0) {
            int open_card_number;
            String number = openCards.get((openCards.size()) - 1).card_path;
            String[] open_card_name_array = number.split("\\.");
            open_card_number = Integer.parseInt(open_card_name_array[0]) - 1;
            open_card.setImageResource(imageArray[open_card_number]);
            showAnimatedCard.setImageResource(imageArray[open_card_number]);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.rounded_black_background_layout);
            open_card.setBackground(drawable);
        }
        flip_card.setVisibility(View.VISIBLE);
        joker_card.setVisibility(View.VISIBLE);
        img_papplu_card.setVisibility(View.VISIBLE);
        txtPappluJoker.setVisibility(View.VISIBLE);
        Picasso.with(getActivity())
                .load(Constants.IMAGE_URL + side_joker)
                .into(joker_card);

        Picasso.with(getActivity())
                .load(Constants.IMAGE_URL + papplu_Joker)
                .into(img_papplu_card);

        Drawable drawable = getResources().getDrawable(R.drawable.rounded_black_background_layout);
        finish_card.setBackground(drawable);
        if (cards.size() > 13)
            drop.setVisibility(View.GONE);
    }

    public void showFlipCard(List<AssignedCards> cards, boolean animate) {

        AssignedCards[] assignedCards = new AssignedCards[1];
        assignedCards[0] = new AssignedCards();
        for (int i = 0; i < cards.size(); i++) {
            assignedCards[0] = cards.get(i);
            card_image_button = new ImageView(getActivity());
            RelativeLayout.LayoutParams relileLayoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            relileLayoutParams.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
            if (i != 0) {
                relileLayoutParams.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * i;
            }
            Log.e("Id", assignedCards[0].id);
            Log.e("Name", assignedCards[0].name);
            Log.e("suit", assignedCards[0].suit);
            final int pos = i;
            int imageNumberSelectedCard;
            imageNumberSelectedCard = Integer.parseInt(assignedCards[0].id) - 1;
            // ids of the second deck map back onto the first deck's images
            if (imageNumberSelectedCard > 52 && imageNumberSelectedCard != 105) {
                imageNumberSelectedCard = imageNumberSelectedCard - 53;
            } else if (imageNumberSelectedCard == 105) {
                imageNumberSelectedCard = 53;
            }


            card_image_button.setClickable(true);
            card_image_button.setId(i + 10);
            card_image_button.setTag("A" + ":" + i);
            card_image_button.setLayoutParams(relileLayoutParams);

            card_image_button.setImageResource(imageArray[imageNumberSelectedCard]);
            initial_card_layout.addView(card_image_button);
            if (animate) {
                card_image_button.clearAnimation();
                card_image_button.setAnimation(animation4); // set animation to ImageView
                card_image_button.startAnimation(animation4);
            }

            Log.e("SideJooker", side_joker);
            int side_jokerId = Integer.parseInt(side_joker.split("\\.")[0]);

            String card_name = side_jokerId < 4 ? "Ace" : side_jokerId > 4 && side_jokerId <= 8 ? "King" : side_jokerId > 8 && side_jokerId <= 12 ? "Queen" :
                    side_jokerId > 12 && side_jokerId <= 16 ? "Jack" : side_jokerId > 16 && side_jokerId <= 20 ? "Ten" :
                            side_jokerId > 20 && side_jokerId <= 24 ? "Nine" : side_jokerId > 24 && side_jokerId <= 28 ? "Eight" :
                                    side_jokerId > 28 && side_jokerId <= 32 ? "Seven" : side_jokerId > 32 && side_jokerId <= 36 ? "Six" :
                                            side_jokerId > 36 && side_jokerId <= 40 ? "Five" : side_jokerId > 40 && side_jokerId <= 44 ? "Four" :
                                                    side_jokerId > 44 && side_jokerId <= 48 ? "Three" : side_jokerId > 48 && side_jokerId <= 52 ? "Two" :
                                                            side_jokerId == 53 ? "Black Joker" : side_jokerId == 54 ? "Red Joker" : "";

            // mark cards matching the side joker with a joker badge
            if (assignedCards[0].name.equalsIgnoreCase(card_name)) {
                ImageView imageView = new ImageView(getActivity());
                RelativeLayout.LayoutParams relativeLayoutParamsSelectedBadge = new RelativeLayout.LayoutParams(50, 50);
                relativeLayoutParamsSelectedBadge.addRule(RelativeLayout.ALIGN_BOTTOM, i + 10);
                relativeLayoutParamsSelectedBadge.addRule(RelativeLayout.ALIGN_LEFT, i + 10);
                imageView.setLayoutParams(relativeLayoutParamsSelectedBadge);
                imageView.setImageResource(R.drawable.joker);
                initial_card_layout.addView(imageView);
            }

            card_image_button.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            v.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(v), v, 0);
                            // start dragging the touched card
                            touchView = v;
                            onCardSelectInitial(v, pos);
                            break;
                        case MotionEvent.ACTION_UP:
                            onCardSelectInitial(v, pos);
                            break;
                    }
                    return true;
                }
            });
            card_image_button.setOnDragListener(new MyDragListener());

            if (!is_sorted && !is_grouped && !initial_group)
                sort.setVisibility(View.VISIBLE);
            if (selectedCardsList.size() == 0) {
                finish.setVisibility(View.GONE);
                drop.setVisibility(View.GONE);
                discard.setVisibility(View.GONE);
                group.setVisibility(View.GONE);
                click.setVisibility(View.GONE);
                side_discard.setVisibility(View.GONE);
            }
        }
    }

    private void onCardSelectInitial(View view, int pos) {
        try {
            for (int i = 0; i < initial_card_layout.getChildCount(); i++) {
                selectedView = initial_card_layout.getChildAt(i);
                if (selectedView.getId() == view.getId()) {
                    RelativeLayout.LayoutParams relativeLayoutParamsSelectedBadge;
                    AssignedCards selected_card = assignedCardsList.get(pos);
                    if (selectedCardsList.contains(selected_card)) {
                        selectedView.setBackground(null);
                        relativeLayoutParamsSelectedBadge = (RelativeLayout.LayoutParams) selectedView.getLayoutParams();
                        relativeLayoutParamsSelectedBadge.bottomMargin = 0;
                        selectedView.setLayoutParams(relativeLayoutParamsSelectedBadge);
                        selectedCardsList.remove(selected_card);
                        for (int it = 0; it < selected_parents.size(); it++) {
                            if (selected_parents.get(it).equals(0)) {
                                selected_parents.remove(it);
                            }
                        }
                    } else {
                        getResources().getDrawable(R.drawable.highlight);
                        relativeLayoutParamsSelectedBadge = (RelativeLayout.LayoutParams) selectedView.getLayoutParams();
                        relativeLayoutParamsSelectedBadge.bottomMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                        selectedView.setLayoutParams(relativeLayoutParamsSelectedBadge);
                        selectedCardsList.add(selected_card);
                        selected_parents.add(1);
                    }
                    break;
                }
            }

            if (selectedCardsList.size() == 0) {
                set_visibility();
            } else if (turn.equals("true") && selectedCardsList.size() == 1 && assignedCardsList.size() == 14) {
                set_visibility();
                discard.setVisibility(View.VISIBLE);
                discard.setEnabled(true);
                finish.setVisibility(View.VISIBLE);
                finish.setEnabled(true);
                side_discard.setEnabled(true);

            } else if (selectedCardsList.size() > 1) {
                set_visibility();
                group.setVisibility(View.VISIBLE);
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void updateCards(List<AssignedCards> cards_list) {
        if (cards_list.size() > 0) {
            int open_card_number;
            String number = cards_list.get((cards_list.size()) - 1).card_path;
            String[] open_card_name_array = number.split("\\.");
            open_card_number = Integer.parseInt(open_card_name_array[0]) - 1;
            open_card.setImageResource(imageArray[open_card_number]);
            showAnimatedCard.setImageResource(imageArray[open_card_number]);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.rounded_black_background_layout);
            open_card.setBackground(drawable);
        }
    }

    private void callTimer(int num) {
        final Timer timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            int TimeCounter = 0;

            @Override
            public void run() {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {

                        if (TimeCounter == num) {
                            timer.cancel();
                            first_user_card.clearAnimation();
                            first_opp_card.clearAnimation();
                            first_user_card.setVisibility(View.GONE);
                            first_opp_card.setVisibility(View.GONE);
                            status_message.setVisibility(View.GONE);
                            showCards(assignedCardsList, openCardsList, side_joker, true);
                        }
                        TimeCounter++;


                    }
                });
            }
        }, 0, 1000);
    }

    private void startBackCountDownTimer() {
        backTimerStart = true;
        backCountDownTimer = new CountDownTimer(miliSecond, 1) {
            public void onTick(long millisUntilFinished) {
                int progress = (int) (miliSecond - millisUntilFinished);
                progressBarCircleBack.setProgress(progress);
            }

            public void onFinish() {
                backTimerStart = false;
                progressBarCircleBack.setProgress(0);
                backPieProgressDrawable.setLevel(0);
                progressBackImage.invalidate();
            }
        }.start();
        backCountDownTimer.start();
    }

    private void startFrontCountDownTimer() {
        frontTimeStart = true;
        frontCountDownTimer = new CountDownTimer(miliSecond, 1) {
            public void onTick(long millisUntilFinished) {
                int progress = (int) (miliSecond - millisUntilFinished);
                progressBarCircleFront.setProgress(progress);
            }

            public void onFinish() {
                frontTimeStart = false;
                progressBarCircleFront.setProgress(0);
                frontPieProgressDrawable.setLevel(0);
                progressFrontImage.invalidate();
            }
        }.start();
        frontCountDownTimer.start();
    }
}
