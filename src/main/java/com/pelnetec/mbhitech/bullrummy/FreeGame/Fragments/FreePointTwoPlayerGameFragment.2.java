package com.pelnetec.mbhitech.bullrummy.FreeGame.Fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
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
import com.pelnetec.mbhitech.bullrummy.FreeGame.FreePointRummyGetterSetter.FreePointRummyTableDetail;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.AssignedCards;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.TurnTimer;
import com.pelnetec.mbhitech.bullrummy.R;
import com.pelnetec.mbhitech.bullrummy.progressdrawable.PieProgressDrawable;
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

public class FreePointTwoPlayerGameFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {
    Context context;
    SharedPreferences preference;
    WebView loading1, loading2;
    RelativeLayout user_two_layout, user_one_layout;
    Button drop, sit_below, sit_up, declare, discard, finish, click, sort;
    ImageView delar, delar_top, open_card, flip_card, side_discard, first_user_card,
            first_opp_card, backImage, frontImage, joker_card, finish_card, card_image_button;
    TextView amount1, amount2, username1, username2, roundIdTxt, txtFinish, status_message, login_timer, opp_timer, popup_timer, poolamount1, poolamount2;
    ProgressBar progressBarCircleBack, progressBarCircleFront;
    RelativeLayout card_back_layout, card_back_layout_new, initial_card_layout, login_timer_layout, opp_timer_layout;
    private String mUserId;
    String side_joker;
    ProgressDialog pdnew;
    Animation animation1, animation2, blinkAnimation, animation3;
    Vibrator vibrator;
    PopupWindow popUp;
    TextView close;
    View mView;
    Button btn_standUp;
    String group_id = "1", min_table_value, game_type;
    double player_amount, entered_amount;
    PieProgressDrawable backPieProgressDrawable, frontPieProgressDrawable;
    ImageView progressBackImage, progressFrontImage;
    int join_user_count=0, sit_value =2,group_count = 0, group_no = 0, game_start = 0, group_size = 0, total_card_size = 0, poolamt = 0,
            player_poolamount,poolamount=0, grpNo=0, miliSecond=0,gameTime=0;
    long round_no;
    String turn = "", turn_of_user = "";
    String side_joker_name = "";
    String pointValue = "";
    String imageProfile = "";
    private CountDownTimer backCountDownTimer;
    private CountDownTimer frontCountDownTimer;

    boolean frontTimeStart = false, backTimerStart = false, isTimerSet = false, isStandUp=false;
    private Boolean isConnected = false,
            is_sit_clicked = false,
            open_close_click = false,
            is_discarded = false,
            isFirst = false;
    Boolean is_dialog_button_clicked = false,
            is_sorted = false,
            is_grouped = false,
            initial_group = false,
            add_here_clicked = false,
            is_finished = false,
            is_declared = false,
            is_popup_open = false,
            is_final_finish = false,
            activity_timer_status = false,
            is_group_clicked = false,
            is_add_here_clicke = false,
            is_sort_clicked = false,
            is_finish_clicked = false,
            card_selected = false,
            is_declare_clicked = false,
            is_discard_clicked = false,
            is_drop_clicked = false,
            is_joker_card = false,
            is_audio_enable = true,
            is_vibrate_enable = true,
            play_first = true,
            disable_drop = false;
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
    AssignedCards recentSelectedCards = new AssignedCards();
    private boolean disselect = false;
    boolean dragdrop = false;
    String ipAddress = "", port = "";
    String sound = "ON", vibrate = "ON";
    String username_str;
    int pureSequenceCount = 0;
    int impureSequenceCount = 0;
    boolean isDeclare = false;
    boolean isFinish = false;
    boolean isRefresh = false;
    Boolean test;
    private String mUsername;
    List<FreePointRummyTableDetail> freePointRummyTableList = new ArrayList<>();
    private Socket mSocket;
    private Emitter.Listener onConnect = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            poolamt = poolamount;
            Log.e("POOLAMOUNT",""+poolamt);
            if (game_type.equals("Pool Rummy"))
                mSocket.emit("user_opened_pool_join_group", mUsername, group_id);
            else
                mSocket.emit("user_opened_join_group", mUsername, group_id);

            mSocket.emit("player_exist_in_table", mUsername, group_id);
        }
    };

    private Emitter.Listener onGameNoEnough = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            if (getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int i = 0;
                    String user = args[i].toString();
                    String groupName = args[i + 1].toString();
                    if (mUsername.equals(user) && group_id.equals(groupName)) {



                        final Dialog dialog = new Dialog(getActivity());
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setContentView(R.layout.dialog_not_enough_point);
                        dialog.setCancelable(false);

                        Button btnOK = (Button) dialog.findViewById(R.id.btnOk);

                        btnOK.setOnClickListener(new View.OnClickListener() {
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


    private Emitter.Listener onDisconnect = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            if (getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String user = (String) args[0];
                    String groupName = args[1].toString();
                    if (group_id.equals(groupName)) {
                        if (username2.getText().equals(user)) {
                            username2.setText("disconnected");
                            amount2.setText("");
                            join_user_count--;
                        } else if (username1.getText().equals(user)) {
                            username1.setText("disconnected");
                            amount1.setText("");
                            join_user_count--;
                        }
                    }
                }
            });
        }
    };

    private Emitter.Listener onPlayerConnectTable = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            if (getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int i = 0;
                    String user = (String) args[i];
                    String groupName = args[i + 1].toString();
                    String seat = args[i + 2].toString();
                    if (group_id.equals(groupName)) {
                        if (seat.equals("1")) {
                            loading1.setVisibility(View.VISIBLE);
                            sit_up.setVisibility(View.GONE);
                        } else if (seat.equals("2")) {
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
            if (getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int i = 0;
                    String user = (String) args[i];
                    String groupName = args[i + 1].toString();
                    String seat = args[i + 2].toString();
                    if (!mUsername.equals(user) && group_id.equals(groupName)) {
                        if (seat.equals("1")) {
                            loading1.setVisibility(View.GONE);
                            sit_up.setVisibility(View.VISIBLE);
                        } else if (seat.equals("2")) {
                            loading2.setVisibility(View.GONE);
                            sit_below.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }
    };

    private Emitter.Listener userJoinGroupCheck = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            Log.e("In THE ","Check group join");
            if (getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int i = 0;
                    join_user_count++;
                    username_str = (String) args[i];
                    int sit_position = Integer.parseInt(args[i + 1].toString());
                    String groupName = (args[i + 2].toString());
                    String group_mtype = (String) args[i + 3];
                    double amount = Double.parseDouble(args[i + 4].toString());
                    String isWatch = args[i + 5].toString();
                    if (username_str.equals(mUsername)) {
                        is_sit_clicked = true;
                        sit_value = sit_position;
                        player_amount = amount;
                    }
                    if (group_id.equals(groupName) && isWatch.equals("false")) {
                        double playChips = Double.parseDouble(preference.getString("PLAY_CHIPS", "0"));
                        double minEntryAmt = Double.parseDouble(min_table_value);
                        double maxEntryAmt = minEntryAmt * 10;
                        if (maxEntryAmt >= minEntryAmt && maxEntryAmt <= maxEntryAmt) {
                            if (maxEntryAmt <= playChips)
                                entered_amount = maxEntryAmt;
                            else
                                entered_amount = playChips;

                        }
                        if (sit_position == 1) {
                            loading1.setVisibility(View.GONE);
                            sit_up.setVisibility(View.GONE);
                            user_two_layout.setVisibility(View.VISIBLE);
                            username2.setText(username_str);
                            amount2.setText("" + amount);
                            getUserProfile(frontImage, username_str);
                            if (status_message.getText().equals("")) {
                                status_message.setVisibility(View.VISIBLE);
                                status_message.setText("Waiting for another user to join table");
                            } else if (status_message.getText().equals("To see Popup detail")) {

                                status_message.setVisibility(View.VISIBLE);
                                status_message.setText("Waiting for another user to join table");
                                user_one_layout.setVisibility(View.GONE);
                                sit_below.setVisibility(View.VISIBLE);

                                entered_amount = amount;
                            } else {
                                status_message.setVisibility(View.VISIBLE);
                                status_message.setText("Waiting for another user to join table");
                                user_one_layout.setVisibility(View.GONE);
                                sit_below.setVisibility(View.VISIBLE);

                                entered_amount = amount;
                            }

                            if (!is_sit_clicked && !isStandUp) {
                                try {
                                    if (pdnew != null)
                                        pdnew.dismiss();
                                } catch (IllegalArgumentException ex) {
                                    ex.printStackTrace();
                                    pdnew.dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    pdnew.dismiss();
                                }
                                if (playChips > Double.parseDouble(min_table_value)) {
                                    sit_value = 2;
                                    is_sit_clicked = true;
                                    mSocket.emit("player_connecting_to_table", mUsername, group_id, sit_value);
                                    sitHere();
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            Constants.onGameLoby = false;
                                        }
                                    }, 15000);
                                } else {
                                    openPointNotAvailableDialog();
                                }
                            }
                        } else if (sit_position == 2) {
                            loading2.setVisibility(View.GONE);
                            sit_below.setVisibility(View.GONE);
                            user_one_layout.setVisibility(View.VISIBLE);
                            username1.setText(username_str);
                            amount1.setText("" + amount);
                            getUserProfile(backImage, username_str);

                            if (status_message.getText().equals("")) {
                                status_message.setVisibility(View.VISIBLE);
                                status_message.setText("Waiting for another user to join table");
                            } else if (status_message.getText().equals("To see Popup detail")) {
                                status_message.setVisibility(View.VISIBLE);
                                status_message.setText("Waiting for another user to join table");
                                user_two_layout.setVisibility(View.GONE);
                                sit_up.setVisibility(View.VISIBLE);
                                entered_amount = amount;
                            } else {
                                status_message.setVisibility(View.VISIBLE);
                                status_message.setText("Waiting for another user to join table");
                                user_two_layout.setVisibility(View.GONE);
                                sit_up.setVisibility(View.VISIBLE);
                                entered_amount = amount;
                            }
                            if (!is_sit_clicked && !isStandUp) {
                                try {
                                    if (pdnew != null)
                                        pdnew.dismiss();
                                } catch (IllegalArgumentException ex) {
                                    ex.printStackTrace();
                                    pdnew.dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    pdnew.dismiss();
                                }
                                if (playChips > Double.parseDouble(min_table_value)) {
                                    sit_value = 1;
                                    is_sit_clicked = true;
                                    mSocket.emit("player_connecting_to_table", mUsername, group_id, sit_value);
                                    sitHere();
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            Constants.onGameLoby = false;
                                        }
                                    }, 15000);
                                } else {
                                    openPointNotAvailableDialog();
                                }
                            }
                        }
                    }
                }
            });
        }
    };

    private Emitter.Listener userJoinGroupCheckPool = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            if (getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int i = 0;
                    join_user_count++;
                    username_str = (String) args[i];
                    int sitPosition = Integer.parseInt(args[i + 1].toString());
                    String groupName = (args[i + 2].toString());
                    String groupType = (String) args[i + 3];
                    double userAmount = Double.parseDouble(args[i + 4].toString());
                    int poolAmount = Integer.parseInt(args[i + 5].toString());
                    String isWatch = args[i + 6].toString();

                    if (username_str.equals(mUsername)) {
                        is_sit_clicked = true;
                        sit_value = sitPosition;
                        player_amount = userAmount;
                    }

                    if (group_id.equals(groupName) && isWatch.equals("false")) {
                        double playChips = Double.parseDouble(preference.getString("PLAY_CHIPS", "0"));
                        double minEntryAmt = Double.parseDouble(min_table_value);
                        double maxEntryAmt = minEntryAmt * 10;
                        if(maxEntryAmt >= minEntryAmt && maxEntryAmt <= maxEntryAmt) {
                            if(maxEntryAmt <= playChips)
                                entered_amount = maxEntryAmt;
                            else
                                entered_amount = playChips;
                        }
                        if (sitPosition == 1) {
                            loading1.setVisibility(View.GONE);
                            sit_up.setVisibility(View.GONE);
                            user_two_layout.setVisibility(View.VISIBLE);
                            username2.setText(username_str);
                            amount2.setText("" + userAmount);
                            poolamount2.setText("" + poolAmount);
                            getUserProfile(frontImage, username_str);
                            if (status_message.getText().equals("")) {
                                status_message.setVisibility(View.VISIBLE);
                                status_message.setText("Waiting for another user to join table");
                            } else if (status_message.getText().equals("To see Popup detail")) {
                                status_message.setVisibility(View.VISIBLE);
                                status_message.setText("Waiting for another user to join table");
                                user_one_layout.setVisibility(View.GONE);
                                sit_below.setVisibility(View.VISIBLE);
                                entered_amount = userAmount;
                                player_poolamount = poolAmount;
                            } else {
                                status_message.setVisibility(View.VISIBLE);
                                status_message.setText("Waiting for another user to join table");
                                user_one_layout.setVisibility(View.GONE);
                                sit_below.setVisibility(View.VISIBLE);
                                entered_amount = userAmount;
                                player_poolamount = poolAmount;
                            }
                            if (!is_sit_clicked && !isStandUp) {
                                try {
                                    if (pdnew != null)
                                        pdnew.dismiss();
                                } catch (IllegalArgumentException ex) {
                                    ex.printStackTrace();
                                    pdnew.dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    pdnew.dismiss();
                                }
                                if (playChips > Double.parseDouble(min_table_value)) {
                                    sit_value = 2;
                                    is_sit_clicked = true;
                                    mSocket.emit("player_connecting_to_table", mUsername, group_id, sit_value);
                                    sitHere();
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            Constants.onGameLoby = false;
                                        }
                                    }, 15000);
                                } else {
                                    openPointNotAvailableDialog();
                                }
                            }
                        } else if (sitPosition == 2) {
                            loading2.setVisibility(View.GONE);
                            sit_below.setVisibility(View.GONE);
                            user_one_layout.setVisibility(View.VISIBLE);
                            username1.setText(username_str);
                            amount1.setText("" + userAmount);
                            poolamount1.setText("" + poolAmount);
                            getUserProfile(backImage, username_str);
                            if (status_message.getText().equals("")) {
                                status_message.setVisibility(View.VISIBLE);
                                status_message.setText("Waiting for another user to join table");
                            } else if (status_message.getText().equals("To see Popup detail")) {
                                status_message.setVisibility(View.VISIBLE);
                                status_message.setText("Waiting for another user to join table");
                                user_two_layout.setVisibility(View.GONE);
                                sit_up.setVisibility(View.VISIBLE);
                                entered_amount = userAmount;
                                player_poolamount = poolAmount;
                            } else {
                                status_message.setVisibility(View.VISIBLE);
                                status_message.setText("Waiting for another user to join table");
                                user_two_layout.setVisibility(View.GONE);
                                sit_up.setVisibility(View.VISIBLE);
                                entered_amount = userAmount;
                                player_poolamount = poolAmount;
                            }
                            if (!is_sit_clicked && !isStandUp) {
                                try {
                                    if (pdnew != null)
                                        pdnew.dismiss();
                                } catch (IllegalArgumentException ex) {
                                    ex.printStackTrace();
                                    pdnew.dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    pdnew.dismiss();
                                }
                                if (playChips > Double.parseDouble(min_table_value)) {
                                    sit_value = 1;
                                    is_sit_clicked = true;
                                    mSocket.emit("player_connecting_to_table", mUsername, group_id, sit_value);
                                    sitHere();
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            Constants.onGameLoby = false;
                                        }
                                    }, 15000);
                                } else {
                                    openPointNotAvailableDialog();
                                }
                            }
                        }
                    }
                }
            });
        }
    };

    private Emitter.Listener userJoinGroupCheckWatchPool = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            if (getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int i = 0;
                    join_user_count++;
                    username_str = (String) args[i];
                    if (!username_str.equals(mUsername)) {
                        int sit_position = Integer.parseInt(args[i + 1].toString());
                        String groupName = (args[i + 2].toString());
                        String groupType = (String) args[i + 3];
                        double userAmount = Double.parseDouble(args[i + 4].toString());
                        int poolAmount = Integer.parseInt(args[i + 5].toString());
                        String isWatch = args[i + 6].toString();
                        if (group_id.equals(groupName) && isWatch.equals("false")) {
                            if (sit_position == 1) {
                                loading1.setVisibility(View.GONE);
                                sit_up.setVisibility(View.GONE);
                                user_two_layout.setVisibility(View.VISIBLE);
                                username2.setText(username_str);
                                amount2.setText("" + userAmount);
                                poolamount2.setText("" + poolAmount);
                                getUserProfile(frontImage, username_str);
                                if (status_message.getText().equals("")) {
                                    status_message.setVisibility(View.VISIBLE);
                                    status_message.setText("Waiting for another user to join table");
                                } else if (status_message.getText().equals("To see Popup detail")) {
                                    status_message.setVisibility(View.VISIBLE);
                                    status_message.setText("Waiting for another user to join table");
                                    user_one_layout.setVisibility(View.GONE);
                                    sit_below.setVisibility(View.VISIBLE);
                                    entered_amount = userAmount;
                                } else {
                                    status_message.setVisibility(View.VISIBLE);
                                    status_message.setText("Waiting for another user to join table");
                                    user_one_layout.setVisibility(View.GONE);
                                    sit_below.setVisibility(View.VISIBLE);
                                    entered_amount = userAmount;
                                }


                            } else if (sit_position == 2) {
                                loading2.setVisibility(View.GONE);
                                sit_below.setVisibility(View.GONE);
                                user_one_layout.setVisibility(View.VISIBLE);
                                username1.setText(username_str);
                                amount1.setText("" + userAmount);
                                poolamount1.setText("" + poolAmount);
                                getUserProfile(backImage, username_str);
                                if (status_message.getText().equals("")) {
                                    status_message.setVisibility(View.VISIBLE);
                                    status_message.setText("Waiting for another user to join table");
                                } else if (status_message.getText().equals("To see Popup detail")) {
                                    status_message.setVisibility(View.VISIBLE);
                                    status_message.setText("Waiting for another user to join table");
                                    user_two_layout.setVisibility(View.GONE);
                                    sit_up.setVisibility(View.VISIBLE);
                                    entered_amount = userAmount;
                                } else {
                                    status_message.setVisibility(View.VISIBLE);
                                    status_message.setText("Waiting for another user to join table");
                                    user_two_layout.setVisibility(View.GONE);
                                    sit_up.setVisibility(View.VISIBLE);
                                    entered_amount = userAmount;
                                }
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
            if (getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int i = 0;
                    join_user_count++;
                    username_str = (String) args[i];
                    if (!username_str.equals(mUsername)) {
                        int sit_position = Integer.parseInt(args[i + 1].toString());
                        String groupName = (args[i + 2].toString());
                        String group_mtype = (String) args[i + 3];
                        double amount = Double.parseDouble(args[i + 4].toString());
                        String isWatch = args[i + 5].toString();
                        if (group_id.equals(groupName) && isWatch.equals("false")) {
                            if (sit_position == 1) {
                                loading1.setVisibility(View.GONE);
                                sit_up.setVisibility(View.GONE);
                                user_two_layout.setVisibility(View.VISIBLE);
                                username2.setText(username_str);
                                amount2.setText("" + amount);
                                getUserProfile(frontImage, username_str);
                                if (status_message.getText().equals("")) {
                                    status_message.setVisibility(View.VISIBLE);
                                    status_message.setText("Waiting for another user to join table");
                                } else if (status_message.getText().equals("To see Popup detail")) {
                                    status_message.setVisibility(View.VISIBLE);
                                    status_message.setText("Waiting for another user to join table");
                                    user_one_layout.setVisibility(View.GONE);
                                    sit_below.setVisibility(View.VISIBLE);
                                    entered_amount = amount;
                                } else {
                                    status_message.setVisibility(View.VISIBLE);
                                    status_message.setText("Waiting for another user to join table");
                                    user_one_layout.setVisibility(View.GONE);
                                    sit_below.setVisibility(View.VISIBLE);
                                    entered_amount = amount;
                                }


                            } else if (sit_position == 2) {
                                loading2.setVisibility(View.GONE);
                                sit_below.setVisibility(View.GONE);
                                user_one_layout.setVisibility(View.VISIBLE);
                                username1.setText(username_str);
                                amount1.setText("" + amount);
                                getUserProfile(backImage, username_str);
                                if (status_message.getText().equals("")) {
                                    status_message.setVisibility(View.VISIBLE);
                                    status_message.setText("Waiting for another user to join table");
                                } else if (status_message.getText().equals("To see Popup detail")) {
                                    status_message.setVisibility(View.VISIBLE);
                                    status_message.setText("Waiting for another user to join table");
                                    user_two_layout.setVisibility(View.GONE);
                                    sit_up.setVisibility(View.VISIBLE);
                                    entered_amount = amount;
                                } else {
                                    status_message.setVisibility(View.VISIBLE);
                                    status_message.setText("Waiting for another user to join table");
                                    user_two_layout.setVisibility(View.GONE);
                                    sit_up.setVisibility(View.VISIBLE);
                                    entered_amount = amount;
                                }
                            }
                        }
                    }
                }
            });
        }
    };

    private Emitter.Listener userPoolJoinGroup = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            if (getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int i = 0;
                    String username = (String) args[i];
                    int sit_position = Integer.parseInt(args[i + 1].toString());
                    String groupName = args[i + 2].toString();
                    round_no = Long.parseLong(args[i + 3].toString());
                    int countDown = Integer.parseInt(args[i + 4].toString());
                    player_amount = Double.parseDouble(args[i + 5].toString());
                    player_poolamount = Integer.parseInt(args[i + 6].toString());
                    Log.e("POOL AMOUNT",""+player_poolamount);
                    String user_name = (String) args[i + 7];
                    String isWatch = args[i + 8].toString();
                    int userCount = Integer.parseInt(args[i + 9].toString());
                    roundIdTxt.setText("#" + round_no);
                    GetUserDetails getUserDetails = new GetUserDetails();
                    getUserDetails.execute();

                    if (group_id.equals(groupName)) {
                        join_user_count++;
                        if (isWatch.equals("false")) {
                            if (status_message.getText().equals("")) {
                                if (sit_position == 1) {
                                    loading1.setVisibility(View.GONE);
                                    sit_up.setVisibility(View.GONE);
                                    user_two_layout.setVisibility(View.VISIBLE);
                                    username2.setText(username);
                                    amount2.setText("" + player_amount);
                                    poolamount2.setText("" + player_poolamount);
                                    getUserProfile(frontImage, username);
                                } else if (sit_position == 2) {
                                    loading2.setVisibility(View.GONE);
                                    sit_below.setVisibility(View.GONE);
                                    user_one_layout.setVisibility(View.VISIBLE);
                                    username1.setText(username);
                                    amount1.setText("" + player_amount);
                                    poolamount1.setText("" + player_poolamount);
                                    getUserProfile(backImage, username);

                                }
                                status_message.setVisibility(View.VISIBLE);
                                status_message.setText("Waiting for another user to join table");
                            } else if (status_message.getText().equals("Waiting for another user to join table")) {
                                if (sit_position == 1) {
                                    loading1.setVisibility(View.GONE);
                                    sit_up.setVisibility(View.GONE);
                                    user_two_layout.setVisibility(View.VISIBLE);
                                    username2.setText(username);
                                    amount2.setText("" + player_amount);
                                    poolamount2.setText("" + player_poolamount);
                                    getUserProfile(frontImage, username);
                                } else if (sit_position == 2) {
                                    loading2.setVisibility(View.GONE);
                                    sit_below.setVisibility(View.GONE);
                                    user_one_layout.setVisibility(View.VISIBLE);
                                    username1.setText(username);
                                    amount1.setText("" + player_amount);
                                    poolamount1.setText("" + player_poolamount);
                                    getUserProfile(backImage, username);
                                }
                            }
                        }
                        if (countDown != -1) {
                            activity_timer_status = false;
                            status_message.setVisibility(View.VISIBLE);
                            set_visibility();
                            status_message.setText("Game will start within " + countDown + " seconds..!");
                            if (is_popup_open) {
                                popup_timer.setVisibility(View.VISIBLE);
                                popup_timer.setText("Game will start within " + countDown + " seconds..!");

                            }

                            if (user_one_layout.getVisibility() == View.GONE) {
                                loading2.setVisibility(View.GONE);
                                sit_below.setVisibility(View.GONE);
                                user_one_layout.setVisibility(View.VISIBLE);
                                username1.setText(username);
                                amount1.setText("" + player_amount);
                                poolamount1.setText("" + player_poolamount);
                            } else if (user_two_layout.getVisibility() == View.GONE) {
                                loading1.setVisibility(View.GONE);
                                sit_up.setVisibility(View.GONE);
                                user_two_layout.setVisibility(View.VISIBLE);
                                username2.setText(username);
                                amount2.setText("" + player_amount);
                                poolamount2.setText("" + player_poolamount);
                            }
                            if (countDown == 1) {
                                // Move the logged-in user to the bottom seat just before the game starts
                                if (!username1.getText().equals(mUsername)) {
                                    String user3 = username1.getText().toString();
                                    String amount3 = amount1.getText().toString();
                                    username2.setText(user3);
                                    amount2.setText("" + amount3);
                                    username1.setText(mUsername);
                                    amount1.setText("" + entered_amount);
                                    if (!imageProfile.equalsIgnoreCase("")) {
                                        String str = imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                                        Picasso.with(getActivity())
                                                .load(str)
                                                .placeholder(R.drawable.man)
                                                .error(R.drawable.man)
                                                .into(backImage);
                                    }
                                    getUserProfile(frontImage, user3);
                                }
                                activity_timer_status = true;
                                status_message.setVisibility(View.GONE);
                                if (is_popup_open) {
                                    is_popup_open = false;
                                    popUp.dismiss();
                                }
                            }
                        } else {
                            btn_standUp.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
    };

    public FreePointTwoPlayerGameFragment() {
        userJoinGroup = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int i = 0;
                        String username = (String) args[i];
                        int sit_position = Integer.parseInt(args[i + 1].toString());
                        String groupName = args[i + 2].toString();
                        round_no = Long.parseLong(args[i + 3].toString());
                        int countDown = Integer.parseInt(args[i + 4].toString());
                        player_amount = Double.parseDouble(args[i + 5].toString());
                        String user_name = (String) args[i + 6];
                        String isWatch = args[i + 7].toString();
                        int userCount = Integer.parseInt(args[i + 8].toString());
                        roundIdTxt.setText("#" + round_no);
                        GetUserDetails getUserDetails = new GetUserDetails();
                        getUserDetails.execute();
                        if (group_id.equals(groupName)) {
                            join_user_count++;
                            if (isWatch.equals("false")) {
                                if (status_message.getText().equals("")) {
                                    if (sit_position == 1) {
                                        loading1.setVisibility(View.GONE);
                                        sit_up.setVisibility(View.GONE);
                                        user_two_layout.setVisibility(View.VISIBLE);
                                        username2.setText(username);
                                        amount2.setText("" + player_amount);
                                        getUserProfile(frontImage, username);
                                    } else if (sit_position == 2) {
                                        loading2.setVisibility(View.GONE);
                                        sit_below.setVisibility(View.GONE);
                                        user_one_layout.setVisibility(View.VISIBLE);
                                        username1.setText(username);
                                        amount1.setText("" + player_amount);
                                        getUserProfile(backImage, username);

                                    }
                                    status_message.setVisibility(View.VISIBLE);
                                    status_message.setText("Waiting for another user to join table");
                                } else if (status_message.getText().equals("Waiting for another user to join table")) {
                                    if (sit_position == 1) {
                                        loading1.setVisibility(View.GONE);
                                        sit_up.setVisibility(View.GONE);
                                        user_two_layout.setVisibility(View.VISIBLE);
                                        username2.setText(username);
                                        amount2.setText("" + player_amount);
                                        getUserProfile(frontImage, username);
                                    } else if (sit_position == 2) {
                                        loading2.setVisibility(View.GONE);
                                        sit_below.setVisibility(View.GONE);
                                        user_one_layout.setVisibility(View.VISIBLE);
                                        username1.setText(username);
                                        amount1.setText("" + player_amount);
                                        getUserProfile(backImage, username);
                                    }
                                }
                            }
                            if (countDown != -1) {
                                activity_timer_status = false;
                                status_message.setVisibility(View.VISIBLE);
                                set_visibility();
                                status_message.setText("Game will start within " + countDown + " seconds..!");
                                if (is_popup_open) {
                                    popup_timer.setVisibility(View.VISIBLE);
                                    popup_timer.setText("Game will start within " + countDown + " seconds..!");

                                }

                                if (user_one_layout.getVisibility() == View.GONE) {
                                    loading2.setVisibility(View.GONE);
                                    sit_below.setVisibility(View.GONE);
                                    user_one_layout.setVisibility(View.VISIBLE);
                                    username1.setText(username);
                                    amount1.setText("" + player_amount);
                                } else if (user_two_layout.getVisibility() == View.GONE) {
                                    loading1.setVisibility(View.GONE);
                                    sit_up.setVisibility(View.GONE);
                                    user_two_layout.setVisibility(View.VISIBLE);
                                    username2.setText(username);
                                    amount2.setText("" + player_amount);
                                }
                                if (countDown == 1) {
                                    // Move the logged-in user to the bottom seat just before the game starts
                                    if (!username1.getText().equals(mUsername)) {
                                        String user3 = username1.getText().toString();
                                        String amount3 = amount1.getText().toString();
                                        username2.setText(user3);
                                        amount2.setText("" + amount3);
                                        username1.setText(mUsername);
                                        amount1.setText("" + entered_amount);
                                        if (!imageProfile.equalsIgnoreCase("")) {
                                            String str = imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                                            Picasso.with(getActivity())
                                                    .load(str)
                                                    .placeholder(R.drawable.man)
                                                    .error(R.drawable.man)
                                                    .into(backImage);
                                        }
                                        getUserProfile(frontImage, user3);
                                    }
                                    activity_timer_status = true;
                                    status_message.setVisibility(View.GONE);
                                    if (is_popup_open) {
                                        is_popup_open = false;
                                        popUp.dismiss();
                                    }
                                }
                            } else {
                                btn_standUp.setVisibility(View.GONE);
                            }
                        }
                    }
                });
            }
        };

        firstCard = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int i = 0;
                        JSONObject jsonObject = (JSONObject) args[i];
                        try {
                            String group_id1 = jsonObject.optString("group_id");
                            long round_no2 = jsonObject.optLong("round_no");
                            Log.e("FreePointTwoFrag","Group_id & Round_id :"+group_id1+round_no2);

                            if (group_id.equals(group_id1) && round_no == round_no2) {
                                first_opp_card.setVisibility(View.VISIBLE);
                                first_user_card.setVisibility(View.VISIBLE);
                                first_opp_card.setImageResource(R.drawable.backcard);
                                first_user_card.setImageResource(R.drawable.backcard);
                                String card = jsonObject.getString("card");
                                String opp_pl_card = jsonObject.getString("opp_pl_card");
                                String path1 = Constants.IMAGE_URL;
                                final int user_card_path = Integer.parseInt(card.split("\\.")[0]) - 1;
                                String path = Constants.IMAGE_URL;
                                final int opp_card_path = Integer.parseInt(opp_pl_card.split("\\.")[0]) - 1;

                                // Flip both first cards on the second tick
                                final Timer opponent_time = new Timer();
                                opponent_time.scheduleAtFixedRate(new TimerTask() {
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
                                                    first_opp_card.clearAnimation();
                                                    first_opp_card.setAnimation(animation1);
                                                    first_opp_card.setAnimation(animation2);
                                                    first_opp_card.setAnimation(blinkAnimation);
                                                    first_opp_card.startAnimation(animation1);

                                                    first_user_card.clearAnimation();
                                                    first_user_card.setAnimation(animation1);
                                                    first_user_card.setAnimation(animation2);
                                                    first_user_card.setAnimation(blinkAnimation);
                                                    first_user_card.startAnimation(animation1);
                                                    animation1.setAnimationListener(new Animation.AnimationListener() {
                                                        @Override
                                                        public void onAnimationStart(Animation animation) {

                                                        }

                                                        @Override
                                                        public void onAnimationEnd(Animation animation) {
                                                            first_user_card.setImageResource(imageArray[user_card_path]);
                                                            first_opp_card.setImageResource(imageArray[opp_card_path]);
                                                            first_opp_card.startAnimation(animation2);
                                                            first_user_card.startAnimation(animation2);
                                                        }

                                                        @Override
                                                        public void onAnimationRepeat(Animation animation) {

                                                        }
                                                    });
                                                    animation2.setAnimationListener(new Animation.AnimationListener() {
                                                        @Override
                                                        public void onAnimationStart(Animation animation) {

                                                        }

                                                        @Override
                                                        public void onAnimationEnd(Animation animation) {
                                                            first_opp_card.clearAnimation();
                                                            first_user_card.clearAnimation();
                                                        }

                                                        @Override
                                                        public void onAnimationRepeat(Animation animation) {

                                                        }
                                                    });
                                                }
                                                TimeCounter++;
                                            }
                                        });
                                    }
                                }, 0, 500);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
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
                        int i = 0;
                        JSONObject jsonObject = (JSONObject) args[i];
                        try {
                            String myTurn = jsonObject.getString("myturn");
                            String group_id1 = jsonObject.optString("group_id");
                            long round_no2 = jsonObject.optLong("round_no");
                            new GetUserDetails().execute();
                            if (group_id.equals(group_id1) && round_no == round_no2) {

                                btn_standUp.setVisibility(View.GONE);
                                if (myTurn.equals("true")) {
                                    status_message.setVisibility(View.VISIBLE);
                                    status_message.setText("You will Play First.");
                                    delar_top.setVisibility(View.VISIBLE);
                                } else {
                                    String user_name = username2.getText().toString();
                                    status_message.setVisibility(View.VISIBLE);
                                    status_message.setText(user_name + " will play first.");
                                    delar.setVisibility(View.VISIBLE);
                                }
                                callTimer(5);
                                JSONArray assignedCards = jsonObject.getJSONArray("assigned_cards");
                                assignedCardsList.clear();
                                for (int j = 0; j < assignedCards.length(); j++) {
                                    JSONObject assigned_cards = assignedCards.getJSONObject(j);
                                    AssignedCards ac = new AssignedCards();
                                    ac.id = assigned_cards.optString("id");
                                    ac.sub_id = assigned_cards.optString("sub_id");
                                    ac.name = assigned_cards.optString("name");
                                    ac.suit = assigned_cards.optString("suit");
                                    ac.game_points = assigned_cards.optString("game_points");
                                    ac.points = assigned_cards.optString("points");
                                    ac.card_path = assigned_cards.optString("card_path");
                                    ac.suit_id = assigned_cards.optString("suit_id");
                                    assignedCardsList.add(ac);
                                }
                                JSONArray openCards = jsonObject.getJSONArray("opencard1");
                                openCardsList.clear();
                                for (int j = 0; j < openCards.length(); j++) {
                                    JSONObject opencards = openCards.getJSONObject(j);
                                    AssignedCards ac = new AssignedCards();
                                    ac.id = opencards.optString("id");
                                    ac.sub_id = opencards.optString("sub_id");
                                    ac.name = opencards.optString("name");
                                    ac.suit = opencards.optString("suit");
                                    ac.game_points = opencards.optString("game_points");
                                    ac.points = opencards.optString("points");
                                    ac.card_path = opencards.optString("card_path");
                                    ac.suit_id = opencards.optString("suit_id");
                                    openCardsList.add(ac);
                                }
                                side_joker = jsonObject.getString("sidejoker");
                                JSONArray array = jsonObject.optJSONArray("closedcards_path");
                                int size = array.length();
                                for (int i2 = 0; i2 < array.length(); i2++) {
                                    JSONObject jsonObject1 = array.optJSONObject(i2);
                                    AssignedCards ac = new AssignedCards();
                                    ac.id = jsonObject1.optString("id");
                                    ac.sub_id = jsonObject1.optString("sub_id");
                                    ac.name = jsonObject1.optString("name");
                                    ac.suit = jsonObject1.optString("suit");
                                    ac.game_points = jsonObject1.optString("game_points");
                                    ac.points = jsonObject1.optString("points");
                                    ac.card_path = jsonObject1.optString("card_path");
                                    ac.suit_id = jsonObject1.optString("suit_id");
                                    closeCardsList.add(ac);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        };
        turnTimer = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int i = 0;
                        JSONObject jsonObject = (JSONObject) args[i];
                        TurnTimer tt = new TurnTimer();
                        tt.id = jsonObject.optString("id");
                        turn = jsonObject.optString("myturn");
                        turn_of_user = jsonObject.optString("turn_of_user");
                        turn_of_user = jsonObject.optString("turn_of_user");
                        String group_id1 = jsonObject.optString("group_id");
                        String timer = jsonObject.optString("game_timer");
                        String extraTimer = jsonObject.optString("extra_time");
                        tt.is_discard = jsonObject.optString("is_discard");
                        long round_no2 = jsonObject.optLong("round_id");
                        String discard = jsonObject.optString("is_discard");
                        String declare = jsonObject.optString("is_declared");
                        String is_dropped = jsonObject.optString("is_dropped");
                        if (group_id.equals(group_id1) && round_no == round_no2) {

                            btn_standUp.setVisibility(View.GONE);
                            if (!isDeclare) {
                                status_message.setVisibility(View.GONE);
                                status_message.setText("");
                            }
                            int time = Integer.parseInt(timer);
                            boolean isCondition = false;
                            if (turn.equals("true") && (discard.equalsIgnoreCase("true") || declare.equalsIgnoreCase("true") || is_dropped.equalsIgnoreCase("true")))
                                isCondition = true;
                            if (!isCondition) {
                                System.out.println("==================turn in turnTimer="+turn);
                                if (jsonObject.optString("myturn").equals("true")) {
                                    login_timer_layout.setVisibility(View.VISIBLE);
                                    if (!isDeclare) {
                                        if (!backTimerStart) {
                                            startBackCountDownTimer();
                                        }
                                        progressBarCircleFront.setProgress(0);
                                        if(isFinish)
                                            progressBackImage.setVisibility(View.GONE);
                                        else {
                                            progressBarCircleBack.setVisibility(View.VISIBLE);
                                            progressBackImage.setVisibility(View.VISIBLE);
                                        }
                                        progressBarCircleFront.setVisibility(View.GONE);
                                        progressFrontImage.setVisibility(View.GONE);
                                        frontPieProgressDrawable.setLevel(0);
                                        progressFrontImage.invalidate();
                                        frontTimeStart = false;
                                        if (frontCountDownTimer != null)
                                            frontCountDownTimer.cancel();
                                    } else{
                                        progressBarCircleBack.setVisibility(View.VISIBLE);
                                    }

                                    if (!timer.equals("0")) {
                                        int time2 = gameTime - Integer.parseInt(timer);
                                        int q = time2 * 4;
                                        Log.e("countDown", "" + q);
                                        backPieProgressDrawable.setLevel(q);
                                        progressBackImage.invalidate();
                                        opp_timer_layout.setVisibility(View.GONE);
                                        login_timer.setText(jsonObject.optString("game_timer"));
                                    }else if (!extraTimer.equals("0")) {
                                        int time2 = gameTime - Integer.parseInt(extraTimer);
                                        int q = time2 * 4;
                                        Log.e("countDown", "" + q);
                                        backPieProgressDrawable.setLevel(q);
                                        progressBackImage.invalidate();
                                        opp_timer_layout.setVisibility(View.GONE);
                                        login_timer.setText("Ex : " + jsonObject.optString("extra_time"));
                                    }
                                }
                                else {
                                    login_timer_layout.setVisibility(View.GONE);
                                    if (!isDeclare) {
                                        if(isFinish)
                                            progressFrontImage.setVisibility(View.GONE);
                                        else {
                                            progressBarCircleFront.setVisibility(View.VISIBLE);
                                            progressFrontImage.setVisibility(View.VISIBLE);
                                        }
                                        progressBarCircleBack.setProgress(0);
                                        progressBarCircleBack.setVisibility(View.GONE);
                                        progressBackImage.setVisibility(View.GONE);
                                        backPieProgressDrawable.setLevel(0);
                                        progressBackImage.invalidate();
                                        backTimerStart = false;
                                        if (backCountDownTimer != null)
                                            backCountDownTimer.cancel();
                                        if (!frontTimeStart) {
                                            startFrontCountDownTimer();
                                        }
                                    } else {
                                        progressBarCircleFront.setVisibility(View.GONE);
                                        progressFrontImage.setVisibility(View.GONE);
                                    }
                                    if (!timer.equals("0")) {
                                        int time2 = gameTime - Integer.parseInt(timer);
                                        int q = time2 * 4;
                                        Log.e("countDown", "" + q);
                                        frontPieProgressDrawable.setLevel(q);
                                        progressFrontImage.invalidate();
                                        opp_timer_layout.setVisibility(View.VISIBLE);
                                        opp_timer.setText(jsonObject.optString("game_timer"));
                                    }else if (!extraTimer.equals("0")) {
                                        int time2 = gameTime - Integer.parseInt(extraTimer);
                                        int q = time2 * 4;
                                        Log.e("countDown", "" + q);
                                        frontPieProgressDrawable.setLevel(q);
                                        progressFrontImage.invalidate();
                                        opp_timer_layout.setVisibility(View.VISIBLE);
                                        opp_timer.setText("Ex : " + jsonObject.optString("extra_time"));
                                    }
                                }
                                if (time == gameTime && turn.equals("true")) {
                                    if ((is_audio_enable))
                                        MediaPlayer.create(context, R.raw.turn).start();
                                }
                                if (time <= 10 && turn.equals("true") && (is_audio_enable) ) {
                                    MediaPlayer.create(context, R.raw.player_timer).start();
                                }

                                if (extraTimer.equalsIgnoreCase("0")) {
                                    if (time < 3) {
                                        turn = "false";
                                    }
                                } else if (!extraTimer.equalsIgnoreCase("") &&Integer.parseInt(extraTimer) < 3) {
                                    turn = "false";
                                }
                                if (turn.equals("true") && time == gameTime)
                                    disable_drop = false;

                                int asl = 0;
                                if (!is_grouped && !is_sorted && !initial_group) {
                                    asl = assignedCardsList.size();
                                } else
                                    asl = total_card_size;

                                if (turn.equals("true") &&
                                        asl == 13 &&
                                        !is_finished &&
                                        !game_type.equals("Deal Rummy")&&
                                        !isDeclare) {
                                    drop.setVisibility(View.VISIBLE);
                                    drop.setEnabled(true);
                                } else
                                    drop.setVisibility(View.GONE);
                            }
                        }
                    }
                });
            }
        };

        updatePlayerGroupSort = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                Log.e("In", "Update Player");
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int i = 0;
                        final JSONObject jsonObject_updatePlayerGroupSort = (JSONObject) args[i];
                        String user = jsonObject_updatePlayerGroupSort.optString("user");
                        String group = jsonObject_updatePlayerGroupSort.optString("group");
                        long round_id1 = jsonObject_updatePlayerGroupSort.optLong("round_id");
                        if (mUsername.equals(user) && group_id.equals(group) && round_no == round_id1) {
                            if (isRefresh) {
                                isRefresh = false;
                                card_back_layout.setVisibility(View.GONE);
                                card_back_layout_new.setVisibility(View.GONE);
                                initial_card_layout.setVisibility(View.VISIBLE);
                                initial_card_layout.removeAllViews();
                                set_visibility();
                                List<Integer> integerList = new ArrayList<>();
                                if (play_first) {
                                    if ((is_audio_enable))
                                        MediaPlayer.create(context, R.raw.shuffle).start();
                                    play_first = false;
                                }
                                for (int j = 0; j < 13; j++) {
                                    card_image_button = new ImageView(getActivity());
                                    RelativeLayout.LayoutParams layoutParamsBodyImage = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                                    layoutParamsBodyImage.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                                    layoutParamsBodyImage.topMargin = (int) (getActivity().getResources().getDimension(R.dimen.dp_15));
                                    if (j != 0)
                                        layoutParamsBodyImage.leftMargin = (int) (getActivity().getResources().getDimension(R.dimen.dp_30)) * j;
                                    card_image_button.setClickable(true);
                                    card_image_button.setId(j + 10);

                                    card_image_button.setTag("A:" + j);
                                    card_image_button.setLayoutParams(layoutParamsBodyImage);
                                    card_image_button.setImageResource(R.drawable.backcard);
                                    initial_card_layout.addView(card_image_button);
                                }
                                // Animate the face-down cards, then show the grouped hand
                                final Timer updat_time = new Timer();
                                updat_time.scheduleAtFixedRate(new TimerTask() {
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
                                                        JSONArray gruop1_array = jsonObject_updatePlayerGroupSort.optJSONArray("grp1_cards");
                                                        CardsSuitCList = setAssignedCardsList(gruop1_array);
                                                        JSONArray gruop2_array = jsonObject_updatePlayerGroupSort.optJSONArray("grp2_cards");
                                                        CardsSuitHList = setAssignedCardsList(gruop2_array);
                                                        JSONArray gruop3_array = jsonObject_updatePlayerGroupSort.optJSONArray("grp3_cards");
                                                        CardsSuitDList = setAssignedCardsList(gruop3_array);
                                                        JSONArray gruop4_array = jsonObject_updatePlayerGroupSort.optJSONArray("grp4_cards");
                                                        CardsSuitSList = setAssignedCardsList(gruop4_array);
                                                        JSONArray gruop5_array = jsonObject_updatePlayerGroupSort.optJSONArray("grp5_cards");
                                                        CardsGroup5List = setAssignedCardsList(gruop5_array);
                                                        JSONArray gruop6_array = jsonObject_updatePlayerGroupSort.optJSONArray("grp6_cards");
                                                        CardsGroup6List = setAssignedCardsList(gruop6_array);
                                                        JSONArray gruop_7array = jsonObject_updatePlayerGroupSort.optJSONArray("grp7_cards");
                                                        CardsGroup7List = setAssignedCardsList(gruop_7array);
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
                                }, 0, 500);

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

                                JSONArray gruop1_array = jsonObject_updatePlayerGroupSort.optJSONArray("grp1_cards");
                                CardsSuitCList = setAssignedCardsList(gruop1_array);
                                JSONArray gruop2_array = jsonObject_updatePlayerGroupSort.optJSONArray("grp2_cards");
                                CardsSuitHList = setAssignedCardsList(gruop2_array);
                                JSONArray gruop3_array = jsonObject_updatePlayerGroupSort.optJSONArray("grp3_cards");
                                CardsSuitDList = setAssignedCardsList(gruop3_array);
                                JSONArray gruop4_array = jsonObject_updatePlayerGroupSort.optJSONArray("grp4_cards");
                                CardsSuitSList = setAssignedCardsList(gruop4_array);
                                JSONArray gruop5_array = jsonObject_updatePlayerGroupSort.optJSONArray("grp5_cards");
                                CardsGroup5List = setAssignedCardsList(gruop5_array);
                                JSONArray gruop6_array = jsonObject_updatePlayerGroupSort.optJSONArray("grp6_cards");
                                CardsGroup6List = setAssignedCardsList(gruop6_array);
                                JSONArray gruop_7array = jsonObject_updatePlayerGroupSort.optJSONArray("grp7_cards");
                                CardsGroup7List = setAssignedCardsList(gruop_7array);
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

        updateCardsUI = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                Log.e("In", "Update");
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int i = 0;
                        JSONObject jsonObject_updateCardsUI = (JSONObject) args[i];
                        String user = jsonObject_updateCardsUI.optString("user");
                        String group = jsonObject_updateCardsUI.optString("group");
                        long round_id1 = jsonObject_updateCardsUI.optLong("round_id");
                        String id = jsonObject_updateCardsUI.optString("id");
                        if (mUsername.equals(user) && group_id.equals(group) && round_no == round_id1) {

                            selectedCardsList.clear();
                            selected_parents.clear();
                            CardsSuitCList.clear();
                            CardsSuitHList.clear();
                            CardsSuitDList.clear();
                            CardsSuitSList.clear();
                            CardsGroup5List.clear();
                            CardsGroup6List.clear();
                            CardsGroup7List.clear();
                            JSONArray gruop1_array = jsonObject_updateCardsUI.optJSONArray("grp1_cards");
                            CardsSuitCList = setAssignedCardsList(gruop1_array);
                            JSONArray gruop2_array = jsonObject_updateCardsUI.optJSONArray("grp2_cards");
                            CardsSuitHList = setAssignedCardsList(gruop2_array);
                            JSONArray gruop3_array = jsonObject_updateCardsUI.optJSONArray("grp3_cards");
                            CardsSuitDList = setAssignedCardsList(gruop3_array);
                            JSONArray gruop4_array = jsonObject_updateCardsUI.optJSONArray("grp4_cards");
                            CardsSuitSList = setAssignedCardsList(gruop4_array);
                            JSONArray gruop5_array = jsonObject_updateCardsUI.optJSONArray("grp5_cards");
                            CardsGroup5List = setAssignedCardsList(gruop5_array);
                            JSONArray gruop6_array = jsonObject_updateCardsUI.optJSONArray("grp6_cards");
                            CardsGroup6List = setAssignedCardsList(gruop6_array);
                            JSONArray gruop_7array = jsonObject_updateCardsUI.optJSONArray("grp7_cards");
                            CardsGroup7List = setAssignedCardsList(gruop_7array);
                            is_group_clicked = false;
                            is_sort_clicked = false;
                            add_here_clicked = false;
                            showSortCard(CardsSuitCList, CardsSuitHList, CardsSuitDList, CardsSuitSList, CardsGroup5List, CardsGroup6List, CardsGroup7List);
                        }
                    }
                });
            }
        };
        groupLimit = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int i = 0;
                        JSONObject jsonObjectGroupLimit = (JSONObject) args[i];
                        String user = jsonObjectGroupLimit.optString("user");
                        String group = jsonObjectGroupLimit.optString("group");
                        long round_id1 = jsonObjectGroupLimit.optLong("round_id");
                        if (user.equals(mUsername) && group_id.equals(group) && round_id1 == round_no)
                            Toast.makeText(context, "You can make only 7 groups", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        };

        openCloseClickCount = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int i = 0;
                        is_joker_card = false;
                        JSONObject jsonObject_openCloseClickCount = (JSONObject) args[i];
                        String user = jsonObject_openCloseClickCount.optString("user");
                        String group = jsonObject_openCloseClickCount.optString("group");
                        long round_id1 = jsonObject_openCloseClickCount.optLong("round_id");
                        String card = jsonObject_openCloseClickCount.optString("card");
                        if (group_id.equals(group) && round_no == round_id1) {
                            if (card.equals("open")) {
                                JSONArray jsonArray = jsonObject_openCloseClickCount.optJSONArray("card_data");
                                for (int j = 0; j < jsonArray.length(); j++) {
                                    JSONObject jsonObject = jsonArray.optJSONObject(j);
                                    AssignedCards openCardsSample = new AssignedCards();
                                    openCardsSample.id = jsonObject.optString("id");
                                    openCardsSample.sub_id = jsonObject.optString("sub_id");
                                    openCardsSample.name = jsonObject.optString("name");
                                    openCardsSample.suit = jsonObject.optString("suit");
                                    openCardsSample.game_points = jsonObject.optString("game_points");
                                    openCardsSample.points = jsonObject.optString("points");
                                    openCardsSample.card_path = jsonObject.optString("card_path");
                                    openCardsSample.suit_id = jsonObject.optString("suit_id");
                                    for (int k = 0; k < openCardsList.size(); k++) {
                                        if (openCardsList.get(k).id.equals(openCardsSample.id)) {
                                            openCardsList.remove(k);
                                        }
                                    }
                                }
                            } else if (card.equals("close")) {
                                JSONObject jsonObject = jsonObject_openCloseClickCount.optJSONObject("card_data");
                                AssignedCards openCardsSample = new AssignedCards();
                                openCardsSample.id = jsonObject.optString("id");
                                openCardsSample.sub_id = jsonObject.optString("sub_id");
                                openCardsSample.name = jsonObject.optString("name");
                                openCardsSample.suit = jsonObject.optString("suit");
                                openCardsSample.game_points = jsonObject.optString("game_points");
                                openCardsSample.points = jsonObject.optString("points");
                                openCardsSample.card_path = jsonObject.optString("card_path");
                                openCardsSample.suit_id = jsonObject.optString("suit_id");
                                for (int j = 0; j < closeCardsList.size(); j++) {
                                    if (closeCardsList.get(j).id.equals(openCardsSample.id)) {
                                        closeCardsList.remove(j);
                                    }
                                }
                            }

                            String open = jsonObject_openCloseClickCount.optString("path");
                            JSONArray closeArray = jsonObject_openCloseClickCount.optJSONArray("open_arr");
                            if (card.equals("close") && closeArray != null && !closeArray.equals(null) && closeArray.length() > 0) {
                                closeCardsList.clear();
                                for (int l = 0; l < closeArray.length(); l++) {
                                    JSONObject jsonObject = closeArray.optJSONObject(l);
                                    AssignedCards assignedCardsSample = new AssignedCards();
                                    assignedCardsSample.id = jsonObject.optString("id");
                                    assignedCardsSample.sub_id = jsonObject.optString("sub_id");
                                    assignedCardsSample.name = jsonObject.optString("name");
                                    assignedCardsSample.suit = jsonObject.optString("suit");
                                    assignedCardsSample.game_points = jsonObject.optString("game_points");
                                    assignedCardsSample.points = jsonObject.optString("points");
                                    assignedCardsSample.card_path = jsonObject.optString("card_path");
                                    assignedCardsSample.suit_id = jsonObject.optString("suit_id");
                                    closeCardsList.add(assignedCardsSample);
                                }
                            }
                            JSONArray handArray = jsonObject_openCloseClickCount.optJSONArray("hand_cards");
                            selectedCardsList.clear();
                            selected_parents.clear();
                            assignedCardsList.clear();
                            for (int l = 0; l < handArray.length(); l++) {
                                JSONObject jsonObject = handArray.optJSONObject(l);
                                AssignedCards assignedCardsSample = new AssignedCards();
                                assignedCardsSample.id = jsonObject.optString("id");
                                assignedCardsSample.sub_id = jsonObject.optString("sub_id");
                                assignedCardsSample.name = jsonObject.optString("name");
                                assignedCardsSample.suit = jsonObject.optString("suit");
                                assignedCardsSample.game_points = jsonObject.optString("game_points");
                                assignedCardsSample.points = jsonObject.optString("points");
                                assignedCardsSample.card_path = jsonObject.optString("card_path");
                                assignedCardsSample.suit_id = jsonObject.optString("suit_id");
                                assignedCardsList.add(assignedCardsSample);
                            }
                            if (!is_grouped && !is_sorted && !initial_group)
                                showCards(assignedCardsList, openCardsList, side_joker, false);
                            else
                                updateCards(openCardsList);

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
                        int i = 0;
                        JSONObject jsonObject_onPickOpenOrClosedCard = (JSONObject) args[i];
                        String user = jsonObject_onPickOpenOrClosedCard.optString("user");
                        String group = jsonObject_onPickOpenOrClosedCard.optString("group");
                        long round_id1 = jsonObject_onPickOpenOrClosedCard.optLong("round_id");
                        if (mUsername.equals(user) && group_id.equals(group) && round_no == round_id1) {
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
        openCardOnDiscard = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int i = 0;
                        JSONObject jsonObject_openCardOnDiscard = (JSONObject) args[i];
                        String group = jsonObject_openCardOnDiscard.optString("group");
                        long round_id1 = jsonObject_openCardOnDiscard.optLong("round_id");
                        if (group_id.equals(group) && round_no == round_id1) {
                            JSONObject discareded_open_card = jsonObject_openCardOnDiscard.optJSONObject("discareded_open_card");
                            if ((is_audio_enable))
                                MediaPlayer.create(context, R.raw.pick_discard).start();
                            if (is_vibrate_enable)
                                vibrator.vibrate(500);
                            if (discareded_open_card != null) {
                                AssignedCards assignedCardsSingle = new AssignedCards();
                                assignedCardsSingle.id = discareded_open_card.optString("id");
                                assignedCardsSingle.sub_id = discareded_open_card.optString("sub_id");
                                assignedCardsSingle.name = discareded_open_card.optString("name");
                                assignedCardsSingle.suit = discareded_open_card.optString("suit");
                                assignedCardsSingle.game_points = discareded_open_card.optString("game_points");
                                assignedCardsSingle.points = discareded_open_card.optString("points");
                                assignedCardsSingle.card_path = discareded_open_card.optString("card_path");
                                assignedCardsSingle.suit_id = discareded_open_card.optString("suit_id");
                                if (!openCardsList.contains(assignedCardsSingle))
                                    openCardsList.add(assignedCardsSingle);
                            }
                            is_discard_clicked = false;
                            discard.setEnabled(true);
                            side_discard.setEnabled(true);
                            open_close_click = false;
                            open_card.setEnabled(true);
                            flip_card.setEnabled(true);
                            if (!is_grouped && !is_sorted && !initial_group)
                                showCards(assignedCardsList, openCardsList, side_joker, false);
                            else
                                updateCards(openCardsList);
                        }
                    }
                });
            }
        };
        updateHandCardsAfterDiscard = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int i = 0;
                        JSONObject jsonObject_updateHandCardsAfterDiscard = (JSONObject) args[i];
                        String user = jsonObject_updateHandCardsAfterDiscard.optString("user");
                        String group = jsonObject_updateHandCardsAfterDiscard.optString("group");
                        long round_id1 = jsonObject_updateHandCardsAfterDiscard.optLong("round_id");
                        if (mUsername.equals(user) && group_id.equals(group) && round_no == round_id1) {
                            JSONArray handArray = jsonObject_updateHandCardsAfterDiscard.optJSONArray("hand_cards");
                            assignedCardsList.clear();
                            for (int l = 0; l < handArray.length(); l++) {
                                JSONObject jsonObject = handArray.optJSONObject(l);
                                AssignedCards assignedCardsSingle = new AssignedCards();
                                assignedCardsSingle.id = jsonObject.optString("id");
                                assignedCardsSingle.sub_id = jsonObject.optString("sub_id");
                                assignedCardsSingle.name = jsonObject.optString("name");
                                assignedCardsSingle.suit = jsonObject.optString("suit");
                                assignedCardsSingle.game_points = jsonObject.optString("game_points");
                                assignedCardsSingle.points = jsonObject.optString("points");
                                assignedCardsSingle.card_path = jsonObject.optString("card_path");
                                assignedCardsSingle.suit_id = jsonObject.optString("suit_id");
                                assignedCardsList.add(assignedCardsSingle);
                            }
                            showCards(assignedCardsList, openCardsList, side_joker, false);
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
                        int i = 0;
                        JSONObject jsonObject_onFinishCard = (JSONObject) args[i];
                        String user = jsonObject_onFinishCard.optString("user");
                        String group = jsonObject_onFinishCard.optString("group");
                        long round_id1 = jsonObject_onFinishCard.optLong("round_id");
                        String path = jsonObject_onFinishCard.optString("path");
                        if (mUsername.equals(user) && group_id.equals(group) && round_no == round_id1) {
                            Picasso.with(context).load(Constants.IMAGE_URL + path)
                                    .into(finish_card);
                            is_finish_clicked = false;
                            finish.setEnabled(true);
                            isFinish = true;
                            progressBarCircleBack.setProgress(0);
                            backPieProgressDrawable.setLevel(0);
                            progressBackImage.invalidate();
                            backTimerStart = false;
                            if (backCountDownTimer != null)
                                backCountDownTimer.cancel();
                            progressBarCircleFront.setProgress(0);
                            frontPieProgressDrawable.setLevel(0);
                            progressFrontImage.invalidate();
                            frontTimeStart = false;
                            if (frontCountDownTimer != null)
                                frontCountDownTimer.cancel();
                            gameTime = 45;
                            miliSecond = 45000;
                            progressBarCircleBack.setMax(miliSecond);
                            progressBarCircleFront.setMax(miliSecond);
                        }
                    }
                });
            }
        };
        onDeclared = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int i = 0;
                        JSONObject jsonObject_onDeclare = (JSONObject) args[i];
                        String user = jsonObject_onDeclare.optString("user");
                        String group = jsonObject_onDeclare.optString("group");
                        long round_id1 = jsonObject_onDeclare.optLong("round_id");
                        String declaredUser = jsonObject_onDeclare.optString("declared_user");
                        int declared = jsonObject_onDeclare.optInt("declare");
                        if (mUsername.equals(user) && group_id.equals(group) && round_no == round_id1) {
                            isDeclare = true;
                            finish.setVisibility(View.GONE);
                            drop.setVisibility(View.GONE);
                            discard.setVisibility(View.GONE);
                            sort.setVisibility(View.GONE);
                            click.setVisibility(View.GONE);
                            side_discard.setVisibility(View.GONE);
                            status_message.setVisibility(View.VISIBLE);
                            status_message.setText("Player " + declaredUser + " has declared game," + "group your cards and declare");
                            declare.setVisibility(View.VISIBLE);
                            declare.setEnabled(true);

                        }
                    }
                });
            }
        };
        onDeclaredData = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int i = 0;
                        JSONObject jsonObject_onDeclaredData = (JSONObject) args[i];
                        String user = jsonObject_onDeclaredData.optString("user");
                        int declared = jsonObject_onDeclaredData.optInt("declared");
                        int group = jsonObject_onDeclaredData.optInt("group");
                        JSONArray grp1 = jsonObject_onDeclaredData.optJSONArray("grp1_cards");
                        List<AssignedCards> group1List = new ArrayList<>();
                        if (grp1 != null) {
                            group1List = setAssignedCardsList(grp1);
                            Log.i("TwoPlayerGameActivity", "Group1List: " + group1List.toString());
                        }
                        JSONArray grp2 = jsonObject_onDeclaredData.optJSONArray("grp2_cards");
                        List<AssignedCards> group2List = new ArrayList<>();
                        if (grp2 != null) {
                            group2List = setAssignedCardsList(grp2);
                            Log.i("TwoPlayerGameActivity", "Group2List: " + group2List.toString());
                        }
                        JSONArray grp3 = jsonObject_onDeclaredData.optJSONArray("grp3_cards");
                        List<AssignedCards> group3List = new ArrayList<>();
                        if (grp3 != null) {
                            group3List = setAssignedCardsList(grp3);
                            Log.i("TwoPlayerGameActivity", "Group3List: " + group3List.toString());
                        }
                        JSONArray grp4 = jsonObject_onDeclaredData.optJSONArray("grp4_cards");
                        List<AssignedCards> group4List = new ArrayList<>();
                        if (grp4 != null) {
                            group4List = setAssignedCardsList(grp4);
                            Log.i("TwoPlayerGameActivity", "Group4List: " + group4List.toString());
                        }
                        JSONArray grp5 = jsonObject_onDeclaredData.optJSONArray("grp5_cards");
                        List<AssignedCards> group5List = new ArrayList<>();
                        if (grp5 != null) {
                            group5List = setAssignedCardsList(grp5);
                        }
                        JSONArray grp6 = jsonObject_onDeclaredData.optJSONArray("grp6_cards");
                        List<AssignedCards> group6List = new ArrayList<>();
                        if (grp6 != null) {
                            group6List = setAssignedCardsList(grp6);
                        }
                        JSONArray grp7 = jsonObject_onDeclaredData.optJSONArray("grp7_cards");
                        List<AssignedCards> group7List = new ArrayList<>();
                        if (grp7 != null) {
                            group7List = setAssignedCardsList(grp7);
                        }
                        if (!is_popup_open)
                            callPopUpInflater();

                        final LinearLayout personalCards = (LinearLayout) mView.findViewById(R.id.login_user_cards);
                        final LinearLayout personalCards2 = (LinearLayout) mView.findViewById(R.id.login_user_cards2);
                        final TextView usernametextView = (TextView) mView.findViewById(R.id.login_user_name);
                        usernametextView.setText(user);
                        is_discard_clicked = false;
                        discard.setEnabled(true);
                        side_discard.setEnabled(true);
                        LinearLayout oppCards = (LinearLayout) mView.findViewById(R.id.opponent_cards);
                        oppCards.removeAllViews();
                        LinearLayout oppCards2 = (LinearLayout) mView.findViewById(R.id.opponent_cards2);
                        oppCards2.removeAllViews();
                        final TextView opponent_username_textView = (TextView) mView.findViewById(R.id.opponent_user_name);
                        opponent_username_textView.setText("");
                        WebView load_cards_progress = (WebView) mView.findViewById(R.id.opponents_load_cards);
                        load_cards_progress.setVisibility(View.VISIBLE);
                        load_cards_progress.loadUrl("file:///android_asset/loading_bar.gif");
                        load_cards_progress.setBackgroundColor(Color.TRANSPARENT);
                        load_cards_progress.getSettings().setLoadWithOverviewMode(true);
                        load_cards_progress.getSettings().setUseWideViewPort(true);
                        final ImageView joker_card = (ImageView) mView.findViewById(R.id.joker_card);
                        Picasso.with(context).load(Constants.IMAGE_URL + side_joker)
                                .into(joker_card);
                        final ImageView top_res_image = (ImageView) mView.findViewById(R.id.login_user_show_status);
                        top_res_image.setImageResource(0);
                        final ImageView bottom_res_image = (ImageView) mView.findViewById(R.id.opponent_user_show_status);
                        bottom_res_image.setImageResource(0);

                        showfinalCards(personalCards, personalCards2, group1List, group2List, group3List, group4List,
                                group5List, group6List, group7List);

                    }
                });
            }
        };
        onFinalDeclare = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int i = 0;
                        JSONObject jsonObject_onFinalDeclare = (JSONObject) args[i];
                        is_final_finish = true;
                        String user = jsonObject_onFinalDeclare.optString("user");
                        int declared = jsonObject_onFinalDeclare.optInt("declared");
                        int group = jsonObject_onFinalDeclare.optInt("group");
                        String prev_pl = jsonObject_onFinalDeclare.optString("prev_pl");
                        String op_user = jsonObject_onFinalDeclare.optString("opp_user");
                        JSONArray grp1 = jsonObject_onFinalDeclare.optJSONArray("grp1_cards");
                        Log.i("TwoPlayerGameActivity", "grp1_cards :" + grp1);
                        List<AssignedCards> group1List = new ArrayList<>();
                        if (grp1 != null) {
                            group1List = setAssignedCardsList(grp1);
                        }
                        JSONArray grp2 = jsonObject_onFinalDeclare.optJSONArray("grp2_cards");
                        Log.i("TwoPlayerGameActivity", "grp2_cards :" + grp2);
                        List<AssignedCards> group2List = new ArrayList<>();
                        if (grp2 != null) {
                            group2List = setAssignedCardsList(grp2);
                        }
                        JSONArray grp3 = jsonObject_onFinalDeclare.optJSONArray("grp3_cards");
                        Log.i("TwoPlayerGameActivity", "grp3_cards :" + grp3);
                        List<AssignedCards> group3List = new ArrayList<>();
                        if (grp3 != null) {
                            group3List = setAssignedCardsList(grp3);
                        }
                        JSONArray grp4 = jsonObject_onFinalDeclare.optJSONArray("grp4_cards");
                        Log.i("TwoPlayerGameActivity", "grp4_cards :" + grp4);
                        List<AssignedCards> group4List = new ArrayList<>();
                        if (grp4 != null) {
                            group4List = setAssignedCardsList(grp4);
                        }
                        JSONArray grp5 = jsonObject_onFinalDeclare.optJSONArray("grp5_cards");
                        Log.i("TwoPlayerGameActivity", "grp5_cards :" + grp5);
                        List<AssignedCards> group5List = new ArrayList<>();
                        if (grp5 != null) {
                            group5List = setAssignedCardsList(grp5);
                        }
                        JSONArray grp6 = jsonObject_onFinalDeclare.optJSONArray("grp6_cards");
                        Log.i("TwoPlayerGameActivity", "grp6_cards :" + grp6);
                        List<AssignedCards> group6List = new ArrayList<>();
                        if (grp6 != null) {
                            group6List = setAssignedCardsList(grp6);
                        }
                        JSONArray grp7 = jsonObject_onFinalDeclare.optJSONArray("grp7_cards");
                        Log.i("TwoPlayerGameActivity", "grp7_cards :" + grp7);
                        List<AssignedCards> group7List = new ArrayList<>();
                        if (grp7 != null) {
                            group7List = setAssignedCardsList(grp7);
                        }
                        if (user.equals(mUsername)) {
                            LinearLayout personalCards = (LinearLayout) mView.findViewById(R.id.login_user_cards);
                            LinearLayout personalCards2 = (LinearLayout) mView.findViewById(R.id.login_user_cards2);
                            TextView usernametextView = (TextView) mView.findViewById(R.id.login_user_name);
                            usernametextView.setText(mUsername);

                            showfinalCards(personalCards, personalCards2, group1List, group2List, group3List, group4List,
                                    group5List, group6List, group7List);
                        }

                        JSONArray grp1_opp = jsonObject_onFinalDeclare.optJSONArray("grp1");
                        List<AssignedCards> group1List2 = new ArrayList<>();
                        if (grp1_opp != null) {
                            group1List2 = setAssignedCardsList(grp1_opp);
                        }
                        JSONArray grp2_opp = jsonObject_onFinalDeclare.optJSONArray("grp2");
                        List<AssignedCards> group2List2 = new ArrayList<>();
                        if (grp2_opp != null) {
                            group2List2 = setAssignedCardsList(grp2_opp);
                        }
                        JSONArray grp3_opp = jsonObject_onFinalDeclare.optJSONArray("grp3");
                        List<AssignedCards> group3List2 = new ArrayList<>();
                        if (grp3_opp != null) {
                            group3List2 = setAssignedCardsList(grp3_opp);
                        }
                        JSONArray grp4_opp = jsonObject_onFinalDeclare.optJSONArray("grp4");
                        List<AssignedCards> group4List2 = new ArrayList<>();
                        if (grp4_opp != null) {
                            group4List2 = setAssignedCardsList(grp4_opp);
                        }
                        JSONArray grp5_opp = jsonObject_onFinalDeclare.optJSONArray("grp5");
                        List<AssignedCards> group5List2 = new ArrayList<>();
                        if (grp5_opp != null) {
                            group5List2 = setAssignedCardsList(grp5_opp);
                        }
                        JSONArray grp6_opp = jsonObject_onFinalDeclare.optJSONArray("grp6");
                        List<AssignedCards> group6List2 = new ArrayList<>();
                        if (grp6_opp != null) {
                            group6List2 = setAssignedCardsList(grp6_opp);
                        }
                        JSONArray grp7_opp = jsonObject_onFinalDeclare.optJSONArray("grp7");
                        List<AssignedCards> group7List2 = new ArrayList<>();
                        if (grp7_opp != null) {
                            group7List2 = setAssignedCardsList(grp7_opp);
                        }
                        String game_score = jsonObject_onFinalDeclare.optString("game_score");
                        String amount_won = jsonObject_onFinalDeclare.optString("amount_won");
                        String opp_game_score = jsonObject_onFinalDeclare.optString("opp_game_score");
                        String opp_amount_won = jsonObject_onFinalDeclare.optString("opp_amount_won");
                        if (!is_popup_open) {
                            callPopUpInflater();
                            LinearLayout personalCards = (LinearLayout) mView.findViewById(R.id.login_user_cards);
                            LinearLayout personalCards2 = (LinearLayout) mView.findViewById(R.id.login_user_cards2);
                            TextView usernametextView = (TextView) mView.findViewById(R.id.login_user_name);
                            usernametextView.setText(mUsername);
                            showfinalCards(personalCards, personalCards2, group1List, group2List, group3List, group4List,
                                    group5List, group6List, group7List);
                        }
                        LinearLayout oppCards = (LinearLayout) mView.findViewById(R.id.opponent_cards);
                        LinearLayout oppCards2 = (LinearLayout) mView.findViewById(R.id.opponent_cards2);
                        TextView opponent_username_textView = (TextView) mView.findViewById(R.id.opponent_user_name);
                        opponent_username_textView.setText(op_user);

                        ImageView top_res_image = (ImageView) mView.findViewById(R.id.login_user_show_status);
                        ImageView bottom_res_image = (ImageView) mView.findViewById(R.id.opponent_user_show_status);

                        TextView top_score_txt = (TextView) mView.findViewById(R.id.login_user_game_score);
                        TextView bottom_score_txt = (TextView) mView.findViewById(R.id.opponent_user_game_score);

                        TextView top_point_txt = (TextView) mView.findViewById(R.id.login_user_amount_won);
                        TextView bottom_point_txt = (TextView) mView.findViewById(R.id.opponent_user_amount_won);

                        WebView load_cards_progress = (WebView) mView.findViewById(R.id.opponents_load_cards);
                        load_cards_progress.setVisibility(View.GONE);

                        TextView des_text = (TextView) mView.findViewById(R.id.txt_declare_msg);
                        if (prev_pl.equals(mUsername)) {
                            top_res_image.setImageResource(R.drawable.winner_rummy);
                            bottom_res_image.setImageResource(0);
                            top_score_txt.setText(game_score);
                            top_point_txt.setText(amount_won);
                            bottom_score_txt.setText(opp_game_score);
                            bottom_point_txt.setText(opp_amount_won);
                            des_text.setText("You have declare valid sequence");


                            if ((is_audio_enable))
                                MediaPlayer.create(context, R.raw.winner).start();

                        } else {
                            bottom_res_image.setImageResource(R.drawable.winner_rummy);
                            top_res_image.setImageResource(0);
                            top_score_txt.setText(game_score);
                            top_point_txt.setText(amount_won);
                            bottom_score_txt.setText(opp_game_score);
                            bottom_point_txt.setText(opp_amount_won);
                            des_text.setText("You have declare wrong sequence");
                        }
                        ImageView joker_card = (ImageView) mView.findViewById(R.id.joker_card);
                        Picasso.with(context).load(Constants.IMAGE_URL + side_joker).fit()
                                .into(joker_card);
                        showfinalCards(oppCards, oppCards2, group1List2, group2List2, group3List2, group4List2,
                                group5List2, group6List2, group7List2);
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
                        int i = 0;
                        JSONObject jsonObject_onGameFinished = (JSONObject) args[i];
                        String user = jsonObject_onGameFinished.optString("user");
                        String group = jsonObject_onGameFinished.optString("group");
                        long round_id1 = jsonObject_onGameFinished.optLong("round_id");
                        if (mUsername.equals(user) && group_id.equals(group) && round_no == round_id1) {
                            if (game_type.equals("Pool Rummy"))
                                mSocket.emit("user1_pooljoin_group", mUsername, sit_value, group_id, round_no, i, player_amount, player_poolamount, "female", "mobile", "android", mUserId, true);
                            else
                                mSocket.emit("user1_join_group", mUsername, sit_value, group_id, round_no, i, player_amount, "female", "mobile", "android", mUserId, true);

                            clearOnFinishGame();

                        }
                    }
                });
            }
        };


        onPlayerLeaveTable = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int i = 0;
                        JSONObject jsonObject_onPlayerLeaveTable = (JSONObject) args[i];
                        String leftUser = jsonObject_onPlayerLeaveTable.optString("left_user");
                        int seatNo = jsonObject_onPlayerLeaveTable.optInt("btn");
                        join_user_count--;
                        btn_standUp.setVisibility(View.GONE);
                        username1.setText("");
                        amount1.setText("");
                        loading2.setVisibility(View.GONE);
                        sit_below.setVisibility(View.VISIBLE);
                        user_one_layout.setVisibility(View.GONE);
                        username2.setText("");
                        amount2.setText("");
                        loading1.setVisibility(View.GONE);
                        sit_up.setVisibility(View.VISIBLE);
                        user_two_layout.setVisibility(View.GONE);
                        if (!mUsername.equals(leftUser) && is_popup_open) {
                            is_popup_open = false;
                            popUp.dismiss();
                        }
                        if (status_message.getText().toString().equals("Waiting for another user to join table"))
                            status_message.setText("");
                        else
                            status_message.setText("Waiting for another user to join table");
                    }
                });
            }
        };

        onPlayerLeaveWatchTable = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int i = 0;
                        JSONObject jsonObject_onPlayerLeaveWatchTable = (JSONObject) args[i];
                        String leftUser = jsonObject_onPlayerLeaveWatchTable.optString("left_user");
                        int seatNo = jsonObject_onPlayerLeaveWatchTable.optInt("btn");
                        join_user_count--;

                        if (leftUser.equals(username2.getText().toString())) {
                            username2.setText("");
                            amount2.setText("");
                            loading1.setVisibility(View.GONE);
                            sit_up.setVisibility(View.VISIBLE);
                            user_two_layout.setVisibility(View.GONE);
                        } else if (leftUser.equals(username1.getText().toString())) {
                            username1.setText("");
                            amount1.setText("");
                            loading2.setVisibility(View.GONE);
                            sit_below.setVisibility(View.VISIBLE);
                            user_one_layout.setVisibility(View.GONE);
                        }
                        if (status_message.getText().toString().equals("Waiting for another user to join table"))
                            status_message.setText("");
                        else
                            status_message.setText("Waiting for another user to join table");
                    }
                });
            }
        };

        onUserLowBalance = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int i = 0;

                        callSimpledialog("You do not have sufficient balance to play game.");
                    }
                });
            }
        };

        onDroppedPoolGame = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                Log.e("Arguments",args.toString());
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int i = 0;
                        clearOnFinishGame();
                        JSONObject jsonObject = (JSONObject) args[i];
                        try {
                            JSONArray grp1 = jsonObject.optJSONArray("grp1_cards");
                            List<AssignedCards> group1List = new ArrayList<>();
                            if (grp1 != null) {
                                group1List = setAssignedCardsList(grp1);
                            }
                            JSONArray grp2 = jsonObject.optJSONArray("grp2_cards");
                            List<AssignedCards> group2List = new ArrayList<>();
                            if (grp2 != null) {
                                group2List = setAssignedCardsList(grp2);
                            }
                            JSONArray grp3 = jsonObject.optJSONArray("grp3_cards");
                            List<AssignedCards> group3List = new ArrayList<>();
                            if (grp3 != null) {
                                group3List = setAssignedCardsList(grp3);
                            }
                            JSONArray grp4 = jsonObject.optJSONArray("grp4_cards");
                            List<AssignedCards> group4List = new ArrayList<>();
                            if (grp4 != null) {
                                group4List = setAssignedCardsList(grp4);
                            }
                            JSONArray grp5 = jsonObject.optJSONArray("grp5_cards");
                            List<AssignedCards> group5List = new ArrayList<>();
                            if (grp5 != null) {
                                group5List = setAssignedCardsList(grp5);
                            }
                            JSONArray grp6 = jsonObject.optJSONArray("grp6_cards");
                            List<AssignedCards> group6List = new ArrayList<>();
                            if (grp6 != null) {
                                group6List = setAssignedCardsList(grp6);
                            }
                            JSONArray grp7 = jsonObject.optJSONArray("grp7_cards");
                            List<AssignedCards> group7List = new ArrayList<>();
                            if (grp7 != null) {
                                group7List = setAssignedCardsList(grp7);
                            }
                            String prev_pl = jsonObject.getString("prev_pl");
                            String op_user = jsonObject.getString("opp_user");

                            JSONArray grp1_opp = jsonObject.optJSONArray("grp1");
                            List<AssignedCards> group1List2 = new ArrayList<>();
                            if (grp1_opp != null) {
                                group1List2 = setAssignedCardsList(grp1_opp);
                            }
                            JSONArray grp2_opp = jsonObject.optJSONArray("grp2");
                            List<AssignedCards> group2List2 = new ArrayList<>();
                            if (grp2_opp != null) {
                                group2List2 = setAssignedCardsList(grp2_opp);
                            }
                            JSONArray grp3_opp = jsonObject.optJSONArray("grp3");
                            List<AssignedCards> group3List2 = new ArrayList<>();
                            if (grp3_opp != null) {
                                group3List2 = setAssignedCardsList(grp3_opp);
                            }
                            JSONArray grp4_opp = jsonObject.optJSONArray("grp4");
                            List<AssignedCards> group4List2 = new ArrayList<>();
                            if (grp4_opp != null) {
                                group4List2 = setAssignedCardsList(grp4_opp);
                            }
                            JSONArray grp5_opp = jsonObject.optJSONArray("grp5");
                            List<AssignedCards> group5List2 = new ArrayList<>();
                            if (grp5_opp != null) {
                                group5List2 = setAssignedCardsList(grp5_opp);
                            }
                            JSONArray grp6_opp = jsonObject.optJSONArray("grp6");
                            List<AssignedCards> group6List2 = new ArrayList<>();
                            if (grp6_opp != null) {
                                group6List2 = setAssignedCardsList(grp6_opp);
                            }
                            JSONArray grp7_opp = jsonObject.optJSONArray("grp7");
                            List<AssignedCards> group7List2 = new ArrayList<>();
                            if (grp7_opp != null) {
                                group7List2 = setAssignedCardsList(grp7_opp);
                            }
                            callPopUpInflater();
                            LinearLayout personalCards = (LinearLayout) mView.findViewById(R.id.login_user_cards);
                            LinearLayout personalCards2 = (LinearLayout) mView.findViewById(R.id.login_user_cards2);
                            TextView usernametextView = (TextView) mView.findViewById(R.id.login_user_name);
                            usernametextView.setText(mUsername);

                            LinearLayout oppCards = (LinearLayout) mView.findViewById(R.id.opponent_cards);
                            LinearLayout oppCards2 = (LinearLayout) mView.findViewById(R.id.opponent_cards2);
                            TextView opponent_username_textView = (TextView) mView.findViewById(R.id.opponent_user_name);
                            if (!mUsername.equals(op_user))
                                opponent_username_textView.setText(op_user);
                            else if (!mUsername.equals(prev_pl)) {
                                opponent_username_textView.setText(prev_pl);
                            }
                            ImageView top_res_image = (ImageView) mView.findViewById(R.id.login_user_show_status);
                            ImageView bottom_res_image = (ImageView) mView.findViewById(R.id.opponent_user_show_status);
                            TextView top_score_txt = (TextView) mView.findViewById(R.id.login_user_game_score);
                            TextView bottom_score_txt = (TextView) mView.findViewById(R.id.opponent_user_game_score);
                            TextView top_point_txt = (TextView) mView.findViewById(R.id.login_user_amount_won);
                            TextView bottom_point_txt = (TextView) mView.findViewById(R.id.opponent_user_amount_won);
                            TextView top_pool_point_txt = (TextView) mView.findViewById(R.id.login_user_poolamount_won);
                            TextView bottom_pool_point_txt = (TextView) mView.findViewById(R.id.opponent_user_poolamount_won);

                            String game_score = jsonObject.optString("game_score");
                            String amount_won = jsonObject.optString("amount_won");
                            String poolamount_won = jsonObject.optString("poolamount_won");
                            String opp_game_score = jsonObject.optString("opp_game_score");
                            String opp_amount_won = jsonObject.optString("opp_amount_won");
                            String opp_poolamount_won = jsonObject.optString("opp_poolamount_won");

                            TextView des_text = (TextView) mView.findViewById(R.id.txt_declare_msg);
                            WebView load_cards_progress = (WebView) mView.findViewById(R.id.opponents_load_cards);
                            load_cards_progress.setVisibility(View.GONE);
                            if (prev_pl.equals(mUsername)) {
                                top_res_image.setImageResource(R.drawable.winner_rummy);
                                bottom_res_image.setImageResource(0);
                                top_score_txt.setText(game_score);
                                top_point_txt.setText(amount_won);
                                top_pool_point_txt.setText(poolamount_won);
                                bottom_score_txt.setText(opp_game_score);
                                bottom_point_txt.setText(opp_amount_won);
                                bottom_pool_point_txt.setText(opp_poolamount_won);
                                des_text.setText("You have declare valid sequence");

                                if ((is_audio_enable))
                                    MediaPlayer.create(context, R.raw.winner).start();
                            } else {
                                bottom_res_image.setImageResource(R.drawable.winner_rummy);
                                top_res_image.setImageResource(0);
                                top_score_txt.setText(game_score);
                                top_point_txt.setText(amount_won);
                                top_pool_point_txt.setText(poolamount_won);
                                bottom_score_txt.setText(opp_game_score);
                                bottom_point_txt.setText(opp_amount_won);
                                bottom_pool_point_txt.setText(opp_poolamount_won);
                                des_text.setText("You have declare wrong sequence");
                            }
                            ImageView joker_card = (ImageView) mView.findViewById(R.id.joker_card);
                            Picasso.with(context).load(Constants.IMAGE_URL + side_joker).fit()
                                    .into(joker_card);
                            showfinalCards(personalCards, personalCards2, group1List, group2List, group3List, group4List,
                                    group5List, group6List, group7List);
                            showfinalCards(oppCards, oppCards2, group1List2, group2List2, group3List2, group4List2,
                                    group5List2, group6List2, group7List2);

                        } catch (JSONException e) {
                            e.printStackTrace();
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
                        int i = 0;
                        JSONObject jsonObject = (JSONObject) args[i];
                        try {
                            JSONArray grp1 = jsonObject.optJSONArray("grp1_cards");
                            List<AssignedCards> group1List = new ArrayList<>();
                            if (grp1 != null) {
                                group1List = setAssignedCardsList(grp1);
                            }
                            JSONArray grp2 = jsonObject.optJSONArray("grp2_cards");
                            List<AssignedCards> group2List = new ArrayList<>();
                            if (grp2 != null) {
                                group2List = setAssignedCardsList(grp2);
                            }
                            JSONArray grp3 = jsonObject.optJSONArray("grp3_cards");
                            List<AssignedCards> group3List = new ArrayList<>();
                            if (grp3 != null) {
                                group3List = setAssignedCardsList(grp3);
                            }
                            JSONArray grp4 = jsonObject.optJSONArray("grp4_cards");
                            List<AssignedCards> group4List = new ArrayList<>();
                            if (grp4 != null) {
                                group4List = setAssignedCardsList(grp4);
                            }
                            JSONArray grp5 = jsonObject.optJSONArray("grp5_cards");
                            List<AssignedCards> group5List = new ArrayList<>();
                            if (grp5 != null) {
                                group5List = setAssignedCardsList(grp5);
                            }
                            JSONArray grp6 = jsonObject.optJSONArray("grp6_cards");
                            List<AssignedCards> group6List = new ArrayList<>();
                            if (grp6 != null) {
                                group6List = setAssignedCardsList(grp6);
                            }
                            JSONArray grp7 = jsonObject.optJSONArray("grp7_cards");
                            List<AssignedCards> group7List = new ArrayList<>();
                            if (grp7 != null) {
                                group7List = setAssignedCardsList(grp7);
                            }

                            String prev_pl = jsonObject.getString("prev_pl");
                            String op_user = jsonObject.getString("opp_user");

                            JSONArray grp1_opp = jsonObject.optJSONArray("grp1");
                            List<AssignedCards> group1List2 = new ArrayList<>();
                            if (grp1_opp != null) {
                                group1List2 = setAssignedCardsList(grp1_opp);
                            }
                            JSONArray grp2_opp = jsonObject.optJSONArray("grp2");
                            List<AssignedCards> group2List2 = new ArrayList<>();
                            if (grp2_opp != null) {
                                group2List2 = setAssignedCardsList(grp2_opp);
                            }
                            JSONArray grp3_opp = jsonObject.optJSONArray("grp3");
                            List<AssignedCards> group3List2 = new ArrayList<>();
                            if (grp3_opp != null) {
                                group3List2 = setAssignedCardsList(grp3_opp);
                            }
                            JSONArray grp4_opp = jsonObject.optJSONArray("grp4");
                            List<AssignedCards> group4List2 = new ArrayList<>();
                            if (grp4_opp != null) {
                                group4List2 = setAssignedCardsList(grp4_opp);
                            }
                            JSONArray grp5_opp = jsonObject.optJSONArray("grp5");
                            List<AssignedCards> group5List2 = new ArrayList<>();
                            if (grp5_opp != null) {
                                group5List2 = setAssignedCardsList(grp5_opp);
                            }
                            JSONArray grp6_opp = jsonObject.optJSONArray("grp6");
                            List<AssignedCards> group6List2 = new ArrayList<>();
                            if (grp6_opp != null) {
                                group6List2 = setAssignedCardsList(grp6_opp);
                            }
                            JSONArray grp7_opp = jsonObject.optJSONArray("grp7");
                            List<AssignedCards> group7List2 = new ArrayList<>();
                            if (grp7_opp != null) {
                                group7List2 = setAssignedCardsList(grp7_opp);
                            }
                            callPopUpInflater();
                            LinearLayout personalCards = (LinearLayout) mView.findViewById(R.id.login_user_cards);
                            LinearLayout personalCards2 = (LinearLayout) mView.findViewById(R.id.login_user_cards2);
                            TextView usernametextView = (TextView) mView.findViewById(R.id.login_user_name);
                            usernametextView.setText(mUsername);

                            LinearLayout oppCards = (LinearLayout) mView.findViewById(R.id.opponent_cards);
                            LinearLayout oppCards2 = (LinearLayout) mView.findViewById(R.id.opponent_cards2);
                            TextView opponent_username_textView = (TextView) mView.findViewById(R.id.opponent_user_name);
                            if (!mUsername.equals(op_user))
                                opponent_username_textView.setText(op_user);
                            else if (!mUsername.equals(prev_pl)) {
                                opponent_username_textView.setText(prev_pl);
                            }

                            ImageView top_res_image = (ImageView) mView.findViewById(R.id.login_user_show_status);
                            ImageView bottom_res_image = (ImageView) mView.findViewById(R.id.opponent_user_show_status);
                            TextView top_score_txt = (TextView) mView.findViewById(R.id.login_user_game_score);
                            TextView bottom_score_txt = (TextView) mView.findViewById(R.id.opponent_user_game_score);
                            TextView top_point_txt = (TextView) mView.findViewById(R.id.login_user_amount_won);
                            TextView bottom_point_txt = (TextView) mView.findViewById(R.id.opponent_user_amount_won);
                            String game_score = jsonObject.optString("game_score");
                            String amount_won = jsonObject.optString("amount_won");
                            String opp_game_score = jsonObject.optString("opp_game_score");
                            String opp_amount_won = jsonObject.optString("opp_amount_won");
                            WebView load_cards_progress = (WebView) mView.findViewById(R.id.opponents_load_cards);
                            load_cards_progress.setVisibility(View.GONE);

                            TextView des_text = (TextView) mView.findViewById(R.id.txt_declare_msg);
                            if (prev_pl.equals(mUsername)) {
                                top_res_image.setImageResource(R.drawable.winner_rummy);
                                bottom_res_image.setImageResource(0);
                                top_score_txt.setText(game_score);
                                top_point_txt.setText(amount_won);
                                bottom_score_txt.setText(opp_game_score);
                                bottom_point_txt.setText(opp_amount_won);
                                des_text.setText("You have declare valid sequence");
                                if ((is_audio_enable))
                                    MediaPlayer.create(context, R.raw.winner).start();
                            } else {
                                bottom_res_image.setImageResource(R.drawable.winner_rummy);
                                top_res_image.setImageResource(0);
                                top_score_txt.setText(game_score);
                                top_point_txt.setText(amount_won);
                                bottom_score_txt.setText(opp_game_score);
                                bottom_point_txt.setText(opp_amount_won);
                                des_text.setText("You have declare wrong sequence");
                            }
                            ImageView joker_card = (ImageView) mView.findViewById(R.id.joker_card);
                            Picasso.with(context).load(Constants.IMAGE_URL + side_joker).fit()
                                    .into(joker_card);
                            showfinalCards(personalCards, personalCards2, group1List, group2List, group3List, group4List,
                                    group5List, group6List, group7List);
                            showfinalCards(oppCards, oppCards2, group1List2, group2List2, group3List2, group4List2,
                                    group5List2, group6List2, group7List2);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                });
            }
        };
        onUpdatePoolAmount = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int i = 0;


                        String user = args[i].toString();
                        double amount = Double.parseDouble(args[i + 2].toString());
                        int pool_amount = args[i + 3].toString() != null ? Integer.parseInt(args[i + 3].toString()) : 0;
                        double otherAmount = args[i + 5].toString() != null ? Double.parseDouble(args[i + 5].toString()) : 0;
                        int pool_amount2 = args[i + 6].toString() != null ? Integer.parseInt(args[i + 6].toString()) : 0;
                        if (user.equals(mUsername)) {
                            player_amount = amount;
                            entered_amount = amount;
                            amount1.setText("" + amount);
                            poolamount1.setText("" + pool_amount);
                            amount2.setText("" + otherAmount);
                            poolamount2.setText("" + pool_amount2);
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
                        int i = 0;


                        String user = args[i].toString();
                        double amount = Double.parseDouble(args[i + 2].toString());
                        double otherAmount = Double.parseDouble(args[i + 4].toString());
                        if (user.equals(mUsername)) {
                            player_amount = amount;
                            entered_amount = amount;
                            amount1.setText("" + amount);
                            amount2.setText("" + otherAmount);
                        }
                    }
                });
            }
        };
        onUpdatePoolAmountOther = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int i = 0;
                        String user = args[i].toString();
                        String groupName = args[i + 1].toString();
                        double amount = Double.parseDouble(args[i + 2].toString());
                        int pool_amount = Integer.parseInt(args[i + 3].toString());
                        String user2 = args[i + 4].toString();
                        double otherAmount = Double.parseDouble(args[i + 5].toString());
                        int pool_amount2 = Integer.parseInt(args[i + 6].toString());
                        if (group_id.equals(groupName) && !mUsername.equals(user) && !mUsername.equals(user2)) {
                                if (username1.getText().equals(user)) {
                                    username1.setText(user);
                                    amount1.setText("" + amount);
                                    poolamount1.setText("" + pool_amount2);
                                } else {
                                    username2.setText(user2);
                                    amount2.setText("" + otherAmount);
                                    poolamount2.setText("" + pool_amount);
                                }
                        }
                    }
                });
            }
        };

        onUpdateAmountOther = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int i = 0;
                        String user = args[i].toString();
                        String groupName = args[i + 1].toString();
                        double amount = Double.parseDouble(args[i + 2].toString());
                        String user2 = args[i + 3].toString();
                        double otherAmount = Double.parseDouble(args[i + 4].toString());
                        if (group_id.equals(groupName) && !mUsername.equals(user) && !mUsername.equals(user2)) {
                            if (username1.getText().equals(user)) {
                                username1.setText(user);
                                amount1.setText("" + amount);
                            } else {
                                username2.setText(user2);
                                amount2.setText("" + otherAmount);
                            }
                        }
                    }
                });
            }
        };

        test = false;
        onShowPoolGameData = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        int i = 0;
                        String group_name = args[i].toString();
                        String user1_name = args[i + 1].toString();
                        String user2_name = args[i + 2].toString();
                        if (group_id.equals(group_name)) {

                            int sit_position1 = Integer.parseInt(args[i + 7].toString());
                            int sit_position2 = Integer.parseInt(args[i + 8].toString());
                            if (mUsername.equalsIgnoreCase(user1_name)) {
                                sit_value = sit_position1;
                                is_sit_clicked = true;
                            } else if (mUsername.equalsIgnoreCase(user2_name)) {
                                sit_value = sit_position2;
                                is_sit_clicked = true;
                            }
                            if (!mUsername.equals(user1_name) && !mUsername.equals(user2_name)) {
                                String user1_amount = args[i + 3].toString();
                                String user1_pool_amount = args[i + 4].toString();
                                String user2_amount = args[i + 5].toString();
                                String user2_pool_amount = args[i + 6].toString();

                                int sitPosition1 = Integer.parseInt(args[i + 7].toString());
                                int sitPosition2 = Integer.parseInt(args[i + 8].toString());
                                String imageProfile1 = args[i + 9].toString();
                                String imageProfile2 = args[i + 10].toString();
                                if (sitPosition1 == 1) {
                                    loading1.setVisibility(View.GONE);
                                    sit_up.setVisibility(View.GONE);
                                    user_two_layout.setVisibility(View.VISIBLE);
                                    username2.setText(user1_name);
                                    amount2.setText("" + user1_amount);
                                    poolamount2.setText("" + user1_pool_amount);
                                    getUserProfile(frontImage, user1_name);
                                } else if (sitPosition1 == 2) {
                                    loading2.setVisibility(View.GONE);
                                    sit_below.setVisibility(View.GONE);
                                    user_one_layout.setVisibility(View.VISIBLE);
                                    username1.setText(user1_name);
                                    amount1.setText("" + user1_amount);
                                    poolamount1.setText("" + user1_pool_amount);
                                    getUserProfile(backImage, user1_name);
                                }
                                if (sitPosition2 == 1) {
                                    loading1.setVisibility(View.GONE);
                                    sit_up.setVisibility(View.GONE);
                                    user_two_layout.setVisibility(View.VISIBLE);
                                    username2.setText(user2_name);
                                    amount2.setText("" + user2_amount);
                                    poolamount2.setText("" + user2_pool_amount);
                                    getUserProfile(frontImage, user2_name);

                                } else if (sitPosition2 == 2) {
                                    loading2.setVisibility(View.GONE);
                                    sit_below.setVisibility(View.GONE);
                                    user_one_layout.setVisibility(View.VISIBLE);
                                    username1.setText(user2_name);
                                    amount1.setText("" + user2_amount);
                                    poolamount1.setText("" + user2_pool_amount);
                                    getUserProfile(backImage, user2_name);

                                }
                                status_message.setText("");

                            }
                        }
                        test = true;
                    }
                });
            }
        };
        onShowGameData = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        int i = 0;
                        String group_name = args[i].toString();
                        String user1_name = args[i + 1].toString();
                        String user2_name = args[i + 2].toString();
                        if (group_id.equals(group_name)) {

                            int sit_position1 = Integer.parseInt(args[i + 5].toString());
                            int sit_position2 = Integer.parseInt(args[i + 6].toString());
                            if (mUsername.equalsIgnoreCase(user1_name)) {
                                sit_value = sit_position1;
                                is_sit_clicked = true;
                            } else if (mUsername.equalsIgnoreCase(user2_name)) {
                                sit_value = sit_position2;
                                is_sit_clicked = true;
                            }
                            if (!mUsername.equals(user1_name) && !mUsername.equals(user2_name)) {
                                String user1_amount = args[i + 3].toString();
                                String user2_amount = args[i + 4].toString();
                                int sitPosition1 = Integer.parseInt(args[i + 5].toString());
                                int sitPosition2 = Integer.parseInt(args[i + 6].toString());
                                String imageProfile1 = args[i + 7].toString();
                                String imageProfile2 = args[i + 8].toString();
                                if (sitPosition1 == 1) {
                                    loading1.setVisibility(View.GONE);
                                    sit_up.setVisibility(View.GONE);
                                    user_two_layout.setVisibility(View.VISIBLE);
                                    username2.setText(user1_name);
                                    amount2.setText("" + user1_amount);
                                    getUserProfile(frontImage, user1_name);

                                } else if (sitPosition1 == 2) {
                                    loading2.setVisibility(View.GONE);
                                    sit_below.setVisibility(View.GONE);
                                    user_one_layout.setVisibility(View.VISIBLE);
                                    username1.setText(user1_name);
                                    amount1.setText("" + user1_amount);
                                    getUserProfile(backImage, user1_name);
                                }

                                if (sitPosition2 == 1) {
                                    loading1.setVisibility(View.GONE);
                                    sit_up.setVisibility(View.GONE);
                                    user_two_layout.setVisibility(View.VISIBLE);
                                    username2.setText(user2_name);
                                    amount2.setText("" + user2_amount);
                                    getUserProfile(frontImage, user2_name);

                                } else if (sitPosition2 == 2) {
                                    loading2.setVisibility(View.GONE);
                                    sit_below.setVisibility(View.GONE);
                                    user_one_layout.setVisibility(View.VISIBLE);
                                    username1.setText(user2_name);
                                    amount1.setText("" + user2_amount);
                                    getUserProfile(backImage, user2_name);
                                }
                                status_message.setText("");

                            }
                        }
                        test = true;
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

                        int i = 0;
                        String user1_name = args[i].toString();
                        String group_name = args[i + 1].toString();
                        String sit_position1 = args[i + 2].toString();
                        sit_value = Integer.parseInt(sit_position1);
                        double user1_amount = Double.parseDouble(args[i + 3].toString());
                        int user1_pool_amount = Integer.parseInt(args[i + 4].toString());
                        String user2_name = args[i + 5].toString();
                        double user2_amount = Double.parseDouble(args[i + 6].toString());
                        double user2_pool_amount = Double.parseDouble(args[i + 7].toString());
                        String user2_image = args[i + 8].toString();
                        is_sit_clicked = true;
                        try {
                            if (pdnew != null)
                                pdnew.dismiss();
                        } catch (IllegalArgumentException ex) {
                            ex.printStackTrace();
                            pdnew.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                            pdnew.dismiss();
                        }
                        if (group_id.equals(group_name)) {
                            sit_up.setVisibility(View.GONE);
                            user_two_layout.setVisibility(View.VISIBLE);
                            username2.setText(user2_name);
                            amount2.setText("" + user2_amount);
                            poolamount2.setText(""+user2_pool_amount);
                            sit_below.setVisibility(View.GONE);
                            user_one_layout.setVisibility(View.VISIBLE);
                            username1.setText(user1_name);
                            amount1.setText("" + user1_amount);
                            entered_amount = user1_amount;
                            poolamount1.setText(""+user1_pool_amount);
                            if (!imageProfile.equalsIgnoreCase("")) {
                                String str = imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                                Picasso.with(getActivity())
                                        .load(str)
                                        .placeholder(R.drawable.man)
                                        .error(R.drawable.man)
                                        .into(backImage);
                            }
                            getUserProfile(frontImage, user2_name);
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

                        int i = 0;
                        String user1_name = args[i].toString();
                        String group_name = args[i + 1].toString();
                        String sit_position1 = args[i + 2].toString();
                        sit_value = Integer.parseInt(sit_position1);
                        double user1_amount = Double.parseDouble(args[i + 3].toString());
                        String user2_name = args[i + 4].toString();
                        double user2_amount = Double.parseDouble(args[i + 5].toString());
                        String user2_image = args[i + 6].toString();
                        is_sit_clicked = true;
                        try {
                            if (pdnew != null)
                                pdnew.dismiss();
                        } catch (IllegalArgumentException ex) {
                            ex.printStackTrace();
                            pdnew.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                            pdnew.dismiss();
                        }
                        if (group_id.equals(group_name)) {
                            sit_up.setVisibility(View.GONE);
                            user_two_layout.setVisibility(View.VISIBLE);
                            username2.setText(user2_name);
                            amount2.setText("" + user2_amount);
                            sit_below.setVisibility(View.GONE);
                            user_one_layout.setVisibility(View.VISIBLE);
                            username1.setText(user1_name);
                            amount1.setText("" + user1_amount);
                            entered_amount = user1_amount;
                            if (!imageProfile.equalsIgnoreCase("")) {
                                String str = imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                                Picasso.with(getActivity())
                                        .load(str)
                                        .placeholder(R.drawable.man)
                                        .error(R.drawable.man)
                                        .into(backImage);
                            }
                            getUserProfile(frontImage, user2_name);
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
                        int i = 0;


                        String user = args[i].toString();
                        String groupName = args[i + 1].toString();
                        double amount = Double.parseDouble(args[i + 2].toString());
                        String userImage = args[i + 3].toString();
                        String user2 = args[i + 4].toString();
                        if (group_id.equals(groupName)) {
                            if (!mUsername.equals(user) && !mUsername.equals(user2)) {
                                if (user.equals(username2.getText().toString())) {
                                    username2.setText(user);
                                    amount2.setText("" + amount);
                                    getUserProfile(frontImage, user);

                                } else if (user.equals(username1.getText().toString())) {
                                    username1.setText(user);
                                    amount1.setText("" + amount);
                                    entered_amount = amount;
                                    getUserProfile(backImage, user);

                                }
                            } else {
                                username2.setText(user);
                                amount2.setText("" + amount);
                                getUserProfile(frontImage, user);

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
                        int i = 0;
                        String user = args[i].toString();
                        String groupName = args[i + 1].toString();
                        double amount = Double.parseDouble(args[i + 2].toString());
                        int pool_amount = Integer.parseInt(args[i + 3].toString());
                        String userImage = args[i + 4].toString();
                        String user2 = args[i + 5].toString();
                        if (group_id.equals(groupName)) {
                            if (!mUsername.equals(user) && !mUsername.equals(user2)) {
                                if (user.equals(username2.getText().toString())) {
                                    username2.setText(user);
                                    amount2.setText("" + amount);
                                    poolamount2.setText("" + pool_amount);
                                    getUserProfile(frontImage, user);

                                } else if (user.equals(username1.getText().toString())) {
                                    username1.setText(user);
                                    amount1.setText("" + amount);
                                    poolamount1.setText("" + pool_amount);
                                    entered_amount = amount;
                                    getUserProfile(backImage, user);

                                }
                            } else {
                                username2.setText(user);
                                amount2.setText("" + amount);
                                getUserProfile(frontImage, user);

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
                        int i = 0;
                        JSONObject jsonObject_onRefresh = (JSONObject) args[i];
                        try {
                            String group_id1 = jsonObject_onRefresh.optString("group_id");
                            long round_no2 = jsonObject_onRefresh.optLong("round_no");
                            is_sit_clicked = jsonObject_onRefresh.optBoolean("is_joined_table");
                            String dealer = jsonObject_onRefresh.optString("dealer");
                            if (group_id.equals(group_id1)) {
                                round_no = round_no2;
                                roundIdTxt.setText("#" + round_no);
                                isRefresh = true;
                                JSONArray assignedCards = jsonObject_onRefresh.getJSONArray("assigned_cards");
                                assignedCardsList.clear();
                                for (int j = 0; j < assignedCards.length(); j++) {
                                    JSONObject assigned_cards = assignedCards.getJSONObject(j);
                                    AssignedCards ac = new AssignedCards();
                                    ac.id = assigned_cards.optString("id");
                                    ac.sub_id = assigned_cards.optString("sub_id");
                                    ac.name = assigned_cards.optString("name");
                                    ac.suit = assigned_cards.optString("suit");
                                    ac.game_points = assigned_cards.optString("game_points");
                                    ac.points = assigned_cards.optString("points");
                                    ac.card_path = assigned_cards.optString("card_path");
                                    ac.suit_id = assigned_cards.optString("suit_id");
                                    assignedCardsList.add(ac);
                                }
                                JSONArray openCards = jsonObject_onRefresh.optJSONArray("close_cards");
                                openCardsList.clear();
                                for (int j = 0; j < openCards.length(); j++) {
                                    JSONObject opencards = openCards.getJSONObject(j);
                                    AssignedCards ac = new AssignedCards();
                                    ac.id = opencards.optString("id");
                                    ac.sub_id = opencards.optString("sub_id");
                                    ac.name = opencards.optString("name");
                                    ac.suit = opencards.optString("suit");
                                    ac.game_points = opencards.optString("game_points");
                                    ac.points = opencards.optString("points");
                                    ac.card_path = opencards.optString("card_path");
                                    ac.suit_id = opencards.optString("suit_id");
                                    openCardsList.add(ac);
                                }
                                side_joker = jsonObject_onRefresh.getString("sidejoker");
                                JSONArray array = jsonObject_onRefresh.optJSONArray("closedcards_path");
                                int size = array.length();
                                for (int i2 = 0; i2 < array.length(); i2++) {
                                    JSONObject jsonObject1 = array.optJSONObject(i2);
                                    AssignedCards ac = new AssignedCards();
                                    ac.id = jsonObject1.optString("id");
                                    ac.sub_id = jsonObject1.optString("sub_id");
                                    ac.name = jsonObject1.optString("name");
                                    ac.suit = jsonObject1.optString("suit");
                                    ac.game_points = jsonObject1.optString("game_points");
                                    ac.points = jsonObject1.optString("points");
                                    ac.card_path = jsonObject1.optString("card_path");
                                    ac.suit_id = jsonObject1.optString("suit_id");
                                    closeCardsList.add(ac);
                                }
                                is_grouped = jsonObject_onRefresh.optBoolean("is_grouped");
                                if (!is_grouped) {
                                    isRefresh = false;
                                    showCards(assignedCardsList, openCardsList, side_joker, true);
                                } else
                                    is_sorted = false;
                                is_finished = jsonObject_onRefresh.optBoolean("is_finish");
                                is_finish_clicked = is_finished;
                                if (is_finished) {
                                    JSONObject jsonObject1 = jsonObject_onRefresh.optJSONObject("finish_obj");
                                    String finish_path = jsonObject1.optString("card_path");
                                    set_visibility();
                                    status_message.setVisibility(View.VISIBLE);
                                    status_message.setText("Group your cards and declare.");
                                    declare.setVisibility(View.VISIBLE);
                                    declare.setEnabled(true);
                                    finish_card.setVisibility(View.VISIBLE);
                                    txtFinish.setVisibility(View.VISIBLE);
                                    Picasso.with(context).load(Constants.IMAGE_URL + finish_path)
                                            .into(finish_card);
                                    is_finish_clicked = false;
                                    finish.setEnabled(true);
                                } else {
                                    finish_card.setVisibility(View.VISIBLE);
                                    txtFinish.setVisibility(View.VISIBLE);
                                    Drawable drawable = getResources().getDrawable(R.drawable.rounded_black_background_layout);
                                    finish_card.setBackground(drawable);
                                }
                                if (mUsername.equals(dealer))
                                    delar.setVisibility(View.VISIBLE);
                                else
                                    delar_top.setVisibility(View.VISIBLE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        };
    }
}
