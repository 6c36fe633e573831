package com.pelnetec.mbhitech.bullrummy.FreeGame.Fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.AssignedCards;
import com.pelnetec.mbhitech.bullrummy.R;
import com.pelnetec.mbhitech.bullrummy.Utility.Utility;

import cz.msebera.android.httpclient.Header;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FreePointTwoPlayerGameFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {

    private String ipAddress = "", mUsername = "", port = "";
    private Socket mSocket;
    Context context;
    Button discard, drop, finish, sort, group, click;
    ImageView open_card, flip_card, side_discard;
    ImageView dropImage, showAnimatedCard, animateCard, discardAnimationImage;
    Vibrator vibrator;
    int sit_value, total_card_size;

    double entered_amount;
    SharedPreferences preference;
    SharedPreferences.Editor editor;

    private Boolean is_sit_clicked = false, open_close_click = false, is_discarded = true;

    List<AssignedCards> assignedCardsList, openCardsList, closeCardsList, selectedCardsList;
    Boolean is_sorted = true, is_grouped = true, initial_group = true, is_discard_clicked, is_audio_enable, is_vibrate_enable, disable_drop;
    String group_id, turn_of_user, turn, min_table_value;
    long round_no;
    ProgressDialog pd, pdnew;
    AssignedCards recentSelectedCards;
    List<Integer> selected_parents;

    private Emitter.Listener onConnect;
    private Emitter.Listener onGameNoEnough;
    private Emitter.Listener onDisconnect;
    private Emitter.Listener onPlayerConnectTable;
    private Emitter.Listener onPlayerNotConnectTable;
    private Emitter.Listener userJoinGroupCheck;
    private Emitter.Listener userJoinGroupCheckPool;
    private Emitter.Listener userJoinGroupCheckWatchPool;
    private Emitter.Listener userJoinGroupCheckWatch;
    private Emitter.Listener userPoolJoinGroup;
    private Emitter.Listener userJoinGroup;
    private Emitter.Listener firstCard;
    private Emitter.Listener gameTurn;
    private Emitter.Listener turnTimer;
    private Emitter.Listener updatePlayerGroupSort;
    private Emitter.Listener updateCardsUI;
    private Emitter.Listener groupLimit;
    private Emitter.Listener openCloseClickCount;
    private Emitter.Listener onPickOpenOrCloseCard;
    private Emitter.Listener openCardOnDiscard;
    private Emitter.Listener updateHandCardsAfterDiscard;
    private Emitter.Listener onFinishCard;
    private Emitter.Listener onDeclared;
    private Emitter.Listener onDeclaredData;
    private Emitter.Listener onFinalDeclare;
    private Emitter.Listener onGameFinished;
    private Emitter.Listener onPlayerLeaveTable;
    private Emitter.Listener onPlayerLeaveWatchTable;
    private Emitter.Listener onUserLowBalance;
    private Emitter.Listener onDroppedPoolGame;
    private Emitter.Listener onDroppedGame;
    private Emitter.Listener onUpdatePoolAmount;
    private Emitter.Listener onUpdateAmount;
    private Emitter.Listener onUpdatePoolAmountOther;
    private Emitter.Listener onUpdateAmountOther;
    private Emitter.Listener onShowPoolGameData;
    private Emitter.Listener onShowGameData;
    private Emitter.Listener onPlayerReconnectedPool;
    private Emitter.Listener onPlayerReconnected;
    private Emitter.Listener onOtherPlayerConnected;
    private Emitter.Listener onOtherPlayerConnectedPool;
    private Emitter.Listener onRefresh;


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

    public void getIpAddress() {
        pd = new ProgressDialog(getActivity());
        pd.setMessage("\tLoading...");
        pd.setCancelable(false);
        pd.show();
        AsyncHttpClient asyncHttpClient = new AsyncHttpClient();

        asyncHttpClient.get(Constants.BASE_URL + "get_ip_address.php?", new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                pd.dismiss();
                JSONObject jsonObject;
                try {
                    String response = new String(responseBody);
                    Log.e("Response", response);
                    jsonObject = new JSONObject(response);
                    if (jsonObject.optString("status").equals("success")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("ip_details");
                        if (jsonArray.length() == 0) {
                            Toast.makeText(getActivity(), "No record found", Toast.LENGTH_SHORT).show();
                        } else {
                            ipAddress = jsonArray.getJSONObject(0).getString("ip");
                            port = jsonArray.getJSONObject(0).getString("port");
                            connectSocket();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                pd.dismiss();
                Utility.callDialog("Sorry, try again.", getActivity());
            }
        });
    }

    private void connectSocket() {
        try {
            String url = "http://" + ipAddress + ":" + port;
            Log.e("URL", url);
            mSocket = IO.socket(url);
            mSocket.on(Socket.EVENT_CONNECT, onConnect);
            mSocket.on("game_no_enough", onGameNoEnough);
            mSocket.on("player_disconnected", onDisconnect);
            mSocket.on("player_connecting_to_table", onPlayerConnectTable);
            mSocket.on("player_not_connecting_to_table", onPlayerNotConnectTable);
            mSocket.on("user1_join_group_check", userJoinGroupCheck);
            mSocket.on("user1_join_group_check_pool", userJoinGroupCheckPool);
            mSocket.on("user1_join_group_check_watch", userJoinGroupCheckWatch);
            mSocket.on("user1_join_group", userJoinGroup);
            mSocket.on("firstcard", firstCard);
            mSocket.on("turn", gameTurn);
            mSocket.on("timer", turnTimer);
            mSocket.on("update_player_groups_sort", updatePlayerGroupSort);
            mSocket.on("group_limit", groupLimit);
            mSocket.on("open_card", openCardOnDiscard);
            mSocket.on("open_close_click_count", openCloseClickCount);
            mSocket.on("pick_close_card", onPickOpenOrCloseCard);
            mSocket.on("update_hand_cards", updateHandCardsAfterDiscard);
            mSocket.on("finish_card", onFinishCard);
            mSocket.on("declared", onDeclared);
            mSocket.on("declared_data", onDeclaredData);
            mSocket.on("declared_final", onFinalDeclare);
            mSocket.on("game_finished", onGameFinished);
            mSocket.on("player_left", onPlayerLeaveTable);
            mSocket.on("player_left_watch", onPlayerLeaveWatchTable);
            mSocket.on("low_balance", onUserLowBalance);
            mSocket.on("dropped_game", onDroppedGame);
            mSocket.on("update_amount", onUpdateAmount);
            mSocket.on("update_amount_other", onUpdateAmountOther);
            mSocket.on("show_game_data", onShowGameData);
            mSocket.on("player_reconnected", onPlayerReconnected);
            mSocket.on("other_player_reconnected", onOtherPlayerConnected);
            mSocket.on("refresh", onRefresh);
            mSocket.on("add_here", updateCardsUI);
            mSocket.on("player_reconnected_pool", onPlayerReconnectedPool);
            mSocket.on("user1_pooljoin_group", userPoolJoinGroup);
            mSocket.on("update_poolamount", onUpdatePoolAmount);
            mSocket.on("dropped_pool_game", onDroppedPoolGame);
            mSocket.on("show_pool_game_data", onShowPoolGameData);
            mSocket.on("update_pool_amount_other", onUpdatePoolAmountOther);
            mSocket.on("other_player_reconnected_pool", onOtherPlayerConnectedPool);
            mSocket.on("user1_join_group_check_watch_pool", userJoinGroupCheckWatchPool);
            mSocket.connect();

            pdnew = new ProgressDialog(getActivity());
            pdnew.setIcon(R.drawable.logo);
            pdnew.setTitle("Game Connecting Please Wait");
            pdnew.setMessage("Loading...");
            pdnew.setCancelable(false);
            pdnew.show();

            // After the connection delay, take a seat automatically if enough chips are available
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (pdnew != null) {
                            pdnew.dismiss();
                        }

                        if (!is_sit_clicked) {
                            double p_chips = Double.parseDouble(preference.getString("PLAY_CHIPS", "0"));
                            double e_amount = Double.parseDouble(min_table_value) * 10;

                            if (e_amount >= Double.parseDouble(min_table_value) && e_amount <= e_amount) {
                                if (e_amount <= p_chips) {
                                    entered_amount = e_amount;
                                } else {
                                    entered_amount = p_chips;
                                }
                            }

                            if (p_chips > Double.parseDouble(min_table_value)) {
                                sit_value = 2;
                                is_sit_clicked = true;
                                mSocket.emit("player_connecting_to_table", mUsername, group_id, sit_value);
                                sitHere();
                            } else {
                                openPointNotAvailableDialog();
                            }
                        }
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                        pdnew.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        pdnew.dismiss();
                    }
                }
            }, 5000);
        } catch (URISyntaxException e) {
            throw new RuntimeException(e);
        }
    }

    private void invokeUserLogin() {
        String username = preference.getString("USERNAME", "");
        String password = preference.getString("PASSWORD", "");
        RequestParams params = new RequestParams();
        params.put("username", username);
        params.put("password", password);

        SyncHttpClient asyncHttpClient = new SyncHttpClient();
        asyncHttpClient.get(Constants.BASE_URL + "user_details.php?", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                JSONObject jsonObject, jsonObject_status, jsonObject_acc;
                try {
                    String response = new String(responseBody);
                    jsonObject = new JSONObject(response);
                    jsonObject_status = jsonObject.optJSONObject("status");

                    if (jsonObject_status.optString("user").equals("valid")) {
                        jsonObject_acc = jsonObject.optJSONObject("accounts_details");
                        String p_chips = jsonObject_acc.optString("play_chips");
                        String r_chips = jsonObject_acc.optString("real_chips");
                        SharedPreferences.Editor editor = preference.edit();
                        editor.putString("PLAY_CHIPS", p_chips);
                        editor.putString("REAL_CHIPS", r_chips);
                        editor.apply();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            }
        });
    }

    public void openPointNotAvailableDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_not_enough_point);

        Button btnPlayNow = dialog.findViewById(R.id.btnOk);

        btnPlayNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                is_sit_clicked = false;
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void set_visibility() {
        finish.setVisibility(View.GONE);
        drop.setVisibility(View.GONE);
        discard.setVisibility(View.GONE);
        group.setVisibility(View.GONE);
        sort.setVisibility(View.GONE);
        click.setVisibility(View.GONE);
        side_discard.setVisibility(View.GONE);
    }


    private void open_card_select() {
        if (turn.equals("true")) {
            if (open_close_click) {
                Toast.makeText(context, "You can pick card only once from Open/Close", Toast.LENGTH_LONG).show();
            } else {
                if (openCardsList.size() > 0) {
                    JSONObject jsonObject = null;
                    if (is_audio_enable) {
                        MediaPlayer mp = MediaPlayer.create(getActivity(), R.raw.pick_discard);
                        mp.start();
                    }

                    if (is_vibrate_enable) {
                        vibrator.vibrate(500);
                    }

                    showAnimatedCard.setVisibility(View.VISIBLE);
                    TranslateAnimation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0.0f,
                            Animation.ABSOLUTE, dropImage.getX(),
                            Animation.ABSOLUTE, 0.0f,
                            Animation.ABSOLUTE, dropImage.getY());
                    translateAnimation.setRepeatMode(0);
                    translateAnimation.setDuration(1000L);
                    translateAnimation.setFillAfter(true);
                    translateAnimation.setAnimationListener(new MyAnimationListener());
                    showAnimatedCard.startAnimation(translateAnimation);

                    AssignedCards assignedCards = openCardsList.get(openCardsList.size() - 1);
                    recentSelectedCards = assignedCards;
                    String card_data = assignedCards.card_path;
                    assignedCardsList.add(assignedCards);
                    disable_drop = true;
                    Gson gson = new GsonBuilder().create();
                    String active_cards = gson.toJson(assignedCards);
                    String dataString = "{user:" + turn_of_user + ",group:" + group_id + ",card:open,card_data:[" + active_cards + "],path:" + card_data
                            + ",round_id:" + round_no + ",is_sort:" + is_sorted + ",is_group:" + is_grouped + ",is_initial_group:" + initial_group + "}";
                    try {
                        jsonObject = new JSONObject(dataString);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    mSocket.emit("check_open_closed_pick_count", jsonObject);

                    open_close_click = true;
                    is_discarded = false;
                } else {
                    open_card.setEnabled(true);
                    flip_card.setEnabled(true);
                }
            }
        } else {
            open_card.setEnabled(true);
            flip_card.setEnabled(true);
            Toast.makeText(context, "Please wait for your turn", Toast.LENGTH_LONG).show();
        }
    }

    private void close_card_select() {
        if (turn.equals("true")) {
            if (open_close_click) {
                Toast.makeText(context, "You can pick card only once from Open/Close", Toast.LENGTH_LONG).show();
            } else {
                if (closeCardsList.size() > 0) {
                    JSONObject jsonObject = null;
                    if (is_audio_enable) {
                        MediaPlayer mp = MediaPlayer.create(getActivity(), R.raw.pick_discard);
                        mp.start();
                    }

                    if (is_vibrate_enable) {
                        vibrator.vibrate(500);
                    }
                    animateCard.setVisibility(View.VISIBLE);
                    TranslateAnimation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0.0f,
                            Animation.ABSOLUTE, dropImage.getX(),
                            Animation.ABSOLUTE, 0.0f,
                            Animation.ABSOLUTE, dropImage.getY());
                    translateAnimation.setRepeatMode(0);
                    translateAnimation.setDuration(1000L);
                    translateAnimation.setFillAfter(true);
                    translateAnimation.setAnimationListener(new MyAnimationListener());
                    animateCard.startAnimation(translateAnimation);

                    AssignedCards assignedCards = closeCardsList.get(0);
                    recentSelectedCards = assignedCards;
                    String card_data = assignedCards.card_path;
                    assignedCardsList.add(assignedCards);
                    closeCardsList.remove(assignedCards);
                    disable_drop = true;
                    Gson gson = new GsonBuilder().create();
                    String active_cards = gson.toJson(assignedCards);
                    String dataString = "{user:" + turn_of_user + ",group:" + group_id + ",card:close,card_data:[" + active_cards + "],path:" + card_data
                            + ",round_id:" + round_no + ",is_sort:" + is_sorted + ",is_group:" + is_grouped + ",is_initial_group:" + initial_group + "}";
                    try {
                        jsonObject = new JSONObject(dataString);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    mSocket.emit("check_open_closed_pick_count", jsonObject);

                    open_close_click = true;
                    is_discarded = false;
                } else {
                    open_card.setEnabled(true);
                    flip_card.setEnabled(true);
                }
            }
        } else {
            open_card.setEnabled(true);
            flip_card.setEnabled(true);
            Toast.makeText(context, "Please wait for your turn", Toast.LENGTH_LONG).show();
        }
    }

    private void discard_select() {
        if (!is_discard_clicked && turn.equals("true")
                && selectedCardsList.size() == 1
                && (assignedCardsList.size() == 14 || total_card_size == 14)) {

            if (selectedCardsList.size() == 1) {
                is_discard_clicked = true;
                is_discarded = true;
                open_close_click = false;
                open_card.setEnabled(true);
                flip_card.setEnabled(true);


                AssignedCards card_data = selectedCardsList.get(0);
                String card_id = card_data.id;
                String card_image = card_data.card_path;
                // Map the card id onto the single-deck image index; 105 is the joker image
                int ids = Integer.parseInt(card_id) - 1;
                if (ids > 52 && ids != 105)
                    ids = ids - 53;
                else if (ids == 105)
                    ids = 53;
                discardAnimationImage.setImageResource(imageArray[ids]);
                discardAnimationImage.setVisibility(View.VISIBLE);
                TranslateAnimation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f,
                        Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, -400.0f);
                translateAnimation.setRepeatMode(0);
                translateAnimation.setDuration(1000L);
                translateAnimation.setFillAfter(true);
                translateAnimation.setAnimationListener(new MyAnimationListener());
                discardAnimationImage.startAnimation(translateAnimation);

                Gson gson = new GsonBuilder().create();
                String active_cards = gson.toJson(card_data);
                discard_card(card_id, card_image, active_cards, selected_parents.get(0).intValue());
            }
        }
    }


}
