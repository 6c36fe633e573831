package com.pelnetec.mbhitech.bullrummy.FreeGame.Fragments;

import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.pelnetec.mbhitech.bullrummy.Adapters.ImageAdapter;
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.AssignedCards;
import com.pelnetec.mbhitech.bullrummy.R;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public class FreePappluTwoPlayerGameFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {

    Context context;
    private Socket mSocket;
    private String mUsername;
    TextView status_message;
    Button sit_below, sit_up;
    private Boolean is_sit_clicked;
    RelativeLayout user_one_layout, user_two_layout;
    Button drop, finish;
    ImageView open_card, flip_card;
    ImageView leave_table;
    int sit_value;
    Vibrator vibrator;
    View touchView;
    long round_no;
    String turn;
    String group_id;
    String pointValue;
    double player_amount;
    Button declare, btn_standUp;
    Boolean is_sorted, is_grouped;
    Boolean initial_group;
    Boolean is_declared, activity_timer_status, is_declare_clicked, is_discard_clicked;
    Boolean is_joker_card, is_audio_enable, is_vibrate_enable;
    List<AssignedCards> openCardsList;
    double entered_amount;
    String table_name, game_type, min_table_value;
    String ipAddress, port, vibrate;
    int player_poolamount;
    boolean isStandUp;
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

    // Set inflate view
    private void app_info_inflate(View v) {
        TextView game_type_text = (TextView) v.findViewById(R.id.game_type);
        game_type_text.setText(game_type);
        TextView game_rs_text = (TextView) v.findViewById(R.id.point_value);
        game_rs_text.setText(min_table_value);
        TextView round_no_text = (TextView) v.findViewById(R.id.round_id);
        round_no_text.setText(round_no + "");
        TextView game_id_text = (TextView) v.findViewById(R.id.game_id);
        game_id_text.setText(group_id);
        TextView name_table = (TextView) v.findViewById(R.id.table_name);
        name_table.setText(table_name);
        ((TextView)v.findViewById(R.id.txtPointValue)).setText(pointValue);
    }

    private void updateOpenDeck(View v) {
        GridView gridView = v.findViewById(R.id.grid_view);
        gridView.setAdapter(new ImageAdapter(context, openCardsList));
    }

     // Drag on touch down, pick the open or closed card on release
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ClipData data = ClipData.newPlainText("", "");
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
                view.startDrag(data, shadowBuilder, view, 0);
                touchView = view;
                break;
            case MotionEvent.ACTION_UP:

                if (touchView.getId() == R.id.img_show_card && !is_joker_card) {
                    open_card_select();
                    open_card.setEnabled(false);
                    flip_card.setEnabled(false);
                } else if (touchView.getId() == R.id.img_flip_card) {
                    close_card_select();
                    open_card.setEnabled(false);
                    flip_card.setEnabled(false);
                }

                break;
        }
        return true;

    }

    private void dropGameConfirmationDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_confirmation);
        TextView txtDialogTitle = (TextView)dialog.findViewById(R.id.txtDialogTitle);
        TextView txtDialogMessage = (TextView)dialog.findViewById(R.id.txtDialogMessage);
        Button btnDialogNo = (Button)dialog.findViewById(R.id.btnDialogNo);
        Button btnDialogYes = (Button)dialog.findViewById(R.id.btnDialogYes);
        txtDialogTitle.setText("Rummy Sahara");
        txtDialogMessage.setText("Do you want to drop this game ?");
        btnDialogNo.setOnClickListener(    new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btnDialogYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (is_audio_enable) {
                    MediaPlayer mp = MediaPlayer.create(getActivity(), R.raw.pick_discard);
                    mp.start();
                }
                if (is_vibrate_enable) {
                    vibrator.vibrate(500);
                }
                drop.setEnabled(false);
                String point_json = "{user_who_dropped_game: " + mUsername + ",group:" + group_id + ",round_id:" + round_no + ",amount:" + player_amount + ",is_sort:" + is_sorted + ",is_group:" + is_grouped + ",is_initial_group:" + initial_group + "}";
                Log.e("PointDrop",point_json);
                String pool_json = "{user_who_dropped_game:" + mUsername + ",group:" + group_id + ",round_id:" + round_no + ",amount:" + player_amount + ",poolamount:" + player_poolamount + ",is_sort:" + is_sorted + ",is_group:" + is_grouped + ",is_initial_group:" + initial_group + "}";
                Log.e("PoolDrop", pool_json);
                JSONObject pointObject = null;
                JSONObject poolObject = null;
                try {
                    pointObject = new JSONObject(point_json);
                    poolObject=new JSONObject(pool_json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (game_type.equals("Pool Rummy")){
                    mSocket.emit("drop_pool_game", poolObject);
                }else{
                    mSocket.emit("drop_game", pointObject);
                }
            }


        });
        dialog.show();
    }

    private void finishGameConfirmationDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_confirmation);
        TextView txtDialogTitle = (TextView)dialog.findViewById(R.id.txtDialogTitle);
        TextView txtDialogMessage = (TextView)dialog.findViewById(R.id.txtDialogMessage);
        Button btnDialogNo = (Button)dialog.findViewById(R.id.btnDialogNo);
        Button btnDialogYes = (Button)dialog.findViewById(R.id.btnDialogYes);
        txtDialogTitle.setText("Rummy Sahara");
        txtDialogMessage.setText("Do you want to finish this game ?");
        btnDialogNo.setOnClickListener(    new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btnDialogYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                drop.setVisibility(View.GONE);
                finish_select();
                finish.setEnabled(false);
            }


        });
        dialog.show();
    }

    // Confirmation for leaving the table
    private void leave_table_message() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_confirmation);
        TextView txtDialogTitle = (TextView)dialog.findViewById(R.id.txtDialogTitle);
        TextView txtDialogMessage = (TextView)dialog.findViewById(R.id.txtDialogMessage);
        Button btnDialogNo = (Button)dialog.findViewById(R.id.btnDialogNo);
        Button btnDialogYes = (Button)dialog.findViewById(R.id.btnDialogYes);
        btnDialogYes.setText("Leave & Join");
        btnDialogNo.setText("Leave");
        txtDialogTitle.setText("Rummy Sahara");
        txtDialogMessage.setText("Do you want to leave the game table?");
        btnDialogNo.setOnClickListener(    new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
                user_leave_table();
            }
        });
        btnDialogYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                leaveAndJoin();
            }
        });
        dialog.show();

    }

    // Confirmation for declare game
    private void declareGameConfirmationDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_confirmation);
        TextView txtDialogTitle = (TextView)dialog.findViewById(R.id.txtDialogTitle);
        TextView txtDialogMessage = (TextView)dialog.findViewById(R.id.txtDialogMessage);
        Button btnDialogNo = (Button)dialog.findViewById(R.id.btnDialogNo);
        Button btnDialogYes = (Button)dialog.findViewById(R.id.btnDialogYes);
        txtDialogTitle.setText("Rummy Sahara");
        txtDialogMessage.setText("Do you want to declare this game ?");
        btnDialogNo.setOnClickListener(    new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btnDialogYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (!is_declare_clicked) {
                    is_discard_clicked = false;
                    declare.setEnabled(false);
                    is_declared=true;
                    declare_game();
                }
            }
        });
        dialog.show();
    }

    // Confirmation for  play game
    private void playGameConfirmationDialog() {

        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_confirmation);
        TextView txtDialogTitle = (TextView)dialog.findViewById(R.id.txtDialogTitle);
        TextView txtDialogMessage = (TextView)dialog.findViewById(R.id.txtDialogMessage);
        Button btnDialogNo = (Button)dialog.findViewById(R.id.btnDialogNo);
        Button btnDialogYes = (Button)dialog.findViewById(R.id.btnDialogYes);
        txtDialogTitle.setText("Rummy Sahara");
        txtDialogMessage.setText("Do you want to play this game ?");
        btnDialogNo.setOnClickListener(    new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btnDialogYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                playGame();
            }
        });
        dialog.show();
    }


    // Play Game Socket emit
    private void playGame() {
        if (turn.equals("true")) {
            String game_type_url_1 = game_type.replace(" ", "%20");
            String play_json = "{user_who_play_game:" + mUsername + ",group:" + group_id + ",round_id:" + round_no + ",game_type:" + game_type_url_1 + "}";
            Log.e("PLAY EMIIIIIT", play_json);
            JSONObject object1 = null;
            try {
                object1 = new JSONObject(play_json);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            mSocket.emit("play_btn_click_player_two", object1);

        }
    }

    // Leave Socket emit
    private void user_leave_table() {
        if (!activity_timer_status) {
            JSONObject object = null;
            if (!is_sit_clicked) {
                String leave_json = "{left_user:" + mUsername + ",group:" + group_id + ",joined:false,btnno:" + sit_value + ",amount:0" + "}";
                try {
                    object = new JSONObject(leave_json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mSocket.emit("player_left", object);
                Constants.player_left = true;
                for (int i = 0; i < Constants.number_of_table_joined.size(); i++) {
                    if (group_id.equals(Constants.number_of_table_joined.get(i).table_id)) {
                        Constants.number_of_table_joined.remove(i);
                        break;
                    }
                }
                getActivity().finish();

            } else {
                String leave_json = "{left_user:" + mUsername + ",group:" + group_id + ",joined:true,btnno:" + sit_value + ",amount:" + entered_amount + "}";
                try {
                    object = new JSONObject(leave_json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mSocket.emit("player_left", object);
                Constants.player_left = true;
                for (int i = 0; i < Constants.number_of_table_joined.size(); i++) {
                    if (group_id.equals(Constants.number_of_table_joined.get(i).table_id)) {
                        Constants.number_of_table_joined.remove(i);
                        break;
                    }
                }
                getActivity().finish();
            }
        } else {
            leave_table.setEnabled(false);
        }
    }

    // StandUp Socket Emit
    private void stanUp() {
        if (!activity_timer_status) {

            JSONObject object = null;
            if (!is_sit_clicked) {
                String leave_json = "{left_user:" + mUsername + ",group:" + group_id + ",joined:false,btnno:" + sit_value + ",amount:0" + "}";
                try {
                    object = new JSONObject(leave_json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mSocket.emit("player_left", object);
                Constants.player_left = true;
                mSocket.off();
                mSocket.disconnect();
                clearOnFinishGame();
                status_message.setVisibility(View.GONE);
                sit_below.setVisibility(View.VISIBLE);
                sit_up.setVisibility(View.VISIBLE);
                user_one_layout.setVisibility(View.GONE);
                user_two_layout.setVisibility(View.GONE);
                btn_standUp.setVisibility(View.GONE);
                reconnectSocket();
                is_sit_clicked=false;
                isStandUp=true;
            } else {
                String leave_json = "{left_user:" + mUsername + ",group:" + group_id + ",joined:true,btnno:" + sit_value + ",amount:" + entered_amount + "}";
                try {
                    object = new JSONObject(leave_json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mSocket.emit("player_left", object);
                Constants.player_left = true;
                mSocket.off();
                mSocket.disconnect();
                clearOnFinishGame();
                status_message.setVisibility(View.GONE);
                sit_below.setVisibility(View.VISIBLE);
                sit_up.setVisibility(View.VISIBLE);
                user_one_layout.setVisibility(View.GONE);
                user_two_layout.setVisibility(View.GONE);
                btn_standUp.setVisibility(View.GONE);
                reconnectSocket();
                is_sit_clicked=false;
                isStandUp=true;
            }
        }
    }



    /*
     Socket Connection for android
     */
    private void reconnectSocket() {

        {
            try {
                String url="http://"+ipAddress+":"+port;
                Log.e("URL",url);
                mSocket = IO.socket(url);
            } catch (URISyntaxException e) {
                throw new RuntimeException(e);
            }
            mSocket.on(Socket.EVENT_CONNECT, onConnect);
            mSocket.on("game_no_enough", onGameNoEnough);
            mSocket.on("player_disconnected", onDisconnect);
            mSocket.emit("player_exist_in_table", mUsername, group_id);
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
            mSocket.on("low_balance", onUserLowBalance);
            mSocket.on("dropped_game", onDroppedGame);
            mSocket.on("update_amount", onUpdateAmount);
            mSocket.on("update_amount_other", onUpdateAmountOther);
            mSocket.on("show_game_data", onShowGameData);
            mSocket.on("player_reconnected", onPlayerReconnected);
            mSocket.on("other_player_reconnected", onOtherPlayerConnected);
            mSocket.on("refresh", onRefresh);

            //----------------------------Pool Rummy Related Event Listener------------------
            mSocket.on("player_reconnected_pool", onPlayerReconnectedPool);
            mSocket.on("user1_pooljoin_group", userPoolJoinGroup);
            mSocket.on("update_poolamount", onUpdatePoolAmount);
            mSocket.on("dropped_pool_game", onDroppedPoolGame);
            mSocket.on("show_pool_game_data", onShowPoolGameData);
            mSocket.on("update_pool_amount_other", onUpdatePoolAmountOther);
            mSocket.on("other_player_reconnected_pool", onOtherPlayerConnectedPool);
            mSocket.on("user1_join_group_check_watch_pool", userJoinGroupCheckWatchPool);

            mSocket.connect();
        }
    }

}
