package com.pelnetec.mbhitech.bullrummy.CashGame.Activity;

import android.media.MediaPlayer;
import android.os.Vibrator;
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
import com.pelnetec.mbhitech.bullrummy.R;
import com.squareup.picasso.Picasso;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * Two-player cash game table. The socket listeners below update the table, cards,
 * timers and results on the UI thread.
 */
public class TwoPlayerGameActivity extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener
{


    private String mUsername, mUserId;
    RelativeLayout login_timer_layout, opp_timer_layout, user_one_layout, user_two_layout;

    PopupWindow popUp;
    int join_user_count = 0;

    int sit_value = 0;
    View mView;
    double player_amount, entered_amount;
    int round_no = 0;
    int group_count = 0,group_no=0,game_start=0;
    int group_size = 0,total_card_size=0;
    String username_str;
    String group_id = "1";
    String side_joker,turn = "",turn_of_user="";
    private Boolean isConnected = false, is_sit_clicked = false,open_close_click=false, is_discarded = false;
    Boolean is_dialog_button_clicked = false;
    Boolean is_sorted = false,is_grouped=false,initial_group=false,is_finished=false, is_declared = false,is_popup_open=false,is_final_finish=false,activity_timer_status=false;
    Boolean is_group_clicked = false, is_add_here_clicke = false, is_sort_clicked = false, is_finish_clicked = false, card_selected = false, is_declare_clicked = false, is_discard_clicked = false,is_drop_clicked=false,is_joker_card=false;
    int selected_image_count = 0;
    Boolean is_audio_enable=true, is_vibrate_enable=true;
    Boolean play_first=true;

    List<Integer> selected_parents = new ArrayList<>();
    List<AssignedCards> assignedCardsList = new ArrayList<>();
    List<AssignedCards> openCardsList = new ArrayList<>();
    List<AssignedCards> closeCardsList = new ArrayList<>();
    List<AssignedCards> selectedCardsList = new ArrayList<>();
    List<AssignedCards> CardsSuitCList = new ArrayList<>();
    List<AssignedCards> CardsSuitHList = new ArrayList<>();
    List<AssignedCards> CardsSuitDList = new ArrayList<>();
    List<AssignedCards> CardsSuitSList = new ArrayList<>();
    List<AssignedCards> CardsGroup5List = new ArrayList<>();
    List<AssignedCards> CardsGroup6List = new ArrayList<>();
    List<AssignedCards> CardsGroup7List = new ArrayList<>();

    TextView login_timer,opp_timer, username1, username2, amount1, amount2, status_message, popup_timer;
    ImageView first_user_card, first_opp_card,joker_card, finish_card;
    ImageView delar,delar_top, sit_up, sit_below;
    Button drop,declare;

    WebView loading1, loading2;
    Vibrator vibrator;

    AssignedCards recentSelectedCards = new AssignedCards();

    private Socket mSocket;

    private boolean disselect = false;


    private Emitter.Listener onConnect = new Emitter.Listener() {
        @Override
        public void call(Object... args) {



            mSocket.emit("user_opened_join_group", mUsername, group_id);


            mSocket.emit("player_exist_in_table", mUsername, group_id);

        }
    };

    private Emitter.Listener onDisconnect = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String username = (String) args[0];
                    String groupId = args[1].toString();
                    if(group_id.equals(groupId))
                    {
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

    private Emitter.Listener onPlayerConnectTable = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {


                    int args_length = args.length;
                    String username = (String) args[0];
                    String groupID = args[1].toString();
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

    private Emitter.Listener userJoinGroupCheck = new Emitter.Listener() {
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

                    if (username_str.equals(mUsername)) {
                        is_sit_clicked = true;
                        sit_value = seat;
                        player_amount = room_amount;

                    }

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
            });
        }
    };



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
                    round_no = (int) args[3];
                    int is_start = (int) args[4];
                    player_amount = Double.parseDouble(args[5].toString());
                    String amount_str = (String) args[6];
                    String is_watcher = args[7].toString();
                    int turn_id = (int)args[8];



                    if (group_id.equals(groupID)) {

                        if (is_watcher.equals("false")) {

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
                                    String str1 = username1.getText().toString();
                                    String str2 = amount1.getText().toString();
                                    username2.setText(str1);
                                    amount2.setText("" + str2);
                                    username1.setText(mUsername);
                                    amount1.setText("" + entered_amount);
                                }
                            }
                        }

                        if (is_start != -1) {

                            activity_timer_status = false;

                            status_message.setVisibility(View.VISIBLE);
                            set_visibility();
                            status_message.setText("Game will start within " + is_start + " seconds..!");

                            if(is_popup_open){
                                popup_timer.setVisibility(View.VISIBLE);
                                popup_timer.setText("Game will start within " + is_start + " seconds..!");
                            }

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
                                if (user_turn.equals("true")) {

                                    status_message.setVisibility(View.VISIBLE);
                                    status_message.setText("You will Play First.");
                                    delar.setVisibility(View.VISIBLE);

                                } else {
                                    String opp_name = username2.getText().toString();
                                    status_message.setVisibility(View.VISIBLE);
                                    status_message.setText(opp_name + " will play first.");
                                    delar_top.setVisibility(View.VISIBLE);
                                }

                                callTimer(5);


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

                                side_joker = object.getString("sidejoker");
                                JSONArray arrCloseCards = object.optJSONArray("closedcards_path");
                                int len = arrCloseCards.length();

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
                    turn = object.optString("myturn");
                    turn_of_user = object.optString("turn_of_user");
                    String groupId = object.optString("group_id");
                    String game_timer = object.optString("game_timer");
                    turn_timer.is_discard = object.optString("is_discard");
                    int round_ID = object.optInt("round_id");

                    if (group_id.equals(groupId))

                    {
                        if (round_no == round_ID) {
                            System.out.println("==================turn in turnTimer=" + turn);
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
                            if (game_timer_int == 30) {
                                MediaPlayer mp = MediaPlayer.create(TwoPlayerGameActivity.this, R.raw.turn);
                                mp.start();
                            }

                            if (game_timer_int <= 10) {

                                MediaPlayer mp = MediaPlayer.create(TwoPlayerGameActivity.this, R.raw.player_timer);
                                mp.start();
                            }

                            int cards_size = (is_grouped==false&&is_sorted==false&&initial_group==false)?assignedCardsList.size():total_card_size;
                            if (turn.equals("true") && cards_size==13&&is_finished==false) {
                                drop.setVisibility(View.VISIBLE);
                            } else {
                                drop.setVisibility(View.GONE);
                            }

                            // time ran out after picking a card: discard it automatically
                            if (turn.equals("true") && game_timer.equals("1") && open_close_click.equals(true) && is_discarded.equals(false) && is_finished.equals(false))
                            {

                                String card_id = recentSelectedCards.id;
                                String card_path = recentSelectedCards.card_path;
                                Gson gson = new GsonBuilder().create();
                                String card_response = gson.toJson(recentSelectedCards);
                                if (!is_sorted && !is_grouped && !initial_group) {

                                    group_no=0;

                                }
                                auto_discard_card(card_id, card_path, card_response, group_no);
                                open_close_click = false;
                            }

                            // time ran out after finishing: declare automatically
                            if (turn.equals("true") && game_timer.equals("1") && is_finished && is_declared.equals(false))
                            {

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
                                mSocket.emit("declare_game", card_obj);

                                callPopUpInflater();
                            }

                        }
                    }
                }
            });
        }
    };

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

                                selectedCardsList.clear();
                                selected_parents.clear();
                                CardsSuitCList.clear();
                                CardsSuitHList.clear();
                                CardsSuitDList.clear();
                                CardsSuitSList.clear();
                                CardsGroup5List.clear();
                                CardsGroup6List.clear();
                                CardsGroup7List.clear();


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


    private Emitter.Listener openCloseClickCount = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int args_length = args.length;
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

                            if (is_audio_enable)
                            {
                                MediaPlayer mp = MediaPlayer.create(TwoPlayerGameActivity.this, R.raw.pick_discard);
                                mp.start();
                            }
                            if(is_vibrate_enable){
                                vibrator.vibrate(100);

                            }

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
                                if(!openCardsList.contains(assignedCards)) {
                                    openCardsList.add(assignedCards);

                                }
                            }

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

                        LinearLayout layoutGroup1 = (LinearLayout) mView.findViewById(R.id.login_user_cards);
                        LinearLayout layoutGroup2 = (LinearLayout) mView.findViewById(R.id.login_user_cards2);

                    TextView user_name = (TextView)mView.findViewById(R.id.login_user_name);
                    user_name.setText(username);
                    is_discard_clicked = false;

                    showfinalCards(layoutGroup1,layoutGroup2,CardsSuitCList,CardsSuitHList,CardsSuitDList,CardsSuitSList,CardsGroup5List,CardsGroup6List,CardsGroup7List);

                }
            });
        }
    };



    private Emitter.Listener onFinalDeclare = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int args_length = args.length;
                    JSONObject object = (JSONObject) args[0];
                    is_final_finish = true;
                    String username = object.optString("user");
                    int is_declare = object.optInt("declared");
                    int grpID = object.optInt("group");
                    String prev_pl = object.optString("prev_pl");
                    String opp_user = object.optString("opp_user");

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


                    if(username.equals(mUsername)) {
                        LinearLayout layoutGroup1 = (LinearLayout) mView.findViewById(R.id.login_user_cards);
                        LinearLayout layoutGroup2 = (LinearLayout) mView.findViewById(R.id.login_user_cards2);

                        TextView user_name = (TextView) mView.findViewById(R.id.login_user_name);
                        user_name.setText(mUsername);


                        showfinalCards(layoutGroup1, layoutGroup2, CardsSuitCList, CardsSuitHList, CardsSuitDList, CardsSuitSList, CardsGroup5List, CardsGroup6List, CardsGroup7List);
                    }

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

                    String game_score = object.optString("game_score");
                    String amount_won = object.optString("amount_won");
                    String  opp_game_score= object.optString("opp_game_score");
                    String opp_amount_won = object.optString("opp_amount_won");


                    if(!is_popup_open){

                        callPopUpInflater();

                        LinearLayout layoutGroup1 = (LinearLayout) mView.findViewById(R.id.login_user_cards);
                        LinearLayout layoutGroup2 = (LinearLayout) mView.findViewById(R.id.login_user_cards2);

                        TextView user_name = (TextView) mView.findViewById(R.id.login_user_name);
                        user_name.setText(mUsername);

                        showfinalCards(layoutGroup1, layoutGroup2, CardsSuitCList, CardsSuitHList, CardsSuitDList, CardsSuitSList, CardsGroup5List, CardsGroup6List, CardsGroup7List);

                    }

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


                    ImageView imageView = (ImageView)mView.findViewById(R.id.joker_card);
                    String ump = Constants.IMAGE_URL + side_joker;
                    Picasso.with(TwoPlayerGameActivity.this).load(ump).fit().into(imageView);

                    showfinalCards(layoutGroup1,layoutGroup2,CardsSuitCListOpp,CardsSuitHListOpp,CardsSuitDListOpp,CardsSuitSListOpp,CardsGroup5ListOpp,CardsGroup6ListOpp,CardsGroup7ListOpp);

                }
            });
        }
    };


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
                                mSocket.emit("user1_join_group", mUsername, sit_value, group_id,round_no, 0, player_amount, "female", "mobile", mUserId);
                                clearOnFinishGame();
                            }
                        }
                    }
                }
            });
        }
    };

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

                    join_user_count--;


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

                    if(status_message.getText().toString().equals("Waiting for another user to join table")){

                        status_message.setText("");

                    }else{

                        status_message.setText("Waiting for another user to join table");
                    }



                }
            });
        }
    };

    private Emitter.Listener onUserLowBalance = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    int args_length = args.length;

                    String msg = "You do not have sufficient balance to play game.";

                    callSimpledialog(msg);

                }
            });
        }
    };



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

                        callPopUpInflater();

                        LinearLayout layoutGroup1 = (LinearLayout) mView.findViewById(R.id.login_user_cards);
                        LinearLayout layoutGroup2 = (LinearLayout) mView.findViewById(R.id.login_user_cards2);

                        TextView user_name = (TextView) mView.findViewById(R.id.login_user_name);
                        user_name.setText(mUsername);


                        LinearLayout layoutGroup4 = (LinearLayout) mView.findViewById(R.id.opponent_cards);
                        LinearLayout layoutGroup5 = (LinearLayout) mView.findViewById(R.id.opponent_cards2);

                        TextView txt_opp_username = (TextView) mView.findViewById(R.id.opponent_user_name);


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
                        String ump = Constants.IMAGE_URL + side_joker;
                        Picasso.with(TwoPlayerGameActivity.this).load(ump).fit().into(imageView);

                        showfinalCards(layoutGroup1, layoutGroup2, CardsSuitCList, CardsSuitHList, CardsSuitDList, CardsSuitSList, CardsGroup5List, CardsGroup6List, CardsGroup7List);
                        showfinalCards(layoutGroup4, layoutGroup5, CardsSuitCListOpp, CardsSuitHListOpp, CardsSuitDListOpp, CardsSuitSListOpp, CardsGroup5ListOpp, CardsGroup6ListOpp, CardsGroup7ListOpp);

                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                }
            });
        }
    };

    private Emitter.Listener onUpdateAmount = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int args_length = args.length;
                    String login_user_name = args[0].toString();
                    double this_user_amount = Double.parseDouble(args[2].toString());
                    double opp_user_amount = Double.parseDouble(args[4].toString());

                    if(login_user_name.equals(mUsername)) {
                        player_amount = this_user_amount;
                        amount1.setText("" + this_user_amount);
                        amount2.setText("" + opp_user_amount);
                    }
                }
            });
        }
    };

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

    Boolean test = false;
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

}
