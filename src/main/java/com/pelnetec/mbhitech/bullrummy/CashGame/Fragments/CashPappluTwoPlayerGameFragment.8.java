package com.pelnetec.mbhitech.bullrummy.CashGame.Fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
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

public class CashPappluTwoPlayerGameFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {

    private Socket mSocket;
    Button declare;
    RelativeLayout initial_card_layout;
    private Boolean is_sit_clicked;
    long round_no;
    String group_id, min_table_value, table_name, game_type, amount_str, pointValue;
    double entered_amount, player_amount;
    Dialog cdialog;
    Button sit_up, sit_below;
    SharedPreferences preference;
    private String mUsername;
    int sit_value, poolamt, player_poolamount;
    WebView loading1, loading2;
    Context context;
    Boolean initial_group, is_sorted, is_grouped, is_finished, is_declared, is_audio_enable, is_vibrate_enable;
    List<AssignedCards> assignedCardsList, CardsSuitCList, CardsSuitHList, CardsSuitDList, CardsSuitSList, selectedCardsList;
    Boolean is_dialog_button_clicked;
    Vibrator vibrator;
    List<Integer> selected_parents;

    private void sort_cards() {
        CardsSuitCList.clear();
        CardsSuitHList.clear();
        CardsSuitDList.clear();
        CardsSuitSList.clear();

        assignedCardsList = sortCard(assignedCardsList);

        for (int i = 0; i < assignedCardsList.size(); i++) {
            AssignedCards cards = assignedCardsList.get(i);
            if (cards.suit.equals("C")) {
                CardsSuitCList.add(cards);
            } else if (cards.suit.equals("H")) {
                CardsSuitHList.add(cards);
            } else if (cards.suit.equals("D")) {
                CardsSuitDList.add(cards);
            } else if (cards.suit.equals("S") || cards.suit.equals("Red_Joker") || cards.suit.equals("Black_Joker")) {
                CardsSuitSList.add(cards);
            }

        }

        Gson gson = new GsonBuilder().create();
        JsonArray suitCJson = gson.toJsonTree(CardsSuitCList).getAsJsonArray();
        JsonArray suitHJson = gson.toJsonTree(CardsSuitHList).getAsJsonArray();
        JsonArray suitDJson = gson.toJsonTree(CardsSuitDList).getAsJsonArray();
        JsonArray suitSJson = gson.toJsonTree(CardsSuitSList).getAsJsonArray();


        String sort_json = "{player:" + mUsername
                + ",group:" + group_id
                + ",round_id:" + round_no
                + ",group1:" + suitCJson
                + ",group2:" + suitHJson
                + ",group3:" + suitDJson
                + ",group4:" + suitSJson
                + ",is_sort:" + is_sorted
                + ",is_group:" + is_grouped
                + ",is_initial_group:" + initial_group
                + ",parent_group:" + suitHJson + "}";

        JSONObject sort_object = null;
        try {
            sort_object = new JSONObject(sort_json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit("update_player_groups_sort", sort_object);
    }

    // Orders the cards by their suit_id
    public List<AssignedCards> sortCard(List<AssignedCards> modelList) {
        Collections.sort(modelList, new Comparator<AssignedCards>() {

            @Override
            public int compare(AssignedCards o1, AssignedCards o2) {
                return Integer.parseInt(o1.suit_id) - Integer.parseInt(o2.suit_id);

            }
        });

        return modelList;
    }


    private void discard_card(String open_card_id, String open_card_src, String open_data, int group_no) {
        Boolean check = false;
        String discarded_user = "{discarded_user:" + mUsername + ",group:" + group_id + ",round_id:" + round_no + "}";
        String show_open_card_json = "{user:" + mUsername + ",group:" + group_id + ",open_card_src:" + open_card_src + ",check:" + check
                + ",\nround_id:" + round_no + ",open_card_id:" + open_card_id + ",discard_card_data:" + open_card_id
                + ",discarded_open_data:[" + open_data + "]" + ",\nis_sort:" + is_sorted + ",is_group:" + is_grouped + ",group_from_discarded:" + group_no
                + ",is_initial_group:" + initial_group + "}";
        JSONObject discard_object = null, open_card_object = null;
        try {
            discard_object = new JSONObject(discarded_user);
            open_card_object = new JSONObject(show_open_card_json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit("discard_fired", discard_object);
        mSocket.emit("show_open_card", open_card_object);
        selectedCardsList.clear();
        selected_parents.clear();
        initial_card_layout.removeAllViews();
    }

    private void initial_group_card() {
        Gson gson = new GsonBuilder().create();
        JsonArray selectedCardListJson = gson.toJsonTree(selectedCardsList).getAsJsonArray();

        String group_card_json = "{player:" + mUsername
                + ",group:" + group_id
                + ",round_id:" + round_no
                + ",card_group:" + selectedCardListJson
                + ",is_sort:" + is_sorted
                + ",is_group:" + is_grouped
                + ",is_initial_group:" + initial_group
                + ",parent_group:[]}";

        JSONObject group_card_object = null;
        try {
            group_card_object = new JSONObject(group_card_json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit("update_player_groups_sort", group_card_object);
    }

    private void sub_group_card() {
        Gson gson = new GsonBuilder().create();
        JsonArray selectedCardListJson = gson.toJsonTree(selectedCardsList).getAsJsonArray();
        String parent_groups = "";
        for (int i = 0; i < selected_parents.size(); i++) {

            if (i < selected_parents.size() - 1) {
                parent_groups = parent_groups.concat(selected_parents.get(i) + ",");
            } else {
                parent_groups = parent_groups.concat("" + selected_parents.get(i));
            }
        }

        String sub_group_card_json = "{player:" + mUsername
                + ",group:" + group_id
                + ",round_id:" + round_no
                + ",card_group:" + selectedCardListJson
                + ",is_sort:" + is_sorted
                + ",is_group:" + is_grouped
                + ",is_initial_group:" + initial_group
                + ",parent_group:[" + parent_groups + "]}";


        //emit update to server
        JSONObject sub_group_object = null;
        try {
            sub_group_object = new JSONObject(sub_group_card_json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit("update_player_groups_sort", sub_group_object);

    }


    private void finish_game(List<AssignedCards> finishCardList, List<Integer> parentList) {
        AssignedCards finishCard = finishCardList.get(0);
        String finish_card_id = finishCard.id;
        int group_no = parentList.get(0);
        Gson gson = new GsonBuilder().create();
        String finish_card_obj = gson.toJson(finishCard);
        //emit to server
        String finish_game_json = "{player:" + mUsername
                + ",group:" + group_id
                + ",round_id:" + round_no
                + ",finish_card_id:" + finish_card_id
                + ",finish_card_obj:" + finish_card_obj
                + ",is_sort:" + is_sorted
                + ",is_group:" + is_grouped
                + ",is_initial_group:" + initial_group
                + ",group_from_finished:" + group_no
                + ",is_finished:" + is_finished
                + "}";
        JSONObject finish_game_object = null;
        try {
            finish_game_object = new JSONObject(finish_game_json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit("show_finish_card", finish_game_object);
    }

    private void declare_game() {
        if (is_audio_enable)
            MediaPlayer.create(getActivity(), R.raw.pick_discard).start();

        if (is_vibrate_enable)
            vibrator.vibrate(500);

        declare.setEnabled(false);
        String declare_normal_json = "{user: " + mUsername
                + ",group:" + group_id
                + ",round_id:" + round_no
                + ",amount:" + player_amount
                + ",is_declared:" + is_declared
                + ",is_sort:" + is_sorted
                + ",is_group:" + is_grouped
                + ",is_initial_group:" + initial_group
                + ",auto_declare:" + false +
                "}";

        String declare_json = "{user: " + mUsername
                + ",group:" + group_id
                + ",round_id:" + round_no
                + ",amount:" + player_amount
                + ",player_poolamount:" + player_poolamount
                + ",is_declared:" + is_declared
                + ",is_sort:" + is_sorted
                + ",is_group:" + is_grouped
                + ",is_initial_group:" + initial_group
                + ",auto_declare:" + false +
                "}";

        JSONObject declare_object = null, declare_object_normal = null;
        try {
            declare_object_normal = new JSONObject(declare_normal_json);
            declare_object = new JSONObject(declare_json);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (game_type.equals("Pool Rummy")) {
            mSocket.emit("declare_pool_game", declare_object);
        } else {
            mSocket.emit("declare_game", declare_object_normal);
        }
        callPopUpInflater();
    }


    private void calldialog() {

        cdialog = new Dialog(context);
        cdialog.setContentView(R.layout.dialog_layout);
        cdialog.setCanceledOnTouchOutside(false);

        TextView txt_min = cdialog.findViewById(R.id.txt_min_balance);
        TextView txt_max = cdialog.findViewById(R.id.txt_max_balance);
        TextView textPointValue = cdialog.findViewById(R.id.textPointValue);

        TextView txtTableName = cdialog.findViewById(R.id.txtTableName);

        TextView txtType = cdialog.findViewById(R.id.txtType);

        txt_min.setText(min_table_value);

        TextView txt_amt = cdialog.findViewById(R.id.txt_available_balance);
        txt_amt.setText(String.format("%.2f", Double.parseDouble(preference.getString("REAL_CHIPS", "0"))));


        textPointValue.setText(pointValue);
        txtTableName.setText(table_name);
        txtType.setText(game_type);
        final int min_balance = Integer.parseInt(min_table_value);
        txt_max.setText((min_balance * 10) + "");
        final int max_balance = Integer.parseInt(txt_max.getText().toString());

        final double avl_balance = Double.parseDouble(txt_amt.getText().toString());


        cdialog.show();
        mSocket.emit("player_connecting_to_table", mUsername, group_id, sit_value);
        // Gives up the seat request after 20 seconds unless a dialog button was pressed
        final Timer timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            int TimeCounter = 0;

            @Override
            public void run() {

                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {


                        if (TimeCounter == 20) {
                            is_sit_clicked = false;
                            timer.cancel();
                            cdialog.dismiss();
                            mSocket.emit("player_not_connecting_to_table", mUsername, group_id, sit_value);
                            return;
                        } else {
                            if (is_dialog_button_clicked) {
                                timer.cancel();
                            }
                        }
                        TimeCounter++;
                    }
                });
            }
        }, 0, 1000);


        final EditText amount = cdialog.findViewById(R.id.etxt_amount);
        amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int entered_amount;

                if (!s.toString().equals("")) {
                    entered_amount = Integer.parseInt(s.toString());
                } else {
                    entered_amount = 0;
                }

                if (entered_amount < min_balance || entered_amount > max_balance || entered_amount > avl_balance) {
                    amount.setError("Please Enter Valid Amount");
                }
            }
        });


        Button btn_ok = cdialog.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Constants.onGameLoby = true;
                is_dialog_button_clicked = true;
                is_sit_clicked = true;

                amount_str = amount.getText().toString();

                player_poolamount = poolamt;

                if (amount_str.equals("")) {

                    int newamt = min_balance * 10;
                    if (newamt >= min_balance && newamt <= max_balance) {
                        if (newamt <= avl_balance) {
                            entered_amount = newamt;
                        } else {
                            entered_amount = avl_balance;
                        }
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

        Button btn_cancel = cdialog.findViewById(R.id.btn_cancel);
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
