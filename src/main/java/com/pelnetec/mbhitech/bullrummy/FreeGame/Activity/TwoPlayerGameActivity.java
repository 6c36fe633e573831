package com.pelnetec.mbhitech.bullrummy.FreeGame.Activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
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
import com.pelnetec.mbhitech.bullrummy.GetterSetter.TurnTimer;
import com.pelnetec.mbhitech.bullrummy.R;
import com.squareup.picasso.Picasso;
import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/*This is a game activity displays cards back to back and manage all logic of group card*/

public class TwoPlayerGameActivity extends AppCompatActivity implements View.OnClickListener,View.OnTouchListener {

    private final static String TAG = TwoPlayerGameActivity.class.getSimpleName();
    LinearLayout user_layout;
    /**
     * Seat 1 is drawn in user_two_layout (with username2 and amount2) and seat 2 in
     * user_one_layout (with username1 and amount1), as the join listeners and the seat dialog both
     * show; init binds user_one_layout to the inner back chair view and user_two_layout to the
     * front chair view.
     */
    RelativeLayout initial_card_layout,middle_container_layout,user_one_layout,user_two_layout,top_container_layout,bottom_container_layout,login_timer_layout,opp_timer_layout;
    ImageView side_discard,open_card,first_user_card,first_opp_card,finish_card,joker_card,sit_up,sit_below,sit_front,sit_back,leave_table,back_chair,front_chair,table,flip_card,back;
    ImageButton card_image_button;
    ImageView img_flip_card,app_info,app_setting;
    RelativeLayout card_back_layout;
    /**
     * username1/amount1 and username2/amount2 are the two player slots. After the second join,
     * userJoinGroup moves the logged-in user into username1, so later code such as gameTurn reads
     * username2 as the opponent; onDisconnect finds a player by comparing these texts with the
     * disconnected name.
     */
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

    /**
     * Created in connectSocket and used by every listener registration and every emit in this
     * activity; onDestroy disconnects it and removes its listeners.
     */
    private Socket mSocket;

    /**
     * Logged-in user's name, read in init from preferences with an empty default; listeners
     * compare it with the server's user field to keep only the events meant for this player.
     */
    private String mUsername;

    Button sort,click,group;
    Button finish,declare,discard,drop;
    /**
     * height and width hold the display size in pixels from onCreate and size the containers, the
     * hand rows and the popup windows.
     */
    int height,width,selected_group_id;
    /**
     * min_table_value comes from the Min_Table_Value intent extra and is parsed as an integer by
     * calldialog; side_joker is the joker card's image path from the turn event, appended to
     * Constants.IMAGE_URL wherever the joker is drawn.
     */
    String amount_str,username_str,min_table_value,side_joker;
    /**
     * View on which the latest ACTION_DOWN started a drag; onTouch and MyDragListener read its id
     * to tell a pick from the open or closed pile apart from a card being moved, discarded or
     * finished.
     */
    View touchView;
    /**
     * Root of the result popup, replaced on each callPopUpInflater call; the declare and drop
     * listeners look up result views in it, so a popup must have been inflated before they run.
     */
    View mView;
    WebView loading1,loading2;
    PopupWindow popUp;
    /**
     * Counts join events seen by this client; userJoinGroupCheck and userJoinGroup both increment
     * it. At 0 the waiting message is shown, in userJoinGroup the values 1 and 2 decide whether
     * the slot swap runs, and calldialog sends 1 when it is 0 and 2 when it is 1.
     */
    int join_user_count = 0;
    /**
     * player_amount is the server's amount for this player, entered_amount the value typed in the
     * seat dialog, sit_value the chosen seat (1 or 2), and round_no the round taken from
     * user1_join_group; round-filtered listeners ignore events whose round differs from it.
     */
    int player_amount, entered_amount, sit_value = 0, round_no = 0;
    /**
     * group_no is the group (1 to 7) holding recentSelectedCards after the last showSortCard, 0
     * when none matched, and is sent as group_from_discarded on an automatic discard. group_count
     * counts group-button uses in the current game, group_size is raised by one for each non-empty
     * group showSortCard draws, and total_card_size is the card total of the last grouped view.
     */
    int group_count = 0, group_no = 0, game_start = 0, group_size = 0, total_card_size = 0;
    /**
     * turn holds the server's myturn text and is compared with "true" before any pick, discard or
     * finish; turn_of_user is sent back as the user field of a pick request.
     */
    String turn = "", turn_of_user = "";
    /**
     * Table group id; the default "1" is replaced in init by the Group_Id intent extra, and most
     * listeners drop events whose group differs from it.
     */
    String group_id = "1";
    /**
     * open_close_click is true from a pick until the discard or automatic discard, which blocks a
     * second pick and arms the timer's automatic discard; is_discarded records that a manual
     * discard was sent; is_sit_clicked blocks opening a second seat dialog.
     */
    private Boolean isConnected = false, is_sit_clicked = false, open_close_click = false, is_discarded = false;
    /**
     * is_sorted, is_grouped and initial_group describe how the hand is laid out: while all three
     * are false the flat view from showCards is used, otherwise listeners only refresh the open
     * pile and the grouped view comes from showSortCard. They are also sent with most requests so
     * the server knows the layout.
     */
    Boolean is_dialog_button_clicked = false, is_sorted = false, is_grouped = false, initial_group = false, is_finished = false;
    /**
     * is_finished is set when a finish card is sent and is_declared when the player declares; at
     * timer "1" turnTimer declares automatically if finished but not declared.
     * activity_timer_status turns true when the start countdown reaches 1 and then stops
     * user_leave_table from leaving.
     */
    Boolean is_declared = false, is_popup_open = false, is_final_finish = false, activity_timer_status = false;
    /**
     * These flags block repeat presses while a request is in flight: is_group_clicked and
     * is_sort_clicked are cleared by update_player_groups_sort, is_finish_clicked by finish_card,
     * and is_discard_clicked by the open_card and declared_data events.
     */
    Boolean is_group_clicked = false, is_add_here_clicke = false, is_sort_clicked = false, is_finish_clicked = false;
    Boolean card_selected = false, is_declare_clicked = false, is_discard_clicked = false, is_drop_clicked = false;
    /**
     * Set by pick_close_card to stop taps, touches and drags on the open pile; openCloseClickCount
     * clears it on the next pick event.
     */
    Boolean is_joker_card = false;
    int selected_image_count = 0;
    /**
     * Group number each selected card came from, 0 for the flat hand and 1 to 7 for groups, added
     * in selection order; discard, finish and add_here send the first entry together with the
     * first selected card, and sub_group_card sends them all.
     */
    List<Integer> selected_parents = new ArrayList<>();
    List<AssignedCards> assignedCardsList = new ArrayList<>();//Take each user assigned card List
    List<AssignedCards> openCardsList = new ArrayList<>();//Take the open card list for each Opened card from each Instance
    List<AssignedCards> closeCardsList = new ArrayList<>();//Take the Close card list for each pickup from close card from each Instance
    List<AssignedCards> selectedCardsList = new ArrayList<>();// list to take all selected Cards in one list
    /**
     * After a server group update these four lists hold groups 1 to 4 whatever their suits; only
     * sort_cards fills them by suit.
     */
    List<AssignedCards> CardsSuitCList = new ArrayList<>();//list to take first group card list
    List<AssignedCards> CardsSuitHList = new ArrayList<>();//list to take second group card list
    List<AssignedCards> CardsSuitDList = new ArrayList<>();//list to take third group card list
    List<AssignedCards> CardsSuitSList = new ArrayList<>();//list to take fourth group card list
    List<AssignedCards> CardsGroup5List = new ArrayList<>();//list to take fifth group card list
    List<AssignedCards> CardsGroup6List = new ArrayList<>();//list to take sixth group card list
    List<AssignedCards> CardsGroup7List = new ArrayList<>();//list to take seventh group card list
    /**
     * Set to the card picked from either pile; showSortCard finds its group for group_no, and
     * turnTimer discards it if the turn timer runs out before a manual discard.
     */
    AssignedCards recentSelectedCards = new AssignedCards();//Card discarded automatically when the turn timer runs out
    /**
     * Set when a touch in the grouped view deselects a card, so the drop that ends that touch does
     * not move the card; MyDragListener clears it after each drop.
     */
    private boolean disselect = false;

    public TwoPlayerGameActivity() {
    }

    // Socket event listeners
    //Listener when it connect successfully with socket
    private Emitter.Listener onConnect = new Emitter.Listener() {
        // Runs on the socket's own thread and touches no views, so it emits directly; it announces
        // the user to the table group and asks whether the user already sits there. init has set
        // mUsername and group_id before connectSocket, so both values are in place.
        @Override
        public void call(Object... args) {
            mSocket.emit("user_opened_join_group", mUsername, group_id);
            mSocket.emit("player_exist_in_table", mUsername, group_id);
        }
    };
    //Listener when it disconnect with socket
    private Emitter.Listener onDisconnect = new Emitter.Listener() {
        // Payload: args[0] is the disconnected username and args[1] its group. The matching slot
        // shows "disconnected" and its amount is cleared; a name found in neither slot changes
        // nothing.
        @Override
        public void call(final Object... args) {
            // Socket callbacks arrive off the main thread and Android views may only be changed on
            // it, so the work is posted with runOnUiThread; the listeners below follow the same
            // pattern.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    String gotUsername = (String) args[0];
                    String group = args[1].toString();

                    if (group_id.equals(group)) {
                        if (username2.getText().equals(gotUsername)) {
                            username2.setText("disconnected");
                            amount2.setText("");
                        } else if (username1.getText().equals(gotUsername)) {
                            username1.setText("disconnected");
                            amount1.setText("");
                        }
                    }

                }
            });
        }
    };
    //All listeners goes here
    //When another player is taking a seat
    private Emitter.Listener onPlayerConnectTable = new Emitter.Listener() {
        // Payload: username, group id and seat, the seat compared as "1" or "2". Another player
        // has opened the seat dialog for that seat, so its sit button is hidden and the loading
        // animation shown; the echo of this user's own request is skipped.
        @Override
        public void call(final Object... args) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int len = args.length;
                    String gotUser = (String) args[0];//Get the username from server
                    String gotGroup = args[1].toString();//Get the group id from server
                    String gotSeat = args[2].toString();//Get the seat of the player from server
                    //Validates the things that you will not connect it by yourself and the value of the group matches
                    if (!mUsername.equals(gotUser) && group_id.equals(gotGroup)) {
                        //If the user clicked is on of the other player that is on seat 1
                        if (gotSeat.equalsIgnoreCase("1")) {
                            loading1.setVisibility(View.VISIBLE);//Set visible loading icon
                            sit_up.setVisibility(View.GONE);//Hide the sit button
                        } else if (gotSeat.equalsIgnoreCase("2")) {
                            loading2.setVisibility(View.VISIBLE);//Set visible loading icon
                            sit_below.setVisibility(View.GONE);
                        }
                    }

                }
            });

        }
    };
    //When another player does not take the seat, remove the loading seat icon
    private Emitter.Listener onPlayerNotConnectTable = new Emitter.Listener() {
        // Reverse of onPlayerConnectTable: sent when a player cancels or times out of the seat
        // dialog, so that seat's loading animation is hidden and its sit button offered again.
        @Override
        public void call(final Object... args) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int len = args.length;
                    String gotUser = (String) args[0];//Get the username from server
                    String gotGroup = args[1].toString();//Get the group id from server
                    String gotSeat = args[2].toString();//Get the seat of the player from server
                    //Validates the things that you will not connect it by yourself and the value of the group matches
                    if (!mUsername.equals(gotUser) && group_id.equals(gotGroup)) {
                        //If the user clicked is on of the other player that is on seat 1
                        if (gotSeat.equalsIgnoreCase("1")) {
                            loading1.setVisibility(View.GONE);//Hide loading icon
                            sit_up.setVisibility(View.VISIBLE);
                        } else if (gotSeat.equalsIgnoreCase("2")) {
                            loading2.setVisibility(View.GONE);//Hide loading icon
                            sit_below.setVisibility(View.VISIBLE);
                        }
                    }

                }
            });

        }
    };
    //Got the response from the server when player clicked on sit
    private Emitter.Listener userJoinGroupCheck = new Emitter.Listener() {
        // Payload by index: username, seat, group, a second user name, amount and an
        // already-seated flag; seat and amount are cast to int, so the server must send them as
        // whole numbers. join_user_count rises on every call, before the group check.
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int len = args.length;
                    join_user_count++;
                    username_str = (String) args[0];
                    int join_seat = (int) args[1];
                    String join_group = args[2].toString();
                    String join_user = (String) args[3];
                    int join_amount = (int) args[4];
                    String is_exist = args[5].toString();
                    // Own confirmation: keep the seat and the server amount and keep the sit
                    // buttons blocked.
                    if (username_str.equals(mUsername)) {
                        is_sit_clicked = true;
                        sit_value = join_seat;
                        player_amount = join_amount;
                    }
                    //Only update the seat layout when the player is not already on the table
                    if (group_id.equals(join_group) && is_exist.equals("false")) {
                        //If join seat is one then set visibility this layout
                        if (join_seat == 1) {
                            // Seat 1 fills user_two_layout and seat 2 fills user_one_layout,
                            // matching what calldialog shows for the same seat.
                            loading1.setVisibility(View.GONE);
                            sit_up.setVisibility(View.GONE);
                            user_two_layout.setVisibility(View.VISIBLE);
                            username2.setText(username_str);
                            amount2.setText("" + join_amount);
                        } else if (join_seat == 2) {
                            loading2.setVisibility(View.GONE);
                            sit_below.setVisibility(View.GONE);
                            user_one_layout.setVisibility(View.VISIBLE);
                            username1.setText(username_str);
                            amount1.setText("" + join_amount);
                        }
                    }
                }
            });
        }
    };
    //Listener when a player joins the table group
    private Emitter.Listener userJoinGroup = new Emitter.Listener() {
        // Payload by index: user, seat, group, round number, countdown seconds (-1 for none),
        // amount, connected user, already-seated flag and a live-group number, with the int casts
        // needing whole numbers. round_no and player_amount are overwritten here before the group
        // check, and round_no becomes the round later listeners accept.
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int len = args.length;
                    String join_user = (String) args[0];
                    int join_seat = (int) args[1];
                    String join_group = args[2].toString();
                    round_no = (int) args[3];
                    int join_timer = (int) args[4];
                    player_amount = (int) args[5];
                    String join_conn_user = (String) args[6];
                    String join_is_exist = args[7].toString();
                    int group_live = (int) args[8];
                    if (group_id.equals(join_group)) {
                        // Before any join has been counted this table is still waiting for a
                        // second player.
                        if (join_user_count == 0) {
                            status_message.setVisibility(View.VISIBLE);
                            status_message.setText("Waiting for another user to join table");
                        }
                        join_user_count++;
                        if (join_is_exist.equals("false")) {
                            // The first and second join both fill the slot for the joining seat;
                            // only the second also normalizes the slots below.
                            if (join_user_count == 1) {
                                if (join_seat == 1) {
                                    loading1.setVisibility(View.GONE);
                                    sit_up.setVisibility(View.GONE);
                                    user_two_layout.setVisibility(View.VISIBLE);
                                    username2.setText(join_user);
                                    // player_amount was just read from this event, so the slot
                                    // shows the server's amount for the joining player.
                                    amount2.setText("" + player_amount);
                                } else if (join_seat == 2) {
                                    loading2.setVisibility(View.GONE);
                                    sit_below.setVisibility(View.GONE);
                                    user_one_layout.setVisibility(View.VISIBLE);
                                    username1.setText(join_user);
                                    amount1.setText("" + player_amount);
                                }
                            } else if (join_user_count == 2) {
                                if (join_seat == 1) {
                                    loading1.setVisibility(View.GONE);
                                    sit_up.setVisibility(View.GONE);
                                    user_two_layout.setVisibility(View.VISIBLE);
                                    username2.setText(join_user);
                                    amount2.setText("" + player_amount);
                                } else if (join_seat == 2) {
                                    loading2.setVisibility(View.GONE);
                                    sit_below.setVisibility(View.GONE);
                                    user_one_layout.setVisibility(View.VISIBLE);
                                    username1.setText(join_user);
                                    amount1.setText("" + player_amount);
                                }
                                //Keep the logged in user in the first slot
                                if (!username1.getText().equals(mUsername)) {
                                    // Example: this user sat in seat 1 and appears in username2;
                                    // the opponent joins seat 2 and lands in username1. The swap
                                    // moves the opponent to username2 and writes this user into
                                    // username1 with the amount typed in the seat dialog, not the
                                    // server amount.
                                    String temp_str = username1.getText().toString();
                                    String temp_amount = amount1.getText().toString();
                                    username2.setText(temp_str);
                                    amount2.setText("" + temp_amount);
                                    username1.setText(mUsername);
                                    amount1.setText("" + entered_amount);
                                }
                            }
                        }
                        // Countdown ticks: each event with a value other than -1 hides the action
                        // buttons and shows the remaining seconds, on the result popup too when it
                        // is open. Example: events carrying 10, 9 down to 2 keep rewriting the
                        // text; the one with 1 hides it, dismisses the popup and sets
                        // activity_timer_status, after which leaving the table is refused.
                        if (join_timer != -1) {
                            activity_timer_status = false;
                            status_message.setVisibility(View.VISIBLE);
                            set_visibility();
                            status_message.setText("Game will start within " + join_timer + " seconds..!");
                            if (is_popup_open) {
                                popup_timer.setVisibility(View.VISIBLE);
                                popup_timer.setText("Game will start within " + join_timer + " seconds..!");
                            }
                            if (join_timer == 1) {
                                activity_timer_status = true;
                                status_message.setVisibility(View.GONE);
                                if (is_popup_open) {
                                    popUp.dismiss();
                                }
                            }

                        }
                    }
                }
            });
        }
    };
    //Listener to show first two cards from each player those have seat
    private Emitter.Listener firstCard = new Emitter.Listener() {
        // Shows the two first cards of the new round, this player's from card and the opponent's
        // from opp_pl_card, both loaded from Constants.IMAGE_URL plus the path; gameTurn's timer
        // hides them again. getString throws when a path is missing, and the exception is only
        // logged.
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int len = args.length;
                    try {
                        JSONObject object = (JSONObject) args[0];
                        String gotGroup = object.optString("group_id");
                        int gotRound = object.optInt("round_no");
                        // Cards of an older round or another table are not shown.
                        if (group_id.equals(gotGroup) && round_no == gotRound) {
                            first_opp_card.setVisibility(View.VISIBLE);
                            first_user_card.setVisibility(View.VISIBLE);
                            String userCardUrl = object.getString("card");
                            String oppCardUrl = object.getString("opp_pl_card");
                            String joinUserUrl = Constants.IMAGE_URL + userCardUrl;
                            Picasso.with(TwoPlayerGameActivity.this).load(joinUserUrl).into(first_user_card);
                            String joinOppUrl = Constants.IMAGE_URL + oppCardUrl;
                            Picasso.with(TwoPlayerGameActivity.this).load(joinOppUrl).into(first_opp_card);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };
    //Listener to define the game turn
    private Emitter.Listener gameTurn = new Emitter.Listener() {
        // Start of a round: announces who plays first, starts a 5-second timer and loads the hand
        // (assigned_cards), the open pile (opencard1), the joker path and the closed pile from the
        // payload.
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int len = args.length;
                    try {
                        JSONObject data = (JSONObject) args[0];
                        // myturn arrives as text; "true" means this player starts.
                        String myturn = data.getString("myturn");
                        String gotGroup = data.optString("group_id");
                        int gotRound = data.optInt("round_no");
                        if (group_id.equals(gotGroup) && round_no == gotRound) {
                            if (myturn.equals("true")) {
                                status_message.setVisibility(View.VISIBLE);
                                status_message.setText("You will Play First.");
                            } else {
                                // username2 holds the opponent once userJoinGroup has moved this
                                // user into username1.
                                String gotUser = username2.getText().toString();
                                status_message.setVisibility(View.VISIBLE);
                                status_message.setText(gotUser + " will play first.");
                            }

                            //Show the timer When will start
                            callTimer(5);
                            //Fetch the list of cards assigned to the user
                            JSONArray assigned_array = data.getJSONArray("assigned_cards");
                            assignedCardsList.clear();//Clear things first to avoid any duplication later
                            for (int a = 0; a < assigned_array.length(); a++) {
                                JSONObject assigned_object = assigned_array.getJSONObject(a);
                                AssignedCards object_array = new AssignedCards();
                                object_array.id = assigned_object.optString("id");
                                object_array.sub_id = assigned_object.optString("sub_id");
                                object_array.name = assigned_object.optString("name");
                                object_array.suit = assigned_object.optString("suit");
                                object_array.game_points = assigned_object.optString("game_points");
                                object_array.points = assigned_object.optString("points");
                                object_array.card_path = assigned_object.optString("card_path");
                                assignedCardsList.add(object_array);
                            }
                            //Connect Open Card Object from socket
                            JSONArray open_array = data.getJSONArray("opencard1");
                            openCardsList.clear();//Clear things first to avoid any duplication later
                            for (int b = 0; b < open_array.length(); b++) {
                                JSONObject open_object = open_array.getJSONObject(b);
                                AssignedCards object_array = new AssignedCards();
                                object_array.id = open_object.optString("id");
                                object_array.sub_id = open_object.optString("sub_id");
                                object_array.name = open_object.optString("name");
                                object_array.suit = open_object.optString("suit");
                                object_array.game_points = open_object.optString("game_points");
                                object_array.points = open_object.optString("points");
                                object_array.card_path = open_object.optString("card_path");
                                openCardsList.add(object_array);
                            }
                            // Image path of the joker shown beside the piles; getString throws if
                            // it is missing, which skips the closed pile below.
                            side_joker = data.getString("sidejoker");
                            //Connect Closed Card Object from socket
                            JSONArray close_array = data.optJSONArray("closedcards_path");
                            closeCardsList.clear();//Clear things first to avoid any duplication later
                            int close_card_length = close_array.length();
                            for (int c = 0; c < close_array.length(); c++) {
                                JSONObject close_object = close_array.optJSONObject(c);
                                AssignedCards object_array = new AssignedCards();
                                object_array.id = close_object.optString("id");
                                object_array.sub_id = close_object.optString("sub_id");
                                object_array.name = close_object.optString("name");
                                object_array.suit = close_object.optString("suit");
                                object_array.game_points = close_object.optString("game_points");
                                object_array.points = close_object.optString("points");
                                object_array.card_path = close_object.optString("card_path");
                                closeCardsList.add(object_array);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };
    //Listener to get turn timer
    private Emitter.Listener turnTimer = new Emitter.Listener() {
        // Timer event carrying myturn, turn_of_user, group_id, round_id and the remaining seconds
        // as text in game_timer. The countdown is shown in this player's box or the opponent's,
        // and at "1" the timer forces an automatic discard or declare for this player.
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int len = args.length;
                    JSONObject data = (JSONObject) args[0];
                    TurnTimer object = new TurnTimer();
                    object.id = data.optString("id");
                    // turn and turn_of_user are stored before the group and round check, so any
                    // timer event updates whose turn this client thinks it is.
                    turn = data.optString("myturn");
                    turn_of_user = data.optString("turn_of_user");
                    String gotGroup = data.optString("group_id");
                    String game_timer = data.optString("game_timer");
                    object.is_discard = data.optString("is_discard");
                    int gotRound = data.optInt("round_id");
                    if (group_id.equals(gotGroup) && round_no == gotRound) {
                        System.out.println("==================turn in turnTimer=" + turn);
                        // The visible countdown box follows myturn; the same game_timer text goes
                        // into either box.
                        if (data.optString("myturn").equals("true")) {
                            login_timer_layout.setVisibility(View.VISIBLE);
                            opp_timer_layout.setVisibility(View.GONE);
                            login_timer.setText(data.optString("game_timer"));
                        } else {
                            login_timer_layout.setVisibility(View.GONE);
                            opp_timer_layout.setVisibility(View.VISIBLE);
                            opp_timer.setText(data.optString("game_timer"));
                        }
                        //Timer ran out after a card was picked: discard automatically
                        if (turn.equals("true") && game_timer.equals("1") && open_close_click.equals(true) && is_discarded.equals(false) && is_finished.equals(false)) {
                            // Fires when the timer text is "1" on this player's turn after a pick
                            // and before any discard or finish. The card picked this turn
                            // (recentSelectedCards) is the one discarded, serialised with Gson for
                            // the payload.
                            String selected_card_id = recentSelectedCards.id;
                            String selected_card_path = recentSelectedCards.card_path;
                            Gson gson = new GsonBuilder().create();
                            String selected_card_json = gson.toJson(recentSelectedCards);

                            // With a flat hand there is no grouped view, so group_no from an
                            // earlier showSortCard would be stale; 0 marks the flat hand as it
                            // does in selected_parents.
                            if (is_sorted == false && is_grouped == false && initial_group == false) {
                                group_no = 0;
                            }
                            Toast.makeText(getApplicationContext(), "auto discard selected_card_path: " + selected_card_path, Toast.LENGTH_LONG).show();
                            // auto_discard_card receives the path as its second argument and sends
                            // it as open_card_src.
                            auto_discard_card(selected_card_id, selected_card_path, selected_card_json, group_no);
                            // Clearing the pick flag stops a repeated "1" tick from discarding
                            // twice and means a new pick is needed next turn.
                            open_close_click = false;

                        }
                        //Timer ran out after finishing: declare automatically
                        if (turn.equals("true") && game_timer.equals("1") && is_finished == true && is_declared.equals(false)) {
                            // The payload is built as text and parsed by org.json, which accepts
                            // unquoted keys and values and converts them by content: for user p1
                            // in group 1, round 3, it yields user "p1", group 1 and round_id 3 as
                            // numbers and the flags as booleans.
                            String data_json = "{" +
                                    "user: " + mUsername +
                                    "," + "group:" + group_id +
                                    "," + "round_id:" + round_no +
                                    "," + "amount:" + player_amount +
                                    "," + "is_declared:" + is_declared +
                                    "," + "is_sort:" + is_sorted +
                                    "," + "is_group:" + is_grouped +
                                    "," + "is_initial_group:" + initial_group +
                                    "," + "auto_declare:true" +
                                    "}";
                            JSONObject msg = null;
                            try {
                                msg = new JSONObject(data_json);
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                            }
                            // Same event that declare_game sends, with auto_declare true; the
                            // popup is opened so declared_data and declared_final have views to
                            // fill.
                            mSocket.emit("declare_game", msg);
                            callPopUpInflater();

                        }
                    }
                }
            });
        }
    };
    //Listener for updating Sorting Cards for each group and suits
    private Emitter.Listener updatePlayerGroupSort = new Emitter.Listener() {
        // Server reply to sort, group and add requests for this player: the arrays grp1_cards to
        // grp7_cards replace the seven group lists, the selection is dropped and the grouped view
        // is rebuilt. Each key is read as an array, empty for an unused group.
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int len = args.length;
                    JSONObject data = (JSONObject) args[0];
                    String g_user = data.optString("user");
                    String gotGroup = data.optString("group");
                    int gotRound = data.optInt("round_id");
                    if (mUsername.equals(g_user) && group_id.equals(gotGroup) && round_no == gotRound) {
                        // The card views are about to be rebuilt, so an old selection would refer
                        // to highlights that no longer exist.
                        selectedCardsList.clear();//Clear selected cards
                        selected_parents.clear();
                        CardsSuitCList.clear();//Clear list for first group
                        CardsSuitHList.clear();//Clear list for second group
                        CardsSuitDList.clear();//Clear list for third group
                        CardsSuitSList.clear();//Clear list for fourth group
                        CardsGroup5List.clear();//Clear list for fifth group
                        CardsGroup6List.clear();//Clear list for sixth group
                        CardsGroup7List.clear();//Clear list for seventh group

                        JSONArray grp1_cards = data.optJSONArray("grp1_cards");
                        // setAssignedCardsList returns new lists, so the cleared lists above are
                        // replaced rather than refilled.
                        CardsSuitCList = setAssignedCardsList(grp1_cards);

                        JSONArray grp2_cards = data.optJSONArray("grp2_cards");
                        CardsSuitHList = setAssignedCardsList(grp2_cards);

                        JSONArray grp3_cards = data.optJSONArray("grp3_cards");
                        CardsSuitDList = setAssignedCardsList(grp3_cards);

                        JSONArray grp4_cards = data.optJSONArray("grp4_cards");
                        CardsSuitSList = setAssignedCardsList(grp4_cards);

                        JSONArray grp5_cards = data.optJSONArray("grp5_cards");
                        CardsGroup5List = setAssignedCardsList(grp5_cards);

                        JSONArray grp6_cards = data.optJSONArray("grp6_cards");
                        CardsGroup6List = setAssignedCardsList(grp6_cards);

                        JSONArray grp7_cards = data.optJSONArray("grp7_cards");
                        CardsGroup7List = setAssignedCardsList(grp7_cards);
                        //Set click variables as false for further operation
                        is_group_clicked = false;//Reset the things for further validations
                        is_sort_clicked = false;//Reset the things for further validations
                        // Redraws in the grouped layout; from here on discard and finish use
                        // total_card_size because group replies do not update assignedCardsList.
                        showSortCard(CardsSuitCList, CardsSuitHList, CardsSuitDList, CardsSuitSList, CardsGroup5List, CardsGroup6List, CardsGroup7List);

                    }
                }
            });
        }
    };
    //Listener for giving error if it exceeds 7 groups
    private Emitter.Listener groupLimit = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int len = args.length;
                    JSONObject data = (JSONObject) args[0];
                    String g_user = data.optString("user");
                    String gotGroup = data.optString("group");
                    int gotRound = data.optInt("round_id");
                    if (g_user.equals(mUsername) && group_id.equals(gotGroup) && gotRound == round_no) {
                        //Give the message that exceeds 7 group limits
                        Toast.makeText(getApplicationContext(), "You can make only 7 groups", Toast.LENGTH_SHORT).show();
                    }

                }
            });
        }
    };
    //Listener for updating the open and close values for each user
    private Emitter.Listener openCloseClickCount = new Emitter.Listener() {
        // Server confirmation of a pick from the open or closed pile by either player. The picked
        // card is removed by id from the local pile, the closed pile may be replaced by open_arr,
        // and the picker's hand is replaced with hand_cards and redrawn. card_data is an array for
        // an open pick and a single object for a closed one.
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int len = args.length;
                    // The reset happens before any group or round check, so any pick event lifts
                    // the block set by pick_close_card.
                    is_joker_card = false;//Set the values as false and after true in case of any selection
                    JSONObject data = (JSONObject) args[0];
                    String g_user = data.optString("user");
                    String gotGroup = data.optString("group");
                    int gotRound = data.optInt("round_id");
                    String g_card = data.optString("card");
                    if (group_id.equals(gotGroup) && round_no == gotRound) {

                        // card tells which pile the pick came from, "open" or "close".
                        if (g_card.equals("open")) {
                            JSONArray g_json_arr = data.optJSONArray("card_data");
                            for (int i = 0; i < g_json_arr.length(); i++) {
                                JSONObject g_card_data = g_json_arr.optJSONObject(i);
                                AssignedCards selectedCardsListData = new AssignedCards();
                                selectedCardsListData.id = g_card_data.optString("id");
                                selectedCardsListData.sub_id = g_card_data.optString("sub_id");
                                selectedCardsListData.name = g_card_data.optString("name");
                                selectedCardsListData.suit = g_card_data.optString("suit");
                                selectedCardsListData.game_points = g_card_data.optString("game_points");
                                selectedCardsListData.points = g_card_data.optString("points");
                                selectedCardsListData.card_path = g_card_data.optString("card_path");
                                //Remove the picked card from the open cards
                                for (int a = 0; a < openCardsList.size(); a++) {
                                    // For the picker, open_card_select already removed this card
                                    // locally, so the search usually finds nothing; on the
                                    // opponent's client it takes the card off the open pile.
                                    if (openCardsList.get(a).id.equals(selectedCardsListData.id)) {
                                        openCardsList.remove(a);
                                    }
                                }
                            }

                        } else if (g_card.equals("close")) {
                            //Get the objects as json object for getting each property for card and will set them accordingly
                            JSONObject g_object = data.optJSONObject("card_data");
                            AssignedCards selectedCardsListData = new AssignedCards();
                            selectedCardsListData.id = g_object.optString("id");
                            selectedCardsListData.sub_id = g_object.optString("sub_id");
                            selectedCardsListData.name = g_object.optString("name");
                            selectedCardsListData.suit = g_object.optString("suit");
                            selectedCardsListData.game_points = g_object.optString("game_points");
                            selectedCardsListData.points = g_object.optString("points");
                            selectedCardsListData.card_path = g_object.optString("card_path");
                            //Remove the picked card from the closed cards
                            for (int a = 0; a < closeCardsList.size(); a++) {
                                // Same removal for the closed pile, again matched by id.
                                if (closeCardsList.get(a).id.equals(selectedCardsListData.id)) {
                                    closeCardsList.remove(a);
                                }
                            }


                        }

                        String g_open_close_path = data.optString("path");//Take open or close card as parameters
                        JSONArray open_arr = data.optJSONArray("open_arr");

                        //When picked from closed cards, replace the closed card list with open_arr
                        if (g_card.equals("close") && open_arr.length() > 0) {
                            // open_arr becomes the whole closed pile in the server's order, so its
                            // index 0 is the next closed pick.
                            closeCardsList.clear();//clear the value of close card
                            for (int i = 0; i < open_arr.length(); i++) {
                                JSONObject g_object = open_arr.optJSONObject(i);
                                AssignedCards selectedCardsListData = new AssignedCards();
                                selectedCardsListData.id = g_object.optString("id");
                                selectedCardsListData.sub_id = g_object.optString("sub_id");
                                selectedCardsListData.name = g_object.optString("name");
                                selectedCardsListData.suit = g_object.optString("suit");
                                selectedCardsListData.game_points = g_object.optString("game_points");
                                selectedCardsListData.points = g_object.optString("points");
                                selectedCardsListData.card_path = g_object.optString("card_path");
                                closeCardsList.add(selectedCardsListData);
                            }
                        }

                        //Refresh hand cards for the user who picked the card
                        if (mUsername.equals(g_user)) {
                            // Only the picking player receives a new hand; the selection is
                            // dropped because the hand views are rebuilt.
                            JSONArray g_json_array = data.optJSONArray("hand_cards");
                            selectedCardsList.clear();
                            selected_parents.clear();
                            assignedCardsList.clear();//Clear for assigned list for hand cards and after assign it to sort
                            for (int i = 0; i < g_json_array.length(); i++) {
                                //Get the objects as json object for getting each property for card and will set them accordingly
                                JSONObject g_object = g_json_array.optJSONObject(i);
                                AssignedCards selectedCardsListData = new AssignedCards();
                                selectedCardsListData.id = g_object.optString("id");
                                selectedCardsListData.sub_id = g_object.optString("sub_id");
                                selectedCardsListData.name = g_object.optString("name");
                                selectedCardsListData.suit = g_object.optString("suit");
                                selectedCardsListData.game_points = g_object.optString("game_points");
                                selectedCardsListData.points = g_object.optString("points");
                                selectedCardsListData.card_path = g_object.optString("card_path");
                                assignedCardsList.add(selectedCardsListData);

                            }
                            // A flat hand is redrawn in full; a grouped hand only gets its open
                            // pile refreshed, since its groups arrive separately through
                            // update_player_groups_sort.
                            if (is_grouped == false && is_sorted == false && initial_group == false) {
                                showCards(assignedCardsList, openCardsList, side_joker);//Assignment to listener as normal
                            } else {
                                updateCards(openCardsList);//Assignment to listener for is_group clicked
                            }
                        }

                    }
                }
            });
        }
    };
    //Listener when it is joker card
    private Emitter.Listener onPickOpenOrCloseCard = new Emitter.Listener() {
        // Payload carries user, group and round_id. The server refused an open-pile pick of a
        // joker: is_joker_card now blocks the open pile, and open_close_click is cleared so the
        // player can still pick from the closed pile this turn.
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int len = args.length;
                    JSONObject data = (JSONObject) args[0];
                    String g_user = data.optString("user");
                    String gotGroup = data.optString("group");
                    int gotRound = data.optInt("round_id");
                    if (mUsername.equals(g_user) && group_id.equals(gotGroup) && gotRound == round_no) {
                        is_joker_card = true;
                        Toast.makeText(getApplicationContext(), "You are trying to pick Joker Card, Please pick your Card From Closed Cards.", Toast.LENGTH_LONG).show();
                        open_close_click = false;
                    }
                }
            });

        }
    };
    //Listener when a card is discarded to the open cards
    private Emitter.Listener openCardOnDiscard = new Emitter.Listener() {
        // A card was discarded onto the open pile: it is appended as the new top card unless the
        // list already contains it, the discard buttons are re-enabled and the view is refreshed
        // as in openCloseClickCount.
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int len = args.length;
                    JSONObject data = (JSONObject) args[0];
                    String gotGroup = data.optString("group");
                    int gotRound = data.optInt("round_id");
                    if (group_id.equals(gotGroup) && round_no == gotRound) {
                        // discareded_open_card is read under that exact key; when it is absent
                        // nothing is appended but the buttons and view are still refreshed.
                        JSONObject discard_object = data.optJSONObject("discareded_open_card");
                        if (discard_object != null) {
                            AssignedCards current_discarded_card_object = new AssignedCards();
                            current_discarded_card_object.id = discard_object.optString("id");
                            current_discarded_card_object.sub_id = discard_object.optString("sub_id");
                            current_discarded_card_object.name = discard_object.optString("name");
                            current_discarded_card_object.suit = discard_object.optString("suit");
                            current_discarded_card_object.game_points = discard_object.optString("game_points");
                            current_discarded_card_object.points = discard_object.optString("points");
                            current_discarded_card_object.card_path = discard_object.optString("card_path");
                            if (!openCardsList.contains(current_discarded_card_object)) {
                                openCardsList.add(current_discarded_card_object);
                            }
                        }
                        // Allows the next discard press; discard_select and the side discard
                        // button check this flag.
                        is_discard_clicked = false;
                        if (is_grouped == false && is_sorted == false && initial_group == false) {
                            showCards(assignedCardsList, openCardsList, side_joker);//Assignment to listener as normal
                        } else {
                            updateCards(openCardsList);//Assignment to listener for is_group clicked
                        }


                    }

                }
            });
        }
    };
    //Listener when received for new list of hand cards after discarding
    private Emitter.Listener updateHandCardsAfterDiscard = new Emitter.Listener() {
        // After this player's discard the server sends the new hand, which is redrawn in the flat
        // layout whatever the grouping flags say.
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int len = args.length;
                    JSONObject data = (JSONObject) args[0];
                    String g_user = data.optString("user");
                    String gotGroup = data.optString("group");
                    int gotRound = data.optInt("round_id");
                    if (mUsername.equals(g_user) && group_id.equals(gotGroup) && gotRound == round_no) {
                        JSONArray arr = data.optJSONArray("hand_cards");
                        assignedCardsList.clear();//Clear for assigned list for hand cards and after assign it to sort
                        for (int i = 0; i < arr.length(); i++) {
                            //Get the objects as json object for getting each property for card and will set them accordingly
                            JSONObject cdata = arr.optJSONObject(i);
                            AssignedCards single_assigned_card = new AssignedCards();
                            single_assigned_card.id = cdata.optString("id");
                            single_assigned_card.sub_id = cdata.optString("sub_id");
                            single_assigned_card.name = cdata.optString("name");
                            single_assigned_card.suit = cdata.optString("suit");
                            single_assigned_card.game_points = cdata.optString("game_points");
                            single_assigned_card.points = cdata.optString("points");
                            single_assigned_card.card_path = cdata.optString("card_path");
                            assignedCardsList.add(single_assigned_card);

                        }
                        showCards(assignedCardsList, openCardsList, side_joker);

                    }
                }
            });
        }
    };
    //Listener when we have selected to end game personally
    private Emitter.Listener onFinishCard = new Emitter.Listener() {
        // The server shows this player's finish card: its image goes into the finish slot and the
        // finish button can be used again.
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int len = args.length;
                    JSONObject data = (JSONObject) args[0];
                    String g_user = data.optString("user");
                    String gotGroup = data.optString("group");
                    int gotRound = data.optInt("round_id");
                    String finish_card_url = data.optString("path");
                    if (mUsername.equals(g_user) && group_id.equals(gotGroup) && gotRound == round_no) {
                        String get_finish_card_theme = Constants.IMAGE_URL + finish_card_url;
                        Picasso.with(TwoPlayerGameActivity.this).load(get_finish_card_theme).into(finish_card);
                        is_finish_clicked = false;
                    }

                }
            });
        }
    };
    //Listener when the opponent has declared the game
    private Emitter.Listener onDeclared = new Emitter.Listener() {
        // Tells this player (the user field) that declared_user has declared: the action buttons
        // are hidden and the declare button is offered, so the player can group and declare in
        // turn.
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int len = args.length;
                    JSONObject data = (JSONObject) args[0];
                    String g_user = data.optString("user");
                    String gotGroup = data.optString("group");
                    int gotRound = data.optInt("round_id");
                    String declared_user = data.optString("declared_user");
                    int declared = data.optInt("declare");
                    if (mUsername.equals(g_user) && group_id.equals(gotGroup) && gotRound == round_no) {
                        // set_visibility hides the usual actions; declare is shown separately
                        // because set_visibility leaves it alone.
                        set_visibility();
                        status_message.setVisibility(View.VISIBLE);
                        status_message.setText("Player " + declared_user + " has declared game,group your cards and declare");
                        declare.setVisibility(View.VISIBLE);

                    }


                }
            });
        }
    };
    //Listener when user declared at last for cards
    private Emitter.Listener onDeclaredData = new Emitter.Listener() {
        // Fills the open result popup with one player's declared groups; it has no group or round
        // filter and reads views from mView, so callPopUpInflater must have run first. grp1_cards
        // to grp4_cards go to the top row and grp5_cards to grp7_cards to the second row through
        // showfinalCards.
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int len = args.length;
                    JSONObject data = (JSONObject) args[0];
                    String g_user = data.optString("user");
                    int declared = data.optInt("declared");
                    int declared_group = data.optInt("group");
                    //Get last sorted group's array of cards
                    JSONArray grp1_cards = data.optJSONArray("grp1_cards");
                    // optJSONArray returns null for a missing key, so a missing group stays an
                    // empty list and adds nothing when drawn.
                    List<AssignedCards> grp_first_List = new ArrayList<>();
                    if (grp1_cards != null) {
                        grp_first_List = setAssignedCardsList(grp1_cards);
                    }

                    JSONArray grp2_cards = data.optJSONArray("grp2_cards");
                    List<AssignedCards> grp_second_List = new ArrayList<>();
                    if (grp2_cards != null) {
                        grp_second_List = setAssignedCardsList(grp2_cards);
                    }

                    JSONArray grp3_cards = data.optJSONArray("grp3_cards");
                    List<AssignedCards> grp_third_List = new ArrayList<>();
                    if (grp3_cards != null) {
                        grp_third_List = setAssignedCardsList(grp3_cards);
                    }

                    JSONArray grp4_cards = data.optJSONArray("grp4_cards");
                    List<AssignedCards> grp_four_List = new ArrayList<>();
                    if (grp4_cards != null) {
                        grp_four_List = setAssignedCardsList(grp4_cards);
                    }

                    JSONArray grp5_cards = data.optJSONArray("grp5_cards");
                    List<AssignedCards> grp_five_List = new ArrayList<>();
                    if (grp5_cards != null) {
                        grp_five_List = setAssignedCardsList(grp5_cards);
                    }

                    JSONArray grp6_cards = data.optJSONArray("grp6_cards");
                    List<AssignedCards> grp_six_List = new ArrayList<>();
                    if (grp6_cards != null) {
                        grp_six_List = setAssignedCardsList(grp6_cards);
                    }

                    JSONArray grp7_cards = data.optJSONArray("grp7_cards");
                    List<AssignedCards> grp_seven_List = new ArrayList<>();
                    if (grp7_cards != null) {
                        grp_seven_List = setAssignedCardsList(grp7_cards);
                    }

                    // These views belong to the popup held in mView, not to the table layout.
                    LinearLayout login_user_cards = (LinearLayout) mView.findViewById(R.id.login_user_cards);
                    LinearLayout login_user_cards2 = (LinearLayout) mView.findViewById(R.id.login_user_cards2);

                    TextView login_user_name = (TextView) mView.findViewById(R.id.login_user_name);
                    login_user_name.setText(g_user);

                    // Re-enables the discard buttons that the declare press blocked.
                    is_discard_clicked = false;
                    showfinalCards(login_user_cards, login_user_cards2, grp_first_List, grp_second_List, grp_third_List, grp_four_List, grp_five_List, grp_six_List, grp_seven_List);

                }
            });
        }
    };
    //Listener when User finally wins
    private Emitter.Listener onFinalDeclare = new Emitter.Listener() {
        // Final result: marks the game as finally finished, draws this player's groups when user
        // is this player, draws the opponent's groups from grp1 to grp7, marks the winner given in
        // prev_pl and shows the joker. If no popup is open, one is opened first and this player's
        // groups are drawn into it.
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int len = args.length;
                    JSONObject data = (JSONObject) args[0];
                    // Once set, callPopUpInflater stops offering the button that reopens the
                    // popup.
                    is_final_finish = true;
                    String g_user = data.optString("user");
                    int declared = data.optInt("declared");
                    int declared_group = data.optInt("group");
                    String prev_pl = data.optString("prev_pl");
                    String opp_user = data.optString("opp_user");
                    //Set assigned cards in list and then later set everything
                    JSONArray grp1_cards = data.optJSONArray("grp1_cards");
                    List<AssignedCards> grp_first_List = new ArrayList<>();
                    if (grp1_cards != null) {
                        grp_first_List = setAssignedCardsList(grp1_cards);
                    }

                    JSONArray grp2_cards = data.optJSONArray("grp2_cards");
                    List<AssignedCards> grp_second_List = new ArrayList<>();
                    if (grp2_cards != null) {
                        grp_second_List = setAssignedCardsList(grp2_cards);
                    }

                    JSONArray grp3_cards = data.optJSONArray("grp3_cards");
                    List<AssignedCards> grp_third_List = new ArrayList<>();
                    if (grp3_cards != null) {
                        grp_third_List = setAssignedCardsList(grp3_cards);
                    }

                    JSONArray grp4_cards = data.optJSONArray("grp4_cards");
                    List<AssignedCards> grp_four_List = new ArrayList<>();
                    if (grp4_cards != null) {
                        grp_four_List = setAssignedCardsList(grp4_cards);
                    }

                    JSONArray grp5_cards = data.optJSONArray("grp5_cards");
                    List<AssignedCards> grp_five_List = new ArrayList<>();
                    if (grp5_cards != null) {
                        grp_five_List = setAssignedCardsList(grp5_cards);
                    }

                    JSONArray grp6_cards = data.optJSONArray("grp6_cards");
                    List<AssignedCards> grp_six_List = new ArrayList<>();
                    if (grp6_cards != null) {
                        grp_six_List = setAssignedCardsList(grp6_cards);
                    }

                    JSONArray grp7_cards = data.optJSONArray("grp7_cards");
                    List<AssignedCards> grp_seven_List = new ArrayList<>();
                    if (grp7_cards != null) {
                        grp_seven_List = setAssignedCardsList(grp7_cards);
                    }

                    // If the player closed the popup, mView still refers to that closed view; the
                    // branch below then opens a new popup and draws the same groups into it.
                    if (g_user.equals(mUsername)) {

                        LinearLayout login_user_cards = (LinearLayout) mView.findViewById(R.id.login_user_cards);
                        LinearLayout login_user_cards2 = (LinearLayout) mView.findViewById(R.id.login_user_cards2);

                        TextView login_user_name = (TextView) mView.findViewById(R.id.login_user_name);
                        login_user_name.setText(mUsername);

                        showfinalCards(login_user_cards, login_user_cards2, grp_first_List, grp_second_List, grp_third_List, grp_four_List, grp_five_List, grp_six_List, grp_seven_List);

                    }

                    JSONArray opp_grp1 = data.optJSONArray("grp1");
                    List<AssignedCards> opp_grp1_List = new ArrayList<>();
                    if (opp_grp1 != null) {
                        opp_grp1_List = setAssignedCardsList(opp_grp1);
                    }

                    JSONArray opp_grp2 = data.optJSONArray("grp2");
                    List<AssignedCards> opp_grp2_List = new ArrayList<>();
                    if (opp_grp2 != null) {
                        opp_grp2_List = setAssignedCardsList(opp_grp2);
                    }

                    JSONArray opp_grp3 = data.optJSONArray("grp3");
                    List<AssignedCards> opp_grp3_List = new ArrayList<>();
                    if (opp_grp3 != null) {
                        opp_grp3_List = setAssignedCardsList(opp_grp3);
                    }

                    JSONArray opp_grp4 = data.optJSONArray("grp4");
                    List<AssignedCards> opp_grp4_List = new ArrayList<>();
                    if (opp_grp4 != null) {
                        opp_grp4_List = setAssignedCardsList(opp_grp4);
                    }

                    JSONArray opp_grp5 = data.optJSONArray("grp5");
                    List<AssignedCards> opp_grp5_List = new ArrayList<>();
                    if (opp_grp5 != null) {
                        opp_grp5_List = setAssignedCardsList(opp_grp5);
                    }

                    JSONArray opp_grp6 = data.optJSONArray("grp6");
                    List<AssignedCards> opp_grp6_List = new ArrayList<>();
                    if (opp_grp6 != null) {
                        opp_grp6_List = setAssignedCardsList(opp_grp6);
                    }

                    JSONArray opp_grp7 = data.optJSONArray("grp7");
                    List<AssignedCards> opp_grp7_List = new ArrayList<>();
                    if (opp_grp7 != null) {
                        opp_grp7_List = setAssignedCardsList(opp_grp7);
                    }

                    // When no popup is open, a new one is created and this player's groups are
                    // drawn into it before the opponent's side below.
                    if (!is_popup_open) {
                        callPopUpInflater();
                        LinearLayout login_user_cards = (LinearLayout) mView.findViewById(R.id.login_user_cards);
                        LinearLayout login_user_cards2 = (LinearLayout) mView.findViewById(R.id.login_user_cards2);

                        TextView login_user_name = (TextView) mView.findViewById(R.id.login_user_name);
                        login_user_name.setText(mUsername);

                        showfinalCards(login_user_cards, login_user_cards2, grp_first_List, grp_second_List, grp_third_List, grp_four_List, grp_five_List, grp_six_List, grp_seven_List);

                    }

                    // The opponent side is drawn into mView, the popup current at this point.
                    LinearLayout opp_cards = (LinearLayout) mView.findViewById(R.id.opponent_cards);
                    LinearLayout opp_cards2 = (LinearLayout) mView.findViewById(R.id.opponent_cards2);

                    TextView opponent_user_name = (TextView) mView.findViewById(R.id.opponent_user_name);
                    opponent_user_name.setText(opp_user);

                    ImageView login_user_show_status = (ImageView) mView.findViewById(R.id.login_user_show_status);
                    ImageView opponent_user_show_status = (ImageView) mView.findViewById(R.id.opponent_user_show_status);
                    // prev_pl names the winner: the badge goes on this player's side when it
                    // equals mUsername, otherwise on the opponent's.
                    if (prev_pl.equals(mUsername)) {
                        login_user_show_status.setImageResource(R.drawable.winner_rummy);
                    } else {
                        opponent_user_show_status.setImageResource(R.drawable.winner_rummy);
                    }

                    //Get image for side joker
                    ImageView joker_card = (ImageView) mView.findViewById(R.id.joker_card);
                    // This local joker_card is the popup's view and hides the activity field of
                    // the same name, so the table's joker image is left unchanged.
                    Picasso.with(TwoPlayerGameActivity.this).load(Constants.IMAGE_URL + side_joker).fit().into(joker_card);

                    showfinalCards(opp_cards, opp_cards2, opp_grp1_List, opp_grp2_List, opp_grp3_List, opp_grp4_List, opp_grp5_List, opp_grp6_List, opp_grp7_List);
                }
            });
        }
    };
    //Listener when game finished After Score Declaration
    private Emitter.Listener onGameFinished = new Emitter.Listener() {
        // The round is over for this player: the client rejoins the same seat and group with the
        // current amount, sending 0 where calldialog sends 1 or 2, and clears the table for the
        // next round.
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int len = args.length;
                    JSONObject data = (JSONObject) args[0];
                    String g_user = data.optString("user");
                    String gotGroup = data.optString("group");
                    int gotRound = data.optInt("round_id");
                    if (mUsername.equals(g_user) && group_id.equals(gotGroup) && round_no == gotRound) {

                        // Rejoins with the seat, round and amount currently held; the two trailing
                        // strings are the same fixed values calldialog sends.
                        mSocket.emit("user1_join_group", mUsername, sit_value, group_id, round_no, 0, player_amount, "female", "mobile");

                        //call clear values for this works
                        clearOnFinishGame();
                    }
                }
            });
        }
    };
    //Listener when a player leaves the table
    private Emitter.Listener onPlayerLeaveTable = new Emitter.Listener() {
        // A player left: btn 1 frees the seat-1 slot (username2, user_two_layout) and btn 2 the
        // seat-2 slot, and the sit button comes back. No group filter is applied.
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int len = args.length;
                    JSONObject data = (JSONObject) args[0];
                    String leaver = data.optString("left_user");
                    int left_btn = data.optInt("btn");
                    if (left_btn == 1) {
                        username2.setText("");
                        amount2.setText("");
                        sit_up.setVisibility(View.VISIBLE);
                        user_two_layout.setVisibility(View.GONE);
                    } else if (left_btn == 2) {
                        username1.setText("");
                        amount1.setText("");
                        sit_below.setVisibility(View.VISIBLE);
                        user_one_layout.setVisibility(View.GONE);
                    }

                }
            });
        }
    };
    //Listener when it will have low wallet money to play
    private Emitter.Listener onUserLowBalance = new Emitter.Listener() {
        // Shown when the server reports too little balance; the dialog's OK clears is_sit_clicked
        // so a seat can be chosen again.
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int len = args.length;
                    callSimpledialog("You do not have sufficient balance to play game.");
                }
            });
        }
    };
    //Listener when any user dropped game for use to see the result
    private Emitter.Listener onDroppedGame = new Emitter.Listener() {
        // Result after a player dropped: builds this player's groups from grp1_cards to grp7_cards
        // and the opponent's from grp1 to grp7, opens a new result popup and fills both sides with
        // a winner badge and the joker. prev_pl and opp_user are read with getString, so if either
        // is missing the JSONException skips the popup and is only logged.
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int len = args.length;
                    JSONObject data = (JSONObject) args[0];
                    try {
                        //Set assigned cards in list and then later set everything
                        JSONArray grp1_cards = data.optJSONArray("grp1_cards");
                        List<AssignedCards> grp_first_List = new ArrayList<>();
                        if (grp1_cards != null) {
                            grp_first_List = setAssignedCardsList(grp1_cards);
                        }

                        JSONArray grp2_cards = data.optJSONArray("grp2_cards");
                        List<AssignedCards> grp_second_List = new ArrayList<>();
                        if (grp2_cards != null) {
                            grp_second_List = setAssignedCardsList(grp2_cards);
                        }

                        JSONArray grp3_cards = data.optJSONArray("grp3_cards");
                        List<AssignedCards> grp_third_List = new ArrayList<>();
                        if (grp3_cards != null) {
                            grp_third_List = setAssignedCardsList(grp3_cards);
                        }

                        JSONArray grp4_cards = data.optJSONArray("grp4_cards");
                        List<AssignedCards> grp_four_List = new ArrayList<>();
                        if (grp4_cards != null) {
                            grp_four_List = setAssignedCardsList(grp4_cards);
                        }

                        JSONArray grp5_cards = data.optJSONArray("grp5_cards");
                        List<AssignedCards> grp_five_List = new ArrayList<>();
                        if (grp5_cards != null) {
                            grp_five_List = setAssignedCardsList(grp5_cards);
                        }

                        JSONArray grp6_cards = data.optJSONArray("grp6_cards");
                        List<AssignedCards> grp_six_List = new ArrayList<>();
                        if (grp6_cards != null) {
                            grp_six_List = setAssignedCardsList(grp6_cards);
                        }

                        JSONArray grp7_cards = data.optJSONArray("grp7_cards");
                        List<AssignedCards> grp_seven_List = new ArrayList<>();
                        if (grp7_cards != null) {
                            grp_seven_List = setAssignedCardsList(grp7_cards);
                        }

                        String prev_pl = data.getString("prev_pl");
                        String opp_user = data.getString("opp_user");
                        //Set opponent cards in list and then later set everything
                        JSONArray opp_grp1 = data.optJSONArray("grp1");
                        List<AssignedCards> opp_grp1_List = new ArrayList<>();
                        if (opp_grp1 != null) {
                            opp_grp1_List = setAssignedCardsList(opp_grp1);
                        }

                        JSONArray opp_grp2 = data.optJSONArray("grp2");
                        List<AssignedCards> opp_grp2_List = new ArrayList<>();
                        if (opp_grp2 != null) {
                            opp_grp2_List = setAssignedCardsList(opp_grp2);
                        }

                        JSONArray opp_grp3 = data.optJSONArray("grp3");
                        List<AssignedCards> opp_grp3_List = new ArrayList<>();
                        if (opp_grp3 != null) {
                            opp_grp3_List = setAssignedCardsList(opp_grp3);
                        }

                        JSONArray opp_grp4 = data.optJSONArray("grp4");
                        List<AssignedCards> opp_grp4_List = new ArrayList<>();
                        if (opp_grp4 != null) {
                            opp_grp4_List = setAssignedCardsList(opp_grp4);
                        }

                        JSONArray opp_grp5 = data.optJSONArray("grp5");
                        List<AssignedCards> opp_grp5_List = new ArrayList<>();
                        if (opp_grp5 != null) {
                            opp_grp5_List = setAssignedCardsList(opp_grp5);
                        }

                        JSONArray opp_grp6 = data.optJSONArray("grp6");
                        List<AssignedCards> opp_grp6_List = new ArrayList<>();
                        if (opp_grp6 != null) {
                            opp_grp6_List = setAssignedCardsList(opp_grp6);
                        }

                        JSONArray opp_grp7 = data.optJSONArray("grp7");
                        List<AssignedCards> opp_grp7_List = new ArrayList<>();
                        if (opp_grp7 != null) {
                            opp_grp7_List = setAssignedCardsList(opp_grp7);
                        }

                        // A new popup is opened even if one is showing; mView then refers to the
                        // new one.
                        callPopUpInflater();
                        LinearLayout login_user_cards = (LinearLayout) mView.findViewById(R.id.login_user_cards);
                        LinearLayout login_user_cards2 = (LinearLayout) mView.findViewById(R.id.login_user_cards2);
                        TextView login_user_name = (TextView) mView.findViewById(R.id.login_user_name);
                        login_user_name.setText(mUsername);

                        LinearLayout opp_cards = (LinearLayout) mView.findViewById(R.id.opponent_cards);
                        LinearLayout opp_cards2 = (LinearLayout) mView.findViewById(R.id.opponent_cards2);
                        TextView opp_user_name = (TextView) mView.findViewById(R.id.opponent_user_name);

                        // Opponent name: opp_user unless it is this player, then prev_pl unless
                        // that is this player too. Example: as p1 with opp_user p1 and prev_pl p2
                        // the label reads p2; with both equal to p1 it keeps the layout's text.
                        if (!mUsername.equals(opp_user)) {
                            opp_user_name.setText(opp_user);
                        } else {
                            if (!mUsername.equals(prev_pl)) {
                                opp_user_name.setText(prev_pl);
                            }
                        }

                        ImageView login_user_show_status = (ImageView) mView.findViewById(R.id.login_user_show_status);
                        ImageView opponent_user_show_status = (ImageView) mView.findViewById(R.id.opponent_user_show_status);
                        if (prev_pl.equals(mUsername)) {
                            login_user_show_status.setImageResource(R.drawable.winner_rummy);
                        } else {
                            opponent_user_show_status.setImageResource(R.drawable.winner_rummy);
                        }

                        //Get image for side joker
                        ImageView joker_card = (ImageView) mView.findViewById(R.id.joker_card);
                        Picasso.with(TwoPlayerGameActivity.this).load(Constants.IMAGE_URL + side_joker).fit().into(joker_card);

                        showfinalCards(login_user_cards, login_user_cards2, grp_first_List, grp_second_List, grp_third_List, grp_four_List, grp_five_List, grp_six_List, grp_seven_List);

                        showfinalCards(opp_cards, opp_cards2, opp_grp1_List, opp_grp2_List, opp_grp3_List, opp_grp4_List, opp_grp5_List, opp_grp6_List, opp_grp7_List);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }
            });
        }
    };
    //Listener when sometime update amount for any player
    private Emitter.Listener onUpdateAmount = new Emitter.Listener() {
        // Payload by index: user at 0, this player's amount at 2 and the opponent's at 4; indices
        // 1 and 3 are not read, and the amounts must be whole numbers for the int casts. Only the
        // named user's client updates its amounts.
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int len = args.length;
                    String gotUser = args[0].toString();
                    int gotAmount = (int) args[2];
                    int gotOppAmount = (int) args[4];
                    if (gotUser.equals(mUsername)) {
                        player_amount = gotAmount;
                        // amount1 is this player's slot after the swap in userJoinGroup.
                        amount1.setText("" + gotAmount);
                        amount2.setText("" + gotOppAmount);
                    }
                    Toast.makeText(getApplicationContext(), "onUpdateAmount", Toast.LENGTH_LONG).show();

                }
            });
        }
    };

    /**
     * Order matters: the no-title feature is requested before setContentView, as Android requires,
     * and init binds views and reads the user and group before connectSocket registers listeners
     * that use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN );
        setContentView(R.layout.activity_two_player_game);
        init();
        // Connecting before the container sizes are set is fine, because listeners that touch
        // views post to the UI thread, which is still busy inside onCreate.
        connectSocket();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        height = displayMetrics.heightPixels;
        width = displayMetrics.widthPixels;
        // Example with heightPixels 1080: the top container gets 1080/2.5 = 432 px, the bottom
        // container 1080/2.25 = 480 px, and both hand rows 480/1.5 = 320 px.
        int second_player_height = (int) (height / 2.25);
        first_opp_card.setVisibility(View.GONE);
        first_user_card.setVisibility(View.GONE);
        user_one_layout.setVisibility(View.GONE);
        user_two_layout.setVisibility(View.GONE);
        top_container_layout = findViewById(R.id.top_container_layout);
        bottom_container_layout=findViewById(R.id.bottom_container_layout);
        middle_container_layout=findViewById(R.id.middle_container_layout);
        username=findViewById(R.id.username);

        // Top container pinned to the top of the frame with 40% of the screen height.
        FrameLayout.LayoutParams parms =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,(int)(height / 2.5));
        parms.gravity = Gravity.TOP;
        top_container_layout.setLayoutParams(parms);

        FrameLayout.LayoutParams parms1 =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT);
        // Middle container centred in the frame, between the top and bottom containers.
        parms1.gravity = Gravity.CENTER;
        middle_container_layout.setLayoutParams(parms1);
        middle_container_layout.setGravity(Gravity.CENTER);

        FrameLayout.LayoutParams parms2 =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,second_player_height);
        parms2.gravity = Gravity.BOTTOM;
        bottom_container_layout.setLayoutParams(parms2);

        // The flat and grouped hand areas share this height, so switching between them keeps the
        // cards the same size.
        int cardHeight=(int)(second_player_height/1.5);
        RelativeLayout.LayoutParams resize_card_layout =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,cardHeight);
        resize_card_layout.addRule(RelativeLayout.CENTER_HORIZONTAL);
        resize_card_layout.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        card_back_layout.setLayoutParams(resize_card_layout);

        RelativeLayout.LayoutParams resize_initial_layout =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,cardHeight);
        resize_initial_layout.addRule(RelativeLayout.CENTER_HORIZONTAL);
        resize_initial_layout.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        initial_card_layout.setLayoutParams(resize_initial_layout);
        initial_card_layout.setPadding((int)(5),(int)(5),(int)(5),(int)(5));

        // flip_card and joker_card were already bound in init; the joker is turned by -90 degrees
        // so it lies sideways.
        flip_card = findViewById(R.id.img_flip_card);
        joker_card = findViewById(R.id.img_joker);
        joker_card.setRotation(-90);

        back.setOnClickListener(this);
        sit_up.setOnClickListener(this);
        sit_below.setOnClickListener(this);
        flip_card.setOnClickListener(this);
        app_info.setOnClickListener(this);
        app_setting.setOnClickListener(this);
        open_card.setOnClickListener(this);
        sort.setOnClickListener(this);
        discard.setOnClickListener(this);
        group.setOnClickListener(this);
        finish.setOnClickListener(this);
        declare.setOnClickListener(this);
        click.setOnClickListener(this);
        leave_table.setOnClickListener(this);
        side_discard.setOnClickListener(this);
        drop.setOnClickListener(this);
        // onTouch returns true for every event, so on these two views the touch listener consumes
        // the gesture and the view's own click handling, and with it onClick, does not run; picks
        // happen on ACTION_UP or through a drop.
        open_card.setOnTouchListener(this);
        flip_card.setOnTouchListener(this);

        // Drop targets: the flat hand area, the grouped hand area, the open pile (discard) and the
        // finish slot; showSortCard adds a listener to each group container as well.
        initial_card_layout.setOnDragListener(new MyDragListener());
        card_back_layout.setOnDragListener(new MyDragListener());
        open_card.setOnDragListener(new MyDragListener());
        finish_card.setOnDragListener(new MyDragListener());
    }

    @Override
    protected void onDestroy() {
        // disconnect stops the connection and off() removes the registered listeners, so no late
        // event reaches this finished activity's views.
        if (mSocket != null) {
            mSocket.disconnect();
            mSocket.off();
        }
        super.onDestroy();
    }

    /**
     * Creates the client from the URI that Constants.server returns, registers each server event
     * with its listener and connects; registration comes before connect() so no event sent right
     * after connecting is missed.
     */
    private void connectSocket() {
        try {
            mSocket = IO.socket(Constants.server("http://203.0.113.10:3006"));
            mSocket.on(Socket.EVENT_CONNECT, onConnect);
            mSocket.on("player_disconnected", onDisconnect);
            // Emitted before connect(); onConnect sends the same check again once the connection
            // is open.
            mSocket.emit("player_exist_in_table",mUsername,group_id);
            mSocket.on("player_connecting_to_table",onPlayerConnectTable);
            mSocket.on("player_not_connecting_to_table",onPlayerNotConnectTable);
            mSocket.on("user1_join_group_check",userJoinGroupCheck);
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

            mSocket.connect();
        } catch (URISyntaxException e) {
            // A malformed server URI is rethrown unchecked, so the activity fails during onCreate
            // rather than running without a socket.
            throw new RuntimeException(e);
        }
    }

    /**
     * Binds the views, hides the action buttons, reads the username from preferences and the table
     * value and group id from the intent, and prepares the two loading animations. Must run before
     * connectSocket and before onCreate touches any bound view.
     */
    private void init()
    {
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
        table = (ImageView) findViewById(R.id.img_table);
        back = (ImageView) findViewById(R.id.img_back);
        first_opp_card = (ImageView) findViewById(R.id.img_show_first_opp_card);
        first_user_card= (ImageView) findViewById(R.id.img_show_first_user_card);
        sit_up= (ImageView) findViewById(R.id.btn_sit_here_up);
        sit_below=(ImageView) findViewById(R.id.btn_sit_here_below);
        app_info = (ImageView) findViewById(R.id.img_info);
        app_setting = (ImageView) findViewById(R.id.img_setting);
        open_card = (ImageView) findViewById(R.id.img_show_card);
        flip_card = (ImageView) findViewById(R.id.img_flip_card);
        joker_card = (ImageView) findViewById(R.id.img_joker);
        finish_card = (ImageView) findViewById(R.id.img_finish_card);
        leave_table = (ImageView) findViewById(R.id.btn_leave_table);
        side_discard = (ImageView) findViewById(R.id.btn_side_discard);
        loading1 = (WebView) findViewById(R.id.web_load1);
        loading2 = (WebView) findViewById(R.id.web_load2);
        status_message = (TextView)findViewById(R.id.status_message);
        username1=(TextView)findViewById(R.id.txt_username1);
        amount1=findViewById(R.id.txt_amount1);
        username2=(TextView)findViewById(R.id.txt_username2);
        amount2=(TextView)findViewById(R.id.txt_amount2);
        login_timer=findViewById(R.id.txt_user1_timer);
        opp_timer=(TextView)findViewById(R.id.txt_user2_timer);
        username=(TextView)findViewById(R.id.username);
        drop = (Button) findViewById(R.id.btn_drop);
        finish = (Button) findViewById(R.id.btn_finish);
        sort = (Button) findViewById(R.id.btn_sort);
        discard = (Button) findViewById(R.id.btn_discard);
        group = (Button) findViewById(R.id.btn_group);
        declare = (Button) findViewById(R.id.btn_declare);
        click = (Button) findViewById(R.id.btn_click);

        table = (ImageView) findViewById(R.id.img_table);
        back = (ImageView) findViewById(R.id.img_back);
        card_back_layout = findViewById(R.id.card_back_layout);
        loading1 = (WebView) findViewById(R.id.web_load1);
        loading2 = (WebView) findViewById(R.id.web_load2);
        app_info = (ImageView) findViewById(R.id.img_info);
        app_setting = (ImageView) findViewById(R.id.img_setting);
        open_card = (ImageView) findViewById(R.id.img_show_card);
        declare = (Button) findViewById(R.id.btn_declare);
        click = (Button) findViewById(R.id.btn_click);

        // Action buttons stay hidden until cards are dealt and a selection makes them valid.
        set_visibility();

        preference = getSharedPreferences("RummyStoreLogin", 0);
        mUsername=preference.getString("USERNAME","");
        // Both extras are read without defaults; calldialog parses min_table_value and the
        // listeners compare group_id.
        min_table_value=getIntent().getStringExtra("Min_Table_Value");
        group_id=getIntent().getStringExtra("Group_Id");

        // Each seat's loading indicator is a WebView showing a bundled GIF, hidden until another
        // player opens that seat's dialog; the transparent background and wide viewport let the
        // image fit the view over the table.
        loading1.loadUrl("file:///android_asset/loading_bar.gif");
        loading1 .setVisibility(View.GONE);
        loading1.setBackgroundColor(0x00000000);
        loading1.getSettings().setLoadWithOverviewMode(true);
        loading1.getSettings().setUseWideViewPort(true);

        loading2.loadUrl("file:///android_asset/loading_bar.gif");
        loading2 .setVisibility(View.GONE);
        loading2.setBackgroundColor(0x00000000);
        loading2.getSettings().setLoadWithOverviewMode(true);
        loading2.getSettings().setUseWideViewPort(true);
    }

    /**
     * Hides the seven action controls but not declare, which its own code paths show and hide;
     * callers then make visible only the controls the current state allows.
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

    /**
     * Dispatches taps on buttons and table images by view id; card taps are handled by the
     * per-card touch listeners instead.
     */
    @Override
    public void onClick(View v) {
        getResources().getDrawable(R.drawable.highlight);
        getResources().getDrawable(R.drawable.hightlight_remove);
        switch (v.getId()) {
            case R.id.btn_sort:
                // is_sort_clicked blocks repeated presses until update_player_groups_sort clears
                // it; is_sorted is set even if the hand is empty and nothing is sent.
                if(!is_sort_clicked) {
                    is_sort_clicked=true;
                    sort.setVisibility(View.GONE);
                    is_sorted = true;
                    if(assignedCardsList.size()>0){
                    sort_cards();
                    }
                }
                break;
            case R.id.btn_leave_table:
                // Leaving goes through a confirmation dialog; user_leave_table decides whether it
                // is allowed.
                new AlertDialog.Builder(this)
                        .setTitle("cardtable.example")
                        .setMessage("Do you want to leave the game table?")
                        .setNegativeButton(android.R.string.no, null)
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface arg0, int arg1) {
                               user_leave_table();
                          }
                         }).create().show();
                break;
            case R.id.btn_side_discard:
                // Side discard sends the single selected card without the turn and hand-size
                // checks that discard_select makes; is_discard_clicked blocks repeats until the
                // open_card reply clears it.
                if(!is_discard_clicked) {
                    is_discard_clicked=true;
                    // Exactly one selected card is required for a side discard.
                    if(selectedCardsList.size()==1) {
                        is_discarded = true;
                        open_close_click = false;
                        AssignedCards select_card = selectedCardsList.get(0);
                        String selected_card_id = select_card.id;
                        String selected_card_path = select_card.card_path;
                        String strGson = new GsonBuilder().create().toJson(select_card);
                        int selected_parent = selected_parents.get(0);
                        discard_card(selected_card_id, selected_card_path, strGson, selected_parent);
                    }
                }
                break;
            case R.id.btn_group:
                // Grouping needs at least two selected cards. The first grouping of a fresh,
                // unsorted hand (group_count 0) is an initial group; later ones are sub-groups
                // carrying the source group numbers. Example: the first press after the deal calls
                // initial_group_card, the next one sub_group_card, and after either the hand
                // counts as grouped.
                if(!is_group_clicked) {
                    is_group_clicked = true;
                    if (selectedCardsList.size() > 1) {
                        if (group_count == 0 && !is_sorted && !is_grouped) {
                            initial_group = true;
                        } else {
                            initial_group = false;
                            is_sorted=false;
                            is_grouped=true;
                        }
                        if (initial_group)
                            initial_group_card();
                        else
                            sub_group_card();
                        // initial_group stays true only while initial_group_card builds its
                        // payload, which therefore reports is_initial_group true.
                        group_count = group_count + 1;
                        initial_group = false;
                        is_sorted=false;
                        is_grouped=true;
                    }
                }
                break;
            case R.id.btn_discard:
                discard_select();
                break;
            case R.id.btn_finish:
                finish_select();
                break;
            case R.id.btn_drop:
                // Built as text and parsed by org.json's lenient parser, like the automatic
                // declare in turnTimer; values are converted by content, so group 1 becomes a
                // number and the flags booleans.
                String drop_user = "{user_who_dropped_game: "+mUsername+",group:"+group_id+",round_id:"+round_no+","+"amount:"+player_amount+","+"is_sort:"+is_sorted+","+"is_group:"+is_grouped+","+"is_initial_group:"+initial_group+"}";
                JSONObject jobj_drop_user = null;
                try {
                    jobj_drop_user = new JSONObject(drop_user);
                } catch (JSONException e) {
                    e.printStackTrace(); }
                mSocket.emit("drop_game",jobj_drop_user);
                break;
            case R.id.img_info:
                // Info popup: two thirds of the screen in each direction, with its top-left corner
                // at the info icon's screen position; an outside touch closes it.
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                int[] location = new int[2];
                app_info.getLocationOnScreen(location);

                // Popup opens at the info icon's screen position
                Point point = new Point();
                point.x = location[0];
                point.y = location[1];

                View popupView = inflater.inflate(R.layout.app_info_layout, null, false);
                PopupWindow window = new PopupWindow(popupView,(int)(width/1.5),(int)(height/1.5),false);
                window.setTouchable(true);
                window.setFocusable(true);
                window.setOutsideTouchable(true);
                int col = ContextCompat.getColor(context, android.R.color.white);
                window.setBackgroundDrawable(new ColorDrawable(col));
                window.showAtLocation(popupView, Gravity.NO_GRAVITY, point.x, point.y);
                break;

            case R.id.img_setting:
                LayoutInflater layoutInflaterSetting = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                int[] location1 = new int[2];
                app_setting.getLocationOnScreen(location1);

                // Popup opens slightly below and right of the settings icon
                Point pointSettings = new Point();
                // Example: an icon at (1700, 20) opens the settings popup at (1750, 70), sized
                // half the screen width and height.
                pointSettings.x = location1[0]+50;
                pointSettings.y = location1[1]+50;

                View popupViewSettings = layoutInflaterSetting.inflate(R.layout.app_setting_layout, null, false);

                PopupWindow windowSettings = new PopupWindow(popupViewSettings,(int)(width/2),(int)(height/2),false);
                windowSettings.setTouchable(true);
                windowSettings.setFocusable(true);
                windowSettings.setOutsideTouchable(true);
                int colSettings = ContextCompat.getColor(context, android.R.color.white);
                windowSettings.setBackgroundDrawable(new ColorDrawable(colSettings));
                windowSettings.showAtLocation(popupViewSettings, Gravity.NO_GRAVITY, pointSettings.x, pointSettings.y);
                break;

            case R.id.btn_declare:
                if(!is_declare_clicked) {
                    // Sets is_discard_clicked so no discard can follow the declare, and
                    // is_declared so turnTimer's automatic declare does not fire.
                    is_discard_clicked=true;
                    is_declared = true;
                    // declare_game sends the request and opens the result popup.
                    declare_game();
                }
                break;
            case R.id.btn_click:
                // Reopens the result popup; callPopUpInflater shows this button while the game is
                // not finally finished.
                callPopUpInflater();
                break;
            case R.id.btn_sit_here_up:
            // A seat can be requested once at a time; the dialog's cancel, its timeout or the
            // low-balance dialog clear the flag again.
            if(!is_sit_clicked) {
                sit_value = 1;
                calldialog();
                is_sit_clicked=true;
            }
                break;
            case R.id.btn_sit_here_below:
            if(!is_sit_clicked) {
                sit_value = 2;
                calldialog();
                is_sit_clicked=true;
            }
                break;
            case R.id.img_back:
                // Closes the activity without emitting player_left; onDestroy then disconnects the
                // socket.
                finish();
                break;
            case R.id.img_flip_card:
                close_card_select();
                break;
            case R.id.img_show_card:
                // is_joker_card blocks the open pile after the server refused a joker pick.
                if (is_joker_card == false) {
                    open_card_select();
                }
                break;
        }
    }

    /**
     * Picks the top card of the open pile on this player's turn: the card joins the local hand,
     * leaves the open pile and becomes recentSelectedCards, the hand views are cleared until the
     * server's pick reply redraws them, and the request is sent. open_close_click then blocks a
     * second pick until a discard or a refusal from the server.
     */
    private void open_card_select() {
        if (turn.equals("true")) {
            if (open_close_click) {
                Toast.makeText(getApplicationContext(), "You can pick card only once from Open/Close", Toast.LENGTH_LONG).show();
            } else {
                if (openCardsList.size() > 0) {
                    // The open pile's last element is its top card, the one shown on open_card.
                    AssignedCards select_card = openCardsList.get(openCardsList.size() - 1);
                    recentSelectedCards=select_card;
                    String selected_card_path = select_card.card_path;
                    // Hand and pile change locally at once; the server's pick reply later replaces
                    // the hand with its own list.
                    assignedCardsList.add(select_card);
                    openCardsList.remove(select_card);
                    initial_card_layout.removeAllViews();
                    // Gson serialises the card's fields; literal below converts text fields that
                    // read as numbers or booleans, e.g. group "1" is sent as the number 1 while a
                    // name such as p1 stays text.
                    String strGson = new GsonBuilder().create().toJson(select_card);
                    JSONObject jobj_openclose = null;
                    try {
                        jobj_openclose = new JSONObject();
                        jobj_openclose.put("user", literal(turn_of_user));
                        jobj_openclose.put("group", literal(group_id));
                        jobj_openclose.put("card", "open");
                        // card_data is a one-element array, the shape openCloseClickCount reads
                        // for an open pick.
                        jobj_openclose.put("card_data", new JSONArray("[" + strGson + "]"));
                        jobj_openclose.put("path", literal(selected_card_path));
                        jobj_openclose.put("round_id", round_no);
                        jobj_openclose.put("is_sort", literal(is_sorted));
                        jobj_openclose.put("is_group", literal(is_grouped));
                        jobj_openclose.put("is_initial_group", literal(initial_group));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The server replies with open_close_click_count, or with pick_close_card when
                    // it refuses the pick.
                    mSocket.emit("check_open_closed_pick_count", jobj_openclose);
                    // Arms the once-per-turn block and the automatic discard in turnTimer.
                    open_close_click = true;
                    is_discarded = false;
                }
            }
        } else {
            Toast.makeText(getApplicationContext(), "Please wait for your turn", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same as open_card_select but takes index 0 of the closed pile and sends card "close"; the
     * toast shows the picked card's path.
     */
    private void close_card_select() {
        if (turn.equals("true")) {
            if (open_close_click) {
                Toast.makeText(getApplicationContext(), "You can pick card only once from Open/Close", Toast.LENGTH_LONG).show();
            } else {
            if(closeCardsList.size()>0){
                // The closed pile's first element is the next card drawn.
                AssignedCards select_card = closeCardsList.get(0);
                recentSelectedCards=select_card;
                String selected_card_path = select_card.card_path;
                assignedCardsList.add(select_card);
                closeCardsList.remove(select_card);
                initial_card_layout.removeAllViews();
                String strGson = new GsonBuilder().create().toJson(select_card);
                Toast.makeText(getApplicationContext(), "close selected_card_path: " + selected_card_path, Toast.LENGTH_LONG).show();
                JSONObject jobj_openclose = null;
                try {
                    jobj_openclose = new JSONObject();
                    jobj_openclose.put("user", literal(turn_of_user));
                    jobj_openclose.put("group", literal(group_id));
                    jobj_openclose.put("card", "close");
                    jobj_openclose.put("card_data", new JSONArray("[" + strGson + "]"));
                    jobj_openclose.put("path", literal(selected_card_path));
                    jobj_openclose.put("round_id", round_no);
                    jobj_openclose.put("is_sort", literal(is_sorted));
                    jobj_openclose.put("is_group", literal(is_grouped));
                    jobj_openclose.put("is_initial_group", literal(initial_group));
                } catch (JSONException e) {
                    e.printStackTrace(); }
                mSocket.emit("check_open_closed_pick_count",jobj_openclose);
                open_close_click=true;
                is_discarded=false;
             }
            }
        } else {
            Toast.makeText(getApplicationContext(),"Please wait for your turn",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Discards the single selected card when not already discarding, on this player's turn and
     * with 14 cards in hand: assignedCardsList for the flat hand, or total_card_size for the
     * grouped one, which group replies keep current. With 13 cards, any other selection size, or
     * off turn, nothing happens.
     */
    private void discard_select() {
        if(!is_discard_clicked) {
            if(turn.equals("true")) {
                if (selectedCardsList.size() == 1) {
                    if (assignedCardsList.size() == 14 || total_card_size == 14) {
                        if (selectedCardsList.size() == 1) {
                            is_discard_clicked=true;
                            is_discarded = true;
                            open_close_click = false;
                            AssignedCards select_card = selectedCardsList.get(0);
                            String selected_card_id = select_card.id;
                            String selected_card_path = select_card.card_path;
                            String strGson = new GsonBuilder().create().toJson(select_card);
                            // selected_parents[0] is the group the card came from, 0 for the flat
                            // hand; discard_card sends it as group_from_discarded.
                            int selected_parent = selected_parents.get(0);
                            discard_card(selected_card_id, selected_card_path, strGson, selected_parent);
                        }
                    }
                }
            }
        }
    }

    /**
     * Finishing uses the same turn, single-selection and 14-card conditions as discarding; it
     * marks the game finished, shows the declare button and sends the selected card as the finish
     * card, with is_finish_clicked blocking repeats until the finish_card reply.
     */
    private void finish_select() {
        if(turn.equals("true")){
            if(selectedCardsList.size() == 1) {
                if (assignedCardsList.size() == 14 || total_card_size == 14) {
                    if(!is_finish_clicked) {
                        // Flags are set before sending so a second press and the timer logic see
                        // the finish at once.
                        is_finish_clicked = true;
                        is_finished = true;
                        set_visibility();
                        status_message.setVisibility(View.VISIBLE);
                        status_message.setText("Group your cards and declare.");
                        declare.setVisibility(View.VISIBLE);
                        finish_game(selectedCardsList, selected_parents);
                    }
                }
            }
        }
    }

    // Reads a single JSON literal (number, boolean, null or quoted text); anything else stays plain text
    private static Object literal(Object value) {
        // Worked cases: "12" returns the Integer 12, "false" the Boolean false, "p1" the text p1,
        // "{a:1}" the original text because objects and arrays are refused, and a null argument
        // becomes the text "null", which parses to JSONObject.NULL.
        String text = String.valueOf(value);
        JSONTokener tokener = new JSONTokener(text);
        try {
            Object parsed = tokener.nextValue();
            // more() is true when text is left after the first value, e.g. "1 2", and then the
            // whole text is kept.
            if (!(parsed instanceof JSONObject) && !(parsed instanceof JSONArray) && !tokener.more()) {
                return parsed;
            }
        } catch (JSONException e) {
            // kept as text
        }
        return text;
    }


    /**
     * Leaving is allowed only while activity_timer_status is false, i.e. before the start
     * countdown reached 1. With is_sit_clicked false the player is reported with joined false and
     * amount 0, otherwise with joined true and player_amount, and the activity closes; once the
     * game started the leave button is disabled instead.
     */
    private void user_leave_table(){
        JSONObject obj = null;

        if(activity_timer_status == false){

            if (is_sit_clicked==false){
                try {
                    obj = new JSONObject();
                    obj.put("left_user", literal(mUsername));
                    obj.put("group", literal(group_id));
                    // Not seated: joined false and no amount to return.
                    obj.put("joined", false);
                    obj.put("btnno", sit_value);
                    obj.put("amount", 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                mSocket.emit("player_left", obj);
                finish();
            }else {
                try {
                    obj = new JSONObject();
                    obj.put("left_user", literal(mUsername));
                    obj.put("group", literal(group_id));
                    obj.put("joined", true);
                    obj.put("btnno", sit_value);
                    obj.put("amount", player_amount);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                mSocket.emit("player_left", obj);
                finish();
            }

        }else {
            leave_table.setEnabled(false);
        }

    }
    
    /**
     * Splits the hand by suit into four groups (C, H, D, and S together with both jokers) and asks
     * the server to store them; cards with any other suit are left out of the request. Example: 3
     * clubs, 4 hearts, 2 diamonds, 4 spades and a red joker give groups of 3, 4, 2 and 5 cards.
     * The reply comes back through update_player_groups_sort.
     */
    private void sort_cards(){
        CardsSuitCList.clear();
        CardsSuitHList.clear();
        CardsSuitDList.clear();
        CardsSuitSList.clear();
        //
        for(int i=0; i < assignedCardsList.size(); i++){
            AssignedCards assignedCards = assignedCardsList.get(i);
            // Suits are compared as exact strings; jokers go with spades so they land in group 4.
            if(assignedCards.suit.equals("C")){
                CardsSuitCList.add(assignedCards);
            }else if(assignedCards.suit.equals("H")){
                CardsSuitHList.add(assignedCards);
            }else if(assignedCards.suit.equals("D")){
                CardsSuitDList.add(assignedCards);
            }else if(assignedCards.suit.equals("S") ||
                    assignedCards.suit.equals("Red_Joker") || assignedCards.suit.equals("Black_Joker")){
                CardsSuitSList.add(assignedCards);
            }
        }
        //

        Gson gson = new GsonBuilder().create();
        // Gson builds its own JsonArray type; each is turned into text and reparsed as an org.json
        // JSONArray, the type put into the JSONObject payload.
        JsonArray CorList = gson.toJsonTree(CardsSuitCList).getAsJsonArray();
        JsonArray HorList = gson.toJsonTree(CardsSuitHList).getAsJsonArray();
        JsonArray DorList = gson.toJsonTree(CardsSuitDList).getAsJsonArray();
        JsonArray SorList = gson.toJsonTree(CardsSuitSList).getAsJsonArray();

        JSONObject obj_sort_group = null;
        try {
            obj_sort_group = new JSONObject();
            obj_sort_group.put("player", literal(mUsername));
            obj_sort_group.put("group", literal(group_id));
            obj_sort_group.put("round_id", round_no);
            obj_sort_group.put("group1", new JSONArray(CorList.toString()));
            obj_sort_group.put("group2", new JSONArray(HorList.toString()));
            obj_sort_group.put("group3", new JSONArray(DorList.toString()));
            obj_sort_group.put("group4", new JSONArray(SorList.toString()));
            obj_sort_group.put("is_sort", literal(is_sorted));
            obj_sort_group.put("is_group", literal(is_grouped));
            obj_sort_group.put("is_initial_group", literal(initial_group));
            obj_sort_group.put("parent_group", new JSONArray(HorList.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // is_sort_clicked stays set until this request's reply arrives.
        mSocket.emit("update_player_groups_sort", obj_sort_group);
    }

    /**
     * Sends discard_fired and then show_open_card with the card's id, path and data and its source
     * group, then drops the selection and clears the flat hand views; the server's open_card and
     * update_hand_cards replies redraw the pile and hand.
     */
    private void discard_card(String card_id,String card_path,String discard_card_data,int group_from_discarded) {

        JSONObject obj = null;
        JSONObject obj_open_card = null;

        Boolean is_card_full = false;

        try {
            obj = new JSONObject();
            // discard_fired carries only who discarded and where; the card itself goes in
            // show_open_card.
            obj.put("discarded_user", literal(mUsername));
            obj.put("group", literal(group_id));
            obj.put("round_id", round_no);

            JSONObject open_data = new JSONObject();
            open_data.put("user", literal(mUsername));
            open_data.put("group", literal(group_id));
            open_data.put("open_card_src", literal(card_path));
            open_data.put("check", literal(is_card_full));
            open_data.put("round_id", round_no);
            open_data.put("open_card_id", literal(card_id));
            open_data.put("discard_card_data", literal(card_id));
            open_data.put("discarded_open_data", new JSONArray("["+discard_card_data+"]"));
            open_data.put("is_sort", literal(is_sorted));
            open_data.put("is_group", literal(is_grouped));
            open_data.put("group_from_discarded", group_from_discarded);
            open_data.put("is_initial_group", literal(initial_group));
            obj_open_card = open_data;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // discard_fired is emitted first, then show_open_card.
        mSocket.emit("discard_fired", obj);
        mSocket.emit("show_open_card", obj_open_card);

        // Selection and hand views are cleared at once so the discarded card cannot be selected
        // again before the server redraws the hand.
        selectedCardsList.clear();
        selected_parents.clear();

        initial_card_layout.removeAllViews();
    }

    /**
     * Sends the selected cards as one new group of a hand that has no groups yet; parent_group is
     * empty because every card comes from the flat hand.
     */
    private void initial_group_card() {

        Gson gson = new GsonBuilder().create();
        JsonArray myCustomArray = gson.toJsonTree(selectedCardsList).getAsJsonArray();

        JSONObject obj_sort_group = null;
        try {
            obj_sort_group = new JSONObject();
            obj_sort_group.put("player", literal(mUsername));
            obj_sort_group.put("group", literal(group_id));
            obj_sort_group.put("round_id", round_no);
            obj_sort_group.put("card_group", new JSONArray(myCustomArray.toString()));
            obj_sort_group.put("is_sort", literal(is_sorted));
            obj_sort_group.put("is_group", literal(is_grouped));
            obj_sort_group.put("is_initial_group", literal(initial_group));
            obj_sort_group.put("parent_group", new JSONArray());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mSocket.emit("update_player_groups_sort", obj_sort_group);

    }

    /**
     * Sends the selected cards as a new group with the group number of each; e.g. two cards from
     * group 1 and one from group 3 give parent_group [1, 1, 3] in selection order.
     */
    private void sub_group_card(){

        Gson gson = new GsonBuilder().create();
        JsonArray myCustomArray = gson.toJsonTree(selectedCardsList).getAsJsonArray();

        JSONArray parent_ids = new JSONArray();

        for (int i = 0;i<selected_parents.size();i++){
            parent_ids.put(selected_parents.get(i));
        }

        JSONObject obj_sort_group = null;
        try {
            obj_sort_group = new JSONObject();
            obj_sort_group.put("player", literal(mUsername));
            obj_sort_group.put("group", literal(group_id));
            obj_sort_group.put("round_id", round_no);
            obj_sort_group.put("card_group", new JSONArray(myCustomArray.toString()));
            obj_sort_group.put("is_sort", literal(is_sorted));
            obj_sort_group.put("is_group", literal(is_grouped));
            obj_sort_group.put("is_initial_group", literal(initial_group));
            obj_sort_group.put("parent_group", parent_ids);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mSocket.emit("update_player_groups_sort", obj_sort_group);

    }

    /**
     * Reports the first selected card and its source group as the finish card; the server answers
     * with finish_card. finish_select calls it with exactly one card selected, so index 0 exists.
     */
    private void finish_game(List<AssignedCards> finishedCardsList,List<Integer> finished_parents) {

        AssignedCards finish_card_data = finishedCardsList.get(0);

        String finish_card_id = finish_card_data.id;
        // selected_parents[0] is the group of the finish card, sent as group_from_finished.
        int finished_parents_value = finished_parents.get(0);


        Gson gson = new GsonBuilder().create();
        String finish_card_obj = gson.toJson(finish_card_data);

        JSONObject finish_card_data_obj = null;
        try {
            finish_card_data_obj = new JSONObject();
            finish_card_data_obj.put("player", literal(mUsername));
            finish_card_data_obj.put("group", literal(group_id));
            finish_card_data_obj.put("round_id", round_no);
            finish_card_data_obj.put("finish_card_id", literal(finish_card_id));
            finish_card_data_obj.put("finish_card_obj", new JSONObject(finish_card_obj));
            finish_card_data_obj.put("is_sort", literal(is_sorted));
            finish_card_data_obj.put("is_group", literal(is_grouped));
            finish_card_data_obj.put("is_initial_group", literal(initial_group));
            finish_card_data_obj.put("group_from_finished", finished_parents_value);
            finish_card_data_obj.put("is_finished", literal(is_finished));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mSocket.emit("show_finish_card", finish_card_data_obj);
    }

    /**
     * Sends the manual declare (auto_declare false) and opens the result popup that declared_data
     * and declared_final fill.
     */
    private void declare_game(){

        JSONObject declare_data = null;
        try {
            declare_data = new JSONObject();
            declare_data.put("user", literal(mUsername));
            declare_data.put("group", literal(group_id));
            declare_data.put("round_id", round_no);
            declare_data.put("amount", player_amount);
            declare_data.put("is_declared", literal(is_declared));
            declare_data.put("is_sort", literal(is_sorted));
            declare_data.put("is_group", literal(is_grouped));
            declare_data.put("is_initial_group", literal(initial_group));
            declare_data.put("auto_declare", false);//here,auto_declare ==> false
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit("declare_game", declare_data);

        callPopUpInflater();

    }

    /**
     * Seat dialog: shows the minimum from the table value and a maximum of ten times it, tells
     * other clients the seat is being taken and starts a 20-second give-up timer. OK validates the
     * amount and sends user1_join_group; Cancel releases the seat. Example: table value 100 gives
     * a maximum of 1000.
     */
    private void calldialog() {

        final Dialog dialog = new Dialog(TwoPlayerGameActivity.this);
        dialog.setContentView(R.layout.dialog_layout);
        dialog.setCanceledOnTouchOutside(false);

        TextView min_bal = (TextView) dialog.findViewById(R.id.txt_min_balance);
        final TextView max_bal = (TextView) dialog.findViewById(R.id.txt_max_balance);

        min_bal.setText(min_table_value);

        // min_table_value must hold a whole number for parseInt.
        final int min_balance = Integer.parseInt(min_table_value);
        int max_bal_val = min_balance*10;

        max_bal.setText(""+max_bal_val);

        // Other clients learn the seat is being taken as soon as the dialog is shown.
        dialog.show();


        //timer...........
        mSocket.emit("player_connecting_to_table",mUsername,group_id,sit_value);

        // Gives up the seat after 20 seconds without a dialog answer
        final Timer t = new Timer();
        // Ticks once a second starting immediately, so TimeCounter reaches 20 on the 21st tick,
        // about 20 seconds in, and the seat is then released and the dialog closed. Once a dialog
        // button has been pressed the timer cancels itself on its next tick.
        t.scheduleAtFixedRate(new TimerTask() {
            int TimeCounter = 0;
            public void run() {
                // The Timer runs on its own thread, so view and flag changes are posted to the UI
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (TimeCounter == 20) {
                            is_sit_clicked = false;
                            t.cancel();
                            dialog.dismiss();
                            mSocket.emit("player_not_connecting_to_table",mUsername,group_id,sit_value);
                            return;
                        }

                        if (is_dialog_button_clicked == true) {
                            t.cancel();
                        }
                        System.out.print("timer:" + TimeCounter);
                        System.out.println("is_dialog_button_clicked:" + is_dialog_button_clicked);
                        TimeCounter++;
                    }
                });
            }
        }, 0, 1000);


        final EditText amount = (EditText) dialog.findViewById(R.id.etxt_amount);//amount typed..

        final TextView avl_bal = (TextView) dialog.findViewById(R.id.txt_available_balance);
        // Available balance comes from the PLAY_CHIPS preference, "0" when absent.
        avl_bal.setText(preference.getString("PLAY_CHIPS", "0"));

        Button ok_button = (Button) dialog.findViewById(R.id.btn_ok);
        ok_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Any OK press, valid or not, stops the timeout timer.
                is_dialog_button_clicked = true;
                is_sit_clicked = true;

                amount_str = amount.getText().toString();

                // An empty field asks for the maximum, ten times the minimum.
                if (amount_str.equals("")){
                    entered_amount = min_balance*10;//typed amount
                }else {
                    entered_amount = Integer.parseInt(amount_str);
                }

                // The maximum is read back from the label set above.
                int maximum_balance = Integer.parseInt(max_bal.getText().toString());
                int available_balance = Integer.parseInt(avl_bal.getText().toString());

                // Accepted amounts are above the minimum (not equal to it), at most the maximum
                // and at most the available balance. Example: minimum 100 and available 500: 100
                // and 600 are refused, 300 is accepted, and an empty field asks for 1000 and is
                // refused.
                if (entered_amount > min_balance && entered_amount <= maximum_balance &&
                        entered_amount <= available_balance) {

                    // Joins only with a live connection; otherwise the dialog stays open for a
                    // retry.
                    if (mSocket.connected()) {

                        isConnected = true;

                        // The first to join sends 1 and waits, the second sends 2 and hides the
                        // waiting message. The first joiner's slot is filled locally at once; the
                        // second joiner's slots come from userJoinGroup.
                        if (join_user_count == 0) {
                            status_message.setVisibility(View.VISIBLE);
                            status_message.setText("Waiting for another user to join table");

                            mSocket.emit("user1_join_group", mUsername, sit_value, group_id,
                                    round_no, 1, entered_amount,"female","mobile");

                            if (sit_value == 1) {
                                loading1.setVisibility(View.GONE);
                                sit_up.setVisibility(View.GONE);
                                user_two_layout.setVisibility(View.VISIBLE);

                                // Seat 1 shows in the username2 slot and seat 2 in username1, as
                                // in the join listeners.
                                username2.setText(mUsername);
                                amount2.setText("" + entered_amount);
                            } else if (sit_value == 2) {
                                loading2.setVisibility(View.GONE);
                                sit_below.setVisibility(View.GONE);
                                user_one_layout.setVisibility(View.VISIBLE);

                                username1.setText(mUsername);
                                amount1.setText("" + entered_amount);
                            }
                        } else if (join_user_count == 1) {
                            status_message.setVisibility(View.GONE);

                            mSocket.emit("user1_join_group", mUsername, sit_value, group_id,
                                    round_no, 2, entered_amount,"female","mobile");

                            if (sit_value == 1) {
                                loading1.setVisibility(View.GONE);
                                sit_up.setVisibility(View.GONE);
                            } else if (sit_value == 2) {
                                loading2.setVisibility(View.GONE);
                                sit_below.setVisibility(View.GONE);
                            }
                        }
                        // The dialog closes only after a join request was sent; invalid input or
                        // no connection keep it open.
                        dialog.dismiss();

                        Toast.makeText(getApplicationContext(), "Game Connected", Toast.LENGTH_LONG).show();
                    } else {
                        isConnected = false;
                        Toast.makeText(getApplicationContext(), "Game not Connected!!! Please check your internet connection.", Toast.LENGTH_LONG).show();
                    }
                } else {

                    amount.setError("Please Enter Valid Amount");
                }

            }
        });

        Button cancel_button = (Button) dialog.findViewById(R.id.btn_cancel);
        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel releases the seat: other clients are told, the sit button returns and
                // is_dialog_button_clicked stops the timeout timer.
                is_sit_clicked = false;

                mSocket.emit("player_not_connecting_to_table",mUsername,group_id,sit_value);

                dialog.dismiss();

                if (sit_value == 1) {
                    loading1.setVisibility(View.GONE);
                    sit_up.setVisibility(View.VISIBLE);
                }else if (sit_value == 2) {
                    loading2.setVisibility(View.GONE);
                    sit_below.setVisibility(View.VISIBLE);
                }
                is_dialog_button_clicked = true;

            }
        });

    }


    /**
     * Draws the flat hand as an overlapping fan of 110-pixel-wide buttons, each aligned to the
     * previous button's id with a 40 px left margin, then the open pile's top card, the closed
     * pile, the joker and the empty finish slot. Example: 14 cards sit at offsets 0, 40, up to
     * 520. Button ids equal list indices, which onCardSelectInitial relies on.
     */
    private void showCards(List<AssignedCards> assignedCardsList,List<AssignedCards> assignedOpenCardsList , String joker_card_src) {
        AssignedCards card = new AssignedCards();
        AssignedCards open_card_data = new AssignedCards();
        card_back_layout.setVisibility(View.GONE);
        initial_card_layout.setVisibility(View.VISIBLE);
        // Old buttons are removed first so a redraw does not stack a second fan on top.
        initial_card_layout.removeAllViews();

        finish_card.setVisibility(View.VISIBLE);

        set_visibility();

        List<ImageView> markedCards = new ArrayList<>();
        if(assignedCardsList.size() > 0){

            if (game_start == 0){
                game_start = game_start+1;
            }


            for (int i = 0; i < assignedCardsList.size(); i++) {
                card = assignedCardsList.get(i);

                // card_image_button is a shared field that ends up referring to the last button
                // built.
                card_image_button = new ImageButton(this);

                // Each card is stacked on the previous one, shifted right by the left margin
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(110, RelativeLayout.LayoutParams.MATCH_PARENT);
                lp.addRule(RelativeLayout.ALIGN_TOP,i-1);//i-1
                lp.addRule(RelativeLayout.ALIGN_LEFT,i-1);//i-1

                if (i != 0){
                    lp.leftMargin = 40;

                }

                Picasso.with(TwoPlayerGameActivity.this)
                        .load(Constants.IMAGE_URL+card.card_path)
                        .fit()
                        .into(card_image_button);
                card_image_button.setClickable(true);
                card_image_button.setPadding(3, 3, 3, 3);
                // The id equals the index in assignedCardsList; onCardSelectInitial maps a touched
                // button back to its card by it.
                card_image_button.setId(i);
                card_image_button.setLayoutParams(lp);

                initial_card_layout.addView(card_image_button);

                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        // ACTION_DOWN starts a drag and toggles selection; ACTION_UP toggles again
                        // through the same method. touchView records the card so MyDragListener
                        // knows the drag did not start at a pile.
                        switch (event.getAction()) {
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
                            default:
                                break;
                        }
                        return true;
                    }
                });

                // Sort is offered only while the hand is still flat.
                if(is_sorted == false && is_grouped == false && initial_group == false){
                    sort.setVisibility(View.VISIBLE);
                }

                // With nothing selected, drop is the one action offered.
                if(selectedCardsList.size() == 0){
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


        //open card....
        open_card.setVisibility(View.VISIBLE);
        // Clearing first means an empty pile shows its placeholder background, not the previous
        // card.
        open_card.setImageDrawable(null);

        if(assignedOpenCardsList.size() > 0){
            open_card_data = assignedOpenCardsList.get(assignedOpenCardsList.size()-1);

            Picasso.with(TwoPlayerGameActivity.this)
                    .load(Constants.IMAGE_URL+open_card_data.card_path)
                    .into(open_card);
        }else {
            // An empty open pile shows a rounded black placeholder.
            Drawable draw_open = getResources().getDrawable(R.drawable.rounded_black_background_layout);
            open_card.setBackground(draw_open);
        }

        flip_card.setVisibility(View.VISIBLE);
        joker_card.setVisibility(View.VISIBLE);

        Picasso.with(TwoPlayerGameActivity.this)
                .load(Constants.IMAGE_URL+joker_card_src)
                .into(joker_card);

        // The finish slot is reset to its empty background.
        Drawable draw_finish = getResources().getDrawable(R.drawable.rounded_black_background_layout);
        finish_card.setBackground(draw_finish);
    }

    /**
     * Toggles selection of the touched card in the flat hand. Selected cards get the highlight and
     * selected_parents gets 0; deselecting removes the first 0 entry. The action buttons are then
     * set for the new selection size.
     */
    private void onCardSelectInitial(View touchView) {
        AssignedCards cardToBeRemoved;
        AssignedCards card;

        for (int i = 0, size = initial_card_layout.getChildCount(); i < size; i++) {

            View v = initial_card_layout.getChildAt(i);
            if (v.getId() == touchView.getId()) {
                // Child index i also indexes assignedCardsList because showCards built button i
                // from assignedCardsList[i].
                cardToBeRemoved = assignedCardsList.get(i);
                card = cardToBeRemoved;
                // Selection is a toggle: a second touch on a highlighted card deselects it and
                // restores its margin.
                if (selectedCardsList.contains(cardToBeRemoved)) {

                    v.setBackground(null);

                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) v.getLayoutParams();
                    params.setMargins(40, 0, 0, 0);

                    selectedCardsList.remove(cardToBeRemoved);

                    for (int j = 0;j < selected_parents.size();j++){
                        if (selected_parents.get(j).equals(0)){
                            int finalJ = j;
                            selected_parents.remove(finalJ);
                            break;
                        }
                    }
                } else {

                    v.setBackground(getResources().getDrawable(R.drawable.highlight));
                    selectedCardsList.add(cardToBeRemoved);
                    selected_parents.add(0);
                }
                break;
            }

        }

        // No selection offers drop; one card on this player's turn with 14 cards offers discard,
        // finish and side discard; two or more offer group. Other cases leave the buttons as they
        // were.
        if(selectedCardsList.size() == 0){
            set_visibility();
            drop.setVisibility(View.VISIBLE);

        }else if(turn.equals("true") && selectedCardsList.size() == 1 && assignedCardsList.size() == 14){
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
     * Refreshes only the open pile image, used while the hand is grouped so the grouped view is
     * not rebuilt.
     */
    private void updateCards(List<AssignedCards> assignedOpenCardsList) {

        AssignedCards open_card_data;

        if(assignedOpenCardsList.size() > 0){
            open_card_data = assignedOpenCardsList.get(assignedOpenCardsList.size()-1);

            Picasso.with(TwoPlayerGameActivity.this)
                    .load(Constants.IMAGE_URL+open_card_data.card_path)
                    .into(open_card);
        }else {
            Drawable draw_open = getResources().getDrawable(R.drawable.rounded_black_background_layout);
            open_card.setBackground(draw_open);
        }
    }

    /**
     * Touch handler for the open and closed piles: ACTION_DOWN starts a drag and records the view,
     * ACTION_UP picks from that pile.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                ClipData data = ClipData.newPlainText("", "");
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
                v.startDrag(data, shadowBuilder, v, 0);

                touchView = v;
                break;

            case MotionEvent.ACTION_UP:
                // The open pile is blocked while is_joker_card is set; the closed pile is not.
                if(touchView.getId() == R.id.img_show_card && is_joker_card == false){
                    open_card_select();
                }else if(touchView.getId() == R.id.img_flip_card){
                    close_card_select();
                }
                break;
        }
        return true;
    }

    /**
     * Counts whole seconds on a Timer thread and, when the count reaches seconds, stops the timer,
     * hides the first cards and the status message and draws the dealt hand. Example: seconds 5
     * gives ticks at 0 to 5 seconds, and the hand appears on the sixth tick, about 5 seconds after
     * the call.
     */
    private void callTimer(int seconds) {
        Timer t = new Timer();
        TimerTask timerTask = new TimerTask() {

            int TimeCounter = 0;

            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (TimeCounter == seconds) {
                            t.cancel();
                            first_user_card.setVisibility(View.GONE);
                            first_opp_card.setVisibility(View.GONE);
                            status_message.setVisibility(View.GONE);

                            showCards(assignedCardsList, openCardsList, side_joker);
                        }
                        TimeCounter++;
                    }
                });
            }
        };
        t.scheduleAtFixedRate(timerTask, 0, 1000);
    }

    /**
     * Rebuilds the grouped hand from up to seven lists: each non-empty group becomes a vertical
     * container with id 1 to 7 holding an add-here marker above an overlapping row of cards, and
     * the containers sit side by side in cards_layout. It also recomputes group_no and
     * total_card_size and redraws the piles and joker.
     */
    private void showSortCard(List<AssignedCards> cardsSuitCList, List<AssignedCards> cardsSuitHList,
                              List<AssignedCards> cardsSuitDList, List<AssignedCards> cardsSuitSList,
                              List<AssignedCards> cardsGroup5List,
                              List<AssignedCards> cardsGroup6List,
                              List<AssignedCards> cardsGroup7List) {

        // One hand layout is visible at a time: the flat initial_card_layout is hidden while the
        // grouped card_back_layout is shown.
        initial_card_layout.setVisibility(View.GONE);
        card_back_layout.setVisibility(View.VISIBLE);
        card_back_layout.removeAllViews();
        set_visibility();

        // group_no is recomputed from scratch and ends as the group containing
        // recentSelectedCards, or 0.
        group_no = 0;
        // Example: groups of 4, 3, 3 and 4 cards with groups 5 to 7 empty give 14, enough for
        // discard and finish.
        total_card_size = cardsSuitCList.size() + cardsSuitHList.size() + cardsSuitDList.size() + cardsSuitSList.size() + cardsGroup5List.size() + cardsGroup6List.size() + cardsGroup7List.size();
        LinearLayout cards_layout = new LinearLayout(TwoPlayerGameActivity.this);
        LinearLayout.LayoutParams cards_layout_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        cards_layout.setLayoutParams(cards_layout_params);

        //new layout params

        RelativeLayout layout_1 = new RelativeLayout(TwoPlayerGameActivity.this);
        RelativeLayout.LayoutParams rl_lp1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layout_1.setLayoutParams(rl_lp1);

        LinearLayout layout_Group1 = new LinearLayout(TwoPlayerGameActivity.this);
        LinearLayout.LayoutParams ll_lp1 = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layout_Group1.setLayoutParams(ll_lp1);
        layout_Group1.setOrientation(LinearLayout.VERTICAL);
        // Container id 1 is what MyDragListener reads as the target group number for drops here.
        layout_Group1.setId(1);

        final ImageView add_here1 = new ImageView(TwoPlayerGameActivity.this);
        LinearLayout.LayoutParams ll_lp2 = new LinearLayout.LayoutParams(90, 40);
        ll_lp2.gravity = Gravity.CENTER_HORIZONTAL;
        ll_lp2.setMargins(0, 0, 0, 5);
        final Drawable enterShape1 = getResources().getDrawable(R.drawable.rounded_blue_button);
        final Drawable normalShape1 = getResources().getDrawable(R.drawable.rounded_transperent_button);

        // Tapping a group's marker moves the first selected card into that group.
        add_here1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                add_here(1, selectedCardsList, selected_parents);

            }
        });

        // All seven markers exist before any group is built so each card's touch handler can
        // switch every marker, including those of groups not shown.
        final ImageView add_here2 = new ImageView(TwoPlayerGameActivity.this);
        final ImageView add_here3 = new ImageView(TwoPlayerGameActivity.this);
        final ImageView add_here4 = new ImageView(TwoPlayerGameActivity.this);
        final ImageView add_here5 = new ImageView(TwoPlayerGameActivity.this);
        final ImageView add_here6 = new ImageView(TwoPlayerGameActivity.this);
        final ImageView add_here7 = new ImageView(TwoPlayerGameActivity.this);


        if (cardsSuitCList.size() > 0) {

            //Group Layout 1
            group_size = group_size + 1;

            for (int i = 0; i < cardsSuitCList.size(); i++) {

                AssignedCards cardsGroupModel = cardsSuitCList.get(i);
                // Matching by id finds the group of the card picked this turn, used by turnTimer's
                // automatic discard.
                if (cardsGroupModel.id.equals(recentSelectedCards.id)) {
                    group_no = 1;
                }
                card_image_button = new ImageButton(TwoPlayerGameActivity.this);
                RelativeLayout.LayoutParams card_params = new RelativeLayout.LayoutParams(110, ViewGroup.LayoutParams.MATCH_PARENT);

                // Cards overlap as in showCards: each aligns to the previous card's id with a 40
                // px margin.
                card_params.addRule(RelativeLayout.ALIGN_TOP, (i - 1));
                card_params.addRule(RelativeLayout.ALIGN_LEFT, (i - 1));
                if (i != 0) {
                    card_params.leftMargin = 40;
                }

                // Unlike showCards there is no fit(); the FIT_XY scale type set below stretches
                // the image to the button.
                Picasso.with(TwoPlayerGameActivity.this).load(Constants.IMAGE_URL + cardsGroupModel.card_path).into(card_image_button);

                card_image_button.setClickable(true);
                card_image_button.setPadding(3, 3, 3, 3);
                // Card ids restart at 0 in each group, so onCardSelectGroup can index that group's
                // list by child position.
                card_image_button.setId(i);
                card_image_button.setLayoutParams(card_params);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                layout_1.addView(card_image_button);
                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        int action = event.getAction();
                        switch (action) {
                            case MotionEvent.ACTION_DOWN:
                                String shadowData = "";
                                View.DragShadowBuilder myShadow = new View.DragShadowBuilder(v);
                                v.startDrag(ClipData.newPlainText("", shadowData), myShadow, v, 0);
                                View view = v;
                                touchView = view;

                                onCardSelectGroup(v, layout_1, cardsSuitCList, 1);
                                // With exactly one card selected, the markers on the other groups
                                // appear as targets for add_here and the card's own group's marker
                                // stays hidden; any other count hides all markers.
                                if (selectedCardsList.size() == 1) {
                                    selected_group_id = 1;
                                    card_selected = true;
                                    add_here1.setBackgroundResource(android.R.color.transparent);
                                    add_here2.setBackgroundResource(R.drawable.add_here);
                                    add_here3.setBackgroundResource(R.drawable.add_here);
                                    add_here4.setBackgroundResource(R.drawable.add_here);
                                    add_here5.setBackgroundResource(R.drawable.add_here);
                                    add_here6.setBackgroundResource(R.drawable.add_here);
                                    add_here7.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    add_here1.setBackgroundResource(android.R.color.transparent);
                                    add_here2.setBackgroundResource(android.R.color.transparent);
                                    add_here3.setBackgroundResource(android.R.color.transparent);
                                    add_here4.setBackgroundResource(android.R.color.transparent);
                                    add_here5.setBackgroundResource(android.R.color.transparent);
                                    add_here6.setBackgroundResource(android.R.color.transparent);
                                    add_here7.setBackgroundResource(android.R.color.transparent);
                                }
                                // Buttons follow the selection; total_card_size stands in for the
                                // hand size.
                                buttonVisibilityOnGroup(total_card_size);
                                return true;

                            // ACTION_UP repeats the marker and button update without toggling
                            // selection again, unlike the flat hand's handler.
                            case MotionEvent.ACTION_UP:
                                if (selectedCardsList.size() == 1) {
                                    selected_group_id = 1;
                                    card_selected = true;
                                    add_here1.setBackgroundResource(android.R.color.transparent);
                                    add_here2.setBackgroundResource(R.drawable.add_here);
                                    add_here3.setBackgroundResource(R.drawable.add_here);
                                    add_here4.setBackgroundResource(R.drawable.add_here);
                                    add_here5.setBackgroundResource(R.drawable.add_here);
                                    add_here6.setBackgroundResource(R.drawable.add_here);
                                    add_here7.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    add_here1.setBackgroundResource(android.R.color.transparent);
                                    add_here2.setBackgroundResource(android.R.color.transparent);
                                    add_here3.setBackgroundResource(android.R.color.transparent);
                                    add_here4.setBackgroundResource(android.R.color.transparent);
                                    add_here5.setBackgroundResource(android.R.color.transparent);
                                    add_here6.setBackgroundResource(android.R.color.transparent);
                                    add_here7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                return true;
                        }
                        return true;
                    }
                });
            }

            // Marker on top, 90x40 px and centred with a 5 px gap below, then the cards; the drag
            // listener makes the whole container a drop target.
            layout_Group1.addView(add_here1, ll_lp2);
            layout_Group1.addView(layout_1);
            layout_Group1.setOnDragListener(new TwoPlayerGameActivity.MyDragListener());
            cards_layout.addView(layout_Group1);
        }

        //new layout params
        RelativeLayout layout_2 = new RelativeLayout(TwoPlayerGameActivity.this);
        RelativeLayout.LayoutParams rl_lp2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layout_2.setLayoutParams(rl_lp2);

        LinearLayout layout_Group2 = new LinearLayout(TwoPlayerGameActivity.this);
        LinearLayout.LayoutParams ll_lp3 = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layout_Group2.setLayoutParams(ll_lp3);
        layout_Group2.setOrientation(LinearLayout.VERTICAL);
        layout_Group2.setId(2);

        add_here2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                add_here(2, selectedCardsList, selected_parents);
            }
        });

        // Same construction as group 1 with group number 2; the pattern repeats for groups 3 to 7
        // with their own numbers.
        if (cardsSuitHList.size() > 0) {
            //Group Layout 2
            group_size = group_size + 1;
            for (int i = 0; i < cardsSuitHList.size(); i++) {
                AssignedCards cardsGroupModel = cardsSuitHList.get(i);
                if (cardsGroupModel.id.equals(recentSelectedCards.id)) {
                    group_no = 2;
                }
                card_image_button = new ImageButton(TwoPlayerGameActivity.this);
                RelativeLayout.LayoutParams card_params = new RelativeLayout.LayoutParams(110, ViewGroup.LayoutParams.MATCH_PARENT);

                card_params.addRule(RelativeLayout.ALIGN_TOP, (i - 1));
                card_params.addRule(RelativeLayout.ALIGN_LEFT, (i - 1));
                if (i != 0) {
                    card_params.leftMargin = 40;
                }
                Picasso.with(TwoPlayerGameActivity.this).load(Constants.IMAGE_URL + cardsGroupModel.card_path).into(card_image_button);
                card_image_button.setClickable(true);
                card_image_button.setPadding(3, 3, 3, 3);
                card_image_button.setId(i);
                card_image_button.setLayoutParams(card_params);
                layout_2.addView(card_image_button);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);

                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        int action = event.getAction();
                        switch (action) {
                            case MotionEvent.ACTION_DOWN:
                                String shadowData = "";
                                View.DragShadowBuilder myShadow = new View.DragShadowBuilder(v);
                                v.startDrag(ClipData.newPlainText("", shadowData), myShadow, v, 0);
                                View view = v;
                                touchView = view;
                                onCardSelectGroup(v, layout_2, cardsSuitHList, 2);
                                if (selectedCardsList.size() == 1) {
                                    selected_group_id = 2;
                                    add_here1.setBackgroundResource(R.drawable.add_here);
                                    add_here2.setBackgroundResource(android.R.color.transparent);
                                    add_here3.setBackgroundResource(R.drawable.add_here);
                                    add_here4.setBackgroundResource(R.drawable.add_here);
                                    add_here5.setBackgroundResource(R.drawable.add_here);
                                    add_here6.setBackgroundResource(R.drawable.add_here);
                                    add_here7.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    add_here1.setBackgroundResource(android.R.color.transparent);
                                    add_here2.setBackgroundResource(android.R.color.transparent);
                                    add_here3.setBackgroundResource(android.R.color.transparent);
                                    add_here4.setBackgroundResource(android.R.color.transparent);
                                    add_here5.setBackgroundResource(android.R.color.transparent);
                                    add_here6.setBackgroundResource(android.R.color.transparent);
                                    add_here7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                return true;

                            case MotionEvent.ACTION_UP:
                                if (selectedCardsList.size() == 1) {
                                    selected_group_id = 2;
                                    add_here1.setBackgroundResource(R.drawable.add_here);
                                    add_here2.setBackgroundResource(android.R.color.transparent);
                                    add_here3.setBackgroundResource(R.drawable.add_here);
                                    add_here4.setBackgroundResource(R.drawable.add_here);
                                    add_here5.setBackgroundResource(R.drawable.add_here);
                                    add_here6.setBackgroundResource(R.drawable.add_here);
                                    add_here7.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    add_here1.setBackgroundResource(android.R.color.transparent);
                                    add_here2.setBackgroundResource(android.R.color.transparent);
                                    add_here3.setBackgroundResource(android.R.color.transparent);
                                    add_here4.setBackgroundResource(android.R.color.transparent);
                                    add_here5.setBackgroundResource(android.R.color.transparent);
                                    add_here6.setBackgroundResource(android.R.color.transparent);
                                    add_here7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                return true;

                        }
                        return true;
                    }
                });
            }
            layout_Group2.addView(add_here2, ll_lp2);
            layout_Group2.addView(layout_2);
            layout_Group2.setOnDragListener(new TwoPlayerGameActivity.MyDragListener());
            cards_layout.addView(layout_Group2);
        }

        //new layout params
        RelativeLayout layout_3 = new RelativeLayout(TwoPlayerGameActivity.this);
        RelativeLayout.LayoutParams rl_lp3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layout_3.setLayoutParams(rl_lp3);

        LinearLayout layout_Group3 = new LinearLayout(TwoPlayerGameActivity.this);
        LinearLayout.LayoutParams ll_lp4 = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layout_Group3.setLayoutParams(ll_lp4);
        layout_Group3.setOrientation(LinearLayout.VERTICAL);
        layout_Group3.setId(3);

        add_here3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                add_here(3, selectedCardsList, selected_parents);

            }
        });

        if (cardsSuitDList.size() > 0) {
            //Group Layout 3
            group_size = group_size + 1;
            for (int i = 0; i < cardsSuitDList.size(); i++) {
                AssignedCards cardsGroupModel = cardsSuitDList.get(i);
                if (cardsGroupModel.id.equals(recentSelectedCards.id)) {
                    group_no = 3;
                }
                card_image_button = new ImageButton(TwoPlayerGameActivity.this);
                RelativeLayout.LayoutParams card_params = new RelativeLayout.LayoutParams(110, ViewGroup.LayoutParams.MATCH_PARENT);

                card_params.addRule(RelativeLayout.ALIGN_TOP, (i - 1));
                card_params.addRule(RelativeLayout.ALIGN_LEFT, (i - 1));
                if (i != 0) {
                    card_params.leftMargin = 40;
                }
                Picasso.with(TwoPlayerGameActivity.this).load(Constants.IMAGE_URL + cardsGroupModel.card_path).into(card_image_button);
                card_image_button.setClickable(true);
                card_image_button.setPadding(3, 3, 3, 3);
                card_image_button.setId(i);
                card_image_button.setLayoutParams(card_params);
                layout_3.addView(card_image_button);

                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        int action = event.getAction();
                        switch (action) {
                            case MotionEvent.ACTION_DOWN:
                                String shadowData1 = "";
                                View.DragShadowBuilder myShadow = new View.DragShadowBuilder(v);
                                v.startDrag(ClipData.newPlainText("", shadowData1), myShadow, v, 0);
                                View view = v;
                                touchView = view;
                                onCardSelectGroup(v, layout_3, cardsSuitDList, 3);
                                if (selectedCardsList.size() == 1) {
                                    add_here1.setBackgroundResource(R.drawable.add_here);
                                    add_here2.setBackgroundResource(R.drawable.add_here);
                                    add_here3.setBackgroundResource(android.R.color.transparent);
                                    add_here4.setBackgroundResource(R.drawable.add_here);
                                    add_here5.setBackgroundResource(R.drawable.add_here);
                                    add_here6.setBackgroundResource(R.drawable.add_here);
                                    add_here7.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    add_here1.setBackgroundResource(android.R.color.transparent);
                                    add_here2.setBackgroundResource(android.R.color.transparent);
                                    add_here3.setBackgroundResource(android.R.color.transparent);
                                    add_here4.setBackgroundResource(android.R.color.transparent);
                                    add_here5.setBackgroundResource(android.R.color.transparent);
                                    add_here6.setBackgroundResource(android.R.color.transparent);
                                    add_here7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                return true;
                            case MotionEvent.ACTION_UP:
                                if (selectedCardsList.size() == 1) {
                                    add_here1.setBackgroundResource(R.drawable.add_here);
                                    add_here2.setBackgroundResource(R.drawable.add_here);
                                    add_here3.setBackgroundResource(android.R.color.transparent);
                                    add_here4.setBackgroundResource(R.drawable.add_here);
                                    add_here5.setBackgroundResource(R.drawable.add_here);
                                    add_here6.setBackgroundResource(R.drawable.add_here);
                                    add_here7.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    add_here1.setBackgroundResource(android.R.color.transparent);
                                    add_here2.setBackgroundResource(android.R.color.transparent);
                                    add_here3.setBackgroundResource(android.R.color.transparent);
                                    add_here4.setBackgroundResource(android.R.color.transparent);
                                    add_here5.setBackgroundResource(android.R.color.transparent);
                                    add_here6.setBackgroundResource(android.R.color.transparent);
                                    add_here7.setBackgroundResource(android.R.color.transparent);
                                }

                                buttonVisibilityOnGroup(total_card_size);
                                return true;
                        }

                        return true;
                    }
                });

            }

            layout_Group3.addView(add_here3, ll_lp2);
            layout_Group3.addView(layout_3);
            layout_Group3.setOnDragListener(new TwoPlayerGameActivity.MyDragListener());
            cards_layout.addView(layout_Group3);
        }

        //new layout params
        RelativeLayout layout_4 = new RelativeLayout(TwoPlayerGameActivity.this);
        RelativeLayout.LayoutParams rl_lp4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layout_4.setLayoutParams(rl_lp4);

        LinearLayout layout_Group4 = new LinearLayout(TwoPlayerGameActivity.this);
        LinearLayout.LayoutParams ll_lp5 = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layout_Group4.setLayoutParams(ll_lp5);
        layout_Group4.setOrientation(LinearLayout.VERTICAL);
        layout_Group4.setId(4);

        add_here4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                add_here(4, selectedCardsList, selected_parents);

            }
        });

        if (cardsSuitSList.size() > 0) {
            //Group Layout 4
            group_size = group_size + 1;
            for (int i = 0; i < cardsSuitSList.size(); i++) {
                AssignedCards cardsGroupModel = cardsSuitSList.get(i);
                if (cardsGroupModel.id.equals(recentSelectedCards.id)) {
                    group_no = 4;
                }
                card_image_button = new ImageButton(TwoPlayerGameActivity.this);
                RelativeLayout.LayoutParams card_params = new RelativeLayout.LayoutParams(110, ViewGroup.LayoutParams.MATCH_PARENT);
                card_params.addRule(RelativeLayout.ALIGN_TOP, (i - 1));
                card_params.addRule(RelativeLayout.ALIGN_LEFT, (i - 1));
                if (i != 0) {
                    card_params.leftMargin = 40;
                }
                Picasso.with(TwoPlayerGameActivity.this).load(Constants.IMAGE_URL + cardsGroupModel.card_path).into(card_image_button);
                card_image_button.setClickable(true);
                card_image_button.setPadding(3, 3, 3, 3);
                card_image_button.setId(i);
                card_image_button.setLayoutParams(card_params);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                layout_4.addView(card_image_button);

                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    public boolean onTouch(View v, MotionEvent event) {
                        int action = event.getAction();
                        switch (action) {
                            case MotionEvent.ACTION_DOWN:
                                String shadowData1 = "";
                                View.DragShadowBuilder myShadow = new View.DragShadowBuilder(v);
                                v.startDrag(ClipData.newPlainText("", shadowData1), myShadow, v, 0);
                                View view = v;
                                touchView = view;
                                onCardSelectGroup(v, layout_4, cardsSuitSList, 4);
                                if (selectedCardsList.size() == 1) {
                                    add_here1.setBackgroundResource(R.drawable.add_here);
                                    add_here2.setBackgroundResource(R.drawable.add_here);
                                    add_here3.setBackgroundResource(R.drawable.add_here);
                                    add_here4.setBackgroundResource(android.R.color.transparent);
                                    add_here5.setBackgroundResource(R.drawable.add_here);
                                    add_here6.setBackgroundResource(R.drawable.add_here);
                                    add_here7.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    add_here1.setBackgroundResource(android.R.color.transparent);
                                    add_here2.setBackgroundResource(android.R.color.transparent);
                                    add_here3.setBackgroundResource(android.R.color.transparent);
                                    add_here4.setBackgroundResource(android.R.color.transparent);
                                    add_here5.setBackgroundResource(android.R.color.transparent);
                                    add_here6.setBackgroundResource(android.R.color.transparent);
                                    add_here7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                return true;

                            case MotionEvent.ACTION_UP:
                                if (selectedCardsList.size() == 1) {
                                    add_here1.setBackgroundResource(R.drawable.add_here);
                                    add_here2.setBackgroundResource(R.drawable.add_here);
                                    add_here3.setBackgroundResource(R.drawable.add_here);
                                    add_here4.setBackgroundResource(android.R.color.transparent);
                                    add_here5.setBackgroundResource(R.drawable.add_here);
                                    add_here6.setBackgroundResource(R.drawable.add_here);
                                    add_here7.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    add_here1.setBackgroundResource(android.R.color.transparent);
                                    add_here2.setBackgroundResource(android.R.color.transparent);
                                    add_here3.setBackgroundResource(android.R.color.transparent);
                                    add_here4.setBackgroundResource(android.R.color.transparent);
                                    add_here5.setBackgroundResource(android.R.color.transparent);
                                    add_here6.setBackgroundResource(android.R.color.transparent);
                                    add_here7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                return true;
                        }
                        return true;
                    }
                });

            }

            layout_Group4.addView(add_here4, ll_lp2);
            layout_Group4.addView(layout_4);
            layout_Group4.setOnDragListener(new TwoPlayerGameActivity.MyDragListener());
            cards_layout.addView(layout_Group4);
        }

        //new Layout Params
        RelativeLayout layout_5 = new RelativeLayout(TwoPlayerGameActivity.this);
        RelativeLayout.LayoutParams rl_lp5 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layout_5.setLayoutParams(rl_lp5);

        LinearLayout layout_Group5 = new LinearLayout(TwoPlayerGameActivity.this);
        LinearLayout.LayoutParams ll_lp6 = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layout_Group5.setLayoutParams(ll_lp6);
        layout_Group5.setOrientation(LinearLayout.VERTICAL);
        layout_Group5.setId(5);

        add_here5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                add_here(5, selectedCardsList, selected_parents);

            }
        });
        if (cardsGroup5List.size() > 0) {

            //Group Layout 5
            group_size = group_size + 1;
            for (int i = 0; i < cardsGroup5List.size(); i++) {
                AssignedCards cardsGroupModel = cardsGroup5List.get(i);
                if (cardsGroupModel.id.equals(recentSelectedCards.id)) {
                    group_no = 5;
                }
                card_image_button = new ImageButton(TwoPlayerGameActivity.this);
                RelativeLayout.LayoutParams card_params = new RelativeLayout.LayoutParams(110, ViewGroup.LayoutParams.MATCH_PARENT);
                card_params.addRule(RelativeLayout.ALIGN_TOP, (i - 1));
                card_params.addRule(RelativeLayout.ALIGN_LEFT, (i - 1));
                if (i != 0) {
                    card_params.leftMargin = 40;
                }
                Picasso.with(TwoPlayerGameActivity.this).load(Constants.IMAGE_URL + cardsGroupModel.card_path).into(card_image_button);
                card_image_button.setClickable(true);
                card_image_button.setPadding(3, 3, 3, 3);
                card_image_button.setId(i);
                card_image_button.setLayoutParams(card_params);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                layout_5.addView(card_image_button);

                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    public boolean onTouch(View v, MotionEvent event) {
                        int action = event.getAction();
                        switch (action) {
                            case MotionEvent.ACTION_DOWN:
                                String shadowData1 = "";
                                View.DragShadowBuilder myShadow = new View.DragShadowBuilder(v);
                                v.startDrag(ClipData.newPlainText("", shadowData1), myShadow, v, 0);
                                View view = v;
                                touchView = view;
                                onCardSelectGroup(v, layout_5, cardsGroup5List, 5);
                                if (selectedCardsList.size() == 1) {
                                    add_here1.setBackgroundResource(R.drawable.add_here);
                                    add_here2.setBackgroundResource(R.drawable.add_here);
                                    add_here3.setBackgroundResource(R.drawable.add_here);
                                    add_here4.setBackgroundResource(R.drawable.add_here);
                                    add_here5.setBackgroundResource(android.R.color.transparent);
                                    add_here6.setBackgroundResource(R.drawable.add_here);
                                    add_here7.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    add_here1.setBackgroundResource(android.R.color.transparent);
                                    add_here2.setBackgroundResource(android.R.color.transparent);
                                    add_here3.setBackgroundResource(android.R.color.transparent);
                                    add_here4.setBackgroundResource(android.R.color.transparent);
                                    add_here5.setBackgroundResource(android.R.color.transparent);
                                    add_here6.setBackgroundResource(android.R.color.transparent);
                                    add_here7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                return true;

                            case MotionEvent.ACTION_UP:
                                if (selectedCardsList.size() == 1) {
                                    add_here1.setBackgroundResource(R.drawable.add_here);
                                    add_here2.setBackgroundResource(R.drawable.add_here);
                                    add_here3.setBackgroundResource(R.drawable.add_here);
                                    add_here4.setBackgroundResource(R.drawable.add_here);
                                    add_here5.setBackgroundResource(android.R.color.transparent);
                                    add_here6.setBackgroundResource(R.drawable.add_here);
                                    add_here7.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    add_here1.setBackgroundResource(android.R.color.transparent);
                                    add_here2.setBackgroundResource(android.R.color.transparent);
                                    add_here3.setBackgroundResource(android.R.color.transparent);
                                    add_here4.setBackgroundResource(android.R.color.transparent);
                                    add_here5.setBackgroundResource(android.R.color.transparent);
                                    add_here6.setBackgroundResource(android.R.color.transparent);
                                    add_here7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                return true;
                        }
                        return true;
                    }
                });

            }

            layout_Group5.addView(add_here5, ll_lp2);
            layout_Group5.addView(layout_5);
            layout_Group5.setOnDragListener(new TwoPlayerGameActivity.MyDragListener());
            cards_layout.addView(layout_Group5);
        }

        //new layout params
        RelativeLayout layout_6 = new RelativeLayout(TwoPlayerGameActivity.this);
        RelativeLayout.LayoutParams rl_lp6 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layout_6.setLayoutParams(rl_lp6);

        LinearLayout layout_Group6 = new LinearLayout(TwoPlayerGameActivity.this);
        LinearLayout.LayoutParams ll_lp7 = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layout_Group6.setLayoutParams(ll_lp7);
        layout_Group6.setOrientation(LinearLayout.VERTICAL);
        layout_Group6.setId(6);

        add_here6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                add_here(6, selectedCardsList, selected_parents);

            }
        });
        if (cardsGroup6List.size() > 0) {
            //Group Layout 6
            group_size = group_size + 1;
            for (int i = 0; i < cardsGroup6List.size(); i++) {

                AssignedCards cardsGroupModel = cardsGroup6List.get(i);
                if (cardsGroupModel.id.equals(recentSelectedCards.id)) {
                    group_no = 6;
                }
                card_image_button = new ImageButton(TwoPlayerGameActivity.this);
                RelativeLayout.LayoutParams card_params = new RelativeLayout.LayoutParams(110, ViewGroup.LayoutParams.MATCH_PARENT);
                card_params.addRule(RelativeLayout.ALIGN_TOP, (i - 1));
                card_params.addRule(RelativeLayout.ALIGN_LEFT, (i - 1));
                if (i != 0) {
                    card_params.leftMargin = 40;
                }
                Picasso.with(TwoPlayerGameActivity.this).load(Constants.IMAGE_URL + cardsGroupModel.card_path).into(card_image_button);
                card_image_button.setClickable(true);
                card_image_button.setPadding(3, 3, 3, 3);
                card_image_button.setId(i);
                card_image_button.setLayoutParams(card_params);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                layout_6.addView(card_image_button);

                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    public boolean onTouch(View v, MotionEvent event) {
                        int action = event.getAction();
                        switch (action) {
                            case MotionEvent.ACTION_DOWN:
                                String shadowData1 = "";
                                View.DragShadowBuilder myShadow = new View.DragShadowBuilder(v);
                                v.startDrag(ClipData.newPlainText("", shadowData1), myShadow, v, 0);
                                View view = v;
                                touchView = view;
                                onCardSelectGroup(v, layout_6, cardsGroup6List, 6);
                                if (selectedCardsList.size() == 1) {
                                    add_here1.setBackgroundResource(R.drawable.add_here);
                                    add_here2.setBackgroundResource(R.drawable.add_here);
                                    add_here3.setBackgroundResource(R.drawable.add_here);
                                    add_here4.setBackgroundResource(R.drawable.add_here);
                                    add_here5.setBackgroundResource(R.drawable.add_here);
                                    add_here6.setBackgroundResource(android.R.color.transparent);
                                    add_here7.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    add_here1.setBackgroundResource(android.R.color.transparent);
                                    add_here2.setBackgroundResource(android.R.color.transparent);
                                    add_here3.setBackgroundResource(android.R.color.transparent);
                                    add_here4.setBackgroundResource(android.R.color.transparent);
                                    add_here5.setBackgroundResource(android.R.color.transparent);
                                    add_here6.setBackgroundResource(android.R.color.transparent);
                                    add_here7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                return true;

                            case MotionEvent.ACTION_UP:
                                if (selectedCardsList.size() == 1) {
                                    add_here1.setBackgroundResource(R.drawable.add_here);
                                    add_here2.setBackgroundResource(R.drawable.add_here);
                                    add_here3.setBackgroundResource(R.drawable.add_here);
                                    add_here4.setBackgroundResource(R.drawable.add_here);
                                    add_here5.setBackgroundResource(R.drawable.add_here);
                                    add_here6.setBackgroundResource(android.R.color.transparent);
                                    add_here7.setBackgroundResource(R.drawable.add_here);
                                } else {
                                    add_here1.setBackgroundResource(android.R.color.transparent);
                                    add_here2.setBackgroundResource(android.R.color.transparent);
                                    add_here3.setBackgroundResource(android.R.color.transparent);
                                    add_here4.setBackgroundResource(android.R.color.transparent);
                                    add_here5.setBackgroundResource(android.R.color.transparent);
                                    add_here6.setBackgroundResource(android.R.color.transparent);
                                    add_here7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                return true;
                        }
                        return true;
                    }
                });

            }

            layout_Group6.addView(add_here6, ll_lp2);
            layout_Group6.addView(layout_6);
            layout_Group6.setOnDragListener(new TwoPlayerGameActivity.MyDragListener());
            cards_layout.addView(layout_Group6);
        }

        //new layout params
        RelativeLayout layout_7 = new RelativeLayout(TwoPlayerGameActivity.this);
        RelativeLayout.LayoutParams rl_lp7 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layout_7.setLayoutParams(rl_lp7);

        LinearLayout layout_Group7 = new LinearLayout(TwoPlayerGameActivity.this);
        LinearLayout.LayoutParams ll_lp8 = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layout_Group7.setLayoutParams(ll_lp8);
        layout_Group7.setOrientation(LinearLayout.VERTICAL);
        layout_Group7.setId(7);

        add_here7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                add_here(7, selectedCardsList, selected_parents);

            }
        });

        if (cardsGroup7List.size() > 0) {
            //Group Layout 7
            group_size = group_size + 1;
            for (int i = 0; i < cardsGroup7List.size(); i++) {
                AssignedCards cardsGroupModel = cardsGroup7List.get(i);
                if (cardsGroupModel.id.equals(recentSelectedCards.id)) {
                    group_no = 7;
                }
                card_image_button = new ImageButton(TwoPlayerGameActivity.this);
                RelativeLayout.LayoutParams card_params = new RelativeLayout.LayoutParams(110, ViewGroup.LayoutParams.MATCH_PARENT);
                card_params.addRule(RelativeLayout.ALIGN_TOP, (i - 1));
                card_params.addRule(RelativeLayout.ALIGN_LEFT, (i - 1));
                if (i != 0) {
                    card_params.leftMargin = 40;
                }
                Picasso.with(TwoPlayerGameActivity.this).load(Constants.IMAGE_URL + cardsGroupModel.card_path).into(card_image_button);
                card_image_button.setClickable(true);
                card_image_button.setPadding(3, 3, 3, 3);
                card_image_button.setId(i);
                card_image_button.setLayoutParams(card_params);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                layout_7.addView(card_image_button);

                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    public boolean onTouch(View v, MotionEvent event) {
                        String shadowData = "";
                        int action = event.getAction();
                        switch (action) {
                            case MotionEvent.ACTION_DOWN:
                                View.DragShadowBuilder myShadow = new View.DragShadowBuilder(v);
                                v.startDrag(ClipData.newPlainText("", shadowData), myShadow, v, 0);
                                View view = v;
                                touchView = view;
                                onCardSelectGroup(v, layout_7, cardsGroup7List, 7);
                                if (selectedCardsList.size() == 1) {
                                    add_here1.setBackgroundResource(R.drawable.add_here);
                                    add_here2.setBackgroundResource(R.drawable.add_here);
                                    add_here3.setBackgroundResource(R.drawable.add_here);
                                    add_here4.setBackgroundResource(R.drawable.add_here);
                                    add_here5.setBackgroundResource(R.drawable.add_here);
                                    add_here6.setBackgroundResource(R.drawable.add_here);
                                    add_here7.setBackgroundResource(android.R.color.transparent);
                                } else {
                                    add_here1.setBackgroundResource(android.R.color.transparent);
                                    add_here2.setBackgroundResource(android.R.color.transparent);
                                    add_here3.setBackgroundResource(android.R.color.transparent);
                                    add_here4.setBackgroundResource(android.R.color.transparent);
                                    add_here5.setBackgroundResource(android.R.color.transparent);
                                    add_here6.setBackgroundResource(android.R.color.transparent);
                                    add_here7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                return true;

                            case MotionEvent.ACTION_UP:
                                if (selectedCardsList.size() == 1) {
                                    add_here1.setBackgroundResource(R.drawable.add_here);
                                    add_here2.setBackgroundResource(R.drawable.add_here);
                                    add_here3.setBackgroundResource(R.drawable.add_here);
                                    add_here4.setBackgroundResource(R.drawable.add_here);
                                    add_here5.setBackgroundResource(R.drawable.add_here);
                                    add_here6.setBackgroundResource(R.drawable.add_here);
                                    add_here7.setBackgroundResource(android.R.color.transparent);
                                } else {
                                    add_here1.setBackgroundResource(android.R.color.transparent);
                                    add_here2.setBackgroundResource(android.R.color.transparent);
                                    add_here3.setBackgroundResource(android.R.color.transparent);
                                    add_here4.setBackgroundResource(android.R.color.transparent);
                                    add_here5.setBackgroundResource(android.R.color.transparent);
                                    add_here6.setBackgroundResource(android.R.color.transparent);
                                    add_here7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                return true;
                        }

                        return true;
                    }
                });

            }

            layout_Group7.addView(add_here7, ll_lp2);
            layout_Group7.addView(layout_7);
            layout_Group7.setOnDragListener(new TwoPlayerGameActivity.MyDragListener());
            cards_layout.addView(layout_Group7);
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

            drop.setVisibility(View.VISIBLE);
        }

        // The whole row of groups is added as one child, after removeAllViews cleared the previous
        // one above.
        card_back_layout.addView(cards_layout);
        open_card.setVisibility(View.VISIBLE);
        open_card.setImageDrawable(null);

        // Each load targets the same view and Picasso replaces the earlier request for that view,
        // so the last card, the top of the pile, is what remains shown.
        if (openCardsList.size() > 0) {
            for (int j = 0; j < openCardsList.size(); j++) {
                AssignedCards assigndmodel = openCardsList.get(j);
                Picasso.with(TwoPlayerGameActivity.this).load(Constants.IMAGE_URL + assigndmodel.card_path).into(open_card);
            }
        } else {
            Drawable mDrawable2 = getResources().getDrawable(R.drawable.rounded_black_background_layout);
            open_card.setBackground(mDrawable2);
        }

        // The closed pile, joker and empty finish slot are shown as in showCards.
        flip_card.setVisibility(View.VISIBLE);
        joker_card.setVisibility(View.VISIBLE);
        Picasso.with(TwoPlayerGameActivity.this).load(Constants.IMAGE_URL + side_joker).into(joker_card);
        Drawable mDrawable2 = getResources().getDrawable(R.drawable.rounded_black_background_layout);
        finish_card.setBackground(mDrawable2);
    }

    /**
     * Chooses the action buttons for the grouped view from the selection and joker_group, which
     * receives total_card_size: no selection hides them; one card on this player's turn with 14
     * cards gives discard, side discard and finish; two or more give group; on this player's turn
     * with 13 cards, drop. Example: on this player's turn with 13 cards and one card selected, the
     * first three branches fail and drop is shown. Sort reappears while the hand is flat.
     */
    private void buttonVisibilityOnGroup(int joker_group) {
        if (selectedCardsList.size() == 0) {
            set_visibility();
        } else if (turn.equals("true") && selectedCardsList.size() == 1 && joker_group == 14) {
            set_visibility();
            discard.setVisibility(View.VISIBLE);
            side_discard.setVisibility(View.VISIBLE);
            finish.setVisibility(View.VISIBLE);

        } else if (selectedCardsList.size() > 1) {
            // group button
            set_visibility();
            group.setVisibility(View.VISIBLE);
        } else if (turn.equals("true") && joker_group == 13) {
            set_visibility();
            drop.setVisibility(View.VISIBLE);
        }
        if (!is_sorted && !is_grouped && !initial_group) {
            sort.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Toggles selection of a card in one group; the child index whose id matches the touched view
     * indexes that group's list. Selecting adds the card and its group number cview; deselecting
     * removes the card, restores the margin, removes the first selected_parents entry equal to
     * cview and sets disselect so the drop ending this touch is ignored.
     */
    private void onCardSelectGroup(View child, RelativeLayout layoutCst, List<AssignedCards> cards, int cview) {
        for (int i = 0; i < layoutCst.getChildCount(); i++) {
            View initialCardView = layoutCst.getChildAt(i);
            if (initialCardView.getId() == child.getId()) {
                AssignedCards crd = cards.get(i);
                if (selectedCardsList.contains(crd)) {
                    initialCardView.setBackground(null);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) initialCardView.getLayoutParams();
                    params.setMargins(40, 0, 0, 0);
                    selectedCardsList.remove(crd);
                    disselect = true;
                    for (int x = 0; x < selected_parents.size(); x++) {
                        if (selected_parents.get(x).equals(cview)) {
                            selected_parents.remove(x);
                            break;
                        }
                    }
                } else {
                    initialCardView.setBackground(getResources().getDrawable(R.drawable.highlight));
                    selectedCardsList.add(crd);
                    selected_parents.add(cview);
                }
                break;
            }
        }
    }

    /**
     * Moves the first selected card into group current: the payload names the card, its Gson data,
     * the target group and its source group from selected_parents. Example: a card from group 2
     * sent to group 4 gives add_to_group 4 and remove_from_group 2. Nothing is sent with no
     * selection.
     */
    private void add_here(int current, List<AssignedCards> cards, List<Integer> cards_src) {
        if (cards.size() > 0) {
            // Only the first selected card and the first source group are used, even when several
            // cards are selected.
            AssignedCards card = cards.get(0);
            String selectedCard = card.id;
            int selected_parent = cards_src.get(0);
            JSONObject details = null;
            String source = new GsonBuilder().create().toJson(card);

            // Text payload parsed by org.json's lenient parser, with the card's Gson JSON embedded
            // as a nested object.
            String yy = "{player:" + mUsername + ",group:" + group_id + ",round_id:" + round_no + ",selected_card:" + selectedCard + ",selected_card_src:" + source + ",add_to_group:" + current + ",remove_from_group:" + selected_parent + "}";
            try {
                details = new JSONObject(yy);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mSocket.emit("add_here", details);

        }
    }

    /**
     * Automatic discard from turnTimer: sends only show_open_card with the card's id, path and
     * data and its group, whereas discard_card also sends discard_fired first. Then clears the
     * selection and the flat hand views until the server redraws them.
     */
    private void auto_discard_card(String card, String open_card_id, String discard_card_src, int group_from_discarded) {
        Boolean check = false;
        JSONObject details = null;
        try {
            details = new JSONObject();
            details.put("user", literal(mUsername));
            details.put("group", literal(group_id));
            details.put("open_card_src", literal(open_card_id));
            details.put("check", literal(check));
            details.put("round_id", round_no);
            details.put("open_card_id", literal(card));
            details.put("discard_card_data", literal(card));
            details.put("discarded_open_data", new JSONArray("[" + discard_card_src + "]"));
            details.put("is_sort", literal(is_sorted));
            details.put("is_group", literal(is_grouped));
            details.put("group_from_discarded", group_from_discarded);
            details.put("is_initial_group", literal(initial_group));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit("show_open_card", details);
        selectedCardsList.clear();
        selected_parents.clear();
        initial_card_layout.removeAllViews();
    }

    // Handles a card dropped on the open pile, the closed pile, the finish slot or one of the groups.
    class MyDragListener implements View.OnDragListener {
        Drawable enterShape = getResources().getDrawable(R.drawable.shape_droptarget);
        Drawable normalShape = getResources().getDrawable(R.drawable.shape);

        /**
         * Acts on ACTION_DROP only. The drag's start view is checked first: from the open or
         * closed pile it is a pick; otherwise the drop target decides, with the open pile
         * discarding, the finish slot finishing, and a group container 1 to 7 receiving the first
         * selected card unless it is the last selected card's own group or the touch just
         * deselected a card.
         */
        @Override
        public boolean onDrag(View v, DragEvent event) {
            switch (event.getAction()) {
                case DragEvent.ACTION_DRAG_ENDED:
                case DragEvent.ACTION_DRAG_ENTERED:
                case DragEvent.ACTION_DRAG_EXITED:
                case DragEvent.ACTION_DRAG_LOCATION:
                case DragEvent.ACTION_DRAG_STARTED:
                    break;
                case DragEvent.ACTION_DROP:
                    // itemno is the group of the last selected card; 10 matches no group id when
                    // nothing is selected. Example: a card from group 2 dropped on group 4 gives
                    // itemno 2 and target 4, so add_here(4) runs; dropped back on group 2, nothing
                    // happens.
                    int itemno = 10;
                    if (selected_parents.size() > 0)
                        itemno = selected_parents.get(selected_parents.size() - 1);
                    // A drag that began on a pile is a pick, wherever it ends.
                    if (touchView.getId() == R.id.img_show_card && !is_joker_card) {
                        open_card_select();
                    } else if (touchView.getId() == R.id.img_flip_card) {
                        close_card_select();
                    } else if (v.getId() == R.id.img_show_card) {
                        // A card dropped on the open pile is a discard, subject to
                        // discard_select's checks.
                        discard_select();
                    } else if (v.getId() == R.id.img_finish_card) {
                        finish_select();
                    } else if (v.getId() == 1 && v.getId() != itemno && !disselect) {
                        Toast.makeText(getApplicationContext(), "v.getId():" + v.getId() + " != group_no:" + group_no + selected_parents.get(selected_parents.size() - 1), Toast.LENGTH_LONG).show();
                        add_here(1, selectedCardsList, selected_parents);
                    } else if (v.getId() == 2 && v.getId() != itemno && !disselect) {
                        Toast.makeText(getApplicationContext(), "v.getId():" + v.getId() + " != group_no:" + group_no + selected_parents.get(selected_parents.size() - 1), Toast.LENGTH_LONG).show();
                        add_here(2, selectedCardsList, selected_parents);
                    } else if (v.getId() == 3 && v.getId() != itemno && !disselect) {
                        Toast.makeText(getApplicationContext(), "v.getId():" + v.getId() + " != group_no:" + group_no + selected_parents.get(selected_parents.size() - 1), Toast.LENGTH_LONG).show();
                        add_here(3, selectedCardsList, selected_parents);
                    } else if (v.getId() == 4 && v.getId() != itemno && !disselect) {
                        Toast.makeText(getApplicationContext(), "v.getId():" + v.getId() + " != group_no:" + group_no + selected_parents.get(selected_parents.size() - 1), Toast.LENGTH_LONG).show();
                        add_here(4, selectedCardsList, selected_parents);
                    } else if (v.getId() == 5 && v.getId() != itemno && !disselect) {
                        Toast.makeText(getApplicationContext(), "v.getId():" + v.getId() + " != group_no:" + group_no + selected_parents.get(selected_parents.size() - 1), Toast.LENGTH_LONG).show();
                        add_here(5, selectedCardsList, selected_parents);
                    } else if (v.getId() == 6 && v.getId() != itemno && !disselect) {
                        Toast.makeText(getApplicationContext(), "v.getId():" + v.getId() + " != group_no:" + group_no + selected_parents.get(selected_parents.size() - 1), Toast.LENGTH_LONG).show();
                        add_here(6, selectedCardsList, selected_parents);
                    } else if (v.getId() == 7 && v.getId() != itemno && !disselect) {
                        Toast.makeText(getApplicationContext(), "v.getId():" + v.getId() + " != group_no:" + group_no + selected_parents.get(selected_parents.size() - 1), Toast.LENGTH_LONG).show();
                        add_here(7, selectedCardsList, selected_parents);
                    }
                    // The deselect marker applies to one drop only.
                    disselect = false;
                    break;
            }
            // Returning true, including for ACTION_DRAG_STARTED, keeps this view registered for
            // the drag so it receives the later drop.
            return true;
        }
    }

    /**
     * Draws up to seven groups for the result popup: insetCards, group1, group2 and group3 go into
     * topCardsLayout, group4 to group6 into cardsLayout, each as an overlapped row of 50x70 px
     * cards 20 px apart inside 5 px padding. Empty lists add nothing, and rows are appended to
     * whatever the layouts already hold. Example: a 4-card group has cards at offsets 0, 20, 40
     * and 60.
     */
    private void showfinalCards(LinearLayout topCardsLayout, LinearLayout cardsLayout, List<AssignedCards> insetCards, List<AssignedCards> group1, List<AssignedCards> group2, List<AssignedCards> group3, List<AssignedCards> group4, List<AssignedCards> group5, List<AssignedCards> group6) {

        if (insetCards.size() > 0) {
            RelativeLayout dynamicLinearLayout = new RelativeLayout(this);
            RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            dynamicLinearLayout.setLayoutParams(linearParams);
            dynamicLinearLayout.setPadding(5, 5, 5, 5);
            for (int i = 0; i < insetCards.size(); i++) {
                AssignedCards card = insetCards.get(i);
                card_image_button = new ImageButton(this);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(50, 70);
                params.addRule(RelativeLayout.ALIGN_TOP, i - 1);
                params.addRule(RelativeLayout.ALIGN_LEFT, i - 1);
                if (i != 0) {
                    params.leftMargin = 20;
                }

                Picasso.with(this).load(Constants.IMAGE_URL + card.card_path).fit().into(card_image_button);
                card_image_button.setClickable(true);
                card_image_button.setPadding(3, 3, 3, 3);
                card_image_button.setId(i);
                card_image_button.setLayoutParams(params);
                dynamicLinearLayout.addView(card_image_button);
            }
            topCardsLayout.addView(dynamicLinearLayout);

        }
        if (group1.size() > 0) {
            RelativeLayout dynamicLinearLayout = new RelativeLayout(this);
            RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            dynamicLinearLayout.setLayoutParams(linearParams);
            dynamicLinearLayout.setPadding(5, 5, 5, 5);
            for (int i = 0; i < group1.size(); i++) {
                AssignedCards card = group1.get(i);
                card_image_button = new ImageButton(this);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(50, 70);
                params.addRule(RelativeLayout.ALIGN_TOP, i - 1);
                params.addRule(RelativeLayout.ALIGN_LEFT, i - 1);
                if (i != 0) {
                    params.leftMargin = 20;
                }

                Picasso.with(this).load(Constants.IMAGE_URL + card.card_path).fit().into(card_image_button);
                card_image_button.setClickable(true);
                card_image_button.setPadding(3, 3, 3, 3);
                card_image_button.setId(i);
                card_image_button.setLayoutParams(params);
                dynamicLinearLayout.addView(card_image_button);
            }
            topCardsLayout.addView(dynamicLinearLayout);

        }
        if (group2.size() > 0) {
            RelativeLayout dynamicLinearLayout = new RelativeLayout(this);
            RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            dynamicLinearLayout.setLayoutParams(linearParams);
            dynamicLinearLayout.setPadding(5, 5, 5, 5);
            for (int i = 0; i < group2.size(); i++) {
                AssignedCards card = group2.get(i);
                card_image_button = new ImageButton(this);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(50, 70);
                params.addRule(RelativeLayout.ALIGN_TOP, i - 1);
                params.addRule(RelativeLayout.ALIGN_LEFT, i - 1);
                if (i != 0) {
                    params.leftMargin = 20;
                }

                Picasso.with(this).load(Constants.IMAGE_URL + card.card_path).fit().into(card_image_button);
                card_image_button.setClickable(true);
                card_image_button.setPadding(3, 3, 3, 3);
                card_image_button.setId(i);
                card_image_button.setLayoutParams(params);
                dynamicLinearLayout.addView(card_image_button);
            }
            topCardsLayout.addView(dynamicLinearLayout);

        }
        if (group3.size() > 0) {
            RelativeLayout dynamicLinearLayout = new RelativeLayout(this);
            RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            dynamicLinearLayout.setLayoutParams(linearParams);
            dynamicLinearLayout.setPadding(5, 5, 5, 5);
            for (int i = 0; i < group3.size(); i++) {
                AssignedCards card = group3.get(i);
                card_image_button = new ImageButton(this);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(50, 70);
                params.addRule(RelativeLayout.ALIGN_TOP, i - 1);
                params.addRule(RelativeLayout.ALIGN_LEFT, i - 1);
                if (i != 0) {
                    params.leftMargin = 20;
                }

                Picasso.with(this).load(Constants.IMAGE_URL + card.card_path).fit().into(card_image_button);
                card_image_button.setClickable(true);
                card_image_button.setPadding(3, 3, 3, 3);
                card_image_button.setId(i);
                card_image_button.setLayoutParams(params);
                dynamicLinearLayout.addView(card_image_button);
            }
            topCardsLayout.addView(dynamicLinearLayout);

        }
        if (group4.size() > 0) {
            RelativeLayout dynamicLinearLayout = new RelativeLayout(this);
            RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            dynamicLinearLayout.setLayoutParams(linearParams);
            dynamicLinearLayout.setPadding(5, 5, 5, 5);
            for (int i = 0; i < group4.size(); i++) {
                AssignedCards card = group4.get(i);
                card_image_button = new ImageButton(this);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(50, 70);
                params.addRule(RelativeLayout.ALIGN_TOP, i - 1);
                params.addRule(RelativeLayout.ALIGN_LEFT, i - 1);
                if (i != 0) {
                    params.leftMargin = 20;
                }

                Picasso.with(this).load(Constants.IMAGE_URL + card.card_path).fit().into(card_image_button);
                card_image_button.setClickable(true);
                card_image_button.setPadding(3, 3, 3, 3);
                card_image_button.setId(i);
                card_image_button.setLayoutParams(params);
                dynamicLinearLayout.addView(card_image_button);
            }
            cardsLayout.addView(dynamicLinearLayout);

        }
        if (group5.size() > 0) {
            RelativeLayout dynamicLinearLayout = new RelativeLayout(this);
            RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            dynamicLinearLayout.setLayoutParams(linearParams);
            dynamicLinearLayout.setPadding(5, 5, 5, 5);
            for (int i = 0; i < group5.size(); i++) {
                AssignedCards card = group5.get(i);
                card_image_button = new ImageButton(this);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(50, 70);
                params.addRule(RelativeLayout.ALIGN_TOP, i - 1);
                params.addRule(RelativeLayout.ALIGN_LEFT, i - 1);
                if (i != 0) {
                    params.leftMargin = 20;
                }

                Picasso.with(this).load(Constants.IMAGE_URL + card.card_path).fit().into(card_image_button);
                card_image_button.setClickable(true);
                card_image_button.setPadding(3, 3, 3, 3);
                card_image_button.setId(i);
                card_image_button.setLayoutParams(params);
                dynamicLinearLayout.addView(card_image_button);
            }
            cardsLayout.addView(dynamicLinearLayout);

        }
        if (group6.size() > 0) {
            RelativeLayout dynamicLinearLayout = new RelativeLayout(this);
            RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            dynamicLinearLayout.setLayoutParams(linearParams);
            dynamicLinearLayout.setPadding(5, 5, 5, 5);
            for (int i = 0; i < group6.size(); i++) {
                AssignedCards card = group6.get(i);
                card_image_button = new ImageButton(this);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(50, 70);
                params.addRule(RelativeLayout.ALIGN_TOP, i - 1);
                params.addRule(RelativeLayout.ALIGN_LEFT, i - 1);
                if (i != 0) {
                    params.leftMargin = 20;
                }

                Picasso.with(this).load(Constants.IMAGE_URL + card.card_path).fit().into(card_image_button);
                card_image_button.setClickable(true);
                card_image_button.setPadding(3, 3, 3, 3);
                card_image_button.setId(i);
                card_image_button.setLayoutParams(params);
                dynamicLinearLayout.addView(card_image_button);
            }
            cardsLayout.addView(dynamicLinearLayout);

        }
    }

    /**
     * Resets the table after a round: hides the piles, joker, finish slot, declare and timers,
     * removes both hand views, clears the layout flags and group_count, and keeps the status
     * message visible for the next countdown.
     */
    private void clearOnFinishGame() {
        set_visibility();
        status_message.setVisibility(View.VISIBLE);
        declare.setVisibility(View.GONE);
        // The finish slot's image is cleared so the next round does not show the last finish card.
        finish_card.setImageDrawable(null);
        finish_card.setVisibility(View.GONE);
        flip_card.setVisibility(View.GONE);
        joker_card.setVisibility(View.GONE);
        open_card.setVisibility(View.GONE);
        initial_card_layout.removeAllViews();
        card_back_layout.removeAllViews();
        clearBooleanValues();
        click.setVisibility(View.GONE);
        // group_count back at 0 makes the next group press an initial group.
        group_count = 0;
        login_timer_layout.setVisibility(View.GONE);
        opp_timer_layout.setVisibility(View.GONE);
        set_visibility();
    }

    /**
     * Resets the finish, declare, pick and layout flags so the next round starts from a flat,
     * unsorted hand.
     */
    private void clearBooleanValues() {
        is_finished = false;
        open_close_click = false;
        is_sorted = false;
        is_grouped = false;
        initial_group = false;
        is_declared = false;
    }

    /**
     * Converts a JSON array of card objects into AssignedCards; fields missing in an object become
     * empty strings through optString.
     */
    private List<AssignedCards> setAssignedCardsList(JSONArray jsonArray) {
        List<AssignedCards> cards = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            AssignedCards card = new AssignedCards();
            JSONObject outputs = jsonArray.optJSONObject(i);
            card.id = outputs.optString("id");
            card.card_path = outputs.optString("card_path");
            card.game_points = outputs.optString("game_points");
            card.name = outputs.optString("name");
            card.points = outputs.optString("points");
            card.sub_id = outputs.optString("sub_id");
            card.suit = outputs.optString("suit");
            cards.add(card);

        }
        return cards;
    }

    /**
     * Opens a fresh result popup on each call, 80% of the screen in each direction (e.g. 1920 px
     * wide gives 1536), replacing mView and popUp. Outside touches do not dismiss it; its close
     * text does and clears is_popup_open. Before the final result, the status line points to the
     * button that reopens it.
     */
    private void callPopUpInflater() {
        LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent; the PopupWindow hosts it.
        mView = layoutInflater.inflate(R.layout.final_result_layout, null, false);
        popUp = new PopupWindow(mView, (int) (width / 1.25), (int) (height / 1.25), false);
        popUp.setTouchable(true);
        popUp.setFocusable(true);
        popUp.setOutsideTouchable(false);
        popUp.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, android.R.color.white)));
        popUp.showAtLocation(mView, Gravity.CENTER, 0, 0);
        popup_timer = (TextView) mView.findViewById(R.id.txt_timer);
        is_popup_open = true;
        // Declare is hidden once the popup opens, so it cannot be pressed again from the table.
        declare.setVisibility(View.GONE);
        if (!is_final_finish) {
            status_message.setText("To see Popup detail");
            click.setVisibility(View.VISIBLE);
        }
        close = (TextView) mView.findViewById(R.id.pop_up_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                is_popup_open = false;
                popUp.dismiss();
            }
        });
    }

    private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
        ImageView bmImage;

        public DownloadImageTask(ImageView bmImage) {
            this.bmImage = bmImage;
        }

        protected Bitmap doInBackground(String... urls) {
            String urldisplay = urls[0];
            Bitmap mIcon11 = null;
            try {
                mIcon11 = BitmapFactory.decodeStream(new URL(urldisplay).openStream());
            } catch (Exception e) {
                Log.e("Error", e.getMessage());
                e.printStackTrace();
            }
            return mIcon11;
        }

        protected void onPostExecute(Bitmap result) {
            bmImage.setImageBitmap(result);
        }
    }

    /**
     * Shows a message dialog that closes through its OK text; closing clears is_sit_clicked so a
     * seat can be requested again.
     */
    private void callSimpledialog(String text) {
        Dialog dialog = new Dialog(TwoPlayerGameActivity.this);
        dialog.setContentView(R.layout.simple_dialog_layout);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView txt_msg = (TextView) dialog.findViewById(R.id.simple_dialog_text);
        txt_msg.setText(text);
        TextView txt_ok = (TextView) dialog.findViewById(R.id.simple_dialog_ok);
        txt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                is_sit_clicked = false;
                dialog.dismiss();
            }
        });
    }
}
