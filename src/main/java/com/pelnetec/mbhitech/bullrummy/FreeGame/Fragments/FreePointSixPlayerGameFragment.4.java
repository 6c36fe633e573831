package com.pelnetec.mbhitech.bullrummy.FreeGame.Fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.R;
import com.pelnetec.mbhitech.bullrummy.Utility.Utility;
import com.squareup.picasso.Picasso;

import cz.msebera.android.httpclient.Header;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FreePointSixPlayerGameFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {
    //Layouts
    FrameLayout freeSixGameBackgroundFrame;
    Button finish, drop, discard, group, sort;
    ImageView side_discard;
    TextView poolamount1, poolamount2, poolamount3, poolamount4, poolamount5, poolamount6;
    int sit_value;
    double entered_amount ;
    private boolean isStandUp;
    Boolean is_sit_clicked;
    String game_type;

    private String mUserId;
    SharedPreferences preference;
    SharedPreferences.Editor editor;
    ProgressDialog pd , pdnew ;

    String ipAddress, port;

    String min_table_value ;

    int[] themeImageArray = {R.drawable.theme1 , R.drawable.theme2};

    // Socket event listeners
    private Emitter.Listener onConnect;
    private Emitter.Listener onGameNoEnough;
    private Emitter.Listener onDisconnect;
    private Emitter.Listener onPlayerConnectTable;
    private Emitter.Listener onPlayerNotConnectTable;
    private Emitter.Listener userJoinGroupCheck;
    private Emitter.Listener showSixGameData;
    private Emitter.Listener userJoinGroupCheckPool;
    private Emitter.Listener onPlayerJoinTable;
    private Emitter.Listener playerJoinTableWait;
    private Emitter.Listener onPlayerJoinTablePool;
    private Emitter.Listener onSixplayerTurnCard;
    private Emitter.Listener onSixplayerTurnCardPool;
    private Emitter.Listener onPlayerLeftSixPlayerGame;
    private Emitter.Listener gameTurn;
    private Emitter.Listener onSixPlayerTimer;
    private Emitter.Listener onUpdateHandCards;
    private Emitter.Listener onUpdatePlayerGroupSort;
    private Emitter.Listener onOpenCloseClickCount;
    private Emitter.Listener onPickOpenOrCloseCard;
    private Emitter.Listener onFinishCard;
    private Emitter.Listener openCardOnDiscard;
    private Emitter.Listener onPickMultiCard;
    private Emitter.Listener onDroppedGame;
    private Emitter.Listener onDroppedGamePool;
    private Emitter.Listener onPlayerDroppedGame;
    private Emitter.Listener onGameFinished;
    private Emitter.Listener onUpdateAmount;
    private Emitter.Listener onUpdateAmountPool;
    private Emitter.Listener onDeclareGame;
    private Emitter.Listener onDeclareGamePool;
    private Emitter.Listener onPlayerDeclareGame;
    private Emitter.Listener onPlayerDeclareData;
    private Emitter.Listener onPlayerDeclareDataPool;
    private Emitter.Listener onDeclare;
    private Emitter.Listener onPlayerReconnected;
    private Emitter.Listener onPlayerReconnectedPool;
    private Emitter.Listener onOtherPlayerConnected;
    private Emitter.Listener onOtherPlayerConnectedPool;
    private Emitter.Listener onRefresh;

    @Override
    public void onResume() {
        super.onResume();
        if(game_type.equals("Pool Rummy")){
            poolamount1.setVisibility(View.VISIBLE);
            poolamount2.setVisibility(View.VISIBLE);
            poolamount3.setVisibility(View.VISIBLE);
            poolamount4.setVisibility(View.VISIBLE);
            poolamount5.setVisibility(View.VISIBLE);
            poolamount6.setVisibility(View.VISIBLE);
        }else{
            poolamount1.setVisibility(View.GONE);
            poolamount2.setVisibility(View.GONE);
            poolamount3.setVisibility(View.GONE);
            poolamount4.setVisibility(View.GONE);
            poolamount5.setVisibility(View.GONE);
            poolamount6.setVisibility(View.GONE);
        }

        getUserTheme();
    }


    public void getUserTheme(){

        RequestParams params = new RequestParams();
        params.put("user_id", mUserId);

        AsyncHttpClient client = new AsyncHttpClient();
        client.get(Constants.BASE_URL + "get_user_theme.php?", params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String response = new String(responseBody);
                    Log.e("Response", response);

                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.optString("status");
                    if (status.equals("success")) {
                        int selected_theme = Integer.parseInt(jsonObject.optString("selected_theme"));
                        if(selected_theme == -1){
                            selected_theme = 0;
                        }else{
                            selected_theme -= 1;
                        }
                        freeSixGameBackgroundFrame.setBackgroundResource(themeImageArray[selected_theme]);
                        freeSixGameBackgroundFrame.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    freeSixGameBackgroundFrame.setVisibility(View.VISIBLE);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                freeSixGameBackgroundFrame.setVisibility(View.VISIBLE);
            }
        });
    }

    public void getUserProfile(final ImageView imageView, String username){

        RequestParams params = new RequestParams();
        params.put("username", username);

        AsyncHttpClient client = new AsyncHttpClient();
        client.get(Constants.BASE_URL + "get_user_avatar.php?", params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String response = new String(responseBody);
                    Log.e("Response", response);

                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.optString("status");
                    if (status.equals("success")) {
                        String user_profile = jsonObject.optString("user_avatar");
                        if(!user_profile.equalsIgnoreCase("")){
                            String user_image = user_profile.replace("..", Constants.BASE_IMAGE_URL);
                            Picasso.with(getActivity()).load(user_image).placeholder(R.drawable.man).error(R.drawable.man).into(imageView);
                        }else{
                            imageView.setImageResource(R.drawable.man);
                        }
                    }
                } catch (JSONException e) {
                    imageView.setImageResource(R.drawable.man);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                imageView.setImageResource(R.drawable.man);
            }
        });


    }

    public void getIpAddress() {

        pd = new ProgressDialog(getActivity());
        pd.setMessage("\tLoading...");
        pd.setCancelable(false);
        pd.show();

        AsyncHttpClient client = new AsyncHttpClient();
        client.get(Constants.BASE_URL + "get_ip_address.php?", new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                pd.dismiss();
                try {
                    String response = new String(responseBody);
                    Log.e("Response", response);

                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.optString("status");
                    if (status.equals("success")) {
                        JSONArray ip = jsonObject.getJSONArray("ip_details");

                        if (ip.length() != 0) {
                            ipAddress = ip.getJSONObject(0).getString("ip");
                            port = ip.getJSONObject(0).getString("port");

                            connectSocket();

                        } else {
                            Toast.makeText(getActivity(), "No record found",
                                    Toast.LENGTH_SHORT).show();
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

    private Socket mSocket;

    private void connectSocket() {
        try {
            String URL = "http://"+ipAddress + ":" + port;
            Log.e("URL",URL);
            mSocket = IO.socket(URL);

            mSocket.on(Socket.EVENT_CONNECT, onConnect);
            mSocket.on("player_disconnected_six", onDisconnect);
            mSocket.on("game_no_enough", onGameNoEnough);
            mSocket.on("player_connecting_to_six_player_table", onPlayerConnectTable);
            mSocket.on("player_not_connecting_to_six_player_table", onPlayerNotConnectTable);
            mSocket.on("check_if_joined_player", userJoinGroupCheck);
            mSocket.on("show_sixgame_data", showSixGameData);
            mSocket.on("player_join_table", onPlayerJoinTable);
            mSocket.on("player_join_table_wait", playerJoinTableWait);
            mSocket.on("player_left_six_pl_game", onPlayerLeftSixPlayerGame);
            mSocket.on("six_pl_turn_card", onSixplayerTurnCard);
            mSocket.on("turn", gameTurn);
            mSocket.on("timer_six", onSixPlayerTimer);
            mSocket.on("update_hand_cards_six", onUpdateHandCards);
            mSocket.on("update_player_groups_six", onUpdatePlayerGroupSort);
            mSocket.on("open_close_click_count_six", onOpenCloseClickCount);
            mSocket.on("pick_close_card_six", onPickOpenOrCloseCard);
            mSocket.on("finish_card_six", onFinishCard);
            mSocket.on("open_card_six", openCardOnDiscard);
            mSocket.on("disallow_pick_card_six", onPickMultiCard);
            mSocket.on("player_dropped_game", onPlayerDroppedGame);
            mSocket.on("dropped_game_six", onDroppedGame);
            mSocket.on("game_finished_six", onGameFinished);
            mSocket.on("update_amount_six", onUpdateAmount);
            mSocket.on("declared_final_six", onDeclareGame);
            mSocket.on("player_declared_game", onPlayerDeclareGame);
            mSocket.on("declared_data_six", onPlayerDeclareData);
            mSocket.on("declared_six", onDeclare);
            mSocket.on("player_reconnected_six", onPlayerReconnected);
            mSocket.on("other_player_reconnected_six", onOtherPlayerConnected);
            mSocket.on("refresh_six", onRefresh);

            mSocket.on("check_if_joined_player_pool", userJoinGroupCheckPool);

            mSocket.on("player_join_table_pool", onPlayerJoinTablePool);
            mSocket.on("six_pl_turn_card_pool", onSixplayerTurnCardPool);
            mSocket.on("dropped_game_six_pool", onDroppedGamePool);
            mSocket.on("declared_data_six_pool", onPlayerDeclareDataPool);
            mSocket.on("declared_final_six_pool", onDeclareGamePool);
            mSocket.on("update_amount_six_pool", onUpdateAmountPool);
            mSocket.on("player_reconnected_six_pool", onPlayerReconnectedPool);
            mSocket.on("other_player_reconnected_six_pool", onOtherPlayerConnectedPool);

            mSocket.connect();

            pdnew = new ProgressDialog(getActivity());
            pdnew.setIcon(R.drawable.logo);
            pdnew.setTitle("Game Connecting Please Wait");
            pdnew.setMessage("Loading...");
            pdnew.setCancelable(false);
            pdnew.show();
            // After a short wait, sit the player automatically if they have enough chips
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    try {
                        if (pdnew != null) {
                            pdnew.dismiss();
                        }
                        if(!is_sit_clicked) {
                            double play_chips_value = Double.parseDouble(preference.getString("PLAY_CHIPS", "0"));
                            double minimum_table_value = Double.parseDouble(min_table_value);
                            double min_value = minimum_table_value * 10;
                            if(min_value >= minimum_table_value && min_value <= min_value) {
                                if(min_value <= play_chips_value){
                                    entered_amount = min_value;
                                }
                                else {
                                    entered_amount = play_chips_value;
                                }
                            }
                            if (play_chips_value > Double.parseDouble(min_table_value)) {

                                sit_value = 1;
                                is_sit_clicked = true;
                                isStandUp = false;
                                sitHere();
                            }
                            else {
                                openPointNotAvailableDialog();
                            }
                        }
                    } catch (IllegalArgumentException iaex) {
                        iaex.printStackTrace();
                        pdnew.dismiss();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        pdnew.dismiss();
                    }
                }

            }, 2000);

        } catch (URISyntaxException e) {
            throw new RuntimeException(e);
        }
    }

    public void openPointNotAvailableDialog(){
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_not_enough_point);
        dialog.setCancelable(false);

        Button btnOk = (Button) dialog.findViewById(R.id.btnOk);
        btnOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                is_sit_clicked = false;
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    private void invokeUserLogin() {

        String username = preference.getString("USERNAME", "");
        String password = preference.getString("PASSWORD", "");

        RequestParams params = new RequestParams();
        params.put("username", username);
        params.put("password", password);

        SyncHttpClient httpClient = new SyncHttpClient();
        httpClient.get(Constants.BASE_URL + "user_details.php?", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String response = new String(responseBody);
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject status = jsonObject.optJSONObject("status");
                    String msgStatus = status.optString("user");
                    if (msgStatus.equals("valid")) {
                        JSONObject accountDetails = jsonObject.optJSONObject("accounts_details");
                        String play_chips = accountDetails.optString("play_chips");
                        String real_chips = accountDetails.optString("real_chips");

                        SharedPreferences.Editor editor = preference.edit();
                        editor.putString("PLAY_CHIPS", play_chips);
                        editor.putString("REAL_CHIPS", real_chips);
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


    private void set_visibility(){
        finish.setVisibility(View.GONE);
        drop.setVisibility(View.GONE);
        discard.setVisibility(View.GONE);
        group.setVisibility(View.GONE);
        sort.setVisibility(View.GONE);
        side_discard.setVisibility(View.GONE);
    }
}
