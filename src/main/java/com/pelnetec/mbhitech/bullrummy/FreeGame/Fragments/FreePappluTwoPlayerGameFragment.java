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
    PieProgressDrawable frontPieProgressDrawable,backPieProgressDrawable;
    ProgressBar progressBarCircleFront,progressBarCircleBack;
    Dialog cdialog;
    ProgressDialog pd,pdnew;
    private Socket mSocket;
    private String mUserId;
    String ipAddress,port;

    private String mUsername;
    SharedPreferences preference;
    Vibrator vibrator;
    WebView loading1,loading2;
    FrameLayout freeGameBackgroundFrame;
    SharedPreferences.Editor editor;
    PopupWindow popUp;
    private SharedPreferences MY_PREFS_NAME;

    int miliSecond;
    int group_no,join_user_count,group_count,game_start,selected_group_id,group_size;
    int pureSequenceCount,impureSequenceCount;
    long round_no;
    double player_amount;
    int height, width,sit_value;
    int[] themeImageArray = {R.drawable.theme1,R.drawable.theme2};
    private Boolean is_sit_clicked,open_close_click,is_discarded,isConnected;
    Boolean is_dialog_button_clicked,is_sorted,is_grouped,initial_group,add_here_clicked,is_finished,is_declared,is_popup_open,is_final_finish,activity_timer_status,is_group_clicked,is_add_here_clicke,is_sort_clicked,is_finish_clicked,card_selected,is_declare_clicked,is_discard_clicked,is_drop_clicked,is_joker_card,is_audio_enable,is_vibrate_enable,play_first,disable_drop;
    Boolean test;

    String game_type,sound,vibrate,papplu_Joker;
    String table_name,min_table_value;

    List<Integer> selected_parents;
    List<AssignedCards> assignedCardsList;
    List<AssignedCards> selectedCardsList;
    List<AssignedCards> openCardsList;
    List<AssignedCards> closeCardsList;
    List<AssignedCards> CardsSuitCList;
    List<AssignedCards> CardsSuitDList;
    List<AssignedCards> CardsSuitHList;
    List<AssignedCards> CardsSuitSList;
    List<AssignedCards> CardsGroup5List;
    List<AssignedCards> CardsGroup6List;
    List<AssignedCards> CardsGroup7List;
    AssignedCards recentSelectedCards;
    List<FreePointRummyTableDetail> freePointRummyTableList;


    Boolean isPlayClicked;
    String turn_of_user,side_joker,pointValue,group_id;
    boolean dragdrop,backTimerStart,frontTimeStart,isRefresh,isDeclare,isFinish,isTimerSet,isStandUp;
    private boolean disselect;
    int gameTime,poolamount,grpNo,total_card_size,poolamt,player_poolamount;
    double entered_amount;
    String side_joker_name,amount_str,imageProfile,username_str,turn;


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

    private Emitter.Listener onConnect;
    private Emitter.Listener onGameNoEnough;
    private Emitter.Listener onDisconnect;
    private Emitter.Listener onPlayerConnectTable;
    private Emitter.Listener onPlayerNotConnectTable;
    private Emitter.Listener userJoinGroupCheck;
    private Emitter.Listener userJoinGroupCheckPool;
    private Emitter.Listener userJoinGroupCheckWatchPool;
    private Emitter.Listener userJoinGroupCheckWatch;
    private Emitter.Listener userPoolJoinGroup;
    private Emitter.Listener userJoinGroup;
    private Emitter.Listener firstCard;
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

}
