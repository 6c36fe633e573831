package com.pelnetec.mbhitech.bullrummy;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.AssignedCards;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.TurnTimer;
import com.squareup.picasso.Picasso;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TwoPlayerGameActivity extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener {

    View mView;
    //Timer Variables
    TextView login_timer,opp_timer,popup_timer;
    RelativeLayout login_timer_layout,opp_timer_layout;

    //Variables for Game
    TextView username1, amount1, username2, amount2, status_message;
    String username_str;
    int join_user_count = 0;
    int player_amount, entered_amount, sit_value = 0, round_no = 0;
    int group_count = 0, group_no = 0, game_start = 0, group_size = 0, total_card_size = 0;
    String turn = "", turn_of_user = "";
    String group_id = "1";
    private Boolean isConnected = false, is_sit_clicked = false, open_close_click = false, is_discarded = false;
    Boolean is_dialog_button_clicked = false, is_sorted = false, is_grouped = false, initial_group = false, is_finished = false;
    Boolean is_declared = false, is_popup_open = false, is_final_finish = false, activity_timer_status = false;
    Boolean is_group_clicked = false, is_add_here_clicke = false, is_sort_clicked = false, is_finish_clicked = false;
    Boolean card_selected = false, is_declare_clicked = false, is_discard_clicked = false, is_drop_clicked = false;
    Boolean is_joker_card = false;
    int selected_image_count = 0;
    List<Integer> selected_parents = new ArrayList<>();
    List<AssignedCards> assignedCardsList = new ArrayList<>();//Take each user assigned card List
    List<AssignedCards> openCardsList = new ArrayList<>();//Take the open card list for each Opened card from each Instance
    List<AssignedCards> closeCardsList = new ArrayList<>();//Take the Close card list for each pickup from close card from each Instance
    List<AssignedCards> selectedCardsList = new ArrayList<>();// list to take all selected Cards in one list
    List<AssignedCards> CardsSuitCList = new ArrayList<>();//list to take first group card list
    List<AssignedCards> CardsSuitHList = new ArrayList<>();//list to take second group card list
    List<AssignedCards> CardsSuitDList = new ArrayList<>();//list to take third group card list
    List<AssignedCards> CardsSuitSList = new ArrayList<>();//list to take fourth group card list
    List<AssignedCards> CardsGroup5List = new ArrayList<>();//list to take fifth group card list
    List<AssignedCards> CardsGroup6List = new ArrayList<>();//list to take sixth group card list
    List<AssignedCards> CardsGroup7List = new ArrayList<>();//list to take seventh group card list
    AssignedCards recentSelectedCards = new AssignedCards();//Card discarded automatically when the turn timer runs out
    private boolean disselect = false;

    //Declare Buttons
    Button declare;
    //Declare ImageViews
    ImageView sit_up, first_opp_card, first_user_card, joker_card, sit_below, finish_card;
    RelativeLayout user_one_layout, user_two_layout;
    WebView loading1, loading2;
    //Variables
    PopupWindow popUp;

    //Declare for Socket Validations
    private Socket mSocket;
    private String mUsername;
    //Side joker card path
    String side_joker;

    public TwoPlayerGameActivity() {
    }

    //Listener when it connect successfully with socket
    private Emitter.Listener onConnect = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            mSocket.emit("user_opened_join_group", mUsername, group_id);
            mSocket.emit("player_exist_in_table", mUsername, group_id);
        }
    };
    //Listener when it disconnect with socket
    private Emitter.Listener onDisconnect = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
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
                    if (username_str.equals(mUsername)) {
                        is_sit_clicked = true;
                        sit_value = join_seat;
                        player_amount = join_amount;
                    }
                    //Only update the seat layout when the player is not already on the table
                    if (group_id.equals(join_group) && is_exist.equals("false")) {
                        //If join seat is one then set visibility this layout
                        if (join_seat == 1) {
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
                        if (join_user_count == 0) {
                            status_message.setVisibility(View.VISIBLE);
                            status_message.setText("Waiting for another user to join table");
                        }
                        join_user_count++;
                        if (join_is_exist.equals("false")) {
                            if (join_user_count == 1) {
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
                                    String temp_str = username1.getText().toString();
                                    String temp_amount = amount1.getText().toString();
                                    username2.setText(temp_str);
                                    amount2.setText("" + temp_amount);
                                    username1.setText(mUsername);
                                    amount1.setText("" + entered_amount);
                                }
                            }
                        }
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
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int len = args.length;
                    try {
                        JSONObject data = (JSONObject) args[0];
                        String myturn = data.getString("myturn");
                        String gotGroup = data.optString("group_id");
                        int gotRound = data.optInt("round_no");
                        if (group_id.equals(gotGroup) && round_no == gotRound) {
                            if (myturn.equals("true")) {
                                status_message.setVisibility(View.VISIBLE);
                                status_message.setText("You will Play First.");
                            } else {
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
                            side_joker = data.getString("sidejoker");
                            //Connect Closed Card Object from socket
                            JSONArray close_array = data.optJSONArray("closedcards_path");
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
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int len = args.length;
                    JSONObject data = (JSONObject) args[0];
                    TurnTimer object = new TurnTimer();
                    object.id = data.optString("id");
                    turn = data.optString("myturn");
                    turn_of_user = data.optString("turn_of_user");
                    String gotGroup = data.optString("group_id");
                    String game_timer = data.optString("game_timer");
                    object.is_discard = data.optString("is_discard");
                    int gotRound = data.optInt("round_id");
                    if (group_id.equals(gotGroup) && round_no == gotRound) {
                        System.out.println("==================turn in turnTimer=" + turn);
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
                            String selected_card_id = recentSelectedCards.id;
                            String selected_card_path = recentSelectedCards.card_path;
                            Gson gson = new GsonBuilder().create();
                            String selected_card_json = gson.toJson(recentSelectedCards);

                            if (is_sorted == false && is_grouped == false && initial_group == false) {
                                group_no = 0;
                            }
                            Toast.makeText(getApplicationContext(), "auto discard selected_card_path: " + selected_card_path, Toast.LENGTH_LONG).show();
                            auto_discard_card(selected_card_id, selected_card_path, selected_card_json, group_no);
                            open_close_click = false;

                        }
                        //Timer ran out after finishing: declare automatically
                        if (turn.equals("true") && game_timer.equals("1") && is_finished == true && is_declared.equals(false)) {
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
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int len = args.length;
                    is_joker_card = false;//Set the values as false and after true in case of any selection
                    JSONObject data = (JSONObject) args[0];
                    String g_user = data.optString("user");
                    String gotGroup = data.optString("group");
                    int gotRound = data.optInt("round_id");
                    String g_card = data.optString("card");
                    if (group_id.equals(gotGroup) && round_no == gotRound) {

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
                                if (closeCardsList.get(a).id.equals(selectedCardsListData.id)) {
                                    closeCardsList.remove(a);
                                }
                            }


                        }

                        String g_open_close_path = data.optString("path");//Take open or close card as parameters
                        JSONArray open_arr = data.optJSONArray("open_arr");

                        //When picked from closed cards, replace the closed card list with open_arr
                        if (g_card.equals("close") && open_arr.length() > 0) {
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

                    LinearLayout login_user_cards = (LinearLayout) mView.findViewById(R.id.login_user_cards);
                    LinearLayout login_user_cards2 = (LinearLayout) mView.findViewById(R.id.login_user_cards2);

                    TextView login_user_name = (TextView) mView.findViewById(R.id.login_user_name);
                    login_user_name.setText(g_user);

                    is_discard_clicked = false;
                    showfinalCards(login_user_cards, login_user_cards2, grp_first_List, grp_second_List, grp_third_List, grp_four_List, grp_five_List, grp_six_List, grp_seven_List);

                }
            });
        }
    };
    //Listener when User finally wins
    private Emitter.Listener onFinalDeclare = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int len = args.length;
                    JSONObject data = (JSONObject) args[0];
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

                    if (!is_popup_open) {
                        callPopUpInflater();
                        LinearLayout login_user_cards = (LinearLayout) mView.findViewById(R.id.login_user_cards);
                        LinearLayout login_user_cards2 = (LinearLayout) mView.findViewById(R.id.login_user_cards2);

                        TextView login_user_name = (TextView) mView.findViewById(R.id.login_user_name);
                        login_user_name.setText(mUsername);

                        showfinalCards(login_user_cards, login_user_cards2, grp_first_List, grp_second_List, grp_third_List, grp_four_List, grp_five_List, grp_six_List, grp_seven_List);

                    }

                    LinearLayout opp_cards = (LinearLayout) mView.findViewById(R.id.opponent_cards);
                    LinearLayout opp_cards2 = (LinearLayout) mView.findViewById(R.id.opponent_cards2);

                    TextView opponent_user_name = (TextView) mView.findViewById(R.id.opponent_user_name);
                    opponent_user_name.setText(opp_user);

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

                    showfinalCards(opp_cards, opp_cards2, opp_grp1_List, opp_grp2_List, opp_grp3_List, opp_grp4_List, opp_grp5_List, opp_grp6_List, opp_grp7_List);
                }
            });
        }
    };
    //Listener when game finished After Score Declaration
    private Emitter.Listener onGameFinished = new Emitter.Listener() {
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

                        callPopUpInflater();
                        LinearLayout login_user_cards = (LinearLayout) mView.findViewById(R.id.login_user_cards);
                        LinearLayout login_user_cards2 = (LinearLayout) mView.findViewById(R.id.login_user_cards2);
                        TextView login_user_name = (TextView) mView.findViewById(R.id.login_user_name);
                        login_user_name.setText(mUsername);

                        LinearLayout opp_cards = (LinearLayout) mView.findViewById(R.id.opponent_cards);
                        LinearLayout opp_cards2 = (LinearLayout) mView.findViewById(R.id.opponent_cards2);
                        TextView opp_user_name = (TextView) mView.findViewById(R.id.opponent_user_name);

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
                        amount1.setText("" + gotAmount);
                        amount2.setText("" + gotOppAmount);
                    }
                    Toast.makeText(getApplicationContext(), "onUpdateAmount", Toast.LENGTH_LONG).show();

                }
            });
        }
    };
}
