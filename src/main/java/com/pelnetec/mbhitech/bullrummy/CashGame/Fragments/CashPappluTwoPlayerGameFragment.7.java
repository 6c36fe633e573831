package com.pelnetec.mbhitech.bullrummy.CashGame.Fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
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
import com.pelnetec.mbhitech.bullrummy.CashGame.Activity.CashPlayerBaseActivity;
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.FreeGame.FreePointRummyGetterSetter.FreePointRummyTableDetail;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.MultiTable;
import com.pelnetec.mbhitech.bullrummy.R;
import com.pelnetec.mbhitech.bullrummy.Utility.Utility;

import cz.msebera.android.httpclient.Header;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CashPappluTwoPlayerGameFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {
    Button sit_below, sit_up, finish;
    private Socket mSocket;
    private String mUsername;
    String ipAddress, port;
    RelativeLayout user_one_layout, user_two_layout;
    int sit_value, poolamount;
    boolean isStandUp;
    String group_id, table_name, game_type, pointValue;
    ProgressDialog pd;
    TextView status_message;
    double entered_amount;
    private Boolean is_sit_clicked;
    Boolean activity_timer_status;
    List<FreePointRummyTableDetail> freePointRummyTableList;

    private void reconnectSocket() {
        try{
            String url="http://"+ipAddress+":"+port;
            Log.e("URL",url);
            mSocket = IO.socket(url);
            mSocket.on(Socket.EVENT_CONNECT,onConnect);
            mSocket.on("player_disconnected",onDisconnect);
            mSocket.on("game_no_enough",onGameNoEnough);
            mSocket.emit("player_exist_in_table", mUsername, group_id);
            mSocket.on("player_connecting_to_table",onPlayerConnectTable);
            mSocket.on("player_not_connecting_to_table",onPlayerNotConnectTable);
            mSocket.on("user1_join_group_check", userJoinGroupCheck);
            mSocket.on("user1_join_group_check_pool", userJoinGroupCheckPool);
            mSocket.on("user1_join_group_check_watch", userJoinGroupCheckWatch);
            mSocket.on("user1_join_group",userJoinGroup);
            mSocket.on("firstcard",firstCard);
            mSocket.on("turn", gameTurn);
            mSocket.on("timer", turnTimer);
            mSocket.on("update_player_groups_sort", updatePlayerGroupSort);
            mSocket.on("group_limit", groupLimit);
            mSocket.on("open_card",openCardOnDiscard);
            mSocket.on("open_close_click_count", openCloseClickCount);
            mSocket.on("pick_close_card", onPickOpenOrCloseCard);
            mSocket.on("update_hand_cards", updateHandCardsAfterDiscard);
            mSocket.on("finish_card", onFinishCard);
            mSocket.on("declared", onDeclared);
            mSocket.on("declared_data", onDeclaredData);
            mSocket.on("declared_final", onFinalDeclare);
            mSocket.on("game_finished", onGameFinished);
            mSocket.on("player_left", onPlayerLeaveTable);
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
            mSocket.on("user1_join_group_check_watch_pool", userJoinGroupCheckWatchPool);
            mSocket.connect();
        }catch(URISyntaxException e){
            throw new RuntimeException(e);
        }
    }

    private Emitter.Listener onConnect;
    private Emitter.Listener onGameNoEnough;
    private Emitter.Listener onDisconnect;
    private Emitter.Listener onPlayerNotConnectTable;
    private Emitter.Listener onPlayerConnectTable;
    private Emitter.Listener onUpdateAmountOther;
    private Emitter.Listener onOtherPlayerConnected;
    private Emitter.Listener onOtherPlayerConnectedPool;
    private Emitter.Listener onUserLowBalance;
    private Emitter.Listener onUpdateAmount;
    private Emitter.Listener onPlayerLeaveTable;
    private Emitter.Listener updateHandCardsAfterDiscard;
    private Emitter.Listener openCardOnDiscard;
    private Emitter.Listener onFinishCard;
    private Emitter.Listener onDeclaredData;
    private Emitter.Listener onDeclared;
    private Emitter.Listener onFinalDeclare;
    private Emitter.Listener onShowGameData;
    private Emitter.Listener onShowPoolGameData;
    private Emitter.Listener onRefresh;
    private Emitter.Listener onGameFinished;
    private Emitter.Listener groupLimit;
    private Emitter.Listener updatePlayerGroupSort;
    private Emitter.Listener turnTimer;
    private Emitter.Listener gameTurn;
    private Emitter.Listener firstCard;
    private Emitter.Listener userJoinGroup;
    private Emitter.Listener userPoolJoinGroup;
    private Emitter.Listener userJoinGroupCheck;
    private Emitter.Listener userJoinGroupCheckPool;
    private Emitter.Listener openCloseClickCount;
    private Emitter.Listener onPickOpenOrCloseCard;
    private Emitter.Listener userJoinGroupCheckWatch;
    private Emitter.Listener userJoinGroupCheckWatchPool;
    private Emitter.Listener onPlayerReconnected;
    private Emitter.Listener onPlayerReconnectedPool;
    private Emitter.Listener onUpdatePoolAmount;
    private Emitter.Listener onUpdatePoolAmountOther;
    private Emitter.Listener onDroppedGame;
    private Emitter.Listener onDroppedPoolGame;

    private void leaveAndJoin() {
        if(!activity_timer_status){
            if(is_sit_clicked==false){
                String userdata = "{left_user:"+mUsername +",group:" +
                        group_id+",joined:false,btnno:"+sit_value+",amount:"+0+""+"}";
                JSONObject obj=null;
                try {
                    obj = new JSONObject(userdata);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mSocket.emit("player_left",obj);
                Constants.player_left=true;
                checkPointTableExist();
                mSocket.off();
                mSocket.disconnect();
                clearOnFinishGame();
                status_message.setVisibility(View.GONE);
                sit_below.setVisibility(View.VISIBLE);
                sit_up.setVisibility(View.VISIBLE);
                user_one_layout.setVisibility(View.GONE);
                user_two_layout.setVisibility(View.GONE);
            }else{
                JSONObject obj1=null;
                String userdata1 = "{left_user:"+mUsername +",group:" +
                        group_id+",joined:true,btnno:"+sit_value+",amount:"+entered_amount+""+"}";
                try {
                    obj1 = new JSONObject(userdata1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                    mSocket.emit("player_left",obj1);
                    Constants.player_left=true;
                    checkPointTableExist();
                    mSocket.off();
                    mSocket.disconnect();
                    clearOnFinishGame();
                    status_message.setVisibility(View.GONE);
                    sit_below.setVisibility(View.VISIBLE);
                    sit_up.setVisibility(View.VISIBLE);
                    user_one_layout.setVisibility(View.GONE);
                    user_two_layout.setVisibility(View.GONE);

            }
        }
    }


    private void checkPointTableExist() {
        pd = new ProgressDialog(getActivity());
        pd.setMessage("\tLoading...");
        pd.setCancelable(false);
        pd.show();
        RequestParams params = new RequestParams();
        params.put("no_of_player", "2");
        params.put("point", pointValue);
        params.put("game", "Cash Game");
        params.put("game_type", game_type);
        params.put("tableid", group_id);
        Log.e("Table Id",group_id);
        AsyncHttpClient client = new AsyncHttpClient();
        client.get(Constants.BASE_URL + "search_leave_join_table.php?", params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int status_code, Header[] header, byte[] response) {
                pd.dismiss();
                try {
                    String json_string = new String(response);
                    JSONObject json = new JSONObject(json_string);
                    if (json.optString("status").equals("success")) {
                        JSONArray jArray = json.getJSONArray("table_details");
                        if(jArray.length()!=0){
                            // Drop the table being left from the joined-tables list
                            for (int i = 0; i < Constants.number_of_table_joined.size(); i++) {
                                if (group_id.equals(Constants.number_of_table_joined.get(i).table_id) ) {
                                    Constants.number_of_table_joined.remove(i);
                                    break;
                                }
                            }
                            freePointRummyTableList.clear();
                            FreePointRummyTableDetail freePointRummyTableDetail = new FreePointRummyTableDetail();
                            JSONObject jsonObject = jArray.optJSONObject(0);
                            freePointRummyTableDetail.table_id = jsonObject.optString("table_id");
                            freePointRummyTableDetail.table_name = jsonObject.optString("table_name");
                            freePointRummyTableDetail.game_type = jsonObject.optString("game_type");
                            freePointRummyTableDetail.point_value = jsonObject.optString("point_value");
                            freePointRummyTableDetail.min_entry = jsonObject.optString("min_entry");
                            freePointRummyTableDetail.status = jsonObject.optString("status");
                            freePointRummyTableDetail.player_capacity = jsonObject.optString("player_capacity");
                            freePointRummyTableDetail.game = jsonObject.optString("game");
                            freePointRummyTableDetail.table_type = jsonObject.optString("table_type");
                            freePointRummyTableDetail.pool = jsonObject.optString("pool");
                            freePointRummyTableDetail.table_no = jsonObject.optString("table_no");
                            freePointRummyTableDetail.creared_on = jsonObject.optString("creared_on");
                            freePointRummyTableDetail.joker_type = jsonObject.optString("joker_type");
                            freePointRummyTableDetail.table_status = jsonObject.optString("table_status");
                            freePointRummyTableDetail.updated_on = jsonObject.optString("updated_on");
                            freePointRummyTableList.add(freePointRummyTableDetail);
                            FreePointRummyTableDetail freePointRummy = freePointRummyTableList.get(0);
                            String table_min_entry = "", table_type = "", table_capacity = "", table_id = "", table_name = "", game_type = "", poolamount = "", pointvalue = "";
                            table_type = freePointRummy.game;
                            game_type = freePointRummy.game_type;
                            table_min_entry = freePointRummy.min_entry;
                            table_capacity = freePointRummy.player_capacity;
                            table_id = freePointRummy.table_id;
                            table_name = freePointRummy.table_name;
                            poolamount = freePointRummy.pool;
                            pointvalue = freePointRummy.point_value;
                            Log.e("PoolAmount", poolamount);

                            final String min_entry_str = table_min_entry;
                            final String group_id = table_id;
                            final String table_name_str = table_name;
                            final String pool_amount = poolamount;
                            final String pointValue1 = pointvalue;
                            MultiTable multiTable = new MultiTable();
                            multiTable.table_id = table_id;
                            multiTable.game_type = game_type;
                            multiTable.table_min_entry = min_entry_str;
                            multiTable.table_type = table_type;
                            multiTable.table_capacity = table_capacity;
                            multiTable.table_name = table_name_str;
                            multiTable.poolamount = pool_amount;
                            multiTable.pointvalue = pointValue1;
                            int  pos = 0;
                            if (json.optString("table_status").equalsIgnoreCase("Join")) {
                                Boolean table_exist = false;
                                if (Constants.number_of_table_joined.size() > 0) {
                                    for (int i = 0; i < Constants.number_of_table_joined.size(); i++) {
                                        if (Constants.number_of_table_joined.get(i).table_id.equals(multiTable.table_id)) {
                                            table_exist = true;
                                            pos = i;
                                            break;
                                        }
                                    }

                                    if (!table_exist) {
                                        Constants.number_of_table_joined.add(multiTable);
                                        pos = Constants.number_of_table_joined.size() - 1;
                                    }
                                } else {
                                    Constants.number_of_table_joined.add(multiTable);
                                    pos = Constants.number_of_table_joined.size() - 1;
                                }

                                Intent intent = new Intent(getActivity(), CashPlayerBaseActivity.class);
                                intent.putExtra("Min_Table_Value", min_entry_str);
                                intent.putExtra("Group_Id", group_id);
                                intent.putExtra("Position", pos);
                                intent.putExtra("Table_Name", table_name_str);
                                intent.putExtra("Pool_Amount", pool_amount);
                                intent.putExtra("pointValue", pointValue1);
                                getActivity().finish();
                                startActivityForResult(intent, 1);
                            } else {
                                final Dialog d = new Dialog(getActivity());
                                d.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                d.setContentView(R.layout.dialog_join_new_table);
                                Button NotJoin = (Button) d.findViewById(R.id.btnNotJoinTable);
                                Button YesJoin = (Button) d.findViewById(R.id.btnYesJoinTable);
                                NotJoin.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        d.dismiss();
                                    }
                                });
                                YesJoin.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        d.dismiss();
                                        Boolean table_exist = false;
                                        int pos = 0;
                                        if (Constants.number_of_table_joined.size() > 0) {
                                            for (int i = 0; i < Constants.number_of_table_joined.size(); i++) {
                                                if (Constants.number_of_table_joined.get(i).table_id.equals(multiTable.table_id)) {
                                                    table_exist = true;
                                                    pos = i;
                                                    break;
                                                }
                                            }

                                            if (!table_exist) {
                                                Constants.number_of_table_joined.add(multiTable);
                                                pos = Constants.number_of_table_joined.size() - 1;
                                            }
                                        } else {
                                            Constants.number_of_table_joined.add(multiTable);
                                            pos = Constants.number_of_table_joined.size() - 1;
                                        }
                                        Intent intent = new Intent(getActivity(), CashPlayerBaseActivity.class);
                                        intent.putExtra("Min_Table_Value", min_entry_str);
                                        intent.putExtra("Group_Id", group_id);
                                        intent.putExtra("Position", pos);
                                        intent.putExtra("Table_Name", table_name_str);
                                        intent.putExtra("Pool_Amount", pool_amount);
                                        intent.putExtra("pointValue", pointValue1);
                                        getActivity().finish();
                                        startActivityForResult(intent, 1);
                                    }
                                });
                                d.show();
                            }
                        }
                    } else {
                        Toast.makeText(getActivity(), "Table not found please select different value", Toast.LENGTH_SHORT).show();
                        reconnectSocket();
                        is_sit_clicked=false;
                        isStandUp=true;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int status_code, Header[] header, byte[] errorResponse, Throwable e) {
                pd.dismiss();
                Utility.callDialog("Sorry,Unable to connect. Please check your internet connection.", getActivity());
            }
        });
    }

}
