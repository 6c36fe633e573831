package com.pelnetec.mbhitech.bullrummy;

import android.app.Dialog;
import android.content.ClipData;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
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
import com.google.gson.JsonArray;
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.AssignedCards;
import com.squareup.picasso.Picasso;
import io.socket.client.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class TwoPlayerGameActivity extends AppCompatActivity implements View.OnClickListener,View.OnTouchListener{

    List<AssignedCards> assignedCardsList;

    private Socket mSocket;

    //Socket is_connected...
    private Boolean isConnected;

    private String mUsername;
    SharedPreferences preference;

    int game_start;

    int join_user_count;
    int sit_value;
    ImageView sit_up, sit_below,side_discard;
    Button click,discard,drop,finish,sort,group;
    RelativeLayout user_one_layout,user_two_layout,card_back_layout,initial_card_layout;
    TextView amount2,amount1,username2,username1,status_message;
    WebView loading1,loading2;
    int entered_amount;

    private Boolean is_sit_clicked;
    Boolean is_dialog_button_clicked;
    View touchView;
    String amount_str;
    String group_id,min_table_value;
    Boolean is_sorted,is_grouped,initial_group,is_finished,is_declared,activity_timer_status;
    int round_no;
    ImageView open_card,leave_table,flip_card,joker_card,finish_card;
    ImageButton card_image_button;
    List<Integer> selected_parents;
    List<AssignedCards> selectedCardsList;
    int player_amount;
    String turn;
    Boolean is_joker_card;

    List<AssignedCards> CardsSuitCList;//C
    List<AssignedCards> CardsSuitHList;//H
    List<AssignedCards> CardsSuitDList;//D
    List<AssignedCards> CardsSuitSList;//S and jokers

    // Reads a single JSON literal (number, boolean, null or quoted text); anything else stays plain text
    private static Object literal(Object value) {
        String text = String.valueOf(value);
        JSONTokener tokener = new JSONTokener(text);
        try {
            Object parsed = tokener.nextValue();
            if (!(parsed instanceof JSONObject) && !(parsed instanceof JSONArray) && !tokener.more()) {
                return parsed;
            }
        } catch (JSONException e) {
            // kept as text
        }
        return text;
    }


    private void user_leave_table(){
        JSONObject obj = null;

        if(activity_timer_status == false){

            if (is_sit_clicked==false){
                try {
                    obj = new JSONObject();
                    obj.put("left_user", literal(mUsername));
                    obj.put("group", literal(group_id));
                    obj.put("joined", false);
                    obj.put("btnno", sit_value);
                    obj.put("amount", 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                mSocket.emit("player_left", obj);
                finish();
            }else {
                try {
                    obj = new JSONObject();
                    obj.put("left_user", literal(mUsername));
                    obj.put("group", literal(group_id));
                    obj.put("joined", true);
                    obj.put("btnno", sit_value);
                    obj.put("amount", player_amount);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                mSocket.emit("player_left", obj);
                finish();
            }

        }else {
            leave_table.setEnabled(false);
        }

    }
    
    private void sort_cards(){
        CardsSuitCList.clear();
        CardsSuitHList.clear();
        CardsSuitDList.clear();
        CardsSuitSList.clear();
        //
        for(int i=0; i < assignedCardsList.size(); i++){
            AssignedCards assignedCards = assignedCardsList.get(i);
            if(assignedCards.suit.equals("C")){
                CardsSuitCList.add(assignedCards);
            }else if(assignedCards.suit.equals("H")){
                CardsSuitHList.add(assignedCards);
            }else if(assignedCards.suit.equals("D")){
                CardsSuitDList.add(assignedCards);
            }else if(assignedCards.suit.equals("S") ||
                    assignedCards.suit.equals("Red_Joker") || assignedCards.suit.equals("Black_Joker")){
                CardsSuitSList.add(assignedCards);
            }
        }
        //

        Gson gson = new GsonBuilder().create();
        JsonArray CorList = gson.toJsonTree(CardsSuitCList).getAsJsonArray();
        JsonArray HorList = gson.toJsonTree(CardsSuitHList).getAsJsonArray();
        JsonArray DorList = gson.toJsonTree(CardsSuitDList).getAsJsonArray();
        JsonArray SorList = gson.toJsonTree(CardsSuitSList).getAsJsonArray();

        JSONObject obj_sort_group = null;
        try {
            obj_sort_group = new JSONObject();
            obj_sort_group.put("player", literal(mUsername));
            obj_sort_group.put("group", literal(group_id));
            obj_sort_group.put("round_id", round_no);
            obj_sort_group.put("group1", new JSONArray(CorList.toString()));
            obj_sort_group.put("group2", new JSONArray(HorList.toString()));
            obj_sort_group.put("group3", new JSONArray(DorList.toString()));
            obj_sort_group.put("group4", new JSONArray(SorList.toString()));
            obj_sort_group.put("is_sort", literal(is_sorted));
            obj_sort_group.put("is_group", literal(is_grouped));
            obj_sort_group.put("is_initial_group", literal(initial_group));
            obj_sort_group.put("parent_group", new JSONArray(HorList.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mSocket.emit("update_player_groups_sort", obj_sort_group);
    }

    private void discard_card(String card_id,String card_path,String discard_card_data,int group_from_discarded) {

        JSONObject obj = null;
        JSONObject obj_open_card = null;

        Boolean is_card_full = false;

        try {
            obj = new JSONObject();
            obj.put("discarded_user", literal(mUsername));
            obj.put("group", literal(group_id));
            obj.put("round_id", round_no);

            JSONObject open_data = new JSONObject();
            open_data.put("user", literal(mUsername));
            open_data.put("group", literal(group_id));
            open_data.put("open_card_src", literal(card_path));
            open_data.put("check", literal(is_card_full));
            open_data.put("round_id", round_no);
            open_data.put("open_card_id", literal(card_id));
            open_data.put("discard_card_data", literal(card_id));
            open_data.put("discarded_open_data", new JSONArray("["+discard_card_data+"]"));
            open_data.put("is_sort", literal(is_sorted));
            open_data.put("is_group", literal(is_grouped));
            open_data.put("group_from_discarded", group_from_discarded);
            open_data.put("is_initial_group", literal(initial_group));
            obj_open_card = open_data;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mSocket.emit("discard_fired", obj);
        mSocket.emit("show_open_card", obj_open_card);

        selectedCardsList.clear();
        selected_parents.clear();

        initial_card_layout.removeAllViews();
    }

    private void initial_group_card() {

        Gson gson = new GsonBuilder().create();
        JsonArray myCustomArray = gson.toJsonTree(selectedCardsList).getAsJsonArray();

        JSONObject obj_sort_group = null;
        try {
            obj_sort_group = new JSONObject();
            obj_sort_group.put("player", literal(mUsername));
            obj_sort_group.put("group", literal(group_id));
            obj_sort_group.put("round_id", round_no);
            obj_sort_group.put("card_group", new JSONArray(myCustomArray.toString()));
            obj_sort_group.put("is_sort", literal(is_sorted));
            obj_sort_group.put("is_group", literal(is_grouped));
            obj_sort_group.put("is_initial_group", literal(initial_group));
            obj_sort_group.put("parent_group", new JSONArray());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mSocket.emit("update_player_groups_sort", obj_sort_group);

    }

    private void sub_group_card(){

        Gson gson = new GsonBuilder().create();
        JsonArray myCustomArray = gson.toJsonTree(selectedCardsList).getAsJsonArray();

        JSONArray parent_ids = new JSONArray();

        for (int i = 0;i<selected_parents.size();i++){
            parent_ids.put(selected_parents.get(i));
        }

        JSONObject obj_sort_group = null;
        try {
            obj_sort_group = new JSONObject();
            obj_sort_group.put("player", literal(mUsername));
            obj_sort_group.put("group", literal(group_id));
            obj_sort_group.put("round_id", round_no);
            obj_sort_group.put("card_group", new JSONArray(myCustomArray.toString()));
            obj_sort_group.put("is_sort", literal(is_sorted));
            obj_sort_group.put("is_group", literal(is_grouped));
            obj_sort_group.put("is_initial_group", literal(initial_group));
            obj_sort_group.put("parent_group", parent_ids);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mSocket.emit("update_player_groups_sort", obj_sort_group);

    }

    private void finish_game(List<AssignedCards> finishedCardsList,List<Integer> finished_parents) {

        AssignedCards finish_card_data = finishedCardsList.get(0);

        String finish_card_id = finish_card_data.id;
        int finished_parents_value = finished_parents.get(0);


        Gson gson = new GsonBuilder().create();
        String finish_card_obj = gson.toJson(finish_card_data);

        JSONObject finish_card_data_obj = null;
        try {
            finish_card_data_obj = new JSONObject();
            finish_card_data_obj.put("player", literal(mUsername));
            finish_card_data_obj.put("group", literal(group_id));
            finish_card_data_obj.put("round_id", round_no);
            finish_card_data_obj.put("finish_card_id", literal(finish_card_id));
            finish_card_data_obj.put("finish_card_obj", new JSONObject(finish_card_obj));
            finish_card_data_obj.put("is_sort", literal(is_sorted));
            finish_card_data_obj.put("is_group", literal(is_grouped));
            finish_card_data_obj.put("is_initial_group", literal(initial_group));
            finish_card_data_obj.put("group_from_finished", finished_parents_value);
            finish_card_data_obj.put("is_finished", literal(is_finished));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mSocket.emit("show_finish_card", finish_card_data_obj);
    }

    private void declare_game(){

        JSONObject declare_data = null;
        try {
            declare_data = new JSONObject();
            declare_data.put("user", literal(mUsername));
            declare_data.put("group", literal(group_id));
            declare_data.put("round_id", round_no);
            declare_data.put("amount", player_amount);
            declare_data.put("is_declared", literal(is_declared));
            declare_data.put("is_sort", literal(is_sorted));
            declare_data.put("is_group", literal(is_grouped));
            declare_data.put("is_initial_group", literal(initial_group));
            declare_data.put("auto_declare", false);//here,auto_declare ==> false
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit("declare_game", declare_data);

        callPopUpInflater();

    }

    private void calldialog() {

        final Dialog dialog = new Dialog(TwoPlayerGameActivity.this);
        dialog.setContentView(R.layout.dialog_layout);
        dialog.setCanceledOnTouchOutside(false);

        TextView min_bal = (TextView) dialog.findViewById(R.id.txt_min_balance);
        final TextView max_bal = (TextView) dialog.findViewById(R.id.txt_max_balance);

        min_bal.setText(min_table_value);

        final int min_balance = Integer.parseInt(min_table_value);
        int max_bal_val = min_balance*10;

        max_bal.setText(""+max_bal_val);

        dialog.show();


        //timer...........
        mSocket.emit("player_connecting_to_table",mUsername,group_id,sit_value);

        // Gives up the seat after 20 seconds without a dialog answer
        final Timer t = new Timer();
        t.scheduleAtFixedRate(new TimerTask() {
            int TimeCounter = 0;
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (TimeCounter == 20) {
                            is_sit_clicked = false;
                            t.cancel();
                            dialog.dismiss();
                            mSocket.emit("player_not_connecting_to_table",mUsername,group_id,sit_value);
                            return;
                        }

                        if (is_dialog_button_clicked == true) {
                            t.cancel();
                        }
                        System.out.print("timer:" + TimeCounter);
                        System.out.println("is_dialog_button_clicked:" + is_dialog_button_clicked);
                        TimeCounter++;
                    }
                });
            }
        }, 0, 1000);


        final EditText amount = (EditText) dialog.findViewById(R.id.etxt_amount);//amount typed..

        final TextView avl_bal = (TextView) dialog.findViewById(R.id.txt_available_balance);
        avl_bal.setText(preference.getString("PLAY_CHIPS", "0"));

        Button ok_button = (Button) dialog.findViewById(R.id.btn_ok);
        ok_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                is_dialog_button_clicked = true;
                is_sit_clicked = true;

                amount_str = amount.getText().toString();

                if (amount_str.equals("")){
                    entered_amount = min_balance*10;//typed amount
                }else {
                    entered_amount = Integer.parseInt(amount_str);
                }

                int maximum_balance = Integer.parseInt(max_bal.getText().toString());
                int available_balance = Integer.parseInt(avl_bal.getText().toString());

                if (entered_amount > min_balance && entered_amount <= maximum_balance &&
                        entered_amount <= available_balance) {

                    if (mSocket.connected()) {

                        isConnected = true;

                        if (join_user_count == 0) {
                            status_message.setVisibility(View.VISIBLE);
                            status_message.setText("Waiting for another user to join table");

                            mSocket.emit("user1_join_group", mUsername, sit_value, group_id,
                                    round_no, 1, entered_amount,"female","mobile");

                            if (sit_value == 1) {
                                loading1.setVisibility(View.GONE);
                                sit_up.setVisibility(View.GONE);
                                user_two_layout.setVisibility(View.VISIBLE);

                                username2.setText(mUsername);
                                amount2.setText("" + entered_amount);
                            } else if (sit_value == 2) {
                                loading2.setVisibility(View.GONE);
                                sit_below.setVisibility(View.GONE);
                                user_one_layout.setVisibility(View.VISIBLE);

                                username1.setText(mUsername);
                                amount1.setText("" + entered_amount);
                            }
                        } else if (join_user_count == 1) {
                            status_message.setVisibility(View.GONE);

                            mSocket.emit("user1_join_group", mUsername, sit_value, group_id,
                                    round_no, 2, entered_amount,"female","mobile");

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
                } else {

                    amount.setError("Please Enter Valid Amount");
                }

            }
        });

        Button cancel_button = (Button) dialog.findViewById(R.id.btn_cancel);
        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                is_sit_clicked = false;

                mSocket.emit("player_not_connecting_to_table",mUsername,group_id,sit_value);

                dialog.dismiss();

                if (sit_value == 1) {
                    loading1.setVisibility(View.GONE);
                    sit_up.setVisibility(View.VISIBLE);
                }else if (sit_value == 2) {
                    loading2.setVisibility(View.GONE);
                    sit_below.setVisibility(View.VISIBLE);
                }
                is_dialog_button_clicked = true;

            }
        });

    }


    private void showCards(List<AssignedCards> assignedCardsList,List<AssignedCards> assignedOpenCardsList , String joker_card_src) {
        AssignedCards card = new AssignedCards();
        AssignedCards open_card_data = new AssignedCards();
        card_back_layout.setVisibility(View.GONE);
        initial_card_layout.setVisibility(View.VISIBLE);
        initial_card_layout.removeAllViews();

        finish_card.setVisibility(View.VISIBLE);

        set_visibility();

        List<ImageView> markedCards = new ArrayList<>();
        if(assignedCardsList.size() > 0){

            if (game_start == 0){
                game_start = game_start+1;
            }


            for (int i = 0; i < assignedCardsList.size(); i++) {
                card = assignedCardsList.get(i);

                card_image_button = new ImageButton(this);

                // Each card is stacked on the previous one, shifted right by the left margin
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(110, RelativeLayout.LayoutParams.MATCH_PARENT);
                lp.addRule(RelativeLayout.ALIGN_TOP,i-1);//i-1
                lp.addRule(RelativeLayout.ALIGN_LEFT,i-1);//i-1

                if (i != 0){
                    lp.leftMargin = 40;

                }

                Picasso.with(TwoPlayerGameActivity.this)
                        .load(Constants.IMAGE_URL+card.card_path)
                        .fit()
                        .into(card_image_button);
                card_image_button.setClickable(true);
                card_image_button.setPadding(3, 3, 3, 3);
                card_image_button.setId(i);
                card_image_button.setLayoutParams(lp);

                initial_card_layout.addView(card_image_button);

                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        switch (event.getAction()) {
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
                            default:
                                break;
                        }
                        return true;
                    }
                });

                if(is_sorted == false && is_grouped == false && initial_group == false){
                    sort.setVisibility(View.VISIBLE);
                }

                if(selectedCardsList.size() == 0){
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


        //open card....
        open_card.setVisibility(View.VISIBLE);
        open_card.setImageDrawable(null);

        if(assignedOpenCardsList.size() > 0){
            open_card_data = assignedOpenCardsList.get(assignedOpenCardsList.size()-1);

            Picasso.with(TwoPlayerGameActivity.this)
                    .load(Constants.IMAGE_URL+open_card_data.card_path)
                    .into(open_card);
        }else {
            Drawable draw_open = getResources().getDrawable(R.drawable.rounded_black_background_layout);
            open_card.setBackground(draw_open);
        }

        flip_card.setVisibility(View.VISIBLE);
        joker_card.setVisibility(View.VISIBLE);

        Picasso.with(TwoPlayerGameActivity.this)
                .load(Constants.IMAGE_URL+joker_card_src)
                .into(joker_card);

        Drawable draw_finish = getResources().getDrawable(R.drawable.rounded_black_background_layout);
        finish_card.setBackground(draw_finish);
    }

    private void onCardSelectInitial(View touchView) {
        AssignedCards cardToBeRemoved;
        AssignedCards card;

        for (int i = 0, size = initial_card_layout.getChildCount(); i < size; i++) {

            View v = initial_card_layout.getChildAt(i);
            if (v.getId() == touchView.getId()) {
                cardToBeRemoved = assignedCardsList.get(i);
                card = cardToBeRemoved;
                if (selectedCardsList.contains(cardToBeRemoved)) {

                    v.setBackground(null);

                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) v.getLayoutParams();
                    params.setMargins(40, 0, 0, 0);

                    selectedCardsList.remove(cardToBeRemoved);

                    for (int j = 0;j < selected_parents.size();j++){
                        if (selected_parents.get(j).equals(0)){
                            int finalJ = j;
                            selected_parents.remove(finalJ);
                        }
                    }
                } else {

                    v.setBackground(getResources().getDrawable(R.drawable.highlight));
                    selectedCardsList.add(cardToBeRemoved);
                    selected_parents.add(0);
                }
                break;
            }

        }

        if(selectedCardsList.size() == 0){
            set_visibility();
            drop.setVisibility(View.VISIBLE);

        }else if(turn.equals("true") && selectedCardsList.size() == 1 && assignedCardsList.size() == 14){
            set_visibility();
            discard.setVisibility(View.VISIBLE);
            finish.setVisibility(View.VISIBLE);
            side_discard.setVisibility(View.VISIBLE);
        } else if (selectedCardsList.size() > 1) {
            set_visibility();
            group.setVisibility(View.VISIBLE);
        }
    }

    private void updateCards(List<AssignedCards> assignedOpenCardsList) {

        AssignedCards open_card_data;

        if(assignedOpenCardsList.size() > 0){
            open_card_data = assignedOpenCardsList.get(assignedOpenCardsList.size()-1);

            Picasso.with(TwoPlayerGameActivity.this)
                    .load(Constants.IMAGE_URL+open_card_data.card_path)
                    .into(open_card);
        }else {
            Drawable draw_open = getResources().getDrawable(R.drawable.rounded_black_background_layout);
            open_card.setBackground(draw_open);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                ClipData data = ClipData.newPlainText("", "");
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
                v.startDrag(data, shadowBuilder, v, 0);

                touchView = v;
                break;

            case MotionEvent.ACTION_UP:
                if(touchView.getId() == R.id.img_show_card && is_joker_card == false){
                    open_card_select();
                }else if(touchView.getId() == R.id.img_flip_card){
                    close_card_select();
                }
                break;
        }
        return true;
    }

}
