package com.pelnetec.mbhitech.bullrummy.CashGame.Activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.AssignedCards;
import com.pelnetec.mbhitech.bullrummy.R;
import com.squareup.picasso.Picasso;
import io.socket.client.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import org.json.JSONException;
import org.json.JSONObject;

public class TwoPlayerGameActivity extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener {

    ImageButton card_image_button;
    RelativeLayout initial_card_layout, user_one_layout, user_two_layout, card_back_layout;
    ImageView open_card, flip_card, joker_card, finish_card, side_discard, first_user_card, first_opp_card, sit_up, sit_below;
    Button sort, group, discard, drop, click, finish;
    TextView amount1, amount2, username1, username2, status_message;
    WebView loading1, loading2;

    int round_no, game_start, sit_value;
    String amount_str, group_id, min_table_value, side_joker, turn;

    List<AssignedCards> assignedCardsList, openCardsList, selectedCardsList;
    List<Integer> selected_parents;

    Boolean is_dialog_button_clicked, is_sorted, is_grouped, initial_group, is_finished, is_declared, is_joker_card, is_audio_enable, is_vibrate_enable, play_first;
    double entered_amount, player_amount;
    SharedPreferences preference;

    private Socket mSocket;
    private String mUserId, mUsername;
    private Boolean isConnected, is_sit_clicked;

    Vibrator vibrator;
    View touchView;

    private void finish_game(List<AssignedCards> openCardsList, List<Integer> selected_parents) {

        AssignedCards finishCards = openCardsList.get(0);
        String card_id = finishCards.id;
        int parent = selected_parents.get(0);

        Gson gson = new GsonBuilder().create();
        String cardsObj = gson.toJson(finishCards);

        JSONObject obj = null;
        try {
            String data = "{player:" + mUsername + "," +
                    "group:" + group_id + "," +
                    "round_id:" + round_no + "," +
                    "finish_card_id:" + card_id + "," +
                    "finish_card_obj:" + cardsObj + "," +
                    "is_sort:" + is_sorted + "," +
                    "is_group:" + is_grouped + "," +
                    "is_initial_group:" + initial_group + "," +
                    "group_from_finished:" + parent + "," +
                    "is_finished:" + is_finished + "}";
            obj = new JSONObject(data);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit("show_finish_card", obj);
    }


    //This function emit socket to declare button clicked
    private void declare_game() {

        if (is_audio_enable)
            MediaPlayer.create(TwoPlayerGameActivity.this, R.raw.pick_discard).start();

        if (is_vibrate_enable)
            vibrator.vibrate(100);

        JSONObject objects = null;
        try {
            String data = "{user: " + mUsername + "," +
                    "group:" + group_id + "," +
                    "round_id:" + round_no + "," +
                    "amount:" + player_amount + "," +
                    "is_declared:" + is_declared + "," +
                    "is_sort:" + is_sorted + "," +
                    "is_group:" + is_grouped + "," +
                    "is_initial_group:" + initial_group + "," +
                    "auto_declare:" + "false}";
            objects = new JSONObject(data);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        mSocket.emit("declare_game", objects);
        callPopUpInflater();
    }

    //show dialog box for sitting
    private void calldialog() {
        final int avl_balance, min_balance, max_balance;
        final Dialog dialog = new Dialog(TwoPlayerGameActivity.this);
        dialog.setContentView(R.layout.dialog_layout);
        dialog.setCanceledOnTouchOutside(false);

        //Get id on dialog layout
        TextView minm_amount = (TextView) dialog.findViewById(R.id.txt_min_balance);
        TextView max_amount = (TextView) dialog.findViewById(R.id.txt_max_balance);
        TextView available_amount = (TextView) dialog.findViewById(R.id.txt_available_balance);

        //Show minimum table value
        minm_amount.setText(min_table_value);

        //Get available amount from preference
        available_amount.setText(preference.getString("REAL_CHIPS", "0"));
        min_balance = Integer.parseInt(min_table_value);
        max_amount.setText((min_balance * 10) + "");

        //Get maximum value in integer type
        max_balance = Integer.parseInt(max_amount.getText().toString());

        //Get available value in integer type
        avl_balance = Integer.parseInt(available_amount.getText().toString());

        dialog.show();
        mSocket.emit("player_connecting_to_table", mUsername, group_id, sit_value);

        //if user not set any amount then after predefine time it disconnect
        final Timer timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            int TimeCounter = 0;

            @Override
            public void run() {
                TwoPlayerGameActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (TimeCounter == 20) {
                            is_sit_clicked = false;
                            timer.cancel();
                            dialog.dismiss();
                            mSocket.emit("player_not_connecting_to_table", mUsername, group_id, sit_value);
                        } else {

                            if(is_dialog_button_clicked)
                            {
                                timer.cancel();
                            }

                            System.out.print("timer:" + TimeCounter);
                            System.out.println("is_dialog_button_clicked:"+is_dialog_button_clicked);
                            TimeCounter = TimeCounter + 1;
                        }

                    }
                });
            }
        }, 0, 1000);

        //get id of amount edit text
        final EditText amount = (EditText) dialog.findViewById(R.id.etxt_amount);

        amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int amt = 0;

                if (!s.toString().equals(""))
                    amt = Integer.parseInt(s.toString());

                if (amt < min_balance || amt > max_balance || amt > avl_balance)
                    amount.setError("Please Enter Valid Amount");
            }
        });

        //if user clicked on ok button then perform below
        ((Button) dialog.findViewById(R.id.btn_ok)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                is_dialog_button_clicked = true;
                is_sit_clicked = true;
                amount_str = amount.getText().toString();

                //If no amount was entered, take ten times the minimum (limited to the available balance), otherwise use the entered amount
                if (amount_str.equals(""))
                {
                    int min_amt = min_balance;
                    int min_amt2 = min_amt * 10;

                    if (min_amt2 >= min_amt && min_amt2 <= max_balance)
                    {
                        if (min_amt2 <= avl_balance)
                            entered_amount = min_amt2;
                        else
                            entered_amount = avl_balance;
                    }
                }
                else
                {
                    entered_amount = Integer.parseInt(amount_str);
                }

                //if entered amount less then min balance or greater than maximum balance , it display error message
                if (entered_amount < min_balance || entered_amount > max_balance)
                {
                    amount.setError("Please Enter Valid Amount");
                }
                else
                {
                    //Check socket is connected or not
                    //if connected then perform action based on button click
                    if (mSocket.connected())
                    {
                        isConnected = true;

                        if (status_message.getText().equals("")) {
                            status_message.setVisibility(View.VISIBLE);
                            status_message.setText("Waiting for another user to join table");
                            mSocket.emit("user1_join_group", mUsername, sit_value, group_id, round_no, 1, entered_amount, "female", "mobile", mUserId);
                            if (sit_value == 1) {
                                loading1.setVisibility(View.GONE);
                                sit_up.setVisibility(View.GONE);
                                user_two_layout.setVisibility(View.VISIBLE);
                                username2.setText(mUsername);
                                amount2.setText(entered_amount + "");
                            } else if (sit_value == 2) {
                                loading2.setVisibility(View.GONE);
                                sit_below.setVisibility(View.GONE);
                                user_one_layout.setVisibility(View.VISIBLE);
                                username1.setText(mUsername);
                                amount1.setText(entered_amount + "");
                            }

                        } else if (status_message.getText().equals("Waiting for another user to join table")) {
                            status_message.setVisibility(View.GONE);
                            mSocket.emit("user1_join_group", mUsername, sit_value, group_id, round_no, 2, entered_amount, "female", "mobile", mUserId);
                            if (sit_value == 1) {
                                loading1.setVisibility(View.GONE);
                                sit_up.setVisibility(View.GONE);
                            } else if (sit_value == 2) {
                                loading2.setVisibility(View.GONE);
                                sit_below.setVisibility(View.GONE);
                            }
                        }
                        dialog.dismiss();
                        Toast.makeText(getApplicationContext(), "Game Connected", Toast.LENGTH_LONG).show();
                    } else {
                        isConnected = false;
                        Toast.makeText(getApplicationContext(), "Game not Connected!!! Please check your internet connection.", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        //if user clicked on cancel button dialog box will be disappeared
        ((Button) dialog.findViewById(R.id.btn_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                is_sit_clicked = false;
                mSocket.emit("player_not_connecting_to_table", mUsername, group_id, sit_value);
                dialog.dismiss();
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



    //This function will add image in puticular layout
    private void showCards(List<AssignedCards> assignedCardList, List<AssignedCards> openCardList, String side_joker) {
        AssignedCards cards = new AssignedCards();
        AssignedCards open_cards = new AssignedCards();

        card_back_layout.setVisibility(View.GONE);
        initial_card_layout.setVisibility(View.VISIBLE);
        initial_card_layout.removeAllViews();
        finish_card.setVisibility(View.VISIBLE);
        set_visibility();

        List<ImageButton> imageViewList = new ArrayList<ImageButton>();

        if (assignedCardList.size() > 0) {
            //count the game start and play the dealing sound once
            game_start = game_start == 0 ? game_start + 1 : game_start;
            if(play_first)
            {
                //dealing sound
                MediaPlayer.create(TwoPlayerGameActivity.this, R.raw.shuffle).start();
                play_first = false;
            }

            for (int i = 0; i < assignedCardList.size(); i++) {
                cards = assignedCardList.get(i);
                card_image_button = new ImageButton(TwoPlayerGameActivity.this);

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(110, RelativeLayout.LayoutParams.MATCH_PARENT);
                params.addRule(RelativeLayout.ALIGN_TOP, i - 1);
                params.addRule(RelativeLayout.ALIGN_LEFT, i - 1);
                if (i == 0) {
                } else {
                    params.leftMargin = 40;
                }

                Picasso.with(TwoPlayerGameActivity.this)
                        .load(Constants.IMAGE_URL + cards.card_path)
                        .fit()
                        .into(card_image_button);

                card_image_button.setClickable(true);
                card_image_button.setPadding(3, 3, 3, 3);
                card_image_button.setId(i);
                card_image_button.setLayoutParams(params);
                initial_card_layout.addView(card_image_button);

                //select image button on touch
                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        switch(event.getAction())
                        {
                            case MotionEvent.ACTION_DOWN:
                                ClipData data = ClipData.newPlainText("", "");
                                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
                                v.startDrag(data, shadowBuilder, v, 0);
                                touchView = v;
                                onCardSelectInitial(v);
                                break;

                            case MotionEvent.ACTION_UP:
                                onCardSelectInitial(v);
                                break;
                        }

                        return true;
                    }
                });

                if (is_sorted || is_grouped || initial_group) {
                } else {
                    sort.setVisibility(View.VISIBLE);
                }

                if (selectedCardsList.size() == 0) {
                    finish.setVisibility(View.GONE);
                    drop.setVisibility(View.GONE);
                    discard.setVisibility(View.GONE);
                    group.setVisibility(View.GONE);
                    click.setVisibility(View.GONE);
                    side_discard.setVisibility(View.GONE);
                    drop.setVisibility(View.VISIBLE);
                }
            }
        }

        open_card.setVisibility(View.VISIBLE);
        open_card.setImageDrawable(null);

        if (openCardList.size() > 0) {
            open_cards = openCardList.get(openCardList.size() - 1);
            Picasso.with(TwoPlayerGameActivity.this)
                    .load(Constants.IMAGE_URL + open_cards.card_path)
                    .into(open_card);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.rounded_black_background_layout);
            open_card.setBackground(drawable);
        }

        flip_card.setVisibility(View.VISIBLE);
        joker_card.setVisibility(View.VISIBLE);
        Picasso.with(TwoPlayerGameActivity.this)
                .load(Constants.IMAGE_URL + side_joker)
                .into(joker_card);

        Drawable drawable = getResources().getDrawable(R.drawable.rounded_black_background_layout);
        finish_card.setBackground(drawable);

        if (assignedCardList.size() > 13) {
            drop.setVisibility(View.GONE);
        }

    }

    //This onClick on Initial image button
    private void onCardSelectInitial(View v) {
        for (int i = 0; i < initial_card_layout.getChildCount(); i++) {
            View child = initial_card_layout.getChildAt(i);
            if (child.getId() == v.getId()) {
                AssignedCards cards = assignedCardsList.get(i);

                if (selectedCardsList.contains(cards)) {
                    child.setBackground(null);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) child.getLayoutParams();
                    params.setMargins(40, 0, 0, 0);
                    selectedCardsList.remove(cards);

                    Integer parent = 0;

                    for (int y = 0; y < selected_parents.size(); y++) {
                        if (selected_parents.get(y).equals(parent)) {
                            selected_parents.remove(y);
                        }
                    }
                } else {
                    child.setBackground(getResources().getDrawable(R.drawable.highlight));
                    selectedCardsList.add(cards);
                    selected_parents.add(0);
                }
                break;
            }
        }

        if (selectedCardsList.size() == 0) {
            set_visibility();
            drop.setVisibility(View.VISIBLE);
        } else if (turn.equals("true") && selectedCardsList.size() == 1 && assignedCardsList.size() == 14) {
            set_visibility();
            discard.setVisibility(View.VISIBLE);
            finish.setVisibility(View.VISIBLE);
            side_discard.setVisibility(View.VISIBLE);
        } else if (selectedCardsList.size() > 1) {
            set_visibility();
            group.setVisibility(View.VISIBLE);
        }
    }

    private void updateCards(List<AssignedCards> jsonArray) {

        if(jsonArray.size() > 0)
        {
            AssignedCards open_cards = jsonArray.get(jsonArray.size()-1);

            Picasso.with(TwoPlayerGameActivity.this)
                    .load(Constants.IMAGE_URL + open_cards.card_path)
                    .into(open_card);
        }
        else
        {
            Drawable drawable = getResources().getDrawable(R.drawable.rounded_black_background_layout);
            open_card.setBackground(drawable);
        }
    }

    //This function will perform when drop,drag and show_open card will clicked
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch(motionEvent.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                ClipData data = ClipData.newPlainText("","");
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
                view.startDrag(data,shadowBuilder,view,0);
                touchView = view;
                break;

            case MotionEvent.ACTION_UP:
                if (touchView.getId() == R.id.img_show_card && !is_joker_card) {
                    open_card_select();
                } else if(touchView.getId() == R.id.img_flip_card) {
                    close_card_select();
                }
        }
            return true;
    }

    private void callTimer(final int targetCount) {

            //after the given number of seconds hide the first cards and show the dealt cards
            final Timer timer = new Timer();
            timer.scheduleAtFixedRate(new TimerTask() {
                int TimeCounter = 0;

                @Override
                public void run() {
                    TwoPlayerGameActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(TimeCounter == targetCount)
                            {
                                timer.cancel();

                                first_user_card.setVisibility(View.GONE);
                                first_opp_card.setVisibility(View.GONE);
                                status_message.setVisibility(View.GONE);

                                showCards(assignedCardsList, openCardsList, side_joker);
                            }

                            TimeCounter = TimeCounter + 1;
                        }
                    });
                }
            }, 0, 1000);

    }

}
