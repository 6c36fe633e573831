package com.pelnetec.mbhitech.bullrummy.CashGame.Fragments;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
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

// Papplu two-player cash game screen: views, timers, game state flags,
// card lists and socket listeners.
public class CashPappluTwoPlayerGameFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {
    private static final String TAG = "TwoPlayerGameActivity";
    int width, height;
    View mView;
    Context context;
    String username_str, amount_str;
    Button group, click, finish, drop, discard, sort, declare, btn_play, sit_up, sit_below, btn_standUp;
    ImageView back;
    ImageView animateCard, showAnimatedCard, discardAnimationImage, first_user_card, first_opp_card, open_deck, side_discard, open_card, card_image_button;
    ImageView joker_card, img_papplu_card, flip_card, finish_card, delar, delar_top, table, img_refresh;
    ImageView leave_table, app_info, app_setting, backImage, progressBackImage, frontImage, progressFrontImage, minEntryImg, balanceImg;
    ProgressDialog pdnew;
    Animation blinkAnimation, animation1, animation2, animation3, animation4;
    PieProgressDrawable backPieProgressDrawable, frontPieProgressDrawable;
    SharedPreferences preference;
    SharedPreferences.Editor editor;
    Dialog cdialog;
    TextView txtFinish;
    TextView amount1, poolamount1, login_timer, status_message, popup_timer, opp_timer, roundIdTxt, balanceTxt, minEntryTxt, gameTypeTxt, username;
    TextView amount2, poolamount2, username1, username2, txtRummyType;
    TextView txtPappluJoker;
    RelativeLayout middle_container_layout, top_container_layout, bottom_container_layout, opp_timer_layout, user_one_layout, login_timer_layout;
    RelativeLayout user_two_layout, initial_card_layout, showCardRealtive, card_back_layout, open_card_layout;
    FrameLayout cashGameBackgroundFrame;
    View touchView, selectedView, addCashView;
    WebView loading1, loading2;
    ProgressBar progressBarCircleBack, progressBarCircleFront;
    int sit_value, join_user_count, group_count, group_no, game_start, group_size, total_card_size, poolamt, player_poolamount, grpNo, selected_group_id;
    int poolamount, miliSecond, gameTime;
    double player_amount;
    double entered_amount;
    long round_no;
    boolean dragdrop, frontTimeStart, backTimerStart, isTimerSet, isStandUp;
    String turn, pointValue, game_type, turn_of_user, group_id, side_joker, side_joker_name, papplu_Joker, imageProfile, min_table_value, table_name;

    Button add_cash_button;
    PopupWindow popUp;
    ProgressDialog pd;

    private Boolean isConnected, is_sit_clicked, open_close_click, is_discarded;
    Boolean is_dialog_button_clicked, is_sorted, is_grouped, initial_group, add_here_clicked, is_finished, is_declared, is_popup_open, is_final_finish, activity_timer_status;
    Boolean isJoined, is_group_clicked, is_add_here_clicke, is_sort_clicked, is_finish_clicked, card_selected, is_declare_clicked, is_discard_clicked, is_drop_clicked;
    Boolean is_joker_card, is_audio_enable, is_vibrate_enable, play_first, disable_drop, isPlayClicked;
    List<Integer> selected_parents;
    List<AssignedCards> assignedCardsList, openCardsList, closeCardsList, selectedCardsList, CardsSuitCList, CardsSuitHList, CardsSuitDList, CardsSuitSList, CardsGroup5List, CardsGroup6List, CardsGroup7List;
    AssignedCards recentSelectedCards;
    private boolean disselect;
    String vibrate, sound, ipAddress, port;
    boolean isDeclare, isFinish, isRefresh;
    Vibrator vibrator;

    List<FreePointRummyTableDetail> freePointRummyTableList;

    /******Timer Object*********/
    private CountDownTimer backCountDownTimer, frontCountDownTimer;
    private Socket mSocket;
    private String mUsername, mUserId;
    TextView close;

    ImageView dropImage;

    int[] themeImageArray = {R.drawable.theme1, R.drawable.theme2};
    int[] imageArray = {
            R.drawable.ac, R.drawable.as, R.drawable.ah, R.drawable.ad, R.drawable.kc, R.drawable.ks, R.drawable.kh,
            R.drawable.kd, R.drawable.qc, R.drawable.qs, R.drawable.qh, R.drawable.qd, R.drawable.jc, R.drawable.js,
            R.drawable.jh, R.drawable.jd, R.drawable.tc, R.drawable.ts, R.drawable.th, R.drawable.td, R.drawable.nc,
            R.drawable.ns, R.drawable.nh, R.drawable.nd, R.drawable.ec, R.drawable.es, R.drawable.eh, R.drawable.ed,
            R.drawable.sc, R.drawable.ss, R.drawable.sh, R.drawable.sd, R.drawable.sic, R.drawable.sis, R.drawable.sih,
            R.drawable.sid, R.drawable.fc, R.drawable.fs, R.drawable.fh, R.drawable.fd, R.drawable.foc, R.drawable.fos,
            R.drawable.foh, R.drawable.fod, R.drawable.thc, R.drawable.ths, R.drawable.thh, R.drawable.thd,
            R.drawable.twc, R.drawable.tws, R.drawable.twh, R.drawable.twd, R.drawable.joo, R.drawable.jot
    };

    int pureSequenceCount, impureSequenceCount;

    private Emitter.Listener
            onConnect,
            onGameNoEnough,
            onDisconnect,
            onPlayerConnectTable,
            onPlayerNotConnectTable,
            userJoinGroupCheck,
            userJoinGroupCheckPool,
            userJoinGroupCheckWatchPool,
            userJoinGroupCheckWatch,
            userPoolJoinGroup,
            userJoinGroup,
            firstCard,
            gameTurn,
            turnTimer,
            updatePlayerGroupSort,
            groupLimit,
            openCloseClickCount,
            onPickOpenOrCloseCard,
            openCardOnDiscard,
            updateHandCardsAfterDiscard,
            onFinishCard,
            onDeclared,
            onDeclaredData,
            onFinalDeclare,
            onGameFinished,
            onPlayerLeaveTable,
            onUserLowBalance,
            onDroppedPoolGame,
            onDroppedGame,
            onUpdatePoolAmount,
            onUpdateAmount,
            onUpdatePoolAmountOther,
            onUpdateAmountOther,
            onShowPoolGameData,
            onShowGameData,
            onPlayerReconnectedPool,
            onPlayerReconnected,
            onOtherPlayerConnected,
            onOtherPlayerConnectedPool,
            onRefresh;
    Boolean test;

    public CashPappluTwoPlayerGameFragment() {
        join_user_count = 0;
        sit_value = 2;
        group_count = 0;
        group_no = 0;
        game_start = 0;
        group_size = 0;
        total_card_size = 0;
        poolamt = 0;
        player_poolamount = 0;
        poolamount = 0;
        grpNo = 0;
        miliSecond = 0;
        gameTime = 0;
        round_no = 0L;
        dragdrop = false;
        turn = "";
        turn_of_user = "";
        group_id = "1";
        side_joker_name = "";
        pointValue = "";
        papplu_Joker = "";
        imageProfile = "";
        frontTimeStart = false;
        backTimerStart = false;
        isTimerSet = false;
        isStandUp = false;
        isConnected = false;
        is_sit_clicked = false;
        open_close_click = false;
        is_discarded = false;
        is_dialog_button_clicked = false;
        is_sorted = false;
        is_grouped = false;
        initial_group = false;
        add_here_clicked = false;
        is_finished = false;
        is_declared = false;
        is_popup_open = false;
        is_final_finish = false;
        activity_timer_status = false;
        isJoined = false;
        is_group_clicked = false;
        is_add_here_clicke = false;
        is_sort_clicked = false;
        is_finish_clicked = false;
        card_selected = false;
        is_declare_clicked = false;
        is_discard_clicked = false;
        is_drop_clicked = false;
        is_joker_card = false;
        is_audio_enable = true;
        is_vibrate_enable = true;
        play_first = true;
        disable_drop = false;
        isPlayClicked = false;
        selected_parents = new ArrayList<>();
        assignedCardsList = new ArrayList<>();
        openCardsList = new ArrayList<>();
        closeCardsList = new ArrayList<>();
        selectedCardsList = new ArrayList<>();
        CardsSuitCList = new ArrayList<>();
        CardsSuitHList = new ArrayList<>();
        CardsSuitDList = new ArrayList<>();
        CardsSuitSList = new ArrayList<>();
        CardsGroup5List = new ArrayList<>();
        CardsGroup6List = new ArrayList<>();
        CardsGroup7List = new ArrayList<>();
        recentSelectedCards = new AssignedCards();
        disselect = false;
        ipAddress = "";
        port = "";
        sound = "ON";
        vibrate = "ON";
        isDeclare = false;
        isFinish = false;
        isRefresh = false;
        freePointRummyTableList = new ArrayList<>();
        pureSequenceCount = 0;
        impureSequenceCount = 0;

        onConnect = new Emitter.Listener() {
            @Override
            public void call(Object... args) {

                poolamt = poolamount;

                Log.e("POOLAMOUNT", "" + poolamt);
                if (game_type.equals("Pool Rummy")) {
                    mSocket.emit("user_opened_pool_join_group", mUsername, group_id);
                } else {
                    mSocket.emit("user_opened_join_group", mUsername, group_id);
                }
                mSocket.emit("player_exist_in_table", mUsername, group_id);

            }
        };

        // When the game cannot start because there are not enough players, the user is told so,
        // the screen is closed and the socket is shut.
        onGameNoEnough = new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int length = args.length;
                        final String game_no_enough_user = args[0].toString();
                        final String room_id = args[1].toString();

                        if (mUsername.equals(game_no_enough_user) && group_id.equals(room_id)) {
                            final Dialog d = new Dialog(getActivity());
                            d.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            d.setContentView(R.layout.dialog_not_enough_point);
                            d.setCancelable(false);

                            Button btnOk = d.findViewById(R.id.btnOk);
                            btnOk.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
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

        // Once a player is disconnected, his seat shows that he is disconnected
        onDisconnect = new Emitter.Listener() {
            @Override
            public void call(Object... args) {

                if (getActivity() == null) {
                    return;
                }

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        String disconnect1 = (String) args[0];
                        final String groupID = args[1].toString();

                        if (group_id.equals(groupID)) {

                            if (username2.getText().equals(disconnect1)) {
                                username2.setText("disconnected");
                                amount2.setText("");

                            } else if (username1.getText().equals(disconnect1)) {
                                username1.setText("disconnected");
                                amount1.setText("");
                            }

                        }
                    }
                });
            }
        };

        // A player is connecting to seat 1 or 2: that seat shows a loading indicator
        onPlayerConnectTable = new Emitter.Listener() {
            @Override
            public void call(Object... args) {

                if (getActivity() == null) {
                    return;
                }

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int length = args.length;
                        String user = (String) args[0];
                        final String roomId = args[1].toString();
                        String sitValue = args[2].toString();
                        if (group_id.equals(roomId)) {
                            if (sitValue.equals("1")) {
                                loading1.setVisibility(View.VISIBLE);
                                sit_up.setVisibility(View.GONE);
                            } else if (sitValue.equals("2")) {
                                loading2.setVisibility(View.VISIBLE);
                                sit_below.setVisibility(View.GONE);
                            }
                        }
                    }
                });
            }

        };

        // Another player failed to connect to a seat: the seat is offered again
        onPlayerNotConnectTable = new Emitter.Listener() {
            @Override
            public void call(Object... args) {

                if (getActivity() == null) {
                    return;
                }

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int length = args.length;
                        String user = (String) args[0];
                        final String roomId = args[1].toString();
                        String sitValue = args[2].toString();
                        if (!mUsername.equals(user) && group_id.equals(roomId)) {
                            if (sitValue.equals("1")) {
                                loading1.setVisibility(View.GONE);
                                sit_up.setVisibility(View.VISIBLE);
                            } else if (sitValue.equals("2")) {
                                loading2.setVisibility(View.GONE);
                                sit_below.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                });
            }
        };

        // A player has taken a seat. If the user has not sat yet and has enough chips,
        // he is seated on the free seat, otherwise the point-not-available dialog is shown.
        userJoinGroupCheck = new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        int length = args.length;
                        join_user_count = join_user_count + 1;
                        username_str = (String) args[0];
                        int sit_pos = Integer.parseInt(args[1].toString());
                        String GID = args[2].toString();
                        String username = (String) args[3];
                        double player_table_amount = Double.parseDouble(args[4].toString());
                        String toShow = args[5].toString();

                        if (username_str.equals(mUsername)) {
                            is_sit_clicked = true;
                            sit_value = sit_pos;
                            player_amount = player_table_amount;
                        }

                        if (group_id.equals(GID) && toShow.equals("false")) {
                            final double setAmount = 10.0;
                            double User_wallet_amount = Double.parseDouble(preference.getString("REAL_CHIPS", "0"));
                            double min_table_amount = Double.parseDouble(min_table_value);
                            double max_table_amount = min_table_amount * setAmount;

                            if (max_table_amount >= min_table_amount && max_table_amount <= max_table_amount) {
                                if (max_table_amount <= User_wallet_amount) {
                                    entered_amount = max_table_amount;
                                } else {
                                    entered_amount = User_wallet_amount;
                                }

                            }
                            if (sit_pos == 1) {
                                loading1.setVisibility(View.GONE);
                                sit_up.setVisibility(View.GONE);
                                user_two_layout.setVisibility(View.VISIBLE);
                                username2.setText(username_str);
                                amount2.setText("" + player_table_amount);
                                getUserProfile(frontImage, username_str);
                                if (status_message.getText().equals("")) {
                                    status_message.setVisibility(View.VISIBLE);
                                    status_message.setText("Waiting for another user to join table");
                                } else {
                                    if (status_message.getText().equals("To see Popup detail")) {
                                        status_message.setVisibility(View.VISIBLE);
                                        status_message.setText("Waiting for another user to join table");
                                        user_one_layout.setVisibility(View.GONE);
                                        sit_below.setVisibility(View.VISIBLE);
                                        entered_amount = player_table_amount;
                                    } else {
                                        status_message.setVisibility(View.VISIBLE);
                                        status_message.setText("Waiting for another user to join table");
                                        user_one_layout.setVisibility(View.GONE);
                                        sit_below.setVisibility(View.VISIBLE);
                                        entered_amount = player_table_amount;
                                    }
                                }
                                if (!is_sit_clicked && !isStandUp) {
                                    try {
                                        if (pdnew != null) {
                                            pdnew.dismiss();
                                        }
                                    } catch (IllegalArgumentException ignored) {
                                        ignored.printStackTrace();
                                        pdnew.dismiss();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        pdnew.dismiss();
                                    }
                                    if (User_wallet_amount > Double.parseDouble(min_table_value)) {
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
                                        openPointNotAvailableDialog();/**** Otherwise show the point not available dialog ***/
                                    }
                                }
                            } else if (sit_pos == 2) {
                                loading2.setVisibility(View.GONE);
                                sit_below.setVisibility(View.GONE);
                                user_one_layout.setVisibility(View.VISIBLE);
                                username1.setText(username_str);
                                amount1.setText("" + player_table_amount);
                                getUserProfile(backImage, username_str);
                                if (status_message.getText().equals("")) {
                                    status_message.setVisibility(View.VISIBLE);
                                    status_message.setText("Waiting for another user to join table");
                                } else {
                                    if (status_message.getText().equals("To see Popup detail")) {
                                        status_message.setVisibility(View.VISIBLE);
                                        status_message.setText("Waiting for another user to join table");
                                        user_two_layout.setVisibility(View.GONE);
                                        sit_up.setVisibility(View.VISIBLE);
                                        entered_amount = player_table_amount;
                                    } else {
                                        status_message.setVisibility(View.VISIBLE);
                                        status_message.setText("Waiting for another user to join table");
                                        user_two_layout.setVisibility(View.GONE);
                                        sit_up.setVisibility(View.VISIBLE);
                                        entered_amount = player_table_amount;
                                    }
                                }
                                if (!is_sit_clicked && !isStandUp) {
                                    try {
                                        if (pdnew != null) {
                                            pdnew.dismiss();
                                        }
                                    } catch (IllegalArgumentException ignored) {
                                        ignored.printStackTrace();
                                        pdnew.dismiss();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        pdnew.dismiss();
                                    }
                                    if (User_wallet_amount > Double.parseDouble(min_table_value)) {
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
                                        openPointNotAvailableDialog();/**** Otherwise show the point not available dialog ***/
                                    }
                                }
                            }
                        }
                    }

                });
            }
        };

        // A player has taken a seat at a pool table: his seat shows his amount and pool amount
        userJoinGroupCheckPool = new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int length = args.length;
                        join_user_count++;
                        username_str = (String) args[0];
                        int sit_pos = Integer.parseInt(args[1].toString());
                        String GID = args[2].toString();
                        String UserName = (String) args[3];
                        double player_table_amount = Double.parseDouble(args[4].toString());
                        int pool_amount = Integer.parseInt(args[5].toString());
                        String toShow = args[6].toString();

                        if (username_str.equals(mUsername)) {
                            is_sit_clicked = true;
                            sit_value = sit_pos;
                            player_amount = player_table_amount;
                        }

                        if (group_id.equals(GID) && toShow.equals("false")) {
                            if (sit_pos == 1) {
                                loading1.setVisibility(View.GONE);
                                sit_up.setVisibility(View.GONE);
                                user_two_layout.setVisibility(View.VISIBLE);
                                username2.setText(username_str);
                                amount2.setText("" + player_table_amount);
                                poolamount2.setText("" + pool_amount);
                                getUserProfile(frontImage, username_str);
                                if (status_message.getText().equals("")) {
                                    status_message.setVisibility(View.VISIBLE);
                                    status_message.setText("Waiting for another user to join table");
                                } else {
                                    if (status_message.getText().equals("To see Popup detail")) {
                                        status_message.setVisibility(View.VISIBLE);
                                        status_message.setText("Waiting for another user to join table");
                                        user_one_layout.setVisibility(View.GONE);
                                        sit_below.setVisibility(View.VISIBLE);
                                        entered_amount = player_table_amount;
                                        player_poolamount = pool_amount;
                                    } else {
                                        status_message.setVisibility(View.VISIBLE);
                                        status_message.setText("Waiting for another user to join table");
                                        user_one_layout.setVisibility(View.GONE);
                                        sit_below.setVisibility(View.VISIBLE);
                                        entered_amount = player_table_amount;
                                        player_poolamount = pool_amount;
                                    }
                                }
                            } else if (sit_pos == 2) {
                                loading2.setVisibility(View.GONE);
                                sit_below.setVisibility(View.GONE);
                                user_one_layout.setVisibility(View.VISIBLE);
                                username1.setText(username_str);
                                amount1.setText("" + player_table_amount);
                                poolamount1.setText("" + pool_amount);
                                getUserProfile(backImage, username_str);
                                if (status_message.getText().equals("")) {
                                    status_message.setVisibility(View.VISIBLE);
                                    status_message.setText("Waiting for another user to join table");
                                } else {
                                    if (status_message.getText().equals("To see Popup detail")) {
                                        status_message.setVisibility(View.VISIBLE);
                                        status_message.setText("Waiting for another user to join table");
                                        user_two_layout.setVisibility(View.GONE);
                                        sit_up.setVisibility(View.VISIBLE);
                                        entered_amount = player_table_amount;
                                        player_poolamount = pool_amount;
                                    } else {
                                        status_message.setVisibility(View.VISIBLE);
                                        status_message.setText("Waiting for another user to join table");
                                        user_two_layout.setVisibility(View.GONE);
                                        sit_up.setVisibility(View.VISIBLE);
                                        entered_amount = player_table_amount;
                                        player_poolamount = pool_amount;
                                    }
                                }
                            }
                        }
                    }

                });
            }
        };

        // Another player has taken a seat at a pool table the user is watching
        userJoinGroupCheckWatchPool = new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int length = args.length;
                        join_user_count++;
                        username_str = (String) args[0];
                        int sit_pos = Integer.parseInt(args[1].toString());
                        String GID = args[2].toString();
                        String UserName = (String) args[3];
                        double player_table_amount = Double.parseDouble(args[4].toString());
                        int pool_amount = Integer.parseInt(args[5].toString());
                        String toShow = args[6].toString();


                        if (!username_str.equals(mUsername) && group_id.equals(GID) && toShow.equals("false")) {
                            if (sit_pos == 1) {
                                loading1.setVisibility(View.GONE);
                                sit_up.setVisibility(View.GONE);
                                user_two_layout.setVisibility(View.VISIBLE);
                                username2.setText(username_str);
                                amount2.setText("" + player_table_amount);
                                poolamount2.setText("" + pool_amount);
                                getUserProfile(frontImage, username_str);
                                if (status_message.getText().equals("")) {
                                    status_message.setVisibility(View.VISIBLE);
                                    status_message.setText("Waiting for another user to join table");
                                } else {
                                    if (status_message.getText().equals("To see Popup detail")) {
                                        status_message.setVisibility(View.VISIBLE);
                                        status_message.setText("Waiting for another user to join table");
                                        user_one_layout.setVisibility(View.GONE);
                                        sit_below.setVisibility(View.VISIBLE);
                                        entered_amount = player_table_amount;
                                    } else {
                                        status_message.setVisibility(View.VISIBLE);
                                        status_message.setText("Waiting for another user to join table");
                                        user_one_layout.setVisibility(View.GONE);
                                        sit_below.setVisibility(View.VISIBLE);
                                        entered_amount = player_table_amount;
                                    }
                                }

                            } else if (sit_pos == 2) {
                                loading2.setVisibility(View.GONE);
                                sit_below.setVisibility(View.GONE);
                                user_one_layout.setVisibility(View.VISIBLE);
                                username1.setText(username_str);
                                amount1.setText("" + player_table_amount);
                                poolamount1.setText("" + pool_amount);
                                getUserProfile(backImage, username_str);
                                if (status_message.getText().equals("")) {
                                    status_message.setVisibility(View.VISIBLE);
                                    status_message.setText("Waiting for another user to join table");
                                } else {
                                    if (status_message.getText().equals("To see Popup detail")) {
                                        status_message.setVisibility(View.VISIBLE);
                                        status_message.setText("Waiting for another user to join table");
                                        user_two_layout.setVisibility(View.GONE);
                                        sit_up.setVisibility(View.VISIBLE);
                                        entered_amount = player_table_amount;
                                    } else {
                                        status_message.setVisibility(View.VISIBLE);
                                        status_message.setText("Waiting for another user to join table");
                                        user_two_layout.setVisibility(View.GONE);
                                        sit_up.setVisibility(View.VISIBLE);
                                        entered_amount = player_table_amount;
                                    }
                                }
                            }
                        }
                    }

                });
            }
        };

        // Another player has taken a seat at a table the user is watching
        userJoinGroupCheckWatch = new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int length = args.length;
                        join_user_count++;
                        username_str = (String) args[0];
                        int sit_pos = Integer.parseInt(args[1].toString());
                        String GID = args[2].toString();
                        String UserName = (String) args[3];
                        double player_table_amount = Double.parseDouble(args[4].toString());
                        String toShow = args[5].toString();

                        if (!username_str.equals(mUsername) && group_id.equals(GID) && toShow.equals("false")) {
                            if (sit_pos == 1) {
                                loading1.setVisibility(View.GONE);
                                sit_up.setVisibility(View.GONE);
                                user_two_layout.setVisibility(View.VISIBLE);
                                username2.setText(username_str);
                                amount2.setText("" + player_table_amount);
                                getUserProfile(frontImage, username_str);
                                if (status_message.getText().equals("")) {
                                    status_message.setVisibility(View.VISIBLE);
                                    status_message.setText("Waiting for another user to join table");
                                } else {
                                    if (status_message.getText().equals("To see Popup detail")) {
                                        status_message.setVisibility(View.VISIBLE);
                                        status_message.setText("Waiting for another user to join table");
                                        user_one_layout.setVisibility(View.GONE);
                                        sit_below.setVisibility(View.VISIBLE);
                                        entered_amount = player_table_amount;
                                    } else {
                                        status_message.setVisibility(View.VISIBLE);
                                        status_message.setText("Waiting for another user to join table");
                                        user_one_layout.setVisibility(View.GONE);
                                        sit_below.setVisibility(View.VISIBLE);
                                        entered_amount = player_table_amount;
                                    }
                                }

                            } else if (sit_pos == 2) {
                                loading2.setVisibility(View.GONE);
                                sit_below.setVisibility(View.GONE);
                                user_one_layout.setVisibility(View.VISIBLE);
                                username1.setText(username_str);
                                amount1.setText("" + player_table_amount);
                                getUserProfile(backImage, username_str);
                                if (status_message.getText().equals("")) {
                                    status_message.setVisibility(View.VISIBLE);
                                    status_message.setText("Waiting for another user to join table");
                                } else {
                                    if (status_message.getText().equals("To see Popup detail")) {
                                        status_message.setVisibility(View.VISIBLE);
                                        status_message.setText("Waiting for another user to join table");
                                        user_two_layout.setVisibility(View.GONE);
                                        sit_up.setVisibility(View.VISIBLE);
                                        entered_amount = player_table_amount;
                                    } else {
                                        status_message.setVisibility(View.VISIBLE);
                                        status_message.setText("Waiting for another user to join table");
                                        user_two_layout.setVisibility(View.GONE);
                                        sit_up.setVisibility(View.VISIBLE);
                                        entered_amount = player_table_amount;
                                    }
                                }
                            }
                        }
                    }

                });
            }
        };

        // A player joined a pool table: seats are filled and the game start countdown is shown
        userPoolJoinGroup = new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int length = args.length;
                        String username = (String) args[0];
                        int sit_pos = Integer.parseInt(args[1].toString());
                        String GID = args[2].toString();
                        round_no = Long.parseLong(args[3].toString());
                        int game_start_countdown = Integer.parseInt(args[4].toString());
                        player_amount = Double.parseDouble(args[5].toString());
                        player_poolamount = Integer.parseInt(args[6].toString());
                        Log.e("POOL AMOUNT", "" + player_poolamount);
                        String mPlayerId = (String) args[7];
                        String toShow = args[8].toString();
                        int player_pool_amount = Integer.parseInt(args[9].toString());

                        roundIdTxt.setText("#" + round_no);


                        if (group_id.equals(GID)) {
                            join_user_count++;
                            if (toShow.equals("false")) {
                                if (status_message.getText().equals("")) {
                                    if (sit_pos == 1) {
                                        loading1.setVisibility(View.GONE);
                                        sit_up.setVisibility(View.GONE);
                                        user_two_layout.setVisibility(View.VISIBLE);
                                        username2.setText(username);
                                        amount2.setText("" + player_amount);
                                        poolamount2.setText("" + player_poolamount);
                                        getUserProfile(frontImage, username);
                                    } else if (sit_pos == 2) {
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
                                } else {
                                    if (status_message.getText().equals("Waiting for another user to join table")) {
                                        if (sit_pos == 1) {
                                            loading1.setVisibility(View.GONE);
                                            sit_up.setVisibility(View.GONE);
                                            user_two_layout.setVisibility(View.VISIBLE);
                                            username2.setText(username);
                                            amount2.setText("" + player_amount);
                                            poolamount2.setText("" + player_poolamount);
                                            getUserProfile(frontImage, username);
                                        } else if (sit_pos == 2) {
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
                            }
                            if (game_start_countdown != -1) {
                                activity_timer_status = false;
                                status_message.setVisibility(View.VISIBLE);
                                set_visibility();
                                status_message.setText("Game will start within " + game_start_countdown + " seconds..!");
                                if (is_popup_open) {
                                    popup_timer.setVisibility(View.VISIBLE);
                                    popup_timer.setText("Game will start within " + game_start_countdown + " seconds..!");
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
                                if (game_start_countdown == 1) {
                                    // the user is always shown in the lower seat
                                    if (!username1.getText().equals(mUsername)) {
                                        String tempname = username1.getText().toString();
                                        String tempamount = amount1.getText().toString();

                                        username2.setText(tempname);
                                        amount2.setText("" + tempamount);

                                        username1.setText(mUsername);
                                        amount1.setText("" + entered_amount);
                                        if (!imageProfile.equalsIgnoreCase("")) {
                                            String imageUrl = imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                                            Picasso.with(getActivity())
                                                    .load(imageUrl)
                                                    .placeholder(R.drawable.man)
                                                    .error(R.drawable.man)
                                                    .into(backImage);
                                        }
                                        getUserProfile(frontImage, tempname);
                                    }
                                    activity_timer_status = true;
                                    isJoined = true;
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

        // A player joined the table: seats are filled and the game start countdown is shown
        userJoinGroup = new Emitter.Listener() {

            @Override
            public void call(Object... args) {

                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int length = args.length;
                        String username = (String) args[0];
                        int sit_pos = Integer.parseInt(args[1].toString());
                        String GID = args[2].toString();
                        round_no = Long.parseLong(args[3].toString());
                        int game_start_countdown = Integer.parseInt(args[4].toString());
                        player_amount = Double.parseDouble(args[5].toString());
                        String mPlayerId = (String) args[6];
                        String toShow = args[7].toString();
                        int player_pool_amount = Integer.parseInt(args[8].toString());

                        roundIdTxt.setText("#" + round_no);

                        new GetUserDetails().execute();

                        if (group_id.equals(GID)) {

                            if (toShow.equals("false")) {
                                if (status_message.getText().equals("")) {
                                    if (sit_pos == 1) {
                                        loading1.setVisibility(View.GONE);
                                        sit_up.setVisibility(View.GONE);
                                        user_two_layout.setVisibility(View.VISIBLE);
                                        username2.setText(username);
                                        amount2.setText("" + player_amount);
                                        getUserProfile(frontImage, username);

                                    } else if (sit_pos == 2) {
                                        loading2.setVisibility(View.GONE);
                                        sit_below.setVisibility(View.GONE);
                                        user_one_layout.setVisibility(View.VISIBLE);
                                        username1.setText(username);
                                        amount1.setText("" + player_amount);
                                        getUserProfile(backImage, username);

                                    }
                                    status_message.setVisibility(View.VISIBLE);
                                    status_message.setText("Waiting for another user to join table");
                                } else {
                                    if (status_message.getText().equals("Waiting for another user to join table")) {
                                        if (sit_pos == 1) {
                                            loading1.setVisibility(View.GONE);
                                            sit_up.setVisibility(View.GONE);
                                            user_two_layout.setVisibility(View.VISIBLE);
                                            username2.setText(username);
                                            amount2.setText("" + player_amount);
                                            getUserProfile(frontImage, username);
                                        } else if (sit_pos == 2) {
                                            loading2.setVisibility(View.GONE);
                                            sit_below.setVisibility(View.GONE);
                                            user_one_layout.setVisibility(View.VISIBLE);
                                            username1.setText(username);
                                            amount1.setText("" + player_amount);
                                            getUserProfile(backImage, username);

                                        }
                                    }
                                }
                            }
                            if (game_start_countdown != -1) {
                                activity_timer_status = false;
                                status_message.setVisibility(View.VISIBLE);
                                set_visibility();
                                status_message.setText("Game will start within " + game_start_countdown + " seconds..!");
                                if (is_popup_open) {
                                    popup_timer.setVisibility(View.VISIBLE);
                                    popup_timer.setText("Game will start within " + game_start_countdown + " seconds..!");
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
                                if (game_start_countdown == 1) {
                                    // the user is always shown in the lower seat
                                    if (!username1.getText().equals(mUsername)) {
                                        String tempname = username1.getText().toString();
                                        String tempamount = amount1.getText().toString();

                                        username2.setText(tempname);
                                        amount2.setText("" + tempamount);

                                        username1.setText(mUsername);
                                        amount1.setText("" + entered_amount);
                                        if (!imageProfile.equalsIgnoreCase("")) {
                                            String imageUrl = imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                                            Picasso.with(getActivity())
                                                    .load(imageUrl)
                                                    .placeholder(R.drawable.man)
                                                    .error(R.drawable.man)
                                                    .into(backImage);
                                        }
                                        getUserProfile(frontImage, tempname);
                                    }
                                    activity_timer_status = true;
                                    isJoined = true;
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

        // Both players' first cards are shown face down and then flipped with an animation
        firstCard = new Emitter.Listener() {
            @Override
            public void call(Object... args) {

                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int length = args.length;
                        JSONObject data = null;
                        try {
                            data = (JSONObject) args[0];
                            String groupId = data.optString("group_id");
                            long roundId = data.optLong("round_no");

                            if (group_id.equals(groupId)) {

                                if (round_no == roundId) {

                                    first_opp_card.setVisibility(View.VISIBLE);
                                    first_user_card.setVisibility(View.VISIBLE);

                                    first_opp_card.setImageResource(R.drawable.backcard);
                                    first_user_card.setImageResource(R.drawable.backcard);

                                    String userCard = data.getString("card");
                                    String oppCard = data.getString("opp_pl_card");

                                    final String[] user_card = userCard.split("\\.");
                                    final String[] opponent_card = oppCard.split("\\.");

                                    final int userImage = Integer.parseInt(user_card[0]) - 1;
                                    final int opponentImage = Integer.parseInt(opponent_card[0]) - 1;

                                    final Timer t = new Timer();
                                    t.scheduleAtFixedRate(new TimerTask() {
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
                                                                first_user_card.setImageResource(imageArray[userImage]);
                                                                first_opp_card.setImageResource(imageArray[opponentImage]);

                                                                first_opp_card.startAnimation(animation2);
                                                                first_user_card.startAnimation(animation2);
                                                                t.cancel();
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
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                });
            }
        };

        // Tells who plays first and loads the assigned, closed and joker cards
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
                        JSONObject data;
                        try {
                            data = (JSONObject) args[0];
                            String myTurn = data.getString("myturn");
                            String groupId = data.optString("group_id");
                            long roundId = data.optLong("round_no");
                            new GetUserDetails().execute();
                            if (group_id.equals(groupId)) {
                                if (round_no == roundId) {
                                    btn_standUp.setVisibility(View.GONE);
                                    if (myTurn.equals("true")) {
                                        status_message.setVisibility(View.VISIBLE);
                                        status_message.setText("You will Play First.");
                                        delar_top.setVisibility(View.VISIBLE);
                                    } else {
                                        String upName = username2.getText().toString();
                                        status_message.setVisibility(View.VISIBLE);
                                        status_message.setText(upName + " will play first.");
                                        delar.setVisibility(View.VISIBLE);
                                    }
                                    callTimer(5);

                                    JSONArray assignedCardArray = data.getJSONArray("assigned_cards");
                                    assignedCardsList.clear();
                                    for (int i = 0; i < assignedCardArray.length(); i++) {
                                        JSONObject obj = assignedCardArray.getJSONObject(i);
                                        AssignedCards assignedCards = new AssignedCards();
                                        assignedCards.id = obj.optString("id");
                                        assignedCards.sub_id = obj.optString("sub_id");
                                        assignedCards.name = obj.optString("name");
                                        assignedCards.suit = obj.optString("suit");
                                        assignedCards.game_points = obj.optString("game_points");
                                        assignedCards.points = obj.optString("points");
                                        assignedCards.card_path = obj.optString("card_path");
                                        assignedCards.suit_id = obj.optString("suit_id");
                                        assignedCardsList.add(assignedCards);
                                    }

                                    openCardsList.clear();

                                    side_joker = data.getString("sidejoker");

                                    papplu_Joker = data.getString("papplu_joker_card");

                                    JSONArray jsonArray = data.optJSONArray("closedcards_path");
                                    int length1 = jsonArray.length();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject obj = jsonArray.optJSONObject(i);

                                        AssignedCards closeAssignedCards = new AssignedCards();
                                        closeAssignedCards.id = obj.optString("id");
                                        closeAssignedCards.sub_id = obj.optString("sub_id");
                                        closeAssignedCards.name = obj.optString("name");
                                        closeAssignedCards.suit = obj.optString("suit");
                                        closeAssignedCards.game_points = obj.optString("game_points");
                                        closeAssignedCards.points = obj.optString("points");
                                        closeAssignedCards.card_path = obj.optString("card_path");
                                        closeAssignedCards.suit_id = obj.optString("suit_id");
                                        closeCardsList.add(closeAssignedCards);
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

        // Turn timer tick: updates the player's or the opponent's timer and the play/drop buttons
        turnTimer = new Emitter.Listener() {
            @Override
            public void call(Object... args) {

                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int length = args.length;

                        JSONObject obj = (JSONObject) args[0];
                        TurnTimer turnTimer = new TurnTimer();
                        turnTimer.id = obj.optString("id");
                        turn = obj.optString("myturn");
                        turn_of_user = obj.optString("turn_of_user");
                        String groupId = obj.optString("group_id");
                        String game_timer = obj.optString("game_timer");
                        String extra_time = obj.optString("extra_time");
                        turnTimer.is_discard = obj.optString("is_discard");
                        long round_id = obj.optLong("round_id");
                        String isDiscard = obj.optString("is_discard");
                        String isDeclared = obj.optString("is_declared");
                        String isDrop = obj.optString("is_dropped");
                        boolean playerStartPlay = obj.optBoolean("player_start_play");
                        boolean playerTurnOnlyFirst = obj.optBoolean("player_turn_only_first");

                        papplu_Joker = obj.optString("papplu_joker_card");

                        Picasso.with(getActivity())
                                .load(Constants.IMAGE_URL + papplu_Joker)
                                .into(img_papplu_card);

                        if (group_id.equals(groupId)) {
                            if (round_no == round_id) {
                                btn_standUp.setVisibility(View.GONE);
                                status_message.setVisibility(View.GONE);
                                status_message.setText("");

                                boolean is_cards_true = turn.equals("true") && (isDiscard.equalsIgnoreCase("true") || isDeclared.equalsIgnoreCase("true") || isDrop.equalsIgnoreCase("true"));

                                if (!is_cards_true) {
                                    System.out.println("==================turn in turnTimer=" + turn);

                                    if (obj.optString("myturn").equals("true")) {
                                        if (!isDeclare) {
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
                                        } else {
                                            progressBarCircleBack.setVisibility(View.GONE);
                                            progressBackImage.setVisibility(View.GONE);
                                        }

                                        if (!game_timer.equals("0")) {
                                            int countDown = (gameTime - Integer.parseInt(game_timer)) * 4;
                                            Log.e("countDown", "" + countDown);
                                            backPieProgressDrawable.setLevel(countDown);
                                            progressBackImage.invalidate();
                                            login_timer_layout.setVisibility(View.VISIBLE);
                                            opp_timer_layout.setVisibility(View.GONE);
                                            login_timer.setText(obj.optString("game_timer"));
                                        } else if (!extra_time.equals("0")) {
                                            int countDown = (gameTime - Integer.parseInt(extra_time)) * 4;
                                            Log.e("countDown", "" + countDown);
                                            backPieProgressDrawable.setLevel(countDown);
                                            progressBackImage.invalidate();
                                            login_timer_layout.setVisibility(View.VISIBLE);
                                            opp_timer_layout.setVisibility(View.GONE);
                                            login_timer.setText("Ex : " + obj.optString("extra_time"));
                                        }
                                    } else {
                                        if (!isDeclare) {
                                            progressBarCircleBack.setProgress(0);
                                            progressBarCircleBack.setVisibility(View.GONE);
                                            progressBackImage.setVisibility(View.GONE);

                                            if (isFinish) {
                                                progressFrontImage.setVisibility(View.GONE);
                                            } else {
                                                progressBarCircleFront.setVisibility(View.VISIBLE);
                                                progressFrontImage.setVisibility(View.VISIBLE);
                                            }

                                            backPieProgressDrawable.setLevel(0);
                                            progressBackImage.invalidate();
                                            backTimerStart = false;
                                            if (backCountDownTimer != null) {
                                                backCountDownTimer.cancel();
                                            }
                                            if (!frontTimeStart) {
                                                startFrontCountDownTimer();
                                            }
                                        } else {
                                            if (isFinish) {
                                                progressFrontImage.setVisibility(View.GONE);
                                            } else {
                                                progressBarCircleFront.setVisibility(View.VISIBLE);
                                                progressFrontImage.setVisibility(View.VISIBLE);
                                            }
                                        }

                                        if (!game_timer.equals("0")) {
                                            int countDown = (gameTime - Integer.parseInt(game_timer)) * 4;
                                            Log.e("countDown", "" + countDown);
                                            frontPieProgressDrawable.setLevel(countDown);
                                            progressFrontImage.invalidate();
                                            login_timer_layout.setVisibility(View.GONE);
                                            opp_timer_layout.setVisibility(View.VISIBLE);
                                            opp_timer.setText(obj.optString("game_timer"));
                                        } else if (!extra_time.equals("0")) {
                                            int countDown = (gameTime - Integer.parseInt(game_timer)) * 4;
                                            Log.e("countDown", "" + countDown);
                                            frontPieProgressDrawable.setLevel(countDown);
                                            progressFrontImage.invalidate();
                                            login_timer_layout.setVisibility(View.GONE);
                                            opp_timer_layout.setVisibility(View.VISIBLE);
                                            opp_timer.setText("Ex : " + obj.optString("extra_time"));
                                        }
                                    }

                                    int timer = Integer.parseInt(game_timer);
                                    if (timer == gameTime && turn.equals("true") && is_audio_enable) {
                                        MediaPlayer mp = MediaPlayer.create(context, R.raw.turn);
                                        mp.start();
                                    }

                                    if (timer <= 10 && turn.equals("true") && is_audio_enable) {
                                        MediaPlayer mp = MediaPlayer.create(context, R.raw.player_timer);
                                        mp.start();
                                    }

                                    if (extra_time.equalsIgnoreCase("0")) {
                                        if (timer < 3) {
                                            turn = "false";
                                        }
                                    } else if (!extra_time.equalsIgnoreCase("")) {
                                        int extraTime = Integer.parseInt(extra_time);
                                        if (extraTime < 3) {
                                            turn = "false";
                                        }
                                    }

                                    if (turn.equals("true")) {
                                        if (timer == gameTime) {
                                            disable_drop = false;
                                        }
                                    }
                                    int total_cards = 0;
                                    if (is_grouped || is_sorted || initial_group) {
                                        total_cards = total_card_size;

                                    } else {
                                        total_cards = assignedCardsList.size();

                                    }
                                    if (turn.equals("true") && total_cards == 13 && !is_finished && !game_type.equals("Deal Rummy") && !isDeclare) {
                                        if (game_type.equalsIgnoreCase("Papplu Rummy")) {

                                            isPlayClicked = playerStartPlay;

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
                                        drop.setVisibility(View.GONE);
                                        btn_play.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    }

                });
            }
        };

        // The user's cards were grouped or sorted: the groups are rebuilt and shown again
        updatePlayerGroupSort = new Emitter.Listener() {
            @Override
            public void call(Object... args) {

                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int length = args.length;
                        JSONObject jsonObject_updatePlayerGroupSort = (JSONObject) args[0];

                        String username = jsonObject_updatePlayerGroupSort.optString("user");
                        String groupId = jsonObject_updatePlayerGroupSort.optString("group");
                        long roundId = jsonObject_updatePlayerGroupSort.optLong("round_id");

                        if (mUsername.equals(username) && group_id.equals(groupId) && round_no == roundId) {
                            if (isRefresh) {
                                isRefresh = false;
                                card_back_layout.setVisibility(View.GONE);
                                initial_card_layout.setVisibility(View.VISIBLE);
                                initial_card_layout.removeAllViews();
                                set_visibility();
                                ArrayList<View> viewList = new ArrayList<>();

                                if (play_first) {
                                    if (is_audio_enable) {
                                        MediaPlayer mp = MediaPlayer.create(context, R.raw.shuffle);
                                        mp.start();
                                    }
                                    play_first = false;
                                }

                                // 13 face-down cards are laid out before the groups are shown
                                for (int i = 0; i < 13; i++) {
                                    RelativeLayout.LayoutParams param;
                                    card_image_button = new ImageView(getActivity());
                                    param = new RelativeLayout.LayoutParams(
                                            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                                    param.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                                    if (i != 0) {
                                        param.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * i;

                                    }
                                    card_image_button.setClickable(true);
                                    card_image_button.setId(i + 10);
                                    card_image_button.setTag("A:" + i);
                                    card_image_button.setLayoutParams(param);
                                    card_image_button.setImageResource(R.drawable.backcard);

                                    initial_card_layout.addView(card_image_button);
                                }
                                final Timer t = new Timer();
                                t.scheduleAtFixedRate(new TimerTask() {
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
                                                        View child = initial_card_layout.getChildAt(i);

                                                        child.clearAnimation();
                                                        child.setAnimation(animation3);

                                                        child.startAnimation(animation3);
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

                                                        JSONArray hearts_jsonArray = jsonObject_updatePlayerGroupSort.optJSONArray("grp1_cards");
                                                        CardsSuitCList = setAssignedCardsList(hearts_jsonArray);

                                                        JSONArray diamond_jsonArray = jsonObject_updatePlayerGroupSort.optJSONArray("grp2_cards");
                                                        CardsSuitHList = setAssignedCardsList(diamond_jsonArray);

                                                        JSONArray spades_jsonArray = jsonObject_updatePlayerGroupSort.optJSONArray("grp3_cards");
                                                        CardsSuitDList = setAssignedCardsList(spades_jsonArray);

                                                        JSONArray clubs_jsonArray = jsonObject_updatePlayerGroupSort.optJSONArray("grp4_cards");
                                                        CardsSuitSList = setAssignedCardsList(clubs_jsonArray);

                                                        JSONArray card5_jsonArray = jsonObject_updatePlayerGroupSort.optJSONArray("grp5_cards");
                                                        CardsGroup5List = setAssignedCardsList(card5_jsonArray);

                                                        JSONArray card6_jsonArray = jsonObject_updatePlayerGroupSort.optJSONArray("grp6_cards");
                                                        CardsGroup6List = setAssignedCardsList(card6_jsonArray);

                                                        JSONArray card7_jsonArray = jsonObject_updatePlayerGroupSort.optJSONArray("grp7_cards");
                                                        CardsGroup7List = setAssignedCardsList(card7_jsonArray);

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
                            } else {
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

                                    JSONArray hearts_jsonArray = jsonObject_updatePlayerGroupSort.optJSONArray("grp1_cards");
                                    CardsSuitCList = setAssignedCardsList(hearts_jsonArray);

                                    JSONArray diamond_jsonArray = jsonObject_updatePlayerGroupSort.optJSONArray("grp2_cards");
                                    CardsSuitHList = setAssignedCardsList(diamond_jsonArray);

                                    JSONArray spades_jsonArray = jsonObject_updatePlayerGroupSort.optJSONArray("grp3_cards");
                                    CardsSuitDList = setAssignedCardsList(spades_jsonArray);

                                    JSONArray clubs_jsonArray = jsonObject_updatePlayerGroupSort.optJSONArray("grp4_cards");
                                    CardsSuitSList = setAssignedCardsList(clubs_jsonArray);

                                    JSONArray card5_jsonArray = jsonObject_updatePlayerGroupSort.optJSONArray("grp5_cards");
                                    CardsGroup5List = setAssignedCardsList(card5_jsonArray);

                                    JSONArray card6_jsonArray = jsonObject_updatePlayerGroupSort.optJSONArray("grp6_cards");
                                    CardsGroup6List = setAssignedCardsList(card6_jsonArray);

                                    JSONArray card7_jsonArray = jsonObject_updatePlayerGroupSort.optJSONArray("grp7_cards");
                                    CardsGroup7List = setAssignedCardsList(card7_jsonArray);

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

        // The user tried to make more groups than allowed
        groupLimit = new Emitter.Listener() {
            @Override
            public void call(Object... args) {

                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int length = args.length;
                        JSONObject jsonObject__groupLimit = (JSONObject) args[0];

                        String username = jsonObject__groupLimit.optString("user");
                        String groupId = jsonObject__groupLimit.optString("group");
                        long roundId = jsonObject__groupLimit.optLong("round_id");

                        if (username.equals(mUsername) && group_id.equals(groupId) && roundId == round_no) {
                            Toast.makeText(context, "You can make only 7 groups", Toast.LENGTH_SHORT).show();
                        }
                    }

                });
            }
        };

        // A card was picked from the open or closed pile: the piles and the hand are updated
        openCloseClickCount = new Emitter.Listener() {
            @Override
            public void call(Object... args) {

                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int length = args.length;
                        JSONObject jsonObject_openCloseClick = null;
                        is_joker_card = false;
                        jsonObject_openCloseClick = (JSONObject) args[0];

                        String username = jsonObject_openCloseClick.optString("user");

                        String groupId = jsonObject_openCloseClick.optString("group");
                        long roundId = jsonObject_openCloseClick.optLong("round_id");
                        String cardType = jsonObject_openCloseClick.optString("card");


                        if (group_id.equals(groupId) && round_no == roundId) {

                            if (cardType.equals("open")) {

                                JSONArray cards = jsonObject_openCloseClick.optJSONArray("card_data");

                                for (int i = 0; i < cards.length(); i++) {
                                    JSONObject obj = cards.optJSONObject(i);
                                    AssignedCards openCards = new AssignedCards();
                                    openCards.id = obj.optString("id");
                                    openCards.sub_id = obj.optString("sub_id");
                                    openCards.name = obj.optString("name");
                                    openCards.suit = obj.optString("suit");
                                    openCards.game_points = obj.optString("game_points");
                                    openCards.points = obj.optString("points");
                                    openCards.card_path = obj.optString("card_path");
                                    openCards.suit_id = obj.optString("suit_id");
                                    for (int j = 0; j < openCardsList.size(); j++) {
                                        if (openCardsList.get(j).id.equals(openCards.id)) {
                                            openCardsList.remove(j);
                                        }
                                    }
                                }

                            } else if (cardType.equals("close")) {

                                JSONObject obj = jsonObject_openCloseClick.optJSONObject("card_data");

                                AssignedCards openCards = new AssignedCards();
                                openCards.id = obj.optString("id");
                                openCards.sub_id = obj.optString("sub_id");
                                openCards.name = obj.optString("name");
                                openCards.suit = obj.optString("suit");
                                openCards.game_points = obj.optString("game_points");
                                openCards.points = obj.optString("points");
                                openCards.card_path = obj.optString("card_path");
                                openCards.suit_id = obj.optString("suit_id");
                                for (int j = 0; j < closeCardsList.size(); j++) {
                                    if (closeCardsList.get(j).id.equals(openCards.id)) {
                                        closeCardsList.remove(j);
                                    }
                                }
                            }

                            String pathUrl = jsonObject_openCloseClick.optString("path");

                            JSONArray opened_cards = jsonObject_openCloseClick.optJSONArray("open_arr");

                            if (cardType.equals("close")) {

                                if (opened_cards.length() > 0) {
                                    closeCardsList.clear();
                                    for (int i = 0; i < opened_cards.length(); i++) {
                                        JSONObject obj = opened_cards.optJSONObject(i);
                                        AssignedCards closeAssignedCards = new AssignedCards();
                                        closeAssignedCards.id = obj.optString("id");
                                        closeAssignedCards.sub_id = obj.optString("sub_id");
                                        closeAssignedCards.name = obj.optString("name");
                                        closeAssignedCards.suit = obj.optString("suit");
                                        closeAssignedCards.game_points = obj.optString("game_points");
                                        closeAssignedCards.points = obj.optString("points");
                                        closeAssignedCards.card_path = obj.optString("card_path");
                                        closeAssignedCards.suit_id = obj.optString("suit_id");
                                        closeCardsList.add(closeAssignedCards);
                                    }
                                }
                            }

                            JSONArray handCardsArray = jsonObject_openCloseClick.optJSONArray("hand_cards");

                            selectedCardsList.clear();
                            selected_parents.clear();

                            assignedCardsList.clear();

                            for (int i = 0; i < handCardsArray.length(); i++) {
                                JSONObject obj = handCardsArray.optJSONObject(i);

                                AssignedCards assignedCards = new AssignedCards();
                                assignedCards.id = obj.optString("id");
                                assignedCards.sub_id = obj.optString("sub_id");
                                assignedCards.name = obj.optString("name");
                                assignedCards.suit = obj.optString("suit");
                                assignedCards.game_points = obj.optString("game_points");
                                assignedCards.points = obj.optString("points");
                                assignedCards.card_path = obj.optString("card_path");
                                assignedCards.suit_id = obj.optString("suit_id");
                                assignedCardsList.add(assignedCards);
                            }

                            if (is_grouped || is_sorted || initial_group) {
                                updateCards(openCardsList);
                            } else {
                                showCards(assignedCardsList, openCardsList, side_joker, false);
                            }
                        }

                    }

                });
            }
        };

        // The user tried to pick the joker from the open pile, which is not allowed
        onPickOpenOrCloseCard = new Emitter.Listener() {
            @Override
            public void call(Object... args) {

                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int length = args.length;
                        JSONObject jsonObject_disOrClose = null;

                        jsonObject_disOrClose = (JSONObject) args[0];

                        String username = jsonObject_disOrClose.optString("user");

                        String groupId = jsonObject_disOrClose.optString("group");
                        long roundId = jsonObject_disOrClose.optLong("round_id");

                        if (mUsername.equals(username) && group_id.equals(groupId) && round_no == roundId) {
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

        // A card was discarded: it is added to the open pile
        openCardOnDiscard = new Emitter.Listener() {
            @Override
            public void call(Object... args) {

                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int length = args.length;
                        JSONObject jsonObject_Discard = null;
                        jsonObject_Discard = (JSONObject) args[0];

                        String groupId = jsonObject_Discard.optString("group");
                        long roundId = jsonObject_Discard.optLong("round_id");

                        if (group_id.equals(groupId) && round_no == roundId) {

                            JSONObject obj = jsonObject_Discard.optJSONObject("discareded_open_card");

                            if (is_audio_enable) {
                                MediaPlayer mp = MediaPlayer.create(context, R.raw.pick_discard);
                                mp.start();
                            }

                            if (is_vibrate_enable) {
                                // Vibrate for half a second
                                vibrator.vibrate(500);
                            }

                            if (obj != null) {
                                AssignedCards openCards = new AssignedCards();
                                openCards.id = obj.optString("id");
                                openCards.sub_id = obj.optString("sub_id");
                                openCards.name = obj.optString("name");
                                openCards.suit = obj.optString("suit");
                                openCards.game_points = obj.optString("game_points");
                                openCards.points = obj.optString("points");
                                openCards.card_path = obj.optString("card_path");
                                openCards.suit_id = obj.optString("suit_id");

                                if (!openCardsList.contains(openCards)) {
                                    openCardsList.add(openCards);
                                }
                            }
                            is_discard_clicked = false;
                            discard.setEnabled(true);
                            side_discard.setEnabled(true);

                            open_close_click = false;
                            open_card.setEnabled(true);
                            flip_card.setEnabled(true);

                            if (is_grouped || is_sorted || initial_group) {
                                updateCards(openCardsList);

                            } else {
                                showCards(assignedCardsList, openCardsList, side_joker, false);
                            }
                        }
                    }

                });
            }
        };

        // After the user discarded a card, his hand is reloaded
        updateHandCardsAfterDiscard = new Emitter.Listener() {
            @Override
            public void call(Object... args) {

                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int length = args.length;
                        JSONObject jsonObject_updateHandCards = null;
                        jsonObject_updateHandCards = (JSONObject) args[0];

                        String userID = jsonObject_updateHandCards.optString("user");
                        String groupId = jsonObject_updateHandCards.optString("group");
                        long roundId = jsonObject_updateHandCards.optLong("round_id");

                        if (mUsername.equals(userID) && group_id.equals(groupId) && round_no == roundId) {

                            JSONArray handCardsArray = jsonObject_updateHandCards.optJSONArray("hand_cards");

                            assignedCardsList.clear();

                            for (int i = 0; i < handCardsArray.length(); i++) {
                                JSONObject obj = handCardsArray.optJSONObject(i);
                                AssignedCards assignedCards = new AssignedCards();
                                assignedCards.id = obj.optString("id");
                                assignedCards.sub_id = obj.optString("sub_id");
                                assignedCards.name = obj.optString("name");
                                assignedCards.suit = obj.optString("suit");
                                assignedCards.game_points = obj.optString("game_points");
                                assignedCards.points = obj.optString("points");
                                assignedCards.card_path = obj.optString("card_path");
                                assignedCards.suit_id = obj.optString("suit_id");
                                assignedCardsList.add(assignedCards);
                            }
                            showCards(assignedCardsList, openCardsList, side_joker, false);
                        }
                    }

                });
            }
        };

        // The user finished: the finish card is shown and both turn timers are reset
        onFinishCard = new Emitter.Listener() {
            @Override
            public void call(Object... args) {

                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int length = args.length;
                        JSONObject data = null;


                        data = (JSONObject) args[0];

                        String username = data.optString("user");

                        String groupId = data.optString("group");
                        long roundId = data.optLong("round_id");
                        String pathUrl = data.optString("path");

                        if (mUsername.equals(username) && group_id.equals(groupId) && round_no == roundId) {

                            Picasso.with(context)
                                    .load(Constants.IMAGE_URL + pathUrl)
                                    .into(finish_card);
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

        // The opponent has declared: the user is asked to group his cards and declare
        onDeclared = new Emitter.Listener() {

            @Override
            public void call(Object... args) {

                if (getActivity() == null) {
                    return;
                }

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        int length = args.length;
                        JSONObject jsonObject_onPlayerDeclare = null;
                        jsonObject_onPlayerDeclare = (JSONObject) args[0];

                        String username = jsonObject_onPlayerDeclare.optString("user");

                        String groupId = jsonObject_onPlayerDeclare.optString("group");
                        long roundId = jsonObject_onPlayerDeclare.optLong("round_id");
                        String declaredUser = jsonObject_onPlayerDeclare.optString("declared_user");
                        int lastCardId = jsonObject_onPlayerDeclare.optInt("declare");

                        if (mUsername.equals(username) && group_id.equals(groupId) && round_no == roundId) {
                            isDeclare = true;
                            finish.setVisibility(View.GONE);
                            drop.setVisibility(View.GONE);
                            discard.setVisibility(View.GONE);
                            sort.setVisibility(View.GONE);
                            click.setVisibility(View.GONE);
                            side_discard.setVisibility(View.GONE);

                            status_message.setVisibility(View.VISIBLE);
                            status_message.setText("Player " + declaredUser + " has declared game,group your cards and declare");
                            declare.setVisibility(View.VISIBLE);
                            declare.setEnabled(true);
                        }
                    }

                });
            }
        };

        // The declared cards are shown in the result popup while the opponent's cards load
        onDeclaredData = new Emitter.Listener() {
            @Override
            public void call(Object... args) {

                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int length = args.length;
                        JSONObject data = null;

                        data = (JSONObject) args[0];

                        String username = data.optString("user");
                        int is_wrong_decl = data.optInt("declared");
                        int last_card_id = data.optInt("group");
                        JSONArray CardsSuitCListArray = data.optJSONArray("grp1_cards");

                        List<AssignedCards> CardsSuitCListAfterDeclare = new ArrayList<>();
                        if (CardsSuitCListArray != null) {
                            CardsSuitCListAfterDeclare = setAssignedCardsList(CardsSuitCListArray);
                        }

                        JSONArray CardsSuitHListArray = data.optJSONArray("grp2_cards");

                        List<AssignedCards> CardsSuitHListAfterDeclare = new ArrayList<>();
                        if (CardsSuitHListArray != null) {
                            CardsSuitHListAfterDeclare = setAssignedCardsList(CardsSuitHListArray);
                        }

                        JSONArray cardsSuitDListArray = data.optJSONArray("grp3_cards");

                        List<AssignedCards> CardsSuitDListAfterDeclare = new ArrayList<>();
                        if (cardsSuitDListArray != null) {
                            CardsSuitDListAfterDeclare = setAssignedCardsList(cardsSuitDListArray);
                        }

                        JSONArray CardsSuitSListArray = data.optJSONArray("grp4_cards");

                        List<AssignedCards> CardsSuitSListAfterDeclare = new ArrayList<>();
                        if (CardsSuitSListArray != null) {
                            CardsSuitSListAfterDeclare = setAssignedCardsList(CardsSuitSListArray);
                        }

                        JSONArray CardsGroup5ListArray = data.optJSONArray("grp5_cards");

                        List<AssignedCards> CardsGroup5ListAfterDeclare = new ArrayList<>();
                        if (CardsGroup5ListArray != null) {
                            CardsGroup5ListAfterDeclare = setAssignedCardsList(CardsGroup5ListArray);
                        }

                        JSONArray CardsGroup6ListArray = data.optJSONArray("grp6_cards");

                        List<AssignedCards> CardsGroup6ListAfterDeclare = new ArrayList<>();
                        if (CardsGroup6ListArray != null) {
                            CardsGroup6ListAfterDeclare = setAssignedCardsList(CardsGroup6ListArray);
                        }

                        JSONArray CardsGroup7ListArray = data.optJSONArray("grp7_cards");

                        List<AssignedCards> CardsGroup7ListAfterDeclare = new ArrayList<>();
                        if (CardsGroup7ListArray != null) {
                            CardsGroup7ListAfterDeclare = setAssignedCardsList(CardsGroup7ListArray);
                        }

                        if (!is_popup_open) {
                            callPopUpInflater();
                        }

                        LinearLayout usercard1 = mView.findViewById(R.id.login_user_cards);
                        LinearLayout usercard2 = mView.findViewById(R.id.login_user_cards2);
                        TextView usernametxt = mView.findViewById(R.id.login_user_name);
                        usernametxt.setText(username);

                        WebView iv = (WebView) mView.findViewById(R.id.opponents_load_cards);
                        iv.setVisibility(View.VISIBLE);


                        iv.loadUrl("file:///android_asset/loading_bar.gif");

                        iv.setBackgroundColor(0x00000000);
                        iv.getSettings().setLoadWithOverviewMode(true);
                        iv.getSettings().setUseWideViewPort(true);


                        final ImageView sideJoker = mView.findViewById(R.id.joker_card);
                        final ImageView side_papplu_Joker = mView.findViewById(R.id.pappalu_joker_card);
                        Picasso.with(context)
                                .load(Constants.IMAGE_URL + side_joker)
                                .fit()
                                .into(sideJoker);
                        Picasso.with(context)
                                .load(Constants.IMAGE_URL + papplu_Joker)
                                .fit()
                                .into(side_papplu_Joker);

                        is_discard_clicked = false;
                        discard.setEnabled(true);
                        side_discard.setEnabled(true);

                        LinearLayout opppcard1 = mView.findViewById(R.id.opponent_cards);
                        LinearLayout opppcard2 = mView.findViewById(R.id.opponent_cards2);
                        opppcard1.removeAllViews();
                        opppcard2.removeAllViews();


                        TextView oppnametxt = mView.findViewById(R.id.opponent_user_name);
                        oppnametxt.setText("");

                        ImageView user_status = mView.findViewById(R.id.login_user_show_status);
                        ImageView opponent_user_status = mView.findViewById(R.id.opponent_user_show_status);

                        user_status.setImageResource(0);
                        opponent_user_status.setImageResource(0);


                        showfinalCards(usercard1, usercard2, CardsSuitCListAfterDeclare, CardsSuitHListAfterDeclare, CardsSuitDListAfterDeclare, CardsSuitSListAfterDeclare, CardsGroup5ListAfterDeclare, CardsGroup6ListAfterDeclare, CardsGroup7ListAfterDeclare);

                    }

                });
            }
        };

        // Final result of a declaration: both players' cards, scores and winner are shown
        onFinalDeclare = new Emitter.Listener() {

            @Override
            public void call(Object... args) {

                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int length = args.length;
                        JSONObject data = (JSONObject) args[0];

                        is_final_finish = true;

                        String user_who_declared = data.optString("user");
                        int is_wrong_decl = data.optInt("declared");
                        int last_card_id = data.optInt("group");
                        String previous_player = data.optString("prev_pl");
                        String opp_user = data.optString("opp_user");

                        JSONArray CardsSuitCListArray = data.optJSONArray("grp1_cards");

                        List<AssignedCards> CardsSuitCListAfterDeclare = new ArrayList<>();
                        if (CardsSuitCListArray != null) {
                            CardsSuitCListAfterDeclare = setAssignedCardsList(CardsSuitCListArray);
                        }

                        JSONArray CardsSuitHListArray = data.optJSONArray("grp2_cards");

                        List<AssignedCards> CardsSuitHListAfterDeclare = new ArrayList<>();
                        if (CardsSuitHListArray != null) {
                            CardsSuitHListAfterDeclare = setAssignedCardsList(CardsSuitHListArray);
                        }

                        JSONArray cardsSuitDListArray = data.optJSONArray("grp3_cards");

                        List<AssignedCards> CardsSuitDListAfterDeclare = new ArrayList<>();
                        if (cardsSuitDListArray != null) {
                            CardsSuitDListAfterDeclare = setAssignedCardsList(cardsSuitDListArray);
                        }

                        JSONArray CardsSuitSListArray = data.optJSONArray("grp4_cards");

                        List<AssignedCards> CardsSuitSListAfterDeclare = new ArrayList<>();
                        if (CardsSuitSListArray != null) {
                            CardsSuitSListAfterDeclare = setAssignedCardsList(CardsSuitSListArray);
                        }

                        JSONArray CardsGroup5ListArray = data.optJSONArray("grp5_cards");

                        List<AssignedCards> CardsGroup5ListAfterDeclare = new ArrayList<>();
                        if (CardsGroup5ListArray != null) {
                            CardsGroup5ListAfterDeclare = setAssignedCardsList(CardsGroup5ListArray);
                        }

                        JSONArray CardsGroup6ListArray = data.optJSONArray("grp6_cards");

                        List<AssignedCards> CardsGroup6ListAfterDeclare = new ArrayList<>();
                        if (CardsGroup6ListArray != null) {
                            CardsGroup6ListAfterDeclare = setAssignedCardsList(CardsGroup6ListArray);
                        }

                        JSONArray CardsGroup7ListArray = data.optJSONArray("grp7_cards");

                        List<AssignedCards> CardsGroup7ListAfterDeclare = new ArrayList<>();
                        if (CardsGroup7ListArray != null) {
                            CardsGroup7ListAfterDeclare = setAssignedCardsList(CardsGroup7ListArray);
                        }

                        if (user_who_declared.equals(mUsername)) {

                            LinearLayout usercard1 = mView.findViewById(R.id.login_user_cards);
                            LinearLayout usercard2 = mView.findViewById(R.id.login_user_cards2);
                            TextView usernametxt = mView.findViewById(R.id.login_user_name);
                            usernametxt.setText(mUsername);
                            showfinalCards(usercard1, usercard2, CardsSuitCListAfterDeclare, CardsSuitHListAfterDeclare, CardsSuitDListAfterDeclare, CardsSuitSListAfterDeclare, CardsGroup5ListAfterDeclare, CardsGroup6ListAfterDeclare, CardsGroup7ListAfterDeclare);
                        }

                        JSONArray CardsSuitCListArray1 = data.optJSONArray("grp1");
                        List<AssignedCards> CardsSuitCListAfterDeclare1 = new ArrayList<>();
                        if (CardsSuitCListArray1 != null) {
                            CardsSuitCListAfterDeclare1 = setAssignedCardsList(CardsSuitCListArray1);
                        }

                        JSONArray CardsSuitHListArray1 = data.optJSONArray("grp2");
                        List<AssignedCards> CardsSuitHListAfterDeclare1 = new ArrayList<>();
                        if (CardsSuitHListArray1 != null) {
                            CardsSuitHListAfterDeclare1 = setAssignedCardsList(CardsSuitHListArray1);
                        }

                        JSONArray cardsSuitDListArray1 = data.optJSONArray("grp3");

                        List<AssignedCards> CardsSuitDListAfterDeclare1 = new ArrayList<>();
                        if (cardsSuitDListArray1 != null) {
                            CardsSuitDListAfterDeclare1 = setAssignedCardsList(cardsSuitDListArray1);
                        }

                        JSONArray CardsSuitSListArray1 = data.optJSONArray("grp4");

                        List<AssignedCards> CardsSuitSListAfterDeclare1 = new ArrayList<>();
                        if (CardsSuitSListArray1 != null) {
                            CardsSuitSListAfterDeclare1 = setAssignedCardsList(CardsSuitSListArray1);
                        }

                        JSONArray CardsGroup5ListArray1 = data.optJSONArray("grp5");

                        List<AssignedCards> CardsGroup5ListAfterDeclare1 = new ArrayList<>();
                        if (CardsGroup5ListArray1 != null) {
                            CardsGroup5ListAfterDeclare1 = setAssignedCardsList(CardsGroup5ListArray1);
                        }

                        JSONArray CardsGroup6ListArray1 = data.optJSONArray("grp6");

                        List<AssignedCards> CardsGroup6ListAfterDeclare1 = new ArrayList<>();
                        if (CardsGroup6ListArray1 != null) {
                            CardsGroup6ListAfterDeclare1 = setAssignedCardsList(CardsGroup6ListArray1);
                        }

                        JSONArray CardsGroup7ListArray1 = data.optJSONArray("grp7");

                        List<AssignedCards> CardsGroup7ListAfterDeclare1 = new ArrayList<>();
                        if (CardsGroup7ListArray1 != null) {
                            CardsGroup7ListAfterDeclare1 = setAssignedCardsList(CardsGroup7ListArray1);
                        }


                        String game_score = data.optString("game_score");
                        String amount_won = data.optString("amount_won");
                        String opp_game_score = data.optString("opp_game_score");
                        String opp_amount_won = data.optString("opp_amount_won");


                        if (!is_popup_open) {
                            callPopUpInflater();
                            LinearLayout usercard1 = mView.findViewById(R.id.login_user_cards);
                            LinearLayout usercard2 = mView.findViewById(R.id.login_user_cards2);
                            TextView usernametxt = mView.findViewById(R.id.login_user_name);
                            usernametxt.setText(mUsername);
                            showfinalCards(usercard1, usercard2, CardsSuitCListAfterDeclare, CardsSuitHListAfterDeclare, CardsSuitDListAfterDeclare, CardsSuitSListAfterDeclare, CardsGroup5ListAfterDeclare, CardsGroup6ListAfterDeclare, CardsGroup7ListAfterDeclare);
                        }
                        LinearLayout opppcard1 = mView.findViewById(R.id.opponent_cards);
                        LinearLayout opppcard2 = mView.findViewById(R.id.opponent_cards2);
                        TextView oppnametxt = mView.findViewById(R.id.opponent_user_name);
                        oppnametxt.setText(opp_user);

                        ImageView user_status = mView.findViewById(R.id.login_user_show_status);
                        ImageView opponent_user_status = mView.findViewById(R.id.opponent_user_show_status);

                        TextView login_user_game_score_txt = mView.findViewById(R.id.login_user_game_score);
                        TextView opponent_user_game_score_txt = mView.findViewById(R.id.opponent_user_game_score);
                        TextView login_user_amount_won_txt = mView.findViewById(R.id.login_user_amount_won);
                        TextView opponent_user_amount_won_txt = mView.findViewById(R.id.opponent_user_amount_won);
                        TextView txt_declare_msg = mView.findViewById(R.id.txt_declare_msg);
                        WebView iv = (WebView) mView.findViewById(R.id.opponents_load_cards);
                        iv.setVisibility(View.GONE);


                        if (previous_player.equals(mUsername)) {
                            user_status.setImageResource(R.drawable.winner_rummy);
                            opponent_user_status.setImageResource(0);
                            login_user_game_score_txt.setText(game_score);
                            login_user_amount_won_txt.setText(amount_won);

                            opponent_user_game_score_txt.setText(opp_game_score);
                            opponent_user_amount_won_txt.setText(opp_amount_won);

                            txt_declare_msg.setText("You have declare valid sequence");
                            if (is_audio_enable) {
                                MediaPlayer mp = MediaPlayer.create(context, R.raw.winner);
                                mp.start();
                            }
                        } else {
                            opponent_user_status.setImageResource(R.drawable.winner_rummy);
                            user_status.setImageResource(0);
                            login_user_game_score_txt.setText(game_score);
                            login_user_amount_won_txt.setText(amount_won);

                            opponent_user_game_score_txt.setText(opp_game_score);
                            opponent_user_amount_won_txt.setText(opp_amount_won);

                            txt_declare_msg.setText("You have declare wrong sequence");
                        }

                        final ImageView sideJoker = mView.findViewById(R.id.joker_card);
                        final ImageView side_papplu_Joker = mView.findViewById(R.id.pappalu_joker_card);
                        Picasso.with(context)
                                .load(Constants.IMAGE_URL + side_joker)
                                .fit()
                                .into(sideJoker);
                        Picasso.with(context)
                                .load(Constants.IMAGE_URL + papplu_Joker)
                                .fit()
                                .into(side_papplu_Joker);

                        showfinalCards(opppcard1, opppcard2, CardsSuitCListAfterDeclare1, CardsSuitHListAfterDeclare1, CardsSuitDListAfterDeclare1, CardsSuitSListAfterDeclare1, CardsGroup5ListAfterDeclare1, CardsGroup6ListAfterDeclare1, CardsGroup7ListAfterDeclare1);
                    }

                });
            }
        };

        // The game has finished: the user rejoins the table for the next round
        onGameFinished = new Emitter.Listener() {
            @Override
            public void call(Object... args) {

                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int length = args.length;
                        JSONObject data = null;

                        data = (JSONObject) args[0];
                        String username = data.optString("user");
                        String groupId = data.optString("group");
                        long roundId = data.optLong("round_id");

                        if (mUsername.equals(username) && group_id.equals(groupId) && round_no == roundId) {
                            int winner_amount = 0;
                            if (game_type.equals("Pool Rummy")) {
                                mSocket.emit("user1_pooljoin_group", mUsername, sit_value, group_id, round_no, winner_amount, player_amount, player_poolamount, "female", "mobile", "android", mUserId, true);
                            } else {
                                mSocket.emit("user1_join_group", mUsername, sit_value, group_id, round_no, winner_amount, player_amount, "female", "mobile", "android", mUserId, true);
                            }

                            clearOnFinishGame();
                        }
                    }

                });
            }
        };

        // The user does not have enough balance to play
        onUserLowBalance = new Emitter.Listener() {

            @Override
            public void call(final Object... args) {

                if (getActivity() == null) {
                    return;
                }

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int length = args.length;
                        callSimpledialog("You do not have sufficient balance to play game.");
                    }

                });
            }
        };

        // A player has left the table: both seats are cleared
        onPlayerLeaveTable = new Emitter.Listener() {

            @Override
            public void call(final Object... args) {

                if (getActivity() == null) {
                    return;
                }

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int length = args.length;
                        JSONObject data = null;

                        data = (JSONObject) args[0];

                        String username = data.optString("left_user");
                        int table_position = data.optInt("btn");

                        join_user_count--;

                        btn_standUp.setVisibility(View.GONE);
                        username2.setText("");
                        amount2.setText("");

                        loading1.setVisibility(View.GONE);
                        sit_up.setVisibility(View.VISIBLE);
                        user_two_layout.setVisibility(View.GONE);
                        username1.setText("");
                        amount1.setText("");
                        loading2.setVisibility(View.GONE);
                        sit_below.setVisibility(View.VISIBLE);
                        user_one_layout.setVisibility(View.GONE);

                        if (!mUsername.equals(username)) {
                            if (is_popup_open) {
                                is_popup_open = false;
                                popUp.dismiss();
                            }
                        }

                        if (status_message.getText().toString().equals("Waiting for another user to join table")) {
                            status_message.setText("");
                        } else {
                            status_message.setText("Waiting for another user to join table");
                        }


                    }

                });
            }
        };

        // A player dropped a pool game: both players' cards, scores and pool amounts are shown
        onDroppedPoolGame = new Emitter.Listener() {

            @Override
            public void call(final Object... args) {

                Log.e("Arguments", args.toString());
                if (getActivity() == null) {
                    return;
                }

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int length = args.length;
                        JSONObject data = null;

                        data = (JSONObject) args[0];

                        clearOnFinishGame();

                        try {
                            JSONArray CardsSuitCListArray = data.optJSONArray("grp1_cards");

                            List<AssignedCards> CardsSuitCListAfterDeclare = new ArrayList<>();
                            if (CardsSuitCListArray != null) {
                                CardsSuitCListAfterDeclare = setAssignedCardsList(CardsSuitCListArray);
                            }

                            JSONArray CardsSuitHListArray = data.optJSONArray("grp2_cards");

                            List<AssignedCards> CardsSuitHListAfterDeclare = new ArrayList<>();
                            if (CardsSuitHListArray != null) {
                                CardsSuitHListAfterDeclare = setAssignedCardsList(CardsSuitHListArray);
                            }

                            JSONArray cardsSuitDListArray = data.optJSONArray("grp3_cards");

                            List<AssignedCards> CardsSuitDListAfterDeclare = new ArrayList<>();
                            if (cardsSuitDListArray != null) {
                                CardsSuitDListAfterDeclare = setAssignedCardsList(cardsSuitDListArray);
                            }

                            JSONArray CardsSuitSListArray = data.optJSONArray("grp4_cards");

                            List<AssignedCards> CardsSuitSListAfterDeclare = new ArrayList<>();
                            if (CardsSuitSListArray != null) {
                                CardsSuitSListAfterDeclare = setAssignedCardsList(CardsSuitSListArray);
                            }

                            JSONArray CardsGroup5ListArray = data.optJSONArray("grp5_cards");

                            List<AssignedCards> CardsGroup5ListAfterDeclare = new ArrayList<>();
                            if (CardsGroup5ListArray != null) {
                                CardsGroup5ListAfterDeclare = setAssignedCardsList(CardsGroup5ListArray);
                            }

                            JSONArray CardsGroup6ListArray = data.optJSONArray("grp6_cards");

                            List<AssignedCards> CardsGroup6ListAfterDeclare = new ArrayList<>();
                            if (CardsGroup6ListArray != null) {
                                CardsGroup6ListAfterDeclare = setAssignedCardsList(CardsGroup6ListArray);
                            }

                            JSONArray CardsGroup7ListArray = data.optJSONArray("grp7_cards");

                            List<AssignedCards> CardsGroup7ListAfterDeclare = new ArrayList<>();
                            if (CardsGroup7ListArray != null) {
                                CardsGroup7ListAfterDeclare = setAssignedCardsList(CardsGroup7ListArray);
                            }

                            String previous_player = data.getString("prev_pl");
                            String opp_user = data.getString("opp_user");

                            JSONArray CardsSuitCListArray1 = data.optJSONArray("grp1");
                            List<AssignedCards> CardsSuitCListAfterDeclare1 = new ArrayList<>();
                            if (CardsSuitCListArray1 != null) {
                                CardsSuitCListAfterDeclare1 = setAssignedCardsList(CardsSuitCListArray1);
                            }

                            JSONArray CardsSuitHListArray1 = data.optJSONArray("grp2");
                            List<AssignedCards> CardsSuitHListAfterDeclare1 = new ArrayList<>();
                            if (CardsSuitHListArray1 != null) {
                                CardsSuitHListAfterDeclare1 = setAssignedCardsList(CardsSuitHListArray1);
                            }

                            JSONArray cardsSuitDListArray1 = data.optJSONArray("grp3");
                            List<AssignedCards> CardsSuitDListAfterDeclare1 = new ArrayList<>();
                            if (cardsSuitDListArray1 != null) {
                                CardsSuitDListAfterDeclare1 = setAssignedCardsList(cardsSuitDListArray1);
                            }

                            JSONArray CardsSuitSListArray1 = data.optJSONArray("grp4");
                            List<AssignedCards> CardsSuitSListAfterDeclare1 = new ArrayList<>();
                            if (CardsSuitSListArray1 != null) {
                                CardsSuitSListAfterDeclare1 = setAssignedCardsList(CardsSuitSListArray1);
                            }

                            JSONArray CardsGroup5ListArray1 = data.optJSONArray("grp5");
                            List<AssignedCards> CardsGroup5ListAfterDeclare1 = new ArrayList<>();
                            if (CardsGroup5ListArray1 != null) {
                                CardsGroup5ListAfterDeclare1 = setAssignedCardsList(CardsGroup5ListArray1);
                            }

                            JSONArray CardsGroup6ListArray1 = data.optJSONArray("grp6");
                            List<AssignedCards> CardsGroup6ListAfterDeclare1 = new ArrayList<>();
                            if (CardsGroup6ListArray1 != null) {
                                CardsGroup6ListAfterDeclare1 = setAssignedCardsList(CardsGroup6ListArray1);
                            }

                            JSONArray CardsGroup7ListArray1 = data.optJSONArray("grp7");
                            List<AssignedCards> CardsGroup7ListAfterDeclare1 = new ArrayList<>();
                            if (CardsGroup7ListArray1 != null) {
                                CardsGroup7ListAfterDeclare1 = setAssignedCardsList(CardsGroup7ListArray1);
                            }

                            callPopUpInflater();

                            LinearLayout usercard1 = mView.findViewById(R.id.login_user_cards);
                            LinearLayout usercard2 = mView.findViewById(R.id.login_user_cards2);
                            TextView usernametxt = mView.findViewById(R.id.login_user_name);
                            usernametxt.setText(mUsername);
                            LinearLayout opppcard1 = mView.findViewById(R.id.opponent_cards);
                            LinearLayout opppcard2 = mView.findViewById(R.id.opponent_cards2);
                            TextView oppnametxt = mView.findViewById(R.id.opponent_user_name);
                            if (!mUsername.equals(opp_user)) {
                                oppnametxt.setText(opp_user);
                            } else if (!mUsername.equals(previous_player)) {
                                oppnametxt.setText(previous_player);
                            }


                            ImageView user_status = mView.findViewById(R.id.login_user_show_status);
                            ImageView opponent_user_status = mView.findViewById(R.id.opponent_user_show_status);
                            TextView login_user_game_score_txt = mView.findViewById(R.id.login_user_game_score);
                            TextView opponent_user_game_score_txt = mView.findViewById(R.id.opponent_user_game_score);
                            TextView login_user_amount_won_txt = mView.findViewById(R.id.login_user_amount_won);
                            TextView opponent_user_amount_won_txt = mView.findViewById(R.id.opponent_user_amount_won);
                            TextView login_user_poolamount_won_txt = mView.findViewById(R.id.login_user_poolamount_won);
                            TextView opponent_user_poolamount_won_txt = mView.findViewById(R.id.opponent_user_poolamount_won);

                            String game_score = data.optString("game_score");
                            String amount_won = data.optString("amount_won");
                            String pool_amount_won = data.optString("poolamount_won");
                            String opp_game_score = data.optString("opp_game_score");
                            String opp_amount_won = data.optString("opp_amount_won");
                            String opp_pool_amount_won = data.optString("opp_poolamount_won");

                            TextView txt_declare_msg = mView.findViewById(R.id.txt_declare_msg);
                            WebView iv = (WebView) mView.findViewById(R.id.opponents_load_cards);
                            iv.setVisibility(View.GONE);


                            if (previous_player.equals(mUsername)) {
                                user_status.setImageResource(R.drawable.winner_rummy);
                                opponent_user_status.setImageResource(0);
                                login_user_game_score_txt.setText(game_score);
                                login_user_amount_won_txt.setText(amount_won);
                                login_user_poolamount_won_txt.setText(pool_amount_won);

                                opponent_user_game_score_txt.setText(opp_game_score);
                                opponent_user_amount_won_txt.setText(opp_amount_won);
                                opponent_user_poolamount_won_txt.setText(opp_pool_amount_won);
                                txt_declare_msg.setText("You have declare valid sequence");
                                if (is_audio_enable) {
                                    MediaPlayer mp = MediaPlayer.create(context, R.raw.winner);
                                    mp.start();
                                }
                            } else {
                                opponent_user_status.setImageResource(R.drawable.winner_rummy);
                                user_status.setImageResource(0);
                                login_user_game_score_txt.setText(game_score);
                                login_user_amount_won_txt.setText(amount_won);
                                login_user_poolamount_won_txt.setText(pool_amount_won);
                                opponent_user_game_score_txt.setText(opp_game_score);
                                opponent_user_amount_won_txt.setText(opp_amount_won);
                                opponent_user_poolamount_won_txt.setText(opp_pool_amount_won);

                                txt_declare_msg.setText("You have declare wrong sequence");
                            }

                            final ImageView sideJoker = mView.findViewById(R.id.joker_card);
                            final ImageView side_papplu_Joker = mView.findViewById(R.id.pappalu_joker_card);
                            Picasso.with(context)
                                    .load(Constants.IMAGE_URL + side_joker)
                                    .fit()
                                    .into(sideJoker);
                            Picasso.with(context)
                                    .load(Constants.IMAGE_URL + papplu_Joker)
                                    .fit()
                                    .into(side_papplu_Joker);

                            showfinalCards(usercard1, usercard2, CardsSuitCListAfterDeclare, CardsSuitHListAfterDeclare, CardsSuitDListAfterDeclare, CardsSuitSListAfterDeclare, CardsGroup5ListAfterDeclare, CardsGroup6ListAfterDeclare, CardsGroup7ListAfterDeclare);
                            showfinalCards(opppcard1, opppcard2, CardsSuitCListAfterDeclare1, CardsSuitHListAfterDeclare1, CardsSuitDListAfterDeclare1, CardsSuitSListAfterDeclare1, CardsGroup5ListAfterDeclare1, CardsGroup6ListAfterDeclare1, CardsGroup7ListAfterDeclare1);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                });
            }
        };

        // A player dropped the game: both players' cards and scores are shown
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
                        JSONObject data = null;

                        data = (JSONObject) args[0];


                        try {
                            JSONArray CardsSuitCListArray = data.optJSONArray("grp1_cards");

                            List<AssignedCards> CardsSuitCListAfterDeclare = new ArrayList<>();
                            if (CardsSuitCListArray != null) {
                                CardsSuitCListAfterDeclare = setAssignedCardsList(CardsSuitCListArray);
                            }

                            JSONArray CardsSuitHListArray = data.optJSONArray("grp2_cards");

                            List<AssignedCards> CardsSuitHListAfterDeclare = new ArrayList<>();
                            if (CardsSuitHListArray != null) {
                                CardsSuitHListAfterDeclare = setAssignedCardsList(CardsSuitHListArray);
                            }

                            JSONArray cardsSuitDListArray = data.optJSONArray("grp3_cards");

                            List<AssignedCards> CardsSuitDListAfterDeclare = new ArrayList<>();
                            if (cardsSuitDListArray != null) {
                                CardsSuitDListAfterDeclare = setAssignedCardsList(cardsSuitDListArray);
                            }

                            JSONArray CardsSuitSListArray = data.optJSONArray("grp4_cards");

                            List<AssignedCards> CardsSuitSListAfterDeclare = new ArrayList<>();
                            if (CardsSuitSListArray != null) {
                                CardsSuitSListAfterDeclare = setAssignedCardsList(CardsSuitSListArray);
                            }

                            JSONArray CardsGroup5ListArray = data.optJSONArray("grp5_cards");

                            List<AssignedCards> CardsGroup5ListAfterDeclare = new ArrayList<>();
                            if (CardsGroup5ListArray != null) {
                                CardsGroup5ListAfterDeclare = setAssignedCardsList(CardsGroup5ListArray);
                            }

                            JSONArray CardsGroup6ListArray = data.optJSONArray("grp6_cards");

                            List<AssignedCards> CardsGroup6ListAfterDeclare = new ArrayList<>();
                            if (CardsGroup6ListArray != null) {
                                CardsGroup6ListAfterDeclare = setAssignedCardsList(CardsGroup6ListArray);
                            }

                            JSONArray CardsGroup7ListArray = data.optJSONArray("grp7_cards");

                            List<AssignedCards> CardsGroup7ListAfterDeclare = new ArrayList<>();
                            if (CardsGroup7ListArray != null) {
                                CardsGroup7ListAfterDeclare = setAssignedCardsList(CardsGroup7ListArray);
                            }

                            String previous_player = data.getString("prev_pl");
                            String opp_user = data.getString("opp_user");

                            JSONArray CardsSuitCListArray1 = data.optJSONArray("grp1");
                            List<AssignedCards> CardsSuitCListAfterDeclare1 = new ArrayList<>();
                            if (CardsSuitCListArray1 != null) {
                                CardsSuitCListAfterDeclare1 = setAssignedCardsList(CardsSuitCListArray1);
                            }

                            JSONArray CardsSuitHListArray1 = data.optJSONArray("grp2");
                            List<AssignedCards> CardsSuitHListAfterDeclare1 = new ArrayList<>();
                            if (CardsSuitHListArray1 != null) {
                                CardsSuitHListAfterDeclare1 = setAssignedCardsList(CardsSuitHListArray1);
                            }

                            JSONArray cardsSuitDListArray1 = data.optJSONArray("grp3");
                            List<AssignedCards> CardsSuitDListAfterDeclare1 = new ArrayList<>();
                            if (cardsSuitDListArray1 != null) {
                                CardsSuitDListAfterDeclare1 = setAssignedCardsList(cardsSuitDListArray1);
                            }

                            JSONArray CardsSuitSListArray1 = data.optJSONArray("grp4");
                            List<AssignedCards> CardsSuitSListAfterDeclare1 = new ArrayList<>();
                            if (CardsSuitSListArray1 != null) {
                                CardsSuitSListAfterDeclare1 = setAssignedCardsList(CardsSuitSListArray1);
                            }

                            JSONArray CardsGroup5ListArray1 = data.optJSONArray("grp5");
                            List<AssignedCards> CardsGroup5ListAfterDeclare1 = new ArrayList<>();
                            if (CardsGroup5ListArray1 != null) {
                                CardsGroup5ListAfterDeclare1 = setAssignedCardsList(CardsGroup5ListArray1);
                            }

                            JSONArray CardsGroup6ListArray1 = data.optJSONArray("grp6");
                            List<AssignedCards> CardsGroup6ListAfterDeclare1 = new ArrayList<>();
                            if (CardsGroup6ListArray1 != null) {
                                CardsGroup6ListAfterDeclare1 = setAssignedCardsList(CardsGroup6ListArray1);
                            }

                            JSONArray CardsGroup7ListArray1 = data.optJSONArray("grp7");
                            List<AssignedCards> CardsGroup7ListAfterDeclare1 = new ArrayList<>();
                            if (CardsGroup7ListArray1 != null) {
                                CardsGroup7ListAfterDeclare1 = setAssignedCardsList(CardsGroup7ListArray1);
                            }

                            callPopUpInflater();

                            LinearLayout usercard1 = mView.findViewById(R.id.login_user_cards);
                            LinearLayout usercard2 = mView.findViewById(R.id.login_user_cards2);
                            TextView usernametxt = mView.findViewById(R.id.login_user_name);
                            usernametxt.setText(mUsername);
                            LinearLayout opppcard1 = mView.findViewById(R.id.opponent_cards);
                            LinearLayout opppcard2 = mView.findViewById(R.id.opponent_cards2);
                            TextView oppnametxt = mView.findViewById(R.id.opponent_user_name);
                            if (!mUsername.equals(opp_user)) {
                                oppnametxt.setText(opp_user);
                            } else if (!mUsername.equals(previous_player)) {
                                oppnametxt.setText(previous_player);
                            }


                            ImageView user_status = mView.findViewById(R.id.login_user_show_status);
                            ImageView opponent_user_status = mView.findViewById(R.id.opponent_user_show_status);
                            TextView login_user_game_score_txt = mView.findViewById(R.id.login_user_game_score);
                            TextView opponent_user_game_score_txt = mView.findViewById(R.id.opponent_user_game_score);
                            TextView login_user_amount_won_txt = mView.findViewById(R.id.login_user_amount_won);
                            TextView opponent_user_amount_won_txt = mView.findViewById(R.id.opponent_user_amount_won);

                            String game_score = data.optString("game_score");
                            String amount_won = data.optString("amount_won");
                            String opp_game_score = data.optString("opp_game_score");
                            String opp_amount_won = data.optString("opp_amount_won");

                            TextView txt_declare_msg = mView.findViewById(R.id.txt_declare_msg);


                            if (previous_player.equals(mUsername)) {
                                user_status.setImageResource(R.drawable.winner_rummy);
                                opponent_user_status.setImageResource(0);
                                login_user_game_score_txt.setText(game_score);
                                login_user_amount_won_txt.setText(amount_won);

                                opponent_user_game_score_txt.setText(opp_game_score);
                                opponent_user_amount_won_txt.setText(opp_amount_won);
                                txt_declare_msg.setText("You have declare valid sequence");
                                if (is_audio_enable) {
                                    MediaPlayer mp = MediaPlayer.create(context, R.raw.winner);
                                    mp.start();
                                }
                            } else {
                                opponent_user_status.setImageResource(R.drawable.winner_rummy);
                                user_status.setImageResource(0);
                                login_user_game_score_txt.setText(game_score);
                                login_user_amount_won_txt.setText(amount_won);

                                opponent_user_game_score_txt.setText(opp_game_score);
                                opponent_user_amount_won_txt.setText(opp_amount_won);

                                txt_declare_msg.setText("You have declare wrong sequence");
                            }

                            final ImageView sideJoker = mView.findViewById(R.id.joker_card);
                            final ImageView side_papplu_Joker = mView.findViewById(R.id.pappalu_joker_card);
                            Picasso.with(context)
                                    .load(Constants.IMAGE_URL + side_joker)
                                    .fit()
                                    .into(sideJoker);
                            Picasso.with(context)
                                    .load(Constants.IMAGE_URL + papplu_Joker)
                                    .fit()
                                    .into(side_papplu_Joker);

                            WebView iv = (WebView) mView.findViewById(R.id.opponents_load_cards);
                            iv.setVisibility(View.GONE);

                            showfinalCards(usercard1, usercard2, CardsSuitCListAfterDeclare, CardsSuitHListAfterDeclare, CardsSuitDListAfterDeclare, CardsSuitSListAfterDeclare, CardsGroup5ListAfterDeclare, CardsGroup6ListAfterDeclare, CardsGroup7ListAfterDeclare);
                            showfinalCards(opppcard1, opppcard2, CardsSuitCListAfterDeclare1, CardsSuitHListAfterDeclare1, CardsSuitDListAfterDeclare1, CardsSuitSListAfterDeclare1, CardsGroup5ListAfterDeclare1, CardsGroup6ListAfterDeclare1, CardsGroup7ListAfterDeclare1);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                });
            }
        };

        // After a pool game the user's and the opponent's amounts and pool amounts are updated
        onUpdatePoolAmount = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {

                if (getActivity() == null) {
                    return;
                }

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int length = args.length;
                        String loginUsername = args[0].toString();
                        double player_table_amount = Double.parseDouble(args[2].toString());
                        int pool_table_amount = Integer.parseInt(args[3].toString());
                        double opp_player_table_amount = Double.parseDouble(args[5].toString());
                        int opp_pool_table_amount = Integer.parseInt(args[6].toString());
                        if (loginUsername.equals(mUsername)) {

                            player_amount = player_table_amount;
                            entered_amount = player_table_amount;
                            amount1.setText("" + player_table_amount);
                            poolamount1.setText("" + pool_table_amount);

                            amount2.setText("" + opp_player_table_amount);
                            poolamount2.setText("" + opp_pool_table_amount);
                        }
                    }

                });
            }
        };

        // After a game the user's and the opponent's amounts are updated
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
                        String loginUsername = args[0].toString();
                        double player_table_amount = Double.parseDouble(args[2].toString());
                        double opp_player_table_amount = Double.parseDouble(args[4].toString());

                        if (loginUsername.equals(mUsername)) {
                            player_amount = player_table_amount;
                            amount1.setText("" + player_table_amount);
                            entered_amount = player_table_amount;

                            amount2.setText("" + opp_player_table_amount);
                        }
                    }

                });
            }
        };

        // Amounts and pool amounts of the players at a watched pool table are updated
        onUpdatePoolAmountOther = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {

                if (getActivity() == null) {
                    return;
                }

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int length = args.length;
                        String loginUsername = args[0].toString();
                        String loginGID = args[1].toString();
                        double player_table_amount = Double.parseDouble(args[2].toString());
                        int pool_table_amount = Integer.parseInt(args[3].toString());
                        String oppUsername = args[4].toString();
                        double opp_player_table_amount = Double.parseDouble(args[5].toString());
                        int opp_pool_table_amount = Integer.parseInt(args[6].toString());

                        if (group_id.equals(loginGID)) {
                            if (!mUsername.equals(loginUsername) && !mUsername.equals(oppUsername)) {
                                if (username1.getText().equals(loginUsername)) {
                                    username1.setText(loginUsername);
                                    amount1.setText("" + player_table_amount);
                                    poolamount1.setText("" + opp_pool_table_amount);
                                } else {
                                    username2.setText(oppUsername);
                                    amount2.setText("" + opp_player_table_amount);
                                    poolamount2.setText("" + pool_table_amount);
                                }
                            }
                        }

                    }

                });
            }
        };

        // Amounts of the players at a watched table are updated
        onUpdateAmountOther = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {

                if (getActivity() == null) {
                    return;
                }

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int length = args.length;
                        String loginUsername = args[0].toString();
                        String loginGID = args[1].toString();
                        double player_table_amount = Double.parseDouble(args[2].toString());
                        String oppUsername = args[3].toString();
                        double opp_player_table_amount = Double.parseDouble(args[4].toString());


                        if (group_id.equals(loginGID)) {
                            if (!mUsername.equals(loginUsername) && !mUsername.equals(oppUsername)) {
                                if (username1.getText().equals(loginUsername)) {
                                    username1.setText(loginUsername);
                                    amount1.setText("" + player_table_amount);
                                } else {
                                    username2.setText(oppUsername);
                                    amount2.setText("" + opp_player_table_amount);
                                }
                            }
                        }

                    }

                });
            }
        };

        test = false;

        // The current pool game's players are loaded onto the seats
        onShowPoolGameData = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {

                if (getActivity() == null) {
                    return;
                }

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int length = args.length;
                        String loginGID = args[0].toString();
                        String loginUsername = args[1].toString();
                        String oppUsername = args[2].toString();

                        if (group_id.equals(loginGID)) {

                            int login_user_position = Integer.parseInt(args[7].toString());
                            int opp_user_position = Integer.parseInt(args[8].toString());

                            if (mUsername.equalsIgnoreCase(loginUsername)) {
                                sit_value = login_user_position;
                            } else if (mUsername.equalsIgnoreCase(oppUsername)) {
                                sit_value = opp_user_position;
                            }

                            if (!mUsername.equals(loginUsername) && !mUsername.equals(oppUsername)) {

                                String login_user_amount = args[3].toString();
                                String login_user_poolamount = args[4].toString();
                                String opp_user_amount = args[5].toString();
                                String opp_user_poolamount = args[6].toString();
                                int login_table_pos = Integer.parseInt(args[7].toString());
                                int opp_table_pos = Integer.parseInt(args[8].toString());
                                String loginUserId = args[9].toString();
                                String oppUserId = args[10].toString();

                                if (login_table_pos == 1) {
                                    loading1.setVisibility(View.GONE);
                                    sit_up.setVisibility(View.GONE);
                                    user_two_layout.setVisibility(View.VISIBLE);
                                    username2.setText(loginUsername);
                                    amount2.setText("" + login_user_amount);
                                    poolamount2.setText("" + login_user_poolamount);
                                    getUserProfile(frontImage, loginUsername);
                                } else if (login_table_pos == 2) {
                                    loading2.setVisibility(View.GONE);
                                    sit_below.setVisibility(View.GONE);
                                    user_one_layout.setVisibility(View.VISIBLE);
                                    username1.setText(loginUsername);
                                    amount1.setText("" + login_user_amount);
                                    poolamount1.setText("" + login_user_poolamount);
                                    getUserProfile(backImage, loginUsername);
                                }
                                if (opp_table_pos == 1) {
                                    loading1.setVisibility(View.GONE);
                                    sit_up.setVisibility(View.GONE);
                                    user_two_layout.setVisibility(View.VISIBLE);
                                    username2.setText(oppUsername);
                                    amount2.setText("" + opp_user_amount);
                                    poolamount2.setText("" + opp_user_poolamount);
                                    getUserProfile(frontImage, loginUsername);
                                } else if (opp_table_pos == 2) {
                                    loading2.setVisibility(View.GONE);
                                    sit_below.setVisibility(View.GONE);
                                    user_one_layout.setVisibility(View.VISIBLE);
                                    username1.setText(oppUsername);
                                    amount1.setText("" + opp_user_amount);
                                    poolamount1.setText("" + opp_user_poolamount);
                                    getUserProfile(backImage, loginUsername);
                                }
                                status_message.setText("");
                            }
                        }
                        test = true;
                    }

                });
            }
        };

        // The current game's players are loaded onto the seats
        onShowGameData = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {

                if (getActivity() == null) {
                    return;
                }

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        int length = args.length;
                        String loginGID = args[0].toString();
                        String loginUsername = args[1].toString();
                        String oppUsername = args[2].toString();

                        if (group_id.equals(loginGID)) {

                            int login_user_position = Integer.parseInt(args[5].toString());
                            int opp_user_position = Integer.parseInt(args[6].toString());

                            if (mUsername.equalsIgnoreCase(loginUsername)) {
                                is_sit_clicked = true;
                                sit_value = login_user_position;
                            } else if (mUsername.equalsIgnoreCase(oppUsername)) {
                                is_sit_clicked = true;
                                sit_value = opp_user_position;
                            }

                            if (!mUsername.equals(loginUsername) && !mUsername.equals(oppUsername)) {

                                String login_user_amount = args[3].toString();
                                String opp_user_amount = args[4].toString();
                                int login_table_pos = Integer.parseInt(args[5].toString());
                                int opp_table_pos = Integer.parseInt(args[6].toString());
                                String loginUserId = args[7].toString();
                                String oppUserId = args[8].toString();

                                if (login_table_pos == 1) {
                                    loading1.setVisibility(View.GONE);
                                    sit_up.setVisibility(View.GONE);
                                    user_two_layout.setVisibility(View.VISIBLE);
                                    username2.setText(loginUsername);
                                    amount2.setText("" + login_user_amount);
                                    getUserProfile(frontImage, loginUsername);
                                } else if (login_table_pos == 2) {
                                    loading2.setVisibility(View.GONE);
                                    sit_below.setVisibility(View.GONE);
                                    user_one_layout.setVisibility(View.VISIBLE);
                                    username1.setText(loginUsername);
                                    amount1.setText("" + login_user_amount);
                                    getUserProfile(backImage, loginUsername);
                                }
                                if (opp_table_pos == 1) {
                                    loading1.setVisibility(View.GONE);
                                    sit_up.setVisibility(View.GONE);
                                    user_two_layout.setVisibility(View.VISIBLE);
                                    username2.setText(oppUsername);
                                    amount2.setText("" + opp_user_amount);
                                    getUserProfile(frontImage, loginUsername);
                                } else if (opp_table_pos == 2) {
                                    loading2.setVisibility(View.GONE);
                                    sit_below.setVisibility(View.GONE);
                                    user_one_layout.setVisibility(View.VISIBLE);
                                    username1.setText(oppUsername);
                                    amount1.setText("" + opp_user_amount);
                                    getUserProfile(backImage, loginUsername);
                                }
                                status_message.setText("");
                            }
                        }
                        test = true;
                    }

                });
            }
        };

        // The user reconnected to a pool table: both seats are restored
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
                        String loginUsername = args[0].toString();
                        String loginGID = args[1].toString();
                        String login_user_id = args[2].toString();
                        double player_table_amount = Double.parseDouble(args[3].toString());
                        int pool_table_amount = Integer.parseInt(args[4].toString());
                        String oppUsername = args[5].toString();
                        double opp_player_table_amount = Double.parseDouble(args[6].toString());
                        double opp_pool_table_amount = Double.parseDouble(args[7].toString());
                        String opp_user_id = args[8].toString();


                        if (group_id.equals(loginGID)) {
                            sit_up.setVisibility(View.GONE);
                            user_two_layout.setVisibility(View.VISIBLE);
                            username2.setText(oppUsername);
                            amount2.setText("" + opp_player_table_amount);
                            poolamount2.setText("" + opp_pool_table_amount);

                            sit_below.setVisibility(View.GONE);
                            user_one_layout.setVisibility(View.VISIBLE);
                            username1.setText(loginUsername);
                            amount1.setText("" + player_table_amount);
                            entered_amount = player_table_amount;
                            poolamount1.setText("" + pool_table_amount);
                            if (!imageProfile.equalsIgnoreCase("")) {
                                String imageUrl = imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                                Picasso.with(getActivity())
                                        .load(imageUrl)
                                        .placeholder(R.drawable.man)
                                        .error(R.drawable.man)
                                        .into(backImage);
                            }
                            getUserProfile(frontImage, oppUsername);
                        }
                    }

                });
            }
        };

        // The user reconnected to the table: both seats are restored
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
                        String loginUsername = args[0].toString();
                        String loginGID = args[1].toString();
                        String sit = args[2].toString();
                        sit_value = Integer.parseInt(sit);
                        double player_table_amount = Double.parseDouble(args[3].toString());
                        String oppUsername = args[4].toString();
                        double opp_player_table_amount = Double.parseDouble(args[5].toString());
                        String opp_user_id = args[6].toString();

                        is_sit_clicked = true;
                        try {
                            if (pdnew != null) {
                                pdnew.dismiss();
                            }
                        } catch (IllegalArgumentException ignored) {
                            ignored.printStackTrace();
                            pdnew.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                            pdnew.dismiss();
                        }

                        if (group_id.equals(loginGID)) {
                            sit_up.setVisibility(View.GONE);
                            user_two_layout.setVisibility(View.VISIBLE);
                            username2.setText(oppUsername);
                            amount2.setText("" + opp_player_table_amount);

                            sit_below.setVisibility(View.GONE);
                            user_one_layout.setVisibility(View.VISIBLE);
                            username1.setText(loginUsername);
                            amount1.setText("" + player_table_amount);
                            entered_amount = player_table_amount;

                            if (!imageProfile.equalsIgnoreCase("")) {
                                String imageUrl = imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                                Picasso.with(getActivity())
                                        .load(imageUrl)
                                        .placeholder(R.drawable.man)
                                        .error(R.drawable.man)
                                        .into(backImage);
                            }
                            getUserProfile(frontImage, oppUsername);
                        }

                    }

                });
            }
        };

        // Another player connected to the table: his seat is updated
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
                        String loginUsername = args[0].toString();
                        String loginGID = args[1].toString();
                        double player_table_amount = Double.parseDouble(args[2].toString());
                        String sit = args[3].toString();
                        String oppUsername = args[4].toString();

                        if (group_id.equals(loginGID)) {
                            if (!mUsername.equals(loginUsername) && !mUsername.equals(oppUsername)) {

                                if (loginUsername.equals(username2.getText().toString())) {
                                    username2.setText(loginUsername);
                                    amount2.setText("" + player_table_amount);

                                    getUserProfile(frontImage, loginUsername);
                                } else if (loginUsername.equals(username1.getText().toString())) {
                                    username1.setText(loginUsername);
                                    amount1.setText("" + player_table_amount);
                                    entered_amount = player_table_amount;

                                    getUserProfile(backImage, loginUsername);
                                }
                            } else {
                                username2.setText(loginUsername);
                                amount2.setText("" + player_table_amount);
                                getUserProfile(frontImage, loginUsername);
                            }
                        }
                    }

                });
            }
        };

        // Another player connected to the pool table: his seat is updated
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
                        String loginUsername = args[0].toString();
                        String loginGID = args[1].toString();
                        double player_table_amount = Double.parseDouble(args[2].toString());
                        int player_pool_amount = Integer.parseInt(args[3].toString());
                        String sit = args[4].toString();
                        String oppUsername = args[5].toString();


                        if (group_id.equals(loginGID)) {
                            if (!mUsername.equals(loginUsername) && !mUsername.equals(oppUsername)) {

                                if (loginUsername.equals(username2.getText().toString())) {
                                    username2.setText(loginUsername);
                                    amount2.setText("" + player_table_amount);
                                    poolamount2.setText("" + player_pool_amount);

                                    getUserProfile(frontImage, loginUsername);
                                } else if (loginUsername.equals(username1.getText().toString())) {
                                    username1.setText(loginUsername);
                                    amount1.setText("" + player_table_amount);
                                    poolamount1.setText("" + player_pool_amount);
                                    entered_amount = player_table_amount;

                                    getUserProfile(backImage, loginUsername);
                                }
                            } else {
                                username2.setText(loginUsername);
                                amount2.setText("" + player_table_amount);
                                getUserProfile(frontImage, loginUsername);
                            }
                        }
                    }

                });
            }
        };

        // The table state (round, cards, jokers, finish state and dealer) is reloaded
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
                        JSONObject data = null;
                        try {
                            data = (JSONObject) args[0];

                            String groupId = data.optString("group_id");
                            long roundId = data.optLong("round_no");
                            is_sit_clicked = data.optBoolean("is_joined_table");

                            String dealer = data.optString("dealer");

                            if (group_id.equals(groupId)) {
                                round_no = roundId;
                                roundIdTxt.setText("#" + round_no);

                                isRefresh = true;

                                JSONArray assignedCardArray = data.getJSONArray("assigned_cards");
                                assignedCardsList.clear();

                                for (int i = 0; i < assignedCardArray.length(); i++) {
                                    JSONObject obj = assignedCardArray.getJSONObject(i);
                                    AssignedCards assignedCards = new AssignedCards();
                                    assignedCards.id = obj.optString("id");
                                    assignedCards.sub_id = obj.optString("sub_id");
                                    assignedCards.name = obj.optString("name");
                                    assignedCards.suit = obj.optString("suit");
                                    assignedCards.game_points = obj.optString("game_points");
                                    assignedCards.points = obj.optString("points");
                                    assignedCards.card_path = obj.optString("card_path");
                                    assignedCards.suit_id = obj.optString("suit_id");
                                    assignedCardsList.add(assignedCards);
                                }
                                JSONArray close_cards = data.optJSONArray("close_cards");
                                openCardsList.clear();

                                for (int i = 0; i < close_cards.length(); i++) {
                                    JSONObject obj = close_cards.getJSONObject(i);
                                    AssignedCards assignedCards = new AssignedCards();
                                    assignedCards.id = obj.optString("id");
                                    assignedCards.sub_id = obj.optString("sub_id");
                                    assignedCards.name = obj.optString("name");
                                    assignedCards.suit = obj.optString("suit");
                                    assignedCards.game_points = obj.optString("game_points");
                                    assignedCards.points = obj.optString("points");
                                    assignedCards.card_path = obj.optString("card_path");
                                    assignedCards.suit_id = obj.optString("suit_id");
                                    openCardsList.add(assignedCards);
                                }

                                side_joker = data.getString("sidejoker");
                                papplu_Joker = data.getString("papplujoker");

                                JSONArray jsonArray = data.optJSONArray("closedcards_path");
                                int length1 = jsonArray.length();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject obj = jsonArray.optJSONObject(i);

                                    AssignedCards closeAssignedCards = new AssignedCards();
                                    closeAssignedCards.id = obj.optString("id");
                                    closeAssignedCards.sub_id = obj.optString("sub_id");
                                    closeAssignedCards.name = obj.optString("name");
                                    closeAssignedCards.suit = obj.optString("suit");
                                    closeAssignedCards.game_points = obj.optString("game_points");
                                    closeAssignedCards.points = obj.optString("points");
                                    closeAssignedCards.card_path = obj.optString("card_path");
                                    closeAssignedCards.suit_id = obj.optString("suit_id");
                                    closeCardsList.add(closeAssignedCards);
                                }

                                is_grouped = data.optBoolean("is_grouped");
                                if (!is_grouped) {
                                    isRefresh = false;
                                    showCards(assignedCardsList, openCardsList, side_joker, true);
                                } else {
                                    is_sorted = false;

                                }
                                is_finished = data.optBoolean("is_finish");
                                is_finish_clicked = is_finished;
                                if (is_finished) {

                                    JSONObject obj_finish = data.optJSONObject("finish_obj");
                                    String finish_card_id = obj_finish.optString("card_path");
                                    set_visibility();
                                    status_message.setVisibility(View.VISIBLE);
                                    status_message.setText("Group your cards and declare.");
                                    declare.setVisibility(View.VISIBLE);
                                    declare.setEnabled(true);
                                    finish_card.setVisibility(View.VISIBLE);
                                    txtFinish.setVisibility(View.VISIBLE);
                                    Picasso.with(context)
                                            .load(Constants.IMAGE_URL + finish_card_id)
                                            .into(finish_card);

                                    is_finish_clicked = false;
                                    finish.setEnabled(true);
                                } else {
                                    finish_card.setVisibility(View.VISIBLE);
                                    txtFinish.setVisibility(View.VISIBLE);
                                    Drawable drawable = getResources().getDrawable(R.drawable.rounded_black_background_layout);
                                    finish_card.setBackground(drawable);
                                }
                                if (mUsername.equals(dealer)) {
                                    delar.setVisibility(View.VISIBLE);
                                } else {
                                    delar_top.setVisibility(View.VISIBLE);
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
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_cash_point_two_player_game, container, false);
        init(view);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        height = displayMetrics.heightPixels;
        width = displayMetrics.widthPixels;


        first_opp_card.setVisibility(View.GONE);
        first_user_card.setVisibility(View.GONE);

        user_one_layout.setVisibility(View.GONE);
        user_two_layout.setVisibility(View.GONE);

        joker_card.setRotation(-90.0F);

        getIpAddress();

        //This is our view that will accept the drag event
        initial_card_layout.setOnDragListener(new MyDragListener());
        card_back_layout.setOnDragListener(new MyDragListener());


        open_card.setOnDragListener(new MyDragListener());
        flip_card.setOnDragListener(new MyDragListener());
        finish_card.setOnDragListener(new MyDragListener());
        showCardRealtive.setOnDragListener(new MyDragListener());
        showAnimatedCard.setOnDragListener(new MyDragListener());
        return view;
    }

    public void getIpAddress(){

        pd= new ProgressDialog(getActivity());
        pd.setIcon(R.drawable.thelogo);
        pd.setTitle("Please wait");
        pd.setMessage("Loading...");
        pd.setCancelable(false);
        pd.show();

        String urlForIP=Constants.BASE_URL+"get_papplu_ip_address.php?";


        AsyncHttpClient client = new AsyncHttpClient();
        client.get(urlForIP, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                pd.dismiss();
                try {
                    String responseResult = new String(responseBody);
                    Log.e("Response", responseResult);

                    JSONObject jsonObjResponse = new JSONObject(responseResult);
                    String status = jsonObjResponse.optString("status");
                    if (status.equals("success")) {
                        JSONArray ipDetarray = jsonObjResponse.getJSONArray("ip_details");

                        if (ipDetarray.length() != 0) {
                            ipAddress = ipDetarray.getJSONObject(0).getString("ip");
                            port = ipDetarray.getJSONObject(0).getString("port");

                            connectSocket();
                        } else {
                            Toast.makeText(getActivity(),"No record found",Toast.LENGTH_SHORT).show();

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

    private  void connectSocket(){
        try {
            String urlWithIp="http://"+ipAddress+":"+port;
            Log.e("URL",urlWithIp);
            mSocket = IO.socket(urlWithIp);

        } catch (URISyntaxException e) {throw new RuntimeException(e);}
        mSocket.on(Socket.EVENT_CONNECT,onConnect);
        mSocket.on("game_no_enough", onGameNoEnough);
        mSocket.on("player_disconnected", onDisconnect);
        mSocket.emit("player_exist_in_table",mUsername,group_id);
        mSocket.on("player_connecting_to_table", onPlayerConnectTable);
        mSocket.on("player_not_connecting_to_table", onPlayerNotConnectTable);
        mSocket.on("user1_join_group_check", userJoinGroupCheck);
        mSocket.on("user1_join_group_check_pool", userJoinGroupCheckPool);
        mSocket.on("user1_join_group_check_watch", userJoinGroupCheckWatch);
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
        mSocket.on("low_balance",onUserLowBalance);
        mSocket.on("dropped_game",onDroppedGame);
        mSocket.on("update_amount",onUpdateAmount);
        mSocket.on("update_amount_other",onUpdateAmountOther);
        mSocket.on("show_game_data",onShowGameData);
        mSocket.on("player_reconnected",onPlayerReconnected);
        mSocket.on("other_player_reconnected",onOtherPlayerConnected);
        mSocket.on("refresh",onRefresh);
        mSocket.on("player_reconnected_pool",onPlayerReconnectedPool);
        mSocket.on("user1_pooljoin_group",userPoolJoinGroup);
        mSocket.on("update_poolamount",onUpdatePoolAmount);
        mSocket.on("dropped_pool_game",onDroppedPoolGame);
        mSocket.on("show_pool_game_data",onShowPoolGameData);
        mSocket.on("update_pool_amount_other",onUpdatePoolAmountOther);
        mSocket.on("other_player_reconnected_pool",onOtherPlayerConnectedPool);
        mSocket.on("user1_join_group_check_watch_pool",userJoinGroupCheckWatchPool);
        mSocket.connect();
        pdnew= new ProgressDialog(getActivity());
        pdnew.setIcon(R.drawable.logo);
        pdnew.setTitle("Game Connecting Please Wait");
        pdnew.setMessage("Loading...");
        pdnew.setCancelable(false);
        pdnew.show();
        // After a short delay, sit the user down automatically if the balance allows it
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if(pdnew!=null) {
                        pdnew.dismiss();
                    }

                    if(!is_sit_clicked) {
                        String play_chips = preference.getString("REAL_CHIPS", "0");
                        double user_play_chips = Double.parseDouble(play_chips);
                        double table_minimum_value = Double.parseDouble(min_table_value);
                        double ten_times_minimum_value = 10 * table_minimum_value;

                        if(ten_times_minimum_value>=table_minimum_value){
                            if (ten_times_minimum_value <=ten_times_minimum_value) {
                                if (ten_times_minimum_value <= user_play_chips) {
                                    entered_amount = ten_times_minimum_value;
                                } else {
                                    entered_amount = user_play_chips;
                                }
                            }
                        }



                        if (user_play_chips > Double.parseDouble(min_table_value)) {
                            sit_value = 2;
                            is_sit_clicked = true;

                            mSocket.emit("player_connecting_to_table", mUsername, group_id,
                                    sit_value);
                            sitHere();
                        } else {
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
        }, 5000);

    }

    //Method for updating user information using web service
    private void invokeUserLogin() {

        String username = preference.getString("USERNAME", "");
        String password = preference.getString("PASSWORD","");
        String url= Constants.BASE_URL+"user_details.php";
        RequestParams params = new RequestParams();


        params.put("username",username);
        params.put("password",password);

        SyncHttpClient client = new SyncHttpClient();
        client.post(url,params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String responseResult = new String(responseBody);

                    JSONObject jsonObjResponseUser = new JSONObject(responseResult);
                    JSONObject jsonObjUser = jsonObjResponseUser.optJSONObject("status");
                    String userStatus = jsonObjUser.optString("user");


                    if (userStatus.equals("valid")) {
                        JSONObject jsonObjResponseAccDetails = jsonObjResponseUser.optJSONObject("accounts_details");

                        String updatedPlayChips = jsonObjResponseAccDetails.optString("play_chips");
                        String updatedRealChips = jsonObjResponseAccDetails.optString("real_chips");


                        SharedPreferences.Editor editor = preference.edit();
                        editor.putString("PLAY_CHIPS", updatedPlayChips );
                        editor.putString("REAL_CHIPS", updatedRealChips );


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

    public void openPointNotAvailableDialog(){
        final Dialog d= new Dialog(getActivity());
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        d.setContentView(R.layout.dialog_not_enough_point);
        d.setCancelable(false);
        Button btnOk=(Button)d.findViewById(R.id.btnOk);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                is_sit_clicked = false;
                d.dismiss();
            }
        });

        d.show();
    }

    private void init(View view) {
        context = view.getContext();
        cashGameBackgroundFrame = view.findViewById(R.id.cashGameBackgroundFrame);
        backImage = (ImageView) view.findViewById(R.id.backImage);
        frontImage = (ImageView) view.findViewById(R.id.frontImage);
        card_back_layout = (RelativeLayout) view.findViewById(R.id.card_back_layout);
        initial_card_layout = (RelativeLayout) view.findViewById(R.id.initial_card_layout);
        user_one_layout = (RelativeLayout) view.findViewById(R.id.inner_back_chair_layout);
        user_two_layout = (RelativeLayout) view.findViewById(R.id.front_chair_layout);
        login_timer_layout = (RelativeLayout) view.findViewById(R.id.user1_timer_layout);
        opp_timer_layout = (RelativeLayout) view.findViewById(R.id.user2_timer_layout);
        top_container_layout = (RelativeLayout) view.findViewById(R.id.top_container_layout);
        middle_container_layout = (RelativeLayout) view.findViewById(R.id.middle_container_layout);
        bottom_container_layout = (RelativeLayout) view.findViewById(R.id.bottom_container_layout);
        top_container_layout = (RelativeLayout) view.findViewById(R.id.top_container_layout);
        bottom_container_layout = (RelativeLayout) view.findViewById(R.id.bottom_container_layout);
        middle_container_layout = (RelativeLayout) view.findViewById(R.id.middle_container_layout);
        open_card_layout = (RelativeLayout) view.findViewById(R.id.layout_show_card);
        showCardRealtive = (RelativeLayout) view.findViewById(R.id.showCardRealtive);

        animation1 = AnimationUtils.loadAnimation(getActivity(), R.anim.to_middle);
        animation2 = AnimationUtils.loadAnimation(getActivity(), R.anim.from_middle);
        animation3 = AnimationUtils.loadAnimation(getActivity(), R.anim.to_middle);
        animation4 = AnimationUtils.loadAnimation(getActivity(), R.anim.from_middle);
        blinkAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.blink);
        animation1.setDuration(500);
        animation2.setDuration(500);
        animation3.setDuration(500);
        animation4.setDuration(500);
        preference = context.getSharedPreferences("RummyStoreLogin", Context.MODE_PRIVATE);
        editor = preference.edit();

        mUsername = preference.getString("USERNAME", "");
        mUserId = preference.getString("USERID", "");
        sound = preference.getString("Sound", "ON");
        vibrate = preference.getString("Vibrate", "ON");

        Bundle bundle = this.getArguments();
        group_id = bundle.getString("Group_Id");
        min_table_value = bundle.getString("Min_Table_Value");
        min_table_value = String.valueOf(Integer.parseInt(min_table_value) * 4);
        game_type = bundle.getString("Game_Type");
        table_name = bundle.getString("Table_Name");
        pointValue = getActivity().getIntent().getStringExtra("pointValue");
        if (!bundle.getString("POOL_AMOUNT").equals(""))
            poolamount = Integer.parseInt(bundle.getString("POOL_AMOUNT"));
        table = (ImageView) view.findViewById(R.id.img_table);
        back = (ImageView) view.findViewById(R.id.img_back);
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
        img_refresh = (ImageView) view.findViewById(R.id.img_refresh);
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
        login_timer = (TextView) view.findViewById(R.id.txt_user1_timer);
        opp_timer = (TextView) view.findViewById(R.id.txt_user2_timer);
        username = (TextView) view.findViewById(R.id.username);
        txtFinish = (TextView) view.findViewById(R.id.txtFinish);
        txtPappluJoker = (TextView) view.findViewById(R.id.txtPappluJoker);
        gameTypeTxt = (TextView) view.findViewById(R.id.gameTypeTxt);
        minEntryTxt = (TextView) view.findViewById(R.id.minEntryTxt);
        balanceTxt = (TextView) view.findViewById(R.id.balanceTxt);
        roundIdTxt = (TextView) view.findViewById(R.id.roundIdTxt);
        minEntryImg = (ImageView) view.findViewById(R.id.minEntryImg);
        balanceImg = (ImageView) view.findViewById(R.id.balanceImg);

        addCashView = view.findViewById(R.id.addCashView);
        add_cash_button = (Button) view.findViewById(R.id.add_cash_button);

        gameTypeTxt.setText(game_type);
        minEntryTxt.setText(min_table_value);
        String amount = preference.getString("REAL_CHIPS", "0");
        amount = String.format("%.2f", Double.parseDouble(amount));
        balanceTxt.setText(amount);
        minEntryImg.setImageResource(R.drawable.rupee_coin);
        balanceImg.setImageResource(R.drawable.rupee_coin);
        addCashView.setVisibility(View.VISIBLE);
        add_cash_button.setVisibility(View.VISIBLE);
        progressBarCircleBack = (ProgressBar) view.findViewById(R.id.progressBarCircleBack);
        progressBarCircleFront = (ProgressBar) view.findViewById(R.id.progressBarCircleFront);
        progressFrontImage = (ImageView) view.findViewById(R.id.progressFrontImage);
        progressBackImage = (ImageView) view.findViewById(R.id.progressBackImage);
        // Each turn lasts 30 seconds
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


        btn_play = (Button) view.findViewById(R.id.btn_play);
        drop = (Button) view.findViewById(R.id.btn_drop);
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
        open_card = (ImageView) view.findViewById(R.id.img_show_card);
        declare = (Button) view.findViewById(R.id.btn_declare);

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = layoutInflater.inflate(R.layout.final_result_layout, null, false);
        mView.getContext();

        set_visibility();

        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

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

        back.setOnClickListener(this);
        sit_up.setOnClickListener(this);
        sit_below.setOnClickListener(this);
        btn_standUp.setOnClickListener(this);
        flip_card.setOnClickListener(this);
        app_info.setOnClickListener(this);
        app_setting.setOnClickListener(this);
        open_card.setOnClickListener(this);
        open_deck.setOnClickListener(this);
        img_refresh.setOnClickListener(this);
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
        add_cash_button.setOnClickListener(this);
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
    public void getUserTheme() {
        RequestParams params = new RequestParams();
        params.put("user_id", mUserId);
        AsyncHttpClient client = new AsyncHttpClient();
        client.get(Constants.BASE_URL + "get_user_theme.php?", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    int themeId = 1;
                    String resp = new String(responseBody);
                    Log.e("Response", resp);
                    JSONObject reader = new JSONObject(resp);
                    String message = reader.optString("status");
                    if (message.equals("success")) {
                        themeId = Integer.parseInt(reader.optString("selected_theme"));
                        imageProfile = reader.optString("user_avatar");
                        // Server themes are 1-based; -1 means no theme selected
                        if (themeId == -1) {
                            themeId = 0;
                        } else {
                            themeId--;
                        }
                        cashGameBackgroundFrame.setBackgroundResource(themeImageArray[themeId]);
                        cashGameBackgroundFrame.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    cashGameBackgroundFrame.setVisibility(View.VISIBLE);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                cashGameBackgroundFrame.setVisibility(View.VISIBLE);
            }
        });
    }

    public void getUserProfile(final ImageView imageView, String username) {
        RequestParams params = new RequestParams();
        params.put("username", username);
        AsyncHttpClient client = new AsyncHttpClient();
        client.get(Constants.BASE_URL + "get_user_avatar.php?", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String resp = new String(responseBody);
                    Log.e("Response", resp);
                    JSONObject reader = new JSONObject(resp);
                    String message = reader.optString("status");
                    if (message.equals("success")) {
                        String userAvtar = reader.optString("user_avatar");
                        if (!userAvtar.equalsIgnoreCase("")) {
                            userAvtar = userAvtar.replace("..", Constants.BASE_IMAGE_URL);
                            Picasso.with(getActivity()).load(userAvtar).placeholder(R.drawable.man).error(R.drawable.man).into(imageView);
                        } else {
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

    private void set_visibility() {
        finish.setVisibility(View.GONE);
        drop.setVisibility(View.GONE);
        btn_play.setVisibility(View.GONE);
        discard.setVisibility(View.GONE);
        group.setVisibility(View.GONE);
        sort.setVisibility(View.GONE);
        click.setVisibility(View.GONE);
        side_discard.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {

        Drawable highlighted = getResources().getDrawable(R.drawable.highlight);
        Drawable normal = getResources().getDrawable(R.drawable.hightlight_remove);

        int id = v.getId();
        switch (id) {
            case R.id.btn_sit_here_up:
                if (!is_sit_clicked) {
                    sit_value = 1;
                    if(Double.parseDouble(preference.getString("REAL_CHIPS","0"))>Double.parseDouble(min_table_value)) {
                        calldialog();
                    }else {
                        openPointNotAvailableDialog();
                    }
                    is_sit_clicked = true;
                }
                break;
            case R.id.btn_sit_here_below:
                if (!is_sit_clicked) {
                    sit_value = 2;
                    if(Double.parseDouble(preference.getString("REAL_CHIPS","0"))>Double.parseDouble(min_table_value)) {
                        calldialog();
                    }else {
                        openPointNotAvailableDialog();
                    }
                    is_sit_clicked = true;
                    }
                break;


                case R.id.img_back:
                leave_table_message();
                break;

            case R.id.btn_leave_table:
                leave_table_message();

                break;
            case R.id.btn_standUp:
                stanUp();
                break;

            case R.id.img_info:
                LayoutInflater inflater1 = (LayoutInflater) context
                        .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                // Create the location of the anchor view
                int[] location = new int[2];
                back.getLocationOnScreen(location);
                // Inflate the popup layout
                View inflatedView1 = inflater1.inflate(R.layout.app_info_layout,null, false);
                // Set it's width to a third of the screen width
                int width = this.width / 3;
                int height = (int) ((double) this.height / 1.2);
                // Create a PopupWindow
                PopupWindow menuWindow1 = new PopupWindow(inflatedView1, width, height, false);
                menuWindow1.setTouchable(true);
                menuWindow1.setFocusable(true);
                menuWindow1.setOutsideTouchable(true);
                int color1 = ContextCompat.getColor(context,android.R.color.white);
                menuWindow1.setBackgroundDrawable(new ColorDrawable(color1));
                // Finally show the popup menu
                menuWindow1.showAtLocation(inflatedView1, Gravity.TOP | Gravity.START, location[0], location[1]);
                app_info_inflate(inflatedView1);
                break;

            case R.id.img_refresh:
                String left_table1 = "{left_user:"+mUsername+",group:"+group_id+",joined:true,btnno:"+sit_value+",amount:"+entered_amount+"}";
                JSONObject jsonObject12 = null;
                try {
                    jsonObject12 = new JSONObject(left_table1);

                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                mSocket.emit("player_left" , jsonObject12);
                mSocket.off();
                mSocket.disconnect();
                FragmentActivity activity = getActivity();
                final ProgressDialog pdnew = new ProgressDialog(activity);
                pdnew.setIcon(R.drawable.logo);
                pdnew.setTitle("Game Refreshing Please Wait");
                pdnew.setMessage("Loading...");
                pdnew.setCancelable(false);
                pdnew.show();
                new android.os.Handler().postDelayed(
                        new Runnable() {
                            public void run() {
                                try {
                                    if(pdnew!=null){
                                        pdnew.dismiss();
                                    }
                                    ((CashPlayerBaseActivity)context).refreshActivity();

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
            case R.id.img_add_game:
                mSocket.off();
                mSocket.disconnect();
                Intent intent1 =  new Intent();
                intent1.putExtra("GAME_TYPE", "Cash Game");
                getActivity().setResult(2,intent1);
                getActivity().finish();

                break;



            case R.id.img_show_card:
                if(!is_joker_card) {
                    open_card.setEnabled(false);
                    flip_card.setEnabled(false);
                    open_card_select();
                }
                break;

            case R.id.img_flip_card:
                open_card.setEnabled(false);
                flip_card.setEnabled(false);
                close_card_select();
                break;

            case R.id.btn_play:
                playGameConfirmationDialog();

                break;
            case R.id.btn_drop:
                dropGameConfirmationDialog();
                break;
            case R.id.btn_group:
                if(group_size>=6){
                    Toast.makeText(context, "You can make only 6 groups", Toast.LENGTH_SHORT).show();
                }else {
                    if(!is_group_clicked){
                        is_group_clicked=true;


                        if(selectedCardsList.size()>1) {
                            if(group_count==0 && !is_sorted && !is_grouped) {
                                initial_group=true;

                            }else {
                                initial_group=false;
                                is_sorted=false;
                                is_grouped=true;
                            }


                            if(initial_group){
                                initial_group_card();
                            }else {
                                sub_group_card();
                            }
                            group_count++;
                            initial_group=false;
                            is_sorted=false;
                            is_grouped=true;

                        }
                    }
                }
                break;
            case R.id.btn_discard:
                if(!is_discard_clicked) {
                    discard.setEnabled(false);
                    discard_select();
                }
                break;
            case R.id.btn_side_discard:
                if(!is_discard_clicked) {
                    is_discard_clicked=true;
                    side_discard.setEnabled(false);
                    if(selectedCardsList.size()==1){
                        is_discarded = true;
                        open_close_click =false;
                        open_card.setEnabled(true);
                        flip_card.setEnabled(true);
                        AssignedCards cards =selectedCardsList.get(0);
                        discard_card(cards.id,cards.card_path,new GsonBuilder().create().toJson(cards),selected_parents.get(0));
                    }
                }
                break;
            case R.id.btn_click:

                callPopUpInflater();

                break;

            case R.id.btn_finish:
                finishGameConfirmationDialog();
                break;
            case R.id.btn_declare:
                if(!is_declare_clicked) {
                    declareGameConfirmationDialog();
                }
                break;

            case R.id.btn_open_deck:
                LayoutInflater inflater = (LayoutInflater)
                        context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                // Create the location of the anchor view
                int[] location_ = new int[2];
                open_deck.getLocationOnScreen(location_);

                // Inflate the popup layout
                View inflatedView_ = inflater.inflate(R.layout.open_deck_layout, null, false);
                // Set it's width to a third of the screen width
                int width1_ = this.width / 3;
                int height3 = this.height / 2;
                // Create a PopupWindow
                PopupWindow menuWindow = new PopupWindow(inflatedView_, width1_, height3, false);
                menuWindow.setTouchable(true);
                menuWindow.setFocusable(true);
                menuWindow.setOutsideTouchable(true);
                int color = ContextCompat.getColor(context,android.R.color.white);
                menuWindow.setBackgroundDrawable(new ColorDrawable(color));
                // Finally show the popup menu
                menuWindow.showAtLocation(inflatedView_, Gravity.NO_GRAVITY, location_[0], location_[1]);
                updateOpenDeck(inflatedView_);

                break;
            case R.id.btn_sort:
                if(!is_sort_clicked) {
                    is_sort_clicked=true;
                    sort.setVisibility(View.GONE);
                    is_sorted = true;
                    if(assignedCardsList.size()>0){
                    sort_cards();
                }
                }
                break;
            case R.id.img_setting:



                LayoutInflater inflater2 = (LayoutInflater) context
                        .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                // Create the location of the anchor view
                int[] location2 = new int[2];
                app_setting.getLocationOnScreen(location2);
                // Inflate the popup layout
                View inflatedView2 = inflater2.inflate(R.layout.app_setting_layout,null, false);
                // Set it's width to occupy half of the screen width
                int width2 = this.width / 2;
                int height2 = this.height / 2;
                // Create a PopupWindow
                final PopupWindow popUp_ = new PopupWindow(inflatedView2, width2, height2, false);
                popUp_.setTouchable(true);
                popUp_.setFocusable(true);
                popUp_.setOutsideTouchable(true);
                int color2 = ContextCompat.getColor(context,android.R.color.white);
                popUp_.setBackgroundDrawable(new ColorDrawable(color2));
                // Finally show the popup menu
                popUp_.showAtLocation(inflatedView2, Gravity.NO_GRAVITY, location2[0]+50, location2[1]+50);


                AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

                Button changeTheme = (Button) inflatedView2.findViewById(R.id.btnChangeTheme);


                //Sound on and Off Button
                RadioButton soundOn_ = (RadioButton)inflatedView2.findViewById(R.id.radioSoundOn);
                soundOn_.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editor.putString("Sound","ON");
                        editor.commit();
                        is_audio_enable = true;
                        audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM,10,0);
                    }
                });
                RadioButton soundOff_ = (RadioButton)inflatedView2.findViewById(R.id.radioSoundOff);
                soundOff_.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editor.putString("Sound","OFF");
                        editor.commit();
                        is_audio_enable = false;
                        audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM,0,0);
                    }
                });

                RadioButton vibrationOn_ = (RadioButton)inflatedView2.findViewById(R.id.radioVibrationOn);
                vibrationOn_.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editor.putString("Vibrate","ON");
                        editor.commit();
                        is_vibrate_enable = true;
                        audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    }
                });

                RadioButton vibrationOff_ = (RadioButton)inflatedView2.findViewById(R.id.radioVibrationOff);
                vibrationOff_.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editor.putString("Vibrate","OFF");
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
                        popUp_.dismiss();
                        Intent intent = new Intent(getActivity(), SelectThemeActivity.class);
                        getActivity().startActivity(intent);
                    }
                });

                //check radio button on create menu
                if(is_audio_enable) {
                    soundOn_.setChecked(true);
                }else {
                    soundOff_.setChecked(true);
                }

                if(is_vibrate_enable) {
                    vibrationOn_.setChecked(true);
                }else {
                    vibrationOff_.setChecked(true);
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

    private void updateOpenDeck(View inflatedView) {
        GridView gridView = (GridView)inflatedView.findViewById(R.id.grid_view);
        gridView.setAdapter(new ImageAdapter(context,openCardsList));


    }

    private void app_info_inflate(View inflatedView) {
        TextView game_type_ = (TextView)inflatedView.findViewById(R.id.game_type);
        game_type_.setText(game_type);
        TextView point_value = (TextView)inflatedView.findViewById(R.id.point_value);
        point_value.setText(min_table_value);
        TextView round_id = (TextView)inflatedView.findViewById(R.id.round_id);
        round_id.setText(""+round_no);
        TextView game_id = (TextView)inflatedView.findViewById(R.id.game_id);
        game_id.setText(group_id);
        TextView table_name_= (TextView)inflatedView.findViewById(R.id.table_name);
        table_name_.setText(table_name);
        TextView pointTable = (TextView)inflatedView.findViewById(R.id.txtPointValue);
        pointTable.setText(pointValue);
    }

    private void dropGameConfirmationDialog(){
            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_confirmation);
            TextView txtDialogTitle = (TextView) dialog.findViewById(R.id.txtDialogTitle);
            TextView txtDialogMessage = (TextView) dialog.findViewById(R.id.txtDialogMessage);
            Button btnDialogNo = (Button) dialog.findViewById(R.id.btnDialogNo);
            Button btnDialogYes = (Button) dialog.findViewById(R.id.btnDialogYes);

            txtDialogTitle.setText("Rummy Sahara");
            txtDialogMessage.setText("Do you want to drop this game ?");
            btnDialogNo.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    }
            );
            btnDialogYes.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            if(is_audio_enable) {
                                MediaPlayer.create(getActivity(), R.raw.pick_discard).start();
                            }
                            if(is_vibrate_enable) {
                                vibrator.vibrate(500);
                            }
                            drop.setEnabled(false);
                            String actual_data =
                                    "{user_who_dropped_game: "+mUsername+",group:"+group_id+",round_id:"+round_no+",amount:"+player_amount+",is_sort:"+ is_sorted+",is_group:"+ is_grouped+",is_initial_group:"+initial_group+"}";

                            String actual_pool_data =
                                    "{user_who_dropped_game:"+mUsername+",group:"+group_id+",round_id:"+round_no+",amount:"+player_amount+",poolamount:"+player_poolamount+",is_sort:"+ is_sorted+",is_group:"+ is_grouped+",is_initial_group:"+initial_group+"}";

                            Log.e("PoolDrop",actual_pool_data);
                            JSONObject jsonObject1 = null,jsonObject2 = null;
                            try {
                                jsonObject1 = new JSONObject(actual_data);
                                jsonObject2 = new JSONObject(actual_pool_data);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if(game_type.equals("Pool Rummy")) {
                                mSocket.emit("drop_pool_game", jsonObject2);
                            }else {
                                mSocket.emit("drop_game", jsonObject1);
                            }
                        }
                    }
            );
            dialog.show();
    }

    //hides the picked card images once their animation has ended.
    private class MyAnimationListener implements Animation.AnimationListener {
        @Override
        public void onAnimationEnd(Animation animation) {
            animateCard.clearAnimation();
            animateCard.setVisibility(View.GONE);
            showAnimatedCard.clearAnimation();
            showAnimatedCard.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }
    }

    //code to show finish game confirmation.
    private void finishGameConfirmationDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_confirmation);

        TextView dialogTitle = (TextView) dialog.findViewById(R.id.txtDialogTitle);
        TextView dialogDesc = (TextView) dialog.findViewById(R.id.txtDialogMessage);
        Button dialogNo = (Button) dialog.findViewById(R.id.btnDialogNo);
        Button dialogYes = (Button) dialog.findViewById(R.id.btnDialogYes);

        dialogTitle.setText("Royal Cards");
        dialogDesc.setText("Do you want to finish this game ?");


        dialogNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialogYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                drop.setVisibility(View.GONE);
                finish_select();
                finish.setEnabled(false);
            }
        });

        dialog.show();
    }

    //code to confirm declaring the game
    private void declareGameConfirmationDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_confirmation);

        TextView dialogTitle = (TextView) dialog.findViewById(R.id.txtDialogTitle);
        TextView dialogDesc = (TextView) dialog.findViewById(R.id.txtDialogMessage);
        Button dialogNo = (Button) dialog.findViewById(R.id.btnDialogNo);
        Button dialogYes = (Button) dialog.findViewById(R.id.btnDialogYes);

        dialogTitle.setText("Royal Cards");
        dialogDesc.setText("Do you want to declare this game ?");


        dialogNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialogYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    //leave table confirmation
    private void leave_table_message() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_confirmation);

        TextView dialogTitle = (TextView) dialog.findViewById(R.id.txtDialogTitle);
        TextView dialogDesc = (TextView) dialog.findViewById(R.id.txtDialogMessage);
        Button dialogNo = (Button) dialog.findViewById(R.id.btnDialogNo);
        Button dialogYes = (Button) dialog.findViewById(R.id.btnDialogYes);

        dialogTitle.setText("Royal Cards");
        dialogDesc.setText("Do you want to leave the game table?");
        dialogYes.setText("Leave & Join");
        dialogNo.setText("Leave");


        dialogNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                user_leave_table();
            }
        });

        dialogYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                leaveAndJoin();
            }
        });

        dialog.show();
    }

    //Confirmation of play game.
    private void playGameConfirmationDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_confirmation);

        TextView dialogTitle = (TextView) dialog.findViewById(R.id.txtDialogTitle);
        TextView dialogDesc = (TextView) dialog.findViewById(R.id.txtDialogMessage);
        Button dialogNo = (Button) dialog.findViewById(R.id.btnDialogNo);
        Button dialogYes = (Button) dialog.findViewById(R.id.btnDialogYes);

        dialogTitle.setText("Royal Cards");
        dialogDesc.setText("Do you want to play this game ?");


        dialogNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialogYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                playGame();
            }
        });

        dialog.show();
    }

    //code to play game.
    private void playGame() {
        if(turn.equals("true")){
            String game_type_string = game_type.replace(" ", "%20");
            String emit=  "{user_who_play_game:"+mUsername+",group:"+group_id+",round_id:"+round_no+",game_type:"+game_type_string+"}";
            Log.e("PLAY EMIIIIIT",emit);
            JSONObject js = null;
            try {
                js = new JSONObject(emit);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mSocket.emit("play_btn_click_player_two",js);
        }
    }

    /*Method to pick and animate open card */
    private void open_card_select() {

        if(turn.equals("true")){
            if (openCardsList.size() > 0) {

                if (!game_type.equalsIgnoreCase("Papplu Rummy")) {
                    if (open_close_click) {
                        Toast.makeText(context, "You can pick card only once from Open/Close", Toast.LENGTH_LONG).show();
                        open_card.setEnabled(true);
                        flip_card.setEnabled(true);
                    } else {
                        if (is_audio_enable) {
                            MediaPlayer mp = MediaPlayer.create(getActivity(), R.raw.pick_discard);
                            mp.start();
                        }
                        if (is_vibrate_enable) {
                            vibrator.vibrate(500);
                        }
                        showAnimatedCard.setVisibility(View.VISIBLE);
                        TranslateAnimation transAnimation = new TranslateAnimation(0f,dropImage.getX(),0f, dropImage.getY());
                        transAnimation.setRepeatMode(0);
                        transAnimation.setDuration(1000);
                        transAnimation.setFillAfter(true);
                        transAnimation.setAnimationListener(new MyAnimationListener());
                        showAnimatedCard.startAnimation(transAnimation);
                        AssignedCards assignedCards = openCardsList.get(openCardsList.size() - 1);
                        recentSelectedCards = assignedCards;
                        String card_path = assignedCards.card_path;
                        assignedCardsList.add(assignedCards);
                        openCardsList.remove(assignedCards);
                        disable_drop = true;

                        GsonBuilder gsonBuilder = new GsonBuilder();
                        Gson gson = gsonBuilder.create();

                        String card = gson.toJson(assignedCards);
                        String  emit= "{user:"+turn_of_user+",group:"+group_id+",card:open,card_data:["+card+"],path:"+card_path+",round_id:"+round_no+",is_sort:"+is_sorted+",is_group:"+is_grouped+",is_initial_group:"+initial_group+"}";

                        JSONObject js = null;
                        try {
                            js = new JSONObject(emit);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        mSocket.emit("check_open_closed_pick_count", js);
                        open_close_click = true;
                        is_discarded = false;
                    }
                } else {
                    if (!isPlayClicked) {
                        Toast.makeText(context, "Please click play button first ", Toast.LENGTH_LONG).show();
                        open_card.setEnabled(true);
                        flip_card.setEnabled(true);
                    } else {
                        if (open_close_click) {
                            Toast.makeText(context, "You can pick card only once from Open/Close", Toast.LENGTH_LONG).show();
                            open_card.setEnabled(true);
                            flip_card.setEnabled(true);
                        } else {
                            if (is_audio_enable) {
                                MediaPlayer mp = MediaPlayer.create(getActivity(), R.raw.pick_discard);
                                mp.start();
                            }
                            if (is_vibrate_enable) {
                                vibrator.vibrate(500);
                            }
                            showAnimatedCard.setVisibility(View.VISIBLE);
                            TranslateAnimation transAnimation = new TranslateAnimation(0f, dropImage.getX(), 0f, dropImage.getY());
                            transAnimation.setRepeatMode(0);
                            transAnimation.setDuration(1000);
                            transAnimation.setFillAfter(true);
                            transAnimation.setAnimationListener(new MyAnimationListener());
                            showAnimatedCard.startAnimation(transAnimation);
                            AssignedCards assignedCards = openCardsList.get(openCardsList.size() - 1);
                            recentSelectedCards = assignedCards;
                            String card_path = assignedCards.card_path;
                            assignedCardsList.add(assignedCards);
                            openCardsList.remove(assignedCards);
                            disable_drop = true;

                            GsonBuilder gsonBuilder = new GsonBuilder();
                            Gson gson = gsonBuilder.create();

                            String card = gson.toJson(assignedCards);
                            String  emit= "{user:"+turn_of_user+",group:"+group_id+",card:open,card_data:["+card+"],path:"+card_path+",round_id:"+round_no+",is_sort:"+is_sorted+",is_group:"+is_grouped+",is_initial_group:"+initial_group+"}";

                            JSONObject js = null;
                            try {
                                js = new JSONObject(emit);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            mSocket.emit("check_open_closed_pick_count", js);
                            open_close_click = true;
                            is_discarded = false;
                        }
                    }
                }

            } else {
                open_card.setEnabled(true);
                flip_card.setEnabled(true);
            }
        }
        else{
            open_card.setEnabled(true);
            flip_card.setEnabled(true);
            Toast.makeText(context, "Please wait for your turn", Toast.LENGTH_LONG).show();
        }
    }

    /*Method to pick and animate close card. */
    private void close_card_select() {
        if(turn.equals("true")) {
            if (closeCardsList.size() > 0) {

                if (!game_type.equalsIgnoreCase("Papplu Rummy")) {
                    if (open_close_click) {
                        Toast.makeText(context, "You can pick card only once from Open/Close", Toast.LENGTH_LONG).show();
                        open_card.setEnabled(true);
                        flip_card.setEnabled(true);
                    } else {
                        if (is_audio_enable) {
                            MediaPlayer mp = MediaPlayer.create(getActivity(), R.raw.pick_discard);
                            mp.start();
                        }
                        if (is_vibrate_enable) {
                            vibrator.vibrate(500);
                        }
                        animateCard.setVisibility(View.VISIBLE);
                        TranslateAnimation transAnimation = new TranslateAnimation(0f, dropImage.getX(), 0f, dropImage.getY());
                        transAnimation.setRepeatMode(0);
                        transAnimation.setDuration(1000);
                        transAnimation.setFillAfter(true);
                        transAnimation.setAnimationListener(new MyAnimationListener());
                        animateCard.startAnimation(transAnimation);
                        AssignedCards assignedCards = closeCardsList.get(0);
                        recentSelectedCards = assignedCards;
                        String card_path = assignedCards.card_path;
                        assignedCardsList.add(assignedCards);
                        closeCardsList.remove(assignedCards);
                        initial_card_layout.removeAllViews();
                        disable_drop = true;

                        GsonBuilder gsonBuilder = new GsonBuilder();
                        Gson gson = gsonBuilder.create();

                        String card = gson.toJson(assignedCards);
                        String emit="{user:"+turn_of_user+",group:"+group_id+",card:close,card_data:["+card+"],path:"+card_path+",round_id:"+round_no+",is_sort:"+is_sorted+",is_group:"+is_grouped+",is_initial_group:"+initial_group+"}";

                        JSONObject js = null;
                        try {
                            js = new JSONObject(emit);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        mSocket.emit("check_open_closed_pick_count", js);
                        open_close_click = true;
                        is_discarded = false;
                    }
                } else {
                    if (!isPlayClicked) {
                        Toast.makeText(context, "Please click play button first ", Toast.LENGTH_LONG).show();
                        open_card.setEnabled(true);
                        flip_card.setEnabled(true);
                    } else {
                        if (open_close_click) {
                            Toast.makeText(context, "You can pick card only once from Open/Close", Toast.LENGTH_LONG).show();
                            open_card.setEnabled(true);
                            flip_card.setEnabled(true);
                        } else {
                            if (is_audio_enable) {
                                MediaPlayer mp = MediaPlayer.create(getActivity(), R.raw.pick_discard);
                                mp.start();
                            }
                            if (is_vibrate_enable) {
                                vibrator.vibrate(500);
                            }
                            animateCard.setVisibility(View.VISIBLE);
                            TranslateAnimation transAnimation = new TranslateAnimation(0f, dropImage.getX(), 0f, dropImage.getY());
                            transAnimation.setRepeatMode(0);
                            transAnimation.setDuration(1000);
                            transAnimation.setFillAfter(true);
                            transAnimation.setAnimationListener(new MyAnimationListener());
                            animateCard.startAnimation(transAnimation);
                            AssignedCards assignedCards = closeCardsList.get(0);
                            recentSelectedCards = assignedCards;
                            String card_path = assignedCards.card_path;
                            assignedCardsList.add(assignedCards);
                            closeCardsList.remove(assignedCards);
                            initial_card_layout.removeAllViews();
                            disable_drop = true;

                            GsonBuilder gsonBuilder = new GsonBuilder();
                            Gson gson = gsonBuilder.create();

                            String card = gson.toJson(assignedCards);
                            String emit="{user:"+turn_of_user+",group:"+group_id+",card:close,card_data:["+card+"],path:"+card_path+",round_id:"+round_no+",is_sort:"+is_sorted+",is_group:"+is_grouped+",is_initial_group:"+initial_group+"}";

                            JSONObject js = null;
                            try {
                                js = new JSONObject(emit);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            mSocket.emit("check_open_closed_pick_count", js);
                            open_close_click = true;
                            is_discarded = false;
                        }

                    }
                }

            } else {
                open_card.setEnabled(true);
                flip_card.setEnabled(true);
            }
        }
        else {
            open_card.setEnabled(true);
            flip_card.setEnabled(true);
            Toast.makeText(context, "Please wait for your turn", Toast.LENGTH_LONG).show();
        }
    }

    /*Method to discard card. */
    private void discard_select() {
        if (!is_discard_clicked) {
            if(turn.equals("true")){
                if (selectedCardsList.size() == 1) {
                    if(assignedCardsList.size()==14 || total_card_size==14){
                        if (selectedCardsList.size() == 1) {
                            is_discard_clicked = true;
                            is_discarded = true;
                            open_close_click = false;
                            open_card.setEnabled(true); flip_card.setEnabled(true);
                            AssignedCards assignedCards = selectedCardsList.get(0);
                            String card_id = assignedCards.id;
                            String path = assignedCards.card_path;
                                /*Animate discard card. */
                            int card_position = Integer.parseInt(card_id) - 1;
                            if (card_position > 52 && card_position != 105) {
                                card_position = card_position - 53;
                            } else if (card_position == 105) {
                                card_position = 53;
                            }
                            discardAnimationImage.setImageResource(imageArray[card_position]);
                            discardAnimationImage.setVisibility(View.VISIBLE);
                            TranslateAnimation transAnimation = new TranslateAnimation(0f, 0f, 0f, -400f);
                            transAnimation.setRepeatMode(0);
                            transAnimation.setDuration(1000);
                            transAnimation.setFillAfter(true);
                            transAnimation.setAnimationListener(new MyAnimationListener());
                            discardAnimationImage.startAnimation(transAnimation);
                            GsonBuilder gsonBuilder = new GsonBuilder();
                            Gson gson = gsonBuilder.create();
                            String card = gson.toJson(assignedCards);

                            discard_card(card_id, path, card, selected_parents.get(0));
                        }
                    }
                }
            }
        }
    }

    /*Method to finish game. */
    private void finish_select() {
        if(turn.equals("true")) {
            if (selectedCardsList.size() == 1) {
                if(assignedCardsList.size()==14 || total_card_size==14){
                    if (!is_finish_clicked) {
                        is_finish_clicked = true;
                        is_finished = true;
                        finish.setEnabled(false);
                        set_visibility();
                        drop.setVisibility(View.GONE);
                        status_message.setVisibility(View.VISIBLE);
                        status_message.setText("Group your cards and declare.");
                        declare.setVisibility(View.VISIBLE);
                        declare.setEnabled(true); declare.setEnabled(true);

                        finish_game(selectedCardsList, selected_parents);
                    }
                }
            }
        }
    }

    // user leave table...
    private void user_leave_table() {
        if(!activity_timer_status){
            if(!is_sit_clicked){
                JSONObject jsonObject = null;
                String  emit="{left_user:"+mUsername+",group:"+group_id+",joined:false,btnno:"+sit_value+",amount:0}";
                try {
                    jsonObject = new JSONObject(emit);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mSocket.emit("player_left",jsonObject);
                Constants.player_left=true;
                for(int i=0;i<Constants.number_of_table_joined.size();i++){
                    if(group_id.equals(Constants.number_of_table_joined.get(i).table_id)){
                        Constants.number_of_table_joined.remove(i);
                        break;
                    }
                }
                getActivity().finish();
            }
            else{
                JSONObject jsonObject = null;
                String  emit="{left_user:"+mUsername+",group:"+group_id+",joined:true,btnno:"+sit_value+",amount:"+entered_amount+"}";
                try {
                    jsonObject = new JSONObject(emit);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mSocket.emit("player_left",jsonObject);
                Constants.player_left=true;
                for(int i=0;i<Constants.number_of_table_joined.size();i++){
                    if(group_id.equals(Constants.number_of_table_joined.get(i).table_id)){
                        Constants.number_of_table_joined.remove(i);
                        break;
                    }
                }
                getActivity().finish();
            }
        }
        else {
            leave_table.setEnabled(false);
        }
    }

    /*Method to handle user stand up button. */
    private void stanUp() {
        if(!activity_timer_status){
            if(!is_sit_clicked){
                JSONObject jsonObject = null;
                String  emit="{left_user:"+mUsername+",group:"+group_id+",joined:false,btnno:"+sit_value+",amount:0}";
                try {
                    jsonObject = new JSONObject(emit);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mSocket.emit("player_left",jsonObject);
                Constants.player_left=true;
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
            else{
                JSONObject jsonObject = null;
                String emit="{left_user:"+mUsername+",group:"+group_id+",joined:true,btnno:"+sit_value+",amount:"+entered_amount+"}";
                try {
                    jsonObject = new JSONObject(emit);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mSocket.emit("player_left",jsonObject);
                Constants.player_left=true;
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

    private void reconnectSocket() {
        try{
            String url="http://"+ipAddress+":"+port;
            Log.e("URL",url);
            mSocket = IO.socket(url);
            mSocket.on(Socket.EVENT_CONNECT,onConnect);
            mSocket.on("player_disconnected",onDisconnect);
            mSocket.on("game_no_enough",onGameNoEnough);
            mSocket.emit("player_exist_in_table", mUsername, group_id);
            mSocket.on("player_connecting_to_table",onPlayerConnectTable);
            mSocket.on("player_not_connecting_to_table",onPlayerNotConnectTable);
            mSocket.on("user1_join_group_check", userJoinGroupCheck);
            mSocket.on("user1_join_group_check_pool", userJoinGroupCheckPool);
            mSocket.on("user1_join_group_check_watch", userJoinGroupCheckWatch);
            mSocket.on("user1_join_group",userJoinGroup);
            mSocket.on("firstcard",firstCard);
            mSocket.on("turn", gameTurn);
            mSocket.on("timer", turnTimer);
            mSocket.on("update_player_groups_sort", updatePlayerGroupSort);
            mSocket.on("group_limit", groupLimit);
            mSocket.on("open_card",openCardOnDiscard);
            mSocket.on("open_close_click_count", openCloseClickCount);
            mSocket.on("pick_close_card", onPickOpenOrCloseCard);
            mSocket.on("update_hand_cards", updateHandCardsAfterDiscard);
            mSocket.on("finish_card", onFinishCard);
            mSocket.on("declared", onDeclared);
            mSocket.on("declared_data", onDeclaredData);
            mSocket.on("declared_final", onFinalDeclare);
            mSocket.on("game_finished", onGameFinished);
            mSocket.on("player_left", onPlayerLeaveTable);
            mSocket.on("low_balance",onUserLowBalance);
            mSocket.on("dropped_game",onDroppedGame);
            mSocket.on("update_amount",onUpdateAmount);
            mSocket.on("update_amount_other",onUpdateAmountOther);
            mSocket.on("show_game_data",onShowGameData);
            mSocket.on("player_reconnected",onPlayerReconnected);
            mSocket.on("other_player_reconnected",onOtherPlayerConnected);
            mSocket.on("refresh",onRefresh);
            mSocket.on("player_reconnected_pool",onPlayerReconnectedPool);
            mSocket.on("user1_pooljoin_group",userPoolJoinGroup);
            mSocket.on("update_poolamount",onUpdatePoolAmount);
            mSocket.on("dropped_pool_game",onDroppedPoolGame);
            mSocket.on("show_pool_game_data",onShowPoolGameData);
            mSocket.on("update_pool_amount_other",onUpdatePoolAmountOther);
            mSocket.on("other_player_reconnected_pool",onOtherPlayerConnectedPool);
            mSocket.on("user1_join_group_check_watch_pool", userJoinGroupCheckWatchPool);
            mSocket.connect();
        }catch(URISyntaxException e){
            throw new RuntimeException(e);
        }
    }

    private void leaveAndJoin() {
        if(!activity_timer_status){
            if(is_sit_clicked==false){
                String userdata = "{left_user:"+mUsername +",group:" +
                        group_id+",joined:false,btnno:"+sit_value+",amount:"+0+""+"}";
                JSONObject obj=null;
                try {
                    obj = new JSONObject(userdata);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mSocket.emit("player_left",obj);
                Constants.player_left=true;
                checkPointTableExist();
                mSocket.off();
                mSocket.disconnect();
                clearOnFinishGame();
                status_message.setVisibility(View.GONE);
                sit_below.setVisibility(View.VISIBLE);
                sit_up.setVisibility(View.VISIBLE);
                user_one_layout.setVisibility(View.GONE);
                user_two_layout.setVisibility(View.GONE);
            }else{
                JSONObject obj1=null;
                String userdata1 = "{left_user:"+mUsername +",group:" +
                        group_id+",joined:true,btnno:"+sit_value+",amount:"+entered_amount+""+"}";
                try {
                    obj1 = new JSONObject(userdata1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                    mSocket.emit("player_left",obj1);
                    Constants.player_left=true;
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
        params.put("no_of_player", "2");
        params.put("point", pointValue);
        params.put("game", "Cash Game");
        params.put("game_type", game_type);
        params.put("tableid", group_id);
        Log.e("Table Id",group_id);
        AsyncHttpClient client = new AsyncHttpClient();
        client.get(Constants.BASE_URL + "search_leave_join_table.php?", params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int status_code, Header[] header, byte[] response) {
                pd.dismiss();
                try {
                    String json_string = new String(response);
                    JSONObject json = new JSONObject(json_string);
                    if (json.optString("status").equals("success")) {
                        JSONArray jArray = json.getJSONArray("table_details");
                        if(jArray.length()!=0){
                            // Drop the table being left from the joined-tables list
                            for (int i = 0; i < Constants.number_of_table_joined.size(); i++) {
                                if (group_id.equals(Constants.number_of_table_joined.get(i).table_id) ) {
                                    Constants.number_of_table_joined.remove(i);
                                    break;
                                }
                            }
                            freePointRummyTableList.clear();
                            FreePointRummyTableDetail freePointRummyTableDetail = new FreePointRummyTableDetail();
                            JSONObject jsonObject = jArray.optJSONObject(0);
                            freePointRummyTableDetail.table_id = jsonObject.optString("table_id");
                            freePointRummyTableDetail.table_name = jsonObject.optString("table_name");
                            freePointRummyTableDetail.game_type = jsonObject.optString("game_type");
                            freePointRummyTableDetail.point_value = jsonObject.optString("point_value");
                            freePointRummyTableDetail.min_entry = jsonObject.optString("min_entry");
                            freePointRummyTableDetail.status = jsonObject.optString("status");
                            freePointRummyTableDetail.player_capacity = jsonObject.optString("player_capacity");
                            freePointRummyTableDetail.game = jsonObject.optString("game");
                            freePointRummyTableDetail.table_type = jsonObject.optString("table_type");
                            freePointRummyTableDetail.pool = jsonObject.optString("pool");
                            freePointRummyTableDetail.table_no = jsonObject.optString("table_no");
                            freePointRummyTableDetail.creared_on = jsonObject.optString("creared_on");
                            freePointRummyTableDetail.joker_type = jsonObject.optString("joker_type");
                            freePointRummyTableDetail.table_status = jsonObject.optString("table_status");
                            freePointRummyTableDetail.updated_on = jsonObject.optString("updated_on");
                            freePointRummyTableList.add(freePointRummyTableDetail);
                            FreePointRummyTableDetail freePointRummy = freePointRummyTableList.get(0);
                            String table_min_entry = "", table_type = "", table_capacity = "", table_id = "", table_name = "", game_type = "", poolamount = "", pointvalue = "";
                            table_type = freePointRummy.game;
                            game_type = freePointRummy.game_type;
                            table_min_entry = freePointRummy.min_entry;
                            table_capacity = freePointRummy.player_capacity;
                            table_id = freePointRummy.table_id;
                            table_name = freePointRummy.table_name;
                            poolamount = freePointRummy.pool;
                            pointvalue = freePointRummy.point_value;
                            Log.e("PoolAmount", poolamount);

                            final String min_entry_str = table_min_entry;
                            final String group_id = table_id;
                            final String table_name_str = table_name;
                            final String pool_amount = poolamount;
                            final String pointValue1 = pointvalue;
                            MultiTable multiTable = new MultiTable();
                            multiTable.table_id = table_id;
                            multiTable.game_type = game_type;
                            multiTable.table_min_entry = min_entry_str;
                            multiTable.table_type = table_type;
                            multiTable.table_capacity = table_capacity;
                            multiTable.table_name = table_name_str;
                            multiTable.poolamount = pool_amount;
                            multiTable.pointvalue = pointValue1;
                            int  pos = 0;
                            if (json.optString("table_status").equalsIgnoreCase("Join")) {
                                Boolean table_exist = false;
                                if (Constants.number_of_table_joined.size() > 0) {
                                    for (int i = 0; i < Constants.number_of_table_joined.size(); i++) {
                                        if (Constants.number_of_table_joined.get(i).table_id.equals(multiTable.table_id)) {
                                            table_exist = true;
                                            pos = i;
                                            break;
                                        }
                                    }

                                    if (!table_exist) {
                                        Constants.number_of_table_joined.add(multiTable);
                                        pos = Constants.number_of_table_joined.size() - 1;
                                    }
                                } else {
                                    Constants.number_of_table_joined.add(multiTable);
                                    pos = Constants.number_of_table_joined.size() - 1;
                                }

                                Intent intent = new Intent(getActivity(), CashPlayerBaseActivity.class);
                                intent.putExtra("Min_Table_Value", min_entry_str);
                                intent.putExtra("Group_Id", group_id);
                                intent.putExtra("Position", pos);
                                intent.putExtra("Table_Name", table_name_str);
                                intent.putExtra("Pool_Amount", pool_amount);
                                intent.putExtra("pointValue", pointValue1);
                                getActivity().finish();
                                startActivityForResult(intent, 1);
                            } else {
                                final Dialog d = new Dialog(getActivity());
                                d.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                d.setContentView(R.layout.dialog_join_new_table);
                                Button NotJoin = (Button) d.findViewById(R.id.btnNotJoinTable);
                                Button YesJoin = (Button) d.findViewById(R.id.btnYesJoinTable);
                                NotJoin.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        d.dismiss();
                                    }
                                });
                                YesJoin.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        d.dismiss();
                                        Boolean table_exist = false;
                                        int pos = 0;
                                        if (Constants.number_of_table_joined.size() > 0) {
                                            for (int i = 0; i < Constants.number_of_table_joined.size(); i++) {
                                                if (Constants.number_of_table_joined.get(i).table_id.equals(multiTable.table_id)) {
                                                    table_exist = true;
                                                    pos = i;
                                                    break;
                                                }
                                            }

                                            if (!table_exist) {
                                                Constants.number_of_table_joined.add(multiTable);
                                                pos = Constants.number_of_table_joined.size() - 1;
                                            }
                                        } else {
                                            Constants.number_of_table_joined.add(multiTable);
                                            pos = Constants.number_of_table_joined.size() - 1;
                                        }
                                        Intent intent = new Intent(getActivity(), CashPlayerBaseActivity.class);
                                        intent.putExtra("Min_Table_Value", min_entry_str);
                                        intent.putExtra("Group_Id", group_id);
                                        intent.putExtra("Position", pos);
                                        intent.putExtra("Table_Name", table_name_str);
                                        intent.putExtra("Pool_Amount", pool_amount);
                                        intent.putExtra("pointValue", pointValue1);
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
                        is_sit_clicked=false;
                        isStandUp=true;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int status_code, Header[] header, byte[] errorResponse, Throwable e) {
                pd.dismiss();
                Utility.callDialog("Sorry,Unable to connect. Please check your internet connection.", getActivity());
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
            AssignedCards cards = assignedCardsList.get(i);
            if (cards.suit.equals("C")) {
                CardsSuitCList.add(cards);
            } else if (cards.suit.equals("H")) {
                CardsSuitHList.add(cards);
            } else if (cards.suit.equals("D")) {
                CardsSuitDList.add(cards);
            } else if (cards.suit.equals("S") || cards.suit.equals("Red_Joker") || cards.suit.equals("Black_Joker")) {
                CardsSuitSList.add(cards);
            }

        }

        Gson gson = new GsonBuilder().create();
        JsonArray suitCJson = gson.toJsonTree(CardsSuitCList).getAsJsonArray();
        JsonArray suitHJson = gson.toJsonTree(CardsSuitHList).getAsJsonArray();
        JsonArray suitDJson = gson.toJsonTree(CardsSuitDList).getAsJsonArray();
        JsonArray suitSJson = gson.toJsonTree(CardsSuitSList).getAsJsonArray();


        String sort_json = "{player:" + mUsername
                + ",group:" + group_id
                + ",round_id:" + round_no
                + ",group1:" + suitCJson
                + ",group2:" + suitHJson
                + ",group3:" + suitDJson
                + ",group4:" + suitSJson
                + ",is_sort:" + is_sorted
                + ",is_group:" + is_grouped
                + ",is_initial_group:" + initial_group
                + ",parent_group:" + suitHJson + "}";

        JSONObject sort_object = null;
        try {
            sort_object = new JSONObject(sort_json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit("update_player_groups_sort", sort_object);
    }

    // Orders the cards by their suit_id
    public List<AssignedCards> sortCard(List<AssignedCards> modelList) {
        Collections.sort(modelList, new Comparator<AssignedCards>() {

            @Override
            public int compare(AssignedCards o1, AssignedCards o2) {
                return Integer.parseInt(o1.suit_id) - Integer.parseInt(o2.suit_id);

            }
        });

        return modelList;
    }


    private void discard_card(String open_card_id, String open_card_src, String open_data, int group_no) {
        Boolean check = false;
        String discarded_user = "{discarded_user:" + mUsername + ",group:" + group_id + ",round_id:" + round_no + "}";
        String show_open_card_json = "{user:" + mUsername + ",group:" + group_id + ",open_card_src:" + open_card_src + ",check:" + check
                + ",\nround_id:" + round_no + ",open_card_id:" + open_card_id + ",discard_card_data:" + open_card_id
                + ",discarded_open_data:[" + open_data + "]" + ",\nis_sort:" + is_sorted + ",is_group:" + is_grouped + ",group_from_discarded:" + group_no
                + ",is_initial_group:" + initial_group + "}";
        JSONObject discard_object = null, open_card_object = null;
        try {
            discard_object = new JSONObject(discarded_user);
            open_card_object = new JSONObject(show_open_card_json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit("discard_fired", discard_object);
        mSocket.emit("show_open_card", open_card_object);
        selectedCardsList.clear();
        selected_parents.clear();
        initial_card_layout.removeAllViews();
    }

    private void initial_group_card() {
        Gson gson = new GsonBuilder().create();
        JsonArray selectedCardListJson = gson.toJsonTree(selectedCardsList).getAsJsonArray();

        String group_card_json = "{player:" + mUsername
                + ",group:" + group_id
                + ",round_id:" + round_no
                + ",card_group:" + selectedCardListJson
                + ",is_sort:" + is_sorted
                + ",is_group:" + is_grouped
                + ",is_initial_group:" + initial_group
                + ",parent_group:[]}";

        JSONObject group_card_object = null;
        try {
            group_card_object = new JSONObject(group_card_json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit("update_player_groups_sort", group_card_object);
    }

    private void sub_group_card() {
        Gson gson = new GsonBuilder().create();
        JsonArray selectedCardListJson = gson.toJsonTree(selectedCardsList).getAsJsonArray();
        String parent_groups = "";
        for (int i = 0; i < selected_parents.size(); i++) {

            if (i < selected_parents.size() - 1) {
                parent_groups = parent_groups.concat(selected_parents.get(i) + ",");
            } else {
                parent_groups = parent_groups.concat("" + selected_parents.get(i));
            }
        }

        String sub_group_card_json = "{player:" + mUsername
                + ",group:" + group_id
                + ",round_id:" + round_no
                + ",card_group:" + selectedCardListJson
                + ",is_sort:" + is_sorted
                + ",is_group:" + is_grouped
                + ",is_initial_group:" + initial_group
                + ",parent_group:[" + parent_groups + "]}";


        //emit update to server
        JSONObject sub_group_object = null;
        try {
            sub_group_object = new JSONObject(sub_group_card_json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit("update_player_groups_sort", sub_group_object);

    }


    private void finish_game(List<AssignedCards> finishCardList, List<Integer> parentList) {
        AssignedCards finishCard = finishCardList.get(0);
        String finish_card_id = finishCard.id;
        int group_no = parentList.get(0);
        Gson gson = new GsonBuilder().create();
        String finish_card_obj = gson.toJson(finishCard);
        //emit to server
        String finish_game_json = "{player:" + mUsername
                + ",group:" + group_id
                + ",round_id:" + round_no
                + ",finish_card_id:" + finish_card_id
                + ",finish_card_obj:" + finish_card_obj
                + ",is_sort:" + is_sorted
                + ",is_group:" + is_grouped
                + ",is_initial_group:" + initial_group
                + ",group_from_finished:" + group_no
                + ",is_finished:" + is_finished
                + "}";
        JSONObject finish_game_object = null;
        try {
            finish_game_object = new JSONObject(finish_game_json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit("show_finish_card", finish_game_object);
    }

    private void declare_game() {
        if (is_audio_enable)
            MediaPlayer.create(getActivity(), R.raw.pick_discard).start();

        if (is_vibrate_enable)
            vibrator.vibrate(500);

        declare.setEnabled(false);
        String declare_normal_json = "{user: " + mUsername
                + ",group:" + group_id
                + ",round_id:" + round_no
                + ",amount:" + player_amount
                + ",is_declared:" + is_declared
                + ",is_sort:" + is_sorted
                + ",is_group:" + is_grouped
                + ",is_initial_group:" + initial_group
                + ",auto_declare:" + false +
                "}";

        String declare_json = "{user: " + mUsername
                + ",group:" + group_id
                + ",round_id:" + round_no
                + ",amount:" + player_amount
                + ",player_poolamount:" + player_poolamount
                + ",is_declared:" + is_declared
                + ",is_sort:" + is_sorted
                + ",is_group:" + is_grouped
                + ",is_initial_group:" + initial_group
                + ",auto_declare:" + false +
                "}";

        JSONObject declare_object = null, declare_object_normal = null;
        try {
            declare_object_normal = new JSONObject(declare_normal_json);
            declare_object = new JSONObject(declare_json);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (game_type.equals("Pool Rummy")) {
            mSocket.emit("declare_pool_game", declare_object);
        } else {
            mSocket.emit("declare_game", declare_object_normal);
        }
        callPopUpInflater();
    }


    private void calldialog() {

        cdialog = new Dialog(context);
        cdialog.setContentView(R.layout.dialog_layout);
        cdialog.setCanceledOnTouchOutside(false);

        TextView txt_min = cdialog.findViewById(R.id.txt_min_balance);
        TextView txt_max = cdialog.findViewById(R.id.txt_max_balance);
        TextView textPointValue = cdialog.findViewById(R.id.textPointValue);

        TextView txtTableName = cdialog.findViewById(R.id.txtTableName);

        TextView txtType = cdialog.findViewById(R.id.txtType);

        txt_min.setText(min_table_value);

        TextView txt_amt = cdialog.findViewById(R.id.txt_available_balance);
        txt_amt.setText(String.format("%.2f", Double.parseDouble(preference.getString("REAL_CHIPS", "0"))));


        textPointValue.setText(pointValue);
        txtTableName.setText(table_name);
        txtType.setText(game_type);
        final int min_balance = Integer.parseInt(min_table_value);
        txt_max.setText((min_balance * 10) + "");
        final int max_balance = Integer.parseInt(txt_max.getText().toString());

        final double avl_balance = Double.parseDouble(txt_amt.getText().toString());


        cdialog.show();
        mSocket.emit("player_connecting_to_table", mUsername, group_id, sit_value);
        // Gives up the seat request after 20 seconds unless a dialog button was pressed
        final Timer timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            int TimeCounter = 0;

            @Override
            public void run() {

                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {


                        if (TimeCounter == 20) {
                            is_sit_clicked = false;
                            timer.cancel();
                            cdialog.dismiss();
                            mSocket.emit("player_not_connecting_to_table", mUsername, group_id, sit_value);
                            return;
                        } else {
                            if (is_dialog_button_clicked) {
                                timer.cancel();
                            }
                        }
                        TimeCounter++;
                    }
                });
            }
        }, 0, 1000);


        final EditText amount = cdialog.findViewById(R.id.etxt_amount);
        amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int entered_amount;

                if (!s.toString().equals("")) {
                    entered_amount = Integer.parseInt(s.toString());
                } else {
                    entered_amount = 0;
                }

                if (entered_amount < min_balance || entered_amount > max_balance || entered_amount > avl_balance) {
                    amount.setError("Please Enter Valid Amount");
                }
            }
        });


        Button btn_ok = cdialog.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Constants.onGameLoby = true;
                is_dialog_button_clicked = true;
                is_sit_clicked = true;

                amount_str = amount.getText().toString();

                player_poolamount = poolamt;

                if (amount_str.equals("")) {

                    int newamt = min_balance * 10;
                    if (newamt >= min_balance && newamt <= max_balance) {
                        if (newamt <= avl_balance) {
                            entered_amount = newamt;
                        } else {
                            entered_amount = avl_balance;
                        }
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

        Button btn_cancel = cdialog.findViewById(R.id.btn_cancel);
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

    public void sitHere() {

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

                if (Constants.onGameLoby) {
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

    private void showCards(final List<AssignedCards> assignedCardsList, final List<AssignedCards> openCards, String jokerPath, final boolean isFirst) {
        AssignedCards assignedCards = new AssignedCards();
        AssignedCards assignedCardToAdd = new AssignedCards();
        card_back_layout.setVisibility(View.GONE);
        initial_card_layout.setVisibility(View.VISIBLE);
        initial_card_layout.removeAllViews();

        finish_card.setVisibility(View.VISIBLE);
        txtFinish.setVisibility(View.VISIBLE);
        set_visibility();

        if (assignedCardsList.size() > 0) {
            if (game_start == 0) {
                game_start++;
            }

            if (play_first) {
                if (is_audio_enable) {
                    final MediaPlayer mediaPlayer = MediaPlayer.create(context, R.raw.shuffle);
                    mediaPlayer.start();
                }
                play_first = false;
            }

            if (isFirst) {
                for (int m = 0; m < assignedCardsList.size(); m++) {
                    AssignedCards assignedCardsToAdd = assignedCardsList.get(m);

                    card_image_button = new ImageView(getActivity());
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

                    layoutParams.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);

                    if (m != 0) {
                        layoutParams.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * m;
                    }

                    Log.e("Id", assignedCardsToAdd.id);
                    Log.e("Name", assignedCardsToAdd.name);
                    Log.e("suit", assignedCardsToAdd.suit);

                    int index = Integer.parseInt(assignedCardsToAdd.id) - 1;

                    card_image_button.setClickable(true);
                    card_image_button.setId(m + 10);
                    card_image_button.setTag(("A:" + m));
                    card_image_button.setLayoutParams(layoutParams);
                    card_image_button.setImageResource(R.drawable.backcard);
                    initial_card_layout.addView(card_image_button);

                }
                Timer t = new Timer();
                t.scheduleAtFixedRate(new TimerTask() {
                    int TimeCounter = 0;

                    @Override
                    public void run() {
                        if (getActivity() == null)
                            return;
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
                                    showFlipCard(assignedCardsList, isFirst);
                                    t.cancel();
                                }
                                TimeCounter++;
                            }
                        });
                    }
                }, 0, 500);
            } else {
                showFlipCard(assignedCardsList, isFirst);
            }
        }
        open_card_layout.setVisibility(View.VISIBLE);
        open_card.setVisibility(View.VISIBLE);
        open_card.setImageDrawable(null);
        if (openCards.size() > 0) {
            AssignedCards openedCard = openCards.get(openCards.size() - 1);
            String[] openCardPath = openedCard.card_path.split("\\.", 0);
            int openCardId = Integer.parseInt(openCardPath[0]) - 1;
            open_card.setImageResource(imageArray[openCardId]);
            showAnimatedCard.setImageResource(imageArray[openCardId]);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.rounded_black_background_layout);
            open_card.setBackground(drawable);
        }

        flip_card.setVisibility(View.VISIBLE);
        joker_card.setVisibility(View.VISIBLE);
        img_papplu_card.setVisibility(View.VISIBLE);
        txtPappluJoker.setVisibility(View.VISIBLE);

        Picasso.with(getActivity()).load(Constants.IMAGE_URL + jokerPath).into(joker_card);
        Picasso.with(getActivity()).load(Constants.IMAGE_URL + papplu_Joker).into(img_papplu_card);

        Drawable drawable = getResources().getDrawable(R.drawable.rounded_black_background_layout);
        finish_card.setBackground(drawable);

        if (assignedCardsList.size() > 13) {
            drop.setVisibility(View.GONE);
        }
    }

    public void showFlipCard(final List<AssignedCards> assignedCards, final boolean isfirst) {

        AssignedCards assignedCardsToAdd = new AssignedCards();

        for (int m = 0; m < assignedCards.size(); m++) {
            assignedCardsToAdd = assignedCards.get(m);
            card_image_button = new ImageView(getActivity());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);

            if (m != 0) {
                layoutParams.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * m;
            }

            Log.e("Id", assignedCardsToAdd.id);
            Log.e("Name", assignedCardsToAdd.name);
            Log.e("suit", assignedCardsToAdd.suit);

            // Cards of the second deck reuse the images of the first one
            int index = Integer.parseInt(assignedCardsToAdd.id) - 1;
            if (index > 52 && index != 105) {
                index = index - 53;
            } else if (index == 105) {
                index = 53;
            }
            card_image_button.setClickable(true);
            card_image_button.setId(m + 10);

            card_image_button.setTag(("A:" + m));

            card_image_button.setLayoutParams(layoutParams);
            card_image_button.setImageResource(imageArray[index]);

            initial_card_layout.addView(card_image_button);

            if (isfirst) {
                card_image_button.clearAnimation();
                card_image_button.setAnimation(animation4);
                card_image_button.startAnimation(animation4);
            }

            Log.e("SideJooker", side_joker);
            int side_joker_image_id = Integer.parseInt(side_joker.split("\\.")[0]);
            String side_joker_str = "";
            if (side_joker_image_id <= 4) {
                side_joker_str = "Ace";
            } else if (side_joker_image_id > 4 && side_joker_image_id <= 8) {
                side_joker_str = "King";
            } else if (side_joker_image_id > 8 && side_joker_image_id <= 12) {
                side_joker_str = "Queen";
            } else if (side_joker_image_id > 12 && side_joker_image_id <= 16) {
                side_joker_str = "Jack";
            } else if (side_joker_image_id > 16 && side_joker_image_id <= 20) {
                side_joker_str = "Ten";
            } else if (side_joker_image_id > 20 && side_joker_image_id <= 24) {
                side_joker_str = "Nine";
            } else if (side_joker_image_id > 24 && side_joker_image_id <= 28) {
                side_joker_str = "Eight";
            } else if (side_joker_image_id > 28 && side_joker_image_id <= 32) {
                side_joker_str = "Seven";
            } else if (side_joker_image_id > 32 && side_joker_image_id <= 36) {
                side_joker_str = "Six";
            } else if (side_joker_image_id > 36 && side_joker_image_id <= 40) {
                side_joker_str = "Five";
            } else if (side_joker_image_id > 40 && side_joker_image_id <= 44) {
                side_joker_str = "Four";
            } else if (side_joker_image_id > 44 && side_joker_image_id <= 48) {
                side_joker_str = "Three";
            } else if (side_joker_image_id > 48 && side_joker_image_id <= 52) {
                side_joker_str = "Two";
            } else if (side_joker_image_id == 53) {
                side_joker_str = "Black Joker";
            } else if (side_joker_image_id == 54) {
                side_joker_str = "Red Joker";
            }
            if (((assignedCardsToAdd.name.equalsIgnoreCase(side_joker_str)))) {
                ImageView imageView = new ImageView(getActivity());
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(50, 50);
                params.addRule(RelativeLayout.ALIGN_BOTTOM, m + 10);
                params.addRule(RelativeLayout.ALIGN_LEFT, m + 10);
                imageView.setLayoutParams(params);
                imageView.setImageResource(R.drawable.joker);
                initial_card_layout.addView(imageView);
            }

            final int finalM = m;
            card_image_button.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            view.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(view), view, 0);
                            touchView = view;
                            onCardSelectInitial(view, finalM);
                            break;
                        case MotionEvent.ACTION_UP:
                            onCardSelectInitial(view, finalM);
                            break;
                    }
                    return true;
                }
            });
            card_image_button.setOnDragListener(new MyDragListener());
            if (!is_sorted && !is_grouped && !initial_group) {
                sort.setVisibility(View.VISIBLE);
            }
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

    private void onCardSelectInitial(View view, int position) {
        try {
            for (int i = 0; i < initial_card_layout.getChildCount(); i++) {
                selectedView = initial_card_layout.getChildAt(i);
                if (selectedView.getId() == view.getId()) {
                    AssignedCards assignedCards = assignedCardsList.get(position);
                    if (selectedCardsList.contains(assignedCards)) {
                        selectedView.setBackground(null);
                        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) selectedView.getLayoutParams();
                        rlp.bottomMargin = 0;
                        selectedView.setLayoutParams(rlp);
                        selectedCardsList.remove(assignedCards);
                        for (int j = 0; j < selected_parents.size(); j++) {
                            if (selected_parents.get(j).equals(0)) {
                                selected_parents.remove(j);
                                break;
                            }
                        }
                    } else {
                        Drawable drawable = getResources().getDrawable(R.drawable.highlight);
                        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) selectedView.getLayoutParams();
                        rlp.bottomMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                        selectedView.setLayoutParams(rlp);
                        selectedCardsList.add(assignedCards);
                        selected_parents.add(0);
                    }
                    break;
                }
            }
            if (selectedCardsList.size() == 0) {
                set_visibility();
                return;
            }

            if (!turn.equals("true") || selectedCardsList.size() != 1 || assignedCardsList.size() != 14) {
                if (selectedCardsList.size() > 1) {
                    set_visibility();
                    group.setVisibility(View.VISIBLE);
                }
                return;
            }

            set_visibility();
            discard.setVisibility(View.VISIBLE);
            finish.setVisibility(View.VISIBLE);
            discard.setEnabled(true);
            side_discard.setEnabled(true);
            finish.setEnabled(true);

        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateCards(List<AssignedCards> openWrapperList) {
        int openCardId;

        if (openWrapperList.size() > 0) {
            AssignedCards openedCard = openWrapperList.get(openWrapperList.size() - 1);
            String[] openCardPath = openedCard.card_path.split("\\.", 0);
            openCardId = Integer.parseInt(openCardPath[0]) - 1;
            open_card.setImageResource(imageArray[openCardId]);
            showAnimatedCard.setImageResource(imageArray[openCardId]);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.rounded_black_background_layout);
            open_card.setBackground(drawable);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                v.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(v), v, 0);
                touchView = v;
                return true;
            }
            case MotionEvent.ACTION_UP: {
                if ((touchView.getId() == R.id.img_show_card)) {
                    if (!is_joker_card) {
                        open_card.setEnabled(false);
                        flip_card.setEnabled(false);
                        open_card_select();
                    }
                } else if ((touchView.getId() == R.id.img_flip_card)) {
                    open_card.setEnabled(false);
                    flip_card.setEnabled(false);
                    close_card_select();
                }
                return true;
            }
            default:
                break;
        }
        return true;
    }

    private void callTimer(final int tick) {
        Timer t = new Timer();
        t.scheduleAtFixedRate(new TimerTask() {
            int TimeCounter = 0;

            @Override
            public void run() {
                if (getActivity() == null)
                    return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (TimeCounter == tick) {
                            t.cancel();
                            first_opp_card.clearAnimation();
                            first_user_card.clearAnimation();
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
            @Override
            public void onTick(long millisUntilFinished) {
                int i = miliSecond - (int) millisUntilFinished;
                progressBarCircleBack.setProgress((int) i);
            }

            @Override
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
            @Override
            public void onTick(long millisUntilFinished) {
                int i = miliSecond - (int) millisUntilFinished;
                progressBarCircleFront.setProgress((int) i);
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

    private void showSortCard(List<AssignedCards> CardsSuitCList, List<AssignedCards> CardsSuitHList, List<AssignedCards> CardsSuitDList, List<AssignedCards> CardsSuitSList,
                              List<AssignedCards> CardsGroup5List, List<AssignedCards> CardsGroup6List, List<AssignedCards> CardsGroup7List) {
        Log.i("TwoPlayerGameActivity", "assignedCardsList: " + assignedCardsList.size());
        Log.i("TwoPlayerGameActivity", "selectedCardsList: " + selectedCardsList.size());
        Log.i("TwoPlayerGameActivity", "CardsSuitCList: " + CardsSuitCList.size());
        Log.i("TwoPlayerGameActivity", "CardsSuitHList: " + CardsSuitHList.size());
        Log.i("TwoPlayerGameActivity", "CardsSuitDList: " + CardsSuitDList.size());
        Log.i("TwoPlayerGameActivity", "CardsSuitSList: " + CardsSuitSList.size());

        Log.i("TwoPlayerGameActivity", "CardsGroup5List: " + CardsGroup5List.size());
        Log.i("TwoPlayerGameActivity", "CardsGroup6List: " + CardsGroup6List.size());
        Log.i("TwoPlayerGameActivity", "CardsGroup7List: " + CardsGroup7List.size());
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

        total_card_size = CardsSuitCList.size() +
                CardsSuitHList.size() +
                CardsSuitDList.size() +
                CardsSuitSList.size() +
                CardsGroup5List.size() +
                CardsGroup6List.size() +
                CardsGroup7List.size();
        final LinearLayout linearLayout = new LinearLayout(getActivity());
        LinearLayout.LayoutParams llparam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        linearLayout.setLayoutParams(llparam);

        final RelativeLayout relativeLayout1 = new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams rparam1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        relativeLayout1.setLayoutParams(rparam1);

        final LinearLayout linearLayout1 = new LinearLayout(getActivity());
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);

        linearLayout1.setLayoutParams(llp);
        linearLayout1.setOrientation(LinearLayout.VERTICAL);
        linearLayout1.setId(1);
        LinearLayout.LayoutParams ll1params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ll1params.gravity = Gravity.CENTER_HORIZONTAL;
        LinearLayout ll1 = new LinearLayout(getActivity());
        ll1.setLayoutParams(ll1params); //now assign that params to layout
        ll1.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams l1mParams = new LinearLayout.LayoutParams(30, 30);
        l1mParams.gravity = Gravity.CENTER_HORIZONTAL;
        ImageView imageView1 = new ImageView(getActivity());
        imageView1.setLayoutParams(l1mParams);
        LinearLayout.LayoutParams ll1tvparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ll1tvparams.gravity = Gravity.CENTER_HORIZONTAL;
        ll1tvparams.leftMargin = 10;
        TextView textView1 = new TextView(getActivity());
        textView1.setLayoutParams(ll1tvparams);
        textView1.setTextColor(getActivity().getResources().getColor(R.color.white));
        textView1.setTextSize(10f);

        final RelativeLayout relativeLayout2 = new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams rparam2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        rparam2.leftMargin = 20;
        relativeLayout2.setLayoutParams(rparam2);

        final LinearLayout linearLayout2child = new LinearLayout(getActivity());
        LinearLayout.LayoutParams llch2 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);

        linearLayout2child.setLayoutParams(llch2);
        linearLayout2child.setOrientation(LinearLayout.VERTICAL);
        linearLayout2child.setId(2);
        LinearLayout.LayoutParams ll2chparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ll2chparams.gravity = Gravity.CENTER_HORIZONTAL;
        LinearLayout ll2 = new LinearLayout(getActivity());
        ll2.setLayoutParams(ll2chparams); //now assign that params to layout
        ll2.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams l2mParams = new LinearLayout.LayoutParams(30, 30);
        l2mParams.gravity = Gravity.CENTER_HORIZONTAL;
        ImageView imageView2 = new ImageView(getActivity());
        imageView2.setLayoutParams(l2mParams);
        LinearLayout.LayoutParams ll2tvparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ll2tvparams.gravity = Gravity.CENTER_HORIZONTAL;
        ll2tvparams.leftMargin = 10;
        TextView textView2 = new TextView(getActivity());
        textView2.setLayoutParams(ll2tvparams);
        textView2.setTextColor(getActivity().getResources().getColor(R.color.white));
        textView2.setTextSize(10f);

        final RelativeLayout relativeLayout3 = new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams rparam3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        rparam3.leftMargin = 20;
        relativeLayout3.setLayoutParams(rparam3);

        final LinearLayout linearLayout3child = new LinearLayout(getActivity());
        LinearLayout.LayoutParams llch3 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);

        linearLayout3child.setLayoutParams(llch3);
        linearLayout3child.setOrientation(LinearLayout.VERTICAL);
        linearLayout3child.setId(3);
        LinearLayout.LayoutParams ll3chparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ll3chparams.gravity = Gravity.CENTER_HORIZONTAL;
        LinearLayout ll3 = new LinearLayout(getActivity());
        ll3.setLayoutParams(ll3chparams); //now assign that params to layout
        ll3.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams l3mParams = new LinearLayout.LayoutParams(30, 30);
        l3mParams.gravity = Gravity.CENTER_HORIZONTAL;
        ImageView imageView3 = new ImageView(getActivity());
        imageView3.setLayoutParams(l3mParams);
        LinearLayout.LayoutParams ll3tvparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ll3tvparams.gravity = Gravity.CENTER_HORIZONTAL;
        ll3tvparams.leftMargin = 10;
        TextView textView3 = new TextView(getActivity());
        textView3.setLayoutParams(ll3tvparams);
        textView3.setTextColor(getActivity().getResources().getColor(R.color.white));
        textView3.setTextSize(10f);

        final RelativeLayout relativeLayout4 = new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams rparam4 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        rparam4.leftMargin = 20;
        relativeLayout4.setLayoutParams(rparam4);

        final LinearLayout linearLayout4child = new LinearLayout(getActivity());
        LinearLayout.LayoutParams llch4 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);

        linearLayout4child.setLayoutParams(llch4);
        linearLayout4child.setOrientation(LinearLayout.VERTICAL);
        linearLayout4child.setId(4);
        LinearLayout.LayoutParams ll4chparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ll4chparams.gravity = Gravity.CENTER_HORIZONTAL;
        LinearLayout ll4 = new LinearLayout(getActivity());
        ll4.setLayoutParams(ll4chparams); //now assign that params to layout
        ll4.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams l4mParams = new LinearLayout.LayoutParams(30, 30);
        l4mParams.gravity = Gravity.CENTER_HORIZONTAL;
        ImageView imageView4 = new ImageView(getActivity());
        imageView4.setLayoutParams(l4mParams);
        LinearLayout.LayoutParams ll4tvparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ll4tvparams.gravity = Gravity.CENTER_HORIZONTAL;
        ll4tvparams.leftMargin = 10;
        TextView textView4 = new TextView(getActivity());
        textView4.setLayoutParams(ll4tvparams);
        textView4.setTextColor(getActivity().getResources().getColor(R.color.white));
        textView4.setTextSize(10f);

        final RelativeLayout relativeLayout5 = new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams rparam5 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        rparam5.leftMargin = 20;
        relativeLayout5.setLayoutParams(rparam5);

        final LinearLayout linearLayout5child = new LinearLayout(getActivity());
        LinearLayout.LayoutParams llch5 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);

        linearLayout5child.setLayoutParams(llch5);
        linearLayout5child.setOrientation(LinearLayout.VERTICAL);
        linearLayout5child.setId(5);
        LinearLayout.LayoutParams ll5chparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ll5chparams.gravity = Gravity.CENTER_HORIZONTAL;
        LinearLayout ll5 = new LinearLayout(getActivity());
        ll5.setLayoutParams(ll5chparams); //now assign that params to layout
        ll5.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams l5mParams = new LinearLayout.LayoutParams(30, 30);
        l5mParams.gravity = Gravity.CENTER_HORIZONTAL;
        ImageView imageView5 = new ImageView(getActivity());
        imageView5.setLayoutParams(l5mParams);
        LinearLayout.LayoutParams ll5tvparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ll5tvparams.gravity = Gravity.CENTER_HORIZONTAL;
        ll5tvparams.leftMargin = 10;
        TextView textView5 = new TextView(getActivity());
        textView5.setLayoutParams(ll5tvparams);
        textView5.setTextColor(getActivity().getResources().getColor(R.color.white));
        textView5.setTextSize(10f);

        final RelativeLayout relativeLayout6 = new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams rparam6 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        rparam6.leftMargin = 20;
        relativeLayout6.setLayoutParams(rparam6);

        final LinearLayout linearLayout6child = new LinearLayout(getActivity());
        LinearLayout.LayoutParams llch6 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);

        linearLayout6child.setLayoutParams(llch6);
        linearLayout6child.setOrientation(LinearLayout.VERTICAL);
        linearLayout6child.setId(6);
        LinearLayout.LayoutParams ll6chparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ll6chparams.gravity = Gravity.CENTER_HORIZONTAL;
        LinearLayout ll6 = new LinearLayout(getActivity());
        ll6.setLayoutParams(ll6chparams); //now assign that params to layout
        ll6.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams l6mParams = new LinearLayout.LayoutParams(30, 30);
        l6mParams.gravity = Gravity.CENTER_HORIZONTAL;
        ImageView imageView6 = new ImageView(getActivity());
        imageView6.setLayoutParams(l6mParams);
        LinearLayout.LayoutParams ll6tvparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ll6tvparams.gravity = Gravity.CENTER_HORIZONTAL;
        ll6tvparams.leftMargin = 10;
        TextView textView6 = new TextView(getActivity());
        textView6.setLayoutParams(ll6tvparams);
        textView6.setTextColor(getActivity().getResources().getColor(R.color.white));
        textView6.setTextSize(10f);

        final RelativeLayout relativeLayout7 = new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams rparam7 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        rparam7.leftMargin = 20;
        relativeLayout7.setLayoutParams(rparam7);

        final LinearLayout linearLayout7child = new LinearLayout(getActivity());
        LinearLayout.LayoutParams llch7 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);

        linearLayout7child.setLayoutParams(llch7);
        linearLayout7child.setOrientation(LinearLayout.VERTICAL);
        linearLayout7child.setId(7);
        LinearLayout.LayoutParams ll7chparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ll7chparams.gravity = Gravity.CENTER_HORIZONTAL;
        LinearLayout ll7 = new LinearLayout(getActivity());
        ll7.setLayoutParams(ll7chparams); //now assign that params to layout
        ll7.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams l7mParams = new LinearLayout.LayoutParams(30, 30);
        l7mParams.gravity = Gravity.CENTER_HORIZONTAL;
        ImageView imageView7 = new ImageView(getActivity());
        imageView7.setLayoutParams(l7mParams);
        LinearLayout.LayoutParams ll7tvparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ll7tvparams.gravity = Gravity.CENTER_HORIZONTAL;
        ll7tvparams.leftMargin = 10;
        TextView textView7 = new TextView(getActivity());
        textView7.setLayoutParams(ll7tvparams);
        textView7.setTextColor(getActivity().getResources().getColor(R.color.white));
        textView7.setTextSize(10f);

        // rank name of the side joker, taken from the number in its image name
        int joker_postion = Integer.parseInt(side_joker.split("\\.")[0]);
        String jokerName = "";
        if (joker_postion <= 4) {
            jokerName = "Ace";
        } else if ((joker_postion > 4) && (joker_postion <= 8)) {
            jokerName = "King";
        } else if ((joker_postion > 8) && (joker_postion <= 12)) {
            jokerName = "Queen";
        } else if ((joker_postion > 12) && (joker_postion <= 16)) {
            jokerName = "Jack";
        } else if ((joker_postion > 16) && (joker_postion <= 20)) {
            jokerName = "Ten";
        } else if ((joker_postion > 20) && (joker_postion <= 24)) {
            jokerName = "Nine";
        } else if ((joker_postion > 24) && (joker_postion <= 28)) {
            jokerName = "Eight";
        } else if ((joker_postion > 28) && (joker_postion <= 32)) {
            jokerName = "Seven";
        } else if ((joker_postion > 32) && (joker_postion <= 36)) {
            jokerName = "Six";
        } else if ((joker_postion > 36) && (joker_postion <= 40)) {
            jokerName = "Five";
        } else if ((joker_postion > 40) && (joker_postion <= 44)) {
            jokerName = "Four";
        } else if ((joker_postion > 44) && (joker_postion <= 48)) {
            jokerName = "Three";
        } else if ((joker_postion > 48) && (joker_postion <= 52)) {
            jokerName = "Two";
        } else if (joker_postion == 53) {
            jokerName = "Black Joker";
        } else if (joker_postion == 54) {
            jokerName = "Red Joker";
        }

        final String groupStatus1 = getGroupStatus(CardsSuitCList, jokerName);
        final String groupStatus2 = getGroupStatus(CardsSuitHList, jokerName);
        final String groupStatus3 = getGroupStatus(CardsSuitDList, jokerName);
        final String groupStatus4 = getGroupStatus(CardsSuitSList, jokerName);
        final String groupStatus5 = getGroupStatus(CardsGroup5List, jokerName);
        final String groupStatus6 = getGroupStatus(CardsGroup6List, jokerName);
        final String groupStatus7 = getGroupStatus(CardsGroup7List, jokerName);

        final ImageView relativeCardDiscard1 = new ImageView(getActivity());
        Drawable shape = getResources().getDrawable(R.drawable.rounded_blue_button);
        Drawable shape1 = getResources().getDrawable(R.drawable.rounded_transperent_button);

        relativeCardDiscard1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        final ImageView relativeCardDiscard2 = new ImageView(getActivity());

        relativeCardDiscard2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        final ImageView relativeCardDiscard3 = new ImageView(getActivity());

        relativeCardDiscard3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        final ImageView relativeCardDiscard4 = new ImageView(getActivity());

        relativeCardDiscard4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        final ImageView relativeCardDiscard5 = new ImageView(getActivity());

        relativeCardDiscard5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        final ImageView relativeCardDiscard6 = new ImageView(getActivity());

        relativeCardDiscard6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        final ImageView relativeCardDiscard7 = new ImageView(getActivity());

        relativeCardDiscard7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        if (CardsSuitCList.size() > 0) {
            group_size++;
            grpNo = 1;
            int CX = 0;
            for (int i = 0; i < CardsSuitCList.size(); i++) {
                AssignedCards localAssignedCards = CardsSuitCList.get(i);
                if (localAssignedCards.id.equals(recentSelectedCards.id)) {
                    group_no = 1;
                }
                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams card_image_params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                card_image_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                card_image_params.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                if (i != 0) {
                    card_image_params.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * i;
                }
                int cardID = Integer.parseInt(localAssignedCards.id) - 1;
                if (cardID > 52) {
                    if (cardID == 105) {
                        cardID = 53;
                    } else {
                        cardID = cardID - 53;
                    }
                }
                card_image_button.setImageResource(imageArray[cardID]);
                card_image_button.setClickable(true);
                int id = i + 100;
                card_image_button.setId(id);
                card_image_button.setTag("C:" + i);
                card_image_button.setLayoutParams(card_image_params);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                relativeLayout1.addView(card_image_button);
                if (localAssignedCards.name.equalsIgnoreCase(jokerName)) {
                    ImageView joker_image = new ImageView(getActivity());
                    RelativeLayout.LayoutParams joker_mini_params = new RelativeLayout.LayoutParams(50, 50);
                    joker_mini_params.addRule(RelativeLayout.ALIGN_BOTTOM, id);
                    joker_mini_params.addRule(RelativeLayout.ALIGN_LEFT, id);
                    joker_image.setLayoutParams(joker_mini_params);
                    joker_image.setImageResource(R.drawable.joker);
                    relativeLayout1.addView(joker_image);
                } else {
                    CX = CX + Integer.parseInt(localAssignedCards.game_points);
                }
                final ImageView finalCard_image_button = card_image_button;
                final RelativeLayout finalRelativeLayout = relativeLayout1;
                final int finalI = i;
                finalCard_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction() & MotionEvent.ACTION_MASK) {
                            case MotionEvent.ACTION_DOWN: {
                                ClipData data = ClipData.newPlainText("", "");
                                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
                                v.startDrag(data, shadowBuilder, v, 0);
                                touchView = v;
                                onCardSelectGroup(v, finalRelativeLayout, CardsSuitCList, 1, finalI);

                                if (selectedCardsList.size() == 1) {
                                    selected_group_id = 1;
                                    card_selected = true;
                                    relativeCardDiscard1.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard2.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard3.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard4.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard5.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard6.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard7.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    relativeCardDiscard1.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard2.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard3.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard4.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard5.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard6.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                            }
                            break;
                            case MotionEvent.ACTION_UP: {
                                Log.i("TwoPlayerGameActivity", "CX Up: " + event.getX() + "CY Up:" + event.getY());
                                if (selectedCardsList.size() == 1) {
                                    selected_group_id = 1;
                                    card_selected = true;
                                    relativeCardDiscard1.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard2.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard3.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard4.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard5.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard6.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard7.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    relativeCardDiscard1.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard2.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard3.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard4.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard5.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard6.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                            }
                            break;

                            case MotionEvent.ACTION_MOVE:
                                Log.i("TwoPlayerGameActivity", "CX:" + event.getX() + "CY:" + event.getY());
                                break;
                        }

                        return true;
                    }
                });

                card_image_button.setOnDragListener(new MyDragListener());
            }
            if (groupStatus1.equalsIgnoreCase("PURE")) {
                textView1.setText(groupStatus1);
                imageView1.setImageResource(R.drawable.valid);
            } else {
                if (groupStatus1.equalsIgnoreCase("")) {
                    imageView1.setImageResource(R.drawable.invalid);
                    textView1.setText(CX + " PTS.");
                } else {
                    if (pureSequenceCount > 0) {
                        imageView1.setImageResource(R.drawable.valid);
                        textView1.setText(groupStatus1);
                    } else {
                        imageView1.setImageResource(R.drawable.invalid);
                        textView1.setText(groupStatus1 + " " + CX + " PTS.");
                    }
                }
            }
            ll1.addView(imageView1);
            ll1.addView(textView1);
            linearLayout1.addView(relativeLayout1);
            linearLayout1.addView(ll1);
            linearLayout1.setOnDragListener(new MyDragListener());
            linearLayout.addView(linearLayout1);

        }

        if (CardsSuitHList.size() > 0) {
            group_size++;
            grpNo = 2;
            int HX = 0;
            for (int i = 0; i < CardsSuitHList.size(); i++) {
                AssignedCards localAssignedCards = CardsSuitHList.get(i);
                if (localAssignedCards.id.equals(recentSelectedCards.id)) {
                    group_no = 2;
                }
                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams card_image_params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                card_image_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                card_image_params.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                if (i != 0) {
                    card_image_params.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * i;
                } else {
                    card_image_params.leftMargin = 10;
                }
                int cardID = Integer.parseInt(localAssignedCards.id) - 1;
                if (cardID > 52) {
                    if (cardID == 105) {
                        cardID = 53;
                    } else {
                        cardID = cardID - 53;
                    }
                }
                card_image_button.setImageResource(imageArray[cardID]);
                card_image_button.setClickable(true);
                int id = i + 200;
                card_image_button.setId(id);
                card_image_button.setTag("H:" + i);
                card_image_button.setLayoutParams(card_image_params);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                relativeLayout2.addView(card_image_button);
                Log.e("SideJooker", side_joker);
                if (localAssignedCards.name.equalsIgnoreCase(jokerName)) {
                    ImageView joker_image = new ImageView(getActivity());
                    RelativeLayout.LayoutParams joker_mini_params = new RelativeLayout.LayoutParams(50, 50);
                    joker_mini_params.addRule(RelativeLayout.ALIGN_BOTTOM, id);
                    joker_mini_params.addRule(RelativeLayout.ALIGN_LEFT, id);
                    joker_image.setLayoutParams(joker_mini_params);
                    joker_image.setImageResource(R.drawable.joker);
                    relativeLayout2.addView(joker_image);
                } else {
                    HX = HX + Integer.parseInt(localAssignedCards.game_points);
                }
                final ImageView finalCard_image_button = card_image_button;
                final RelativeLayout finalRelativeLayout = relativeLayout2;
                final int finalI = i;
                finalCard_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction() & MotionEvent.ACTION_MASK) {
                            case MotionEvent.ACTION_DOWN: {
                                ClipData data = ClipData.newPlainText("", "");
                                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
                                v.startDrag(data, shadowBuilder, v, 0);
                                touchView = v;
                                onCardSelectGroup(v, finalRelativeLayout, CardsSuitHList, 2, finalI);
                                if (selectedCardsList.size() == 1) {
                                    selected_group_id = 2;
                                    relativeCardDiscard1.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard2.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard3.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard4.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard5.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard6.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard7.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    relativeCardDiscard1.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard2.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard3.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard4.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard5.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard6.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                            }
                            break;

                            case MotionEvent.ACTION_UP: {
                                Log.i("TwoPlayerGameActivity", "HX Up: " + event.getX() + "HY Up:" + event.getY());
                                if (selectedCardsList.size() == 1) {
                                    selected_group_id = 2;
                                    relativeCardDiscard1.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard2.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard3.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard4.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard5.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard6.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard7.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    relativeCardDiscard1.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard2.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard3.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard4.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard5.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard6.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                            }
                            break;

                            case MotionEvent.ACTION_MOVE:
                                Log.i("TwoPlayerGameActivity", "HX: " + event.getX() + "HY: " + event.getY());

                                break;
                        }
                        return true;
                    }
                });

                card_image_button.setOnDragListener(new MyDragListener());
            }
            if (groupStatus2.equalsIgnoreCase("PURE")) {
                textView2.setText(groupStatus2);
                imageView2.setImageResource(R.drawable.valid);
            } else {
                if (groupStatus2.equalsIgnoreCase("")) {
                    textView2.setText(HX + " PTS.");
                    imageView2.setImageResource(R.drawable.invalid);
                } else {
                    if (pureSequenceCount > 0) {
                        textView2.setText(groupStatus2);
                        imageView2.setImageResource(R.drawable.valid);
                    } else {
                        imageView2.setImageResource(R.drawable.invalid);
                        textView2.setText(groupStatus2 + " " + HX + " PTS.");

                    }
                }
            }
            ll2.addView(imageView2);
            ll2.addView(textView2);
            linearLayout2child.addView(relativeLayout2);
            linearLayout2child.addView(ll2);
            linearLayout2child.setOnDragListener(new MyDragListener());
            linearLayout.addView(linearLayout2child);

        }

        if (CardsSuitDList.size() > 0) {
            group_size++;
            grpNo = 3;
            int DX = 0;
            for (int i = 0; i < CardsSuitDList.size(); i++) {
                AssignedCards localAssignedCards = CardsSuitDList.get(i);

                if (localAssignedCards.id.equals(recentSelectedCards.id)) {
                    group_no = 3;
                }
                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams card_image_params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                card_image_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                card_image_params.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                if (i != 0) {
                    card_image_params.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * i;
                } else {
                    card_image_params.leftMargin = 10;
                }
                int cardID = Integer.parseInt(localAssignedCards.id) - 1;
                if (cardID > 52) {
                    if (cardID == 105) {
                        cardID = 53;
                    } else {
                        cardID = cardID - 53;
                    }
                }
                card_image_button.setImageResource(imageArray[cardID]);
                card_image_button.setClickable(true);
                int id = i + 300;
                card_image_button.setId(id);
                card_image_button.setTag("D:" + i);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                card_image_button.setLayoutParams(card_image_params);
                relativeLayout3.addView(card_image_button);
                Log.e("SideJooker", side_joker);
                if (localAssignedCards.name.equalsIgnoreCase(jokerName)) {
                    ImageView joker_image = new ImageView(getActivity());
                    RelativeLayout.LayoutParams joker_mini_params = new RelativeLayout.LayoutParams(50, 50);
                    joker_mini_params.addRule(RelativeLayout.ALIGN_BOTTOM, id);
                    joker_mini_params.addRule(RelativeLayout.ALIGN_LEFT, id);
                    joker_image.setLayoutParams(joker_mini_params);
                    joker_image.setImageResource(R.drawable.joker);
                    relativeLayout3.addView(joker_image);
                } else {
                    DX = DX + Integer.parseInt(localAssignedCards.game_points);
                }
                final ImageView finalCard_image_button = card_image_button;
                final RelativeLayout finalRelativeLayout = relativeLayout3;
                final int finalI = i;
                finalCard_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction() & MotionEvent.ACTION_MASK) {
                            case MotionEvent.ACTION_DOWN: {
                                ClipData data = ClipData.newPlainText("", "");
                                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
                                v.startDrag(data, shadowBuilder, v, 0);
                                touchView = v;
                                onCardSelectGroup(v, finalRelativeLayout, CardsSuitDList, 3, finalI);

                                if (selectedCardsList.size() == 1) {
                                    relativeCardDiscard1.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard2.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard3.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard4.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard5.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard6.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard7.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    relativeCardDiscard1.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard2.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard3.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard4.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard5.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard6.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                            }
                            break;
                            case MotionEvent.ACTION_UP: {
                                Log.i("TwoPlayerGameActivity", "DX: " + event.getX() + "DY:" + event.getY());

                                if (selectedCardsList.size() == 1) {
                                    relativeCardDiscard1.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard2.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard3.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard4.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard5.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard6.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard7.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    relativeCardDiscard1.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard2.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard3.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard4.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard5.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard6.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                            }
                            break;

                        }

                        return true;
                    }
                });

                card_image_button.setOnDragListener(new MyDragListener());
            }
            if (groupStatus3.equalsIgnoreCase("PURE")) {
                textView3.setText(groupStatus3);
                imageView3.setImageResource(R.drawable.valid);
            } else {
                if (groupStatus3.equalsIgnoreCase("")) {
                    textView3.setText(DX + " PTS.");
                    imageView3.setImageResource(R.drawable.invalid);
                } else {
                    if (pureSequenceCount > 0) {
                        textView3.setText(groupStatus3);
                        imageView3.setImageResource(R.drawable.valid);
                    } else {
                        textView3.setText(groupStatus3 + " " + DX + " PTS.");
                        imageView3.setImageResource(R.drawable.invalid);
                    }
                }
            }
            ll3.addView(imageView3);
            ll3.addView(textView3);
            linearLayout3child.addView(relativeLayout3);
            linearLayout3child.addView(ll3);
            linearLayout3child.setOnDragListener(new MyDragListener());
            linearLayout.addView(linearLayout3child);

        }

        if (CardsSuitSList.size() > 0) {
            group_size++;
            grpNo = 4;
            int SX = 0;
            for (int i = 0; i < CardsSuitSList.size(); i++) {
                AssignedCards localAssignedCards = CardsSuitSList.get(i);


                if (localAssignedCards.id.equals(recentSelectedCards.id)) {
                    group_no = 4;
                }
                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams card_image_params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                card_image_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                card_image_params.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                if (i != 0) {
                    card_image_params.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * i;
                } else {
                    card_image_params.leftMargin = 10;
                }
                int cardID = Integer.parseInt(localAssignedCards.id) - 1;
                if (cardID > 52) {
                    if (cardID == 105) {
                        cardID = 53;
                    } else {
                        cardID = cardID - 53;
                    }
                }
                card_image_button.setImageResource(imageArray[cardID]);
                card_image_button.setClickable(true);
                int id = i + 400;
                card_image_button.setId(id);
                card_image_button.setTag("S:" + i);
                card_image_button.setLayoutParams(card_image_params);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                relativeLayout4.addView(card_image_button);
                Log.e("SideJooker", side_joker);
                if (localAssignedCards.name.equalsIgnoreCase(jokerName)) {
                    ImageView joker_image = new ImageView(getActivity());
                    RelativeLayout.LayoutParams joker_mini_params = new RelativeLayout.LayoutParams(50, 50);
                    joker_mini_params.addRule(RelativeLayout.ALIGN_BOTTOM, id);
                    joker_mini_params.addRule(RelativeLayout.ALIGN_LEFT, id);
                    joker_image.setLayoutParams(joker_mini_params);
                    joker_image.setImageResource(R.drawable.joker);
                    relativeLayout4.addView(joker_image);
                } else {
                    SX = SX + Integer.parseInt(localAssignedCards.game_points);
                }
                final ImageView finalCard_image_button = card_image_button;
                final RelativeLayout finalRelativeLayout = relativeLayout4;
                final int finalI = i;
                finalCard_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction() & MotionEvent.ACTION_MASK) {
                            case MotionEvent.ACTION_DOWN: {
                                ClipData data = ClipData.newPlainText("", "");
                                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
                                v.startDrag(data, shadowBuilder, v, 0);
                                touchView = v;
                                onCardSelectGroup(v, finalRelativeLayout, CardsSuitSList, 4, finalI);

                                if (selectedCardsList.size() == 1) {
                                    relativeCardDiscard1.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard2.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard3.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard4.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard5.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard6.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard7.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    relativeCardDiscard1.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard2.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard3.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard4.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard5.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard6.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                            }
                            break;
                            case MotionEvent.ACTION_UP: {
                                Log.i("TwoPlayerGameActivity", "SX: " + event.getX() + "SY:" + event.getY());

                                if (selectedCardsList.size() == 1) {
                                    relativeCardDiscard1.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard2.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard3.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard4.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard5.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard6.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard7.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    relativeCardDiscard1.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard2.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard3.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard4.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard5.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard6.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                            }
                            break;
                        }
                        return true;
                    }
                });
                card_image_button.setOnDragListener(new MyDragListener());
            }
            if (groupStatus4.equalsIgnoreCase("PURE")) {
                textView4.setText(groupStatus4);
                imageView4.setImageResource(R.drawable.valid);
            } else {
                if (groupStatus4.equalsIgnoreCase("")) {
                    textView4.setText(SX + " PTS.");
                    imageView4.setImageResource(R.drawable.invalid);
                } else {
                    if (pureSequenceCount > 0) {
                        textView4.setText(groupStatus4);
                        imageView4.setImageResource(R.drawable.valid);
                    } else {
                        textView4.setText(groupStatus4 + " " + SX + " PTS.");
                        imageView4.setImageResource(R.drawable.invalid);
                    }
                }
            }
            ll4.addView(imageView4);
            ll4.addView(textView4);
            linearLayout4child.addView(relativeLayout4);
            linearLayout4child.addView(ll4);
            linearLayout4child.setOnDragListener(new MyDragListener());
            linearLayout.addView(linearLayout4child);

        }

        if (CardsGroup5List.size() > 0) {
            group_size++;
            grpNo = 5;
            int FX = 0;
            for (int i = 0; i < CardsGroup5List.size(); i++) {
                AssignedCards localAssignedCards = CardsGroup5List.get(i);

                if (localAssignedCards.id.equals(recentSelectedCards.id)) {
                    group_no = 5;
                }
                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams card_image_params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                card_image_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                card_image_params.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                if (i != 0) {
                    card_image_params.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * i;
                } else {
                    card_image_params.leftMargin = 10;
                }
                int cardID = Integer.parseInt(localAssignedCards.id) - 1;
                if (cardID > 52) {
                    if (cardID == 105) {
                        cardID = 53;
                    } else {
                        cardID = cardID - 53;
                    }
                }
                card_image_button.setImageResource(imageArray[cardID]);
                card_image_button.setClickable(true);
                int id = i + 500;
                card_image_button.setId(id);
                card_image_button.setTag("F:" + i);
                card_image_button.setLayoutParams(card_image_params);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                relativeLayout5.addView(card_image_button);
                Log.e("SideJooker", side_joker);
                if (localAssignedCards.name.equalsIgnoreCase(jokerName)) {
                    ImageView joker_image = new ImageView(getActivity());
                    RelativeLayout.LayoutParams joker_mini_params = new RelativeLayout.LayoutParams(50, 50);
                    joker_mini_params.addRule(RelativeLayout.ALIGN_BOTTOM, id);
                    joker_mini_params.addRule(RelativeLayout.ALIGN_LEFT, id);
                    joker_image.setLayoutParams(joker_mini_params);
                    joker_image.setImageResource(R.drawable.joker);
                    relativeLayout5.addView(joker_image);
                } else {
                    FX = FX + Integer.parseInt(localAssignedCards.game_points);
                }
                final ImageView finalCard_image_button = card_image_button;
                final RelativeLayout finalRelativeLayout = relativeLayout5;
                final int finalI = i;
                finalCard_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction() & MotionEvent.ACTION_MASK) {
                            case MotionEvent.ACTION_DOWN: {
                                ClipData data = ClipData.newPlainText("", "");
                                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
                                v.startDrag(data, shadowBuilder, v, 0);
                                touchView = v;
                                onCardSelectGroup(v, finalRelativeLayout, CardsGroup5List, 5, finalI);

                                if (selectedCardsList.size() == 1) {
                                    relativeCardDiscard1.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard2.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard3.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard4.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard5.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard6.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard7.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    relativeCardDiscard1.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard2.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard3.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard4.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard5.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard6.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                            }
                            break;
                            case MotionEvent.ACTION_UP: {
                                Log.i("TwoPlayerGameActivity", "5X: 168429245Y:16842925");

                                if (selectedCardsList.size() == 1) {
                                    relativeCardDiscard1.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard2.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard3.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard4.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard5.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard6.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard7.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    relativeCardDiscard1.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard2.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard3.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard4.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard5.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard6.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                            }
                            break;
                        }
                        return true;
                    }

                });

                card_image_button.setOnDragListener(new MyDragListener());
            }
            if (groupStatus5.equalsIgnoreCase("PURE")) {
                textView5.setText(groupStatus5);
                imageView5.setImageResource(R.drawable.valid);
            } else {
                if (groupStatus5.equalsIgnoreCase("")) {
                    textView5.setText(FX + " PTS.");
                    imageView5.setImageResource(R.drawable.invalid);
                } else {
                    if (pureSequenceCount > 0) {
                        textView5.setText(groupStatus5);
                        imageView5.setImageResource(R.drawable.valid);

                    } else {
                        textView5.setText(groupStatus5 + " " + FX + " PTS.");
                        imageView5.setImageResource(R.drawable.invalid);
                    }
                }
            }
            ll5.addView(imageView5);
            ll5.addView(textView5);
            linearLayout5child.addView(relativeLayout5);
            linearLayout5child.addView(ll5);
            linearLayout5child.setOnDragListener(new MyDragListener());
            linearLayout.addView(linearLayout5child);
        }

        if (CardsGroup6List.size() > 0) {
            group_size++;
            grpNo = 6;
            int SiX = 0;
            for (int i = 0; i < CardsGroup6List.size(); i++) {
                AssignedCards localAssignedCards = CardsGroup6List.get(i);

                if (localAssignedCards.id.equals(recentSelectedCards.id)) {
                    group_no = 6;
                }
                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams card_image_params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                card_image_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                card_image_params.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                if (i != 0) {
                    card_image_params.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * i;
                } else {
                    card_image_params.leftMargin = 10;
                }
                int cardID = Integer.parseInt(localAssignedCards.id) - 1;
                if (cardID > 52) {
                    if (cardID == 105) {
                        cardID = 53;
                    } else {
                        cardID = cardID - 53;
                    }
                }
                card_image_button.setImageResource(imageArray[cardID]);
                card_image_button.setClickable(true);
                int id = i + 600;
                card_image_button.setId(id);
                card_image_button.setTag("Si:" + i);
                card_image_button.setLayoutParams(card_image_params);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                relativeLayout6.addView(card_image_button);
                Log.e("SideJooker", side_joker);
                if (localAssignedCards.name.equalsIgnoreCase(jokerName)) {
                    ImageView joker_image = new ImageView(getActivity());
                    RelativeLayout.LayoutParams joker_mini_params = new RelativeLayout.LayoutParams(50, 50);
                    joker_mini_params.addRule(RelativeLayout.ALIGN_BOTTOM, id);
                    joker_mini_params.addRule(RelativeLayout.ALIGN_LEFT, id);
                    joker_image.setLayoutParams(joker_mini_params);
                    joker_image.setImageResource(R.drawable.joker);
                    relativeLayout6.addView(joker_image);
                } else {
                    SiX = SiX + Integer.parseInt(localAssignedCards.game_points);
                }
                final ImageView finalCard_image_button = card_image_button;
                final RelativeLayout finalRelativeLayout = relativeLayout6;
                final int finalI = i;
                finalCard_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction() & MotionEvent.ACTION_MASK) {
                            case MotionEvent.ACTION_DOWN: {
                                ClipData data = ClipData.newPlainText("", "");
                                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
                                v.startDrag(data, shadowBuilder, v, 0);
                                touchView = v;
                                onCardSelectGroup(v, finalRelativeLayout, CardsGroup6List, 6, finalI);

                                if (selectedCardsList.size() == 1) {
                                    relativeCardDiscard1.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard2.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard3.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard4.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard5.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard6.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard7.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    relativeCardDiscard1.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard2.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard3.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard4.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard5.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard6.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                            }
                            break;
                            case MotionEvent.ACTION_UP: {
                                if (selectedCardsList.size() == 1) {
                                    relativeCardDiscard1.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard2.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard3.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard4.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard5.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard6.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard7.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    relativeCardDiscard1.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard2.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard3.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard4.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard5.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard6.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                            }
                            break;
                        }

                        return true;
                    }
                });
                card_image_button.setOnDragListener(new MyDragListener());
            }
            if (groupStatus6.equalsIgnoreCase("PURE")) {
                textView6.setText(groupStatus6);
                imageView6.setImageResource(R.drawable.valid);
            } else {
                if (groupStatus6.equalsIgnoreCase("")) {
                    textView6.setText(SiX + " PTS.");
                    imageView6.setImageResource(R.drawable.invalid);
                } else {
                    if (pureSequenceCount > 0) {
                        textView6.setText(groupStatus6);
                        imageView6.setImageResource(R.drawable.valid);
                    } else {
                        textView6.setText(groupStatus6 + " " + SiX + " PTS.");
                        imageView6.setImageResource(R.drawable.invalid);
                    }
                }
            }
            ll6.addView(imageView6);
            ll6.addView(textView6);
            linearLayout6child.addView(relativeLayout6);
            linearLayout6child.addView(ll6);
            linearLayout6child.setOnDragListener(new MyDragListener());
            linearLayout.addView(linearLayout6child);
        }

        if (CardsGroup7List.size() > 0) {
            group_size++;
            grpNo = 7;
            int SeX = 0;
            for (int i = 0; i < CardsGroup7List.size(); i++) {
                AssignedCards localAssignedCards = CardsGroup7List.get(i);

                if (localAssignedCards.id.equals(recentSelectedCards.id)) {
                    group_no = 7;
                }
                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams card_image_params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                card_image_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                card_image_params.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                if (i != 0) {
                    card_image_params.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * i;
                } else {
                    card_image_params.leftMargin = 10;
                }
                int cardID = Integer.parseInt(localAssignedCards.id) - 1;
                if (cardID > 52) {
                    if (cardID == 105) {
                        cardID = 53;
                    } else {
                        cardID = cardID - 53;
                    }
                }
                card_image_button.setImageResource(imageArray[cardID]);
                card_image_button.setClickable(true);
                int id = i + 700;
                card_image_button.setId(id);
                card_image_button.setTag("Se:" + i);
                card_image_button.setLayoutParams(card_image_params);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                relativeLayout7.addView(card_image_button);
                Log.e("SideJooker", side_joker);
                if (localAssignedCards.name.equalsIgnoreCase(jokerName)) {
                    ImageView joker_image = new ImageView(getActivity());
                    RelativeLayout.LayoutParams joker_mini_params = new RelativeLayout.LayoutParams(50, 50);
                    joker_mini_params.addRule(RelativeLayout.ALIGN_BOTTOM, id);
                    joker_mini_params.addRule(RelativeLayout.ALIGN_LEFT, id);
                    joker_image.setLayoutParams(joker_mini_params);
                    joker_image.setImageResource(R.drawable.joker);
                    relativeLayout7.addView(joker_image);
                } else {
                    SeX = SeX + Integer.parseInt(localAssignedCards.game_points);
                }
                final ImageView finalCard_image_button = card_image_button;
                final RelativeLayout finalRelativeLayout = relativeLayout7;
                final int finalI = i;
                finalCard_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction() & MotionEvent.ACTION_MASK) {
                            case MotionEvent.ACTION_DOWN: {
                                ClipData data = ClipData.newPlainText("", "");
                                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
                                v.startDrag(data, shadowBuilder, v, 0);
                                touchView = v;
                                onCardSelectGroup(v, finalRelativeLayout, CardsGroup7List, 7, finalI);

                                if (selectedCardsList.size() == 1) {
                                    relativeCardDiscard1.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard2.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard3.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard4.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard5.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard6.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard7.setBackgroundResource(android.R.color.transparent);
                                } else {
                                    relativeCardDiscard1.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard2.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard3.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard4.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard5.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard6.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                            }
                            break;
                            case MotionEvent.ACTION_UP: {
                                if (selectedCardsList.size() == 1) {
                                    relativeCardDiscard1.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard2.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard3.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard4.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard5.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard6.setBackgroundResource(R.drawable.add_here);
                                    relativeCardDiscard7.setBackgroundResource(android.R.color.transparent);
                                } else {
                                    relativeCardDiscard1.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard2.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard3.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard4.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard5.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard6.setBackgroundResource(android.R.color.transparent);
                                    relativeCardDiscard7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                            }
                            break;
                        }
                        return true;
                    }
                });

                card_image_button.setOnDragListener(new MyDragListener());
            }
            if (groupStatus7.equalsIgnoreCase("PURE")) {
                textView7.setText(groupStatus7);
                imageView7.setImageResource(R.drawable.valid);
            } else {
                if (groupStatus7.equalsIgnoreCase("")) {
                    textView7.setText(SeX + " PTS.");
                    imageView7.setImageResource(R.drawable.invalid);
                } else {
                    if (pureSequenceCount > 0) {
                        textView7.setText(groupStatus7);
                        imageView7.setImageResource(R.drawable.valid);
                    } else {
                        textView7.setText(groupStatus7 + " " + SeX + " PTS.");
                        imageView7.setImageResource(R.drawable.invalid);
                    }
                }
            }
            ll7.addView(imageView7);
            ll7.addView(textView7);
            linearLayout7child.addView(relativeLayout7);
            linearLayout7child.addView(ll7);
            linearLayout7child.setOnDragListener(new MyDragListener());
            linearLayout.addView(linearLayout7child);
            if (group_size == 1) {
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
        card_back_layout.addView(linearLayout);

        open_card_layout.setVisibility(View.VISIBLE);
        open_card.setVisibility(View.VISIBLE);
        open_card.setImageDrawable(null);
        showAnimatedCard.setImageDrawable(null);
        if (openCardsList.size() > 0) {
            int open = Integer.parseInt(openCardsList.get(openCardsList.size() - 1).card_path.split("\\.")[0]);
            open_card.setImageResource(imageArray[open - 1]);
            showAnimatedCard.setImageResource(imageArray[open - 1]);
        } else {
            Drawable background9 = getResources().getDrawable(R.drawable.rounded_black_background_layout);
            open_card.setBackground(background9);
            showAnimatedCard.setBackground(background9);
        }
        flip_card.setVisibility(View.VISIBLE);
        joker_card.setVisibility(View.VISIBLE);
        Picasso.with(getActivity())
                .load(Constants.IMAGE_URL + side_joker)
                .into(joker_card);
        Drawable background9 = getResources().getDrawable(R.drawable.rounded_black_background_layout);
        finish_card.setBackground(background9);
    }

    /**************** Get Group Status ***********/

    // Returns "PURE", "IMPURE", "SET" or "" for a group of at least three cards.
    public String getGroupStatus(final List<AssignedCards> Group, String wildCardCard) {
        String status = "";
        final List<AssignedCards> playerCardList = new ArrayList<>();
        playerCardList.addAll(Group);
        Collections.sort(playerCardList, new Comparator<AssignedCards>() {
            @Override
            public int compare(final AssignedCards object1, final AssignedCards object2) {
                return Integer.parseInt(object1.suit_id) - Integer.parseInt(object2.suit_id);
            }
        });
        System.out.println("**** After sorting id ascending ***");
        for (AssignedCards cards : playerCardList) {
            System.out.println(cards.suit_id);
            System.out.println(cards.name);

        }

        if (playerCardList.size() >= 3) {


            boolean isSameSuit_1 = isSameSuit(playerCardList);

            if (isSameSuit_1) {
                boolean isConsecutive = isConsecutive(playerCardList);
                if (isConsecutive) {
                    status = "PURE";
                    Log.e("GROUP ONE IS-----","PUREEEEEEEEEEEE");
                    pureSequenceCount++;

                } else {
                    int jokerCount = 0, ace_position = -1;
                    for (int i = 0; i < playerCardList.size(); i++) {
                        if (playerCardList.get(i).name.equalsIgnoreCase(wildCardCard)) {
                            jokerCount++;
                            ace_position = i;
                        }
                    }
                    if (jokerCount == 1) {
                        playerCardList.remove(ace_position);
                        isSameSuit_1 = isSameSuit(playerCardList);
                        if (isSameSuit_1) {
                            if (playerCardList.size() >= 2) {
                                if (playerCardList.size() == 2) {

                                    int current = Integer.parseInt(playerCardList.get(0).suit_id);
                                    int previous = Integer.parseInt(playerCardList.get(1).suit_id);
                                    int diff = previous - current;

                                    if (current == 1 && previous == 13) {
                                        status = "IMPURE";
                                        impureSequenceCount++;

                                    } else if (diff == 2 || diff == 1) {
                                        status = "IMPURE";
                                        impureSequenceCount++;

                                    } else {
                                        status = "";
                                    }
                                } else if (ace_position == 0 || ace_position == playerCardList.size()) {
                                    if (isConsecutive(playerCardList)) {
                                        status = "IMPURE";
                                        impureSequenceCount++;

                                    } else {
                                        int missingCountTemp = 0;
                                        int last_tempp = 1;
                                        for (int i = 0; i < playerCardList.size(); i++) {
                                            if (Integer.parseInt(playerCardList.get(i).suit_id) != last_tempp) {
                                                while (last_tempp < Integer.parseInt(playerCardList.get(i).suit_id)) {
                                                    missingCountTemp++;
                                                    last_tempp++;
                                                }
                                            }
                                            last_tempp = Integer.parseInt(playerCardList.get(i).suit_id) + 1;
                                        }
                                        if (missingCountTemp == 1) {
                                            status = "IMPURE";
                                            impureSequenceCount++;

                                        } else
                                            status = "";
                                    }
                                } else {
                                    int missingCountTemp = 0;
                                    int last_tempp = 1;
                                    for (int i = 0; i < playerCardList.size(); i++) {
                                        if (Integer.parseInt(playerCardList.get(i).suit_id) != last_tempp) {
                                            while (last_tempp < Integer.parseInt(playerCardList.get(i).suit_id)) {
                                                missingCountTemp++;
                                                last_tempp++;
                                            }
                                        }
                                        last_tempp = Integer.parseInt(playerCardList.get(i).suit_id) + 1;
                                    }
                                    if (missingCountTemp == 1) {
                                        status = "IMPURE";
                                        impureSequenceCount++;

                                    } else {
                                        int last = Integer.parseInt(playerCardList.get(0).suit_id);
                                        List<AssignedCards> first_part = new ArrayList<>();
                                        List<AssignedCards> second_part = new ArrayList<>();
                                        for (int j = 0; j < ace_position; j++)
                                            first_part.add(playerCardList.get(j));
                                        for (int j = ace_position; j < playerCardList.size(); j++)
                                            second_part.add(playerCardList.get(j));

                                        if (Integer.parseInt(playerCardList.get(playerCardList.size() - 1).suit_id) == 13) {

                                            if (first_part.size() == 1 && isContainAce(first_part)) {

                                                if (isConsecutive(second_part)) {

                                                    status = "IMPURE";
                                                    impureSequenceCount++;

                                                } else {
                                                    status = "";
                                                }
                                            } else {
                                                status = "";
                                            }
                                        } else {
                                            status = "";
                                        }
                                    }

                                }
                            } else {
                                status = "";
                            }
                        } else {
                            status = "";
                        }

                    } else {

                        String last_logic = playerCardList.get(playerCardList.size() - 1).suit_id;
                        int aceCount = 0, singleAce_position = -1;
                        for (int i = 0; i < playerCardList.size(); i++) {
                            if (playerCardList.get(i).name.equalsIgnoreCase("Ace")) {
                                aceCount++;
                                singleAce_position = i;
                            }
                        }
                        if (last_logic.equalsIgnoreCase("13")) {
                            if (aceCount == 1) {
                                playerCardList.remove(singleAce_position);
                                if (playerCardList.size() >= 2) {
                                    if (isConsecutive(playerCardList)) {
                                        status = "PURE";
                                        pureSequenceCount++;
                                        Log.e("GROUP ONE IS-----","PUREEEEEEEEEEEE");

                                    } else {
                                        status = "";
                                    }
                                } else {
                                    status = "";
                                }
                            } else {
                                status = "";
                            }
                        } else {
                            status = "";
                        }
                    }
                }
            } else {
                int wildCounter = 0;
                int position = 0, jokerPos = 1, jokerCount = 0;
                for (int i = 0; i < playerCardList.size(); i++) {
                    if (playerCardList.get(i).name.equalsIgnoreCase(wildCardCard)) {
                        wildCounter++;
                        position = i;
                    }
                    if (playerCardList.get(i).name.equalsIgnoreCase("Black Joker") || playerCardList.get(i).name.equalsIgnoreCase("Red Joker")) {
                        jokerCount++;
                        jokerPos = i;
                    }
                }
                if (wildCounter == 1) {
                    playerCardList.remove(position);
                    isSameSuit_1 = isSameSuit(playerCardList);
                    if (isSameSuit_1) {
                        if (playerCardList.size() >= 2) {
                            if (playerCardList.size() == 2) {

                                int current = Integer.parseInt(playerCardList.get(0).suit_id);
                                int previous = Integer.parseInt(playerCardList.get(1).suit_id);
                                int diff = previous - current;
                                if (current == 1 && previous == 13) {
                                    status = "IMPURE";
                                    impureSequenceCount++;

                                } else if (diff == 2 || diff == 1) {
                                    status = "IMPURE";
                                    impureSequenceCount++;

                                } else {
                                    status = "";
                                }

                            } else if (position == 0 || position == playerCardList.size()) {
                                if (isConsecutive(playerCardList)) {
                                    status = "IMPURE";
                                    impureSequenceCount++;

                                } else {
                                    int missingCountTemp = 0;
                                    int last_tempp = 1;
                                    for (int i = 0; i < playerCardList.size(); i++) {
                                        if (Integer.parseInt(playerCardList.get(i).suit_id) != last_tempp) {
                                            while (last_tempp < Integer.parseInt(playerCardList.get(i).suit_id)) {
                                                missingCountTemp++;
                                                last_tempp++;
                                            }
                                        }
                                        last_tempp = Integer.parseInt(playerCardList.get(i).suit_id) + 1;
                                    }
                                    if (missingCountTemp == 1) {
                                        status = "IMPURE";
                                        impureSequenceCount++;

                                    } else
                                        status = "";
                                }
                            } else {
                                int missingCountTemp = 0;
                                int last_tempp = 1;
                                for (int i = 0; i < playerCardList.size(); i++) {
                                    if (Integer.parseInt(playerCardList.get(i).suit_id) != last_tempp) {
                                        while (last_tempp < Integer.parseInt(playerCardList.get(i).suit_id)) {
                                            missingCountTemp++;
                                            last_tempp++;
                                        }
                                    }
                                    last_tempp = Integer.parseInt(playerCardList.get(i).suit_id) + 1;
                                }
                                if (missingCountTemp == 1) {
                                    status = "IMPURE";
                                    impureSequenceCount++;

                                } else {
                                    int last = Integer.parseInt(playerCardList.get(0).suit_id);
                                    List<AssignedCards> first_part = new ArrayList<>();
                                    List<AssignedCards> second_part = new ArrayList<>();
                                    for (int j = 0; j < position; j++)
                                        first_part.add(playerCardList.get(j));
                                    for (int j = position; j < playerCardList.size(); j++)
                                        second_part.add(playerCardList.get(j));
                                    if (Integer.parseInt(playerCardList.get(playerCardList.size() - 1).suit_id) == 13) {
                                        if (first_part.size() == 1 && isContainAce(first_part)) {
                                            if (isConsecutive(second_part)) {

                                                status = "IMPURE";
                                                impureSequenceCount++;

                                            } else {
                                                status = "";
                                            }
                                        } else {
                                            status = "";
                                        }
                                    } else {
                                        status = "";
                                    }
                                }
                            }
                        } else
                            status = "";
                    } else
                        status = "";
                } else if (jokerCount == 1) {
                    playerCardList.remove(jokerPos);
                    isSameSuit_1 = isSameSuit(playerCardList);
                    if (isSameSuit_1) {
                        if (playerCardList.size() >= 2) {
                            if (!isConsecutive(playerCardList)) {
                                if (playerCardList.size() == 2) {

                                    int current = Integer.parseInt(playerCardList.get(0).suit_id);
                                    int previous = Integer.parseInt(playerCardList.get(1).suit_id);
                                    int diff = previous - current;
                                    if (current == 1 && previous == 13) {
                                        status = "IMPURE";
                                        impureSequenceCount++;

                                    } else if (diff == 2 || diff == 1) {
                                        status = "IMPURE";
                                        impureSequenceCount++;

                                    } else {
                                        status = "";
                                    }
                                } else {
                                    int missingCountTemp = 0;
                                    int last_tempp = 1;
                                    for (int i = 0; i < playerCardList.size(); i++) {
                                        if (Integer.parseInt(playerCardList.get(i).suit_id) != last_tempp) {
                                            while (last_tempp < Integer.parseInt(playerCardList.get(i).suit_id)) {
                                                missingCountTemp++;
                                                last_tempp++;
                                            }
                                        }
                                        last_tempp = Integer.parseInt(playerCardList.get(i).suit_id) + 1;
                                    }
                                    if (missingCountTemp == 1) {
                                        status = "IMPURE";
                                        impureSequenceCount++;

                                    } else {

                                        String last_logic = playerCardList.get(playerCardList.size() - 1).suit_id;
                                        int aceCount = 0, singleAce_position = -1;
                                        for (int i = 0; i < playerCardList.size(); i++) {
                                            if (playerCardList.get(i).name.equalsIgnoreCase("Ace")) {
                                                aceCount++;
                                                singleAce_position = i;
                                            }
                                        }
                                        if (last_logic.equalsIgnoreCase("13")) {
                                            if (aceCount == 1) {
                                                playerCardList.remove(singleAce_position);
                                                if (playerCardList.size() >= 2) {
                                                    if (isConsecutive(playerCardList)) {
                                                        status = "IMPURE";
                                                        impureSequenceCount++;

                                                    } else {
                                                        status = "";
                                                    }
                                                } else {
                                                    status = "";
                                                }
                                            } else {
                                                status = "";
                                            }
                                        } else {
                                            status = "";
                                        }

                                    }
                                }
                            } else {
                                status = "IMPURE";
                                impureSequenceCount++;

                            }
                        } else {
                            status = "";
                        }
                    } else {
                        status = "";
                    }
                } else {
                    status = "";
                }
            }
            if (status.equalsIgnoreCase("")) {
                boolean isSameName;
                isSameName = isSameName(playerCardList);
                if (isSameName) {
                    boolean isDifferentSuit = isDifferentSuit(playerCardList);
                    if (isDifferentSuit) {
                        Log.e("GROUP ONE IS-----","SEEEEEEEET");

                        status = "SET";
                    }
                } else {
                    int jokerCount = 0, position = 0;
                    int jokerCounter = 0, jokerPos = 1;
                    for (int i = 0; i < playerCardList.size(); i++) {
                        if (playerCardList.get(i).name.equalsIgnoreCase(wildCardCard)) {
                            jokerCount++;
                            position = i;
                        }
                        if (playerCardList.get(i).name.equalsIgnoreCase("Black Joker") || playerCardList.get(i).name.equalsIgnoreCase("Red Joker")) {
                            jokerCounter++;
                            jokerPos = i;
                        }
                    }
                    if (jokerCount == 1) {
                        playerCardList.remove(position);
                        isSameName = isSameName(playerCardList);
                        if (isSameName) {
                            boolean isDifferentSuit = isDifferentSuit(playerCardList);
                            if (isDifferentSuit) {
                                Log.e("GROUP ONE IS-----","SEEEEEEEET");

                                status = "SET";
                            }
                        }
                    } else if (jokerCounter == 1) {
                        playerCardList.remove(jokerPos);
                        isSameName = isSameName(playerCardList);
                        if (isSameName) {
                            boolean isDifferentSuit = isDifferentSuit(playerCardList);
                            if (isDifferentSuit) {
                                Log.e("GROUP ONE IS-----","SEEEEEEEET");

                                status = "SET";
                            }
                        }
                    }
                }
            }
        }
        return status;
    }

    /************** Check Same Suit **************/

    public boolean isSameSuit(List<AssignedCards> playerCardList) {
        boolean isSame = true;
        String previous = playerCardList.get(0).suit;

        for (int i = 1; i < playerCardList.size(); i++) {
            String current = playerCardList.get(i).suit;
            if (!previous.equalsIgnoreCase(current)) {
                isSame = false;
                break;
            }

        }

        return isSame;
    }

    /************** Check Consecutive Sequence ***************/

    public boolean isConsecutive(List<AssignedCards> playerCardList) {
        boolean isSequence = true;
        for (int i = 0; i < playerCardList.size() - 1; i++) {
            int a = Integer.parseInt(playerCardList.get(i).suit_id);
            int b = Integer.parseInt(playerCardList.get(i + 1).suit_id);
            if (a != b - 1) {
                isSequence = false;
                break;
            }
        }

        return isSequence;
    }


    /************** Check Same Name ***************/

    public boolean isSameName(List<AssignedCards> playerCardList) {
        boolean isSame = true;
        String previous = playerCardList.get(0).name;

        for (int i = 1; i < playerCardList.size(); i++) {
            String current = playerCardList.get(i).name;
            if (!previous.equalsIgnoreCase(current)) {
                isSame = false;
                break;
            }

        }

        return isSame;
    }

    /*********is DIfferent Suit ****************/
    public boolean isDifferentSuit(List<AssignedCards> playerCardList) {
        boolean isDifferent = true;
        String previous = playerCardList.get(0).suit;

        for (int i = 1; i < playerCardList.size(); i++) {
            String current = playerCardList.get(i).suit;
            if (previous.equalsIgnoreCase(current)) {
                isDifferent = false;
                break;
            }

        }

        return isDifferent;
    }

    /***********is Ace Exist*****************/
    public boolean isContainAce(List<AssignedCards> first_part) {
        boolean aceExist = false;
        for (int k = 0; k < first_part.size(); k++) {
            if (first_part.get(k).name.equalsIgnoreCase("Ace"))
                aceExist = true;
        }
        return aceExist;
    }

    /*********get Ace Count*************/

    public int aceCount(List<AssignedCards> arrayList) {
        int counter = 0;
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).name.equalsIgnoreCase("Ace")) {
                counter++;
            }
        }

        return counter;
    }

    /****************Button Visibility ****************/

    private void buttonVisibilityOnGroup(int drag_card_id) {
        if (selectedCardsList.size() == 0) {
            set_visibility();
        } else if (turn.equals("true") && selectedCardsList.size() == 1 && drag_card_id == 14) {
            set_visibility();
            discard.setVisibility(View.VISIBLE);
            finish.setVisibility(View.VISIBLE);
            discard.setEnabled(true);
            side_discard.setEnabled(true);
            finish.setEnabled(true);
        } else if (selectedCardsList.size() > 1) {
            set_visibility();
            group.setVisibility(View.VISIBLE);
        } else if (turn.equals("true") && drag_card_id == 13) {
            set_visibility();
        }
        if (!is_sorted && !is_grouped && !initial_group) {
            sort.setVisibility(View.VISIBLE);
        }
    }

    /************* On Group Card Select ****************/

    private void onCardSelectGroup(View view, RelativeLayout group, List<AssignedCards> groupCardList, int l, int position) {
        try {
            for (int i = 0; i < group.getChildCount(); i++) {
                selectedView = group.getChildAt(i);
                selectedView.getId();
                view.getId();
                if (selectedView.getId() == view.getId()) {
                    AssignedCards card = groupCardList.get(position);
                    if (selectedCardsList.contains(card)) {
                        selectedView.setBackground(null);
                        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) selectedView.getLayoutParams();
                        p.bottomMargin = 0;
                        selectedView.setLayoutParams(p);
                        selectedCardsList.remove(card);
                        disselect = true;
                        for (int z = 0; z < selected_parents.size(); z++) {
                            if (selected_parents.get(z).equals(l)) {
                                selected_parents.remove(z);
                                break;
                            }
                        }
                    } else {
                        getResources().getDrawable(R.drawable.highlight);
                        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) selectedView.getLayoutParams();
                        p.bottomMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                        selectedView.setLayoutParams(p);
                        selectedCardsList.add(card);
                        selected_parents.add(l);
                    }
                    break;
                }
            }
            for (int x = 0; x < selectedCardsList.size(); x++) {
                Log.e("SELECTED : ", "CARD No - " + selectedCardsList.get(x).name);
            }
            for (int x = 0; x < selected_parents.size(); x++) {
                Log.e("SELECTED : ", "Parent - " + String.valueOf(selected_parents.get(x)));
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /********* Add Here ***********/

    private void add_here(int addTo, List<AssignedCards> selectedCardsList, List<Integer> selected_parents, int l) {
        if (selectedCardsList.size() > 0) {
            AssignedCards cards = selectedCardsList.get(0);
            String card_id = cards.id;
            int removeFrom = selected_parents.get(0);
            add_here_clicked = true;
            Gson card_src = new GsonBuilder().create();
            String card_src_string = card_src.toJson(cards);
            String msg = "{player:" + mUsername + ",group:" + group_id + ",round_id:" + round_no + ",selected_card:" + card_id + ",selected_card_src:" + card_src_string + ",add_to_group:" + addTo + ",remove_from_group:" + removeFrom + ",position:" + l + "}";
            JSONObject addHere = null;
            try {
                addHere = new JSONObject(msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mSocket.emit("add_here_drop", addHere);
        }
    }

    private void auto_discard_card(String open_card_id, String open_card_src, String discarded_open_data, int group_from_discarded) {
        Boolean check = false;

        String d = "{user:" + mUsername + ",group:" + group_id + ",open_card_src:" + open_card_src + ",check:" + check + ",\n" +
                "round_id:" + round_no + ",open_card_id:" + open_card_id + ",discard_card_data:" + open_card_id + ",discarded_open_data:[" + discarded_open_data + "],\n" +
                "is_sort:" + is_sorted + ",is_group:" + is_grouped + ",group_from_discarded:" + group_from_discarded + ",is_initial_group:" + initial_group + "}";

        JSONObject Data1 = null;
        try {
            Data1 = new JSONObject(d);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        mSocket.emit("show_open_card", Data1);
        selectedCardsList.clear();
        selected_parents.clear();
        initial_card_layout.removeAllViews();
    }

    private List<AssignedCards> setAssignedCardsList(JSONArray player_cards) {
        List<AssignedCards> list = new ArrayList<>();
        for (int i = 0; i < player_cards.length(); i++) {
            AssignedCards assignedCards = new AssignedCards();

            JSONObject js = player_cards.optJSONObject(i);
            assignedCards.id = js.optString("id");
            assignedCards.card_path = js.optString("card_path");
            assignedCards.game_points = js.optString("game_points");
            assignedCards.name = js.optString("name");
            assignedCards.points = js.optString("points");
            assignedCards.sub_id = js.optString("sub_id");
            assignedCards.suit = js.optString("suit");
            assignedCards.suit_id = js.optString("suit_id");

            list.add(assignedCards);
        }
        return list;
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


    private void showfinalCards(LinearLayout finish_layout, LinearLayout finish_join, List<AssignedCards> finish_group_one, List<AssignedCards> finish_group_two, List<AssignedCards> finish_group_three, List<AssignedCards> finish_group_four, List<AssignedCards> finish_group_five, List<AssignedCards> finish_group_six, List<AssignedCards> finish_group_seven) {
        finish_layout.removeAllViews();
        finish_join.removeAllViews();

        clearOnFinishGame();

        if (finish_group_one.size() > 0) {

            RelativeLayout innerLayout = new RelativeLayout(getActivity());

            RelativeLayout.LayoutParams params0 = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            innerLayout.setLayoutParams(params0);
            innerLayout.setPadding(5, 5, 5, 5);
            for (int i = 0; i < finish_group_one.size(); i++) {
                final AssignedCards item = finish_group_one.get(i);

                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams params;

                params = new RelativeLayout.LayoutParams((int) getActivity().getResources().getDimension(R.dimen.dp_30), (int) getActivity().getResources().getDimension(R.dimen.dp_40));
                params.addRule(RelativeLayout.ALIGN_TOP, i - 1);
                params.addRule(RelativeLayout.ALIGN_LEFT, i - 1);
                if (i != 0) {
                    params.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_16);
                }

                Picasso.with(getActivity())
                        .load(Constants.IMAGE_URL + item.card_path)
                        .fit().into(card_image_button);
                card_image_button.setClickable(true);
                card_image_button.setPadding(3, 3, 3, 3);
                card_image_button.setId(i);
                card_image_button.setLayoutParams(params);

                innerLayout.addView(card_image_button);

            }

            finish_layout.addView(innerLayout);

        }

        if (finish_group_two.size() > 0) {

            RelativeLayout innerLayout = new RelativeLayout(getActivity());

            RelativeLayout.LayoutParams params0 = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            innerLayout.setLayoutParams(params0);
            innerLayout.setPadding(5, 5, 5, 5);
            for (int i = 0; i < finish_group_two.size(); i++) {
                final AssignedCards item = finish_group_two.get(i);

                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams params;

                params = new RelativeLayout.LayoutParams((int) getActivity().getResources().getDimension(R.dimen.dp_30), (int) getActivity().getResources().getDimension(R.dimen.dp_40));
                params.addRule(RelativeLayout.ALIGN_TOP, i - 1);
                params.addRule(RelativeLayout.ALIGN_LEFT, i - 1);
                if (i != 0) {
                    params.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_16);
                }

                Picasso.with(getActivity())
                        .load(Constants.IMAGE_URL + item.card_path)
                        .fit().into(card_image_button);
                card_image_button.setClickable(true);
                card_image_button.setPadding(3, 3, 3, 3);
                card_image_button.setId(i);
                card_image_button.setLayoutParams(params);

                innerLayout.addView(card_image_button);
            }

            finish_layout.addView(innerLayout);
        }

        if (finish_group_three.size() > 0) {

            RelativeLayout innerLayout = new RelativeLayout(getActivity());

            RelativeLayout.LayoutParams params0 = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            innerLayout.setLayoutParams(params0);
            innerLayout.setPadding(5, 5, 5, 5);
            for (int i = 0; i < finish_group_three.size(); i++) {
                final AssignedCards item = finish_group_three.get(i);
                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams params;

                params = new RelativeLayout.LayoutParams((int) getActivity().getResources().getDimension(R.dimen.dp_30), (int) getActivity().getResources().getDimension(R.dimen.dp_40));
                params.addRule(RelativeLayout.ALIGN_TOP, i - 1);
                params.addRule(RelativeLayout.ALIGN_LEFT, i - 1);
                if (i != 0) {
                    params.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_16);
                }

                Picasso.with(getActivity())
                        .load(Constants.IMAGE_URL + item.card_path).fit().into(card_image_button);
                card_image_button.setClickable(true);
                card_image_button.setPadding(3, 3, 3, 3);
                card_image_button.setId(i);
                card_image_button.setLayoutParams(params);

                innerLayout.addView(card_image_button);

            }
            finish_layout.addView(innerLayout);
        }
        if (finish_group_four.size() > 0) {

            RelativeLayout innerLayout = new RelativeLayout(getActivity());

            RelativeLayout.LayoutParams params0 = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            innerLayout.setLayoutParams(params0);
            innerLayout.setPadding(5, 5, 5, 5);
            for (int i = 0; i < finish_group_four.size(); i++) {
                final AssignedCards item = finish_group_four.get(i);

                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams params;

                params = new RelativeLayout.LayoutParams((int) getActivity().getResources().getDimension(R.dimen.dp_30), (int) getActivity().getResources().getDimension(R.dimen.dp_40));
                params.addRule(RelativeLayout.ALIGN_TOP, i - 1);
                params.addRule(RelativeLayout.ALIGN_LEFT, i - 1);
                if (i != 0) {
                    params.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_16);
                }

                Picasso.with(getActivity())
                        .load(Constants.IMAGE_URL + item.card_path)
                        .fit().into(card_image_button);
                card_image_button.setClickable(true);
                card_image_button.setPadding(3, 3, 3, 3);
                card_image_button.setId(i);
                card_image_button.setLayoutParams(params);

                innerLayout.addView(card_image_button);
            }

            finish_layout.addView(innerLayout);
        }
        if (finish_group_five.size() > 0) {

            RelativeLayout innerLayout = new RelativeLayout(getActivity());

            RelativeLayout.LayoutParams params0 = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            innerLayout.setLayoutParams(params0);
            innerLayout.setPadding(5, 5, 5, 5);
            for (int i = 0; i < finish_group_five.size(); i++) {
                final AssignedCards item = finish_group_five.get(i);

                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams params;

                params = new RelativeLayout.LayoutParams((int) getActivity().getResources().getDimension(R.dimen.dp_30), (int) getActivity().getResources().getDimension(R.dimen.dp_40));
                params.addRule(RelativeLayout.ALIGN_TOP, i - 1);
                params.addRule(RelativeLayout.ALIGN_LEFT, i - 1);
                if (i != 0) {
                    params.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_16);
                }
                Picasso.with(getActivity())
                        .load(Constants.IMAGE_URL + item.card_path)
                        .fit().into(card_image_button);
                card_image_button.setClickable(true);
                card_image_button.setPadding(3, 3, 3, 3);
                card_image_button.setId(i);
                card_image_button.setLayoutParams(params);

                innerLayout.addView(card_image_button);
            }
            finish_layout.addView(innerLayout);
        }

        if (finish_group_six.size() > 0) {

            RelativeLayout innerLayout = new RelativeLayout(getActivity());

            RelativeLayout.LayoutParams params0 = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            innerLayout.setLayoutParams(params0);
            innerLayout.setPadding(5, 5, 5, 5);
            for (int i = 0; i < finish_group_six.size(); i++) {
                final AssignedCards item = finish_group_six.get(i);
                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams params;

                params = new RelativeLayout.LayoutParams((int) getActivity().getResources().getDimension(R.dimen.dp_30), (int) getActivity().getResources().getDimension(R.dimen.dp_40));
                params.addRule(RelativeLayout.ALIGN_TOP, i - 1);
                params.addRule(RelativeLayout.ALIGN_LEFT, i - 1);
                if (i != 0) {
                    params.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_16);
                }
                Picasso.with(getActivity())
                        .load(Constants.IMAGE_URL + item.card_path)
                        .fit().into(card_image_button);
                card_image_button.setClickable(true);
                card_image_button.setPadding(3, 3, 3, 3);
                card_image_button.setId(i);
                card_image_button.setLayoutParams(params);

                innerLayout.addView(card_image_button);
            }

            finish_layout.addView(innerLayout);
        }

        if (finish_group_seven.size() > 0) {

            RelativeLayout innerLayout = new RelativeLayout(getActivity());

            RelativeLayout.LayoutParams params0 = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            innerLayout.setLayoutParams(params0);
            innerLayout.setPadding(5, 5, 5, 5);
            for (int i = 0; i < finish_group_seven.size(); i++) {
                final AssignedCards item = finish_group_seven.get(i);
                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams params;

                params = new RelativeLayout.LayoutParams((int) getActivity().getResources().getDimension(R.dimen.dp_30), (int) getActivity().getResources().getDimension(R.dimen.dp_40));
                params.addRule(RelativeLayout.ALIGN_TOP, i - 1);
                params.addRule(RelativeLayout.ALIGN_LEFT, i - 1);
                if (i != 0) {
                    params.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_16);
                }
                Picasso.with(getActivity())
                        .load(Constants.IMAGE_URL + item.card_path)
                        .fit().into(card_image_button);
                card_image_button.setClickable(true);
                card_image_button.setPadding(3, 3, 3, 3);
                card_image_button.setId(i);
                card_image_button.setLayoutParams(params);

                innerLayout.addView(card_image_button);
            }

            finish_layout.addView(innerLayout);
        }


    }

    private void clearOnFinishGame() {
        set_visibility();
        status_message.setVisibility(View.VISIBLE);

        declare.setVisibility(View.GONE);
        finish_card.setImageDrawable(null);
        finish_card.setVisibility(View.GONE);
        txtFinish.setVisibility(View.GONE);
        flip_card.setVisibility(View.GONE);
        joker_card.setVisibility(View.GONE);
        open_card_layout.setVisibility(View.GONE);
        open_card.setVisibility(View.GONE);
        img_papplu_card.setVisibility(View.GONE);
        btn_standUp.setVisibility(View.GONE);
        txtPappluJoker.setVisibility(View.GONE);
        initial_card_layout.removeAllViews();
        card_back_layout.removeAllViews();
        clearBooleanValues();
        click.setVisibility(View.GONE);
        group_count = 0;
        activity_timer_status = false;
        isPlayClicked = false;
        isDeclare = isFinish = false;
        //player0
        login_timer_layout.setVisibility(View.GONE);
        progressBarCircleBack.setProgress(0);
        backPieProgressDrawable.setLevel(0);
        progressBackImage.invalidate();
        backTimerStart = false;
        if (backCountDownTimer != null) {
            backCountDownTimer.cancel();
        }
        //player1
        opp_timer_layout.setVisibility(View.GONE);
        progressBarCircleFront.setProgress(0);
        frontPieProgressDrawable.setLevel(0);
        progressFrontImage.invalidate();
        progressBarCircleBack.setVisibility(View.GONE);
        progressBackImage.setVisibility(View.GONE);
        progressBarCircleFront.setVisibility(View.GONE);
        progressFrontImage.setVisibility(View.GONE);
        frontTimeStart = false;
        if (frontCountDownTimer != null) {
            frontCountDownTimer.cancel();
        }
        delar_top.setVisibility(View.GONE);
        delar.setVisibility(View.GONE);

        set_visibility();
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
        open_close_click = false;
        open_card.setEnabled(true);
        flip_card.setEnabled(true);
        is_sorted = false;
        is_grouped = false;

        initial_group = false;
        is_declared = false;
        play_first = true;

        is_declare_clicked = false;

        declare.setEnabled(true);

    }

    private void callSimpledialog(String error) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.simple_dialog_layout);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        TextView txt = (TextView) dialog.findViewById(R.id.simple_dialog_text);
        txt.setText(error);
        TextView txtOk = (TextView) dialog.findViewById(R.id.simple_dialog_ok);
        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

    public class GetUserDetails extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            invokeUserLogin();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            String text = preference.getString("REAL_CHIPS", "0");
            Double myDouble = Double.parseDouble(text);
            String doubleAsString = String.format("%.2f", myDouble);
            balanceTxt.setText(doubleAsString);
        }
    }

    private void user_detach_table() {
        if (activity_timer_status) {
            leave_table.setEnabled(false);
        } else {
            if (is_sit_clicked) {
                JSONObject jresult = null;
                String left_user = "{left_user:" + mUsername + ",group:" + group_id + ",joined:true,btnno:" + sit_value + ",amount:" + entered_amount + "}";
                try {
                    jresult = new JSONObject(left_user);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mSocket.emit("player_left", jresult);
            } else {
                JSONObject jresult = null;
                String left_user = "{left_user:" + mUsername + ",group:" + group_id + ",joined:false,btnno:" + sit_value + ",amount:0}";
                try {
                    jresult = new JSONObject(left_user);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mSocket.emit("player_left", jresult);
            }
        }

    }

    private final class MyDragListener implements View.OnDragListener {


        Drawable normalShape = getResources().getDrawable(R.drawable.shape);
        Drawable enterShape = getResources().getDrawable(R.drawable.shape_droptarget);

        @Override
        public boolean onDrag(View v, DragEvent event) {
            int action = event.getAction();
            switch (event.getAction()) {
                case DragEvent.ACTION_DRAG_STARTED:
                    break;
                case DragEvent.ACTION_DRAG_ENTERED:


                    break;
                case DragEvent.ACTION_DRAG_EXITED:

                    break;
                case DragEvent.ACTION_DROP:
                    card_image_button = new ImageView(getActivity());
                    int id = v.getId();

                    View view = (View) event.getLocalState();
                    int[] coordinates = new int[2];
                    int[] coordinates2 = new int[2];

                    touchView.getLocationOnScreen(coordinates);
                    int touchTopX = coordinates[0];
                    int toucTopY = coordinates[1];

                    v.getLocationOnScreen(coordinates2);
                    int viewTopX = coordinates2[0];
                    int viewTopY = coordinates2[1];

                    int id2 = v.getId();
                    boolean isItCardBack = id2 == R.id.initial_card_layout || id2 == R.id.card_back_layout;
                    try {
                        //open
                        if (touchView.getId() == R.id.img_show_card && !is_joker_card) {
                            open_card.setEnabled(false);
                            flip_card.setEnabled(false);
                            open_card_select();
                        }
                        //close
                        else if (touchView.getId() == R.id.img_flip_card) {

                            open_card.setEnabled(false);
                            flip_card.setEnabled(false);
                            close_card_select();

                        }


                        else if (v.getId() == R.id.img_show_card || v.getId() == R.id.showCardRealtive || v.getId() == R.id.showAnimatedCard) {
                            discard_select();
                        } else if (v.getId() == R.id.img_finish_card) {
                            drop.setVisibility(View.GONE);
                            finish_select();
                        }

                        else if (!disselect) {
                            String sourceTag = "", targerTag = "", sourceTagZero, sourceTagOne, targerTagZero, targerTagOne;
                            switch (id) {
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                    targerTag = "Num:1";
                                    break;
                                default:
                                    targerTag = (String) v.getTag();
                                    Log.e("target", "target :" + targerTag);
                                    break;
                            }
                            if (view != null && targerTag != null) {

                                sourceTag = (String) view.getTag();

                                Log.e("sourceTag", sourceTag);
                                Log.e("targerTag", targerTag);
                                String[] sourceTagSplits, targerTagSplits;

                                targerTagSplits = targerTag.split(":");
                                sourceTagSplits = sourceTag.split(":");

                                sourceTagZero = targerTagSplits[0];
                                sourceTagOne = targerTagSplits[1];

                                targerTagZero = sourceTagSplits[0];
                                targerTagOne = sourceTagSplits[1];

                                Log.e("sourceTagZero", sourceTagZero);
                                Log.e("sourceTagOne", sourceTagOne);
                                Log.e("targerTagZero", targerTagZero);
                                Log.e("targerTagOne", targerTagOne);


                                if (selectedCardsList.size() == 1 && !targerTag.equals(sourceTag)) {
                                    List<AssignedCards> source = new ArrayList<>();
                                    if (targerTagZero.equals("A")) {
                                        source.add(assignedCardsList.get(Integer.parseInt(targerTagOne)));

                                        assignedCardsList.remove(Integer.parseInt(targerTagOne));
                                        assignedCardsList.add(Integer.parseInt(sourceTagOne), source.get(0));

                                        selectedCardsList.clear();
                                        selected_parents.clear();

                                        showCards(assignedCardsList, openCardsList, side_joker, false);
                                    }
                                    else {
                                        if (targerTagZero.equals("C")) {
                                            source.add(CardsSuitCList.get(Integer.parseInt(targerTagOne)));
                                            CardsSuitCList.remove(Integer.parseInt(targerTagOne));
                                        } else if (targerTagZero.equals("H")) {
                                            source.add(CardsSuitHList.get(Integer.parseInt(targerTagOne)));

                                            CardsSuitHList.remove(Integer.parseInt(targerTagOne));
                                        } else if (targerTagZero.equals("D")) {
                                            source.add(CardsSuitDList.get(Integer.parseInt(targerTagOne)));
                                            CardsSuitDList.remove(Integer.parseInt(targerTagOne));
                                        } else if (targerTagZero.equals("S")) {
                                            source.add(CardsSuitSList.get(Integer.parseInt(targerTagOne)));
                                            CardsSuitSList.remove(Integer.parseInt(targerTagOne));
                                        } else if (targerTagZero.equals("F")) {
                                            source.add(CardsGroup5List.get(Integer.parseInt(targerTagOne)));
                                            CardsGroup5List.remove(Integer.parseInt(targerTagOne));
                                        } else if (targerTagZero.equals("Si")) {
                                            source.add(CardsGroup6List.get(Integer.parseInt(targerTagOne)));
                                            CardsGroup6List.remove(Integer.parseInt(targerTagOne));
                                        } else if (targerTagZero.equals("Se")) {
                                            source.add(CardsGroup7List.get(Integer.parseInt(targerTagOne)));
                                            CardsGroup7List.remove(Integer.parseInt(targerTagOne));
                                        }
                                        Log.e("SOURCE LIST : ", "size - " + source.size());

                                        int add_here = 0;
                                        int pos = Integer.parseInt(sourceTagOne);
                                        if (sourceTagZero.equals("C")) {
                                            add_here = 1;
                                            dragdrop = true;
                                            CardsSuitCList.add(pos, source.get(0));
                                            add_here(add_here, selectedCardsList, selected_parents, pos);
                                        } else if (sourceTagZero.equals("H")) {
                                            dragdrop = true;
                                            add_here = 2;
                                            CardsSuitHList.add(pos, source.get(0));
                                            add_here(add_here, selectedCardsList, selected_parents, pos);
                                        } else if (sourceTagZero.equals("D")) {
                                            dragdrop = true;
                                            add_here = 3;
                                            CardsSuitDList.add(pos, source.get(0));
                                            add_here(add_here, selectedCardsList, selected_parents, pos);
                                        } else if (sourceTagZero.equals("S")) {
                                            dragdrop = true;
                                            add_here = 4;
                                            CardsSuitSList.add(pos, source.get(0));
                                            add_here(add_here, selectedCardsList, selected_parents, pos);
                                        } else if (sourceTagZero.equals("F")) {
                                            dragdrop = true;
                                            add_here = 5;
                                            CardsGroup5List.add(pos, source.get(0));
                                            add_here(add_here, selectedCardsList, selected_parents, pos);
                                        } else if (sourceTagZero.equals("Si")) {
                                            dragdrop = true;
                                            add_here = 6;
                                            CardsGroup6List.add(pos, source.get(0));
                                            add_here(add_here, selectedCardsList, selected_parents, pos);
                                        } else if (sourceTagZero.equals("Se")) {
                                            dragdrop = true;
                                            add_here = 7;
                                            CardsGroup7List.add(pos, source.get(0));
                                            add_here(add_here, selectedCardsList, selected_parents, pos);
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

                    break;
                case DragEvent.ACTION_DRAG_ENDED:

                default:

            }
            return true;
        }
    }
}
