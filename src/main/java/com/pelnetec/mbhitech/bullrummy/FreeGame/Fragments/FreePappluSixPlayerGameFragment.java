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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.pelnetec.mbhitech.bullrummy.FreeGame.FreePointRummyGetterSetter.FreePointRummyTableDetail;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.AssignedCards;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.FinalJoinedUsers;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.JoinedUsers;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.TurnCard;
import com.pelnetec.mbhitech.bullrummy.R;
import com.pelnetec.mbhitech.bullrummy.progressdrawable.PieProgressDrawable;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;
import java.util.List;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.squareup.picasso.Picasso;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.view.animation.AnimationUtils;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;
import com.pelnetec.mbhitech.bullrummy.Utility.Utility;
import cz.msebera.android.httpclient.Header;
import io.socket.client.IO;
import java.net.URISyntaxException;
import android.content.Intent;
import android.media.AudioManager;
import android.view.Gravity;
import android.widget.GridView;
import android.widget.RadioButton;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pelnetec.mbhitech.bullrummy.Adapters.ImageAdapter;
import com.pelnetec.mbhitech.bullrummy.FreeGame.Activity.FreePlayerBaseActivity;
import com.pelnetec.mbhitech.bullrummy.SelectThemeActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import com.google.gson.JsonArray;
import java.util.Collections;
import java.util.Comparator;
import android.content.ClipData;
import android.view.MotionEvent;
import android.view.animation.TranslateAnimation;
import android.view.WindowManager;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.MultiTable;
import android.os.AsyncTask;
import android.view.DragEvent;

/*
 * Fragment for a six-player papplu game table.
 */
public class FreePappluSixPlayerGameFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {

    private Socket mSocket;
    private String mUsername;
    View mView;
    Context context;

    ImageView img_refresh, app_setting, app_info, back, flip_card,finish_card,joker_card,side_discard,open_card;
    ImageView leave_table, open_deck;

    ImageView table,card_image_button;
    ImageView dealar1,dealar2,dealar3,dealar4,dealar5,dealar6;
    TextView roundIdTxt,txtPappluJoker, gameTypeTxt, txtFinish;
    Button btnOk, btnCancel, drop, group, declare, sort, discard, finish, sit_here1,sit_here2,sit_here3,sit_here4,sit_here5,sit_here6;
    String ipAddress, port;



    TextView status_message, txtGameType, txtShareTimer;
    RelativeLayout top_container_layout, middle_container_layout, bottom_container_layout;
    RelativeLayout open_card_layout,card_back_layout,initial_card_layout;



    RelativeLayout user1_layout,user2_layout,user3_layout,user4_layout,user5_layout,user6_layout;
    RelativeLayout user2_timer_layout, user3_timer_layout, user4_timer_layout,user5_timer_layout,user6_timer_layout;
    RelativeLayout user1_timer_layout;

    LinearLayout user1, user2, user3, user4,user5,user6;
    LinearLayout popup_user1_layout,popup_user2_layout,popup_user3_layout,popup_user4_layout,popup_user5_layout,popup_user6_layout;
    LinearLayout popup_user1_cards,popup_user2_cards,popup_user3_cards,popup_user4_cards,popup_user5_cards,popup_user6_cards;
    LinearLayout popup_user1_cards2,popup_user2_cards2,popup_user3_cards2,popup_user4_cards2,popup_user5_cards2,popup_user6_cards2;
    LinearLayout shareTimeDialogLinear;
    WebView loading1,loading2,loading3,loading4,loading5,loading6;

    int height, width;
    FrameLayout freeSixGameBackgroundFrame;
    int gameTime,miliSecond;
    ProgressDialog pd,pdnew;
    TextView user1_waiting, user2_waiting, user3_waiting, user4_waiting,user5_waiting,user6_waiting;
    Animation blinkAnimation;
    Button click;
    TextView close;

    TextView balanceTxt, minEntryTxt;

    Dialog cdialog;
    Animation animation3, animation1, animation2, animation4;
    ImageView img_papplu_card;
    ImageView showAnimatedCard;
    RelativeLayout showCardRealtive;
    ImageView status_icon1, status_icon2, status_icon3, status_icon4,status_icon5,status_icon6;
    ImageView first_card1, first_card2, first_card3, first_card4,first_card5,first_card6;
    ImageView user1Image, user2Image, user3Image, user4Image,user5Image,user6Image;
    ImageView dropImage,discardAnimationImage;
    ImageView balanceImg;
    ImageView declare_status_icon1, declare_status_icon2, declare_status_icon3, declare_status_icon4,declare_status_icon5,declare_status_icon6;
    ImageView progressImageUser1, progressImageUser2, progressImageUser3, progressImageUser4,progressImageUser5,progressImageUser6,animateCard;
    TextView user1_disconnect, user2_disconnect, user3_disconnect, user4_disconnect,user5_disconnect,user6_disconnect;
    TextView username1,poolamount1, username2,poolamount2, username3,poolamount3, username4,poolamount4,username5,poolamount5,username6,poolamount6, user1_timer, user2_timer, user3_timer, user4_timer, user5_timer, user6_timer;
    TextView  amount1,amount2,amount3,amount4,amount5,amount6;
    ImageView minEntryImg;

    PieProgressDrawable pieProgressDrawableUser1;
    PieProgressDrawable pieProgressDrawableUser2;
    PieProgressDrawable pieProgressDrawableUser3;
    PieProgressDrawable pieProgressDrawableUser4;
    PieProgressDrawable pieProgressDrawableUser5;
    PieProgressDrawable pieProgressDrawableUser6;

    ProgressBar progressBarCircleUser1;
    ProgressBar progressBarCircleUser2;
    ProgressBar progressBarCircleUser3;
    ProgressBar progressBarCircleUser4;
    ProgressBar progressBarCircleUser5;
    ProgressBar progressBarCircleUser6;

    SharedPreferences preference;
    SharedPreferences.Editor editor;

    // Current turn of user
    String current_turn_of_user;
    Vibrator vibrator;
    View touchView;
    View selectedView;
    PopupWindow popUp;
    TextView popup_timer;

    // Result popup views
    TextView popup_user_name1,popup_user_name2,popup_user_name3,popup_user_name4,popup_user_name5,popup_user_name6;
    ImageView popup_user1_status, popup_user2_status, popup_user3_status, popup_user4_status,popup_user5_status,popup_user6_status;
    TextView popup_user1_game_score, popup_user1_poolamount_won, popup_user1_amount_won;
    TextView popup_user2_game_score, popup_user2_poolamount_won, popup_user2_amount_won;
    TextView popup_user3_game_score, popup_user3_poolamount_won, popup_user3_amount_won;
    TextView popup_user4_game_score, popup_user4_poolamount_won, popup_user4_amount_won;
    TextView popup_user5_game_score, popup_user5_poolamount_won, popup_user5_amount_won;
    TextView popup_user6_game_score, popup_user6_poolamount_won, popup_user6_amount_won;
    WebView popup_user1_load_cards,popup_user2_load_cards,popup_user3_load_cards,popup_user4_load_cards,popup_user5_load_cards,popup_user6_load_cards;

    String game_type, table_name, min_table_value, group_id;



    boolean isJoined = false, isWaiting = false ;
    boolean timerStartUser1 = false, timerStartUser2 = false, timerStartUser3 = false, timerStartUser4 = false, timerStartUser5 = false, timerStartUser6 = false;
    // List of Cards assigned to user
    List<AssignedCards> assignedCardsList;
    List<AssignedCards> openCardsList;
    // Cards in the closed deck
    List<AssignedCards> closeCardsList;
    List<AssignedCards> selectedCardsList;
    // Groups the selected cards were taken from
    List<Integer> selected_parents;
    List<FinalJoinedUsers> finalJoinedUsersList;
    List<AssignedCards> CardsSuitCList, CardsSuitHList, CardsSuitDList, CardsSuitSList;
    List<AssignedCards> CardsGroup5List, CardsGroup6List, CardsGroup7List;
    List<AssignedCards> group1List, group2List, group3List, group4List, group5List, group6List, group7List;

    List<TurnCard> joinedUsersTurnCard, tempJoinedUsersTurnCard;
    AssignedCards recentSelectedCards;
    private Emitter.Listener onGameNoEnough;

    Boolean is_sort_clicked = false, is_audio_enable = true, is_vibrate_enable = true;
    Boolean isConnected = false;

    String sound, vibrate;

    private String mUserId;
    // "true" when it is this user's turn
    String turn;

    boolean play_first;
    private Emitter.Listener onPlayerConnectTable;
    private Emitter.Listener onPlayerNotConnectTable;
    private Emitter.Listener userJoinGroupCheck;
    private Emitter.Listener showSixGameData;
    private Emitter.Listener userJoinGroupCheckPool;
    private Emitter.Listener onPlayerJoinTable;
    private Emitter.Listener onPlayerJoinTablePool;
    private Emitter.Listener onSixplayerTurnCardPool;
    private Emitter.Listener onSixplayerTurnCard;
    private Emitter.Listener onFinishCard;
    private Emitter.Listener openCardOnDiscard;
    private Emitter.Listener onPickOpenOrCloseCard;
    private Emitter.Listener onGameFinished;
    private Emitter.Listener onDroppedGame;
    private Emitter.Listener onDroppedGamePool;
    private Emitter.Listener onUpdateAmount;
    private Emitter.Listener onUpdateAmountPool;
    private Emitter.Listener onDeclareGame;
    private Emitter.Listener onDeclareGamePool;
    private Emitter.Listener onPlayerLeftSixPlayerGame;
    private Emitter.Listener gameTurn;

    List<JoinedUsers> joinedUsersList;
    List<JoinedUsers> tempJoinedUsersList;
    private CountDownTimer countDownTimerUser1, countDownTimerUser2, countDownTimerUser3, countDownTimerUser4,countDownTimerUser5,countDownTimerUser6;


    int poolamt, poolamount, player_poolamount;
    // Current round number
    long round_no;
    Boolean is_sorted = false;
    Boolean  is_final_finish = false, is_finished = false, disable_drop = false;
    Boolean is_discarded = false, is_discard_clicked = false, is_declare_clicked = false, is_declared = false, is_grouped = false, initial_group = false, dragdrop = false, add_here_clicked = false;
    Boolean mUserDropped = false, mUserWrongDeclared = false;

    String amount_str, pointValue;
    double player_amount, entered_amount;

    Boolean is_group_clicked = false, is_finish_clicked = false, open_close_click = false;
    Boolean is_sit_clicked = false, activity_timer_status = false, is_dialog_button_clicked = false, isTimerSet;

    private Emitter.Listener onSixPlayerTimer;
    private Emitter.Listener onUpdateHandCards;
    private Emitter.Listener onUpdatePlayerGroupSort;
    private Emitter.Listener onOpenCloseClickCount;
    private Emitter.Listener onPickMultiCard;
    private Emitter.Listener onPlayerDroppedGame;
    private Emitter.Listener onPlayerDeclareGame;
    private Emitter.Listener onPlayerDeclareData;
    private Emitter.Listener onPlayerDeclareDataPool;
    private Emitter.Listener onPlayerReconnected;
    private Emitter.Listener onPlayerReconnectedPool;
    private Emitter.Listener onOtherPlayerConnected;
    private Emitter.Listener onOtherPlayerConnectedPool;
    private Emitter.Listener onDeclare, onRefresh;

    private Emitter.Listener onDisconnect;
    private Emitter.Listener onConnect;
    boolean isDeclare, isWinnerPlay,  isFinish;

    int pureSequenceCount, impureSequenceCount, group_count, group_size, total_card_size;
    String side_joker;
    String side_joker_name;
    Boolean is_popup_open = false;
    boolean isRefresh;
    String papplu_Joker;
    Button btn_play,btn_standUp;

    int sit_value = 2;

    private boolean isPlayClicked = false,isStandUp = false, is_joker_card = false;
    private boolean disselect = false;
    private Emitter.Listener playerJoinTableWait;

    int group_no;
    int grpNo;
    List<FreePointRummyTableDetail> freePointRummyTableList;

    int[] themeImageArray = {R.drawable.theme1, R.drawable.theme2};
    // Card faces: aces down to twos in club, spade, heart, diamond order, then the two jokers
    int[] imageArray = {R.drawable.ac, R.drawable.as, R.drawable.ah, R.drawable.ad, R.drawable.kc, R.drawable.ks,
            R.drawable.kh, R.drawable.kd, R.drawable.qc, R.drawable.qs, R.drawable.qh, R.drawable.qd, R.drawable.jc,
            R.drawable.js, R.drawable.jh, R.drawable.jd, R.drawable.tc, R.drawable.ts, R.drawable.th, R.drawable.td,
            R.drawable.nc, R.drawable.ns, R.drawable.nh, R.drawable.nd, R.drawable.ec, R.drawable.es, R.drawable.eh,
            R.drawable.ed, R.drawable.sc, R.drawable.ss, R.drawable.sh, R.drawable.sd, R.drawable.sic, R.drawable.sis,
            R.drawable.sih, R.drawable.sid, R.drawable.fc, R.drawable.fs, R.drawable.fh, R.drawable.fd, R.drawable.foc,
            R.drawable.fos, R.drawable.foh, R.drawable.fod, R.drawable.thc, R.drawable.ths, R.drawable.thh,
            R.drawable.thd, R.drawable.twc, R.drawable.tws, R.drawable.twh, R.drawable.twd, R.drawable.joo,
            R.drawable.jot};

    public FreePappluSixPlayerGameFragment() {
        isTimerSet = false;
        group_no = 0;
        total_card_size = 0;
        group_size = 0;
        group_count = 0;
        poolamt = 0;
        player_poolamount = 0;
        poolamount = 0;
        grpNo = 0;
        miliSecond = 0;
        gameTime = 0;
        round_no = 0L;
        turn = "";
        current_turn_of_user = "";
        side_joker_name = "";
        pointValue = "";
        papplu_Joker = "";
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
        freePointRummyTableList = new ArrayList<>();

        /*Socket Connectivity*/
        onConnect = new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                poolamt = poolamount;

                Log.e("POOLAMOUNT", poolamt + "");

                if (game_type.equalsIgnoreCase("Pool Rummy")) {

                    mSocket.emit("check_if_joined_player_pool", mUsername, group_id);

                } else {
                    mSocket.emit("check_if_joined_player", mUsername, group_id);
                }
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
                        int length = args.length;
                        String user = args[0].toString();
                        String groupId = args[1].toString();
                        if (mUsername.equals(user) && group_id.equals(groupId)) {
                            final Dialog dialog = new Dialog(getActivity());
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog.setContentView(R.layout.dialog_not_enough_point);
                            dialog.setCancelable(false);
                            Button btnOk = dialog.findViewById(R.id.btnOk);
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
                        String groupId = args[1].toString();

                        if (group_id.equals(groupId)) {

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

        onPlayerConnectTable = new Emitter.Listener() {

            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        int length = args.length;
                        String username = args[0].toString();
                        String groupId = args[1].toString();
                        String userClick = args[2].toString();


                        if (group_id.equals(groupId) && !isJoined) {

                            if (userClick.equals("1")) {
                                onPlayerConnectTable_visibility(loading1, sit_here1);
                            } else if (userClick.equals("2")) {
                                onPlayerConnectTable_visibility(loading2, sit_here2);
                            } else if (userClick.equals("3")) {
                                onPlayerConnectTable_visibility(loading3, sit_here3);
                            } else if (userClick.equals("4")) {
                                onPlayerConnectTable_visibility(loading4, sit_here4);
                            } else if (userClick.equals("5")) {
                                onPlayerConnectTable_visibility(loading5, sit_here5);
                            } else if (userClick.equals("6")) {
                                onPlayerConnectTable_visibility(loading6, sit_here6);
                            }

                        }

                    }
                });
            }
        };

        onPlayerNotConnectTable = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        int length = args.length;
                        String username = args[0].toString();
                        String groupId = args[1].toString();
                        String userClick = args[2].toString();

                        if (!mUsername.equals(username) && group_id.equals(groupId) && !isJoined) {

                            if (userClick.equals("1")) {
                                onPlayerNotConnectTable_visibility(loading1, sit_here1);
                            } else if (userClick.equals("2")) {
                                onPlayerNotConnectTable_visibility(loading2, sit_here2);
                            } else if (userClick.equals("3")) {
                                onPlayerNotConnectTable_visibility(loading3, sit_here3);
                            } else if (userClick.equals("4")) {
                                onPlayerNotConnectTable_visibility(loading4, sit_here4);
                            } else if (userClick.equals("5")) {
                                onPlayerNotConnectTable_visibility(loading5, sit_here5);
                            } else if (userClick.equals("6")) {
                                onPlayerNotConnectTable_visibility(loading6, sit_here6);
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
                        int length = args.length;

                        String userName = args[0].toString();
                        Log.e("userName", userName);

                        String seatNo = args[1].toString();

                        String groupNo = args[2].toString();

                        String amount = args[3].toString();

                        String sit_here = args[4].toString();

                        String dropped = args[5].toString();

                        try {
                            if (group_id.equals(groupNo) && dropped.equals("false")) {
                                is_finished = false;

                                JSONArray jsonName = new JSONArray(userName);
                                JSONArray jsonSeatNo = new JSONArray(seatNo);
                                JSONArray jsonAmount = new JSONArray(amount);


                                List<Integer> arraySeatNo = new ArrayList<>();
                                for (int i = 0; i < jsonName.length(); i++) {
                                    String name = jsonName.optString(i);
                                    int seats = jsonSeatNo.optInt(i);
                                    double amt = jsonAmount.optDouble(i);
                                    arraySeatNo.add(seats);
                                    playerJoinTable(i, seats, name, amt, 0, jsonName.length());
                                }

                                double play_chips = Double.parseDouble(preference.getString("PLAY_CHIPS", "0"));

                                double min = Double.parseDouble(min_table_value);
                                double max = min * 10;
                                if (max >= min && max <= max) {

                                    if (max <= play_chips) {
                                        entered_amount = max;
                                    } else {
                                        entered_amount = play_chips;
                                    }
                                }

                                if (!is_sit_clicked && !isStandUp) {
                                    try {

                                        if (pdnew != null) {
                                            pdnew.dismiss();
                                        }

                                    } catch (IllegalArgumentException ex) {
                                        ex.printStackTrace();
                                        pdnew.dismiss();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                        pdnew.dismiss();
                                    }

                                    if (play_chips > Double.parseDouble(min_table_value)) {

                                        if (arraySeatNo.size() < 6) {
                                            if (!arraySeatNo.contains(1)) {
                                                sit_value = 1;

                                                is_sit_clicked = true;
                                                isStandUp = false;

                                                sitHere();

                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Constants.onGameLoby = false;
                                                    }
                                                }, 15000);
                                            } else if (!arraySeatNo.contains(2)) {
                                                sit_value = 2;

                                                is_sit_clicked = true;
                                                isStandUp = false;

                                                sitHere();

                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Constants.onGameLoby = false;
                                                    }
                                                }, 15000);
                                            } else if (!arraySeatNo.contains(3)) {
                                                sit_value = 3;

                                                is_sit_clicked = true;
                                                isStandUp = false;

                                                sitHere();

                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Constants.onGameLoby = false;
                                                    }
                                                }, 15000);
                                            } else if (!arraySeatNo.contains(4)) {
                                                sit_value = 4;

                                                is_sit_clicked = true;
                                                isStandUp = false;

                                                sitHere();

                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Constants.onGameLoby = false;
                                                    }
                                                }, 15000);
                                            } else if (!arraySeatNo.contains(5)) {
                                                sit_value = 5;

                                                is_sit_clicked = true;
                                                isStandUp = false;

                                                sitHere();

                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Constants.onGameLoby = false;
                                                    }
                                                }, 15000);
                                            } else if (!arraySeatNo.contains(6)) {
                                                sit_value = 6;

                                                is_sit_clicked = true;
                                                isStandUp = false;

                                                sitHere();

                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Constants.onGameLoby = false;
                                                    }
                                                }, 15000);
                                            }
                                        }
                                    } else {
                                        openPointNotAvailableDialog();
                                    }

                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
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
                        int length = args.length;

                        String userName = args[0].toString();
                        Log.e("userName", userName);

                        String seatNo = args[1].toString();

                        String groupNo = args[2].toString();

                        String amount = args[3].toString();

                        String poolAmount = args[4].toString();

                        String sit_here = args[5].toString();

                        String dropped = args[6].toString();

                        try {
                            if (group_id.equals(groupNo) && dropped.equals("false")) {
                                is_finished = false;

                                JSONArray jsonName = new JSONArray(userName);
                                JSONArray jsonSeatNo = new JSONArray(seatNo);
                                JSONArray jsonAmount = new JSONArray(amount);
                                JSONArray jsonPoolAmount = new JSONArray(poolAmount);


                                List<Integer> arraySeatNo = new ArrayList<>();
                                List<String> arrayUserName = new ArrayList<>();

                                for (int i = 0; i < jsonName.length(); i++) {
                                    String name = jsonName.optString(i);
                                    int seats = jsonSeatNo.optInt(i);
                                    double amt = jsonAmount.optDouble(i);
                                    int poolAmt = jsonPoolAmount.optInt(i);
                                    arraySeatNo.add(seats);
                                    arrayUserName.add(name);
                                    playerJoinTable(i, seats, name, amt, poolAmt, jsonName.length());
                                }

                                if (arrayUserName.contains(mUsername)) {

                                } else {
                                    double play_chips = Double.parseDouble(preference.getString("PLAY_CHIPS", "0"));

                                    double min = Double.parseDouble(min_table_value);
                                    double max = min * 10;
                                    if (max >= min && max <= max) {

                                        if (max <= play_chips) {
                                            entered_amount = max;
                                        } else {
                                            entered_amount = play_chips;
                                        }
                                    }

                                    if (!is_sit_clicked && !isStandUp) {
                                        try {

                                            if (pdnew != null) {
                                                pdnew.dismiss();
                                            }

                                        } catch (IllegalArgumentException ex) {
                                            ex.printStackTrace();
                                            pdnew.dismiss();
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                            pdnew.dismiss();
                                        }

                                        if (play_chips > Double.parseDouble(min_table_value)) {

                                            if (arraySeatNo.size() < 6) {
                                                if (!arraySeatNo.contains(1)) {
                                                    sit_value = 1;

                                                    is_sit_clicked = true;
                                                    isStandUp = false;

                                                    sitHere();

                                                    new Handler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            Constants.onGameLoby = false;
                                                        }
                                                    }, 15000);
                                                } else if (!arraySeatNo.contains(2)) {
                                                    sit_value = 2;

                                                    is_sit_clicked = true;
                                                    isStandUp = false;

                                                    sitHere();

                                                    new Handler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            Constants.onGameLoby = false;
                                                        }
                                                    }, 15000);
                                                } else if (!arraySeatNo.contains(3)) {
                                                    sit_value = 3;

                                                    is_sit_clicked = true;
                                                    isStandUp = false;

                                                    sitHere();

                                                    new Handler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            Constants.onGameLoby = false;
                                                        }
                                                    }, 15000);
                                                } else if (!arraySeatNo.contains(4)) {
                                                    sit_value = 4;

                                                    is_sit_clicked = true;
                                                    isStandUp = false;

                                                    sitHere();

                                                    new Handler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            Constants.onGameLoby = false;
                                                        }
                                                    }, 15000);
                                                } else if (!arraySeatNo.contains(5)) {
                                                    sit_value = 5;

                                                    is_sit_clicked = true;
                                                    isStandUp = false;

                                                    sitHere();

                                                    new Handler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            Constants.onGameLoby = false;
                                                        }
                                                    }, 15000);
                                                } else if (!arraySeatNo.contains(6)) {
                                                    sit_value = 6;

                                                    is_sit_clicked = true;
                                                    isStandUp = false;

                                                    sitHere();

                                                    new Handler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            Constants.onGameLoby = false;
                                                        }
                                                    }, 15000);
                                                }
                                            }
                                        } else {
                                            openPointNotAvailableDialog();
                                        }

                                    }
                                }

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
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
                        int length = args.length;

                        String userName = args[0].toString();

                        String seatNo = args[1].toString();

                        String groupNo = args[2].toString();

                        String amount = args[3].toString();

                        String poolAmount = args[4].toString();

                        String sit_here = args[5].toString();

                        String dropped = args[6].toString();

                        try {
                            if (group_id.equals(groupNo) && dropped.equals("false")) {
                                is_finished = false;

                                JSONArray jsonName = new JSONArray(userName);
                                JSONArray jsonSeatNo = new JSONArray(seatNo);
                                JSONArray jsonAmount = new JSONArray(amount);
                                JSONArray jsonPoolAmount = new JSONArray(poolAmount);

                                for (int i = 0; i < jsonName.length(); i++) {
                                    String name = jsonName.optString(i);
                                    int seats = jsonSeatNo.optInt(i);
                                    double amt = jsonAmount.optDouble(i);
                                    int poolAmt = jsonPoolAmount.optInt(i);
                                    playerJoinTable(i, seats, name, amt, poolAmt, jsonName.length());
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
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

                        int length = args.length;
                        Log.e("ARGUMENT", args.toString());
                        String grpNo = args[3].toString();
                        int activityTimer = Integer.parseInt(args[5].toString());
                        String restartGame = args[8].toString();
                        int client_timer = Integer.parseInt(args[9].toString());
                        Log.e("TIMER", String.valueOf(activityTimer));
                        Log.e("GORUPID", group_id);
                        Log.e("GORUPNO", grpNo);
                        Log.e("restart_game", grpNo);

                        boolean is_joined = isJoined;
                        Log.e("Is Joined", String.valueOf(is_joined));

                        GetUserDetails getUserDetails = new GetUserDetails();
                        getUserDetails.execute();

                        if (group_id.equals(grpNo)) {
                            if (restartGame.equals("false")) {
                                Log.e("INNNNN", "IFFFFFFFFFFFF");
                                if (activityTimer == -1) {
                                    isWaiting = false;

                                    String username = args[0].toString();

                                    String user_click = args[2].toString();
                                    user_click = user_click.replace("[", "");
                                    user_click = user_click.replace("]", "");
                                    String[] splittedUserClick = user_click.split(",");
                                    user_click = splittedUserClick[splittedUserClick.length - 1];
                                    Log.e("User CLick", user_click);

                                    String pAmount = args[6].toString();
                                    pAmount = pAmount.replace("[", "");
                                    pAmount = pAmount.replace("]", "");
                                    String[] splittedPamount = pAmount.split(",");
                                    player_amount = Double.parseDouble(splittedPamount[splittedPamount.length - 1]);
                                    Log.e("Player Amount", player_amount + "");

                                    String gender = args[7].toString();

                                    if (status_message.getText().toString().equals("")) {
                                        playerJoinTable(0, Integer.parseInt(user_click), username, player_amount, 0, 1);
                                        status_message.setVisibility(View.VISIBLE);
                                        status_message.setText("Waiting for another user to join table");
                                    }

                                } else if (activityTimer == -2) {

                                    String username = args[0].toString();
                                    Log.e("username", username);

                                    String user_click = args[2].toString();
                                    user_click = user_click.replace("[", "");
                                    user_click = user_click.replace("]", "");
                                    String[] splittedUserClick = user_click.split(",");
                                    user_click = splittedUserClick[splittedUserClick.length - 1];
                                    Log.e("User CLick", user_click);

                                    String pAmount = args[6].toString();
                                    pAmount = pAmount.replace("[", "");
                                    pAmount = pAmount.replace("]", "");
                                    String[] splittedPamount = pAmount.split(",");
                                    Double player_amount = Double.parseDouble(splittedPamount[splittedPamount.length - 1]);
                                    Log.e("Player Amount", player_amount + "");

                                    String gender = args[7].toString();

                                    if (isJoined) {
                                        isWaiting = true;

                                        if (user1_layout.getVisibility() != View.VISIBLE) {
                                            loading1.setVisibility(View.GONE);
                                            sit_here1.setVisibility(View.GONE);

                                            user1_layout.setVisibility(View.VISIBLE);

                                            username1.setText(username);

                                            amount1.setText(player_amount + "");
                                            poolamount1.setText("0");
                                            user1_waiting.setVisibility(View.VISIBLE);
                                            user1_waiting.setText("Waiting");
                                            getUserProfile(user1Image, username);

                                        } else if (user2_layout.getVisibility() != View.VISIBLE) {
                                            loading2.setVisibility(View.GONE);
                                            sit_here2.setVisibility(View.GONE);

                                            user2_layout.setVisibility(View.VISIBLE);

                                            username2.setText(username);

                                            amount2.setText(player_amount + "");
                                            poolamount2.setText("0");
                                            user2_waiting.setVisibility(View.VISIBLE);
                                            user2_waiting.setText("Waiting");
                                            getUserProfile(user2Image, username);

                                        } else if (user3_layout.getVisibility() != View.VISIBLE) {
                                            loading3.setVisibility(View.GONE);
                                            sit_here3.setVisibility(View.GONE);

                                            user3_layout.setVisibility(View.VISIBLE);

                                            username3.setText(username);

                                            amount3.setText(player_amount + "");
                                            poolamount3.setText("0");
                                            user3_waiting.setVisibility(View.VISIBLE);
                                            user3_waiting.setText("Waiting");
                                            getUserProfile(user3Image, username);

                                        } else if (user4_layout.getVisibility() != View.VISIBLE) {
                                            loading4.setVisibility(View.GONE);
                                            sit_here4.setVisibility(View.GONE);

                                            user4_layout.setVisibility(View.VISIBLE);

                                            username4.setText(username);

                                            amount4.setText(player_amount + "");
                                            poolamount4.setText("0");
                                            user4_waiting.setVisibility(View.VISIBLE);
                                            user4_waiting.setText("Waiting");
                                            getUserProfile(user4Image, username);

                                        } else if (user5_layout.getVisibility() != View.VISIBLE) {
                                            loading5.setVisibility(View.GONE);
                                            sit_here5.setVisibility(View.GONE);

                                            user5_layout.setVisibility(View.VISIBLE);

                                            username5.setText(username);

                                            amount5.setText(player_amount + "");
                                            poolamount5.setText("0");
                                            user5_waiting.setVisibility(View.VISIBLE);
                                            user5_waiting.setText("Waiting");
                                            getUserProfile(user5Image, username);

                                        } else if (user6_layout.getVisibility() != View.VISIBLE) {
                                            loading6.setVisibility(View.GONE);
                                            sit_here6.setVisibility(View.GONE);

                                            user6_layout.setVisibility(View.VISIBLE);

                                            username6.setText(username);

                                            amount6.setText(player_amount + "");
                                            poolamount6.setText("0");
                                            user6_waiting.setVisibility(View.VISIBLE);
                                            user6_waiting.setText("Waiting");
                                            getUserProfile(user6Image, username);

                                        }
                                    } else {


                                        isWaiting = false;
                                        if (Integer.parseInt(user_click) == 1) {
                                            onPlayerJoinTable_user_display(loading1, sit_here1, user1_layout, username1, amount1, poolamount1, 0, username, player_amount, user1_waiting, user1Image);
                                        } else if (Integer.parseInt(user_click) == 2) {
                                            onPlayerJoinTable_user_display(loading2, sit_here2, user2_layout, username2, amount2, poolamount2, 0, username, player_amount, user2_waiting, user2Image);
                                        } else if (Integer.parseInt(user_click) == 3) {
                                            onPlayerJoinTable_user_display(loading3, sit_here3, user3_layout, username3, amount3, poolamount3, 0, username, player_amount, user3_waiting, user3Image);
                                        } else if (Integer.parseInt(user_click) == 4) {
                                            onPlayerJoinTable_user_display(loading4, sit_here4, user4_layout, username4, amount4, poolamount4, 0, username, player_amount, user4_waiting, user4Image);
                                        } else if (Integer.parseInt(user_click) == 5) {
                                            onPlayerJoinTable_user_display(loading5, sit_here5, user5_layout, username5, amount5, poolamount5, 0, username, player_amount, user5_waiting, user5Image);
                                        } else if (Integer.parseInt(user_click) == 6) {
                                            onPlayerJoinTable_user_display(loading6, sit_here6, user6_layout, username6, amount6, poolamount6, 0, username, player_amount, user6_waiting, user6Image);
                                        }
                                    }

                                } else {
                                    isWaiting = false;

                                    if (activityTimer == 1) {
                                        round_no = Long.parseLong(args[4].toString());
                                        roundIdTxt.setText("#" + round_no);
                                    }

                                    try {
                                        String userName = args[0].toString();
                                        Log.e("username", userName);

                                        String seatNo = args[2].toString();

                                        String amount = args[6].toString();

                                        String gender = args[7].toString();

                                        JSONArray jsonName = new JSONArray(userName);
                                        JSONArray jsonSeatNo = new JSONArray(seatNo);
                                        JSONArray jsonAmount = new JSONArray(amount);
                                        JSONArray jsonGender = new JSONArray(gender);


                                        joinedUsersList.clear();

                                        for (int i = 0; i < jsonName.length(); i++) {
                                            String name = jsonName.optString(i);
                                            int seats = jsonSeatNo.optInt(i);
                                            double amt = jsonAmount.optDouble(i);
                                            String gen = jsonGender.optString(i);

                                            JoinedUsers joinedUsers = new JoinedUsers();
                                            joinedUsers.username = name;
                                            joinedUsers.user_click = seats;
                                            joinedUsers.group_no = grpNo;
                                            joinedUsers.round_num = round_no;
                                            joinedUsers.activity_timer = activityTimer;
                                            joinedUsers.player_amount = amt;
                                            joinedUsers.gender = gen;
                                            joinedUsers.restart_game = restartGame;
                                            joinedUsers.activity_timer_client = client_timer;
                                            joinedUsersList.add(joinedUsers);
                                            playerJoinTable(1, seats, name, amt, 0, jsonName.length());
                                        }

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    tempJoinedUsersList.clear();


                                    // Rotate the list so that this user comes first
                                    for (; joinedUsersList.size() > 0; ) {
                                        JoinedUsers joinedUser = joinedUsersList.get(0);
                                        String username = joinedUser.username;

                                        if (mUsername.equals(username)) {
                                            break;
                                        } else {
                                            tempJoinedUsersList.add(joinedUser);
                                            joinedUsersList.remove(joinedUser);
                                        }

                                    }
                                    joinedUsersList.addAll(tempJoinedUsersList);

                                }


                            }

                            if (activityTimer == -1 || activityTimer == -2) {
                                btn_standUp.setVisibility(View.GONE);
                            } else {

                                activity_timer_status = false;

                                status_message.setVisibility(View.VISIBLE);
                                set_visibility();
                                status_message.setText("Game will start within " + activityTimer + " seconds..!");
                                if (is_popup_open) {
                                    popup_timer.setVisibility(View.VISIBLE);
                                    popup_timer.setText("Game will start within " + activityTimer + " seconds..!");
                                }

                                if (activityTimer == 1) {
                                    isJoined = true;
                                    activity_timer_status = true;
                                    status_message.setVisibility(View.GONE);

                                    if (is_popup_open) {
                                        is_popup_open = false;
                                        popUp.dismiss();
                                    }
                                }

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

                        int length = args.length;
                        String grpNo = args[3].toString();
                        int activityTimer = Integer.parseInt(args[5].toString());
                        String restartGame = args[9].toString();
                        int client_timer = Integer.parseInt(args[10].toString());


                        if (group_id.equals(grpNo)) {
                            if (restartGame.equals("false")) {
                                if (activityTimer == -1) {
                                    String username = args[0].toString();

                                    String user_click = args[2].toString();
                                    user_click = user_click.replace("[", "");
                                    user_click = user_click.replace("]", "");
                                    String[] splittedUserClick = user_click.split(",");
                                    user_click = splittedUserClick[splittedUserClick.length - 1];
                                    Log.e("User CLick", user_click);

                                    String pAmount = args[6].toString();
                                    pAmount = pAmount.replace("[", "");
                                    pAmount = pAmount.replace("]", "");
                                    String[] splittedPamount = pAmount.split(",");
                                    player_amount = Double.parseDouble(splittedPamount[splittedPamount.length - 1]);
                                    Log.e("Player Amount", player_amount + "");

                                    String ppAmount = args[7].toString();
                                    ppAmount = ppAmount.replace("[", "");
                                    ppAmount = ppAmount.replace("]", "");
                                    String[] splittedPPamount = ppAmount.split(",");
                                    player_poolamount = Integer.parseInt(splittedPPamount[splittedPamount.length - 1]);
                                    Log.e("Player Pool Amount", player_amount + "");

                                    String gender = args[8].toString();

                                    if (status_message.getText().toString().equals("")) {
                                        playerJoinTable(0, Integer.parseInt(user_click), username, player_amount, player_poolamount, 1);
                                        status_message.setVisibility(View.VISIBLE);
                                        status_message.setText("Waiting for another user to join table");
                                    }

                                } else if (activityTimer == -2) {

                                    String username = args[0].toString();
                                    Log.e("username", username);

                                    String user_click = args[2].toString();
                                    user_click = user_click.replace("[", "");
                                    user_click = user_click.replace("]", "");
                                    String[] splittedUserClick = user_click.split(",");
                                    user_click = splittedUserClick[splittedUserClick.length - 1];
                                    Log.e("User CLick", user_click);

                                    String pAmount = args[6].toString();
                                    pAmount = pAmount.replace("[", "");
                                    pAmount = pAmount.replace("]", "");
                                    String[] splittedPamount = pAmount.split(",");
                                    Double player_amount = Double.parseDouble(splittedPamount[splittedPamount.length - 1]);
                                    Log.e("Player Amount", player_amount + "");

                                    String ppAmount = args[7].toString();
                                    ppAmount = ppAmount.replace("[", "");
                                    ppAmount = ppAmount.replace("]", "");
                                    String[] splittedPPamount = ppAmount.split(",");
                                    int poolAmt = Integer.parseInt(splittedPPamount[splittedPamount.length - 1]);
                                    Log.e("Player Pool Amount", player_amount + "");

                                    if (isJoined) {
                                        isWaiting = true;

                                        if (user1_layout.getVisibility() != View.VISIBLE) {
                                            loading1.setVisibility(View.GONE);
                                            sit_here1.setVisibility(View.GONE);

                                            user1_layout.setVisibility(View.VISIBLE);

                                            username1.setText(username);

                                            amount1.setText(player_amount + "");
                                            poolamount1.setText(poolAmt + "");
                                            user1_waiting.setVisibility(View.VISIBLE);
                                            user1_waiting.setText("Waiting");
                                            getUserProfile(user1Image, username);

                                        } else if (user2_layout.getVisibility() != View.VISIBLE) {
                                            loading2.setVisibility(View.GONE);
                                            sit_here2.setVisibility(View.GONE);

                                            user2_layout.setVisibility(View.VISIBLE);

                                            username2.setText(username);

                                            amount2.setText(player_amount + "");
                                            poolamount2.setText(poolAmt + "");
                                            user2_waiting.setVisibility(View.VISIBLE);
                                            user2_waiting.setText("Waiting");
                                            getUserProfile(user2Image, username);

                                        } else if (user3_layout.getVisibility() != View.VISIBLE) {
                                            loading3.setVisibility(View.GONE);
                                            sit_here3.setVisibility(View.GONE);

                                            user3_layout.setVisibility(View.VISIBLE);

                                            username3.setText(username);

                                            amount3.setText(player_amount + "");
                                            poolamount3.setText(poolAmt + "");
                                            user3_waiting.setVisibility(View.VISIBLE);
                                            user3_waiting.setText("Waiting");
                                            getUserProfile(user3Image, username);

                                        } else if (user4_layout.getVisibility() != View.VISIBLE) {
                                            loading4.setVisibility(View.GONE);
                                            sit_here4.setVisibility(View.GONE);

                                            user4_layout.setVisibility(View.VISIBLE);

                                            username4.setText(username);

                                            amount4.setText(player_amount + "");
                                            poolamount4.setText(poolAmt + "");
                                            user4_waiting.setVisibility(View.VISIBLE);
                                            user4_waiting.setText("Waiting");
                                            getUserProfile(user4Image, username);

                                        } else if (user5_layout.getVisibility() != View.VISIBLE) {
                                            loading5.setVisibility(View.GONE);
                                            sit_here5.setVisibility(View.GONE);

                                            user5_layout.setVisibility(View.VISIBLE);

                                            username5.setText(username);

                                            amount5.setText(player_amount + "");
                                            poolamount5.setText(poolAmt + "");
                                            user5_waiting.setVisibility(View.VISIBLE);
                                            user5_waiting.setText("Waiting");
                                            getUserProfile(user5Image, username);

                                        } else if (user6_layout.getVisibility() != View.VISIBLE) {
                                            loading6.setVisibility(View.GONE);
                                            sit_here6.setVisibility(View.GONE);

                                            user6_layout.setVisibility(View.VISIBLE);

                                            username6.setText(username);

                                            amount6.setText(player_amount + "");
                                            poolamount6.setText(poolAmt + "");
                                            user6_waiting.setVisibility(View.VISIBLE);
                                            user6_waiting.setText("Waiting");
                                            getUserProfile(user6Image, username);

                                        }
                                    } else {

                                        isWaiting = false;
                                        if (Integer.parseInt(user_click) == 1) {
                                            onPlayerJoinTable_user_display(loading1, sit_here1, user1_layout, username1, amount1, poolamount1, poolAmt, username, player_amount, user1_waiting, user1Image);
                                        } else if (Integer.parseInt(user_click) == 2) {
                                            onPlayerJoinTable_user_display(loading2, sit_here2, user2_layout, username2, amount2, poolamount2, poolAmt, username, player_amount, user2_waiting, user2Image);
                                        } else if (Integer.parseInt(user_click) == 3) {
                                            onPlayerJoinTable_user_display(loading3, sit_here3, user3_layout, username3, amount3, poolamount3, poolAmt, username, player_amount, user3_waiting, user3Image);
                                        } else if (Integer.parseInt(user_click) == 4) {
                                            onPlayerJoinTable_user_display(loading4, sit_here4, user4_layout, username4, amount4, poolamount4, poolAmt, username, player_amount, user4_waiting, user4Image);
                                        } else if (Integer.parseInt(user_click) == 5) {
                                            onPlayerJoinTable_user_display(loading5, sit_here5, user5_layout, username5, amount5, poolamount5, poolAmt, username, player_amount, user5_waiting, user5Image);
                                        } else if (Integer.parseInt(user_click) == 6) {
                                            onPlayerJoinTable_user_display(loading6, sit_here6, user6_layout, username6, amount6, poolamount6, poolAmt, username, player_amount, user6_waiting, user6Image);
                                        }
                                    }

                                } else {
                                    if (activityTimer == 1) {
                                        round_no = Long.parseLong(args[4].toString());
                                        roundIdTxt.setText("#" + round_no);
                                    }

                                    try {
                                        String userName = args[0].toString();

                                        String seatNo = args[2].toString();

                                        String amount = args[6].toString();

                                        String poolAmount = args[7].toString();

                                        String gender = args[8].toString();

                                        JSONArray jsonName = new JSONArray(userName);
                                        JSONArray jsonSeatNo = new JSONArray(seatNo);
                                        JSONArray jsonAmount = new JSONArray(amount);
                                        JSONArray jsonPoolAmount = new JSONArray(poolAmount);
                                        JSONArray jsonGender = new JSONArray(gender);


                                        joinedUsersList.clear();

                                        for (int i = 0; i < jsonName.length(); i++) {
                                            String name = jsonName.optString(i);
                                            int seats = jsonSeatNo.optInt(i);
                                            double amt = jsonAmount.optDouble(i);
                                            int poolAmt = jsonPoolAmount.optInt(i);
                                            String gen = jsonGender.optString(i);

                                            JoinedUsers joinedUsers = new JoinedUsers();
                                            joinedUsers.username = name;
                                            joinedUsers.user_click = seats;
                                            joinedUsers.group_no = grpNo;
                                            joinedUsers.round_num = round_no;
                                            joinedUsers.activity_timer = activityTimer;
                                            joinedUsers.player_amount = amt;
                                            joinedUsers.player_poolamount = poolAmt;
                                            joinedUsers.gender = gen;
                                            joinedUsers.restart_game = restartGame;
                                            joinedUsers.activity_timer_client = client_timer;
                                            joinedUsersList.add(joinedUsers);
                                            playerJoinTable(1, seats, name, amt, poolAmt, jsonName.length());
                                        }

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    tempJoinedUsersList.clear();


                                    // Rotate the list so that this user comes first
                                    for (; joinedUsersList.size() > 0; ) {
                                        JoinedUsers joinedUser = joinedUsersList.get(0);
                                        String username = joinedUser.username;

                                        if (mUsername.equals(username)) {
                                            break;
                                        } else {
                                            tempJoinedUsersList.add(joinedUser);
                                            joinedUsersList.remove(joinedUser);
                                        }

                                    }
                                    joinedUsersList.addAll(tempJoinedUsersList);

                                }


                            }

                            if (activityTimer == -1 || activityTimer == -2) {
                                btn_standUp.setVisibility(View.GONE);
                            } else {

                                activity_timer_status = false;

                                status_message.setVisibility(View.VISIBLE);
                                set_visibility();
                                status_message.setText("Game will start within " + activityTimer + " seconds..!");
                                if (is_popup_open) {
                                    popup_timer.setVisibility(View.VISIBLE);
                                    popup_timer.setText("Game will start within " + activityTimer + " seconds..!");
                                }


                                if (activityTimer == 1) {
                                    activity_timer_status = true;
                                    isJoined = true;
                                    status_message.setVisibility(View.GONE);

                                    if (is_popup_open) {
                                        is_popup_open = false;
                                        popUp.dismiss();
                                    }
                                }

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
                        int length = args.length;
                        String tableId = args[0].toString();
                        Log.e("tableId", tableId);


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
                        int length = args.length;

                        JSONObject jsonObjectTurnCard = (JSONObject) args[0];

                        int jName = jsonObjectTurnCard.optInt("card_no");

                        String jCard = jsonObjectTurnCard.optString("card");

                        String groupId = jsonObjectTurnCard.optString("group_id");

                        long roundNo = jsonObjectTurnCard.optLong("round_no");

                        String dealer = jsonObjectTurnCard.optString("dealer");

                        if (group_id.equals(groupId) && round_no == roundNo) {
                            joinedUsersTurnCard.clear();
                            tempJoinedUsersTurnCard.clear();
                            finalJoinedUsersList.clear();

                            JSONArray cardPath = jsonObjectTurnCard.optJSONArray("other_card_path");
                            JSONArray cardNo = jsonObjectTurnCard.optJSONArray("other_card_no");

                            for (int i = 0; i < cardNo.length(); i++) {
                                TurnCard turnCard = new TurnCard();

                                turnCard.card_no = cardNo.optInt(i);
                                turnCard.card_path = cardPath.optString(i);

                                joinedUsersTurnCard.add(turnCard);
                            }

                            for (; joinedUsersTurnCard.size() > 0; ) {
                                TurnCard turnCard = joinedUsersTurnCard.get(0);
                                int turnCardNo = turnCard.card_no;

                                if (turnCardNo == jName) {
                                    break;
                                } else {
                                    tempJoinedUsersTurnCard.add(turnCard);
                                    joinedUsersTurnCard.remove(turnCard);
                                }

                            }
                            joinedUsersTurnCard.addAll(tempJoinedUsersTurnCard);

                            for (int i = 0; i < joinedUsersTurnCard.size(); i++) {
                                TurnCard turnCard = joinedUsersTurnCard.get(i);

                                JoinedUsers joinedUsers = joinedUsersList.get(i);

                                FinalJoinedUsers finalJoinedUsers = new FinalJoinedUsers();

                                finalJoinedUsers.username = joinedUsers.username;
                                finalJoinedUsers.group_no = joinedUsers.group_no;
                                finalJoinedUsers.player_amount = joinedUsers.player_amount;
                                finalJoinedUsers.gender = joinedUsers.gender;
                                finalJoinedUsers.card_no = turnCard.card_no;
                                finalJoinedUsers.card_path = turnCard.card_path;

                                finalJoinedUsersList.add(finalJoinedUsers);

                            }

                            displayJoinedUser(finalJoinedUsersList, dealer, true);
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
                        int length = args.length;

                        JSONObject jsonObjectTurnCard = (JSONObject) args[0];

                        int jName = jsonObjectTurnCard.optInt("card_no");

                        String jCard = jsonObjectTurnCard.optString("card");

                        String groupId = jsonObjectTurnCard.optString("group_id");

                        long roundNo = jsonObjectTurnCard.optLong("round_no");

                        String dealer = jsonObjectTurnCard.optString("dealer");

                        if (group_id.equals(groupId) && round_no == roundNo) {
                            joinedUsersTurnCard.clear();
                            tempJoinedUsersTurnCard.clear();
                            finalJoinedUsersList.clear();

                            JSONArray cardPath = jsonObjectTurnCard.optJSONArray("other_card_path");
                            JSONArray cardNo = jsonObjectTurnCard.optJSONArray("other_card_no");

                            for (int i = 0; i < cardNo.length(); i++) {
                                TurnCard turnCard = new TurnCard();

                                turnCard.card_no = cardNo.optInt(i);
                                turnCard.card_path = cardPath.optString(i);

                                joinedUsersTurnCard.add(turnCard);
                            }

                            for (; joinedUsersTurnCard.size() > 0; ) {
                                TurnCard turnCard = joinedUsersTurnCard.get(0);
                                int turnCardNo = turnCard.card_no;

                                if (turnCardNo == jName) {
                                    break;
                                } else {
                                    tempJoinedUsersTurnCard.add(turnCard);
                                    joinedUsersTurnCard.remove(turnCard);
                                }

                            }
                            joinedUsersTurnCard.addAll(tempJoinedUsersTurnCard);

                            for (int i = 0; i < joinedUsersTurnCard.size(); i++) {
                                TurnCard turnCard = joinedUsersTurnCard.get(i);

                                JoinedUsers joinedUsers = joinedUsersList.get(i);

                                FinalJoinedUsers finalJoinedUsers = new FinalJoinedUsers();

                                finalJoinedUsers.username = joinedUsers.username;
                                finalJoinedUsers.group_no = joinedUsers.group_no;
                                finalJoinedUsers.player_amount = joinedUsers.player_amount;
                                finalJoinedUsers.player_poolamount = joinedUsers.player_poolamount;
                                finalJoinedUsers.gender = joinedUsers.gender;
                                finalJoinedUsers.card_no = turnCard.card_no;
                                finalJoinedUsers.card_path = turnCard.card_path;

                                finalJoinedUsersList.add(finalJoinedUsers);

                            }

                            displayJoinedUser(finalJoinedUsersList, dealer, true);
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
                        int length = args.length;

                        JSONObject jsonObjectPlayerLeft = (JSONObject) args[0];

                        String jLeftUser = jsonObjectPlayerLeft.optString("left_user");

                        String jLeftBtn = jsonObjectPlayerLeft.optString("btn");

                        String jLeftGroup = jsonObjectPlayerLeft.optString("group");

                        int jLeftJoinedPlayer = jsonObjectPlayerLeft.optInt("joined_player");

                        if (!mUsername.equals(jLeftUser) && group_id.equals(jLeftGroup)) {
                            playerLeft(jLeftUser);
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

                        int length = args.length;

                        try {
                            JSONObject jsonObject = (JSONObject) args[0];

                            String myTurn = jsonObject.getString("myturn");
                            String groupId = jsonObject.optString("group_id");
                            long rOund_no = jsonObject.optLong("round_no");
                            String currentUser = jsonObject.optString("turn_of_user");

                            GetUserDetails getUserDetails = new GetUserDetails();
                            getUserDetails.execute();

                            if (group_id.equals(groupId) && round_no == rOund_no) {

                                btn_standUp.setVisibility(View.GONE);

                                if (myTurn.equals("true")) {
                                    status_message.setVisibility(View.VISIBLE);
                                    status_message.setText("You will Play First.");
                                } else {
                                    status_message.setVisibility(View.VISIBLE);
                                    status_message.setText(currentUser + " will play first.");
                                }

                                callTimer(5);

                                JSONArray assigned_cards = jsonObject.getJSONArray("assigned_cards");

                                assignedCardsList.clear();

                                for (int i = 0; i < assigned_cards.length(); i++) {

                                    JSONObject jsonObjectCards = assigned_cards.getJSONObject(i);

                                    AssignedCards assignedCards = new AssignedCards();

                                    assignedCards.id = jsonObjectCards.optString("id");
                                    assignedCards.sub_id = jsonObjectCards.optString("sub_id");
                                    assignedCards.name = jsonObjectCards.optString("name");
                                    assignedCards.suit = jsonObjectCards.optString("suit");
                                    assignedCards.game_points = jsonObjectCards.optString("game_points");
                                    assignedCards.points = jsonObjectCards.optString("points");
                                    assignedCards.card_path = jsonObjectCards.optString("card_path");
                                    assignedCards.suit_id = jsonObjectCards.optString("suit_id");

                                    assignedCardsList.add(assignedCards);
                                }

                                openCardsList.clear();
                                side_joker = jsonObject.getString("sidejoker");
                                papplu_Joker = jsonObject.getString("papplu_joker_card");

                                JSONArray close_card = jsonObject.optJSONArray("closedcards_path");

                                int closeCard = close_card.length();

                                for (int i = 0; i < close_card.length(); i++) {
                                    JSONObject jsonObject1 = close_card.optJSONObject(i);
                                    AssignedCards assignedCards = new AssignedCards();

                                    assignedCards.id = jsonObject1.optString("id");
                                    assignedCards.sub_id = jsonObject1.optString("sub_id");
                                    assignedCards.name = jsonObject1.optString("name");
                                    assignedCards.suit = jsonObject1.optString("suit");
                                    assignedCards.game_points = jsonObject1.optString("game_points");
                                    assignedCards.points = jsonObject1.optString("points");
                                    assignedCards.card_path = jsonObject1.optString("card_path");
                                    assignedCards.suit_id = jsonObject1.optString("suit_id");

                                    closeCardsList.add(assignedCards);
                                }
                            }
                        } catch (final JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        };

        onSixPlayerTimer = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int length = args.length;
                        JSONObject jsonObjectGameTimer = (JSONObject) args[0];

                        String jId = jsonObjectGameTimer.optString("id");
                        String jmyTurn = jsonObjectGameTimer.optString("myturn");
                        String jplayerTurn = jsonObjectGameTimer.optString("turn_of_user");
                        String groupId = jsonObjectGameTimer.optString("group_id");
                        String gameTimer = jsonObjectGameTimer.optString("game_timer");
                        String extraTime = jsonObjectGameTimer.optString("extra_time");
                        String isDiscard = jsonObjectGameTimer.optString("is_discard");
                        long rOund_no = jsonObjectGameTimer.optLong("round_id");
                        String declared = jsonObjectGameTimer.optString("is_declared");
                        String dropped = jsonObjectGameTimer.optString("is_dropped");
                        boolean playerStartPlay = jsonObjectGameTimer.optBoolean("player_start_play");
                        boolean playerPlayBtn = jsonObjectGameTimer.optBoolean("player_play_btn");
                        boolean playerDropBtn = jsonObjectGameTimer.optBoolean("player_drop_btn");
                        boolean playerTurnOnlyFirst = jsonObjectGameTimer.optBoolean("player_turn_only_first");

                        boolean playerShareClick = jsonObjectGameTimer.optBoolean("player_share_click");
                        boolean shareBtnClickStatus = jsonObjectGameTimer.optBoolean("share_btn_click_status");
                        boolean playerShareResponse = jsonObjectGameTimer.optBoolean("player_share_response");
                        boolean shareBtnStatus = jsonObjectGameTimer.optBoolean("share_btn_status");
                        boolean playerShareAccept = jsonObjectGameTimer.optBoolean("player_share_accept");
                        String gameDisplayStatus = jsonObjectGameTimer.optString("game_display_status");
                        int share_timer = jsonObjectGameTimer.optInt("share_timer");

                        papplu_Joker = jsonObjectGameTimer.optString("papplu_joker_card");

                        Picasso.with(getActivity())
                                .load(Constants.IMAGE_URL + papplu_Joker)
                                .into(img_papplu_card);

                        current_turn_of_user = jplayerTurn;

                        turn = jmyTurn;

                        Log.e("GroupId", group_id);
                        Log.e("table_group_id", groupId);
                        Log.e("round_no", round_no + "");
                        Log.e("round_id", rOund_no + "");

                        if (group_id.equals(groupId) && round_no == rOund_no) {

                            status_message.setVisibility(View.GONE);
                            status_message.setText("");

                            if (!((jmyTurn.equals("true")) && (isDiscard.equalsIgnoreCase("true") || declared.equalsIgnoreCase("true") || dropped.equalsIgnoreCase("true")))) {
                                for (int i = 0; i < finalJoinedUsersList.size(); i++) {
                                    if (jplayerTurn.equals(finalJoinedUsersList.get(i).username)) {
                                        int userPos = i;
                                        timerHideViews(userPos, gameTimer, extraTime);
                                    }
                                }

                                int tTime = Integer.parseInt(gameTimer);
                                if (tTime == gameTime && jmyTurn.equals("true")) {
                                    if (is_audio_enable) {
                                        MediaPlayer.create(context, R.raw.turn).start();
                                    }
                                }

                                if (tTime <= 10 && jmyTurn.equals("true")) {
                                    if (is_audio_enable) {
                                        MediaPlayer.create(context, R.raw.player_timer).start();
                                    }
                                }

                                if (jmyTurn.equals("true") && tTime == gameTime) {
                                    disable_drop = false;
                                }

                                if (extraTime.equalsIgnoreCase("0")) {
                                    if (tTime < 3) {
                                        turn = "false";
                                    }
                                } else if (!extraTime.equalsIgnoreCase("")) {
                                    if (Integer.parseInt(extraTime) < 3) {
                                        turn = "false";
                                    }
                                }

                                int card_size = 0;

                                if (!is_grouped && !is_sorted && !initial_group) {
                                    card_size = assignedCardsList.size();
                                } else {
                                    card_size = total_card_size;
                                }


                                if (jmyTurn.equals("true") && card_size == 13 && !is_finished && !game_type.equals("Deal Rummy") && !isDeclare) {
                                    if (game_type.equalsIgnoreCase("Papplu Rummy")) {
                                        if (playerStartPlay) {
                                            isPlayClicked = playerStartPlay;
                                        } else {
                                            isPlayClicked = playerStartPlay;
                                        }

                                        if (!playerTurnOnlyFirst) {
                                            if (playerStartPlay) {
                                                btn_play.setVisibility(View.GONE);
                                                drop.setVisibility(View.GONE);
                                            } else {
                                                btn_play.setVisibility(View.VISIBLE);
                                                drop.setVisibility(View.VISIBLE);
                                            }
                                        }

                                    } else {
                                        drop.setVisibility(View.VISIBLE);
                                        drop.setEnabled(true);
                                    }
                                } else {
                                    btn_play.setVisibility(View.GONE);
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
                        int length = args.length;
                        JSONObject jsonObject_dealer = (JSONObject) args[0];

                        String user = jsonObject_dealer.optString("user");
                        String groupId = jsonObject_dealer.optString("group");
                        long round_id = jsonObject_dealer.optLong("round_id");

                        if (mUsername.equals(user) && group_id.equals(groupId) && round_no == round_id) {
                            JSONArray handcards = jsonObject_dealer.optJSONArray("hand_cards");

                            assignedCardsList.clear();

                            for (int i = 0; i < handcards.length(); i++) {
                                JSONObject jsonObject1 = handcards.optJSONObject(i);
                                AssignedCards assignedCards = new AssignedCards();

                                assignedCards.id = jsonObject1.optString("id");
                                assignedCards.sub_id = jsonObject1.optString("sub_id");
                                assignedCards.name = jsonObject1.optString("name");
                                assignedCards.suit = jsonObject1.optString("suit");
                                assignedCards.game_points = jsonObject1.optString("game_points");
                                assignedCards.points = jsonObject1.optString("points");
                                assignedCards.card_path = jsonObject1.optString("card_path");
                                assignedCards.suit_id = jsonObject1.optString("suit_id");

                                assignedCardsList.add(assignedCards);
                            }

                            showCards(assignedCardsList, openCardsList, side_joker, papplu_Joker, false);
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
                        int length = args.length;
                        JSONObject jsonObject_updatePlayerGroupSort = (JSONObject) args[0];

                        String user = jsonObject_updatePlayerGroupSort.optString("user");
                        String groupId = jsonObject_updatePlayerGroupSort.optString("group");
                        long round_id = jsonObject_updatePlayerGroupSort.optLong("round_id");

                        if (mUsername.equals(user) && group_id.equals(groupId) && round_no == round_id) {

                            if (isRefresh) {
                                isRefresh = false;
                                card_back_layout.setVisibility(View.GONE);
                                initial_card_layout.setVisibility(View.VISIBLE);
                                initial_card_layout.removeAllViews();

                                set_visibility();
                                ArrayList<AssignedCards> assignedCardsList = new ArrayList<>();
                                for (int i = 0; i < 13; i++) {

                                    int twoDp = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                                    int twoDp_ = (int) getActivity().getResources().getDimension(R.dimen.dp_30);

                                    card_image_button = new ImageView(getActivity());
                                    RelativeLayout.LayoutParams rparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                                    rparams.topMargin = twoDp;

                                    if (i != 0) {
                                        rparams.leftMargin = twoDp_ * i;
                                    }
                                    card_image_button.setClickable(true);
                                    card_image_button.setId(10 + i);
                                    card_image_button.setTag("A:" + i);


                                    card_image_button.setLayoutParams(rparams);
                                    card_image_button.setImageResource(R.drawable.backcard);
                                    initial_card_layout.addView(card_image_button);
                                }

                                Timer timer = new Timer();
                                TimerTask timerTask = new TimerTask() {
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

                                                        View view = initial_card_layout.getChildAt(i);
                                                        view.clearAnimation();
                                                        view.setAnimation(animation3);
                                                        view.startAnimation(animation3);
                                                    }
                                                } else if (TimeCounter == 2) {
                                                    initial_card_layout.removeAllViews();

                                                    if (dragdrop) {
                                                        selectedCardsList.clear();
                                                        selected_parents.clear();
                                                        is_group_clicked = false;
                                                        is_sort_clicked = false;
                                                        add_here_clicked = false;
                                                        dragdrop = false;

                                                        showSortCard(CardsSuitCList, CardsSuitHList, CardsSuitDList, CardsSuitSList, CardsGroup5List, CardsGroup6List, CardsGroup7List);
                                                    } else {
                                                        selectedCardsList.clear();
                                                        selected_parents.clear();
                                                        CardsSuitCList.clear();
                                                        CardsSuitHList.clear();
                                                        CardsSuitDList.clear();
                                                        CardsSuitSList.clear();
                                                        CardsGroup5List.clear();
                                                        CardsGroup6List.clear();
                                                        CardsGroup7List.clear();

                                                        JSONArray grp1cards = jsonObject_updatePlayerGroupSort.optJSONArray("grp1_cards");

                                                        CardsSuitCList = setAssignedCardsList(grp1cards);

                                                        JSONArray grp2cards = jsonObject_updatePlayerGroupSort.optJSONArray("grp2_cards");

                                                        CardsSuitHList = setAssignedCardsList(grp2cards);

                                                        JSONArray grp3cards = jsonObject_updatePlayerGroupSort.optJSONArray("grp3_cards");

                                                        CardsSuitDList = setAssignedCardsList(grp3cards);

                                                        JSONArray grp4cards = jsonObject_updatePlayerGroupSort.optJSONArray("grp4_cards");

                                                        CardsSuitSList = setAssignedCardsList(grp4cards);

                                                        JSONArray grp5cards = jsonObject_updatePlayerGroupSort.optJSONArray("grp5_cards");

                                                        CardsGroup5List = setAssignedCardsList(grp5cards);

                                                        JSONArray grp6cards = jsonObject_updatePlayerGroupSort.optJSONArray("grp6_cards");

                                                        CardsGroup6List = setAssignedCardsList(grp6cards);

                                                        JSONArray grp7cards = jsonObject_updatePlayerGroupSort.optJSONArray("grp7_cards");

                                                        CardsGroup7List = setAssignedCardsList(grp7cards);

                                                        is_group_clicked = false;
                                                        is_sort_clicked = false;
                                                        add_here_clicked = false;

                                                        showSortCard(CardsSuitCList, CardsSuitHList, CardsSuitDList, CardsSuitSList, CardsGroup5List, CardsGroup6List, CardsGroup7List);
                                                    }

                                                }
                                                TimeCounter++;
                                            }
                                        });
                                    }
                                };
                                timer.scheduleAtFixedRate(timerTask, 0, 500);

                            } else if (dragdrop) {
                                selectedCardsList.clear();
                                selected_parents.clear();
                                is_group_clicked = false;
                                is_sort_clicked = false;
                                add_here_clicked = false;
                                dragdrop = false;

                                showSortCard(CardsSuitCList, CardsSuitHList, CardsSuitDList, CardsSuitSList, CardsGroup5List, CardsGroup6List, CardsGroup7List);
                            } else {
                                selectedCardsList.clear();
                                selected_parents.clear();
                                CardsSuitCList.clear();
                                CardsSuitHList.clear();
                                CardsSuitDList.clear();
                                CardsSuitSList.clear();
                                CardsGroup5List.clear();
                                CardsGroup6List.clear();
                                CardsGroup7List.clear();

                                JSONArray grp1cards = jsonObject_updatePlayerGroupSort.optJSONArray("grp1_cards");

                                CardsSuitCList = setAssignedCardsList(grp1cards);

                                JSONArray grp2cards = jsonObject_updatePlayerGroupSort.optJSONArray("grp2_cards");

                                CardsSuitHList = setAssignedCardsList(grp2cards);

                                JSONArray grp3cards = jsonObject_updatePlayerGroupSort.optJSONArray("grp3_cards");

                                CardsSuitDList = setAssignedCardsList(grp3cards);

                                JSONArray grp4cards = jsonObject_updatePlayerGroupSort.optJSONArray("grp4_cards");

                                CardsSuitSList = setAssignedCardsList(grp4cards);

                                JSONArray grp5cards = jsonObject_updatePlayerGroupSort.optJSONArray("grp5_cards");

                                CardsGroup5List = setAssignedCardsList(grp5cards);

                                JSONArray grp6cards = jsonObject_updatePlayerGroupSort.optJSONArray("grp6_cards");

                                CardsGroup6List = setAssignedCardsList(grp6cards);

                                JSONArray grp7cards = jsonObject_updatePlayerGroupSort.optJSONArray("grp7_cards");

                                CardsGroup7List = setAssignedCardsList(grp7cards);

                                is_group_clicked = false;
                                is_sort_clicked = false;
                                add_here_clicked = false;

                                showSortCard(CardsSuitCList, CardsSuitHList, CardsSuitDList, CardsSuitSList, CardsGroup5List, CardsGroup6List, CardsGroup7List);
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
                        int length = args.length;
                        is_joker_card = false;
                        JSONObject jsonObject_onOpenCloseClickCount = (JSONObject) args[0];

                        String user = jsonObject_onOpenCloseClickCount.optString("user");
                        String groupId = jsonObject_onOpenCloseClickCount.optString("group");
                        long round_id = jsonObject_onOpenCloseClickCount.optLong("round_id");
                        String card = jsonObject_onOpenCloseClickCount.optString("card");

                        if (group_id.equals(groupId) && round_no == round_id) {

                            if (card.equals("open")) {
                                JSONArray cardData = jsonObject_onOpenCloseClickCount.optJSONArray("card_data");
                                for (int i = 0; i < cardData.length(); i++) {

                                    JSONObject jsonObject = cardData.optJSONObject(i);

                                    AssignedCards assignedCards = new AssignedCards();

                                    assignedCards.id = jsonObject.optString("id");
                                    assignedCards.sub_id = jsonObject.optString("sub_id");
                                    assignedCards.name = jsonObject.optString("name");
                                    assignedCards.suit = jsonObject.optString("suit");
                                    assignedCards.game_points = jsonObject.optString("game_points");
                                    assignedCards.points = jsonObject.optString("points");
                                    assignedCards.card_path = jsonObject.optString("card_path");
                                    assignedCards.suit_id = jsonObject.optString("suit_id");

                                    for (int j = 0; j < openCardsList.size(); j++) {
                                        if (openCardsList.get(j).id.equals(assignedCards.id)) {
                                            openCardsList.remove(j);
                                        }
                                    }
                                }
                            } else if (card.equals("close")) {
                                JSONObject jsonObject = jsonObject_onOpenCloseClickCount.optJSONObject("card_data");

                                AssignedCards assignedCards = new AssignedCards();

                                assignedCards.id = jsonObject.optString("id");
                                assignedCards.sub_id = jsonObject.optString("sub_id");
                                assignedCards.name = jsonObject.optString("name");
                                assignedCards.suit = jsonObject.optString("suit");
                                assignedCards.game_points = jsonObject.optString("game_points");
                                assignedCards.points = jsonObject.optString("points");
                                assignedCards.card_path = jsonObject.optString("card_path");
                                assignedCards.suit_id = jsonObject.optString("suit_id");

                                for (int j = 0; j < closeCardsList.size(); j++) {
                                    if (closeCardsList.get(j).id.equals(assignedCards.id)) {
                                        closeCardsList.remove(j);
                                    }
                                }
                            }

                            String path = jsonObject_onOpenCloseClickCount.optString("path");

                            JSONArray openArr = jsonObject_onOpenCloseClickCount.optJSONArray("open_arr");

                            if (card.equals("close") && openArr.length() > 0) {
                                closeCardsList.clear();

                                for (int i = 0; i < openArr.length(); i++) {

                                    JSONObject jsonObject1 = openArr.optJSONObject(i);

                                    AssignedCards assignedCards = new AssignedCards();

                                    assignedCards.id = jsonObject1.optString("id");
                                    assignedCards.sub_id = jsonObject1.optString("sub_id");
                                    assignedCards.name = jsonObject1.optString("name");
                                    assignedCards.suit = jsonObject1.optString("suit");
                                    assignedCards.game_points = jsonObject1.optString("game_points");
                                    assignedCards.points = jsonObject1.optString("points");
                                    assignedCards.card_path = jsonObject1.optString("card_path");
                                    assignedCards.suit_id = jsonObject1.optString("suit_id");

                                    closeCardsList.add(assignedCards);

                                }
                            }


                            JSONArray handCards = jsonObject_onOpenCloseClickCount.optJSONArray("hand_cards");

                            selectedCardsList.clear();
                            selected_parents.clear();

                            assignedCardsList.clear();

                            for (int i = 0; i < handCards.length(); i++) {
                                JSONObject jsonObject1 = handCards.optJSONObject(i);

                                AssignedCards assignedCards = new AssignedCards();

                                assignedCards.id = jsonObject1.optString("id");
                                assignedCards.sub_id = jsonObject1.optString("sub_id");
                                assignedCards.name = jsonObject1.optString("name");
                                assignedCards.suit = jsonObject1.optString("suit");
                                assignedCards.game_points = jsonObject1.optString("game_points");
                                assignedCards.points = jsonObject1.optString("points");
                                assignedCards.card_path = jsonObject1.optString("card_path");
                                assignedCards.suit_id = jsonObject1.optString("suit_id");

                                assignedCardsList.add(assignedCards);
                            }

                            if (!is_grouped && !is_sorted && !initial_group) {
                                showCards(assignedCardsList, openCardsList, side_joker, papplu_Joker, false);
                            } else {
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
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int length = args.length;
                        JSONObject jsonObject_onPickOpenOrCloseCard = (JSONObject) args[0];

                        String user = jsonObject_onPickOpenOrCloseCard.optString("user");
                        String groupId = jsonObject_onPickOpenOrCloseCard.optString("group");
                        long round_id = jsonObject_onPickOpenOrCloseCard.optLong("round_id");

                        if (mUsername.equals(user) && group_id.equals(groupId) && round_no == round_id) {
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

        onFinishCard = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        int length = args.length;
                        JSONObject jsonObject_onFinishCard = (JSONObject) args[0];

                        String user = jsonObject_onFinishCard.optString("user");
                        String groupId = jsonObject_onFinishCard.optString("group");
                        long round_id = jsonObject_onFinishCard.optLong("round_id");

                        String jPath = jsonObject_onFinishCard.optString("path");

                        if (mUsername.equals(user) && group_id.equals(groupId) && round_no == round_id) {


                            Picasso.with(context)
                                    .load(Constants.IMAGE_URL + jPath)
                                    .into(finish_card);

                            is_finish_clicked = false;

                            finish.setEnabled(true);

                            // Stop Turns
                            isFinish = true;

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

                            progressImageUser1.invalidate();
                            progressImageUser2.invalidate();
                            progressImageUser3.invalidate();
                            progressImageUser4.invalidate();
                            progressImageUser5.invalidate();
                            progressImageUser6.invalidate();

                            isTimerSet = true;
                            gameTime = 45;
                            miliSecond = 45 * 1000;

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

        onPickMultiCard = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int length = args.length;
                        JSONObject jsonObject_onPickMultiCard = (JSONObject) args[0];

                        String user = jsonObject_onPickMultiCard.optString("user");
                        String groupId = jsonObject_onPickMultiCard.optString("group");
                        long round_id = jsonObject_onPickMultiCard.optLong("round_id");

                        if (mUsername.equals(user) && group_id.equals(groupId) && round_no == round_id) {
                            Toast.makeText(context, "You can pick only 1 card at a time from open/close cards!", Toast.LENGTH_LONG).show();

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
                        int length = args.length;
                        Boolean sound_flag = false;

                        JSONObject jsonObject_openCardOnDiscard = (JSONObject) args[0];

                        String groupId = jsonObject_openCardOnDiscard.optString("group");
                        long round_id = jsonObject_openCardOnDiscard.optLong("round_id");

                        if (group_id.equals(groupId) && round_no == round_id) {

                            JSONObject discardedOpenCard = jsonObject_openCardOnDiscard.optJSONObject("discareded_open_card");

                            if (is_audio_enable) {
                                MediaPlayer.create(context, R.raw.pick_discard).start();
                            }
                            if (is_vibrate_enable) {
                                vibrator.vibrate(500);
                            }

                            if (discardedOpenCard != null) {

                                AssignedCards assignedCards = new AssignedCards();

                                assignedCards.id = discardedOpenCard.optString("id");
                                assignedCards.sub_id = discardedOpenCard.optString("sub_id");
                                assignedCards.name = discardedOpenCard.optString("name");
                                assignedCards.suit = discardedOpenCard.optString("suit");
                                assignedCards.game_points = discardedOpenCard.optString("game_points");
                                assignedCards.points = discardedOpenCard.optString("points");
                                assignedCards.card_path = discardedOpenCard.optString("card_path");
                                assignedCards.suit_id = discardedOpenCard.optString("suit_id");

                                if (!openCardsList.contains(assignedCards)) {
                                    openCardsList.add(assignedCards);
                                }
                            }

                            is_discard_clicked = sound_flag;

                            open_close_click = sound_flag;
                            open_card.setEnabled(true);
                            flip_card.setEnabled(true);

                            discard.setEnabled(true);
                            side_discard.setEnabled(true);

                            if (!is_grouped && !is_sorted && !initial_group) {
                                showCards(assignedCardsList, openCardsList, side_joker, papplu_Joker, false);
                            } else {
                                updateCards(openCardsList);
                            }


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
                        int length = args.length;
                        JSONObject jsonObjectDroppedGame = (JSONObject) args[0];
                        try {

                            JSONArray jsonPlayers = jsonObjectDroppedGame.optJSONArray("players");

                            int jDeclared = jsonObjectDroppedGame.optInt("declared");

                            String jGroup = jsonObjectDroppedGame.optString("group");

                            String jwinner = jsonObjectDroppedGame.optString("winner");

                            JSONArray jStatus = jsonObjectDroppedGame.optJSONArray("group_status");

                            JSONArray jCards = jsonObjectDroppedGame.optJSONArray("players_cards");

                            JSONArray jScore = jsonObjectDroppedGame.optJSONArray("players_score");

                            JSONArray jAmount = jsonObjectDroppedGame.optJSONArray("players_amount");


                            JSONArray jsonwinner = new JSONArray();
                            JSONArray jsonLosers = new JSONArray();
                            JSONArray jsonLoserStatus = new JSONArray();
                            JSONArray jsonLoserCards = new JSONArray();
                            JSONArray jsonLoserScore = new JSONArray();
                            JSONArray jsonLoserAmounts = new JSONArray();

                            if (group_id.equals(jGroup)) {


                                // Rotate the arrays so that this user comes first
                                for (; jsonPlayers.length() > 0; ) {
                                    if (mUsername.equals(jsonPlayers.get(0).toString())) {
                                        break;
                                    } else {
                                        jsonLosers.put(jsonPlayers.get(0));
                                        jsonPlayers.remove(0);

                                        jsonLoserStatus.put(jStatus.get(0));
                                        jStatus.remove(0);

                                        jsonLoserCards.put(jCards.get(0));
                                        jCards.remove(0);

                                        jsonLoserScore.put(jScore.get(0));
                                        jScore.remove(0);

                                        jsonLoserAmounts.put(jAmount.get(0));
                                        jAmount.remove(0);

                                    }


                                }
                                for (int j = 0; j < jsonLosers.length(); j++) {
                                    jsonPlayers.put(jsonLosers.get(j));
                                    jStatus.put(jsonLoserStatus.get(j));
                                    jCards.put(jsonLoserCards.get(j));
                                    jScore.put(jsonLoserScore.get(j));
                                    jAmount.put(jsonLoserAmounts.get(j));
                                }
                                displayFinalPopup(jDeclared, jwinner, jsonPlayers, jStatus, jCards, jScore, jAmount, jsonwinner);

                                if (mUsername.equalsIgnoreCase(jwinner)) {
                                    if (is_audio_enable) {
                                        if (!isWinnerPlay) {
                                            isWinnerPlay = true;
                                            MediaPlayer.create(context, R.raw.winner).start();
                                        }

                                    }

                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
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
                        int length = args.length;
                        JSONObject jsonObjectDroppedGame = (JSONObject) args[0];
                        try {

                            JSONArray jsonPlayers = jsonObjectDroppedGame.optJSONArray("players");

                            int jDeclared = jsonObjectDroppedGame.optInt("declared");

                            String jGroup = jsonObjectDroppedGame.optString("group");

                            String jwinner = jsonObjectDroppedGame.optString("winner");

                            JSONArray jStatus = jsonObjectDroppedGame.optJSONArray("group_status");

                            JSONArray jCards = jsonObjectDroppedGame.optJSONArray("players_cards");

                            JSONArray jScore = jsonObjectDroppedGame.optJSONArray("players_score");

                            JSONArray jAmount = jsonObjectDroppedGame.optJSONArray("players_amount");

                            JSONArray jAdminAmounts = jsonObjectDroppedGame.optJSONArray("players_poolamount");


                            JSONArray jsonwinner = new JSONArray();
                            JSONArray jsonLosers = new JSONArray();
                            JSONArray jsonLoserStatus = new JSONArray();
                            JSONArray jsonLoserCards = new JSONArray();
                            JSONArray jsonLoserScore = new JSONArray();
                            JSONArray jsonLoserAmounts = new JSONArray();
                            JSONArray jsonLoserAdminAmounts = new JSONArray();

                            if (group_id.equals(jGroup)) {


                                // Rotate the arrays so that this user comes first
                                for (; jsonPlayers.length() > 0; ) {
                                    if (mUsername.equals(jsonPlayers.get(0).toString())) {
                                        break;
                                    } else {
                                        jsonLosers.put(jsonPlayers.get(0));
                                        jsonPlayers.remove(0);

                                        jsonLoserStatus.put(jStatus.get(0));
                                        jStatus.remove(0);

                                        jsonLoserCards.put(jCards.get(0));
                                        jCards.remove(0);

                                        jsonLoserScore.put(jScore.get(0));
                                        jScore.remove(0);

                                        jsonLoserAmounts.put(jAmount.get(0));
                                        jAmount.remove(0);

                                        jsonLoserAdminAmounts.put(jAdminAmounts.get(0));
                                        jAdminAmounts.remove(0);

                                    }


                                }
                                for (int j = 0; j < jsonLosers.length(); j++) {
                                    jsonPlayers.put(jsonLosers.get(j));
                                    jStatus.put(jsonLoserStatus.get(j));
                                    jCards.put(jsonLoserCards.get(j));
                                    jScore.put(jsonLoserScore.get(j));
                                    jAmount.put(jsonLoserAmounts.get(j));
                                    jAdminAmounts.put(jsonLoserAdminAmounts.get(j));
                                }
                                displayFinalPopup(jDeclared, jwinner, jsonPlayers, jStatus, jCards, jScore, jAmount, jAdminAmounts);

                                if (mUsername.equalsIgnoreCase(jwinner)) {
                                    if (is_audio_enable) {
                                        if (!isWinnerPlay) {
                                            isWinnerPlay = true;
                                            MediaPlayer.create(context, R.raw.winner).start();
                                        }

                                    }

                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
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
                        String groupId = args[1].toString();

                        if (group_id.equals(groupId)) {

                            if (username.equals(username1.getText().toString())) {
                                mUserDropped = true;
                                status_icon1.setVisibility(View.VISIBLE);
                            } else if (username.equals(username2.getText().toString())) {
                                status_icon2.setVisibility(View.VISIBLE);
                            } else if (username.equals(username3.getText().toString())) {
                                status_icon3.setVisibility(View.VISIBLE);
                            } else if (username.equals(username4.getText().toString())) {
                                status_icon4.setVisibility(View.VISIBLE);
                            } else if (username.equals(username5.getText().toString())) {
                                status_icon5.setVisibility(View.VISIBLE);
                            } else if (username.equals(username6.getText().toString())) {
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
                        int length = args.length;
                        JSONObject jsonObject_onGameFinished = (JSONObject) args[0];

                        String user = jsonObject_onGameFinished.optString("user");
                        String groupId = jsonObject_onGameFinished.optString("group");
                        long round_id = jsonObject_onGameFinished.optLong("round_id");
                        double player_amount = jsonObject_onGameFinished.optDouble("player_amount");
                        double player_poolamount = jsonObject_onGameFinished.optDouble("player_poolamount");
                        int joined = jsonObject_onGameFinished.optInt("joined");

                        user1_layout.setVisibility(View.GONE);
                        user2_layout.setVisibility(View.GONE);
                        user3_layout.setVisibility(View.GONE);
                        user4_layout.setVisibility(View.GONE);
                        user5_layout.setVisibility(View.GONE);
                        user6_layout.setVisibility(View.GONE);

                        if (mUsername.equals(user) && group_id.equals(groupId)) {
                            if (game_type.equalsIgnoreCase("Pool Rummy")) {

                                mSocket.emit("player_join_table_pool",
                                        mUsername,
                                        sit_value,
                                        group_id,
                                        0,
                                        joined,
                                        player_amount,
                                        player_poolamount,
                                        "female",
                                        "mobile",
                                        "android",
                                        mUserId, true);

                            } else {


                                mSocket.emit("player_join_table", mUsername,
                                        sit_value,
                                        group_id,
                                        0,
                                        joined,
                                        player_amount,
                                        "female",
                                        "mobile",
                                        "android",
                                        mUserId, true);

                            }


                            isWinnerPlay = false;
                            clearOnFinishGame();

                        }

                    }
                });
            }
        };

        onUpdateAmount = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        int length = args.length;
                        String groupId = args[0].toString();
                        String users = args[1].toString();
                        String amount = args[2].toString();

                        try {
                            JSONArray jUsers = new JSONArray(users);
                            JSONArray jAmount = new JSONArray(amount);

                            boolean userExist = checkPlayerExistInGame(mUsername, jUsers);

                            if (userExist && group_id.equals(groupId)) {
                                for (int i = 0; i < jUsers.length(); i++) {

                                    String username = jUsers.getString(i);
                                    String pAmount = jAmount.getString(i);

                                    if (mUsername.equals(username)) {
                                        player_amount = Double.parseDouble(pAmount);
                                    }

                                    updateAmount(i, username, pAmount, "0");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                });

            }
        };

        onUpdateAmountPool = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        int length = args.length;
                        String groupId = args[0].toString();
                        String users = args[1].toString();
                        String amount = args[2].toString();
                        String poolAmount = args[3].toString();

                        try {
                            JSONArray jUsers = new JSONArray(users);
                            JSONArray jAmount = new JSONArray(amount);
                            JSONArray jPoolAmount = new JSONArray(poolAmount);

                            boolean userExist = checkPlayerExistInGame(mUsername, jUsers);

                            if (userExist && group_id.equals(groupId)) {
                                for (int i = 0; i < jUsers.length(); i++) {

                                    String username = jUsers.getString(i);
                                    String pAmount = jAmount.getString(i);
                                    String ppAmount = jPoolAmount.getString(i);

                                    if (mUsername.equals(username)) {
                                        player_amount = Double.parseDouble(pAmount);
                                        player_poolamount = Integer.parseInt(ppAmount);
                                    }

                                    updateAmount(i, username, pAmount, ppAmount);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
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
                        int length = args.length;
                        JSONObject jsonObjectDeclareGame = (JSONObject) args[0];
                        try {

                            JSONArray jsonPlayers = jsonObjectDeclareGame.optJSONArray("players");

                            int jDeclared = jsonObjectDeclareGame.optInt("declared");

                            String jwinner = jsonObjectDeclareGame.optString("winner");

                            JSONArray jStatus = jsonObjectDeclareGame.optJSONArray("group_status");

                            JSONArray jCards = jsonObjectDeclareGame.optJSONArray("players_cards");

                            JSONArray jScore = jsonObjectDeclareGame.optJSONArray("players_score");

                            JSONArray jAmount = jsonObjectDeclareGame.optJSONArray("players_amount");


                            JSONArray jsonwinner = new JSONArray();
                            JSONArray jsonLosers = new JSONArray();
                            JSONArray jsonLoserStatus = new JSONArray();
                            JSONArray jsonLoserCards = new JSONArray();
                            JSONArray jsonLoserScore = new JSONArray();
                            JSONArray jsonLoserAmounts = new JSONArray();

                            for (; jsonPlayers.length() > 0; ) {
                                if (mUsername.equals(jsonPlayers.get(0).toString())) {
                                    break;
                                } else {
                                    jsonLosers.put(jsonPlayers.get(0));
                                    jsonPlayers.remove(0);

                                    jsonLoserStatus.put(jStatus.get(0));
                                    jStatus.remove(0);

                                    jsonLoserCards.put(jCards.get(0));
                                    jCards.remove(0);

                                    jsonLoserScore.put(jScore.get(0));
                                    jScore.remove(0);

                                    jsonLoserAmounts.put(jAmount.get(0));
                                    jAmount.remove(0);

                                }


                            }
                            for (int j = 0; j < jsonLosers.length(); j++) {
                                jsonPlayers.put(jsonLosers.get(j));
                                jStatus.put(jsonLoserStatus.get(j));
                                jCards.put(jsonLoserCards.get(j));
                                jScore.put(jsonLoserScore.get(j));
                                jAmount.put(jsonLoserAmounts.get(j));
                            }
                            displayFinalPopup(jDeclared, jwinner, jsonPlayers, jStatus, jCards, jScore, jAmount, jsonwinner);
                            if (mUsername.equalsIgnoreCase(jwinner)) {
                                if (is_audio_enable) {
                                    if (!isWinnerPlay) {
                                        isWinnerPlay = true;
                                        MediaPlayer.create(context, R.raw.winner).start();
                                    }

                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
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
                        int length = args.length;
                        JSONObject jsonObjectDeclareGame = (JSONObject) args[0];
                        try {

                            JSONArray jsonPlayers = jsonObjectDeclareGame.optJSONArray("players");

                            int jDeclared = jsonObjectDeclareGame.optInt("declared");

                            String jwinner = jsonObjectDeclareGame.optString("winner");

                            JSONArray jStatus = jsonObjectDeclareGame.optJSONArray("group_status");

                            JSONArray jCards = jsonObjectDeclareGame.optJSONArray("players_cards");

                            JSONArray jScore = jsonObjectDeclareGame.optJSONArray("players_score");

                            JSONArray jAmount = jsonObjectDeclareGame.optJSONArray("players_amount");

                            JSONArray jPoolAmount = jsonObjectDeclareGame.optJSONArray("players_poolamount");


                            JSONArray jsonwinner = new JSONArray();
                            JSONArray jsonLosers = new JSONArray();
                            JSONArray jsonLoserStatus = new JSONArray();
                            JSONArray jsonLoserCards = new JSONArray();
                            JSONArray jsonLoserScore = new JSONArray();
                            JSONArray jsonLoserAmounts = new JSONArray();
                            JSONArray jsonLoserPoolAmounts = new JSONArray();

                            for (; jsonPlayers.length() > 0; ) {
                                if (mUsername.equals(jsonPlayers.get(0).toString())) {
                                    break;
                                } else {
                                    jsonLosers.put(jsonPlayers.get(0));
                                    jsonPlayers.remove(0);

                                    jsonLoserStatus.put(jStatus.get(0));
                                    jStatus.remove(0);

                                    jsonLoserCards.put(jCards.get(0));
                                    jCards.remove(0);

                                    jsonLoserScore.put(jScore.get(0));
                                    jScore.remove(0);

                                    jsonLoserAmounts.put(jAmount.get(0));
                                    jAmount.remove(0);

                                    jsonLoserPoolAmounts.put(jPoolAmount.get(0));
                                    jPoolAmount.remove(0);

                                }


                            }
                            for (int j = 0; j < jsonLosers.length(); j++) {
                                jsonPlayers.put(jsonLosers.get(j));
                                jStatus.put(jsonLoserStatus.get(j));
                                jCards.put(jsonLoserCards.get(j));
                                jScore.put(jsonLoserScore.get(j));
                                jAmount.put(jsonLoserAmounts.get(j));
                                jPoolAmount.put(jsonLoserPoolAmounts.get(j));
                            }
                            displayFinalPopup(jDeclared, jwinner, jsonPlayers, jStatus, jCards, jScore, jAmount, jPoolAmount);
                            if (mUsername.equalsIgnoreCase(jwinner)) {
                                if (is_audio_enable) {
                                    if (!isWinnerPlay) {
                                        isWinnerPlay = true;
                                        MediaPlayer.create(context, R.raw.winner).start();
                                    }

                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                });


            }
        };

        onDeclare = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int length = args.length;
                        JSONObject jsonObject_onDeclare = (JSONObject) args[0];


                        String user = jsonObject_onDeclare.optString("user");
                        String groupId = jsonObject_onDeclare.optString("group");
                        long round_id = jsonObject_onDeclare.optLong("round_id");
                        String declared_user = jsonObject_onDeclare.optString("declared_user");
                        int declare = jsonObject_onDeclare.optInt("declare");

                        if (mUsername.equals(user) && group_id.equals(groupId) && round_no == round_id) {
                            if (!mUserWrongDeclared && !mUserDropped) {
                                isDeclare = true;
                                finish.setVisibility(View.GONE);
                                drop.setVisibility(View.GONE);
                                discard.setVisibility(View.GONE);
                                sort.setVisibility(View.GONE);
                                side_discard.setVisibility(View.GONE);

                                status_message.setVisibility(View.VISIBLE);
                                status_message.setText("Player " + declared_user + " has declared game,group your cards and declare");
                                FreePappluSixPlayerGameFragment.this.declare.setVisibility(View.VISIBLE);
                                FreePappluSixPlayerGameFragment.this.declare.setEnabled(true);
                            }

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
                        String groupId = args[1].toString();

                        if (group_id.equals(groupId)) {

                            if (username.equals(username1.getText().toString())) {
                                mUserWrongDeclared = true;
                                declare_status_icon1.setVisibility(View.VISIBLE);
                            } else if (username.equals(username2.getText().toString())) {
                                declare_status_icon2.setVisibility(View.VISIBLE);
                            } else if (username.equals(username3.getText().toString())) {
                                declare_status_icon3.setVisibility(View.VISIBLE);
                            } else if (username.equals(username4.getText().toString())) {
                                declare_status_icon4.setVisibility(View.VISIBLE);
                            } else if (username.equals(username5.getText().toString())) {
                                declare_status_icon5.setVisibility(View.VISIBLE);
                            } else if (username.equals(username6.getText().toString())) {
                                declare_status_icon6.setVisibility(View.VISIBLE);
                            }

                            finish_card.setImageDrawable(null);
                            status_message.setVisibility(View.GONE);
                            declare.setVisibility(View.GONE);

                            isFinish = false;

                            isTimerSet = true;
                            gameTime = 30;
                            miliSecond = gameTime * 1000;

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

        onPlayerDeclareData = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int length = args.length;
                        JSONObject jsonObject_onDeclare = (JSONObject) args[0];

                        try {
                            JSONArray jsonPlayers = jsonObject_onDeclare.optJSONArray("players");
                            int jDeclared = jsonObject_onDeclare.optInt("declared");
                            String jGroup = jsonObject_onDeclare.optString("group");
                            JSONArray jStatus = jsonObject_onDeclare.optJSONArray("group_status");
                            JSONArray jCards = jsonObject_onDeclare.optJSONArray("players_cards");

                            JSONArray jsonwinner = new JSONArray();
                            JSONArray jsonLosers = new JSONArray();
                            JSONArray jsonLoserStatus = new JSONArray();
                            JSONArray jsonLoserCards = new JSONArray();
                            JSONArray jsonLoserScore = new JSONArray();
                            JSONArray jsonLoserAmounts = new JSONArray();

                            if (group_id.equals(jGroup)) {

                                for (; jsonPlayers.length() > 0; ) {
                                    if (mUsername.equals(jsonPlayers.get(0).toString())) {
                                        break;
                                    } else {
                                        jsonLosers.put(jsonPlayers.get(0));
                                        jsonPlayers.remove(0);

                                        jsonLoserStatus.put(jStatus.get(0));
                                        jStatus.remove(0);

                                        jsonLoserCards.put(jCards.get(0));
                                        jCards.remove(0);
                                    }


                                }
                                for (int j = 0; j < jsonLosers.length(); j++) {
                                    jsonPlayers.put(jsonLosers.get(j));
                                    jStatus.put(jsonLoserStatus.get(j));
                                    jCards.put(jsonLoserCards.get(j));
                                }

                                JSONArray jsonUserList = new JSONArray();
                                JSONArray jsonUserStatus = new JSONArray();
                                JSONArray jsonUserCards = new JSONArray();

                                for (int i = 0; i < finalJoinedUsersList.size(); i++) {
                                    if (i == 0) {
                                        jsonUserList.put(jsonPlayers.get(i));
                                        jsonUserStatus.put(jStatus.get(i));
                                        jsonUserCards.put(jCards.get(i));
                                    } else {
                                        jsonUserList.put(finalJoinedUsersList.get(i).username);
                                        jsonUserStatus.put("");
                                    }


                                }
                                displayFinalPopup(jDeclared, "", jsonUserList, jsonUserStatus, jsonUserCards, jsonwinner, jsonLoserScore, jsonLoserAmounts);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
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
                        int length = args.length;
                        JSONObject jsonObject_onDeclare = (JSONObject) args[0];

                        try {
                            JSONArray jsonPlayers = jsonObject_onDeclare.optJSONArray("players");
                            int jDeclared = jsonObject_onDeclare.optInt("declared");
                            String jGroup = jsonObject_onDeclare.optString("group");
                            JSONArray jStatus = jsonObject_onDeclare.optJSONArray("group_status");
                            JSONArray jCards = jsonObject_onDeclare.optJSONArray("players_cards");

                            JSONArray jsonwinner = new JSONArray();
                            JSONArray jsonLosers = new JSONArray();
                            JSONArray jsonLoserStatus = new JSONArray();
                            JSONArray jsonLoserCards = new JSONArray();
                            JSONArray jsonLoserScore = new JSONArray();
                            JSONArray jsonLoserAmounts = new JSONArray();

                            if (group_id.equals(jGroup)) {

                                for (; jsonPlayers.length() > 0; ) {
                                    if (mUsername.equals(jsonPlayers.get(0).toString())) {
                                        break;
                                    } else {
                                        jsonLosers.put(jsonPlayers.get(0));
                                        jsonPlayers.remove(0);

                                        jsonLoserStatus.put(jStatus.get(0));
                                        jStatus.remove(0);

                                        jsonLoserCards.put(jCards.get(0));
                                        jCards.remove(0);
                                    }


                                }
                                for (int j = 0; j < jsonLosers.length(); j++) {
                                    jsonPlayers.put(jsonLosers.get(j));
                                    jStatus.put(jsonLoserStatus.get(j));
                                    jCards.put(jsonLoserCards.get(j));
                                }

                                JSONArray jsonUserList = new JSONArray();
                                JSONArray jsonUserStatus = new JSONArray();
                                JSONArray jsonUserCards = new JSONArray();

                                for (int i = 0; i < finalJoinedUsersList.size(); i++) {
                                    if (i == 0) {
                                        jsonUserList.put(jsonPlayers.get(i));
                                        jsonUserStatus.put(jStatus.get(i));
                                        jsonUserCards.put(jCards.get(i));
                                    } else {
                                        jsonUserList.put(finalJoinedUsersList.get(i).username);
                                        jsonUserStatus.put("");
                                    }


                                }
                                displayFinalPopup(jDeclared, "", jsonUserList, jsonUserStatus, jsonUserCards, jsonwinner, jsonLoserScore, jsonLoserAmounts);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                });


            }
        };

        onPlayerReconnected = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int length = args.length;

                        JSONArray jUsers, jAmount;

                        String groupId = args[0].toString();
                        String usersNames = args[1].toString();
                        String usersSeatNo = args[2].toString();
                        String usersAmount = args[3].toString();
                        String usersGender = args[4].toString();

                        try {

                            if (group_id.equals(groupId)) {
                                jUsers = new JSONArray(usersNames);
                                JSONArray jSeatNo = new JSONArray(usersSeatNo);
                                jAmount = new JSONArray(usersAmount);

                                JSONArray jGender = new JSONArray(usersGender);

                                List<FinalJoinedUsers> waitingUserList = new ArrayList<>();
                                finalJoinedUsersList.clear();
                                for (int i = 0; i < jUsers.length(); i++) {
                                    String username = jUsers.getString(i);

                                    if (username.equalsIgnoreCase(mUsername)) {
                                        int user_click = jSeatNo.getInt(i);
                                        sit_value = user_click;
                                    }

                                    FinalJoinedUsers finalJoinedUsers = new FinalJoinedUsers();

                                    finalJoinedUsers.username = jUsers.getString(i);
                                    finalJoinedUsers.user_click = jSeatNo.getInt(i);
                                    finalJoinedUsers.group_no = groupId;
                                    finalJoinedUsers.player_amount = jAmount.getDouble(i);
                                    finalJoinedUsers.gender = jGender.getString(i);

                                    finalJoinedUsersList.add(finalJoinedUsers);

                                }

                                for (; finalJoinedUsersList.size() > 0; ) {
                                    FinalJoinedUsers finalJoinedUsers = finalJoinedUsersList.get(0);
                                    String user_name = finalJoinedUsersList.get(0).username;

                                    if (mUsername.equals(user_name)) {
                                        entered_amount = finalJoinedUsersList.get(0).player_amount;
                                        break;
                                    } else {
                                        finalJoinedUsersList.remove(0);
                                        waitingUserList.add(finalJoinedUsers);
                                    }
                                }
                                joinedUsersList.clear();
                                for (int k = 0; k < waitingUserList.size(); k++) {
                                    finalJoinedUsersList.add(waitingUserList.get(k));
                                }

                                for (int i = 0; i < finalJoinedUsersList.size(); i++) {
                                    JoinedUsers joinedUsers = new JoinedUsers();

                                    joinedUsers.username = finalJoinedUsersList.get(i).username;
                                    joinedUsers.user_click = finalJoinedUsersList.get(i).user_click;
                                    joinedUsers.group_no = finalJoinedUsersList.get(i).group_no;
                                    joinedUsers.player_amount = finalJoinedUsersList.get(i).player_amount;
                                    joinedUsers.gender = finalJoinedUsersList.get(i).gender;

                                    joinedUsersList.add(joinedUsers);

                                }
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                });
            }
        };

        onPlayerReconnectedPool = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int length = args.length;

                        JSONArray jUsers, jAmount, jPoolAmount;

                        String groupId = args[0].toString();
                        String usersNames = args[1].toString();
                        String usersSeatNo = args[2].toString();
                        String usersAmount = args[3].toString();
                        String usersPoolAmount = args[4].toString();
                        String usersGender = args[5].toString();

                        try {

                            if (group_id.equals(groupId)) {
                                jUsers = new JSONArray(usersNames);
                                JSONArray jSeatNo = new JSONArray(usersSeatNo);

                                jAmount = new JSONArray(usersAmount);
                                jPoolAmount = new JSONArray(usersPoolAmount);

                                JSONArray jGender = new JSONArray(usersGender);

                                List<FinalJoinedUsers> waitingUserList = new ArrayList<>();
                                finalJoinedUsersList.clear();
                                for (int i = 0; i < jUsers.length(); i++) {
                                    String username = jUsers.getString(i);

                                    if (username.equalsIgnoreCase(mUsername)) {
                                        int user_click = jSeatNo.getInt(i);
                                        sit_value = user_click;
                                    }

                                    FinalJoinedUsers finalJoinedUsers = new FinalJoinedUsers();

                                    finalJoinedUsers.username = jUsers.getString(i);
                                    finalJoinedUsers.user_click = jSeatNo.getInt(i);
                                    finalJoinedUsers.group_no = groupId;
                                    finalJoinedUsers.player_amount = jAmount.getDouble(i);
                                    finalJoinedUsers.player_poolamount = jPoolAmount.getInt(i);
                                    finalJoinedUsers.gender = jGender.getString(i);

                                    finalJoinedUsersList.add(finalJoinedUsers);

                                }

                                for (; finalJoinedUsersList.size() > 0; ) {
                                    FinalJoinedUsers finalJoinedUsers = finalJoinedUsersList.get(0);
                                    String user_name = finalJoinedUsersList.get(0).username;

                                    if (mUsername.equals(user_name)) {
                                        entered_amount = finalJoinedUsersList.get(0).player_amount;
                                        break;
                                    } else {
                                        finalJoinedUsersList.remove(0);
                                        waitingUserList.add(finalJoinedUsers);
                                    }
                                }
                                joinedUsersList.clear();
                                for (int k = 0; k < waitingUserList.size(); k++) {
                                    finalJoinedUsersList.add(waitingUserList.get(k));
                                }

                                for (int i = 0; i < finalJoinedUsersList.size(); i++) {
                                    JoinedUsers joinedUsers = new JoinedUsers();

                                    joinedUsers.username = finalJoinedUsersList.get(i).username;
                                    joinedUsers.user_click = finalJoinedUsersList.get(i).user_click;
                                    joinedUsers.group_no = finalJoinedUsersList.get(i).group_no;
                                    joinedUsers.player_amount = finalJoinedUsersList.get(i).player_amount;
                                    joinedUsers.player_poolamount = finalJoinedUsersList.get(i).player_poolamount;
                                    joinedUsers.gender = finalJoinedUsersList.get(i).gender;

                                    joinedUsersList.add(joinedUsers);

                                }
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                });
            }
        };

        onOtherPlayerConnected = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int length = args.length;

                        String username = args[0].toString();
                        String groupId = args[1].toString();
                        double totalScore = Double.parseDouble(args[2].toString());
                        String userGender = args[3].toString();

                        if (group_id.equals(groupId) && !mUsername.equals(username)) {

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

        onOtherPlayerConnectedPool = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int length = args.length;

                        String username = args[0].toString();
                        String groupId = args[1].toString();
                        double totalScore = Double.parseDouble(args[2].toString());
                        double poolScore = Double.parseDouble(args[3].toString());
                        String userGender = args[4].toString();

                        if (group_id.equals(groupId) && !mUsername.equals(username)) {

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
                        int length = args.length;

                        String group = "";
                        long rOund_no = 0;

                        try {
                            JSONObject jsonObject = (JSONObject) args[0];
                            group = jsonObject.optString("group_id");
                            rOund_no = jsonObject.optLong("round_no");

                            is_sit_clicked = true;
                            isStandUp = false;

                            String currentUser = jsonObject.optString("dealer");

                            try {

                                if (pdnew != null) {
                                    pdnew.dismiss();
                                }

                            } catch (IllegalArgumentException ex) {
                                ex.printStackTrace();
                                pdnew.dismiss();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                pdnew.dismiss();
                            }

                            if (group_id.equals(group)) {
                                round_no = rOund_no;

                                roundIdTxt.setText("#" + round_no);

                                isRefresh = true;

                                activity_timer_status = true;

                                displayJoinedUser(finalJoinedUsersList, currentUser, false);

                                JSONArray assigned_cards = jsonObject.getJSONArray("assigned_cards");

                                assignedCardsList.clear();

                                for (int i = 0; i < assigned_cards.length(); i++) {

                                    JSONObject jsonObjectCards = assigned_cards.getJSONObject(i);

                                    AssignedCards assignedCards = new AssignedCards();

                                    assignedCards.id = jsonObjectCards.optString("id");
                                    assignedCards.sub_id = jsonObjectCards.optString("sub_id");
                                    assignedCards.name = jsonObjectCards.optString("name");
                                    assignedCards.suit = jsonObjectCards.optString("suit");
                                    assignedCards.game_points = jsonObjectCards.optString("game_points");
                                    assignedCards.points = jsonObjectCards.optString("points");
                                    assignedCards.card_path = jsonObjectCards.optString("card_path");
                                    assignedCards.suit_id = jsonObjectCards.optString("suit_id");

                                    assignedCardsList.add(assignedCards);
                                }

                                JSONArray clcards = jsonObject.optJSONArray("close_cards");

                                openCardsList.clear();

                                for (int i = 0; i < clcards.length(); i++) {

                                    JSONObject jsonObjectClCards = clcards.getJSONObject(i);

                                    AssignedCards assignedCards = new AssignedCards();

                                    assignedCards.id = jsonObjectClCards.optString("id");
                                    assignedCards.sub_id = jsonObjectClCards.optString("sub_id");
                                    assignedCards.name = jsonObjectClCards.optString("name");
                                    assignedCards.suit = jsonObjectClCards.optString("suit");
                                    assignedCards.game_points = jsonObjectClCards.optString("game_points");
                                    assignedCards.points = jsonObjectClCards.optString("points");
                                    assignedCards.card_path = jsonObjectClCards.optString("card_path");
                                    assignedCards.suit_id = jsonObjectClCards.optString("suit_id");

                                    openCardsList.add(assignedCards);
                                }

                                side_joker = jsonObject.getString("sidejoker");
                                papplu_Joker = jsonObject.getString("papplujoker");

                                JSONArray close_card = jsonObject.optJSONArray("closedcards_path");

                                int closeCard = close_card.length();

                                for (int i = 0; i < close_card.length(); i++) {
                                    JSONObject jsonObject1 = close_card.optJSONObject(i);
                                    AssignedCards assignedCards = new AssignedCards();

                                    assignedCards.id = jsonObject1.optString("id");
                                    assignedCards.sub_id = jsonObject1.optString("sub_id");
                                    assignedCards.name = jsonObject1.optString("name");
                                    assignedCards.suit = jsonObject1.optString("suit");
                                    assignedCards.game_points = jsonObject1.optString("game_points");
                                    assignedCards.points = jsonObject1.optString("points");
                                    assignedCards.card_path = jsonObject1.optString("card_path");
                                    assignedCards.suit_id = jsonObject1.optString("suit_id");

                                    closeCardsList.add(assignedCards);
                                }

                                Boolean isGrouped = jsonObject.optBoolean("is_grouped");

                                is_grouped = isGrouped;

                                if (!is_grouped) {
                                    isRefresh = false;
                                    showCards(assignedCardsList, openCardsList, side_joker, papplu_Joker, true);
                                } else {
                                    is_sorted = false;
                                }

                                Boolean isFinish = jsonObject.optBoolean("is_finish");

                                is_finish_clicked = isFinish;
                                is_finished = isFinish;

                                if (isFinish) {

                                    JSONObject jFinishObj = jsonObject.optJSONObject("finish_obj");
                                    String jPath = jFinishObj.optString("card_path");

                                    set_visibility();
                                    status_message.setVisibility(View.VISIBLE);
                                    status_message.setText("Group your cards and declare.");
                                    declare.setVisibility(View.VISIBLE);
                                    declare.setEnabled(true);

                                    finish_card.setVisibility(View.VISIBLE);
                                    txtFinish.setVisibility(View.VISIBLE);

                                    Picasso.with(context)
                                            .load(Constants.IMAGE_URL + jPath)
                                            .into(finish_card);

                                    is_finish_clicked = false;

                                    finish.setEnabled(true);
                                } else {
                                    finish_card.setVisibility(View.VISIBLE);
                                    txtFinish.setVisibility(View.VISIBLE);

                                    Drawable img = getResources().getDrawable(R.drawable.rounded_black_background_layout);
                                    finish_card.setBackground(img);
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                });
            }
        };
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_free_point_six_player_game, container, false);

        init(view);

        getIpAddress();

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        height = displaymetrics.heightPixels;
        width = displaymetrics.widthPixels;

        group_id = getArguments().getString("Group_Id");

        int margin = height / 2;

        joker_card.setRotation(-90);

        back.setOnClickListener(this);


        return view;
    }

    // Finds the table's views, reads the stored settings and the table arguments,
    // and wires up the click and drag listeners.
    private void init(View view){
        context=view.getContext();
        freeSixGameBackgroundFrame=view.findViewById(R.id.freeSixGameBackgroundFrame);
        showCardRealtive = view.findViewById(R.id.showCardRealtive);
        user1Image = view.findViewById(R.id.user1Image);
        user2Image = view.findViewById(R.id.user2Image);
        user3Image = view.findViewById(R.id.user3Image);
        user4Image = view.findViewById(R.id.user4Image);
        user5Image =  view.findViewById(R.id.user5Image);
        user6Image =  view.findViewById(R.id.user6Image);
        table = view.findViewById(R.id.img_table);
        back = view.findViewById(R.id.img_back);
        card_back_layout = view.findViewById(R.id.card_back_layout);

        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        preference = context.getSharedPreferences("RummyStoreLogin", 0);
        editor = preference.edit();
        mUsername = preference.getString("USERNAME", "");
        mUserId = preference.getString("USERID", "");
        sound=preference.getString("Sound", "ON");
        vibrate=preference.getString("Vibrate", "ON");
        if (sound.equalsIgnoreCase("ON")) {
            is_audio_enable = true;
        }else{
            is_audio_enable = false;
        }
        if (vibrate.equalsIgnoreCase("ON")) {
            is_vibrate_enable = true;
        }else{
            is_vibrate_enable = false;
        }
        group_id=getArguments().getString("Group_Id");
        min_table_value=getArguments().getString("Min_Table_Value");
        min_table_value=String.valueOf(Integer.parseInt(min_table_value) * 4);
        game_type=getArguments().getString("Game_Type");
        table_name=getArguments().getString("Table_Name");
        pointValue=getActivity().getIntent().getStringExtra("pointValue");
        if(!getArguments().getString("POOL_AMOUNT").equals(""))
            poolamount=Integer.parseInt(getArguments().getString("POOL_AMOUNT"));
        player_poolamount=poolamount;

        animation1 = AnimationUtils.loadAnimation(getActivity(), R.anim.to_middle);
        animation2 = AnimationUtils.loadAnimation(getActivity(), R.anim.from_middle);
        animation3 = AnimationUtils.loadAnimation(getActivity(), R.anim.to_middle);
        animation4 = AnimationUtils.loadAnimation(getActivity(), R.anim.from_middle);
        blinkAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.blink);

        animation1.setDuration(500);
        animation2.setDuration(500);
        animation3.setDuration(500);
        animation4.setDuration(500);

        mView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.final_popup_view, null, false);

        top_container_layout = view.findViewById(R.id.top_container_layout);
        middle_container_layout = view.findViewById(R.id.middle_container_layout);
        bottom_container_layout = view.findViewById(R.id.bottom_container_layout);
        initial_card_layout = view.findViewById(R.id.initial_card_layout);
        user1_timer_layout = view.findViewById(R.id.user1_timer_layout);
        user2_timer_layout = view.findViewById(R.id.user2_timer_layout);
        user3_timer_layout = view.findViewById(R.id.user3_timer_layout);
        user4_timer_layout = view.findViewById(R.id.user4_timer_layout);
        user5_timer_layout = view.findViewById(R.id.user5_timer_layout);
        user6_timer_layout = view.findViewById(R.id.user6_timer_layout);
        user1_layout =  view.findViewById(R.id.user1_layout);user1_layout.setVisibility(View.GONE);
        user2_layout =  view.findViewById(R.id.user2_layout);user2_layout.setVisibility(View.GONE);
        user3_layout =  view.findViewById(R.id.user3_layout);user3_layout.setVisibility(View.GONE);
        user4_layout =  view.findViewById(R.id.user4_layout);user4_layout.setVisibility(View.GONE);
        user5_layout =  view.findViewById(R.id.user5_layout);user5_layout.setVisibility(View.GONE);
        user6_layout =  view.findViewById(R.id.user6_layout);user6_layout.setVisibility(View.GONE);
        user1 =  view.findViewById(R.id.user1);
        user2 =  view.findViewById(R.id.user2);
        user3 =  view.findViewById(R.id.user3);
        user4 = view.findViewById(R.id.user4);
        user5 =  view.findViewById(R.id.user5);
        user6 =  view.findViewById(R.id.user6);
        open_card_layout = view.findViewById(R.id.layout_show_card);
        flip_card = view.findViewById(R.id.img_flip_card);
        animateCard = view.findViewById(R.id.animateCard);
        dropImage = view.findViewById(R.id.dropImage);
        joker_card = view.findViewById(R.id.img_joker);
        img_papplu_card = view.findViewById(R.id.img_papplu_card);
        leave_table = view.findViewById(R.id.btn_leave_table);
        finish_card = view.findViewById(R.id.img_finish_card);
        img_refresh = view.findViewById(R.id.img_refresh);
        sit_here1 = view.findViewById(R.id.btn_sit_here1);
        sit_here2 = view.findViewById(R.id.btn_sit_here2);
        sit_here3 = view.findViewById(R.id.btn_sit_here3);
        sit_here4 = view.findViewById(R.id.btn_sit_here4);
        sit_here5=view.findViewById(R.id.btn_sit_here5);
        sit_here6=view.findViewById(R.id.btn_sit_here6);
        first_card1 = view.findViewById(R.id.first_card1);
        first_card2 = view.findViewById(R.id.first_card2);
        first_card3 = view.findViewById(R.id.first_card3);
        first_card4 = view.findViewById(R.id.first_card4);
        first_card5=view.findViewById(R.id.first_card5);
        first_card6=view.findViewById(R.id.first_card6);
        open_card = view.findViewById(R.id.img_show_card);
        showAnimatedCard = view.findViewById(R.id.showAnimatedCard);
        discardAnimationImage = view.findViewById(R.id.discardAnimationImage);
        dealar1 = view.findViewById(R.id.img_delar1_icon);
        dealar2 = view.findViewById(R.id.img_delar2_icon);
        dealar3 = view.findViewById(R.id.img_delar3_icon);
        dealar4 = view.findViewById(R.id.img_delar4_icon);
        dealar5=view.findViewById(R.id.img_delar5_icon);
        dealar6=view.findViewById(R.id.img_delar6_icon);
        status_icon1 = view.findViewById(R.id.img_status_icon1);
        status_icon2 = view.findViewById(R.id.img_status_icon2);
        status_icon3 = view.findViewById(R.id.img_status_icon3);
        status_icon4 = view.findViewById(R.id.img_status_icon4);
        status_icon5=view.findViewById(R.id.img_status_icon5);
        status_icon6=view.findViewById(R.id.img_status_icon6);
        declare_status_icon1 = view.findViewById(R.id.img_declare_status_icon1);
        declare_status_icon2 = view.findViewById(R.id.img_declare_status_icon2);
        declare_status_icon3 = view.findViewById(R.id.img_declare_status_icon3);
        declare_status_icon4 = view.findViewById(R.id.img_declare_status_icon4);
        declare_status_icon5 = view.findViewById(R.id.img_declare_status_icon5);
        declare_status_icon6 = view.findViewById(R.id.img_declare_status_icon6);
        open_deck = view.findViewById(R.id.btn_open_deck);
        side_discard = view.findViewById(R.id.btn_side_discard);
        username1 =  view.findViewById(R.id.user1_name);
        username2 =  view.findViewById(R.id.user2_name);
        username3 =  view.findViewById(R.id.user3_name);
        username4 =  view.findViewById(R.id.user4_name);
        username5= view.findViewById(R.id.user5_name);
        username6= view.findViewById(R.id.user6_name);

        amount1 =  view.findViewById(R.id.user1_amount);
        amount2 =  view.findViewById(R.id.user2_amount);
        amount3 =  view.findViewById(R.id.user3_amount);
        amount4 =  view.findViewById(R.id.user4_amount);
        amount5= view.findViewById(R.id.user5_amount);
        amount6= view.findViewById(R.id.user6_amount);
        poolamount1 =  view.findViewById(R.id.user1_poolamount);
        poolamount2 =  view.findViewById(R.id.user2_poolamount);
        poolamount3 =  view.findViewById(R.id.user3_poolamount);
        poolamount4 =  view.findViewById(R.id.user4_poolamount);
        poolamount5 = view.findViewById(R.id.user5_poolamount);
        poolamount6 = view.findViewById(R.id.user6_poolamount);
        status_message = view.findViewById(R.id.status_message);
        user1_timer =  view.findViewById(R.id.txt_user1_timer);
        user2_timer =  view.findViewById(R.id.txt_user2_timer);
        user3_timer =  view.findViewById(R.id.txt_user3_timer);
        user4_timer =  view.findViewById(R.id.txt_user4_timer);
        user5_timer =  view.findViewById(R.id.txt_user5_timer);
        user6_timer =  view.findViewById(R.id.txt_user6_timer);
        user1_disconnect =  view.findViewById(R.id.txt_user1_disconnect);
        user2_disconnect =  view.findViewById(R.id.txt_user2_disconnect);
        user3_disconnect =  view.findViewById(R.id.txt_user3_disconnect);
        user4_disconnect =  view.findViewById(R.id.txt_user4_disconnect);
        user5_disconnect =  view.findViewById(R.id.txt_user5_disconnect);
        user6_disconnect =  view.findViewById(R.id.txt_user6_disconnect);
        user1_waiting = view.findViewById(R.id.user1_waiting);
        user2_waiting = view.findViewById(R.id.user2_waiting);
        user3_waiting = view.findViewById(R.id.user3_waiting);
        user4_waiting = view.findViewById(R.id.user4_waiting);
        user5_waiting = view.findViewById(R.id.user5_waiting);
        user6_waiting = view.findViewById(R.id.user6_waiting);
        txtFinish = view.findViewById(R.id.txtFinish);
        txtPappluJoker = view.findViewById(R.id.txtPappluJoker);
        gameTypeTxt= view.findViewById(R.id.gameTypeTxt);
        minEntryTxt= view.findViewById(R.id.minEntryTxt);
        balanceTxt= view.findViewById(R.id.balanceTxt);
        roundIdTxt=view.findViewById(R.id.roundIdTxt);
        minEntryImg= view.findViewById(R.id.minEntryImg);
        balanceImg= view.findViewById(R.id.balanceImg);
        gameTypeTxt.setText(game_type);
        minEntryTxt.setText(min_table_value);
            String coin=String.format("%.2f",Double.parseDouble(preference.getString("PLAY_CHIPS", "0")));
            balanceTxt.setText(coin);
            minEntryImg.setImageResource(R.drawable.free_coin);
            balanceImg.setImageResource(R.drawable.free_coin);

        shareTimeDialogLinear=view.findViewById(R.id.shareTimeDialogLinear);
        txtShareTimer=view.findViewById(R.id.txtShareTimer);
        btnOk=view.findViewById(R.id.btnOk);
        btnCancel=view.findViewById(R.id.btnCancel);
        progressBarCircleUser6 = view.findViewById(R.id.progressBarCircleUser6);
        progressBarCircleUser5 = view.findViewById(R.id.progressBarCircleUser5);
        progressBarCircleUser4 = view.findViewById(R.id.progressBarCircleUser4);
        progressBarCircleUser3 = view.findViewById(R.id.progressBarCircleUser3);
        progressBarCircleUser2 = view.findViewById(R.id.progressBarCircleUser2);
        progressBarCircleUser1 = view.findViewById(R.id.progressBarCircleUser1);
        progressImageUser1 = view.findViewById(R.id.progressImageUser1);
        progressImageUser2 = view.findViewById(R.id.progressImageUser2);
        progressImageUser3 = view.findViewById(R.id.progressImageUser3);
        progressImageUser4 = view.findViewById(R.id.progressImageUser4);
        progressImageUser5 = view.findViewById(R.id.progressImageUser5);
        progressImageUser6 = view.findViewById(R.id.progressImageUser6);

        isTimerSet=true;
        gameTime=30;
        miliSecond=gameTime*1000;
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
        pieProgressDrawableUser5= new PieProgressDrawable();
        pieProgressDrawableUser6= new PieProgressDrawable();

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

        loading1 = view.findViewById(R.id.web_load1);
        loading2 = view.findViewById(R.id.web_load2);
        loading3 = view.findViewById(R.id.web_load3);
        loading4 = view.findViewById(R.id.web_load4);
        loading5=view.findViewById(R.id.web_load5);
        loading6=view.findViewById(R.id.web_load6);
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

        app_info = view.findViewById(R.id.img_info);
        app_setting = view.findViewById(R.id.img_setting);

        btn_play = view.findViewById(R.id.btn_play);
        drop = view.findViewById(R.id.btn_drop);
        finish = view.findViewById(R.id.btn_finish);
        sort =  view.findViewById(R.id.btn_sort);
        discard =  view.findViewById(R.id.btn_discard);
        group =  view.findViewById(R.id.btn_group);
        declare =  view.findViewById(R.id.btn_declare);
        btn_standUp = view.findViewById(R.id.btn_standUp);
        click=view.findViewById(R.id.btn_click);

        set_visibility();

        app_info.setOnClickListener(this);
        app_setting.setOnClickListener(this);
        leave_table.setOnClickListener(this);
        sort.setOnClickListener(this);
        open_card.setOnClickListener(this);
        flip_card.setOnClickListener(this);
        drop.setOnClickListener(this);
        btn_play.setOnClickListener(this);
        group.setOnClickListener(this);
        declare.setOnClickListener(this);
        btn_standUp.setOnClickListener(this);
        click.setOnClickListener(this);
        open_deck.setOnClickListener(this);
        side_discard.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        sit_here1.setOnClickListener(this);
        sit_here2.setOnClickListener(this);
        sit_here3.setOnClickListener(this);
        sit_here4.setOnClickListener(this);
        sit_here5.setOnClickListener(this);
        sit_here6.setOnClickListener(this);
        discard.setOnClickListener(this);
        finish.setOnClickListener(this);
        img_refresh.setOnClickListener(this);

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
        if (game_type.equals( "Pool Rummy")) {
            poolamount1.setVisibility(View.VISIBLE);
            poolamount2.setVisibility(View.VISIBLE);
            poolamount3.setVisibility(View.VISIBLE);
            poolamount4.setVisibility(View.VISIBLE);
            poolamount5.setVisibility(View.VISIBLE);
            poolamount6.setVisibility(View.VISIBLE);
        }else {
            poolamount1.setVisibility(View.GONE);
            poolamount2.setVisibility(View.GONE);
            poolamount3.setVisibility(View.GONE);
            poolamount4.setVisibility(View.GONE);
            poolamount5.setVisibility(View.GONE);
            poolamount6.setVisibility(View.GONE);
        }
        getUserTheme();
    }

    public void getUserTheme() {
        RequestParams params = new RequestParams();
        params.put("user_id", mUserId);
        AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
        asyncHttpClient.get(Constants.BASE_URL + "get_user_theme.php?", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String responseData = new String(responseBody);
                    Log.e("Response", responseData);
                    JSONObject jsonObject = new JSONObject(responseData);
                    String status = jsonObject.optString("status");
                    if (status.equals("success")) {
                        int selectedThemeId = Integer.parseInt(jsonObject.optString("selected_theme"));
                        // Map selectedThemeId to an index into themeImageArray
                        int themeDrawableResId;
                        if (selectedThemeId == -1){
                            themeDrawableResId = 0;
                        }else {
                            themeDrawableResId = selectedThemeId - 1; // Adjust selectedThemeId to match array index
                        }

                        freeSixGameBackgroundFrame.setBackgroundResource(themeImageArray[themeDrawableResId]);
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

    public void getUserProfile(final ImageView imageView_Avatar, final String username){

        RequestParams params = new RequestParams();
        params.put("username", username);
        // Make Http call
        AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
        asyncHttpClient.get(Constants.BASE_URL + "get_user_avatar.php?", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String responseData = new String(responseBody);
                    Log.e("Response", responseData);
                    JSONObject jsonObject = new JSONObject(responseData);
                    String status = jsonObject.optString("status");
                    if (status.equals("success")) {
                        String url = jsonObject.optString("user_avatar");

                        if (!url.equalsIgnoreCase("")) {
                            url = url.replace("..", Constants.BASE_IMAGE_URL);
                            Picasso.with(getActivity())
                                    .load(url)
                                    .placeholder(R.drawable.man) // Placeholder image while loading
                                    .error(R.drawable.man) // Error image if loading fails
                                    .into(imageView_Avatar);
                        }else {
                            imageView_Avatar.setImageResource(R.drawable.man);
                        }
                    }
                } catch (JSONException e) {
                    imageView_Avatar.setImageResource(R.drawable.man);
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                imageView_Avatar.setImageResource(R.drawable.man);
            }
        });
    }

    public void getIpAddress(){
        pd = new ProgressDialog(getActivity());
        pd.setIcon(R.drawable.thelogo);
        pd.setTitle("Please wait");
        pd.setMessage("Loading...");
        pd.setCancelable(false);
        pd.setIcon(R.mipmap.ic_launcher);

        pd.show();
        AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
        asyncHttpClient.get(Constants.BASE_URL + "get_papplu_ip_address.php?", new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                pd.dismiss();
                try {
                    String responseData = new String(responseBody);
                    Log.e("Response", responseData);
                    JSONObject jsonObject = new JSONObject(responseData);
                    String status = jsonObject.optString("status");
                    if (status.equals("success")) {

                        JSONArray tabsLongCodeArray = jsonObject.getJSONArray("ip_details");
                        if(tabsLongCodeArray.length() != 0 ) {
                            ipAddress = tabsLongCodeArray.getJSONObject(0).getString("ip");
                            port= tabsLongCodeArray.getJSONObject(0).getString("port");
                            connectSocket();
                        }else {
                            Toast.makeText(getActivity(), "No record found", Toast.LENGTH_SHORT).show();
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
            String myURL = "http://" + ipAddress + ":" + port;
            Log.e("URL",myURL);
            mSocket = IO.socket(myURL);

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

            // Give the socket time to connect, then sit down automatically if chips allow
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if(pdnew != null){
                            pdnew.dismiss();
                        }
                        if(!is_sit_clicked) {
                            String TableValue =  preference.getString("PLAY_CHIPS", "0");
                            double playChips = Double.parseDouble(TableValue);
                            double min_value = Double.parseDouble(min_table_value);
                            double ten_times_of_min_table_value = min_value * 10;
                            if (ten_times_of_min_table_value >= min_value && ten_times_of_min_table_value <= ten_times_of_min_table_value) {
                                if (ten_times_of_min_table_value <= playChips) {
                                    entered_amount = ten_times_of_min_table_value;
                                } else {
                                    entered_amount = playChips;
                                }
                            }
                            if (playChips > Double.parseDouble(min_table_value)) {
                                sit_value = 1;
                                is_sit_clicked = true;
                                isStandUp = false;
                                sitHere();
                            }else{
                                openPointNotAvailableDialog();
                            }
                        }
                    }catch (IllegalArgumentException e){
                        e.printStackTrace();
                        pdnew.dismiss();
                    }catch (Exception e){
                        e.printStackTrace();
                        pdnew.dismiss();
                    }
                }
            }, 2000);
        } catch (URISyntaxException e) {
            throw new RuntimeException(e);
        }

    }

    /**PAPPLU SIX PLAYER SOCKET CONNECTION CONFIG ENDS**/

    private void invokeUserLogin() {

        String userName = preference.getString("USERNAME", "");
        String userPassword = preference.getString("PASSWORD", "");

        RequestParams params = new RequestParams();
        params.put("username", userName);
        params.put("password", userPassword);

        final AsyncHttpClient asyncHttpClient = new SyncHttpClient();
        asyncHttpClient.post(Constants.BASE_URL + "user_details.php", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String responseData = new String(responseBody);
                    JSONObject jsonObject = new JSONObject(responseData);
                    String status = jsonObject.optJSONObject("status").optString("user");

                    if (status.equals("valid")) {
                        JSONObject detailsOfAccounts = jsonObject.optJSONObject("accounts_details");
                        String playChips = detailsOfAccounts.optString("play_chips");
                        String realChips = detailsOfAccounts.optString("real_chips");
                        SharedPreferences.Editor editor = preference.edit();
                        editor.putString("PLAY_CHIPS", playChips);
                        editor.putString("REAL_CHIPS", realChips);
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
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_not_enough_point);
        dialog.setCancelable(false);
        Button btnOk = (Button) dialog.findViewById(R.id.btnOk);
        btnOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                is_sit_clicked=false;
                dialog.dismiss();
            }

        });


        dialog.show();
    }

    private void set_visibility() {
        finish.setVisibility(View.GONE);
        drop.setVisibility(View.GONE);
        btn_play.setVisibility(View.GONE);
        discard.setVisibility(View.GONE);
        group.setVisibility(View.GONE);
        sort.setVisibility(View.GONE);
        side_discard.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {

        getResources().getDrawable(R.drawable.highlight);
        getResources().getDrawable(R.drawable.hightlight_remove);
        JSONObject jsonObject;
        String data;

        switch (v.getId()) {
            case R.id.btn_click:

                callPopUpInflater();

                break;
            case R.id.btn_group:

                if (group_size >= 6) {
                    Toast.makeText(context, "You can make only 6 groups", Toast.LENGTH_SHORT).show();
                } else {

                    if (!mUserWrongDeclared && !mUserDropped && !is_group_clicked) {

                        is_group_clicked = true;

                        if (selectedCardsList.size() > 1) {

                            if (group_count == 0 && is_sorted == false && is_grouped == false) {
                                //initial group
                                initial_group = true;
                            } else {

                                //sub group
                                initial_group = false;
                                is_sorted = false;
                                is_grouped = true;

                            }

                            if (initial_group) {

                                //initial group
                                initial_group_card();

                            } else {

                                //sub group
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
            case R.id.btn_sort:
                if (!mUserWrongDeclared && !mUserDropped && !is_sort_clicked) {

                    is_sort_clicked = true;
                    sort.setVisibility(View.GONE);
                    is_sorted = true;
                    if (assignedCardsList.size() > 0) {
                        sort_cards();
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
            case R.id.btn_finish:

                if (!mUserWrongDeclared && !mUserDropped) {
                    finishGameConfirmationDialog();
                }
                break;

            case R.id.btn_drop:

                if (!mUserWrongDeclared && !mUserDropped) {
                    dropGameConfirmationDialog();
                }
                break;

            case R.id.btn_declare:

                if (!mUserWrongDeclared && !mUserDropped) {
                    declareGameConfirmation();
                }
                break;

            case R.id.btnCancel:

                if (!mUserWrongDeclared && !mUserDropped) {
                    shareCancel();
                }
                break;

            case R.id.btnOk:

                if (!mUserWrongDeclared && !mUserDropped) {
                    shareConfirm();
                }
                break;

            case R.id.btn_sit_here1:

                if (!is_sit_clicked) {
                    sit_value = 1;
                    if (Double.parseDouble(preference.getString("PLAY_CHIPS", "0")) > Double.parseDouble(min_table_value)) {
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
                    if (Double.parseDouble(preference.getString("PLAY_CHIPS", "0")) > Double.parseDouble(min_table_value)) {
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
                    if (Double.parseDouble(preference.getString("PLAY_CHIPS", "0")) > Double.parseDouble(min_table_value)) {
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
                    if (Double.parseDouble(preference.getString("PLAY_CHIPS", "0")) > Double.parseDouble(min_table_value)) {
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
                    if (Double.parseDouble(preference.getString("PLAY_CHIPS", "0")) > Double.parseDouble(min_table_value)) {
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
                    if (Double.parseDouble(preference.getString("PLAY_CHIPS", "0")) > Double.parseDouble(min_table_value)) {
                        calldialog();
                    } else {
                        openPointNotAvailableDialog();
                    }
                    is_sit_clicked = true;
                    isStandUp = false;
                }
                break;

            case R.id.btn_play:

                if (!mUserWrongDeclared && !mUserDropped) {
                    playGameConfirmationDialog();
                }
                break;
            case R.id.btn_leave_table:
                leave_table_message();
                break;
            case R.id.img_back:
                leave_table_message();
                break;
            case R.id.btn_standUp:
                stanUp();
                break;

            case R.id.img_show_card:

                if (!mUserWrongDeclared && !mUserDropped) {
                    if (!is_joker_card) {
                        open_card.setEnabled(false);
                        flip_card.setEnabled(false);
                        open_card_select();
                    }
                }
                break;
            case R.id.img_flip_card:

                if (!mUserWrongDeclared && !mUserDropped) {
                    open_card.setEnabled(false);
                    flip_card.setEnabled(false);
                    close_card_select();
                }
                break;
            case R.id.img_refresh:

                jsonObject = null;
                data = "{left_user:" + mUsername + ",group:" + group_id + ",joined:" + false + ",btnno:" + sit_value + ",amount:" + 0 + "}";
                try {
                    jsonObject = new JSONObject(data);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                mSocket.emit("player_left_six_pl_game", jsonObject);

                mSocket.off();
                mSocket.disconnect();
                FragmentActivity activity = getActivity();
                ProgressDialog pdnew = new ProgressDialog(activity);
                pdnew.setIcon(R.drawable.logo);
                pdnew.setTitle("Game Refreshing Please Wait");
                pdnew.setMessage("Loading...");
                pdnew.setCancelable(false);
                pdnew.show();
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        try {
                            if (pdnew != null)
                                pdnew.dismiss();

                            ((FreePlayerBaseActivity) context).refreshActivity();

                        } catch (IllegalArgumentException ex) {
                            pdnew.dismiss();
                            ex.printStackTrace();

                        } catch (Exception e) {
                            pdnew.dismiss();
                            e.printStackTrace();
                        }
                    }
                }, 4000);

                break;

            case R.id.btn_open_deck:
                LayoutInflater inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                int[] location = new int[2];
                open_deck.getLocationOnScreen(location);
                View view = inflater.inflate(R.layout.open_deck_layout, null, false);
                int pop_width = width / 3;
                int pop_height = height / 2;
                PopupWindow popupWindow = new PopupWindow(view, pop_width, pop_height, false);
                popupWindow.setTouchable(true);
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
                Drawable drawable = new ColorDrawable(ContextCompat.getColor(context, android.R.color.white));
                popupWindow.setBackgroundDrawable(drawable);
                popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1]);

                updateOpenDeck(view);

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
                        AssignedCards discard_card = selectedCardsList.get(0);
                        Gson gson = new GsonBuilder().create();
                        String json = gson.toJson(discard_card);
                        discard_card(discard_card.id, discard_card.card_path, json, selected_parents.get(0));
                    }
                }
                break;

            case R.id.img_info:

                LayoutInflater inflater1 = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                int[] location1 = new int[2];
                back.getLocationOnScreen(location1);
                View view1 = inflater1.inflate(R.layout.app_info_layout, null, false);
                int popup_width = width / 3;
                int popup_height = (int) (height / 1.2);
                PopupWindow popUpWindow = new PopupWindow(view1, popup_width, popup_height, false);
                popUpWindow.setTouchable(true);
                popUpWindow.setFocusable(true);
                popUpWindow.setOutsideTouchable(true);
                Drawable drawable1 = new ColorDrawable(ContextCompat.getColor(context, android.R.color.white));
                popUpWindow.setBackgroundDrawable(drawable1);
                popUpWindow.showAtLocation(view1, Gravity.TOP | Gravity.START, location1[0], location1[1]);

                app_info_inflate(view1);

                break;

            case R.id.img_setting:

                LayoutInflater inflater2 = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                int[] location2 = new int[2];
                app_setting.getLocationOnScreen(location2);
                View view2 = inflater2.inflate(R.layout.app_setting_layout, null, false);
                int pop_width2 = width / 3;
                int pop_height2 = height / 2;
                PopupWindow popup_setting = new PopupWindow(view2, pop_width2, pop_height2, false);
                popup_setting.setTouchable(true);
                popup_setting.setFocusable(true);
                popup_setting.setOutsideTouchable(true);
                Drawable drawable2 = new ColorDrawable(ContextCompat.getColor(context, android.R.color.white));
                popup_setting.setBackgroundDrawable(drawable2);
                popup_setting.showAtLocation(view2, Gravity.NO_GRAVITY, location2[0] + 50, location2[1] + 50);

                final AudioManager audio = (AudioManager) context
                        .getSystemService(Context.AUDIO_SERVICE);

                Button btnChangeTheme = view2.findViewById(R.id.btnChangeTheme);

                RadioButton radioSoundOn = view2.findViewById(R.id.radioSoundOn);
                radioSoundOn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editor.putString("Sound", "ON");
                        editor.commit();
                        is_audio_enable = true;
                        audio.setStreamVolume(AudioManager.STREAM_SYSTEM, 10, 0);
                    }
                });

                RadioButton radioSoundOff = view2.findViewById(R.id.radioSoundOff);
                radioSoundOff.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editor.putString("Sound", "OFF");
                        editor.commit();
                        is_audio_enable = false;
                        audio.setStreamVolume(AudioManager.STREAM_SYSTEM, 0, 0);
                    }
                });

                RadioButton radioVibrationOn = view2.findViewById(R.id.radioVibrationOn);
                radioVibrationOn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editor.putString("Vibrate", "ON");
                        editor.commit();
                        is_vibrate_enable = true;
                        audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    }
                });

                RadioButton radioVibrationOff = view2.findViewById(R.id.radioVibrationOff);
                radioVibrationOff.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editor.putString("Vibrate", "OFF");
                        editor.commit();
                        is_vibrate_enable = false;
                        try {
                            audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                        } catch (SecurityException e) {
                            e.printStackTrace();
                        }

                    }
                });

                btnChangeTheme.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popup_setting.dismiss();
                        Intent intent = new Intent(getActivity(), SelectThemeActivity.class);
                        getActivity().startActivity(intent);
                    }
                });

                if (is_audio_enable) {
                    radioSoundOn.setChecked(true);
                } else {
                    radioSoundOff.setChecked(true);
                }

                if (is_vibrate_enable) {
                    radioVibrationOn.setChecked(true);
                } else {
                    radioVibrationOff.setChecked(true);
                }
                break;

        }
    }

    private void app_info_inflate(View view1) {

        TextView game_type_txt = view1.findViewById(R.id.game_type);
        game_type_txt.setText(game_type);

        TextView point_value_txt = view1.findViewById(R.id.point_value);
        point_value_txt.setText(min_table_value);

        TextView round_id_txt = view1.findViewById(R.id.round_id);
        round_id_txt.setText(round_no + "");

        TextView game_id_txt = view1.findViewById(R.id.game_id);
        game_id_txt.setText(group_id);

        TextView table_name_txt = view1.findViewById(R.id.table_name);
        table_name_txt.setText(table_name);

        TextView pointValue_txt = view1.findViewById(R.id.txtPointValue);
        pointValue_txt.setText(pointValue);

    }

    private void updateOpenDeck(View view) {
        GridView gridview = view.findViewById(R.id.grid_view);
        gridview.setAdapter(new ImageAdapter(context, openCardsList));
    }

    private void calldialog() {

        cdialog = new Dialog(context);
        cdialog.setContentView(R.layout.dialog_layout);
        cdialog.setCanceledOnTouchOutside(false);

        TextView min_balance_text = cdialog.findViewById(R.id.txt_min_balance);
        final TextView max_balance = cdialog.findViewById(R.id.txt_max_balance);
        TextView point_value = cdialog.findViewById(R.id.textPointValue);
        TextView table_Name = cdialog.findViewById(R.id.txtTableName);
        TextView game_Type = cdialog.findViewById(R.id.txtType);
        min_balance_text.setText(min_table_value);
        final TextView available_balance = cdialog.findViewById(R.id.txt_available_balance);

        available_balance.setText(String.format("%.2f", Double.parseDouble(preference.getString("PLAY_CHIPS", "0"))));

        point_value.setText(pointValue);
        table_Name.setText(table_name);
        game_Type.setText(game_type);

        int min = Integer.parseInt(min_table_value);

        int bycomm_balance = min * 10;
        max_balance.setText(bycomm_balance + "");

        final double max_bal = Double.parseDouble(max_balance.getText().toString());
        double avail_bal = Double.parseDouble(available_balance.getText().toString());
        final double avl_bal = avail_bal;
        cdialog.show();
        if (!isJoined) {
            mSocket.emit("player_connecting_to_six_player_table", mUsername, group_id, sit_value);
        }
        // Closes the dialog after 20 seconds unless one of its buttons was pressed
        final Timer t = new Timer();
        t.scheduleAtFixedRate(new TimerTask() {

            int TimeCounter = 0;

            @Override
            public void run() {
                if (getActivity() == null)
                    return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (TimeCounter == 20) {
                            is_sit_clicked = false;
                            t.cancel();
                            cdialog.dismiss();
                            if (!isJoined) {
                                mSocket.emit("player_not_connecting_to_six_player_table", mUsername, group_id, sit_value);
                            }
                        } else {
                            if (is_dialog_button_clicked) {
                                t.cancel();
                            }
                            TimeCounter++;
                        }
                    }
                });
            }
        }, 0, 1000);

        final EditText amount = cdialog.findViewById(R.id.etxt_amount);

        final int min_balance = min;
        amount.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }


            @Override
            public void afterTextChanged(Editable s) {
                int var_amount;
                if (!s.toString().equals("")) {
                    var_amount = Integer.parseInt(s.toString());
                } else {
                    var_amount = 0;
                }
                if ((var_amount < min_balance) || (var_amount > max_bal) || (var_amount > avl_bal)) {
                    amount.setError("Please Enter Valid Amount");
                }
            }
        });

        Button ok = cdialog.findViewById(R.id.btn_ok);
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
                    int temp_a = min_balance * 10;
                    if (temp_a >= min_balance && temp_a <= max_bal) {
                        if (temp_a <= avl_bal) {
                            entered_amount = temp_a;
                        } else {
                            entered_amount = avl_bal;
                        }
                    }
                } else {
                    entered_amount = Integer.parseInt(amount_str);
                }

                if ((entered_amount < min_balance) || (entered_amount > max_bal)) {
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

        Button cancel = cdialog.findViewById(R.id.btn_cancel);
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
        Log.e("ENTER AMOUNT","ISSSSSSSSSS : "+entered_amount);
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
                    if (cdialog != null) {
                        cdialog.dismiss();
                    }
                } catch (Exception e) {

                } finally {
                    cdialog = null;
                }
                Toast.makeText(context, "Game Connected", Toast.LENGTH_LONG).show();
            } else {
                isConnected = false;
                try {
                    if (cdialog != null) {
                        cdialog.dismiss();
                    }
                } catch (Exception e) {

                } finally {
                    cdialog = null;
                }
                pd = new ProgressDialog(getActivity());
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
                    if (cdialog != null) {
                        cdialog.dismiss();
                    }
                } catch (Exception e) {

                } finally {
                    cdialog = null;
                }
                Toast.makeText(context, "Game Connected", Toast.LENGTH_LONG).show();
            } else {
                isConnected = false;
                try {
                    if (cdialog != null) {
                        cdialog.dismiss();
                    }
                } catch (Exception e) {

                } finally {
                    cdialog = null;
                }
                pd = new ProgressDialog(getActivity());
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
                    if (pd != null) {
                        pd.dismiss();
                    }
                } catch (Exception e) {

                } finally {
                    pd = null;
                }
                Toast.makeText(context, "Game Connected", Toast.LENGTH_LONG).show();
            } else {
                if(Constants.onGameLoby) {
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
                        if (pd != null) {
                            pd.dismiss();
                        }
                    } catch (Exception e) {

                    } finally {
                        pd = null;
                    }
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
                    if (pd != null) {
                        pd.dismiss();
                    }
                } catch (Exception e) {

                } finally {
                    pd = null;
                }
                Toast.makeText(context, "Game Connected", Toast.LENGTH_LONG).show();

            } else {
                if(Constants.onGameLoby) {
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
    }

    private void callSimpledialog(String message) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.simple_dialog_layout);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView dialog_text = dialog.findViewById(R.id.simple_dialog_text);
        dialog_text.setText(message);
        TextView ok = dialog.findViewById(R.id.simple_dialog_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                is_sit_clicked = false;
                dialog.dismiss();
            }
        });
    }

    private void sort_cards() {
        CardsSuitCList.clear();
        CardsSuitHList.clear();
        CardsSuitDList.clear();
        CardsSuitSList.clear();
        assignedCardsList = sortCard(assignedCardsList);
        for(int p=0; p<assignedCardsList.size(); ++p){
            AssignedCards assignedCards = assignedCardsList.get(p);
            if(assignedCards.suit.equals("C")){
                CardsSuitCList.add(assignedCards);
            }else if(assignedCards.suit.equals("H")){
                CardsSuitHList.add(assignedCards);
            }else if(assignedCards.suit.equals("D")){
                CardsSuitDList.add(assignedCards);
            }else if(assignedCards.suit.equals("S")||assignedCards.suit.equals("Red_Joker")||assignedCards.suit.equals("Black_Joker")){
                CardsSuitSList.add(assignedCards);
            }
        }
        Gson gson = new GsonBuilder().create();
        JsonArray group1_js = gson.toJsonTree(CardsSuitCList).getAsJsonArray();
        JsonArray group2_js = gson.toJsonTree(CardsSuitHList).getAsJsonArray();
        JsonArray group3_js = gson.toJsonTree(CardsSuitDList).getAsJsonArray();
        JsonArray group4_js = gson.toJsonTree(CardsSuitSList).getAsJsonArray();

        JSONObject position_object = null;
        try {
            JSONObject data = new JSONObject();
            data.put("player", toJsonValue(mUsername));
            data.put("group", toJsonValue(group_id));
            data.put("round_id", round_no);
            data.put("group1", new JSONArray(group1_js.toString()));
            data.put("group2", new JSONArray(group2_js.toString()));
            data.put("group3", new JSONArray(group3_js.toString()));
            data.put("group4", new JSONArray(group4_js.toString()));
            data.put("is_sort", is_sorted);
            data.put("is_group", is_grouped);
            data.put("is_initial_group", initial_group);
            data.put("parent_group", new JSONArray(group2_js.toString()));
            position_object = data;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit("update_player_groups_six", position_object);

    }



    private static Object toJsonValue(String value) {
        if (value == null) {
            return JSONObject.NULL;
        }
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return value;
        }
    }

    public List<AssignedCards> sortCard(List<AssignedCards> teams) {
        Collections.sort(teams, new Comparator()
        {
            public int compare(Object o1, Object o2) {
                String s1 =((AssignedCards)o1).suit_id;
                int ra = Integer.parseInt(s1);
                String s2 =((AssignedCards)o2).suit_id;
                int rb = Integer.parseInt(s2);
                return  ra-rb;
            }
        });
        return teams;
    }



    private void drop_game() {
        drop.setEnabled(false);
        if (is_audio_enable) {
            MediaPlayer.create(getActivity(), R.raw.pick_discard).start();
        }
        if (is_vibrate_enable) {
            vibrator.vibrate(500);
        }
        JSONObject finish_object = null;
        JSONObject pool_object = null;
        try {
            JSONObject otherdata = new JSONObject();
            otherdata.put("user_who_dropped_game", toJsonValue(mUsername));
            otherdata.put("group", toJsonValue(group_id));
            otherdata.put("round_id", round_no);
            otherdata.put("amount", player_amount);
            otherdata.put("is_sort", is_sorted);
            otherdata.put("is_group", is_grouped);
            otherdata.put("is_initial_group", initial_group);
            JSONObject otherpooldata = new JSONObject();
            otherpooldata.put("user_who_dropped_game", toJsonValue(mUsername));
            otherpooldata.put("group", toJsonValue(group_id));
            otherpooldata.put("round_id", round_no);
            otherpooldata.put("amount", player_amount);
            otherpooldata.put("poolamount", player_poolamount);
            otherpooldata.put("is_sort", is_sorted);
            otherpooldata.put("is_group", is_grouped);
            otherpooldata.put("is_initial_group", initial_group);
            pool_object = otherdata;
            finish_object = otherpooldata;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (game_type.equalsIgnoreCase("Pool Rummy")) {
            mSocket.emit("drop_game_six_pool", finish_object);
        } else {
            mSocket.emit("drop_game_six", pool_object);
        }
    }

    private void playGame() {
        if (turn.equals("true")) {
            String gameType = game_type.replace(" ","%20");
            JSONObject finish_object = null;
            try {
                JSONObject otherdata = new JSONObject();
                otherdata.put("user_who_play_game", toJsonValue(mUsername));
                otherdata.put("group", toJsonValue(group_id));
                otherdata.put("round_id", round_no);
                otherdata.put("game_type", gameType);
                Log.e("PLAY EMIIIIIT",otherdata.toString());
                finish_object = otherdata;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mSocket.emit("play_btn_click_player", finish_object);
        }
    }

    private void sharePrize() {
        if (turn.equals("true")) {
            if (isPlayClicked) {
                String gameType = game_type.replace(" ", "%20");
                JSONObject finish_object = null;
                try {
                    JSONObject otherdata = new JSONObject();
                    otherdata.put("user_who_play_game", toJsonValue(mUsername));
                    otherdata.put("group", toJsonValue(group_id));
                    otherdata.put("round_id", round_no);
                    otherdata.put("game_type", gameType);
                    Log.e("PLAY EMIIIIIT", otherdata.toString());
                    finish_object = otherdata;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mSocket.emit("share_btn_click_player", finish_object);
            } else {
                Toast.makeText(context, "Please click play button first ", Toast.LENGTH_LONG).show();
            }
        }
    }

    private void shareConfirm() {
        String gameType = game_type.replace(" ","%20");
        JSONObject finish_object = null;
        try {
            JSONObject otherdata = new JSONObject();
            otherdata.put("user_who_play_game", toJsonValue(mUsername));
            otherdata.put("user_who_dropped_game", toJsonValue(mUsername));
            otherdata.put("group", toJsonValue(group_id));
            otherdata.put("round_id", round_no);
            otherdata.put("is_sort", is_sorted);
            otherdata.put("is_group", is_grouped);
            otherdata.put("is_initial_group", initial_group);
            otherdata.put("game_type", gameType);
            otherdata.put("share_conf_status", true);
            finish_object = otherdata;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit("share_confirmation_by_player",finish_object);
    }

    private void shareCancel() {
        String gameType = game_type.replace(" ","%20");
        JSONObject finish_object = null;
        try {
            JSONObject otherdata = new JSONObject();
            otherdata.put("user_who_play_game", toJsonValue(mUsername));
            otherdata.put("user_who_dropped_game", toJsonValue(mUsername));
            otherdata.put("group", toJsonValue(group_id));
            otherdata.put("round_id", round_no);
            otherdata.put("is_sort", is_sorted);
            otherdata.put("is_group", is_grouped);
            otherdata.put("is_initial_group", initial_group);
            otherdata.put("game_type", gameType);
            otherdata.put("share_conf_status", false);
            finish_object = otherdata;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit("share_confirmation_by_player",finish_object);
    }

    private void initial_group_card(){
        Gson gson = new GsonBuilder().create();
        JsonArray selected_group = gson.toJsonTree(selectedCardsList).getAsJsonArray();
        String group_data = "{player:"+mUsername+",group:"+group_id+",round_id:"+round_no+",card_group:"+selected_group+",is_sort:"+ is_sorted+",is_group:"+is_grouped+",is_initial_group:"+initial_group+",parent_group:[]}";
        JSONObject groupData = null;
        try {
            groupData = new JSONObject(group_data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit("update_player_groups_six", groupData);
    }

    private void sub_group_card(){
        Gson gson = new GsonBuilder().create();
        JsonArray selected_group = gson.toJsonTree(selectedCardsList).getAsJsonArray();
        String parent_group="";
        for(int index=0;index<selected_parents.size();index++){
            if(index<(selected_parents.size()-1)){
                parent_group=parent_group.concat(selected_parents.get(index)+",");
            }else{
                parent_group=parent_group.concat(""+selected_parents.get(index));
            }
        }
        String group_data = "{player:"+mUsername+",group:"+group_id+",round_id:"+round_no+",card_group:"+selected_group+",is_sort:"+ is_sorted+",is_group:"+is_grouped+",is_initial_group:"+initial_group+",parent_group:["+parent_group+"]}";
        JSONObject groupData = null;
        try {
            groupData = new JSONObject(group_data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit("update_player_groups_six",groupData);
    }

    private void declare_game(){

        if(is_audio_enable){
            MediaPlayer player = MediaPlayer.create(getActivity(), R.raw.pick_discard);
            player.start();
        }
        if(is_vibrate_enable){
            vibrator.vibrate(500L);
        }
        declare.setEnabled(false);

        String encoded_game_type=game_type.replace(" ","%20");
        String declare_json = "{user: "+mUsername+",group:"+group_id+",round_id:"+round_no+",amount:"+player_amount+",is_declared:"+is_declared+",is_sort:"+ is_sorted+",is_group:"+is_grouped+",is_initial_group:"+initial_group+",auto_declare:false,game_type:"+encoded_game_type+"}";
        String pool_declare_json = "{user: "+mUsername+",group:"+group_id+",round_id:"+round_no+",amount:"+player_amount+",poolamount:"+player_poolamount+",is_declared:"+is_declared+",is_sort:"+ is_sorted+",is_group:"+is_grouped+",is_initial_group:"+initial_group+",auto_declare:false,game_type:"+encoded_game_type+"}";
        JSONObject declareData = null;
        JSONObject declarePoolData = null;
        try {
            declareData = new JSONObject(declare_json);
            declarePoolData = new JSONObject(pool_declare_json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if(game_type.equalsIgnoreCase("Pool Rummy")){
            mSocket.emit("declare_game_six_pool", declarePoolData);
        }
        else{
            mSocket.emit("declare_game_six", declareData);
        }

    }

    private void onPlayerConnectTable_visibility(WebView socket_loading,Button sit_here){
        socket_loading.setVisibility(View.VISIBLE);
        sit_here.setVisibility(View.GONE);
    }

    private void onPlayerNotConnectTable_visibility(WebView socket_loading,Button sit_here){
        socket_loading.setVisibility(View.GONE);
        sit_here.setVisibility(View.VISIBLE);
    }

    private void playerJoinTable(int created,int seat_no,String player_name,double player_amount,int player_poolamount,int joinedUsers){
        if(seat_no==1){
            onPlayerJoinTable_user_display(loading1,sit_here1,user1_layout,username1,amount1,poolamount1,player_poolamount,player_name,player_amount,user1_waiting,user1Image);
        }else if(seat_no==2){
            onPlayerJoinTable_user_display(loading2,sit_here2,user2_layout,username2,amount2,poolamount2,player_poolamount,player_name,player_amount,user2_waiting,user2Image);
        }else if(seat_no==3){
            onPlayerJoinTable_user_display(loading3,sit_here3,user3_layout,username3,amount3,poolamount3,player_poolamount,player_name,player_amount,user3_waiting,user3Image);
        }else if(seat_no==4){
            onPlayerJoinTable_user_display(loading4,sit_here4,user4_layout,username4,amount4,poolamount4,player_poolamount,player_name,player_amount,user4_waiting,user4Image);
        }else if(seat_no==5){
            onPlayerJoinTable_user_display(loading5,sit_here5,user5_layout,username5,amount5,poolamount5,player_poolamount,player_name,player_amount,user5_waiting,user5Image);
        }else if(seat_no==6){
            onPlayerJoinTable_user_display(loading6,sit_here6,user6_layout,username6,amount6,poolamount6,player_poolamount,player_name,player_amount,user6_waiting,user6Image);
        }
        if(joinedUsers==1){
            if(created==0){
                status_message.setVisibility(View.VISIBLE);
                status_message.setText("Waiting for another user to join table");
            }
        }
    }

    private void onPlayerJoinTable_user_display(WebView socket_loading,Button sit_here,RelativeLayout user_layout,TextView username,TextView amount,TextView poolamount,int player_poolamount,String player_name,double player_amount,TextView user_waiting,ImageView user_image){
        socket_loading.setVisibility(View.GONE);
        sit_here.setVisibility(View.GONE);
        user_waiting.setVisibility(View.GONE);
        user_layout.setVisibility(View.VISIBLE);
        username.setText(player_name);
        user_waiting.setText("");
        amount.setText(""+player_amount);
        poolamount.setText(""+player_poolamount);
        if(!isStandUp){
            sit_here1.setVisibility(View.GONE);
            sit_here2.setVisibility(View.GONE);
            sit_here3.setVisibility(View.GONE);
            sit_here4.setVisibility(View.GONE);
            sit_here5.setVisibility(View.GONE);
            sit_here6.setVisibility(View.GONE);
        }
        getUserProfile(user_image,player_name);
    }

    private void displayJoinedUser(List<FinalJoinedUsers> joinedUsers,String current_username,boolean is_game_start) {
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

        if(is_game_start){
            for (int index = 0; index < joinedUsers.size(); index++) {
                FinalJoinedUsers user = joinedUsers.get(index);
                if (index == 0) {
                    user1_layout.setVisibility(View.VISIBLE);
                    user1_waiting.setVisibility(View.GONE);
                    user1_waiting.setText("");
                    username1.setText(user.username);
                    amount1.setText("" + user.player_amount);
                    entered_amount=user.player_amount;
                    if(game_type.equals("Pool Rummy")){
                        poolamount1.setText("" + user.player_poolamount);
                    }
                    if (current_username.equals(user.username)) {
                        dealar1.setVisibility(View.VISIBLE);
                    }
                    first_card1.setVisibility(View.VISIBLE);
                    first_card1.setImageResource(R.drawable.backcard);
                    getUserProfile(user1Image, user.username);
                } else if (index == 1) {
                    user2_layout.setVisibility(View.VISIBLE);
                    user2_waiting.setVisibility(View.GONE);
                    user2_waiting.setText("");
                    username2.setText(user.username);
                    amount2.setText("" + user.player_amount);
                    if(game_type.equals("Pool Rummy")){
                        poolamount2.setText("" + user.player_poolamount);
                    }
                    if (current_username.equals(user.username)) {
                        dealar2.setVisibility(View.VISIBLE);
                    }
                    first_card2.setVisibility(View.VISIBLE);
                    first_card2.setImageResource(R.drawable.backcard);
                    getUserProfile(user2Image, user.username);
                } else if (index == 2) {
                    user3_layout.setVisibility(View.VISIBLE);
                    user3_waiting.setVisibility(View.GONE);
                    user3_waiting.setText("");
                    username3.setText(user.username);
                    amount3.setText("" + user.player_amount);
                    if(game_type.equals("Pool Rummy")){
                        poolamount3.setText("" + user.player_poolamount);
                    }
                    if (current_username.equals(user.username)) {
                        dealar3.setVisibility(View.VISIBLE);
                    }
                    first_card3.setVisibility(View.VISIBLE);
                    first_card3.setImageResource(R.drawable.backcard);
                    getUserProfile(user3Image, user.username);
                } else if (index == 3) {
                    user4_layout.setVisibility(View.VISIBLE);
                    user4_waiting.setVisibility(View.GONE);
                    user4_waiting.setText("");
                    username4.setText(user.username);
                    amount4.setText("" + user.player_amount);
                    if(game_type.equals("Pool Rummy")){
                        poolamount4.setText("" + user.player_poolamount);
                    }
                    if (current_username.equals(user.username)) {
                        dealar4.setVisibility(View.VISIBLE);
                    }
                    first_card4.setVisibility(View.VISIBLE);
                    first_card4.setImageResource(R.drawable.backcard);
                    getUserProfile(user4Image, user.username);
                } else if (index == 4) {
                    user5_layout.setVisibility(View.VISIBLE);
                    user5_waiting.setVisibility(View.GONE);
                    user5_waiting.setText("");
                    username5.setText(user.username);
                    amount5.setText("" + user.player_amount);
                    if(game_type.equals("Pool Rummy")){
                        poolamount5.setText("" + user.player_poolamount);
                    }
                    if (current_username.equals(user.username)) {
                        dealar5.setVisibility(View.VISIBLE);
                    }
                    first_card5.setVisibility(View.VISIBLE);
                    first_card5.setImageResource(R.drawable.backcard);
                    getUserProfile(user5Image, user.username);
                } else if (index == 5) {
                    user6_layout.setVisibility(View.VISIBLE);
                    user6_waiting.setVisibility(View.GONE);
                    user6_waiting.setText("");
                    username6.setText(user.username);
                    amount6.setText("" + user.player_amount);
                    if(game_type.equals("Pool Rummy")){
                        poolamount6.setText("" + user.player_poolamount);
                    }
                    if (current_username.equals(user.username)) {
                        dealar6.setVisibility(View.VISIBLE);
                    }
                    first_card6.setVisibility(View.VISIBLE);
                    first_card6.setImageResource(R.drawable.backcard);
                    getUserProfile(user6Image, user.username);
                }
            }
            // Tick 1 animates the face-down first cards, tick 2 reveals their faces.
            Timer timer = new Timer();
            TimerTask hourlyTask = new TimerTask() {
                int TimeCounter = 0;

                @Override
                public void run() {
                    if (getActivity() == null) return;
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (TimeCounter == 1) {
                                for (int index = 0; index < joinedUsers.size(); index++) {
                                    if (index == 0) {
                                        first_card1.clearAnimation();
                                        first_card1.setAnimation(animation1);
                                        first_card1.startAnimation(animation1);
                                    } else if (index == 1) {
                                        first_card2.clearAnimation();
                                        first_card2.setAnimation(animation1);
                                        first_card2.startAnimation(animation1);
                                    } else if (index == 2) {
                                        first_card3.clearAnimation();
                                        first_card3.setAnimation(animation1);
                                        first_card3.startAnimation(animation1);
                                    } else if (index == 3) {
                                        first_card4.clearAnimation();
                                        first_card4.setAnimation(animation1);
                                        first_card4.startAnimation(animation1);
                                    } else if (index == 4) {
                                        first_card5.clearAnimation();
                                        first_card5.setAnimation(animation1);
                                        first_card5.startAnimation(animation1);
                                    } else if (index == 5) {
                                        first_card6.clearAnimation();
                                        first_card6.setAnimation(animation1);
                                        first_card6.startAnimation(animation1);
                                    }
                                }
                            } else if (TimeCounter == 2) {
                                for (int index = 0; index < joinedUsers.size(); index++) {
                                    FinalJoinedUsers user = joinedUsers.get(index);
                                    if(user.card_path!=null){
                                        int tempCount = Integer.parseInt(user.card_path.split("\\.")[0]) - 1;
                                        if (index == 0) {
                                            first_card1.clearAnimation();
                                            first_card1.setImageResource(imageArray[tempCount]);
                                            first_card1.setAnimation(animation2);
                                            first_card1.startAnimation(animation2);
                                        } else if (index == 1) {
                                            first_card2.clearAnimation();
                                            first_card2.setImageResource(imageArray[tempCount]);
                                            first_card2.setAnimation(animation2);
                                            first_card2.startAnimation(animation2);
                                        } else if (index == 2) {
                                            first_card3.clearAnimation();
                                            first_card3.setImageResource(imageArray[tempCount]);
                                            first_card3.setAnimation(animation2);
                                            first_card3.startAnimation(animation2);
                                        } else if (index == 3) {
                                            first_card4.clearAnimation();
                                            first_card4.setImageResource(imageArray[tempCount]);
                                            first_card4.setAnimation(animation2);
                                            first_card4.startAnimation(animation2);
                                        } else if (index == 4) {
                                            first_card5.clearAnimation();
                                            first_card5.setImageResource(imageArray[tempCount]);
                                            first_card5.setAnimation(animation2);
                                            first_card5.startAnimation(animation2);
                                        } else if (index == 5) {
                                            first_card6.clearAnimation();
                                            first_card6.setImageResource(imageArray[tempCount]);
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
            };
            timer.scheduleAtFixedRate(hourlyTask, 0L, 500L);
        }else{
            for (int index = 0; index < joinedUsers.size(); index++) {
                FinalJoinedUsers user = joinedUsers.get(index);
                if (index == 0) {
                    user1_layout.setVisibility(View.VISIBLE);
                    user1_waiting.setVisibility(View.GONE);
                    user1_waiting.setText("");
                    username1.setText(user.username);
                    amount1.setText("" + user.player_amount);
                    entered_amount=user.player_amount;
                    if(game_type.equals("Pool Rummy")){
                        poolamount1.setText("" + user.player_poolamount);
                    }
                    if (current_username.equals(user.username)) {
                        dealar1.setVisibility(View.VISIBLE);
                    }
                    getUserProfile(user1Image, user.username);
                } else if (index == 1) {
                    user2_layout.setVisibility(View.VISIBLE);
                    user2_waiting.setVisibility(View.GONE);
                    user2_waiting.setText("");
                    username2.setText(user.username);
                    amount2.setText("" + user.player_amount);
                    if(game_type.equals("Pool Rummy")){
                        poolamount2.setText("" + user.player_poolamount);
                    }
                    if (current_username.equals(user.username)) {
                        dealar2.setVisibility(View.VISIBLE);
                    }
                    getUserProfile(user2Image, user.username);
                } else if (index == 2) {
                    user3_layout.setVisibility(View.VISIBLE);
                    user3_waiting.setVisibility(View.GONE);
                    user3_waiting.setText("");
                    username3.setText(user.username);
                    amount3.setText("" + user.player_amount);
                    if(game_type.equals("Pool Rummy")){
                        poolamount3.setText("" + user.player_poolamount);
                    }
                    if (current_username.equals(user.username)) {
                        dealar3.setVisibility(View.VISIBLE);
                    }
                    getUserProfile(user3Image, user.username);
                } else if (index == 3) {
                    user4_layout.setVisibility(View.VISIBLE);
                    user4_waiting.setVisibility(View.GONE);
                    user4_waiting.setText("");
                    username4.setText(user.username);
                    amount4.setText("" + user.player_amount);
                    if(game_type.equals("Pool Rummy")){
                        poolamount4.setText("" + user.player_poolamount);
                    }
                    if (current_username.equals(user.username)) {
                        dealar4.setVisibility(View.VISIBLE);
                    }
                    getUserProfile(user4Image, user.username);
                } else if (index == 4) {
                    user5_layout.setVisibility(View.VISIBLE);
                    user5_waiting.setVisibility(View.GONE);
                    user5_waiting.setText("");
                    username5.setText(user.username);
                    amount5.setText("" + user.player_amount);
                    if(game_type.equals("Pool Rummy")){
                        poolamount5.setText("" + user.player_poolamount);
                    }
                    if (current_username.equals(user.username)) {
                        dealar5.setVisibility(View.VISIBLE);
                    }
                    getUserProfile(user5Image, user.username);
                } else if (index == 5) {
                    user6_layout.setVisibility(View.VISIBLE);
                    user6_waiting.setVisibility(View.GONE);
                    user6_waiting.setText("");
                    username6.setText(user.username);
                    amount6.setText("" + user.player_amount);
                    if(game_type.equals("Pool Rummy")){
                        poolamount6.setText("" + user.player_poolamount);
                    }
                    if (current_username.equals(user.username)) {
                        dealar6.setVisibility(View.VISIBLE);
                    }
                    getUserProfile(user6Image, user.username);
                }
            }
        }
    }

    private void playerLeft(String left_player_name) {
        if (left_player_name.equals(username1.getText().toString())) {
            user1_layout.setVisibility(View.GONE);
            sit_here1.setVisibility(View.VISIBLE);
            status_icon1.setVisibility(View.GONE);
            dealar1.setVisibility(View.GONE);
        } else if (left_player_name.equals(username2.getText().toString())) {
            user2_layout.setVisibility(View.GONE);
            sit_here2.setVisibility(View.VISIBLE);
            status_icon2.setVisibility(View.GONE);
            dealar2.setVisibility(View.GONE);
        }  else if (left_player_name.equals(username3.getText().toString())) {
            user3_layout.setVisibility(View.GONE);
            sit_here3.setVisibility(View.VISIBLE);
            status_icon3.setVisibility(View.GONE);
            dealar3.setVisibility(View.GONE);
        }  else if (left_player_name.equals(username4.getText().toString())) {
            user4_layout.setVisibility(View.GONE);
            sit_here4.setVisibility(View.VISIBLE);
            status_icon4.setVisibility(View.GONE);
            dealar4.setVisibility(View.GONE);
        }else if (left_player_name.equals(username5.getText().toString())) {
            user5_layout.setVisibility(View.GONE);
            sit_here5.setVisibility(View.VISIBLE);
            status_icon5.setVisibility(View.GONE);
            dealar5.setVisibility(View.GONE);
        }else if (left_player_name.equals(username6.getText().toString())) {
            user6_layout.setVisibility(View.GONE);
            sit_here6.setVisibility(View.VISIBLE);
            status_icon6.setVisibility(View.GONE);
            dealar6.setVisibility(View.GONE);
        }

        for (int i = 0; i < joinedUsersList.size(); i++) {
            if (left_player_name.equals(joinedUsersList.get(i).username)) {
                joinedUsersList.remove(i);
                break;
            }
        }
        if(joinedUsersList.size() == 1)
        {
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
        }
        else
        {
            status_message.setText("");
            status_message.setVisibility(View.GONE);
        }
    }

    private void callTimer(final int stopTick) {

        final Timer t = new Timer();

        // Set the schedule function and rate
        t.scheduleAtFixedRate(new TimerTask() {

                                  int TimeCounter = 0;

                                  @Override
                                  public void run() {
                                      if(getActivity() == null) {
                                          return;
                                      }
                                      else {
                                          getActivity().runOnUiThread(new Runnable() {
                                              @Override
                                              public void run() {

                                                  if (TimeCounter == stopTick) {
                                                      t.cancel();

                                                      first_card1.setVisibility(View.GONE);
                                                      first_card2.setVisibility(View.GONE);
                                                      first_card3.setVisibility(View.GONE);
                                                      first_card4.setVisibility(View.GONE);
                                                      first_card5.setVisibility(View.GONE);
                                                      first_card6.setVisibility(View.GONE);

                                                      status_message.setVisibility(View.GONE);
                                                      showCards(assignedCardsList, openCardsList, side_joker, papplu_Joker,true);

                                                  }

                                                  TimeCounter++;
                                              }
                                          });
                                      }
                                  }

                              },
                //Set how long before to start calling the TimerTask (in milliseconds)
                0,
                //Set the amount of time between each execution (in milliseconds)
                1000);
    }

    private void showCards(List<AssignedCards> assignedCardsList,List<AssignedCards> openCardsList, String side_joker, String papplu_Joker, final boolean isFirst) {
        final AssignedCards data = new AssignedCards();
        card_back_layout.setVisibility(View.GONE);
        initial_card_layout.setVisibility(View.VISIBLE);
        initial_card_layout.removeAllViews();
        finish_card.setVisibility(View.VISIBLE);
        txtFinish.setVisibility(View.VISIBLE);
        set_visibility();
        final List<String> point_list = new ArrayList<String>();
        if(assignedCardsList.size()>0)
        {
            if(play_first && is_audio_enable) {
                MediaPlayer mediaPlayer = MediaPlayer.create(context, R.raw.shuffle);
                mediaPlayer.start();
                play_first = false;
            }

            total_card_size = assignedCardsList.size();
            if(isFirst) {
                for (int i = 0; i < assignedCardsList.size(); i++) {

                    data.id = assignedCardsList.get(i).id;

                    card_image_button = new ImageView(getActivity());
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);

                    lp.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);

                    if (i != 0)
                        lp.leftMargin = ((int) getActivity().getResources().getDimension(R.dimen.dp_30)) * i;
                    Log.e("Id", assignedCardsList.get(i).id);
                    Log.e("Name", assignedCardsList.get(i).name);
                    Log.e("suit", assignedCardsList.get(i).suit);

                    int id = Integer.parseInt(data.id) - 1;
                    card_image_button.setClickable(true);
                    card_image_button.setId(i + 10);
                    card_image_button.setTag("A:" + i);
                    card_image_button.setLayoutParams(lp);
                    card_image_button.setImageResource(R.drawable.backcard);
                    initial_card_layout.addView(card_image_button);
                }

                final Timer t = new Timer();

                // Set the schedule function and rate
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

                                                          if (TimeCounter == 1) {
                                                              for (int i = 0; i < initial_card_layout.getChildCount(); i++) {

                                                                  final View child = initial_card_layout.getChildAt(i);
                                                                  child.clearAnimation();
                                                                  child.setAnimation(animation3);
                                                                  child.startAnimation(animation3);
                                                              }
                                                          } else if (TimeCounter == 2) {
                                                              initial_card_layout.removeAllViews();
                                                              showFlipCard(assignedCardsList, isFirst);
                                                              t.cancel();
                                                          }
                                                          TimeCounter++;
                                                      }
                                                  });
                                              }
                                          }

                                      },
                        //Set how long before to start calling the TimerTask (in milliseconds)
                        0,
                        //Set the amount of time between each execution (in milliseconds)
                        500);
            }
            else
                showFlipCard(assignedCardsList,isFirst);
        }

        open_card_layout.setVisibility(View.VISIBLE);
        open_card.setVisibility(View.VISIBLE);
        open_card.setImageDrawable(null);

        if(openCardsList.size() > 0) {
            String img_card = "";
            img_card = openCardsList.get(openCardsList.size() - 1).card_path;
            String[] splited_img = img_card.split("\\.");
            int id = Integer.parseInt(splited_img[0]) - 1;
            open_card.setImageResource(imageArray[id]);
            showAnimatedCard.setImageResource(imageArray[id]);
        }
        else
        {
            Drawable finish_drawable = getResources().getDrawable(R.drawable.rounded_black_background_layout);
            open_card.setBackground(finish_drawable);
        }

        flip_card.setVisibility(View.VISIBLE);
        joker_card.setVisibility(View.VISIBLE);
        img_papplu_card.setVisibility(View.VISIBLE);
        txtPappluJoker.setVisibility(View.VISIBLE);

        Picasso.with(getActivity()).load(Constants.IMAGE_URL + side_joker).into(joker_card);
        Picasso.with(getActivity()).load(Constants.IMAGE_URL + papplu_Joker).into(img_papplu_card);

        Drawable finish_drawable = getResources().getDrawable(R.drawable.rounded_black_background_layout);
        finish_card.setBackground(finish_drawable);

        if(assignedCardsList.size()>13)
        {
            drop.setVisibility(View.GONE);
        }
    }


    public void showFlipCard(List<AssignedCards> assignedCardsList, boolean is_first) {
        AssignedCards data = new AssignedCards();
        for (int i = 0; i < assignedCardsList.size(); i++) {

            data.id = assignedCardsList.get(i).id;

            card_image_button = new ImageView(getActivity());
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
            if (i != 0)
                lp.leftMargin = ((int) getActivity().getResources().getDimension(R.dimen.dp_30)) * i;
            Log.e("Id", assignedCardsList.get(i).id);
            Log.e("Name", assignedCardsList.get(i).name);
            Log.e("suit", assignedCardsList.get(i).suit);
            int id = Integer.parseInt(data.id) - 1;
            // Second deck maps back onto the first deck's images
            if (id > 52 && id != 105)
                id -= 53;
            else if (id == 105)
                id = 53;
            card_image_button.setImageResource(imageArray[id]);
            card_image_button.setClickable(true);
            card_image_button.setId(i + 10);
            card_image_button.setTag("A:" + i);
            card_image_button.setLayoutParams(lp);

            initial_card_layout.addView(card_image_button);
            final int pos = i;

            if (is_first) {
                card_image_button.clearAnimation();
                card_image_button.setAnimation(animation4);
                card_image_button.startAnimation(animation4);
            }
            Log.e("SideJooker", side_joker);
            String[] side_name = side_joker.split("\\.");
            int number_count = Integer.parseInt(side_name[0]);
            String check_name = "";
            if (number_count <= 4)
                check_name = "Ace";
            else if ((number_count > 4) && (number_count <= 8))
                check_name = "King";
            else if ((number_count > 8) && (number_count <= 12))
                check_name = "Queen";
            else if ((number_count > 12) && (number_count <= 16))
                check_name = "Jack";
            else if ((number_count > 16) && (number_count <= 20))
                check_name = "Ten";
            else if ((number_count > 20) && (number_count <= 24))
                check_name = "Nine";
            else if ((number_count > 24) && (number_count <= 28))
                check_name = "Eight";
            else if ((number_count > 28) && (number_count <= 32))
                check_name = "Seven";
            else if ((number_count > 32) && (number_count <= 36))
                check_name = "Six";
            else if ((number_count > 36) && (number_count <= 40))
                check_name = "Five";
            else if ((number_count > 40) && (number_count <= 44))
                check_name = "Four";
            else if ((number_count > 44) && (number_count <= 48))
                check_name = "Three";
            else if ((number_count > 48) && (number_count <= 52))
                check_name = "Two";
            else if (number_count == 53)
                check_name = "Black Joker";
            else if (number_count == 54)
                check_name = "Red Joker";

            if (assignedCardsList.get(i).name.equalsIgnoreCase(check_name)) {
                ImageView new_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(50, 50);
                lp1.addRule(RelativeLayout.ALIGN_BOTTOM, card_image_button.getId());
                lp1.addRule(RelativeLayout.ALIGN_LEFT, card_image_button.getId());
                new_image_button.setLayoutParams(lp1);
                new_image_button.setImageResource(R.drawable.joker);
                initial_card_layout.addView(new_image_button);

            }
            card_image_button.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent motionEvent) {
                    int action = motionEvent.getAction();
                    if (action == MotionEvent.ACTION_DOWN) {
                        // Get the item that was clicked
                        ClipData data = ClipData.newPlainText("", "");
                        View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
                        v.startDrag(data, shadowBuilder, v, 0);
                        touchView = v;
                        if(!mUserWrongDeclared && !mUserDropped) {
                            onCardSelectInitial(v, pos);
                        }
                    }
                    else if(action == MotionEvent.ACTION_UP)
                    {
                        if(!mUserWrongDeclared && !mUserDropped) {
                            onCardSelectInitial(v, pos);
                        }
                    }
                    return true;
                }
            });

            card_image_button.setOnDragListener(new MyDragListener());

            if(!is_sorted && !is_grouped && !initial_group)
            {
                sort.setVisibility(View.VISIBLE);
            }
            if(selectedCardsList.size() == 0)
            {
                finish.setVisibility(View.GONE);
                drop.setVisibility(View.GONE);
                discard.setVisibility(View.GONE);
                group.setVisibility(View.GONE);
                click.setVisibility(View.GONE);
                side_discard.setVisibility(View.GONE);
            }
        }
    }

    /** Toggles the selection of the touched card and updates the action buttons. */
    private void onCardSelectInitial(View v, int id) {
        Drawable myDrawable;
        try {
            for (int i = 0; i < initial_card_layout.getChildCount(); i++) {

                selectedView = initial_card_layout.getChildAt(i);
                if ((v.getId() == selectedView.getId())) {
                    AssignedCards selectedDataSet = assignedCardsList.get(id);

                    if (selectedCardsList.contains(selectedDataSet)) {

                        myDrawable = null;
                        selectedView.setBackground(myDrawable);
                        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) selectedView.getLayoutParams();
                        params1.bottomMargin = 0;
                        selectedView.setLayoutParams(params1);
                        selectedCardsList.remove(selectedDataSet);

                        for (int len = 0; len < selected_parents.size(); len++) {
                            if (selected_parents.get(len).equals(0)) {
                                selected_parents.remove(len);
                            }
                        }
                    } else {
                        myDrawable = getResources().getDrawable(R.drawable.highlight);
                        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) selectedView.getLayoutParams();
                        params1.bottomMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                        selectedView.setLayoutParams(params1);
                        selectedCardsList.add(selectedDataSet);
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
                finish.setVisibility(View.VISIBLE);
                discard.setEnabled(true);
                side_discard.setEnabled(true);
                finish.setEnabled(true);
            } else if (selectedCardsList.size() > 1) {
                set_visibility();
                group.setVisibility(View.VISIBLE);
            }

        }
        catch (IndexOutOfBoundsException exception){
            exception.printStackTrace();
        }
        catch (Exception exception){
            exception.printStackTrace();
        }
    }

    // Shows the timer of the seat whose turn it is (normal time, or extra time when
    // the normal time is "0") and resets and stops the timers of all other seats.
    private void timerHideViews(int userNumber, String s, String e) {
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

        if (userNumber == 0) {
            if ( !s.equals("0")) {
                user1_timer_layout.setVisibility(View.VISIBLE);
                user1_timer.setText(s);

                if (isFinish){
                    progressImageUser1.setVisibility(View.GONE);
                }else {
                    progressBarCircleUser1.setVisibility(View.VISIBLE);
                    progressImageUser1.setVisibility(View.VISIBLE);
                }

                int level1 = (gameTime - Integer.parseInt(s)) * 4;
                Log.e("countDown", level1 + "");

                pieProgressDrawableUser1.setLevel(level1);
                progressImageUser1.invalidate();
            }else if ( !e.equals("0")) {
                user1_timer_layout.setVisibility(View.VISIBLE);
                user1_timer.setText("Ex : " + e);

                if (isFinish){
                    progressImageUser1.setVisibility(View.GONE);
                }else {
                    progressBarCircleUser1.setVisibility(View.VISIBLE);
                    progressImageUser1.setVisibility(View.VISIBLE);
                }

                int level = (gameTime - Integer.parseInt(e)) * 4;
                Log.e("countDown", level + "");

                pieProgressDrawableUser1.setLevel(level);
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

            progressBarCircleUser2.setProgress( 0);
            timerStartUser2 = false;
            if (countDownTimerUser2 != null) {
                countDownTimerUser2.cancel();
            }
            progressBarCircleUser3.setProgress( 0);
            timerStartUser3 = false;
            if (countDownTimerUser3 != null) {
                countDownTimerUser3.cancel();
            }
            progressBarCircleUser4.setProgress( 0);
            timerStartUser4 = false;
            if (countDownTimerUser4 != null) {
                countDownTimerUser4.cancel();
            }
            progressBarCircleUser5.setProgress( 0);
            timerStartUser5 = false;
            if (countDownTimerUser5 != null) {
                countDownTimerUser5.cancel();
            }
            progressBarCircleUser6.setProgress( 0);
            timerStartUser6 = false;
            if (countDownTimerUser6 != null) {
                countDownTimerUser6.cancel();
            }
        } else if (userNumber == 1) {
            if ( !s.equals("0")) {
                user2_timer_layout.setVisibility(View.VISIBLE);
                user2_timer.setText(s);

                if (isFinish){
                    progressImageUser2.setVisibility(View.GONE);
                }else {
                    progressBarCircleUser2.setVisibility(View.VISIBLE);
                    progressImageUser2.setVisibility(View.VISIBLE);
                }

                int level1 = (gameTime - Integer.parseInt(s)) * 4;
                Log.e("countDown", level1 + "");

                pieProgressDrawableUser2.setLevel(level1);
                progressImageUser2.invalidate();
            }else if ( !e.equals("0")) {
                user2_timer_layout.setVisibility(View.VISIBLE);
                user2_timer.setText("Ex : " + e);

                if (isFinish){
                    progressImageUser2.setVisibility(View.GONE);
                }else {
                    progressBarCircleUser2.setVisibility(View.VISIBLE);
                    progressImageUser2.setVisibility(View.VISIBLE);
                }

                int level = (gameTime - Integer.parseInt(e)) * 4;
                Log.e("countDown", level + "");

                pieProgressDrawableUser2.setLevel(level);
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

            progressBarCircleUser1.setProgress( 0);
            timerStartUser1 = false;
            if (countDownTimerUser1 != null) {
                countDownTimerUser1.cancel();
            }
            progressBarCircleUser3.setProgress( 0);
            timerStartUser3 = false;
            if (countDownTimerUser3 != null) {
                countDownTimerUser3.cancel();
            }
            progressBarCircleUser4.setProgress( 0);
            timerStartUser4 = false;
            if (countDownTimerUser4 != null) {
                countDownTimerUser4.cancel();
            }
            progressBarCircleUser5.setProgress( 0);
            timerStartUser5 = false;
            if (countDownTimerUser5 != null) {
                countDownTimerUser5.cancel();
            }
            progressBarCircleUser6.setProgress( 0);
            timerStartUser6 = false;
            if (countDownTimerUser6 != null) {
                countDownTimerUser6.cancel();
            }
        } else if (userNumber == 2) {
            if ( !s.equals("0")) {
                user3_timer_layout.setVisibility(View.VISIBLE);
                user3_timer.setText(s);

                if (isFinish){
                    progressImageUser3.setVisibility(View.GONE);
                }else {
                    progressBarCircleUser3.setVisibility(View.VISIBLE);
                    progressImageUser3.setVisibility(View.VISIBLE);
                }

                int level1 = (gameTime - Integer.parseInt(s)) * 4;
                Log.e("countDown", level1 + "");

                pieProgressDrawableUser3.setLevel(level1);
                progressImageUser3.invalidate();
            }else if ( !e.equals("0")) {
                user3_timer_layout.setVisibility(View.VISIBLE);
                user3_timer.setText("Ex : " + e);

                if (isFinish){
                    progressImageUser3.setVisibility(View.GONE);
                }else {
                    progressBarCircleUser3.setVisibility(View.VISIBLE);
                    progressImageUser3.setVisibility(View.VISIBLE);
                }

                int level = (gameTime - Integer.parseInt(e)) * 4;
                Log.e("countDown", level + "");

                pieProgressDrawableUser3.setLevel(level);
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
            progressBarCircleUser2.setProgress( 0);
            timerStartUser2 = false;
            if (countDownTimerUser2 != null) {
                countDownTimerUser2.cancel();
            }
            progressBarCircleUser1.setProgress( 0);
            timerStartUser1 = false;
            if (countDownTimerUser1 != null) {
                countDownTimerUser1.cancel();
            }
            progressBarCircleUser4.setProgress( 0);
            timerStartUser4 = false;
            if (countDownTimerUser4 != null) {
                countDownTimerUser4.cancel();
            }
            progressBarCircleUser5.setProgress( 0);
            timerStartUser5 = false;
            if (countDownTimerUser5 != null) {
                countDownTimerUser5.cancel();
            }
            progressBarCircleUser6.setProgress( 0);
            timerStartUser6 = false;
            if (countDownTimerUser6 != null) {
                countDownTimerUser6.cancel();
            }
        } else if (userNumber == 3) {
            if ( !s.equals("0")) {
                user4_timer_layout.setVisibility(View.VISIBLE);
                user4_timer.setText(s);

                if (isFinish){
                    progressImageUser4.setVisibility(View.GONE);
                }else {
                    progressBarCircleUser4.setVisibility(View.VISIBLE);
                    progressImageUser4.setVisibility(View.VISIBLE);
                }

                int level1 = (gameTime - Integer.parseInt(s)) * 4;
                Log.e("countDown", level1 + "");

                pieProgressDrawableUser4.setLevel(level1);
                progressImageUser4.invalidate();
            }else if ( !e.equals("0")) {
                user4_timer_layout.setVisibility(View.VISIBLE);
                user4_timer.setText("Ex : " + e);

                if (isFinish){
                    progressImageUser4.setVisibility(View.GONE);
                }else {
                    progressBarCircleUser4.setVisibility(View.VISIBLE);
                    progressImageUser4.setVisibility(View.VISIBLE);
                }

                int level = (gameTime - Integer.parseInt(e)) * 4;
                Log.e("countDown", level + "");

                pieProgressDrawableUser4.setLevel(level);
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

            progressBarCircleUser2.setProgress( 0);
            timerStartUser2 = false;
            if (countDownTimerUser2 != null) {
                countDownTimerUser2.cancel();
            }
            progressBarCircleUser3.setProgress( 0);
            timerStartUser3 = false;
            if (countDownTimerUser3 != null) {
                countDownTimerUser3.cancel();
            }
            progressBarCircleUser1.setProgress( 0);
            timerStartUser1 = false;
            if (countDownTimerUser1 != null) {
                countDownTimerUser1.cancel();
            }
            progressBarCircleUser5.setProgress( 0);
            timerStartUser5 = false;
            if (countDownTimerUser5 != null) {
                countDownTimerUser5.cancel();
            }
            progressBarCircleUser6.setProgress( 0);
            timerStartUser6 = false;
            if (countDownTimerUser6 != null) {
                countDownTimerUser6.cancel();
            }
        } else if (userNumber == 4) {
            if ( !s.equals("0")) {
                user5_timer_layout.setVisibility(View.VISIBLE);
                user5_timer.setText(s);

                if (isFinish){
                    progressImageUser5.setVisibility(View.GONE);
                }else {
                    progressBarCircleUser5.setVisibility(View.VISIBLE);
                    progressImageUser5.setVisibility(View.VISIBLE);
                }

                int level1 = (gameTime - Integer.parseInt(s)) * 4;
                Log.e("countDown", level1 + "");

                pieProgressDrawableUser5.setLevel(level1);
                progressImageUser5.invalidate();
            }else if ( !e.equals("0")) {
                user5_timer_layout.setVisibility(View.VISIBLE);
                user5_timer.setText("Ex : " + e);

                if (isFinish){
                    progressImageUser5.setVisibility(View.GONE);
                }else {
                    progressBarCircleUser5.setVisibility(View.VISIBLE);
                    progressImageUser5.setVisibility(View.VISIBLE);
                }

                int level = (gameTime - Integer.parseInt(e)) * 4;
                Log.e("countDown", level + "");

                pieProgressDrawableUser5.setLevel(level);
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

            progressBarCircleUser2.setProgress( 0);
            timerStartUser2 = false;
            if (countDownTimerUser2 != null) {
                countDownTimerUser2.cancel();
            }
            progressBarCircleUser3.setProgress( 0);
            timerStartUser3 = false;
            if (countDownTimerUser3 != null) {
                countDownTimerUser3.cancel();
            }
            progressBarCircleUser4.setProgress( 0);
            timerStartUser4 = false;
            if (countDownTimerUser4 != null) {
                countDownTimerUser4.cancel();
            }
            progressBarCircleUser1.setProgress( 0);
            timerStartUser1 = false;
            if (countDownTimerUser1 != null) {
                countDownTimerUser1.cancel();
            }
            progressBarCircleUser6.setProgress( 0);
            timerStartUser6 = false;
            if (countDownTimerUser6 != null) {
                countDownTimerUser6.cancel();
            }
        } else if (userNumber == 5) {

            if ( !s.equals("0")) {
                user6_timer_layout.setVisibility(View.VISIBLE);
                user6_timer.setText(s);

                if (isFinish){
                    progressImageUser6.setVisibility(View.GONE);
                }else {
                    progressBarCircleUser6.setVisibility(View.VISIBLE);
                    progressImageUser6.setVisibility(View.VISIBLE);
                }

                int level1 = (gameTime - Integer.parseInt(s)) * 4;
                Log.e("countDown", level1 + "");

                pieProgressDrawableUser6.setLevel(level1);
                progressImageUser6.invalidate();
            }else if ( !e.equals("0")) {
                user6_timer_layout.setVisibility(View.VISIBLE);
                user6_timer.setText("Ex : " + e);

                if (isFinish){
                    progressImageUser6.setVisibility(View.GONE);
                }else {
                    progressBarCircleUser6.setVisibility(View.VISIBLE);
                    progressImageUser6.setVisibility(View.VISIBLE);
                }

                int level = (gameTime - Integer.parseInt(e)) * 4;
                Log.e("countDown", level + "");

                pieProgressDrawableUser6.setLevel(level);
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

            if (!timerStartUser6 && !isDeclare) {
                startUser6CountDownTimer();
            }

            progressBarCircleUser2.setProgress( 0);
            timerStartUser2 = false;
            if (countDownTimerUser2 != null) {
                countDownTimerUser2.cancel();
            }
            progressBarCircleUser3.setProgress( 0);
            timerStartUser3 = false;
            if (countDownTimerUser3 != null) {
                countDownTimerUser3.cancel();
            }
            progressBarCircleUser4.setProgress( 0);
            timerStartUser4 = false;
            if (countDownTimerUser4 != null) {
                countDownTimerUser4.cancel();
            }
            progressBarCircleUser5.setProgress( 0);
            timerStartUser5 = false;
            if (countDownTimerUser5 != null) {
                countDownTimerUser5.cancel();
            }
            progressBarCircleUser1.setProgress( 0);
            timerStartUser1 = false;
            if (countDownTimerUser1 != null) {
                countDownTimerUser1.cancel();
            }
        }
    }

    private void startUser1CountDownTimer() {
        timerStartUser1 = true;
        countDownTimerUser1 = new CountDownTimer(miliSecond, 1) {
            @Override
            public void onTick(long millisUntilFinished) {
                int progress = (miliSecond - (int) millisUntilFinished);
                progressBarCircleUser1.setProgress(progress);
            }

            @Override
            public void onFinish() {
                timerStartUser1 = false;
                progressBarCircleUser1.setProgress( 0);
                pieProgressDrawableUser1.setLevel(0);
                progressImageUser1.invalidate();
            }
        }.start();
        countDownTimerUser1.start();
    }

    private void startUser2CountDownTimer() {
        timerStartUser2 = true;
        countDownTimerUser2 = new CountDownTimer(miliSecond, 1) {
            @Override
            public void onTick(long millisUntilFinished) {
                int progress = miliSecond - (int) millisUntilFinished;
                progressBarCircleUser2.setProgress(progress);
            }

            @Override
            public void onFinish() {
                timerStartUser2 = false;
                progressBarCircleUser2.setProgress( 0);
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
                int progress = miliSecond - (int) millisUntilFinished;
                progressBarCircleUser3.setProgress(progress);
            }

            @Override
            public void onFinish() {
                timerStartUser3 = false;
                progressBarCircleUser3.setProgress( 0);
                pieProgressDrawableUser3.setLevel(0);
                progressImageUser3.invalidate();
            }
        }.start();
        countDownTimerUser3.start();
    }

    private void startUser4CountDownTimer() {
        timerStartUser4 = true;
        countDownTimerUser4 = new CountDownTimer((long) miliSecond, 1) {
            public void onTick(long millisUntilFinished) {
                int progress = miliSecond - (int) millisUntilFinished;
                progressBarCircleUser4.setProgress(progress);
            }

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
        countDownTimerUser5 = new CountDownTimer((long) miliSecond, 1) {
            public void onTick(long millisUntilFinished) {
                int progress = miliSecond - (int) millisUntilFinished;
                progressBarCircleUser5.setProgress(progress);
            }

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
        countDownTimerUser6 = new CountDownTimer((long) miliSecond, 1) {
            public void onTick(long millisUntilFinished) {
                int progress = miliSecond - (int) millisUntilFinished;
                progressBarCircleUser6.setProgress(progress);
            }

            public void onFinish() {
                timerStartUser6 = false;
                progressBarCircleUser6.setProgress(0);
                pieProgressDrawableUser6.setLevel(0);
                progressImageUser6.invalidate();
            }
        }.start();
        countDownTimerUser6.start();
    }

    private List<AssignedCards> setAssignedCardsList(JSONArray jsonArray) {
        List<AssignedCards> arrayList = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            AssignedCards assignedCards = new AssignedCards();
            JSONObject assignedCardObject = jsonArray.optJSONObject(i);
            assignedCards.id = assignedCardObject.optString("id");
            assignedCards.card_path = assignedCardObject.optString("card_path");
            assignedCards.game_points = assignedCardObject.optString("game_points");
            assignedCards.name = assignedCardObject.optString("name");
            assignedCards.points = assignedCardObject.optString("points");
            assignedCards.sub_id = assignedCardObject.optString("sub_id");
            assignedCards.suit = assignedCardObject.optString("suit");
            assignedCards.suit_id = assignedCardObject.optString("suit_id");
            arrayList.add(assignedCards);
        }

        return arrayList;
    }

    private void showSortCard(List<AssignedCards> cardsSuitCList, List<AssignedCards> cardsSuitHList, List<AssignedCards> cardsSuitDList, List<AssignedCards> cardsSuitSList, List<AssignedCards> cardsGroup5List, List<AssignedCards> cardsGroup6List, List<AssignedCards> cardsGroup7List) {
        initial_card_layout.setVisibility(View.GONE);
        card_back_layout.setVisibility(View.VISIBLE);
        card_back_layout.removeAllViews();

        set_visibility();
        group_no = 0;
        grpNo = 0;
        group_size = 0;
        pureSequenceCount = 0;
        impureSequenceCount = 0;
        total_card_size = cardsSuitCList.size() + cardsSuitHList.size() + cardsSuitDList.size() + cardsSuitSList.size() + cardsGroup5List.size() + cardsGroup6List.size() + cardsGroup7List.size();
        LinearLayout lLayout = new LinearLayout(getActivity());
        lLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        RelativeLayout rLayout = new RelativeLayout(getActivity());
        rLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        LinearLayout lL1 = new LinearLayout(getActivity());
        lL1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        lL1.setOrientation(LinearLayout.VERTICAL);
        lL1.setId(1);
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParam.gravity = Gravity.CENTER_HORIZONTAL;
        LinearLayout tL = new LinearLayout(getActivity());
        tL.setLayoutParams(layoutParam);
        tL.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams lPT = new LinearLayout.LayoutParams(30, 30);
        lPT.gravity = Gravity.CENTER_HORIZONTAL;
        ImageView ivT = new ImageView(getActivity());
        ivT.setLayoutParams(lPT);
        LinearLayout.LayoutParams tvLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tvLP.gravity = Gravity.CENTER_HORIZONTAL;
        tvLP.leftMargin = 10;
        TextView tv1 = new TextView(getActivity());
        tv1.setLayoutParams(tvLP);
        tv1.setTextColor(getActivity().getResources().getColor(R.color.white));
        tv1.setTextSize(10);

        String joker = "";
        int joker_val = Integer.parseInt(side_joker.split("\\.")[0]);
        if (joker_val <= 4) {
            joker = "Ace";
        } else if (joker_val > 4 && joker_val <= 8) {
            joker = "King";
        } else if (joker_val > 8 && joker_val <= 12) {
            joker = "Queen";
        } else if (joker_val > 12 && joker_val <= 16) {
            joker = "Jack";
        } else if (joker_val > 16 && joker_val <= 20) {
            joker = "Ten";
        } else if (joker_val > 20 && joker_val <= 24) {
            joker = "Nine";
        } else if (joker_val > 24 && joker_val <= 28) {
            joker = "Eight";
        } else if (joker_val > 28 && joker_val <= 32) {
            joker = "Seven";
        } else if (joker_val > 32 && joker_val <= 36) {
            joker = "Six";
        } else if (joker_val > 36 && joker_val <= 40) {
            joker = "Five";
        } else if (joker_val > 40 && joker_val <= 44) {
            joker = "Four";
        } else if (joker_val > 44 && joker_val <= 48) {
            joker = "Three";
        } else if (joker_val > 48 && joker_val <= 52) {
            joker = "Two";
        } else if (joker_val == 53) {
            joker = "Black Joker";
        } else if (joker_val == 54) {
            joker = "Red Joker";
        }
        String grp1Status = getGroupStatus(cardsSuitCList, joker);
        String grp2Status = getGroupStatus(cardsSuitHList, joker);
        String grp3Status = getGroupStatus(cardsSuitDList, joker);
        String grp4Status = getGroupStatus(cardsSuitSList, joker);
        String grp6Status = getGroupStatus(cardsGroup5List, joker);
        String grp7Status = getGroupStatus(cardsGroup6List, joker);
        String grp8Status = getGroupStatus(cardsGroup7List, joker);
        ImageView add_here1 = new ImageView(getActivity());
        Drawable addHereBackColor = getResources().getDrawable(R.drawable.rounded_blue_button);
        Drawable transparentColorDrawable = getResources().getDrawable(R.drawable.rounded_transperent_button);
        add_here1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        ImageView add_here2 = new ImageView(getActivity());
        ImageView add_here3 = new ImageView(getActivity());
        ImageView add_here4 = new ImageView(getActivity());
        ImageView add_here5 = new ImageView(getActivity());
        ImageView add_here6 = new ImageView(getActivity());
        ImageView add_here7 = new ImageView(getActivity());

        if (cardsSuitCList.size() > 0) {
            group_size = group_size + 1;
            grpNo = 1;
            int totalPoints = 0;
            for (int i = 0; i < cardsSuitCList.size(); i++) {
                AssignedCards assignedCards = cardsSuitCList.get(i);
                if (assignedCards.id.equals(recentSelectedCards.id)) {
                    group_no = 1;
                }
                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams rLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                rLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                rLp.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                if (i != 0) {
                    rLp.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * (i);
                }
                // ids of the second deck reuse the first deck's images
                int card_position = Integer.parseInt(assignedCards.id) - 1;
                if (card_position > 52 && card_position != 105) {
                    card_position = card_position - 53;
                } else if (card_position == 105) {
                    card_position = 53;
                }
                card_image_button.setImageResource(imageArray[card_position]);
                card_image_button.setClickable(true);
                int id = 100 + i;
                card_image_button.setId(id);
                String tag = "C:" + i;
                card_image_button.setTag(tag);
                card_image_button.setLayoutParams(rLp);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                rLayout.addView(card_image_button);
                if (assignedCards.name.equalsIgnoreCase(joker)) {
                    ImageView jokerImageView = new ImageView(getActivity());
                    RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(50, 50);
                    rl.addRule(RelativeLayout.ALIGN_BOTTOM, id);
                    rl.addRule(RelativeLayout.ALIGN_LEFT, id);
                    jokerImageView.setLayoutParams(rl);
                    jokerImageView.setImageResource(R.drawable.joker);
                    rLayout.addView(jokerImageView);
                } else {
                    totalPoints = totalPoints + Integer.parseInt(assignedCards.game_points);
                }
                int pos = i;
                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        switch (motionEvent.getAction()) {

                            case MotionEvent.ACTION_DOWN:
                                ClipData data = ClipData.newPlainText("", "");
                                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(
                                        view);
                                view.startDrag(data, shadowBuilder, view, 0);
                                touchView = view;
                                if (!mUserWrongDeclared && !mUserDropped)
                                    onCardSelectGroup(view, rLayout, cardsSuitCList, 1, pos);

                                if (selectedCardsList.size() == 1) {
                                    add_here1.setBackgroundResource(android.R.color.transparent);
                                    add_here2.setBackgroundResource(R.drawable.add_here);
                                    add_here3.setBackgroundResource(R.drawable.add_here);
                                    add_here4.setBackgroundResource(R.drawable.add_here);
                                    add_here5.setBackgroundResource(R.drawable.add_here);
                                    add_here6.setBackgroundResource(R.drawable.add_here);
                                    add_here7.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    add_here1.setBackgroundResource(android.R.color.transparent);
                                    add_here2.setBackgroundResource(android.R.color.transparent);
                                    add_here3.setBackgroundResource(android.R.color.transparent);
                                    add_here4.setBackgroundResource(android.R.color.transparent);
                                    add_here5.setBackgroundResource(android.R.color.transparent);
                                    add_here6.setBackgroundResource(android.R.color.transparent);
                                    add_here7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;

                            case MotionEvent.ACTION_MOVE:
                                break;

                            case MotionEvent.ACTION_UP:
                                if (selectedCardsList.size() == 1) {
                                    add_here1.setBackgroundResource(android.R.color.transparent);
                                    add_here2.setBackgroundResource(R.drawable.add_here);
                                    add_here3.setBackgroundResource(R.drawable.add_here);
                                    add_here4.setBackgroundResource(R.drawable.add_here);
                                    add_here5.setBackgroundResource(R.drawable.add_here);
                                    add_here6.setBackgroundResource(R.drawable.add_here);
                                    add_here7.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    add_here1.setBackgroundResource(android.R.color.transparent);
                                    add_here2.setBackgroundResource(android.R.color.transparent);
                                    add_here3.setBackgroundResource(android.R.color.transparent);
                                    add_here4.setBackgroundResource(android.R.color.transparent);
                                    add_here5.setBackgroundResource(android.R.color.transparent);
                                    add_here6.setBackgroundResource(android.R.color.transparent);
                                    add_here7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;
                        }
                        return true;
                    }
                });
                card_image_button.setOnDragListener(new FreePappluSixPlayerGameFragment.MyDragListener());
            }
            if (grp1Status.equalsIgnoreCase("PURE")) {
                tv1.setText(grp1Status);
                ivT.setImageResource(R.drawable.valid);
            } else if (grp1Status.equalsIgnoreCase("")) {
                ivT.setImageResource(R.drawable.invalid);
                tv1.setText(totalPoints + " PTS.");
            } else if (pureSequenceCount > 0) {
                ivT.setImageResource(R.drawable.valid);
                tv1.setText(grp1Status);
            } else {
                ivT.setImageResource(R.drawable.invalid);
                tv1.setText(grp1Status + " " + totalPoints + " PTS.");
            }
            tL.addView(ivT);
            tL.addView(tv1);
            lL1.addView(rLayout);
            lL1.addView(tL);

            lL1.setOnDragListener(new FreePappluSixPlayerGameFragment.MyDragListener());
            lLayout.addView(lL1);
        }


        RelativeLayout rLayout2 = new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams rlpTP2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rlpTP2.leftMargin = 10;
        rLayout2.setLayoutParams(rlpTP2);
        LinearLayout lL2sub = new LinearLayout(getActivity());
        lL2sub.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        lL2sub.setOrientation(LinearLayout.VERTICAL);
        lL2sub.setId(2);
        LinearLayout tL2 = new LinearLayout(getActivity());
        tL2.setLayoutParams(layoutParam);
        tL2.setOrientation(LinearLayout.HORIZONTAL);
        ImageView ivT2 = new ImageView(getActivity());
        ivT2.setLayoutParams(lPT);
        LinearLayout.LayoutParams tvLP2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tvLP2.gravity = Gravity.CENTER_HORIZONTAL;
        tvLP2.leftMargin = 10;
        TextView tv2 = new TextView(getActivity());
        tv2.setLayoutParams(tvLP2);
        tv2.setTextColor(getActivity().getResources().getColor(R.color.white));
        tv2.setTextSize(10);
        add_here2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        if (cardsSuitHList.size() > 0) {
            group_size = group_size + 1;
            grpNo = 2;
            int totalPoints = 0;
            for (int i = 0; i < cardsSuitHList.size(); i++) {
                AssignedCards assignedCards = cardsSuitHList.get(i);
                if (assignedCards.id.equals(recentSelectedCards.id)) {
                    group_no = 2;
                }
                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams rLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                rLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                rLp.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                if (i != 0) {
                    rLp.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * i;
                } else {
                    rLp.leftMargin = 10;
                }
                int card_position = Integer.parseInt(assignedCards.id) - 1;
                if (card_position > 52 && card_position != 105) {
                    card_position = card_position - 53;
                } else if (card_position == 105) {
                    card_position = 53;
                }
                card_image_button.setImageResource(imageArray[card_position]);
                card_image_button.setClickable(true);
                int id = 200 + i;
                card_image_button.setId(id);
                String tag = "H:" + i;
                card_image_button.setTag(tag);
                card_image_button.setLayoutParams(rLp);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                rLayout2.addView(card_image_button);
                Log.e("SideJooker", side_joker);
                if (assignedCards.name.equalsIgnoreCase(joker)) {
                    ImageView jokerImageView = new ImageView(getActivity());
                    RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(50, 50);
                    rl.addRule(RelativeLayout.ALIGN_BOTTOM, id);
                    rl.addRule(RelativeLayout.ALIGN_LEFT, id);
                    jokerImageView.setLayoutParams(rl);
                    jokerImageView.setImageResource(R.drawable.joker);
                    rLayout2.addView(jokerImageView);
                } else {
                    totalPoints = totalPoints + Integer.parseInt(assignedCards.game_points);
                }
                int pos = i;
                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        switch (motionEvent.getAction()) {

                            case MotionEvent.ACTION_DOWN:
                                ClipData data = ClipData.newPlainText("", "");
                                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(
                                        view);
                                view.startDrag(data, shadowBuilder, view, 0);
                                touchView = view;
                                if (!mUserWrongDeclared && !mUserDropped)
                                    onCardSelectGroup(view, rLayout2, cardsSuitHList, 2, pos);

                                if (selectedCardsList.size() == 1) {
                                    add_here1.setBackgroundResource(R.drawable.add_here);
                                    add_here2.setBackgroundResource(android.R.color.transparent);
                                    add_here3.setBackgroundResource(R.drawable.add_here);
                                    add_here4.setBackgroundResource(R.drawable.add_here);
                                    add_here5.setBackgroundResource(R.drawable.add_here);
                                    add_here6.setBackgroundResource(R.drawable.add_here);
                                    add_here7.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    add_here1.setBackgroundResource(android.R.color.transparent);
                                    add_here2.setBackgroundResource(android.R.color.transparent);
                                    add_here3.setBackgroundResource(android.R.color.transparent);
                                    add_here4.setBackgroundResource(android.R.color.transparent);
                                    add_here5.setBackgroundResource(android.R.color.transparent);
                                    add_here6.setBackgroundResource(android.R.color.transparent);
                                    add_here7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;

                            case MotionEvent.ACTION_MOVE:
                                break;

                            case MotionEvent.ACTION_UP:
                                if (selectedCardsList.size() == 1) {
                                    add_here1.setBackgroundResource(R.drawable.add_here);
                                    add_here2.setBackgroundResource(android.R.color.transparent);
                                    add_here3.setBackgroundResource(R.drawable.add_here);
                                    add_here4.setBackgroundResource(R.drawable.add_here);
                                    add_here5.setBackgroundResource(R.drawable.add_here);
                                    add_here6.setBackgroundResource(R.drawable.add_here);
                                    add_here7.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    add_here1.setBackgroundResource(android.R.color.transparent);
                                    add_here2.setBackgroundResource(android.R.color.transparent);
                                    add_here3.setBackgroundResource(android.R.color.transparent);
                                    add_here4.setBackgroundResource(android.R.color.transparent);
                                    add_here5.setBackgroundResource(android.R.color.transparent);
                                    add_here6.setBackgroundResource(android.R.color.transparent);
                                    add_here7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;
                        }
                        return true;
                    }
                });
                card_image_button.setOnDragListener(new FreePappluSixPlayerGameFragment.MyDragListener());

            }
            if (grp2Status.equalsIgnoreCase("PURE")) {
                tv2.setText(grp2Status);
                ivT2.setImageResource(R.drawable.valid);
            } else if (grp2Status.equalsIgnoreCase("")) {
                tv2.setText(totalPoints + " PTS.");
                ivT2.setImageResource(R.drawable.invalid);
            } else if (pureSequenceCount > 0) {
                tv2.setText(grp2Status);
                ivT2.setImageResource(R.drawable.valid);
            } else {
                ivT2.setImageResource(R.drawable.invalid);
                tv2.setText(grp2Status + " " + totalPoints + " PTS.");
            }
            tL2.addView(ivT2);
            tL2.addView(tv2);
            lL2sub.addView(rLayout2);
            lL2sub.addView(tL2);

            lL2sub.setOnDragListener(new FreePappluSixPlayerGameFragment.MyDragListener());
            lLayout.addView(lL2sub);

        }


        RelativeLayout rLayout3 = new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams rlpTP3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rlpTP3.leftMargin = 10;
        rLayout3.setLayoutParams(rlpTP3);
        LinearLayout lL3sub = new LinearLayout(getActivity());
        lL3sub.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        lL3sub.setOrientation(LinearLayout.VERTICAL);
        lL3sub.setId(3);
        LinearLayout tL3 = new LinearLayout(getActivity());
        tL3.setLayoutParams(layoutParam);
        tL3.setOrientation(LinearLayout.HORIZONTAL);
        ImageView ivT3 = new ImageView(getActivity());
        ivT3.setLayoutParams(lPT);
        LinearLayout.LayoutParams tvLP3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tvLP3.gravity = Gravity.CENTER_HORIZONTAL;
        tvLP3.leftMargin = 10;
        TextView tv3 = new TextView(getActivity());
        tv3.setLayoutParams(tvLP3);
        tv3.setTextColor(getActivity().getResources().getColor(R.color.white));
        tv3.setTextSize(10);
        add_here3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        if (cardsSuitDList.size() > 0) {
            group_size = group_size + 1;
            grpNo = 3;
            int totalPoints = 0;
            for (int i = 0; i < cardsSuitDList.size(); i++) {
                AssignedCards assignedCards = cardsSuitDList.get(i);
                if (assignedCards.id.equals(recentSelectedCards.id)) {
                    group_no = 3;
                }
                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams rLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                rLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                rLp.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                if (i != 0) {
                    rLp.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * (i);
                } else {
                    rLp.leftMargin = 10;
                }
                int card_position = Integer.parseInt(assignedCards.id) - 1;
                if (card_position > 52 && card_position != 105) {
                    card_position = card_position - 53;
                } else if (card_position == 105) {
                    card_position = 53;
                }
                card_image_button.setImageResource(imageArray[card_position]);
                card_image_button.setClickable(true);
                int id = 300 + i;
                card_image_button.setId(id);
                String tag = "D:" + i;
                card_image_button.setTag(tag);
                card_image_button.setLayoutParams(rLp);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                rLayout3.addView(card_image_button);
                Log.e("SideJooker", side_joker);
                if (assignedCards.name.equalsIgnoreCase(joker)) {
                    ImageView jokerImageView = new ImageView(getActivity());
                    RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(50, 50);
                    rl.addRule(RelativeLayout.ALIGN_BOTTOM, id);
                    rl.addRule(RelativeLayout.ALIGN_LEFT, id);
                    jokerImageView.setLayoutParams(rl);
                    jokerImageView.setImageResource(R.drawable.joker);
                    rLayout3.addView(jokerImageView);
                } else {
                    totalPoints = totalPoints + Integer.parseInt(assignedCards.game_points);
                }
                int pos = i;
                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        switch (motionEvent.getAction()) {

                            case MotionEvent.ACTION_DOWN:
                                ClipData data = ClipData.newPlainText("", "");
                                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(
                                        view);
                                view.startDrag(data, shadowBuilder, view, 0);
                                touchView = view;
                                if (!mUserWrongDeclared && !mUserDropped)
                                    onCardSelectGroup(view, rLayout3, cardsSuitDList, 3, pos);

                                if (selectedCardsList.size() == 1) {
                                    add_here1.setBackgroundResource(R.drawable.add_here);
                                    add_here2.setBackgroundResource(R.drawable.add_here);
                                    add_here3.setBackgroundResource(android.R.color.transparent);
                                    add_here4.setBackgroundResource(R.drawable.add_here);
                                    add_here5.setBackgroundResource(R.drawable.add_here);
                                    add_here6.setBackgroundResource(R.drawable.add_here);
                                    add_here7.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    add_here1.setBackgroundResource(android.R.color.transparent);
                                    add_here2.setBackgroundResource(android.R.color.transparent);
                                    add_here3.setBackgroundResource(android.R.color.transparent);
                                    add_here4.setBackgroundResource(android.R.color.transparent);
                                    add_here5.setBackgroundResource(android.R.color.transparent);
                                    add_here6.setBackgroundResource(android.R.color.transparent);
                                    add_here7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;

                            case MotionEvent.ACTION_MOVE:
                                break;

                            case MotionEvent.ACTION_UP:
                                if (selectedCardsList.size() == 1) {
                                    add_here1.setBackgroundResource(R.drawable.add_here);
                                    add_here2.setBackgroundResource(R.drawable.add_here);
                                    add_here3.setBackgroundResource(android.R.color.transparent);
                                    add_here4.setBackgroundResource(R.drawable.add_here);
                                    add_here5.setBackgroundResource(R.drawable.add_here);
                                    add_here6.setBackgroundResource(R.drawable.add_here);
                                    add_here7.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    add_here1.setBackgroundResource(android.R.color.transparent);
                                    add_here2.setBackgroundResource(android.R.color.transparent);
                                    add_here3.setBackgroundResource(android.R.color.transparent);
                                    add_here4.setBackgroundResource(android.R.color.transparent);
                                    add_here5.setBackgroundResource(android.R.color.transparent);
                                    add_here6.setBackgroundResource(android.R.color.transparent);
                                    add_here7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;
                        }
                        return true;
                    }
                });
                card_image_button.setOnDragListener(new FreePappluSixPlayerGameFragment.MyDragListener());
            }
            if (grp3Status.equalsIgnoreCase("PURE")) {
                tv3.setText(grp3Status);
                ivT3.setImageResource(R.drawable.valid);
            } else if (grp3Status.equalsIgnoreCase("")) {
                tv3.setText(totalPoints + " PTS.");
                ivT3.setImageResource(R.drawable.invalid);
            } else if (pureSequenceCount > 0) {
                tv3.setText(grp3Status);
                ivT3.setImageResource(R.drawable.valid);
            } else {
                tv3.setText(grp3Status + " " + totalPoints + " PTS.");
                ivT3.setImageResource(R.drawable.invalid);
            }
            tL3.addView(ivT3);
            tL3.addView(tv3);
            lL3sub.addView(rLayout3);
            lL3sub.addView(tL3);
            lL3sub.setOnDragListener(new FreePappluSixPlayerGameFragment.MyDragListener());
            lLayout.addView(lL3sub);

        }

        RelativeLayout rLayout4 = new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams rlpTP4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rlpTP4.leftMargin = 10;
        rLayout4.setLayoutParams(rlpTP4);
        LinearLayout lL4sub = new LinearLayout(getActivity());
        lL4sub.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        lL4sub.setOrientation(LinearLayout.VERTICAL);
        lL4sub.setId(4);
        LinearLayout tL4 = new LinearLayout(getActivity());
        tL4.setLayoutParams(layoutParam);
        tL4.setOrientation(LinearLayout.HORIZONTAL);
        ImageView ivT4 = new ImageView(getActivity());
        ivT4.setLayoutParams(lPT);
        LinearLayout.LayoutParams tvLP4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tvLP4.gravity = Gravity.CENTER_HORIZONTAL;
        tvLP4.leftMargin = 10;
        TextView tv4 = new TextView(getActivity());
        tv4.setLayoutParams(tvLP4);
        tv4.setTextColor(getActivity().getResources().getColor(R.color.white));
        tv4.setTextSize(10);
        add_here4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        if (cardsSuitSList.size() > 0) {
            group_size = group_size + 1;
            grpNo = 4;
            int totalPoints = 0;
            for (int i = 0; i < cardsSuitSList.size(); i++) {
                AssignedCards assignedCards = cardsSuitSList.get(i);
                if (assignedCards.id.equals(recentSelectedCards.id)) {
                    group_no = 4;
                }
                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams rLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                rLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                rLp.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                if (i != 0) {
                    rLp.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * i;
                } else {
                    rLp.leftMargin = 10;
                }
                int card_position = Integer.parseInt(assignedCards.id) - 1;
                if (card_position > 52 && card_position != 105) {
                    card_position = card_position - 53;
                } else if (card_position == 105) {
                    card_position = 53;
                }
                card_image_button.setImageResource(imageArray[card_position]);
                card_image_button.setClickable(true);
                int id = 400 + i;
                card_image_button.setId(id);
                String tag = "S:" + i;
                card_image_button.setTag(tag);
                card_image_button.setLayoutParams(rLp);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                rLayout4.addView(card_image_button);
                Log.e("SideJooker", side_joker);
                if (assignedCards.name.equalsIgnoreCase(joker)) {
                    ImageView jokerImageView = new ImageView(getActivity());
                    RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(50, 50);
                    rl.addRule(RelativeLayout.ALIGN_BOTTOM, id);
                    rl.addRule(RelativeLayout.ALIGN_LEFT, id);
                    jokerImageView.setLayoutParams(rl);
                    jokerImageView.setImageResource(R.drawable.joker);
                    rLayout4.addView(jokerImageView);
                } else {
                    totalPoints = totalPoints + Integer.parseInt(assignedCards.game_points);
                }
                int pos = i;
                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        switch (motionEvent.getAction()) {

                            case MotionEvent.ACTION_DOWN:
                                ClipData data = ClipData.newPlainText("", "");
                                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(
                                        view);
                                view.startDrag(data, shadowBuilder, view, 0);
                                touchView = view;
                                if (!mUserWrongDeclared && !mUserDropped)
                                    onCardSelectGroup(view, rLayout4, cardsSuitSList, 4, pos);

                                if (selectedCardsList.size() == 1) {
                                    add_here1.setBackgroundResource(R.drawable.add_here);
                                    add_here2.setBackgroundResource(R.drawable.add_here);
                                    add_here3.setBackgroundResource(R.drawable.add_here);
                                    add_here4.setBackgroundResource(android.R.color.transparent);
                                    add_here5.setBackgroundResource(R.drawable.add_here);
                                    add_here6.setBackgroundResource(R.drawable.add_here);
                                    add_here7.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    add_here1.setBackgroundResource(android.R.color.transparent);
                                    add_here2.setBackgroundResource(android.R.color.transparent);
                                    add_here3.setBackgroundResource(android.R.color.transparent);
                                    add_here4.setBackgroundResource(android.R.color.transparent);
                                    add_here5.setBackgroundResource(android.R.color.transparent);
                                    add_here6.setBackgroundResource(android.R.color.transparent);
                                    add_here7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;

                            case MotionEvent.ACTION_MOVE:
                                break;

                            case MotionEvent.ACTION_UP:
                                if (selectedCardsList.size() == 1) {
                                    add_here1.setBackgroundResource(R.drawable.add_here);
                                    add_here2.setBackgroundResource(R.drawable.add_here);
                                    add_here3.setBackgroundResource(R.drawable.add_here);
                                    add_here4.setBackgroundResource(android.R.color.transparent);
                                    add_here5.setBackgroundResource(R.drawable.add_here);
                                    add_here6.setBackgroundResource(R.drawable.add_here);
                                    add_here7.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    add_here1.setBackgroundResource(android.R.color.transparent);
                                    add_here2.setBackgroundResource(android.R.color.transparent);
                                    add_here3.setBackgroundResource(android.R.color.transparent);
                                    add_here4.setBackgroundResource(android.R.color.transparent);
                                    add_here5.setBackgroundResource(android.R.color.transparent);
                                    add_here6.setBackgroundResource(android.R.color.transparent);
                                    add_here7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;
                        }
                        return true;
                    }
                });
                card_image_button.setOnDragListener(new FreePappluSixPlayerGameFragment.MyDragListener());
            }
            if (grp4Status.equalsIgnoreCase("PURE")) {
                tv4.setText(grp4Status);
                ivT4.setImageResource(R.drawable.valid);
            } else if (grp4Status.equalsIgnoreCase("")) {
                tv4.setText(totalPoints + " PTS.");
                ivT4.setImageResource(R.drawable.invalid);
            } else if (pureSequenceCount > 0) {
                tv4.setText(grp4Status);
                ivT4.setImageResource(R.drawable.valid);
            } else {
                tv4.setText(grp4Status + " " + totalPoints + " PTS.");
                ivT4.setImageResource(R.drawable.invalid);
            }
            tL4.addView(ivT4);
            tL4.addView(tv4);
            lL4sub.addView(rLayout4);
            lL4sub.addView(tL4);
            lL4sub.setOnDragListener(new FreePappluSixPlayerGameFragment.MyDragListener());
            lLayout.addView(lL4sub);

        }

        RelativeLayout rLayout5 = new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams rlpTP5 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rlpTP5.leftMargin = 10;
        rLayout5.setLayoutParams(rlpTP5);
        LinearLayout lL5sub = new LinearLayout(getActivity());
        lL5sub.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        lL5sub.setOrientation(LinearLayout.VERTICAL);
        lL5sub.setId(5);
        LinearLayout tL5 = new LinearLayout(getActivity());
        tL5.setLayoutParams(layoutParam);
        tL5.setOrientation(LinearLayout.HORIZONTAL);
        ImageView ivT5 = new ImageView(getActivity());
        ivT5.setLayoutParams(lPT);
        LinearLayout.LayoutParams tvLP5 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tvLP5.gravity = Gravity.CENTER_HORIZONTAL;
        tvLP5.leftMargin = 10;
        TextView tv5 = new TextView(getActivity());
        tv5.setLayoutParams(tvLP5);
        tv5.setTextColor(getActivity().getResources().getColor(R.color.white));
        tv5.setTextSize(10);
        add_here5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        if (cardsGroup5List.size() > 0) {
            group_size = group_size + 1;
            grpNo = 5;
            int totalPoints = 0;
            for (int i = 0; i < cardsGroup5List.size(); i++) {
                AssignedCards assignedCards = cardsGroup5List.get(i);
                if (assignedCards.id.equals(recentSelectedCards.id)) {
                    group_no = 5;
                }
                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams rLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                rLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                rLp.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                if (i != 0) {
                    rLp.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * i;
                } else {
                    rLp.leftMargin = 10;
                }
                int card_position = Integer.parseInt(assignedCards.id) - 1;

                if (card_position > 52 && card_position != 105) {
                    card_position = card_position - 53;
                } else if (card_position == 105) {
                    card_position = 53;
                }
                card_image_button.setImageResource(imageArray[card_position]);
                card_image_button.setClickable(true);
                int id = 500 + i;
                card_image_button.setId(id);
                String tag = "F:" + i;
                card_image_button.setTag(tag);
                card_image_button.setLayoutParams(rLp);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                rLayout5.addView(card_image_button);
                Log.e("SideJooker", side_joker);
                if (assignedCards.name.equalsIgnoreCase(joker)) {
                    ImageView jokerImageView = new ImageView(getActivity());
                    RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(50, 50);
                    rl.addRule(RelativeLayout.ALIGN_BOTTOM, id);
                    rl.addRule(RelativeLayout.ALIGN_LEFT, id);
                    jokerImageView.setLayoutParams(rl);
                    jokerImageView.setImageResource(R.drawable.joker);
                    rLayout5.addView(jokerImageView);
                } else {
                    totalPoints = totalPoints + Integer.parseInt(assignedCards.game_points);
                }
                int pos = i;
                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        switch (motionEvent.getAction()) {

                            case MotionEvent.ACTION_DOWN:
                                ClipData data = ClipData.newPlainText("", "");
                                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(
                                        view);
                                view.startDrag(data, shadowBuilder, view, 0);
                                touchView = view;
                                if (!mUserWrongDeclared && !mUserDropped)
                                    onCardSelectGroup(view, rLayout5, cardsGroup5List, 5, pos);

                                if (selectedCardsList.size() == 1) {
                                    add_here1.setBackgroundResource(R.drawable.add_here);
                                    add_here2.setBackgroundResource(R.drawable.add_here);
                                    add_here3.setBackgroundResource(R.drawable.add_here);
                                    add_here4.setBackgroundResource(R.drawable.add_here);
                                    add_here5.setBackgroundResource(android.R.color.transparent);
                                    add_here6.setBackgroundResource(R.drawable.add_here);
                                    add_here7.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    add_here1.setBackgroundResource(android.R.color.transparent);
                                    add_here2.setBackgroundResource(android.R.color.transparent);
                                    add_here3.setBackgroundResource(android.R.color.transparent);
                                    add_here4.setBackgroundResource(android.R.color.transparent);
                                    add_here5.setBackgroundResource(android.R.color.transparent);
                                    add_here6.setBackgroundResource(android.R.color.transparent);
                                    add_here7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;

                            case MotionEvent.ACTION_MOVE:
                                break;

                            case MotionEvent.ACTION_UP:
                                if (selectedCardsList.size() == 1) {
                                    add_here1.setBackgroundResource(R.drawable.add_here);
                                    add_here2.setBackgroundResource(R.drawable.add_here);
                                    add_here3.setBackgroundResource(R.drawable.add_here);
                                    add_here4.setBackgroundResource(R.drawable.add_here);
                                    add_here5.setBackgroundResource(android.R.color.transparent);
                                    add_here6.setBackgroundResource(R.drawable.add_here);
                                    add_here7.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    add_here1.setBackgroundResource(android.R.color.transparent);
                                    add_here2.setBackgroundResource(android.R.color.transparent);
                                    add_here3.setBackgroundResource(android.R.color.transparent);
                                    add_here4.setBackgroundResource(android.R.color.transparent);
                                    add_here5.setBackgroundResource(android.R.color.transparent);
                                    add_here6.setBackgroundResource(android.R.color.transparent);
                                    add_here7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;
                        }
                        return true;
                    }
                });
                card_image_button.setOnDragListener(new FreePappluSixPlayerGameFragment.MyDragListener());
            }
            if (grp6Status.equalsIgnoreCase("PURE")) {
                tv5.setText(grp6Status);
                ivT5.setImageResource(R.drawable.valid);
            } else if (grp6Status.equalsIgnoreCase("")) {
                tv5.setText(totalPoints + " PTS.");
                ivT5.setImageResource(R.drawable.invalid);
            } else if (pureSequenceCount > 0) {
                tv5.setText(grp6Status);
                ivT5.setImageResource(R.drawable.valid);
            } else {
                tv5.setText(grp6Status + " " + totalPoints + " PTS.");
                ivT5.setImageResource(R.drawable.invalid);
            }
            tL5.addView(ivT5);
            tL5.addView(tv5);
            lL5sub.addView(rLayout5);
            lL5sub.addView(tL5);
            lL5sub.setOnDragListener(new FreePappluSixPlayerGameFragment.MyDragListener());
            lLayout.addView(lL5sub);

        }

        RelativeLayout rLayout6 = new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams rlpTP6 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rlpTP6.leftMargin = 10;
        rLayout6.setLayoutParams(rlpTP6);
        LinearLayout lL6sub = new LinearLayout(getActivity());
        lL6sub.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        lL6sub.setOrientation(LinearLayout.VERTICAL);
        lL6sub.setId(6);
        LinearLayout tL6 = new LinearLayout(getActivity());
        tL6.setLayoutParams(layoutParam);
        tL6.setOrientation(LinearLayout.HORIZONTAL);
        ImageView ivT6 = new ImageView(getActivity());
        ivT6.setLayoutParams(lPT);
        LinearLayout.LayoutParams tvLP6 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tvLP6.gravity = Gravity.CENTER_HORIZONTAL;
        tvLP6.leftMargin = 10;
        TextView tv6 = new TextView(getActivity());
        tv6.setLayoutParams(tvLP6);
        tv6.setTextColor(getActivity().getResources().getColor(R.color.white));
        tv6.setTextSize(10);
        add_here6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        if (cardsGroup6List.size() > 0) {
            group_size = group_size + 1;
            grpNo = 6;
            int totalPoints = 0;
            for (int i = 0; i < cardsGroup6List.size(); i++) {
                AssignedCards assignedCards = cardsGroup6List.get(i);

                if (assignedCards.id.equals(recentSelectedCards.id)) {
                    group_no = 6;
                }
                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams rLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                rLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                rLp.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                if (i != 0) {
                    rLp.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * i;
                } else {
                    rLp.leftMargin = 10;
                }
                int card_position = Integer.parseInt(assignedCards.id) - 1;

                if (card_position > 52 && card_position != 105) {
                    card_position = card_position - 53;
                } else if (card_position == 105) {
                    card_position = 53;
                }
                card_image_button.setImageResource(imageArray[card_position]);
                card_image_button.setClickable(true);
                int id = 600 + i;
                card_image_button.setId(id);
                String tag = "Si:" + i;
                card_image_button.setTag(tag);
                card_image_button.setLayoutParams(rLp);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                rLayout6.addView(card_image_button);
                Log.e("SideJooker", side_joker);
                if (assignedCards.name.equalsIgnoreCase(joker)) {
                    ImageView jokerImageView = new ImageView(getActivity());
                    RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(50, 50);
                    rl.addRule(RelativeLayout.ALIGN_BOTTOM, id);
                    rl.addRule(RelativeLayout.ALIGN_LEFT, id);
                    jokerImageView.setLayoutParams(rl);
                    jokerImageView.setImageResource(R.drawable.joker);
                    rLayout6.addView(jokerImageView);
                } else {
                    totalPoints = totalPoints + Integer.parseInt(assignedCards.game_points);
                }
                int pos = i;
                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        switch (motionEvent.getAction()) {

                            case MotionEvent.ACTION_DOWN:
                                ClipData data = ClipData.newPlainText("", "");
                                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(
                                        view);
                                view.startDrag(data, shadowBuilder, view, 0);
                                touchView = view;
                                if (!mUserWrongDeclared && !mUserDropped)
                                    onCardSelectGroup(view, rLayout6, cardsGroup6List, 6, pos);

                                if (selectedCardsList.size() == 1) {
                                    add_here1.setBackgroundResource(R.drawable.add_here);
                                    add_here2.setBackgroundResource(R.drawable.add_here);
                                    add_here3.setBackgroundResource(R.drawable.add_here);
                                    add_here4.setBackgroundResource(R.drawable.add_here);
                                    add_here5.setBackgroundResource(R.drawable.add_here);
                                    add_here6.setBackgroundResource(android.R.color.transparent);
                                    add_here7.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    add_here1.setBackgroundResource(android.R.color.transparent);
                                    add_here2.setBackgroundResource(android.R.color.transparent);
                                    add_here3.setBackgroundResource(android.R.color.transparent);
                                    add_here4.setBackgroundResource(android.R.color.transparent);
                                    add_here5.setBackgroundResource(android.R.color.transparent);
                                    add_here6.setBackgroundResource(android.R.color.transparent);
                                    add_here7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;

                            case MotionEvent.ACTION_MOVE:
                                break;

                            case MotionEvent.ACTION_UP:
                                if (selectedCardsList.size() == 1) {
                                    add_here1.setBackgroundResource(R.drawable.add_here);
                                    add_here2.setBackgroundResource(R.drawable.add_here);
                                    add_here3.setBackgroundResource(R.drawable.add_here);
                                    add_here4.setBackgroundResource(R.drawable.add_here);
                                    add_here5.setBackgroundResource(R.drawable.add_here);
                                    add_here6.setBackgroundResource(android.R.color.transparent);
                                    add_here7.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    add_here1.setBackgroundResource(android.R.color.transparent);
                                    add_here2.setBackgroundResource(android.R.color.transparent);
                                    add_here3.setBackgroundResource(android.R.color.transparent);
                                    add_here4.setBackgroundResource(android.R.color.transparent);
                                    add_here5.setBackgroundResource(android.R.color.transparent);
                                    add_here6.setBackgroundResource(android.R.color.transparent);
                                    add_here7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;
                        }
                        return true;
                    }
                });
                card_image_button.setOnDragListener(new FreePappluSixPlayerGameFragment.MyDragListener());

            }
            if (grp7Status.equalsIgnoreCase("PURE")) {
                tv6.setText(grp7Status);
                ivT6.setImageResource(R.drawable.valid);
            } else if (grp7Status.equalsIgnoreCase("")) {
                tv6.setText(totalPoints + " PTS.");
                ivT6.setImageResource(R.drawable.invalid);
            } else if (pureSequenceCount > 0) {
                tv6.setText(grp7Status);
                ivT6.setImageResource(R.drawable.valid);
            } else {
                tv6.setText(grp7Status + " " + totalPoints + " PTS.");
                ivT6.setImageResource(R.drawable.invalid);
            }
            tL6.addView(ivT6);
            tL6.addView(tv6);
            lL6sub.addView(rLayout6);
            lL6sub.addView(tL6);
            lL6sub.setOnDragListener(new FreePappluSixPlayerGameFragment.MyDragListener());
            lLayout.addView(lL6sub);

        }


        RelativeLayout rLayout7 = new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams rlpTP7 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rlpTP7.leftMargin = 10;
        rLayout7.setLayoutParams(rlpTP7);
        LinearLayout lL7sub = new LinearLayout(getActivity());
        lL7sub.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        lL7sub.setOrientation(LinearLayout.VERTICAL);
        lL7sub.setId(7);
        LinearLayout tL7 = new LinearLayout(getActivity());
        tL7.setLayoutParams(layoutParam);
        tL7.setOrientation(LinearLayout.HORIZONTAL);
        ImageView ivT7 = new ImageView(getActivity());
        ivT7.setLayoutParams(lPT);
        LinearLayout.LayoutParams tvLP7 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tvLP7.gravity = Gravity.CENTER_HORIZONTAL;
        tvLP7.leftMargin = 10;
        TextView tv7 = new TextView(getActivity());
        tv7.setLayoutParams(tvLP7);
        tv7.setTextColor(getActivity().getResources().getColor(R.color.white));
        tv7.setTextSize(10);
        add_here7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        if (cardsGroup7List.size() > 0) {
            group_size = group_size + 1;
            grpNo = 7;
            int totalPoints = 0;
            for (int i = 0; i < cardsGroup7List.size(); i++) {
                AssignedCards assignedCards = cardsGroup7List.get(i);
                if (assignedCards.id.equals(recentSelectedCards.id)) {
                    group_no = 7;
                }
                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams rLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                rLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                rLp.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                if (i != 0) {
                    rLp.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * i;
                } else {
                    rLp.leftMargin = 10;
                }
                int card_position = Integer.parseInt(assignedCards.id) - 1;
                if (card_position > 52 && card_position != 105) {
                    card_position = card_position - 53;
                } else if (card_position == 105) {
                    card_position = 53;
                }
                card_image_button.setImageResource(imageArray[card_position]);
                card_image_button.setClickable(true);
                int id = 700 + i;
                card_image_button.setId(id);
                String tag = "Se:" + i;
                card_image_button.setTag(tag);
                card_image_button.setLayoutParams(rLp);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                rLayout7.addView(card_image_button);
                Log.e("SideJooker", side_joker);
                if (assignedCards.name.equalsIgnoreCase(joker)) {
                    ImageView jokerImageView = new ImageView(getActivity());
                    RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(50, 50);
                    rl.addRule(RelativeLayout.ALIGN_BOTTOM, id);
                    rl.addRule(RelativeLayout.ALIGN_LEFT, id);
                    jokerImageView.setLayoutParams(rl);
                    jokerImageView.setImageResource(R.drawable.joker);
                    rLayout7.addView(jokerImageView);
                } else {
                    totalPoints = totalPoints + Integer.parseInt(assignedCards.game_points);
                }
                int pos = i;
                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        switch (motionEvent.getAction()) {

                            case MotionEvent.ACTION_DOWN:
                                ClipData data = ClipData.newPlainText("", "");
                                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(
                                        view);
                                view.startDrag(data, shadowBuilder, view, 0);
                                touchView = view;
                                if (!mUserWrongDeclared && !mUserDropped)
                                    onCardSelectGroup(view, rLayout7, cardsGroup7List, 7, pos);
                                if (selectedCardsList.size() == 1) {
                                    add_here1.setBackgroundResource(R.drawable.add_here);
                                    add_here2.setBackgroundResource(R.drawable.add_here);
                                    add_here3.setBackgroundResource(R.drawable.add_here);
                                    add_here4.setBackgroundResource(R.drawable.add_here);
                                    add_here5.setBackgroundResource(R.drawable.add_here);
                                    add_here6.setBackgroundResource(R.drawable.add_here);
                                    add_here7.setBackgroundResource(android.R.color.transparent);
                                } else {
                                    add_here1.setBackgroundResource(android.R.color.transparent);
                                    add_here2.setBackgroundResource(android.R.color.transparent);
                                    add_here3.setBackgroundResource(android.R.color.transparent);
                                    add_here4.setBackgroundResource(android.R.color.transparent);
                                    add_here5.setBackgroundResource(android.R.color.transparent);
                                    add_here6.setBackgroundResource(android.R.color.transparent);
                                    add_here7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;

                            case MotionEvent.ACTION_MOVE:
                                break;

                            case MotionEvent.ACTION_UP:
                                if (selectedCardsList.size() == 1) {
                                    add_here1.setBackgroundResource(R.drawable.add_here);
                                    add_here2.setBackgroundResource(R.drawable.add_here);
                                    add_here3.setBackgroundResource(R.drawable.add_here);
                                    add_here4.setBackgroundResource(R.drawable.add_here);
                                    add_here5.setBackgroundResource(R.drawable.add_here);
                                    add_here6.setBackgroundResource(R.drawable.add_here);
                                    add_here7.setBackgroundResource(android.R.color.transparent);
                                } else {
                                    add_here1.setBackgroundResource(android.R.color.transparent);
                                    add_here2.setBackgroundResource(android.R.color.transparent);
                                    add_here3.setBackgroundResource(android.R.color.transparent);
                                    add_here4.setBackgroundResource(android.R.color.transparent);
                                    add_here5.setBackgroundResource(android.R.color.transparent);
                                    add_here6.setBackgroundResource(android.R.color.transparent);
                                    add_here7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;
                        }
                        return true;
                    }
                });
                card_image_button.setOnDragListener(new FreePappluSixPlayerGameFragment.MyDragListener());

            }
            if (grp8Status.equalsIgnoreCase("PURE")) {
                tv7.setText(grp8Status);
                ivT7.setImageResource(R.drawable.valid);
            } else if (grp8Status.equalsIgnoreCase("")) {
                tv7.setText(totalPoints + " PTS.");
                ivT7.setImageResource(R.drawable.invalid);
            } else if (pureSequenceCount > 0) {
                tv7.setText(grp8Status);
                ivT7.setImageResource(R.drawable.valid);
            } else {
                tv7.setText(grp8Status + " " + totalPoints + " PTS.");

                ivT7.setImageResource(R.drawable.invalid);
            }
            tL7.addView(ivT7);
            tL7.addView(tv7);
            lL7sub.addView(rLayout7);
            lL7sub.addView(tL7);

            lL7sub.setOnDragListener(new FreePappluSixPlayerGameFragment.MyDragListener());
            lLayout.addView(lL7sub);
            if(group_size==1){
                sort.setVisibility(View.VISIBLE);
            }

        }

        if (selectedCardsList.size() == 0) {
            finish.setVisibility(View.GONE);
            drop.setVisibility(View.GONE);
            discard.setVisibility(View.GONE);
            group.setVisibility(View.GONE);
            click.setVisibility(View.GONE);
            side_discard.setVisibility(View.GONE);
        }

        if (total_card_size > 13) {
            drop.setVisibility(View.GONE);
        }

        card_back_layout.addView(lLayout);
        open_card_layout.setVisibility(View.VISIBLE);
        open_card.setVisibility(View.VISIBLE);
        open_card.setImageDrawable(null);
        showAnimatedCard.setImageDrawable(null);
        if (openCardsList.size() > 0) {
            int path = Integer.parseInt(openCardsList.get(openCardsList.size() - 1).card_path.split("\\.")[0]) - 1;
            open_card.setImageResource(imageArray[path]);
            showAnimatedCard.setImageResource(imageArray[path]);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.rounded_black_background_layout);
            open_card.setBackground(drawable);
            showAnimatedCard.setBackground(drawable);
        }

        flip_card.setVisibility(View.VISIBLE);
        joker_card.setVisibility(View.VISIBLE);
        Picasso.with(getActivity()).load(Constants.IMAGE_URL + side_joker).into(joker_card);

        Drawable finish_dra = getResources().getDrawable(R.drawable.rounded_black_background_layout);
        finish_card.setBackground(finish_dra);

    }

    public String getGroupStatus(final List<AssignedCards> assignedCards, String wildCardName) {

        List<AssignedCards> temp_cards = new ArrayList<>();
        temp_cards.addAll(assignedCards);
        String group_status = "";

        Collections.sort(temp_cards, new Comparator<AssignedCards>() { //sort cards in ascending order

            @Override
            public int compare(AssignedCards o1, AssignedCards o2) {

                return Integer.parseInt(o1.suit_id) - Integer.parseInt(o2.suit_id);
            }
        });

        System.out.println("**** After sorting id ascending ***");
        for (AssignedCards a : temp_cards) {
            System.out.println(a.suit_id);
            System.out.println(a.name);
        }

        if (temp_cards.size() >= 3) {

            if (isSameSuit(temp_cards)) {
                if (isConsecutive(temp_cards)) {
                    group_status = "PURE";
                    Log.e("GROUP ONE IS-----", "PUREEEEEEEEEEEE");
                    pureSequenceCount = pureSequenceCount + 1;
                } else {
                    int wild_card_count = 0, wild_card_position = -1, number_of_missing_cards = 0;
                    for (int i = 0; i < temp_cards.size(); i++) {
                        if (temp_cards.get(i).name.equalsIgnoreCase(wildCardName)) {
                            wild_card_count = wild_card_count + 1;
                            wild_card_position = i;
                        }
                    }

                    if (wild_card_count == 1) {

                        temp_cards.remove(wild_card_position); // remove wild card from cards

                        if (isSameSuit(temp_cards) && temp_cards.size() >= 2) {

                            if (temp_cards.size() == 2) {

                                int first_suit_id = Integer.parseInt(temp_cards.get(0).suit_id);
                                int second_sut_id = Integer.parseInt(temp_cards.get(1).suit_id);
                                int difference = second_sut_id - first_suit_id;

                                if (first_suit_id == 1 && second_sut_id == 13) {
                                    group_status = "IMPURE";
                                    impureSequenceCount = impureSequenceCount + 1;
                                } else if (difference == 2 || difference == 1) {
                                    group_status = "IMPURE";
                                    impureSequenceCount = impureSequenceCount + 1;
                                } else {
                                    group_status = "";
                                }
                            } else {
                                if (wild_card_position == 0 || wild_card_position == temp_cards.size()) {
                                    if (isConsecutive(temp_cards)) {
                                        group_status = "IMPURE";
                                        impureSequenceCount = impureSequenceCount + 1;
                                    } else {
                                        number_of_missing_cards = 0;
                                        int i_temp = 1;
                                        for (int i = 0; i < temp_cards.size(); i++) {
                                            if (Integer.parseInt(temp_cards.get(i).suit_id) != i_temp) {
                                                while (i_temp < Integer.parseInt(temp_cards.get(i).suit_id)) {
                                                    number_of_missing_cards++;
                                                    i_temp++;
                                                }
                                            }

                                            i_temp = Integer.parseInt(temp_cards.get(i).suit_id) + 1;
                                        }

                                        if (number_of_missing_cards == 1) {
                                            group_status = "IMPURE";
                                            impureSequenceCount = impureSequenceCount + 1;
                                        } else {
                                            group_status = "";
                                        }
                                    }
                                } else {
                                    number_of_missing_cards = 0;
                                    int i_temp = 1;
                                    for (int i = 0; i < temp_cards.size(); i++) {
                                        if (Integer.parseInt(temp_cards.get(i).suit_id) != i_temp) {
                                            while (i_temp < Integer.parseInt(temp_cards.get(i).suit_id)) {
                                                number_of_missing_cards++;
                                                i_temp++;
                                            }
                                        }

                                        i_temp = Integer.parseInt(temp_cards.get(i).suit_id) + 1;
                                    }

                                    if (number_of_missing_cards == 1) {
                                        group_status = "IMPURE";
                                        impureSequenceCount = impureSequenceCount + 1;
                                    } else {
                                        int first_suit_id = 0;
                                        first_suit_id = Integer.parseInt(temp_cards.get(0).suit_id);

                                        List<AssignedCards> first_group_cards = new ArrayList<>();
                                        List<AssignedCards> second_group_cards = new ArrayList<>();

                                        for (int i = 0; i < wild_card_position; i++) {
                                            first_group_cards.add(temp_cards.get(i));
                                        }
                                        for (int i = wild_card_position; i < temp_cards.size(); i++) {
                                            second_group_cards.add(temp_cards.get(i));
                                        }


                                        if (Integer.parseInt(temp_cards.get(temp_cards.size() - 1).suit_id) == 13 && first_group_cards.size() == 1
                                                && isContainAce(first_group_cards) && isConsecutive(second_group_cards)) {
                                            group_status = "IMPURE";
                                            impureSequenceCount = impureSequenceCount + 1;
                                        } else {
                                            group_status = "";
                                        }
                                    }
                                }
                            }
                        } else {
                            group_status = "";
                        }
                    } else {
                        // ace placed after the king, e.g. Q K A
                        String temp_last_card_id = temp_cards.get(temp_cards.size() - 1).suit_id;

                        int number_of_ace = 0, ace_position = -1;
                        for (int i = 0; i < temp_cards.size(); i++) {
                            if (temp_cards.get(i).name.equalsIgnoreCase("Ace")) {
                                number_of_ace = number_of_ace + 1;
                                ace_position = i;
                            }
                        }

                        if (temp_last_card_id.equalsIgnoreCase("13") && number_of_ace == 1) {
                            temp_cards.remove(ace_position);

                            if (temp_cards.size() >= 2 && isConsecutive(temp_cards)) {
                                group_status = "PURE";
                                Log.e("GROUP ONE IS-----", "PUREEEEEEEEEEEE");
                                pureSequenceCount = pureSequenceCount + 1;
                            } else {
                                group_status = "";
                            }
                        } else {
                            group_status = "";
                        }
                    }
                }
            } else {
                int wild_card_count = 0, wild_card_position = -1, number_of_missing_cards = 0, number_of_jokers = 0, joker_position = -1;
                for (int i = 0; i < temp_cards.size(); i++) {
                    if (temp_cards.get(i).name.equalsIgnoreCase(wildCardName)) {
                        wild_card_count = wild_card_count + 1;
                        wild_card_position = i;
                    }

                    if (temp_cards.get(i).name.equalsIgnoreCase("Black Joker") || temp_cards.get(i).name.equalsIgnoreCase("Red Joker")) {
                        number_of_jokers = number_of_jokers + 1;
                        joker_position = i;
                    }
                }

                if (wild_card_count == 1) {

                    temp_cards.remove(wild_card_position); // remove wild card from cards

                    if (isSameSuit(temp_cards) && temp_cards.size() >= 2) {

                        if (temp_cards.size() == 2) {

                            int first_suit_id = Integer.parseInt(temp_cards.get(0).suit_id);
                            int second_sut_id = Integer.parseInt(temp_cards.get(1).suit_id);
                            int difference = second_sut_id - first_suit_id;

                            if (first_suit_id == 1 && second_sut_id == 13) {
                                group_status = "IMPURE";
                                impureSequenceCount = impureSequenceCount + 1;
                            } else if (difference == 2 || difference == 1) {
                                group_status = "IMPURE";
                                impureSequenceCount = impureSequenceCount + 1;
                            } else {
                                group_status = "";
                            }
                        } else {
                            if (wild_card_position == 0 || wild_card_position == temp_cards.size()) {
                                if (isConsecutive(temp_cards)) {
                                    group_status = "IMPURE";
                                    impureSequenceCount = impureSequenceCount + 1;
                                } else {
                                    number_of_missing_cards = 0;
                                    int i_temp = 1;
                                    for (int i = 0; i < temp_cards.size(); i++) {
                                        if (Integer.parseInt(temp_cards.get(i).suit_id) != i_temp) {
                                            while (i_temp < Integer.parseInt(temp_cards.get(i).suit_id)) {
                                                number_of_missing_cards++;
                                                i_temp++;
                                            }
                                        }

                                        i_temp = Integer.parseInt(temp_cards.get(i).suit_id) + 1;
                                    }

                                    if (number_of_missing_cards == 1) {
                                        group_status = "IMPURE";
                                        impureSequenceCount = impureSequenceCount + 1;
                                    } else {
                                        group_status = "";
                                    }
                                }
                            } else {
                                number_of_missing_cards = 0;
                                int i_temp = 1;
                                for (int i = 0; i < temp_cards.size(); i++) {
                                    if (Integer.parseInt(temp_cards.get(i).suit_id) != i_temp) {
                                        while (i_temp < Integer.parseInt(temp_cards.get(i).suit_id)) {
                                            number_of_missing_cards++;
                                            i_temp++;
                                        }
                                    }

                                    i_temp = Integer.parseInt(temp_cards.get(i).suit_id) + 1;
                                }

                                if (number_of_missing_cards == 1) {
                                    group_status = "IMPURE";
                                    impureSequenceCount = impureSequenceCount + 1;
                                } else {
                                    int first_suit_id = 0;
                                    first_suit_id = Integer.parseInt(temp_cards.get(0).suit_id);

                                    List<AssignedCards> first_group_cards = new ArrayList<>();
                                    List<AssignedCards> second_group_cards = new ArrayList<>();

                                    for (int i = 0; i < wild_card_position; i++) {
                                        first_group_cards.add(temp_cards.get(i));
                                    }
                                    for (int i = wild_card_position; i < temp_cards.size(); i++) {
                                        second_group_cards.add(temp_cards.get(i));
                                    }


                                    if (Integer.parseInt(temp_cards.get(temp_cards.size() - 1).suit_id) == 13 && first_group_cards.size() == 1
                                            && isContainAce(first_group_cards) && isConsecutive(second_group_cards)) {
                                        group_status = "IMPURE";
                                        impureSequenceCount = impureSequenceCount + 1;
                                    } else {
                                        group_status = "";
                                    }
                                }
                            }
                        }
                    } else {
                        group_status = "";
                    }
                } else if (number_of_jokers == 1) {
                    temp_cards.remove(joker_position);
                    if (isSameSuit(temp_cards)) {
                        if (temp_cards.size() >= 2) {
                            if (isConsecutive(temp_cards)) {
                                group_status = "IMPURE";
                                impureSequenceCount = impureSequenceCount + 1;
                            } else {
                                if (temp_cards.size() == 2) {
                                    int first_suit_id = Integer.parseInt(temp_cards.get(0).suit_id);
                                    int second_sut_id = Integer.parseInt(temp_cards.get(1).suit_id);
                                    int difference = second_sut_id - first_suit_id;

                                    if (first_suit_id == 1 && second_sut_id == 13) {
                                        group_status = "IMPURE";
                                        impureSequenceCount = impureSequenceCount + 1;
                                    } else if (difference == 2 || difference == 1) {
                                        group_status = "IMPURE";
                                        impureSequenceCount = impureSequenceCount + 1;
                                    } else {
                                        group_status = "";
                                    }
                                } else {
                                    number_of_missing_cards = 0;
                                    int i_temp = 1;
                                    for (int i = 0; i < temp_cards.size(); i++) {
                                        if (Integer.parseInt(temp_cards.get(i).suit_id) != i_temp) {
                                            while (i_temp < Integer.parseInt(temp_cards.get(i).suit_id)) {
                                                number_of_missing_cards++;
                                                i_temp++;
                                            }
                                        }

                                        i_temp = Integer.parseInt(temp_cards.get(i).suit_id) + 1;
                                    }

                                    if (number_of_missing_cards == 1) {
                                        group_status = "IMPURE";
                                        impureSequenceCount = impureSequenceCount + 1;
                                    } else {
                                        String temp_last_card_id = temp_cards.get(temp_cards.size() - 1).suit_id;

                                        int number_of_ace = 0, ace_position = -1;
                                        for (int i = 0; i < temp_cards.size(); i++) {
                                            if (temp_cards.get(i).name.equalsIgnoreCase("Ace")) {
                                                number_of_ace = number_of_ace + 1;
                                                ace_position = i;
                                            }
                                        }

                                        if (temp_last_card_id.equalsIgnoreCase("13") && number_of_ace == 1) {
                                            temp_cards.remove(ace_position);

                                            if (temp_cards.size() >= 2 && isConsecutive(temp_cards)) {
                                                group_status = "IMPURE";
                                                impureSequenceCount = impureSequenceCount + 1;
                                            } else {
                                                group_status = "";
                                            }
                                        } else {
                                            group_status = "";
                                        }
                                    }
                                }
                            }
                        } else {
                            group_status = "";
                        }
                    } else {
                        group_status = "";
                    }
                } else {
                    group_status = "";
                }
            }


            if (group_status.equalsIgnoreCase("")) {


                if (isSameName(temp_cards)) {

                    if (isDifferentSuit(temp_cards)) {
                        group_status = "SET";
                        Log.e("GROUP ONE IS-----", "SEEEEEEEET");
                    } else {
                        group_status = "";
                    }
                } else {

                    int wild_card_count = 0, wild_card_position = -1, number_of_jokers = 0, joker_position = 1;
                    for (int i = 0; i < temp_cards.size(); i++) {
                        if (temp_cards.get(i).name.equalsIgnoreCase(wildCardName)) {
                            wild_card_count = wild_card_count + 1;
                            wild_card_position = i;
                        }

                        if (temp_cards.get(i).name.equalsIgnoreCase("Black Joker") || temp_cards.get(i).name.equalsIgnoreCase("Red Joker")) {
                            number_of_jokers = number_of_jokers + 1;
                            joker_position = i;
                        }
                    }

                    if (wild_card_count == 1) {

                        temp_cards.remove(wild_card_position);

                        if (isSameName(temp_cards)) {

                            if (isDifferentSuit(temp_cards)) {
                                group_status = "SET";
                                Log.e("GROUP ONE IS-----", "SEEEEEEEET");
                            } else {
                                group_status = "";
                            }
                        } else {
                            group_status = "";
                        }
                    } else if (number_of_jokers == 1) {

                        temp_cards.remove(joker_position);

                        if (isSameName(temp_cards)) {

                            if (isDifferentSuit(temp_cards)) {
                                group_status = "SET";
                                Log.e("GROUP ONE IS-----", "SEEEEEEEET");
                            } else {
                                group_status = "";
                            }
                        } else {
                            group_status = "";
                        }
                    } else {
                        group_status = "";
                    }
                }
            }


        } else {
            group_status = "";
        }


        return group_status;

    }

    public boolean isSameSuit(List<AssignedCards> list) {
        String tempSuit = list.get(0).suit;
        for (int i = 1; i < list.size(); i++) {
            if (!tempSuit.equalsIgnoreCase(list.get(i).suit)) {
                return false;
            }
        }

        return true;
    }

    public boolean isConsecutive(List<AssignedCards> list) {

        for (int i = 0; i < list.size() - 1; i++) {

            if (Integer.parseInt(list.get(i).suit_id) == Integer.parseInt(list.get(i + 1).suit_id) - 1) {
                continue;
            } else {
                return false;
            }
        }

        return true;

    }

    public boolean isSameName(List<AssignedCards> assignedCards) {

        String tempName = assignedCards.get(0).name;
        for (int i = 1; i < assignedCards.size(); i++) {
            if (tempName.equalsIgnoreCase(assignedCards.get(i).name)) {
                continue;
            } else {
                return false;
            }
        }

        return true;
    }

    public boolean isDifferentSuit(List<AssignedCards> assignedCards) {

        String tempSuit = assignedCards.get(0).suit;
        for (int i = 1; i < assignedCards.size(); i++) {
            if (tempSuit.equalsIgnoreCase(assignedCards.get(i).suit)) {
                return false;
            }
        }
        return true;
    }

    public boolean isContainAce(List<AssignedCards> list) {

        boolean is_contain = false;

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).name.equalsIgnoreCase("Ace")) {
                is_contain = true;
            }
        }

        return is_contain;

    }

    public int aceCount(List<AssignedCards> list) {
        int count = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).name.equalsIgnoreCase("Ace")) {
                count++;
            }
        }
        return count;
    }

    public boolean isContainJoker(List<AssignedCards> list,String jokerName) {

        boolean is_contain = false;

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).name.equalsIgnoreCase(jokerName)) {
                is_contain = true;
            }
        }

        return is_contain;

    }

    private void onCardSelectGroup( View view, RelativeLayout linearLayout, List<AssignedCards> groupCards, int index,int groupPosition) {




        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            View v = linearLayout.getChildAt(i);
            selectedView = v;
            v.getId();
            view.getId();
            try {
                if (v.getId() == view.getId()) {
                    AssignedCards cards = groupCards.get(groupPosition);
                    if (selectedCardsList.contains(cards)) {
                        v.setBackground(null);

                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v.getLayoutParams();
                        layoutParams.bottomMargin = 0;

                        v.setLayoutParams(layoutParams);
                        selectedCardsList.remove(cards);
                        disselect = true;
                        for (int j = 0; j < selected_parents.size(); j++){
                            if (selected_parents.get(j).equals(index)){
                                selected_parents.remove(j);
                                break;
                            }
                        }
                    } else {
                        getResources().getDrawable(R.drawable.highlight);

                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v.getLayoutParams();
                        layoutParams.bottomMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);

                        //apply the layout parameters to current view
                        v.setLayoutParams(layoutParams);
                        selectedCardsList.add(cards);
                        selected_parents.add(index);
                    }
                    break;
                }
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private void buttonVisibilityOnGroup(int id) {
        if (selectedCardsList.size() == 0) {
            set_visibility();
        } else if (turn.equals("true") && selectedCardsList.size() == 1 && id == 14) {

            set_visibility();
            discard.setVisibility(View.VISIBLE);
            finish.setVisibility(View.VISIBLE);
            discard.setEnabled(true);
            side_discard.setEnabled(true);
            finish.setEnabled(true);

        } else if (selectedCardsList.size() > 1) {
            set_visibility();
            group.setVisibility(View.VISIBLE);

        } else if (turn.equals("true") && id == 13) {
            set_visibility();
        }


        if (!is_sorted && !is_grouped && !initial_group) {
            sort.setVisibility(View.VISIBLE);
        }
    }



    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ClipData data = ClipData.newPlainText("", "");
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
                view.startDrag(data, shadowBuilder, view, 0);
                touchView = view;

                break;
            case MotionEvent.ACTION_UP:

                if (!mUserWrongDeclared) {

                    if (!mUserDropped) {


                        if (touchView.getId() == R.id.img_show_card && !is_joker_card) {

                            open_card.setEnabled(false);
                            flip_card.setEnabled(false);
                            open_card_select();
                        } else if (touchView.getId() == R.id.img_flip_card) {
                            open_card.setEnabled(false);
                            flip_card.setEnabled(false);
                            close_card_select();
                        }
                    }
                }
                break;
        }

        return true;
    }

    private void open_card_select() {

        if (turn.equals("true")) {
            if (openCardsList.size() > 0) {
                if (game_type.equalsIgnoreCase("Papplu Rummy") && !isPlayClicked) {
                    Toast.makeText(context, "Please click play button first ", Toast.LENGTH_LONG).show();
                    open_card.setEnabled(true);
                    flip_card.setEnabled(true);
                } else {
                    if (!open_close_click) {
                        open_close_click=true;
                        if (is_audio_enable)
                            MediaPlayer.create(getActivity(), R.raw.pick_discard).start();

                        if (is_vibrate_enable)
                            vibrator.vibrate(500);

                        showAnimatedCard.setVisibility(View.VISIBLE);
                        TranslateAnimation translateAnimation = new TranslateAnimation(0, dropImage.getX(),
                                0, dropImage.getY());
                        translateAnimation.setRepeatMode(TranslateAnimation.ABSOLUTE);
                        translateAnimation.setDuration(1000);
                        translateAnimation.setFillAfter(true);
                        translateAnimation.setAnimationListener(new MyAnimationListener());
                        showAnimatedCard.startAnimation(translateAnimation);


                        recentSelectedCards = openCardsList.get(openCardsList.size() - 1);
                        String card_path = recentSelectedCards.card_path;
                        assignedCardsList.add(recentSelectedCards);
                        openCardsList.remove(recentSelectedCards);
                        disable_drop = true;
                        String lastPickedCard = new GsonBuilder().create().toJson(recentSelectedCards);
                        String msg = "{user:" + current_turn_of_user + ",group:" + group_id + ",card:open,card_data:[" + lastPickedCard + "],path:" + card_path + ",round_id:" + round_no + ",is_sort:" + is_sorted + ",is_group:" + is_grouped + ",is_initial_group:" + initial_group + "}";
                        JSONObject msgObj = null;
                        try {
                            msgObj = new JSONObject(msg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        mSocket.emit("check_open_closed_pick_count_six", msgObj);
                        is_discarded = false;
                    } else {
                        Toast.makeText(context, "You can pick card only once from Open/Close", Toast.LENGTH_LONG).show();

                    }
                }
            } else {
                open_card.setEnabled(true);
                flip_card.setEnabled(true);
            }
        } else {
            open_card.setEnabled(true);
            flip_card.setEnabled(true);
            Toast.makeText(context, "Please wait for your turn", Toast.LENGTH_LONG).show();
        }
    }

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

    private void displayFinalPopup(int code, String win_user_id, JSONArray computer_values, JSONArray user_status, JSONArray user_declare_cards, JSONArray final_game_score, JSONArray final_amount_increased_decreased, JSONArray final_pool_amount) {
        init_popup();
        if(!is_popup_open) {
            callPopUpInflater();
        }
        try {
            for(int p=0; p<computer_values.length(); p++){
                String username = computer_values.optString(p);
                String cards_status = user_status.optString(p);
                JSONArray cards = user_declare_cards.optJSONArray(p);
                String game_score = "";
                String amount_won = "";
                String pool_amount_won = "";
                if(final_game_score.length() > 0 ){
                    game_score = final_game_score.getString(p);
                }
                if(final_amount_increased_decreased.length() > 0 ){
                    amount_won = final_amount_increased_decreased.getString(p);
                }
                if(final_pool_amount.length() > 0 ){
                    pool_amount_won = final_pool_amount.getString(p);
                }
                group1List.clear();
                group2List.clear();
                group3List.clear();
                group4List.clear();
                group5List.clear();
                group6List.clear();
                group7List.clear();
                if(!cards_status.equals("")) {

                    if (cards.length() == 13) {
                        group1List = setAssignedCardsList(cards);
                    } else {
                        for (int j = 0; j < cards.length(); j++) {
                            if (cards != null) {
                                if (j == 0) {
                                    group1List = setAssignedCardsList(cards.getJSONArray(j));
                                } else if (j == 1) {
                                    group2List = setAssignedCardsList(cards.getJSONArray(j));
                                } else if (j == 2) {
                                    group3List = setAssignedCardsList(cards.getJSONArray(j));
                                } else if (j == 3) {
                                    group4List = setAssignedCardsList(cards.getJSONArray(j));
                                } else if (j == 4) {
                                    group5List = setAssignedCardsList(cards.getJSONArray(j));
                                } else if (j == 5) {
                                    group6List = setAssignedCardsList(cards.getJSONArray(j));
                                } else if (j == 6) {
                                    group7List = setAssignedCardsList(cards.getJSONArray(j));
                                }
                            }
                        }
                    }
                }
                if(p==0){
                    showfinalCards(popup_user1_layout,username,popup_user_name1,win_user_id,popup_user1_status,popup_user1_cards,popup_user1_cards2,group1List,group2List,group3List,group4List,group5List,group6List,group7List,cards_status,game_score,popup_user1_game_score,amount_won,popup_user1_amount_won,popup_user1_load_cards,pool_amount_won,popup_user1_poolamount_won);

                }
                else if(p==1){
                    showfinalCards(popup_user2_layout,username,popup_user_name2,win_user_id,popup_user2_status,popup_user2_cards,popup_user2_cards2,group1List,group2List,group3List,group4List,group5List,group6List,group7List,cards_status,game_score,popup_user2_game_score,amount_won,popup_user2_amount_won,popup_user2_load_cards,pool_amount_won,popup_user2_poolamount_won);
                }
                else if(p==2){
                    showfinalCards(popup_user3_layout,username,popup_user_name3,win_user_id,popup_user3_status,popup_user3_cards,popup_user3_cards2,group1List,group2List,group3List,group4List,group5List,group6List,group7List,cards_status,game_score,popup_user3_game_score,amount_won,popup_user3_amount_won,popup_user3_load_cards,pool_amount_won,popup_user1_poolamount_won);
                }
                else if(p==3){
                    showfinalCards(popup_user4_layout,username,popup_user_name4,win_user_id,popup_user4_status,popup_user4_cards,popup_user4_cards2,group1List,group2List,group3List,group4List,group5List,group6List,group7List,cards_status,game_score,popup_user4_game_score,amount_won,popup_user4_amount_won,popup_user4_load_cards,pool_amount_won,popup_user1_poolamount_won);
                }
                else if(p==4){
                    showfinalCards(popup_user5_layout,username,popup_user_name5,win_user_id,popup_user5_status,popup_user5_cards,popup_user5_cards2,group1List,group2List,group3List,group4List,group5List,group6List,group7List,cards_status,game_score,popup_user5_game_score,amount_won,popup_user5_amount_won,popup_user5_load_cards,pool_amount_won,popup_user1_poolamount_won);
                }
                else if(p==5){
                    showfinalCards(popup_user6_layout,username,popup_user_name6,win_user_id,popup_user6_status,popup_user6_cards,popup_user6_cards2,group1List,group2List,group3List,group4List,group5List,group6List,group7List,cards_status,game_score,popup_user6_game_score,amount_won,popup_user6_amount_won,popup_user6_load_cards,pool_amount_won,popup_user1_poolamount_won);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void callPopUpInflater() {
        popUp = new PopupWindow(mView, width, WindowManager.LayoutParams.WRAP_CONTENT, false);
        popUp.setTouchable(true);
        popUp.setFocusable(true);
        popUp.setOutsideTouchable(false);

        popUp.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context,android.R.color.white)));
        popUp.showAtLocation(mView, Gravity.CENTER, 0, 0);

        popup_timer = (TextView) mView.findViewById(R.id.txt_timer);
        is_popup_open=true;

        declare.setVisibility(View.GONE);

        if(!is_final_finish){
            status_message.setText("To see Popup detail");
            click.setVisibility(View.VISIBLE);
        }
        txtGameType = (TextView) mView.findViewById(R.id.txtGameType) ;
        close = (TextView)mView.findViewById(R.id.pop_up_close);
        txtGameType.setText(game_type);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                is_popup_open=false;
                popUp.dismiss();
            }
        });
    }

    private void showfinalCards(LinearLayout id_lay1, String username, TextView id_user_name1, String win_user_id, ImageView id_user_status1, LinearLayout id_user_cards, LinearLayout id_user_cards_two, List<AssignedCards> group1List, List<AssignedCards> group2List, List<AssignedCards> group3List, List<AssignedCards> id_group4List, List<AssignedCards> group5List, List<AssignedCards> group6List, List<AssignedCards> group7List, String cards_status, String game_score, TextView id_user_game_score, String amount_won, TextView id_user_amount_won
            , WebView id_load_cards, String pool_amount, TextView id_user_pool_amount) {
        id_lay1.setVisibility(View.VISIBLE);
        id_user_name1.setText(username);

        id_user_cards.removeAllViews();
        id_user_cards_two.removeAllViews();
        clearOnFinishGame();
        if (game_score.equals("-1") || cards_status.equals("")) {
            id_user_status1.setVisibility(View.GONE);
            id_load_cards.setVisibility(View.VISIBLE);
            id_user_cards.setVisibility(View.GONE);
            id_user_cards_two.setVisibility(View.GONE);
            id_user_game_score.setVisibility(View.GONE);
            id_user_amount_won.setVisibility(View.GONE);
            id_user_pool_amount.setVisibility(View.GONE);
        } else {
            id_user_status1.setVisibility(View.VISIBLE);
            id_load_cards.setVisibility(View.GONE);
            id_user_cards.setVisibility(View.VISIBLE);
            id_user_cards_two.setVisibility(View.VISIBLE);
            id_user_game_score.setVisibility(View.VISIBLE);
            id_user_amount_won.setVisibility(View.VISIBLE);
            id_user_pool_amount.setVisibility(View.VISIBLE);
            if (group1List.size() > 0) {
                RelativeLayout ll = new RelativeLayout(getActivity());
                ll.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                ll.setPadding(5, 5, 5, 5);
                for (int i = 0; i < group1List.size(); i++) {
                    AssignedCards pojo = group1List.get(i);
                    card_image_button = new ImageView(getActivity());
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) getActivity().getResources().getDimension(R.dimen.dp_30), (int) getActivity().getResources().getDimension(R.dimen.dp_40));
                    params.addRule(RelativeLayout.ALIGN_TOP, i - 1);
                    params.addRule(RelativeLayout.ALIGN_LEFT, i - 1);
                    if (i != 0) {
                        params.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_16);
                    }
                    Picasso.with(getActivity()).load(Constants.IMAGE_URL + pojo.card_path).fit().into(card_image_button);
                    card_image_button.setClickable(true);
                    card_image_button.setPadding(3, 3, 3, 3);
                    card_image_button.setId(i + 0);
                    card_image_button.setLayoutParams(params);
                    ll.addView(card_image_button);
                }
                id_user_cards.addView(ll);
            }
            if (group2List.size() > 0) {
                RelativeLayout ll = new RelativeLayout(getActivity());
                ll.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                ll.setPadding(5, 5, 5, 5);
                for (int i = 0; i < group2List.size(); i++) {
                    AssignedCards pojo = group2List.get(i);
                    card_image_button = new ImageView(getActivity());
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) getActivity().getResources().getDimension(R.dimen.dp_30), (int) getActivity().getResources().getDimension(R.dimen.dp_40));
                    params.addRule(RelativeLayout.ALIGN_TOP, i - 1);
                    params.addRule(RelativeLayout.ALIGN_LEFT, i - 1);
                    if (i != 0) {
                        params.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_16);
                    }
                    // assign values to image
                    Picasso.with(getActivity()).load(Constants.IMAGE_URL + pojo.card_path).fit().into(card_image_button);
                    card_image_button.setClickable(true);
                    card_image_button.setPadding(3, 3, 3, 3);
                    card_image_button.setId(i + 0);
                    card_image_button.setLayoutParams(params);
                    ll.addView(card_image_button);
                }
                id_user_cards.addView(ll);
            }
            if (group3List.size() > 0) {
                RelativeLayout lr_user_one1 = new RelativeLayout(getActivity());
                lr_user_one1.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                lr_user_one1.setPadding(5, 5, 5, 5);
                for (int i = 0; i < group3List.size(); i++) {
                    AssignedCards pojo = group3List.get(i);
                    card_image_button = new ImageView(getActivity());
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) getActivity().getResources().getDimension(R.dimen.dp_30), (int) getActivity().getResources().getDimension(R.dimen.dp_40));
                    params.addRule(RelativeLayout.ALIGN_TOP, i - 1);
                    params.addRule(RelativeLayout.ALIGN_LEFT, i - 1);
                    if (i != 0) {
                        params.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_16);
                    }
                    Picasso.with(getActivity()).load(Constants.IMAGE_URL + pojo.card_path).fit().into(card_image_button);
                    card_image_button.setClickable(true);
                    card_image_button.setPadding(3, 3, 3, 3);
                    card_image_button.setId(i + 0);
                    card_image_button.setLayoutParams(params);
                    lr_user_one1.addView(card_image_button);
                }
                id_user_cards.addView(lr_user_one1);
            }
            if (id_group4List.size() > 0) {
                RelativeLayout lr_user_one2 = new RelativeLayout(getActivity());
                lr_user_one2.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                lr_user_one2.setPadding(5, 5, 5, 5);
                for (int i = 0; i < id_group4List.size(); i++) {
                    AssignedCards pojo = id_group4List.get(i);
                    card_image_button = new ImageView(getActivity());
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) getActivity().getResources().getDimension(R.dimen.dp_30), (int) getActivity().getResources().getDimension(R.dimen.dp_40));
                    params.addRule(RelativeLayout.ALIGN_TOP, i - 1);
                    params.addRule(RelativeLayout.ALIGN_LEFT, i - 1);
                    if (i != 0) {
                        params.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_16);
                    }
                    Picasso.with(getActivity()).load(Constants.IMAGE_URL + pojo.card_path).fit().into(card_image_button);
                    card_image_button.setClickable(true);
                    card_image_button.setPadding(3, 3, 3, 3);
                    card_image_button.setId(i + 0);
                    card_image_button.setLayoutParams(params);
                    lr_user_one2.addView(card_image_button);
                }

                id_user_cards.addView(lr_user_one2);
            }
            if (group5List.size() > 0) {
                RelativeLayout lr_user_one3 = new RelativeLayout(getActivity());
                lr_user_one3.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                lr_user_one3.setPadding(5, 5, 5, 5);
                for (int i = 0; i < group5List.size(); i++) {
                    AssignedCards pojo = group5List.get(i);
                    card_image_button = new ImageView(getActivity());
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) getActivity().getResources().getDimension(R.dimen.dp_30), (int) getActivity().getResources().getDimension(R.dimen.dp_40));
                    params.addRule(RelativeLayout.ALIGN_TOP, i - 1);
                    params.addRule(RelativeLayout.ALIGN_LEFT, i - 1);
                    if (i != 0) {
                        params.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_16);
                    }
                    Picasso.with(getActivity()).load(Constants.IMAGE_URL + pojo.card_path).fit().into(card_image_button);
                    card_image_button.setClickable(true);
                    card_image_button.setPadding(3, 3, 3, 3);
                    card_image_button.setId(i + 0);
                    card_image_button.setLayoutParams(params);
                    lr_user_one3.addView(card_image_button);
                }
                id_user_cards.addView(lr_user_one3);
            }
            if (group6List.size() > 0) {
                RelativeLayout lr_user_one4 = new RelativeLayout(getActivity());
                lr_user_one4.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                lr_user_one4.setPadding(5, 5, 5, 5);
                for (int i = 0; i < group6List.size(); i++) {
                    AssignedCards pojo = group6List.get(i);
                    card_image_button = new ImageView(getActivity());
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) getActivity().getResources().getDimension(R.dimen.dp_30), (int) getActivity().getResources().getDimension(R.dimen.dp_40));
                    params.addRule(RelativeLayout.ALIGN_TOP, i - 1);
                    params.addRule(RelativeLayout.ALIGN_LEFT, i - 1);
                    if (i != 0) {
                        params.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_16);
                    }
                    Picasso.with(getActivity()).load(Constants.IMAGE_URL + pojo.card_path).fit().into(card_image_button);
                    card_image_button.setClickable(true);
                    card_image_button.setPadding(3, 3, 3, 3);
                    card_image_button.setId(i + 0);
                    card_image_button.setLayoutParams(params);
                    lr_user_one4.addView(card_image_button);
                }
                id_user_cards.addView(lr_user_one4);
            }
            if (group7List.size() > 0) {
                RelativeLayout lr_user_one5 = new RelativeLayout(getActivity());
                lr_user_one5.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                lr_user_one5.setPadding(5, 5, 5, 5);
                for (int i = 0; i < group7List.size(); i++) {
                    AssignedCards pojo = group7List.get(i);
                    card_image_button = new ImageView(getActivity());
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) getActivity().getResources().getDimension(R.dimen.dp_30), (int) getActivity().getResources().getDimension(R.dimen.dp_40));
                    params.addRule(RelativeLayout.ALIGN_TOP, i - 1);
                    params.addRule(RelativeLayout.ALIGN_LEFT, i - 1);
                    if (i != 0) {
                        params.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_16);
                    }
                    Picasso.with(getActivity()).load(Constants.IMAGE_URL + pojo.card_path).fit().into(card_image_button);
                    card_image_button.setClickable(true);
                    card_image_button.setPadding(3, 3, 3, 3);
                    card_image_button.setId(i + 0);
                    card_image_button.setLayoutParams(params);
                    lr_user_one5.addView(card_image_button);
                }
                id_user_cards.addView(lr_user_one5);
            }


            if (!win_user_id.equals("")) {
                if (win_user_id.equals(popup_user_name1.getText().toString())) {
                    popup_user1_status.setVisibility(View.VISIBLE);
                    popup_user1_status.setImageResource(R.drawable.winner_rummy);
                    popup_user2_status.setImageResource(0);
                    popup_user3_status.setImageResource(0);
                    popup_user4_status.setImageResource(0);
                    popup_user5_status.setImageResource(0);
                    popup_user6_status.setImageResource(0);
                } else if (win_user_id.equals(popup_user_name2.getText().toString())) {
                    popup_user2_status.setVisibility(View.VISIBLE);
                    popup_user1_status.setImageResource(0);
                    popup_user2_status.setImageResource(R.drawable.winner_rummy);
                    popup_user3_status.setImageResource(0);
                    popup_user4_status.setImageResource(0);
                    popup_user5_status.setImageResource(0);
                    popup_user6_status.setImageResource(0);
                } else if (win_user_id.equals(popup_user_name3.getText().toString())) {
                    popup_user3_status.setVisibility(View.VISIBLE);
                    popup_user1_status.setImageResource(0);
                    popup_user2_status.setImageResource(0);
                    popup_user3_status.setImageResource(R.drawable.winner_rummy);
                    popup_user4_status.setImageResource(0);
                    popup_user5_status.setImageResource(0);
                    popup_user6_status.setImageResource(0);

                } else if (win_user_id.equals(popup_user_name4.getText().toString())) {
                    popup_user4_status.setVisibility(View.VISIBLE);
                    popup_user1_status.setImageResource(0);
                    popup_user2_status.setImageResource(0);
                    popup_user3_status.setImageResource(0);
                    popup_user4_status.setImageResource(R.drawable.winner_rummy);
                    popup_user5_status.setImageResource(0);
                    popup_user6_status.setImageResource(0);

                } else if (win_user_id.equals(popup_user_name5.getText().toString())) {
                    popup_user5_status.setVisibility(View.VISIBLE);
                    popup_user1_status.setImageResource(0);
                    popup_user2_status.setImageResource(0);
                    popup_user3_status.setImageResource(0);
                    popup_user4_status.setImageResource(0);
                    popup_user5_status.setImageResource(R.drawable.winner_rummy);
                    popup_user6_status.setImageResource(0);
                } else if (win_user_id.equals(popup_user_name6.getText().toString())) {
                    popup_user6_status.setVisibility(View.VISIBLE);
                    popup_user1_status.setImageResource(0);
                    popup_user2_status.setImageResource(0);
                    popup_user3_status.setImageResource(0);
                    popup_user4_status.setImageResource(0);
                    popup_user5_status.setImageResource(0);
                    popup_user6_status.setImageResource(R.drawable.winner_rummy);
                }
            }


            id_user_game_score.setText(game_score);
            id_user_amount_won.setText(amount_won);
            id_user_pool_amount.setText(pool_amount);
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

    private void leaveAndJoin() {
        if (!activity_timer_status) {
            if (!is_sit_clicked) {
                String data = "{left_user:" + mUsername + ",group:" + group_id + ",joined:false,btnno:" + sit_value + ",amount:0" + "}";
                JSONObject object = null;
                try {
                    object = new JSONObject(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mSocket.emit("player_left", object);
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
                String data = "{left_user:" + mUsername + ",group:" + group_id + ",joined:true,btnno:" + sit_value + ",amount:" + entered_amount + "}";
                JSONObject object = null;
                try {
                    object = new JSONObject(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mSocket.emit("player_left", object);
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

    // Looks up a table with the same settings and moves the player to it.
    private void checkPointTableExist() {

        pd = new ProgressDialog(getActivity());
        pd.setMessage("\tLoading...");
        pd.setCancelable(false);
        pd.show();

        String url = Constants.BASE_URL + "search_leave_join_table.php?";
        RequestParams params = new RequestParams();
        params.put("no_of_player", "6");
        params.put("point", pointValue);
        params.put("game", "Free Game");
        params.put("game_type", game_type);
        params.put("tableid", group_id);
        Log.e("Table Id", group_id);
        AsyncHttpClient client = new AsyncHttpClient();
        client.get(url, params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                pd.dismiss();
                try {
                    String response = new String(responseBody);
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optString("status").equals("success")) {

                        JSONArray jsonArray = jsonObject.getJSONArray("table_details");
                        if (jsonArray.length() != 0) {
                            for (int i = 0; i < Constants.number_of_table_joined.size(); i++) {
                                if (group_id.equals(Constants.number_of_table_joined.get(i).table_id)) {
                                    Constants.number_of_table_joined.remove(i);
                                    break;
                                }
                            }
                            freePointRummyTableList.clear();
                            FreePointRummyTableDetail freePointRummyTableDetail = new FreePointRummyTableDetail();
                            JSONObject client_jsonObject = jsonArray.optJSONObject(0);
                            freePointRummyTableDetail.table_id = client_jsonObject.optString("table_id");
                            freePointRummyTableDetail.table_name = client_jsonObject.optString("table_name");
                            freePointRummyTableDetail.game_type = client_jsonObject.optString("game_type");
                            freePointRummyTableDetail.point_value = client_jsonObject.optString("point_value");
                            freePointRummyTableDetail.min_entry = client_jsonObject.optString("min_entry");
                            freePointRummyTableDetail.status = client_jsonObject.optString("status");
                            freePointRummyTableDetail.player_capacity = client_jsonObject.optString("player_capacity");
                            freePointRummyTableDetail.game = client_jsonObject.optString("game");
                            freePointRummyTableDetail.table_type = client_jsonObject.optString("table_type");
                            freePointRummyTableDetail.pool = client_jsonObject.optString("pool");
                            freePointRummyTableDetail.table_no = client_jsonObject.optString("table_no");
                            freePointRummyTableDetail.creared_on = client_jsonObject.optString("creared_on");
                            freePointRummyTableDetail.joker_type = client_jsonObject.optString("joker_type");
                            freePointRummyTableDetail.table_status = client_jsonObject.optString("table_status");
                            freePointRummyTableDetail.updated_on = client_jsonObject.optString("updated_on");
                            freePointRummyTableList.add(freePointRummyTableDetail);
                            FreePointRummyTableDetail details = freePointRummyTableList.get(0);
                            final String table_min_value = details.min_entry;
                            final String capacity_string = details.player_capacity;
                            final String table_id = details.table_id;
                            final String game_type = details.game_type;
                            final String game = details.game;
                            final String tbl_name = details.table_name;
                            final String pool = details.pool;
                            final String pointvalue = details.point_value;
                            Log.e("PoolAmount", pool);
                            final MultiTable multiTable = new MultiTable();
                            multiTable.table_id = table_id;
                            multiTable.game_type = game_type;
                            multiTable.table_min_entry = table_min_value;
                            multiTable.table_type = game;
                            multiTable.table_capacity = capacity_string;
                            multiTable.table_name = tbl_name;
                            multiTable.poolamount = pool;
                            multiTable.pointvalue = pointvalue;
                            String table_status = jsonObject.optString("table_status");
                            int pos = 0;
                            if (table_status.equalsIgnoreCase("Join")) {
                                Boolean joinedStatus = false;
                                if (Constants.number_of_table_joined.size() > 0) {
                                    for (int i = 0; i < Constants.number_of_table_joined.size(); i++) {
                                        if (Constants.number_of_table_joined.get(i).table_id.equals(multiTable.table_id)) {
                                            joinedStatus = true;
                                            pos = i;
                                            break;
                                        }
                                    }
                                    if (!joinedStatus) {
                                        Constants.number_of_table_joined.add(multiTable);
                                        pos = Constants.number_of_table_joined.size() - 1;
                                    }
                                } else {
                                    Constants.number_of_table_joined.add(multiTable);
                                    pos = Constants.number_of_table_joined.size() - 1;
                                }
                                Intent intent = new Intent(getActivity(), FreePlayerBaseActivity.class);
                                intent.putExtra("Min_Table_Value", table_min_value);
                                intent.putExtra("Group_Id", table_id);
                                intent.putExtra("Position", pos);
                                intent.putExtra("Table_Name", tbl_name);
                                intent.putExtra("Pool_Amount", pool);
                                intent.putExtra("pointValue", pointvalue);
                                getActivity().finish();
                                startActivityForResult(intent, 1);
                            } else {
                                final Dialog d = new Dialog(getActivity());
                                d.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                d.setContentView(R.layout.dialog_join_new_table);
                                Button cancel = (Button) d.findViewById(R.id.btnNotJoinTable);
                                Button accept = (Button) d.findViewById(R.id.btnYesJoinTable);
                                cancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        d.dismiss();
                                    }
                                });
                                accept.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        d.dismiss();
                                        int pos = 0;
                                        Boolean joinedStatus = false;
                                        if (Constants.number_of_table_joined.size() > 0) {
                                            for (int i = 0; i < Constants.number_of_table_joined.size(); i++) {
                                                if (Constants.number_of_table_joined.get(i).table_id.equals(multiTable.table_id)) {
                                                    joinedStatus = true;
                                                    pos = i;
                                                    break;
                                                }
                                            }
                                            if (!joinedStatus) {
                                                Constants.number_of_table_joined.add(multiTable);
                                                pos = Constants.number_of_table_joined.size() - 1;
                                            }
                                        } else {
                                            Constants.number_of_table_joined.add(multiTable);
                                            pos = Constants.number_of_table_joined.size() - 1;
                                        }
                                        Intent intent = new Intent(getActivity(), FreePlayerBaseActivity.class);
                                        intent.putExtra("Min_Table_Value", table_min_value);
                                        intent.putExtra("Group_Id", table_id);
                                        intent.putExtra("Position", pos);
                                        intent.putExtra("Table_Name", tbl_name);
                                        intent.putExtra("Pool_Amount", pool);
                                        intent.putExtra("pointValue", pointvalue);
                                        getActivity().finish();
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


                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                pd.dismiss();
                Utility.callDialog("Sorry,Unable to connect. Please check your internet connection.", getActivity());
            }

        });

    }

    private void playGameConfirmationDialog() {
        final Dialog d = new Dialog(getActivity());
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        d.setContentView(R.layout.dialog_confirmation);
        TextView txtDialogTitle = (TextView) d.findViewById(R.id.txtDialogTitle);
        TextView txtDialogMessage = (TextView) d.findViewById(R.id.txtDialogMessage);
        Button btnDialogNo = (Button) d.findViewById(R.id.btnDialogNo);
        Button btnDialogYes = (Button) d.findViewById(R.id.btnDialogYes);
        txtDialogTitle.setText("Rummy Sahara");
        txtDialogMessage.setText("Do you want to play this game ?");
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
                playGame();
            }
        });
        d.show();
    }

    private void shareGameConfirmationDialog() {
        final Dialog d = new Dialog(getActivity());
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        d.setContentView(R.layout.dialog_confirmation);
        TextView txtDialogTitle = (TextView) d.findViewById(R.id.txtDialogTitle);
        TextView txtDialogMessage = (TextView) d.findViewById(R.id.txtDialogMessage);
        Button btnDialogNo = (Button) d.findViewById(R.id.btnDialogNo);
        Button btnDialogYes = (Button) d.findViewById(R.id.btnDialogYes);
        txtDialogTitle.setText("Rummy Sahara");
        txtDialogMessage.setText("Do you want to share prize ?");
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
                sharePrize();
            }
        });
        d.show();
    }

    private void user_leave_table() {

        if (!activity_timer_status) {
            if (!is_sit_clicked) {
                String data = "{left_user:" + mUsername + ",group:" + group_id + ",joined:false,btnno:" + sit_value + ",amount:0" + "}";
                JSONObject object = null;
                try {
                    object = new JSONObject(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mSocket.emit("player_left_six_pl_game", object);
                Constants.player_left = true;
                for (int i = 0; i < Constants.number_of_table_joined.size(); i++) {
                    if (group_id.equals(Constants.number_of_table_joined.get(i).table_id)) {
                        Constants.number_of_table_joined.remove(i);
                        break;
                    }
                }
                getActivity().finish();
            } else {
                String data = "{left_user:" + mUsername + ",group:" + group_id + ",joined:true,btnno:" + sit_value + ",amount:" + entered_amount + "}";
                JSONObject object = null;
                try {
                    object = new JSONObject(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mSocket.emit("player_left_six_pl_game", object);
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

    @Override
    public void onDetach() {
        super.onDetach();
        user_detach_table();
        mSocket.off();
        mSocket.disconnect();
    }

    private void user_detach_table() {

        if (!activity_timer_status) {
            if (!is_sit_clicked) {
                String data = "{left_user:" + mUsername + ",group:" + group_id + ",joined:false,btnno:" + sit_value + ",amount:0" + "}";
                JSONObject object = null;
                try {
                    object = new JSONObject(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mSocket.emit("player_left_six_pl_game", object);

            } else {
                String data = "{left_user:" + mUsername + ",group:" + group_id + ",joined:true,btnno:" + sit_value + ",amount:" + entered_amount + "}";
                JSONObject object = null;
                try {
                    object = new JSONObject(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mSocket.emit("player_left_six_pl_game", object);

            }
        } else {
            leave_table.setEnabled(false);
        }

    }

    private class MyAnimationListener implements Animation.AnimationListener {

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

        @Override
        public void onAnimationStart(Animation animation) {
        }
    }

    // Moves a single selected card to the drop position, or discards / finishes when dropped on those targets
    private class MyDragListener implements View.OnDragListener {
        Drawable enterShape = getResources().getDrawable(
                R.drawable.shape_droptarget);
        Drawable normalShape = getResources().getDrawable(R.drawable.shape);

        @Override
        public boolean onDrag(View v, DragEvent event) {
            int action = event.getAction();
            switch (action) {
                case DragEvent.ACTION_DRAG_STARTED:
                    // do nothing
                    break;
                case DragEvent.ACTION_DRAG_ENTERED:
                    break;
                case DragEvent.ACTION_DRAG_EXITED:
                    break;
                case DragEvent.ACTION_DROP:


                    if (!mUserWrongDeclared && !mUserDropped) {

                        int targetId = v.getId();

                        View vw = (View) event.getLocalState();

                        int parentID = 0, opencardParent;
                        if (selected_parents.size() > 0)
                            parentID = selected_parents.get(selected_parents.size() - 1);

                        opencardParent = v.getId();
                        boolean i = !((v.getId() == (R.id.initial_card_layout)) || (v.getId() == (R.id.card_back_layout)));

                        try {

                            if (v.getId() == R.id.img_show_card || v.getId() == R.id.showCardRealtive || v.getId() == R.id.showAnimatedCard) {
                                discard_select();

                            } else if (v.getId() == R.id.img_finish_card) {
                                finishGameConfirmationDialog();
                            } else if (!disselect) {
                                String target, source;
                                switch (targetId) {
                                    case 1:
                                    case 2:
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                    case 7:
                                        target = "Num:1";
                                        break;

                                    default:
                                        target = (String) v.getTag();
                                        Log.e("target", "target :" + target);
                                }


                                if (vw != null && target != null) {
                                    source = (String) vw.getTag();

                                    Log.e("sourceTag", source);
                                    Log.e("targerTag", target);

                                    String[] sourceTag = target.split(":");
                                    String[] targerTag = source.split(":");
                                    Log.e("sourceTagZero", sourceTag[0]);
                                    Log.e("sourceTagOne", sourceTag[1]);
                                    Log.e("targerTagZero", targerTag[0]);
                                    Log.e("targerTagOne", targerTag[1]);


                                    if (selectedCardsList.size() == 1 && !target.equals(source)) {
                                        List<AssignedCards> sourceList = new ArrayList<>();
                                        if (targerTag[0].equals("A")) {
                                            sourceList.add(assignedCardsList.get(Integer.parseInt(targerTag[1])));
                                            assignedCardsList.remove(Integer.parseInt(targerTag[1]));
                                            assignedCardsList.add(Integer.parseInt(sourceTag[1]), sourceList.get(0));
                                            selectedCardsList.clear();
                                            selected_parents.clear();
                                            showCards(assignedCardsList, openCardsList, side_joker, papplu_Joker, false);
                                        } else {

                                            if (targerTag[0].equals("C")) {
                                                sourceList.add(CardsSuitCList.get(Integer.parseInt(targerTag[1])));
                                                CardsSuitCList.remove(Integer.parseInt(targerTag[1]));
                                            } else if (targerTag[0].equals("H")) {
                                                sourceList.add(CardsSuitHList.get(Integer.parseInt(targerTag[1])));
                                                CardsSuitHList.remove(Integer.parseInt(targerTag[1]));
                                            } else if (targerTag[0].equals("D")) {
                                                sourceList.add(CardsSuitDList.get(Integer.parseInt(targerTag[1])));
                                                CardsSuitDList.remove(Integer.parseInt(targerTag[1]));
                                            } else if (targerTag[0].equals("S")) {
                                                sourceList.add(CardsSuitSList.get(Integer.parseInt(targerTag[1])));
                                                CardsSuitSList.remove(Integer.parseInt(targerTag[1]));
                                            } else if (targerTag[0].equals("F")) {
                                                sourceList.add(CardsGroup5List.get(Integer.parseInt(targerTag[1])));
                                                CardsGroup5List.remove(Integer.parseInt(targerTag[1]));
                                            } else if (targerTag[0].equals("Si")) {
                                                sourceList.add(CardsGroup6List.get(Integer.parseInt(targerTag[1])));
                                                CardsGroup6List.remove(Integer.parseInt(targerTag[1]));
                                            } else if (targerTag[0].equals("Se")) {
                                                sourceList.add(CardsGroup7List.get(Integer.parseInt(targerTag[1])));
                                                CardsGroup7List.remove(Integer.parseInt(targerTag[1]));
                                            }
                                            Log.e("SOURCE LIST : ", "size - " + sourceList.size());
                                            if (sourceTag[0].equals("C")) {
                                                int index = Integer.parseInt(sourceTag[1]);
                                                CardsSuitCList.add(index, sourceList.get(0));
                                                dragdrop = true;
                                                add_here(1, selectedCardsList, selected_parents, index);

                                            } else if (sourceTag[0].equals("H")) {
                                                int index = Integer.parseInt(sourceTag[1]);

                                                CardsSuitHList.add(index, sourceList.get(0));
                                                dragdrop = true;
                                                add_here(2, selectedCardsList, selected_parents, index);

                                            } else if (sourceTag[0].equals("D")) {
                                                int index = Integer.parseInt(sourceTag[1]);

                                                CardsSuitDList.add(index, sourceList.get(0));
                                                dragdrop = true;
                                                add_here(3, selectedCardsList, selected_parents, index);

                                            } else if (sourceTag[0].equals("S")) {
                                                int index = Integer.parseInt(sourceTag[1]);

                                                CardsSuitSList.add(index, sourceList.get(0));
                                                dragdrop = true;
                                                add_here(4, selectedCardsList, selected_parents, index);

                                            } else if (sourceTag[0].equals("F")) {
                                                int index = Integer.parseInt(sourceTag[1]);

                                                CardsGroup5List.add(index, sourceList.get(0));
                                                dragdrop = true;
                                                add_here(5, selectedCardsList, selected_parents, index);

                                            } else if (sourceTag[0].equals("Si")) {
                                                int index = Integer.parseInt(sourceTag[1]);

                                                CardsGroup6List.add(index, sourceList.get(0));
                                                dragdrop = true;
                                                add_here(6, selectedCardsList, selected_parents, index);

                                            } else if (sourceTag[0].equals("Se")) {
                                                int index = Integer.parseInt(sourceTag[1]);

                                                CardsGroup7List.add(index, sourceList.get(0));
                                                dragdrop = true;
                                                add_here(7, selectedCardsList, selected_parents, index);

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

                        disselect = false;
                    }


                    break;
                case DragEvent.ACTION_DRAG_ENDED:
                    // Do nothing
                    break;
                default:
                    break;
            }
            return true;
        }
    }

    // Reloads the user details in the background and shows the play-chip balance
    public class GetUserDetails extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            invokeUserLogin();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            String formattedString = String.format("%.2f", Double.parseDouble(preference.getString("PLAY_CHIPS", "0")));
            balanceTxt.setText(formattedString);


        }
    }
}
