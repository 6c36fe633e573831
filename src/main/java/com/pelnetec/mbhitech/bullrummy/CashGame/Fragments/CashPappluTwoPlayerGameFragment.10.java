package com.pelnetec.mbhitech.bullrummy.CashGame.Fragments;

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
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class CashPappluTwoPlayerGameFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {

    Context context;

    ImageView card_image_button, joker_card, open_card, flip_card, first_user_card,
            first_opp_card, finish_card, side_discard, img_papplu_card;

    TextView status_message, txtFinish, txtPappluJoker;

    RelativeLayout open_card_layout, card_back_layout, initial_card_layout;
    ImageView showAnimatedCard;

    View touchView;
    View selectedView;
    Button sort, group, discard, drop, finish;

    Button click;

    Boolean is_sorted, is_grouped, initial_group, is_joker_card, play_first;

    Boolean is_audio_enable;
    List<AssignedCards> assignedCardsList, openCardsList;
    String side_joker, papplu_Joker;
    List<AssignedCards> selectedCardsList;
    List<Integer> selected_parents;
    String turn;
    Animation animation3, animation4;

    int game_start;
    ProgressBar progressBarCircleFront, progressBarCircleBack;
    ImageView progressFrontImage, progressBackImage;
    PieProgressDrawable backPieProgressDrawable;
    PieProgressDrawable frontPieProgressDrawable;
    int miliSecond;
    private CountDownTimer backCountDownTimer;
    private CountDownTimer frontCountDownTimer;
    boolean frontTimeStart, backTimerStart;

    private void showCards(final List<AssignedCards> assignedCardsList, final List<AssignedCards> openCards, String jokerPath, final boolean isFirst) {
        AssignedCards assignedCards = new AssignedCards();
        AssignedCards assignedCardToAdd = new AssignedCards();
        card_back_layout.setVisibility(View.GONE);
        initial_card_layout.setVisibility(View.VISIBLE);
        initial_card_layout.removeAllViews();

        finish_card.setVisibility(View.VISIBLE);
        txtFinish.setVisibility(View.VISIBLE);
        set_visibility();

        if (assignedCardsList.size() > 0) {
            if (game_start == 0) {
                game_start++;
            }

            if (play_first) {
                if (is_audio_enable) {
                    final MediaPlayer mediaPlayer = MediaPlayer.create(context, R.raw.shuffle);
                    mediaPlayer.start();
                }
                play_first = false;
            }

            if (isFirst) {
                for (int m = 0; m < assignedCardsList.size(); m++) {
                    AssignedCards assignedCardsToAdd = assignedCardsList.get(m);

                    card_image_button = new ImageView(getActivity());
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

                    layoutParams.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);

                    if (m != 0) {
                        layoutParams.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * m;
                    }

                    Log.e("Id", assignedCardsToAdd.id);
                    Log.e("Name", assignedCardsToAdd.name);
                    Log.e("suit", assignedCardsToAdd.suit);

                    int index = Integer.parseInt(assignedCardsToAdd.id) - 1;

                    card_image_button.setClickable(true);
                    card_image_button.setId(m + 10);
                    card_image_button.setTag(("A:" + m));
                    card_image_button.setLayoutParams(layoutParams);
                    card_image_button.setImageResource(R.drawable.backcard);
                    initial_card_layout.addView(card_image_button);

                }
                Timer t = new Timer();
                t.scheduleAtFixedRate(new TimerTask() {
                    int TimeCounter = 0;

                    @Override
                    public void run() {
                        if (getActivity() == null)
                            return;
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (TimeCounter == 1) {
                                    for (int i = 0; i < initial_card_layout.getChildCount(); i++) {
                                        View view = initial_card_layout.getChildAt(i);
                                        view.clearAnimation();
                                        view.setAnimation(animation3);
                                        view.startAnimation(animation3);
                                    }
                                } else if (TimeCounter == 2) {
                                    initial_card_layout.removeAllViews();
                                    showFlipCard(assignedCardsList, isFirst);
                                    t.cancel();
                                }
                                TimeCounter++;
                            }
                        });
                    }
                }, 0, 500);
            } else {
                showFlipCard(assignedCardsList, isFirst);
            }
        }
        open_card_layout.setVisibility(View.VISIBLE);
        open_card.setVisibility(View.VISIBLE);
        open_card.setImageDrawable(null);
        if (openCards.size() > 0) {
            AssignedCards openedCard = openCards.get(openCards.size() - 1);
            String[] openCardPath = openedCard.card_path.split("\\.", 0);
            int openCardId = Integer.parseInt(openCardPath[0]) - 1;
            open_card.setImageResource(imageArray[openCardId]);
            showAnimatedCard.setImageResource(imageArray[openCardId]);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.rounded_black_background_layout);
            open_card.setBackground(drawable);
        }

        flip_card.setVisibility(View.VISIBLE);
        joker_card.setVisibility(View.VISIBLE);
        img_papplu_card.setVisibility(View.VISIBLE);
        txtPappluJoker.setVisibility(View.VISIBLE);

        Picasso.with(getActivity()).load(Constants.IMAGE_URL + jokerPath).into(joker_card);
        Picasso.with(getActivity()).load(Constants.IMAGE_URL + papplu_Joker).into(img_papplu_card);

        Drawable drawable = getResources().getDrawable(R.drawable.rounded_black_background_layout);
        finish_card.setBackground(drawable);

        if (assignedCardsList.size() > 13) {
            drop.setVisibility(View.GONE);
        }
    }

    public void showFlipCard(final List<AssignedCards> assignedCards, final boolean isfirst) {

        AssignedCards assignedCardsToAdd = new AssignedCards();

        for (int m = 0; m < assignedCards.size(); m++) {
            assignedCardsToAdd = assignedCards.get(m);
            card_image_button = new ImageView(getActivity());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);

            if (m != 0) {
                layoutParams.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * m;
            }

            Log.e("Id", assignedCardsToAdd.id);
            Log.e("Name", assignedCardsToAdd.name);
            Log.e("suit", assignedCardsToAdd.suit);

            // Cards of the second deck reuse the images of the first one
            int index = Integer.parseInt(assignedCardsToAdd.id) - 1;
            if (index > 52 && index != 105) {
                index = index - 53;
            } else if (index == 105) {
                index = 53;
            }
            card_image_button.setClickable(true);
            card_image_button.setId(m + 10);

            card_image_button.setTag(("A:" + m));

            card_image_button.setLayoutParams(layoutParams);
            card_image_button.setImageResource(imageArray[index]);

            initial_card_layout.addView(card_image_button);

            if (isfirst) {
                card_image_button.clearAnimation();
                card_image_button.setAnimation(animation4);
                card_image_button.startAnimation(animation4);
            }

            Log.e("SideJooker", side_joker);
            int side_joker_image_id = Integer.parseInt(side_joker.split("\\.")[0]);
            String side_joker_str = "";
            if (side_joker_image_id <= 4) {
                side_joker_str = "Ace";
            } else if (side_joker_image_id > 4 && side_joker_image_id <= 8) {
                side_joker_str = "King";
            } else if (side_joker_image_id > 8 && side_joker_image_id <= 12) {
                side_joker_str = "Queen";
            } else if (side_joker_image_id > 12 && side_joker_image_id <= 16) {
                side_joker_str = "Jack";
            } else if (side_joker_image_id > 16 && side_joker_image_id <= 20) {
                side_joker_str = "Ten";
            } else if (side_joker_image_id > 20 && side_joker_image_id <= 24) {
                side_joker_str = "Nine";
            } else if (side_joker_image_id > 24 && side_joker_image_id <= 28) {
                side_joker_str = "Eight";
            } else if (side_joker_image_id > 28 && side_joker_image_id <= 32) {
                side_joker_str = "Seven";
            } else if (side_joker_image_id > 32 && side_joker_image_id <= 36) {
                side_joker_str = "Six";
            } else if (side_joker_image_id > 36 && side_joker_image_id <= 40) {
                side_joker_str = "Five";
            } else if (side_joker_image_id > 40 && side_joker_image_id <= 44) {
                side_joker_str = "Four";
            } else if (side_joker_image_id > 44 && side_joker_image_id <= 48) {
                side_joker_str = "Three";
            } else if (side_joker_image_id > 48 && side_joker_image_id <= 52) {
                side_joker_str = "Two";
            } else if (side_joker_image_id == 53) {
                side_joker_str = "Black Joker";
            } else if (side_joker_image_id == 54) {
                side_joker_str = "Red Joker";
            }
            if (((assignedCardsToAdd.name.equalsIgnoreCase(side_joker_str)))) {
                ImageView imageView = new ImageView(getActivity());
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(50, 50);
                params.addRule(RelativeLayout.ALIGN_BOTTOM, m + 10);
                params.addRule(RelativeLayout.ALIGN_LEFT, m + 10);
                imageView.setLayoutParams(params);
                imageView.setImageResource(R.drawable.joker);
                initial_card_layout.addView(imageView);
            }

            final int finalM = m;
            card_image_button.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), view, 0);
                            touchView = view;
                            onCardSelectInitial(view, finalM);
                            break;
                        case MotionEvent.ACTION_UP:
                            onCardSelectInitial(view, finalM);
                            break;
                    }
                    return true;
                }
            });
            card_image_button.setOnDragListener(new MyDragListener());
            if (!is_sorted && !is_grouped && !initial_group) {
                sort.setVisibility(View.VISIBLE);
            }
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

    private void onCardSelectInitial(View view, int position) {
        try {
            for (int i = 0; i < initial_card_layout.getChildCount(); i++) {
                selectedView = initial_card_layout.getChildAt(i);
                if (selectedView.getId() == view.getId()) {
                    AssignedCards assignedCards = assignedCardsList.get(position);
                    if (selectedCardsList.contains(assignedCards)) {
                        selectedView.setBackground(null);
                        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) selectedView.getLayoutParams();
                        rlp.bottomMargin = 0;
                        selectedView.setLayoutParams(rlp);
                        selectedCardsList.remove(assignedCards);
                        for (int j = 0; j < selected_parents.size(); j++) {
                            if (selected_parents.get(j).equals(0))
                                selected_parents.remove(j);
                        }
                    } else {
                        Drawable drawable = getResources().getDrawable(R.drawable.highlight);
                        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) selectedView.getLayoutParams();
                        rlp.bottomMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                        selectedView.setLayoutParams(rlp);
                        selectedCardsList.add(assignedCards);
                        selected_parents.add(0);
                    }
                    break;
                }
            }
            if (selectedCardsList.size() == 0) {
                set_visibility();
                return;
            }

            if (!turn.equals("true") || selectedCardsList.size() != 1 || assignedCardsList.size() != 14) {
                if (selectedCardsList.size() > 1) {
                    set_visibility();
                    group.setVisibility(View.VISIBLE);
                }
                return;
            }

            set_visibility();
            discard.setVisibility(View.VISIBLE);
            finish.setVisibility(View.VISIBLE);
            discard.setEnabled(true);
            side_discard.setEnabled(true);
            finish.setEnabled(true);

        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateCards(List<AssignedCards> openWrapperList) {
        int openCardId;

        if (openWrapperList.size() > 0) {
            AssignedCards openedCard = openWrapperList.get(openWrapperList.size() - 1);
            String[] openCardPath = openedCard.card_path.split("\\.", 0);
            openCardId = Integer.parseInt(openCardPath[0]) - 1;
            open_card.setImageResource(imageArray[openCardId]);
            showAnimatedCard.setImageResource(imageArray[openCardId]);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.rounded_black_background_layout);
            open_card.setBackground(drawable);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                v.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(v), v, 0);
                touchView = v;
                return true;
            }
            case MotionEvent.ACTION_UP: {
                if ((touchView.getId() == R.id.img_show_card)) {
                    if (!is_joker_card) {
                        open_card.setEnabled(false);
                        flip_card.setEnabled(false);
                        open_card_select();
                    }
                } else if ((touchView.getId() == R.id.img_flip_card)) {
                    open_card.setEnabled(false);
                    flip_card.setEnabled(false);
                    close_card_select();
                }
                return true;
            }
            default:
                break;
        }
        return true;
    }

    private void callTimer(final int tick) {
        Timer t = new Timer();
        t.scheduleAtFixedRate(new TimerTask() {
            int TimeCounter = 0;

            @Override
            public void run() {
                if (getActivity() == null)
                    return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (TimeCounter == tick) {
                            t.cancel();
                            first_opp_card.clearAnimation();
                            first_user_card.clearAnimation();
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
            @Override
            public void onTick(long millisUntilFinished) {
                int i = miliSecond - (int) millisUntilFinished;
                progressBarCircleBack.setProgress((int) i);
            }

            @Override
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
            @Override
            public void onTick(long millisUntilFinished) {
                int i = miliSecond - (int) millisUntilFinished;
                progressBarCircleFront.setProgress((int) i);
            }

            @Override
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
