package com.pelnetec.mbhitech.bullrummy.FreeGame.Fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.FreeGame.FreePointRummyGetterSetter.FreePointRummyTableDetail;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.AssignedCards;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.TurnTimer;
import com.pelnetec.mbhitech.bullrummy.R;
import com.pelnetec.mbhitech.bullrummy.progressdrawable.PieProgressDrawable;
import com.squareup.picasso.Picasso;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FreePappluTwoPlayerGameFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {

    View mView;

    TextView txtFinish;
    ImageView img_papplu_card;
    private Socket mSocket;
    Context context;
    String sound = "ON";
    String vibrate = "ON";

    int join_user_count = 0;
    int sit_value = 2;
    int group_count = 0, group_no = 0, game_start = 0;
    int group_size = 0;
    int total_card_size = 0;
    int poolamt = 0, player_poolamount = 0, poolamount = 0, grpNo = 0;
    int miliSecond = 0, gameTime = 0;
    long round_no = 0;
    String turn = "", turn_of_user = "", group_id = "1", min_table_value, side_joker_name = "", pointValue = "";
    String papplu_Joker = "", game_type;
    String imageProfile = "";
    String ipAddress = "";
    String port = "";
    String username_str;
    ImageView side_discard, finish_card, card_image_button;
    Button click;
    ImageView frontImage, backImage;

    TextView roundIdTxt, status_message, close, amount1, poolamount1, amount2, poolamount2, username1, username2;

    // horizontal progress bar.........
    PieProgressDrawable backPieProgressDrawable, frontPieProgressDrawable;
    ProgressBar progressBarCircleBack, progressBarCircleFront;
    ImageView progressFrontImage, progressBackImage;
    boolean frontTimeStart = false, backTimerStart = false, isTimerSet = false, isStandUp = false;
    private CountDownTimer frontCountDownTimer;
    private CountDownTimer backCountDownTimer;

    Button drop, sit_up, sit_below, btn_play, btn_standUp, sort, discard, declare, finish;
    WebView loading1, loading2;

    ImageView open_card, flip_card;
    ImageView joker_card, first_user_card, first_opp_card, delar_top, delar;
    Animation animation1, animation2, animation3, blinkAnimation;

    RelativeLayout login_timer_layout, opp_timer_layout, initial_card_layout, card_back_layout, user_two_layout, user_one_layout;
    TextView opp_timer, login_timer, popup_timer;
    Vibrator vibrator;
    String side_joker;
    double player_amount, entered_amount;
    private Boolean isConnected = false;
    private Boolean is_sit_clicked = false, open_close_click = false, is_discarded = false;
    Boolean is_dialog_button_clicked = false, is_sorted = false, is_grouped = false, initial_group = false, add_here_clicked = false, is_finished = false, is_declared = false, is_popup_open = false, is_final_finish = false;
    private String mUsername, mUserId;

    Boolean activity_timer_status = false;
    Boolean is_group_clicked = false, is_add_here_clicke = false, is_sort_clicked = false, is_finish_clicked = false, card_selected = false, is_declare_clicked = false, is_discard_clicked = false, is_drop_clicked = false, is_joker_card = false;
    Boolean is_audio_enable = true, is_vibrate_enable = true;
    Boolean play_first = true;
    Boolean disable_drop = false, isPlayClicked = false;
    PopupWindow popUp;
    ProgressDialog pdnew;

    List<Integer> selected_parents = new ArrayList<>();
    List<AssignedCards> assignedCardsList = new ArrayList<>();
    List<AssignedCards> openCardsList = new ArrayList<>();
    List<AssignedCards> closeCardsList = new ArrayList<>();
    List<AssignedCards> selectedCardsList = new ArrayList<>();
    List<AssignedCards> CardsSuitCList = new ArrayList<>();
    List<AssignedCards> CardsSuitHList = new ArrayList<>();
    List<AssignedCards> CardsSuitDList = new ArrayList<>();
    List<AssignedCards> CardsSuitSList = new ArrayList<>();
    List<AssignedCards> CardsGroup5List = new ArrayList<>();
    List<AssignedCards> CardsGroup6List = new ArrayList<>();
    List<AssignedCards> CardsGroup7List = new ArrayList<>();
    List<FreePointRummyTableDetail> freePointRummyTableList = new ArrayList<>();
    AssignedCards recentSelectedCards = new AssignedCards();
    SharedPreferences preference;

    private boolean disselect = false;
    boolean dragdrop = false;
    int pureSequenceCount = 0, impureSequenceCount = 0;
    boolean isDeclare = false, isFinish = false, isRefresh = false;

    private Emitter.Listener onConnect = new Emitter.Listener() {

        @Override
        public void call(Object... args) {
            poolamt = poolamount;
            Log.e("POOLAMOUNT",""+poolamt);
            if (game_type.equals("Pool Rummy")) {
                mSocket.emit("user_opened_pool_join_group", mUsername, group_id);
            }
            else {
                mSocket.emit("user_opened_join_group", mUsername, group_id);
            }
            mSocket.emit("player_exist_in_table", mUsername, group_id);
        }

    };

    private Emitter.Listener onGameNoEnough = new Emitter.Listener() {

        @Override
        public void call(final Object... args) {

            if(getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    String user = args[0].toString();
                    String group_id = args[1].toString();
                    if (mUsername.equals(user) && FreePappluTwoPlayerGameFragment.this.group_id.equals(group_id)) {
                        final Dialog dialog = new Dialog(getActivity());
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setContentView(R.layout.dialog_not_enough_point);
                        dialog.setCancelable(false);
                        Button btnOk = (Button) dialog.findViewById(R.id.btnOk);

                        btnOk.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                getActivity().finish();
                            }
                        });
                        dialog.show();
                        mSocket.close();
                    }
                }
            });
        }

    };

    private Emitter.Listener onDisconnect = new Emitter.Listener() {

        @Override
        public void call(final Object... args) {

            if(getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    String username = (String) args[0];
                    String group_id = args[1].toString();
                    if (FreePappluTwoPlayerGameFragment.this.group_id.equals(group_id)) {
                        if (username2.getText().equals(username)) {
                            username2.setText("disconnected");
                            amount2.setText("");
                            join_user_count--;
                        }
                        else if (username1.getText().equals(username)) {
                            username1.setText("disconnected");
                            amount1.setText("");
                            join_user_count--;
                        }
                    }
                }
            });
        }
    };

    private Emitter.Listener onPlayerConnectTable = new Emitter.Listener() {

        @Override
        public void call(final Object... args) {
            if(getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String username = (String) args[0];
                    String group_id = args[1].toString();
                    String seat_value = args[2].toString();
                    if (FreePappluTwoPlayerGameFragment.this.group_id.equals(group_id)) {
                        if (seat_value.equals("1")) {
                            loading1.setVisibility(View.VISIBLE);
                            sit_up.setVisibility(View.GONE);
                        }
                        else if (seat_value.equals("2")) {
                            loading2.setVisibility(View.VISIBLE);
                            sit_below.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
    };

    private Emitter.Listener onPlayerNotConnectTable = new Emitter.Listener() {

        @Override
        public void call(final Object... args) {
            if(getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String username = (String) args[0];
                    String group_id = args[1].toString();
                    String seat_value = args[2].toString();
                    if (!mUsername.equals(username) && FreePappluTwoPlayerGameFragment.this.group_id.equals(group_id)) {
                        if (seat_value.equals("1")) {
                            loading1.setVisibility(View.GONE);
                            sit_up.setVisibility(View.VISIBLE);
                        }
                        else if (seat_value.equals("2")) {
                            loading2.setVisibility(View.GONE);
                            sit_below.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }
    };

    private Emitter.Listener userJoinGroupCheck = new Emitter.Listener() {

        @Override
        public void call(final Object... args) {
            Log.e("In THE ","Check group join");
            if(getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ++join_user_count;
                    username_str = (String) args[0];
                    int seat_value = Integer.parseInt(args[1].toString());
                    String group_id = args[2].toString();
                    String username = (String) args[3];
                    double amount = Double.parseDouble(args[4].toString());
                    String is_full = args[5].toString();

                    if (username_str.equals(mUsername)) {
                        is_sit_clicked = true;
                        sit_value = seat_value;
                        player_amount = amount;
                    }
                    if (FreePappluTwoPlayerGameFragment.this.group_id.equals(group_id) && is_full.equals("false")) {
                        double player_current_amt = Double.parseDouble(preference.getString("PLAY_CHIPS", "0"));
                        double min_table_val = Double.parseDouble(min_table_value);
                        double min_buyin_val = min_table_val * 10;
                        if (min_buyin_val >= min_table_val && min_buyin_val <= min_buyin_val) {
                            if (min_buyin_val <= player_current_amt) {
                                entered_amount = min_buyin_val;
                            }
                            else {
                                entered_amount = player_current_amt;
                            }
                        }

                        if (seat_value == 1) {
                            loading1.setVisibility(View.GONE);
                            sit_up.setVisibility(View.GONE);
                            user_two_layout.setVisibility(View.VISIBLE);
                            username2.setText(username_str);
                            amount2.setText(amount + "");
                            getUserProfile(frontImage, username_str);
                            if (status_message.getText().equals("")) {
                                status_message.setVisibility(View.VISIBLE);
                                status_message.setText("Waiting for another user to join table");
                            }
                            else if (status_message.getText().equals("To see Popup detail")) {
                                status_message.setVisibility(View.VISIBLE);
                                status_message.setText("Waiting for another user to join table");
                                user_one_layout.setVisibility(View.GONE);
                                sit_below.setVisibility(View.VISIBLE);
                                entered_amount = amount;
                            }
                            else {
                                status_message.setVisibility(View.VISIBLE);
                                status_message.setText("Waiting for another user to join table");
                                user_one_layout.setVisibility(View.GONE);
                                sit_below.setVisibility(View.VISIBLE);
                                entered_amount = amount;
                            }

                            if (!is_sit_clicked) {
                                try {
                                    if (pdnew != null) {
                                        pdnew.dismiss();
                                    }
                                }
                                catch (IllegalArgumentException ex) {
                                    ex.printStackTrace();
                                    pdnew.dismiss();
                                }
                                catch (Exception ex) {
                                    ex.printStackTrace();
                                    pdnew.dismiss();
                                }

                                if (player_current_amt > Double.parseDouble(min_table_value)) {
                                    sit_value = 2;
                                    is_sit_clicked = true;
                                    mSocket.emit("player_connecting_to_table", mUsername, group_id, sit_value);
                                    sitHere();
                                    Handler handler = new Handler();
                                    handler.postDelayed(new Runnable() {

                                        @Override
                                        public void run() {
                                            Constants.onGameLoby = false;
                                        }
                                    }, 15000);
                                }
                                else {
                                    openPointNotAvailableDialog();
                                }
                            }

                        }
                        else if (seat_value == 2) {
                            loading2.setVisibility(View.GONE);
                            sit_below.setVisibility(View.GONE);
                            user_one_layout.setVisibility(View.VISIBLE);
                            username1.setText(username_str);
                            amount1.setText(amount + "");
                            getUserProfile(backImage, username_str);
                            if (status_message.getText().equals("")) {
                                status_message.setVisibility(View.VISIBLE);
                                status_message.setText("Waiting for another user to join table");
                            }
                            else if (status_message.getText().equals("To see Popup detail")) {
                                status_message.setVisibility(View.VISIBLE);
                                status_message.setText("Waiting for another user to join table");
                                user_two_layout.setVisibility(View.GONE);
                                sit_up.setVisibility(View.VISIBLE);
                                entered_amount = amount;
                            }
                            else {
                                status_message.setVisibility(View.VISIBLE);
                                status_message.setText("Waiting for another user to join table");
                                user_two_layout.setVisibility(View.GONE);
                                sit_up.setVisibility(View.VISIBLE);
                                entered_amount = amount;
                            }
                            if (!is_sit_clicked) {
                                try {
                                    if (pdnew != null) {
                                        pdnew.dismiss();
                                    }
                                }
                                catch (IllegalArgumentException ex) {
                                    ex.printStackTrace();
                                    pdnew.dismiss();
                                }
                                catch (Exception ex) {
                                    ex.printStackTrace();
                                    pdnew.dismiss();
                                }
                                if (player_current_amt > Double.parseDouble(min_table_value)) {
                                    sit_value = 1;
                                    is_sit_clicked = true;
                                    mSocket.emit("player_connecting_to_table", mUsername, group_id, sit_value);
                                    sitHere();
                                    Handler handler = new Handler();
                                    handler.postDelayed(new Runnable() {

                                        @Override
                                        public void run() {
                                            Constants.onGameLoby = false;
                                        }
                                    }, 15000);
                                }
                                else {
                                    openPointNotAvailableDialog();
                                }
                            }

                        }
                    }
                }
            });
        }
    };

    private Emitter.Listener userJoinGroupCheckPool = new Emitter.Listener() {

        @Override
        public void call(final Object... args) {
            if(getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ++join_user_count;
                    username_str = (String) args[0];
                    int seat_value = Integer.parseInt(args[1].toString());
                    String group_id = args[2].toString();
                    String username = (String) args[3];
                    double amount = Double.parseDouble(args[4].toString());
                    int pool_amount = Integer.parseInt(args[5].toString());
                    String is_full = args[6].toString();

                    if (username_str.equals(mUsername)) {
                        is_sit_clicked = true;
                        sit_value = seat_value;
                        player_amount = amount;
                    }
                    if (FreePappluTwoPlayerGameFragment.this.group_id.equals(group_id) && is_full.equals("false")) {
                        double player_current_amt = Double.parseDouble(preference.getString("PLAY_CHIPS", "0"));
                        double min_table_val = Double.parseDouble(min_table_value);
                        double min_buyin_val = min_table_val * 10;
                        if (min_buyin_val >= min_table_val && min_buyin_val <= min_buyin_val) {
                            if (min_buyin_val <= player_current_amt) {
                                entered_amount = min_buyin_val;
                            }
                            else {
                                entered_amount = player_current_amt;
                            }
                        }

                        if (seat_value == 1) {
                            loading1.setVisibility(View.GONE);
                            sit_up.setVisibility(View.GONE);
                            user_two_layout.setVisibility(View.VISIBLE);
                            username2.setText(username_str);
                            amount2.setText(amount + "");
                            poolamount2.setText(pool_amount + "");
                            getUserProfile(frontImage, username_str);
                            if (status_message.getText().equals("")) {
                                status_message.setVisibility(View.VISIBLE);
                                status_message.setText("Waiting for another user to join table");
                            }
                            else if (status_message.getText().equals("To see Popup detail")) {
                                status_message.setVisibility(View.VISIBLE);
                                status_message.setText("Waiting for another user to join table");
                                user_one_layout.setVisibility(View.GONE);
                                sit_below.setVisibility(View.VISIBLE);
                                entered_amount = amount;
                                player_poolamount = pool_amount;
                            }
                            else {
                                status_message.setVisibility(View.VISIBLE);
                                status_message.setText("Waiting for another user to join table");
                                user_one_layout.setVisibility(View.GONE);
                                sit_below.setVisibility(View.VISIBLE);
                                entered_amount = amount;
                                player_poolamount = pool_amount;
                            }

                            if (!is_sit_clicked) {
                                try {
                                    if (pdnew != null) {
                                        pdnew.dismiss();
                                    }
                                }
                                catch (IllegalArgumentException ex) {
                                    ex.printStackTrace();
                                    pdnew.dismiss();
                                }
                                catch (Exception ex) {
                                    ex.printStackTrace();
                                    pdnew.dismiss();
                                }

                                if (player_current_amt > Double.parseDouble(min_table_value)) {
                                    sit_value = 2;
                                    is_sit_clicked = true;
                                    mSocket.emit("player_connecting_to_table", mUsername, group_id, sit_value);
                                    sitHere();
                                    Handler handler = new Handler();
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            Constants.onGameLoby = false;

                                        }
                                    }, 15000);
                                }
                                else {
                                    openPointNotAvailableDialog();
                                }
                            }

                        }
                        else if (seat_value == 2) {
                            loading2.setVisibility(View.GONE);
                            sit_below.setVisibility(View.GONE);
                            user_one_layout.setVisibility(View.VISIBLE);
                            username1.setText(username_str);
                            amount1.setText(amount + "");
                            poolamount1.setText(pool_amount + "");
                            getUserProfile(backImage, username_str);
                            if (status_message.getText().equals("")) {
                                status_message.setVisibility(View.VISIBLE);
                                status_message.setText("Waiting for another user to join table");
                            }
                            else if (status_message.getText().equals("To see Popup detail")) {
                                status_message.setVisibility(View.VISIBLE);
                                status_message.setText("Waiting for another user to join table");
                                user_two_layout.setVisibility(View.GONE);
                                sit_up.setVisibility(View.VISIBLE);
                                entered_amount = amount;
                                player_poolamount = pool_amount;
                            }
                            else {
                                status_message.setVisibility(View.VISIBLE);
                                status_message.setText("Waiting for another user to join table");
                                user_two_layout.setVisibility(View.GONE);
                                sit_up.setVisibility(View.VISIBLE);
                                entered_amount = amount;
                                player_poolamount = pool_amount;
                            }
                            if (!is_sit_clicked) {
                                try {
                                    if (pdnew != null) {
                                        pdnew.dismiss();
                                    }
                                }
                                catch (IllegalArgumentException ex) {
                                    ex.printStackTrace();
                                    pdnew.dismiss();
                                }
                                catch (Exception ex) {
                                    ex.printStackTrace();
                                    pdnew.dismiss();
                                }
                                if (player_current_amt > Double.parseDouble(min_table_value)) {
                                    sit_value = 1;
                                    is_sit_clicked = true;
                                    mSocket.emit("player_connecting_to_table", mUsername, group_id, sit_value);
                                    sitHere();
                                    Handler handler = new Handler();
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            Constants.onGameLoby = false;

                                        }
                                    }, 15000);
                                }
                                else {
                                    openPointNotAvailableDialog();
                                }
                            }

                        }
                    }
                }
            });
        }
    };

    private Emitter.Listener userJoinGroupCheckWatchPool = new Emitter.Listener() {

        @Override
        public void call(final Object... args) {
            if(getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ++join_user_count;
                    username_str = (String) args[0];
                    if (!username_str.equals(mUsername)) {
                        int seat_value = Integer.parseInt(args[1].toString());
                        String group_id = args[2].toString();
                        String username = (String) args[3];
                        double amount = Double.parseDouble(args[4].toString());
                        int pool_amount = Integer.parseInt(args[5].toString());
                        String is_full = args[6].toString();
                        if (FreePappluTwoPlayerGameFragment.this.group_id.equals(group_id) && is_full.equals("false")) {

                            if (seat_value == 1) {
                                loading1.setVisibility(View.GONE);
                                sit_up.setVisibility(View.GONE);
                                user_two_layout.setVisibility(View.VISIBLE);
                                username2.setText(username_str);
                                amount2.setText(amount + "");
                                poolamount2.setText(pool_amount + "");
                                getUserProfile(frontImage, username_str);
                                if (status_message.getText().equals("")) {
                                    status_message.setVisibility(View.VISIBLE);
                                    status_message.setText("Waiting for another user to join table");
                                }
                                else if (status_message.getText().equals("To see Popup detail")) {
                                    status_message.setVisibility(View.VISIBLE);
                                    status_message.setText("Waiting for another user to join table");
                                    user_one_layout.setVisibility(View.GONE);
                                    sit_below.setVisibility(View.VISIBLE);
                                    entered_amount = amount;
                                }
                                else {
                                    status_message.setVisibility(View.VISIBLE);
                                    status_message.setText("Waiting for another user to join table");
                                    user_one_layout.setVisibility(View.GONE);
                                    sit_below.setVisibility(View.VISIBLE);
                                    entered_amount = amount;
                                }
                            }
                            else if (seat_value == 2) {
                                loading2.setVisibility(View.GONE);
                                sit_below.setVisibility(View.GONE);
                                user_one_layout.setVisibility(View.VISIBLE);
                                username1.setText(username_str);
                                amount1.setText(amount + "");
                                poolamount1.setText(pool_amount + "");
                                getUserProfile(backImage, username_str);
                                if (status_message.getText().equals("")) {
                                    status_message.setVisibility(View.VISIBLE);
                                    status_message.setText("Waiting for another user to join table");
                                }
                                else if (status_message.getText().equals("To see Popup detail")) {
                                    status_message.setVisibility(View.VISIBLE);
                                    status_message.setText("Waiting for another user to join table");
                                    user_two_layout.setVisibility(View.GONE);
                                    sit_up.setVisibility(View.VISIBLE);
                                    entered_amount = amount;
                                }
                                else {
                                    status_message.setVisibility(View.VISIBLE);
                                    status_message.setText("Waiting for another user to join table");
                                    user_two_layout.setVisibility(View.GONE);
                                    sit_up.setVisibility(View.VISIBLE);
                                    entered_amount = amount;
                                }
                            }
                        }
                    }
                }
            });
        }
    };

    private Emitter.Listener userJoinGroupCheckWatch = new Emitter.Listener() {

        @Override
        public void call(final Object... args) {
            if(getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ++join_user_count;
                    username_str = (String) args[0];
                    if (!username_str.equals(mUsername)) {
                        int seat_value = Integer.parseInt(args[1].toString());
                        String group_id = args[2].toString();
                        String username = (String) args[3];
                        double amount = Double.parseDouble(args[4].toString());
                        String is_full = args[5].toString();
                        if (FreePappluTwoPlayerGameFragment.this.group_id.equals(group_id) && is_full.equals("false")) {
                            if (seat_value == 1) {
                                loading1.setVisibility(View.GONE);
                                sit_up.setVisibility(View.GONE);
                                user_two_layout.setVisibility(View.VISIBLE);
                                username2.setText(username_str);
                                amount2.setText(amount + "");
                                getUserProfile(frontImage, username_str);
                                if (status_message.getText().equals("")) {
                                    status_message.setVisibility(View.VISIBLE);
                                    status_message.setText("Waiting for another user to join table");
                                }
                                else if (status_message.getText().equals("To see Popup detail")) {
                                    status_message.setVisibility(View.VISIBLE);
                                    status_message.setText("Waiting for another user to join table");
                                    user_one_layout.setVisibility(View.GONE);
                                    sit_below.setVisibility(View.VISIBLE);
                                    entered_amount = amount;
                                }
                                else {
                                    status_message.setVisibility(View.VISIBLE);
                                    status_message.setText("Waiting for another user to join table");
                                    user_one_layout.setVisibility(View.GONE);
                                    sit_below.setVisibility(View.VISIBLE);
                                    entered_amount = amount;
                                }
                            }
                            else if (seat_value == 2) {
                                loading2.setVisibility(View.GONE);
                                sit_below.setVisibility(View.GONE);
                                user_one_layout.setVisibility(View.VISIBLE);
                                username1.setText(username_str);
                                amount1.setText(amount + "");
                                getUserProfile(backImage, username_str);
                                if (status_message.getText().equals("")) {
                                    status_message.setVisibility(View.VISIBLE);
                                    status_message.setText("Waiting for another user to join table");
                                }
                                else if (status_message.getText().equals("To see Popup detail")) {
                                    status_message.setVisibility(View.VISIBLE);
                                    status_message.setText("Waiting for another user to join table");
                                    user_two_layout.setVisibility(View.GONE);
                                    sit_up.setVisibility(View.VISIBLE);
                                    entered_amount = amount;
                                }
                                else {
                                    status_message.setVisibility(View.VISIBLE);
                                    status_message.setText("Waiting for another user to join table");
                                    user_two_layout.setVisibility(View.GONE);
                                    sit_up.setVisibility(View.VISIBLE);
                                    entered_amount = amount;
                                }
                            }
                        }
                    }
                }
            });
        }
    };

    private Emitter.Listener firstCard = new Emitter.Listener() {

        @Override
        public void call(final Object... args) {
            if(getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    JSONObject incomingJson = null;
                    try {
                        incomingJson = (JSONObject) args[0];
                        String group_id = incomingJson.optString("group_id");
                        long round_id = incomingJson.optLong("round_no");
                        Log.e("FreePointTwoFrag", "Group_id & Round_id :" + group_id + round_id);
                        if (FreePappluTwoPlayerGameFragment.this.group_id.equals(group_id) && (round_no == round_id)) {
                            first_opp_card.setVisibility(View.VISIBLE);
                            first_user_card.setVisibility(View.VISIBLE);
                            first_opp_card.setImageResource(R.drawable.backcard);
                            first_user_card.setImageResource(R.drawable.backcard);

                            String card = incomingJson.getString("card");
                            String opp_pl_card = incomingJson.getString("opp_pl_card");
                            // Card file names are numbered from 1; imageArray is zero based
                            final int userImage = Integer.parseInt(card.split("\\.")[0]) - 1;
                            final int opponentImage = Integer.parseInt(opp_pl_card.split("\\.")[0]) - 1;

                            Timer timer2 = new Timer();
                            TimerTask timerTask = new TimerTask() {

                                int TimeCounter = 0;

                                @Override
                                public void run() {
                                    if(getActivity() == null) {
                                        return;
                                    }
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (TimeCounter == 1) {
                                                first_opp_card.clearAnimation();
                                                first_opp_card.setAnimation(animation1);
                                                first_opp_card.setAnimation(animation2);
                                                first_opp_card.setAnimation(blinkAnimation);
                                                first_opp_card.startAnimation(animation1);

                                                first_user_card.clearAnimation();
                                                first_user_card.setAnimation(animation1);
                                                first_user_card.setAnimation(animation2);
                                                first_user_card.setAnimation(blinkAnimation);
                                                first_user_card.startAnimation(animation1);

                                                animation1.setAnimationListener(new Animation.AnimationListener() {

                                                    @Override
                                                    public void onAnimationStart(Animation animation) {
                                                    }

                                                    @Override
                                                    public void onAnimationRepeat(Animation animation) {
                                                    }

                                                    @Override
                                                    public void onAnimationEnd(Animation animation) {
                                                        first_user_card.setImageResource(imageArray[userImage]);
                                                        first_opp_card.setImageResource(imageArray[opponentImage]);
                                                        first_opp_card.startAnimation(animation2);
                                                        first_user_card.startAnimation(animation2);
                                                    }
                                                });

                                                animation2.setAnimationListener(new Animation.AnimationListener() {
                                                    @Override
                                                    public void onAnimationStart(Animation animation) {

                                                    }

                                                    @Override
                                                    public void onAnimationRepeat(Animation animation) {

                                                    }

                                                    @Override
                                                    public void onAnimationEnd(Animation animation) {
                                                        first_opp_card.clearAnimation();
                                                        first_user_card.clearAnimation();
                                                    }
                                                });
                                            }
                                            ++TimeCounter;
                                        }
                                    });
                                }
                            };
                            timer2.scheduleAtFixedRate(timerTask, 0, 500);
                        }
                    }
                    catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };

    public FreePappluTwoPlayerGameFragment() {

        userPoolJoinGroup = new Emitter.Listener() {

            @Override
            public void call(final Object... args) {
                if(getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        String username = (String) args[0];
                        int seat_value = Integer.parseInt(args[1].toString());
                        String group_id = args[2].toString();
                        round_no = Long.parseLong(args[3].toString());
                        int time_left = Integer.parseInt(args[4].toString());
                        player_amount = Double.parseDouble(args[5].toString());
                        player_poolamount = Integer.parseInt(args[6].toString());
                        Log.e("POOL AMOUNT",""+player_poolamount);
                        String get_open_card = (String) args[7];
                        String is_full = args[8].toString();
                        Integer.parseInt(args[9].toString());

                        roundIdTxt.setText("#" + String.valueOf(round_no));

                        if (FreePappluTwoPlayerGameFragment.this.group_id.equals(group_id)) {

                            ++join_user_count;
                            if (is_full.equals("false")) {
                                if (status_message.getText().equals("")) {
                                    if (seat_value == 1) {
                                        loading1.setVisibility(View.GONE);
                                        sit_up.setVisibility(View.GONE);
                                        user_two_layout.setVisibility(View.VISIBLE);
                                        username2.setText(username);
                                        amount2.setText(player_amount + "");
                                        poolamount2.setText(player_poolamount + "");
                                        getUserProfile(frontImage, username);
                                    }
                                    else if (seat_value == 2) {
                                        loading2.setVisibility(View.GONE);
                                        sit_below.setVisibility(View.GONE);
                                        user_one_layout.setVisibility(View.VISIBLE);
                                        username1.setText(username);
                                        amount1.setText(player_amount + "");
                                        poolamount1.setText(player_poolamount + "");
                                        getUserProfile(backImage, username);
                                    }
                                    status_message.setVisibility(View.VISIBLE);
                                    status_message.setText("Waiting for another user to join table");
                                }
                                else if (status_message.getText().equals("Waiting for another user to join table")) {
                                    if (seat_value == 1) {
                                        loading1.setVisibility(View.GONE);
                                        sit_up.setVisibility(View.GONE);
                                        user_two_layout.setVisibility(View.VISIBLE);
                                        username2.setText(username);
                                        amount2.setText(player_amount + "");
                                        poolamount2.setText(player_poolamount + "");
                                        getUserProfile(frontImage, username);
                                    }
                                    else if (seat_value == 2) {
                                        loading2.setVisibility(View.GONE);
                                        sit_below.setVisibility(View.GONE);
                                        user_one_layout.setVisibility(View.VISIBLE);
                                        username1.setText(username);
                                        amount1.setText(player_amount + "");
                                        poolamount1.setText(player_poolamount + "");
                                        getUserProfile(backImage, username);
                                    }
                                }
                            }
                            if (time_left != -1) {
                                activity_timer_status = false;
                                status_message.setVisibility(View.VISIBLE);
                                set_visibility();
                                status_message.setText("Game will start within " + time_left + " seconds..!");
                                if (is_popup_open == true) {
                                    popup_timer.setVisibility(View.VISIBLE);
                                    popup_timer.setText("Game will start within " + time_left + " seconds..!");
                                }
                                if (user_one_layout.getVisibility() == View.GONE) {
                                    loading2.setVisibility(View.GONE);
                                    sit_below.setVisibility(View.GONE);
                                    user_one_layout.setVisibility(View.VISIBLE);
                                    username1.setText(username);
                                    amount1.setText(player_amount + "");
                                    poolamount1.setText(player_poolamount + "");
                                }
                                else if (user_two_layout.getVisibility() == View.GONE) {
                                    loading1.setVisibility(View.GONE);
                                    sit_up.setVisibility(View.GONE);
                                    user_two_layout.setVisibility(View.VISIBLE);
                                    username2.setText(username);
                                    amount2.setText(player_amount + "");
                                    poolamount2.setText(player_poolamount + "");
                                }
                                if (time_left == 1) {

                                    // Interchange the user so that the logged in player sits at the bottom
                                    if (!username1.getText().equals(mUsername)) {
                                        String usernme1 = username1.getText().toString();
                                        String amount_1 = amount1.getText().toString();
                                        username2.setText(usernme1);
                                        amount2.setText(amount_1 + "");

                                        username1.setText(mUsername);
                                        amount1.setText(entered_amount + "");
                                        if (!imageProfile.equalsIgnoreCase("")) {
                                            String profileUrl = imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                                            Picasso.with(getActivity())
                                                    .load(profileUrl)
                                                    .placeholder(R.drawable.man)
                                                    .error(R.drawable.man)
                                                    .into(backImage);
                                        }
                                        getUserProfile(frontImage, usernme1);
                                    }

                                    activity_timer_status = true;
                                    status_message.setVisibility(View.GONE);
                                    if (is_popup_open == true) {
                                        is_popup_open = false;
                                        popUp.dismiss();
                                    }
                                }
                            }
                            else {
                                btn_standUp.setVisibility(View.GONE);
                            }
                        }
                    }
                });
            }
        };

        userJoinGroup = new Emitter.Listener() {

            @Override
            public void call(final Object... args) {
                if(getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        String username = (String) args[0];
                        int seat_value = Integer.parseInt(args[1].toString());
                        String group_id = args[2].toString();
                        round_no = Long.parseLong(args[3].toString());
                        int time_left = Integer.parseInt(args[4].toString());
                        player_amount = Double.parseDouble(args[5].toString());
                        String get_open_card = (String) args[6];
                        String is_full = args[7].toString();
                        Integer.parseInt(args[8].toString());

                        roundIdTxt.setText("#" + String.valueOf(round_no));
                        new GetUserDetails().execute();
                        if (FreePappluTwoPlayerGameFragment.this.group_id.equals(group_id)) {

                            ++join_user_count;
                            if (is_full.equals("false")) {
                                if (status_message.getText().equals("")) {
                                    if (seat_value == 1) {
                                        loading1.setVisibility(View.GONE);
                                        sit_up.setVisibility(View.GONE);
                                        user_two_layout.setVisibility(View.VISIBLE);
                                        username2.setText(username);
                                        amount2.setText(player_amount + "");
                                        getUserProfile(frontImage, username);
                                    }
                                    else if (seat_value == 2) {
                                        loading2.setVisibility(View.GONE);
                                        sit_below.setVisibility(View.GONE);
                                        user_one_layout.setVisibility(View.VISIBLE);
                                        username1.setText(username);
                                        amount1.setText(player_amount + "");
                                        getUserProfile(backImage, username);
                                    }
                                    status_message.setVisibility(View.VISIBLE);
                                    status_message.setText("Waiting for another user to join table");
                                }
                                else if (status_message.getText().equals("Waiting for another user to join table")) {
                                    if (seat_value == 1) {
                                        loading1.setVisibility(View.GONE);
                                        sit_up.setVisibility(View.GONE);
                                        user_two_layout.setVisibility(View.VISIBLE);
                                        username2.setText(username);
                                        amount2.setText(player_amount + "");
                                        getUserProfile(frontImage, username);
                                    }
                                    else if (seat_value == 2) {
                                        loading2.setVisibility(View.GONE);
                                        sit_below.setVisibility(View.GONE);
                                        user_one_layout.setVisibility(View.VISIBLE);
                                        username1.setText(username);
                                        amount1.setText(player_amount + "");
                                        getUserProfile(backImage, username);
                                    }
                                }
                            }
                            if (time_left != -1) {

                                activity_timer_status = false;
                                status_message.setVisibility(View.VISIBLE);
                                set_visibility();
                                status_message.setText("Game will start within " + time_left + " seconds..!");
                                if (is_popup_open == true) {
                                    popup_timer.setVisibility(View.VISIBLE);
                                    popup_timer.setText("Game will start within " + time_left + " seconds..!");
                                }
                                if (user_one_layout.getVisibility() == View.GONE) {
                                    loading2.setVisibility(View.GONE);
                                    sit_below.setVisibility(View.GONE);
                                    user_one_layout.setVisibility(View.VISIBLE);
                                    username1.setText(username);
                                    amount1.setText(player_amount + "");
                                }
                                else if (user_two_layout.getVisibility() == View.GONE) {
                                    loading1.setVisibility(View.GONE);
                                    sit_up.setVisibility(View.GONE);
                                    user_two_layout.setVisibility(View.VISIBLE);
                                    username2.setText(username);
                                    amount2.setText(player_amount + "");
                                }
                                if (time_left == 1) {

                                    // Interchange the user so that the logged in player sits at the bottom
                                    if (!username1.getText().equals(mUsername)) {
                                        String usernme1 = username1.getText().toString();
                                        String amount_1 = amount1.getText().toString();
                                        username2.setText(usernme1);
                                        amount2.setText(amount_1 + "");

                                        username1.setText(mUsername);
                                        amount1.setText(entered_amount + "");
                                        if (!imageProfile.equalsIgnoreCase("")) {
                                            String profileUrl = imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                                            Picasso.with(getActivity())
                                                    .load(profileUrl)
                                                    .placeholder(R.drawable.man)
                                                    .error(R.drawable.man)
                                                    .into(backImage);
                                        }
                                        getUserProfile(frontImage, usernme1);
                                    }
                                    activity_timer_status = true;
                                    status_message.setVisibility(View.GONE);
                                    if (is_popup_open == true) {
                                        is_popup_open = false;
                                        popUp.dismiss();
                                    }
                                }
                            }
                            else {
                                btn_standUp.setVisibility(View.GONE);
                            }
                        }
                    }
                });
            }
        };

        gameTurn = new Emitter.Listener() {

            @Override
            public void call(final Object... args) {
                if(getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject incomingJson = null;
                        try {
                            incomingJson = (JSONObject) args[0];
                            String my_turn = incomingJson.getString("myturn");
                            String group_id = incomingJson.optString("group_id");
                            long round_id = incomingJson.optLong("round_no");

                            new GetUserDetails().execute();

                            if (FreePappluTwoPlayerGameFragment.this.group_id.equals(group_id) && (round_no == round_id)) {

                                btn_standUp.setVisibility(View.GONE);

                                if (my_turn.equals("true")) {
                                    status_message.setVisibility(View.VISIBLE);
                                    status_message.setText("You will Play First.");
                                    delar_top.setVisibility(View.VISIBLE);
                                }
                                else {
                                    String user_name = username2.getText().toString();
                                    status_message.setVisibility(View.VISIBLE);
                                    status_message.setText("" + user_name + " will play first.");
                                    delar.setVisibility(View.VISIBLE);
                                }
                                callTimer(5);

                                JSONArray card_arr = incomingJson.getJSONArray("assigned_cards");
                                assignedCardsList.clear();
                                for (int j = 0; j < card_arr.length(); j++) {

                                    JSONObject object = card_arr.getJSONObject(j);
                                    AssignedCards assign_cards = new AssignedCards();
                                    assign_cards.id = object.optString("id");
                                    assign_cards.sub_id = object.optString("sub_id");
                                    assign_cards.name = object.optString("name");
                                    assign_cards.suit = object.optString("suit");
                                    assign_cards.game_points = object.optString("game_points");
                                    assign_cards.points = object.optString("points");
                                    assign_cards.card_path = object.optString("card_path");
                                    assign_cards.suit_id = object.optString("suit_id");
                                    assignedCardsList.add(assign_cards);
                                }

                                openCardsList.clear();
                                side_joker = incomingJson.getString("sidejoker");
                                papplu_Joker = incomingJson.getString("papplu_joker_card");

                                JSONArray closed_array = incomingJson.optJSONArray("closedcards_path");
                                for (int t = 0; t < closed_array.length(); t++) {
                                    JSONObject object = closed_array.optJSONObject(t);
                                    AssignedCards closeCards = new AssignedCards();
                                    closeCards.id = object.optString("id");
                                    closeCards.sub_id = object.optString("sub_id");
                                    closeCards.name = object.optString("name");
                                    closeCards.suit = object.optString("suit");
                                    closeCards.game_points = object.optString("game_points");
                                    closeCards.points = object.optString("points");
                                    closeCards.card_path = object.optString("card_path");
                                    closeCards.suit_id = object.optString("suit_id");
                                    closeCardsList.add(closeCards);
                                }
                            }
                        }
                        catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        };

        turnTimer = new Emitter.Listener() {

            @Override
            public void call(final Object... args) {
                if(getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject incomingJson = (JSONObject) args[0];

                        TurnTimer turnTimer = new TurnTimer();
                        turnTimer.id = incomingJson.optString("id");
                        turn = incomingJson.optString("myturn");
                        turn_of_user = incomingJson.optString("turn_of_user");
                        String group_id = incomingJson.optString("group_id");
                        String game_timer = incomingJson.optString("game_timer");
                        String extra_time = incomingJson.optString("extra_time");
                        turnTimer.is_discard = incomingJson.optString("is_discard");
                        long round_id = incomingJson.optLong("round_id");
                        String is_declared = incomingJson.optString("is_declared");
                        String is_discard = incomingJson.optString("is_discard");
                        String is_dropped = incomingJson.optString("is_dropped");
                        boolean player_start_play = incomingJson.optBoolean("player_start_play");
                        boolean player_turn_only_first = incomingJson.optBoolean("player_turn_only_first");
                        papplu_Joker = incomingJson.optString("papplu_joker_card");
                        Picasso.with(getActivity()).load(Constants.IMAGE_URL+papplu_Joker).into(img_papplu_card);

                        if (FreePappluTwoPlayerGameFragment.this.group_id.equals(group_id) && (round_no == round_id)) {

                            btn_standUp.setVisibility(View.GONE);

                            int gm_timer = Integer.parseInt(game_timer);
                            if(!isDeclare) {
                                status_message.setVisibility(View.GONE);
                                status_message.setText("");
                            }
                            boolean check = false;
                            if (turn.equals("true") && (is_discard.equalsIgnoreCase("true") || is_declared.equalsIgnoreCase("true") || is_dropped.equalsIgnoreCase("true"))) {
                                check = true;
                            }
                            if (!check) {
                                System.out.println("==================turn in turnTimer=" + turn);
                                if (incomingJson.optString("myturn").equals("true")) {

                                    login_timer_layout.setVisibility(View.VISIBLE);
                                    if(!isDeclare) {
                                        if (!backTimerStart) {
                                            startBackCountDownTimer();
                                        }
                                        progressBarCircleFront.setProgress(0);
                                        if (isFinish) {
                                            progressBackImage.setVisibility(View.GONE);
                                        } else {
                                            progressBarCircleBack.setVisibility(View.VISIBLE);
                                            progressBackImage.setVisibility(View.VISIBLE);
                                        }
                                        progressBarCircleFront.setVisibility(View.GONE);
                                        progressFrontImage.setVisibility(View.GONE);
                                        frontPieProgressDrawable.setLevel(0);
                                        progressFrontImage.invalidate();
                                        frontTimeStart = false;
                                        if (frontCountDownTimer != null) {
                                            frontCountDownTimer.cancel();
                                        }
                                    }
                                    else
                                    {
                                        progressBarCircleBack.setVisibility(View.VISIBLE);
                                    }

                                    if(!game_timer.equals("0")) {
                                        int countDown = (gameTime - Integer.parseInt(game_timer))*4;
                                        Log.e("countDown", "" + countDown);
                                        backPieProgressDrawable.setLevel(countDown);
                                        progressBackImage.invalidate();
                                        opp_timer_layout.setVisibility(View.GONE);
                                        login_timer.setText(incomingJson.optString("game_timer"));
                                    }

                                    else if (!extra_time.equals("0")) {

                                        int countDown = (gameTime - Integer.parseInt(extra_time)) *4;
                                        Log.e("countDown", "" + countDown);
                                        backPieProgressDrawable.setLevel(countDown);
                                        progressBackImage.invalidate();
                                        opp_timer_layout.setVisibility(View.GONE);
                                        login_timer.setText("Ex : " + incomingJson.optString("extra_time"));
                                    }
                                }
                                else {

                                    login_timer_layout.setVisibility(View.GONE);
                                    if(!isDeclare) {

                                        if (isFinish) {
                                            progressFrontImage.setVisibility(View.GONE);

                                        } else {
                                            progressBarCircleFront.setVisibility(View.VISIBLE);
                                            progressFrontImage.setVisibility(View.VISIBLE);
                                        }
                                        progressBarCircleBack.setProgress(0);
                                        progressBarCircleBack.setVisibility(View.GONE);
                                        progressBackImage.setVisibility(View.GONE);
                                        backPieProgressDrawable.setLevel(0);
                                        progressBackImage.invalidate();
                                        backTimerStart = false;
                                        if (backCountDownTimer != null) {
                                            backCountDownTimer.cancel();
                                        }
                                        if (!frontTimeStart) {
                                            startFrontCountDownTimer();
                                        }
                                    }
                                    else
                                    {
                                        progressBarCircleFront.setVisibility(View.GONE);
                                        progressFrontImage.setVisibility(View.GONE);
                                    }
                                    if (!game_timer.equals("0")) {
                                        int countDown = (gameTime - Integer.parseInt(game_timer)) * 4;
                                        Log.e("countDown", "" + countDown);
                                        frontPieProgressDrawable.setLevel(countDown);
                                        progressFrontImage.invalidate();

                                        opp_timer_layout.setVisibility(View.VISIBLE);
                                        opp_timer.setText(incomingJson.optString("game_timer"));
                                    }

                                    else if (!extra_time.equals("0")) {
                                        int countDown = (gameTime - Integer.parseInt(extra_time))* 4;
                                        Log.e("countDown", "" + countDown);
                                        frontPieProgressDrawable.setLevel(countDown);
                                        progressFrontImage.invalidate();
                                        opp_timer_layout.setVisibility(View.VISIBLE);
                                        opp_timer.setText("Ex : " + incomingJson.optString("extra_time"));
                                    }
                                }

                                if (gm_timer == gameTime) {
                                    if (turn.equals("true")) {
                                        if (is_audio_enable) {
                                            MediaPlayer.create(context, R.raw.turn).start();
                                        }
                                    }
                                }

                                if (gm_timer <= 10) {
                                    if (turn.equals("true")) {
                                        if (is_audio_enable) {
                                            MediaPlayer.create(context, R.raw.player_timer).start();
                                        }
                                    }
                                }

                                if (extra_time.equalsIgnoreCase("0")) {
                                    if (gm_timer < 3) {
                                        turn = "false";
                                    }
                                }
                                else {
                                    if (!extra_time.equalsIgnoreCase("")) {
                                        if (Integer.parseInt(extra_time) < 3) {
                                            turn = "false";
                                        }
                                    }
                                }

                                // Condition which check for enabling and disabling Drop Button
                                if (turn.equals("true") && gm_timer == gameTime) {
                                    disable_drop = false;
                                }

                                //------------------------Condition when Play button and drop clicked-------------------------
                                int cardSize = is_grouped || is_sorted || initial_group ? total_card_size : assignedCardsList.size();
                                if (turn.equals("true") && cardSize == 13 && !is_finished && !game_type.equals("Deal Rummy") && !isDeclare) {
                                    if(game_type.equalsIgnoreCase("Papplu Rummy"))
                                    {
                                        isPlayClicked = player_start_play;
                                        if(!player_turn_only_first)
                                        {
                                            if(player_start_play)
                                            {
                                                btn_play.setVisibility(View.GONE);
                                                drop.setVisibility(View.GONE);
                                            }
                                            else
                                            {
                                                btn_play.setVisibility(View.VISIBLE);
                                                drop.setVisibility(View.VISIBLE);
                                            }
                                        }

                                    }
                                    else {
                                        drop.setVisibility(View.VISIBLE);
                                        drop.setEnabled(true);
                                    }
                                }
                                else {
                                    btn_play.setVisibility(View.GONE);
                                    drop.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                });
            }
        };

        updatePlayerGroupSort = new Emitter.Listener() {

            @Override
            public void call(final Object... args) {
                Log.e("In", "Update Player");
                if(getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        final JSONObject incomingJson = (JSONObject) args[0];
                        String get_username = incomingJson.optString("user");
                        String group_id = incomingJson.optString("group");
                        long round_id = incomingJson.optLong("round_id");

                        if (mUsername.equals(get_username) && FreePappluTwoPlayerGameFragment.this.group_id.equals(group_id) && round_no == round_id) {

                            if (isRefresh) {
                                isRefresh = false;
                                card_back_layout.setVisibility(View.GONE);
                                initial_card_layout.setVisibility(View.VISIBLE);
                                initial_card_layout.removeAllViews();
                                set_visibility();
                                if (play_first) {
                                    if (is_audio_enable) {
                                        MediaPlayer.create(context, R.raw.shuffle).start();
                                    }
                                    play_first = false;
                                }
                                // Show 13 face-down cards before the grouped hand is displayed
                                for (int i = 0; i < 13; i++) {

                                    card_image_button = new ImageView(getActivity());
                                    RelativeLayout.LayoutParams pokerCardLayoutParams = new RelativeLayout.LayoutParams(
                                            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                                    pokerCardLayoutParams.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                                    if (i != 0) {
                                        pokerCardLayoutParams.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * (i);
                                    }
                                    card_image_button.setClickable(true);
                                    card_image_button.setId(i + 10);
                                    card_image_button.setTag("A:" + i);
                                    card_image_button.setLayoutParams(pokerCardLayoutParams);
                                    card_image_button.setImageResource(R.drawable.backcard);

                                    initial_card_layout.addView(card_image_button);
                                }
                                Timer timer2 = new Timer();
                                TimerTask timerTask = new TimerTask() {

                                    int TimeCounter = 0;

                                    @Override
                                    public void run() {
                                        if(getActivity() == null) {
                                            return;
                                        }
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (TimeCounter == 1) {
                                                    for (int i = 0; i < initial_card_layout.getChildCount(); i++) {
                                                        View view = initial_card_layout.getChildAt(i);
                                                        view.clearAnimation();
                                                        view.setAnimation(animation3);
                                                        view.startAnimation(animation3);
                                                    }

                                                }
                                                else if (TimeCounter == 2) {
                                                    initial_card_layout.removeAllViews();

                                                    if (dragdrop) {
                                                        selectedCardsList.clear();
                                                        selected_parents.clear();
                                                        is_group_clicked = false;
                                                        is_sort_clicked = false;
                                                        add_here_clicked = false;
                                                        dragdrop = false;
                                                        showSortCard(CardsSuitCList, CardsSuitHList, CardsSuitDList, CardsSuitSList, CardsGroup5List, CardsGroup6List, CardsGroup7List);
                                                    }
                                                    else {
                                                        selectedCardsList.clear();
                                                        selected_parents.clear();
                                                        CardsSuitCList.clear();
                                                        CardsSuitHList.clear();
                                                        CardsSuitDList.clear();
                                                        CardsSuitSList.clear();
                                                        CardsGroup5List.clear();
                                                        CardsGroup6List.clear();
                                                        CardsGroup7List.clear();
                                                        JSONArray arrCSuit = incomingJson.optJSONArray("grp1_cards");
                                                        CardsSuitCList = setAssignedCardsList(arrCSuit);

                                                        JSONArray arrHSuit = incomingJson.optJSONArray("grp2_cards");
                                                        CardsSuitHList = setAssignedCardsList(arrHSuit);

                                                        JSONArray arrDSuit = incomingJson.optJSONArray("grp3_cards");
                                                        CardsSuitDList = setAssignedCardsList(arrDSuit);

                                                        JSONArray arrSSuit = incomingJson.optJSONArray("grp4_cards");
                                                        CardsSuitSList = setAssignedCardsList(arrSSuit);

                                                        JSONArray arrGroup5Suit = incomingJson.optJSONArray("grp5_cards");
                                                        CardsGroup5List = setAssignedCardsList(arrGroup5Suit);

                                                        JSONArray arrGroup6Suit = incomingJson.optJSONArray("grp6_cards");
                                                        CardsGroup6List = setAssignedCardsList(arrGroup6Suit);

                                                        JSONArray arrGroup7Suit = incomingJson.optJSONArray("grp7_cards");
                                                        CardsGroup7List = setAssignedCardsList(arrGroup7Suit);

                                                        is_group_clicked = false;
                                                        is_sort_clicked = false;
                                                        add_here_clicked = false;
                                                        showSortCard(CardsSuitCList, CardsSuitHList, CardsSuitDList, CardsSuitSList, CardsGroup5List, CardsGroup6List, CardsGroup7List);
                                                    }
                                                }
                                                ++TimeCounter;
                                            }
                                        });
                                    }
                                };
                                timer2.scheduleAtFixedRate(timerTask, 0, 500);
                            }
                            else {
                                if (dragdrop) {
                                    selectedCardsList.clear();
                                    selected_parents.clear();
                                    is_group_clicked = false;
                                    is_sort_clicked = false;
                                    add_here_clicked = false;
                                    dragdrop = false;
                                    showSortCard(CardsSuitCList, CardsSuitHList, CardsSuitDList, CardsSuitSList, CardsGroup5List, CardsGroup6List, CardsGroup7List);
                                }
                                else {
                                    selectedCardsList.clear();
                                    selected_parents.clear();
                                    CardsSuitCList.clear();
                                    CardsSuitHList.clear();
                                    CardsSuitDList.clear();
                                    CardsSuitSList.clear();
                                    CardsGroup5List.clear();
                                    CardsGroup6List.clear();
                                    CardsGroup7List.clear();

                                    JSONArray arrCSuit = incomingJson.optJSONArray("grp1_cards");
                                    CardsSuitCList = setAssignedCardsList(arrCSuit);

                                    JSONArray arrHSuit = incomingJson.optJSONArray("grp2_cards");
                                    CardsSuitHList = setAssignedCardsList(arrHSuit);

                                    JSONArray arrDSuit = incomingJson.optJSONArray("grp3_cards");
                                    CardsSuitDList = setAssignedCardsList(arrDSuit);

                                    JSONArray arrSSuit = incomingJson.optJSONArray("grp4_cards");
                                    CardsSuitSList = setAssignedCardsList(arrSSuit);

                                    JSONArray arrGroup5Suit = incomingJson.optJSONArray("grp5_cards");
                                    CardsGroup5List = setAssignedCardsList(arrGroup5Suit);

                                    JSONArray arrGroup6Suit = incomingJson.optJSONArray("grp6_cards");
                                    CardsGroup6List = setAssignedCardsList(arrGroup6Suit);

                                    JSONArray arrGroup7Suit = incomingJson.optJSONArray("grp7_cards");
                                    CardsGroup7List = setAssignedCardsList(arrGroup7Suit);

                                    is_group_clicked = false;
                                    is_sort_clicked = false;
                                    add_here_clicked = false;
                                    showSortCard(CardsSuitCList, CardsSuitHList, CardsSuitDList, CardsSuitSList, CardsGroup5List, CardsGroup6List, CardsGroup7List);
                                }
                            }
                        }
                    }
                });
            }
        };

        updateCardsUI = new Emitter.Listener() {

            @Override
            public void call(final Object... args) {
                Log.e("In", "Update");
                if(getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final JSONObject incomingJson = (JSONObject) args[0];

                        String get_username = incomingJson.optString("user");
                        String group_id = incomingJson.optString("group");
                        long round_id = incomingJson.optLong("round_id");

                        if (mUsername.equals(get_username) && FreePappluTwoPlayerGameFragment.this.group_id.equals(group_id) && round_no == round_id) {

                            selectedCardsList.clear();
                            selected_parents.clear();
                            CardsSuitCList.clear();
                            CardsSuitHList.clear();
                            CardsSuitDList.clear();
                            CardsSuitSList.clear();
                            CardsGroup5List.clear();
                            CardsGroup6List.clear();
                            CardsGroup7List.clear();

                            JSONArray arrCSuit = incomingJson.optJSONArray("grp1_cards");
                            CardsSuitCList = setAssignedCardsList(arrCSuit);

                            JSONArray arrHSuit = incomingJson.optJSONArray("grp2_cards");
                            CardsSuitHList = setAssignedCardsList(arrHSuit);

                            JSONArray arrDSuit = incomingJson.optJSONArray("grp3_cards");
                            CardsSuitDList = setAssignedCardsList(arrDSuit);

                            JSONArray arrSSuit = incomingJson.optJSONArray("grp4_cards");
                            CardsSuitSList = setAssignedCardsList(arrSSuit);

                            JSONArray arrGroup5Suit = incomingJson.optJSONArray("grp5_cards");
                            CardsGroup5List = setAssignedCardsList(arrGroup5Suit);

                            JSONArray arrGroup6Suit = incomingJson.optJSONArray("grp6_cards");
                            CardsGroup6List = setAssignedCardsList(arrGroup6Suit);

                            JSONArray arrGroup7Suit = incomingJson.optJSONArray("grp7_cards");
                            CardsGroup7List = setAssignedCardsList(arrGroup7Suit);

                            is_group_clicked = false;
                            is_sort_clicked = false;
                            add_here_clicked = false;
                            showSortCard(CardsSuitCList, CardsSuitHList, CardsSuitDList, CardsSuitSList, CardsGroup5List, CardsGroup6List, CardsGroup7List);
                        }
                    }
                });
            }
        };

        groupLimit = new Emitter.Listener() {

            @Override
            public void call(final Object... args) {
                if(getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        final JSONObject incomingJson = (JSONObject) args[0];
                        String get_user = incomingJson.optString("user");
                        String group_id = incomingJson.optString("group");
                        long round_id = incomingJson.optLong("round_id");

                        if (get_user.equals(mUsername) && FreePappluTwoPlayerGameFragment.this.group_id.equals(group_id) && round_id == round_no) {
                            Toast.makeText(context, "You can make only 7 groups", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        };

        openCloseClickCount = new Emitter.Listener() {

            @Override
            public void call(final Object... args) {
                if(getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        is_joker_card = false;
                        final JSONObject incomingJson = (JSONObject) args[0];
                        String group_id = incomingJson.optString("group");
                        long round_id = incomingJson.optLong("round_id");
                        String get_open_card = incomingJson.optString("card");

                        if (FreePappluTwoPlayerGameFragment.this.group_id.equals(group_id) && round_no == round_id) {

                            if (get_open_card.equals("open")) {
                                JSONArray arrCSuit = incomingJson.optJSONArray("card_data");
                                for (int p = 0; p < arrCSuit.length(); p++) {
                                    JSONObject object = arrCSuit.optJSONObject(p);
                                    AssignedCards openCards = new AssignedCards();
                                    openCards.id = object.optString("id");
                                    openCards.sub_id = object.optString("sub_id");
                                    openCards.name = object.optString("name");
                                    openCards.suit = object.optString("suit");
                                    openCards.game_points = object.optString("game_points");
                                    openCards.points = object.optString("points");
                                    openCards.card_path = object.optString("card_path");
                                    openCards.suit_id = object.optString("suit_id");
                                    for (int t = 0; t < openCardsList.size(); t++) {
                                        if (openCardsList.get(t).id.equals(openCards.id)) {
                                            openCardsList.remove(t);
                                        }
                                    }
                                }
                            }
                            else if (get_open_card.equals("close")) {
                                JSONObject object = incomingJson.optJSONObject("card_data");
                                AssignedCards closeCards = new AssignedCards();
                                closeCards.id = object.optString("id");
                                closeCards.sub_id = object.optString("sub_id");
                                closeCards.name = object.optString("name");
                                closeCards.suit = object.optString("suit");
                                closeCards.game_points = object.optString("game_points");
                                closeCards.points = object.optString("points");
                                closeCards.card_path = object.optString("card_path");
                                closeCards.suit_id = object.optString("suit_id");

                                for (int t = 0; t < closeCardsList.size(); t++) {
                                    if (closeCardsList.get(t).id.equals(closeCards.id)) {
                                        closeCardsList.remove(t);
                                    }
                                }
                            }
                            JSONArray closed_array = incomingJson.optJSONArray("open_arr");
                            if (get_open_card.equals("close")) {
                                if (!closed_array.equals(null)) {
                                    if (closed_array.length() > 0) {
                                        closeCardsList.clear();
                                        for (int t = 0; t < closed_array.length(); t++) {
                                            JSONObject object = closed_array.optJSONObject(t);
                                            AssignedCards closeCards = new AssignedCards();
                                            closeCards.id = object.optString("id");
                                            closeCards.sub_id = object.optString("sub_id");
                                            closeCards.name = object.optString("name");
                                            closeCards.suit = object.optString("suit");
                                            closeCards.game_points = object.optString("game_points");
                                            closeCards.points = object.optString("points");
                                            closeCards.card_path = object.optString("card_path");
                                            closeCards.suit_id = object.optString("suit_id");
                                            closeCardsList.add(closeCards);
                                        }
                                    }
                                }
                            }

                            JSONArray aArray = incomingJson.optJSONArray("hand_cards");
                            selectedCardsList.clear();
                            selected_parents.clear();
                            assignedCardsList.clear();
                            for (int k = 0; k < aArray.length(); k++) {
                                JSONObject amcards = aArray.optJSONObject(k);
                                AssignedCards assign_cards = new AssignedCards();
                                assign_cards.id = amcards.optString("id");
                                assign_cards.sub_id = amcards.optString("sub_id");
                                assign_cards.name = amcards.optString("name");
                                assign_cards.suit = amcards.optString("suit");
                                assign_cards.game_points = amcards.optString("game_points");
                                assign_cards.points = amcards.optString("points");
                                assign_cards.card_path = amcards.optString("card_path");
                                assign_cards.suit_id = amcards.optString("suit_id");
                                assignedCardsList.add(assign_cards);
                            }

                            if (!is_grouped && !is_sorted && !initial_group) {
                                showCards(assignedCardsList, openCardsList, side_joker, false);
                            }
                            else {
                                updateCards(openCardsList);
                            }
                        }
                    }
                });
            }
        };

        onPickOpenOrCloseCard = new Emitter.Listener() {

            @Override
            public void call(final Object... args) {
                if(getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final JSONObject incomingJson = (JSONObject) args[0];
                        String get_user = incomingJson.optString("user");
                        String group_id = incomingJson.optString("group");
                        long round_id = incomingJson.optLong("round_id");
                        if (mUsername.equals(get_user) && FreePappluTwoPlayerGameFragment.this.group_id.equals(group_id) && round_no == round_id) {
                            is_joker_card = true;
                            Toast.makeText(context, "You are trying to pick Joker Card, Please pick your Card From Closed Cards.", Toast.LENGTH_LONG).show();
                            open_close_click = false;
                            open_card.setEnabled(true);
                            flip_card.setEnabled(true);
                        }
                    }
                });
            }
        };

        openCardOnDiscard = new Emitter.Listener() {

            @Override
            public void call(final Object... args) {
                if(getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final JSONObject incomingJson = (JSONObject) args[0];
                        String group_id = incomingJson.optString("group");
                        long round_id = incomingJson.optLong("round_id");

                        if (FreePappluTwoPlayerGameFragment.this.group_id.equals(group_id) && round_no == round_id) {

                            JSONObject object = incomingJson.optJSONObject("discareded_open_card");
                            if (is_audio_enable) {
                                MediaPlayer.create(context, R.raw.pick_discard).start();
                            }
                            if (is_vibrate_enable) {
                                vibrator.vibrate(500);
                            }
                            if (object != null) {
                                AssignedCards discard_cards = new AssignedCards();
                                discard_cards.id = object.optString("id");
                                discard_cards.sub_id = object.optString("sub_id");
                                discard_cards.name = object.optString("name");
                                discard_cards.suit = object.optString("suit");
                                discard_cards.game_points = object.optString("game_points");
                                discard_cards.points = object.optString("points");
                                discard_cards.card_path = object.optString("card_path");
                                discard_cards.suit_id = object.optString("suit_id");
                                if (!openCardsList.contains(discard_cards)) {
                                    openCardsList.add(discard_cards);
                                }
                            }

                            is_discard_clicked = false;
                            discard.setEnabled(true);
                            side_discard.setEnabled(true);

                            open_close_click = false;
                            open_card.setEnabled(true);
                            flip_card.setEnabled(true);
                            if (!is_grouped && !is_sorted && !initial_group) {
                                showCards(assignedCardsList, openCardsList, side_joker, false);
                            }
                            else {
                                updateCards(openCardsList);
                            }

                        }
                    }
                });
            }
        };

        updateHandCardsAfterDiscard = new Emitter.Listener() {

            @Override
            public void call(final Object... args) {
                if(getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        final JSONObject incomingJson = (JSONObject) args[0];
                        String get_username = incomingJson.optString("user");
                        String group_id = incomingJson.optString("group");
                        long round_id = incomingJson.optLong("round_id");

                        if (mUsername.equals(get_username) && FreePappluTwoPlayerGameFragment.this.group_id.equals(group_id) && round_no == round_id) {
                            JSONArray aArray = incomingJson.optJSONArray("hand_cards");
                            assignedCardsList.clear();
                            for (int k = 0; k < aArray.length(); k++) {
                                JSONObject amcards = aArray.optJSONObject(k);
                                AssignedCards assign_cards = new AssignedCards();
                                assign_cards.id = amcards.optString("id");
                                assign_cards.sub_id = amcards.optString("sub_id");
                                assign_cards.name = amcards.optString("name");
                                assign_cards.suit = amcards.optString("suit");
                                assign_cards.game_points = amcards.optString("game_points");
                                assign_cards.points = amcards.optString("points");
                                assign_cards.card_path = amcards.optString("card_path");
                                assign_cards.suit_id = amcards.optString("suit_id");
                                assignedCardsList.add(assign_cards);
                            }
                            showCards(assignedCardsList, openCardsList, side_joker, false);
                        }
                    }
                });
            }
        };

        onFinishCard = new Emitter.Listener() {

            @Override
            public void call(final Object... args) {
                if(getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final JSONObject incomingJson = (JSONObject) args[0];
                        String get_user = incomingJson.optString("user");
                        String group_id = incomingJson.optString("group");
                        long round_id = incomingJson.optLong("round_id");
                        String path = incomingJson.optString("path");

                        if (mUsername.equals(get_user) && FreePappluTwoPlayerGameFragment.this.group_id.equals(group_id) && round_no == round_id) {

                            Picasso.with(context).load(Constants.IMAGE_URL + path).into(finish_card);

                            is_finish_clicked = false;
                            finish.setEnabled(true);
                            isFinish = true;

                            progressBarCircleBack.setProgress(0);
                            backPieProgressDrawable.setLevel(0);
                            progressBackImage.invalidate();
                            backTimerStart = false;
                            if (backCountDownTimer != null) {
                                backCountDownTimer.cancel();
                            }
                            progressBarCircleFront.setProgress(0);
                            frontPieProgressDrawable.setLevel(0);
                            progressFrontImage.invalidate();
                            frontTimeStart = false;
                            if (frontCountDownTimer != null) {
                                frontCountDownTimer.cancel();
                            }
                            gameTime = 45;
                            miliSecond = gameTime * 1000;
                            progressBarCircleBack.setMax(miliSecond);
                            progressBarCircleFront.setMax(miliSecond);
                        }
                    }
                });
            }
        };

        onDeclared = new Emitter.Listener() {

            @Override
            public void call(final Object... args) {
                if(getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final JSONObject incomingJson = (JSONObject) args[0];
                        String username = incomingJson.optString("user");
                        String group_id = incomingJson.optString("group");
                        long round_id = incomingJson.optLong("round_id");
                        String declared_user = incomingJson.optString("declared_user");

                        if (mUsername.equals(username) && FreePappluTwoPlayerGameFragment.this.group_id.equals(group_id) && round_no == round_id) {
                            isDeclare = true;

                            finish.setVisibility(View.GONE);
                            drop.setVisibility(View.GONE);
                            discard.setVisibility(View.GONE);
                            sort.setVisibility(View.GONE);
                            click.setVisibility(View.GONE);
                            side_discard.setVisibility(View.GONE);

                            status_message.setVisibility(View.VISIBLE);
                            status_message.setText("Player " + declared_user + " has declared game,group your cards and declare");
                            declare.setVisibility(View.VISIBLE);
                            declare.setEnabled(true);
                        }

                    }
                });
            }
        };

        onDeclaredData = new Emitter.Listener() {

            @Override
            public void call(final Object... args) {
                if(getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject incomingJson = (JSONObject) args[0];

                        String username = incomingJson.optString("user");

                        JSONArray arg1 = incomingJson.optJSONArray("grp1_cards");
                        List<AssignedCards> Group1List = new ArrayList<>();
                        if (arg1 != null) {
                            Group1List = setAssignedCardsList(arg1);
                            Log.i("TwoPlayerGameActivity", "Group1List: " + Group1List.toString());
                        }

                        JSONArray arg2 = incomingJson.optJSONArray("grp2_cards");
                        List<AssignedCards> Group2List = new ArrayList<>();
                        if (arg2 != null) {
                            Group2List = setAssignedCardsList(arg2);
                            Log.i("TwoPlayerGameActivity", "Group2List: " + Group2List.toString());
                        }

                        JSONArray arg3 = incomingJson.optJSONArray("grp3_cards");
                        List<AssignedCards> Group3List = new ArrayList<>();
                        if (arg3 != null) {
                            Group3List = setAssignedCardsList(arg3);
                            Log.i("TwoPlayerGameActivity", "Group3List: " + Group3List.toString());
                        }

                        JSONArray arg4 = incomingJson.optJSONArray("grp4_cards");
                        List<AssignedCards> Group4List = new ArrayList<>();
                        if (arg4 != null) {
                            Group4List = setAssignedCardsList(arg4);
                            Log.i("TwoPlayerGameActivity", "Group4List: " + Group4List.toString());
                        }

                        JSONArray arg5 = incomingJson.optJSONArray("grp5_cards");
                        List<AssignedCards> Group5List = new ArrayList<>();
                        if (arg5 != null) Group5List = setAssignedCardsList(arg5);

                        JSONArray arg6 = incomingJson.optJSONArray("grp6_cards");
                        List<AssignedCards> Group6List = new ArrayList<>();
                        if (arg6 != null) Group6List = setAssignedCardsList(arg6);

                        JSONArray arg7 = incomingJson.optJSONArray("grp7_cards");
                        List<AssignedCards> Group7List = new ArrayList<>();
                        if (arg7 != null) Group7List = setAssignedCardsList(arg7);

                        if (!is_popup_open) {
                            callPopUpInflater();
                        }

                        LinearLayout login_user_layout = (LinearLayout) mView.findViewById(R.id.login_user_cards);
                        LinearLayout login_user_layout2 = (LinearLayout) mView.findViewById(R.id.login_user_cards2);
                        TextView username_login = (TextView) mView.findViewById(R.id.login_user_name);
                        username_login.setText(username);

                        is_discard_clicked = false;
                        discard.setEnabled(true);
                        side_discard.setEnabled(true);

                        ((LinearLayout) mView.findViewById(R.id.opponent_cards)).removeAllViews();
                        ((LinearLayout) mView.findViewById(R.id.opponent_cards2)).removeAllViews();
                        ((TextView) mView.findViewById(R.id.opponent_user_name)).setText("");

                        WebView opponents_load_cards = (WebView) mView.findViewById(R.id.opponents_load_cards);
                        opponents_load_cards.setVisibility(View.VISIBLE);
                        opponents_load_cards.loadUrl("file:///android_asset/loading_bar.gif");
                        opponents_load_cards.setBackgroundColor(Color.TRANSPARENT);
                        opponents_load_cards.getSettings().setLoadWithOverviewMode(true);
                        opponents_load_cards.getSettings().setUseWideViewPort(true);

                        ImageView joker_card = (ImageView) mView.findViewById(R.id.joker_card);
                        ImageView papplu_joker_card = (ImageView) mView.findViewById(R.id.pappalu_joker_card);

                        Picasso.with(context).load(Constants.IMAGE_URL+side_joker).into(joker_card);
                        Picasso.with(context).load(Constants.IMAGE_URL+papplu_Joker).into(papplu_joker_card);

                        ((ImageView) mView.findViewById(R.id.login_user_show_status)).setImageResource(0);
                        ((ImageView) mView.findViewById(R.id.opponent_user_show_status)).setImageResource(0);


                        showfinalCards(login_user_layout, login_user_layout2, Group1List, Group2List, Group3List, Group4List, Group5List, Group6List, Group7List);
                    }
                });
            }
        };

        onFinalDeclare = new Emitter.Listener() {

            @Override
            public void call(final Object... args) {
                if(getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final JSONObject incomingJson = (JSONObject) args[0];
                        is_final_finish = true;
                        String username = incomingJson.optString("user");
                        String prev_pl = incomingJson.optString("prev_pl");
                        String opp_user = incomingJson.optString("opp_user");

                        JSONArray arg1 = incomingJson.optJSONArray("grp1_cards");
                        Log.i("TwoPlayerGameActivity", "grp1_cards :" + arg1);
                        List<AssignedCards> Group1List = new ArrayList<>();
                        if (arg1 != null) Group1List = setAssignedCardsList(arg1);

                        JSONArray arg2 = incomingJson.optJSONArray("grp2_cards");
                        Log.i("TwoPlayerGameActivity", "grp2_cards :" + arg2);
                        List<AssignedCards> Group2List = new ArrayList<>();
                        if (arg2 != null) Group2List = setAssignedCardsList(arg2);

                        JSONArray arg3 = incomingJson.optJSONArray("grp3_cards");
                        Log.i("TwoPlayerGameActivity", "grp3_cards :" + arg3);
                        List<AssignedCards> Group3List = new ArrayList<>();
                        if (arg3 != null) Group3List = setAssignedCardsList(arg3);

                        JSONArray arg4 = incomingJson.optJSONArray("grp4_cards");
                        Log.i("TwoPlayerGameActivity", "grp4_cards :" + arg4);
                        List<AssignedCards> Group4List = new ArrayList<>();
                        if (arg4 != null) Group4List = setAssignedCardsList(arg4);

                        JSONArray arg5 = incomingJson.optJSONArray("grp5_cards");
                        Log.i("TwoPlayerGameActivity", "grp5_cards :" + arg5);
                        List<AssignedCards> Group5List = new ArrayList<>();
                        if (arg5 != null) Group5List = setAssignedCardsList(arg5);

                        JSONArray arg6 = incomingJson.optJSONArray("grp6_cards");
                        Log.i("TwoPlayerGameActivity", "grp6_cards :" + arg6);
                        List<AssignedCards> Group6List = new ArrayList<>();
                        if (arg6 != null) Group6List = setAssignedCardsList(arg6);

                        JSONArray arg7 = incomingJson.optJSONArray("grp7_cards");
                        Log.i("TwoPlayerGameActivity", "grp7_cards :" + arg7);
                        List<AssignedCards> Group7List = new ArrayList<>();
                        if (arg7 != null) Group7List = setAssignedCardsList(arg7);

                        if (username.equals(mUsername)) {
                            LinearLayout login_user_layout = (LinearLayout) mView.findViewById(R.id.login_user_cards);
                            LinearLayout login_user_layout2 = (LinearLayout) mView.findViewById(R.id.login_user_cards2);
                            TextView username_login = (TextView) mView.findViewById(R.id.login_user_name);
                            username_login.setText(mUsername);
                            showfinalCards(login_user_layout, login_user_layout2, Group1List, Group2List, Group3List, Group4List, Group5List, Group6List, Group7List);
                        }

                        JSONArray grp1_arr = incomingJson.optJSONArray("grp1");
                        List<AssignedCards> grp1List = new ArrayList<>();
                        if (grp1_arr != null) grp1List = setAssignedCardsList(grp1_arr);

                        JSONArray grp2_arr = incomingJson.optJSONArray("grp2");
                        List<AssignedCards> grp2List = new ArrayList<>();
                        if (grp2_arr != null) grp2List = setAssignedCardsList(grp2_arr);

                        JSONArray grp3_arr = incomingJson.optJSONArray("grp3");
                        List<AssignedCards> grp3List = new ArrayList<>();
                        if (grp3_arr != null) grp3List = setAssignedCardsList(grp3_arr);

                        JSONArray grp4_arr = incomingJson.optJSONArray("grp4");
                        List<AssignedCards> grp4List = new ArrayList<>();
                        if (grp4_arr != null) grp4List = setAssignedCardsList(grp4_arr);

                        JSONArray grp5_arr = incomingJson.optJSONArray("grp5");
                        List<AssignedCards> grp5List = new ArrayList<>();
                        if (grp5_arr != null) grp5List = setAssignedCardsList(grp5_arr);

                        JSONArray grp6_arr = incomingJson.optJSONArray("grp6");
                        List<AssignedCards> grp6List = new ArrayList<>();
                        if (grp6_arr != null) grp6List = setAssignedCardsList(grp6_arr);

                        JSONArray grp7_arr = incomingJson.optJSONArray("grp7");
                        List<AssignedCards> grp7List = new ArrayList<>();
                        if (grp7_arr != null) grp7List = setAssignedCardsList(grp7_arr);

                        String game_score = incomingJson.optString("game_score");
                        String amount_won = incomingJson.optString("amount_won");

                        String opp_game_score = incomingJson.optString("opp_game_score");
                        String opp_amount_won = incomingJson.optString("opp_amount_won");

                        if (!is_popup_open) {
                            callPopUpInflater();
                            LinearLayout login_user_layout = (LinearLayout) mView.findViewById(R.id.login_user_cards);
                            LinearLayout login_user_layout2 = (LinearLayout) mView.findViewById(R.id.login_user_cards2);
                            TextView username_login = (TextView) mView.findViewById(R.id.login_user_name);
                            username_login.setText(mUsername);
                            showfinalCards(login_user_layout, login_user_layout2, Group1List, Group2List, Group3List, Group4List, Group5List, Group6List, Group7List);
                        }
                        LinearLayout login_user_layout = (LinearLayout) mView.findViewById(R.id.opponent_cards);
                        LinearLayout login_user_layout2 = (LinearLayout) mView.findViewById(R.id.opponent_cards2);
                        TextView opponent_username = (TextView) mView.findViewById(R.id.opponent_user_name);
                        opponent_username.setText(opp_user);

                        ImageView login_show_status = (ImageView) mView.findViewById(R.id.login_user_show_status);
                        ImageView opponent_show_status = (ImageView) mView.findViewById(R.id.opponent_user_show_status);

                        TextView login_game_score = (TextView) mView.findViewById(R.id.login_user_game_score);
                        TextView opponent_game_score = (TextView) mView.findViewById(R.id.opponent_user_game_score);

                        TextView login_amount_won = (TextView) mView.findViewById(R.id.login_user_amount_won);
                        TextView opponent_amount_won = (TextView) mView.findViewById(R.id.opponent_user_amount_won);

                        WebView opponents_load_cards = (WebView) mView.findViewById(R.id.opponents_load_cards);
                        opponents_load_cards.setVisibility(View.GONE);

                        TextView txt_declare_msg = (TextView) mView.findViewById(R.id.txt_declare_msg);
                        if (prev_pl.equals(mUsername)) {
                            login_show_status.setImageResource(R.drawable.winner_rummy);
                            opponent_show_status.setImageResource(0);
                            login_game_score.setText(game_score);
                            login_amount_won.setText(amount_won);
                            opponent_game_score.setText(opp_game_score);
                            opponent_amount_won.setText(opp_amount_won);
                            txt_declare_msg.setText("You have declare valid sequence");
                            if (is_audio_enable) {
                                MediaPlayer.create(context, R.raw.winner).start();
                            }
                        }
                        else {
                            opponent_show_status.setImageResource(R.drawable.winner_rummy);
                            login_show_status.setImageResource(0);
                            login_game_score.setText(game_score);
                            login_amount_won.setText(amount_won);
                            opponent_game_score.setText(opp_game_score);
                            opponent_amount_won.setText(opp_amount_won);
                            txt_declare_msg.setText("You have declare wrong sequence");
                        }
                        ImageView joker_card = (ImageView) mView.findViewById(R.id.joker_card);
                        ImageView papplu_joker_card = (ImageView) mView.findViewById(R.id.pappalu_joker_card);
                        Picasso
                                .with(context)
                                .load(Constants.IMAGE_URL + side_joker)
                                .fit()
                                .into(joker_card);
                        Picasso
                                .with(context)
                                .load(Constants.IMAGE_URL + papplu_Joker)
                                .fit()
                                .into(papplu_joker_card);

                        showfinalCards(login_user_layout, login_user_layout2, grp1List, grp2List, grp3List, grp4List, grp5List, grp6List, grp7List);
                    }
                });
            }
        };

        onGameFinished = new Emitter.Listener() {

            @Override
            public void call(final Object... args) {
                if(getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final JSONObject incomingJson = (JSONObject) args[0];
                        String username = incomingJson.optString("user");
                        String group_id = incomingJson.optString("group");
                        long round_id = incomingJson.optLong("round_id");

                        if (mUsername.equals(username) && FreePappluTwoPlayerGameFragment.this.group_id.equals(group_id) && round_no == round_id) {

                            Integer totalcoins = 0;

                            if (game_type.equals("Pool Rummy")) {
                                mSocket.emit("user1_pooljoin_group", mUsername, sit_value, FreePappluTwoPlayerGameFragment.this.group_id, round_no, totalcoins, player_amount, player_poolamount, "female", "mobile", "android", mUserId, true);
                            }
                            else {
                                mSocket.emit("user1_join_group", mUsername, sit_value, FreePappluTwoPlayerGameFragment.this.group_id, round_no, totalcoins, player_amount, "female", "mobile", "android", mUserId, true);
                            }

                            clearOnFinishGame();
                        }
                    }
                });
            }
        };

        onPlayerLeaveTable = new Emitter.Listener() {

            @Override
            public void call(final Object... args) {
                if(getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final JSONObject incomingJson = (JSONObject) args[0];
                        String username = incomingJson.optString("left_user");
                        --join_user_count;
                        btn_standUp.setVisibility(View.GONE);
                        username1.setText("");
                        amount1.setText("");
                        loading2.setVisibility(View.GONE);
                        sit_below.setVisibility(View.VISIBLE);
                        user_one_layout.setVisibility(View.GONE);

                        username2.setText("");
                        amount2.setText("");
                        loading1.setVisibility(View.GONE);
                        sit_up.setVisibility(View.VISIBLE);
                        user_two_layout.setVisibility(View.GONE);
                        if (!mUsername.equals(username)) {
                            if (is_popup_open) {
                                is_popup_open = false;
                                popUp.dismiss();
                            }
                        }
                        if (status_message.getText().toString().equals("Waiting for another user to join table")) {
                            status_message.setText("");
                        }
                        else {
                            status_message.setText("Waiting for another user to join table");
                        }
                    }
                });
            }
        };

        onPlayerLeaveWatchTable = new Emitter.Listener() {

            @Override
            public void call(final Object... args) {
                if(getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final JSONObject incomingJson = (JSONObject) args[0];
                        String username = incomingJson.optString("left_user");

                        --join_user_count;

                        if (username.equals(username2.getText().toString())) {
                            username2.setText("");
                            amount2.setText("");
                            loading1.setVisibility(View.GONE);
                            sit_up.setVisibility(View.VISIBLE);
                            user_two_layout.setVisibility(View.GONE);
                        }

                        else if (username.equals(username1.getText().toString())) {
                            username1.setText("");
                            amount1.setText("");
                            loading2.setVisibility(View.GONE);
                            sit_below.setVisibility(View.VISIBLE);
                            user_one_layout.setVisibility(View.GONE);
                        }
                        if (status_message.getText().toString().equals("Waiting for another user to join table")) {
                            status_message.setText("");
                        }
                        else {
                            status_message.setText("Waiting for another user to join table");
                        }
                    }
                });
            }
        };

        onUserLowBalance = new Emitter.Listener() {

            @Override
            public void call(final Object... args) {
                if(getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callSimpledialog("You do not have sufficient balance to play game.");
                    }
                });
            }
        };

        onDroppedPoolGame = new Emitter.Listener() {

            @Override
            public void call(final Object... args) {
                Log.e("Arguments", args.toString());

                if(getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        clearOnFinishGame();

                        try {
                            JSONObject incomingJson = (JSONObject) args[0];

                            JSONArray grp1_arr = incomingJson.optJSONArray("grp1_cards");
                            List<AssignedCards> grp1List = new ArrayList<>();
                            if (grp1_arr != null) grp1List = setAssignedCardsList(grp1_arr);

                            JSONArray grp2_arr = incomingJson.optJSONArray("grp2_cards");
                            List<AssignedCards> grp2List = new ArrayList<>();
                            if (grp2_arr != null) grp2List = setAssignedCardsList(grp2_arr);

                            JSONArray grp3_arr = incomingJson.optJSONArray("grp3_cards");
                            List<AssignedCards> grp3List = new ArrayList<>();
                            if (grp3_arr != null) grp3List = setAssignedCardsList(grp3_arr);

                            JSONArray grp4_arr = incomingJson.optJSONArray("grp4_cards");
                            List<AssignedCards> grp4List = new ArrayList<>();
                            if (grp4_arr != null) grp4List = setAssignedCardsList(grp4_arr);

                            JSONArray grp5_arr = incomingJson.optJSONArray("grp5_cards");
                            List<AssignedCards> grp5List = new ArrayList<>();
                            if (grp5_arr != null) grp5List = setAssignedCardsList(grp5_arr);

                            JSONArray grp6_arr = incomingJson.optJSONArray("grp6_cards");
                            List<AssignedCards> grp6List = new ArrayList<>();
                            if (grp6_arr != null) grp6List = setAssignedCardsList(grp6_arr);

                            JSONArray grp7_arr = incomingJson.optJSONArray("grp7_cards");
                            List<AssignedCards> grp7List = new ArrayList<>();
                            if (grp7_arr != null) grp7List = setAssignedCardsList(grp7_arr);

                            String prev_pl, opp_user;
                            prev_pl = incomingJson.getString("prev_pl");
                            opp_user = incomingJson.getString("opp_user");

                            JSONArray grp1_arr1 = incomingJson.optJSONArray("grp1");
                            List<AssignedCards> grp1_List1 = new ArrayList<>();
                            if (grp1_arr1 != null) grp1_List1 = setAssignedCardsList(grp1_arr1);

                            JSONArray grp2_arr1 = incomingJson.optJSONArray("grp2");
                            List<AssignedCards> grp2_List1 = new ArrayList<>();
                            if (grp2_arr1 != null) grp2_List1 = setAssignedCardsList(grp2_arr1);

                            JSONArray grp3_arr1 = incomingJson.optJSONArray("grp3");
                            List<AssignedCards> grp3_List1 = new ArrayList<>();
                            if (grp3_arr1 != null) grp3_List1 = setAssignedCardsList(grp3_arr1);

                            JSONArray grp4_arr1 = incomingJson.optJSONArray("grp4");
                            List<AssignedCards> grp4_List1 = new ArrayList<>();
                            if (grp4_arr1 != null) grp4_List1 = setAssignedCardsList(grp4_arr1);

                            JSONArray grp5_arr1 = incomingJson.optJSONArray("grp5");
                            List<AssignedCards> grp5_List1 = new ArrayList<>();
                            if (grp5_arr1 != null) grp5_List1 = setAssignedCardsList(grp5_arr1);

                            JSONArray grp6_arr1 = incomingJson.optJSONArray("grp6");
                            List<AssignedCards> grp6_List1 = new ArrayList<>();
                            if (grp6_arr1 != null) grp6_List1 = setAssignedCardsList(grp6_arr1);

                            JSONArray grp7_arr1 = incomingJson.optJSONArray("grp7");
                            List<AssignedCards> grp7_List1 = new ArrayList<>();
                            if (grp7_arr1 != null) grp7_List1 = setAssignedCardsList(grp7_arr1);

                            callPopUpInflater();
                            LinearLayout login_user_layout = (LinearLayout) mView.findViewById(R.id.login_user_cards);
                            LinearLayout login_user_layout2 = (LinearLayout) mView.findViewById(R.id.login_user_cards2);
                            TextView username_login = (TextView) mView.findViewById(R.id.login_user_name);
                            username_login.setText(mUsername);
                            LinearLayout login_user_layout1 = (LinearLayout) mView.findViewById(R.id.opponent_cards);
                            LinearLayout login_user_layout21 = (LinearLayout) mView.findViewById(R.id.opponent_cards2);
                            TextView opponent_username = (TextView) mView.findViewById(R.id.opponent_user_name);
                            if (!mUsername.equals(opp_user)) {
                                opponent_username.setText(opp_user);
                            }
                            else {
                                if (!mUsername.equals(prev_pl)) {
                                    opponent_username.setText(prev_pl);
                                }
                            }

                            ImageView login_show_status = (ImageView) mView.findViewById(R.id.login_user_show_status);
                            ImageView opponent_show_status = (ImageView) mView.findViewById(R.id.opponent_user_show_status);

                            TextView login_game_score = (TextView) mView.findViewById(R.id.login_user_game_score);
                            TextView opponent_game_score = (TextView) mView.findViewById(R.id.opponent_user_game_score);

                            TextView login_amount_won = (TextView) mView.findViewById(R.id.login_user_amount_won);
                            TextView opponent_amount_won = (TextView) mView.findViewById(R.id.opponent_user_amount_won);

                            TextView login_poolamount_won = (TextView) mView.findViewById(R.id.login_user_poolamount_won);
                            TextView opponent_poolamount_won = (TextView) mView.findViewById(R.id.opponent_user_poolamount_won);

                            String game_score = incomingJson.optString("game_score");
                            String amount_won = incomingJson.optString("amount_won");
                            String pool_amount_won = incomingJson.optString("poolamount_won");

                            String opp_game_score = incomingJson.optString("opp_game_score");
                            String opp_amount_won = incomingJson.optString("opp_amount_won");
                            String opp_pool_amount_won = incomingJson.optString("opp_poolamount_won");

                            TextView txt_declare_msg = (TextView) mView.findViewById(R.id.txt_declare_msg);

                            WebView opponents_load_cards = (WebView) mView.findViewById(R.id.opponents_load_cards);
                            opponents_load_cards.setVisibility(View.GONE);
                            if (prev_pl.equals(mUsername)) {
                                login_show_status.setImageResource(R.drawable.winner_rummy);
                                opponent_show_status.setImageResource(0);
                                login_game_score.setText(game_score);
                                login_amount_won.setText(amount_won);
                                login_poolamount_won.setText(pool_amount_won);
                                opponent_game_score.setText(opp_game_score);
                                opponent_amount_won.setText(opp_amount_won);
                                opponent_poolamount_won.setText(opp_pool_amount_won);
                                txt_declare_msg.setText("You have declare valid sequence");
                                if (is_audio_enable) {
                                    MediaPlayer.create(context, R.raw.winner).start();
                                }
                            }
                            else {
                                opponent_show_status.setImageResource(R.drawable.winner_rummy);
                                login_show_status.setImageResource(0);
                                login_game_score.setText(game_score);
                                login_amount_won.setText(amount_won);
                                login_poolamount_won.setText(pool_amount_won);
                                opponent_game_score.setText(opp_game_score);
                                opponent_amount_won.setText(opp_amount_won);
                                opponent_poolamount_won.setText(opp_pool_amount_won);
                                txt_declare_msg.setText("You have declare wrong sequence");
                            }
                            ImageView joker_card = (ImageView) mView.findViewById(R.id.joker_card);
                            ImageView papplu_joker_card = (ImageView) mView.findViewById(R.id.pappalu_joker_card);
                            Picasso
                                    .with(context)
                                    .load(Constants.IMAGE_URL + side_joker)
                                    .fit()
                                    .into(joker_card);
                            Picasso
                                    .with(context)
                                    .load(Constants.IMAGE_URL + papplu_Joker)
                                    .fit()
                                    .into(papplu_joker_card);
                            showfinalCards(login_user_layout, login_user_layout2, grp1List, grp2List, grp3List, grp4List, grp5List, grp6List, grp7List);
                            showfinalCards(login_user_layout1, login_user_layout21, grp1_List1, grp2_List1, grp3_List1, grp4_List1, grp5_List1, grp6_List1, grp7_List1);

                        }
                        catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        };

        onDroppedGame = new Emitter.Listener() {

            @Override
            public void call(final Object... args) {
                if(getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject incomingJson = (JSONObject) args[0];

                            JSONArray grp1_arr = incomingJson.optJSONArray("grp1_cards");
                            List<AssignedCards> grp1List = new ArrayList<>();
                            if (grp1_arr != null) grp1List = setAssignedCardsList(grp1_arr);

                            JSONArray grp2_arr = incomingJson.optJSONArray("grp2_cards");
                            List<AssignedCards> grp2List = new ArrayList<>();
                            if (grp2_arr != null) grp2List = setAssignedCardsList(grp2_arr);

                            JSONArray grp3_arr = incomingJson.optJSONArray("grp3_cards");
                            List<AssignedCards> grp3List = new ArrayList<>();
                            if (grp3_arr != null) grp3List = setAssignedCardsList(grp3_arr);

                            JSONArray grp4_arr = incomingJson.optJSONArray("grp4_cards");
                            List<AssignedCards> grp4List = new ArrayList<>();
                            if (grp4_arr != null) grp4List = setAssignedCardsList(grp4_arr);

                            JSONArray grp5_arr = incomingJson.optJSONArray("grp5_cards");
                            List<AssignedCards> grp5List = new ArrayList<>();
                            if (grp5_arr != null) grp5List = setAssignedCardsList(grp5_arr);

                            JSONArray grp6_arr = incomingJson.optJSONArray("grp6_cards");
                            List<AssignedCards> grp6List = new ArrayList<>();
                            if (grp6_arr != null) grp6List = setAssignedCardsList(grp6_arr);

                            JSONArray grp7_arr = incomingJson.optJSONArray("grp7_cards");
                            List<AssignedCards> grp7List = new ArrayList<>();
                            if (grp7_arr != null) grp7List = setAssignedCardsList(grp7_arr);

                            String prev_pl, opp_user;
                            prev_pl = incomingJson.getString("prev_pl");
                            opp_user = incomingJson.getString("opp_user");

                            JSONArray grp1_arr1 = incomingJson.optJSONArray("grp1");
                            List<AssignedCards> grp1_List1 = new ArrayList<>();
                            if (grp1_arr1 != null) grp1_List1 = setAssignedCardsList(grp1_arr1);

                            JSONArray grp2_arr1 = incomingJson.optJSONArray("grp2");
                            List<AssignedCards> grp2_List1 = new ArrayList<>();
                            if (grp2_arr1 != null) grp2_List1 = setAssignedCardsList(grp2_arr1);

                            JSONArray grp3_arr1 = incomingJson.optJSONArray("grp3");
                            List<AssignedCards> grp3_List1 = new ArrayList<>();
                            if (grp3_arr1 != null) grp3_List1 = setAssignedCardsList(grp3_arr1);

                            JSONArray grp4_arr1 = incomingJson.optJSONArray("grp4");
                            List<AssignedCards> grp4_List1 = new ArrayList<>();
                            if (grp4_arr1 != null) grp4_List1 = setAssignedCardsList(grp4_arr1);

                            JSONArray grp5_arr1 = incomingJson.optJSONArray("grp5");
                            List<AssignedCards> grp5_List1 = new ArrayList<>();
                            if (grp5_arr1 != null) grp5_List1 = setAssignedCardsList(grp5_arr1);

                            JSONArray grp6_arr1 = incomingJson.optJSONArray("grp6");
                            List<AssignedCards> grp6_List1 = new ArrayList<>();
                            if (grp6_arr1 != null) grp6_List1 = setAssignedCardsList(grp6_arr1);

                            JSONArray grp7_arr1 = incomingJson.optJSONArray("grp7");
                            List<AssignedCards> grp7_List1 = new ArrayList<>();
                            if (grp7_arr1 != null) grp7_List1 = setAssignedCardsList(grp7_arr1);

                            callPopUpInflater();
                            LinearLayout login_user_layout = (LinearLayout) mView.findViewById(R.id.login_user_cards);
                            LinearLayout login_user_layout2 = (LinearLayout) mView.findViewById(R.id.login_user_cards2);
                            TextView username_login = (TextView) mView.findViewById(R.id.login_user_name);
                            username_login.setText(mUsername);
                            LinearLayout login_user_layout1 = (LinearLayout) mView.findViewById(R.id.opponent_cards);
                            LinearLayout login_user_layout21 = (LinearLayout) mView.findViewById(R.id.opponent_cards2);
                            TextView opponent_username = (TextView) mView.findViewById(R.id.opponent_user_name);
                            if (!mUsername.equals(opp_user)) {
                                opponent_username.setText(opp_user);
                            }
                            else {
                                if (!mUsername.equals(prev_pl)) {
                                    opponent_username.setText(prev_pl);
                                }
                            }

                            ImageView login_show_status = (ImageView) mView.findViewById(R.id.login_user_show_status);
                            ImageView opponent_show_status = (ImageView) mView.findViewById(R.id.opponent_user_show_status);

                            TextView login_game_score = (TextView) mView.findViewById(R.id.login_user_game_score);
                            TextView opponent_game_score = (TextView) mView.findViewById(R.id.opponent_user_game_score);

                            TextView login_amount_won = (TextView) mView.findViewById(R.id.login_user_amount_won);
                            TextView opponent_amount_won = (TextView) mView.findViewById(R.id.opponent_user_amount_won);

                            String game_score = incomingJson.optString("game_score");
                            String amount_won = incomingJson.optString("amount_won");

                            String opp_game_score = incomingJson.optString("opp_game_score");
                            String opp_amount_won = incomingJson.optString("opp_amount_won");

                            WebView opponents_load_cards = (WebView) mView.findViewById(R.id.opponents_load_cards);
                            opponents_load_cards.setVisibility(View.GONE);

                            TextView txt_declare_msg = (TextView) mView.findViewById(R.id.txt_declare_msg);
                            if (prev_pl.equals(mUsername)) {
                                login_show_status.setImageResource(R.drawable.winner_rummy);
                                opponent_show_status.setImageResource(0);
                                login_game_score.setText(game_score);
                                login_amount_won.setText(amount_won);
                                opponent_game_score.setText(opp_game_score);
                                opponent_amount_won.setText(opp_amount_won);
                                txt_declare_msg.setText("You have declare valid sequence");
                                if (is_audio_enable) {
                                    MediaPlayer.create(context, R.raw.winner).start();
                                }
                            }
                            else {
                                opponent_show_status.setImageResource(R.drawable.winner_rummy);
                                login_show_status.setImageResource(0);
                                login_game_score.setText(game_score);
                                login_amount_won.setText(amount_won);
                                opponent_game_score.setText(opp_game_score);
                                opponent_amount_won.setText(opp_amount_won);
                                txt_declare_msg.setText("You have declare wrong sequence");
                            }
                            ImageView joker_card = (ImageView) mView.findViewById(R.id.joker_card);
                            ImageView papplu_joker_card = (ImageView) mView.findViewById(R.id.pappalu_joker_card);
                            Picasso
                                    .with(context)
                                    .load(Constants.IMAGE_URL + side_joker)
                                    .fit()
                                    .into(joker_card);
                            Picasso
                                    .with(context)
                                    .load(Constants.IMAGE_URL + papplu_Joker)
                                    .fit()
                                    .into(papplu_joker_card);
                            showfinalCards(login_user_layout, login_user_layout2, grp1List, grp2List, grp3List, grp4List, grp5List, grp6List, grp7List);
                            showfinalCards(login_user_layout1, login_user_layout21, grp1_List1, grp2_List1, grp3_List1, grp4_List1, grp5_List1, grp6_List1, grp7_List1);

                        }
                        catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        };

        onUpdatePoolAmount = new Emitter.Listener() {

            @Override
            public void call(final Object... args) {
                if(getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        String username = args[0].toString();
                        double amount = Double.parseDouble(args[2].toString());
                        int pool_amount = args[3].toString() != null ? Integer.parseInt(args[3].toString()) : 0;
                        double other_pool_amount = args[5].toString() != null ? Double.parseDouble(args[5].toString()) : 0;
                        int other_pool_amounts = args[6].toString() != null ? Integer.parseInt(args[6].toString()) : 0;

                        if (mUsername.equals(username)) {
                            player_amount = amount;
                            entered_amount = amount;

                            amount1.setText(amount + "");
                            poolamount1.setText(pool_amount + "");
                            amount2.setText(other_pool_amount + "");
                            poolamount2.setText(other_pool_amounts + "");
                        }
                    }
                });
            }
        };

        onUpdateAmount = new Emitter.Listener() {

            @Override
            public void call(final Object... args) {
                if(getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        String username = args[0].toString();
                        double amount = Double.parseDouble(args[2].toString());
                        double other_amount = Double.parseDouble(args[4].toString());

                        if (mUsername.equals(username)) {
                            player_amount = amount;
                            entered_amount = amount;
                            amount1.setText(amount + "");
                            amount2.setText(other_amount + "");
                        }
                    }
                });
            }
        };

        onUpdatePoolAmountOther = new Emitter.Listener() {

            @Override
            public void call(final Object... args) {
                if(getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        String username = args[0].toString();
                        String group_id = args[1].toString();
                        double amount = Double.parseDouble(args[2].toString());
                        int pool_amount = Integer.parseInt(args[3].toString());
                        String other_username = args[4].toString();
                        double other_amount = Double.parseDouble(args[5].toString());
                        int other_pool_amount = Integer.parseInt(args[6].toString());

                        if (FreePappluTwoPlayerGameFragment.this.group_id.equals(group_id) && (!mUsername.equals(username)) && (!mUsername.equals(other_username))) {
                            if (username1.getText().equals(username)) {
                                username1.setText(username);
                                amount1.setText(amount + "");
                                poolamount1.setText(other_pool_amount + "");
                            }
                            else {
                                username2.setText(other_username);
                                amount2.setText(other_amount + "");
                                poolamount2.setText(pool_amount + "");
                            }
                        }
                    }
                });
            }
        };

        onUpdateAmountOther = new Emitter.Listener() {

            @Override
            public void call(final Object... args) {
                if(getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        String username = args[0].toString();
                        String group_id = args[1].toString();
                        double amount = Double.parseDouble(args[2].toString());
                        String other_username = args[3].toString();
                        double other_amount = Double.parseDouble(args[4].toString());

                        if (FreePappluTwoPlayerGameFragment.this.group_id.equals(group_id) && (!mUsername.equals(username)) && (!mUsername.equals(other_username))) {
                            if (username1.getText().equals(username)) {
                                username1.setText(username);
                                amount1.setText(amount + "");
                            }
                            else {
                                username2.setText(other_username);
                                amount2.setText(other_amount + "");
                            }
                        }

                    }
                });

            }
        };

        test = false;

        onShowPoolGameData = new Emitter.Listener() {

            @Override
            public void call(final Object... args) {
                if(getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        String group_id = args[0].toString();
                        String username1 = args[1].toString();
                        String username2 = args[2].toString();

                        if (FreePappluTwoPlayerGameFragment.this.group_id.equals(group_id)) {

                            int seat_value1 = Integer.parseInt(args[7].toString());
                            int seat_value2 = Integer.parseInt(args[8].toString());

                            if (mUsername.equalsIgnoreCase(username1)) {
                                sit_value = seat_value1;
                            }
                            else if (mUsername.equalsIgnoreCase(username2)) {
                                sit_value = seat_value2;
                            }

                            if (!mUsername.equals(username1) && !mUsername.equals(username2)) {
                                String amount1 = args[3].toString();
                                String pool_amount1 = args[4].toString();
                                String amount2 = args[5].toString();
                                String pool_amount2 = args[6].toString();
                                int seat1 = Integer.parseInt(args[7].toString());
                                int seat2 = Integer.parseInt(args[8].toString());
                                args[9].toString();
                                args[10].toString();
                                if (seat1 == 1) {
                                    loading1.setVisibility(View.GONE);
                                    sit_up.setVisibility(View.GONE);
                                    user_two_layout.setVisibility(View.VISIBLE);
                                    FreePappluTwoPlayerGameFragment.this.username2.setText(username1);
                                    FreePappluTwoPlayerGameFragment.this.amount2.setText(amount1 + "");
                                    poolamount2.setText(pool_amount1 + "");
                                    getUserProfile(frontImage, username1);

                                }
                                else if (seat1 == 2) {
                                    loading2.setVisibility(View.GONE);
                                    sit_below.setVisibility(View.GONE);
                                    user_one_layout.setVisibility(View.VISIBLE);
                                    FreePappluTwoPlayerGameFragment.this.username1.setText(username1);
                                    FreePappluTwoPlayerGameFragment.this.amount1.setText(amount1 + "");
                                    poolamount1.setText(pool_amount1 + "");
                                    getUserProfile(backImage, username1);

                                }
                                if (seat2 == 1) {
                                    loading1.setVisibility(View.GONE);
                                    sit_up.setVisibility(View.GONE);
                                    user_two_layout.setVisibility(View.VISIBLE);
                                    FreePappluTwoPlayerGameFragment.this.username2.setText(username2);
                                    FreePappluTwoPlayerGameFragment.this.amount2.setText(amount2 + "");
                                    poolamount2.setText(pool_amount2 + "");
                                    getUserProfile(frontImage, username2);

                                }
                                else if (seat2 == 2) {
                                    loading2.setVisibility(View.GONE);
                                    sit_below.setVisibility(View.GONE);
                                    user_one_layout.setVisibility(View.VISIBLE);
                                    FreePappluTwoPlayerGameFragment.this.username1.setText(username2);
                                    FreePappluTwoPlayerGameFragment.this.amount1.setText(amount2 + "");
                                    poolamount1.setText(pool_amount2 + "");
                                    getUserProfile(backImage, username2);

                                }
                                status_message.setText("");
                            }
                        }
                        test = true;
                    }
                });
            }
        };

        onShowGameData = new Emitter.Listener() {

            @Override
            public void call(final Object... args) {
                if(getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        String group_id = args[0].toString();
                        String username1 = args[1].toString();
                        String username2 = args[2].toString();

                        if (FreePappluTwoPlayerGameFragment.this.group_id.equals(group_id)) {

                            int seat_value1 = Integer.parseInt(args[5].toString());
                            int seat_value2 = Integer.parseInt(args[6].toString());

                            if (mUsername.equalsIgnoreCase(username1)) {
                                is_sit_clicked = true;
                                sit_value = seat_value1;
                            }
                            else if (mUsername.equalsIgnoreCase(username2)) {
                                is_sit_clicked = true;
                                sit_value = seat_value2;
                            }

                            if (!mUsername.equals(username1) && !mUsername.equals(username2)) {
                                String amount1 = args[3].toString();
                                String amount2 = args[4].toString();
                                int seat1 = Integer.parseInt(args[5].toString());
                                int seat2 = Integer.parseInt(args[6].toString());
                                args[7].toString();
                                args[8].toString();
                                if (seat1 == 1) {
                                    loading1.setVisibility(View.GONE);
                                    sit_up.setVisibility(View.GONE);
                                    user_two_layout.setVisibility(View.VISIBLE);
                                    FreePappluTwoPlayerGameFragment.this.username2.setText(username1);
                                    FreePappluTwoPlayerGameFragment.this.amount2.setText(amount1);
                                    getUserProfile(frontImage, username1);

                                }
                                else if (seat1 == 2) {
                                    loading2.setVisibility(View.GONE);
                                    sit_below.setVisibility(View.GONE);
                                    user_one_layout.setVisibility(View.VISIBLE);
                                    FreePappluTwoPlayerGameFragment.this.username1.setText(username1);
                                    FreePappluTwoPlayerGameFragment.this.amount1.setText(amount1);
                                    getUserProfile(backImage, username1);

                                }
                                if (seat2 == 1) {
                                    loading1.setVisibility(View.GONE);
                                    sit_up.setVisibility(View.GONE);
                                    user_two_layout.setVisibility(View.VISIBLE);
                                    FreePappluTwoPlayerGameFragment.this.username2.setText(username2);
                                    FreePappluTwoPlayerGameFragment.this.amount2.setText(amount2);
                                    getUserProfile(frontImage, username2);


                                }
                                else if (seat2 == 2) {
                                    loading2.setVisibility(View.GONE);
                                    sit_below.setVisibility(View.GONE);
                                    user_one_layout.setVisibility(View.VISIBLE);
                                    FreePappluTwoPlayerGameFragment.this.username1.setText(username2);
                                    FreePappluTwoPlayerGameFragment.this.amount1.setText(amount2);
                                    getUserProfile(backImage, username2);

                                }
                                status_message.setText("");
                            }
                        }
                        test = true;
                    }
                });

            }
        };

        onPlayerReconnectedPool = new Emitter.Listener() {

            @Override
            public void call(final Object... args) {
                if(getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        String username1 = args[0].toString();
                        String group_id = args[1].toString();
                        args[2].toString();
                        double amount1 = Double.parseDouble(args[3].toString());
                        int pool_amount1 = Integer.parseInt(args[4].toString());
                        String username2 = args[5].toString();
                        double amount2 = Double.parseDouble(args[6].toString());
                        double pool_amount2 = Double.parseDouble(args[7].toString());
                        args[8].toString();


                        if (FreePappluTwoPlayerGameFragment.this.group_id.equals(group_id)) {

                            sit_up.setVisibility(View.GONE);
                            user_two_layout.setVisibility(View.VISIBLE);
                            FreePappluTwoPlayerGameFragment.this.username2.setText(username2);
                            FreePappluTwoPlayerGameFragment.this.amount2.setText(amount2 + "");
                            poolamount2.setText(pool_amount2 + "");


                            sit_below.setVisibility(View.GONE);
                            user_one_layout.setVisibility(View.VISIBLE);
                            FreePappluTwoPlayerGameFragment.this.username1.setText(username1);
                            FreePappluTwoPlayerGameFragment.this.amount1.setText(amount1 + "");
                            entered_amount = amount1;
                            poolamount1.setText(pool_amount1 + "");
                            if(!imageProfile.equalsIgnoreCase(""))
                            {
                                String profileUrl = imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                                Picasso.with(getActivity())
                                        .load(profileUrl)
                                        .placeholder(R.drawable.man)
                                        .error(R.drawable.man)
                                        .into(backImage);
                            }
                            getUserProfile(frontImage, username2);

                        }
                    }
                });
            }
        };

        onPlayerReconnected = new Emitter.Listener() {

            @Override
            public void call(final Object... args) {
                if(getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        String username1 = args[0].toString();
                        String group_id = args[1].toString();
                        String sit_num = args[2].toString();
                        sit_value = Integer.parseInt(sit_num);
                        double amount1 = Double.parseDouble(args[3].toString());
                        String username2 = args[4].toString();
                        double amount2 = Double.parseDouble(args[5].toString());
                        args[6].toString();

                        is_sit_clicked = true;
                        try {
                            if (pdnew != null) {
                                pdnew.dismiss();
                            }
                        }
                        catch (IllegalArgumentException ex) {
                            ex.printStackTrace();
                            pdnew.dismiss();
                        }
                        catch (Exception ex) {
                            ex.printStackTrace();
                            pdnew.dismiss();
                        }

                        if (FreePappluTwoPlayerGameFragment.this.group_id.equals(group_id)) {

                            sit_up.setVisibility(View.GONE);
                            user_two_layout.setVisibility(View.VISIBLE);
                            FreePappluTwoPlayerGameFragment.this.username2.setText(username2);
                            FreePappluTwoPlayerGameFragment.this.amount2.setText(amount2 + "");

                            sit_below.setVisibility(View.GONE);
                            user_one_layout.setVisibility(View.VISIBLE);
                            FreePappluTwoPlayerGameFragment.this.username1.setText(username1);
                            FreePappluTwoPlayerGameFragment.this.amount1.setText(amount1 + "");
                            entered_amount = amount1;
                            if(!imageProfile.equalsIgnoreCase(""))
                            {
                                String profileUrl = imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                                Picasso.with(getActivity())
                                        .load(profileUrl)
                                        .placeholder(R.drawable.man)
                                        .error(R.drawable.man)
                                        .into(backImage);
                            }
                            getUserProfile(frontImage, username2);
                        }
                    }
                });
            }
        };

        onOtherPlayerConnected = new Emitter.Listener() {

            @Override
            public void call(final Object... args) {
                if(getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        String username1 = args[0].toString();
                        String group_id = args[1].toString();
                        double amount1 = Double.parseDouble(args[2].toString());
                        args[3].toString();
                        String other_username = args[4].toString();

                        if (FreePappluTwoPlayerGameFragment.this.group_id.equals(group_id)) {

                            if (!mUsername.equals(username1) && !mUsername.equals(other_username)) {
                                if (username1.equals(username2.getText().toString())) {
                                    username2.setText(username1);
                                    amount2.setText(amount1 + "");
                                    getUserProfile(frontImage, username1);
                                }
                                else if (username1.equals(FreePappluTwoPlayerGameFragment.this.username1.getText().toString())) {
                                    FreePappluTwoPlayerGameFragment.this.username1.setText(username1);
                                    FreePappluTwoPlayerGameFragment.this.amount1.setText(amount1 + "");
                                    entered_amount = amount1;
                                    getUserProfile(backImage, username1);
                                }
                            }
                            else {
                                username2.setText(username1);
                                amount2.setText(amount1 + "");
                                getUserProfile(frontImage, username1);
                            }
                        }
                    }
                });
            }
        };

        onOtherPlayerConnectedPool = new Emitter.Listener() {

            @Override
            public void call(final Object... args) {
                if(getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        String username1 = args[0].toString();
                        String group_id = args[1].toString();
                        double amount1 = Double.parseDouble(args[2].toString());
                        int pool_amount1 = Integer.parseInt(args[3].toString());
                        args[4].toString();
                        String other_username = args[5].toString();


                        if (FreePappluTwoPlayerGameFragment.this.group_id.equals(group_id)) {

                            if (!mUsername.equals(username1) && !mUsername.equals(other_username)) {
                                if (username1.equals(username2.getText().toString())) {
                                    username2.setText(username1);
                                    amount2.setText(amount1 + "");
                                    poolamount2.setText(pool_amount1 + "");
                                    getUserProfile(frontImage, username1);
                                }
                                else if (username1.equals(FreePappluTwoPlayerGameFragment.this.username1.getText().toString())) {
                                    FreePappluTwoPlayerGameFragment.this.username1.setText(username1);
                                    FreePappluTwoPlayerGameFragment.this.amount1.setText(amount1 + "");
                                    poolamount1.setText(pool_amount1 + "");
                                    entered_amount = amount1;
                                    getUserProfile(backImage, username1);
                                }
                            }
                            else {
                                username2.setText(username1);
                                amount2.setText(amount1 + "");
                                getUserProfile(frontImage, username1);
                            }
                        }
                    }
                });
            }
        };

        onRefresh = new Emitter.Listener() {

            @Override
            public void call(final Object... args) {
                if(getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject incomingJson = (JSONObject) args[0];
                            String group_id = incomingJson.optString("group_id");
                            long round_id = incomingJson.optLong("round_no");
                            is_sit_clicked = incomingJson.optBoolean("is_joined_table");
                            String get_dealer_name = incomingJson.optString("dealer");

                            if (FreePappluTwoPlayerGameFragment.this.group_id.equals(group_id)) {
                                round_no = round_id;
                                roundIdTxt.setText("#" + String.valueOf(round_no));
                                isRefresh = true;
                                JSONArray array = incomingJson.getJSONArray("assigned_cards");
                                assignedCardsList.clear();
                                for (int j = 0; j < array.length(); j++) {

                                    JSONObject object = array.getJSONObject(j);
                                    AssignedCards assign_cards = new AssignedCards();
                                    assign_cards.id = object.optString("id");
                                    assign_cards.sub_id = object.optString("sub_id");
                                    assign_cards.name = object.optString("name");
                                    assign_cards.suit = object.optString("suit");
                                    assign_cards.game_points = object.optString("game_points");
                                    assign_cards.points = object.optString("points");
                                    assign_cards.card_path = object.optString("card_path");
                                    assign_cards.suit_id = object.optString("suit_id");
                                    assignedCardsList.add(assign_cards);
                                }

                                JSONArray arr = incomingJson.optJSONArray("close_cards");
                                openCardsList.clear();
                                for (int j = 0; j < arr.length(); j++) {
                                    JSONObject objt2 = arr.getJSONObject(j);
                                    AssignedCards open_cards = new AssignedCards();
                                    open_cards.id = objt2.optString("id");
                                    open_cards.sub_id = objt2.optString("sub_id");
                                    open_cards.name = objt2.optString("name");
                                    open_cards.suit = objt2.optString("suit");
                                    open_cards.game_points = objt2.optString("game_points");
                                    open_cards.points = objt2.optString("points");
                                    open_cards.card_path = objt2.optString("card_path");
                                    open_cards.suit_id = objt2.optString("suit_id");

                                    openCardsList.add(open_cards);
                                }

                                side_joker = incomingJson.getString("sidejoker");
                                papplu_Joker = incomingJson.getString("papplujoker");

                                JSONArray closed_array = incomingJson.optJSONArray("closedcards_path");
                                for (int t = 0; t < closed_array.length(); t++) {
                                    JSONObject object = closed_array.optJSONObject(t);
                                    AssignedCards closeCards = new AssignedCards();
                                    closeCards.id = object.optString("id");
                                    closeCards.sub_id = object.optString("sub_id");
                                    closeCards.name = object.optString("name");
                                    closeCards.suit = object.optString("suit");
                                    closeCards.game_points = object.optString("game_points");
                                    closeCards.points = object.optString("points");
                                    closeCards.card_path = object.optString("card_path");
                                    closeCards.suit_id = object.optString("suit_id");
                                    closeCardsList.add(closeCards);
                                }

                                boolean is_group = incomingJson.optBoolean("is_grouped");
                                is_grouped = is_group;

                                if (!is_grouped) {
                                    isRefresh = false;
                                    showCards(assignedCardsList, openCardsList, side_joker, true);
                                }
                                else {
                                    is_sorted = false;
                                }

                                boolean is_game_finished = incomingJson.optBoolean("is_finish");
                                is_finish_clicked = is_game_finished;
                                is_finished = is_game_finished;

                                if (is_game_finished) {
                                    JSONObject object = incomingJson.optJSONObject("finish_obj");
                                    String card_path = object.optString("card_path");
                                    set_visibility();
                                    status_message.setVisibility(View.VISIBLE);
                                    status_message.setText("Group your cards and declare.");
                                    declare.setVisibility(View.VISIBLE);
                                    declare.setEnabled(true);
                                    finish_card.setVisibility(View.VISIBLE);
                                    txtFinish.setVisibility(View.VISIBLE);
                                    Picasso.with(context).load(Constants.IMAGE_URL + card_path).into(finish_card);
                                    is_finish_clicked = false;
                                    finish.setEnabled(true);
                                }
                                else {
                                    finish_card.setVisibility(View.VISIBLE);
                                    txtFinish.setVisibility(View.VISIBLE);
                                    Drawable d = getResources().getDrawable(R.drawable.rounded_black_background_layout);
                                    finish_card.setBackground(d);
                                }

                                if (mUsername.equals(get_dealer_name)) {
                                    delar.setVisibility(View.VISIBLE);
                                }
                                else {
                                    delar_top.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        };
    }

}
