package com.pelnetec.mbhitech.bullrummy.FreeGame.Fragments;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.util.Log;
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

public class FreePappluTwoPlayerGameFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {
  TextView popup_timer;
  ProgressBar progressBarCircleBack;
  PieProgressDrawable backPieProgressDrawable;
  ImageView progressBackImage;
  TextView status_message;
  ProgressBar progressBarCircleFront;
  PieProgressDrawable frontPieProgressDrawable;
  ImageView progressFrontImage;
  View mView;
  Context context;
  ImageView finish_card;
  TextView txtFinish;
  int miliSecond;
  int gameTime;
  RelativeLayout initial_card_layout, card_back_layout;
  boolean isTimerSet;
  Button drop, finish, declare, click;
  private Boolean open_close_click;
  Boolean is_sorted, is_grouped, initial_group, add_here_clicked, is_finished, is_declared, is_popup_open, is_final_finish;
  RelativeLayout open_card_layout;
  List<AssignedCards> assignedCardsList, selectedCardsList, CardsSuitCList, CardsSuitHList, CardsSuitDList, CardsSuitSList, CardsGroup5List, CardsGroup6List, CardsGroup7List;
  Boolean play_first;
  private Boolean is_sit_clicked;
  private Socket mSocket;
  private String mUsername;
  private CountDownTimer backCountDownTimer;
  ImageView open_card, flip_card, joker_card, img_papplu_card;
  TextView txtPappluJoker;
  private CountDownTimer frontCountDownTimer;
  RelativeLayout login_timer_layout, opp_timer_layout;
  boolean frontTimeStart, backTimerStart;
  boolean isDeclare;
  ImageView delar, delar_top;
  boolean isFinish;
  Boolean isPlayClicked, activity_timer_status;
  Button btn_standUp;

  int width;
  int group_count;
  PopupWindow popUp;
  long round_no;
  String group_id, game_type;
  List<Integer> selected_parents;
  TextView txtRummyType, close;
  ImageView card_image_button;

  private void add_here(int add_to_group, List<AssignedCards> selected_card_list, List<Integer> parent_group_id, int index) {

    if (selected_card_list.size() > 0) {
      Log.i("TwoPlayerGameActivity", "assignedCardsList: " + assignedCardsList.size());
      Log.i("TwoPlayerGameActivity", "selectedCardsList: " + selected_card_list.size());
      Log.i("TwoPlayerGameActivity", "CardsSuitCList: " + CardsSuitCList.size());
      Log.i("TwoPlayerGameActivity", "CardsSuitHList: " + CardsSuitHList.size());
      Log.i("TwoPlayerGameActivity", "CardsSuitDList: " + CardsSuitDList.size());
      Log.i("TwoPlayerGameActivity", "CardsSuitSList: " + CardsSuitSList.size());
      Log.i("TwoPlayerGameActivity", "CardsGroup5List: " + CardsGroup5List.size());
      Log.i("TwoPlayerGameActivity", "CardsGroup6List: " + CardsGroup6List.size());
      Log.i("TwoPlayerGameActivity", "CardsGroup7List: " + CardsGroup7List.size());
      String selected_card_id;
      int parent_group;
      AssignedCards selected_card_src = selected_card_list.get(0); /* selected_card_src */
      selected_card_id = selected_card_src.id; /* fetch selected card id */
      parent_group = parent_group_id.get(0);/* fetching parent group id */
      Log.e("parent_group_id", "Parent groupid :" + parent_group);
      Log.e("selected_card_id", "Selected_card_id :" + selected_card_id);
      Log.e("selected_card_obj", "selected_card_obj :" + selected_card_src);
      String selectedCards_data;
      add_here_clicked = true;
      selectedCards_data = new GsonBuilder().create().toJson(selected_card_src);
      Log.i("TwoPlayerGameActivity", "Json Selecte Cards: " + selectedCards_data);
      String jsonString = "{player:" + mUsername + ",group:" + group_id + ",round_id:" + round_no + ",selected_card:" + selected_card_id + ",selected_card_src:" + selectedCards_data + ",add_to_group:" + add_to_group + ",remove_from_group:" + parent_group + ",position:" + index + "}";
      JSONObject sendData = null;

      try {

        sendData = new JSONObject(jsonString); /* send  add here data to server */

      } catch (JSONException e) {

        e.printStackTrace();

      }

      mSocket.emit("add_here_drop", sendData);

    }

  }
  private void auto_discard_card(String card_id, String open_card_src, String seq_names, int group) {

    Boolean check = false;
    String autoDiscardData = "{user:" + mUsername + ",group:" + group_id + "," + "open_card_src:" + open_card_src + "," + "check:" + check + "," + "\n"

            + "round_id:" + round_no + "," + "open_card_id:" + card_id + "," + "discard_card_data:" + card_id + "," + "discarded_open_data:[" + seq_names + "]," + "\n"

            + "is_sort:" + is_sorted + "," + "is_group:" + is_grouped + "," + "group_from_discarded:" + group + "," + "is_initial_group:" + initial_group + "}";
    JSONObject autodiscard_data = null;

    try {

      autodiscard_data = new JSONObject(autoDiscardData); /* sending change card to server */

    } catch (JSONException e) {

      e.printStackTrace();

    }
    mSocket.emit("show_open_card", autodiscard_data);
    selectedCardsList.clear();
    selected_parents.clear();
    initial_card_layout.removeAllViews();

  }
  private List<AssignedCards> setAssignedCardsList(JSONArray assignedCardArray) {
    List<AssignedCards> serverAssignedCards = new ArrayList<>();

    /* fetching assigned cards and setting game */
    for (int i = 0; i < assignedCardArray.length(); i++) {

      AssignedCards assignedcards = new AssignedCards();

      JSONObject aCardArrObj = assignedCardArray.optJSONObject(i);
      assignedcards.id = aCardArrObj.optString("id");
      assignedcards.sub_id = aCardArrObj.optString("sub_id");
      assignedcards.name = aCardArrObj.optString("name");
      assignedcards.suit = aCardArrObj.optString("suit");
      assignedcards.game_points = aCardArrObj.optString("game_points");
      assignedcards.points = aCardArrObj.optString("points");
      assignedcards.card_path = aCardArrObj.optString("card_path");
      assignedcards.suit_id = aCardArrObj.optString("suit_id");

      serverAssignedCards.add(assignedcards); /* add data to serverAssignedCards*/

    }

    return serverAssignedCards;

  }
  private void callPopUpInflater() {
    popUp = new PopupWindow(mView, width, ViewGroup.LayoutParams.WRAP_CONTENT, false);
    popUp.setTouchable(true);
    popUp.setFocusable(true);
    popUp.setOutsideTouchable(false);
    /*Set the background of the PopupWindow to white*/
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
  private void showfinalCards(LinearLayout left_layout, LinearLayout right_layout, List<AssignedCards> single_card, List<AssignedCards> pure_seq_1, List<AssignedCards> pure_seq_2, List<AssignedCards> seq_1, List<AssignedCards> seq_2, List<AssignedCards> final_group, List<AssignedCards> final_single_card) {

    /* Clearing view on game finish if cards are declared*/
    clearOnFinishGame();

    left_layout.removeAllViews();
    right_layout.removeAllViews();

    if (single_card.size() > 0) {

      /* single cards list */

      /* layout for adding single cards */
      RelativeLayout mainView = new RelativeLayout(getActivity());
      mainView.setLayoutParams(new RelativeLayout.LayoutParams(-2, -2));
      mainView.setPadding(5, 5, 5, 5);

      for (int i = 0; i < single_card.size(); i++) {

        AssignedCards single_card_src = single_card.get(i); /* get single card */

        card_image_button = new ImageView(getActivity());
        RelativeLayout.LayoutParams paramsCard = new RelativeLayout.LayoutParams((int) getActivity().getResources().getDimension(R.dimen.dp_30), (int) getActivity().getResources().getDimension(R.dimen.dp_40));
        paramsCard.addRule(RelativeLayout.ALIGN_TOP, i - 1);
        paramsCard.addRule(RelativeLayout.ALIGN_LEFT, i - 1);
        if (i != 0) {
          paramsCard.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_16);
        }
        String onHandCardPath = Constants.IMAGE_URL + single_card_src.card_path;
        Picasso.with(getActivity())
                .load(onHandCardPath)
                .fit()
                .into(card_image_button);
        card_image_button.setClickable(true);
        card_image_button.setPadding(3,3,3,3);
        card_image_button.setId(i);
        /* set layout parameters to view */
        card_image_button.setLayoutParams(paramsCard);

        mainView.addView(card_image_button);

      }

      left_layout.addView(mainView);

    }
    if (pure_seq_1.size() > 0) {

      /* pure sequence 1 list */
      /* layout for adding pure seq 1 cards */
      RelativeLayout mainView = new RelativeLayout(getActivity());
      mainView.setLayoutParams(new RelativeLayout.LayoutParams(-2, -2));
      mainView.setPadding(5, 5, 5, 5);
      for (int i = 0; i < pure_seq_1.size(); i++) {

        AssignedCards cards = pure_seq_1.get(i); /* get card */

        card_image_button = new ImageView(getActivity());
        RelativeLayout.LayoutParams paramsCard = new RelativeLayout.LayoutParams((int) getActivity().getResources().getDimension(R.dimen.dp_30), (int) getActivity().getResources().getDimension(R.dimen.dp_40));
        paramsCard.addRule(RelativeLayout.ALIGN_TOP, i - 1);
        paramsCard.addRule(RelativeLayout.ALIGN_LEFT, i - 1);
        if (i != 0) {
          paramsCard.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_16);
        }
        String onHandCardPath = Constants.IMAGE_URL + cards.card_path;
        Picasso.with(getActivity())
                .load(onHandCardPath)
                .fit()
                .into(card_image_button);
        card_image_button.setClickable(true);
        card_image_button.setPadding(3,3,3,3);
        card_image_button.setId(i);
        /* set layout parameters to view */
        card_image_button.setLayoutParams(paramsCard);

        mainView.addView(card_image_button);

      }

      left_layout.addView(mainView);


    }
    if (pure_seq_2.size() > 0) {

      /* pure sequence 2 list */

        /* layout for adding pure seq 2 cards */
      RelativeLayout mainView = new RelativeLayout(getActivity());
      mainView.setLayoutParams(new RelativeLayout.LayoutParams(-2, -2));
      mainView.setPadding(5, 5, 5, 5);
      for (int i = 0; i < pure_seq_2.size(); i++) {

        AssignedCards cards = pure_seq_2.get(i); /* get card */

        card_image_button = new ImageView(getActivity());
        RelativeLayout.LayoutParams paramsCard = new RelativeLayout.LayoutParams((int) getActivity().getResources().getDimension(R.dimen.dp_30), (int) getActivity().getResources().getDimension(R.dimen.dp_40));
        paramsCard.addRule(RelativeLayout.ALIGN_TOP, i - 1);
        paramsCard.addRule(RelativeLayout.ALIGN_LEFT, i - 1);
        if (i != 0) {
          paramsCard.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_16);
        }
        String onHandCardPath = Constants.IMAGE_URL + cards.card_path;
        Picasso.with(getActivity())
                .load(onHandCardPath)
                .fit()
                .into(card_image_button);
        card_image_button.setClickable(true);
        card_image_button.setPadding(3,3,3,3);
        card_image_button.setId(i);
        /* set layout parameters to view */
        card_image_button.setLayoutParams(paramsCard);

        mainView.addView(card_image_button);

      }

      left_layout.addView(mainView);

    }

    if (seq_1.size() > 0) {

      /* seq 1 list */

      /* layout for adding seq 1 cards */
      RelativeLayout mainView = new RelativeLayout(getActivity());
      mainView.setLayoutParams(new RelativeLayout.LayoutParams(-2, -2));
      mainView.setPadding(5, 5, 5, 5);
      for (int i = 0; i < seq_1.size(); i++) {

        AssignedCards cards = seq_1.get(i); /* get card */

        card_image_button = new ImageView(getActivity());
        RelativeLayout.LayoutParams paramsCard = new RelativeLayout.LayoutParams((int) getActivity().getResources().getDimension(R.dimen.dp_30), (int) getActivity().getResources().getDimension(R.dimen.dp_40));
        paramsCard.addRule(RelativeLayout.ALIGN_TOP, i - 1);
        paramsCard.addRule(RelativeLayout.ALIGN_LEFT, i - 1);
        if (i != 0) {
          paramsCard.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_16);
        }
        String onHandCardPath = Constants.IMAGE_URL + cards.card_path;
        Picasso.with(getActivity())
                .load(onHandCardPath)
                .fit()
                .into(card_image_button);
        card_image_button.setClickable(true);
        card_image_button.setPadding(3,3,3,3);
        card_image_button.setId(i);
        /* set layout parameters to view */
        card_image_button.setLayoutParams(paramsCard);

        mainView.addView(card_image_button);

      }

      left_layout.addView(mainView);

    }
    if (seq_2.size() > 0) {

      /* seq 2 list */

      /* layout for adding seq 2 cards */
      RelativeLayout mainView = new RelativeLayout(getActivity());
      mainView.setLayoutParams(new RelativeLayout.LayoutParams(-2, -2));
      mainView.setPadding(5, 5, 5, 5);
      for (int i = 0; i < seq_2.size(); i++) {

        AssignedCards cards = seq_2.get(i); /* get card */

        card_image_button = new ImageView(getActivity());
        RelativeLayout.LayoutParams paramsCard = new RelativeLayout.LayoutParams((int) getActivity().getResources().getDimension(R.dimen.dp_30), (int) getActivity().getResources().getDimension(R.dimen.dp_40));
        paramsCard.addRule(RelativeLayout.ALIGN_TOP, i - 1);
        paramsCard.addRule(RelativeLayout.ALIGN_LEFT, i - 1);
        if (i != 0) {
          paramsCard.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_16);
        }
        String onHandCardPath = Constants.IMAGE_URL + cards.card_path;
        Picasso.with(getActivity())
                .load(onHandCardPath)
                .fit()
                .into(card_image_button);
        card_image_button.setClickable(true);
        card_image_button.setPadding(3,3,3,3);
        card_image_button.setId(i);
        /* set layout parameters to view */
        card_image_button.setLayoutParams(paramsCard);

        mainView.addView(card_image_button);

      }

      left_layout.addView(mainView);

    }
    if (final_group.size() > 0) {

      /* Final group list */

      /* layout for adding final group cards */
      RelativeLayout mainView = new RelativeLayout(getActivity());
      mainView.setLayoutParams(new RelativeLayout.LayoutParams(-2, -2));
      mainView.setPadding(5, 5, 5, 5);
      for (int i = 0; i < final_group.size(); i++) {

        AssignedCards cards = final_group.get(i); /* get card */

        card_image_button = new ImageView(getActivity());
        RelativeLayout.LayoutParams paramsCard = new RelativeLayout.LayoutParams((int) getActivity().getResources().getDimension(R.dimen.dp_30), (int) getActivity().getResources().getDimension(R.dimen.dp_40));
        paramsCard.addRule(RelativeLayout.ALIGN_TOP, i - 1);
        paramsCard.addRule(RelativeLayout.ALIGN_LEFT, i - 1);
        if (i != 0) {
          paramsCard.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_16);
        }
        String onHandCardPath = Constants.IMAGE_URL + cards.card_path;
        Picasso.with(getActivity())
                .load(onHandCardPath)
                .fit()
                .into(card_image_button);
        card_image_button.setClickable(true);
        card_image_button.setPadding(3,3,3,3);
        card_image_button.setId(i);
        /* set layout parameters to view */
        card_image_button.setLayoutParams(paramsCard);

        mainView.addView(card_image_button);

      }

      left_layout.addView(mainView);

    }
    if (final_single_card.size() > 0) {

      /* Final single card list */

      /* layout for adding final single cards */
      RelativeLayout mainView = new RelativeLayout(getActivity());
      mainView.setLayoutParams(new RelativeLayout.LayoutParams(-2, -2));
      mainView.setPadding(5, 5, 5, 5);
      for (int i = 0; i < final_single_card.size(); i++) {

        AssignedCards cards = final_single_card.get(i); /* get card */

        card_image_button = new ImageView(getActivity());
        RelativeLayout.LayoutParams paramsCard = new RelativeLayout.LayoutParams((int) getActivity().getResources().getDimension(R.dimen.dp_30), (int) getActivity().getResources().getDimension(R.dimen.dp_40));
        paramsCard.addRule(RelativeLayout.ALIGN_TOP, i - 1);
        paramsCard.addRule(RelativeLayout.ALIGN_LEFT, i - 1);
        if (i != 0) {
          paramsCard.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_16);
        }
        String onHandCardPath = Constants.IMAGE_URL + cards.card_path;
        Picasso.with(getActivity())
                .load(onHandCardPath)
                .fit()
                .into(card_image_button);
        card_image_button.setClickable(true);
        card_image_button.setPadding(3,3,3,3);
        card_image_button.setId(i);
        /* set layout parameters to view */
        card_image_button.setLayoutParams(paramsCard);

        mainView.addView(card_image_button);

      }

      left_layout.addView(mainView);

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

    /* papplu card */
    img_papplu_card.setVisibility(View.GONE);
    txtPappluJoker.setVisibility(View.GONE);

    initial_card_layout.removeAllViews();
    card_back_layout.removeAllViews();
    clearBooleanValues();

    click.setVisibility(View.GONE);
    group_count = 0;
    isPlayClicked = false;
    activity_timer_status = false;
    /* Cards Reset */
    isDeclare = false;
    isFinish = false;
    /* Timer Layout Reset */
    login_timer_layout.setVisibility(View.GONE);
    progressBarCircleBack.setProgress(0);
    backPieProgressDrawable.setLevel(0);
    progressBackImage.invalidate();
    backTimerStart = false;
    final CountDownTimer countDownTimer = backCountDownTimer;
    if (countDownTimer != null)
      countDownTimer.cancel();

    opp_timer_layout.setVisibility(View.GONE);
    progressBarCircleFront.setProgress(0);
    frontPieProgressDrawable.setLevel(0);
    progressFrontImage.invalidate();
    progressBarCircleBack.setVisibility(View.GONE);
    progressBackImage.setVisibility(View.GONE);
    progressBarCircleFront.setVisibility(View.GONE);
    progressFrontImage.setVisibility(View.GONE);

    frontTimeStart = false;
    final CountDownTimer countDownTimer1 = frontCountDownTimer;
    if (countDownTimer1 != null)
      countDownTimer1.cancel();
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

  @Override
  public void onDetach() {
    super.onDetach();

    user_detach_table();
    mSocket.off();
    mSocket.disconnect();

  }

  private void callSimpledialog(String message_text) {

    Dialog dialog_simple = new Dialog(context);
    dialog_simple.setContentView(R.layout.simple_dialog_layout);
    dialog_simple.setCanceledOnTouchOutside(false);
    dialog_simple.show();

    TextView message_view = (TextView) dialog_simple.findViewById(R.id.simple_dialog_text);
    message_view.setText(message_text);

    TextView ok_button = (TextView) dialog_simple.findViewById(R.id.simple_dialog_ok);
    ok_button.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

        is_sit_clicked = false;
        dialog_simple.dismiss();

      }
    });

  }

}
