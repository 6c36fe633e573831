package com.pelnetec.mbhitech.bullrummy.CashGame.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.AssignedCards;
import com.pelnetec.mbhitech.bullrummy.R;
import io.socket.client.Socket;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public class TwoPlayerGameActivity extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener {
    int sit_value, round_no, group_count, total_card_size;
    private String mUsername;
    String turn_of_user, group_id, min_table_value;
    String turn;
    int width, height;
    private Socket mSocket;
    TextView status_message;
    ImageView img_flip_card, app_setting, app_info, leave_table;
    private Boolean is_sit_clicked, open_close_click, is_discarded;
    Button sort, declare, finish, drop;
    Boolean is_sorted, is_grouped, is_finished, is_declared, activity_timer_status, initial_group,
            is_discard_clicked, is_declare_clicked, is_group_clicked, is_sort_clicked, is_finish_clicked;
    Boolean is_joker_card, is_audio_enable, is_vibrate_enable;
    Context context;
    AssignedCards recentSelectedCards;
    List<AssignedCards> assignedCardsList, openCardsList, closeCardsList, selectedCardsList, CardsSuitCList, CardsSuitHList, CardsSuitDList, CardsSuitSList;
    List<Integer> selected_parents;
    RelativeLayout initial_card_layout;
    Vibrator vibrator;
    SharedPreferences preference;
    double player_amount, entered_amount;

    @SuppressLint({"UseCompatLoadingForDrawables", "NonConstantResourceId"})
    @Override
    public void onClick(View v) {
        getResources().getDrawable(R.drawable.highlight);
        getResources().getDrawable(R.drawable.hightlight_remove);
        switch (v.getId()) {
            case R.id.img_back:
            case R.id.img_add_game:
                /** Close activity */
                Intent intent = new Intent();
                intent.putExtra("GAME_TYPE", "Cash Game");
                setResult(2, intent);
                finish();
                break;
            case R.id.btn_click:
                callPopUpInflater();
                break;
            case R.id.btn_sit_here_up:
                if (!is_sit_clicked) {
                    sit_value = 1;
                    if (Integer.parseInt(preference.getString("REAL_CHIPS", "0")) > Integer.parseInt(min_table_value)) {
                        calldialog();
                    } else {
                        callSimpledialog("You don't have sufficient balance");
                    }
                    is_sit_clicked = true;
                }
                break;
            case R.id.btn_sit_here_below:
                if (!is_sit_clicked) {
                    sit_value = 2;
                    if (Integer.parseInt(preference.getString("REAL_CHIPS", "0")) > Integer.parseInt(min_table_value)) {
                        calldialog();
                    } else {
                        callSimpledialog("You don't have sufficient balance");
                    }
                    is_sit_clicked = true;
                }
                break;
            case R.id.btn_leave_table:
                leave_table_message();
                break;
            case R.id.btn_drop:
                /** Play discard sound */
                if (is_audio_enable) {
                    MediaPlayer mp = MediaPlayer.create(this, R.raw.pick_discard);
                    mp.start();
                }
                /** Enable Haptic feedback on drop */
                if (is_vibrate_enable)
                    vibrator.vibrate(100);

                String Json_data = "{user_who_dropped_game: " + mUsername + "," + "group:" + group_id +
                        "," + "round_id:" + round_no + "," + "amount:" + player_amount +
                        "," + "is_sort:" + is_sorted + "," + "is_group:" + is_grouped + "," + "is_initial_group:" + initial_group + "}";
                JSONObject data_to_send = null;
                try {
                    data_to_send = new JSONObject(Json_data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mSocket.emit("drop_game", data_to_send);
                break;

            case R.id.img_setting:
                LayoutInflater inflater_setting = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
                int[] location_setting = new int[2];
                app_setting.getLocationOnScreen(location_setting);
                int OFFSET_X = 50;
                int OFFSET_Y = 50;
                View popupView_setting = inflater_setting.inflate(R.layout.app_setting_layout, null, false);
                int width = this.width / 2;
                int height = this.height / 2;
                PopupWindow popupWindow = new PopupWindow(popupView_setting, width, height, false);
                popupWindow.setTouchable(true);
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
                int color = ContextCompat.getColor(context, android.R.color.white);
                popupWindow.setBackgroundDrawable(new ColorDrawable(color));
                popupWindow.showAtLocation(popupView_setting, Gravity.NO_GRAVITY,
                        location_setting[0] + OFFSET_X, location_setting[1] + OFFSET_Y);

                final AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                RadioButton radioSoundOn = popupView_setting.findViewById(R.id.radioSoundOn);
                radioSoundOn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        is_audio_enable = true;
                        audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, 10, 0);
                    }
                });
                RadioButton radioSoundOff = popupView_setting.findViewById(R.id.radioSoundOff);
                radioSoundOff.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        is_audio_enable = false;
                        audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, 0, 0);
                    }
                });

                RadioButton vibrationOn = popupView_setting.findViewById(R.id.radioVibrationOn);
                vibrationOn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        is_vibrate_enable = true;
                        audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    }
                });

                RadioButton vibrationOff = popupView_setting.findViewById(R.id.radioVibrationOff);
                vibrationOff.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        is_vibrate_enable = false;
                        audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                    }
                });

                if (is_audio_enable)
                    radioSoundOn.setChecked(true);
                else
                    radioSoundOff.setChecked(true);

                if (is_vibrate_enable)
                    vibrationOn.setChecked(true);
                else
                    vibrationOff.setChecked(true);
                break;

            case R.id.img_info:
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
                int[] location = new int[2];
                app_info.getLocationOnScreen(location);
                // Inflate a popup view using the app info layout
                View popupView = inflater.inflate(R.layout.app_info_layout, null, false);
                PopupWindow popupWindow_info = new PopupWindow(popupView, (int) (this.width / 1.5), (int) (this.height / 1.5), false);
                popupWindow_info.setTouchable(true);
                popupWindow_info.setFocusable(true);
                popupWindow_info.setOutsideTouchable(true);
                int color_info = ContextCompat.getColor(context, android.R.color.white);
                popupWindow_info.setBackgroundDrawable(new ColorDrawable(color_info));
                popupWindow_info.showAtLocation(popupView, Gravity.NO_GRAVITY,
                        location[0], location[1]);
                break;
            case R.id.img_show_card:
                if (!is_joker_card)
                    open_card_select();
                break;
            case R.id.img_flip_card:
                close_card_select();
                break;
            case R.id.btn_discard:
                discard_select();
                break;
            case R.id.btn_finish:
                finish_select();
                break;
            case R.id.btn_declare:
                if (!is_declare_clicked) {
                    is_discard_clicked = true;
                    is_declared = true;
                    declare_game();
                }
                break;
            case R.id.btn_group:
                if (!is_group_clicked) {
                    is_group_clicked = true;
                    /** Consider only if there are 2 or more cards are selected */
                    if (selectedCardsList.size() > 1) {
                        if (group_count == 0 && (!is_sorted && !is_grouped))
                            initial_group = true;
                        else {
                            initial_group = false;
                            is_sorted = false;
                            is_grouped = true;
                        }
                        if (initial_group)
                            initial_group_card();
                        else
                            sub_group_card();
                        group_count = group_count + 1;
                        initial_group = false;
                        is_sorted = false;
                        is_grouped = true;

                    }
                }
                break;
            case R.id.btn_sort:
                if (!is_sort_clicked) {
                    is_sort_clicked = true;
                    sort.setVisibility(View.GONE);
                    /** Mark the cards as sorted */
                    is_sorted = true;
                    if (assignedCardsList.size() > 0)
                        sort_cards();
                }
                break;
            case R.id.btn_side_discard:

                if (!is_discard_clicked) {
                    is_discard_clicked = true;
                    if (selectedCardsList.size() == 1) {
                        is_discarded = true;
                        open_close_click = false;

                        /** If any card is selected */
                        AssignedCards selectedTotalCard = selectedCardsList.get(0);
                        Gson gson_1 = new GsonBuilder().create();
                        String totalCardDetails = gson_1.toJson(selectedTotalCard);
                        discard_card(
                                selectedTotalCard.id,
                                selectedTotalCard.card_path,
                                totalCardDetails,
                                selected_parents.get(0));
                    }
                }
                break;
        }

    }

    private void leave_table_message() {
        new AlertDialog.Builder(this)
                .setTitle("Rummystore.com")
                .setMessage("Do you want to leave the game table?")

                // Specifying a listener allows you to take an action before dismissing the dialog.
                // The dialog is automatically dismissed when a dialog button is clicked.
                .setNegativeButton(android.R.string.no, null)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        user_leave_table();
                    }
                })
                .create()
                .show();
    }

    private void open_card_select() {
        if (turn.equals("true")) {   // If it is your turn
            if (!open_close_click) { /** Check if user has already picked the open/close card */
                if (openCardsList.size() > 0) {
                    /** Play discard sound */
                    if (is_audio_enable) {
                        MediaPlayer mp = MediaPlayer.create(this, R.raw.pick_discard);
                        mp.start();
                    }
                    /** Enable Haptic feedback on pick */
                    if (is_vibrate_enable)
                        vibrator.vibrate(100);
                    /** Get the card received */
                    recentSelectedCards = openCardsList.get(openCardsList.size() - 1);
                    String card_file_path = recentSelectedCards.card_path;
                    /** Add the card to user card collection */
                    assignedCardsList.add(recentSelectedCards);
                    /** Remove from the open card collection */
                    openCardsList.remove(recentSelectedCards);

                    /** Emit event to server */
                    Gson gson = new GsonBuilder().create();
                    String card_data = gson.toJson(recentSelectedCards);
                    String Json_data = "{user:" + turn_of_user + "," +
                            "group:" + group_id + "," +
                            "card:open," +
                            "card_data:[" + card_data + "]," +
                            "path:" + card_file_path + "," +
                            "round_id:" + round_no + "," +
                            "is_sort:" + is_sorted + "," +
                            "is_group:" + is_grouped + "," +
                            "is_initial_group:" + initial_group + "}";
                    JSONObject data_to_send = null;
                    try {
                        data_to_send = new JSONObject(Json_data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    mSocket.emit("check_open_closed_pick_count", data_to_send);

                    open_close_click = true;
                    is_discarded = false;
                }
            } else
                Toast.makeText(getApplicationContext(), "You can pick card only once from Open/Close", Toast.LENGTH_LONG).show();
        } else { // If it is not your turn
            Toast.makeText(getApplicationContext(), "Please wait for your turn", Toast.LENGTH_LONG).show();
        }
    }

    private void close_card_select() {
        if (turn.equals("true")) {   // If it is your turn
            if (!open_close_click) { /** Check if user has already picked the open/close card */
                if (closeCardsList.size() > 0) {
                    /** Play discard sound */
                    if (is_audio_enable) {
                        MediaPlayer mp = MediaPlayer.create(this, R.raw.pick_discard);
                        mp.start();
                    }
                    /** Enable Haptic feedback on pick */
                    if (is_vibrate_enable)
                        vibrator.vibrate(100);
                    /** Get the card received */
                    recentSelectedCards = closeCardsList.get(0);
                    String card_file_path = recentSelectedCards.card_path;
                    /** Add the card to user card collection */
                    assignedCardsList.add(recentSelectedCards);
                    /** Remove from the close card collection */
                    closeCardsList.remove(recentSelectedCards);

                    /** Close the cardsDrawable combined stack */
                    initial_card_layout.removeAllViews();

                    /** Emit event to server */
                    Gson gson = new GsonBuilder().create();
                    String card_data = gson.toJson(recentSelectedCards);
                    String Json_data = "{user:" + turn_of_user + "," +
                            "group:" + group_id + "," +
                            "card:close," +
                            "card_data:[" + card_data + "]," +
                            "path:" + card_file_path + "," +
                            "round_id:" + round_no + "," +
                            "is_sort:" + is_sorted + "," +
                            "is_group:" + is_grouped + "," +
                            "is_initial_group:" + initial_group + "}";
                    JSONObject data_to_send = null;
                    try {
                        data_to_send = new JSONObject(Json_data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    mSocket.emit("check_open_closed_pick_count", data_to_send);

                    open_close_click = true;
                    is_discarded = false;
                }
            } else
                Toast.makeText(getApplicationContext(), "You can pick card only once from Open/Close", Toast.LENGTH_LONG).show();
        } else { // If it is not your turn
            Toast.makeText(getApplicationContext(), "Please wait for your turn", Toast.LENGTH_LONG).show();
        }
    }


    private void discard_select() {
        if (!is_discard_clicked) {
            if (turn.equals("true")) {
                if (selectedCardsList.size() == 1) {
                    if (assignedCardsList.size() == 14 || total_card_size == 14) {
                        if (selectedCardsList.size() == 1) {
                            is_discard_clicked = true;
                            is_discarded = true;
                            open_close_click = false;
                            /** If any card is selected */
                            AssignedCards selectedTotalCard = selectedCardsList.get(0);
                            Gson gson = new GsonBuilder().create();
                            String totalCardDetails = gson.toJson(selectedTotalCard);
                            discard_card(
                                    selectedTotalCard.id,
                                    selectedTotalCard.card_path,
                                    totalCardDetails,
                                    selected_parents.get(0));
                        }
                    }
                }
            }
        }
    }

    private void finish_select() {
        if (turn.equals("true")) {
            if (selectedCardsList.size() == 1) {
                if (assignedCardsList.size() == 14 || total_card_size == 14) {
                    if (!is_finish_clicked) {
                        is_finish_clicked = true;
                        is_finished = true;
                        set_visibility();
                        drop.setVisibility(View.GONE);
                        status_message.setVisibility(View.VISIBLE);
                        status_message.setText("Group your cards and declare.");
                        declare.setVisibility(View.VISIBLE);
                        /** If any card is selected */
                        finish_game(selectedCardsList, selected_parents);
                    }
                }
            }
        }
    }

    private void user_leave_table() {
        if (!activity_timer_status) {
            if (!is_sit_clicked) {
                String Json_data = "{left_user:" + mUsername + "," +
                        "group:" + group_id + "," +
                        "joined:false," +
                        "btnno:" + sit_value + "," +
                        "amount:0}";
                JSONObject data_to_send = null;
                try {
                    data_to_send = new JSONObject(Json_data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mSocket.emit("player_left", data_to_send);
            } else {
                String Json_data = "{left_user:" + mUsername + "," +
                        "group:" + group_id + "," +
                        "joined:true," +
                        "btnno:" + sit_value + "," +
                        "amount:" + entered_amount + "}";
                JSONObject data_to_send = null;
                try {
                    data_to_send = new JSONObject(Json_data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mSocket.emit("player_left", data_to_send);
            }
            Constants.player_left = true;
            for (int i = 0; i < Constants.number_of_table_joined.size(); i++) {
                if (group_id.equals(Constants.number_of_table_joined.get(i).table_id)) {
                    Constants.number_of_table_joined.remove(i);
                    break;
                }
            }
            finish();
        } else
            leave_table.setEnabled(false);
    }

    private void sort_cards() {

        /** Split the cards by suit, jokers go with spades */
        CardsSuitCList.clear();
        CardsSuitHList.clear();
        CardsSuitDList.clear();
        CardsSuitSList.clear();
        for (int i = 0; i < assignedCardsList.size(); i++) {
            AssignedCards model = assignedCardsList.get(i);
            switch (model.suit) {
                case "C":
                    CardsSuitCList.add(model);
                    break;
                case "H":
                    CardsSuitHList.add(model);
                    break;
                case "D":
                    CardsSuitDList.add(model);
                    break;
                case "S":
                case "Red_Joker":
                case "Black_Joker":
                    CardsSuitSList.add(model);
                    break;
            }
        }

        // Converting ArrayList to JsonArray
        Gson gson = new GsonBuilder().create();
        JsonArray arrayList1 = gson.toJsonTree(CardsSuitCList).getAsJsonArray();
        JsonArray arrayList2 = gson.toJsonTree(CardsSuitHList).getAsJsonArray();
        JsonArray arrayList3 = gson.toJsonTree(CardsSuitDList).getAsJsonArray();
        JsonArray arrayList4 = gson.toJsonTree(CardsSuitSList).getAsJsonArray();

        String Json_data = "{player:" + mUsername + "," +
                "group:" + group_id + "," +
                "round_id:" + round_no + "," +
                "group1:" + arrayList1 + "," +
                "group2:" + arrayList2 + "," +
                "group3:" + arrayList3 + "," +
                "group4:" + arrayList4 + "," +
                "is_sort:" + is_sorted + "," +
                "is_group:" + is_grouped + "," +
                "is_initial_group:" + initial_group + "," +
                "parent_group:" + arrayList2 + "}";
        JSONObject data_to_send = null;
        try {
            data_to_send = new JSONObject(Json_data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit("update_player_groups_sort", data_to_send);
    }

    private void discard_card(String open_card_id, String open_card_src, String open_card_data, int group_index) {
        String Json_data = "{discarded_user:" + mUsername + "," +
                "group:" + group_id + "," +
                "round_id:" + round_no + "}";

        String Json_data_1 = "{user:" + mUsername + "," +
                "group:" + group_id + "," +
                "open_card_src:" + open_card_src + "," +
                "check:" + false + ",\n" +
                "round_id:" + round_no + "," +
                "open_card_id:" + open_card_id + "," +
                "discard_card_data:" + open_card_id + "," +
                "discarded_open_data:[" + open_card_data + "],\n" +
                "is_sort:" + is_sorted + "," +
                "is_group:" + is_grouped + "," +
                "group_from_discarded:" + group_index + "," +
                "is_initial_group:" + initial_group + "}";
        JSONObject data_to_send = null;
        JSONObject data_to_send_1 = null;
        try {
            data_to_send = new JSONObject(Json_data);
            data_to_send_1 = new JSONObject(Json_data_1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit("discard_fired", data_to_send);
        mSocket.emit("show_open_card", data_to_send_1);

        /** Clear selected list */
        selectedCardsList.clear();
        selected_parents.clear();
        /** Close the cardsDrawable combined stack */
        initial_card_layout.removeAllViews();
    }

    private void initial_group_card() {
        // Converting ArrayList to JsonArray
        Gson gson = new GsonBuilder().create();
        JsonArray arrayList = gson.toJsonTree(selectedCardsList).getAsJsonArray();
        String Json_data = "{player:" + mUsername + "," +
                "group:" + group_id + "," +
                "round_id:" + round_no + "," +
                "card_group:" + arrayList + "," +
                "is_sort:" + is_sorted + "," +
                "is_group:" + is_grouped + "," +
                "is_initial_group:" + initial_group + "," +
                "parent_group:" + new ArrayList<Integer>() + "}";
        JSONObject data_to_send = null;
        try {
            data_to_send = new JSONObject(Json_data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit("update_player_groups_sort", data_to_send);
    }

    private void sub_group_card() {
        // Converting ArrayList to JsonArray
        Gson gson = new GsonBuilder().create();
        JsonArray arrayList = gson.toJsonTree(selectedCardsList).getAsJsonArray();
        /**Send the count of group parents */
        String grouped_parent = "";
        for (int i = 0; i < selected_parents.size(); i++) {
            if (i < selected_parents.size() - 1) {
                grouped_parent = grouped_parent + selected_parents.get(i) + ",";
            } else {
                grouped_parent = grouped_parent + selected_parents.get(i);
            }
        }

        String Json_data = "{player:" + mUsername + "," +
                "group:" + group_id + "," +
                "round_id:" + round_no + "," +
                "card_group:" + arrayList + "," +
                "is_sort:" + is_sorted + "," +
                "is_group:" + is_grouped + "," +
                "is_initial_group:" + initial_group + "," +
                "parent_group:[" + grouped_parent + "]}";
        JSONObject data_to_send = null;
        try {
            data_to_send = new JSONObject(Json_data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit("update_player_groups_sort", data_to_send);
    }
}
