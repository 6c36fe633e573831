package com.pelnetec.mbhitech.bullrummy.FreeGame.Fragments;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.Log;
import android.view.DragEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.AssignedCards;
import com.pelnetec.mbhitech.bullrummy.R;
import java.util.ArrayList;
import java.util.List;

public class FreePappluSixPlayerGameFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {


    Boolean dragdrop;
    Boolean mUserDropped, mUserWrongDeclared;
    private boolean disselect;
    List<AssignedCards> assignedCardsList;

    List<AssignedCards> selectedCardsList;

    List<AssignedCards> CardsSuitCList;
    List<AssignedCards> CardsSuitHList;
    List<AssignedCards> CardsSuitDList;
    List<AssignedCards> CardsSuitSList;
    List<AssignedCards> CardsGroup5List;
    List<AssignedCards> CardsGroup6List;
    List<AssignedCards> CardsGroup7List;
    List<Integer> selected_parents;
    RelativeLayout initial_card_layout, card_back_layout;
    TextView balanceTxt;
    SharedPreferences preference;
    String side_joker, papplu_Joker;

    ImageView showAnimatedCard;
    RelativeLayout showCardRealtive;
    List<AssignedCards> openCardsList;

    // Moves a single selected card to the drop position, or discards / finishes when dropped on those targets
    private class MyDragListener implements View.OnDragListener {
        Drawable enterShape = getResources().getDrawable(
                R.drawable.shape_droptarget);
        Drawable normalShape = getResources().getDrawable(R.drawable.shape);

        @Override
        public boolean onDrag(View v, DragEvent event) {
            int action = event.getAction();
            switch (action) {
                case DragEvent.ACTION_DRAG_STARTED:
                    // do nothing
                    break;
                case DragEvent.ACTION_DRAG_ENTERED:
                    break;
                case DragEvent.ACTION_DRAG_EXITED:
                    break;
                case DragEvent.ACTION_DROP:


                    if (!mUserWrongDeclared && !mUserDropped) {

                        int targetId = v.getId();

                        View vw = (View) event.getLocalState();

                        int parentID = 0, opencardParent;
                        if (selected_parents.size() > 0)
                            parentID = selected_parents.get(selected_parents.size() - 1);

                        opencardParent = v.getId();
                        boolean i = !((v.getId() == (R.id.initial_card_layout)) || (v.getId() == (R.id.card_back_layout)));

                        try {

                            if (v.getId() == R.id.img_show_card || v.getId() == R.id.showCardRealtive || v.getId() == R.id.showAnimatedCard) {
                                discard_select();

                            } else if (v.getId() == R.id.img_finish_card) {
                                finishGameConfirmationDialog();
                            } else if (!disselect) {
                                String target, source;
                                switch (targetId) {
                                    case 1:
                                    case 2:
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                    case 7:
                                        target = "Num:1";
                                        break;

                                    default:
                                        target = (String) v.getTag();
                                        Log.e("target", "target :" + target);
                                }


                                if (vw != null && target != null) {
                                    source = (String) vw.getTag();

                                    Log.e("sourceTag", source);
                                    Log.e("targerTag", target);

                                    String[] sourceTag = target.split(":");
                                    String[] targerTag = source.split(":");
                                    Log.e("sourceTagZero", sourceTag[0]);
                                    Log.e("sourceTagOne", sourceTag[1]);
                                    Log.e("targerTagZero", targerTag[0]);
                                    Log.e("targerTagOne", targerTag[1]);


                                    if (selectedCardsList.size() == 1 && !target.equals(source)) {
                                        List<AssignedCards> sourceList = new ArrayList<>();
                                        if (targerTag[0].equals("A")) {
                                            sourceList.add(assignedCardsList.get(Integer.parseInt(targerTag[1])));
                                            assignedCardsList.remove(Integer.parseInt(targerTag[1]));
                                            assignedCardsList.add(Integer.parseInt(sourceTag[1]), sourceList.get(0));
                                            selectedCardsList.clear();
                                            selected_parents.clear();
                                            showCards(assignedCardsList, openCardsList, side_joker, papplu_Joker, false);
                                        } else {

                                            if (targerTag[0].equals("C")) {
                                                sourceList.add(CardsSuitCList.get(Integer.parseInt(targerTag[1])));
                                                CardsSuitCList.remove(Integer.parseInt(targerTag[1]));
                                            } else if (targerTag[0].equals("H")) {
                                                sourceList.add(CardsSuitHList.get(Integer.parseInt(targerTag[1])));
                                                CardsSuitHList.remove(Integer.parseInt(targerTag[1]));
                                            } else if (targerTag[0].equals("D")) {
                                                sourceList.add(CardsSuitDList.get(Integer.parseInt(targerTag[1])));
                                                CardsSuitDList.remove(Integer.parseInt(targerTag[1]));
                                            } else if (targerTag[0].equals("S")) {
                                                sourceList.add(CardsSuitSList.get(Integer.parseInt(targerTag[1])));
                                                CardsSuitSList.remove(Integer.parseInt(targerTag[1]));
                                            } else if (targerTag[0].equals("F")) {
                                                sourceList.add(CardsGroup5List.get(Integer.parseInt(targerTag[1])));
                                                CardsGroup5List.remove(Integer.parseInt(targerTag[1]));
                                            } else if (targerTag[0].equals("Si")) {
                                                sourceList.add(CardsGroup6List.get(Integer.parseInt(targerTag[1])));
                                                CardsGroup6List.remove(Integer.parseInt(targerTag[1]));
                                            } else if (targerTag[0].equals("Se")) {
                                                sourceList.add(CardsGroup7List.get(Integer.parseInt(targerTag[1])));
                                                CardsGroup7List.remove(Integer.parseInt(targerTag[1]));
                                            }
                                            Log.e("SOURCE LIST : ", "size - " + sourceList.size());
                                            if (sourceTag[0].equals("C")) {
                                                int index = Integer.parseInt(sourceTag[1]);
                                                CardsSuitCList.add(index, sourceList.get(0));
                                                dragdrop = true;
                                                add_here(1, selectedCardsList, selected_parents, index);

                                            } else if (sourceTag[0].equals("H")) {
                                                int index = Integer.parseInt(sourceTag[1]);

                                                CardsSuitHList.add(index, sourceList.get(0));
                                                dragdrop = true;
                                                add_here(2, selectedCardsList, selected_parents, index);

                                            } else if (sourceTag[0].equals("D")) {
                                                int index = Integer.parseInt(sourceTag[1]);

                                                CardsSuitDList.add(index, sourceList.get(0));
                                                dragdrop = true;
                                                add_here(3, selectedCardsList, selected_parents, index);

                                            } else if (sourceTag[0].equals("S")) {
                                                int index = Integer.parseInt(sourceTag[1]);

                                                CardsSuitSList.add(index, sourceList.get(0));
                                                dragdrop = true;
                                                add_here(4, selectedCardsList, selected_parents, index);

                                            } else if (sourceTag[0].equals("F")) {
                                                int index = Integer.parseInt(sourceTag[1]);

                                                CardsGroup5List.add(index, sourceList.get(0));
                                                dragdrop = true;
                                                add_here(5, selectedCardsList, selected_parents, index);

                                            } else if (sourceTag[0].equals("Si")) {
                                                int index = Integer.parseInt(sourceTag[1]);

                                                CardsGroup6List.add(index, sourceList.get(0));
                                                dragdrop = true;
                                                add_here(6, selectedCardsList, selected_parents, index);

                                            } else if (sourceTag[0].equals("Se")) {
                                                int index = Integer.parseInt(sourceTag[1]);

                                                CardsGroup7List.add(index, sourceList.get(0));
                                                dragdrop = true;
                                                add_here(7, selectedCardsList, selected_parents, index);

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
                    }


                    break;
                case DragEvent.ACTION_DRAG_ENDED:
                    // Do nothing
                    break;
                default:
                    break;
            }
            return true;
        }
    }

    // Reloads the user details in the background and shows the play-chip balance
    public class GetUserDetails extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            invokeUserLogin();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            String formattedString = String.format("%.2f", Double.parseDouble(preference.getString("PLAY_CHIPS", "0")));
            balanceTxt.setText(formattedString);


        }
    }
}
