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

public class FreePointTwoPlayerGameFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    ImageView open_deck, open_card, back, refresh, table,
            first_opp_card, delar_top, leave_table,
            joker_card, side_discard, delar,finish_card,app_setting,app_info,card_image_button,
            first_user_card, animateCard;
    ImageView backImage, frontImage, dropImage, flip_card;
    Button   btn_standUp, sit_below, sit_up, discard, finish,
            group, sort, declare, click, drop;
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
    List<FreePointRummyTableDetail> freePointRummyTableList;

    private String mUserId;
    private String mUsername;
    private String mParam1;
    private String mParam2;
    private SharedPreferences MY_PREFS_NAME;
    TextView username, popup_timer,  status_message, login_timer,  opp_timer;
    String username_str, turn_of_user;
    Animation animation1, animation2;

    double player_amount;
    String imageProfile;
    String min_table_value;
    int grpNo;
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


    String side_joker, side_joker_name;
    Vibrator vibrator;
    int selected_group_id, game_start;
    int total_card_size;

    private Emitter.Listener turnTimer;
    private Emitter.Listener groupLimit;

    String group_id, turn;
    boolean isTimerSet;
    boolean isStandUp;

    RelativeLayout user_one_layout;
    String ipAddress, port;
    RelativeLayout user_two_layout;
    TextView username1, username2;
    TextView amount1, amount2;
    TextView close,txtTotalScore;
    private Socket mSocket;
    private Boolean isConnected;

    private Boolean isFirst;
    PopupWindow popUp;
    Boolean is_dialog_button_clicked;
    String pointValue;
    RelativeLayout card_back_layout;
    int group_count;
    boolean frontTimeStart = false;
    boolean backTimerStart = false;
    View touchView;
    ImageView minEntryImg;

    TextView txtFinish, poolamount1, poolamount2, minEntryTxt, gameTypeTxt;

    Dialog cdialog;
    private CountDownTimer frontCountDownTimer;
    private CountDownTimer backCountDownTimer;
    PieProgressDrawable frontPieProgressDrawable;
    PieProgressDrawable backPieProgressDrawable;
    long round_no;
    private Boolean is_sit_clicked;
    Boolean is_sorted;
    Boolean is_grouped;
    Boolean initial_group;
    int poolamt;
    Boolean add_here_clicked;
    Boolean is_finished;
    Boolean is_declared;
    Boolean is_popup_open, is_final_finish;
    ImageView progressBackImage, progressFrontImage;
    private Boolean open_close_click;
    int group_size;
    private Boolean is_discarded;

    Boolean activity_timer_status;
    int join_user_count;
    int sit_value;
    ProgressBar progressBarCircleFront, progressBarCircleBack;
    int player_poolamount;
    String amount_str;
    double entered_amount;

    int group_no;
    int miliSecond;
    int gameTime;
    int poolamount;
    RelativeLayout showCardRealtive;
    ImageView showAnimatedCard;
    String sound, vibrate, game_type, table_name;
    Boolean is_joker_card;

    Boolean is_group_clicked;
    Boolean is_add_here_clicke;
    Boolean is_sort_clicked;
    Boolean is_finish_clicked;
    Boolean card_selected,is_declare_clicked;
    Boolean is_discard_clicked;
    Boolean is_drop_clicked;
    Boolean is_audio_enable;
    Boolean is_vibrate_enable;
    Boolean play_first;
    Boolean disable_drop;
    private boolean disselect;
    boolean dragdrop = false;
    int pureSequenceCount;
    int impureSequenceCount;

    List<Integer> selected_parents;

    Animation animation3, animation4, blinkAnimation;

    Context context;
    SharedPreferences.Editor editor;
    SharedPreferences preference;

    List<AssignedCards> assignedCardsList, openCardsList, closeCardsList, selectedCardsList;
    List<AssignedCards> CardsSuitCList;
    List<AssignedCards> CardsSuitHList;
    List<AssignedCards> CardsSuitDList;
    List<AssignedCards> CardsSuitSList;
    List<AssignedCards> CardsGroup5List;
    List<AssignedCards> CardsGroup6List;
    List<AssignedCards> CardsGroup7List;

    AssignedCards recentSelectedCards;

    boolean isDeclare = false;
    boolean isFinish = false;
    WebView loading1,loading2;

    int width, height;
    ImageView discardAnimationImage;

    boolean isRefresh;
    Boolean test;
    // internet check
    private NetworkChangeReceiver receiver;


    private Emitter.Listener onConnect;
    private Emitter.Listener onDisconnect;
    private Emitter.Listener onPlayerConnectTable;
    private Emitter.Listener onPlayerNotConnectTable;
    private Emitter.Listener onGameNoEnough;
    private Emitter.Listener userJoinGroupCheck;
    private Emitter.Listener userJoinGroupCheckPool;
    private Emitter.Listener userJoinGroupCheckWatchPool;
    private Emitter.Listener userJoinGroupCheckWatch;
    private Emitter.Listener userPoolJoinGroup;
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
}
