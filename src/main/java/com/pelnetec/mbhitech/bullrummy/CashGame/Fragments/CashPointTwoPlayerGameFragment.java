package com.pelnetec.mbhitech.bullrummy.CashGame.Fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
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
import android.view.WindowManager;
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
import androidx.fragment.app.FragmentTransaction;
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
import com.pelnetec.mbhitech.bullrummy.GetterSetter.MultiTable;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.TurnTimer;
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

public class CashPointTwoPlayerGameFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    ImageView open_deck, open_card, back, refresh, table,
            first_opp_card, delar_top, leave_table,
            joker_card, side_discard, delar,finish_card,app_setting,app_info,card_image_button,
            first_user_card, animateCard;
    ImageView backImage, frontImage, dropImage, flip_card;
    Button   btn_standUp, sit_below, sit_up, discard, finish,
            group, sort, declare, click, drop, add_cash_button;
    RelativeLayout leftDrag, rightDrag;
    RelativeLayout middle_container_layout, open_card_layout, initial_card_layout,
            top_container_layout, bottom_container_layout, card_back_layout_new;
    RelativeLayout login_timer_layout, opp_timer_layout;
    FrameLayout freeGameBackgroundFrame;
    TextView  roundIdTxt,txtRummyType;
    TextView balanceTxt;
    View selectedView;
    View mView;
    private static final String TAG = "TwoPlayerGameActivity";
    ProgressDialog pd, pdnew;

    private String mUserId;
    private String mUsername = "";
    private String mParam1;
    private String mParam2;
    private SharedPreferences MY_PREFS_NAME;
    TextView username, popup_timer,  status_message, login_timer,  opp_timer;
    String username_str;
    Animation animation1, animation2;

    double player_amount;
    ImageView balanceImg;
    int[] themeImageArray ={R.drawable.theme1,R.drawable.theme2};
    int[] imageArray = {
            R.drawable.ac, R.drawable.as, R.drawable.ah, R.drawable.ad,
            R.drawable.kc, R.drawable.ks, R.drawable.kh, R.drawable.kd,
            R.drawable.qc, R.drawable.qs, R.drawable.qh, R.drawable.qd,
            R.drawable.jc, R.drawable.js, R.drawable.jh, R.drawable.jd,
            R.drawable.tc, R.drawable.ts, R.drawable.th, R.drawable.td,

            R.drawable.nc, R.drawable.ns, R.drawable.nh, R.drawable.nd,
            R.drawable.ec, R.drawable.es, R.drawable.eh, R.drawable.ed,
            R.drawable.sc, R.drawable.ss, R.drawable.sh, R.drawable.sd,
            R.drawable.sic, R.drawable.sis, R.drawable.sih, R.drawable.sid,

            R.drawable.fc, R.drawable.fs, R.drawable.fh, R.drawable.fd,
            R.drawable.foc, R.drawable.fos, R.drawable.foh, R.drawable.fod,
            R.drawable.thc, R.drawable.ths, R.drawable.thh, R.drawable.thd,
            R.drawable.twc, R.drawable.tws, R.drawable.twh, R.drawable.twd,
            R.drawable.joo, R.drawable.jot};


    String side_joker;
    Vibrator vibrator;
    int selected_group_id;

    private Emitter.Listener turnTimer;
    private Emitter.Listener groupLimit;

    RelativeLayout user_one_layout;
    RelativeLayout user_two_layout;
    TextView username1, username2;
    TextView amount1, amount2;
    TextView close,txtTotalScore;
    private Socket mSocket;

    PopupWindow popUp;
    RelativeLayout card_back_layout;
    View touchView, addCashView;
    ImageView minEntryImg;

    TextView txtFinish, poolamount1, poolamount2, minEntryTxt, gameTypeTxt;

    Dialog cdialog;
    private CountDownTimer frontCountDownTimer;
    private CountDownTimer backCountDownTimer;
    PieProgressDrawable frontPieProgressDrawable;
    PieProgressDrawable backPieProgressDrawable;
    long round_no;
    ImageView progressBackImage, progressFrontImage;

    ProgressBar progressBarCircleFront, progressBarCircleBack;
    String amount_str;
    double entered_amount;

    RelativeLayout showCardRealtive;
    ImageView showAnimatedCard;
    String table_name;

    boolean dragdrop = false;

    Animation animation3, animation4, blinkAnimation;

    Context context;
    SharedPreferences.Editor editor;
    SharedPreferences preference;

    boolean isDeclare = false;
    boolean isFinish = false;
    WebView loading1,loading2;

    int width, height;
    ImageView discardAnimationImage;

    Boolean test;
    // internet check
    private NetworkChangeReceiver receiver;

    private Emitter.Listener userJoinGroup;
    private Emitter.Listener gameTurn;
    private Emitter.Listener onDroppedPoolGame;
    private Emitter.Listener onDroppedGame;
    private Emitter.Listener onUpdatePoolAmount;
    private Emitter.Listener onUpdateAmount;
    private Emitter.Listener onUpdatePoolAmountOther;
    private Emitter.Listener onUpdateAmountOther;
    private Emitter.Listener updatePlayerGroupSort;
    private Emitter.Listener updateCardsUI;
    private Emitter.Listener openCloseClickCount;
    private Emitter.Listener firstCard;
    private Emitter.Listener updateHandCardsAfterDiscard;
    private Emitter.Listener openCardOnDiscard;
    private Emitter.Listener onFinishCard;
    private Emitter.Listener onDeclared;
    private Emitter.Listener onDeclaredData;
    private Emitter.Listener onFinalDeclare;
    private Emitter.Listener onGameFinished;
    private Emitter.Listener onPlayerLeaveTable;
    private Emitter.Listener onPlayerLeaveWatchTable;
    private Emitter.Listener onShowPoolGameData;
    private Emitter.Listener onShowGameData;
    private Emitter.Listener onPlayerReconnectedPool;
    private Emitter.Listener onUserLowBalance;
    private Emitter.Listener onPlayerReconnected;
    private Emitter.Listener onOtherPlayerConnected;
    private Emitter.Listener onOtherPlayerConnectedPool;
    private Emitter.Listener onPickOpenOrCloseCard;
    private Emitter.Listener onRefresh;

    String group_id = "1", min_table_value, game_type;
    int join_user_count=0, sit_value =2,group_count = 0, group_no = 0, game_start = 0, group_size = 0, total_card_size = 0, poolamt = 0,
            player_poolamount,poolamount=0, grpNo=0, miliSecond=0,gameTime=0;
    String turn = "", turn_of_user = "";
    String side_joker_name = "";
    String pointValue = "";
    String imageProfile = "";
    boolean frontTimeStart = false, backTimerStart = false, isTimerSet = false, isStandUp=false;
    private Boolean isConnected = false,
            is_sit_clicked = false,
            open_close_click = false,
            is_discarded = false,
            isFirst = false;
    Boolean is_dialog_button_clicked = false,
            is_sorted = false,
            is_grouped = false,
            initial_group = false,
            add_here_clicked = false,
            is_finished = false,
            is_declared = false,
            is_popup_open = false,
            is_final_finish = false,
            activity_timer_status = false,
            is_group_clicked = false,
            is_add_here_clicke = false,
            is_sort_clicked = false,
            is_finish_clicked = false,
            card_selected = false,
            is_declare_clicked = false,
            is_discard_clicked = false,
            is_drop_clicked = false,
            is_joker_card = false,
            is_audio_enable = true,
            is_vibrate_enable = true,
            play_first = true,
            disable_drop = false;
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
    AssignedCards recentSelectedCards = new AssignedCards();
    private boolean disselect = false;
    String ipAddress = "", port = "";
    String sound = "ON", vibrate = "ON";
    int pureSequenceCount = 0;
    int impureSequenceCount = 0;
    boolean isRefresh = false;
    List<FreePointRummyTableDetail> freePointRummyTableList = new ArrayList<>();
    private Emitter.Listener onConnect = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            poolamt = poolamount;
            Log.e("POOLAMOUNT",""+poolamt);
            if (game_type.equals("Pool Rummy"))
                mSocket.emit("user_opened_pool_join_group", mUsername, group_id);
            else
                mSocket.emit("user_opened_join_group", mUsername, group_id);

            mSocket.emit("player_exist_in_table", mUsername, group_id);
        }
    };

    private Emitter.Listener onGameNoEnough = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            if (getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int i = 0;
                    String user = args[i].toString();
                    String groupName = args[i + 1].toString();
                    if (mUsername.equals(user) && group_id.equals(groupName)) {



                        final Dialog dialog = new Dialog(getActivity());
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setContentView(R.layout.dialog_not_enough_point);
                        dialog.setCancelable(false);

                        Button btnOK = (Button) dialog.findViewById(R.id.btnOk);

                        btnOK.setOnClickListener(new View.OnClickListener() {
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
            if (getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String user = (String) args[0];
                    String groupName = args[1].toString();
                    if (group_id.equals(groupName)) {
                        if (username2.getText().equals(user)) {
                            username2.setText("disconnected");
                            amount2.setText("");
                            join_user_count--;
                        } else if (username1.getText().equals(user)) {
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
            if (getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int i = 0;
                    String user = (String) args[i];
                    String groupName = args[i + 1].toString();
                    String seat = args[i + 2].toString();
                    if (group_id.equals(groupName)) {
                        if (seat.equals("1")) {
                            loading1.setVisibility(View.VISIBLE);
                            sit_up.setVisibility(View.GONE);
                        } else if (seat.equals("2")) {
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
            if (getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int i = 0;
                    String user = (String) args[i];
                    String groupName = args[i + 1].toString();
                    String seat = args[i + 2].toString();
                    if (!mUsername.equals(user) && group_id.equals(groupName)) {
                        if (seat.equals("1")) {
                            loading1.setVisibility(View.GONE);
                            sit_up.setVisibility(View.VISIBLE);
                        } else if (seat.equals("2")) {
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
            if (getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int i = 0;
                    join_user_count++;
                    username_str = (String) args[i];
                    int sit_position = Integer.parseInt(args[i + 1].toString());
                    String groupName = (args[i + 2].toString());
                    String group_mtype = (String) args[i + 3];
                    double amount = Double.parseDouble(args[i + 4].toString());
                    String isWatch = args[i + 5].toString();
                    if (username_str.equals(mUsername)) {
                        is_sit_clicked = true;
                        sit_value = sit_position;
                        player_amount = amount;
                    }
                    if (group_id.equals(groupName) && isWatch.equals("false")) {
                        double playChips = Double.parseDouble(preference.getString("REAL_CHIPS", "0"));
                        double minEntryAmt = Double.parseDouble(min_table_value);
                        double maxEntryAmt = minEntryAmt * 10;
                        if (maxEntryAmt >= minEntryAmt && maxEntryAmt <= maxEntryAmt) {
                            if (maxEntryAmt <= playChips)
                                entered_amount = maxEntryAmt;
                            else
                                entered_amount = playChips;

                        }
                        if (sit_position == 1) {
                            loading1.setVisibility(View.GONE);
                            sit_up.setVisibility(View.GONE);
                            user_two_layout.setVisibility(View.VISIBLE);
                            username2.setText(username_str);
                            amount2.setText("" + amount);
                            getUserProfile(frontImage, username_str);
                            if (status_message.getText().equals("")) {
                                status_message.setVisibility(View.VISIBLE);
                                status_message.setText("Waiting for another user to join table");
                            } else if (status_message.getText().equals("To see Popup detail")) {

                                status_message.setVisibility(View.VISIBLE);
                                status_message.setText("Waiting for another user to join table");
                                user_one_layout.setVisibility(View.GONE);
                                sit_below.setVisibility(View.VISIBLE);

                                entered_amount = amount;
                            } else {
                                status_message.setVisibility(View.VISIBLE);
                                status_message.setText("Waiting for another user to join table");
                                user_one_layout.setVisibility(View.GONE);
                                sit_below.setVisibility(View.VISIBLE);

                                entered_amount = amount;
                            }

                            if (!is_sit_clicked && !isStandUp) {
                                try {
                                    if (pdnew != null)
                                        pdnew.dismiss();
                                } catch (IllegalArgumentException ex) {
                                    ex.printStackTrace();
                                    pdnew.dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    pdnew.dismiss();
                                }
                                if (playChips > Double.parseDouble(min_table_value)) {
                                    sit_value = 2;
                                    is_sit_clicked = true;
                                    mSocket.emit("player_connecting_to_table", mUsername, group_id, sit_value);
                                    sitHere();
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            Constants.onGameLoby = false;
                                        }
                                    }, 15000);
                                } else {
                                    openPointNotAvailableDialog();
                                }
                            }
                        } else if (sit_position == 2) {
                            loading2.setVisibility(View.GONE);
                            sit_below.setVisibility(View.GONE);
                            user_one_layout.setVisibility(View.VISIBLE);
                            username1.setText(username_str);
                            amount1.setText("" + amount);
                            getUserProfile(backImage, username_str);

                            if (status_message.getText().equals("")) {
                                status_message.setVisibility(View.VISIBLE);
                                status_message.setText("Waiting for another user to join table");
                            } else if (status_message.getText().equals("To see Popup detail")) {
                                status_message.setVisibility(View.VISIBLE);
                                status_message.setText("Waiting for another user to join table");
                                user_two_layout.setVisibility(View.GONE);
                                sit_up.setVisibility(View.VISIBLE);
                                entered_amount = amount;
                            } else {
                                status_message.setVisibility(View.VISIBLE);
                                status_message.setText("Waiting for another user to join table");
                                user_two_layout.setVisibility(View.GONE);
                                sit_up.setVisibility(View.VISIBLE);
                                entered_amount = amount;
                            }
                            if (!is_sit_clicked && !isStandUp) {
                                try {
                                    if (pdnew != null)
                                        pdnew.dismiss();
                                } catch (IllegalArgumentException ex) {
                                    ex.printStackTrace();
                                    pdnew.dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    pdnew.dismiss();
                                }
                                if (playChips > Double.parseDouble(min_table_value)) {
                                    sit_value = 1;
                                    is_sit_clicked = true;
                                    mSocket.emit("player_connecting_to_table", mUsername, group_id, sit_value);
                                    sitHere();
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            Constants.onGameLoby = false;
                                        }
                                    }, 15000);
                                } else {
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
            if (getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int i = 0;
                    join_user_count++;
                    username_str = (String) args[i];
                    int sitPosition = Integer.parseInt(args[i + 1].toString());
                    String groupName = (args[i + 2].toString());
                    String groupType = (String) args[i + 3];
                    double userAmount = Double.parseDouble(args[i + 4].toString());
                    int poolAmount = Integer.parseInt(args[i + 5].toString());
                    String isWatch = args[i + 6].toString();

                    if (username_str.equals(mUsername)) {
                        is_sit_clicked = true;
                        sit_value = sitPosition;
                        player_amount = userAmount;
                    }

                    if (group_id.equals(groupName) && isWatch.equals("false")) {
                        double playChips = Double.parseDouble(preference.getString("REAL_CHIPS", "0"));
                        double minEntryAmt = Double.parseDouble(min_table_value);
                        double maxEntryAmt = minEntryAmt * 10;
                        if(maxEntryAmt >= minEntryAmt && maxEntryAmt <= maxEntryAmt) {
                            if(maxEntryAmt <= playChips)
                                entered_amount = maxEntryAmt;
                            else
                                entered_amount = playChips;
                        }
                        if (sitPosition == 1) {
                            loading1.setVisibility(View.GONE);
                            sit_up.setVisibility(View.GONE);
                            user_two_layout.setVisibility(View.VISIBLE);
                            username2.setText(username_str);
                            amount2.setText("" + userAmount);
                            poolamount2.setText("" + poolAmount);
                            getUserProfile(frontImage, username_str);
                            if (status_message.getText().equals("")) {
                                status_message.setVisibility(View.VISIBLE);
                                status_message.setText("Waiting for another user to join table");
                            } else if (status_message.getText().equals("To see Popup detail")) {
                                status_message.setVisibility(View.VISIBLE);
                                status_message.setText("Waiting for another user to join table");
                                user_one_layout.setVisibility(View.GONE);
                                sit_below.setVisibility(View.VISIBLE);
                                entered_amount = userAmount;
                                player_poolamount = poolAmount;
                            } else {
                                status_message.setVisibility(View.VISIBLE);
                                status_message.setText("Waiting for another user to join table");
                                user_one_layout.setVisibility(View.GONE);
                                sit_below.setVisibility(View.VISIBLE);
                                entered_amount = userAmount;
                                player_poolamount = poolAmount;
                            }
                            if (!is_sit_clicked && !isStandUp) {
                                try {
                                    if (pdnew != null)
                                        pdnew.dismiss();
                                } catch (IllegalArgumentException ex) {
                                    ex.printStackTrace();
                                    pdnew.dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    pdnew.dismiss();
                                }
                                if (playChips > Double.parseDouble(min_table_value)) {
                                    sit_value = 2;
                                    is_sit_clicked = true;
                                    mSocket.emit("player_connecting_to_table", mUsername, group_id, sit_value);
                                    sitHere();
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            Constants.onGameLoby = false;
                                        }
                                    }, 15000);
                                } else {
                                    openPointNotAvailableDialog();
                                }
                            }
                        } else if (sitPosition == 2) {
                            loading2.setVisibility(View.GONE);
                            sit_below.setVisibility(View.GONE);
                            user_one_layout.setVisibility(View.VISIBLE);
                            username1.setText(username_str);
                            amount1.setText("" + userAmount);
                            poolamount1.setText("" + poolAmount);
                            getUserProfile(backImage, username_str);
                            if (status_message.getText().equals("")) {
                                status_message.setVisibility(View.VISIBLE);
                                status_message.setText("Waiting for another user to join table");
                            } else if (status_message.getText().equals("To see Popup detail")) {
                                status_message.setVisibility(View.VISIBLE);
                                status_message.setText("Waiting for another user to join table");
                                user_two_layout.setVisibility(View.GONE);
                                sit_up.setVisibility(View.VISIBLE);
                                entered_amount = userAmount;
                                player_poolamount = poolAmount;
                            } else {
                                status_message.setVisibility(View.VISIBLE);
                                status_message.setText("Waiting for another user to join table");
                                user_two_layout.setVisibility(View.GONE);
                                sit_up.setVisibility(View.VISIBLE);
                                entered_amount = userAmount;
                                player_poolamount = poolAmount;
                            }
                            if (!is_sit_clicked && !isStandUp) {
                                try {
                                    if (pdnew != null)
                                        pdnew.dismiss();
                                } catch (IllegalArgumentException ex) {
                                    ex.printStackTrace();
                                    pdnew.dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    pdnew.dismiss();
                                }
                                if (playChips > Double.parseDouble(min_table_value)) {
                                    sit_value = 1;
                                    is_sit_clicked = true;
                                    mSocket.emit("player_connecting_to_table", mUsername, group_id, sit_value);
                                    sitHere();
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            Constants.onGameLoby = false;
                                        }
                                    }, 15000);
                                } else {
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
            if (getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int i = 0;
                    join_user_count++;
                    username_str = (String) args[i];
                    if (!username_str.equals(mUsername)) {
                        int sit_position = Integer.parseInt(args[i + 1].toString());
                        String groupName = (args[i + 2].toString());
                        String groupType = (String) args[i + 3];
                        double userAmount = Double.parseDouble(args[i + 4].toString());
                        int poolAmount = Integer.parseInt(args[i + 5].toString());
                        String isWatch = args[i + 6].toString();
                        if (group_id.equals(groupName) && isWatch.equals("false")) {
                            if (sit_position == 1) {
                                loading1.setVisibility(View.GONE);
                                sit_up.setVisibility(View.GONE);
                                user_two_layout.setVisibility(View.VISIBLE);
                                username2.setText(username_str);
                                amount2.setText("" + userAmount);
                                poolamount2.setText("" + poolAmount);
                                getUserProfile(frontImage, username_str);
                                if (status_message.getText().equals("")) {
                                    status_message.setVisibility(View.VISIBLE);
                                    status_message.setText("Waiting for another user to join table");
                                } else if (status_message.getText().equals("To see Popup detail")) {
                                    status_message.setVisibility(View.VISIBLE);
                                    status_message.setText("Waiting for another user to join table");
                                    user_one_layout.setVisibility(View.GONE);
                                    sit_below.setVisibility(View.VISIBLE);
                                    entered_amount = userAmount;
                                } else {
                                    status_message.setVisibility(View.VISIBLE);
                                    status_message.setText("Waiting for another user to join table");
                                    user_one_layout.setVisibility(View.GONE);
                                    sit_below.setVisibility(View.VISIBLE);
                                    entered_amount = userAmount;
                                }


                            } else if (sit_position == 2) {
                                loading2.setVisibility(View.GONE);
                                sit_below.setVisibility(View.GONE);
                                user_one_layout.setVisibility(View.VISIBLE);
                                username1.setText(username_str);
                                amount1.setText("" + userAmount);
                                poolamount1.setText("" + poolAmount);
                                getUserProfile(backImage, username_str);
                                if (status_message.getText().equals("")) {
                                    status_message.setVisibility(View.VISIBLE);
                                    status_message.setText("Waiting for another user to join table");
                                } else if (status_message.getText().equals("To see Popup detail")) {
                                    status_message.setVisibility(View.VISIBLE);
                                    status_message.setText("Waiting for another user to join table");
                                    user_two_layout.setVisibility(View.GONE);
                                    sit_up.setVisibility(View.VISIBLE);
                                    entered_amount = userAmount;
                                } else {
                                    status_message.setVisibility(View.VISIBLE);
                                    status_message.setText("Waiting for another user to join table");
                                    user_two_layout.setVisibility(View.GONE);
                                    sit_up.setVisibility(View.VISIBLE);
                                    entered_amount = userAmount;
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
            if (getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int i = 0;
                    join_user_count++;
                    username_str = (String) args[i];
                    if (!username_str.equals(mUsername)) {
                        int sit_position = Integer.parseInt(args[i + 1].toString());
                        String groupName = (args[i + 2].toString());
                        String group_mtype = (String) args[i + 3];
                        double amount = Double.parseDouble(args[i + 4].toString());
                        String isWatch = args[i + 5].toString();
                        if (group_id.equals(groupName) && isWatch.equals("false")) {
                            if (sit_position == 1) {
                                loading1.setVisibility(View.GONE);
                                sit_up.setVisibility(View.GONE);
                                user_two_layout.setVisibility(View.VISIBLE);
                                username2.setText(username_str);
                                amount2.setText("" + amount);
                                getUserProfile(frontImage, username_str);
                                if (status_message.getText().equals("")) {
                                    status_message.setVisibility(View.VISIBLE);
                                    status_message.setText("Waiting for another user to join table");
                                } else if (status_message.getText().equals("To see Popup detail")) {
                                    status_message.setVisibility(View.VISIBLE);
                                    status_message.setText("Waiting for another user to join table");
                                    user_one_layout.setVisibility(View.GONE);
                                    sit_below.setVisibility(View.VISIBLE);
                                    entered_amount = amount;
                                } else {
                                    status_message.setVisibility(View.VISIBLE);
                                    status_message.setText("Waiting for another user to join table");
                                    user_one_layout.setVisibility(View.GONE);
                                    sit_below.setVisibility(View.VISIBLE);
                                    entered_amount = amount;
                                }


                            } else if (sit_position == 2) {
                                loading2.setVisibility(View.GONE);
                                sit_below.setVisibility(View.GONE);
                                user_one_layout.setVisibility(View.VISIBLE);
                                username1.setText(username_str);
                                amount1.setText("" + amount);
                                getUserProfile(backImage, username_str);
                                if (status_message.getText().equals("")) {
                                    status_message.setVisibility(View.VISIBLE);
                                    status_message.setText("Waiting for another user to join table");
                                } else if (status_message.getText().equals("To see Popup detail")) {
                                    status_message.setVisibility(View.VISIBLE);
                                    status_message.setText("Waiting for another user to join table");
                                    user_two_layout.setVisibility(View.GONE);
                                    sit_up.setVisibility(View.VISIBLE);
                                    entered_amount = amount;
                                } else {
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

    private Emitter.Listener userPoolJoinGroup = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            if (getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int i = 0;
                    String username = (String) args[i];
                    int sit_position = Integer.parseInt(args[i + 1].toString());
                    String groupName = args[i + 2].toString();
                    round_no = Long.parseLong(args[i + 3].toString());
                    int countDown = Integer.parseInt(args[i + 4].toString());
                    player_amount = Double.parseDouble(args[i + 5].toString());
                    player_poolamount = Integer.parseInt(args[i + 6].toString());
                    Log.e("POOL AMOUNT",""+player_poolamount);
                    String user_name = (String) args[i + 7];
                    String isWatch = args[i + 8].toString();
                    int userCount = Integer.parseInt(args[i + 9].toString());
                    roundIdTxt.setText("#" + round_no);
                    GetUserDetails getUserDetails = new GetUserDetails();
                    getUserDetails.execute();

                    if (group_id.equals(groupName)) {
                        join_user_count++;
                        if (isWatch.equals("false")) {
                            if (status_message.getText().equals("")) {
                                if (sit_position == 1) {
                                    loading1.setVisibility(View.GONE);
                                    sit_up.setVisibility(View.GONE);
                                    user_two_layout.setVisibility(View.VISIBLE);
                                    username2.setText(username);
                                    amount2.setText("" + player_amount);
                                    poolamount2.setText("" + player_poolamount);
                                    getUserProfile(frontImage, username);
                                } else if (sit_position == 2) {
                                    loading2.setVisibility(View.GONE);
                                    sit_below.setVisibility(View.GONE);
                                    user_one_layout.setVisibility(View.VISIBLE);
                                    username1.setText(username);
                                    amount1.setText("" + player_amount);
                                    poolamount1.setText("" + player_poolamount);
                                    getUserProfile(backImage, username);

                                }
                                status_message.setVisibility(View.VISIBLE);
                                status_message.setText("Waiting for another user to join table");
                            } else if (status_message.getText().equals("Waiting for another user to join table")) {
                                if (sit_position == 1) {
                                    loading1.setVisibility(View.GONE);
                                    sit_up.setVisibility(View.GONE);
                                    user_two_layout.setVisibility(View.VISIBLE);
                                    username2.setText(username);
                                    amount2.setText("" + player_amount);
                                    poolamount2.setText("" + player_poolamount);
                                    getUserProfile(frontImage, username);
                                } else if (sit_position == 2) {
                                    loading2.setVisibility(View.GONE);
                                    sit_below.setVisibility(View.GONE);
                                    user_one_layout.setVisibility(View.VISIBLE);
                                    username1.setText(username);
                                    amount1.setText("" + player_amount);
                                    poolamount1.setText("" + player_poolamount);
                                    getUserProfile(backImage, username);
                                }
                            }
                        }
                        if (countDown != -1) {
                            activity_timer_status = false;
                            status_message.setVisibility(View.VISIBLE);
                            set_visibility();
                            status_message.setText("Game will start within " + countDown + " seconds..!");
                            if (is_popup_open) {
                                popup_timer.setVisibility(View.VISIBLE);
                                popup_timer.setText("Game will start within " + countDown + " seconds..!");

                            }

                            if (user_one_layout.getVisibility() == View.GONE) {
                                loading2.setVisibility(View.GONE);
                                sit_below.setVisibility(View.GONE);
                                user_one_layout.setVisibility(View.VISIBLE);
                                username1.setText(username);
                                amount1.setText("" + player_amount);
                                poolamount1.setText("" + player_poolamount);
                            } else if (user_two_layout.getVisibility() == View.GONE) {
                                loading1.setVisibility(View.GONE);
                                sit_up.setVisibility(View.GONE);
                                user_two_layout.setVisibility(View.VISIBLE);
                                username2.setText(username);
                                amount2.setText("" + player_amount);
                                poolamount2.setText("" + player_poolamount);
                            }
                            if (countDown == 1) {
                                // Move the logged-in user to the bottom seat just before the game starts
                                if (!username1.getText().equals(mUsername)) {
                                    String user3 = username1.getText().toString();
                                    String amount3 = amount1.getText().toString();
                                    username2.setText(user3);
                                    amount2.setText("" + amount3);
                                    username1.setText(mUsername);
                                    amount1.setText("" + entered_amount);
                                    if (!imageProfile.equalsIgnoreCase("")) {
                                        String str = imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                                        Picasso.with(getActivity())
                                                .load(str)
                                                .placeholder(R.drawable.man)
                                                .error(R.drawable.man)
                                                .into(backImage);
                                    }
                                    getUserProfile(frontImage, user3);
                                }
                                activity_timer_status = true;
                                status_message.setVisibility(View.GONE);
                                if (is_popup_open) {
                                    is_popup_open = false;
                                    popUp.dismiss();
                                }
                            }
                        } else {
                            btn_standUp.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
    };

    public CashPointTwoPlayerGameFragment() {
        userJoinGroup = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int i = 0;
                        String username = (String) args[i];
                        int sit_position = Integer.parseInt(args[i + 1].toString());
                        String groupName = args[i + 2].toString();
                        round_no = Long.parseLong(args[i + 3].toString());
                        int countDown = Integer.parseInt(args[i + 4].toString());
                        player_amount = Double.parseDouble(args[i + 5].toString());
                        String user_name = (String) args[i + 6];
                        String isWatch = args[i + 7].toString();
                        int userCount = Integer.parseInt(args[i + 8].toString());
                        roundIdTxt.setText("#" + round_no);
                        GetUserDetails getUserDetails = new GetUserDetails();
                        getUserDetails.execute();
                        if (group_id.equals(groupName)) {
                            join_user_count++;
                            if (isWatch.equals("false")) {
                                if (status_message.getText().equals("")) {
                                    if (sit_position == 1) {
                                        loading1.setVisibility(View.GONE);
                                        sit_up.setVisibility(View.GONE);
                                        user_two_layout.setVisibility(View.VISIBLE);
                                        username2.setText(username);
                                        amount2.setText("" + player_amount);
                                        getUserProfile(frontImage, username);
                                    } else if (sit_position == 2) {
                                        loading2.setVisibility(View.GONE);
                                        sit_below.setVisibility(View.GONE);
                                        user_one_layout.setVisibility(View.VISIBLE);
                                        username1.setText(username);
                                        amount1.setText("" + player_amount);
                                        getUserProfile(backImage, username);

                                    }
                                    status_message.setVisibility(View.VISIBLE);
                                    status_message.setText("Waiting for another user to join table");
                                } else if (status_message.getText().equals("Waiting for another user to join table")) {
                                    if (sit_position == 1) {
                                        loading1.setVisibility(View.GONE);
                                        sit_up.setVisibility(View.GONE);
                                        user_two_layout.setVisibility(View.VISIBLE);
                                        username2.setText(username);
                                        amount2.setText("" + player_amount);
                                        getUserProfile(frontImage, username);
                                    } else if (sit_position == 2) {
                                        loading2.setVisibility(View.GONE);
                                        sit_below.setVisibility(View.GONE);
                                        user_one_layout.setVisibility(View.VISIBLE);
                                        username1.setText(username);
                                        amount1.setText("" + player_amount);
                                        getUserProfile(backImage, username);
                                    }
                                }
                            }
                            if (countDown != -1) {
                                activity_timer_status = false;
                                status_message.setVisibility(View.VISIBLE);
                                set_visibility();
                                status_message.setText("Game will start within " + countDown + " seconds..!");
                                if (is_popup_open) {
                                    popup_timer.setVisibility(View.VISIBLE);
                                    popup_timer.setText("Game will start within " + countDown + " seconds..!");

                                }

                                if (user_one_layout.getVisibility() == View.GONE) {
                                    loading2.setVisibility(View.GONE);
                                    sit_below.setVisibility(View.GONE);
                                    user_one_layout.setVisibility(View.VISIBLE);
                                    username1.setText(username);
                                    amount1.setText("" + player_amount);
                                } else if (user_two_layout.getVisibility() == View.GONE) {
                                    loading1.setVisibility(View.GONE);
                                    sit_up.setVisibility(View.GONE);
                                    user_two_layout.setVisibility(View.VISIBLE);
                                    username2.setText(username);
                                    amount2.setText("" + player_amount);
                                }
                                if (countDown == 1) {
                                    // Move the logged-in user to the bottom seat just before the game starts
                                    if (!username1.getText().equals(mUsername)) {
                                        String user3 = username1.getText().toString();
                                        String amount3 = amount1.getText().toString();
                                        username2.setText(user3);
                                        amount2.setText("" + amount3);
                                        username1.setText(mUsername);
                                        amount1.setText("" + entered_amount);
                                        if (!imageProfile.equalsIgnoreCase("")) {
                                            String str = imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                                            Picasso.with(getActivity())
                                                    .load(str)
                                                    .placeholder(R.drawable.man)
                                                    .error(R.drawable.man)
                                                    .into(backImage);
                                        }
                                        getUserProfile(frontImage, user3);
                                    }
                                    activity_timer_status = true;
                                    status_message.setVisibility(View.GONE);
                                    if (is_popup_open) {
                                        is_popup_open = false;
                                        popUp.dismiss();
                                    }
                                }
                            } else {
                                btn_standUp.setVisibility(View.GONE);
                            }
                        }
                    }
                });
            }
        };

        firstCard = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int i = 0;
                        JSONObject jsonObject = (JSONObject) args[i];
                        try {
                            String group_id1 = jsonObject.optString("group_id");
                            long round_no2 = jsonObject.optLong("round_no");
                            Log.e("FreePointTwoFrag","Group_id & Round_id :"+group_id1+round_no2);

                            if (group_id.equals(group_id1) && round_no == round_no2) {
                                first_opp_card.setVisibility(View.VISIBLE);
                                first_user_card.setVisibility(View.VISIBLE);
                                first_opp_card.setImageResource(R.drawable.backcard);
                                first_user_card.setImageResource(R.drawable.backcard);
                                String card = jsonObject.getString("card");
                                String opp_pl_card = jsonObject.getString("opp_pl_card");
                                String path1 = Constants.IMAGE_URL;
                                final int user_card_path = Integer.parseInt(card.split("\\.")[0]) - 1;
                                String path = Constants.IMAGE_URL;
                                final int opp_card_path = Integer.parseInt(opp_pl_card.split("\\.")[0]) - 1;

                                // Flip both first cards on the second tick
                                final Timer opponent_time = new Timer();
                                opponent_time.scheduleAtFixedRate(new TimerTask() {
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
                                                        public void onAnimationEnd(Animation animation) {
                                                            first_user_card.setImageResource(imageArray[user_card_path]);
                                                            first_opp_card.setImageResource(imageArray[opp_card_path]);
                                                            first_opp_card.startAnimation(animation2);
                                                            first_user_card.startAnimation(animation2);
                                                        }

                                                        @Override
                                                        public void onAnimationRepeat(Animation animation) {

                                                        }
                                                    });
                                                    animation2.setAnimationListener(new Animation.AnimationListener() {
                                                        @Override
                                                        public void onAnimationStart(Animation animation) {

                                                        }

                                                        @Override
                                                        public void onAnimationEnd(Animation animation) {
                                                            first_opp_card.clearAnimation();
                                                            first_user_card.clearAnimation();
                                                        }

                                                        @Override
                                                        public void onAnimationRepeat(Animation animation) {

                                                        }
                                                    });
                                                }
                                                TimeCounter++;
                                            }
                                        });
                                    }
                                }, 0, 500);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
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
                        int i = 0;
                        JSONObject jsonObject = (JSONObject) args[i];
                        try {
                            String myTurn = jsonObject.getString("myturn");
                            String group_id1 = jsonObject.optString("group_id");
                            long round_no2 = jsonObject.optLong("round_no");
                            new GetUserDetails().execute();
                            if (group_id.equals(group_id1) && round_no == round_no2) {

                                btn_standUp.setVisibility(View.GONE);
                                if (myTurn.equals("true")) {
                                    status_message.setVisibility(View.VISIBLE);
                                    status_message.setText("You will Play First.");
                                    delar_top.setVisibility(View.VISIBLE);
                                } else {
                                    String user_name = username2.getText().toString();
                                    status_message.setVisibility(View.VISIBLE);
                                    status_message.setText(user_name + " will play first.");
                                    delar.setVisibility(View.VISIBLE);
                                }
                                callTimer(5);
                                JSONArray assignedCards = jsonObject.getJSONArray("assigned_cards");
                                assignedCardsList.clear();
                                for (int j = 0; j < assignedCards.length(); j++) {
                                    JSONObject assigned_cards = assignedCards.getJSONObject(j);
                                    AssignedCards ac = new AssignedCards();
                                    ac.id = assigned_cards.optString("id");
                                    ac.sub_id = assigned_cards.optString("sub_id");
                                    ac.name = assigned_cards.optString("name");
                                    ac.suit = assigned_cards.optString("suit");
                                    ac.game_points = assigned_cards.optString("game_points");
                                    ac.points = assigned_cards.optString("points");
                                    ac.card_path = assigned_cards.optString("card_path");
                                    ac.suit_id = assigned_cards.optString("suit_id");
                                    assignedCardsList.add(ac);
                                }
                                JSONArray openCards = jsonObject.getJSONArray("opencard1");
                                openCardsList.clear();
                                for (int j = 0; j < openCards.length(); j++) {
                                    JSONObject opencards = openCards.getJSONObject(j);
                                    AssignedCards ac = new AssignedCards();
                                    ac.id = opencards.optString("id");
                                    ac.sub_id = opencards.optString("sub_id");
                                    ac.name = opencards.optString("name");
                                    ac.suit = opencards.optString("suit");
                                    ac.game_points = opencards.optString("game_points");
                                    ac.points = opencards.optString("points");
                                    ac.card_path = opencards.optString("card_path");
                                    ac.suit_id = opencards.optString("suit_id");
                                    openCardsList.add(ac);
                                }
                                side_joker = jsonObject.getString("sidejoker");
                                JSONArray array = jsonObject.optJSONArray("closedcards_path");
                                int size = array.length();
                                for (int i2 = 0; i2 < array.length(); i2++) {
                                    JSONObject jsonObject1 = array.optJSONObject(i2);
                                    AssignedCards ac = new AssignedCards();
                                    ac.id = jsonObject1.optString("id");
                                    ac.sub_id = jsonObject1.optString("sub_id");
                                    ac.name = jsonObject1.optString("name");
                                    ac.suit = jsonObject1.optString("suit");
                                    ac.game_points = jsonObject1.optString("game_points");
                                    ac.points = jsonObject1.optString("points");
                                    ac.card_path = jsonObject1.optString("card_path");
                                    ac.suit_id = jsonObject1.optString("suit_id");
                                    closeCardsList.add(ac);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        };
        turnTimer = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int i = 0;
                        JSONObject jsonObject = (JSONObject) args[i];
                        TurnTimer tt = new TurnTimer();
                        tt.id = jsonObject.optString("id");
                        turn = jsonObject.optString("myturn");
                        turn_of_user = jsonObject.optString("turn_of_user");
                        turn_of_user = jsonObject.optString("turn_of_user");
                        String group_id1 = jsonObject.optString("group_id");
                        String timer = jsonObject.optString("game_timer");
                        String extraTimer = jsonObject.optString("extra_time");
                        tt.is_discard = jsonObject.optString("is_discard");
                        long round_no2 = jsonObject.optLong("round_id");
                        String discard = jsonObject.optString("is_discard");
                        String declare = jsonObject.optString("is_declared");
                        String is_dropped = jsonObject.optString("is_dropped");
                        if (group_id.equals(group_id1) && round_no == round_no2) {

                            btn_standUp.setVisibility(View.GONE);
                            if (!isDeclare) {
                                status_message.setVisibility(View.GONE);
                                status_message.setText("");
                            }
                            int time = Integer.parseInt(timer);
                            boolean isCondition = false;
                            if (turn.equals("true") && (discard.equalsIgnoreCase("true") || declare.equalsIgnoreCase("true") || is_dropped.equalsIgnoreCase("true")))
                                isCondition = true;
                            if (!isCondition) {
                                System.out.println("==================turn in turnTimer="+turn);
                                if (jsonObject.optString("myturn").equals("true")) {
                                    login_timer_layout.setVisibility(View.VISIBLE);
                                    if (!isDeclare) {
                                        if (!backTimerStart) {
                                            startBackCountDownTimer();
                                        }
                                        progressBarCircleFront.setProgress(0);
                                        if(isFinish)
                                            progressBackImage.setVisibility(View.GONE);
                                        else {
                                            progressBarCircleBack.setVisibility(View.VISIBLE);
                                            progressBackImage.setVisibility(View.VISIBLE);
                                        }
                                        progressBarCircleFront.setVisibility(View.GONE);
                                        progressFrontImage.setVisibility(View.GONE);
                                        frontPieProgressDrawable.setLevel(0);
                                        progressFrontImage.invalidate();
                                        frontTimeStart = false;
                                        if (frontCountDownTimer != null)
                                            frontCountDownTimer.cancel();
                                    } else{
                                        progressBarCircleBack.setVisibility(View.VISIBLE);
                                    }

                                    if (!timer.equals("0")) {
                                        int time2 = gameTime - Integer.parseInt(timer);
                                        int q = time2 * 4;
                                        Log.e("countDown", "" + q);
                                        backPieProgressDrawable.setLevel(q);
                                        progressBackImage.invalidate();
                                        opp_timer_layout.setVisibility(View.GONE);
                                        login_timer.setText(jsonObject.optString("game_timer"));
                                    }else if (!extraTimer.equals("0")) {
                                        int time2 = gameTime - Integer.parseInt(extraTimer);
                                        int q = time2 * 4;
                                        Log.e("countDown", "" + q);
                                        backPieProgressDrawable.setLevel(q);
                                        progressBackImage.invalidate();
                                        opp_timer_layout.setVisibility(View.GONE);
                                        login_timer.setText("Ex : " + jsonObject.optString("extra_time"));
                                    }
                                }
                                else {
                                    login_timer_layout.setVisibility(View.GONE);
                                    if (!isDeclare) {
                                        if(isFinish)
                                            progressFrontImage.setVisibility(View.GONE);
                                        else {
                                            progressBarCircleFront.setVisibility(View.VISIBLE);
                                            progressFrontImage.setVisibility(View.VISIBLE);
                                        }
                                        progressBarCircleBack.setProgress(0);
                                        progressBarCircleBack.setVisibility(View.GONE);
                                        progressBackImage.setVisibility(View.GONE);
                                        backPieProgressDrawable.setLevel(0);
                                        progressBackImage.invalidate();
                                        backTimerStart = false;
                                        if (backCountDownTimer != null)
                                            backCountDownTimer.cancel();
                                        if (!frontTimeStart) {
                                            startFrontCountDownTimer();
                                        }
                                    } else {
                                        progressBarCircleFront.setVisibility(View.GONE);
                                        progressFrontImage.setVisibility(View.GONE);
                                    }
                                    if (!timer.equals("0")) {
                                        int time2 = gameTime - Integer.parseInt(timer);
                                        int q = time2 * 4;
                                        Log.e("countDown", "" + q);
                                        frontPieProgressDrawable.setLevel(q);
                                        progressFrontImage.invalidate();
                                        opp_timer_layout.setVisibility(View.VISIBLE);
                                        opp_timer.setText(jsonObject.optString("game_timer"));
                                    }else if (!extraTimer.equals("0")) {
                                        int time2 = gameTime - Integer.parseInt(extraTimer);
                                        int q = time2 * 4;
                                        Log.e("countDown", "" + q);
                                        frontPieProgressDrawable.setLevel(q);
                                        progressFrontImage.invalidate();
                                        opp_timer_layout.setVisibility(View.VISIBLE);
                                        opp_timer.setText("Ex : " + jsonObject.optString("extra_time"));
                                    }
                                }
                                if (time == gameTime && turn.equals("true")) {
                                    if ((is_audio_enable))
                                        MediaPlayer.create(context, R.raw.turn).start();
                                }
                                if (time <= 10 && turn.equals("true") && (is_audio_enable) ) {
                                    MediaPlayer.create(context, R.raw.player_timer).start();
                                }

                                if (extraTimer.equalsIgnoreCase("0")) {
                                    if (time < 3) {
                                        turn = "false";
                                    }
                                } else if (!extraTimer.equalsIgnoreCase("") &&Integer.parseInt(extraTimer) < 3) {
                                    turn = "false";
                                }
                                if (turn.equals("true") && time == gameTime)
                                    disable_drop = false;

                                int asl = 0;
                                if (!is_grouped && !is_sorted && !initial_group) {
                                    asl = assignedCardsList.size();
                                } else
                                    asl = total_card_size;

                                if (turn.equals("true") &&
                                        asl == 13 &&
                                        !is_finished &&
                                        !game_type.equals("Deal Rummy")&&
                                        !isDeclare) {
                                    drop.setVisibility(View.VISIBLE);
                                    drop.setEnabled(true);
                                } else
                                    drop.setVisibility(View.GONE);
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
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int i = 0;
                        final JSONObject jsonObject_updatePlayerGroupSort = (JSONObject) args[i];
                        String user = jsonObject_updatePlayerGroupSort.optString("user");
                        String group = jsonObject_updatePlayerGroupSort.optString("group");
                        long round_id1 = jsonObject_updatePlayerGroupSort.optLong("round_id");
                        if (mUsername.equals(user) && group_id.equals(group) && round_no == round_id1) {
                            if (isRefresh) {
                                isRefresh = false;
                                card_back_layout.setVisibility(View.GONE);
                                card_back_layout_new.setVisibility(View.GONE);
                                initial_card_layout.setVisibility(View.VISIBLE);
                                initial_card_layout.removeAllViews();
                                set_visibility();
                                List<Integer> integerList = new ArrayList<>();
                                if (play_first) {
                                    if ((is_audio_enable))
                                        MediaPlayer.create(context, R.raw.shuffle).start();
                                    play_first = false;
                                }
                                for (int j = 0; j < 13; j++) {
                                    card_image_button = new ImageView(getActivity());
                                    RelativeLayout.LayoutParams layoutParamsBodyImage = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                                    layoutParamsBodyImage.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                                    layoutParamsBodyImage.topMargin = (int) (getActivity().getResources().getDimension(R.dimen.dp_15));
                                    if (j != 0)
                                        layoutParamsBodyImage.leftMargin = (int) (getActivity().getResources().getDimension(R.dimen.dp_30)) * j;
                                    card_image_button.setClickable(true);
                                    card_image_button.setId(j + 10);

                                    card_image_button.setTag("A:" + j);
                                    card_image_button.setLayoutParams(layoutParamsBodyImage);
                                    card_image_button.setImageResource(R.drawable.backcard);
                                    initial_card_layout.addView(card_image_button);
                                }
                                // Animate the face-down cards, then show the grouped hand
                                final Timer updat_time = new Timer();
                                updat_time.scheduleAtFixedRate(new TimerTask() {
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
                                                        JSONArray gruop1_array = jsonObject_updatePlayerGroupSort.optJSONArray("grp1_cards");
                                                        CardsSuitCList = setAssignedCardsList(gruop1_array);
                                                        JSONArray gruop2_array = jsonObject_updatePlayerGroupSort.optJSONArray("grp2_cards");
                                                        CardsSuitHList = setAssignedCardsList(gruop2_array);
                                                        JSONArray gruop3_array = jsonObject_updatePlayerGroupSort.optJSONArray("grp3_cards");
                                                        CardsSuitDList = setAssignedCardsList(gruop3_array);
                                                        JSONArray gruop4_array = jsonObject_updatePlayerGroupSort.optJSONArray("grp4_cards");
                                                        CardsSuitSList = setAssignedCardsList(gruop4_array);
                                                        JSONArray gruop5_array = jsonObject_updatePlayerGroupSort.optJSONArray("grp5_cards");
                                                        CardsGroup5List = setAssignedCardsList(gruop5_array);
                                                        JSONArray gruop6_array = jsonObject_updatePlayerGroupSort.optJSONArray("grp6_cards");
                                                        CardsGroup6List = setAssignedCardsList(gruop6_array);
                                                        JSONArray gruop_7array = jsonObject_updatePlayerGroupSort.optJSONArray("grp7_cards");
                                                        CardsGroup7List = setAssignedCardsList(gruop_7array);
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
                                }, 0, 500);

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

                                JSONArray gruop1_array = jsonObject_updatePlayerGroupSort.optJSONArray("grp1_cards");
                                CardsSuitCList = setAssignedCardsList(gruop1_array);
                                JSONArray gruop2_array = jsonObject_updatePlayerGroupSort.optJSONArray("grp2_cards");
                                CardsSuitHList = setAssignedCardsList(gruop2_array);
                                JSONArray gruop3_array = jsonObject_updatePlayerGroupSort.optJSONArray("grp3_cards");
                                CardsSuitDList = setAssignedCardsList(gruop3_array);
                                JSONArray gruop4_array = jsonObject_updatePlayerGroupSort.optJSONArray("grp4_cards");
                                CardsSuitSList = setAssignedCardsList(gruop4_array);
                                JSONArray gruop5_array = jsonObject_updatePlayerGroupSort.optJSONArray("grp5_cards");
                                CardsGroup5List = setAssignedCardsList(gruop5_array);
                                JSONArray gruop6_array = jsonObject_updatePlayerGroupSort.optJSONArray("grp6_cards");
                                CardsGroup6List = setAssignedCardsList(gruop6_array);
                                JSONArray gruop_7array = jsonObject_updatePlayerGroupSort.optJSONArray("grp7_cards");
                                CardsGroup7List = setAssignedCardsList(gruop_7array);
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

        updateCardsUI = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                Log.e("In", "Update");
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int i = 0;
                        JSONObject jsonObject_updateCardsUI = (JSONObject) args[i];
                        String user = jsonObject_updateCardsUI.optString("user");
                        String group = jsonObject_updateCardsUI.optString("group");
                        long round_id1 = jsonObject_updateCardsUI.optLong("round_id");
                        String id = jsonObject_updateCardsUI.optString("id");
                        if (mUsername.equals(user) && group_id.equals(group) && round_no == round_id1) {

                            selectedCardsList.clear();
                            selected_parents.clear();
                            CardsSuitCList.clear();
                            CardsSuitHList.clear();
                            CardsSuitDList.clear();
                            CardsSuitSList.clear();
                            CardsGroup5List.clear();
                            CardsGroup6List.clear();
                            CardsGroup7List.clear();
                            JSONArray gruop1_array = jsonObject_updateCardsUI.optJSONArray("grp1_cards");
                            CardsSuitCList = setAssignedCardsList(gruop1_array);
                            JSONArray gruop2_array = jsonObject_updateCardsUI.optJSONArray("grp2_cards");
                            CardsSuitHList = setAssignedCardsList(gruop2_array);
                            JSONArray gruop3_array = jsonObject_updateCardsUI.optJSONArray("grp3_cards");
                            CardsSuitDList = setAssignedCardsList(gruop3_array);
                            JSONArray gruop4_array = jsonObject_updateCardsUI.optJSONArray("grp4_cards");
                            CardsSuitSList = setAssignedCardsList(gruop4_array);
                            JSONArray gruop5_array = jsonObject_updateCardsUI.optJSONArray("grp5_cards");
                            CardsGroup5List = setAssignedCardsList(gruop5_array);
                            JSONArray gruop6_array = jsonObject_updateCardsUI.optJSONArray("grp6_cards");
                            CardsGroup6List = setAssignedCardsList(gruop6_array);
                            JSONArray gruop_7array = jsonObject_updateCardsUI.optJSONArray("grp7_cards");
                            CardsGroup7List = setAssignedCardsList(gruop_7array);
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
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int i = 0;
                        JSONObject jsonObjectGroupLimit = (JSONObject) args[i];
                        String user = jsonObjectGroupLimit.optString("user");
                        String group = jsonObjectGroupLimit.optString("group");
                        long round_id1 = jsonObjectGroupLimit.optLong("round_id");
                        if (user.equals(mUsername) && group_id.equals(group) && round_id1 == round_no)
                            Toast.makeText(context, "You can make only 7 groups", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        };

        openCloseClickCount = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int i = 0;
                        is_joker_card = false;
                        JSONObject jsonObject_openCloseClickCount = (JSONObject) args[i];
                        String user = jsonObject_openCloseClickCount.optString("user");
                        String group = jsonObject_openCloseClickCount.optString("group");
                        long round_id1 = jsonObject_openCloseClickCount.optLong("round_id");
                        String card = jsonObject_openCloseClickCount.optString("card");
                        if (group_id.equals(group) && round_no == round_id1) {
                            if (card.equals("open")) {
                                JSONArray jsonArray = jsonObject_openCloseClickCount.optJSONArray("card_data");
                                for (int j = 0; j < jsonArray.length(); j++) {
                                    JSONObject jsonObject = jsonArray.optJSONObject(j);
                                    AssignedCards openCardsSample = new AssignedCards();
                                    openCardsSample.id = jsonObject.optString("id");
                                    openCardsSample.sub_id = jsonObject.optString("sub_id");
                                    openCardsSample.name = jsonObject.optString("name");
                                    openCardsSample.suit = jsonObject.optString("suit");
                                    openCardsSample.game_points = jsonObject.optString("game_points");
                                    openCardsSample.points = jsonObject.optString("points");
                                    openCardsSample.card_path = jsonObject.optString("card_path");
                                    openCardsSample.suit_id = jsonObject.optString("suit_id");
                                    for (int k = 0; k < openCardsList.size(); k++) {
                                        if (openCardsList.get(k).id.equals(openCardsSample.id)) {
                                            openCardsList.remove(k);
                                        }
                                    }
                                }
                            } else if (card.equals("close")) {
                                JSONObject jsonObject = jsonObject_openCloseClickCount.optJSONObject("card_data");
                                AssignedCards openCardsSample = new AssignedCards();
                                openCardsSample.id = jsonObject.optString("id");
                                openCardsSample.sub_id = jsonObject.optString("sub_id");
                                openCardsSample.name = jsonObject.optString("name");
                                openCardsSample.suit = jsonObject.optString("suit");
                                openCardsSample.game_points = jsonObject.optString("game_points");
                                openCardsSample.points = jsonObject.optString("points");
                                openCardsSample.card_path = jsonObject.optString("card_path");
                                openCardsSample.suit_id = jsonObject.optString("suit_id");
                                for (int j = 0; j < closeCardsList.size(); j++) {
                                    if (closeCardsList.get(j).id.equals(openCardsSample.id)) {
                                        closeCardsList.remove(j);
                                    }
                                }
                            }

                            String open = jsonObject_openCloseClickCount.optString("path");
                            JSONArray closeArray = jsonObject_openCloseClickCount.optJSONArray("open_arr");
                            if (card.equals("close") && closeArray != null && !closeArray.equals(null) && closeArray.length() > 0) {
                                closeCardsList.clear();
                                for (int l = 0; l < closeArray.length(); l++) {
                                    JSONObject jsonObject = closeArray.optJSONObject(l);
                                    AssignedCards assignedCardsSample = new AssignedCards();
                                    assignedCardsSample.id = jsonObject.optString("id");
                                    assignedCardsSample.sub_id = jsonObject.optString("sub_id");
                                    assignedCardsSample.name = jsonObject.optString("name");
                                    assignedCardsSample.suit = jsonObject.optString("suit");
                                    assignedCardsSample.game_points = jsonObject.optString("game_points");
                                    assignedCardsSample.points = jsonObject.optString("points");
                                    assignedCardsSample.card_path = jsonObject.optString("card_path");
                                    assignedCardsSample.suit_id = jsonObject.optString("suit_id");
                                    closeCardsList.add(assignedCardsSample);
                                }
                            }
                            JSONArray handArray = jsonObject_openCloseClickCount.optJSONArray("hand_cards");
                            selectedCardsList.clear();
                            selected_parents.clear();
                            assignedCardsList.clear();
                            for (int l = 0; l < handArray.length(); l++) {
                                JSONObject jsonObject = handArray.optJSONObject(l);
                                AssignedCards assignedCardsSample = new AssignedCards();
                                assignedCardsSample.id = jsonObject.optString("id");
                                assignedCardsSample.sub_id = jsonObject.optString("sub_id");
                                assignedCardsSample.name = jsonObject.optString("name");
                                assignedCardsSample.suit = jsonObject.optString("suit");
                                assignedCardsSample.game_points = jsonObject.optString("game_points");
                                assignedCardsSample.points = jsonObject.optString("points");
                                assignedCardsSample.card_path = jsonObject.optString("card_path");
                                assignedCardsSample.suit_id = jsonObject.optString("suit_id");
                                assignedCardsList.add(assignedCardsSample);
                            }
                            if (!is_grouped && !is_sorted && !initial_group)
                                showCards(assignedCardsList, openCardsList, side_joker, false);
                            else
                                updateCards(openCardsList);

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
                        int i = 0;
                        JSONObject jsonObject_onPickOpenOrClosedCard = (JSONObject) args[i];
                        String user = jsonObject_onPickOpenOrClosedCard.optString("user");
                        String group = jsonObject_onPickOpenOrClosedCard.optString("group");
                        long round_id1 = jsonObject_onPickOpenOrClosedCard.optLong("round_id");
                        if (mUsername.equals(user) && group_id.equals(group) && round_no == round_id1) {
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
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int i = 0;
                        JSONObject jsonObject_openCardOnDiscard = (JSONObject) args[i];
                        String group = jsonObject_openCardOnDiscard.optString("group");
                        long round_id1 = jsonObject_openCardOnDiscard.optLong("round_id");
                        if (group_id.equals(group) && round_no == round_id1) {
                            JSONObject discareded_open_card = jsonObject_openCardOnDiscard.optJSONObject("discareded_open_card");
                            if ((is_audio_enable))
                                MediaPlayer.create(context, R.raw.pick_discard).start();
                            if (is_vibrate_enable)
                                vibrator.vibrate(500);
                            if (discareded_open_card != null) {
                                AssignedCards assignedCardsSingle = new AssignedCards();
                                assignedCardsSingle.id = discareded_open_card.optString("id");
                                assignedCardsSingle.sub_id = discareded_open_card.optString("sub_id");
                                assignedCardsSingle.name = discareded_open_card.optString("name");
                                assignedCardsSingle.suit = discareded_open_card.optString("suit");
                                assignedCardsSingle.game_points = discareded_open_card.optString("game_points");
                                assignedCardsSingle.points = discareded_open_card.optString("points");
                                assignedCardsSingle.card_path = discareded_open_card.optString("card_path");
                                assignedCardsSingle.suit_id = discareded_open_card.optString("suit_id");
                                if (!openCardsList.contains(assignedCardsSingle))
                                    openCardsList.add(assignedCardsSingle);
                            }
                            is_discard_clicked = false;
                            discard.setEnabled(true);
                            side_discard.setEnabled(true);
                            open_close_click = false;
                            open_card.setEnabled(true);
                            flip_card.setEnabled(true);
                            if (!is_grouped && !is_sorted && !initial_group)
                                showCards(assignedCardsList, openCardsList, side_joker, false);
                            else
                                updateCards(openCardsList);
                        }
                    }
                });
            }
        };
        updateHandCardsAfterDiscard = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int i = 0;
                        JSONObject jsonObject_updateHandCardsAfterDiscard = (JSONObject) args[i];
                        String user = jsonObject_updateHandCardsAfterDiscard.optString("user");
                        String group = jsonObject_updateHandCardsAfterDiscard.optString("group");
                        long round_id1 = jsonObject_updateHandCardsAfterDiscard.optLong("round_id");
                        if (mUsername.equals(user) && group_id.equals(group) && round_no == round_id1) {
                            JSONArray handArray = jsonObject_updateHandCardsAfterDiscard.optJSONArray("hand_cards");
                            assignedCardsList.clear();
                            for (int l = 0; l < handArray.length(); l++) {
                                JSONObject jsonObject = handArray.optJSONObject(l);
                                AssignedCards assignedCardsSingle = new AssignedCards();
                                assignedCardsSingle.id = jsonObject.optString("id");
                                assignedCardsSingle.sub_id = jsonObject.optString("sub_id");
                                assignedCardsSingle.name = jsonObject.optString("name");
                                assignedCardsSingle.suit = jsonObject.optString("suit");
                                assignedCardsSingle.game_points = jsonObject.optString("game_points");
                                assignedCardsSingle.points = jsonObject.optString("points");
                                assignedCardsSingle.card_path = jsonObject.optString("card_path");
                                assignedCardsSingle.suit_id = jsonObject.optString("suit_id");
                                assignedCardsList.add(assignedCardsSingle);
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
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int i = 0;
                        JSONObject jsonObject_onFinishCard = (JSONObject) args[i];
                        String user = jsonObject_onFinishCard.optString("user");
                        String group = jsonObject_onFinishCard.optString("group");
                        long round_id1 = jsonObject_onFinishCard.optLong("round_id");
                        String path = jsonObject_onFinishCard.optString("path");
                        if (mUsername.equals(user) && group_id.equals(group) && round_no == round_id1) {
                            Picasso.with(context).load(Constants.IMAGE_URL + path)
                                    .into(finish_card);
                            is_finish_clicked = false;
                            finish.setEnabled(true);
                            isFinish = true;
                            progressBarCircleBack.setProgress(0);
                            backPieProgressDrawable.setLevel(0);
                            progressBackImage.invalidate();
                            backTimerStart = false;
                            if (backCountDownTimer != null)
                                backCountDownTimer.cancel();
                            progressBarCircleFront.setProgress(0);
                            frontPieProgressDrawable.setLevel(0);
                            progressFrontImage.invalidate();
                            frontTimeStart = false;
                            if (frontCountDownTimer != null)
                                frontCountDownTimer.cancel();
                            gameTime = 45;
                            miliSecond = 45000;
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
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int i = 0;
                        JSONObject jsonObject_onDeclare = (JSONObject) args[i];
                        String user = jsonObject_onDeclare.optString("user");
                        String group = jsonObject_onDeclare.optString("group");
                        long round_id1 = jsonObject_onDeclare.optLong("round_id");
                        String declaredUser = jsonObject_onDeclare.optString("declared_user");
                        int declared = jsonObject_onDeclare.optInt("declare");
                        if (mUsername.equals(user) && group_id.equals(group) && round_no == round_id1) {
                            isDeclare = true;
                            finish.setVisibility(View.GONE);
                            drop.setVisibility(View.GONE);
                            discard.setVisibility(View.GONE);
                            sort.setVisibility(View.GONE);
                            click.setVisibility(View.GONE);
                            side_discard.setVisibility(View.GONE);
                            status_message.setVisibility(View.VISIBLE);
                            status_message.setText("Player " + declaredUser + " has declared game," + "group your cards and declare");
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
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int i = 0;
                        JSONObject jsonObject_onDeclaredData = (JSONObject) args[i];
                        String user = jsonObject_onDeclaredData.optString("user");
                        int declared = jsonObject_onDeclaredData.optInt("declared");
                        int group = jsonObject_onDeclaredData.optInt("group");
                        JSONArray grp1 = jsonObject_onDeclaredData.optJSONArray("grp1_cards");
                        List<AssignedCards> group1List = new ArrayList<>();
                        if (grp1 != null) {
                            group1List = setAssignedCardsList(grp1);
                            Log.i("TwoPlayerGameActivity", "Group1List: " + group1List.toString());
                        }
                        JSONArray grp2 = jsonObject_onDeclaredData.optJSONArray("grp2_cards");
                        List<AssignedCards> group2List = new ArrayList<>();
                        if (grp2 != null) {
                            group2List = setAssignedCardsList(grp2);
                            Log.i("TwoPlayerGameActivity", "Group2List: " + group2List.toString());
                        }
                        JSONArray grp3 = jsonObject_onDeclaredData.optJSONArray("grp3_cards");
                        List<AssignedCards> group3List = new ArrayList<>();
                        if (grp3 != null) {
                            group3List = setAssignedCardsList(grp3);
                            Log.i("TwoPlayerGameActivity", "Group3List: " + group3List.toString());
                        }
                        JSONArray grp4 = jsonObject_onDeclaredData.optJSONArray("grp4_cards");
                        List<AssignedCards> group4List = new ArrayList<>();
                        if (grp4 != null) {
                            group4List = setAssignedCardsList(grp4);
                            Log.i("TwoPlayerGameActivity", "Group4List: " + group4List.toString());
                        }
                        JSONArray grp5 = jsonObject_onDeclaredData.optJSONArray("grp5_cards");
                        List<AssignedCards> group5List = new ArrayList<>();
                        if (grp5 != null) {
                            group5List = setAssignedCardsList(grp5);
                        }
                        JSONArray grp6 = jsonObject_onDeclaredData.optJSONArray("grp6_cards");
                        List<AssignedCards> group6List = new ArrayList<>();
                        if (grp6 != null) {
                            group6List = setAssignedCardsList(grp6);
                        }
                        JSONArray grp7 = jsonObject_onDeclaredData.optJSONArray("grp7_cards");
                        List<AssignedCards> group7List = new ArrayList<>();
                        if (grp7 != null) {
                            group7List = setAssignedCardsList(grp7);
                        }
                        if (!is_popup_open)
                            callPopUpInflater();

                        final LinearLayout personalCards = (LinearLayout) mView.findViewById(R.id.login_user_cards);
                        final LinearLayout personalCards2 = (LinearLayout) mView.findViewById(R.id.login_user_cards2);
                        final TextView usernametextView = (TextView) mView.findViewById(R.id.login_user_name);
                        usernametextView.setText(user);
                        is_discard_clicked = false;
                        discard.setEnabled(true);
                        side_discard.setEnabled(true);
                        LinearLayout oppCards = (LinearLayout) mView.findViewById(R.id.opponent_cards);
                        oppCards.removeAllViews();
                        LinearLayout oppCards2 = (LinearLayout) mView.findViewById(R.id.opponent_cards2);
                        oppCards2.removeAllViews();
                        final TextView opponent_username_textView = (TextView) mView.findViewById(R.id.opponent_user_name);
                        opponent_username_textView.setText("");
                        WebView load_cards_progress = (WebView) mView.findViewById(R.id.opponents_load_cards);
                        load_cards_progress.setVisibility(View.VISIBLE);
                        load_cards_progress.loadUrl("file:///android_asset/loading_bar.gif");
                        load_cards_progress.setBackgroundColor(Color.TRANSPARENT);
                        load_cards_progress.getSettings().setLoadWithOverviewMode(true);
                        load_cards_progress.getSettings().setUseWideViewPort(true);
                        final ImageView joker_card = (ImageView) mView.findViewById(R.id.joker_card);
                        Picasso.with(context).load(Constants.IMAGE_URL + side_joker)
                                .into(joker_card);
                        final ImageView top_res_image = (ImageView) mView.findViewById(R.id.login_user_show_status);
                        top_res_image.setImageResource(0);
                        final ImageView bottom_res_image = (ImageView) mView.findViewById(R.id.opponent_user_show_status);
                        bottom_res_image.setImageResource(0);

                        showfinalCards(personalCards, personalCards2, group1List, group2List, group3List, group4List,
                                group5List, group6List, group7List);

                    }
                });
            }
        };
        onFinalDeclare = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int i = 0;
                        JSONObject jsonObject_onFinalDeclare = (JSONObject) args[i];
                        is_final_finish = true;
                        String user = jsonObject_onFinalDeclare.optString("user");
                        int declared = jsonObject_onFinalDeclare.optInt("declared");
                        int group = jsonObject_onFinalDeclare.optInt("group");
                        String prev_pl = jsonObject_onFinalDeclare.optString("prev_pl");
                        String op_user = jsonObject_onFinalDeclare.optString("opp_user");
                        JSONArray grp1 = jsonObject_onFinalDeclare.optJSONArray("grp1_cards");
                        Log.i("TwoPlayerGameActivity", "grp1_cards :" + grp1);
                        List<AssignedCards> group1List = new ArrayList<>();
                        if (grp1 != null) {
                            group1List = setAssignedCardsList(grp1);
                        }
                        JSONArray grp2 = jsonObject_onFinalDeclare.optJSONArray("grp2_cards");
                        Log.i("TwoPlayerGameActivity", "grp2_cards :" + grp2);
                        List<AssignedCards> group2List = new ArrayList<>();
                        if (grp2 != null) {
                            group2List = setAssignedCardsList(grp2);
                        }
                        JSONArray grp3 = jsonObject_onFinalDeclare.optJSONArray("grp3_cards");
                        Log.i("TwoPlayerGameActivity", "grp3_cards :" + grp3);
                        List<AssignedCards> group3List = new ArrayList<>();
                        if (grp3 != null) {
                            group3List = setAssignedCardsList(grp3);
                        }
                        JSONArray grp4 = jsonObject_onFinalDeclare.optJSONArray("grp4_cards");
                        Log.i("TwoPlayerGameActivity", "grp4_cards :" + grp4);
                        List<AssignedCards> group4List = new ArrayList<>();
                        if (grp4 != null) {
                            group4List = setAssignedCardsList(grp4);
                        }
                        JSONArray grp5 = jsonObject_onFinalDeclare.optJSONArray("grp5_cards");
                        Log.i("TwoPlayerGameActivity", "grp5_cards :" + grp5);
                        List<AssignedCards> group5List = new ArrayList<>();
                        if (grp5 != null) {
                            group5List = setAssignedCardsList(grp5);
                        }
                        JSONArray grp6 = jsonObject_onFinalDeclare.optJSONArray("grp6_cards");
                        Log.i("TwoPlayerGameActivity", "grp6_cards :" + grp6);
                        List<AssignedCards> group6List = new ArrayList<>();
                        if (grp6 != null) {
                            group6List = setAssignedCardsList(grp6);
                        }
                        JSONArray grp7 = jsonObject_onFinalDeclare.optJSONArray("grp7_cards");
                        Log.i("TwoPlayerGameActivity", "grp7_cards :" + grp7);
                        List<AssignedCards> group7List = new ArrayList<>();
                        if (grp7 != null) {
                            group7List = setAssignedCardsList(grp7);
                        }
                        if (user.equals(mUsername)) {
                            LinearLayout personalCards = (LinearLayout) mView.findViewById(R.id.login_user_cards);
                            LinearLayout personalCards2 = (LinearLayout) mView.findViewById(R.id.login_user_cards2);
                            TextView usernametextView = (TextView) mView.findViewById(R.id.login_user_name);
                            usernametextView.setText(mUsername);

                            showfinalCards(personalCards, personalCards2, group1List, group2List, group3List, group4List,
                                    group5List, group6List, group7List);
                        }

                        JSONArray grp1_opp = jsonObject_onFinalDeclare.optJSONArray("grp1");
                        List<AssignedCards> group1List2 = new ArrayList<>();
                        if (grp1_opp != null) {
                            group1List2 = setAssignedCardsList(grp1_opp);
                        }
                        JSONArray grp2_opp = jsonObject_onFinalDeclare.optJSONArray("grp2");
                        List<AssignedCards> group2List2 = new ArrayList<>();
                        if (grp2_opp != null) {
                            group2List2 = setAssignedCardsList(grp2_opp);
                        }
                        JSONArray grp3_opp = jsonObject_onFinalDeclare.optJSONArray("grp3");
                        List<AssignedCards> group3List2 = new ArrayList<>();
                        if (grp3_opp != null) {
                            group3List2 = setAssignedCardsList(grp3_opp);
                        }
                        JSONArray grp4_opp = jsonObject_onFinalDeclare.optJSONArray("grp4");
                        List<AssignedCards> group4List2 = new ArrayList<>();
                        if (grp4_opp != null) {
                            group4List2 = setAssignedCardsList(grp4_opp);
                        }
                        JSONArray grp5_opp = jsonObject_onFinalDeclare.optJSONArray("grp5");
                        List<AssignedCards> group5List2 = new ArrayList<>();
                        if (grp5_opp != null) {
                            group5List2 = setAssignedCardsList(grp5_opp);
                        }
                        JSONArray grp6_opp = jsonObject_onFinalDeclare.optJSONArray("grp6");
                        List<AssignedCards> group6List2 = new ArrayList<>();
                        if (grp6_opp != null) {
                            group6List2 = setAssignedCardsList(grp6_opp);
                        }
                        JSONArray grp7_opp = jsonObject_onFinalDeclare.optJSONArray("grp7");
                        List<AssignedCards> group7List2 = new ArrayList<>();
                        if (grp7_opp != null) {
                            group7List2 = setAssignedCardsList(grp7_opp);
                        }
                        String game_score = jsonObject_onFinalDeclare.optString("game_score");
                        String amount_won = jsonObject_onFinalDeclare.optString("amount_won");
                        String opp_game_score = jsonObject_onFinalDeclare.optString("opp_game_score");
                        String opp_amount_won = jsonObject_onFinalDeclare.optString("opp_amount_won");
                        if (!is_popup_open) {
                            callPopUpInflater();
                            LinearLayout personalCards = (LinearLayout) mView.findViewById(R.id.login_user_cards);
                            LinearLayout personalCards2 = (LinearLayout) mView.findViewById(R.id.login_user_cards2);
                            TextView usernametextView = (TextView) mView.findViewById(R.id.login_user_name);
                            usernametextView.setText(mUsername);
                            showfinalCards(personalCards, personalCards2, group1List, group2List, group3List, group4List,
                                    group5List, group6List, group7List);
                        }
                        LinearLayout oppCards = (LinearLayout) mView.findViewById(R.id.opponent_cards);
                        LinearLayout oppCards2 = (LinearLayout) mView.findViewById(R.id.opponent_cards2);
                        TextView opponent_username_textView = (TextView) mView.findViewById(R.id.opponent_user_name);
                        opponent_username_textView.setText(op_user);

                        ImageView top_res_image = (ImageView) mView.findViewById(R.id.login_user_show_status);
                        ImageView bottom_res_image = (ImageView) mView.findViewById(R.id.opponent_user_show_status);

                        TextView top_score_txt = (TextView) mView.findViewById(R.id.login_user_game_score);
                        TextView bottom_score_txt = (TextView) mView.findViewById(R.id.opponent_user_game_score);

                        TextView top_point_txt = (TextView) mView.findViewById(R.id.login_user_amount_won);
                        TextView bottom_point_txt = (TextView) mView.findViewById(R.id.opponent_user_amount_won);

                        WebView load_cards_progress = (WebView) mView.findViewById(R.id.opponents_load_cards);
                        load_cards_progress.setVisibility(View.GONE);

                        TextView des_text = (TextView) mView.findViewById(R.id.txt_declare_msg);
                        if (prev_pl.equals(mUsername)) {
                            top_res_image.setImageResource(R.drawable.winner_rummy);
                            bottom_res_image.setImageResource(0);
                            top_score_txt.setText(game_score);
                            top_point_txt.setText(amount_won);
                            bottom_score_txt.setText(opp_game_score);
                            bottom_point_txt.setText(opp_amount_won);
                            des_text.setText("You have declare valid sequence");


                            if ((is_audio_enable))
                                MediaPlayer.create(context, R.raw.winner).start();

                        } else {
                            bottom_res_image.setImageResource(R.drawable.winner_rummy);
                            top_res_image.setImageResource(0);
                            top_score_txt.setText(game_score);
                            top_point_txt.setText(amount_won);
                            bottom_score_txt.setText(opp_game_score);
                            bottom_point_txt.setText(opp_amount_won);
                            des_text.setText("You have declare wrong sequence");
                        }
                        ImageView joker_card = (ImageView) mView.findViewById(R.id.joker_card);
                        Picasso.with(context).load(Constants.IMAGE_URL + side_joker).fit()
                                .into(joker_card);
                        showfinalCards(oppCards, oppCards2, group1List2, group2List2, group3List2, group4List2,
                                group5List2, group6List2, group7List2);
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
                        int i = 0;
                        JSONObject jsonObject_onGameFinished = (JSONObject) args[i];
                        String user = jsonObject_onGameFinished.optString("user");
                        String group = jsonObject_onGameFinished.optString("group");
                        long round_id1 = jsonObject_onGameFinished.optLong("round_id");
                        if (mUsername.equals(user) && group_id.equals(group) && round_no == round_id1) {
                            if (game_type.equals("Pool Rummy"))
                                mSocket.emit("user1_pooljoin_group", mUsername, sit_value, group_id, round_no, i, player_amount, player_poolamount, "female", "mobile", "android", mUserId, true);
                            else
                                mSocket.emit("user1_join_group", mUsername, sit_value, group_id, round_no, i, player_amount, "female", "mobile", "android", mUserId, true);

                            clearOnFinishGame();

                        }
                    }
                });
            }
        };


        onPlayerLeaveTable = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int i = 0;
                        JSONObject jsonObject_onPlayerLeaveTable = (JSONObject) args[i];
                        String leftUser = jsonObject_onPlayerLeaveTable.optString("left_user");
                        int seatNo = jsonObject_onPlayerLeaveTable.optInt("btn");
                        join_user_count--;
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
                        if (!mUsername.equals(leftUser) && is_popup_open) {
                            is_popup_open = false;
                            popUp.dismiss();
                        }
                        if (status_message.getText().toString().equals("Waiting for another user to join table"))
                            status_message.setText("");
                        else
                            status_message.setText("Waiting for another user to join table");
                    }
                });
            }
        };

        onPlayerLeaveWatchTable = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int i = 0;
                        JSONObject jsonObject_onPlayerLeaveWatchTable = (JSONObject) args[i];
                        String leftUser = jsonObject_onPlayerLeaveWatchTable.optString("left_user");
                        int seatNo = jsonObject_onPlayerLeaveWatchTable.optInt("btn");
                        join_user_count--;

                        if (leftUser.equals(username2.getText().toString())) {
                            username2.setText("");
                            amount2.setText("");
                            loading1.setVisibility(View.GONE);
                            sit_up.setVisibility(View.VISIBLE);
                            user_two_layout.setVisibility(View.GONE);
                        } else if (leftUser.equals(username1.getText().toString())) {
                            username1.setText("");
                            amount1.setText("");
                            loading2.setVisibility(View.GONE);
                            sit_below.setVisibility(View.VISIBLE);
                            user_one_layout.setVisibility(View.GONE);
                        }
                        if (status_message.getText().toString().equals("Waiting for another user to join table"))
                            status_message.setText("");
                        else
                            status_message.setText("Waiting for another user to join table");
                    }
                });
            }
        };

        onUserLowBalance = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int i = 0;

                        callSimpledialog("You do not have sufficient balance to play game.");
                    }
                });
            }
        };

        onDroppedPoolGame = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                Log.e("Arguments",args.toString());
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int i = 0;
                        clearOnFinishGame();
                        JSONObject jsonObject = (JSONObject) args[i];
                        try {
                            JSONArray grp1 = jsonObject.optJSONArray("grp1_cards");
                            List<AssignedCards> group1List = new ArrayList<>();
                            if (grp1 != null) {
                                group1List = setAssignedCardsList(grp1);
                            }
                            JSONArray grp2 = jsonObject.optJSONArray("grp2_cards");
                            List<AssignedCards> group2List = new ArrayList<>();
                            if (grp2 != null) {
                                group2List = setAssignedCardsList(grp2);
                            }
                            JSONArray grp3 = jsonObject.optJSONArray("grp3_cards");
                            List<AssignedCards> group3List = new ArrayList<>();
                            if (grp3 != null) {
                                group3List = setAssignedCardsList(grp3);
                            }
                            JSONArray grp4 = jsonObject.optJSONArray("grp4_cards");
                            List<AssignedCards> group4List = new ArrayList<>();
                            if (grp4 != null) {
                                group4List = setAssignedCardsList(grp4);
                            }
                            JSONArray grp5 = jsonObject.optJSONArray("grp5_cards");
                            List<AssignedCards> group5List = new ArrayList<>();
                            if (grp5 != null) {
                                group5List = setAssignedCardsList(grp5);
                            }
                            JSONArray grp6 = jsonObject.optJSONArray("grp6_cards");
                            List<AssignedCards> group6List = new ArrayList<>();
                            if (grp6 != null) {
                                group6List = setAssignedCardsList(grp6);
                            }
                            JSONArray grp7 = jsonObject.optJSONArray("grp7_cards");
                            List<AssignedCards> group7List = new ArrayList<>();
                            if (grp7 != null) {
                                group7List = setAssignedCardsList(grp7);
                            }
                            String prev_pl = jsonObject.getString("prev_pl");
                            String op_user = jsonObject.getString("opp_user");

                            JSONArray grp1_opp = jsonObject.optJSONArray("grp1");
                            List<AssignedCards> group1List2 = new ArrayList<>();
                            if (grp1_opp != null) {
                                group1List2 = setAssignedCardsList(grp1_opp);
                            }
                            JSONArray grp2_opp = jsonObject.optJSONArray("grp2");
                            List<AssignedCards> group2List2 = new ArrayList<>();
                            if (grp2_opp != null) {
                                group2List2 = setAssignedCardsList(grp2_opp);
                            }
                            JSONArray grp3_opp = jsonObject.optJSONArray("grp3");
                            List<AssignedCards> group3List2 = new ArrayList<>();
                            if (grp3_opp != null) {
                                group3List2 = setAssignedCardsList(grp3_opp);
                            }
                            JSONArray grp4_opp = jsonObject.optJSONArray("grp4");
                            List<AssignedCards> group4List2 = new ArrayList<>();
                            if (grp4_opp != null) {
                                group4List2 = setAssignedCardsList(grp4_opp);
                            }
                            JSONArray grp5_opp = jsonObject.optJSONArray("grp5");
                            List<AssignedCards> group5List2 = new ArrayList<>();
                            if (grp5_opp != null) {
                                group5List2 = setAssignedCardsList(grp5_opp);
                            }
                            JSONArray grp6_opp = jsonObject.optJSONArray("grp6");
                            List<AssignedCards> group6List2 = new ArrayList<>();
                            if (grp6_opp != null) {
                                group6List2 = setAssignedCardsList(grp6_opp);
                            }
                            JSONArray grp7_opp = jsonObject.optJSONArray("grp7");
                            List<AssignedCards> group7List2 = new ArrayList<>();
                            if (grp7_opp != null) {
                                group7List2 = setAssignedCardsList(grp7_opp);
                            }
                            callPopUpInflater();
                            LinearLayout personalCards = (LinearLayout) mView.findViewById(R.id.login_user_cards);
                            LinearLayout personalCards2 = (LinearLayout) mView.findViewById(R.id.login_user_cards2);
                            TextView usernametextView = (TextView) mView.findViewById(R.id.login_user_name);
                            usernametextView.setText(mUsername);

                            LinearLayout oppCards = (LinearLayout) mView.findViewById(R.id.opponent_cards);
                            LinearLayout oppCards2 = (LinearLayout) mView.findViewById(R.id.opponent_cards2);
                            TextView opponent_username_textView = (TextView) mView.findViewById(R.id.opponent_user_name);
                            if (!mUsername.equals(op_user))
                                opponent_username_textView.setText(op_user);
                            else if (!mUsername.equals(prev_pl)) {
                                opponent_username_textView.setText(prev_pl);
                            }
                            ImageView top_res_image = (ImageView) mView.findViewById(R.id.login_user_show_status);
                            ImageView bottom_res_image = (ImageView) mView.findViewById(R.id.opponent_user_show_status);
                            TextView top_score_txt = (TextView) mView.findViewById(R.id.login_user_game_score);
                            TextView bottom_score_txt = (TextView) mView.findViewById(R.id.opponent_user_game_score);
                            TextView top_point_txt = (TextView) mView.findViewById(R.id.login_user_amount_won);
                            TextView bottom_point_txt = (TextView) mView.findViewById(R.id.opponent_user_amount_won);
                            TextView top_pool_point_txt = (TextView) mView.findViewById(R.id.login_user_poolamount_won);
                            TextView bottom_pool_point_txt = (TextView) mView.findViewById(R.id.opponent_user_poolamount_won);

                            String game_score = jsonObject.optString("game_score");
                            String amount_won = jsonObject.optString("amount_won");
                            String poolamount_won = jsonObject.optString("poolamount_won");
                            String opp_game_score = jsonObject.optString("opp_game_score");
                            String opp_amount_won = jsonObject.optString("opp_amount_won");
                            String opp_poolamount_won = jsonObject.optString("opp_poolamount_won");

                            TextView des_text = (TextView) mView.findViewById(R.id.txt_declare_msg);
                            WebView load_cards_progress = (WebView) mView.findViewById(R.id.opponents_load_cards);
                            load_cards_progress.setVisibility(View.GONE);
                            if (prev_pl.equals(mUsername)) {
                                top_res_image.setImageResource(R.drawable.winner_rummy);
                                bottom_res_image.setImageResource(0);
                                top_score_txt.setText(game_score);
                                top_point_txt.setText(amount_won);
                                top_pool_point_txt.setText(poolamount_won);
                                bottom_score_txt.setText(opp_game_score);
                                bottom_point_txt.setText(opp_amount_won);
                                bottom_pool_point_txt.setText(opp_poolamount_won);
                                des_text.setText("You have declare valid sequence");

                                if ((is_audio_enable))
                                    MediaPlayer.create(context, R.raw.winner).start();
                            } else {
                                bottom_res_image.setImageResource(R.drawable.winner_rummy);
                                top_res_image.setImageResource(0);
                                top_score_txt.setText(game_score);
                                top_point_txt.setText(amount_won);
                                top_pool_point_txt.setText(poolamount_won);
                                bottom_score_txt.setText(opp_game_score);
                                bottom_point_txt.setText(opp_amount_won);
                                bottom_pool_point_txt.setText(opp_poolamount_won);
                                des_text.setText("You have declare wrong sequence");
                            }
                            ImageView joker_card = (ImageView) mView.findViewById(R.id.joker_card);
                            Picasso.with(context).load(Constants.IMAGE_URL + side_joker).fit()
                                    .into(joker_card);
                            showfinalCards(personalCards, personalCards2, group1List, group2List, group3List, group4List,
                                    group5List, group6List, group7List);
                            showfinalCards(oppCards, oppCards2, group1List2, group2List2, group3List2, group4List2,
                                    group5List2, group6List2, group7List2);

                        } catch (JSONException e) {
                            e.printStackTrace();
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
                        int i = 0;
                        JSONObject jsonObject = (JSONObject) args[i];
                        try {
                            JSONArray grp1 = jsonObject.optJSONArray("grp1_cards");
                            List<AssignedCards> group1List = new ArrayList<>();
                            if (grp1 != null) {
                                group1List = setAssignedCardsList(grp1);
                            }
                            JSONArray grp2 = jsonObject.optJSONArray("grp2_cards");
                            List<AssignedCards> group2List = new ArrayList<>();
                            if (grp2 != null) {
                                group2List = setAssignedCardsList(grp2);
                            }
                            JSONArray grp3 = jsonObject.optJSONArray("grp3_cards");
                            List<AssignedCards> group3List = new ArrayList<>();
                            if (grp3 != null) {
                                group3List = setAssignedCardsList(grp3);
                            }
                            JSONArray grp4 = jsonObject.optJSONArray("grp4_cards");
                            List<AssignedCards> group4List = new ArrayList<>();
                            if (grp4 != null) {
                                group4List = setAssignedCardsList(grp4);
                            }
                            JSONArray grp5 = jsonObject.optJSONArray("grp5_cards");
                            List<AssignedCards> group5List = new ArrayList<>();
                            if (grp5 != null) {
                                group5List = setAssignedCardsList(grp5);
                            }
                            JSONArray grp6 = jsonObject.optJSONArray("grp6_cards");
                            List<AssignedCards> group6List = new ArrayList<>();
                            if (grp6 != null) {
                                group6List = setAssignedCardsList(grp6);
                            }
                            JSONArray grp7 = jsonObject.optJSONArray("grp7_cards");
                            List<AssignedCards> group7List = new ArrayList<>();
                            if (grp7 != null) {
                                group7List = setAssignedCardsList(grp7);
                            }

                            String prev_pl = jsonObject.getString("prev_pl");
                            String op_user = jsonObject.getString("opp_user");

                            JSONArray grp1_opp = jsonObject.optJSONArray("grp1");
                            List<AssignedCards> group1List2 = new ArrayList<>();
                            if (grp1_opp != null) {
                                group1List2 = setAssignedCardsList(grp1_opp);
                            }
                            JSONArray grp2_opp = jsonObject.optJSONArray("grp2");
                            List<AssignedCards> group2List2 = new ArrayList<>();
                            if (grp2_opp != null) {
                                group2List2 = setAssignedCardsList(grp2_opp);
                            }
                            JSONArray grp3_opp = jsonObject.optJSONArray("grp3");
                            List<AssignedCards> group3List2 = new ArrayList<>();
                            if (grp3_opp != null) {
                                group3List2 = setAssignedCardsList(grp3_opp);
                            }
                            JSONArray grp4_opp = jsonObject.optJSONArray("grp4");
                            List<AssignedCards> group4List2 = new ArrayList<>();
                            if (grp4_opp != null) {
                                group4List2 = setAssignedCardsList(grp4_opp);
                            }
                            JSONArray grp5_opp = jsonObject.optJSONArray("grp5");
                            List<AssignedCards> group5List2 = new ArrayList<>();
                            if (grp5_opp != null) {
                                group5List2 = setAssignedCardsList(grp5_opp);
                            }
                            JSONArray grp6_opp = jsonObject.optJSONArray("grp6");
                            List<AssignedCards> group6List2 = new ArrayList<>();
                            if (grp6_opp != null) {
                                group6List2 = setAssignedCardsList(grp6_opp);
                            }
                            JSONArray grp7_opp = jsonObject.optJSONArray("grp7");
                            List<AssignedCards> group7List2 = new ArrayList<>();
                            if (grp7_opp != null) {
                                group7List2 = setAssignedCardsList(grp7_opp);
                            }
                            callPopUpInflater();
                            LinearLayout personalCards = (LinearLayout) mView.findViewById(R.id.login_user_cards);
                            LinearLayout personalCards2 = (LinearLayout) mView.findViewById(R.id.login_user_cards2);
                            TextView usernametextView = (TextView) mView.findViewById(R.id.login_user_name);
                            usernametextView.setText(mUsername);

                            LinearLayout oppCards = (LinearLayout) mView.findViewById(R.id.opponent_cards);
                            LinearLayout oppCards2 = (LinearLayout) mView.findViewById(R.id.opponent_cards2);
                            TextView opponent_username_textView = (TextView) mView.findViewById(R.id.opponent_user_name);
                            if (!mUsername.equals(op_user))
                                opponent_username_textView.setText(op_user);
                            else if (!mUsername.equals(prev_pl)) {
                                opponent_username_textView.setText(prev_pl);
                            }

                            ImageView top_res_image = (ImageView) mView.findViewById(R.id.login_user_show_status);
                            ImageView bottom_res_image = (ImageView) mView.findViewById(R.id.opponent_user_show_status);
                            TextView top_score_txt = (TextView) mView.findViewById(R.id.login_user_game_score);
                            TextView bottom_score_txt = (TextView) mView.findViewById(R.id.opponent_user_game_score);
                            TextView top_point_txt = (TextView) mView.findViewById(R.id.login_user_amount_won);
                            TextView bottom_point_txt = (TextView) mView.findViewById(R.id.opponent_user_amount_won);
                            String game_score = jsonObject.optString("game_score");
                            String amount_won = jsonObject.optString("amount_won");
                            String opp_game_score = jsonObject.optString("opp_game_score");
                            String opp_amount_won = jsonObject.optString("opp_amount_won");
                            WebView load_cards_progress = (WebView) mView.findViewById(R.id.opponents_load_cards);
                            load_cards_progress.setVisibility(View.GONE);

                            TextView des_text = (TextView) mView.findViewById(R.id.txt_declare_msg);
                            if (prev_pl.equals(mUsername)) {
                                top_res_image.setImageResource(R.drawable.winner_rummy);
                                bottom_res_image.setImageResource(0);
                                top_score_txt.setText(game_score);
                                top_point_txt.setText(amount_won);
                                bottom_score_txt.setText(opp_game_score);
                                bottom_point_txt.setText(opp_amount_won);
                                des_text.setText("You have declare valid sequence");
                                if ((is_audio_enable))
                                    MediaPlayer.create(context, R.raw.winner).start();
                            } else {
                                bottom_res_image.setImageResource(R.drawable.winner_rummy);
                                top_res_image.setImageResource(0);
                                top_score_txt.setText(game_score);
                                top_point_txt.setText(amount_won);
                                bottom_score_txt.setText(opp_game_score);
                                bottom_point_txt.setText(opp_amount_won);
                                des_text.setText("You have declare wrong sequence");
                            }
                            ImageView joker_card = (ImageView) mView.findViewById(R.id.joker_card);
                            Picasso.with(context).load(Constants.IMAGE_URL + side_joker).fit()
                                    .into(joker_card);
                            showfinalCards(personalCards, personalCards2, group1List, group2List, group3List, group4List,
                                    group5List, group6List, group7List);
                            showfinalCards(oppCards, oppCards2, group1List2, group2List2, group3List2, group4List2,
                                    group5List2, group6List2, group7List2);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                });
            }
        };
        onUpdatePoolAmount = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int i = 0;


                        String user = args[i].toString();
                        double amount = Double.parseDouble(args[i + 2].toString());
                        int pool_amount = args[i + 3].toString() != null ? Integer.parseInt(args[i + 3].toString()) : 0;
                        double otherAmount = args[i + 5].toString() != null ? Double.parseDouble(args[i + 5].toString()) : 0;
                        int pool_amount2 = args[i + 6].toString() != null ? Integer.parseInt(args[i + 6].toString()) : 0;
                        if (user.equals(mUsername)) {
                            player_amount = amount;
                            entered_amount = amount;
                            amount1.setText("" + amount);
                            poolamount1.setText("" + pool_amount);
                            amount2.setText("" + otherAmount);
                            poolamount2.setText("" + pool_amount2);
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
                        int i = 0;


                        String user = args[i].toString();
                        double amount = Double.parseDouble(args[i + 2].toString());
                        double otherAmount = Double.parseDouble(args[i + 4].toString());
                        if (user.equals(mUsername)) {
                            player_amount = amount;
                            entered_amount = amount;
                            amount1.setText("" + amount);
                            amount2.setText("" + otherAmount);
                        }
                    }
                });
            }
        };
        onUpdatePoolAmountOther = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int i = 0;
                        String user = args[i].toString();
                        String groupName = args[i + 1].toString();
                        double amount = Double.parseDouble(args[i + 2].toString());
                        int pool_amount = Integer.parseInt(args[i + 3].toString());
                        String user2 = args[i + 4].toString();
                        double otherAmount = Double.parseDouble(args[i + 5].toString());
                        int pool_amount2 = Integer.parseInt(args[i + 6].toString());
                        if (group_id.equals(groupName) && !mUsername.equals(user) && !mUsername.equals(user2)) {
                                if (username1.getText().equals(user)) {
                                    username1.setText(user);
                                    amount1.setText("" + amount);
                                    poolamount1.setText("" + pool_amount2);
                                } else {
                                    username2.setText(user2);
                                    amount2.setText("" + otherAmount);
                                    poolamount2.setText("" + pool_amount);
                                }
                        }
                    }
                });
            }
        };

        onUpdateAmountOther = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int i = 0;
                        String user = args[i].toString();
                        String groupName = args[i + 1].toString();
                        double amount = Double.parseDouble(args[i + 2].toString());
                        String user2 = args[i + 3].toString();
                        double otherAmount = Double.parseDouble(args[i + 4].toString());
                        if (group_id.equals(groupName) && !mUsername.equals(user) && !mUsername.equals(user2)) {
                            if (username1.getText().equals(user)) {
                                username1.setText(user);
                                amount1.setText("" + amount);
                            } else {
                                username2.setText(user2);
                                amount2.setText("" + otherAmount);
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
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        int i = 0;
                        String group_name = args[i].toString();
                        String user1_name = args[i + 1].toString();
                        String user2_name = args[i + 2].toString();
                        if (group_id.equals(group_name)) {

                            int sit_position1 = Integer.parseInt(args[i + 7].toString());
                            int sit_position2 = Integer.parseInt(args[i + 8].toString());
                            if (mUsername.equalsIgnoreCase(user1_name)) {
                                sit_value = sit_position1;
                                is_sit_clicked = true;
                            } else if (mUsername.equalsIgnoreCase(user2_name)) {
                                sit_value = sit_position2;
                                is_sit_clicked = true;
                            }
                            if (!mUsername.equals(user1_name) && !mUsername.equals(user2_name)) {
                                String user1_amount = args[i + 3].toString();
                                String user1_pool_amount = args[i + 4].toString();
                                String user2_amount = args[i + 5].toString();
                                String user2_pool_amount = args[i + 6].toString();

                                int sitPosition1 = Integer.parseInt(args[i + 7].toString());
                                int sitPosition2 = Integer.parseInt(args[i + 8].toString());
                                String imageProfile1 = args[i + 9].toString();
                                String imageProfile2 = args[i + 10].toString();
                                if (sitPosition1 == 1) {
                                    loading1.setVisibility(View.GONE);
                                    sit_up.setVisibility(View.GONE);
                                    user_two_layout.setVisibility(View.VISIBLE);
                                    username2.setText(user1_name);
                                    amount2.setText("" + user1_amount);
                                    poolamount2.setText("" + user1_pool_amount);
                                    getUserProfile(frontImage, user1_name);
                                } else if (sitPosition1 == 2) {
                                    loading2.setVisibility(View.GONE);
                                    sit_below.setVisibility(View.GONE);
                                    user_one_layout.setVisibility(View.VISIBLE);
                                    username1.setText(user1_name);
                                    amount1.setText("" + user1_amount);
                                    poolamount1.setText("" + user1_pool_amount);
                                    getUserProfile(backImage, user1_name);
                                }
                                if (sitPosition2 == 1) {
                                    loading1.setVisibility(View.GONE);
                                    sit_up.setVisibility(View.GONE);
                                    user_two_layout.setVisibility(View.VISIBLE);
                                    username2.setText(user2_name);
                                    amount2.setText("" + user2_amount);
                                    poolamount2.setText("" + user2_pool_amount);
                                    getUserProfile(frontImage, user2_name);

                                } else if (sitPosition2 == 2) {
                                    loading2.setVisibility(View.GONE);
                                    sit_below.setVisibility(View.GONE);
                                    user_one_layout.setVisibility(View.VISIBLE);
                                    username1.setText(user2_name);
                                    amount1.setText("" + user2_amount);
                                    poolamount1.setText("" + user2_pool_amount);
                                    getUserProfile(backImage, user2_name);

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
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        int i = 0;
                        String group_name = args[i].toString();
                        String user1_name = args[i + 1].toString();
                        String user2_name = args[i + 2].toString();
                        if (group_id.equals(group_name)) {

                            int sit_position1 = Integer.parseInt(args[i + 5].toString());
                            int sit_position2 = Integer.parseInt(args[i + 6].toString());
                            if (mUsername.equalsIgnoreCase(user1_name)) {
                                sit_value = sit_position1;
                                is_sit_clicked = true;
                            } else if (mUsername.equalsIgnoreCase(user2_name)) {
                                sit_value = sit_position2;
                                is_sit_clicked = true;
                            }
                            if (!mUsername.equals(user1_name) && !mUsername.equals(user2_name)) {
                                String user1_amount = args[i + 3].toString();
                                String user2_amount = args[i + 4].toString();
                                int sitPosition1 = Integer.parseInt(args[i + 5].toString());
                                int sitPosition2 = Integer.parseInt(args[i + 6].toString());
                                String imageProfile1 = args[i + 7].toString();
                                String imageProfile2 = args[i + 8].toString();
                                if (sitPosition1 == 1) {
                                    loading1.setVisibility(View.GONE);
                                    sit_up.setVisibility(View.GONE);
                                    user_two_layout.setVisibility(View.VISIBLE);
                                    username2.setText(user1_name);
                                    amount2.setText("" + user1_amount);
                                    getUserProfile(frontImage, user1_name);

                                } else if (sitPosition1 == 2) {
                                    loading2.setVisibility(View.GONE);
                                    sit_below.setVisibility(View.GONE);
                                    user_one_layout.setVisibility(View.VISIBLE);
                                    username1.setText(user1_name);
                                    amount1.setText("" + user1_amount);
                                    getUserProfile(backImage, user1_name);
                                }

                                if (sitPosition2 == 1) {
                                    loading1.setVisibility(View.GONE);
                                    sit_up.setVisibility(View.GONE);
                                    user_two_layout.setVisibility(View.VISIBLE);
                                    username2.setText(user2_name);
                                    amount2.setText("" + user2_amount);
                                    getUserProfile(frontImage, user2_name);

                                } else if (sitPosition2 == 2) {
                                    loading2.setVisibility(View.GONE);
                                    sit_below.setVisibility(View.GONE);
                                    user_one_layout.setVisibility(View.VISIBLE);
                                    username1.setText(user2_name);
                                    amount1.setText("" + user2_amount);
                                    getUserProfile(backImage, user2_name);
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
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        int i = 0;
                        String user1_name = args[i].toString();
                        String group_name = args[i + 1].toString();
                        String sit_position1 = args[i + 2].toString();
                        sit_value = Integer.parseInt(sit_position1);
                        double user1_amount = Double.parseDouble(args[i + 3].toString());
                        int user1_pool_amount = Integer.parseInt(args[i + 4].toString());
                        String user2_name = args[i + 5].toString();
                        double user2_amount = Double.parseDouble(args[i + 6].toString());
                        double user2_pool_amount = Double.parseDouble(args[i + 7].toString());
                        String user2_image = args[i + 8].toString();
                        is_sit_clicked = true;
                        try {
                            if (pdnew != null)
                                pdnew.dismiss();
                        } catch (IllegalArgumentException ex) {
                            ex.printStackTrace();
                            pdnew.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                            pdnew.dismiss();
                        }
                        if (group_id.equals(group_name)) {
                            sit_up.setVisibility(View.GONE);
                            user_two_layout.setVisibility(View.VISIBLE);
                            username2.setText(user2_name);
                            amount2.setText("" + user2_amount);
                            poolamount2.setText(""+user2_pool_amount);
                            sit_below.setVisibility(View.GONE);
                            user_one_layout.setVisibility(View.VISIBLE);
                            username1.setText(user1_name);
                            amount1.setText("" + user1_amount);
                            entered_amount = user1_amount;
                            poolamount1.setText(""+user1_pool_amount);
                            if (!imageProfile.equalsIgnoreCase("")) {
                                String str = imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                                Picasso.with(getActivity())
                                        .load(str)
                                        .placeholder(R.drawable.man)
                                        .error(R.drawable.man)
                                        .into(backImage);
                            }
                            getUserProfile(frontImage, user2_name);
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

                        int i = 0;
                        String user1_name = args[i].toString();
                        String group_name = args[i + 1].toString();
                        String sit_position1 = args[i + 2].toString();
                        sit_value = Integer.parseInt(sit_position1);
                        double user1_amount = Double.parseDouble(args[i + 3].toString());
                        String user2_name = args[i + 4].toString();
                        double user2_amount = Double.parseDouble(args[i + 5].toString());
                        String user2_image = args[i + 6].toString();
                        is_sit_clicked = true;
                        try {
                            if (pdnew != null)
                                pdnew.dismiss();
                        } catch (IllegalArgumentException ex) {
                            ex.printStackTrace();
                            pdnew.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                            pdnew.dismiss();
                        }
                        if (group_id.equals(group_name)) {
                            sit_up.setVisibility(View.GONE);
                            user_two_layout.setVisibility(View.VISIBLE);
                            username2.setText(user2_name);
                            amount2.setText("" + user2_amount);
                            sit_below.setVisibility(View.GONE);
                            user_one_layout.setVisibility(View.VISIBLE);
                            username1.setText(user1_name);
                            amount1.setText("" + user1_amount);
                            entered_amount = user1_amount;
                            if (!imageProfile.equalsIgnoreCase("")) {
                                String str = imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                                Picasso.with(getActivity())
                                        .load(str)
                                        .placeholder(R.drawable.man)
                                        .error(R.drawable.man)
                                        .into(backImage);
                            }
                            getUserProfile(frontImage, user2_name);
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
                        int i = 0;


                        String user = args[i].toString();
                        String groupName = args[i + 1].toString();
                        double amount = Double.parseDouble(args[i + 2].toString());
                        String userImage = args[i + 3].toString();
                        String user2 = args[i + 4].toString();
                        if (group_id.equals(groupName)) {
                            if (!mUsername.equals(user) && !mUsername.equals(user2)) {
                                if (user.equals(username2.getText().toString())) {
                                    username2.setText(user);
                                    amount2.setText("" + amount);
                                    getUserProfile(frontImage, user);

                                } else if (user.equals(username1.getText().toString())) {
                                    username1.setText(user);
                                    amount1.setText("" + amount);
                                    entered_amount = amount;
                                    getUserProfile(backImage, user);

                                }
                            } else {
                                username2.setText(user);
                                amount2.setText("" + amount);
                                getUserProfile(frontImage, user);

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
                        int i = 0;
                        String user = args[i].toString();
                        String groupName = args[i + 1].toString();
                        double amount = Double.parseDouble(args[i + 2].toString());
                        int pool_amount = Integer.parseInt(args[i + 3].toString());
                        String userImage = args[i + 4].toString();
                        String user2 = args[i + 5].toString();
                        if (group_id.equals(groupName)) {
                            if (!mUsername.equals(user) && !mUsername.equals(user2)) {
                                if (user.equals(username2.getText().toString())) {
                                    username2.setText(user);
                                    amount2.setText("" + amount);
                                    poolamount2.setText("" + pool_amount);
                                    getUserProfile(frontImage, user);

                                } else if (user.equals(username1.getText().toString())) {
                                    username1.setText(user);
                                    amount1.setText("" + amount);
                                    poolamount1.setText("" + pool_amount);
                                    entered_amount = amount;
                                    getUserProfile(backImage, user);

                                }
                            } else {
                                username2.setText(user);
                                amount2.setText("" + amount);
                                getUserProfile(frontImage, user);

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
                        int i = 0;
                        JSONObject jsonObject_onRefresh = (JSONObject) args[i];
                        try {
                            String group_id1 = jsonObject_onRefresh.optString("group_id");
                            long round_no2 = jsonObject_onRefresh.optLong("round_no");
                            is_sit_clicked = jsonObject_onRefresh.optBoolean("is_joined_table");
                            String dealer = jsonObject_onRefresh.optString("dealer");
                            if (group_id.equals(group_id1)) {
                                round_no = round_no2;
                                roundIdTxt.setText("#" + round_no);
                                isRefresh = true;
                                JSONArray assignedCards = jsonObject_onRefresh.getJSONArray("assigned_cards");
                                assignedCardsList.clear();
                                for (int j = 0; j < assignedCards.length(); j++) {
                                    JSONObject assigned_cards = assignedCards.getJSONObject(j);
                                    AssignedCards ac = new AssignedCards();
                                    ac.id = assigned_cards.optString("id");
                                    ac.sub_id = assigned_cards.optString("sub_id");
                                    ac.name = assigned_cards.optString("name");
                                    ac.suit = assigned_cards.optString("suit");
                                    ac.game_points = assigned_cards.optString("game_points");
                                    ac.points = assigned_cards.optString("points");
                                    ac.card_path = assigned_cards.optString("card_path");
                                    ac.suit_id = assigned_cards.optString("suit_id");
                                    assignedCardsList.add(ac);
                                }
                                JSONArray openCards = jsonObject_onRefresh.optJSONArray("close_cards");
                                openCardsList.clear();
                                for (int j = 0; j < openCards.length(); j++) {
                                    JSONObject opencards = openCards.getJSONObject(j);
                                    AssignedCards ac = new AssignedCards();
                                    ac.id = opencards.optString("id");
                                    ac.sub_id = opencards.optString("sub_id");
                                    ac.name = opencards.optString("name");
                                    ac.suit = opencards.optString("suit");
                                    ac.game_points = opencards.optString("game_points");
                                    ac.points = opencards.optString("points");
                                    ac.card_path = opencards.optString("card_path");
                                    ac.suit_id = opencards.optString("suit_id");
                                    openCardsList.add(ac);
                                }
                                side_joker = jsonObject_onRefresh.getString("sidejoker");
                                JSONArray array = jsonObject_onRefresh.optJSONArray("closedcards_path");
                                int size = array.length();
                                for (int i2 = 0; i2 < array.length(); i2++) {
                                    JSONObject jsonObject1 = array.optJSONObject(i2);
                                    AssignedCards ac = new AssignedCards();
                                    ac.id = jsonObject1.optString("id");
                                    ac.sub_id = jsonObject1.optString("sub_id");
                                    ac.name = jsonObject1.optString("name");
                                    ac.suit = jsonObject1.optString("suit");
                                    ac.game_points = jsonObject1.optString("game_points");
                                    ac.points = jsonObject1.optString("points");
                                    ac.card_path = jsonObject1.optString("card_path");
                                    ac.suit_id = jsonObject1.optString("suit_id");
                                    closeCardsList.add(ac);
                                }
                                is_grouped = jsonObject_onRefresh.optBoolean("is_grouped");
                                if (!is_grouped) {
                                    isRefresh = false;
                                    showCards(assignedCardsList, openCardsList, side_joker, true);
                                } else
                                    is_sorted = false;
                                is_finished = jsonObject_onRefresh.optBoolean("is_finish");
                                is_finish_clicked = is_finished;
                                if (is_finished) {
                                    JSONObject jsonObject1 = jsonObject_onRefresh.optJSONObject("finish_obj");
                                    String finish_path = jsonObject1.optString("card_path");
                                    set_visibility();
                                    status_message.setVisibility(View.VISIBLE);
                                    status_message.setText("Group your cards and declare.");
                                    declare.setVisibility(View.VISIBLE);
                                    declare.setEnabled(true);
                                    finish_card.setVisibility(View.VISIBLE);
                                    txtFinish.setVisibility(View.VISIBLE);
                                    Picasso.with(context).load(Constants.IMAGE_URL + finish_path)
                                            .into(finish_card);
                                    is_finish_clicked = false;
                                    finish.setEnabled(true);
                                } else {
                                    finish_card.setVisibility(View.VISIBLE);
                                    txtFinish.setVisibility(View.VISIBLE);
                                    Drawable drawable = getResources().getDrawable(R.drawable.rounded_black_background_layout);
                                    finish_card.setBackground(drawable);
                                }
                                if (mUsername.equals(dealer))
                                    delar.setVisibility(View.VISIBLE);
                                else
                                    delar_top.setVisibility(View.VISIBLE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        };
    }

    public static CashPointTwoPlayerGameFragment newInstance(String param1, String param2) {
        CashPointTwoPlayerGameFragment fragment = new CashPointTwoPlayerGameFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString("param1");
            mParam2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cash_point_two_player_game, container, false);
        init(view);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        height = displayMetrics.heightPixels;
        width = displayMetrics.widthPixels;

        int doubleHeight = (height / 2);

        joker_card.setRotation(-90f);

        getIpAddress();

        final IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        receiver = new NetworkChangeReceiver();
        getActivity().registerReceiver(receiver, intentFilter);

        return view;
    }

    private void init(View v) {
        context=v.getContext();

        freeGameBackgroundFrame=(FrameLayout)v.findViewById(R.id.cashGameBackgroundFrame);
        backImage=(ImageView)v.findViewById(R.id.backImage);
        frontImage=(ImageView)v.findViewById(R.id.frontImage);

        showCardRealtive=v.findViewById(R.id.showCardRealtive);
        card_back_layout = v.findViewById(R.id.card_back_layout);
        card_back_layout_new = v.findViewById(R.id.card_back_layout_new);
        initial_card_layout = v.findViewById(R.id.initial_card_layout);
        user_one_layout = v.findViewById(R.id.inner_back_chair_layout);
        user_two_layout = v.findViewById(R.id.front_chair_layout);
        login_timer_layout = v.findViewById(R.id.user1_timer_layout);
        opp_timer_layout = v.findViewById(R.id.user2_timer_layout);
        top_container_layout = v.findViewById(R.id.top_container_layout);
        middle_container_layout = v.findViewById(R.id.middle_container_layout);
        bottom_container_layout = v.findViewById(R.id.bottom_container_layout);
        top_container_layout = v.findViewById(R.id.top_container_layout);
        bottom_container_layout = v.findViewById(R.id.bottom_container_layout);
        open_card_layout = v.findViewById(R.id.layout_show_card);

        animation1 = AnimationUtils.loadAnimation(getActivity(), R.anim.to_middle);
        animation2 = AnimationUtils.loadAnimation(getActivity(), R.anim.from_middle);
        animation3 = AnimationUtils.loadAnimation(getActivity(), R.anim.to_middle);
        animation4 = AnimationUtils.loadAnimation(getActivity(), R.anim.from_middle);
        blinkAnimation = AnimationUtils.loadAnimation(getActivity(),R.anim.blink);

        animation1.setDuration(500);
        animation2.setDuration(500);
        animation3.setDuration(500);
        animation4.setDuration(500);


        preference = context.getSharedPreferences("RummyStoreLogin",0);
        editor = preference.edit();
        mUsername = preference.getString("USERNAME","");
        mUserId=preference.getString("USERID","");
        sound=preference.getString("Sound","ON");
        vibrate=preference.getString("Vibrate","ON");

        if(sound.equalsIgnoreCase("ON")){
            is_audio_enable=true;
        }else{
            is_audio_enable=false;
        }


        if(vibrate.equalsIgnoreCase("ON") ){
            is_vibrate_enable=true;
        }else {
            is_vibrate_enable=false;
        }

        group_id = getArguments().getString("Group_Id");
        min_table_value = getArguments().getString("Min_Table_Value");
        game_type = getArguments().getString("Game_Type");
        table_name = getArguments().getString("Table_Name");
        pointValue=getActivity().getIntent().getStringExtra("pointValue");

        if(!getArguments().getString("POOL_AMOUNT").equals("")){
            poolamount= Integer.parseInt(getArguments().getString("POOL_AMOUNT"));
        }
        player_poolamount=poolamount;

        table = (ImageView)v.findViewById(R.id.img_table);
        back = (ImageView)v.findViewById(R.id.img_back);
        refresh=(ImageView)v.findViewById(R.id.img_refresh);
        first_opp_card = (ImageView)v.findViewById(R.id.img_show_first_opp_card);
        first_user_card = (ImageView)v.findViewById(R.id.img_show_first_user_card);
        sit_up = (Button) v.findViewById(R.id.btn_sit_here_up);
        sit_below = (Button) v.findViewById(R.id.btn_sit_here_below);
        app_info = (ImageView)v.findViewById(R.id.img_info);
        app_setting = (ImageView)v.findViewById(R.id.img_setting);
        open_card = (ImageView)v.findViewById(R.id.img_show_card);
        showAnimatedCard=(ImageView)v.findViewById(R.id.showAnimatedCard);
        flip_card = (ImageView)v.findViewById(R.id.img_flip_card);
        dropImage=(ImageView)v.findViewById(R.id.dropImage);
        animateCard=(ImageView)v.findViewById(R.id.animateCard);
        discardAnimationImage=(ImageView)v.findViewById(R.id.discardAnimationImage);
        joker_card = (ImageView)v.findViewById(R.id.img_joker);
        finish_card = (ImageView)v.findViewById(R.id.img_finish_card);
        leave_table = (ImageView)v.findViewById(R.id.btn_leave_table);
        side_discard = (ImageView)v.findViewById(R.id.btn_side_discard);
        delar = (ImageView)v.findViewById(R.id.img_delar_icon);
        delar_top = (ImageView)v.findViewById(R.id.img_delar_icon_top);
        joker_card = (ImageView) v.findViewById(R.id.img_joker);
        open_deck = (ImageView) v.findViewById(R.id.btn_open_deck);
        loading1 = (WebView)v.findViewById(R.id.web_load1);
        loading2 = (WebView)v.findViewById(R.id.web_load2);
        status_message=(TextView)v.findViewById(R.id.status_message);
        username1 = (TextView)v.findViewById(R.id.txt_username1);
        amount1 = (TextView)v.findViewById(R.id.txt_amount1);
        poolamount1=(TextView)v.findViewById(R.id.txt_poolamount1);
        poolamount1.setVisibility(View.GONE);
        username2 = (TextView)v.findViewById(R.id.txt_username2);
        amount2 = (TextView)v.findViewById(R.id.txt_amount2);
        poolamount2=(TextView)v.findViewById(R.id.txt_poolamount2);
        poolamount2.setVisibility(View.GONE);
        login_timer = (TextView) v.findViewById(R.id.txt_user1_timer);
        opp_timer = (TextView) v.findViewById(R.id.txt_user2_timer);
        username=(TextView)v.findViewById(R.id.username);
        txtFinish = (TextView) v.findViewById(R.id.txtFinish);

        gameTypeTxt = (TextView) v.findViewById(R.id.gameTypeTxt);
        minEntryTxt=(TextView)v.findViewById(R.id.minEntryTxt);
        balanceTxt=(TextView)v.findViewById(R.id.balanceTxt);
        roundIdTxt=(TextView)v.findViewById(R.id.roundIdTxt);
        txtTotalScore = (TextView) v.findViewById(R.id.txtTotalScore);

        minEntryImg=(ImageView)v.findViewById(R.id.minEntryImg);
        balanceImg=(ImageView)v.findViewById(R.id.balanceImg);

        addCashView = v.findViewById(R.id.addCashView);
        add_cash_button = (Button) v.findViewById(R.id.add_cash_button);

        gameTypeTxt.setText(game_type);
        minEntryTxt.setText(min_table_value);

        String chips =String.format("%.2f",Double.parseDouble(preference.getString("REAL_CHIPS","0")));
        balanceTxt.setText(chips);

        minEntryImg.setImageResource(R.drawable.rupee_coin);
        balanceImg.setImageResource(R.drawable.rupee_coin);
        addCashView.setVisibility(View.VISIBLE);
        add_cash_button.setVisibility(View.VISIBLE);

        progressBarCircleBack =(ProgressBar)v.findViewById(R.id.progressBarCircleBack);
        progressBarCircleFront=(ProgressBar)v.findViewById(R.id.progressBarCircleFront);
        progressFrontImage=(ImageView) v.findViewById(R.id.progressFrontImage);
        progressBackImage=(ImageView) v.findViewById(R.id.progressBackImage);

        isTimerSet =true;
        gameTime = 30;
        miliSecond=30000;
        progressBarCircleBack.setMax(miliSecond);
        progressBarCircleFront.setMax(miliSecond);
        frontPieProgressDrawable=new PieProgressDrawable();
        backPieProgressDrawable=new PieProgressDrawable();
        frontPieProgressDrawable.setColor(Color.parseColor("#8039dc2d"));
        backPieProgressDrawable.setColor(Color.parseColor("#8039dc2d"));
        progressFrontImage.setImageDrawable(frontPieProgressDrawable);
        progressBackImage.setImageDrawable(backPieProgressDrawable);

        status_message.setBackgroundColor(Color.parseColor("#80000000"));
        status_message.setPadding(10,10,10,10);

        drop = (Button) v.findViewById(R.id.btn_drop);
        finish = (Button) v.findViewById(R.id.btn_finish);
        sort = (Button) v.findViewById(R.id.btn_sort);
        discard = (Button) v.findViewById(R.id.btn_discard) ;
        btn_standUp = (Button)v.findViewById(R.id.btn_standUp);
        group = (Button)v.findViewById(R.id.btn_group) ;
        declare = (Button)v.findViewById(R.id.btn_declare) ;
        click = (Button)v.findViewById(R.id.btn_click) ;
        table = (ImageView)v.findViewById(R.id.img_table);
        card_back_layout = (RelativeLayout) v.findViewById(R.id.card_back_layout);
        loading1 = (WebView)v.findViewById(R.id.web_load1);
        loading2 = (WebView)v.findViewById(R.id.web_load2);
        app_info = (ImageView)v.findViewById(R.id.img_info);
        app_setting = (ImageView)v.findViewById(R.id.img_setting);
        declare = (Button) v.findViewById(R.id.btn_declare);
        click = (Button) v.findViewById(R.id.btn_click);

        LayoutInflater l = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = l.inflate(R.layout.final_result_layout, null, false);

        set_visibility();

        first_opp_card.setVisibility(View.GONE);
        first_user_card.setVisibility(View.GONE);
        user_one_layout.setVisibility(View.GONE);
        user_two_layout.setVisibility(View.GONE);
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        String loadImageUrl = "file:///android_asset/loading_bar.gif";
        loading1.loadUrl(loadImageUrl);
        loading1.setVisibility(View.GONE);
        loading1.setBackgroundColor(0x00000000);
        loading1.getSettings().setLoadWithOverviewMode(true);
        loading1.getSettings().setUseWideViewPort(true);
        loading2.loadUrl(loadImageUrl);
        loading2.setVisibility(View.GONE);
        loading2.setBackgroundColor(0x00000000);
        loading2.getSettings().setLoadWithOverviewMode(true);
        loading2.getSettings().setUseWideViewPort(true);

        back.setOnClickListener(this);
        sit_up.setOnClickListener(this);
        sit_below.setOnClickListener(this);
        flip_card.setOnClickListener(this);
        app_info.setOnClickListener(this);
        app_setting.setOnClickListener(this);
        open_card.setOnClickListener(this);
        sort.setOnClickListener(this);
        discard.setOnClickListener(this);
        btn_standUp.setOnClickListener(this);
        group.setOnClickListener(this);
        finish.setOnClickListener(this);
        declare.setOnClickListener(this);
        click.setOnClickListener(this);
        leave_table.setOnClickListener(this);
        side_discard.setOnClickListener(this);
        drop.setOnClickListener(this);
        refresh.setOnClickListener(this);
        open_deck.setOnClickListener(this);
        add_cash_button.setOnClickListener(this);

        initial_card_layout.setOnDragListener(new MyDragListener());
        card_back_layout.setOnDragListener(new MyDragListener());
        open_card.setOnDragListener(new MyDragListener());
        showAnimatedCard.setOnDragListener(new MyDragListener());
        showCardRealtive.setOnDragListener(new MyDragListener());
        flip_card.setOnDragListener(new MyDragListener());
        finish_card.setOnDragListener(new MyDragListener());
    }

    @Override
    public void onResume() {
        super.onResume();

        if (game_type.equals("Pool Rummy")) {
            poolamount1.setVisibility(View.VISIBLE);
            poolamount2.setVisibility(View.VISIBLE);
        } else {
            poolamount1.setVisibility(View.GONE);
            poolamount2.setVisibility(View.GONE);
        }
        getUserTheme();
    }

    public  void getUserTheme(){
        RequestParams params=new RequestParams();

        params.put("user_id",mUserId);

        AsyncHttpClient client=new AsyncHttpClient();

        client.get(Constants.BASE_URL+"get_user_theme.php?", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String responseStr = new String(responseBody);
                    Log.e("Response",responseStr);

                    JSONObject response = new JSONObject(responseStr);
                    String success = response.optString("status");
                    if(success.equals("success")){
                        int selectedTheme=Integer.parseInt(response.optString("selected_theme"));
                        imageProfile=response.optString("user_avatar");
                        // themes are numbered from 1 on the server; -1 means none chosen
                        selectedTheme = selectedTheme == -1 ? 0 : selectedTheme - 1;
                        freeGameBackgroundFrame.setBackgroundResource(themeImageArray[selectedTheme]);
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

    public void getUserProfile(final ImageView imageView, String username){
        RequestParams params=new RequestParams();

        params.put("username",username);

        AsyncHttpClient client=new AsyncHttpClient();

        client.get(Constants.BASE_URL+"get_user_avatar.php?", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String responseStr = new String(responseBody);
                    Log.e("Response",responseStr);

                    JSONObject response = new JSONObject(responseStr);
                    String success = response.optString("status");
                    if(success.equals("success")){
                        String url=response.optString("user_avatar");
                        if(!url.equalsIgnoreCase("")) {
                            url=url.replace("..",Constants.BASE_IMAGE_URL);
                            Picasso.with(getActivity()).load(url)
                                    .placeholder(R.drawable.man).error(R.drawable.man)
                                    .into(imageView);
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
                            double p_chips = Double.parseDouble(preference.getString("REAL_CHIPS", "0"));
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
        asyncHttpClient.post(Constants.BASE_URL + "user_details.php", params, new AsyncHttpResponseHandler() {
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

    private void discard_card(String id, String src, String obj, int parent) {
        Boolean is_group_from_discarded;
        is_group_from_discarded = false;
        // open the discarded card
        String openCardString = "{user:" + mUsername + ",group:" + group_id + ",open_card_src:" + src + ",check:" + is_group_from_discarded + ",round_id:" + round_no + ",open_card_id:" + id + ",discard_card_data:" + id + ",discarded_open_data:" + "[" + obj + "]" + ",is_sort:" + is_sorted + ",is_group:" + is_grouped + ",group_from_discarded:" + parent + ",is_initial_group:" + initial_group + "}";
        String discardedCardString = "{discarded_user:" + mUsername + ",group:" + group_id + ",round_id:" + round_no + "}";
        JSONObject openCardData = null, discardedCardData = null;
        try {
            discardedCardData = new JSONObject(discardedCardString);
            openCardData = new JSONObject(openCardString);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mSocket.emit("discard_fired", discardedCardData);
        mSocket.emit("show_open_card", openCardData);
        selectedCardsList.clear();
        selected_parents.clear();
    }
    private void finish_select() {
        if (turn.equals("true") && selectedCardsList.size() == 1 && (assignedCardsList.size() == 14 || total_card_size == 14) && !is_finish_clicked) {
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

    private void finish_game(List<AssignedCards> selected, List<Integer> selected_parents) {
        AssignedCards card = selected.get(0);
        String id = card.id;
        int parent = selected_parents.get(0);
        String obj = new GsonBuilder().create().toJson(card);
        String finish_id = "{player:" + mUsername + ",group:" + group_id + ",round_id:" + round_no + ",finish_card_id:" + id + ",finish_card_obj:" + obj + ",is_sort:" + is_sorted + ",is_group:" + is_grouped + ",is_initial_group:" + initial_group + ",group_from_finished:" + parent + ",is_finished:" + is_finished + "}";
        JSONObject finish_id_data = null;
        try {
            finish_id_data = new JSONObject(finish_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit("show_finish_card", finish_id_data);
    }

    private void sort_cards() {
        CardsSuitCList.clear();
        CardsSuitHList.clear();
        CardsSuitDList.clear();
        CardsSuitSList.clear();
        assignedCardsList = sortCard(assignedCardsList);
        for (int i = 0; i < assignedCardsList.size(); i++) {
            AssignedCards card = assignedCardsList.get(i);
            if (card.suit.equals("C")) {
                CardsSuitCList.add(card);
            } else if (card.suit.equals("H")) {
                CardsSuitHList.add(card);
            } else if (card.suit.equals("D")) {
                CardsSuitDList.add(card);
            } else if (card.suit.equals("S") || card.suit.equals("Red_Joker") || card.suit.equals("Black_Joker")) {
                CardsSuitSList.add(card);
            }
        }
        Gson gson = new GsonBuilder().create();
        JsonArray group1 = gson.toJsonTree(CardsSuitCList).getAsJsonArray();
        JsonArray group2 = gson.toJsonTree(CardsSuitHList).getAsJsonArray();
        JsonArray group3 = gson.toJsonTree(CardsSuitDList).getAsJsonArray();
        JsonArray group4 = gson.toJsonTree(CardsSuitSList).getAsJsonArray();
        String playerUserSortData = "{player:" + mUsername + ",group:" + group_id + ",round_id:" + round_no + ",group1:" + group1 + ",group2:" + group2 + ",group3:" + group3 + ",group4:" + group4 + ",is_sort:" + is_sorted + ",is_group:" + is_grouped + ",is_initial_group:" + initial_group + ",parent_group:" + group2 + "}";
        JSONObject sortData = null;
        try {
            sortData = new JSONObject(playerUserSortData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit("update_player_groups_sort", sortData);
    }

    // Orders the cards by their numeric suit id.
    public List<AssignedCards> sortCard(List<AssignedCards> cards) {
        Collections.sort(cards, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return Integer.parseInt(((AssignedCards) o1).suit_id) - Integer.parseInt(((AssignedCards) o2).suit_id);
            }
        });
        return cards;
    }

    private void initial_group_card() {
        JsonArray card_group = new GsonBuilder().create().toJsonTree(selectedCardsList).getAsJsonArray();
        String playerUserGroupData = "{player:" + mUsername + ",group:" + group_id + ",round_id:" + round_no + ",card_group:" + card_group + ",is_sort:" + is_sorted + ",is_group:" + is_grouped + ",is_initial_group:" + initial_group + ",parent_group:" + "[]}";
        JSONObject iniGrp = null;
        try {
            iniGrp = new JSONObject(playerUserGroupData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit("update_player_groups_sort", iniGrp);
    }

    private void sub_group_card() {
        JsonArray card_group = new GsonBuilder().create().toJsonTree(selectedCardsList).getAsJsonArray();
        String parent_group = "";
        for (int j = 0; j < selected_parents.size(); j++) {
            if (j < selected_parents.size() - 1) {
                parent_group = parent_group.concat(String.valueOf(selected_parents.get(j)) + ",");
            } else {
                parent_group = parent_group.concat(String.valueOf(selected_parents.get(j)));
            }
        }
        String playerUserGroupData = "{player:" + mUsername + ",group:" + group_id + ",round_id:" + round_no + ",card_group:" + card_group + ",is_sort:" + is_sorted + ",is_group:" + is_grouped + ",is_initial_group:" + initial_group + ",parent_group:" + "[" + parent_group + "]}";
        JSONObject subGrp = null;
        try {
            subGrp = new JSONObject(playerUserGroupData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit("update_player_groups_sort", subGrp);
    }

    private void declare_game() {
        declare.setEnabled(false);
        String normalDeclare = "{user: " + mUsername + "," + "group:" + group_id + "," + "round_id:" + round_no + "," + "amount:" + player_amount + "," + "is_declared:" + is_declared + "," + "is_sort:" + is_sorted + ",is_group:" + is_grouped + ",is_initial_group:" + initial_group + ",auto_declare:" + false + "}";
        String poolDeclare = "{user: " + mUsername + "," + "group:" + group_id + "," + "round_id:" + round_no + "," + "amount:" + player_amount + "," + "player_poolamount:" + player_poolamount + "," + "is_declared:" + is_declared + "," + "is_sort:" + is_sorted + ",is_group:" + is_grouped + ",is_initial_group:" + initial_group + ",auto_declare:" + false + "}";
        JSONObject normal = null, pool = null;
        try {
            normal = new JSONObject(normalDeclare);
            pool = new JSONObject(poolDeclare);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (game_type.equals("Pool Rummy")) {
            mSocket.emit("declare_pool_game", pool);
        }
        else {
            mSocket.emit("declare_game", normal);
        }
        callPopUpInflater();
    }

    @Override
    public void onClick(View view) {
        Drawable highlight = getResources().getDrawable(R.drawable.highlight);
        Drawable remove = getResources().getDrawable(R.drawable.hightlight_remove);
        int id = view.getId();
        switch (id) {
            case R.id.btn_click:
                callPopUpInflater();
                break;
            case R.id.btn_declare:
                declareGameConfirmationDialog();
                break;
            case R.id.btn_discard:
                discard.setEnabled(false);
                if (!is_discard_clicked) {
                    discard_select();
                }
                break;
            case R.id.btn_drop:
                dropGameConfirmationDialog();
                break;
            case R.id.btn_finish:
                finishGameConfirmationDialog();
                break;
            case R.id.btn_group:
                Log.e("GROUP COUNT", "" + group_size);
                if (group_size >= 6) {
                    Toast.makeText(context, "You can make only 6 groups", Toast.LENGTH_SHORT).show();

                    return;
                }
                if (!is_group_clicked) {
                    is_group_clicked = true;
                    if (selectedCardsList.size() > 1) {
                        if (group_count == 0 && !is_sorted && !is_grouped) {
                            initial_group = true;
                            is_grouped = false;
                        } else {
                            initial_group = false;
                            is_grouped = true;
                        }
                        is_sorted = false;
                        if (initial_group) {
                            initial_group_card();
                        } else {
                            sub_group_card();
                        }
                        group_count++;
                    }
                }
                break;
            case R.id.btn_leave_table:
                leave_table_message();
                break;
            case R.id.btn_open_deck:
                final LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                int[] location = new int[2];
                open_deck.getLocationOnScreen(location);
                final View pop = li.inflate(R.layout.open_deck_layout, null, false);
                int maxWidth = width / 3;
                int maxHeight = height / 2;
                final PopupWindow mPopupWindow = new PopupWindow(pop, maxWidth, maxHeight, false);
                mPopupWindow.setTouchable(true);
                mPopupWindow.setFocusable(true);
                mPopupWindow.setOutsideTouchable(true);
                int color = ContextCompat.getColor(context, android.R.color.white);
                ColorDrawable colorDrawable = new ColorDrawable(color);
                mPopupWindow.setBackgroundDrawable(colorDrawable);
                mPopupWindow.showAtLocation(pop, Gravity.NO_GRAVITY, location[0], location[1]);
                updateOpenDeck(pop);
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
                        AssignedCards card = selectedCardsList.get(0);
                        String id1 = card.id;
                        String src = card.card_path;
                        int parent = selected_parents.get(0);
                        String obj = new GsonBuilder().create().toJson(card);
                        discard_card(id1, src, obj, parent);
                    }
                }
                break;
            case R.id.btn_sit_here_below:
                if (!is_sit_clicked) {
                    sit_value = 2;
                    if (Double.parseDouble(preference.getString("REAL_CHIPS", "0")) > Double.parseDouble(min_table_value)) {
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
                    if (Double.parseDouble(preference.getString("REAL_CHIPS", "0")) > Double.parseDouble(min_table_value)) {
                        calldialog();
                    } else {
                        openPointNotAvailableDialog();
                    }
                    is_sit_clicked = true;
                }
                break;
            case R.id.btn_sort:
                if (!is_sort_clicked) {
                    is_sort_clicked = true;
                    sort.setVisibility(View.GONE);
                    is_sorted = true;
                    if (assignedCardsList.size() > 0) {
                        sort_cards();
                    }
                }
                break;
            case R.id.btn_standUp:
                stanUp();
                break;
            case R.id.img_add_game:
                mSocket.off();
                mSocket.disconnect();
                final Intent intent_game = new Intent();
                intent_game.putExtra("GAME_TYPE", "Cash Game");
                getActivity().setResult(2, intent_game);
                getActivity().finish();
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
                final LayoutInflater s = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                int[] ya = new int[2];
                back.getLocationOnScreen(ya);
                final View in = s.inflate(R.layout.app_info_layout, null, false);
                int maxWidth_ = width / 3;
                int maxHeight_ = (int) (height / 1.2);
                final PopupWindow mPopupWindow_ = new PopupWindow(in, maxWidth_, maxHeight_, false);
                mPopupWindow_.setTouchable(true);
                mPopupWindow_.setFocusable(true);
                mPopupWindow_.setOutsideTouchable(true);
                int color_ = ContextCompat.getColor(context, android.R.color.white);
                ColorDrawable colorDrawable_ = new ColorDrawable(color_);
                mPopupWindow_.setBackgroundDrawable(colorDrawable_);
                mPopupWindow_.showAtLocation(in, Gravity.TOP | Gravity.START, ya[0], ya[1]);
                app_info_inflate(in);
                break;
            case R.id.img_refresh:
                String refresh_player = "{left_user:" + mUsername + ",group:" + group_id + ",joined:" + true + ",btnno:" + sit_value + ",amount:" + entered_amount + "}";
                JSONObject refresh_object = null;
                try {
                    refresh_object = new JSONObject(refresh_player);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mSocket.emit("player_left", refresh_object);
                mSocket.off();
                mSocket.disconnect();
                final FragmentActivity ctx = getActivity();
                final ProgressDialog pdnew = new ProgressDialog(ctx);
                pdnew.setIcon(R.drawable.logo);
                pdnew.setTitle("Game Refreshing Please Wait");
                pdnew.setMessage("Loading...");
                pdnew.setCancelable(false);
                pdnew.show();
                final Handler handle = new Handler();
                handle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (pdnew != null) {
                                pdnew.dismiss();
                            }
                            ((CashPlayerBaseActivity) context).refreshActivity();
                        } catch (IllegalArgumentException e) {
                            pdnew.dismiss();
                            e.printStackTrace();
                        } catch (Exception e) {
                            pdnew.dismiss();
                            e.printStackTrace();
                        }
                    }
                }, 4000);

                break;
            case R.id.img_setting:
                final LayoutInflater li_ = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                int totalWidth = width / 2;
                int totalHeight = height / 2;
                int[] min = new int[2];
                app_setting.getLocationOnScreen(min);
                final View pop_ = li_.inflate(R.layout.app_setting_layout, null, false);
                final PopupWindow mPopupWindow__ = new PopupWindow(pop_, totalWidth, totalHeight, false);
                mPopupWindow__.setTouchable(true);
                mPopupWindow__.setFocusable(true);
                mPopupWindow__.setOutsideTouchable(true);
                int color_1 = ContextCompat.getColor(context, android.R.color.white);
                ColorDrawable colorDrawable_1 = new ColorDrawable(color_1);
                mPopupWindow__.setBackgroundDrawable(colorDrawable_1);
                mPopupWindow__.showAtLocation(pop_, Gravity.NO_GRAVITY, min[0] + 50, min[1] + 50);
                final AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                final Button changeTheme = (Button) pop_.findViewById(R.id.btnChangeTheme);
                final RadioButton sound_on = (RadioButton) pop_.findViewById(R.id.radioSoundOn);
                sound_on.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editor.putString("Sound", "ON");
                        editor.commit();
                        is_audio_enable = true;
                        audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, 10, 0);
                    }
                });
                final RadioButton sound_off = (RadioButton) pop_.findViewById(R.id.radioSoundOff);
                sound_off.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editor.putString("Sound", "OFF");
                        editor.commit();
                        is_audio_enable = false;
                        audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, 0, 0);
                    }
                });
                final RadioButton vibration_on = (RadioButton) pop_.findViewById(R.id.radioVibrationOn);
                vibration_on.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editor.putString("Vibrate", "ON");
                        editor.commit();
                        is_vibrate_enable = true;
                        audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    }
                });
                final RadioButton vibration_off = (RadioButton) pop_.findViewById(R.id.radioVibrationOff);
                vibration_off.setOnClickListener(new View.OnClickListener() {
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
                        mPopupWindow__.dismiss();
                        Intent theme = new Intent(getActivity(), SelectThemeActivity.class);
                        getActivity().startActivity(theme);
                    }
                });
                if (is_audio_enable) {
                    sound_on.setChecked(true);
                } else {
                    sound_off.setChecked(true);
                }
                if (is_vibrate_enable) {
                    vibration_on.setChecked(true);
                } else {
                    vibration_off.setChecked(true);
                }
                break;
            case R.id.img_show_card:
                if (!is_joker_card) {
                    open_card.setEnabled(false);
                    flip_card.setEnabled(false);
                    open_card_select();
                }
                break;
            case R.id.add_cash_button: {
                FragmentActivity activity1 = getActivity();
                Intent intent2 = new Intent(activity1, AddCashActivity.class);
                getActivity().startActivity(intent2);
                break;
            }
        }
    }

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

    private void leaveAndJoin()
    {
        if(!activity_timer_status)
        {
            if (!is_sit_clicked) {
                String send_status_one_str = "{left_user:" + mUsername + "," + "group:" + group_id + "," + "joined:false" + "," + "btnno:" + sit_value + "," + "amount:" + 0 + "}";
                JSONObject object = null;
                try {
                    object = new JSONObject(send_status_one_str);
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
                sit_below.setVisibility(View.VISIBLE);
                sit_up.setVisibility(View.VISIBLE);
                user_one_layout.setVisibility(View.GONE);
                user_two_layout.setVisibility(View.GONE);
            } else {
                String send_status_one_str = "{left_user:" + mUsername + "," + "group:" + group_id + "," + "joined:true" + "," + "btnno:" + sit_value + "," + "amount:" + entered_amount + "}";
                JSONObject object = null;
                try {
                    object = new JSONObject(send_status_one_str);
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
                sit_below.setVisibility(View.VISIBLE);
                sit_up.setVisibility(View.VISIBLE);
                user_one_layout.setVisibility(View.GONE);
                user_two_layout.setVisibility(View.GONE);
            }
        }
    }

    private void checkPointTableExist() {
        pd = new ProgressDialog(getActivity());
        pd.setMessage("\tLoading...");
        pd.setCancelable(false);
        pd.show();

        RequestParams params = new RequestParams();
        params.put("no_of_player","2");
        params.put("point",pointValue);
        params.put("game","Cash Game");
        params.put("game_type",game_type);
        params.put("tableid",group_id);
        AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
        asyncHttpClient.get(Constants.BASE_URL + "search_leave_join_table.php?", params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int status, Header[] headers, byte[] bytes) {
                pd.dismiss();
                String response = new String(bytes);
                try {
                    JSONObject object = new JSONObject(response);
                    boolean success = object.optString("status").equals("success");
                    if (success) {
                        JSONArray table_detail = object.getJSONArray("table_details");
                        if(table_detail.length()!=0) {
                            for(int i=0;i<Constants.number_of_table_joined.size();i++)
                            {
                                if(group_id.equals(Constants.number_of_table_joined.get(i).table_id))
                                {
                                    Constants.number_of_table_joined.remove(i);
                                    break;
                                }
                            }

                            freePointRummyTableList.clear();
                            FreePointRummyTableDetail gpt = new FreePointRummyTableDetail();
                            JSONObject tableDetail_object = table_detail.optJSONObject(0);
                            gpt.table_id = tableDetail_object.optString("table_id");
                            gpt.table_name = tableDetail_object.optString("table_name");
                            gpt.game_type = tableDetail_object.optString("game_type");
                            gpt.point_value = tableDetail_object.optString("point_value");
                            gpt.min_entry = tableDetail_object.optString("min_entry");
                            gpt.status = tableDetail_object.optString("status");
                            gpt.player_capacity = tableDetail_object.optString("player_capacity");
                            gpt.game = tableDetail_object.optString("game");
                            gpt.table_type = tableDetail_object.optString("table_type");
                            gpt.pool = tableDetail_object.optString("pool");
                            gpt.table_no = tableDetail_object.optString("table_no");
                            gpt.creared_on = tableDetail_object.optString("creared_on");
                            gpt.joker_type = tableDetail_object.optString("joker_type");
                            gpt.table_status = tableDetail_object.optString("table_status");
                            gpt.updated_on = tableDetail_object.optString("updated_on");
                            freePointRummyTableList.add(gpt);
                            FreePointRummyTableDetail bean = freePointRummyTableList.get(0);
                            final String min_entry_str = bean.min_entry;
                            final String player_capacity = bean.player_capacity;
                            final String table_id = bean.table_id;
                            final String game_type = bean.game_type;
                            final String game = bean.game;
                            final String table_name = bean.table_name;
                            final String pool_amount = bean.pool;
                            final String pointvalue = bean.point_value;


                            Log.e("PoolAmount", pool_amount);
                            final MultiTable multiTable = new MultiTable();
                            multiTable.table_id = table_id;
                            multiTable.game_type = game_type;
                            multiTable.table_min_entry = min_entry_str;
                            multiTable.table_type = game;
                            multiTable.table_capacity = player_capacity;
                            multiTable.table_name = table_name;
                            multiTable.poolamount = pool_amount;
                            multiTable.pointvalue = pointvalue;
                            int table_position = 0;
                            Boolean table_status = false;
                            if (object.optString("table_status").equalsIgnoreCase("Join")) {
                                if(Constants.number_of_table_joined.size()>0) {
                                    for (int i = 0; i < Constants.number_of_table_joined.size(); i++) {
                                        if (Constants.number_of_table_joined.get(i).table_id.equals(multiTable.table_id)) {
                                            table_position = i;
                                            table_status = true;
                                            break;
                                        }
                                    }

                                    if (!table_status) {
                                        Constants.number_of_table_joined.add(multiTable);
                                        table_position = Constants.number_of_table_joined.size() - 1;
                                    }
                                }else
                                {
                                    Constants.number_of_table_joined.add(multiTable);
                                    table_position = Constants.number_of_table_joined.size() - 1;
                                }
                                final Intent intent = new Intent(getActivity(), CashPlayerBaseActivity.class);
                                intent.putExtra("Min_Table_Value", min_entry_str);
                                intent.putExtra("Group_Id", table_id);
                                intent.putExtra("Position", table_position);
                                intent.putExtra("Table_Name", table_name);
                                intent.putExtra("Pool_Amount", pool_amount);
                                intent.putExtra("pointValue", pointvalue);
                                getActivity().finish();
                                startActivityForResult(intent, 1);
                            } else {
                                final Dialog d = new Dialog(getActivity());
                                d.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                d.setContentView(R.layout.dialog_join_new_table);
                                Button NJT = (Button) d.findViewById(R.id.btnNotJoinTable);
                                Button YJT = (Button) d.findViewById(R.id.btnYesJoinTable);
                                NJT.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        d.dismiss();
                                    }
                                });
                                YJT.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        d.dismiss();
                                        int indexOfTable = 0;
                                        Boolean isTableExist = false;
                                        if(Constants.number_of_table_joined.size()>0) {
                                            for (int i = 0; i < Constants.number_of_table_joined.size(); i++) {
                                                if (Constants.number_of_table_joined.get(i).table_id.equals(multiTable.table_id)) {
                                                    indexOfTable = i;
                                                    isTableExist = true;
                                                    break;
                                                }
                                            }

                                            if (!isTableExist) {
                                                Constants.number_of_table_joined.add(multiTable);
                                                indexOfTable = Constants.number_of_table_joined.size() - 1;
                                            }
                                        }else
                                        {
                                            Constants.number_of_table_joined.add(multiTable);
                                            indexOfTable = Constants.number_of_table_joined.size() - 1;
                                        }
                                        final Intent intent7 = new Intent(getActivity(), CashPlayerBaseActivity.class);
                                        intent7.putExtra("Min_Table_Value", min_entry_str);
                                        intent7.putExtra("Group_Id", table_id);
                                        intent7.putExtra("Position", indexOfTable);
                                        intent7.putExtra("Table_Name", table_name);
                                        intent7.putExtra("Pool_Amount", pool_amount);
                                        intent7.putExtra("pointValue", pointvalue);
                                        getActivity().finish();
                                        startActivityForResult(intent7, 1);
                                    }
                                });
                                d.show();
                            }
                        }
                    }else {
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
            public void onFailure(int status, Header[] headers, byte[] bytes, Throwable throwable) {
                pd.dismiss();
                Utility.callDialog("Sorry,Unable to connect. Please check your internet connection.", getActivity());
            }

        });

    }

    private void calldialog() {
        cdialog =new Dialog(context);
        cdialog.setContentView(R.layout.dialog_layout);
        cdialog.setCanceledOnTouchOutside(false);
        final TextView txt_min_balance=(TextView)cdialog.findViewById(R.id.txt_min_balance);
        final TextView txt_max_balance=(TextView)cdialog.findViewById(R.id.txt_max_balance);
        final TextView textPointValue=(TextView)cdialog.findViewById(R.id.textPointValue);
        final TextView TxtTableName=(TextView)cdialog.findViewById(R.id.txtTableName);
        final TextView txtType=(TextView)cdialog.findViewById(R.id.txtType);
        txt_min_balance.setText(min_table_value);
        final TextView txt_available_balance=(TextView)cdialog.findViewById(R.id.txt_available_balance);
        txt_available_balance.setText(String.format("%.2f",Double.parseDouble(preference.getString("REAL_CHIPS", "0"))).toString());
        textPointValue.setText(pointValue);
        TxtTableName.setText(table_name);
        txtType.setText(game_type);
        final int min_balance=Integer.parseInt(min_table_value);
        txt_max_balance.setText(""+min_balance*10);
        final double max_balance=Double.parseDouble(txt_max_balance.getText().toString());
        final double avl_balance=Double.parseDouble(txt_available_balance.getText().toString());
        cdialog.show();
        mSocket.emit("player_connecting_to_table", mUsername, group_id, sit_value);
        // Closes the dialog after 15 seconds unless a dialog button was pressed
        final Timer t = new Timer();
        t.scheduleAtFixedRate(
                new TimerTask() {
                    int TimeCounter=0;
                    @Override
                    public void run() {
                        if(getActivity()==null){
                            return;
                        }
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (TimeCounter==15){
                                    is_sit_clicked=false;
                                    t.cancel();
                                    cdialog.dismiss();
                                    mSocket.emit("player_not_connecting_to_table",mUsername,group_id,sit_value);
                                    return;
                                }if(is_dialog_button_clicked)
                                {
                                    t.cancel();
                                }
                                System.out.print("timer:"+TimeCounter);
                                System.out.println("is_dialog_button_clicked:"+is_dialog_button_clicked);
                                TimeCounter++;
                            }
                        });

                    }

                }, 0, 1000);
        final EditText amount=(EditText)cdialog.findViewById(R.id.etxt_amount);
        amount.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int input_value;
                if(!s.toString().equals(""))
                {
                    input_value=Integer.parseInt(s.toString());
                }
                else
                {
                    input_value=0;
                }
                if(input_value<min_balance || input_value>max_balance || input_value>avl_balance)
                {
                    amount.setError("Please Enter Valid Amount");
                }

            }
        });
        final Button btn_ok=(Button)cdialog.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constants.onGameLoby = true;
                is_dialog_button_clicked = true;

                is_sit_clicked = true;
                amount_str = amount.getText().toString();
                player_poolamount = poolamt;
                if(amount_str.equals("")){
                    int arithmatic_value = min_balance*10;
                    if(arithmatic_value>=min_balance && arithmatic_value<=max_balance && arithmatic_value<=avl_balance)
                    {
                        entered_amount = arithmatic_value;
                    }else if(arithmatic_value>=min_balance && arithmatic_value<=max_balance)
                    {
                        entered_amount = avl_balance;
                    }
                }
                else{
                    entered_amount = Integer.parseInt(amount_str);
                }
                if((entered_amount<min_balance) || (entered_amount>max_balance) ){
                    amount.setError("Please Enter Valid Amount");
                }
                else{
                    sitHere();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Constants.onGameLoby = false;
                        }
                    },15000);
                }
            }
        });
        final Button btn_cancel=(Button)cdialog.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constants.onGameLoby = false;
                is_sit_clicked = false;
                mSocket.emit("player_not_connecting_to_table",mUsername,group_id,sit_value);
                cdialog.dismiss();
                if(sit_value==1){
                    loading1.setVisibility(View.GONE);
                    sit_up.setVisibility(View.VISIBLE);
                }else if(sit_value==2){
                    loading2.setVisibility(View.GONE);
                    sit_below.setVisibility(View.VISIBLE);
                }
                is_dialog_button_clicked=true;
            }
        });

    }

    public void sitHere()
    {

        if(game_type.equals("Pool Rummy")){
            if(mSocket.connected()){
                isConnected = true;
                if(status_message.getText().equals("")){
                    status_message.setVisibility(View.VISIBLE);
                    status_message.setText("Waiting for another user to join table");
                    mSocket.emit("user1_pooljoin_group",mUsername,sit_value,group_id,round_no,1,entered_amount,player_poolamount,"female","mobile","android",mUserId,is_sit_clicked);
                    if(sit_value==1){
                        loading1.setVisibility(View.GONE);
                        sit_up.setVisibility(View.GONE);
                        sit_below.setVisibility(View.GONE);
                        user_two_layout.setVisibility(View.VISIBLE);
                        username2.setText(mUsername);
                        amount2.setText(entered_amount+"");
                        poolamount2.setText(player_poolamount+"");
                        if(!imageProfile.equalsIgnoreCase("")){
                            String image_complete=imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                            Picasso.with(getActivity()).load(image_complete).placeholder(R.drawable.man).error(R.drawable.man).into(frontImage);
                        }
                    }else if(sit_value==2){
                        loading2.setVisibility(View.GONE);
                        sit_below.setVisibility(View.GONE);
                        sit_up.setVisibility(View.GONE);
                        user_one_layout.setVisibility(View.VISIBLE);
                        username1.setText(mUsername);
                        amount1.setText(entered_amount+"");
                        poolamount1.setText(player_poolamount+"");
                        if(!imageProfile.equalsIgnoreCase("")){
                            String image_complete=imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                            Picasso.with(getActivity()).load(image_complete).placeholder(R.drawable.man).error(R.drawable.man).into(backImage);
                        }
                    }
                }else if(status_message.getText().equals("Waiting for another user to join table")){
                    status_message.setVisibility(View.GONE);
                    mSocket.emit("user1_pooljoin_group",mUsername,sit_value,group_id,round_no,2,entered_amount,player_poolamount,"female","mobile","android",mUserId,is_sit_clicked);
                    if(sit_value==1){
                        loading1.setVisibility(View.GONE);
                        sit_up.setVisibility(View.GONE);
                        sit_below.setVisibility(View.GONE);
                        if(!imageProfile.equalsIgnoreCase("")){
                            String image_complete=imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                            Picasso.with(getActivity()).load(image_complete).placeholder(R.drawable.man).error(R.drawable.man).into(frontImage);
                        }
                    }else if(sit_value==2){
                        loading2.setVisibility(View.GONE);
                        sit_below.setVisibility(View.GONE);
                        sit_up.setVisibility(View.GONE);
                        if(!imageProfile.equalsIgnoreCase("")){
                            String image_complete=imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                            Picasso.with(getActivity()).load(image_complete).placeholder(R.drawable.man).error(R.drawable.man).into(backImage);
                        }
                    }
                }
                try {
                    if(cdialog!=null){
                        cdialog.dismiss();
                    }
                }catch (Exception ex){}finally {
                    cdialog=null;
                }
                Toast.makeText(context, "Game Connected", Toast.LENGTH_LONG).show();
            }else {
                isConnected = false;
                try {
                    if(cdialog!=null){
                        cdialog.dismiss();
                    }
                }catch (Exception ex){}finally {
                    cdialog=null;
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
        }else {
            if(mSocket.connected()){
                isConnected = true;
                if(status_message.getText().equals("")){
                    status_message.setVisibility(View.VISIBLE);
                    status_message.setText("Waiting for another user to join table");
                    mSocket.emit("user1_join_group",mUsername,sit_value,group_id,round_no,1,entered_amount,"female","mobile","android",mUserId,is_sit_clicked);
                    if(sit_value==1){
                        loading1.setVisibility(View.GONE);
                        sit_up.setVisibility(View.GONE);
                        sit_below.setVisibility(View.GONE);
                        user_two_layout.setVisibility(View.VISIBLE);
                        username2.setText(mUsername);
                        amount2.setText(entered_amount+"");
                        if(!imageProfile.equalsIgnoreCase("")){
                            String image_complete=imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                            Picasso.with(getActivity()).load(image_complete).placeholder(R.drawable.man).error(R.drawable.man).into(frontImage);
                        }
                    }else if(sit_value==2){
                        loading2.setVisibility(View.GONE);
                        sit_up.setVisibility(View.GONE);
                        sit_below.setVisibility(View.GONE);
                        user_one_layout.setVisibility(View.VISIBLE);
                        username1.setText(mUsername);
                        amount1.setText(entered_amount+"");
                        if(!imageProfile.equalsIgnoreCase("")){
                            String image_complete=imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                            Picasso.with(getActivity()).load(image_complete).placeholder(R.drawable.man).error(R.drawable.man).into(backImage);
                        }
                    }
                }else if(status_message.getText().equals("Waiting for another user to join table")){
                    status_message.setVisibility(View.GONE);
                    mSocket.emit("user1_join_group",mUsername,sit_value,group_id,round_no,2,entered_amount,"female","mobile","android",mUserId,is_sit_clicked);
                    if(sit_value==1){
                        loading1.setVisibility(View.GONE);
                        sit_up.setVisibility(View.GONE);
                        sit_below.setVisibility(View.GONE);
                        if(!imageProfile.equalsIgnoreCase("")){
                            String image_complete=imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                            Picasso.with(getActivity()).load(image_complete).placeholder(R.drawable.man).error(R.drawable.man).into(frontImage);
                        }
                    }else if(sit_value==2){
                        loading2.setVisibility(View.GONE);
                        sit_below.setVisibility(View.GONE);
                        sit_up.setVisibility(View.GONE);
                        if(!imageProfile.equalsIgnoreCase("")){
                            String image_complete=imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                            Picasso.with(getActivity()).load(image_complete).placeholder(R.drawable.man).error(R.drawable.man).into(backImage);
                        }
                    }
                }
                try {
                    if(cdialog!=null){
                        cdialog.dismiss();
                    }
                }catch (Exception ex){}finally {
                    cdialog=null;
                }
                Toast.makeText(context, "Game Connected", Toast.LENGTH_LONG).show();
            }else {
                isConnected = false;
                try {
                    if(cdialog!=null){
                        cdialog.dismiss();
                    }
                }catch (Exception ex){}finally {
                    cdialog=null;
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

    public void reconnect()
    {
        if(game_type.equals("Pool Rummy")){
            if(mSocket.connected()){
                isConnected = true;
                if(status_message.getText().equals("")){
                    status_message.setVisibility(View.VISIBLE);
                    status_message.setText("Waiting for another user to join table");
                    mSocket.emit("user1_pooljoin_group",mUsername,sit_value,group_id,round_no,1,entered_amount,player_poolamount,"female","mobile","android",mUserId,is_sit_clicked);
                    if(sit_value==1){
                        loading1.setVisibility(View.GONE);
                        sit_up.setVisibility(View.GONE);
                        sit_below.setVisibility(View.GONE);
                        user_two_layout.setVisibility(View.VISIBLE);
                        username2.setText(mUsername);
                        amount2.setText(entered_amount+"");
                        poolamount2.setText(player_poolamount+"");
                        if(!imageProfile.equalsIgnoreCase("")){
                            String image_complete=imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                            Picasso.with(getActivity()).load(image_complete).placeholder(R.drawable.man).error(R.drawable.man).into(frontImage);
                        }
                    }else if(sit_value==2){
                        loading2.setVisibility(View.GONE);
                        sit_up.setVisibility(View.GONE);
                        sit_below.setVisibility(View.GONE);
                        user_one_layout.setVisibility(View.VISIBLE);
                        username1.setText(mUsername);
                        amount1.setText(entered_amount+"");
                        poolamount1.setText(player_poolamount+"");
                        if(!imageProfile.equalsIgnoreCase("")){
                            String image_complete=imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                            Picasso.with(getActivity()).load(image_complete).placeholder(R.drawable.man).error(R.drawable.man).into(backImage);
                        }
                    }
                }else if(status_message.getText().equals("Waiting for another user to join table")){
                    status_message.setVisibility(View.GONE);
                    mSocket.emit("user1_pooljoin_group",mUsername,sit_value,group_id,round_no,2,entered_amount,player_poolamount,"female","mobile","android",mUserId,is_sit_clicked);
                    if(sit_value==1){
                        loading1.setVisibility(View.GONE);
                        sit_up.setVisibility(View.GONE);
                        sit_below.setVisibility(View.GONE);
                        if(!imageProfile.equalsIgnoreCase("")){
                            String image_complete=imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                            Picasso.with(getActivity()).load(image_complete).placeholder(R.drawable.man).error(R.drawable.man).into(frontImage);
                        }
                    }else if(sit_value==2){
                        loading2.setVisibility(View.GONE);
                        sit_up.setVisibility(View.GONE);
                        sit_below.setVisibility(View.GONE);
                        if(!imageProfile.equalsIgnoreCase("")){
                            String image_complete=imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                            Picasso.with(getActivity()).load(image_complete).placeholder(R.drawable.man).error(R.drawable.man).into(backImage);
                        }
                    }
                }

                try {
                    if(pd!=null){
                        pd.dismiss();
                    }
                }catch (Exception ex){}finally {
                    pd=null;
                }
                Toast.makeText(context, "Game Connected", Toast.LENGTH_LONG).show();
            }else {
                if(Constants.onGameLoby){
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            reconnect();
                        }
                    }, 2000);
                }else {
                    isConnected = false;
                    is_sit_clicked = false;
                    Toast.makeText(context,"We couldn't connect to Game.Please try again", Toast.LENGTH_LONG).show();
                    try {
                        if(pd!=null){
                            pd.dismiss();
                        }
                    }catch (Exception ex){}finally {
                        pd=null;
                    }
                }
            }
        }else {
            if(mSocket.connected()){
                isConnected = true;
                if(status_message.getText().equals("")){
                    status_message.setVisibility(View.VISIBLE);
                    status_message.setText("Waiting for another user to join table");
                    mSocket.emit("user1_join_group",mUsername,sit_value,group_id,round_no,1,entered_amount,"female","mobile","android",mUserId,is_sit_clicked);
                    if(sit_value==1){
                        loading1.setVisibility(View.GONE);
                        sit_up.setVisibility(View.GONE);
                        sit_below.setVisibility(View.GONE);
                        user_two_layout.setVisibility(View.VISIBLE);
                        username2.setText(mUsername);
                        amount2.setText(entered_amount+"");
                        if(!imageProfile.equalsIgnoreCase("")){
                            String image_complete=imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                            Picasso.with(getActivity()).load(image_complete).placeholder(R.drawable.man).error(R.drawable.man).into(frontImage);
                        }
                    }else if(sit_value==2){
                        loading2.setVisibility(View.GONE);
                        sit_up.setVisibility(View.GONE);
                        sit_below.setVisibility(View.GONE);
                        user_one_layout.setVisibility(View.VISIBLE);
                        username1.setText(mUsername);
                        amount1.setText(entered_amount+"");
                        if(!imageProfile.equalsIgnoreCase("")){
                            String image_complete=imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                            Picasso.with(getActivity()).load(image_complete).placeholder(R.drawable.man).error(R.drawable.man).into(backImage);
                        }
                    }
                }else if(status_message.getText().equals("Waiting for another user to join table")){
                    status_message.setVisibility(View.GONE);
                    mSocket.emit("user1_join_group",mUsername,sit_value,group_id,round_no,2,entered_amount,"female","mobile","android",mUserId,is_sit_clicked);
                    if(sit_value==1){
                        loading1.setVisibility(View.GONE);
                        sit_up.setVisibility(View.GONE);
                        sit_below.setVisibility(View.GONE);
                        if(!imageProfile.equalsIgnoreCase("")){
                            String image_complete=imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                            Picasso.with(getActivity()).load(image_complete).placeholder(R.drawable.man).error(R.drawable.man).into(frontImage);
                        }
                    }else if(sit_value==2){
                        loading2.setVisibility(View.GONE);
                        sit_up.setVisibility(View.GONE);
                        sit_below.setVisibility(View.GONE);
                        if(!imageProfile.equalsIgnoreCase("")){
                            String image_complete=imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                            Picasso.with(getActivity()).load(image_complete).placeholder(R.drawable.man).error(R.drawable.man).into(backImage);
                        }
                    }
                }

                try {
                    if(pd!=null){
                        pd.dismiss();
                    }
                }catch (Exception ex){}finally {
                    pd=null;
                }
                Toast.makeText(context, "Game Connected", Toast.LENGTH_LONG).show();
            }else {
                if(Constants.onGameLoby){
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            reconnect();
                        }
                    }, 2000);
                }else {
                    isConnected = false;
                    is_sit_clicked = false;
                    Toast.makeText(context,"We couldn't connect to Game.Please try again", Toast.LENGTH_LONG).show();
                    try {
                        if(pd!=null){
                            pd.dismiss();
                        }
                    }catch (Exception ex){}finally {
                        pd=null;
                    }
                }
            }
        }

    }

    private void showCards(List<AssignedCards> assignedCards, final List<AssignedCards> openCards, String sidejoker, boolean is_first)
    {
        AssignedCards assignedCard = new AssignedCards();
        AssignedCards openCard = new AssignedCards();

        card_back_layout.setVisibility(View.GONE);
        card_back_layout_new.setVisibility(View.GONE);

        initial_card_layout.setVisibility(View.VISIBLE);
        initial_card_layout.removeAllViews();

        finish_card.setVisibility(View.VISIBLE);
        txtFinish.setVisibility(View.VISIBLE);

        set_visibility();

        final List<String> arrayList = new ArrayList<>();

        if (assignedCards.size() > 0)
        {
            if (game_start == 0) game_start++;

            if (play_first)
            {
                if (is_audio_enable)
                {
                    MediaPlayer.create(context, R.raw.shuffle).start();
                }

                play_first = false;
            }

            if (is_first)
            {
                // Lay out the cards face down first; they are flipped by the timer below
                for (int i=0; i<assignedCards.size(); i++)
                {
                    assignedCard = assignedCards.get(i);
                    card_image_button = new ImageView(getActivity());
                    RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    layoutparams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    layoutparams.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                    if (i != 0)
                    {
                        layoutparams.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * i;
                    }

                    Log.e("Id", assignedCard.id);
                    Log.e("Name", assignedCard.name);
                    Log.e("suit", assignedCard.suit);

                    int j = Integer.parseInt(assignedCard.id) - 1;

                    card_image_button.setClickable(true);
                    card_image_button.setId(i + 10);
                    card_image_button.setTag("A:"+i);
                    card_image_button.setLayoutParams(layoutparams);
                    card_image_button.setImageResource(R.drawable.backcard);

                    initial_card_layout.addView(card_image_button);

                }
                final List<AssignedCards> cardsList = assignedCards;
                final boolean finalIs_first = is_first;
                final Timer timer = new Timer();
                timer.scheduleAtFixedRate(new TimerTask() {
                    int TimeCounter = 0;
                    public void run() {
                        if (getActivity() == null) {
                            return;
                        }
                        getActivity().runOnUiThread(new Runnable(){
                            public void run(){
                                if(TimeCounter == 1)
                                {
                                    for (int i = 0; i < initial_card_layout.getChildCount(); i++)
                                    {
                                        View view = initial_card_layout.getChildAt(i);
                                        view.clearAnimation();
                                        view.setAnimation(animation3);
                                        view.startAnimation(animation3);
                                    }
                                }
                                else if(TimeCounter == 2)
                                {
                                    initial_card_layout.removeAllViews();

                                    showFlipCard(cardsList,finalIs_first);

                                    timer.cancel();
                                }
                                TimeCounter++;
                            }
                        });
                    }
                }, 0, 500);
            }
            else
            {
                showFlipCard(assignedCards,is_first);
            }
        }

        open_card_layout.setVisibility(View.VISIBLE);

        open_card.setVisibility(View.VISIBLE);
        open_card.setImageDrawable(null);

        if (openCards.size() > 0)
        {
            int k = Integer.parseInt(openCards.get(openCards.size() - 1).card_path.split("\\.")[0]) - 1;

            open_card.setImageResource(imageArray[k]);
            showAnimatedCard.setImageResource(imageArray[k]);
        }
        else
        {
            Drawable cardback = getResources().getDrawable(R.drawable.rounded_black_background_layout);
            open_card.setBackground(cardback);
            showAnimatedCard.setBackground(cardback);
        }

        flip_card.setVisibility(View.VISIBLE);

        joker_card.setVisibility(View.VISIBLE);
        Picasso.with(getActivity()).load(Constants.IMAGE_URL + sidejoker).into(joker_card);

        Drawable img = getResources().getDrawable(R.drawable.rounded_black_background_layout);
        finish_card.setBackground(img);

        if (assignedCards.size() > 13)
        {
            drop.setVisibility(View.GONE);
        }
    }

    public void showFlipCard(List<AssignedCards> assignedCards, boolean isAnimation)
    {
        final AssignedCards[] assignedCard = {new AssignedCards()};

        for (int i = 0; i < assignedCards.size(); i++)
        {
            assignedCard[0] = assignedCards.get(i);
            card_image_button = new ImageView(getActivity());
            RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutparams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutparams.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
            if (i != 0)
            {
                layoutparams.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * i;
            }

            Log.e("Id", assignedCard[0].id);
            Log.e("Name", assignedCard[0].name);
            Log.e("suit", assignedCard[0].suit);

            // Second-deck ids map onto the same card images
            final int j = Integer.parseInt(assignedCard[0].id) - 1;
            int imageNo;
            if(j > 52 && j != 105)
                imageNo = j-53;
            else if(j == 105)
                imageNo = 53;
            else
                imageNo = j;

            card_image_button.setClickable(true);
            card_image_button.setId(i + 10);
            card_image_button.setTag("A:"+i);
            card_image_button.setLayoutParams(layoutparams);
            card_image_button.setImageResource(imageArray[imageNo]);
            initial_card_layout.addView(card_image_button);

            if (isAnimation)
            {
                card_image_button.clearAnimation();
                card_image_button.setAnimation(animation4);
                card_image_button.startAnimation(animation4);
            }

            Log.e("SideJooker",side_joker);

            String[] arr = side_joker.split("\\.");

            int a = Integer.parseInt(arr[0]);

            String side_name = "";
            if (a <= 4)
            {
                side_name = "Ace";
            }
            else if (a > 4 && a <= 8)
            {
                side_name = "King";
            }
            else if (a > 8 && a <= 12)
            {
                side_name = "Queen";
            }
            else if (a > 12 && a <= 16)
            {
                side_name = "Jack";
            }
            else if (a > 16 && a <= 20)
            {
                side_name = "Ten";
            }
            else if (a > 20 && a <= 24)
            {
                side_name = "Nine";
            }
            else if (a > 24 && a <= 28)
            {
                side_name = "Eight";
            }
            else if (a > 28 && a <= 32)
            {
                side_name = "Seven";
            }
            else if (a > 32 && a <= 36)
            {
                side_name = "Six";
            }
            else if (a > 36 && a <= 40)
            {
                side_name = "Five";
            }
            else if (a > 40 && a <= 44)
            {
                side_name = "Four";
            }
            else if (a > 44 && a <= 48)
            {
                side_name = "Three";
            }
            else if (a > 48 && a <= 52)
            {
                side_name = "Two";
            }
            else if (a == 53)
            {
                side_name = "Black Joker";
            }
            else if (a == 54)
            {
                side_name = "Red Joker";
            }

            if (assignedCard[0].name.equalsIgnoreCase(side_name))
            {
                ImageView po_joker = new ImageView(getActivity());
                RelativeLayout.LayoutParams layoutparams_new = new RelativeLayout.LayoutParams(50, 50);
                layoutparams_new.addRule(RelativeLayout.ALIGN_BOTTOM, (i + 10));
                layoutparams_new.addRule(RelativeLayout.ALIGN_LEFT, (i + 10));
                po_joker.setLayoutParams(layoutparams_new);
                po_joker.setImageResource(R.drawable.joker);

                initial_card_layout.addView(po_joker);
            }

            final int finalPos = i;
            card_image_button.setOnTouchListener(new View.OnTouchListener()
            {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    //Drag start
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        ClipData data = ClipData.newPlainText("", "");
                        View.DragShadowBuilder myShadow = new View.DragShadowBuilder(view);
                        view.startDrag(data, myShadow, view, 0);
                        touchView = view;
                        onCardSelectInitial(view, finalPos);
                    }
                    return true;
                }
            });

            card_image_button.setOnDragListener(new MyDragListener());

            if (!is_sorted && !is_grouped && !initial_group)
            {
                sort.setVisibility(View.VISIBLE);
            }

            if (selectedCardsList.size() == 0)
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

    private void onCardSelectInitial(View view, int imageNo)
    {
        try
        {
            for (int i = 0; i < initial_card_layout.getChildCount(); i++)
            {
                View view_new = initial_card_layout.getChildAt(i);
                selectedView = view_new;

                if (view_new.getId() != view.getId())
                {
                    continue;
                }

                final AssignedCards assignedCard = assignedCardsList.get(imageNo);

                if (selectedCardsList.contains(assignedCard))
                {
                    view_new.setBackground(null);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view_new.getLayoutParams();
                    layoutParams.bottomMargin = 0;
                    view_new.setLayoutParams(layoutParams);

                    selectedCardsList.remove(assignedCard);
                    for(int k=0; k<selected_parents.size(); k++)
                    {
                        if(selected_parents.get(k).equals(0))
                        {
                            selected_parents.remove(k);
                        }
                    }
                }
                else
                {
                    Drawable img = getResources().getDrawable(R.drawable.highlight);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view_new.getLayoutParams();
                    layoutParams.bottomMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                    view_new.setLayoutParams(layoutParams);

                    selectedCardsList.add(assignedCard);
                    selected_parents.add(1);
                }

                break;
            }

            if (selectedCardsList.size() == 0)
            {
                set_visibility();
            }
            else if (turn.equals("true") && selectedCardsList.size() == 1 && assignedCardsList.size() == 14)
            {
                set_visibility();
                discard.setVisibility(View.VISIBLE);
                discard.setEnabled(true);

                finish.setVisibility(View.VISIBLE);
                finish.setEnabled(true);

                side_discard.setEnabled(true);
            }
            else if (selectedCardsList.size() > 1)
            {
                set_visibility();
                group.setVisibility(View.VISIBLE);
            }
        } catch (IndexOutOfBoundsException ex)
        {
            ex.printStackTrace();
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    private void updateCards(final List<AssignedCards> approprateCards)
    {
        if (approprateCards.size() > 0)
        {
            int i = Integer.parseInt(approprateCards.get(approprateCards.size() - 1).card_path.split("\\.")[0]) - 1;

            open_card.setImageResource(imageArray[i]);
            showAnimatedCard.setImageResource(imageArray[i]);
        }
        else
        {
            Drawable cardback = getResources().getDrawable(R.drawable.rounded_black_background_layout);
            open_card.setBackground(cardback);
            showAnimatedCard.setBackground(cardback);
        }
    }

    private void callTimer(final int limit)
    {
        final Timer timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            int TimeCounter = 0;
            public void run() {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable(){
                    public void run(){
                        if(TimeCounter == limit)
                        {
                            timer.cancel();

                            first_user_card.clearAnimation();
                            first_opp_card.clearAnimation();

                            first_user_card.setVisibility(View.GONE);
                            first_opp_card.setVisibility(View.GONE);

                            status_message.setVisibility(View.GONE);

                            showCards(assignedCardsList, openCardsList, side_joker,true);
                        }
                        TimeCounter++;
                    }
                });
            }
        }, 0, 1000);
    }

    private void  startBackCountDownTimer()
    {
        backTimerStart = true;

        backCountDownTimer = new CountDownTimer(miliSecond, 1) {
            @Override
            public void onTick(long millisUntilFinished) {
                int progress = miliSecond - (int) millisUntilFinished;
                progressBarCircleBack.setProgress(progress);
            }

            @Override
            public void onFinish()
            {
                backTimerStart = false;
                progressBarCircleBack.setProgress(0);
                backPieProgressDrawable.setLevel(0);
                progressBackImage.invalidate();
            }
        }.start();

        backCountDownTimer.start();
    }

    private void startFrontCountDownTimer()
    {
        frontTimeStart = true;

        frontCountDownTimer = new CountDownTimer(miliSecond, 1) {
            @Override
            public void onTick(long millisUntilFinished) {
                int progress = miliSecond - (int) millisUntilFinished;
                progressBarCircleFront.setProgress(progress);
            }

            @Override
            public void onFinish() {
                frontTimeStart = false;
                progressBarCircleFront.setProgress(0);
                frontPieProgressDrawable.setLevel(0);
                progressFrontImage.invalidate();
            }
        }.start();

        frontCountDownTimer.start();
    }

    private void showSortCard(List<AssignedCards> cardsSuitCList, List<AssignedCards> cardsSuitHList, List<AssignedCards> cardsSuitDList,
                              List<AssignedCards> cardsSuitSList, List<AssignedCards> cardsGroup5List, List<AssignedCards> cardsGroup6List,
                              List<AssignedCards> cardsGroup7List)
    {
        Log.i("TwoPlayerGameActivity", "assignedCardsList: " + assignedCardsList.size());
        Log.i("TwoPlayerGameActivity", "selectedCardsList: " + selectedCardsList.size());
        Log.i("TwoPlayerGameActivity","CardsSuitCList: " + cardsSuitCList.size());
        Log.i("TwoPlayerGameActivity","CardsSuitHList: " + cardsSuitHList.size());
        Log.i("TwoPlayerGameActivity","CardsSuitDList: " + cardsSuitDList.size());
        Log.i("TwoPlayerGameActivity","CardsSuitSList: " + cardsSuitSList.size());
        Log.i("TwoPlayerGameActivity","CardsGroup5List: " + cardsGroup5List.size());
        Log.i("TwoPlayerGameActivity","CardsGroup6List: " + cardsGroup6List.size());
        Log.i("TwoPlayerGameActivity","CardsGroup7List: " + cardsGroup7List.size());

        initial_card_layout.setVisibility(View.GONE);
        card_back_layout.setVisibility(View.VISIBLE);
        card_back_layout.removeAllViews();
        set_visibility();

        group_no = 0;
        group_size = 0;
        grpNo = 0;
        pureSequenceCount = 0;
        impureSequenceCount = 0;
        group_count = 0;


        total_card_size = cardsSuitCList.size() + cardsSuitHList.size() + cardsSuitDList.size() +
                cardsSuitSList.size() + cardsGroup5List.size() + cardsGroup6List.size() +
                cardsGroup7List.size();

        LinearLayout verticalParentLayout = new LinearLayout(getActivity());
        LinearLayout.LayoutParams laycardgroup = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );

        verticalParentLayout.setLayoutParams(laycardgroup);

        RelativeLayout parentLayout1 = new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams layparent1 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        parentLayout1.setLayoutParams(layparent1);
        LinearLayout layoutA = new LinearLayout(getActivity());
        LinearLayout.LayoutParams layoutAparams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
        layoutA.setLayoutParams(layoutAparams);
        layoutA.setOrientation(LinearLayout.VERTICAL);
        layoutA.setGravity(android.R.attr.bottom);
        layoutA.setId(1);

        LinearLayout.LayoutParams lay_stausA = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        lay_stausA.gravity = Gravity.CENTER_HORIZONTAL;
        LinearLayout statuslayoutA = new LinearLayout(getActivity());
        statuslayoutA.setLayoutParams(lay_stausA);
        statuslayoutA.setOrientation(LinearLayout.HORIZONTAL);
        statuslayoutA.setPadding(10,10,10,10);

        LinearLayout.LayoutParams lay_stausimageA = new LinearLayout.LayoutParams(
                30,
                30
        );
        lay_stausimageA.gravity= Gravity.CENTER_HORIZONTAL;
        ImageView statusimageA = new ImageView(getActivity());
        statusimageA.setLayoutParams(lay_stausimageA);

        LinearLayout.LayoutParams lay_stausTxtA = new LinearLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        lay_stausTxtA.gravity = Gravity.CENTER_HORIZONTAL;
        final TextView statustxtA = new TextView(getActivity());
        statustxtA.setLayoutParams(lay_stausTxtA);

        statustxtA.setTextColor(getActivity().getResources().getColor(R.color.white));
        statustxtA.setTextSize(10);
        statustxtA.setGravity(Gravity.CENTER);
        // Rank name of the side joker; cards of this rank are shown as jokers
        int jokercard = Integer.parseInt(side_joker.split("\\.")[0]);
        String side_joker_Name;
        if (jokercard<= 4) {
            side_joker_Name = "Ace";
        }
        else if (jokercard> 4 && jokercard<=8){
            side_joker_Name = "King";

        }
        else if (jokercard> 8 && jokercard<=12) {
            side_joker_Name = "Queen";
        }
        else if (jokercard> 12 && jokercard<=16){
            side_joker_Name = "Jack";
        }
        else if (jokercard> 16 && jokercard<=20){
            side_joker_Name = "Ten";
        }
        else if (jokercard> 20 && jokercard<=24){
            side_joker_Name = "Nine";
        }
        else if (jokercard> 24 && jokercard<=28){
            side_joker_Name = "Eight";
        }
        else if (jokercard > 28 && jokercard<=32){
            side_joker_Name = "Seven";
        }
        else if (jokercard > 32 && jokercard<=36){
            side_joker_Name = "Six";
        }
        else if (jokercard > 36 && jokercard<=40){
            side_joker_Name = "Five";
        }
        else if (jokercard > 40 && jokercard<=44){
            side_joker_Name = "Four";
        }
        else if (jokercard > 44 && jokercard<=48){
            side_joker_Name = "Three";
        }
        else if (jokercard > 48 && jokercard<=52){
            side_joker_Name = "Two";
        }
        else if (jokercard == 53){
            side_joker_Name = "Black Joker";
        }
        else if (jokercard == 54){
            side_joker_Name = "Red Joker";
        }
        else {
            side_joker_Name = "";
        }

        String statusNameA = getGroupStatus(cardsSuitCList,side_joker_Name);
        String statusNameB = getGroupStatus(cardsSuitHList,side_joker_Name);
        String statusNameC = getGroupStatus(cardsSuitDList,side_joker_Name);
        String statusNameD = getGroupStatus(cardsSuitSList,side_joker_Name);
        String statusNameE = getGroupStatus(cardsGroup5List,side_joker_Name);
        String statusNameF = getGroupStatus(cardsGroup6List,side_joker_Name);
        String statusNameG = getGroupStatus(cardsGroup7List,side_joker_Name);

        final ImageView addHereZ = new ImageView(getActivity());

        getResources().getDrawable(R.drawable.rounded_blue_button);
        getResources().getDrawable(R.drawable.rounded_transperent_button);
        addHereZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        final ImageView addHereY = new ImageView(getActivity());
        final ImageView addHereX = new ImageView(getActivity());
        final ImageView addHereW = new ImageView(getActivity());
        final ImageView addHereV = new ImageView(getActivity());
        final ImageView addHereU = new ImageView(getActivity());
        final ImageView addHereT = new ImageView(getActivity());

        if(cardsSuitCList.size() > 0) {
            group_size++;
            grpNo = 1;
            int sequence = 0;

            for (int i = 0; i < cardsSuitCList.size(); i++) {
                AssignedCards assignedCards = cardsSuitCList.get(i);
                if(assignedCards.id.equals(recentSelectedCards.id)){
                    group_no = 1;
                }

                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams paramstwo = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);

                paramstwo.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                if (i != 0)
                    paramstwo.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * i;
                String val = assignedCards.id;
                int numval = Integer.parseInt(val) - 1;
                // Cards of the second deck reuse the images of the first deck
                int imageIndex;
                if(numval > 52 && numval != 105) {
                    imageIndex = numval - 53;
                } else if(numval == 105) {
                    imageIndex = 53;
                } else {
                    imageIndex = numval;
                }

                card_image_button.setImageResource(imageArray[imageIndex]);
                card_image_button.setClickable(true);
                card_image_button.setId(100 + i);
                card_image_button.setTag("C:" + i);
                card_image_button.setLayoutParams(paramstwo);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                parentLayout1.addView(card_image_button);

                if(assignedCards.name.equalsIgnoreCase(side_joker_Name)){
                    ImageView jokerImage = new ImageView(getActivity());

                    final RelativeLayout.LayoutParams poneparams = new RelativeLayout.LayoutParams(
                            50,
                            50
                    );
                    poneparams.addRule(RelativeLayout.ALIGN_BOTTOM,100+i);
                    poneparams.addRule(RelativeLayout.ALIGN_LEFT,100+i);
                    jokerImage.setLayoutParams(poneparams);
                    jokerImage.setImageResource(R.drawable.joker);

                    parentLayout1.addView(jokerImage);
                }
                else{
                    sequence += Integer.parseInt(assignedCards.game_points);
                }

                final int pos = i;
                card_image_button.setOnTouchListener( new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent event) {
                        final int action = event.getAction();
                        final float X = event.getX();
                        final float Y = event.getY();
                        switch (action){
                            case MotionEvent.ACTION_DOWN:
                                ClipData clipData = ClipData.newPlainText("", "");
                                View.DragShadowBuilder dragShadowBuilder = new View.DragShadowBuilder(view);
                                view.startDrag(clipData, dragShadowBuilder, view, 0);
                                touchView = view;
                                onCardSelectGroup(view, parentLayout1, cardsSuitCList, 1, pos);
                                if (selectedCardsList.size() == 1) {
                                    selected_group_id = 1;
                                    card_selected = true;
                                    addHereZ.setBackgroundResource(android.R.color.transparent);
                                    addHereY.setBackgroundResource(R.drawable.add_here);
                                    addHereX.setBackgroundResource(R.drawable.add_here);
                                    addHereW.setBackgroundResource(R.drawable.add_here);
                                    addHereV.setBackgroundResource(R.drawable.add_here);
                                    addHereU.setBackgroundResource(R.drawable.add_here);
                                    addHereT.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    addHereZ.setBackgroundResource(android.R.color.transparent);
                                    addHereY.setBackgroundResource(android.R.color.transparent);
                                    addHereX.setBackgroundResource(android.R.color.transparent);
                                    addHereW.setBackgroundResource(android.R.color.transparent);
                                    addHereV.setBackgroundResource(android.R.color.transparent);
                                    addHereU.setBackgroundResource(android.R.color.transparent);
                                    addHereT.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                return true;

                            case MotionEvent.ACTION_MOVE:
                                Log.i("TwoPlayerGameActivity","CX:" + X + "CY:" + Y);
                                return true;

                            case MotionEvent.ACTION_UP:
                                Log.i("TwoPlayerGameActivity","CX Up: " + X + "CY Up:" + Y);
                                if (selectedCardsList.size() == 1) {
                                    selected_group_id = 1;
                                    card_selected = true;
                                    addHereZ.setBackgroundResource(android.R.color.transparent);
                                    addHereY.setBackgroundResource(R.drawable.add_here);
                                    addHereX.setBackgroundResource(R.drawable.add_here);
                                    addHereW.setBackgroundResource(R.drawable.add_here);
                                    addHereV.setBackgroundResource(R.drawable.add_here);
                                    addHereU.setBackgroundResource(R.drawable.add_here);
                                    addHereT.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    addHereZ.setBackgroundResource(android.R.color.transparent);
                                    addHereY.setBackgroundResource(android.R.color.transparent);
                                    addHereX.setBackgroundResource(android.R.color.transparent);
                                    addHereW.setBackgroundResource(android.R.color.transparent);
                                    addHereV.setBackgroundResource(android.R.color.transparent);
                                    addHereU.setBackgroundResource(android.R.color.transparent);
                                    addHereT.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                return true;
                        }
                        return true;
                    }
                });

                card_image_button.setOnDragListener(new  MyDragListener());
            }

            if( statusNameA.equalsIgnoreCase("PURE")){
                statustxtA.setText(statusNameA);
                statuslayoutA.setBackgroundResource(R.drawable.valid_seq_background);
            }
            else if ( statusNameA.equalsIgnoreCase("")){
                statustxtA.setText("Inavlid (" + sequence + ")");
                statuslayoutA.setBackgroundResource(R.drawable.invalid_seq_background);
            } else  {
                if(pureSequenceCount > 0) {
                    if (statusNameA.equalsIgnoreCase("SET")){
                        statuslayoutA.setBackgroundResource(R.drawable.set_seq_background);
                    } else
                        statuslayoutA.setBackgroundResource(R.drawable.valid_seq_background);

                    statustxtA.setText(statusNameA);
                } else {
                    statustxtA.setText(statusNameA + "(" + sequence + ")");
                    statuslayoutA.setBackgroundResource(R.drawable.invalid_seq_background);
                }
            }
            statuslayoutA.addView(statustxtA);
            layoutA.addView(statuslayoutA);
            layoutA.addView(parentLayout1);

            layoutA.setOnDragListener(new MyDragListener());
            verticalParentLayout.addView(layoutA);
        }

        RelativeLayout parentLayout2 = new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams layparent2 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        layparent2.leftMargin = 20;
        parentLayout2.setLayoutParams(layparent2);
        LinearLayout layoutB = new LinearLayout(getActivity());
        LinearLayout.LayoutParams layoutBparams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
        layoutB.setLayoutParams(layoutBparams);
        layoutB.setOrientation(LinearLayout.VERTICAL);
        layoutB.setGravity(android.R.attr.bottom);
        layoutB.setId(2);

        LinearLayout.LayoutParams lay_stausB = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        lay_stausB.gravity = Gravity.CENTER_HORIZONTAL;
        lay_stausB.leftMargin = 20;
        LinearLayout statuslayoutB = new LinearLayout(getActivity());
        statuslayoutB.setLayoutParams(lay_stausB);
        statuslayoutB.setOrientation(LinearLayout.HORIZONTAL);
        statuslayoutB.setPadding(10,10,10,10);

        ImageView statusimageB = new ImageView(getActivity());
        statusimageB.setLayoutParams(lay_stausimageA);

        LinearLayout.LayoutParams lay_stausTxtB = new LinearLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        lay_stausTxtB.gravity = Gravity.CENTER_HORIZONTAL;
        final TextView statustxtB = new TextView(getActivity());
        statustxtB.setLayoutParams(lay_stausTxtB);

        statustxtB.setTextColor(getActivity().getResources().getColor(R.color.white));
        statustxtB.setGravity(Gravity.CENTER);
        statustxtB.setTextSize(10);

        addHereY.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        if(cardsSuitHList.size() > 0) {
            group_size++;
            grpNo = 2;
            int sequence = 0;
            for (int i = 0; i< cardsSuitHList.size(); i++) {
                AssignedCards assignedCards  = cardsSuitHList.get(i);
                if(assignedCards.id.equals(recentSelectedCards.id)){
                    group_no = 2;
                }
                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams paramstwo = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                paramstwo.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                if (i != 0)
                    paramstwo.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * i;
                else
                    paramstwo.leftMargin = 10;
                String val = assignedCards.id;
                int numval = Integer.parseInt(val) - 1;
                int imageIndex;
                if(numval > 52 && numval != 105) {
                    imageIndex = numval - 53;
                } else if(numval == 105) {
                    imageIndex = 53;
                } else {
                    imageIndex = numval;
                }

                card_image_button.setImageResource(imageArray[imageIndex]);
                card_image_button.setClickable(true);
                card_image_button.setId(200 + i);
                card_image_button.setTag("H:" + i);
                card_image_button.setLayoutParams(paramstwo);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                parentLayout2.addView(card_image_button);
                Log.e("SideJooker", side_joker);
                if(assignedCards.name.equalsIgnoreCase(side_joker_Name)){
                    ImageView jokerImage = new ImageView(getActivity());

                    RelativeLayout.LayoutParams poneparams = new RelativeLayout.LayoutParams(
                            50,
                            50
                    );
                    poneparams.addRule(RelativeLayout.ALIGN_BOTTOM,200+i);
                    poneparams.addRule(RelativeLayout.ALIGN_LEFT,200+i);
                    jokerImage.setLayoutParams(poneparams);
                    jokerImage.setImageResource(R.drawable.joker);

                    parentLayout2.addView(jokerImage);
                }
                else{
                    sequence += Integer.parseInt(assignedCards.game_points);
                }

                final int pos = i;
                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent event) {
                        final int action = event.getAction();
                        final float X = event.getX();
                        final float Y = event.getY();
                        switch (action) {
                            case MotionEvent.ACTION_DOWN:
                                ClipData clipData = ClipData.newPlainText("", "");
                                View.DragShadowBuilder dragShadowBuilder = new View.DragShadowBuilder(view);
                                view.startDrag(clipData, dragShadowBuilder, view, 0);
                                touchView = view;
                                onCardSelectGroup(view, parentLayout2, cardsSuitHList, 2, pos);
                                if (selectedCardsList.size() == 1) {
                                    selected_group_id = 2;
                                    addHereZ.setBackgroundResource(R.drawable.add_here);
                                    addHereY.setBackgroundResource(android.R.color.transparent);
                                    addHereX.setBackgroundResource(R.drawable.add_here);
                                    addHereW.setBackgroundResource(R.drawable.add_here);
                                    addHereV.setBackgroundResource(R.drawable.add_here);
                                    addHereU.setBackgroundResource(R.drawable.add_here);
                                    addHereT.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    addHereZ.setBackgroundResource(android.R.color.transparent);
                                    addHereY.setBackgroundResource(android.R.color.transparent);
                                    addHereX.setBackgroundResource(android.R.color.transparent);
                                    addHereW.setBackgroundResource(android.R.color.transparent);
                                    addHereV.setBackgroundResource(android.R.color.transparent);
                                    addHereU.setBackgroundResource(android.R.color.transparent);
                                    addHereT.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                return true;
                            case MotionEvent.ACTION_MOVE:
                                Log.i("TwoPlayerGameActivity","HX: " + X + "HY: " + Y);
                                return true;
                            case MotionEvent.ACTION_UP:
                                Log.i("TwoPlayerGameActivity","HX Up: " + X + "HY Up:" + Y);
                                if (selectedCardsList.size() == 1) {
                                    selected_group_id = 2;
                                    addHereZ.setBackgroundResource(R.drawable.add_here);
                                    addHereY.setBackgroundResource(android.R.color.transparent);
                                    addHereX.setBackgroundResource(R.drawable.add_here);
                                    addHereW.setBackgroundResource(R.drawable.add_here);
                                    addHereV.setBackgroundResource(R.drawable.add_here);
                                    addHereU.setBackgroundResource(R.drawable.add_here);
                                    addHereT.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    addHereZ.setBackgroundResource(android.R.color.transparent);
                                    addHereY.setBackgroundResource(android.R.color.transparent);
                                    addHereX.setBackgroundResource(android.R.color.transparent);
                                    addHereW.setBackgroundResource(android.R.color.transparent);
                                    addHereV.setBackgroundResource(android.R.color.transparent);
                                    addHereU.setBackgroundResource(android.R.color.transparent);
                                    addHereT.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                return true;
                        }
                        return true;
                    }
                });

                card_image_button.setOnDragListener(new MyDragListener());
            }

            if( statusNameB.equalsIgnoreCase("PURE")){
                statustxtB.setText(statusNameB);
                statuslayoutB.setBackgroundResource(R.drawable.valid_seq_background);
            }
            else if ( statusNameB.equalsIgnoreCase("")){
                statustxtB.setText("Inavlid (" + sequence + ")");
                statuslayoutB.setBackgroundResource(R.drawable.invalid_seq_background);
            } else  {
                if(pureSequenceCount > 0) {
                    if (statusNameB.equalsIgnoreCase("SET")){
                        statuslayoutB.setBackgroundResource(R.drawable.set_seq_background);
                    } else {
                        statuslayoutB.setBackgroundResource(R.drawable.valid_seq_background);
                    }

                    statustxtB.setText(statusNameB);
                } else {
                    statustxtB.setText(statusNameB + "(" + sequence + ")");
                    statuslayoutB.setBackgroundResource(R.drawable.invalid_seq_background);
                }
            }
            statuslayoutB.addView(statustxtB);
            layoutB.addView(statuslayoutB);
            layoutB.addView(parentLayout2);

            layoutB.setOnDragListener(new MyDragListener());
            verticalParentLayout.addView(layoutB);
        }

        RelativeLayout parentLayout3 = new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams layparent3 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        layparent3.leftMargin = 20;
        parentLayout3.setLayoutParams(layparent3);
        LinearLayout layoutC = new LinearLayout(getActivity());
        LinearLayout.LayoutParams layoutCparams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
        layoutC.setLayoutParams(layoutCparams);
        layoutC.setOrientation(LinearLayout.VERTICAL);
        layoutC.setGravity(android.R.attr.bottom);
        layoutC.setId(3);

        LinearLayout.LayoutParams lay_stausC = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        lay_stausC.gravity = Gravity.CENTER_HORIZONTAL;
        lay_stausC.leftMargin = 20;
        LinearLayout statuslayoutC = new LinearLayout(getActivity());
        statuslayoutC.setLayoutParams(lay_stausC);
        statuslayoutC.setOrientation(LinearLayout.HORIZONTAL);
        statuslayoutC.setPadding(10,10,10,10);

        ImageView statusimageC = new ImageView(getActivity());
        statusimageC.setLayoutParams(lay_stausimageA);

        LinearLayout.LayoutParams lay_stausTxtC = new LinearLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        lay_stausTxtC.gravity = Gravity.CENTER_HORIZONTAL;
        final TextView statustxtC = new TextView(getActivity());
        statustxtC.setLayoutParams(lay_stausTxtC);

        statustxtC.setTextColor(getActivity().getResources().getColor(R.color.white));
        statustxtC.setGravity(Gravity.CENTER);
        statustxtC.setTextSize(10);
        addHereX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        if(cardsSuitDList.size() > 0) {
            group_size++;
            grpNo = 3;
            int sequence = 0;
            for (int i = 0; i< cardsSuitDList.size(); i++) {
                AssignedCards assignedCards  = cardsSuitDList.get(i);
                if(assignedCards.id.equals(recentSelectedCards.id)){
                    group_no = 3;
                }
                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams paramstwo = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                paramstwo.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                if (i != 0)
                    paramstwo.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * i;
                else
                    paramstwo.leftMargin = 10;
                String val = assignedCards.id;
                int numval = Integer.parseInt(val) - 1;
                int imageIndex;
                if(numval > 52 && numval != 105) {
                    imageIndex = numval - 53;
                } else if(numval == 105) {
                    imageIndex = 53;
                } else {
                    imageIndex = numval;
                }

                card_image_button.setImageResource(imageArray[imageIndex]);
                card_image_button.setClickable(true);
                card_image_button.setId(300 + i);
                card_image_button.setTag("D:" + i);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                card_image_button.setLayoutParams(paramstwo);
                parentLayout3.addView(card_image_button);
                Log.e("SideJooker", side_joker);
                if(assignedCards.name.equalsIgnoreCase(side_joker_Name)){
                    ImageView jokerImage = new ImageView(getActivity());

                    final RelativeLayout.LayoutParams poneparams = new RelativeLayout.LayoutParams(
                            50,
                            50
                    );
                    poneparams.addRule(RelativeLayout.ALIGN_BOTTOM,300+i);
                    poneparams.addRule(RelativeLayout.ALIGN_LEFT,300+i);
                    jokerImage.setLayoutParams(poneparams);
                    jokerImage.setImageResource(R.drawable.joker);

                    parentLayout3.addView(jokerImage);
                }
                else{
                    sequence += Integer.parseInt(assignedCards.game_points);
                }

                final int pos = i;
                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent event) {
                        final int action = event.getAction();
                        final float X = event.getX();
                        final float Y = event.getY();
                        switch (action) {
                            case MotionEvent.ACTION_DOWN:
                                ClipData clipData = ClipData.newPlainText("", "");
                                View.DragShadowBuilder dragShadowBuilder = new View.DragShadowBuilder(view);
                                view.startDrag(clipData, dragShadowBuilder, view, 0);
                                touchView = view;
                                onCardSelectGroup(view, parentLayout3, cardsSuitDList, 3, pos);
                                if (selectedCardsList.size() == 1) {
                                    addHereZ.setBackgroundResource(R.drawable.add_here);
                                    addHereY.setBackgroundResource(R.drawable.add_here);
                                    addHereX.setBackgroundResource(android.R.color.transparent);
                                    addHereW.setBackgroundResource(R.drawable.add_here);
                                    addHereV.setBackgroundResource(R.drawable.add_here);
                                    addHereU.setBackgroundResource(R.drawable.add_here);
                                    addHereT.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    addHereZ.setBackgroundResource(android.R.color.transparent);
                                    addHereY.setBackgroundResource(android.R.color.transparent);
                                    addHereX.setBackgroundResource(android.R.color.transparent);
                                    addHereW.setBackgroundResource(android.R.color.transparent);
                                    addHereV.setBackgroundResource(android.R.color.transparent);
                                    addHereU.setBackgroundResource(android.R.color.transparent);
                                    addHereT.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                return true;
                            case MotionEvent.ACTION_MOVE:
                                return true;
                            case MotionEvent.ACTION_UP:
                                Log.i("TwoPlayerGameActivity","DX: " + X + "DY:" + Y);

                                if (selectedCardsList.size() == 1) {
                                    addHereZ.setBackgroundResource(R.drawable.add_here);
                                    addHereY.setBackgroundResource(R.drawable.add_here);
                                    addHereX.setBackgroundResource(android.R.color.transparent);
                                    addHereW.setBackgroundResource(R.drawable.add_here);
                                    addHereV.setBackgroundResource(R.drawable.add_here);
                                    addHereU.setBackgroundResource(R.drawable.add_here);
                                    addHereT.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    addHereZ.setBackgroundResource(android.R.color.transparent);
                                    addHereY.setBackgroundResource(android.R.color.transparent);
                                    addHereX.setBackgroundResource(android.R.color.transparent);
                                    addHereW.setBackgroundResource(android.R.color.transparent);
                                    addHereV.setBackgroundResource(android.R.color.transparent);
                                    addHereU.setBackgroundResource(android.R.color.transparent);
                                    addHereT.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                        }
                        return true;
                    }
                });

                card_image_button.setOnDragListener(new MyDragListener());
            }

            if( statusNameC.equalsIgnoreCase("PURE")){
                statustxtC.setText(statusNameC);
                statuslayoutC.setBackgroundResource(R.drawable.valid_seq_background);
            }
            else if ( statusNameC.equalsIgnoreCase("")){
                statustxtC.setText("Inavlid (" + sequence + ")");
                statuslayoutC.setBackgroundResource(R.drawable.invalid_seq_background);
            } else  {
                if(pureSequenceCount > 0) {
                    if (statusNameC.equalsIgnoreCase("SET")){
                        statuslayoutC.setBackgroundResource(R.drawable.set_seq_background);
                    } else {
                        statuslayoutC.setBackgroundResource(R.drawable.valid_seq_background);
                    }
                    statustxtC.setText(statusNameC);
                } else {
                    statustxtC.setText(statusNameC + "(" + sequence + ")");
                    statuslayoutC.setBackgroundResource(R.drawable.invalid_seq_background);
                }
            }
            statuslayoutC.addView(statustxtC);
            layoutC.addView(statuslayoutC);
            layoutC.addView(parentLayout3);

            layoutC.setOnDragListener(new MyDragListener());
            verticalParentLayout.addView(layoutC);
        }

        RelativeLayout parentLayout4 = new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams layparent4 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        layparent4.leftMargin = 20;
        parentLayout4.setLayoutParams(layparent4);
        LinearLayout layoutD = new LinearLayout(getActivity());
        LinearLayout.LayoutParams layoutDparams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
        layoutD.setLayoutParams(layoutDparams);
        layoutD.setOrientation(LinearLayout.VERTICAL);
        layoutD.setGravity(android.R.attr.bottom);
        layoutD.setId(4);

        LinearLayout.LayoutParams lay_stausD = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        lay_stausD.gravity = Gravity.CENTER_HORIZONTAL;
        lay_stausD.leftMargin = 20;
        LinearLayout statuslayoutD = new LinearLayout(getActivity());
        statuslayoutD.setLayoutParams(lay_stausD);
        statuslayoutD.setOrientation(LinearLayout.HORIZONTAL);
        statuslayoutD.setPadding(10,10,10,10);

        ImageView statusimageD = new ImageView(getActivity());
        statusimageD.setLayoutParams(lay_stausimageA);

        LinearLayout.LayoutParams lay_stausTxtD = new LinearLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        lay_stausTxtD.gravity = Gravity.CENTER_HORIZONTAL;
        final TextView statustxtD = new TextView(getActivity());
        statustxtD.setLayoutParams(lay_stausTxtD);

        statustxtD.setTextColor(getActivity().getResources().getColor(R.color.white));
        statustxtD.setGravity(Gravity.CENTER);
        statustxtD.setTextSize(10);
        addHereW.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        if(cardsSuitSList.size() > 0) {
            group_size++;
            grpNo = 4;
            int sequence = 0;
            for (int i = 0; i < cardsSuitSList.size(); i++) {
                AssignedCards assignedCards = cardsSuitSList.get(i);
                if(assignedCards.id.equals(recentSelectedCards.id)){
                    group_no = 4;
                }
                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams paramstwo = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                paramstwo.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                if (i != 0)
                    paramstwo.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * i;
                else
                    paramstwo.leftMargin = 10;
                String val = assignedCards.id;
                int numval = Integer.parseInt(val) - 1;
                int imageIndex;
                if(numval > 52 && numval != 105) {
                    imageIndex = numval - 53;
                } else if(numval == 105) {
                    imageIndex = 53;
                } else {
                    imageIndex = numval;
                }

                card_image_button.setImageResource(imageArray[imageIndex]);
                card_image_button.setClickable(true);
                card_image_button.setId(400 + i);
                card_image_button.setTag("S:" + i);
                card_image_button.setLayoutParams(paramstwo);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                parentLayout4.addView(card_image_button);
                Log.e("SideJooker", side_joker);
                if(assignedCards.name.equalsIgnoreCase(side_joker_Name)){
                    ImageView jokerImage = new ImageView(getActivity());

                    final RelativeLayout.LayoutParams poneparams = new RelativeLayout.LayoutParams(
                            50,
                            50
                    );
                    poneparams.addRule(RelativeLayout.ALIGN_BOTTOM,400+i);
                    poneparams.addRule(RelativeLayout.ALIGN_LEFT,400+i);
                    jokerImage.setLayoutParams(poneparams);
                    jokerImage.setImageResource(R.drawable.joker);

                    parentLayout4.addView(jokerImage);
                }
                else{
                    sequence += Integer.parseInt(assignedCards.game_points);
                }

                final int pos = i;
                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent event) {
                        final int action = event.getAction();
                        switch (action) {
                            case MotionEvent.ACTION_DOWN:
                                ClipData clipData = ClipData.newPlainText("", "");
                                View.DragShadowBuilder dragShadowBuilder = new View.DragShadowBuilder(view);
                                view.startDrag(clipData, dragShadowBuilder, view, 0);
                                touchView = view;
                                onCardSelectGroup(view, parentLayout4, cardsSuitSList, 4, pos);
                                if (selectedCardsList.size() == 1) {
                                    addHereZ.setBackgroundResource(R.drawable.add_here);
                                    addHereY.setBackgroundResource(R.drawable.add_here);
                                    addHereX.setBackgroundResource(R.drawable.add_here);
                                    addHereW.setBackgroundResource(android.R.color.transparent);
                                    addHereV.setBackgroundResource(R.drawable.add_here);
                                    addHereU.setBackgroundResource(R.drawable.add_here);
                                    addHereT.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    addHereZ.setBackgroundResource(android.R.color.transparent);
                                    addHereY.setBackgroundResource(android.R.color.transparent);
                                    addHereX.setBackgroundResource(android.R.color.transparent);
                                    addHereW.setBackgroundResource(android.R.color.transparent);
                                    addHereV.setBackgroundResource(android.R.color.transparent);
                                    addHereU.setBackgroundResource(android.R.color.transparent);
                                    addHereT.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                return true;
                            case MotionEvent.ACTION_MOVE:
                                return true;
                            case MotionEvent.ACTION_UP:
                                Log.i("TwoPlayerGameActivity","SX: " + event.getX() + "SY:" + event.getY());
                                if (selectedCardsList.size() == 1) {
                                    addHereZ.setBackgroundResource(R.drawable.add_here);
                                    addHereY.setBackgroundResource(R.drawable.add_here);
                                    addHereX.setBackgroundResource(R.drawable.add_here);
                                    addHereW.setBackgroundResource(android.R.color.transparent);
                                    addHereV.setBackgroundResource(R.drawable.add_here);
                                    addHereU.setBackgroundResource(R.drawable.add_here);
                                    addHereT.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    addHereZ.setBackgroundResource(android.R.color.transparent);
                                    addHereY.setBackgroundResource(android.R.color.transparent);
                                    addHereX.setBackgroundResource(android.R.color.transparent);
                                    addHereW.setBackgroundResource(android.R.color.transparent);
                                    addHereV.setBackgroundResource(android.R.color.transparent);
                                    addHereU.setBackgroundResource(android.R.color.transparent);
                                    addHereT.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                        }
                        return true;
                    }
                });

                card_image_button.setOnDragListener(new MyDragListener());
            }


            if( statusNameD.equalsIgnoreCase("PURE")){
                statustxtD.setText(statusNameD);
                statuslayoutD.setBackgroundResource(R.drawable.valid_seq_background);
            }
            else if ( statusNameD.equalsIgnoreCase("")){
                statustxtD.setText("Inavlid (" + sequence + ")");
                statuslayoutD.setBackgroundResource(R.drawable.invalid_seq_background);
            } else  {
                if(pureSequenceCount > 0) {
                    if (statusNameD.equalsIgnoreCase("SET")){
                        statuslayoutD.setBackgroundResource(R.drawable.set_seq_background);
                    } else {
                        statuslayoutD.setBackgroundResource(R.drawable.valid_seq_background);
                    }
                    statustxtD.setText(statusNameD);
                } else {
                    statustxtD.setText(statusNameD + "(" + sequence + ")");
                    statuslayoutD.setBackgroundResource(R.drawable.invalid_seq_background);
                }
            }
            statuslayoutD.addView(statustxtD);
            layoutD.addView(statuslayoutD);
            layoutD.addView(parentLayout4);

            layoutD.setOnDragListener(new MyDragListener());
            verticalParentLayout.addView(layoutD);
        }

        RelativeLayout parentLayout5 = new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams layparent5 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        layparent5.leftMargin = 20;
        parentLayout5.setLayoutParams(layparent5);
        LinearLayout layoutE = new LinearLayout(getActivity());
        LinearLayout.LayoutParams layoutEparams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
        layoutE.setLayoutParams(layoutEparams);
        layoutE.setOrientation(LinearLayout.VERTICAL);
        layoutE.setGravity(android.R.attr.bottom);
        layoutE.setId(5);

        LinearLayout.LayoutParams lay_stausE = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        lay_stausE.gravity = Gravity.CENTER_HORIZONTAL;
        lay_stausE.leftMargin = 20;
        LinearLayout statuslayoutE = new LinearLayout(getActivity());
        statuslayoutE.setLayoutParams(lay_stausE);
        statuslayoutE.setOrientation(LinearLayout.HORIZONTAL);
        statuslayoutE.setPadding(10,10,10,10);

        ImageView statusimageE = new ImageView(getActivity());
        statusimageE.setLayoutParams(lay_stausimageA);

        LinearLayout.LayoutParams lay_stausTxtE = new LinearLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        lay_stausTxtE.gravity = Gravity.CENTER_HORIZONTAL;
        final TextView statustxtE = new TextView(getActivity());
        statustxtE.setLayoutParams(lay_stausTxtE);

        statustxtE.setTextColor(getActivity().getResources().getColor(R.color.white));
        statustxtE.setGravity(Gravity.CENTER);
        statustxtE.setTextSize(10);
        addHereV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        if(cardsGroup5List.size() > 0){
            group_size++;
            grpNo = 5;
            int sequence = 0;
            for (int i=0; i< cardsGroup5List.size();i++) {
                AssignedCards assignedCards = cardsGroup5List.get(i);
                if(assignedCards.id.equals(recentSelectedCards.id)){
                    group_no = 5;
                }
                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams paramstwo = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                paramstwo.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                if (i != 0)
                    paramstwo.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * i;
                else
                    paramstwo.leftMargin = 10;
                String val = assignedCards.id;
                int numval = Integer.parseInt(val) - 1;
                int imageIndex;
                if(numval > 52 && numval != 105) {
                    imageIndex = numval - 53;
                } else if(numval == 105) {
                    imageIndex = 53;
                } else {
                    imageIndex = numval;
                }

                card_image_button.setImageResource(imageArray[imageIndex]);
                card_image_button.setClickable(true);
                card_image_button.setId(500 + i);
                card_image_button.setTag("F:" + i);
                card_image_button.setLayoutParams(paramstwo);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                parentLayout5.addView(card_image_button);
                Log.e("SideJooker", side_joker);
                if(assignedCards.name.equalsIgnoreCase(side_joker_Name)){
                    ImageView jokerImage = new ImageView(getActivity());

                    final RelativeLayout.LayoutParams poneparams = new RelativeLayout.LayoutParams(
                            50,
                            50
                    );
                    poneparams.addRule(RelativeLayout.ALIGN_BOTTOM,500+i);
                    poneparams.addRule(RelativeLayout.ALIGN_LEFT,500+i);
                    jokerImage.setLayoutParams(poneparams);
                    jokerImage.setImageResource(R.drawable.joker);

                    parentLayout5.addView(jokerImage);
                }
                else{
                    sequence += Integer.parseInt(assignedCards.game_points);
                }

                final int pos = i;
                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent event) {
                        final int action = event.getAction();
                        switch (action) {
                            case MotionEvent.ACTION_DOWN:
                                ClipData clipData = ClipData.newPlainText("", "");
                                View.DragShadowBuilder dragShadowBuilder = new View.DragShadowBuilder(view);
                                view.startDrag(clipData, dragShadowBuilder, view, 0);
                                touchView = view;
                                onCardSelectGroup(view, parentLayout5, cardsGroup5List, 5, pos);
                                if (selectedCardsList.size() == 1) {
                                    addHereZ.setBackgroundResource(R.drawable.add_here);
                                    addHereY.setBackgroundResource(R.drawable.add_here);
                                    addHereX.setBackgroundResource(R.drawable.add_here);
                                    addHereW.setBackgroundResource(R.drawable.add_here);
                                    addHereV.setBackgroundResource(android.R.color.transparent);
                                    addHereU.setBackgroundResource(R.drawable.add_here);
                                    addHereT.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    addHereZ.setBackgroundResource(android.R.color.transparent);
                                    addHereY.setBackgroundResource(android.R.color.transparent);
                                    addHereX.setBackgroundResource(android.R.color.transparent);
                                    addHereW.setBackgroundResource(android.R.color.transparent);
                                    addHereV.setBackgroundResource(android.R.color.transparent);
                                    addHereU.setBackgroundResource(android.R.color.transparent);
                                    addHereT.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                return true;
                            case MotionEvent.ACTION_MOVE:
                                return true;
                            case MotionEvent.ACTION_UP:
                                Log.i("TwoPlayerGameActivity","5X: 168429245Y:16842925");
                                if (selectedCardsList.size() == 1) {
                                    addHereZ.setBackgroundResource(R.drawable.add_here);
                                    addHereY.setBackgroundResource(R.drawable.add_here);
                                    addHereX.setBackgroundResource(R.drawable.add_here);
                                    addHereW.setBackgroundResource(R.drawable.add_here);
                                    addHereV.setBackgroundResource(android.R.color.transparent);
                                    addHereU.setBackgroundResource(R.drawable.add_here);
                                    addHereT.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    addHereZ.setBackgroundResource(android.R.color.transparent);
                                    addHereY.setBackgroundResource(android.R.color.transparent);
                                    addHereX.setBackgroundResource(android.R.color.transparent);
                                    addHereW.setBackgroundResource(android.R.color.transparent);
                                    addHereV.setBackgroundResource(android.R.color.transparent);
                                    addHereU.setBackgroundResource(android.R.color.transparent);
                                    addHereT.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                        }
                        return true;
                    }
                });

                card_image_button.setOnDragListener(new MyDragListener());
            }

            if( statusNameE.equalsIgnoreCase("PURE")){
                statustxtE.setText(statusNameE);
                statuslayoutE.setBackgroundResource(R.drawable.valid_seq_background);
            }
            else if ( statusNameE.equalsIgnoreCase("")){
                statustxtE.setText("Inavlid (" + sequence + ")");
                statuslayoutE.setBackgroundResource(R.drawable.invalid_seq_background);
            } else  {
                if(pureSequenceCount > 0) {
                    if (statusNameE.equalsIgnoreCase("SET")){
                        statuslayoutE.setBackgroundResource(R.drawable.set_seq_background);
                    } else {
                        statuslayoutE.setBackgroundResource(R.drawable.valid_seq_background);
                    }
                    statustxtE.setText(statusNameE);
                } else {
                    statustxtE.setText(statusNameE + "(" + sequence + ")");
                    statuslayoutE.setBackgroundResource(R.drawable.invalid_seq_background);
                }
            }

            statuslayoutE.addView(statustxtE);
            layoutE.addView(statuslayoutE);
            layoutE.addView(parentLayout5);

            layoutE.setOnDragListener(new MyDragListener());
            verticalParentLayout.addView(layoutE);
        }

        RelativeLayout parentLayout6 = new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams layparent6 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        layparent6.leftMargin = 20;
        parentLayout6.setLayoutParams(layparent6);
        LinearLayout layoutF = new LinearLayout(getActivity());
        LinearLayout.LayoutParams layoutFparams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
        layoutF.setLayoutParams(layoutFparams);
        layoutF.setOrientation(LinearLayout.VERTICAL);
        layoutF.setGravity(android.R.attr.bottom);
        layoutF.setId(6);

        LinearLayout.LayoutParams lay_stausF = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        lay_stausF.gravity = Gravity.CENTER_HORIZONTAL;
        lay_stausF.leftMargin = 20;
        LinearLayout statuslayoutF = new LinearLayout(getActivity());
        statuslayoutF.setLayoutParams(lay_stausF);
        statuslayoutF.setOrientation(LinearLayout.HORIZONTAL);
        statuslayoutF.setPadding(10,10,10,10);

        ImageView statusimageF = new ImageView(getActivity());
        statusimageF.setLayoutParams(lay_stausimageA);

        LinearLayout.LayoutParams lay_stausTxtF = new LinearLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        lay_stausTxtF.gravity = Gravity.CENTER_HORIZONTAL;
        final TextView statustxtF = new TextView(getActivity());
        statustxtF.setLayoutParams(lay_stausTxtF);

        statustxtF.setTextColor(getActivity().getResources().getColor(R.color.white));
        statustxtF.setGravity(Gravity.CENTER);
        statustxtF.setTextSize(10);
        addHereU.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        if(cardsGroup6List.size() > 0){
            group_size++;
            grpNo = 6;
            int sequence = 0;
            for (int i = 0; i < cardsGroup6List.size(); i++) {
                AssignedCards assignedCards = cardsGroup6List.get(i);
                if(assignedCards.id.equals(recentSelectedCards.id)){
                    group_no = 6;
                }
                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams paramstwo = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                paramstwo.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                if (i != 0)
                    paramstwo.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * i;
                else
                    paramstwo.leftMargin = 10;
                String val = assignedCards.id;

                int numval = Integer.parseInt(val) - 1;
                int imageIndex;
                if(numval > 52 && numval != 105) {
                    imageIndex = numval - 53;
                } else if(numval == 105) {
                    imageIndex = 53;
                } else {
                    imageIndex = numval;
                }

                card_image_button.setImageResource(imageArray[imageIndex]);
                card_image_button.setClickable(true);
                card_image_button.setId(600 + i);
                card_image_button.setTag("Si:" + i);
                card_image_button.setLayoutParams(paramstwo);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                parentLayout6.addView(card_image_button);

                Log.e("SideJooker", side_joker);

                if(assignedCards.name.equalsIgnoreCase(side_joker_Name)){
                    ImageView jokerImage = new ImageView(getActivity());

                    final RelativeLayout.LayoutParams poneparams = new RelativeLayout.LayoutParams(
                            50,
                            50
                    );
                    poneparams.addRule(RelativeLayout.ALIGN_BOTTOM,600+i);
                    poneparams.addRule(RelativeLayout.ALIGN_LEFT,600+i);
                    jokerImage.setLayoutParams(poneparams);
                    jokerImage.setImageResource(R.drawable.joker);

                    parentLayout6.addView(jokerImage);
                }
                else{
                    sequence += Integer.parseInt(assignedCards.game_points);
                }

                final int pos = i;
                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent event) {
                        final int action = event.getAction();
                        switch (action) {
                            case MotionEvent.ACTION_DOWN:
                                ClipData clipData = ClipData.newPlainText("", "");
                                View.DragShadowBuilder dragShadowBuilder = new View.DragShadowBuilder(view);
                                view.startDrag(clipData, dragShadowBuilder, view, 0);
                                touchView = view;
                                onCardSelectGroup(view, parentLayout6, cardsGroup6List, 6, pos);
                                if (selectedCardsList.size() == 1) {
                                    addHereZ.setBackgroundResource(R.drawable.add_here);
                                    addHereY.setBackgroundResource(R.drawable.add_here);
                                    addHereX.setBackgroundResource(R.drawable.add_here);
                                    addHereW.setBackgroundResource(R.drawable.add_here);
                                    addHereV.setBackgroundResource(R.drawable.add_here);
                                    addHereU.setBackgroundResource(android.R.color.transparent);
                                    addHereT.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    addHereZ.setBackgroundResource(android.R.color.transparent);
                                    addHereY.setBackgroundResource(android.R.color.transparent);
                                    addHereX.setBackgroundResource(android.R.color.transparent);
                                    addHereW.setBackgroundResource(android.R.color.transparent);
                                    addHereV.setBackgroundResource(android.R.color.transparent);
                                    addHereU.setBackgroundResource(android.R.color.transparent);
                                    addHereT.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                return true;
                            case MotionEvent.ACTION_MOVE:
                                return true;
                            case MotionEvent.ACTION_UP:
                                if (selectedCardsList.size() == 1) {
                                    addHereZ.setBackgroundResource(R.drawable.add_here);
                                    addHereY.setBackgroundResource(R.drawable.add_here);
                                    addHereX.setBackgroundResource(R.drawable.add_here);
                                    addHereW.setBackgroundResource(R.drawable.add_here);
                                    addHereV.setBackgroundResource(R.drawable.add_here);
                                    addHereU.setBackgroundResource(android.R.color.transparent);
                                    addHereT.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    addHereZ.setBackgroundResource(android.R.color.transparent);
                                    addHereY.setBackgroundResource(android.R.color.transparent);
                                    addHereX.setBackgroundResource(android.R.color.transparent);
                                    addHereW.setBackgroundResource(android.R.color.transparent);
                                    addHereV.setBackgroundResource(android.R.color.transparent);
                                    addHereU.setBackgroundResource(android.R.color.transparent);
                                    addHereT.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                        }
                        return true;
                    }
                });

                card_image_button.setOnDragListener(new MyDragListener());
            }

            if( statusNameF.equalsIgnoreCase("PURE")){
                statustxtF.setText(statusNameF);
                statuslayoutF.setBackgroundResource(R.drawable.valid_seq_background);
            }
            else if ( statusNameF.equalsIgnoreCase("")){
                statustxtF.setText("Inavlid (" + sequence + ")");
                statuslayoutF.setBackgroundResource(R.drawable.invalid_seq_background);
            } else  {
                if(pureSequenceCount > 0) {
                    if (statusNameF.equalsIgnoreCase("SET")){
                        statuslayoutF.setBackgroundResource(R.drawable.set_seq_background);
                    } else {
                        statuslayoutF.setBackgroundResource(R.drawable.valid_seq_background);
                    }
                    statustxtF.setText(statusNameF);
                } else {
                    statustxtF.setText(statusNameF + "(" + sequence + ")");
                    statuslayoutF.setBackgroundResource(R.drawable.invalid_seq_background);
                }
            }

            statuslayoutF.addView(statustxtF);
            layoutF.addView(statuslayoutF);
            layoutF.addView(parentLayout6);

            layoutF.setOnDragListener(new MyDragListener());
            verticalParentLayout.addView(layoutF);
        }

        RelativeLayout parentLayout7 = new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams layparent7 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        layparent7.leftMargin = 20;
        parentLayout7.setLayoutParams(layparent7);
        LinearLayout layoutG = new LinearLayout(getActivity());
        LinearLayout.LayoutParams layoutGparams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
        layoutG.setLayoutParams(layoutGparams);
        layoutG.setOrientation(LinearLayout.VERTICAL);
        layoutG.setGravity(android.R.attr.bottom);
        layoutG.setId(7);

        LinearLayout.LayoutParams lay_stausG = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        lay_stausG.gravity= Gravity.CENTER_HORIZONTAL;
        lay_stausG.leftMargin = 20;
        LinearLayout statuslayoutG = new LinearLayout(getActivity());
        statuslayoutG.setLayoutParams(lay_stausG);
        statuslayoutG.setOrientation(LinearLayout.HORIZONTAL);
        statuslayoutG.setPadding(10,10,10,10);

        ImageView statusimageG = new ImageView(getActivity());
        statusimageG.setLayoutParams(lay_stausimageA);

        LinearLayout.LayoutParams lay_stausTxtG = new LinearLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        lay_stausTxtG.gravity = Gravity.CENTER_HORIZONTAL;
        final TextView statustxtG = new TextView(getActivity());
        statustxtG.setLayoutParams(lay_stausTxtG);

        statustxtG.setTextColor(getActivity().getResources().getColor(R.color.white));
        statustxtG.setGravity(Gravity.CENTER);
        statustxtG.setTextSize(10);
        addHereT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        if(cardsGroup7List.size() > 0){
            group_size++;
            grpNo = 7;
            int sequence = 0;
            for (int i = 0; i < cardsGroup7List.size(); i++) {
                AssignedCards assignedCards = cardsGroup7List.get(i);
                if(assignedCards.id.equals(recentSelectedCards.id)){
                    group_no = 7;
                }
                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams paramstwo = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                paramstwo.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                if (i != 0)
                    paramstwo.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * i;
                else
                    paramstwo.leftMargin = 10;
                String val = assignedCards.id;
                int numval = Integer.parseInt(val) - 1;
                int imageIndex;
                if(numval > 52 && numval != 105) {
                    imageIndex = numval - 53;
                } else if(numval == 105) {
                    imageIndex = 53;
                } else {
                    imageIndex = numval;
                }

                card_image_button.setImageResource(imageArray[imageIndex]);
                card_image_button.setClickable(true);
                card_image_button.setId(700 + i);
                card_image_button.setTag("Se:" + i);
                card_image_button.setLayoutParams(paramstwo);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                parentLayout7.addView(card_image_button);
                Log.e("SideJooker", side_joker);
                if(assignedCards.name.equalsIgnoreCase(side_joker_Name)){
                    ImageView jokerImage = new ImageView(getActivity());

                    final RelativeLayout.LayoutParams poneparams = new RelativeLayout.LayoutParams(
                            50,
                            50
                    );
                    poneparams.addRule(RelativeLayout.ALIGN_BOTTOM,700+i);
                    poneparams.addRule(RelativeLayout.ALIGN_LEFT,700+i);
                    jokerImage.setLayoutParams(poneparams);
                    jokerImage.setImageResource(R.drawable.joker);
                    parentLayout7.addView(jokerImage);
                }
                else{
                    sequence += Integer.parseInt(assignedCards.game_points);
                }

                final int pos = i;
                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent event) {
                        final int action = event.getAction();
                        switch (action) {
                            case MotionEvent.ACTION_DOWN:
                                ClipData clipData = ClipData.newPlainText("", "");
                                View.DragShadowBuilder dragShadowBuilder = new View.DragShadowBuilder(view);
                                view.startDrag(clipData, dragShadowBuilder, view, 0);
                                touchView = view;
                                onCardSelectGroup(view, parentLayout7, cardsGroup7List, 7, pos);
                                if (selectedCardsList.size() == 1) {
                                    addHereZ.setBackgroundResource(R.drawable.add_here);
                                    addHereY.setBackgroundResource(R.drawable.add_here);
                                    addHereX.setBackgroundResource(R.drawable.add_here);
                                    addHereW.setBackgroundResource(R.drawable.add_here);
                                    addHereV.setBackgroundResource(R.drawable.add_here);
                                    addHereU.setBackgroundResource(R.drawable.add_here);
                                    addHereT.setBackgroundResource(android.R.color.transparent);
                                } else {
                                    addHereZ.setBackgroundResource(android.R.color.transparent);
                                    addHereY.setBackgroundResource(android.R.color.transparent);
                                    addHereX.setBackgroundResource(android.R.color.transparent);
                                    addHereW.setBackgroundResource(android.R.color.transparent);
                                    addHereV.setBackgroundResource(android.R.color.transparent);
                                    addHereU.setBackgroundResource(android.R.color.transparent);
                                    addHereT.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                return true;
                            case MotionEvent.ACTION_MOVE:
                                return true;
                            case MotionEvent.ACTION_UP:
                                if (selectedCardsList.size() == 1) {
                                    addHereZ.setBackgroundResource(R.drawable.add_here);
                                    addHereY.setBackgroundResource(R.drawable.add_here);
                                    addHereX.setBackgroundResource(R.drawable.add_here);
                                    addHereW.setBackgroundResource(R.drawable.add_here);
                                    addHereV.setBackgroundResource(R.drawable.add_here);
                                    addHereU.setBackgroundResource(R.drawable.add_here);
                                    addHereT.setBackgroundResource(android.R.color.transparent);
                                } else {
                                    addHereZ.setBackgroundResource(android.R.color.transparent);
                                    addHereY.setBackgroundResource(android.R.color.transparent);
                                    addHereX.setBackgroundResource(android.R.color.transparent);
                                    addHereW.setBackgroundResource(android.R.color.transparent);
                                    addHereV.setBackgroundResource(android.R.color.transparent);
                                    addHereU.setBackgroundResource(android.R.color.transparent);
                                    addHereT.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                        }
                        return true;
                    }
                });

                card_image_button.setOnDragListener(new MyDragListener());
            }

            if( statusNameG.equalsIgnoreCase("PURE")){
                statustxtG.setText(statusNameG);
                statuslayoutG.setBackgroundResource(R.drawable.valid_seq_background);
            }
            else if ( statusNameG.equalsIgnoreCase("")){
                statustxtG.setText("Inavlid (" + sequence + ")");
                statuslayoutG.setBackgroundResource(R.drawable.invalid_seq_background);
            } else  {
                if(pureSequenceCount > 0) {
                    if (statusNameG.equalsIgnoreCase("SET")){
                        statuslayoutG.setBackgroundResource(R.drawable.set_seq_background);
                    } else {
                        statuslayoutG.setBackgroundResource(R.drawable.valid_seq_background);
                    }

                    statustxtG.setText(statusNameG);
                } else {
                    statustxtG.setText(statusNameG+ "(" + sequence + ")");
                    statuslayoutG.setBackgroundResource(R.drawable.invalid_seq_background);
                }
            }
            statuslayoutG.addView(statustxtG);
            layoutG.addView(statuslayoutG);
            layoutG.addView(parentLayout7);

            layoutG.setOnDragListener(new MyDragListener());
            verticalParentLayout.addView(layoutG);

            if(group_size == 1)
                sort.setVisibility(View.VISIBLE);
        }

        if(selectedCardsList.size() == 0){
            finish.setVisibility(View.GONE);
            drop.setVisibility(View.GONE);
            discard.setVisibility(View.GONE);
            group.setVisibility(View.GONE);
            click.setVisibility(View.GONE);
            side_discard.setVisibility(View.GONE);
        }

        if( total_card_size > 13) {
            drop.setVisibility(View.GONE);
        }

        card_back_layout.addView(verticalParentLayout);

        open_card_layout.setVisibility(View.VISIBLE);
        open_card.setVisibility(View.VISIBLE);
        open_card.setImageDrawable(null);
        showAnimatedCard.setImageDrawable(null);

        if(openCardsList.size() > 0) {
            AssignedCards assignedCards;
            assignedCards = openCardsList.get(openCardsList.size()-1);
            String openval = assignedCards.card_path;
            String []  opencard = openval.split("\\.");
            int openCardIndex = Integer.parseInt(opencard[0])-1;
            open_card.setImageResource(imageArray[openCardIndex]);
            showAnimatedCard.setImageResource(imageArray[openCardIndex]);
        } else{
            Drawable selected_group = getResources().getDrawable(R.drawable.rounded_black_background_layout);
            open_card.setBackground(selected_group);
            showAnimatedCard.setBackground(selected_group);
        }

        flip_card.setVisibility(View.VISIBLE);
        joker_card.setVisibility(View.VISIBLE);
        Picasso.with(getActivity()).load(Constants.IMAGE_URL + side_joker).into(joker_card);
        Drawable selected_group = getResources().getDrawable(R.drawable.rounded_black_background_layout);
        finish_card.setBackground(selected_group);


    }

    public String getGroupStatus(List<AssignedCards> assignedCardsList, String jokerName) {
        List<AssignedCards> assignedCardsList1 = new ArrayList<>();
        assignedCardsList1.addAll(assignedCardsList);
        Collections.sort(assignedCardsList1, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return (Integer.parseInt(((AssignedCards) o1).suit_id) - Integer.parseInt(((AssignedCards) o2).suit_id));
            }
        });
        System.out.println("**** After sorting id ascending ***");
        for (AssignedCards assignedCards : assignedCardsList1) {
            System.out.println(assignedCards.suit_id);
            System.out.println(assignedCards.name);
        }

        String groupName = "";

        if (assignedCardsList1.size() >= 3) {

            if (!isSameSuit(assignedCardsList1)) {
                int startPosition = -1;
                int jokercount = 0;
                int printedJokerPosition = 1;
                int printedJokerCount = 0;

                for (int j = 0; j < assignedCardsList1.size(); j++) {
                    if (assignedCardsList1.get(j).name.equalsIgnoreCase(jokerName)) {
                        jokercount++;
                        startPosition = j;
                    }
                    if (assignedCardsList1.get(j).name.equalsIgnoreCase("Black Joker")
                            || assignedCardsList1.get(j).name.equalsIgnoreCase("Red Joker")) {
                        printedJokerCount++;
                        printedJokerPosition = j;
                    }
                }

                if (jokercount == 1) {
                    assignedCardsList1.remove(startPosition);
                    if (isSameSuit(assignedCardsList1) && assignedCardsList1.size() >= 2) {
                        if (assignedCardsList1.size() == 2) {
                            int first = Integer.parseInt(assignedCardsList1.get(0).suit_id);
                            int last = Integer.parseInt(assignedCardsList1.get(1).suit_id);
                            int difference = last - first;

                            if (first == 1 && last == 13) {
                                groupName = "IMPURE";
                                impureSequenceCount++;
                            } else if (difference == 2 || difference == 1) {
                                groupName = "IMPURE";
                                impureSequenceCount++;
                            } else {
                                groupName = "";
                            }

                        } else if (startPosition != 0 && startPosition != assignedCardsList1.size()) {
                            // number of ranks missing between 1 and the highest card
                            int check = 1;
                            int count = 0;

                            for (int j = 0; j < assignedCardsList1.size(); j++) {
                                if (Integer.parseInt(assignedCardsList1.get(j).suit_id) != check) {
                                    while (check < Integer.parseInt(assignedCardsList1.get(j).suit_id)) {
                                        count++;
                                        check++;
                                    }
                                }
                                check = Integer.parseInt(assignedCardsList1.get(j).suit_id);
                                check++;
                            }

                            if (count == 1) {
                                groupName = "IMPURE";
                                impureSequenceCount++;
                            } else {
                                int first = Integer.parseInt(assignedCardsList1.get(0).suit_id);

                                List<AssignedCards> list1 = new ArrayList<>();
                                List<AssignedCards> list2 = new ArrayList<>();

                                for (int j = 0; j < startPosition; j++) {
                                    list1.add(assignedCardsList1.get(j));
                                }

                                int startPosition1 = startPosition;

                                while (startPosition1 < list1.size()) {
                                    list2.add(assignedCardsList1.get(startPosition1));
                                    startPosition1++;
                                }

                                int last = Integer.parseInt(assignedCardsList1.get(assignedCardsList1.size() - 1).suit_id);

                                if (last == 13 && list1.size() == 1 && isContainAce(list1) && isConsecutive(list2)) {
                                    groupName = "IMPURE";
                                    impureSequenceCount++;
                                } else {
                                    groupName = "";
                                }
                            }

                        } else if (isConsecutive(assignedCardsList1)) {
                            groupName = "IMPURE";
                            impureSequenceCount++;
                        } else {
                            int check = 1;
                            int count = 0;

                            for (int j = 0; j < assignedCardsList1.size(); j++) {
                                if (Integer.parseInt(assignedCardsList1.get(j).suit_id) != check) {
                                    while (check < Integer.parseInt(assignedCardsList1.get(j).suit_id)) {
                                        count++;
                                        check++;
                                    }
                                }
                                check = Integer.parseInt(assignedCardsList1.get(j).suit_id);
                                check++;
                            }

                            if (count == 1) {
                                groupName = "IMPURE";
                                impureSequenceCount++;
                            } else {
                                groupName = "";
                            }
                        }
                    } else {
                        groupName = "";
                    }
                } else if (printedJokerCount != 1) {
                    groupName = "";
                } else {
                    assignedCardsList1.remove(printedJokerPosition);
                    if (isSameSuit(assignedCardsList1) && assignedCardsList1.size() >= 2) {
                        if (!isConsecutive(assignedCardsList1)) {
                            if (assignedCardsList1.size() == 2) {
                                int first = Integer.parseInt(assignedCardsList1.get(0).suit_id);
                                int last = Integer.parseInt(assignedCardsList1.get(1).suit_id);
                                int difference = last - first;

                                if (first == 1 && last == 13) {
                                    groupName = "IMPURE";
                                    impureSequenceCount++;
                                } else if (difference == 2 || difference == 1) {
                                    groupName = "IMPURE";
                                    impureSequenceCount++;
                                } else {
                                    groupName = "";
                                }

                            } else {
                                int check = 1;
                                int count = 0;

                                for (int j = 0; j < assignedCardsList1.size(); j++) {
                                    if (Integer.parseInt(assignedCardsList1.get(j).suit_id) != check) {
                                        while (check < Integer.parseInt(assignedCardsList1.get(j).suit_id)) {
                                            count++;
                                            check++;
                                        }
                                    }
                                    check = Integer.parseInt(assignedCardsList1.get(j).suit_id);
                                    check++;
                                }

                                if (count == 1) {
                                    groupName = "IMPURE";
                                    impureSequenceCount++;
                                } else {
                                    // ace placed after the king
                                    String last = assignedCardsList1.get(assignedCardsList1.size() - 1).suit_id;
                                    int aceCount = 0;
                                    int aceposition = -1;
                                    for (int i = 0; i < assignedCardsList1.size(); i++) {
                                        if (assignedCardsList1.get(i).name.equalsIgnoreCase("Ace")) {
                                            aceCount++;
                                            aceposition = i;
                                        }
                                    }

                                    if (last.equalsIgnoreCase("13") && aceCount == 1) {
                                        assignedCardsList1.remove(aceposition);

                                        if (assignedCardsList1.size() >= 2 && isConsecutive(assignedCardsList1)) {
                                            groupName = "IMPURE";
                                            impureSequenceCount++;
                                        } else {
                                            groupName = "";
                                        }
                                    } else {
                                        groupName = "";
                                    }
                                }
                            }
                        } else {
                            groupName = "IMPURE";
                            impureSequenceCount++;
                        }
                    } else {
                        groupName = "";
                    }
                }
            } else if (isConsecutive(assignedCardsList1)) {
                Log.e("GROUP ONE IS-----", "PUREEEEEEEEEEEE");
                groupName = "PURE";
                pureSequenceCount++;
            } else {
                int startPosition = -1;
                int jokercount = 0;

                for (int j = 0; j < assignedCardsList1.size(); j++) {
                    if (assignedCardsList1.get(j).name.equalsIgnoreCase(jokerName)) {
                        jokercount++;
                        startPosition = j;
                    }
                }

                if (jokercount != 1) {
                    // ace placed after the king
                    String last = assignedCardsList1.get(assignedCardsList1.size() - 1).suit_id;
                    int aceCount = 0;
                    int aceposition = -1;
                    for (int i = 0; i < assignedCardsList1.size(); i++) {
                        if (assignedCardsList1.get(i).name.equalsIgnoreCase("Ace")) {
                            aceCount++;
                            aceposition = i;
                        }
                    }

                    if (last.equalsIgnoreCase("13") && aceCount == 1) {
                        assignedCardsList1.remove(aceposition);

                        if (assignedCardsList1.size() >= 2 && isConsecutive(assignedCardsList1)) {
                            groupName = "PURE";
                            pureSequenceCount++;
                            Log.e("GROUP ONE IS-----", "PUREEEEEEEEEEEE");
                        } else {
                            groupName = "";
                        }
                    } else {
                        groupName = "";
                    }
                } else {
                    assignedCardsList1.remove(startPosition);

                    if (isSameSuit(assignedCardsList1) && assignedCardsList1.size() >= 2) {
                        if (assignedCardsList1.size() == 2) {
                            int first = Integer.parseInt(assignedCardsList1.get(0).suit_id);
                            int last = Integer.parseInt(assignedCardsList1.get(1).suit_id);
                            int difference = last - first;

                            if (first == 1 && last == 13) {
                                groupName = "IMPURE";
                                impureSequenceCount++;
                            } else if (difference == 2 || difference == 1) {
                                groupName = "IMPURE";
                                impureSequenceCount++;
                            } else {
                                groupName = "";
                            }

                        } else if (startPosition != 0 && startPosition != assignedCardsList1.size()) {
                            int check = 1;
                            int count = 0;

                            for (int j = 0; j < assignedCardsList1.size(); j++) {
                                if (Integer.parseInt(assignedCardsList1.get(j).suit_id) != check) {
                                    while (check < Integer.parseInt(assignedCardsList1.get(j).suit_id)) {
                                        count++;
                                        check++;
                                    }
                                }
                                check = Integer.parseInt(assignedCardsList1.get(j).suit_id);
                                check++;
                            }

                            if (count == 1) {
                                groupName = "IMPURE";
                                impureSequenceCount++;
                            } else {
                                int first = Integer.parseInt(assignedCardsList1.get(0).suit_id);

                                List<AssignedCards> list1 = new ArrayList<>();
                                List<AssignedCards> list2 = new ArrayList<>();

                                for (int j = 0; j < startPosition; j++) {
                                    list1.add(assignedCardsList1.get(j));
                                }

                                int startPosition1 = startPosition;

                                while (startPosition1 < list1.size()) {
                                    list2.add(assignedCardsList1.get(startPosition1));
                                    startPosition1++;
                                }

                                int lastId = Integer.parseInt(assignedCardsList1.get((assignedCardsList1.size()) - 1).suit_id);

                                if (lastId == 13 && list1.size() == 1 && isContainAce(list1) && isConsecutive(list2)) {
                                    groupName = "IMPURE";
                                    impureSequenceCount++;
                                } else {
                                    groupName = "";
                                }
                            }

                        } else if (isConsecutive(assignedCardsList1)) {
                            groupName = "IMPURE";
                            impureSequenceCount++;
                        } else {
                            int check = 1;
                            int count = 0;

                            for (int j = 0; j < assignedCardsList1.size(); j++) {
                                if (Integer.parseInt(assignedCardsList1.get(j).suit_id) != check) {
                                    while (check < Integer.parseInt(assignedCardsList1.get(j).suit_id)) {
                                        count++;
                                        check++;
                                    }
                                }
                                check = Integer.parseInt(assignedCardsList1.get(j).suit_id);
                                check++;
                            }

                            if (count == 1) {
                                groupName = "IMPURE";
                                impureSequenceCount++;
                            } else {
                                groupName = "";
                            }
                        }
                    } else {
                        groupName = "";
                    }
                }
            }

            if (groupName.equalsIgnoreCase("")) {
                if (isSameName(assignedCardsList1)) {
                    if (isDifferentSuit(assignedCardsList1)) {
                        Log.e("GROUP ONE IS-----", "SEEEEEEEET");
                        groupName = "SET";
                    }
                } else {
                    int startPosition = -1;
                    int jokercount = 0;
                    int printedJokerPosition = 1;
                    int printedJokerCount = 0;

                    for (int j = 0; j < assignedCardsList1.size(); j++) {
                        if (assignedCardsList1.get(j).name.equalsIgnoreCase(jokerName)) {
                            jokercount++;
                            startPosition = j;
                        }
                        if (assignedCardsList1.get(j).name.equalsIgnoreCase("Black Joker")
                                || assignedCardsList1.get(j).name.equalsIgnoreCase("Red Joker")) {
                            printedJokerCount++;
                            printedJokerPosition = j;
                        }
                    }

                    if (jokercount == 1) {
                        assignedCardsList1.remove(startPosition);
                        if (isSameName(assignedCardsList1) && isDifferentSuit(assignedCardsList1)) {
                            Log.e("GROUP ONE IS-----", "SEEEEEEEET");
                            groupName = "SET";
                        }
                    } else if (printedJokerCount == 1) {
                        assignedCardsList1.remove(printedJokerPosition);
                        if (isSameName(assignedCardsList1) && isDifferentSuit(assignedCardsList1)) {
                            Log.e("GROUP ONE IS-----", "SEEEEEEEET");
                            groupName = "SET";
                        }
                    }
                }
            }
        }
        return groupName;
    }

    public boolean isSameSuit(List<AssignedCards> assignedCardsList) {
        String check_suit = assignedCardsList.get(0).suit;

        for (int j = 1; j < assignedCardsList.size(); j++) {
            if (!check_suit.equalsIgnoreCase(assignedCardsList.get(j).suit)) {
                return false;
            }
        }
        return true;
    }

    public boolean isConsecutive(List<AssignedCards> assignedCardsList) {

        for (int j = 0; j < assignedCardsList.size() - 1; j++) {

            int p = Integer.parseInt(assignedCardsList.get(j).suit_id);
            int n = Integer.parseInt(assignedCardsList.get(j + 1).suit_id);

            if (p != (n - 1)) {
                return false;
            }
        }

        return true;
    }

    public boolean isSameName(List<AssignedCards> assignedCardsList) {

        String check_name = assignedCardsList.get(0).name;

        for (int j = 1; j < assignedCardsList.size(); j++) {
            if (!check_name.equalsIgnoreCase(assignedCardsList.get(j).name)) {
                return false;
            }
        }
        return true;
    }


    public boolean isDifferentSuit(List<AssignedCards> assignedCardsList) {

        String check_suit = assignedCardsList.get(0).suit;

        for (int j = 1; j < assignedCardsList.size(); j++) {
            if (check_suit.equalsIgnoreCase(assignedCardsList.get(j).suit)) {
                return false;
            }
        }
        return true;
    }

    public boolean isContainAce(List<AssignedCards> assignedCardsList) {
        boolean containsAce = false;

        for (int j = 0; j < assignedCardsList.size(); j++) {
            if (assignedCardsList.get(j).name.equalsIgnoreCase("Ace")) {
                containsAce = true;
            }
        }

        return containsAce;
    }

    public int aceCount(List<AssignedCards> assignedCardsList) {
        int aceCount = 0;

        for (int j = 0; j < assignedCardsList.size(); j++) {
            if (assignedCardsList.get(j).name.equalsIgnoreCase("Ace")) {
                aceCount++;
            }
        }

        return aceCount;
    }

    public boolean isContainJoker(List<AssignedCards> assignedCardsList, String jokerName) {
        boolean containsJoker = false;

        for (int j = 0; j < assignedCardsList.size(); j++) {
            if (assignedCardsList.get(j).name.equalsIgnoreCase(jokerName)) {
                containsJoker = true;
            }
        }

        return containsJoker;
    }

    private void buttonVisibilityOnGroup(int i) {
        if (selectedCardsList.size() == 0) {
            set_visibility();
        } else if (turn.equals("true") && selectedCardsList.size() == 1 && i == 14) {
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

        if (!is_sorted && !is_grouped && !initial_group) {
            sort.setVisibility(View.VISIBLE);
        }
    }

    private void onCardSelectGroup(View v, RelativeLayout main_container, List<AssignedCards> CardsButtonList, int parents, int child) {
        Log.i("TwoPlayerGameActivity", "onCardSelectGroup: " + main_container.getChildCount());
        try {
            for (int a = 0; a < main_container.getChildCount(); a++) {
                selectedView = main_container.getChildAt(a);
                if (selectedView.getId() == v.getId()) {
                    AssignedCards assignedCard1 = CardsButtonList.get(child);
                    int mmm = Integer.parseInt(assignedCard1.id) - 1;
                    if (selectedCardsList.contains(assignedCard1)) {
                        selectedView.setBackground(null);
                        RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) selectedView.getLayoutParams();
                        relativeParams.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                        selectedView.setLayoutParams(relativeParams);
                        selectedCardsList.remove(assignedCard1);
                        disselect = true;
                        for (int i = 0; i < selected_parents.size(); i++) {
                            if (selected_parents.get(i).equals(parents)) {
                                selected_parents.remove(i);
                                break;
                            }
                        }
                    } else {
                        getResources().getDrawable(R.drawable.highlight);
                        RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) selectedView.getLayoutParams();
                        relativeParams.topMargin = 0;
                        selectedView.setLayoutParams(relativeParams);
                        selectedCardsList.add(assignedCard1);
                        selected_parents.add(parents);
                    }
                    break;
                }

            }

            for (int m = 0; m < selectedCardsList.size(); m++) {
                Log.e("SELECTED : ", "CARD No - " + selectedCardsList.get(m).name);
            }

            for (int k = 0; k < selected_parents.size(); k++) {
                Log.e("SELECTED : ", "Parent - " + String.valueOf(selected_parents.get(k)));
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    private void add_here1(int parrent_group_id, List<AssignedCards> selectedCardsList, List<Integer> selected_parents) {
        if (selectedCardsList.size() > 0) {
            Log.i("TwoPlayerGameActivity", "assignedCardsList: " + assignedCardsList.size());
            Log.i("TwoPlayerGameActivity", "selectedCardsList: " + selectedCardsList.size());
            Log.i("TwoPlayerGameActivity", "CardsSuitCList: " + CardsSuitCList.size());
            Log.i("TwoPlayerGameActivity", "CardsSuitHList: " + CardsSuitHList.size());
            Log.i("TwoPlayerGameActivity", "CardsSuitDList: " + CardsSuitDList.size());
            Log.i("TwoPlayerGameActivity", "CardsSuitSList: " + CardsSuitSList.size());
            Log.i("TwoPlayerGameActivity", "CardsGroup5List: " + CardsGroup5List.size());
            Log.i("TwoPlayerGameActivity", "CardsGroup6List: " + CardsGroup6List.size());
            Log.i("TwoPlayerGameActivity", "CardsGroup7List: " + CardsGroup7List.size());

            AssignedCards assignedCards1 = selectedCardsList.get(0);
            String selected_card_id = assignedCards1.id;
            int remove_from_group = selected_parents.get(0);
            Log.e("parent_group_id", "Parent groupid :" + remove_from_group);
            Log.e("selected_card_id", "Selected_card_id :" + selected_card_id);
            Log.e("selected_card_obj", "selected_card_obj :" + assignedCards1);
            add_here_clicked = true;

            Gson gson = new GsonBuilder().create();
            String SelectedCardsJson = gson.toJson(assignedCards1);
            Log.i("TwoPlayerGameActivity", "Json Selecte Cards: " + SelectedCardsJson);
            String AddHere = "{player:" + mUsername + ",group:" + group_id + ",round_id:" + round_no + ",selected_card:" + selected_card_id
                    + ",selected_card_src:" + SelectedCardsJson + ",add_to_group:" + parrent_group_id + ",remove_from_group:" + remove_from_group + "}";
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(AddHere);
            } catch (
                    JSONException e) {
                e.printStackTrace();
            }

            mSocket.emit("add_here",
                    jsonObject);
        }
    }

    private void add_here(int group_id, List<AssignedCards> assignedCardsList, List<Integer> parent_group_id, int index) {
        if (assignedCardsList.size() > 0) {
            Log.i("TwoPlayerGameActivity", "assignedCardsList: " + this.assignedCardsList.size());
            Log.i("TwoPlayerGameActivity", "selectedCardsList: " + assignedCardsList.size());
            Log.i("TwoPlayerGameActivity", "CardsSuitCList: " + this.CardsSuitCList.size());
            Log.i("TwoPlayerGameActivity", "CardsSuitHList: " + this.CardsSuitHList.size());
            Log.i("TwoPlayerGameActivity", "CardsSuitDList: " + this.CardsSuitDList.size());
            Log.i("TwoPlayerGameActivity", "CardsSuitSList: " + this.CardsSuitSList.size());
            Log.i("TwoPlayerGameActivity", "CardsGroup5List: " + this.CardsGroup5List.size());
            Log.i("TwoPlayerGameActivity", "CardsGroup6List: " + this.CardsGroup6List.size());
            Log.i("TwoPlayerGameActivity", "CardsGroup7List: " + this.CardsGroup7List.size());

            AssignedCards selectedcard = assignedCardsList.get(0);
            String selected_card_id = selectedcard.id;
            int parent_group = parent_group_id.get(0);
            Log.e("parent_group_id", "Parent groupid :" + parent_group);
            Log.e("selected_card_id", "Selected_card_id :" + selected_card_id);
            Log.e("selected_card_obj", "selected_card_obj :" + selectedcard);

            add_here_clicked = true;

            Gson gson = new GsonBuilder().create();
            String json_sel_card = gson.toJson(selectedcard);
            Log.i("TwoPlayerGameActivity", "Json Selecte Cards: " + json_sel_card);

            String json = "{player:" + mUsername + "," +
                    "group:" + this.group_id + "," +
                    "round_id:" + round_no + "," +
                    "selected_card:" + selected_card_id + "," +
                    "selected_card_src:" + json_sel_card + "," +
                    "add_to_group:" + group_id + "," +
                    "remove_from_group:" + parent_group + "," +
                    "position:" + index + "}";

            JSONObject jsonObject = null;

            try {
                jsonObject = new JSONObject(json);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            mSocket.emit("add_here_two_drop", jsonObject);

        }
    }

    private void auto_discard_card(String cardid, String group, String json, int card_group) {

        Boolean initial_drop = false;

        String Json_obj = "{user:" + mUsername + "," +
                "group:" + group_id + "," +
                "open_card_src:" + group + "," +
                "check:" + initial_drop + "," +
                "\nround_id:" + round_no + "," +
                "open_card_id:" + cardid + "," +
                "discard_card_data:" + cardid + "," +
                "discarded_open_data:[" + json + "]," +
                "\nis_sort:" + is_sorted + "," +
                "is_group:" + is_grouped + "," +
                "group_from_discarded:" + card_group + "," +
                "is_initial_group:" + initial_group + "}";

        JSONObject jsonObject = null;

        try {
            jsonObject = new JSONObject(Json_obj);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        mSocket.emit("show_open_card", jsonObject);

        selectedCardsList.clear();
        selected_parents.clear();

        initial_card_layout.removeAllViews();

    }

    private List<AssignedCards> setAssignedCardsList(JSONArray card_array) {

        List<AssignedCards> LOCAL_assignedCardsList = new ArrayList<>();

        for (int i = 0; i < card_array.length(); i++) {

            AssignedCards acObj = new AssignedCards();

            JSONObject obj = card_array.optJSONObject(i);

            acObj.id = obj.optString("id");
            acObj.sub_id = obj.optString("sub_id");
            acObj.name = obj.optString("name");
            acObj.suit = obj.optString("suit");
            acObj.game_points = obj.optString("game_points");
            acObj.points = obj.optString("points");
            acObj.card_path = obj.optString("card_path");
            acObj.suit_id = obj.optString("suit_id");

            LOCAL_assignedCardsList.add(acObj);

        }
        return LOCAL_assignedCardsList;
    }

    private void callPopUpInflater() {

        popUp = new PopupWindow(mView, width, WindowManager.LayoutParams.WRAP_CONTENT, false);
        popUp.setTouchable(true);
        popUp.setFocusable(true);
        popUp.setOutsideTouchable(false);
        popUp.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, android.R.color.white)));

        popUp.showAtLocation(mView, Gravity.CENTER, 0, 0);

        popup_timer = mView.findViewById(R.id.txt_timer);

        is_popup_open = true;


        declare.setVisibility(View.GONE);

        if (!is_final_finish) {
            status_message.setText("To see Popup detail");
            click.setVisibility(View.VISIBLE);
        }


        txtRummyType = mView.findViewById(R.id.txtRummyType);
        close = mView.findViewById(R.id.pop_up_close);
        txtRummyType.setText(game_type);


        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                is_popup_open = false;
                popUp.dismiss();
            }

        });
    }


    private void showfinalCards(LinearLayout declare_layout, LinearLayout finish_layout, List<AssignedCards> assignedCards1,
                                List<AssignedCards> assignedCards2, List<AssignedCards> assignedCards3, List<AssignedCards> assignedCards4, List<AssignedCards> assignedCards5,
                                List<AssignedCards> assignedCards6, List<AssignedCards> assignedCards7) {

        clearOnFinishGame();

        declare_layout.removeAllViews();
        finish_layout.removeAllViews();


        if (assignedCards1.size() > 0) {
            RelativeLayout grouplayout = new RelativeLayout(getActivity());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams
                    (RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            grouplayout.setLayoutParams(layoutParams);

            int pixels5 = 5;
            grouplayout.setPadding(pixels5, pixels5, pixels5, pixels5);

            for (int i = 0; i < assignedCards1.size(); i++) {

                AssignedCards ac_obj = assignedCards1.get(i);

                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams
                        (
                                (int) getActivity().getResources().getDimension(R.dimen.dp_30),
                                (int) getActivity().getResources().getDimension(R.dimen.dp_40));

                // each card after the first overlaps the previous one, shifted right
                if (i != 0) {
                    params.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_16);
                }

                Picasso.with(getActivity()).load(Constants.IMAGE_URL + ac_obj.card_path).fit().into(card_image_button);

                card_image_button.setClickable(true);
                int px3 = 3;
                card_image_button.setPadding(px3, px3, px3, px3);
                card_image_button.setId(i);

                int left = i - 1;

                params.addRule(RelativeLayout.ALIGN_TOP, left);
                params.addRule(RelativeLayout.ALIGN_LEFT, left);

                card_image_button.setLayoutParams(params);

                grouplayout.addView(card_image_button);

            }

            declare_layout.addView(grouplayout);
        }


        if (assignedCards2.size() > 0) {

            RelativeLayout grouplayout = new RelativeLayout(getActivity());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams
                    (RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            grouplayout.setLayoutParams(layoutParams);

            int pixels5 = 5;
            grouplayout.setPadding(pixels5, pixels5, pixels5, pixels5);


            for (int i = 0; i < assignedCards2.size(); i++) {

                AssignedCards ac_obj = assignedCards2.get(i);

                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams
                        (
                                (int) getActivity().getResources().getDimension(R.dimen.dp_30),
                                (int) getActivity().getResources().getDimension(R.dimen.dp_40));


                if (i != 0) {
                    params.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_16);
                }


                Picasso.with(getActivity()).load(Constants.IMAGE_URL + ac_obj.card_path).fit().into(card_image_button);

                card_image_button.setClickable(true);
                int px3 = 3;
                card_image_button.setPadding(px3, px3, px3, px3);
                card_image_button.setId(i);


                int left = i - 1;

                params.addRule(RelativeLayout.ALIGN_TOP, left);
                params.addRule(RelativeLayout.ALIGN_LEFT, left);

                card_image_button.setLayoutParams(params);
                grouplayout.addView(card_image_button);

            }

            declare_layout.addView(grouplayout);


        }

        if (assignedCards3.size() > 0) {


            RelativeLayout grouplayout = new RelativeLayout(getActivity());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams
                    (RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            grouplayout.setLayoutParams(layoutParams);

            int pixels5 = 5;
            grouplayout.setPadding(pixels5, pixels5, pixels5, pixels5);

            for (int i = 0; i < assignedCards3.size(); i++) {

                AssignedCards ac_obj = assignedCards3.get(i);

                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams
                        (
                                (int) getActivity().getResources().getDimension(R.dimen.dp_30),
                                (int) getActivity().getResources().getDimension(R.dimen.dp_40));


                if (i != 0) {
                    params.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_16);
                }


                Picasso.with(getActivity()).load(Constants.IMAGE_URL + ac_obj.card_path).fit().into(card_image_button);

                card_image_button.setClickable(true);
                int px3 = 3;
                card_image_button.setPadding(px3, px3, px3, px3);
                card_image_button.setId(i);


                int left = i - 1;

                params.addRule(RelativeLayout.ALIGN_TOP, left);
                params.addRule(RelativeLayout.ALIGN_LEFT, left);

                card_image_button.setLayoutParams(params);
                grouplayout.addView(card_image_button);

            }

            declare_layout.addView(grouplayout);

        }

        if (assignedCards4.size() > 0) {

            RelativeLayout grouplayout = new RelativeLayout(getActivity());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams
                    (RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            grouplayout.setLayoutParams(layoutParams);

            int pixels5 = 5;
            grouplayout.setPadding(pixels5, pixels5, pixels5, pixels5);

            for (int i = 0; i < assignedCards4.size(); i++) {

                AssignedCards ac_obj = assignedCards4.get(i);

                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams
                        (
                                (int) getActivity().getResources().getDimension(R.dimen.dp_30),
                                (int) getActivity().getResources().getDimension(R.dimen.dp_40));


                if (i != 0) {
                    params.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_16);
                }

                Picasso.with(getActivity()).load(Constants.IMAGE_URL + ac_obj.card_path).fit().into(card_image_button);

                card_image_button.setClickable(true);
                int px3 = 3;
                card_image_button.setPadding(px3, px3, px3, px3);
                card_image_button.setId(i);


                int left = i - 1;

                params.addRule(RelativeLayout.ALIGN_TOP, left);
                params.addRule(RelativeLayout.ALIGN_LEFT, left);

                card_image_button.setLayoutParams(params);
                grouplayout.addView(card_image_button);

            }

            declare_layout.addView(grouplayout);

        }

        if (assignedCards5.size() > 0) {

            RelativeLayout grouplayout = new RelativeLayout(getActivity());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams
                    (RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            grouplayout.setLayoutParams(layoutParams);

            int pixels5 = 5;
            grouplayout.setPadding(pixels5, pixels5, pixels5, pixels5);

            for (int i = 0; i < assignedCards5.size(); i++) {

                AssignedCards ac_obj = assignedCards5.get(i);

                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams
                        (
                                (int) getActivity().getResources().getDimension(R.dimen.dp_30),
                                (int) getActivity().getResources().getDimension(R.dimen.dp_40));


                if (i != 0) {
                    params.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_16);
                }


                Picasso.with(getActivity()).load(Constants.IMAGE_URL + ac_obj.card_path).fit().into(card_image_button);

                card_image_button.setClickable(true);
                int px3 = 3;
                card_image_button.setPadding(px3, px3, px3, px3);
                card_image_button.setId(i);


                int left = i - 1;

                params.addRule(RelativeLayout.ALIGN_TOP, left);
                params.addRule(RelativeLayout.ALIGN_LEFT, left);

                card_image_button.setLayoutParams(params);
                grouplayout.addView(card_image_button);

            }

            declare_layout.addView(grouplayout);

        }

        if (assignedCards6.size() > 0) {

            RelativeLayout grouplayout = new RelativeLayout(getActivity());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams
                    (RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            grouplayout.setLayoutParams(layoutParams);

            int pixels5 = 5;
            grouplayout.setPadding(pixels5, pixels5, pixels5, pixels5);

            for (int i = 0; i < assignedCards6.size(); i++) {

                AssignedCards ac_obj = assignedCards6.get(i);

                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams
                        (
                                (int) getActivity().getResources().getDimension(R.dimen.dp_30),
                                (int) getActivity().getResources().getDimension(R.dimen.dp_40));


                if (i != 0) {
                    params.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_16);
                }


                Picasso.with(getActivity()).load(Constants.IMAGE_URL + ac_obj.card_path).fit().into(card_image_button);

                card_image_button.setClickable(true);
                int px3 = 3;
                card_image_button.setPadding(px3, px3, px3, px3);
                card_image_button.setId(i);


                int left = i - 1;

                params.addRule(RelativeLayout.ALIGN_TOP, left);
                params.addRule(RelativeLayout.ALIGN_LEFT, left);

                card_image_button.setLayoutParams(params);
                grouplayout.addView(card_image_button);

            }

            declare_layout.addView(grouplayout);

        }

        if (assignedCards7.size() > 0) {

            RelativeLayout grouplayout = new RelativeLayout(getActivity());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams
                    (RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            grouplayout.setLayoutParams(layoutParams);

            int pixels5 = 5;
            grouplayout.setPadding(pixels5, pixels5, pixels5, pixels5);

            for (int i = 0; i < assignedCards7.size(); i++) {

                AssignedCards ac_obj = assignedCards7.get(i);

                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams
                        (
                                (int) getActivity().getResources().getDimension(R.dimen.dp_30),
                                (int) getActivity().getResources().getDimension(R.dimen.dp_40));


                if (i != 0) {
                    params.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_16);
                }


                Picasso.with(getActivity()).load(Constants.IMAGE_URL + ac_obj.card_path).fit().into(card_image_button);

                card_image_button.setClickable(true);
                int px3 = 3;
                card_image_button.setPadding(px3, px3, px3, px3);
                card_image_button.setId(i);


                int left = i - 1;

                params.addRule(RelativeLayout.ALIGN_TOP, left);
                params.addRule(RelativeLayout.ALIGN_LEFT, left);

                card_image_button.setLayoutParams(params);
                grouplayout.addView(card_image_button);

            }

            declare_layout.addView(grouplayout);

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
        initial_card_layout.removeAllViews();
        card_back_layout.removeAllViews();
        card_back_layout_new.removeAllViews();
        txtTotalScore.setText("");

        clearBooleanValues();

        click.setVisibility(View.GONE);

        group_count = 0;

        activity_timer_status = false;
        isDeclare = false;
        isFinish = false;

        login_timer_layout.setVisibility(View.GONE);

        progressBarCircleBack.setProgress(0);
        backPieProgressDrawable.setLevel(0);
        progressBackImage.invalidate();

        backTimerStart = false;
        if (null != backCountDownTimer) {
            backCountDownTimer.cancel();
        }

        opp_timer_layout.setVisibility(View.GONE);

        progressBarCircleFront.setProgress(0);
        frontPieProgressDrawable.setLevel(0);
        progressFrontImage.invalidate();

        progressBarCircleBack.setVisibility(View.GONE);
        progressBackImage.setVisibility(View.GONE);
        progressBarCircleFront.setVisibility(View.GONE);
        progressFrontImage.setVisibility(View.GONE);

        frontTimeStart = false;
        if (null != frontCountDownTimer) {
            frontCountDownTimer.cancel();
        }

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

    private void callSimpledialog(String msg) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.simple_dialog_layout);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        TextView message = dialog.findViewById(R.id.simple_dialog_text);
        TextView ok = dialog.findViewById(R.id.simple_dialog_ok);

        message.setText(msg);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                is_sit_clicked = false;
                dialog.dismiss();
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

    private void user_detach_table(){

        if(activity_timer_status==false)
        {
            if(is_sit_clicked==false)
            {

                JSONObject sendObject = null;
                String jsonString = "{"+"left_user:"+mUsername+",group:"+group_id+",joined:false,btnno:"+sit_value+",amount:" + 0+"}";
                try {

                    sendObject = new JSONObject(jsonString);

                } catch (JSONException e) {
                    e.printStackTrace();
                }


                mSocket.emit("player_left",sendObject);
            }
            else
            {


                JSONObject sendObject = null;
                String jsonString = "{"+"left_user:"+mUsername+",group:"+group_id+",joined:true,btnno:"+sit_value+",amount:" + entered_amount+"}";
                try {

                    sendObject = new JSONObject(jsonString);

                } catch (JSONException e) {
                    e.printStackTrace();
                }


                mSocket.emit("player_left",sendObject);
            }
        }
    }

    private void disconnect() {
        mSocket.off();
        mSocket.disconnect();
        mSocket.off(Socket.EVENT_CONNECT,onConnect);
        mSocket.off("game_no_enough", onGameNoEnough);
        mSocket.off("player_disconnected", onDisconnect);
        mSocket.off("player_connecting_to_table", onPlayerConnectTable);
        mSocket.off("player_not_connecting_to_table", onPlayerNotConnectTable);
        mSocket.off("user1_join_group_check", userJoinGroupCheck);
        mSocket.off("user1_join_group_check_pool", userJoinGroupCheckPool);
        mSocket.off("user1_join_group_check_watch", userJoinGroupCheckWatch);
        mSocket.off("user1_join_group", userJoinGroup);
        mSocket.off("firstcard", firstCard);
        mSocket.off("turn", gameTurn);
        mSocket.off("timer", turnTimer);
        mSocket.off("update_player_groups_sort", updatePlayerGroupSort);
        mSocket.off("group_limit", groupLimit);
        mSocket.off("open_card", openCardOnDiscard);
        mSocket.off("open_close_click_count", openCloseClickCount);
        mSocket.off("pick_close_card", onPickOpenOrCloseCard);
        mSocket.off("update_hand_cards", updateHandCardsAfterDiscard);
        mSocket.off("finish_card", onFinishCard);
        mSocket.off("declared", onDeclared);
        mSocket.off("declared_data", onDeclaredData);
        mSocket.off("declared_final",onFinalDeclare);
        mSocket.off("game_finished", onGameFinished);
        mSocket.off("player_left", onPlayerLeaveTable);
        mSocket.off("player_left_watch", onPlayerLeaveWatchTable);
        mSocket.off("low_balance", onUserLowBalance);
        mSocket.off("dropped_game", onDroppedGame);
        mSocket.off("update_amount", onUpdateAmount);
        mSocket.off("update_amount_other", onUpdateAmountOther);
        mSocket.off("show_game_data",onShowGameData);
        mSocket.off("player_reconnected",onPlayerReconnected);
        mSocket.off("other_player_reconnected",onOtherPlayerConnected);
        mSocket.off("refresh",onRefresh);
        mSocket.off("add_here",updateCardsUI);

        mSocket.off("player_reconnected_pool",onPlayerReconnectedPool);
        mSocket.off("user1_pooljoin_group", userPoolJoinGroup);
        mSocket.off("update_poolamount",onUpdatePoolAmount);
        mSocket.off("dropped_pool_game",onDroppedPoolGame);
        mSocket.off("show_pool_game_data",onShowPoolGameData);
        mSocket.off("update_pool_amount_other",onUpdatePoolAmountOther);
        mSocket.off("other_player_reconnected_pool",onOtherPlayerConnectedPool);
        mSocket.off("user1_join_group_check_watch_pool", userJoinGroupCheckWatchPool);

    }

    public class NetworkChangeReceiver extends BroadcastReceiver {


        @Override
        public void onReceive(final Context context, final Intent intent) {

            Log.v("Play Channel", "Receieved notification about network status");
            isNetworkAvailable(context);

        }

        private boolean isNetworkAvailable(Context context) {
            ConnectivityManager connectivity = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                NetworkInfo[] info = connectivity.getAllNetworkInfo();
                if (info != null) {
                    for (int i = 0; i < info.length; i++) {
                        if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                            if (!isConnected) {
                                if(!isFirst)
                                {
                                    Log.v("Play Channel Activity", "Now you are connected to Internet!");
                                }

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


    public class GetUserDetails extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {

            invokeUserLogin();

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            String str = String.format("%.2f", Double.parseDouble(preference.getString("REAL_CHIPS", "0")));
            balanceTxt.setText(str);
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

    private class MyDragListener implements View.OnDragListener {

        Drawable enterShape = getResources().getDrawable(
                R.drawable.shape_droptarget);
        Drawable normalShape = getResources().getDrawable(R.drawable.shape);

        @Override
        public boolean onDrag(View v, DragEvent event) {
            int action = event.getAction();

            switch (event.getAction()) {

            }

            if (event.getAction() == DragEvent.ACTION_DROP) {
                int target = v.getId();
                View touchResult = (View) event.getLocalState();

                int[] xyLocTouchView = new int[2];
                int[] xyLocSetView = new int[2];

                touchView.getLocationOnScreen(xyLocTouchView);
                int tx = xyLocTouchView[0];
                int ty = xyLocTouchView[1];

                v.getLocationOnScreen(xyLocSetView);
                int sx = xyLocSetView[0];
                int sy = xyLocSetView[1];
                int searchId = v.getId();

                try {
                    searchId = v.getId();

                    Boolean available = searchId == R.id.initial_card_layout || searchId == R.id.card_back_layout;

                    Log.e("SSSSSSSSS", "" + v.getId());
                    Log.e("FINISH ID", "2131296628");
                    Log.e("INITIAL ID", "2131296655");
                    Log.e("BACK ID", "2131296428");

                    if ((v.getId() == R.id.img_show_card) || (v.getId() == R.id.showAnimatedCard) ||
                            (v.getId() == R.id.showCardRealtive)) {
                        discard_select();
                    } else {

                        if (v.getId() == R.id.img_finish_card) {
                            finishGameConfirmationDialog();

                        } else {
                            if (!disselect) {

                                String target_tag="";

                                switch(target)
                                {
                                    case 1:
                                    case 2:
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                    case 7:
                                        target_tag="Num:1";
                                        break;
                                    default:
                                        target_tag = (String) v.getTag();
                                        Log.e("target","target :"+target_tag);
                                        break;

                                }



                                if (touchResult != null && target_tag != null) {
                                    // Tags have the form "<group>:<index>"
                                    String sourceTag = (String) touchResult
                                            .getTag();
                                    Log.e("sourceTag",sourceTag);

                                    Log.e("targerTag",target_tag);
                                    String[] BAK_targerTag = target_tag.split(":");
                                    String[] BAK_Tag = sourceTag.split(":");

                                    Log.e("sourceTagZero",BAK_Tag[0]);
                                    Log.e("sourceTagOne",BAK_Tag[1]);
                                    Log.e("targerTagZero",BAK_targerTag[0]);
                                    Log.e("targerTagOne",BAK_targerTag[1]);


                                    if(selectedCardsList.size() == 1)
                                    {
                                        if(!target_tag.equals(sourceTag))
                                        {
                                            List<AssignedCards> sourceList = new ArrayList<>();
                                            int target_position = Integer.parseInt(BAK_targerTag[1]);

                                            if (BAK_Tag[0].equals("A")) {
                                                sourceList.add(assignedCardsList.get(Integer.parseInt(BAK_Tag[1])));
                                                assignedCardsList.remove(Integer.parseInt(BAK_Tag[1]));
                                                assignedCardsList.add(Integer.parseInt(BAK_targerTag[1]), sourceList.get(0));

                                                selectedCardsList.clear();
                                                selected_parents.clear();
                                                showCards(assignedCardsList,openCardsList,side_joker,false);

                                            } else {
                                                if (BAK_Tag[0].equals("C")) {
                                                    sourceList.add(CardsSuitCList.get(Integer.parseInt(BAK_Tag[1])));
                                                    CardsSuitCList.remove(Integer.parseInt(BAK_Tag[1]));
                                                } else if (BAK_Tag[0].equals("H")) {
                                                    sourceList.add(CardsSuitHList.get(Integer.parseInt(BAK_Tag[1])));
                                                    CardsSuitHList.remove(Integer.parseInt(BAK_Tag[1]));
                                                } else if (BAK_Tag[0].equals("D")) {
                                                    sourceList.add(CardsSuitDList.get(Integer.parseInt(BAK_Tag[1])));
                                                    CardsSuitDList.remove(Integer.parseInt(BAK_Tag[1]));
                                                } else if (BAK_Tag[0].equals("S")) {
                                                    sourceList.add(CardsSuitSList.get(Integer.parseInt(BAK_Tag[1])));
                                                    CardsSuitSList.remove(Integer.parseInt(BAK_Tag[1]));
                                                } else if (BAK_Tag[0].equals("F")) {
                                                    sourceList.add(CardsGroup5List.get(Integer.parseInt(BAK_Tag[1])));
                                                    CardsGroup5List.remove(Integer.parseInt(BAK_Tag[1]));
                                                } else if (BAK_Tag[0].equals("Si")) {
                                                    sourceList.add(CardsGroup6List.get(Integer.parseInt(BAK_Tag[1])));
                                                    CardsGroup6List.remove(Integer.parseInt(BAK_Tag[1]));
                                                } else if (BAK_Tag[0].equals("Se")) {
                                                    sourceList.add(CardsGroup7List.get(Integer.parseInt(BAK_Tag[1])));
                                                    CardsGroup7List.remove(Integer.parseInt(BAK_Tag[1]));
                                                }


                                                Log.e("SOURCE LIST : ","size - "+sourceList.size());

                                                if (BAK_targerTag[0].equals("C")) {
                                                    dragdrop = true;
                                                    CardsSuitCList.add(Integer.parseInt(BAK_targerTag[1]), sourceList.get(0));

                                                    add_here(1,selectedCardsList,selected_parents,target_position);
                                                } else if (BAK_targerTag[0].equals("H")) {
                                                    dragdrop = true;
                                                    CardsSuitHList.add(Integer.parseInt(BAK_targerTag[1]), sourceList.get(0));

                                                    add_here(2,selectedCardsList,selected_parents,target_position);
                                                }
                                                else if (BAK_targerTag[0].equals("D")) {
                                                    dragdrop = true;
                                                    CardsSuitDList.add(Integer.parseInt(BAK_targerTag[1]), sourceList.get(0));

                                                    add_here(3,selectedCardsList,selected_parents,target_position);
                                                } else if (BAK_targerTag[0].equals("S")) {
                                                    dragdrop = true;
                                                    CardsSuitSList.add(Integer.parseInt(BAK_targerTag[1]), sourceList.get(0));

                                                    add_here(4,selectedCardsList,selected_parents,target_position);
                                                }
                                                else if (BAK_targerTag[0].equals("F")) {
                                                    dragdrop = true;
                                                    CardsGroup5List.add(Integer.parseInt(BAK_targerTag[1]), sourceList.get(0));

                                                    add_here(5,selectedCardsList,selected_parents,target_position);

                                                } else if (BAK_targerTag[0].equals("Si")) {
                                                    dragdrop = true;
                                                    CardsGroup6List.add(Integer.parseInt(BAK_targerTag[1]), sourceList.get(0));

                                                    add_here(6,selectedCardsList,selected_parents,target_position);

                                                } else if (BAK_targerTag[0].equals("Se")) {
                                                    dragdrop = true;
                                                    CardsGroup7List.add(Integer.parseInt(BAK_targerTag[1]), sourceList.get(0));

                                                    add_here(7,selectedCardsList,selected_parents,target_position);

                                                }





                                            }

                                        }

                                    }




                                }

                            }
                        }
                    }


                } catch (IndexOutOfBoundsException indexOutOfBoundsException) {
                    indexOutOfBoundsException.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }



                disselect = false;
            }

            return true;
        }
    }
}
