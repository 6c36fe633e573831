package com.pelnetec.mbhitech.bullrummy.CashGame.Fragments;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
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
import com.pelnetec.mbhitech.bullrummy.AddCashActivity;
import com.pelnetec.mbhitech.bullrummy.CashGame.Activity.CashPlayerBaseActivity;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.AssignedCards;
import com.pelnetec.mbhitech.bullrummy.R;
import com.pelnetec.mbhitech.bullrummy.SelectThemeActivity;
import io.socket.client.Socket;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment for a two-player cash rummy table: handles button and menu clicks, the info,
 * setting and open deck popups, and the drop-game confirmation dialog.
 */
public class CashPappluTwoPlayerGameFragment extends Fragment implements View.OnClickListener,View.OnTouchListener
{
    Button add_cash_button;
    ImageView app_setting;
    ImageView back;
    Button btn_play;
    Button btn_standUp;
    Button click;
    Context context;
    Button discard;
    Button drop;
    SharedPreferences.Editor editor;
    double entered_amount;
    Button finish;
    ImageView flip_card;
    String game_type;
    Button group;
    int height;
    ImageView img_refresh;
    private Socket mSocket;
    private String mUsername;
    String min_table_value;
    ImageView open_card;
    ImageView open_deck;
    ProgressDialog pdnew;
    double player_amount;
    SharedPreferences preference;
    ImageView side_discard;
    Button sort;
    String table_name;
    Vibrator vibrator;
    int width;
    int sit_value;
    int group_count;
    int group_size;
    int player_poolamount;
    long round_no;
    String group_id;
    String pointValue;
    private Boolean is_sit_clicked;
    private Boolean open_close_click;
    private Boolean is_discarded;
    Boolean is_sorted;
    Boolean is_grouped;
    Boolean initial_group;
    Boolean is_group_clicked;
    Boolean is_sort_clicked;
    Boolean is_declare_clicked;
    Boolean is_discard_clicked;
    Boolean is_joker_card;
    Boolean is_audio_enable;
    Boolean is_vibrate_enable;
    List<Integer> selected_parents;
    List<AssignedCards> assignedCardsList;
    List<AssignedCards> openCardsList;
    List<AssignedCards> selectedCardsList;
    String vibrate;

    private void set_visibility() {
        finish.setVisibility(View.GONE);
        drop.setVisibility(View.GONE);
        btn_play.setVisibility(View.GONE);
        discard.setVisibility(View.GONE);
        group.setVisibility(View.GONE);
        sort.setVisibility(View.GONE);
        click.setVisibility(View.GONE);
        side_discard.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {

        Drawable highlighted = getResources().getDrawable(R.drawable.highlight);
        Drawable normal = getResources().getDrawable(R.drawable.hightlight_remove);

        int id = v.getId();
        switch (id) {
            case R.id.btn_sit_here_up:
                if (!is_sit_clicked) {
                    sit_value = 1;
                    if(Double.parseDouble(preference.getString("REAL_CHIPS","0"))>Double.parseDouble(min_table_value)) {
                        calldialog();
                    }else {
                        openPointNotAvailableDialog();
                    }
                    is_sit_clicked = true;
                }
                break;
            case R.id.btn_sit_here_below:
                if (!is_sit_clicked) {
                    sit_value = 2;
                    if(Double.parseDouble(preference.getString("REAL_CHIPS","0"))>Double.parseDouble(min_table_value)) {
                        calldialog();
                    }else {
                        openPointNotAvailableDialog();
                    }
                    is_sit_clicked = true;
                    }
                break;


                case R.id.img_back:
                leave_table_message();
                break;

            case R.id.btn_leave_table:
                leave_table_message();

                break;
            case R.id.btn_standUp:
                stanUp();
                break;

            case R.id.img_info:
                LayoutInflater inflater1 = (LayoutInflater) context
                        .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                // Create the location of the anchor view
                int[] location = new int[2];
                back.getLocationOnScreen(location);
                // Inflate the popup layout
                View inflatedView1 = inflater1.inflate(R.layout.app_info_layout,null, false);
                // Set it's width to a third of the screen width
                int width = this.width / 3;
                int height = (int) ((double) this.height / 1.2);
                // Create a PopupWindow
                PopupWindow menuWindow1 = new PopupWindow(inflatedView1, width, height, false);
                menuWindow1.setTouchable(true);
                menuWindow1.setFocusable(true);
                menuWindow1.setOutsideTouchable(true);
                int color1 = ContextCompat.getColor(context,android.R.color.white);
                menuWindow1.setBackgroundDrawable(new ColorDrawable(color1));
                // Finally show the popup menu
                menuWindow1.showAtLocation(inflatedView1, Gravity.TOP | Gravity.START, location[0], location[1]);
                app_info_inflate(inflatedView1);
                break;

            case R.id.img_refresh:
                String left_table1 = "{left_user:"+mUsername+",group:"+group_id+",joined:true,btnno:"+sit_value+",amount:"+entered_amount+"}";
                JSONObject jsonObject12 = null;
                try {
                    jsonObject12 = new JSONObject(left_table1);

                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                mSocket.emit("player_left" , jsonObject12);
                mSocket.off();
                mSocket.disconnect();
                FragmentActivity activity = getActivity();
                final ProgressDialog pdnew = new ProgressDialog(activity);
                pdnew.setIcon(R.drawable.logo);
                pdnew.setTitle("Game Refreshing Please Wait");
                pdnew.setMessage("Loading...");
                pdnew.setCancelable(false);
                pdnew.show();
                new android.os.Handler().postDelayed(
                        new Runnable() {
                            public void run() {
                                try {
                                    if(pdnew!=null){
                                        pdnew.dismiss();
                                    }
                                    ((CashPlayerBaseActivity)context).refreshActivity();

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
            case R.id.img_add_game:
                mSocket.off();
                mSocket.disconnect();
                Intent intent1 =  new Intent();
                intent1.putExtra("GAME_TYPE", "Cash Game");
                getActivity().setResult(2,intent1);
                getActivity().finish();

                break;



            case R.id.img_show_card:
                if(!is_joker_card) {
                    open_card.setEnabled(false);
                    flip_card.setEnabled(false);
                    open_card_select();
                }
                break;

            case R.id.img_flip_card:
                open_card.setEnabled(false);
                flip_card.setEnabled(false);
                close_card_select();
                break;

            case R.id.btn_play:
                playGameConfirmationDialog();

                break;
            case R.id.btn_drop:
                dropGameConfirmationDialog();
                break;
            case R.id.btn_group:
                if(group_size>=6){
                    Toast.makeText(context, "You can make only 6 groups", Toast.LENGTH_SHORT).show();
                }else {
                    if(!is_group_clicked){
                        is_group_clicked=true;


                        if(selectedCardsList.size()>1) {
                            if(group_count==0 && !is_sorted && !is_grouped) {
                                initial_group=true;

                            }else {
                                initial_group=false;
                                is_sorted=false;
                                is_grouped=true;
                            }


                            if(initial_group){
                                initial_group_card();
                            }else {
                                sub_group_card();
                            }
                            group_count++;
                            initial_group=false;
                            is_sorted=false;
                            is_grouped=true;

                        }
                    }
                }
                break;
            case R.id.btn_discard:
                if(!is_discard_clicked) {
                    discard.setEnabled(false);
                    discard_select();
                }
                break;
            case R.id.btn_side_discard:
                if(!is_discard_clicked) {
                    is_discard_clicked=true;
                    side_discard.setEnabled(false);
                    if(selectedCardsList.size()==1){
                        is_discarded = true;
                        open_close_click =false;
                        open_card.setEnabled(true);
                        flip_card.setEnabled(true);
                        AssignedCards cards =selectedCardsList.get(0);
                        discard_card(cards.id,cards.card_path,new GsonBuilder().create().toJson(cards),selected_parents.get(0));
                    }
                }
                break;
            case R.id.btn_click:

                callPopUpInflater();

                break;

            case R.id.btn_finish:
                finishGameConfirmationDialog();
                break;
            case R.id.btn_declare:
                if(!is_declare_clicked) {
                    declareGameConfirmationDialog();
                }
                break;

            case R.id.btn_open_deck:
                LayoutInflater inflater = (LayoutInflater)
                        context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                // Create the location of the anchor view
                int[] location_ = new int[2];
                open_deck.getLocationOnScreen(location_);

                // Inflate the popup layout
                View inflatedView_ = inflater.inflate(R.layout.open_deck_layout, null, false);
                // Set it's width to a third of the screen width
                int width1_ = this.width / 3;
                int height3 = this.height / 2;
                // Create a PopupWindow
                PopupWindow menuWindow = new PopupWindow(inflatedView_, width1_, height3, false);
                menuWindow.setTouchable(true);
                menuWindow.setFocusable(true);
                menuWindow.setOutsideTouchable(true);
                int color = ContextCompat.getColor(context,android.R.color.white);
                menuWindow.setBackgroundDrawable(new ColorDrawable(color));
                // Finally show the popup menu
                menuWindow.showAtLocation(inflatedView_, Gravity.NO_GRAVITY, location_[0], location_[1]);
                updateOpenDeck(inflatedView_);

                break;
            case R.id.btn_sort:
                if(!is_sort_clicked) {
                    is_sort_clicked=true;
                    sort.setVisibility(View.GONE);
                    is_sorted = true;
                    if(assignedCardsList.size()>0){
                    sort_cards();
                }
                }
                break;
            case R.id.img_setting:



                LayoutInflater inflater2 = (LayoutInflater) context
                        .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                // Create the location of the anchor view
                int[] location2 = new int[2];
                app_setting.getLocationOnScreen(location2);
                // Inflate the popup layout
                View inflatedView2 = inflater2.inflate(R.layout.app_setting_layout,null, false);
                // Set it's width to occupy half of the screen width
                int width2 = this.width / 2;
                int height2 = this.height / 2;
                // Create a PopupWindow
                final PopupWindow popUp_ = new PopupWindow(inflatedView2, width2, height2, false);
                popUp_.setTouchable(true);
                popUp_.setFocusable(true);
                popUp_.setOutsideTouchable(true);
                int color2 = ContextCompat.getColor(context,android.R.color.white);
                popUp_.setBackgroundDrawable(new ColorDrawable(color2));
                // Finally show the popup menu
                popUp_.showAtLocation(inflatedView2, Gravity.NO_GRAVITY, location2[0]+50, location2[1]+50);


                AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

                Button changeTheme = (Button) inflatedView2.findViewById(R.id.btnChangeTheme);


                //Sound on and Off Button
                RadioButton soundOn_ = (RadioButton)inflatedView2.findViewById(R.id.radioSoundOn);
                soundOn_.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editor.putString("Sound","ON");
                        editor.commit();
                        is_audio_enable = true;
                        audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM,10,0);
                    }
                });
                RadioButton soundOff_ = (RadioButton)inflatedView2.findViewById(R.id.radioSoundOff);
                soundOff_.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editor.putString("Sound","OFF");
                        editor.commit();
                        is_audio_enable = false;
                        audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM,0,0);
                    }
                });

                RadioButton vibrationOn_ = (RadioButton)inflatedView2.findViewById(R.id.radioVibrationOn);
                vibrationOn_.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editor.putString("Vibrate","ON");
                        editor.commit();
                        is_vibrate_enable = true;
                        audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    }
                });

                RadioButton vibrationOff_ = (RadioButton)inflatedView2.findViewById(R.id.radioVibrationOff);
                vibrationOff_.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editor.putString("Vibrate","OFF");
                        editor.commit();
                        is_vibrate_enable = false;
                        audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                    }
                });

                changeTheme.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popUp_.dismiss();
                        Intent intent = new Intent(getActivity(), SelectThemeActivity.class);
                        getActivity().startActivity(intent);
                    }
                });

                //check radio button on create menu
                if(is_audio_enable) {
                    soundOn_.setChecked(true);
                }else {
                    soundOff_.setChecked(true);
                }

                if(is_vibrate_enable) {
                    vibrationOn_.setChecked(true);
                }else {
                    vibrationOff_.setChecked(true);
                }




                break;
            case R.id.add_cash_button: {
                FragmentActivity activity1 = getActivity();
                Intent intent2 = new Intent(activity1, AddCashActivity.class);
                getActivity().startActivity(intent2);
                break;
            }

        }
    }

    private void updateOpenDeck(View inflatedView) {
        GridView gridView = (GridView)inflatedView.findViewById(R.id.grid_view);
        gridView.setAdapter(new ImageAdapter(context,openCardsList));


    }

    private void app_info_inflate(View inflatedView) {
        TextView game_type_ = (TextView)inflatedView.findViewById(R.id.game_type);
        game_type_.setText(game_type);
        TextView point_value = (TextView)inflatedView.findViewById(R.id.point_value);
        point_value.setText(min_table_value);
        TextView round_id = (TextView)inflatedView.findViewById(R.id.round_id);
        round_id.setText(""+round_no);
        TextView game_id = (TextView)inflatedView.findViewById(R.id.game_id);
        game_id.setText(group_id);
        TextView table_name_= (TextView)inflatedView.findViewById(R.id.table_name);
        table_name_.setText(table_name);
        TextView pointTable = (TextView)inflatedView.findViewById(R.id.txtPointValue);
        pointTable.setText(pointValue);
    }

    private void dropGameConfirmationDialog(){
            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_confirmation);
            TextView txtDialogTitle = (TextView) dialog.findViewById(R.id.txtDialogTitle);
            TextView txtDialogMessage = (TextView) dialog.findViewById(R.id.txtDialogMessage);
            Button btnDialogNo = (Button) dialog.findViewById(R.id.btnDialogNo);
            Button btnDialogYes = (Button) dialog.findViewById(R.id.btnDialogYes);

            txtDialogTitle.setText("Rummy Sahara");
            txtDialogMessage.setText("Do you want to drop this game ?");
            btnDialogNo.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    }
            );
            btnDialogYes.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            if(is_audio_enable) {
                                MediaPlayer.create(getActivity(), R.raw.pick_discard).start();
                            }
                            if(is_vibrate_enable) {
                                vibrator.vibrate(500);
                            }
                            drop.setEnabled(false);
                            String actual_data =
                                    "{user_who_dropped_game: "+mUsername+",group:"+group_id+",round_id:"+round_no+",amount:"+player_amount+",is_sort:"+ is_sorted+",is_group:"+ is_grouped+",is_initial_group:"+initial_group+"}";

                            String actual_pool_data =
                                    "{user_who_dropped_game:"+mUsername+",group:"+group_id+",round_id:"+round_no+",amount:"+player_amount+",poolamount:"+player_poolamount+",is_sort:"+ is_sorted+",is_group:"+ is_grouped+",is_initial_group:"+initial_group+"}";

                            Log.e("PoolDrop",actual_pool_data);
                            JSONObject jsonObject1 = null,jsonObject2 = null;
                            try {
                                jsonObject1 = new JSONObject(actual_data);
                                jsonObject2 = new JSONObject(actual_pool_data);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if(game_type.equals("Pool Rummy")) {
                                mSocket.emit("drop_pool_game", jsonObject2);
                            }else {
                                mSocket.emit("drop_game", jsonObject1);
                            }
                        }
                    }
            );
            dialog.show();
    }

}
