package com.pelnetec.mbhitech.bullrummy.CashGame.Fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;
import com.pelnetec.mbhitech.bullrummy.Adapters.ImageAdapter;
import com.pelnetec.mbhitech.bullrummy.AddCashActivity;
import com.pelnetec.mbhitech.bullrummy.CashGame.Activity.CashPlayerBaseActivity;
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.FreeGame.FreePointRummyGetterSetter.FreePointRummyTableDetail;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.AssignedCards;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.FinalJoinedUsers;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.JoinedUsers;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.MultiTable;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.TurnCard;
import com.pelnetec.mbhitech.bullrummy.R;
import com.pelnetec.mbhitech.bullrummy.SelectThemeActivity;
import com.pelnetec.mbhitech.bullrummy.Utility.Utility;
import com.pelnetec.mbhitech.bullrummy.progressdrawable.PieProgressDrawable;
import com.squareup.picasso.Picasso;
import cz.msebera.android.httpclient.Header;
import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CashPointSixPlayerGameFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {
    private static final String TAG = "TwoPlayerGameActivity";

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    View mView;
    private Socket mSocket;
    private String mUserId, mUsername;

    //layout
    RelativeLayout initial_card_layout, top_container_layout, middle_container_layout, bottom_container_layout,
            user1_layout, user2_layout, user3_layout, user4_layout, user5_layout,
            open_card_layout, card_back_layout, user1_timer_layout, user2_timer_layout,
            user3_timer_layout, user4_timer_layout, user5_timer_layout, leftDrag, rightDrag, user6_layout, user6_timer_layout,showCardRealtive;

    FrameLayout freeSixGameBackgroundFrame;

    //buttons
    Button sort, group, finish, declare, drop, discard, btn_standUp;
    Button sit_here1, sit_here2, sit_here3, sit_here4, sit_here5, sit_here6;
    Button add_cash_button;

    //imageview
    ImageView table, back, open_card, open_deck, finish_card, joker_card, side_discard, flip_card,
            card_image_button, app_info, app_setting, img_refresh,
            user1Image, user2Image, user3Image, user4Image, user5Image, user6Image, minEntryImg, balanceImg,
            status_icon1, status_icon2, status_icon3, status_icon4, status_icon5, declare_status_icon1,
            declare_status_icon2, declare_status_icon3, declare_status_icon4, declare_status_icon5, animateCard, discardAnimationImage, dropImage, showAnimatedCard,
            first_card1, first_card2, first_card3, first_card4, first_card5, dealar1, dealar2, dealar3, dealar4, dealar5,
            progressImageUser1, progressImageUser2, progressImageUser3, progressImageUser4, progressImageUser5, status_icon6, declare_status_icon6,
            progressImageUser6, dealar6, leave_table, first_card6;

    Dialog cdialog;

    ProgressDialog pd, pdnew;

    TextView username1, username2, username3, username4, username5, user1_disconnect, user2_disconnect, user3_disconnect, user4_disconnect, user5_disconnect,
            user6_disconnect, status_message, gameTypeTxt, minEntryTxt, balanceTxt,
            roundIdTxt, txtTotalScore, txtGameType, txtFinish, amount1, amount2, amount3, amount4, amount5, amount6,
            user1_waiting, user2_waiting, user3_waiting, user4_waiting, user5_waiting, user6_waiting,
            user1_timer, user2_timer, user3_timer, user4_timer, user5_timer, user6_timer, poolamount1, poolamount2, poolamount3, poolamount4, poolamount5, poolamount6,
            username6;

    //popupwindow
    PopupWindow popUp;
    LinearLayout popup_user1_layout, popup_user2_layout, popup_user3_layout, popup_user4_layout, popup_user5_layout, popup_user6_layout;
    ImageView popup_user1_status, popup_user2_status, popup_user3_status, popup_user4_status, popup_user5_status, popup_user6_status;
    WebView loading1, loading2, loading3, loading4, loading5, loading6, popup_user1_load_cards, popup_user2_load_cards, popup_user3_load_cards, popup_user4_load_cards, popup_user5_load_cards, popup_user6_load_cards;
    TextView popup_user_name1, popup_user_name2, popup_user_name3, popup_user_name4, popup_user_name5, popup_user_name6, popup_timer,
            popup_user1_game_score, popup_user2_game_score, popup_user3_game_score, popup_user4_game_score, popup_user5_game_score,
            popup_user1_amount_won, popup_user2_amount_won, popup_user3_amount_won, popup_user4_amount_won, popup_user5_amount_won,
            popup_user1_poolamount_won, popup_user2_poolamount_won, popup_user3_poolamount_won, popup_user4_poolamount_won, popup_user5_poolamount_won,
            popup_user6_amount_won, popup_user6_poolamount_won, popup_user6_game_score;
    ProgressBar progressBarCircleUser1, progressBarCircleUser2, progressBarCircleUser3, progressBarCircleUser4, progressBarCircleUser5, progressBarCircleUser6;

    PieProgressDrawable pieProgressDrawableUser1, pieProgressDrawableUser2, pieProgressDrawableUser3, pieProgressDrawableUser4, pieProgressDrawableUser5, pieProgressDrawableUser6;

    private CountDownTimer countDownTimerUser1, countDownTimerUser2, countDownTimerUser3, countDownTimerUser4, countDownTimerUser5, countDownTimerUser6;

    Vibrator vibrator;
    View touchView;
    View selectedView;
    View addCashView;

    LinearLayout user1, user2, user3, user4, user5, user6;

    LinearLayout popup_user1_cards, popup_user1_cards2, popup_user2_cards, popup_user2_cards2, popup_user3_cards, popup_user3_cards2, popup_user4_cards, popup_user4_cards2, popup_user5_cards, popup_user5_cards2, popup_user6_cards, popup_user6_cards2;

    Animation animation1, animation2, animation3, animation4, blinkAnimation;

    Context context;
    SharedPreferences preference;
    SharedPreferences.Editor editor;

    int miliSecond, grpNo, poolamount, player_poolamount, group_count, poolamt;
    int pureSequenceCount, impureSequenceCount;
    String ipAddress, port, game_type, side_joker, table_name, side_joker_name, group_id, pointValue, vibrate, sound, current_turn_of_user, min_table_value, amount_str;

    long round_no;

    double entered_amount, player_amount;
    private NetworkChangeReceiver receiver;

    List<AssignedCards> closeCardsList, openCardsList, selectedCardsList, CardsSuitSList, CardsSuitHList, CardsSuitCList, group1List, group2List, group3List, group4List, group5List, group6List, group7List,
            CardsSuitDList, CardsGroup5List, CardsGroup6List, CardsGroup7List, assignedCardsList;
    List<JoinedUsers> joinedUsersList, tempJoinedUsersList;
    List<Integer> selected_parents;
    List<TurnCard> joinedUsersTurnCard, tempJoinedUsersTurnCard;
    List<FinalJoinedUsers> finalJoinedUsersList;
    List<FreePointRummyTableDetail> freePointRummyTableList = new ArrayList<>();

    boolean play_first;

    boolean isDeclare, isFinish, isRefresh, isWinnerPlay;

    AssignedCards recentSelectedCards;

    String turn;

    Button click;

    TextView close;

    int gameTime;

    int[] themeImageArray = {
            R.drawable.theme1,
            R.drawable.theme2

    };

    // card drawables, four suits per rank, followed by the two jokers
    int[] imageArray = {

            R.drawable.ac, R.drawable.as, R.drawable.ah, R.drawable.ad,
            R.drawable.kc, R.drawable.ks, R.drawable.kh, R.drawable.kd,
            R.drawable.qc, R.drawable.qs, R.drawable.qh, R.drawable.qd,

            R.drawable.jc, R.drawable.js, R.drawable.jh, R.drawable.jd,

            R.drawable.tc, R.drawable.ts, R.drawable.th, R.drawable.td,
            R.drawable.nc, R.drawable.ns, R.drawable.nh, R.drawable.nd,

            R.drawable.ec, R.drawable.es, R.drawable.eh, R.drawable.ed,

            R.drawable.sc, R.drawable.ss, R.drawable.sh, R.drawable.sd, R.drawable.sic, R.drawable.sis, R.drawable.sih, R.drawable.sid,

            R.drawable.fc, R.drawable.fs, R.drawable.fh, R.drawable.fd,
            R.drawable.foc, R.drawable.fos, R.drawable.foh, R.drawable.fod,

            R.drawable.thc, R.drawable.ths, R.drawable.thh, R.drawable.thd,
            R.drawable.twc, R.drawable.tws, R.drawable.twh, R.drawable.twd,

            R.drawable.joo, R.drawable.jot

    };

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
    private Emitter.Listener openCardOnDiscard;
    private Emitter.Listener onPickMultiCard;
    private Emitter.Listener onDroppedGame;
    private Emitter.Listener onDroppedGamePool;
    private Emitter.Listener onPlayerDroppedGame;
    private Emitter.Listener onGameFinished;
    private Emitter.Listener onUpdateAmount;
    private Emitter.Listener onUpdateAmountPool;
    private Emitter.Listener onDeclareGame;
    private Emitter.Listener onDeclareGamePool;
    private Emitter.Listener onPlayerDeclareGame;
    private Emitter.Listener onPlayerDeclareData;
    private Emitter.Listener onPlayerDeclareDataPool;
    private Emitter.Listener onDeclare;
    private Emitter.Listener onPlayerReconnected;
    private Emitter.Listener onPlayerReconnectedPool;
    private Emitter.Listener onOtherPlayerConnected;
    private Emitter.Listener onOtherPlayerConnectedPool;
    private Emitter.Listener onRefresh;

    boolean timerStartUser6 = false;
    boolean timerStartUser5 = false;
    boolean timerStartUser4 = false;
    boolean timerStartUser3 = false;
    boolean timerStartUser2 = false;
    boolean timerStartUser1 = false;
    boolean isJoined = false;
    boolean isWaiting = false;
    Boolean is_sit_clicked = false, is_dialog_button_clicked = false,isConnected=false;
    Boolean is_sort_clicked = false, is_finished = false, is_finish_clicked = false, is_discarded=false, is_discard_clicked=false,is_popup_open=false;
    Boolean is_final_finish=false;
    Boolean is_declare_clicked=false, is_declared=false,isFirst = true,is_sorted=false,is_grouped=false,initial_group=false,activity_timer_status=false;
    Boolean dragdrop=false,open_close_click=false,disable_drop=false,is_group_clicked=false,add_here_clicked=false;
    private boolean disselect = false,is_joker_card = false;
    private boolean isStandUp = false;
    Boolean mUserDropped=false,mUserWrongDeclared=false;
    Boolean is_audio_enable = true,is_vibrate_enable=true;
    int height, width, sit_value = 2, group_no = 0, total_card_size = 0, group_size = 0;
    Boolean isTimerSet = false;

    /**
     *
     *  Creating an instance of the CashPointSixPlayerGameFragment fragment
     */
    public static CashPointSixPlayerGameFragment newInstance(String param1, String param2) {
        CashPointSixPlayerGameFragment fragment = new CashPointSixPlayerGameFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    public CashPointSixPlayerGameFragment() {
        group_count = 0;
        poolamt = 0;
        player_poolamount = 0;
        poolamount = 0;
        grpNo = 0;
        miliSecond = 0;
        gameTime = 0;
        round_no = 0;
        turn = "";
        current_turn_of_user = "";
        side_joker_name = "";
        pointValue = "";
        joinedUsersList = new ArrayList<>();
        tempJoinedUsersList = new ArrayList<>();
        assignedCardsList = new ArrayList<>();
        openCardsList = new ArrayList<>();
        closeCardsList = new ArrayList<>();
        selectedCardsList = new ArrayList<>();
        selected_parents = new ArrayList<>();
        joinedUsersTurnCard = new ArrayList<>();
        tempJoinedUsersTurnCard = new ArrayList<>();
        finalJoinedUsersList = new ArrayList<>();
        CardsSuitCList = new ArrayList<>();
        CardsSuitHList = new ArrayList<>();
        CardsSuitDList = new ArrayList<>();
        CardsSuitSList = new ArrayList<>();
        CardsGroup5List = new ArrayList<>();
        CardsGroup6List = new ArrayList<>();
        CardsGroup7List = new ArrayList<>();
        group1List = new ArrayList<>();
        group2List = new ArrayList<>();
        group3List = new ArrayList<>();
        group4List = new ArrayList<>();
        group5List = new ArrayList<>();
        group6List = new ArrayList<>();
        group7List = new ArrayList<>();
        recentSelectedCards = new AssignedCards();
        ipAddress = "";
        port = "";
        sound = "ON";
        vibrate = "ON";
        pureSequenceCount = 0;
        impureSequenceCount = 0;
        isDeclare = false;
        isFinish = false;
        isRefresh = false;
        isWinnerPlay = false;
        play_first = true;

        onConnect = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {

                poolamt = poolamount;
                Log.e("POOLAMOUNT", ""+poolamt);

                if (game_type.equalsIgnoreCase("Pool Rummy"))
                {

                    mSocket.emit("check_if_joined_player_pool", mUsername, group_id);

                }
                else
                {

                    mSocket.emit("check_if_joined_player", mUsername, group_id);

                }

            }
        };

        onDisconnect = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String username = (String) args[0];
                        String group_id = args[1].toString();

                        if (CashPointSixPlayerGameFragment.this.group_id.equals(group_id)) {
                            if (username.equals(username1.getText().toString())) {
                                user1_disconnect.setVisibility(View.VISIBLE);
                                user1_disconnect.setText("Disconnected");
                                user1.setVisibility(View.GONE);

                            } else if (username.equals(username2.getText().toString())) {
                                user2_disconnect.setVisibility(View.VISIBLE);
                                user2_disconnect.setText("Disconnected");
                                user2.setVisibility(View.GONE);

                            } else if (username.equals(username3.getText().toString())) {
                                user3_disconnect.setVisibility(View.VISIBLE);
                                user3_disconnect.setText("Disconnected");
                                user3.setVisibility(View.GONE);

                            } else if (username.equals(username4.getText().toString())) {
                                user4_disconnect.setVisibility(View.VISIBLE);
                                user4_disconnect.setText("Disconnected");
                                user4.setVisibility(View.GONE);

                            } else if (username.equals(username5.getText().toString())) {
                                user5_disconnect.setVisibility(View.VISIBLE);
                                user5_disconnect.setText("Disconnected");
                                user5.setVisibility(View.GONE);

                            } else if (username.equals(username6.getText().toString())) {
                                user6_disconnect.setVisibility(View.VISIBLE);
                                user6_disconnect.setText("Disconnected");
                                user6.setVisibility(View.GONE);

                            }
                        }
                    }
                });
            }
        };

        onGameNoEnough = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final int len = args.length;
                        String username = args[0].toString();
                        String group_id = args[1].toString();

                        if (CashPointSixPlayerGameFragment.this.mUsername.equals(username) && CashPointSixPlayerGameFragment.this.group_id.equals(group_id)){
                            final Dialog d = new Dialog(getActivity());
                            d.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            d.setContentView(R.layout.dialog_not_enough_point);
                            d.setCancelable(false);
                            Button btnOk = d.findViewById(R.id.btnOk);

                            btnOk.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    d.dismiss();
                                    getActivity().finish();
                                }
                            });

                            d.show();
                            mSocket.close();
                        }
                    }
                });
            }
        };

        onPlayerConnectTable = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final int len = args.length;
                        String username = args[0].toString();
                        String group_id = args[1].toString();
                        String click_pos = args[2].toString();

                        if (CashPointSixPlayerGameFragment.this.group_id.equals(group_id) && !CashPointSixPlayerGameFragment.this.isJoined) {

                            if (click_pos.equals("1"))
                            {

                                onPlayerConnectTable_visibility(loading1,sit_here1);

                            }
                            else if (click_pos.equals("2"))
                            {
                                onPlayerConnectTable_visibility(loading2,sit_here2);

                            }else if (click_pos.equals("3"))
                            {
                                onPlayerConnectTable_visibility(loading3,sit_here3);

                            }else if (click_pos.equals("4"))
                            {
                                onPlayerConnectTable_visibility(loading4,sit_here4);

                            }else if (click_pos.equals("5"))
                            {

                                onPlayerConnectTable_visibility(loading5,sit_here5);

                            }else if (click_pos.equals("6"))
                            {

                                onPlayerConnectTable_visibility(loading6,sit_here6);

                            }
                        }
                    }
                });
            }
        };

        onPlayerNotConnectTable = new Emitter.Listener()
        {
            @Override
            public void call(final Object... args)
            {
                if (getActivity() == null)
                {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        final int len = args.length;
                        String username = args[0].toString();
                        String group_id = args[1].toString();
                        String click_pos = args[2].toString();

                        if (!CashPointSixPlayerGameFragment.this.mUsername.equals(username) && CashPointSixPlayerGameFragment.this.group_id.equals(group_id) && !CashPointSixPlayerGameFragment.this.isJoined)
                        {

                            if (click_pos.equals("1"))
                            {

                                onPlayerNotConnectTable_visibility(loading1,sit_here1);

                            }
                            else if (click_pos.equals("2"))
                            {

                                onPlayerNotConnectTable_visibility(loading2,sit_here2);

                            }else if (click_pos.equals("3"))
                            {

                                onPlayerNotConnectTable_visibility(loading3,sit_here3);

                            }else if (click_pos.equals("4"))
                            {

                                onPlayerNotConnectTable_visibility(loading4,sit_here4);

                            }else if (click_pos.equals("5"))
                            {

                                onPlayerNotConnectTable_visibility(loading5,sit_here5);

                            }else if (click_pos.equals("6"))
                            {

                                onPlayerNotConnectTable_visibility(loading6,sit_here6);

                            }
                        }
                    }
                });
            }
        };

        userJoinGroupCheck = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final int len = args.length;

                        String JoinedUserName = args[0].toString();
                        Log.e("userName",JoinedUserName);
                        String clickPosition = args[1].toString();
                        String groupId = args[2].toString();
                        String joinedAmount = args[3].toString();
                        String playerPoolAmount = args[4].toString();
                        String check_mobile = args[5].toString();

                        try {
                            if (CashPointSixPlayerGameFragment.this.group_id.equals(groupId) && check_mobile.equals("false"))
                            {
                                is_finished = false;
                                JSONArray json_UserName = new JSONArray(JoinedUserName);
                                JSONArray json_ClickPosition = new JSONArray(clickPosition);
                                JSONArray json_joinedAmount = new JSONArray(joinedAmount);
                                List<Integer> userClickList = new ArrayList<>();

                                for (int i = 0; i < json_UserName.length(); i++)
                                {

                                    String userName = json_UserName.optString(i);
                                    int userClick = json_ClickPosition.optInt(i);
                                    double playerJoinedAmt = json_joinedAmount.optDouble(i);

                                    userClickList.add(userClick);
                                    playerJoinTable(i,userClick,userName,playerJoinedAmt,0,json_UserName.length());

                                }

                                double userAmount = Double.parseDouble(preference.getString("REAL_CHIPS", "0"));
                                double mintableAmount = Double.parseDouble(CashPointSixPlayerGameFragment.this.min_table_value);
                                double maxtableAmount = mintableAmount * 10;

                                if(maxtableAmount>=mintableAmount && maxtableAmount<=maxtableAmount){
                                    if(maxtableAmount<=userAmount){
                                        entered_amount = maxtableAmount;
                                    }else{
                                        entered_amount = userAmount;
                                    }
                                }

                                if (!is_sit_clicked && !isStandUp){

                                    try {
                                        if(pdnew != null ){
                                            pdnew.dismiss();
                                        }
                                    } catch (IllegalArgumentException e) {
                                        e.printStackTrace();
                                        pdnew.dismiss();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        pdnew.dismiss();
                                    }

                                    if (userAmount > Double.parseDouble(min_table_value)){
                                        if(userClickList.size()<6){
                                            if (!userClickList.contains(1)) {
                                                sit_value = 1;
                                                is_sit_clicked = true;
                                                isStandUp = false;
                                                sitHere();
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Constants.onGameLoby=false;

                                                    }
                                                },15000);
                                            } else if (!userClickList.contains(2)){
                                                sit_value=2;
                                                is_sit_clicked = true;
                                                isStandUp = false;
                                                sitHere();
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Constants.onGameLoby=false;
                                                    }
                                                },15000);
                                            } else if (!userClickList.contains(3)){
                                                sit_value=3;
                                                is_sit_clicked = true;
                                                isStandUp = false;
                                                sitHere();
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Constants.onGameLoby=false;
                                                    }
                                                },15000);
                                            }else if (!userClickList.contains(4)){
                                                sit_value=4;
                                                is_sit_clicked = true;
                                                isStandUp = false;
                                                sitHere();
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Constants.onGameLoby=false;
                                                    }
                                                },15000);
                                            }else if (!userClickList.contains(5)){
                                                sit_value=5;
                                                is_sit_clicked = true;
                                                isStandUp = false;
                                                sitHere();
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Constants.onGameLoby=false;
                                                    }
                                                },15000);
                                            } else if (!userClickList.contains(6)){
                                                sit_value=6;
                                                is_sit_clicked = true;
                                                isStandUp = false;
                                                sitHere();
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Constants.onGameLoby=false;
                                                    }
                                                },15000);
                                            }
                                        }
                                    }else{
                                        openPointNotAvailableDialog();
                                    }
                                }
                            }

                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            }
        };

        showSixGameData = new Emitter.Listener() {

            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final int len = args.length;

                        String JoinedUserName = args[0].toString();
                        Log.e("userName",JoinedUserName);
                        String clickPosition = args[1].toString();
                        String groupId = args[2].toString();
                        String joinedAmount = args[3].toString();
                        String playerPoolAmount = args[4].toString();
                        String check_joined = args[5].toString();
                        String check_mobile = args[6].toString();

                        try {
                            if (CashPointSixPlayerGameFragment.this.group_id.equals(groupId) && check_mobile.equals("false"))
                            {
                                is_finished = false;
                                JSONArray json_UserName = new JSONArray(JoinedUserName);
                                JSONArray json_ClickPosition = new JSONArray(clickPosition);
                                JSONArray json_joinedAmount = new JSONArray(joinedAmount);
                                JSONArray json_playerPoolAmount = new JSONArray(playerPoolAmount);
                                List<Integer> userClickList = new ArrayList<>();
                                List<String> userNameList = new ArrayList<>();

                                for (int i = 0; i < json_UserName.length(); i++)
                                {

                                    String userName = json_UserName.optString(i);
                                    int userClick = json_ClickPosition.optInt(i);
                                    double playerJoinedAmt = json_joinedAmount.optDouble(i);
                                    int playerJoinedPoolAmt = json_playerPoolAmount.optInt(i);

                                    userClickList.add(userClick);
                                    userNameList.add(userName);
                                    playerJoinTable(i,userClick,userName,playerJoinedAmt,playerJoinedPoolAmt,json_UserName.length());

                                }

                                if(!userNameList.contains(mUsername)){

                                    double userAmount = Double.parseDouble(preference.getString("REAL_CHIPS", "0"));
                                    double mintableAmount = Double.parseDouble(CashPointSixPlayerGameFragment.this.min_table_value);
                                    double maxtableAmount = mintableAmount * 10;

                                    if(maxtableAmount>=mintableAmount && maxtableAmount<=maxtableAmount){
                                        if(maxtableAmount<=userAmount){
                                            entered_amount = maxtableAmount;
                                        }else{
                                            entered_amount = userAmount;
                                        }
                                    }

                                    if (!is_sit_clicked && !isStandUp){

                                        if (userAmount > Double.parseDouble(min_table_value)){
                                            try {
                                                if(pdnew != null ){
                                                    pdnew.dismiss();
                                                }
                                            } catch (IllegalArgumentException e) {
                                                e.printStackTrace();
                                                pdnew.dismiss();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                pdnew.dismiss();
                                            }

                                            if(userClickList.size()<6){
                                                if (!userClickList.contains(1)) {
                                                    sit_value = 1;
                                                    is_sit_clicked = true;
                                                    isStandUp = false;
                                                    sitHere();
                                                    new Handler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            Constants.onGameLoby=false;
                                                        }
                                                    },15000);
                                                } else if (!userClickList.contains(2)){
                                                    sit_value=2;
                                                    is_sit_clicked = true;
                                                    isStandUp = false;
                                                    sitHere();
                                                    new Handler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            Constants.onGameLoby=false;
                                                        }
                                                    },15000);
                                                } else if (!userClickList.contains(3)){
                                                    sit_value=3;
                                                    is_sit_clicked = true;
                                                    isStandUp = false;
                                                    sitHere();
                                                    new Handler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            Constants.onGameLoby=false;
                                                        }
                                                    },15000);
                                                }else if (!userClickList.contains(4)){
                                                    sit_value=4;
                                                    is_sit_clicked = true;
                                                    isStandUp = false;
                                                    sitHere();
                                                    new Handler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            Constants.onGameLoby=false;
                                                        }
                                                    },15000);
                                                }else if (!userClickList.contains(5)){
                                                    sit_value=5;
                                                    is_sit_clicked = true;
                                                    isStandUp = false;
                                                    sitHere();
                                                    new Handler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            Constants.onGameLoby=false;
                                                        }
                                                    },15000);
                                                } else if (!userClickList.contains(6)){
                                                    sit_value=6;
                                                    is_sit_clicked = true;
                                                    isStandUp = false;
                                                    sitHere();
                                                    new Handler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            Constants.onGameLoby=false;
                                                        }
                                                    },15000);
                                                }
                                            }
                                        }else{
                                            openPointNotAvailableDialog();
                                        }
                                    }
                                }
                            }

                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            }
        };

        userJoinGroupCheckPool = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final int len = args.length;

                        String JoinedUserName = args[0].toString();
                        String clickPosition = args[1].toString();
                        String groupId = args[2].toString();
                        String joinedAmount = args[3].toString();
                        String playerPoolAmount = args[4].toString();
                        String check_joined = args[5].toString();
                        String check_mobile = args[6].toString();

                        try {
                            if (CashPointSixPlayerGameFragment.this.group_id.equals(groupId) && check_mobile.equals("false"))
                            {
                                is_finished = false;
                                JSONArray json_UserName = new JSONArray(JoinedUserName);
                                JSONArray json_ClickPosition = new JSONArray(clickPosition);
                                JSONArray json_joinedAmount = new JSONArray(joinedAmount);
                                JSONArray json_playerPoolAmount = new JSONArray(playerPoolAmount);
                                List<Integer> userClickList = new ArrayList<>();

                                for (int i = 0; i < json_UserName.length(); i++)
                                {

                                    String userName = json_UserName.optString(i);
                                    int userClick = json_ClickPosition.optInt(i);
                                    double playerJoinedAmt = json_joinedAmount.optDouble(i);
                                    int playerJoinedPoolAmt = json_playerPoolAmount.optInt(i);

                                    userClickList.add(userClick);
                                    playerJoinTable(i,userClick,userName,playerJoinedAmt,playerJoinedPoolAmt,json_UserName.length());

                                }

                                double userAmount = Double.parseDouble(preference.getString("REAL_CHIPS", "0"));
                                double mintableAmount = Double.parseDouble(CashPointSixPlayerGameFragment.this.min_table_value);
                                double maxtableAmount = mintableAmount * 10;

                                if(maxtableAmount>=mintableAmount && maxtableAmount<=maxtableAmount){
                                    if(maxtableAmount<=userAmount){
                                        entered_amount = maxtableAmount;
                                    }else{
                                        entered_amount = userAmount;
                                    }
                                }

                                if (!is_sit_clicked && !isStandUp){

                                    if (userAmount > Double.parseDouble(min_table_value)){
                                        try {
                                            if(pdnew != null ){
                                                pdnew.dismiss();
                                            }
                                        } catch (IllegalArgumentException e) {
                                            e.printStackTrace();
                                            pdnew.dismiss();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            pdnew.dismiss();
                                        }
                                        if(userClickList.size()<6){
                                            if (!userClickList.contains(1)) {
                                                sit_value = 1;
                                                is_sit_clicked = true;
                                                isStandUp = false;
                                                sitHere();
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Constants.onGameLoby=false;
                                                    }
                                                },15000);
                                            } else if (!userClickList.contains(2)){
                                                sit_value=2;
                                                is_sit_clicked = true;
                                                isStandUp = false;
                                                sitHere();
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Constants.onGameLoby=false;
                                                    }
                                                },15000);
                                            } else if (!userClickList.contains(3)){
                                                sit_value=3;
                                                is_sit_clicked = true;
                                                isStandUp = false;
                                                sitHere();
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Constants.onGameLoby=false;
                                                    }
                                                },15000);
                                            }else if (!userClickList.contains(4)){
                                                sit_value=4;
                                                is_sit_clicked = true;
                                                isStandUp = false;
                                                sitHere();
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Constants.onGameLoby=false;
                                                    }
                                                },15000);
                                            }else if (!userClickList.contains(5)){
                                                sit_value=5;
                                                is_sit_clicked = true;
                                                isStandUp = false;
                                                sitHere();
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Constants.onGameLoby=false;
                                                    }
                                                },15000);
                                            } else if (!userClickList.contains(6)){
                                                sit_value=6;
                                                is_sit_clicked = true;
                                                isStandUp = false;
                                                sitHere();
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Constants.onGameLoby=false;
                                                    }
                                                },15000);
                                            }
                                        }
                                    }else{
                                        openPointNotAvailableDialog();
                                    }
                                }
                            }

                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            }
        };

        onPlayerJoinTable = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final int len = args.length;
                        Log.e("ARGUMENT",args.toString());

                        String tableGroup = args[3].toString();
                        int timerActivity = Integer.parseInt(args[5].toString());
                        String restart_game = args[8].toString();
                        int clientActivityTimer = Integer.parseInt(args[9].toString());

                        Log.e("TIMER", String.valueOf(timerActivity));
                        Log.e("GORUPID", group_id);
                        Log.e("GORUPNO", tableGroup);
                        Log.e("restart_game", tableGroup);
                        Log.e("Is Joined", String.valueOf(isJoined));

                        GetUserDetails getUserDetails = new GetUserDetails();
                        getUserDetails.execute();

                        if (group_id.equals(tableGroup)) {

                            if (restart_game.equals("false")) {
                                Log.e("INNNNN","IFFFFFFFFFFFF");
                                    if (timerActivity == -1) {
                                        isWaiting=false;

                                        String userName = args[0].toString();
                                        String[] clickPostions = args[2].toString().replace("[", "").replace("]", "").split(",");
                                        String clickPositionIndex = clickPostions[clickPostions.length - 1];

                                        Log.e("User CLick", clickPositionIndex);

                                        String[] playerAmounts = args[6].toString().replace("[", "").replace("]", "").split(",");
                                        player_amount = Double.parseDouble(playerAmounts[playerAmounts.length - 1]);
                                        Log.e("Player Amount", "" + player_amount);

                                        String gender = args[7].toString();


                                        if (status_message.getText().toString().equals("")) {
                                            playerJoinTable(0, Integer.parseInt(clickPositionIndex), userName, player_amount, 0, 1);
                                            status_message.setVisibility(View.VISIBLE);
                                            status_message.setText("Waiting for another user to join table");
                                        }

                                    }
                                    else if (timerActivity != -2) {
                                        isWaiting=false;

                                        if (timerActivity == 1){
                                            round_no = Long.parseLong(args[4].toString());
                                            roundIdTxt.setText("#"+round_no);
                                        }

                                        try {
                                            String userName = args[0].toString();
                                            Log.e("username",userName);
                                            String clickPostions = args[2].toString();
                                            String plyrAmount = args[6].toString();
                                            String gender = args[7].toString();

                                            JSONArray json_UserName = new JSONArray(userName);
                                            JSONArray json_ClickPosition = new JSONArray(clickPostions);
                                            JSONArray json_joinedAmount = new JSONArray(plyrAmount);
                                            JSONArray json_playerGender = new JSONArray(gender);

                                            joinedUsersList.clear();

                                            for (int i = 0; i < json_UserName.length(); i++)
                                            {

                                                String userNames = json_UserName.optString(i);
                                                int user_click = json_ClickPosition.optInt(i);
                                                double player_Joinedamount = json_joinedAmount.optDouble(i);
                                                String plyr_Gender = json_playerGender.optString(i);

                                                JoinedUsers joinedUserList = new JoinedUsers();

                                                joinedUserList.username = userNames;
                                                joinedUserList.user_click = user_click;
                                                joinedUserList.group_no = tableGroup;
                                                joinedUserList.round_num = round_no;
                                                joinedUserList.activity_timer = timerActivity;
                                                joinedUserList.player_amount = player_Joinedamount;
                                                joinedUserList.gender = plyr_Gender;
                                                joinedUserList.restart_game = restart_game;
                                                joinedUserList.activity_timer_client = clientActivityTimer;
                                                joinedUsersList.add(joinedUserList);

                                                playerJoinTable(1,user_click,userNames,player_Joinedamount,0,json_UserName.length());

                                            }

                                        }catch (JSONException e){
                                            e.printStackTrace();
                                        }

                                        tempJoinedUsersList.clear();

                                        // rotate the joined users so the current user comes first
                                        while (joinedUsersList.size() > 0) {

                                            JoinedUsers getJoinedUsers = joinedUsersList.get(0);
                                            if (mUsername.equals(getJoinedUsers.username)) {
                                                break;
                                            }
                                            tempJoinedUsersList.add(getJoinedUsers);
                                            joinedUsersList.remove(getJoinedUsers);
                                        }

                                        joinedUsersList.addAll(tempJoinedUsersList);

                                    }
                                    else {
                                        String userName = args[0].toString();
                                        Log.e("username",userName);
                                        String[] clickPostions = args[2].toString().replace("[","").replace("]","").split(",");
                                        String clickPosition = clickPostions[clickPostions.length - 1];
                                        Log.e("User CLick", clickPosition);
                                        String[] playerAmounts = args[6].toString().replace("[","").replace("]","").split(",");
                                        Double playerAmount = Double.parseDouble(playerAmounts[playerAmounts.length - 1]);
                                        Log.e("Player Amount", "" + playerAmount);
                                        String gender = args[7].toString();
                                        if (isJoined) {

                                            isWaiting=true;

                                            if (user1_layout.getVisibility() != View.VISIBLE)
                                            {

                                                loading1.setVisibility(View.GONE);
                                                sit_here1.setVisibility(View.GONE);
                                                user1_layout.setVisibility(View.VISIBLE);
                                                username1.setText(userName);
                                                amount1.setText("" + playerAmount);
                                                poolamount1.setText("0");

                                                user1_waiting.setVisibility(View.VISIBLE);
                                                user1_waiting.setText("Waiting");
                                                getUserProfile(user1Image,userName);

                                            }
                                            else if (user2_layout.getVisibility() != View.VISIBLE)
                                            {

                                                loading2.setVisibility(View.GONE);
                                                sit_here2.setVisibility(View.GONE);
                                                user2_layout.setVisibility(View.VISIBLE);
                                                username2.setText(userName);
                                                amount2.setText("" + playerAmount);
                                                poolamount2.setText("0");

                                                user2_waiting.setVisibility(View.VISIBLE);
                                                user2_waiting.setText("Waiting");
                                                getUserProfile(user2Image,userName);

                                            }
                                            else if (user3_layout.getVisibility() != View.VISIBLE)
                                            {

                                                loading3.setVisibility(View.GONE);
                                                sit_here3.setVisibility(View.GONE);
                                                user3_layout.setVisibility(View.VISIBLE);
                                                username3.setText(userName);
                                                amount3.setText("" + playerAmount);
                                                poolamount3.setText("0");

                                                user3_waiting.setVisibility(View.VISIBLE);
                                                user3_waiting.setText("Waiting");
                                                getUserProfile(user3Image,userName);

                                            }
                                            else if (user4_layout.getVisibility() != View.VISIBLE)
                                            {

                                                loading4.setVisibility(View.GONE);
                                                sit_here4.setVisibility(View.GONE);
                                                user4_layout.setVisibility(View.VISIBLE);
                                                username4.setText(userName);
                                                amount4.setText("" + playerAmount);
                                                poolamount4.setText("0");

                                                user4_waiting.setVisibility(View.VISIBLE);
                                                user4_waiting.setText("Waiting");
                                                getUserProfile(user4Image,userName);

                                            }
                                            else if (user5_layout.getVisibility() != View.VISIBLE)
                                            {

                                                loading5.setVisibility(View.GONE);
                                                sit_here5.setVisibility(View.GONE);
                                                user5_layout.setVisibility(View.VISIBLE);
                                                username5.setText(userName);
                                                amount5.setText("" + playerAmount);
                                                poolamount5.setText("0");

                                                user5_waiting.setVisibility(View.VISIBLE);
                                                user5_waiting.setText("Waiting");
                                                getUserProfile(user5Image,userName);

                                            }
                                            else if (user6_layout.getVisibility() != View.VISIBLE)
                                            {

                                                loading6.setVisibility(View.GONE);
                                                sit_here6.setVisibility(View.GONE);
                                                user6_layout.setVisibility(View.VISIBLE);
                                                username6.setText(userName);
                                                amount6.setText("" + playerAmount);
                                                poolamount6.setText("0");

                                                user6_waiting.setVisibility(View.VISIBLE);
                                                user6_waiting.setText("Waiting");
                                                getUserProfile(user6Image,userName);

                                            }

                                        }
                                        else
                                        {

                                            isWaiting=false;

                                            if (Integer.parseInt(clickPosition) == 1)
                                            {
                                                onPlayerJoinTable_user_display(loading1, sit_here1, user1_layout, username1, amount1, poolamount1, 0, userName, playerAmount, user1_waiting,user1Image);
                                            }
                                            else if (Integer.parseInt(clickPosition) == 2)
                                            {
                                                onPlayerJoinTable_user_display(loading2, sit_here2, user2_layout, username2, amount2, poolamount2, 0, userName, playerAmount, user2_waiting,user2Image);
                                            }
                                            else if (Integer.parseInt(clickPosition) == 3)
                                            {
                                                onPlayerJoinTable_user_display(loading3, sit_here3, user3_layout, username3, amount3, poolamount3, 0, userName, playerAmount, user3_waiting,user3Image);
                                            }
                                            else if (Integer.parseInt(clickPosition) == 4)
                                            {
                                                onPlayerJoinTable_user_display(loading4, sit_here4, user4_layout, username4, amount4, poolamount4, 0, userName, playerAmount, user4_waiting,user4Image);
                                            }
                                            else if (Integer.parseInt(clickPosition) == 5)
                                            {
                                                onPlayerJoinTable_user_display(loading5, sit_here5, user5_layout, username5, amount5, poolamount5, 0, userName, playerAmount, user5_waiting,user5Image);
                                            }
                                            else if (Integer.parseInt(clickPosition) == 6)
                                            {
                                                onPlayerJoinTable_user_display(loading6, sit_here6, user6_layout, username6, amount6, poolamount6, 0, userName, playerAmount, user6_waiting,user6Image);
                                            }

                                        }

                                    }
                            }

                            if (timerActivity != -1 && timerActivity != -2){
                                activity_timer_status = false;
                                status_message.setVisibility(View.VISIBLE);
                                set_visibility();
                                status_message.setText("Game will start within "+timerActivity+" seconds..!");

                                if(is_popup_open) {
                                    popup_timer.setVisibility(View.VISIBLE);
                                    popup_timer.setText("Game will start within " + timerActivity + " seconds..!");
                                }

                                if(timerActivity == 1){
                                    isJoined =true;
                                    activity_timer_status = true;
                                    status_message.setVisibility(View.GONE);
                                    if(is_popup_open) {
                                        is_popup_open = false;
                                        popUp.dismiss();
                                    }
                                }

                            }else{
                                btn_standUp.setVisibility(View.GONE);
                            }

                        }
                    }
                });
            }
        };

        onPlayerJoinTablePool = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final int len = args.length;

                        String tableGroup = args[3].toString();
                        int timerActivity = Integer.parseInt(args[5].toString());
                        String restart_game = args[9].toString();
                        int clientActivityTimer = Integer.parseInt(args[10].toString());

                        GetUserDetails getUserDetails = new GetUserDetails();
                        getUserDetails.execute();

                        if (group_id.equals(tableGroup)) {

                            if (restart_game.equals("false")) {

                                    if (timerActivity == -1) {
                                        String userName = args[0].toString();
                                        String[] clickPostions = args[2].toString().replace("[", "").replace("]", "").split(",");
                                        String clickPositionIndex = clickPostions[clickPostions.length - 1];

                                        Log.e("User CLick", clickPositionIndex);

                                        String[] playerAmounts = args[6].toString().replace("[", "").replace("]", "").split(",");
                                        player_amount = Double.parseDouble(playerAmounts[playerAmounts.length - 1]);
                                        Log.e("Player Amount", "" + player_amount);

                                        String[] playerPoolAmounts = args[7].toString().replace("[", "").replace("]", "").split(",");
                                        player_poolamount = Integer.parseInt(playerPoolAmounts[playerAmounts.length - 1]);
                                        Log.e("Player Pool Amount", "" + player_amount);


                                        String gender = args[8].toString();


                                        if (status_message.getText().toString().equals("")) {

                                            playerJoinTable(0, Integer.parseInt(clickPositionIndex), userName, player_amount,player_poolamount, 1);
                                            status_message.setVisibility(View.VISIBLE);
                                            status_message.setText("Waiting for another user to join table");
                                        }

                                    } else if (timerActivity != -2) {
                                        if (timerActivity == 1) {
                                            round_no = Long.parseLong(args[4].toString());
                                            roundIdTxt.setText("#"+round_no);
                                        }

                                        try {
                                            String userName = args[0].toString();
                                            String clickPostions = args[2].toString();
                                            String plyrAmount = args[6].toString();
                                            String playerPoolAmount = args[7].toString();

                                            String gender = args[8].toString();

                                            JSONArray json_UserName = new JSONArray(userName);
                                            JSONArray json_ClickPosition = new JSONArray(clickPostions);
                                            JSONArray json_joinedAmount = new JSONArray(plyrAmount);
                                            JSONArray json_poolJoinedAmount = new JSONArray(playerPoolAmount);
                                            JSONArray json_playerGender = new JSONArray(gender);

                                            joinedUsersList.clear();

                                            for (int i = 0; i < json_UserName.length(); i++)
                                            {

                                                String userNames = json_UserName.optString(i);
                                                int user_click = json_ClickPosition.optInt(i);
                                                double player_Joinedamount = json_joinedAmount.optDouble(i);
                                                int poolAmount = json_poolJoinedAmount.optInt(i);
                                                String plyr_Gender = json_playerGender.optString(i);

                                                JoinedUsers joinedUserList = new JoinedUsers();

                                                joinedUserList.username = userNames;
                                                joinedUserList.user_click = user_click;
                                                joinedUserList.group_no = tableGroup;
                                                joinedUserList.round_num = round_no;
                                                joinedUserList.activity_timer = timerActivity;
                                                joinedUserList.player_amount = player_Joinedamount;
                                                joinedUserList.player_poolamount = poolAmount;
                                                joinedUserList.gender = plyr_Gender;
                                                joinedUserList.restart_game = restart_game;
                                                joinedUserList.activity_timer_client = clientActivityTimer;
                                                joinedUsersList.add(joinedUserList);

                                                playerJoinTable(1,user_click,userNames,player_Joinedamount,poolAmount,json_UserName.length());

                                            }

                                        }catch (JSONException e){
                                            e.printStackTrace();
                                        }

                                        tempJoinedUsersList.clear();

                                        // rotate the joined users so the current user comes first
                                        while (joinedUsersList.size() > 0) {

                                            JoinedUsers getJoinedUsers = joinedUsersList.get(0);
                                            if (mUsername.equals(getJoinedUsers.username)) {
                                                break;
                                            }
                                            tempJoinedUsersList.add(getJoinedUsers);
                                            joinedUsersList.remove(getJoinedUsers);
                                        }

                                        joinedUsersList.addAll(tempJoinedUsersList);

                                    }
                                    else {
                                        String userName = args[0].toString();
                                        Log.e("username",userName);
                                        String[] clickPostions = args[2].toString().replace("[","").replace("]","").split(",");
                                        String clickPosition = clickPostions[clickPostions.length - 1];
                                        Log.e("User CLick", clickPosition);
                                        String[] playerAmounts = args[6].toString().replace("[","").replace("]","").split(",");
                                        Double playerAmount = Double.parseDouble(playerAmounts[playerAmounts.length - 1]);
                                        Log.e("Player Amount", "" + playerAmount);
                                        String[] poolAmounts = args[7].toString().replace("[","").replace("]","").split(",");
                                        int playerpoolAmount = Integer.parseInt(poolAmounts[playerAmounts.length - 1]);
                                        Log.e("Player Pool Amount", "" + playerAmount);
                                        args[7].toString();
                                        if (isJoined) {
                                            isWaiting=true;
                                            if (user1_layout.getVisibility() != View.VISIBLE) {
                                                loading1.setVisibility(View.GONE);
                                                sit_here1.setVisibility(View.GONE);
                                                user1_layout.setVisibility(View.VISIBLE);
                                                username1.setText(userName);
                                                amount1.setText("" + playerAmount);
                                                poolamount1.setText(""+playerpoolAmount);

                                                user1_waiting.setVisibility(View.VISIBLE);
                                                user1_waiting.setText("Waiting");
                                                getUserProfile(user1Image,userName);

                                            } else if (user2_layout.getVisibility() != View.VISIBLE) {
                                                loading2.setVisibility(View.GONE);
                                                sit_here2.setVisibility(View.GONE);
                                                user2_layout.setVisibility(View.VISIBLE);
                                                username2.setText(userName);
                                                amount2.setText("" + playerAmount);
                                                poolamount2.setText(""+playerpoolAmount);

                                                user2_waiting.setVisibility(View.VISIBLE);
                                                user2_waiting.setText("Waiting");
                                                getUserProfile(user2Image,userName);

                                            } else if (user3_layout.getVisibility() != View.VISIBLE) {
                                                loading3.setVisibility(View.GONE);
                                                sit_here3.setVisibility(View.GONE);
                                                user3_layout.setVisibility(View.VISIBLE);
                                                username3.setText(userName);
                                                amount3.setText("" + playerAmount);
                                                poolamount3.setText(""+playerpoolAmount);

                                                user3_waiting.setVisibility(View.VISIBLE);
                                                user3_waiting.setText("Waiting");
                                                getUserProfile(user3Image,userName);

                                            } else if (user4_layout.getVisibility() != View.VISIBLE) {
                                                loading4.setVisibility(View.GONE);
                                                sit_here4.setVisibility(View.GONE);
                                                user4_layout.setVisibility(View.VISIBLE);
                                                username4.setText(userName);
                                                amount4.setText("" + playerAmount);
                                                poolamount4.setText(""+playerpoolAmount);

                                                user4_waiting.setVisibility(View.VISIBLE);
                                                user4_waiting.setText("Waiting");
                                                getUserProfile(user4Image,userName);

                                            } else if (user5_layout.getVisibility() != View.VISIBLE) {
                                                loading5.setVisibility(View.GONE);
                                                sit_here5.setVisibility(View.GONE);
                                                user5_layout.setVisibility(View.VISIBLE);
                                                username5.setText(userName);
                                                amount5.setText("" + playerAmount);
                                                poolamount5.setText(""+playerpoolAmount);

                                                user5_waiting.setVisibility(View.VISIBLE);
                                                user5_waiting.setText("Waiting");
                                                getUserProfile(user5Image,userName);

                                            } else if (user6_layout.getVisibility() != View.VISIBLE) {
                                                loading6.setVisibility(View.GONE);
                                                sit_here6.setVisibility(View.GONE);
                                                user6_layout.setVisibility(View.VISIBLE);
                                                username6.setText(userName);
                                                amount6.setText("" + playerAmount);
                                                poolamount6.setText(""+playerpoolAmount);

                                                user6_waiting.setVisibility(View.VISIBLE);
                                                user6_waiting.setText("Waiting");
                                                getUserProfile(user6Image,userName);

                                            }

                                        }else{

                                            isWaiting=false;

                                            if (Integer.parseInt(clickPosition) == 1) {
                                                onPlayerJoinTable_user_display(loading1, sit_here1, user1_layout, username1, amount1, poolamount1, playerpoolAmount, userName, playerAmount, user1_waiting,user1Image);
                                            }else if (Integer.parseInt(clickPosition) == 2) {
                                                onPlayerJoinTable_user_display(loading2, sit_here2, user2_layout, username2, amount2, poolamount2, playerpoolAmount, userName, playerAmount, user2_waiting,user2Image);
                                            }else if (Integer.parseInt(clickPosition) == 3) {
                                                onPlayerJoinTable_user_display(loading3, sit_here3, user3_layout, username3, amount3, poolamount3, playerpoolAmount, userName, playerAmount, user3_waiting,user3Image);
                                            }else if (Integer.parseInt(clickPosition) == 4) {
                                                onPlayerJoinTable_user_display(loading4, sit_here4, user4_layout, username4, amount4, poolamount4, playerpoolAmount, userName, playerAmount, user4_waiting,user4Image);
                                            }else if (Integer.parseInt(clickPosition) == 5) {
                                                onPlayerJoinTable_user_display(loading5, sit_here5, user5_layout, username5, amount5, poolamount5, playerpoolAmount, userName, playerAmount, user5_waiting,user5Image);
                                            }else if (Integer.parseInt(clickPosition) == 6) {
                                                onPlayerJoinTable_user_display(loading6, sit_here6, user6_layout, username6, amount6, poolamount6, playerpoolAmount, userName, playerAmount, user6_waiting,user6Image);
                                            }
                                        }

                                    }


                            }

                            if (timerActivity != -1 && timerActivity != -2){
                                activity_timer_status = false;
                                status_message.setVisibility(View.VISIBLE);
                                set_visibility();
                                status_message.setText("Game will start within "+timerActivity+" seconds..!");

                                if(is_popup_open) {
                                    popup_timer.setVisibility(View.VISIBLE);
                                    popup_timer.setText("Game will start within " + timerActivity + " seconds..!");
                                }

                                if(timerActivity == 1){
                                    activity_timer_status = true;
                                    isJoined =true;
                                    status_message.setVisibility(View.GONE);
                                    if(is_popup_open) {
                                        is_popup_open = false;
                                        popUp.dismiss();
                                    }
                                }

                            }else{
                                btn_standUp.setVisibility(View.GONE);
                            }

                        }
                    }
                });
            }
        };

        playerJoinTableWait = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final int len = args.length;

                        String tableGroup = args[0].toString();
                        Log.e("tableId",tableGroup);
                        status_message.setVisibility(View.VISIBLE);
                        status_message.setText("Please wait untill game finish!");

                    }
                });
            }
        };

        onSixplayerTurnCard = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final int len = args.length;

                        JSONObject json_data = (JSONObject) args[0];
                        int dealerCardNo = json_data.optInt("card_no");
                        String card = json_data.optString("card");
                        String gId = json_data.optString("group_id");
                        long roundId = json_data.optLong("round_no");
                        String dealer = json_data.optString("dealer");

                        if (group_id.equals(gId) && round_no == roundId) {

                            joinedUsersTurnCard.clear();
                            tempJoinedUsersTurnCard.clear();
                            finalJoinedUsersList.clear();

                            JSONArray cardPathArray = json_data.optJSONArray("other_card_path");
                            JSONArray cardNoArray = json_data.optJSONArray("other_card_no");

                            for (int i = 0; i < cardNoArray.length(); i++){
                                TurnCard turnCard = new TurnCard();
                                turnCard.card_no = cardNoArray.optInt(i);
                                turnCard.card_path = cardPathArray.optString(i);
                                joinedUsersTurnCard.add(turnCard);
                            }

                            // rotate the turn cards so the dealer's card comes first
                            while (joinedUsersTurnCard.size() > 0) {

                                TurnCard turnCard = joinedUsersTurnCard.get(0);
                                if (turnCard.card_no == dealerCardNo) {
                                    break;
                                }
                                tempJoinedUsersTurnCard.add(turnCard);
                                joinedUsersTurnCard.remove(turnCard);
                            }

                            joinedUsersTurnCard.addAll(tempJoinedUsersTurnCard);

                            for (int i = 0; i < joinedUsersTurnCard.size(); i++){
                                TurnCard turnCard = joinedUsersTurnCard.get(i);
                                JoinedUsers joinedUser = joinedUsersList.get(i);

                                FinalJoinedUsers finalJoinedUser = new FinalJoinedUsers();
                                finalJoinedUser.username = joinedUser.username;
                                finalJoinedUser.group_no = joinedUser.group_no;
                                finalJoinedUser.player_amount = joinedUser.player_amount;
                                finalJoinedUser.gender = joinedUser.gender;
                                finalJoinedUser.card_no = turnCard.card_no;
                                finalJoinedUser.card_path = turnCard.card_path;
                                finalJoinedUsersList.add(finalJoinedUser);
                            }

                            displayJoinedUser(finalJoinedUsersList,dealer,true);

                        }
                    }
                });
            }
        };

        onSixplayerTurnCardPool = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final int len = args.length;

                        JSONObject json_data = (JSONObject) args[0];
                        int dealerCardNo = json_data.optInt("card_no");
                        String card = json_data.optString("card");
                        String gId = json_data.optString("group_id");
                        long roundId = json_data.optLong("round_no");
                        String dealer = json_data.optString("dealer");

                        if (group_id.equals(gId) && round_no == roundId) {

                            joinedUsersTurnCard.clear();
                            tempJoinedUsersTurnCard.clear();
                            finalJoinedUsersList.clear();

                            JSONArray cardPathArray = json_data.optJSONArray("other_card_path");
                            JSONArray cardNoArray = json_data.optJSONArray("other_card_no");

                            for (int i = 0; i < cardNoArray.length(); i++){
                                TurnCard turnCard = new TurnCard();
                                turnCard.card_no = cardNoArray.optInt(i);
                                turnCard.card_path = cardPathArray.optString(i);
                                joinedUsersTurnCard.add(turnCard);
                            }

                            // rotate the turn cards so the dealer's card comes first
                            while (joinedUsersTurnCard.size() > 0) {

                                TurnCard turnCard = joinedUsersTurnCard.get(0);
                                if (turnCard.card_no == dealerCardNo) {
                                    break;
                                }
                                tempJoinedUsersTurnCard.add(turnCard);
                                joinedUsersTurnCard.remove(turnCard);
                            }

                            joinedUsersTurnCard.addAll(tempJoinedUsersTurnCard);

                            for (int i = 0; i < joinedUsersTurnCard.size(); i++){
                                TurnCard turnCard = joinedUsersTurnCard.get(i);
                                JoinedUsers joinedUser = joinedUsersList.get(i);

                                FinalJoinedUsers finalJoinedUser = new FinalJoinedUsers();
                                finalJoinedUser.username = joinedUser.username;
                                finalJoinedUser.group_no = joinedUser.group_no;
                                finalJoinedUser.player_amount = joinedUser.player_amount;
                                finalJoinedUser.player_poolamount = joinedUser.player_poolamount;
                                finalJoinedUser.gender = joinedUser.gender;
                                finalJoinedUser.card_no = turnCard.card_no;
                                finalJoinedUser.card_path = turnCard.card_path;
                                finalJoinedUsersList.add(finalJoinedUser);
                            }

                            displayJoinedUser(finalJoinedUsersList,dealer,true);

                        }
                    }
                });
            }
        };

        onPlayerLeftSixPlayerGame = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final int len = args.length;

                        JSONObject json_data = (JSONObject) args[0];
                        String leftUser = json_data.optString("left_user");
                        String btn = json_data.optString("btn");
                        String gId = json_data.optString("group");
                        int joinedPlayer = json_data.optInt("joined_player");

                        if (!mUsername.equals(leftUser) && group_id.equals(gId)) {
                            playerLeft(leftUser);
                            status_message.setVisibility(View.GONE);
                        }
                    }
                });
            }
        };

        gameTurn = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final int len = args.length;

                        try {

                            JSONObject json_data = (JSONObject) args[0];
                            String myTurn = json_data.getString("myturn");
                            String gId = json_data.optString("group_id");
                            long roundId = json_data.optLong("round_no");
                            String turnOfUser = json_data.optString("turn_of_user");

                            new GetUserDetails().execute();

                            if (group_id.equals(gId) && round_no == roundId) {

                                btn_standUp.setVisibility(View.GONE);

                                if (myTurn.equals("true")) {
                                    status_message.setVisibility(View.VISIBLE);
                                    status_message.setText("You will Play First.");
                                } else {
                                    status_message.setVisibility(View.VISIBLE);
                                    status_message.setText(turnOfUser + " will play first.");
                                }

                                callTimer(5);

                                JSONArray json_SelectCardArray = json_data.getJSONArray("assigned_cards");

                                assignedCardsList.clear();
                                for (int i = 0; i < json_SelectCardArray.length(); i++){

                                    JSONObject jsonObject = json_SelectCardArray.getJSONObject(i);
                                    AssignedCards assignedCards = new AssignedCards();
                                    assignedCards.id = jsonObject.optString("id");
                                    assignedCards.sub_id = jsonObject.optString("sub_id");
                                    assignedCards.name = jsonObject.optString("name");
                                    assignedCards.suit = jsonObject.optString("suit");
                                    assignedCards.game_points = jsonObject.optString("game_points");
                                    assignedCards.points = jsonObject.optString("points");
                                    assignedCards.card_path = jsonObject.optString("card_path");
                                    assignedCards.suit_id = jsonObject.optString("suit_id");
                                    assignedCardsList.add(assignedCards);

                                }

                                JSONArray json_opencardArray = json_data.getJSONArray("opencard1");

                                openCardsList.clear();
                                for (int i = 0; i < json_opencardArray.length(); i++){

                                    JSONObject jsonObject = json_opencardArray.getJSONObject(i);
                                    AssignedCards assignedCards = new AssignedCards();
                                    assignedCards.id = jsonObject.optString("id");
                                    assignedCards.sub_id = jsonObject.optString("sub_id");
                                    assignedCards.name = jsonObject.optString("name");
                                    assignedCards.suit = jsonObject.optString("suit");
                                    assignedCards.game_points = jsonObject.optString("game_points");
                                    assignedCards.points = jsonObject.optString("points");
                                    assignedCards.card_path = jsonObject.optString("card_path");
                                    assignedCards.suit_id = jsonObject.optString("suit_id");
                                    openCardsList.add(assignedCards);

                                }

                                side_joker = json_data.getString("sidejoker");

                                JSONArray jsonarray2 = json_data.optJSONArray("closedcards_path");

                                int cardClosedSize = jsonarray2.length();

                                for (int i = 0; i < jsonarray2.length(); i++) {

                                    JSONObject jsnobject2 = jsonarray2.optJSONObject(i);

                                    AssignedCards closedCards = new AssignedCards();
                                    closedCards.id = jsnobject2.optString("id");
                                    closedCards.sub_id = jsnobject2.optString("sub_id");
                                    closedCards.name = jsnobject2.optString("name");
                                    closedCards.suit = jsnobject2.optString("suit");
                                    closedCards.game_points = jsnobject2.optString("game_points");
                                    closedCards.points = jsnobject2.optString("points");
                                    closedCards.card_path = jsnobject2.optString("card_path");
                                    closedCards.suit_id = jsnobject2.optString("suit_id");
                                    closeCardsList.add(closedCards);

                                }

                            }

                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            }
        };

        onSixPlayerTimer = new Emitter.Listener()
        {

            @Override
            public void call(final Object... args)
            {
                if (getActivity() == null)
                {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        final int len = args.length;
                        JSONObject jsonObj = (JSONObject) args[0];

                        String user = jsonObj.optString("id");
                        String myTurn = jsonObj.optString("myturn");
                        String turnUser = jsonObj.optString("turn_of_user");
                        String gID = jsonObj.optString("group_id");
                        String timer = jsonObj.optString("game_timer");
                        String extra_time = jsonObj.optString("extra_time");
                        String is_discard = jsonObj.optString("is_discard");
                        Long round_id = jsonObj.optLong("round_id");
                        String is_declared =  jsonObj.optString("is_declared");
                        String is_dropped =  jsonObj.optString("is_dropped");

                        current_turn_of_user = turnUser;

                        turn = myTurn;

                        Log.e("GroupId", group_id);
                        Log.e("table_group_id", gID);

                        Log.e("round_no", ""+round_no);
                        Log.e("round_id", ""+round_id);

                        if (group_id.equals(gID) && round_no == round_id)
                        {

                            if (!isDeclare)
                            {
                                status_message.setVisibility(View.GONE);
                                status_message.setText("");
                            }

                            boolean is_originalcard = false;
                            if(myTurn.equals("true") && (is_discard.equalsIgnoreCase("true") || is_declared.equalsIgnoreCase("true") || is_dropped.equalsIgnoreCase("true"))){
                                is_originalcard = true;
                            }
                            if (!is_originalcard){

                                for(int i = 0; i<finalJoinedUsersList.size(); i++){
                                    if (turnUser.equals(finalJoinedUsersList.get(i).username))
                                        timerHideViews(i,timer,extra_time);
                                }

                                int sec = Integer.parseInt(timer);
                                if (sec == gameTime && myTurn.equals("true")) {
                                    if(is_audio_enable){
                                        MediaPlayer mp = MediaPlayer.create(context, R.raw.turn);
                                        mp.start();
                                    }
                                }

                                if(sec <= 10 && myTurn.equals("true") ) {
                                    if(is_audio_enable){
                                        MediaPlayer mp = MediaPlayer.create(context, R.raw.player_timer);
                                        mp.start();
                                    }
                                }

                                if(myTurn.equals("true")){
                                    if(sec == gameTime) {
                                        disable_drop=false;
                                    }
                                }

                                if (extra_time.equalsIgnoreCase("0")){
                                    if (sec < 3){
                                        turn = "false";
                                    }
                                }else if (!extra_time.equalsIgnoreCase("")){
                                    if (Integer.parseInt(extra_time) < 3){
                                        turn = "false";
                                    }
                                }

                                int cards_count =  assignedCardsList.size();

                                if(initial_group || is_sorted || is_grouped){
                                    cards_count = total_card_size;
                                }

                                if(myTurn.equals("true") && cards_count == 13 && !is_finished && !game_type.equals("Deal Rummy") && !isDeclare){
                                    drop.setVisibility(View.VISIBLE);
                                    drop.setEnabled(true);
                                }else{
                                    drop.setVisibility(View.GONE);
                                }

                            }


                        }

                    }
                });
            }
        };




        onUpdateHandCards = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final int len = args.length;

                        JSONObject json_data = (JSONObject)args[0];
                        String user = json_data.optString("user");
                        String gId = json_data.optString("group");
                        Long roundId = json_data.optLong("round_id");

                        if (mUsername.equals(user) && group_id.equals(gId) && round_no == roundId) {

                            JSONArray handCardsArray = json_data.optJSONArray("hand_cards");

                            assignedCardsList.clear();
                            for (int i = 0; i < handCardsArray.length(); i++){

                                JSONObject jsonObject = handCardsArray.optJSONObject(i);
                                AssignedCards assignedCards = new AssignedCards();
                                assignedCards.id = jsonObject.optString("id");
                                assignedCards.sub_id = jsonObject.optString("sub_id");
                                assignedCards.name = jsonObject.optString("name");
                                assignedCards.suit = jsonObject.optString("suit");
                                assignedCards.game_points = jsonObject.optString("game_points");
                                assignedCards.points = jsonObject.optString("points");
                                assignedCards.card_path = jsonObject.optString("card_path");
                                assignedCards.suit_id = jsonObject.optString("suit_id");
                                assignedCardsList.add(assignedCards);

                            }

                            showCards(assignedCardsList,openCardsList,side_joker,false);

                        }

                    }
                });
            }
        };

        onUpdatePlayerGroupSort = new Emitter.Listener() {

            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        final int len = args.length;

                        JSONObject jsonObj = (JSONObject) args[0];
                        String user = jsonObj.optString("user");
                        String gId = jsonObj.optString("group");
                        Long roundId = jsonObj.optLong("round_id");



                        if (mUsername.equals(user) && group_id.equals(gId) && round_no == roundId) {

                            if(isRefresh){
                                isRefresh = false;
                                card_back_layout.setVisibility(View.GONE);
                                initial_card_layout.setVisibility(View.VISIBLE);
                                initial_card_layout.removeAllViews();

                                set_visibility();

                                List<Integer> CardsList = new ArrayList<Integer>();
                                for(int i = 0; i < 13; i++){
                                    card_image_button = new ImageView(getActivity());
                                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                                    layoutParams.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);

                                    if(i != 0){
                                        layoutParams.leftMargin = ((int) getActivity().getResources().getDimension(R.dimen.dp_30)*i);
                                    }

                                    card_image_button.setClickable(true);
                                    card_image_button.setId(i+10);
                                    card_image_button.setTag("A:"+i);

                                    card_image_button.setLayoutParams(layoutParams);
                                    card_image_button.setImageResource(R.drawable.backcard);

                                    initial_card_layout.addView(card_image_button);
                                }


                                new Timer().scheduleAtFixedRate(new TimerTask() {
                                    int TimeCounter = 0;
                                    @Override
                                    public void run() {

                                        if (getActivity() == null) {
                                            return;
                                        }
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {


                                                if (TimeCounter == 1){

                                                    for (int i = 0; i < initial_card_layout.getChildCount(); i++){
                                                        View view = initial_card_layout.getChildAt(i);
                                                        view.clearAnimation();
                                                        view.setAnimation(animation3);
                                                        view.startAnimation(animation3);
                                                    }

                                                }else if (TimeCounter == 2){

                                                    initial_card_layout.removeAllViews();

                                                    if (dragdrop){
                                                        selectedCardsList.clear();
                                                        selected_parents.clear();
                                                        is_group_clicked=false;
                                                        is_sort_clicked=false;
                                                        add_here_clicked=false;
                                                        dragdrop=false;

                                                        showSortCard(CardsSuitCList,CardsSuitHList, CardsSuitDList,CardsSuitSList,CardsGroup5List,CardsGroup6List, CardsGroup7List);

                                                    }else{
                                                        selectedCardsList.clear();
                                                        selected_parents.clear();
                                                        CardsSuitCList.clear();
                                                        CardsSuitHList.clear();
                                                        CardsSuitDList.clear();
                                                        CardsSuitSList.clear();
                                                        CardsGroup5List.clear();
                                                        CardsGroup6List.clear();
                                                        CardsGroup7List.clear();

                                                        JSONArray cardsGroup1List = jsonObj.optJSONArray("grp1_cards");
                                                        CardsSuitCList = setAssignedCardsList(cardsGroup1List);

                                                        JSONArray cardsGroup2List = jsonObj.optJSONArray("grp2_cards");
                                                        CardsSuitHList = setAssignedCardsList(cardsGroup2List);

                                                        JSONArray cardsGroup3List = jsonObj.optJSONArray("grp3_cards");
                                                        CardsSuitDList = setAssignedCardsList(cardsGroup3List);

                                                        JSONArray cardsGroup4List = jsonObj.optJSONArray("grp4_cards");
                                                        CardsSuitSList = setAssignedCardsList(cardsGroup4List);

                                                        JSONArray cardsGroup5List = jsonObj.optJSONArray("grp5_cards");
                                                        CardsGroup5List = setAssignedCardsList(cardsGroup5List);

                                                        JSONArray cardsGroup6List = jsonObj.optJSONArray("grp6_cards");
                                                        CardsGroup6List = setAssignedCardsList(cardsGroup6List);

                                                        JSONArray cardsGroup7List = jsonObj.optJSONArray("grp7_cards");
                                                        CardsGroup7List = setAssignedCardsList(cardsGroup7List);

                                                        is_group_clicked=false;
                                                        is_sort_clicked=false;
                                                        add_here_clicked=false;

                                                        showSortCard(CardsSuitCList,CardsSuitHList, CardsSuitDList,CardsSuitSList,CardsGroup5List,CardsGroup6List, CardsGroup7List);
                                                    }

                                                }

                                                TimeCounter++;
                                            }
                                        });
                                    }
                                }, 0, 500);

                            }else if (dragdrop){
                                selectedCardsList.clear();
                                selected_parents.clear();
                                is_group_clicked=false;
                                is_sort_clicked=false;
                                add_here_clicked=false;
                                dragdrop=false;

                                showSortCard(CardsSuitCList,CardsSuitHList, CardsSuitDList,CardsSuitSList,CardsGroup5List,CardsGroup6List, CardsGroup7List);


                            }else{
                                selectedCardsList.clear();
                                selected_parents.clear();
                                CardsSuitCList.clear();
                                CardsSuitHList.clear();
                                CardsSuitDList.clear();
                                CardsSuitSList.clear();
                                CardsGroup5List.clear();
                                CardsGroup6List.clear();
                                CardsGroup7List.clear();

                                JSONArray cardsGroup1List = jsonObj.optJSONArray("grp1_cards");
                                CardsSuitCList = setAssignedCardsList(cardsGroup1List);

                                JSONArray cardsGroup2List = jsonObj.optJSONArray("grp2_cards");
                                CardsSuitHList = setAssignedCardsList(cardsGroup2List);

                                JSONArray cardsGroup3List = jsonObj.optJSONArray("grp3_cards");
                                CardsSuitDList = setAssignedCardsList(cardsGroup3List);

                                JSONArray cardsGroup4List = jsonObj.optJSONArray("grp4_cards");
                                CardsSuitSList = setAssignedCardsList(cardsGroup4List);

                                JSONArray cardsGroup5List = jsonObj.optJSONArray("grp5_cards");
                                CardsGroup5List = setAssignedCardsList(cardsGroup5List);

                                JSONArray cardsGroup6List = jsonObj.optJSONArray("grp6_cards");
                                CardsGroup6List = setAssignedCardsList(cardsGroup6List);

                                JSONArray cardsGroup7List = jsonObj.optJSONArray("grp7_cards");
                                CardsGroup7List = setAssignedCardsList(cardsGroup7List);

                                is_group_clicked=false;
                                is_sort_clicked=false;
                                add_here_clicked=false;
                                showSortCard(CardsSuitCList,CardsSuitHList, CardsSuitDList,CardsSuitSList,CardsGroup5List,CardsGroup6List, CardsGroup7List);
                            }

                        }

                    }
                });
            }
        };

        onOpenCloseClickCount = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final int len = args.length;
                        is_joker_card = false;

                        JSONObject json_data = (JSONObject)args[0];
                        String user = json_data.optString("user");
                        String gId = json_data.optString("group");
                        Long roundId = json_data.optLong("round_id");

                        String card_status = json_data.optString("card");

                        if (group_id.equals(gId) && round_no == roundId) {

                            if (card_status.equals("open")){

                                JSONArray openCardArray = json_data.optJSONArray("card_data");

                                for (int i = 0; i < openCardArray.length(); i++){
                                    JSONObject openCardJson = openCardArray.optJSONObject(i);

                                    AssignedCards selectCards = new AssignedCards();
                                    selectCards.id = openCardJson.optString("id");
                                    selectCards.sub_id = openCardJson.optString("sub_id");
                                    selectCards.name = openCardJson.optString("name");
                                    selectCards.suit = openCardJson.optString("suit");
                                    selectCards.game_points = openCardJson.optString("game_points");
                                    selectCards.points = openCardJson.optString("points");
                                    selectCards.card_path = openCardJson.optString("card_path");
                                    selectCards.suit_id = openCardJson.optString("suit_id");

                                    for (int j = 0; j < openCardsList.size(); j++){

                                        if(openCardsList.get(j).id.equals(selectCards.id)){
                                            openCardsList.remove(j);
                                        }
                                    }

                                }

                            }else if (card_status.equals("close")){

                                JSONObject json_selectedClosedCard = json_data.optJSONObject("card_data");

                                AssignedCards selectCards = new AssignedCards();
                                selectCards.id = json_selectedClosedCard.optString("id");
                                selectCards.sub_id = json_selectedClosedCard.optString("sub_id");
                                selectCards.name = json_selectedClosedCard.optString("name");
                                selectCards.suit = json_selectedClosedCard.optString("suit");
                                selectCards.game_points = json_selectedClosedCard.optString("game_points");
                                selectCards.points = json_selectedClosedCard.optString("points");
                                selectCards.card_path = json_selectedClosedCard.optString("card_path");
                                selectCards.suit_id = json_selectedClosedCard.optString("suit_id");

                                for (int j = 0; j < closeCardsList.size(); j++){
                                    if(closeCardsList.get(j).id.equals(selectCards.id)){
                                        closeCardsList.remove(j);
                                    }

                                }

                            }

                            String cardSetPath = json_data.optString("path");
                            JSONArray openArrayUserMove = json_data.optJSONArray("open_arr");

                            if(card_status.equals("close") && openArrayUserMove.length() > 0){

                                closeCardsList.clear();

                                for (int i = 0; i < openArrayUserMove.length(); i++){
                                    JSONObject openCardJson = openArrayUserMove.optJSONObject(i);

                                    AssignedCards openCards = new AssignedCards();
                                    openCards.id = openCardJson.optString("id");
                                    openCards.sub_id = openCardJson.optString("sub_id");
                                    openCards.name = openCardJson.optString("name");
                                    openCards.suit = openCardJson.optString("suit");
                                    openCards.game_points = openCardJson.optString("game_points");
                                    openCards.points = openCardJson.optString("points");
                                    openCards.card_path = openCardJson.optString("card_path");
                                    openCards.suit_id = openCardJson.optString("suit_id");
                                    closeCardsList.add(openCards);

                                }
                            }

                            JSONArray handCardsArray = json_data.optJSONArray("hand_cards");
                            selectedCardsList.clear();
                            selected_parents.clear();

                            assignedCardsList.clear();
                            for (int i = 0; i < handCardsArray.length(); i++){

                                JSONObject jsonObject = handCardsArray.optJSONObject(i);
                                AssignedCards assignedCards = new AssignedCards();
                                assignedCards.id = jsonObject.optString("id");
                                assignedCards.sub_id = jsonObject.optString("sub_id");
                                assignedCards.name = jsonObject.optString("name");
                                assignedCards.suit = jsonObject.optString("suit");
                                assignedCards.game_points = jsonObject.optString("game_points");
                                assignedCards.points = jsonObject.optString("points");
                                assignedCards.card_path = jsonObject.optString("card_path");
                                assignedCards.suit_id = jsonObject.optString("suit_id");
                                assignedCardsList.add(assignedCards);

                            }

                            if(initial_group || is_sorted || is_grouped){
                                updateCards(openCardsList);
                            }else{
                                showCards(assignedCardsList,openCardsList,side_joker,false);
                            }

                        }

                    }
                });
            }
        };

        onPickOpenOrCloseCard = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final int len = args.length;

                        JSONObject json_data = (JSONObject) args[0];
                        String user = json_data.optString("user");
                        String gId = json_data.optString("group");
                        Long roundId = json_data.optLong("round_id");

                        if (mUsername.equals(user) && group_id.equals(gId) && round_no == roundId){

                            is_joker_card = true;
                            Toast.makeText(context,
                                    "You are trying to pick Joker Card, Please pick your Card From Closed Cards.", Toast.LENGTH_LONG).show();

                            open_close_click = false;
                            open_card.setEnabled(true);
                            flip_card.setEnabled(true);

                        }
                    }
                });
            }
        };

        onFinishCard = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final int len = args.length;

                        JSONObject json_data = (JSONObject) args[0];
                        String user = json_data.optString("user");
                        String gId = json_data.optString("group");
                        Long roundId = json_data.optLong("round_id");
                        String cardPath = json_data.optString("path");

                        if (mUsername.equals(user) && group_id.equals(gId) && round_no == roundId){

                            Picasso.with(context).load(Constants.IMAGE_URL + cardPath).into(finish_card);

                            is_finish_clicked = false;
                            finish.setEnabled(true);
                            isFinish = true;

                            progressBarCircleUser1.setProgress(0);
                            timerStartUser1 = false;
                            if(countDownTimerUser1 != null){
                                countDownTimerUser1.cancel();
                            }

                            progressBarCircleUser2.setProgress(0);
                            timerStartUser2 = false;
                            if(countDownTimerUser2 != null){
                                countDownTimerUser2.cancel();
                            }

                            progressBarCircleUser3.setProgress(0);
                            timerStartUser3 = false;
                            if(countDownTimerUser3 != null){
                                countDownTimerUser3.cancel();
                            }

                            progressBarCircleUser4.setProgress(0);
                            timerStartUser4 = false;
                            if(countDownTimerUser4 != null){
                                countDownTimerUser4.cancel();
                            }

                            progressBarCircleUser5.setProgress(0);
                            timerStartUser5 = false;
                            if(countDownTimerUser5 != null){
                                countDownTimerUser5.cancel();
                            }

                            progressBarCircleUser6.setProgress(0);
                            timerStartUser6 = false;
                            if(countDownTimerUser6 != null){
                                countDownTimerUser6.cancel();
                            }

                            progressImageUser1.invalidate();
                            progressImageUser2.invalidate();
                            progressImageUser3.invalidate();
                            progressImageUser4.invalidate();
                            progressImageUser5.invalidate();
                            progressImageUser6.invalidate();

                            isTimerSet = true;
                            gameTime = 45;
                            miliSecond = 45000;

                            progressBarCircleUser6.setMax(miliSecond);
                            progressBarCircleUser5.setMax(miliSecond);
                            progressBarCircleUser4.setMax(miliSecond);
                            progressBarCircleUser3.setMax(miliSecond);
                            progressBarCircleUser2.setMax(miliSecond);
                            progressBarCircleUser1.setMax(miliSecond);

                        }
                    }
                });
            }
        };

        openCardOnDiscard = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final int len = args.length;
                        JSONObject json_data = (JSONObject) args[0];
                        String gId = json_data.optString("group");
                        Long roundId = json_data.optLong("round_id");

                        if (group_id.equals(gId) && round_no == roundId){

                            JSONObject json_openCardDiscard = json_data.optJSONObject("discareded_open_card");
                            if(is_audio_enable){
                                MediaPlayer mp = MediaPlayer.create(context, R.raw.pick_discard);
                                mp.start();
                            }
                            if (is_vibrate_enable){
                                vibrator.vibrate(500);
                            }

                            if (json_openCardDiscard != null){

                                AssignedCards assignedCards = new AssignedCards();
                                assignedCards.id = json_openCardDiscard.optString("id");
                                assignedCards.sub_id = json_openCardDiscard.optString("sub_id");
                                assignedCards.name = json_openCardDiscard.optString("name");
                                assignedCards.suit = json_openCardDiscard.optString("suit");
                                assignedCards.game_points = json_openCardDiscard.optString("game_points");
                                assignedCards.points = json_openCardDiscard.optString("points");
                                assignedCards.card_path = json_openCardDiscard.optString("card_path");
                                assignedCards.suit_id = json_openCardDiscard.optString("suit_id");

                                if(!openCardsList.contains(assignedCards)){
                                    openCardsList.add(assignedCards);
                                }

                            }

                            is_discard_clicked = false;
                            open_close_click = false;
                            open_card.setEnabled(true);
                            flip_card.setEnabled(true);
                            discard.setEnabled(true);
                            side_discard.setEnabled(true);

                            if(is_grouped || is_sorted || initial_group){
                                updateCards(openCardsList);
                            }else{
                                showCards(assignedCardsList,openCardsList,side_joker,false);
                            }

                        }

                    }
                });
            }
        };

        onPickMultiCard = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final int len = args.length;

                        JSONObject json_data = (JSONObject) args[0];
                        String user = json_data.optString("user");
                        String gId = json_data.optString("group");
                        Long roundId = json_data.optLong("round_id");

                        if (mUsername.equals(user) && group_id.equals(gId) && round_no == roundId) {

                            Toast.makeText(context,
                                    "You can pick only 1 card at a time from open/close cards!", Toast.LENGTH_LONG).show();

                        }
                    }
                });
            }
        };

        onDroppedGame = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final int len = args.length;
                        JSONObject json_data = (JSONObject) args[0];

                        try {

                            JSONArray usernameArray = json_data.optJSONArray("players");
                            int declareCount = json_data.optInt("declared");
                            String table_group = json_data.optString("group");
                            String winnerUsername = json_data.optString("winner");
                            JSONArray groupStatusArray = json_data.optJSONArray("group_status");
                            JSONArray playerCardArray = json_data.optJSONArray("players_cards");
                            JSONArray playerScoreArray = json_data.optJSONArray("players_score");
                            JSONArray amountScoreArray = json_data.optJSONArray("players_amount");
                            JSONArray usernameLowestPointsArray = new JSONArray();
                            JSONArray usernameHighestPointArray = new JSONArray();
                            JSONArray groupStatusHighestPointArray = new JSONArray();
                            JSONArray playerCardsHighestPointArray = new JSONArray();
                            JSONArray playerScoreHighestPointArray = new JSONArray();
                            JSONArray playerAmountHighestPointArray = new JSONArray();

                            if (group_id.equals(table_group)){

                                while (usernameArray.length() > 0) {

                                    String username = usernameArray.get(0).toString();

                                    if (mUsername.equals(username)) {
                                        break;
                                    }

                                    usernameHighestPointArray.put(usernameArray.get(0));
                                    usernameArray.remove(0);

                                    groupStatusHighestPointArray.put(groupStatusArray.get(0));
                                    groupStatusArray.remove(0);

                                    playerCardsHighestPointArray.put(playerCardArray.get(0));
                                    playerCardArray.remove(0);

                                    playerScoreHighestPointArray.put(playerScoreArray.get(0));
                                    playerScoreArray.remove(0);

                                    playerAmountHighestPointArray.put(amountScoreArray.get(0));
                                    amountScoreArray.remove(0);

                                }

                                for (int i = 0; i < usernameHighestPointArray.length(); i++){

                                    usernameArray.put(usernameHighestPointArray.get(i));
                                    groupStatusArray.put(groupStatusHighestPointArray.get(i));
                                    playerCardArray.put(playerCardsHighestPointArray.get(i));
                                    playerScoreArray.put(playerScoreHighestPointArray.get(i));
                                    amountScoreArray.put(playerAmountHighestPointArray.get(i));

                                }
                                displayFinalPopup(declareCount, winnerUsername, usernameArray, groupStatusArray,
                                        playerCardArray, playerScoreArray, amountScoreArray, usernameLowestPointsArray);

                                if(mUsername.equalsIgnoreCase(winnerUsername) && is_audio_enable && !isWinnerPlay){
                                    isWinnerPlay = true;

                                    MediaPlayer mp = MediaPlayer.create(context, R.raw.winner);
                                    mp.start();
                                }
                            }
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            }
        };

        onDroppedGamePool = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final int len = args.length;
                        JSONObject json_data = (JSONObject) args[0];

                        try {

                            JSONArray usernameArray = json_data.optJSONArray("players");
                            int declareCount = json_data.optInt("declared");
                            String table_group = json_data.optString("group");
                            String winnerUsername = json_data.optString("winner");
                            JSONArray groupStatusArray = json_data.optJSONArray("group_status");
                            JSONArray playerCardArray = json_data.optJSONArray("players_cards");
                            JSONArray playerScoreArray = json_data.optJSONArray("players_score");
                            JSONArray amountScoreArray = json_data.optJSONArray("players_amount");
                            JSONArray amountPoolScoreArray = json_data.optJSONArray("players_poolamount");
                            JSONArray usernameHighestPointArray = new JSONArray();
                            JSONArray groupStatusHighestPointArray = new JSONArray();
                            JSONArray playerCardsHighestPointArray = new JSONArray();
                            JSONArray playerScoreHighestPointArray = new JSONArray();
                            JSONArray playerPoolAmountHighestPointArray = new JSONArray();
                            JSONArray playerAmountHighestPointArray = new JSONArray();

                            if (group_id.equals(table_group)){

                                while (usernameArray.length() > 0) {

                                    String username = usernameArray.get(0).toString();

                                    if (mUsername.equals(username)) {
                                        break;
                                    }

                                    usernameHighestPointArray.put(usernameArray.get(0));
                                    usernameArray.remove(0);

                                    groupStatusHighestPointArray.put(groupStatusArray.get(0));
                                    groupStatusArray.remove(0);

                                    playerCardsHighestPointArray.put(playerCardArray.get(0));
                                    playerCardArray.remove(0);

                                    playerScoreHighestPointArray.put(playerScoreArray.get(0));
                                    playerScoreArray.remove(0);

                                    playerAmountHighestPointArray.put(amountScoreArray.get(0));
                                    amountScoreArray.remove(0);

                                    playerPoolAmountHighestPointArray.put(amountPoolScoreArray.get(0));
                                    amountPoolScoreArray.remove(0);

                                }

                                for (int i = 0; i < usernameHighestPointArray.length(); i++){

                                    usernameArray.put(usernameHighestPointArray.get(i));
                                    groupStatusArray.put(groupStatusHighestPointArray.get(i));
                                    playerCardArray.put(playerCardsHighestPointArray.get(i));
                                    playerScoreArray.put(playerScoreHighestPointArray.get(i));
                                    amountScoreArray.put(playerAmountHighestPointArray.get(i));
                                    amountPoolScoreArray.put(playerPoolAmountHighestPointArray.get(i));

                                }
                                displayFinalPopup(declareCount, winnerUsername, usernameArray, groupStatusArray,
                                        playerCardArray, playerScoreArray, amountScoreArray, amountPoolScoreArray);

                                if(mUsername.equalsIgnoreCase(winnerUsername) && is_audio_enable && !isWinnerPlay){
                                    isWinnerPlay = true;

                                    MediaPlayer mp = MediaPlayer.create(context, R.raw.winner);
                                    mp.start();
                                }
                            }
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            }
        };

        onPlayerDroppedGame = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String username = args[0].toString();
                        String table_group_id = args[1].toString();

                        if (group_id.equals(table_group_id)){

                            if (username.equals(username1.getText().toString())){

                                mUserDropped = true;
                                status_icon1.setVisibility(View.VISIBLE);

                            }else if (username.equals(username2.getText().toString())){

                                status_icon2.setVisibility(View.VISIBLE);

                            }else if (username.equals(username3.getText().toString())){

                                status_icon3.setVisibility(View.VISIBLE);

                            }else if (username.equals(username4.getText().toString())){

                                status_icon4.setVisibility(View.VISIBLE);

                            }else if (username.equals(username5.getText().toString())){

                                status_icon5.setVisibility(View.VISIBLE);

                            }else if (username.equals(username6.getText().toString())){

                                status_icon6.setVisibility(View.VISIBLE);

                            }

                        }
                    }
                });
            }
        };

        onGameFinished = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final int len = args.length;

                        JSONObject json_data = (JSONObject) args[0];
                        String user = json_data.optString("user");
                        String gId = json_data.optString("group");
                        Long roundId = json_data.optLong("round_id");
                        Double playerAmount = json_data.optDouble("player_amount");
                        Double poolAmount = json_data.optDouble("player_poolamount");
                        int joinedPlayer = json_data.optInt("joined");


                        user1_layout.setVisibility(View.GONE);
                        user2_layout.setVisibility(View.GONE);
                        user3_layout.setVisibility(View.GONE);
                        user4_layout.setVisibility(View.GONE);
                        user5_layout.setVisibility(View.GONE);
                        user6_layout.setVisibility(View.GONE);

                        if (mUsername.equals(user) && group_id.equals(gId)){

                            if (game_type.equalsIgnoreCase("Pool Rummy"))
                            {
                                mSocket.emit("player_join_table_pool",mUsername,sit_value,group_id,0,joinedPlayer,playerAmount,poolAmount, "female", "mobile", "android",mUserId,true);
                            }
                            else
                            {

                                mSocket.emit("player_join_table",mUsername,sit_value,group_id,0,joinedPlayer,playerAmount, "female", "mobile", "android",mUserId,true);

                            }

                            isWinnerPlay = false;
                            clearOnFinishGame();
                        }
                    }
                });
            }
        };

        onPlayerDeclareGame = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String username = args[0].toString();
                        String table_group_id = args[1].toString();

                        if (group_id.equals(table_group_id)) {

                            if (username.equals(username1.getText().toString())){

                                mUserWrongDeclared = true;
                                declare_status_icon1.setVisibility(View.VISIBLE);

                            }else if (username.equals(username2.getText().toString())){

                                declare_status_icon2.setVisibility(View.VISIBLE);

                            }else if (username.equals(username3.getText().toString())){

                                declare_status_icon3.setVisibility(View.VISIBLE);

                            }else if (username.equals(username4.getText().toString())){

                                declare_status_icon4.setVisibility(View.VISIBLE);

                            }else if (username.equals(username5.getText().toString())){

                                declare_status_icon5.setVisibility(View.VISIBLE);

                            }else if (username.equals(username6.getText().toString())){

                                declare_status_icon6.setVisibility(View.VISIBLE);

                            }

                            finish_card.setImageDrawable(null);
                            status_message.setVisibility(View.GONE);
                            declare.setVisibility(View.GONE);
                            isFinish = false;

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
                    }
                });
            }
        };

        onDeclareGame = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final int len = args.length;
                        JSONObject json_data = (JSONObject) args[0];

                        try {

                            JSONArray usernameArray = json_data.optJSONArray("players");
                            int declareCount = json_data.optInt("declared");
                            String winnerUsername = json_data.optString("winner");
                            JSONArray groupStatusArray = json_data.optJSONArray("group_status");
                            JSONArray playerCardArray = json_data.optJSONArray("players_cards");
                            JSONArray playerScoreArray = json_data.optJSONArray("players_score");
                            JSONArray amountScoreArray = json_data.optJSONArray("players_amount");
                            JSONArray usernameLowestPointsArray = new JSONArray();
                            JSONArray usernameHighestPointArray = new JSONArray();
                            JSONArray groupStatusHighestPointArray = new JSONArray();
                            JSONArray playerCardsHighestPointArray = new JSONArray();
                            JSONArray playerScoreHighestPointArray = new JSONArray();
                            JSONArray playerAmountHighestPointArray = new JSONArray();

                            while (usernameArray.length() > 0) {

                                String username = usernameArray.get(0).toString();

                                if (mUsername.equals(username)) {
                                    break;
                                }

                                usernameHighestPointArray.put(usernameArray.get(0));
                                usernameArray.remove(0);

                                groupStatusHighestPointArray.put(groupStatusArray.get(0));
                                groupStatusArray.remove(0);

                                playerCardsHighestPointArray.put(playerCardArray.get(0));
                                playerCardArray.remove(0);

                                playerScoreHighestPointArray.put(playerScoreArray.get(0));
                                playerScoreArray.remove(0);

                                playerAmountHighestPointArray.put(amountScoreArray.get(0));
                                amountScoreArray.remove(0);

                            }

                            for (int i = 0; i < usernameHighestPointArray.length(); i++){

                                usernameArray.put(usernameHighestPointArray.get(i));
                                groupStatusArray.put(groupStatusHighestPointArray.get(i));
                                playerCardArray.put(playerCardsHighestPointArray.get(i));
                                playerScoreArray.put(playerScoreHighestPointArray.get(i));
                                amountScoreArray.put(playerAmountHighestPointArray.get(i));

                            }
                            displayFinalPopup(declareCount, winnerUsername, usernameArray, groupStatusArray,
                                    playerCardArray, playerScoreArray, amountScoreArray, usernameLowestPointsArray);

                            if(mUsername.equalsIgnoreCase(winnerUsername) && is_audio_enable && !isWinnerPlay){
                                isWinnerPlay = true;

                                MediaPlayer mp = MediaPlayer.create(context, R.raw.winner);
                                mp.start();
                            }

                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            }
        };

        onDeclareGamePool = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final int len = args.length;
                        JSONObject json_data = (JSONObject) args[0];

                        try {

                            JSONArray usernameArray = json_data.optJSONArray("players");
                            int declareCount = json_data.optInt("declared");
                            String winnerUsername = json_data.optString("winner");
                            JSONArray groupStatusArray = json_data.optJSONArray("group_status");
                            JSONArray playerCardArray = json_data.optJSONArray("players_cards");
                            JSONArray playerScoreArray = json_data.optJSONArray("players_score");
                            JSONArray amountScoreArray = json_data.optJSONArray("players_amount");
                            JSONArray amountPoolScoreArray = json_data.optJSONArray("players_poolamount");
                            JSONArray usernameHighestPointArray = new JSONArray();
                            JSONArray groupStatusHighestPointArray = new JSONArray();
                            JSONArray playerCardsHighestPointArray = new JSONArray();
                            JSONArray playerScoreHighestPointArray = new JSONArray();
                            JSONArray playerAmountPoolHighestPointArray = new JSONArray();
                            JSONArray playerAmountHighestPointArray = new JSONArray();

                            while (usernameArray.length() > 0) {

                                String username = usernameArray.get(0).toString();

                                if (mUsername.equals(username)) {
                                    break;
                                }

                                usernameHighestPointArray.put(usernameArray.get(0));
                                usernameArray.remove(0);

                                groupStatusHighestPointArray.put(groupStatusArray.get(0));
                                groupStatusArray.remove(0);

                                playerCardsHighestPointArray.put(playerCardArray.get(0));
                                playerCardArray.remove(0);

                                playerScoreHighestPointArray.put(playerScoreArray.get(0));
                                playerScoreArray.remove(0);

                                playerAmountHighestPointArray.put(amountScoreArray.get(0));
                                amountScoreArray.remove(0);

                                playerAmountPoolHighestPointArray.put(amountPoolScoreArray.get(0));
                                amountPoolScoreArray.remove(0);

                            }

                            for (int i = 0; i < usernameHighestPointArray.length(); i++){

                                usernameArray.put(usernameHighestPointArray.get(i));
                                groupStatusArray.put(groupStatusHighestPointArray.get(i));
                                playerCardArray.put(playerCardsHighestPointArray.get(i));
                                playerScoreArray.put(playerScoreHighestPointArray.get(i));
                                amountScoreArray.put(playerAmountHighestPointArray.get(i));
                                amountPoolScoreArray.put(playerAmountPoolHighestPointArray.get(i));

                            }
                            displayFinalPopup(declareCount, winnerUsername, usernameArray, groupStatusArray,
                                    playerCardArray, playerScoreArray, amountScoreArray, amountPoolScoreArray);

                            if(mUsername.equalsIgnoreCase(winnerUsername) && is_audio_enable && !isWinnerPlay){
                                isWinnerPlay = true;

                                MediaPlayer mp = MediaPlayer.create(context, R.raw.winner);
                                mp.start();
                            }

                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            }
        };

        onPlayerDeclareData = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final int len = args.length;
                        JSONObject json_data = (JSONObject) args[0];

                        try {

                            JSONArray usernameArray = json_data.optJSONArray("players");
                            int declareCount = json_data.optInt("declared");
                            String table_group = json_data.optString("group");
                            JSONArray groupStatusArray = json_data.optJSONArray("group_status");
                            JSONArray playerCardArray = json_data.optJSONArray("players_cards");
                            JSONArray playerScoreArray = new JSONArray();
                            JSONArray amountScoreArray = new JSONArray();
                            JSONArray amountPoolScoreArray = new JSONArray();
                            JSONArray usernameHighestPointArray = new JSONArray();
                            JSONArray groupStatusHighestPointArray = new JSONArray();
                            JSONArray playerCardsHighestPointArray = new JSONArray();

                            if (group_id.equals(table_group)){

                                while (usernameArray.length() > 0) {

                                    String username = usernameArray.get(0).toString();

                                    if (mUsername.equals(username)) {
                                        break;
                                    }

                                    usernameHighestPointArray.put(usernameArray.get(0));
                                    usernameArray.remove(0);

                                    groupStatusHighestPointArray.put(groupStatusArray.get(0));
                                    groupStatusArray.remove(0);

                                    playerCardsHighestPointArray.put(playerCardArray.get(0));
                                    playerCardArray.remove(0);

                                }

                                for (int i = 0; i < usernameHighestPointArray.length(); i++){

                                    usernameArray.put(usernameHighestPointArray.get(i));
                                    groupStatusArray.put(groupStatusHighestPointArray.get(i));
                                    playerCardArray.put(playerCardsHighestPointArray.get(i));

                                }

                                JSONArray arr_user = new JSONArray();
                                JSONArray arr_user_group_status = new JSONArray();
                                JSONArray arr_user_close_Cards = new JSONArray();

                                for (int i = 0; i < finalJoinedUsersList.size(); i++){
                                    if (i == 0){
                                        arr_user.put(usernameArray.get(i));
                                        arr_user_group_status.put(groupStatusArray.get(i));
                                        arr_user_close_Cards.put(playerCardArray.get(i));

                                    }else{
                                        arr_user.put(finalJoinedUsersList.get(i).username);
                                        arr_user_group_status.put("");
                                    }

                                }

                                displayFinalPopup(declareCount, "", arr_user, arr_user_group_status,
                                        arr_user_close_Cards, playerScoreArray, amountScoreArray, amountPoolScoreArray);

                            }
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            }
        };

        onPlayerDeclareDataPool = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final int len = args.length;
                        JSONObject json_data = (JSONObject) args[0];

                        try {

                            JSONArray usernameArray = json_data.optJSONArray("players");
                            int declareCount = json_data.optInt("declared");
                            String table_group = json_data.optString("group");
                            JSONArray groupStatusArray = json_data.optJSONArray("group_status");
                            JSONArray playerCardArray = json_data.optJSONArray("players_cards");
                            JSONArray playerScoreArray = new JSONArray();
                            JSONArray amountScoreArray = new JSONArray();
                            JSONArray amountPoolScoreArray = new JSONArray();
                            JSONArray usernameHighestPointArray = new JSONArray();
                            JSONArray groupStatusHighestPointArray = new JSONArray();
                            JSONArray playerCardsHighestPointArray = new JSONArray();

                            if (group_id.equals(table_group)){

                                while (usernameArray.length() > 0) {

                                    String username = usernameArray.get(0).toString();

                                    if (mUsername.equals(username)) {
                                        break;
                                    }

                                    usernameHighestPointArray.put(usernameArray.get(0));
                                    usernameArray.remove(0);

                                    groupStatusHighestPointArray.put(groupStatusArray.get(0));
                                    groupStatusArray.remove(0);

                                    playerCardsHighestPointArray.put(playerCardArray.get(0));
                                    playerCardArray.remove(0);

                                }

                                for (int i = 0; i < usernameHighestPointArray.length(); i++){

                                    usernameArray.put(usernameHighestPointArray.get(i));
                                    groupStatusArray.put(groupStatusHighestPointArray.get(i));
                                    playerCardArray.put(playerCardsHighestPointArray.get(i));

                                }

                                JSONArray arr_user = new JSONArray();
                                JSONArray arr_user_group_status = new JSONArray();
                                JSONArray arr_user_close_Cards = new JSONArray();

                                for (int i = 0; i < finalJoinedUsersList.size(); i++){
                                    if (i == 0){
                                        arr_user.put(usernameArray.get(i));
                                        arr_user_group_status.put(groupStatusArray.get(i));
                                        arr_user_close_Cards.put(playerCardArray.get(i));

                                    }else{
                                        arr_user.put(finalJoinedUsersList.get(i).username);
                                        arr_user_group_status.put("");
                                    }

                                }

                                displayFinalPopup(declareCount, "", arr_user, arr_user_group_status,
                                        arr_user_close_Cards, playerScoreArray, amountScoreArray, amountPoolScoreArray);

                            }
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            }
        };

        onDeclare = new Emitter.Listener(){
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final int len = args.length;

                        JSONObject json_data = (JSONObject) args[0];
                        String user = json_data.optString("user");
                        String gId = json_data.optString("group");
                        Long roundId = json_data.optLong("round_id");
                        String declare_user = json_data.optString("declared_user");
                        int dec = json_data.optInt("declare");

                        if (mUsername.equals(user) && group_id.equals(gId) && round_no == roundId){
                            if(!mUserWrongDeclared && !mUserDropped){

                                isDeclare = true;

                                finish.setVisibility(View.GONE);
                                drop.setVisibility(View.GONE);
                                discard.setVisibility(View.GONE);
                                sort.setVisibility(View.GONE);
                                side_discard.setVisibility(View.GONE);

                                status_message.setVisibility(View.VISIBLE);
                                status_message.setText("Player "+declare_user+" has declared game,group your cards and declare");

                                declare.setVisibility(View.VISIBLE);
                                declare.setEnabled(true);

                            }

                        }
                    }
                });
            }
        };

        onPlayerReconnected = new Emitter.Listener(){
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        final int len = args.length;

                        String groupId = args[0].toString();
                        String usernames = args[1].toString();
                        String sortSeat = args[2].toString();
                        String amount = args[3].toString();
                        String genders = args[4].toString();

                        try {

                            if (group_id.equals(groupId)) {
                                JSONArray json_usernames = new JSONArray(usernames);
                                JSONArray json_sortSeat = new JSONArray(sortSeat);
                                JSONArray json_amount = new JSONArray(amount);
                                JSONArray json_genders = new JSONArray(genders);

                                List<FinalJoinedUsers> highPointUsersList = new ArrayList<>();

                                finalJoinedUsersList.clear();
                                for (int i = 0; i < json_usernames.length(); i++){

                                    if (json_usernames.getString(i).equalsIgnoreCase(mUsername)){
                                        CashPointSixPlayerGameFragment.this.sit_value = json_sortSeat.getInt(i);
                                    }

                                    FinalJoinedUsers user = new FinalJoinedUsers();
                                    user.username = json_usernames.getString(i);
                                    user.user_click = json_sortSeat.getInt(i);
                                    user.group_no = groupId;
                                    user.player_amount = json_amount.getDouble(i);
                                    user.gender = json_genders.getString(i);
                                    finalJoinedUsersList.add(user);

                                }

                                while (finalJoinedUsersList.size() > 0) {

                                    FinalJoinedUsers finalJoinedUsers = finalJoinedUsersList.get(0);

                                    if (mUsername.equals(finalJoinedUsersList.get(0).username)) {

                                        CashPointSixPlayerGameFragment.this.entered_amount = finalJoinedUsersList.get(0).player_amount;
                                        break;

                                    }
                                    finalJoinedUsersList.remove(0);
                                    highPointUsersList.add(finalJoinedUsers);

                                }

                                joinedUsersList.clear();
                                for (int i = 0; i < highPointUsersList.size(); i++) {
                                    finalJoinedUsersList.add(highPointUsersList.get(i));
                                }

                                for (int i = 0; i < finalJoinedUsersList.size(); i++) {
                                    JoinedUsers joinedUserList = new JoinedUsers();
                                    joinedUserList.username = finalJoinedUsersList.get(i).username;
                                    joinedUserList.user_click = finalJoinedUsersList.get(i).user_click;
                                    joinedUserList.group_no = finalJoinedUsersList.get(i).group_no;
                                    joinedUserList.player_amount = finalJoinedUsersList.get(i).player_amount;
                                    joinedUserList.gender = finalJoinedUsersList.get(i).gender;

                                    joinedUsersList.add(joinedUserList);
                                }

                            }

                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            }
        };

        onPlayerReconnectedPool = new Emitter.Listener(){
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        final int len = args.length;

                        String groupId = args[0].toString();
                        String usernames = args[1].toString();
                        String sortSeat = args[2].toString();
                        String amount = args[3].toString();
                        String poolAmount = args[4].toString();
                        String genders = args[5].toString();

                        try {

                            if (group_id.equals(groupId)) {
                                JSONArray json_usernames = new JSONArray(usernames);
                                JSONArray json_sortSeat = new JSONArray(sortSeat);
                                JSONArray json_amount = new JSONArray(amount);
                                JSONArray json_poolAmount = new JSONArray(poolAmount);
                                JSONArray json_genders = new JSONArray(genders);

                                List<FinalJoinedUsers> highPointUsersList = new ArrayList<>();

                                finalJoinedUsersList.clear();
                                for (int i = 0; i < json_usernames.length(); i++){

                                    if (json_usernames.getString(i).equalsIgnoreCase(mUsername)){
                                        CashPointSixPlayerGameFragment.this.sit_value = json_sortSeat.getInt(i);
                                    }

                                    FinalJoinedUsers user = new FinalJoinedUsers();
                                    user.username = json_usernames.getString(i);
                                    user.user_click = json_sortSeat.getInt(i);
                                    user.group_no = groupId;
                                    user.player_amount = json_amount.getDouble(i);
                                    user.player_poolamount = json_poolAmount.getInt(i);
                                    user.gender = json_genders.getString(i);
                                    finalJoinedUsersList.add(user);

                                }

                                while (finalJoinedUsersList.size() > 0) {

                                    FinalJoinedUsers finalJoinedUsers = finalJoinedUsersList.get(0);

                                    if (mUsername.equals(finalJoinedUsersList.get(0).username)) {

                                        CashPointSixPlayerGameFragment.this.entered_amount = finalJoinedUsersList.get(0).player_amount;
                                        break;

                                    }
                                    finalJoinedUsersList.remove(0);
                                    highPointUsersList.add(finalJoinedUsers);

                                }

                                joinedUsersList.clear();
                                for (int i = 0; i < highPointUsersList.size(); i++) {
                                    finalJoinedUsersList.add(highPointUsersList.get(i));
                                }

                                for (int i = 0; i < finalJoinedUsersList.size(); i++) {
                                    JoinedUsers joinedUserList = new JoinedUsers();
                                    joinedUserList.username = finalJoinedUsersList.get(i).username;
                                    joinedUserList.user_click = finalJoinedUsersList.get(i).user_click;
                                    joinedUserList.group_no = finalJoinedUsersList.get(i).group_no;
                                    joinedUserList.player_amount = finalJoinedUsersList.get(i).player_amount;
                                    joinedUserList.player_poolamount = finalJoinedUsersList.get(i).player_poolamount;
                                    joinedUserList.gender = finalJoinedUsersList.get(i).gender;

                                    joinedUsersList.add(joinedUserList);
                                }

                            }

                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            }
        };

        onOtherPlayerConnected = new Emitter.Listener(){
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        final int len = args.length;
                        String username = args[0].toString();
                        String group_id = args[1].toString();
                        double player_amount = Double.parseDouble(args[2].toString());
                        String gender = args[3].toString();

                        if (CashPointSixPlayerGameFragment.this.group_id.equals(group_id) && !CashPointSixPlayerGameFragment.this.mUsername.equals(username)) {
                            if (username.equals(username2.getText().toString())) {
                                user2_disconnect.setVisibility(View.GONE);
                                user2.setVisibility(View.VISIBLE);
                            } else if (username.equals(username3.getText().toString())) {
                                user3_disconnect.setVisibility(View.GONE);
                                user3.setVisibility(View.VISIBLE);
                            } else if (username.equals(username4.getText().toString())) {
                                user4_disconnect.setVisibility(View.GONE);
                                user4.setVisibility(View.VISIBLE);
                            } else if (username.equals(username5.getText().toString())) {
                                user5_disconnect.setVisibility(View.GONE);
                                user5.setVisibility(View.VISIBLE);
                            } else if (username.equals(username6.getText().toString())) {
                                user6_disconnect.setVisibility(View.GONE);
                                user6.setVisibility(View.VISIBLE);
                            }
                        }

                    }
                });
            }
        };

        onOtherPlayerConnectedPool = new Emitter.Listener(){
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        final int len = args.length;
                        String username = args[0].toString();
                        String group_id = args[1].toString();
                        double player_amount = Double.parseDouble(args[2].toString());
                        double player_pool_amount = Double.parseDouble(args[3].toString());
                        String gender = args[4].toString();

                        if (CashPointSixPlayerGameFragment.this.group_id.equals(group_id) && !CashPointSixPlayerGameFragment.this.mUsername.equals(username)) {
                            if (username.equals(username2.getText().toString())) {
                                user2_disconnect.setVisibility(View.GONE);
                                user2.setVisibility(View.VISIBLE);
                            } else if (username.equals(username3.getText().toString())) {
                                user3_disconnect.setVisibility(View.GONE);
                                user3.setVisibility(View.VISIBLE);
                            } else if (username.equals(username4.getText().toString())) {
                                user4_disconnect.setVisibility(View.GONE);
                                user4.setVisibility(View.VISIBLE);
                            } else if (username.equals(username5.getText().toString())) {
                                user5_disconnect.setVisibility(View.GONE);
                                user5.setVisibility(View.VISIBLE);
                            } else if (username.equals(username6.getText().toString())) {
                                user6_disconnect.setVisibility(View.GONE);
                                user6.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
            }
        };

        onRefresh = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        final int len = args.length;

                        try{

                            JSONObject jsonObj = (JSONObject) args[0];
                            String gId = jsonObj.optString("group_id");
                            Long mRound = jsonObj.optLong("round_no");

                            is_sit_clicked=true;
                            isStandUp = false;
                            String timerActivity = jsonObj.optString("dealer");

                            try {
                                if(pdnew != null ){
                                    pdnew.dismiss();
                                }
                            } catch (IllegalArgumentException e) {
                                e.printStackTrace();
                                pdnew.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                                pdnew.dismiss();
                            }

                            if (group_id.equals(gId)) {

                                round_no = mRound;
                                roundIdTxt.setText("#"+round_no);
                                isRefresh = true;
                                activity_timer_status=true;

                                displayJoinedUser(finalJoinedUsersList,timerActivity,false);


                                JSONArray json_SelectCardArray = jsonObj.getJSONArray("assigned_cards");

                                assignedCardsList.clear();
                                for (int i = 0; i < json_SelectCardArray.length(); i++){

                                    JSONObject jsonObject = json_SelectCardArray.getJSONObject(i);
                                    AssignedCards assignedCards = new AssignedCards();
                                    assignedCards.id = jsonObject.optString("id");
                                    assignedCards.sub_id = jsonObject.optString("sub_id");
                                    assignedCards.name = jsonObject.optString("name");
                                    assignedCards.suit = jsonObject.optString("suit");
                                    assignedCards.game_points = jsonObject.optString("game_points");
                                    assignedCards.points = jsonObject.optString("points");
                                    assignedCards.card_path = jsonObject.optString("card_path");
                                    assignedCards.suit_id = jsonObject.optString("suit_id");
                                    assignedCardsList.add(assignedCards);

                                }

                                JSONArray json_opencardArray = jsonObj.optJSONArray("close_cards");

                                openCardsList.clear();
                                for (int i = 0; i < json_opencardArray.length(); i++){

                                    JSONObject jsonObject = json_opencardArray.getJSONObject(i);
                                    AssignedCards assignedCards = new AssignedCards();
                                    assignedCards.id = jsonObject.optString("id");
                                    assignedCards.sub_id = jsonObject.optString("sub_id");
                                    assignedCards.name = jsonObject.optString("name");
                                    assignedCards.suit = jsonObject.optString("suit");
                                    assignedCards.game_points = jsonObject.optString("game_points");
                                    assignedCards.points = jsonObject.optString("points");
                                    assignedCards.card_path = jsonObject.optString("card_path");
                                    assignedCards.suit_id = jsonObject.optString("suit_id");
                                    openCardsList.add(assignedCards);

                                }

                                side_joker = jsonObj.getString("sidejoker");

                                JSONArray jsonarray2 = jsonObj.optJSONArray("closedcards_path");

                                int cardClosedSize = jsonarray2.length();

                                for (int i = 0; i < jsonarray2.length(); i++) {

                                    JSONObject jsnobject2 = jsonarray2.optJSONObject(i);

                                    AssignedCards closedCards = new AssignedCards();
                                    closedCards.id = jsnobject2.optString("id");
                                    closedCards.sub_id = jsnobject2.optString("sub_id");
                                    closedCards.name = jsnobject2.optString("name");
                                    closedCards.suit = jsnobject2.optString("suit");
                                    closedCards.game_points = jsnobject2.optString("game_points");
                                    closedCards.points = jsnobject2.optString("points");
                                    closedCards.card_path = jsnobject2.optString("card_path");
                                    closedCards.suit_id = jsnobject2.optString("suit_id");
                                    closeCardsList.add(closedCards);

                                }

                                Boolean is_user_grouped = jsonObj.optBoolean("is_grouped");
                                is_grouped = is_user_grouped;

                                if (!is_user_grouped){
                                    isRefresh = false;
                                    showCards(assignedCardsList,openCardsList, side_joker,true);
                                }else{
                                    is_sorted = false;
                                }

                                Boolean is_finish_cards = jsonObj.optBoolean("is_finish");
                                is_finish_clicked = is_finish_cards;
                                is_finished = is_finish_cards;

                                if (is_finish_cards){

                                    JSONObject jSonObj = jsonObj.optJSONObject("finish_obj");
                                    String cardpath = jSonObj.optString("card_path");

                                    set_visibility();
                                    status_message.setVisibility(View.VISIBLE);
                                    status_message.setText("Group your cards and declare.");
                                    declare.setVisibility(View.VISIBLE);
                                    declare.setEnabled(true);

                                    finish_card.setVisibility(View.VISIBLE);
                                    txtFinish.setVisibility(View.VISIBLE);
                                    Picasso.with(context).load(Constants.IMAGE_URL + cardpath).into(finish_card);

                                    is_finish_clicked = false;
                                    finish.setEnabled(true);

                                }else {
                                    finish_card.setVisibility(View.VISIBLE);
                                    txtFinish.setVisibility(View.VISIBLE);
                                    Drawable backImage = getResources().getDrawable(R.drawable.rounded_black_background_layout);
                                    finish_card.setBackground(backImage);
                                }

                            }

                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            }
        };

        onUpdateAmount = new Emitter.Listener(){
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final int len = args.length;
                        String gId = args[0].toString();
                        String JoinedUserName = args[1].toString();
                        String JoinedAmount = args[2].toString();

                        try {
                            JSONArray json_UserName = new JSONArray(JoinedUserName);
                            JSONArray json_JoinedAmount = new JSONArray(JoinedAmount);

                            if (checkPlayerExistInGame(mUsername,json_UserName) && group_id.equals(gId)){
                                for (int i = 0; i < json_UserName.length(); i++)
                                {
                                    String userName = json_UserName.getString(i);
                                    String joinedAmount = json_JoinedAmount.getString(i);

                                    if (mUsername.equals(userName)){
                                        player_amount = Double.parseDouble(joinedAmount);
                                    }
                                    updateAmount(i, userName, joinedAmount, "0");
                                }
                            }

                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            }
        };

        onUpdateAmountPool = new Emitter.Listener(){
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final int len = args.length;
                        String gId = args[0].toString();
                        String JoinedUserName = args[1].toString();
                        String JoinedAmount = args[2].toString();
                        String JoinedPoolAmount = args[3].toString();

                        try {
                            JSONArray json_UserName = new JSONArray(JoinedUserName);
                            JSONArray json_JoinedAmount = new JSONArray(JoinedAmount);
                            JSONArray json_JoinedPoolAmount = new JSONArray(JoinedPoolAmount);

                            if (checkPlayerExistInGame(mUsername,json_UserName) && group_id.equals(gId)){
                                for (int i = 0; i < json_UserName.length(); i++)
                                {
                                    String userName = json_UserName.getString(i);
                                    String joinedAmount = json_JoinedAmount.getString(i);
                                    String joinedPoolAmount = json_JoinedPoolAmount.getString(i);

                                    if (mUsername.equals(userName)){
                                        player_amount = Double.parseDouble(joinedAmount);
                                        player_poolamount = Integer.parseInt(joinedPoolAmount);

                                    }
                                    updateAmount(i, userName, joinedAmount, joinedPoolAmount);
                                }
                            }

                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            }
        };
    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (this.getArguments() != null) {
            mParam1 = this.getArguments().getString("param1");
            mParam2 = this.getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cash_point_six_player_game, container, false);

        init(view);
        getIpAddress();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        height = displayMetrics.heightPixels;
        width = displayMetrics.widthPixels;

        group_id = getArguments().getString("Group_Id");

        int halfHeight = height / 2;
        joker_card.setRotation(-90);

        back.setOnClickListener(this);

        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        receiver = new NetworkChangeReceiver();
        getActivity().registerReceiver(receiver, filter);

        return view;
    }

    private void init(View view) {
        context = view.getContext();//initiate variable
        freeSixGameBackgroundFrame = (FrameLayout)view.findViewById(R.id.cashSixGameBackgroundFrame);
        showCardRealtive = (RelativeLayout) view.findViewById(R.id.showCardRealtive);

        user1Image = (ImageView) view.findViewById(R.id.user1Image);
        user2Image = (ImageView) view.findViewById(R.id.user2Image);
        user3Image = (ImageView) view.findViewById(R.id.user3Image);
        user4Image = (ImageView) view.findViewById(R.id.user4Image);
        user5Image = (ImageView) view.findViewById(R.id.user5Image);
        user6Image = (ImageView) view.findViewById(R.id.user6Image);

        table = (ImageView) view.findViewById(R.id.img_table);
        back = (ImageView) view.findViewById(R.id.img_back);
        card_back_layout = (RelativeLayout) view.findViewById(R.id.card_back_layout);
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

        preference = context.getSharedPreferences("RummyStoreLogin", Context.MODE_PRIVATE);
        editor = preference.edit();

        mUsername = preference.getString("USERNAME", "");
        mUserId = preference.getString("USERID", "");
        sound = preference.getString("Sound", "ON");
        vibrate = preference.getString("Vibrate", "ON");

        if (sound.equalsIgnoreCase("ON")) {
            is_audio_enable = true;
        } else {
            is_audio_enable = false;
        }

        if (vibrate.equalsIgnoreCase("ON")) {
            is_vibrate_enable = true;
        } else {
            is_vibrate_enable = false;
        }

        group_id = getArguments().getString("Group_Id");
        min_table_value = getArguments().getString("Min_Table_Value");
        game_type = getArguments().getString("Game_Type");
        table_name = getArguments().getString("Table_Name");
        pointValue = getActivity().getIntent().getStringExtra("pointValue");

        if (!getArguments().getString("POOL_AMOUNT").equals("")) {
            poolamount = Integer.parseInt(getArguments().getString("POOL_AMOUNT"));
        }

        player_poolamount = poolamount;

        animation1 = AnimationUtils.loadAnimation(getActivity(), R.anim.to_middle);
        animation2 = AnimationUtils.loadAnimation(getActivity(), R.anim.from_middle);

        animation3 = AnimationUtils.loadAnimation(getActivity(), R.anim.to_middle);
        animation4 = AnimationUtils.loadAnimation(getActivity(), R.anim.from_middle);

        blinkAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.blink);

        animation1.setDuration(500);
        animation2.setDuration(500);

        animation3.setDuration(500);
        animation4.setDuration(500);

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = layoutInflater.inflate(R.layout.final_popup_view, null, false);

        top_container_layout = (RelativeLayout) view.findViewById(R.id.top_container_layout);
        middle_container_layout = (RelativeLayout) view.findViewById(R.id.middle_container_layout);
        bottom_container_layout = (RelativeLayout) view.findViewById(R.id.bottom_container_layout);
        initial_card_layout = (RelativeLayout) view.findViewById(R.id.initial_card_layout);

        user1_timer_layout = (RelativeLayout) view.findViewById(R.id.user1_timer_layout);
        user2_timer_layout = (RelativeLayout) view.findViewById(R.id.user2_timer_layout);
        user3_timer_layout = (RelativeLayout) view.findViewById(R.id.user3_timer_layout);
        user4_timer_layout = (RelativeLayout) view.findViewById(R.id.user4_timer_layout);
        user5_timer_layout = (RelativeLayout) view.findViewById(R.id.user5_timer_layout);
        user6_timer_layout = (RelativeLayout) view.findViewById(R.id.user6_timer_layout);

        user1_layout = (RelativeLayout) view.findViewById(R.id.user1_layout);
        user1_layout.setVisibility(View.GONE);
        user2_layout = (RelativeLayout) view.findViewById(R.id.user2_layout);
        user2_layout.setVisibility(View.GONE);
        user3_layout = (RelativeLayout) view.findViewById(R.id.user3_layout);
        user3_layout.setVisibility(View.GONE);
        user4_layout = (RelativeLayout) view.findViewById(R.id.user4_layout);
        user4_layout.setVisibility(View.GONE);
        user5_layout = (RelativeLayout) view.findViewById(R.id.user5_layout);
        user5_layout.setVisibility(View.GONE);
        user6_layout = (RelativeLayout) view.findViewById(R.id.user6_layout);
        user6_layout.setVisibility(View.GONE);

        user1 = (LinearLayout) view.findViewById(R.id.user1);
        user2 = (LinearLayout) view.findViewById(R.id.user2);
        user3 = (LinearLayout) view.findViewById(R.id.user3);
        user4 = (LinearLayout) view.findViewById(R.id.user4);
        user5 = (LinearLayout) view.findViewById(R.id.user5);
        user6 = (LinearLayout) view.findViewById(R.id.user6);

        //Open card layout for reveal the joker card
        open_card_layout = (RelativeLayout) view.findViewById(R.id.layout_show_card);

        flip_card = (ImageView) view.findViewById(R.id.img_flip_card);

        animateCard = (ImageView) view.findViewById(R.id.animateCard);
        dropImage = (ImageView) view.findViewById(R.id.dropImage);
        joker_card = (ImageView) view.findViewById(R.id.img_joker);
        leave_table = (ImageView) view.findViewById(R.id.btn_leave_table);
        finish_card = (ImageView) view.findViewById(R.id.img_finish_card);
        img_refresh = (ImageView) view.findViewById(R.id.img_refresh);

        sit_here1 = (Button) view.findViewById(R.id.btn_sit_here1);
        sit_here2 = (Button) view.findViewById(R.id.btn_sit_here2);
        sit_here3 = (Button) view.findViewById(R.id.btn_sit_here3);
        sit_here4 = (Button) view.findViewById(R.id.btn_sit_here4);
        sit_here5 = (Button) view.findViewById(R.id.btn_sit_here5);
        sit_here6 = (Button) view.findViewById(R.id.btn_sit_here6);


        first_card1 = (ImageView) view.findViewById(R.id.first_card1);
        first_card2 = (ImageView) view.findViewById(R.id.first_card2);
        first_card3 = (ImageView) view.findViewById(R.id.first_card3);
        first_card4 = (ImageView) view.findViewById(R.id.first_card4);
        first_card5 = (ImageView) view.findViewById(R.id.first_card5);
        first_card6 = (ImageView) view.findViewById(R.id.first_card6);

        open_card = (ImageView) view.findViewById(R.id.img_show_card);
        showAnimatedCard = (ImageView)view.findViewById(R.id.showAnimatedCard);
        discardAnimationImage = (ImageView) view.findViewById(R.id.discardAnimationImage);

        //user dealar icon
        dealar1 = (ImageView) view.findViewById(R.id.img_delar1_icon);
        dealar2 = (ImageView) view.findViewById(R.id.img_delar2_icon);
        dealar3 = (ImageView) view.findViewById(R.id.img_delar3_icon);
        dealar4 = (ImageView) view.findViewById(R.id.img_delar4_icon);
        dealar5 = (ImageView) view.findViewById(R.id.img_delar5_icon);
        dealar6 = (ImageView) view.findViewById(R.id.img_delar6_icon);

        //Status Icon
        status_icon1 = (ImageView) view.findViewById(R.id.img_status_icon1);
        status_icon2 = (ImageView) view.findViewById(R.id.img_status_icon2);
        status_icon3 = (ImageView) view.findViewById(R.id.img_status_icon3);
        status_icon4 = (ImageView) view.findViewById(R.id.img_status_icon4);
        status_icon5 = (ImageView) view.findViewById(R.id.img_status_icon5);
        status_icon6 = (ImageView) view.findViewById(R.id.img_status_icon6);

        //Declare Icon
        declare_status_icon1 = (ImageView) view.findViewById(R.id.img_declare_status_icon1);
        declare_status_icon2 = (ImageView) view.findViewById(R.id.img_declare_status_icon2);
        declare_status_icon3 = (ImageView) view.findViewById(R.id.img_declare_status_icon3);
        declare_status_icon4 = (ImageView) view.findViewById(R.id.img_declare_status_icon4);
        declare_status_icon5 = (ImageView) view.findViewById(R.id.img_declare_status_icon5);
        declare_status_icon6 = (ImageView) view.findViewById(R.id.img_declare_status_icon6);

        //Deck draw
        open_deck = (ImageView) view.findViewById(R.id.btn_open_deck);
        side_discard = (ImageView) view.findViewById(R.id.btn_side_discard);

        //username
        username1 = (TextView) view.findViewById(R.id.user1_name);
        username2 = (TextView) view.findViewById(R.id.user2_name);
        username3 = (TextView) view.findViewById(R.id.user3_name);
        username4 = (TextView) view.findViewById(R.id.user4_name);
        username5 = (TextView) view.findViewById(R.id.user5_name);
        username6 = (TextView) view.findViewById(R.id.user6_name);

        //Amount of user
        amount1 = (TextView) view.findViewById(R.id.user1_amount);
        amount2 = (TextView) view.findViewById(R.id.user2_amount);
        amount3 = (TextView) view.findViewById(R.id.user3_amount);
        amount4 = (TextView) view.findViewById(R.id.user4_amount);
        amount5 = (TextView) view.findViewById(R.id.user5_amount);
        amount6 = (TextView) view.findViewById(R.id.user6_amount);

        //Pool amount
        poolamount1 = (TextView) view.findViewById(R.id.user1_poolamount);
        poolamount2 = (TextView) view.findViewById(R.id.user2_poolamount);
        poolamount3 = (TextView) view.findViewById(R.id.user3_poolamount);
        poolamount4 = (TextView) view.findViewById(R.id.user4_poolamount);
        poolamount5 = (TextView) view.findViewById(R.id.user5_poolamount);
        poolamount6 = (TextView) view.findViewById(R.id.user6_poolamount);

        //Status message and user total score during game
        status_message = (TextView) view.findViewById(R.id.status_message);
        txtTotalScore = (TextView)view.findViewById(R.id.txtTotalScore);

        user1_timer = (TextView) view.findViewById(R.id.txt_user1_timer);
        user2_timer = (TextView) view.findViewById(R.id.txt_user2_timer);
        user3_timer = (TextView) view.findViewById(R.id.txt_user3_timer);
        user4_timer = (TextView) view.findViewById(R.id.txt_user4_timer);
        user5_timer = (TextView) view.findViewById(R.id.txt_user5_timer);
        user6_timer = (TextView) view.findViewById(R.id.txt_user6_timer);

        user1_disconnect = (TextView) view.findViewById(R.id.txt_user1_disconnect);
        user2_disconnect = (TextView) view.findViewById(R.id.txt_user2_disconnect);
        user3_disconnect = (TextView) view.findViewById(R.id.txt_user3_disconnect);
        user4_disconnect = (TextView) view.findViewById(R.id.txt_user4_disconnect);
        user5_disconnect = (TextView) view.findViewById(R.id.txt_user5_disconnect);
        user6_disconnect = (TextView) view.findViewById(R.id.txt_user6_disconnect);

        user1_waiting = (TextView) view.findViewById(R.id.user1_waiting);
        user2_waiting = (TextView) view.findViewById(R.id.user2_waiting);
        user3_waiting = (TextView) view.findViewById(R.id.user3_waiting);
        user4_waiting = (TextView) view.findViewById(R.id.user4_waiting);
        user5_waiting = (TextView) view.findViewById(R.id.user5_waiting);
        user6_waiting = (TextView) view.findViewById(R.id.user6_waiting);

        txtFinish = (TextView) view.findViewById(R.id.txtFinish);

        gameTypeTxt = (TextView) view.findViewById(R.id.gameTypeTxt);
        minEntryTxt = (TextView) view.findViewById(R.id.minEntryTxt);
        balanceTxt = (TextView) view.findViewById(R.id.balanceTxt);
        roundIdTxt = (TextView) view.findViewById(R.id.roundIdTxt);

        minEntryImg = (ImageView) view.findViewById(R.id.minEntryImg);//initiate variable
        balanceImg = (ImageView) view.findViewById(R.id.balanceImg);

        addCashView = view.findViewById(R.id.addCashView);
        add_cash_button = (Button) view.findViewById(R.id.add_cash_button);

        gameTypeTxt.setText(game_type);
        minEntryTxt.setText(min_table_value);
        String balanceText = String.format("%.2f", Double.parseDouble(preference.getString("REAL_CHIPS", "0")));
        balanceTxt.setText(balanceText);
        minEntryImg.setImageResource(R.drawable.rupee_coin);
        balanceImg.setImageResource(R.drawable.rupee_coin);
        addCashView.setVisibility(View.VISIBLE);
        add_cash_button.setVisibility(View.VISIBLE);

        progressBarCircleUser6 = (ProgressBar) view.findViewById(R.id.progressBarCircleUser6);
        progressBarCircleUser5 = (ProgressBar) view.findViewById(R.id.progressBarCircleUser5);
        progressBarCircleUser4 = (ProgressBar) view.findViewById(R.id.progressBarCircleUser4);
        progressBarCircleUser3 = (ProgressBar) view.findViewById(R.id.progressBarCircleUser3);
        progressBarCircleUser2 = (ProgressBar) view.findViewById(R.id.progressBarCircleUser2);
        progressBarCircleUser1 = (ProgressBar) view.findViewById(R.id.progressBarCircleUser1);

        progressImageUser1 = (ImageView) view.findViewById(R.id.progressImageUser1);
        progressImageUser2 = (ImageView) view.findViewById(R.id.progressImageUser2);
        progressImageUser3 = (ImageView) view.findViewById(R.id.progressImageUser3);
        progressImageUser4 = (ImageView) view.findViewById(R.id.progressImageUser4);
        progressImageUser5 = (ImageView) view.findViewById(R.id.progressImageUser5);
        progressImageUser6 = (ImageView) view.findViewById(R.id.progressImageUser6);


        isTimerSet = true;
        gameTime = 30;
        miliSecond = 30000;
        progressBarCircleUser6.setMax(miliSecond);
        progressBarCircleUser5.setMax(miliSecond);
        progressBarCircleUser4.setMax(miliSecond);
        progressBarCircleUser3.setMax(miliSecond);
        progressBarCircleUser2.setMax(miliSecond);
        progressBarCircleUser1.setMax(miliSecond);

        pieProgressDrawableUser1 = new PieProgressDrawable();
        pieProgressDrawableUser2 = new PieProgressDrawable();
        pieProgressDrawableUser3 = new PieProgressDrawable();
        pieProgressDrawableUser4 = new PieProgressDrawable();
        pieProgressDrawableUser5 = new PieProgressDrawable();
        pieProgressDrawableUser6 = new PieProgressDrawable();

        pieProgressDrawableUser1.setColor(Color.parseColor("#8039dc2d"));
        pieProgressDrawableUser2.setColor(Color.parseColor("#8039dc2d"));
        pieProgressDrawableUser3.setColor(Color.parseColor("#8039dc2d"));
        pieProgressDrawableUser4.setColor(Color.parseColor("#8039dc2d"));
        pieProgressDrawableUser5.setColor(Color.parseColor("#8039dc2d"));
        pieProgressDrawableUser6.setColor(Color.parseColor("#8039dc2d"));

        progressImageUser1.setImageDrawable(pieProgressDrawableUser1);
        progressImageUser2.setImageDrawable(pieProgressDrawableUser2);
        progressImageUser3.setImageDrawable(pieProgressDrawableUser3);
        progressImageUser4.setImageDrawable(pieProgressDrawableUser4);
        progressImageUser5.setImageDrawable(pieProgressDrawableUser5);
        progressImageUser6.setImageDrawable(pieProgressDrawableUser6);

        status_message.setBackgroundColor(Color.parseColor("#80000000"));
        status_message.setPadding(10, 10, 10, 10);

        loading1 = (WebView) view.findViewById(R.id.web_load1);
        loading2 = (WebView) view.findViewById(R.id.web_load2);
        loading3 = (WebView) view.findViewById(R.id.web_load3);
        loading4 = (WebView) view.findViewById(R.id.web_load4);
        loading5 = (WebView) view.findViewById(R.id.web_load5);
        loading6 = (WebView) view.findViewById(R.id.web_load6);

        loading1.loadUrl("file:///android_asset/loading_bar.gif");
        loading1.setVisibility(View.GONE);
        loading1.setBackgroundColor(Color.TRANSPARENT);
        loading1.getSettings().setLoadWithOverviewMode(true);
        loading1.getSettings().setUseWideViewPort(true);

        loading2.loadUrl("file:///android_asset/loading_bar.gif");
        loading2.setVisibility(View.GONE);
        loading2.setBackgroundColor(Color.TRANSPARENT);
        loading2.getSettings().setLoadWithOverviewMode(true);
        loading2.getSettings().setUseWideViewPort(true);

        loading3.loadUrl("file:///android_asset/loading_bar.gif");
        loading3.setVisibility(View.GONE);
        loading3.setBackgroundColor(Color.TRANSPARENT);
        loading3.getSettings().setLoadWithOverviewMode(true);
        loading3.getSettings().setUseWideViewPort(true);

        loading4.loadUrl("file:///android_asset/loading_bar.gif");
        loading4.setVisibility(View.GONE);
        loading4.setBackgroundColor(Color.TRANSPARENT);
        loading4.getSettings().setLoadWithOverviewMode(true);
        loading4.getSettings().setUseWideViewPort(true);

        loading5.loadUrl("file:///android_asset/loading_bar.gif");
        loading5.setVisibility(View.GONE);
        loading5.setBackgroundColor(Color.TRANSPARENT);
        loading5.getSettings().setLoadWithOverviewMode(true);
        loading5.getSettings().setUseWideViewPort(true);

        loading6.loadUrl("file:///android_asset/loading_bar.gif");
        loading6.setVisibility(View.GONE);
        loading6.setBackgroundColor(Color.TRANSPARENT);
        loading6.getSettings().setLoadWithOverviewMode(true);
        loading6.getSettings().setUseWideViewPort(true);


        app_info = (ImageView) view.findViewById(R.id.img_info);
        app_setting = (ImageView) view.findViewById(R.id.img_setting);

        drop = (Button) view.findViewById(R.id.btn_drop);
        finish = (Button) view.findViewById(R.id.btn_finish);
        sort = (Button) view.findViewById(R.id.btn_sort);
        discard = (Button) view.findViewById(R.id.btn_discard);
        btn_standUp = (Button) view.findViewById(R.id.btn_standUp);
        group = (Button) view.findViewById(R.id.btn_group);
        declare = (Button) view.findViewById(R.id.btn_declare);
        click = (Button) view.findViewById(R.id.btn_click);

        set_visibility();

        app_info.setOnClickListener(this);
        app_setting.setOnClickListener(this);
        leave_table.setOnClickListener(this);

        sort.setOnClickListener(this);
        open_card.setOnClickListener(this);
        flip_card.setOnClickListener(this);
        drop.setOnClickListener(this);
        group.setOnClickListener(this);
        declare.setOnClickListener(this);
        click.setOnClickListener(this);

        open_deck.setOnClickListener(this);
        side_discard.setOnClickListener(this);

        //sit here
        sit_here1.setOnClickListener(this);
        sit_here2.setOnClickListener(this);
        sit_here3.setOnClickListener(this);
        sit_here4.setOnClickListener(this);
        sit_here5.setOnClickListener(this);
        sit_here6.setOnClickListener(this);

        discard.setOnClickListener(this);
        btn_standUp.setOnClickListener(this);
        finish.setOnClickListener(this);
        img_refresh.setOnClickListener(this);
        add_cash_button.setOnClickListener(this);

        initial_card_layout.setOnDragListener(new MyDragListener());
        card_back_layout.setOnDragListener(new MyDragListener());
        open_card.setOnDragListener(new MyDragListener());
        showCardRealtive.setOnDragListener(new MyDragListener());
        showAnimatedCard.setOnDragListener(new MyDragListener());
        flip_card.setOnDragListener(new MyDragListener());
        finish_card.setOnDragListener(new MyDragListener());


    }

    @Override
    public void onResume() {
        super.onResume();
        if(game_type.equals("Pool Rummy")){
            poolamount1.setVisibility(View.VISIBLE);
            poolamount2.setVisibility(View.VISIBLE);
            poolamount3.setVisibility(View.VISIBLE);
            poolamount4.setVisibility(View.VISIBLE);
            poolamount5.setVisibility(View.VISIBLE);
            poolamount6.setVisibility(View.VISIBLE);
        }else{
            poolamount1.setVisibility(View.GONE);
            poolamount2.setVisibility(View.GONE);
            poolamount3.setVisibility(View.GONE);
            poolamount4.setVisibility(View.GONE);
            poolamount5.setVisibility(View.GONE);
            poolamount6.setVisibility(View.GONE);
        }

        getUserTheme();
    }


    public void getUserTheme(){

        RequestParams params = new RequestParams();
        params.put("user_id", mUserId);

        AsyncHttpClient client = new AsyncHttpClient();
        client.get(Constants.BASE_URL + "get_user_theme.php?", params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String response = new String(responseBody);
                    Log.e("Response", response);

                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.optString("status");
                    if (status.equals("success")) {
                        int selected_theme = Integer.parseInt(jsonObject.optString("selected_theme"));
                        if(selected_theme == -1){
                            selected_theme = 0;
                        }else{
                            selected_theme -= 1;
                        }
                        freeSixGameBackgroundFrame.setBackgroundResource(themeImageArray[selected_theme]);
                        freeSixGameBackgroundFrame.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    freeSixGameBackgroundFrame.setVisibility(View.VISIBLE);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                freeSixGameBackgroundFrame.setVisibility(View.VISIBLE);
            }
        });
    }

    public void getUserProfile(final ImageView imageView, String username){

        RequestParams params = new RequestParams();
        params.put("username", username);

        AsyncHttpClient client = new AsyncHttpClient();
        client.get(Constants.BASE_URL + "get_user_avatar.php?", params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String response = new String(responseBody);
                    Log.e("Response", response);

                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.optString("status");
                    if (status.equals("success")) {
                        String user_profile = jsonObject.optString("user_avatar");
                        if(!user_profile.equalsIgnoreCase("")){
                            String user_image = user_profile.replace("..", Constants.BASE_IMAGE_URL);
                            Picasso.with(getActivity()).load(user_image).placeholder(R.drawable.man).error(R.drawable.man).into(imageView);
                        }else{
                            imageView.setImageResource(R.drawable.man);
                        }
                    }
                } catch (JSONException e) {
                    imageView.setImageResource(R.drawable.man);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                imageView.setImageResource(R.drawable.man);
            }
        });


    }

    public void getIpAddress() {

        pd = new ProgressDialog(getActivity());
        pd.setMessage("\tLoading...");
        pd.setCancelable(false);
        pd.show();

        AsyncHttpClient client = new AsyncHttpClient();
        client.get(Constants.BASE_URL + "get_ip_address.php?", new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                pd.dismiss();
                try {
                    String response = new String(responseBody);
                    Log.e("Response", response);

                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.optString("status");
                    if (status.equals("success")) {
                        JSONArray ip = jsonObject.getJSONArray("ip_details");

                        if (ip.length() != 0) {
                            ipAddress = ip.getJSONObject(0).getString("ip");
                            port = ip.getJSONObject(0).getString("port");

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
                Utility.callDialog("Sorry, try again.", getActivity());
            }
        });
    }

    private void connectSocket() {
        try {
            String URL = "http://"+ipAddress + ":" + port;
            Log.e("URL",URL);
            mSocket = IO.socket(URL);

            mSocket.on(Socket.EVENT_CONNECT, onConnect);
            mSocket.on("player_disconnected_six", onDisconnect);
            mSocket.on("game_no_enough", onGameNoEnough);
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

            pdnew = new ProgressDialog(getActivity());
            pdnew.setIcon(R.drawable.logo);
            pdnew.setTitle("Game Connecting Please Wait");
            pdnew.setMessage("Loading...");
            pdnew.setCancelable(false);
            pdnew.show();
            // After a short wait, sit the player automatically if they have enough chips
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    try {
                        if (pdnew != null) {
                            pdnew.dismiss();
                        }
                        if(!is_sit_clicked) {
                            double play_chips_value = Double.parseDouble(preference.getString("REAL_CHIPS", "0"));
                            double minimum_table_value = Double.parseDouble(min_table_value);
                            double min_value = minimum_table_value * 10;
                            if(min_value >= minimum_table_value && min_value <= min_value) {
                                if(min_value <= play_chips_value){
                                    entered_amount = min_value;
                                }
                                else {
                                    entered_amount = play_chips_value;
                                }
                            }
                            if (play_chips_value > Double.parseDouble(min_table_value)) {

                                sit_value = 1;
                                is_sit_clicked = true;
                                isStandUp = false;
                                sitHere();
                            }
                            else {
                                openPointNotAvailableDialog();
                            }
                        }
                    } catch (IllegalArgumentException iaex) {
                        iaex.printStackTrace();
                        pdnew.dismiss();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        pdnew.dismiss();
                    }
                }

            }, 2000);

        } catch (URISyntaxException e) {
            throw new RuntimeException(e);
        }
    }

    public void openPointNotAvailableDialog(){
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_not_enough_point);
        dialog.setCancelable(false);

        Button btnOk = (Button) dialog.findViewById(R.id.btnOk);
        btnOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                is_sit_clicked = false;
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    private void invokeUserLogin() {

        String username = preference.getString("USERNAME", "");
        String password = preference.getString("PASSWORD", "");

        RequestParams params = new RequestParams();
        params.put("username", username);
        params.put("password", password);

        SyncHttpClient httpClient = new SyncHttpClient();
        httpClient.post(Constants.BASE_URL + "user_details.php", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String response = new String(responseBody);
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject status = jsonObject.optJSONObject("status");
                    String msgStatus = status.optString("user");
                    if (msgStatus.equals("valid")) {
                        JSONObject accountDetails = jsonObject.optJSONObject("accounts_details");
                        String play_chips = accountDetails.optString("play_chips");
                        String real_chips = accountDetails.optString("real_chips");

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


    private void set_visibility(){
        finish.setVisibility(View.GONE);
        drop.setVisibility(View.GONE);
        discard.setVisibility(View.GONE);
        group.setVisibility(View.GONE);
        sort.setVisibility(View.GONE);
        side_discard.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {

        @SuppressLint("UseCompatLoadingForDrawables") Drawable highlight = getResources().getDrawable(R.drawable.highlight);
        @SuppressLint("UseCompatLoadingForDrawables") Drawable hightlight_remove = getResources().getDrawable(R.drawable.hightlight_remove);

        switch (view.getId()) {
            case R.id.btn_click:
                callPopUpInflater();
                break;
            case R.id.btn_sit_here1:

                if (!is_sit_clicked) {
                    sit_value = 1;

                    if(Double.parseDouble(preference.getString("REAL_CHIPS","0"))> Double.parseDouble(min_table_value)){
                        calldialog();
                    } else {
                        openPointNotAvailableDialog();
                    }
                    is_sit_clicked = true;
                    isStandUp = false;
                }
                break;
            case R.id.btn_sit_here2:

                if (!is_sit_clicked) {
                    sit_value = 2;

                    if(Double.parseDouble(preference.getString("REAL_CHIPS","0"))> Double.parseDouble(min_table_value)){
                        calldialog();
                    } else {
                        openPointNotAvailableDialog();
                    }
                    is_sit_clicked = true;
                    isStandUp = false;
                }
                break;
            case R.id.btn_sit_here3:

                if (!is_sit_clicked) {
                    sit_value = 3;

                    if(Double.parseDouble(preference.getString("REAL_CHIPS","0"))> Double.parseDouble(min_table_value)){
                        calldialog();
                    } else {
                        openPointNotAvailableDialog();
                    }
                    is_sit_clicked = true;
                    isStandUp = false;
                }
                break;
            case R.id.btn_sit_here4:

                if (!is_sit_clicked) {
                    sit_value = 4;
                    if(Double.parseDouble(preference.getString("REAL_CHIPS","0"))> Double.parseDouble(min_table_value)){
                        calldialog();
                    } else {
                        openPointNotAvailableDialog();
                    }
                    is_sit_clicked = true;
                    isStandUp = false;
                }
                break;
            case R.id.btn_sit_here5:

                if (!is_sit_clicked) {
                    sit_value = 5;

                    if(Double.parseDouble(preference.getString("REAL_CHIPS","0"))> Double.parseDouble(min_table_value)){
                        calldialog();
                    } else {
                        openPointNotAvailableDialog();
                    }
                    is_sit_clicked = true;
                    isStandUp = false;
                }
                break;
            case R.id.btn_sit_here6:

                if (!is_sit_clicked) {
                    sit_value = 6;

                    if(Double.parseDouble(preference.getString("REAL_CHIPS","0"))> Double.parseDouble(min_table_value)){
                        calldialog();
                    } else {
                        openPointNotAvailableDialog();
                    }
                    is_sit_clicked = true;
                    isStandUp = false;
                }
                break;

            case R.id.btn_sort:
                if (!mUserWrongDeclared && !mUserDropped) {
                    if (!is_sort_clicked) {

                        is_sort_clicked = true;
                        sort.setVisibility(View.GONE);
                        is_sorted = true;
                        if (assignedCardsList.size() > 0) {
                            sort_cards();
                        }
                    }
                }

                break;
            case R.id.btn_group:

                if (group_size >= 6) {
                    Toast.makeText(context, "You can make only 6 groups", Toast.LENGTH_SHORT).show();

                } else {
                    if (!mUserWrongDeclared && !mUserDropped && !is_group_clicked) {
                        is_group_clicked = true;

                        if (selectedCardsList.size() > 1) {

                            if (group_count == 0 && !is_sorted && !is_grouped) {
                                initial_group = true;
                            } else {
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

                break;
            case R.id.btn_discard:
                if (!is_discard_clicked) {
                    if (!mUserWrongDeclared && !mUserDropped) {
                        discard.setEnabled(false);
                        discard_select();
                    }
                }
                break;
            case R.id.btn_side_discard:
                if (!is_discard_clicked) {
                    side_discard.setEnabled(false);
                    is_discard_clicked = true;
                    if (selectedCardsList.size() == 1) {
                        is_discarded = true;
                        open_close_click = false;
                        open_card.setEnabled(true);
                        flip_card.setEnabled(true);
                        AssignedCards assignedCards = selectedCardsList.get(0);
                        discard_card(assignedCards.id, assignedCards.card_path, new GsonBuilder().create().toJson(assignedCards), selected_parents.get(0));
                    }
                }
                break;
            case R.id.btn_finish:
                if (!mUserWrongDeclared && !mUserDropped) {
                    finishGameConfirmationDialog();
                }

                break;
            case R.id.btn_declare:
                if (!mUserWrongDeclared && !mUserDropped) {
                    declareGameConfirmation();
                }

                break;

            case R.id.btn_leave_table:
                leave_table_message();
                break;
            case R.id.btn_drop:
                if (!mUserWrongDeclared && !mUserDropped) {
                    dropGameConfirmationDialog();
                }
                break;
            case R.id.img_show_card:
                if (!mUserWrongDeclared && !mUserDropped && !is_joker_card) {
                    open_card.setEnabled(false);
                    flip_card.setEnabled(false);
                    open_card_select();
                }
                break;
            case R.id.img_flip_card:
                if (!mUserWrongDeclared && !mUserDropped) {
                    open_card.setEnabled(false);
                    flip_card.setEnabled(false);
                    close_card_select();
                }
                break;
            case R.id.img_back:
                leave_table_message();
                break;
            case R.id.img_info:

                LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                int[] location = new int[2];
                back.getLocationOnScreen(location); // Obtains the ImageView reference's location on screen.
                final View rootView = layoutInflater.inflate(R.layout.app_info_layout, null, false);

                int wid = width / 3;
                double hig = height / 1.2;
                final PopupWindow pw = new PopupWindow(rootView, wid, (int) hig, false);
                pw.setTouchable(true);
                pw.setFocusable(true);
                pw.setOutsideTouchable(true);
                final int color = ContextCompat.getColor(context, android.R.color.white);
                pw.setBackgroundDrawable(new ColorDrawable(color));
                pw.showAtLocation(rootView, Gravity.START | Gravity.TOP, location[0], location[1]);
                app_info_inflate(rootView);

                break;
            case R.id.img_setting:

                LayoutInflater settingLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                int[] settingLocation = new int[2];
                app_setting.getLocationOnScreen(settingLocation); // Obtains the ImageView reference's location on screen.
                final View settingRootView = settingLayoutInflater.inflate(R.layout.app_setting_layout, null, false);

                int s_width_height = width / 3;
                int s_hig = height / 2;
                final PopupWindow settingPw = new PopupWindow(settingRootView, s_width_height, s_hig, false);
                settingPw.setTouchable(true);
                settingPw.setFocusable(true);
                settingPw.setOutsideTouchable(true);
                final int s_color = ContextCompat.getColor(context, android.R.color.white);
                settingPw.setBackgroundDrawable(new ColorDrawable(s_color));
                settingPw.showAtLocation(settingRootView, 0, settingLocation[0] + 50, settingLocation[1] + 50);

                final AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);


                Button changeTheme = settingRootView.findViewById(R.id.btnChangeTheme);
                RadioButton button_sound_on = settingRootView.findViewById(R.id.radioSoundOn);

                button_sound_on.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        editor.putString("Sound", "ON");
                        editor.commit();
                        is_audio_enable = true;
                        audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, 10, 0);
                    }
                });

                RadioButton button_sound_off = settingRootView.findViewById(R.id.radioSoundOff);

                button_sound_off.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        editor.putString("Sound", "OFF");
                        editor.commit();
                        is_audio_enable = false;
                        audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, 0, 0);
                    }
                });

                RadioButton button_vibration_on = settingRootView.findViewById(R.id.radioVibrationOn);

                button_vibration_on.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        editor.putString("Vibrate", "ON");
                        editor.commit();
                        is_vibrate_enable = true;
                        audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    }
                });

                RadioButton button_vibration_off = settingRootView.findViewById(R.id.radioVibrationOff);

                button_vibration_off.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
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
                        settingPw.dismiss();
                        Intent intent = new Intent(getActivity(), SelectThemeActivity.class);
                        getActivity().startActivity(intent);

                    }
                });

                if (is_audio_enable) {
                    button_sound_on.setChecked(true);
                } else {
                    button_sound_off.setChecked(true);
                }

                if (is_vibrate_enable) {
                    button_vibration_on.setChecked(true);
                } else {
                    button_vibration_off.setChecked(true);
                }
                break;

            case R.id.img_refresh:

                String leave_game_dis = "{left_user:" + mUsername + ",group:" + group_id + ",joined:" + false + ",btnno:" + sit_value + ",amount:" + 0 + "}";
                JSONObject obj_leave_game_six_dis = null;
                try {
                    obj_leave_game_six_dis = new JSONObject(leave_game_dis);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                mSocket.emit("player_left_six_pl_game", obj_leave_game_six_dis);

                mSocket.off();
                mSocket.disconnect();

                FragmentActivity activity = getActivity();
                ProgressDialog pdnew = new ProgressDialog(activity);
                pdnew.setIcon(R.drawable.logo);
                pdnew.setTitle("Game Refreshing Please Wait");
                pdnew.setMessage("Loading...");
                pdnew.setCancelable(false);
                pdnew.show();

                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            if (pdnew != null) {
                                pdnew.dismiss();
                            }

                            ((CashPlayerBaseActivity) context).refreshActivity();

                        } catch (IllegalArgumentException er) {
                            pdnew.dismiss();
                            er.printStackTrace();
                        } catch (Exception e) {
                            pdnew.dismiss();
                            e.printStackTrace();
                        }
                    }
                }, 4 * 1000);

                break;
            case R.id.btn_standUp:
                stanUp();
                break;
            case R.id.add_cash_button: {
                FragmentActivity activity1 = getActivity();
                Intent intent2 = new Intent(activity1, AddCashActivity.class);
                getActivity().startActivity(intent2);
                break;
            }
            default:
                break;
        }

    }

    private void app_info_inflate(View rootView) {

        TextView tv_game_type = rootView.findViewById(R.id.game_type);
        tv_game_type.setText(game_type);

        TextView tv_point_value = rootView.findViewById(R.id.point_value);
        tv_point_value.setText(min_table_value);

        TextView tv_round_id = rootView.findViewById(R.id.round_id);
        tv_round_id.setText(round_no + "");

        TextView tv_game_id = rootView.findViewById(R.id.game_id);
        tv_game_id.setText(group_id);

        TextView tv_table_name = rootView.findViewById(R.id.table_name);
        tv_table_name.setText(table_name);

        TextView tvPoint = rootView.findViewById(R.id.txtPointValue);
        tvPoint.setText(pointValue);
    }

    private void updateOpenDeck(View rootView) {
        GridView gridview = rootView.findViewById(R.id.grid_view);
        gridview.setAdapter(new ImageAdapter(context, openCardsList));
    }

    private void calldialog() {
        cdialog = new Dialog(context);
        cdialog.setContentView(R.layout.dialog_layout);
        cdialog.setCanceledOnTouchOutside(false);
        TextView txt_min_balance = (TextView) cdialog.findViewById(R.id.txt_min_balance);
        TextView txt_max_balance = (TextView) cdialog.findViewById(R.id.txt_max_balance);
        TextView txtPointVale = (TextView) cdialog.findViewById(R.id.textPointValue);
        TextView txtTableName = (TextView) cdialog.findViewById(R.id.txtTableName);
        TextView txtType = (TextView) cdialog.findViewById(R.id.txtType);
        txt_min_balance.setText(min_table_value);
        final TextView txt_available_balance = (TextView) cdialog.findViewById(R.id.txt_available_balance);
        txt_available_balance.setText(String.format("%.2f", Double.parseDouble(preference.getString("REAL_CHIPS", "0"))));
        txtPointVale.setText(pointValue);
        txtTableName.setText(table_name);
        txtType.setText(game_type);
        int min = Integer.parseInt(min_table_value);
        final int min_balance = min;
        final int max = min * 10;
        txt_max_balance.setText("" + max);
        final double max_balance = Double.parseDouble(txt_max_balance.getText().toString());
        final double avl_balance = Double.parseDouble(txt_available_balance.getText().toString());

        cdialog.show();
        final EditText amount = cdialog.findViewById(R.id.etxt_amount);

        if (!isJoined) {
            mSocket.emit("player_connecting_to_six_player_table", mUsername, group_id, sit_value);
        }

        final Timer timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {

            int TimeCounter = 0;

            @Override
            public void run() {
                if (getActivity() == null) {
                    //fragment not attached to an activity; activity is null
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (TimeCounter == 20) {
                            is_sit_clicked = false;
                            timer.cancel();
                            cdialog.dismiss();
                            if (!isJoined) {
                                mSocket.emit("player_not_connecting_to_six_player_table", mUsername, group_id, sit_value);
                            }
                        } else if (is_dialog_button_clicked) {
                            timer.cancel();
                            TimeCounter += 1;
                        } else {
                            TimeCounter += 1;
                        }
                    }
                });
            }
        }, 0, 1000);

        amount.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int amt;
                if (!s.toString().equals("")) {
                    amt = Integer.parseInt(s.toString());
                } else {
                    amt = 0;
                }
                if (amt < min_balance || amt > max_balance || amt > avl_balance) {
                    amount.setError("Please Enter Valid Amount");
                }

            }
        });

        Button ok = (Button) cdialog.findViewById(R.id.btn_ok);
        ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Constants.onGameLoby = true;
                is_dialog_button_clicked = true;
                is_sit_clicked = true;
                isStandUp = false;
                amount_str = amount.getText().toString();
                player_poolamount = poolamt;
                if (amount_str.equals("")) {
                    if (max >= min_balance && max <= max_balance && max <= avl_balance) {
                        entered_amount = max;
                    } else if (max >= min_balance && max <= max_balance && max > avl_balance) {
                        entered_amount = avl_balance;
                    }
                } else {
                    entered_amount = Integer.parseInt(amount_str);
                }

                if (entered_amount < min_balance || entered_amount > max_balance) {
                    amount.setError("Please Enter Valid Amount");
                } else {
                    sitHere();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Constants.onGameLoby = false;
                        }
                    }, 15000);
                }
            }
        });

        Button cancel = (Button) cdialog.findViewById(R.id.btn_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Constants.onGameLoby = false;
                is_sit_clicked = false;
                mSocket.emit("player_not_connecting_to_six_player_table", mUsername, group_id, sit_value);
                cdialog.dismiss();
                if (sit_value == 1) {
                    loading1.setVisibility(View.GONE);
                    sit_here1.setVisibility(View.VISIBLE);
                } else if (sit_value == 2) {
                    loading2.setVisibility(View.GONE);
                    sit_here2.setVisibility(View.VISIBLE);
                }

                is_dialog_button_clicked = true;
            }
        });
    }

    public void sitHere() {
        Log.e("ENTER AMOUNT", "ISSSSSSSSSS : " + entered_amount);
        if (game_type.equals("Pool Rummy")) {

            if (mSocket.connected()) {
                isConnected = true;
                if (status_message.getText().toString().equals("")) {
                    status_message.setVisibility(View.VISIBLE);
                    status_message.setText("Waiting for another user to join table");
                    mSocket.emit("player_join_table_pool", mUsername, sit_value, group_id, 0, 1, entered_amount, player_poolamount, "female", "mobile", "android", mUserId, false);
                    playerJoinTable(0, sit_value, mUsername, entered_amount, player_poolamount, 1);
                } else {
                    status_message.setVisibility(View.GONE);
                    mSocket.emit("player_join_table_pool", mUsername, sit_value, group_id, 0, 2, entered_amount, player_poolamount, "female", "mobile", "android", mUserId, false);
                    playerJoinTable(1, sit_value, mUsername, entered_amount, player_poolamount, 1);
                }
                try {
                    if ((cdialog != null)) {
                        cdialog.dismiss();
                    }
                } catch (final Exception e) {
                } finally {
                    cdialog = null;
                }
                Toast.makeText(context, "Game Connected", Toast.LENGTH_LONG).show();
            } else {
                isConnected = false;
                try {
                    if ((cdialog != null)) {
                        cdialog.dismiss();
                    }
                } catch (final Exception e) {
                } finally {
                    cdialog = null;
                }
                pd = new ProgressDialog(getActivity());
                pd.setMessage("\tGame Connecting Please Wait...");
                pd.setCancelable(false);
                pd.show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        reconnect();
                    }
                }, 2000);

            }
        } else {
            if (mSocket.connected()) {
                isConnected = true;
                if (status_message.getText().toString().equals("")) {
                    status_message.setVisibility(View.VISIBLE);
                    status_message.setText("Waiting for another user to join table");
                    mSocket.emit("player_join_table", mUsername, sit_value, group_id, 0, 1, entered_amount,"female", "mobile", "android", mUserId, false);
                    playerJoinTable(0, sit_value, mUsername, entered_amount, 0, 1);
                } else {
                    status_message.setVisibility(View.GONE);
                    mSocket.emit("player_join_table", mUsername, sit_value, group_id, 0, 2, entered_amount, "female", "mobile", "android", mUserId, false);
                    playerJoinTable(1, sit_value, mUsername, entered_amount, 0, 1);
                }
                try {
                    if ((cdialog != null)) {
                        cdialog.dismiss();
                    }
                } catch (final Exception e) {
                } finally {
                    cdialog = null;
                }
                Toast.makeText(context, "Game Connected", Toast.LENGTH_LONG).show();
            } else {
                isConnected = false;
                try {
                    if ((cdialog != null)) {
                        cdialog.dismiss();
                    }
                } catch (final Exception e) {
                } finally {
                    cdialog = null;
                }
                pd = new ProgressDialog(getActivity());
                pd.setMessage("\tGame Connecting Please Wait...");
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
    }

    public void reconnect() {
        if (game_type.equals("Pool Rummy")) {
            if (mSocket.connected()) {
                isConnected = true;
                if (status_message.getText().toString().equals("")) {
                    status_message.setVisibility(View.VISIBLE);
                    status_message.setText("Waiting for another user to join table");
                    mSocket.emit("player_join_table_pool", mUsername, sit_value, group_id, 0, 1, entered_amount, player_poolamount, "female", "mobile", "android", mUserId, false);
                    playerJoinTable(0, sit_value, mUsername, entered_amount, player_poolamount, 1);
                } else {
                    status_message.setVisibility(View.GONE);
                    mSocket.emit("player_join_table_pool", mUsername, sit_value, group_id, 0, 2, entered_amount, player_poolamount, "female", "mobile", "android", mUserId, false);
                    playerJoinTable(1, sit_value, mUsername, entered_amount, player_poolamount, 1);
                }
                try {
                    if ((pd != null)) {
                        pd.dismiss();
                    }
                } catch (final Exception e) {
                } finally {
                    pd = null;
                }
                Toast.makeText(context, "Game Connected", Toast.LENGTH_LONG).show();
            } else if (Constants.onGameLoby) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        reconnect();
                    }
                }, 2000);
            } else {
                isConnected = false;
                is_sit_clicked = false;
                Toast.makeText(context, "We couldn't connect to Game.Please try again", Toast.LENGTH_LONG).show();
                try {
                    if ((pd != null)) {
                        pd.dismiss();
                    }
                } catch (final Exception e) {
                } finally {
                    pd = null;
                }
            }
        } else {
            if (mSocket.connected()) {
                isConnected = true;
                if (status_message.getText().toString().equals("")) {
                    status_message.setVisibility(View.VISIBLE);
                    status_message.setText("Waiting for another user to join table");
                    mSocket.emit("player_join_table", mUsername, sit_value, group_id, 0, 1, entered_amount, "female", "mobile", "android", mUserId, false);
                    playerJoinTable(0, sit_value, mUsername, entered_amount, 0, 1);
                } else {
                    status_message.setVisibility(View.GONE);
                    mSocket.emit("player_join_table", mUsername, sit_value, group_id, 0, 2, entered_amount, "female", "mobile", "android", mUserId, false);
                    playerJoinTable(1, sit_value, mUsername, entered_amount, 0, 1);
                }
                try {
                    if ((pd != null)) {
                        pd.dismiss();
                    }
                } catch (final Exception e) {
                } finally {
                    pd = null;
                }
                Toast.makeText(context, "Game Connected", Toast.LENGTH_LONG).show();
            } else if (Constants.onGameLoby) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        reconnect();
                    }
                }, 2000);
            } else {
                isConnected = false;
                is_sit_clicked = false;
                Toast.makeText(context, "We couldn't connect to Game.Please try again", Toast.LENGTH_LONG).show();
                try {
                    if ((pd != null)) {
                        pd.dismiss();
                    }
                } catch (final Exception e) {
                } finally {
                    pd = null;
                }
            }
        }
    }

    private void callSimpledialog(String txt) {
        final Dialog dialog1 = new Dialog(context);
        dialog1.setContentView(R.layout.simple_dialog_layout);
        dialog1.setCanceledOnTouchOutside(false);
        dialog1.show();
        final TextView simple_dialog_text = dialog1.findViewById(R.id.simple_dialog_text);
        simple_dialog_text.setText(txt);
        TextView ok = dialog1.findViewById(R.id.simple_dialog_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                is_sit_clicked = false;
                dialog1.dismiss();
            }
        });
    }

    private void sort_cards() {
        CardsSuitCList.clear();
        CardsSuitHList.clear();
        CardsSuitDList.clear();
        CardsSuitSList.clear();
        assignedCardsList = sortCard(assignedCardsList);
        for (int i = 0; i < assignedCardsList.size(); i++) {
            AssignedCards assignedCards = assignedCardsList.get(i);
            if (assignedCards.suit.equals("C")) {
                CardsSuitCList.add(assignedCards);
            } else if (assignedCards.suit.equals("H")) {
                CardsSuitHList.add(assignedCards);
            } else if (assignedCards.suit.equals("D")) {
                CardsSuitDList.add(assignedCards);
            } else if (assignedCards.suit.equals("S") || assignedCards.suit.equals("Red_Joker") || assignedCards.suit.equals("Black_Joker")) {
                CardsSuitSList.add(assignedCards);
            }
        }
        JSONObject cardsjson = null;
        Gson gson = new GsonBuilder().create();
        //Use GSON to serialize Array List to JSON
        JsonArray group1 = gson.toJsonTree(CardsSuitCList).getAsJsonArray();
        JsonArray group2 = gson.toJsonTree(CardsSuitHList).getAsJsonArray();
        JsonArray group3 = gson.toJsonTree(CardsSuitDList).getAsJsonArray();
        JsonArray group4 = gson.toJsonTree(CardsSuitSList).getAsJsonArray();
        String sort_json = "{player:" + mUsername + ",group:" + group_id + ",round_id:" + round_no + ",group1:" + group1 + ",group2:" + group2 + ",group3:" + group3 + ",group4:" + group4 + ",is_sort:" + is_sorted + ",is_group:" + is_grouped + ",is_initial_group:" + initial_group + ",parent_group:" + group2 + "}";
        try {
            cardsjson = new JSONObject(sort_json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit("update_player_groups_six", cardsjson);

    }

    public List<AssignedCards> sortCard(List<AssignedCards> cards) {
        Collections.sort(cards, new Comparator() {
            public int compare(Object obj1, Object obj2) {
                return Integer.parseInt(((AssignedCards) obj1).suit_id) - Integer.parseInt(((AssignedCards) obj2).suit_id);
            }
        });
        return cards;
    }

    /*Drop game...!!*/
    private void drop_game() {
        drop.setEnabled(false);
        if (is_audio_enable) {
            final MediaPlayer mp = MediaPlayer.create(getActivity(), R.raw.pick_discard);
            mp.start();
        }
        if (is_vibrate_enable) {
            vibrator.vibrate(500);
        }
        String drop_game_json = "{user_who_dropped_game: " + mUsername + ",group:" + group_id + ",round_id:" + round_no + ",amount:" + player_amount + ",is_sort:" + is_sorted + ",is_group:" + is_grouped + ",is_initial_group:" + initial_group + "}";
        String drop_game_pool = "{user_who_dropped_game: " + mUsername + ",group:" + group_id + ",round_id:" + round_no + ",amount:" + player_amount + ",poolamount:" + player_poolamount + ",is_sort:" + is_sorted + ",is_group:" + is_grouped + ",is_initial_group:" + initial_group + "}";
        JSONObject drop_game_obj = null, drop_game_obj1 = null;
        try {
            drop_game_obj = new JSONObject(drop_game_json);
            drop_game_obj1 = new JSONObject(drop_game_pool);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (game_type.equalsIgnoreCase("Pool Rummy"))
            mSocket.emit("drop_game_six_pool", drop_game_obj1);
        else
            mSocket.emit("drop_game_six", drop_game_obj);

    }

    /*initial card group*/
    private void initial_group_card() {
        JSONObject cardsjson = null;
        Gson gson = new GsonBuilder().create();
        //Use GSON to serialize Array List to JSON
        JsonArray selectedgroup = gson.toJsonTree(selectedCardsList).getAsJsonArray();

        String sort_json = "{player:" + mUsername + ",group:" + group_id + ",round_id:" + round_no + ",card_group:" + selectedgroup + ",is_sort:" + is_sorted + ",is_group:" + is_grouped + ",is_initial_group:" + initial_group + ",parent_group:[]}";
        try {
            cardsjson = new JSONObject(sort_json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit("update_player_groups_six", cardsjson);
    }

    /*Sub group card*/
    private void sub_group_card() {

        JSONObject cardsjson = null;
        Gson gson = new GsonBuilder().create();
        //Use GSON to serialize Array List to JSON
        JsonArray selectedgroup = gson.toJsonTree(selectedCardsList).getAsJsonArray();
        String parent = "";
        for (int i = 0; i < selected_parents.size(); i++) {
            if (i < selected_parents.size() - 1) {
                parent = parent.concat(String.valueOf(selected_parents.get(i)) + ",");
            } else {
                parent = parent.concat(selected_parents.get(i) + "");
            }
        }
        String sort_json = "{player:" + mUsername + ",group:" + group_id + ",round_id:" + round_no + ",card_group:" + selectedgroup + ",is_sort:" + is_sorted + ",is_group:" + is_grouped + ",is_initial_group:" + initial_group + ",parent_group:[" + parent + "]}";
        try {
            cardsjson = new JSONObject(sort_json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit("update_player_groups_six", cardsjson);
    }

    private void onPlayerConnectTable_visibility(WebView loading, Button sit_here){

        loading.setVisibility(View.VISIBLE);
        sit_here.setVisibility(View.GONE);
    }

    private void onPlayerNotConnectTable_visibility(WebView loading, Button sit_here){

        loading.setVisibility(View.GONE);
        sit_here.setVisibility(View.VISIBLE);

    }

    private void declare_game(){
        if(is_audio_enable) {
            MediaPlayer.create(getActivity(), R.raw.pick_discard).start();
        }
        if(is_vibrate_enable){
            vibrator.vibrate(500);
        }
        declare.setEnabled(false);
        String game="";
        game=game_type.replace(" ","%20");
        String user_details = "{user: " + mUsername + ""+",group:"+group_id + "" + ",round_id:"+round_no + "" + ",amount:"+player_amount + "" + ",is_declared:"+is_declared+",is_sort:"+is_sorted+",is_group:"+is_grouped+",is_initial_group:"+initial_group+",auto_declare:false"+",game_type:"+game+"}";
        String pooluser_details = "{user: " + mUsername + ""+",group:"+group_id + "" + ",round_id:"+round_no + "" + ",amount:"+player_amount + "" + ",poolamount:" + player_poolamount+",is_declared:"+is_declared+",is_sort:"+is_sorted+",is_group:"+is_grouped+",is_initial_group:"+initial_group+",auto_declare:false"+",game_type:"+game+"}";
        JSONObject jsonObject = null;
        JSONObject jsonpoolObject = null;
        try {
            jsonObject = new JSONObject(user_details);
            jsonpoolObject = new JSONObject(pooluser_details);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if(game_type.equalsIgnoreCase("Pool Rummy")){
            mSocket.emit("declare_game_six_pool",jsonpoolObject);
        }else {
            mSocket.emit("declare_game_six", jsonObject);
        }
    }
    private void playerJoinTable(int index,int i,String username,double amount,int poolamount,int is_dealar) {
        if (i == 1) {
            onPlayerJoinTable_user_display(loading1,sit_here1,user1_layout,username1,amount1,poolamount1,poolamount,username, amount, user1_waiting, user1Image);
        } else if (i == 2) {
            onPlayerJoinTable_user_display(loading2,sit_here2,user2_layout,username2,amount2,poolamount2,poolamount,username, amount, user2_waiting, user2Image);
        } else if (i == 3) {
            onPlayerJoinTable_user_display(loading3,sit_here3,user3_layout,username3,amount3,poolamount3,poolamount,username, amount, user3_waiting, user3Image);
        }else if (i == 4) {
            onPlayerJoinTable_user_display(loading4,sit_here4,user4_layout,username4,amount4,poolamount4,poolamount,username, amount, user4_waiting, user4Image);
        }else if (i == 5) {
            onPlayerJoinTable_user_display(loading5,sit_here5,user5_layout,username5,amount5,poolamount5,poolamount,username, amount, user5_waiting, user5Image);
        }else if (i == 6) {
            onPlayerJoinTable_user_display(loading6,sit_here6,user6_layout,username6,amount6,poolamount6,poolamount,username, amount, user6_waiting, user6Image);
        }
        if(is_dealar==1){
            if(index==0){
                status_message.setVisibility(View.VISIBLE);
                status_message.setText("Waiting for another user to join table");
            }
        }
    }

    private void onPlayerJoinTable_user_display(WebView loading,Button sit_here,RelativeLayout userLayout,TextView username,TextView amount,TextView poolamount,int player_poolamount,String username1,double player_amount,TextView waiting_text,ImageView profilePic){
        loading.setVisibility(View.GONE);
        sit_here.setVisibility(View.GONE);
        waiting_text.setVisibility(View.GONE);
        userLayout.setVisibility(View.VISIBLE);
        username.setText(username1);
        waiting_text.setText("");
        amount.setText(player_amount+"");
        poolamount.setText(player_poolamount+"");
        if(!isStandUp) {
            sit_here1.setVisibility(View.GONE);
            sit_here2.setVisibility(View.GONE);
            sit_here3.setVisibility(View.GONE);
            sit_here4.setVisibility(View.GONE);
            sit_here5.setVisibility(View.GONE);
            sit_here6.setVisibility(View.GONE);

        }
        getUserProfile(profilePic,username1);
    }
    private void displayJoinedUser(List<FinalJoinedUsers> finalJoinedUsers, String username, boolean flag) {
        user1_layout.setVisibility(View.GONE);
        user2_layout.setVisibility(View.GONE);
        user3_layout.setVisibility(View.GONE);
        user4_layout.setVisibility(View.GONE);
        user5_layout.setVisibility(View.GONE);
        user6_layout.setVisibility(View.GONE);
        sit_here1.setVisibility(View.GONE);
        sit_here2.setVisibility(View.GONE);
        sit_here3.setVisibility(View.GONE);
        sit_here4.setVisibility(View.GONE);
        sit_here5.setVisibility(View.GONE);
        sit_here6.setVisibility(View.GONE);
        dealar1.setVisibility(View.GONE);
        dealar2.setVisibility(View.GONE);
        dealar3.setVisibility(View.GONE);
        dealar4.setVisibility(View.GONE);
        dealar5.setVisibility(View.GONE);
        dealar6.setVisibility(View.GONE);
        if (flag) {

            // Tick 1 animates the face-down cards, tick 2 reveals each player's first card
            new Timer().scheduleAtFixedRate(new TimerTask() {
                int TimeCounter = 0;
                @Override
                public void run() {
                    if(getActivity()==null){
                        return;
                    }
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(TimeCounter ==1){
                                for (int i = 0; i < finalJoinedUsers.size(); i++) {
                                    if(i==0){
                                        first_card1.clearAnimation();
                                        first_card1.setAnimation(animation1);
                                        first_card1.startAnimation(animation1);
                                    }else if(i==1){
                                        first_card2.clearAnimation();
                                        first_card2.setAnimation(animation1);
                                        first_card2.startAnimation(animation1);
                                    }else if(i==2){
                                        first_card3.clearAnimation();
                                        first_card3.setAnimation(animation1);
                                        first_card3.startAnimation(animation1);
                                    }else if(i==3){
                                        first_card4.clearAnimation();
                                        first_card4.setAnimation(animation1);
                                        first_card4.startAnimation(animation1);
                                    }else if(i==4){
                                        first_card5.clearAnimation();
                                        first_card5.setAnimation(animation1);
                                        first_card5.startAnimation(animation1);
                                    }else if(i==5){
                                        first_card6.clearAnimation();
                                        first_card6.setAnimation(animation1);
                                        first_card6.startAnimation(animation1);
                                    }
                                }
                            }else if(TimeCounter==2){
                                for (int i = 0; i < finalJoinedUsers.size(); i++) {
                                    FinalJoinedUsers finalJoinedUsers1=finalJoinedUsers.get(i);
                                    if(finalJoinedUsers1.card_path!=null) {
                                        String card_path[] = finalJoinedUsers1.card_path.split("\\.");
                                        int position = Integer.parseInt(card_path[0]) - 1;
                                        if (i == 0) {
                                            first_card1.clearAnimation();
                                            first_card1.setImageResource(imageArray[position]);
                                            first_card1.setAnimation(animation2);
                                            first_card1.startAnimation(animation2);

                                        } else if (i == 1) {
                                            first_card2.clearAnimation();
                                            first_card2.setImageResource(imageArray[position]);
                                            first_card2.setAnimation(animation2);
                                            first_card2.startAnimation(animation2);

                                        } else if (i == 2) {
                                            first_card3.clearAnimation();
                                            first_card3.setImageResource(imageArray[position]);
                                            first_card3.setAnimation(animation2);
                                            first_card3.startAnimation(animation2);

                                        } else if (i == 3) {
                                            first_card4.clearAnimation();
                                            first_card4.setImageResource(imageArray[position]);
                                            first_card4.setAnimation(animation2);
                                            first_card4.startAnimation(animation2);

                                        } else if (i == 4) {
                                            first_card5.clearAnimation();
                                            first_card5.setImageResource(imageArray[position]);
                                            first_card5.setAnimation(animation2);
                                            first_card5.startAnimation(animation2);

                                        } else if (i == 5) {
                                            first_card6.clearAnimation();
                                            first_card6.setImageResource(imageArray[position]);
                                            first_card6.setAnimation(animation2);
                                            first_card6.startAnimation(animation2);

                                        }
                                    }

                                }
                            }
                            TimeCounter++;
                        }
                    });
                }
            }, 0, 500);

            for (int i = 0; i < finalJoinedUsers.size(); i++) {
                FinalJoinedUsers finalJoinedUsers1 = finalJoinedUsers.get(i);
                if (i == 0) {
                    user1_layout.setVisibility(View.VISIBLE);
                    user1_waiting.setVisibility(View.GONE);
                    user1_waiting.setText("");
                    username1.setText(finalJoinedUsers1.username);
                    amount1.setText(finalJoinedUsers1.player_amount + "");
                    entered_amount =finalJoinedUsers1.player_amount;
                    if(game_type.equals("Pool Rummy")){
                        poolamount1.setText(finalJoinedUsers1.player_poolamount + "");
                    }
                    if(username.equals(finalJoinedUsers1.username)){
                        dealar1.setVisibility(View.VISIBLE);
                    }
                    first_card1.setVisibility(View.VISIBLE);
                    first_card1.setImageResource(R.drawable.backcard);

                    getUserProfile(user1Image,finalJoinedUsers1.username);
                } else if (i == 1) {
                    user2_layout.setVisibility(View.VISIBLE);
                    user2_waiting.setVisibility(View.GONE);
                    user2_waiting.setText("");
                    username2.setText(finalJoinedUsers1.username);
                    amount2.setText(finalJoinedUsers1.player_amount + "");
                    if(game_type.equals("Pool Rummy")){
                        poolamount2.setText(finalJoinedUsers1.player_poolamount + "");
                    }
                    if(username.equals(finalJoinedUsers1.username)){
                        dealar2.setVisibility(View.VISIBLE);
                    }
                    first_card2.setVisibility(View.VISIBLE);
                    first_card2.setImageResource(R.drawable.backcard);
                    getUserProfile(user2Image,finalJoinedUsers1.username);
                } else if (i == 2) {
                    user3_layout.setVisibility(View.VISIBLE);
                    user3_waiting.setVisibility(View.GONE);
                    user3_waiting.setText("");
                    username3.setText(finalJoinedUsers1.username);
                    amount3.setText(finalJoinedUsers1.player_amount + "");
                    if(game_type.equals("Pool Rummy")){
                        poolamount3.setText(finalJoinedUsers1.player_poolamount + "");
                    }
                    if(username.equals(finalJoinedUsers1.username)){
                        dealar3.setVisibility(View.VISIBLE);
                    }
                    first_card3.setVisibility(View.VISIBLE);
                    first_card3.setImageResource(R.drawable.backcard);
                    getUserProfile(user3Image,finalJoinedUsers1.username);
                }else if (i == 3) {
                    user4_layout.setVisibility(View.VISIBLE);
                    user4_waiting.setVisibility(View.GONE);
                    user4_waiting.setText("");
                    username4.setText(finalJoinedUsers1.username);
                    amount4.setText(finalJoinedUsers1.player_amount + "");
                    if(game_type.equals("Pool Rummy")){
                        poolamount4.setText(finalJoinedUsers1.player_poolamount + "");
                    }
                    if(username.equals(finalJoinedUsers1.username)){
                        dealar4.setVisibility(View.VISIBLE);
                    }
                    first_card4.setVisibility(View.VISIBLE);
                    first_card4.setImageResource(R.drawable.backcard);
                    getUserProfile(user4Image,finalJoinedUsers1.username);
                }else if (i == 4) {
                    user5_layout.setVisibility(View.VISIBLE);
                    user5_waiting.setVisibility(View.GONE);
                    user5_waiting.setText("");
                    username5.setText(finalJoinedUsers1.username);
                    amount5.setText(finalJoinedUsers1.player_amount + "");
                    if(game_type.equals("Pool Rummy")){
                        poolamount5.setText(finalJoinedUsers1.player_poolamount + "");
                    }
                    if(username.equals(finalJoinedUsers1.username)){
                        dealar5.setVisibility(View.VISIBLE);
                    }
                    first_card5.setVisibility(View.VISIBLE);
                    first_card5.setImageResource(R.drawable.backcard);
                    getUserProfile(user5Image,finalJoinedUsers1.username);
                }else if (i == 5) {
                    user6_layout.setVisibility(View.VISIBLE);
                    user6_waiting.setVisibility(View.GONE);
                    user6_waiting.setText("");
                    username6.setText(finalJoinedUsers1.username);
                    amount6.setText(finalJoinedUsers1.player_amount + "");
                    if(game_type.equals("Pool Rummy")){
                        poolamount6.setText(finalJoinedUsers1.player_poolamount + "");
                    }
                    if(username.equals(finalJoinedUsers1.username)){
                        dealar6.setVisibility(View.VISIBLE);
                    }
                    first_card6.setVisibility(View.VISIBLE);
                    first_card6.setImageResource(R.drawable.backcard);
                    getUserProfile(user6Image,finalJoinedUsers1.username);
                }
            }
        }else{
            for (int i = 0; i < finalJoinedUsers.size(); i++) {
                FinalJoinedUsers finalJoinedUsers1 = finalJoinedUsers.get(i);
                if (i == 0) {
                    user1_layout.setVisibility(View.VISIBLE);
                    user1_waiting.setVisibility(View.GONE);
                    user1_waiting.setText("");
                    username1.setText(finalJoinedUsers1.username);
                    amount1.setText(finalJoinedUsers1.player_amount + "");
                    entered_amount =finalJoinedUsers1.player_amount;
                    if(game_type.equals("Pool Rummy")){
                        poolamount1.setText(finalJoinedUsers1.player_poolamount + "");
                    }
                    if(username.equals(finalJoinedUsers1.username)){
                        dealar1.setVisibility(View.VISIBLE);
                    }
                    getUserProfile(user1Image,finalJoinedUsers1.username);
                } else if (i == 1) {
                    user2_layout.setVisibility(View.VISIBLE);
                    user2_waiting.setVisibility(View.GONE);
                    user2_waiting.setText("");
                    username2.setText(finalJoinedUsers1.username);
                    amount2.setText(finalJoinedUsers1.player_amount + "");
                    if(game_type.equals("Pool Rummy")){
                        poolamount2.setText(finalJoinedUsers1.player_poolamount + "");
                    }
                    if(username.equals(finalJoinedUsers1.username)){
                        dealar2.setVisibility(View.VISIBLE);
                    }
                    getUserProfile(user2Image,finalJoinedUsers1.username);
                } else if (i == 2) {
                    user3_layout.setVisibility(View.VISIBLE);
                    user3_waiting.setVisibility(View.GONE);
                    user3_waiting.setText("");
                    username3.setText(finalJoinedUsers1.username);
                    amount3.setText(finalJoinedUsers1.player_amount + "");
                    if(game_type.equals("Pool Rummy")){
                        poolamount3.setText(finalJoinedUsers1.player_poolamount + "");
                    }
                    if(username.equals(finalJoinedUsers1.username)){
                        dealar3.setVisibility(View.VISIBLE);
                    }
                    getUserProfile(user3Image,finalJoinedUsers1.username);
                }else if (i == 3) {
                    user4_layout.setVisibility(View.VISIBLE);
                    user4_waiting.setVisibility(View.GONE);
                    user4_waiting.setText("");
                    username4.setText(finalJoinedUsers1.username);
                    amount4.setText(finalJoinedUsers1.player_amount + "");
                    if(game_type.equals("Pool Rummy")){
                        poolamount4.setText(finalJoinedUsers1.player_poolamount + "");
                    }
                    if(username.equals(finalJoinedUsers1.username)){
                        dealar4.setVisibility(View.VISIBLE);
                    }
                    getUserProfile(user4Image,finalJoinedUsers1.username);
                }else if (i == 4) {
                    user5_layout.setVisibility(View.VISIBLE);
                    user5_waiting.setVisibility(View.GONE);
                    user5_waiting.setText("");
                    username5.setText(finalJoinedUsers1.username);
                    amount5.setText(finalJoinedUsers1.player_amount + "");
                    if(game_type.equals("Pool Rummy")){
                        poolamount5.setText(finalJoinedUsers1.player_poolamount + "");
                    }
                    if(username.equals(finalJoinedUsers1.username)){
                        dealar5.setVisibility(View.VISIBLE);
                    }
                    getUserProfile(user5Image,finalJoinedUsers1.username);
                }else if (i == 5) {
                    user6_layout.setVisibility(View.VISIBLE);
                    user6_waiting.setVisibility(View.GONE);
                    user6_waiting.setText("");
                    username6.setText(finalJoinedUsers1.username);
                    amount6.setText(finalJoinedUsers1.player_amount + "");
                    if(game_type.equals("Pool Rummy")){
                        poolamount6.setText(finalJoinedUsers1.player_poolamount + "");
                    }
                    if(username.equals(finalJoinedUsers1.username)){
                        dealar6.setVisibility(View.VISIBLE);
                    }
                    getUserProfile(user6Image,finalJoinedUsers1.username);
                }
            }
        }
    }

   private void playerLeft(String username) {
        //Left Player
        if (username.equals(username1.getText().toString())) {
            user1_layout.setVisibility(View.GONE);
            sit_here1.setVisibility(View.VISIBLE);
            status_icon1.setVisibility(View.GONE);
            dealar1.setVisibility(View.GONE);
        } else if (username.equals(username2.getText().toString())) {
            user2_layout.setVisibility(View.GONE);
            sit_here2.setVisibility(View.VISIBLE);
            status_icon2.setVisibility(View.GONE);
            dealar2.setVisibility(View.GONE);
        } else if (username.equals(username3.getText().toString())) {
            user3_layout.setVisibility(View.GONE);
            sit_here3.setVisibility(View.VISIBLE);
            status_icon3.setVisibility(View.GONE);
            dealar3.setVisibility(View.GONE);
        } else if (username.equals(username4.getText().toString())) {
            user4_layout.setVisibility(View.GONE);
            sit_here4.setVisibility(View.VISIBLE);
            status_icon4.setVisibility(View.GONE);
            dealar4.setVisibility(View.GONE);
        } else if (username.equals(username5.getText().toString())) {
            user5_layout.setVisibility(View.GONE);
            sit_here5.setVisibility(View.VISIBLE);
            status_icon5.setVisibility(View.GONE);
            dealar5.setVisibility(View.GONE);
        } else if (username.equals(username6.getText().toString())) {
            user6_layout.setVisibility(View.GONE);
            sit_here6.setVisibility(View.VISIBLE);
            status_icon6.setVisibility(View.GONE);
            dealar6.setVisibility(View.GONE);
        }

        //Update joined Users list
        for (int i = 0; i < joinedUsersList.size(); i++) {
            if (username.equals(joinedUsersList.get(i).username)) {
                joinedUsersList.remove(i);
                break;
            }
        }

        if (joinedUsersList.size() == 1) {
            user1_layout.setVisibility(View.GONE);
            sit_here1.setVisibility(View.VISIBLE);
            status_icon1.setVisibility(View.GONE);
            dealar1.setVisibility(View.GONE);

            user2_layout.setVisibility(View.GONE);
            sit_here2.setVisibility(View.VISIBLE);
            status_icon2.setVisibility(View.GONE);
            dealar2.setVisibility(View.GONE);

            user3_layout.setVisibility(View.GONE);
            sit_here3.setVisibility(View.VISIBLE);
            status_icon3.setVisibility(View.GONE);
            dealar3.setVisibility(View.GONE);

            user4_layout.setVisibility(View.GONE);
            sit_here4.setVisibility(View.VISIBLE);
            status_icon4.setVisibility(View.GONE);
            dealar4.setVisibility(View.GONE);

            user5_layout.setVisibility(View.GONE);
            sit_here5.setVisibility(View.VISIBLE);
            status_icon5.setVisibility(View.GONE);
            dealar5.setVisibility(View.GONE);

            user6_layout.setVisibility(View.GONE);
            sit_here6.setVisibility(View.VISIBLE);
            status_icon6.setVisibility(View.GONE);
            dealar6.setVisibility(View.GONE);

            status_message.setText("Waiting for another Player to join Table!");
        } else {
            status_message.setText("");
            status_message.setVisibility(View.GONE);
        }
   }

   private void callTimer(final int targetCount) {
        final Timer t = new Timer();
        t.scheduleAtFixedRate(new TimerTask() {
            int i = 0;

            @Override
            public void run() {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (i == targetCount) {
                            t.cancel();
                            first_card1.setVisibility(View.GONE);
                            first_card2.setVisibility(View.GONE);
                            first_card3.setVisibility(View.GONE);
                            first_card4.setVisibility(View.GONE);
                            first_card5.setVisibility(View.GONE);
                            first_card6.setVisibility(View.GONE);
                            status_message.setVisibility(View.GONE);
                            showCards(assignedCardsList, openCardsList, side_joker, true);
                        }
                        i++;
                    }
                });

            }
        }, 0, 1000);
    }

    private void showCards(List<AssignedCards> assignedCardsList, List<AssignedCards> openCards,
                           String side_joker, boolean initial_run) {
        AssignedCards assignedCards = new AssignedCards();
        AssignedCards cards = new AssignedCards();
        card_back_layout.setVisibility(View.GONE);
        initial_card_layout.setVisibility(View.VISIBLE);
        initial_card_layout.removeAllViews();

        finish_card.setVisibility(View.VISIBLE);
        txtFinish.setVisibility(View.VISIBLE);


        set_visibility();
        if (assignedCardsList.size() > 0) {
            if (play_first && is_audio_enable) {
                MediaPlayer mpy = MediaPlayer.create(context, R.raw.shuffle);
                mpy.start();
                play_first = false;
            }
            total_card_size = assignedCardsList.size();
            if (initial_run) {
                for (int i = 0; i < assignedCardsList.size(); i++) {
                    assignedCards = assignedCardsList.get(i);
                    card_image_button = new ImageView(getActivity());
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    layoutParams.topMargin = (int)getActivity().getResources().getDimension(R.dimen.dp_15);
                    if (i != 0) {
                        layoutParams.leftMargin = (int)getActivity().getResources().getDimension(R.dimen.dp_30) * i;
                    }
                    Log.e("Id", assignedCards.id);
                    Log.e("Name", assignedCards.name);
                    Log.e("suit", assignedCards.suit);
                    int position = Integer.parseInt(assignedCards.id) - 1;

                    card_image_button.setClickable(true);
                    card_image_button.setId(i + 10);
                    card_image_button.setTag("A:" + i);
                    card_image_button.setLayoutParams(layoutParams);
                    card_image_button.setImageResource(R.drawable.backcard);
                    initial_card_layout.addView(card_image_button);
                }

                final Timer t = new Timer();
                t.scheduleAtFixedRate(new TimerTask() {
                    int i = 0;

                    @Override
                    public void run() {
                        if (getActivity() == null) return;
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (i == 1) {
                                    for (int j = 0; j < initial_card_layout.getChildCount(); j++) {
                                        View currentView = initial_card_layout.getChildAt(j);
                                        currentView.clearAnimation();
                                        currentView.setAnimation(animation3);
                                        currentView.startAnimation(animation3);
                                    }

                                } else if (i == 2) {
                                    initial_card_layout.removeAllViews();
                                    showFlipCard(assignedCardsList, initial_run);
                                    t.cancel();
                                }
                                i++;
                            }
                        });

                    }
                }, 0, 500);
            } else {
                showFlipCard(assignedCardsList, initial_run);
            }

        }
        open_card_layout.setVisibility(View.VISIBLE);
        open_card.setVisibility(View.VISIBLE);
        open_card.setImageDrawable(null);
        showAnimatedCard.setImageDrawable(null);

        if (openCards.size() > 0) {
            int position = Integer.parseInt(openCards.get(openCards.size() - 1).card_path.split("\\.")[0]) - 1;
            open_card.setImageResource(imageArray[position]);
            showAnimatedCard.setImageResource(imageArray[position]);
        } else {
            Drawable drawable=getResources().getDrawable(R.drawable.rounded_black_background_layout);
            open_card.setBackground(drawable);
            showAnimatedCard.setBackground(drawable);
        }

        flip_card.setVisibility(View.VISIBLE);

        joker_card.setVisibility(View.VISIBLE);
        Picasso.with(getActivity()).load(Constants.IMAGE_URL + side_joker).into(joker_card);
        Drawable drawable=getResources().getDrawable(R.drawable.rounded_black_background_layout);
        finish_card.setBackground(drawable);

        if(assignedCardsList.size()>13){
            drop.setVisibility(View.GONE);
        }
    }

    public void showFlipCard(List<AssignedCards> assignedCardsList, boolean initial_run) {

        AssignedCards assignedCards = new AssignedCards();
        for (int i = 0; i < assignedCardsList.size(); i++) {
            assignedCards = assignedCardsList.get(i);


            card_image_button = new ImageView(getActivity());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.topMargin = (int)getActivity().getResources().getDimension(R.dimen.dp_15);
            if (i != 0) {
                layoutParams.leftMargin = (int)getActivity().getResources().getDimension(R.dimen.dp_30)  *  i;
            }
            Log.e("Id", assignedCards.id);
            Log.e("Name", assignedCards.name);
            Log.e("suit", assignedCards.suit);
            int position = Integer.parseInt(assignedCards.id) - 1;

            // Second deck ids map onto the same images as the first deck
            if (position > 52 && position != 105) {
                position = position - 53;
            } else if (position == 105) {
                position = 53;
            }
            card_image_button.setImageResource(imageArray[position]);
            card_image_button.setClickable(true);
            card_image_button.setId(i + 10);
            card_image_button.setTag("A:" + i);
            card_image_button.setLayoutParams(layoutParams);
            initial_card_layout.addView(card_image_button);


            if (initial_run) {
                card_image_button.clearAnimation();
                card_image_button.setAnimation(animation4);
                card_image_button.startAnimation(animation4);
            }

            Log.e("SideJooker", side_joker);
            int joker_id = Integer.parseInt(side_joker.split("\\.")[0]);
            String jokerName = "";

            if (joker_id <= 4) {
                jokerName = "Ace";
            } else if (joker_id > 4 && joker_id <= 8) {
                jokerName = "King";
            } else if (joker_id > 8 && joker_id <= 12) {
                jokerName = "Queen";
            } else if (joker_id > 12 && joker_id <= 16) {
                jokerName = "Jack";
            } else if (joker_id > 16 && joker_id <= 20) {
                jokerName = "Ten";
            } else if (joker_id > 20 && joker_id <= 24) {
                jokerName = "Nine";
            } else if (joker_id > 24 && joker_id <= 28) {
                jokerName = "Eight";
            } else if (joker_id > 28 && joker_id <= 32) {
                jokerName = "Seven";
            } else if (joker_id > 32 && joker_id <= 36) {
                jokerName = "Six";
            } else if (joker_id > 36 && joker_id <= 40) {
                jokerName = "Five";
            } else if (joker_id > 40 && joker_id <= 44) {
                jokerName = "Four";
            } else if (joker_id > 44 && joker_id <= 48) {
                jokerName = "Three";
            } else if (joker_id > 48 && joker_id <= 52) {
                jokerName = "Two";
            } else if (joker_id == 53) {
                jokerName = "Black Joker";
            } else if (joker_id == 54) {
                jokerName = "Red Joker";
            }
            if (assignedCards.name.equalsIgnoreCase(jokerName)) {

                ImageView imageJoker = new ImageView(getActivity());
                RelativeLayout.LayoutParams layoutParamsJoker = new RelativeLayout.LayoutParams(
                        50,
                        50);

                layoutParamsJoker.addRule(RelativeLayout.ALIGN_BOTTOM, i + 10);
                layoutParamsJoker.addRule(RelativeLayout.ALIGN_LEFT, i + 10);

                imageJoker.setLayoutParams(layoutParamsJoker);
                imageJoker.setImageResource(R.drawable.joker);

                initial_card_layout.addView(imageJoker);

            }
            final int pos = i;
            card_image_button.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    int action = event.getAction();

                    switch (action) {
                        case MotionEvent.ACTION_DOWN:
                            //drag code here
                            ClipData.Item item = new ClipData.Item("");
                            ClipData dragData = new ClipData("", new String[]{"text/plain"}, item);
                            View.DragShadowBuilder dragShadowBuilder = new View.DragShadowBuilder(v);
                            v.startDrag(dragData,//data to be dragged
                                    dragShadowBuilder,//drag shadow
                                    v,//local data about the drag and drop operation
                                    0//no needed flags
                            );
                            touchView = v;

                            if (!mUserWrongDeclared && !mUserDropped) {
                                onCardSelectInitial(v, pos);
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                            if (!mUserWrongDeclared && !mUserDropped) {
                                onCardSelectInitial(v, pos);
                            }

                            break;
                        default:
                            break;
                    }
                    return true;
                }
            });
            //drag listener code here
            card_image_button.setOnDragListener(new MyDragListener());

            if(!is_sorted && !is_grouped && !initial_group){
                sort.setVisibility(View.VISIBLE);
            }

            if(selectedCardsList.size()==0){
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
                View child = initial_card_layout.getChildAt(i);
                selectedView = child;
                if (child.getId() == view.getId()) {
                    AssignedCards obj = assignedCardsList.get(pos);
                    if (selectedCardsList.contains(obj)) {
                        child.setBackground(null);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) child.getLayoutParams();
                        layoutParams.bottomMargin = 0;
                        child.setLayoutParams(layoutParams);
                        selectedCardsList.remove(obj);

                        for (int j = 0; j < selected_parents.size(); j++) {
                            if (selected_parents.get(j).equals(0)) {
                                selected_parents.remove(j);
                            }

                        }
                    } else {
                        Drawable drawable = getResources().getDrawable(R.drawable.highlight);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) child.getLayoutParams();
                        layoutParams.bottomMargin = (int)getActivity().getResources().getDimension(R.dimen.dp_15);
                        child.setLayoutParams(layoutParams);
                        selectedCardsList.add(obj);
                        selected_parents.add(1);
                    }
                    break;
                }

            }

            if(selectedCardsList.size()==0){
                set_visibility();
                return;
            }

            if ((turn.equals("true") && selectedCardsList.size() == 1 &&
                    assignedCardsList.size() == 14)) {
                set_visibility();
                discard.setVisibility(View.VISIBLE);
                finish.setVisibility(View.VISIBLE);
                discard.setEnabled(true);
                side_discard.setEnabled(true);
                finish.setEnabled(true);
            } else if (selectedCardsList.size() > 1) {
                set_visibility();
                group.setVisibility(View.VISIBLE);
            } else {
                return;
            }
        }
        catch (IndexOutOfBoundsException e)
        {
            e.printStackTrace();
        }
          catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Shows the timer of the player at index userNo and resets and stops the timers of the others
    private void timerHideViews(int userNo,String myTime,String exTime) {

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

        if (userNo == 0) {

            if (!myTime.equals("0")) {
                user1_timer_layout.setVisibility(View.VISIBLE);
                user1_timer.setText(myTime);
                if (isFinish) {
                    progressImageUser1.setVisibility(View.GONE);
                } else {
                    progressBarCircleUser1.setVisibility(View.VISIBLE);
                    progressImageUser1.setVisibility(View.VISIBLE);
                }
                int countLevel = (gameTime - Integer.parseInt(myTime)) * 4;
                Log.e("countDown", countLevel + "");
                pieProgressDrawableUser1.setLevel(countLevel);
                progressImageUser1.invalidate();
            } else if (!exTime.equals("0")) {
                user1_timer_layout.setVisibility(View.VISIBLE);
                user1_timer.setText("Ex : "+exTime);
                if (isFinish) {
                    progressImageUser1.setVisibility(View.GONE);
                } else {
                    progressBarCircleUser1.setVisibility(View.VISIBLE);
                    progressImageUser1.setVisibility(View.VISIBLE);
                }
                int countLevel = (gameTime - Integer.parseInt(exTime)) * 4;
                Log.e("countDown", countLevel + "");
                pieProgressDrawableUser1.setLevel(countLevel);
                progressImageUser1.invalidate();
            }

            pieProgressDrawableUser2.setLevel(0);
            progressImageUser2.invalidate();
            pieProgressDrawableUser3.setLevel(0);
            progressImageUser3.invalidate();
            pieProgressDrawableUser4.setLevel(0);
            progressImageUser4.invalidate();
            pieProgressDrawableUser5.setLevel(0);
            progressImageUser5.invalidate();
            pieProgressDrawableUser6.setLevel(0);
            progressImageUser6.invalidate();


            if (!timerStartUser1 && !isDeclare) {
                startUser1CountDownTimer();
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
        }

        else if (userNo == 1) {

            if (!myTime.equals("0")) {
                user2_timer_layout.setVisibility(View.VISIBLE);
                user2_timer.setText(myTime);
                if (isFinish) {
                    progressImageUser2.setVisibility(View.GONE);
                } else {
                    progressBarCircleUser2.setVisibility(View.VISIBLE);
                    progressImageUser2.setVisibility(View.VISIBLE);
                }
                int countLevel = (gameTime - Integer.parseInt(myTime)) * 4;
                Log.e("countDown", countLevel + "");
                pieProgressDrawableUser2.setLevel(countLevel);
                progressImageUser2.invalidate();
            } else if (!exTime.equals("0")) {
                user2_timer_layout.setVisibility(View.VISIBLE);
                user2_timer.setText("Ex : "+exTime);
                if (isFinish) {
                    progressImageUser2.setVisibility(View.GONE);
                } else {
                    progressBarCircleUser2.setVisibility(View.VISIBLE);
                    progressImageUser2.setVisibility(View.VISIBLE);
                }
                int countLevel = (gameTime - Integer.parseInt(exTime)) * 4;
                Log.e("countDown", countLevel + "");
                pieProgressDrawableUser2.setLevel(countLevel);
                progressImageUser2.invalidate();
            }

            pieProgressDrawableUser1.setLevel(0);
            progressImageUser1.invalidate();
            pieProgressDrawableUser3.setLevel(0);
            progressImageUser3.invalidate();
            pieProgressDrawableUser4.setLevel(0);
            progressImageUser4.invalidate();
            pieProgressDrawableUser5.setLevel(0);
            progressImageUser5.invalidate();
            pieProgressDrawableUser6.setLevel(0);
            progressImageUser6.invalidate();

            if (!timerStartUser2 && !isDeclare) {
                startUser2CountDownTimer();
            }
            progressBarCircleUser1.setProgress(0);
            timerStartUser1 = false;
            if (countDownTimerUser1 != null) {
                countDownTimerUser1.cancel();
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
        }

        else if (userNo == 2) {

            if (!myTime.equals("0")) {
                user3_timer_layout.setVisibility(View.VISIBLE);
                user3_timer.setText(myTime);
                if (isFinish) {
                    progressImageUser3.setVisibility(View.GONE);
                } else {
                    progressBarCircleUser3.setVisibility(View.VISIBLE);
                    progressImageUser3.setVisibility(View.VISIBLE);
                }
                int countLevel = (gameTime - Integer.parseInt(myTime)) * 4;
                Log.e("countDown", countLevel + "");
                pieProgressDrawableUser3.setLevel(countLevel);
                progressImageUser3.invalidate();
            } else if (!exTime.equals("0")) {
                user3_timer_layout.setVisibility(View.VISIBLE);
                user3_timer.setText("Ex : "+exTime);
                if (isFinish) {
                    progressImageUser3.setVisibility(View.GONE);
                } else {
                    progressBarCircleUser3.setVisibility(View.VISIBLE);
                    progressImageUser3.setVisibility(View.VISIBLE);
                }
                int countLevel = (gameTime - Integer.parseInt(exTime)) * 4;
                Log.e("countDown", countLevel + "");
                pieProgressDrawableUser3.setLevel(countLevel);
                progressImageUser3.invalidate();
            }

            pieProgressDrawableUser2.setLevel(0);
            progressImageUser2.invalidate();
            pieProgressDrawableUser1.setLevel(0);
            progressImageUser1.invalidate();
            pieProgressDrawableUser4.setLevel(0);
            progressImageUser4.invalidate();
            pieProgressDrawableUser5.setLevel(0);
            progressImageUser5.invalidate();
            pieProgressDrawableUser6.setLevel(0);
            progressImageUser6.invalidate();

            if (!timerStartUser3 && !isDeclare) {
                startUser3CountDownTimer();
            }
            progressBarCircleUser2.setProgress(0);
            timerStartUser2 = false;
            if (countDownTimerUser2 != null) {
                countDownTimerUser2.cancel();
            }
            progressBarCircleUser1.setProgress(0);
            timerStartUser1 = false;
            if (countDownTimerUser1 != null) {
                countDownTimerUser1.cancel();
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
        }

        else if (userNo == 3) {

            if (!myTime.equals("0")) {
                user4_timer_layout.setVisibility(View.VISIBLE);
                user4_timer.setText(myTime);
                if (isFinish) {
                    progressImageUser4.setVisibility(View.GONE);
                } else {
                    progressBarCircleUser4.setVisibility(View.VISIBLE);
                    progressImageUser4.setVisibility(View.VISIBLE);
                }
                int countLevel = (gameTime - Integer.parseInt(myTime)) * 4;
                Log.e("countDown", countLevel + "");
                pieProgressDrawableUser4.setLevel(countLevel);
                progressImageUser4.invalidate();
            } else if (!exTime.equals("0")) {
                user4_timer_layout.setVisibility(View.VISIBLE);
                user4_timer.setText("Ex : "+exTime);
                if (isFinish) {
                    progressImageUser4.setVisibility(View.GONE);
                } else {
                    progressBarCircleUser4.setVisibility(View.VISIBLE);
                    progressImageUser4.setVisibility(View.VISIBLE);
                }
                int countLevel = (gameTime - Integer.parseInt(exTime)) * 4;
                Log.e("countDown", countLevel + "");
                pieProgressDrawableUser4.setLevel(countLevel);
                progressImageUser4.invalidate();
            }

            pieProgressDrawableUser2.setLevel(0);
            progressImageUser2.invalidate();
            pieProgressDrawableUser3.setLevel(0);
            progressImageUser3.invalidate();
            pieProgressDrawableUser1.setLevel(0);
            progressImageUser1.invalidate();
            pieProgressDrawableUser5.setLevel(0);
            progressImageUser5.invalidate();
            pieProgressDrawableUser6.setLevel(0);
            progressImageUser6.invalidate();

            if (!timerStartUser4 && !isDeclare) {
                startUser4CountDownTimer();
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
            progressBarCircleUser1.setProgress(0);
            timerStartUser1 = false;
            if (countDownTimerUser1 != null) {
                countDownTimerUser1.cancel();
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
        }

        else if (userNo == 4) {

            if (!myTime.equals("0")) {
                user5_timer_layout.setVisibility(View.VISIBLE);
                user5_timer.setText(myTime);
                if (isFinish) {
                    progressImageUser5.setVisibility(View.GONE);
                } else {
                    progressBarCircleUser5.setVisibility(View.VISIBLE);
                    progressImageUser5.setVisibility(View.VISIBLE);
                }
                int countLevel = (gameTime - Integer.parseInt(myTime)) * 4;
                Log.e("countDown", countLevel + "");
                pieProgressDrawableUser5.setLevel(countLevel);
                progressImageUser5.invalidate();
            } else if (!exTime.equals("0")) {
                user5_timer_layout.setVisibility(View.VISIBLE);
                user5_timer.setText("Ex : "+exTime);
                if (isFinish) {
                    progressImageUser5.setVisibility(View.GONE);
                } else {
                    progressBarCircleUser5.setVisibility(View.VISIBLE);
                    progressImageUser5.setVisibility(View.VISIBLE);
                }
                int countLevel = (gameTime - Integer.parseInt(exTime)) * 4;
                Log.e("countDown", countLevel + "");
                pieProgressDrawableUser5.setLevel(countLevel);
                progressImageUser5.invalidate();
            }

            pieProgressDrawableUser2.setLevel(0);
            progressImageUser2.invalidate();
            pieProgressDrawableUser3.setLevel(0);
            progressImageUser3.invalidate();
            pieProgressDrawableUser4.setLevel(0);
            progressImageUser4.invalidate();
            pieProgressDrawableUser1.setLevel(0);
            progressImageUser1.invalidate();
            pieProgressDrawableUser6.setLevel(0);
            progressImageUser6.invalidate();

            if (!timerStartUser5 && !isDeclare) {
                startUser5CountDownTimer();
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
            progressBarCircleUser1.setProgress(0);
            timerStartUser1 = false;
            if (countDownTimerUser1 != null) {
                countDownTimerUser1.cancel();
            }
            progressBarCircleUser6.setProgress(0);
            timerStartUser6 = false;
            if (countDownTimerUser6 != null) {
                countDownTimerUser6.cancel();
            }
        }

        else if (userNo == 5) {

            if (!myTime.equals("0")) {
                user6_timer_layout.setVisibility(View.VISIBLE);
                user6_timer.setText(myTime);
                if (isFinish) {
                    progressImageUser6.setVisibility(View.GONE);
                } else {
                    progressBarCircleUser6.setVisibility(View.VISIBLE);
                    progressImageUser6.setVisibility(View.VISIBLE);
                }
                int countLevel = (gameTime - Integer.parseInt(myTime)) * 4;
                Log.e("countDown", countLevel + "");
                pieProgressDrawableUser6.setLevel(countLevel);
                progressImageUser6.invalidate();
            } else if (!exTime.equals("0")) {
                user6_timer_layout.setVisibility(View.VISIBLE);
                user6_timer.setText("Ex : "+exTime);
                if (isFinish) {
                    progressImageUser6.setVisibility(View.GONE);
                } else {
                    progressBarCircleUser6.setVisibility(View.VISIBLE);
                    progressImageUser6.setVisibility(View.VISIBLE);
                }
                int countLevel = (gameTime - Integer.parseInt(exTime)) * 4;
                Log.e("countDown", countLevel + "");
                pieProgressDrawableUser6.setLevel(countLevel);
                progressImageUser6.invalidate();
            }

            pieProgressDrawableUser2.setLevel(0);
            progressImageUser2.invalidate();
            pieProgressDrawableUser3.setLevel(0);
            progressImageUser3.invalidate();
            pieProgressDrawableUser4.setLevel(0);
            progressImageUser4.invalidate();
            pieProgressDrawableUser5.setLevel(0);
            progressImageUser5.invalidate();
            pieProgressDrawableUser1.setLevel(0);
            progressImageUser1.invalidate();

            if (!timerStartUser6&& !isDeclare) {
                startUser6CountDownTimer();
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
            progressBarCircleUser1.setProgress(0);
            timerStartUser1 = false;
            if (countDownTimerUser1 != null) {
                countDownTimerUser1.cancel();
            }
        }
    }


    private void startUser1CountDownTimer() {
        timerStartUser1 = true;

        (countDownTimerUser1 = new CountDownTimer(miliSecond, 1) {
            public void onTick(long millisUntilFinished) {

                int progress = miliSecond - (int) millisUntilFinished;
                progressBarCircleUser1.setProgress(progress);
            }

            public void onFinish() {
                timerStartUser1 = false;
                progressBarCircleUser1.setProgress(0);
                pieProgressDrawableUser1.setLevel(0);
                progressImageUser1.invalidate();
            }
        }.start()).start();
    }

    private void startUser2CountDownTimer() {
        timerStartUser2 = true;
        // the timer is started on creation and then started once more
        countDownTimerUser2 = new CountDownTimer(miliSecond, 1) {
            @Override
            public void onTick(long millisUntilFinished) {
                int i = (int) millisUntilFinished;
                int progress = miliSecond - i;
                progressBarCircleUser2.setProgress(progress);
            }

            @Override
            public void onFinish() {
                timerStartUser2 = false;
                progressBarCircleUser2.setProgress(0);
                pieProgressDrawableUser2.setLevel(0);
                progressImageUser2.invalidate();
            }
        }.start();
        countDownTimerUser2.start();
    }

    private void startUser3CountDownTimer() {
        timerStartUser3 = true;
        countDownTimerUser3 = new CountDownTimer(miliSecond, 1) {
            @Override
            public void onTick(long millisUntilFinished) {
                int i = (int) millisUntilFinished;
                int progress = miliSecond - i;
                progressBarCircleUser3.setProgress(progress);
            }

            @Override
            public void onFinish() {
                timerStartUser3 = false;
                progressBarCircleUser3.setProgress(0);
                pieProgressDrawableUser3.setLevel(0);
                progressImageUser3.invalidate();
            }
        }.start();
        countDownTimerUser3.start();
    }

    private void startUser4CountDownTimer() {
        timerStartUser4 = true;
        countDownTimerUser4 = new CountDownTimer(miliSecond, 1) {
            @Override
            public void onTick(long millisUntilFinished) {
                int i = (int) millisUntilFinished;
                int progress = miliSecond - i;
                progressBarCircleUser4.setProgress(progress);
            }

            @Override
            public void onFinish() {
                timerStartUser4 = false;
                progressBarCircleUser4.setProgress(0);
                pieProgressDrawableUser4.setLevel(0);
                progressImageUser4.invalidate();
            }
        }.start();
        countDownTimerUser4.start();
    }

    private void startUser5CountDownTimer() {
        timerStartUser5 = true;
        countDownTimerUser5 = new CountDownTimer(miliSecond, 1) {
            @Override
            public void onTick(long millisUntilFinished) {
                int i = (int) millisUntilFinished;
                int progress = miliSecond - i;
                progressBarCircleUser5.setProgress(progress);
            }

            @Override
            public void onFinish() {
                timerStartUser5 = false;
                progressBarCircleUser5.setProgress(0);
                pieProgressDrawableUser5.setLevel(0);
                progressImageUser5.invalidate();
            }
        }.start();
        countDownTimerUser5.start();
    }

    private void startUser6CountDownTimer() {
        timerStartUser6 = true;
        countDownTimerUser6 = new CountDownTimer(miliSecond, 1) {
            @Override
            public void onTick(long millisUntilFinished) {
                int i = (int) millisUntilFinished;
                int progress = miliSecond - i;
                progressBarCircleUser6.setProgress(progress);
            }

            @Override
            public void onFinish() {
                timerStartUser6 = false;
                progressBarCircleUser6.setProgress(0);
                pieProgressDrawableUser6.setLevel(0);
                progressImageUser6.invalidate();
            }
        }.start();
        countDownTimerUser6.start();
    }


    private List<AssignedCards> setAssignedCardsList(JSONArray responseArray) {
        List<AssignedCards> assignedCardsList = new ArrayList<>();
        for (int i = 0; i < responseArray.length(); i++) {
            AssignedCards assignedCards = new AssignedCards();
            JSONObject jsonObject = responseArray.optJSONObject(i);
            assignedCards.id = jsonObject.optString("id");
            assignedCards.card_path = jsonObject.optString("card_path");
            assignedCards.game_points = jsonObject.optString("game_points");
            assignedCards.name = jsonObject.optString("name");
            assignedCards.points = jsonObject.optString("points");
            assignedCards.sub_id = jsonObject.optString("sub_id");
            assignedCards.suit = jsonObject.optString("suit");
            assignedCards.suit_id = jsonObject.optString("suit_id");
            assignedCardsList.add(assignedCards);
        }

        return assignedCardsList;
    }

    /**
     * Lays out the player's cards in up to seven groups, marks jokers, shows each
     * group's status and refreshes the open card, joker card and action buttons.
     */
    private void showSortCard(List<AssignedCards> cardsSuitCList,List<AssignedCards> cardsSuitHList
            ,List<AssignedCards> cardsSuitDList,List<AssignedCards> cardsSuitSList
            ,List<AssignedCards> GroupStatus5List,List<AssignedCards> GroupStatus6List
            ,List<AssignedCards> GroupStatus7List){

        initial_card_layout.setVisibility(View.GONE);
        card_back_layout.setVisibility(View.VISIBLE);
        card_back_layout.removeAllViews();
        set_visibility();
        group_no=0;
        group_size=0;
        grpNo=0;
        pureSequenceCount =0;
        impureSequenceCount=0;

        group_count=0;
        total_card_size=cardsSuitCList.size()+cardsSuitHList.size()+cardsSuitDList.size()+ cardsSuitSList.size();

        total_card_size += GroupStatus5List.size();
        total_card_size += GroupStatus6List.size();
        total_card_size += GroupStatus7List.size();

        LinearLayout lin=new LinearLayout(getActivity());
        LinearLayout.LayoutParams linny=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT);
        lin.setLayoutParams(linny);

        RelativeLayout react=new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams reactParam=new RelativeLayout.LayoutParams(RelativeLayout. LayoutParams.WRAP_CONTENT,RelativeLayout. LayoutParams.WRAP_CONTENT);
        react.setLayoutParams(reactParam);

        LinearLayout linCheckGroup=new LinearLayout(getActivity());
        LinearLayout.LayoutParams linnyCheckGroup=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT);
        linCheckGroup.setLayoutParams(linnyCheckGroup);
        linCheckGroup.setOrientation(LinearLayout.VERTICAL);

        linCheckGroup.setGravity(android.R.attr.bottom);
        linCheckGroup.setId(1);

        LinearLayout.LayoutParams linCheckParam=new LinearLayout.LayoutParams(LinearLayout. LayoutParams.MATCH_PARENT,LinearLayout. LayoutParams.WRAP_CONTENT);
        linCheckParam.gravity=Gravity.CENTER_HORIZONTAL;

        LinearLayout linlayout=new LinearLayout(getActivity());
        linlayout.setLayoutParams(linCheckParam);
        linlayout.setOrientation(LinearLayout.HORIZONTAL);
        linlayout.setPadding(10,10,10,10);
        LinearLayout.LayoutParams linsParam=new LinearLayout.LayoutParams(30,30);
        linsParam.gravity=Gravity.CENTER_HORIZONTAL;

        ImageView imaReact=new ImageView(getActivity());
        imaReact.setLayoutParams(linsParam);

        LinearLayout.LayoutParams textLayoutParam=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        textLayoutParam.gravity=Gravity.CENTER_HORIZONTAL;

        TextView textViewStatus=new TextView(getActivity());
        textViewStatus.setLayoutParams(textLayoutParam);
        textViewStatus.setTextColor(getActivity().getResources().getColor(R.color.white));
        textViewStatus.setTextSize(10);
        textViewStatus.setGravity(Gravity.CENTER);

        String sideJook=side_joker.split("\\.")[0];
        int sideJokVal=Integer.parseInt(sideJook);

        String sideJerVal="";
        if(sideJokVal<=4){
            sideJerVal="Ace";
        }else if(sideJokVal>4 && sideJokVal<=8){
            sideJerVal="King";
        }else if(sideJokVal>8 && sideJokVal<=12){
            sideJerVal="Queen";
        }else if(sideJokVal>12 && sideJokVal<=16){
            sideJerVal="Jack";
        }else if(sideJokVal>16 && sideJokVal<=20){
            sideJerVal="Ten";
        }else if(sideJokVal>20 && sideJokVal<=24){
            sideJerVal="Nine";
        }else if(sideJokVal>24 && sideJokVal<=28){
            sideJerVal="Eight";
        }else if(sideJokVal>28 && sideJokVal<=32){
            sideJerVal="Seven";
        }else if(sideJokVal>32 && sideJokVal<=36){
            sideJerVal="Six";
        }else if(sideJokVal>36 && sideJokVal<=40){
            sideJerVal="Five";
        }else if(sideJokVal>40 && sideJokVal<=44){
            sideJerVal="Four";
        }else if(sideJokVal>44 && sideJokVal<=48){
            sideJerVal="Three";
        }else if(sideJokVal>48 && sideJokVal<=52){
            sideJerVal="Two";
        }else if(sideJokVal==53){
            sideJerVal="Black Joker";
        }else if(sideJokVal==54){
            sideJerVal="Red Joker";
        }

        String Suit_C= getGroupStatus(cardsSuitCList, sideJerVal);
        String Suit_H= getGroupStatus(cardsSuitHList, sideJerVal);
        String Suit_D= getGroupStatus(cardsSuitDList, sideJerVal);
        String Suit_S= getGroupStatus(cardsSuitSList, sideJerVal);

        String group5 = getGroupStatus(GroupStatus5List, sideJerVal);
        String group6 = getGroupStatus(GroupStatus6List, sideJerVal);
        String group7 = getGroupStatus(GroupStatus7List, sideJerVal);

        ImageView add_here=new ImageView(getActivity());
        Drawable trans = getResources().getDrawable(R.drawable.rounded_blue_button);
        Drawable bg_oreb = getResources().getDrawable(R.drawable.rounded_transperent_button);

        add_here.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });


        ImageView add_hereH=new ImageView(getActivity());
        ImageView add_hereD=new ImageView(getActivity());
        ImageView add_hereS=new ImageView(getActivity());
        ImageView add_hereG5=new ImageView(getActivity());
        ImageView add_hereG6=new ImageView(getActivity());
        ImageView add_hereG7=new ImageView(getActivity());


        if(cardsSuitCList.size()>0){

            group_size++;
            grpNo=1;
            int count=0;

            for(int i1=0;i1< cardsSuitCList.size();i1++){
                final AssignedCards use = cardsSuitCList.get(i1);
                if(use.id.equals(recentSelectedCards.id)){
                    //Card found
                    group_no=1;
                }
                card_image_button = new ImageView(getActivity());

                RelativeLayout.LayoutParams card_layout_param=new RelativeLayout.LayoutParams(ViewGroup.
                        LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                card_layout_param.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                if(i1 !=0) {
                    card_layout_param.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * i1;
                }
                int point1 = Integer.parseInt(use.id)-1;
                int point = point1;
                if(point>52 && point != 105){
                    point = point-53;
                }else if(point == 105){
                    point = 53;
                }
                card_image_button.setImageResource(imageArray[point]);
                card_image_button.setClickable(true);
                card_image_button.setId(i1+100);

                card_image_button.setTag("C:"+i1);
                card_image_button.setLayoutParams(card_layout_param);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);

                react.addView(card_image_button);

                if(use.name.equalsIgnoreCase(sideJerVal)){
                    ImageView imageView=new ImageView(getActivity());
                    RelativeLayout.LayoutParams imageParms=new RelativeLayout.LayoutParams( 50,50);
                    imageParms.addRule(RelativeLayout.ALIGN_BOTTOM,i1+100);
                    imageParms.addRule(RelativeLayout.ALIGN_LEFT,i1+100);
                    imageView.setLayoutParams(imageParms);
                    imageView.setImageResource(R.drawable.joker);
                    react.addView(imageView);
                }else {
                    count+=Integer.parseInt(use.game_points);
                }

                final int i14 = i1;
                final RelativeLayout relativeLayout = react;
                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        int action = motionEvent.getAction();
                        float xAxis = motionEvent.getX();
                        float yAxis = motionEvent.getY();

                        switch (action){
                            case MotionEvent.ACTION_MOVE:
                                Log.i("TwoPlayerGameActivity","CX:"+xAxis+"CY:"+yAxis);
                                break;

                            case MotionEvent.ACTION_DOWN:
                                ClipData data = ClipData.newPlainText("", "");
                                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
                                view.startDrag(data, shadowBuilder, view, 0);

                                touchView=view;
                                onCardSelectGroup(view,relativeLayout,cardsSuitCList,1,i14);

                                if(selectedCardsList.size()==1){
                                    add_here.setBackgroundResource(android.R.color.transparent);
                                    add_hereH.setBackgroundResource(R.drawable.add_here);
                                    add_hereD.setBackgroundResource(R.drawable.add_here);
                                    add_hereS.setBackgroundResource(R.drawable.add_here);
                                    add_hereG5.setBackgroundResource(R.drawable.add_here);
                                    add_hereG6.setBackgroundResource(R.drawable.add_here);
                                    add_hereG7.setBackgroundResource(R.drawable.add_here);
                                }else {
                                    add_here.setBackgroundResource(android.R.color.transparent);
                                    add_hereH.setBackgroundResource(android.R.color.transparent);
                                    add_hereD.setBackgroundResource(android.R.color.transparent);
                                    add_hereS.setBackgroundResource(android.R.color.transparent);
                                    add_hereG5.setBackgroundResource(android.R.color.transparent);
                                    add_hereG6.setBackgroundResource(android.R.color.transparent);
                                    add_hereG7.setBackgroundResource(android.R.color.transparent);
                                }

                                buttonVisibilityOnGroup(total_card_size);
                                break;

                            // Calls when Finger Touch Ends, Releases, Ups
                            case MotionEvent.ACTION_UP:
                                Log.i("TwoPlayerGameActivity","CX Up: "+xAxis+"CY Up:"+yAxis);
                                if(selectedCardsList.size()==1){
                                    add_here.setBackgroundResource(android.R.color.transparent);
                                    add_hereH.setBackgroundResource(R.drawable.add_here);
                                    add_hereD.setBackgroundResource(R.drawable.add_here);
                                    add_hereS.setBackgroundResource(R.drawable.add_here);
                                    add_hereG5.setBackgroundResource(R.drawable.add_here);
                                    add_hereG6.setBackgroundResource(R.drawable.add_here);
                                    add_hereG7.setBackgroundResource(R.drawable.add_here);
                                }else {
                                    add_here.setBackgroundResource(android.R.color.transparent);
                                    add_hereH.setBackgroundResource(android.R.color.transparent);
                                    add_hereD.setBackgroundResource(android.R.color.transparent);
                                    add_hereS.setBackgroundResource(android.R.color.transparent);
                                    add_hereG5.setBackgroundResource(android.R.color.transparent);
                                    add_hereG6.setBackgroundResource(android.R.color.transparent);
                                    add_hereG7.setBackgroundResource(android.R.color.transparent);
                                }

                                buttonVisibilityOnGroup(total_card_size);
                                break;
                        }
                        return true;
                    }
                });

                card_image_button.setOnDragListener(new MyDragListener());

            }

            if(Suit_C.equalsIgnoreCase("PURE")){
                textViewStatus.setText(Suit_C);
                linlayout.setBackgroundResource(R.drawable.valid_seq_background);
             } else if(Suit_C.equalsIgnoreCase("")){
                textViewStatus.setText("Inavlid ("+String.valueOf(count)+")");
                linlayout.setBackgroundResource(R.drawable.invalid_seq_background);
            }else if(pureSequenceCount >0){
                 if(Suit_C.equalsIgnoreCase("SET")){
                     linlayout.setBackgroundResource(R.drawable.set_seq_background);
                 }else {
                     linlayout.setBackgroundResource(R.drawable.valid_seq_background);
                 }
                textViewStatus.setText(Suit_C);
            }else {
                textViewStatus.setText(Suit_C+"("+count+")");
                linlayout.setBackgroundResource(R.drawable.invalid_seq_background);
            }
            linlayout.addView(textViewStatus);
            linCheckGroup.addView(react);
            linCheckGroup.addView(linlayout);
            linCheckGroup.setOnDragListener(new MyDragListener());
            lin.addView(linCheckGroup);
        }
        RelativeLayout reactHeart=new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams reactHeartParam=new RelativeLayout.LayoutParams(RelativeLayout. LayoutParams.WRAP_CONTENT,RelativeLayout. LayoutParams.WRAP_CONTENT);
        reactHeartParam.leftMargin=20;
        reactHeart.setLayoutParams(reactHeartParam);

        LinearLayout linHearts=new LinearLayout(getActivity());
        LinearLayout.LayoutParams linHearts1=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT);
        linHearts.setLayoutParams(linHearts1);
        linHearts.setOrientation(LinearLayout.VERTICAL);

        linHearts.setGravity(android.R.attr.bottom);
        linHearts.setId(2);
        LinearLayout.LayoutParams layoutParamsHearts=new LinearLayout.LayoutParams(LinearLayout. LayoutParams.MATCH_PARENT,LinearLayout. LayoutParams.WRAP_CONTENT);
        layoutParamsHearts.gravity=Gravity.CENTER_HORIZONTAL;
        layoutParamsHearts.leftMargin=20;

        LinearLayout linlayoutHeart=new LinearLayout(getActivity());
        linlayoutHeart.setLayoutParams(layoutParamsHearts);
        linlayoutHeart.setOrientation(LinearLayout.HORIZONTAL);
        linlayoutHeart.setPadding(10,10,10,10);

        ImageView imaReactHeart=new ImageView(getActivity());
        imaReactHeart.setLayoutParams(linsParam);

        LinearLayout.LayoutParams textLayoutParam1=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        textLayoutParam1.gravity=Gravity.CENTER_HORIZONTAL;

        TextView textViewStatushearts=new TextView(getActivity());
        textViewStatushearts.setLayoutParams(textLayoutParam1);
        textViewStatushearts.setTextColor(getActivity().getResources().getColor(R.color.white));
        textViewStatushearts.setGravity(Gravity.CENTER);
        textViewStatushearts.setTextSize(10);


        add_hereH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


        if(cardsSuitHList.size()>0){

            group_size++;
            grpNo=2;

            int count=0;

            for(int i1=0;i1< cardsSuitHList.size();i1++){
                final AssignedCards use = cardsSuitHList.get(i1);
                if(use.id.equals(recentSelectedCards.id)){
                    //Card found
                    group_no=2;
                }
                card_image_button = new ImageView(getActivity());

                RelativeLayout.LayoutParams card_layout_param=new RelativeLayout.LayoutParams(ViewGroup.
                        LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                card_layout_param.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                if(i1 !=0) {
                    card_layout_param.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * i1;
                }else{
                    card_layout_param.leftMargin = 10;
                }
                int point1 = Integer.parseInt(use.id)-1;
                int point = point1;
                if(point>52 && point != 105){
                    point = point-53;
                }else if(point == 105){
                    point = 53;
                }
                card_image_button.setImageResource(imageArray[point]);
                card_image_button.setClickable(true);
                card_image_button.setId(i1+200);
                card_image_button.setTag("H:"+i1);
                card_image_button.setLayoutParams(card_layout_param);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);

                reactHeart.addView(card_image_button);
                Log.e("SideJooker",side_joker);
                if(use.name.equalsIgnoreCase(sideJerVal)){
                    ImageView imageView=new ImageView(getActivity());
                    RelativeLayout.LayoutParams imageParms=new RelativeLayout.LayoutParams( 50,50);
                    imageParms.addRule(RelativeLayout.ALIGN_BOTTOM,i1+200);
                    imageParms.addRule(RelativeLayout.ALIGN_LEFT,i1+200);
                    imageView.setLayoutParams(imageParms);
                    imageView.setImageResource(R.drawable.joker);
                    reactHeart.addView(imageView);
                }else {
                    count+=Integer.parseInt(use.game_points);
                }
                final int i14 = i1;
                final RelativeLayout relativeLayout = reactHeart;
                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        int action = motionEvent.getAction();
                        float xAxis = motionEvent.getX();
                        float yAxis = motionEvent.getY();
                        switch (action){
                            case MotionEvent.ACTION_MOVE:
                                Log.i("TwoPlayerGameActivity","HX: "+xAxis+"HY: "+yAxis);
                                break;

                            case MotionEvent.ACTION_DOWN:
                                ClipData data = ClipData.newPlainText("", "");
                                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
                                view.startDrag(data, shadowBuilder, view, 0);

                                touchView=view;
                                onCardSelectGroup(view,relativeLayout,cardsSuitHList,2,i14);
                                if(selectedCardsList.size()==1){
                                    add_here.setBackgroundResource(R.drawable.add_here);
                                    add_hereH.setBackgroundResource(android.R.color.transparent);
                                    add_hereD.setBackgroundResource(R.drawable.add_here);
                                    add_hereS.setBackgroundResource(R.drawable.add_here);
                                    add_hereG5.setBackgroundResource(R.drawable.add_here);
                                    add_hereG6.setBackgroundResource(R.drawable.add_here);
                                    add_hereG7.setBackgroundResource(R.drawable.add_here);
                                }else {
                                    add_here.setBackgroundResource(android.R.color.transparent);
                                    add_hereH.setBackgroundResource(android.R.color.transparent);
                                    add_hereD.setBackgroundResource(android.R.color.transparent);
                                    add_hereS.setBackgroundResource(android.R.color.transparent);
                                    add_hereG5.setBackgroundResource(android.R.color.transparent);
                                    add_hereG6.setBackgroundResource(android.R.color.transparent);
                                    add_hereG7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;

                            // Calls when Finger Touch Ends, Releases, Ups
                            case MotionEvent.ACTION_UP:
                                Log.i("TwoPlayerGameActivity","HX Up: "+xAxis+"HY Up:"+yAxis);
                                if(selectedCardsList.size()==1){
                                    add_here.setBackgroundResource(R.drawable.add_here);
                                    add_hereH.setBackgroundResource(android.R.color.transparent);
                                    add_hereD.setBackgroundResource(R.drawable.add_here);
                                    add_hereS.setBackgroundResource(R.drawable.add_here);
                                    add_hereG5.setBackgroundResource(R.drawable.add_here);
                                    add_hereG6.setBackgroundResource(R.drawable.add_here);
                                    add_hereG7.setBackgroundResource(R.drawable.add_here);
                                }else {
                                    add_here.setBackgroundResource(android.R.color.transparent);
                                    add_hereH.setBackgroundResource(android.R.color.transparent);
                                    add_hereD.setBackgroundResource(android.R.color.transparent);
                                    add_hereS.setBackgroundResource(android.R.color.transparent);
                                    add_hereG5.setBackgroundResource(android.R.color.transparent);
                                    add_hereG6.setBackgroundResource(android.R.color.transparent);
                                    add_hereG7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;
                        }
                        return true;
                    }
                });

                card_image_button.setOnDragListener(new MyDragListener());

            }
            if(Suit_H.equalsIgnoreCase("PURE")){
                textViewStatushearts.setText(Suit_H);
                linlayoutHeart.setBackgroundResource(R.drawable.valid_seq_background);
             } else if(Suit_H.equalsIgnoreCase("")){
                textViewStatushearts.setText("Inavlid ("+String.valueOf(count)+")");
                linlayoutHeart.setBackgroundResource(R.drawable.invalid_seq_background);
            }else if(pureSequenceCount >0){
                 if(Suit_H.equalsIgnoreCase("SET")){
                     linlayoutHeart.setBackgroundResource(R.drawable.set_seq_background);
                 }else {
                     linlayoutHeart.setBackgroundResource(R.drawable.valid_seq_background);
                 }
                textViewStatushearts.setText(Suit_H);
            }else {
                textViewStatushearts.setText(Suit_H+"("+count+")");
                linlayoutHeart.setBackgroundResource(R.drawable.invalid_seq_background);
            }
            linlayoutHeart.addView(textViewStatushearts);
            linHearts.addView(reactHeart);
            linHearts.addView(linlayoutHeart);
            linHearts.setOnDragListener(new MyDragListener());
            lin.addView(linHearts);
        }
        RelativeLayout reactDiamond=new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams reactDiamondParam=new RelativeLayout.LayoutParams(RelativeLayout. LayoutParams.WRAP_CONTENT,RelativeLayout. LayoutParams.WRAP_CONTENT);
        reactDiamondParam.leftMargin=20;
        reactDiamond.setLayoutParams(reactDiamondParam);

        LinearLayout linDiamond=new LinearLayout(getActivity());
        LinearLayout.LayoutParams linDiamonds=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT);
        linDiamond.setLayoutParams(linDiamonds);
        linDiamond.setOrientation(LinearLayout.VERTICAL);

        linDiamond.setGravity(android.R.attr.bottom);
        linDiamond.setId(3);
        LinearLayout.LayoutParams layoutParamsDiamond=new LinearLayout.LayoutParams(LinearLayout. LayoutParams.MATCH_PARENT,LinearLayout. LayoutParams.WRAP_CONTENT);
        layoutParamsDiamond.gravity=Gravity.CENTER_HORIZONTAL;
        layoutParamsDiamond.leftMargin=20;

        final LinearLayout linlayoutDiamond=new LinearLayout(getActivity());
        linlayoutDiamond.setLayoutParams(layoutParamsDiamond);
        linlayoutDiamond.setOrientation(LinearLayout.HORIZONTAL);
        linlayoutDiamond.setPadding(10,10,10,10);

        ImageView imaReactDiamond=new ImageView(getActivity());
        imaReactDiamond.setLayoutParams(linsParam);

        LinearLayout.LayoutParams textLayoutDiamondParam=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        textLayoutDiamondParam.gravity=Gravity.CENTER_HORIZONTAL;

        TextView textViewStatusDiamond=new TextView(getActivity());
        textViewStatusDiamond.setLayoutParams(textLayoutDiamondParam);
        textViewStatusDiamond.setTextColor(getActivity().getResources().getColor(R.color.white));
        textViewStatusDiamond.setGravity(Gravity.CENTER);
        textViewStatusDiamond.setTextSize(10);

        add_hereD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


        if(cardsSuitDList.size()>0){

            group_size++;
            grpNo=3;

            int count=0;

            for(int i1=0;i1< cardsSuitDList.size();i1++){
                final AssignedCards use = cardsSuitDList.get(i1);
                if(use.id.equals(recentSelectedCards.id)){
                    //Card found
                    group_no=3;
                }
                card_image_button = new ImageView(getActivity());

                RelativeLayout.LayoutParams card_layout_param=new RelativeLayout.LayoutParams(ViewGroup.
                        LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                card_layout_param.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                if(i1 !=0) {
                    card_layout_param.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * i1;
                }else{
                    card_layout_param.leftMargin = 10;
                }

                int point1 =Integer.parseInt(use.id)-1;
                int point = point1;
                if(point>52 && point != 105){
                    point = point-53;
                }else if(point == 105){
                    point = 53;
                }
                card_image_button.setImageResource(imageArray[point]);
                card_image_button.setClickable(true);
                card_image_button.setId(i1+300);
                card_image_button.setTag("D:"+i1);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                card_image_button.setLayoutParams(card_layout_param);
                reactDiamond.addView(card_image_button);
                Log.e("SideJooker",side_joker);
                if(use.name.equalsIgnoreCase(sideJerVal)){
                    ImageView imageView=new ImageView(getActivity());
                    RelativeLayout.LayoutParams imageParms=new RelativeLayout.LayoutParams( 50,50);
                    imageParms.addRule(RelativeLayout.ALIGN_BOTTOM,i1+300);
                    imageParms.addRule(RelativeLayout.ALIGN_LEFT,i1+300);
                    imageView.setLayoutParams(imageParms);
                    imageView.setImageResource(R.drawable.joker);
                    reactDiamond.addView(imageView);
                }else {
                    count+=Integer.parseInt(use.game_points);
                }
                final int i14 = i1;
                final RelativeLayout relativeLayout = reactDiamond;
                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        int action = motionEvent.getAction();
                        float xAxis = motionEvent.getX();
                        float yAxis = motionEvent.getY();
                        switch (action){
                            case MotionEvent.ACTION_DOWN:
                                ClipData data = ClipData.newPlainText("", "");
                                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
                                view.startDrag(data, shadowBuilder, view, 0);

                                touchView=view;
                                onCardSelectGroup(view,relativeLayout,cardsSuitDList,3,i14);
                                if(selectedCardsList.size()==1){
                                    add_here.setBackgroundResource(R.drawable.add_here);
                                    add_hereH.setBackgroundResource(R.drawable.add_here);
                                    add_hereD.setBackgroundResource(android.R.color.transparent);
                                    add_hereS.setBackgroundResource(R.drawable.add_here);
                                    add_hereG5.setBackgroundResource(R.drawable.add_here);
                                    add_hereG6.setBackgroundResource(R.drawable.add_here);
                                    add_hereG7.setBackgroundResource(R.drawable.add_here);
                                }else {
                                    add_here.setBackgroundResource(android.R.color.transparent);
                                    add_hereH.setBackgroundResource(android.R.color.transparent);
                                    add_hereD.setBackgroundResource(android.R.color.transparent);
                                    add_hereS.setBackgroundResource(android.R.color.transparent);
                                    add_hereG5.setBackgroundResource(android.R.color.transparent);
                                    add_hereG6.setBackgroundResource(android.R.color.transparent);
                                    add_hereG7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;

                            // Calls when Finger Touch Ends, Releases, Ups
                            case MotionEvent.ACTION_UP:
                                Log.i("TwoPlayerGameActivity","DX: "+xAxis+"DY:"+yAxis);
                                if(selectedCardsList.size()==1){
                                    add_here.setBackgroundResource(R.drawable.add_here);
                                    add_hereH.setBackgroundResource(R.drawable.add_here);
                                    add_hereD.setBackgroundResource(android.R.color.transparent);
                                    add_hereS.setBackgroundResource(R.drawable.add_here);
                                    add_hereG5.setBackgroundResource(R.drawable.add_here);
                                    add_hereG6.setBackgroundResource(R.drawable.add_here);
                                    add_hereG7.setBackgroundResource(R.drawable.add_here);
                                }else {
                                    add_here.setBackgroundResource(android.R.color.transparent);
                                    add_hereH.setBackgroundResource(android.R.color.transparent);
                                    add_hereD.setBackgroundResource(android.R.color.transparent);
                                    add_hereS.setBackgroundResource(android.R.color.transparent);
                                    add_hereG5.setBackgroundResource(android.R.color.transparent);
                                    add_hereG6.setBackgroundResource(android.R.color.transparent);
                                    add_hereG7.setBackgroundResource(android.R.color.transparent);
                                }

                                buttonVisibilityOnGroup(total_card_size);
                                break;
                        }
                        return true;
                    }
                });

                card_image_button.setOnDragListener(new MyDragListener());

            }
            if(Suit_D.equalsIgnoreCase("PURE")){
                textViewStatusDiamond.setText(Suit_D);
                linlayoutDiamond.setBackgroundResource(R.drawable.valid_seq_background);
             } else if(Suit_D.equalsIgnoreCase("")){
                textViewStatusDiamond.setText("Inavlid ("+String.valueOf(count)+")");
                linlayoutDiamond.setBackgroundResource(R.drawable.invalid_seq_background);
            }else if(pureSequenceCount >0){
                 if(Suit_D.equalsIgnoreCase("SET")){
                     linlayoutDiamond.setBackgroundResource(R.drawable.set_seq_background);
                 }else {
                     linlayoutDiamond.setBackgroundResource(R.drawable.valid_seq_background);
                 }
                textViewStatusDiamond.setText(Suit_D);
            }else {
                textViewStatusDiamond.setText(Suit_D+"("+count+")");
                linlayoutDiamond.setBackgroundResource(R.drawable.invalid_seq_background);
            }
            linlayoutDiamond.addView(textViewStatusDiamond);
            linDiamond.addView(reactDiamond);
            linDiamond.addView(linlayoutDiamond);
            linDiamond.setOnDragListener(new MyDragListener());
            lin.addView(linDiamond);
        }
        RelativeLayout reactSpade=new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams reactSpadeParam=new RelativeLayout.LayoutParams(RelativeLayout. LayoutParams.WRAP_CONTENT,RelativeLayout. LayoutParams.WRAP_CONTENT);
        reactSpadeParam.leftMargin=20;
        reactSpade.setLayoutParams(reactSpadeParam);

        LinearLayout linSpade=new LinearLayout(getActivity());
        LinearLayout.LayoutParams linSpades=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT);
        linSpade.setLayoutParams(linSpades);
        linSpade.setOrientation(LinearLayout.VERTICAL);

        linSpade.setGravity(android.R.attr.bottom);
        linSpade.setId(4);
        LinearLayout.LayoutParams layoutParamsSpade=new LinearLayout.LayoutParams(LinearLayout. LayoutParams.MATCH_PARENT,LinearLayout. LayoutParams.WRAP_CONTENT);
        layoutParamsSpade.gravity=Gravity.CENTER_HORIZONTAL;
        layoutParamsSpade.leftMargin=20;

        LinearLayout linlayoutSpade=new LinearLayout(getActivity());
        linlayoutSpade.setLayoutParams(layoutParamsSpade);
        linlayoutSpade.setOrientation(LinearLayout.HORIZONTAL);
        linlayoutSpade.setPadding(10,10,10,10);

        ImageView imaReactSpade=new ImageView(getActivity());
        imaReactSpade.setLayoutParams(linsParam);

        LinearLayout.LayoutParams textLayoutSpadeParam=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        textLayoutSpadeParam.gravity=Gravity.CENTER_HORIZONTAL;

        TextView textViewStatusSpade=new TextView(getActivity());
        textViewStatusSpade.setLayoutParams(textLayoutSpadeParam);
        textViewStatusSpade.setTextColor(getActivity().getResources().getColor(R.color.white));
        textViewStatusSpade.setGravity(Gravity.CENTER);
        textViewStatusSpade.setTextSize(10);

        add_hereS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


        if(cardsSuitSList.size()>0){

            group_size++;
            grpNo=4;
            int count=0;
            for(int i1=0;i1< cardsSuitSList.size();i1++){
                final AssignedCards use = cardsSuitSList.get(i1);
                if(use.id.equals(recentSelectedCards.id)){
                    //Card found
                    group_no=4;
                }
                card_image_button = new ImageView(getActivity());

                RelativeLayout.LayoutParams card_layout_param=new RelativeLayout.LayoutParams(ViewGroup.
                        LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                card_layout_param.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                if(i1 !=0) {
                    card_layout_param.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * i1;
                }else{
                    card_layout_param.leftMargin = 10;
                }
                int point1 = Integer.parseInt(use.id)-1;
                int point = point1;
                if(point>52 && point != 105){
                    point = point-53;
                }else if(point == 105){
                    point = 53;
                }
                card_image_button.setImageResource(imageArray[point]);
                card_image_button.setClickable(true);
                card_image_button.setId(i1+400);
                card_image_button.setTag("S:"+i1);
                card_image_button.setLayoutParams(card_layout_param);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);

                reactSpade.addView(card_image_button);
                Log.e("SideJooker",side_joker);
                if(use.name.equalsIgnoreCase(sideJerVal)){
                    ImageView imageView=new ImageView(getActivity());
                    RelativeLayout.LayoutParams imageParms=new RelativeLayout.LayoutParams( 50,50);
                    imageParms.addRule(RelativeLayout.ALIGN_BOTTOM,i1+400);
                    imageParms.addRule(RelativeLayout.ALIGN_LEFT,i1+400);
                    imageView.setLayoutParams(imageParms);
                    imageView.setImageResource(R.drawable.joker);
                    reactSpade.addView(imageView);
                }else {
                    count+=Integer.parseInt(use.game_points);
                }
                final int i14 = i1;
                final RelativeLayout relativeLayout = reactSpade;
                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        int action = motionEvent.getAction();
                        float xAxis = motionEvent.getX();
                        float yAxis = motionEvent.getY();
                        switch (action){
                            case MotionEvent.ACTION_DOWN:
                                ClipData data = ClipData.newPlainText("", "");
                                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
                                view.startDrag(data, shadowBuilder, view, 0);

                                touchView=view;
                                onCardSelectGroup(view,relativeLayout,cardsSuitSList,4,i14);
                                if(selectedCardsList.size()==1){
                                    add_here.setBackgroundResource(R.drawable.add_here);
                                    add_hereH.setBackgroundResource(R.drawable.add_here);
                                    add_hereD.setBackgroundResource(R.drawable.add_here);
                                    add_hereS.setBackgroundResource(android.R.color.transparent);
                                    add_hereG5.setBackgroundResource(R.drawable.add_here);
                                    add_hereG6.setBackgroundResource(R.drawable.add_here);
                                    add_hereG7.setBackgroundResource(R.drawable.add_here);
                                }else {
                                    add_here.setBackgroundResource(android.R.color.transparent);
                                    add_hereH.setBackgroundResource(android.R.color.transparent);
                                    add_hereD.setBackgroundResource(android.R.color.transparent);
                                    add_hereS.setBackgroundResource(android.R.color.transparent);
                                    add_hereG5.setBackgroundResource(android.R.color.transparent);
                                    add_hereG6.setBackgroundResource(android.R.color.transparent);
                                    add_hereG7.setBackgroundResource(android.R.color.transparent);
                                }

                                buttonVisibilityOnGroup(total_card_size);
                                break;

                            // Calls when Finger Touch Ends, Releases, Ups
                            case MotionEvent.ACTION_UP:
                                Log.i("TwoPlayerGameActivity","SX: "+xAxis+"SY:"+yAxis);

                                if(selectedCardsList.size()==1){
                                    add_here.setBackgroundResource(R.drawable.add_here);
                                    add_hereH.setBackgroundResource(R.drawable.add_here);
                                    add_hereD.setBackgroundResource(R.drawable.add_here);
                                    add_hereS.setBackgroundResource(android.R.color.transparent);
                                    add_hereG5.setBackgroundResource(R.drawable.add_here);
                                    add_hereG6.setBackgroundResource(R.drawable.add_here);
                                    add_hereG7.setBackgroundResource(R.drawable.add_here);
                                }else {
                                    add_here.setBackgroundResource(android.R.color.transparent);
                                    add_hereH.setBackgroundResource(android.R.color.transparent);
                                    add_hereD.setBackgroundResource(android.R.color.transparent);
                                    add_hereS.setBackgroundResource(android.R.color.transparent);
                                    add_hereG5.setBackgroundResource(android.R.color.transparent);
                                    add_hereG6.setBackgroundResource(android.R.color.transparent);
                                    add_hereG7.setBackgroundResource(android.R.color.transparent);
                                }

                                buttonVisibilityOnGroup(total_card_size);
                                break;
                        }
                        return true;
                    }
                });

                card_image_button.setOnDragListener(new MyDragListener());

            }
            if(Suit_S.equalsIgnoreCase("PURE")){
                textViewStatusSpade.setText(Suit_S);
                linlayoutSpade.setBackgroundResource(R.drawable.valid_seq_background);
             } else if(Suit_S.equalsIgnoreCase("")){
                textViewStatusSpade.setText("Inavlid ("+String.valueOf(count)+")");
                linlayoutSpade.setBackgroundResource(R.drawable.invalid_seq_background);
            }else if(pureSequenceCount >0){
                 if(Suit_S.equalsIgnoreCase("SET")){
                     linlayoutSpade.setBackgroundResource(R.drawable.set_seq_background);
                 }else {
                     linlayoutSpade.setBackgroundResource(R.drawable.valid_seq_background);
                 }
                textViewStatusSpade.setText(Suit_S);
            }else {
                textViewStatusSpade.setText(Suit_S+"("+count+")");
                linlayoutSpade.setBackgroundResource(R.drawable.invalid_seq_background);
            }
            linlayoutSpade.addView(textViewStatusSpade);
            linSpade.addView(reactSpade);
            linSpade.addView(linlayoutSpade);
            linSpade.setOnDragListener(new MyDragListener());
            lin.addView(linSpade);
        }
        RelativeLayout reactG5=new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams G5param=new RelativeLayout.LayoutParams(RelativeLayout. LayoutParams.WRAP_CONTENT,RelativeLayout. LayoutParams.WRAP_CONTENT);
        G5param.leftMargin=20;
        reactG5.setLayoutParams(G5param);

        LinearLayout linG5=new LinearLayout(getActivity());
        LinearLayout.LayoutParams linG5s=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT);
        linG5.setLayoutParams(linG5s);
        linG5.setOrientation(LinearLayout.VERTICAL);

        linG5.setGravity(android.R.attr.bottom);
        linG5.setId(5);
        LinearLayout.LayoutParams layoutParamsG5=new LinearLayout.LayoutParams(LinearLayout. LayoutParams.MATCH_PARENT,LinearLayout. LayoutParams.WRAP_CONTENT);
        layoutParamsG5.gravity=Gravity.CENTER_HORIZONTAL;
        layoutParamsG5.leftMargin=20;

        final LinearLayout linlayoutG5=new LinearLayout(getActivity());
        linlayoutG5.setLayoutParams(layoutParamsG5);
        linlayoutG5.setOrientation(LinearLayout.HORIZONTAL);
        linlayoutG5.setPadding(10,10,10,10);

        ImageView imaReactG5=new ImageView(getActivity());
        imaReactG5.setLayoutParams(linsParam);

        LinearLayout.LayoutParams textLayoutG5Param=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        textLayoutG5Param.gravity=Gravity.CENTER_HORIZONTAL;

        TextView textViewStatusG5=new TextView(getActivity());
        textViewStatusG5.setLayoutParams(textLayoutG5Param);
        textViewStatusG5.setTextColor(getActivity().getResources().getColor(R.color.white));
        textViewStatusG5.setGravity(Gravity.CENTER);
        textViewStatusG5.setTextSize(10);

        add_hereG5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


        if(GroupStatus5List.size()>0){

            group_size++;
            grpNo=5;

            int count=0;

            for(int i1=0;i1< GroupStatus5List.size();i1++){
                final AssignedCards use = GroupStatus5List.get(i1);
                if(use.id.equals(recentSelectedCards.id)){
                    //Card found
                    group_no=5;
                }
                card_image_button = new ImageView(getActivity());

                RelativeLayout.LayoutParams card_layout_param=new RelativeLayout.LayoutParams(ViewGroup.
                        LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                card_layout_param.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                if(i1 !=0) {
                    card_layout_param.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * i1;
                }else{
                    card_layout_param.leftMargin = 10;
                }
                int point1 = Integer.parseInt(use.id)-1;
                int point = point1;
                if(point>52 && point != 105){
                    point = point-53;
                }else if(point == 105){
                    point = 53;
                }
                card_image_button.setImageResource(imageArray[point]);
                card_image_button.setClickable(true);
                card_image_button.setId(i1+500);
                card_image_button.setTag("F:"+i1);
                card_image_button.setLayoutParams(card_layout_param);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);

                reactG5.addView(card_image_button);
                Log.e("SideJooker",side_joker);
                if(use.name.equalsIgnoreCase(sideJerVal)){
                    ImageView imageView=new ImageView(getActivity());
                    RelativeLayout.LayoutParams imageParms=new RelativeLayout.LayoutParams( 50,50);
                    imageParms.addRule(RelativeLayout.ALIGN_BOTTOM,i1+500);
                    imageParms.addRule(RelativeLayout.ALIGN_LEFT,i1+500);
                    imageView.setLayoutParams(imageParms);
                    imageView.setImageResource(R.drawable.joker);
                    reactG5.addView(imageView);
                }else {
                    count+=Integer.parseInt(use.game_points);
                }
                final int i14 = i1;
                final RelativeLayout relativeLayout = reactG5;
                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        int action = motionEvent.getAction();

                        switch (action){
                            case MotionEvent.ACTION_DOWN:
                                ClipData data = ClipData.newPlainText("", "");
                                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
                                view.startDrag(data, shadowBuilder, view, 0);

                                touchView=view;
                                onCardSelectGroup(view,relativeLayout,GroupStatus5List,5,i14);
                                if(selectedCardsList.size()==1){
                                    add_here.setBackgroundResource(R.drawable.add_here);
                                    add_hereH.setBackgroundResource(R.drawable.add_here);
                                    add_hereD.setBackgroundResource(R.drawable.add_here);
                                    add_hereS.setBackgroundResource(R.drawable.add_here);
                                    add_hereG5.setBackgroundResource(android.R.color.transparent);
                                    add_hereG6.setBackgroundResource(R.drawable.add_here);
                                    add_hereG7.setBackgroundResource(R.drawable.add_here);
                                }else {
                                    add_here.setBackgroundResource(android.R.color.transparent);
                                    add_hereH.setBackgroundResource(android.R.color.transparent);
                                    add_hereD.setBackgroundResource(android.R.color.transparent);
                                    add_hereS.setBackgroundResource(android.R.color.transparent);
                                    add_hereG5.setBackgroundResource(android.R.color.transparent);
                                    add_hereG6.setBackgroundResource(android.R.color.transparent);
                                    add_hereG7.setBackgroundResource(android.R.color.transparent);
                                }

                                buttonVisibilityOnGroup(total_card_size);
                                break;

                            // Calls when Finger Touch Ends, Releases, Ups
                            case MotionEvent.ACTION_UP:
                                Log.i("TwoPlayerGameActivity","5X: 168429245Y:16842925");
                                if(selectedCardsList.size()==1){
                                    add_here.setBackgroundResource(R.drawable.add_here);
                                    add_hereH.setBackgroundResource(R.drawable.add_here);
                                    add_hereD.setBackgroundResource(R.drawable.add_here);
                                    add_hereS.setBackgroundResource(R.drawable.add_here);
                                    add_hereG5.setBackgroundResource(android.R.color.transparent);
                                    add_hereG6.setBackgroundResource(R.drawable.add_here);
                                    add_hereG7.setBackgroundResource(R.drawable.add_here);
                                }else {
                                    add_here.setBackgroundResource(android.R.color.transparent);
                                    add_hereH.setBackgroundResource(android.R.color.transparent);
                                    add_hereD.setBackgroundResource(android.R.color.transparent);
                                    add_hereS.setBackgroundResource(android.R.color.transparent);
                                    add_hereG5.setBackgroundResource(android.R.color.transparent);
                                    add_hereG6.setBackgroundResource(android.R.color.transparent);
                                    add_hereG7.setBackgroundResource(android.R.color.transparent);
                                }

                                buttonVisibilityOnGroup(total_card_size);
                                break;
                        }
                        return true;
                    }
                });

                card_image_button.setOnDragListener(new MyDragListener());

            }
            if(group5.equalsIgnoreCase("PURE")){
                textViewStatusG5.setText(group5);
                linlayoutG5.setBackgroundResource(R.drawable.valid_seq_background);
            } else if(group5.equalsIgnoreCase("")){
                textViewStatusG5.setText("Inavlid ("+String.valueOf(count)+")");
                linlayoutG5.setBackgroundResource(R.drawable.invalid_seq_background);
            }else if(pureSequenceCount >0){
                if(group5.equalsIgnoreCase("SET")){
                    linlayoutG5.setBackgroundResource(R.drawable.set_seq_background);
                }else {
                    linlayoutG5.setBackgroundResource(R.drawable.valid_seq_background);
                }
                textViewStatusG5.setText(group5);
            }else {
                textViewStatusG5.setText(group5+"("+count+")");
                linlayoutG5.setBackgroundResource(R.drawable.invalid_seq_background);
            }
            linlayoutG5.addView(textViewStatusG5);
            linG5.addView(reactG5);
            linG5.addView(linlayoutG5);
            linG5.setOnDragListener(new MyDragListener());
            lin.addView(linG5);
        }
        RelativeLayout reactG6=new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams reactG6Param=new RelativeLayout.LayoutParams(RelativeLayout. LayoutParams.WRAP_CONTENT,RelativeLayout. LayoutParams.WRAP_CONTENT);
        reactG6Param.leftMargin=20;
        reactG6.setLayoutParams(reactG6Param);

        LinearLayout linG6=new LinearLayout(getActivity());
        LinearLayout.LayoutParams linG6s=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT);
        linG6.setLayoutParams(linG6s);
        linG6.setOrientation(LinearLayout.VERTICAL);

        linG6.setGravity(android.R.attr.bottom);
        linG6.setId(6);
        LinearLayout.LayoutParams layoutParamsG6=new LinearLayout.LayoutParams(LinearLayout. LayoutParams.MATCH_PARENT,LinearLayout. LayoutParams.WRAP_CONTENT);
        layoutParamsG6.gravity=Gravity.CENTER_HORIZONTAL;
        layoutParamsG6.leftMargin=20;

        final LinearLayout linlayoutG6=new LinearLayout(getActivity());
        linlayoutG6.setLayoutParams(layoutParamsG6);
        linlayoutG6.setOrientation(LinearLayout.HORIZONTAL);
        linlayoutG6.setPadding(10,10,10,10);

        ImageView imaReactG6=new ImageView(getActivity());
        imaReactG6.setLayoutParams(linsParam);

        LinearLayout.LayoutParams textLayoutG6Param=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        textLayoutG6Param.gravity=Gravity.CENTER_HORIZONTAL;

        TextView textViewStatusG6=new TextView(getActivity());
        textViewStatusG6.setLayoutParams(textLayoutG6Param);
        textViewStatusG6.setTextColor(getActivity().getResources().getColor(R.color.white));
        textViewStatusG6.setGravity(Gravity.CENTER);
        textViewStatusG6.setTextSize(10);

        add_hereG6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


        if(GroupStatus6List.size()>0){

            group_size++;
            grpNo=6;

            int count=0;

            for(int i1=0;i1< GroupStatus6List.size();i1++){
                final AssignedCards use = GroupStatus6List.get(i1);
                if(use.id.equals(recentSelectedCards.id)){
                    //Card found
                    group_no=6;
                }
                card_image_button = new ImageView(getActivity());

                RelativeLayout.LayoutParams card_layout_param=new RelativeLayout.LayoutParams(ViewGroup.
                        LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                card_layout_param.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                if(i1 !=0) {
                    card_layout_param.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * i1;
                }else{
                    card_layout_param.leftMargin = 10;
                }
                int point1 = Integer.parseInt(use.id)-1;
                int point = point1;
                if(point>52 && point != 105){
                    point = point-53;
                }else if(point == 105){
                    point = 53;
                }
                card_image_button.setImageResource(imageArray[point]);
                card_image_button.setClickable(true);
                card_image_button.setId(i1+600);
                card_image_button.setTag("Si:"+i1);
                card_image_button.setLayoutParams(card_layout_param);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);

                reactG6.addView(card_image_button);
                Log.e("SideJooker",side_joker);
                if(use.name.equalsIgnoreCase(sideJerVal)){
                    ImageView imageView=new ImageView(getActivity());
                    RelativeLayout.LayoutParams imageParms=new RelativeLayout.LayoutParams( 50,50);
                    imageParms.addRule(RelativeLayout.ALIGN_BOTTOM,i1+600);
                    imageParms.addRule(RelativeLayout.ALIGN_LEFT,i1+600);
                    imageView.setLayoutParams(imageParms);
                    imageView.setImageResource(R.drawable.joker);
                    reactG6.addView(imageView);
                }else {
                    count+=Integer.parseInt(use.game_points);
                }
                final int i14 = i1;
                final RelativeLayout relativeLayout = reactG6;
                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        int action = motionEvent.getAction();
                        switch (action){
                            case MotionEvent.ACTION_DOWN:
                                ClipData data = ClipData.newPlainText("", "");
                                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
                                view.startDrag(data, shadowBuilder, view, 0);

                                touchView=view;
                                onCardSelectGroup(view,relativeLayout,GroupStatus6List,6,i14);
                                if(selectedCardsList.size()==1){
                                    add_here.setBackgroundResource(R.drawable.add_here);
                                    add_hereH.setBackgroundResource(R.drawable.add_here);
                                    add_hereD.setBackgroundResource(R.drawable.add_here);
                                    add_hereS.setBackgroundResource(R.drawable.add_here);
                                    add_hereG5.setBackgroundResource(R.drawable.add_here);
                                    add_hereG6.setBackgroundResource(android.R.color.transparent);
                                    add_hereG7.setBackgroundResource(R.drawable.add_here);
                                }else {
                                    add_here.setBackgroundResource(android.R.color.transparent);
                                    add_hereH.setBackgroundResource(android.R.color.transparent);
                                    add_hereD.setBackgroundResource(android.R.color.transparent);
                                    add_hereS.setBackgroundResource(android.R.color.transparent);
                                    add_hereG5.setBackgroundResource(android.R.color.transparent);
                                    add_hereG6.setBackgroundResource(android.R.color.transparent);
                                    add_hereG7.setBackgroundResource(android.R.color.transparent);
                                }

                                buttonVisibilityOnGroup(total_card_size);
                                break;

                            // Calls when Finger Touch Ends, Releases, Ups
                            case MotionEvent.ACTION_UP:
                                if(selectedCardsList.size()==1){
                                    add_here.setBackgroundResource(R.drawable.add_here);
                                    add_hereH.setBackgroundResource(R.drawable.add_here);
                                    add_hereD.setBackgroundResource(R.drawable.add_here);
                                    add_hereS.setBackgroundResource(R.drawable.add_here);
                                    add_hereG5.setBackgroundResource(R.drawable.add_here);
                                    add_hereG6.setBackgroundResource(android.R.color.transparent);
                                    add_hereG7.setBackgroundResource(R.drawable.add_here);
                                }else {
                                    add_here.setBackgroundResource(android.R.color.transparent);
                                    add_hereH.setBackgroundResource(android.R.color.transparent);
                                    add_hereD.setBackgroundResource(android.R.color.transparent);
                                    add_hereS.setBackgroundResource(android.R.color.transparent);
                                    add_hereG5.setBackgroundResource(android.R.color.transparent);
                                    add_hereG6.setBackgroundResource(android.R.color.transparent);
                                    add_hereG7.setBackgroundResource(android.R.color.transparent);
                                }

                                buttonVisibilityOnGroup(total_card_size);
                                break;
                        }
                        return true;
                    }
                });

                card_image_button.setOnDragListener(new MyDragListener());

            }
            if(group6.equalsIgnoreCase("PURE")){
                textViewStatusG6.setText(group6);
                linlayoutG6.setBackgroundResource(R.drawable.valid_seq_background);
            } else if(group6.equalsIgnoreCase("")){
                textViewStatusG6.setText("Inavlid ("+String.valueOf(count)+")");
                linlayoutG6.setBackgroundResource(R.drawable.invalid_seq_background);
            }else if(pureSequenceCount >0){
                if(group6.equalsIgnoreCase("SET")){
                    linlayoutG6.setBackgroundResource(R.drawable.set_seq_background);
                }else {
                    linlayoutG6.setBackgroundResource(R.drawable.valid_seq_background);
                }
                textViewStatusG6.setText(group6);
            }else {
                textViewStatusG6.setText(group6+"("+count+")");
                linlayoutG6.setBackgroundResource(R.drawable.invalid_seq_background);
            }
            linlayoutG6.addView(textViewStatusG6);
            linG6.addView(reactG6);
            linG6.addView(linlayoutG6);
            linG6.setOnDragListener(new MyDragListener());
            lin.addView(linG6);
        }
        RelativeLayout reactG7=new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams reactG7Param=new RelativeLayout.LayoutParams(RelativeLayout. LayoutParams.WRAP_CONTENT,RelativeLayout. LayoutParams.WRAP_CONTENT);
        reactG7Param.leftMargin=20;
        reactG7.setLayoutParams(reactG7Param);

        LinearLayout linG7=new LinearLayout(getActivity());
        LinearLayout.LayoutParams linG7s=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT);
        linG7.setLayoutParams(linG7s);
        linG7.setOrientation(LinearLayout.VERTICAL);

        linG7.setGravity(android.R.attr.bottom);
        linG7.setId(7);
        LinearLayout.LayoutParams layoutParamsG7=new LinearLayout.LayoutParams(LinearLayout. LayoutParams.MATCH_PARENT,LinearLayout. LayoutParams.WRAP_CONTENT);
        layoutParamsG7.gravity=Gravity.CENTER_HORIZONTAL;
        layoutParamsG7.leftMargin=20;

        final LinearLayout linlayoutG7=new LinearLayout(getActivity());
        linlayoutG7.setLayoutParams(layoutParamsG7);
        linlayoutG7.setOrientation(LinearLayout.HORIZONTAL);
        linlayoutG7.setPadding(10,10,10,10);

        ImageView imaReactG7=new ImageView(getActivity());
        imaReactG7.setLayoutParams(linsParam);

        LinearLayout.LayoutParams textLayoutG7Param=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        textLayoutG7Param.gravity=Gravity.CENTER_HORIZONTAL;

        TextView textViewStatusG7=new TextView(getActivity());
        textViewStatusG7.setLayoutParams(textLayoutG7Param);
        textViewStatusG7.setTextColor(getActivity().getResources().getColor(R.color.white));
        textViewStatusG7.setGravity(Gravity.CENTER);
        textViewStatusG7.setTextSize(10);

        add_hereG7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


        if(GroupStatus7List.size()>0){

            group_size++;
            grpNo=7;
            int count=0;

            for(int i1=0;i1< GroupStatus7List.size();i1++){
                final AssignedCards use = GroupStatus7List.get(i1);
                if(use.id.equals(recentSelectedCards.id)){
                    //Card found
                    group_no=7;
                }
                card_image_button = new ImageView(getActivity());

                RelativeLayout.LayoutParams card_layout_param=new RelativeLayout.LayoutParams(ViewGroup.
                        LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                card_layout_param.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                if(i1 !=0) {
                    card_layout_param.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * i1;
                }else{
                    card_layout_param.leftMargin = 10;
                }
                int point1 = Integer.parseInt(use.id)-1;
                int point = point1;
                if(point>52 && point != 105){
                    point = point-53;
                }else if(point == 105){
                    point = 53;
                }
                card_image_button.setImageResource(imageArray[point]);
                card_image_button.setClickable(true);
                card_image_button.setId(i1+700);
                card_image_button.setTag("Se:"+i1);
                card_image_button.setLayoutParams(card_layout_param);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);

                reactG7.addView(card_image_button);
                Log.e("SideJooker",side_joker);
                if(use.name.equalsIgnoreCase(sideJerVal)){
                    ImageView imageView=new ImageView(getActivity());
                    RelativeLayout.LayoutParams imageParms=new RelativeLayout.LayoutParams( 50,50);
                    imageParms.addRule(RelativeLayout.ALIGN_BOTTOM,i1+700);
                    imageParms.addRule(RelativeLayout.ALIGN_LEFT,i1+700);
                    imageView.setLayoutParams(imageParms);
                    imageView.setImageResource(R.drawable.joker);
                    reactG7.addView(imageView);
                }else {
                    count+=Integer.parseInt(use.game_points);
                }
                final int i14 = i1;
                final RelativeLayout relativeLayout = reactG7;
                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        int action = motionEvent.getAction();
                        switch (action){
                            case MotionEvent.ACTION_DOWN:
                                ClipData data = ClipData.newPlainText("", "");
                                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
                                view.startDrag(data, shadowBuilder, view, 0);

                                touchView=view;
                                onCardSelectGroup(view,relativeLayout,GroupStatus7List,7,i14);
                                if(selectedCardsList.size()==1){
                                    add_here.setBackgroundResource(R.drawable.add_here);
                                    add_hereH.setBackgroundResource(R.drawable.add_here);
                                    add_hereD.setBackgroundResource(R.drawable.add_here);
                                    add_hereS.setBackgroundResource(R.drawable.add_here);
                                    add_hereG5.setBackgroundResource(R.drawable.add_here);
                                    add_hereG6.setBackgroundResource(R.drawable.add_here);
                                    add_hereG7.setBackgroundResource(android.R.color.transparent);
                                }else {
                                    add_here.setBackgroundResource(android.R.color.transparent);
                                    add_hereH.setBackgroundResource(android.R.color.transparent);
                                    add_hereD.setBackgroundResource(android.R.color.transparent);
                                    add_hereS.setBackgroundResource(android.R.color.transparent);
                                    add_hereG5.setBackgroundResource(android.R.color.transparent);
                                    add_hereG6.setBackgroundResource(android.R.color.transparent);
                                    add_hereG7.setBackgroundResource(android.R.color.transparent);
                                }

                                buttonVisibilityOnGroup(total_card_size);
                                break;

                            // Calls when Finger Touch Ends, Releases, Ups
                            case MotionEvent.ACTION_UP:
                                if(selectedCardsList.size()==1){
                                    add_here.setBackgroundResource(R.drawable.add_here);
                                    add_hereH.setBackgroundResource(R.drawable.add_here);
                                    add_hereD.setBackgroundResource(R.drawable.add_here);
                                    add_hereS.setBackgroundResource(R.drawable.add_here);
                                    add_hereG5.setBackgroundResource(R.drawable.add_here);
                                    add_hereG6.setBackgroundResource(R.drawable.add_here);
                                    add_hereG7.setBackgroundResource(android.R.color.transparent);
                                }else {
                                    add_here.setBackgroundResource(android.R.color.transparent);
                                    add_hereH.setBackgroundResource(android.R.color.transparent);
                                    add_hereD.setBackgroundResource(android.R.color.transparent);
                                    add_hereS.setBackgroundResource(android.R.color.transparent);
                                    add_hereG5.setBackgroundResource(android.R.color.transparent);
                                    add_hereG6.setBackgroundResource(android.R.color.transparent);
                                    add_hereG7.setBackgroundResource(android.R.color.transparent);
                                }

                                buttonVisibilityOnGroup(total_card_size);
                                break;
                        }
                        return true;
                    }
                });

                card_image_button.setOnDragListener(new MyDragListener());

            }
            if(group7.equalsIgnoreCase("PURE")){
                textViewStatusG7.setText(group7);
                linlayoutG7.setBackgroundResource(R.drawable.valid_seq_background);
            } else if(group7.equalsIgnoreCase("")){
                textViewStatusG7.setText("Inavlid ("+String.valueOf(count)+")");
                linlayoutG7.setBackgroundResource(R.drawable.invalid_seq_background);
            }else if(pureSequenceCount >0){
                if(group7.equalsIgnoreCase("SET")){
                    linlayoutG7.setBackgroundResource(R.drawable.set_seq_background);
                }else {
                    linlayoutG7.setBackgroundResource(R.drawable.valid_seq_background);
                }
                textViewStatusG7.setText(group7);
            }else {
                textViewStatusG7.setText(group7+"("+count+")");
                linlayoutG7.setBackgroundResource(R.drawable.invalid_seq_background);
            }
            linlayoutG7.addView(textViewStatusG7);
            linG7.addView(reactG7);
            linG7.addView(linlayoutG7);
            linG7.setOnDragListener(new MyDragListener());
            lin.addView(linG7);
            if(group_size==1){
                sort.setVisibility(View.VISIBLE);
            }
        }

        if(selectedCardsList.size()==0){
            finish.setVisibility(View.GONE);
            drop.setVisibility(View.GONE);
            discard.setVisibility(View.GONE);
            group.setVisibility(View.GONE);
            click.setVisibility(View.GONE);
            side_discard.setVisibility(View.GONE);

        }
        if(total_card_size>13){
            drop.setVisibility(View.GONE);
        }

        card_back_layout.addView(lin);
        open_card_layout.setVisibility(View.VISIBLE);
        open_card.setVisibility(View.VISIBLE);
        open_card.setImageDrawable(null);
        showAnimatedCard.setImageDrawable(null);
        if( openCardsList.size()>0){
            int selectedId = Integer.parseInt(openCardsList.get(openCardsList.size()-1).card_path.split("\\.")[0]);
            selectedId = selectedId-1;
            open_card.setImageResource(imageArray[selectedId]);
            showAnimatedCard.setImageResource(imageArray[selectedId]);
        }else{
            Drawable d = getResources().getDrawable(R.drawable.rounded_black_background_layout);
            open_card.setBackground(d);
            showAnimatedCard.setBackground(d);
        }

        flip_card.setVisibility(View.VISIBLE);
        joker_card.setVisibility(View.VISIBLE);
        String key = side_joker;
        Picasso.with(getActivity()).load(Constants.IMAGE_URL+key).into(joker_card);
        Drawable d = getResources().getDrawable(R.drawable.rounded_black_background_layout);
        finish_card.setBackground(d);

    }

    public String getGroupStatus(List<AssignedCards> Cards, String wildName) {
        String retValue = "";

        List<AssignedCards> groupCard = new ArrayList<>();
        groupCard.addAll(Cards);
        Collections.sort(groupCard, new Comparator() {

            @Override
            public int compare(Object o1, Object o2) {
                int id1 = Integer.parseInt(((AssignedCards) o1).suit_id);
                int id2 = Integer.parseInt(((AssignedCards) o2).suit_id);
                return (id1 - id2);
            }
        });
        System.out.println("**** After sorting id ascending ***");
        for (AssignedCards s : groupCard) {
            System.out.println(s.suit_id);
            System.out.println(s.name);

        }
        if (groupCard.size() >= 3) {
            boolean sameStatus = isSameSuit(groupCard);

            if (sameStatus) {

                if (isConsecutive(groupCard)) {
                    retValue = "PURE";
                    Log.e("GROUP ONE IS-----", "PUREEEEEEEEEEEE");
                    pureSequenceCount++;
                } else {
                    int wildJokerCount = 0, wildJokerIndexNum = -1;
                    for (int i = 0; i < groupCard.size(); i++) {
                        if (groupCard.get(i).name.equalsIgnoreCase(wildName)) {
                            wildJokerCount += 1;
                            wildJokerIndexNum = i;
                        }
                    }
                    if (wildJokerCount == 1) {
                        //calculate if remaining is same suit or not
                        groupCard.remove(wildJokerIndexNum);

                        if (isSameSuit(groupCard) && groupCard.size() >= 2) {

                            if (groupCard.size() == 2) {
                                // now TWO cards left -----if any valid "IMPURE" scenario has not been covered till now
                                int firstElement = Integer.parseInt(groupCard.get(0).suit_id);
                                int secondElement = Integer.parseInt(groupCard.get(1).suit_id);
                                int diffElement = secondElement - firstElement;

                                if (firstElement == 1 && secondElement == 13) {
                                    retValue = "IMPURE";
                                    impureSequenceCount++;
                                } else if (diffElement == 2 || diffElement == 1) {
                                    retValue = "IMPURE";
                                    impureSequenceCount++;
                                } else {
                                    retValue = "";
                                }

                            } else {
                                if (wildJokerIndexNum == 0 || wildJokerIndexNum == groupCard.size()) {

                                    if (isConsecutive(groupCard)) {
                                        retValue = "IMPURE";
                                        impureSequenceCount++;
                                    } else {
                                        //wild joker at the beginning or at the end before its removal
                                        int jokerCounter = 0;
                                        int sequenceCounter = 1;
                                        for (int k = 0; k < groupCard.size(); k++) {

                                            if (Integer.parseInt(groupCard.get(k).suit_id) != sequenceCounter) {
                                                // count the ids missing before this card

                                                while (sequenceCounter < Integer.parseInt(groupCard.get(k).suit_id)) {
                                                    jokerCounter++;
                                                    sequenceCounter++;
                                                }

                                            }
                                            sequenceCounter = Integer.parseInt(groupCard.get(k).suit_id) + 1;
                                        }
                                        if (jokerCounter == 1) {
                                            // valid scenario
                                            retValue = "IMPURE";
                                            impureSequenceCount++;
                                        } else {
                                            retValue = "";
                                        }
                                    }

                                } else {
                                    //joker in between after removal of wild
                                    int jokerCounter = 0;
                                    int sequenceCounter = 1;
                                    for (int k = 0; k < groupCard.size(); k++) {

                                        if (Integer.parseInt(groupCard.get(k).suit_id) != sequenceCounter) {
                                            // count the ids missing before this card

                                            while (sequenceCounter < Integer.parseInt(groupCard.get(k).suit_id)) {
                                                jokerCounter++;
                                                sequenceCounter++;
                                            }

                                        }
                                        sequenceCounter = Integer.parseInt(groupCard.get(k).suit_id) + 1;
                                    }
                                    if (jokerCounter == 1) {
                                        // valid scenario
                                        retValue = "IMPURE";
                                        impureSequenceCount++;
                                    } else {
                                        int startingSuitId = Integer.parseInt(groupCard.get(0).suit_id);
                                        List<AssignedCards> firstSplittedList = new ArrayList<>();
                                        List<AssignedCards> secondSplittedList = new ArrayList<>();
                                        for (int l = 0; l < wildJokerIndexNum; l++) {
                                            firstSplittedList.add(groupCard.get(l));
                                        }
                                        while (wildJokerIndexNum < groupCard.size()) {
                                            secondSplittedList.add(groupCard.get(wildJokerIndexNum));
                                            wildJokerIndexNum++;
                                        }
                                        if (Integer.parseInt(groupCard.get(groupCard.size() - 1).suit_id) == 13 && firstSplittedList.size() == 1) {
                                            if (isContainAce(firstSplittedList)) {
                                                if (isConsecutive(secondSplittedList)) {
                                                    retValue = "IMPURE";
                                                    impureSequenceCount++;
                                                } else {
                                                    retValue = "";
                                                }
                                            } else {
                                                retValue = "";
                                            }
                                        } else {
                                            retValue = "";
                                        }

                                    }
                                }
                            }
                        } else {
                            retValue = "";
                        }

                    } else {

                        String lastIdOfGroup = groupCard.get(groupCard.size() - 1).suit_id;
                        int acecardCount = 0, aceindexNum = -1;
                        for (int i = 0; i < groupCard.size(); i++) {
                            if (groupCard.get(i).name.equalsIgnoreCase("Ace")) {
                                acecardCount += 1;
                                aceindexNum = i;
                            }
                        }
                        if (lastIdOfGroup.equalsIgnoreCase("13") && acecardCount == 1) {
                            groupCard.remove(aceindexNum);
                            if (groupCard.size() >= 2 && isConsecutive(groupCard)) {
                                retValue = "PURE";
                                Log.e("GROUP ONE IS-----", "PUREEEEEEEEEEEE");
                                pureSequenceCount++;
                            } else {
                                retValue = "";
                            }
                        } else {
                            retValue = "";
                        }
                    }
                }
            } else {
                int wildJokerCount = 0, jokerCount = 0, wildJokerIndexNum = -1, jokerIndexNum = 1;
                for (int i = 0; i < groupCard.size(); i++) {
                    if (groupCard.get(i).name.equalsIgnoreCase(wildName)) {
                        wildJokerCount += 1;
                        wildJokerIndexNum = i;
                    }
                    if (groupCard.get(i).name.equalsIgnoreCase("Black Joker") || groupCard.get(i).name.equalsIgnoreCase("Red Joker")) {
                        jokerCount += 1;
                        jokerIndexNum = i;
                    }
                }
                if (wildJokerCount == 1) {
                    //calculate if remaining is same suit or not
                    groupCard.remove(wildJokerIndexNum);

                    if (isSameSuit(groupCard) && groupCard.size() >= 2) {

                        if (groupCard.size() == 2) {
                            // now TWO cards left -----if any valid "IMPURE" scenario has not been covered till now
                            int firstElement = Integer.parseInt(groupCard.get(0).suit_id);
                            int secondElement = Integer.parseInt(groupCard.get(1).suit_id);
                            int diffElement = secondElement - firstElement;

                            if (firstElement == 1 && secondElement == 13) {
                                retValue = "IMPURE";

                                impureSequenceCount++;
                            } else if (diffElement == 2 || diffElement == 1) {
                                retValue = "IMPURE";

                                impureSequenceCount++;
                            } else {
                                retValue = "";
                            }

                        } else {
                            if (wildJokerIndexNum == 0 || wildJokerIndexNum == groupCard.size()) {

                                if (isConsecutive(groupCard)) {
                                    retValue = "IMPURE";
                                    impureSequenceCount++;
                                } else {
                                    int counter = 0;
                                    int tempId = 1;
                                    for (int k = 0; k < groupCard.size(); k++) {

                                        if (Integer.parseInt(groupCard.get(k).suit_id) == tempId) {
                                            //valid
                                        } else {
                                            while (tempId < Integer.parseInt(groupCard.get(k).suit_id)) {
                                                counter++;
                                                tempId++;
                                            }

                                        }
                                        tempId = Integer.parseInt(groupCard.get(k).suit_id) + 1;
                                    }
                                    if (counter == 1) {
                                        // valid scenario
                                        retValue = "IMPURE";

                                        impureSequenceCount++;
                                    } else {
                                        retValue = "";
                                    }
                                }

                            } else {
                                //joker in between after removal of wild
                                int counter = 0;
                                int tempId = 1;
                                for (int k = 0; k < groupCard.size(); k++) {

                                    if (Integer.parseInt(groupCard.get(k).suit_id) == tempId) {
                                        //valid
                                    } else {

                                        while (tempId < Integer.parseInt(groupCard.get(k).suit_id)) {
                                            counter++;
                                            tempId++;
                                        }

                                    }
                                    tempId = Integer.parseInt(groupCard.get(k).suit_id) + 1;
                                }
                                if (counter == 1) {
                                    // valid scenario
                                    retValue = "IMPURE";
                                    impureSequenceCount++;
                                } else {
                                    int startingSuitId = Integer.parseInt(groupCard.get(0).suit_id);
                                    List<AssignedCards> firstSplittedList = new ArrayList<>();
                                    List<AssignedCards> secondSplittedList = new ArrayList<>();
                                    for (int l = 0; l < wildJokerIndexNum; l++) {
                                        firstSplittedList.add(groupCard.get(l));
                                    }
                                    while (wildJokerIndexNum < groupCard.size()) {
                                        secondSplittedList.add(groupCard.get(wildJokerIndexNum));
                                        wildJokerIndexNum++;
                                    }
                                    if (Integer.parseInt(groupCard.get(groupCard.size() - 1).suit_id) == 13 && firstSplittedList.size() == 1) {
                                        if (isContainAce(firstSplittedList)) {
                                            if (isConsecutive(secondSplittedList)) {
                                                retValue = "IMPURE";
                                                impureSequenceCount++;
                                            } else {
                                                retValue = "";
                                            }
                                        } else {
                                            retValue = "";
                                        }
                                    } else {
                                        retValue = "";
                                    }

                                }
                            }
                        }
                    } else {
                        // not same suit remaining or cards size becomes less than 2
                        retValue = "";
                    }

                } else if (jokerCount == 1) {
                    groupCard.remove(jokerIndexNum);

                    if (isSameSuit(groupCard) && groupCard.size() >= 2) {
                        if (isConsecutive(groupCard)) {
                            retValue = "IMPURE";
                            impureSequenceCount++;
                        } else {
                            if (groupCard.size() == 2) {
                                // now TWO cards left -----if any valid "IMPURE" scenario has not been covered till now
                                int firstElement = Integer.parseInt(groupCard.get(0).suit_id);
                                int secondElement = Integer.parseInt(groupCard.get(1).suit_id);
                                int diffElement = secondElement - firstElement;

                                if (firstElement == 1 && secondElement == 13) {
                                    retValue = "IMPURE";
                                    impureSequenceCount++;
                                } else if (diffElement == 2 || diffElement == 1) {
                                    retValue = "IMPURE";
                                    impureSequenceCount++;
                                } else {
                                    retValue = "";
                                }

                            } else {
                                // more than two element but not consecutive
                                int counter = 0;
                                int tempId = 1;
                                for (int k = 0; k < groupCard.size(); k++) {

                                    if (Integer.parseInt(groupCard.get(k).suit_id) == tempId) {
                                        //valid
                                    } else {
                                        while (tempId < Integer.parseInt(groupCard.get(k).suit_id)) {
                                            counter++;
                                            tempId++;
                                        }

                                    }
                                    tempId = Integer.parseInt(groupCard.get(k).suit_id) + 1;
                                }
                                if (counter == 1) {
                                    // valid scenario
                                    retValue = "IMPURE";
                                    impureSequenceCount++;
                                } else {
                                    String lastIdOfGroup = groupCard.get(groupCard.size() - 1).suit_id;
                                    int acecardCount = 0, aceindexNum = -1;
                                    for (int i = 0; i < groupCard.size(); i++) {
                                        if (groupCard.get(i).name.equalsIgnoreCase("Ace")) {
                                            acecardCount += 1;
                                            aceindexNum = i;
                                        }
                                    }
                                    if (lastIdOfGroup.equalsIgnoreCase("13") && acecardCount == 1) {
                                        groupCard.remove(aceindexNum);
                                        if (groupCard.size() >= 2 && isConsecutive(groupCard)) {
                                            retValue = "IMPURE";
                                            impureSequenceCount++;
                                        } else {
                                            retValue = "";
                                        }
                                    } else {
                                        retValue = "";
                                    }
                                }
                            }
                        }
                    } else {
                        //either not same suit or size is less than two
                        retValue = "";
                    }
                } else {
                    retValue = "";
                }
            }

            if (retValue.equalsIgnoreCase("")) {
                if (isSameName(groupCard)) {
                    if (isDifferentSuit(groupCard)) {
                        // THEN set now
                        Log.e("GROUP ONE IS-----", "SEEEEEEEET");
                        retValue = "SET";
                    }
                } else {
                    int jokerCount = 0, jokerIndexNum = 1;
                    int wildJokerCount = 0, wildJokerIndexNum = -1;
                    for (int i = 0; i < groupCard.size(); i++) {
                        if (groupCard.get(i).name.equalsIgnoreCase(wildName)) {
                            wildJokerCount += 1;
                            wildJokerIndexNum = i;
                        }
                        if (groupCard.get(i).name.equalsIgnoreCase("Black Joker") || groupCard.get(i).name.equalsIgnoreCase("Red Joker")) {
                            jokerCount += 1;
                            jokerIndexNum = i;
                        }
                    }
                    if (wildJokerCount == 1) {
                        // now remove the wild joker
                        groupCard.remove(wildJokerIndexNum);
                        if (isSameName(groupCard) && isDifferentSuit(groupCard)) {

                            Log.e("GROUP ONE IS-----", "SEEEEEEEET");
                            retValue = "SET";
                        }

                    } else if (jokerCount == 1) {
                        groupCard.remove(jokerIndexNum);
                        if (isSameName(groupCard) && isDifferentSuit(groupCard)) {
                            // THEN set now
                            Log.e("GROUP ONE IS-----", "SEEEEEEEET");
                            retValue = "SET";
                        }
                    }
                }
            }


        } else {
            retValue = "";

        }
        return retValue;
    }

    public boolean isSameSuit(List<AssignedCards> groupCards) {
        boolean retStatus = true;
        String suitStatus = groupCards.get(0).suit;
        for (int i = 1; i < groupCards.size(); i++) {
            if (!suitStatus.equalsIgnoreCase(groupCards.get(i).suit)) {
                retStatus = false;
                break;
            }
        }
        return retStatus;
    }

    public boolean isConsecutive(List<AssignedCards> groupCards) {
        boolean retStatus = true;
        for (int i = 0; i < groupCards.size() - 1; i++) {
            if (Integer.parseInt(groupCards.get(i).suit_id) != Integer.parseInt(groupCards.get(i + 1).suit_id) - 1) {
                retStatus = false;
                break;
            }

        }
        return retStatus;
    }

    public boolean isSameName(List<AssignedCards> groupCards) {
        boolean retStatus = true;
        String suitStatus = groupCards.get(0).name;
        for (int i = 1; i < groupCards.size(); i++) {
            if (!suitStatus.equalsIgnoreCase(groupCards.get(i).name)) {
                retStatus = false;

                break;
            }
        }
        return retStatus;
    }

    public boolean isDifferentSuit(List<AssignedCards> groupCards) {
        boolean retStatus = true;
        String suitStatus = groupCards.get(0).suit;
        for (int i = 1; i < groupCards.size(); i++) {
            if (suitStatus.equalsIgnoreCase(groupCards.get(i).suit)) {
                retStatus = false;
                break;
            }
        }

        return retStatus;
    }

    public boolean isContainAce(List<AssignedCards> groupCards) {
        boolean retStatus = false;
        for (int i = 0; i < groupCards.size(); i++) {
            if (groupCards.get(i).name.equalsIgnoreCase("Ace")) {
                retStatus = true;
            }
        }
        return retStatus;
    }

    public int aceCount(List<AssignedCards> groupCards) {
        int retStatus = 0;
        for (int i = 0; i < groupCards.size(); i++) {
            if (groupCards.get(i).name.equalsIgnoreCase("Ace")) {
                retStatus += 1;
            }
        }
        return retStatus;
    }

    public boolean isContainJoker(List<AssignedCards> groupCards, String jokerName) {
        boolean retStatus = false;
        for (int i = 0; i < groupCards.size(); i++) {
            if (groupCards.get(i).name.equalsIgnoreCase(jokerName)) {
                retStatus = true;
            }
        }
        return retStatus;
    }

    private void onCardSelectGroup(View view, RelativeLayout parent, List<AssignedCards> groupCards, int parent_id, int number) {

        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            selectedView = child;
            int childId = child.getId();
            int viewId = view.getId();
            try{if (child.getId() == view.getId()) {

                AssignedCards selector = groupCards.get(number);
                if (selectedCardsList.contains(selector)) {
                    //remove from array and deselect the card
                    child.setBackground(null);
                    RelativeLayout.LayoutParams parameter = (RelativeLayout.LayoutParams) child.getLayoutParams();
                    parameter.bottomMargin = 0;
                    child.setLayoutParams(parameter);
                    selectedCardsList.remove(selector);
                    disselect = true;
                    for (int j = 0; j < selected_parents.size(); j++) {


                        if (selected_parents.get(j).equals(parent_id)) {
                            selected_parents.remove(j);
                            break;

                        }


                    }

                    break;
                } else {
                    final Drawable highlight = getResources().getDrawable(R.drawable.highlight);

                    RelativeLayout.LayoutParams parameter1 = (RelativeLayout.LayoutParams) child.getLayoutParams();
                    parameter1.bottomMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                    child.setLayoutParams(parameter1);

                selectedCardsList.add(selector);
                selected_parents.add(parent_id);

                break;
            }
            }

        }
            catch(IndexOutOfBoundsException e)
            {
                e.printStackTrace();
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
    }
}
    private void buttonVisibilityOnGroup(int totalcardVisible) {

        if (selectedCardsList.size() == 0) {
            set_visibility();
        } else if (turn.equals("true") && selectedCardsList.size() == 1 && totalcardVisible == 14) {
            set_visibility();
            discard.setVisibility(View.VISIBLE);

            finish.setVisibility(View.VISIBLE);
            discard.setEnabled(true);
            side_discard.setEnabled(true);
            finish.setEnabled(true);
        } else if (selectedCardsList.size() > 1) {
            set_visibility();
            group.setVisibility(View.VISIBLE);
        } else if (turn.equals("true") && totalcardVisible == 13) {
            set_visibility();
        }


        if (!is_sorted && !is_grouped && !initial_group) {
            sort.setVisibility(View.VISIBLE);
        }


    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                ClipData data = ClipData.newPlainText("", "");
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
                v.startDrag(data, shadowBuilder, v, 0);
                touchView = v;
                break;
            case MotionEvent.ACTION_UP:
                if(!mUserWrongDeclared && !mUserDropped ) {
                    if ((touchView.getId() == R.id.img_show_card) && !is_joker_card) {
                        open_card.setEnabled(false);
                        flip_card.setEnabled(false);

                        open_card_select();

                    } else if (touchView.getId() == R.id.img_flip_card) {
                        open_card.setEnabled(false);
                        flip_card.setEnabled(false);

                        close_card_select();
                    }
                }
                break;

        }

        return true;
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

    private void displayFinalPopup(int round_percent, String winner, JSONArray name, JSONArray status, JSONArray gamecards,
                                   JSONArray game_score, JSONArray pointsList, JSONArray poolamount_won){
        init_popup();

        if (!is_popup_open) {
            callPopUpInflater();
        }

        try {
            for (int j = 0; j < name.length(); j++) {
                String name_object = name.optString(j);
                String status_object = status.optString(j);
                JSONArray cards_objects = gamecards.optJSONArray(j);

                String game_scores;
                if (game_score.length() > 0) {
                    game_scores = game_score.getString(j);
                } else {
                    game_scores = "";
                }

                String point_list;
                if (pointsList.length() > 0) {
                    point_list = pointsList.getString(j);
                } else {
                    point_list = "";
                }

                String loser_point_amount;
                if (poolamount_won.length() > 0) {
                    loser_point_amount = poolamount_won.getString(j);
                } else {
                    loser_point_amount = "";
                }


                group1List.clear();
                group2List.clear();
                group3List.clear();
                group4List.clear();
                group5List.clear();
                group6List.clear();

                if (!status_object.equals("")) {
                    if (cards_objects.length() == 13) {
                        group1List = setAssignedCardsList(cards_objects);
                    } else {
                        {
                            for (int i = 0; i < cards_objects.length(); i++) {
                                if (cards_objects != null) {
                                    {
                                        if (i == 0) {
                                            group1List = setAssignedCardsList(cards_objects.getJSONArray(i));
                                        } else if (i == 1) {
                                            group2List = setAssignedCardsList(cards_objects.getJSONArray(i));
                                        } else if (i == 2) {
                                            group3List = setAssignedCardsList(cards_objects.getJSONArray(i));
                                        } else if (i == 3) {
                                            group4List = setAssignedCardsList(cards_objects.getJSONArray(i));
                                        } else if (i == 4) {
                                            group5List = setAssignedCardsList(cards_objects.getJSONArray(i));
                                        } else if (i == 5) {
                                            group6List = setAssignedCardsList(cards_objects.getJSONArray(i));
                                        } else if (i == 6) {
                                            group7List = setAssignedCardsList(cards_objects.getJSONArray(i));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                if (j == 0) {
                    showfinalCards(popup_user1_layout, name_object, popup_user_name1, winner, popup_user1_status,
                            popup_user1_cards, popup_user1_cards2,
                            group1List, group2List, group3List, group4List, group5List,group6List, group7List, status_object, game_scores, popup_user1_game_score,
                            point_list, popup_user1_amount_won, popup_user1_load_cards, loser_point_amount,popup_user1_poolamount_won);
                }

                else if (j == 1) {
                    showfinalCards(popup_user2_layout, name_object, popup_user_name2, winner, popup_user2_status,
                            popup_user2_cards, popup_user2_cards2,
                            group1List, group2List, group3List, group4List, group5List,group6List, group7List, status_object, game_scores, popup_user2_game_score,
                            point_list, popup_user2_amount_won, popup_user2_load_cards, loser_point_amount,popup_user2_poolamount_won);
                }

                else if (j == 2) {
                    showfinalCards(popup_user3_layout, name_object, popup_user_name3, winner, popup_user3_status,
                            popup_user3_cards, popup_user3_cards2,
                            group1List, group2List, group3List, group4List, group5List,group6List, group7List, status_object, game_scores, popup_user3_game_score,
                            point_list, popup_user3_amount_won, popup_user3_load_cards, loser_point_amount,popup_user1_poolamount_won);
                }

                else if (j == 3) {
                    showfinalCards(popup_user4_layout, name_object, popup_user_name4, winner, popup_user4_status,
                            popup_user4_cards, popup_user4_cards2,
                            group1List, group2List, group3List, group4List, group5List,group6List, group7List, status_object, game_scores, popup_user4_game_score,
                            point_list, popup_user4_amount_won, popup_user4_load_cards, loser_point_amount,popup_user1_poolamount_won);
                }

                else if (j == 4) {
                    showfinalCards(popup_user5_layout, name_object, popup_user_name5, winner, popup_user5_status,
                            popup_user5_cards, popup_user5_cards2,
                            group1List, group2List, group3List, group4List, group5List,group6List, group7List, status_object, game_scores, popup_user5_game_score,
                            point_list, popup_user5_amount_won, popup_user5_load_cards, loser_point_amount,popup_user1_poolamount_won);
                }

                else if (j == 5) {
                    showfinalCards(popup_user6_layout, name_object, popup_user_name6, winner, popup_user6_status,
                            popup_user6_cards, popup_user6_cards2,
                            group1List, group2List, group3List, group4List, group5List,group6List, group7List, status_object, game_scores, popup_user6_game_score,
                            point_list, popup_user6_amount_won, popup_user6_load_cards, loser_point_amount,popup_user1_poolamount_won);
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void callPopUpInflater() {
        popUp = new PopupWindow(mView, width, ViewGroup.LayoutParams.WRAP_CONTENT, false);

        popUp.setTouchable(true);
        popUp.setFocusable(true);
        popUp.setOutsideTouchable(false);
        popUp.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, android.R.color.white)));
        popUp.showAtLocation(mView, Gravity.CENTER, 0, 0);
        popup_timer = (TextView) mView.findViewById(R.id.txt_timer);
        is_popup_open = true;
        declare.setVisibility(View.GONE);
        if (!is_final_finish) {
            status_message.setText("To see Popup detail");
            click.setVisibility(View.VISIBLE);
        }
        txtGameType = (TextView) mView.findViewById(R.id.txtGameType);
        close = (TextView) mView.findViewById(R.id.pop_up_close);
        txtGameType.setText(game_type);
        close.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                is_popup_open = false;
                popUp.dismiss();
            }

        });
    }


    // Shows one player's final cards, score and amounts, or the waiting view when there are none
    private void showfinalCards(LinearLayout playerLayout, String name, TextView userName, String round_win_name,
                                ImageView status, LinearLayout layout, LinearLayout layout2,
                                List<AssignedCards> group1List, List<AssignedCards> group2List, List<AssignedCards> group3List,
                                List<AssignedCards> group4List, List<AssignedCards> group5List,List<AssignedCards> group6List, List<AssignedCards> group7List,
                                String status_object, String game_score, TextView userScore, String point_list, TextView winamount,
                                WebView rummy_group, String poolamount, TextView poolamount_won) {
        playerLayout.setVisibility(View.VISIBLE);
        userName.setText(name);
        layout.removeAllViews();
        layout2.removeAllViews();
        clearOnFinishGame();
        if (!game_score.equals("-1") && !status_object.equals("")) {
            status.setVisibility(View.VISIBLE);
            rummy_group.setVisibility(View.GONE);
            layout.setVisibility(View.VISIBLE);
            layout2.setVisibility(View.VISIBLE);
            userScore.setVisibility(View.VISIBLE);
            winamount.setVisibility(View.VISIBLE);
            poolamount_won.setVisibility(View.VISIBLE);
            if (group1List.size() > 0) {
                RelativeLayout relative_layout = new RelativeLayout(getActivity());
                RelativeLayout.LayoutParams relative_layout_param;
                relative_layout_param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                relative_layout.setLayoutParams(relative_layout_param);
                relative_layout.setPadding(5, 5, 5, 5);

                for (int j = 0; j < group1List.size(); j++) {
                    AssignedCards card_path = group1List.get(j);
                    //dynamically create or receive Card Images buttons
                    this.card_image_button = new ImageView(getActivity());
                    //code segment to place card images in fetched immediate last set distance or layout
                    RelativeLayout.LayoutParams param_button = new RelativeLayout.LayoutParams((int) getActivity().getResources().getDimension(R.dimen.dp_30),
                            (int) getActivity().getResources().getDimension(R.dimen.dp_40));

                    param_button.addRule(RelativeLayout.ALIGN_TOP, j - 1);
                    param_button.addRule(RelativeLayout.ALIGN_LEFT, j - 1);
                    if (j != 0) {
                        param_button.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_16);
                    }

                    Picasso.with(getActivity()).load(Constants.IMAGE_URL + card_path.card_path).fit().into(card_image_button);
                    card_image_button.setClickable(true);
                    card_image_button.setPadding(3, 3, 3, 3);
                    card_image_button.setId(j);
                    card_image_button.setLayoutParams(param_button);
                    relative_layout.addView(card_image_button);
                }
                layout.addView(relative_layout);
            }

            if (group2List.size() > 0) {
                RelativeLayout relative_layout = new RelativeLayout(getActivity());
                RelativeLayout.LayoutParams relative_layout_param;
                relative_layout_param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                relative_layout.setLayoutParams(relative_layout_param);
                relative_layout.setPadding(5, 5, 5, 5);

                for (int j = 0; j < group2List.size(); j++) {
                    final AssignedCards card_path = group2List.get(j);
                    //dynamically create or receive Card Images buttons
                    this.card_image_button = new ImageView(getActivity());
                    //code segment to place card images in fetched immediate last set distance or layout
                    RelativeLayout.LayoutParams param_button = new RelativeLayout.LayoutParams((int) getActivity().getResources().getDimension(R.dimen.dp_30),
                            (int) getActivity().getResources().getDimension(R.dimen.dp_40));

                    param_button.addRule(RelativeLayout.ALIGN_TOP, j - 1);
                    param_button.addRule(RelativeLayout.ALIGN_LEFT, j - 1);
                    if (j != 0) {
                        param_button.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_16);
                    }
                    Picasso.with(getActivity()).load(Constants.IMAGE_URL + card_path.card_path).fit().into(card_image_button);
                    card_image_button.setClickable(true);
                    card_image_button.setPadding(3, 3, 3, 3);
                    card_image_button.setId(j);
                    card_image_button.setLayoutParams(param_button);
                    relative_layout.addView(card_image_button);
                }
                layout.addView(relative_layout);
            }

            if (group3List.size() > 0) {
                RelativeLayout relative_layout = new RelativeLayout(getActivity());
                RelativeLayout.LayoutParams relative_layout_param;
                relative_layout_param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                relative_layout.setLayoutParams(relative_layout_param);
                relative_layout.setPadding(5, 5, 5, 5);
                for (int j = 0; j < group3List.size(); j++) {
                    final AssignedCards card_path = group3List.get(j);
                    //dynamically create or receive Card Images buttons
                    this.card_image_button = new ImageView(getActivity());
                    //code segment to place card images in fetched immediate last set distance or layout
                    RelativeLayout.LayoutParams param_button = new RelativeLayout.LayoutParams((int) getActivity().getResources().getDimension(R.dimen.dp_30),
                            (int) getActivity().getResources().getDimension(R.dimen.dp_40));

                    param_button.addRule(RelativeLayout.ALIGN_TOP, j - 1);
                    param_button.addRule(RelativeLayout.ALIGN_LEFT, j - 1);
                    if (j != 0) {
                        param_button.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_16);
                    }
                    Picasso.with(getActivity()).load(Constants.IMAGE_URL + card_path.card_path).fit().into(card_image_button);
                    card_image_button.setClickable(true);
                    card_image_button.setPadding(3, 3, 3, 3);
                    card_image_button.setId(j);
                    card_image_button.setLayoutParams(param_button);
                    relative_layout.addView(card_image_button);
                }
                layout.addView(relative_layout);
            }

            if (group4List.size() > 0) {
                RelativeLayout relative_layout = new RelativeLayout(getActivity());
                RelativeLayout.LayoutParams relative_layout_param;
                relative_layout_param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                relative_layout.setLayoutParams(relative_layout_param);
                relative_layout.setPadding(5, 5, 5, 5);

                for (int j = 0; j < group4List.size(); j++) {
                    final AssignedCards card_path = group4List.get(j);
                    //dynamically create or receive Card Images buttons
                    this.card_image_button = new ImageView(getActivity());
                    //code segment to place card images in fetched immediate last set distance or layout
                    RelativeLayout.LayoutParams param_button = new RelativeLayout.LayoutParams((int) getActivity().getResources().getDimension(R.dimen.dp_30),
                            (int) getActivity().getResources().getDimension(R.dimen.dp_40));

                    param_button.addRule(RelativeLayout.ALIGN_TOP, j - 1);
                    param_button.addRule(RelativeLayout.ALIGN_LEFT, j - 1);
                    if (j != 0) {
                        param_button.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_16);
                    }
                    Picasso.with(getActivity()).load(Constants.IMAGE_URL + card_path.card_path).fit().into(card_image_button);
                    card_image_button.setClickable(true);
                    card_image_button.setPadding(3, 3, 3, 3);
                    card_image_button.setId(j);
                    card_image_button.setLayoutParams(param_button);
                    relative_layout.addView(card_image_button);
                }
                layout.addView(relative_layout);
            }

            if (group5List.size() > 0) {
                RelativeLayout relative_layout = new RelativeLayout(getActivity());
                RelativeLayout.LayoutParams relative_layout_param;
                relative_layout_param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                relative_layout.setLayoutParams(relative_layout_param);
                relative_layout.setPadding(5, 5, 5, 5);

                for (int j = 0; j < group5List.size(); j++) {
                    final AssignedCards card_path = group5List.get(j);
                    //dynamically create or receive Card Images buttons
                    this.card_image_button = new ImageView(getActivity());
                    //code segment to place card images in fetched immediate last set distance or layout
                    RelativeLayout.LayoutParams param_button = new RelativeLayout.LayoutParams((int) getActivity().getResources().getDimension(R.dimen.dp_30),
                            (int) getActivity().getResources().getDimension(R.dimen.dp_40));

                    param_button.addRule(RelativeLayout.ALIGN_TOP, j - 1);
                    param_button.addRule(RelativeLayout.ALIGN_LEFT, j - 1);
                    if (j != 0) {
                        param_button.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_16);
                    }
                    Picasso.with(getActivity()).load(Constants.IMAGE_URL + card_path.card_path).fit().into(card_image_button);
                    card_image_button.setClickable(true);
                    card_image_button.setPadding(3, 3, 3, 3);
                    card_image_button.setId(j);
                    card_image_button.setLayoutParams(param_button);
                    relative_layout.addView(card_image_button);
                }
                layout.addView(relative_layout);
            }

            if (group6List.size() > 0) {
                RelativeLayout relative_layout = new RelativeLayout(getActivity());
                RelativeLayout.LayoutParams relative_layout_param;
                relative_layout_param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                relative_layout.setLayoutParams(relative_layout_param);
                relative_layout.setPadding(5, 5, 5, 5);

                for (int j = 0; j < group6List.size(); j++) {
                    final AssignedCards card_path = group6List.get(j);
                    //dynamically create or receive Card Images buttons
                    this.card_image_button = new ImageView(getActivity());
                    //code segment to place card images in fetched immediate last set distance or layout
                    RelativeLayout.LayoutParams param_button = new RelativeLayout.LayoutParams((int) getActivity().getResources().getDimension(R.dimen.dp_30),
                            (int) getActivity().getResources().getDimension(R.dimen.dp_40));

                    param_button.addRule(RelativeLayout.ALIGN_TOP, j - 1);
                    param_button.addRule(RelativeLayout.ALIGN_LEFT, j - 1);
                    if (j != 0) {
                        param_button.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_16);
                    }
                    Picasso.with(getActivity()).load(Constants.IMAGE_URL + card_path.card_path).fit().into(card_image_button);
                    card_image_button.setClickable(true);
                    card_image_button.setPadding(3, 3, 3, 3);
                    card_image_button.setId(j);
                    card_image_button.setLayoutParams(param_button);
                    relative_layout.addView(card_image_button);
                }
                layout.addView(relative_layout);
            }


            if (group7List.size() > 0) {
                RelativeLayout relative_layout = new RelativeLayout(getActivity());
                RelativeLayout.LayoutParams relative_layout_param;
                relative_layout_param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                relative_layout.setLayoutParams(relative_layout_param);
                relative_layout.setPadding(5, 5, 5, 5);

                for (int j = 0; j < group7List.size(); j++) {
                    final AssignedCards card_path = group7List.get(j);
                    //dynamically create or receive Card Images buttons
                    this.card_image_button = new ImageView(getActivity());
                    //code segment to place card images in fetched immediate last set distance or layout
                    RelativeLayout.LayoutParams param_button = new RelativeLayout.LayoutParams((int) getActivity().getResources().getDimension(R.dimen.dp_30),
                            (int) getActivity().getResources().getDimension(R.dimen.dp_40));

                    param_button.addRule(RelativeLayout.ALIGN_TOP, j - 1);
                    param_button.addRule(RelativeLayout.ALIGN_LEFT, j - 1);
                    if (j != 0) {
                        param_button.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_16);
                    }
                    Picasso.with(getActivity()).load(Constants.IMAGE_URL + card_path.card_path).fit().into(card_image_button);
                    card_image_button.setClickable(true);
                    card_image_button.setPadding(3, 3, 3, 3);
                    card_image_button.setId(j);
                    card_image_button.setLayoutParams(param_button);
                    relative_layout.addView(card_image_button);
                }
                layout.addView(relative_layout);
            }

                if (!round_win_name.equals("")) {
                    if (round_win_name.equals(popup_user_name1.getText().toString())) {
                        popup_user1_status.setVisibility(View.VISIBLE);
                        popup_user1_status.setImageResource(R.drawable.winner_rummy);
                        popup_user2_status.setImageResource(0);
                        popup_user3_status.setImageResource(0);
                        popup_user4_status.setImageResource(0);
                        popup_user5_status.setImageResource(0);
                        popup_user6_status.setImageResource(0);
                    } else if (round_win_name.equals(popup_user_name2.getText().toString())) {
                        popup_user2_status.setVisibility(View.VISIBLE);
                        popup_user1_status.setImageResource(0);
                        popup_user2_status.setImageResource(R.drawable.winner_rummy);
                        popup_user3_status.setImageResource(0);
                        popup_user4_status.setImageResource(0);
                        popup_user5_status.setImageResource(0);
                        popup_user6_status.setImageResource(0);
                    } else if (round_win_name.equals(popup_user_name3.getText().toString())) {
                        popup_user3_status.setVisibility(View.VISIBLE);
                        popup_user1_status.setImageResource(0);
                        popup_user2_status.setImageResource(0);
                        popup_user3_status.setImageResource(R.drawable.winner_rummy);
                        popup_user4_status.setImageResource(0);
                        popup_user5_status.setImageResource(0);
                        popup_user6_status.setImageResource(0);
                    } else if (round_win_name.equals(popup_user_name4.getText().toString())) {
                        popup_user4_status.setVisibility(View.VISIBLE);
                        popup_user1_status.setImageResource(0);
                        popup_user2_status.setImageResource(0);
                        popup_user3_status.setImageResource(0);
                        popup_user4_status.setImageResource(R.drawable.winner_rummy);
                        popup_user5_status.setImageResource(0);
                        popup_user6_status.setImageResource(0);
                    } else if (round_win_name.equals(popup_user_name5.getText().toString())) {
                        popup_user5_status.setVisibility(View.VISIBLE);
                        popup_user1_status.setImageResource(0);
                        popup_user2_status.setImageResource(0);
                        popup_user3_status.setImageResource(0);
                        popup_user4_status.setImageResource(0);
                        popup_user5_status.setImageResource(R.drawable.winner_rummy);
                        popup_user6_status.setImageResource(0);
                    } else if (round_win_name.equals(popup_user_name6.getText().toString())) {
                        popup_user6_status.setVisibility(View.VISIBLE);
                        popup_user1_status.setImageResource(0);
                        popup_user2_status.setImageResource(0);
                        popup_user3_status.setImageResource(0);
                        popup_user4_status.setImageResource(0);
                        popup_user5_status.setImageResource(0);
                        popup_user6_status.setImageResource(R.drawable.winner_rummy);
                    }
                }

                userScore.setText(game_score);
                winamount.setText(point_list);
                poolamount_won.setText(poolamount);
        } else {
            status.setVisibility(View.GONE);
            rummy_group.setVisibility(View.VISIBLE);
            layout.setVisibility(View.GONE);
            layout2.setVisibility(View.GONE);
            userScore.setVisibility(View.GONE);
            winamount.setVisibility(View.GONE);
            poolamount_won.setVisibility(View.GONE);
        }
    }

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

    private void reconnectSocket() {
        try {
            String URL = "http://"+ipAddress+":"+port;

            Log.e("URL",URL);
            mSocket = IO.socket(URL);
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
            mSocket.on("player_reconnected_six",onPlayerReconnected);
            mSocket.on("other_player_reconnected_six",onOtherPlayerConnected);
            mSocket.on("refresh_six",onRefresh);
            mSocket.on("check_if_joined_player_pool", userJoinGroupCheckPool);
            mSocket.on("player_join_table_pool", onPlayerJoinTablePool);
            mSocket.on("six_pl_turn_card_pool", onSixplayerTurnCardPool);
            mSocket.on("dropped_game_six_pool", onDroppedGamePool);
            mSocket.on("declared_data_six_pool", onPlayerDeclareDataPool);
            mSocket.on("declared_final_six_pool", onDeclareGamePool);
            mSocket.on("update_amount_six_pool", onUpdateAmountPool);
            mSocket.on("player_reconnected_six_pool",onPlayerReconnectedPool);
            mSocket.on("other_player_reconnected_six_pool",onOtherPlayerConnectedPool);
            mSocket.connect();
        } catch (URISyntaxException e) {
            throw new RuntimeException(e);
        }
    }





    private void user_leave_table() {
        if (activity_timer_status) {

        } else {
            JSONObject jsonObject = null;
            if (!is_sit_clicked) {
                String userObj = "{left_user:" + mUsername + ",group:" + group_id + ",joined:" + false + ",btnno:" + sit_value + ",amount:" + 0 + "}";
                try {
                    jsonObject = new JSONObject(userObj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mSocket.emit("player_left_six_pl_game", jsonObject);
                Constants.player_left = true;
                for (int i = 0; i < Constants.number_of_table_joined.size(); i++) {
                    if (group_id.equals(Constants.number_of_table_joined.get(i).table_id)) {
                        Constants.number_of_table_joined.remove(i);
                        break;
                    }
                }
                getActivity().finish();
            } else {

                String leaveTableAmt = "{left_user:" + mUsername + ",group:" + group_id + ",joined:" + true + ",btnno:" + sit_value + ",amount:" + entered_amount + "}";

                try {
                    jsonObject = new JSONObject(leaveTableAmt);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                mSocket.emit("player_left_six_pl_game", jsonObject);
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



    private void leaveAndJoin() {
        if (activity_timer_status) {

        } else {
            JSONObject jsonObject = null;
            if (!is_sit_clicked) {
                String userObj = "{left_user:" + mUsername + ",group:" + group_id + ",joined:" + false + ",btnno:" + sit_value + ",amount:" + 0 + "}";
                try {
                    jsonObject = new JSONObject(userObj);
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
            } else {

                String leaveTableAmt = "{left_user:" + mUsername + ",group:" + group_id + ",joined:" + true + ",btnno:" + sit_value + ",amount:" + entered_amount + "}";

                try {
                    jsonObject = new JSONObject(leaveTableAmt);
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
            }
        }
    }


    // Looks up another cash table with the same point value and moves the player there.
    private void checkPointTableExist() {
        pd = new ProgressDialog(getActivity());
        pd.setMessage("\tLoading...");
        pd.setCancelable(false);
        pd.show();
        RequestParams params = new RequestParams();
        params.put("no_of_player", "6");
        params.put("point", pointValue);
        params.put("game", "Cash Game");
        params.put("game_type", game_type);
        params.put("tableid", group_id);
        Log.e("Table Id",group_id);
        AsyncHttpClient client = new AsyncHttpClient();
        client.get(Constants.BASE_URL + "search_leave_join_table.php?", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                pd.dismiss();
                try {
                    String s1 = new String(response);
                    JSONObject jobj = new JSONObject(s1);
                    if (jobj.optString("status").equals("success")) {
                        JSONArray jsonArray = jobj.getJSONArray("table_details");
                        if (jsonArray.length() != 0) {

                            for (int i = 0; i < Constants.number_of_table_joined.size(); i++) {
                                if (group_id.equals(Constants.number_of_table_joined.get(i).table_id)) {
                                    Constants.number_of_table_joined.remove(i);
                                    break;
                                }
                            }


                            freePointRummyTableList.clear();
                            FreePointRummyTableDetail dic = new FreePointRummyTableDetail();
                            JSONObject jsonObject = jsonArray.optJSONObject(0);
                            dic.table_id = jsonObject.optString("table_id");
                            dic.table_name = jsonObject.optString("table_name");
                            dic.game_type = jsonObject.optString("game_type");
                            dic.point_value = jsonObject.optString("point_value");
                            dic.min_entry = jsonObject.optString("min_entry");
                            dic.status = jsonObject.optString("status");
                            dic.player_capacity = jsonObject.optString("player_capacity");
                            dic.game = jsonObject.optString("game");
                            dic.table_type = jsonObject.optString("table_type");
                            dic.pool = jsonObject.optString("pool");
                            dic.table_no = jsonObject.optString("table_no");
                            dic.creared_on = jsonObject.optString("creared_on");
                            dic.joker_type = jsonObject.optString("joker_type");
                            dic.table_status = jsonObject.optString("table_status");
                            dic.updated_on = jsonObject.optString("updated_on");
                            freePointRummyTableList.add(dic);


                            FreePointRummyTableDetail dicti = freePointRummyTableList.get(0);
                            String mintblentry = dicti.min_entry;
                            String capacity = dicti.player_capacity;
                            String id = dicti.table_id;
                            String gametype = dicti.game_type;
                            String game = dicti.game;
                            String tableName = dicti.table_name;
                            String poolAmount = dicti.pool;
                            String pointval = dicti.point_value;
                            Log.e("PoolAmount", poolAmount);

                            MultiTable table = new MultiTable();
                            table.table_id = id;
                            table.game_type = gametype;
                            table.table_min_entry = mintblentry;
                            table.table_type = game;
                            table.table_capacity = capacity;
                            table.table_name = tableName;
                            table.poolamount = poolAmount;
                            table.pointvalue = pointval;


                            if (jobj.optString("table_status").equalsIgnoreCase("Join")) {
                                int itemPos = 0;
                                if (Constants.number_of_table_joined.size() > 0) {
                                    Boolean isTableExist = false;
                                    for (int j = 0; j < Constants.number_of_table_joined.size(); j++) {

                                        if (Constants.number_of_table_joined.get(j).table_id.equals(table.table_id)) {
                                            isTableExist = true;
                                            itemPos = j;
                                            break;
                                        }
                                    }
                                    if (!isTableExist) {
                                        Constants.number_of_table_joined.add(table);
                                        itemPos = Constants.number_of_table_joined.size() - 1;
                                    }
                                } else {
                                    Constants.number_of_table_joined.add(table);
                                    itemPos = Constants.number_of_table_joined.size() - 1;
                                }
                                Intent intent = new Intent(getActivity(), CashPlayerBaseActivity.class);
                                intent.putExtra("Min_Table_Value", mintblentry);
                                intent.putExtra("Group_Id", id);
                                intent.putExtra("Position", itemPos);
                                intent.putExtra("Table_Name", tableName);
                                intent.putExtra("Pool_Amount", poolAmount);
                                intent.putExtra("pointValue", pointval);

                                getActivity().finish();
                                startActivityForResult(intent, 1);
                            } else {
                                final Dialog dialog = new Dialog(getActivity());
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                                dialog.setContentView(R.layout.dialog_join_new_table);
                                Button btnNotJoinTable = (Button) dialog.findViewById(R.id.btnNotJoinTable);
                                Button btnYesJoinTable = (Button) dialog.findViewById(R.id.btnYesJoinTable);
                                btnNotJoinTable.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        dialog.dismiss();
                                    }
                                });
                                btnYesJoinTable.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        int itemPos = 0;
                                        if (Constants.number_of_table_joined.size() > 0) {
                                            Boolean isTableExist = false;
                                            for (int j = 0; j < Constants.number_of_table_joined.size(); j++) {
                                                if (Constants.number_of_table_joined.get(j).table_id.equals(table.table_id)) {
                                                    isTableExist = true;
                                                    itemPos = j;
                                                    break;
                                                }
                                            }

                                            if (!isTableExist) {
                                                Constants.number_of_table_joined.add(table);
                                                itemPos = Constants.number_of_table_joined.size() - 1;
                                            }
                                        } else {
                                            Constants.number_of_table_joined.add(table);
                                            itemPos = Constants.number_of_table_joined.size() - 1;
                                        }
                                        Intent intent = new Intent(getActivity(), CashPlayerBaseActivity.class);
                                        intent.putExtra("Min_Table_Value", mintblentry);
                                        intent.putExtra("Group_Id", id);
                                        intent.putExtra("Position", itemPos);
                                        intent.putExtra("Table_Name", tableName);
                                        intent.putExtra("Pool_Amount", poolAmount);
                                        intent.putExtra("pointValue", pointval);

                                        getActivity().finish();
                                        startActivityForResult(intent, 1);
                                    }
                                });
                                dialog.show();
                            }
                        }
                    } else {
                        Toast.makeText(getActivity(), "Table not found please select different value", Toast.LENGTH_SHORT).show();
                        reconnectSocket();
                        is_sit_clicked = false;
                        isStandUp = true;


                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                pd.dismiss();
                Utility.callDialog("Sorry,Unable to connect. Please check your internet connection.", getActivity());
            }
        });
    }




    @Override
    public void onDetach() {
        super.onDetach();
        user_detach_table();
        mSocket.off();
        mSocket.disconnect();
    }


    private void user_detach_table() {
        if (activity_timer_status) {
        } else {
            JSONObject jsonObject = null;
            if (is_sit_clicked == false) {
                String userObj = "{left_user:" + mUsername + ",group:" + group_id + ",joined:" + false + ",btnno:" + sit_value + ",amount:" + 0 + "}";
                try {
                    jsonObject = new JSONObject(userObj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mSocket.emit("player_left_six_pl_game", jsonObject);
            } else {

                String leaveTableAmt = "{left_user:" + mUsername + ",group:" + group_id + ",joined:" + true + ",btnno:" + sit_value + ",amount:" + entered_amount + "}";
                try {
                    jsonObject = new JSONObject(leaveTableAmt);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mSocket.emit("player_left_six_pl_game", jsonObject);
            }
        }
    }

    private void disconnect(){
        mSocket.off();
        mSocket.disconnect();
        mSocket.off(Socket.EVENT_CONNECT, onConnect);
        mSocket.off("player_disconnected_six", onDisconnect);
        mSocket.off("game_no_enough", onGameNoEnough);
        mSocket.off("player_connecting_to_six_player_table", onPlayerConnectTable);
        mSocket.off("player_not_connecting_to_six_player_table", onPlayerNotConnectTable);
        mSocket.off("check_if_joined_player", userJoinGroupCheck);
        mSocket.off("show_sixgame_data", showSixGameData);
        mSocket.off("player_join_table", onPlayerJoinTable);
        mSocket.off("player_join_table_wait", playerJoinTableWait);
        mSocket.off("player_left_six_pl_game", onPlayerLeftSixPlayerGame);
        mSocket.off("six_pl_turn_card", onSixplayerTurnCard);
        mSocket.off("turn", gameTurn);
        mSocket.off("timer_six", onSixPlayerTimer);
        mSocket.off("update_hand_cards_six", onUpdateHandCards);
        mSocket.off("update_player_groups_six", onUpdatePlayerGroupSort);
        mSocket.off("open_close_click_count_six", onOpenCloseClickCount);
        mSocket.off("pick_close_card_six", onPickOpenOrCloseCard);
        mSocket.off("finish_card_six", onFinishCard);
        mSocket.off("open_card_six", openCardOnDiscard);
        mSocket.off("disallow_pick_card_six", onPickMultiCard);
        mSocket.off("player_dropped_game", onPlayerDroppedGame);
        mSocket.off("dropped_game_six", onDroppedGame);
        mSocket.off("game_finished_six", onGameFinished);
        mSocket.off("update_amount_six", onUpdateAmount);
        mSocket.off("declared_final_six", onDeclareGame);
        mSocket.off("player_declared_game", onPlayerDeclareGame);
        mSocket.off("declared_data_six", onPlayerDeclareData);
        mSocket.off("declared_six", onDeclare);
        mSocket.off("player_reconnected_six", onPlayerReconnected);
        mSocket.off("other_player_reconnected_six", onOtherPlayerConnected);
        mSocket.off("refresh_six", onRefresh);
        mSocket.off("check_if_joined_player_pool", userJoinGroupCheckPool);
        mSocket.off("player_join_table_pool", onPlayerJoinTablePool);
        mSocket.off("six_pl_turn_card_pool", onSixplayerTurnCardPool);
        mSocket.off("dropped_game_six_pool", onDroppedGamePool);
        mSocket.off("declared_data_six_pool", onPlayerDeclareDataPool);
        mSocket.off("declared_final_six_pool", onDeclareGamePool);
        mSocket.off("update_amount_six_pool", onUpdateAmountPool);
        mSocket.off("player_reconnected_six_pool", onPlayerReconnectedPool);
        mSocket.off("other_player_reconnected_six_pool", onOtherPlayerConnectedPool);
    }


    public class NetworkChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(final Context context, final Intent intent) {
            Log.v("Play Channel", "Receieved notification about network status");
            isNetworkAvailable(context);

        }

        private boolean isNetworkAvailable(Context context) {
            ConnectivityManager connectivity = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                NetworkInfo[] info = connectivity.getAllNetworkInfo();
                if (info != null) {
                    for (int i = 0; i < info.length; i++) {
                        if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                            if (!isConnected && !isFirst) {
                                Log.v("Play Channel Activity", "Now you are connected to Internet!");
                            }
                            return true;
                        }
                    }
                }
            }
            isFirst = false;
            Log.v("Play Channel Activity", "You are not connected to Internet!");
            return false;
        }
    }

    private class MyDragListener implements View.OnDragListener {


        Drawable enterShape = getResources().getDrawable(
                R.drawable.shape_droptarget);
        Drawable normalShape = getResources().getDrawable(R.drawable.shape);

        @Override
        public boolean onDrag(View v, DragEvent event) {
            // Only drops are handled
            int action = event.getAction();

            switch (action) {
                case DragEvent.ACTION_DROP:
                    if(!mUserWrongDeclared && !mUserDropped) {
                        int id = v.getId();

                        View view = (View) event.getLocalState();
                        try {
                            if(v.getId() == R.id.img_show_card || v.getId() == R.id.showCardRealtive || v.getId() == R.id.showAnimatedCard){
                                discard_select();
                            }else if (v.getId() == R.id.img_finish_card){
                                finishGameConfirmationDialog();
                            }else {
                                if (!disselect) {

                                    String targerTag = "Num:1";
                                    // Views with ids 1 to 7 keep the default tag; others carry their own
                                    if (id < 1 || id > 7) {
                                        targerTag = (String) v.getTag();

                                        Log.e("target", "target :" + targerTag);
                                    }
                                    if (view != null && targerTag != null) {
                                        String sourceTag = (String) view.getTag();
                                        Log.e("sourceTag", sourceTag);
                                        Log.e("targerTag", targerTag);

                                        String[] targerTagzero = targerTag.split(":");
                                        String[] sourceTagqw = sourceTag.split(":");

                                        Log.e("sourceTagZero", targerTagzero[0]);
                                        Log.e("sourceTagOne", targerTagzero[1]);

                                        Log.e("targerTagZero", sourceTagqw[0]);
                                        Log.e("targerTagOne", sourceTagqw[1]);

                                        if (selectedCardsList.size() == 1 && !targerTag.equals(sourceTag)) {
                                            List<AssignedCards> source_list = new ArrayList<>();
                                            if (sourceTagqw[0].equals("A")) {
                                                source_list.add(assignedCardsList.get(Integer.parseInt(sourceTagqw[1])));
                                                assignedCardsList.remove(Integer.parseInt(sourceTagqw[1]));
                                                assignedCardsList.add(Integer.parseInt(targerTagzero[1]), source_list.get(0));

                                                selectedCardsList.clear();
                                                selected_parents.clear();

                                                showCards(assignedCardsList, openCardsList, side_joker, false);
                                            } else {
                                                if (sourceTagqw[0].equals("C")) {
                                                    source_list.add(CardsSuitCList.get(Integer.parseInt(sourceTagqw[1])));
                                                    CardsSuitCList.remove(Integer.parseInt(sourceTagqw[1]));
                                                } else if (sourceTagqw[0].equals("H")) {
                                                    source_list.add(CardsSuitHList.get(Integer.parseInt(sourceTagqw[1])));
                                                    CardsSuitHList.remove(Integer.parseInt(sourceTagqw[1]));
                                                } else if (sourceTagqw[0].equals("D")) {
                                                    source_list.add(CardsSuitDList.get(Integer.parseInt(sourceTagqw[1])));
                                                    CardsSuitDList.remove(Integer.parseInt(sourceTagqw[1]));
                                                } else if (sourceTagqw[0].equals("S")) {
                                                    source_list.add(CardsSuitSList.get(Integer.parseInt(sourceTagqw[1])));
                                                    CardsSuitSList.remove(Integer.parseInt(sourceTagqw[1]));
                                                } else if (sourceTagqw[0].equals("F")) {
                                                    source_list.add(CardsGroup5List.get(Integer.parseInt(sourceTagqw[1])));
                                                    CardsGroup5List.remove(Integer.parseInt(sourceTagqw[1]));
                                                } else if (sourceTagqw[0].equals("Si")) {
                                                    source_list.add(CardsGroup6List.get(Integer.parseInt(sourceTagqw[1])));
                                                    CardsGroup6List.remove(Integer.parseInt(sourceTagqw[1]));
                                                } else if (sourceTagqw[0].equals("Se")) {
                                                    source_list.add(CardsGroup7List.get(Integer.parseInt(sourceTagqw[1])));
                                                    CardsGroup7List.remove(Integer.parseInt(sourceTagqw[1]));
                                                }

                                                Log.e("SOURCE LIST : ", "size - " + source_list.size());

                                                int top_index = Integer.parseInt(targerTagzero[1]);
                                                if (targerTagzero[0].equals("C")) {
                                                    CardsSuitCList.add(Integer.parseInt(targerTagzero[1]), source_list.get(0));
                                                    dragdrop = true;
                                                    add_here(1, selectedCardsList, selected_parents, top_index);
                                                } else if (targerTagzero[0].equals("H")) {
                                                    CardsSuitHList.add(Integer.parseInt(targerTagzero[1]), source_list.get(0));
                                                    dragdrop = true;
                                                    add_here(2, selectedCardsList, selected_parents, top_index);
                                                } else if (targerTagzero[0].equals("D")) {
                                                    CardsSuitDList.add(Integer.parseInt(targerTagzero[1]), source_list.get(0));
                                                    dragdrop = true;
                                                    add_here(3, selectedCardsList, selected_parents, top_index);
                                                } else if (targerTagzero[0].equals("S")) {
                                                    CardsSuitSList.add(Integer.parseInt(targerTagzero[1]), source_list.get(0));
                                                    dragdrop = true;
                                                    add_here(4, selectedCardsList, selected_parents, top_index);
                                                } else if (targerTagzero[0].equals("F")) {
                                                    CardsGroup5List.add(Integer.parseInt(targerTagzero[1]), source_list.get(0));
                                                    dragdrop = true;
                                                    add_here(5, selectedCardsList, selected_parents, top_index);
                                                } else if (targerTagzero[0].equals("Si")) {
                                                    CardsGroup6List.add(Integer.parseInt(targerTagzero[1]), source_list.get(0));
                                                    dragdrop = true;
                                                    add_here(6, selectedCardsList, selected_parents, top_index);
                                                } else if (targerTagzero[0].equals("Se")) {
                                                    CardsGroup7List.add(Integer.parseInt(targerTagzero[1]), source_list.get(0));
                                                    dragdrop = true;
                                                    add_here(7, selectedCardsList, selected_parents, top_index);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        disselect=false;
                    }
                    break;
                default:
                    break;
            }
            return true;
        }
    }

    // Hides the animated card views once an animation ends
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

    public class GetUserDetails extends AsyncTask<Void, Void, Void>{

        @Override
        protected Void doInBackground(Void... voids) {
            invokeUserLogin();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            double p = Double.parseDouble(preference.getString("REAL_CHIPS", "0"));
            String balance = String.format("%.2f",p);
            balanceTxt.setText(balance +"");
        }
    }
}
