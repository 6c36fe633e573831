package com.pelnetec.mbhitech.bullrummy.CashGame.Fragments;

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

public class CashPappluTwoPlayerGameFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {

    TextView amount1;
    TextView amount2;
    Animation animation1;
    Animation animation2;
    Animation animation3;
    private CountDownTimer backCountDownTimer;
    ImageView backImage;
    PieProgressDrawable backPieProgressDrawable;
    Animation blinkAnimation;
    Button btn_play;
    Button btn_standUp;
    RelativeLayout card_back_layout;
    ImageView card_image_button;
    Button click;
    TextView close;
    Context context;
    Button declare;
    ImageView delar;
    ImageView delar_top;
    Button discard;
    Button drop;
    double entered_amount;
    Button finish;
    ImageView finish_card;
    ImageView first_opp_card;
    ImageView first_user_card;
    ImageView flip_card;
    private CountDownTimer frontCountDownTimer;
    ImageView frontImage;
    PieProgressDrawable frontPieProgressDrawable;
    String game_type;
    ImageView img_papplu_card;
    RelativeLayout initial_card_layout;
    ImageView joker_card;
    WebView loading1;
    WebView loading2;
    TextView login_timer;
    RelativeLayout login_timer_layout;
    private Socket mSocket;
    private String mUserId;
    private String mUsername;
    View mView;
    String min_table_value;
    ImageView open_card;
    TextView opp_timer;
    RelativeLayout opp_timer_layout;
    ProgressDialog pdnew;
    double player_amount;
    TextView poolamount1;
    TextView poolamount2;
    PopupWindow popUp;
    TextView popup_timer;
    SharedPreferences preference;
    ImageView progressBackImage;
    ProgressBar progressBarCircleBack;
    ProgressBar progressBarCircleFront;
    ImageView progressFrontImage;
    TextView roundIdTxt;
    ImageView side_discard;
    String side_joker;
    Button sit_below;
    Button sit_up;
    Button sort;
    TextView status_message;
    TextView txtFinish;
    RelativeLayout user_one_layout;
    RelativeLayout user_two_layout;
    TextView username1;
    TextView username2;
    String username_str;
    Vibrator vibrator;
    int join_user_count;
    int sit_value;
    int group_count;
    int group_no;
    int game_start;
    int group_size;
    int total_card_size;
    int poolamt;
    int player_poolamount;
    int poolamount;
    int grpNo;
    int miliSecond;
    int gameTime;
    long round_no;
    boolean dragdrop;
    String turn;
    String turn_of_user;
    String group_id;
    String side_joker_name;
    String pointValue;
    String papplu_Joker;
    String imageProfile;
    boolean frontTimeStart;
    boolean backTimerStart;
    boolean isTimerSet;
    boolean isStandUp;
    private Boolean isConnected;
    /*** Whether the user has taken a seat at the table ***/
    private Boolean is_sit_clicked;
    private Boolean open_close_click;
    private Boolean is_discarded;
    Boolean is_dialog_button_clicked;
    Boolean is_sorted;
    Boolean is_grouped;
    Boolean initial_group;
    Boolean add_here_clicked;
    Boolean is_finished;
    Boolean is_declared;
    Boolean is_popup_open;
    Boolean is_final_finish;
    Boolean activity_timer_status;
    Boolean isJoined;
    Boolean is_group_clicked;
    Boolean is_add_here_clicke;
    Boolean is_sort_clicked;
    Boolean is_finish_clicked;
    Boolean card_selected;
    Boolean is_declare_clicked;
    Boolean is_discard_clicked;
    Boolean is_drop_clicked;
    Boolean is_joker_card;
    Boolean is_audio_enable;
    Boolean is_vibrate_enable;
    Boolean play_first;
    Boolean disable_drop;
    Boolean isPlayClicked;
    List<Integer> selected_parents;
    List<AssignedCards> assignedCardsList;
    List<AssignedCards> openCardsList;
    List<AssignedCards> closeCardsList;
    List<AssignedCards> selectedCardsList;
    List<AssignedCards> CardsSuitCList;
    List<AssignedCards> CardsSuitHList;
    List<AssignedCards> CardsSuitDList;
    List<AssignedCards> CardsSuitSList;
    List<AssignedCards> CardsGroup5List;
    List<AssignedCards> CardsGroup6List;
    List<AssignedCards> CardsGroup7List;
    AssignedCards recentSelectedCards;
    private boolean disselect;
    String ipAddress;
    String port;
    String sound;
    String vibrate;
    boolean isDeclare;
    boolean isFinish;
    boolean isRefresh;
    List<FreePointRummyTableDetail> freePointRummyTableList;
    int pureSequenceCount;
    int impureSequenceCount;
    private Emitter.Listener onConnect;
    private Emitter.Listener onGameNoEnough;
    private Emitter.Listener onDisconnect;
    private Emitter.Listener onPlayerConnectTable;
    private Emitter.Listener onPlayerNotConnectTable;
    private Emitter.Listener userJoinGroupCheck;
    private Emitter.Listener userJoinGroupCheckPool;
    private Emitter.Listener userJoinGroupCheckWatchPool;
    private Emitter.Listener userJoinGroupCheckWatch;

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
}
