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
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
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

public class FreePointTwoPlayerGameFragment extends Fragment implements View.OnClickListener,View.OnTouchListener {
    //region    DECLARATION
    Context context;
    RelativeLayout user_one_layout,user_two_layout;

    ImageView flip_card,open_card;
    RelativeLayout card_back_layout;
    Button sit_below,sit_up,finish,declare,drop,btn_standUp;
    TextView status_message;

    View touchView;

    int sit_value;
    long round_no;
    Boolean activity_timer_status;

    private Boolean is_sit_clicked;
    Boolean is_sorted,is_grouped,initial_group;
    double player_amount,entered_amount;
    int player_poolamount;
    String game_type,group_id,min_table_value,pointValue,ipAddress,port;
    Boolean is_discard_clicked;

    private Socket mSocket;

    private String mUsername;

    List<AssignedCards> openCardsList;

    Vibrator vibrator;
    Boolean is_declared;
    String table_name;
    Boolean is_declare_clicked, is_joker_card;
    Boolean is_audio_enable, is_vibrate_enable;
    String vibrate;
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
    //endregion

    public void refreshFragment() {
        Fragment mFragment = getFragmentManager().findFragmentByTag("Your_Fragment_TAG");
        FragmentTransaction mFragmentTransaction = getFragmentManager().beginTransaction();
        mFragmentTransaction.detach(mFragment);
        mFragmentTransaction.attach(mFragment);
        mFragmentTransaction.commit();
    }

    //region  Setting app information
    private void app_info_inflate(View view) {

        ((TextView) view.findViewById(R.id.game_type)).setText(game_type);
        ((TextView) view.findViewById(R.id.point_value)).setText(min_table_value);
        ((TextView) view.findViewById(R.id.round_id)).setText("" + round_no);
        ((TextView) view.findViewById(R.id.game_id)).setText(group_id);
        ((TextView) view.findViewById(R.id.table_name)).setText(table_name);
        ((TextView) view.findViewById(R.id.txtPointValue)).setText(pointValue);
    }
    //endregion


    //region    Updating open deck
    private void updateOpenDeck(View view) {

        ((GridView) view.findViewById(R.id.grid_view)).setAdapter(new ImageAdapter(context, openCardsList));
    }
    //endregion


    //region Drag & drop
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ClipData data = ClipData.newPlainText("", "");
                View.DragShadowBuilder shadow = new View.DragShadowBuilder(view);
                view.startDrag(data, shadow, view, 0);
                touchView = view;
                break;
            case MotionEvent.ACTION_UP:
                if (touchView.getId() == R.id.img_show_card && !is_joker_card) {
                    open_card_select();
                    open_card.setEnabled(false);
                    flip_card.setEnabled(false);
                } else if (touchView.getId() == R.id.img_flip_card) {

                    TranslateAnimation animate = new TranslateAnimation(0, card_back_layout.getX(), 0, card_back_layout.getY());
                    animate.setRepeatMode(0);
                    animate.setDuration(1000);
                    animate.setFillAfter(true);
                    flip_card.startAnimation(animate);

                    close_card_select();
                    open_card.setEnabled(false);
                    flip_card.setEnabled(false);
                }
                break;
        }
        return true;
    }
    //endregion


    //region Drop game confirmation
    private void dropGameConfirmationDialog(){
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_confirmation);

        TextView title = (TextView)dialog.findViewById(R.id.txtDialogTitle);
        TextView message = (TextView)dialog.findViewById(R.id.txtDialogMessage);
        Button no = (Button)dialog.findViewById(R.id.btnDialogNo);
        Button yes = (Button)dialog.findViewById(R.id.btnDialogYes);

        title.setText("Rummy Sahara");
        message.setText("Do you want to drop this game ?");

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (is_audio_enable) {
                    MediaPlayer media_player = MediaPlayer.create(getActivity(), R.raw.pick_discard);
                    media_player.start();
                }

                if (is_vibrate_enable) {
                    vibrator.vibrate(500);
                }

                drop.setEnabled(false);
                JSONObject drop_data_object = null;
                String data = "{user_who_dropped_game: " + mUsername + ",group:" + group_id + ",round_id:" + round_no + ",amount:" + player_amount + ",is_sort:" + is_sorted + ",is_group:" + is_grouped + ",is_initial_group:" + initial_group + "}";
                Log.e("PointDrop", data);
                JSONObject drop_data_object_pool = null;
                String data_pool = "{user_who_dropped_game:" + mUsername + ",group:" + group_id + ",round_id:" + round_no + ",amount:" + player_amount + ",poolamount:" + player_poolamount + ",is_sort:" + is_sorted + ",is_group:" + is_grouped + ",is_initial_group:" + initial_group + "}";
                Log.e("PoolDrop", data_pool);
                try {
                    drop_data_object = new JSONObject(data);
                    drop_data_object_pool = new JSONObject(data_pool);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (game_type.equals("Pool Rummy"))
                    mSocket.emit("drop_pool_game", drop_data_object_pool);
                else
                    mSocket.emit("drop_game", drop_data_object);

            }
        });
        dialog.show();
    }
    //endregion


    //region Finish Button Listeners
    private void finishGameConfirmationDialog(){
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_confirmation);

        TextView title = (TextView)dialog.findViewById(R.id.txtDialogTitle);
        TextView message = (TextView)dialog.findViewById(R.id.txtDialogMessage);
        Button no = (Button)dialog.findViewById(R.id.btnDialogNo);
        Button yes = (Button)dialog.findViewById(R.id.btnDialogYes);

        title.setText("Rummy Sahara");
        message.setText("Do you want to finish this game ?");

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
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
    //endregion


    //region Message to leave table or only leave table
    private void leave_table_message() {

        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_confirmation);

        TextView title = (TextView) dialog.findViewById(R.id.txtDialogTitle);
        TextView message = (TextView) dialog.findViewById(R.id.txtDialogMessage);
        Button no = (Button) dialog.findViewById(R.id.btnDialogNo);
        Button yes = (Button) dialog.findViewById(R.id.btnDialogYes);

        yes.setText("Leave & Join");
        no.setText("Leave");
        title.setText("Rummy Sahara");
        message.setText("Do you want to leave the game table?");

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                user_leave_table();
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                leaveAndJoin();
            }
        });

        dialog.show();
    }
    //endregion


    //region Declare game confirmation
    private void declareGameConfirmationDialog(){
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_confirmation);

        TextView title = (TextView)dialog.findViewById(R.id.txtDialogTitle);
        TextView message = (TextView)dialog.findViewById(R.id.txtDialogMessage);
        Button no = (Button)dialog.findViewById(R.id.btnDialogNo);
        Button yes = (Button)dialog.findViewById(R.id.btnDialogYes);

        title.setText("Rummy Sahara");
        message.setText("Do you want to declare this game ?");

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (!is_declare_clicked) {
                    is_discard_clicked = false;
                    declare.setEnabled(false);
                    is_declared = true;
                    declare_game();
                }
            }
        });

        dialog.show();
    }
    //endregion


    //region User leave table
    private void user_leave_table() {

        if (!activity_timer_status) {

            if (is_sit_clicked) {

                JSONObject leave_table_player_data_object = null;
                String leave_player_data = "{left_user:" + mUsername + ",group:" + group_id + ",joined:true,btnno:" + sit_value + ",amount:" + entered_amount + "}";
                try {
                    leave_table_player_data_object = new JSONObject(leave_player_data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mSocket.emit("player_left", leave_table_player_data_object);
                Constants.player_left = true;

                for (int i = 0; i < Constants.number_of_table_joined.size(); i++) {
                    if (group_id.equals(Constants.number_of_table_joined.get(i).table_id)) {
                        Constants.number_of_table_joined.remove(i);
                        break;
                    }
                }
                getActivity().finish();
            } else {

                JSONObject leave_data_object = null;
                String data = "{left_user:" + mUsername + ",group:" + group_id + ",joined:false,btnno:" + sit_value + ",amount:" + 0 + "}";
                try {
                    leave_data_object = new JSONObject(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mSocket.emit("player_left", leave_data_object);
                Constants.player_left = true;

                for (int i = 0; i < Constants.number_of_table_joined.size(); i++) {
                    if (group_id.equals(Constants.number_of_table_joined.get(i).table_id)) {
                        Constants.number_of_table_joined.remove(i);
                        break;
                    }
                }
                getActivity().finish();
            }
        }
    }
    //endregion


    //region User leave table Stand in
    private void stanUp(){

        if (!activity_timer_status) {

            if (is_sit_clicked) {

                JSONObject leave_table_player_data_object = null;
                String leave_player_data = "{left_user:" + mUsername + ",group:" + group_id + ",joined:true,btnno:" + sit_value + ",amount:" + entered_amount + "}";
                try {
                    leave_table_player_data_object = new JSONObject(leave_player_data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mSocket.emit("player_left", leave_table_player_data_object);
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
                is_sit_clicked = false;
                isStandUp = true;

            } else {

                JSONObject leave_data_object = null;
                String data = "{left_user:" + mUsername + ",group:" + group_id + ",joined:false,btnno:" + sit_value + ",amount:" + 0 + "}";
                try {
                    leave_data_object = new JSONObject(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mSocket.emit("player_left", leave_data_object);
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
                is_sit_clicked = false;
                isStandUp = true;

            }
        }
    }
    //endregion


    //region Reconnecting game socket
    private void reconnectSocket() {
        try {
            String link = "http://" + ipAddress + ":" + port;
            Log.e("URL", link);
            mSocket = IO.socket(link);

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
            //Pool Game
            mSocket.on("player_reconnected_pool", onPlayerReconnectedPool);
            mSocket.on("user1_pooljoin_group", userPoolJoinGroup);
            mSocket.on("update_poolamount", onUpdatePoolAmount);
            mSocket.on("dropped_pool_game", onDroppedPoolGame);
            mSocket.on("show_pool_game_data", onShowPoolGameData);
            mSocket.on("update_pool_amount_other", onUpdatePoolAmountOther);
            mSocket.on("other_player_reconnected_pool", onOtherPlayerConnectedPool);
            mSocket.on("user1_join_group_check_watch_pool", userJoinGroupCheckWatchPool);
            mSocket.connect();
        } catch (URISyntaxException e) {
            throw new RuntimeException(e);
        }
    }
    //endregion

}
