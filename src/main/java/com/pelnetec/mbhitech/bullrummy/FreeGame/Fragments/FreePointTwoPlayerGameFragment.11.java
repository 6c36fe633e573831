package com.pelnetec.mbhitech.bullrummy.FreeGame.Fragments;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import androidx.fragment.app.Fragment;
import com.google.gson.Gson;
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

public class FreePointTwoPlayerGameFragment extends Fragment implements
        View.OnClickListener,
        View.OnTouchListener {
    Button finish, sort, discard, group;
    String group_id, turn;
    View selectedView;
    int pureSequenceCount, impureSequenceCount;
    Boolean initial_group = false, is_grouped = false, is_sorted = false, add_here_clicked = false;
    long round_no;
    List<AssignedCards> assignedCardsList, selectedCardsList, CardsSuitCList, CardsSuitHList, CardsSuitDList, CardsSuitSList, CardsGroup5List, CardsGroup6List, CardsGroup7List;
    List<Integer> selected_parents;

    private Socket mSocket;
    private String mUsername;
    private boolean disselect;

    public String getGroupStatus(List<AssignedCards> assignedCardsList, String jokerName) {
        List<AssignedCards> assignedCardsList1 = new ArrayList<>();
        assignedCardsList1.addAll(assignedCardsList);
        Collections.sort(assignedCardsList1, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return (Integer.parseInt(((AssignedCards) o1).suit_id) - Integer.parseInt(((AssignedCards) o2).suit_id));
            }
        });
        System.out.println("**** After sorting id ascending ***");
        for (AssignedCards assignedCards : assignedCardsList1) {
            System.out.println(assignedCards.suit_id);
            System.out.println(assignedCards.name);
        }

        String groupName = "";

        if (assignedCardsList1.size() >= 3) {

            if (!isSameSuit(assignedCardsList1)) {
                int startPosition = -1;
                int jokercount = 0;
                int printedJokerPosition = 1;
                int printedJokerCount = 0;

                for (int j = 0; j < assignedCardsList1.size(); j++) {
                    if (assignedCardsList1.get(j).name.equalsIgnoreCase(jokerName)) {
                        jokercount++;
                        startPosition = j;
                    }
                    if (assignedCardsList1.get(j).name.equalsIgnoreCase("Black Joker")
                            || assignedCardsList1.get(j).name.equalsIgnoreCase("Red Joker")) {
                        printedJokerCount++;
                        printedJokerPosition = j;
                    }
                }

                if (jokercount == 1) {
                    assignedCardsList1.remove(startPosition);
                    if (isSameSuit(assignedCardsList1) && assignedCardsList1.size() >= 2) {
                        if (assignedCardsList1.size() == 2) {
                            int first = Integer.parseInt(assignedCardsList1.get(0).suit_id);
                            int last = Integer.parseInt(assignedCardsList1.get(1).suit_id);
                            int difference = last - first;

                            if (first == 1 && last == 13) {
                                groupName = "IMPURE";
                                impureSequenceCount++;
                            } else if (difference == 2 || difference == 1) {
                                groupName = "IMPURE";
                                impureSequenceCount++;
                            } else {
                                groupName = "";
                            }

                        } else if (startPosition != 0 && startPosition != assignedCardsList1.size()) {
                            // number of ranks missing between 1 and the highest card
                            int check = 1;
                            int count = 0;

                            for (int j = 0; j < assignedCardsList1.size(); j++) {
                                if (Integer.parseInt(assignedCardsList1.get(j).suit_id) != check) {
                                    while (check < Integer.parseInt(assignedCardsList1.get(j).suit_id)) {
                                        count++;
                                        check++;
                                    }
                                }
                                check = Integer.parseInt(assignedCardsList1.get(j).suit_id);
                                check++;
                            }

                            if (count == 1) {
                                groupName = "IMPURE";
                                impureSequenceCount++;
                            } else {
                                int first = Integer.parseInt(assignedCardsList1.get(0).suit_id);

                                List<AssignedCards> list1 = new ArrayList<>();
                                List<AssignedCards> list2 = new ArrayList<>();

                                for (int j = 0; j < startPosition; j++) {
                                    list1.add(assignedCardsList1.get(j));
                                }

                                int startPosition1 = startPosition;

                                while (startPosition1 < list1.size()) {
                                    list2.add(assignedCardsList1.get(startPosition1));
                                    startPosition1++;
                                }

                                int last = Integer.parseInt(assignedCardsList1.get(assignedCardsList1.size() - 1).suit_id);

                                if (last == 13 && list1.size() == 1 && isContainAce(list1) && isConsecutive(list2)) {
                                    groupName = "IMPURE";
                                    impureSequenceCount++;
                                } else {
                                    groupName = "";
                                }
                            }

                        } else if (isConsecutive(assignedCardsList1)) {
                            groupName = "IMPURE";
                            impureSequenceCount++;
                        } else {
                            int check = 1;
                            int count = 0;

                            for (int j = 0; j < assignedCardsList1.size(); j++) {
                                if (Integer.parseInt(assignedCardsList1.get(j).suit_id) != check) {
                                    while (check < Integer.parseInt(assignedCardsList1.get(j).suit_id)) {
                                        count++;
                                        check++;
                                    }
                                }
                                check = Integer.parseInt(assignedCardsList1.get(j).suit_id);
                                check++;
                            }

                            if (count == 1) {
                                groupName = "IMPURE";
                                impureSequenceCount++;
                            } else {
                                groupName = "";
                            }
                        }
                    } else {
                        groupName = "";
                    }
                } else if (printedJokerCount != 1) {
                    groupName = "";
                } else {
                    assignedCardsList1.remove(printedJokerPosition);
                    if (isSameSuit(assignedCardsList1) && assignedCardsList1.size() >= 2) {
                        if (!isConsecutive(assignedCardsList1)) {
                            if (assignedCardsList1.size() == 2) {
                                int first = Integer.parseInt(assignedCardsList1.get(0).suit_id);
                                int last = Integer.parseInt(assignedCardsList1.get(1).suit_id);
                                int difference = last - first;

                                if (first == 1 && last == 13) {
                                    groupName = "IMPURE";
                                    impureSequenceCount++;
                                } else if (difference == 2 || difference == 1) {
                                    groupName = "IMPURE";
                                    impureSequenceCount++;
                                } else {
                                    groupName = "";
                                }

                            } else {
                                int check = 1;
                                int count = 0;

                                for (int j = 0; j < assignedCardsList1.size(); j++) {
                                    if (Integer.parseInt(assignedCardsList1.get(j).suit_id) != check) {
                                        while (check < Integer.parseInt(assignedCardsList1.get(j).suit_id)) {
                                            count++;
                                            check++;
                                        }
                                    }
                                    check = Integer.parseInt(assignedCardsList1.get(j).suit_id);
                                    check++;
                                }

                                if (count == 1) {
                                    groupName = "IMPURE";
                                    impureSequenceCount++;
                                } else {
                                    // ace placed after the king
                                    String last = assignedCardsList1.get(assignedCardsList1.size() - 1).suit_id;
                                    int aceCount = 0;
                                    int aceposition = -1;
                                    for (int i = 0; i < assignedCardsList1.size(); i++) {
                                        if (assignedCardsList1.get(i).name.equalsIgnoreCase("Ace")) {
                                            aceCount++;
                                            aceposition = i;
                                        }
                                    }

                                    if (last.equalsIgnoreCase("13") && aceCount == 1) {
                                        assignedCardsList1.remove(aceposition);

                                        if (assignedCardsList1.size() >= 2 && isConsecutive(assignedCardsList1)) {
                                            groupName = "IMPURE";
                                            impureSequenceCount++;
                                        } else {
                                            groupName = "";
                                        }
                                    } else {
                                        groupName = "";
                                    }
                                }
                            }
                        } else {
                            groupName = "IMPURE";
                            impureSequenceCount++;
                        }
                    } else {
                        groupName = "";
                    }
                }
            } else if (isConsecutive(assignedCardsList1)) {
                Log.e("GROUP ONE IS-----", "PUREEEEEEEEEEEE");
                groupName = "PURE";
                pureSequenceCount++;
            } else {
                int startPosition = -1;
                int jokercount = 0;

                for (int j = 0; j < assignedCardsList1.size(); j++) {
                    if (assignedCardsList1.get(j).name.equalsIgnoreCase(jokerName)) {
                        jokercount++;
                        startPosition = j;
                    }
                }

                if (jokercount != 1) {
                    // ace placed after the king
                    String last = assignedCardsList1.get(assignedCardsList1.size() - 1).suit_id;
                    int aceCount = 0;
                    int aceposition = -1;
                    for (int i = 0; i < assignedCardsList1.size(); i++) {
                        if (assignedCardsList1.get(i).name.equalsIgnoreCase("Ace")) {
                            aceCount++;
                            aceposition = i;
                        }
                    }

                    if (last.equalsIgnoreCase("13") && aceCount == 1) {
                        assignedCardsList1.remove(aceposition);

                        if (assignedCardsList1.size() >= 2 && isConsecutive(assignedCardsList1)) {
                            groupName = "PURE";
                            pureSequenceCount++;
                            Log.e("GROUP ONE IS-----", "PUREEEEEEEEEEEE");
                        } else {
                            groupName = "";
                        }
                    } else {
                        groupName = "";
                    }
                } else {
                    assignedCardsList1.remove(startPosition);

                    if (isSameSuit(assignedCardsList1) && assignedCardsList1.size() >= 2) {
                        if (assignedCardsList1.size() == 2) {
                            int first = Integer.parseInt(assignedCardsList1.get(0).suit_id);
                            int last = Integer.parseInt(assignedCardsList1.get(1).suit_id);
                            int difference = last - first;

                            if (first == 1 && last == 13) {
                                groupName = "IMPURE";
                                impureSequenceCount++;
                            } else if (difference == 2 || difference == 1) {
                                groupName = "IMPURE";
                                impureSequenceCount++;
                            } else {
                                groupName = "";
                            }

                        } else if (startPosition != 0 && startPosition != assignedCardsList1.size()) {
                            int check = 1;
                            int count = 0;

                            for (int j = 0; j < assignedCardsList1.size(); j++) {
                                if (Integer.parseInt(assignedCardsList1.get(j).suit_id) != check) {
                                    while (check < Integer.parseInt(assignedCardsList1.get(j).suit_id)) {
                                        count++;
                                        check++;
                                    }
                                }
                                check = Integer.parseInt(assignedCardsList1.get(j).suit_id);
                                check++;
                            }

                            if (count == 1) {
                                groupName = "IMPURE";
                                impureSequenceCount++;
                            } else {
                                int first = Integer.parseInt(assignedCardsList1.get(0).suit_id);

                                List<AssignedCards> list1 = new ArrayList<>();
                                List<AssignedCards> list2 = new ArrayList<>();

                                for (int j = 0; j < startPosition; j++) {
                                    list1.add(assignedCardsList1.get(j));
                                }

                                int startPosition1 = startPosition;

                                while (startPosition1 < list1.size()) {
                                    list2.add(assignedCardsList1.get(startPosition1));
                                    startPosition1++;
                                }

                                int lastId = Integer.parseInt(assignedCardsList1.get((assignedCardsList1.size()) - 1).suit_id);

                                if (lastId == 13 && list1.size() == 1 && isContainAce(list1) && isConsecutive(list2)) {
                                    groupName = "IMPURE";
                                    impureSequenceCount++;
                                } else {
                                    groupName = "";
                                }
                            }

                        } else if (isConsecutive(assignedCardsList1)) {
                            groupName = "IMPURE";
                            impureSequenceCount++;
                        } else {
                            int check = 1;
                            int count = 0;

                            for (int j = 0; j < assignedCardsList1.size(); j++) {
                                if (Integer.parseInt(assignedCardsList1.get(j).suit_id) != check) {
                                    while (check < Integer.parseInt(assignedCardsList1.get(j).suit_id)) {
                                        count++;
                                        check++;
                                    }
                                }
                                check = Integer.parseInt(assignedCardsList1.get(j).suit_id);
                                check++;
                            }

                            if (count == 1) {
                                groupName = "IMPURE";
                                impureSequenceCount++;
                            } else {
                                groupName = "";
                            }
                        }
                    } else {
                        groupName = "";
                    }
                }
            }

            if (groupName.equalsIgnoreCase("")) {
                if (isSameName(assignedCardsList1)) {
                    if (isDifferentSuit(assignedCardsList1)) {
                        Log.e("GROUP ONE IS-----", "SEEEEEEEET");
                        groupName = "SET";
                    }
                } else {
                    int startPosition = -1;
                    int jokercount = 0;
                    int printedJokerPosition = 1;
                    int printedJokerCount = 0;

                    for (int j = 0; j < assignedCardsList1.size(); j++) {
                        if (assignedCardsList1.get(j).name.equalsIgnoreCase(jokerName)) {
                            jokercount++;
                            startPosition = j;
                        }
                        if (assignedCardsList1.get(j).name.equalsIgnoreCase("Black Joker")
                                || assignedCardsList1.get(j).name.equalsIgnoreCase("Red Joker")) {
                            printedJokerCount++;
                            printedJokerPosition = j;
                        }
                    }

                    if (jokercount == 1) {
                        assignedCardsList1.remove(startPosition);
                        if (isSameName(assignedCardsList1) && isDifferentSuit(assignedCardsList1)) {
                            Log.e("GROUP ONE IS-----", "SEEEEEEEET");
                            groupName = "SET";
                        }
                    } else if (printedJokerCount == 1) {
                        assignedCardsList1.remove(printedJokerPosition);
                        if (isSameName(assignedCardsList1) && isDifferentSuit(assignedCardsList1)) {
                            Log.e("GROUP ONE IS-----", "SEEEEEEEET");
                            groupName = "SET";
                        }
                    }
                }
            }
        }
        return groupName;
    }

    public boolean isSameSuit(List<AssignedCards> assignedCardsList) {
        String check_suit = assignedCardsList.get(0).suit;

        for (int j = 1; j < assignedCardsList.size(); j++) {
            if (!check_suit.equalsIgnoreCase(assignedCardsList.get(j).suit)) {
                return false;
            }
        }
        return true;
    }

    public boolean isConsecutive(List<AssignedCards> assignedCardsList) {

        for (int j = 0; j < assignedCardsList.size() - 1; j++) {

            int p = Integer.parseInt(assignedCardsList.get(j).suit_id);
            int n = Integer.parseInt(assignedCardsList.get(j + 1).suit_id);

            if (p != (n - 1)) {
                return false;
            }
        }

        return true;
    }

    public boolean isSameName(List<AssignedCards> assignedCardsList) {

        String check_name = assignedCardsList.get(0).name;

        for (int j = 1; j < assignedCardsList.size(); j++) {
            if (!check_name.equalsIgnoreCase(assignedCardsList.get(j).name)) {
                return false;
            }
        }
        return true;
    }


    public boolean isDifferentSuit(List<AssignedCards> assignedCardsList) {

        String check_suit = assignedCardsList.get(0).suit;

        for (int j = 1; j < assignedCardsList.size(); j++) {
            if (check_suit.equalsIgnoreCase(assignedCardsList.get(j).suit)) {
                return false;
            }
        }
        return true;
    }

    public boolean isContainAce(List<AssignedCards> assignedCardsList) {
        boolean containsAce = false;

        for (int j = 0; j < assignedCardsList.size(); j++) {
            if (assignedCardsList.get(j).name.equalsIgnoreCase("Ace")) {
                containsAce = true;
            }
        }

        return containsAce;
    }

    public int aceCount(List<AssignedCards> assignedCardsList) {
        int aceCount = 0;

        for (int j = 0; j < assignedCardsList.size(); j++) {
            if (assignedCardsList.get(j).name.equalsIgnoreCase("Ace")) {
                aceCount++;
            }
        }

        return aceCount;
    }

    public boolean isContainJoker(List<AssignedCards> assignedCardsList, String jokerName) {
        boolean containsJoker = false;

        for (int j = 0; j < assignedCardsList.size(); j++) {
            if (assignedCardsList.get(j).name.equalsIgnoreCase(jokerName)) {
                containsJoker = true;
            }
        }

        return containsJoker;
    }

    private void buttonVisibilityOnGroup(int i) {
        if (selectedCardsList.size() == 0) {
            set_visibility();
        } else if (turn.equals("true") && selectedCardsList.size() == 1 && i == 14) {
            set_visibility();
            discard.setVisibility(View.VISIBLE);
            finish.setVisibility(View.VISIBLE);
            discard.setEnabled(true);
            finish.setEnabled(true);
        } else if (selectedCardsList.size() > 1) {
            set_visibility();
            group.setVisibility(View.VISIBLE);
        } else if (turn.equals("true") && i == 13) {
            set_visibility();
        }

        if (!is_sorted && !is_grouped && !initial_group) {
            sort.setVisibility(View.VISIBLE);
        }
    }

    private void onCardSelectGroup(View v, RelativeLayout main_container, List<AssignedCards> CardsButtonList, int parents, int child) {
        Log.i("TwoPlayerGameActivity", "onCardSelectGroup: " + main_container.getChildCount());
        try {
            for (int a = 0; a < main_container.getChildCount(); a++) {
                selectedView = main_container.getChildAt(a);
                if (selectedView.getId() == v.getId()) {
                    AssignedCards assignedCard1 = CardsButtonList.get(child);
                    int mmm = Integer.parseInt(assignedCard1.id) - 1;
                    if (selectedCardsList.contains(assignedCard1)) {
                        selectedView.setBackground(null);
                        RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) selectedView.getLayoutParams();
                        relativeParams.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                        selectedView.setLayoutParams(relativeParams);
                        selectedCardsList.remove(assignedCard1);
                        disselect = true;
                        for (int i = 0; i < selected_parents.size(); i++) {
                            if (selected_parents.get(i).equals(parents)) {
                                selected_parents.remove(i);
                            }
                        }
                    } else {
                        getResources().getDrawable(R.drawable.highlight);
                        RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) selectedView.getLayoutParams();
                        relativeParams.topMargin = 0;
                        selectedView.setLayoutParams(relativeParams);
                        selectedCardsList.add(assignedCard1);
                        selected_parents.add(parents);
                    }
                    break;
                }

            }

            for (int m = 0; m < selectedCardsList.size(); m++) {
                Log.e("SELECTED : ", "CARD No - " + selectedCardsList.get(m).name);
            }

            for (int k = 0; k < selected_parents.size(); k++) {
                Log.e("SELECTED : ", "Parent - " + String.valueOf(selected_parents.get(k)));
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    private void add_here1(int parrent_group_id, List<AssignedCards> selectedCardsList, List<Integer> selected_parents) {
        if (selectedCardsList.size() > 0) {
            Log.i("TwoPlayerGameActivity", "assignedCardsList: " + assignedCardsList.size());
            Log.i("TwoPlayerGameActivity", "selectedCardsList: " + selectedCardsList.size());
            Log.i("TwoPlayerGameActivity", "CardsSuitCList: " + CardsSuitCList.size());
            Log.i("TwoPlayerGameActivity", "CardsSuitHList: " + CardsSuitHList.size());
            Log.i("TwoPlayerGameActivity", "CardsSuitDList: " + CardsSuitDList.size());
            Log.i("TwoPlayerGameActivity", "CardsSuitSList: " + CardsSuitSList.size());
            Log.i("TwoPlayerGameActivity", "CardsGroup5List: " + CardsGroup5List.size());
            Log.i("TwoPlayerGameActivity", "CardsGroup6List: " + CardsGroup6List.size());
            Log.i("TwoPlayerGameActivity", "CardsGroup7List: " + CardsGroup7List.size());

            AssignedCards assignedCards1 = selectedCardsList.get(0);
            String selected_card_id = assignedCards1.id;
            int remove_from_group = selected_parents.get(0);
            Log.e("parent_group_id", "Parent groupid :" + remove_from_group);
            Log.e("selected_card_id", "Selected_card_id :" + selected_card_id);
            Log.e("selected_card_obj", "selected_card_obj :" + assignedCards1);
            add_here_clicked = true;

            Gson gson = new GsonBuilder().create();
            String SelectedCardsJson = gson.toJson(assignedCards1);
            Log.i("TwoPlayerGameActivity", "Json Selecte Cards: " + SelectedCardsJson);
            String AddHere = "{player:" + mUsername + ",group:" + group_id + ",round_id:" + round_no + ",selected_card:" + selected_card_id
                    + ",selected_card_src:" + SelectedCardsJson + ",add_to_group:" + parrent_group_id + ",remove_from_group:" + remove_from_group + "}";
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(AddHere);
            } catch (
                    JSONException e) {
                e.printStackTrace();
            }

            mSocket.emit("add_here",
                    jsonObject);
        }
    }
}
