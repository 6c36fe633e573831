package com.pelnetec.mbhitech.bullrummy.FreeGame.Fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.AssignedCards;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.FinalJoinedUsers;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.JoinedUsers;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.TurnCard;
import com.pelnetec.mbhitech.bullrummy.R;
import com.squareup.picasso.Picasso;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FreePappluSixPlayerGameFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {

    boolean timerStartUser6 = false, timerStartUser5 = false, timerStartUser4 = false, timerStartUser3 = false, timerStartUser2 = false, timerStartUser1 = false;

    LinearLayout user1, user2, user3, user4, user5, user6;
    ImageView declare_status_icon1, declare_status_icon2, declare_status_icon3, declare_status_icon4, declare_status_icon5, declare_status_icon6,
            status_icon1, status_icon2, status_icon3, status_icon4, status_icon5, status_icon6;
    SharedPreferences preference;

    Context context;
    boolean isJoined = false, isWaiting = false;
    Button sort, drop, discard, declare, finish, btnOk, btn_play, sit_here1, sit_here2, sit_here3, sit_here4, sit_here5, sit_here6;
    RelativeLayout card_back_layout, initial_card_layout, user1_layout, user2_layout, user3_layout, user4_layout, user5_layout, user6_layout;
    TextView user1_disconnect, username1, amount1, poolamount1, user1_waiting,
            user2_disconnect, username2, amount2, poolamount2, user2_waiting,
            user3_disconnect, username3, amount3, poolamount3, user3_waiting,
            user4_disconnect, username4, amount4, poolamount4, user4_waiting,
            user5_disconnect, username5, amount5, poolamount5, user5_waiting,
            user6_disconnect, username6, amount6, poolamount6, user6_waiting, roundIdTxt, status_message, txtFinish, popup_timer, close;
    ImageView flip_card, side_discard, joker_card, finish_card, back, card_image_button, open_card, user1Image, user2Image, user3Image, user4Image, user5Image, user6Image, img_papplu_card;
    WebView loading1, loading2, loading3, loading4, loading5, loading6;
    Boolean isConnected = false, is_sit_clicked = false, is_dialog_button_clicked = false, is_sort_clicked = false, is_finished = false, is_finish_clicked = false,
            is_discarded = false, is_discard_clicked = false, is_popup_open = false, is_final_finish = false, is_declare_clicked = false, is_declared = false,
            is_sorted = false, is_grouped = false, initial_group = false, activity_timer_status = false, dragdrop = false, open_close_click = false, disable_drop = false,
            is_group_clicked = false, add_here_clicked = false;
    double entered_amount, player_amount;
    int height, width;
    Animation animation3;
    PopupWindow popUp;
    ProgressBar progressBarCircleUser1, progressBarCircleUser2, progressBarCircleUser3, progressBarCircleUser4, progressBarCircleUser5, progressBarCircleUser6;
    ImageView progressImageUser1, progressImageUser2, progressImageUser3, progressImageUser4, progressImageUser5, progressImageUser6;
    private Socket mSocket;
    private String mUserId, mUsername;
    private boolean disselect = false;
    private boolean is_joker_card = false, isPlayClicked = false, isStandUp = false;
    Boolean mUserDropped = false, mUserWrongDeclared = false;
    Button btn_standUp;
    Boolean is_vibrate_enable = true, is_audio_enable = true;
    Vibrator vibrator;

    ProgressDialog pdnew;

    int sit_value = 2;

    String group_id, side_joker, game_type;

    String min_table_value;

    private CountDownTimer countDownTimerUser1, countDownTimerUser2, countDownTimerUser3, countDownTimerUser4, countDownTimerUser5, countDownTimerUser6;


    public FreePappluSixPlayerGameFragment() {
        isTimerSet = false;
        group_no = 0;
        total_card_size = 0;
        group_size = 0;
        group_count = 0;
        poolamt = 0;
        player_poolamount = 0;
        poolamount = 0;
        grpNo = 0;
        miliSecond = 0;
        gameTime = 0;
        round_no = 0L;
        turn = "";
        current_turn_of_user = "";
        side_joker_name = "";
        pointValue = "";
        papplu_Joker = "";
        joinedUsersList = new ArrayList<>();
        tempJoinedUsersList = new ArrayList<>();
        assignedCardsList = new ArrayList<>();
        openCardsList = new ArrayList<>();
        closeCardsList = new ArrayList<>();
        selectedCardsList = new ArrayList<>();
        selected_parents = new ArrayList<>();
        joinedUsersTurnCard = new ArrayList<>();
        tempJoinedUsersTurnCard = new ArrayList<>();
        finalJoinedUsersList = new ArrayList<>();
        CardsSuitCList = new ArrayList<>();
        CardsSuitHList = new ArrayList<>();
        CardsSuitDList = new ArrayList<>();
        CardsSuitSList = new ArrayList<>();
        CardsGroup5List = new ArrayList<>();
        CardsGroup6List = new ArrayList<>();
        CardsGroup7List = new ArrayList<>();
        group1List = new ArrayList<>();
        group2List = new ArrayList<>();
        group3List = new ArrayList<>();
        group4List = new ArrayList<>();
        group5List = new ArrayList<>();
        group6List = new ArrayList<>();
        group7List = new ArrayList<>();
        recentSelectedCards = new AssignedCards();
        ipAddress = "";
        port = "";
        sound = "ON";
        vibrate = "ON";
        pureSequenceCount = 0;
        impureSequenceCount = 0;
        isDeclare = false;
        isFinish = false;
        isRefresh = false;
        isWinnerPlay = false;
        play_first = true;
        freePointRummyTableList = new ArrayList<>();

        /*Socket Connectivity*/
        onConnect = new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                poolamt = poolamount;

                Log.e("POOLAMOUNT", poolamt + "");

                if (game_type.equalsIgnoreCase("Pool Rummy")) {

                    mSocket.emit("check_if_joined_player_pool", mUsername, group_id);

                } else {
                    mSocket.emit("check_if_joined_player", mUsername, group_id);
                }
            }
        };


        onGameNoEnough = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int length = args.length;
                        String user = args[0].toString();
                        String groupId = args[1].toString();
                        if (mUsername.equals(user) && group_id.equals(groupId)) {
                            final Dialog dialog = new Dialog(getActivity());
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog.setContentView(R.layout.dialog_not_enough_point);
                            dialog.setCancelable(false);
                            Button btnOk = dialog.findViewById(R.id.btnOk);
                            btnOk.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    dialog.dismiss();
                                    getActivity().finish();
                                }
                            });
                            dialog.show();
                            mSocket.close();
                        }
                    }
                });
            }
        };


        onDisconnect = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String username = (String) args[0];
                        String groupId = args[1].toString();

                        if (group_id.equals(groupId)) {

                            if (username.equals(username1.getText().toString())) {
                                user1_disconnect.setVisibility(View.VISIBLE);
                                user1_disconnect.setText("Disconnected");
                                user1.setVisibility(View.GONE);
                            } else if (username.equals(username2.getText().toString())) {
                                user2_disconnect.setVisibility(View.VISIBLE);
                                user2_disconnect.setText("Disconnected");
                                user2.setVisibility(View.GONE);
                            } else if (username.equals(username3.getText().toString())) {
                                user3_disconnect.setVisibility(View.VISIBLE);
                                user3_disconnect.setText("Disconnected");
                                user3.setVisibility(View.GONE);
                            } else if (username.equals(username4.getText().toString())) {
                                user4_disconnect.setVisibility(View.VISIBLE);
                                user4_disconnect.setText("Disconnected");
                                user4.setVisibility(View.GONE);
                            } else if (username.equals(username5.getText().toString())) {
                                user5_disconnect.setVisibility(View.VISIBLE);
                                user5_disconnect.setText("Disconnected");
                                user5.setVisibility(View.GONE);
                            } else if (username.equals(username6.getText().toString())) {
                                user6_disconnect.setVisibility(View.VISIBLE);
                                user6_disconnect.setText("Disconnected");
                                user6.setVisibility(View.GONE);
                            }

                        }

                    }
                });
            }
        };

        onPlayerConnectTable = new Emitter.Listener() {

            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        int length = args.length;
                        String username = args[0].toString();
                        String groupId = args[1].toString();
                        String userClick = args[2].toString();


                        if (group_id.equals(groupId) && !isJoined) {

                            if (userClick.equals("1")) {
                                onPlayerConnectTable_visibility(loading1, sit_here1);
                            } else if (userClick.equals("2")) {
                                onPlayerConnectTable_visibility(loading2, sit_here2);
                            } else if (userClick.equals("3")) {
                                onPlayerConnectTable_visibility(loading3, sit_here3);
                            } else if (userClick.equals("4")) {
                                onPlayerConnectTable_visibility(loading4, sit_here4);
                            } else if (userClick.equals("5")) {
                                onPlayerConnectTable_visibility(loading5, sit_here5);
                            } else if (userClick.equals("6")) {
                                onPlayerConnectTable_visibility(loading6, sit_here6);
                            }

                        }

                    }
                });
            }
        };

        onPlayerNotConnectTable = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        int length = args.length;
                        String username = args[0].toString();
                        String groupId = args[1].toString();
                        String userClick = args[2].toString();

                        if (!mUsername.equals(username) && group_id.equals(groupId) && !isJoined) {

                            if (userClick.equals("1")) {
                                onPlayerNotConnectTable_visibility(loading1, sit_here1);
                            } else if (userClick.equals("2")) {
                                onPlayerNotConnectTable_visibility(loading2, sit_here2);
                            } else if (userClick.equals("3")) {
                                onPlayerNotConnectTable_visibility(loading3, sit_here3);
                            } else if (userClick.equals("4")) {
                                onPlayerNotConnectTable_visibility(loading4, sit_here4);
                            } else if (userClick.equals("5")) {
                                onPlayerNotConnectTable_visibility(loading5, sit_here5);
                            } else if (userClick.equals("6")) {
                                onPlayerNotConnectTable_visibility(loading6, sit_here6);
                            }

                        }

                    }
                });
            }
        };

        userJoinGroupCheck = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int length = args.length;

                        String userName = args[0].toString();
                        Log.e("userName", userName);

                        String seatNo = args[1].toString();

                        String groupNo = args[2].toString();

                        String amount = args[3].toString();

                        String sit_here = args[4].toString();

                        String dropped = args[5].toString();

                        try {
                            if (group_id.equals(groupNo) && dropped.equals("false")) {
                                is_finished = false;

                                JSONArray jsonName = new JSONArray(userName);
                                JSONArray jsonSeatNo = new JSONArray(seatNo);
                                JSONArray jsonAmount = new JSONArray(amount);


                                List<Integer> arraySeatNo = new ArrayList<>();
                                for (int i = 0; i < jsonName.length(); i++) {
                                    String name = jsonName.optString(i);
                                    int seats = jsonSeatNo.optInt(i);
                                    double amt = jsonAmount.optDouble(i);
                                    arraySeatNo.add(seats);
                                    playerJoinTable(i, seats, name, amt, 0, jsonName.length());
                                }

                                double play_chips = Double.parseDouble(preference.getString("PLAY_CHIPS", "0"));

                                double min = Double.parseDouble(min_table_value);
                                double max = min * 10;
                                if (max >= min && max <= max) {

                                    if (max <= play_chips) {
                                        entered_amount = max;
                                    } else {
                                        entered_amount = play_chips;
                                    }
                                }

                                if (!is_sit_clicked && !isStandUp) {
                                    try {

                                        if (pdnew != null) {
                                            pdnew.dismiss();
                                        }

                                    } catch (IllegalArgumentException ex) {
                                        ex.printStackTrace();
                                        pdnew.dismiss();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                        pdnew.dismiss();
                                    }

                                    if (play_chips > Double.parseDouble(min_table_value)) {

                                        if (arraySeatNo.size() < 6) {
                                            if (!arraySeatNo.contains(1)) {
                                                sit_value = 1;

                                                is_sit_clicked = true;
                                                isStandUp = false;

                                                sitHere();

                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Constants.onGameLoby = false;
                                                    }
                                                }, 15000);
                                            } else if (!arraySeatNo.contains(2)) {
                                                sit_value = 2;

                                                is_sit_clicked = true;
                                                isStandUp = false;

                                                sitHere();

                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Constants.onGameLoby = false;
                                                    }
                                                }, 15000);
                                            } else if (!arraySeatNo.contains(3)) {
                                                sit_value = 3;

                                                is_sit_clicked = true;
                                                isStandUp = false;

                                                sitHere();

                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Constants.onGameLoby = false;
                                                    }
                                                }, 15000);
                                            } else if (!arraySeatNo.contains(4)) {
                                                sit_value = 4;

                                                is_sit_clicked = true;
                                                isStandUp = false;

                                                sitHere();

                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Constants.onGameLoby = false;
                                                    }
                                                }, 15000);
                                            } else if (!arraySeatNo.contains(5)) {
                                                sit_value = 5;

                                                is_sit_clicked = true;
                                                isStandUp = false;

                                                sitHere();

                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Constants.onGameLoby = false;
                                                    }
                                                }, 15000);
                                            } else if (!arraySeatNo.contains(6)) {
                                                sit_value = 6;

                                                is_sit_clicked = true;
                                                isStandUp = false;

                                                sitHere();

                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Constants.onGameLoby = false;
                                                    }
                                                }, 15000);
                                            }
                                        }
                                    } else {
                                        openPointNotAvailableDialog();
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

        showSixGameData = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int length = args.length;

                        String userName = args[0].toString();
                        Log.e("userName", userName);

                        String seatNo = args[1].toString();

                        String groupNo = args[2].toString();

                        String amount = args[3].toString();

                        String poolAmount = args[4].toString();

                        String sit_here = args[5].toString();

                        String dropped = args[6].toString();

                        try {
                            if (group_id.equals(groupNo) && dropped.equals("false")) {
                                is_finished = false;

                                JSONArray jsonName = new JSONArray(userName);
                                JSONArray jsonSeatNo = new JSONArray(seatNo);
                                JSONArray jsonAmount = new JSONArray(amount);
                                JSONArray jsonPoolAmount = new JSONArray(poolAmount);


                                List<Integer> arraySeatNo = new ArrayList<>();
                                List<String> arrayUserName = new ArrayList<>();

                                for (int i = 0; i < jsonName.length(); i++) {
                                    String name = jsonName.optString(i);
                                    int seats = jsonSeatNo.optInt(i);
                                    double amt = jsonAmount.optDouble(i);
                                    int poolAmt = jsonPoolAmount.optInt(i);
                                    arraySeatNo.add(seats);
                                    arrayUserName.add(name);
                                    playerJoinTable(i, seats, name, amt, poolAmt, jsonName.length());
                                }

                                if (arrayUserName.contains(mUsername)) {

                                } else {
                                    double play_chips = Double.parseDouble(preference.getString("PLAY_CHIPS", "0"));

                                    double min = Double.parseDouble(min_table_value);
                                    double max = min * 10;
                                    if (max >= min && max <= max) {

                                        if (max <= play_chips) {
                                            entered_amount = max;
                                        } else {
                                            entered_amount = play_chips;
                                        }
                                    }

                                    if (!is_sit_clicked && !isStandUp) {
                                        try {

                                            if (pdnew != null) {
                                                pdnew.dismiss();
                                            }

                                        } catch (IllegalArgumentException ex) {
                                            ex.printStackTrace();
                                            pdnew.dismiss();
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                            pdnew.dismiss();
                                        }

                                        if (play_chips > Double.parseDouble(min_table_value)) {

                                            if (arraySeatNo.size() < 6) {
                                                if (!arraySeatNo.contains(1)) {
                                                    sit_value = 1;

                                                    is_sit_clicked = true;
                                                    isStandUp = false;

                                                    sitHere();

                                                    new Handler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            Constants.onGameLoby = false;
                                                        }
                                                    }, 15000);
                                                } else if (!arraySeatNo.contains(2)) {
                                                    sit_value = 2;

                                                    is_sit_clicked = true;
                                                    isStandUp = false;

                                                    sitHere();

                                                    new Handler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            Constants.onGameLoby = false;
                                                        }
                                                    }, 15000);
                                                } else if (!arraySeatNo.contains(3)) {
                                                    sit_value = 3;

                                                    is_sit_clicked = true;
                                                    isStandUp = false;

                                                    sitHere();

                                                    new Handler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            Constants.onGameLoby = false;
                                                        }
                                                    }, 15000);
                                                } else if (!arraySeatNo.contains(4)) {
                                                    sit_value = 4;

                                                    is_sit_clicked = true;
                                                    isStandUp = false;

                                                    sitHere();

                                                    new Handler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            Constants.onGameLoby = false;
                                                        }
                                                    }, 15000);
                                                } else if (!arraySeatNo.contains(5)) {
                                                    sit_value = 5;

                                                    is_sit_clicked = true;
                                                    isStandUp = false;

                                                    sitHere();

                                                    new Handler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            Constants.onGameLoby = false;
                                                        }
                                                    }, 15000);
                                                } else if (!arraySeatNo.contains(6)) {
                                                    sit_value = 6;

                                                    is_sit_clicked = true;
                                                    isStandUp = false;

                                                    sitHere();

                                                    new Handler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            Constants.onGameLoby = false;
                                                        }
                                                    }, 15000);
                                                }
                                            }
                                        } else {
                                            openPointNotAvailableDialog();
                                        }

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

        userJoinGroupCheckPool = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int length = args.length;

                        String userName = args[0].toString();

                        String seatNo = args[1].toString();

                        String groupNo = args[2].toString();

                        String amount = args[3].toString();

                        String poolAmount = args[4].toString();

                        String sit_here = args[5].toString();

                        String dropped = args[6].toString();

                        try {
                            if (group_id.equals(groupNo) && dropped.equals("false")) {
                                is_finished = false;

                                JSONArray jsonName = new JSONArray(userName);
                                JSONArray jsonSeatNo = new JSONArray(seatNo);
                                JSONArray jsonAmount = new JSONArray(amount);
                                JSONArray jsonPoolAmount = new JSONArray(poolAmount);

                                for (int i = 0; i < jsonName.length(); i++) {
                                    String name = jsonName.optString(i);
                                    int seats = jsonSeatNo.optInt(i);
                                    double amt = jsonAmount.optDouble(i);
                                    int poolAmt = jsonPoolAmount.optInt(i);
                                    playerJoinTable(i, seats, name, amt, poolAmt, jsonName.length());
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                });

            }
        };

        onPlayerJoinTable = new Emitter.Listener() {

            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {

                        int length = args.length;
                        Log.e("ARGUMENT", args.toString());
                        String grpNo = args[3].toString();
                        int activityTimer = Integer.parseInt(args[5].toString());
                        String restartGame = args[8].toString();
                        int client_timer = Integer.parseInt(args[9].toString());
                        Log.e("TIMER", String.valueOf(activityTimer));
                        Log.e("GORUPID", group_id);
                        Log.e("GORUPNO", grpNo);
                        Log.e("restart_game", grpNo);

                        boolean is_joined = isJoined;
                        Log.e("Is Joined", String.valueOf(is_joined));

                        GetUserDetails getUserDetails = new GetUserDetails();
                        getUserDetails.execute();

                        if (group_id.equals(grpNo)) {
                            if (restartGame.equals("false")) {
                                Log.e("INNNNN", "IFFFFFFFFFFFF");
                                if (activityTimer == -1) {
                                    isWaiting = false;

                                    String username = args[0].toString();

                                    String user_click = args[2].toString();
                                    user_click = user_click.replace("[", "");
                                    user_click = user_click.replace("]", "");
                                    String[] splittedUserClick = user_click.split(",");
                                    user_click = splittedUserClick[splittedUserClick.length - 1];
                                    Log.e("User CLick", user_click);

                                    String pAmount = args[6].toString();
                                    pAmount = pAmount.replace("[", "");
                                    pAmount = pAmount.replace("]", "");
                                    String[] splittedPamount = pAmount.split(",");
                                    player_amount = Double.parseDouble(splittedPamount[splittedPamount.length - 1]);
                                    Log.e("Player Amount", player_amount + "");

                                    String gender = args[7].toString();

                                    if (status_message.getText().toString().equals("")) {
                                        playerJoinTable(0, Integer.parseInt(user_click), username, player_amount, 0, 1);
                                        status_message.setVisibility(View.VISIBLE);
                                        status_message.setText("Waiting for another user to join table");
                                    }

                                } else if (activityTimer == -2) {

                                    String username = args[0].toString();
                                    Log.e("username", username);

                                    String user_click = args[2].toString();
                                    user_click = user_click.replace("[", "");
                                    user_click = user_click.replace("]", "");
                                    String[] splittedUserClick = user_click.split(",");
                                    user_click = splittedUserClick[splittedUserClick.length - 1];
                                    Log.e("User CLick", user_click);

                                    String pAmount = args[6].toString();
                                    pAmount = pAmount.replace("[", "");
                                    pAmount = pAmount.replace("]", "");
                                    String[] splittedPamount = pAmount.split(",");
                                    Double player_amount = Double.parseDouble(splittedPamount[splittedPamount.length - 1]);
                                    Log.e("Player Amount", player_amount + "");

                                    String gender = args[7].toString();

                                    if (isJoined) {
                                        isWaiting = true;

                                        if (user1_layout.getVisibility() != View.VISIBLE) {
                                            loading1.setVisibility(View.GONE);
                                            sit_here1.setVisibility(View.GONE);

                                            user1_layout.setVisibility(View.VISIBLE);

                                            username1.setText(username);

                                            amount1.setText(player_amount + "");
                                            poolamount1.setText("0");
                                            user1_waiting.setVisibility(View.VISIBLE);
                                            user1_waiting.setText("Waiting");
                                            getUserProfile(user1Image, username);

                                        } else if (user2_layout.getVisibility() != View.VISIBLE) {
                                            loading2.setVisibility(View.GONE);
                                            sit_here2.setVisibility(View.GONE);

                                            user2_layout.setVisibility(View.VISIBLE);

                                            username2.setText(username);

                                            amount2.setText(player_amount + "");
                                            poolamount2.setText("0");
                                            user2_waiting.setVisibility(View.VISIBLE);
                                            user2_waiting.setText("Waiting");
                                            getUserProfile(user2Image, username);

                                        } else if (user3_layout.getVisibility() != View.VISIBLE) {
                                            loading3.setVisibility(View.GONE);
                                            sit_here3.setVisibility(View.GONE);

                                            user3_layout.setVisibility(View.VISIBLE);

                                            username3.setText(username);

                                            amount3.setText(player_amount + "");
                                            poolamount3.setText("0");
                                            user3_waiting.setVisibility(View.VISIBLE);
                                            user3_waiting.setText("Waiting");
                                            getUserProfile(user3Image, username);

                                        } else if (user4_layout.getVisibility() != View.VISIBLE) {
                                            loading4.setVisibility(View.GONE);
                                            sit_here4.setVisibility(View.GONE);

                                            user4_layout.setVisibility(View.VISIBLE);

                                            username4.setText(username);

                                            amount4.setText(player_amount + "");
                                            poolamount4.setText("0");
                                            user4_waiting.setVisibility(View.VISIBLE);
                                            user4_waiting.setText("Waiting");
                                            getUserProfile(user4Image, username);

                                        } else if (user5_layout.getVisibility() != View.VISIBLE) {
                                            loading5.setVisibility(View.GONE);
                                            sit_here5.setVisibility(View.GONE);

                                            user5_layout.setVisibility(View.VISIBLE);

                                            username5.setText(username);

                                            amount5.setText(player_amount + "");
                                            poolamount5.setText("0");
                                            user5_waiting.setVisibility(View.VISIBLE);
                                            user5_waiting.setText("Waiting");
                                            getUserProfile(user5Image, username);

                                        } else if (user6_layout.getVisibility() != View.VISIBLE) {
                                            loading6.setVisibility(View.GONE);
                                            sit_here6.setVisibility(View.GONE);

                                            user6_layout.setVisibility(View.VISIBLE);

                                            username6.setText(username);

                                            amount6.setText(player_amount + "");
                                            poolamount6.setText("0");
                                            user6_waiting.setVisibility(View.VISIBLE);
                                            user6_waiting.setText("Waiting");
                                            getUserProfile(user6Image, username);

                                        }
                                    } else {


                                        isWaiting = false;
                                        if (Integer.parseInt(user_click) == 1) {
                                            onPlayerJoinTable_user_display(loading1, sit_here1, user1_layout, username1, amount1, poolamount1, 0, username, player_amount, user1_waiting, user1Image);
                                        } else if (Integer.parseInt(user_click) == 2) {
                                            onPlayerJoinTable_user_display(loading2, sit_here2, user2_layout, username2, amount2, poolamount2, 0, username, player_amount, user2_waiting, user2Image);
                                        } else if (Integer.parseInt(user_click) == 3) {
                                            onPlayerJoinTable_user_display(loading3, sit_here3, user3_layout, username3, amount3, poolamount3, 0, username, player_amount, user3_waiting, user3Image);
                                        } else if (Integer.parseInt(user_click) == 4) {
                                            onPlayerJoinTable_user_display(loading4, sit_here4, user4_layout, username4, amount4, poolamount4, 0, username, player_amount, user4_waiting, user4Image);
                                        } else if (Integer.parseInt(user_click) == 5) {
                                            onPlayerJoinTable_user_display(loading5, sit_here5, user5_layout, username5, amount5, poolamount5, 0, username, player_amount, user5_waiting, user5Image);
                                        } else if (Integer.parseInt(user_click) == 6) {
                                            onPlayerJoinTable_user_display(loading6, sit_here6, user6_layout, username6, amount6, poolamount6, 0, username, player_amount, user6_waiting, user6Image);
                                        }
                                    }

                                } else {
                                    isWaiting = false;

                                    if (activityTimer == 1) {
                                        round_no = Long.parseLong(args[4].toString());
                                        roundIdTxt.setText("#" + round_no);
                                    }

                                    try {
                                        String userName = args[0].toString();
                                        Log.e("username", userName);

                                        String seatNo = args[2].toString();

                                        String amount = args[6].toString();

                                        String gender = args[7].toString();

                                        JSONArray jsonName = new JSONArray(userName);
                                        JSONArray jsonSeatNo = new JSONArray(seatNo);
                                        JSONArray jsonAmount = new JSONArray(amount);
                                        JSONArray jsonGender = new JSONArray(gender);


                                        joinedUsersList.clear();

                                        for (int i = 0; i < jsonName.length(); i++) {
                                            String name = jsonName.optString(i);
                                            int seats = jsonSeatNo.optInt(i);
                                            double amt = jsonAmount.optDouble(i);
                                            String gen = jsonGender.optString(i);

                                            JoinedUsers joinedUsers = new JoinedUsers();
                                            joinedUsers.username = name;
                                            joinedUsers.user_click = seats;
                                            joinedUsers.group_no = grpNo;
                                            joinedUsers.round_num = round_no;
                                            joinedUsers.activity_timer = activityTimer;
                                            joinedUsers.player_amount = amt;
                                            joinedUsers.gender = gen;
                                            joinedUsers.restart_game = restartGame;
                                            joinedUsers.activity_timer_client = client_timer;
                                            joinedUsersList.add(joinedUsers);
                                            playerJoinTable(1, seats, name, amt, 0, jsonName.length());
                                        }

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    tempJoinedUsersList.clear();


                                    // Rotate the list so that this user comes first
                                    for (; joinedUsersList.size() > 0; ) {
                                        JoinedUsers joinedUser = joinedUsersList.get(0);
                                        String username = joinedUser.username;

                                        if (mUsername.equals(username)) {
                                            break;
                                        } else {
                                            tempJoinedUsersList.add(joinedUser);
                                            joinedUsersList.remove(joinedUser);
                                        }

                                    }
                                    joinedUsersList.addAll(tempJoinedUsersList);

                                }


                            }

                            if (activityTimer == -1 || activityTimer == -2) {
                                btn_standUp.setVisibility(View.GONE);
                            } else {

                                activity_timer_status = false;

                                status_message.setVisibility(View.VISIBLE);
                                set_visibility();
                                status_message.setText("Game will start within " + activityTimer + " seconds..!");
                                if (is_popup_open) {
                                    popup_timer.setVisibility(View.VISIBLE);
                                    popup_timer.setText("Game will start within " + activityTimer + " seconds..!");
                                }

                                if (activityTimer == 1) {
                                    isJoined = true;
                                    activity_timer_status = true;
                                    status_message.setVisibility(View.GONE);

                                    if (is_popup_open) {
                                        is_popup_open = false;
                                        popUp.dismiss();
                                    }
                                }

                            }
                        }
                    }
                });
            }
        };

        onPlayerJoinTablePool = new Emitter.Listener() {

            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {

                        int length = args.length;
                        String grpNo = args[3].toString();
                        int activityTimer = Integer.parseInt(args[5].toString());
                        String restartGame = args[9].toString();
                        int client_timer = Integer.parseInt(args[10].toString());


                        if (group_id.equals(grpNo)) {
                            if (restartGame.equals("false")) {
                                if (activityTimer == -1) {
                                    String username = args[0].toString();

                                    String user_click = args[2].toString();
                                    user_click = user_click.replace("[", "");
                                    user_click = user_click.replace("]", "");
                                    String[] splittedUserClick = user_click.split(",");
                                    user_click = splittedUserClick[splittedUserClick.length - 1];
                                    Log.e("User CLick", user_click);

                                    String pAmount = args[6].toString();
                                    pAmount = pAmount.replace("[", "");
                                    pAmount = pAmount.replace("]", "");
                                    String[] splittedPamount = pAmount.split(",");
                                    player_amount = Double.parseDouble(splittedPamount[splittedPamount.length - 1]);
                                    Log.e("Player Amount", player_amount + "");

                                    String ppAmount = args[7].toString();
                                    ppAmount = ppAmount.replace("[", "");
                                    ppAmount = ppAmount.replace("]", "");
                                    String[] splittedPPamount = ppAmount.split(",");
                                    player_poolamount = Integer.parseInt(splittedPPamount[splittedPamount.length - 1]);
                                    Log.e("Player Pool Amount", player_amount + "");

                                    String gender = args[8].toString();

                                    if (status_message.getText().toString().equals("")) {
                                        playerJoinTable(0, Integer.parseInt(user_click), username, player_amount, player_poolamount, 1);
                                        status_message.setVisibility(View.VISIBLE);
                                        status_message.setText("Waiting for another user to join table");
                                    }

                                } else if (activityTimer == -2) {

                                    String username = args[0].toString();
                                    Log.e("username", username);

                                    String user_click = args[2].toString();
                                    user_click = user_click.replace("[", "");
                                    user_click = user_click.replace("]", "");
                                    String[] splittedUserClick = user_click.split(",");
                                    user_click = splittedUserClick[splittedUserClick.length - 1];
                                    Log.e("User CLick", user_click);

                                    String pAmount = args[6].toString();
                                    pAmount = pAmount.replace("[", "");
                                    pAmount = pAmount.replace("]", "");
                                    String[] splittedPamount = pAmount.split(",");
                                    Double player_amount = Double.parseDouble(splittedPamount[splittedPamount.length - 1]);
                                    Log.e("Player Amount", player_amount + "");

                                    String ppAmount = args[7].toString();
                                    ppAmount = ppAmount.replace("[", "");
                                    ppAmount = ppAmount.replace("]", "");
                                    String[] splittedPPamount = ppAmount.split(",");
                                    int poolAmt = Integer.parseInt(splittedPPamount[splittedPamount.length - 1]);
                                    Log.e("Player Pool Amount", player_amount + "");

                                    if (isJoined) {
                                        isWaiting = true;

                                        if (user1_layout.getVisibility() != View.VISIBLE) {
                                            loading1.setVisibility(View.GONE);
                                            sit_here1.setVisibility(View.GONE);

                                            user1_layout.setVisibility(View.VISIBLE);

                                            username1.setText(username);

                                            amount1.setText(player_amount + "");
                                            poolamount1.setText(poolAmt + "");
                                            user1_waiting.setVisibility(View.VISIBLE);
                                            user1_waiting.setText("Waiting");
                                            getUserProfile(user1Image, username);

                                        } else if (user2_layout.getVisibility() != View.VISIBLE) {
                                            loading2.setVisibility(View.GONE);
                                            sit_here2.setVisibility(View.GONE);

                                            user2_layout.setVisibility(View.VISIBLE);

                                            username2.setText(username);

                                            amount2.setText(player_amount + "");
                                            poolamount2.setText(poolAmt + "");
                                            user2_waiting.setVisibility(View.VISIBLE);
                                            user2_waiting.setText("Waiting");
                                            getUserProfile(user2Image, username);

                                        } else if (user3_layout.getVisibility() != View.VISIBLE) {
                                            loading3.setVisibility(View.GONE);
                                            sit_here3.setVisibility(View.GONE);

                                            user3_layout.setVisibility(View.VISIBLE);

                                            username3.setText(username);

                                            amount3.setText(player_amount + "");
                                            poolamount3.setText(poolAmt + "");
                                            user3_waiting.setVisibility(View.VISIBLE);
                                            user3_waiting.setText("Waiting");
                                            getUserProfile(user3Image, username);

                                        } else if (user4_layout.getVisibility() != View.VISIBLE) {
                                            loading4.setVisibility(View.GONE);
                                            sit_here4.setVisibility(View.GONE);

                                            user4_layout.setVisibility(View.VISIBLE);

                                            username4.setText(username);

                                            amount4.setText(player_amount + "");
                                            poolamount4.setText(poolAmt + "");
                                            user4_waiting.setVisibility(View.VISIBLE);
                                            user4_waiting.setText("Waiting");
                                            getUserProfile(user4Image, username);

                                        } else if (user5_layout.getVisibility() != View.VISIBLE) {
                                            loading5.setVisibility(View.GONE);
                                            sit_here5.setVisibility(View.GONE);

                                            user5_layout.setVisibility(View.VISIBLE);

                                            username5.setText(username);

                                            amount5.setText(player_amount + "");
                                            poolamount5.setText(poolAmt + "");
                                            user5_waiting.setVisibility(View.VISIBLE);
                                            user5_waiting.setText("Waiting");
                                            getUserProfile(user5Image, username);

                                        } else if (user6_layout.getVisibility() != View.VISIBLE) {
                                            loading6.setVisibility(View.GONE);
                                            sit_here6.setVisibility(View.GONE);

                                            user6_layout.setVisibility(View.VISIBLE);

                                            username6.setText(username);

                                            amount6.setText(player_amount + "");
                                            poolamount6.setText(poolAmt + "");
                                            user6_waiting.setVisibility(View.VISIBLE);
                                            user6_waiting.setText("Waiting");
                                            getUserProfile(user6Image, username);

                                        }
                                    } else {

                                        isWaiting = false;
                                        if (Integer.parseInt(user_click) == 1) {
                                            onPlayerJoinTable_user_display(loading1, sit_here1, user1_layout, username1, amount1, poolamount1, poolAmt, username, player_amount, user1_waiting, user1Image);
                                        } else if (Integer.parseInt(user_click) == 2) {
                                            onPlayerJoinTable_user_display(loading2, sit_here2, user2_layout, username2, amount2, poolamount2, poolAmt, username, player_amount, user2_waiting, user2Image);
                                        } else if (Integer.parseInt(user_click) == 3) {
                                            onPlayerJoinTable_user_display(loading3, sit_here3, user3_layout, username3, amount3, poolamount3, poolAmt, username, player_amount, user3_waiting, user3Image);
                                        } else if (Integer.parseInt(user_click) == 4) {
                                            onPlayerJoinTable_user_display(loading4, sit_here4, user4_layout, username4, amount4, poolamount4, poolAmt, username, player_amount, user4_waiting, user4Image);
                                        } else if (Integer.parseInt(user_click) == 5) {
                                            onPlayerJoinTable_user_display(loading5, sit_here5, user5_layout, username5, amount5, poolamount5, poolAmt, username, player_amount, user5_waiting, user5Image);
                                        } else if (Integer.parseInt(user_click) == 6) {
                                            onPlayerJoinTable_user_display(loading6, sit_here6, user6_layout, username6, amount6, poolamount6, poolAmt, username, player_amount, user6_waiting, user6Image);
                                        }
                                    }

                                } else {
                                    if (activityTimer == 1) {
                                        round_no = Long.parseLong(args[4].toString());
                                        roundIdTxt.setText("#" + round_no);
                                    }

                                    try {
                                        String userName = args[0].toString();

                                        String seatNo = args[2].toString();

                                        String amount = args[6].toString();

                                        String poolAmount = args[7].toString();

                                        String gender = args[8].toString();

                                        JSONArray jsonName = new JSONArray(userName);
                                        JSONArray jsonSeatNo = new JSONArray(seatNo);
                                        JSONArray jsonAmount = new JSONArray(amount);
                                        JSONArray jsonPoolAmount = new JSONArray(poolAmount);
                                        JSONArray jsonGender = new JSONArray(gender);


                                        joinedUsersList.clear();

                                        for (int i = 0; i < jsonName.length(); i++) {
                                            String name = jsonName.optString(i);
                                            int seats = jsonSeatNo.optInt(i);
                                            double amt = jsonAmount.optDouble(i);
                                            int poolAmt = jsonPoolAmount.optInt(i);
                                            String gen = jsonGender.optString(i);

                                            JoinedUsers joinedUsers = new JoinedUsers();
                                            joinedUsers.username = name;
                                            joinedUsers.user_click = seats;
                                            joinedUsers.group_no = grpNo;
                                            joinedUsers.round_num = round_no;
                                            joinedUsers.activity_timer = activityTimer;
                                            joinedUsers.player_amount = amt;
                                            joinedUsers.player_poolamount = poolAmt;
                                            joinedUsers.gender = gen;
                                            joinedUsers.restart_game = restartGame;
                                            joinedUsers.activity_timer_client = client_timer;
                                            joinedUsersList.add(joinedUsers);
                                            playerJoinTable(1, seats, name, amt, poolAmt, jsonName.length());
                                        }

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    tempJoinedUsersList.clear();


                                    // Rotate the list so that this user comes first
                                    for (; joinedUsersList.size() > 0; ) {
                                        JoinedUsers joinedUser = joinedUsersList.get(0);
                                        String username = joinedUser.username;

                                        if (mUsername.equals(username)) {
                                            break;
                                        } else {
                                            tempJoinedUsersList.add(joinedUser);
                                            joinedUsersList.remove(joinedUser);
                                        }

                                    }
                                    joinedUsersList.addAll(tempJoinedUsersList);

                                }


                            }

                            if (activityTimer == -1 || activityTimer == -2) {
                                btn_standUp.setVisibility(View.GONE);
                            } else {

                                activity_timer_status = false;

                                status_message.setVisibility(View.VISIBLE);
                                set_visibility();
                                status_message.setText("Game will start within " + activityTimer + " seconds..!");
                                if (is_popup_open) {
                                    popup_timer.setVisibility(View.VISIBLE);
                                    popup_timer.setText("Game will start within " + activityTimer + " seconds..!");
                                }


                                if (activityTimer == 1) {
                                    activity_timer_status = true;
                                    isJoined = true;
                                    status_message.setVisibility(View.GONE);

                                    if (is_popup_open) {
                                        is_popup_open = false;
                                        popUp.dismiss();
                                    }
                                }

                            }
                        }
                    }
                });
            }
        };

        playerJoinTableWait = new Emitter.Listener() {

            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        int length = args.length;
                        String tableId = args[0].toString();
                        Log.e("tableId", tableId);


                        status_message.setVisibility(View.VISIBLE);
                        status_message.setText("Please wait untill game finish!");
                    }
                });
            }
        };

        onSixplayerTurnCard = new Emitter.Listener() {

            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int length = args.length;

                        JSONObject jsonObjectTurnCard = (JSONObject) args[0];

                        int jName = jsonObjectTurnCard.optInt("card_no");

                        String jCard = jsonObjectTurnCard.optString("card");

                        String groupId = jsonObjectTurnCard.optString("group_id");

                        long roundNo = jsonObjectTurnCard.optLong("round_no");

                        String dealer = jsonObjectTurnCard.optString("dealer");

                        if (group_id.equals(groupId) && round_no == roundNo) {
                            joinedUsersTurnCard.clear();
                            tempJoinedUsersTurnCard.clear();
                            finalJoinedUsersList.clear();

                            JSONArray cardPath = jsonObjectTurnCard.optJSONArray("other_card_path");
                            JSONArray cardNo = jsonObjectTurnCard.optJSONArray("other_card_no");

                            for (int i = 0; i < cardNo.length(); i++) {
                                TurnCard turnCard = new TurnCard();

                                turnCard.card_no = cardNo.optInt(i);
                                turnCard.card_path = cardPath.optString(i);

                                joinedUsersTurnCard.add(turnCard);
                            }

                            for (; joinedUsersTurnCard.size() > 0; ) {
                                TurnCard turnCard = joinedUsersTurnCard.get(0);
                                int turnCardNo = turnCard.card_no;

                                if (turnCardNo == jName) {
                                    break;
                                } else {
                                    tempJoinedUsersTurnCard.add(turnCard);
                                    joinedUsersTurnCard.remove(turnCard);
                                }

                            }
                            joinedUsersTurnCard.addAll(tempJoinedUsersTurnCard);

                            for (int i = 0; i < joinedUsersTurnCard.size(); i++) {
                                TurnCard turnCard = joinedUsersTurnCard.get(i);

                                JoinedUsers joinedUsers = joinedUsersList.get(i);

                                FinalJoinedUsers finalJoinedUsers = new FinalJoinedUsers();

                                finalJoinedUsers.username = joinedUsers.username;
                                finalJoinedUsers.group_no = joinedUsers.group_no;
                                finalJoinedUsers.player_amount = joinedUsers.player_amount;
                                finalJoinedUsers.gender = joinedUsers.gender;
                                finalJoinedUsers.card_no = turnCard.card_no;
                                finalJoinedUsers.card_path = turnCard.card_path;

                                finalJoinedUsersList.add(finalJoinedUsers);

                            }

                            displayJoinedUser(finalJoinedUsersList, dealer, true);
                        }
                    }
                });

            }
        };

        onSixplayerTurnCardPool = new Emitter.Listener() {

            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int length = args.length;

                        JSONObject jsonObjectTurnCard = (JSONObject) args[0];

                        int jName = jsonObjectTurnCard.optInt("card_no");

                        String jCard = jsonObjectTurnCard.optString("card");

                        String groupId = jsonObjectTurnCard.optString("group_id");

                        long roundNo = jsonObjectTurnCard.optLong("round_no");

                        String dealer = jsonObjectTurnCard.optString("dealer");

                        if (group_id.equals(groupId) && round_no == roundNo) {
                            joinedUsersTurnCard.clear();
                            tempJoinedUsersTurnCard.clear();
                            finalJoinedUsersList.clear();

                            JSONArray cardPath = jsonObjectTurnCard.optJSONArray("other_card_path");
                            JSONArray cardNo = jsonObjectTurnCard.optJSONArray("other_card_no");

                            for (int i = 0; i < cardNo.length(); i++) {
                                TurnCard turnCard = new TurnCard();

                                turnCard.card_no = cardNo.optInt(i);
                                turnCard.card_path = cardPath.optString(i);

                                joinedUsersTurnCard.add(turnCard);
                            }

                            for (; joinedUsersTurnCard.size() > 0; ) {
                                TurnCard turnCard = joinedUsersTurnCard.get(0);
                                int turnCardNo = turnCard.card_no;

                                if (turnCardNo == jName) {
                                    break;
                                } else {
                                    tempJoinedUsersTurnCard.add(turnCard);
                                    joinedUsersTurnCard.remove(turnCard);
                                }

                            }
                            joinedUsersTurnCard.addAll(tempJoinedUsersTurnCard);

                            for (int i = 0; i < joinedUsersTurnCard.size(); i++) {
                                TurnCard turnCard = joinedUsersTurnCard.get(i);

                                JoinedUsers joinedUsers = joinedUsersList.get(i);

                                FinalJoinedUsers finalJoinedUsers = new FinalJoinedUsers();

                                finalJoinedUsers.username = joinedUsers.username;
                                finalJoinedUsers.group_no = joinedUsers.group_no;
                                finalJoinedUsers.player_amount = joinedUsers.player_amount;
                                finalJoinedUsers.player_poolamount = joinedUsers.player_poolamount;
                                finalJoinedUsers.gender = joinedUsers.gender;
                                finalJoinedUsers.card_no = turnCard.card_no;
                                finalJoinedUsers.card_path = turnCard.card_path;

                                finalJoinedUsersList.add(finalJoinedUsers);

                            }

                            displayJoinedUser(finalJoinedUsersList, dealer, true);
                        }
                    }
                });

            }
        };

        onPlayerLeftSixPlayerGame = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int length = args.length;

                        JSONObject jsonObjectPlayerLeft = (JSONObject) args[0];

                        String jLeftUser = jsonObjectPlayerLeft.optString("left_user");

                        String jLeftBtn = jsonObjectPlayerLeft.optString("btn");

                        String jLeftGroup = jsonObjectPlayerLeft.optString("group");

                        int jLeftJoinedPlayer = jsonObjectPlayerLeft.optInt("joined_player");

                        if (!mUsername.equals(jLeftUser) && group_id.equals(jLeftGroup)) {
                            playerLeft(jLeftUser);
                        }

                    }
                });
            }
        };

        gameTurn = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        int length = args.length;

                        try {
                            JSONObject jsonObject = (JSONObject) args[0];

                            String myTurn = jsonObject.getString("myturn");
                            String groupId = jsonObject.optString("group_id");
                            long rOund_no = jsonObject.optLong("round_no");
                            String currentUser = jsonObject.optString("turn_of_user");

                            GetUserDetails getUserDetails = new GetUserDetails();
                            getUserDetails.execute();

                            if (group_id.equals(groupId) && round_no == rOund_no) {

                                btn_standUp.setVisibility(View.GONE);

                                if (myTurn.equals("true")) {
                                    status_message.setVisibility(View.VISIBLE);
                                    status_message.setText("You will Play First.");
                                } else {
                                    status_message.setVisibility(View.VISIBLE);
                                    status_message.setText(currentUser + " will play first.");
                                }

                                callTimer(5);

                                JSONArray assigned_cards = jsonObject.getJSONArray("assigned_cards");

                                assignedCardsList.clear();

                                for (int i = 0; i < assigned_cards.length(); i++) {

                                    JSONObject jsonObjectCards = assigned_cards.getJSONObject(i);

                                    AssignedCards assignedCards = new AssignedCards();

                                    assignedCards.id = jsonObjectCards.optString("id");
                                    assignedCards.sub_id = jsonObjectCards.optString("sub_id");
                                    assignedCards.name = jsonObjectCards.optString("name");
                                    assignedCards.suit = jsonObjectCards.optString("suit");
                                    assignedCards.game_points = jsonObjectCards.optString("game_points");
                                    assignedCards.points = jsonObjectCards.optString("points");
                                    assignedCards.card_path = jsonObjectCards.optString("card_path");
                                    assignedCards.suit_id = jsonObjectCards.optString("suit_id");

                                    assignedCardsList.add(assignedCards);
                                }

                                openCardsList.clear();
                                side_joker = jsonObject.getString("sidejoker");
                                papplu_Joker = jsonObject.getString("papplu_joker_card");

                                JSONArray close_card = jsonObject.optJSONArray("closedcards_path");

                                int closeCard = close_card.length();

                                for (int i = 0; i < close_card.length(); i++) {
                                    JSONObject jsonObject1 = close_card.optJSONObject(i);
                                    AssignedCards assignedCards = new AssignedCards();

                                    assignedCards.id = jsonObject1.optString("id");
                                    assignedCards.sub_id = jsonObject1.optString("sub_id");
                                    assignedCards.name = jsonObject1.optString("name");
                                    assignedCards.suit = jsonObject1.optString("suit");
                                    assignedCards.game_points = jsonObject1.optString("game_points");
                                    assignedCards.points = jsonObject1.optString("points");
                                    assignedCards.card_path = jsonObject1.optString("card_path");
                                    assignedCards.suit_id = jsonObject1.optString("suit_id");

                                    closeCardsList.add(assignedCards);
                                }
                            }
                        } catch (final JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        };

        onSixPlayerTimer = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int length = args.length;
                        JSONObject jsonObjectGameTimer = (JSONObject) args[0];

                        String jId = jsonObjectGameTimer.optString("id");
                        String jmyTurn = jsonObjectGameTimer.optString("myturn");
                        String jplayerTurn = jsonObjectGameTimer.optString("turn_of_user");
                        String groupId = jsonObjectGameTimer.optString("group_id");
                        String gameTimer = jsonObjectGameTimer.optString("game_timer");
                        String extraTime = jsonObjectGameTimer.optString("extra_time");
                        String isDiscard = jsonObjectGameTimer.optString("is_discard");
                        long rOund_no = jsonObjectGameTimer.optLong("round_id");
                        String declared = jsonObjectGameTimer.optString("is_declared");
                        String dropped = jsonObjectGameTimer.optString("is_dropped");
                        boolean playerStartPlay = jsonObjectGameTimer.optBoolean("player_start_play");
                        boolean playerPlayBtn = jsonObjectGameTimer.optBoolean("player_play_btn");
                        boolean playerDropBtn = jsonObjectGameTimer.optBoolean("player_drop_btn");
                        boolean playerTurnOnlyFirst = jsonObjectGameTimer.optBoolean("player_turn_only_first");

                        boolean playerShareClick = jsonObjectGameTimer.optBoolean("player_share_click");
                        boolean shareBtnClickStatus = jsonObjectGameTimer.optBoolean("share_btn_click_status");
                        boolean playerShareResponse = jsonObjectGameTimer.optBoolean("player_share_response");
                        boolean shareBtnStatus = jsonObjectGameTimer.optBoolean("share_btn_status");
                        boolean playerShareAccept = jsonObjectGameTimer.optBoolean("player_share_accept");
                        String gameDisplayStatus = jsonObjectGameTimer.optString("game_display_status");
                        int share_timer = jsonObjectGameTimer.optInt("share_timer");

                        papplu_Joker = jsonObjectGameTimer.optString("papplu_joker_card");

                        Picasso.with(getActivity())
                                .load(Constants.IMAGE_URL + papplu_Joker)
                                .into(img_papplu_card);

                        current_turn_of_user = jplayerTurn;

                        turn = jmyTurn;

                        Log.e("GroupId", group_id);
                        Log.e("table_group_id", groupId);
                        Log.e("round_no", round_no + "");
                        Log.e("round_id", rOund_no + "");

                        if (group_id.equals(groupId) && round_no == rOund_no) {

                            status_message.setVisibility(View.GONE);
                            status_message.setText("");

                            if (!((jmyTurn.equals("true")) && (isDiscard.equalsIgnoreCase("true") || declared.equalsIgnoreCase("true") || dropped.equalsIgnoreCase("true")))) {
                                for (int i = 0; i < finalJoinedUsersList.size(); i++) {
                                    if (jplayerTurn.equals(finalJoinedUsersList.get(i).username)) {
                                        int userPos = i;
                                        timerHideViews(userPos, gameTimer, extraTime);
                                    }
                                }

                                int tTime = Integer.parseInt(gameTimer);
                                if (tTime == gameTime && jmyTurn.equals("true")) {
                                    if (is_audio_enable) {
                                        MediaPlayer.create(context, R.raw.turn).start();
                                    }
                                }

                                if (tTime <= 10 && jmyTurn.equals("true")) {
                                    if (is_audio_enable) {
                                        MediaPlayer.create(context, R.raw.player_timer).start();
                                    }
                                }

                                if (jmyTurn.equals("true") && tTime == gameTime) {
                                    disable_drop = false;
                                }

                                if (extraTime.equalsIgnoreCase("0")) {
                                    if (tTime < 3) {
                                        turn = "false";
                                    }
                                } else if (!extraTime.equalsIgnoreCase("")) {
                                    if (Integer.parseInt(extraTime) < 3) {
                                        turn = "false";
                                    }
                                }

                                int card_size = 0;

                                if (!is_grouped && !is_sorted && !initial_group) {
                                    card_size = assignedCardsList.size();
                                } else {
                                    card_size = total_card_size;
                                }


                                if (jmyTurn.equals("true") && card_size == 13 && !is_finished && !game_type.equals("Deal Rummy") && !isDeclare) {
                                    if (game_type.equalsIgnoreCase("Papplu Rummy")) {
                                        if (playerStartPlay) {
                                            isPlayClicked = playerStartPlay;
                                        } else {
                                            isPlayClicked = playerStartPlay;
                                        }

                                        if (!playerTurnOnlyFirst) {
                                            if (playerStartPlay) {
                                                btn_play.setVisibility(View.GONE);
                                                drop.setVisibility(View.GONE);
                                            } else {
                                                btn_play.setVisibility(View.VISIBLE);
                                                drop.setVisibility(View.VISIBLE);
                                            }
                                        }

                                    } else {
                                        drop.setVisibility(View.VISIBLE);
                                        drop.setEnabled(true);
                                    }
                                } else {
                                    btn_play.setVisibility(View.GONE);
                                    drop.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                });
            }
        };


        onUpdateHandCards = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int length = args.length;
                        JSONObject jsonObject_dealer = (JSONObject) args[0];

                        String user = jsonObject_dealer.optString("user");
                        String groupId = jsonObject_dealer.optString("group");
                        long round_id = jsonObject_dealer.optLong("round_id");

                        if (mUsername.equals(user) && group_id.equals(groupId) && round_no == round_id) {
                            JSONArray handcards = jsonObject_dealer.optJSONArray("hand_cards");

                            assignedCardsList.clear();

                            for (int i = 0; i < handcards.length(); i++) {
                                JSONObject jsonObject1 = handcards.optJSONObject(i);
                                AssignedCards assignedCards = new AssignedCards();

                                assignedCards.id = jsonObject1.optString("id");
                                assignedCards.sub_id = jsonObject1.optString("sub_id");
                                assignedCards.name = jsonObject1.optString("name");
                                assignedCards.suit = jsonObject1.optString("suit");
                                assignedCards.game_points = jsonObject1.optString("game_points");
                                assignedCards.points = jsonObject1.optString("points");
                                assignedCards.card_path = jsonObject1.optString("card_path");
                                assignedCards.suit_id = jsonObject1.optString("suit_id");

                                assignedCardsList.add(assignedCards);
                            }

                            showCards(assignedCardsList, openCardsList, side_joker, papplu_Joker, false);
                        }

                    }
                });

            }
        };

        onUpdatePlayerGroupSort = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int length = args.length;
                        JSONObject jsonObject_updatePlayerGroupSort = (JSONObject) args[0];

                        String user = jsonObject_updatePlayerGroupSort.optString("user");
                        String groupId = jsonObject_updatePlayerGroupSort.optString("group");
                        long round_id = jsonObject_updatePlayerGroupSort.optLong("round_id");

                        if (mUsername.equals(user) && group_id.equals(groupId) && round_no == round_id) {

                            if (isRefresh) {
                                isRefresh = false;
                                card_back_layout.setVisibility(View.GONE);
                                initial_card_layout.setVisibility(View.VISIBLE);
                                initial_card_layout.removeAllViews();

                                set_visibility();
                                ArrayList<AssignedCards> assignedCardsList = new ArrayList<>();
                                for (int i = 0; i < 13; i++) {

                                    int twoDp = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                                    int twoDp_ = (int) getActivity().getResources().getDimension(R.dimen.dp_30);

                                    card_image_button = new ImageView(getActivity());
                                    RelativeLayout.LayoutParams rparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                                    rparams.topMargin = twoDp;

                                    if (i != 0) {
                                        rparams.leftMargin = twoDp_ * i;
                                    }
                                    card_image_button.setClickable(true);
                                    card_image_button.setId(10 + i);
                                    card_image_button.setTag("A:" + i);


                                    card_image_button.setLayoutParams(rparams);
                                    card_image_button.setImageResource(R.drawable.backcard);
                                    initial_card_layout.addView(card_image_button);
                                }

                                Timer timer = new Timer();
                                TimerTask timerTask = new TimerTask() {
                                    int TimeCounter = 0;

                                    @Override
                                    public void run() {
                                        if (getActivity() == null) {
                                            return;
                                        }
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {

                                                if (TimeCounter == 1) {
                                                    for (int i = 0; i < initial_card_layout.getChildCount(); i++) {

                                                        View view = initial_card_layout.getChildAt(i);
                                                        view.clearAnimation();
                                                        view.setAnimation(animation3);
                                                        view.startAnimation(animation3);
                                                    }
                                                } else if (TimeCounter == 2) {
                                                    initial_card_layout.removeAllViews();

                                                    if (dragdrop) {
                                                        selectedCardsList.clear();
                                                        selected_parents.clear();
                                                        is_group_clicked = false;
                                                        is_sort_clicked = false;
                                                        add_here_clicked = false;
                                                        dragdrop = false;

                                                        showSortCard(CardsSuitCList, CardsSuitHList, CardsSuitDList, CardsSuitSList, CardsGroup5List, CardsGroup6List, CardsGroup7List);
                                                    } else {
                                                        selectedCardsList.clear();
                                                        selected_parents.clear();
                                                        CardsSuitCList.clear();
                                                        CardsSuitHList.clear();
                                                        CardsSuitDList.clear();
                                                        CardsSuitSList.clear();
                                                        CardsGroup5List.clear();
                                                        CardsGroup6List.clear();
                                                        CardsGroup7List.clear();

                                                        JSONArray grp1cards = jsonObject_updatePlayerGroupSort.optJSONArray("grp1_cards");

                                                        CardsSuitCList = setAssignedCardsList(grp1cards);

                                                        JSONArray grp2cards = jsonObject_updatePlayerGroupSort.optJSONArray("grp2_cards");

                                                        CardsSuitHList = setAssignedCardsList(grp2cards);

                                                        JSONArray grp3cards = jsonObject_updatePlayerGroupSort.optJSONArray("grp3_cards");

                                                        CardsSuitDList = setAssignedCardsList(grp3cards);

                                                        JSONArray grp4cards = jsonObject_updatePlayerGroupSort.optJSONArray("grp4_cards");

                                                        CardsSuitSList = setAssignedCardsList(grp4cards);

                                                        JSONArray grp5cards = jsonObject_updatePlayerGroupSort.optJSONArray("grp5_cards");

                                                        CardsGroup5List = setAssignedCardsList(grp5cards);

                                                        JSONArray grp6cards = jsonObject_updatePlayerGroupSort.optJSONArray("grp6_cards");

                                                        CardsGroup6List = setAssignedCardsList(grp6cards);

                                                        JSONArray grp7cards = jsonObject_updatePlayerGroupSort.optJSONArray("grp7_cards");

                                                        CardsGroup7List = setAssignedCardsList(grp7cards);

                                                        is_group_clicked = false;
                                                        is_sort_clicked = false;
                                                        add_here_clicked = false;

                                                        showSortCard(CardsSuitCList, CardsSuitHList, CardsSuitDList, CardsSuitSList, CardsGroup5List, CardsGroup6List, CardsGroup7List);
                                                    }

                                                }
                                                TimeCounter++;
                                            }
                                        });
                                    }
                                };
                                timer.scheduleAtFixedRate(timerTask, 0, 500);

                            } else if (dragdrop) {
                                selectedCardsList.clear();
                                selected_parents.clear();
                                is_group_clicked = false;
                                is_sort_clicked = false;
                                add_here_clicked = false;
                                dragdrop = false;

                                showSortCard(CardsSuitCList, CardsSuitHList, CardsSuitDList, CardsSuitSList, CardsGroup5List, CardsGroup6List, CardsGroup7List);
                            } else {
                                selectedCardsList.clear();
                                selected_parents.clear();
                                CardsSuitCList.clear();
                                CardsSuitHList.clear();
                                CardsSuitDList.clear();
                                CardsSuitSList.clear();
                                CardsGroup5List.clear();
                                CardsGroup6List.clear();
                                CardsGroup7List.clear();

                                JSONArray grp1cards = jsonObject_updatePlayerGroupSort.optJSONArray("grp1_cards");

                                CardsSuitCList = setAssignedCardsList(grp1cards);

                                JSONArray grp2cards = jsonObject_updatePlayerGroupSort.optJSONArray("grp2_cards");

                                CardsSuitHList = setAssignedCardsList(grp2cards);

                                JSONArray grp3cards = jsonObject_updatePlayerGroupSort.optJSONArray("grp3_cards");

                                CardsSuitDList = setAssignedCardsList(grp3cards);

                                JSONArray grp4cards = jsonObject_updatePlayerGroupSort.optJSONArray("grp4_cards");

                                CardsSuitSList = setAssignedCardsList(grp4cards);

                                JSONArray grp5cards = jsonObject_updatePlayerGroupSort.optJSONArray("grp5_cards");

                                CardsGroup5List = setAssignedCardsList(grp5cards);

                                JSONArray grp6cards = jsonObject_updatePlayerGroupSort.optJSONArray("grp6_cards");

                                CardsGroup6List = setAssignedCardsList(grp6cards);

                                JSONArray grp7cards = jsonObject_updatePlayerGroupSort.optJSONArray("grp7_cards");

                                CardsGroup7List = setAssignedCardsList(grp7cards);

                                is_group_clicked = false;
                                is_sort_clicked = false;
                                add_here_clicked = false;

                                showSortCard(CardsSuitCList, CardsSuitHList, CardsSuitDList, CardsSuitSList, CardsGroup5List, CardsGroup6List, CardsGroup7List);
                            }


                        }

                    }
                });
            }
        };

        onOpenCloseClickCount = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int length = args.length;
                        is_joker_card = false;
                        JSONObject jsonObject_onOpenCloseClickCount = (JSONObject) args[0];

                        String user = jsonObject_onOpenCloseClickCount.optString("user");
                        String groupId = jsonObject_onOpenCloseClickCount.optString("group");
                        long round_id = jsonObject_onOpenCloseClickCount.optLong("round_id");
                        String card = jsonObject_onOpenCloseClickCount.optString("card");

                        if (group_id.equals(groupId) && round_no == round_id) {

                            if (card.equals("open")) {
                                JSONArray cardData = jsonObject_onOpenCloseClickCount.optJSONArray("card_data");
                                for (int i = 0; i < cardData.length(); i++) {

                                    JSONObject jsonObject = cardData.optJSONObject(i);

                                    AssignedCards assignedCards = new AssignedCards();

                                    assignedCards.id = jsonObject.optString("id");
                                    assignedCards.sub_id = jsonObject.optString("sub_id");
                                    assignedCards.name = jsonObject.optString("name");
                                    assignedCards.suit = jsonObject.optString("suit");
                                    assignedCards.game_points = jsonObject.optString("game_points");
                                    assignedCards.points = jsonObject.optString("points");
                                    assignedCards.card_path = jsonObject.optString("card_path");
                                    assignedCards.suit_id = jsonObject.optString("suit_id");

                                    for (int j = 0; j < openCardsList.size(); j++) {
                                        if (openCardsList.get(j).id.equals(assignedCards.id)) {
                                            openCardsList.remove(j);
                                        }
                                    }
                                }
                            } else if (card.equals("close")) {
                                JSONObject jsonObject = jsonObject_onOpenCloseClickCount.optJSONObject("card_data");

                                AssignedCards assignedCards = new AssignedCards();

                                assignedCards.id = jsonObject.optString("id");
                                assignedCards.sub_id = jsonObject.optString("sub_id");
                                assignedCards.name = jsonObject.optString("name");
                                assignedCards.suit = jsonObject.optString("suit");
                                assignedCards.game_points = jsonObject.optString("game_points");
                                assignedCards.points = jsonObject.optString("points");
                                assignedCards.card_path = jsonObject.optString("card_path");
                                assignedCards.suit_id = jsonObject.optString("suit_id");

                                for (int j = 0; j < closeCardsList.size(); j++) {
                                    if (closeCardsList.get(j).id.equals(assignedCards.id)) {
                                        closeCardsList.remove(j);
                                    }
                                }
                            }

                            String path = jsonObject_onOpenCloseClickCount.optString("path");

                            JSONArray openArr = jsonObject_onOpenCloseClickCount.optJSONArray("open_arr");

                            if (card.equals("close") && openArr.length() > 0) {
                                closeCardsList.clear();

                                for (int i = 0; i < openArr.length(); i++) {

                                    JSONObject jsonObject1 = openArr.optJSONObject(i);

                                    AssignedCards assignedCards = new AssignedCards();

                                    assignedCards.id = jsonObject1.optString("id");
                                    assignedCards.sub_id = jsonObject1.optString("sub_id");
                                    assignedCards.name = jsonObject1.optString("name");
                                    assignedCards.suit = jsonObject1.optString("suit");
                                    assignedCards.game_points = jsonObject1.optString("game_points");
                                    assignedCards.points = jsonObject1.optString("points");
                                    assignedCards.card_path = jsonObject1.optString("card_path");
                                    assignedCards.suit_id = jsonObject1.optString("suit_id");

                                    closeCardsList.add(assignedCards);

                                }
                            }


                            JSONArray handCards = jsonObject_onOpenCloseClickCount.optJSONArray("hand_cards");

                            selectedCardsList.clear();
                            selected_parents.clear();

                            assignedCardsList.clear();

                            for (int i = 0; i < handCards.length(); i++) {
                                JSONObject jsonObject1 = handCards.optJSONObject(i);

                                AssignedCards assignedCards = new AssignedCards();

                                assignedCards.id = jsonObject1.optString("id");
                                assignedCards.sub_id = jsonObject1.optString("sub_id");
                                assignedCards.name = jsonObject1.optString("name");
                                assignedCards.suit = jsonObject1.optString("suit");
                                assignedCards.game_points = jsonObject1.optString("game_points");
                                assignedCards.points = jsonObject1.optString("points");
                                assignedCards.card_path = jsonObject1.optString("card_path");
                                assignedCards.suit_id = jsonObject1.optString("suit_id");

                                assignedCardsList.add(assignedCards);
                            }

                            if (!is_grouped && !is_sorted && !initial_group) {
                                showCards(assignedCardsList, openCardsList, side_joker, papplu_Joker, false);
                            } else {
                                updateCards(openCardsList);
                            }
                        }
                    }
                });
            }
        };

        onPickOpenOrCloseCard = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int length = args.length;
                        JSONObject jsonObject_onPickOpenOrCloseCard = (JSONObject) args[0];

                        String user = jsonObject_onPickOpenOrCloseCard.optString("user");
                        String groupId = jsonObject_onPickOpenOrCloseCard.optString("group");
                        long round_id = jsonObject_onPickOpenOrCloseCard.optLong("round_id");

                        if (mUsername.equals(user) && group_id.equals(groupId) && round_no == round_id) {
                            is_joker_card = true;
                            Toast.makeText(context, "You are trying to pick Joker Card, Please pick your Card From Closed Cards.", Toast.LENGTH_LONG).show();
                            open_close_click = false;

                            open_card.setEnabled(true);
                            flip_card.setEnabled(true);

                        }
                    }
                });
            }
        };

        onFinishCard = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        int length = args.length;
                        JSONObject jsonObject_onFinishCard = (JSONObject) args[0];

                        String user = jsonObject_onFinishCard.optString("user");
                        String groupId = jsonObject_onFinishCard.optString("group");
                        long round_id = jsonObject_onFinishCard.optLong("round_id");

                        String jPath = jsonObject_onFinishCard.optString("path");

                        if (mUsername.equals(user) && group_id.equals(groupId) && round_no == round_id) {


                            Picasso.with(context)
                                    .load(Constants.IMAGE_URL + jPath)
                                    .into(finish_card);

                            is_finish_clicked = false;

                            finish.setEnabled(true);

                            // Stop Turns
                            isFinish = true;

                            progressBarCircleUser1.setProgress(0);
                            timerStartUser1 = false;
                            if (countDownTimerUser1 != null) {
                                countDownTimerUser1.cancel();
                            }

                            progressBarCircleUser2.setProgress(0);
                            timerStartUser2 = false;
                            if (countDownTimerUser2 != null) {
                                countDownTimerUser2.cancel();
                            }

                            progressBarCircleUser3.setProgress(0);
                            timerStartUser3 = false;
                            if (countDownTimerUser3 != null) {
                                countDownTimerUser3.cancel();
                            }

                            progressBarCircleUser4.setProgress(0);
                            timerStartUser4 = false;
                            if (countDownTimerUser4 != null) {
                                countDownTimerUser4.cancel();
                            }

                            progressBarCircleUser5.setProgress(0);
                            timerStartUser5 = false;
                            if (countDownTimerUser5 != null) {
                                countDownTimerUser5.cancel();
                            }

                            progressBarCircleUser6.setProgress(0);
                            timerStartUser6 = false;
                            if (countDownTimerUser6 != null) {
                                countDownTimerUser6.cancel();
                            }

                            progressImageUser1.invalidate();
                            progressImageUser2.invalidate();
                            progressImageUser3.invalidate();
                            progressImageUser4.invalidate();
                            progressImageUser5.invalidate();
                            progressImageUser6.invalidate();

                            isTimerSet = true;
                            gameTime = 45;
                            miliSecond = 45 * 1000;

                            progressBarCircleUser6.setMax(miliSecond);
                            progressBarCircleUser5.setMax(miliSecond);
                            progressBarCircleUser4.setMax(miliSecond);
                            progressBarCircleUser3.setMax(miliSecond);
                            progressBarCircleUser2.setMax(miliSecond);
                            progressBarCircleUser1.setMax(miliSecond);
                        }

                    }
                });
            }
        };

        onPickMultiCard = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int length = args.length;
                        JSONObject jsonObject_onPickMultiCard = (JSONObject) args[0];

                        String user = jsonObject_onPickMultiCard.optString("user");
                        String groupId = jsonObject_onPickMultiCard.optString("group");
                        long round_id = jsonObject_onPickMultiCard.optLong("round_id");

                        if (mUsername.equals(user) && group_id.equals(groupId) && round_no == round_id) {
                            Toast.makeText(context, "You can pick only 1 card at a time from open/close cards!", Toast.LENGTH_LONG).show();

                        }
                    }
                });
            }
        };

        openCardOnDiscard = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int length = args.length;
                        Boolean sound_flag = false;

                        JSONObject jsonObject_openCardOnDiscard = (JSONObject) args[0];

                        String groupId = jsonObject_openCardOnDiscard.optString("group");
                        long round_id = jsonObject_openCardOnDiscard.optLong("round_id");

                        if (group_id.equals(groupId) && round_no == round_id) {

                            JSONObject discardedOpenCard = jsonObject_openCardOnDiscard.optJSONObject("discareded_open_card");

                            if (is_audio_enable) {
                                MediaPlayer.create(context, R.raw.pick_discard).start();
                            }
                            if (is_vibrate_enable) {
                                vibrator.vibrate(500);
                            }

                            if (discardedOpenCard != null) {

                                AssignedCards assignedCards = new AssignedCards();

                                assignedCards.id = discardedOpenCard.optString("id");
                                assignedCards.sub_id = discardedOpenCard.optString("sub_id");
                                assignedCards.name = discardedOpenCard.optString("name");
                                assignedCards.suit = discardedOpenCard.optString("suit");
                                assignedCards.game_points = discardedOpenCard.optString("game_points");
                                assignedCards.points = discardedOpenCard.optString("points");
                                assignedCards.card_path = discardedOpenCard.optString("card_path");
                                assignedCards.suit_id = discardedOpenCard.optString("suit_id");

                                if (!openCardsList.contains(assignedCards)) {
                                    openCardsList.add(assignedCards);
                                }
                            }

                            is_discard_clicked = sound_flag;

                            open_close_click = sound_flag;
                            open_card.setEnabled(true);
                            flip_card.setEnabled(true);

                            discard.setEnabled(true);
                            side_discard.setEnabled(true);

                            if (!is_grouped && !is_sorted && !initial_group) {
                                showCards(assignedCardsList, openCardsList, side_joker, papplu_Joker, false);
                            } else {
                                updateCards(openCardsList);
                            }


                        }
                    }
                });
            }
        };

        onDroppedGame = new Emitter.Listener() {

            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int length = args.length;
                        JSONObject jsonObjectDroppedGame = (JSONObject) args[0];
                        try {

                            JSONArray jsonPlayers = jsonObjectDroppedGame.optJSONArray("players");

                            int jDeclared = jsonObjectDroppedGame.optInt("declared");

                            String jGroup = jsonObjectDroppedGame.optString("group");

                            String jwinner = jsonObjectDroppedGame.optString("winner");

                            JSONArray jStatus = jsonObjectDroppedGame.optJSONArray("group_status");

                            JSONArray jCards = jsonObjectDroppedGame.optJSONArray("players_cards");

                            JSONArray jScore = jsonObjectDroppedGame.optJSONArray("players_score");

                            JSONArray jAmount = jsonObjectDroppedGame.optJSONArray("players_amount");


                            JSONArray jsonwinner = new JSONArray();
                            JSONArray jsonLosers = new JSONArray();
                            JSONArray jsonLoserStatus = new JSONArray();
                            JSONArray jsonLoserCards = new JSONArray();
                            JSONArray jsonLoserScore = new JSONArray();
                            JSONArray jsonLoserAmounts = new JSONArray();

                            if (group_id.equals(jGroup)) {


                                // Rotate the arrays so that this user comes first
                                for (; jsonPlayers.length() > 0; ) {
                                    if (mUsername.equals(jsonPlayers.get(0).toString())) {
                                        break;
                                    } else {
                                        jsonLosers.put(jsonPlayers.get(0));
                                        jsonPlayers.remove(0);

                                        jsonLoserStatus.put(jStatus.get(0));
                                        jStatus.remove(0);

                                        jsonLoserCards.put(jCards.get(0));
                                        jCards.remove(0);

                                        jsonLoserScore.put(jScore.get(0));
                                        jScore.remove(0);

                                        jsonLoserAmounts.put(jAmount.get(0));
                                        jAmount.remove(0);

                                    }


                                }
                                for (int j = 0; j < jsonLosers.length(); j++) {
                                    jsonPlayers.put(jsonLosers.get(j));
                                    jStatus.put(jsonLoserStatus.get(j));
                                    jCards.put(jsonLoserCards.get(j));
                                    jScore.put(jsonLoserScore.get(j));
                                    jAmount.put(jsonLoserAmounts.get(j));
                                }
                                displayFinalPopup(jDeclared, jwinner, jsonPlayers, jStatus, jCards, jScore, jAmount, jsonwinner);

                                if (mUsername.equalsIgnoreCase(jwinner)) {
                                    if (is_audio_enable) {
                                        if (!isWinnerPlay) {
                                            isWinnerPlay = true;
                                            MediaPlayer.create(context, R.raw.winner).start();
                                        }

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

        onDroppedGamePool = new Emitter.Listener() {

            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int length = args.length;
                        JSONObject jsonObjectDroppedGame = (JSONObject) args[0];
                        try {

                            JSONArray jsonPlayers = jsonObjectDroppedGame.optJSONArray("players");

                            int jDeclared = jsonObjectDroppedGame.optInt("declared");

                            String jGroup = jsonObjectDroppedGame.optString("group");

                            String jwinner = jsonObjectDroppedGame.optString("winner");

                            JSONArray jStatus = jsonObjectDroppedGame.optJSONArray("group_status");

                            JSONArray jCards = jsonObjectDroppedGame.optJSONArray("players_cards");

                            JSONArray jScore = jsonObjectDroppedGame.optJSONArray("players_score");

                            JSONArray jAmount = jsonObjectDroppedGame.optJSONArray("players_amount");

                            JSONArray jAdminAmounts = jsonObjectDroppedGame.optJSONArray("players_poolamount");


                            JSONArray jsonwinner = new JSONArray();
                            JSONArray jsonLosers = new JSONArray();
                            JSONArray jsonLoserStatus = new JSONArray();
                            JSONArray jsonLoserCards = new JSONArray();
                            JSONArray jsonLoserScore = new JSONArray();
                            JSONArray jsonLoserAmounts = new JSONArray();
                            JSONArray jsonLoserAdminAmounts = new JSONArray();

                            if (group_id.equals(jGroup)) {


                                // Rotate the arrays so that this user comes first
                                for (; jsonPlayers.length() > 0; ) {
                                    if (mUsername.equals(jsonPlayers.get(0).toString())) {
                                        break;
                                    } else {
                                        jsonLosers.put(jsonPlayers.get(0));
                                        jsonPlayers.remove(0);

                                        jsonLoserStatus.put(jStatus.get(0));
                                        jStatus.remove(0);

                                        jsonLoserCards.put(jCards.get(0));
                                        jCards.remove(0);

                                        jsonLoserScore.put(jScore.get(0));
                                        jScore.remove(0);

                                        jsonLoserAmounts.put(jAmount.get(0));
                                        jAmount.remove(0);

                                        jsonLoserAdminAmounts.put(jAdminAmounts.get(0));
                                        jAdminAmounts.remove(0);

                                    }


                                }
                                for (int j = 0; j < jsonLosers.length(); j++) {
                                    jsonPlayers.put(jsonLosers.get(j));
                                    jStatus.put(jsonLoserStatus.get(j));
                                    jCards.put(jsonLoserCards.get(j));
                                    jScore.put(jsonLoserScore.get(j));
                                    jAmount.put(jsonLoserAmounts.get(j));
                                    jAdminAmounts.put(jsonLoserAdminAmounts.get(j));
                                }
                                displayFinalPopup(jDeclared, jwinner, jsonPlayers, jStatus, jCards, jScore, jAmount, jAdminAmounts);

                                if (mUsername.equalsIgnoreCase(jwinner)) {
                                    if (is_audio_enable) {
                                        if (!isWinnerPlay) {
                                            isWinnerPlay = true;
                                            MediaPlayer.create(context, R.raw.winner).start();
                                        }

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

        onPlayerDroppedGame = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String username = args[0].toString();
                        String groupId = args[1].toString();

                        if (group_id.equals(groupId)) {

                            if (username.equals(username1.getText().toString())) {
                                mUserDropped = true;
                                status_icon1.setVisibility(View.VISIBLE);
                            } else if (username.equals(username2.getText().toString())) {
                                status_icon2.setVisibility(View.VISIBLE);
                            } else if (username.equals(username3.getText().toString())) {
                                status_icon3.setVisibility(View.VISIBLE);
                            } else if (username.equals(username4.getText().toString())) {
                                status_icon4.setVisibility(View.VISIBLE);
                            } else if (username.equals(username5.getText().toString())) {
                                status_icon5.setVisibility(View.VISIBLE);
                            } else if (username.equals(username6.getText().toString())) {
                                status_icon6.setVisibility(View.VISIBLE);
                            }
                        }

                    }
                });
            }
        };

        onGameFinished = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int length = args.length;
                        JSONObject jsonObject_onGameFinished = (JSONObject) args[0];

                        String user = jsonObject_onGameFinished.optString("user");
                        String groupId = jsonObject_onGameFinished.optString("group");
                        long round_id = jsonObject_onGameFinished.optLong("round_id");
                        double player_amount = jsonObject_onGameFinished.optDouble("player_amount");
                        double player_poolamount = jsonObject_onGameFinished.optDouble("player_poolamount");
                        int joined = jsonObject_onGameFinished.optInt("joined");

                        user1_layout.setVisibility(View.GONE);
                        user2_layout.setVisibility(View.GONE);
                        user3_layout.setVisibility(View.GONE);
                        user4_layout.setVisibility(View.GONE);
                        user5_layout.setVisibility(View.GONE);
                        user6_layout.setVisibility(View.GONE);

                        if (mUsername.equals(user) && group_id.equals(groupId)) {
                            if (game_type.equalsIgnoreCase("Pool Rummy")) {

                                mSocket.emit("player_join_table_pool",
                                        mUsername,
                                        sit_value,
                                        group_id,
                                        0,
                                        joined,
                                        player_amount,
                                        player_poolamount,
                                        "female",
                                        "mobile",
                                        "android",
                                        mUserId, true);

                            } else {


                                mSocket.emit("player_join_table", mUsername,
                                        sit_value,
                                        group_id,
                                        0,
                                        joined,
                                        player_amount,
                                        "female",
                                        "mobile",
                                        "android",
                                        mUserId, true);

                            }


                            isWinnerPlay = false;
                            clearOnFinishGame();

                        }

                    }
                });
            }
        };

        onUpdateAmount = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        int length = args.length;
                        String groupId = args[0].toString();
                        String users = args[1].toString();
                        String amount = args[2].toString();

                        try {
                            JSONArray jUsers = new JSONArray(users);
                            JSONArray jAmount = new JSONArray(amount);

                            boolean userExist = checkPlayerExistInGame(mUsername, jUsers);

                            if (userExist && group_id.equals(groupId)) {
                                for (int i = 0; i < jUsers.length(); i++) {

                                    String username = jUsers.getString(i);
                                    String pAmount = jAmount.getString(i);

                                    if (mUsername.equals(username)) {
                                        player_amount = Double.parseDouble(pAmount);
                                    }

                                    updateAmount(i, username, pAmount, "0");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                });

            }
        };

        onUpdateAmountPool = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        int length = args.length;
                        String groupId = args[0].toString();
                        String users = args[1].toString();
                        String amount = args[2].toString();
                        String poolAmount = args[3].toString();

                        try {
                            JSONArray jUsers = new JSONArray(users);
                            JSONArray jAmount = new JSONArray(amount);
                            JSONArray jPoolAmount = new JSONArray(poolAmount);

                            boolean userExist = checkPlayerExistInGame(mUsername, jUsers);

                            if (userExist && group_id.equals(groupId)) {
                                for (int i = 0; i < jUsers.length(); i++) {

                                    String username = jUsers.getString(i);
                                    String pAmount = jAmount.getString(i);
                                    String ppAmount = jPoolAmount.getString(i);

                                    if (mUsername.equals(username)) {
                                        player_amount = Double.parseDouble(pAmount);
                                        player_poolamount = Integer.parseInt(ppAmount);
                                    }

                                    updateAmount(i, username, pAmount, ppAmount);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                });

            }
        };

        onDeclareGame = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int length = args.length;
                        JSONObject jsonObjectDeclareGame = (JSONObject) args[0];
                        try {

                            JSONArray jsonPlayers = jsonObjectDeclareGame.optJSONArray("players");

                            int jDeclared = jsonObjectDeclareGame.optInt("declared");

                            String jwinner = jsonObjectDeclareGame.optString("winner");

                            JSONArray jStatus = jsonObjectDeclareGame.optJSONArray("group_status");

                            JSONArray jCards = jsonObjectDeclareGame.optJSONArray("players_cards");

                            JSONArray jScore = jsonObjectDeclareGame.optJSONArray("players_score");

                            JSONArray jAmount = jsonObjectDeclareGame.optJSONArray("players_amount");


                            JSONArray jsonwinner = new JSONArray();
                            JSONArray jsonLosers = new JSONArray();
                            JSONArray jsonLoserStatus = new JSONArray();
                            JSONArray jsonLoserCards = new JSONArray();
                            JSONArray jsonLoserScore = new JSONArray();
                            JSONArray jsonLoserAmounts = new JSONArray();

                            for (; jsonPlayers.length() > 0; ) {
                                if (mUsername.equals(jsonPlayers.get(0).toString())) {
                                    break;
                                } else {
                                    jsonLosers.put(jsonPlayers.get(0));
                                    jsonPlayers.remove(0);

                                    jsonLoserStatus.put(jStatus.get(0));
                                    jStatus.remove(0);

                                    jsonLoserCards.put(jCards.get(0));
                                    jCards.remove(0);

                                    jsonLoserScore.put(jScore.get(0));
                                    jScore.remove(0);

                                    jsonLoserAmounts.put(jAmount.get(0));
                                    jAmount.remove(0);

                                }


                            }
                            for (int j = 0; j < jsonLosers.length(); j++) {
                                jsonPlayers.put(jsonLosers.get(j));
                                jStatus.put(jsonLoserStatus.get(j));
                                jCards.put(jsonLoserCards.get(j));
                                jScore.put(jsonLoserScore.get(j));
                                jAmount.put(jsonLoserAmounts.get(j));
                            }
                            displayFinalPopup(jDeclared, jwinner, jsonPlayers, jStatus, jCards, jScore, jAmount, jsonwinner);
                            if (mUsername.equalsIgnoreCase(jwinner)) {
                                if (is_audio_enable) {
                                    if (!isWinnerPlay) {
                                        isWinnerPlay = true;
                                        MediaPlayer.create(context, R.raw.winner).start();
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

        onDeclareGamePool = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int length = args.length;
                        JSONObject jsonObjectDeclareGame = (JSONObject) args[0];
                        try {

                            JSONArray jsonPlayers = jsonObjectDeclareGame.optJSONArray("players");

                            int jDeclared = jsonObjectDeclareGame.optInt("declared");

                            String jwinner = jsonObjectDeclareGame.optString("winner");

                            JSONArray jStatus = jsonObjectDeclareGame.optJSONArray("group_status");

                            JSONArray jCards = jsonObjectDeclareGame.optJSONArray("players_cards");

                            JSONArray jScore = jsonObjectDeclareGame.optJSONArray("players_score");

                            JSONArray jAmount = jsonObjectDeclareGame.optJSONArray("players_amount");

                            JSONArray jPoolAmount = jsonObjectDeclareGame.optJSONArray("players_poolamount");


                            JSONArray jsonwinner = new JSONArray();
                            JSONArray jsonLosers = new JSONArray();
                            JSONArray jsonLoserStatus = new JSONArray();
                            JSONArray jsonLoserCards = new JSONArray();
                            JSONArray jsonLoserScore = new JSONArray();
                            JSONArray jsonLoserAmounts = new JSONArray();
                            JSONArray jsonLoserPoolAmounts = new JSONArray();

                            for (; jsonPlayers.length() > 0; ) {
                                if (mUsername.equals(jsonPlayers.get(0).toString())) {
                                    break;
                                } else {
                                    jsonLosers.put(jsonPlayers.get(0));
                                    jsonPlayers.remove(0);

                                    jsonLoserStatus.put(jStatus.get(0));
                                    jStatus.remove(0);

                                    jsonLoserCards.put(jCards.get(0));
                                    jCards.remove(0);

                                    jsonLoserScore.put(jScore.get(0));
                                    jScore.remove(0);

                                    jsonLoserAmounts.put(jAmount.get(0));
                                    jAmount.remove(0);

                                    jsonLoserPoolAmounts.put(jPoolAmount.get(0));
                                    jPoolAmount.remove(0);

                                }


                            }
                            for (int j = 0; j < jsonLosers.length(); j++) {
                                jsonPlayers.put(jsonLosers.get(j));
                                jStatus.put(jsonLoserStatus.get(j));
                                jCards.put(jsonLoserCards.get(j));
                                jScore.put(jsonLoserScore.get(j));
                                jAmount.put(jsonLoserAmounts.get(j));
                                jPoolAmount.put(jsonLoserPoolAmounts.get(j));
                            }
                            displayFinalPopup(jDeclared, jwinner, jsonPlayers, jStatus, jCards, jScore, jAmount, jPoolAmount);
                            if (mUsername.equalsIgnoreCase(jwinner)) {
                                if (is_audio_enable) {
                                    if (!isWinnerPlay) {
                                        isWinnerPlay = true;
                                        MediaPlayer.create(context, R.raw.winner).start();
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

        onDeclare = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int length = args.length;
                        JSONObject jsonObject_onDeclare = (JSONObject) args[0];


                        String user = jsonObject_onDeclare.optString("user");
                        String groupId = jsonObject_onDeclare.optString("group");
                        long round_id = jsonObject_onDeclare.optLong("round_id");
                        String declared_user = jsonObject_onDeclare.optString("declared_user");
                        int declare = jsonObject_onDeclare.optInt("declare");

                        if (mUsername.equals(user) && group_id.equals(groupId) && round_no == round_id) {
                            if (!mUserWrongDeclared && !mUserDropped) {
                                isDeclare = true;
                                finish.setVisibility(View.GONE);
                                drop.setVisibility(View.GONE);
                                discard.setVisibility(View.GONE);
                                sort.setVisibility(View.GONE);
                                side_discard.setVisibility(View.GONE);

                                status_message.setVisibility(View.VISIBLE);
                                status_message.setText("Player " + declared_user + " has declared game,group your cards and declare");
                                FreePappluSixPlayerGameFragment.this.declare.setVisibility(View.VISIBLE);
                                FreePappluSixPlayerGameFragment.this.declare.setEnabled(true);
                            }

                        }

                    }
                });
            }
        };

        onPlayerDeclareGame = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String username = args[0].toString();
                        String groupId = args[1].toString();

                        if (group_id.equals(groupId)) {

                            if (username.equals(username1.getText().toString())) {
                                mUserWrongDeclared = true;
                                declare_status_icon1.setVisibility(View.VISIBLE);
                            } else if (username.equals(username2.getText().toString())) {
                                declare_status_icon2.setVisibility(View.VISIBLE);
                            } else if (username.equals(username3.getText().toString())) {
                                declare_status_icon3.setVisibility(View.VISIBLE);
                            } else if (username.equals(username4.getText().toString())) {
                                declare_status_icon4.setVisibility(View.VISIBLE);
                            } else if (username.equals(username5.getText().toString())) {
                                declare_status_icon5.setVisibility(View.VISIBLE);
                            } else if (username.equals(username6.getText().toString())) {
                                declare_status_icon6.setVisibility(View.VISIBLE);
                            }

                            finish_card.setImageDrawable(null);
                            status_message.setVisibility(View.GONE);
                            declare.setVisibility(View.GONE);

                            isFinish = false;

                            isTimerSet = true;
                            gameTime = 30;
                            miliSecond = gameTime * 1000;

                            progressBarCircleUser6.setMax(miliSecond);
                            progressBarCircleUser5.setMax(miliSecond);
                            progressBarCircleUser4.setMax(miliSecond);
                            progressBarCircleUser3.setMax(miliSecond);
                            progressBarCircleUser2.setMax(miliSecond);
                            progressBarCircleUser1.setMax(miliSecond);
                        }
                    }
                });
            }
        };

        onPlayerDeclareData = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int length = args.length;
                        JSONObject jsonObject_onDeclare = (JSONObject) args[0];

                        try {
                            JSONArray jsonPlayers = jsonObject_onDeclare.optJSONArray("players");
                            int jDeclared = jsonObject_onDeclare.optInt("declared");
                            String jGroup = jsonObject_onDeclare.optString("group");
                            JSONArray jStatus = jsonObject_onDeclare.optJSONArray("group_status");
                            JSONArray jCards = jsonObject_onDeclare.optJSONArray("players_cards");

                            JSONArray jsonwinner = new JSONArray();
                            JSONArray jsonLosers = new JSONArray();
                            JSONArray jsonLoserStatus = new JSONArray();
                            JSONArray jsonLoserCards = new JSONArray();
                            JSONArray jsonLoserScore = new JSONArray();
                            JSONArray jsonLoserAmounts = new JSONArray();

                            if (group_id.equals(jGroup)) {

                                for (; jsonPlayers.length() > 0; ) {
                                    if (mUsername.equals(jsonPlayers.get(0).toString())) {
                                        break;
                                    } else {
                                        jsonLosers.put(jsonPlayers.get(0));
                                        jsonPlayers.remove(0);

                                        jsonLoserStatus.put(jStatus.get(0));
                                        jStatus.remove(0);

                                        jsonLoserCards.put(jCards.get(0));
                                        jCards.remove(0);
                                    }


                                }
                                for (int j = 0; j < jsonLosers.length(); j++) {
                                    jsonPlayers.put(jsonLosers.get(j));
                                    jStatus.put(jsonLoserStatus.get(j));
                                    jCards.put(jsonLoserCards.get(j));
                                }

                                JSONArray jsonUserList = new JSONArray();
                                JSONArray jsonUserStatus = new JSONArray();
                                JSONArray jsonUserCards = new JSONArray();

                                for (int i = 0; i < finalJoinedUsersList.size(); i++) {
                                    if (i == 0) {
                                        jsonUserList.put(jsonPlayers.get(i));
                                        jsonUserStatus.put(jStatus.get(i));
                                        jsonUserCards.put(jCards.get(i));
                                    } else {
                                        jsonUserList.put(finalJoinedUsersList.get(i).username);
                                        jsonUserStatus.put("");
                                    }


                                }
                                displayFinalPopup(jDeclared, "", jsonUserList, jsonUserStatus, jsonUserCards, jsonwinner, jsonLoserScore, jsonLoserAmounts);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                });


            }
        };

        onPlayerDeclareDataPool = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int length = args.length;
                        JSONObject jsonObject_onDeclare = (JSONObject) args[0];

                        try {
                            JSONArray jsonPlayers = jsonObject_onDeclare.optJSONArray("players");
                            int jDeclared = jsonObject_onDeclare.optInt("declared");
                            String jGroup = jsonObject_onDeclare.optString("group");
                            JSONArray jStatus = jsonObject_onDeclare.optJSONArray("group_status");
                            JSONArray jCards = jsonObject_onDeclare.optJSONArray("players_cards");

                            JSONArray jsonwinner = new JSONArray();
                            JSONArray jsonLosers = new JSONArray();
                            JSONArray jsonLoserStatus = new JSONArray();
                            JSONArray jsonLoserCards = new JSONArray();
                            JSONArray jsonLoserScore = new JSONArray();
                            JSONArray jsonLoserAmounts = new JSONArray();

                            if (group_id.equals(jGroup)) {

                                for (; jsonPlayers.length() > 0; ) {
                                    if (mUsername.equals(jsonPlayers.get(0).toString())) {
                                        break;
                                    } else {
                                        jsonLosers.put(jsonPlayers.get(0));
                                        jsonPlayers.remove(0);

                                        jsonLoserStatus.put(jStatus.get(0));
                                        jStatus.remove(0);

                                        jsonLoserCards.put(jCards.get(0));
                                        jCards.remove(0);
                                    }


                                }
                                for (int j = 0; j < jsonLosers.length(); j++) {
                                    jsonPlayers.put(jsonLosers.get(j));
                                    jStatus.put(jsonLoserStatus.get(j));
                                    jCards.put(jsonLoserCards.get(j));
                                }

                                JSONArray jsonUserList = new JSONArray();
                                JSONArray jsonUserStatus = new JSONArray();
                                JSONArray jsonUserCards = new JSONArray();

                                for (int i = 0; i < finalJoinedUsersList.size(); i++) {
                                    if (i == 0) {
                                        jsonUserList.put(jsonPlayers.get(i));
                                        jsonUserStatus.put(jStatus.get(i));
                                        jsonUserCards.put(jCards.get(i));
                                    } else {
                                        jsonUserList.put(finalJoinedUsersList.get(i).username);
                                        jsonUserStatus.put("");
                                    }


                                }
                                displayFinalPopup(jDeclared, "", jsonUserList, jsonUserStatus, jsonUserCards, jsonwinner, jsonLoserScore, jsonLoserAmounts);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                });


            }
        };

        onPlayerReconnected = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int length = args.length;

                        JSONArray jUsers, jAmount;

                        String groupId = args[0].toString();
                        String usersNames = args[1].toString();
                        String usersSeatNo = args[2].toString();
                        String usersAmount = args[3].toString();
                        String usersGender = args[4].toString();

                        try {

                            if (group_id.equals(groupId)) {
                                jUsers = new JSONArray(usersNames);
                                JSONArray jSeatNo = new JSONArray(usersSeatNo);
                                jAmount = new JSONArray(usersAmount);

                                JSONArray jGender = new JSONArray(usersGender);

                                List<FinalJoinedUsers> waitingUserList = new ArrayList<>();
                                finalJoinedUsersList.clear();
                                for (int i = 0; i < jUsers.length(); i++) {
                                    String username = jUsers.getString(i);

                                    if (username.equalsIgnoreCase(mUsername)) {
                                        int user_click = jSeatNo.getInt(i);
                                        sit_value = user_click;
                                    }

                                    FinalJoinedUsers finalJoinedUsers = new FinalJoinedUsers();

                                    finalJoinedUsers.username = jUsers.getString(i);
                                    finalJoinedUsers.user_click = jSeatNo.getInt(i);
                                    finalJoinedUsers.group_no = groupId;
                                    finalJoinedUsers.player_amount = jAmount.getDouble(i);
                                    finalJoinedUsers.gender = jGender.getString(i);

                                    finalJoinedUsersList.add(finalJoinedUsers);

                                }

                                for (; finalJoinedUsersList.size() > 0; ) {
                                    FinalJoinedUsers finalJoinedUsers = finalJoinedUsersList.get(0);
                                    String user_name = finalJoinedUsersList.get(0).username;

                                    if (mUsername.equals(user_name)) {
                                        entered_amount = finalJoinedUsersList.get(0).player_amount;
                                        break;
                                    } else {
                                        finalJoinedUsersList.remove(0);
                                        waitingUserList.add(finalJoinedUsers);
                                    }
                                }
                                joinedUsersList.clear();
                                for (int k = 0; k < waitingUserList.size(); k++) {
                                    finalJoinedUsersList.add(waitingUserList.get(k));
                                }

                                for (int i = 0; i < finalJoinedUsersList.size(); i++) {
                                    JoinedUsers joinedUsers = new JoinedUsers();

                                    joinedUsers.username = finalJoinedUsersList.get(i).username;
                                    joinedUsers.user_click = finalJoinedUsersList.get(i).user_click;
                                    joinedUsers.group_no = finalJoinedUsersList.get(i).group_no;
                                    joinedUsers.player_amount = finalJoinedUsersList.get(i).player_amount;
                                    joinedUsers.gender = finalJoinedUsersList.get(i).gender;

                                    joinedUsersList.add(joinedUsers);

                                }
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                });
            }
        };

        onPlayerReconnectedPool = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int length = args.length;

                        JSONArray jUsers, jAmount, jPoolAmount;

                        String groupId = args[0].toString();
                        String usersNames = args[1].toString();
                        String usersSeatNo = args[2].toString();
                        String usersAmount = args[3].toString();
                        String usersPoolAmount = args[4].toString();
                        String usersGender = args[5].toString();

                        try {

                            if (group_id.equals(groupId)) {
                                jUsers = new JSONArray(usersNames);
                                JSONArray jSeatNo = new JSONArray(usersSeatNo);

                                jAmount = new JSONArray(usersAmount);
                                jPoolAmount = new JSONArray(usersPoolAmount);

                                JSONArray jGender = new JSONArray(usersGender);

                                List<FinalJoinedUsers> waitingUserList = new ArrayList<>();
                                finalJoinedUsersList.clear();
                                for (int i = 0; i < jUsers.length(); i++) {
                                    String username = jUsers.getString(i);

                                    if (username.equalsIgnoreCase(mUsername)) {
                                        int user_click = jSeatNo.getInt(i);
                                        sit_value = user_click;
                                    }

                                    FinalJoinedUsers finalJoinedUsers = new FinalJoinedUsers();

                                    finalJoinedUsers.username = jUsers.getString(i);
                                    finalJoinedUsers.user_click = jSeatNo.getInt(i);
                                    finalJoinedUsers.group_no = groupId;
                                    finalJoinedUsers.player_amount = jAmount.getDouble(i);
                                    finalJoinedUsers.player_poolamount = jPoolAmount.getInt(i);
                                    finalJoinedUsers.gender = jGender.getString(i);

                                    finalJoinedUsersList.add(finalJoinedUsers);

                                }

                                for (; finalJoinedUsersList.size() > 0; ) {
                                    FinalJoinedUsers finalJoinedUsers = finalJoinedUsersList.get(0);
                                    String user_name = finalJoinedUsersList.get(0).username;

                                    if (mUsername.equals(user_name)) {
                                        entered_amount = finalJoinedUsersList.get(0).player_amount;
                                        break;
                                    } else {
                                        finalJoinedUsersList.remove(0);
                                        waitingUserList.add(finalJoinedUsers);
                                    }
                                }
                                joinedUsersList.clear();
                                for (int k = 0; k < waitingUserList.size(); k++) {
                                    finalJoinedUsersList.add(waitingUserList.get(k));
                                }

                                for (int i = 0; i < finalJoinedUsersList.size(); i++) {
                                    JoinedUsers joinedUsers = new JoinedUsers();

                                    joinedUsers.username = finalJoinedUsersList.get(i).username;
                                    joinedUsers.user_click = finalJoinedUsersList.get(i).user_click;
                                    joinedUsers.group_no = finalJoinedUsersList.get(i).group_no;
                                    joinedUsers.player_amount = finalJoinedUsersList.get(i).player_amount;
                                    joinedUsers.player_poolamount = finalJoinedUsersList.get(i).player_poolamount;
                                    joinedUsers.gender = finalJoinedUsersList.get(i).gender;

                                    joinedUsersList.add(joinedUsers);

                                }
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                });
            }
        };

        onOtherPlayerConnected = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int length = args.length;

                        String username = args[0].toString();
                        String groupId = args[1].toString();
                        double totalScore = Double.parseDouble(args[2].toString());
                        String userGender = args[3].toString();

                        if (group_id.equals(groupId) && !mUsername.equals(username)) {

                            if (username.equals(username2.getText().toString())) {
                                user2_disconnect.setVisibility(View.GONE);
                                user2.setVisibility(View.VISIBLE);
                            } else if (username.equals(username3.getText().toString())) {
                                user3_disconnect.setVisibility(View.GONE);
                                user3.setVisibility(View.VISIBLE);
                            } else if (username.equals(username4.getText().toString())) {
                                user4_disconnect.setVisibility(View.GONE);
                                user4.setVisibility(View.VISIBLE);
                            } else if (username.equals(username5.getText().toString())) {
                                user5_disconnect.setVisibility(View.GONE);
                                user5.setVisibility(View.VISIBLE);
                            } else if (username.equals(username6.getText().toString())) {
                                user6_disconnect.setVisibility(View.GONE);
                                user6.setVisibility(View.VISIBLE);
                            }
                        }


                    }
                });
            }
        };

        onOtherPlayerConnectedPool = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int length = args.length;

                        String username = args[0].toString();
                        String groupId = args[1].toString();
                        double totalScore = Double.parseDouble(args[2].toString());
                        double poolScore = Double.parseDouble(args[3].toString());
                        String userGender = args[4].toString();

                        if (group_id.equals(groupId) && !mUsername.equals(username)) {

                            if (username.equals(username2.getText().toString())) {
                                user2_disconnect.setVisibility(View.GONE);
                                user2.setVisibility(View.VISIBLE);
                            } else if (username.equals(username3.getText().toString())) {
                                user3_disconnect.setVisibility(View.GONE);
                                user3.setVisibility(View.VISIBLE);
                            } else if (username.equals(username4.getText().toString())) {
                                user4_disconnect.setVisibility(View.GONE);
                                user4.setVisibility(View.VISIBLE);
                            } else if (username.equals(username5.getText().toString())) {
                                user5_disconnect.setVisibility(View.GONE);
                                user5.setVisibility(View.VISIBLE);
                            } else if (username.equals(username6.getText().toString())) {
                                user6_disconnect.setVisibility(View.GONE);
                                user6.setVisibility(View.VISIBLE);
                            }
                        }


                    }
                });
            }
        };

        onRefresh = new Emitter.Listener() {

            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        int length = args.length;

                        String group = "";
                        long rOund_no = 0;

                        try {
                            JSONObject jsonObject = (JSONObject) args[0];
                            group = jsonObject.optString("group_id");
                            rOund_no = jsonObject.optLong("round_no");

                            is_sit_clicked = true;
                            isStandUp = false;

                            String currentUser = jsonObject.optString("dealer");

                            try {

                                if (pdnew != null) {
                                    pdnew.dismiss();
                                }

                            } catch (IllegalArgumentException ex) {
                                ex.printStackTrace();
                                pdnew.dismiss();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                pdnew.dismiss();
                            }

                            if (group_id.equals(group)) {
                                round_no = rOund_no;

                                roundIdTxt.setText("#" + round_no);

                                isRefresh = true;

                                activity_timer_status = true;

                                displayJoinedUser(finalJoinedUsersList, currentUser, false);

                                JSONArray assigned_cards = jsonObject.getJSONArray("assigned_cards");

                                assignedCardsList.clear();

                                for (int i = 0; i < assigned_cards.length(); i++) {

                                    JSONObject jsonObjectCards = assigned_cards.getJSONObject(i);

                                    AssignedCards assignedCards = new AssignedCards();

                                    assignedCards.id = jsonObjectCards.optString("id");
                                    assignedCards.sub_id = jsonObjectCards.optString("sub_id");
                                    assignedCards.name = jsonObjectCards.optString("name");
                                    assignedCards.suit = jsonObjectCards.optString("suit");
                                    assignedCards.game_points = jsonObjectCards.optString("game_points");
                                    assignedCards.points = jsonObjectCards.optString("points");
                                    assignedCards.card_path = jsonObjectCards.optString("card_path");
                                    assignedCards.suit_id = jsonObjectCards.optString("suit_id");

                                    assignedCardsList.add(assignedCards);
                                }

                                JSONArray clcards = jsonObject.optJSONArray("close_cards");

                                openCardsList.clear();

                                for (int i = 0; i < clcards.length(); i++) {

                                    JSONObject jsonObjectClCards = clcards.getJSONObject(i);

                                    AssignedCards assignedCards = new AssignedCards();

                                    assignedCards.id = jsonObjectClCards.optString("id");
                                    assignedCards.sub_id = jsonObjectClCards.optString("sub_id");
                                    assignedCards.name = jsonObjectClCards.optString("name");
                                    assignedCards.suit = jsonObjectClCards.optString("suit");
                                    assignedCards.game_points = jsonObjectClCards.optString("game_points");
                                    assignedCards.points = jsonObjectClCards.optString("points");
                                    assignedCards.card_path = jsonObjectClCards.optString("card_path");
                                    assignedCards.suit_id = jsonObjectClCards.optString("suit_id");

                                    openCardsList.add(assignedCards);
                                }

                                side_joker = jsonObject.getString("sidejoker");
                                papplu_Joker = jsonObject.getString("papplujoker");

                                JSONArray close_card = jsonObject.optJSONArray("closedcards_path");

                                int closeCard = close_card.length();

                                for (int i = 0; i < close_card.length(); i++) {
                                    JSONObject jsonObject1 = close_card.optJSONObject(i);
                                    AssignedCards assignedCards = new AssignedCards();

                                    assignedCards.id = jsonObject1.optString("id");
                                    assignedCards.sub_id = jsonObject1.optString("sub_id");
                                    assignedCards.name = jsonObject1.optString("name");
                                    assignedCards.suit = jsonObject1.optString("suit");
                                    assignedCards.game_points = jsonObject1.optString("game_points");
                                    assignedCards.points = jsonObject1.optString("points");
                                    assignedCards.card_path = jsonObject1.optString("card_path");
                                    assignedCards.suit_id = jsonObject1.optString("suit_id");

                                    closeCardsList.add(assignedCards);
                                }

                                Boolean isGrouped = jsonObject.optBoolean("is_grouped");

                                is_grouped = isGrouped;

                                if (!is_grouped) {
                                    isRefresh = false;
                                    showCards(assignedCardsList, openCardsList, side_joker, papplu_Joker, true);
                                } else {
                                    is_sorted = false;
                                }

                                Boolean isFinish = jsonObject.optBoolean("is_finish");

                                is_finish_clicked = isFinish;
                                is_finished = isFinish;

                                if (isFinish) {

                                    JSONObject jFinishObj = jsonObject.optJSONObject("finish_obj");
                                    String jPath = jFinishObj.optString("card_path");

                                    set_visibility();
                                    status_message.setVisibility(View.VISIBLE);
                                    status_message.setText("Group your cards and declare.");
                                    declare.setVisibility(View.VISIBLE);
                                    declare.setEnabled(true);

                                    finish_card.setVisibility(View.VISIBLE);
                                    txtFinish.setVisibility(View.VISIBLE);

                                    Picasso.with(context)
                                            .load(Constants.IMAGE_URL + jPath)
                                            .into(finish_card);

                                    is_finish_clicked = false;

                                    finish.setEnabled(true);
                                } else {
                                    finish_card.setVisibility(View.VISIBLE);
                                    txtFinish.setVisibility(View.VISIBLE);

                                    Drawable img = getResources().getDrawable(R.drawable.rounded_black_background_layout);
                                    finish_card.setBackground(img);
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


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_free_point_six_player_game, container, false);

        init(view);

        getIpAddress();

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        height = displaymetrics.heightPixels;
        width = displaymetrics.widthPixels;

        group_id = getArguments().getString("Group_Id");

        int margin = height / 2;

        joker_card.setRotation(-90);

        back.setOnClickListener(this);


        return view;
    }


}
