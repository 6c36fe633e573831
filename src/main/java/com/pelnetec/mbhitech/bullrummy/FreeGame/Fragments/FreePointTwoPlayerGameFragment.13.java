package com.pelnetec.mbhitech.bullrummy.FreeGame.Fragments;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.util.Log;
import android.view.DragEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.AssignedCards;
import com.pelnetec.mbhitech.bullrummy.R;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public class FreePointTwoPlayerGameFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {

    RelativeLayout initial_card_layout, card_back_layout, showCardRealtive;
    ImageView animateCard, showAnimatedCard, discardAnimationImage;
    TextView balanceTxt;
    private Socket mSocket;
    private Boolean isConnected;
    private Boolean isFirst;
    SharedPreferences preference;
    Context context;
    private String mUsername;
    int sit_value;
    String group_id;
    String side_joker;
    Boolean activity_timer_status;
    boolean dragdrop;

    List<Integer> selected_parents;

    List<AssignedCards> assignedCardsList, openCardsList, selectedCardsList,CardsSuitCList, CardsSuitHList, CardsSuitDList, CardsSuitSList,
            CardsGroup5List, CardsGroup6List, CardsGroup7List;

    private boolean disselect;

    View touchView;
    private Boolean is_sit_clicked;
    double entered_amount;

    private Emitter.Listener onConnect;
    private Emitter.Listener onGameNoEnough;
    private Emitter.Listener onDisconnect;
    private Emitter.Listener onPlayerConnectTable;
    private Emitter.Listener onPlayerNotConnectTable;
    private Emitter.Listener userJoinGroupCheck;
    private Emitter.Listener userJoinGroupCheckPool;
    private Emitter.Listener userJoinGroupCheckWatchPool;
    private Emitter.Listener userJoinGroupCheckWatch;
    private Emitter.Listener userPoolJoinGroup;
    private Emitter.Listener userJoinGroup;
    private Emitter.Listener firstCard;
    private Emitter.Listener gameTurn;
    private Emitter.Listener turnTimer;
    private Emitter.Listener updatePlayerGroupSort;
    private Emitter.Listener updateCardsUI;
    private Emitter.Listener groupLimit;
    private Emitter.Listener openCloseClickCount;
    private Emitter.Listener onPickOpenOrCloseCard;
    private Emitter.Listener openCardOnDiscard;
    private Emitter.Listener updateHandCardsAfterDiscard;
    private Emitter.Listener onFinishCard;
    private Emitter.Listener onDeclared;
    private Emitter.Listener onDeclaredData;
    private Emitter.Listener onFinalDeclare;
    private Emitter.Listener onGameFinished;
    private Emitter.Listener onPlayerLeaveTable;
    private Emitter.Listener onPlayerLeaveWatchTable;
    private Emitter.Listener onUserLowBalance;
    private Emitter.Listener onDroppedPoolGame;
    private Emitter.Listener onDroppedGame;
    private Emitter.Listener onUpdatePoolAmount;
    private Emitter.Listener onUpdateAmount;
    private Emitter.Listener onUpdatePoolAmountOther;
    private Emitter.Listener onUpdateAmountOther;
    private Emitter.Listener onShowPoolGameData;
    private Emitter.Listener onShowGameData;
    private Emitter.Listener onPlayerReconnectedPool;
    private Emitter.Listener onPlayerReconnected;
    private Emitter.Listener onOtherPlayerConnected;
    private Emitter.Listener onOtherPlayerConnectedPool;
    private Emitter.Listener onRefresh;


    private void user_detach_table(){

        if(activity_timer_status==false)
        {
            if(is_sit_clicked==false)
            {

                JSONObject sendObject = null;
                String jsonString = "{"+"left_user:"+mUsername+",group:"+group_id+",joined:false,btnno:"+sit_value+",amount:" + 0+"}";
                try {

                    sendObject = new JSONObject(jsonString);

                } catch (JSONException e) {
                    e.printStackTrace();
                }


                mSocket.emit("player_left",sendObject);
            }
            else
            {


                JSONObject sendObject = null;
                String jsonString = "{"+"left_user:"+mUsername+",group:"+group_id+",joined:true,btnno:"+sit_value+",amount:" + entered_amount+"}";
                try {

                    sendObject = new JSONObject(jsonString);

                } catch (JSONException e) {
                    e.printStackTrace();
                }


                mSocket.emit("player_left",sendObject);
            }
        }
    }

    private void disconnect() {
        mSocket.off();
        mSocket.disconnect();
        mSocket.off(Socket.EVENT_CONNECT,onConnect);
        mSocket.off("game_no_enough", onGameNoEnough);
        mSocket.off("player_disconnected", onDisconnect);
        mSocket.off("player_connecting_to_table", onPlayerConnectTable);
        mSocket.off("player_not_connecting_to_table", onPlayerNotConnectTable);
        mSocket.off("user1_join_group_check", userJoinGroupCheck);
        mSocket.off("user1_join_group_check_pool", userJoinGroupCheckPool);
        mSocket.off("user1_join_group_check_watch", userJoinGroupCheckWatch);
        mSocket.off("user1_join_group", userJoinGroup);
        mSocket.off("firstcard", firstCard);
        mSocket.off("turn", gameTurn);
        mSocket.off("timer", turnTimer);
        mSocket.off("update_player_groups_sort", updatePlayerGroupSort);
        mSocket.off("group_limit", groupLimit);
        mSocket.off("open_card", openCardOnDiscard);
        mSocket.off("open_close_click_count", openCloseClickCount);
        mSocket.off("pick_close_card", onPickOpenOrCloseCard);
        mSocket.off("update_hand_cards", updateHandCardsAfterDiscard);
        mSocket.off("finish_card", onFinishCard);
        mSocket.off("declared", onDeclared);
        mSocket.off("declared_data", onDeclaredData);
        mSocket.off("declared_final",onFinalDeclare);
        mSocket.off("game_finished", onGameFinished);
        mSocket.off("player_left", onPlayerLeaveTable);
        mSocket.off("player_left_watch", onPlayerLeaveWatchTable);
        mSocket.off("low_balance", onUserLowBalance);
        mSocket.off("dropped_game", onDroppedGame);
        mSocket.off("update_amount", onUpdateAmount);
        mSocket.off("update_amount_other", onUpdateAmountOther);
        mSocket.off("show_game_data",onShowGameData);
        mSocket.off("player_reconnected",onPlayerReconnected);
        mSocket.off("other_player_reconnected",onOtherPlayerConnected);
        mSocket.off("refresh",onRefresh);
        mSocket.off("add_here",updateCardsUI);

        mSocket.off("player_reconnected_pool",onPlayerReconnectedPool);
        mSocket.off("user1_pooljoin_group", userPoolJoinGroup);
        mSocket.off("update_poolamount",onUpdatePoolAmount);
        mSocket.off("dropped_pool_game",onDroppedPoolGame);
        mSocket.off("show_pool_game_data",onShowPoolGameData);
        mSocket.off("update_pool_amount_other",onUpdatePoolAmountOther);
        mSocket.off("other_player_reconnected_pool",onOtherPlayerConnectedPool);
        mSocket.off("user1_join_group_check_watch_pool", userJoinGroupCheckWatchPool);

    }

    public class NetworkChangeReceiver extends BroadcastReceiver {


        @Override
        public void onReceive(final Context context, final Intent intent) {

            Log.v("Play Channel", "Receieved notification about network status");
            isNetworkAvailable(context);

        }

        private boolean isNetworkAvailable(Context context) {
            ConnectivityManager connectivity = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                NetworkInfo[] info = connectivity.getAllNetworkInfo();
                if (info != null) {
                    for (int i = 0; i < info.length; i++) {
                        if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                            if (!isConnected) {
                                if(!isFirst)
                                {
                                    Log.v("Play Channel Activity", "Now you are connected to Internet!");
                                }

                            }
                            return true;
                        }
                    }
                }
            }
            isFirst = false;
            Log.v("Play Channel Activity", "You are not connected to Internet!");

            return false;
        }
    }


    public class GetUserDetails extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {

            invokeUserLogin();

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            String str = String.format("%.2f", Double.parseDouble(preference.getString("PLAY_CHIPS", "0")));
            balanceTxt.setText(str);
        }
    }


    private class MyAnimationListener implements Animation.AnimationListener {
        @Override
        public void onAnimationEnd(Animation animation) {
            animateCard.clearAnimation();
            animateCard.setVisibility(View.GONE);

            showAnimatedCard.clearAnimation();
            showAnimatedCard.setVisibility(View.GONE);

            discardAnimationImage.clearAnimation();
            discardAnimationImage.setVisibility(View.GONE);

        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationStart(Animation animation) {

        }
    }

    private class MyDragListener implements View.OnDragListener {

        Drawable enterShape = getResources().getDrawable(
                R.drawable.shape_droptarget);
        Drawable normalShape = getResources().getDrawable(R.drawable.shape);

        @Override
        public boolean onDrag(View v, DragEvent event) {
            int action = event.getAction();

            switch (event.getAction()) {

            }

            if (event.getAction() == DragEvent.ACTION_DROP) {
                int target = v.getId();
                View touchResult = (View) event.getLocalState();

                int[] xyLocTouchView = new int[2];
                int[] xyLocSetView = new int[2];

                touchView.getLocationOnScreen(xyLocTouchView);
                int tx = xyLocTouchView[0];
                int ty = xyLocTouchView[1];

                v.getLocationOnScreen(xyLocSetView);
                int sx = xyLocSetView[0];
                int sy = xyLocSetView[1];
                int searchId = v.getId();

                try {
                    searchId = v.getId();

                    Boolean available = searchId == R.id.initial_card_layout || searchId == R.id.card_back_layout;

                    Log.e("SSSSSSSSS", "" + v.getId());
                    Log.e("FINISH ID", "2131296628");
                    Log.e("INITIAL ID", "2131296655");
                    Log.e("BACK ID", "2131296428");

                    if ((v.getId() == R.id.img_show_card) || (v.getId() == R.id.showAnimatedCard) ||
                            (v.getId() == R.id.showCardRealtive)) {
                        discard_select();
                    } else {

                        if (v.getId() == R.id.img_finish_card) {
                            finishGameConfirmationDialog();

                        } else {
                            if (!disselect) {

                                String target_tag="";

                                switch(target)
                                {
                                    case 1:
                                    case 2:
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                    case 7:
                                        target_tag="Num:1";
                                        break;
                                    default:
                                        target_tag = (String) v.getTag();
                                        Log.e("target","target :"+target_tag);
                                        break;

                                }



                                if (touchResult != null && target_tag != null) {
                                    // Tags have the form "<group>:<index>"
                                    String sourceTag = (String) touchResult
                                            .getTag();
                                    Log.e("sourceTag",sourceTag);

                                    Log.e("targerTag",target_tag);
                                    String[] BAK_targerTag = target_tag.split(":");
                                    String[] BAK_Tag = sourceTag.split(":");

                                    Log.e("sourceTagZero",BAK_Tag[0]);
                                    Log.e("sourceTagOne",BAK_Tag[1]);
                                    Log.e("targerTagZero",BAK_targerTag[0]);
                                    Log.e("targerTagOne",BAK_targerTag[1]);


                                    if(selectedCardsList.size() == 1)
                                    {
                                        if(!target_tag.equals(sourceTag))
                                        {
                                            List<AssignedCards> sourceList = new ArrayList<>();
                                            int target_position = Integer.parseInt(BAK_targerTag[1]);

                                            if (BAK_Tag[0].equals("A")) {
                                                sourceList.add(assignedCardsList.get(Integer.parseInt(BAK_Tag[1])));
                                                assignedCardsList.remove(Integer.parseInt(BAK_Tag[1]));
                                                assignedCardsList.add(Integer.parseInt(BAK_targerTag[1]), sourceList.get(0));

                                                selectedCardsList.clear();
                                                selected_parents.clear();
                                                showCards(assignedCardsList,openCardsList,side_joker,false);

                                            } else {
                                                if (BAK_Tag[0].equals("C")) {
                                                    sourceList.add(CardsSuitCList.get(Integer.parseInt(BAK_Tag[1])));
                                                    CardsSuitCList.remove(Integer.parseInt(BAK_Tag[1]));
                                                } else if (BAK_Tag[0].equals("H")) {
                                                    sourceList.add(CardsSuitHList.get(Integer.parseInt(BAK_Tag[1])));
                                                    CardsSuitHList.remove(Integer.parseInt(BAK_Tag[1]));
                                                } else if (BAK_Tag[0].equals("D")) {
                                                    sourceList.add(CardsSuitDList.get(Integer.parseInt(BAK_Tag[1])));
                                                    CardsSuitDList.remove(Integer.parseInt(BAK_Tag[1]));
                                                } else if (BAK_Tag[0].equals("S")) {
                                                    sourceList.add(CardsSuitSList.get(Integer.parseInt(BAK_Tag[1])));
                                                    CardsSuitSList.remove(Integer.parseInt(BAK_Tag[1]));
                                                } else if (BAK_Tag[0].equals("F")) {
                                                    sourceList.add(CardsGroup5List.get(Integer.parseInt(BAK_Tag[1])));
                                                    CardsGroup5List.remove(Integer.parseInt(BAK_Tag[1]));
                                                } else if (BAK_Tag[0].equals("Si")) {
                                                    sourceList.add(CardsGroup6List.get(Integer.parseInt(BAK_Tag[1])));
                                                    CardsGroup6List.remove(Integer.parseInt(BAK_Tag[1]));
                                                } else if (BAK_Tag[0].equals("Se")) {
                                                    sourceList.add(CardsGroup7List.get(Integer.parseInt(BAK_Tag[1])));
                                                    CardsGroup7List.remove(Integer.parseInt(BAK_Tag[1]));
                                                }


                                                Log.e("SOURCE LIST : ","size - "+sourceList.size());

                                                if (BAK_targerTag[0].equals("C")) {
                                                    dragdrop = true;
                                                    CardsSuitCList.add(Integer.parseInt(BAK_targerTag[1]), sourceList.get(0));

                                                    add_here(1,selectedCardsList,selected_parents,target_position);
                                                } else if (BAK_targerTag[0].equals("H")) {
                                                    dragdrop = true;
                                                    CardsSuitHList.add(Integer.parseInt(BAK_targerTag[1]), sourceList.get(0));

                                                    add_here(2,selectedCardsList,selected_parents,target_position);
                                                }
                                                else if (BAK_targerTag[0].equals("D")) {
                                                    dragdrop = true;
                                                    CardsSuitDList.add(Integer.parseInt(BAK_targerTag[1]), sourceList.get(0));

                                                    add_here(3,selectedCardsList,selected_parents,target_position);
                                                } else if (BAK_targerTag[0].equals("S")) {
                                                    dragdrop = true;
                                                    CardsSuitSList.add(Integer.parseInt(BAK_targerTag[1]), sourceList.get(0));

                                                    add_here(4,selectedCardsList,selected_parents,target_position);
                                                }
                                                else if (BAK_targerTag[0].equals("F")) {
                                                    dragdrop = true;
                                                    CardsGroup5List.add(Integer.parseInt(BAK_targerTag[1]), sourceList.get(0));

                                                    add_here(5,selectedCardsList,selected_parents,target_position);

                                                } else if (BAK_targerTag[0].equals("Si")) {
                                                    dragdrop = true;
                                                    CardsGroup6List.add(Integer.parseInt(BAK_targerTag[1]), sourceList.get(0));

                                                    add_here(6,selectedCardsList,selected_parents,target_position);

                                                } else if (BAK_targerTag[0].equals("Se")) {
                                                    dragdrop = true;
                                                    CardsGroup7List.add(Integer.parseInt(BAK_targerTag[1]), sourceList.get(0));

                                                    add_here(7,selectedCardsList,selected_parents,target_position);

                                                }





                                            }

                                        }

                                    }




                                }

                            }
                        }
                    }


                } catch (IndexOutOfBoundsException indexOutOfBoundsException) {
                    indexOutOfBoundsException.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }



                disselect = false;
            }

            return true;
        }
    }

}
