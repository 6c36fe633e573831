package com.pelnetec.mbhitech.bullrummy.FreeGame.Fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.pelnetec.mbhitech.bullrummy.FreeGame.FreePointRummyGetterSetter.FreePointRummyTableDetail;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.AssignedCards;
import com.pelnetec.mbhitech.bullrummy.R;
import com.pelnetec.mbhitech.bullrummy.progressdrawable.PieProgressDrawable;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;
import java.util.List;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.TurnTimer;
import com.squareup.picasso.Picasso;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import cz.msebera.android.httpclient.Header;
import android.view.animation.TranslateAnimation;
import com.google.gson.GsonBuilder;
import com.loopj.android.http.SyncHttpClient;
import com.pelnetec.mbhitech.bullrummy.Utility.Utility;
import io.socket.client.IO;
import java.net.URISyntaxException;
import android.content.Intent;
import android.media.AudioManager;
import android.view.Gravity;
import android.widget.RadioButton;
import androidx.core.content.ContextCompat;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.pelnetec.mbhitech.bullrummy.FreeGame.Activity.FreePlayerBaseActivity;
import com.pelnetec.mbhitech.bullrummy.SelectThemeActivity;
import java.util.Collections;
import java.util.Comparator;
import android.content.ClipData;
import android.view.MotionEvent;
import android.widget.GridView;
import com.pelnetec.mbhitech.bullrummy.Adapters.ImageAdapter;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.MultiTable;
import android.os.AsyncTask;
import android.view.DragEvent;

public class FreePappluTwoPlayerGameFragment extends Fragment implements View.OnClickListener,View.OnTouchListener {

    private static final String TAG = "TwoPlayerGameActivity";

    View mView;
    View selectedView;
    View touchView;
    Context context ;
    ImageView card_image_button,joker_card,open_deck,table,flip_card,discardAnimationImage,side_discard,open_card,delar,delar_top,first_user_card,first_opp_card,finish_card,animateCard,progressFrontImage,progressBackImage,img_papplu_card;
    Animation animation1,animation2,blinkAnimation,animation3,animation4;
    ImageView showAnimatedCard;
    TextView username,login_timer,opp_timer,popup_timer,txtPappluJoker,status_message,txtFinish, close,txtRummyType,balanceTxt,minEntryTxt,poolamount1,poolamount2,amount1,amount2,username1,username2,gameTypeTxt,roundIdTxt;
    RelativeLayout bottom_container_layout,top_container_layout,middle_container_layout,login_timer_layout,initial_card_layout,opp_timer_layout,card_back_layout,user_one_layout,user_two_layout,open_card_layout,showCardRealtive;
    ImageView balanceImg,minEntryImg;
    Button sort, declare,finish,drop, discard, click,btn_play,sit_up,sit_below,btn_standUp,group;
    ImageView leave_table,refresh,back,app_setting,app_info,backImage,frontImage,dropImage;
    private CountDownTimer frontCountDownTimer,backCountDownTimer;
    // horizontal progress bar.........
    PieProgressDrawable frontPieProgressDrawable,backPieProgressDrawable;
    ProgressBar progressBarCircleFront,progressBarCircleBack;
    Dialog cdialog;
    ProgressDialog pd,pdnew;
    private Socket mSocket;
    private String mUserId;
    String ipAddress = "",port = "";

    private String mUsername;
    SharedPreferences preference;
    Vibrator vibrator;
    WebView loading1,loading2;
    FrameLayout freeGameBackgroundFrame;
    SharedPreferences.Editor editor;
    PopupWindow popUp;
    private SharedPreferences MY_PREFS_NAME;

    int miliSecond = 0;
    int group_no = 0,join_user_count = 0,group_count = 0,game_start = 0,selected_group_id,group_size = 0;
    int pureSequenceCount = 0,impureSequenceCount = 0;
    long round_no = 0;
    double player_amount;
    int height, width,sit_value = 2;
    int[] themeImageArray = {R.drawable.theme1,R.drawable.theme2};
    private Boolean is_sit_clicked = false,open_close_click = false,is_discarded = false,isConnected = false;
    Boolean is_dialog_button_clicked = false,is_sorted = false,is_grouped = false,initial_group = false,add_here_clicked = false,is_finished = false,is_declared = false,is_popup_open = false,is_final_finish = false,activity_timer_status = false,is_group_clicked = false,is_add_here_clicke = false,is_sort_clicked = false,is_finish_clicked = false,card_selected = false,is_declare_clicked = false,is_discard_clicked = false,is_drop_clicked = false,is_joker_card = false,is_audio_enable = true,is_vibrate_enable = true,play_first = true,disable_drop = false;
    Boolean test;

    String game_type,sound = "ON",vibrate = "ON",papplu_Joker = "";
    String table_name,min_table_value;

    List<Integer> selected_parents = new ArrayList<>();
    List<AssignedCards> assignedCardsList = new ArrayList<>();
    List<AssignedCards> selectedCardsList = new ArrayList<>();
    List<AssignedCards> openCardsList = new ArrayList<>();
    List<AssignedCards> closeCardsList = new ArrayList<>();
    List<AssignedCards> CardsSuitCList = new ArrayList<>();
    List<AssignedCards> CardsSuitDList = new ArrayList<>();
    List<AssignedCards> CardsSuitHList = new ArrayList<>();
    List<AssignedCards> CardsSuitSList = new ArrayList<>();
    List<AssignedCards> CardsGroup5List = new ArrayList<>();
    List<AssignedCards> CardsGroup6List = new ArrayList<>();
    List<AssignedCards> CardsGroup7List = new ArrayList<>();
    AssignedCards recentSelectedCards = new AssignedCards();
    List<FreePointRummyTableDetail> freePointRummyTableList = new ArrayList<>();


    Boolean isPlayClicked = false;
    String turn_of_user = "",side_joker,pointValue = "",group_id = "1";
    boolean dragdrop = false,backTimerStart = false,frontTimeStart = false,isRefresh = false,isDeclare = false,isFinish = false,isTimerSet = false,isStandUp = false;
    private boolean disselect = false;
    int gameTime = 0,poolamount = 0,grpNo = 0,total_card_size = 0,poolamt = 0,player_poolamount = 0;
    double entered_amount;
    String side_joker_name = "",amount_str,imageProfile = "",username_str,turn = "";


    int[] imageArray = {
            R.drawable.ac,R.drawable.as,R.drawable.ah, R.drawable.ad,
            R.drawable.kc,R.drawable.ks, R.drawable.kh, R.drawable.kd,
            R.drawable.qc, R.drawable.qs,R.drawable.qh, R.drawable.qd,
            R.drawable.jc,R.drawable.js, R.drawable.jh, R.drawable.jd,
            R.drawable.tc,R.drawable.ts,R.drawable.th, R.drawable.td,
            R.drawable.nc, R.drawable.ns, R.drawable.nh, R.drawable.nd,
            R.drawable.ec, R.drawable.es, R.drawable.eh, R.drawable.ed,
            R.drawable.sc, R.drawable.ss,R.drawable.sh, R.drawable.sd,
            R.drawable.sic, R.drawable.sis, R.drawable.sih, R.drawable.sid,
            R.drawable.fc, R.drawable.fs, R.drawable.fh, R.drawable.fd,
            R.drawable.foc, R.drawable.fos,R.drawable.foh, R.drawable.fod,
            R.drawable. thc, R.drawable. ths,R.drawable. thh, R.drawable. thd,
            R.drawable.twc, R.drawable.tws,R.drawable.twh, R.drawable.twd,R.drawable.joo, R.drawable.jot};

    private Emitter.Listener userPoolJoinGroup;
    private Emitter.Listener userJoinGroup;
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_free_point_two_player_game, container, false);
        init(rootView);

        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        height = metrics.heightPixels;
        width = metrics.widthPixels;

        int half = height/2;
        joker_card.setRotation(-90);

        getIpAddress();
        return rootView;
    }

    private void init(View view) {
        context = view.getContext();
        freeGameBackgroundFrame = (FrameLayout)view.findViewById(R.id.freeGameBackgroundFrame);
        backImage = (ImageView)view.findViewById(R.id.backImage);
        frontImage = (ImageView)view.findViewById(R.id.frontImage);
        card_back_layout = (RelativeLayout) view.findViewById(R.id.card_back_layout);
        initial_card_layout = (RelativeLayout) view.findViewById(R.id.initial_card_layout);

        user_one_layout = (RelativeLayout)view.findViewById(R.id.inner_back_chair_layout);
        user_two_layout = (RelativeLayout)view.findViewById(R.id.front_chair_layout);

        //Timer Layout
        login_timer_layout = (RelativeLayout)view.findViewById(R.id.user1_timer_layout);
        opp_timer_layout = (RelativeLayout)view.findViewById(R.id.user2_timer_layout);
        top_container_layout = (RelativeLayout)view.findViewById(R.id.top_container_layout);
        middle_container_layout = (RelativeLayout)view.findViewById(R.id.middle_container_layout);
        bottom_container_layout = (RelativeLayout)view.findViewById(R.id.bottom_container_layout);

        top_container_layout = (RelativeLayout)view.findViewById(R.id.top_container_layout);
        bottom_container_layout = (RelativeLayout)view.findViewById(R.id.bottom_container_layout);

        open_card_layout = (RelativeLayout) view.findViewById(R.id.layout_show_card);
        showCardRealtive = (RelativeLayout) view.findViewById(R.id.showCardRealtive);

        preference = context.getSharedPreferences("RummyStoreLogin", Context.MODE_PRIVATE);
        editor = preference.edit();
        mUsername = preference.getString("USERNAME", "");
        mUserId = preference.getString("USERID", "");
        sound = preference.getString("Sound", "ON");
        vibrate = preference.getString("Vibrate", "ON");
        group_id = getArguments().getString("Group_Id");
        min_table_value = getArguments().getString("Min_Table_Value");
        int minamount = Integer.parseInt(min_table_value) * 4;
        min_table_value = String.valueOf(minamount);
        game_type = getArguments().getString("Game_Type");
        table_name = getArguments().getString("Table_Name");
        pointValue = getActivity().getIntent().getStringExtra("pointValue");
        if (!(getArguments().getString("POOL_AMOUNT").equals(""))) {
            poolamount = Integer.parseInt(getArguments().getString("POOL_AMOUNT"));
        }

        animation1 = AnimationUtils.loadAnimation(getActivity(), R.anim.to_middle);
        animation2 = AnimationUtils.loadAnimation(getActivity(), R.anim.from_middle);
        animation3 = AnimationUtils.loadAnimation(getActivity(), R.anim.to_middle);
        animation4 = AnimationUtils.loadAnimation(getActivity(), R.anim.from_middle);
        blinkAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.blink);
        animation1.setDuration(500);
        animation2.setDuration(500);
        animation3.setDuration(500);
        animation4.setDuration(500);

        table = (ImageView) view.findViewById(R.id.img_table);
        back = (ImageView) view.findViewById(R.id.img_back);
        refresh = (ImageView) view.findViewById(R.id.img_refresh);
        first_opp_card = (ImageView) view.findViewById(R.id.img_show_first_opp_card);
        first_user_card = (ImageView) view.findViewById(R.id.img_show_first_user_card);
        sit_up = (Button) view.findViewById(R.id.btn_sit_here_up);
        sit_below = (Button) view.findViewById(R.id.btn_sit_here_below);
        btn_standUp = (Button) view.findViewById(R.id.btn_standUp);
        app_info = (ImageView) view.findViewById(R.id.img_info);
        app_setting = (ImageView) view.findViewById(R.id.img_setting);
        open_card = (ImageView) view.findViewById(R.id.img_show_card);
        showAnimatedCard = (ImageView) view.findViewById(R.id.showAnimatedCard);
        flip_card = (ImageView) view.findViewById(R.id.img_flip_card);
        dropImage = (ImageView) view.findViewById(R.id.dropImage);
        animateCard = (ImageView) view.findViewById(R.id.animateCard);
        discardAnimationImage = (ImageView) view.findViewById(R.id.discardAnimationImage);
        joker_card = (ImageView) view.findViewById(R.id.img_joker);
        img_papplu_card = (ImageView) view.findViewById(R.id.img_papplu_card);
        finish_card = (ImageView) view.findViewById(R.id.img_finish_card);
        leave_table = (ImageView) view.findViewById(R.id.btn_leave_table);
        side_discard = (ImageView) view.findViewById(R.id.btn_side_discard);
        delar = (ImageView) view.findViewById(R.id.img_delar_icon);
        delar_top = (ImageView) view.findViewById(R.id.img_delar_icon_top);
        joker_card = (ImageView) view.findViewById(R.id.img_joker);
        open_deck = (ImageView) view.findViewById(R.id.btn_open_deck);
        loading1 = (WebView) view.findViewById(R.id.web_load1);
        loading2 = (WebView) view.findViewById(R.id.web_load2);
        status_message = (TextView) view.findViewById(R.id.status_message);
        username1 = (TextView) view.findViewById(R.id.txt_username1);
        amount1 = (TextView) view.findViewById(R.id.txt_amount1);
        poolamount1 = (TextView) view.findViewById(R.id.txt_poolamount1);
        poolamount1.setVisibility(View.GONE);
        username2 = (TextView) view.findViewById(R.id.txt_username2);
        amount2 = (TextView) view.findViewById(R.id.txt_amount2);
        poolamount2 = (TextView) view.findViewById(R.id.txt_poolamount2);
        poolamount2.setVisibility(View.GONE);
        login_timer = (TextView)view.findViewById(R.id.txt_user1_timer);
        opp_timer = (TextView)view.findViewById(R.id.txt_user2_timer);
        username = (TextView) view.findViewById(R.id.username);
        txtFinish = (TextView) view.findViewById(R.id.txtFinish);
        txtPappluJoker = (TextView) view.findViewById(R.id.txtPappluJoker);
        gameTypeTxt = (TextView)view.findViewById(R.id.gameTypeTxt);
        minEntryTxt = (TextView)view.findViewById(R.id.minEntryTxt);
        balanceTxt = (TextView)view.findViewById(R.id.balanceTxt);
        roundIdTxt = (TextView)view.findViewById(R.id.roundIdTxt);
        minEntryImg = (ImageView)view.findViewById(R.id.minEntryImg);
        balanceImg = (ImageView)view.findViewById(R.id.balanceImg);
        gameTypeTxt.setText(game_type);
        minEntryTxt.setText(min_table_value);
        String tableK = preference.getString("PLAY_CHIPS", "0");
        double tableR = Double.parseDouble(tableK);
        tableK = String.format("%.2f", tableR);
        balanceTxt.setText(tableK);
        minEntryImg.setImageResource(R.drawable.free_coin);
        balanceImg.setImageResource(R.drawable.free_coin);

        progressBarCircleBack = (ProgressBar)view.findViewById(R.id.progressBarCircleBack);
        progressBarCircleFront = (ProgressBar) view.findViewById(R.id.progressBarCircleFront);
        progressFrontImage = (ImageView)view.findViewById(R.id.progressFrontImage);
        progressBackImage = (ImageView)view.findViewById(R.id.progressBackImage);
        isTimerSet = true;
        gameTime = 30;
        miliSecond = 30000;
        progressBarCircleBack.setMax(30000);
        progressBarCircleFront.setMax(miliSecond);
        frontPieProgressDrawable = new PieProgressDrawable();
        backPieProgressDrawable = new PieProgressDrawable();
        frontPieProgressDrawable.setColor(Color.parseColor("#8039dc2d"));
        backPieProgressDrawable.setColor(Color.parseColor("#8039dc2d"));
        progressFrontImage.setImageDrawable(frontPieProgressDrawable);
        progressBackImage.setImageDrawable(backPieProgressDrawable);
        status_message.setBackgroundColor(Color.parseColor("#80000000"));
        status_message.setPadding(10, 10, 10, 10);
        drop = (Button)view.findViewById(R.id.btn_drop);
        btn_play = (Button) view.findViewById(R.id.btn_play);
        finish = (Button) view.findViewById(R.id.btn_finish);
        sort = (Button) view.findViewById(R.id.btn_sort);
        discard = (Button) view.findViewById(R.id.btn_discard);
        group = (Button) view.findViewById(R.id.btn_group);
        declare = (Button) view.findViewById(R.id.btn_declare);
        click = (Button) view.findViewById(R.id.btn_click);
        table = (ImageView) view.findViewById(R.id.img_table);
        card_back_layout = (RelativeLayout) view.findViewById(R.id.card_back_layout);
        loading1 = (WebView) view.findViewById(R.id.web_load1);
        loading2 = (WebView) view.findViewById(R.id.web_load2);
        app_info = (ImageView) view.findViewById(R.id.img_info);
        app_setting = (ImageView) view.findViewById(R.id.img_setting);
        declare = (Button) view.findViewById(R.id.btn_declare);
        click = (Button) view.findViewById(R.id.btn_click);

        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.final_result_layout, null, false);
        set_visibility();
        first_opp_card.setVisibility(View.GONE);
        first_user_card.setVisibility(View.GONE);
        user_one_layout.setVisibility(View.GONE);
        user_two_layout.setVisibility(View.GONE);

        vibrator = (Vibrator) this.context.getSystemService(Context.VIBRATOR_SERVICE);
        is_audio_enable = sound.equalsIgnoreCase("ON") ? true : false;
        is_vibrate_enable = vibrate.equalsIgnoreCase("ON") ? true : false;

        loading1.loadUrl("file:///android_asset/loading_bar.gif");
        loading1.setVisibility(View.GONE);
        loading1.setBackgroundColor(0x00000000);
        loading1.getSettings().setLoadWithOverviewMode(true);
        loading1.getSettings().setUseWideViewPort(true);

        loading2.loadUrl("file:///android_asset/loading_bar.gif");
        loading2.setVisibility(View.GONE);
        loading2.setBackgroundColor(0x00000000);
        loading2.getSettings().setLoadWithOverviewMode(true);
        loading2.getSettings().setUseWideViewPort(true);

        back.setOnClickListener(this);
        sit_up.setOnClickListener(this);
        sit_below.setOnClickListener(this);
        btn_standUp.setOnClickListener(this);
        flip_card.setOnClickListener(this);
        app_info.setOnClickListener(this);
        app_setting.setOnClickListener(this);
        open_card.setOnClickListener(this);
        sort.setOnClickListener(this);
        discard.setOnClickListener(this);
        group.setOnClickListener(this);
        finish.setOnClickListener(this);
        declare.setOnClickListener(this);
        click.setOnClickListener(this);
        leave_table.setOnClickListener(this);
        side_discard.setOnClickListener(this);
        drop.setOnClickListener(this);
        btn_play.setOnClickListener(this);
        refresh.setOnClickListener(this);
        open_deck.setOnClickListener(this);

        initial_card_layout.setOnDragListener(new MyDragListener());
        card_back_layout.setOnDragListener(new MyDragListener());
        showCardRealtive.setOnDragListener(new MyDragListener());
        showAnimatedCard.setOnDragListener(new MyDragListener());
        open_card.setOnDragListener(new MyDragListener());
        flip_card.setOnDragListener(new MyDragListener());
        finish_card.setOnDragListener(new MyDragListener());
    }

    @Override
    public void onResume() {
        super.onResume();
        if(game_type.equals("Pool Rummy")){
            poolamount1.setVisibility(View.VISIBLE);
            poolamount2.setVisibility(View.VISIBLE);
        }
        else{
            poolamount1.setVisibility(View.GONE);
            poolamount2.setVisibility(View.GONE);
        }
        getUserTheme();
    }

    public void getUserTheme() {
        RequestParams params = new RequestParams();
        params.put("user_id", mUserId);
        AsyncHttpClient client = new AsyncHttpClient();
        client.get(Constants.BASE_URL + "get_user_theme.php?", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String jsonString = new String(responseBody);
                    Log.e("Response", jsonString);
                    JSONObject response = new JSONObject(jsonString);
                    String status = response.optString("status");
                    if (status.equals("success")) {
                        int themeNumber = Integer.parseInt(response.optString("selected_theme"));
                        imageProfile = response.optString("user_avatar");
                        if(themeNumber == -1) themeNumber = 0;
                        else{
                            themeNumber = themeNumber - 1;
                        }
                        freeGameBackgroundFrame.setBackgroundResource(themeImageArray[themeNumber]);
                        freeGameBackgroundFrame.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    freeGameBackgroundFrame.setVisibility(View.VISIBLE);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                freeGameBackgroundFrame.setVisibility(View.VISIBLE);
            }
        });
    }

    //get user avatar into the given image view
    public void getUserProfile(final ImageView image, String username) {
        RequestParams params = new RequestParams();
        params.put("username", username);
        AsyncHttpClient client = new AsyncHttpClient();
        client.get(Constants.BASE_URL + "get_user_avatar.php?", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String jsonString = new String(responseBody);
                    Log.e("Response", jsonString);
                    JSONObject response = new JSONObject(jsonString);
                    String status = response.optString("status");
                    if (status.equals("success")) {
                        String user_avatar = response.optString("user_avatar");
                        if(!user_avatar.equalsIgnoreCase("")){
                            user_avatar = user_avatar.replace("..", Constants.BASE_IMAGE_URL);
                            Picasso.with(getActivity())
                                    .load(user_avatar)
                                    .placeholder(R.drawable.man)
                                    .error(R.drawable.man)
                                    .into(image);
                        }else image.setImageResource(R.drawable.man);
                    }
                } catch (JSONException e) {
                    image.setImageResource(R.drawable.man);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                image.setImageResource(R.drawable.man);
            }
        });
    }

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
        client.post(Constants.BASE_URL + "user_details.php", params, new AsyncHttpResponseHandler() {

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

    private void discard_card(String card_id, String card_path, String open_card_data, int group_from_discarded) {
        Boolean checked = false;
        String discard_fired = "{discarded_user:" + mUsername + ",group:" + group_id + ",round_id:" + round_no + "}";

        String show_open_card = "{user:" + mUsername + ",group:" + group_id + ",open_card_src:" + card_path + "," + "check:" + checked + "," +
                "\nround_id:" + round_no + ",open_card_id:" + card_id + ",discard_card_data:" + card_id + ",discarded_open_data:[" + open_card_data + "],\n" +
                "is_sort:" + is_sorted + ",is_group:" + is_grouped + ",group_from_discarded:" + group_from_discarded + ",is_initial_group:" + initial_group + "}";

        JSONObject discard_card_json = null, discard_fired_json = null;

        try {
            discard_fired_json = new JSONObject(discard_fired);
            discard_card_json = new JSONObject(show_open_card);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit("discard_fired", discard_fired_json);
        mSocket.emit("show_open_card", discard_card_json);
        selectedCardsList.clear();
        selected_parents.clear();
    }

    private void finish_select() {
        if (turn.equals("true") && selectedCardsList.size() == 1 && (assignedCardsList.size() == 14 || total_card_size == 14)) {
            if (!is_finish_clicked) {
                is_finish_clicked = true;
                is_finished = true;
                finish.setEnabled(false);
                set_visibility();
                status_message.setVisibility(View.VISIBLE);
                status_message.setText("Group your cards and declare.");

                declare.setVisibility(View.VISIBLE);
                declare.setEnabled(true);
                finish_game(selectedCardsList, selected_parents);
            }
        }
    }

    private void finish_game(List<AssignedCards> selectedCards, List<Integer> selectedParents) {
        JSONObject finish_json = null;
        AssignedCards card_obj = selectedCards.get(0);
        String card_id = card_obj.id;
        int group_from_finished = selectedParents.get(0);
        Gson g = new GsonBuilder().create();
        String data = g.toJson(card_obj);
        String show_finish_card = "{player:" + mUsername + ",group:" + group_id + "," +
                "round_id:" + round_no + "," +
                "finish_card_id:" + card_id + "," +
                "finish_card_obj:" + data + "," +
                "is_sort:" + is_sorted + "," +
                "is_group:" + is_grouped + "," +
                "is_initial_group:" + initial_group + "," +
                "group_from_finished:" + group_from_finished + "," +
                "is_finished:" + is_finished + "}";
        try {
            finish_json = new JSONObject(show_finish_card);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit("show_finish_card", finish_json);
    }

    private void sort_cards() {
        CardsSuitCList.clear();
        CardsSuitHList.clear();
        CardsSuitDList.clear();
        CardsSuitSList.clear();
        this.assignedCardsList = sortCard(this.assignedCardsList);

        for (int i = 0; i < this.assignedCardsList.size(); i++) {
            AssignedCards c = this.assignedCardsList.get(i);
            if (c.suit.equals("C")) {
                CardsSuitCList.add(c);
            } else if (c.suit.equals("H")) {
                CardsSuitHList.add(c);
            } else if (c.suit.equals("D")) {
                CardsSuitDList.add(c);
            } else if (c.suit.equals("S") || c.suit.equals("Red_Joker") || c.suit.equals("Black_Joker")) {
                CardsSuitSList.add(c);
            }
        }

        JsonArray j1 = null, j2 = null, j3 = null, j4 = null;
        Gson gs = new GsonBuilder().create();
        j1 = gs.toJsonTree(CardsSuitCList).getAsJsonArray();
        j2 = gs.toJsonTree(CardsSuitHList).getAsJsonArray();
        j3 = gs.toJsonTree(CardsSuitDList).getAsJsonArray();
        j4 = gs.toJsonTree(CardsSuitSList).getAsJsonArray();
        String sort_cards = "{player:" + mUsername + "," +
                "group:" + group_id + "," +
                "round_id:" + round_no + "," +
                "group1:" + j1 + "," +
                "group2:" + j2 + "," +
                "group3:" + j3 + "," +
                "group4:" + j4 + "," +
                "is_sort:" + is_sorted + "," +
                "is_group:" + is_grouped + "," +
                "is_initial_group:" + initial_group + "," +
                "parent_group:" + j2 + "}";
        JSONObject sort_json = null;
        try {
            sort_json = new JSONObject(sort_cards);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit("update_player_groups_sort", sort_json);
    }

    public List<AssignedCards> sortCard(List<AssignedCards> assignedCardsList) {
        Collections.sort(assignedCardsList, new Comparator() {
            @Override
            public int compare(Object loc1, Object loc2) {
                return Integer.parseInt(((AssignedCards) loc1).suit_id) -
                        Integer.parseInt(((AssignedCards) loc2).suit_id);
            }
        });
        return assignedCardsList;
    }

    private void initial_group_card() {
        JSONObject group_card = null;
        JsonArray j1 = null;
        Gson gs = new GsonBuilder().create();
        j1 = gs.toJsonTree(selectedCardsList).getAsJsonArray();
        String update_card_group = "{player:" + mUsername + "," +
                "group:" + group_id + "," +
                "round_id:" + round_no + "," +
                "card_group:" + j1 + "," +
                "is_sort:" + is_sorted + "," +
                "is_group:" + is_grouped + "," +
                "is_initial_group:" + initial_group + "," +
                "parent_group:[]}";
        try {
            group_card = new JSONObject(update_card_group);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit("update_player_groups_sort", group_card);
    }

    private void sub_group_card() {
        JSONObject group_card = null;
        JsonArray j1 = null;
        Gson gs = new GsonBuilder().create();
        j1 = gs.toJsonTree(selectedCardsList).getAsJsonArray();
        String parent_groups = "";
        for (int i = 0; i < selected_parents.size(); i++) {
            if (i < selected_parents.size() - 1) {
                parent_groups = parent_groups.concat(selected_parents.get(i) + ",");
            } else {
                parent_groups = parent_groups.concat("" + selected_parents.get(i));
            }
        }
        String update_card_group = "{player:" + mUsername + "," +
                "group:" + group_id + "," +
                "round_id:" + round_no + "," +
                "card_group:" + j1 + "," +
                "is_sort:" + is_sorted + "," +
                "is_group:" + is_grouped + "," +
                "is_initial_group:" + initial_group + "," +
                "parent_group:[" + parent_groups + "]}";
        try {
            group_card = new JSONObject(update_card_group);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit("update_player_groups_sort", group_card);
    }

    private void declare_game() {
        declare.setEnabled(false);
        String normal_declare = "{user: " + mUsername + ",group:" + group_id + ",round_id:" + round_no + ",amount:" + player_amount + "," +
                "is_declared:" + is_declared + ",is_sort:" + is_sorted + ",is_group:" + is_grouped + ",is_initial_group:" + initial_group + ",auto_declare:false}";
        String pool_declare = "{user: " + mUsername + ",group:" + group_id + ",round_id:" + round_no + ",amount:" + player_amount + "," +
                "player_poolamount:" + player_poolamount + "," +
                "is_declared:" + is_declared + ",is_sort:" + is_sorted + ",is_group:" + is_grouped + ",is_initial_group:" + initial_group + ",auto_declare:false}";
        JSONObject pool_declare_json = null, normal_declare_json = null;
        try {
            normal_declare_json = new JSONObject(normal_declare);
            pool_declare_json = new JSONObject(pool_declare);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (game_type.equals("Pool Rummy")) {
            mSocket.emit("declare_pool_game", pool_declare_json);
        } else {
            mSocket.emit("declare_game", normal_declare_json);
        }

        callPopUpInflater();
    }

    @Override
    public void onClick(View view) {
        getResources().getDrawable(R.drawable.highlight);
        getResources().getDrawable(R.drawable.hightlight_remove);

        JSONObject json = null;
        switch (view.getId()) {
            case R.id.btn_click:
                callPopUpInflater();
                break;
            case R.id.btn_declare:
                declareGameConfirmationDialog();
                break;
            case R.id.btn_discard:
                discard.setEnabled(false);
                if (!is_discard_clicked)
                    discard_select();
                break;
            case R.id.btn_drop:
                dropGameConfirmationDialog();
                break;
            case R.id.btn_finish:
                finishGameConfirmationDialog();
                break;
            case R.id.btn_group:
                Log.e("GROUP COUNT",""+group_size);
                if (group_size < 6) {
                    if (!is_group_clicked) {
                        is_group_clicked = true;
                        if (selectedCardsList.size() > 1) {
                            if (group_count == 0 && !is_sorted && !is_grouped)
                                initial_group = true;
                            else {
                                initial_group = false;
                                is_sorted = false;
                                is_grouped = true;
                            }

                            if (initial_group) {
                                initial_group_card();
                            } else {
                                sub_group_card();
                            }
                            group_count++;
                            initial_group = false;
                            is_sorted = false;
                            is_grouped = true;

                        }
                    }
                }
                else{
                    Toast.makeText(context,"You can make only 6 groups",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_leave_table:
                leave_table_message();
                break;

            case R.id.img_add_game:
                Intent intent = new Intent();
                intent.putExtra("GAME_TYPE","Free Game");
                getActivity().setResult(1, intent);
                getActivity().finish();
                break;
            case R.id.btn_sort:
                if (!is_sort_clicked) {
                    is_sort_clicked = true;
                    sort.setVisibility(View.GONE);
                    is_sorted = true;
                    if (assignedCardsList.size() > 0)
                        sort_cards();
                }
                break;

            case R.id.btn_play:
                playGameConfirmationDialog();
                break;

            case R.id.btn_side_discard:
                if (!is_discard_clicked) {
                    is_discard_clicked = true;
                    side_discard.setEnabled(false);
                    if (selectedCardsList.size() == 1) {
                        is_discarded = true;
                        open_close_click = false;
                        open_card.setEnabled(true);
                        flip_card.setEnabled(true);

                        AssignedCards card_obj = selectedCardsList.get(0);
                        String card_id = card_obj.id;
                        String card_path = card_obj.card_path;
                        Gson g = new GsonBuilder().create();
                        String data = g.toJson(card_obj);
                        int group_from_discarded = selected_parents.get(0);
                        discard_card(card_id, card_path, data, group_from_discarded);
                    }

                }
                break;

            case R.id.btn_sit_here_below:
                if (!is_sit_clicked) {
                    sit_value = 2;
                    if (Double.parseDouble(preference.getString("PLAY_CHIPS", "0")) > Double.parseDouble(min_table_value)) {
                        calldialog();
                    } else {
                        openPointNotAvailableDialog();
                    }
                    is_sit_clicked = true;
                }
                break;
            case R.id.btn_sit_here_up:
                if (!is_sit_clicked) {
                    sit_value = 1;
                    if (Double.parseDouble(preference.getString("PLAY_CHIPS", "0")) > Double.parseDouble(min_table_value)) {
                        calldialog();
                    } else {
                        openPointNotAvailableDialog();
                    }
                    is_sit_clicked = true;
                }
                break;

            case R.id.btn_standUp:
                stanUp();
                break;

            case R.id.img_back:
                leave_table_message();
                break;

            case R.id.img_flip_card:
                open_card.setEnabled(false);
                flip_card.setEnabled(false);
                close_card_select();
                break;

            case R.id.img_info:
                LayoutInflater inflate_info = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                int[] location1 = new int[2];
                back.getLocationOnScreen(location1);
                View infoLayout = inflate_info.inflate(R.layout.app_info_layout, null, false);
                int width_info = width / 3;
                int height_info = (int) (height / 1.2);
                PopupWindow popupView1 = new PopupWindow(infoLayout, width_info, height_info, false);
                popupView1.setTouchable(true);
                popupView1.setFocusable(true);
                popupView1.setOutsideTouchable(true);
                int color = ContextCompat.getColor(context, android.R.color.white);
                popupView1.setBackgroundDrawable(new ColorDrawable(color));
                popupView1.showAtLocation(infoLayout, Gravity.TOP | Gravity.START, location1[0], location1[1]);
                app_info_inflate(infoLayout);
                break;

            case R.id.img_refresh:
                String refresh_json = "{left_user:" + mUsername + ",group:" + group_id + ",joined:true,btnno:" + sit_value + ",amount:" + entered_amount + "}";
                try {
                    json = new JSONObject(refresh_json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mSocket.emit("player_left", json);
                mSocket.off();
                mSocket.disconnect();

                final ProgressDialog pdnew = new ProgressDialog(getActivity());
                pdnew.setIcon(R.drawable.logo);
                pdnew.setTitle("Game Refreshing Please Wait");
                pdnew.setMessage("Loading...");
                pdnew.setCancelable(false);
                pdnew.show();

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (null != pdnew)
                                pdnew.dismiss();
                            ((FreePlayerBaseActivity) context).refreshActivity();


                        } catch (final IllegalArgumentException e) {
                            pdnew.dismiss();
                            e.printStackTrace();
                        } catch (final Exception e) {
                            pdnew.dismiss();
                            e.printStackTrace();
                        }
                    }
                }, 4000);
                break;


            case R.id.img_setting:
                LayoutInflater inflate_setting = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                int[] location4 = new int[2];
                app_setting.getLocationOnScreen(location4);
                View updateLayout1 = inflate_setting.inflate(R.layout.app_setting_layout, null, false);
                int width_setting = width / 2;
                int height_setting = height / 2;
                final PopupWindow popupView4 = new PopupWindow(updateLayout1, width_setting, height_setting, false);
                popupView4.setTouchable(true);
                popupView4.setFocusable(true);
                popupView4.setOutsideTouchable(true);
                int color2 = ContextCompat.getColor(context, android.R.color.white);
                popupView4.setBackgroundDrawable(new ColorDrawable(color2));
                popupView4.showAtLocation(updateLayout1, Gravity.NO_GRAVITY, location4[0] + 50, location4[1] + 50);
                final AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                Button changeTheme = updateLayout1.findViewById(R.id.btnChangeTheme);
                RadioButton soundOn = updateLayout1.findViewById(R.id.radioSoundOn);
                soundOn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editor.putString("Sound", "ON");
                        editor.commit();
                        is_audio_enable = true;
                        audioManager.setStreamVolume(
                                AudioManager.STREAM_SYSTEM,
                                10, 0);
                    }
                });
                RadioButton soundOff = updateLayout1.findViewById(R.id.radioSoundOff);
                soundOff.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editor.putString("Sound", "OFF");
                        editor.commit();
                        is_audio_enable = false;
                        audioManager.setStreamVolume(
                                AudioManager.STREAM_SYSTEM,
                                0, 0);
                    }
                });
                RadioButton vibrationOn =  updateLayout1.findViewById(R.id.radioVibrationOn);
                vibrationOn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editor.putString("Vibrate", "ON");
                        editor.commit();
                        is_vibrate_enable = true;
                        audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);

                    }
                });
                RadioButton vibrationOff =  updateLayout1.findViewById(R.id.radioVibrationOff);
                vibrationOff.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editor.putString("Vibrate", "OFF");
                        editor.commit();
                        is_vibrate_enable = false;
                        try {
                            audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                        } catch (SecurityException e) {
                            e.printStackTrace();
                        }
                    }
                });

                changeTheme.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupView4.dismiss();
                        Intent i = new Intent(getActivity(), SelectThemeActivity.class);
                        getActivity().startActivity(i);
                    }
                });

                if (is_audio_enable)
                    soundOn.setChecked(true);
                else
                    soundOff.setChecked(true);

                if (is_vibrate_enable)
                    vibrationOn.setChecked(true);
                else
                    vibrationOff.setChecked(true);


                break;

            case R.id.img_show_card:
                if (!is_joker_card) {
                    open_card.setEnabled(false);
                    flip_card.setEnabled(false);
                    open_card_select();
                }
                break;

            case R.id.btn_open_deck:
                LayoutInflater inflatee = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                int[] location = new int[2];
                open_deck.getLocationOnScreen(location);

                View layout_open1 = inflatee.inflate(R.layout.open_deck_layout, null, false);
                int width4 = width / 3;
                int height4 = height / 2;

                final PopupWindow popupView2 = new PopupWindow(layout_open1, width4, height4, false);

                popupView2.setTouchable(true);
                popupView2.setFocusable(true);
                popupView2.setOutsideTouchable(true);
                int color1 = ContextCompat.getColor(context, android.R.color.white);
                popupView2.setBackgroundDrawable(new ColorDrawable(color1));
                popupView2.showAtLocation(layout_open1, Gravity.NO_GRAVITY, location[0], location[1]);
                updateOpenDeck(layout_open1);
                break;

            default:
                break;
        }
    }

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

    private void leaveAndJoin() {
        if (!activity_timer_status) {
            if (is_sit_clicked==false){
            String nameStr = "{left_user:"+mUsername+",group:"+group_id+",joined:"+false+",btnno:"+sit_value+",amount:"+0+"}";
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(nameStr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mSocket.emit("player_left", jsonObject);
            Constants.player_left = true;
                checkPointTableExist();
                mSocket.off();
                mSocket.disconnect();
                clearOnFinishGame();
                status_message.setVisibility(View.GONE);
                sit_below.setVisibility(View.VISIBLE);
                sit_up.setVisibility(View.VISIBLE);
                user_one_layout.setVisibility(View.GONE);
                user_two_layout.setVisibility(View.GONE);
        }else {
                String nameStr = "{left_user:"+mUsername+",group:"+group_id+",joined:"+true+",btnno:"+sit_value+",amount:"+entered_amount+"}";
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(nameStr);
                } catch (JSONException e) {
                    e.printStackTrace();;
                }
                mSocket.emit("player_left", jsonObject);
                Constants.player_left = true;
                checkPointTableExist();
                mSocket.off();
                mSocket.disconnect();
                clearOnFinishGame();
                status_message.setVisibility(View.GONE);
                sit_below.setVisibility(View.VISIBLE);
                sit_up.setVisibility(View.VISIBLE);
                user_one_layout.setVisibility(View.GONE);
                user_two_layout.setVisibility(View.GONE);
            }}
        }


    private void checkPointTableExist() {
        // Showing progress dialog before making http request
        pd = new ProgressDialog(this.getActivity());
        pd.setMessage("\tLoading...");
        pd.setCancelable(false);
        pd.show();

        // Making a request to url and getting response
        RequestParams params = new RequestParams();
        params.put("no_of_player","2");
        params.put("point",pointValue);
        params.put("game","Free Game");
        params.put("game_type",game_type);
        AsyncHttpClient client = new AsyncHttpClient();
        client.get(Constants.BASE_URL + "search_player_table.php?", params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                // Hide Progress Dialog
                pd.dismiss();

                String str = new String(responseBody);

                try {

                    JSONObject jsonObject = new JSONObject(str);
                    if (jsonObject.optString("status").equals("success")) {
                        JSONArray jsonArrayTable = jsonObject.getJSONArray("table_details");
                        if (jsonArrayTable.length() != 0) {

                            for (int i = 0; i < Constants.number_of_table_joined.size(); i++) {
                                if (group_id.equals(Constants.number_of_table_joined.get(i).table_id)) {
                                    // Model Class on the Position remove
                                    Constants.number_of_table_joined.remove(i);
                                    break;
                                }
                            }

                            freePointRummyTableList.clear();
                            // Parse all array data and set to Model Class
                            FreePointRummyTableDetail model = new FreePointRummyTableDetail();
                            JSONObject jsonObject2 = jsonArrayTable.optJSONObject(0);
                            model.table_id = (jsonObject2.optString("table_id"));
                            model.table_name = (jsonObject2.optString("table_name"));
                            model.game_type = (jsonObject2.optString("game_type"));
                            model.point_value = (jsonObject2.optString("point_value"));
                            model.min_entry = (jsonObject2.optString("min_entry"));
                            model.status = (jsonObject2.optString("status"));
                            model.player_capacity = (jsonObject2.optString("player_capacity"));
                            model.game = (jsonObject2.optString("game"));
                            model.table_type = (jsonObject2.optString("table_type"));
                            model.pool = (jsonObject2.optString("pool"));
                            model.table_no = (jsonObject2.optString("table_no"));
                            model.creared_on = (jsonObject2.optString("creared_on"));
                            model.joker_type = (jsonObject2.optString("joker_type"));
                            model.table_status = (jsonObject2.optString("table_status"));
                            model.updated_on = (jsonObject2.optString("updated_on"));
                            freePointRummyTableList.add(model);

                            FreePointRummyTableDetail freePointRummyTableDetail = freePointRummyTableList.get(0);
                            String  table_min_entry = freePointRummyTableDetail.min_entry;
                            String table_capacity = freePointRummyTableDetail.player_capacity;
                            String table_id = freePointRummyTableDetail.table_id;
                            String game_type = freePointRummyTableDetail.game_type;
                            String table_type = freePointRummyTableDetail.game;
                            String table_name = freePointRummyTableDetail.table_name;
                            String PoolAmount = freePointRummyTableDetail.pool;
                            String pointValue = freePointRummyTableDetail.point_value;
                            Log.e("PoolAmount", PoolAmount);

                            final MultiTable multiTable = new MultiTable();
                            multiTable.table_id = table_id;
                            multiTable.game_type = game_type;
                            multiTable.table_min_entry = table_min_entry;
                            multiTable.table_type = table_type;
                            multiTable.table_capacity = table_capacity;
                            multiTable.table_name = table_name;
                            multiTable.poolamount = PoolAmount;
                            multiTable.pointvalue = pointValue;

                            if (jsonObject.optString("table_status").equalsIgnoreCase("Join")) {

                                int position = 0;
                                Boolean alreadyAdded = false;

                                if (Constants.number_of_table_joined.size() > 0) {
                                    for (int i = 0; i < Constants.number_of_table_joined.size(); i++) {
                                        if (Constants.number_of_table_joined.get(i).table_id.equals(multiTable.table_id)) {
                                            alreadyAdded = true;
                                            position = i;
                                            break;
                                        }
                                    }

                                    if (!alreadyAdded) {
                                        Constants.number_of_table_joined.add(multiTable);
                                        position =Constants.number_of_table_joined.size()-1;
                                    }
                                } else {
                                    Constants.number_of_table_joined.add(multiTable);
                                    position =Constants.number_of_table_joined.size()-1;
                                }

                                Intent intent = new Intent(getActivity(), FreePlayerBaseActivity.class);
                                intent.putExtra("Min_Table_Value", table_min_entry);
                                intent.putExtra("Group_Id", table_id);
                                intent.putExtra("Position", position);
                                intent.putExtra("Table_Name", table_name);
                                intent.putExtra("Pool_Amount", PoolAmount);
                                intent.putExtra("pointValue", pointValue);

                                FreePappluTwoPlayerGameFragment.this.getActivity().finish();
                                startActivityForResult(intent, 1);

                            } else {


                                final Dialog d = new Dialog(getActivity());
                                d.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                d.setContentView(R.layout.dialog_join_new_table);

                                Button already_join_ok_noJoin = (Button) d.findViewById(R.id.btnNotJoinTable);
                                Button YesJoinTable = (Button) d.findViewById(R.id.btnYesJoinTable);

                                already_join_ok_noJoin.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        d.dismiss();
                                    }
                                });

                                YesJoinTable.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        d.dismiss();
                                        int position = 0;
                                        Boolean alreadyAdded = false;

                                        if (Constants.number_of_table_joined.size() > 0) {
                                            for (int i = 0; i < Constants.number_of_table_joined.size(); i++) {
                                                if (Constants.number_of_table_joined.get(i).table_id.equals(multiTable.table_id)) {
                                                    alreadyAdded = true;
                                                    position = i;
                                                    break;
                                                }
                                            }

                                            if (!alreadyAdded) {
                                                Constants.number_of_table_joined.add(multiTable);
                                                position =Constants.number_of_table_joined.size()-1;
                                            }
                                        } else {
                                            Constants.number_of_table_joined.add(multiTable);
                                            position =Constants.number_of_table_joined.size()-1;
                                        }

                                        Intent intent = new Intent(getActivity(), FreePlayerBaseActivity.class);
                                        intent.putExtra("Min_Table_Value", table_min_entry);
                                        intent.putExtra("Group_Id", table_id);
                                        intent.putExtra("Position", position);
                                        intent.putExtra("Table_Name", table_name);
                                        intent.putExtra("Pool_Amount", PoolAmount);
                                        intent.putExtra("pointValue", pointValue);

                                        FreePappluTwoPlayerGameFragment.this.getActivity().finish();
                                        startActivityForResult(intent, 1);
                                    }
                                });

                                d.show();
                            }

                        }
                    } else {
                        Toast.makeText(getActivity(), "Table not found please select different value", Toast.LENGTH_SHORT).show();
                        reconnectSocket();
                        is_sit_clicked = false;
                        isStandUp = true;
                    }


                } catch (JSONException jse) {
                    jse.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Hide Progress Dialog
                pd.dismiss();
                Utility.callDialog("Sorry,Unable to connect. Please check your internet connection.",getActivity());
            }
        });
    }

    private void calldialog() {

        cdialog = new Dialog(context);
        cdialog.setContentView(R.layout.dialog_layout);
        cdialog.setCanceledOnTouchOutside(false);
        TextView t1 = (TextView) cdialog.findViewById(R.id.txt_min_balance);
        TextView t2 = (TextView) cdialog.findViewById(R.id.txt_max_balance);
        TextView t5 = (TextView) cdialog.findViewById(R.id.textPointValue);
        TextView TxtTableName = (TextView) cdialog.findViewById(R.id.txtTableName);
        TextView txtType = (TextView) cdialog.findViewById(R.id.txtType);
        t1.setText(min_table_value);
        final TextView t3 = (TextView) cdialog.findViewById(R.id.txt_available_balance);
        t3.setText(String.format("%.2f", Double.parseDouble(preference.getString("PLAY_CHIPS", "0"))));
        t5.setText(pointValue);
        TxtTableName.setText(table_name);
        txtType.setText(game_type);

        final int min_balance = Integer.parseInt(min_table_value);
        t2.setText(""+min_balance*10);
        final double max_balance = Double.parseDouble(t2.getText().toString());
        final double avl_balance = Double.parseDouble(t3.getText().toString());

        cdialog.show();
        mSocket.emit("player_connecting_to_table", mUsername, group_id, sit_value);
        // Gives up the seat after 15 seconds unless a dialog button was pressed
        final Timer t = new Timer();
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
                            if (TimeCounter == 15) {
                                is_sit_clicked = false;
                                t.cancel();
                                cdialog.dismiss();
                                mSocket.emit("player_not_connecting_to_table", mUsername, group_id, sit_value);
                            } else {
                                if (is_dialog_button_clicked) {
                                    t.cancel();
                                }
                                System.out.print("timer:" + TimeCounter);
                                System.out.println("is_dialog_button_clicked:" + is_dialog_button_clicked);
                                TimeCounter = TimeCounter + 1;
                            }

                        }
                    });
                }
            }
        }, 0, 1000);

        final EditText amount = (EditText) cdialog.findViewById(R.id.etxt_amount);
        amount.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int otpAmount = 0;

                if (!s.toString().equals("")){
                    otpAmount = Integer.parseInt(s.toString());
                }
                if (otpAmount < min_balance || otpAmount > max_balance || otpAmount > avl_balance) {
                    amount.setError("Please Enter Valid Amount");
                }
            }
        });

        final Button btn_ok = (Button) cdialog.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Constants.onGameLoby = true;
                is_dialog_button_clicked = true;
                is_sit_clicked = true;

                amount_str = amount.getText().toString();
                player_poolamount = poolamt;
                if (amount_str.equals("")) {
                    int amtfeed = min_balance*10;
                    if ((amtfeed >= min_balance) && (amtfeed <= max_balance)) {
                        double new_amt = Double.parseDouble(String.valueOf(amtfeed));
                        if (new_amt <= avl_balance)
                            entered_amount = Double.parseDouble(String.valueOf(amtfeed));
                        else entered_amount = avl_balance;
                    }
                } else {

                    entered_amount = Integer.parseInt(amount_str);

                }
                if ((entered_amount < min_balance) || (entered_amount > max_balance)) {
                    amount.setError("Please Enter Valid Amount");
                } else {
                    sitHere();

                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Constants.onGameLoby = false;
                        }
                    }, 15000);
                }
            }
        });

        final Button btn_cancel = (Button) cdialog.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constants.onGameLoby = false;
                is_sit_clicked = false;
                mSocket.emit("player_not_connecting_to_table", mUsername, group_id, sit_value);
                cdialog.dismiss();

                if (sit_value == 1) {
                    loading1.setVisibility(View.GONE);
                    sit_up.setVisibility(View.VISIBLE);
                } else if (sit_value == 2) {
                    loading2.setVisibility(View.GONE);
                    sit_below.setVisibility(View.VISIBLE);
                }
                is_dialog_button_clicked = true;
            }
        });

    }

    public void sitHere(){
        if (game_type.equals("Pool Rummy")) {
            if (mSocket.connected()) {
                isConnected=true;
                if (status_message.getText().equals("")) {
                    status_message.setVisibility(View.VISIBLE);
                    status_message.setText("Waiting for another user to join table");
                    mSocket.emit("user1_pooljoin_group", mUsername, sit_value, group_id, round_no, 1, entered_amount, player_poolamount, "female", "mobile", "android", mUserId, is_sit_clicked);
                    if (sit_value == 1) {
                        loading1.setVisibility(View.GONE);
                        sit_up.setVisibility(View.GONE);
                        sit_below.setVisibility(View.GONE);
                        user_two_layout.setVisibility(View.VISIBLE);
                        username2.setText(mUsername);
                        amount2.setText("" + entered_amount);
                        poolamount2.setText("" + player_poolamount);
                        if (!imageProfile.equalsIgnoreCase("")) {
                            // relative profile path becomes an absolute image URL
                            String imageUrl = imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                            Picasso.with(getActivity()).load(imageUrl).placeholder(R.drawable.man).error(R.drawable.man).into(frontImage);
                        }
                    } else if (sit_value == 2) {
                        loading2.setVisibility(View.GONE);
                        sit_up.setVisibility(View.GONE);
                        sit_below.setVisibility(View.GONE);
                        user_one_layout.setVisibility(View.VISIBLE);
                        username1.setText(mUsername);
                        amount1.setText("" + entered_amount);
                        poolamount1.setText("" + player_poolamount);
                        if (!imageProfile.equalsIgnoreCase("")) {
                            String imageUrl = imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                            Picasso.with(getActivity()).load(imageUrl).placeholder(R.drawable.man).error(R.drawable.man).into(backImage);
                        }
                    }
                } else if (status_message.getText().equals("Waiting for another user to join table")) {
                    status_message.setVisibility(View.GONE);
                    mSocket.emit("user1_pooljoin_group", mUsername, sit_value, group_id, round_no, 2, entered_amount, player_poolamount, "female", "mobile", "android", mUserId, is_sit_clicked);
                    if (sit_value == 1) {
                        loading1.setVisibility(View.GONE);
                        sit_up.setVisibility(View.GONE);
                        sit_below.setVisibility(View.GONE);
                        if (!imageProfile.equalsIgnoreCase("")) {
                            String imageUrl = imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                            Picasso.with(getActivity()).load(imageUrl).placeholder(R.drawable.man).error(R.drawable.man).into(frontImage);
                        }
                    } else if (sit_value == 2) {
                        loading2.setVisibility(View.GONE);
                        sit_up.setVisibility(View.GONE);
                        sit_below.setVisibility(View.GONE);
                        if (!imageProfile.equalsIgnoreCase("")) {
                            String imageUrl = imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                            Picasso.with(getActivity()).load(imageUrl).placeholder(R.drawable.man).error(R.drawable.man).into(backImage);
                        }
                    }
                }
                try {
                    if(cdialog!=null) {
                        cdialog.dismiss();
                    }
                }catch (Exception e){

                }finally {
                    cdialog=null;
                }
                Toast.makeText(context,"Game Connected",Toast.LENGTH_LONG).show();
            }else{
                isConnected=false;
                try {
                    if(cdialog!=null) {
                        cdialog.dismiss();
                    }
                }catch (Exception e){

                }finally {
                    cdialog=null;
                }
                pd=new ProgressDialog(getActivity());
                pd.setIcon(R.drawable.thelogo);
                pd.setTitle("Game Connecting Please Wait");
                pd.setMessage("Loading...");
                pd.setCancelable(false);
                pd.show();

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        reconnect();
                    }
                }, 2000);
            }
        } else if (mSocket.connected()) {
            isConnected=true;
            if (status_message.getText().equals("")) {
                status_message.setVisibility(View.VISIBLE);
                status_message.setText("Waiting for another user to join table");
                mSocket.emit("user1_join_group", mUsername, sit_value, group_id, round_no,1, entered_amount,  "female", "mobile", "android", mUserId, is_sit_clicked);
                if (sit_value == 1) {
                    loading1.setVisibility(View.GONE);
                    sit_up.setVisibility(View.GONE);
                    sit_below.setVisibility(View.GONE);
                    user_two_layout.setVisibility(View.VISIBLE);
                    username2.setText(mUsername);
                    amount2.setText("" + entered_amount);
                    if (!imageProfile.equalsIgnoreCase("")) {
                        String imageUrl = imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                        Picasso.with(getActivity()).load(imageUrl).placeholder(R.drawable.man).error(R.drawable.man).into(frontImage);
                    }
                } else if (sit_value == 2) {
                    loading2.setVisibility(View.GONE);
                    sit_up.setVisibility(View.GONE);
                    sit_below.setVisibility(View.GONE);
                    user_one_layout.setVisibility(View.VISIBLE);
                    username1.setText(mUsername);
                    amount1.setText("" + entered_amount);
                    if (!imageProfile.equalsIgnoreCase("")) {
                        String imageUrl = imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                        Picasso.with(getActivity()).load(imageUrl).placeholder(R.drawable.man).error(R.drawable.man).into(backImage);
                    }
                }
            } else if (status_message.getText().equals("Waiting for another user to join table")) {
                status_message.setVisibility(View.GONE);
                mSocket.emit("user1_join_group", mUsername, sit_value, group_id, round_no,2, entered_amount,  "female", "mobile", "android", mUserId, is_sit_clicked);
                if (sit_value == 1) {
                    loading1.setVisibility(View.GONE);
                    sit_up.setVisibility(View.GONE);
                    sit_below.setVisibility(View.GONE);
                    if (!imageProfile.equalsIgnoreCase("")) {
                        String imageUrl = imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                        Picasso.with(getActivity()).load(imageUrl).placeholder(R.drawable.man).error(R.drawable.man).into(frontImage);
                    }
                } else if (sit_value == 2) {
                    loading2.setVisibility(View.GONE);
                    sit_up.setVisibility(View.GONE);
                    sit_below.setVisibility(View.GONE);
                    if (!imageProfile.equalsIgnoreCase("")) {
                        String imageUrl = imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                        Picasso.with(getActivity()).load(imageUrl).placeholder(R.drawable.man).error(R.drawable.man).into(backImage);
                    }
                }
            }
            try {
                if(cdialog!=null) {
                    cdialog.dismiss();
                }
            }catch (Exception e){

            }finally {
                cdialog=null;
            }
            Toast.makeText(context,"Game Connected",Toast.LENGTH_LONG).show();
        }else{
            isConnected=false;
            try {
                if(cdialog!=null) {
                    cdialog.dismiss();
                }
            }catch (Exception e){

            }finally {
                cdialog=null;
            }
            pd=new ProgressDialog(getActivity());
            pd.setIcon(R.drawable.thelogo);
            pd.setTitle("Game Connecting Please Wait");
            pd.setMessage("Loading...");
            pd.setCancelable(false);
            pd.show();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    reconnect();
                }
            }, 2000);
        }
    }

    public void reconnect(){
        if (game_type.equals("Pool Rummy")) {
            if (mSocket.connected()) {
                isConnected = true;
                if (status_message.getText().equals("")) {
                    status_message.setVisibility(View.VISIBLE);
                    status_message.setText("Waiting for another user to join table");
                    mSocket.emit("user1_pooljoin_group", mUsername, sit_value, group_id, round_no, 1, entered_amount, player_poolamount, "female", "mobile", "android", mUserId, is_sit_clicked);
                    if (sit_value == 1) {
                        loading1.setVisibility(View.GONE);
                        sit_up.setVisibility(View.GONE);
                        sit_below.setVisibility(View.GONE);
                        user_two_layout.setVisibility(View.VISIBLE);
                        username2.setText(mUsername);
                        amount2.setText("" + entered_amount);
                        poolamount2.setText("" + player_poolamount);
                        if (!imageProfile.equalsIgnoreCase("")) {
                            String imageUrl = imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                            Picasso.with(getActivity()).load(imageUrl).placeholder(R.drawable.man).error(R.drawable.man).into(frontImage);
                        }
                    } else if (sit_value == 2) {
                        loading2.setVisibility(View.GONE);
                        sit_up.setVisibility(View.GONE);
                        sit_below.setVisibility(View.GONE);
                        user_one_layout.setVisibility(View.VISIBLE);
                        username1.setText(mUsername);
                        amount1.setText("" + entered_amount);
                        poolamount1.setText("" + player_poolamount);
                        if (!imageProfile.equalsIgnoreCase("")) {
                            String imageUrl = imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                            Picasso.with(getActivity()).load(imageUrl).placeholder(R.drawable.man).error(R.drawable.man).into(backImage);
                        }
                    }
                } else if (status_message.getText().equals("Waiting for another user to join table")) {
                    status_message.setVisibility(View.GONE);
                    mSocket.emit("user1_pooljoin_group", mUsername, sit_value, group_id, round_no, 2, entered_amount, player_poolamount, "female", "mobile", "android", mUserId, is_sit_clicked);
                    if (sit_value == 1) {
                        loading1.setVisibility(View.GONE);
                        sit_up.setVisibility(View.GONE);
                        sit_below.setVisibility(View.GONE);
                        if (!imageProfile.equalsIgnoreCase("")) {
                            String imageUrl = imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                            Picasso.with(getActivity()).load(imageUrl).placeholder(R.drawable.man).error(R.drawable.man).into(frontImage);
                        }
                    } else if (sit_value == 2) {
                        loading2.setVisibility(View.GONE);
                        sit_up.setVisibility(View.GONE);
                        sit_below.setVisibility(View.GONE);
                        if (!imageProfile.equalsIgnoreCase("")) {
                            String imageUrl = imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                            Picasso.with(getActivity()).load(imageUrl).placeholder(R.drawable.man).error(R.drawable.man).into(backImage);
                        }
                    }
                }
                try {
                    if (pd != null) {
                        pd.dismiss();
                    }
                } catch (Exception e) {

                } finally {
                    pd = null;
                }
                Toast.makeText(context, "Game Connected", Toast.LENGTH_LONG).show();
            } else {
                // keep retrying while the lobby is still open
                if (Constants.onGameLoby) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            reconnect();
                        }
                    }, 2000);
                } else {
                    isConnected = false;
                    is_sit_clicked=false;
                    Toast.makeText(context, "We couldn't connect to Game.Please try again", Toast.LENGTH_LONG).show();
                    try {
                        if (pd != null) {
                            pd.dismiss();
                        }
                    } catch (Exception e) {

                    } finally {
                        pd = null;
                    }
                }
            }
        } else if (mSocket.connected()) {
            isConnected = true;
            if (status_message.getText().equals("")) {
                status_message.setVisibility(View.VISIBLE);
                status_message.setText("Waiting for another user to join table");
                mSocket.emit("user1_join_group", mUsername, sit_value, group_id, round_no, 1, entered_amount, "female", "mobile", "android", mUserId, is_sit_clicked);
                if (sit_value == 1) {
                    loading1.setVisibility(View.GONE);
                    sit_up.setVisibility(View.GONE);
                    sit_below.setVisibility(View.GONE);
                    user_two_layout.setVisibility(View.VISIBLE);
                    username2.setText(mUsername);
                    amount2.setText("" + entered_amount);
                    if (!imageProfile.equalsIgnoreCase("")) {
                        String imageUrl = imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                        Picasso.with(getActivity()).load(imageUrl).placeholder(R.drawable.man).error(R.drawable.man).into(frontImage);
                    }
                } else if (sit_value == 2) {
                    loading2.setVisibility(View.GONE);
                    sit_up.setVisibility(View.GONE);
                    sit_below.setVisibility(View.GONE);
                    user_one_layout.setVisibility(View.VISIBLE);
                    username1.setText(mUsername);
                    amount1.setText("" + entered_amount);
                    if (!imageProfile.equalsIgnoreCase("")) {
                        String imageUrl = imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                        Picasso.with(getActivity()).load(imageUrl).placeholder(R.drawable.man).error(R.drawable.man).into(backImage);
                    }
                }
            } else if (status_message.getText().equals("Waiting for another user to join table")) {
                status_message.setVisibility(View.GONE);
                mSocket.emit("user1_join_group", mUsername, sit_value, group_id, round_no, 2, entered_amount, "female", "mobile", "android", mUserId, is_sit_clicked);
                if (sit_value == 1) {
                    loading1.setVisibility(View.GONE);
                    sit_up.setVisibility(View.GONE);
                    sit_below.setVisibility(View.GONE);
                    if (!imageProfile.equalsIgnoreCase("")) {
                        String imageUrl = imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                        Picasso.with(getActivity()).load(imageUrl).placeholder(R.drawable.man).error(R.drawable.man).into(frontImage);
                    }
                } else if (sit_value == 2) {
                    loading2.setVisibility(View.GONE);
                    sit_up.setVisibility(View.GONE);
                    sit_below.setVisibility(View.GONE);
                    if (!imageProfile.equalsIgnoreCase("")) {
                        String imageUrl = imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                        Picasso.with(getActivity()).load(imageUrl).placeholder(R.drawable.man).error(R.drawable.man).into(backImage);
                    }
                }
            }
            try {
                if (pd != null) {
                    pd.dismiss();
                }
            } catch (Exception e) {

            } finally {
                pd = null;
            }
            Toast.makeText(context, "Game Connected", Toast.LENGTH_LONG).show();
        } else {
            if (Constants.onGameLoby) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        reconnect();
                    }
                }, 2000);
            } else {
                isConnected = false;
                is_sit_clicked=false;
                Toast.makeText(context, "We couldn't connect to Game.Please try again", Toast.LENGTH_LONG).show();
                try {
                    if (pd != null) {
                        pd.dismiss();
                    }
                } catch (Exception e) {

                } finally {
                    pd = null;
                }
            }
        }
    }

    private void showCards(List<AssignedCards> cards, List<AssignedCards> openCards, String side_joker, boolean isFirst) {
        AssignedCards assignedCards, assignedCards1;
        assignedCards1 = new AssignedCards();
        assignedCards = new AssignedCards();
        card_back_layout.setVisibility(View.GONE);
        initial_card_layout.setVisibility(View.VISIBLE);
        initial_card_layout.removeAllViews();
        finish_card.setVisibility(View.VISIBLE);
        txtFinish.setVisibility(View.VISIBLE);

        set_visibility();
        final List<RelativeLayout.LayoutParams> rlParameterList = new ArrayList<>();


        if (cards.size() > 0) {
            if (game_start == 0)
                game_start = game_start + 1;
            if (play_first) {
                if (is_audio_enable)
                    MediaPlayer.create(context, R.raw.shuffle).start();
                play_first = false;
            }
            if (isFirst) {
                // lay the cards out face down first
                for (int i = 0; i < cards.size(); i++) {
                    assignedCards = cards.get(i);
                    card_image_button = new ImageView(getActivity());
                    RelativeLayout.LayoutParams relileLayoutParams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    relileLayoutParams.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                    if (i != 0) {
                        relileLayoutParams.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * i;
                    }
                    Log.e("Id", assignedCards.id);
                    Log.e("Name", assignedCards.name);
                    Log.e("suit", assignedCards.suit);
                    int imageNumberSelectedCard;
                    imageNumberSelectedCard = Integer.parseInt(assignedCards.id) - 1;

                    card_image_button.setClickable(true);
                    card_image_button.setId(i + 10);
                    card_image_button.setTag("A" + ":" + i);
                    card_image_button.setLayoutParams(relileLayoutParams);

                    card_image_button.setImageResource(R.drawable.backcard);
                    initial_card_layout.addView(card_image_button);


                }


                // tick 1 animates the face-down cards, tick 2 replaces them with the real faces
                final Timer timer = new Timer();
                timer.scheduleAtFixedRate(new TimerTask() {
                    int TimeCounter = 0;

                    @Override
                    public void run() {
                        if (getActivity() == null) {
                            return;
                        }
                        getActivity().runOnUiThread(new Runnable() {

                            @Override
                            public void run() {

                                if (TimeCounter == 1) {
                                    for (int i = 0; i < initial_card_layout.getChildCount(); i++) {
                                        View childImageView = initial_card_layout.getChildAt(i);
                                        childImageView.clearAnimation();
                                        childImageView.setAnimation(animation3); // set animation to ImageView
                                        childImageView.startAnimation(animation3);
                                    }

                                } else if (TimeCounter == 2) {
                                    initial_card_layout.removeAllViews();
                                    showFlipCard(cards, isFirst);
                                    timer.cancel();
                                }
                                TimeCounter++;
                            }
                        });
                    }
                }, 0, 500);


            } else
                showFlipCard(cards, isFirst);

        }

        open_card_layout.setVisibility(View.VISIBLE);
        open_card.setVisibility(View.VISIBLE);
        open_card.setImageDrawable(null);
        if (openCards.size() > 0) {
            int open_card_number;
            String number = openCards.get((openCards.size()) - 1).card_path;
            String[] open_card_name_array = number.split("\\.");
            open_card_number = Integer.parseInt(open_card_name_array[0]) - 1;
            open_card.setImageResource(imageArray[open_card_number]);
            showAnimatedCard.setImageResource(imageArray[open_card_number]);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.rounded_black_background_layout);
            open_card.setBackground(drawable);
        }
        flip_card.setVisibility(View.VISIBLE);
        joker_card.setVisibility(View.VISIBLE);
        img_papplu_card.setVisibility(View.VISIBLE);
        txtPappluJoker.setVisibility(View.VISIBLE);
        Picasso.with(getActivity())
                .load(Constants.IMAGE_URL + side_joker)
                .into(joker_card);

        Picasso.with(getActivity())
                .load(Constants.IMAGE_URL + papplu_Joker)
                .into(img_papplu_card);

        Drawable drawable = getResources().getDrawable(R.drawable.rounded_black_background_layout);
        finish_card.setBackground(drawable);
        if (cards.size() > 13)
            drop.setVisibility(View.GONE);
    }

    public void showFlipCard(List<AssignedCards> cards, boolean animate) {

        AssignedCards[] assignedCards = new AssignedCards[1];
        assignedCards[0] = new AssignedCards();
        for (int i = 0; i < cards.size(); i++) {
            assignedCards[0] = cards.get(i);
            card_image_button = new ImageView(getActivity());
            RelativeLayout.LayoutParams relileLayoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            relileLayoutParams.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
            if (i != 0) {
                relileLayoutParams.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * i;
            }
            Log.e("Id", assignedCards[0].id);
            Log.e("Name", assignedCards[0].name);
            Log.e("suit", assignedCards[0].suit);
            final int pos = i;
            int imageNumberSelectedCard;
            imageNumberSelectedCard = Integer.parseInt(assignedCards[0].id) - 1;
            // ids of the second deck map back onto the first deck's images
            if (imageNumberSelectedCard > 52 && imageNumberSelectedCard != 105) {
                imageNumberSelectedCard = imageNumberSelectedCard - 53;
            } else if (imageNumberSelectedCard == 105) {
                imageNumberSelectedCard = 53;
            }


            card_image_button.setClickable(true);
            card_image_button.setId(i + 10);
            card_image_button.setTag("A" + ":" + i);
            card_image_button.setLayoutParams(relileLayoutParams);

            card_image_button.setImageResource(imageArray[imageNumberSelectedCard]);
            initial_card_layout.addView(card_image_button);
            if (animate) {
                card_image_button.clearAnimation();
                card_image_button.setAnimation(animation4); // set animation to ImageView
                card_image_button.startAnimation(animation4);
            }

            Log.e("SideJooker", side_joker);
            int side_jokerId = Integer.parseInt(side_joker.split("\\.")[0]);

            String card_name = side_jokerId <= 4 ? "Ace" : side_jokerId > 4 && side_jokerId <= 8 ? "King" : side_jokerId > 8 && side_jokerId <= 12 ? "Queen" :
                    side_jokerId > 12 && side_jokerId <= 16 ? "Jack" : side_jokerId > 16 && side_jokerId <= 20 ? "Ten" :
                            side_jokerId > 20 && side_jokerId <= 24 ? "Nine" : side_jokerId > 24 && side_jokerId <= 28 ? "Eight" :
                                    side_jokerId > 28 && side_jokerId <= 32 ? "Seven" : side_jokerId > 32 && side_jokerId <= 36 ? "Six" :
                                            side_jokerId > 36 && side_jokerId <= 40 ? "Five" : side_jokerId > 40 && side_jokerId <= 44 ? "Four" :
                                                    side_jokerId > 44 && side_jokerId <= 48 ? "Three" : side_jokerId > 48 && side_jokerId <= 52 ? "Two" :
                                                            side_jokerId == 53 ? "Black Joker" : side_jokerId == 54 ? "Red Joker" : "";

            // mark cards matching the side joker with a joker badge
            if (assignedCards[0].name.equalsIgnoreCase(card_name)) {
                ImageView imageView = new ImageView(getActivity());
                RelativeLayout.LayoutParams relativeLayoutParamsSelectedBadge = new RelativeLayout.LayoutParams(50, 50);
                relativeLayoutParamsSelectedBadge.addRule(RelativeLayout.ALIGN_BOTTOM, i + 10);
                relativeLayoutParamsSelectedBadge.addRule(RelativeLayout.ALIGN_LEFT, i + 10);
                imageView.setLayoutParams(relativeLayoutParamsSelectedBadge);
                imageView.setImageResource(R.drawable.joker);
                initial_card_layout.addView(imageView);
            }

            card_image_button.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            v.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(v), v, 0);
                            // start dragging the touched card
                            touchView = v;
                            onCardSelectInitial(v, pos);
                            break;
                        case MotionEvent.ACTION_UP:
                            onCardSelectInitial(v, pos);
                            break;
                    }
                    return true;
                }
            });
            card_image_button.setOnDragListener(new MyDragListener());

            if (!is_sorted && !is_grouped && !initial_group)
                sort.setVisibility(View.VISIBLE);
            if (selectedCardsList.size() == 0) {
                finish.setVisibility(View.GONE);
                drop.setVisibility(View.GONE);
                discard.setVisibility(View.GONE);
                group.setVisibility(View.GONE);
                click.setVisibility(View.GONE);
                side_discard.setVisibility(View.GONE);
            }
        }
    }

    private void onCardSelectInitial(View view, int pos) {
        try {
            for (int i = 0; i < initial_card_layout.getChildCount(); i++) {
                selectedView = initial_card_layout.getChildAt(i);
                if (selectedView.getId() == view.getId()) {
                    RelativeLayout.LayoutParams relativeLayoutParamsSelectedBadge;
                    AssignedCards selected_card = assignedCardsList.get(pos);
                    if (selectedCardsList.contains(selected_card)) {
                        selectedView.setBackground(null);
                        relativeLayoutParamsSelectedBadge = (RelativeLayout.LayoutParams) selectedView.getLayoutParams();
                        relativeLayoutParamsSelectedBadge.bottomMargin = 0;
                        selectedView.setLayoutParams(relativeLayoutParamsSelectedBadge);
                        selectedCardsList.remove(selected_card);
                        for (int it = 0; it < selected_parents.size(); it++) {
                            if (selected_parents.get(it).equals(0)) {
                                selected_parents.remove(it);
                            }
                        }
                    } else {
                        getResources().getDrawable(R.drawable.highlight);
                        relativeLayoutParamsSelectedBadge = (RelativeLayout.LayoutParams) selectedView.getLayoutParams();
                        relativeLayoutParamsSelectedBadge.bottomMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                        selectedView.setLayoutParams(relativeLayoutParamsSelectedBadge);
                        selectedCardsList.add(selected_card);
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
                discard.setEnabled(true);
                finish.setVisibility(View.VISIBLE);
                finish.setEnabled(true);
                side_discard.setEnabled(true);

            } else if (selectedCardsList.size() > 1) {
                set_visibility();
                group.setVisibility(View.VISIBLE);
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void updateCards(List<AssignedCards> cards_list) {
        if (cards_list.size() > 0) {
            int open_card_number;
            String number = cards_list.get((cards_list.size()) - 1).card_path;
            String[] open_card_name_array = number.split("\\.");
            open_card_number = Integer.parseInt(open_card_name_array[0]) - 1;
            open_card.setImageResource(imageArray[open_card_number]);
            showAnimatedCard.setImageResource(imageArray[open_card_number]);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.rounded_black_background_layout);
            open_card.setBackground(drawable);
        }
    }

    private void callTimer(int num) {
        final Timer timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            int TimeCounter = 0;

            @Override
            public void run() {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {

                        if (TimeCounter == num) {
                            timer.cancel();
                            first_user_card.clearAnimation();
                            first_opp_card.clearAnimation();
                            first_user_card.setVisibility(View.GONE);
                            first_opp_card.setVisibility(View.GONE);
                            status_message.setVisibility(View.GONE);
                            showCards(assignedCardsList, openCardsList, side_joker, true);
                        }
                        TimeCounter++;


                    }
                });
            }
        }, 0, 1000);
    }

    private void startBackCountDownTimer() {
        backTimerStart = true;
        backCountDownTimer = new CountDownTimer(miliSecond, 1) {
            public void onTick(long millisUntilFinished) {
                int progress = (int) (miliSecond - millisUntilFinished);
                progressBarCircleBack.setProgress(progress);
            }

            public void onFinish() {
                backTimerStart = false;
                progressBarCircleBack.setProgress(0);
                backPieProgressDrawable.setLevel(0);
                progressBackImage.invalidate();
            }
        }.start();
        backCountDownTimer.start();
    }

    private void startFrontCountDownTimer() {
        frontTimeStart = true;
        frontCountDownTimer = new CountDownTimer(miliSecond, 1) {
            public void onTick(long millisUntilFinished) {
                int progress = (int) (miliSecond - millisUntilFinished);
                progressBarCircleFront.setProgress(progress);
            }

            public void onFinish() {
                frontTimeStart = false;
                progressBarCircleFront.setProgress(0);
                frontPieProgressDrawable.setLevel(0);
                progressFrontImage.invalidate();
            }
        }.start();
        frontCountDownTimer.start();
    }

    private void showSortCard(List<AssignedCards> cardsSuitCList,List<AssignedCards> cardsSuitHList,List<AssignedCards> cardsSuitDList,List<AssignedCards> cardsSuitSList,List<AssignedCards> cardsGroup5List,List<AssignedCards> cardsGroup6List,List<AssignedCards> cardsGroup7List) {

        Log.i("TwoPlayerGameActivity","assignedCardsList: "+assignedCardsList.size());
        Log.i("TwoPlayerGameActivity","selectedCardsList: "+selectedCardsList.size());
        Log.i("TwoPlayerGameActivity","CardsSuitCList: "+cardsSuitCList.size());
        Log.i("TwoPlayerGameActivity","CardsSuitHList: "+cardsSuitHList.size());
        Log.i("TwoPlayerGameActivity","CardsSuitDList: "+cardsSuitDList.size());
        Log.i("TwoPlayerGameActivity","CardsSuitSList: "+cardsSuitSList.size());
        Log.i("TwoPlayerGameActivity","CardsGroup5List: "+cardsGroup5List.size());
        Log.i("TwoPlayerGameActivity","CardsGroup6List: "+cardsGroup6List.size());
        Log.i("TwoPlayerGameActivity","CardsGroup7List: "+cardsGroup7List.size());


        initial_card_layout.setVisibility(View.GONE);
        card_back_layout.setVisibility(View.VISIBLE);
        card_back_layout.removeAllViews();
        set_visibility();
        group_no=0;
        group_size=0;
        grpNo=0;
        pureSequenceCount=0; impureSequenceCount=0;

        group_count=0;
        total_card_size = cardsSuitCList.size()+cardsSuitHList.size()+cardsSuitDList.size()+cardsSuitSList.size()+cardsGroup5List.size()+cardsGroup6List.size()+cardsGroup7List.size();
        LinearLayout mainlayout = new LinearLayout(getActivity());
        LinearLayout.LayoutParams Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.MATCH_PARENT);
        mainlayout.setLayoutParams(Params);

        final RelativeLayout cardLayoutC = new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams paramRL = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        cardLayoutC.setLayoutParams(paramRL);

        LinearLayout parentLayoutCL = new LinearLayout(getActivity());
        LinearLayout.LayoutParams groupCParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.MATCH_PARENT);
        parentLayoutCL.setLayoutParams(groupCParams);
        parentLayoutCL.setOrientation(LinearLayout.VERTICAL);
        parentLayoutCL.setId(1);

        final LinearLayout innerLayoutC = new LinearLayout(getActivity());
        LinearLayout.LayoutParams innerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        innerParams.gravity = Gravity.CENTER_HORIZONTAL;
        innerLayoutC.setLayoutParams(innerParams);
        innerLayoutC.setOrientation(LinearLayout.HORIZONTAL);
        final ImageView imageC = new ImageView(getActivity());
        LinearLayout.LayoutParams paramImg = new LinearLayout.LayoutParams(30, 30);
        paramImg.gravity = Gravity.CENTER_HORIZONTAL;
        imageC.setLayoutParams(paramImg);

        final TextView textStatusCL = new TextView(getActivity());
        LinearLayout.LayoutParams paramText1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        paramText1.gravity = Gravity.CENTER_HORIZONTAL;
        paramText1.leftMargin = 10;
        textStatusCL.setLayoutParams(paramText1);
        textStatusCL.setTextColor(getActivity().getResources().getColor(R.color.white));
        textStatusCL.setTextSize(10);

        // Map the side joker's card number (four per rank) to its rank name
        String joker="";
        int jokerValue= Integer.parseInt(side_joker.split("\\.")[0]);
        if(jokerValue <=4)
        {
            joker= "Ace";
        }
        if(jokerValue >4 && jokerValue <=8)
        {
            joker="King";
        }
        if(jokerValue >8 && jokerValue <=12)
        {
            joker= "Queen";
        }
        if(jokerValue >12 && jokerValue <=16)
        {
            joker= "Jack";
        }
        if(jokerValue >16 && jokerValue <= 20)
        {
            joker= "Ten";
        }
        if(jokerValue >20 && jokerValue <=24)
        {
            joker="Nine";
        }
        if(jokerValue >24 && jokerValue <=28)
        {
            joker="Eight";
        }
        if (jokerValue >28 && jokerValue <=32)
        {
            joker="Seven";
        }
        if (jokerValue >32 && jokerValue <=36)
        {
            joker="Six";
        }
        if (jokerValue >36 && jokerValue <=40)
        {
            joker="Five";
        }
        if (jokerValue >40 && jokerValue <=44)
        {
            joker="Four";
        }
        if(jokerValue >44 && jokerValue <=48)
        {
            joker="Three";
        }
        if(jokerValue >48 && jokerValue <=52)
        {
            joker="Two";
        }
        if(jokerValue ==53)
        {
            joker="Black Joker";
        }
        if(jokerValue ==54)
        {
            joker="Red Joker";
        }

        String StatusC = getGroupStatus(cardsSuitCList ,joker);
        String StatusH = getGroupStatus(cardsSuitHList ,joker);
        String StatusD = getGroupStatus(cardsSuitDList ,joker);
        String StatusS = getGroupStatus(cardsSuitSList ,joker);
        String StatusG5 = getGroupStatus(cardsGroup5List ,joker);
        String StatusG6 = getGroupStatus(cardsGroup6List, joker);
        String StatusG7 = getGroupStatus(cardsGroup7List, joker);

        // Drop-target markers, one per group
        final ImageView imageC1;
        imageC1= new ImageView(getActivity());
        final ImageView imageH1;
        imageH1 = new ImageView(getActivity());
        final ImageView imageD1;
        imageD1 = new ImageView(getActivity());
        final ImageView imageS1;
        imageS1  = new ImageView(getActivity());
        final ImageView imageG5;
        imageG5  = new ImageView(getActivity());
        final ImageView imageG6;
        imageG6  = new ImageView(getActivity());
        final ImageView imageG7;
        imageG7  = new ImageView(getActivity());

        getResources().getDrawable(R.drawable.rounded_blue_button);
        getResources().getDrawable(R.drawable.rounded_transperent_button);
        imageC1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        if(cardsSuitCList.size() > 0){
            group_size++;
            grpNo=1;
            int groupPoints=0;
            for(int i = 0; i < cardsSuitCList.size(); i++){
                final AssignedCards cardsList = cardsSuitCList.get(i);
                if(cardsList.id.equals(recentSelectedCards.id))
                {
                    group_no=1;
                }
                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams paramImage = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
                paramImage.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                paramImage.topMargin = (int)getActivity().getResources().getDimension(R.dimen.dp_15);
                if(i != 0)
                {
                    paramImage.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * i;
                }

                int cardId = (Integer.parseInt(cardsList.id)-1);
                if(cardId > 52 && cardId != 105)
                    cardId = cardId - 53;
                else if(cardId == 105)
                    cardId = 53;
                card_image_button.setImageResource(imageArray[cardId]);
                card_image_button.setClickable(true);
                card_image_button.setId(100+i);
                card_image_button.setTag("C:"+i);
                final int finalI = i;
                card_image_button.setLayoutParams(paramImage);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                cardLayoutC.addView(card_image_button);

                if(cardsList.name.equalsIgnoreCase(joker))
                {
                    final ImageView jokerCard = new ImageView(getActivity());
                    RelativeLayout.LayoutParams jokerCardParams = new RelativeLayout.LayoutParams(50, 50);
                    jokerCardParams.addRule(RelativeLayout.ALIGN_BOTTOM, 100+i);
                    jokerCardParams.addRule(RelativeLayout.ALIGN_LEFT, 100+i);

                    jokerCard.setLayoutParams(jokerCardParams);
                    jokerCard.setImageResource(R.drawable.joker);
                    cardLayoutC.addView(jokerCard);
                }else{
                    groupPoints = groupPoints + Integer.parseInt(cardsList.game_points);
                }



                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        int action = motionEvent.getAction();
                        float evx= motionEvent.getX();
                        float evy=motionEvent.getY();

                        switch (action){
                            case MotionEvent.ACTION_DOWN:
                                view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), view, 0);
                                touchView = view;

                                onCardSelectGroup(view,cardLayoutC,cardsSuitCList,1,finalI);
                                if(selectedCardsList.size()==1)
                                {
                                    selected_group_id=1;
                                    card_selected=true;
                                    imageC1.setBackgroundResource(android.R.color.transparent);
                                    imageH1.setBackgroundResource(R.drawable.add_here);
                                    imageD1.setBackgroundResource(R.drawable.add_here);
                                    imageS1.setBackgroundResource(R.drawable.add_here);
                                    imageG5.setBackgroundResource(R.drawable.add_here);
                                    imageG6.setBackgroundResource(R.drawable.add_here);
                                    imageG7.setBackgroundResource(R.drawable.add_here);
                                }
                                else{
                                    imageC1.setBackgroundResource(android.R.color.transparent);
                                    imageH1.setBackgroundResource(android.R.color.transparent);
                                    imageD1.setBackgroundResource(android.R.color.transparent);
                                    imageS1.setBackgroundResource(android.R.color.transparent);
                                    imageG5.setBackgroundResource(android.R.color.transparent);
                                    imageG6.setBackgroundResource(android.R.color.transparent);
                                    imageG7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;
                            case MotionEvent.ACTION_UP:
                                Log.i("TwoPlayerGameActivity", "CX Up: " + evx+"CY Up:"+evy);
                                if(selectedCardsList.size()==1)
                                {
                                    selected_group_id=1;
                                    card_selected=true;
                                    imageC1.setBackgroundResource(android.R.color.transparent);
                                    imageH1.setBackgroundResource(R.drawable.add_here);
                                    imageD1.setBackgroundResource(R.drawable.add_here);
                                    imageS1.setBackgroundResource(R.drawable.add_here);
                                    imageG5.setBackgroundResource(R.drawable.add_here);
                                    imageG6.setBackgroundResource(R.drawable.add_here);
                                    imageG7.setBackgroundResource(R.drawable.add_here);
                                }
                                else{
                                    imageC1.setBackgroundResource(android.R.color.transparent);
                                    imageH1.setBackgroundResource(android.R.color.transparent);
                                    imageD1.setBackgroundResource(android.R.color.transparent);
                                    imageS1.setBackgroundResource(android.R.color.transparent);
                                    imageG5.setBackgroundResource(android.R.color.transparent);
                                    imageG6.setBackgroundResource(android.R.color.transparent);
                                    imageG7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;
                            case MotionEvent.ACTION_MOVE:
                                Log.i("TwoPlayerGameActivity", "CX:" + evx+"CY:"+evy);
                                break;
                        }
                        return true;
                    }
                });

                card_image_button.setOnDragListener(new MyDragListener());
            }

            if (StatusC.equalsIgnoreCase("PURE")) {
                textStatusCL.setText(StatusC);
                imageC.setImageResource(R.drawable.valid);
            }else if(StatusC.equalsIgnoreCase("")) {
                imageC.setImageResource(R.drawable.invalid);
                String percent = String.valueOf(groupPoints) + " PTS.";
                textStatusCL.setText(percent);
            }
            else if (pureSequenceCount>0)
            {
                imageC.setImageResource(R.drawable.valid);
                textStatusCL.setText(StatusC);
            }
            else {

                imageC.setImageResource(R.drawable.invalid);
                String grpCStatus = StatusC + " " + String.valueOf(groupPoints) + " PTS.";
                textStatusCL.setText(grpCStatus);
            }

            innerLayoutC.addView(imageC);
            innerLayoutC.addView(textStatusCL);

            parentLayoutCL.addView(cardLayoutC);
            parentLayoutCL.addView(innerLayoutC);
            parentLayoutCL.setOnDragListener(new MyDragListener());
            mainlayout.addView(parentLayoutCL);	}

        final RelativeLayout cardLayoutH = new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams paramRLH = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        paramRLH.leftMargin = 20;
        cardLayoutH.setLayoutParams(paramRLH);

        LinearLayout parentLayoutHL = new LinearLayout(getActivity());
        LinearLayout.LayoutParams groupHParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.MATCH_PARENT);
        parentLayoutHL.setLayoutParams(groupHParams);
        parentLayoutHL.setOrientation(LinearLayout.VERTICAL);
        parentLayoutHL.setId(2);

        final LinearLayout innerLayoutH = new LinearLayout(getActivity());
        innerLayoutH.setLayoutParams(innerParams);
        innerLayoutH.setOrientation(LinearLayout.HORIZONTAL);
        final ImageView imageH = new ImageView(getActivity());
        imageH.setLayoutParams(paramImg);

        final TextView textStatusHL = new TextView(getActivity());
        LinearLayout.LayoutParams paramText1H = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        paramText1H.gravity = Gravity.CENTER_HORIZONTAL;
        paramText1H.leftMargin = 10;
        textStatusHL.setLayoutParams(paramText1H);
        textStatusHL.setTextColor(getActivity().getResources().getColor(R.color.white));
        textStatusHL.setTextSize(10);
        imageH1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        if(cardsSuitHList.size() > 0 ){
            group_size++;
            grpNo=2;
            int groupPoints1=0;

            for(int j = 0; j < cardsSuitHList.size(); j++){
                final AssignedCards cardsList1 = cardsSuitHList.get(j);
                if (cardsList1.id.equals(recentSelectedCards.id))
                {
                    group_no=2;
                }

                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams paramImage12 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
                paramImage12.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                paramImage12.topMargin = (int)getActivity().getResources().getDimension(R.dimen.dp_15);
                if(j != 0)
                {
                    paramImage12.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * j;
                }else
                    paramImage12.leftMargin = 10;

                int cardId = (Integer.parseInt(cardsList1.id)-1);
                if(cardId > 52 && cardId != 105)
                    cardId = cardId - 53;
                else if(cardId == 105)
                    cardId = 53;
                card_image_button.setImageResource(imageArray[cardId]);
                card_image_button.setClickable(true);
                card_image_button.setId(200+j);
                card_image_button.setTag("H:"+j);
                final int finalI = j;
                card_image_button.setLayoutParams(paramImage12);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                cardLayoutH.addView(card_image_button);
                Log.e("SideJooker",side_joker);
                if(cardsList1.name.equalsIgnoreCase(joker))
                {
                    final ImageView jokerCard1 = new ImageView(getActivity());
                    RelativeLayout.LayoutParams jokerCardParams1 = new RelativeLayout.LayoutParams(50, 50);
                    jokerCardParams1.addRule(RelativeLayout.ALIGN_BOTTOM, 200+j);
                    jokerCardParams1.addRule(RelativeLayout.ALIGN_LEFT, 200+j);

                    jokerCard1.setLayoutParams(jokerCardParams1);
                    jokerCard1.setImageResource(R.drawable.joker);
                    cardLayoutH.addView(jokerCard1);
                }else{
                    groupPoints1 = groupPoints1 + Integer.parseInt(cardsList1.game_points);
                }
                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        int action = motionEvent.getAction();
                        float evx= motionEvent.getX();
                        float evy=motionEvent.getY();

                        switch (action){
                            case MotionEvent.ACTION_DOWN:
                                view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), view, 0);
                                touchView = view;
                                onCardSelectGroup(view,cardLayoutH,cardsSuitHList,2,finalI);
                                if(selectedCardsList.size()==1)
                                {
                                    selected_group_id=2;
                                    imageC1.setBackgroundResource(R.drawable.add_here);
                                    imageH1.setBackgroundResource(android.R.color.transparent);
                                    imageD1.setBackgroundResource(R.drawable.add_here);
                                    imageS1.setBackgroundResource(R.drawable.add_here);
                                    imageG5.setBackgroundResource(R.drawable.add_here);
                                    imageG6.setBackgroundResource(R.drawable.add_here);
                                    imageG7.setBackgroundResource(R.drawable.add_here);

                                }
                                else{
                                    imageC1.setBackgroundResource(android.R.color.transparent);
                                    imageH1.setBackgroundResource(android.R.color.transparent);
                                    imageD1.setBackgroundResource(android.R.color.transparent);
                                    imageS1.setBackgroundResource(android.R.color.transparent);
                                    imageG5.setBackgroundResource(android.R.color.transparent);
                                    imageG6.setBackgroundResource(android.R.color.transparent);
                                    imageG7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;
                            case MotionEvent.ACTION_UP:
                                Log.i("TwoPlayerGameActivity", "HX Up: " + evx+"HY Up:"+evy);
                                if(selectedCardsList.size()==1)
                                {
                                    selected_group_id=2;
                                    imageC1.setBackgroundResource(R.drawable.add_here);
                                    imageH1.setBackgroundResource(android.R.color.transparent);
                                    imageD1.setBackgroundResource(R.drawable.add_here);
                                    imageS1.setBackgroundResource(R.drawable.add_here);
                                    imageG5.setBackgroundResource(R.drawable.add_here);
                                    imageG6.setBackgroundResource(R.drawable.add_here);
                                    imageG7.setBackgroundResource(R.drawable.add_here);
                                }
                                else{
                                    imageC1.setBackgroundResource(android.R.color.transparent);
                                    imageH1.setBackgroundResource(android.R.color.transparent);
                                    imageD1.setBackgroundResource(android.R.color.transparent);
                                    imageS1.setBackgroundResource(android.R.color.transparent);
                                    imageG5.setBackgroundResource(android.R.color.transparent);
                                    imageG6.setBackgroundResource(android.R.color.transparent);
                                    imageG7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;
                            case MotionEvent.ACTION_MOVE:
                                Log.i("TwoPlayerGameActivity", "HX: " + evx+"HY: "+evy);
                                break;
                        }
                        return true;
                    }
                });

                card_image_button.setOnDragListener(new MyDragListener());
            }

            if (StatusH.equalsIgnoreCase("PURE")) {
                textStatusHL.setText(StatusH);
                imageH.setImageResource(R.drawable.valid);
            }else if(StatusH.equalsIgnoreCase("")) {
                String percent = String.valueOf(groupPoints1) + " PTS.";
                textStatusHL.setText(percent);

                imageH.setImageResource(R.drawable.invalid);
            }
            else if (pureSequenceCount>0)
            {
                textStatusHL.setText(StatusH );
                imageH.setImageResource(R.drawable.valid);
            }
            else{
                imageH.setImageResource(R.drawable.invalid);
                String grpCStatus = StatusH + " " + String.valueOf(groupPoints1) + " PTS.";
                textStatusHL.setText(grpCStatus);
            }
            innerLayoutH.addView(imageH);
            innerLayoutH.addView(textStatusHL);

            parentLayoutHL.addView(cardLayoutH);
            parentLayoutHL.addView(innerLayoutH);
            parentLayoutHL.setOnDragListener(new MyDragListener());
            mainlayout.addView(parentLayoutHL);	}


        final RelativeLayout cardLayoutD = new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams paramRLD = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        paramRLD.leftMargin = 20;
        cardLayoutD.setLayoutParams(paramRLD);

        LinearLayout parentLayoutDL = new LinearLayout(getActivity());
        LinearLayout.LayoutParams groupDParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.MATCH_PARENT);
        parentLayoutDL.setLayoutParams(groupDParams);
        parentLayoutDL.setOrientation(LinearLayout.VERTICAL);
        parentLayoutDL.setId(3);

        final LinearLayout innerLayoutD = new LinearLayout(getActivity());
        innerLayoutD.setLayoutParams(innerParams);
        innerLayoutD.setOrientation(LinearLayout.HORIZONTAL);
        final ImageView imageD = new ImageView(getActivity());
        imageD.setLayoutParams(paramImg);

        final TextView textStatusDL = new TextView(getActivity());
        LinearLayout.LayoutParams paramText1D = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        paramText1D.gravity = Gravity.CENTER_HORIZONTAL;
        paramText1D.leftMargin = 10;
        textStatusDL.setLayoutParams(paramText1D);
        textStatusDL.setTextColor(getActivity().getResources().getColor(R.color.white));
        textStatusDL.setTextSize(10);


        imageD1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        if(cardsSuitDList.size() > 0) {
            group_size++;
            grpNo=3;
            int groupPoints2=0;

            for(int k = 0; k < cardsSuitDList.size(); k++){
                final AssignedCards cardsList2 = cardsSuitDList.get(k);
                if(cardsList2.id.equals(recentSelectedCards.id))
                {
                    group_no=3;
                }
                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams paramImage2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
                paramImage2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                paramImage2.topMargin = (int)getActivity().getResources().getDimension(R.dimen.dp_15);
                if(k != 0)
                {
                    paramImage2.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * k;
                }else
                    paramImage2.leftMargin = 10;


                int cardId = (Integer.parseInt(cardsList2.id)-1);
                if(cardId > 52 && cardId != 105)
                    cardId = cardId - 53;
                else if(cardId == 105)
                    cardId = 53;
                card_image_button.setImageResource(imageArray[cardId]);
                card_image_button.setClickable(true);
                card_image_button.setId(300+k);
                card_image_button.setTag("D:"+k);
                final int finalI = k;
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                card_image_button.setLayoutParams(paramImage2);
                cardLayoutD.addView(card_image_button);
                Log.e("SideJooker",side_joker);
                if(cardsList2.name.equalsIgnoreCase(joker))
                {
                    ImageView jokerCard2 = new ImageView(getActivity());
                    RelativeLayout.LayoutParams jokerCardParams2 = new RelativeLayout.LayoutParams(50, 50);
                    jokerCardParams2.addRule(RelativeLayout.ALIGN_BOTTOM, 300+k);
                    jokerCardParams2.addRule(RelativeLayout.ALIGN_LEFT, 300+k);

                    jokerCard2.setLayoutParams(jokerCardParams2);
                    jokerCard2.setImageResource(R.drawable.joker);
                    cardLayoutD.addView(jokerCard2);
                }else{
                    groupPoints2 = groupPoints2 + Integer.parseInt(cardsList2.game_points);					}
                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        int action = motionEvent.getAction();
                        switch (action){
                            case MotionEvent.ACTION_DOWN:
                                view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), view, 0);
                                touchView = view;
                                onCardSelectGroup(view,cardLayoutD,cardsSuitDList,3,finalI);
                                if(selectedCardsList.size()==1)
                                {
                                    imageC1.setBackgroundResource(R.drawable.add_here);
                                    imageH1.setBackgroundResource(R.drawable.add_here);
                                    imageD1.setBackgroundResource(android.R.color.transparent);
                                    imageS1.setBackgroundResource(R.drawable.add_here);
                                    imageG5.setBackgroundResource(R.drawable.add_here);
                                    imageG6.setBackgroundResource(R.drawable.add_here);
                                    imageG7.setBackgroundResource(R.drawable.add_here);
                                }
                                else{
                                    imageC1.setBackgroundResource(android.R.color.transparent);
                                    imageH1.setBackgroundResource(android.R.color.transparent);
                                    imageD1.setBackgroundResource(android.R.color.transparent);
                                    imageS1.setBackgroundResource(android.R.color.transparent);
                                    imageG5.setBackgroundResource(android.R.color.transparent);
                                    imageG6.setBackgroundResource(android.R.color.transparent);
                                    imageG7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;
                            case MotionEvent.ACTION_UP:
                                float evx= motionEvent.getX();
                                float evy=motionEvent.getY();
                                Log.i("TwoPlayerGameActivity", "DX: " + evx+"DY:"+evy);
                                if(selectedCardsList.size()==1)
                                {
                                    imageC1.setBackgroundResource(R.drawable.add_here);
                                    imageH1.setBackgroundResource(R.drawable.add_here);
                                    imageD1.setBackgroundResource(android.R.color.transparent);
                                    imageS1.setBackgroundResource(R.drawable.add_here);
                                    imageG5.setBackgroundResource(R.drawable.add_here);
                                    imageG6.setBackgroundResource(R.drawable.add_here);
                                    imageG7.setBackgroundResource(R.drawable.add_here);
                                }
                                else{
                                    imageC1.setBackgroundResource(android.R.color.transparent);
                                    imageH1.setBackgroundResource(android.R.color.transparent);
                                    imageD1.setBackgroundResource(android.R.color.transparent);
                                    imageS1.setBackgroundResource(android.R.color.transparent);
                                    imageG5.setBackgroundResource(android.R.color.transparent);
                                    imageG6.setBackgroundResource(android.R.color.transparent);
                                    imageG7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;
                        }

                        return true;
                    }
                });

                card_image_button.setOnDragListener(new MyDragListener());
            }



            if (StatusD.equalsIgnoreCase("PURE")) {
                textStatusDL.setText(StatusD);
                imageD.setImageResource(R.drawable.valid);
            }else if(StatusD.equalsIgnoreCase("")) {
                String percent = String.valueOf(groupPoints2) + " PTS.";
                textStatusDL.setText(percent);
                imageD.setImageResource(R.drawable.invalid);
            }
            else if (pureSequenceCount>0)
            {
                textStatusDL.setText(StatusD);
                imageD.setImageResource(R.drawable.valid);
            }
            else{
                String grpCStatus = StatusD + " " + String.valueOf(groupPoints2) + " PTS.";
                textStatusDL.setText(grpCStatus);
                imageD.setImageResource(R.drawable.invalid);
            }

            innerLayoutD.addView(imageD);
            innerLayoutD.addView(textStatusDL);

            parentLayoutDL.addView(cardLayoutD);
            parentLayoutDL.addView(innerLayoutD);
            parentLayoutDL.setOnDragListener(new MyDragListener());
            mainlayout.addView(parentLayoutDL);	}

        final RelativeLayout cardLayoutS = new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams paramRLS = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        paramRLS.leftMargin = 20;
        cardLayoutS.setLayoutParams(paramRLS);

        LinearLayout parentLayoutSL = new LinearLayout(getActivity());
        LinearLayout.LayoutParams groupSParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.MATCH_PARENT);
        parentLayoutSL.setLayoutParams(groupSParams);
        parentLayoutSL.setOrientation(LinearLayout.VERTICAL);
        parentLayoutSL.setId(4);

        final LinearLayout innerLayoutS = new LinearLayout(getActivity());
        innerLayoutS.setLayoutParams(innerParams);
        innerLayoutS.setOrientation(LinearLayout.HORIZONTAL);
        final ImageView imageS = new ImageView(getActivity());
        imageS.setLayoutParams(paramImg);

        final TextView textStatusSL = new TextView(getActivity());
        LinearLayout.LayoutParams paramText1S = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        paramText1S.gravity = Gravity.CENTER_HORIZONTAL;
        paramText1S.leftMargin = 10;
        textStatusSL.setLayoutParams(paramText1S);
        textStatusSL.setTextColor(getActivity().getResources().getColor(R.color.white));
        textStatusSL.setTextSize(10);


        imageS1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        if(cardsSuitSList.size() > 0) {
            group_size++;
            grpNo=4;
            int groupPoints3=0;

            for(int l = 0; l < cardsSuitSList.size(); l++){
                final AssignedCards cardsList3 = cardsSuitSList.get(l);
                if(cardsList3.id.equals(recentSelectedCards.id))
                {
                    group_no=4;
                }

                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams paramImage3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
                paramImage3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                paramImage3.topMargin = (int)getActivity().getResources().getDimension(R.dimen.dp_15);
                if(l != 0)
                {
                    paramImage3.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * l;
                }else
                    paramImage3.leftMargin = 10;


                int cardId = (Integer.parseInt(cardsList3.id)-1);
                if(cardId > 52 && cardId != 105)
                    cardId = cardId - 53;
                else if(cardId == 105)
                    cardId = 53;
                card_image_button.setImageResource(imageArray[cardId]);
                card_image_button.setClickable(true);
                card_image_button.setId(400+l);
                card_image_button.setTag("S:"+l);
                final int finalI = l;
                card_image_button.setLayoutParams(paramImage3);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                cardLayoutS.addView(card_image_button);
                Log.e("SideJooker",side_joker);
                if(cardsList3.name.equalsIgnoreCase(joker))
                {
                    final ImageView jokerCard3 = new ImageView(getActivity());
                    RelativeLayout.LayoutParams jokerCardParams3 = new RelativeLayout.LayoutParams(50, 50);
                    jokerCardParams3.addRule(RelativeLayout.ALIGN_BOTTOM, 400+l);
                    jokerCardParams3.addRule(RelativeLayout.ALIGN_LEFT, 400+l);

                    jokerCard3.setLayoutParams(jokerCardParams3);
                    jokerCard3.setImageResource(R.drawable.joker);
                    cardLayoutS.addView(jokerCard3);
                }else{
                    groupPoints3 = groupPoints3 + Integer.parseInt(cardsList3.game_points);					}
                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        int action = motionEvent.getAction();
                        switch (action){
                            case MotionEvent.ACTION_DOWN:
                                view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), view, 0);
                                touchView = view;
                                onCardSelectGroup(view,cardLayoutS,cardsSuitSList,4,finalI);
                                if(selectedCardsList.size()==1)
                                {
                                    imageC1.setBackgroundResource(R.drawable.add_here);
                                    imageH1.setBackgroundResource(R.drawable.add_here);
                                    imageD1.setBackgroundResource(R.drawable.add_here);
                                    imageS1.setBackgroundResource(android.R.color.transparent);
                                    imageG5.setBackgroundResource(R.drawable.add_here);
                                    imageG6.setBackgroundResource(R.drawable.add_here);
                                    imageG7.setBackgroundResource(R.drawable.add_here);
                                }
                                else{
                                    imageC1.setBackgroundResource(android.R.color.transparent);
                                    imageH1.setBackgroundResource(android.R.color.transparent);
                                    imageD1.setBackgroundResource(android.R.color.transparent);
                                    imageS1.setBackgroundResource(android.R.color.transparent);
                                    imageG5.setBackgroundResource(android.R.color.transparent);
                                    imageG6.setBackgroundResource(android.R.color.transparent);
                                    imageG7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;
                            case MotionEvent.ACTION_UP:
                                float evx= motionEvent.getX();
                                float evy=motionEvent.getY();
                                Log.i("TwoPlayerGameActivity", "SX: " + evx+"SY:"+evy);
                                if(selectedCardsList.size()==1)
                                {
                                    imageC1.setBackgroundResource(R.drawable.add_here);
                                    imageH1.setBackgroundResource(R.drawable.add_here);
                                    imageD1.setBackgroundResource(R.drawable.add_here);
                                    imageS1.setBackgroundResource(android.R.color.transparent);
                                    imageG5.setBackgroundResource(R.drawable.add_here);
                                    imageG6.setBackgroundResource(R.drawable.add_here);
                                    imageG7.setBackgroundResource(R.drawable.add_here);
                                }
                                else{
                                    imageC1.setBackgroundResource(android.R.color.transparent);
                                    imageH1.setBackgroundResource(android.R.color.transparent);
                                    imageD1.setBackgroundResource(android.R.color.transparent);
                                    imageS1.setBackgroundResource(android.R.color.transparent);
                                    imageG5.setBackgroundResource(android.R.color.transparent);
                                    imageG6.setBackgroundResource(android.R.color.transparent);
                                    imageG7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;
                        }

                        return true;
                    }
                });

                card_image_button.setOnDragListener(new MyDragListener());
            }



            if (StatusS.equalsIgnoreCase("PURE")) {
                textStatusSL.setText(StatusS);
                imageS.setImageResource(R.drawable.valid);
            }else if(StatusS.equalsIgnoreCase("")) {
                String percent = String.valueOf(groupPoints3) + " PTS.";
                textStatusSL.setText(percent);
                imageS.setImageResource(R.drawable.invalid);
            }
            else if (pureSequenceCount>0)
            {
                textStatusSL.setText(StatusS);
                imageS.setImageResource(R.drawable.valid);
            }   else
            {
                String grpCStatus = StatusS + " " + String.valueOf(groupPoints3) + " PTS.";
                textStatusSL.setText(grpCStatus);
                imageS.setImageResource(R.drawable.invalid);
            }


            innerLayoutS.addView(imageS);
            innerLayoutS.addView(textStatusSL);

            parentLayoutSL.addView(cardLayoutS);
            parentLayoutSL.addView(innerLayoutS);
            parentLayoutSL.setOnDragListener(new MyDragListener());
            mainlayout.addView(parentLayoutSL);	}



        final RelativeLayout cardLayoutG5 = new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams paramRLG5 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        paramRLG5.leftMargin = 20;
        cardLayoutG5.setLayoutParams(paramRLG5);

        LinearLayout parentLayoutG5L = new LinearLayout(getActivity());
        LinearLayout.LayoutParams groupG5Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.MATCH_PARENT);
        parentLayoutG5L.setLayoutParams(groupG5Params);
        parentLayoutG5L.setOrientation(LinearLayout.VERTICAL);
        parentLayoutG5L.setId(5);

        final LinearLayout innerLayoutG5 = new LinearLayout(getActivity());
        innerLayoutG5.setLayoutParams(innerParams);
        innerLayoutG5.setOrientation(LinearLayout.HORIZONTAL);
        final ImageView imageG5New = new ImageView(getActivity());
        imageG5New.setLayoutParams(paramImg);

        final TextView textStatusG5L = new TextView(getActivity());
        LinearLayout.LayoutParams paramText1G5 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        paramText1G5.gravity = Gravity.CENTER_HORIZONTAL;
        paramText1G5.leftMargin = 10;
        textStatusG5L.setLayoutParams(paramText1G5);
        textStatusG5L.setTextColor(getActivity().getResources().getColor(R.color.white));
        textStatusG5L.setTextSize(10);
        imageG5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        if(cardsGroup5List.size() > 0) {
            group_size++;
            grpNo=5;
            int groupPoints4=0;

            for(int o = 0; o < cardsGroup5List.size(); o++){
                final AssignedCards cardsList5 = cardsGroup5List.get(o);
                if(cardsList5.id.equals(recentSelectedCards.id))
                {
                    group_no=5;
                }

                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams paramImage9 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
                paramImage9.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                paramImage9.topMargin = (int)getActivity().getResources().getDimension(R.dimen.dp_15);
                if(o != 0)
                {
                    paramImage9.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * o;
                }else
                    paramImage9.leftMargin = 10;


                int cardId = (Integer.parseInt(cardsList5.id)-1);
                if(cardId > 52 && cardId != 105)
                    cardId = cardId - 53;
                else if(cardId == 105)
                    cardId = 53;
                card_image_button.setImageResource(imageArray[cardId]);
                card_image_button.setClickable(true);
                card_image_button.setId(500+o);
                card_image_button.setTag("F:"+o);
                final int finalI = o;
                card_image_button.setLayoutParams(paramImage9);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                cardLayoutG5.addView(card_image_button);
                Log.e("SideJooker",side_joker);
                if(cardsList5.name.equalsIgnoreCase(joker))
                {
                    final ImageView jokerCard9 = new ImageView(getActivity());
                    RelativeLayout.LayoutParams jokerCardParams9 = new RelativeLayout.LayoutParams(50, 50);
                    jokerCardParams9.addRule(RelativeLayout.ALIGN_BOTTOM, 500+o);
                    jokerCardParams9.addRule(RelativeLayout.ALIGN_LEFT, 500+o);

                    jokerCard9.setLayoutParams(jokerCardParams9);
                    jokerCard9.setImageResource(R.drawable.joker);
                    cardLayoutG5.addView(jokerCard9);
                }else{
                    groupPoints4 = groupPoints4 + Integer.parseInt(cardsList5.game_points);					}
                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        int action = motionEvent.getAction();
                        switch (action){
                            case MotionEvent.ACTION_DOWN:
                                view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), view, 0);
                                touchView = view;
                                onCardSelectGroup(view,cardLayoutG5,cardsGroup5List,5,finalI);
                                if(selectedCardsList.size()==1)
                                {

                                    imageH1.setBackgroundResource(R.drawable.add_here);
                                    imageD1.setBackgroundResource(R.drawable.add_here);
                                    imageS1.setBackgroundResource(R.drawable.add_here);
                                    imageC1.setBackgroundResource(R.drawable.add_here);
                                    imageG5.setBackgroundResource(android.R.color.transparent);
                                    imageG6.setBackgroundResource(R.drawable.add_here);
                                    imageG7.setBackgroundResource(R.drawable.add_here);
                                }
                                else{
                                    imageH1.setBackgroundResource(android.R.color.transparent);
                                    imageD1.setBackgroundResource(android.R.color.transparent);
                                    imageS1.setBackgroundResource(android.R.color.transparent);
                                    imageC1.setBackgroundResource(android.R.color.transparent);
                                    imageG5.setBackgroundResource(android.R.color.transparent);
                                    imageG6.setBackgroundResource(android.R.color.transparent);
                                    imageG7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;
                            case MotionEvent.ACTION_UP:
                                Log.i("TwoPlayerGameActivity", "5X: 168429245Y:16842925");
                                if(selectedCardsList.size()==1)
                                {

                                    imageH1.setBackgroundResource(R.drawable.add_here);
                                    imageD1.setBackgroundResource(R.drawable.add_here);
                                    imageS1.setBackgroundResource(R.drawable.add_here);
                                    imageC1.setBackgroundResource(R.drawable.add_here);
                                    imageG5.setBackgroundResource(android.R.color.transparent);
                                    imageG6.setBackgroundResource(R.drawable.add_here);
                                    imageG7.setBackgroundResource(R.drawable.add_here);
                                }
                                else{
                                    imageH1.setBackgroundResource(android.R.color.transparent);
                                    imageD1.setBackgroundResource(android.R.color.transparent);
                                    imageS1.setBackgroundResource(android.R.color.transparent);
                                    imageC1.setBackgroundResource(android.R.color.transparent);
                                    imageG5.setBackgroundResource(android.R.color.transparent);
                                    imageG6.setBackgroundResource(android.R.color.transparent);
                                    imageG7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;
                        }

                        return true;
                    }
                });

                card_image_button.setOnDragListener(new MyDragListener());
            }



            if (StatusG5.equalsIgnoreCase("PURE")) {
                textStatusG5L.setText(StatusG5);
                imageG5New.setImageResource(R.drawable.valid);
            }else if(StatusG5.equalsIgnoreCase("")) {
                String percent = String.valueOf(groupPoints4) + " PTS.";
                textStatusG5L.setText(percent);
                imageG5New.setImageResource(R.drawable.invalid);
            }
            else if (pureSequenceCount>0)
            {
                textStatusG5L.setText(StatusG5);
                imageG5New.setImageResource(R.drawable.valid);
            }else
            {
                String grpCStatus = StatusG5 + " " + String.valueOf(groupPoints4) + " PTS.";
                textStatusG5L.setText(grpCStatus);
                imageG5New.setImageResource(R.drawable.invalid);
            }



            innerLayoutG5.addView(imageG5New);
            innerLayoutG5.addView(textStatusG5L);

            parentLayoutG5L.addView(cardLayoutG5);
            parentLayoutG5L.addView(innerLayoutG5);
            parentLayoutG5L.setOnDragListener(new MyDragListener());
            mainlayout.addView(parentLayoutG5L);	}


        final RelativeLayout cardLayoutG6 = new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams paramRLG6 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        paramRLG6.leftMargin = 20;
        cardLayoutG6.setLayoutParams(paramRLG6);

        LinearLayout parentLayoutG6L = new LinearLayout(getActivity());
        LinearLayout.LayoutParams groupG6Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.MATCH_PARENT);
        parentLayoutG6L.setLayoutParams(groupG6Params);
        parentLayoutG6L.setOrientation(LinearLayout.VERTICAL);
        parentLayoutG6L.setId(6);

        final LinearLayout innerLayoutG6 = new LinearLayout(getActivity());
        innerLayoutG6.setLayoutParams(innerParams);
        innerLayoutG6.setOrientation(LinearLayout.HORIZONTAL);
        final ImageView imageG6New = new ImageView(getActivity());
        imageG6New.setLayoutParams(paramImg);

        final TextView textStatusG6L = new TextView(getActivity());
        LinearLayout.LayoutParams paramText1G6 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        paramText1G6.gravity = Gravity.CENTER_HORIZONTAL;
        paramText1G6.leftMargin = 10;
        textStatusG6L.setLayoutParams(paramText1G6);
        textStatusG6L.setTextColor(getActivity().getResources().getColor(R.color.white));
        textStatusG6L.setTextSize(10);

        imageG6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        if(cardsGroup6List.size() > 0) {
            group_size++;
            grpNo=6;
            int groupPoints5=0;
            for(int p = 0; p < cardsGroup6List.size(); p++){
                final AssignedCards cardsList6 = cardsGroup6List.get(p);
                if(cardsList6.id.equals(recentSelectedCards.id))
                {
                    group_no=6;
                }

                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams paramImage10 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
                paramImage10.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                paramImage10.topMargin = (int)getActivity().getResources().getDimension(R.dimen.dp_15);
                if(p != 0)
                {
                    paramImage10.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * p;
                }else
                    paramImage10.leftMargin = 10;


                int cardId = (Integer.parseInt(cardsList6.id)-1);
                if(cardId > 52 && cardId != 105)
                    cardId = cardId - 53;
                else if(cardId == 105)
                    cardId = 53;
                card_image_button.setImageResource(imageArray[cardId]);
                card_image_button.setClickable(true);
                card_image_button.setId(600+p);
                card_image_button.setTag("Si:"+p);
                final int finalI = p;
                card_image_button.setLayoutParams(paramImage10);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                cardLayoutG6.addView(card_image_button);
                Log.e("SideJooker",side_joker);
                if(cardsList6.name.equalsIgnoreCase(joker))
                {
                    final ImageView jokerCard10 = new ImageView(getActivity());
                    RelativeLayout.LayoutParams jokerCardParams10 = new RelativeLayout.LayoutParams(50, 50);
                    jokerCardParams10.addRule(RelativeLayout.ALIGN_BOTTOM, 600+p);
                    jokerCardParams10.addRule(RelativeLayout.ALIGN_LEFT, 600+p);

                    jokerCard10.setLayoutParams(jokerCardParams10);
                    jokerCard10.setImageResource(R.drawable.joker);
                    cardLayoutG6.addView(jokerCard10);
                }else{
                    groupPoints5 = groupPoints5 + Integer.parseInt(cardsList6.game_points);					}
                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        int action = motionEvent.getAction();
                        switch (action){
                            case MotionEvent.ACTION_DOWN:
                                view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), view, 0);
                                touchView = view;
                                onCardSelectGroup(view,cardLayoutG6,cardsGroup6List,6,finalI);
                                if(selectedCardsList.size()==1)
                                {
                                    imageH1.setBackgroundResource(R.drawable.add_here);
                                    imageD1.setBackgroundResource(R.drawable.add_here);
                                    imageS1.setBackgroundResource(R.drawable.add_here);
                                    imageG5.setBackgroundResource(R.drawable.add_here);
                                    imageC1.setBackgroundResource(R.drawable.add_here);
                                    imageG6.setBackgroundResource(android.R.color.transparent);
                                    imageG7.setBackgroundResource(R.drawable.add_here);
                                }
                                else{
                                    imageH1.setBackgroundResource(android.R.color.transparent);
                                    imageD1.setBackgroundResource(android.R.color.transparent);
                                    imageS1.setBackgroundResource(android.R.color.transparent);
                                    imageG5.setBackgroundResource(android.R.color.transparent);
                                    imageC1.setBackgroundResource(android.R.color.transparent);
                                    imageG6.setBackgroundResource(android.R.color.transparent);
                                    imageG7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;
                            case MotionEvent.ACTION_UP:
                                if(selectedCardsList.size()==1)
                                {
                                    imageH1.setBackgroundResource(R.drawable.add_here);
                                    imageD1.setBackgroundResource(R.drawable.add_here);
                                    imageS1.setBackgroundResource(R.drawable.add_here);
                                    imageG5.setBackgroundResource(R.drawable.add_here);
                                    imageC1.setBackgroundResource(R.drawable.add_here);
                                    imageG6.setBackgroundResource(android.R.color.transparent);
                                    imageG7.setBackgroundResource(R.drawable.add_here);
                                }
                                else{
                                    imageH1.setBackgroundResource(android.R.color.transparent);
                                    imageD1.setBackgroundResource(android.R.color.transparent);
                                    imageS1.setBackgroundResource(android.R.color.transparent);
                                    imageG5.setBackgroundResource(android.R.color.transparent);
                                    imageC1.setBackgroundResource(android.R.color.transparent);
                                    imageG6.setBackgroundResource(android.R.color.transparent);
                                    imageG7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;
                        }

                        return true;
                    }
                });

                card_image_button.setOnDragListener(new MyDragListener());
            }



            if (StatusG6.equalsIgnoreCase("PURE")) {
                textStatusG6L.setText(StatusG6);
                imageG6New.setImageResource(R.drawable.valid);
            }else if(StatusG6.equalsIgnoreCase("")) {
                String percent = String.valueOf(groupPoints5) + " PTS.";
                textStatusG6L.setText(percent);
                imageG6New.setImageResource(R.drawable.invalid);
            }
            else if (pureSequenceCount>0)
            {
                textStatusG6L.setText(StatusG6);
                imageG6New.setImageResource(R.drawable.valid);
            }else
            {
                textStatusG6L.setText(StatusG6 + " " + String.valueOf(groupPoints5) + " PTS.");
                imageG6New.setImageResource(R.drawable.invalid);
            }


            innerLayoutG6.addView(imageG6New);
            innerLayoutG6.addView(textStatusG6L);

            parentLayoutG6L.addView(cardLayoutG6);
            parentLayoutG6L.addView(innerLayoutG6);
            parentLayoutG6L.setOnDragListener(new MyDragListener());
            mainlayout.addView(parentLayoutG6L);	}


        final RelativeLayout cardLayoutG7 = new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams paramRLG7 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        paramRLG7.leftMargin = 20;
        cardLayoutG7.setLayoutParams(paramRLG7);

        LinearLayout parentLayoutG7L = new LinearLayout(getActivity());
        LinearLayout.LayoutParams groupG7Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.MATCH_PARENT);
        parentLayoutG7L.setLayoutParams(groupG7Params);
        parentLayoutG7L.setOrientation(LinearLayout.VERTICAL);
        parentLayoutG7L.setId(7);

        final LinearLayout innerLayoutG7 = new LinearLayout(getActivity());
        innerLayoutG7.setLayoutParams(innerParams);
        innerLayoutG7.setOrientation(LinearLayout.HORIZONTAL);
        final ImageView imageG7New = new ImageView(getActivity());
        imageG7New.setLayoutParams(paramImg);

        final TextView textStatusG7L = new TextView(getActivity());
        LinearLayout.LayoutParams paramText1G7 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        paramText1G7.gravity = Gravity.CENTER_HORIZONTAL;
        paramText1G7.leftMargin = 10;
        textStatusG7L.setLayoutParams(paramText1G7);
        textStatusG7L.setTextColor(getActivity().getResources().getColor(R.color.white));
        textStatusG7L.setTextSize(10);
        imageG7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        if(cardsGroup7List.size() > 0) {
            group_size++;
            grpNo=7;
            int groupPoints6=0;
            for(int q = 0; q < cardsGroup7List.size(); q++){
                final AssignedCards cardsList7 = cardsGroup7List.get(q);
                if(cardsList7.id.equals(recentSelectedCards.id))
                {
                    group_no=7;
                }

                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams paramImage11 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
                paramImage11.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                paramImage11.topMargin = (int)getActivity().getResources().getDimension(R.dimen.dp_15);
                if(q != 0)
                {
                    paramImage11.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * q;
                }else
                    paramImage11.leftMargin = 10;


                int cardId = (Integer.parseInt(cardsList7.id)-1);
                if(cardId > 52 && cardId != 105)
                    cardId = cardId - 53;
                else if(cardId == 105)
                    cardId = 53;
                card_image_button.setImageResource(imageArray[cardId]);
                card_image_button.setClickable(true);
                card_image_button.setId(700+q);
                card_image_button.setTag("Se:"+q);
                final int finalI = q;
                card_image_button.setLayoutParams(paramImage11);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                cardLayoutG7.addView(card_image_button);
                Log.e("SideJooker",side_joker);
                if(cardsList7.name.equalsIgnoreCase(joker))
                {
                    final ImageView jokerCard11 = new ImageView(getActivity());
                    RelativeLayout.LayoutParams jokerCardParams11 = new RelativeLayout.LayoutParams(50, 50);
                    jokerCardParams11.addRule(RelativeLayout.ALIGN_BOTTOM, 700+q);
                    jokerCardParams11.addRule(RelativeLayout.ALIGN_LEFT, 700+q);

                    jokerCard11.setLayoutParams(jokerCardParams11);
                    jokerCard11.setImageResource(R.drawable.joker);
                    cardLayoutG7.addView(jokerCard11);
                }else{
                    groupPoints6 = groupPoints6 + Integer.parseInt(cardsList7.game_points);					}
                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        int action = motionEvent.getAction();
                        switch (action){
                            case MotionEvent.ACTION_DOWN:
                                view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), view, 0);
                                touchView = view;
                                onCardSelectGroup(view,cardLayoutG7,cardsGroup7List,7,finalI);
                                if(selectedCardsList.size()==1)
                                {
                                    imageH1.setBackgroundResource(R.drawable.add_here);
                                    imageD1.setBackgroundResource(R.drawable.add_here);
                                    imageS1.setBackgroundResource(R.drawable.add_here);
                                    imageG5.setBackgroundResource(R.drawable.add_here);
                                    imageG6.setBackgroundResource(R.drawable.add_here);
                                    imageC1.setBackgroundResource(R.drawable.add_here);
                                    imageG7.setBackgroundResource(android.R.color.transparent);
                                }
                                else{
                                    imageH1.setBackgroundResource(android.R.color.transparent);
                                    imageD1.setBackgroundResource(android.R.color.transparent);
                                    imageS1.setBackgroundResource(android.R.color.transparent);
                                    imageG5.setBackgroundResource(android.R.color.transparent);
                                    imageG6.setBackgroundResource(android.R.color.transparent);
                                    imageG7.setBackgroundResource(android.R.color.transparent);
                                    imageC1.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;
                            case MotionEvent.ACTION_UP:
                                if(selectedCardsList.size()==1)
                                {
                                    imageH1.setBackgroundResource(R.drawable.add_here);
                                    imageD1.setBackgroundResource(R.drawable.add_here);
                                    imageS1.setBackgroundResource(R.drawable.add_here);
                                    imageG5.setBackgroundResource(R.drawable.add_here);
                                    imageG6.setBackgroundResource(R.drawable.add_here);
                                    imageC1.setBackgroundResource(R.drawable.add_here);
                                    imageG7.setBackgroundResource(android.R.color.transparent);
                                }
                                else{
                                    imageH1.setBackgroundResource(android.R.color.transparent);
                                    imageD1.setBackgroundResource(android.R.color.transparent);
                                    imageS1.setBackgroundResource(android.R.color.transparent);
                                    imageG5.setBackgroundResource(android.R.color.transparent);
                                    imageG6.setBackgroundResource(android.R.color.transparent);
                                    imageG7.setBackgroundResource(android.R.color.transparent);
                                    imageC1.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;
                        }

                        return true;
                    }
                });

                card_image_button.setOnDragListener(new MyDragListener());
            }





            if (StatusG7.equalsIgnoreCase("PURE")) {
                textStatusG7L.setText(StatusG7);
                imageG7New.setImageResource(R.drawable.valid);
            }else if(StatusG7.equalsIgnoreCase("")) {
                String percent = String.valueOf(groupPoints6) + " PTS.";
                textStatusG7L.setText(percent);
                imageG7New.setImageResource(R.drawable.invalid);
            }
            else if (pureSequenceCount>0)
            {
                textStatusG7L.setText(StatusG7);
                imageG7New.setImageResource(R.drawable.valid);
            }else
            {
                textStatusG7L.setText(StatusG7 + " " + String.valueOf(groupPoints6) + " PTS.");
                imageG7New.setImageResource(R.drawable.invalid);
            }


            innerLayoutG7.addView(imageG7New);
            innerLayoutG7.addView(textStatusG7L);

            parentLayoutG7L.addView(cardLayoutG7);
            parentLayoutG7L.addView(innerLayoutG7);
            parentLayoutG7L.setOnDragListener(new MyDragListener());
            mainlayout.addView(parentLayoutG7L);

            if(group_size==1)
            {
                sort.setVisibility(View.VISIBLE);
            }


        }
        if(selectedCardsList.size()==0)
        {
            finish.setVisibility(View.GONE);
            drop.setVisibility(View.GONE);
            discard.setVisibility(View.GONE);
            group.setVisibility(View.GONE);
            click.setVisibility(View.GONE);
            side_discard.setVisibility(View.GONE);
        }
        if(total_card_size>13)
        {
            drop.setVisibility(View.GONE);
        }

        card_back_layout.addView(mainlayout);
        open_card_layout.setVisibility(View.VISIBLE);
        open_card.setVisibility(View.VISIBLE);
        open_card.setImageDrawable(null);
        showAnimatedCard.setImageDrawable(null);
        if (openCardsList.size()>0) {
            int opeopenCardIndex= Integer.parseInt(openCardsList.get(openCardsList.size()-1).card_path.split("\\.")[0]) - 1;
            open_card.setImageResource(imageArray[opeopenCardIndex]);
            showAnimatedCard.setImageResource(imageArray[opeopenCardIndex]);
        }else{
            Drawable backLayoutDrawable = getResources().getDrawable(R.drawable.rounded_black_background_layout);
            open_card.setBackground(backLayoutDrawable);
            showAnimatedCard.setBackground(backLayoutDrawable);

        }

        flip_card.setVisibility(View.VISIBLE);
        joker_card.setVisibility(View.VISIBLE);
        String sideCardUrl = Constants.IMAGE_URL + side_joker;
        Picasso.with(getActivity()).load(sideCardUrl).into(joker_card);
        Drawable drawable= getResources().getDrawable(R.drawable.rounded_black_background_layout);
        finish_card.setBackground(drawable);




    }

    public String getGroupStatus(List<AssignedCards> selectedCardsList, String wildCardSuitId) {
        String gameGroupType = "";
        List<AssignedCards> assignedCardstempList = new ArrayList<>();
        assignedCardstempList.addAll(selectedCardsList);
        Collections.sort(assignedCardstempList, new Comparator() {
            public int compare(Object o1, Object o2) {
                int x1 = Integer.parseInt(((AssignedCards) o1).suit_id);
                int x2 = Integer.parseInt(((AssignedCards) o2).suit_id);
                return x1 - x2;
            }
        });

        System.out.println("**** After sorting id ascending ***");
        for (AssignedCards assignedcard : assignedCardstempList) {
            System.out.println(assignedcard.suit_id);
            System.out.println(assignedcard.name);

        }

        if (assignedCardstempList.size() >= 3) {

            if (!isSameSuit(assignedCardstempList)) {
                int wildcardCount = 0;
                int wildcardPosition = -1;
                for (int i = 0; i < assignedCardstempList.size(); i++) {
                    if (assignedCardstempList.get(i).name.equalsIgnoreCase(wildCardSuitId)) {
                        wildcardCount++;
                        wildcardPosition = i;
                    }
                }
                if (wildcardCount == 1) {
                    assignedCardstempList.remove(wildcardPosition);
                    if (isSameSuit(assignedCardstempList) && assignedCardstempList.size() >= 2) {
                        if (assignedCardstempList.size() == 2) {
                            int card1 = Integer.parseInt(assignedCardstempList.get(0).suit_id);
                            int card2 = Integer.parseInt(assignedCardstempList.get(1).suit_id);
                            int diff = card2 - card1;

                            if (card1 == 1 && card2 == 13) {
                                gameGroupType = "IMPURE";
                                impureSequenceCount++;
                            } else if (diff == 2 || diff == 1) {
                                gameGroupType = "IMPURE";
                                impureSequenceCount++;
                            } else {
                                gameGroupType = "";
                            }


                        } else if (wildcardPosition == 0 || wildcardPosition == assignedCardstempList.size()) {
                            if (isConsecutive(assignedCardstempList)) {
                                gameGroupType = "IMPURE";
                                impureSequenceCount++;
                            } else {
                                int permissiblegap = 0;
                                int nextno = 1;
                                for (int i = 0; i < assignedCardstempList.size(); i++) {
                                    if (Integer.parseInt(assignedCardstempList.get(i).suit_id) == nextno) {
                                    } else {
                                        int gap = 0;
                                        while (nextno < Integer.parseInt(assignedCardstempList.get(i).suit_id)) {
                                            gap++;
                                            nextno++;
                                        }
                                        permissiblegap = permissiblegap + gap;
                                    }
                                    nextno = Integer.parseInt(assignedCardstempList.get(i).suit_id) + 1;
                                }
                                if (permissiblegap == 1) {
                                    gameGroupType = "IMPURE";
                                    impureSequenceCount++;
                                } else {
                                    gameGroupType = "";
                                }
                            }


                        } else {
                            int permissiblegap = 0;
                            int nextno = 1;
                            for (int i = 0; i < assignedCardstempList.size(); i++) {
                                if (Integer.parseInt(assignedCardstempList.get(i).suit_id) == nextno) {
                                } else {
                                    int gap = 0;
                                    while (nextno < Integer.parseInt(assignedCardstempList.get(i).suit_id)) {
                                        gap++;
                                        nextno++;
                                    }
                                    permissiblegap = permissiblegap + gap;
                                }
                                nextno = Integer.parseInt(assignedCardstempList.get(i).suit_id) + 1;
                            }
                            if (permissiblegap == 1) {
                                gameGroupType = "IMPURE";
                                impureSequenceCount++;
                            } else {

                                int ace_big_value = Integer.parseInt(assignedCardstempList.get(0).suit_id);
                                List<AssignedCards> assignedCardstemp1 = new ArrayList<>();
                                List<AssignedCards> assignedCardstemp2 = new ArrayList<>();
                                for (int j = 0; j < wildcardPosition; j++) {
                                    assignedCardstemp1.add(assignedCardstempList.get(j));
                                }
                                while (wildcardPosition < assignedCardstempList.size()) {
                                    assignedCardstemp2.add(assignedCardstempList.get(wildcardPosition));
                                    wildcardPosition++;
                                }
                                if (Integer.parseInt(assignedCardstempList.get(assignedCardstempList.size() - 1).suit_id) == 13 && assignedCardstemp1.size() == 1 && isContainAce(assignedCardstemp1) && isConsecutive(assignedCardstemp2)) {
                                    //Ace in the last end
                                    gameGroupType = "IMPURE";
                                    impureSequenceCount++;
                                } else {
                                    gameGroupType = "";
                                }
                            }
                        }

                    } else {
                        gameGroupType = "";
                    }


                } else {
                    int jokerCount = 0;
                    int jokerPosition = 1;
                    for (int i = 0; i < assignedCardstempList.size(); i++) {
                        if (assignedCardstempList.get(i).name.equalsIgnoreCase("Black Joker") ||
                                assignedCardstempList.get(i).name.equalsIgnoreCase("Red Joker")) {
                            jokerCount++;
                            jokerPosition = i;
                        }
                    }
                    if (jokerCount == 1) {
                        assignedCardstempList.remove(jokerPosition);
                        if (isSameSuit(assignedCardstempList) && assignedCardstempList.size() >= 2) {


                            if (isConsecutive(assignedCardstempList)) {
                                gameGroupType = "IMPURE";
                                impureSequenceCount++;
                            } else {
                                if (assignedCardstempList.size() == 2) {
                                    int card1 = Integer.parseInt(assignedCardstempList.get(0).suit_id);
                                    int card2 = Integer.parseInt(assignedCardstempList.get(1).suit_id);
                                    int diff = card2 - card1;

                                    if (card1 == 1 && card2 == 13) {
                                        gameGroupType = "IMPURE";
                                        impureSequenceCount++;
                                    } else if (diff == 2 || diff == 1) {
                                        gameGroupType = "IMPURE";
                                        impureSequenceCount++;
                                    } else {
                                        gameGroupType = "";
                                    }


                                } else {
                                    int permissiblegap = 0;
                                    int nextno = 1;
                                    for (int i = 0; i < assignedCardstempList.size(); i++) {
                                        if (Integer.parseInt(assignedCardstempList.get(i).suit_id) == nextno) {
                                        } else {
                                            int gap = 0;
                                            while (nextno < Integer.parseInt(assignedCardstempList.get(i).suit_id)) {
                                                gap++;
                                                nextno++;
                                            }
                                            permissiblegap = permissiblegap + gap;
                                        }
                                        nextno = Integer.parseInt(assignedCardstempList.get(i).suit_id) + 1;
                                    }
                                    if (permissiblegap == 1) {
                                        gameGroupType = "IMPURE";
                                        impureSequenceCount++;
                                    } else {

                                        String lastId = assignedCardstempList.get(assignedCardstempList.size() - 1).suit_id;
                                        int AcecardCount = 0;
                                        int AcecardPosition = -1;
                                        for (int i = 0; i < assignedCardstempList.size(); i++) {
                                            if (assignedCardstempList.get(i).name.equalsIgnoreCase("Ace")) {
                                                AcecardCount++;
                                                AcecardPosition = i;
                                            }
                                        }
                                        if (lastId.equalsIgnoreCase("13") && AcecardCount == 1) {
                                            assignedCardstempList.remove(AcecardPosition);
                                            if (assignedCardstempList.size() >= 2) {
                                                if (isConsecutive(assignedCardstempList)) {
                                                    gameGroupType = "IMPURE";
                                                    impureSequenceCount++;
                                                } else {
                                                    gameGroupType = "";
                                                }
                                            } else {
                                                gameGroupType = "";
                                            }
                                        } else {
                                            gameGroupType = "";
                                        }

                                    }

                                }
                            }


                        } else {
                            gameGroupType = "";
                        }
                    } else {
                        gameGroupType = "";
                    }
                }
            } else {
                if (isConsecutive(assignedCardstempList)) {
                    Log.e("GROUP ONE IS-----", "PUREEEEEEEEEEEE");
                    gameGroupType = "PURE";
                    pureSequenceCount++;
                } else {
                    int wildcardCount = 0;
                    int wildcardPosition = -1;
                    for (int i = 0; i < assignedCardstempList.size(); i++) {
                        if (assignedCardstempList.get(i).name.equalsIgnoreCase(wildCardSuitId)) {
                            wildcardCount++;
                            wildcardPosition = i;
                        }
                    }
                    if (wildcardCount == 1) {
                        assignedCardstempList.remove(wildcardPosition);
                        if (isSameSuit(assignedCardstempList) && assignedCardstempList.size() >= 2) {
                            if (assignedCardstempList.size() == 2) {
                                int card1 = Integer.parseInt(assignedCardstempList.get(0).suit_id);
                                int card2 = Integer.parseInt(assignedCardstempList.get(1).suit_id);
                                int diff = card2 - card1;

                                if (card1 == 1 && card2 == 13) {
                                    gameGroupType = "IMPURE";
                                    impureSequenceCount++;
                                } else if (diff == 2 || diff == 1) {
                                    gameGroupType = "IMPURE";
                                    impureSequenceCount++;
                                } else {
                                    gameGroupType = "";
                                }


                            } else if (wildcardPosition == 0 || wildcardPosition == assignedCardstempList.size()) {
                                if (isConsecutive(assignedCardstempList)) {
                                    gameGroupType = "IMPURE";
                                    impureSequenceCount++;
                                } else {
                                    int permissiblegap = 0;
                                    int nextno = 1;
                                    for (int i = 0; i < assignedCardstempList.size(); i++) {
                                        if (Integer.parseInt(assignedCardstempList.get(i).suit_id) == nextno) {
                                        } else {
                                            int gap = 0;
                                            while (nextno < Integer.parseInt(assignedCardstempList.get(i).suit_id)) {
                                                gap++;
                                                nextno++;
                                            }
                                            permissiblegap = permissiblegap + gap;
                                        }
                                        nextno = Integer.parseInt(assignedCardstempList.get(i).suit_id) + 1;
                                    }
                                    if (permissiblegap == 1) {
                                        gameGroupType = "IMPURE";
                                        impureSequenceCount++;
                                    } else {
                                        gameGroupType = "";
                                    }
                                }


                            } else {
                                int permissiblegap = 0;
                                int nextno = 1;
                                for (int i = 0; i < assignedCardstempList.size(); i++) {
                                    if (Integer.parseInt(assignedCardstempList.get(i).suit_id) == nextno) {
                                    } else {
                                        int gap = 0;
                                        while (nextno < Integer.parseInt(assignedCardstempList.get(i).suit_id)) {
                                            gap++;
                                            nextno++;
                                        }
                                        permissiblegap = permissiblegap + gap;
                                    }
                                    nextno = Integer.parseInt(assignedCardstempList.get(i).suit_id) + 1;
                                }
                                if (permissiblegap == 1) {
                                    gameGroupType = "IMPURE";
                                    impureSequenceCount++;
                                } else {

                                    int ace_big_value = Integer.parseInt(assignedCardstempList.get(0).suit_id);
                                    List<AssignedCards> assignedCardstemp1 = new ArrayList<>();
                                    List<AssignedCards> assignedCardstemp2 = new ArrayList<>();
                                    for (int j = 0; j < wildcardPosition; j++) {
                                        assignedCardstemp1.add(assignedCardstempList.get(j));
                                    }
                                    while (wildcardPosition < assignedCardstempList.size()) {
                                        assignedCardstemp2.add(assignedCardstempList.get(wildcardPosition));
                                        wildcardPosition++;
                                    }
                                    if (Integer.parseInt(assignedCardstempList.get(assignedCardstempList.size() - 1).suit_id) == 13 && assignedCardstemp1.size() == 1 && isContainAce(assignedCardstemp1) && isConsecutive(assignedCardstemp2)) {
                                        //Ace in the last end
                                        gameGroupType = "IMPURE";
                                        impureSequenceCount++;
                                    } else {
                                        gameGroupType = "";
                                    }
                                }
                            }


                        } else {
                            gameGroupType = "";
                        }
                    } else {
                        String lastId = assignedCardstempList.get(assignedCardstempList.size() - 1).suit_id;
                        int AcecardCount = 0;
                        int AcecardPosition = -1;
                        for (int i = 0; i < assignedCardstempList.size(); i++) {
                            if (assignedCardstempList.get(i).name.equalsIgnoreCase("Ace")) {
                                AcecardCount++;
                                AcecardPosition = i;
                            }
                        }
                        if (lastId.equalsIgnoreCase("13") && AcecardCount == 1) {
                            assignedCardstempList.remove(AcecardPosition);
                            if (assignedCardstempList.size() >= 2) {
                                if (isConsecutive(assignedCardstempList)) {
                                    pureSequenceCount++;
                                    Log.e("GROUP ONE IS-----", "PUREEEEEEEEEEEE");
                                    gameGroupType = "PURE";
                                } else {
                                    gameGroupType = "";
                                }
                            } else {
                                gameGroupType = "";
                            }
                        } else {
                            gameGroupType = "";
                        }
                    }

                }
            }

            if (gameGroupType.equalsIgnoreCase("")) {
                if (isSameName(assignedCardstempList)) {
                    //set
                    if (isDifferentSuit(assignedCardstempList)) {
                        //set
                        Log.e("GROUP ONE IS-----", "SEEEEEEEET");
                        gameGroupType = "SET";
                    } else {
                        gameGroupType = "";
                    }
                } else {
                    int wildcardCount = 0;
                    int wildcardPosition = -1;
                    for (int i = 0; i < assignedCardstempList.size(); i++) {
                        if (assignedCardstempList.get(i).name.equalsIgnoreCase(wildCardSuitId)) {
                            wildcardCount++;
                            wildcardPosition = i;
                        }
                    }
                    int jokerCount = 0;
                    int jokerPosition = 1;
                    for (int i = 0; i < assignedCardstempList.size(); i++) {
                        if (assignedCardstempList.get(i).name.equalsIgnoreCase("Black Joker") ||
                                assignedCardstempList.get(i).name.equalsIgnoreCase("Red Joker")) {
                            jokerCount++;
                            jokerPosition = i;
                        }
                    }
                    if (wildcardCount == 1) {
                        assignedCardstempList.remove(wildcardPosition);
                        if (isSameName(assignedCardstempList)) {
                            //set
                            if (isDifferentSuit(assignedCardstempList)) {
                                //set
                                Log.e("GROUP ONE IS-----", "SEEEEEEEET");
                                gameGroupType = "SET";
                            } else {
                                gameGroupType = "";
                            }
                        } else {
                            gameGroupType = "";
                        }
                    } else if (jokerCount == 1) {
                        assignedCardstempList.remove(jokerPosition);
                        if (isSameName(assignedCardstempList)) {
                            //set
                            if (isDifferentSuit(assignedCardstempList)) {
                                //set
                                Log.e("GROUP ONE IS-----", "SEEEEEEEET");
                                gameGroupType = "SET";
                            } else {
                                gameGroupType = "";
                            }
                        } else {
                            gameGroupType = "";
                        }
                    } else {
                        gameGroupType = "";
                    }

                }
            }

            return gameGroupType;
        } else {
            //Card is less than 3
            gameGroupType = "";

            return gameGroupType;
        }
    }


    public boolean isSameSuit(List<AssignedCards> assignedCardList) {
        String previousSuitid = assignedCardList.get(0).suit;
        for (int i = 1; i < assignedCardList.size(); i++) {
            if (previousSuitid.equalsIgnoreCase(assignedCardList.get(i).suit)) {
                previousSuitid = assignedCardList.get(i).suit;
            } else {
                return false;
            }
        }
        return true;
    }

    public boolean isConsecutive(List<AssignedCards> assignedCardList) {
        for (int i = 0; i < assignedCardList.size() - 1; i++) {
            if (Integer.parseInt(assignedCardList.get(i).suit_id) == Integer.parseInt(assignedCardList.get(i + 1).suit_id) - 1) {

            } else {
                return false;
            }
        }
        return true;
    }

    public boolean isSameName(List<AssignedCards> assignedCardList) {
        String previouscard = assignedCardList.get(0).name;
        for (int i = 1; i < assignedCardList.size(); i++) {
            if (previouscard.equalsIgnoreCase(assignedCardList.get(i).name)) {
                previouscard = assignedCardList.get(i).name;
            } else {
                return false;
            }
        }
        return true;
    }

    public boolean isDifferentSuit(List<AssignedCards> assignedCardList) {
        String previousSuitid = assignedCardList.get(0).suit;
        for (int i = 1; i < assignedCardList.size(); i++) {
            if (previousSuitid.equalsIgnoreCase(assignedCardList.get(i).suit)) {
                return false;
            }
        }
        return true;
    }

    public boolean isContainAce(List<AssignedCards> assignedCardList) {
        boolean isContainAce = false;
        for (int i = 0; i < assignedCardList.size(); i++) {
            if (assignedCardList.get(i).name.equalsIgnoreCase("Ace")) {
                isContainAce = true;
            }
        }
        return isContainAce;
    }

    public int aceCount(List<AssignedCards> assignedCardList) {
        int aceCount = 0;
        for (int i = 0; i < assignedCardList.size(); i++) {
            if (assignedCardList.get(i).name.equalsIgnoreCase("Ace")) {
                aceCount++;
            }
        }
        return aceCount;
    }

    public boolean isContainJoker(List<AssignedCards> assignedCardList, String wildCardSuitId) {
        boolean isContainJoker = false;
        for (int i = 0; i < assignedCardList.size(); i++) {
            if (assignedCardList.get(i).name.equalsIgnoreCase(wildCardSuitId)) {
                isContainJoker = true;
            }
        }
        return isContainJoker;
    }

    private void buttonVisibilityOnGroup(int i) {

        if (selectedCardsList.size() == 0) {
            set_visibility();
        } else {
            if (turn.equals("true") && selectedCardsList.size() == 1 && i == 14) {
                set_visibility();
                discard.setVisibility(View.VISIBLE);
                finish.setVisibility(View.VISIBLE);
                discard.setEnabled(true);
                finish.setEnabled(true);

            } else if (selectedCardsList.size() > 1) {

                set_visibility();
                group.setVisibility(View.VISIBLE);
            } else if (turn.equals("true") && i == 13) {
                set_visibility();
            }
        }
        if (!is_sorted && !is_grouped && !initial_group) {
            sort.setVisibility(View.VISIBLE);
        }
    }

    private void onCardSelectGroup(View view, RelativeLayout relativeLayout,
                                   List<AssignedCards> assignedCardsList, int parent, int i) {
        Log.i("TwoPlayerGameActivity", "onCardSelectGroup: "+relativeLayout.getChildCount());

        int l = 0;
        try {
            while (l < relativeLayout.getChildCount()) {
                selectedView = relativeLayout.getChildAt(l);
                if (selectedView.getId() == view.getId()) {

                    AssignedCards assignedCards = assignedCardsList.get(i);
                    int card_id = Integer.parseInt(assignedCards.id) - 1;

                    if (selectedCardsList.contains(assignedCards)) {
                        selectedView.setBackground(null);

                        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) selectedView.getLayoutParams();
                        params1.bottomMargin = 0;
                        selectedView.setLayoutParams(params1);

                        selectedCardsList.remove(assignedCards);
                        disselect = true;
                        for (int j = 0; j < selected_parents.size(); j++) {
                            if (selected_parents.get(j).equals(parent)) {
                                selected_parents.remove(j);
                                break;
                            }
                        }

                    } else {
                        Drawable icon = getResources().getDrawable(R.drawable.highlight);
                        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) selectedView.getLayoutParams();
                        params1.bottomMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                        selectedView.setLayoutParams(params1);
                        selectedCardsList.add(assignedCards);
                        selected_parents.add(parent);

                    }

                    break;
                }
                l++;
            }
            for (int n = 0; n < selectedCardsList.size(); n++) {
                Log.e("SELECTED : ", "CARD No - " + selectedCardsList.get(n).name);
            }
            for (int m = 0; m < selected_parents.size(); m++) {
                Log.e("SELECTED : ", "Parent - " +  String.valueOf(selected_parents.get(m)));
            }


        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void add_here1(int parent, List<AssignedCards> selectedCardsList,List<Integer> selected_parents) {

        if (selectedCardsList.size() > 0){

            Log.i("TwoPlayerGameActivity", "assignedCardsList: "+assignedCardsList.size());
            Log.i("TwoPlayerGameActivity", "selectedCardsList: "+selectedCardsList.size());
            Log.i("TwoPlayerGameActivity", "CardsSuitCList: "+CardsSuitCList.size());
            Log.i("TwoPlayerGameActivity", "CardsSuitHList: "+CardsSuitHList.size());
            Log.i("TwoPlayerGameActivity", "CardsSuitDList: "+CardsSuitDList.size());
            Log.i("TwoPlayerGameActivity", "CardsSuitSList: "+CardsSuitSList.size());
            Log.i("TwoPlayerGameActivity", "CardsGroup5List: "+CardsGroup5List.size());
            Log.i("TwoPlayerGameActivity", "CardsGroup6List: "+CardsGroup6List.size());
            Log.i("TwoPlayerGameActivity", "CardsGroup7List: "+CardsGroup7List.size());

            AssignedCards card = selectedCardsList.get(0);

            String selected_card_id;
            int parent_group_id;

            selected_card_id = card.id;
            parent_group_id = selected_parents.get(0);

            Log.e("parent_group_id","Parent groupid :"+parent_group_id);
            Log.e("selected_card_id","Selected_card_id :"+selected_card_id);
            Log.e("selected_card_obj","selected_card_obj :"+card);

            add_here_clicked = true;
            Gson gsonobj = new GsonBuilder().create();
            String json = gsonobj.toJson(card);
            Log.i("TwoPlayerGameActivity", "Json Selecte Cards: "+json);

            String message = "{player:"+mUsername+",group:"+group_id+",round_id:"+round_no+",selected_card:"+
                    selected_card_id+",selected_card_src:"+json+",add_to_group:"+parent+",remove_from_group:"+parent_group_id+"}";

            JSONObject m=null;
            try {
                m = new JSONObject(message);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            mSocket.emit("add_here", m);
        }
    }

  private void add_here(int add_to_group, List<AssignedCards> selected_card_list, List<Integer> parent_group_id, int index) {

    if (selected_card_list.size() > 0) {
      Log.i("TwoPlayerGameActivity", "assignedCardsList: " + assignedCardsList.size());
      Log.i("TwoPlayerGameActivity", "selectedCardsList: " + selected_card_list.size());
      Log.i("TwoPlayerGameActivity", "CardsSuitCList: " + CardsSuitCList.size());
      Log.i("TwoPlayerGameActivity", "CardsSuitHList: " + CardsSuitHList.size());
      Log.i("TwoPlayerGameActivity", "CardsSuitDList: " + CardsSuitDList.size());
      Log.i("TwoPlayerGameActivity", "CardsSuitSList: " + CardsSuitSList.size());
      Log.i("TwoPlayerGameActivity", "CardsGroup5List: " + CardsGroup5List.size());
      Log.i("TwoPlayerGameActivity", "CardsGroup6List: " + CardsGroup6List.size());
      Log.i("TwoPlayerGameActivity", "CardsGroup7List: " + CardsGroup7List.size());
      String selected_card_id;
      int parent_group;
      AssignedCards selected_card_src = selected_card_list.get(0); /* selected_card_src */
      selected_card_id = selected_card_src.id; /* fetch selected card id */
      parent_group = parent_group_id.get(0);/* fetching parent group id */
      Log.e("parent_group_id", "Parent groupid :" + parent_group);
      Log.e("selected_card_id", "Selected_card_id :" + selected_card_id);
      Log.e("selected_card_obj", "selected_card_obj :" + selected_card_src);
      String selectedCards_data;
      add_here_clicked = true;
      selectedCards_data = new GsonBuilder().create().toJson(selected_card_src);
      Log.i("TwoPlayerGameActivity", "Json Selecte Cards: " + selectedCards_data);
      String jsonString = "{player:" + mUsername + ",group:" + group_id + ",round_id:" + round_no + ",selected_card:" + selected_card_id + ",selected_card_src:" + selectedCards_data + ",add_to_group:" + add_to_group + ",remove_from_group:" + parent_group + ",position:" + index + "}";
      JSONObject sendData = null;

      try {

        sendData = new JSONObject(jsonString); /* send  add here data to server */

      } catch (JSONException e) {

        e.printStackTrace();

      }

      mSocket.emit("add_here_drop", sendData);

    }

  }

  private void auto_discard_card(String card_id, String open_card_src, String seq_names, int group) {

    Boolean check = false;
    String autoDiscardData = "{user:" + mUsername + ",group:" + group_id + "," + "open_card_src:" + open_card_src + "," + "check:" + check + "," + "\n"

            + "round_id:" + round_no + "," + "open_card_id:" + card_id + "," + "discard_card_data:" + card_id + "," + "discarded_open_data:[" + seq_names + "]," + "\n"

            + "is_sort:" + is_sorted + "," + "is_group:" + is_grouped + "," + "group_from_discarded:" + group + "," + "is_initial_group:" + initial_group + "}";
    JSONObject autodiscard_data = null;

    try {

      autodiscard_data = new JSONObject(autoDiscardData); /* sending change card to server */

    } catch (JSONException e) {

      e.printStackTrace();

    }
    mSocket.emit("show_open_card", autodiscard_data);
    selectedCardsList.clear();
    selected_parents.clear();
    initial_card_layout.removeAllViews();

  }

  private List<AssignedCards> setAssignedCardsList(JSONArray assignedCardArray) {
    List<AssignedCards> serverAssignedCards = new ArrayList<>();

    /* fetching assigned cards and setting game */
    for (int i = 0; i < assignedCardArray.length(); i++) {

      AssignedCards assignedcards = new AssignedCards();

      JSONObject aCardArrObj = assignedCardArray.optJSONObject(i);
      assignedcards.id = aCardArrObj.optString("id");
      assignedcards.sub_id = aCardArrObj.optString("sub_id");
      assignedcards.name = aCardArrObj.optString("name");
      assignedcards.suit = aCardArrObj.optString("suit");
      assignedcards.game_points = aCardArrObj.optString("game_points");
      assignedcards.points = aCardArrObj.optString("points");
      assignedcards.card_path = aCardArrObj.optString("card_path");
      assignedcards.suit_id = aCardArrObj.optString("suit_id");

      serverAssignedCards.add(assignedcards); /* add data to serverAssignedCards*/

    }

    return serverAssignedCards;

  }

  private void callPopUpInflater() {
    popUp = new PopupWindow(mView, width, ViewGroup.LayoutParams.WRAP_CONTENT, false);
    popUp.setTouchable(true);
    popUp.setFocusable(true);
    popUp.setOutsideTouchable(false);
    /*Set the background of the PopupWindow to white*/
    popUp.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, android.R.color.white)));
    popUp.showAtLocation(mView, Gravity.CENTER, 0, 0);
    popup_timer = (TextView) mView.findViewById(R.id.txt_timer);
    is_popup_open = true;
    declare.setVisibility(View.GONE);
    if (!is_final_finish) {
      status_message.setText("To see Popup detail");
      click.setVisibility(View.VISIBLE);
    }
    txtRummyType = (TextView) mView.findViewById(R.id.txtRummyType);
    close = (TextView) mView.findViewById(R.id.pop_up_close);
    txtRummyType.setText(game_type);
    close.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

        is_popup_open = false;
        popUp.dismiss();

      }
    });
  }

  private void showfinalCards(LinearLayout left_layout, LinearLayout right_layout, List<AssignedCards> single_card, List<AssignedCards> pure_seq_1, List<AssignedCards> pure_seq_2, List<AssignedCards> seq_1, List<AssignedCards> seq_2, List<AssignedCards> final_group, List<AssignedCards> final_single_card) {

    /* Clearing view on game finish if cards are declared*/
    clearOnFinishGame();

    left_layout.removeAllViews();
    right_layout.removeAllViews();

    if (single_card.size() > 0) {

      /* single cards list */

      /* layout for adding single cards */
      RelativeLayout mainView = new RelativeLayout(getActivity());
      mainView.setLayoutParams(new RelativeLayout.LayoutParams(-2, -2));
      mainView.setPadding(5, 5, 5, 5);

      for (int i = 0; i < single_card.size(); i++) {

        AssignedCards single_card_src = single_card.get(i); /* get single card */

        card_image_button = new ImageView(getActivity());
        RelativeLayout.LayoutParams paramsCard = new RelativeLayout.LayoutParams((int) getActivity().getResources().getDimension(R.dimen.dp_30), (int) getActivity().getResources().getDimension(R.dimen.dp_40));
        paramsCard.addRule(RelativeLayout.ALIGN_TOP, i - 1);
        paramsCard.addRule(RelativeLayout.ALIGN_LEFT, i - 1);
        if (i != 0) {
          paramsCard.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_16);
        }
        String onHandCardPath = Constants.IMAGE_URL + single_card_src.card_path;
        Picasso.with(getActivity())
                .load(onHandCardPath)
                .fit()
                .into(card_image_button);
        card_image_button.setClickable(true);
        card_image_button.setPadding(3,3,3,3);
        card_image_button.setId(i);
        /* set layout parameters to view */
        card_image_button.setLayoutParams(paramsCard);

        mainView.addView(card_image_button);

      }

      left_layout.addView(mainView);

    }
    if (pure_seq_1.size() > 0) {

      /* pure sequence 1 list */
      /* layout for adding pure seq 1 cards */
      RelativeLayout mainView = new RelativeLayout(getActivity());
      mainView.setLayoutParams(new RelativeLayout.LayoutParams(-2, -2));
      mainView.setPadding(5, 5, 5, 5);
      for (int i = 0; i < pure_seq_1.size(); i++) {

        AssignedCards cards = pure_seq_1.get(i); /* get card */

        card_image_button = new ImageView(getActivity());
        RelativeLayout.LayoutParams paramsCard = new RelativeLayout.LayoutParams((int) getActivity().getResources().getDimension(R.dimen.dp_30), (int) getActivity().getResources().getDimension(R.dimen.dp_40));
        paramsCard.addRule(RelativeLayout.ALIGN_TOP, i - 1);
        paramsCard.addRule(RelativeLayout.ALIGN_LEFT, i - 1);
        if (i != 0) {
          paramsCard.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_16);
        }
        String onHandCardPath = Constants.IMAGE_URL + cards.card_path;
        Picasso.with(getActivity())
                .load(onHandCardPath)
                .fit()
                .into(card_image_button);
        card_image_button.setClickable(true);
        card_image_button.setPadding(3,3,3,3);
        card_image_button.setId(i);
        /* set layout parameters to view */
        card_image_button.setLayoutParams(paramsCard);

        mainView.addView(card_image_button);

      }

      left_layout.addView(mainView);


    }
    if (pure_seq_2.size() > 0) {

      /* pure sequence 2 list */

        /* layout for adding pure seq 2 cards */
      RelativeLayout mainView = new RelativeLayout(getActivity());
      mainView.setLayoutParams(new RelativeLayout.LayoutParams(-2, -2));
      mainView.setPadding(5, 5, 5, 5);
      for (int i = 0; i < pure_seq_2.size(); i++) {

        AssignedCards cards = pure_seq_2.get(i); /* get card */

        card_image_button = new ImageView(getActivity());
        RelativeLayout.LayoutParams paramsCard = new RelativeLayout.LayoutParams((int) getActivity().getResources().getDimension(R.dimen.dp_30), (int) getActivity().getResources().getDimension(R.dimen.dp_40));
        paramsCard.addRule(RelativeLayout.ALIGN_TOP, i - 1);
        paramsCard.addRule(RelativeLayout.ALIGN_LEFT, i - 1);
        if (i != 0) {
          paramsCard.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_16);
        }
        String onHandCardPath = Constants.IMAGE_URL + cards.card_path;
        Picasso.with(getActivity())
                .load(onHandCardPath)
                .fit()
                .into(card_image_button);
        card_image_button.setClickable(true);
        card_image_button.setPadding(3,3,3,3);
        card_image_button.setId(i);
        /* set layout parameters to view */
        card_image_button.setLayoutParams(paramsCard);

        mainView.addView(card_image_button);

      }

      left_layout.addView(mainView);

    }

    if (seq_1.size() > 0) {

      /* seq 1 list */

      /* layout for adding seq 1 cards */
      RelativeLayout mainView = new RelativeLayout(getActivity());
      mainView.setLayoutParams(new RelativeLayout.LayoutParams(-2, -2));
      mainView.setPadding(5, 5, 5, 5);
      for (int i = 0; i < seq_1.size(); i++) {

        AssignedCards cards = seq_1.get(i); /* get card */

        card_image_button = new ImageView(getActivity());
        RelativeLayout.LayoutParams paramsCard = new RelativeLayout.LayoutParams((int) getActivity().getResources().getDimension(R.dimen.dp_30), (int) getActivity().getResources().getDimension(R.dimen.dp_40));
        paramsCard.addRule(RelativeLayout.ALIGN_TOP, i - 1);
        paramsCard.addRule(RelativeLayout.ALIGN_LEFT, i - 1);
        if (i != 0) {
          paramsCard.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_16);
        }
        String onHandCardPath = Constants.IMAGE_URL + cards.card_path;
        Picasso.with(getActivity())
                .load(onHandCardPath)
                .fit()
                .into(card_image_button);
        card_image_button.setClickable(true);
        card_image_button.setPadding(3,3,3,3);
        card_image_button.setId(i);
        /* set layout parameters to view */
        card_image_button.setLayoutParams(paramsCard);

        mainView.addView(card_image_button);

      }

      left_layout.addView(mainView);

    }
    if (seq_2.size() > 0) {

      /* seq 2 list */

      /* layout for adding seq 2 cards */
      RelativeLayout mainView = new RelativeLayout(getActivity());
      mainView.setLayoutParams(new RelativeLayout.LayoutParams(-2, -2));
      mainView.setPadding(5, 5, 5, 5);
      for (int i = 0; i < seq_2.size(); i++) {

        AssignedCards cards = seq_2.get(i); /* get card */

        card_image_button = new ImageView(getActivity());
        RelativeLayout.LayoutParams paramsCard = new RelativeLayout.LayoutParams((int) getActivity().getResources().getDimension(R.dimen.dp_30), (int) getActivity().getResources().getDimension(R.dimen.dp_40));
        paramsCard.addRule(RelativeLayout.ALIGN_TOP, i - 1);
        paramsCard.addRule(RelativeLayout.ALIGN_LEFT, i - 1);
        if (i != 0) {
          paramsCard.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_16);
        }
        String onHandCardPath = Constants.IMAGE_URL + cards.card_path;
        Picasso.with(getActivity())
                .load(onHandCardPath)
                .fit()
                .into(card_image_button);
        card_image_button.setClickable(true);
        card_image_button.setPadding(3,3,3,3);
        card_image_button.setId(i);
        /* set layout parameters to view */
        card_image_button.setLayoutParams(paramsCard);

        mainView.addView(card_image_button);

      }

      left_layout.addView(mainView);

    }
    if (final_group.size() > 0) {

      /* Final group list */

      /* layout for adding final group cards */
      RelativeLayout mainView = new RelativeLayout(getActivity());
      mainView.setLayoutParams(new RelativeLayout.LayoutParams(-2, -2));
      mainView.setPadding(5, 5, 5, 5);
      for (int i = 0; i < final_group.size(); i++) {

        AssignedCards cards = final_group.get(i); /* get card */

        card_image_button = new ImageView(getActivity());
        RelativeLayout.LayoutParams paramsCard = new RelativeLayout.LayoutParams((int) getActivity().getResources().getDimension(R.dimen.dp_30), (int) getActivity().getResources().getDimension(R.dimen.dp_40));
        paramsCard.addRule(RelativeLayout.ALIGN_TOP, i - 1);
        paramsCard.addRule(RelativeLayout.ALIGN_LEFT, i - 1);
        if (i != 0) {
          paramsCard.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_16);
        }
        String onHandCardPath = Constants.IMAGE_URL + cards.card_path;
        Picasso.with(getActivity())
                .load(onHandCardPath)
                .fit()
                .into(card_image_button);
        card_image_button.setClickable(true);
        card_image_button.setPadding(3,3,3,3);
        card_image_button.setId(i);
        /* set layout parameters to view */
        card_image_button.setLayoutParams(paramsCard);

        mainView.addView(card_image_button);

      }

      left_layout.addView(mainView);

    }
    if (final_single_card.size() > 0) {

      /* Final single card list */

      /* layout for adding final single cards */
      RelativeLayout mainView = new RelativeLayout(getActivity());
      mainView.setLayoutParams(new RelativeLayout.LayoutParams(-2, -2));
      mainView.setPadding(5, 5, 5, 5);
      for (int i = 0; i < final_single_card.size(); i++) {

        AssignedCards cards = final_single_card.get(i); /* get card */

        card_image_button = new ImageView(getActivity());
        RelativeLayout.LayoutParams paramsCard = new RelativeLayout.LayoutParams((int) getActivity().getResources().getDimension(R.dimen.dp_30), (int) getActivity().getResources().getDimension(R.dimen.dp_40));
        paramsCard.addRule(RelativeLayout.ALIGN_TOP, i - 1);
        paramsCard.addRule(RelativeLayout.ALIGN_LEFT, i - 1);
        if (i != 0) {
          paramsCard.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_16);
        }
        String onHandCardPath = Constants.IMAGE_URL + cards.card_path;
        Picasso.with(getActivity())
                .load(onHandCardPath)
                .fit()
                .into(card_image_button);
        card_image_button.setClickable(true);
        card_image_button.setPadding(3,3,3,3);
        card_image_button.setId(i);
        /* set layout parameters to view */
        card_image_button.setLayoutParams(paramsCard);

        mainView.addView(card_image_button);

      }

      left_layout.addView(mainView);

    }

  }

  private void clearOnFinishGame() {

    status_message.setVisibility(View.VISIBLE);
    declare.setVisibility(View.GONE);
    finish_card.setImageDrawable(null);
    finish_card.setVisibility(View.GONE);
    txtFinish.setVisibility(View.GONE);
    flip_card.setVisibility(View.GONE);
    joker_card.setVisibility(View.GONE);
    open_card_layout.setVisibility(View.GONE);
    open_card.setVisibility(View.GONE);
    btn_standUp.setVisibility(View.GONE);

    /* papplu card */
    img_papplu_card.setVisibility(View.GONE);
    txtPappluJoker.setVisibility(View.GONE);

    initial_card_layout.removeAllViews();
    card_back_layout.removeAllViews();
    clearBooleanValues();

    click.setVisibility(View.GONE);
    group_count = 0;
    isPlayClicked = false;
    activity_timer_status = false;
    /* Cards Reset */
    isDeclare = false;
    isFinish = false;
    /* Timer Layout Reset */
    login_timer_layout.setVisibility(View.GONE);
    progressBarCircleBack.setProgress(0);
    backPieProgressDrawable.setLevel(0);
    progressBackImage.invalidate();
    backTimerStart = false;
    final CountDownTimer countDownTimer = backCountDownTimer;
    if (countDownTimer != null)
      countDownTimer.cancel();

    opp_timer_layout.setVisibility(View.GONE);
    progressBarCircleFront.setProgress(0);
    frontPieProgressDrawable.setLevel(0);
    progressFrontImage.invalidate();
    progressBarCircleBack.setVisibility(View.GONE);
    progressBackImage.setVisibility(View.GONE);
    progressBarCircleFront.setVisibility(View.GONE);
    progressFrontImage.setVisibility(View.GONE);

    frontTimeStart = false;
    final CountDownTimer countDownTimer1 = frontCountDownTimer;
    if (countDownTimer1 != null)
      countDownTimer1.cancel();
    set_visibility();
    delar.setVisibility(View.GONE);
    delar_top.setVisibility(View.GONE);

    drop.setEnabled(true);
    finish.setEnabled(true);
    declare.setEnabled(true);
    gameTime = 30;
    miliSecond = 30000;
    progressBarCircleBack.setMax(miliSecond);
    progressBarCircleFront.setMax(miliSecond);

  }

  private void clearBooleanValues() {

    is_finished = false;
    isTimerSet = false;
    open_close_click = false;
    open_card.setEnabled(true);
    flip_card.setEnabled(true);
    is_sorted = false;
    is_grouped = false;
    initial_group = false;
    is_declared = false;
    play_first = true;

  }

  @Override
  public void onDetach() {
    super.onDetach();

    user_detach_table();
    mSocket.off();
    mSocket.disconnect();

  }

  private void callSimpledialog(String message_text) {

    Dialog dialog_simple = new Dialog(context);
    dialog_simple.setContentView(R.layout.simple_dialog_layout);
    dialog_simple.setCanceledOnTouchOutside(false);
    dialog_simple.show();

    TextView message_view = (TextView) dialog_simple.findViewById(R.id.simple_dialog_text);
    message_view.setText(message_text);

    TextView ok_button = (TextView) dialog_simple.findViewById(R.id.simple_dialog_ok);
    ok_button.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

        is_sit_clicked = false;
        dialog_simple.dismiss();

      }
    });

  }

    private void user_detach_table()
    {
        if(!(activity_timer_status))
        {
            if(!(is_sit_clicked))
            {
                JSONObject left_msg = null;

                String join_user_info = "{left_user:"+mUsername+",group:"+group_id+",joined:false,btnno:"+sit_value+",amount:0}";

                try {
                    left_msg = new JSONObject(join_user_info);

                } catch (JSONException e) {
                    e.printStackTrace();

                }


                mSocket.emit("player_left", left_msg);
            }
            else
            {
                JSONObject left_msg = null;

                String join_user_info = "{left_user:"+mUsername+",group:"+group_id+",joined:true,btnno:"+sit_value+",amount:"+entered_amount+"}";

                try {
                    left_msg = new JSONObject(join_user_info);

                } catch (JSONException e) {
                    e.printStackTrace();

                }


                mSocket.emit("player_left", left_msg);
            }


        }
        else
        {
            leave_table.setEnabled(false);
        }
    }

    public class GetUserDetails extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            invokeUserLogin();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            double bal = Double.parseDouble(preference.getString("PLAY_CHIPS", "0"));
            String balance = String.format("%.2f", bal);
            balanceTxt.setText(balance);
        }
    }

    private class MyDragListener implements View.OnDragListener {
        Drawable enterShape = getResources().getDrawable(R.drawable.shape_droptarget);
        Drawable normalShape = getResources().getDrawable(R.drawable.shape);

        @Override
        public boolean onDrag(View v, DragEvent event) {
            String targetTag = null;
            event.getAction();
            if (event.getAction() == DragEvent.ACTION_DROP) {

                card_image_button = new ImageView(getActivity());

                int buttonIndex;

                buttonIndex = v.getId();
                View card = (View) event.getLocalState();

                int[] touched = new int[2];
                int[] source = new int[2];

                touchView.getLocationOnScreen(touched);
                int touchedX = touched[0];
                int touchedY = touched[1];

                v.getLocationOnScreen(source);
                int sourceX = source[0];
                int sourceY = source[1];
                try {
                    v.getId();
                    Boolean.valueOf(v.getId() == R.id.initial_card_layout || v.getId() == R.id.card_back_layout);
                    if (v.getId() == R.id.img_show_card || v.getId() == R.id.showCardRealtive||v.getId() ==R.id.showAnimatedCard) {
                        discard_select();
                    } else if (v.getId() == R.id.img_finish_card) {
                        drop.setVisibility(View.GONE);
                        finish_select();
                    } else if (!disselect) {
                        switch (buttonIndex) {
                            case 1:
                                targetTag = "Num:1";
                                break;
                            case 2:
                                targetTag = "Num:1";
                                break;
                            case 3:
                                targetTag = "Num:1";
                                break;
                            case 4:
                                targetTag = "Num:1";
                                break;
                            case 5:
                                targetTag = "Num:1";
                                break;
                            case 6:
                                targetTag = "Num:1";
                                break;
                            case 7:
                                targetTag = "Num:1";
                                break;
                            default:
                                targetTag = (String) v.getTag();
                                Log.e("target", "target :" + targetTag);
                        }

                        if (card != null && targetTag != null) {

                            String sourceTag = (String) card.getTag();
                            Log.e("sourceTag", sourceTag);
                            Log.e("targerTag", targetTag);
                            //get target card letter and number
                            String[] targetTagInfo = targetTag.split(":");

                            //get source card letter and number
                            String[] sourceTagInfo = sourceTag.split(":");
                            Log.e("sourceTagZero", sourceTagInfo[0]);
                            Log.e("sourceTagOne", sourceTagInfo[1]);

                            Log.e("targerTagZero", targetTagInfo[0]);
                            Log.e("targerTagOne", targetTagInfo[1]);
                            if (selectedCardsList.size() == 1 && !targetTag.equals(sourceTag)) {

                                List<AssignedCards> sourceList = new ArrayList<>();
                                if (sourceTagInfo[0].equals("A")) {
                                    sourceList.add(assignedCardsList.get(Integer.parseInt(sourceTagInfo[1])));
                                    assignedCardsList.remove(Integer.parseInt(sourceTagInfo[1]));

                                    assignedCardsList.add(Integer.parseInt(targetTagInfo[1]), sourceList.get(0));
                                    selectedCardsList.clear();
                                    selected_parents.clear();

                                    showCards(assignedCardsList, openCardsList, side_joker,false);
                                } else {
                                    if (sourceTagInfo[0].equals("C")) {
                                        sourceList.add(CardsSuitCList.get(Integer.parseInt(sourceTagInfo[1])));
                                        CardsSuitCList.remove(Integer.parseInt(sourceTagInfo[1]));
                                    } else if (sourceTagInfo[0].equals("H")) {
                                        sourceList.add(CardsSuitHList.get(Integer.parseInt(sourceTagInfo[1])));
                                        CardsSuitHList.remove(Integer.parseInt(sourceTagInfo[1]));
                                    } else if (sourceTagInfo[0].equals("D")) {
                                        sourceList.add(CardsSuitDList.get(Integer.parseInt(sourceTagInfo[1])));
                                        CardsSuitDList.remove(Integer.parseInt(sourceTagInfo[1]));
                                    } else if (sourceTagInfo[0].equals("S")) {
                                        sourceList.add(CardsSuitSList.get(Integer.parseInt(sourceTagInfo[1])));
                                        CardsSuitSList.remove(Integer.parseInt(sourceTagInfo[1]));
                                    } else if (sourceTagInfo[0].equals("F")) {
                                        sourceList.add(CardsGroup5List.get(Integer.parseInt(sourceTagInfo[1])));
                                        CardsGroup5List.remove(Integer.parseInt(sourceTagInfo[1]));
                                    } else if (sourceTagInfo[0].equals("Si")) {
                                        sourceList.add(CardsGroup6List.get(Integer.parseInt(sourceTagInfo[1])));
                                        CardsGroup6List.remove(Integer.parseInt(sourceTagInfo[1]));
                                    } else if (sourceTagInfo[0].equals("Se")) {
                                        sourceList.add(CardsGroup7List.get(Integer.parseInt(sourceTagInfo[1])));
                                        CardsGroup7List.remove(Integer.parseInt(sourceTagInfo[1]));
                                    }

                                    Log.e("SOURCE LIST : ", "size - " + sourceList.size());

                                    int insertPosition = Integer.parseInt(targetTagInfo[1]);
                                    if (targetTagInfo[0].equals("C")) {
                                        dragdrop = true;
                                        CardsSuitCList.add(insertPosition, sourceList.get(0));
                                        add_here(1,selectedCardsList,selected_parents,insertPosition);
                                    } else if (targetTagInfo[0].equals("H")) {
                                        dragdrop = true;
                                        CardsSuitHList.add(insertPosition, sourceList.get(0));
                                        add_here(2,selectedCardsList,selected_parents,insertPosition);
                                    } else if (targetTagInfo[0].equals("D")) {
                                        dragdrop = true;
                                        CardsSuitDList.add(insertPosition, sourceList.get(0));
                                        add_here(3,selectedCardsList,selected_parents,insertPosition);
                                    } else if (targetTagInfo[0].equals("S")) {
                                        dragdrop = true;
                                        CardsSuitSList.add(insertPosition, sourceList.get(0));
                                        add_here(4,selectedCardsList,selected_parents,insertPosition);
                                    } else if (targetTagInfo[0].equals("F")) {
                                        dragdrop = true;
                                        CardsGroup5List.add(insertPosition, sourceList.get(0));
                                        add_here(5,selectedCardsList,selected_parents,insertPosition);
                                    } else if (targetTagInfo[0].equals("Si")) {
                                        dragdrop = true;
                                        CardsGroup6List.add(insertPosition, sourceList.get(0));
                                        add_here(6,selectedCardsList,selected_parents,insertPosition);
                                    } else if (targetTagInfo[0].equals("Se")) {
                                        dragdrop = true;
                                        CardsGroup7List.add(insertPosition, sourceList.get(0));
                                        add_here(7,selectedCardsList,selected_parents,insertPosition);
                                    }

                                }
                            }
                        }
                    }


                } catch (IndexOutOfBoundsException ie) {
                    ie.printStackTrace();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                disselect = false;

            }

            return true;
        }
    }

    //class to apply action on animation
    private class MyAnimationListener implements
            Animation.AnimationListener {
        @Override
        public void onAnimationEnd(Animation a) {
            animateCard.clearAnimation();
            animateCard.setVisibility(View.GONE);
            showAnimatedCard.clearAnimation();
            showAnimatedCard.setVisibility(View.GONE);

            discardAnimationImage.clearAnimation();
            discardAnimationImage.setVisibility(View.GONE);


        }

        @Override
        public void onAnimationRepeat(Animation arg0) {
        }

        @Override
        public void onAnimationStart(Animation arg0) {
        }

    }
}
