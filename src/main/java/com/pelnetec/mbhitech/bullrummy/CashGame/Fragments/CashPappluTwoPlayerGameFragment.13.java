package com.pelnetec.mbhitech.bullrummy.CashGame.Fragments;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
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

public class CashPappluTwoPlayerGameFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {
    int miliSecond, group_count, width, gameTime;

    TextView txtFinish, popup_timer, status_message, close, txtPappluJoker, txtRummyType;
    ImageView delar, delar_top, card_image_button, joker_card, open_card, flip_card, finish_card, progressFrontImage,
            progressBackImage, img_papplu_card;
    RelativeLayout initial_card_layout, card_back_layout, open_card_layout, login_timer_layout, opp_timer_layout;
    View mView;
    Context context;
    ProgressBar progressBarCircleBack, progressBarCircleFront;
    Button drop, finish, declare, btn_standUp, click;
    PopupWindow popUp;
    long round_no;
    String group_id, game_type;

    //timer
    boolean frontTimeStart, backTimerStart;
    PieProgressDrawable frontPieProgressDrawable, backPieProgressDrawable;
    private CountDownTimer frontCountDownTimer, backCountDownTimer;

    //socket
    private Socket mSocket;
    private String mUsername;
    //boolean
    Boolean is_sorted, is_grouped, initial_group;
    Boolean is_finished, is_declared;
    private Boolean open_close_click;
    Boolean is_popup_open;
    private Boolean is_sit_clicked;
    Boolean activity_timer_status, is_declare_clicked, is_final_finish;
    //list

    List<Integer> selected_parents;
    List<AssignedCards> selectedCardsList;
    //other
    Boolean play_first, isPlayClicked;

    boolean
            isDeclare, isFinish;

    private void auto_discard_card(String open_card_id, String open_card_src, String discarded_open_data, int group_from_discarded) {
        Boolean check = false;

        String d = "{user:" + mUsername + ",group:" + group_id + ",open_card_src:" + open_card_src + ",check:" + check + ",\n" +
                "round_id:" + round_no + ",open_card_id:" + open_card_id + ",discard_card_data:" + open_card_id + ",discarded_open_data:[" + discarded_open_data + "],\n" +
                "is_sort:" + is_sorted + ",is_group:" + is_grouped + ",group_from_discarded:" + group_from_discarded + ",is_initial_group:" + initial_group + "}";

        JSONObject Data1 = null;
        try {
            Data1 = new JSONObject(d);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        mSocket.emit("show_open_card", Data1);
        selectedCardsList.clear();
        selected_parents.clear();
        initial_card_layout.removeAllViews();
    }

    private List<AssignedCards> setAssignedCardsList(JSONArray player_cards) {
        List<AssignedCards> list = new ArrayList<>();
        for (int i = 0; i < player_cards.length(); i++) {
            AssignedCards assignedCards = new AssignedCards();

            JSONObject js = player_cards.optJSONObject(i);
            assignedCards.id = js.optString("id");
            assignedCards.card_path = js.optString("card_path");
            assignedCards.game_points = js.optString("game_points");
            assignedCards.name = js.optString("name");
            assignedCards.points = js.optString("points");
            assignedCards.sub_id = js.optString("sub_id");
            assignedCards.suit = js.optString("suit");
            assignedCards.suit_id = js.optString("suit_id");

            list.add(assignedCards);
        }
        return list;
    }

    private void callPopUpInflater() {


        popUp = new PopupWindow(mView, width, ViewGroup.LayoutParams.WRAP_CONTENT, false);

        popUp.setTouchable(true);
        popUp.setFocusable(true);
        popUp.setOutsideTouchable(false);
        popUp.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, android.R.color.white)));
        popUp.showAtLocation(mView, Gravity.CENTER, 0, 0);

        popup_timer = (TextView) mView.findViewById(R.id.txt_timer);
        is_popup_open = true;
        declare.setVisibility(View.GONE);

        if (!is_final_finish) {
            status_message.setText("To see Popup detail");
            click.setVisibility(View.VISIBLE);
        }
        txtRummyType = (TextView) mView.findViewById(R.id.txtRummyType);
        close = (TextView) mView.findViewById(R.id.pop_up_close);
        txtRummyType.setText(game_type);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                is_popup_open = false;
                popUp.dismiss();
            }
        });
    }


    private void showfinalCards(LinearLayout finish_layout, LinearLayout finish_join, List<AssignedCards> finish_group_one, List<AssignedCards> finish_group_two, List<AssignedCards> finish_group_three, List<AssignedCards> finish_group_four, List<AssignedCards> finish_group_five, List<AssignedCards> finish_group_six, List<AssignedCards> finish_group_seven) {
        finish_layout.removeAllViews();
        finish_join.removeAllViews();

        clearOnFinishGame();

        if (finish_group_one.size() > 0) {

            RelativeLayout innerLayout = new RelativeLayout(getActivity());

            RelativeLayout.LayoutParams params0 = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            innerLayout.setLayoutParams(params0);
            innerLayout.setPadding(5, 5, 5, 5);
            for (int i = 0; i < finish_group_one.size(); i++) {
                final AssignedCards item = finish_group_one.get(i);

                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams params;

                params = new RelativeLayout.LayoutParams((int) getActivity().getResources().getDimension(R.dimen.dp_30), (int) getActivity().getResources().getDimension(R.dimen.dp_40));
                params.addRule(RelativeLayout.ALIGN_TOP, i - 1);
                params.addRule(RelativeLayout.ALIGN_LEFT, i - 1);
                if (i != 0) {
                    params.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_16);
                }

                Picasso.with(getActivity())
                        .load(Constants.IMAGE_URL + item.card_path)
                        .fit().into(card_image_button);
                card_image_button.setClickable(true);
                card_image_button.setPadding(3, 3, 3, 3);
                card_image_button.setId(i);
                card_image_button.setLayoutParams(params);

                innerLayout.addView(card_image_button);

            }

            finish_layout.addView(innerLayout);

        }

        if (finish_group_two.size() > 0) {

            RelativeLayout innerLayout = new RelativeLayout(getActivity());

            RelativeLayout.LayoutParams params0 = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            innerLayout.setLayoutParams(params0);
            innerLayout.setPadding(5, 5, 5, 5);
            for (int i = 0; i < finish_group_two.size(); i++) {
                final AssignedCards item = finish_group_two.get(i);

                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams params;

                params = new RelativeLayout.LayoutParams((int) getActivity().getResources().getDimension(R.dimen.dp_30), (int) getActivity().getResources().getDimension(R.dimen.dp_40));
                params.addRule(RelativeLayout.ALIGN_TOP, i - 1);
                params.addRule(RelativeLayout.ALIGN_LEFT, i - 1);
                if (i != 0) {
                    params.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_16);
                }

                Picasso.with(getActivity())
                        .load(Constants.IMAGE_URL + item.card_path)
                        .fit().into(card_image_button);
                card_image_button.setClickable(true);
                card_image_button.setPadding(3, 3, 3, 3);
                card_image_button.setId(i);
                card_image_button.setLayoutParams(params);

                innerLayout.addView(card_image_button);
            }

            finish_layout.addView(innerLayout);
        }

        if (finish_group_three.size() > 0) {

            RelativeLayout innerLayout = new RelativeLayout(getActivity());

            RelativeLayout.LayoutParams params0 = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            innerLayout.setLayoutParams(params0);
            innerLayout.setPadding(5, 5, 5, 5);
            for (int i = 0; i < finish_group_three.size(); i++) {
                final AssignedCards item = finish_group_three.get(i);
                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams params;

                params = new RelativeLayout.LayoutParams((int) getActivity().getResources().getDimension(R.dimen.dp_30), (int) getActivity().getResources().getDimension(R.dimen.dp_40));
                params.addRule(RelativeLayout.ALIGN_TOP, i - 1);
                params.addRule(RelativeLayout.ALIGN_LEFT, i - 1);
                if (i != 0) {
                    params.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_16);
                }

                Picasso.with(getActivity())
                        .load(Constants.IMAGE_URL + item.card_path).fit().into(card_image_button);
                card_image_button.setClickable(true);
                card_image_button.setPadding(3, 3, 3, 3);
                card_image_button.setId(i);
                card_image_button.setLayoutParams(params);

                innerLayout.addView(card_image_button);

            }
            finish_layout.addView(innerLayout);
        }
        if (finish_group_four.size() > 0) {

            RelativeLayout innerLayout = new RelativeLayout(getActivity());

            RelativeLayout.LayoutParams params0 = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            innerLayout.setLayoutParams(params0);
            innerLayout.setPadding(5, 5, 5, 5);
            for (int i = 0; i < finish_group_four.size(); i++) {
                final AssignedCards item = finish_group_four.get(i);

                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams params;

                params = new RelativeLayout.LayoutParams((int) getActivity().getResources().getDimension(R.dimen.dp_30), (int) getActivity().getResources().getDimension(R.dimen.dp_40));
                params.addRule(RelativeLayout.ALIGN_TOP, i - 1);
                params.addRule(RelativeLayout.ALIGN_LEFT, i - 1);
                if (i != 0) {
                    params.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_16);
                }

                Picasso.with(getActivity())
                        .load(Constants.IMAGE_URL + item.card_path)
                        .fit().into(card_image_button);
                card_image_button.setClickable(true);
                card_image_button.setPadding(3, 3, 3, 3);
                card_image_button.setId(i);
                card_image_button.setLayoutParams(params);

                innerLayout.addView(card_image_button);
            }

            finish_layout.addView(innerLayout);
        }
        if (finish_group_five.size() > 0) {

            RelativeLayout innerLayout = new RelativeLayout(getActivity());

            RelativeLayout.LayoutParams params0 = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            innerLayout.setLayoutParams(params0);
            innerLayout.setPadding(5, 5, 5, 5);
            for (int i = 0; i < finish_group_five.size(); i++) {
                final AssignedCards item = finish_group_five.get(i);

                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams params;

                params = new RelativeLayout.LayoutParams((int) getActivity().getResources().getDimension(R.dimen.dp_30), (int) getActivity().getResources().getDimension(R.dimen.dp_40));
                params.addRule(RelativeLayout.ALIGN_TOP, i - 1);
                params.addRule(RelativeLayout.ALIGN_LEFT, i - 1);
                if (i != 0) {
                    params.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_16);
                }
                Picasso.with(getActivity())
                        .load(Constants.IMAGE_URL + item.card_path)
                        .fit().into(card_image_button);
                card_image_button.setClickable(true);
                card_image_button.setPadding(3, 3, 3, 3);
                card_image_button.setId(i);
                card_image_button.setLayoutParams(params);

                innerLayout.addView(card_image_button);
            }
            finish_layout.addView(innerLayout);
        }

        if (finish_group_six.size() > 0) {

            RelativeLayout innerLayout = new RelativeLayout(getActivity());

            RelativeLayout.LayoutParams params0 = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            innerLayout.setLayoutParams(params0);
            innerLayout.setPadding(5, 5, 5, 5);
            for (int i = 0; i < finish_group_six.size(); i++) {
                final AssignedCards item = finish_group_six.get(i);
                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams params;

                params = new RelativeLayout.LayoutParams((int) getActivity().getResources().getDimension(R.dimen.dp_30), (int) getActivity().getResources().getDimension(R.dimen.dp_40));
                params.addRule(RelativeLayout.ALIGN_TOP, i - 1);
                params.addRule(RelativeLayout.ALIGN_LEFT, i - 1);
                if (i != 0) {
                    params.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_16);
                }
                Picasso.with(getActivity())
                        .load(Constants.IMAGE_URL + item.card_path)
                        .fit().into(card_image_button);
                card_image_button.setClickable(true);
                card_image_button.setPadding(3, 3, 3, 3);
                card_image_button.setId(i);
                card_image_button.setLayoutParams(params);

                innerLayout.addView(card_image_button);
            }

            finish_layout.addView(innerLayout);
        }

        if (finish_group_seven.size() > 0) {

            RelativeLayout innerLayout = new RelativeLayout(getActivity());

            RelativeLayout.LayoutParams params0 = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            innerLayout.setLayoutParams(params0);
            innerLayout.setPadding(5, 5, 5, 5);
            for (int i = 0; i < finish_group_seven.size(); i++) {
                final AssignedCards item = finish_group_seven.get(i);
                card_image_button = new ImageView(getActivity());
                RelativeLayout.LayoutParams params;

                params = new RelativeLayout.LayoutParams((int) getActivity().getResources().getDimension(R.dimen.dp_30), (int) getActivity().getResources().getDimension(R.dimen.dp_40));
                params.addRule(RelativeLayout.ALIGN_TOP, i - 1);
                params.addRule(RelativeLayout.ALIGN_LEFT, i - 1);
                if (i != 0) {
                    params.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_16);
                }
                Picasso.with(getActivity())
                        .load(Constants.IMAGE_URL + item.card_path)
                        .fit().into(card_image_button);
                card_image_button.setClickable(true);
                card_image_button.setPadding(3, 3, 3, 3);
                card_image_button.setId(i);
                card_image_button.setLayoutParams(params);

                innerLayout.addView(card_image_button);
            }

            finish_layout.addView(innerLayout);
        }


    }

    private void clearOnFinishGame() {
        set_visibility();
        status_message.setVisibility(View.VISIBLE);

        declare.setVisibility(View.GONE);
        finish_card.setImageDrawable(null);
        finish_card.setVisibility(View.GONE);
        txtFinish.setVisibility(View.GONE);
        flip_card.setVisibility(View.GONE);
        joker_card.setVisibility(View.GONE);
        open_card_layout.setVisibility(View.GONE);
        open_card.setVisibility(View.GONE);
        img_papplu_card.setVisibility(View.GONE);
        btn_standUp.setVisibility(View.GONE);
        txtPappluJoker.setVisibility(View.GONE);
        initial_card_layout.removeAllViews();
        card_back_layout.removeAllViews();
        clearBooleanValues();
        click.setVisibility(View.GONE);
        group_count = 0;
        activity_timer_status = false;
        isPlayClicked = false;
        isDeclare = isFinish = false;
        //player0
        login_timer_layout.setVisibility(View.GONE);
        progressBarCircleBack.setProgress(0);
        backPieProgressDrawable.setLevel(0);
        progressBackImage.invalidate();
        backTimerStart = false;
        if (backCountDownTimer != null) {
            backCountDownTimer.cancel();
        }
        //player1
        opp_timer_layout.setVisibility(View.GONE);
        progressBarCircleFront.setProgress(0);
        frontPieProgressDrawable.setLevel(0);
        progressFrontImage.invalidate();
        progressBarCircleBack.setVisibility(View.GONE);
        progressBackImage.setVisibility(View.GONE);
        progressBarCircleFront.setVisibility(View.GONE);
        progressFrontImage.setVisibility(View.GONE);
        frontTimeStart = false;
        if (frontCountDownTimer != null) {
            frontCountDownTimer.cancel();
        }
        delar_top.setVisibility(View.GONE);
        delar.setVisibility(View.GONE);

        set_visibility();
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
        open_close_click = false;
        open_card.setEnabled(true);
        flip_card.setEnabled(true);
        is_sorted = false;
        is_grouped = false;

        initial_group = false;
        is_declared = false;
        play_first = true;

        is_declare_clicked = false;

        declare.setEnabled(true);

    }

    private void callSimpledialog(String error) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.simple_dialog_layout);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        TextView txt = (TextView) dialog.findViewById(R.id.simple_dialog_text);
        txt.setText(error);
        TextView txtOk = (TextView) dialog.findViewById(R.id.simple_dialog_ok);
        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
