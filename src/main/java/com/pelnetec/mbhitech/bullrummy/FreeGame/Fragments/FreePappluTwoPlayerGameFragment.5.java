package com.pelnetec.mbhitech.bullrummy.FreeGame.Fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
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

public class FreePappluTwoPlayerGameFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {
    private String mUsername;
    private Socket mSocket;
    SharedPreferences preference;
    SharedPreferences.Editor editor;
    Context context;
    TextView status_message;
    ImageView back, open_deck, side_discard, open_card, flip_card, app_setting;
    Button declare, finish, discard, sort, btn_standUp, btn_play;
    Boolean is_group_clicked;
    Boolean is_discard_clicked;
    Boolean initial_group;
    Boolean is_finished;
    Boolean is_sorted;
    Boolean is_grouped;
    Boolean is_declared;
    private Boolean is_sit_clicked, open_close_click;
    Boolean is_sort_clicked;
    Boolean is_audio_enable,is_vibrate_enable;
    private Boolean is_discarded;
    Boolean is_joker_card;
    Boolean is_finish_clicked;
    int width, height;
    int player_poolamount;
    double player_amount;
    double entered_amount;
    ProgressDialog pdnew;
    long round_no;
    int sit_value, group_count,total_card_size;
    List<AssignedCards> assignedCardsList;//HAND CARDS
    List<AssignedCards> selectedCardsList;//SELECTED CARDS
    List<AssignedCards> CardsSuitCList;
    List<AssignedCards> CardsSuitHList;
    List<AssignedCards> CardsSuitDList;
    List<AssignedCards> CardsSuitSList;
    List<Integer> selected_parents;
    String group_id, turn, min_table_value;
    String game_type;
    int group_size;

    private void discard_card(String card_id, String card_path, String open_card_data, int group_from_discarded) {
        Boolean checked = false;
        String discard_fired = "{discarded_user:" + mUsername + ",group:" + group_id + ",round_id:" + round_no + "}";

        String show_open_card = "{user:" + mUsername + ",group:" + group_id + ",open_card_src:" + card_path + "," + "check:" + checked + "," +
                "\nround_id:" + round_no + ",open_card_id:" + card_id + ",discard_card_data:" + card_id + ",discarded_open_data:[" + open_card_data + "],\n" +
                "is_sort:" + is_sorted + ",is_group:" + is_grouped + ",group_from_discarded:" + group_from_discarded + ",is_initial_group:" + initial_group + "}";

        JSONObject discard_card_json = null, discard_fired_json = null;

        try {
            discard_fired_json = new JSONObject(discard_fired);
            discard_card_json = new JSONObject(show_open_card);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit("discard_fired", discard_fired_json);
        mSocket.emit("show_open_card", discard_card_json);
        selectedCardsList.clear();
        selected_parents.clear();
    }

    private void finish_select() {
        if (turn.equals("true") && selectedCardsList.size() == 1 && (assignedCardsList.size() == 14 || total_card_size == 14)) {
            if (!is_finish_clicked) {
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
    }

    private void finish_game(List<AssignedCards> selectedCards, List<Integer> selectedParents) {
        JSONObject finish_json = null;
        AssignedCards card_obj = selectedCards.get(0);
        String card_id = card_obj.id;
        int group_from_finished = selectedParents.get(0);
        Gson g = new GsonBuilder().create();
        String data = g.toJson(card_obj);
        String show_finish_card = "{player:" + mUsername + ",group:" + group_id + "," +
                "round_id:" + round_no + "," +
                "finish_card_id:" + card_id + "," +
                "finish_card_obj:" + data + "," +
                "is_sort:" + is_sorted + "," +
                "is_group:" + is_grouped + "," +
                "is_initial_group:" + initial_group + "," +
                "group_from_finished:" + group_from_finished + "," +
                "is_finished:" + is_finished + "}";
        try {
            finish_json = new JSONObject(show_finish_card);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit("show_finish_card", finish_json);
    }

    private void sort_cards() {
        CardsSuitCList.clear();
        CardsSuitHList.clear();
        CardsSuitDList.clear();
        CardsSuitSList.clear();
        this.assignedCardsList = sortCard(this.assignedCardsList);

        for (int i = 0; i < this.assignedCardsList.size(); i++) {
            AssignedCards c = this.assignedCardsList.get(i);
            if (c.suit.equals("C")) {
                CardsSuitCList.add(c);
            } else if (c.suit.equals("H")) {
                CardsSuitHList.add(c);
            } else if (c.suit.equals("D")) {
                CardsSuitDList.add(c);
            } else if (c.suit.equals("S") || c.suit.equals("Red_Joker") || c.suit.equals("Black_Joker")) {
                CardsSuitSList.add(c);
            }
        }

        JsonArray j1 = null, j2 = null, j3 = null, j4 = null;
        Gson gs = new GsonBuilder().create();
        j1 = gs.toJsonTree(CardsSuitCList).getAsJsonArray();
        j2 = gs.toJsonTree(CardsSuitHList).getAsJsonArray();
        j3 = gs.toJsonTree(CardsSuitDList).getAsJsonArray();
        j4 = gs.toJsonTree(CardsSuitSList).getAsJsonArray();
        String sort_cards = "{player:" + mUsername + "," +
                "group:" + group_id + "," +
                "round_id:" + round_no + "," +
                "group1:" + j1 + "," +
                "group2:" + j2 + "," +
                "group3:" + j3 + "," +
                "group4:" + j4 + "," +
                "is_sort:" + is_sorted + "," +
                "is_group:" + is_grouped + "," +
                "is_initial_group:" + initial_group + "," +
                "parent_group:" + j2 + "}";
        JSONObject sort_json = null;
        try {
            sort_json = new JSONObject(sort_cards);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit("update_player_groups_sort", sort_json);
    }

    public List<AssignedCards> sortCard(List<AssignedCards> assignedCardsList) {
        Collections.sort(assignedCardsList, new Comparator() {
            @Override
            public int compare(Object loc1, Object loc2) {
                return Integer.parseInt(((AssignedCards) loc1).suit_id) -
                        Integer.parseInt(((AssignedCards) loc2).suit_id);
            }
        });
        return assignedCardsList;
    }

    private void initial_group_card() {
        JSONObject group_card = null;
        JsonArray j1 = null;
        Gson gs = new GsonBuilder().create();
        j1 = gs.toJsonTree(selectedCardsList).getAsJsonArray();
        String update_card_group = "{player:" + mUsername + "," +
                "group:" + group_id + "," +
                "round_id:" + round_no + "," +
                "card_group:" + j1 + "," +
                "is_sort:" + is_sorted + "," +
                "is_group:" + is_grouped + "," +
                "is_initial_group:" + initial_group + "," +
                "parent_group:[]}";
        try {
            group_card = new JSONObject(update_card_group);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit("update_player_groups_sort", group_card);
    }

    private void sub_group_card() {
        JSONObject group_card = null;
        JsonArray j1 = null;
        Gson gs = new GsonBuilder().create();
        j1 = gs.toJsonTree(selectedCardsList).getAsJsonArray();
        String parent_groups = "";
        for (int i = 0; i < selected_parents.size(); i++) {
            if (i < selected_parents.size() - 1) {
                parent_groups = parent_groups.concat(selected_parents.get(i) + ",");
            } else {
                parent_groups = parent_groups.concat("" + selected_parents.get(i));
            }
        }
        String update_card_group = "{player:" + mUsername + "," +
                "group:" + group_id + "," +
                "round_id:" + round_no + "," +
                "card_group:" + j1 + "," +
                "is_sort:" + is_sorted + "," +
                "is_group:" + is_grouped + "," +
                "is_initial_group:" + initial_group + "," +
                "parent_group:[" + parent_groups + "]}";
        try {
            group_card = new JSONObject(update_card_group);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit("update_player_groups_sort", group_card);
    }

    private void declare_game() {
        declare.setEnabled(false);
        String normal_declare = "{user: " + mUsername + ",group:" + group_id + ",round_id:" + round_no + ",amount:" + player_amount + "," +
                "is_declared:" + is_declared + ",is_sort:" + is_sorted + ",is_group:" + is_grouped + ",is_initial_group:" + initial_group + ",auto_declare:false}";
        String pool_declare = "{user: " + mUsername + ",group:" + group_id + ",round_id:" + round_no + ",amount:" + player_amount + "," +
                "player_poolamount:" + player_poolamount + "," +
                "is_declared:" + is_declared + ",is_sort:" + is_sorted + ",is_group:" + is_grouped + ",is_initial_group:" + initial_group + ",auto_declare:false}";
        JSONObject pool_declare_json = null, normal_declare_json = null;
        try {
            normal_declare_json = new JSONObject(normal_declare);
            pool_declare_json = new JSONObject(pool_declare);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (game_type.equals("Pool Rummy")) {
            mSocket.emit("declare_pool_game", pool_declare_json);
        } else {
            mSocket.emit("declare_game", normal_declare_json);
        }

        callPopUpInflater();
    }

    @Override
    public void onClick(View view) {
        getResources().getDrawable(R.drawable.highlight);
        getResources().getDrawable(R.drawable.hightlight_remove);

        JSONObject json = null;
        switch (view.getId()) {
            case R.id.btn_click:
                callPopUpInflater();
                break;
            case R.id.btn_declare:
                declareGameConfirmationDialog();
                break;
            case R.id.btn_discard:
                discard.setEnabled(false);
                if (!is_discard_clicked)
                    discard_select();
                break;
            case R.id.btn_drop:
                dropGameConfirmationDialog();
                break;
            case R.id.btn_finish:
                finishGameConfirmationDialog();
                break;
            case R.id.btn_group:
                Log.e("GROUP COUNT",""+group_size);
                if (group_size < 6) {
                    if (!is_group_clicked) {
                        is_group_clicked = true;
                        if (selectedCardsList.size() > 1) {
                            if (group_count == 0 && !is_sorted && !is_grouped)
                                initial_group = true;
                            else {
                                initial_group = false;
                                is_sorted = false;
                                is_grouped = true;
                            }

                            if (initial_group) {
                                initial_group_card();
                            } else {
                                sub_group_card();
                            }
                            group_count++;
                            initial_group = false;
                            is_sorted = false;
                            is_grouped = true;

                        }
                    }
                }
                else{
                    Toast.makeText(context,"You can make only 6 groups",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_leave_table:
                leave_table_message();
                break;

            case R.id.img_add_game:
                Intent intent = new Intent();
                intent.putExtra("GAME_TYPE","Free Game");
                getActivity().setResult(1, intent);
                getActivity().finish();
                break;
            case R.id.btn_sort:
                if (!is_sort_clicked) {
                    is_sort_clicked = true;
                    sort.setVisibility(View.GONE);
                    is_sorted = true;
                    if (assignedCardsList.size() > 0)
                        sort_cards();
                }
                break;

            case R.id.btn_play:
                playGameConfirmationDialog();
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

                        AssignedCards card_obj = selectedCardsList.get(0);
                        String card_id = card_obj.id;
                        String card_path = card_obj.card_path;
                        Gson g = new GsonBuilder().create();
                        String data = g.toJson(card_obj);
                        int group_from_discarded = selected_parents.get(0);
                        discard_card(card_id, card_path, data, group_from_discarded);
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

            case R.id.btn_standUp:
                stanUp();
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
                LayoutInflater inflate_info = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                int[] location1 = new int[2];
                back.getLocationOnScreen(location1);
                View infoLayout = inflate_info.inflate(R.layout.app_info_layout, null, false);
                int width_info = width / 3;
                int height_info = (int) (height / 1.2);
                PopupWindow popupView1 = new PopupWindow(infoLayout, width_info, height_info, false);
                popupView1.setTouchable(true);
                popupView1.setFocusable(true);
                popupView1.setOutsideTouchable(true);
                int color = ContextCompat.getColor(context, android.R.color.white);
                popupView1.setBackgroundDrawable(new ColorDrawable(color));
                popupView1.showAtLocation(infoLayout, Gravity.TOP | Gravity.START, location1[0], location1[1]);
                app_info_inflate(infoLayout);
                break;

            case R.id.img_refresh:
                String refresh_json = "{left_user:" + mUsername + ",group:" + group_id + ",joined:true,btnno:" + sit_value + ",amount:" + entered_amount + "}";
                try {
                    json = new JSONObject(refresh_json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mSocket.emit("player_left", json);
                mSocket.off();
                mSocket.disconnect();

                final ProgressDialog pdnew = new ProgressDialog(getActivity());
                pdnew.setIcon(R.drawable.logo);
                pdnew.setTitle("Game Refreshing Please Wait");
                pdnew.setMessage("Loading...");
                pdnew.setCancelable(false);
                pdnew.show();

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (null != pdnew)
                                pdnew.dismiss();
                            ((FreePlayerBaseActivity) context).refreshActivity();


                        } catch (final IllegalArgumentException e) {
                            pdnew.dismiss();
                            e.printStackTrace();
                        } catch (final Exception e) {
                            pdnew.dismiss();
                            e.printStackTrace();
                        }
                    }
                }, 4000);
                break;


            case R.id.img_setting:
                LayoutInflater inflate_setting = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                int[] location4 = new int[2];
                app_setting.getLocationOnScreen(location4);
                View updateLayout1 = inflate_setting.inflate(R.layout.app_setting_layout, null, false);
                int width_setting = width / 2;
                int height_setting = height / 2;
                final PopupWindow popupView4 = new PopupWindow(updateLayout1, width_setting, height_setting, false);
                popupView4.setTouchable(true);
                popupView4.setFocusable(true);
                popupView4.setOutsideTouchable(true);
                int color2 = ContextCompat.getColor(context, android.R.color.white);
                popupView4.setBackgroundDrawable(new ColorDrawable(color2));
                popupView4.showAtLocation(updateLayout1, Gravity.NO_GRAVITY, location4[0] + 50, location4[1] + 50);
                final AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                Button changeTheme = updateLayout1.findViewById(R.id.btnChangeTheme);
                RadioButton soundOn = updateLayout1.findViewById(R.id.radioSoundOn);
                soundOn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editor.putString("Sound", "ON");
                        editor.commit();
                        is_audio_enable = true;
                        audioManager.setStreamVolume(
                                AudioManager.STREAM_SYSTEM,
                                10, 0);
                    }
                });
                RadioButton soundOff = updateLayout1.findViewById(R.id.radioSoundOff);
                soundOff.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editor.putString("Sound", "OFF");
                        editor.commit();
                        is_audio_enable = false;
                        audioManager.setStreamVolume(
                                AudioManager.STREAM_SYSTEM,
                                0, 0);
                    }
                });
                RadioButton vibrationOn =  updateLayout1.findViewById(R.id.radioVibrationOn);
                vibrationOn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editor.putString("Vibrate", "ON");
                        editor.commit();
                        is_vibrate_enable = true;
                        audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);

                    }
                });
                RadioButton vibrationOff =  updateLayout1.findViewById(R.id.radioVibrationOff);
                vibrationOff.setOnClickListener(new View.OnClickListener() {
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
                        popupView4.dismiss();
                        Intent i = new Intent(getActivity(), SelectThemeActivity.class);
                        getActivity().startActivity(i);
                    }
                });

                if (is_audio_enable)
                    soundOn.setChecked(true);
                else
                    soundOff.setChecked(true);

                if (is_vibrate_enable)
                    vibrationOn.setChecked(true);
                else
                    vibrationOff.setChecked(true);


                break;

            case R.id.img_show_card:
                if (!is_joker_card) {
                    open_card.setEnabled(false);
                    flip_card.setEnabled(false);
                    open_card_select();
                }
                break;

            case R.id.btn_open_deck:
                LayoutInflater inflatee = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                int[] location = new int[2];
                open_deck.getLocationOnScreen(location);

                View layout_open1 = inflatee.inflate(R.layout.open_deck_layout, null, false);
                int width4 = width / 3;
                int height4 = height / 2;

                final PopupWindow popupView2 = new PopupWindow(layout_open1, width4, height4, false);

                popupView2.setTouchable(true);
                popupView2.setFocusable(true);
                popupView2.setOutsideTouchable(true);
                int color1 = ContextCompat.getColor(context, android.R.color.white);
                popupView2.setBackgroundDrawable(new ColorDrawable(color1));
                popupView2.showAtLocation(layout_open1, Gravity.NO_GRAVITY, location[0], location[1]);
                updateOpenDeck(layout_open1);
                break;

            default:
                break;
        }
    }

}
