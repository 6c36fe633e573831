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

public class FreePointTwoPlayerGameFragment extends Fragment implements View.OnClickListener,View.OnTouchListener {
    Button sit_up,sit_below,finish;
    String amount_str;
    Context context;
    private Socket mSocket;
    SharedPreferences preference;
    String pointValue;
    boolean isStandUp;
    Dialog cdialog;
    String min_table_value ;
    int sit_value,poolamount;
    WebView loading1,loading2;
    Boolean is_dialog_button_clicked,activity_timer_status;
    double entered_amount;
    TextView status_message;
    RelativeLayout user_one_layout,user_two_layout;
    String group_id;
    String table_name;
    String game_type;
    int poolamt;
    private String mUsername;
    int player_poolamount;
    private Boolean is_sit_clicked;
    ProgressDialog pd;
    List<FreePointRummyTableDetail> freePointRummyTableList;


    private void leaveAndJoin()
    {
        if(!activity_timer_status)
        {
            if (!is_sit_clicked) {
                String send_status_one_str = "{left_user:" + mUsername + "," + "group:" + group_id + "," + "joined:false" + "," + "btnno:" + sit_value + "," + "amount:" + 0 + "}";
                JSONObject object = null;
                try {
                    object = new JSONObject(send_status_one_str);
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
                sit_below.setVisibility(View.VISIBLE);
                sit_up.setVisibility(View.VISIBLE);
                user_one_layout.setVisibility(View.GONE);
                user_two_layout.setVisibility(View.GONE);
            } else {
                String send_status_one_str = "{left_user:" + mUsername + "," + "group:" + group_id + "," + "joined:true" + "," + "btnno:" + sit_value + "," + "amount:" + entered_amount + "}";
                JSONObject object = null;
                try {
                    object = new JSONObject(send_status_one_str);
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
        params.put("no_of_player","2");
        params.put("point",pointValue);
        params.put("game","Free Game");
        params.put("game_type",game_type);
        AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
        asyncHttpClient.get(Constants.BASE_URL + "search_player_table.php?", params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int status, Header[] headers, byte[] bytes) {
                pd.dismiss();
                String response = new String(bytes);
                try {
                    JSONObject object = new JSONObject(response);
                    boolean success = object.optString("status").equals("success");
                    if (success) {
                        JSONArray table_detail = object.getJSONArray("table_details");
                        if(table_detail.length()!=0) {
                            for(int i=0;i<Constants.number_of_table_joined.size();i++)
                            {
                                if(group_id.equals(Constants.number_of_table_joined.get(i).table_id))
                                {
                                    Constants.number_of_table_joined.remove(i);
                                    break;
                                }
                            }

                            freePointRummyTableList.clear();
                            FreePointRummyTableDetail gpt = new FreePointRummyTableDetail();
                            JSONObject tableDetail_object = table_detail.optJSONObject(0);
                            gpt.table_id = tableDetail_object.optString("table_id");
                            gpt.table_name = tableDetail_object.optString("table_name");
                            gpt.game_type = tableDetail_object.optString("game_type");
                            gpt.point_value = tableDetail_object.optString("point_value");
                            gpt.min_entry = tableDetail_object.optString("min_entry");
                            gpt.status = tableDetail_object.optString("status");
                            gpt.player_capacity = tableDetail_object.optString("player_capacity");
                            gpt.game = tableDetail_object.optString("game");
                            gpt.table_type = tableDetail_object.optString("table_type");
                            gpt.pool = tableDetail_object.optString("pool");
                            gpt.table_no = tableDetail_object.optString("table_no");
                            gpt.creared_on = tableDetail_object.optString("creared_on");
                            gpt.joker_type = tableDetail_object.optString("joker_type");
                            gpt.table_status = tableDetail_object.optString("table_status");
                            gpt.updated_on = tableDetail_object.optString("updated_on");
                            freePointRummyTableList.add(gpt);
                            FreePointRummyTableDetail bean = freePointRummyTableList.get(0);
                            final String min_entry_str = bean.min_entry;
                            final String player_capacity = bean.player_capacity;
                            final String table_id = bean.table_id;
                            final String game_type = bean.game_type;
                            final String game = bean.game;
                            final String table_name = bean.table_name;
                            final String pool_amount = bean.pool;
                            final String pointvalue = bean.point_value;


                            Log.e("PoolAmount", pool_amount);
                            final MultiTable multiTable = new MultiTable();
                            multiTable.table_id = table_id;
                            multiTable.game_type = game_type;
                            multiTable.table_min_entry = min_entry_str;
                            multiTable.table_type = game;
                            multiTable.table_capacity = player_capacity;
                            multiTable.table_name = table_name;
                            multiTable.poolamount = pool_amount;
                            multiTable.pointvalue = pointvalue;
                            int table_position = 0;
                            Boolean table_status = false;
                            if (object.optString("table_status").equalsIgnoreCase("Join")) {
                                if(Constants.number_of_table_joined.size()>0) {
                                    for (int i = 0; i < Constants.number_of_table_joined.size(); i++) {
                                        if (Constants.number_of_table_joined.get(i).table_id.equals(multiTable.table_id)) {
                                            table_position = i;
                                            table_status = true;
                                            break;
                                        }
                                    }

                                    if (!table_status) {
                                        Constants.number_of_table_joined.add(multiTable);
                                        table_position = Constants.number_of_table_joined.size() - 1;
                                    }
                                }else
                                {
                                    Constants.number_of_table_joined.add(multiTable);
                                    table_position = Constants.number_of_table_joined.size() - 1;
                                }
                                final Intent intent = new Intent(getActivity(), FreePlayerBaseActivity.class);
                                intent.putExtra("Min_Table_Value", min_entry_str);
                                intent.putExtra("Group_Id", table_id);
                                intent.putExtra("Position", table_position);
                                intent.putExtra("Table_Name", table_name);
                                intent.putExtra("Pool_Amount", pool_amount);
                                intent.putExtra("pointValue", pointvalue);
                                getActivity().finish();
                                startActivityForResult(intent, 1);
                            } else {
                                final Dialog d = new Dialog(getActivity());
                                d.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                d.setContentView(R.layout.dialog_join_new_table);
                                Button NJT = (Button) d.findViewById(R.id.btnNotJoinTable);
                                Button YJT = (Button) d.findViewById(R.id.btnYesJoinTable);
                                NJT.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        d.dismiss();
                                    }
                                });
                                YJT.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        d.dismiss();
                                        int indexOfTable = 0;
                                        Boolean isTableExist = false;
                                        if(Constants.number_of_table_joined.size()>0) {
                                            for (int i = 0; i < Constants.number_of_table_joined.size(); i++) {
                                                if (Constants.number_of_table_joined.get(i).table_id.equals(multiTable.table_id)) {
                                                    indexOfTable = i;
                                                    isTableExist = true;
                                                    break;
                                                }
                                            }

                                            if (!isTableExist) {
                                                Constants.number_of_table_joined.add(multiTable);
                                                indexOfTable = Constants.number_of_table_joined.size() - 1;
                                            }
                                        }else
                                        {
                                            Constants.number_of_table_joined.add(multiTable);
                                            indexOfTable = Constants.number_of_table_joined.size() - 1;
                                        }
                                        final Intent intent7 = new Intent(getActivity(), FreePlayerBaseActivity.class);
                                        intent7.putExtra("Min_Table_Value", min_entry_str);
                                        intent7.putExtra("Group_Id", table_id);
                                        intent7.putExtra("Position", indexOfTable);
                                        intent7.putExtra("Table_Name", table_name);
                                        intent7.putExtra("Pool_Amount", pool_amount);
                                        intent7.putExtra("pointValue", pointvalue);
                                        getActivity().finish();
                                        startActivityForResult(intent7, 1);
                                    }
                                });
                                d.show();
                            }
                        }
                    }else {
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
            public void onFailure(int status, Header[] headers, byte[] bytes, Throwable throwable) {
                pd.dismiss();
                Utility.callDialog("Sorry,Unable to connect. Please check your internet connection.", getActivity());
            }

        });

    }

    private void calldialog() {
        cdialog =new Dialog(context);
        cdialog.setContentView(R.layout.dialog_layout);
        cdialog.setCanceledOnTouchOutside(false);
        final TextView txt_min_balance=(TextView)cdialog.findViewById(R.id.txt_min_balance);
        final TextView txt_max_balance=(TextView)cdialog.findViewById(R.id.txt_max_balance);
        final TextView textPointValue=(TextView)cdialog.findViewById(R.id.textPointValue);
        final TextView TxtTableName=(TextView)cdialog.findViewById(R.id.txtTableName);
        final TextView txtType=(TextView)cdialog.findViewById(R.id.txtType);
        txt_min_balance.setText(min_table_value);
        final TextView txt_available_balance=(TextView)cdialog.findViewById(R.id.txt_available_balance);
        txt_available_balance.setText(String.format("%.2f",Double.parseDouble(preference.getString("PLAY_CHIPS", "0"))).toString());
        textPointValue.setText(pointValue);
        TxtTableName.setText(table_name);
        txtType.setText(game_type);
        final int min_balance=Integer.parseInt(min_table_value);
        txt_max_balance.setText(""+min_balance*10);
        final double max_balance=Double.parseDouble(txt_max_balance.getText().toString());
        final double avl_balance=Double.parseDouble(txt_available_balance.getText().toString());
        cdialog.show();
        mSocket.emit("player_connecting_to_table", mUsername, group_id, sit_value);
        // Closes the dialog after 15 seconds unless a dialog button was pressed
        final Timer t = new Timer();
        t.scheduleAtFixedRate(
                new TimerTask() {
                    int TimeCounter=0;
                    @Override
                    public void run() {
                        if(getActivity()==null){
                            return;
                        }
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (TimeCounter==15){
                                    is_sit_clicked=false;
                                    t.cancel();
                                    cdialog.dismiss();
                                    mSocket.emit("player_not_connecting_to_table",mUsername,group_id,sit_value);
                                    return;
                                }if(is_dialog_button_clicked)
                                {
                                    t.cancel();
                                }
                                System.out.print("timer:"+TimeCounter);
                                System.out.println("is_dialog_button_clicked:"+is_dialog_button_clicked);
                                TimeCounter++;
                            }
                        });

                    }

                }, 0, 1000);
        final EditText amount=(EditText)cdialog.findViewById(R.id.etxt_amount);
        amount.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int input_value;
                if(!s.toString().equals(""))
                {
                    input_value=Integer.parseInt(s.toString());
                }
                else
                {
                    input_value=0;
                }
                if(input_value<min_balance || input_value>max_balance || input_value>avl_balance)
                {
                    amount.setError("Please Enter Valid Amount");
                }

            }
        });
        final Button btn_ok=(Button)cdialog.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constants.onGameLoby = true;
                is_dialog_button_clicked = true;

                is_sit_clicked = true;
                amount_str = amount.getText().toString();
                player_poolamount = poolamt;
                if(amount_str.equals("")){
                    int arithmatic_value = min_balance*10;
                    if(arithmatic_value>=min_balance && arithmatic_value<=max_balance && arithmatic_value<=avl_balance)
                    {
                        entered_amount = arithmatic_value;
                    }else if(arithmatic_value>=min_balance && arithmatic_value<=max_balance)
                    {
                        entered_amount = avl_balance;
                    }
                }
                else{
                    entered_amount = Integer.parseInt(amount_str);
                }
                if((entered_amount<min_balance) || (entered_amount>max_balance) ){
                    amount.setError("Please Enter Valid Amount");
                }
                else{
                    sitHere();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Constants.onGameLoby = false;
                        }
                    },15000);
                }
            }
        });
        final Button btn_cancel=(Button)cdialog.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constants.onGameLoby = false;
                is_sit_clicked = false;
                mSocket.emit("player_not_connecting_to_table",mUsername,group_id,sit_value);
                cdialog.dismiss();
                if(sit_value==1){
                    loading1.setVisibility(View.GONE);
                    sit_up.setVisibility(View.VISIBLE);
                }else if(sit_value==2){
                    loading2.setVisibility(View.GONE);
                    sit_below.setVisibility(View.VISIBLE);
                }
                is_dialog_button_clicked=true;
            }
        });

    }

}
