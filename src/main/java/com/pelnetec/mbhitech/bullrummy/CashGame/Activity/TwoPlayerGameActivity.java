package com.pelnetec.mbhitech.bullrummy.CashGame.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Vibrator;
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

// Declares the view references, game state flags, card lists and socket listener fields
// used by the two-player cash game screen.
public class TwoPlayerGameActivity extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener {
    private static final String TAG = "TwoPlayerGameActivity";
    ImageButton card_image_button;
    RelativeLayout user_one_layout, user_two_layout, top_container_layout, middle_container_layout, bottom_container_layout, card_back_layout,
            initial_card_layout, login_timer_layout, opp_timer_layout;
    private Socket mSocket;
    SharedPreferences preference;
    Context context;
    private String mUsername, mUserId;
    TextView username, user_points, login_timer, username1, amount1, username2, amount2, status_message, opp_timer;
    private boolean disselect;
    TextView close, popup_timer;
    View mView;
    PopupWindow popUp;
    WebView loading1, loading2;
    LinearLayout multiTableContainer, user_layout;
    Button declare, finish, drop, discard, group, sort, click;
    ImageView back, table, first_user_card, first_opp_card, flip_card, open_card, img_flip_card, app_setting, app_info, leave_table, finish_card, side_discard, delar, delar_top,
            sit_back, sit_up, sit_below, sit_front, front_chair, back_chair, joker_card, add_game;
    double entered_amount, player_amount;


    // Used to select an image based on its x-y coordinates

    View touchView;
    // object to handle vibrator
    Vibrator vibrator;

    List<String> userDetailList = new ArrayList<String>();
    int width, height, join_user_count, sit_value, round_no, group_count, group_no, game_start, group_size, total_card_size, selected_group_id;
    String username_str, amount_str, turn, turn_of_user, group_id, min_table_value, side_joker;
    private Boolean isConnected, is_sit_clicked, open_close_click, is_discarded;
    Boolean is_dialog_button_clicked, is_sorted, is_grouped, initial_group, is_finished, is_declared, is_popup_open, is_final_finish,
            activity_timer_status;


    //cards images
    int[] cards = {R.drawable.queen_red, R.drawable.spades_ace_black, R.drawable.speads_10_black, R.drawable.heart_10_red,
            R.drawable.heart_ace_red, R.drawable.clubs_10_black, R.drawable.clubs_ace_black, R.drawable.dimonds_ace_red, R.drawable.daimonds_10_red, R.drawable.clubs_9_black, R.drawable.spreads_9_black,
            R.drawable.heart_9_red, R.drawable.daimonds_9_red, R.drawable.clubs_9_black, R.drawable.spreads_9_black,
            R.drawable.heart_9_red, R.drawable.daimonds_9_red, R.drawable.clubs_8_black, R.drawable.spreads_8_black,
            R.drawable.heart_8_red, R.drawable.daimonds_8_red
    };

    Boolean is_joker_card, is_add_here_clicke, is_sort_clicked, is_group_clicked, is_finish_clicked, card_selected, is_declare_clicked, is_discard_clicked, is_drop_clicked, is_audio_enable, is_vibrate_enable, test;
    int selected_image_count;
    List<Integer> selected_parents;
    List<AssignedCards> assignedCardsList, openCardsList, closeCardsList;
    List<AssignedCards> selectedCardsList, CardsSuitCList, CardsSuitHList, CardsSuitDList, CardsSuitSList,
            CardsGroup5List, CardsGroup6List, CardsGroup7List;
    AssignedCards recentSelectedCards;


    private Emitter.Listener onConnect;

    private Emitter.Listener onDisconnect;

    private Emitter.Listener onPlayerConnectTable;

    private Emitter.Listener onPlayerNotConnectTable;

    private Emitter.Listener userJoinGroupCheck;
    private Emitter.Listener userJoinGroupCheckWatch;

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

    private Emitter.Listener onUpdateAmountOther;

    private Emitter.Listener onShowGameData;

    private Emitter.Listener onPlayerReconnected;

    private Emitter.Listener onOtherPlayerConnected;

    private Emitter.Listener onRefresh;


}
