package com.pelnetec.mbhitech.bullrummy.FreeGame.Fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.AssignedCards;
import com.pelnetec.mbhitech.bullrummy.R;
import io.socket.client.Socket;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FreePappluSixPlayerGameFragment extends Fragment implements View.OnTouchListener, View.OnClickListener{
    boolean isJoined;
    private boolean isPlayClicked, isStandUp;
    private String mUserId;
    String group_id, game_type, turn, pointValue, min_table_value, table_name;
    int sit_value, player_poolamount, poolamt;
    double entered_amount, player_amount;
    String amount_str;
    SharedPreferences preference;
    Dialog cdialog;
    TextView status_message;
    private Socket mSocket;
    private String mUsername;
    long round_no;
    Context context;
    Boolean is_sit_clicked, is_dialog_button_clicked,
            isConnected, is_sorted, is_grouped, initial_group, is_audio_enable, is_vibrate_enable;
    WebView loading1, loading2;
    Button drop, sit_here1, sit_here2;
    Vibrator vibrator;
    ProgressDialog pd;

    List<AssignedCards> assignedCardsList;
    List<AssignedCards> CardsSuitCList;
    List<AssignedCards> CardsSuitHList;
    List<AssignedCards> CardsSuitDList;
    List<AssignedCards> CardsSuitSList;
    private void calldialog() {

        cdialog = new Dialog(context);
        cdialog.setContentView(R.layout.dialog_layout);
        cdialog.setCanceledOnTouchOutside(false);

        TextView min_balance_text = cdialog.findViewById(R.id.txt_min_balance);
        final TextView max_balance = cdialog.findViewById(R.id.txt_max_balance);
        TextView point_value = cdialog.findViewById(R.id.textPointValue);
        TextView table_Name = cdialog.findViewById(R.id.txtTableName);
        TextView game_Type = cdialog.findViewById(R.id.txtType);
        min_balance_text.setText(min_table_value);
        final TextView available_balance = cdialog.findViewById(R.id.txt_available_balance);

        available_balance.setText(String.format("%.2f", Double.parseDouble(preference.getString("PLAY_CHIPS", "0"))));

        point_value.setText(pointValue);
        table_Name.setText(table_name);
        game_Type.setText(game_type);

        int min = Integer.parseInt(min_table_value);

        int bycomm_balance = min * 10;
        max_balance.setText(bycomm_balance + "");

        final double max_bal = Double.parseDouble(max_balance.getText().toString());
        double avail_bal = Double.parseDouble(available_balance.getText().toString());
        final double avl_bal = avail_bal;
        cdialog.show();
        if (!isJoined) {
            mSocket.emit("player_connecting_to_six_player_table", mUsername, group_id, sit_value);
        }
        // Closes the dialog after 20 seconds unless one of its buttons was pressed
        final Timer t = new Timer();
        t.scheduleAtFixedRate(new TimerTask() {

            int TimeCounter = 0;

            @Override
            public void run() {
                if (getActivity() == null)
                    return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (TimeCounter == 20) {
                            is_sit_clicked = false;
                            t.cancel();
                            cdialog.dismiss();
                            if (!isJoined) {
                                mSocket.emit("player_not_connecting_to_six_player_table", mUsername, group_id, sit_value);
                            }
                        } else {
                            if (is_dialog_button_clicked) {
                                t.cancel();
                            }
                            TimeCounter++;
                        }
                    }
                });
            }
        }, 0, 1000);

        final EditText amount = cdialog.findViewById(R.id.etxt_amount);

        final int min_balance = min;
        amount.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }


            @Override
            public void afterTextChanged(Editable s) {
                int var_amount;
                if (!s.toString().equals("")) {
                    var_amount = Integer.parseInt(s.toString());
                } else {
                    var_amount = 0;
                }
                if ((var_amount < min_balance) || (var_amount > max_bal) || (var_amount > avl_bal)) {
                    amount.setError("Please Enter Valid Amount");
                }
            }
        });

        Button ok = cdialog.findViewById(R.id.btn_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Constants.onGameLoby = true;
                is_dialog_button_clicked = true;
                is_sit_clicked = true;
                isStandUp = false;

                amount_str = amount.getText().toString();
                player_poolamount = poolamt;
                if (amount_str.equals("")) {
                    int temp_a = min_balance * 10;
                    if (temp_a >= min_balance && temp_a <= max_bal) {
                        if (temp_a <= avl_bal) {
                            entered_amount = temp_a;
                        } else {
                            entered_amount = avl_bal;
                        }
                    }
                } else {
                    entered_amount = Integer.parseInt(amount_str);
                }

                if ((entered_amount < min_balance) || (entered_amount > max_bal)) {
                    amount.setError("Please Enter Valid Amount");
                } else {
                        sitHere();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Constants.onGameLoby = false;
                            }
                        }, 15000);
                }
            }
        });

        Button cancel = cdialog.findViewById(R.id.btn_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Constants.onGameLoby = false;
                is_sit_clicked = false;
                mSocket.emit("player_not_connecting_to_six_player_table", mUsername, group_id, sit_value);
                cdialog.dismiss();
                if (sit_value == 1) {
                    loading1.setVisibility(View.GONE);
                    sit_here1.setVisibility(View.VISIBLE);
                } else if (sit_value == 2) {
                    loading2.setVisibility(View.GONE);
                    sit_here2.setVisibility(View.VISIBLE);
                }
                is_dialog_button_clicked = true;
            }
        });
    }
    public void sitHere() {
        Log.e("ENTER AMOUNT","ISSSSSSSSSS : "+entered_amount);
        if (game_type.equals("Pool Rummy")) {
            if (mSocket.connected()) {
                isConnected = true;
                if (status_message.getText().toString().equals("")) {
                    status_message.setVisibility(View.VISIBLE);
                    status_message.setText("Waiting for another user to join table");
                    mSocket.emit("player_join_table_pool", mUsername, sit_value, group_id, 0, 1, entered_amount, player_poolamount, "female", "mobile", "android", mUserId, false);
                    playerJoinTable(0, sit_value, mUsername, entered_amount, player_poolamount, 1);
                } else {
                    status_message.setVisibility(View.GONE);
                    mSocket.emit("player_join_table_pool", mUsername, sit_value, group_id, 0, 2, entered_amount, player_poolamount, "female", "mobile", "android", mUserId, false);
                    playerJoinTable(1, sit_value, mUsername, entered_amount, player_poolamount, 1);
                }
                try {
                    if (cdialog != null) {
                        cdialog.dismiss();
                    }
                } catch (Exception e) {

                } finally {
                    cdialog = null;
                }
                Toast.makeText(context, "Game Connected", Toast.LENGTH_LONG).show();
            } else {
                isConnected = false;
                try {
                    if (cdialog != null) {
                        cdialog.dismiss();
                    }
                } catch (Exception e) {

                } finally {
                    cdialog = null;
                }
                pd = new ProgressDialog(getActivity());
                pd.setIcon(R.drawable.thelogo);
                pd.setTitle("Game Connecting Please Wait");
                pd.setMessage("Loading...");
                pd.setCancelable(false);
                pd.show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        reconnect();
                    }
                }, 2000);
            }
        } else {
            if (mSocket.connected()) {
                isConnected = true;
                if (status_message.getText().toString().equals("")) {
                    status_message.setVisibility(View.VISIBLE);
                    status_message.setText("Waiting for another user to join table");
                    mSocket.emit("player_join_table", mUsername, sit_value, group_id, 0, 1, entered_amount, "female", "mobile", "android", mUserId, false);
                    playerJoinTable(0, sit_value, mUsername, entered_amount, 0, 1);
                } else {
                    status_message.setVisibility(View.GONE);
                    mSocket.emit("player_join_table", mUsername, sit_value, group_id, 0, 2, entered_amount, "female", "mobile", "android", mUserId, false);
                    playerJoinTable(1, sit_value, mUsername, entered_amount, 0, 1);
                }
                try {
                    if (cdialog != null) {
                        cdialog.dismiss();
                    }
                } catch (Exception e) {

                } finally {
                    cdialog = null;
                }
                Toast.makeText(context, "Game Connected", Toast.LENGTH_LONG).show();
            } else {
                isConnected = false;
                try {
                    if (cdialog != null) {
                        cdialog.dismiss();
                    }
                } catch (Exception e) {

                } finally {
                    cdialog = null;
                }
                pd = new ProgressDialog(getActivity());
                pd.setIcon(R.drawable.thelogo);
                pd.setTitle("Game Connecting Please Wait");
                pd.setMessage("Loading...");
                pd.setCancelable(false);
                pd.show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        reconnect();
                    }
                }, 2000);
            }
        }
    }
    public void reconnect() {
        if (game_type.equals("Pool Rummy")) {
            if (mSocket.connected()) {
                isConnected = true;
                if (status_message.getText().toString().equals("")) {
                    status_message.setVisibility(View.VISIBLE);
                    status_message.setText("Waiting for another user to join table");
                    mSocket.emit("player_join_table_pool", mUsername, sit_value, group_id, 0, 1, entered_amount, player_poolamount, "female", "mobile", "android", mUserId, false);
                    playerJoinTable(0, sit_value, mUsername, entered_amount, player_poolamount, 1);
                } else {
                    status_message.setVisibility(View.GONE);
                    mSocket.emit("player_join_table_pool", mUsername, sit_value, group_id, 0, 2, entered_amount, player_poolamount, "female", "mobile", "android", mUserId, false);
                    playerJoinTable(1, sit_value, mUsername, entered_amount, player_poolamount, 1);
                }
                try {
                    if (pd != null) {
                        pd.dismiss();
                    }
                } catch (Exception e) {

                } finally {
                    pd = null;
                }
                Toast.makeText(context, "Game Connected", Toast.LENGTH_LONG).show();
            } else {
                if(Constants.onGameLoby) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            reconnect();
                        }
                    }, 2000);
                } else {
                    isConnected = false;
                    is_sit_clicked = false;
                    Toast.makeText(context, "We couldn't connect to Game.Please try again", Toast.LENGTH_LONG).show();
                    try {
                        if (pd != null) {
                            pd.dismiss();
                        }
                    } catch (Exception e) {

                    } finally {
                        pd = null;
                    }
                }
            }
        } else {
            if (mSocket.connected()) {
                isConnected = true;
                if (status_message.getText().toString().equals("")) {
                    status_message.setVisibility(View.VISIBLE);
                    status_message.setText("Waiting for another user to join table");
                    mSocket.emit("player_join_table", mUsername, sit_value, group_id, 0, 1, entered_amount, "female", "mobile", "android", mUserId, false);
                    playerJoinTable(0, sit_value, mUsername, entered_amount, 0, 1);
                } else {
                    status_message.setVisibility(View.GONE);
                    mSocket.emit("player_join_table", mUsername, sit_value, group_id, 0, 2, entered_amount, "female", "mobile", "android", mUserId, false);
                    playerJoinTable(1, sit_value, mUsername, entered_amount, 0, 1);
                }
                try {
                    if (pd != null) {
                        pd.dismiss();
                    }
                } catch (Exception e) {

                } finally {
                    pd = null;
                }
                Toast.makeText(context, "Game Connected", Toast.LENGTH_LONG).show();

            } else {
                if(Constants.onGameLoby) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            reconnect();
                        }
                    }, 2000);
                } else {
                    isConnected = false;
                    is_sit_clicked = false;
                    Toast.makeText(context, "We couldn't connect to Game.Please try again", Toast.LENGTH_LONG).show();
                    try {
                        if (pd != null) {
                            pd.dismiss();
                        }
                    } catch (Exception e) {

                    } finally {
                        pd = null;
                    }
                }
            }
        }
    }
    private void callSimpledialog(String message) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.simple_dialog_layout);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView dialog_text = dialog.findViewById(R.id.simple_dialog_text);
        dialog_text.setText(message);
        TextView ok = dialog.findViewById(R.id.simple_dialog_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                is_sit_clicked = false;
                dialog.dismiss();
            }
        });
    }

    private void sort_cards() {
        CardsSuitCList.clear();
        CardsSuitHList.clear();
        CardsSuitDList.clear();
        CardsSuitSList.clear();
        assignedCardsList = sortCard(assignedCardsList);
        for(int p=0; p<assignedCardsList.size(); ++p){
            AssignedCards assignedCards = assignedCardsList.get(p);
            if(assignedCards.suit.equals("C")){
                CardsSuitCList.add(assignedCards);
            }else if(assignedCards.suit.equals("H")){
                CardsSuitHList.add(assignedCards);
            }else if(assignedCards.suit.equals("D")){
                CardsSuitDList.add(assignedCards);
            }else if(assignedCards.suit.equals("S")||assignedCards.suit.equals("Red_Joker")||assignedCards.suit.equals("Black_Joker")){
                CardsSuitSList.add(assignedCards);
            }
        }
        Gson gson = new GsonBuilder().create();
        JsonArray group1_js = gson.toJsonTree(CardsSuitCList).getAsJsonArray();
        JsonArray group2_js = gson.toJsonTree(CardsSuitHList).getAsJsonArray();
        JsonArray group3_js = gson.toJsonTree(CardsSuitDList).getAsJsonArray();
        JsonArray group4_js = gson.toJsonTree(CardsSuitSList).getAsJsonArray();

        JSONObject position_object = null;
        try {
            JSONObject data = new JSONObject();
            data.put("player", toJsonValue(mUsername));
            data.put("group", toJsonValue(group_id));
            data.put("round_id", round_no);
            data.put("group1", new JSONArray(group1_js.toString()));
            data.put("group2", new JSONArray(group2_js.toString()));
            data.put("group3", new JSONArray(group3_js.toString()));
            data.put("group4", new JSONArray(group4_js.toString()));
            data.put("is_sort", is_sorted);
            data.put("is_group", is_grouped);
            data.put("is_initial_group", initial_group);
            data.put("parent_group", new JSONArray(group2_js.toString()));
            position_object = data;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit("update_player_groups_six", position_object);

    }



    private static Object toJsonValue(String value) {
        if (value == null) {
            return JSONObject.NULL;
        }
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return value;
        }
    }

    public List<AssignedCards> sortCard(List<AssignedCards> teams) {
        Collections.sort(teams, new Comparator()
        {
            public int compare(Object o1, Object o2) {
                String s1 =((AssignedCards)o1).suit_id;
                int ra = Integer.parseInt(s1);
                String s2 =((AssignedCards)o2).suit_id;
                int rb = Integer.parseInt(s2);
                return  ra-rb;
            }
        });
        return teams;
    }



    private void drop_game() {
        drop.setEnabled(false);
        if (is_audio_enable) {
            MediaPlayer.create(getActivity(), R.raw.pick_discard).start();
        }
        if (is_vibrate_enable) {
            vibrator.vibrate(500);
        }
        JSONObject finish_object = null;
        JSONObject pool_object = null;
        try {
            JSONObject otherdata = new JSONObject();
            otherdata.put("user_who_dropped_game", toJsonValue(mUsername));
            otherdata.put("group", toJsonValue(group_id));
            otherdata.put("round_id", round_no);
            otherdata.put("amount", player_amount);
            otherdata.put("is_sort", is_sorted);
            otherdata.put("is_group", is_grouped);
            otherdata.put("is_initial_group", initial_group);
            JSONObject otherpooldata = new JSONObject();
            otherpooldata.put("user_who_dropped_game", toJsonValue(mUsername));
            otherpooldata.put("group", toJsonValue(group_id));
            otherpooldata.put("round_id", round_no);
            otherpooldata.put("amount", player_amount);
            otherpooldata.put("poolamount", player_poolamount);
            otherpooldata.put("is_sort", is_sorted);
            otherpooldata.put("is_group", is_grouped);
            otherpooldata.put("is_initial_group", initial_group);
            pool_object = otherdata;
            finish_object = otherpooldata;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (game_type.equalsIgnoreCase("Pool Rummy")) {
            mSocket.emit("drop_game_six_pool", finish_object);
        } else {
            mSocket.emit("drop_game_six", pool_object);
        }
    }
    private void playGame() {
        if (turn.equals("true")) {
            String gameType = game_type.replace(" ","%20");
            JSONObject finish_object = null;
            try {
                JSONObject otherdata = new JSONObject();
                otherdata.put("user_who_play_game", toJsonValue(mUsername));
                otherdata.put("group", toJsonValue(group_id));
                otherdata.put("round_id", round_no);
                otherdata.put("game_type", gameType);
                Log.e("PLAY EMIIIIIT",otherdata.toString());
                finish_object = otherdata;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mSocket.emit("play_btn_click_player", finish_object);
        }
    }
    private void sharePrize() {
        if (turn.equals("true")) {
            if (isPlayClicked) {
                String gameType = game_type.replace(" ", "%20");
                JSONObject finish_object = null;
                try {
                    JSONObject otherdata = new JSONObject();
                    otherdata.put("user_who_play_game", toJsonValue(mUsername));
                    otherdata.put("group", toJsonValue(group_id));
                    otherdata.put("round_id", round_no);
                    otherdata.put("game_type", gameType);
                    Log.e("PLAY EMIIIIIT", otherdata.toString());
                    finish_object = otherdata;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mSocket.emit("share_btn_click_player", finish_object);
            } else {
                Toast.makeText(context, "Please click play button first ", Toast.LENGTH_LONG).show();
            }
        }
    }
    private void shareConfirm() {
        String gameType = game_type.replace(" ","%20");
        JSONObject finish_object = null;
        try {
            JSONObject otherdata = new JSONObject();
            otherdata.put("user_who_play_game", toJsonValue(mUsername));
            otherdata.put("user_who_dropped_game", toJsonValue(mUsername));
            otherdata.put("group", toJsonValue(group_id));
            otherdata.put("round_id", round_no);
            otherdata.put("is_sort", is_sorted);
            otherdata.put("is_group", is_grouped);
            otherdata.put("is_initial_group", initial_group);
            otherdata.put("game_type", gameType);
            otherdata.put("share_conf_status", true);
            finish_object = otherdata;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit("share_confirmation_by_player",finish_object);
    }
    private void shareCancel() {
        String gameType = game_type.replace(" ","%20");
        JSONObject finish_object = null;
        try {
            JSONObject otherdata = new JSONObject();
            otherdata.put("user_who_play_game", toJsonValue(mUsername));
            otherdata.put("user_who_dropped_game", toJsonValue(mUsername));
            otherdata.put("group", toJsonValue(group_id));
            otherdata.put("round_id", round_no);
            otherdata.put("is_sort", is_sorted);
            otherdata.put("is_group", is_grouped);
            otherdata.put("is_initial_group", initial_group);
            otherdata.put("game_type", gameType);
            otherdata.put("share_conf_status", false);
            finish_object = otherdata;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit("share_confirmation_by_player",finish_object);
    }

}
