package com.pelnetec.mbhitech.bullrummy.FreeGame.Fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.pelnetec.mbhitech.bullrummy.FreeGame.Activity.FreePlayerBaseActivity;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.AssignedCards;
import com.pelnetec.mbhitech.bullrummy.R;
import com.pelnetec.mbhitech.bullrummy.SelectThemeActivity;
import io.socket.client.Socket;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public class FreePointTwoPlayerGameFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {
    List<Integer> selected_parents;
    List<AssignedCards> assignedCardsList, CardsSuitCList, CardsSuitHList, CardsSuitDList, CardsSuitSList, selectedCardsList;

    ImageView open_deck, flip_card, open_card, side_discard, back, app_setting;
    Button sort, finish, discard, declare, btn_standUp;
    TextView status_message;
    ProgressDialog pdnew;

    String game_type, turn, group_id, min_table_value;
    Context context;
    int height, width, group_count, sit_value, group_size, total_card_size, player_poolamount;
    long round_no;
    double entered_amount, player_amount;
    Boolean is_group_clicked, is_finish_clicked, is_discard_clicked, is_joker_card, is_sorted, is_grouped, initial_group, is_finished, is_declared, is_sort_clicked, is_audio_enable, is_vibrate_enable;
    private Boolean is_sit_clicked, is_discarded, open_close_click;

    SharedPreferences preference;
    SharedPreferences.Editor editor;

    private Socket mSocket;
    private String mUsername;

    private void discard_card(String id, String src, String obj, int parent) {
        Boolean is_group_from_discarded;
        is_group_from_discarded = false;
        // open the discarded card
        String openCardString = "{user:" + mUsername + ",group:" + group_id + ",open_card_src:" + src + ",check:" + is_group_from_discarded + ",round_id:" + round_no + ",open_card_id:" + id + ",discard_card_data:" + id + ",discarded_open_data:" + "[" + obj + "]" + ",is_sort:" + is_sorted + ",is_group:" + is_grouped + ",group_from_discarded:" + parent + ",is_initial_group:" + initial_group + "}";
        String discardedCardString = "{discarded_user:" + mUsername + ",group:" + group_id + ",round_id:" + round_no + "}";
        JSONObject openCardData = null, discardedCardData = null;
        try {
            discardedCardData = new JSONObject(discardedCardString);
            openCardData = new JSONObject(openCardString);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mSocket.emit("discard_fired", discardedCardData);
        mSocket.emit("show_open_card", openCardData);
        selectedCardsList.clear();
        selected_parents.clear();
    }
    private void finish_select() {
        if (turn.equals("true") && selectedCardsList.size() == 1 && (assignedCardsList.size() == 14 || total_card_size == 14) && !is_finish_clicked) {
            is_finish_clicked = true;
            is_finished = true;
            finish.setEnabled(false);
            set_visibility();
            status_message.setVisibility(View.VISIBLE);
            status_message.setText("Group your cards and declare.");
            declare.setVisibility(View.VISIBLE);
            declare.setEnabled(true);
            finish_game(selectedCardsList, selected_parents);
        }
    }

    private void finish_game(List<AssignedCards> selected, List<Integer> selected_parents) {
        AssignedCards card = selected.get(0);
        String id = card.id;
        int parent = selected_parents.get(0);
        String obj = new GsonBuilder().create().toJson(card);
        String finish_id = "{player:" + mUsername + ",group:" + group_id + ",round_id:" + round_no + ",finish_card_id:" + id + ",finish_card_obj:" + obj + ",is_sort:" + is_sorted + ",is_group:" + is_grouped + ",is_initial_group:" + initial_group + ",group_from_finished:" + parent + ",is_finished:" + is_finished + "}";
        JSONObject finish_id_data = null;
        try {
            finish_id_data = new JSONObject(finish_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit("show_finish_card", finish_id_data);
    }

    private void sort_cards() {
        CardsSuitCList.clear();
        CardsSuitHList.clear();
        CardsSuitDList.clear();
        CardsSuitSList.clear();
        assignedCardsList = sortCard(assignedCardsList);
        for (int i = 0; i < assignedCardsList.size(); i++) {
            AssignedCards card = assignedCardsList.get(i);
            if (card.suit.equals("C")) {
                CardsSuitCList.add(card);
            } else if (card.suit.equals("H")) {
                CardsSuitHList.add(card);
            } else if (card.suit.equals("D")) {
                CardsSuitDList.add(card);
            } else if (card.suit.equals("S") || card.suit.equals("Red_Joker") || card.suit.equals("Black_Joker")) {
                CardsSuitSList.add(card);
            }
        }
        Gson gson = new GsonBuilder().create();
        JsonArray group1 = gson.toJsonTree(CardsSuitCList).getAsJsonArray();
        JsonArray group2 = gson.toJsonTree(CardsSuitHList).getAsJsonArray();
        JsonArray group3 = gson.toJsonTree(CardsSuitDList).getAsJsonArray();
        JsonArray group4 = gson.toJsonTree(CardsSuitSList).getAsJsonArray();
        String playerUserSortData = "{player:" + mUsername + ",group:" + group_id + ",round_id:" + round_no + ",group1:" + group1 + ",group2:" + group2 + ",group3:" + group3 + ",group4:" + group4 + ",is_sort:" + is_sorted + ",is_group:" + is_grouped + ",is_initial_group:" + initial_group + ",parent_group:" + group2 + "}";
        JSONObject sortData = null;
        try {
            sortData = new JSONObject(playerUserSortData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit("update_player_groups_sort", sortData);
    }

    // Orders the cards by their numeric suit id.
    public List<AssignedCards> sortCard(List<AssignedCards> cards) {
        Collections.sort(cards, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return Integer.parseInt(((AssignedCards) o1).suit_id) - Integer.parseInt(((AssignedCards) o2).suit_id);
            }
        });
        return cards;
    }

    private void initial_group_card() {
        JsonArray card_group = new GsonBuilder().create().toJsonTree(selectedCardsList).getAsJsonArray();
        String playerUserGroupData = "{player:" + mUsername + ",group:" + group_id + ",round_id:" + round_no + ",card_group:" + card_group + ",is_sort:" + is_sorted + ",is_group:" + is_grouped + ",is_initial_group:" + initial_group + ",parent_group:" + "[]}";
        JSONObject iniGrp = null;
        try {
            iniGrp = new JSONObject(playerUserGroupData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit("update_player_groups_sort", iniGrp);
    }

    private void sub_group_card() {
        JsonArray card_group = new GsonBuilder().create().toJsonTree(selectedCardsList).getAsJsonArray();
        String parent_group = "";
        for (int j = 0; j < selected_parents.size(); j++) {
            if (j < selected_parents.size() - 1) {
                parent_group = parent_group.concat(String.valueOf(selected_parents.get(j)) + ",");
            } else {
                parent_group = parent_group.concat(String.valueOf(selected_parents.get(j)));
            }
        }
        String playerUserGroupData = "{player:" + mUsername + ",group:" + group_id + ",round_id:" + round_no + ",card_group:" + card_group + ",is_sort:" + is_sorted + ",is_group:" + is_grouped + ",is_initial_group:" + initial_group + ",parent_group:" + "[" + parent_group + "]}";
        JSONObject subGrp = null;
        try {
            subGrp = new JSONObject(playerUserGroupData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit("update_player_groups_sort", subGrp);
    }

    private void declare_game() {
        declare.setEnabled(false);
        String normalDeclare = "{user: " + mUsername + "," + "group:" + group_id + "," + "round_id:" + round_no + "," + "amount:" + player_amount + "," + "is_declared:" + is_declared + "," + "is_sort:" + is_sorted + ",is_group:" + is_grouped + ",is_initial_group:" + initial_group + ",auto_declare:" + false + "}";
        String poolDeclare = "{user: " + mUsername + "," + "group:" + group_id + "," + "round_id:" + round_no + "," + "amount:" + player_amount + "," + "player_poolamount:" + player_poolamount + "," + "is_declared:" + is_declared + "," + "is_sort:" + is_sorted + ",is_group:" + is_grouped + ",is_initial_group:" + initial_group + ",auto_declare:" + false + "}";
        JSONObject normal = null, pool = null;
        try {
            normal = new JSONObject(normalDeclare);
            pool = new JSONObject(poolDeclare);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (game_type.equals("Pool Rummy")) {
            mSocket.emit("declare_pool_game", pool);
        }
        else {
            mSocket.emit("declare_game", normal);
        }
        callPopUpInflater();
    }

    @Override
    public void onClick(View view) {
        Drawable highlight = getResources().getDrawable(R.drawable.highlight);
        Drawable remove = getResources().getDrawable(R.drawable.hightlight_remove);
        int id = view.getId();
        switch (id) {
            case R.id.btn_click:
                callPopUpInflater();
                break;
            case R.id.btn_declare:
                declareGameConfirmationDialog();
                break;
            case R.id.btn_discard:
                discard.setEnabled(false);
                if (!is_discard_clicked) {
                    discard_select();
                }
                break;
            case R.id.btn_drop:
                dropGameConfirmationDialog();
                break;
            case R.id.btn_finish:
                finishGameConfirmationDialog();
                break;
            case R.id.btn_group:
                Log.e("GROUP COUNT", "" + group_size);
                if (group_size >= 6) {
                    Toast.makeText(context, "You can make only 6 groups", Toast.LENGTH_SHORT).show();

                    return;
                }
                if (!is_group_clicked) {
                    is_group_clicked = true;
                    if (selectedCardsList.size() > 1) {
                        if (group_count == 0 && !is_sorted && !is_grouped) {
                            initial_group = true;
                            is_grouped = false;
                        } else {
                            initial_group = false;
                            is_grouped = true;
                        }
                        is_sorted = false;
                        if (initial_group) {
                            initial_group_card();
                        } else {
                            sub_group_card();
                        }
                        group_count++;
                    }
                }
                break;
            case R.id.btn_leave_table:
                leave_table_message();
                break;
            case R.id.btn_open_deck:
                final LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                int[] location = new int[2];
                open_deck.getLocationOnScreen(location);
                final View pop = li.inflate(R.layout.open_deck_layout, null, false);
                int maxWidth = width / 3;
                int maxHeight = height / 2;
                final PopupWindow mPopupWindow = new PopupWindow(pop, maxWidth, maxHeight, false);
                mPopupWindow.setTouchable(true);
                mPopupWindow.setFocusable(true);
                mPopupWindow.setOutsideTouchable(true);
                int color = ContextCompat.getColor(context, android.R.color.white);
                ColorDrawable colorDrawable = new ColorDrawable(color);
                mPopupWindow.setBackgroundDrawable(colorDrawable);
                mPopupWindow.showAtLocation(pop, Gravity.NO_GRAVITY, location[0], location[1]);
                updateOpenDeck(pop);
                break;
            case R.id.btn_side_discard:
                if (!is_discard_clicked) {
                    is_discard_clicked = true;

                    side_discard.setEnabled(false);
                    if (selectedCardsList.size() == 1) {
                        is_discarded = true;
                        open_close_click = false;
                        open_card.setEnabled(true);
                        flip_card.setEnabled(true);
                        AssignedCards card = selectedCardsList.get(0);
                        String id1 = card.id;
                        String src = card.card_path;
                        int parent = selected_parents.get(0);
                        String obj = new GsonBuilder().create().toJson(card);
                        discard_card(id1, src, obj, parent);
                    }
                }
                break;
            case R.id.btn_sit_here_below:
                if (!is_sit_clicked) {
                    sit_value = 2;
                    if (Double.parseDouble(preference.getString("PLAY_CHIPS", "0")) > Double.parseDouble(min_table_value)) {
                        calldialog();
                    } else {
                        openPointNotAvailableDialog();
                    }
                    is_sit_clicked = true;
                }
                break;
            case R.id.btn_sit_here_up:
                if (!is_sit_clicked) {
                    sit_value = 1;
                    if (Double.parseDouble(preference.getString("PLAY_CHIPS", "0")) > Double.parseDouble(min_table_value)) {
                        calldialog();
                    } else {
                        openPointNotAvailableDialog();
                    }
                    is_sit_clicked = true;
                }
                break;
            case R.id.btn_sort:
                if (!is_sort_clicked) {
                    is_sort_clicked = true;
                    sort.setVisibility(View.GONE);
                    is_sorted = true;
                    if (assignedCardsList.size() > 0) {
                        sort_cards();
                    }
                }
                break;
            case R.id.btn_standUp:
                stanUp();
                break;
            case R.id.img_add_game:
                final Intent intent_game = new Intent();
                intent_game.putExtra("GAME_TYPE", "Free Game");
                getActivity().setResult(1, intent_game);
                getActivity().finish();
                break;
            case R.id.img_back:
                leave_table_message();
                break;
            case R.id.img_flip_card:
                open_card.setEnabled(false);
                flip_card.setEnabled(false);
                close_card_select();
                break;
            case R.id.img_info:
                final LayoutInflater s = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                int[] ya = new int[2];
                back.getLocationOnScreen(ya);
                final View in = s.inflate(R.layout.app_info_layout, null, false);
                int maxWidth_ = width / 3;
                int maxHeight_ = (int) (height / 1.2);
                final PopupWindow mPopupWindow_ = new PopupWindow(in, maxWidth_, maxHeight_, false);
                mPopupWindow_.setTouchable(true);
                mPopupWindow_.setFocusable(true);
                mPopupWindow_.setOutsideTouchable(true);
                int color_ = ContextCompat.getColor(context, android.R.color.white);
                ColorDrawable colorDrawable_ = new ColorDrawable(color_);
                mPopupWindow_.setBackgroundDrawable(colorDrawable_);
                mPopupWindow_.showAtLocation(in, Gravity.TOP | Gravity.START, ya[0], ya[1]);
                app_info_inflate(in);
                break;
            case R.id.img_refresh:
                String refresh_player = "{left_user:" + mUsername + ",group:" + group_id + ",joined:" + true + ",btnno:" + sit_value + ",amount:" + entered_amount + "}";
                JSONObject refresh_object = null;
                try {
                    refresh_object = new JSONObject(refresh_player);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mSocket.emit("player_left", refresh_object);
                mSocket.off();
                mSocket.disconnect();
                final FragmentActivity ctx = getActivity();
                final ProgressDialog pdnew = new ProgressDialog(ctx);
                pdnew.setIcon(R.drawable.logo);
                pdnew.setTitle("Game Refreshing Please Wait");
                pdnew.setMessage("Loading...");
                pdnew.setCancelable(false);
                pdnew.show();
                final Handler handle = new Handler();
                handle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (pdnew != null) {
                                pdnew.dismiss();
                            }
                            ((FreePlayerBaseActivity) context).refreshActivity();
                        } catch (IllegalArgumentException e) {
                            pdnew.dismiss();
                            e.printStackTrace();
                        } catch (Exception e) {
                            pdnew.dismiss();
                            e.printStackTrace();
                        }
                    }
                }, 4000);

                break;
            case R.id.img_setting:
                final LayoutInflater li_ = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                int totalWidth = width / 2;
                int totalHeight = height / 2;
                int[] min = new int[2];
                app_setting.getLocationOnScreen(min);
                final View pop_ = li_.inflate(R.layout.app_setting_layout, null, false);
                final PopupWindow mPopupWindow__ = new PopupWindow(pop_, totalWidth, totalHeight, false);
                mPopupWindow__.setTouchable(true);
                mPopupWindow__.setFocusable(true);
                mPopupWindow__.setOutsideTouchable(true);
                int color_1 = ContextCompat.getColor(context, android.R.color.white);
                ColorDrawable colorDrawable_1 = new ColorDrawable(color_1);
                mPopupWindow__.setBackgroundDrawable(colorDrawable_1);
                mPopupWindow__.showAtLocation(pop_, Gravity.NO_GRAVITY, min[0] + 50, min[1] + 50);
                final AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                final Button changeTheme = (Button) pop_.findViewById(R.id.btnChangeTheme);
                final RadioButton sound_on = (RadioButton) pop_.findViewById(R.id.radioSoundOn);
                sound_on.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editor.putString("Sound", "ON");
                        editor.commit();
                        is_audio_enable = true;
                        audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, 10, 0);
                    }
                });
                final RadioButton sound_off = (RadioButton) pop_.findViewById(R.id.radioSoundOff);
                sound_off.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editor.putString("Sound", "OFF");
                        editor.commit();
                        is_audio_enable = false;
                        audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, 0, 0);
                    }
                });
                final RadioButton vibration_on = (RadioButton) pop_.findViewById(R.id.radioVibrationOn);
                vibration_on.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editor.putString("Vibrate", "ON");
                        editor.commit();
                        is_vibrate_enable = true;
                        audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    }
                });
                final RadioButton vibration_off = (RadioButton) pop_.findViewById(R.id.radioVibrationOff);
                vibration_off.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editor.putString("Vibrate", "OFF");
                        editor.commit();
                        is_vibrate_enable = false;
                        audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                    }
                });
                changeTheme.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPopupWindow__.dismiss();
                        Intent theme = new Intent(getActivity(), SelectThemeActivity.class);
                        getActivity().startActivity(theme);
                    }
                });
                if (is_audio_enable) {
                    sound_on.setChecked(true);
                } else {
                    sound_off.setChecked(true);
                }
                if (is_vibrate_enable) {
                    vibration_on.setChecked(true);
                } else {
                    vibration_off.setChecked(true);
                }
                break;
            case R.id.img_show_card:
                if (!is_joker_card) {
                    open_card.setEnabled(false);
                    flip_card.setEnabled(false);
                    open_card_select();
                }
                break;
        }
    }
}
