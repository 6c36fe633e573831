package com.pelnetec.mbhitech.bullrummy.FreeGame.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.AssignedCards;
import com.pelnetec.mbhitech.bullrummy.R;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;
import java.util.ArrayList;
import java.util.List;

public class TwoPlayerGameActivity extends AppCompatActivity implements View.OnClickListener,View.OnTouchListener {

    private final static String TAG = TwoPlayerGameActivity.class.getSimpleName();
    LinearLayout user_layout;
    RelativeLayout initial_card_layout,middle_container_layout,user_one_layout,user_two_layout,top_container_layout,bottom_container_layout,login_timer_layout,opp_timer_layout;
    ImageView side_discard,open_card,first_user_card,first_opp_card,finish_card,joker_card,sit_up,sit_below,sit_front,sit_back,leave_table,back_chair,front_chair,table,flip_card,back;
    ImageButton card_image_button;
    ImageView img_flip_card,app_info,app_setting;
    RelativeLayout card_back_layout;
    TextView username,username1,username2,user_points,amount1,amount2,opp_timer,login_timer,close,status_message,popup_timer;

    Context context;
    SharedPreferences preference;

    int[] cards = {
            R.drawable.queen_red,R.drawable.spades_ace_black,R.drawable.speads_10_black,R.drawable.heart_10_red,R.drawable.heart_ace_red,
            R.drawable.clubs_10_black,R.drawable.clubs_ace_black,R.drawable.dimonds_ace_red,R.drawable.daimonds_10_red,
            R.drawable.clubs_9_black,R.drawable.spreads_9_black,R.drawable.heart_9_red,R.drawable.daimonds_9_red,R.drawable.clubs_9_black,R.drawable.spreads_9_black,R.drawable.heart_9_red,R.drawable.daimonds_9_red,
            R.drawable.clubs_8_black,R.drawable.spreads_8_black,R.drawable.heart_8_red,R.drawable.daimonds_8_red
    };

    List<String> userDetailList = new ArrayList<>();

    private Socket mSocket;

    private String mUsername;

    Button sort,click,group;
    Button finish,declare,discard,drop;
    int height,width,join_user_count,group_count,group_no,game_start,player_amount,total_card_size,selected_group_id,group_size,round_no,entered_amount,sit_value;
    String turn,group_id,amount_str,username_str,min_table_value,side_joker,turn_of_user;
    View touchView;
    private Boolean isConnected,is_sit_clicked,open_close_click,is_discarded;
    View mView;
    WebView loading1,loading2;
    PopupWindow popUp;
    Boolean is_dialog_button_clicked,is_sorted,is_grouped,initial_group,is_finished,is_declared,is_popup_open,is_final_finish,activity_timer_status,is_group_clicked,is_add_here_clicke,is_sort_clicked,is_finish_clicked,card_selected,is_declare_clicked,is_discard_clicked,is_drop_clicked,is_joker_card;
    int selected_image_count;
    List<Integer> selected_parents;
    List<AssignedCards> assignedCardsList,openCardsList,closeCardsList,selectedCardsList;
    List<AssignedCards> CardsSuitCList,CardsSuitHList,CardsSuitDList,CardsSuitSList;
    List<AssignedCards> CardsGroup5List,CardsGroup6List,CardsGroup7List;
    AssignedCards recentSelectedCards;
    private boolean disselect;

    // Socket event listeners
    private Emitter.Listener onConnect;
    private Emitter.Listener onDisconnect;
    private Emitter.Listener onPlayerConnectTable;
    private Emitter.Listener onPlayerNotConnectTable;
    private Emitter.Listener userJoinGroupCheck;
    private Emitter.Listener userJoinGroup;
    private Emitter.Listener firstCard;
    private Emitter.Listener gameTurn;
    private Emitter.Listener turnTimer;
    private Emitter.Listener updatePlayerGroupSort;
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
    private Emitter.Listener onUserLowBalance;
    private Emitter.Listener onDroppedGame;
    private Emitter.Listener onUpdateAmount;
}
