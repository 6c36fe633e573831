package com.pelnetec.mbhitech.bullrummy.FreeGame.Fragments;
import android.annotation.SuppressLint;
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

public class FreePointSixPlayerGameFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {

    Context context;
    int height, width;

    private Socket mSocket;

    SharedPreferences preference;
    SharedPreferences.Editor editor;
    Boolean is_sit_clicked, is_sort_clicked, is_discard_clicked, is_discarded, is_sorted, is_grouped, initial_group, open_close_click,
            is_group_clicked;
    Boolean mUserDropped, mUserWrongDeclared, is_audio_enable, is_vibrate_enable;
    Button sort, discard, btn_standUp;
    ImageView side_discard;
    ImageView open_deck, open_card, flip_card, img_refresh;
    ImageView back, app_setting;
    String min_table_value, game_type, group_id, table_name, pointValue;
    long round_no;
    int sit_value, group_size, group_count;
    ProgressDialog pdnew;

    List<AssignedCards> assignedCardsList, openCardsList, selectedCardsList;
    List<Integer> selected_parents;

    private String mUsername;
    private boolean is_joker_card;
    private boolean isStandUp;


    @Override
    public void onClick(View view) {

        @SuppressLint("UseCompatLoadingForDrawables") Drawable highlight = getResources().getDrawable(R.drawable.highlight);
        @SuppressLint("UseCompatLoadingForDrawables") Drawable hightlight_remove = getResources().getDrawable(R.drawable.hightlight_remove);

        switch (view.getId()) {
            case R.id.btn_click:
                callPopUpInflater();
                break;
            case R.id.btn_sit_here1:

                if (!is_sit_clicked) {
                    sit_value = 1;

                    if(Double.parseDouble(preference.getString("PLAY_CHIPS","0"))> Double.parseDouble(min_table_value)){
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

                    if(Double.parseDouble(preference.getString("PLAY_CHIPS","0"))> Double.parseDouble(min_table_value)){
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

                    if(Double.parseDouble(preference.getString("PLAY_CHIPS","0"))> Double.parseDouble(min_table_value)){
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
                    if(Double.parseDouble(preference.getString("PLAY_CHIPS","0"))> Double.parseDouble(min_table_value)){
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

                    if(Double.parseDouble(preference.getString("PLAY_CHIPS","0"))> Double.parseDouble(min_table_value)){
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

                    if(Double.parseDouble(preference.getString("PLAY_CHIPS","0"))> Double.parseDouble(min_table_value)){
                        calldialog();
                    } else {
                        openPointNotAvailableDialog();
                    }
                    is_sit_clicked = true;
                    isStandUp = false;
                }
                break;

            case R.id.btn_sort:
                if (!mUserWrongDeclared && !mUserDropped) {
                    if (!is_sort_clicked) {

                        is_sort_clicked = true;
                        sort.setVisibility(View.GONE);
                        is_sorted = true;
                        if (assignedCardsList.size() > 0) {
                            sort_cards();
                        }
                    }
                }

                break;
            case R.id.btn_group:

                if (group_size >= 6) {
                    Toast.makeText(context, "You can make only 6 groups", Toast.LENGTH_SHORT).show();

                } else {
                    if (!mUserWrongDeclared && !mUserDropped && !is_group_clicked) {
                        is_group_clicked = true;

                        if (selectedCardsList.size() > 1) {

                            if (group_count == 0 && !is_sorted && !is_grouped) {
                                initial_group = true;
                            } else {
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

                break;
            case R.id.btn_discard:
                if (!is_discard_clicked) {
                    if (!mUserWrongDeclared && !mUserDropped) {
                        discard.setEnabled(false);
                        discard_select();
                    }
                }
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
                        AssignedCards assignedCards = selectedCardsList.get(0);
                        discard_card(assignedCards.id, assignedCards.card_path, new GsonBuilder().create().toJson(assignedCards), selected_parents.get(0));
                    }
                }
                break;
            case R.id.btn_finish:
                if (!mUserWrongDeclared && !mUserDropped) {
                    finishGameConfirmationDialog();
                }

                break;
            case R.id.btn_declare:
                if (!mUserWrongDeclared && !mUserDropped) {
                    declareGameConfirmation();
                }

                break;

            case R.id.btn_leave_table:
                leave_table_message();
                break;
            case R.id.btn_drop:
                if (!mUserWrongDeclared && !mUserDropped) {
                    dropGameConfirmationDialog();
                }
                break;
            case R.id.img_show_card:
                if (!mUserWrongDeclared && !mUserDropped && !is_joker_card) {
                    open_card.setEnabled(false);
                    flip_card.setEnabled(false);
                    open_card_select();
                }
                break;
            case R.id.img_flip_card:
                if (!mUserWrongDeclared && !mUserDropped) {
                    open_card.setEnabled(false);
                    flip_card.setEnabled(false);
                    close_card_select();
                }
                break;
            case R.id.img_back:
                leave_table_message();
                break;
            case R.id.img_info:

                LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                int[] location = new int[2];
                back.getLocationOnScreen(location); // Obtains the ImageView reference's location on screen.
                final View rootView = layoutInflater.inflate(R.layout.app_info_layout, null, false);

                int wid = width / 3;
                double hig = height / 1.2;
                final PopupWindow pw = new PopupWindow(rootView, wid, (int) hig, false);
                pw.setTouchable(true);
                pw.setFocusable(true);
                pw.setOutsideTouchable(true);
                final int color = ContextCompat.getColor(context, android.R.color.white);
                pw.setBackgroundDrawable(new ColorDrawable(color));
                pw.showAtLocation(rootView, Gravity.START | Gravity.TOP, location[0], location[1]);
                app_info_inflate(rootView);

                break;
            case R.id.img_setting:

                LayoutInflater settingLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                int[] settingLocation = new int[2];
                app_setting.getLocationOnScreen(settingLocation); // Obtains the ImageView reference's location on screen.
                final View settingRootView = settingLayoutInflater.inflate(R.layout.app_setting_layout, null, false);

                int s_width_height = width / 3;
                int s_hig = height / 2;
                final PopupWindow settingPw = new PopupWindow(settingRootView, s_width_height, s_hig, false);
                settingPw.setTouchable(true);
                settingPw.setFocusable(true);
                settingPw.setOutsideTouchable(true);
                final int s_color = ContextCompat.getColor(context, android.R.color.white);
                settingPw.setBackgroundDrawable(new ColorDrawable(s_color));
                settingPw.showAtLocation(settingRootView, 0, settingLocation[0] + 50, settingLocation[1] + 50);

                final AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);


                Button changeTheme = settingRootView.findViewById(R.id.btnChangeTheme);
                RadioButton button_sound_on = settingRootView.findViewById(R.id.radioSoundOn);

                button_sound_on.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        editor.putString("Sound", "ON");
                        editor.commit();
                        is_audio_enable = true;
                        audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, 10, 0);
                    }
                });

                RadioButton button_sound_off = settingRootView.findViewById(R.id.radioSoundOff);

                button_sound_off.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        editor.putString("Sound", "OFF");
                        editor.commit();
                        is_audio_enable = false;
                        audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, 0, 0);
                    }
                });

                RadioButton button_vibration_on = settingRootView.findViewById(R.id.radioVibrationOn);

                button_vibration_on.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        editor.putString("Vibrate", "ON");
                        editor.commit();
                        is_vibrate_enable = true;
                        audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    }
                });

                RadioButton button_vibration_off = settingRootView.findViewById(R.id.radioVibrationOff);

                button_vibration_off.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        editor.putString("Vibrate", "OFF");
                        editor.commit();
                        is_vibrate_enable = false;
                        audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                    }
                });

                changeTheme.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        settingPw.dismiss();
                        Intent intent = new Intent(getActivity(), SelectThemeActivity.class);
                        getActivity().startActivity(intent);

                    }
                });

                if (is_audio_enable) {
                    button_sound_on.setChecked(true);
                } else {
                    button_sound_off.setChecked(true);
                }

                if (is_vibrate_enable) {
                    button_vibration_on.setChecked(true);
                } else {
                    button_vibration_off.setChecked(true);
                }
                break;

            case R.id.img_refresh:

                String leave_game_dis = "{left_user:" + mUsername + ",group:" + group_id + ",joined:" + false + ",btnno:" + sit_value + ",amount:" + 0 + "}";
                JSONObject obj_leave_game_six_dis = null;
                try {
                    obj_leave_game_six_dis = new JSONObject(leave_game_dis);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                mSocket.emit("player_left_six_pl_game", obj_leave_game_six_dis);

                mSocket.off();
                mSocket.disconnect();

                FragmentActivity activity = getActivity();
                ProgressDialog pdnew = new ProgressDialog(activity);
                pdnew.setIcon(R.drawable.logo);
                pdnew.setTitle("Game Refreshing Please Wait");
                pdnew.setMessage("Loading...");
                pdnew.setCancelable(false);
                pdnew.show();

                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            if (pdnew != null) {
                                pdnew.dismiss();
                            }

                            ((FreePlayerBaseActivity) context).refreshActivity();

                        } catch (IllegalArgumentException er) {
                            pdnew.dismiss();
                            er.printStackTrace();
                        } catch (Exception e) {
                            pdnew.dismiss();
                            e.printStackTrace();
                        }
                    }
                }, 4 * 1000);

                break;
            case R.id.btn_standUp:
                stanUp();
                break;
            default:
                break;
        }

    }

    private void app_info_inflate(View rootView) {

        TextView tv_game_type = rootView.findViewById(R.id.game_type);
        tv_game_type.setText(game_type);

        TextView tv_point_value = rootView.findViewById(R.id.point_value);
        tv_point_value.setText(min_table_value);

        TextView tv_round_id = rootView.findViewById(R.id.round_id);
        tv_round_id.setText(round_no + "");

        TextView tv_game_id = rootView.findViewById(R.id.game_id);
        tv_game_id.setText(group_id);

        TextView tv_table_name = rootView.findViewById(R.id.table_name);
        tv_table_name.setText(table_name);

        TextView tvPoint = rootView.findViewById(R.id.txtPointValue);
        tvPoint.setText(pointValue);
    }

    private void updateOpenDeck(View rootView) {
        GridView gridview = rootView.findViewById(R.id.grid_view);
        gridview.setAdapter(new ImageAdapter(context, openCardsList));
    }


}
