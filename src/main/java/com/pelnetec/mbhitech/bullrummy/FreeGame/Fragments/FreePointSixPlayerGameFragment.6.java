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
import org.json.JSONException;
import org.json.JSONObject;

public class FreePointSixPlayerGameFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {

    String amount_str;
    Dialog cdialog;
    Context context;
    Button drop;
    double entered_amount;
    String game_type;
    String group_id;
    WebView loading1;
    WebView loading2;
    private Socket mSocket;
    private String mUserId;
    private String mUsername;
    String min_table_value;
    ProgressDialog pd;
    double player_amount;
    SharedPreferences preference;
    Button sit_here1;
    Button sit_here2;
    TextView status_message;
    String table_name;
    Vibrator vibrator;
    boolean isJoined;
    Boolean is_sit_clicked;
    Boolean is_dialog_button_clicked;
    Boolean isConnected;
    Boolean is_sorted;
    Boolean is_grouped;
    Boolean initial_group;
    private boolean isStandUp;
    Boolean is_audio_enable;
    Boolean is_vibrate_enable;
    int sit_value;
    int poolamt;
    int player_poolamount;
    long round_no;
    String pointValue;
    List<AssignedCards> assignedCardsList;
    List<AssignedCards> selectedCardsList;
    List<Integer> selected_parents;
    List<AssignedCards> CardsSuitCList;
    List<AssignedCards> CardsSuitHList;
    List<AssignedCards> CardsSuitDList;
    List<AssignedCards> CardsSuitSList;

    private void calldialog() {
        cdialog = new Dialog(context);
        cdialog.setContentView(R.layout.dialog_layout);
        cdialog.setCanceledOnTouchOutside(false);
        TextView txt_min_balance = (TextView) cdialog.findViewById(R.id.txt_min_balance);
        TextView txt_max_balance = (TextView) cdialog.findViewById(R.id.txt_max_balance);
        TextView txtPointVale = (TextView) cdialog.findViewById(R.id.textPointValue);
        TextView txtTableName = (TextView) cdialog.findViewById(R.id.txtTableName);
        TextView txtType = (TextView) cdialog.findViewById(R.id.txtType);
        txt_min_balance.setText(min_table_value);
        final TextView txt_available_balance = (TextView) cdialog.findViewById(R.id.txt_available_balance);
        txt_available_balance.setText(String.format("%.2f", Double.parseDouble(preference.getString("PLAY_CHIPS", "0"))));
        txtPointVale.setText(pointValue);
        txtTableName.setText(table_name);
        txtType.setText(game_type);
        int min = Integer.parseInt(min_table_value);
        final int min_balance = min;
        final int max = min * 10;
        txt_max_balance.setText("" + max);
        final double max_balance = Double.parseDouble(txt_max_balance.getText().toString());
        final double avl_balance = Double.parseDouble(txt_available_balance.getText().toString());

        cdialog.show();
        final EditText amount = cdialog.findViewById(R.id.etxt_amount);

        if (!isJoined) {
            mSocket.emit("player_connecting_to_six_player_table", mUsername, group_id, sit_value);
        }

        final Timer timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {

            int TimeCounter = 0;

            @Override
            public void run() {
                if (getActivity() == null) {
                    //fragment not attached to an activity; activity is null
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (TimeCounter == 20) {
                            is_sit_clicked = false;
                            timer.cancel();
                            cdialog.dismiss();
                            if (!isJoined) {
                                mSocket.emit("player_not_connecting_to_six_player_table", mUsername, group_id, sit_value);
                            }
                        } else if (is_dialog_button_clicked) {
                            timer.cancel();
                            TimeCounter += 1;
                        } else {
                            TimeCounter += 1;
                        }
                    }
                });
            }
        }, 0, 1000);

        amount.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int amt;
                if (!s.toString().equals("")) {
                    amt = Integer.parseInt(s.toString());
                } else {
                    amt = 0;
                }
                if (amt < min_balance || amt > max_balance || amt > avl_balance) {
                    amount.setError("Please Enter Valid Amount");
                }

            }
        });

        Button ok = (Button) cdialog.findViewById(R.id.btn_ok);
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
                    if (max >= min_balance && max <= max_balance && max <= avl_balance) {
                        entered_amount = max;
                    } else if (max >= min_balance && max <= max_balance && max > avl_balance) {
                        entered_amount = avl_balance;
                    }
                } else {
                    entered_amount = Integer.parseInt(amount_str);
                }

                if (entered_amount < min_balance || entered_amount > max_balance) {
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

        Button cancel = (Button) cdialog.findViewById(R.id.btn_cancel);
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
        Log.e("ENTER AMOUNT", "ISSSSSSSSSS : " + entered_amount);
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
                    if ((cdialog != null)) {
                        cdialog.dismiss();
                    }
                } catch (final Exception e) {
                } finally {
                    cdialog = null;
                }
                Toast.makeText(context, "Game Connected", Toast.LENGTH_LONG).show();
            } else {
                isConnected = false;
                try {
                    if ((cdialog != null)) {
                        cdialog.dismiss();
                    }
                } catch (final Exception e) {
                } finally {
                    cdialog = null;
                }
                pd = new ProgressDialog(getActivity());
                pd.setMessage("\tGame Connecting Please Wait...");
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
                    mSocket.emit("player_join_table", mUsername, sit_value, group_id, 0, 1, entered_amount,"female", "mobile", "android", mUserId, false);
                    playerJoinTable(0, sit_value, mUsername, entered_amount, 0, 1);
                } else {
                    status_message.setVisibility(View.GONE);
                    mSocket.emit("player_join_table", mUsername, sit_value, group_id, 0, 2, entered_amount, "female", "mobile", "android", mUserId, false);
                    playerJoinTable(1, sit_value, mUsername, entered_amount, 0, 1);
                }
                try {
                    if ((cdialog != null)) {
                        cdialog.dismiss();
                    }
                } catch (final Exception e) {
                } finally {
                    cdialog = null;
                }
                Toast.makeText(context, "Game Connected", Toast.LENGTH_LONG).show();
            } else {
                isConnected = false;
                try {
                    if ((cdialog != null)) {
                        cdialog.dismiss();
                    }
                } catch (final Exception e) {
                } finally {
                    cdialog = null;
                }
                pd = new ProgressDialog(getActivity());
                pd.setMessage("\tGame Connecting Please Wait...");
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
                    if ((pd != null)) {
                        pd.dismiss();
                    }
                } catch (final Exception e) {
                } finally {
                    pd = null;
                }
                Toast.makeText(context, "Game Connected", Toast.LENGTH_LONG).show();
            } else if (Constants.onGameLoby) {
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
                    if ((pd != null)) {
                        pd.dismiss();
                    }
                } catch (final Exception e) {
                } finally {
                    pd = null;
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
                    if ((pd != null)) {
                        pd.dismiss();
                    }
                } catch (final Exception e) {
                } finally {
                    pd = null;
                }
                Toast.makeText(context, "Game Connected", Toast.LENGTH_LONG).show();
            } else if (Constants.onGameLoby) {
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
                    if ((pd != null)) {
                        pd.dismiss();
                    }
                } catch (final Exception e) {
                } finally {
                    pd = null;
                }
            }
        }
    }

    private void callSimpledialog(String txt) {
        final Dialog dialog1 = new Dialog(context);
        dialog1.setContentView(R.layout.simple_dialog_layout);
        dialog1.setCanceledOnTouchOutside(false);
        dialog1.show();
        final TextView simple_dialog_text = dialog1.findViewById(R.id.simple_dialog_text);
        simple_dialog_text.setText(txt);
        TextView ok = dialog1.findViewById(R.id.simple_dialog_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                is_sit_clicked = false;
                dialog1.dismiss();
            }
        });
    }

    private void sort_cards() {
        CardsSuitCList.clear();
        CardsSuitHList.clear();
        CardsSuitDList.clear();
        CardsSuitSList.clear();
        assignedCardsList = sortCard(assignedCardsList);
        for (int i = 0; i < assignedCardsList.size(); i++) {
            AssignedCards assignedCards = assignedCardsList.get(i);
            if (assignedCards.suit.equals("C")) {
                CardsSuitCList.add(assignedCards);
            } else if (assignedCards.suit.equals("H")) {
                CardsSuitHList.add(assignedCards);
            } else if (assignedCards.suit.equals("D")) {
                CardsSuitDList.add(assignedCards);
            } else if (assignedCards.suit.equals("S") || assignedCards.suit.equals("Red_Joker") || assignedCards.suit.equals("Black_Joker")) {
                CardsSuitSList.add(assignedCards);
            }
        }
        JSONObject cardsjson = null;
        Gson gson = new GsonBuilder().create();
        //Use GSON to serialize Array List to JSON
        JsonArray group1 = gson.toJsonTree(CardsSuitCList).getAsJsonArray();
        JsonArray group2 = gson.toJsonTree(CardsSuitHList).getAsJsonArray();
        JsonArray group3 = gson.toJsonTree(CardsSuitDList).getAsJsonArray();
        JsonArray group4 = gson.toJsonTree(CardsSuitSList).getAsJsonArray();
        String sort_json = "{player:" + mUsername + ",group:" + group_id + ",round_id:" + round_no + ",group1:" + group1 + ",group2:" + group2 + ",group3:" + group3 + ",group4:" + group4 + ",is_sort:" + is_sorted + ",is_group:" + is_grouped + ",is_initial_group:" + initial_group + ",parent_group:" + group2 + "}";
        try {
            cardsjson = new JSONObject(sort_json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit("update_player_groups_six", cardsjson);

    }

    public List<AssignedCards> sortCard(List<AssignedCards> cards) {
        Collections.sort(cards, new Comparator() {
            public int compare(Object obj1, Object obj2) {
                return Integer.parseInt(((AssignedCards) obj1).suit_id) - Integer.parseInt(((AssignedCards) obj2).suit_id);
            }
        });
        return cards;
    }

    /*Drop game...!!*/
    private void drop_game() {
        drop.setEnabled(false);
        if (is_audio_enable) {
            final MediaPlayer mp = MediaPlayer.create(getActivity(), R.raw.pick_discard);
            mp.start();
        }
        if (is_vibrate_enable) {
            vibrator.vibrate(500);
        }
        String drop_game_json = "{user_who_dropped_game: " + mUsername + ",group:" + group_id + ",round_id:" + round_no + ",amount:" + player_amount + ",is_sort:" + is_sorted + ",is_group:" + is_grouped + ",is_initial_group:" + initial_group + "}";
        String drop_game_pool = "{user_who_dropped_game: " + mUsername + ",group:" + group_id + ",round_id:" + round_no + ",amount:" + player_amount + ",poolamount:" + player_poolamount + ",is_sort:" + is_sorted + ",is_group:" + is_grouped + ",is_initial_group:" + initial_group + "}";
        JSONObject drop_game_obj = null, drop_game_obj1 = null;
        try {
            drop_game_obj = new JSONObject(drop_game_json);
            drop_game_obj1 = new JSONObject(drop_game_pool);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (game_type.equalsIgnoreCase("Pool Rummy"))
            mSocket.emit("drop_game_six_pool", drop_game_obj1);
        else
            mSocket.emit("drop_game_six", drop_game_obj);

    }

    /*initial card group*/
    private void initial_group_card() {
        JSONObject cardsjson = null;
        Gson gson = new GsonBuilder().create();
        //Use GSON to serialize Array List to JSON
        JsonArray selectedgroup = gson.toJsonTree(selectedCardsList).getAsJsonArray();

        String sort_json = "{player:" + mUsername + ",group:" + group_id + ",round_id:" + round_no + ",card_group:" + selectedgroup + ",is_sort:" + is_sorted + ",is_group:" + is_grouped + ",is_initial_group:" + initial_group + ",parent_group:[]}";
        try {
            cardsjson = new JSONObject(sort_json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit("update_player_groups_six", cardsjson);
    }

    /*Sub group card*/
    private void sub_group_card() {

        JSONObject cardsjson = null;
        Gson gson = new GsonBuilder().create();
        //Use GSON to serialize Array List to JSON
        JsonArray selectedgroup = gson.toJsonTree(selectedCardsList).getAsJsonArray();
        String parent = "";
        for (int i = 0; i < selected_parents.size(); i++) {
            if (i < selected_parents.size() - 1) {
                parent = parent.concat(String.valueOf(selected_parents.get(i)) + ",");
            } else {
                parent = parent.concat(selected_parents.get(i) + "");
            }
        }
        String sort_json = "{player:" + mUsername + ",group:" + group_id + ",round_id:" + round_no + ",card_group:" + selectedgroup + ",is_sort:" + is_sorted + ",is_group:" + is_grouped + ",is_initial_group:" + initial_group + ",parent_group:[" + parent + "]}";
        try {
            cardsjson = new JSONObject(sort_json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit("update_player_groups_six", cardsjson);
    }

}
