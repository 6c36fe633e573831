package com.pelnetec.mbhitech.bullrummy.FreeGame.Fragments;

import android.graphics.drawable.Drawable;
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

public class FreePappluTwoPlayerGameFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {
    private Socket mSocket;

    String turn = "false";
    long round_no;
    int pureSequenceCount, impureSequenceCount;
    private String mUsername;

    private boolean disselect = false;
    List<AssignedCards> assignedCardsList = new ArrayList<>();
    List<AssignedCards> selectedCardsList = new ArrayList<>();
    List<AssignedCards> CardsSuitCList = new ArrayList<>();
    List<AssignedCards> CardsSuitHList = new ArrayList<>();
    List<AssignedCards> CardsSuitDList = new ArrayList<>();
    List<AssignedCards> CardsSuitSList = new ArrayList<>();
    List<AssignedCards> CardsGroup5List = new ArrayList<>();
    List<AssignedCards> CardsGroup6List = new ArrayList<>();
    List<AssignedCards> CardsGroup7List = new ArrayList<>();



    View selectedView;
    List<Integer> selected_parents = new ArrayList<>();

    String group_id;
    Boolean is_sorted = false, is_grouped = false,
            add_here_clicked=false,initial_group=false;

    Button sort, group, finish, discard;

    public String getGroupStatus(List<AssignedCards> selectedCardsList, String wildCardSuitId) {
        String gameGroupType = "";
        List<AssignedCards> assignedCardstempList = new ArrayList<>();
        assignedCardstempList.addAll(selectedCardsList);
        Collections.sort(assignedCardstempList, new Comparator() {
            public int compare(Object o1, Object o2) {
                int x1 = Integer.parseInt(((AssignedCards) o1).suit_id);
                int x2 = Integer.parseInt(((AssignedCards) o2).suit_id);
                return x1 - x2;
            }
        });

        System.out.println("**** After sorting id ascending ***");
        for (AssignedCards assignedcard : assignedCardstempList) {
            System.out.println(assignedcard.suit_id);
            System.out.println(assignedcard.name);

        }

        if (assignedCardstempList.size() >= 3) {

            if (!isSameSuit(assignedCardstempList)) {
                int wildcardCount = 0;
                int wildcardPosition = -1;
                for (int i = 0; i < assignedCardstempList.size(); i++) {
                    if (assignedCardstempList.get(i).name.equalsIgnoreCase(wildCardSuitId)) {
                        wildcardCount++;
                        wildcardPosition = i;
                    }
                }
                if (wildcardCount == 1) {
                    assignedCardstempList.remove(wildcardPosition);
                    if (isSameSuit(assignedCardstempList) && assignedCardstempList.size() >= 2) {
                        if (assignedCardstempList.size() == 2) {
                            int card1 = Integer.parseInt(assignedCardstempList.get(0).suit_id);
                            int card2 = Integer.parseInt(assignedCardstempList.get(1).suit_id);
                            int diff = card2 - card1;

                            if (card1 == 1 && card2 == 13) {
                                gameGroupType = "IMPURE";
                                impureSequenceCount++;
                            } else if (diff == 2 || diff == 1) {
                                gameGroupType = "IMPURE";
                                impureSequenceCount++;
                            } else {
                                gameGroupType = "";
                            }


                        } else if (wildcardPosition == 0 || wildcardPosition == assignedCardstempList.size()) {
                            if (isConsecutive(assignedCardstempList)) {
                                gameGroupType = "IMPURE";
                                impureSequenceCount++;
                            } else {
                                int permissiblegap = 0;
                                int nextno = 1;
                                for (int i = 0; i < assignedCardstempList.size(); i++) {
                                    if (Integer.parseInt(assignedCardstempList.get(i).suit_id) == nextno) {
                                    } else {
                                        int gap = 0;
                                        while (nextno < Integer.parseInt(assignedCardstempList.get(i).suit_id)) {
                                            gap++;
                                            nextno++;
                                        }
                                        permissiblegap = permissiblegap + gap;
                                    }
                                    nextno = Integer.parseInt(assignedCardstempList.get(i).suit_id) + 1;
                                }
                                if (permissiblegap == 1) {
                                    gameGroupType = "IMPURE";
                                    impureSequenceCount++;
                                } else {
                                    gameGroupType = "";
                                }
                            }


                        } else {
                            int permissiblegap = 0;
                            int nextno = 1;
                            for (int i = 0; i < assignedCardstempList.size(); i++) {
                                if (Integer.parseInt(assignedCardstempList.get(i).suit_id) == nextno) {
                                } else {
                                    int gap = 0;
                                    while (nextno < Integer.parseInt(assignedCardstempList.get(i).suit_id)) {
                                        gap++;
                                        nextno++;
                                    }
                                    permissiblegap = permissiblegap + gap;
                                }
                                nextno = Integer.parseInt(assignedCardstempList.get(i).suit_id) + 1;
                            }
                            if (permissiblegap == 1) {
                                gameGroupType = "IMPURE";
                                impureSequenceCount++;
                            } else {

                                int ace_big_value = Integer.parseInt(assignedCardstempList.get(0).suit_id);
                                List<AssignedCards> assignedCardstemp1 = new ArrayList<>();
                                List<AssignedCards> assignedCardstemp2 = new ArrayList<>();
                                for (int j = 0; j < wildcardPosition; j++) {
                                    assignedCardstemp1.add(assignedCardstempList.get(j));
                                }
                                while (wildcardPosition < assignedCardstempList.size()) {
                                    assignedCardstemp2.add(assignedCardstempList.get(wildcardPosition));
                                    wildcardPosition++;
                                }
                                if (Integer.parseInt(assignedCardstempList.get(assignedCardstempList.size() - 1).suit_id) == 13 && assignedCardstemp1.size() == 1 && isContainAce(assignedCardstemp1) && isConsecutive(assignedCardstemp2)) {
                                    //Ace in the last end
                                    gameGroupType = "IMPURE";
                                    impureSequenceCount++;
                                } else {
                                    gameGroupType = "";
                                }
                            }
                        }

                    } else {
                        gameGroupType = "";
                    }


                } else {
                    int jokerCount = 0;
                    int jokerPosition = 1;
                    for (int i = 0; i < assignedCardstempList.size(); i++) {
                        if (assignedCardstempList.get(i).name.equalsIgnoreCase("Black Joker") ||
                                assignedCardstempList.get(i).name.equalsIgnoreCase("Red Joker")) {
                            jokerCount++;
                            jokerPosition = i;
                        }
                    }
                    if (jokerCount == 1) {
                        assignedCardstempList.remove(jokerPosition);
                        if (isSameSuit(assignedCardstempList) && assignedCardstempList.size() >= 2) {


                            if (isConsecutive(assignedCardstempList)) {
                                gameGroupType = "IMPURE";
                                impureSequenceCount++;
                            } else {
                                if (assignedCardstempList.size() == 2) {
                                    int card1 = Integer.parseInt(assignedCardstempList.get(0).suit_id);
                                    int card2 = Integer.parseInt(assignedCardstempList.get(1).suit_id);
                                    int diff = card2 - card1;

                                    if (card1 == 1 && card2 == 13) {
                                        gameGroupType = "IMPURE";
                                        impureSequenceCount++;
                                    } else if (diff == 2 || diff == 1) {
                                        gameGroupType = "IMPURE";
                                        impureSequenceCount++;
                                    } else {
                                        gameGroupType = "";
                                    }


                                } else {
                                    int permissiblegap = 0;
                                    int nextno = 1;
                                    for (int i = 0; i < assignedCardstempList.size(); i++) {
                                        if (Integer.parseInt(assignedCardstempList.get(i).suit_id) == nextno) {
                                        } else {
                                            int gap = 0;
                                            while (nextno < Integer.parseInt(assignedCardstempList.get(i).suit_id)) {
                                                gap++;
                                                nextno++;
                                            }
                                            permissiblegap = permissiblegap + gap;
                                        }
                                        nextno = Integer.parseInt(assignedCardstempList.get(i).suit_id) + 1;
                                    }
                                    if (permissiblegap == 1) {
                                        gameGroupType = "IMPURE";
                                        impureSequenceCount++;
                                    } else {

                                        String lastId = assignedCardstempList.get(assignedCardstempList.size() - 1).suit_id;
                                        int AcecardCount = 0;
                                        int AcecardPosition = -1;
                                        for (int i = 0; i < assignedCardstempList.size(); i++) {
                                            if (assignedCardstempList.get(i).name.equalsIgnoreCase("Ace")) {
                                                AcecardCount++;
                                                AcecardPosition = i;
                                            }
                                        }
                                        if (lastId.equalsIgnoreCase("13") && AcecardCount == 1) {
                                            assignedCardstempList.remove(AcecardPosition);
                                            if (assignedCardstempList.size() >= 2) {
                                                if (isConsecutive(assignedCardstempList)) {
                                                    gameGroupType = "IMPURE";
                                                    impureSequenceCount++;
                                                } else {
                                                    gameGroupType = "";
                                                }
                                            } else {
                                                gameGroupType = "";
                                            }
                                        } else {
                                            gameGroupType = "";
                                        }

                                    }

                                }
                            }


                        } else {
                            gameGroupType = "";
                        }
                    } else {
                        gameGroupType = "";
                    }
                }
            } else {
                if (isConsecutive(assignedCardstempList)) {
                    Log.e("GROUP ONE IS-----", "PUREEEEEEEEEEEE");
                    gameGroupType = "PURE";
                    pureSequenceCount++;
                } else {
                    int wildcardCount = 0;
                    int wildcardPosition = -1;
                    for (int i = 0; i < assignedCardstempList.size(); i++) {
                        if (assignedCardstempList.get(i).name.equalsIgnoreCase(wildCardSuitId)) {
                            wildcardCount++;
                            wildcardPosition = i;
                        }
                    }
                    if (wildcardCount == 1) {
                        assignedCardstempList.remove(wildcardPosition);
                        if (isSameSuit(assignedCardstempList) && assignedCardstempList.size() >= 2) {
                            if (assignedCardstempList.size() == 2) {
                                int card1 = Integer.parseInt(assignedCardstempList.get(0).suit_id);
                                int card2 = Integer.parseInt(assignedCardstempList.get(1).suit_id);
                                int diff = card2 - card1;

                                if (card1 == 1 && card2 == 13) {
                                    gameGroupType = "IMPURE";
                                    impureSequenceCount++;
                                } else if (diff == 2 || diff == 1) {
                                    gameGroupType = "IMPURE";
                                    impureSequenceCount++;
                                } else {
                                    gameGroupType = "";
                                }


                            } else if (wildcardPosition == 0 || wildcardPosition == assignedCardstempList.size()) {
                                if (isConsecutive(assignedCardstempList)) {
                                    gameGroupType = "IMPURE";
                                    impureSequenceCount++;
                                } else {
                                    int permissiblegap = 0;
                                    int nextno = 1;
                                    for (int i = 0; i < assignedCardstempList.size(); i++) {
                                        if (Integer.parseInt(assignedCardstempList.get(i).suit_id) == nextno) {
                                        } else {
                                            int gap = 0;
                                            while (nextno < Integer.parseInt(assignedCardstempList.get(i).suit_id)) {
                                                gap++;
                                                nextno++;
                                            }
                                            permissiblegap = permissiblegap + gap;
                                        }
                                        nextno = Integer.parseInt(assignedCardstempList.get(i).suit_id) + 1;
                                    }
                                    if (permissiblegap == 1) {
                                        gameGroupType = "IMPURE";
                                        impureSequenceCount++;
                                    } else {
                                        gameGroupType = "";
                                    }
                                }


                            } else {
                                int permissiblegap = 0;
                                int nextno = 1;
                                for (int i = 0; i < assignedCardstempList.size(); i++) {
                                    if (Integer.parseInt(assignedCardstempList.get(i).suit_id) == nextno) {
                                    } else {
                                        int gap = 0;
                                        while (nextno < Integer.parseInt(assignedCardstempList.get(i).suit_id)) {
                                            gap++;
                                            nextno++;
                                        }
                                        permissiblegap = permissiblegap + gap;
                                    }
                                    nextno = Integer.parseInt(assignedCardstempList.get(i).suit_id) + 1;
                                }
                                if (permissiblegap == 1) {
                                    gameGroupType = "IMPURE";
                                    impureSequenceCount++;
                                } else {

                                    int ace_big_value = Integer.parseInt(assignedCardstempList.get(0).suit_id);
                                    List<AssignedCards> assignedCardstemp1 = new ArrayList<>();
                                    List<AssignedCards> assignedCardstemp2 = new ArrayList<>();
                                    for (int j = 0; j < wildcardPosition; j++) {
                                        assignedCardstemp1.add(assignedCardstempList.get(j));
                                    }
                                    while (wildcardPosition < assignedCardstempList.size()) {
                                        assignedCardstemp2.add(assignedCardstempList.get(wildcardPosition));
                                        wildcardPosition++;
                                    }
                                    if (Integer.parseInt(assignedCardstempList.get(assignedCardstempList.size() - 1).suit_id) == 13 && assignedCardstemp1.size() == 1 && isContainAce(assignedCardstemp1) && isConsecutive(assignedCardstemp2)) {
                                        //Ace in the last end
                                        gameGroupType = "IMPURE";
                                        impureSequenceCount++;
                                    } else {
                                        gameGroupType = "";
                                    }
                                }
                            }


                        } else {
                            gameGroupType = "";
                        }
                    } else {
                        String lastId = assignedCardstempList.get(assignedCardstempList.size() - 1).suit_id;
                        int AcecardCount = 0;
                        int AcecardPosition = -1;
                        for (int i = 0; i < assignedCardstempList.size(); i++) {
                            if (assignedCardstempList.get(i).name.equalsIgnoreCase("Ace")) {
                                AcecardCount++;
                                AcecardPosition = i;
                            }
                        }
                        if (lastId.equalsIgnoreCase("13") && AcecardCount == 1) {
                            assignedCardstempList.remove(AcecardPosition);
                            if (assignedCardstempList.size() >= 2) {
                                if (isConsecutive(assignedCardstempList)) {
                                    pureSequenceCount++;
                                    Log.e("GROUP ONE IS-----", "PUREEEEEEEEEEEE");
                                    gameGroupType = "PURE";
                                } else {
                                    gameGroupType = "";
                                }
                            } else {
                                gameGroupType = "";
                            }
                        } else {
                            gameGroupType = "";
                        }
                    }

                }
            }

            if (gameGroupType.equalsIgnoreCase("")) {
                if (isSameName(assignedCardstempList)) {
                    //set
                    if (isDifferentSuit(assignedCardstempList)) {
                        //set
                        Log.e("GROUP ONE IS-----", "SEEEEEEEET");
                        gameGroupType = "SET";
                    } else {
                        gameGroupType = "";
                    }
                } else {
                    int wildcardCount = 0;
                    int wildcardPosition = -1;
                    for (int i = 0; i < assignedCardstempList.size(); i++) {
                        if (assignedCardstempList.get(i).name.equalsIgnoreCase(wildCardSuitId)) {
                            wildcardCount++;
                            wildcardPosition = i;
                        }
                    }
                    int jokerCount = 0;
                    int jokerPosition = 1;
                    for (int i = 0; i < assignedCardstempList.size(); i++) {
                        if (assignedCardstempList.get(i).name.equalsIgnoreCase("Black Joker") ||
                                assignedCardstempList.get(i).name.equalsIgnoreCase("Red Joker")) {
                            jokerCount++;
                            jokerPosition = i;
                        }
                    }
                    if (wildcardCount == 1) {
                        assignedCardstempList.remove(wildcardPosition);
                        if (isSameName(assignedCardstempList)) {
                            //set
                            if (isDifferentSuit(assignedCardstempList)) {
                                //set
                                Log.e("GROUP ONE IS-----", "SEEEEEEEET");
                                gameGroupType = "SET";
                            } else {
                                gameGroupType = "";
                            }
                        } else {
                            gameGroupType = "";
                        }
                    } else if (jokerCount == 1) {
                        assignedCardstempList.remove(jokerPosition);
                        if (isSameName(assignedCardstempList)) {
                            //set
                            if (isDifferentSuit(assignedCardstempList)) {
                                //set
                                Log.e("GROUP ONE IS-----", "SEEEEEEEET");
                                gameGroupType = "SET";
                            } else {
                                gameGroupType = "";
                            }
                        } else {
                            gameGroupType = "";
                        }
                    } else {
                        gameGroupType = "";
                    }

                }
            }

            return gameGroupType;
        } else {
            //Card is less than 3
            gameGroupType = "";

            return gameGroupType;
        }
    }


    public boolean isSameSuit(List<AssignedCards> assignedCardList) {
        String previousSuitid = assignedCardList.get(0).suit;
        for (int i = 1; i < assignedCardList.size(); i++) {
            if (previousSuitid.equalsIgnoreCase(assignedCardList.get(i).suit)) {
                previousSuitid = assignedCardList.get(i).suit;
            } else {
                return false;
            }
        }
        return true;
    }

    public boolean isConsecutive(List<AssignedCards> assignedCardList) {
        for (int i = 0; i < assignedCardList.size() - 1; i++) {
            if (Integer.parseInt(assignedCardList.get(i).suit_id) == Integer.parseInt(assignedCardList.get(i + 1).suit_id) - 1) {

            } else {
                return false;
            }
        }
        return true;
    }

    public boolean isSameName(List<AssignedCards> assignedCardList) {
        String previouscard = assignedCardList.get(0).name;
        for (int i = 1; i < assignedCardList.size(); i++) {
            if (previouscard.equalsIgnoreCase(assignedCardList.get(i).name)) {
                previouscard = assignedCardList.get(i).name;
            } else {
                return false;
            }
        }
        return true;
    }

    public boolean isDifferentSuit(List<AssignedCards> assignedCardList) {
        String previousSuitid = assignedCardList.get(0).suit;
        for (int i = 1; i < assignedCardList.size(); i++) {
            if (previousSuitid.equalsIgnoreCase(assignedCardList.get(i).suit)) {
                return false;
            }
        }
        return true;
    }

    public boolean isContainAce(List<AssignedCards> assignedCardList) {
        boolean isContainAce = false;
        for (int i = 0; i < assignedCardList.size(); i++) {
            if (assignedCardList.get(i).name.equalsIgnoreCase("Ace")) {
                isContainAce = true;
            }
        }
        return isContainAce;
    }

    public int aceCount(List<AssignedCards> assignedCardList) {
        int aceCount = 0;
        for (int i = 0; i < assignedCardList.size(); i++) {
            if (assignedCardList.get(i).name.equalsIgnoreCase("Ace")) {
                aceCount++;
            }
        }
        return aceCount;
    }

    public boolean isContainJoker(List<AssignedCards> assignedCardList, String wildCardSuitId) {
        boolean isContainJoker = false;
        for (int i = 0; i < assignedCardList.size(); i++) {
            if (assignedCardList.get(i).name.equalsIgnoreCase(wildCardSuitId)) {
                isContainJoker = true;
            }
        }
        return isContainJoker;
    }

    private void buttonVisibilityOnGroup(int i) {

        if (selectedCardsList.size() == 0) {
            set_visibility();
        } else {
            if (turn.equals("true") && selectedCardsList.size() == 1 && i == 14) {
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
        }
        if (!is_sorted && !is_grouped && !initial_group) {
            sort.setVisibility(View.VISIBLE);
        }
    }

    private void onCardSelectGroup(View view, RelativeLayout relativeLayout,
                                   List<AssignedCards> assignedCardsList, int parent, int i) {
        Log.i("TwoPlayerGameActivity", "onCardSelectGroup: "+relativeLayout.getChildCount());

        int l = 0;
        try {
            while (l < relativeLayout.getChildCount()) {
                selectedView = relativeLayout.getChildAt(l);
                if (selectedView.getId() == view.getId()) {

                    AssignedCards assignedCards = assignedCardsList.get(i);
                    int card_id = Integer.parseInt(assignedCards.id) - 1;

                    if (selectedCardsList.contains(assignedCards)) {
                        selectedView.setBackground(null);

                        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) selectedView.getLayoutParams();
                        params1.bottomMargin = 0;
                        selectedView.setLayoutParams(params1);

                        selectedCardsList.remove(assignedCards);
                        disselect = true;
                        for (int j = 0; j < selected_parents.size(); j++) {
                            if (selected_parents.get(j).equals(parent)) {
                                selected_parents.remove(j);
                            }
                        }

                    } else {
                        Drawable icon = getResources().getDrawable(R.drawable.highlight);
                        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) selectedView.getLayoutParams();
                        params1.bottomMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                        selectedView.setLayoutParams(params1);
                        selectedCardsList.add(assignedCards);
                        selected_parents.add(parent);

                    }

                    break;
                }
                l++;
            }
            for (int n = 0; n < selectedCardsList.size(); n++) {
                Log.e("SELECTED : ", "CARD No - " + selectedCardsList.get(n).name);
            }
            for (int m = 0; m < selected_parents.size(); m++) {
                Log.e("SELECTED : ", "Parent - " +  String.valueOf(selected_parents.get(m)));
            }


        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void add_here1(int parent, List<AssignedCards> selectedCardsList,List<Integer> selected_parents) {

        if (selectedCardsList.size() > 0){

            Log.i("TwoPlayerGameActivity", "assignedCardsList: "+assignedCardsList.size());
            Log.i("TwoPlayerGameActivity", "selectedCardsList: "+selectedCardsList.size());
            Log.i("TwoPlayerGameActivity", "CardsSuitCList: "+CardsSuitCList.size());
            Log.i("TwoPlayerGameActivity", "CardsSuitHList: "+CardsSuitHList.size());
            Log.i("TwoPlayerGameActivity", "CardsSuitDList: "+CardsSuitDList.size());
            Log.i("TwoPlayerGameActivity", "CardsSuitSList: "+CardsSuitSList.size());
            Log.i("TwoPlayerGameActivity", "CardsGroup5List: "+CardsGroup5List.size());
            Log.i("TwoPlayerGameActivity", "CardsGroup6List: "+CardsGroup6List.size());
            Log.i("TwoPlayerGameActivity", "CardsGroup7List: "+CardsGroup7List.size());

            AssignedCards card = selectedCardsList.get(0);

            String selected_card_id;
            int parent_group_id;

            selected_card_id = card.id;
            parent_group_id = selected_parents.get(0);

            Log.e("parent_group_id","Parent groupid :"+parent_group_id);
            Log.e("selected_card_id","Selected_card_id :"+selected_card_id);
            Log.e("selected_card_obj","selected_card_obj :"+card);

            add_here_clicked = true;
            Gson gsonobj = new GsonBuilder().create();
            String json = gsonobj.toJson(card);
            Log.i("TwoPlayerGameActivity", "Json Selecte Cards: "+json);

            String message = "{player:"+mUsername+",group:"+group_id+",round_id:"+round_no+",selected_card:"+
                    selected_card_id+",selected_card_src:"+json+",add_to_group:"+parent+",remove_from_group:"+parent_group_id+"}";

            JSONObject m=null;
            try {
                m = new JSONObject(message);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            mSocket.emit("add_here", m);
        }
    }
}
