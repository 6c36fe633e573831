package com.pelnetec.mbhitech.bullrummy.FreeGame.Fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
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

public class FreePappluTwoPlayerGameFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {
    Context context;
    String group_id,min_table_value,ipAddress,port,turn_of_user,turn,game_type;
    Button btn_play,drop,group,sort,discard,finish,click;
    ImageView side_discard,flip_card,animateCard,open_card,discardAnimationImage,dropImage,showAnimatedCard;
    Boolean is_sorted, is_grouped,isPlayClicked,disable_drop,is_discard_clicked,is_audio_enable,is_vibrate_enable,initial_group;
    private Boolean open_close_click, is_discarded;
    Vibrator vibrator;
    private Socket mSocket;
    private String mUsername;
    ProgressDialog pd,pdnew;
    SharedPreferences preference;
    SharedPreferences.Editor editor;
    List<Integer> selected_parents;
    private Boolean is_sit_clicked;
    int total_card_size,sit_value;
    double entered_amount;
    List<AssignedCards> assignedCardsList,openCardsList,closeCardsList,selectedCardsList;
    AssignedCards recentSelectedCards;
    long round_no;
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

    public void getIpAddress(){
        pd = new ProgressDialog(getActivity());
        pd.setIcon(R.drawable.thelogo);
        pd.setTitle("Please wait");
        pd.setMessage("Loading...");
        pd.setCancelable(false);
        pd.show();
        AsyncHttpClient client = new AsyncHttpClient();
        client.get(Constants.BASE_URL + "get_papplu_ip_address.php?", new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                pd.dismiss();
                try {
                    String response = new String(responseBody);
                    Log.e("Response", response);
                    JSONObject obj = new JSONObject(response);
                    String status = obj.optString("status");
                    if (status.equals("success")) {
                        JSONArray array = obj.getJSONArray("ip_details");
                        if (array.length() != 0) {
                           ipAddress=array.getJSONObject(0).getString("ip");
                           port=array.getJSONObject(0).getString("port");
                           connectSocket();

                        } else {
                            Toast.makeText(getActivity(), "No record found",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                pd.dismiss();
               Utility.callDialog("Sorry,Unable to connect. Please check your internet connection.",getActivity());

            }
        });
    }
    private void connectSocket() {
        try {
            String URL="http://"+ipAddress+":"+port;
            Log.e("URL",URL);
            mSocket = IO.socket(URL);
        } catch (URISyntaxException e) {
            throw new RuntimeException(e);
        }

        mSocket.on(Socket.EVENT_CONNECT, onConnect);
        mSocket.on("game_no_enough", onGameNoEnough);
        mSocket.on("player_disconnected", onDisconnect);
        mSocket.emit("player_exist_in_table", mUsername,group_id);
        mSocket.on("player_connecting_to_table",onPlayerConnectTable);
        mSocket.on("player_not_connecting_to_table",onPlayerNotConnectTable);
        mSocket.on("user1_join_group_check",userJoinGroupCheck);
        mSocket.on("user1_join_group_check_pool",userJoinGroupCheckPool);
        mSocket.on("user1_join_group_check_watch",userJoinGroupCheckWatch);
        mSocket.on("user1_join_group",userJoinGroup);
        mSocket.on("firstcard",firstCard);
        mSocket.on("turn",gameTurn);
        mSocket.on("timer",turnTimer);
        mSocket.on("update_player_groups_sort",updatePlayerGroupSort);
        mSocket.on("group_limit",groupLimit);
        mSocket.on("open_card",openCardOnDiscard);
        mSocket.on("open_close_click_count",openCloseClickCount);
        mSocket.on("pick_close_card",onPickOpenOrCloseCard);
        mSocket.on("update_hand_cards",updateHandCardsAfterDiscard);
        mSocket.on("finish_card",onFinishCard);
        mSocket.on("declared",onDeclared);
        mSocket.on("declared_data",onDeclaredData);
        mSocket.on("declared_final",onFinalDeclare);
        mSocket.on("game_finished",onGameFinished);
        mSocket.on("player_left",onPlayerLeaveTable);
        mSocket.on("player_left_watch",onPlayerLeaveWatchTable);
        mSocket.on("low_balance",onUserLowBalance);
        mSocket.on("dropped_game",onDroppedGame);
        mSocket.on("update_amount", onUpdateAmount);
        mSocket.on("update_amount_other",onUpdateAmountOther);
        mSocket.on("show_game_data", onShowGameData);
        mSocket.on("player_reconnected",onPlayerReconnected);
        mSocket.on("other_player_reconnected",onOtherPlayerConnected);
        mSocket.on("refresh",onRefresh);
        mSocket.on("add_here",updateCardsUI);
        mSocket.on("player_reconnected_pool",onPlayerReconnectedPool);
        mSocket.on("user1_pooljoin_group",userPoolJoinGroup);
        mSocket.on("update_poolamount", onUpdatePoolAmount);
        mSocket.on("dropped_pool_game",onDroppedPoolGame);
        mSocket.on("show_pool_game_data", onShowPoolGameData);
        mSocket.on("update_pool_amount_other", onUpdatePoolAmountOther);
        mSocket.on("other_player_reconnected_pool",onOtherPlayerConnectedPool);
        mSocket.on("user1_join_group_check_watch_pool",userJoinGroupCheckWatchPool);
        mSocket.connect();
        pdnew = new ProgressDialog(getActivity());
        pdnew.setIcon(R.drawable.logo);
        pdnew.setTitle("Game Connecting Please Wait");
        pdnew.setMessage("Loading...");
        pdnew.setCancelable(false);
        pdnew.show();

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (pdnew != null) {
                        pdnew.dismiss();
                    }
                    if (!is_sit_clicked) {
                        double play_chips = Double.parseDouble(preference.getString("PLAY_CHIPS", "0"));
                        double user_entered_value = Double.parseDouble(min_table_value.toString());
                        double value = 10 * user_entered_value;
                        if (value >= user_entered_value && value <= value) {
                            if (value <= play_chips) {
                                entered_amount = value;
                            } else {
                                entered_amount = play_chips;
                            }
                        }
                        if (play_chips > Double.parseDouble(min_table_value.toString())) {
                            sit_value = 2;
                            is_sit_clicked = true;
                            mSocket.emit("player_connecting_to_table", mUsername, group_id, sit_value);
                            sitHere();
                        } else {
                            openPointNotAvailableDialog();

                        }
                    }
                } catch (IllegalArgumentException ex) {
                    ex.printStackTrace();
                    pdnew.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    pdnew.dismiss();

                }
            }
        }, 5000);
    }
    //invoke api to update amount
    private void invokeUserLogin() {

       String login_username=preference.getString("USERNAME","");
       String login_password=preference.getString("PASSWORD","");
        RequestParams params = new RequestParams();
        params.put("username", login_username);
        params.put("password", login_password);
        SyncHttpClient client = new SyncHttpClient();
        client.get(Constants.BASE_URL + "user_details.php?", params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                try {
                    String response = new String(responseBody);
                    JSONObject obj = new JSONObject(response);
                    JSONObject object = obj.optJSONObject("status");
                    String status = object.optString("user");
                    if (status.equals("valid")) {
                        JSONObject object1 = obj.optJSONObject("accounts_details");

                        String play_chips = object1.optString("play_chips");
                        String real_chips = object1.optString("real_chips");

                        SharedPreferences.Editor editor = preference.edit();
                        editor.putString("PLAY_CHIPS", play_chips);
                        editor.putString("REAL_CHIPS", real_chips);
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
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_not_enough_point);
        dialog.setCancelable(false);
        Button btnOk=dialog.findViewById(R.id.btnOk);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                is_sit_clicked=false;
                dialog.dismiss();

            }
        });

        dialog.show();

    }
    private void set_visibility(){
        finish.setVisibility(View.GONE);
        drop.setVisibility(View.GONE);
        btn_play.setVisibility(View.GONE);
        discard.setVisibility(View.GONE);
        group.setVisibility(View.GONE);
        sort.setVisibility(View.GONE);
        click.setVisibility(View.GONE);
        side_discard.setVisibility(View.GONE);
    }
    //handle open card select event
    private void open_card_select() {
        if (turn.equals("true")){
            int open_pile_size=openCardsList.size();
            if (open_pile_size>0) {
                if (game_type.equalsIgnoreCase("Papplu Rummy")) {
                    if (isPlayClicked) {
                        if (!open_close_click) {
                            if (is_audio_enable) {
                                MediaPlayer mp = MediaPlayer.create(getActivity(), R.raw.pick_discard);
                                mp.start();
                            }
                            if (is_vibrate_enable) {
                                vibrator.vibrate(500);
                            }
                            showAnimatedCard.setVisibility(View.VISIBLE);
                            TranslateAnimation animation1 = new TranslateAnimation(0, dropImage.getX(), 0, dropImage.getY());
                            animation1.setRepeatMode(0);
                            animation1.setDuration(1000);
                            animation1.setFillAfter(true);
                            animation1.setAnimationListener(new MyAnimationListener());
                            showAnimatedCard.startAnimation(animation1);
                            int last_index=openCardsList.size() - 1;
                            //setting value to recently_selected_value
                            recentSelectedCards = openCardsList.get(last_index);
                            String image_path=recentSelectedCards.card_path;
                            assignedCardsList.add(recentSelectedCards);
                            disable_drop=true;
                            String UserCardJsonStr = new GsonBuilder().create().toJson(recentSelectedCards);
                            String obj = "{user:" + turn_of_user + ",group:" + group_id + ",card:open,card_data:[" + UserCardJsonStr+ "],path:" + image_path  + ",round_id:" + round_no + ",is_sort:" + is_sorted + ",is_group:" + is_grouped+",is_initial_group:"+initial_group+"}";

                            //Socket Operation
                            JSONObject pick_open_card_json_data = null;
                            try {
                                pick_open_card_json_data = new JSONObject(obj);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            mSocket.emit("check_open_closed_pick_count", pick_open_card_json_data);
                            open_close_click=true;
                            is_discarded = false;

                        } else {
                            Toast.makeText(context, "You can pick card only once from Open/Close", Toast.LENGTH_LONG).show();
                            open_card.setEnabled(true);
                            flip_card.setEnabled(true);
                        }
                    } else {
                        Toast.makeText(context, "Please click play button first ", Toast.LENGTH_LONG).show();
                        open_card.setEnabled(true);
                        flip_card.setEnabled(true);
                    }
                } else {
                    if (!open_close_click) {
                        if (is_audio_enable) {
                            MediaPlayer mp = MediaPlayer.create(getActivity(), R.raw.pick_discard);
                            mp.start();
                        }
                        if (is_vibrate_enable) {
                            vibrator.vibrate(500);
                        }
                        showAnimatedCard.setVisibility(View.VISIBLE);
                        TranslateAnimation animation1 = new TranslateAnimation(0, dropImage.getX(), 0, dropImage.getY());
                        animation1.setRepeatMode(0);
                        animation1.setDuration(1000);
                        animation1.setFillAfter(true);
                        animation1.setAnimationListener(new MyAnimationListener());
                        showAnimatedCard.startAnimation(animation1);
                        int last_index=openCardsList.size() - 1;
                        //setting value to recently_selected_value
                        recentSelectedCards = openCardsList.get(last_index);
                        String image_path=recentSelectedCards.card_path;
                        assignedCardsList.add(recentSelectedCards);
                        disable_drop=true;
                        String UserCardJsonStr = new GsonBuilder().create().toJson(recentSelectedCards);
                        String obj = "{user:" + turn_of_user + ",group:" + group_id + ",card:open,card_data:[" + UserCardJsonStr+ "],path:" + image_path + ",round_id:" + round_no + ",is_sort:" + is_sorted + ",is_group:" + is_grouped+",is_initial_group:"+initial_group+"}";

                        //Socket Operation
                        JSONObject pick_open_card_json_data = null;
                        try {
                            pick_open_card_json_data = new JSONObject(obj);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        mSocket.emit("check_open_closed_pick_count", pick_open_card_json_data);
                        open_close_click=true;
                        is_discarded = false;
                    } else {
                        Toast.makeText(context, "You can pick card only once from Open/Close", Toast.LENGTH_LONG).show();
                        open_card.setEnabled(true);
                        flip_card.setEnabled(true);
                    }
                }
                }
                else{
                open_card.setEnabled(true);
                flip_card.setEnabled(true);
            }
        }
            else{
            open_card.setEnabled(true);
            flip_card.setEnabled(true);
            Toast.makeText(context,"Please wait for your turn",Toast.LENGTH_LONG).show();
        }
     }
    //handle close card select event
    private void close_card_select() {
        if (turn.equals("true")) {
            if (closeCardsList.size() > 0) {
                if (game_type.equalsIgnoreCase("Papplu Rummy")) {
                    if (isPlayClicked) {
                        if (!open_close_click) {
                            if (is_audio_enable) {
                                MediaPlayer mp = MediaPlayer.create(getActivity(), R.raw.pick_discard);
                                mp.start();
                            }
                            if (is_vibrate_enable) {
                                vibrator.vibrate(500);
                            }
                            animateCard.setVisibility(View.VISIBLE);
                            TranslateAnimation animation1 = new TranslateAnimation(0, dropImage.getX(), 0, dropImage.getY());
                            animation1.setRepeatMode(0);
                            animation1.setDuration(1000);
                            animation1.setFillAfter(true);
                            animation1.setAnimationListener(new MyAnimationListener());
                            animateCard.startAnimation(animation1);
                            //setting value to recently_selected_value
                            recentSelectedCards = closeCardsList.get(0);
                            String image_path=recentSelectedCards.card_path;
                            assignedCardsList.add(recentSelectedCards);
                            closeCardsList.remove(recentSelectedCards);
                            disable_drop=true;
                            String UserCardJsonStr = new GsonBuilder().create().toJson(recentSelectedCards);
                            String obj = "{user:" + turn_of_user + ",group:" + group_id + ",card:close,card_data:[" + UserCardJsonStr+ "],path:" + image_path + ",round_id:" + round_no + ",is_sort:" + is_sorted + ",is_group:" + is_grouped+",is_initial_group:"+initial_group+"}";

                            //Socket Operation
                            JSONObject pick_open_card_json_data = null;
                            try {
                                pick_open_card_json_data = new JSONObject(obj);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            mSocket.emit("check_open_closed_pick_count", pick_open_card_json_data);
                            open_close_click=true;
                            is_discarded = false;
                        } else {
                            Toast.makeText(context, "You can pick card only once from Open/Close", Toast.LENGTH_LONG).show();
                            open_card.setEnabled(true);
                            flip_card.setEnabled(true);
                        }
                    } else {
                        Toast.makeText(context, "Please click play button first ", Toast.LENGTH_LONG).show();
                        open_card.setEnabled(true);
                        flip_card.setEnabled(true);
                    }
                } else {
                    if (!open_close_click) {
                        if (is_audio_enable) {
                            MediaPlayer mp = MediaPlayer.create(getActivity(), R.raw.pick_discard);
                            mp.start();
                        }
                        if (is_vibrate_enable) {
                            vibrator.vibrate(500);
                        }
                        animateCard.setVisibility(View.VISIBLE);
                        TranslateAnimation animation1 = new TranslateAnimation(0, dropImage.getX(), 0, dropImage.getY());
                        animation1.setRepeatMode(0);
                        animation1.setDuration(1000);
                        animation1.setFillAfter(true);
                        animation1.setAnimationListener(new MyAnimationListener());
                        animateCard.startAnimation(animation1);
                        //setting value to recently_selected_value
                        recentSelectedCards = closeCardsList.get(0);
                        String image_path=recentSelectedCards.card_path;
                        assignedCardsList.add(recentSelectedCards);
                        closeCardsList.remove(recentSelectedCards);
                        disable_drop=true;
                        String UserCardJsonStr = new GsonBuilder().create().toJson(recentSelectedCards);
                        String obj = "{user:" + turn_of_user + ",group:" + group_id + ",card:close,card_data:[" + UserCardJsonStr+ "],path:" + image_path + ",round_id:" + round_no + ",is_sort:" + is_sorted + ",is_group:" + is_grouped+",is_initial_group:"+initial_group+"}";

                        //Socket Operation
                        JSONObject pick_open_card_json_data = null;
                        try {
                            pick_open_card_json_data = new JSONObject(obj);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        mSocket.emit("check_open_closed_pick_count", pick_open_card_json_data);
                        open_close_click=true;
                        is_discarded = false;
                    } else {
                        Toast.makeText(context, "You can pick card only once from Open/Close", Toast.LENGTH_LONG).show();
                        open_card.setEnabled(true);
                        flip_card.setEnabled(true);
                    }

                }
                }
                else{
                    open_card.setEnabled(true);
                    flip_card.setEnabled(true);
                }
            }else{
                open_card.setEnabled(true);
                flip_card.setEnabled(true);
                Toast.makeText(context,"Please wait for your turn",Toast.LENGTH_LONG).show();
            }


    }
    //handle discard card select event
    private void discard_select() {
        if (is_discard_clicked==false && turn.equals("true")) {
            if (selectedCardsList.size() == 1) {
                if ((assignedCardsList.size() == 14) || (total_card_size == 14)) {
                    if (selectedCardsList.size() == 1) {
                        is_discard_clicked = true;
                        is_discarded = true;
                        open_close_click=false;
                        open_card.setEnabled(true);
                        flip_card.setEnabled(true);
                        AssignedCards card=selectedCardsList.get(0);
                        final String discard_card_id = card.id;
                        final String image_path=card.card_path;
                        // map the card id onto the index of its image
                        int index = Integer.parseInt(discard_card_id) - 1;
                        if (index > 52 && index != 105) {
                            index -= 53;
                        } else if (index == 105) {
                            index = 53;
                        }
                        //setting discard image
                        discardAnimationImage.setImageResource(imageArray[index]);
                        discardAnimationImage.setVisibility(View.VISIBLE);
                        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, -400);
                        animation.setRepeatMode(0);
                        animation.setDuration(1000);
                        animation.setFillAfter(true);
                        animation.setAnimationListener(new MyAnimationListener());
                        discardAnimationImage.startAnimation(animation);
                        String UserCardJsonStr = new GsonBuilder().create().toJson(card);
                        int discard_position=selected_parents.get(0);
                        discard_card(discard_card_id, image_path,UserCardJsonStr,discard_position);

                    }
                }
            }
        }}
    //class to apply action on animation
    private class MyAnimationListener implements Animation.AnimationListener {

        @Override
        public void onAnimationStart(Animation arg0) {
        }

        @Override
        public void onAnimationRepeat(Animation arg0) {
        }

        @Override
        public void onAnimationEnd(Animation arg0) {

            animateCard.clearAnimation();
            animateCard.setVisibility(View.GONE);
            showAnimatedCard.clearAnimation();
            showAnimatedCard.setVisibility(View.GONE);
            discardAnimationImage.clearAnimation();
            discardAnimationImage.setVisibility(View.GONE);

        }

    }

}
