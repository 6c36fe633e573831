package com.pelnetec.mbhitech.bullrummy.FreeGame.Fragments;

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

public class FreePappluTwoPlayerGameFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {

    ImageView leave_table, animateCard, showAnimatedCard,
            discardAnimationImage;
    SharedPreferences preference;
    private Socket mSocket;
    private String mUsername;
    TextView balanceTxt;

    private void user_detach_table()
    {
        if(!(activity_timer_status))
        {
            if(!(is_sit_clicked))
            {
                JSONObject left_msg = null;

                String join_user_info = "{left_user:"+mUsername+",group:"+group_id+",joined:false,btnno:"+sit_value+",amount:0}";

                try {
                    left_msg = new JSONObject(join_user_info);

                } catch (JSONException e) {
                    e.printStackTrace();

                }


                mSocket.emit("player_left", left_msg);
            }
            else
            {
                JSONObject left_msg = null;

                String join_user_info = "{left_user:"+mUsername+",group:"+group_id+",joined:true,btnno:"+sit_value+",amount:"+entered_amount+"}";

                try {
                    left_msg = new JSONObject(join_user_info);

                } catch (JSONException e) {
                    e.printStackTrace();

                }


                mSocket.emit("player_left", left_msg);
            }


        }
        else
        {
            leave_table.setEnabled(false);
        }
    }

    RelativeLayout initial_card_layout, card_back_layout;
    ImageView card_image_button;

    List<AssignedCards> assignedCardsList;
    List<AssignedCards> openCardsList;
    List<AssignedCards> selectedCardsList;

    List<AssignedCards> CardsSuitCList;
    List<AssignedCards> CardsSuitHList;
    List<AssignedCards> CardsSuitDList;
    List<AssignedCards> CardsSuitSList;
    List<AssignedCards> CardsGroup5List;
    List<AssignedCards> CardsGroup6List;
    List<AssignedCards> CardsGroup7List;

    RelativeLayout showCardRealtive;

    Button drop;
    String side_joker,group_id;
    double entered_amount;
    View touchView;
    int sit_value;
    Boolean activity_timer_status;
    private Boolean is_sit_clicked;

    private boolean disselect;
    List<Integer> selected_parents;

    boolean dragdrop;
    public class GetUserDetails extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            invokeUserLogin();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            double bal = Double.parseDouble(preference.getString("PLAY_CHIPS", "0"));
            String balance = String.format("%.2f", bal);
            balanceTxt.setText(balance);
        }
    }

    private class MyDragListener implements View.OnDragListener {
        Drawable enterShape = getResources().getDrawable(R.drawable.shape_droptarget);
        Drawable normalShape = getResources().getDrawable(R.drawable.shape);

        @Override
        public boolean onDrag(View v, DragEvent event) {
            String targetTag = null;
            event.getAction();
            if (event.getAction() == DragEvent.ACTION_DROP) {

                card_image_button = new ImageView(getActivity());

                int buttonIndex;

                buttonIndex = v.getId();
                View card = (View) event.getLocalState();

                int[] touched = new int[2];
                int[] source = new int[2];

                touchView.getLocationOnScreen(touched);
                int touchedX = touched[0];
                int touchedY = touched[1];

                v.getLocationOnScreen(source);
                int sourceX = source[0];
                int sourceY = source[1];
                try {
                    v.getId();
                    Boolean.valueOf(v.getId() == R.id.initial_card_layout || v.getId() == R.id.card_back_layout);
                    if (v.getId() == R.id.img_show_card || v.getId() == R.id.showCardRealtive||v.getId() ==R.id.showAnimatedCard) {
                        discard_select();
                    } else if (v.getId() == R.id.img_finish_card) {
                        drop.setVisibility(View.GONE);
                        finish_select();
                    } else if (!disselect) {
                        switch (buttonIndex) {
                            case 1:
                                targetTag = "Num:1";
                                break;
                            case 2:
                                targetTag = "Num:1";
                                break;
                            case 3:
                                targetTag = "Num:1";
                                break;
                            case 4:
                                targetTag = "Num:1";
                                break;
                            case 5:
                                targetTag = "Num:1";
                                break;
                            case 6:
                                targetTag = "Num:1";
                                break;
                            case 7:
                                targetTag = "Num:1";
                                break;
                            default:
                                targetTag = (String) v.getTag();
                                Log.e("target", "target :" + targetTag);
                        }

                        if (card != null && targetTag != null) {

                            String sourceTag = (String) card.getTag();
                            Log.e("sourceTag", sourceTag);
                            Log.e("targerTag", targetTag);
                            //get target card letter and number
                            String[] targetTagInfo = targetTag.split(":");

                            //get source card letter and number
                            String[] sourceTagInfo = sourceTag.split(":");
                            Log.e("sourceTagZero", sourceTagInfo[0]);
                            Log.e("sourceTagOne", sourceTagInfo[1]);

                            Log.e("targerTagZero", targetTagInfo[0]);
                            Log.e("targerTagOne", targetTagInfo[1]);
                            if (selectedCardsList.size() == 1 && !targetTag.equals(sourceTag)) {

                                List<AssignedCards> sourceList = new ArrayList<>();
                                if (sourceTagInfo[0].equals("A")) {
                                    sourceList.add(assignedCardsList.get(Integer.parseInt(sourceTagInfo[1])));
                                    assignedCardsList.remove(Integer.parseInt(sourceTagInfo[1]));

                                    assignedCardsList.add(Integer.parseInt(targetTagInfo[1]), sourceList.get(0));
                                    selectedCardsList.clear();
                                    selected_parents.clear();

                                    showCards(assignedCardsList, openCardsList, side_joker,false);
                                } else {
                                    if (sourceTagInfo[0].equals("C")) {
                                        sourceList.add(CardsSuitCList.get(Integer.parseInt(sourceTagInfo[1])));
                                        CardsSuitCList.remove(Integer.parseInt(sourceTagInfo[1]));
                                    } else if (sourceTagInfo[0].equals("H")) {
                                        sourceList.add(CardsSuitHList.get(Integer.parseInt(sourceTagInfo[1])));
                                        CardsSuitHList.remove(Integer.parseInt(sourceTagInfo[1]));
                                    } else if (sourceTagInfo[0].equals("D")) {
                                        sourceList.add(CardsSuitDList.get(Integer.parseInt(sourceTagInfo[1])));
                                        CardsSuitDList.remove(Integer.parseInt(sourceTagInfo[1]));
                                    } else if (sourceTagInfo[0].equals("S")) {
                                        sourceList.add(CardsSuitSList.get(Integer.parseInt(sourceTagInfo[1])));
                                        CardsSuitSList.remove(Integer.parseInt(sourceTagInfo[1]));
                                    } else if (sourceTagInfo[0].equals("F")) {
                                        sourceList.add(CardsGroup5List.get(Integer.parseInt(sourceTagInfo[1])));
                                        CardsGroup5List.remove(Integer.parseInt(sourceTagInfo[1]));
                                    } else if (sourceTagInfo[0].equals("Si")) {
                                        sourceList.add(CardsGroup6List.get(Integer.parseInt(sourceTagInfo[1])));
                                        CardsGroup6List.remove(Integer.parseInt(sourceTagInfo[1]));
                                    } else if (sourceTagInfo[0].equals("Se")) {
                                        sourceList.add(CardsGroup7List.get(Integer.parseInt(sourceTagInfo[1])));
                                        CardsGroup7List.remove(Integer.parseInt(sourceTagInfo[1]));
                                    }

                                    Log.e("SOURCE LIST : ", "size - " + sourceList.size());

                                    int insertPosition = Integer.parseInt(targetTagInfo[1]);
                                    if (targetTagInfo[0].equals("C")) {
                                        dragdrop = true;
                                        CardsSuitCList.add(insertPosition, sourceList.get(0));
                                        add_here(1,selectedCardsList,selected_parents,insertPosition);
                                    } else if (targetTagInfo[0].equals("H")) {
                                        dragdrop = true;
                                        CardsSuitHList.add(insertPosition, sourceList.get(0));
                                        add_here(2,selectedCardsList,selected_parents,insertPosition);
                                    } else if (targetTagInfo[0].equals("D")) {
                                        dragdrop = true;
                                        CardsSuitDList.add(insertPosition, sourceList.get(0));
                                        add_here(3,selectedCardsList,selected_parents,insertPosition);
                                    } else if (targetTagInfo[0].equals("S")) {
                                        dragdrop = true;
                                        CardsSuitSList.add(insertPosition, sourceList.get(0));
                                        add_here(4,selectedCardsList,selected_parents,insertPosition);
                                    } else if (targetTagInfo[0].equals("F")) {
                                        dragdrop = true;
                                        CardsGroup5List.add(insertPosition, sourceList.get(0));
                                        add_here(5,selectedCardsList,selected_parents,insertPosition);
                                    } else if (targetTagInfo[0].equals("Si")) {
                                        dragdrop = true;
                                        CardsGroup6List.add(insertPosition, sourceList.get(0));
                                        add_here(6,selectedCardsList,selected_parents,insertPosition);
                                    } else if (targetTagInfo[0].equals("Se")) {
                                        dragdrop = true;
                                        CardsGroup7List.add(insertPosition, sourceList.get(0));
                                        add_here(7,selectedCardsList,selected_parents,insertPosition);
                                    }

                                }
                            }
                        }
                    }


                } catch (IndexOutOfBoundsException ie) {
                    ie.printStackTrace();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                disselect = false;

            }

            return true;
        }
    }

    private class MyAnimationListener implements
            Animation.AnimationListener {
        @Override
        public void onAnimationEnd(Animation a) {
            animateCard.clearAnimation();
            animateCard.setVisibility(View.GONE);
            showAnimatedCard.clearAnimation();
            showAnimatedCard.setVisibility(View.GONE);

            discardAnimationImage.clearAnimation();
            discardAnimationImage.setVisibility(View.GONE);


        }

        @Override
        public void onAnimationRepeat(Animation arg0) {
        }

        @Override
        public void onAnimationStart(Animation arg0) {
        }

    }

}
