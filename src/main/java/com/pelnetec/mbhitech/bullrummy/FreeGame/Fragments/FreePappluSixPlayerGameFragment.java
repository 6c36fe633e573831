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

    String current_turn_of_user;
    Vibrator vibrator;
    View touchView;
    View selectedView;
    PopupWindow popUp;
    TextView popup_timer;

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



    boolean isJoined, isWaiting ;
    boolean timerStartUser1, timerStartUser2, timerStartUser3, timerStartUser4, timerStartUser5, timerStartUser6;
    List<AssignedCards> assignedCardsList;
    List<AssignedCards> openCardsList;
    List<AssignedCards> closeCardsList;
    List<AssignedCards> selectedCardsList;
    List<Integer> selected_parents;
    List<FinalJoinedUsers> finalJoinedUsersList;
    List<AssignedCards> CardsSuitCList, CardsSuitHList, CardsSuitDList, CardsSuitSList;
    List<AssignedCards> CardsGroup5List, CardsGroup6List, CardsGroup7List;
    List<AssignedCards> group1List, group2List, group3List, group4List, group5List, group6List, group7List;

    List<TurnCard> joinedUsersTurnCard, tempJoinedUsersTurnCard;
    AssignedCards recentSelectedCards;
    private Emitter.Listener onGameNoEnough;

    Boolean is_sort_clicked, is_audio_enable, is_vibrate_enable;
    Boolean isConnected;

    String sound, vibrate;

    private String mUserId;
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
    long round_no;
    Boolean is_sorted;
    Boolean  is_final_finish, is_finished, disable_drop;
    Boolean is_discarded, is_discard_clicked, is_declare_clicked, is_declared, is_grouped, initial_group, dragdrop, add_here_clicked;
    Boolean mUserDropped, mUserWrongDeclared;

    String amount_str, pointValue;
    double player_amount, entered_amount;

    Boolean is_group_clicked, is_finish_clicked, open_close_click;
    Boolean is_sit_clicked, activity_timer_status, is_dialog_button_clicked, isTimerSet;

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
    Boolean is_popup_open;
    boolean isRefresh;
    String papplu_Joker;
    Button btn_play,btn_standUp;

    int sit_value;

    private boolean isPlayClicked,isStandUp, is_joker_card;
    private boolean disselect;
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
}
