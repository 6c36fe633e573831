package com.pelnetec.mbhitech.bullrummy.CashGame.Fragments;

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
}
