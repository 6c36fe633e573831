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

public class FreePappluSixPlayerGameFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {
    Button group,sort,discard,finish,drop,btn_play,btnOk;
    TextView poolamount2,poolamount3,poolamount1,poolamount4,poolamount5,poolamount6;
    ImageView side_discard;
    String ipAddress,port;
    SharedPreferences preference;
    SharedPreferences.Editor editor;
    private String mUserId;
    String game_type,min_table_value;
    Boolean is_sit_clicked;
    private boolean isStandUp;
    ProgressDialog pd,pdnew;
    private Socket mSocket;
    FrameLayout freeSixGameBackgroundFrame;
    double entered_amount;
    int sit_value;
    int[] themeImageArray = { R.drawable.theme1,
            R.drawable.theme2};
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
        if (game_type.equals( "Pool Rummy")) {
            poolamount1.setVisibility(View.VISIBLE);
            poolamount2.setVisibility(View.VISIBLE);
            poolamount3.setVisibility(View.VISIBLE);
            poolamount4.setVisibility(View.VISIBLE);
            poolamount5.setVisibility(View.VISIBLE);
            poolamount6.setVisibility(View.VISIBLE);
        }else {
            poolamount1.setVisibility(View.GONE);
            poolamount2.setVisibility(View.GONE);
            poolamount3.setVisibility(View.GONE);
            poolamount4.setVisibility(View.GONE);
            poolamount5.setVisibility(View.GONE);
            poolamount6.setVisibility(View.GONE);
        }
        getUserTheme();
    }
    public void getUserTheme() {
        RequestParams params = new RequestParams();
        params.put("user_id", mUserId);
        AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
        asyncHttpClient.get(Constants.BASE_URL + "get_user_theme.php?", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String responseData = new String(responseBody);
                    Log.e("Response", responseData);
                    JSONObject jsonObject = new JSONObject(responseData);
                    String status = jsonObject.optString("status");
                    if (status.equals("success")) {
                        int selectedThemeId = Integer.parseInt(jsonObject.optString("selected_theme"));
                        // Map selectedThemeId to an index into themeImageArray
                        int themeDrawableResId;
                        if (selectedThemeId == -1){
                            themeDrawableResId = 0;
                        }else {
                            themeDrawableResId = selectedThemeId - 1; // Adjust selectedThemeId to match array index
                        }

                        freeSixGameBackgroundFrame.setBackgroundResource(themeImageArray[themeDrawableResId]);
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

    public void getUserProfile(final ImageView imageView_Avatar, final String username){

        RequestParams params = new RequestParams();
        params.put("username", username);
        // Make Http call
        AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
        asyncHttpClient.get(Constants.BASE_URL + "get_user_avatar.php?", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String responseData = new String(responseBody);
                    Log.e("Response", responseData);
                    JSONObject jsonObject = new JSONObject(responseData);
                    String status = jsonObject.optString("status");
                    if (status.equals("success")) {
                        String url = jsonObject.optString("user_avatar");

                        if (!url.equalsIgnoreCase("")) {
                            url = url.replace("..", Constants.BASE_IMAGE_URL);
                            Picasso.with(getActivity())
                                    .load(url)
                                    .placeholder(R.drawable.man) // Placeholder image while loading
                                    .error(R.drawable.man) // Error image if loading fails
                                    .into(imageView_Avatar);
                        }else {
                            imageView_Avatar.setImageResource(R.drawable.man);
                        }
                    }
                } catch (JSONException e) {
                    imageView_Avatar.setImageResource(R.drawable.man);
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                imageView_Avatar.setImageResource(R.drawable.man);
            }
        });
    }
    public void getIpAddress(){
        pd = new ProgressDialog(getActivity());
        pd.setIcon(R.drawable.thelogo);
        pd.setTitle("Please wait");
        pd.setMessage("Loading...");
        pd.setCancelable(false);
        pd.setIcon(R.mipmap.ic_launcher);

        pd.show();
        AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
        asyncHttpClient.get(Constants.BASE_URL + "get_papplu_ip_address.php?", new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                pd.dismiss();
                try {
                    String responseData = new String(responseBody);
                    Log.e("Response", responseData);
                    JSONObject jsonObject = new JSONObject(responseData);
                    String status = jsonObject.optString("status");
                    if (status.equals("success")) {

                        JSONArray tabsLongCodeArray = jsonObject.getJSONArray("ip_details");
                        if(tabsLongCodeArray.length() != 0 ) {
                            ipAddress = tabsLongCodeArray.getJSONObject(0).getString("ip");
                            port= tabsLongCodeArray.getJSONObject(0).getString("port");
                            connectSocket();
                        }else {
                            Toast.makeText(getActivity(), "No record found", Toast.LENGTH_SHORT).show();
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

    private void connectSocket() {
        try {
            String myURL = "http://" + ipAddress + ":" + port;
            Log.e("URL",myURL);
            mSocket = IO.socket(myURL);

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

            // Give the socket time to connect, then sit down automatically if chips allow
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if(pdnew != null){
                            pdnew.dismiss();
                        }
                        if(!is_sit_clicked) {
                            String TableValue =  preference.getString("PLAY_CHIPS", "0");
                            double playChips = Double.parseDouble(TableValue);
                            double min_value = Double.parseDouble(min_table_value);
                            double ten_times_of_min_table_value = min_value * 10;
                            if (ten_times_of_min_table_value >= min_value && ten_times_of_min_table_value <= ten_times_of_min_table_value) {
                                if (ten_times_of_min_table_value <= playChips) {
                                    entered_amount = ten_times_of_min_table_value;
                                } else {
                                    entered_amount = playChips;
                                }
                            }
                            if (playChips > Double.parseDouble(min_table_value)) {
                                sit_value = 1;
                                is_sit_clicked = true;
                                isStandUp = false;
                                sitHere();
                            }else{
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
            }, 2000);
        } catch (URISyntaxException e) {
            throw new RuntimeException(e);
        }

    }

    /**PAPPLU SIX PLAYER SOCKET CONNECTION CONFIG ENDS**/

    private void invokeUserLogin() {

        String userName = preference.getString("USERNAME", "");
        String userPassword = preference.getString("PASSWORD", "");

        RequestParams params = new RequestParams();
        params.put("username", userName);
        params.put("password", userPassword);

        final AsyncHttpClient asyncHttpClient = new SyncHttpClient();
        asyncHttpClient.get(Constants.BASE_URL + "user_details.php?", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String responseData = new String(responseBody);
                    JSONObject jsonObject = new JSONObject(responseData);
                    String status = jsonObject.optJSONObject("status").optString("user");

                    if (status.equals("valid")) {
                        JSONObject detailsOfAccounts = jsonObject.optJSONObject("accounts_details");
                        String playChips = detailsOfAccounts.optString("play_chips");
                        String realChips = detailsOfAccounts.optString("real_chips");
                        SharedPreferences.Editor editor = preference.edit();
                        editor.putString("PLAY_CHIPS", playChips);
                        editor.putString("REAL_CHIPS", realChips);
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

    public void openPointNotAvailableDialog() {

        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_not_enough_point);
        dialog.setCancelable(false);
        Button btnOk = (Button) dialog.findViewById(R.id.btnOk);
        btnOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                is_sit_clicked=false;
                dialog.dismiss();
            }

        });


        dialog.show();
    }

    private void set_visibility() {
        finish.setVisibility(View.GONE);
        drop.setVisibility(View.GONE);
        btn_play.setVisibility(View.GONE);
        discard.setVisibility(View.GONE);
        group.setVisibility(View.GONE);
        sort.setVisibility(View.GONE);
        side_discard.setVisibility(View.GONE);
    }
}
