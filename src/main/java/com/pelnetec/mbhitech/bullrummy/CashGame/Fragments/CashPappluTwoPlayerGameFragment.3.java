package com.pelnetec.mbhitech.bullrummy.CashGame.Fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.R;
import com.pelnetec.mbhitech.bullrummy.Utility.Utility;

import cz.msebera.android.httpclient.Header;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CashPappluTwoPlayerGameFragment extends Fragment implements
        View.OnClickListener, View.
        OnTouchListener {
    int height,width;
    ImageView joker_card,open_card,finish_card,flip_card,first_opp_card,first_user_card;
    private Socket mSocket;
    private String mUsername;
    ProgressDialog pdnew,pd;
    String ipAddress,port;
    String min_table_value;
    String group_id;
    int sit_value;
    private Boolean is_sit_clicked;
    RelativeLayout showCardRealtive,initial_card_layout,card_back_layout,user_one_layout,user_two_layout;
    ImageView showAnimatedCard;
    SharedPreferences preference;
    double entered_amount;
    SharedPreferences.Editor editor;
    private Emitter.Listener onConnect;
    private Emitter.Listener onGameNoEnough;
    private Emitter.Listener onDisconnect;
    private Emitter.Listener onPlayerConnectTable;
    private Emitter.Listener onPlayerNotConnectTable;
    private Emitter.Listener userJoinGroupCheck;
    private Emitter.Listener userJoinGroupCheckPool;
    private Emitter.Listener userJoinGroupCheckWatchPool;
    private Emitter.Listener userJoinGroupCheckWatch;
    private Emitter.Listener userPoolJoinGroup;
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
    private Emitter.Listener onDroppedPoolGame;
    private Emitter.Listener onDroppedGame;
    private Emitter.Listener onUpdatePoolAmount;
    private Emitter.Listener onUpdateAmount;
    private Emitter.Listener onUpdatePoolAmountOther;
    private Emitter.Listener onUpdateAmountOther;
    private Emitter.Listener onShowPoolGameData;
    private Emitter.Listener onShowGameData;
    private Emitter.Listener onPlayerReconnectedPool;
    private Emitter.Listener onPlayerReconnected;
    private Emitter.Listener onOtherPlayerConnected;
    private Emitter.Listener onOtherPlayerConnectedPool;
    private Emitter.Listener onRefresh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_cash_point_two_player_game, container, false);
        init(view);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        height = displayMetrics.heightPixels;
        width = displayMetrics.widthPixels;


        first_opp_card.setVisibility(View.GONE);
        first_user_card.setVisibility(View.GONE);

        user_one_layout.setVisibility(View.GONE);
        user_two_layout.setVisibility(View.GONE);

        joker_card.setRotation(-90.0F);

        getIpAddress();

        //This is our view that will accept the drag event
        initial_card_layout.setOnDragListener(new MyDragListener());
        card_back_layout.setOnDragListener(new MyDragListener());


        open_card.setOnDragListener(new MyDragListener());
        flip_card.setOnDragListener(new MyDragListener());
        finish_card.setOnDragListener(new MyDragListener());
        showCardRealtive.setOnDragListener(new MyDragListener());
        showAnimatedCard.setOnDragListener(new MyDragListener());
        return view;
    }

    public void getIpAddress(){

        pd= new ProgressDialog(getActivity());
        pd.setIcon(R.drawable.thelogo);
        pd.setTitle("Please wait");
        pd.setMessage("Loading...");
        pd.setCancelable(false);
        pd.show();

        String urlForIP=Constants.BASE_URL+"get_papplu_ip_address.php?";


        AsyncHttpClient client = new AsyncHttpClient();
        client.get(urlForIP, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                pd.dismiss();
                try {
                    String responseResult = new String(responseBody);
                    Log.e("Response", responseResult);

                    JSONObject jsonObjResponse = new JSONObject(responseResult);
                    String status = jsonObjResponse.optString("status");
                    if (status.equals("success")) {
                        JSONArray ipDetarray = jsonObjResponse.getJSONArray("ip_details");

                        if (ipDetarray.length() != 0) {
                            ipAddress = ipDetarray.getJSONObject(0).getString("ip");
                            port = ipDetarray.getJSONObject(0).getString("port");

                            connectSocket();
                        } else {
                            Toast.makeText(getActivity(),"No record found",Toast.LENGTH_SHORT).show();

                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                pd.dismiss();

                Utility.callDialog("Sorry, try again.", getActivity());
            }


        });

    }

    private  void connectSocket(){
        try {
            String urlWithIp="http://"+ipAddress+":"+port;
            Log.e("URL",urlWithIp);
            mSocket = IO.socket(urlWithIp);

        } catch (URISyntaxException e) {throw new RuntimeException(e);}
        mSocket.on(Socket.EVENT_CONNECT,onConnect);
        mSocket.on("game_no_enough", onGameNoEnough);
        mSocket.on("player_disconnected", onDisconnect);
        mSocket.emit("player_exist_in_table",mUsername,group_id);
        mSocket.on("player_connecting_to_table", onPlayerConnectTable);
        mSocket.on("player_not_connecting_to_table", onPlayerNotConnectTable);
        mSocket.on("user1_join_group_check", userJoinGroupCheck);
        mSocket.on("user1_join_group_check_pool", userJoinGroupCheckPool);
        mSocket.on("user1_join_group_check_watch", userJoinGroupCheckWatch);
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
        mSocket.on("update_amount_other",onUpdateAmountOther);
        mSocket.on("show_game_data",onShowGameData);
        mSocket.on("player_reconnected",onPlayerReconnected);
        mSocket.on("other_player_reconnected",onOtherPlayerConnected);
        mSocket.on("refresh",onRefresh);
        mSocket.on("player_reconnected_pool",onPlayerReconnectedPool);
        mSocket.on("user1_pooljoin_group",userPoolJoinGroup);
        mSocket.on("update_poolamount",onUpdatePoolAmount);
        mSocket.on("dropped_pool_game",onDroppedPoolGame);
        mSocket.on("show_pool_game_data",onShowPoolGameData);
        mSocket.on("update_pool_amount_other",onUpdatePoolAmountOther);
        mSocket.on("other_player_reconnected_pool",onOtherPlayerConnectedPool);
        mSocket.on("user1_join_group_check_watch_pool",userJoinGroupCheckWatchPool);
        mSocket.connect();
        pdnew= new ProgressDialog(getActivity());
        pdnew.setIcon(R.drawable.logo);
        pdnew.setTitle("Game Connecting Please Wait");
        pdnew.setMessage("Loading...");
        pdnew.setCancelable(false);
        pdnew.show();
        // After a short delay, sit the user down automatically if the balance allows it
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if(pdnew!=null) {
                        pdnew.dismiss();
                    }

                    if(!is_sit_clicked) {
                        String play_chips = preference.getString("REAL_CHIPS", "0");
                        double user_play_chips = Double.parseDouble(play_chips);
                        double table_minimum_value = Double.parseDouble(min_table_value);
                        double ten_times_minimum_value = 10 * table_minimum_value;

                        if(ten_times_minimum_value>=table_minimum_value){
                            if (ten_times_minimum_value <=ten_times_minimum_value) {
                                if (ten_times_minimum_value <= user_play_chips) {
                                    entered_amount = ten_times_minimum_value;
                                } else {
                                    entered_amount = user_play_chips;
                                }
                            }
                        }



                        if (user_play_chips > Double.parseDouble(min_table_value)) {
                            sit_value = 2;
                            is_sit_clicked = true;

                            mSocket.emit("player_connecting_to_table", mUsername, group_id,
                                    sit_value);
                            sitHere();
                        } else {
                            openPointNotAvailableDialog();
                        }
                    }
                }catch (IllegalArgumentException e){
                    e.printStackTrace();
                    pdnew.dismiss();
                }catch (Exception e){
                    e.printStackTrace();
                    pdnew.dismiss();
                }
            }
        }, 5000);

    }

    //Method for updating user information using web service
    private void invokeUserLogin() {

        String username = preference.getString("USERNAME", "");
        String password = preference.getString("PASSWORD","");
        String url= Constants.BASE_URL+"user_details.php?";
        RequestParams params = new RequestParams();


        params.put("username",username);
        params.put("password",password);

        SyncHttpClient client = new SyncHttpClient();
        client.get(url,params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String responseResult = new String(responseBody);

                    JSONObject jsonObjResponseUser = new JSONObject(responseResult);
                    JSONObject jsonObjUser = jsonObjResponseUser.optJSONObject("status");
                    String userStatus = jsonObjUser.optString("user");


                    if (userStatus.equals("valid")) {
                        JSONObject jsonObjResponseAccDetails = jsonObjResponseUser.optJSONObject("accounts_details");

                        String updatedPlayChips = jsonObjResponseAccDetails.optString("play_chips");
                        String updatedRealChips = jsonObjResponseAccDetails.optString("real_chips");


                        SharedPreferences.Editor editor = preference.edit();
                        editor.putString("PLAY_CHIPS", updatedPlayChips );
                        editor.putString("REAL_CHIPS", updatedRealChips );


                        editor.apply();



                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }
        });
    }

    public void openPointNotAvailableDialog(){
        final Dialog d= new Dialog(getActivity());
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        d.setContentView(R.layout.dialog_not_enough_point);
        d.setCancelable(false);
        Button btnOk=(Button)d.findViewById(R.id.btnOk);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                is_sit_clicked = false;
                d.dismiss();
            }
        });

        d.show();
    }
}
