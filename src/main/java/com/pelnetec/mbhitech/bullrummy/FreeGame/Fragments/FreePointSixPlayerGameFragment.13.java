package com.pelnetec.mbhitech.bullrummy.FreeGame.Fragments;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.AssignedCards;
import com.pelnetec.mbhitech.bullrummy.R;
import com.squareup.picasso.Picasso;
import io.socket.client.Socket;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public class FreePointSixPlayerGameFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {
    View mView;
    Context context;
    private String mUsername;
    Boolean is_finished;
    Boolean is_discarded,is_sorted,is_grouped;
    Boolean is_finish_clicked;
    Boolean is_discard_clicked;
    Boolean initial_group,open_close_click,disable_drop,add_here_clicked;
    Boolean is_audio_enable, is_vibrate_enable;
    int total_card_size;
    long round_no;
    String turn,current_turn_of_user,side_joker,group_id;
    List<AssignedCards> assignedCardsList;
    List<AssignedCards> openCardsList;
    List<AssignedCards> closeCardsList;
    List<AssignedCards> selectedCardsList;//selectedCardsList is used to store the card temporary
    List<Integer> selected_parents;
    private Socket mSocket;
    Button declare,finish,drop;
    WebView popup_user1_load_cards,popup_user2_load_cards,popup_user3_load_cards,popup_user4_load_cards,popup_user5_load_cards,popup_user6_load_cards;
    ImageView dropImage,open_card,flip_card,showAnimatedCard,animateCard, discardAnimationImage,popup_user1_status,popup_user2_status,popup_user3_status,popup_user4_status,popup_user5_status,popup_user6_status;
    AssignedCards recentSelectedCards;
    Vibrator vibrator;
    LinearLayout popup_user1_layout,popup_user2_layout,popup_user3_layout,popup_user4_layout,popup_user5_layout,popup_user6_layout,popup_user1_cards,popup_user2_cards,popup_user3_cards,popup_user4_cards,popup_user5_cards,popup_user6_cards,popup_user1_cards2,popup_user2_cards2,popup_user3_cards2,popup_user4_cards2,popup_user5_cards2,popup_user6_cards2;
    TextView status_message,popup_user_name1,popup_user_name2,popup_user_name3,popup_user_name4,popup_user_name5,popup_user_name6,popup_user1_game_score,popup_user2_game_score,popup_user3_game_score,popup_user4_game_score,popup_user5_game_score,popup_user6_game_score,popup_user1_amount_won,popup_user2_amount_won,popup_user3_amount_won,popup_user4_amount_won,popup_user5_amount_won,popup_user6_amount_won,popup_user1_poolamount_won,popup_user2_poolamount_won,popup_user3_poolamount_won,popup_user4_poolamount_won,popup_user5_poolamount_won,popup_user6_poolamount_won;

    private class MyAnimationListener implements Animation.AnimationListener {

        @Override
        public void onAnimationEnd(Animation animation) {
            // Hide the animated card views once the animation ends
            animateCard.clearAnimation();
            animateCard.setVisibility(View.GONE);
            showAnimatedCard.clearAnimation();
            showAnimatedCard.setVisibility(View.GONE);
            discardAnimationImage.clearAnimation();
            discardAnimationImage.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationStart(Animation animation) {}
        @Override
        public void onAnimationRepeat(Animation animation) {}
    }

    //This method is used to open the Open card and to save it to another list for card operations
    //open Method
    private void open_card_select() {
        if (turn.equals("true")) {
            if(openCardsList.size() > 0) {
                if (open_close_click) {
                    Toast.makeText(context, "You can pick card only once from Open/Close", Toast.LENGTH_LONG).show();
                } else {
                    open_close_click = true;
                    if(is_audio_enable) {
                        MediaPlayer mediaPlayer= MediaPlayer.create(getActivity(), R.raw.pick_discard);
                        mediaPlayer.start();
                    }
                    if(is_vibrate_enable)
                        vibrator.vibrate(500);
                    showAnimatedCard.setVisibility(View.VISIBLE);
                    TranslateAnimation animation = new TranslateAnimation(0, dropImage.getX(), 0, dropImage.getY());
                    animation.setRepeatMode(0);
                    animation.setDuration(1000);
                    animation.setFillAfter(true);
                    animation.setAnimationListener(new MyAnimationListener());
                    showAnimatedCard.startAnimation(animation);
                    AssignedCards openCards = openCardsList.get(openCardsList.size() - 1);
                    String path = openCards.card_path;
                    recentSelectedCards = openCards;
                    assignedCardsList.add(openCards);
                    openCardsList.remove(openCards);
                    disable_drop = true;

                    Gson gson = new GsonBuilder().create();
                    String selectedCard = gson.toJson(openCards);
                    String data = "{user:" + current_turn_of_user + ",group:" + group_id + ",card:open,card_data:[" + selectedCard + "],path:" + path + ",round_id:" + round_no + ",is_sort:" + is_sorted + ",is_group:" + is_grouped + ",is_initial_group:" + initial_group + "}";
                    JSONObject details = null;
                    try {
                        details = new JSONObject(data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    mSocket.emit("check_open_closed_pick_count_six", details);
                    is_discarded = false;
                }
            }else {
                open_card.setEnabled(true);
                flip_card.setEnabled(true);
            }
        } else {
            open_card.setEnabled(true);
            flip_card.setEnabled(true);
            Toast.makeText(context, "Please wait for your turn", Toast.LENGTH_LONG).show();
        }
    }

    //This method is used to open the Close card and to save it to another list for card operations
    //close Method
    private void close_card_select() {
        if (turn.equals("true")) {
            if(closeCardsList.size() > 0) {
                if (open_close_click) {
                    Toast.makeText(context, "You can pick card only once from Open/Close", Toast.LENGTH_LONG).show();
                } else {
                    if(is_audio_enable) {
                        MediaPlayer mediaPlayer= MediaPlayer.create(getActivity(), R.raw.pick_discard);
                        mediaPlayer.start();
                    }
                    if(is_vibrate_enable)
                        vibrator.vibrate(500);
                    open_close_click = true;
                    animateCard.setVisibility(View.VISIBLE);
                    TranslateAnimation animation = new TranslateAnimation(0, dropImage.getX(), 0, dropImage.getY());
                    animation.setRepeatMode(0);
                    animation.setDuration(1000);
                    animation.setFillAfter(true);
                    animation.setAnimationListener(new MyAnimationListener());
                    animateCard.startAnimation(animation);
                    AssignedCards closeCards = closeCardsList.get(0);
                    String path = closeCards.card_path;
                    recentSelectedCards = closeCards;
                    assignedCardsList.add(closeCards);
                    closeCardsList.remove(closeCards);
                    disable_drop = true;

                    Gson gson = new GsonBuilder().create();
                    String selectedCard = gson.toJson(closeCards);
                    String data = "{user:" + current_turn_of_user + ",group:" + group_id + ",card:close,card_data:[" + selectedCard + "],path:" + path + ",round_id:" + round_no + ",is_sort:" + is_sorted + ",is_group:" + is_grouped + ",is_initial_group:" + initial_group + "}";
                    JSONObject details = null;
                    try {
                        details = new JSONObject(data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    mSocket.emit("check_open_closed_pick_count_six", details);
                    is_discarded = false;
                }
            }else {
                open_card.setEnabled(true);
                flip_card.setEnabled(true);
            }
        } else {
            open_card.setEnabled(true);
            flip_card.setEnabled(true);
            Toast.makeText(context, "Please wait for your turn", Toast.LENGTH_LONG).show();
        }
    }

    //Method for discard
    private void discard_select() {
        if (!is_discard_clicked && turn.equals("true") && selectedCardsList.size()==1 && (assignedCardsList.size()==14 || total_card_size ==14)) {
            if (selectedCardsList.size()==1) {
                is_discard_clicked = true;
                is_discarded = true;
                open_close_click = false;
                open_card.setEnabled(true);
                flip_card.setEnabled(true);
                AssignedCards selectedCard = selectedCardsList.get(0);//discard one card at a time
                String id = selectedCard.id;
                String pathString = selectedCard.card_path;
                int imagePosition = Integer.parseInt(id)-1;
                if (imagePosition > 52 && imagePosition!=105 ) {
                    imagePosition = imagePosition - 53;
                }else if(imagePosition==105){
                    imagePosition = 53;
                }
                discardAnimationImage.setImageResource(imageArray[imagePosition]);
                discardAnimationImage.setVisibility(View.VISIBLE);
                Animation animation = new TranslateAnimation(0, 0, 0, -400);
                animation.setRepeatMode(0);
                animation.setDuration(1000);
                animation.setFillAfter(true);
                animation.setAnimationListener(new MyAnimationListener());
                discardAnimationImage.startAnimation(animation);
                Gson toJson = new GsonBuilder().create();
                String card_json = toJson.toJson(selectedCard);
                int position = selected_parents.get(0);
                discard_card(id, pathString, card_json, position);
            }
        }
    }

    //finish Method
    private void finish_select() {
        if (turn.equals("true") && selectedCardsList.size()==1 && (assignedCardsList.size()==14 || total_card_size ==14)) {
                if (selectedCardsList.size()==1 && !is_finish_clicked) {
                    is_finish_clicked = true;
                    is_finished = true;
                    finish.setEnabled(false);
                    set_visibility();
                    drop.setVisibility(View.GONE);
                    status_message.setVisibility(View.VISIBLE);
                    status_message.setText("Group your cards and declare.");
                    finish_game(selectedCardsList, selected_parents);
                }
        }
    }

    //sends the finish card to the server and shows the declare button
    private void finish_game(List<AssignedCards> card_list, List<Integer> group_parent) {
        JSONObject details = null;
        AssignedCards selectedCard = card_list.get(0);
        String id = selectedCard.id;
        int position = group_parent.get(0);
        Gson toJson = new GsonBuilder().create();
        String card_json = toJson.toJson(selectedCard);
        String data = "{player:" + mUsername + ",group:" + group_id + ",round_id:" + round_no + ",finish_card_id:" + id + ",finish_card_obj:" + card_json + ",is_sort:" + is_sorted + ",is_group:" + is_grouped + ",is_initial_group:" + initial_group + ",group_from_finished:" + position + ",is_finished:" + is_finished + "}";
        try {
            details = new JSONObject(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit("show_finish_card_six", details);
        declare.setVisibility(View.VISIBLE);
        declare.setEnabled(true);
    }

    //This method is used to discard the  cards
    // parameter 1 is card id
    // parameter 2 is card drawable name
    // parameter 3 is current selected card
    // parameter 4 is the group the card is discarded from
    //discarded Method
    private void discard_card(String id, String pathString, String value, int position) {
        JSONObject details = null;
        JSONObject details2 = null;
        String data = "{discarded_user:" + mUsername + ",group:" + group_id + ",round_id:" + round_no + "}";
        String data1 = "{user:" + mUsername + ",group:" + group_id + ",open_card_src:" + pathString + ",check:" + false + ",\nround_id:" + round_no + ",open_card_id:" + id + ",discard_card_data:" + id + ",discarded_open_data:[" + value + "],\nis_sort:" + is_sorted + ",is_group:" + is_grouped + ",group_from_discarded:" + position + ",is_initial_group:" + initial_group + "}";
        try {
            details = new JSONObject(data);
            details2 = new JSONObject(data1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit("discard_fired_six", details);
        mSocket.emit("show_open_card_six", details2);
        selectedCardsList.clear();//clear the selected list after discard
        selected_parents.clear();//clear the selected list after discard
    }

    //this method is used to update the open card
    //parameter assignedCards is the list of open cards and we make the last card as our open card
    //update open_cards information
    private void updateCards(List<AssignedCards> assignedCards) {
        if(assignedCards.size()>0) {
            String[] openCards = assignedCards.get(assignedCards.size()-1).card_path.split("\\.");
            int openPosition = Integer.parseInt(openCards[0]) - 1;
            open_card.setImageResource(imageArray[openPosition]);
            showAnimatedCard.setImageResource(imageArray[openPosition]);
        }else {
            Resources resources = getResources();
            Drawable image = resources.getDrawable(R.drawable.rounded_black_background_layout);
            open_card.setBackground(image);
            showAnimatedCard.setBackground(image);
        }
    }

    //this method is used to add a card to a group
    //parameter 1 - exist - the group the card is added to
    //parameter 2 - groupSelectedList - selected cards, the first one is added
    //parameter 3 - parent_list - groups of the selected cards, the first one is the group it is removed from
    //parameter 4 - position of the card in the group
    //add_here
    private void add_here(int exist, List<AssignedCards> groupSelectedList, List<Integer> parent_list, int position) {
        if(groupSelectedList.size()>0) {
            AssignedCards addcard = groupSelectedList.get(0);
            String card_id = addcard.id;
            int remove_from = parent_list.get(0);
            add_here_clicked = true;
            Gson toJson = new GsonBuilder().create();
            String selectedCard = toJson.toJson(addcard);
            JSONObject details = null;
            String data = "{player:" + mUsername + ",group:" + group_id + ",round_id:" + round_no + ",selected_card:" + card_id + ",selected_card_src:" + selectedCard + ",add_to_group:" + exist + ",remove_from_group:" + remove_from + ",position:" + position + "}";
            try {
                details = new JSONObject(data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mSocket.emit("add_here_six_drop", details);
        }
    }

    //This method is used to give the transparent loading bar
    //to WebView
    private void load_transperent(WebView load_cards) {
        load_cards.loadUrl("file:///android_asset/loading_bar.gif");
        load_cards.setVisibility(View.GONE);
        load_cards.setBackgroundColor(Color.TRANSPARENT);
        load_cards.getSettings().setLoadWithOverviewMode(true);
        load_cards.getSettings().setUseWideViewPort(true);
    }

    private void init_popup() {
        popup_user1_layout = (LinearLayout)mView.findViewById(R.id.popup_user1_layout);
        popup_user2_layout = (LinearLayout)mView.findViewById(R.id.popup_user2_layout);
        popup_user3_layout = (LinearLayout)mView.findViewById(R.id.popup_user3_layout);
        popup_user4_layout = (LinearLayout)mView.findViewById(R.id.popup_user4_layout);
        popup_user5_layout = (LinearLayout)mView.findViewById(R.id.popup_user5_layout);
        popup_user6_layout = (LinearLayout)mView.findViewById(R.id.popup_user6_layout);
        popup_user_name1 = (TextView)mView.findViewById(R.id.popup_user_name1);
        popup_user_name2 = (TextView)mView.findViewById(R.id.popup_user_name2);
        popup_user_name3 = (TextView)mView.findViewById(R.id.popup_user_name3);
        popup_user_name4 = (TextView)mView.findViewById(R.id.popup_user_name4);
        popup_user_name5 = (TextView)mView.findViewById(R.id.popup_user_name5);
        popup_user_name6 = (TextView)mView.findViewById(R.id.popup_user_name6);
        popup_user1_status = (ImageView)mView.findViewById(R.id.popup_user1_status);
        popup_user2_status = (ImageView)mView.findViewById(R.id.popup_user2_status);
        popup_user3_status = (ImageView)mView.findViewById(R.id.popup_user3_status);
        popup_user4_status = (ImageView)mView.findViewById(R.id.popup_user4_status);
        popup_user5_status = (ImageView)mView.findViewById(R.id.popup_user5_status);
        popup_user6_status = (ImageView)mView.findViewById(R.id.popup_user6_status);
        popup_user1_status.setVisibility(View.GONE);
        popup_user2_status.setVisibility(View.GONE);
        popup_user3_status.setVisibility(View.GONE);
        popup_user4_status.setVisibility(View.GONE);
        popup_user5_status.setVisibility(View.GONE);
        popup_user6_status.setVisibility(View.GONE);
        ImageView sideJokerImage = (ImageView) mView.findViewById(R.id.popup_joker_card);
        String imagePath = Constants.IMAGE_URL + side_joker;
        Picasso.with(getActivity()).load(imagePath).into(sideJokerImage);
        popup_user1_cards = (LinearLayout)mView.findViewById(R.id.popup_user1_cards1);
        popup_user2_cards = (LinearLayout)mView.findViewById(R.id.popup_user2_cards1);
        popup_user3_cards = (LinearLayout)mView.findViewById(R.id.popup_user3_cards1);
        popup_user4_cards = (LinearLayout)mView.findViewById(R.id.popup_user4_cards1);
        popup_user5_cards = (LinearLayout)mView.findViewById(R.id.popup_user5_cards1);
        popup_user6_cards = (LinearLayout)mView.findViewById(R.id.popup_user6_cards1);
        popup_user1_cards2 = (LinearLayout)mView.findViewById(R.id.popup_user1_cards2);
        popup_user2_cards2 = (LinearLayout)mView.findViewById(R.id.popup_user2_cards2);
        popup_user3_cards2 = (LinearLayout)mView.findViewById(R.id.popup_user3_cards2);
        popup_user4_cards2 = (LinearLayout)mView.findViewById(R.id.popup_user4_cards2);
        popup_user5_cards2 = (LinearLayout)mView.findViewById(R.id.popup_user5_cards2);
        popup_user6_cards2 = (LinearLayout)mView.findViewById(R.id.popup_user6_cards2);
        popup_user1_game_score = (TextView)mView.findViewById(R.id.popup_user1_game_score);
        popup_user2_game_score = (TextView)mView.findViewById(R.id.popup_user2_game_score);
        popup_user3_game_score = (TextView)mView.findViewById(R.id.popup_user3_game_score);
        popup_user4_game_score = (TextView)mView.findViewById(R.id.popup_user4_game_score);
        popup_user5_game_score = (TextView)mView.findViewById(R.id.popup_user5_game_score);
        popup_user6_game_score = (TextView)mView.findViewById(R.id.popup_user6_game_score);
        popup_user1_amount_won = (TextView)mView.findViewById(R.id.popup_user1_amount_won);
        popup_user2_amount_won = (TextView)mView.findViewById(R.id.popup_user2_amount_won);
        popup_user3_amount_won = (TextView)mView.findViewById(R.id.popup_user3_amount_won);
        popup_user4_amount_won = (TextView)mView.findViewById(R.id.popup_user4_amount_won);
        popup_user5_amount_won = (TextView)mView.findViewById(R.id.popup_user5_amount_won);
        popup_user6_amount_won = (TextView)mView.findViewById(R.id.popup_user6_amount_won);
        popup_user1_poolamount_won = (TextView)mView.findViewById(R.id.popup_user1_poolamount_won);
        popup_user2_poolamount_won = (TextView)mView.findViewById(R.id.popup_user2_poolamount_won);
        popup_user3_poolamount_won = (TextView)mView.findViewById(R.id.popup_user3_poolamount_won);
        popup_user4_poolamount_won = (TextView)mView.findViewById(R.id.popup_user4_poolamount_won);
        popup_user5_poolamount_won = (TextView)mView.findViewById(R.id.popup_user5_poolamount_won);
        popup_user6_poolamount_won = (TextView)mView.findViewById(R.id.popup_user6_poolamount_won);
        popup_user1_load_cards = (WebView)mView.findViewById(R.id.popup_user1_load_cards);
        popup_user2_load_cards = (WebView)mView.findViewById(R.id.popup_user2_load_cards);
        popup_user3_load_cards = (WebView)mView.findViewById(R.id.popup_user3_load_cards);
        popup_user4_load_cards = (WebView)mView.findViewById(R.id.popup_user4_load_cards);
        popup_user5_load_cards = (WebView)mView.findViewById(R.id.popup_user5_load_cards);
        popup_user6_load_cards = (WebView)mView.findViewById(R.id.popup_user6_load_cards);
        load_transperent(popup_user1_load_cards);
        load_transperent(popup_user2_load_cards);
        load_transperent(popup_user3_load_cards);
        load_transperent(popup_user4_load_cards);
        load_transperent(popup_user5_load_cards);
        load_transperent(popup_user6_load_cards);
        popup_user1_layout.setVisibility(View.GONE);
        popup_user2_layout.setVisibility(View.GONE);
        popup_user3_layout.setVisibility(View.GONE);
        popup_user4_layout.setVisibility(View.GONE);
        popup_user5_layout.setVisibility(View.GONE);
        popup_user6_layout.setVisibility(View.GONE);

    }

}
