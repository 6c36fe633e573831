package com.pelnetec.mbhitech.bullrummy.FreeGame.Fragments;

import android.content.ClipData;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.fragment.app.Fragment;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.AssignedCards;
import com.pelnetec.mbhitech.bullrummy.R;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FreePointSixPlayerGameFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {


    View selectedView;
    View touchView;
    List<AssignedCards> selectedCardsList;
    List<Integer> selected_parents;
    ImageView open_card, flip_card, side_discard;
    Boolean is_grouped, is_sorted, initial_group;
    Button finish, group, discard, sort;
    Boolean mUserWrongDeclared, mUserDropped;
    int pureSequenceCount,impureSequenceCount;
    String turn;

    private boolean disselect, is_joker_card;


    public String getGroupStatus(List<AssignedCards> Cards, String wildName) {
        String retValue = "";

        List<AssignedCards> groupCard = new ArrayList<>();
        groupCard.addAll(Cards);
        Collections.sort(groupCard, new Comparator() {

            @Override
            public int compare(Object o1, Object o2) {
                int id1 = Integer.parseInt(((AssignedCards) o1).suit_id);
                int id2 = Integer.parseInt(((AssignedCards) o2).suit_id);
                return (id1 - id2);
            }
        });
        System.out.println("**** After sorting id ascending ***");
        for (AssignedCards s : groupCard) {
            System.out.println(s.suit_id);
            System.out.println(s.name);

        }
        if (groupCard.size() >= 3) {
            boolean sameStatus = isSameSuit(groupCard);

            if (sameStatus) {

                if (isConsecutive(groupCard)) {
                    retValue = "PURE";
                    Log.e("GROUP ONE IS-----", "PUREEEEEEEEEEEE");
                    pureSequenceCount++;
                } else {
                    int wildJokerCount = 0, wildJokerIndexNum = -1;
                    for (int i = 0; i < groupCard.size(); i++) {
                        if (groupCard.get(i).name.equalsIgnoreCase(wildName)) {
                            wildJokerCount += 1;
                            wildJokerIndexNum = i;
                        }
                    }
                    if (wildJokerCount == 1) {
                        //calculate if remaining is same suit or not
                        groupCard.remove(wildJokerIndexNum);

                        if (isSameSuit(groupCard) && groupCard.size() >= 2) {

                            if (groupCard.size() == 2) {
                                // now TWO cards left -----if any valid "IMPURE" scenario has not been covered till now
                                int firstElement = Integer.parseInt(groupCard.get(0).suit_id);
                                int secondElement = Integer.parseInt(groupCard.get(1).suit_id);
                                int diffElement = secondElement - firstElement;

                                if (firstElement == 1 && secondElement == 13) {
                                    retValue = "IMPURE";
                                    impureSequenceCount++;
                                } else if (diffElement == 2 || diffElement == 1) {
                                    retValue = "IMPURE";
                                    impureSequenceCount++;
                                } else {
                                    retValue = "";
                                }

                            } else {
                                if (wildJokerIndexNum == 0 || wildJokerIndexNum == groupCard.size()) {

                                    if (isConsecutive(groupCard)) {
                                        retValue = "IMPURE";
                                        impureSequenceCount++;
                                    } else {
                                        //wild joker at the beginning or at the end before its removal
                                        int jokerCounter = 0;
                                        int sequenceCounter = 1;
                                        for (int k = 0; k < groupCard.size(); k++) {

                                            if (Integer.parseInt(groupCard.get(k).suit_id) != sequenceCounter) {
                                                // count the ids missing before this card

                                                while (sequenceCounter < Integer.parseInt(groupCard.get(k).suit_id)) {
                                                    jokerCounter++;
                                                    sequenceCounter++;
                                                }

                                            }
                                            sequenceCounter = Integer.parseInt(groupCard.get(k).suit_id) + 1;
                                        }
                                        if (jokerCounter == 1) {
                                            // valid scenario
                                            retValue = "IMPURE";
                                            impureSequenceCount++;
                                        } else {
                                            retValue = "";
                                        }
                                    }

                                } else {
                                    //joker in between after removal of wild
                                    int jokerCounter = 0;
                                    int sequenceCounter = 1;
                                    for (int k = 0; k < groupCard.size(); k++) {

                                        if (Integer.parseInt(groupCard.get(k).suit_id) != sequenceCounter) {
                                            // count the ids missing before this card

                                            while (sequenceCounter < Integer.parseInt(groupCard.get(k).suit_id)) {
                                                jokerCounter++;
                                                sequenceCounter++;
                                            }

                                        }
                                        sequenceCounter = Integer.parseInt(groupCard.get(k).suit_id) + 1;
                                    }
                                    if (jokerCounter == 1) {
                                        // valid scenario
                                        retValue = "IMPURE";
                                        impureSequenceCount++;
                                    } else {
                                        int startingSuitId = Integer.parseInt(groupCard.get(0).suit_id);
                                        List<AssignedCards> firstSplittedList = new ArrayList<>();
                                        List<AssignedCards> secondSplittedList = new ArrayList<>();
                                        for (int l = 0; l < wildJokerIndexNum; l++) {
                                            firstSplittedList.add(groupCard.get(l));
                                        }
                                        while (wildJokerIndexNum < groupCard.size()) {
                                            secondSplittedList.add(groupCard.get(wildJokerIndexNum));
                                            wildJokerIndexNum++;
                                        }
                                        if (Integer.parseInt(groupCard.get(groupCard.size() - 1).suit_id) == 13 && firstSplittedList.size() == 1) {
                                            if (isContainAce(firstSplittedList)) {
                                                if (isConsecutive(secondSplittedList)) {
                                                    retValue = "IMPURE";
                                                    impureSequenceCount++;
                                                } else {
                                                    retValue = "";
                                                }
                                            } else {
                                                retValue = "";
                                            }
                                        } else {
                                            retValue = "";
                                        }

                                    }
                                }
                            }
                        } else {
                            retValue = "";
                        }

                    } else {

                        String lastIdOfGroup = groupCard.get(groupCard.size() - 1).suit_id;
                        int acecardCount = 0, aceindexNum = -1;
                        for (int i = 0; i < groupCard.size(); i++) {
                            if (groupCard.get(i).name.equalsIgnoreCase("Ace")) {
                                acecardCount += 1;
                                aceindexNum = i;
                            }
                        }
                        if (lastIdOfGroup.equalsIgnoreCase("13") && acecardCount == 1) {
                            groupCard.remove(aceindexNum);
                            if (groupCard.size() >= 2 && isConsecutive(groupCard)) {
                                retValue = "PURE";
                                Log.e("GROUP ONE IS-----", "PUREEEEEEEEEEEE");
                                pureSequenceCount++;
                            } else {
                                retValue = "";
                            }
                        } else {
                            retValue = "";
                        }
                    }
                }
            } else {
                int wildJokerCount = 0, jokerCount = 0, wildJokerIndexNum = -1, jokerIndexNum = 1;
                for (int i = 0; i < groupCard.size(); i++) {
                    if (groupCard.get(i).name.equalsIgnoreCase(wildName)) {
                        wildJokerCount += 1;
                        wildJokerIndexNum = i;
                    }
                    if (groupCard.get(i).name.equalsIgnoreCase("Black Joker") || groupCard.get(i).name.equalsIgnoreCase("Red Joker")) {
                        jokerCount += 1;
                        jokerIndexNum = i;
                    }
                }
                if (wildJokerCount == 1) {
                    //calculate if remaining is same suit or not
                    groupCard.remove(wildJokerIndexNum);

                    if (isSameSuit(groupCard) && groupCard.size() >= 2) {

                        if (groupCard.size() == 2) {
                            // now TWO cards left -----if any valid "IMPURE" scenario has not been covered till now
                            int firstElement = Integer.parseInt(groupCard.get(0).suit_id);
                            int secondElement = Integer.parseInt(groupCard.get(1).suit_id);
                            int diffElement = secondElement - firstElement;

                            if (firstElement == 1 && secondElement == 13) {
                                retValue = "IMPURE";

                                impureSequenceCount++;
                            } else if (diffElement == 2 || diffElement == 1) {
                                retValue = "IMPURE";

                                impureSequenceCount++;
                            } else {
                                retValue = "";
                            }

                        } else {
                            if (wildJokerIndexNum == 0 || wildJokerIndexNum == groupCard.size()) {

                                if (isConsecutive(groupCard)) {
                                    retValue = "IMPURE";
                                    impureSequenceCount++;
                                } else {
                                    int counter = 0;
                                    int tempId = 1;
                                    for (int k = 0; k < groupCard.size(); k++) {

                                        if (Integer.parseInt(groupCard.get(k).suit_id) == tempId) {
                                            //valid
                                        } else {
                                            while (tempId < Integer.parseInt(groupCard.get(k).suit_id)) {
                                                counter++;
                                                tempId++;
                                            }

                                        }
                                        tempId = Integer.parseInt(groupCard.get(k).suit_id) + 1;
                                    }
                                    if (counter == 1) {
                                        // valid scenario
                                        retValue = "IMPURE";

                                        impureSequenceCount++;
                                    } else {
                                        retValue = "";
                                    }
                                }

                            } else {
                                //joker in between after removal of wild
                                int counter = 0;
                                int tempId = 1;
                                for (int k = 0; k < groupCard.size(); k++) {

                                    if (Integer.parseInt(groupCard.get(k).suit_id) == tempId) {
                                        //valid
                                    } else {

                                        while (tempId < Integer.parseInt(groupCard.get(k).suit_id)) {
                                            counter++;
                                            tempId++;
                                        }

                                    }
                                    tempId = Integer.parseInt(groupCard.get(k).suit_id) + 1;
                                }
                                if (counter == 1) {
                                    // valid scenario
                                    retValue = "IMPURE";
                                    impureSequenceCount++;
                                } else {
                                    int startingSuitId = Integer.parseInt(groupCard.get(0).suit_id);
                                    List<AssignedCards> firstSplittedList = new ArrayList<>();
                                    List<AssignedCards> secondSplittedList = new ArrayList<>();
                                    for (int l = 0; l < wildJokerIndexNum; l++) {
                                        firstSplittedList.add(groupCard.get(l));
                                    }
                                    while (wildJokerIndexNum < groupCard.size()) {
                                        secondSplittedList.add(groupCard.get(wildJokerIndexNum));
                                        wildJokerIndexNum++;
                                    }
                                    if (Integer.parseInt(groupCard.get(groupCard.size() - 1).suit_id) == 13 && firstSplittedList.size() == 1) {
                                        if (isContainAce(firstSplittedList)) {
                                            if (isConsecutive(secondSplittedList)) {
                                                retValue = "IMPURE";
                                                impureSequenceCount++;
                                            } else {
                                                retValue = "";
                                            }
                                        } else {
                                            retValue = "";
                                        }
                                    } else {
                                        retValue = "";
                                    }

                                }
                            }
                        }
                    } else {
                        // not same suit remaining or cards size becomes less than 2
                        retValue = "";
                    }

                } else if (jokerCount == 1) {
                    groupCard.remove(jokerIndexNum);

                    if (isSameSuit(groupCard) && groupCard.size() >= 2) {
                        if (isConsecutive(groupCard)) {
                            retValue = "IMPURE";
                            impureSequenceCount++;
                        } else {
                            if (groupCard.size() == 2) {
                                // now TWO cards left -----if any valid "IMPURE" scenario has not been covered till now
                                int firstElement = Integer.parseInt(groupCard.get(0).suit_id);
                                int secondElement = Integer.parseInt(groupCard.get(1).suit_id);
                                int diffElement = secondElement - firstElement;

                                if (firstElement == 1 && secondElement == 13) {
                                    retValue = "IMPURE";
                                    impureSequenceCount++;
                                } else if (diffElement == 2 || diffElement == 1) {
                                    retValue = "IMPURE";
                                    impureSequenceCount++;
                                } else {
                                    retValue = "";
                                }

                            } else {
                                // more than two element but not consecutive
                                int counter = 0;
                                int tempId = 1;
                                for (int k = 0; k < groupCard.size(); k++) {

                                    if (Integer.parseInt(groupCard.get(k).suit_id) == tempId) {
                                        //valid
                                    } else {
                                        while (tempId < Integer.parseInt(groupCard.get(k).suit_id)) {
                                            counter++;
                                            tempId++;
                                        }

                                    }
                                    tempId = Integer.parseInt(groupCard.get(k).suit_id) + 1;
                                }
                                if (counter == 1) {
                                    // valid scenario
                                    retValue = "IMPURE";
                                    impureSequenceCount++;
                                } else {
                                    String lastIdOfGroup = groupCard.get(groupCard.size() - 1).suit_id;
                                    int acecardCount = 0, aceindexNum = -1;
                                    for (int i = 0; i < groupCard.size(); i++) {
                                        if (groupCard.get(i).name.equalsIgnoreCase("Ace")) {
                                            acecardCount += 1;
                                            aceindexNum = i;
                                        }
                                    }
                                    if (lastIdOfGroup.equalsIgnoreCase("13") && acecardCount == 1) {
                                        groupCard.remove(aceindexNum);
                                        if (groupCard.size() >= 2 && isConsecutive(groupCard)) {
                                            retValue = "IMPURE";
                                            impureSequenceCount++;
                                        } else {
                                            retValue = "";
                                        }
                                    } else {
                                        retValue = "";
                                    }
                                }
                            }
                        }
                    } else {
                        //either not same suit or size is less than two
                        retValue = "";
                    }
                } else {
                    retValue = "";
                }
            }

            if (retValue.equalsIgnoreCase("")) {
                if (isSameName(groupCard)) {
                    if (isDifferentSuit(groupCard)) {
                        // THEN set now
                        Log.e("GROUP ONE IS-----", "SEEEEEEEET");
                        retValue = "SET";
                    }
                } else {
                    int jokerCount = 0, jokerIndexNum = 1;
                    int wildJokerCount = 0, wildJokerIndexNum = -1;
                    for (int i = 0; i < groupCard.size(); i++) {
                        if (groupCard.get(i).name.equalsIgnoreCase(wildName)) {
                            wildJokerCount += 1;
                            wildJokerIndexNum = i;
                        }
                        if (groupCard.get(i).name.equalsIgnoreCase("Black Joker") || groupCard.get(i).name.equalsIgnoreCase("Red Joker")) {
                            jokerCount += 1;
                            jokerIndexNum = i;
                        }
                    }
                    if (wildJokerCount == 1) {
                        // now remove the wild joker
                        groupCard.remove(wildJokerIndexNum);
                        if (isSameName(groupCard) && isDifferentSuit(groupCard)) {

                            Log.e("GROUP ONE IS-----", "SEEEEEEEET");
                            retValue = "SET";
                        }

                    } else if (jokerCount == 1) {
                        groupCard.remove(jokerIndexNum);
                        if (isSameName(groupCard) && isDifferentSuit(groupCard)) {
                            // THEN set now
                            Log.e("GROUP ONE IS-----", "SEEEEEEEET");
                            retValue = "SET";
                        }
                    }
                }
            }


        } else {
            retValue = "";

        }
        return retValue;
    }

    public boolean isSameSuit(List<AssignedCards> groupCards) {
        boolean retStatus = true;
        String suitStatus = groupCards.get(0).suit;
        for (int i = 1; i < groupCards.size(); i++) {
            if (!suitStatus.equalsIgnoreCase(groupCards.get(i).suit)) {
                retStatus = false;
                break;
            }
        }
        return retStatus;
    }

    public boolean isConsecutive(List<AssignedCards> groupCards) {
        boolean retStatus = true;
        for (int i = 0; i < groupCards.size() - 1; i++) {
            if (Integer.parseInt(groupCards.get(i).suit_id) != Integer.parseInt(groupCards.get(i + 1).suit_id) - 1) {
                retStatus = false;
                break;
            }

        }
        return retStatus;
    }

    public boolean isSameName(List<AssignedCards> groupCards) {
        boolean retStatus = true;
        String suitStatus = groupCards.get(0).name;
        for (int i = 1; i < groupCards.size(); i++) {
            if (!suitStatus.equalsIgnoreCase(groupCards.get(i).name)) {
                retStatus = false;

                break;
            }
        }
        return retStatus;
    }

    public boolean isDifferentSuit(List<AssignedCards> groupCards) {
        boolean retStatus = true;
        String suitStatus = groupCards.get(0).suit;
        for (int i = 1; i < groupCards.size(); i++) {
            if (suitStatus.equalsIgnoreCase(groupCards.get(i).suit)) {
                retStatus = false;
                break;
            }
        }

        return retStatus;
    }

    public boolean isContainAce(List<AssignedCards> groupCards) {
        boolean retStatus = false;
        for (int i = 0; i < groupCards.size(); i++) {
            if (groupCards.get(i).name.equalsIgnoreCase("Ace")) {
                retStatus = true;
            }
        }
        return retStatus;
    }

    public int aceCount(List<AssignedCards> groupCards) {
        int retStatus = 0;
        for (int i = 0; i < groupCards.size(); i++) {
            if (groupCards.get(i).name.equalsIgnoreCase("Ace")) {
                retStatus += 1;
            }
        }
        return retStatus;
    }

    public boolean isContainJoker(List<AssignedCards> groupCards, String jokerName) {
        boolean retStatus = false;
        for (int i = 0; i < groupCards.size(); i++) {
            if (groupCards.get(i).name.equalsIgnoreCase(jokerName)) {
                retStatus = true;
            }
        }
        return retStatus;
    }

    private void onCardSelectGroup(View view, RelativeLayout parent, List<AssignedCards> groupCards, int parent_id, int number) {

        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            selectedView = child;
            int childId = child.getId();
            int viewId = view.getId();
            try{if (child.getId() == view.getId()) {

                AssignedCards selector = groupCards.get(number);
                if (selectedCardsList.contains(selector)) {
                    //remove from array and deselect the card
                    child.setBackground(null);
                    RelativeLayout.LayoutParams parameter = (RelativeLayout.LayoutParams) child.getLayoutParams();
                    parameter.bottomMargin = 0;
                    child.setLayoutParams(parameter);
                    selectedCardsList.remove(selector);
                    disselect = true;
                    for (int j = 0; j < selected_parents.size(); j++) {


                        if (selected_parents.get(j).equals(parent_id)) {
                            selected_parents.remove(j);

                        }


                    }

                    break;
                } else {
                    final Drawable highlight = getResources().getDrawable(R.drawable.highlight);

                    RelativeLayout.LayoutParams parameter1 = (RelativeLayout.LayoutParams) child.getLayoutParams();
                    parameter1.bottomMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                    child.setLayoutParams(parameter1);

                selectedCardsList.add(selector);
                selected_parents.add(parent_id);

                break;
            }
            }

        }
            catch(IndexOutOfBoundsException e)
            {
                e.printStackTrace();
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
    }
}
    private void buttonVisibilityOnGroup(int totalcardVisible) {

        if (selectedCardsList.size() == 0) {
            set_visibility();
        } else if (turn.equals("true") && selectedCardsList.size() == 1 && totalcardVisible == 14) {
            set_visibility();
            discard.setVisibility(View.VISIBLE);

            finish.setVisibility(View.VISIBLE);
            discard.setEnabled(true);
            side_discard.setEnabled(true);
            finish.setEnabled(true);
        } else if (selectedCardsList.size() > 1) {
            set_visibility();
            group.setVisibility(View.VISIBLE);
        } else if (turn.equals("true") && totalcardVisible == 13) {
            set_visibility();
        }


        if (!is_sorted && !is_grouped && !initial_group) {
            sort.setVisibility(View.VISIBLE);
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
                if(!mUserWrongDeclared && !mUserDropped ) {
                    if ((touchView.getId() == R.id.img_show_card) && !is_joker_card) {
                        open_card.setEnabled(false);
                        flip_card.setEnabled(false);

                        open_card_select();

                    } else if (touchView.getId() == R.id.img_flip_card) {
                        open_card.setEnabled(false);
                        flip_card.setEnabled(false);

                        close_card_select();
                    }
                }
                break;

        }

        return true;
    }
}
