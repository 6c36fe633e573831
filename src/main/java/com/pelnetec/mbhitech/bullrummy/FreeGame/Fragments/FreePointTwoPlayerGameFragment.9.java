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

public class FreePointTwoPlayerGameFragment extends Fragment implements View.OnClickListener, View.OnTouchListener
{
    Context context;

    TextView status_message;

    int game_start;

    int miliSecond;

    String turn;

    View touchView;

    View selectedView;

    Animation animation3, animation4;

    String side_joker;

    boolean backTimerStart, frontTimeStart;

    PieProgressDrawable frontPieProgressDrawable;
    PieProgressDrawable backPieProgressDrawable;

    Button sort, group, drop, finish, discard, click;

    Boolean is_sorted, is_grouped, initial_group, is_audio_enable;

    Boolean play_first;

    ImageView open_card, joker_card, finish_card, side_discard, card_image_button, first_user_card, first_opp_card,
            progressBackImage, progressFrontImage, showAnimatedCard, flip_card;

    RelativeLayout initial_card_layout, card_back_layout, card_back_layout_new, open_card_layout;

    List<AssignedCards> openCardsList, assignedCardsList, selectedCardsList;

    private CountDownTimer frontCountDownTimer, backCountDownTimer;

    List<Integer> selected_parents;

    ProgressBar progressBarCircleFront, progressBarCircleBack;

    TextView txtFinish;

    private void showCards(List<AssignedCards> assignedCards, final List<AssignedCards> openCards, String sidejoker, boolean is_first)
    {
        AssignedCards assignedCard = new AssignedCards();
        AssignedCards openCard = new AssignedCards();

        card_back_layout.setVisibility(View.GONE);
        card_back_layout_new.setVisibility(View.GONE);

        initial_card_layout.setVisibility(View.VISIBLE);
        initial_card_layout.removeAllViews();

        finish_card.setVisibility(View.VISIBLE);
        txtFinish.setVisibility(View.VISIBLE);

        set_visibility();

        final List<String> arrayList = new ArrayList<>();

        if (assignedCards.size() > 0)
        {
            if (game_start == 0) game_start++;

            if (play_first)
            {
                if (is_audio_enable)
                {
                    MediaPlayer.create(context, R.raw.shuffle).start();
                }

                play_first = false;
            }

            if (is_first)
            {
                // Lay out the cards face down first; they are flipped by the timer below
                for (int i=0; i<assignedCards.size(); i++)
                {
                    assignedCard = assignedCards.get(i);
                    card_image_button = new ImageView(getActivity());
                    RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    layoutparams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    layoutparams.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                    if (i != 0)
                    {
                        layoutparams.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * i;
                    }

                    Log.e("Id", assignedCard.id);
                    Log.e("Name", assignedCard.name);
                    Log.e("suit", assignedCard.suit);

                    int j = Integer.parseInt(assignedCard.id) - 1;

                    card_image_button.setClickable(true);
                    card_image_button.setId(i + 10);
                    card_image_button.setTag("A:"+i);
                    card_image_button.setLayoutParams(layoutparams);
                    card_image_button.setImageResource(R.drawable.backcard);

                    initial_card_layout.addView(card_image_button);

                }
                final List<AssignedCards> cardsList = assignedCards;
                final boolean finalIs_first = is_first;
                final Timer timer = new Timer();
                timer.scheduleAtFixedRate(new TimerTask() {
                    int TimeCounter = 0;
                    public void run() {
                        if (getActivity() == null) {
                            return;
                        }
                        getActivity().runOnUiThread(new Runnable(){
                            public void run(){
                                if(TimeCounter == 1)
                                {
                                    for (int i = 0; i < initial_card_layout.getChildCount(); i++)
                                    {
                                        View view = initial_card_layout.getChildAt(i);
                                        view.clearAnimation();
                                        view.setAnimation(animation3);
                                        view.startAnimation(animation3);
                                    }
                                }
                                else if(TimeCounter == 2)
                                {
                                    initial_card_layout.removeAllViews();

                                    showFlipCard(cardsList,finalIs_first);

                                    timer.cancel();
                                }
                                TimeCounter++;
                            }
                        });
                    }
                }, 0, 500);
            }
            else
            {
                showFlipCard(assignedCards,is_first);
            }
        }

        open_card_layout.setVisibility(View.VISIBLE);

        open_card.setVisibility(View.VISIBLE);
        open_card.setImageDrawable(null);

        if (openCards.size() > 0)
        {
            int k = Integer.parseInt(openCards.get(openCards.size() - 1).card_path.split("\\.")[0]) - 1;

            open_card.setImageResource(imageArray[k]);
            showAnimatedCard.setImageResource(imageArray[k]);
        }
        else
        {
            Drawable cardback = getResources().getDrawable(R.drawable.rounded_black_background_layout);
            open_card.setBackground(cardback);
            showAnimatedCard.setBackground(cardback);
        }

        flip_card.setVisibility(View.VISIBLE);

        joker_card.setVisibility(View.VISIBLE);
        Picasso.with(getActivity()).load(Constants.IMAGE_URL + sidejoker).into(joker_card);

        Drawable img = getResources().getDrawable(R.drawable.rounded_black_background_layout);
        finish_card.setBackground(img);

        if (assignedCards.size() > 13)
        {
            drop.setVisibility(View.GONE);
        }
    }

    public void showFlipCard(List<AssignedCards> assignedCards, boolean isAnimation)
    {
        final AssignedCards[] assignedCard = {new AssignedCards()};

        for (int i = 0; i < assignedCards.size(); i++)
        {
            assignedCard[0] = assignedCards.get(i);
            card_image_button = new ImageView(getActivity());
            RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutparams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutparams.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
            if (i != 0)
            {
                layoutparams.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * i;
            }

            Log.e("Id", assignedCard[0].id);
            Log.e("Name", assignedCard[0].name);
            Log.e("suit", assignedCard[0].suit);

            // Second-deck ids map onto the same card images
            final int j = Integer.parseInt(assignedCard[0].id) - 1;
            int imageNo;
            if(j > 52 && j != 105)
                imageNo = j-53;
            else if(j == 105)
                imageNo = 53;
            else
                imageNo = j;

            card_image_button.setClickable(true);
            card_image_button.setId(i + 10);
            card_image_button.setTag("A:"+i);
            card_image_button.setLayoutParams(layoutparams);
            card_image_button.setImageResource(imageArray[imageNo]);
            initial_card_layout.addView(card_image_button);

            if (isAnimation)
            {
                card_image_button.clearAnimation();
                card_image_button.setAnimation(animation4);
                card_image_button.startAnimation(animation4);
            }

            Log.e("SideJooker",side_joker);

            String[] arr = side_joker.split("\\.");

            int a = Integer.parseInt(arr[0]);

            String side_name = "";
            if (a <= 4)
            {
                side_name = "Ace";
            }
            else if (a > 4 && a <= 8)
            {
                side_name = "King";
            }
            else if (a > 8 && a <= 12)
            {
                side_name = "Queen";
            }
            else if (a > 12 && a <= 16)
            {
                side_name = "Jack";
            }
            else if (a > 16 && a <= 20)
            {
                side_name = "Ten";
            }
            else if (a > 20 && a <= 24)
            {
                side_name = "Nine";
            }
            else if (a > 24 && a <= 28)
            {
                side_name = "Eight";
            }
            else if (a > 28 && a <= 32)
            {
                side_name = "Seven";
            }
            else if (a > 32 && a <= 36)
            {
                side_name = "Six";
            }
            else if (a > 36 && a <= 40)
            {
                side_name = "Five";
            }
            else if (a > 40 && a <= 44)
            {
                side_name = "Four";
            }
            else if (a > 44 && a <= 48)
            {
                side_name = "Three";
            }
            else if (a > 48 && a <= 52)
            {
                side_name = "Two";
            }
            else if (a == 53)
            {
                side_name = "Black Joker";
            }
            else if (a == 54)
            {
                side_name = "Red Joker";
            }

            if (assignedCard[0].name.equalsIgnoreCase(side_name))
            {
                ImageView po_joker = new ImageView(getActivity());
                RelativeLayout.LayoutParams layoutparams_new = new RelativeLayout.LayoutParams(50, 50);
                layoutparams_new.addRule(RelativeLayout.ALIGN_BOTTOM, (i + 10));
                layoutparams_new.addRule(RelativeLayout.ALIGN_LEFT, (i + 10));
                po_joker.setLayoutParams(layoutparams_new);
                po_joker.setImageResource(R.drawable.joker);

                initial_card_layout.addView(po_joker);
            }

            final int finalPos = i;
            card_image_button.setOnTouchListener(new View.OnTouchListener()
            {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    //Drag start
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        ClipData data = ClipData.newPlainText("", "");
                        View.DragShadowBuilder myShadow = new View.DragShadowBuilder(view);
                        view.startDrag(data, myShadow, view, 0);
                        touchView = view;
                        onCardSelectInitial(view, finalPos);
                    }
                    return true;
                }
            });

            card_image_button.setOnDragListener(new MyDragListener());

            if (!is_sorted && !is_grouped && !initial_group)
            {
                sort.setVisibility(View.VISIBLE);
            }

            if (selectedCardsList.size() == 0)
            {
                finish.setVisibility(View.GONE);

                drop.setVisibility(View.GONE);

                discard.setVisibility(View.GONE);

                group.setVisibility(View.GONE);

                click.setVisibility(View.GONE);

                side_discard.setVisibility(View.GONE);
            }
        }
    }

    private void onCardSelectInitial(View view, int imageNo)
    {
        try
        {
            for (int i = 0; i < initial_card_layout.getChildCount(); i++)
            {
                View view_new = initial_card_layout.getChildAt(i);
                selectedView = view_new;

                if (view_new.getId() != view.getId())
                {
                    continue;
                }

                final AssignedCards assignedCard = assignedCardsList.get(imageNo);

                if (selectedCardsList.contains(assignedCard))
                {
                    view_new.setBackground(null);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view_new.getLayoutParams();
                    layoutParams.bottomMargin = 0;
                    view_new.setLayoutParams(layoutParams);

                    selectedCardsList.remove(assignedCard);
                    for(int k=0; k<selected_parents.size(); k++)
                    {
                        if(selected_parents.get(k).equals(0))
                        {
                            selected_parents.remove(k);
                        }
                    }
                }
                else
                {
                    Drawable img = getResources().getDrawable(R.drawable.highlight);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view_new.getLayoutParams();
                    layoutParams.bottomMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                    view_new.setLayoutParams(layoutParams);

                    selectedCardsList.add(assignedCard);
                    selected_parents.add(1);
                }

                break;
            }

            if (selectedCardsList.size() == 0)
            {
                set_visibility();
            }
            else if (turn.equals("true") && selectedCardsList.size() == 1 && assignedCardsList.size() == 14)
            {
                set_visibility();
                discard.setVisibility(View.VISIBLE);
                discard.setEnabled(true);

                finish.setVisibility(View.VISIBLE);
                finish.setEnabled(true);

                side_discard.setEnabled(true);
            }
            else if (selectedCardsList.size() > 1)
            {
                set_visibility();
                group.setVisibility(View.VISIBLE);
            }
        } catch (IndexOutOfBoundsException ex)
        {
            ex.printStackTrace();
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    private void updateCards(final List<AssignedCards> approprateCards)
    {
        if (approprateCards.size() > 0)
        {
            int i = Integer.parseInt(approprateCards.get(approprateCards.size() - 1).card_path.split("\\.")[0]) - 1;

            open_card.setImageResource(imageArray[i]);
            showAnimatedCard.setImageResource(imageArray[i]);
        }
        else
        {
            Drawable cardback = getResources().getDrawable(R.drawable.rounded_black_background_layout);
            open_card.setBackground(cardback);
            showAnimatedCard.setBackground(cardback);
        }
    }

    private void callTimer(final int limit)
    {
        final Timer timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            int TimeCounter = 0;
            public void run() {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable(){
                    public void run(){
                        if(TimeCounter == limit)
                        {
                            timer.cancel();

                            first_user_card.clearAnimation();
                            first_opp_card.clearAnimation();

                            first_user_card.setVisibility(View.GONE);
                            first_opp_card.setVisibility(View.GONE);

                            status_message.setVisibility(View.GONE);

                            showCards(assignedCardsList, openCardsList, side_joker,true);
                        }
                        TimeCounter++;
                    }
                });
            }
        }, 0, 1000);
    }

    private void  startBackCountDownTimer()
    {
        backTimerStart = true;

        backCountDownTimer = new CountDownTimer(miliSecond, 1) {
            @Override
            public void onTick(long millisUntilFinished) {
                int progress = miliSecond - (int) millisUntilFinished;
                progressBarCircleBack.setProgress(progress);
            }

            @Override
            public void onFinish()
            {
                backTimerStart = false;
                progressBarCircleBack.setProgress(0);
                backPieProgressDrawable.setLevel(0);
                progressBackImage.invalidate();
            }
        }.start();

        backCountDownTimer.start();
    }

    private void startFrontCountDownTimer()
    {
        frontTimeStart = true;

        frontCountDownTimer = new CountDownTimer(miliSecond, 1) {
            @Override
            public void onTick(long millisUntilFinished) {
                int progress = miliSecond - (int) millisUntilFinished;
                progressBarCircleFront.setProgress(progress);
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
