/*
 * Lists free Papplu Rummy tables fetched from the server and lets the player narrow them with four
 * spinners. Choosing players, min entry or max entry stores that choice in a field, turning each
 * spinner's first label item into an empty string. Unless a request is already running, the choice
 * also triggers invokeTableDetails. Each successful response rebuilds freePointRummyTableList with
 * a label row first, installs a fresh adapter and applies the joker filter through filterList. It
 * then schedules another fetch five seconds later, so the list keeps polling while the view
 * exists; onDestroyView cancels the pending fetch.
 */
package com.pelnetec.mbhitech.bullrummy.FreeGame.Fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.FreeGame.Adapter.GameTableAdapter;
import com.pelnetec.mbhitech.bullrummy.FreeGame.FreePointRummyGetterSetter.FreePointRummyTableDetail;
import com.pelnetec.mbhitech.bullrummy.R;
import com.pelnetec.mbhitech.bullrummy.Utility.Utility;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FreePappluRummyGameSelectFragment extends Fragment implements View.OnClickListener {
    Context context;
    Spinner spinner_game_type, spinner_player, spinner_bet, spinner_hide;
    String user_id;
    /**
     * Each array backs one spinner and is indexed by the spinner position passed to the listeners,
     * so array and adapter must keep the same order; element 0 is a label, and choosing it sends
     * an empty value, e.g. position 0 of bet_value sets fromPoints to "".
     */
    String[] game_type = new String[]{"GAME TYPE", "JOKER", "NO JOKER"};
    String[] players = new String[]{"PLAYERS", "2", "6"};
    String[] bet_value = new String[]{"MIN ENTRY", "4", "10", "20", "50", "100", "200", "500", "1000", "2000", "3000", "5000"};
    /**
     * Backs spinner_hide, whose choice becomes toPoints, the upper entry bound sent with each
     * request, while bet_value supplies fromPoints.
     */
    String[] hide = new String[]{"MAX ENTRY", "4", "10", "20", "50", "100", "200", "500", "1000", "2000", "3000", "5000"};
    SharedPreferences myPreferences;
    CustomSpinnerAdaper customSipnnerAdapter;
    RecyclerView recyclerView;
    GameTableAdapter mAdapter;
    List<FreePointRummyTableDetail> freePointRummyTableList = new ArrayList<>();

    /**
     * Request filters read by invokeTableDetails only when it builds its parameters, so a value
     * changed while a request is running is sent with the next request, such as the five-second
     * refresh.
     */
    String playerCapacity = "";
    String fromPoints = "";
    String toPoints = "";
    /**
     * Set by the spinner listeners before they start a request and cleared in both response
     * callbacks, so a second spinner change during a request does not start another one; the
     * refresh runnable calls invokeTableDetails without setting it.
     */
    boolean isLoading = false;
    /**
     * Bound to the main looper so the delayed refresh runs invokeTableDetails on the UI thread,
     * where the shared fields are also written.
     */
    private final Handler refreshHandler = new Handler(Looper.getMainLooper());

    public FreePappluRummyGameSelectFragment() {

    }

    /**
     * Sends the current user_id and the three filter fields to get_player_table_details.php, with
     * gameType, game and an empty poolType fixed; the response replaces the whole list rather than
     * appending to it.
     */
    private void invokeTableDetails() {
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        params.put("gameType", "Papplu Rummy");
        params.put("fromPoints", fromPoints);
        params.put("toPoints", toPoints);
        params.put("playerCapacity", playerCapacity);
        params.put("poolType", "");
        params.put("game", "Free Game");
        AsyncHttpClient client = new AsyncHttpClient();
        client.get(Constants.BASE_URL + "get_player_table_details.php", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                isLoading = false;
                try {
                    String response = new String(responseBody);
                    JSONObject tableJson = new JSONObject(response);
                    // optJSONArray gives null when "table_details" is missing or not an array; the
                    // loop condition below then skips all rows, leaving only the label row.
                    JSONArray tablesArray = tableJson.optJSONArray("table_details");
                    freePointRummyTableList.clear();
                    // Header row shown at the top of the table list
                    FreePointRummyTableDetail detail = new FreePointRummyTableDetail();
                    detail.table_id = "table_id";
                    detail.table_name = "Table Name";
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
                    freePointRummyTableList.add(detail);
                    // Copies each server field with optString, which yields an empty string for a
                    // missing key, so later equals checks in filterList see "" rather than null.
                    for (int index = 0; tablesArray != null && index < tablesArray.length(); index++) {
                        FreePointRummyTableDetail detail2 = new FreePointRummyTableDetail();
                        JSONObject obj = tablesArray.optJSONObject(index);
                        detail2.table_id = obj.optString("table_id");
                        detail2.table_name = obj.optString("table_name");
                        detail2.game_type = obj.optString("game_type");
                        detail2.point_value = obj.optString("point_value");
                        detail2.min_entry = obj.optString("min_entry");
                        detail2.status = obj.optString("status");
                        detail2.player_capacity = obj.optString("player_capacity");
                        detail2.game = obj.optString("game");
                        detail2.table_type = obj.optString("table_type");
                        detail2.pool = obj.optString("pool");
                        detail2.table_no = obj.optString("table_no");
                        detail2.creared_on = obj.optString("creared_on");
                        detail2.joker_type = obj.optString("joker_type");
                        detail2.table_status = obj.optString("table_status");
                        detail2.updated_on = obj.optString("updated_on");
                        detail2.join_player_count = obj.optString("join_player_count");
                        detail2.user_id = obj.optString("user_id");
                        freePointRummyTableList.add(detail2);
                    }
                    // A new adapter replaces the one from onCreateView on every response;
                    // filterList then pushes the filtered copy into this adapter.
                    mAdapter = new GameTableAdapter(context, freePointRummyTableList);
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    recyclerView.setAdapter(mAdapter);
                    // Reapplies the current game type choice, because the fresh adapter starts out
                    // showing the unfiltered list.
                    filterList("GAME TYPE");
                    // Chains the next fetch from each successful response, so polling continues
                    // only while requests succeed; a failure does not reschedule.
                    scheduleRefresh();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                isLoading = false;
                // Shows the error dialog only while the fragment is attached to an activity.
                if (getActivity() != null) {
                    Utility.callDialog("Sorry, try again.", context);
                }
            }
        });
    }


    // Refreshes the table list again after five seconds
    public void scheduleRefresh() {
        // After onDestroyView getView returns null, so a response arriving late does not restart
        // polling for a view that is gone.
        if (getView() == null) {
            return;
        }
        // Drops any pending refresh first, so at most one is queued; a spinner-triggered response
        // restarts the five-second countdown instead of adding a second timer.
        refreshHandler.removeCallbacksAndMessages(null);
        refreshHandler.postDelayed(new Runnable() {
            public void run() {
                invokeTableDetails();
            }
        }, 5000);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_free_papplu_rummy_game_select, container, false);
        context = view.getContext();
        // Created before any response because the game type listener calls filterList, which needs
        // mAdapter, as soon as the spinner reports its first selection.
        mAdapter = new GameTableAdapter(context, freePointRummyTableList);

        spinner_game_type = (Spinner) view.findViewById(R.id.spinner_free_point_rummy_game_type);
        spinner_player = (Spinner) view.findViewById(R.id.spinner_free_point_rummy_players);
        spinner_bet = (Spinner) view.findViewById(R.id.spinner_free_point_rummy_bet);
        spinner_hide = (Spinner) view.findViewById(R.id.spinner_free_point_rummy_hide);

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);

        myPreferences = context.getSharedPreferences("RummyStoreLogin",
                Context.MODE_PRIVATE);
        // Falls back to an empty user_id when no login value is stored; the request is still sent
        // with it.
        user_id = myPreferences.getString("USERID", "");
        customSipnnerAdapter = new CustomSpinnerAdaper(getContext(), game_type);
        spinner_game_type.setAdapter(customSipnnerAdapter);
        spinner_game_type.getBackground().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

        spinner_game_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                // Changing the game type only refilters the rows already loaded and sends no
                // request, unlike the other three spinners.
                filterList("GAME TYPE");
                TextView textView = (TextView) view.findViewById(R.id.spinner_textView);
                textView.setBackground(null);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        customSipnnerAdapter = new CustomSpinnerAdaper(getContext(), players);
        spinner_player.setAdapter(customSipnnerAdapter);
        spinner_player.getBackground().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        spinner_player.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                // Position i maps straight into players because the same array fed the adapter;
                // choosing "2" sends playerCapacity=2.
                playerCapacity = players[i];
                if (playerCapacity.equalsIgnoreCase("PLAYERS")) {
                    playerCapacity = "";
                }
                // Spinners report their initial selection once laid out, so the first of these
                // three listeners to fire starts the first fetch and the others see isLoading and
                // skip.
                if (!isLoading) {
                    isLoading = true;
                    invokeTableDetails();
                }
                TextView textView = (TextView) view.findViewById(R.id.spinner_textView);
                textView.setBackground(null);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        customSipnnerAdapter = new CustomSpinnerAdaper(getContext(), bet_value);
        spinner_bet.setAdapter(customSipnnerAdapter);
        spinner_bet.getBackground().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        spinner_bet.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                fromPoints = bet_value[i];
                if (fromPoints.equalsIgnoreCase("MIN ENTRY")) {
                    fromPoints = "";
                }
                if (!isLoading) {
                    isLoading = true;
                    invokeTableDetails();
                }
                TextView textView = (TextView) view.findViewById(R.id.spinner_textView);
                textView.setBackground(null);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        customSipnnerAdapter = new CustomSpinnerAdaper(getContext(), hide);
        spinner_hide.setAdapter(customSipnnerAdapter);
        spinner_hide.getBackground().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        spinner_hide.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                toPoints = hide[i];
                if (toPoints.equalsIgnoreCase("MAX ENTRY")) {
                    toPoints = "";
                }
                if (!isLoading) {
                    isLoading = true;
                    invokeTableDetails();
                }
                TextView textView = (TextView) view.findViewById(R.id.spinner_textView);
                textView.setBackground(null);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the shared static lobby flag each time this fragment becomes visible.
        Constants.onGameLoby = false;
    }

    @Override
    public void onDestroyView() {
        // Removes the queued refresh so invokeTableDetails is not posted against a destroyed view.
        refreshHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * Builds a filtered copy of freePointRummyTableList from the game type and players spinners
     * and hands it to the adapter; the source list is left unchanged, so each call starts from all
     * loaded rows.
     */
    private void filterList(String main) {
        String spinner1, spinner2;
        spinner1 = spinner_game_type.getSelectedItem().toString();
        spinner2 = spinner_player.getSelectedItem().toString();
        List<FreePointRummyTableDetail> tempList = new ArrayList<>();
        tempList.clear();
        FreePointRummyTableDetail detail = new FreePointRummyTableDetail();
        // Maps the spinner label to the joker_type text used by the server rows, e.g. "NO JOKER"
        // becomes "No Joker"; the comparison below is case-sensitive.
        String filter = "GAME TYPE";
        if (spinner1.equals("JOKER")) {
            filter = "Joker";
        } else if (spinner1.equals("NO JOKER")) {
            filter = "No Joker";
        }
        // Adds a fresh label row whenever either spinner has a real choice.
        if (!spinner1.equals("GAME TYPE") || !spinner2.equals("PLAYERS")) {
            detail.table_id = "table_id";
            detail.table_name = "Table Name";
            detail.game_type = "Game Type";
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
            tempList.add(detail);
        }
        // With nothing loaded yet, the adapter receives only the label row, if any, or an empty
        // list.
        if (freePointRummyTableList.size() > 0) {
            // main is the spinner label for the filter being applied; if that spinner still shows
            // its label (e.g. game type at "GAME TYPE" with main "GAME TYPE"), every loaded row is
            // kept, including the label row from the response.
            if (spinner1.equals(main)) {
                tempList.addAll(freePointRummyTableList);
            } else if (spinner2.equals(main)) {
                tempList.addAll(freePointRummyTableList);
            } else if (main.equals("GAME TYPE")) {
                for (int i = 0; i < freePointRummyTableList.size(); i++) {
                    FreePointRummyTableDetail actor = freePointRummyTableList.get(i);
                    if (actor.joker_type.equals(filter)) {
                        tempList.add(actor);
                    }
                }
            } else if (main.equals("PLAYERS")) {
                for (int i = 0; i < freePointRummyTableList.size(); i++) {
                    FreePointRummyTableDetail actor = freePointRummyTableList.get(i);
                    if (actor.player_capacity.equals(spinner2)) {
                        tempList.add(actor);
                    }
                }
            } else if (main.equals("BET VALUE")) {
            }
        }
        // The adapter receives the new list on every call, even when it holds no rows.
        mAdapter.updateList(tempList);
    }

}
