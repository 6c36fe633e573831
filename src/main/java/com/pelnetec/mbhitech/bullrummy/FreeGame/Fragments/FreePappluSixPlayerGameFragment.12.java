package com.pelnetec.mbhitech.bullrummy.FreeGame.Fragments;
import android.content.ClipData;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import com.google.gson.GsonBuilder;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.AssignedCards;
import com.pelnetec.mbhitech.bullrummy.R;
import io.socket.client.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public class FreePappluSixPlayerGameFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {

    ImageView dropImage, open_card, flip_card, showAnimatedCard, side_discard;
    View touchView;
    Context context;

    Button sort, group, discard, finish;

    Boolean mUserDropped,  mUserWrongDeclared, disable_drop;
    Boolean initial_group, is_grouped, is_discarded, is_sorted;
    Boolean is_audio_enable, is_vibrate_enable,open_close_click;
    Vibrator vibrator;
    String game_type, group_id, turn, current_turn_of_user;
    long round_no;

    private Socket mSocket;
    int pureSequenceCount, impureSequenceCount;

    private boolean is_joker_card,isPlayClicked,disselect;
    List<AssignedCards> assignedCardsList;
    List<AssignedCards> selectedCardsList;
    List<Integer> selected_parents;
    List<AssignedCards> openCardsList;
    AssignedCards recentSelectedCards;
    View selectedView;
    private class MyAnimationListener implements Animation.AnimationListener {

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {

            animateCard.clearAnimation();
            animateCard.setVisibility(View.GONE);

            showAnimatedCard.clearAnimation();
            showAnimatedCard.setVisibility(View.GONE);

            discardAnimationImage.clearAnimation();
            discardAnimationImage.setVisibility(View.GONE);

        }
    }
    public String getGroupStatus(final List<AssignedCards> assignedCards, String wildCardName) {

        List<AssignedCards> temp_cards = new ArrayList<>();
        temp_cards.addAll(assignedCards);
        String group_status = "";

        Collections.sort(temp_cards, new Comparator<AssignedCards>() { //sort cards in ascending order

            @Override
            public int compare(AssignedCards o1, AssignedCards o2) {

                return Integer.parseInt(o1.suit_id) - Integer.parseInt(o2.suit_id);
            }
        });

        System.out.println("**** After sorting id ascending ***");
        for (AssignedCards a : temp_cards) {
            System.out.println(a.suit_id);
            System.out.println(a.name);
        }

        if (temp_cards.size() >= 3) {

            if (isSameSuit(temp_cards)) {
                if (isConsecutive(temp_cards)) {
                    group_status = "PURE";
                    Log.e("GROUP ONE IS-----", "PUREEEEEEEEEEEE");
                    pureSequenceCount = pureSequenceCount + 1;
                } else {
                    int wild_card_count = 0, wild_card_position = -1, number_of_missing_cards = 0;
                    for (int i = 0; i < temp_cards.size(); i++) {
                        if (temp_cards.get(i).name.equalsIgnoreCase(wildCardName)) {
                            wild_card_count = wild_card_count + 1;
                            wild_card_position = i;
                        }
                    }

                    if (wild_card_count == 1) {

                        temp_cards.remove(wild_card_position); // remove wild card from cards

                        if (isSameSuit(temp_cards) && temp_cards.size() >= 2) {

                            if (temp_cards.size() == 2) {

                                int first_suit_id = Integer.parseInt(temp_cards.get(0).suit_id);
                                int second_sut_id = Integer.parseInt(temp_cards.get(1).suit_id);
                                int difference = second_sut_id - first_suit_id;

                                if (first_suit_id == 1 && second_sut_id == 13) {
                                    group_status = "IMPURE";
                                    impureSequenceCount = impureSequenceCount + 1;
                                } else if (difference == 2 || difference == 1) {
                                    group_status = "IMPURE";
                                    impureSequenceCount = impureSequenceCount + 1;
                                } else {
                                    group_status = "";
                                }
                            } else {
                                if (wild_card_position == 0 || wild_card_position == temp_cards.size()) {
                                    if (isConsecutive(temp_cards)) {
                                        group_status = "IMPURE";
                                        impureSequenceCount = impureSequenceCount + 1;
                                    } else {
                                        number_of_missing_cards = 0;
                                        int i_temp = 1;
                                        for (int i = 0; i < temp_cards.size(); i++) {
                                            if (Integer.parseInt(temp_cards.get(i).suit_id) != i_temp) {
                                                while (i_temp < Integer.parseInt(temp_cards.get(i).suit_id)) {
                                                    number_of_missing_cards++;
                                                    i_temp++;
                                                }
                                            }

                                            i_temp = Integer.parseInt(temp_cards.get(i).suit_id) + 1;
                                        }

                                        if (number_of_missing_cards == 1) {
                                            group_status = "IMPURE";
                                            impureSequenceCount = impureSequenceCount + 1;
                                        } else {
                                            group_status = "";
                                        }
                                    }
                                } else {
                                    number_of_missing_cards = 0;
                                    int i_temp = 1;
                                    for (int i = 0; i < temp_cards.size(); i++) {
                                        if (Integer.parseInt(temp_cards.get(i).suit_id) != i_temp) {
                                            while (i_temp < Integer.parseInt(temp_cards.get(i).suit_id)) {
                                                number_of_missing_cards++;
                                                i_temp++;
                                            }
                                        }

                                        i_temp = Integer.parseInt(temp_cards.get(i).suit_id) + 1;
                                    }

                                    if (number_of_missing_cards == 1) {
                                        group_status = "IMPURE";
                                        impureSequenceCount = impureSequenceCount + 1;
                                    } else {
                                        int first_suit_id = 0;
                                        first_suit_id = Integer.parseInt(temp_cards.get(0).suit_id);

                                        List<AssignedCards> first_group_cards = new ArrayList<>();
                                        List<AssignedCards> second_group_cards = new ArrayList<>();

                                        for (int i = 0; i < wild_card_position; i++) {
                                            first_group_cards.add(temp_cards.get(i));
                                        }
                                        for (int i = wild_card_position; i < temp_cards.size(); i++) {
                                            second_group_cards.add(temp_cards.get(i));
                                        }


                                        if (Integer.parseInt(temp_cards.get(temp_cards.size() - 1).suit_id) == 13 && first_group_cards.size() == 1
                                                && isContainAce(first_group_cards) && isConsecutive(second_group_cards)) {
                                            group_status = "IMPURE";
                                            impureSequenceCount = impureSequenceCount + 1;
                                        } else {
                                            group_status = "";
                                        }
                                    }
                                }
                            }
                        } else {
                            group_status = "";
                        }
                    } else {
                        // ace placed after the king, e.g. Q K A
                        String temp_last_card_id = temp_cards.get(temp_cards.size() - 1).suit_id;

                        int number_of_ace = 0, ace_position = -1;
                        for (int i = 0; i < temp_cards.size(); i++) {
                            if (temp_cards.get(i).name.equalsIgnoreCase("Ace")) {
                                number_of_ace = number_of_ace + 1;
                                ace_position = i;
                            }
                        }

                        if (temp_last_card_id.equalsIgnoreCase("13") && number_of_ace == 1) {
                            temp_cards.remove(ace_position);

                            if (temp_cards.size() >= 2 && isConsecutive(temp_cards)) {
                                group_status = "PURE";
                                Log.e("GROUP ONE IS-----", "PUREEEEEEEEEEEE");
                                pureSequenceCount = pureSequenceCount + 1;
                            } else {
                                group_status = "";
                            }
                        } else {
                            group_status = "";
                        }
                    }
                }
            } else {
                int wild_card_count = 0, wild_card_position = -1, number_of_missing_cards = 0, number_of_jokers = 0, joker_position = -1;
                for (int i = 0; i < temp_cards.size(); i++) {
                    if (temp_cards.get(i).name.equalsIgnoreCase(wildCardName)) {
                        wild_card_count = wild_card_count + 1;
                        wild_card_position = i;
                    }

                    if (temp_cards.get(i).name.equalsIgnoreCase("Black Joker") || temp_cards.get(i).name.equalsIgnoreCase("Red Joker")) {
                        number_of_jokers = number_of_jokers + 1;
                        joker_position = i;
                    }
                }

                if (wild_card_count == 1) {

                    temp_cards.remove(wild_card_position); // remove wild card from cards

                    if (isSameSuit(temp_cards) && temp_cards.size() >= 2) {

                        if (temp_cards.size() == 2) {

                            int first_suit_id = Integer.parseInt(temp_cards.get(0).suit_id);
                            int second_sut_id = Integer.parseInt(temp_cards.get(1).suit_id);
                            int difference = second_sut_id - first_suit_id;

                            if (first_suit_id == 1 && second_sut_id == 13) {
                                group_status = "IMPURE";
                                impureSequenceCount = impureSequenceCount + 1;
                            } else if (difference == 2 || difference == 1) {
                                group_status = "IMPURE";
                                impureSequenceCount = impureSequenceCount + 1;
                            } else {
                                group_status = "";
                            }
                        } else {
                            if (wild_card_position == 0 || wild_card_position == temp_cards.size()) {
                                if (isConsecutive(temp_cards)) {
                                    group_status = "IMPURE";
                                    impureSequenceCount = impureSequenceCount + 1;
                                } else {
                                    number_of_missing_cards = 0;
                                    int i_temp = 1;
                                    for (int i = 0; i < temp_cards.size(); i++) {
                                        if (Integer.parseInt(temp_cards.get(i).suit_id) != i_temp) {
                                            while (i_temp < Integer.parseInt(temp_cards.get(i).suit_id)) {
                                                number_of_missing_cards++;
                                                i_temp++;
                                            }
                                        }

                                        i_temp = Integer.parseInt(temp_cards.get(i).suit_id) + 1;
                                    }

                                    if (number_of_missing_cards == 1) {
                                        group_status = "IMPURE";
                                        impureSequenceCount = impureSequenceCount + 1;
                                    } else {
                                        group_status = "";
                                    }
                                }
                            } else {
                                number_of_missing_cards = 0;
                                int i_temp = 1;
                                for (int i = 0; i < temp_cards.size(); i++) {
                                    if (Integer.parseInt(temp_cards.get(i).suit_id) != i_temp) {
                                        while (i_temp < Integer.parseInt(temp_cards.get(i).suit_id)) {
                                            number_of_missing_cards++;
                                            i_temp++;
                                        }
                                    }

                                    i_temp = Integer.parseInt(temp_cards.get(i).suit_id) + 1;
                                }

                                if (number_of_missing_cards == 1) {
                                    group_status = "IMPURE";
                                    impureSequenceCount = impureSequenceCount + 1;
                                } else {
                                    int first_suit_id = 0;
                                    first_suit_id = Integer.parseInt(temp_cards.get(0).suit_id);

                                    List<AssignedCards> first_group_cards = new ArrayList<>();
                                    List<AssignedCards> second_group_cards = new ArrayList<>();

                                    for (int i = 0; i < wild_card_position; i++) {
                                        first_group_cards.add(temp_cards.get(i));
                                    }
                                    for (int i = wild_card_position; i < temp_cards.size(); i++) {
                                        second_group_cards.add(temp_cards.get(i));
                                    }


                                    if (Integer.parseInt(temp_cards.get(temp_cards.size() - 1).suit_id) == 13 && first_group_cards.size() == 1
                                            && isContainAce(first_group_cards) && isConsecutive(second_group_cards)) {
                                        group_status = "IMPURE";
                                        impureSequenceCount = impureSequenceCount + 1;
                                    } else {
                                        group_status = "";
                                    }
                                }
                            }
                        }
                    } else {
                        group_status = "";
                    }
                } else if (number_of_jokers == 1) {
                    temp_cards.remove(joker_position);
                    if (isSameSuit(temp_cards)) {
                        if (temp_cards.size() >= 2) {
                            if (isConsecutive(temp_cards)) {
                                group_status = "IMPURE";
                                impureSequenceCount = impureSequenceCount + 1;
                            } else {
                                if (temp_cards.size() == 2) {
                                    int first_suit_id = Integer.parseInt(temp_cards.get(0).suit_id);
                                    int second_sut_id = Integer.parseInt(temp_cards.get(1).suit_id);
                                    int difference = second_sut_id - first_suit_id;

                                    if (first_suit_id == 1 && second_sut_id == 13) {
                                        group_status = "IMPURE";
                                        impureSequenceCount = impureSequenceCount + 1;
                                    } else if (difference == 2 || difference == 1) {
                                        group_status = "IMPURE";
                                        impureSequenceCount = impureSequenceCount + 1;
                                    } else {
                                        group_status = "";
                                    }
                                } else {
                                    number_of_missing_cards = 0;
                                    int i_temp = 1;
                                    for (int i = 0; i < temp_cards.size(); i++) {
                                        if (Integer.parseInt(temp_cards.get(i).suit_id) != i_temp) {
                                            while (i_temp < Integer.parseInt(temp_cards.get(i).suit_id)) {
                                                number_of_missing_cards++;
                                                i_temp++;
                                            }
                                        }

                                        i_temp = Integer.parseInt(temp_cards.get(i).suit_id) + 1;
                                    }

                                    if (number_of_missing_cards == 1) {
                                        group_status = "IMPURE";
                                        impureSequenceCount = impureSequenceCount + 1;
                                    } else {
                                        String temp_last_card_id = temp_cards.get(temp_cards.size() - 1).suit_id;

                                        int number_of_ace = 0, ace_position = -1;
                                        for (int i = 0; i < temp_cards.size(); i++) {
                                            if (temp_cards.get(i).name.equalsIgnoreCase("Ace")) {
                                                number_of_ace = number_of_ace + 1;
                                                ace_position = i;
                                            }
                                        }

                                        if (temp_last_card_id.equalsIgnoreCase("13") && number_of_ace == 1) {
                                            temp_cards.remove(ace_position);

                                            if (temp_cards.size() >= 2 && isConsecutive(temp_cards)) {
                                                group_status = "IMPURE";
                                                impureSequenceCount = impureSequenceCount + 1;
                                            } else {
                                                group_status = "";
                                            }
                                        } else {
                                            group_status = "";
                                        }
                                    }
                                }
                            }
                        } else {
                            group_status = "";
                        }
                    } else {
                        group_status = "";
                    }
                } else {
                    group_status = "";
                }
            }


            if (group_status.equalsIgnoreCase("")) {


                if (isSameName(temp_cards)) {

                    if (isDifferentSuit(temp_cards)) {
                        group_status = "SET";
                        Log.e("GROUP ONE IS-----", "SEEEEEEEET");
                    } else {
                        group_status = "";
                    }
                } else {

                    int wild_card_count = 0, wild_card_position = -1, number_of_jokers = 0, joker_position = 1;
                    for (int i = 0; i < temp_cards.size(); i++) {
                        if (temp_cards.get(i).name.equalsIgnoreCase(wildCardName)) {
                            wild_card_count = wild_card_count + 1;
                            wild_card_position = i;
                        }

                        if (temp_cards.get(i).name.equalsIgnoreCase("Black Joker") || temp_cards.get(i).name.equalsIgnoreCase("Red Joker")) {
                            number_of_jokers = number_of_jokers + 1;
                            joker_position = i;
                        }
                    }

                    if (wild_card_count == 1) {

                        temp_cards.remove(wild_card_position);

                        if (isSameName(temp_cards)) {

                            if (isDifferentSuit(temp_cards)) {
                                group_status = "SET";
                                Log.e("GROUP ONE IS-----", "SEEEEEEEET");
                            } else {
                                group_status = "";
                            }
                        } else {
                            group_status = "";
                        }
                    } else if (number_of_jokers == 1) {

                        temp_cards.remove(joker_position);

                        if (isSameName(temp_cards)) {

                            if (isDifferentSuit(temp_cards)) {
                                group_status = "SET";
                                Log.e("GROUP ONE IS-----", "SEEEEEEEET");
                            } else {
                                group_status = "";
                            }
                        } else {
                            group_status = "";
                        }
                    } else {
                        group_status = "";
                    }
                }
            }


        } else {
            group_status = "";
        }


        return group_status;

    }

    public boolean isSameSuit(List<AssignedCards> list) {
        String tempSuit = list.get(0).suit;
        for (int i = 1; i < list.size(); i++) {
            if (!tempSuit.equalsIgnoreCase(list.get(i).suit)) {
                return false;
            }
        }

        return true;
    }

    public boolean isConsecutive(List<AssignedCards> list) {

        for (int i = 0; i < list.size() - 1; i++) {

            if (Integer.parseInt(list.get(i).suit_id) == Integer.parseInt(list.get(i + 1).suit_id) - 1) {
                continue;
            } else {
                return false;
            }
        }

        return true;

    }

    public boolean isSameName(List<AssignedCards> assignedCards) {

        String tempName = assignedCards.get(0).name;
        for (int i = 1; i < assignedCards.size(); i++) {
            if (tempName.equalsIgnoreCase(assignedCards.get(i).name)) {
                continue;
            } else {
                return false;
            }
        }

        return true;
    }

    public boolean isDifferentSuit(List<AssignedCards> assignedCards) {

        String tempSuit = assignedCards.get(0).suit;
        for (int i = 1; i < assignedCards.size(); i++) {
            if (tempSuit.equalsIgnoreCase(assignedCards.get(i).suit)) {
                return false;
            }
        }
        return true;
    }

    public boolean isContainAce(List<AssignedCards> list) {

        boolean is_contain = false;

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).name.equalsIgnoreCase("Ace")) {
                is_contain = true;
            }
        }

        return is_contain;

    }

    public int aceCount(List<AssignedCards> list) {
        int count = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).name.equalsIgnoreCase("Ace")) {
                count++;
            }
        }
        return count;
    }
    public boolean isContainJoker(List<AssignedCards> list,String jokerName) {

        boolean is_contain = false;

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).name.equalsIgnoreCase(jokerName)) {
                is_contain = true;
            }
        }

        return is_contain;

    }

    private void onCardSelectGroup( View view, RelativeLayout linearLayout, List<AssignedCards> groupCards, int index,int groupPosition) {




        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            View v = linearLayout.getChildAt(i);
            selectedView = v;
            v.getId();
            view.getId();
            try {
                if (v.getId() == view.getId()) {
                    AssignedCards cards = groupCards.get(groupPosition);
                    if (selectedCardsList.contains(cards)) {
                        v.setBackground(null);

                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v.getLayoutParams();
                        layoutParams.bottomMargin = 0;

                        v.setLayoutParams(layoutParams);
                        selectedCardsList.remove(cards);
                        disselect = true;
                        for (int j = 0; j < selected_parents.size(); j++){
                            if (selected_parents.get(j).equals(index)){
                                selected_parents.remove(j);
                            }
                        }
                    } else {
                        getResources().getDrawable(R.drawable.highlight);

                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v.getLayoutParams();
                        layoutParams.bottomMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);

                        //apply the layout parameters to current view
                        v.setLayoutParams(layoutParams);
                        selectedCardsList.add(cards);
                        selected_parents.add(index);
                    }
                    break;
                }
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private void buttonVisibilityOnGroup(int id) {
        if (selectedCardsList.size() == 0) {
            set_visibility();
        } else if (turn.equals("true") && selectedCardsList.size() == 1 && id == 14) {

            set_visibility();
            discard.setVisibility(View.VISIBLE);
            finish.setVisibility(View.VISIBLE);
            discard.setEnabled(true);
            side_discard.setEnabled(true);
            finish.setEnabled(true);

        } else if (selectedCardsList.size() > 1) {
            set_visibility();
            group.setVisibility(View.VISIBLE);

        } else if (turn.equals("true") && id == 13) {
            set_visibility();
        }


        if (!is_sorted && !is_grouped && !initial_group) {
            sort.setVisibility(View.VISIBLE);
        }
    }



    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ClipData data = ClipData.newPlainText("", "");
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
                view.startDrag(data, shadowBuilder, view, 0);
                touchView = view;

                break;
            case MotionEvent.ACTION_UP:

                if (!mUserWrongDeclared) {

                    if (!mUserDropped) {


                        if (touchView.getId() == R.id.img_show_card && !is_joker_card) {

                            open_card.setEnabled(false);
                            flip_card.setEnabled(false);
                            open_card_select();
                        } else if (touchView.getId() == R.id.img_flip_card) {
                            open_card.setEnabled(false);
                            flip_card.setEnabled(false);
                            close_card_select();
                        }
                    }
                }
                break;
        }

        return true;
    }

    private void open_card_select() {

        if (turn.equals("true")) {
            if (openCardsList.size() > 0) {
                if (game_type.equalsIgnoreCase("Papplu Rummy") && !isPlayClicked) {
                    Toast.makeText(context, "Please click play button first ", Toast.LENGTH_LONG).show();
                    open_card.setEnabled(true);
                    flip_card.setEnabled(true);
                } else {
                    if (!open_close_click) {
                        open_close_click=true;
                        if (is_audio_enable)
                            MediaPlayer.create(getActivity(), R.raw.pick_discard).start();

                        if (is_vibrate_enable)
                            vibrator.vibrate(500);

                        showAnimatedCard.setVisibility(View.VISIBLE);
                        TranslateAnimation translateAnimation = new TranslateAnimation(0, dropImage.getX(),
                                0, dropImage.getY());
                        translateAnimation.setRepeatMode(TranslateAnimation.ABSOLUTE);
                        translateAnimation.setDuration(1000);
                        translateAnimation.setFillAfter(true);
                        translateAnimation.setAnimationListener(new MyAnimationListener());
                        showAnimatedCard.startAnimation(translateAnimation);


                        recentSelectedCards = openCardsList.get(openCardsList.size() - 1);
                        String card_path = recentSelectedCards.card_path;
                        assignedCardsList.add(recentSelectedCards);
                        openCardsList.remove(recentSelectedCards);
                        disable_drop = true;
                        String lastPickedCard = new GsonBuilder().create().toJson(recentSelectedCards);
                        String msg = "{user:" + current_turn_of_user + ",group:" + group_id + ",card:open,card_data:[" + lastPickedCard + "],path:" + card_path + ",round_id:" + round_no + ",is_sort:" + is_sorted + ",is_group:" + is_grouped + ",is_initial_group:" + initial_group + "}";
                        JSONObject msgObj = null;
                        try {
                            msgObj = new JSONObject(msg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        mSocket.emit("check_open_closed_pick_count_six", msgObj);
                        is_discarded = false;
                    } else {
                        Toast.makeText(context, "You can pick card only once from Open/Close", Toast.LENGTH_LONG).show();

                    }
                }
            } else {
                open_card.setEnabled(true);
                flip_card.setEnabled(true);
            }
        } else {
            open_card.setEnabled(true);
            flip_card.setEnabled(true);
            Toast.makeText(context, "Please wait for your turn", Toast.LENGTH_LONG).show();
        }
    }


}
