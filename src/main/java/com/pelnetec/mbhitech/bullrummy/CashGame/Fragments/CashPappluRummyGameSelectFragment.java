/*
 * Shows a list of cash Papplu Rummy tables and keeps it current while the view exists. Changing
 * the player, min-entry or max-entry spinner sends the current filters and the stored user id to
 * the server. The response is parsed into the shared table list behind a header row. That list is
 * then passed through filterList, which narrows it by game type. Each successful response
 * schedules another request five seconds later, and the isLoading flag keeps requests from
 * overlapping. A failed request shows a dialog and schedules nothing, so polling stops until a
 * filter spinner changes again.
 */
package com.pelnetec.mbhitech.bullrummy.CashGame.Fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.pelnetec.mbhitech.bullrummy.Adapters.CustomSpinnerAdaper;
import com.pelnetec.mbhitech.bullrummy.CashGame.Adapter.GameTableAdapter;
import com.pelnetec.mbhitech.bullrummy.CashGame.CashPointRummyGetterSetter.CashPointRummyTableDetail;
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.R;
import com.pelnetec.mbhitech.bullrummy.Utility.Utility;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment state lives in package-private fields shared by the spinner listeners, the HTTP
 * callback and the poll runnable, which all run on the main thread.
 */
public class CashPappluRummyGameSelectFragment extends Fragment {
    Spinner spinner_game_type, spinner_player, spinner_bet, spinner_hide;
    /**
     * In each of these arrays, index 0 is a placeholder label. The listeners read the arrays by
     * spinner position, so the order must match what the adapter shows.
     */
    String[] game_type = {"GAME TYPE", "JOKER", "NO JOKER"};
    String[] players = {"PLAYERS", "2", "6"};
    /**
     * The min-entry and max-entry arrays hold the same values. A chosen entry is sent as the text
     * itself, e.g. position 3 of bet_value sends fromPoints "20".
     */
    String[] bet_value = {"MIN ENTRY", "4", "10", "20", "50", "100", "200", "500", "1000", "2000", "3000", "5000"};
    String[] hide = {"MAX ENTRY", "4", "10", "20", "50", "100", "200", "500", "1000", "2000", "3000", "5000"};
    CustomSpinnerAdaper customSipnnerAdapter;
    RecyclerView recyclerView;
    Context context;
    GameTableAdapter mAdapter;
    /**
     * Master list from the last response, with a header row at index 0. The adapter gets a
     * filtered copy from filterList.
     */
    List<CashPointRummyTableDetail> cashPointRummyTableList = new ArrayList<>();
    SharedPreferences myPreferences;
    String user_id;
    /**
     * These three filters start empty. An empty string is what each listener stores when its
     * placeholder is chosen, so a fresh screen asks for no capacity or point range.
     */
    String playerCapacity="";
    String fromPoints="";
    String toPoints="";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_cash_papplu_rummy_game_select, container, false);
        // The adapter built here only holds the list until the first response. invokeTableDetails
        // then replaces it and attaches it to the RecyclerView.
        context = view.getContext();
        mAdapter = new GameTableAdapter(context, cashPointRummyTableList);
        spinner_game_type = (Spinner) view.findViewById(R.id.spinner_cash_point_rummy_game_type);
        spinner_player = (Spinner) view.findViewById(R.id.spinner_cash_point_rummy_players);
        spinner_bet = (Spinner) view.findViewById(R.id.spinner_cash_point_rummy_bet);
        spinner_hide = (Spinner) view.findViewById(R.id.spinner_cash_point_rummy_hide);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        myPreferences = context.getSharedPreferences("RummyStoreLogin", Context.MODE_PRIVATE);
        // The user id defaults to an empty string when no login value is stored under that key,
        // and is sent that way.
        user_id = myPreferences.getString("USERID", "");


        /******************************* Set spinner adapter for game Type ************************************************/
        customSipnnerAdapter = new CustomSpinnerAdaper(getContext(), game_type);
        spinner_game_type.setAdapter(customSipnnerAdapter);
        spinner_game_type.getBackground().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        spinner_game_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Game type is filtered locally over the last response rather than fetched again,
                // so it sends no request and does not touch isLoading.
                filterList("GAME TYPE");
                ((TextView) view.findViewById(R.id.spinner_textView)).setBackground(null);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        /******************************* Set spinner adapter for players ************************************************/
        customSipnnerAdapter = new CustomSpinnerAdaper(getContext(), players);
        spinner_player.setAdapter(customSipnnerAdapter);
        spinner_player.getBackground().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        spinner_player.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Spinner position indexes straight into players, so "PLAYERS" at index 0 becomes
                // "", and "2" or "6" is sent as-is.
                playerCapacity = players[position];
                if(playerCapacity.equalsIgnoreCase("PLAYERS")){
                    playerCapacity = "";
                }

                // A Spinner normally reports its first selection once laid out. This guard lets
                // one of those first callbacks start the first load and makes the others skip
                // while it is in flight.
                if (!isLoading) {
                    isLoading = true;
                    invokeTableDetails();
                }

                ((TextView) view.findViewById(R.id.spinner_textView)).setBackground(null);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        /******************************* Set spinner adapter for BET ************************************************/
        customSipnnerAdapter = new CustomSpinnerAdaper(getContext(), bet_value);
        spinner_bet.setAdapter(customSipnnerAdapter);
        spinner_bet.getBackground().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        spinner_bet.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Same placeholder-to-empty mapping as the players spinner, feeding the fromPoints
                // request parameter.
                fromPoints = bet_value[position];
                if(fromPoints.equalsIgnoreCase("MIN ENTRY")){
                    fromPoints = "";
                }
                if (!isLoading) {
                    isLoading = true;
                    invokeTableDetails();
                }
                ((TextView) view.findViewById(R.id.spinner_textView)).setBackground(null);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        /******************************* Set spinner adapter for HIDE ************************************************/
        customSipnnerAdapter = new CustomSpinnerAdaper(getContext(), hide);
        spinner_hide.setAdapter(customSipnnerAdapter);
        spinner_hide.getBackground().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        spinner_hide.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                // Max entry feeds toPoints. Nothing here checks it against fromPoints, so a range
                // such as 500 to 10 is sent unchanged.
                toPoints = hide[position];
                if(toPoints.equalsIgnoreCase("MAX ENTRY")){
                    toPoints = "";
                }
                if (!isLoading) {
                    isLoading = true;
                    invokeTableDetails();
                }

                ((TextView) view.findViewById(R.id.spinner_textView)).setBackground(null);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        return view;
    }

    /**
     * Builds a new list from cashPointRummyTableList and hands it to the adapter; the master list
     * itself is never changed. The name argument picks which filter to apply, and the shown
     * callers always pass "GAME TYPE".
     */
    private void filterList(String name) {
        String selectedGameType = spinner_game_type.getSelectedItem().toString();
        String selectedPlayer = spinner_player.getSelectedItem().toString();

        List<CashPointRummyTableDetail> newCashPointRummyTableList = new ArrayList<>();
        newCashPointRummyTableList.clear();

        CashPointRummyTableDetail cashPointRummyTableDetail = new CashPointRummyTableDetail();


            String joker_type = "";
            // Maps the spinner label to the joker_type text compared against each row, e.g. "NO
            // JOKER" becomes "No Joker".
            if (selectedGameType.equals("JOKER"))
                joker_type = "Joker";
            else if (selectedGameType.equals("NO JOKER"))
                joker_type = "No Joker";
            else
                joker_type = "GAME TYPE";

        // A separate header row goes first only when game type or players is set to a real choice.
        // With both on their placeholders, the list is copied whole, and that includes its own
        // header row.
        if (!selectedGameType.equals("GAME TYPE") || !selectedPlayer.equals("PLAYERS")) {
            /******** For Header **********/

            cashPointRummyTableDetail.table_id = "table_id";
            cashPointRummyTableDetail.table_name = "Table Name";
            cashPointRummyTableDetail.game_type = "Game Type";
            cashPointRummyTableDetail.point_value = "Point Value";
            cashPointRummyTableDetail.min_entry = "Min Entry";
            cashPointRummyTableDetail.status = "Status";
            cashPointRummyTableDetail.player_capacity = "Player Capacity";
            cashPointRummyTableDetail.game = "game";
            cashPointRummyTableDetail.table_type = "table_type";
            cashPointRummyTableDetail.pool = "pool";
            cashPointRummyTableDetail.table_no = "table_no";
            cashPointRummyTableDetail.creared_on = "creared_on";
            cashPointRummyTableDetail.joker_type = "joker_type";
            cashPointRummyTableDetail.table_status = "table_status";
            cashPointRummyTableDetail.updated_on = "updated_on";

            newCashPointRummyTableList.add(cashPointRummyTableDetail);
        }

        if (cashPointRummyTableList.size() > 0) {

            // A placeholder selection matching name means no narrowing. For example, with game
            // type left on "GAME TYPE", every row is copied.
            if (selectedGameType.equals(name) || selectedPlayer.equals(name)) {
                newCashPointRummyTableList.addAll(cashPointRummyTableList);
            } else {
                if (name.equals("GAME TYPE")) {
                    for (int i = 0; i < cashPointRummyTableList.size(); i++) {
                        CashPointRummyTableDetail detail = cashPointRummyTableList.get(i);
                        // Case-sensitive match, so only rows whose server joker_type is exactly
                        // "Joker" or "No Joker" pass. The master list's own header row
                        // ("joker_type") is dropped here.
                        if (detail.joker_type.equals(joker_type))
                            newCashPointRummyTableList.add(detail);
                    }
                } else if (name.equals("PLAYERS")) {
                    for (int i = 0; i < cashPointRummyTableList.size(); i++) {
                        CashPointRummyTableDetail detail = cashPointRummyTableList.get(i);
                        // Compares the capacity text exactly, e.g. selecting "6" keeps rows with
                        // player_capacity "6".
                        if (detail.player_capacity.equals(selectedPlayer))
                            newCashPointRummyTableList.add(detail);
                    }
                } else if (name.equals("BET VALUE")) {
                }
            }
        }
        mAdapter.updateList(newCashPointRummyTableList);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets this shared static flag every time the fragment returns to the foreground.
        Constants.onGameLoby = false;
    }

    /**
     * True while a request is in flight. Both callbacks clear it before doing anything else, so a
     * later selection or poll can start the next request.
     */
    boolean isLoading =false;
    /**
     * Callers must set isLoading before calling this. The request sends every filter, with
     * poolType always empty and gameType and game fixed for this screen.
     */
    private void invokeTableDetails() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("user_id", user_id);
        requestParams.put("gameType", "Papplu Rummy");
        requestParams.put("fromPoints", fromPoints);
        requestParams.put("toPoints", toPoints);
        requestParams.put("playerCapacity", playerCapacity);
        requestParams.put("poolType", "");
        requestParams.put("game", "Cash Game");

        AsyncHttpClient client = new AsyncHttpClient();
        client.get(Constants.BASE_URL + "get_player_table_details.php", requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Cleared first so that even a parse failure below leaves room for the next
                // request. A parse failure does skip scheduleRefresh, though, which stops polling.
                isLoading =false;
                try {
                    // Decodes with the platform default charset before JSON parsing.
                    String response = new String(responseBody);
                    JSONObject jsonObject = new JSONObject(response);
                    /**************** Parse table_details Array *******************************/
                    JSONArray jsonArray = jsonObject.optJSONArray("table_details");
                    // A missing or non-array "table_details" is treated as empty, so the list then
                    // holds only the header row.
                    if (jsonArray == null)
                        jsonArray = new JSONArray();

                    // The master list is cleared and rebuilt in place, so any adapter still
                    // holding it sees the new rows.
                    cashPointRummyTableList.clear();

                    /******** For Header **********/
                    CashPointRummyTableDetail detail = new CashPointRummyTableDetail();
                    detail.table_id = "table_id";
                    detail.table_name = "Table Name";
                    // Unlike the header made in filterList, this header row puts the game name in
                    // game_type.
                    detail.game_type = "Papplu Rummy";
                    detail.point_value = "Point Value";
                    detail.min_entry = "Min Entry";
                    detail.status = "Status";
                    detail.player_capacity = "Player Capacity";
                    detail.game = "game";
                    detail.table_type = "table_type";
                    detail.pool = "pool";
                    detail.table_no = "table_no";
                    detail.creared_on = "creared_on";
                    detail.joker_type = "joker_type";
                    detail.table_status = "table_status";
                    detail.updated_on = "updated_on";

                    cashPointRummyTableList.add(detail);

                    // Each element is copied field by field with optString, so a missing key
                    // becomes an empty string rather than an error.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        CashPointRummyTableDetail cashPoolRummyTableDetail = new CashPointRummyTableDetail();
                        JSONObject object = jsonArray.optJSONObject(i);
                        cashPoolRummyTableDetail.table_id = object.optString("table_id");
                        cashPoolRummyTableDetail.table_name = object.optString("table_name");
                        cashPoolRummyTableDetail.game_type = object.optString("game_type");
                        cashPoolRummyTableDetail.point_value = object.optString("point_value");
                        cashPoolRummyTableDetail.min_entry = object.optString("min_entry");
                        cashPoolRummyTableDetail.status = object.optString("status");
                        cashPoolRummyTableDetail.player_capacity = object.optString("player_capacity");
                        cashPoolRummyTableDetail.game = object.optString("game");
                        cashPoolRummyTableDetail.table_type = object.optString("table_type");
                        cashPoolRummyTableDetail.pool = object.optString("pool");
                        cashPoolRummyTableDetail.table_no = object.optString("table_no");
                        cashPoolRummyTableDetail.creared_on = object.optString("creared_on");
                        cashPoolRummyTableDetail.joker_type = object.optString("joker_type");
                        cashPoolRummyTableDetail.table_status = object.optString("table_status");
                        cashPoolRummyTableDetail.updated_on = object.optString("updated_on");
                        cashPoolRummyTableDetail.join_player_count = object.optString("join_player_count");
                        cashPoolRummyTableDetail.user_id = object.optString("user_id");

                        cashPointRummyTableList.add(cashPoolRummyTableDetail);
                    }
                    // A new adapter and layout manager are installed on every response. filterList
                    // then pushes the filtered rows into this new adapter.
                    mAdapter = new GameTableAdapter(context, cashPointRummyTableList);
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    recyclerView.setAdapter(mAdapter);
                    // Reapplies the current game-type choice to the fresh data, so the filter
                    // survives each five-second poll.
                    filterList("GAME TYPE");
                    scheduleRefresh();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                isLoading =false;
                // The dialog is shown only while the fragment is attached to an activity.
                if(getActivity() != null)
                    Utility.callDialog("Sorry, try again.", context);
            }
        });
    }


    Handler handler = new Handler();
    /**
     * Starts a poll only if no request is already running. Otherwise this tick is dropped, and the
     * running request schedules the next one when it succeeds.
     */
    Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {

            if (!isLoading) {
                isLoading = true;
                invokeTableDetails();
            }

        }
    };

    public void scheduleRefresh() {

        // Once the view is destroyed, getView() returns null, so a response arriving late does not
        // restart polling.
        if (getView() == null)
            return;
        // Removing the runnable before posting keeps at most one pending poll, even when several
        // responses arrive close together.
        handler.removeCallbacks(pollRunnable);
        handler.postDelayed(pollRunnable, 5000);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the pending poll so no request starts after the view is gone. A request already
        // in flight can still finish, and scheduleRefresh then returns early.
        handler.removeCallbacks(pollRunnable);
    }


}
