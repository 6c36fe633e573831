package com.pelnetec.mbhitech.bullrummy.FreeGame.Fragments;

import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.AssignedCards;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.FinalJoinedUsers;
import com.pelnetec.mbhitech.bullrummy.R;
import io.socket.client.Socket;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import org.json.JSONException;
import org.json.JSONObject;

public class FreePappluSixPlayerGameFragment extends Fragment implements View.OnClickListener,
        View.OnTouchListener {
   private Socket mSocket;
    Boolean initial_group=false,is_sorted=false,is_grouped=false,is_declared=false,is_audio_enable,is_vibrate_enable;
    private boolean isStandUp;
    ImageView first_card1,first_card2,first_card3,first_card4,first_card5,
            user1Image,user2Image,user3Image,user4Image,user5Image,
            dealar1,dealar2,dealar3,dealar4,dealar5,dealar6,
            first_card6,user6Image;
    TextView user1_waiting,user2_waiting,user3_waiting,user4_waiting,user5_waiting,amount6,
            username1,username2,username3,username4,username5,username6,status_message,user6_waiting,poolamount6;
    RelativeLayout user1_layout,user2_layout,user3_layout,user4_layout,user5_layout,user6_layout;
    private String mUsername;
    Button sit_here1,sit_here2,sit_here3,sit_here4,sit_here5,sit_here6,declare;
    long round_no;
    Animation animation1,animation2;
    Vibrator vibrator;
    String group_id,game_type;
    List<Integer> selected_parents;
    List<AssignedCards> selectedCardsList;

    List<FinalJoinedUsers> finalJoinedUsersList;

    
    
    private void initial_group_card(){
        Gson gson = new GsonBuilder().create();
        JsonArray selected_group = gson.toJsonTree(selectedCardsList).getAsJsonArray();
        String group_data = "{player:"+mUsername+",group:"+group_id+",round_id:"+round_no+",card_group:"+selected_group+",is_sort:"+ is_sorted+",is_group:"+is_grouped+",is_initial_group:"+initial_group+",parent_group:[]}";
        JSONObject groupData = null;
        try {
            groupData = new JSONObject(group_data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit("update_player_groups_six", groupData);
    }

    private void sub_group_card(){
        Gson gson = new GsonBuilder().create();
        JsonArray selected_group = gson.toJsonTree(selectedCardsList).getAsJsonArray();
        String parent_group="";
        for(int index=0;index<selected_parents.size();index++){
            if(index<(selected_parents.size()-1)){
                parent_group=parent_group.concat(selected_parents.get(index)+",");
            }else{
                parent_group=parent_group.concat(""+selected_parents.get(index));
            }
        }
        String group_data = "{player:"+mUsername+",group:"+group_id+",round_id:"+round_no+",card_group:"+selected_group+",is_sort:"+ is_sorted+",is_group:"+is_grouped+",is_initial_group:"+initial_group+",parent_group:["+parent_group+"]}";
        JSONObject groupData = null;
        try {
            groupData = new JSONObject(group_data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit("update_player_groups_six",groupData);
    }

    double player_amount,entered_amount;
    int player_poolamount;
    private void declare_game(){

        if(is_audio_enable){
            MediaPlayer player = MediaPlayer.create(getActivity(), R.raw.pick_discard);
            player.start();
        }
        if(is_vibrate_enable){
            vibrator.vibrate(500L);
        }
        declare.setEnabled(false);

        String encoded_game_type=game_type.replace(" ","%20");
        String declare_json = "{user: "+mUsername+",group:"+group_id+",round_id:"+round_no+",amount:"+player_amount+",is_declared:"+is_declared+",is_sort:"+ is_sorted+",is_group:"+is_grouped+",is_initial_group:"+initial_group+",auto_declare:false,game_type:"+encoded_game_type+"}";
        String pool_declare_json = "{user: "+mUsername+",group:"+group_id+",round_id:"+round_no+",amount:"+player_amount+",poolamount:"+player_poolamount+",is_declared:"+is_declared+",is_sort:"+ is_sorted+",is_group:"+is_grouped+",is_initial_group:"+initial_group+",auto_declare:false,game_type:"+encoded_game_type+"}";
        JSONObject declareData = null;
        JSONObject declarePoolData = null;
        try {
            declareData = new JSONObject(declare_json);
            declarePoolData = new JSONObject(pool_declare_json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if(game_type.equalsIgnoreCase("Pool Rummy")){
            mSocket.emit("declare_game_six_pool", declarePoolData);
        }
        else{
            mSocket.emit("declare_game_six", declareData);
        }

    }
    private void onPlayerConnectTable_visibility(WebView socket_loading,Button sit_here){
        socket_loading.setVisibility(View.VISIBLE);
        sit_here.setVisibility(View.GONE);
    }
    private void onPlayerNotConnectTable_visibility(WebView socket_loading,Button sit_here){
        socket_loading.setVisibility(View.GONE);
        sit_here.setVisibility(View.VISIBLE);
    }
    private void playerJoinTable(int created,int seat_no,String player_name,double player_amount,int player_poolamount,int joinedUsers){
        if(seat_no==1){
            onPlayerJoinTable_user_display(loading1,sit_here1,user1_layout,username1,amount1,poolamount1,player_poolamount,player_name,player_amount,user1_waiting,user1Image);
        }else if(seat_no==2){
            onPlayerJoinTable_user_display(loading2,sit_here2,user2_layout,username2,amount2,poolamount2,player_poolamount,player_name,player_amount,user2_waiting,user2Image);
        }else if(seat_no==3){
            onPlayerJoinTable_user_display(loading3,sit_here3,user3_layout,username3,amount3,poolamount3,player_poolamount,player_name,player_amount,user3_waiting,user3Image);
        }else if(seat_no==4){
            onPlayerJoinTable_user_display(loading4,sit_here4,user4_layout,username4,amount4,poolamount4,player_poolamount,player_name,player_amount,user4_waiting,user4Image);
        }else if(seat_no==5){
            onPlayerJoinTable_user_display(loading5,sit_here5,user5_layout,username5,amount5,poolamount5,player_poolamount,player_name,player_amount,user5_waiting,user5Image);
        }else if(seat_no==6){
            onPlayerJoinTable_user_display(loading6,sit_here6,user6_layout,username6,amount6,poolamount6,player_poolamount,player_name,player_amount,user6_waiting,user6Image);
        }
        if(joinedUsers==1){
            if(created==0){
                status_message.setVisibility(View.VISIBLE);
                status_message.setText("Waiting for another user to join table");
            }
        }
    }

    private void onPlayerJoinTable_user_display(WebView socket_loading,Button sit_here,RelativeLayout user_layout,TextView username,TextView amount,TextView poolamount,int player_poolamount,String player_name,double player_amount,TextView user_waiting,ImageView user_image){
        socket_loading.setVisibility(View.GONE);
        sit_here.setVisibility(View.GONE);
        user_waiting.setVisibility(View.GONE);
        user_layout.setVisibility(View.VISIBLE);
        username.setText(player_name);
        user_waiting.setText("");
        amount.setText(""+player_amount);
        poolamount.setText(""+player_poolamount);
        if(!isStandUp){
            sit_here1.setVisibility(View.GONE);
            sit_here2.setVisibility(View.GONE);
            sit_here3.setVisibility(View.GONE);
            sit_here4.setVisibility(View.GONE);
            sit_here5.setVisibility(View.GONE);
            sit_here6.setVisibility(View.GONE);
        }
        getUserProfile(user_image,player_name);
    }
    private void displayJoinedUser(List<FinalJoinedUsers> joinedUsers,String current_username,boolean is_game_start) {
        user1_layout.setVisibility(View.GONE);
        user2_layout.setVisibility(View.GONE);
        user3_layout.setVisibility(View.GONE);
        user4_layout.setVisibility(View.GONE);
        user5_layout.setVisibility(View.GONE);
        user6_layout.setVisibility(View.GONE);
        sit_here1.setVisibility(View.GONE);
        sit_here2.setVisibility(View.GONE);
        sit_here3.setVisibility(View.GONE);
        sit_here4.setVisibility(View.GONE);
        sit_here5.setVisibility(View.GONE);
        sit_here6.setVisibility(View.GONE);
        dealar1.setVisibility(View.GONE);
        dealar2.setVisibility(View.GONE);
        dealar3.setVisibility(View.GONE);
        dealar4.setVisibility(View.GONE);
        dealar5.setVisibility(View.GONE);
        dealar6.setVisibility(View.GONE);

        if(is_game_start){
            for (int index = 0; index < joinedUsers.size(); index++) {
                FinalJoinedUsers user = joinedUsers.get(index);
                if (index == 0) {
                    user1_layout.setVisibility(View.VISIBLE);
                    user1_waiting.setVisibility(View.GONE);
                    user1_waiting.setText("");
                    username1.setText(user.username);
                    amount1.setText("" + user.player_amount);
                    entered_amount=user.player_amount;
                    if(game_type.equals("Pool Rummy")){
                        poolamount1.setText("" + user.player_poolamount);
                    }
                    if (current_username.equals(user.username)) {
                        dealar1.setVisibility(View.VISIBLE);
                    }
                    first_card1.setVisibility(View.VISIBLE);
                    first_card1.setImageResource(R.drawable.backcard);
                    getUserProfile(user1Image, user.username);
                } else if (index == 1) {
                    user2_layout.setVisibility(View.VISIBLE);
                    user2_waiting.setVisibility(View.GONE);
                    user2_waiting.setText("");
                    username2.setText(user.username);
                    amount2.setText("" + user.player_amount);
                    if(game_type.equals("Pool Rummy")){
                        poolamount2.setText("" + user.player_poolamount);
                    }
                    if (current_username.equals(user.username)) {
                        dealar2.setVisibility(View.VISIBLE);
                    }
                    first_card2.setVisibility(View.VISIBLE);
                    first_card2.setImageResource(R.drawable.backcard);
                    getUserProfile(user2Image, user.username);
                } else if (index == 2) {
                    user3_layout.setVisibility(View.VISIBLE);
                    user3_waiting.setVisibility(View.GONE);
                    user3_waiting.setText("");
                    username3.setText(user.username);
                    amount3.setText("" + user.player_amount);
                    if(game_type.equals("Pool Rummy")){
                        poolamount3.setText("" + user.player_poolamount);
                    }
                    if (current_username.equals(user.username)) {
                        dealar3.setVisibility(View.VISIBLE);
                    }
                    first_card3.setVisibility(View.VISIBLE);
                    first_card3.setImageResource(R.drawable.backcard);
                    getUserProfile(user3Image, user.username);
                } else if (index == 3) {
                    user4_layout.setVisibility(View.VISIBLE);
                    user4_waiting.setVisibility(View.GONE);
                    user4_waiting.setText("");
                    username4.setText(user.username);
                    amount4.setText("" + user.player_amount);
                    if(game_type.equals("Pool Rummy")){
                        poolamount4.setText("" + user.player_poolamount);
                    }
                    if (current_username.equals(user.username)) {
                        dealar4.setVisibility(View.VISIBLE);
                    }
                    first_card4.setVisibility(View.VISIBLE);
                    first_card4.setImageResource(R.drawable.backcard);
                    getUserProfile(user4Image, user.username);
                } else if (index == 4) {
                    user5_layout.setVisibility(View.VISIBLE);
                    user5_waiting.setVisibility(View.GONE);
                    user5_waiting.setText("");
                    username5.setText(user.username);
                    amount5.setText("" + user.player_amount);
                    if(game_type.equals("Pool Rummy")){
                        poolamount5.setText("" + user.player_poolamount);
                    }
                    if (current_username.equals(user.username)) {
                        dealar5.setVisibility(View.VISIBLE);
                    }
                    first_card5.setVisibility(View.VISIBLE);
                    first_card5.setImageResource(R.drawable.backcard);
                    getUserProfile(user5Image, user.username);
                } else if (index == 5) {
                    user6_layout.setVisibility(View.VISIBLE);
                    user6_waiting.setVisibility(View.GONE);
                    user6_waiting.setText("");
                    username6.setText(user.username);
                    amount6.setText("" + user.player_amount);
                    if(game_type.equals("Pool Rummy")){
                        poolamount6.setText("" + user.player_poolamount);
                    }
                    if (current_username.equals(user.username)) {
                        dealar6.setVisibility(View.VISIBLE);
                    }
                    first_card6.setVisibility(View.VISIBLE);
                    first_card6.setImageResource(R.drawable.backcard);
                    getUserProfile(user6Image, user.username);
                }
            }
            // Tick 1 animates the face-down first cards, tick 2 reveals their faces.
            Timer timer = new Timer();
            TimerTask hourlyTask = new TimerTask() {
                int TimeCounter = 0;

                @Override
                public void run() {
                    if (getActivity() == null) return;
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (TimeCounter == 1) {
                                for (int index = 0; index < joinedUsers.size(); index++) {
                                    if (index == 0) {
                                        first_card1.clearAnimation();
                                        first_card1.setAnimation(animation1);
                                        first_card1.startAnimation(animation1);
                                    } else if (index == 1) {
                                        first_card2.clearAnimation();
                                        first_card2.setAnimation(animation1);
                                        first_card2.startAnimation(animation1);
                                    } else if (index == 2) {
                                        first_card3.clearAnimation();
                                        first_card3.setAnimation(animation1);
                                        first_card3.startAnimation(animation1);
                                    } else if (index == 3) {
                                        first_card4.clearAnimation();
                                        first_card4.setAnimation(animation1);
                                        first_card4.startAnimation(animation1);
                                    } else if (index == 4) {
                                        first_card5.clearAnimation();
                                        first_card5.setAnimation(animation1);
                                        first_card5.startAnimation(animation1);
                                    } else if (index == 5) {
                                        first_card6.clearAnimation();
                                        first_card6.setAnimation(animation1);
                                        first_card6.startAnimation(animation1);
                                    }
                                }
                            } else if (TimeCounter == 2) {
                                for (int index = 0; index < joinedUsers.size(); index++) {
                                    FinalJoinedUsers user = joinedUsers.get(index);
                                    if(user.card_path!=null){
                                        int tempCount = Integer.parseInt(user.card_path.split("\\.")[0]) - 1;
                                        if (index == 0) {
                                            first_card1.clearAnimation();
                                            first_card1.setImageResource(imageArray[tempCount]);
                                            first_card1.setAnimation(animation2);
                                            first_card1.startAnimation(animation2);
                                        } else if (index == 1) {
                                            first_card2.clearAnimation();
                                            first_card2.setImageResource(imageArray[tempCount]);
                                            first_card2.setAnimation(animation2);
                                            first_card2.startAnimation(animation2);
                                        } else if (index == 2) {
                                            first_card3.clearAnimation();
                                            first_card3.setImageResource(imageArray[tempCount]);
                                            first_card3.setAnimation(animation2);
                                            first_card3.startAnimation(animation2);
                                        } else if (index == 3) {
                                            first_card4.clearAnimation();
                                            first_card4.setImageResource(imageArray[tempCount]);
                                            first_card4.setAnimation(animation2);
                                            first_card4.startAnimation(animation2);
                                        } else if (index == 4) {
                                            first_card5.clearAnimation();
                                            first_card5.setImageResource(imageArray[tempCount]);
                                            first_card5.setAnimation(animation2);
                                            first_card5.startAnimation(animation2);
                                        } else if (index == 5) {
                                            first_card6.clearAnimation();
                                            first_card6.setImageResource(imageArray[tempCount]);
                                            first_card6.setAnimation(animation2);
                                            first_card6.startAnimation(animation2);
                                        }
                                    }
                                }
                            }
                            TimeCounter++;
                        }
                    });
                }
            };
            timer.scheduleAtFixedRate(hourlyTask, 0L, 500L);
        }else{
            for (int index = 0; index < joinedUsers.size(); index++) {
                FinalJoinedUsers user = joinedUsers.get(index);
                if (index == 0) {
                    user1_layout.setVisibility(View.VISIBLE);
                    user1_waiting.setVisibility(View.GONE);
                    user1_waiting.setText("");
                    username1.setText(user.username);
                    amount1.setText("" + user.player_amount);
                    entered_amount=user.player_amount;
                    if(game_type.equals("Pool Rummy")){
                        poolamount1.setText("" + user.player_poolamount);
                    }
                    if (current_username.equals(user.username)) {
                        dealar1.setVisibility(View.VISIBLE);
                    }
                    getUserProfile(user1Image, user.username);
                } else if (index == 1) {
                    user2_layout.setVisibility(View.VISIBLE);
                    user2_waiting.setVisibility(View.GONE);
                    user2_waiting.setText("");
                    username2.setText(user.username);
                    amount2.setText("" + user.player_amount);
                    if(game_type.equals("Pool Rummy")){
                        poolamount2.setText("" + user.player_poolamount);
                    }
                    if (current_username.equals(user.username)) {
                        dealar2.setVisibility(View.VISIBLE);
                    }
                    getUserProfile(user2Image, user.username);
                } else if (index == 2) {
                    user3_layout.setVisibility(View.VISIBLE);
                    user3_waiting.setVisibility(View.GONE);
                    user3_waiting.setText("");
                    username3.setText(user.username);
                    amount3.setText("" + user.player_amount);
                    if(game_type.equals("Pool Rummy")){
                        poolamount3.setText("" + user.player_poolamount);
                    }
                    if (current_username.equals(user.username)) {
                        dealar3.setVisibility(View.VISIBLE);
                    }
                    getUserProfile(user3Image, user.username);
                } else if (index == 3) {
                    user4_layout.setVisibility(View.VISIBLE);
                    user4_waiting.setVisibility(View.GONE);
                    user4_waiting.setText("");
                    username4.setText(user.username);
                    amount4.setText("" + user.player_amount);
                    if(game_type.equals("Pool Rummy")){
                        poolamount4.setText("" + user.player_poolamount);
                    }
                    if (current_username.equals(user.username)) {
                        dealar4.setVisibility(View.VISIBLE);
                    }
                    getUserProfile(user4Image, user.username);
                } else if (index == 4) {
                    user5_layout.setVisibility(View.VISIBLE);
                    user5_waiting.setVisibility(View.GONE);
                    user5_waiting.setText("");
                    username5.setText(user.username);
                    amount5.setText("" + user.player_amount);
                    if(game_type.equals("Pool Rummy")){
                        poolamount5.setText("" + user.player_poolamount);
                    }
                    if (current_username.equals(user.username)) {
                        dealar5.setVisibility(View.VISIBLE);
                    }
                    getUserProfile(user5Image, user.username);
                } else if (index == 5) {
                    user6_layout.setVisibility(View.VISIBLE);
                    user6_waiting.setVisibility(View.GONE);
                    user6_waiting.setText("");
                    username6.setText(user.username);
                    amount6.setText("" + user.player_amount);
                    if(game_type.equals("Pool Rummy")){
                        poolamount6.setText("" + user.player_poolamount);
                    }
                    if (current_username.equals(user.username)) {
                        dealar6.setVisibility(View.VISIBLE);
                    }
                    getUserProfile(user6Image, user.username);
                }
            }
        }
    }

    TextView amount1,amount2,amount3,amount4,amount5,poolamount1,poolamount2,poolamount3,poolamount4,poolamount5;
    WebView loading1,loading2,loading3,loading4,loading5,loading6;
}
