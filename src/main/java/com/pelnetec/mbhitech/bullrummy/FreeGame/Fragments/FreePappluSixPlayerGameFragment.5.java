package com.pelnetec.mbhitech.bullrummy.FreeGame.Fragments;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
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
import com.pelnetec.mbhitech.bullrummy.Adapters.ImageAdapter;
import com.pelnetec.mbhitech.bullrummy.FreeGame.Activity.FreePlayerBaseActivity;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.AssignedCards;
import com.pelnetec.mbhitech.bullrummy.R;
import com.pelnetec.mbhitech.bullrummy.SelectThemeActivity;
import io.socket.client.Socket;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public class FreePappluSixPlayerGameFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {

    int sit_value;
    Button btnCancel, btnOk;
    int group_size, group_count;
    Boolean is_sit_clicked, is_sort_clicked, is_discarded, is_discard_clicked, is_sorted, is_grouped, initial_group, open_close_click, is_group_clicked;
    private boolean is_joker_card;
    private boolean isStandUp;
    Boolean is_audio_enable, is_vibrate_enable;
    SharedPreferences.Editor editor;
    ImageView app_setting, img_refresh, back, open_deck, open_card, flip_card, side_discard;
    Button sort, btn_standUp, btn_play, discard;
    List<AssignedCards> assignedCardsList, selectedCardsList, openCardsList;
    SharedPreferences preference;
    List<Integer> selected_parents;
    int width, height;
    String game_type, pointValue, table_name, min_table_value, group_id;
    long round_no;
    Context context;
    ProgressDialog pdnew;
    Boolean mUserDropped, mUserWrongDeclared;
    private Socket mSocket;
    private String mUsername;

    @Override
    public void onClick(View v) {

        getResources().getDrawable(R.drawable.highlight);
        getResources().getDrawable(R.drawable.hightlight_remove);
        JSONObject jsonObject;
        String data;

        switch (v.getId()) {
            case R.id.btn_click:

                callPopUpInflater();

                break;
            case R.id.btn_group:

                if (group_size >= 6) {
                    Toast.makeText(context, "You can make only 6 groups", Toast.LENGTH_SHORT).show();
                } else {

                    if (!mUserWrongDeclared && !mUserDropped && !is_group_clicked) {

                        is_group_clicked = true;

                        if (selectedCardsList.size() > 1) {

                            if (group_count == 0 && is_sorted == false && is_grouped == false) {
                                //initial group
                                initial_group = true;
                            } else {

                                //sub group
                                initial_group = false;
                                is_sorted = false;
                                is_grouped = true;

                            }

                            if (initial_group) {

                                //initial group
                                initial_group_card();

                            } else {

                                //sub group
                                sub_group_card();

                            }

                            group_count++;
                            initial_group = false;
                            is_sorted = false;
                            is_grouped = true;
                        }
                    }
                }
                break;
            case R.id.btn_sort:
                if (!mUserWrongDeclared && !mUserDropped && !is_sort_clicked) {

                    is_sort_clicked = true;
                    sort.setVisibility(View.GONE);
                    is_sorted = true;
                    if (assignedCardsList.size() > 0) {
                        sort_cards();
                    }
                }
                break;
            case R.id.btn_discard:
                if (!is_discard_clicked) {

                    if (!mUserWrongDeclared && !mUserDropped) {
                        discard.setEnabled(false);
                        discard_select();
                    }
                }
                break;
            case R.id.btn_finish:

                if (!mUserWrongDeclared && !mUserDropped) {
                    finishGameConfirmationDialog();
                }
                break;

            case R.id.btn_drop:

                if (!mUserWrongDeclared && !mUserDropped) {
                    dropGameConfirmationDialog();
                }
                break;

            case R.id.btn_declare:

                if (!mUserWrongDeclared && !mUserDropped) {
                    declareGameConfirmation();
                }
                break;

            case R.id.btnCancel:

                if (!mUserWrongDeclared && !mUserDropped) {
                    shareCancel();
                }
                break;

            case R.id.btnOk:

                if (!mUserWrongDeclared && !mUserDropped) {
                    shareConfirm();
                }
                break;

            case R.id.btn_sit_here1:

                if (!is_sit_clicked) {
                    sit_value = 1;
                    if (Double.parseDouble(preference.getString("PLAY_CHIPS", "0")) > Double.parseDouble(min_table_value)) {
                        calldialog();

                    } else {
                        openPointNotAvailableDialog();
                    }
                    is_sit_clicked = true;
                    isStandUp = false;
                }
                break;
            case R.id.btn_sit_here2:

                if (!is_sit_clicked) {
                    sit_value = 2;
                    if (Double.parseDouble(preference.getString("PLAY_CHIPS", "0")) > Double.parseDouble(min_table_value)) {
                        calldialog();
                    } else {
                        openPointNotAvailableDialog();
                    }
                    is_sit_clicked = true;
                    isStandUp = false;
                }
                break;

            case R.id.btn_sit_here3:

                if (!is_sit_clicked) {
                    sit_value = 3;
                    if (Double.parseDouble(preference.getString("PLAY_CHIPS", "0")) > Double.parseDouble(min_table_value)) {
                        calldialog();
                    } else {
                        openPointNotAvailableDialog();
                    }
                    is_sit_clicked = true;
                    isStandUp = false;
                }
                break;

            case R.id.btn_sit_here4:

                if (!is_sit_clicked) {
                    sit_value = 4;
                    if (Double.parseDouble(preference.getString("PLAY_CHIPS", "0")) > Double.parseDouble(min_table_value)) {
                        calldialog();
                    } else {
                        openPointNotAvailableDialog();
                    }
                    is_sit_clicked = true;
                    isStandUp = false;
                }
                break;
            case R.id.btn_sit_here5:

                if (!is_sit_clicked) {
                    sit_value = 5;
                    if (Double.parseDouble(preference.getString("PLAY_CHIPS", "0")) > Double.parseDouble(min_table_value)) {
                        calldialog();
                    } else {
                        openPointNotAvailableDialog();
                    }
                    is_sit_clicked = true;
                    isStandUp = false;
                }
                break;
            case R.id.btn_sit_here6:

                if (!is_sit_clicked) {
                    sit_value = 6;
                    if (Double.parseDouble(preference.getString("PLAY_CHIPS", "0")) > Double.parseDouble(min_table_value)) {
                        calldialog();
                    } else {
                        openPointNotAvailableDialog();
                    }
                    is_sit_clicked = true;
                    isStandUp = false;
                }
                break;

            case R.id.btn_play:

                if (!mUserWrongDeclared && !mUserDropped) {
                    playGameConfirmationDialog();
                }
                break;
            case R.id.btn_leave_table:
                leave_table_message();
                break;
            case R.id.img_back:
                leave_table_message();
                break;
            case R.id.btn_standUp:
                stanUp();
                break;

            case R.id.img_show_card:

                if (!mUserWrongDeclared && !mUserDropped) {
                    if (!is_joker_card) {
                        open_card.setEnabled(false);
                        flip_card.setEnabled(false);
                        open_card_select();
                    }
                }
                break;
            case R.id.img_flip_card:

                if (!mUserWrongDeclared && !mUserDropped) {
                    open_card.setEnabled(false);
                    flip_card.setEnabled(false);
                    close_card_select();
                }
                break;
            case R.id.img_refresh:

                jsonObject = null;
                data = "{left_user:" + mUsername + ",group:" + group_id + ",joined:" + false + ",btnno:" + sit_value + ",amount:" + 0 + "}";
                try {
                    jsonObject = new JSONObject(data);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                mSocket.emit("player_left_six_pl_game", jsonObject);

                mSocket.off();
                mSocket.disconnect();
                FragmentActivity activity = getActivity();
                ProgressDialog pdnew = new ProgressDialog(activity);
                pdnew.setIcon(R.drawable.logo);
                pdnew.setTitle("Game Refreshing Please Wait");
                pdnew.setMessage("Loading...");
                pdnew.setCancelable(false);
                pdnew.show();
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        try {
                            if (pdnew != null)
                                pdnew.dismiss();

                            ((FreePlayerBaseActivity) context).refreshActivity();

                        } catch (IllegalArgumentException ex) {
                            pdnew.dismiss();
                            ex.printStackTrace();

                        } catch (Exception e) {
                            pdnew.dismiss();
                            e.printStackTrace();
                        }
                    }
                }, 4000);

                break;

            case R.id.btn_open_deck:
                LayoutInflater inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                int[] location = new int[2];
                open_deck.getLocationOnScreen(location);
                View view = inflater.inflate(R.layout.open_deck_layout, null, false);
                int pop_width = width / 3;
                int pop_height = height / 2;
                PopupWindow popupWindow = new PopupWindow(view, pop_width, pop_height, false);
                popupWindow.setTouchable(true);
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
                Drawable drawable = new ColorDrawable(ContextCompat.getColor(context, android.R.color.white));
                popupWindow.setBackgroundDrawable(drawable);
                popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1]);

                updateOpenDeck(view);

                break;
            case R.id.btn_side_discard:

                if (!is_discard_clicked) {
                    side_discard.setEnabled(false);
                    is_discard_clicked = true;
                    if (selectedCardsList.size() == 1) {
                        is_discarded = true;
                        open_close_click = false;
                        open_card.setEnabled(true);
                        flip_card.setEnabled(true);
                        AssignedCards discard_card = selectedCardsList.get(0);
                        Gson gson = new GsonBuilder().create();
                        String json = gson.toJson(discard_card);
                        discard_card(discard_card.id, discard_card.card_path, json, selected_parents.get(0));
                    }
                }
                break;

            case R.id.img_info:

                LayoutInflater inflater1 = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                int[] location1 = new int[2];
                back.getLocationOnScreen(location1);
                View view1 = inflater1.inflate(R.layout.app_info_layout, null, false);
                int popup_width = width / 3;
                int popup_height = (int) (height / 1.2);
                PopupWindow popUpWindow = new PopupWindow(view1, popup_width, popup_height, false);
                popUpWindow.setTouchable(true);
                popUpWindow.setFocusable(true);
                popUpWindow.setOutsideTouchable(true);
                Drawable drawable1 = new ColorDrawable(ContextCompat.getColor(context, android.R.color.white));
                popUpWindow.setBackgroundDrawable(drawable1);
                popUpWindow.showAtLocation(view1, Gravity.TOP | Gravity.START, location1[0], location1[1]);

                app_info_inflate(view1);

                break;

            case R.id.img_setting:

                LayoutInflater inflater2 = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                int[] location2 = new int[2];
                app_setting.getLocationOnScreen(location2);
                View view2 = inflater2.inflate(R.layout.app_setting_layout, null, false);
                int pop_width2 = width / 3;
                int pop_height2 = height / 2;
                PopupWindow popup_setting = new PopupWindow(view2, pop_width2, pop_height2, false);
                popup_setting.setTouchable(true);
                popup_setting.setFocusable(true);
                popup_setting.setOutsideTouchable(true);
                Drawable drawable2 = new ColorDrawable(ContextCompat.getColor(context, android.R.color.white));
                popup_setting.setBackgroundDrawable(drawable2);
                popup_setting.showAtLocation(view2, Gravity.NO_GRAVITY, location2[0] + 50, location2[1] + 50);

                final AudioManager audio = (AudioManager) context
                        .getSystemService(Context.AUDIO_SERVICE);

                Button btnChangeTheme = view2.findViewById(R.id.btnChangeTheme);

                RadioButton radioSoundOn = view2.findViewById(R.id.radioSoundOn);
                radioSoundOn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editor.putString("Sound", "ON");
                        editor.commit();
                        is_audio_enable = true;
                        audio.setStreamVolume(AudioManager.STREAM_SYSTEM, 10, 0);
                    }
                });

                RadioButton radioSoundOff = view2.findViewById(R.id.radioSoundOff);
                radioSoundOff.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editor.putString("Sound", "OFF");
                        editor.commit();
                        is_audio_enable = false;
                        audio.setStreamVolume(AudioManager.STREAM_SYSTEM, 0, 0);
                    }
                });

                RadioButton radioVibrationOn = view2.findViewById(R.id.radioVibrationOn);
                radioVibrationOn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editor.putString("Vibrate", "ON");
                        editor.commit();
                        is_vibrate_enable = true;
                        audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    }
                });

                RadioButton radioVibrationOff = view2.findViewById(R.id.radioVibrationOff);
                radioVibrationOff.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editor.putString("Vibrate", "OFF");
                        editor.commit();
                        is_vibrate_enable = false;
                        audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);

                    }
                });

                btnChangeTheme.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popup_setting.dismiss();
                        Intent intent = new Intent(getActivity(), SelectThemeActivity.class);
                        getActivity().startActivity(intent);
                    }
                });

                if (is_audio_enable) {
                    radioSoundOn.setChecked(true);
                } else {
                    radioSoundOff.setChecked(true);
                }

                if (is_vibrate_enable) {
                    radioVibrationOn.setChecked(true);
                } else {
                    radioVibrationOff.setChecked(true);
                }
                break;

        }
    }

    private void app_info_inflate(View view1) {

        TextView game_type_txt = view1.findViewById(R.id.game_type);
        game_type_txt.setText(game_type);

        TextView point_value_txt = view1.findViewById(R.id.point_value);
        point_value_txt.setText(min_table_value);

        TextView round_id_txt = view1.findViewById(R.id.round_id);
        round_id_txt.setText(round_no + "");

        TextView game_id_txt = view1.findViewById(R.id.game_id);
        game_id_txt.setText(group_id);

        TextView table_name_txt = view1.findViewById(R.id.table_name);
        table_name_txt.setText(table_name);

        TextView pointValue_txt = view1.findViewById(R.id.txtPointValue);
        pointValue_txt.setText(pointValue);

    }

    private void updateOpenDeck(View view) {
        GridView gridview = view.findViewById(R.id.grid_view);
        gridview.setAdapter(new ImageAdapter(context, openCardsList));
    }
}
