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
import com.pelnetec.mbhitech.bullrummy.GetterSetter.FinalJoinedUsers;
import com.pelnetec.mbhitech.bullrummy.R;
import io.socket.client.Socket;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import org.json.JSONException;
import org.json.JSONObject;

public class FreePointSixPlayerGameFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {

    private Socket mSocket;

    private String mUsername;

    Button sit_here1,sit_here2,sit_here3,sit_here4,sit_here5,sit_here6;
    TextView user1_waiting,user2_waiting,user3_waiting,user4_waiting,user5_waiting,user6_waiting,status_message;
    ImageView user1Image,user2Image,user3Image,user4Image,user5Image,user6Image,first_card1,first_card2,first_card3,first_card4,first_card5,first_card6,dealar1,dealar2,dealar3,dealar4,dealar5,dealar6;
    WebView loading1,loading2,loading3,loading4,loading5,loading6;
    private boolean isStandUp;
    TextView username1,username2,username3,username4,username5,username6;
    TextView amount1,amount2,amount3,amount4,amount5,amount6;
    TextView poolamount1,poolamount2,poolamount3,poolamount4,poolamount5,poolamount6;
    RelativeLayout user1_layout,user2_layout,user3_layout,user4_layout,user5_layout,user6_layout;
    List<FinalJoinedUsers> finalJoinedUsersList;
    String group_id;
    double player_amount;
    double entered_amount;
    long round_no;
    Boolean is_declared,is_grouped,is_sorted;
    int player_poolamount;
    Boolean initial_group;
    Button declare;
    String game_type;
    Boolean is_audio_enable,is_vibrate_enable;
    Vibrator vibrator;
    Animation animation1,animation2;

    private void onPlayerConnectTable_visibility(WebView loading, Button sit_here){

        loading.setVisibility(View.VISIBLE);
        sit_here.setVisibility(View.GONE);
    }

    private void onPlayerNotConnectTable_visibility(WebView loading, Button sit_here){

        loading.setVisibility(View.GONE);
        sit_here.setVisibility(View.VISIBLE);

    }

    private void declare_game(){
        if(is_audio_enable) {
            MediaPlayer.create(getActivity(), R.raw.pick_discard).start();
        }
        if(is_vibrate_enable){
            vibrator.vibrate(500);
        }
        declare.setEnabled(false);
        String game="";
        game=game_type.replace(" ","%20");
        String user_details = "{user: " + mUsername + ""+",group:"+group_id + "" + ",round_id:"+round_no + "" + ",amount:"+player_amount + "" + ",is_declared:"+is_declared+",is_sort:"+is_sorted+",is_group:"+is_grouped+",is_initial_group:"+initial_group+",auto_declare:false"+",game_type:"+game+"}";
        String pooluser_details = "{user: " + mUsername + ""+",group:"+group_id + "" + ",round_id:"+round_no + "" + ",amount:"+player_amount + "" + ",poolamount:" + player_poolamount+",is_declared:"+is_declared+",is_sort:"+is_sorted+",is_group:"+is_grouped+",is_initial_group:"+initial_group+",auto_declare:false"+",game_type:"+game+"}";
        JSONObject jsonObject = null;
        JSONObject jsonpoolObject = null;
        try {
            jsonObject = new JSONObject(user_details);
            jsonpoolObject = new JSONObject(pooluser_details);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if(game_type.equalsIgnoreCase("Pool Rummy")){
            mSocket.emit("declare_game_six_pool",jsonpoolObject);
        }else {
            mSocket.emit("declare_game_six", jsonObject);
        }
    }
    private void playerJoinTable(int index,int i,String username,double amount,int poolamount,int is_dealar) {
        if (i == 1) {
            onPlayerJoinTable_user_display(loading1,sit_here1,user1_layout,username1,amount1,poolamount1,poolamount,username, amount, user1_waiting, user1Image);
        } else if (i == 2) {
            onPlayerJoinTable_user_display(loading2,sit_here2,user2_layout,username2,amount2,poolamount2,poolamount,username, amount, user2_waiting, user2Image);
        } else if (i == 3) {
            onPlayerJoinTable_user_display(loading3,sit_here3,user3_layout,username3,amount3,poolamount3,poolamount,username, amount, user3_waiting, user3Image);
        }else if (i == 4) {
            onPlayerJoinTable_user_display(loading4,sit_here4,user4_layout,username4,amount4,poolamount4,poolamount,username, amount, user4_waiting, user4Image);
        }else if (i == 5) {
            onPlayerJoinTable_user_display(loading5,sit_here5,user5_layout,username5,amount5,poolamount5,poolamount,username, amount, user5_waiting, user5Image);
        }else if (i == 6) {
            onPlayerJoinTable_user_display(loading6,sit_here6,user6_layout,username6,amount6,poolamount6,poolamount,username, amount, user6_waiting, user6Image);
        }
        if(is_dealar==1){
            if(index==0){
                status_message.setVisibility(View.VISIBLE);
                status_message.setText("Waiting for another user to join table");
            }
        }
    }

    private void onPlayerJoinTable_user_display(WebView loading,Button sit_here,RelativeLayout userLayout,TextView username,TextView amount,TextView poolamount,int player_poolamount,String username1,double player_amount,TextView waiting_text,ImageView profilePic){
        loading.setVisibility(View.GONE);
        sit_here.setVisibility(View.GONE);
        waiting_text.setVisibility(View.GONE);
        userLayout.setVisibility(View.VISIBLE);
        username.setText(username1);
        waiting_text.setText("");
        amount.setText(player_amount+"");
        poolamount.setText(player_poolamount+"");
        if(!isStandUp) {
            sit_here1.setVisibility(View.GONE);
            sit_here2.setVisibility(View.GONE);
            sit_here3.setVisibility(View.GONE);
            sit_here4.setVisibility(View.GONE);
            sit_here5.setVisibility(View.GONE);
            sit_here6.setVisibility(View.GONE);

        }
        getUserProfile(profilePic,username1);
    }
    private void displayJoinedUser(List<FinalJoinedUsers> finalJoinedUsers, String username, boolean flag) {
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
        if (flag) {

            // Tick 1 animates the face-down cards, tick 2 reveals each player's first card
            new Timer().scheduleAtFixedRate(new TimerTask() {
                int TimeCounter = 0;
                @Override
                public void run() {
                    if(getActivity()==null){
                        return;
                    }
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(TimeCounter ==1){
                                for (int i = 0; i < finalJoinedUsers.size(); i++) {
                                    if(i==0){
                                        first_card1.clearAnimation();
                                        first_card1.setAnimation(animation1);
                                        first_card1.startAnimation(animation1);
                                    }else if(i==1){
                                        first_card2.clearAnimation();
                                        first_card2.setAnimation(animation1);
                                        first_card2.startAnimation(animation1);
                                    }else if(i==2){
                                        first_card3.clearAnimation();
                                        first_card3.setAnimation(animation1);
                                        first_card3.startAnimation(animation1);
                                    }else if(i==3){
                                        first_card4.clearAnimation();
                                        first_card4.setAnimation(animation1);
                                        first_card4.startAnimation(animation1);
                                    }else if(i==4){
                                        first_card5.clearAnimation();
                                        first_card5.setAnimation(animation1);
                                        first_card5.startAnimation(animation1);
                                    }else if(i==5){
                                        first_card6.clearAnimation();
                                        first_card6.setAnimation(animation1);
                                        first_card6.startAnimation(animation1);
                                    }
                                }
                            }else if(TimeCounter==2){
                                for (int i = 0; i < finalJoinedUsers.size(); i++) {
                                    FinalJoinedUsers finalJoinedUsers1=finalJoinedUsers.get(i);
                                    if(finalJoinedUsers1.card_path!=null) {
                                        String card_path[] = finalJoinedUsers1.card_path.split("\\.");
                                        int position = Integer.parseInt(card_path[0]) - 1;
                                        if (i == 0) {
                                            first_card1.clearAnimation();
                                            first_card1.setImageResource(imageArray[position]);
                                            first_card1.setAnimation(animation2);
                                            first_card1.startAnimation(animation2);

                                        } else if (i == 1) {
                                            first_card2.clearAnimation();
                                            first_card2.setImageResource(imageArray[position]);
                                            first_card2.setAnimation(animation2);
                                            first_card2.startAnimation(animation2);

                                        } else if (i == 2) {
                                            first_card3.clearAnimation();
                                            first_card3.setImageResource(imageArray[position]);
                                            first_card3.setAnimation(animation2);
                                            first_card3.startAnimation(animation2);

                                        } else if (i == 3) {
                                            first_card4.clearAnimation();
                                            first_card4.setImageResource(imageArray[position]);
                                            first_card4.setAnimation(animation2);
                                            first_card4.startAnimation(animation2);

                                        } else if (i == 4) {
                                            first_card5.clearAnimation();
                                            first_card5.setImageResource(imageArray[position]);
                                            first_card5.setAnimation(animation2);
                                            first_card5.startAnimation(animation2);

                                        } else if (i == 5) {
                                            first_card6.clearAnimation();
                                            first_card6.setImageResource(imageArray[position]);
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
            }, 0, 500);

            for (int i = 0; i < finalJoinedUsers.size(); i++) {
                FinalJoinedUsers finalJoinedUsers1 = finalJoinedUsers.get(i);
                if (i == 0) {
                    user1_layout.setVisibility(View.VISIBLE);
                    user1_waiting.setVisibility(View.GONE);
                    user1_waiting.setText("");
                    username1.setText(finalJoinedUsers1.username);
                    amount1.setText(finalJoinedUsers1.player_amount + "");
                    entered_amount =finalJoinedUsers1.player_amount;
                    if(game_type.equals("Pool Rummy")){
                        poolamount1.setText(finalJoinedUsers1.player_poolamount + "");
                    }
                    if(username.equals(finalJoinedUsers1.username)){
                        dealar1.setVisibility(View.VISIBLE);
                    }
                    first_card1.setVisibility(View.VISIBLE);
                    first_card1.setImageResource(R.drawable.backcard);

                    getUserProfile(user1Image,finalJoinedUsers1.username);
                } else if (i == 1) {
                    user2_layout.setVisibility(View.VISIBLE);
                    user2_waiting.setVisibility(View.GONE);
                    user2_waiting.setText("");
                    username2.setText(finalJoinedUsers1.username);
                    amount2.setText(finalJoinedUsers1.player_amount + "");
                    if(game_type.equals("Pool Rummy")){
                        poolamount2.setText(finalJoinedUsers1.player_poolamount + "");
                    }
                    if(username.equals(finalJoinedUsers1.username)){
                        dealar2.setVisibility(View.VISIBLE);
                    }
                    first_card2.setVisibility(View.VISIBLE);
                    first_card2.setImageResource(R.drawable.backcard);
                    getUserProfile(user2Image,finalJoinedUsers1.username);
                } else if (i == 2) {
                    user3_layout.setVisibility(View.VISIBLE);
                    user3_waiting.setVisibility(View.GONE);
                    user3_waiting.setText("");
                    username3.setText(finalJoinedUsers1.username);
                    amount3.setText(finalJoinedUsers1.player_amount + "");
                    if(game_type.equals("Pool Rummy")){
                        poolamount3.setText(finalJoinedUsers1.player_poolamount + "");
                    }
                    if(username.equals(finalJoinedUsers1.username)){
                        dealar3.setVisibility(View.VISIBLE);
                    }
                    first_card3.setVisibility(View.VISIBLE);
                    first_card3.setImageResource(R.drawable.backcard);
                    getUserProfile(user3Image,finalJoinedUsers1.username);
                }else if (i == 3) {
                    user4_layout.setVisibility(View.VISIBLE);
                    user4_waiting.setVisibility(View.GONE);
                    user4_waiting.setText("");
                    username4.setText(finalJoinedUsers1.username);
                    amount4.setText(finalJoinedUsers1.player_amount + "");
                    if(game_type.equals("Pool Rummy")){
                        poolamount4.setText(finalJoinedUsers1.player_poolamount + "");
                    }
                    if(username.equals(finalJoinedUsers1.username)){
                        dealar4.setVisibility(View.VISIBLE);
                    }
                    first_card4.setVisibility(View.VISIBLE);
                    first_card4.setImageResource(R.drawable.backcard);
                    getUserProfile(user4Image,finalJoinedUsers1.username);
                }else if (i == 4) {
                    user5_layout.setVisibility(View.VISIBLE);
                    user5_waiting.setVisibility(View.GONE);
                    user5_waiting.setText("");
                    username5.setText(finalJoinedUsers1.username);
                    amount5.setText(finalJoinedUsers1.player_amount + "");
                    if(game_type.equals("Pool Rummy")){
                        poolamount5.setText(finalJoinedUsers1.player_poolamount + "");
                    }
                    if(username.equals(finalJoinedUsers1.username)){
                        dealar5.setVisibility(View.VISIBLE);
                    }
                    first_card5.setVisibility(View.VISIBLE);
                    first_card5.setImageResource(R.drawable.backcard);
                    getUserProfile(user5Image,finalJoinedUsers1.username);
                }else if (i == 5) {
                    user6_layout.setVisibility(View.VISIBLE);
                    user6_waiting.setVisibility(View.GONE);
                    user6_waiting.setText("");
                    username6.setText(finalJoinedUsers1.username);
                    amount6.setText(finalJoinedUsers1.player_amount + "");
                    if(game_type.equals("Pool Rummy")){
                        poolamount6.setText(finalJoinedUsers1.player_poolamount + "");
                    }
                    if(username.equals(finalJoinedUsers1.username)){
                        dealar6.setVisibility(View.VISIBLE);
                    }
                    first_card6.setVisibility(View.VISIBLE);
                    first_card6.setImageResource(R.drawable.backcard);
                    getUserProfile(user6Image,finalJoinedUsers1.username);
                }
            }
        }else{
            for (int i = 0; i < finalJoinedUsers.size(); i++) {
                FinalJoinedUsers finalJoinedUsers1 = finalJoinedUsers.get(i);
                if (i == 0) {
                    user1_layout.setVisibility(View.VISIBLE);
                    user1_waiting.setVisibility(View.GONE);
                    user1_waiting.setText("");
                    username1.setText(finalJoinedUsers1.username);
                    amount1.setText(finalJoinedUsers1.player_amount + "");
                    entered_amount =finalJoinedUsers1.player_amount;
                    if(game_type.equals("Pool Rummy")){
                        poolamount1.setText(finalJoinedUsers1.player_poolamount + "");
                    }
                    if(username.equals(finalJoinedUsers1.username)){
                        dealar1.setVisibility(View.VISIBLE);
                    }
                    getUserProfile(user1Image,finalJoinedUsers1.username);
                } else if (i == 1) {
                    user2_layout.setVisibility(View.VISIBLE);
                    user2_waiting.setVisibility(View.GONE);
                    user2_waiting.setText("");
                    username2.setText(finalJoinedUsers1.username);
                    amount2.setText(finalJoinedUsers1.player_amount + "");
                    if(game_type.equals("Pool Rummy")){
                        poolamount2.setText(finalJoinedUsers1.player_poolamount + "");
                    }
                    if(username.equals(finalJoinedUsers1.username)){
                        dealar2.setVisibility(View.VISIBLE);
                    }
                    getUserProfile(user2Image,finalJoinedUsers1.username);
                } else if (i == 2) {
                    user3_layout.setVisibility(View.VISIBLE);
                    user3_waiting.setVisibility(View.GONE);
                    user3_waiting.setText("");
                    username3.setText(finalJoinedUsers1.username);
                    amount3.setText(finalJoinedUsers1.player_amount + "");
                    if(game_type.equals("Pool Rummy")){
                        poolamount3.setText(finalJoinedUsers1.player_poolamount + "");
                    }
                    if(username.equals(finalJoinedUsers1.username)){
                        dealar3.setVisibility(View.VISIBLE);
                    }
                    getUserProfile(user3Image,finalJoinedUsers1.username);
                }else if (i == 3) {
                    user4_layout.setVisibility(View.VISIBLE);
                    user4_waiting.setVisibility(View.GONE);
                    user4_waiting.setText("");
                    username4.setText(finalJoinedUsers1.username);
                    amount4.setText(finalJoinedUsers1.player_amount + "");
                    if(game_type.equals("Pool Rummy")){
                        poolamount4.setText(finalJoinedUsers1.player_poolamount + "");
                    }
                    if(username.equals(finalJoinedUsers1.username)){
                        dealar4.setVisibility(View.VISIBLE);
                    }
                    getUserProfile(user4Image,finalJoinedUsers1.username);
                }else if (i == 4) {
                    user5_layout.setVisibility(View.VISIBLE);
                    user5_waiting.setVisibility(View.GONE);
                    user5_waiting.setText("");
                    username5.setText(finalJoinedUsers1.username);
                    amount5.setText(finalJoinedUsers1.player_amount + "");
                    if(game_type.equals("Pool Rummy")){
                        poolamount5.setText(finalJoinedUsers1.player_poolamount + "");
                    }
                    if(username.equals(finalJoinedUsers1.username)){
                        dealar5.setVisibility(View.VISIBLE);
                    }
                    getUserProfile(user5Image,finalJoinedUsers1.username);
                }else if (i == 5) {
                    user6_layout.setVisibility(View.VISIBLE);
                    user6_waiting.setVisibility(View.GONE);
                    user6_waiting.setText("");
                    username6.setText(finalJoinedUsers1.username);
                    amount6.setText(finalJoinedUsers1.player_amount + "");
                    if(game_type.equals("Pool Rummy")){
                        poolamount6.setText(finalJoinedUsers1.player_poolamount + "");
                    }
                    if(username.equals(finalJoinedUsers1.username)){
                        dealar6.setVisibility(View.VISIBLE);
                    }
                    getUserProfile(user6Image,finalJoinedUsers1.username);
                }
            }
        }
    }

}
