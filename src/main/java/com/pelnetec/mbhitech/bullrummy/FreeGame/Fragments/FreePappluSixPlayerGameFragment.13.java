package com.pelnetec.mbhitech.bullrummy.FreeGame.Fragments;

import android.content.Context;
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

public class FreePappluSixPlayerGameFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {


    private String mUsername;
    private Socket mSocket;
    String game_type;
    Button declare,finish,drop;

    private boolean isPlayClicked;
    TextView status_message;

    // "true" when it is this user's turn
    String turn;

    // Current turn of user
    String current_turn_of_user;

    // Current round number
    long round_no;

    // List of Cards assigned to user
    List<AssignedCards> assignedCardsList;

    // Cards in the closed deck
    List<AssignedCards> closeCardsList;

    List<AssignedCards> selectedCardsList;

    // Groups the selected cards were taken from
    List<Integer> selected_parents;

    Context context;

    AssignedCards recentSelectedCards;

    Boolean is_finished,
            is_finish_clicked,
            is_discarded,
            is_discard_clicked,
            is_sorted,
            is_grouped,
            initial_group,
            open_close_click,
            disable_drop,
            add_here_clicked;


    View mView;
    Vibrator vibrator;
    ImageView open_card;
    ImageView flip_card;
    ImageView animateCard;
    ImageView discardAnimationImage;
    ImageView showAnimatedCard;
    String group_id;

    ImageView dropImage;


    int total_card_size;

    String side_joker, papplu_Joker;

    Boolean is_audio_enable;
    Boolean is_vibrate_enable;


    private void close_card_select(){
        if(turn.equals("true")) {
            if (closeCardsList.size() > 0) {
                if (game_type.equalsIgnoreCase("Papplu Rummy")) {
                    if (!isPlayClicked) {
                        Toast.makeText(context, "Please click play button first ", Toast.LENGTH_LONG).show();
                        open_card.setEnabled(true);
                        flip_card.setEnabled(true);
                        return;
                    }
                }
                if (open_close_click) {
                    Toast.makeText(context, "You can pick card only once from Open/Close", Toast.LENGTH_LONG).show();
                    open_card.setEnabled(true);
                    flip_card.setEnabled(true);
                    return;
                }
                if (is_audio_enable) {
                    MediaPlayer mediaPlayer = MediaPlayer.create(getActivity(), R.raw.pick_discard);
                    mediaPlayer.start();
                }
                if (is_vibrate_enable) {
                    vibrator.vibrate(500);
                }
                open_close_click = true;
                animateCard.setVisibility(View.VISIBLE);
                TranslateAnimation animation1 = new TranslateAnimation(0, dropImage.getX(), 0, dropImage.getY());
                animation1.setRepeatMode(0);
                animation1.setDuration(1000);
                animation1.setFillAfter(true);
                animation1.setAnimationListener(new MyAnimationListener());
                animateCard.startAnimation(animation1);
                AssignedCards cards = closeCardsList.get(0);
                recentSelectedCards = cards;
                String card_path = cards.card_path;
                assignedCardsList.add(cards);
                closeCardsList.remove(cards);
                disable_drop = true;
                Gson gson = new GsonBuilder().create();
                String json = gson.toJson(cards);
                String data = "{user:" + current_turn_of_user + ",group:" + group_id + ",card:close,card_data:[" + json + "],path:" + card_path + ",round_id:" + round_no + ",is_sort:" + is_sorted + ",is_group:" + is_grouped + ",is_initial_group:" + initial_group + "}";
                JSONObject obj = null;
                try {
                    obj = new JSONObject(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mSocket.emit("check_open_closed_pick_count_six", obj);
                is_discarded = false;
            } else {
                open_card.setEnabled(true);
                flip_card.setEnabled(true);
            }

        }else {
            open_card.setEnabled(true);
            flip_card.setEnabled(true);
            Toast.makeText(context, "Please wait for your turn", Toast.LENGTH_LONG).show();
        }

    }

    private void discard_select(){
        if(!is_discard_clicked) {
            if (this.turn.equals("true")) {
                if (this.selectedCardsList.size() == 1) {

                    if (this.assignedCardsList.size() == 14 || this.total_card_size == 14) {
                        if (this.selectedCardsList.size() == 1) {
                            is_discard_clicked = true;
                            is_discarded = true;
                            open_close_click = false;
                            open_card.setEnabled(true);
                            flip_card.setEnabled(true);
                            AssignedCards cards = this.selectedCardsList.get(0);
                            String card_id = cards.id;
                            String card_path = cards.card_path;
                            // Map the card id onto an index in imageArray
                            int card_index_by_id = Integer.parseInt(card_id) - 1;
                            if (card_index_by_id > 52 && (!(card_index_by_id == 105))) {
                                card_index_by_id -= 53;
                            } else if (card_index_by_id == 105) {
                                card_index_by_id =53;
                            }
                            discardAnimationImage.setImageResource(imageArray[card_index_by_id]);
                            discardAnimationImage.setVisibility(View.VISIBLE);
                            TranslateAnimation animation1 = new TranslateAnimation(0, 0, 0, -400);
                            animation1.setRepeatMode(0);
                            animation1.setDuration(1000);
                            animation1.setFillAfter(true);
                            animation1.setAnimationListener(new MyAnimationListener());
                            discardAnimationImage.startAnimation(animation1);

                            Gson gson = new GsonBuilder().create();
                            String json = gson.toJson(cards);
                            discard_card(card_id, card_path, json, selected_parents.get(0));
                        }
                    }
                }
            }
        }

    }
    private void finish_select(){
        if (this.turn.equals("true")) {
            if (this.selectedCardsList.size() == 1) {

                if (this.assignedCardsList.size() == 14
                        || this.total_card_size == 14) {
                    if (this.is_finish_clicked == false) {
                        is_finish_clicked = true;
                        is_finished = true;

                        finish.setEnabled(false);
                        set_visibility();
                        drop.setVisibility(View.GONE);
                        status_message.setVisibility(View.VISIBLE);
                        status_message.setText("Group your cards and declare.");
                        finish_game(this.selectedCardsList,
                                selected_parents);
                    }
                }
            }

        }

    }


    private void finish_game(
            List<AssignedCards> cardsList, List<Integer> parents) {
        AssignedCards cards = cardsList.get(0);
        String card_id = cards.id;
        int parent = parents.get(0);
        Gson gson = new GsonBuilder().create();
        String json = gson.toJson(cards);
        String data = "{player:" + mUsername + "," + "group:" + group_id + ","
                + "round_id:" + round_no + "," + "finish_card_id:" + card_id + ","
                + "finish_card_obj:" + json + "," + "is_sort:" + is_sorted + ","
                + "is_group:" + is_grouped + "," + "is_initial_group:"
                + initial_group + "," + "group_from_finished:" + parent + "," + "is_finished:"+is_finished+"}";
        JSONObject obj = null;
        try {
            obj = new JSONObject(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mSocket.emit("show_finish_card_six", obj);
        declare.setVisibility(View.VISIBLE);
        declare.setEnabled(true);
    }

    private void discard_card(String card_id, String card_path, String json,
                              int parent) {
        Boolean test = false;
        String fired_data = "{discarded_user:" + mUsername + "," + "group:"
                + group_id + "," + "round_id:" + round_no + "}";

        String data = "{user:" + mUsername + "," + "group:" + group_id + ","
                + "open_card_src:" + card_path + "," + "check:" + test + ","
                + "\n" + "round_id:" + round_no + "," + "open_card_id:"
                + card_id + "," + "discard_card_data:" + card_id + ","
                + "discarded_open_data:[" + json + "],"
                + "\n" + "is_sort:" + is_sorted + "," + "is_group:"
                + is_grouped + "," + "group_from_discarded:" + parent + ","
                + "is_initial_group:" + initial_group + "}";
        JSONObject obj = null;
        JSONObject fir_obj = null;
        try {
            fir_obj = new JSONObject(fired_data);
            obj = new JSONObject(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mSocket.emit("discard_fired_six", fir_obj);
        mSocket.emit("show_open_card_six", obj);
        this.selectedCardsList.clear();
        this.selected_parents.clear();
    }


    private void updateCards(List<AssignedCards> cardsList) {
        if (cardsList.size() > 0) {
            AssignedCards cards = cardsList.get(cardsList.size() - 1);
            String card_path = cards.card_path;
            String[] path = card_path.split("\\.");
            int card_index = Integer.parseInt(path[0]) - 1;
            open_card.setImageResource(imageArray[card_index]);
            showAnimatedCard.setImageResource(imageArray[card_index]);
        } else {
            Drawable d = getResources().getDrawable(R.drawable.rounded_black_background_layout);
            open_card.setBackground(d);
        }
    }


    private void add_here(int child, List<AssignedCards> cardsList,
                          List<Integer> parents, int child_position) {
        if (cardsList.size() > 0) {
            AssignedCards cards = cardsList.get(0);

            String selected_card = cards.id;
            int parent = parents.get(0);
            add_here_clicked = true;
            Gson gson = new GsonBuilder().create();
            String json = gson.toJson(cards);
            String data = "{player:" + mUsername + "," + "group:" + group_id
                    + "," + "round_id:" + round_no + "," + "selected_card:"
                    + selected_card + "," + "selected_card_src:" + json + ","
                    + "add_to_group:" + child + "," + "remove_from_group:"
                    + parent + "," + "position:" + child_position + "}";
            JSONObject obj = null;
            try {
                obj = new JSONObject(data);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            mSocket.emit("add_here_six_drop", obj);
        }
    }

    private class MyAnimationListener implements Animation.AnimationListener {

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            animateCard.clearAnimation();
            animateCard.setVisibility(View.GONE);
            showAnimatedCard.clearAnimation();
            showAnimatedCard.setVisibility(View.GONE);
            discardAnimationImage.clearAnimation();
            discardAnimationImage.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

    }


    // Result popup views
    LinearLayout popup_user1_layout, popup_user2_layout, popup_user3_layout,popup_user4_layout, popup_user5_layout, popup_user6_layout;
    ImageView popup_user1_status, popup_user2_status, popup_user3_status, popup_user4_status, popup_user5_status, popup_user6_status;
    LinearLayout popup_user1_cards, popup_user1_cards2, popup_user2_cards, popup_user2_cards2, popup_user3_cards, popup_user3_cards2, popup_user4_cards, popup_user4_cards2,popup_user5_cards, popup_user5_cards2, popup_user6_cards, popup_user6_cards2;
    TextView popup_user1_game_score, popup_user2_game_score, popup_user3_game_score, popup_user4_game_score,popup_user5_game_score, popup_user6_game_score;
    TextView popup_user1_amount_won, popup_user2_amount_won, popup_user3_amount_won, popup_user4_amount_won, popup_user5_amount_won, popup_user6_amount_won;
    TextView popup_user1_poolamount_won, popup_user2_poolamount_won, popup_user3_poolamount_won, popup_user4_poolamount_won,popup_user5_poolamount_won, popup_user6_poolamount_won;
    TextView popup_user_name1, popup_user_name2, popup_user_name3, popup_user_name4, popup_user_name5, popup_user_name6;

    WebView popup_user1_load_cards, popup_user2_load_cards, popup_user3_load_cards, popup_user4_load_cards,popup_user5_load_cards, popup_user6_load_cards;

    // Loads the loading gif into a hidden, transparent WebView
    private void load_transperent(final WebView web) {

        web.loadUrl("file:///android_asset/loading_bar.gif");
        web.setVisibility(View.GONE);
        web.setBackgroundColor(0x00000000);
        web.getSettings().setLoadWithOverviewMode(true);
        web.getSettings().setUseWideViewPort(true);
    }


    private void init_popup() {

        popup_user1_layout = mView.findViewById(R.id.popup_user1_layout);
        popup_user2_layout = mView.findViewById(R.id.popup_user2_layout);
        popup_user3_layout = mView.findViewById(R.id.popup_user3_layout);
        popup_user4_layout = mView.findViewById(R.id.popup_user4_layout);
        popup_user5_layout = mView.findViewById(R.id.popup_user5_layout);
        popup_user6_layout = mView.findViewById(R.id.popup_user6_layout);


        //user names
        popup_user_name1 = mView.findViewById(R.id.popup_user_name1);
        popup_user_name2 = mView.findViewById(R.id.popup_user_name2);
        popup_user_name3 = mView.findViewById(R.id.popup_user_name3);
        popup_user_name4 = mView.findViewById(R.id.popup_user_name4);
        popup_user_name5 = mView.findViewById(R.id.popup_user_name5);
        popup_user_name6 = mView.findViewById(R.id.popup_user_name6);

        popup_user1_status = mView.findViewById(R.id.popup_user1_status);
        popup_user2_status = mView.findViewById(R.id.popup_user2_status);
        popup_user3_status = mView.findViewById(R.id.popup_user3_status);
        popup_user4_status = mView.findViewById(R.id.popup_user4_status);
        popup_user5_status = mView.findViewById(R.id.popup_user5_status);
        popup_user6_status = mView.findViewById(R.id.popup_user6_status);
        popup_user1_status.setVisibility(View.GONE);
        popup_user2_status.setVisibility(View.GONE);
        popup_user3_status.setVisibility(View.GONE);
        popup_user4_status.setVisibility(View.GONE);
        popup_user5_status.setVisibility(View.GONE);
        popup_user6_status.setVisibility(View.GONE);
        ImageView sideJoker = mView.findViewById(R.id.popup_joker_card);
        ImageView originalJoker = mView.findViewById(R.id.popup_papplu_joker_card);

        LinearLayout linearLayout = mView.findViewById(R.id.pappluJokerLinear);

        linearLayout.setVisibility(View.VISIBLE);
            Picasso.with(getActivity()).load(Constants.IMAGE_URL + side_joker).into(sideJoker);
            Picasso.with(getActivity()).load(Constants.IMAGE_URL + papplu_Joker).into(originalJoker);

        popup_user1_cards = mView.findViewById(R.id.popup_user1_cards1);
        popup_user2_cards = mView.findViewById(R.id.popup_user2_cards1);
        popup_user3_cards = mView.findViewById(R.id.popup_user3_cards1);
        popup_user4_cards = mView.findViewById(R.id.popup_user4_cards1);
        popup_user5_cards = mView.findViewById(R.id.popup_user5_cards1);
        popup_user6_cards = mView.findViewById(R.id.popup_user6_cards1);

        popup_user1_cards2 = mView.findViewById(R.id.popup_user1_cards2);
        popup_user2_cards2 = mView.findViewById(R.id.popup_user2_cards2);
        popup_user3_cards2 = mView.findViewById(R.id.popup_user3_cards2);
        popup_user4_cards2 = mView.findViewById(R.id.popup_user4_cards2);
        popup_user5_cards2 = mView.findViewById(R.id.popup_user5_cards2);
        popup_user6_cards2 = mView.findViewById(R.id.popup_user6_cards2);



        //game scores
        popup_user1_game_score = mView.findViewById(R.id.popup_user1_game_score);
        popup_user2_game_score = mView.findViewById(R.id.popup_user2_game_score);
        popup_user3_game_score = mView.findViewById(R.id.popup_user3_game_score);
        popup_user4_game_score = mView.findViewById(R.id.popup_user4_game_score);
        popup_user5_game_score = mView.findViewById(R.id.popup_user5_game_score);
        popup_user6_game_score = mView.findViewById(R.id.popup_user6_game_score);


        //amount won user
        popup_user1_amount_won = mView.findViewById(R.id.popup_user1_amount_won);
        popup_user2_amount_won = mView.findViewById(R.id.popup_user2_amount_won);
        popup_user3_amount_won = mView.findViewById(R.id.popup_user3_amount_won);
        popup_user4_amount_won = mView.findViewById(R.id.popup_user4_amount_won);
        popup_user5_amount_won = mView.findViewById(R.id.popup_user5_amount_won);
        popup_user6_amount_won = mView.findViewById(R.id.popup_user6_amount_won);
        //amount pool won
        popup_user1_poolamount_won = mView.findViewById(R.id.popup_user1_poolamount_won);
        popup_user2_poolamount_won = mView.findViewById(R.id.popup_user2_poolamount_won);
        popup_user3_poolamount_won = mView.findViewById(R.id.popup_user3_poolamount_won);
        popup_user4_poolamount_won = mView.findViewById(R.id.popup_user4_poolamount_won);
        popup_user5_poolamount_won = mView.findViewById(R.id.popup_user5_poolamount_won);
        popup_user6_poolamount_won = mView.findViewById(R.id.popup_user6_poolamount_won);

        popup_user1_load_cards = mView.findViewById(R.id.popup_user1_load_cards);
        load_transperent(popup_user1_load_cards);
        popup_user2_load_cards = mView.findViewById(R.id.popup_user2_load_cards);
        load_transperent(popup_user2_load_cards);
        popup_user3_load_cards = mView.findViewById(R.id.popup_user3_load_cards);
        load_transperent(popup_user3_load_cards);
        popup_user4_load_cards = mView.findViewById(R.id.popup_user4_load_cards);
        load_transperent(popup_user4_load_cards);
        popup_user5_load_cards = mView.findViewById(R.id.popup_user5_load_cards);
        load_transperent(popup_user5_load_cards);
        popup_user6_load_cards = mView.findViewById(R.id.popup_user6_load_cards);
        load_transperent(popup_user6_load_cards);



        //layout visibility
        popup_user1_layout.setVisibility(View.GONE);
        popup_user2_layout.setVisibility(View.GONE);
        popup_user3_layout.setVisibility(View.GONE);
        popup_user4_layout.setVisibility(View.GONE);
        popup_user5_layout.setVisibility(View.GONE);
        popup_user6_layout.setVisibility(View.GONE);

    }

}
