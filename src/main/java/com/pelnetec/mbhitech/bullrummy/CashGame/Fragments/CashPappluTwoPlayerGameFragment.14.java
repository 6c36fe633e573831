package com.pelnetec.mbhitech.bullrummy.CashGame.Fragments;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.Log;
import android.view.DragEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.AssignedCards;
import com.pelnetec.mbhitech.bullrummy.R;
import io.socket.client.Socket;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Two-player cash game screen: leaving the table, drag-and-drop of cards between piles,
 * and the user's balance display.
 */
public class CashPappluTwoPlayerGameFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {

    RelativeLayout initial_card_layout, card_back_layout, showCardRealtive;
    TextView balanceTxt;
    View touchView;
    ImageView card_image_button, open_card, flip_card, showAnimatedCard, animateCard, leave_table;
    SharedPreferences preference;
    String group_id;
    double entered_amount;
    boolean dragdrop;
    Button drop;
    private String mUsername;
    private Socket mSocket;
    Boolean is_joker_card, activity_timer_status;
    private Boolean is_sit_clicked;

    public class GetUserDetails extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            invokeUserLogin();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            String text = preference.getString("REAL_CHIPS", "0");
            Double myDouble = Double.parseDouble(text);
            String doubleAsString = String.format("%.2f", myDouble);
            balanceTxt.setText(doubleAsString);
        }
    }

    int sit_value;

    List<AssignedCards> assignedCardsList,
            openCardsList,
            selectedCardsList,
            CardsSuitCList,
            CardsSuitHList,
            CardsSuitDList,
            CardsSuitSList,
            CardsGroup5List,
            CardsGroup6List,
            CardsGroup7List;

    List<Integer> selected_parents;

    private void user_detach_table() {
        if (activity_timer_status) {
            leave_table.setEnabled(false);
        } else {
            if (is_sit_clicked) {
                JSONObject jresult = null;
                String left_user = "{left_user:" + mUsername + ",group:" + group_id + ",joined:true,btnno:" + sit_value + ",amount:" + entered_amount + "}";
                try {
                    jresult = new JSONObject(left_user);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mSocket.emit("player_left", jresult);
            } else {
                JSONObject jresult = null;
                String left_user = "{left_user:" + mUsername + ",group:" + group_id + ",joined:false,btnno:" + sit_value + ",amount:0}";
                try {
                    jresult = new JSONObject(left_user);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mSocket.emit("player_left", jresult);
            }
        }

    }


    private boolean disselect;

    String side_joker;

    private final class MyDragListener implements View.OnDragListener {


        Drawable normalShape = getResources().getDrawable(R.drawable.shape);
        Drawable enterShape = getResources().getDrawable(R.drawable.shape_droptarget);

        @Override
        public boolean onDrag(View v, DragEvent event) {
            int action = event.getAction();
            switch (event.getAction()) {
                case DragEvent.ACTION_DRAG_STARTED:
                    break;
                case DragEvent.ACTION_DRAG_ENTERED:


                    break;
                case DragEvent.ACTION_DRAG_EXITED:

                    break;
                case DragEvent.ACTION_DROP:
                    card_image_button = new ImageView(getActivity());
                    int id = v.getId();

                    View view = (View) event.getLocalState();
                    int[] coordinates = new int[2];
                    int[] coordinates2 = new int[2];

                    touchView.getLocationOnScreen(coordinates);
                    int touchTopX = coordinates[0];
                    int toucTopY = coordinates[1];

                    v.getLocationOnScreen(coordinates2);
                    int viewTopX = coordinates2[0];
                    int viewTopY = coordinates2[1];

                    int id2 = v.getId();
                    boolean isItCardBack = id2 == R.id.initial_card_layout || id2 == R.id.card_back_layout;
                    try {
                        //open
                        if (touchView.getId() == R.id.img_show_card && !is_joker_card) {
                            open_card.setEnabled(false);
                            flip_card.setEnabled(false);
                            open_card_select();
                        }
                        //close
                        else if (touchView.getId() == R.id.img_flip_card) {

                            open_card.setEnabled(false);
                            flip_card.setEnabled(false);
                            close_card_select();

                        }


                        else if (v.getId() == R.id.img_show_card || v.getId() == R.id.showCardRealtive || v.getId() == R.id.showAnimatedCard) {
                            discard_select();
                        } else if (v.getId() == R.id.img_finish_card) {
                            drop.setVisibility(View.GONE);
                            finish_select();
                        }

                        else if (!disselect) {
                            String sourceTag = "", targerTag = "", sourceTagZero, sourceTagOne, targerTagZero, targerTagOne;
                            switch (id) {
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                    targerTag = "Num:1";
                                    break;
                                default:
                                    targerTag = (String) v.getTag();
                                    Log.e("target", "target :" + targerTag);
                                    break;
                            }
                            if (view != null && targerTag != null) {

                                sourceTag = (String) view.getTag();

                                Log.e("sourceTag", sourceTag);
                                Log.e("targerTag", targerTag);
                                String[] sourceTagSplits, targerTagSplits;

                                targerTagSplits = targerTag.split(":");
                                sourceTagSplits = sourceTag.split(":");

                                sourceTagZero = targerTagSplits[0];
                                sourceTagOne = targerTagSplits[1];

                                targerTagZero = sourceTagSplits[0];
                                targerTagOne = sourceTagSplits[1];

                                Log.e("sourceTagZero", sourceTagZero);
                                Log.e("sourceTagOne", sourceTagOne);
                                Log.e("targerTagZero", targerTagZero);
                                Log.e("targerTagOne", targerTagOne);


                                if (selectedCardsList.size() == 1 && !targerTag.equals(sourceTag)) {
                                    List<AssignedCards> source = new ArrayList<>();
                                    if (targerTagZero.equals("A")) {
                                        source.add(assignedCardsList.get(Integer.parseInt(targerTagOne)));

                                        assignedCardsList.remove(Integer.parseInt(targerTagOne));
                                        assignedCardsList.add(Integer.parseInt(sourceTagOne), source.get(0));

                                        selectedCardsList.clear();
                                        selected_parents.clear();

                                        showCards(assignedCardsList, openCardsList, side_joker, false);
                                    }
                                    else {
                                        if (targerTagZero.equals("C")) {
                                            source.add(CardsSuitCList.get(Integer.parseInt(targerTagOne)));
                                            CardsSuitCList.remove(Integer.parseInt(targerTagOne));
                                        } else if (targerTagZero.equals("H")) {
                                            source.add(CardsSuitHList.get(Integer.parseInt(targerTagOne)));

                                            CardsSuitHList.remove(Integer.parseInt(targerTagOne));
                                        } else if (targerTagZero.equals("D")) {
                                            source.add(CardsSuitDList.get(Integer.parseInt(targerTagOne)));
                                            CardsSuitDList.remove(Integer.parseInt(targerTagOne));
                                        } else if (targerTagZero.equals("S")) {
                                            source.add(CardsSuitSList.get(Integer.parseInt(targerTagOne)));
                                            CardsSuitSList.remove(Integer.parseInt(targerTagOne));
                                        } else if (targerTagZero.equals("F")) {
                                            source.add(CardsGroup5List.get(Integer.parseInt(targerTagOne)));
                                            CardsGroup5List.remove(Integer.parseInt(targerTagOne));
                                        } else if (targerTagZero.equals("Si")) {
                                            source.add(CardsGroup6List.get(Integer.parseInt(targerTagOne)));
                                            CardsGroup6List.remove(Integer.parseInt(targerTagOne));
                                        } else if (targerTagZero.equals("Se")) {
                                            source.add(CardsGroup7List.get(Integer.parseInt(targerTagOne)));
                                            CardsGroup7List.remove(Integer.parseInt(targerTagOne));
                                        }
                                        Log.e("SOURCE LIST : ", "size - " + source.size());

                                        int add_here = 0;
                                        int pos = Integer.parseInt(sourceTagOne);
                                        if (sourceTagZero.equals("C")) {
                                            add_here = 1;
                                            dragdrop = true;
                                            CardsSuitCList.add(pos, source.get(0));
                                            add_here(add_here, selectedCardsList, selected_parents, pos);
                                        } else if (sourceTagZero.equals("H")) {
                                            dragdrop = true;
                                            add_here = 2;
                                            CardsSuitHList.add(pos, source.get(0));
                                            add_here(add_here, selectedCardsList, selected_parents, pos);
                                        } else if (sourceTagZero.equals("D")) {
                                            dragdrop = true;
                                            add_here = 3;
                                            CardsSuitDList.add(pos, source.get(0));
                                            add_here(add_here, selectedCardsList, selected_parents, pos);
                                        } else if (sourceTagZero.equals("S")) {
                                            dragdrop = true;
                                            add_here = 4;
                                            CardsSuitSList.add(pos, source.get(0));
                                            add_here(add_here, selectedCardsList, selected_parents, pos);
                                        } else if (sourceTagZero.equals("F")) {
                                            dragdrop = true;
                                            add_here = 5;
                                            CardsGroup5List.add(pos, source.get(0));
                                            add_here(add_here, selectedCardsList, selected_parents, pos);
                                        } else if (sourceTagZero.equals("Si")) {
                                            dragdrop = true;
                                            add_here = 6;
                                            CardsGroup6List.add(pos, source.get(0));
                                            add_here(add_here, selectedCardsList, selected_parents, pos);
                                        } else if (sourceTagZero.equals("Se")) {
                                            dragdrop = true;
                                            add_here = 7;
                                            CardsGroup7List.add(pos, source.get(0));
                                            add_here(add_here, selectedCardsList, selected_parents, pos);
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
                    disselect = false;

                    break;
                case DragEvent.ACTION_DRAG_ENDED:

                default:

            }
            return true;
        }
    }


    private class MyAnimationListener implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {
        }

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
    }


}
