package com.pelnetec.mbhitech.bullrummy.CashGame.Fragments;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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

public class CashPappluTwoPlayerGameFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {

    View selectedView;
    private String mUsername;
    Button discard, sort, group, finish;
    private Socket mSocket;
    String turn;
    long round_no;
    String group_id;
    ImageView side_discard;
    Boolean is_sorted, is_grouped, initial_group, add_here_clicked;
    List<Integer> selected_parents;
    int pureSequenceCount;
    int impureSequenceCount;
    private boolean disselect;
    List<AssignedCards> selectedCardsList;

    /**************** Get Group Status ***********/

    // Returns "PURE", "IMPURE", "SET" or "" for a group of at least three cards.
    public String getGroupStatus(final List<AssignedCards> Group, String wildCardCard) {
        String status = "";
        final List<AssignedCards> playerCardList = new ArrayList<>();
        playerCardList.addAll(Group);
        Collections.sort(playerCardList, new Comparator<AssignedCards>() {
            @Override
            public int compare(final AssignedCards object1, final AssignedCards object2) {
                return Integer.parseInt(object1.suit_id) - Integer.parseInt(object2.suit_id);
            }
        });
        System.out.println("**** After sorting id ascending ***");
        for (AssignedCards cards : playerCardList) {
            System.out.println(cards.suit_id);
            System.out.println(cards.name);

        }

        if (playerCardList.size() >= 3) {


            boolean isSameSuit_1 = isSameSuit(playerCardList);

            if (isSameSuit_1) {
                boolean isConsecutive = isConsecutive(playerCardList);
                if (isConsecutive) {
                    status = "PURE";
                    Log.e("GROUP ONE IS-----","PUREEEEEEEEEEEE");
                    pureSequenceCount++;

                } else {
                    int jokerCount = 0, ace_position = -1;
                    for (int i = 0; i < playerCardList.size(); i++) {
                        if (playerCardList.get(i).name.equalsIgnoreCase(wildCardCard)) {
                            jokerCount++;
                            ace_position = i;
                        }
                    }
                    if (jokerCount == 1) {
                        playerCardList.remove(ace_position);
                        isSameSuit_1 = isSameSuit(playerCardList);
                        if (isSameSuit_1) {
                            if (playerCardList.size() >= 2) {
                                if (playerCardList.size() == 2) {

                                    int current = Integer.parseInt(playerCardList.get(0).suit_id);
                                    int previous = Integer.parseInt(playerCardList.get(1).suit_id);
                                    int diff = previous - current;

                                    if (current == 1 && previous == 13) {
                                        status = "IMPURE";
                                        impureSequenceCount++;

                                    } else if (diff == 2 || diff == 1) {
                                        status = "IMPURE";
                                        impureSequenceCount++;

                                    } else {
                                        status = "";
                                    }
                                } else if (ace_position == 0 || ace_position == playerCardList.size()) {
                                    if (isConsecutive(playerCardList)) {
                                        status = "IMPURE";
                                        impureSequenceCount++;

                                    } else {
                                        int missingCountTemp = 0;
                                        int last_tempp = 1;
                                        for (int i = 0; i < playerCardList.size(); i++) {
                                            if (Integer.parseInt(playerCardList.get(i).suit_id) != last_tempp) {
                                                while (last_tempp < Integer.parseInt(playerCardList.get(i).suit_id)) {
                                                    missingCountTemp++;
                                                    last_tempp++;
                                                }
                                            }
                                            last_tempp = Integer.parseInt(playerCardList.get(i).suit_id) + 1;
                                        }
                                        if (missingCountTemp == 1) {
                                            status = "IMPURE";
                                            impureSequenceCount++;

                                        } else
                                            status = "";
                                    }
                                } else {
                                    int missingCountTemp = 0;
                                    int last_tempp = 1;
                                    for (int i = 0; i < playerCardList.size(); i++) {
                                        if (Integer.parseInt(playerCardList.get(i).suit_id) != last_tempp) {
                                            while (last_tempp < Integer.parseInt(playerCardList.get(i).suit_id)) {
                                                missingCountTemp++;
                                                last_tempp++;
                                            }
                                        }
                                        last_tempp = Integer.parseInt(playerCardList.get(i).suit_id) + 1;
                                    }
                                    if (missingCountTemp == 1) {
                                        status = "IMPURE";
                                        impureSequenceCount++;

                                    } else {
                                        int last = Integer.parseInt(playerCardList.get(0).suit_id);
                                        List<AssignedCards> first_part = new ArrayList<>();
                                        List<AssignedCards> second_part = new ArrayList<>();
                                        for (int j = 0; j < ace_position; j++)
                                            first_part.add(playerCardList.get(j));
                                        for (int j = ace_position; j < playerCardList.size(); j++)
                                            second_part.add(playerCardList.get(j));

                                        if (Integer.parseInt(playerCardList.get(playerCardList.size() - 1).suit_id) == 13) {

                                            if (first_part.size() == 1 && isContainAce(first_part)) {

                                                if (isConsecutive(second_part)) {

                                                    status = "IMPURE";
                                                    impureSequenceCount++;

                                                } else {
                                                    status = "";
                                                }
                                            } else {
                                                status = "";
                                            }
                                        } else {
                                            status = "";
                                        }
                                    }

                                }
                            } else {
                                status = "";
                            }
                        } else {
                            status = "";
                        }

                    } else {

                        String last_logic = playerCardList.get(playerCardList.size() - 1).suit_id;
                        int aceCount = 0, singleAce_position = -1;
                        for (int i = 0; i < playerCardList.size(); i++) {
                            if (playerCardList.get(i).name.equalsIgnoreCase("Ace")) {
                                aceCount++;
                                singleAce_position = i;
                            }
                        }
                        if (last_logic.equalsIgnoreCase("13")) {
                            if (aceCount == 1) {
                                playerCardList.remove(singleAce_position);
                                if (playerCardList.size() >= 2) {
                                    if (isConsecutive(playerCardList)) {
                                        status = "PURE";
                                        pureSequenceCount++;
                                        Log.e("GROUP ONE IS-----","PUREEEEEEEEEEEE");

                                    } else {
                                        status = "";
                                    }
                                } else {
                                    status = "";
                                }
                            } else {
                                status = "";
                            }
                        } else {
                            status = "";
                        }
                    }
                }
            } else {
                int wildCounter = 0;
                int position = 0, jokerPos = 1, jokerCount = 0;
                for (int i = 0; i < playerCardList.size(); i++) {
                    if (playerCardList.get(i).name.equalsIgnoreCase(wildCardCard)) {
                        wildCounter++;
                        position = i;
                    }
                    if (playerCardList.get(i).name.equalsIgnoreCase("Black Joker") || playerCardList.get(i).name.equalsIgnoreCase("Red Joker")) {
                        jokerCount++;
                        jokerPos = i;
                    }
                }
                if (wildCounter == 1) {
                    playerCardList.remove(position);
                    isSameSuit_1 = isSameSuit(playerCardList);
                    if (isSameSuit_1) {
                        if (playerCardList.size() >= 2) {
                            if (playerCardList.size() == 2) {

                                int current = Integer.parseInt(playerCardList.get(0).suit_id);
                                int previous = Integer.parseInt(playerCardList.get(1).suit_id);
                                int diff = previous - current;
                                if (current == 1 && previous == 13) {
                                    status = "IMPURE";
                                    impureSequenceCount++;

                                } else if (diff == 2 || diff == 1) {
                                    status = "IMPURE";
                                    impureSequenceCount++;

                                } else {
                                    status = "";
                                }

                            } else if (position == 0 || position == playerCardList.size()) {
                                if (isConsecutive(playerCardList)) {
                                    status = "IMPURE";
                                    impureSequenceCount++;

                                } else {
                                    int missingCountTemp = 0;
                                    int last_tempp = 1;
                                    for (int i = 0; i < playerCardList.size(); i++) {
                                        if (Integer.parseInt(playerCardList.get(i).suit_id) != last_tempp) {
                                            while (last_tempp < Integer.parseInt(playerCardList.get(i).suit_id)) {
                                                missingCountTemp++;
                                                last_tempp++;
                                            }
                                        }
                                        last_tempp = Integer.parseInt(playerCardList.get(i).suit_id) + 1;
                                    }
                                    if (missingCountTemp == 1) {
                                        status = "IMPURE";
                                        impureSequenceCount++;

                                    } else
                                        status = "";
                                }
                            } else {
                                int missingCountTemp = 0;
                                int last_tempp = 1;
                                for (int i = 0; i < playerCardList.size(); i++) {
                                    if (Integer.parseInt(playerCardList.get(i).suit_id) != last_tempp) {
                                        while (last_tempp < Integer.parseInt(playerCardList.get(i).suit_id)) {
                                            missingCountTemp++;
                                            last_tempp++;
                                        }
                                    }
                                    last_tempp = Integer.parseInt(playerCardList.get(i).suit_id) + 1;
                                }
                                if (missingCountTemp == 1) {
                                    status = "IMPURE";
                                    impureSequenceCount++;

                                } else {
                                    int last = Integer.parseInt(playerCardList.get(0).suit_id);
                                    List<AssignedCards> first_part = new ArrayList<>();
                                    List<AssignedCards> second_part = new ArrayList<>();
                                    for (int j = 0; j < position; j++)
                                        first_part.add(playerCardList.get(j));
                                    for (int j = position; j < playerCardList.size(); j++)
                                        second_part.add(playerCardList.get(j));
                                    if (Integer.parseInt(playerCardList.get(playerCardList.size() - 1).suit_id) == 13) {
                                        if (first_part.size() == 1 && isContainAce(first_part)) {
                                            if (isConsecutive(second_part)) {

                                                status = "IMPURE";
                                                impureSequenceCount++;

                                            } else {
                                                status = "";
                                            }
                                        } else {
                                            status = "";
                                        }
                                    } else {
                                        status = "";
                                    }
                                }
                            }
                        } else
                            status = "";
                    } else
                        status = "";
                } else if (jokerCount == 1) {
                    playerCardList.remove(jokerPos);
                    isSameSuit_1 = isSameSuit(playerCardList);
                    if (isSameSuit_1) {
                        if (playerCardList.size() >= 2) {
                            if (!isConsecutive(playerCardList)) {
                                if (playerCardList.size() == 2) {

                                    int current = Integer.parseInt(playerCardList.get(0).suit_id);
                                    int previous = Integer.parseInt(playerCardList.get(1).suit_id);
                                    int diff = previous - current;
                                    if (current == 1 && previous == 13) {
                                        status = "IMPURE";
                                        impureSequenceCount++;

                                    } else if (diff == 2 || diff == 1) {
                                        status = "IMPURE";
                                        impureSequenceCount++;

                                    } else {
                                        status = "";
                                    }
                                } else {
                                    int missingCountTemp = 0;
                                    int last_tempp = 1;
                                    for (int i = 0; i < playerCardList.size(); i++) {
                                        if (Integer.parseInt(playerCardList.get(i).suit_id) != last_tempp) {
                                            while (last_tempp < Integer.parseInt(playerCardList.get(i).suit_id)) {
                                                missingCountTemp++;
                                                last_tempp++;
                                            }
                                        }
                                        last_tempp = Integer.parseInt(playerCardList.get(i).suit_id) + 1;
                                    }
                                    if (missingCountTemp == 1) {
                                        status = "IMPURE";
                                        impureSequenceCount++;

                                    } else {

                                        String last_logic = playerCardList.get(playerCardList.size() - 1).suit_id;
                                        int aceCount = 0, singleAce_position = -1;
                                        for (int i = 0; i < playerCardList.size(); i++) {
                                            if (playerCardList.get(i).name.equalsIgnoreCase("Ace")) {
                                                aceCount++;
                                                singleAce_position = i;
                                            }
                                        }
                                        if (last_logic.equalsIgnoreCase("13")) {
                                            if (aceCount == 1) {
                                                playerCardList.remove(singleAce_position);
                                                if (playerCardList.size() >= 2) {
                                                    if (isConsecutive(playerCardList)) {
                                                        status = "IMPURE";
                                                        impureSequenceCount++;

                                                    } else {
                                                        status = "";
                                                    }
                                                } else {
                                                    status = "";
                                                }
                                            } else {
                                                status = "";
                                            }
                                        } else {
                                            status = "";
                                        }

                                    }
                                }
                            } else {
                                status = "IMPURE";
                                impureSequenceCount++;

                            }
                        } else {
                            status = "";
                        }
                    } else {
                        status = "";
                    }
                } else {
                    status = "";
                }
            }
            if (status.equalsIgnoreCase("")) {
                boolean isSameName;
                isSameName = isSameName(playerCardList);
                if (isSameName) {
                    boolean isDifferentSuit = isDifferentSuit(playerCardList);
                    if (isDifferentSuit) {
                        Log.e("GROUP ONE IS-----","SEEEEEEEET");

                        status = "SET";
                    }
                } else {
                    int jokerCount = 0, position = 0;
                    int jokerCounter = 0, jokerPos = 1;
                    for (int i = 0; i < playerCardList.size(); i++) {
                        if (playerCardList.get(i).name.equalsIgnoreCase(wildCardCard)) {
                            jokerCount++;
                            position = i;
                        }
                        if (playerCardList.get(i).name.equalsIgnoreCase("Black Joker") || playerCardList.get(i).name.equalsIgnoreCase("Red Joker")) {
                            jokerCounter++;
                            jokerPos = i;
                        }
                    }
                    if (jokerCount == 1) {
                        playerCardList.remove(position);
                        isSameName = isSameName(playerCardList);
                        if (isSameName) {
                            boolean isDifferentSuit = isDifferentSuit(playerCardList);
                            if (isDifferentSuit) {
                                Log.e("GROUP ONE IS-----","SEEEEEEEET");

                                status = "SET";
                            }
                        }
                    } else if (jokerCounter == 1) {
                        playerCardList.remove(jokerPos);
                        isSameName = isSameName(playerCardList);
                        if (isSameName) {
                            boolean isDifferentSuit = isDifferentSuit(playerCardList);
                            if (isDifferentSuit) {
                                Log.e("GROUP ONE IS-----","SEEEEEEEET");

                                status = "SET";
                            }
                        }
                    }
                }
            }
        }
        return status;
    }

    /************** Check Same Suit **************/

    public boolean isSameSuit(List<AssignedCards> playerCardList) {
        boolean isSame = true;
        String previous = playerCardList.get(0).suit;

        for (int i = 1; i < playerCardList.size(); i++) {
            String current = playerCardList.get(i).suit;
            if (!previous.equalsIgnoreCase(current)) {
                isSame = false;
                break;
            }

        }

        return isSame;
    }

    /************** Check Consecutive Sequence ***************/

    public boolean isConsecutive(List<AssignedCards> playerCardList) {
        boolean isSequence = true;
        for (int i = 0; i < playerCardList.size() - 1; i++) {
            int a = Integer.parseInt(playerCardList.get(i).suit_id);
            int b = Integer.parseInt(playerCardList.get(i + 1).suit_id);
            if (a != b - 1) {
                isSequence = false;
                break;
            }
        }

        return isSequence;
    }


    /************** Check Same Name ***************/

    public boolean isSameName(List<AssignedCards> playerCardList) {
        boolean isSame = true;
        String previous = playerCardList.get(0).name;

        for (int i = 1; i < playerCardList.size(); i++) {
            String current = playerCardList.get(i).name;
            if (!previous.equalsIgnoreCase(current)) {
                isSame = false;
                break;
            }

        }

        return isSame;
    }

    /*********is DIfferent Suit ****************/
    public boolean isDifferentSuit(List<AssignedCards> playerCardList) {
        boolean isDifferent = true;
        String previous = playerCardList.get(0).suit;

        for (int i = 1; i < playerCardList.size(); i++) {
            String current = playerCardList.get(i).suit;
            if (previous.equalsIgnoreCase(current)) {
                isDifferent = false;
                break;
            }

        }

        return isDifferent;
    }

    /***********is Ace Exist*****************/
    public boolean isContainAce(List<AssignedCards> first_part) {
        boolean aceExist = false;
        for (int k = 0; k < first_part.size(); k++) {
            if (first_part.get(k).name.equalsIgnoreCase("Ace"))
                aceExist = true;
        }
        return aceExist;
    }

    /*********get Ace Count*************/

    public int aceCount(List<AssignedCards> arrayList) {
        int counter = 0;
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).name.equalsIgnoreCase("Ace")) {
                counter++;
            }
        }

        return counter;
    }

    /****************Button Visibility ****************/

    private void buttonVisibilityOnGroup(int drag_card_id) {
        if (selectedCardsList.size() == 0) {
            set_visibility();
        } else if (turn.equals("true") && selectedCardsList.size() == 1 && drag_card_id == 14) {
            set_visibility();
            discard.setVisibility(View.VISIBLE);
            finish.setVisibility(View.VISIBLE);
            discard.setEnabled(true);
            side_discard.setEnabled(true);
            finish.setEnabled(true);
        } else if (selectedCardsList.size() > 1) {
            set_visibility();
            group.setVisibility(View.VISIBLE);
        } else if (turn.equals("true") && drag_card_id == 13) {
            set_visibility();
        }
        if (!is_sorted && !is_grouped && !initial_group) {
            sort.setVisibility(View.VISIBLE);
        }
    }

    /************* On Group Card Select ****************/

    private void onCardSelectGroup(View view, RelativeLayout group, List<AssignedCards> groupCardList, int l, int position) {
        try {
            for (int i = 0; i < group.getChildCount(); i++) {
                selectedView = group.getChildAt(i);
                selectedView.getId();
                view.getId();
                if (selectedView.getId() == view.getId()) {
                    AssignedCards card = groupCardList.get(position);
                    if (selectedCardsList.contains(card)) {
                        selectedView.setBackground(null);
                        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) selectedView.getLayoutParams();
                        p.bottomMargin = 0;
                        selectedView.setLayoutParams(p);
                        selectedCardsList.remove(card);
                        disselect = true;
                        for (int z = 0; z < selected_parents.size(); z++) {
                            if (selected_parents.get(z).equals(l)) {
                                selected_parents.remove(z);
                            }
                        }
                    } else {
                        getResources().getDrawable(R.drawable.highlight);
                        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) selectedView.getLayoutParams();
                        p.bottomMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                        selectedView.setLayoutParams(p);
                        selectedCardsList.add(card);
                        selected_parents.add(l);
                    }
                    break;
                }
            }
            for (int x = 0; x < selectedCardsList.size(); x++) {
                Log.e("SELECTED : ", "CARD No - " + selectedCardsList.get(x).name);
            }
            for (int x = 0; x < selected_parents.size(); x++) {
                Log.e("SELECTED : ", "Parent - " + String.valueOf(selected_parents.get(x)));
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /********* Add Here ***********/

    private void add_here(int addTo, List<AssignedCards> selectedCardsList, List<Integer> selected_parents, int l) {
        if (selectedCardsList.size() > 0) {
            AssignedCards cards = selectedCardsList.get(0);
            String card_id = cards.id;
            int removeFrom = selected_parents.get(0);
            add_here_clicked = true;
            Gson card_src = new GsonBuilder().create();
            String card_src_string = card_src.toJson(cards);
            String msg = "{player:" + mUsername + ",group:" + group_id + ",round_id:" + round_no + ",selected_card:" + card_id + ",selected_card_src:" + card_src_string + ",add_to_group:" + addTo + ",remove_from_group:" + removeFrom + ",position:" + l + "}";
            JSONObject addHere = null;
            try {
                addHere = new JSONObject(msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mSocket.emit("add_here_drop", addHere);
        }
    }


}
