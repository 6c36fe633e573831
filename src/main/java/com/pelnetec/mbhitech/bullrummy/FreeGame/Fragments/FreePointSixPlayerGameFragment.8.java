package com.pelnetec.mbhitech.bullrummy.FreeGame.Fragments;

import android.content.ClipData;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.AssignedCards;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.JoinedUsers;
import com.pelnetec.mbhitech.bullrummy.R;
import com.squareup.picasso.Picasso;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class FreePointSixPlayerGameFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {

    //User 6 Player
    RelativeLayout user1_layout,user2_layout,user3_layout,user4_layout,user5_layout,user6_layout,initial_card_layout;
    TextView username1,username2,username3,username4,username5,username6;
    ImageView status_icon1,status_icon2,status_icon3,status_icon4,status_icon5,
             status_icon6,dealar1,dealar2,dealar3,dealar4,dealar5,
             dealar6;

   Button sit_here1,sit_here2,sit_here3,sit_here4,sit_here5,sit_here6;

    List<Integer> selected_parents;
    RelativeLayout open_card_layout;
    ImageView open_card;
    boolean play_first;
    ImageView showAnimatedCard;
    TextView status_message;
    ImageView finish_card,first_card1,first_card2,first_card3,first_card4,first_card5,first_card6;
    Animation animation3;
    Animation animation4;
    List<AssignedCards> assignedCardsList;
    List<AssignedCards> openCardsList;

   private void playerLeft(String username) {
        //Left Player
        if (username.equals(username1.getText().toString())) {
            user1_layout.setVisibility(View.GONE);
            sit_here1.setVisibility(View.VISIBLE);
            status_icon1.setVisibility(View.GONE);
            dealar1.setVisibility(View.GONE);
        } else if (username.equals(username2.getText().toString())) {
            user2_layout.setVisibility(View.GONE);
            sit_here2.setVisibility(View.VISIBLE);
            status_icon2.setVisibility(View.GONE);
            dealar2.setVisibility(View.GONE);
        } else if (username.equals(username3.getText().toString())) {
            user3_layout.setVisibility(View.GONE);
            sit_here3.setVisibility(View.VISIBLE);
            status_icon3.setVisibility(View.GONE);
            dealar3.setVisibility(View.GONE);
        } else if (username.equals(username4.getText().toString())) {
            user4_layout.setVisibility(View.GONE);
            sit_here4.setVisibility(View.VISIBLE);
            status_icon4.setVisibility(View.GONE);
            dealar4.setVisibility(View.GONE);
        } else if (username.equals(username5.getText().toString())) {
            user5_layout.setVisibility(View.GONE);
            sit_here5.setVisibility(View.VISIBLE);
            status_icon5.setVisibility(View.GONE);
            dealar5.setVisibility(View.GONE);
        } else if (username.equals(username6.getText().toString())) {
            user6_layout.setVisibility(View.GONE);
            sit_here6.setVisibility(View.VISIBLE);
            status_icon6.setVisibility(View.GONE);
            dealar6.setVisibility(View.GONE);
        }

        //Update joined Users list
        for (int i = 0; i < joinedUsersList.size(); i++) {
            if (username.equals(joinedUsersList.get(i).username)) {
                joinedUsersList.remove(i);
                break;
            }
        }

        if (joinedUsersList.size() == 1) {
            user1_layout.setVisibility(View.GONE);
            sit_here1.setVisibility(View.VISIBLE);
            status_icon1.setVisibility(View.GONE);
            dealar1.setVisibility(View.GONE);

            user2_layout.setVisibility(View.GONE);
            sit_here2.setVisibility(View.VISIBLE);
            status_icon2.setVisibility(View.GONE);
            dealar2.setVisibility(View.GONE);

            user3_layout.setVisibility(View.GONE);
            sit_here3.setVisibility(View.VISIBLE);
            status_icon3.setVisibility(View.GONE);
            dealar3.setVisibility(View.GONE);

            user4_layout.setVisibility(View.GONE);
            sit_here4.setVisibility(View.VISIBLE);
            status_icon4.setVisibility(View.GONE);
            dealar4.setVisibility(View.GONE);

            user5_layout.setVisibility(View.GONE);
            sit_here5.setVisibility(View.VISIBLE);
            status_icon5.setVisibility(View.GONE);
            dealar5.setVisibility(View.GONE);

            user6_layout.setVisibility(View.GONE);
            sit_here6.setVisibility(View.VISIBLE);
            status_icon6.setVisibility(View.GONE);
            dealar6.setVisibility(View.GONE);

            status_message.setText("Waiting for another Player to join Table!");
        } else {
            status_message.setText("");
            status_message.setVisibility(View.GONE);
        }
   }

   private void callTimer(final int targetCount) {
        final Timer t = new Timer();
        t.scheduleAtFixedRate(new TimerTask() {
            int i = 0;

            @Override
            public void run() {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (i == targetCount) {
                            t.cancel();
                            first_card1.setVisibility(View.GONE);
                            first_card2.setVisibility(View.GONE);
                            first_card3.setVisibility(View.GONE);
                            first_card4.setVisibility(View.GONE);
                            first_card5.setVisibility(View.GONE);
                            first_card6.setVisibility(View.GONE);
                            status_message.setVisibility(View.GONE);
                            showCards(assignedCardsList, openCardsList, side_joker, true);
                        }
                        i++;
                    }
                });

            }
        }, 0, 1000);
    }


    List<JoinedUsers> joinedUsersList;

    ImageView card_image_button;
    ImageView joker_card;
    ImageView side_discard;
    Button click, drop, sort, group, discard, finish;
    Boolean is_sorted,is_grouped,initial_group,mUserDropped,mUserWrongDeclared,is_audio_enable;
    int total_card_size = 0;
    List<AssignedCards> selectedCardsList;
    String side_joker,turn;
    View touchView;
    ImageView flip_card;
    View selectedView;
    Context context;
    RelativeLayout card_back_layout;
    TextView txtFinish;

    private void showCards(List<AssignedCards> assignedCardsList, List<AssignedCards> openCards,
                           String side_joker, boolean initial_run) {
        AssignedCards assignedCards = new AssignedCards();
        AssignedCards cards = new AssignedCards();
        card_back_layout.setVisibility(View.GONE);
        initial_card_layout.setVisibility(View.VISIBLE);
        initial_card_layout.removeAllViews();

        finish_card.setVisibility(View.VISIBLE);
        txtFinish.setVisibility(View.VISIBLE);


        set_visibility();
        if (assignedCardsList.size() > 0) {
            if (play_first && is_audio_enable) {
                MediaPlayer mpy = MediaPlayer.create(context, R.raw.shuffle);
                mpy.start();
                play_first = false;
            }
            total_card_size = assignedCardsList.size();
            if (initial_run) {
                for (int i = 0; i < assignedCardsList.size(); i++) {
                    assignedCards = assignedCardsList.get(i);
                    card_image_button = new ImageView(getActivity());
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    layoutParams.topMargin = (int)getActivity().getResources().getDimension(R.dimen.dp_15);
                    if (i != 0) {
                        layoutParams.leftMargin = (int)getActivity().getResources().getDimension(R.dimen.dp_30) * i;
                    }
                    Log.e("Id", assignedCards.id);
                    Log.e("Name", assignedCards.name);
                    Log.e("suit", assignedCards.suit);
                    int position = Integer.parseInt(assignedCards.id) - 1;

                    card_image_button.setClickable(true);
                    card_image_button.setId(i + 10);
                    card_image_button.setTag("A:" + i);
                    card_image_button.setLayoutParams(layoutParams);
                    card_image_button.setImageResource(R.drawable.backcard);
                    initial_card_layout.addView(card_image_button);
                }

                final Timer t = new Timer();
                t.scheduleAtFixedRate(new TimerTask() {
                    int i = 0;

                    @Override
                    public void run() {
                        if (getActivity() == null) return;
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (i == 1) {
                                    for (int j = 0; j < initial_card_layout.getChildCount(); j++) {
                                        View currentView = initial_card_layout.getChildAt(j);
                                        currentView.clearAnimation();
                                        currentView.setAnimation(animation3);
                                        currentView.startAnimation(animation3);
                                    }

                                } else if (i == 2) {
                                    initial_card_layout.removeAllViews();
                                    showFlipCard(assignedCardsList, initial_run);
                                    t.cancel();
                                }
                                i++;
                            }
                        });

                    }
                }, 0, 500);
            } else {
                showFlipCard(assignedCardsList, initial_run);
            }

        }
        open_card_layout.setVisibility(View.VISIBLE);
        open_card.setVisibility(View.VISIBLE);
        open_card.setImageDrawable(null);
        showAnimatedCard.setImageDrawable(null);

        if (openCards.size() > 0) {
            int position = Integer.parseInt(openCards.get(openCards.size() - 1).card_path.split("\\.")[0]) - 1;
            open_card.setImageResource(imageArray[position]);
            showAnimatedCard.setImageResource(imageArray[position]);
        } else {
            Drawable drawable=getResources().getDrawable(R.drawable.rounded_black_background_layout);
            open_card.setBackground(drawable);
            showAnimatedCard.setBackground(drawable);
        }

        flip_card.setVisibility(View.VISIBLE);

        joker_card.setVisibility(View.VISIBLE);
        Picasso.with(getActivity()).load(Constants.IMAGE_URL + side_joker).into(joker_card);
        Drawable drawable=getResources().getDrawable(R.drawable.rounded_black_background_layout);
        finish_card.setBackground(drawable);

        if(assignedCardsList.size()>13){
            drop.setVisibility(View.GONE);
        }
    }

    public void showFlipCard(List<AssignedCards> assignedCardsList, boolean initial_run) {

        AssignedCards assignedCards = new AssignedCards();
        for (int i = 0; i < assignedCardsList.size(); i++) {
            assignedCards = assignedCardsList.get(i);


            card_image_button = new ImageView(getActivity());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.topMargin = (int)getActivity().getResources().getDimension(R.dimen.dp_15);
            if (i != 0) {
                layoutParams.leftMargin = (int)getActivity().getResources().getDimension(R.dimen.dp_30)  *  i;
            }
            Log.e("Id", assignedCards.id);
            Log.e("Name", assignedCards.name);
            Log.e("suit", assignedCards.suit);
            int position = Integer.parseInt(assignedCards.id) - 1;

            // Second deck ids map onto the same images as the first deck
            if (position > 52 && position != 105) {
                position = position - 53;
            } else if (position == 105) {
                position = 53;
            }
            card_image_button.setImageResource(imageArray[position]);
            card_image_button.setClickable(true);
            card_image_button.setId(i + 10);
            card_image_button.setTag("A:" + i);
            card_image_button.setLayoutParams(layoutParams);
            initial_card_layout.addView(card_image_button);


            if (initial_run) {
                card_image_button.clearAnimation();
                card_image_button.setAnimation(animation4);
                card_image_button.startAnimation(animation4);
            }

            Log.e("SideJooker", side_joker);
            int joker_id = Integer.parseInt(side_joker.split("\\.")[0]);
            String jokerName = "";

            if (joker_id <= 4) {
                jokerName = "Ace";
            } else if (joker_id > 4 && joker_id <= 8) {
                jokerName = "King";
            } else if (joker_id > 8 && joker_id <= 12) {
                jokerName = "Queen";
            } else if (joker_id > 12 && joker_id <= 16) {
                jokerName = "Jack";
            } else if (joker_id > 16 && joker_id <= 20) {
                jokerName = "Ten";
            } else if (joker_id > 20 && joker_id <= 24) {
                jokerName = "Nine";
            } else if (joker_id > 24 && joker_id <= 28) {
                jokerName = "Eight";
            } else if (joker_id > 28 && joker_id <= 32) {
                jokerName = "Seven";
            } else if (joker_id > 32 && joker_id <= 36) {
                jokerName = "Six";
            } else if (joker_id > 36 && joker_id <= 40) {
                jokerName = "Five";
            } else if (joker_id > 40 && joker_id <= 44) {
                jokerName = "Four";
            } else if (joker_id > 44 && joker_id <= 48) {
                jokerName = "Three";
            } else if (joker_id > 48 && joker_id <= 52) {
                jokerName = "Two";
            } else if (joker_id == 53) {
                jokerName = "Black Joker";
            } else if (joker_id == 54) {
                jokerName = "Red Joker";
            }
            if (assignedCards.name.equalsIgnoreCase(jokerName)) {

                ImageView imageJoker = new ImageView(getActivity());
                RelativeLayout.LayoutParams layoutParamsJoker = new RelativeLayout.LayoutParams(
                        50,
                        50);

                layoutParamsJoker.addRule(RelativeLayout.ALIGN_BOTTOM, i + 10);
                layoutParamsJoker.addRule(RelativeLayout.ALIGN_LEFT, i + 10);

                imageJoker.setLayoutParams(layoutParamsJoker);
                imageJoker.setImageResource(R.drawable.joker);

                initial_card_layout.addView(imageJoker);

            }
            final int pos = i;
            card_image_button.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    int action = event.getAction();

                    switch (action) {
                        case MotionEvent.ACTION_DOWN:
                            //drag code here
                            ClipData.Item item = new ClipData.Item("");
                            ClipData dragData = new ClipData("", new String[]{"text/plain"}, item);
                            View.DragShadowBuilder dragShadowBuilder = new View.DragShadowBuilder(v);
                            v.startDrag(dragData,//data to be dragged
                                    dragShadowBuilder,//drag shadow
                                    v,//local data about the drag and drop operation
                                    0//no needed flags
                            );
                            touchView = v;

                            if (!mUserWrongDeclared && !mUserDropped) {
                                onCardSelectInitial(v, pos);
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                            if (!mUserWrongDeclared && !mUserDropped) {
                                onCardSelectInitial(v, pos);
                            }

                            break;
                        default:
                            break;
                    }
                    return true;
                }
            });
            //drag listener code here
            card_image_button.setOnDragListener(new MyDragListener());

            if(!is_sorted && !is_grouped && !initial_group){
                sort.setVisibility(View.VISIBLE);
            }

            if(selectedCardsList.size()==0){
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
                View child = initial_card_layout.getChildAt(i);
                selectedView = child;
                if (child.getId() == view.getId()) {
                    AssignedCards obj = assignedCardsList.get(pos);
                    if (selectedCardsList.contains(obj)) {
                        child.setBackground(null);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) child.getLayoutParams();
                        layoutParams.bottomMargin = 0;
                        child.setLayoutParams(layoutParams);
                        selectedCardsList.remove(obj);

                        for (int j = 0; j < selected_parents.size(); j++) {
                            if (selected_parents.get(j).equals(0)) {
                                selected_parents.remove(j);
                            }

                        }
                    } else {
                        Drawable drawable = getResources().getDrawable(R.drawable.highlight);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) child.getLayoutParams();
                        layoutParams.bottomMargin = (int)getActivity().getResources().getDimension(R.dimen.dp_15);
                        child.setLayoutParams(layoutParams);
                        selectedCardsList.add(obj);
                        selected_parents.add(1);
                    }
                    break;
                }

            }

            if(selectedCardsList.size()==0){
                set_visibility();
                return;
            }

            if ((turn.equals("true") && selectedCardsList.size() == 1 &&
                    assignedCardsList.size() == 14)) {
                set_visibility();
                discard.setVisibility(View.VISIBLE);
                finish.setVisibility(View.VISIBLE);
                discard.setEnabled(true);
                side_discard.setEnabled(true);
                finish.setEnabled(true);
            } else if (selectedCardsList.size() > 1) {
                set_visibility();
                group.setVisibility(View.VISIBLE);
            } else {
                return;
            }
        }
        catch (IndexOutOfBoundsException e)
        {
            e.printStackTrace();
        }
          catch (Exception e) {
            e.printStackTrace();
        }
    }


}
