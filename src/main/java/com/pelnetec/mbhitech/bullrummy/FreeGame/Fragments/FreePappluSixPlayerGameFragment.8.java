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
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/*
 * Fragment for a six-player papplu game table.
 */
public class FreePappluSixPlayerGameFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {

    ImageView showAnimatedCard,card_image_button;
    RelativeLayout card_back_layout,initial_card_layout,open_card_layout;
    RelativeLayout user1_layout,user2_layout,user3_layout,user4_layout,user5_layout,user6_layout;
    Animation animation3,animation4;
    Button sit_here1,sit_here2,sit_here3,sit_here4,sit_here5,sit_here6;
    ImageView status_icon1,status_icon2,status_icon3,status_icon4,status_icon5,status_icon6;
    TextView username1,username2,username3,username4,username5,username6;
    Button sort,group,finish,discard,drop,click;
    ImageView dealar1,dealar2,dealar3,dealar4,dealar5,dealar6,flip_card,joker_card,open_card,img_papplu_card,finish_card,side_discard;
    ImageView first_card1,first_card2,first_card3,first_card4,first_card5,first_card6;
    TextView status_message,txtFinish,txtPappluJoker;
    Context context;
    View selectedView,touchView;
    String turn,side_joker,papplu_Joker;
    List<AssignedCards> assignedCardsList,openCardsList,selectedCardsList;
    List<JoinedUsers> joinedUsersList;
    List<Integer> selected_parents;
    Boolean is_sorted,is_grouped,initial_group;
    boolean play_first;
    Boolean mUserDropped,mUserWrongDeclared,is_audio_enable;

    int total_card_size;

    private void playerLeft(String left_player_name) {
        if (left_player_name.equals(username1.getText().toString())) {
            user1_layout.setVisibility(View.GONE);
            sit_here1.setVisibility(View.VISIBLE);
            status_icon1.setVisibility(View.GONE);
            dealar1.setVisibility(View.GONE);
        } else if (left_player_name.equals(username2.getText().toString())) {
            user2_layout.setVisibility(View.GONE);
            sit_here2.setVisibility(View.VISIBLE);
            status_icon2.setVisibility(View.GONE);
            dealar2.setVisibility(View.GONE);
        }  else if (left_player_name.equals(username3.getText().toString())) {
            user3_layout.setVisibility(View.GONE);
            sit_here3.setVisibility(View.VISIBLE);
            status_icon3.setVisibility(View.GONE);
            dealar3.setVisibility(View.GONE);
        }  else if (left_player_name.equals(username4.getText().toString())) {
            user4_layout.setVisibility(View.GONE);
            sit_here4.setVisibility(View.VISIBLE);
            status_icon4.setVisibility(View.GONE);
            dealar4.setVisibility(View.GONE);
        }else if (left_player_name.equals(username5.getText().toString())) {
            user5_layout.setVisibility(View.GONE);
            sit_here5.setVisibility(View.VISIBLE);
            status_icon5.setVisibility(View.GONE);
            dealar5.setVisibility(View.GONE);
        }else if (left_player_name.equals(username6.getText().toString())) {
            user6_layout.setVisibility(View.GONE);
            sit_here6.setVisibility(View.VISIBLE);
            status_icon6.setVisibility(View.GONE);
            dealar6.setVisibility(View.GONE);
        }

        for (int i = 0; i < joinedUsersList.size(); i++) {
            if (left_player_name.equals(joinedUsersList.get(i).username)) {
                joinedUsersList.remove(i);
                break;
            }
        }
        if(joinedUsersList.size() == 1)
        {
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
        }
        else
        {
            status_message.setText("");
            status_message.setVisibility(View.GONE);
        }
    }

    private void callTimer(final int stopTick) {

        final Timer t = new Timer();

        // Set the schedule function and rate
        t.scheduleAtFixedRate(new TimerTask() {

                                  int TimeCounter = 0;

                                  @Override
                                  public void run() {
                                      if(getActivity() == null) {
                                          return;
                                      }
                                      else {
                                          getActivity().runOnUiThread(new Runnable() {
                                              @Override
                                              public void run() {

                                                  if (TimeCounter == stopTick) {
                                                      t.cancel();

                                                      first_card1.setVisibility(View.GONE);
                                                      first_card2.setVisibility(View.GONE);
                                                      first_card3.setVisibility(View.GONE);
                                                      first_card4.setVisibility(View.GONE);
                                                      first_card5.setVisibility(View.GONE);
                                                      first_card6.setVisibility(View.GONE);

                                                      status_message.setVisibility(View.GONE);
                                                      showCards(assignedCardsList, openCardsList, side_joker, papplu_Joker,true);

                                                  }

                                                  TimeCounter++;
                                              }
                                          });
                                      }
                                  }

                              },
                //Set how long before to start calling the TimerTask (in milliseconds)
                0,
                //Set the amount of time between each execution (in milliseconds)
                1000);
    }

    private void showCards(List<AssignedCards> assignedCardsList,List<AssignedCards> openCardsList, String side_joker, String papplu_Joker, final boolean isFirst) {
        final AssignedCards data = new AssignedCards();
        card_back_layout.setVisibility(View.GONE);
        initial_card_layout.setVisibility(View.VISIBLE);
        initial_card_layout.removeAllViews();
        finish_card.setVisibility(View.VISIBLE);
        txtFinish.setVisibility(View.VISIBLE);
        set_visibility();
        final List<String> point_list = new ArrayList<String>();
        if(assignedCardsList.size()>0)
        {
            if(play_first && is_audio_enable) {
                MediaPlayer mediaPlayer = MediaPlayer.create(context, R.raw.shuffle);
                mediaPlayer.start();
                play_first = false;
            }

            total_card_size = assignedCardsList.size();
            if(isFirst) {
                for (int i = 0; i < assignedCardsList.size(); i++) {

                    data.id = assignedCardsList.get(i).id;

                    card_image_button = new ImageView(getActivity());
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);

                    lp.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);

                    if (i != 0)
                        lp.leftMargin = ((int) getActivity().getResources().getDimension(R.dimen.dp_30)) * i;
                    Log.e("Id", assignedCardsList.get(i).id);
                    Log.e("Name", assignedCardsList.get(i).name);
                    Log.e("suit", assignedCardsList.get(i).suit);

                    int id = Integer.parseInt(data.id) - 1;
                    card_image_button.setClickable(true);
                    card_image_button.setId(i + 10);
                    card_image_button.setTag("A:" + i);
                    card_image_button.setLayoutParams(lp);
                    card_image_button.setImageResource(R.drawable.backcard);
                    initial_card_layout.addView(card_image_button);
                }

                final Timer t = new Timer();

                // Set the schedule function and rate
                t.scheduleAtFixedRate(new TimerTask() {

                                          int TimeCounter = 0;

                                          @Override
                                          public void run() {
                                              if (getActivity() == null) {
                                                  return;
                                              } else {
                                                  getActivity().runOnUiThread(new Runnable() {
                                                      @Override
                                                      public void run() {

                                                          if (TimeCounter == 1) {
                                                              for (int i = 0; i < initial_card_layout.getChildCount(); i++) {

                                                                  final View child = initial_card_layout.getChildAt(i);
                                                                  child.clearAnimation();
                                                                  child.setAnimation(animation3);
                                                                  child.startAnimation(animation3);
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
                                          }

                                      },
                        //Set how long before to start calling the TimerTask (in milliseconds)
                        0,
                        //Set the amount of time between each execution (in milliseconds)
                        500);
            }
            else
                showFlipCard(assignedCardsList,isFirst);
        }

        open_card_layout.setVisibility(View.VISIBLE);
        open_card.setVisibility(View.VISIBLE);
        open_card.setImageDrawable(null);

        if(openCardsList.size() > 0) {
            String img_card = "";
            img_card = openCardsList.get(openCardsList.size() - 1).card_path;
            String[] splited_img = img_card.split("\\.");
            int id = Integer.parseInt(splited_img[0]) - 1;
            open_card.setImageResource(imageArray[id]);
            showAnimatedCard.setImageResource(imageArray[id]);
        }
        else
        {
            Drawable finish_drawable = getResources().getDrawable(R.drawable.rounded_black_background_layout);
            open_card.setBackground(finish_drawable);
        }

        flip_card.setVisibility(View.VISIBLE);
        joker_card.setVisibility(View.VISIBLE);
        img_papplu_card.setVisibility(View.VISIBLE);
        txtPappluJoker.setVisibility(View.VISIBLE);

        Picasso.with(getActivity()).load(Constants.IMAGE_URL + side_joker).into(joker_card);
        Picasso.with(getActivity()).load(Constants.IMAGE_URL + papplu_Joker).into(img_papplu_card);

        Drawable finish_drawable = getResources().getDrawable(R.drawable.rounded_black_background_layout);
        finish_card.setBackground(finish_drawable);

        if(assignedCardsList.size()>13)
        {
            drop.setVisibility(View.GONE);
        }
    }


    public void showFlipCard(List<AssignedCards> assignedCardsList, boolean is_first) {
        AssignedCards data = new AssignedCards();
        for (int i = 0; i < assignedCardsList.size(); i++) {

            data.id = assignedCardsList.get(i).id;

            card_image_button = new ImageView(getActivity());
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
            if (i != 0)
                lp.leftMargin = ((int) getActivity().getResources().getDimension(R.dimen.dp_30)) * i;
            Log.e("Id", assignedCardsList.get(i).id);
            Log.e("Name", assignedCardsList.get(i).name);
            Log.e("suit", assignedCardsList.get(i).suit);
            int id = Integer.parseInt(data.id) - 1;
            // Second deck maps back onto the first deck's images
            if (id > 52 && id != 105)
                id -= 53;
            else if (id == 105)
                id = 53;
            card_image_button.setImageResource(imageArray[id]);
            card_image_button.setClickable(true);
            card_image_button.setId(i + 10);
            card_image_button.setTag("A:" + i);
            card_image_button.setLayoutParams(lp);

            initial_card_layout.addView(card_image_button);
            final int pos = i;

            if (is_first) {
                card_image_button.clearAnimation();
                card_image_button.setAnimation(animation4);
                card_image_button.startAnimation(animation4);
            }
            Log.e("SideJooker", side_joker);
            String[] side_name = side_joker.split("\\.");
            int number_count = Integer.parseInt(side_name[0]);
            String check_name = "";
            if (number_count <= 4)
                check_name = "Ace";
            else if ((number_count > 4) && (number_count <= 8))
                check_name = "King";
            else if ((number_count > 8) && (number_count <= 12))
                check_name = "Queen";
            else if ((number_count > 12) && (number_count <= 16))
                check_name = "Jack";
            else if ((number_count > 16) && (number_count <= 20))
                check_name = "Ten";
            else if ((number_count > 20) && (number_count <= 24))
                check_name = "Nine";
            else if ((number_count > 24) && (number_count <= 28))
                check_name = "Eight";
            else if ((number_count > 28) && (number_count <= 32))
                check_name = "Seven";
            else if ((number_count > 32) && (number_count <= 36))
                check_name = "Six";
            else if ((number_count > 36) && (number_count <= 40))
                check_name = "Five";
            else if ((number_count > 40) && (number_count <= 44))
                check_name = "Four";
            else if ((number_count > 44) && (number_count <= 48))
                check_name = "Three";
            else if ((number_count > 48) && (number_count <= 52))
                check_name = "Two";
            else if (number_count == 53)
                check_name = "Black Joker";
            else if (number_count == 54)
                check_name = "Red Joker";

            if (assignedCardsList.get(i).name.equalsIgnoreCase(check_name)) {
                ImageView new_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(50, 50);
                lp1.addRule(RelativeLayout.ALIGN_BOTTOM, card_image_button.getId());
                lp1.addRule(RelativeLayout.ALIGN_LEFT, card_image_button.getId());
                new_image_button.setLayoutParams(lp1);
                new_image_button.setImageResource(R.drawable.joker);
                initial_card_layout.addView(new_image_button);

            }
            card_image_button.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent motionEvent) {
                    int action = motionEvent.getAction();
                    if (action == MotionEvent.ACTION_DOWN) {
                        // Get the item that was clicked
                        ClipData data = ClipData.newPlainText("", "");
                        View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
                        v.startDrag(data, shadowBuilder, v, 0);
                        touchView = v;
                        if(!mUserWrongDeclared && !mUserDropped) {
                            onCardSelectInitial(v, pos);
                        }
                    }
                    else if(action == MotionEvent.ACTION_UP)
                    {
                        if(!mUserWrongDeclared && !mUserDropped) {
                            onCardSelectInitial(v, pos);
                        }
                    }
                    return true;
                }
            });

            card_image_button.setOnDragListener(new MyDragListener());

            if(!is_sorted && !is_grouped && !initial_group)
            {
                sort.setVisibility(View.VISIBLE);
            }
            if(selectedCardsList.size() == 0)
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

    /** Toggles the selection of the touched card and updates the action buttons. */
    private void onCardSelectInitial(View v, int id) {
        Drawable myDrawable;
        try {
            for (int i = 0; i < initial_card_layout.getChildCount(); i++) {

                selectedView = initial_card_layout.getChildAt(i);
                if ((v.getId() == selectedView.getId())) {
                    AssignedCards selectedDataSet = assignedCardsList.get(id);

                    if (selectedCardsList.contains(selectedDataSet)) {

                        myDrawable = null;
                        selectedView.setBackground(myDrawable);
                        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) selectedView.getLayoutParams();
                        params1.bottomMargin = 0;
                        selectedView.setLayoutParams(params1);
                        selectedCardsList.remove(selectedDataSet);

                        for (int len = 0; len < selected_parents.size(); len++) {
                            if (selected_parents.get(len).equals(0)) {
                                selected_parents.remove(len);
                            }
                        }
                    } else {
                        myDrawable = getResources().getDrawable(R.drawable.highlight);
                        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) selectedView.getLayoutParams();
                        params1.bottomMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                        selectedView.setLayoutParams(params1);
                        selectedCardsList.add(selectedDataSet);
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
                finish.setVisibility(View.VISIBLE);
                discard.setEnabled(true);
                side_discard.setEnabled(true);
                finish.setEnabled(true);
            } else if (selectedCardsList.size() > 1) {
                set_visibility();
                group.setVisibility(View.VISIBLE);
            }

        }
        catch (IndexOutOfBoundsException exception){
            exception.printStackTrace();
        }
        catch (Exception exception){
            exception.printStackTrace();
        }
    }

}
