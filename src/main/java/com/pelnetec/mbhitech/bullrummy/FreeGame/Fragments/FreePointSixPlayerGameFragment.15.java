package com.pelnetec.mbhitech.bullrummy.FreeGame.Fragments;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.JoinedUsers;
import com.pelnetec.mbhitech.bullrummy.R;
import io.socket.client.Socket;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FreePointSixPlayerGameFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {
    private Socket mSocket;
    boolean timerStartUser6;
    boolean timerStartUser5;
    boolean timerStartUser4;
    boolean timerStartUser3;
    boolean timerStartUser2;
    boolean timerStartUser1;
    Boolean is_sit_clicked;
    Boolean is_finished;
    Boolean is_discard_clicked;
    Boolean is_declare_clicked;
    Boolean is_declared;
    Boolean is_sorted;
    Boolean is_grouped;
    Boolean initial_group;
    Boolean activity_timer_status;
    Boolean open_close_click;
    private boolean isStandUp;
    Boolean mUserDropped;
    Boolean mUserWrongDeclared;
    Boolean isTimerSet;
    int sit_value;
    int group_count;
    String group_id;
    int miliSecond;
    int gameTime;
    List<JoinedUsers> joinedUsersList;

    boolean play_first;
    double entered_amount;
    boolean isDeclare;
    boolean isFinish;

    Button declare;

    Button finish;

    Button drop;

    Button click;

    private String mUsername;

    Button btn_standUp;
    Button sit_here1;
    Button sit_here2;
    Button sit_here3;
    Button sit_here4;
    Button sit_here5;
    Button sit_here6;
    ImageView open_card, flip_card, joker_card, finish_card;
    TextView txtFinish;
    RelativeLayout open_card_layout;
    TextView amount1;
    TextView poolamount1;
    ImageView status_icon1;
    ImageView declare_status_icon1;
    ImageView progressImageUser1;
    ProgressBar progressBarCircleUser1;
    TextView username1;
    TextView amount2;
    TextView poolamount2;
    ImageView status_icon2;
    ImageView declare_status_icon2;
    ImageView progressImageUser2;
    ProgressBar progressBarCircleUser2;
    TextView username2;


    TextView amount3;
    TextView poolamount3;
    ImageView status_icon3;
    ImageView declare_status_icon3;
    ImageView progressImageUser3;
    ProgressBar progressBarCircleUser3;
    TextView username3;


    TextView amount4;
    TextView poolamount4;
    ImageView status_icon4;
    ImageView declare_status_icon4;
    ImageView progressImageUser4;
    ProgressBar progressBarCircleUser4;
    TextView username4;


    TextView amount5;
    TextView poolamount5;
    ImageView status_icon5;
    ImageView declare_status_icon5;
    ImageView progressImageUser5;
    ProgressBar progressBarCircleUser5;
    TextView username5;


    TextView amount6;
    TextView poolamount6;
    ImageView status_icon6;
    ImageView declare_status_icon6;
    ImageView progressImageUser6;
    ProgressBar progressBarCircleUser6;
    TextView username6;


    TextView status_message;
    private CountDownTimer countDownTimerUser6;
    private CountDownTimer countDownTimerUser1;
    private CountDownTimer countDownTimerUser3;
    private CountDownTimer countDownTimerUser5;
    private CountDownTimer countDownTimerUser4;
    private CountDownTimer countDownTimerUser2;

    RelativeLayout initial_card_layout, card_back_layout, user2_layout,
            user1_layout, user3_layout, user4_layout, user5_layout, user6_layout, user6_timer_layout, user2_timer_layout, user4_timer_layout, user1_timer_layout, user3_timer_layout, user5_timer_layout;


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
        open_card_layout.setVisibility(View.GONE);
        open_card.setVisibility(View.GONE);

        initial_card_layout.removeAllViews();

        isDeclare = false;
        isFinish = false;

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
        if (countDownTimerUser1 != null)
            countDownTimerUser1.cancel();

        progressBarCircleUser2.setProgress(0);
        timerStartUser2 = false;
        if (countDownTimerUser2 != null)
            countDownTimerUser2.cancel();

        progressBarCircleUser3.setProgress(0);
        timerStartUser3 = false;
        if (countDownTimerUser3 != null)
            countDownTimerUser3.cancel();

        progressBarCircleUser4.setProgress(0);
        timerStartUser4 = false;
        if (countDownTimerUser4 != null)
            countDownTimerUser4.cancel();

        progressBarCircleUser5.setProgress(0);
        timerStartUser5 = false;
        if (countDownTimerUser5 != null)
            countDownTimerUser5.cancel();

        progressBarCircleUser6.setProgress(0);
        timerStartUser6 = false;
        if (countDownTimerUser6 != null)
            countDownTimerUser6.cancel();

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
        progressBarCircleUser6.setMax(30000);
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

    Boolean checkPlayerExistInGame(String playername, JSONArray player_join) {
        Boolean is_player_exist = false;
        try {

            for (int i = 0; i < player_join.length(); i++) {
                if (playername.equals(player_join.get(i).toString())) {
                    is_player_exist = true;
                    return is_player_exist;
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return is_player_exist;
    }

    private void updateAmount(int poolvalue, String userName, String value, String pamount) {
        if (userName.equals(username1.getText().toString())) {
            amount1.setText(value);
            poolamount1.setText(pamount);
            entered_amount = Double.parseDouble(value);
            updateListAmount(userName, value, pamount);

        } else if (userName.equals(username2.getText().toString())) {

            amount2.setText(value);
            poolamount2.setText(pamount);
            updateListAmount(userName, value, pamount);
        } else if (userName.equals(username3.getText().toString())) {
            amount3.setText(value);
            poolamount3.setText(pamount);
            updateListAmount(userName, value, pamount);
        } else if (userName.equals(username4.getText().toString())) {
            amount4.setText(value);
            poolamount4.setText(pamount);
            updateListAmount(userName, value, pamount);
        } else if (userName.equals(username5.getText().toString())) {
            amount5.setText(value);
            poolamount5.setText(pamount);
            updateListAmount(userName, value, pamount);
        } else if (userName.equals(username6.getText().toString())) {
            amount6.setText(value);
            poolamount6.setText(pamount);
            updateListAmount(userName, value, pamount);
        }
    }

    private void updateListAmount(String strUserName, String strAmount, String strpAmount) {
        for (int i = 0; i < joinedUsersList.size(); i++) {
            if (strUserName.equals(joinedUsersList.get(i).username)) {
                JoinedUsers joinedUsers = joinedUsersList.get(i);
                joinedUsers.player_amount = Double.parseDouble(strAmount);
                joinedUsers.player_poolamount = Integer.parseInt(strpAmount);
                joinedUsersList.set(i, joinedUsers);
            }
        }
    }

    private void dropGameConfirmationDialog() {
        final Dialog d = new Dialog(getActivity());
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        d.setContentView(R.layout.dialog_confirmation);
        TextView txtDialogTitle = (TextView) d.findViewById(R.id.txtDialogTitle);
        TextView txtDialogMessage = (TextView) d.findViewById(R.id.txtDialogMessage);
        Button btnDialogNo = (Button) d.findViewById(R.id.btnDialogNo);
        Button btnDialogYes = (Button) d.findViewById(R.id.btnDialogYes);
        txtDialogTitle.setText("Rummy Sahara");
        txtDialogMessage.setText("Do you want to drop this game ?");
        btnDialogNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });
        btnDialogYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
                drop.setEnabled(false);
                drop_game();
            }
        });
        d.show();
    }

    private void finishGameConfirmationDialog() {
        final Dialog d = new Dialog(getActivity());
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        d.setContentView(R.layout.dialog_confirmation);
        TextView txtDialogTitle = (TextView) d.findViewById(R.id.txtDialogTitle);
        TextView txtDialogMessage = (TextView) d.findViewById(R.id.txtDialogMessage);
        Button btnDialogNo = (Button) d.findViewById(R.id.btnDialogNo);
        Button btnDialogYes = (Button) d.findViewById(R.id.btnDialogYes);
        txtDialogTitle.setText("Rummy Sahara");
        txtDialogMessage.setText("Do you want to finish this game ?");
        btnDialogNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });
        btnDialogYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
                drop.setVisibility(View.GONE);
                finish_select();
            }
        });
        d.show();
    }

    private void declareGameConfirmation() {
        final Dialog d = new Dialog(getActivity());
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        d.setContentView(R.layout.dialog_confirmation);
        TextView txtDialogTitle = (TextView) d.findViewById(R.id.txtDialogTitle);
        TextView txtDialogMessage = (TextView) d.findViewById(R.id.txtDialogMessage);
        Button btnDialogNo = (Button) d.findViewById(R.id.btnDialogNo);
        Button btnDialogYes = (Button) d.findViewById(R.id.btnDialogYes);
        txtDialogTitle.setText("Rummy Sahara");
        txtDialogMessage.setText("Do you want to declare this game ?");
        btnDialogNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });
        btnDialogYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
                if (!is_declare_clicked) {
                    is_discard_clicked = false;
                    is_declare_clicked = true;
                    declare.setEnabled(false);
                    is_declared = true;
                    declare_game();
                }

            }
        });
        d.show();
    }

    private void leave_table_message() {
        final Dialog d = new Dialog(getActivity());
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        d.setContentView(R.layout.dialog_confirmation);
        TextView txtDialogTitle = (TextView) d.findViewById(R.id.txtDialogTitle);
        TextView txtDialogMessage = (TextView) d.findViewById(R.id.txtDialogMessage);
        Button btnDialogNo = (Button) d.findViewById(R.id.btnDialogNo);
        Button btnDialogYes = (Button) d.findViewById(R.id.btnDialogYes);
        btnDialogYes.setText("Leave & Join");
        btnDialogNo.setText("Leave");
        txtDialogTitle.setText("Rummy Sahara");
        txtDialogMessage.setText("Do you want to leave the game table?");
        btnDialogNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
                user_leave_table();
            }
        });
        btnDialogYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
                leaveAndJoin();
            }
        });
        d.show();
    }

    private void stanUp() {
        if (!activity_timer_status) {
            if (!is_sit_clicked) {
                String user_standup = "{left_user:" + mUsername + ",group:" + group_id + ",joined:false,btnno:" + sit_value + ",amount:0}";
                JSONObject obj_standup = null;
                try {
                    obj_standup = new JSONObject(user_standup);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mSocket.emit("player_left", obj_standup);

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
                String user_standup = "{left_user:" + mUsername + ",group:" + group_id + ",joined:true,btnno:" + sit_value + ",amount:" + entered_amount + "}";
                JSONObject obj_standup = null;
                try {
                    obj_standup = new JSONObject(user_standup);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mSocket.emit("player_left", obj_standup);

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
}
