package com.pelnetec.mbhitech.bullrummy.FreeGame.Fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.IntentFilter;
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

public class FreePointSixPlayerGameFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {


    private String mParam1;
    private String mParam2;
    private Socket mSocket;
    private String mUserId,mUsername;
    String group_id;
    private NetworkChangeReceiver receiver;
    private CountDownTimer countDownTimerUser1, countDownTimerUser2, countDownTimerUser3, countDownTimerUser4, countDownTimerUser5, countDownTimerUser6;
    Context context;
    WebView loading1,loading2, loading3, loading4, loading5, loading6;
    LinearLayout user1, user2, user3, user4, user5, user6;
    ProgressBar progressBarCircleUser1, progressBarCircleUser2, progressBarCircleUser3, progressBarCircleUser4, progressBarCircleUser5, progressBarCircleUser6;
    ImageView progressImageUser1, progressImageUser2, progressImageUser3, progressImageUser4, progressImageUser5, progressImageUser6;
    boolean timerStartUser6 = false;
    boolean timerStartUser5 = false;
    boolean timerStartUser4 = false;
    boolean timerStartUser3 = false;
    boolean timerStartUser2 = false;
    boolean timerStartUser1 = false;
    boolean isJoined = false;
    boolean isWaiting = false;
    Boolean is_sit_clicked = false, is_dialog_button_clicked = false,isConnected=false;
    Boolean is_sort_clicked = false, is_finished = false, is_finish_clicked = false, is_discarded=false, is_discard_clicked=false,is_popup_open=false;
    Boolean is_final_finish=false;
    Boolean is_declare_clicked=false, is_declared=false,isFirst = true,is_sorted=false,is_grouped=false,initial_group=false,activity_timer_status=false;
    Boolean dragdrop=false,open_close_click=false,disable_drop=false,is_group_clicked=false,add_here_clicked=false;
    private boolean disselect = false,is_joker_card = false;
    Animation animation3;
    private boolean isStandUp = false;
    Boolean mUserDropped=false,mUserWrongDeclared=false;
    Boolean is_audio_enable = true,is_vibrate_enable=true;
    RelativeLayout card_back_layout,user1_layout, user2_layout, user3_layout, user4_layout, user5_layout, user6_layout, initial_card_layout;
    TextView status_message, username1, username2, username3, username4, username5, username6,user1_waiting,user2_waiting,user3_waiting,user4_waiting,user5_waiting,user6_waiting,txtFinish;
    TextView user1_disconnect, user2_disconnect, user3_disconnect, user4_disconnect, user5_disconnect, user6_disconnect;
    TextView amount1, amount2, amount3, amount4, amount5, amount6,poolamount1, poolamount2, poolamount3, poolamount4, poolamount5, poolamount6;
    Button discard, drop, sort, declare, finish, sit_here1, sit_here2, sit_here3, sit_here4, sit_here5, sit_here6, btn_standUp;
    ImageView joker_card, open_card, flip_card, finish_card, card_image_button, side_discard, back, user1Image, user2Image, user3Image, user4Image, user5Image, user6Image;
    ImageView status_icon1, status_icon2, status_icon3, status_icon4, status_icon5, status_icon6,declare_status_icon1, declare_status_icon2, declare_status_icon3, declare_status_icon4, declare_status_icon5, declare_status_icon6;
    int height, width, sit_value = 2, group_no = 0, total_card_size = 0, group_size = 0;
    double entered_amount,player_amount;
    SharedPreferences preference;
    String min_table_value,side_joker,game_type;
    TextView close,roundIdTxt,popup_timer;
    PopupWindow popUp;
    ProgressDialog pdnew;
    Boolean isTimerSet = false;
    Vibrator vibrator;


    /**
     *
     *  Creating an instance of the FreePointSixPlayerGameFragment fragment
     */
    public static FreePointSixPlayerGameFragment newInstance(String param1, String param2) {
        FreePointSixPlayerGameFragment fragment = new FreePointSixPlayerGameFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    public FreePointSixPlayerGameFragment() {
        group_count = 0;
        poolamt = 0;
        player_poolamount = 0;
        poolamount = 0;
        grpNo = 0;
        miliSecond = 0;
        gameTime = 0;
        round_no = 0;
        turn = "";
        current_turn_of_user = "";
        side_joker_name = "";
        pointValue = "";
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

        onConnect = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {

                poolamt = poolamount;
                Log.e("POOLAMOUNT", ""+poolamt);

                if (game_type.equalsIgnoreCase("Pool Rummy"))
                {

                    mSocket.emit("check_if_joined_player_pool", mUsername, group_id);

                }
                else
                {

                    mSocket.emit("check_if_joined_player", mUsername, group_id);

                }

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
                        String group_id = args[1].toString();

                        if (FreePointSixPlayerGameFragment.this.group_id.equals(group_id)) {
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

        onGameNoEnough = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final int len = args.length;
                        String username = args[0].toString();
                        String group_id = args[1].toString();

                        if (FreePointSixPlayerGameFragment.this.mUsername.equals(username) && FreePointSixPlayerGameFragment.this.group_id.equals(group_id)){
                            final Dialog d = new Dialog(getActivity());
                            d.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            d.setContentView(R.layout.dialog_not_enough_point);
                            d.setCancelable(false);
                            Button btnOk = d.findViewById(R.id.btnOk);

                            btnOk.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    d.dismiss();
                                    getActivity().finish();
                                }
                            });

                            d.show();
                            mSocket.close();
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
                        final int len = args.length;
                        String username = args[0].toString();
                        String group_id = args[1].toString();
                        String click_pos = args[2].toString();

                        if (FreePointSixPlayerGameFragment.this.group_id.equals(group_id) && !FreePointSixPlayerGameFragment.this.isJoined) {

                            if (click_pos.equals("1"))
                            {

                                onPlayerConnectTable_visibility(loading1,sit_here1);

                            }
                            else if (click_pos.equals("2"))
                            {
                                onPlayerConnectTable_visibility(loading2,sit_here2);

                            }else if (click_pos.equals("3"))
                            {
                                onPlayerConnectTable_visibility(loading3,sit_here3);

                            }else if (click_pos.equals("4"))
                            {
                                onPlayerConnectTable_visibility(loading4,sit_here4);

                            }else if (click_pos.equals("5"))
                            {

                                onPlayerConnectTable_visibility(loading5,sit_here5);

                            }else if (click_pos.equals("6"))
                            {

                                onPlayerConnectTable_visibility(loading6,sit_here6);

                            }
                        }
                    }
                });
            }
        };

        onPlayerNotConnectTable = new Emitter.Listener()
        {
            @Override
            public void call(final Object... args)
            {
                if (getActivity() == null)
                {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        final int len = args.length;
                        String username = args[0].toString();
                        String group_id = args[1].toString();
                        String click_pos = args[2].toString();

                        if (!FreePointSixPlayerGameFragment.this.mUsername.equals(username) && FreePointSixPlayerGameFragment.this.group_id.equals(group_id) && !FreePointSixPlayerGameFragment.this.isJoined)
                        {

                            if (click_pos.equals("1"))
                            {

                                onPlayerNotConnectTable_visibility(loading1,sit_here1);

                            }
                            else if (click_pos.equals("2"))
                            {

                                onPlayerNotConnectTable_visibility(loading2,sit_here2);

                            }else if (click_pos.equals("3"))
                            {

                                onPlayerNotConnectTable_visibility(loading3,sit_here3);

                            }else if (click_pos.equals("4"))
                            {

                                onPlayerNotConnectTable_visibility(loading4,sit_here4);

                            }else if (click_pos.equals("5"))
                            {

                                onPlayerNotConnectTable_visibility(loading5,sit_here5);

                            }else if (click_pos.equals("6"))
                            {

                                onPlayerNotConnectTable_visibility(loading6,sit_here6);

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
                        final int len = args.length;

                        String JoinedUserName = args[0].toString();
                        Log.e("userName",JoinedUserName);
                        String clickPosition = args[1].toString();
                        String groupId = args[2].toString();
                        String joinedAmount = args[3].toString();
                        String playerPoolAmount = args[4].toString();
                        String check_mobile = args[5].toString();

                        try {
                            if (FreePointSixPlayerGameFragment.this.group_id.equals(groupId) && check_mobile.equals("false"))
                            {
                                is_finished = false;
                                JSONArray json_UserName = new JSONArray(JoinedUserName);
                                JSONArray json_ClickPosition = new JSONArray(clickPosition);
                                JSONArray json_joinedAmount = new JSONArray(joinedAmount);
                                List<Integer> userClickList = new ArrayList<>();

                                for (int i = 0; i < json_UserName.length(); i++)
                                {

                                    String userName = json_UserName.optString(i);
                                    int userClick = json_ClickPosition.optInt(i);
                                    double playerJoinedAmt = json_joinedAmount.optDouble(i);

                                    userClickList.add(userClick);
                                    playerJoinTable(i,userClick,userName,playerJoinedAmt,0,json_UserName.length());

                                }

                                double userAmount = Double.parseDouble(preference.getString("PLAY_CHIPS", "0"));
                                double mintableAmount = Double.parseDouble(FreePointSixPlayerGameFragment.this.min_table_value);
                                double maxtableAmount = mintableAmount * 10;

                                if(maxtableAmount>=mintableAmount && maxtableAmount<=maxtableAmount){
                                    if(maxtableAmount<=userAmount){
                                        entered_amount = maxtableAmount;
                                    }else{
                                        entered_amount = userAmount;
                                    }
                                }

                                if (!is_sit_clicked && !isStandUp){

                                    try {
                                        if(pdnew != null ){
                                            pdnew.dismiss();
                                        }
                                    } catch (IllegalArgumentException e) {
                                        e.printStackTrace();
                                        pdnew.dismiss();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        pdnew.dismiss();
                                    }

                                    if (userAmount > Double.parseDouble(min_table_value)){
                                        if(userClickList.size()<6){
                                            if (!userClickList.contains(1)) {
                                                sit_value = 1;
                                                is_sit_clicked = true;
                                                isStandUp = false;
                                                sitHere();
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Constants.onGameLoby=false;

                                                    }
                                                },15000);
                                            } else if (!userClickList.contains(2)){
                                                sit_value=2;
                                                is_sit_clicked = true;
                                                isStandUp = false;
                                                sitHere();
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Constants.onGameLoby=false;
                                                    }
                                                },15000);
                                            } else if (!userClickList.contains(3)){
                                                sit_value=3;
                                                is_sit_clicked = true;
                                                isStandUp = false;
                                                sitHere();
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Constants.onGameLoby=false;
                                                    }
                                                },15000);
                                            }else if (!userClickList.contains(4)){
                                                sit_value=4;
                                                is_sit_clicked = true;
                                                isStandUp = false;
                                                sitHere();
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Constants.onGameLoby=false;
                                                    }
                                                },15000);
                                            }else if (!userClickList.contains(5)){
                                                sit_value=5;
                                                is_sit_clicked = true;
                                                isStandUp = false;
                                                sitHere();
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Constants.onGameLoby=false;
                                                    }
                                                },15000);
                                            } else if (!userClickList.contains(6)){
                                                sit_value=6;
                                                is_sit_clicked = true;
                                                isStandUp = false;
                                                sitHere();
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Constants.onGameLoby=false;
                                                    }
                                                },15000);
                                            }
                                        }
                                    }else{
                                        openPointNotAvailableDialog();
                                    }
                                }
                            }

                        } catch (JSONException ex) {
                            ex.printStackTrace();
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
                        final int len = args.length;

                        String JoinedUserName = args[0].toString();
                        Log.e("userName",JoinedUserName);
                        String clickPosition = args[1].toString();
                        String groupId = args[2].toString();
                        String joinedAmount = args[3].toString();
                        String playerPoolAmount = args[4].toString();
                        String check_joined = args[5].toString();
                        String check_mobile = args[6].toString();

                        try {
                            if (FreePointSixPlayerGameFragment.this.group_id.equals(groupId) && check_mobile.equals("false"))
                            {
                                is_finished = false;
                                JSONArray json_UserName = new JSONArray(JoinedUserName);
                                JSONArray json_ClickPosition = new JSONArray(clickPosition);
                                JSONArray json_joinedAmount = new JSONArray(joinedAmount);
                                JSONArray json_playerPoolAmount = new JSONArray(playerPoolAmount);
                                List<Integer> userClickList = new ArrayList<>();
                                List<String> userNameList = new ArrayList<>();

                                for (int i = 0; i < json_UserName.length(); i++)
                                {

                                    String userName = json_UserName.optString(i);
                                    int userClick = json_ClickPosition.optInt(i);
                                    double playerJoinedAmt = json_joinedAmount.optDouble(i);
                                    int playerJoinedPoolAmt = json_playerPoolAmount.optInt(i);

                                    userClickList.add(userClick);
                                    userNameList.add(userName);
                                    playerJoinTable(i,userClick,userName,playerJoinedAmt,playerJoinedPoolAmt,json_UserName.length());

                                }

                                if(!userNameList.contains(mUsername)){

                                    double userAmount = Double.parseDouble(preference.getString("PLAY_CHIPS", "0"));
                                    double mintableAmount = Double.parseDouble(FreePointSixPlayerGameFragment.this.min_table_value);
                                    double maxtableAmount = mintableAmount * 10;

                                    if(maxtableAmount>=mintableAmount && maxtableAmount<=maxtableAmount){
                                        if(maxtableAmount<=userAmount){
                                            entered_amount = maxtableAmount;
                                        }else{
                                            entered_amount = userAmount;
                                        }
                                    }

                                    if (!is_sit_clicked && !isStandUp){

                                        if (userAmount > Double.parseDouble(min_table_value)){
                                            try {
                                                if(pdnew != null ){
                                                    pdnew.dismiss();
                                                }
                                            } catch (IllegalArgumentException e) {
                                                e.printStackTrace();
                                                pdnew.dismiss();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                pdnew.dismiss();
                                            }

                                            if(userClickList.size()<6){
                                                if (!userClickList.contains(1)) {
                                                    sit_value = 1;
                                                    is_sit_clicked = true;
                                                    isStandUp = false;
                                                    sitHere();
                                                    new Handler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            Constants.onGameLoby=false;
                                                        }
                                                    },15000);
                                                } else if (!userClickList.contains(2)){
                                                    sit_value=2;
                                                    is_sit_clicked = true;
                                                    isStandUp = false;
                                                    sitHere();
                                                    new Handler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            Constants.onGameLoby=false;
                                                        }
                                                    },15000);
                                                } else if (!userClickList.contains(3)){
                                                    sit_value=3;
                                                    is_sit_clicked = true;
                                                    isStandUp = false;
                                                    sitHere();
                                                    new Handler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            Constants.onGameLoby=false;
                                                        }
                                                    },15000);
                                                }else if (!userClickList.contains(4)){
                                                    sit_value=4;
                                                    is_sit_clicked = true;
                                                    isStandUp = false;
                                                    sitHere();
                                                    new Handler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            Constants.onGameLoby=false;
                                                        }
                                                    },15000);
                                                }else if (!userClickList.contains(5)){
                                                    sit_value=5;
                                                    is_sit_clicked = true;
                                                    isStandUp = false;
                                                    sitHere();
                                                    new Handler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            Constants.onGameLoby=false;
                                                        }
                                                    },15000);
                                                } else if (!userClickList.contains(6)){
                                                    sit_value=6;
                                                    is_sit_clicked = true;
                                                    isStandUp = false;
                                                    sitHere();
                                                    new Handler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            Constants.onGameLoby=false;
                                                        }
                                                    },15000);
                                                }
                                            }
                                        }else{
                                            openPointNotAvailableDialog();
                                        }
                                    }
                                }
                            }

                        } catch (JSONException ex) {
                            ex.printStackTrace();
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
                        final int len = args.length;

                        String JoinedUserName = args[0].toString();
                        String clickPosition = args[1].toString();
                        String groupId = args[2].toString();
                        String joinedAmount = args[3].toString();
                        String playerPoolAmount = args[4].toString();
                        String check_joined = args[5].toString();
                        String check_mobile = args[6].toString();

                        try {
                            if (FreePointSixPlayerGameFragment.this.group_id.equals(groupId) && check_mobile.equals("false"))
                            {
                                is_finished = false;
                                JSONArray json_UserName = new JSONArray(JoinedUserName);
                                JSONArray json_ClickPosition = new JSONArray(clickPosition);
                                JSONArray json_joinedAmount = new JSONArray(joinedAmount);
                                JSONArray json_playerPoolAmount = new JSONArray(playerPoolAmount);
                                List<Integer> userClickList = new ArrayList<>();

                                for (int i = 0; i < json_UserName.length(); i++)
                                {

                                    String userName = json_UserName.optString(i);
                                    int userClick = json_ClickPosition.optInt(i);
                                    double playerJoinedAmt = json_joinedAmount.optDouble(i);
                                    int playerJoinedPoolAmt = json_playerPoolAmount.optInt(i);

                                    userClickList.add(userClick);
                                    playerJoinTable(i,userClick,userName,playerJoinedAmt,playerJoinedPoolAmt,json_UserName.length());

                                }

                                double userAmount = Double.parseDouble(preference.getString("PLAY_CHIPS", "0"));
                                double mintableAmount = Double.parseDouble(FreePointSixPlayerGameFragment.this.min_table_value);
                                double maxtableAmount = mintableAmount * 10;

                                if(maxtableAmount>=mintableAmount && maxtableAmount<=maxtableAmount){
                                    if(maxtableAmount<=userAmount){
                                        entered_amount = maxtableAmount;
                                    }else{
                                        entered_amount = userAmount;
                                    }
                                }

                                if (!is_sit_clicked && !isStandUp){

                                    if (userAmount > Double.parseDouble(min_table_value)){
                                        try {
                                            if(pdnew != null ){
                                                pdnew.dismiss();
                                            }
                                        } catch (IllegalArgumentException e) {
                                            e.printStackTrace();
                                            pdnew.dismiss();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            pdnew.dismiss();
                                        }
                                        if(userClickList.size()<6){
                                            if (!userClickList.contains(1)) {
                                                sit_value = 1;
                                                is_sit_clicked = true;
                                                isStandUp = false;
                                                sitHere();
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Constants.onGameLoby=false;
                                                    }
                                                },15000);
                                            } else if (!userClickList.contains(2)){
                                                sit_value=2;
                                                is_sit_clicked = true;
                                                isStandUp = false;
                                                sitHere();
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Constants.onGameLoby=false;
                                                    }
                                                },15000);
                                            } else if (!userClickList.contains(3)){
                                                sit_value=3;
                                                is_sit_clicked = true;
                                                isStandUp = false;
                                                sitHere();
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Constants.onGameLoby=false;
                                                    }
                                                },15000);
                                            }else if (!userClickList.contains(4)){
                                                sit_value=4;
                                                is_sit_clicked = true;
                                                isStandUp = false;
                                                sitHere();
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Constants.onGameLoby=false;
                                                    }
                                                },15000);
                                            }else if (!userClickList.contains(5)){
                                                sit_value=5;
                                                is_sit_clicked = true;
                                                isStandUp = false;
                                                sitHere();
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Constants.onGameLoby=false;
                                                    }
                                                },15000);
                                            } else if (!userClickList.contains(6)){
                                                sit_value=6;
                                                is_sit_clicked = true;
                                                isStandUp = false;
                                                sitHere();
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Constants.onGameLoby=false;
                                                    }
                                                },15000);
                                            }
                                        }
                                    }else{
                                        openPointNotAvailableDialog();
                                    }
                                }
                            }

                        } catch (JSONException ex) {
                            ex.printStackTrace();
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
                        final int len = args.length;
                        Log.e("ARGUMENT",args.toString());

                        String tableGroup = args[3].toString();
                        int timerActivity = Integer.parseInt(args[5].toString());
                        String restart_game = args[8].toString();
                        int clientActivityTimer = Integer.parseInt(args[9].toString());

                        Log.e("TIMER", String.valueOf(timerActivity));
                        Log.e("GORUPID", group_id);
                        Log.e("GORUPNO", tableGroup);
                        Log.e("restart_game", tableGroup);
                        Log.e("Is Joined", String.valueOf(isJoined));

                        GetUserDetails getUserDetails = new GetUserDetails();
                        getUserDetails.execute();

                        if (group_id.equals(tableGroup)) {

                            if (restart_game.equals("false")) {
                                Log.e("INNNNN","IFFFFFFFFFFFF");
                                    if (timerActivity == -1) {
                                        isWaiting=false;

                                        String userName = args[0].toString();
                                        String[] clickPostions = args[2].toString().replace("[", "").replace("]", "").split(",");
                                        String clickPositionIndex = clickPostions[clickPostions.length - 1];

                                        Log.e("User CLick", clickPositionIndex);

                                        String[] playerAmounts = args[6].toString().replace("[", "").replace("]", "").split(",");
                                        player_amount = Double.parseDouble(playerAmounts[playerAmounts.length - 1]);
                                        Log.e("Player Amount", "" + player_amount);

                                        String gender = args[7].toString();


                                        if (status_message.getText().toString().equals("")) {
                                            playerJoinTable(0, Integer.parseInt(clickPositionIndex), userName, player_amount, 0, 1);
                                            status_message.setVisibility(View.VISIBLE);
                                            status_message.setText("Waiting for another user to join table");
                                        }

                                    }
                                    else if (timerActivity != -2) {
                                        isWaiting=false;

                                        if (timerActivity == 1){
                                            round_no = Long.parseLong(args[4].toString());
                                            roundIdTxt.setText("#"+round_no);
                                        }

                                        try {
                                            String userName = args[0].toString();
                                            Log.e("username",userName);
                                            String clickPostions = args[2].toString();
                                            String plyrAmount = args[6].toString();
                                            String gender = args[7].toString();

                                            JSONArray json_UserName = new JSONArray(userName);
                                            JSONArray json_ClickPosition = new JSONArray(clickPostions);
                                            JSONArray json_joinedAmount = new JSONArray(plyrAmount);
                                            JSONArray json_playerGender = new JSONArray(gender);

                                            joinedUsersList.clear();

                                            for (int i = 0; i < json_UserName.length(); i++)
                                            {

                                                String userNames = json_UserName.optString(i);
                                                int user_click = json_ClickPosition.optInt(i);
                                                double player_Joinedamount = json_joinedAmount.optDouble(i);
                                                String plyr_Gender = json_playerGender.optString(i);

                                                JoinedUsers joinedUserList = new JoinedUsers();

                                                joinedUserList.username = userNames;
                                                joinedUserList.user_click = user_click;
                                                joinedUserList.group_no = tableGroup;
                                                joinedUserList.round_num = round_no;
                                                joinedUserList.activity_timer = timerActivity;
                                                joinedUserList.player_amount = player_Joinedamount;
                                                joinedUserList.gender = plyr_Gender;
                                                joinedUserList.restart_game = restart_game;
                                                joinedUserList.activity_timer_client = clientActivityTimer;
                                                joinedUsersList.add(joinedUserList);

                                                playerJoinTable(1,user_click,userNames,player_Joinedamount,0,json_UserName.length());

                                            }

                                        }catch (JSONException e){
                                            e.printStackTrace();
                                        }

                                        tempJoinedUsersList.clear();

                                        // rotate the joined users so the current user comes first
                                        while (joinedUsersList.size() > 0) {

                                            JoinedUsers getJoinedUsers = joinedUsersList.get(0);
                                            if (mUsername.equals(getJoinedUsers.username)) {
                                                break;
                                            }
                                            tempJoinedUsersList.add(getJoinedUsers);
                                            joinedUsersList.remove(getJoinedUsers);
                                        }

                                        joinedUsersList.addAll(tempJoinedUsersList);

                                    }
                                    else {
                                        String userName = args[0].toString();
                                        Log.e("username",userName);
                                        String[] clickPostions = args[2].toString().replace("[","").replace("]","").split(",");
                                        String clickPosition = clickPostions[clickPostions.length - 1];
                                        Log.e("User CLick", clickPosition);
                                        String[] playerAmounts = args[6].toString().replace("[","").replace("]","").split(",");
                                        Double playerAmount = Double.parseDouble(playerAmounts[playerAmounts.length - 1]);
                                        Log.e("Player Amount", "" + playerAmount);
                                        String gender = args[7].toString();
                                        if (isJoined) {

                                            isWaiting=true;

                                            if (user1_layout.getVisibility() != View.VISIBLE)
                                            {

                                                loading1.setVisibility(View.GONE);
                                                sit_here1.setVisibility(View.GONE);
                                                user1_layout.setVisibility(View.VISIBLE);
                                                username1.setText(userName);
                                                amount1.setText("" + playerAmount);
                                                poolamount1.setText("0");

                                                user1_waiting.setVisibility(View.VISIBLE);
                                                user1_waiting.setText("Waiting");
                                                getUserProfile(user1Image,userName);

                                            }
                                            else if (user2_layout.getVisibility() != View.VISIBLE)
                                            {

                                                loading2.setVisibility(View.GONE);
                                                sit_here2.setVisibility(View.GONE);
                                                user2_layout.setVisibility(View.VISIBLE);
                                                username2.setText(userName);
                                                amount2.setText("" + playerAmount);
                                                poolamount2.setText("0");

                                                user2_waiting.setVisibility(View.VISIBLE);
                                                user2_waiting.setText("Waiting");
                                                getUserProfile(user2Image,userName);

                                            }
                                            else if (user3_layout.getVisibility() != View.VISIBLE)
                                            {

                                                loading3.setVisibility(View.GONE);
                                                sit_here3.setVisibility(View.GONE);
                                                user3_layout.setVisibility(View.VISIBLE);
                                                username3.setText(userName);
                                                amount3.setText("" + playerAmount);
                                                poolamount3.setText("0");

                                                user3_waiting.setVisibility(View.VISIBLE);
                                                user3_waiting.setText("Waiting");
                                                getUserProfile(user3Image,userName);

                                            }
                                            else if (user4_layout.getVisibility() != View.VISIBLE)
                                            {

                                                loading4.setVisibility(View.GONE);
                                                sit_here4.setVisibility(View.GONE);
                                                user4_layout.setVisibility(View.VISIBLE);
                                                username4.setText(userName);
                                                amount4.setText("" + playerAmount);
                                                poolamount4.setText("0");

                                                user4_waiting.setVisibility(View.VISIBLE);
                                                user4_waiting.setText("Waiting");
                                                getUserProfile(user4Image,userName);

                                            }
                                            else if (user5_layout.getVisibility() != View.VISIBLE)
                                            {

                                                loading5.setVisibility(View.GONE);
                                                sit_here5.setVisibility(View.GONE);
                                                user5_layout.setVisibility(View.VISIBLE);
                                                username5.setText(userName);
                                                amount5.setText("" + playerAmount);
                                                poolamount5.setText("0");

                                                user5_waiting.setVisibility(View.VISIBLE);
                                                user5_waiting.setText("Waiting");
                                                getUserProfile(user5Image,userName);

                                            }
                                            else if (user6_layout.getVisibility() != View.VISIBLE)
                                            {

                                                loading6.setVisibility(View.GONE);
                                                sit_here6.setVisibility(View.GONE);
                                                user6_layout.setVisibility(View.VISIBLE);
                                                username6.setText(userName);
                                                amount6.setText("" + playerAmount);
                                                poolamount6.setText("0");

                                                user6_waiting.setVisibility(View.VISIBLE);
                                                user6_waiting.setText("Waiting");
                                                getUserProfile(user6Image,userName);

                                            }

                                        }
                                        else
                                        {

                                            isWaiting=false;

                                            if (Integer.parseInt(clickPosition) == 1)
                                            {
                                                onPlayerJoinTable_user_display(loading1, sit_here1, user1_layout, username1, amount1, poolamount1, 0, userName, playerAmount, user1_waiting,user1Image);
                                            }
                                            else if (Integer.parseInt(clickPosition) == 2)
                                            {
                                                onPlayerJoinTable_user_display(loading2, sit_here2, user2_layout, username2, amount2, poolamount2, 0, userName, playerAmount, user2_waiting,user2Image);
                                            }
                                            else if (Integer.parseInt(clickPosition) == 3)
                                            {
                                                onPlayerJoinTable_user_display(loading3, sit_here3, user3_layout, username3, amount3, poolamount3, 0, userName, playerAmount, user3_waiting,user3Image);
                                            }
                                            else if (Integer.parseInt(clickPosition) == 4)
                                            {
                                                onPlayerJoinTable_user_display(loading4, sit_here4, user4_layout, username4, amount4, poolamount4, 0, userName, playerAmount, user4_waiting,user4Image);
                                            }
                                            else if (Integer.parseInt(clickPosition) == 5)
                                            {
                                                onPlayerJoinTable_user_display(loading5, sit_here5, user5_layout, username5, amount5, poolamount5, 0, userName, playerAmount, user5_waiting,user5Image);
                                            }
                                            else if (Integer.parseInt(clickPosition) == 6)
                                            {
                                                onPlayerJoinTable_user_display(loading6, sit_here6, user6_layout, username6, amount6, poolamount6, 0, userName, playerAmount, user6_waiting,user6Image);
                                            }

                                        }

                                    }
                            }

                            if (timerActivity != -1 && timerActivity != -2){
                                activity_timer_status = false;
                                status_message.setVisibility(View.VISIBLE);
                                set_visibility();
                                status_message.setText("Game will start within "+timerActivity+" seconds..!");

                                if(is_popup_open) {
                                    popup_timer.setVisibility(View.VISIBLE);
                                    popup_timer.setText("Game will start within " + timerActivity + " seconds..!");
                                }

                                if(timerActivity == 1){
                                    isJoined =true;
                                    activity_timer_status = true;
                                    status_message.setVisibility(View.GONE);
                                    if(is_popup_open) {
                                        is_popup_open = false;
                                        popUp.dismiss();
                                    }
                                }

                            }else{
                                btn_standUp.setVisibility(View.GONE);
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
                        final int len = args.length;

                        String tableGroup = args[3].toString();
                        int timerActivity = Integer.parseInt(args[5].toString());
                        String restart_game = args[9].toString();
                        int clientActivityTimer = Integer.parseInt(args[10].toString());

                        GetUserDetails getUserDetails = new GetUserDetails();
                        getUserDetails.execute();

                        if (group_id.equals(tableGroup)) {

                            if (restart_game.equals("false")) {

                                    if (timerActivity == -1) {
                                        String userName = args[0].toString();
                                        String[] clickPostions = args[2].toString().replace("[", "").replace("]", "").split(",");
                                        String clickPositionIndex = clickPostions[clickPostions.length - 1];

                                        Log.e("User CLick", clickPositionIndex);

                                        String[] playerAmounts = args[6].toString().replace("[", "").replace("]", "").split(",");
                                        player_amount = Double.parseDouble(playerAmounts[playerAmounts.length - 1]);
                                        Log.e("Player Amount", "" + player_amount);

                                        String[] playerPoolAmounts = args[7].toString().replace("[", "").replace("]", "").split(",");
                                        player_poolamount = Integer.parseInt(playerPoolAmounts[playerAmounts.length - 1]);
                                        Log.e("Player Pool Amount", "" + player_amount);


                                        String gender = args[8].toString();


                                        if (status_message.getText().toString().equals("")) {

                                            playerJoinTable(0, Integer.parseInt(clickPositionIndex), userName, player_amount,player_poolamount, 1);
                                            status_message.setVisibility(View.VISIBLE);
                                            status_message.setText("Waiting for another user to join table");
                                        }

                                    } else if (timerActivity != -2) {
                                        if (timerActivity == 1) {
                                            round_no = Long.parseLong(args[4].toString());
                                            roundIdTxt.setText("#"+round_no);
                                        }

                                        try {
                                            String userName = args[0].toString();
                                            String clickPostions = args[2].toString();
                                            String plyrAmount = args[6].toString();
                                            String playerPoolAmount = args[7].toString();

                                            String gender = args[8].toString();

                                            JSONArray json_UserName = new JSONArray(userName);
                                            JSONArray json_ClickPosition = new JSONArray(clickPostions);
                                            JSONArray json_joinedAmount = new JSONArray(plyrAmount);
                                            JSONArray json_poolJoinedAmount = new JSONArray(playerPoolAmount);
                                            JSONArray json_playerGender = new JSONArray(gender);

                                            joinedUsersList.clear();

                                            for (int i = 0; i < json_UserName.length(); i++)
                                            {

                                                String userNames = json_UserName.optString(i);
                                                int user_click = json_ClickPosition.optInt(i);
                                                double player_Joinedamount = json_joinedAmount.optDouble(i);
                                                int poolAmount = json_poolJoinedAmount.optInt(i);
                                                String plyr_Gender = json_playerGender.optString(i);

                                                JoinedUsers joinedUserList = new JoinedUsers();

                                                joinedUserList.username = userNames;
                                                joinedUserList.user_click = user_click;
                                                joinedUserList.group_no = tableGroup;
                                                joinedUserList.round_num = round_no;
                                                joinedUserList.activity_timer = timerActivity;
                                                joinedUserList.player_amount = player_Joinedamount;
                                                joinedUserList.player_poolamount = poolAmount;
                                                joinedUserList.gender = plyr_Gender;
                                                joinedUserList.restart_game = restart_game;
                                                joinedUserList.activity_timer_client = clientActivityTimer;
                                                joinedUsersList.add(joinedUserList);

                                                playerJoinTable(1,user_click,userNames,player_Joinedamount,poolAmount,json_UserName.length());

                                            }

                                        }catch (JSONException e){
                                            e.printStackTrace();
                                        }

                                        tempJoinedUsersList.clear();

                                        // rotate the joined users so the current user comes first
                                        while (joinedUsersList.size() > 0) {

                                            JoinedUsers getJoinedUsers = joinedUsersList.get(0);
                                            if (mUsername.equals(getJoinedUsers.username)) {
                                                break;
                                            }
                                            tempJoinedUsersList.add(getJoinedUsers);
                                            joinedUsersList.remove(getJoinedUsers);
                                        }

                                        joinedUsersList.addAll(tempJoinedUsersList);

                                    }
                                    else {
                                        String userName = args[0].toString();
                                        Log.e("username",userName);
                                        String[] clickPostions = args[2].toString().replace("[","").replace("]","").split(",");
                                        String clickPosition = clickPostions[clickPostions.length - 1];
                                        Log.e("User CLick", clickPosition);
                                        String[] playerAmounts = args[6].toString().replace("[","").replace("]","").split(",");
                                        Double playerAmount = Double.parseDouble(playerAmounts[playerAmounts.length - 1]);
                                        Log.e("Player Amount", "" + playerAmount);
                                        String[] poolAmounts = args[7].toString().replace("[","").replace("]","").split(",");
                                        int playerpoolAmount = Integer.parseInt(poolAmounts[playerAmounts.length - 1]);
                                        Log.e("Player Pool Amount", "" + playerAmount);
                                        args[7].toString();
                                        if (isJoined) {
                                            isWaiting=true;
                                            if (user1_layout.getVisibility() != View.VISIBLE) {
                                                loading1.setVisibility(View.GONE);
                                                sit_here1.setVisibility(View.GONE);
                                                user1_layout.setVisibility(View.VISIBLE);
                                                username1.setText(userName);
                                                amount1.setText("" + playerAmount);
                                                poolamount1.setText(""+playerpoolAmount);

                                                user1_waiting.setVisibility(View.VISIBLE);
                                                user1_waiting.setText("Waiting");
                                                getUserProfile(user1Image,userName);

                                            } else if (user2_layout.getVisibility() != View.VISIBLE) {
                                                loading2.setVisibility(View.GONE);
                                                sit_here2.setVisibility(View.GONE);
                                                user2_layout.setVisibility(View.VISIBLE);
                                                username2.setText(userName);
                                                amount2.setText("" + playerAmount);
                                                poolamount2.setText(""+playerpoolAmount);

                                                user2_waiting.setVisibility(View.VISIBLE);
                                                user2_waiting.setText("Waiting");
                                                getUserProfile(user2Image,userName);

                                            } else if (user3_layout.getVisibility() != View.VISIBLE) {
                                                loading3.setVisibility(View.GONE);
                                                sit_here3.setVisibility(View.GONE);
                                                user3_layout.setVisibility(View.VISIBLE);
                                                username3.setText(userName);
                                                amount3.setText("" + playerAmount);
                                                poolamount3.setText(""+playerpoolAmount);

                                                user3_waiting.setVisibility(View.VISIBLE);
                                                user3_waiting.setText("Waiting");
                                                getUserProfile(user3Image,userName);

                                            } else if (user4_layout.getVisibility() != View.VISIBLE) {
                                                loading4.setVisibility(View.GONE);
                                                sit_here4.setVisibility(View.GONE);
                                                user4_layout.setVisibility(View.VISIBLE);
                                                username4.setText(userName);
                                                amount4.setText("" + playerAmount);
                                                poolamount4.setText(""+playerpoolAmount);

                                                user4_waiting.setVisibility(View.VISIBLE);
                                                user4_waiting.setText("Waiting");
                                                getUserProfile(user4Image,userName);

                                            } else if (user5_layout.getVisibility() != View.VISIBLE) {
                                                loading5.setVisibility(View.GONE);
                                                sit_here5.setVisibility(View.GONE);
                                                user5_layout.setVisibility(View.VISIBLE);
                                                username5.setText(userName);
                                                amount5.setText("" + playerAmount);
                                                poolamount5.setText(""+playerpoolAmount);

                                                user5_waiting.setVisibility(View.VISIBLE);
                                                user5_waiting.setText("Waiting");
                                                getUserProfile(user5Image,userName);

                                            } else if (user6_layout.getVisibility() != View.VISIBLE) {
                                                loading6.setVisibility(View.GONE);
                                                sit_here6.setVisibility(View.GONE);
                                                user6_layout.setVisibility(View.VISIBLE);
                                                username6.setText(userName);
                                                amount6.setText("" + playerAmount);
                                                poolamount6.setText(""+playerpoolAmount);

                                                user6_waiting.setVisibility(View.VISIBLE);
                                                user6_waiting.setText("Waiting");
                                                getUserProfile(user6Image,userName);

                                            }

                                        }else{

                                            isWaiting=false;

                                            if (Integer.parseInt(clickPosition) == 1) {
                                                onPlayerJoinTable_user_display(loading1, sit_here1, user1_layout, username1, amount1, poolamount1, playerpoolAmount, userName, playerAmount, user1_waiting,user1Image);
                                            }else if (Integer.parseInt(clickPosition) == 2) {
                                                onPlayerJoinTable_user_display(loading2, sit_here2, user2_layout, username2, amount2, poolamount2, playerpoolAmount, userName, playerAmount, user2_waiting,user2Image);
                                            }else if (Integer.parseInt(clickPosition) == 3) {
                                                onPlayerJoinTable_user_display(loading3, sit_here3, user3_layout, username3, amount3, poolamount3, playerpoolAmount, userName, playerAmount, user3_waiting,user3Image);
                                            }else if (Integer.parseInt(clickPosition) == 4) {
                                                onPlayerJoinTable_user_display(loading4, sit_here4, user4_layout, username4, amount4, poolamount4, playerpoolAmount, userName, playerAmount, user4_waiting,user4Image);
                                            }else if (Integer.parseInt(clickPosition) == 5) {
                                                onPlayerJoinTable_user_display(loading5, sit_here5, user5_layout, username5, amount5, poolamount5, playerpoolAmount, userName, playerAmount, user5_waiting,user5Image);
                                            }else if (Integer.parseInt(clickPosition) == 6) {
                                                onPlayerJoinTable_user_display(loading6, sit_here6, user6_layout, username6, amount6, poolamount6, playerpoolAmount, userName, playerAmount, user6_waiting,user6Image);
                                            }
                                        }

                                    }


                            }

                            if (timerActivity != -1 && timerActivity != -2){
                                activity_timer_status = false;
                                status_message.setVisibility(View.VISIBLE);
                                set_visibility();
                                status_message.setText("Game will start within "+timerActivity+" seconds..!");

                                if(is_popup_open) {
                                    popup_timer.setVisibility(View.VISIBLE);
                                    popup_timer.setText("Game will start within " + timerActivity + " seconds..!");
                                }

                                if(timerActivity == 1){
                                    activity_timer_status = true;
                                    isJoined =true;
                                    status_message.setVisibility(View.GONE);
                                    if(is_popup_open) {
                                        is_popup_open = false;
                                        popUp.dismiss();
                                    }
                                }

                            }else{
                                btn_standUp.setVisibility(View.GONE);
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
                        final int len = args.length;

                        String tableGroup = args[0].toString();
                        Log.e("tableId",tableGroup);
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
                        final int len = args.length;

                        JSONObject json_data = (JSONObject) args[0];
                        int dealerCardNo = json_data.optInt("card_no");
                        String card = json_data.optString("card");
                        String gId = json_data.optString("group_id");
                        long roundId = json_data.optLong("round_no");
                        String dealer = json_data.optString("dealer");

                        if (group_id.equals(gId) && round_no == roundId) {

                            joinedUsersTurnCard.clear();
                            tempJoinedUsersTurnCard.clear();
                            finalJoinedUsersList.clear();

                            JSONArray cardPathArray = json_data.optJSONArray("other_card_path");
                            JSONArray cardNoArray = json_data.optJSONArray("other_card_no");

                            for (int i = 0; i < cardNoArray.length(); i++){
                                TurnCard turnCard = new TurnCard();
                                turnCard.card_no = cardNoArray.optInt(i);
                                turnCard.card_path = cardPathArray.optString(i);
                                joinedUsersTurnCard.add(turnCard);
                            }

                            // rotate the turn cards so the dealer's card comes first
                            while (joinedUsersTurnCard.size() > 0) {

                                TurnCard turnCard = joinedUsersTurnCard.get(0);
                                if (turnCard.card_no == dealerCardNo) {
                                    break;
                                }
                                tempJoinedUsersTurnCard.add(turnCard);
                                joinedUsersTurnCard.remove(turnCard);
                            }

                            joinedUsersTurnCard.addAll(tempJoinedUsersTurnCard);

                            for (int i = 0; i < joinedUsersTurnCard.size(); i++){
                                TurnCard turnCard = joinedUsersTurnCard.get(i);
                                JoinedUsers joinedUser = joinedUsersList.get(i);

                                FinalJoinedUsers finalJoinedUser = new FinalJoinedUsers();
                                finalJoinedUser.username = joinedUser.username;
                                finalJoinedUser.group_no = joinedUser.group_no;
                                finalJoinedUser.player_amount = joinedUser.player_amount;
                                finalJoinedUser.gender = joinedUser.gender;
                                finalJoinedUser.card_no = turnCard.card_no;
                                finalJoinedUser.card_path = turnCard.card_path;
                                finalJoinedUsersList.add(finalJoinedUser);
                            }

                            displayJoinedUser(finalJoinedUsersList,dealer,true);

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
                        final int len = args.length;

                        JSONObject json_data = (JSONObject) args[0];
                        int dealerCardNo = json_data.optInt("card_no");
                        String card = json_data.optString("card");
                        String gId = json_data.optString("group_id");
                        long roundId = json_data.optLong("round_no");
                        String dealer = json_data.optString("dealer");

                        if (group_id.equals(gId) && round_no == roundId) {

                            joinedUsersTurnCard.clear();
                            tempJoinedUsersTurnCard.clear();
                            finalJoinedUsersList.clear();

                            JSONArray cardPathArray = json_data.optJSONArray("other_card_path");
                            JSONArray cardNoArray = json_data.optJSONArray("other_card_no");

                            for (int i = 0; i < cardNoArray.length(); i++){
                                TurnCard turnCard = new TurnCard();
                                turnCard.card_no = cardNoArray.optInt(i);
                                turnCard.card_path = cardPathArray.optString(i);
                                joinedUsersTurnCard.add(turnCard);
                            }

                            // rotate the turn cards so the dealer's card comes first
                            while (joinedUsersTurnCard.size() > 0) {

                                TurnCard turnCard = joinedUsersTurnCard.get(0);
                                if (turnCard.card_no == dealerCardNo) {
                                    break;
                                }
                                tempJoinedUsersTurnCard.add(turnCard);
                                joinedUsersTurnCard.remove(turnCard);
                            }

                            joinedUsersTurnCard.addAll(tempJoinedUsersTurnCard);

                            for (int i = 0; i < joinedUsersTurnCard.size(); i++){
                                TurnCard turnCard = joinedUsersTurnCard.get(i);
                                JoinedUsers joinedUser = joinedUsersList.get(i);

                                FinalJoinedUsers finalJoinedUser = new FinalJoinedUsers();
                                finalJoinedUser.username = joinedUser.username;
                                finalJoinedUser.group_no = joinedUser.group_no;
                                finalJoinedUser.player_amount = joinedUser.player_amount;
                                finalJoinedUser.player_poolamount = joinedUser.player_poolamount;
                                finalJoinedUser.gender = joinedUser.gender;
                                finalJoinedUser.card_no = turnCard.card_no;
                                finalJoinedUser.card_path = turnCard.card_path;
                                finalJoinedUsersList.add(finalJoinedUser);
                            }

                            displayJoinedUser(finalJoinedUsersList,dealer,true);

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
                        final int len = args.length;

                        JSONObject json_data = (JSONObject) args[0];
                        String leftUser = json_data.optString("left_user");
                        String btn = json_data.optString("btn");
                        String gId = json_data.optString("group");
                        int joinedPlayer = json_data.optInt("joined_player");

                        if (!mUsername.equals(leftUser) && group_id.equals(gId)) {
                            playerLeft(leftUser);
                            status_message.setVisibility(View.GONE);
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
                        final int len = args.length;

                        try {

                            JSONObject json_data = (JSONObject) args[0];
                            String myTurn = json_data.getString("myturn");
                            String gId = json_data.optString("group_id");
                            long roundId = json_data.optLong("round_no");
                            String turnOfUser = json_data.optString("turn_of_user");

                            new GetUserDetails().execute();

                            if (group_id.equals(gId) && round_no == roundId) {

                                btn_standUp.setVisibility(View.GONE);

                                if (myTurn.equals("true")) {
                                    status_message.setVisibility(View.VISIBLE);
                                    status_message.setText("You will Play First.");
                                } else {
                                    status_message.setVisibility(View.VISIBLE);
                                    status_message.setText(turnOfUser + " will play first.");
                                }

                                callTimer(5);

                                JSONArray json_SelectCardArray = json_data.getJSONArray("assigned_cards");

                                assignedCardsList.clear();
                                for (int i = 0; i < json_SelectCardArray.length(); i++){

                                    JSONObject jsonObject = json_SelectCardArray.getJSONObject(i);
                                    AssignedCards assignedCards = new AssignedCards();
                                    assignedCards.id = jsonObject.optString("id");
                                    assignedCards.sub_id = jsonObject.optString("sub_id");
                                    assignedCards.name = jsonObject.optString("name");
                                    assignedCards.suit = jsonObject.optString("suit");
                                    assignedCards.game_points = jsonObject.optString("game_points");
                                    assignedCards.points = jsonObject.optString("points");
                                    assignedCards.card_path = jsonObject.optString("card_path");
                                    assignedCards.suit_id = jsonObject.optString("suit_id");
                                    assignedCardsList.add(assignedCards);

                                }

                                JSONArray json_opencardArray = json_data.getJSONArray("opencard1");

                                openCardsList.clear();
                                for (int i = 0; i < json_opencardArray.length(); i++){

                                    JSONObject jsonObject = json_opencardArray.getJSONObject(i);
                                    AssignedCards assignedCards = new AssignedCards();
                                    assignedCards.id = jsonObject.optString("id");
                                    assignedCards.sub_id = jsonObject.optString("sub_id");
                                    assignedCards.name = jsonObject.optString("name");
                                    assignedCards.suit = jsonObject.optString("suit");
                                    assignedCards.game_points = jsonObject.optString("game_points");
                                    assignedCards.points = jsonObject.optString("points");
                                    assignedCards.card_path = jsonObject.optString("card_path");
                                    assignedCards.suit_id = jsonObject.optString("suit_id");
                                    openCardsList.add(assignedCards);

                                }

                                side_joker = json_data.getString("sidejoker");

                                JSONArray jsonarray2 = json_data.optJSONArray("closedcards_path");

                                int cardClosedSize = jsonarray2.length();

                                for (int i = 0; i < jsonarray2.length(); i++) {

                                    JSONObject jsnobject2 = jsonarray2.optJSONObject(i);

                                    AssignedCards closedCards = new AssignedCards();
                                    closedCards.id = jsnobject2.optString("id");
                                    closedCards.sub_id = jsnobject2.optString("sub_id");
                                    closedCards.name = jsnobject2.optString("name");
                                    closedCards.suit = jsnobject2.optString("suit");
                                    closedCards.game_points = jsnobject2.optString("game_points");
                                    closedCards.points = jsnobject2.optString("points");
                                    closedCards.card_path = jsnobject2.optString("card_path");
                                    closedCards.suit_id = jsnobject2.optString("suit_id");
                                    closeCardsList.add(closedCards);

                                }

                            }

                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            }
        };

        onSixPlayerTimer = new Emitter.Listener()
        {

            @Override
            public void call(final Object... args)
            {
                if (getActivity() == null)
                {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        final int len = args.length;
                        JSONObject jsonObj = (JSONObject) args[0];

                        String user = jsonObj.optString("id");
                        String myTurn = jsonObj.optString("myturn");
                        String turnUser = jsonObj.optString("turn_of_user");
                        String gID = jsonObj.optString("group_id");
                        String timer = jsonObj.optString("game_timer");
                        String extra_time = jsonObj.optString("extra_time");
                        String is_discard = jsonObj.optString("is_discard");
                        Long round_id = jsonObj.optLong("round_id");
                        String is_declared =  jsonObj.optString("is_declared");
                        String is_dropped =  jsonObj.optString("is_dropped");

                        current_turn_of_user = turnUser;

                        turn = myTurn;

                        Log.e("GroupId", group_id);
                        Log.e("table_group_id", gID);

                        Log.e("round_no", ""+round_no);
                        Log.e("round_id", ""+round_id);

                        if (group_id.equals(gID) && round_no == round_id)
                        {

                            if (!isDeclare)
                            {
                                status_message.setVisibility(View.GONE);
                                status_message.setText("");
                            }

                            boolean is_originalcard = false;
                            if(myTurn.equals("true") && (is_discard.equalsIgnoreCase("true") || is_declared.equalsIgnoreCase("true") || is_dropped.equalsIgnoreCase("true"))){
                                is_originalcard = true;
                            }
                            if (!is_originalcard){

                                for(int i = 0; i<finalJoinedUsersList.size(); i++){
                                    if (turnUser.equals(finalJoinedUsersList.get(i).username))
                                        timerHideViews(i,timer,extra_time);
                                }

                                int sec = Integer.parseInt(timer);
                                if (sec == gameTime && myTurn.equals("true")) {
                                    if(is_audio_enable){
                                        MediaPlayer mp = MediaPlayer.create(context, R.raw.turn);
                                        mp.start();
                                    }
                                }

                                if(sec <= 10 && myTurn.equals("true") ) {
                                    if(is_audio_enable){
                                        MediaPlayer mp = MediaPlayer.create(context, R.raw.player_timer);
                                        mp.start();
                                    }
                                }

                                if(myTurn.equals("true")){
                                    if(sec == gameTime) {
                                        disable_drop=false;
                                    }
                                }

                                if (extra_time.equalsIgnoreCase("0")){
                                    if (sec < 3){
                                        turn = "false";
                                    }
                                }else if (!extra_time.equalsIgnoreCase("")){
                                    if (Integer.parseInt(extra_time) < 3){
                                        turn = "false";
                                    }
                                }

                                int cards_count =  assignedCardsList.size();

                                if(initial_group || is_sorted || is_grouped){
                                    cards_count = total_card_size;
                                }

                                if(myTurn.equals("true") && cards_count == 13 && !is_finished && !game_type.equals("Deal Rummy") && !isDeclare){
                                    drop.setVisibility(View.VISIBLE);
                                    drop.setEnabled(true);
                                }else{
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
                        final int len = args.length;

                        JSONObject json_data = (JSONObject)args[0];
                        String user = json_data.optString("user");
                        String gId = json_data.optString("group");
                        Long roundId = json_data.optLong("round_id");

                        if (mUsername.equals(user) && group_id.equals(gId) && round_no == roundId) {

                            JSONArray handCardsArray = json_data.optJSONArray("hand_cards");

                            assignedCardsList.clear();
                            for (int i = 0; i < handCardsArray.length(); i++){

                                JSONObject jsonObject = handCardsArray.optJSONObject(i);
                                AssignedCards assignedCards = new AssignedCards();
                                assignedCards.id = jsonObject.optString("id");
                                assignedCards.sub_id = jsonObject.optString("sub_id");
                                assignedCards.name = jsonObject.optString("name");
                                assignedCards.suit = jsonObject.optString("suit");
                                assignedCards.game_points = jsonObject.optString("game_points");
                                assignedCards.points = jsonObject.optString("points");
                                assignedCards.card_path = jsonObject.optString("card_path");
                                assignedCards.suit_id = jsonObject.optString("suit_id");
                                assignedCardsList.add(assignedCards);

                            }

                            showCards(assignedCardsList,openCardsList,side_joker,false);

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

                        final int len = args.length;

                        JSONObject jsonObj = (JSONObject) args[0];
                        String user = jsonObj.optString("user");
                        String gId = jsonObj.optString("group");
                        Long roundId = jsonObj.optLong("round_id");



                        if (mUsername.equals(user) && group_id.equals(gId) && round_no == roundId) {

                            if(isRefresh){
                                isRefresh = false;
                                card_back_layout.setVisibility(View.GONE);
                                initial_card_layout.setVisibility(View.VISIBLE);
                                initial_card_layout.removeAllViews();

                                set_visibility();

                                List<Integer> CardsList = new ArrayList<Integer>();
                                for(int i = 0; i < 13; i++){
                                    card_image_button = new ImageView(getActivity());
                                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                                    layoutParams.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);

                                    if(i != 0){
                                        layoutParams.leftMargin = ((int) getActivity().getResources().getDimension(R.dimen.dp_30)*i);
                                    }

                                    card_image_button.setClickable(true);
                                    card_image_button.setId(i+10);
                                    card_image_button.setTag("A:"+i);

                                    card_image_button.setLayoutParams(layoutParams);
                                    card_image_button.setImageResource(R.drawable.backcard);

                                    initial_card_layout.addView(card_image_button);
                                }


                                new Timer().scheduleAtFixedRate(new TimerTask() {
                                    int TimeCounter = 0;
                                    @Override
                                    public void run() {

                                        if (getActivity() == null) {
                                            return;
                                        }
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {


                                                if (TimeCounter == 1){

                                                    for (int i = 0; i < initial_card_layout.getChildCount(); i++){
                                                        View view = initial_card_layout.getChildAt(i);
                                                        view.clearAnimation();
                                                        view.setAnimation(animation3);
                                                        view.startAnimation(animation3);
                                                    }

                                                }else if (TimeCounter == 2){

                                                    initial_card_layout.removeAllViews();

                                                    if (dragdrop){
                                                        selectedCardsList.clear();
                                                        selected_parents.clear();
                                                        is_group_clicked=false;
                                                        is_sort_clicked=false;
                                                        add_here_clicked=false;
                                                        dragdrop=false;

                                                        showSortCard(CardsSuitCList,CardsSuitHList, CardsSuitDList,CardsSuitSList,CardsGroup5List,CardsGroup6List, CardsGroup7List);

                                                    }else{
                                                        selectedCardsList.clear();
                                                        selected_parents.clear();
                                                        CardsSuitCList.clear();
                                                        CardsSuitHList.clear();
                                                        CardsSuitDList.clear();
                                                        CardsSuitSList.clear();
                                                        CardsGroup5List.clear();
                                                        CardsGroup6List.clear();
                                                        CardsGroup7List.clear();

                                                        JSONArray cardsGroup1List = jsonObj.optJSONArray("grp1_cards");
                                                        CardsSuitCList = setAssignedCardsList(cardsGroup1List);

                                                        JSONArray cardsGroup2List = jsonObj.optJSONArray("grp2_cards");
                                                        CardsSuitHList = setAssignedCardsList(cardsGroup2List);

                                                        JSONArray cardsGroup3List = jsonObj.optJSONArray("grp3_cards");
                                                        CardsSuitDList = setAssignedCardsList(cardsGroup3List);

                                                        JSONArray cardsGroup4List = jsonObj.optJSONArray("grp4_cards");
                                                        CardsSuitSList = setAssignedCardsList(cardsGroup4List);

                                                        JSONArray cardsGroup5List = jsonObj.optJSONArray("grp5_cards");
                                                        CardsGroup5List = setAssignedCardsList(cardsGroup5List);

                                                        JSONArray cardsGroup6List = jsonObj.optJSONArray("grp6_cards");
                                                        CardsGroup6List = setAssignedCardsList(cardsGroup6List);

                                                        JSONArray cardsGroup7List = jsonObj.optJSONArray("grp7_cards");
                                                        CardsGroup7List = setAssignedCardsList(cardsGroup7List);

                                                        is_group_clicked=false;
                                                        is_sort_clicked=false;
                                                        add_here_clicked=false;

                                                        showSortCard(CardsSuitCList,CardsSuitHList, CardsSuitDList,CardsSuitSList,CardsGroup5List,CardsGroup6List, CardsGroup7List);
                                                    }

                                                }

                                                TimeCounter++;
                                            }
                                        });
                                    }
                                }, 0, 500);

                            }else if (dragdrop){
                                selectedCardsList.clear();
                                selected_parents.clear();
                                is_group_clicked=false;
                                is_sort_clicked=false;
                                add_here_clicked=false;
                                dragdrop=false;

                                showSortCard(CardsSuitCList,CardsSuitHList, CardsSuitDList,CardsSuitSList,CardsGroup5List,CardsGroup6List, CardsGroup7List);


                            }else{
                                selectedCardsList.clear();
                                selected_parents.clear();
                                CardsSuitCList.clear();
                                CardsSuitHList.clear();
                                CardsSuitDList.clear();
                                CardsSuitSList.clear();
                                CardsGroup5List.clear();
                                CardsGroup6List.clear();
                                CardsGroup7List.clear();

                                JSONArray cardsGroup1List = jsonObj.optJSONArray("grp1_cards");
                                CardsSuitCList = setAssignedCardsList(cardsGroup1List);

                                JSONArray cardsGroup2List = jsonObj.optJSONArray("grp2_cards");
                                CardsSuitHList = setAssignedCardsList(cardsGroup2List);

                                JSONArray cardsGroup3List = jsonObj.optJSONArray("grp3_cards");
                                CardsSuitDList = setAssignedCardsList(cardsGroup3List);

                                JSONArray cardsGroup4List = jsonObj.optJSONArray("grp4_cards");
                                CardsSuitSList = setAssignedCardsList(cardsGroup4List);

                                JSONArray cardsGroup5List = jsonObj.optJSONArray("grp5_cards");
                                CardsGroup5List = setAssignedCardsList(cardsGroup5List);

                                JSONArray cardsGroup6List = jsonObj.optJSONArray("grp6_cards");
                                CardsGroup6List = setAssignedCardsList(cardsGroup6List);

                                JSONArray cardsGroup7List = jsonObj.optJSONArray("grp7_cards");
                                CardsGroup7List = setAssignedCardsList(cardsGroup7List);

                                is_group_clicked=false;
                                is_sort_clicked=false;
                                add_here_clicked=false;
                                showSortCard(CardsSuitCList,CardsSuitHList, CardsSuitDList,CardsSuitSList,CardsGroup5List,CardsGroup6List, CardsGroup7List);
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
                        final int len = args.length;
                        is_joker_card = false;

                        JSONObject json_data = (JSONObject)args[0];
                        String user = json_data.optString("user");
                        String gId = json_data.optString("group");
                        Long roundId = json_data.optLong("round_id");

                        String card_status = json_data.optString("card");

                        if (group_id.equals(gId) && round_no == roundId) {

                            if (card_status.equals("open")){

                                JSONArray openCardArray = json_data.optJSONArray("card_data");

                                for (int i = 0; i < openCardArray.length(); i++){
                                    JSONObject openCardJson = openCardArray.optJSONObject(i);

                                    AssignedCards selectCards = new AssignedCards();
                                    selectCards.id = openCardJson.optString("id");
                                    selectCards.sub_id = openCardJson.optString("sub_id");
                                    selectCards.name = openCardJson.optString("name");
                                    selectCards.suit = openCardJson.optString("suit");
                                    selectCards.game_points = openCardJson.optString("game_points");
                                    selectCards.points = openCardJson.optString("points");
                                    selectCards.card_path = openCardJson.optString("card_path");
                                    selectCards.suit_id = openCardJson.optString("suit_id");

                                    for (int j = 0; j < openCardsList.size(); j++){

                                        if(openCardsList.get(j).id.equals(selectCards.id)){
                                            openCardsList.remove(j);
                                        }
                                    }

                                }

                            }else if (card_status.equals("close")){

                                JSONObject json_selectedClosedCard = json_data.optJSONObject("card_data");

                                AssignedCards selectCards = new AssignedCards();
                                selectCards.id = json_selectedClosedCard.optString("id");
                                selectCards.sub_id = json_selectedClosedCard.optString("sub_id");
                                selectCards.name = json_selectedClosedCard.optString("name");
                                selectCards.suit = json_selectedClosedCard.optString("suit");
                                selectCards.game_points = json_selectedClosedCard.optString("game_points");
                                selectCards.points = json_selectedClosedCard.optString("points");
                                selectCards.card_path = json_selectedClosedCard.optString("card_path");
                                selectCards.suit_id = json_selectedClosedCard.optString("suit_id");

                                for (int j = 0; j < closeCardsList.size(); j++){
                                    if(closeCardsList.get(j).id.equals(selectCards.id)){
                                        closeCardsList.remove(j);
                                    }

                                }

                            }

                            String cardSetPath = json_data.optString("path");
                            JSONArray openArrayUserMove = json_data.optJSONArray("open_arr");

                            if(card_status.equals("close") && openArrayUserMove.length() > 0){

                                closeCardsList.clear();

                                for (int i = 0; i < openArrayUserMove.length(); i++){
                                    JSONObject openCardJson = openArrayUserMove.optJSONObject(i);

                                    AssignedCards openCards = new AssignedCards();
                                    openCards.id = openCardJson.optString("id");
                                    openCards.sub_id = openCardJson.optString("sub_id");
                                    openCards.name = openCardJson.optString("name");
                                    openCards.suit = openCardJson.optString("suit");
                                    openCards.game_points = openCardJson.optString("game_points");
                                    openCards.points = openCardJson.optString("points");
                                    openCards.card_path = openCardJson.optString("card_path");
                                    openCards.suit_id = openCardJson.optString("suit_id");
                                    closeCardsList.add(openCards);

                                }
                            }

                            JSONArray handCardsArray = json_data.optJSONArray("hand_cards");
                            selectedCardsList.clear();
                            selected_parents.clear();

                            assignedCardsList.clear();
                            for (int i = 0; i < handCardsArray.length(); i++){

                                JSONObject jsonObject = handCardsArray.optJSONObject(i);
                                AssignedCards assignedCards = new AssignedCards();
                                assignedCards.id = jsonObject.optString("id");
                                assignedCards.sub_id = jsonObject.optString("sub_id");
                                assignedCards.name = jsonObject.optString("name");
                                assignedCards.suit = jsonObject.optString("suit");
                                assignedCards.game_points = jsonObject.optString("game_points");
                                assignedCards.points = jsonObject.optString("points");
                                assignedCards.card_path = jsonObject.optString("card_path");
                                assignedCards.suit_id = jsonObject.optString("suit_id");
                                assignedCardsList.add(assignedCards);

                            }

                            if(initial_group || is_sorted || is_grouped){
                                updateCards(openCardsList);
                            }else{
                                showCards(assignedCardsList,openCardsList,side_joker,false);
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
                        final int len = args.length;

                        JSONObject json_data = (JSONObject) args[0];
                        String user = json_data.optString("user");
                        String gId = json_data.optString("group");
                        Long roundId = json_data.optLong("round_id");

                        if (mUsername.equals(user) && group_id.equals(gId) && round_no == roundId){

                            is_joker_card = true;
                            Toast.makeText(context,
                                    "You are trying to pick Joker Card, Please pick your Card From Closed Cards.", Toast.LENGTH_LONG).show();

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
                        final int len = args.length;

                        JSONObject json_data = (JSONObject) args[0];
                        String user = json_data.optString("user");
                        String gId = json_data.optString("group");
                        Long roundId = json_data.optLong("round_id");
                        String cardPath = json_data.optString("path");

                        if (mUsername.equals(user) && group_id.equals(gId) && round_no == roundId){

                            Picasso.with(context).load(Constants.IMAGE_URL + cardPath).into(finish_card);

                            is_finish_clicked = false;
                            finish.setEnabled(true);
                            isFinish = true;

                            progressBarCircleUser1.setProgress(0);
                            timerStartUser1 = false;
                            if(countDownTimerUser1 != null){
                                countDownTimerUser1.cancel();
                            }

                            progressBarCircleUser2.setProgress(0);
                            timerStartUser2 = false;
                            if(countDownTimerUser2 != null){
                                countDownTimerUser2.cancel();
                            }

                            progressBarCircleUser3.setProgress(0);
                            timerStartUser3 = false;
                            if(countDownTimerUser3 != null){
                                countDownTimerUser3.cancel();
                            }

                            progressBarCircleUser4.setProgress(0);
                            timerStartUser4 = false;
                            if(countDownTimerUser4 != null){
                                countDownTimerUser4.cancel();
                            }

                            progressBarCircleUser5.setProgress(0);
                            timerStartUser5 = false;
                            if(countDownTimerUser5 != null){
                                countDownTimerUser5.cancel();
                            }

                            progressBarCircleUser6.setProgress(0);
                            timerStartUser6 = false;
                            if(countDownTimerUser6 != null){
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
                            miliSecond = 45000;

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

        openCardOnDiscard = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final int len = args.length;
                        JSONObject json_data = (JSONObject) args[0];
                        String gId = json_data.optString("group");
                        Long roundId = json_data.optLong("round_id");

                        if (group_id.equals(gId) && round_no == roundId){

                            JSONObject json_openCardDiscard = json_data.optJSONObject("discareded_open_card");
                            if(is_audio_enable){
                                MediaPlayer mp = MediaPlayer.create(context, R.raw.pick_discard);
                                mp.start();
                            }
                            if (is_vibrate_enable){
                                vibrator.vibrate(500);
                            }

                            if (json_openCardDiscard != null){

                                AssignedCards assignedCards = new AssignedCards();
                                assignedCards.id = json_openCardDiscard.optString("id");
                                assignedCards.sub_id = json_openCardDiscard.optString("sub_id");
                                assignedCards.name = json_openCardDiscard.optString("name");
                                assignedCards.suit = json_openCardDiscard.optString("suit");
                                assignedCards.game_points = json_openCardDiscard.optString("game_points");
                                assignedCards.points = json_openCardDiscard.optString("points");
                                assignedCards.card_path = json_openCardDiscard.optString("card_path");
                                assignedCards.suit_id = json_openCardDiscard.optString("suit_id");

                                if(!openCardsList.contains(assignedCards)){
                                    openCardsList.add(assignedCards);
                                }

                            }

                            is_discard_clicked = false;
                            open_close_click = false;
                            open_card.setEnabled(true);
                            flip_card.setEnabled(true);
                            discard.setEnabled(true);
                            side_discard.setEnabled(true);

                            if(is_grouped || is_sorted || initial_group){
                                updateCards(openCardsList);
                            }else{
                                showCards(assignedCardsList,openCardsList,side_joker,false);
                            }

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
                        final int len = args.length;

                        JSONObject json_data = (JSONObject) args[0];
                        String user = json_data.optString("user");
                        String gId = json_data.optString("group");
                        Long roundId = json_data.optLong("round_id");

                        if (mUsername.equals(user) && group_id.equals(gId) && round_no == roundId) {

                            Toast.makeText(context,
                                    "You can pick only 1 card at a time from open/close cards!", Toast.LENGTH_LONG).show();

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
                        final int len = args.length;
                        JSONObject json_data = (JSONObject) args[0];

                        try {

                            JSONArray usernameArray = json_data.optJSONArray("players");
                            int declareCount = json_data.optInt("declared");
                            String table_group = json_data.optString("group");
                            String winnerUsername = json_data.optString("winner");
                            JSONArray groupStatusArray = json_data.optJSONArray("group_status");
                            JSONArray playerCardArray = json_data.optJSONArray("players_cards");
                            JSONArray playerScoreArray = json_data.optJSONArray("players_score");
                            JSONArray amountScoreArray = json_data.optJSONArray("players_amount");
                            JSONArray usernameLowestPointsArray = new JSONArray();
                            JSONArray usernameHighestPointArray = new JSONArray();
                            JSONArray groupStatusHighestPointArray = new JSONArray();
                            JSONArray playerCardsHighestPointArray = new JSONArray();
                            JSONArray playerScoreHighestPointArray = new JSONArray();
                            JSONArray playerAmountHighestPointArray = new JSONArray();

                            if (group_id.equals(table_group)){

                                while (usernameArray.length() > 0) {

                                    String username = usernameArray.get(0).toString();

                                    if (mUsername.equals(username)) {
                                        break;
                                    }

                                    usernameHighestPointArray.put(usernameArray.get(0));
                                    usernameArray.remove(0);

                                    groupStatusHighestPointArray.put(groupStatusArray.get(0));
                                    groupStatusArray.remove(0);

                                    playerCardsHighestPointArray.put(playerCardArray.get(0));
                                    playerCardArray.remove(0);

                                    playerScoreHighestPointArray.put(playerScoreArray.get(0));
                                    playerScoreArray.remove(0);

                                    playerAmountHighestPointArray.put(amountScoreArray.get(0));
                                    amountScoreArray.remove(0);

                                }

                                for (int i = 0; i < usernameHighestPointArray.length(); i++){

                                    usernameArray.put(usernameHighestPointArray.get(i));
                                    groupStatusArray.put(groupStatusHighestPointArray.get(i));
                                    playerCardArray.put(playerCardsHighestPointArray.get(i));
                                    playerScoreArray.put(playerScoreHighestPointArray.get(i));
                                    amountScoreArray.put(playerAmountHighestPointArray.get(i));

                                }
                                displayFinalPopup(declareCount, winnerUsername, usernameArray, groupStatusArray,
                                        playerCardArray, playerScoreArray, amountScoreArray, usernameLowestPointsArray);

                                if(mUsername.equalsIgnoreCase(winnerUsername) && is_audio_enable && !isWinnerPlay){
                                    isWinnerPlay = true;

                                    MediaPlayer mp = MediaPlayer.create(context, R.raw.winner);
                                    mp.start();
                                }
                            }
                        } catch (JSONException ex) {
                            ex.printStackTrace();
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
                        final int len = args.length;
                        JSONObject json_data = (JSONObject) args[0];

                        try {

                            JSONArray usernameArray = json_data.optJSONArray("players");
                            int declareCount = json_data.optInt("declared");
                            String table_group = json_data.optString("group");
                            String winnerUsername = json_data.optString("winner");
                            JSONArray groupStatusArray = json_data.optJSONArray("group_status");
                            JSONArray playerCardArray = json_data.optJSONArray("players_cards");
                            JSONArray playerScoreArray = json_data.optJSONArray("players_score");
                            JSONArray amountScoreArray = json_data.optJSONArray("players_amount");
                            JSONArray amountPoolScoreArray = json_data.optJSONArray("players_poolamount");
                            JSONArray usernameHighestPointArray = new JSONArray();
                            JSONArray groupStatusHighestPointArray = new JSONArray();
                            JSONArray playerCardsHighestPointArray = new JSONArray();
                            JSONArray playerScoreHighestPointArray = new JSONArray();
                            JSONArray playerPoolAmountHighestPointArray = new JSONArray();
                            JSONArray playerAmountHighestPointArray = new JSONArray();

                            if (group_id.equals(table_group)){

                                while (usernameArray.length() > 0) {

                                    String username = usernameArray.get(0).toString();

                                    if (mUsername.equals(username)) {
                                        break;
                                    }

                                    usernameHighestPointArray.put(usernameArray.get(0));
                                    usernameArray.remove(0);

                                    groupStatusHighestPointArray.put(groupStatusArray.get(0));
                                    groupStatusArray.remove(0);

                                    playerCardsHighestPointArray.put(playerCardArray.get(0));
                                    playerCardArray.remove(0);

                                    playerScoreHighestPointArray.put(playerScoreArray.get(0));
                                    playerScoreArray.remove(0);

                                    playerAmountHighestPointArray.put(amountScoreArray.get(0));
                                    amountScoreArray.remove(0);

                                    playerPoolAmountHighestPointArray.put(amountPoolScoreArray.get(0));
                                    amountPoolScoreArray.remove(0);

                                }

                                for (int i = 0; i < usernameHighestPointArray.length(); i++){

                                    usernameArray.put(usernameHighestPointArray.get(i));
                                    groupStatusArray.put(groupStatusHighestPointArray.get(i));
                                    playerCardArray.put(playerCardsHighestPointArray.get(i));
                                    playerScoreArray.put(playerScoreHighestPointArray.get(i));
                                    amountScoreArray.put(playerAmountHighestPointArray.get(i));
                                    amountPoolScoreArray.put(playerPoolAmountHighestPointArray.get(i));

                                }
                                displayFinalPopup(declareCount, winnerUsername, usernameArray, groupStatusArray,
                                        playerCardArray, playerScoreArray, amountScoreArray, amountPoolScoreArray);

                                if(mUsername.equalsIgnoreCase(winnerUsername) && is_audio_enable && !isWinnerPlay){
                                    isWinnerPlay = true;

                                    MediaPlayer mp = MediaPlayer.create(context, R.raw.winner);
                                    mp.start();
                                }
                            }
                        } catch (JSONException ex) {
                            ex.printStackTrace();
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
                        String table_group_id = args[1].toString();

                        if (group_id.equals(table_group_id)){

                            if (username.equals(username1.getText().toString())){

                                mUserDropped = true;
                                status_icon1.setVisibility(View.VISIBLE);

                            }else if (username.equals(username2.getText().toString())){

                                status_icon2.setVisibility(View.VISIBLE);

                            }else if (username.equals(username3.getText().toString())){

                                status_icon3.setVisibility(View.VISIBLE);

                            }else if (username.equals(username4.getText().toString())){

                                status_icon4.setVisibility(View.VISIBLE);

                            }else if (username.equals(username5.getText().toString())){

                                status_icon5.setVisibility(View.VISIBLE);

                            }else if (username.equals(username6.getText().toString())){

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
                        final int len = args.length;

                        JSONObject json_data = (JSONObject) args[0];
                        String user = json_data.optString("user");
                        String gId = json_data.optString("group");
                        Long roundId = json_data.optLong("round_id");
                        Double playerAmount = json_data.optDouble("player_amount");
                        Double poolAmount = json_data.optDouble("player_poolamount");
                        int joinedPlayer = json_data.optInt("joined");


                        user1_layout.setVisibility(View.GONE);
                        user2_layout.setVisibility(View.GONE);
                        user3_layout.setVisibility(View.GONE);
                        user4_layout.setVisibility(View.GONE);
                        user5_layout.setVisibility(View.GONE);
                        user6_layout.setVisibility(View.GONE);

                        if (mUsername.equals(user) && group_id.equals(gId)){

                            if (game_type.equalsIgnoreCase("Pool Rummy"))
                            {
                                mSocket.emit("player_join_table_pool",mUsername,sit_value,group_id,0,joinedPlayer,playerAmount,poolAmount, "female", "mobile", "android",mUserId,true);
                            }
                            else
                            {

                                mSocket.emit("player_join_table",mUsername,sit_value,group_id,0,joinedPlayer,playerAmount, "female", "mobile", "android",mUserId,true);

                            }

                            isWinnerPlay = false;
                            clearOnFinishGame();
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
                        String table_group_id = args[1].toString();

                        if (group_id.equals(table_group_id)) {

                            if (username.equals(username1.getText().toString())){

                                mUserWrongDeclared = true;
                                declare_status_icon1.setVisibility(View.VISIBLE);

                            }else if (username.equals(username2.getText().toString())){

                                declare_status_icon2.setVisibility(View.VISIBLE);

                            }else if (username.equals(username3.getText().toString())){

                                declare_status_icon3.setVisibility(View.VISIBLE);

                            }else if (username.equals(username4.getText().toString())){

                                declare_status_icon4.setVisibility(View.VISIBLE);

                            }else if (username.equals(username5.getText().toString())){

                                declare_status_icon5.setVisibility(View.VISIBLE);

                            }else if (username.equals(username6.getText().toString())){

                                declare_status_icon6.setVisibility(View.VISIBLE);

                            }

                            finish_card.setImageDrawable(null);
                            status_message.setVisibility(View.GONE);
                            declare.setVisibility(View.GONE);
                            isFinish = false;

                            isTimerSet = true;
                            gameTime = 30;
                            miliSecond = 30000;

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

        onDeclareGame = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final int len = args.length;
                        JSONObject json_data = (JSONObject) args[0];

                        try {

                            JSONArray usernameArray = json_data.optJSONArray("players");
                            int declareCount = json_data.optInt("declared");
                            String winnerUsername = json_data.optString("winner");
                            JSONArray groupStatusArray = json_data.optJSONArray("group_status");
                            JSONArray playerCardArray = json_data.optJSONArray("players_cards");
                            JSONArray playerScoreArray = json_data.optJSONArray("players_score");
                            JSONArray amountScoreArray = json_data.optJSONArray("players_amount");
                            JSONArray usernameLowestPointsArray = new JSONArray();
                            JSONArray usernameHighestPointArray = new JSONArray();
                            JSONArray groupStatusHighestPointArray = new JSONArray();
                            JSONArray playerCardsHighestPointArray = new JSONArray();
                            JSONArray playerScoreHighestPointArray = new JSONArray();
                            JSONArray playerAmountHighestPointArray = new JSONArray();

                            while (usernameArray.length() > 0) {

                                String username = usernameArray.get(0).toString();

                                if (mUsername.equals(username)) {
                                    break;
                                }

                                usernameHighestPointArray.put(usernameArray.get(0));
                                usernameArray.remove(0);

                                groupStatusHighestPointArray.put(groupStatusArray.get(0));
                                groupStatusArray.remove(0);

                                playerCardsHighestPointArray.put(playerCardArray.get(0));
                                playerCardArray.remove(0);

                                playerScoreHighestPointArray.put(playerScoreArray.get(0));
                                playerScoreArray.remove(0);

                                playerAmountHighestPointArray.put(amountScoreArray.get(0));
                                amountScoreArray.remove(0);

                            }

                            for (int i = 0; i < usernameHighestPointArray.length(); i++){

                                usernameArray.put(usernameHighestPointArray.get(i));
                                groupStatusArray.put(groupStatusHighestPointArray.get(i));
                                playerCardArray.put(playerCardsHighestPointArray.get(i));
                                playerScoreArray.put(playerScoreHighestPointArray.get(i));
                                amountScoreArray.put(playerAmountHighestPointArray.get(i));

                            }
                            displayFinalPopup(declareCount, winnerUsername, usernameArray, groupStatusArray,
                                    playerCardArray, playerScoreArray, amountScoreArray, usernameLowestPointsArray);

                            if(mUsername.equalsIgnoreCase(winnerUsername) && is_audio_enable && !isWinnerPlay){
                                isWinnerPlay = true;

                                MediaPlayer mp = MediaPlayer.create(context, R.raw.winner);
                                mp.start();
                            }

                        } catch (JSONException ex) {
                            ex.printStackTrace();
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
                        final int len = args.length;
                        JSONObject json_data = (JSONObject) args[0];

                        try {

                            JSONArray usernameArray = json_data.optJSONArray("players");
                            int declareCount = json_data.optInt("declared");
                            String winnerUsername = json_data.optString("winner");
                            JSONArray groupStatusArray = json_data.optJSONArray("group_status");
                            JSONArray playerCardArray = json_data.optJSONArray("players_cards");
                            JSONArray playerScoreArray = json_data.optJSONArray("players_score");
                            JSONArray amountScoreArray = json_data.optJSONArray("players_amount");
                            JSONArray amountPoolScoreArray = json_data.optJSONArray("players_poolamount");
                            JSONArray usernameHighestPointArray = new JSONArray();
                            JSONArray groupStatusHighestPointArray = new JSONArray();
                            JSONArray playerCardsHighestPointArray = new JSONArray();
                            JSONArray playerScoreHighestPointArray = new JSONArray();
                            JSONArray playerAmountPoolHighestPointArray = new JSONArray();
                            JSONArray playerAmountHighestPointArray = new JSONArray();

                            while (usernameArray.length() > 0) {

                                String username = usernameArray.get(0).toString();

                                if (mUsername.equals(username)) {
                                    break;
                                }

                                usernameHighestPointArray.put(usernameArray.get(0));
                                usernameArray.remove(0);

                                groupStatusHighestPointArray.put(groupStatusArray.get(0));
                                groupStatusArray.remove(0);

                                playerCardsHighestPointArray.put(playerCardArray.get(0));
                                playerCardArray.remove(0);

                                playerScoreHighestPointArray.put(playerScoreArray.get(0));
                                playerScoreArray.remove(0);

                                playerAmountHighestPointArray.put(amountScoreArray.get(0));
                                amountScoreArray.remove(0);

                                playerAmountPoolHighestPointArray.put(amountPoolScoreArray.get(0));
                                amountPoolScoreArray.remove(0);

                            }

                            for (int i = 0; i < usernameHighestPointArray.length(); i++){

                                usernameArray.put(usernameHighestPointArray.get(i));
                                groupStatusArray.put(groupStatusHighestPointArray.get(i));
                                playerCardArray.put(playerCardsHighestPointArray.get(i));
                                playerScoreArray.put(playerScoreHighestPointArray.get(i));
                                amountScoreArray.put(playerAmountHighestPointArray.get(i));
                                amountPoolScoreArray.put(playerAmountPoolHighestPointArray.get(i));

                            }
                            displayFinalPopup(declareCount, winnerUsername, usernameArray, groupStatusArray,
                                    playerCardArray, playerScoreArray, amountScoreArray, amountPoolScoreArray);

                            if(mUsername.equalsIgnoreCase(winnerUsername) && is_audio_enable && !isWinnerPlay){
                                isWinnerPlay = true;

                                MediaPlayer mp = MediaPlayer.create(context, R.raw.winner);
                                mp.start();
                            }

                        } catch (JSONException ex) {
                            ex.printStackTrace();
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
                        final int len = args.length;
                        JSONObject json_data = (JSONObject) args[0];

                        try {

                            JSONArray usernameArray = json_data.optJSONArray("players");
                            int declareCount = json_data.optInt("declared");
                            String table_group = json_data.optString("group");
                            JSONArray groupStatusArray = json_data.optJSONArray("group_status");
                            JSONArray playerCardArray = json_data.optJSONArray("players_cards");
                            JSONArray playerScoreArray = new JSONArray();
                            JSONArray amountScoreArray = new JSONArray();
                            JSONArray amountPoolScoreArray = new JSONArray();
                            JSONArray usernameHighestPointArray = new JSONArray();
                            JSONArray groupStatusHighestPointArray = new JSONArray();
                            JSONArray playerCardsHighestPointArray = new JSONArray();

                            if (group_id.equals(table_group)){

                                while (usernameArray.length() > 0) {

                                    String username = usernameArray.get(0).toString();

                                    if (mUsername.equals(username)) {
                                        break;
                                    }

                                    usernameHighestPointArray.put(usernameArray.get(0));
                                    usernameArray.remove(0);

                                    groupStatusHighestPointArray.put(groupStatusArray.get(0));
                                    groupStatusArray.remove(0);

                                    playerCardsHighestPointArray.put(playerCardArray.get(0));
                                    playerCardArray.remove(0);

                                }

                                for (int i = 0; i < usernameHighestPointArray.length(); i++){

                                    usernameArray.put(usernameHighestPointArray.get(i));
                                    groupStatusArray.put(groupStatusHighestPointArray.get(i));
                                    playerCardArray.put(playerCardsHighestPointArray.get(i));

                                }

                                JSONArray arr_user = new JSONArray();
                                JSONArray arr_user_group_status = new JSONArray();
                                JSONArray arr_user_close_Cards = new JSONArray();

                                for (int i = 0; i < finalJoinedUsersList.size(); i++){
                                    if (i == 0){
                                        arr_user.put(usernameArray.get(i));
                                        arr_user_group_status.put(groupStatusArray.get(i));
                                        arr_user_close_Cards.put(playerCardArray.get(i));

                                    }else{
                                        arr_user.put(finalJoinedUsersList.get(i).username);
                                        arr_user_group_status.put("");
                                    }

                                }

                                displayFinalPopup(declareCount, "", arr_user, arr_user_group_status,
                                        arr_user_close_Cards, playerScoreArray, amountScoreArray, amountPoolScoreArray);

                            }
                        } catch (JSONException ex) {
                            ex.printStackTrace();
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
                        final int len = args.length;
                        JSONObject json_data = (JSONObject) args[0];

                        try {

                            JSONArray usernameArray = json_data.optJSONArray("players");
                            int declareCount = json_data.optInt("declared");
                            String table_group = json_data.optString("group");
                            JSONArray groupStatusArray = json_data.optJSONArray("group_status");
                            JSONArray playerCardArray = json_data.optJSONArray("players_cards");
                            JSONArray playerScoreArray = new JSONArray();
                            JSONArray amountScoreArray = new JSONArray();
                            JSONArray amountPoolScoreArray = new JSONArray();
                            JSONArray usernameHighestPointArray = new JSONArray();
                            JSONArray groupStatusHighestPointArray = new JSONArray();
                            JSONArray playerCardsHighestPointArray = new JSONArray();

                            if (group_id.equals(table_group)){

                                while (usernameArray.length() > 0) {

                                    String username = usernameArray.get(0).toString();

                                    if (mUsername.equals(username)) {
                                        break;
                                    }

                                    usernameHighestPointArray.put(usernameArray.get(0));
                                    usernameArray.remove(0);

                                    groupStatusHighestPointArray.put(groupStatusArray.get(0));
                                    groupStatusArray.remove(0);

                                    playerCardsHighestPointArray.put(playerCardArray.get(0));
                                    playerCardArray.remove(0);

                                }

                                for (int i = 0; i < usernameHighestPointArray.length(); i++){

                                    usernameArray.put(usernameHighestPointArray.get(i));
                                    groupStatusArray.put(groupStatusHighestPointArray.get(i));
                                    playerCardArray.put(playerCardsHighestPointArray.get(i));

                                }

                                JSONArray arr_user = new JSONArray();
                                JSONArray arr_user_group_status = new JSONArray();
                                JSONArray arr_user_close_Cards = new JSONArray();

                                for (int i = 0; i < finalJoinedUsersList.size(); i++){
                                    if (i == 0){
                                        arr_user.put(usernameArray.get(i));
                                        arr_user_group_status.put(groupStatusArray.get(i));
                                        arr_user_close_Cards.put(playerCardArray.get(i));

                                    }else{
                                        arr_user.put(finalJoinedUsersList.get(i).username);
                                        arr_user_group_status.put("");
                                    }

                                }

                                displayFinalPopup(declareCount, "", arr_user, arr_user_group_status,
                                        arr_user_close_Cards, playerScoreArray, amountScoreArray, amountPoolScoreArray);

                            }
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            }
        };

        onDeclare = new Emitter.Listener(){
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final int len = args.length;

                        JSONObject json_data = (JSONObject) args[0];
                        String user = json_data.optString("user");
                        String gId = json_data.optString("group");
                        Long roundId = json_data.optLong("round_id");
                        String declare_user = json_data.optString("declared_user");
                        int dec = json_data.optInt("declare");

                        if (mUsername.equals(user) && group_id.equals(gId) && round_no == roundId){
                            if(!mUserWrongDeclared && !mUserDropped){

                                isDeclare = true;

                                finish.setVisibility(View.GONE);
                                drop.setVisibility(View.GONE);
                                discard.setVisibility(View.GONE);
                                sort.setVisibility(View.GONE);
                                side_discard.setVisibility(View.GONE);

                                status_message.setVisibility(View.VISIBLE);
                                status_message.setText("Player "+declare_user+" has declared game,group your cards and declare");

                                declare.setVisibility(View.VISIBLE);
                                declare.setEnabled(true);

                            }

                        }
                    }
                });
            }
        };

        onPlayerReconnected = new Emitter.Listener(){
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        final int len = args.length;

                        String groupId = args[0].toString();
                        String usernames = args[1].toString();
                        String sortSeat = args[2].toString();
                        String amount = args[3].toString();
                        String genders = args[4].toString();

                        try {

                            if (group_id.equals(groupId)) {
                                JSONArray json_usernames = new JSONArray(usernames);
                                JSONArray json_sortSeat = new JSONArray(sortSeat);
                                JSONArray json_amount = new JSONArray(amount);
                                JSONArray json_genders = new JSONArray(genders);

                                List<FinalJoinedUsers> highPointUsersList = new ArrayList<>();

                                finalJoinedUsersList.clear();
                                for (int i = 0; i < json_usernames.length(); i++){

                                    if (json_usernames.getString(i).equalsIgnoreCase(mUsername)){
                                        FreePointSixPlayerGameFragment.this.sit_value = json_sortSeat.getInt(i);
                                    }

                                    FinalJoinedUsers user = new FinalJoinedUsers();
                                    user.username = json_usernames.getString(i);
                                    user.user_click = json_sortSeat.getInt(i);
                                    user.group_no = groupId;
                                    user.player_amount = json_amount.getDouble(i);
                                    user.gender = json_genders.getString(i);
                                    finalJoinedUsersList.add(user);

                                }

                                while (finalJoinedUsersList.size() > 0) {

                                    FinalJoinedUsers finalJoinedUsers = finalJoinedUsersList.get(0);

                                    if (mUsername.equals(finalJoinedUsersList.get(0).username)) {

                                        FreePointSixPlayerGameFragment.this.entered_amount = finalJoinedUsersList.get(0).player_amount;
                                        break;

                                    }
                                    finalJoinedUsersList.remove(0);
                                    highPointUsersList.add(finalJoinedUsers);

                                }

                                joinedUsersList.clear();
                                for (int i = 0; i < highPointUsersList.size(); i++) {
                                    finalJoinedUsersList.add(highPointUsersList.get(i));
                                }

                                for (int i = 0; i < finalJoinedUsersList.size(); i++) {
                                    JoinedUsers joinedUserList = new JoinedUsers();
                                    joinedUserList.username = finalJoinedUsersList.get(i).username;
                                    joinedUserList.user_click = finalJoinedUsersList.get(i).user_click;
                                    joinedUserList.group_no = finalJoinedUsersList.get(i).group_no;
                                    joinedUserList.player_amount = finalJoinedUsersList.get(i).player_amount;
                                    joinedUserList.gender = finalJoinedUsersList.get(i).gender;

                                    joinedUsersList.add(joinedUserList);
                                }

                            }

                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            }
        };

        onPlayerReconnectedPool = new Emitter.Listener(){
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        final int len = args.length;

                        String groupId = args[0].toString();
                        String usernames = args[1].toString();
                        String sortSeat = args[2].toString();
                        String amount = args[3].toString();
                        String poolAmount = args[4].toString();
                        String genders = args[5].toString();

                        try {

                            if (group_id.equals(groupId)) {
                                JSONArray json_usernames = new JSONArray(usernames);
                                JSONArray json_sortSeat = new JSONArray(sortSeat);
                                JSONArray json_amount = new JSONArray(amount);
                                JSONArray json_poolAmount = new JSONArray(poolAmount);
                                JSONArray json_genders = new JSONArray(genders);

                                List<FinalJoinedUsers> highPointUsersList = new ArrayList<>();

                                finalJoinedUsersList.clear();
                                for (int i = 0; i < json_usernames.length(); i++){

                                    if (json_usernames.getString(i).equalsIgnoreCase(mUsername)){
                                        FreePointSixPlayerGameFragment.this.sit_value = json_sortSeat.getInt(i);
                                    }

                                    FinalJoinedUsers user = new FinalJoinedUsers();
                                    user.username = json_usernames.getString(i);
                                    user.user_click = json_sortSeat.getInt(i);
                                    user.group_no = groupId;
                                    user.player_amount = json_amount.getDouble(i);
                                    user.player_poolamount = json_poolAmount.getInt(i);
                                    user.gender = json_genders.getString(i);
                                    finalJoinedUsersList.add(user);

                                }

                                while (finalJoinedUsersList.size() > 0) {

                                    FinalJoinedUsers finalJoinedUsers = finalJoinedUsersList.get(0);

                                    if (mUsername.equals(finalJoinedUsersList.get(0).username)) {

                                        FreePointSixPlayerGameFragment.this.entered_amount = finalJoinedUsersList.get(0).player_amount;
                                        break;

                                    }
                                    finalJoinedUsersList.remove(0);
                                    highPointUsersList.add(finalJoinedUsers);

                                }

                                joinedUsersList.clear();
                                for (int i = 0; i < highPointUsersList.size(); i++) {
                                    finalJoinedUsersList.add(highPointUsersList.get(i));
                                }

                                for (int i = 0; i < finalJoinedUsersList.size(); i++) {
                                    JoinedUsers joinedUserList = new JoinedUsers();
                                    joinedUserList.username = finalJoinedUsersList.get(i).username;
                                    joinedUserList.user_click = finalJoinedUsersList.get(i).user_click;
                                    joinedUserList.group_no = finalJoinedUsersList.get(i).group_no;
                                    joinedUserList.player_amount = finalJoinedUsersList.get(i).player_amount;
                                    joinedUserList.player_poolamount = finalJoinedUsersList.get(i).player_poolamount;
                                    joinedUserList.gender = finalJoinedUsersList.get(i).gender;

                                    joinedUsersList.add(joinedUserList);
                                }

                            }

                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            }
        };

        onOtherPlayerConnected = new Emitter.Listener(){
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        final int len = args.length;
                        String username = args[0].toString();
                        String group_id = args[1].toString();
                        double player_amount = Double.parseDouble(args[2].toString());
                        String gender = args[3].toString();

                        if (FreePointSixPlayerGameFragment.this.group_id.equals(group_id) && !FreePointSixPlayerGameFragment.this.mUsername.equals(username)) {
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

        onOtherPlayerConnectedPool = new Emitter.Listener(){
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        final int len = args.length;
                        String username = args[0].toString();
                        String group_id = args[1].toString();
                        double player_amount = Double.parseDouble(args[2].toString());
                        double player_pool_amount = Double.parseDouble(args[3].toString());
                        String gender = args[4].toString();

                        if (FreePointSixPlayerGameFragment.this.group_id.equals(group_id) && !FreePointSixPlayerGameFragment.this.mUsername.equals(username)) {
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

                        final int len = args.length;

                        try{

                            JSONObject jsonObj = (JSONObject) args[0];
                            String gId = jsonObj.optString("group_id");
                            Long mRound = jsonObj.optLong("round_no");

                            is_sit_clicked=true;
                            isStandUp = false;
                            String timerActivity = jsonObj.optString("dealer");

                            try {
                                if(pdnew != null ){
                                    pdnew.dismiss();
                                }
                            } catch (IllegalArgumentException e) {
                                e.printStackTrace();
                                pdnew.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                                pdnew.dismiss();
                            }

                            if (group_id.equals(gId)) {

                                round_no = mRound;
                                roundIdTxt.setText("#"+round_no);
                                isRefresh = true;
                                activity_timer_status=true;

                                displayJoinedUser(finalJoinedUsersList,timerActivity,false);


                                JSONArray json_SelectCardArray = jsonObj.getJSONArray("assigned_cards");

                                assignedCardsList.clear();
                                for (int i = 0; i < json_SelectCardArray.length(); i++){

                                    JSONObject jsonObject = json_SelectCardArray.getJSONObject(i);
                                    AssignedCards assignedCards = new AssignedCards();
                                    assignedCards.id = jsonObject.optString("id");
                                    assignedCards.sub_id = jsonObject.optString("sub_id");
                                    assignedCards.name = jsonObject.optString("name");
                                    assignedCards.suit = jsonObject.optString("suit");
                                    assignedCards.game_points = jsonObject.optString("game_points");
                                    assignedCards.points = jsonObject.optString("points");
                                    assignedCards.card_path = jsonObject.optString("card_path");
                                    assignedCards.suit_id = jsonObject.optString("suit_id");
                                    assignedCardsList.add(assignedCards);

                                }

                                JSONArray json_opencardArray = jsonObj.optJSONArray("close_cards");

                                openCardsList.clear();
                                for (int i = 0; i < json_opencardArray.length(); i++){

                                    JSONObject jsonObject = json_opencardArray.getJSONObject(i);
                                    AssignedCards assignedCards = new AssignedCards();
                                    assignedCards.id = jsonObject.optString("id");
                                    assignedCards.sub_id = jsonObject.optString("sub_id");
                                    assignedCards.name = jsonObject.optString("name");
                                    assignedCards.suit = jsonObject.optString("suit");
                                    assignedCards.game_points = jsonObject.optString("game_points");
                                    assignedCards.points = jsonObject.optString("points");
                                    assignedCards.card_path = jsonObject.optString("card_path");
                                    assignedCards.suit_id = jsonObject.optString("suit_id");
                                    openCardsList.add(assignedCards);

                                }

                                side_joker = jsonObj.getString("sidejoker");

                                JSONArray jsonarray2 = jsonObj.optJSONArray("closedcards_path");

                                int cardClosedSize = jsonarray2.length();

                                for (int i = 0; i < jsonarray2.length(); i++) {

                                    JSONObject jsnobject2 = jsonarray2.optJSONObject(i);

                                    AssignedCards closedCards = new AssignedCards();
                                    closedCards.id = jsnobject2.optString("id");
                                    closedCards.sub_id = jsnobject2.optString("sub_id");
                                    closedCards.name = jsnobject2.optString("name");
                                    closedCards.suit = jsnobject2.optString("suit");
                                    closedCards.game_points = jsnobject2.optString("game_points");
                                    closedCards.points = jsnobject2.optString("points");
                                    closedCards.card_path = jsnobject2.optString("card_path");
                                    closedCards.suit_id = jsnobject2.optString("suit_id");
                                    closeCardsList.add(closedCards);

                                }

                                Boolean is_user_grouped = jsonObj.optBoolean("is_grouped");
                                is_grouped = is_user_grouped;

                                if (!is_user_grouped){
                                    isRefresh = false;
                                    showCards(assignedCardsList,openCardsList, side_joker,true);
                                }else{
                                    is_sorted = false;
                                }

                                Boolean is_finish_cards = jsonObj.optBoolean("is_finish");
                                is_finish_clicked = is_finish_cards;
                                is_finished = is_finish_cards;

                                if (is_finish_cards){

                                    JSONObject jSonObj = jsonObj.optJSONObject("finish_obj");
                                    String cardpath = jSonObj.optString("card_path");

                                    set_visibility();
                                    status_message.setVisibility(View.VISIBLE);
                                    status_message.setText("Group your cards and declare.");
                                    declare.setVisibility(View.VISIBLE);
                                    declare.setEnabled(true);

                                    finish_card.setVisibility(View.VISIBLE);
                                    txtFinish.setVisibility(View.VISIBLE);
                                    Picasso.with(context).load(Constants.IMAGE_URL + cardpath).into(finish_card);

                                    is_finish_clicked = false;
                                    finish.setEnabled(true);

                                }else {
                                    finish_card.setVisibility(View.VISIBLE);
                                    txtFinish.setVisibility(View.VISIBLE);
                                    Drawable backImage = getResources().getDrawable(R.drawable.rounded_black_background_layout);
                                    finish_card.setBackground(backImage);
                                }

                            }

                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            }
        };

        onUpdateAmount = new Emitter.Listener(){
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final int len = args.length;
                        String gId = args[0].toString();
                        String JoinedUserName = args[1].toString();
                        String JoinedAmount = args[2].toString();

                        try {
                            JSONArray json_UserName = new JSONArray(JoinedUserName);
                            JSONArray json_JoinedAmount = new JSONArray(JoinedAmount);

                            if (checkPlayerExistInGame(mUsername,json_UserName) && group_id.equals(gId)){
                                for (int i = 0; i < json_UserName.length(); i++)
                                {
                                    String userName = json_UserName.getString(i);
                                    String joinedAmount = json_JoinedAmount.getString(i);

                                    if (mUsername.equals(userName)){
                                        player_amount = Double.parseDouble(joinedAmount);
                                    }
                                    updateAmount(i, userName, joinedAmount, "0");
                                }
                            }

                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            }
        };

        onUpdateAmountPool = new Emitter.Listener(){
            @Override
            public void call(final Object... args) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final int len = args.length;
                        String gId = args[0].toString();
                        String JoinedUserName = args[1].toString();
                        String JoinedAmount = args[2].toString();
                        String JoinedPoolAmount = args[3].toString();

                        try {
                            JSONArray json_UserName = new JSONArray(JoinedUserName);
                            JSONArray json_JoinedAmount = new JSONArray(JoinedAmount);
                            JSONArray json_JoinedPoolAmount = new JSONArray(JoinedPoolAmount);

                            if (checkPlayerExistInGame(mUsername,json_UserName) && group_id.equals(gId)){
                                for (int i = 0; i < json_UserName.length(); i++)
                                {
                                    String userName = json_UserName.getString(i);
                                    String joinedAmount = json_JoinedAmount.getString(i);
                                    String joinedPoolAmount = json_JoinedPoolAmount.getString(i);

                                    if (mUsername.equals(userName)){
                                        player_amount = Double.parseDouble(joinedAmount);
                                        player_poolamount = Integer.parseInt(joinedPoolAmount);

                                    }
                                    updateAmount(i, userName, joinedAmount, joinedPoolAmount);
                                }
                            }

                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            }
        };
    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (this.getArguments() != null) {
            mParam1 = this.getArguments().getString("param1");
            mParam2 = this.getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_free_point_six_player_game, container, false);

        init(view);
        getIpAddress();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        height = displayMetrics.heightPixels;
        width = displayMetrics.widthPixels;

        group_id = getArguments().getString("Group_Id");

        int halfHeight = height / 2;
        joker_card.setRotation(-90);

        back.setOnClickListener(this);

        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        receiver = new NetworkChangeReceiver();
        getActivity().registerReceiver(receiver, filter);

        return view;
    }


}
