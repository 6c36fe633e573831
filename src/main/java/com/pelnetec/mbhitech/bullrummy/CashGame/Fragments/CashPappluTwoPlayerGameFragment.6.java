package com.pelnetec.mbhitech.bullrummy.CashGame.Fragments;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.AssignedCards;
import com.pelnetec.mbhitech.bullrummy.R;
import io.socket.client.Socket;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public class CashPappluTwoPlayerGameFragment extends Fragment implements View.OnClickListener,View.OnTouchListener {

    /*Variable declaration*/

    Context context;
    private  Socket mSocket;
    private String mUsername;
    ImageView dropImage;
    Button sit_below,
            btn_standUp,
            declare,
            finish,
            drop,
            sit_up;
    RelativeLayout user_one_layout,
            user_two_layout;
    ImageView showAnimatedCard,animateCard,discardAnimationImage,flip_card,open_card;
    Boolean is_sorted,
            is_grouped,
            initial_group,
            is_finished,
            is_declared,
            is_finish_clicked,
            is_declare_clicked,
            is_discard_clicked,
            is_audio_enable,
            activity_timer_status,
            is_vibrate_enable,
            disable_drop,isPlayClicked;
    private Boolean is_sit_clicked,open_close_click,is_discarded;
    TextView status_message;
    Vibrator vibrator;
    List<AssignedCards> assignedCardsList;
    List<AssignedCards> openCardsList,selectedCardsList;
    List<AssignedCards> closeCardsList;
    List<Integer> selected_parents;
    AssignedCards recentSelectedCards;
    int sit_value,total_card_size;
    long round_no;
    String group_id,game_type,turn,turn_of_user;
    boolean isStandUp;
    double entered_amount;
    ImageView leave_table;
    RelativeLayout initial_card_layout;

    //hides the picked card images once their animation has ended.
    private class MyAnimationListener implements Animation.AnimationListener {
        @Override
        public void onAnimationEnd(Animation animation) {
            animateCard.clearAnimation();
            animateCard.setVisibility(View.GONE);
            showAnimatedCard.clearAnimation();
            showAnimatedCard.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }
    }

    //code to show finish game confirmation.
    private void finishGameConfirmationDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_confirmation);

        TextView dialogTitle = (TextView) dialog.findViewById(R.id.txtDialogTitle);
        TextView dialogDesc = (TextView) dialog.findViewById(R.id.txtDialogMessage);
        Button dialogNo = (Button) dialog.findViewById(R.id.btnDialogNo);
        Button dialogYes = (Button) dialog.findViewById(R.id.btnDialogYes);

        dialogTitle.setText("Royal Cards");
        dialogDesc.setText("Do you want to finish this game ?");


        dialogNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialogYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                drop.setVisibility(View.GONE);
                finish_select();
                finish.setEnabled(false);
            }
        });

        dialog.show();
    }

    //code to confirm declaring the game
    private void declareGameConfirmationDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_confirmation);

        TextView dialogTitle = (TextView) dialog.findViewById(R.id.txtDialogTitle);
        TextView dialogDesc = (TextView) dialog.findViewById(R.id.txtDialogMessage);
        Button dialogNo = (Button) dialog.findViewById(R.id.btnDialogNo);
        Button dialogYes = (Button) dialog.findViewById(R.id.btnDialogYes);

        dialogTitle.setText("Royal Cards");
        dialogDesc.setText("Do you want to declare this game ?");


        dialogNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialogYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (!is_declare_clicked) {
                    is_discard_clicked = false;
                    declare.setEnabled(false);
                    is_declared = true;
                    declare_game();
                }
            }
        });

        dialog.show();
    }

    //leave table confirmation
    private void leave_table_message() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_confirmation);

        TextView dialogTitle = (TextView) dialog.findViewById(R.id.txtDialogTitle);
        TextView dialogDesc = (TextView) dialog.findViewById(R.id.txtDialogMessage);
        Button dialogNo = (Button) dialog.findViewById(R.id.btnDialogNo);
        Button dialogYes = (Button) dialog.findViewById(R.id.btnDialogYes);

        dialogTitle.setText("Royal Cards");
        dialogDesc.setText("Do you want to leave the game table?");
        dialogYes.setText("Leave & Join");
        dialogNo.setText("Leave");


        dialogNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                user_leave_table();
            }
        });

        dialogYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                leaveAndJoin();
            }
        });

        dialog.show();
    }

    //Confirmation of play game.
    private void playGameConfirmationDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_confirmation);

        TextView dialogTitle = (TextView) dialog.findViewById(R.id.txtDialogTitle);
        TextView dialogDesc = (TextView) dialog.findViewById(R.id.txtDialogMessage);
        Button dialogNo = (Button) dialog.findViewById(R.id.btnDialogNo);
        Button dialogYes = (Button) dialog.findViewById(R.id.btnDialogYes);

        dialogTitle.setText("Royal Cards");
        dialogDesc.setText("Do you want to play this game ?");


        dialogNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialogYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                playGame();
            }
        });

        dialog.show();
    }

    //code to play game.
    private void playGame() {
        if(turn.equals("true")){
            String game_type_string = game_type.replace(" ", "%20");
            String emit=  "{user_who_play_game:"+mUsername+",group:"+group_id+",round_id:"+round_no+",game_type:"+game_type_string+"}";
            Log.e("PLAY EMIIIIIT",emit);
            JSONObject js = null;
            try {
                js = new JSONObject(emit);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mSocket.emit("play_btn_click_player_two",js);
        }
    }

    /*Method to pick and animate open card */
    private void open_card_select() {

        if(turn.equals("true")){
            if (openCardsList.size() > 0) {

                if (!game_type.equalsIgnoreCase("Papplu Rummy")) {
                    if (open_close_click) {
                        Toast.makeText(context, "You can pick card only once from Open/Close", Toast.LENGTH_LONG).show();
                        open_card.setEnabled(true);
                        flip_card.setEnabled(true);
                    } else {
                        if (is_audio_enable) {
                            MediaPlayer mp = MediaPlayer.create(getActivity(), R.raw.pick_discard);
                            mp.start();
                        }
                        if (is_vibrate_enable) {
                            vibrator.vibrate(500);
                        }
                        showAnimatedCard.setVisibility(View.VISIBLE);
                        TranslateAnimation transAnimation = new TranslateAnimation(0f,dropImage.getX(),0f, dropImage.getY());
                        transAnimation.setRepeatMode(0);
                        transAnimation.setDuration(1000);
                        transAnimation.setFillAfter(true);
                        transAnimation.setAnimationListener(new MyAnimationListener());
                        showAnimatedCard.startAnimation(transAnimation);
                        AssignedCards assignedCards = openCardsList.get(openCardsList.size() - 1);
                        recentSelectedCards = assignedCards;
                        String card_path = assignedCards.card_path;
                        assignedCardsList.add(assignedCards);
                        openCardsList.remove(assignedCards);
                        disable_drop = true;

                        GsonBuilder gsonBuilder = new GsonBuilder();
                        Gson gson = gsonBuilder.create();

                        String card = gson.toJson(assignedCards);
                        String  emit= "{user:"+turn_of_user+",group:"+group_id+",card:open,card_data:["+card+"],path:"+card_path+",round_id:"+round_no+",is_sort:"+is_sorted+",is_group:"+is_grouped+",is_initial_group:"+initial_group+"}";

                        JSONObject js = null;
                        try {
                            js = new JSONObject(emit);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        mSocket.emit("check_open_closed_pick_count", js);
                        open_close_click = true;
                        is_discarded = false;
                    }
                } else {
                    if (!isPlayClicked) {
                        Toast.makeText(context, "Please click play button first ", Toast.LENGTH_LONG).show();
                        open_card.setEnabled(true);
                        flip_card.setEnabled(true);
                    } else {
                        if (open_close_click) {
                            Toast.makeText(context, "You can pick card only once from Open/Close", Toast.LENGTH_LONG).show();
                            open_card.setEnabled(true);
                            flip_card.setEnabled(true);
                        } else {
                            if (is_audio_enable) {
                                MediaPlayer mp = MediaPlayer.create(getActivity(), R.raw.pick_discard);
                                mp.start();
                            }
                            if (is_vibrate_enable) {
                                vibrator.vibrate(500);
                            }
                            showAnimatedCard.setVisibility(View.VISIBLE);
                            TranslateAnimation transAnimation = new TranslateAnimation(0f, dropImage.getX(), 0f, dropImage.getY());
                            transAnimation.setRepeatMode(0);
                            transAnimation.setDuration(1000);
                            transAnimation.setFillAfter(true);
                            transAnimation.setAnimationListener(new MyAnimationListener());
                            showAnimatedCard.startAnimation(transAnimation);
                            AssignedCards assignedCards = openCardsList.get(openCardsList.size() - 1);
                            recentSelectedCards = assignedCards;
                            String card_path = assignedCards.card_path;
                            assignedCardsList.add(assignedCards);
                            openCardsList.remove(assignedCards);
                            disable_drop = true;

                            GsonBuilder gsonBuilder = new GsonBuilder();
                            Gson gson = gsonBuilder.create();

                            String card = gson.toJson(assignedCards);
                            String  emit= "{user:"+turn_of_user+",group:"+group_id+",card:open,card_data:["+card+"],path:"+card_path+",round_id:"+round_no+",is_sort:"+is_sorted+",is_group:"+is_grouped+",is_initial_group:"+initial_group+"}";

                            JSONObject js = null;
                            try {
                                js = new JSONObject(emit);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            mSocket.emit("check_open_closed_pick_count", js);
                            open_close_click = true;
                            is_discarded = false;
                        }
                    }
                }

            } else {
                open_card.setEnabled(true);
                flip_card.setEnabled(true);
            }
        }
        else{
            open_card.setEnabled(true);
            flip_card.setEnabled(true);
            Toast.makeText(context, "Please wait for your turn", Toast.LENGTH_LONG).show();
        }
    }

    /*Method to pick and animate close card. */
    private void close_card_select() {
        if(turn.equals("true")) {
            if (closeCardsList.size() > 0) {

                if (!game_type.equalsIgnoreCase("Papplu Rummy")) {
                    if (open_close_click) {
                        Toast.makeText(context, "You can pick card only once from Open/Close", Toast.LENGTH_LONG).show();
                        open_card.setEnabled(true);
                        flip_card.setEnabled(true);
                    } else {
                        if (is_audio_enable) {
                            MediaPlayer mp = MediaPlayer.create(getActivity(), R.raw.pick_discard);
                            mp.start();
                        }
                        if (is_vibrate_enable) {
                            vibrator.vibrate(500);
                        }
                        animateCard.setVisibility(View.VISIBLE);
                        TranslateAnimation transAnimation = new TranslateAnimation(0f, dropImage.getX(), 0f, dropImage.getY());
                        transAnimation.setRepeatMode(0);
                        transAnimation.setDuration(1000);
                        transAnimation.setFillAfter(true);
                        transAnimation.setAnimationListener(new MyAnimationListener());
                        animateCard.startAnimation(transAnimation);
                        AssignedCards assignedCards = closeCardsList.get(0);
                        recentSelectedCards = assignedCards;
                        String card_path = assignedCards.card_path;
                        assignedCardsList.add(assignedCards);
                        closeCardsList.remove(assignedCards);
                        initial_card_layout.removeAllViews();
                        disable_drop = true;

                        GsonBuilder gsonBuilder = new GsonBuilder();
                        Gson gson = gsonBuilder.create();

                        String card = gson.toJson(assignedCards);
                        String emit="{user:"+turn_of_user+",group:"+group_id+",card:close,card_data:["+card+"],path:"+card_path+",round_id:"+round_no+",is_sort:"+is_sorted+",is_group:"+is_grouped+",is_initial_group:"+initial_group+"}";

                        JSONObject js = null;
                        try {
                            js = new JSONObject(emit);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        mSocket.emit("check_open_closed_pick_count", js);
                        open_close_click = true;
                        is_discarded = false;
                    }
                } else {
                    if (!isPlayClicked) {
                        Toast.makeText(context, "Please click play button first ", Toast.LENGTH_LONG).show();
                        open_card.setEnabled(true);
                        flip_card.setEnabled(true);
                    } else {
                        if (open_close_click) {
                            Toast.makeText(context, "You can pick card only once from Open/Close", Toast.LENGTH_LONG).show();
                            open_card.setEnabled(true);
                            flip_card.setEnabled(true);
                        } else {
                            if (is_audio_enable) {
                                MediaPlayer mp = MediaPlayer.create(getActivity(), R.raw.pick_discard);
                                mp.start();
                            }
                            if (is_vibrate_enable) {
                                vibrator.vibrate(500);
                            }
                            animateCard.setVisibility(View.VISIBLE);
                            TranslateAnimation transAnimation = new TranslateAnimation(0f, dropImage.getX(), 0f, dropImage.getY());
                            transAnimation.setRepeatMode(0);
                            transAnimation.setDuration(1000);
                            transAnimation.setFillAfter(true);
                            transAnimation.setAnimationListener(new MyAnimationListener());
                            animateCard.startAnimation(transAnimation);
                            AssignedCards assignedCards = closeCardsList.get(0);
                            recentSelectedCards = assignedCards;
                            String card_path = assignedCards.card_path;
                            assignedCardsList.add(assignedCards);
                            closeCardsList.remove(assignedCards);
                            initial_card_layout.removeAllViews();
                            disable_drop = true;

                            GsonBuilder gsonBuilder = new GsonBuilder();
                            Gson gson = gsonBuilder.create();

                            String card = gson.toJson(assignedCards);
                            String emit="{user:"+turn_of_user+",group:"+group_id+",card:close,card_data:["+card+"],path:"+card_path+",round_id:"+round_no+",is_sort:"+is_sorted+",is_group:"+is_grouped+",is_initial_group:"+initial_group+"}";

                            JSONObject js = null;
                            try {
                                js = new JSONObject(emit);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            mSocket.emit("check_open_closed_pick_count", js);
                            open_close_click = true;
                            is_discarded = false;
                        }

                    }
                }

            } else {
                open_card.setEnabled(true);
                flip_card.setEnabled(true);
            }
        }
        else {
            open_card.setEnabled(true);
            flip_card.setEnabled(true);
            Toast.makeText(context, "Please wait for your turn", Toast.LENGTH_LONG).show();
        }
    }

    /*Method to discard card. */
    private void discard_select() {
        if (!is_discard_clicked) {
            if(turn.equals("true")){
                if (selectedCardsList.size() == 1) {
                    if(assignedCardsList.size()==14 || total_card_size==14){
                        if (selectedCardsList.size() == 1) {
                            is_discard_clicked = true;
                            is_discarded = true;
                            open_close_click = false;
                            open_card.setEnabled(true); flip_card.setEnabled(true);
                            AssignedCards assignedCards = selectedCardsList.get(0);
                            String card_id = assignedCards.id;
                            String path = assignedCards.card_path;
                                /*Animate discard card. */
                            int card_position = Integer.parseInt(card_id) - 1;
                            if (card_position > 52 && card_position != 105) {
                                card_position = card_position - 53;
                            } else if (card_position == 105) {
                                card_position = 53;
                            }
                            discardAnimationImage.setImageResource(imageArray[card_position]);
                            discardAnimationImage.setVisibility(View.VISIBLE);
                            TranslateAnimation transAnimation = new TranslateAnimation(0f, 0f, 0f, -400f);
                            transAnimation.setRepeatMode(0);
                            transAnimation.setDuration(1000);
                            transAnimation.setFillAfter(true);
                            transAnimation.setAnimationListener(new MyAnimationListener());
                            discardAnimationImage.startAnimation(transAnimation);
                            GsonBuilder gsonBuilder = new GsonBuilder();
                            Gson gson = gsonBuilder.create();
                            String card = gson.toJson(assignedCards);

                            discard_card(card_id, path, card, selected_parents.get(0));
                        }
                    }
                }
            }
        }
    }

    /*Method to finish game. */
    private void finish_select() {
        if(turn.equals("true")) {
            if (selectedCardsList.size() == 1) {
                if(assignedCardsList.size()==14 || total_card_size==14){
                    if (!is_finish_clicked) {
                        is_finish_clicked = true;
                        is_finished = true;
                        finish.setEnabled(false);
                        set_visibility();
                        drop.setVisibility(View.GONE);
                        status_message.setVisibility(View.VISIBLE);
                        status_message.setText("Group your cards and declare.");
                        declare.setVisibility(View.VISIBLE);
                        declare.setEnabled(true); declare.setEnabled(true);

                        finish_game(selectedCardsList, selected_parents);
                    }
                }
            }
        }
    }

    // user leave table...
    private void user_leave_table() {
        if(!activity_timer_status){
            if(!is_sit_clicked){
                JSONObject jsonObject = null;
                String  emit="{left_user:"+mUsername+",group:"+group_id+",joined:false,btnno:"+sit_value+",amount:0}";
                try {
                    jsonObject = new JSONObject(emit);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mSocket.emit("player_left",jsonObject);
                Constants.player_left=true;
                for(int i=0;i<Constants.number_of_table_joined.size();i++){
                    if(group_id.equals(Constants.number_of_table_joined.get(i).table_id)){
                        Constants.number_of_table_joined.remove(i);
                        break;
                    }
                }
                getActivity().finish();
            }
            else{
                JSONObject jsonObject = null;
                String  emit="{left_user:"+mUsername+",group:"+group_id+",joined:true,btnno:"+sit_value+",amount:"+entered_amount+"}";
                try {
                    jsonObject = new JSONObject(emit);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mSocket.emit("player_left",jsonObject);
                Constants.player_left=true;
                for(int i=0;i<Constants.number_of_table_joined.size();i++){
                    if(group_id.equals(Constants.number_of_table_joined.get(i).table_id)){
                        Constants.number_of_table_joined.remove(i);
                        break;
                    }
                }
                getActivity().finish();
            }
        }
        else {
            leave_table.setEnabled(false);
        }
    }

    /*Method to handle user stand up button. */
    private void stanUp() {
        if(!activity_timer_status){
            if(!is_sit_clicked){
                JSONObject jsonObject = null;
                String  emit="{left_user:"+mUsername+",group:"+group_id+",joined:false,btnno:"+sit_value+",amount:0}";
                try {
                    jsonObject = new JSONObject(emit);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mSocket.emit("player_left",jsonObject);
                Constants.player_left=true;
                mSocket.off();
                mSocket.disconnect();
                clearOnFinishGame();
                status_message.setVisibility(View.GONE);
                sit_below.setVisibility(View.VISIBLE);
                sit_up.setVisibility(View.VISIBLE);
                user_one_layout.setVisibility(View.GONE);
                user_two_layout.setVisibility(View.GONE);
                btn_standUp.setVisibility(View.GONE);
                reconnectSocket();
                is_sit_clicked=false;
                isStandUp=true;
            }
            else{
                JSONObject jsonObject = null;
                String emit="{left_user:"+mUsername+",group:"+group_id+",joined:true,btnno:"+sit_value+",amount:"+entered_amount+"}";
                try {
                    jsonObject = new JSONObject(emit);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mSocket.emit("player_left",jsonObject);
                Constants.player_left=true;
                mSocket.off();
                mSocket.disconnect();
                clearOnFinishGame();
                status_message.setVisibility(View.GONE);
                sit_below.setVisibility(View.VISIBLE);
                sit_up.setVisibility(View.VISIBLE);
                user_one_layout.setVisibility(View.GONE);
                user_two_layout.setVisibility(View.GONE);
                btn_standUp.setVisibility(View.GONE);
                reconnectSocket();
                is_sit_clicked=false;
                isStandUp=true;
            }
        }
    }

}
