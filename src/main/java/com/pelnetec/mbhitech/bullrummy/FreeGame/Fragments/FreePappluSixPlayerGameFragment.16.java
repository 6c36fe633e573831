package com.pelnetec.mbhitech.bullrummy.FreeGame.Fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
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
import io.socket.client.Socket;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FreePappluSixPlayerGameFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {


    TextView status_message;
    ProgressDialog pd;
    Button sit_here1, sit_here2, sit_here3, sit_here4, sit_here5, sit_here6;
    String table_name, group_id, game_type;
    double entered_amount;
    private Socket mSocket;
    private String mUsername;
    Boolean
            activity_timer_status,
            is_sit_clicked;
    int sit_value, poolamount;
    String pointValue;
    List<FreePointRummyTableDetail> freePointRummyTableList;
    private boolean isStandUp;
    ImageView leave_table;

    private void leaveAndJoin() {
        if (!activity_timer_status) {
            if (!is_sit_clicked) {
                String data = "{left_user:" + mUsername + ",group:" + group_id + ",joined:false,btnno:" + sit_value + ",amount:0" + "}";
                JSONObject object = null;
                try {
                    object = new JSONObject(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mSocket.emit("player_left", object);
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
                String data = "{left_user:" + mUsername + ",group:" + group_id + ",joined:true,btnno:" + sit_value + ",amount:" + entered_amount + "}";
                JSONObject object = null;
                try {
                    object = new JSONObject(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mSocket.emit("player_left", object);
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

    // Looks up a table with the same settings and moves the player to it.
    private void checkPointTableExist() {

        pd = new ProgressDialog(getActivity());
        pd.setMessage("\tLoading...");
        pd.setCancelable(false);
        pd.show();

        String url = Constants.BASE_URL + "search_leave_join_table.php?";
        RequestParams params = new RequestParams();
        params.put("no_of_player", "6");
        params.put("point", pointValue);
        params.put("game", "Free Game");
        params.put("game_type", game_type);
        params.put("tableid", group_id);
        Log.e("Table Id", group_id);
        AsyncHttpClient client = new AsyncHttpClient();
        client.get(url, params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                pd.dismiss();
                try {
                    String response = new String(responseBody);
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optString("status").equals("success")) {

                        JSONArray jsonArray = jsonObject.getJSONArray("table_details");
                        if (jsonArray.length() != 0) {
                            for (int i = 0; i < Constants.number_of_table_joined.size(); i++) {
                                if (group_id.equals(Constants.number_of_table_joined.get(i).table_id)) {
                                    Constants.number_of_table_joined.remove(i);
                                    break;
                                }
                            }
                            freePointRummyTableList.clear();
                            FreePointRummyTableDetail freePointRummyTableDetail = new FreePointRummyTableDetail();
                            JSONObject client_jsonObject = jsonArray.optJSONObject(0);
                            freePointRummyTableDetail.table_id = client_jsonObject.optString("table_id");
                            freePointRummyTableDetail.table_name = client_jsonObject.optString("table_name");
                            freePointRummyTableDetail.game_type = client_jsonObject.optString("game_type");
                            freePointRummyTableDetail.point_value = client_jsonObject.optString("point_value");
                            freePointRummyTableDetail.min_entry = client_jsonObject.optString("min_entry");
                            freePointRummyTableDetail.status = client_jsonObject.optString("status");
                            freePointRummyTableDetail.player_capacity = client_jsonObject.optString("player_capacity");
                            freePointRummyTableDetail.game = client_jsonObject.optString("game");
                            freePointRummyTableDetail.table_type = client_jsonObject.optString("table_type");
                            freePointRummyTableDetail.pool = client_jsonObject.optString("pool");
                            freePointRummyTableDetail.table_no = client_jsonObject.optString("table_no");
                            freePointRummyTableDetail.creared_on = client_jsonObject.optString("creared_on");
                            freePointRummyTableDetail.joker_type = client_jsonObject.optString("joker_type");
                            freePointRummyTableDetail.table_status = client_jsonObject.optString("table_status");
                            freePointRummyTableDetail.updated_on = client_jsonObject.optString("updated_on");
                            freePointRummyTableList.add(freePointRummyTableDetail);
                            FreePointRummyTableDetail details = freePointRummyTableList.get(0);
                            final String table_min_value = details.min_entry;
                            final String capacity_string = details.player_capacity;
                            final String table_id = details.table_id;
                            final String game_type = details.game_type;
                            final String game = details.game;
                            final String tbl_name = details.table_name;
                            final String pool = details.pool;
                            final String pointvalue = details.point_value;
                            Log.e("PoolAmount", pool);
                            final MultiTable multiTable = new MultiTable();
                            multiTable.table_id = table_id;
                            multiTable.game_type = game_type;
                            multiTable.table_min_entry = table_min_value;
                            multiTable.table_type = game;
                            multiTable.table_capacity = capacity_string;
                            multiTable.table_name = tbl_name;
                            multiTable.poolamount = pool;
                            multiTable.pointvalue = pointvalue;
                            String table_status = jsonObject.optString("table_status");
                            int pos = 0;
                            if (table_status.equalsIgnoreCase("Join")) {
                                Boolean joinedStatus = false;
                                if (Constants.number_of_table_joined.size() > 0) {
                                    for (int i = 0; i < Constants.number_of_table_joined.size(); i++) {
                                        if (Constants.number_of_table_joined.get(i).table_id.equals(multiTable.table_id)) {
                                            joinedStatus = true;
                                            pos = i;
                                            break;
                                        }
                                    }
                                    if (!joinedStatus) {
                                        Constants.number_of_table_joined.add(multiTable);
                                        pos = Constants.number_of_table_joined.size() - 1;
                                    }
                                } else {
                                    Constants.number_of_table_joined.add(multiTable);
                                    pos = Constants.number_of_table_joined.size() - 1;
                                }
                                Intent intent = new Intent(getActivity(), FreePlayerBaseActivity.class);
                                intent.putExtra("Min_Table_Value", table_min_value);
                                intent.putExtra("Group_Id", table_id);
                                intent.putExtra("Position", pos);
                                intent.putExtra("Table_Name", tbl_name);
                                intent.putExtra("Pool_Amount", pool);
                                intent.putExtra("pointValue", pointvalue);
                                getActivity().finish();
                                startActivityForResult(intent, 1);
                            } else {
                                final Dialog d = new Dialog(getActivity());
                                d.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                d.setContentView(R.layout.dialog_join_new_table);
                                Button cancel = (Button) d.findViewById(R.id.btnNotJoinTable);
                                Button accept = (Button) d.findViewById(R.id.btnYesJoinTable);
                                cancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        d.dismiss();
                                    }
                                });
                                accept.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        d.dismiss();
                                        int pos = 0;
                                        Boolean joinedStatus = false;
                                        if (Constants.number_of_table_joined.size() > 0) {
                                            for (int i = 0; i < Constants.number_of_table_joined.size(); i++) {
                                                if (Constants.number_of_table_joined.get(i).table_id.equals(multiTable.table_id)) {
                                                    joinedStatus = true;
                                                    pos = i;
                                                    break;
                                                }
                                            }
                                            if (!joinedStatus) {
                                                Constants.number_of_table_joined.add(multiTable);
                                                pos = Constants.number_of_table_joined.size() - 1;
                                            }
                                        } else {
                                            Constants.number_of_table_joined.add(multiTable);
                                            pos = Constants.number_of_table_joined.size() - 1;
                                        }
                                        Intent intent = new Intent(getActivity(), FreePlayerBaseActivity.class);
                                        intent.putExtra("Min_Table_Value", table_min_value);
                                        intent.putExtra("Group_Id", table_id);
                                        intent.putExtra("Position", pos);
                                        intent.putExtra("Table_Name", tbl_name);
                                        intent.putExtra("Pool_Amount", pool);
                                        intent.putExtra("pointValue", pointvalue);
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
                        is_sit_clicked = false;
                        isStandUp = true;
                    }


                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                pd.dismiss();
                Utility.callDialog("Sorry,Unable to connect. Please check your internet connection.", getActivity());
            }

        });

    }

    private void playGameConfirmationDialog() {
        final Dialog d = new Dialog(getActivity());
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        d.setContentView(R.layout.dialog_confirmation);
        TextView txtDialogTitle = (TextView) d.findViewById(R.id.txtDialogTitle);
        TextView txtDialogMessage = (TextView) d.findViewById(R.id.txtDialogMessage);
        Button btnDialogNo = (Button) d.findViewById(R.id.btnDialogNo);
        Button btnDialogYes = (Button) d.findViewById(R.id.btnDialogYes);
        txtDialogTitle.setText("Rummy Sahara");
        txtDialogMessage.setText("Do you want to play this game ?");
        btnDialogNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });
        btnDialogYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
                playGame();
            }
        });
        d.show();
    }

    private void shareGameConfirmationDialog() {
        final Dialog d = new Dialog(getActivity());
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        d.setContentView(R.layout.dialog_confirmation);
        TextView txtDialogTitle = (TextView) d.findViewById(R.id.txtDialogTitle);
        TextView txtDialogMessage = (TextView) d.findViewById(R.id.txtDialogMessage);
        Button btnDialogNo = (Button) d.findViewById(R.id.btnDialogNo);
        Button btnDialogYes = (Button) d.findViewById(R.id.btnDialogYes);
        txtDialogTitle.setText("Rummy Sahara");
        txtDialogMessage.setText("Do you want to share prize ?");
        btnDialogNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });
        btnDialogYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
                sharePrize();
            }
        });
        d.show();
    }

    private void user_leave_table() {

        if (!activity_timer_status) {
            if (!is_sit_clicked) {
                String data = "{left_user:" + mUsername + ",group:" + group_id + ",joined:false,btnno:" + sit_value + ",amount:0" + "}";
                JSONObject object = null;
                try {
                    object = new JSONObject(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mSocket.emit("player_left_six_pl_game", object);
                Constants.player_left = true;
                for (int i = 0; i < Constants.number_of_table_joined.size(); i++) {
                    if (group_id.equals(Constants.number_of_table_joined.get(i).table_id)) {
                        Constants.number_of_table_joined.remove(i);
                        break;
                    }
                }
                getActivity().finish();
            } else {
                String data = "{left_user:" + mUsername + ",group:" + group_id + ",joined:true,btnno:" + sit_value + ",amount:" + entered_amount + "}";
                JSONObject object = null;
                try {
                    object = new JSONObject(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mSocket.emit("player_left_six_pl_game", object);
                Constants.player_left = true;
                for (int i = 0; i < Constants.number_of_table_joined.size(); i++) {
                    if (group_id.equals(Constants.number_of_table_joined.get(i).table_id)) {
                        Constants.number_of_table_joined.remove(i);
                        break;
                    }
                }
                getActivity().finish();
            }
        } else {
            leave_table.setEnabled(false);
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        user_detach_table();
        mSocket.off();
        mSocket.disconnect();
    }

    private void user_detach_table() {

        if (!activity_timer_status) {
            if (!is_sit_clicked) {
                String data = "{left_user:" + mUsername + ",group:" + group_id + ",joined:false,btnno:" + sit_value + ",amount:0" + "}";
                JSONObject object = null;
                try {
                    object = new JSONObject(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mSocket.emit("player_left_six_pl_game", object);

            } else {
                String data = "{left_user:" + mUsername + ",group:" + group_id + ",joined:true,btnno:" + sit_value + ",amount:" + entered_amount + "}";
                JSONObject object = null;
                try {
                    object = new JSONObject(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mSocket.emit("player_left_six_pl_game", object);

            }
        } else {
            leave_table.setEnabled(false);
        }

    }

    ImageView animateCard, discardAnimationImage, showAnimatedCard;
    private class MyAnimationListener implements Animation.AnimationListener {

        @Override
        public void onAnimationEnd(Animation animation) {
            animateCard.clearAnimation();
            animateCard.setVisibility(View.GONE);
            showAnimatedCard.clearAnimation();
            showAnimatedCard.setVisibility(View.GONE);
            discardAnimationImage.clearAnimation();
            discardAnimationImage.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationStart(Animation animation) {
        }
    }

    Button finish;
    RelativeLayout user1_layout, user2_layout, user3_layout, user4_layout, user5_layout, user6_layout;
}
