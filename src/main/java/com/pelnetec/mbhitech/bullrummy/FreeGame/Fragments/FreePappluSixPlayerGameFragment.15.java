package com.pelnetec.mbhitech.bullrummy.FreeGame.Fragments;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.JoinedUsers;
import com.pelnetec.mbhitech.bullrummy.R;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FreePappluSixPlayerGameFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {

    private Socket mSocket;
    String group_id;
    String ipAddress;
    String port;
    private String mUsername;
    List<JoinedUsers> joinedUsersList;
    Boolean is_discard_clicked;
    boolean play_first;
    Boolean mUserDropped;
    Boolean mUserWrongDeclared;
    int gameTime;
    int miliSecond;

    private CountDownTimer countDownTimerUser6;
    boolean timerStartUser6;
    private CountDownTimer countDownTimerUser5;
    boolean timerStartUser5;
    private CountDownTimer countDownTimerUser4;
    boolean timerStartUser4;
    private CountDownTimer countDownTimerUser3;
    boolean timerStartUser3;
    private CountDownTimer countDownTimerUser2;
    boolean timerStartUser2;
    private CountDownTimer countDownTimerUser1;
    boolean timerStartUser1;

    RelativeLayout user1_layout, user2_layout, user3_layout, user4_layout, user5_layout, user6_layout,
            user1_timer_layout, user2_timer_layout, user3_timer_layout, user4_timer_layout, user5_timer_layout, user6_timer_layout;

    ProgressBar progressBarCircleUser1, progressBarCircleUser2, progressBarCircleUser3, progressBarCircleUser4, progressBarCircleUser5, progressBarCircleUser6;

    ImageView progressImageUser1, progressImageUser2, progressImageUser3, progressImageUser4, progressImageUser5, progressImageUser6;

    Boolean activity_timer_status;
    Boolean isTimerSet;
    TextView status_message;

    TextView username1, username2, username3, username4, username5, username6;
    TextView amount1, amount2, amount3, amount4, amount5, amount6, poolamount1, poolamount2, poolamount3, poolamount4, poolamount5, poolamount6;
    ImageView status_icon1, status_icon2, status_icon3, status_icon4, status_icon5, status_icon6;
    ImageView declare_status_icon1, declare_status_icon2, declare_status_icon3, declare_status_icon4, declare_status_icon5, declare_status_icon6;
    Button sit_here1, sit_here2, sit_here3, sit_here4, sit_here5, sit_here6;

    Boolean is_sit_clicked;
    Boolean is_declare_clicked;

    double entered_amount;

    int sit_value;

    RelativeLayout initial_card_layout;
    RelativeLayout card_back_layout;

    RelativeLayout open_card_layout;

    ImageView finish_card;
    TextView txtFinish;
    Boolean is_finished;

    Boolean open_close_click;

    ImageView flip_card, joker_card, open_card, img_papplu_card;
    TextView txtPappluJoker;

    Boolean is_sorted;
    Button finish, drop, declare, btn_standUp;

    private boolean isPlayClicked;

    boolean isDeclare;

    boolean isFinish;

    Boolean is_declared;

    Boolean is_grouped;
    Boolean initial_group;

    LinearLayout shareTimeDialogLinear;

    Button click;

    int group_count;

    private Emitter.Listener onConnect;
    private Emitter.Listener onGameNoEnough;
    private Emitter.Listener onDisconnect;
    private Emitter.Listener onPlayerConnectTable;
    private Emitter.Listener onPlayerNotConnectTable;
    private Emitter.Listener userJoinGroupCheck;
    private Emitter.Listener showSixGameData;
    private Emitter.Listener userJoinGroupCheckPool;
    private Emitter.Listener onPlayerJoinTable;
    private Emitter.Listener playerJoinTableWait;
    private Emitter.Listener onPlayerJoinTablePool;
    private Emitter.Listener onSixplayerTurnCard;
    private Emitter.Listener onSixplayerTurnCardPool;
    private Emitter.Listener onPlayerLeftSixPlayerGame;
    private Emitter.Listener gameTurn;
    private Emitter.Listener onSixPlayerTimer;
    private Emitter.Listener onUpdateHandCards;
    private Emitter.Listener onUpdatePlayerGroupSort;
    private Emitter.Listener onOpenCloseClickCount;
    private Emitter.Listener onPickOpenOrCloseCard;
    private Emitter.Listener onFinishCard;
    private Emitter.Listener onDeclare;

    private void clearOnFinishGame() {
        set_visibility();
        status_message.setText("");
        status_message.setVisibility(View.GONE);
        declare.setVisibility(View.GONE);
        finish_card.setImageDrawable(null);
        finish_card.setVisibility(View.GONE);
        txtFinish.setVisibility(View.GONE);
        flip_card.setVisibility(View.GONE);
        joker_card.setVisibility(View.GONE);
        img_papplu_card.setVisibility(View.GONE);
        txtPappluJoker.setVisibility(View.GONE);
        open_card_layout.setVisibility(View.GONE);
        open_card.setVisibility(View.GONE);
        initial_card_layout.removeAllViews();
        isDeclare = false;
        isFinish = false;
        isPlayClicked = false;
        card_back_layout.removeAllViews();
        clearBooleanValues();
        click.setVisibility(View.GONE);
        group_count = 0;
        activity_timer_status = false;
        user1_timer_layout.setVisibility(View.GONE);
        user2_timer_layout.setVisibility(View.GONE);
        user3_timer_layout.setVisibility(View.GONE);
        user4_timer_layout.setVisibility(View.GONE);
        user5_timer_layout.setVisibility(View.GONE);
        user6_timer_layout.setVisibility(View.GONE);
        shareTimeDialogLinear.setVisibility(View.GONE);
        progressBarCircleUser1.setVisibility(View.GONE);
        progressImageUser1.setVisibility(View.GONE);
        progressBarCircleUser2.setVisibility(View.GONE);
        progressImageUser2.setVisibility(View.GONE);
        progressBarCircleUser3.setVisibility(View.GONE);
        progressImageUser3.setVisibility(View.GONE);
        progressBarCircleUser4.setVisibility(View.GONE);
        progressImageUser4.setVisibility(View.GONE);
        progressBarCircleUser5.setVisibility(View.GONE);
        progressImageUser5.setVisibility(View.GONE);
        progressBarCircleUser6.setVisibility(View.GONE);
        progressImageUser6.setVisibility(View.GONE);

        progressBarCircleUser1.setProgress(0);
        timerStartUser1 = false;
        if (countDownTimerUser1 != null) {
            countDownTimerUser1.cancel();
        }

        progressBarCircleUser2.setProgress(0);
        timerStartUser2 = false;
        if (countDownTimerUser2 != null) {
            countDownTimerUser2.cancel();
        }

        progressBarCircleUser3.setProgress(0);
        timerStartUser3 = false;
        if (countDownTimerUser3 != null) {
            countDownTimerUser3.cancel();
        }

        progressBarCircleUser4.setProgress(0);
        timerStartUser4 = false;
        if (countDownTimerUser4 != null) {
            countDownTimerUser4.cancel();
        }

        progressBarCircleUser5.setProgress(0);
        timerStartUser5 = false;
        if (countDownTimerUser5 != null) {
            countDownTimerUser5.cancel();
        }

        progressBarCircleUser6.setProgress(0);
        timerStartUser6 = false;
        if (countDownTimerUser6 != null) {
            countDownTimerUser6.cancel();
        }

        status_icon1.setVisibility(View.GONE);
        status_icon2.setVisibility(View.GONE);
        status_icon3.setVisibility(View.GONE);
        status_icon4.setVisibility(View.GONE);
        status_icon5.setVisibility(View.GONE);
        status_icon6.setVisibility(View.GONE);

        declare_status_icon1.setVisibility(View.GONE);
        declare_status_icon2.setVisibility(View.GONE);
        declare_status_icon3.setVisibility(View.GONE);
        declare_status_icon4.setVisibility(View.GONE);
        declare_status_icon5.setVisibility(View.GONE);
        declare_status_icon6.setVisibility(View.GONE);

        drop.setEnabled(true);
        finish.setEnabled(true);
        declare.setEnabled(true);

        set_visibility();

        isTimerSet = true;
        gameTime = 30;
        miliSecond = 30000;

        progressBarCircleUser6.setMax(miliSecond);
        progressBarCircleUser5.setMax(miliSecond);
        progressBarCircleUser4.setMax(miliSecond);
        progressBarCircleUser3.setMax(miliSecond);
        progressBarCircleUser2.setMax(miliSecond);
        progressBarCircleUser1.setMax(miliSecond);

    }

    private void clearBooleanValues() {
        is_finished = false;
        open_close_click = false;
        open_card.setEnabled(true);
        flip_card.setEnabled(true);
        is_sorted = false;
        is_grouped = false;
        initial_group = false;
        isTimerSet = false;
        is_declare_clicked = false;
        declare.setEnabled(true);
        is_declared = false;
        mUserDropped = false;
        mUserWrongDeclared = false;
        play_first = true;
    }

    private boolean isStandUp;

    Boolean checkPlayerExistInGame(String username, JSONArray array) {
        Boolean flag = false;
        try {
            for (int i = 0; i < array.length(); i++) {
                if (username.equals(array.get(i).toString())) {
                    flag = true;
                    break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return flag;
    }

    private void updateAmount(int pos, String username, String amount, String poolAmount) {
        if (username.equals(username1.getText().toString())) {
            amount1.setText(amount);
            poolamount1.setText(poolAmount);
            entered_amount = Double.parseDouble(amount);
            updateListAmount(username, amount, poolAmount);
        } else {
            if (username.equals(username2.getText().toString())) {
                amount2.setText(amount);
                poolamount2.setText(poolAmount);
                updateListAmount(username, amount, poolAmount);
            } else {
                if (username.equals(username3.getText().toString())) {
                    amount3.setText(amount);
                    poolamount3.setText(poolAmount);
                    updateListAmount(username, amount, poolAmount);
                } else {
                    if (username.equals(username4.getText().toString())) {
                        amount4.setText(amount);
                        poolamount4.setText(poolAmount);
                        updateListAmount(username, amount, poolAmount);
                    } else {
                        if (username.equals(username5.getText().toString())) {
                            amount5.setText(amount);
                            poolamount5.setText(poolAmount);
                            updateListAmount(username, amount, poolAmount);
                        } else {
                            if (username.equals(username6.getText().toString())) {
                                amount6.setText(amount);
                                poolamount6.setText(poolAmount);
                                updateListAmount(username, amount, poolAmount);
                            }
                        }
                    }
                }
            }
        }
    }

    private void updateListAmount(String username, String amount, String poolAmount) {
        for (int i = 0; i < joinedUsersList.size(); i++) {
            if (username.equals(joinedUsersList.get(i).username)) {
                JoinedUsers model = joinedUsersList.get(i);
                model.player_amount = Double.parseDouble(amount);
                model.player_poolamount = Integer.parseInt(poolAmount);
                joinedUsersList.set(i, model);
            }
        }
    }

    private void dropGameConfirmationDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_confirmation);

        TextView title = dialog.findViewById(R.id.txtDialogTitle);
        TextView message = dialog.findViewById(R.id.txtDialogMessage);
        Button btnNo = dialog.findViewById(R.id.btnDialogNo);
        Button btnYes = dialog.findViewById(R.id.btnDialogYes);

        title.setText("Rummy Sahara");
        message.setText("Do you want to drop this game ?");

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                drop.setEnabled(false);
                drop_game();

            }
        });
        dialog.show();
    }

    private void finishGameConfirmationDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_confirmation);

        TextView title = dialog.findViewById(R.id.txtDialogTitle);
        TextView message = dialog.findViewById(R.id.txtDialogMessage);
        Button btnNo = dialog.findViewById(R.id.btnDialogNo);
        Button btnYes = dialog.findViewById(R.id.btnDialogYes);

        title.setText("Rummy Sahara");
        message.setText("Do you want to finish this game ?");

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                drop.setVisibility(View.GONE);
                finish_select();

            }
        });
        dialog.show();
    }

    private void declareGameConfirmation() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_confirmation);

        TextView title = dialog.findViewById(R.id.txtDialogTitle);
        TextView message = dialog.findViewById(R.id.txtDialogMessage);
        Button btnNo = dialog.findViewById(R.id.btnDialogNo);
        Button btnYes = dialog.findViewById(R.id.btnDialogYes);

        title.setText("Rummy Sahara");
        message.setText("Do you want to declare this game ?");

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                if (!is_declare_clicked) {
                    is_discard_clicked = false;
                    is_declare_clicked = true;
                    declare.setEnabled(false);
                    is_declared = true;
                    declare_game();
                }

            }
        });
        dialog.show();
    }

    private void leave_table_message() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_confirmation);

        TextView title = dialog.findViewById(R.id.txtDialogTitle);
        TextView message = dialog.findViewById(R.id.txtDialogMessage);
        Button btnNo = dialog.findViewById(R.id.btnDialogNo);
        Button btnYes = dialog.findViewById(R.id.btnDialogYes);

        title.setText("Rummy Sahara");
        message.setText("Do you want to leave the game table?");
        btnYes.setText("Leave & Join");
        btnNo.setText("Leave");

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                user_leave_table();
            }
        });
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                leaveAndJoin();
            }
        });
        dialog.show();
    }

    private void stanUp() {

        if (!activity_timer_status) {

            if (!is_sit_clicked) {

                JSONObject sendText = null;

                String singleTour = "{left_user:" + mUsername + ",group:" + group_id + ",joined:" + false + ",btnno:" + sit_value + ",amount:0}";

                try {
                    sendText = new JSONObject(singleTour);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                mSocket.emit("player_left", sendText);
                Constants.player_left = true;

                mSocket.off();
                mSocket.disconnect();

                clearOnFinishGame();

                status_message.setVisibility(View.GONE);

                sit_here1.setVisibility(View.VISIBLE);
                sit_here2.setVisibility(View.VISIBLE);
                sit_here3.setVisibility(View.VISIBLE);
                sit_here4.setVisibility(View.VISIBLE);
                sit_here5.setVisibility(View.VISIBLE);
                sit_here6.setVisibility(View.VISIBLE);

                user1_layout.setVisibility(View.GONE);
                user2_layout.setVisibility(View.GONE);
                user3_layout.setVisibility(View.GONE);
                user4_layout.setVisibility(View.GONE);
                user5_layout.setVisibility(View.GONE);
                user6_layout.setVisibility(View.GONE);
                btn_standUp.setVisibility(View.GONE);

                reconnectSocket();
                is_sit_clicked = false;
                isStandUp = true;


            } else {

                JSONObject sendText = null;

                String singleTour = "{left_user:" + mUsername + ",group:" + group_id + ",joined:" + true + ",btnno:" + sit_value + ",amount:" + entered_amount + "}";

                try {
                    sendText = new JSONObject(singleTour);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                mSocket.emit("player_left", sendText);
                Constants.player_left = true;

                mSocket.off();
                mSocket.disconnect();

                clearOnFinishGame();

                status_message.setVisibility(View.GONE);

                sit_here1.setVisibility(View.VISIBLE);
                sit_here2.setVisibility(View.VISIBLE);
                sit_here3.setVisibility(View.VISIBLE);
                sit_here4.setVisibility(View.VISIBLE);
                sit_here5.setVisibility(View.VISIBLE);
                sit_here6.setVisibility(View.VISIBLE);

                user1_layout.setVisibility(View.GONE);
                user2_layout.setVisibility(View.GONE);
                user3_layout.setVisibility(View.GONE);
                user4_layout.setVisibility(View.GONE);
                user5_layout.setVisibility(View.GONE);
                user6_layout.setVisibility(View.GONE);
                btn_standUp.setVisibility(View.GONE);

                reconnectSocket();
                is_sit_clicked = false;
                isStandUp = true;

            }


        }
    }

    private void reconnectSocket() {

        try {
            String url = "http://" + this.ipAddress + ":" + this.port;
            Log.e("URL", url);
            mSocket = IO.socket(url);
        } catch (URISyntaxException e) {
            throw new RuntimeException(e);
        }

        mSocket.on(Socket.EVENT_CONNECT, onConnect);
        mSocket.on("game_no_enough", onGameNoEnough);
        mSocket.on("player_disconnected_six", onDisconnect);
        mSocket.on("player_connecting_to_six_player_table", onPlayerConnectTable);
        mSocket.on("player_not_connecting_to_six_player_table", onPlayerNotConnectTable);
        mSocket.on("check_if_joined_player", userJoinGroupCheck);
        mSocket.on("show_sixgame_data", showSixGameData);
        mSocket.on("player_join_table", onPlayerJoinTable);
        mSocket.on("player_join_table_wait", playerJoinTableWait);
        mSocket.on("player_left_six_pl_game", onPlayerLeftSixPlayerGame);
        mSocket.on("six_pl_turn_card", onSixplayerTurnCard);
        mSocket.on("turn", gameTurn);
        mSocket.on("timer_six", onSixPlayerTimer);
        mSocket.on("update_hand_cards_six", onUpdateHandCards);
        mSocket.on("update_player_groups_six", onUpdatePlayerGroupSort);
        mSocket.on("open_close_click_count_six", onOpenCloseClickCount);
        mSocket.on("pick_close_card_six", onPickOpenOrCloseCard);
        mSocket.on("finish_card_six", onFinishCard);
        mSocket.on("open_card_six", openCardOnDiscard);
        mSocket.on("disallow_pick_card_six", onPickMultiCard);
        mSocket.on("player_dropped_game", onPlayerDroppedGame);
        mSocket.on("dropped_game_six", onDroppedGame);
        mSocket.on("game_finished_six", onGameFinished);
        mSocket.on("update_amount_six", onUpdateAmount);
        mSocket.on("declared_final_six", onDeclareGame);
        mSocket.on("player_declared_game", onPlayerDeclareGame);
        mSocket.on("declared_data_six", onPlayerDeclareData);
        mSocket.on("declared_six", onDeclare);
        mSocket.on("player_reconnected_six", onPlayerReconnected);
        mSocket.on("other_player_reconnected_six", onOtherPlayerConnected);
        mSocket.on("refresh_six", onRefresh);
        mSocket.on("check_if_joined_player_pool", userJoinGroupCheckPool);
        mSocket.on("player_join_table_pool", onPlayerJoinTablePool);
        mSocket.on("six_pl_turn_card_pool", onSixplayerTurnCardPool);
        mSocket.on("dropped_game_six_pool", onDroppedGamePool);
        mSocket.on("declared_data_six_pool", onPlayerDeclareDataPool);
        mSocket.on("declared_final_six_pool", onDeclareGamePool);
        mSocket.on("update_amount_six_pool", onUpdateAmountPool);
        mSocket.on("player_reconnected_six_pool", onPlayerReconnectedPool);
        mSocket.on("other_player_reconnected_six_pool", onOtherPlayerConnectedPool);

        mSocket.connect();
    }

}
