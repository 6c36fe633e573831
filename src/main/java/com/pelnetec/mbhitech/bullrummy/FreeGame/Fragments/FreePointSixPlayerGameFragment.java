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
import java.util.ArrayList;
import java.util.List;

public class FreePointSixPlayerGameFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {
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

    LinearLayout user1, user2, user3, user4, user5, user6;

    LinearLayout popup_user1_cards, popup_user1_cards2, popup_user2_cards, popup_user2_cards2, popup_user3_cards, popup_user3_cards2, popup_user4_cards, popup_user4_cards2, popup_user5_cards, popup_user5_cards2, popup_user6_cards, popup_user6_cards2;

    Animation animation1, animation2, animation3, animation4, blinkAnimation;

    Context context;
    SharedPreferences preference;
    SharedPreferences.Editor editor;

    int width, height, miliSecond, grpNo, sit_value, group_no, poolamount, total_card_size, player_poolamount, group_size, group_count, poolamt;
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

    boolean isJoined, isWaiting, timerStartUser1, timerStartUser2, timerStartUser3, timerStartUser4, timerStartUser5, timerStartUser6, play_first;

    boolean isDeclare, isFinish, isRefresh, isWinnerPlay;

    private boolean disselect, is_joker_card;

    Boolean isConnected, is_sort_clicked, is_group_clicked, is_grouped,
            is_sit_clicked, activity_timer_status, dragdrop, initial_group, is_sorted, is_finish_clicked, is_finished, is_discarded, is_discard_clicked, disable_drop, open_close_click,
            is_declared, is_popup_open, is_declare_clicked, is_final_finish, add_here_clicked,
            is_audio_enable, is_vibrate_enable, mUserDropped, mUserWrongDeclared, isTimerSet, is_dialog_button_clicked, isFirst;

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

    private boolean isStandUp;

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

}
