package com.pelnetec.mbhitech.bullrummy.FreeGame.Fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.FreeGame.Activity.FreePlayerBaseActivity;
import com.pelnetec.mbhitech.bullrummy.FreeGame.FreePointRummyGetterSetter.FreePointRummyTableDetail;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.MultiTable;
import com.pelnetec.mbhitech.bullrummy.R;
import com.pelnetec.mbhitech.bullrummy.Utility.Utility;

import cz.msebera.android.httpclient.Header;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FreePointSixPlayerGameFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {
    ProgressDialog pd;
    String port,  group_id, table_name, game_type,   pointValue;
    private Socket mSocket;
    Boolean  activity_timer_status;
    Boolean is_sit_clicked;
    double entered_amount ;
    Button finish;
    Button sit_here1, sit_here2, sit_here3, sit_here4, sit_here5, sit_here6;
    TextView status_message;
    RelativeLayout user1_layout, user2_layout, user3_layout, user4_layout, user5_layout, user6_layout;
    int sit_value;
    int poolamount;

    List<FreePointRummyTableDetail> freePointRummyTableList = new ArrayList<>();



    private String mUsername;
    String ipAddress;
    private boolean isStandUp;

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

    private void reconnectSocket() {
        try {
            String URL = "http://"+ipAddress+":"+port;

            Log.e("URL",URL);
            mSocket = IO.socket(URL);
            mSocket.on(Socket.EVENT_CONNECT, onConnect);
            mSocket.on("game_no_enough", onGameNoEnough);
            mSocket.on("player_disconnected_six", onDisconnect);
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
            mSocket.on("player_reconnected_six",onPlayerReconnected);
            mSocket.on("other_player_reconnected_six",onOtherPlayerConnected);
            mSocket.on("refresh_six",onRefresh);
            mSocket.on("check_if_joined_player_pool", userJoinGroupCheckPool);
            mSocket.on("player_join_table_pool", onPlayerJoinTablePool);
            mSocket.on("six_pl_turn_card_pool", onSixplayerTurnCardPool);
            mSocket.on("dropped_game_six_pool", onDroppedGamePool);
            mSocket.on("declared_data_six_pool", onPlayerDeclareDataPool);
            mSocket.on("declared_final_six_pool", onDeclareGamePool);
            mSocket.on("update_amount_six_pool", onUpdateAmountPool);
            mSocket.on("player_reconnected_six_pool",onPlayerReconnectedPool);
            mSocket.on("other_player_reconnected_six_pool",onOtherPlayerConnectedPool);
            mSocket.connect();
        } catch (URISyntaxException e) {
            throw new RuntimeException(e);
        }
    }





    private void user_leave_table() {
        if (activity_timer_status) {

        } else {
            JSONObject jsonObject = null;
            if (!is_sit_clicked) {
                String userObj = "{left_user:" + mUsername + ",group:" + group_id + ",joined:" + false + ",btnno:" + sit_value + ",amount:" + 0 + "}";
                try {
                    jsonObject = new JSONObject(userObj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mSocket.emit("player_left_six_pl_game", jsonObject);
                Constants.player_left = true;
                for (int i = 0; i < Constants.number_of_table_joined.size(); i++) {
                    if (group_id.equals(Constants.number_of_table_joined.get(i).table_id)) {
                        Constants.number_of_table_joined.remove(i);
                        break;
                    }
                }
                getActivity().finish();
            } else {

                String leaveTableAmt = "{left_user:" + mUsername + ",group:" + group_id + ",joined:" + true + ",btnno:" + sit_value + ",amount:" + entered_amount + "}";

                try {
                    jsonObject = new JSONObject(leaveTableAmt);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                mSocket.emit("player_left_six_pl_game", jsonObject);
                Constants.player_left = true;

                for (int i = 0; i < Constants.number_of_table_joined.size(); i++) {
                    if (group_id.equals(Constants.number_of_table_joined.get(i).table_id)) {
                        Constants.number_of_table_joined.remove(i);
                        break;
                    }
                }
                getActivity().finish();
            }
        }
    }



    private void leaveAndJoin() {
        if (activity_timer_status) {

        } else {
            JSONObject jsonObject = null;
            if (!is_sit_clicked) {
                String userObj = "{left_user:" + mUsername + ",group:" + group_id + ",joined:" + false + ",btnno:" + sit_value + ",amount:" + 0 + "}";
                try {
                    jsonObject = new JSONObject(userObj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mSocket.emit("player_left", jsonObject);
                Constants.player_left = true;
                checkPointTableExist();
                mSocket.off();
                mSocket.disconnect();
                clearOnFinishGame();
                status_message.setVisibility(View.GONE);
                sit_here1.setVisibility(View.VISIBLE);
                sit_here2.setVisibility(View.VISIBLE);
                sit_here3.setVisibility(View.VISIBLE);
                sit_here4.setVisibility(View.VISIBLE);
                sit_here5.setVisibility(View.VISIBLE);
                sit_here6.setVisibility(View.VISIBLE);
                user1_layout.setVisibility(View.GONE);
                user2_layout.setVisibility(View.GONE);
                user3_layout.setVisibility(View.GONE);
                user4_layout.setVisibility(View.GONE);
                user5_layout.setVisibility(View.GONE);
                user6_layout.setVisibility(View.GONE);
            } else {

                String leaveTableAmt = "{left_user:" + mUsername + ",group:" + group_id + ",joined:" + true + ",btnno:" + sit_value + ",amount:" + entered_amount + "}";

                try {
                    jsonObject = new JSONObject(leaveTableAmt);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                mSocket.emit("player_left", jsonObject);
                Constants.player_left = true;
                checkPointTableExist();
                mSocket.off();
                mSocket.disconnect();
                clearOnFinishGame();
                status_message.setVisibility(View.GONE);
                sit_here1.setVisibility(View.VISIBLE);
                sit_here2.setVisibility(View.VISIBLE);
                sit_here3.setVisibility(View.VISIBLE);
                sit_here4.setVisibility(View.VISIBLE);
                sit_here5.setVisibility(View.VISIBLE);
                sit_here6.setVisibility(View.VISIBLE);
                user1_layout.setVisibility(View.GONE);
                user2_layout.setVisibility(View.GONE);
                user3_layout.setVisibility(View.GONE);
                user4_layout.setVisibility(View.GONE);
                user5_layout.setVisibility(View.GONE);
                user6_layout.setVisibility(View.GONE);
            }
        }
    }


    // Looks up another free table with the same point value and moves the player there.
    private void checkPointTableExist() {
        pd = new ProgressDialog(getActivity());
        pd.setMessage("\tLoading...");
        pd.setCancelable(false);
        pd.show();
        RequestParams params = new RequestParams();
        params.put("no_of_player", "6");
        params.put("point", pointValue);
        params.put("game", "Free Game");
        params.put("game_type", game_type);
        params.put("tableid", group_id);
        Log.e("Table Id",group_id);
        AsyncHttpClient client = new AsyncHttpClient();
        client.get(Constants.BASE_URL + "search_leave_join_table.php?", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                pd.dismiss();
                try {
                    String s1 = new String(response);
                    JSONObject jobj = new JSONObject(s1);
                    if (jobj.optString("status").equals("success")) {
                        JSONArray jsonArray = jobj.getJSONArray("table_details");
                        if (jsonArray.length() != 0) {

                            for (int i = 0; i < Constants.number_of_table_joined.size(); i++) {
                                if (group_id.equals(Constants.number_of_table_joined.get(i).table_id)) {
                                    Constants.number_of_table_joined.remove(i);
                                    break;
                                }
                            }


                            freePointRummyTableList.clear();
                            FreePointRummyTableDetail dic = new FreePointRummyTableDetail();
                            JSONObject jsonObject = jsonArray.optJSONObject(0);
                            dic.table_id = jsonObject.optString("table_id");
                            dic.table_name = jsonObject.optString("table_name");
                            dic.game_type = jsonObject.optString("game_type");
                            dic.point_value = jsonObject.optString("point_value");
                            dic.min_entry = jsonObject.optString("min_entry");
                            dic.status = jsonObject.optString("status");
                            dic.player_capacity = jsonObject.optString("player_capacity");
                            dic.game = jsonObject.optString("game");
                            dic.table_type = jsonObject.optString("table_type");
                            dic.pool = jsonObject.optString("pool");
                            dic.table_no = jsonObject.optString("table_no");
                            dic.creared_on = jsonObject.optString("creared_on");
                            dic.joker_type = jsonObject.optString("joker_type");
                            dic.table_status = jsonObject.optString("table_status");
                            dic.updated_on = jsonObject.optString("updated_on");
                            freePointRummyTableList.add(dic);


                            FreePointRummyTableDetail dicti = freePointRummyTableList.get(0);
                            String mintblentry = dicti.min_entry;
                            String capacity = dicti.player_capacity;
                            String id = dicti.table_id;
                            String gametype = dicti.game_type;
                            String game = dicti.game;
                            String tableName = dicti.table_name;
                            String poolAmount = dicti.pool;
                            String pointval = dicti.point_value;
                            Log.e("PoolAmount", poolAmount);

                            MultiTable table = new MultiTable();
                            table.table_id = id;
                            table.game_type = gametype;
                            table.table_min_entry = mintblentry;
                            table.table_type = game;
                            table.table_capacity = capacity;
                            table.table_name = tableName;
                            table.poolamount = poolAmount;
                            table.pointvalue = pointval;


                            if (jobj.optString("table_status").equalsIgnoreCase("Join")) {
                                int itemPos = 0;
                                if (Constants.number_of_table_joined.size() > 0) {
                                    Boolean isTableExist = false;
                                    for (int j = 0; j < Constants.number_of_table_joined.size(); j++) {

                                        if (Constants.number_of_table_joined.get(j).table_id.equals(table.table_id)) {
                                            isTableExist = true;
                                            itemPos = j;
                                            break;
                                        }
                                    }
                                    if (!isTableExist) {
                                        Constants.number_of_table_joined.add(table);
                                        itemPos = Constants.number_of_table_joined.size() - 1;
                                    }
                                } else {
                                    Constants.number_of_table_joined.add(table);
                                    itemPos = Constants.number_of_table_joined.size() - 1;
                                }
                                Intent intent = new Intent(getActivity(), FreePlayerBaseActivity.class);
                                intent.putExtra("Min_Table_Value", mintblentry);
                                intent.putExtra("Group_Id", id);
                                intent.putExtra("Position", itemPos);
                                intent.putExtra("Table_Name", tableName);
                                intent.putExtra("Pool_Amount", poolAmount);
                                intent.putExtra("pointValue", pointval);

                                getActivity().finish();
                                startActivityForResult(intent, 1);
                            } else {
                                final Dialog dialog = new Dialog(getActivity());
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                                dialog.setContentView(R.layout.dialog_join_new_table);
                                Button btnNotJoinTable = (Button) dialog.findViewById(R.id.btnNotJoinTable);
                                Button btnYesJoinTable = (Button) dialog.findViewById(R.id.btnYesJoinTable);
                                btnNotJoinTable.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        dialog.dismiss();
                                    }
                                });
                                btnYesJoinTable.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        int itemPos = 0;
                                        if (Constants.number_of_table_joined.size() > 0) {
                                            Boolean isTableExist = false;
                                            for (int j = 0; j < Constants.number_of_table_joined.size(); j++) {
                                                if (Constants.number_of_table_joined.get(j).table_id.equals(table.table_id)) {
                                                    isTableExist = true;
                                                    itemPos = j;
                                                    break;
                                                }
                                            }

                                            if (!isTableExist) {
                                                Constants.number_of_table_joined.add(table);
                                                itemPos = Constants.number_of_table_joined.size() - 1;
                                            }
                                        } else {
                                            Constants.number_of_table_joined.add(table);
                                            itemPos = Constants.number_of_table_joined.size() - 1;
                                        }
                                        Intent intent = new Intent(getActivity(), FreePlayerBaseActivity.class);
                                        intent.putExtra("Min_Table_Value", mintblentry);
                                        intent.putExtra("Group_Id", id);
                                        intent.putExtra("Position", itemPos);
                                        intent.putExtra("Table_Name", tableName);
                                        intent.putExtra("Pool_Amount", poolAmount);
                                        intent.putExtra("pointValue", pointval);

                                        getActivity().finish();
                                        startActivityForResult(intent, 1);
                                    }
                                });
                                dialog.show();
                            }
                        }
                    } else {
                        Toast.makeText(getActivity(), "Table not found please select different value", Toast.LENGTH_SHORT).show();
                        reconnectSocket();
                        is_sit_clicked = false;
                        isStandUp = true;


                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                pd.dismiss();
                Utility.callDialog("Sorry,Unable to connect. Please check your internet connection.", getActivity());
            }
        });
    }




    @Override
    public void onDetach() {
        super.onDetach();
        user_detach_table();
        mSocket.off();
        mSocket.disconnect();
    }


    private void user_detach_table() {
        if (activity_timer_status) {
        } else {
            JSONObject jsonObject = null;
            if (is_sit_clicked == false) {
                String userObj = "{left_user:" + mUsername + ",group:" + group_id + ",joined:" + false + ",btnno:" + sit_value + ",amount:" + 0 + "}";
                try {
                    jsonObject = new JSONObject(userObj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mSocket.emit("player_left_six_pl_game", jsonObject);
            } else {

                String leaveTableAmt = "{left_user:" + mUsername + ",group:" + group_id + ",joined:" + true + ",btnno:" + sit_value + ",amount:" + entered_amount + "}";
                try {
                    jsonObject = new JSONObject(leaveTableAmt);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mSocket.emit("player_left_six_pl_game", jsonObject);
            }
        }
    }
}
