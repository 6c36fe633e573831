/*
 * Runs the client side of a two-seat rummy cash table. onCreate finds the views, then
 * connectSocket registers Socket.IO listeners for seating, dealing, turn clocks, picks, discards,
 * grouping, declaring and results. Most listeners post their work to the UI thread and ignore
 * payloads for another group id, and many also ignore other round numbers. Taps and drags go
 * through onClick, onTouch and MyDragListener into helpers such as open_card_select,
 * discard_select, finish_select and add_here, which build JSON text and emit it; the screen is
 * redrawn when the server sends the new hand back. The hand lives in shared fields:
 * assignedCardsList while flat, drawn by showCards, and seven group lists once is_sorted,
 * is_grouped or initial_group is set, drawn by showSortCard. selectedCardsList and
 * selected_parents hold the current selection, and the result popup from callPopUpInflater must
 * exist before listeners such as onDeclaredData write into its view mView.
 */
package com.pelnetec.mbhitech.bullrummy.CashGame.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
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
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.AssignedCards;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.MultiTable;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.TurnTimer;
import com.pelnetec.mbhitech.bullrummy.R;
import com.squareup.picasso.Picasso;
import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * Two-player cash game table. The socket listeners below update the table, cards,
 * timers and results on the UI thread.
 */
// Declares the view references, game state flags, card lists and socket listener fields
// used by the two-player cash game screen.
public class TwoPlayerGameActivity extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener {
    private static final String TAG = "TwoPlayerGameActivity";
    /**
     * Scratch reference that showCards, showSortCard and showfinalCards reassign to every card
     * button they build; after a redraw it points only at the last button created, so per-card
     * logic works on the view handed to each touch listener instead.
     */
    ImageButton card_image_button;
    /**
     * user_two_layout shows whoever sits in seat 1, through username2 and amount2, and
     * user_one_layout shows seat 2, through username1 and amount1; every join listener keeps this
     * pairing, and userJoinGroup may swap the label texts so the logged-in user ends up in
     * username1.
     */
    RelativeLayout user_one_layout, user_two_layout, top_container_layout, middle_container_layout, bottom_container_layout, card_back_layout,
            initial_card_layout, login_timer_layout, opp_timer_layout;
    /**
     * Socket.IO connection created in connectSocket and released in onDestroy; every table action
     * leaves through its emit calls and every server update arrives through the listeners
     * registered on it.
     */
    private Socket mSocket;
    /**
     * Login preferences: USERNAME and USERID identify the player in emits, and REAL_CHIPS is the
     * balance checked before a seat dialog may open.
     */
    SharedPreferences preference;
    Context context;
    /**
     * Filled from preferences in init, which runs before connectSocket; mUsername is compared with
     * the names inside server payloads to tell the user's own events from the opponent's, and is
     * sent as the player or user field of most emits.
     */
    private String mUsername, mUserId;
    /**
     * The text of status_message also serves as table state: the empty string, the waiting message
     * and the popup hint each steer which branch the join listeners and the sit dialog's OK button
     * take, so changing these literals changes behaviour, not just wording.
     */
    TextView username, user_points, login_timer, username1, amount1, username2, amount2, status_message, opp_timer;
    TextView close, popup_timer;
    /**
     * Root view of the result popup; callPopUpInflater replaces it on every call, and the declare,
     * drop and final-result listeners look up their card rows and score labels inside whichever
     * popup was inflated last.
     */
    View mView;
    /**
     * The result popup window; its close text dismisses it, and userJoinGroup dismisses it when
     * the start countdown reaches one while is_popup_open is true.
     */
    PopupWindow popUp;
    /**
     * WebViews that play a loading GIF at seat 1 and seat 2 while some player has the amount
     * dialog open for that seat.
     */
    WebView loading1, loading2;
    /**
     * multiTableContainer receives one tile per joined table from addmultitabel.
     */
    LinearLayout multiTableContainer, user_layout;
    /**
     * Action buttons; set_visibility hides six of them, every one except declare, and the
     * selection helpers then reveal only the buttons that fit the current hand size, turn and
     * selection.
     */
    Button declare, finish, drop, discard, group, sort, click;
    /**
     * open_card shows the top of the discard pile, flip_card is the closed deck, finish_card is
     * the slot a finishing card is shown in, joker_card shows side_joker, and delar or delar_top
     * marks who plays first; open_card and flip_card accept both taps and drags.
     */
    ImageView back, table, first_user_card, first_opp_card, flip_card, open_card, img_flip_card, app_setting, app_info, leave_table, finish_card, side_discard, delar, delar_top,
            sit_back, sit_up, sit_below, sit_front, front_chair, back_chair, joker_card, add_game;
    /**
     * entered_amount is the buy-in typed or derived in the sit dialog and sent when leaving;
     * player_amount is the balance reported by the server and sent back with drop, declare and the
     * rejoin after a finished round.
     */
    double entered_amount, player_amount;


    // Used to select an image based on its x-y coordinates

    View touchView;
    // object to handle vibrator
    Vibrator vibrator;

    List<String> userDetailList = new ArrayList<String>();
    /**
     * width and height are the screen size in pixels measured in onCreate and used to size the
     * popups; selected_group_id records the group a single selected card came from in the first
     * two group columns of showSortCard.
     */
    int width, height, selected_group_id;
    /**
     * min_table_value comes from the Min_Table_Value extra and is parsed as an int for both the
     * balance check and the dialog limits; amount_str holds the raw text typed in the sit dialog.
     */
    String username_str, amount_str, min_table_value;

    //cards images
    int[] cards = {R.drawable.queen_red, R.drawable.spades_ace_black, R.drawable.speads_10_black, R.drawable.heart_10_red,
            R.drawable.heart_ace_red, R.drawable.clubs_10_black, R.drawable.clubs_ace_black, R.drawable.dimonds_ace_red, R.drawable.daimonds_10_red, R.drawable.clubs_9_black, R.drawable.spreads_9_black,
            R.drawable.heart_9_red, R.drawable.daimonds_9_red, R.drawable.clubs_9_black, R.drawable.spreads_9_black,
            R.drawable.heart_9_red, R.drawable.daimonds_9_red, R.drawable.clubs_8_black, R.drawable.spreads_8_black,
            R.drawable.heart_8_red, R.drawable.daimonds_8_red
    };

    /**
     * Raised by each join-check event and lowered by each player_left event.
     */
    int join_user_count = 0;

    /**
     * Seat chosen by the user: 1 for the upper sit button, 2 for the lower; set when a sit button
     * is pressed or when the server confirms the user's join, and sent with the connect, join,
     * rejoin and leave events.
     */
    int sit_value = 0;
    /**
     * Round number from the server, set by userJoinGroup and onRefresh; most game events carry a
     * round id that must equal it, so messages from another round are ignored.
     */
    int round_no = 0;
    /**
     * group_count counts groups made with the group button since the last finished game; group_no
     * is the group holding the most recently picked card, found by showSortCard and sent with an
     * automatic discard.
     */
    int group_count = 0,group_no=0,game_start=0;
    /**
     * group_size is raised once for every non-empty group each time showSortCard draws;
     * total_card_size is the hand size summed over all groups, used in place of
     * assignedCardsList.size() once the hand is sorted or grouped.
     */
    int group_size = 0,total_card_size=0;
    /**
     * Table id; init replaces this default with the Group_Id extra, and nearly every listener
     * compares it with the group in the payload.
     */
    String group_id = "1";
    /**
     * side_joker is the image path of the joker shown beside the deck; turn holds the text "true"
     * only during the user's turn, and turn_of_user is the player name from the latest timer
     * event, sent with each pick.
     */
    String side_joker,turn = "",turn_of_user="";
    /**
     * is_sit_clicked blocks a second sit dialog; open_close_click is true once a card has been
     * picked this turn, and is_discarded stays false from a pick until a discard, which together
     * arm the automatic discard in turnTimer.
     */
    private Boolean isConnected = false, is_sit_clicked = false,open_close_click=false, is_discarded = false;
    /**
     * Set by either sit-dialog button so the dialog's countdown stops cancelling on its own.
     */
    Boolean is_dialog_button_clicked = false;
    /**
     * is_sorted, is_grouped and initial_group choose between the flat and grouped hand layouts and
     * are echoed to the server with each action; is_finished and is_declared drive the automatic
     * declare; activity_timer_status turns true when the start countdown reaches one and then
     * blocks leaving.
     */
    Boolean is_sorted = false,is_grouped=false,initial_group=false,is_finished=false, is_declared = false,is_popup_open=false,is_final_finish=false,activity_timer_status=false;
    /**
     * Guards against repeated taps: most are set when their action is sent and cleared when the
     * matching server event arrives; is_joker_card blocks taking the open card after the server
     * answers a pick with pick_close_card.
     */
    Boolean is_group_clicked = false, is_add_here_clicke = false, is_sort_clicked = false, is_finish_clicked = false, card_selected = false, is_declare_clicked = false, is_discard_clicked = false,is_drop_clicked=false,is_joker_card=false;
    int selected_image_count = 0;
    /**
     * Sound and vibration switches set from the settings popup and checked before the pick,
     * discard, drop and declare feedback.
     */
    Boolean is_audio_enable=true, is_vibrate_enable=true;
    /**
     * Lets showCards play the shuffle sound only on the first draw of a game; clearBooleanValues
     * sets it back for the next round.
     */
    Boolean play_first=true;

    /**
     * Kept alongside selectedCardsList: one group number per selected card, 0 for a card in the
     * flat hand and 1 to 7 for a group column; discard, finish and add_here send the first entry
     * as the group the card leaves.
     */
    List<Integer> selected_parents = new ArrayList<>();
    /**
     * The hand while it is shown flat, replaced wholesale from server payloads by gameTurn,
     * onRefresh, openCloseClickCount and updateHandCardsAfterDiscard.
     */
    List<AssignedCards> assignedCardsList = new ArrayList<>();
    /**
     * Discard pile; its last element is the visible top card and the one open_card_select takes.
     */
    List<AssignedCards> openCardsList = new ArrayList<>();
    /**
     * Closed deck; close_card_select always takes element 0.
     */
    List<AssignedCards> closeCardsList = new ArrayList<>();
    /**
     * Cards currently highlighted by the user; cleared after a discard, an automatic discard and
     * every server hand or group update.
     */
    List<AssignedCards> selectedCardsList = new ArrayList<>();
    /**
     * Groups 1 to 7 of a grouped hand: sort_cards fills the first four by suit code, and
     * updatePlayerGroupSort replaces all seven from the grp1_cards to grp7_cards arrays before
     * showSortCard draws them as columns 1 to 7.
     */
    List<AssignedCards> CardsSuitCList = new ArrayList<>();
    List<AssignedCards> CardsSuitHList = new ArrayList<>();
    List<AssignedCards> CardsSuitDList = new ArrayList<>();
    List<AssignedCards> CardsSuitSList = new ArrayList<>();
    List<AssignedCards> CardsGroup5List = new ArrayList<>();
    List<AssignedCards> CardsGroup6List = new ArrayList<>();
    List<AssignedCards> CardsGroup7List = new ArrayList<>();

    /**
     * Last card taken from either pile; the automatic discard sends it back, and showSortCard sets
     * group_no from the group holding a card with the same id.
     */
    AssignedCards recentSelectedCards = new AssignedCards();

    /**
     * Set when the touch that starts a drag deselects a grouped card, so the following drop does
     * not also move that card; MyDragListener clears it after every drop.
     */
    private boolean disselect = false;


    /**
     * Runs on the socket's own thread and touches no views, which is why it alone needs no
     * runOnUiThread.
     */
    private Emitter.Listener onConnect = new Emitter.Listener() {
        @Override
        public void call(Object... args) {



            // Announces the user to this table's group once the connection is up.
            mSocket.emit("user_opened_join_group", mUsername, group_id);


            // Sends the player_exist_in_table query with the user and group; connectSocket also
            // sends it once before connect() is called.
            mSocket.emit("player_exist_in_table", mUsername, group_id);

        }
    };

    /**
     * Payload is (username, group id); the seat label showing that name is replaced by
     * "disconnected" and its amount cleared, while the seat layout itself stays visible.
     */
    private Emitter.Listener onDisconnect = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            // Socket.IO delivers callbacks off the main thread, so view changes are posted with
            // runOnUiThread; every listener below follows this pattern.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String username = (String) args[0];
                    String groupId = args[1].toString();
                    if(group_id.equals(groupId))
                    {
                        // The seat-1 label username2 is checked before the seat-2 label username1,
                        // and only one label changes; a name shown in neither leaves the table
                        // untouched.
                        if (username2.getText().equals(username)) {
                            username2.setText("disconnected");
                            amount2.setText("");
                        } else if (username1.getText().equals(username)) {
                            username1.setText("disconnected");
                            amount1.setText("");
                        }

                    }
                }
            });
        }
    };

    /**
     * Another player has started taking a seat: payload (username, group id, seat). Seat "1" shows
     * loading1 and hides sit_up, seat "2" shows loading2 and hides sit_below, so that seat cannot
     * be tapped meanwhile.
     */
    private Emitter.Listener onPlayerConnectTable = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {


                    int args_length = args.length;
                    String username = (String) args[0];
                    String groupID = args[1].toString();
                    // The seat is turned into text and compared as a string, so it matches whether
                    // the server sends the number 1 or the text "1".
                    String seat = args[2].toString();


                    if(group_id.equals(groupID))
                    {
                        if(seat.equals("1")){
                            loading1.setVisibility(View.VISIBLE);
                            sit_up.setVisibility(View.GONE);

                        }else if(seat.equals("2"))
                        {
                            loading2.setVisibility(View.VISIBLE);
                            sit_below.setVisibility(View.GONE);

                        }

                    }
                }
            });
        }
    };


    /**
     * Reverse of onPlayerConnectTable for a player who stopped taking a seat: that seat's loading
     * GIF hides and its sit button returns.
     */
    private Emitter.Listener onPlayerNotConnectTable = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {


                    int args_length = args.length;
                    String username = (String) args[0];
                    String groupID = args[1].toString();
                    String seat = args[2].toString();


                    // Events about the user's own seat attempt are ignored here; the sit dialog's
                    // cancel button restores those views itself.
                    if (!mUsername.equals(username)) {
                        if (group_id.equals(groupID)) {
                            if (seat.equals("1")) {
                                loading1.setVisibility(View.GONE);
                                sit_up.setVisibility(View.VISIBLE);

                            } else if (seat.equals("2")) {
                                loading2.setVisibility(View.GONE);
                                sit_below.setVisibility(View.VISIBLE);

                            }

                        }
                    }
                }
            });
        }
    };

    /**
     * Reply to the join check: payload (username, seat int, group id, amount text, room amount,
     * watcher flag). A seated player is drawn at the labels of their seat, and when the name is
     * the user's own the seat and server-side amount are recorded.
     */
    private Emitter.Listener userJoinGroupCheck = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int args_length = args.length;

                    // Counted before the group filter, so join checks for other groups raise it
                    // too.
                    join_user_count++;
                    username_str = (String) args[0];
                    // args[1] and the other (int) casts in these listeners require the value to
                    // arrive as an Integer; any other boxed type throws ClassCastException inside
                    // the UI runnable.
                    int seat = (int) args[1];
                    String groupID = args[2].toString();
                    String amount_str = (String) args[3];
                    double room_amount = Double.parseDouble(args[4].toString());
                    String isWatcher = args[5].toString();

                    // Marking is_sit_clicked keeps the sit buttons from opening a dialog for a
                    // user the server already seated.
                    if (username_str.equals(mUsername)) {
                        is_sit_clicked = true;
                        sit_value = seat;
                        player_amount = room_amount;

                    }

                    // Only entries whose watcher flag is the text "false" are drawn as seated
                    // players; others change no seat views.
                    if (group_id.equals(groupID) && isWatcher.equals("false")) {

                        if (seat == 1) {

                            loading1.setVisibility(View.GONE);
                            sit_up.setVisibility(View.GONE);
                            user_two_layout.setVisibility(View.VISIBLE);
                            username2.setText(username_str);
                            amount2.setText("" + room_amount);
                            // An empty status means nobody was seated yet, so this is the first
                            // player and the waiting message appears.
                            if (status_message.getText().equals("")) {
                                status_message.setVisibility(View.VISIBLE);
                                status_message.setText("Waiting for another user to join table");

                            } else if (status_message.getText().equals("To see Popup detail")) {
                                // The popup hint means a round ended with the result popup open;
                                // the table falls back to one seated player: the other seat's
                                // layout hides, its sit button returns, and room_amount is stored
                                // as entered_amount.
                                status_message.setVisibility(View.VISIBLE);
                                status_message.setText("Waiting for another user to join table");
                                user_one_layout.setVisibility(View.GONE);
                                sit_below.setVisibility(View.VISIBLE);
                                entered_amount = room_amount;
                            }

                        } else if (seat == 2) {
                            loading2.setVisibility(View.GONE);
                            sit_below.setVisibility(View.GONE);
                            user_one_layout.setVisibility(View.VISIBLE);

                            username1.setText(username_str);
                            amount1.setText("" + room_amount);
                            if (status_message.getText().equals("")) {
                                status_message.setVisibility(View.VISIBLE);
                                status_message.setText("Waiting for another user to join table");
                            } else if (status_message.getText().equals("To see Popup detail")) {
                                status_message.setVisibility(View.VISIBLE);
                                status_message.setText("Waiting for another user to join table");
                                user_two_layout.setVisibility(View.GONE);
                                sit_up.setVisibility(View.VISIBLE);
                                entered_amount = room_amount;
                            }
                        }
                    }
                }
            });
        }
    };



    /**
     * Same payload and seat drawing as userJoinGroupCheck, but entries naming the user are
     * skipped, and nothing is recorded about the user's own seat or amount.
     */
    private Emitter.Listener userJoinGroupCheckWatch = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int args_length = args.length;

                    join_user_count++;
                    username_str = (String) args[0];
                    int seat = (int) args[1];
                    String groupID = args[2].toString();
                    String amount_str = (String) args[3];

                    double room_amount = Double.parseDouble(args[4].toString());
                    String isWatcher = args[5].toString();

                    if (!username_str.equals(mUsername)) {

                        if (group_id.equals(groupID) && isWatcher.equals("false")) {

                            if (seat == 1) {

                                loading1.setVisibility(View.GONE);
                                sit_up.setVisibility(View.GONE);
                                user_two_layout.setVisibility(View.VISIBLE);
                                username2.setText(username_str);
                                amount2.setText("" + room_amount);
                                if (status_message.getText().equals("")) {
                                    status_message.setVisibility(View.VISIBLE);
                                    status_message.setText("Waiting for another user to join table");
                                } else if (status_message.getText().equals("To see Popup detail")) {
                                    status_message.setVisibility(View.VISIBLE);
                                    status_message.setText("Waiting for another user to join table");
                                    user_one_layout.setVisibility(View.GONE);
                                    sit_below.setVisibility(View.VISIBLE);
                                    entered_amount = room_amount;
                                }

                            } else if (seat == 2) {
                                loading2.setVisibility(View.GONE);
                                sit_below.setVisibility(View.GONE);
                                user_one_layout.setVisibility(View.VISIBLE);

                                username1.setText(username_str);
                                amount1.setText("" + room_amount);
                                if (status_message.getText().equals("")) {
                                    status_message.setVisibility(View.VISIBLE);
                                    status_message.setText("Waiting for another user to join table");
                                } else if (status_message.getText().equals("To see Popup detail")) {
                                    status_message.setVisibility(View.VISIBLE);
                                    status_message.setText("Waiting for another user to join table");
                                    user_two_layout.setVisibility(View.GONE);
                                    sit_up.setVisibility(View.VISIBLE);
                                    entered_amount = room_amount;
                                }
                            }
                        }
                    }
                }
            });
        }
    };


    /**
     * Main join event with payload (username, seat, group id, round, countdown, balance, amount
     * text, watcher flag, turn id). It places the player, keeps the user in the lower labels once
     * two are seated, and drives the start countdown in the status line and the popup.
     */
    private Emitter.Listener userJoinGroup = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int args_length = args.length;
                    String username = (String) args[0];
                    int seat = (int) args[1];
                    String groupID = args[2].toString();
                    // round_no and player_amount are assigned here, before the group filter below,
                    // from whichever join event arrives.
                    round_no = (int) args[3];
                    // Seconds left before the game starts, or -1 when no countdown is running.
                    int is_start = (int) args[4];
                    player_amount = Double.parseDouble(args[5].toString());
                    String amount_str = (String) args[6];
                    String is_watcher = args[7].toString();
                    int turn_id = (int)args[8];



                    if (group_id.equals(groupID)) {

                        if (is_watcher.equals("false")) {

                            // Empty status: first player at this table; after they are placed the
                            // waiting message appears.
                            if (status_message.getText().equals("")) {

                                if (seat == 1) {
                                    loading1.setVisibility(View.GONE);
                                    sit_up.setVisibility(View.GONE);
                                    user_two_layout.setVisibility(View.VISIBLE);
                                    username2.setText(username);
                                    amount2.setText("" + player_amount);
                                } else if (seat == 2) {
                                    loading2.setVisibility(View.GONE);
                                    sit_below.setVisibility(View.GONE);
                                    user_one_layout.setVisibility(View.VISIBLE);
                                    username1.setText(username);
                                    amount1.setText("" + player_amount);
                                }

                                status_message.setVisibility(View.VISIBLE);
                                status_message.setText("Waiting for another user to join table");

                            } else if (status_message.getText().equals("Waiting for another user to join table")) {
                                // A player was already waiting, so this join fills the second
                                // seat.
                                if (seat == 1) {
                                    loading1.setVisibility(View.GONE);
                                    sit_up.setVisibility(View.GONE);
                                    user_two_layout.setVisibility(View.VISIBLE);
                                    username2.setText(username);
                                    amount2.setText("" + player_amount);
                                } else if (seat == 2) {
                                    loading2.setVisibility(View.GONE);
                                    sit_below.setVisibility(View.GONE);
                                    user_one_layout.setVisibility(View.VISIBLE);
                                    username1.setText(username);
                                    amount1.setText("" + player_amount);
                                }

                                // keep the logged-in user in the lower seat
                                if (!username1.getText().equals(mUsername)) {
                                    // Example: if username1 reads "bob" with 500.0 after this
                                    // join, bob and 500.0 move to username2 and amount2, while
                                    // username1 and amount1 get the user and entered_amount, so
                                    // onUpdateAmount can always put the user's balance in amount1.
                                    String str1 = username1.getText().toString();
                                    String str2 = amount1.getText().toString();
                                    username2.setText(str1);
                                    amount2.setText("" + str2);
                                    username1.setText(mUsername);
                                    amount1.setText("" + entered_amount);
                                }
                            }
                        }

                        // Any value other than -1 is a live countdown: action buttons hide and the
                        // seconds appear in the status and, if it is open, the popup.
                        if (is_start != -1) {

                            // Leaving stays allowed during the countdown until it reaches one.
                            activity_timer_status = false;

                            status_message.setVisibility(View.VISIBLE);
                            set_visibility();
                            status_message.setText("Game will start within " + is_start + " seconds..!");

                            if(is_popup_open){
                                popup_timer.setVisibility(View.VISIBLE);
                                popup_timer.setText("Game will start within " + is_start + " seconds..!");
                            }

                            // At one second the game counts as started: activity_timer_status
                            // blocks leaving, the status hides, and an open result popup is
                            // dismissed so the deal is visible.
                            if (is_start == 1) {
                                activity_timer_status = true;

                                status_message.setVisibility(View.GONE);

                                if(is_popup_open){
                                    popUp.dismiss();
                                }

                            }
                        }

                    }
                }
            });
        }
    };

    /**
     * Shows each player's first card for the matching group and round: card for the user,
     * opp_pl_card for the opponent, each loaded by Picasso from Constants.IMAGE_URL plus the card
     * path; callTimer hides both when the hand is drawn.
     */
    private Emitter.Listener firstCard = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int args_length = args.length;
                    try {

                        JSONObject object = (JSONObject) args[0];
                        String groupID = object.optString("group_id");
                        int round_no1 = object.optInt("round_no");
                        if (group_id.equals(groupID)) {
                            if (round_no == round_no1) {
                                first_opp_card.setVisibility(View.VISIBLE);
                                first_user_card.setVisibility(View.VISIBLE);
                                String user_card = object.getString("card");
                                String opp_card = object.getString("opp_pl_card");

                                String uri = Constants.IMAGE_URL + user_card;
                                Picasso.with(TwoPlayerGameActivity.this).load(uri).into(first_user_card);

                                uri = Constants.IMAGE_URL + opp_card;
                                Picasso.with(TwoPlayerGameActivity.this).load(uri).into(first_opp_card);

                            }

                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            });

        }
    };



    /**
     * Deal for the round: shows who plays first, then fills the hand, discard pile, side joker and
     * closed deck from the payload; the hand itself is drawn by callTimer about five seconds
     * later.
     */
    private Emitter.Listener gameTurn = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int args_length = args.length;
                    try {

                        JSONObject object = (JSONObject) args[0];
                        String user_turn = object.getString("myturn");
                        String groupID = object.optString("group_id");
                        int round_no1 = object.optInt("round_no");
                        if (group_id.equals(groupID)) {
                            if (round_no == round_no1) {
                                // myturn is the text "true" when the user starts; the dealer
                                // marker goes to the user's side (delar) or the opponent's
                                // (delar_top).
                                if (user_turn.equals("true")) {

                                    status_message.setVisibility(View.VISIBLE);
                                    status_message.setText("You will Play First.");
                                    delar.setVisibility(View.VISIBLE);

                                } else {
                                    // The opponent's name is read from username2, which holds the
                                    // opponent once userJoinGroup has moved the user into
                                    // username1.
                                    String opp_name = username2.getText().toString();
                                    status_message.setVisibility(View.VISIBLE);
                                    status_message.setText(opp_name + " will play first.");
                                    delar_top.setVisibility(View.VISIBLE);
                                }

                                // The timer starts before the lists below are filled, but its
                                // ticks are posted to this same UI thread, so they run only after
                                // this handler has filled every list.
                                callTimer(5);


                                // Each card field is read with optString, so a missing field
                                // becomes an empty string; getJSONArray throws when assigned_cards
                                // is absent, and the catch below then skips the rest of the deal.
                                JSONArray arrAssignedCards = object.getJSONArray("assigned_cards");
                                assignedCardsList.clear();
                                for (int i = 0; i < arrAssignedCards.length(); i++) {
                                    JSONObject object1 = arrAssignedCards.getJSONObject(i);
                                    AssignedCards assignedCards = new AssignedCards();
                                    assignedCards.id = object1.optString("id");
                                    assignedCards.sub_id = object1.optString("sub_id");
                                    assignedCards.name = object1.optString("name");
                                    assignedCards.suit = object1.optString("suit");
                                    assignedCards.game_points = object1.optString("game_points");
                                    assignedCards.points = object1.optString("points");
                                    assignedCards.card_path = object1.optString("card_path");
                                    assignedCardsList.add(assignedCards);
                                }

                                // opencard1 becomes the discard pile; its last entry is drawn as
                                // the top card.
                                JSONArray arrOpenCards1 = object.getJSONArray("opencard1");
                                openCardsList.clear();
                                for (int i = 0; i < arrOpenCards1.length(); i++) {
                                    JSONObject object1 = arrOpenCards1.getJSONObject(i);
                                    AssignedCards assignedCards = new AssignedCards();
                                    assignedCards.id = object1.optString("id");
                                    assignedCards.sub_id = object1.optString("sub_id");
                                    assignedCards.name = object1.optString("name");
                                    assignedCards.suit = object1.optString("suit");
                                    assignedCards.game_points = object1.optString("game_points");
                                    assignedCards.points = object1.optString("points");
                                    assignedCards.card_path = object1.optString("card_path");
                                    openCardsList.add(assignedCards);
                                }

                                // getString throws when sidejoker is missing; the exception is
                                // caught below before closeCardsList is cleared, so the previous
                                // closed deck stays.
                                side_joker = object.getString("sidejoker");
                                JSONArray arrCloseCards = object.optJSONArray("closedcards_path");
                                int len = arrCloseCards.length();
                                closeCardsList.clear();

                                for (int i = 0; i < arrCloseCards.length(); i++) {
                                    JSONObject object1 = arrCloseCards.optJSONObject(i);
                                    AssignedCards assignedCards = new AssignedCards();
                                    assignedCards.id = object1.optString("id");
                                    assignedCards.sub_id = object1.optString("sub_id");
                                    assignedCards.name = object1.optString("name");
                                    assignedCards.suit = object1.optString("suit");
                                    assignedCards.game_points = object1.optString("game_points");
                                    assignedCards.points = object1.optString("points");
                                    assignedCards.card_path = object1.optString("card_path");
                                    closeCardsList.add(assignedCards);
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

    /**
     * Turn clock tick: payload with myturn, turn_of_user, game_timer seconds and round_id. It
     * shows the countdown on the active player's side, plays turn sounds, toggles the drop button,
     * and at one second left performs the automatic discard or declare.
     */
    private Emitter.Listener turnTimer = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int args_length = args.length;
                    JSONObject object = null;
                    TurnTimer turn_timer = new TurnTimer();

                    object = (JSONObject) args[0];
                    turn_timer.id = object.optString("id");
                    // turn and turn_of_user are updated before the group and round checks, from
                    // any timer event that arrives.
                    turn = object.optString("myturn");
                    turn_of_user = object.optString("turn_of_user");
                    String groupId = object.optString("group_id");
                    // game_timer is read as text and parsed below; text that is not a whole number
                    // throws NumberFormatException inside the UI runnable.
                    String game_timer = object.optString("game_timer");
                    turn_timer.is_discard = object.optString("is_discard");
                    int round_ID = object.optInt("round_id");

                    if (group_id.equals(groupId))

                    {
                        if (round_no == round_ID) {
                            System.out.println("==================turn in turnTimer=" + turn);
                            // Only one timer layout is visible at a time: the user's own when
                            // myturn is "true", the opponent's otherwise.
                            if (object.optString("myturn").equals("true")) {

                                login_timer_layout.setVisibility(View.VISIBLE);
                                opp_timer_layout.setVisibility(View.GONE);
                                login_timer.setText(object.optString("game_timer"));

                            } else {

                                login_timer_layout.setVisibility(View.GONE);
                                opp_timer_layout.setVisibility(View.VISIBLE);
                                opp_timer.setText(object.optString("game_timer"));
                            }


                            int game_timer_int = Integer.parseInt(game_timer);
                            // At exactly 30 the turn sound plays once; at 10 or fewer the warning
                            // sound plays on every tick until the turn ends.
                            if (game_timer_int == 30) {
                                MediaPlayer mp = MediaPlayer.create(TwoPlayerGameActivity.this, R.raw.turn);
                                mp.start();
                            }

                            if (game_timer_int <= 10) {

                                MediaPlayer mp = MediaPlayer.create(TwoPlayerGameActivity.this, R.raw.player_timer);
                                mp.start();
                            }

                            // Hand size is assignedCardsList.size() while flat and total_card_size
                            // once sorted or grouped. Drop shows only on the user's turn with
                            // exactly 13 cards and no finish yet; after a pick the hand holds 14
                            // and drop hides.
                            int cards_size = (is_grouped==false&&is_sorted==false&&initial_group==false)?assignedCardsList.size():total_card_size;
                            if (turn.equals("true") && cards_size==13&&is_finished==false) {
                                drop.setVisibility(View.VISIBLE);
                            } else {
                                drop.setVisibility(View.GONE);
                            }

                            // time ran out after picking a card: discard it automatically
                            if (turn.equals("true") && game_timer.equals("1") && open_close_click.equals(true) && is_discarded.equals(false) && is_finished.equals(false))
                            {

                                // recentSelectedCards is the card just picked, so the automatic
                                // discard returns that card; its Gson JSON is sent as the
                                // discarded card data.
                                String card_id = recentSelectedCards.id;
                                String card_path = recentSelectedCards.card_path;
                                Gson gson = new GsonBuilder().create();
                                String card_response = gson.toJson(recentSelectedCards);
                                // With a flat hand the card belongs to no group and 0 is sent;
                                // otherwise group_no still holds the group showSortCard found it
                                // in.
                                if (!is_sorted && !is_grouped && !initial_group) {

                                    group_no=0;

                                }
                                auto_discard_card(card_id, card_path, card_response, group_no);
                                // Clearing open_close_click keeps this branch from firing again if
                                // another one-second tick arrives.
                                open_close_click = false;
                            }

                            // time ran out after finishing: declare automatically
                            if (turn.equals("true") && game_timer.equals("1") && is_finished && is_declared.equals(false))
                            {

                                // Hand-built text rather than strict JSON: org.json reads unquoted
                                // keys and values, turning true and false into booleans and digits
                                // into numbers, so round_id:3 becomes the integer 3. Values with
                                // spaces, commas, colons, brackets, braces or slashes split the
                                // text; the constructor then throws and card_obj stays null. Every
                                // emit below that builds its payload this way depends on the same
                                // rule.
                                String jsonString = "{user: " + mUsername + ","
                                        + "group:" + group_id + ","
                                        + "round_id:" + round_no + ","
                                        + "amount:" + player_amount + ","
                                        + "is_declared:" + is_declared + ","
                                        + "is_sort:" + is_sorted + ","
                                        + "is_group:" + is_grouped + ","
                                        + "is_initial_group:" + initial_group + ","
                                        + "auto_declare:" + true + "}";


                                JSONObject card_obj = null;
                                try {
                                    card_obj = new JSONObject(jsonString);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // Sent with auto_declare true where declare_game sends false; the
                                // result popup opens at once so onDeclaredData and onFinalDeclare
                                // have a view to fill.
                                mSocket.emit("declare_game", card_obj);

                                callPopUpInflater();
                            }

                        }
                    }
                }
            });
        }
    };

    /**
     * Echo of a sort or group request: for the user's own group and round it replaces all seven
     * group lists from grp1_cards to grp7_cards and redraws the grouped layout, then lets sort and
     * group be pressed again.
     */
    private Emitter.Listener updatePlayerGroupSort = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int args_length = args.length;
                    JSONObject object = (JSONObject) args[0];
                    String username = object.optString("user");
                    String grpID = object.optString("group");
                    int round_ID = object.optInt("round_id");
                    if (mUsername.equals(username))
                    {
                        if (group_id.equals(grpID))
                        {
                            if (round_no == round_ID)
                            {

                                // The selection is dropped because showSortCard rebuilds every
                                // card button, so no highlight survives the redraw.
                                selectedCardsList.clear();
                                selected_parents.clear();
                                CardsSuitCList.clear();
                                CardsSuitHList.clear();
                                CardsSuitDList.clear();
                                CardsSuitSList.clear();
                                CardsGroup5List.clear();
                                CardsGroup6List.clear();
                                CardsGroup7List.clear();


                                // optJSONArray gives null for a missing key and
                                // setAssignedCardsList needs a real array, so all seven keys must
                                // be present, with empty arrays for unused groups.
                                JSONArray array1 = object.optJSONArray("grp1_cards");
                                CardsSuitCList = setAssignedCardsList(array1);
                                JSONArray array2 = object.optJSONArray("grp2_cards");
                                CardsSuitHList = setAssignedCardsList(array2);
                                JSONArray array3 = object.optJSONArray("grp3_cards");
                                CardsSuitDList = setAssignedCardsList(array3);
                                JSONArray array4 = object.optJSONArray("grp4_cards");
                                CardsSuitSList = setAssignedCardsList(array4);
                                JSONArray array5 = object.optJSONArray("grp5_cards");
                                CardsGroup5List = setAssignedCardsList(array5);
                                JSONArray array6 = object.optJSONArray("grp6_cards");
                                CardsGroup6List = setAssignedCardsList(array6);
                                JSONArray array7 = object.optJSONArray("grp7_cards");
                                CardsGroup7List = setAssignedCardsList(array7);


                                // Clearing the guards lets the next sort or group tap be sent.
                                is_group_clicked = false;
                                is_sort_clicked = false;

                                showSortCard(CardsSuitCList,CardsSuitHList,CardsSuitDList,CardsSuitSList,CardsGroup5List,CardsGroup6List,CardsGroup7List);

                            }
                        }
                    }
                }
            });
        }
    };

    /**
     * Shows the seven-group limit message, only for the user's own group and round.
     */
    private Emitter.Listener groupLimit = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    int args_length = args.length;
                    JSONObject object = (JSONObject) args[0];
                    String username = object.optString("user");
                    String grpID = object.optString("group");
                    int round_ID = object.optInt("round_id");
                    if (username.equals(mUsername)) {
                        if (group_id.equals(grpID)) {
                            if (round_ID == round_no) {
                                Toast.makeText(getApplicationContext(), "You can make only 7 groups", Toast.LENGTH_SHORT).show();
                            }

                        }
                    }

                }
            });

        }
    };


    /**
     * Result of a pick from either pile, filtered by group and round only: the picked card leaves
     * the local pile it came from, the closed deck may be rebuilt from open_arr, and the hand is
     * replaced by hand_cards. A flat hand is redrawn in full; a grouped one only refreshes the
     * open pile image.
     */
    private Emitter.Listener openCloseClickCount = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int args_length = args.length;
                    // Any pick result lifts the joker block so the open card can be tapped again.
                    is_joker_card = false;
                    JSONObject object = (JSONObject) args[0];
                    String user_name = object.optString("user");
                    String group_name = object.optString("group");
                    int round_no1 = object.optInt("round_id");
                    String cards = object.optString("card");
                    if (group_id.equals(group_name))
                    {
                        if (round_no == round_no1)
                        {
                            // card is "open" or "close"; an open pick carries card_data as an
                            // array, a closed pick as a single object.
                            if(cards.equals("open")) {
                                JSONArray jsonArray = object.optJSONArray("card_data");
                                for (int i = 0; i < jsonArray.length(); i++)
                                {
                                    JSONObject object1 = jsonArray.optJSONObject(i);
                                    AssignedCards assignedCards = new AssignedCards();
                                    assignedCards.id = object1.optString("id");
                                    assignedCards.sub_id = object1.optString("sub_id");
                                    assignedCards.name = object1.optString("name");
                                    assignedCards.suit = object1.optString("suit");
                                    assignedCards.game_points = object1.optString("game_points");
                                    assignedCards.points = object1.optString("points");
                                    assignedCards.card_path = object1.optString("card_path");

                                    // Cards are matched by id rather than by object, since the
                                    // payload produces new AssignedCards instances.
                                    for(int j = 0; j < openCardsList.size(); j++){
                                        if(openCardsList.get(j).id.equals(assignedCards.id))
                                            openCardsList.remove(j);
                                    }
                                }
                            }else if(cards.equals("close")) {

                                JSONObject jsonObject = object.optJSONObject("card_data");
                                AssignedCards assignedCards = new AssignedCards();
                                assignedCards.id = jsonObject.optString("id");
                                assignedCards.sub_id = jsonObject.optString("sub_id");
                                assignedCards.name = jsonObject.optString("name");
                                assignedCards.suit = jsonObject.optString("suit");
                                assignedCards.game_points = jsonObject.optString("game_points");
                                assignedCards.points = jsonObject.optString("points");
                                assignedCards.card_path = jsonObject.optString("card_path");

                                for(int i = 0; i < closeCardsList.size(); i++){
                                    if(closeCardsList.get(i).id.equals(assignedCards.id))
                                        closeCardsList.remove(i);
                                }
                            }

                            String card_path = object.optString("path");

                            JSONArray jsonArray = object.optJSONArray("open_arr");
                            // After a closed pick with a non-empty open_arr, the closed deck is
                            // replaced entirely by that array.
                            if (cards.equals("close") && jsonArray.length()>0) {
                                closeCardsList.clear();
                                for (int i = 0; i < jsonArray.length(); i++) {

                                    JSONObject object1 = jsonArray.optJSONObject(i);
                                    AssignedCards assignedCards = new AssignedCards();
                                    assignedCards.id = object1.optString("id");
                                    assignedCards.sub_id = object1.optString("sub_id");
                                    assignedCards.name = object1.optString("name");
                                    assignedCards.suit = object1.optString("suit");
                                    assignedCards.game_points = object1.optString("game_points");
                                    assignedCards.points = object1.optString("points");
                                    assignedCards.card_path = object1.optString("card_path");
                                    closeCardsList.add(assignedCards);

                                }

                            }



                            // hand_cards decides the hand: the local copy, already changed by
                            // open_card_select or close_card_select, is discarded along with any
                            // selection.
                            JSONArray array = object.optJSONArray("hand_cards");
                            selectedCardsList.clear();
                            selected_parents.clear();
                            assignedCardsList.clear();
                            for (int i = 0; i < array.length(); i++)
                            {
                                JSONObject arr_data = array.optJSONObject(i);

                                AssignedCards assignedCards = new AssignedCards();
                                assignedCards.id = arr_data.optString("id");
                                assignedCards.sub_id = arr_data.optString("sub_id");
                                assignedCards.name = arr_data.optString("name");
                                assignedCards.suit = arr_data.optString("suit");
                                assignedCards.game_points = arr_data.optString("game_points");
                                assignedCards.points = arr_data.optString("points");
                                assignedCards.card_path = arr_data.optString("card_path");
                                assignedCardsList.add(assignedCards);
                            }


                            // In the grouped layout only the open pile image is refreshed; the
                            // group columns keep their current buttons.
                            if(is_grouped||is_sorted||initial_group){

                                updateCards(openCardsList);

                            }else {
                                showCards(assignedCardsList, openCardsList, side_joker);
                            }


                        }
                    }
                }
            });
        }
    };


    /**
     * Answer for the user's own pick_close_card event: the toast asks for a closed-deck card,
     * open-card taps are blocked through is_joker_card until the next pick result, and
     * open_close_click is cleared so the user can still pick from the closed deck this turn.
     */
    private Emitter.Listener onPickOpenOrCloseCard = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int args_length = args.length;
                    JSONObject object = (JSONObject) args[0];
                    String user_name = object.optString("user");
                    String group_name = object.optString("group");
                    int round_no1 = object.optInt("round_id");
                    if (mUsername.equals(user_name)) {
                        if (group_id.equals(group_name)) {
                            if (round_no == round_no1)
                            {
                                is_joker_card = true;
                                Toast.makeText(getApplicationContext(),"You are trying to pick Joker Card, Please pick your Card From Closed Cards.",Toast.LENGTH_LONG).show();
                                open_close_click = false;
                            }
                        }
                    }
                }
            });
        }
    };



    /**
     * A card reached the discard pile: it is appended unless already present, feedback plays, and
     * the pile top is redrawn, with the whole flat hand redrawn when the hand is not grouped.
     */
    private Emitter.Listener openCardOnDiscard = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run()
                {
                    int args_length = args.length;
                    JSONObject object = (JSONObject) args[0];
                    String group_name = object.optString("group");
                    int round_no1 = object.optInt("round_id");
                    if (group_id.equals(group_name))
                    {
                        if (round_no == round_no1)
                        {
                            JSONObject jsonObject = object.optJSONObject("discareded_open_card");

                            // Feedback plays for every discard of this group and round, whoever
                            // made it.
                            if (is_audio_enable)
                            {
                                MediaPlayer mp = MediaPlayer.create(TwoPlayerGameActivity.this, R.raw.pick_discard);
                                mp.start();
                            }
                            if(is_vibrate_enable){
                                vibrator.vibrate(100);

                            }

                            // Without a card object only the feedback and redraw happen.
                            if(jsonObject != null)
                            {

                                AssignedCards assignedCards = new AssignedCards();
                                assignedCards.id = jsonObject.optString("id");
                                assignedCards.sub_id = jsonObject.optString("sub_id");
                                assignedCards.name = jsonObject.optString("name");
                                assignedCards.suit = jsonObject.optString("suit");

                                assignedCards.game_points = jsonObject.optString("game_points");
                                assignedCards.points = jsonObject.optString("points");
                                assignedCards.card_path = jsonObject.optString("card_path");
                                // contains relies on AssignedCards.equals, and the card here is a
                                // fresh instance, so whether a repeat is caught depends on how
                                // that class defines equality.
                                if(!openCardsList.contains(assignedCards)) {
                                    openCardsList.add(assignedCards);

                                }
                            }

                            // Discard is allowed again once the pile update for it arrives.
                            is_discard_clicked = false;

                            if(is_grouped||is_sorted||initial_group) {
                                updateCards(openCardsList);
                            } else {
                                showCards(assignedCardsList,openCardsList,side_joker);
                            }
                        }
                    }
                }
            });
        }
    };

    /**
     * Replaces the user's hand after a discard and always redraws it with showCards, the flat
     * layout.
     */
    private Emitter.Listener updateHandCardsAfterDiscard = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int args_length = args.length;
                    JSONObject object = (JSONObject) args[0];
                    String username = object.optString("user");
                    String grpID = object.optString("group");
                    int round_ID = object.optInt("round_id");
                    if (mUsername.equals(username)) {
                        if (group_id.equals(grpID)) {
                            if (round_ID == round_no) {
                                // The whole hand comes from hand_cards; nothing of the local list
                                // is kept.
                                JSONArray array = object.optJSONArray("hand_cards");
                                assignedCardsList.clear();
                                for (int i = 0; i < array.length(); i++) {

                                    JSONObject arr_data = array.optJSONObject(i);
                                    AssignedCards assignedCards = new AssignedCards();
                                    assignedCards.id = arr_data.optString("id");
                                    assignedCards.sub_id = arr_data.optString("sub_id");
                                    assignedCards.name = arr_data.optString("name");
                                    assignedCards.suit = arr_data.optString("suit");
                                    assignedCards.game_points = arr_data.optString("game_points");
                                    assignedCards.points = arr_data.optString("points");
                                    assignedCards.card_path = arr_data.optString("card_path");
                                    assignedCardsList.add(assignedCards);
                                }
                                showCards(assignedCardsList,openCardsList,side_joker);
                            }
                        }
                    }
                }
            });
        }
    };


    /**
     * Shows the card the user finished with in the finish slot and lets finish be pressed again;
     * filtered to the user's own group and round.
     */
    private Emitter.Listener onFinishCard = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int args_length = args.length;
                    JSONObject object = (JSONObject) args[0];
                    String username = object.optString("user");
                    String grpID = object.optString("group");
                    int round_ID = object.optInt("round_id");
                    String card_path = object.optString("path");

                    if (mUsername.equals(username))
                    {
                        if (group_id.equals(grpID))
                        {
                            if (round_ID == round_no)
                            {
                                String uri = Constants.IMAGE_URL + card_path;
                                Picasso.with(TwoPlayerGameActivity.this).load(uri).into(finish_card);
                                is_finish_clicked = false;
                            }
                        }
                    }
                }
            });
        }
    };

    /**
     * Addressed to the user once declared_user has declared: action buttons hide, the status names
     * that player, and declare becomes visible so the user can group and declare too.
     */
    private Emitter.Listener onDeclared = new Emitter.Listener()
    {
        @Override
        public void call(final Object... args)
        {
            runOnUiThread(new Runnable() {
                @Override
                public void run()
                {
                    int args_length = args.length;
                    JSONObject object = (JSONObject) args[0];
                    String username = object.optString("user");
                    String grpID = object.optString("group");
                    int round_ID = object.optInt("round_id");
                    String declare_user = object.optString("declared_user");
                    int declare_value = object.optInt("declare");


                    if (mUsername.equals(username)) {
                        if (group_id.equals(grpID)) {
                            if (round_ID == round_no)
                            {
                                set_visibility();
                                status_message.setVisibility(View.VISIBLE);
                                status_message.setText("Player " + declare_user + " has declared game,group your cards and declare");
                                declare.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            });
        }
    };



    /**
     * Fills the user's rows in the result popup from grp1_cards to grp7_cards. No group or round
     * filter applies, and mView must already exist from callPopUpInflater, such as the popup
     * opened by declare_game or the automatic declare.
     */
    private Emitter.Listener onDeclaredData = new Emitter.Listener() {
        @Override
        public void call(final Object... args)
        {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int args_length = args.length;
                    JSONObject object = (JSONObject) args[0];
                    String username = object.optString("user");
                    int is_declare = object.optInt("declared");
                    int grpID = object.optInt("group");
                    JSONArray array1 = object.optJSONArray("grp1_cards");
                    // These locals shadow the group fields of the same names, so the live hand
                    // stays untouched; an absent array leaves its list empty and showfinalCards
                    // skips it.
                    List<AssignedCards> CardsSuitCList = new ArrayList<>();
                    if(array1!=null) {
                        CardsSuitCList = setAssignedCardsList(array1);
                    }
                    JSONArray array2 = object.optJSONArray("grp2_cards");
                    List<AssignedCards> CardsSuitHList = new ArrayList<>();
                    if(array2!=null) {
                        CardsSuitHList = setAssignedCardsList(array2);
                    }
                    JSONArray array3 = object.optJSONArray("grp3_cards");
                    List<AssignedCards> CardsSuitDList = new ArrayList<>();
                    if(array3!=null) {
                        CardsSuitDList = setAssignedCardsList(array3);
                    }
                    JSONArray array4 = object.optJSONArray("grp4_cards");
                    List<AssignedCards> CardsSuitSList = new ArrayList<>();
                    if(array4!=null) {
                        CardsSuitSList = setAssignedCardsList(array4);
                    }
                    JSONArray array5 = object.optJSONArray("grp5_cards");
                    List<AssignedCards> CardsGroup5List = new ArrayList<>();
                    if(array5!=null) {
                        CardsGroup5List = setAssignedCardsList(array5);
                    }
                    JSONArray array6 = object.optJSONArray("grp6_cards");
                    List<AssignedCards> CardsGroup6List = new ArrayList<>();
                    if(array6!=null) {
                        CardsGroup6List = setAssignedCardsList(array6);
                    }
                    JSONArray array7 = object.optJSONArray("grp7_cards");
                    List<AssignedCards> CardsGroup7List = new ArrayList<>();
                    if(array7!=null) {
                        CardsGroup7List = setAssignedCardsList(array7);
                    }

                        // showfinalCards puts groups 1 to 3 into login_user_cards and groups 4 to
                        // 7 into login_user_cards2.
                        LinearLayout layoutGroup1 = (LinearLayout) mView.findViewById(R.id.login_user_cards);
                        LinearLayout layoutGroup2 = (LinearLayout) mView.findViewById(R.id.login_user_cards2);

                    TextView user_name = (TextView)mView.findViewById(R.id.login_user_name);
                    user_name.setText(username);
                    // Clears the discard guard for the user now in the result view.
                    is_discard_clicked = false;

                    showfinalCards(layoutGroup1,layoutGroup2,CardsSuitCList,CardsSuitHList,CardsSuitDList,CardsSuitSList,CardsGroup5List,CardsGroup6List,CardsGroup7List);

                }
            });
        }
    };



    /**
     * Final result: draws the user's groups, the opponent's groups, scores, winnings and the joker
     * in the result popup, opening a popup first if none is showing. Setting is_final_finish keeps
     * callPopUpInflater from showing the popup hint and reopen button from now on.
     */
    private Emitter.Listener onFinalDeclare = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int args_length = args.length;
                    JSONObject object = (JSONObject) args[0];
                    // Read by callPopUpInflater, including the call just below when the popup was
                    // closed.
                    is_final_finish = true;
                    String username = object.optString("user");
                    int is_declare = object.optInt("declared");
                    int grpID = object.optInt("group");
                    // prev_pl decides the winner side: when it equals the user, the user's row
                    // gets the winner image and the winner sound plays.
                    String prev_pl = object.optString("prev_pl");
                    String opp_user = object.optString("opp_user");

                    // The user's groups use the _cards keys; the opponent's use grp1 to grp7
                    // without the suffix, read further down.
                    JSONArray array1 = object.optJSONArray("grp1_cards");
                    List<AssignedCards> CardsSuitCList = new ArrayList<>();
                    if(array1!=null) {
                        CardsSuitCList = setAssignedCardsList(array1);
                    }
                    JSONArray array2 = object.optJSONArray("grp2_cards");
                    List<AssignedCards> CardsSuitHList = new ArrayList<>();
                    if(array2!=null) {
                        CardsSuitHList = setAssignedCardsList(array2);
                    }
                    JSONArray array3 = object.optJSONArray("grp3_cards");
                    List<AssignedCards> CardsSuitDList = new ArrayList<>();
                    if(array3!=null) {
                        CardsSuitDList = setAssignedCardsList(array3);
                    }
                    JSONArray array4 = object.optJSONArray("grp4_cards");
                    List<AssignedCards> CardsSuitSList = new ArrayList<>();
                    if(array4!=null) {
                        CardsSuitSList = setAssignedCardsList(array4);
                    }
                    JSONArray array5 = object.optJSONArray("grp5_cards");
                    List<AssignedCards> CardsGroup5List = new ArrayList<>();
                    if(array5!=null) {
                        CardsGroup5List = setAssignedCardsList(array5);
                    }
                    JSONArray array6 = object.optJSONArray("grp6_cards");
                    List<AssignedCards> CardsGroup6List = new ArrayList<>();
                    if(array6!=null) {
                        CardsGroup6List = setAssignedCardsList(array6);
                    }
                    JSONArray array7 = object.optJSONArray("grp7_cards");
                    List<AssignedCards> CardsGroup7List = new ArrayList<>();
                    if(array7!=null) {
                        CardsGroup7List = setAssignedCardsList(array7);
                    }


                    // When the payload names the user, the own rows are drawn into the current
                    // popup; if no popup was showing, the block below inflates a fresh one and
                    // draws them again there.
                    if(username.equals(mUsername)) {
                        LinearLayout layoutGroup1 = (LinearLayout) mView.findViewById(R.id.login_user_cards);
                        LinearLayout layoutGroup2 = (LinearLayout) mView.findViewById(R.id.login_user_cards2);

                        TextView user_name = (TextView) mView.findViewById(R.id.login_user_name);
                        user_name.setText(mUsername);


                        showfinalCards(layoutGroup1, layoutGroup2, CardsSuitCList, CardsSuitHList, CardsSuitDList, CardsSuitSList, CardsGroup5List, CardsGroup6List, CardsGroup7List);
                    }

                    // Opponent groups follow the same empty-list rule as the user's.
                    JSONArray arrayOppCard1 =  object.optJSONArray("grp1");
                    List<AssignedCards> CardsSuitCListOpp = new ArrayList<>();
                    if(arrayOppCard1!=null) {
                        CardsSuitCListOpp = setAssignedCardsList(arrayOppCard1);
                    }

                    JSONArray arrayOppCard2 =  object.optJSONArray("grp2");
                    List<AssignedCards> CardsSuitHListOpp = new ArrayList<>();
                    if(arrayOppCard2!=null) {
                        CardsSuitHListOpp = setAssignedCardsList(arrayOppCard2);
                    }

                    JSONArray arrayOppCard3 =  object.optJSONArray("grp3");
                    List<AssignedCards> CardsSuitDListOpp = new ArrayList<>();
                    if(arrayOppCard3!=null) {
                        CardsSuitDListOpp = setAssignedCardsList(arrayOppCard3);
                    }

                    JSONArray arrayOppCard4 =  object.optJSONArray("grp4");
                    List<AssignedCards> CardsSuitSListOpp = new ArrayList<>();
                    if(arrayOppCard4!=null) {
                        CardsSuitSListOpp = setAssignedCardsList(arrayOppCard4);
                    }

                    JSONArray arrayOppCard5 =  object.optJSONArray("grp5");
                    List<AssignedCards> CardsGroup5ListOpp = new ArrayList<>();
                    if(arrayOppCard5!=null) {
                        CardsGroup5ListOpp = setAssignedCardsList(arrayOppCard5);
                    }

                    JSONArray arrayOppCard6 =  object.optJSONArray("grp6");
                    List<AssignedCards> CardsGroup6ListOpp = new ArrayList<>();
                    if(arrayOppCard6!=null) {
                        CardsGroup6ListOpp = setAssignedCardsList(arrayOppCard6);
                    }

                    JSONArray arrayOppCard7 =  object.optJSONArray("grp7");
                    List<AssignedCards> CardsGroup7ListOpp = new ArrayList<>();
                    if(arrayOppCard7!=null) {
                        CardsGroup7ListOpp = setAssignedCardsList(arrayOppCard7);
                    }

                    // Score and winnings stay as text and are shown exactly as received.
                    String game_score = object.optString("game_score");
                    String amount_won = object.optString("amount_won");
                    String  opp_game_score= object.optString("opp_game_score");
                    String opp_amount_won = object.optString("opp_amount_won");


                    // A closed popup is reopened so the result is visible; the new view starts
                    // blank, so the user's rows are drawn into it.
                    if(!is_popup_open){

                        callPopUpInflater();

                        LinearLayout layoutGroup1 = (LinearLayout) mView.findViewById(R.id.login_user_cards);
                        LinearLayout layoutGroup2 = (LinearLayout) mView.findViewById(R.id.login_user_cards2);

                        TextView user_name = (TextView) mView.findViewById(R.id.login_user_name);
                        user_name.setText(mUsername);

                        showfinalCards(layoutGroup1, layoutGroup2, CardsSuitCList, CardsSuitHList, CardsSuitDList, CardsSuitSList, CardsGroup5List, CardsGroup6List, CardsGroup7List);

                    }

                    // From here mView is either the popup just opened or the one already showing.
                    LinearLayout layoutGroup1 = (LinearLayout) mView.findViewById(R.id.opponent_cards);
                    LinearLayout layoutGroup2 = (LinearLayout) mView.findViewById(R.id.opponent_cards2);

                    TextView txt_opp_username = (TextView)mView.findViewById(R.id.opponent_user_name);
                    txt_opp_username.setText(opp_user);

                    ImageView success_error_img = (ImageView)mView.findViewById(R.id.login_user_show_status);
                    ImageView opp_success_error_img = (ImageView)mView.findViewById(R.id.opponent_user_show_status);
                    TextView login_user_game_score = (TextView)mView.findViewById(R.id.login_user_game_score);
                    TextView opp_user_game_score = (TextView)mView.findViewById(R.id.opponent_user_game_score);
                    TextView login_user_amount_won = (TextView)mView.findViewById(R.id.login_user_amount_won);
                    TextView opp_user_amount_won = (TextView)mView.findViewById(R.id.opponent_user_amount_won);
                    TextView txt_declare_msg = (TextView)mView.findViewById(R.id.txt_declare_msg);
                    // game_score and amount_won always go to the row with the winner image, and
                    // opp_game_score and opp_amount_won to the other row. Example: if prev_pl is
                    // the opponent, the opponent's row shows game_score and the user's row shows
                    // opp_game_score.
                    if(prev_pl.equals(mUsername)){
                        success_error_img.setImageResource(R.drawable.winner_rummy);
                        login_user_game_score.setText(game_score);
                        login_user_amount_won.setText(amount_won);
                        opp_user_game_score.setText(opp_game_score);
                        opp_user_amount_won.setText(opp_amount_won);
                        txt_declare_msg.setText("You have declare valid sequence");
                        MediaPlayer mp = MediaPlayer.create(TwoPlayerGameActivity.this,R.raw.winner);
                        mp.start();

                    }else{
                        opp_success_error_img.setImageResource(R.drawable.winner_rummy);
                        opp_user_game_score.setText(game_score);
                        opp_user_amount_won.setText(amount_won);
                        login_user_game_score.setText(opp_game_score);
                        login_user_amount_won.setText(opp_amount_won);
                        txt_declare_msg.setText("You have declare wrong sequence");
                    }


                    // The side joker is shown inside the popup as well, scaled with fit() to that
                    // image view.
                    ImageView imageView = (ImageView)mView.findViewById(R.id.joker_card);
                    Picasso.with(TwoPlayerGameActivity.this).load(Constants.IMAGE_URL + side_joker).fit().into(imageView);

                    showfinalCards(layoutGroup1,layoutGroup2,CardsSuitCListOpp,CardsSuitHListOpp,CardsSuitDListOpp,CardsSuitSListOpp,CardsGroup5ListOpp,CardsGroup6ListOpp,CardsGroup7ListOpp);

                }
            });
        }
    };


    /**
     * Round over for the user: rejoins the same seat with the current player_amount, passing 0
     * where the sit dialog passes 1 or 2, and clears the board for the next deal.
     */
    private Emitter.Listener onGameFinished = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int args_length = args.length;
                    JSONObject object = (JSONObject) args[0];
                    String username = object.optString("user");
                    String groupId = object.optString("group");
                    int round_ID = object.optInt("round_id");

                    if(mUsername.equals(username)) {
                        if (group_id.equals(groupId)) {
                            if (round_ID == round_no) {
                                // The seat, group, round and balance from this round are sent
                                // unchanged, so the user keeps the seat without a new dialog.
                                mSocket.emit("user1_join_group", mUsername, sit_value, group_id,round_no, 0, player_amount, "female", "mobile", mUserId);
                                clearOnFinishGame();
                            }
                        }
                    }
                }
            });
        }
    };

    /**
     * Payload carries left_user and is not filtered by group; the seat label showing that name is
     * cleared, its layout hides, and its sit button returns.
     */
    private Emitter.Listener onPlayerLeaveTable = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    int args_length = args.length;
                    JSONObject object = (JSONObject) args[0];
                    String user_name = object.optString("left_user");
                    int is_btn_seat = object.optInt("btn");

                    // Counted down for every leave event, matching the increments in the join
                    // checks.
                    join_user_count--;


                    // Seat 1 (username2) is checked before seat 2 (username1).
                    if(user_name.equals(username2.getText().toString())){
                        username2.setText("");
                        amount2.setText("");
                        loading1.setVisibility(View.GONE);
                        sit_up.setVisibility(View.VISIBLE);
                        user_two_layout.setVisibility(View.GONE);

                    }else if(user_name.equals(username1.getText().toString())){
                        username1.setText("");
                        amount1.setText("");
                        loading2.setVisibility(View.GONE);
                        sit_below.setVisibility(View.VISIBLE);
                        user_one_layout.setVisibility(View.GONE);

                    }

                    // Toggles the status: a table with one waiting player becomes empty when that
                    // player leaves, and otherwise the remaining player is now shown as waiting.
                    if(status_message.getText().toString().equals("Waiting for another user to join table")){

                        status_message.setText("");

                    }else{

                        status_message.setText("Waiting for another user to join table");
                    }



                }
            });
        }
    };

    /**
     * Shows the low-balance dialog; its OK button clears is_sit_clicked so a seat can be tried
     * again.
     */
    private Emitter.Listener onUserLowBalance = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    int args_length = args.length;

                    String msg = "You do not have sufficient balance to play game.";

                    // No payload field is read; any low_balance event shows the same message.
                    callSimpledialog(msg);

                }
            });
        }
    };



    /**
     * Result after a drop: laid out like onFinalDeclare, but a new popup always opens and both
     * players' rows are drawn into it. prev_pl and opp_user are read with getString, so when
     * either is missing the catch below skips the whole popup.
     */
    private Emitter.Listener onDroppedGame = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int args_length = args.length;
                    JSONObject object = (JSONObject) args[0];
                    try {


                        JSONArray array1 = object.optJSONArray("grp1_cards");
                        List<AssignedCards> CardsSuitCList = new ArrayList<>();
                        if (array1 != null) {
                            CardsSuitCList = setAssignedCardsList(array1);
                        }
                        JSONArray array2 = object.optJSONArray("grp2_cards");
                        List<AssignedCards> CardsSuitHList = new ArrayList<>();
                        if (array2 != null) {
                            CardsSuitHList = setAssignedCardsList(array2);
                        }
                        JSONArray array3 = object.optJSONArray("grp3_cards");
                        List<AssignedCards> CardsSuitDList = new ArrayList<>();
                        if (array3 != null) {
                            CardsSuitDList = setAssignedCardsList(array3);
                        }
                        JSONArray array4 = object.optJSONArray("grp4_cards");
                        List<AssignedCards> CardsSuitSList = new ArrayList<>();
                        if (array4 != null) {
                            CardsSuitSList = setAssignedCardsList(array4);
                        }
                        JSONArray array5 = object.optJSONArray("grp5_cards");
                        List<AssignedCards> CardsGroup5List = new ArrayList<>();
                        if (array5 != null) {
                            CardsGroup5List = setAssignedCardsList(array5);
                        }
                        JSONArray array6 = object.optJSONArray("grp6_cards");
                        List<AssignedCards> CardsGroup6List = new ArrayList<>();
                        if (array6 != null) {
                            CardsGroup6List = setAssignedCardsList(array6);
                        }
                        JSONArray array7 = object.optJSONArray("grp7_cards");
                        List<AssignedCards> CardsGroup7List = new ArrayList<>();
                        if (array7 != null) {
                            CardsGroup7List = setAssignedCardsList(array7);
                        }

                        String prev_pl = object.getString("prev_pl");
                        String opp_user = object.getString("opp_user");

                        JSONArray arrayOppCard1 = object.optJSONArray("grp1");
                        List<AssignedCards> CardsSuitCListOpp = new ArrayList<>();
                        if (arrayOppCard1 != null) {
                            CardsSuitCListOpp = setAssignedCardsList(arrayOppCard1);
                        }

                        JSONArray arrayOppCard2 = object.optJSONArray("grp2");
                        List<AssignedCards> CardsSuitHListOpp = new ArrayList<>();
                        if (arrayOppCard2 != null) {
                            CardsSuitHListOpp = setAssignedCardsList(arrayOppCard2);
                        }

                        JSONArray arrayOppCard3 = object.optJSONArray("grp3");
                        List<AssignedCards> CardsSuitDListOpp = new ArrayList<>();
                        if (arrayOppCard3 != null) {
                            CardsSuitDListOpp = setAssignedCardsList(arrayOppCard3);
                        }

                        JSONArray arrayOppCard4 = object.optJSONArray("grp4");
                        List<AssignedCards> CardsSuitSListOpp = new ArrayList<>();
                        if (arrayOppCard4 != null) {
                            CardsSuitSListOpp = setAssignedCardsList(arrayOppCard4);
                        }

                        JSONArray arrayOppCard5 = object.optJSONArray("grp5");
                        List<AssignedCards> CardsGroup5ListOpp = new ArrayList<>();
                        if (arrayOppCard5 != null) {
                            CardsGroup5ListOpp = setAssignedCardsList(arrayOppCard5);
                        }

                        JSONArray arrayOppCard6 = object.optJSONArray("grp6");
                        List<AssignedCards> CardsGroup6ListOpp = new ArrayList<>();
                        if (arrayOppCard6 != null) {
                            CardsGroup6ListOpp = setAssignedCardsList(arrayOppCard6);
                        }

                        JSONArray arrayOppCard7 = object.optJSONArray("grp7");
                        List<AssignedCards> CardsGroup7ListOpp = new ArrayList<>();
                        if (arrayOppCard7 != null) {
                            CardsGroup7ListOpp = setAssignedCardsList(arrayOppCard7);
                        }

                        // A new popup is inflated on every drop result, so nothing from an earlier
                        // popup is reused.
                        callPopUpInflater();

                        LinearLayout layoutGroup1 = (LinearLayout) mView.findViewById(R.id.login_user_cards);
                        LinearLayout layoutGroup2 = (LinearLayout) mView.findViewById(R.id.login_user_cards2);

                        TextView user_name = (TextView) mView.findViewById(R.id.login_user_name);
                        user_name.setText(mUsername);


                        LinearLayout layoutGroup4 = (LinearLayout) mView.findViewById(R.id.opponent_cards);
                        LinearLayout layoutGroup5 = (LinearLayout) mView.findViewById(R.id.opponent_cards2);

                        TextView txt_opp_username = (TextView) mView.findViewById(R.id.opponent_user_name);


                        // The opponent label takes whichever of opp_user and prev_pl is not the
                        // user; if both name the user the label keeps its layout text.
                        if (!mUsername.equals(opp_user)) {
                            txt_opp_username.setText(opp_user);
                        } else if (!mUsername.equals(prev_pl)) {
                            txt_opp_username.setText(prev_pl);
                        }

                        ImageView success_error_img = (ImageView) mView.findViewById(R.id.login_user_show_status);
                        ImageView opp_success_error_img = (ImageView) mView.findViewById(R.id.opponent_user_show_status);
                        TextView login_user_game_score = (TextView) mView.findViewById(R.id.login_user_game_score);
                        TextView opp_user_game_score = (TextView) mView.findViewById(R.id.opponent_user_game_score);
                        TextView login_user_amount_won = (TextView) mView.findViewById(R.id.login_user_amount_won);
                        TextView opp_user_amount_won = (TextView) mView.findViewById(R.id.opponent_user_amount_won);

                        String game_score = object.optString("game_score");
                        String amount_won = object.optString("amount_won");
                        String opp_game_score = object.optString("opp_game_score");
                        String opp_amount_won = object.optString("opp_amount_won");

                        TextView txt_declare_msg = (TextView) mView.findViewById(R.id.txt_declare_msg);


                        // Same placement rule as onFinalDeclare: game_score and amount_won go to
                        // the row that receives the winner image.
                        if (prev_pl.equals(mUsername)) {
                            success_error_img.setImageResource(R.drawable.winner_rummy);
                            login_user_game_score.setText(game_score);
                            login_user_amount_won.setText(amount_won);
                            opp_user_game_score.setText(opp_game_score);
                            opp_user_amount_won.setText(opp_amount_won);
                            txt_declare_msg.setText("You have declare valid sequence");
                            MediaPlayer mp = MediaPlayer.create(TwoPlayerGameActivity.this, R.raw.winner);
                            mp.start();

                        } else {
                            opp_success_error_img.setImageResource(R.drawable.winner_rummy);
                            opp_user_game_score.setText(game_score);
                            opp_user_amount_won.setText(amount_won);
                            login_user_game_score.setText(opp_game_score);
                            login_user_amount_won.setText(opp_amount_won);
                            txt_declare_msg.setText("You have declare wrong sequence");
                        }


                        ImageView imageView = (ImageView) mView.findViewById(R.id.joker_card);
                        Picasso.with(TwoPlayerGameActivity.this).load(Constants.IMAGE_URL + side_joker).fit().into(imageView);

                        // Both players' groups are drawn into the same fresh popup, the user's
                        // rows first.
                        showfinalCards(layoutGroup1, layoutGroup2, CardsSuitCList, CardsSuitHList, CardsSuitDList, CardsSuitSList, CardsGroup5List, CardsGroup6List, CardsGroup7List);
                        showfinalCards(layoutGroup4, layoutGroup5, CardsSuitCListOpp, CardsSuitHListOpp, CardsSuitDListOpp, CardsSuitSListOpp, CardsGroup5ListOpp, CardsGroup6ListOpp, CardsGroup7ListOpp);

                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                }
            });
        }
    };

    /**
     * Balance update where args[0] is a user name, args[2] that user's amount and args[4] the
     * other amount; applied only when args[0] is the user, writing their amount to amount1 and the
     * other to amount2, which matches the label swap in userJoinGroup.
     */
    private Emitter.Listener onUpdateAmount = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int args_length = args.length;
                    String login_user_name = args[0].toString();
                    // Both amounts go through Double.parseDouble, so text that is not a number
                    // throws inside the UI runnable.
                    double this_user_amount = Double.parseDouble(args[2].toString());
                    double opp_user_amount = Double.parseDouble(args[4].toString());

                    if(login_user_name.equals(mUsername)) {
                        // player_amount is kept in step with the label because drop, declare and
                        // the rejoin send it.
                        player_amount = this_user_amount;
                        amount1.setText("" + this_user_amount);
                        amount2.setText("" + opp_user_amount);
                    }
                }
            });
        }
    };

    /**
     * Balance update for onlookers: args are (name, group, amount for that name, second name,
     * amount for the second name) and are used only when the user is neither of the two players.
     */
    private Emitter.Listener onUpdateAmountOther = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int args_length = args.length;
                    String login_user_name = args[0].toString();
                    String gro_id = args[1].toString();

                    double this_user_amount = Double.parseDouble(args[2].toString());
                    String this_user_name = args[3].toString();

                    double opp_user_amount = Double.parseDouble(args[4].toString());

                    if(group_id.equals(gro_id)) {


                        // only update when neither player is the logged-in user
                        if (mUsername.equals(login_user_name)) {

                        } else if (mUsername.equals(this_user_name)) {

                        } else {


                            // If the lower label shows args[0], its amount is refreshed; otherwise
                            // the upper label takes args[3] with args[4]. Each event changes only
                            // one label.
                            if (username1.getText().equals(login_user_name)) {

                                username1.setText(login_user_name);
                                amount1.setText("" + this_user_amount);
                            } else {

                                username2.setText(this_user_name);
                                amount2.setText("" + opp_user_amount);
                            }
                        }

                    }
                }
            });
        }
    };

    /**
     * Becomes true once a show_game_data event has been handled.
     */
    Boolean test = false;
    /**
     * Table snapshot for onlookers, args (group, name1, name2, amount1, amount2, seat1, seat2,
     * image1, image2): when the user is neither player, each name goes to the labels of its seat
     * number and the status clears.
     */
    private Emitter.Listener onShowGameData = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int args_length = args.length;
                    String groupId = args[0].toString();
                    String username1_temp = args[1].toString();
                    String username2_temp = args[2].toString();
                    String amount1_temp = args[3].toString();
                    String amount2_temp = args[4].toString();

                    // Both seat values must arrive as Integer for these casts.
                    int sit_value1 = (int)args[5];
                    int sit_value2 = (int)args[6];
                    String imageuri1 = args[7].toString();
                    String imageuri2 = args[8].toString();

                    if (group_id.equals(groupId))
                    {
                        if (!mUsername.equals(username1_temp) && !mUsername.equals(username2_temp)) {
                            if (sit_value1 == 1) {

                                loading1.setVisibility(View.GONE);
                                sit_up.setVisibility(View.GONE);
                                user_two_layout.setVisibility(View.VISIBLE);
                                username2.setText(username1_temp);
                                amount2.setText("" + amount1_temp);

                            } else if (sit_value1 == 2) {
                                loading2.setVisibility(View.GONE);
                                sit_below.setVisibility(View.GONE);
                                user_one_layout.setVisibility(View.VISIBLE);

                                username1.setText(username1_temp);
                                amount1.setText("" + amount1_temp);

                            }

                            // The second entry is placed after the first, so if both report the
                            // same seat the second overwrites the first's labels.
                            if (sit_value2 == 1) {

                                loading1.setVisibility(View.GONE);
                                sit_up.setVisibility(View.GONE);
                                user_two_layout.setVisibility(View.VISIBLE);
                                username2.setText(username2_temp);
                                amount2.setText("" + amount2_temp);

                            } else if (sit_value2 == 2) {
                                loading2.setVisibility(View.GONE);
                                sit_below.setVisibility(View.GONE);
                                user_one_layout.setVisibility(View.VISIBLE);

                                username1.setText(username2_temp);
                                amount1.setText("" + amount2_temp);
                            }

                            status_message.setText("");

                        }

                    }

                    test = true;
                }
            });
        }
    };

    /**
     * Restores both seats after a reconnect: args[0] and args[3] fill the lower labels, args[4]
     * and args[5] the upper ones, regardless of seat numbers. The locals named username1 and
     * username2 shadow the TextView fields, hence the TwoPlayerGameActivity.this prefix below.
     */
    private Emitter.Listener onPlayerReconnected = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int args_length = args.length;
                    String username1 = args[0].toString();
                    String groupid = args[1].toString();
                    String imgpath = args[2].toString();

                    double amount_one = Double.parseDouble(args[3].toString());
                    String username2 = args[4].toString();
                    double amount_two = Double.parseDouble(args[5].toString());
                    String img2 = args[6].toString();

                    if (group_id.equals(groupid)) {
                        sit_up.setVisibility(View.GONE);
                        user_two_layout.setVisibility(View.VISIBLE);
                        TwoPlayerGameActivity.this.username2.setText(username2);
                        amount2.setText("" + amount_two);

                        sit_below.setVisibility(View.GONE);
                        user_one_layout.setVisibility(View.VISIBLE);
                        TwoPlayerGameActivity.this.username1.setText(username1);
                        amount1.setText("" + amount_one);


                    }

                }
            });
        }
    };

    /**
     * Writes the other player's name and amount into the upper labels; the local username2 shadows
     * the field of the same name.
     */
    private Emitter.Listener onOtherPlayerConnected = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int args_length = args.length;
                    String username2 = args[0].toString();
                    String groupid = args[1].toString();
                    double amount_two = Double.parseDouble(args[2].toString());
                    String imgpath2 = args[3].toString();


                    if (group_id.equals(groupid)) {

                        TwoPlayerGameActivity.this.username2.setText(username2);
                        amount2.setText("" + amount_two);

                    }
                }
            });
        }
    };

    /**
     * Full state restore for this group: round number, hand, discard pile, side joker and closed
     * deck are replaced from the payload, and the flat hand is redrawn unless is_grouped is true;
     * nothing is redrawn here for a grouped hand.
     */
    private Emitter.Listener onRefresh = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int args_length = args.length;
                    JSONObject object = null;
                    try {
                        object = (JSONObject) args[0];
                        String grp_id = object.optString("group_id");
                        int round_no1 = object.optInt("round_no");

                        if (group_id.equals(grp_id)) {
                            // round_no is taken over from the payload, so later events of this
                            // round pass the round checks.
                            round_no = round_no1;

                            JSONArray arrAssignedCards = object.getJSONArray("assigned_cards");
                            assignedCardsList.clear();
                            for (int i = 0; i < arrAssignedCards.length(); i++) {
                                JSONObject object1 = arrAssignedCards.getJSONObject(i);
                                AssignedCards assignedCards = new AssignedCards();
                                assignedCards.id = object1.optString("id");
                                assignedCards.sub_id = object1.optString("sub_id");
                                assignedCards.name = object1.optString("name");
                                assignedCards.suit = object1.optString("suit");
                                assignedCards.game_points = object1.optString("game_points");
                                assignedCards.points = object1.optString("points");
                                assignedCards.card_path = object1.optString("card_path");
                                assignedCardsList.add(assignedCards);
                            }


                            // The discard pile is read from open_data here, while gameTurn reads
                            // opencard1.
                            JSONArray arrOpenCards1 = object.optJSONArray("open_data");
                            openCardsList.clear();
                            for (int i = 0; i < arrOpenCards1.length(); i++) {
                                JSONObject object1 = arrOpenCards1.getJSONObject(i);
                                AssignedCards assignedCards = new AssignedCards();
                                assignedCards.id = object1.optString("id");
                                assignedCards.sub_id = object1.optString("sub_id");
                                assignedCards.name = object1.optString("name");
                                assignedCards.suit = object1.optString("suit");
                                assignedCards.game_points = object1.optString("game_points");
                                assignedCards.points = object1.optString("points");
                                assignedCards.card_path = object1.optString("card_path");
                                openCardsList.add(assignedCards);
                            }

                            side_joker = object.getString("sidejoker");
                            JSONArray arrCloseCards = object.optJSONArray("closedcards_path");
                            int len = arrCloseCards.length();
                            closeCardsList.clear();

                            for (int i = 0; i < arrCloseCards.length(); i++) {
                                JSONObject object1 = arrCloseCards.optJSONObject(i);
                                AssignedCards assignedCards = new AssignedCards();
                                assignedCards.id = object1.optString("id");
                                assignedCards.sub_id = object1.optString("sub_id");
                                assignedCards.name = object1.optString("name");
                                assignedCards.suit = object1.optString("suit");
                                assignedCards.game_points = object1.optString("game_points");
                                assignedCards.points = object1.optString("points");
                                assignedCards.card_path = object1.optString("card_path");
                                closeCardsList.add(assignedCards);
                            }

                            // optBoolean gives false when is_grouped is absent, so a payload
                            // without the flag redraws the flat hand.
                            Boolean groupBoolen = Boolean.valueOf(object.optBoolean("is_grouped"));


                            if(!groupBoolen){

                                showCards(assignedCardsList, openCardsList, side_joker);

                            }

                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };

    /**
     * Sets up a full-screen table: init finds views and reads the user and table ids, and
     * connectSocket must follow it because its first emit sends those ids. The three stacked
     * containers are then sized from the screen height, and click, touch and drag handlers are
     * attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Keeps the screen on while this table is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_two_player_game);
        init();
        connectSocket();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        height = dm.heightPixels;
        width = dm.widthPixels;

        // Example on a 1080-pixel-high screen: the bottom container is 1080/2.25 = 480 px, the top
        // one 1080/2.5 = 432 px, and each hand area below is 480/1.5 = 320 px; the middle
        // container wraps its content and is centred.
        int heightBottomContainer = (int) (height / 2.25);
        int heightTopContainer = (int) (height / 2.5);

        first_opp_card.setVisibility(View.GONE);
        first_user_card.setVisibility(View.GONE);
        user_one_layout.setVisibility(View.GONE);
        user_two_layout.setVisibility (View.GONE);

        top_container_layout = findViewById(R.id.top_container_layout);
        bottom_container_layout = findViewById(R.id.bottom_container_layout);
        middle_container_layout = findViewById(R.id.middle_container_layout);
        username = findViewById(R.id.username);

        // FrameLayout params here assume the three containers sit directly inside a FrameLayout in
        // the layout file.
        FrameLayout.LayoutParams topContainerParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightTopContainer);
        topContainerParam.gravity = Gravity.TOP;
        top_container_layout.setLayoutParams(topContainerParam);


        FrameLayout.LayoutParams middleContainerParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        middleContainerParam.gravity = Gravity.CENTER;
        middle_container_layout.setLayoutParams(middleContainerParam);
        middle_container_layout.setGravity(Gravity.CENTER);

        FrameLayout.LayoutParams bottomContainerParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightBottomContainer);
        bottomContainerParam.gravity = Gravity.BOTTOM;
        bottom_container_layout.setLayoutParams(bottomContainerParam);

        // Both hand areas, the grouped card_back_layout and the flat initial_card_layout, share
        // the same top-anchored box; showCards and showSortCard show one and hide the other.
        RelativeLayout.LayoutParams cardBackLayoutParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                (int) (heightBottomContainer/1.5));
        cardBackLayoutParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        cardBackLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        card_back_layout.setLayoutParams(cardBackLayoutParam);

        RelativeLayout.LayoutParams initialCardLayoutParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                (int) (heightBottomContainer /1.5));
        initialCardLayoutParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        initialCardLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        initial_card_layout.setLayoutParams(initialCardLayoutParam);
        initial_card_layout.setPadding(5, 5, 5, 5);

        flip_card = findViewById(R.id.img_flip_card);

        joker_card = findViewById(R.id.img_joker);
        // The side joker is drawn turned a quarter turn anticlockwise.
        joker_card.setRotation(-90);
        // Built after init because it needs multiTableContainer and the group_id read from the
        // intent.
        addmultitabel();
        back.setOnClickListener(this);
        sit_up.setOnClickListener(this);
        sit_below.setOnClickListener(this);
        flip_card.setOnClickListener(this);
        app_info.setOnClickListener(this);
        app_setting.setOnClickListener(this);
        open_card.setOnClickListener(this);
        add_game.setOnClickListener(this);
        sort.setOnClickListener(this);
        discard.setOnClickListener(this);
        group.setOnClickListener(this);
        finish.setOnClickListener(this);
        declare.setOnClickListener(this);
        click.setOnClickListener(this);
        leave_table.setOnClickListener(this);
        side_discard.setOnClickListener(this);
        drop.setOnClickListener(this);
        // open_card and flip_card also get an OnTouchListener that always returns true, so their
        // touches are consumed there and onClick is not reached for them; picking happens on
        // ACTION_UP in onTouch or on a drop in MyDragListener.
        open_card.setOnTouchListener(this);
        flip_card.setOnTouchListener(this);


        //Set on drag listener
        initial_card_layout.setOnDragListener(new MyDragListener());
        // Drop targets: the two hand areas, the discard pile image and the finish slot; group
        // columns get their own listeners in showSortCard.
        card_back_layout.setOnDragListener(new MyDragListener());
        open_card.setOnDragListener(new MyDragListener());
        finish_card.setOnDragListener(new MyDragListener());




    }

    /**
     * Adds one 100 x 55 px tile per entry in Constants.number_of_table_joined; the tile for this
     * group_id is highlighted, the others dimmed, and tapping a tile opens that table's screen and
     * closes this one.
     */
    private void addmultitabel() {
        if(Constants.number_of_table_joined.size()>0)
        {
            for(int i=0;i<Constants.number_of_table_joined.size();i++)
            {
                LinearLayout layout = new LinearLayout(this);
                LinearLayout.LayoutParams layout_params = new LinearLayout.LayoutParams(100, 55);
                layout.setLayoutParams(layout_params);
                ImageView image = new ImageView(this);
                LinearLayout.LayoutParams image_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                image_params.setMargins(5, 5, 5, 5);
                image.setLayoutParams(image_params);
                image.setImageResource(R.drawable.multi_table);
                // Copy of the loop index for the click listener, which reads the table entry only
                // when tapped.
                int finalI = i;
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MultiTable multi_table_object = Constants.number_of_table_joined.get(finalI);
                        String table_type = multi_table_object.table_type;
                        if (table_type.equals("Free Game")) {
                            Intent intent = new Intent(context, com.pelnetec.mbhitech.bullrummy.FreeGame.Activity.TwoPlayerGameActivity.class);
                            intent.putExtra("Min_Table_Value", multi_table_object.table_min_entry);
                            intent.putExtra("Group_Id", multi_table_object.table_id);
                            // FLAG_ACTIVITY_FORWARD_RESULT passes this activity's result target to
                            // the new screen, so the original caller receives the result of
                            // whichever table ends up open.
                            intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                            startActivity(intent);
                        } else if (table_type.equals("Cash Game")) {
                            Intent intent = new Intent(context, com.pelnetec.mbhitech.bullrummy.CashGame.Activity.TwoPlayerGameActivity.class);
                            intent.putExtra("Min_Table_Value", multi_table_object.table_min_entry);
                            intent.putExtra("Group_Id", multi_table_object.table_id);
                            intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                            startActivity(intent);
                        }
                        // finish() runs whatever the table type, so a tile whose type matches
                        // neither string closes this table without opening another.
                        finish();
                    }
                });
                Drawable highlight_layout = getResources().getDrawable(R.drawable.hightlight_layout);
                // Tiles are matched to this table by comparing table_id with group_id.
                if(!group_id.equals(Constants.number_of_table_joined.get(i).table_id))
                {
                    layout.setBackgroundColor(getResources().getColor(R.color.transparent_black_shade));
                }
                else
                {
                    layout.setBackground(highlight_layout);
                }
                layout.addView(image);
                multiTableContainer.addView(layout);
            }
        }
    }


    /**
     * Registers every listener before connect(), so no early event arrives without a handler; the
     * event names here are the contract with the server.
     */
    private void connectSocket() {
        try {
            // The server address comes from Constants.server; a malformed URI surfaces as the
            // RuntimeException below, during onCreate.
            mSocket = IO.socket(Constants.server("http://172.31.21.207:3000"));
            mSocket.on(Socket.EVENT_CONNECT, onConnect);
            mSocket.on("player_disconnected", onDisconnect);
            // Sent before connect(); onConnect sends the same query again once the connection is
            // up.
            mSocket.emit("player_exist_in_table",mUsername,group_id);

            mSocket.on("player_connecting_to_table", onPlayerConnectTable);
            mSocket.on("player_not_connecting_to_table", onPlayerNotConnectTable);
            mSocket.on("user1_join_group_check", userJoinGroupCheck);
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
            mSocket.connect();

        } catch (URISyntaxException e) {
            // The URISyntaxException is rethrown unchecked, so the activity fails to start rather
            // than running without a socket.
            throw new RuntimeException(e);
        }
    }


    /**
     * Finds the table views, hides the action buttons and loads the user and table parameters; it
     * must run before connectSocket and before any listener compares group_id.
     */
    private void init() {

        context = this;
        card_back_layout = findViewById(R.id.card_back_layout);
        initial_card_layout = findViewById(R.id.initial_card_layout);
        user_one_layout = findViewById(R.id.inner_back_chair_layout);
        user_two_layout = findViewById(R.id.front_chair_layout);
        login_timer_layout = findViewById(R.id.user1_timer_layout);
        opp_timer_layout = findViewById(R.id.user2_timer_layout);
        top_container_layout = findViewById(R.id.top_container_layout);
        middle_container_layout = findViewById(R.id.middle_container_layout);
        bottom_container_layout = findViewById(R.id.bottom_container_layout);
        multiTableContainer = findViewById(R.id.multi_table_container);
        table = findViewById(R.id.img_table);
        back = findViewById(R.id.img_back);
        first_opp_card = findViewById(R.id.img_show_first_opp_card);
        first_user_card = findViewById(R.id.img_show_first_user_card);
        sit_up = findViewById(R.id.btn_sit_here_up);
        sit_below = findViewById(R.id.btn_sit_here_below);
        app_info = findViewById(R.id.img_info);
        app_setting = findViewById(R.id.img_setting);
        open_card = findViewById(R.id.img_show_card);
        flip_card = findViewById(R.id.img_flip_card);
        joker_card = findViewById(R.id.img_joker);
        finish_card = findViewById(R.id.img_finish_card);
        leave_table = findViewById(R.id.btn_leave_table);
        side_discard = findViewById(R.id.btn_side_discard);
        add_game = findViewById(R.id.img_add_game);
        delar = findViewById(R.id.img_delar_icon);
        delar_top = findViewById(R.id.img_delar_icon_top);

        loading1 = findViewById(R.id.web_load1);
        loading2 = findViewById(R.id.web_load2);

        status_message = findViewById(R.id.status_message);
        username1 = findViewById(R.id.txt_username1);
        amount1 = findViewById(R.id.txt_amount1);
        username2 = findViewById(R.id.txt_username2);
        amount2 = findViewById(R.id.txt_amount2);
        login_timer = findViewById(R.id.txt_user1_timer);
        opp_timer = findViewById(R.id.txt_user2_timer);
        username = findViewById(R.id.username);

        drop = findViewById(R.id.btn_drop);
        finish = findViewById(R.id.btn_finish);
        sort = findViewById(R.id.btn_sort);
        discard = findViewById(R.id.btn_discard);
        group = findViewById(R.id.btn_group);
        declare = findViewById(R.id.btn_declare);
        click = findViewById(R.id.btn_click);
        table = findViewById(R.id.img_table);
        card_back_layout = findViewById(R.id.card_back_layout);
        loading1 = findViewById(R.id.web_load1);
        loading2 = findViewById(R.id.web_load2);
        app_info = findViewById(R.id.img_info);
        app_setting = findViewById(R.id.img_setting);
        open_card = findViewById(R.id.img_show_card);

        declare = findViewById(R.id.btn_declare);
        click = findViewById(R.id.btn_click);
        // The action buttons start hidden until a hand is drawn.
        set_visibility();

        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        // USERNAME and USERID default to empty strings when absent.
        preference = getSharedPreferences("RummyStoreLogin", MODE_PRIVATE);
        mUsername = preference.getString("USERNAME", "");
        mUserId = preference.getString("USERID", "");
        // Min_Table_Value must be whole-number text, because onClick and calldialog parse it with
        // Integer.parseInt.
        min_table_value = getIntent().getStringExtra("Min_Table_Value");
        group_id = getIntent().getStringExtra("Group_Id");

        // Both seat spinners load the bundled GIF once and stay hidden until some player is taking
        // that seat.
        loading1.loadUrl("file:///android_asset/loading_bar.gif");
        loading1.setVisibility(View.GONE);
        // The transparent background lets the table image show behind the GIF.
        loading1.setBackgroundColor(0x00000000);
        loading1.getSettings().setLoadWithOverviewMode(true);
        loading1.getSettings().setUseWideViewPort(true);

        loading2.loadUrl("file:///android_asset/loading_bar.gif");
        loading2.setVisibility(View.GONE);
        loading2.setBackgroundColor(0x00000000);
        loading2.getSettings().setLoadWithOverviewMode(true);
        loading2.getSettings().setUseWideViewPort(true);
    }

    /**
     * Hides six action buttons, all but declare, plus the side discard button; callers then reveal
     * only what fits the new state.
     */
    private void set_visibility() {
        finish.setVisibility(View.GONE);
        drop.setVisibility(View.GONE);
        discard.setVisibility(View.GONE);
        group.setVisibility(View.GONE);
        sort.setVisibility(View.GONE);
        click.setVisibility(View.GONE);
        side_discard.setVisibility(View.GONE);
    }

    @SuppressLint({"UseCompatLoadingForDrawables", "NonConstantResourceId"})
    @Override
    public void onClick(View v) {
        getResources().getDrawable(R.drawable.highlight);
        getResources().getDrawable(R.drawable.hightlight_remove);
        switch (v.getId()) {
            // The back arrow and add-game both close the table with result code 2 and GAME_TYPE
            // "Cash Game"; no player_left event is sent on this path.
            case R.id.img_back:
            case R.id.img_add_game:
                /** Close activity */
                Intent intent = new Intent();
                intent.putExtra("GAME_TYPE", "Cash Game");
                setResult(2, intent);
                finish();
                break;
            // Reopens the result popup; callPopUpInflater shows this button while a round result
            // can still be viewed.
            case R.id.btn_click:
                callPopUpInflater();
                break;
            // A seat needs REAL_CHIPS strictly above the minimum: with 500 chips and a 500 minimum
            // the insufficient-balance dialog shows. Both values are parsed as ints, so decimal
            // text throws NumberFormatException.
            case R.id.btn_sit_here_up:
                if (!is_sit_clicked) {
                    sit_value = 1;
                    if (Integer.parseInt(preference.getString("REAL_CHIPS", "0")) > Integer.parseInt(min_table_value)) {
                        calldialog();
                    } else {
                        callSimpledialog("You don't have sufficient balance");
                    }
                    // is_sit_clicked is set in both cases; the dialog buttons, the dialog timeout
                    // or the simple dialog's OK clear it again.
                    is_sit_clicked = true;
                }
                break;
            case R.id.btn_sit_here_below:
                if (!is_sit_clicked) {
                    sit_value = 2;
                    if (Integer.parseInt(preference.getString("REAL_CHIPS", "0")) > Integer.parseInt(min_table_value)) {
                        calldialog();
                    } else {
                        callSimpledialog("You don't have sufficient balance");
                    }
                    is_sit_clicked = true;
                }
                break;
            case R.id.btn_leave_table:
                leave_table_message();
                break;
            // Sends drop_game with the user, group, round, balance and layout flags; whether drop
            // is visible at all is decided by turnTimer, showCards, onCardSelectInitial and
            // buttonVisibilityOnGroup.
            case R.id.btn_drop:
                /** Play discard sound */
                if (is_audio_enable) {
                    MediaPlayer mp = MediaPlayer.create(this, R.raw.pick_discard);
                    mp.start();
                }
                /** Enable Haptic feedback on drop */
                if (is_vibrate_enable)
                    vibrator.vibrate(100);

                // Same unquoted format as the automatic declare, with the user under
                // user_who_dropped_game.
                String Json_data = "{user_who_dropped_game: " + mUsername + "," + "group:" + group_id +
                        "," + "round_id:" + round_no + "," + "amount:" + player_amount +
                        "," + "is_sort:" + is_sorted + "," + "is_group:" + is_grouped + "," + "is_initial_group:" + initial_group + "}";
                JSONObject data_to_send = null;
                try {
                    data_to_send = new JSONObject(Json_data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mSocket.emit("drop_game", data_to_send);
                break;

            // Settings popup half the screen wide and high, placed 50 px right of and below the
            // settings icon; its radio buttons change the in-app flags and also the device's
            // system volume and ringer mode.
            case R.id.img_setting:
                LayoutInflater inflater_setting = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
                int[] location_setting = new int[2];
                app_setting.getLocationOnScreen(location_setting);
                int OFFSET_X = 50;
                int OFFSET_Y = 50;
                View popupView_setting = inflater_setting.inflate(R.layout.app_setting_layout, null, false);
                int width = this.width / 2;
                int height = this.height / 2;
                PopupWindow popupWindow = new PopupWindow(popupView_setting, width, height, false);
                popupWindow.setTouchable(true);
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
                int color = ContextCompat.getColor(context, android.R.color.white);
                popupWindow.setBackgroundDrawable(new ColorDrawable(color));
                popupWindow.showAtLocation(popupView_setting, Gravity.NO_GRAVITY,
                        location_setting[0] + OFFSET_X, location_setting[1] + OFFSET_Y);

                final AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                RadioButton radioSoundOn = popupView_setting.findViewById(R.id.radioSoundOn);
                radioSoundOn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        is_audio_enable = true;
                        // Sets the system stream to volume index 10, or the nearest index the
                        // device allows.
                        audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, 10, 0);
                    }
                });
                RadioButton radioSoundOff = popupView_setting.findViewById(R.id.radioSoundOff);
                radioSoundOff.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        is_audio_enable = false;
                        // Turning sound off also mutes the system stream for the whole device.
                        audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, 0, 0);
                    }
                });

                RadioButton vibrationOn = popupView_setting.findViewById(R.id.radioVibrationOn);
                vibrationOn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        is_vibrate_enable = true;
                        audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    }
                });

                RadioButton vibrationOff = popupView_setting.findViewById(R.id.radioVibrationOff);
                vibrationOff.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Turning vibration off switches the device ringer to silent as well.
                        is_vibrate_enable = false;
                        try {
                            // Switching to silent mode can throw SecurityException on devices that
                            // require Do Not Disturb access, so it is caught here.
                            audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                        } catch (SecurityException e) {
                            e.printStackTrace();
                        }
                    }
                });

                // The radio buttons reflect the current flags each time the popup opens.
                if (is_audio_enable)
                    radioSoundOn.setChecked(true);
                else
                    radioSoundOff.setChecked(true);

                if (is_vibrate_enable)
                    vibrationOn.setChecked(true);
                else
                    vibrationOff.setChecked(true);
                break;

            // Info popup two thirds of the screen in each direction, placed at the info icon's
            // top-left corner.
            case R.id.img_info:
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
                int[] location = new int[2];
                app_info.getLocationOnScreen(location);
                // Inflate a popup view using the app info layout
                View popupView = inflater.inflate(R.layout.app_info_layout, null, false);
                PopupWindow popupWindow_info = new PopupWindow(popupView, (int) (this.width / 1.5), (int) (this.height / 1.5), false);
                popupWindow_info.setTouchable(true);
                popupWindow_info.setFocusable(true);
                popupWindow_info.setOutsideTouchable(true);
                int color_info = ContextCompat.getColor(context, android.R.color.white);
                popupWindow_info.setBackgroundDrawable(new ColorDrawable(color_info));
                popupWindow_info.showAtLocation(popupView, Gravity.NO_GRAVITY,
                        location[0], location[1]);
                break;
            case R.id.img_show_card:
                // A refused joker pick blocks the open pile; onTouch normally handles this view
                // before onClick.
                if (!is_joker_card)
                    open_card_select();
                break;
            case R.id.img_flip_card:
                close_card_select();
                break;
            case R.id.btn_discard:
                discard_select();
                break;
            case R.id.btn_finish:
                finish_select();
                break;
            // Declaring sets is_declared, which stops turnTimer's automatic declare, and
            // is_discard_clicked, so no discard can follow.
            case R.id.btn_declare:
                if (!is_declare_clicked) {
                    is_discard_clicked = true;
                    is_declared = true;
                    declare_game();
                }
                break;
            case R.id.btn_group:
                // Grouping needs two or more selected cards. The first group from a hand never
                // sorted or grouped goes through initial_group_card; later ones go through
                // sub_group_card with the source groups. Either way the flags end as grouped, so
                // the next press takes the sub-group path.
                if (!is_group_clicked) {
                    is_group_clicked = true;
                    /** Consider only if there are 2 or more cards are selected */
                    if (selectedCardsList.size() > 1) {
                        // Example: a fresh flat hand with group_count 0 sends is_initial_group
                        // true; after that is_grouped is true and every later press sends the
                        // parent groups.
                        if (group_count == 0 && (!is_sorted && !is_grouped))
                            initial_group = true;
                        else {
                            initial_group = false;
                            is_sorted = false;
                            is_grouped = true;
                        }
                        if (initial_group)
                            initial_group_card();
                        else
                            sub_group_card();
                        // group_count only rises here and goes back to 0 in clearOnFinishGame.
                        group_count = group_count + 1;
                        initial_group = false;
                        is_sorted = false;
                        is_grouped = true;

                    }
                }
                break;
            case R.id.btn_sort:
                // Sort is offered once per layout: the button hides and is_sorted is set before
                // sort_cards sends the suit split, and updatePlayerGroupSort draws the result.
                if (!is_sort_clicked) {
                    is_sort_clicked = true;
                    sort.setVisibility(View.GONE);
                    /** Mark the cards as sorted */
                    is_sorted = true;
                    if (assignedCardsList.size() > 0)
                        sort_cards();
                }
                break;
            case R.id.btn_side_discard:

                // Side discard skips the turn and hand-size checks of discard_select; the button
                // itself is shown only on the user's turn with one card selected and 14 in hand.
                if (!is_discard_clicked) {
                    is_discard_clicked = true;
                    if (selectedCardsList.size() == 1) {
                        is_discarded = true;
                        open_close_click = false;

                        /** If any card is selected */
                        AssignedCards selectedTotalCard = selectedCardsList.get(0);
                        Gson gson_1 = new GsonBuilder().create();
                        String totalCardDetails = gson_1.toJson(selectedTotalCard);
                        // selected_parents.get(0) gives the group the card leaves, 0 for a flat
                        // hand.
                        discard_card(
                                selectedTotalCard.id,
                                selectedTotalCard.card_path,
                                totalCardDetails,
                                selected_parents.get(0));
                    }
                }
                break;
        }

    }

    /**
     * Confirmation dialog; only the positive button calls user_leave_table.
     */
    private void leave_table_message() {
        new AlertDialog.Builder(this)
                .setTitle("Rummystore.com")
                .setMessage("Do you want to leave the game table?")

                // Specifying a listener allows you to take an action before dismissing the dialog.
                // The dialog is automatically dismissed when a dialog button is clicked.
                .setNegativeButton(android.R.string.no, null)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    // Runs on the main thread as a dialog callback, so user_leave_table can finish
                    // the activity directly.
                    public void onClick(DialogInterface dialog, int which) {
                        user_leave_table();
                    }
                })
                .create()
                .show();
    }

    /**
     * Moves the top card of the discard pile into the local hand at once and reports it with
     * check_open_closed_pick_count; the open_close_click_count reply later replaces the hand. An
     * empty pile does nothing.
     */
    private void open_card_select() {
        // turn is the text "true" only during the user's turn, as set by turnTimer.
        if (turn.equals("true")) {   // If it is your turn
            // One pick per turn: open_close_click stays true until a discard, an automatic discard
            // or a joker refusal clears it.
            if (!open_close_click) { /** Check if user has already picked the open/close card */
                if (openCardsList.size() > 0) {
                    /** Play discard sound */
                    if (is_audio_enable) {
                        MediaPlayer mp = MediaPlayer.create(this, R.raw.pick_discard);
                        mp.start();
                    }
                    /** Enable Haptic feedback on pick */
                    if (is_vibrate_enable)
                        vibrator.vibrate(100);
                    /** Get the card received */
                    recentSelectedCards = openCardsList.get(openCardsList.size() - 1);
                    String card_file_path = recentSelectedCards.card_path;
                    /** Add the card to user card collection */
                    assignedCardsList.add(recentSelectedCards);
                    /** Remove from the open card collection */
                    openCardsList.remove(recentSelectedCards);

                    /** Emit event to server */
                    Gson gson = new GsonBuilder().create();
                    String card_data = gson.toJson(recentSelectedCards);
                    // card_data is the card's Gson JSON inside brackets, so the server receives an
                    // array, matching what openCloseClickCount reads for an open pick; user is
                    // turn_of_user from the latest timer event.
                    String Json_data = "{user:" + turn_of_user + "," +
                            "group:" + group_id + "," +
                            "card:open," +
                            "card_data:[" + card_data + "]," +
                            "path:" + card_file_path + "," +
                            "round_id:" + round_no + "," +
                            "is_sort:" + is_sorted + "," +
                            "is_group:" + is_grouped + "," +
                            "is_initial_group:" + initial_group + "}";
                    JSONObject data_to_send = null;
                    try {
                        data_to_send = new JSONObject(Json_data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    mSocket.emit("check_open_closed_pick_count", data_to_send);

                    // These two flags arm the automatic discard: if the clock reaches one second
                    // before a discard, turnTimer sends recentSelectedCards back to the pile.
                    open_close_click = true;
                    is_discarded = false;
                }
            } else
                Toast.makeText(getApplicationContext(), "You can pick card only once from Open/Close", Toast.LENGTH_LONG).show();
        } else { // If it is not your turn
            Toast.makeText(getApplicationContext(), "Please wait for your turn", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same flow as open_card_select, but takes element 0 of the closed deck and clears the flat
     * hand view until the server's reply redraws it.
     */
    private void close_card_select() {
        if (turn.equals("true")) {   // If it is your turn
            if (!open_close_click) { /** Check if user has already picked the open/close card */
                if (closeCardsList.size() > 0) {
                    /** Play discard sound */
                    if (is_audio_enable) {
                        MediaPlayer mp = MediaPlayer.create(this, R.raw.pick_discard);
                        mp.start();
                    }
                    /** Enable Haptic feedback on pick */
                    if (is_vibrate_enable)
                        vibrator.vibrate(100);
                    /** Get the card received */
                    recentSelectedCards = closeCardsList.get(0);
                    // The path is sent alongside the card data under the key path.
                    String card_file_path = recentSelectedCards.card_path;
                    /** Add the card to user card collection */
                    assignedCardsList.add(recentSelectedCards);
                    /** Remove from the close card collection */
                    closeCardsList.remove(recentSelectedCards);

                    /** Close the cardsDrawable combined stack */
                    initial_card_layout.removeAllViews();

                    /** Emit event to server */
                    Gson gson = new GsonBuilder().create();
                    String card_data = gson.toJson(recentSelectedCards);
                    String Json_data = "{user:" + turn_of_user + "," +
                            "group:" + group_id + "," +
                            "card:close," +
                            "card_data:[" + card_data + "]," +
                            "path:" + card_file_path + "," +
                            "round_id:" + round_no + "," +
                            "is_sort:" + is_sorted + "," +
                            "is_group:" + is_grouped + "," +
                            "is_initial_group:" + initial_group + "}";
                    JSONObject data_to_send = null;
                    try {
                        data_to_send = new JSONObject(Json_data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    mSocket.emit("check_open_closed_pick_count", data_to_send);

                    // Arms the automatic discard exactly as an open pick does.
                    open_close_click = true;
                    is_discarded = false;
                }
            } else
                Toast.makeText(getApplicationContext(), "You can pick card only once from Open/Close", Toast.LENGTH_LONG).show();
        } else { // If it is not your turn
            Toast.makeText(getApplicationContext(), "Please wait for your turn", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Discard needs no discard in flight, the user's turn, exactly one selected card, and 14 cards
     * counted flat or across groups. Example: groups of 4, 3, 3 and 4 give total_card_size 14 and
     * pass whatever assignedCardsList holds.
     */
    private void discard_select() {
        if (!is_discard_clicked) {
            if (turn.equals("true")) {
                if (selectedCardsList.size() == 1) {
                    if (assignedCardsList.size() == 14 || total_card_size == 14) {
                        if (selectedCardsList.size() == 1) {
                            // is_discard_clicked blocks repeats until openCardOnDiscard clears it;
                            // open_close_click false allows the next turn's pick.
                            is_discard_clicked = true;
                            is_discarded = true;
                            open_close_click = false;
                            /** If any card is selected */
                            AssignedCards selectedTotalCard = selectedCardsList.get(0);
                            Gson gson = new GsonBuilder().create();
                            String totalCardDetails = gson.toJson(selectedTotalCard);
                            discard_card(
                                    selectedTotalCard.id,
                                    selectedTotalCard.card_path,
                                    totalCardDetails,
                                    selected_parents.get(0));
                        }
                    }
                }
            }
        }
    }

    /**
     * Finishing takes the same own-turn, one-card, 14-card conditions, sends the card to the
     * finish slot and switches the screen to the declare step.
     */
    private void finish_select() {
        if (turn.equals("true")) {
            if (selectedCardsList.size() == 1) {
                if (assignedCardsList.size() == 14 || total_card_size == 14) {
                    if (!is_finish_clicked) {
                        is_finish_clicked = true;
                        // is_finished keeps drop hidden in turnTimer and arms the automatic
                        // declare when the clock reaches one second.
                        is_finished = true;
                        set_visibility();
                        drop.setVisibility(View.GONE);
                        status_message.setVisibility(View.VISIBLE);
                        status_message.setText("Group your cards and declare.");
                        declare.setVisibility(View.VISIBLE);
                        /** If any card is selected */
                        finish_game(selectedCardsList, selected_parents);
                    }
                }
            }
        }
    }

    private void user_leave_table() {
        // Leaving is refused once the start countdown has reached one; the button is then just
        // disabled. Otherwise player_left is sent, this table leaves the joined-tables list and
        // the activity closes.
        if (!activity_timer_status) {
            // A user who never sat sends joined:false with amount 0; a seated user sends
            // joined:true with the buy-in entered_amount.
            if (!is_sit_clicked) {
                String Json_data = "{left_user:" + mUsername + "," +
                        "group:" + group_id + "," +
                        "joined:false," +
                        "btnno:" + sit_value + "," +
                        "amount:0}";
                JSONObject data_to_send = null;
                try {
                    data_to_send = new JSONObject(Json_data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mSocket.emit("player_left", data_to_send);
            } else {
                String Json_data = "{left_user:" + mUsername + "," +
                        "group:" + group_id + "," +
                        "joined:true," +
                        "btnno:" + sit_value + "," +
                        "amount:" + entered_amount + "}";
                JSONObject data_to_send = null;
                try {
                    data_to_send = new JSONObject(Json_data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mSocket.emit("player_left", data_to_send);
            }
            // Constants.player_left and the joined-tables list are static state in Constants,
            // shared beyond this activity.
            Constants.player_left = true;
            // Only the first entry with this group_id is removed.
            for (int i = 0; i < Constants.number_of_table_joined.size(); i++) {
                if (group_id.equals(Constants.number_of_table_joined.get(i).table_id)) {
                    Constants.number_of_table_joined.remove(i);
                    break;
                }
            }
            finish();
        } else
            leave_table.setEnabled(false);
    }

    /**
     * Splits the flat hand into four lists by suit code and sends them as group1 to group4. Jokers
     * go with spades, and a card with any other suit code goes into no list. Example: 5 clubs, 3
     * hearts, 2 diamonds, 2 spades and a Red_Joker are sent as groups of 5, 3, 2 and 3.
     */
    private void sort_cards() {

        /** Split the cards by suit, jokers go with spades */
        CardsSuitCList.clear();
        CardsSuitHList.clear();
        CardsSuitDList.clear();
        CardsSuitSList.clear();
        for (int i = 0; i < assignedCardsList.size(); i++) {
            AssignedCards model = assignedCardsList.get(i);
            switch (model.suit) {
                case "C":
                    CardsSuitCList.add(model);
                    break;
                case "H":
                    CardsSuitHList.add(model);
                    break;
                case "D":
                    CardsSuitDList.add(model);
                    break;
                case "S":
                case "Red_Joker":
                case "Black_Joker":
                    CardsSuitSList.add(model);
                    break;
            }
        }

        // Converting ArrayList to JsonArray
        Gson gson = new GsonBuilder().create();
        // Gson's JsonArray prints as proper JSON, so these parts of the string parse cleanly even
        // though the surrounding keys are unquoted.
        JsonArray arrayList1 = gson.toJsonTree(CardsSuitCList).getAsJsonArray();
        JsonArray arrayList2 = gson.toJsonTree(CardsSuitHList).getAsJsonArray();
        JsonArray arrayList3 = gson.toJsonTree(CardsSuitDList).getAsJsonArray();
        JsonArray arrayList4 = gson.toJsonTree(CardsSuitSList).getAsJsonArray();

        String Json_data = "{player:" + mUsername + "," +
                "group:" + group_id + "," +
                "round_id:" + round_no + "," +
                "group1:" + arrayList1 + "," +
                "group2:" + arrayList2 + "," +
                "group3:" + arrayList3 + "," +
                "group4:" + arrayList4 + "," +
                "is_sort:" + is_sorted + "," +
                "is_group:" + is_grouped + "," +
                "is_initial_group:" + initial_group + "," +
                "parent_group:" + arrayList2 + "}";
        JSONObject data_to_send = null;
        try {
            data_to_send = new JSONObject(Json_data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The server's update_player_groups_sort echo is what fills the group lists and draws
        // them.
        mSocket.emit("update_player_groups_sort", data_to_send);
    }

    /**
     * Sends two events: discard_fired with only user, group and round, then show_open_card with
     * the card's id, image path, Gson data and source group. Selection and the flat hand view are
     * then cleared locally.
     */
    private void discard_card(String open_card_id, String open_card_src, String open_card_data, int group_index) {
        String Json_data = "{discarded_user:" + mUsername + "," +
                "group:" + group_id + "," +
                "round_id:" + round_no + "}";

        // The embedded newlines are whitespace to the parser and change nothing; the card id is
        // sent both as open_card_id and as discard_card_data.
        String Json_data_1 = "{user:" + mUsername + "," +
                "group:" + group_id + "," +
                "open_card_src:" + open_card_src + "," +
                "check:" + false + ",\n" +
                "round_id:" + round_no + "," +
                "open_card_id:" + open_card_id + "," +
                "discard_card_data:" + open_card_id + "," +
                "discarded_open_data:[" + open_card_data + "],\n" +
                "is_sort:" + is_sorted + "," +
                "is_group:" + is_grouped + "," +
                "group_from_discarded:" + group_index + "," +
                "is_initial_group:" + initial_group + "}";
        JSONObject data_to_send = null;
        JSONObject data_to_send_1 = null;
        try {
            data_to_send = new JSONObject(Json_data);
            data_to_send_1 = new JSONObject(Json_data_1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit("discard_fired", data_to_send);
        mSocket.emit("show_open_card", data_to_send_1);

        /** Clear selected list */
        selectedCardsList.clear();
        selected_parents.clear();
        /** Close the cardsDrawable combined stack */
        initial_card_layout.removeAllViews();
    }

    /**
     * First group from the flat hand: sends the selected cards with an empty parent_group list,
     * which prints as [] in the string.
     */
    private void initial_group_card() {
        // Converting ArrayList to JsonArray
        Gson gson = new GsonBuilder().create();
        JsonArray arrayList = gson.toJsonTree(selectedCardsList).getAsJsonArray();
        String Json_data = "{player:" + mUsername + "," +
                "group:" + group_id + "," +
                "round_id:" + round_no + "," +
                "card_group:" + arrayList + "," +
                "is_sort:" + is_sorted + "," +
                "is_group:" + is_grouped + "," +
                "is_initial_group:" + initial_group + "," +
                "parent_group:" + new ArrayList<Integer>() + "}";
        JSONObject data_to_send = null;
        try {
            data_to_send = new JSONObject(Json_data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit("update_player_groups_sort", data_to_send);
    }

    /**
     * Later groups send the selected cards together with the group each one came from.
     */
    private void sub_group_card() {
        // Converting ArrayList to JsonArray
        Gson gson = new GsonBuilder().create();
        JsonArray arrayList = gson.toJsonTree(selectedCardsList).getAsJsonArray();
        /**Send the count of group parents */
        String grouped_parent = "";
        // Joins the source groups with commas: selected_parents [2, 2, 4] gives "2,2,4", sent as
        // parent_group:[2,2,4]; an empty list gives [].
        for (int i = 0; i < selected_parents.size(); i++) {
            if (i < selected_parents.size() - 1) {
                grouped_parent = grouped_parent + selected_parents.get(i) + ",";
            } else {
                grouped_parent = grouped_parent + selected_parents.get(i);
            }
        }

        String Json_data = "{player:" + mUsername + "," +
                "group:" + group_id + "," +
                "round_id:" + round_no + "," +
                "card_group:" + arrayList + "," +
                "is_sort:" + is_sorted + "," +
                "is_group:" + is_grouped + "," +
                "is_initial_group:" + initial_group + "," +
                "parent_group:[" + grouped_parent + "]}";
        JSONObject data_to_send = null;
        try {
            data_to_send = new JSONObject(Json_data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit("update_player_groups_sort", data_to_send);
    }

    /**
     * The first parameter shadows the openCardsList field; callers pass the selection, so its
     * element 0 is the card being finished and selected_parents' element 0 is its source group.
     */
    private void finish_game(List<AssignedCards> openCardsList, List<Integer> selected_parents) {

        AssignedCards finishCards = openCardsList.get(0);
        String card_id = finishCards.id;
        int parent = selected_parents.get(0);

        Gson gson = new GsonBuilder().create();
        String cardsObj = gson.toJson(finishCards);

        JSONObject obj = null;
        try {
            String data = "{player:" + mUsername + "," +
                    "group:" + group_id + "," +
                    "round_id:" + round_no + "," +
                    "finish_card_id:" + card_id + "," +
                    "finish_card_obj:" + cardsObj + "," +
                    "is_sort:" + is_sorted + "," +
                    "is_group:" + is_grouped + "," +
                    "is_initial_group:" + initial_group + "," +
                    "group_from_finished:" + parent + "," +
                    "is_finished:" + is_finished + "}";
            obj = new JSONObject(data);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // onFinishCard draws the card in the finish slot when the server answers this event.
        mSocket.emit("show_finish_card", obj);
    }


    //This function emit socket to declare button clicked
    private void declare_game() {

        // Plays feedback, sends declare_game with auto_declare false and opens the result popup
        // that onDeclaredData and onFinalDeclare fill in.
        if (is_audio_enable)
            MediaPlayer.create(TwoPlayerGameActivity.this, R.raw.pick_discard).start();

        if (is_vibrate_enable)
            vibrator.vibrate(100);

        JSONObject objects = null;
        try {
            String data = "{user: " + mUsername + "," +
                    "group:" + group_id + "," +
                    "round_id:" + round_no + "," +
                    "amount:" + player_amount + "," +
                    "is_declared:" + is_declared + "," +
                    "is_sort:" + is_sorted + "," +
                    "is_group:" + is_grouped + "," +
                    "is_initial_group:" + initial_group + "," +
                    "auto_declare:" + "false}";
            objects = new JSONObject(data);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        mSocket.emit("declare_game", objects);
        callPopUpInflater();
    }

    //show dialog box for sitting
    private void calldialog() {
        // Buy-in limits: the minimum is min_table_value, the maximum ten times that, and the
        // available amount is REAL_CHIPS. Example: a 100 minimum gives a 1000 maximum; with 600
        // chips the text watcher flags anything outside 100 to 600.
        final int avl_balance, min_balance, max_balance;
        final Dialog dialog = new Dialog(TwoPlayerGameActivity.this);
        dialog.setContentView(R.layout.dialog_layout);
        dialog.setCanceledOnTouchOutside(false);

        //Get id on dialog layout
        TextView minm_amount = (TextView) dialog.findViewById(R.id.txt_min_balance);
        TextView max_amount = (TextView) dialog.findViewById(R.id.txt_max_balance);
        TextView available_amount = (TextView) dialog.findViewById(R.id.txt_available_balance);

        //Show minimum table value
        minm_amount.setText(min_table_value);

        //Get available amount from preference
        available_amount.setText(preference.getString("REAL_CHIPS", "0"));
        min_balance = Integer.parseInt(min_table_value);
        // The maximum is written to the label and then read back as an int below.
        max_amount.setText((min_balance * 10) + "");

        //Get maximum value in integer type
        max_balance = Integer.parseInt(max_amount.getText().toString());

        //Get available value in integer type
        avl_balance = Integer.parseInt(available_amount.getText().toString());

        dialog.show();
        // Announces the seat attempt, so onPlayerConnectTable can show the loading GIF on this
        // seat.
        mSocket.emit("player_connecting_to_table", mUsername, group_id, sit_value);

        //if user not set any amount then after predefine time it disconnect
        final Timer timer = new Timer();
        // Ticks every second starting at once; the counter reaches 20 about twenty seconds after
        // the dialog opens, and the seat attempt is then abandoned unless a dialog button was
        // pressed first.
        timer.scheduleAtFixedRate(new TimerTask() {
            int TimeCounter = 0;

            @Override
            public void run() {
                TwoPlayerGameActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (TimeCounter == 20) {
                            is_sit_clicked = false;
                            timer.cancel();
                            dialog.dismiss();
                            mSocket.emit("player_not_connecting_to_table", mUsername, group_id, sit_value);
                        } else {

                            // A button press only stops the timer; the buttons handle the dialog
                            // themselves.
                            if(is_dialog_button_clicked)
                            {
                                timer.cancel();
                            }

                            System.out.print("timer:" + TimeCounter);
                            System.out.println("is_dialog_button_clicked:"+is_dialog_button_clicked);
                            TimeCounter = TimeCounter + 1;
                        }

                    }
                });
            }
        }, 0, 1000);

        //get id of amount edit text
        final EditText amount = (EditText) dialog.findViewById(R.id.etxt_amount);

        amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int amt = 0;

                // Empty text counts as 0, below any positive minimum, so the error shows; the
                // error is advisory and does not block OK.
                if (!s.toString().equals(""))
                    amt = Integer.parseInt(s.toString());

                if (amt < min_balance || amt > max_balance || amt > avl_balance)
                    amount.setError("Please Enter Valid Amount");
            }
        });

        //if user clicked on ok button then perform below
        ((Button) dialog.findViewById(R.id.btn_ok)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                is_dialog_button_clicked = true;
                is_sit_clicked = true;
                // The typed text is kept in the amount_str field.
                amount_str = amount.getText().toString();

                //If no amount was entered, take ten times the minimum (limited to the available balance), otherwise use the entered amount
                if (amount_str.equals(""))
                {
                    // With no amount typed, the default is ten times the minimum capped at the
                    // available balance. Example: a 100 minimum with 600 chips gives 600, with
                    // 2000 chips 1000. Ten times the minimum equals max_balance, so the outer
                    // condition holds for any non-negative minimum.
                    int min_amt = min_balance;
                    int min_amt2 = min_amt * 10;

                    if (min_amt2 >= min_amt && min_amt2 <= max_balance)
                    {
                        if (min_amt2 <= avl_balance)
                            entered_amount = min_amt2;
                        else
                            entered_amount = avl_balance;
                    }
                }
                else
                {
                    // Integer.parseInt throws for text that is not a whole number.
                    entered_amount = Integer.parseInt(amount_str);
                }

                //if entered amount less then min balance or greater than maximum balance , it display error message
                if (entered_amount < min_balance || entered_amount > max_balance)
                {
                    // The dialog stays open until an amount within the minimum and maximum is
                    // entered.
                    amount.setError("Please Enter Valid Amount");
                }
                else
                {
                    //Check socket is connected or not
                    //if connected then perform action based on button click
                    if (mSocket.connected())
                    {
                        isConnected = true;

                        // Empty status: first to sit, so the join passes 1 and the waiting message
                        // shows. Waiting status: second to sit, so the join passes 2 and the
                        // status hides. The seat's views change at once.
                        if (status_message.getText().equals("")) {
                            status_message.setVisibility(View.VISIBLE);
                            status_message.setText("Waiting for another user to join table");
                            mSocket.emit("user1_join_group", mUsername, sit_value, group_id, round_no, 1, entered_amount, "female", "mobile", mUserId);
                            if (sit_value == 1) {
                                loading1.setVisibility(View.GONE);
                                sit_up.setVisibility(View.GONE);
                                user_two_layout.setVisibility(View.VISIBLE);
                                username2.setText(mUsername);
                                amount2.setText(entered_amount + "");
                            } else if (sit_value == 2) {
                                loading2.setVisibility(View.GONE);
                                sit_below.setVisibility(View.GONE);
                                user_one_layout.setVisibility(View.VISIBLE);
                                username1.setText(mUsername);
                                amount1.setText(entered_amount + "");
                            }

                        } else if (status_message.getText().equals("Waiting for another user to join table")) {
                            status_message.setVisibility(View.GONE);
                            mSocket.emit("user1_join_group", mUsername, sit_value, group_id, round_no, 2, entered_amount, "female", "mobile", mUserId);
                            if (sit_value == 1) {
                                loading1.setVisibility(View.GONE);
                                sit_up.setVisibility(View.GONE);
                            } else if (sit_value == 2) {
                                loading2.setVisibility(View.GONE);
                                sit_below.setVisibility(View.GONE);
                            }
                        }
                        // Only a successful join closes the dialog; without a connection it stays
                        // open and a toast explains.
                        dialog.dismiss();
                        Toast.makeText(getApplicationContext(), "Game Connected", Toast.LENGTH_LONG).show();
                    } else {
                        isConnected = false;
                        Toast.makeText(getApplicationContext(), "Game not Connected!!! Please check your internet connection.", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        //if user clicked on cancel button dialog box will be disappeared
        ((Button) dialog.findViewById(R.id.btn_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel frees the seat: player_not_connecting_to_table is sent and the sit button
                // returns locally.
                is_sit_clicked = false;
                mSocket.emit("player_not_connecting_to_table", mUsername, group_id, sit_value);
                dialog.dismiss();
                if (sit_value == 1) {
                    loading1.setVisibility(View.GONE);
                    sit_up.setVisibility(View.VISIBLE);
                } else if (sit_value == 2) {
                    loading2.setVisibility(View.GONE);
                    sit_below.setVisibility(View.VISIBLE);
                }
                // Marks a button as pressed so the dialog timer stops.
                is_dialog_button_clicked = true;
            }
        });
    }



    //This function will add image in puticular layout
    private void showCards(List<AssignedCards> assignedCardList, List<AssignedCards> openCardList, String side_joker) {
        // Draws the flat hand as overlapping card buttons in initial_card_layout, hides the
        // grouped area, and refreshes the discard pile top, closed deck and side joker. Button ids
        // equal list indices, which onCardSelectInitial relies on.
        AssignedCards cards = new AssignedCards();
        AssignedCards open_cards = new AssignedCards();

        card_back_layout.setVisibility(View.GONE);
        initial_card_layout.setVisibility(View.VISIBLE);
        initial_card_layout.removeAllViews();
        finish_card.setVisibility(View.VISIBLE);
        set_visibility();

        List<ImageButton> imageViewList = new ArrayList<ImageButton>();

        // With an empty hand nothing is drawn in the hand area, but the piles below are still
        // refreshed.
        if (assignedCardList.size() > 0) {
            //count the game start and play the dealing sound once
            game_start = game_start == 0 ? game_start + 1 : game_start;
            // The shuffle sound plays on the first draw of a game only.
            if(play_first)
            {
                //dealing sound
                MediaPlayer.create(TwoPlayerGameActivity.this, R.raw.shuffle).start();
                play_first = false;
            }

            for (int i = 0; i < assignedCardList.size(); i++) {
                cards = assignedCardList.get(i);
                card_image_button = new ImageButton(TwoPlayerGameActivity.this);

                // Each card is 110 px wide and offset 40 px from the previous id, so a 13-card
                // hand spans 110 + 12 × 40 = 590 px and a 14-card hand 630 px.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(110, RelativeLayout.LayoutParams.MATCH_PARENT);
                params.addRule(RelativeLayout.ALIGN_TOP, i - 1);
                params.addRule(RelativeLayout.ALIGN_LEFT, i - 1);
                if (i == 0) {
                } else {
                    params.leftMargin = 40;
                }

                Picasso.with(TwoPlayerGameActivity.this)
                        .load(Constants.IMAGE_URL + cards.card_path)
                        .fit()
                        .into(card_image_button);

                card_image_button.setClickable(true);
                card_image_button.setPadding(3, 3, 3, 3);
                // id i equals the index in assignedCardList; selection looks cards up by it.
                card_image_button.setId(i);
                card_image_button.setLayoutParams(params);
                initial_card_layout.addView(card_image_button);

                //select image button on touch
                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        // ACTION_DOWN starts a drag with the card as its local state and toggles
                        // the selection; ACTION_UP toggles it as well, so the selection changes on
                        // each of these events that arrives.
                        switch(event.getAction())
                        {
                            case MotionEvent.ACTION_DOWN:
                                ClipData data = ClipData.newPlainText("", "");
                                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
                                v.startDrag(data, shadowBuilder, v, 0);
                                touchView = v;
                                onCardSelectInitial(v);
                                break;

                            case MotionEvent.ACTION_UP:
                                onCardSelectInitial(v);
                                break;
                        }

                        return true;
                    }
                });

                // Sort is offered only while the hand has never been sorted or grouped.
                if (is_sorted || is_grouped || initial_group) {
                } else {
                    sort.setVisibility(View.VISIBLE);
                }

                // With nothing selected only drop shows; the check runs inside the loop, once per
                // card, with the same result each time.
                if (selectedCardsList.size() == 0) {
                    finish.setVisibility(View.GONE);
                    drop.setVisibility(View.GONE);
                    discard.setVisibility(View.GONE);
                    group.setVisibility(View.GONE);
                    click.setVisibility(View.GONE);
                    side_discard.setVisibility(View.GONE);
                    drop.setVisibility(View.VISIBLE);
                }
            }
        }

        // setImageDrawable(null) clears the old top card before Picasso loads the new one.
        open_card.setVisibility(View.VISIBLE);
        open_card.setImageDrawable(null);

        // The last element is the pile top; an empty pile shows a dark placeholder background.
        if (openCardList.size() > 0) {
            open_cards = openCardList.get(openCardList.size() - 1);
            Picasso.with(TwoPlayerGameActivity.this)
                    .load(Constants.IMAGE_URL + open_cards.card_path)
                    .into(open_card);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.rounded_black_background_layout);
            open_card.setBackground(drawable);
        }

        flip_card.setVisibility(View.VISIBLE);
        joker_card.setVisibility(View.VISIBLE);
        Picasso.with(TwoPlayerGameActivity.this)
                .load(Constants.IMAGE_URL + side_joker)
                .into(joker_card);

        // The finish slot gets the same placeholder background.
        Drawable drawable = getResources().getDrawable(R.drawable.rounded_black_background_layout);
        finish_card.setBackground(drawable);

        // After a pick the hand holds 14, so drop hides whatever the selection.
        if (assignedCardList.size() > 13) {
            drop.setVisibility(View.GONE);
        }

    }

    //This onClick on Initial image button
    private void onCardSelectInitial(View v) {
        // Finds the touched button by id, which equals its index in assignedCardsList, then
        // toggles its highlight and its place in selectedCardsList, recording 0 as its source
        // group.
        for (int i = 0; i < initial_card_layout.getChildCount(); i++) {
            View child = initial_card_layout.getChildAt(i);
            if (child.getId() == v.getId()) {
                AssignedCards cards = assignedCardsList.get(i);

                if (selectedCardsList.contains(cards)) {
                    child.setBackground(null);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) child.getLayoutParams();
                    // Deselecting sets the left margin to 40 px; selecting does not change
                    // margins.
                    params.setMargins(40, 0, 0, 0);
                    selectedCardsList.remove(cards);

                    Integer parent = 0;

                    // Removes the first 0 in selected_parents, since every flat-hand selection is
                    // recorded as 0.
                    for (int y = 0; y < selected_parents.size(); y++) {
                        if (selected_parents.get(y).equals(parent)) {
                            selected_parents.remove(y);
                            break;
                        }
                    }
                } else {
                    child.setBackground(getResources().getDrawable(R.drawable.highlight));
                    selectedCardsList.add(cards);
                    selected_parents.add(0);
                }
                break;
            }
        }

        // Flat-hand button rules: none selected shows drop; on the user's turn one card selected
        // with 14 in hand shows discard, finish and side discard; two or more show group. One card
        // selected outside those cases leaves the buttons as they were.
        if (selectedCardsList.size() == 0) {
            set_visibility();
            drop.setVisibility(View.VISIBLE);
        } else if (turn.equals("true") && selectedCardsList.size() == 1 && assignedCardsList.size() == 14) {
            set_visibility();
            discard.setVisibility(View.VISIBLE);
            finish.setVisibility(View.VISIBLE);
            side_discard.setVisibility(View.VISIBLE);
        } else if (selectedCardsList.size() > 1) {
            set_visibility();
            group.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Refreshes only the discard pile image, using the last card or the placeholder when the pile
     * is empty; used while grouped so the group columns are not rebuilt.
     */
    private void updateCards(List<AssignedCards> jsonArray) {

        if(jsonArray.size() > 0)
        {
            AssignedCards open_cards = jsonArray.get(jsonArray.size()-1);

            Picasso.with(TwoPlayerGameActivity.this)
                    .load(Constants.IMAGE_URL + open_cards.card_path)
                    .into(open_card);
        }
        else
        {
            Drawable drawable = getResources().getDrawable(R.drawable.rounded_black_background_layout);
            open_card.setBackground(drawable);
        }
    }

    //This function will perform when drop,drag and show_open card will clicked
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Handler for the two pile images: ACTION_DOWN starts a drag and records the source in
        // touchView, and ACTION_UP picks from that pile. Returning true consumes every event,
        // which is why onClick never fires for these views.
        switch(motionEvent.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                ClipData data = ClipData.newPlainText("","");
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
                view.startDrag(data,shadowBuilder,view,0);
                touchView = view;
                break;

            case MotionEvent.ACTION_UP:
                // touchView is the last view that started a drag, so a tap picks from the pile it
                // began on; a refused joker blocks the open pile.
                if (touchView.getId() == R.id.img_show_card && !is_joker_card) {
                    open_card_select();
                } else if(touchView.getId() == R.id.img_flip_card) {
                    close_card_select();
                }
        }
            return true;
    }

    /**
     * Waits targetCount seconds, then hides the first-card images and status and draws the dealt
     * hand. Example: with 5 the check passes on the sixth tick, about five seconds after the call.
     */
    private void callTimer(final int targetCount) {

            //after the given number of seconds hide the first cards and show the dealt cards
            final Timer timer = new Timer();
            timer.scheduleAtFixedRate(new TimerTask() {
                int TimeCounter = 0;

                @Override
                public void run() {
                    TwoPlayerGameActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(TimeCounter == targetCount)
                            {
                                // Cancelled on the tick that draws, so the hand is drawn once.
                                timer.cancel();

                                first_user_card.setVisibility(View.GONE);
                                first_opp_card.setVisibility(View.GONE);
                                status_message.setVisibility(View.GONE);

                                showCards(assignedCardsList, openCardsList, side_joker);
                            }

                            TimeCounter = TimeCounter + 1;
                        }
                    });
                }
            }, 0, 1000);

    }

    /**
     * Draws the grouped hand: one column per non-empty group, each an add-here marker over
     * overlapping card buttons, all inside layout_mix. Columns keep fixed ids 1 to 7 for
     * MyDragListener, and card ids restart at 0 in every column. It also recomputes
     * total_card_size and group_no and refreshes the pile, deck and joker images.
     */
    private void showSortCard(List<AssignedCards> cardsSuitCList, List<AssignedCards> cardsSuitHList,
                             List<AssignedCards> cardsSuitDList, List<AssignedCards> cardsSuitSList,

                             List<AssignedCards> cardsGroup5List,List<AssignedCards> cardsGroup6List,

                              List<AssignedCards> cardsGroup7List
    ) {
        // The flat hand area hides and the grouped one is emptied, so only one of the two shows at
        // a time.
        initial_card_layout.setVisibility(View.GONE);
        card_back_layout.setVisibility(View.VISIBLE);
        card_back_layout.removeAllViews();
        set_visibility();
        // group_no is rebuilt below from the group containing recentSelectedCards; 0 remains when
        // no group contains it.
        group_no = 0;

        // Example: groups of 3, 4, 3 and 4 cards give 14, which enables discard and finish for a
        // single selection in buttonVisibilityOnGroup.
        total_card_size = cardsSuitCList.size()
                + cardsSuitHList.size()
                + cardsSuitDList.size()
                + cardsSuitSList.size()
                +cardsGroup5List.size()
                +cardsGroup6List.size()
                +cardsGroup7List.size();


        LinearLayout layout_mix = new LinearLayout(TwoPlayerGameActivity.this);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layout_mix.setLayoutParams(layoutParams1);

        RelativeLayout cardsLayoutC = new RelativeLayout(this);
        cardsLayoutC.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout layout_1 = new LinearLayout(this);
        layout_1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout_1.setOrientation(LinearLayout.VERTICAL);
        // Column id 1 is what MyDragListener compares to decide on add_here(1).
        layout_1.setId(1);

        // Marker names are one behind the group numbers: add_card_to_group belongs to group 1,
        // add_card_to_group_1 to group 2, and so on to add_card_to_group_6 for group 7.
        ImageView add_card_to_group = new ImageView(TwoPlayerGameActivity.this);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(90, 40);
        params2.gravity = Gravity.CENTER_HORIZONTAL;
        params2.setMargins(0, 0, 0, 5);

        getResources().getDrawable(R.drawable.rounded_blue_button);
        getResources().getDrawable(R.drawable.rounded_transperent_button);

        // Tapping a column's marker moves the first selected card into that column's group.
        add_card_to_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                add_here(1, selectedCardsList, selected_parents);
            }
        });

        // All seven markers exist even for empty groups, so each column's touch code can light
        // every other marker; markers of empty groups never reach the screen.
        ImageView add_card_to_group_1 = new ImageView(TwoPlayerGameActivity.this);
        ImageView add_card_to_group_2 = new ImageView(TwoPlayerGameActivity.this);
        ImageView add_card_to_group_3 = new ImageView(TwoPlayerGameActivity.this);
        ImageView add_card_to_group_4 = new ImageView(TwoPlayerGameActivity.this);
        ImageView add_card_to_group_5 = new ImageView(TwoPlayerGameActivity.this);
        ImageView add_card_to_group_6 = new ImageView(TwoPlayerGameActivity.this);

        if (cardsSuitCList.size() > 0) {
            group_size++;
            for (int i = 0; i < cardsSuitCList.size(); i++) {
                final AssignedCards card = cardsSuitCList.get(i);
                // Ids are compared as strings; a match marks group 1 as holding the last picked
                // card.
                if (card.id.equals(recentSelectedCards.id)) {
                    group_no = 1;
                }
                card_image_button = new ImageButton(TwoPlayerGameActivity.this);
                // each card overlaps the previous one, shifted right by the left margin
                RelativeLayout.LayoutParams card_layout = new RelativeLayout.LayoutParams(110, ViewGroup.LayoutParams.MATCH_PARENT);
                // Each card is offset 40 px from the previous id within this column, as in
                // showCards.
                card_layout.addRule(RelativeLayout.ALIGN_TOP, i - 1);
                card_layout.addRule(RelativeLayout.ALIGN_LEFT, i - 1);
                if (i != 0) {
                    card_layout.leftMargin = 40;
                }
                Picasso.with(TwoPlayerGameActivity.this).load(Constants.IMAGE_URL + card.card_path).into(card_image_button);

                card_image_button.setClickable(true);
                card_image_button.setPadding(3, 3, 3, 3);
                // Ids restart at 0 in each column, so onCardSelectGroup matches within
                // cardsLayoutC only.
                card_image_button.setId(i);
                card_image_button.setLayoutParams(card_layout);
                // FIT_XY stretches each image to the 110 px card size.
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                cardsLayoutC.addView(card_image_button);

                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                ClipData data = ClipData.newPlainText("", "");
                                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
                                v.startDrag(data, shadowBuilder, v, 0);
                                touchView = v;
                                // Toggles the selection with group 1 as the source. With exactly
                                // one card selected every other group's marker shows add_here and
                                // this group's own marker stays blank; otherwise all markers
                                // clear.
                                onCardSelectGroup(touchView, cardsLayoutC, cardsSuitCList, 1);
                                if (selectedCardsList.size() == 1) {
                                    selected_group_id = 1;
                                    card_selected = true;
                                    add_card_to_group.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_1.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_2.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_3.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_4.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_5.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_6.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    add_card_to_group.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_1.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_2.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_3.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_4.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_5.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_6.setBackgroundResource(android.R.color.transparent);
                                }
                                // Buttons follow the grouped rules with total_card_size as the
                                // hand size.
                                buttonVisibilityOnGroup(total_card_size);
                                break;

                            // ACTION_UP repeats only the marker and button update, without
                            // toggling the card again.
                            case MotionEvent.ACTION_UP:
                                if (selectedCardsList.size() == 1) {
                                    selected_group_id = 1;
                                    card_selected = true;
                                    add_card_to_group.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_1.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_2.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_3.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_4.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_5.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_6.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    add_card_to_group.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_1.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_2.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_3.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_4.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_5.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_6.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;
                            default:
                                break;
                        }
                        return true;
                    }
                });
            }

            // The marker sits above the cards at 90 x 40 px with a 5 px bottom margin.
            layout_1.addView(add_card_to_group, params2);
            layout_1.addView(cardsLayoutC);
            // The column itself is a drop target, so dragging a card onto it can call add_here(1).
            layout_1.setOnDragListener(new MyDragListener());

            // Added only when group 1 has cards; empty groups leave no column.
            layout_mix.addView(layout_1);
        }

        RelativeLayout cardsLayoutH = new RelativeLayout(this);
        cardsLayoutH.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout layout_2 = new LinearLayout(this);
        layout_2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout_2.setOrientation(LinearLayout.VERTICAL);
        layout_2.setId(2);

        // Column 2 uses add_card_to_group_1 as its marker.
        add_card_to_group_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                add_here(2, selectedCardsList, selected_parents);
            }
        });

        if (cardsSuitHList.size() > 0) {
            group_size++;

            for (int i = 0; i < cardsSuitHList.size(); i++) {
                final AssignedCards card = cardsSuitHList.get(i);
                if (card.id.equals(recentSelectedCards.id)) {
                    group_no = 2;
                }
                card_image_button = new ImageButton(TwoPlayerGameActivity.this);
                RelativeLayout.LayoutParams card_layout = new RelativeLayout.LayoutParams(110, ViewGroup.LayoutParams.MATCH_PARENT);
                card_layout.addRule(RelativeLayout.ALIGN_TOP, i - 1);
                card_layout.addRule(RelativeLayout.ALIGN_LEFT, i - 1);
                if (i != 0) {
                    card_layout.leftMargin = 40;
                }
                Picasso.with(TwoPlayerGameActivity.this).load(Constants.IMAGE_URL + card.card_path).into(card_image_button);

                card_image_button.setClickable(true);
                card_image_button.setPadding(3, 3, 3, 3);
                card_image_button.setId(i);
                card_image_button.setLayoutParams(card_layout);
                cardsLayoutH.addView(card_image_button);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);

                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                ClipData data = ClipData.newPlainText("", "");
                                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
                                v.startDrag(data, shadowBuilder, v, 0);
                                touchView = v;
                                // Same as column 1 with group 2 as the source; this column's
                                // marker add_card_to_group_1 stays blank for a single selection.
                                onCardSelectGroup(touchView, cardsLayoutH, cardsSuitHList, 2);
                                if (selectedCardsList.size() == 1) {
                                    selected_group_id = 2;
                                    add_card_to_group.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_1.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_2.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_3.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_4.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_5.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_6.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    add_card_to_group.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_1.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_2.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_3.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_4.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_5.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_6.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;

                            case MotionEvent.ACTION_UP:
                                if (selectedCardsList.size() == 1) {
                                    selected_group_id = 2;
                                    add_card_to_group.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_1.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_2.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_3.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_4.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_5.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_6.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    add_card_to_group.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_1.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_2.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_3.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_4.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_5.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_6.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;
                            default:
                                break;
                        }
                        return true;
                    }
                });
            }
            layout_2.addView(add_card_to_group_1, params2);
            layout_2.addView(cardsLayoutH);
            layout_2.setOnDragListener(new MyDragListener());
            layout_mix.addView(layout_2);
        }

        RelativeLayout cardsLayoutD = new RelativeLayout(this);
        cardsLayoutD.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout layout_3 = new LinearLayout(this);
        layout_3.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout_3.setOrientation(LinearLayout.VERTICAL);
        layout_3.setId(3);

        // Column 3 follows the same pattern with add_card_to_group_2 as its marker.
        add_card_to_group_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                add_here(3, selectedCardsList, selected_parents);
            }
        });

        if (cardsSuitDList.size() > 0) {
            group_size++;

            for (int i = 0; i < cardsSuitDList.size(); i++) {
                final AssignedCards card = cardsSuitDList.get(i);
                if (card.id.equals(recentSelectedCards.id)) {
                    group_no = 3;
                }
                card_image_button = new ImageButton(TwoPlayerGameActivity.this);
                RelativeLayout.LayoutParams card_layout = new RelativeLayout.LayoutParams(110, ViewGroup.LayoutParams.MATCH_PARENT);
                card_layout.addRule(RelativeLayout.ALIGN_TOP, i - 1);
                card_layout.addRule(RelativeLayout.ALIGN_LEFT, i - 1);
                if (i != 0) {
                    card_layout.leftMargin = 40;
                }
                Picasso.with(TwoPlayerGameActivity.this).load(Constants.IMAGE_URL + card.card_path).into(card_image_button);

                card_image_button.setClickable(true);
                card_image_button.setPadding(3, 3, 3, 3);
                card_image_button.setId(i);
                card_image_button.setLayoutParams(card_layout);
                cardsLayoutD.addView(card_image_button);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);

                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                ClipData data = ClipData.newPlainText("", "");
                                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
                                v.startDrag(data, shadowBuilder, v, 0);
                                touchView = v;
                                onCardSelectGroup(touchView, cardsLayoutD, cardsSuitDList, 3);
                                if (selectedCardsList.size() == 1) {
                                    add_card_to_group.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_1.setBackgroundResource(R.drawable.add_here);
                                    // Group 3 is recorded as the source; its own marker
                                    // add_card_to_group_2 stays blank.
                                    add_card_to_group_2.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_3.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_4.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_5.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_6.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    add_card_to_group.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_1.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_2.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_3.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_4.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_5.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_6.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;

                            case MotionEvent.ACTION_UP:
                                if (selectedCardsList.size() == 1) {
                                    add_card_to_group.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_1.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_2.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_3.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_4.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_5.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_6.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    add_card_to_group.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_1.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_2.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_3.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_4.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_5.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_6.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;
                            default:
                                break;
                        }
                        return true;
                    }
                });
            }
            layout_3.addView(add_card_to_group_2, params2);
            layout_3.addView(cardsLayoutD);
            layout_3.setOnDragListener(new MyDragListener());
            layout_mix.addView(layout_3);
        }

        RelativeLayout cardsLayoutS = new RelativeLayout(this);
        cardsLayoutS.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout layout_4 = new LinearLayout(this);
        layout_4.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout_4.setOrientation(LinearLayout.VERTICAL);
        layout_4.setId(4);

        // Column 4 holds the spades-and-jokers list after a sort, with add_card_to_group_3 as its
        // marker.
        add_card_to_group_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                add_here(4, selectedCardsList, selected_parents);
            }
        });

        if (cardsSuitSList.size() > 0) {
            group_size++;
            for (int i = 0; i < cardsSuitSList.size(); i++) {
                final AssignedCards card = cardsSuitSList.get(i);
                if (card.id.equals(recentSelectedCards.id)) {
                    group_no = 4;
                }
                card_image_button = new ImageButton(TwoPlayerGameActivity.this);
                RelativeLayout.LayoutParams card_layout = new RelativeLayout.LayoutParams(110, ViewGroup.LayoutParams.MATCH_PARENT);
                card_layout.addRule(RelativeLayout.ALIGN_TOP, i - 1);
                card_layout.addRule(RelativeLayout.ALIGN_LEFT, i - 1);
                if (i != 0) {
                    card_layout.leftMargin = 40;
                }
                Picasso.with(TwoPlayerGameActivity.this).load(Constants.IMAGE_URL + card.card_path).into(card_image_button);

                card_image_button.setClickable(true);
                card_image_button.setPadding(3, 3, 3, 3);
                card_image_button.setId(i);
                card_image_button.setLayoutParams(card_layout);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                cardsLayoutS.addView(card_image_button);

                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                ClipData data = ClipData.newPlainText("", "");
                                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
                                v.startDrag(data, shadowBuilder, v, 0);
                                touchView = v;
                                onCardSelectGroup(touchView, cardsLayoutS, cardsSuitSList, 4);
                                if (selectedCardsList.size() == 1) {
                                    add_card_to_group.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_1.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_2.setBackgroundResource(R.drawable.add_here);
                                    // Group 4 is recorded as the source; its own marker
                                    // add_card_to_group_3 stays blank.
                                    add_card_to_group_3.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_4.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_5.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_6.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    add_card_to_group.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_1.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_2.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_3.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_4.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_5.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_6.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;

                            case MotionEvent.ACTION_UP:
                                if (selectedCardsList.size() == 1) {
                                    add_card_to_group.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_1.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_2.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_3.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_4.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_5.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_6.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    add_card_to_group.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_1.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_2.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_3.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_4.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_5.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_6.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;
                            default:
                                break;
                        }
                        return true;
                    }
                });
            }
            layout_4.addView(add_card_to_group_3, params2);
            layout_4.addView(cardsLayoutS);
            layout_4.setOnDragListener(new MyDragListener());
            layout_mix.addView(layout_4);
        }

        RelativeLayout cardsLayoutE = new RelativeLayout(this);
        cardsLayoutE.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout layout_5 = new LinearLayout(this);
        layout_5.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout_5.setOrientation(LinearLayout.VERTICAL);
        layout_5.setId(5);
        // Columns 5 to 7 can only fill from the server's grp5 to grp7 arrays, since sort_cards
        // fills just four lists.
        add_card_to_group_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                add_here(5, selectedCardsList, selected_parents);
            }
        });

        if (cardsGroup5List.size() > 0) {
            group_size++;

            for (int i = 0; i < cardsGroup5List.size(); i++) {
                final AssignedCards card = cardsGroup5List.get(i);
                if (card.id.equals(recentSelectedCards.id)) {
                    group_no = 5;
                }
                card_image_button = new ImageButton(TwoPlayerGameActivity.this);
                RelativeLayout.LayoutParams card_layout = new RelativeLayout.LayoutParams(110, ViewGroup.LayoutParams.MATCH_PARENT);
                card_layout.addRule(RelativeLayout.ALIGN_TOP, i - 1);
                card_layout.addRule(RelativeLayout.ALIGN_LEFT, i - 1);
                if (i != 0) {
                    card_layout.leftMargin = 40;
                }
                Picasso.with(TwoPlayerGameActivity.this).load(Constants.IMAGE_URL + card.card_path).into(card_image_button);

                card_image_button.setClickable(true);
                card_image_button.setPadding(3, 3, 3, 3);
                card_image_button.setId(i);
                card_image_button.setLayoutParams(card_layout);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                cardsLayoutE.addView(card_image_button);

                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                ClipData data = ClipData.newPlainText("", "");
                                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
                                v.startDrag(data, shadowBuilder, v, 0);
                                touchView = v;
                                onCardSelectGroup(touchView, cardsLayoutE, cardsGroup5List, 5);
                                if (selectedCardsList.size() == 1) {
                                    add_card_to_group.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_1.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_2.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_3.setBackgroundResource(R.drawable.add_here);
                                    // Group 5 is recorded as the source; its own marker
                                    // add_card_to_group_4 stays blank.
                                    add_card_to_group_4.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_5.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_6.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    add_card_to_group.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_1.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_2.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_3.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_4.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_5.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_6.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;

                            case MotionEvent.ACTION_UP:
                                if (selectedCardsList.size() == 1) {
                                    add_card_to_group.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_1.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_2.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_3.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_4.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_5.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_6.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    add_card_to_group.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_1.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_2.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_3.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_4.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_5.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_6.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;
                            default:
                                break;
                        }
                        return true;
                    }
                });
            }
            layout_5.addView(add_card_to_group_4, params2);
            layout_5.addView(cardsLayoutE);
            layout_5.setOnDragListener(new MyDragListener());
            layout_mix.addView(layout_5);
        }

        RelativeLayout cardsLayoutF = new RelativeLayout(this);
        cardsLayoutF.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout layout_6 = new LinearLayout(this);
        layout_6.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout_6.setOrientation(LinearLayout.VERTICAL);
        layout_6.setId(6);
        // Column 6 uses add_card_to_group_5 as its marker.
        add_card_to_group_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                add_here(6, selectedCardsList, selected_parents);
            }
        });

        if (cardsGroup6List.size() > 0) {
            group_size++;

            for (int i = 0; i < cardsGroup6List.size(); i++) {
                final AssignedCards card = cardsGroup6List.get(i);
                if (card.id.equals(recentSelectedCards.id)) {
                    group_no = 6;
                }
                card_image_button = new ImageButton(TwoPlayerGameActivity.this);
                RelativeLayout.LayoutParams card_layout = new RelativeLayout.LayoutParams(110, ViewGroup.LayoutParams.MATCH_PARENT);
                card_layout.addRule(RelativeLayout.ALIGN_TOP, i - 1);
                card_layout.addRule(RelativeLayout.ALIGN_LEFT, i - 1);
                if (i != 0) {
                    card_layout.leftMargin = 40;
                }
                Picasso.with(TwoPlayerGameActivity.this).load(Constants.IMAGE_URL + card.card_path).into(card_image_button);

                card_image_button.setClickable(true);
                card_image_button.setPadding(3, 3, 3, 3);
                card_image_button.setId(i);
                card_image_button.setLayoutParams(card_layout);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                cardsLayoutF.addView(card_image_button);

                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                ClipData data = ClipData.newPlainText("", "");
                                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
                                v.startDrag(data, shadowBuilder, v, 0);
                                touchView = v;
                                onCardSelectGroup(touchView, cardsLayoutF, cardsGroup6List, 6);
                                if (selectedCardsList.size() == 1) {
                                    add_card_to_group.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_1.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_2.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_3.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_4.setBackgroundResource(R.drawable.add_here);
                                    // Group 6 is recorded as the source; its own marker
                                    // add_card_to_group_5 stays blank.
                                    add_card_to_group_5.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_6.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    add_card_to_group.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_1.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_2.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_3.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_4.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_5.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_6.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;

                            case MotionEvent.ACTION_UP:
                                if (selectedCardsList.size() == 1) {
                                    add_card_to_group.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_1.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_2.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_3.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_4.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_5.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_6.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    add_card_to_group.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_1.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_2.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_3.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_4.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_5.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_6.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;
                            default:
                                break;
                        }
                        return true;
                    }
                });
            }
            layout_6.addView(add_card_to_group_5, params2);
            layout_6.addView(cardsLayoutF);
            layout_6.setOnDragListener(new MyDragListener());
            layout_mix.addView(layout_6);
        }

        RelativeLayout cardsLayoutG = new RelativeLayout(this);
        cardsLayoutG.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout layout_7 = new LinearLayout(this);
        layout_7.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout_7.setOrientation(LinearLayout.VERTICAL);
        layout_7.setId(7);

        // Column 7 uses add_card_to_group_6 as its marker.
        add_card_to_group_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                add_here(7, selectedCardsList, selected_parents);
            }
        });

        if (cardsGroup7List.size() > 0) {
            group_size++;

            for (int i = 0; i < cardsGroup7List.size(); i++) {
                final AssignedCards card = cardsGroup7List.get(i);
                if (card.id.equals(recentSelectedCards.id)) {
                    group_no = 7;
                }
                card_image_button = new ImageButton(TwoPlayerGameActivity.this);
                RelativeLayout.LayoutParams card_layout = new RelativeLayout.LayoutParams(110, ViewGroup.LayoutParams.MATCH_PARENT);
                card_layout.addRule(RelativeLayout.ALIGN_TOP, i - 1);
                card_layout.addRule(RelativeLayout.ALIGN_LEFT, i - 1);
                if (i != 0) {
                    card_layout.leftMargin = 40;
                }
                Picasso.with(TwoPlayerGameActivity.this).load(Constants.IMAGE_URL + card.card_path).into(card_image_button);

                card_image_button.setClickable(true);
                card_image_button.setPadding(3, 3, 3, 3);
                card_image_button.setId(i);
                card_image_button.setLayoutParams(card_layout);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                cardsLayoutG.addView(card_image_button);

                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                ClipData data = ClipData.newPlainText("", "");
                                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
                                v.startDrag(data, shadowBuilder, v, 0);
                                touchView = v;
                                onCardSelectGroup(touchView, cardsLayoutG, cardsGroup7List, 7);
                                if (selectedCardsList.size() == 1) {
                                    add_card_to_group.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_1.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_2.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_3.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_4.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_5.setBackgroundResource(R.drawable.add_here);
                                    // Group 7 is recorded as the source; its own marker
                                    // add_card_to_group_6 stays blank.
                                    add_card_to_group_6.setBackgroundResource(android.R.color.transparent);
                                } else {
                                    add_card_to_group.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_1.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_2.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_3.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_4.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_5.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_6.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;

                            case MotionEvent.ACTION_UP:
                                if (selectedCardsList.size() == 1) {
                                    add_card_to_group.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_1.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_2.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_3.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_4.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_5.setBackgroundResource(R.drawable.add_here);
                                    add_card_to_group_6.setBackgroundResource(android.R.color.transparent);
                                } else {
                                    add_card_to_group.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_1.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_2.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_3.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_4.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_5.setBackgroundResource(android.R.color.transparent);
                                    add_card_to_group_6.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;
                            default:
                                break;
                        }
                        return true;
                    }
                });
            }
            layout_7.addView(add_card_to_group_6, params2);
            layout_7.addView(cardsLayoutG);
            layout_7.setOnDragListener(new MyDragListener());
            layout_mix.addView(layout_7);

            if (group_size == 1) {
                sort.setVisibility(View.VISIBLE);
            }
        }

        // With nothing selected only drop shows, and the check below hides it again for a 14-card
        // hand.
        if (selectedCardsList.size() == 0) {
            finish.setVisibility(View.GONE);
            drop.setVisibility(View.GONE);
            discard.setVisibility(View.GONE);
            group.setVisibility(View.GONE);
            click.setVisibility(View.GONE);
            side_discard.setVisibility(View.GONE);
            drop.setVisibility(View.VISIBLE);
        }


        if (total_card_size > 13) {
            drop.setVisibility(View.GONE);
        }

        // Columns are attached only after all are built, in group order and without gaps for empty
        // groups.
        card_back_layout.addView(layout_mix);

        open_card.setVisibility(View.VISIBLE);
        open_card.setImageDrawable(null);
        // Each Picasso load into the same ImageView replaces the previous request, so the last
        // card of the pile is the one that ends up shown.
        if (openCardsList.size() > 0) {
            for (int i = 0; i < openCardsList.size(); i++) {
                final AssignedCards open_card_object = openCardsList.get(i);
                Picasso.with(TwoPlayerGameActivity.this).load(Constants.IMAGE_URL + open_card_object.card_path).into(open_card);
            }
        } else {
            Drawable background = getResources().getDrawable(R.drawable.rounded_black_background_layout);
            open_card.setBackground(background);
        }

        // Deck, joker and finish slot are refreshed the same way as in showCards.
        flip_card.setVisibility(View.VISIBLE);
        joker_card.setVisibility(View.VISIBLE);
        Picasso.with(TwoPlayerGameActivity.this).load(Constants.IMAGE_URL + side_joker).into(joker_card);
        Drawable background = getResources().getDrawable(R.drawable.rounded_black_background_layout);
        finish_card.setBackground(background);
    }

    /**
     * Grouped-layout button rules with select_size as the hand size: none selected hides all; own
     * turn, one selected and 14 cards show discard, side discard and finish; two or more show
     * group; own turn with one selected and 13 cards shows drop. Sort reappears while no sort or
     * group has happened.
     */
    private void buttonVisibilityOnGroup(int select_size){

        if(selectedCardsList.size()==0){
            set_visibility();
        }else if((turn.equals("true"))&&selectedCardsList.size()==1&& select_size ==14 ){
            set_visibility();
            discard.setVisibility(View.VISIBLE);
            side_discard.setVisibility(View.VISIBLE);
            finish.setVisibility(View.VISIBLE);
        }else if(selectedCardsList.size()>1){
            set_visibility();
            group.setVisibility(View.VISIBLE);
        }else if(turn.equals("true")&& select_size ==13){
            set_visibility();
            drop.setVisibility(View.VISIBLE);
        }

        if(!is_sorted&&!is_grouped&&!initial_group){
            sort.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Toggles the touched card in a group column: the child index found by id picks the card from
     * that group's list, and the group number is added to or removed from selected_parents.
     * Deselecting sets disselect so the drag that began with this touch does not move the card.
     */
    private void onCardSelectGroup(View view, RelativeLayout relativeLayout, List<AssignedCards> lis, int parent) {
        int card_count =relativeLayout.getChildCount();
        for(int i=0;i<card_count;i++) {
            View v =relativeLayout.getChildAt(i);
            if(v.getId()==view.getId()){
                AssignedCards ac =lis.get(i);

                if(selectedCardsList.contains(ac)){
                    v.setBackground(null);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v.getLayoutParams();
                    layoutParams.setMargins(40, 0, 0, 0);
                    selectedCardsList.remove(ac);
                    disselect=true;
                    // Removes the first entry equal to this group, keeping one entry per selected
                    // card from it.
                    for (int j=0;j<selected_parents.size();j++) {
                        if ( selected_parents.get(j).equals(parent) ){
                            selected_parents.remove(j);
                            break;
                        }
                    }
                }else{
                    v.setBackground(getResources().getDrawable(R.drawable.highlight));
                    selectedCardsList.add(ac);
                    // parent is the column's group number, 1 to 7, later sent as the group the
                    // card leaves.
                    selected_parents.add(parent);
                }
                break;
            }
        }
    }

    /**
     * Moves the first selected card to group grp_no by sending add_here with its id, Gson JSON,
     * target group and the group it leaves; an empty selection sends nothing. Example: a card
     * selected in group 2 and dropped on column 5 sends add_to_group:5 and remove_from_group:2.
     */
    private void add_here( int grp_no,List<AssignedCards> selectedCardsList,List<Integer> selected_parent){
        if(selectedCardsList.size()>0){
            AssignedCards add_card = selectedCardsList.get(0);
            String selected_card = add_card.id;
            int selected_parent1 = selected_parent.get(0);
            String src12 = new GsonBuilder().create().toJson(add_card);

            String sort_details="{player:"+mUsername+",group:"+group_id+",round_id:"+round_no+
                    ",selected_card:"+selected_card+",selected_card_src:"+src12+",add_to_group:"+grp_no+
                    ",remove_from_group:"+selected_parent1+"}";
            JSONObject send_data= null;
            try {
                send_data = new JSONObject(sort_details);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mSocket.emit("add_here",send_data);
        }
    }

    /**
     * Automatic discard used by turnTimer: sends only show_open_card, with the same fields as
     * discard_card's second event, then clears the selection and the flat hand view.
     */
    private void auto_discard_card( String open_card_id,String card_src,String card_data, int group_from_discarded){
        Boolean check=false;
        JSONObject send_data=null;
            // check is always false; the embedded newlines are plain whitespace to the parser.
            String sort_details="{user:"+mUsername+",group:"+group_id+",open_card_src:"+card_src+",check:"+check+",\nround_id:"+round_no
                    +",open_card_id:"+open_card_id+",discard_card_data:"+open_card_id+
                    ",discarded_open_data:["+card_data+"],\nis_sort:"+is_sorted+",is_group:"+is_grouped+",group_from_discarded:"+group_from_discarded
                    +",is_initial_group:"+initial_group+"}";
            try {
                send_data = new JSONObject(sort_details);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            mSocket.emit("show_open_card",send_data);
        selectedCardsList.clear();
        selected_parents.clear();
        initial_card_layout.removeAllViews();
    }

    /**
     * Turns a JSON array of card objects into AssignedCards with every field read as text; the
     * array must not be null, and an empty array gives an empty list.
     */
    private List<AssignedCards> setAssignedCardsList(JSONArray cardsArray) {
        List<AssignedCards> list =new ArrayList<>();
        for (int i =0;i<cardsArray.length();i++){
            AssignedCards ac =new AssignedCards();
            JSONObject jsonObject =cardsArray.optJSONObject(i);
            ac.id =jsonObject.optString("id");
            ac.card_path =jsonObject.optString("card_path");
            ac.game_points =jsonObject.optString("game_points");
            ac.name =jsonObject.optString("name");
            ac.points =jsonObject.optString("points");
            ac.sub_id =jsonObject.optString("sub_id");
            ac.suit =jsonObject.optString("suit");
            list.add(ac);
        }
        return list;
    }
    /**
     * Opens a fresh result popup at 80% of the screen on every call; a 1920 x 1080 screen gives
     * 1536 x 864 px. Outside touches do not close it, only its close text or userJoinGroup. Before
     * the final result it also sets the popup hint and shows click so the user can reopen it.
     */
    private void callPopUpInflater() {

        LayoutInflater layoutInflater3= (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // mView is replaced here, so every later listener looks up its views in this new popup.
        mView=layoutInflater3.inflate(R.layout.final_result_layout,null,false);
        popUp = new PopupWindow(mView, (int) (width / 1.25),(int) (height / 1.25), false);
        popUp.setTouchable(true);
        popUp.setFocusable(true);
        popUp.setOutsideTouchable(false);
        popUp.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, android.R.color.white)));
        popUp.showAtLocation(mView, Gravity.CENTER, 0, 0);
        popup_timer=mView.findViewById(R.id.txt_timer);
        // is_popup_open lets userJoinGroup mirror the countdown into popup_timer and close the
        // popup at one second.
        is_popup_open=true;
        declare.setVisibility(View.GONE);
        // Once the final result has arrived, neither the hint nor the reopen button is shown.
        if(!is_final_finish) {
            status_message.setText("To see Popup detail");
            click.setVisibility(View.VISIBLE);
        }
        close = (TextView) mView.findViewById(R.id.pop_up_close);
        // Closing only dismisses the window; mView stays and later listeners can still write into
        // it.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                is_popup_open=false;
                popUp.dismiss();
            }
        });

    }
    /**
     * The system back key asks for confirmation and leaves through user_leave_table instead of
     * closing directly.
     */
    @Override
    public void onBackPressed() {
        leave_table_message();
    }

    /**
     * Disconnects and removes every listener with off(), so no server event reaches this
     * activity's views after it is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mSocket.disconnect();
        mSocket.off();
    }

    /**
     * Drop handler shared by the hand areas, pile image, finish slot and group columns; it acts
     * only on ACTION_DROP and returns true for every event, which Android requires on
     * ACTION_DRAG_STARTED for a view to receive the drop.
     */
    class MyDragListener implements View.OnDragListener {
        Drawable enterShape = getResources().getDrawable(R.drawable.shape_droptarget);
        Drawable normalShape = getResources().getDrawable(R.drawable.shape);

        @Override
        public boolean onDrag(View v, DragEvent event) {

            switch (event.getAction()) {

                case DragEvent.ACTION_DROP:
                    // parent is the source group of the latest selection, or 10 when nothing is
                    // selected; 10 matches no column id, so any column passes that test.
                    int parent = 10;
                    if (selected_parents.size() > 0) {
                        parent = selected_parents.get(selected_parents.size() - 1);
                    }

                    // The drag source is checked first: a drag that began on a pile picks from it
                    // wherever it lands, and only drags from hand cards reach the target checks
                    // below.
                    if (touchView.getId() == R.id.img_show_card&&!is_joker_card) {
                        open_card_select();
                    } else if (touchView.getId() == R.id.img_flip_card) {
                        close_card_select();
                    } else if (v.getId() == R.id.img_show_card) {
                        // Dropping a hand card on the discard pile discards and on the finish slot
                        // finishes; both keep their usual preconditions.
                        discard_select();
                    } else if (v.getId() == R.id.img_finish_card) {
                        finish_select();
                    }
                      else if (v.getId() == (1) && v.getId() != parent && !disselect) {
                        // Dropping on column k moves the first selected card there, unless k is
                        // that card's own group or this drag began by deselecting a card.
                        add_here(1, selectedCardsList, selected_parents);
                    } else if (v.getId() == (2) && v.getId() != parent && !disselect) {
                        add_here(2, selectedCardsList, selected_parents);
                    } else if (v.getId() == (3) && v.getId() != parent && !disselect) {
                        add_here(3, selectedCardsList, selected_parents);
                    } else if (v.getId() == (4) && v.getId() != parent && !disselect) {
                        add_here(4, selectedCardsList, selected_parents);
                    } else if (v.getId() == (5) && v.getId() != parent && !disselect) {
                        add_here(5, selectedCardsList, selected_parents);
                    } else if (v.getId() == (6) && v.getId() != parent && !disselect) {
                        add_here(6, selectedCardsList, selected_parents);
                    } else if (v.getId() == (7) && v.getId() != parent && !disselect) {
                        add_here(7, selectedCardsList, selected_parents);
                    }

                    // Cleared after every drop so the next drag starts fresh.
                    disselect = false;

                    break;


            }
            return true;


        }
    }

    /**
     * Draws up to seven groups into the result popup as small overlapping cards: groups 1 to 3 go
     * into ll_other_layout1 and groups 4 to 7 into ll_other_layout2, skipping empty ones. Each
     * card is 50 x 70 px with a 20 px step, so a four-card group is 50 + 3 × 20 = 110 px wide plus
     * 10 px padding.
     */
    private void showfinalCards(LinearLayout ll_other_layout1, LinearLayout ll_other_layout2, List<AssignedCards> other1_group1, List<AssignedCards> other1_group2,
                                List<AssignedCards> other1_group3, List<AssignedCards> other2_group1, List<AssignedCards> other2_group2,
                                List<AssignedCards> other2_group3, List<AssignedCards> other3_group1) {
        if(other1_group1.size()>0){
            RelativeLayout.LayoutParams new_card_relativeLayout1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            RelativeLayout rl1 = new RelativeLayout(this);
            rl1.setLayoutParams(new_card_relativeLayout1);
            rl1.setPadding(5, 5, 5, 5);

            // Ids restart at 0 per group and each card aligns to the previous id, so the overlap
            // is computed within one group's RelativeLayout.
            for (int j=0;j<other1_group1.size();j++) {
                AssignedCards card1= other1_group1.get(j);
                card_image_button = new ImageButton(this);
                RelativeLayout.LayoutParams new_ll_card_imagebutton1 = new RelativeLayout.LayoutParams(50, 70);
                new_ll_card_imagebutton1.addRule(RelativeLayout.ALIGN_TOP, j - 1);
                new_ll_card_imagebutton1.addRule(RelativeLayout.ALIGN_LEFT, j - 1);
                if(j!=0){
                    new_ll_card_imagebutton1.leftMargin =20;
                }

                Picasso.with(this)
                        .load(Constants.IMAGE_URL + card1.card_path)
                        .fit()
                        .into(card_image_button);
                card_image_button.setClickable(true);
                card_image_button.setPadding(3, 3, 3, 3);
                card_image_button.setId((j));

                card_image_button.setLayoutParams(new_ll_card_imagebutton1);
                rl1.addView(card_image_button);
            }

            ll_other_layout1.addView(rl1);
        }
        if(other1_group2.size()>0){
            RelativeLayout.LayoutParams l_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            RelativeLayout new_relative=new RelativeLayout(this);
            new_relative.setLayoutParams(l_params);
            new_relative.setPadding(5,5,5,5);

            for (int j=0;j<other1_group2.size();j++) {
                AssignedCards card1= other1_group2.get(j);
                card_image_button = new ImageButton(this);
                RelativeLayout.LayoutParams new_ll_card_imagebutton1 = new RelativeLayout.LayoutParams(50, 70);
                new_ll_card_imagebutton1.addRule(RelativeLayout.ALIGN_TOP, j - 1);
                new_ll_card_imagebutton1.addRule(RelativeLayout.ALIGN_LEFT, j - 1);
                if(j!=0){
                    new_ll_card_imagebutton1.leftMargin =20;

                }

                Picasso.with(this)
                        .load(Constants.IMAGE_URL + card1.card_path)
                        .fit()
                        .into(card_image_button);
                card_image_button.setClickable(true);
                card_image_button.setPadding(3, 3, 3, 3);
                card_image_button.setId((j));
                card_image_button.setLayoutParams(new_ll_card_imagebutton1);
                new_relative.addView(card_image_button);
            }
            ll_other_layout1.addView(new_relative);
        }
        if(other1_group3.size()>0){
            RelativeLayout.LayoutParams l_params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            RelativeLayout new_relative1=new RelativeLayout(this);
            new_relative1.setLayoutParams(l_params2);
            new_relative1.setPadding(5,5,5,5);

            for (int j=0;j<other1_group3.size();j++) {

                AssignedCards card1= other1_group3.get(j);
                card_image_button = new ImageButton(this);
                RelativeLayout.LayoutParams new_ll_card_imagebutton1 = new RelativeLayout.LayoutParams(50, 70);
                new_ll_card_imagebutton1.addRule(RelativeLayout.ALIGN_TOP, j - 1);
                new_ll_card_imagebutton1.addRule(RelativeLayout.ALIGN_LEFT, j - 1);
                if(j!=0){
                    new_ll_card_imagebutton1.leftMargin =20;
                }
                Picasso.with(this)
                        .load(Constants.IMAGE_URL + card1.card_path)
                        .fit()
                        .into(card_image_button);
                card_image_button.setClickable(true);
                card_image_button.setPadding(3, 3, 3, 3);
                card_image_button.setId((j));
                card_image_button.setLayoutParams(new_ll_card_imagebutton1);
                new_relative1.addView(card_image_button);
            }

            ll_other_layout1.addView(new_relative1);
        }
        // Group 4 starts the second row.
        if(other2_group1.size()>0){
            RelativeLayout.LayoutParams l_params3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            RelativeLayout new_relative2=new RelativeLayout(this);
            new_relative2.setLayoutParams(l_params3);
            new_relative2.setPadding(5,5,5,5);

            for (int k=0;k<other2_group1.size();k++) {

                AssignedCards card1= other2_group1.get(k);
                card_image_button = new ImageButton(this);
                RelativeLayout.LayoutParams new_ll_card_imagebutton1 = new RelativeLayout.LayoutParams(50, 70);
                new_ll_card_imagebutton1.addRule(RelativeLayout.ALIGN_TOP, k - 1);
                new_ll_card_imagebutton1.addRule(RelativeLayout.ALIGN_LEFT, k - 1);

                if(k!=0){
                    new_ll_card_imagebutton1.leftMargin =20;
                }
                Picasso.with(this)
                        .load(Constants.IMAGE_URL + card1.card_path)
                        .fit()
                        .into(card_image_button);
                card_image_button.setClickable(true);
                card_image_button.setPadding(3, 3, 3, 3);
                card_image_button.setId((k));
                card_image_button.setLayoutParams(new_ll_card_imagebutton1);
                new_relative2.addView(card_image_button);
            }

            ll_other_layout2.addView(new_relative2);
        }

        if(other2_group2.size()>0){
            RelativeLayout.LayoutParams l_params4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            RelativeLayout new_relative3=new RelativeLayout(this);
            new_relative3.setLayoutParams(l_params4);
            new_relative3.setPadding(5,5,5,5);

            for (int l=0;l<other2_group2.size();l++) {
                AssignedCards card1= other2_group2.get(l);
                card_image_button = new ImageButton(this);
                RelativeLayout.LayoutParams new_ll_card_imagebutton1 = new RelativeLayout.LayoutParams(50, 70);
                new_ll_card_imagebutton1.addRule(RelativeLayout.ALIGN_TOP, l - 1);
                new_ll_card_imagebutton1.addRule(RelativeLayout.ALIGN_LEFT, l - 1);

                if(l!=0){
                    new_ll_card_imagebutton1.leftMargin =20;
                }

                Picasso.with(this)
                        .load(Constants.IMAGE_URL + card1.card_path)
                        .fit()
                        .into(card_image_button);
                card_image_button.setClickable(true);
                card_image_button.setPadding(3, 3, 3, 3);
                card_image_button.setId((l));
                card_image_button.setLayoutParams(new_ll_card_imagebutton1);

                new_relative3.addView(card_image_button);
            }



            ll_other_layout2.addView(new_relative3);
        }
        if(other2_group3.size()>0){
            RelativeLayout.LayoutParams l_params5 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            RelativeLayout new_relative4=new RelativeLayout(this);
            new_relative4.setLayoutParams(l_params5);
            new_relative4.setPadding(5,5,5,5);

            for (int m=0;m<other2_group3.size();m++) {

                AssignedCards card1= other2_group3.get(m);
                card_image_button = new ImageButton(this);
                RelativeLayout.LayoutParams new_ll_card_imagebutton1 = new RelativeLayout.LayoutParams(50, 70);
                new_ll_card_imagebutton1.addRule(RelativeLayout.ALIGN_TOP, m - 1);
                new_ll_card_imagebutton1.addRule(RelativeLayout.ALIGN_LEFT, m - 1);

                if(m!=0){
                    new_ll_card_imagebutton1.leftMargin =20;
                }
                Picasso.with(this)
                        .load(Constants.IMAGE_URL + card1.card_path)
                        .fit()
                        .into(card_image_button);
                card_image_button.setClickable(true);
                card_image_button.setPadding(3, 3, 3, 3);
                card_image_button.setId((m));
                card_image_button.setLayoutParams(new_ll_card_imagebutton1);
                new_relative4.addView(card_image_button);
            }

            ll_other_layout2.addView(new_relative4);
        }
        // Group 7 also lands in the second row.
        if(other3_group1.size()>0) {
            RelativeLayout.LayoutParams l_params5 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            RelativeLayout new_relative5 = new RelativeLayout(this);
            new_relative5.setLayoutParams(l_params5);
            new_relative5.setPadding(5, 5, 5, 5);

            for (int n = 0; n < other3_group1.size(); n++) {
                AssignedCards card1 = other3_group1.get(n);
                card_image_button = new ImageButton(this);
                RelativeLayout.LayoutParams new_ll_card_imagebutton1 = new RelativeLayout.LayoutParams(50, 70);
                new_ll_card_imagebutton1.addRule(RelativeLayout.ALIGN_TOP, n - 1);
                new_ll_card_imagebutton1.addRule(RelativeLayout.ALIGN_LEFT, n - 1);

                if (n != 0) {
                    new_ll_card_imagebutton1.leftMargin = 20;
                }
                Picasso.with(this)
                        .load(Constants.IMAGE_URL + card1.card_path)
                        .fit()
                        .into(card_image_button);
                card_image_button.setClickable(true);
                card_image_button.setPadding(3, 3, 3, 3);
                card_image_button.setId((n));
                card_image_button.setLayoutParams(new_ll_card_imagebutton1);
                new_relative5.addView(card_image_button);
            }

            ll_other_layout2.addView(new_relative5);
        }


    }

    /**
     * Resets the board between rounds: hides buttons, piles, timers and dealer marks, empties both
     * hand areas and clears the layout and turn flags; onGameFinished calls it right after
     * rejoining.
     */
    private void clearOnFinishGame() {
        set_visibility();
        status_message.setVisibility(View.VISIBLE);
        declare.setVisibility(View.GONE);
        finish_card.setImageDrawable(null);
        finish_card.setVisibility(View.GONE);
        flip_card.setVisibility(View.GONE);
        joker_card.setVisibility(View.GONE);
        open_card.setVisibility(View.GONE);
        initial_card_layout.removeAllViews();
        card_back_layout.removeAllViews();
        clearBooleanValues();
        click.setVisibility(View.GONE);
        // group_count back to 0 sends the next first group down the initial-group path.
        group_count=0;
        // Leaving is allowed again until the next countdown reaches one.
        activity_timer_status=false;
        login_timer_layout.setVisibility(View.GONE);
        opp_timer_layout.setVisibility(View.GONE);
        delar_top.setVisibility(View.GONE);
        delar.setVisibility(View.GONE);
        set_visibility();

    }

    /**
     * Flags every new round starts from; the card lists are replaced by the next deal.
     */
    private void clearBooleanValues() {
        is_finished=false;
        open_close_click=false;
        is_sorted=false;
        is_grouped=false;
        initial_group=false;
        is_declared=false;
        // Lets the next deal play the shuffle sound again.
        play_first=true;
    }
    /**
     * Shows a message with a single OK button; OK also clears is_sit_clicked, so both low-balance
     * paths let the user try a seat again.
     */
    private void callSimpledialog(String msg){
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.simple_dialog_layout);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        TextView dialog_text =dialog.findViewById(R.id.simple_dialog_text);
        dialog_text.setText(msg);
        TextView dialog_ok =dialog.findViewById(R.id.simple_dialog_ok);
        dialog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                is_sit_clicked=false;
                dialog.dismiss();
            }
        });

    }

    /**
     * Fetches an image URL into a bitmap on a background thread and sets it on the given ImageView
     * on the main thread; a failed fetch sets a null bitmap, which clears the image.
     */
    private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
        ImageView bmImage;
        public DownloadImageTask(ImageView bmImage) {
            this.bmImage = bmImage;
        }

        @Override
        protected Bitmap doInBackground(String... urls) {
            String urldisplay = urls[0];
            Bitmap mIcon11 = null;
            try {
                // openStream does network I/O, which Android does not allow on the main thread, so
                // it runs in doInBackground.
                InputStream in = new URL(urldisplay).openStream();
                mIcon11 = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                Log.e("Error", e.getMessage());
                e.printStackTrace();
            }
            return mIcon11;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // onPostExecute runs on the main thread, so the view may be updated here.
            bmImage.setImageBitmap(result);
        }
    }
}
