package com.pelnetec.mbhitech.bullrummy.FreeGame.Fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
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
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FreePappluTwoPlayerGameFragment extends Fragment implements View.OnClickListener,View.OnTouchListener {
    private String mUsername;
    SharedPreferences preference;
    private Socket mSocket;
    ProgressDialog pd;
    List<FreePointRummyTableDetail> freePointRummyTableList;
    Dialog cdialog;
    WebView loading1, loading2;
    int sit_value;
    Boolean is_dialog_button_clicked,activity_timer_status;
    Context context;
    RelativeLayout user_one_layout, user_two_layout;
    Button sit_below, sit_up, finish;
    TextView status_message;
    private Boolean is_sit_clicked;
    String group_id,game_type,pointValue,table_name,amount_str,min_table_value;
    int poolamt;
    double entered_amount;
    int poolamount,player_poolamount;
    boolean isStandUp =false;

    private void leaveAndJoin() {
        if (!activity_timer_status) {
            if (is_sit_clicked==false){
            String nameStr = "{left_user:"+mUsername+",group:"+group_id+",joined:"+false+",btnno:"+sit_value+",amount:"+0+"}";
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(nameStr);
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
                sit_below.setVisibility(View.VISIBLE);
                sit_up.setVisibility(View.VISIBLE);
                user_one_layout.setVisibility(View.GONE);
                user_two_layout.setVisibility(View.GONE);
        }else {
                String nameStr = "{left_user:"+mUsername+",group:"+group_id+",joined:"+true+",btnno:"+sit_value+",amount:"+entered_amount+"}";
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(nameStr);
                } catch (JSONException e) {
                    e.printStackTrace();;
                }
                mSocket.emit("player_left", jsonObject);
                Constants.player_left = true;
                checkPointTableExist();
                mSocket.off();
                mSocket.disconnect();
                clearOnFinishGame();
                status_message.setVisibility(View.GONE);
                sit_below.setVisibility(View.VISIBLE);
                sit_up.setVisibility(View.VISIBLE);
                user_one_layout.setVisibility(View.GONE);
                user_two_layout.setVisibility(View.GONE);
            }}
        }


    private void checkPointTableExist() {
        // Showing progress dialog before making http request
        pd = new ProgressDialog(this.getActivity());
        pd.setMessage("\tLoading...");
        pd.setCancelable(false);
        pd.show();

        // Making a request to url and getting response
        RequestParams params = new RequestParams();
        params.put("no_of_player","2");
        params.put("point",pointValue);
        params.put("game","Free Game");
        params.put("game_type",game_type);
        AsyncHttpClient client = new AsyncHttpClient();
        client.get(Constants.BASE_URL + "search_player_table.php?", params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                // Hide Progress Dialog
                pd.dismiss();

                String str = new String(responseBody);

                try {

                    JSONObject jsonObject = new JSONObject(str);
                    if (jsonObject.optString("status").equals("success")) {
                        JSONArray jsonArrayTable = jsonObject.getJSONArray("table_details");
                        if (jsonArrayTable.length() != 0) {

                            for (int i = 0; i < Constants.number_of_table_joined.size(); i++) {
                                if (group_id.equals(Constants.number_of_table_joined.get(i).table_id)) {
                                    // Model Class on the Position remove
                                    Constants.number_of_table_joined.remove(i);
                                    break;
                                }
                            }

                            freePointRummyTableList.clear();
                            // Parse all array data and set to Model Class
                            FreePointRummyTableDetail model = new FreePointRummyTableDetail();
                            JSONObject jsonObject2 = jsonArrayTable.optJSONObject(0);
                            model.table_id = (jsonObject2.optString("table_id"));
                            model.table_name = (jsonObject2.optString("table_name"));
                            model.game_type = (jsonObject2.optString("game_type"));
                            model.point_value = (jsonObject2.optString("point_value"));
                            model.min_entry = (jsonObject2.optString("min_entry"));
                            model.status = (jsonObject2.optString("status"));
                            model.player_capacity = (jsonObject2.optString("player_capacity"));
                            model.game = (jsonObject2.optString("game"));
                            model.table_type = (jsonObject2.optString("table_type"));
                            model.pool = (jsonObject2.optString("pool"));
                            model.table_no = (jsonObject2.optString("table_no"));
                            model.creared_on = (jsonObject2.optString("creared_on"));
                            model.joker_type = (jsonObject2.optString("joker_type"));
                            model.table_status = (jsonObject2.optString("table_status"));
                            model.updated_on = (jsonObject2.optString("updated_on"));
                            freePointRummyTableList.add(model);

                            FreePointRummyTableDetail freePointRummyTableDetail = freePointRummyTableList.get(0);
                            String  table_min_entry = freePointRummyTableDetail.min_entry;
                            String table_capacity = freePointRummyTableDetail.player_capacity;
                            String table_id = freePointRummyTableDetail.table_id;
                            String game_type = freePointRummyTableDetail.game_type;
                            String table_type = freePointRummyTableDetail.game;
                            String table_name = freePointRummyTableDetail.table_name;
                            String PoolAmount = freePointRummyTableDetail.pool;
                            String pointValue = freePointRummyTableDetail.point_value;
                            Log.e("PoolAmount", PoolAmount);

                            final MultiTable multiTable = new MultiTable();
                            multiTable.table_id = table_id;
                            multiTable.game_type = game_type;
                            multiTable.table_min_entry = table_min_entry;
                            multiTable.table_type = table_type;
                            multiTable.table_capacity = table_capacity;
                            multiTable.table_name = table_name;
                            multiTable.poolamount = PoolAmount;
                            multiTable.pointvalue = pointValue;

                            if (jsonObject.optString("table_status").equalsIgnoreCase("Join")) {

                                int position = 0;
                                Boolean alreadyAdded = false;

                                if (Constants.number_of_table_joined.size() > 0) {
                                    for (int i = 0; i < Constants.number_of_table_joined.size(); i++) {
                                        if (Constants.number_of_table_joined.get(i).table_id.equals(multiTable.table_id)) {
                                            alreadyAdded = true;
                                            position = i;
                                            break;
                                        }
                                    }

                                    if (!alreadyAdded) {
                                        Constants.number_of_table_joined.add(multiTable);
                                        position =Constants.number_of_table_joined.size()-1;
                                    }
                                } else {
                                    Constants.number_of_table_joined.add(multiTable);
                                    position =Constants.number_of_table_joined.size()-1;
                                }

                                Intent intent = new Intent(getActivity(), FreePlayerBaseActivity.class);
                                intent.putExtra("Min_Table_Value", table_min_entry);
                                intent.putExtra("Group_Id", table_id);
                                intent.putExtra("Position", position);
                                intent.putExtra("Table_Name", table_name);
                                intent.putExtra("Pool_Amount", PoolAmount);
                                intent.putExtra("pointValue", pointValue);

                                FreePappluTwoPlayerGameFragment.this.getActivity().finish();
                                startActivityForResult(intent, 1);

                            } else {


                                final Dialog d = new Dialog(getActivity());
                                d.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                d.setContentView(R.layout.dialog_join_new_table);

                                Button already_join_ok_noJoin = (Button) d.findViewById(R.id.btnNotJoinTable);
                                Button YesJoinTable = (Button) d.findViewById(R.id.btnYesJoinTable);

                                already_join_ok_noJoin.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        d.dismiss();
                                    }
                                });

                                YesJoinTable.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        d.dismiss();
                                        int position = 0;
                                        Boolean alreadyAdded = false;

                                        if (Constants.number_of_table_joined.size() > 0) {
                                            for (int i = 0; i < Constants.number_of_table_joined.size(); i++) {
                                                if (Constants.number_of_table_joined.get(i).table_id.equals(multiTable.table_id)) {
                                                    alreadyAdded = true;
                                                    position = i;
                                                    break;
                                                }
                                            }

                                            if (!alreadyAdded) {
                                                Constants.number_of_table_joined.add(multiTable);
                                                position =Constants.number_of_table_joined.size()-1;
                                            }
                                        } else {
                                            Constants.number_of_table_joined.add(multiTable);
                                            position =Constants.number_of_table_joined.size()-1;
                                        }

                                        Intent intent = new Intent(getActivity(), FreePlayerBaseActivity.class);
                                        intent.putExtra("Min_Table_Value", table_min_entry);
                                        intent.putExtra("Group_Id", table_id);
                                        intent.putExtra("Position", position);
                                        intent.putExtra("Table_Name", table_name);
                                        intent.putExtra("Pool_Amount", PoolAmount);
                                        intent.putExtra("pointValue", pointValue);

                                        FreePappluTwoPlayerGameFragment.this.getActivity().finish();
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


                } catch (JSONException jse) {
                    jse.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Hide Progress Dialog
                pd.dismiss();
                Utility.callDialog("Sorry,Unable to connect. Please check your internet connection.",getActivity());
            }
        });
    }

    private void calldialog() {

        cdialog = new Dialog(context);
        cdialog.setContentView(R.layout.dialog_layout);
        cdialog.setCanceledOnTouchOutside(false);
        TextView t1 = (TextView) cdialog.findViewById(R.id.txt_min_balance);
        TextView t2 = (TextView) cdialog.findViewById(R.id.txt_max_balance);
        TextView t5 = (TextView) cdialog.findViewById(R.id.textPointValue);
        TextView TxtTableName = (TextView) cdialog.findViewById(R.id.txtTableName);
        TextView txtType = (TextView) cdialog.findViewById(R.id.txtType);
        t1.setText(min_table_value);
        final TextView t3 = (TextView) cdialog.findViewById(R.id.txt_available_balance);
        t3.setText(String.format("%.2f", Double.parseDouble(preference.getString("PLAY_CHIPS", "0"))));
        t5.setText(pointValue);
        TxtTableName.setText(table_name);
        txtType.setText(game_type);

        final int min_balance = Integer.parseInt(min_table_value);
        t2.setText(""+min_balance*10);
        final double max_balance = Double.parseDouble(t2.getText().toString());
        final double avl_balance = Double.parseDouble(t3.getText().toString());

        cdialog.show();
        mSocket.emit("player_connecting_to_table", mUsername, group_id, sit_value);
        // Gives up the seat after 15 seconds unless a dialog button was pressed
        final Timer t = new Timer();
        t.scheduleAtFixedRate(new TimerTask() {
            int TimeCounter = 0;

            @Override
            public void run() {
                if (getActivity() == null) {
                    return;
                } else {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (TimeCounter == 15) {
                                is_sit_clicked = false;
                                t.cancel();
                                cdialog.dismiss();
                                mSocket.emit("player_not_connecting_to_table", mUsername, group_id, sit_value);
                            } else {
                                if (is_dialog_button_clicked) {
                                    t.cancel();
                                }
                                System.out.print("timer:" + TimeCounter);
                                System.out.println("is_dialog_button_clicked:" + is_dialog_button_clicked);
                                TimeCounter = TimeCounter + 1;
                            }

                        }
                    });
                }
            }
        }, 0, 1000);

        final EditText amount = (EditText) cdialog.findViewById(R.id.etxt_amount);
        amount.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int otpAmount = 0;

                if (!s.toString().equals("")){
                    otpAmount = Integer.parseInt(s.toString());
                }
                if (otpAmount < min_balance || otpAmount > max_balance || otpAmount > avl_balance) {
                    amount.setError("Please Enter Valid Amount");
                }
            }
        });

        final Button btn_ok = (Button) cdialog.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Constants.onGameLoby = true;
                is_dialog_button_clicked = true;
                is_sit_clicked = true;

                amount_str = amount.getText().toString();
                player_poolamount = poolamt;
                if (amount_str.equals("")) {
                    int amtfeed = min_balance*10;
                    if ((amtfeed >= min_balance) && (amtfeed <= max_balance)) {
                        double new_amt = Double.parseDouble(String.valueOf(amtfeed));
                        if (new_amt <= avl_balance)
                            entered_amount = Double.parseDouble(String.valueOf(amtfeed));
                        else entered_amount = avl_balance;
                    }
                } else {

                    entered_amount = Integer.parseInt(amount_str);

                }
                if ((entered_amount < min_balance) || (entered_amount > max_balance)) {
                    amount.setError("Please Enter Valid Amount");
                } else {
                    sitHere();

                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Constants.onGameLoby = false;
                        }
                    }, 15000);
                }
            }
        });

        final Button btn_cancel = (Button) cdialog.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constants.onGameLoby = false;
                is_sit_clicked = false;
                mSocket.emit("player_not_connecting_to_table", mUsername, group_id, sit_value);
                cdialog.dismiss();

                if (sit_value == 1) {
                    loading1.setVisibility(View.GONE);
                    sit_up.setVisibility(View.VISIBLE);
                } else if (sit_value == 2) {
                    loading2.setVisibility(View.GONE);
                    sit_below.setVisibility(View.VISIBLE);
                }
                is_dialog_button_clicked = true;
            }
        });

    }

}
