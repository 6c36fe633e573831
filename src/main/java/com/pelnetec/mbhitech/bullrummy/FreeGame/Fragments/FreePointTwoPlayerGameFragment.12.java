package com.pelnetec.mbhitech.bullrummy.FreeGame.Fragments;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.AssignedCards;
import com.pelnetec.mbhitech.bullrummy.R;
import com.pelnetec.mbhitech.bullrummy.progressdrawable.PieProgressDrawable;
import com.squareup.picasso.Picasso;
import io.socket.client.Socket;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FreePointTwoPlayerGameFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {

    ImageView card_image_button, open_card, flip_card, finish_card, joker_card;
    Button drop;
    TextView txtTotalScore;
    RelativeLayout login_timer_layout;
    RelativeLayout card_back_layout, card_back_layout_new;
    int group_count;
    ImageView delar, delar_top;
    Button finish;
    List<AssignedCards> assignedCardsList;
    List<AssignedCards> selectedCardsList;
    List<AssignedCards> CardsSuitCList;
    List<AssignedCards> CardsSuitHList;
    List<AssignedCards> CardsSuitDList;
    List<AssignedCards> CardsSuitSList;
    List<AssignedCards> CardsGroup5List;
    List<AssignedCards> CardsGroup6List;
    List<AssignedCards> CardsGroup7List;

    PopupWindow popUp;
    String game_type;
    Context context;
    private Socket mSocket;
    private String mUsername;
    int width;
    boolean frontTimeStart, backTimerStart;
    ProgressBar progressBarCircleBack, progressBarCircleFront;
    ImageView progressBackImage, progressFrontImage;
    private CountDownTimer backCountDownTimer;
    private CountDownTimer frontCountDownTimer;
    PieProgressDrawable backPieProgressDrawable, frontPieProgressDrawable;
    Boolean is_sorted, is_grouped, initial_group, add_here_clicked, is_finished, is_declared, is_popup_open, is_final_finish, activity_timer_status;
    Boolean play_first;
    RelativeLayout opp_timer_layout;
    String group_id;
    long round_no;
    List<Integer> selected_parents;
    private Boolean is_sit_clicked, open_close_click;
    RelativeLayout initial_card_layout, open_card_layout;
    Button btn_standUp, click, declare;
    TextView popup_timer, txtRummyType, close, txtFinish;

    boolean isTimerSet;
    int gameTime;
    int miliSecond;
    TextView status_message;
    View mView;
    boolean isDeclare, isFinish;


    private void add_here(int group_id, List<AssignedCards> assignedCardsList, List<Integer> parent_group_id, int index) {
        if (assignedCardsList.size() > 0) {
            Log.i("TwoPlayerGameActivity", "assignedCardsList: " + this.assignedCardsList.size());
            Log.i("TwoPlayerGameActivity", "selectedCardsList: " + assignedCardsList.size());
            Log.i("TwoPlayerGameActivity", "CardsSuitCList: " + this.CardsSuitCList.size());
            Log.i("TwoPlayerGameActivity", "CardsSuitHList: " + this.CardsSuitHList.size());
            Log.i("TwoPlayerGameActivity", "CardsSuitDList: " + this.CardsSuitDList.size());
            Log.i("TwoPlayerGameActivity", "CardsSuitSList: " + this.CardsSuitSList.size());
            Log.i("TwoPlayerGameActivity", "CardsGroup5List: " + this.CardsGroup5List.size());
            Log.i("TwoPlayerGameActivity", "CardsGroup6List: " + this.CardsGroup6List.size());
            Log.i("TwoPlayerGameActivity", "CardsGroup7List: " + this.CardsGroup7List.size());

            AssignedCards selectedcard = assignedCardsList.get(0);
            String selected_card_id = selectedcard.id;
            int parent_group = parent_group_id.get(0);
            Log.e("parent_group_id", "Parent groupid :" + parent_group);
            Log.e("selected_card_id", "Selected_card_id :" + selected_card_id);
            Log.e("selected_card_obj", "selected_card_obj :" + selectedcard);

            add_here_clicked = true;

            Gson gson = new GsonBuilder().create();
            String json_sel_card = gson.toJson(selectedcard);
            Log.i("TwoPlayerGameActivity", "Json Selecte Cards: " + json_sel_card);

            String json = "{player:" + mUsername + "," +
                    "group:" + this.group_id + "," +
                    "round_id:" + round_no + "," +
                    "selected_card:" + selected_card_id + "," +
                    "selected_card_src:" + json_sel_card + "," +
                    "add_to_group:" + group_id + "," +
                    "remove_from_group:" + parent_group + "," +
                    "position:" + index + "}";

            JSONObject jsonObject = null;

            try {
                jsonObject = new JSONObject(json);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            mSocket.emit("add_here_two_drop", jsonObject);

        }
    }

    private void auto_discard_card(String cardid, String group, String json, int card_group) {

        Boolean initial_drop = false;

        String Json_obj = "{user:" + mUsername + "," +
                "group:" + group_id + "," +
                "open_card_src:" + group + "," +
                "check:" + initial_drop + "," +
                "\nround_id:" + round_no + "," +
                "open_card_id:" + cardid + "," +
                "discard_card_data:" + cardid + "," +
                "discarded_open_data:[" + json + "]," +
                "\nis_sort:" + is_sorted + "," +
                "is_group:" + is_grouped + "," +
                "group_from_discarded:" + card_group + "," +
                "is_initial_group:" + initial_group + "}";

        JSONObject jsonObject = null;

        try {
            jsonObject = new JSONObject(Json_obj);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        mSocket.emit("show_open_card", jsonObject);

        selectedCardsList.clear();
        selected_parents.clear();

        initial_card_layout.removeAllViews();

    }

    private List<AssignedCards> setAssignedCardsList(JSONArray card_array) {

        List<AssignedCards> LOCAL_assignedCardsList = new ArrayList<>();

        for (int i = 0; i < card_array.length(); i++) {

            AssignedCards acObj = new AssignedCards();

            JSONObject obj = card_array.optJSONObject(i);

            acObj.id = obj.optString("id");
            acObj.sub_id = obj.optString("sub_id");
            acObj.name = obj.optString("name");
            acObj.suit = obj.optString("suit");
            acObj.game_points = obj.optString("game_points");
            acObj.points = obj.optString("points");
            acObj.card_path = obj.optString("card_path");
            acObj.suit_id = obj.optString("suit_id");

            LOCAL_assignedCardsList.add(acObj);

        }
        return LOCAL_assignedCardsList;
    }

    private void callPopUpInflater() {

        popUp = new PopupWindow(mView, width, WindowManager.LayoutParams.WRAP_CONTENT, false);
        popUp.setTouchable(true);
        popUp.setFocusable(true);
        popUp.setOutsideTouchable(false);
        popUp.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, android.R.color.white)));

        popUp.showAtLocation(mView, Gravity.CENTER, 0, 0);

        popup_timer = mView.findViewById(R.id.txt_timer);

        is_popup_open = true;


        declare.setVisibility(View.GONE);

        if (!is_final_finish) {
            status_message.setText("To see Popup detail");
            click.setVisibility(View.VISIBLE);
        }


        txtRummyType = mView.findViewById(R.id.txtRummyType);
        close = mView.findViewById(R.id.pop_up_close);
        txtRummyType.setText(game_type);


        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                is_popup_open = false;
                popUp.dismiss();
            }

        });
    }


    private void showfinalCards(LinearLayout declare_layout, LinearLayout finish_layout, List<AssignedCards> assignedCards1,
                                List<AssignedCards> assignedCards2, List<AssignedCards> assignedCards3, List<AssignedCards> assignedCards4, List<AssignedCards> assignedCards5,
                                List<AssignedCards> assignedCards6, List<AssignedCards> assignedCards7) {

        clearOnFinishGame();

        declare_layout.removeAllViews();
        finish_layout.removeAllViews();


        if (assignedCards1.size() > 0) {
            RelativeLayout grouplayout = new RelativeLayout(getActivity());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams
                    (RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            grouplayout.setLayoutParams(layoutParams);

            int pixels5 = 5;
            grouplayout.setPadding(pixels5, pixels5, pixels5, pixels5);

            for (int i = 0; i < assignedCards1.size(); i++) {

                AssignedCards ac_obj = assignedCards1.get(i);

                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams
                        (
                                (int) getActivity().getResources().getDimension(R.dimen.dp_30),
                                (int) getActivity().getResources().getDimension(R.dimen.dp_40));

                // each card after the first overlaps the previous one, shifted right
                if (i != 0) {
                    params.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_16);
                }

                Picasso.with(getActivity()).load(Constants.IMAGE_URL + ac_obj.card_path).fit().into(card_image_button);

                card_image_button.setClickable(true);
                int px3 = 3;
                card_image_button.setPadding(px3, px3, px3, px3);
                card_image_button.setId(i);

                int left = i - 1;

                params.addRule(RelativeLayout.ALIGN_TOP, left);
                params.addRule(RelativeLayout.ALIGN_LEFT, left);

                card_image_button.setLayoutParams(params);

                grouplayout.addView(card_image_button);

            }

            declare_layout.addView(grouplayout);
        }


        if (assignedCards2.size() > 0) {

            RelativeLayout grouplayout = new RelativeLayout(getActivity());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams
                    (RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            grouplayout.setLayoutParams(layoutParams);

            int pixels5 = 5;
            grouplayout.setPadding(pixels5, pixels5, pixels5, pixels5);


            for (int i = 0; i < assignedCards2.size(); i++) {

                AssignedCards ac_obj = assignedCards2.get(i);

                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams
                        (
                                (int) getActivity().getResources().getDimension(R.dimen.dp_30),
                                (int) getActivity().getResources().getDimension(R.dimen.dp_40));


                if (i != 0) {
                    params.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_16);
                }


                Picasso.with(getActivity()).load(Constants.IMAGE_URL + ac_obj.card_path).fit().into(card_image_button);

                card_image_button.setClickable(true);
                int px3 = 3;
                card_image_button.setPadding(px3, px3, px3, px3);
                card_image_button.setId(i);


                int left = i - 1;

                params.addRule(RelativeLayout.ALIGN_TOP, left);
                params.addRule(RelativeLayout.ALIGN_LEFT, left);

                card_image_button.setLayoutParams(params);
                grouplayout.addView(card_image_button);

            }

            declare_layout.addView(grouplayout);


        }

        if (assignedCards3.size() > 0) {


            RelativeLayout grouplayout = new RelativeLayout(getActivity());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams
                    (RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            grouplayout.setLayoutParams(layoutParams);

            int pixels5 = 5;
            grouplayout.setPadding(pixels5, pixels5, pixels5, pixels5);

            for (int i = 0; i < assignedCards3.size(); i++) {

                AssignedCards ac_obj = assignedCards3.get(i);

                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams
                        (
                                (int) getActivity().getResources().getDimension(R.dimen.dp_30),
                                (int) getActivity().getResources().getDimension(R.dimen.dp_40));


                if (i != 0) {
                    params.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_16);
                }


                Picasso.with(getActivity()).load(Constants.IMAGE_URL + ac_obj.card_path).fit().into(card_image_button);

                card_image_button.setClickable(true);
                int px3 = 3;
                card_image_button.setPadding(px3, px3, px3, px3);
                card_image_button.setId(i);


                int left = i - 1;

                params.addRule(RelativeLayout.ALIGN_TOP, left);
                params.addRule(RelativeLayout.ALIGN_LEFT, left);

                card_image_button.setLayoutParams(params);
                grouplayout.addView(card_image_button);

            }

            declare_layout.addView(grouplayout);

        }

        if (assignedCards4.size() > 0) {

            RelativeLayout grouplayout = new RelativeLayout(getActivity());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams
                    (RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            grouplayout.setLayoutParams(layoutParams);

            int pixels5 = 5;
            grouplayout.setPadding(pixels5, pixels5, pixels5, pixels5);

            for (int i = 0; i < assignedCards4.size(); i++) {

                AssignedCards ac_obj = assignedCards4.get(i);

                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams
                        (
                                (int) getActivity().getResources().getDimension(R.dimen.dp_30),
                                (int) getActivity().getResources().getDimension(R.dimen.dp_40));


                if (i != 0) {
                    params.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_16);
                }

                Picasso.with(getActivity()).load(Constants.IMAGE_URL + ac_obj.card_path).fit().into(card_image_button);

                card_image_button.setClickable(true);
                int px3 = 3;
                card_image_button.setPadding(px3, px3, px3, px3);
                card_image_button.setId(i);


                int left = i - 1;

                params.addRule(RelativeLayout.ALIGN_TOP, left);
                params.addRule(RelativeLayout.ALIGN_LEFT, left);

                card_image_button.setLayoutParams(params);
                grouplayout.addView(card_image_button);

            }

            declare_layout.addView(grouplayout);

        }

        if (assignedCards5.size() > 0) {

            RelativeLayout grouplayout = new RelativeLayout(getActivity());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams
                    (RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            grouplayout.setLayoutParams(layoutParams);

            int pixels5 = 5;
            grouplayout.setPadding(pixels5, pixels5, pixels5, pixels5);

            for (int i = 0; i < assignedCards5.size(); i++) {

                AssignedCards ac_obj = assignedCards5.get(i);

                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams
                        (
                                (int) getActivity().getResources().getDimension(R.dimen.dp_30),
                                (int) getActivity().getResources().getDimension(R.dimen.dp_40));


                if (i != 0) {
                    params.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_16);
                }


                Picasso.with(getActivity()).load(Constants.IMAGE_URL + ac_obj.card_path).fit().into(card_image_button);

                card_image_button.setClickable(true);
                int px3 = 3;
                card_image_button.setPadding(px3, px3, px3, px3);
                card_image_button.setId(i);


                int left = i - 1;

                params.addRule(RelativeLayout.ALIGN_TOP, left);
                params.addRule(RelativeLayout.ALIGN_LEFT, left);

                card_image_button.setLayoutParams(params);
                grouplayout.addView(card_image_button);

            }

            declare_layout.addView(grouplayout);

        }

        if (assignedCards6.size() > 0) {

            RelativeLayout grouplayout = new RelativeLayout(getActivity());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams
                    (RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            grouplayout.setLayoutParams(layoutParams);

            int pixels5 = 5;
            grouplayout.setPadding(pixels5, pixels5, pixels5, pixels5);

            for (int i = 0; i < assignedCards6.size(); i++) {

                AssignedCards ac_obj = assignedCards6.get(i);

                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams
                        (
                                (int) getActivity().getResources().getDimension(R.dimen.dp_30),
                                (int) getActivity().getResources().getDimension(R.dimen.dp_40));


                if (i != 0) {
                    params.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_16);
                }


                Picasso.with(getActivity()).load(Constants.IMAGE_URL + ac_obj.card_path).fit().into(card_image_button);

                card_image_button.setClickable(true);
                int px3 = 3;
                card_image_button.setPadding(px3, px3, px3, px3);
                card_image_button.setId(i);


                int left = i - 1;

                params.addRule(RelativeLayout.ALIGN_TOP, left);
                params.addRule(RelativeLayout.ALIGN_LEFT, left);

                card_image_button.setLayoutParams(params);
                grouplayout.addView(card_image_button);

            }

            declare_layout.addView(grouplayout);

        }

        if (assignedCards7.size() > 0) {

            RelativeLayout grouplayout = new RelativeLayout(getActivity());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams
                    (RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            grouplayout.setLayoutParams(layoutParams);

            int pixels5 = 5;
            grouplayout.setPadding(pixels5, pixels5, pixels5, pixels5);

            for (int i = 0; i < assignedCards7.size(); i++) {

                AssignedCards ac_obj = assignedCards7.get(i);

                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams
                        (
                                (int) getActivity().getResources().getDimension(R.dimen.dp_30),
                                (int) getActivity().getResources().getDimension(R.dimen.dp_40));


                if (i != 0) {
                    params.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_16);
                }


                Picasso.with(getActivity()).load(Constants.IMAGE_URL + ac_obj.card_path).fit().into(card_image_button);

                card_image_button.setClickable(true);
                int px3 = 3;
                card_image_button.setPadding(px3, px3, px3, px3);
                card_image_button.setId(i);


                int left = i - 1;

                params.addRule(RelativeLayout.ALIGN_TOP, left);
                params.addRule(RelativeLayout.ALIGN_LEFT, left);

                card_image_button.setLayoutParams(params);
                grouplayout.addView(card_image_button);

            }

            declare_layout.addView(grouplayout);

        }

    }

    private void clearOnFinishGame() {

        status_message.setVisibility(View.VISIBLE);

        declare.setVisibility(View.GONE);
        finish_card.setImageDrawable(null);
        finish_card.setVisibility(View.GONE);
        txtFinish.setVisibility(View.GONE);
        flip_card.setVisibility(View.GONE);
        joker_card.setVisibility(View.GONE);
        open_card_layout.setVisibility(View.GONE);
        open_card.setVisibility(View.GONE);
        btn_standUp.setVisibility(View.GONE);
        initial_card_layout.removeAllViews();
        card_back_layout.removeAllViews();
        card_back_layout_new.removeAllViews();
        txtTotalScore.setText("");

        clearBooleanValues();

        click.setVisibility(View.GONE);

        group_count = 0;

        activity_timer_status = false;
        isDeclare = false;
        isFinish = false;

        login_timer_layout.setVisibility(View.GONE);

        progressBarCircleBack.setProgress(0);
        backPieProgressDrawable.setLevel(0);
        progressBackImage.invalidate();

        backTimerStart = false;
        if (null != backCountDownTimer) {
            backCountDownTimer.cancel();
        }

        opp_timer_layout.setVisibility(View.GONE);

        progressBarCircleFront.setProgress(0);
        frontPieProgressDrawable.setLevel(0);
        progressFrontImage.invalidate();

        progressBarCircleBack.setVisibility(View.GONE);
        progressBackImage.setVisibility(View.GONE);
        progressBarCircleFront.setVisibility(View.GONE);
        progressFrontImage.setVisibility(View.GONE);

        frontTimeStart = false;
        if (null != frontCountDownTimer) {
            frontCountDownTimer.cancel();
        }

        set_visibility();

        delar.setVisibility(View.GONE);
        delar_top.setVisibility(View.GONE);

        drop.setEnabled(true);
        finish.setEnabled(true);
        declare.setEnabled(true);

        gameTime = 30;
        miliSecond = 30000;

        progressBarCircleBack.setMax(miliSecond);
        progressBarCircleFront.setMax(miliSecond);

    }

    private void clearBooleanValues() {

        is_finished = false;

        isTimerSet = false;

        open_close_click = false;
        open_card.setEnabled(true);
        flip_card.setEnabled(true);

        is_sorted = false;
        is_grouped = false;
        initial_group = false;

        is_declared = false;

        play_first = true;
    }

    private void callSimpledialog(String msg) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.simple_dialog_layout);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        TextView message = dialog.findViewById(R.id.simple_dialog_text);
        TextView ok = dialog.findViewById(R.id.simple_dialog_ok);

        message.setText(msg);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                is_sit_clicked = false;
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();

        user_detach_table();

        mSocket.off();
        mSocket.disconnect();

    }

}
