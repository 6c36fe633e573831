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

public class FreePointSixPlayerGameFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {

    Boolean mUserDropped;
    Boolean mUserWrongDeclared;

    // socket connection
    private Socket mSocket;

    TextView balanceTxt;
    Boolean isConnected;
    Boolean isFirst;
    SharedPreferences preference;

    // card layout
    RelativeLayout card_back_layout, showCardRealtive, initial_card_layout;
    ImageView animateCard, showAnimatedCard,discardAnimationImage;

    Context context;

    List<AssignedCards> assignedCardsList;
    List<AssignedCards> openCardsList;
    List<AssignedCards> selectedCardsList;
    List<Integer> selected_parents;

    List<AssignedCards> CardsSuitCList;
    List<AssignedCards> CardsSuitHList;
    List<AssignedCards> CardsSuitDList;
    List<AssignedCards> CardsSuitSList;
    List<AssignedCards> CardsGroup5List;
    List<AssignedCards> CardsGroup6List;
    List<AssignedCards> CardsGroup7List;

    private boolean disselect;

    String side_joker;

    //Dragdrop
    Boolean dragdrop;

    // socket event listeners
    private Emitter.Listener onConnect;
    private Emitter.Listener onGameNoEnough;
    private Emitter.Listener onDisconnect;
    private Emitter.Listener onPlayerConnectTable;
    private Emitter.Listener onPlayerNotConnectTable;
    private Emitter.Listener userJoinGroupCheck;
    private Emitter.Listener showSixGameData;
    private Emitter.Listener userJoinGroupCheckPool;
    private Emitter.Listener onPlayerJoinTable;
    private Emitter.Listener playerJoinTableWait;
    private Emitter.Listener onPlayerJoinTablePool;
    private Emitter.Listener onSixplayerTurnCard;
    private Emitter.Listener onSixplayerTurnCardPool;
    private Emitter.Listener onPlayerLeftSixPlayerGame;
    private Emitter.Listener gameTurn;
    private Emitter.Listener onSixPlayerTimer;
    private Emitter.Listener onUpdateHandCards;
    private Emitter.Listener onUpdatePlayerGroupSort;
    private Emitter.Listener onOpenCloseClickCount;
    private Emitter.Listener onPickOpenOrCloseCard;
    private Emitter.Listener onFinishCard;
    private Emitter.Listener openCardOnDiscard;
    private Emitter.Listener onPickMultiCard;
    private Emitter.Listener onDroppedGame;
    private Emitter.Listener onDroppedGamePool;
    private Emitter.Listener onPlayerDroppedGame;
    private Emitter.Listener onGameFinished;
    private Emitter.Listener onUpdateAmount;
    private Emitter.Listener onUpdateAmountPool;
    private Emitter.Listener onDeclareGame;
    private Emitter.Listener onDeclareGamePool;
    private Emitter.Listener onPlayerDeclareGame;
    private Emitter.Listener onPlayerDeclareData;
    private Emitter.Listener onPlayerDeclareDataPool;
    private Emitter.Listener onDeclare;
    private Emitter.Listener onPlayerReconnected;
    private Emitter.Listener onPlayerReconnectedPool;
    private Emitter.Listener onOtherPlayerConnected;
    private Emitter.Listener onOtherPlayerConnectedPool;
    private Emitter.Listener onRefresh;

    private void disconnect(){
        mSocket.off();
        mSocket.disconnect();
        mSocket.off(Socket.EVENT_CONNECT, onConnect);
        mSocket.off("player_disconnected_six", onDisconnect);
        mSocket.off("game_no_enough", onGameNoEnough);
        mSocket.off("player_connecting_to_six_player_table", onPlayerConnectTable);
        mSocket.off("player_not_connecting_to_six_player_table", onPlayerNotConnectTable);
        mSocket.off("check_if_joined_player", userJoinGroupCheck);
        mSocket.off("show_sixgame_data", showSixGameData);
        mSocket.off("player_join_table", onPlayerJoinTable);
        mSocket.off("player_join_table_wait", playerJoinTableWait);
        mSocket.off("player_left_six_pl_game", onPlayerLeftSixPlayerGame);
        mSocket.off("six_pl_turn_card", onSixplayerTurnCard);
        mSocket.off("turn", gameTurn);
        mSocket.off("timer_six", onSixPlayerTimer);
        mSocket.off("update_hand_cards_six", onUpdateHandCards);
        mSocket.off("update_player_groups_six", onUpdatePlayerGroupSort);
        mSocket.off("open_close_click_count_six", onOpenCloseClickCount);
        mSocket.off("pick_close_card_six", onPickOpenOrCloseCard);
        mSocket.off("finish_card_six", onFinishCard);
        mSocket.off("open_card_six", openCardOnDiscard);
        mSocket.off("disallow_pick_card_six", onPickMultiCard);
        mSocket.off("player_dropped_game", onPlayerDroppedGame);
        mSocket.off("dropped_game_six", onDroppedGame);
        mSocket.off("game_finished_six", onGameFinished);
        mSocket.off("update_amount_six", onUpdateAmount);
        mSocket.off("declared_final_six", onDeclareGame);
        mSocket.off("player_declared_game", onPlayerDeclareGame);
        mSocket.off("declared_data_six", onPlayerDeclareData);
        mSocket.off("declared_six", onDeclare);
        mSocket.off("player_reconnected_six", onPlayerReconnected);
        mSocket.off("other_player_reconnected_six", onOtherPlayerConnected);
        mSocket.off("refresh_six", onRefresh);
        mSocket.off("check_if_joined_player_pool", userJoinGroupCheckPool);
        mSocket.off("player_join_table_pool", onPlayerJoinTablePool);
        mSocket.off("six_pl_turn_card_pool", onSixplayerTurnCardPool);
        mSocket.off("dropped_game_six_pool", onDroppedGamePool);
        mSocket.off("declared_data_six_pool", onPlayerDeclareDataPool);
        mSocket.off("declared_final_six_pool", onDeclareGamePool);
        mSocket.off("update_amount_six_pool", onUpdateAmountPool);
        mSocket.off("player_reconnected_six_pool", onPlayerReconnectedPool);
        mSocket.off("other_player_reconnected_six_pool", onOtherPlayerConnectedPool);
    }


    public class NetworkChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(final Context context, final Intent intent) {
            Log.v("Play Channel", "Receieved notification about network status");
            isNetworkAvailable(context);

        }

        private boolean isNetworkAvailable(Context context) {
            ConnectivityManager connectivity = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                NetworkInfo[] info = connectivity.getAllNetworkInfo();
                if (info != null) {
                    for (int i = 0; i < info.length; i++) {
                        if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                            if (!isConnected && !isFirst) {
                                Log.v("Play Channel Activity", "Now you are connected to Internet!");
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

    private class MyDragListener implements View.OnDragListener {


        Drawable enterShape = getResources().getDrawable(
                R.drawable.shape_droptarget);
        Drawable normalShape = getResources().getDrawable(R.drawable.shape);

        @Override
        public boolean onDrag(View v, DragEvent event) {
            // Only drops are handled
            int action = event.getAction();

            switch (action) {
                case DragEvent.ACTION_DROP:
                    if(!mUserWrongDeclared && !mUserDropped) {
                        int id = v.getId();

                        View view = (View) event.getLocalState();
                        try {
                            if(v.getId() == R.id.img_show_card || v.getId() == R.id.showCardRealtive || v.getId() == R.id.showAnimatedCard){
                                discard_select();
                            }else if (v.getId() == R.id.img_finish_card){
                                finishGameConfirmationDialog();
                            }else {
                                if (!disselect) {

                                    String targerTag = "Num:1";
                                    // Views with ids 1 to 7 keep the default tag; others carry their own
                                    if (id < 1 || id > 7) {
                                        targerTag = (String) v.getTag();

                                        Log.e("target", "target :" + targerTag);
                                    }
                                    if (view != null && targerTag != null) {
                                        String sourceTag = (String) view.getTag();
                                        Log.e("sourceTag", sourceTag);
                                        Log.e("targerTag", targerTag);

                                        String[] targerTagzero = targerTag.split(":");
                                        String[] sourceTagqw = sourceTag.split(":");

                                        Log.e("sourceTagZero", targerTagzero[0]);
                                        Log.e("sourceTagOne", targerTagzero[1]);

                                        Log.e("targerTagZero", sourceTagqw[0]);
                                        Log.e("targerTagOne", sourceTagqw[1]);

                                        if (selectedCardsList.size() == 1 && !targerTag.equals(sourceTag)) {
                                            List<AssignedCards> source_list = new ArrayList<>();
                                            if (sourceTagqw[0].equals("A")) {
                                                source_list.add(assignedCardsList.get(Integer.parseInt(sourceTagqw[1])));
                                                assignedCardsList.remove(Integer.parseInt(sourceTagqw[1]));
                                                assignedCardsList.add(Integer.parseInt(targerTagzero[1]), source_list.get(0));

                                                selectedCardsList.clear();
                                                selected_parents.clear();

                                                showCards(assignedCardsList, openCardsList, side_joker, false);
                                            } else {
                                                if (sourceTagqw[0].equals("C")) {
                                                    source_list.add(CardsSuitCList.get(Integer.parseInt(sourceTagqw[1])));
                                                    CardsSuitCList.remove(Integer.parseInt(sourceTagqw[1]));
                                                } else if (sourceTagqw[0].equals("H")) {
                                                    source_list.add(CardsSuitHList.get(Integer.parseInt(sourceTagqw[1])));
                                                    CardsSuitHList.remove(Integer.parseInt(sourceTagqw[1]));
                                                } else if (sourceTagqw[0].equals("D")) {
                                                    source_list.add(CardsSuitDList.get(Integer.parseInt(sourceTagqw[1])));
                                                    CardsSuitDList.remove(Integer.parseInt(sourceTagqw[1]));
                                                } else if (sourceTagqw[0].equals("S")) {
                                                    source_list.add(CardsSuitSList.get(Integer.parseInt(sourceTagqw[1])));
                                                    CardsSuitSList.remove(Integer.parseInt(sourceTagqw[1]));
                                                } else if (sourceTagqw[0].equals("F")) {
                                                    source_list.add(CardsGroup5List.get(Integer.parseInt(sourceTagqw[1])));
                                                    CardsGroup5List.remove(Integer.parseInt(sourceTagqw[1]));
                                                } else if (sourceTagqw[0].equals("Si")) {
                                                    source_list.add(CardsGroup6List.get(Integer.parseInt(sourceTagqw[1])));
                                                    CardsGroup6List.remove(Integer.parseInt(sourceTagqw[1]));
                                                } else if (sourceTagqw[0].equals("Se")) {
                                                    source_list.add(CardsGroup7List.get(Integer.parseInt(sourceTagqw[1])));
                                                    CardsGroup7List.remove(Integer.parseInt(sourceTagqw[1]));
                                                }

                                                Log.e("SOURCE LIST : ", "size - " + source_list.size());

                                                int top_index = Integer.parseInt(targerTagzero[1]);
                                                if (targerTagzero[0].equals("C")) {
                                                    CardsSuitCList.add(Integer.parseInt(targerTagzero[1]), source_list.get(0));
                                                    dragdrop = true;
                                                    add_here(1, selectedCardsList, selected_parents, top_index);
                                                } else if (targerTagzero[0].equals("H")) {
                                                    CardsSuitHList.add(Integer.parseInt(targerTagzero[1]), source_list.get(0));
                                                    dragdrop = true;
                                                    add_here(2, selectedCardsList, selected_parents, top_index);
                                                } else if (targerTagzero[0].equals("D")) {
                                                    CardsSuitDList.add(Integer.parseInt(targerTagzero[1]), source_list.get(0));
                                                    dragdrop = true;
                                                    add_here(3, selectedCardsList, selected_parents, top_index);
                                                } else if (targerTagzero[0].equals("S")) {
                                                    CardsSuitSList.add(Integer.parseInt(targerTagzero[1]), source_list.get(0));
                                                    dragdrop = true;
                                                    add_here(4, selectedCardsList, selected_parents, top_index);
                                                } else if (targerTagzero[0].equals("F")) {
                                                    CardsGroup5List.add(Integer.parseInt(targerTagzero[1]), source_list.get(0));
                                                    dragdrop = true;
                                                    add_here(5, selectedCardsList, selected_parents, top_index);
                                                } else if (targerTagzero[0].equals("Si")) {
                                                    CardsGroup6List.add(Integer.parseInt(targerTagzero[1]), source_list.get(0));
                                                    dragdrop = true;
                                                    add_here(6, selectedCardsList, selected_parents, top_index);
                                                } else if (targerTagzero[0].equals("Se")) {
                                                    CardsGroup7List.add(Integer.parseInt(targerTagzero[1]), source_list.get(0));
                                                    dragdrop = true;
                                                    add_here(7, selectedCardsList, selected_parents, top_index);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        disselect=false;
                    }
                    break;
                default:
                    break;
            }
            return true;
        }
    }

    // Hides the animated card views once an animation ends
    private class MyAnimationListener implements Animation.AnimationListener {

        public void onAnimationStart(Animation animation) {
        }

        public void onAnimationRepeat(Animation animation) {
        }

        public void onAnimationEnd(Animation animation) {
                animateCard.clearAnimation();
                animateCard.setVisibility(View.GONE);

                showAnimatedCard.clearAnimation();
                showAnimatedCard.setVisibility(View.GONE);

                discardAnimationImage.clearAnimation();
                discardAnimationImage.setVisibility(View.GONE);
        }
    }

    public class GetUserDetails extends AsyncTask<Void, Void, Void>{

        @Override
        protected Void doInBackground(Void... voids) {
            invokeUserLogin();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            double p = Double.parseDouble(preference.getString("PLAY_CHIPS", "0"));
            String balance = String.format("%.2f",p);
            balanceTxt.setText(balance +"");
        }
    }
}
