/*
 * Lists free Deal Rummy tables fetched from the server and lets the user narrow them with four
 * spinners. The players, min entry and max entry spinners store their choice in fields that become
 * query parameters, then start a fetch in invokeTableDetails. The game type spinner only filters
 * the rows already fetched, locally, through filterList. Each successful fetch rebuilds
 * freeDealRummyTableList with a label row first, rebinds the RecyclerView, reapplies the game type
 * filter and posts another fetch five seconds later. Polling continues until the view is destroyed
 * or a fetch fails or cannot be parsed; a later spinner change starts it again.
 */
package com.pelnetec.mbhitech.bullrummy.FreeGame.Fragments;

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

public class FreeDealRummyGameSelectFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    Context context;
    RecyclerView recyclerView;
    CustomSpinnerAdaper customSipnnerAdapter;
    GameTableAdapter mAdapter;
    Spinner spinner_game_type, spinner_player, spinner_bet, spinner_hide;
    /**
     * Each array's first entry is a placeholder label shown before a choice is made; selecting it
     * clears the matching filter instead of sending the label.
     */
    String[] game_type = {"GAME TYPE", "JOKER", "NO JOKER"};
    String[] players = {"PLAYERS", "2", "6"};
    /**
     * bet_value feeds fromPoints and hide feeds toPoints; both hold the same amounts as strings
     * and send them unchanged, e.g. picking "50" in the min spinner sends fromPoints=50.
     */
    String[] bet_value = {"MIN ENTRY", "4", "10", "20", "50", "100", "200", "500", "1000", "2000", "3000", "5000"};
    String[] hide = {"MAX ENTRY", "4", "10", "20", "50", "100", "200", "500", "1000", "2000", "3000", "5000"};
    /**
     * Holds the last fetched rows with a label row at index 0; invokeTableDetails replaces its
     * contents, while filterList only reads it.
     */
    List<FreePointRummyTableDetail> freeDealRummyTableList = new ArrayList<>();
    SharedPreferences myPreferences;
    String user_id;

    /**
     * Current server-side filters, where an empty string means the placeholder is selected; each
     * is sent as a request parameter even when empty.
     */
    String playerCapacity = "";
    String fromPoints = "";
    String toPoints = "";
    private String mParam1;
    private String mParam2;
/**
 * Set by a spinner before it starts a fetch and cleared by either response callback, so spinner
 * changes made while a request is pending start no new one. The timed refresh calls
 * invokeTableDetails directly and neither checks nor sets it, so a changed filter is still picked
 * up by that refresh.
 */
boolean isLoading=false;
    /**
     * Created without a Looper argument, so it posts to the looper of the thread that constructs
     * the fragment; scheduleRefresh clears it before posting, so it carries at most one pending
     * refresh.
     */
    private final Handler handler = new Handler();
    public FreeDealRummyGameSelectFragment() {
        // Required empty public constructor
    }

    /**
     * Puts both strings in the argument Bundle, which the fragment keeps across recreation;
     * onCreate reads them back into mParam1 and mParam2.
     */
    public static FreeDealRummyGameSelectFragment newInstance(String param1, String param2) {
        FreeDealRummyGameSelectFragment fragment = new FreeDealRummyGameSelectFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Sends a GET with the current filter fields plus fixed values for game type, pool type and
     * game. user_id and the three filter fields are read when the request is built, so any spinner
     * change made before this call is included.
     */
    private void invokeTableDetails() {
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        params.put("gameType", "Deal Rummy");
        params.put("fromPoints", fromPoints);
        params.put("toPoints", toPoints);
        params.put("playerCapacity", playerCapacity);
        params.put("poolType", "");
        params.put("game", "Free Game");

        AsyncHttpClient client = new AsyncHttpClient();
        client.get(Constants.BASE_URL + "get_player_table_details.php", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Cleared first so that a later spinner change can start a fetch even if the
                // parsing below throws.
                isLoading=false;
                try {

                    String outputString = new String(responseBody);
                    JSONObject jsonObject = new JSONObject(outputString);
                    // optJSONArray yields null when the key is missing or is not an array; the
                    // loop condition then skips every row, leaving only the label row.
                    JSONArray jsonArray = jsonObject.optJSONArray("table_details");
                    FreePointRummyTableDetail tableDetails1;
                    // The list is cleared only after the body parsed as JSON, so an unparsable
                    // body leaves the previous rows in place.
                    freeDealRummyTableList.clear();
                    // The first entry holds column label text in place of table data; its
                    // joker_type is the literal "joker_type", so the joker filter in filterList
                    // never keeps it.
                    tableDetails1 = new FreePointRummyTableDetail();
                    tableDetails1.table_id = "table_id";
                    tableDetails1.table_name = "Table Name";
                    tableDetails1.game_type = "Deal Rummy";
                    tableDetails1.point_value = "Point Value";
                    tableDetails1.min_entry = "Min Entry";
                    tableDetails1.status = "Status";
                    tableDetails1.player_capacity = "Player Capacity";
                    tableDetails1.game = "game";
                    tableDetails1.table_type = "table_type";
                    tableDetails1.pool = "pool";
                    tableDetails1.table_no = "table_no";
                    tableDetails1.creared_on = "creared_on";
                    tableDetails1.joker_type = "joker_type";
                    tableDetails1.table_status = "table_status";
                    tableDetails1.updated_on = "updated_on";
                    freeDealRummyTableList.add(tableDetails1);
                    for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                        tableDetails1 = new FreePointRummyTableDetail();
                        JSONObject object = jsonArray.optJSONObject(i);

                        // optString returns an empty string for a missing key, so an incomplete
                        // table object gives blank fields rather than an exception.
                        tableDetails1.table_id = object.optString("table_id");
                        tableDetails1.table_name = object.optString("table_name");
                        tableDetails1.game_type = object.optString("game_type");
                        tableDetails1.point_value = object.optString("point_value");
                        tableDetails1.min_entry = object.optString("min_entry");
                        tableDetails1.status = object.optString("status");
                        tableDetails1.player_capacity = object.optString("player_capacity");
                        tableDetails1.game = object.optString("game");
                        tableDetails1.table_type = object.optString("table_type");
                        tableDetails1.pool = object.optString("pool");
                        tableDetails1.table_no = object.optString("table_no");
                        tableDetails1.creared_on = object.optString("creared_on");
                        tableDetails1.joker_type = object.optString("joker_type");
                        tableDetails1.table_status = object.optString("table_status");
                        tableDetails1.updated_on = object.optString("updated_on");
                        tableDetails1.join_player_count = object.optString("join_player_count");
                        tableDetails1.user_id = object.optString("user_id");

                        freeDealRummyTableList.add(tableDetails1);
                    }
                    // A new adapter and layout manager are set on every response, replacing the
                    // adapter built in onCreateView; the adapter is handed freeDealRummyTableList
                    // itself.
                    mAdapter = new GameTableAdapter(context, freeDealRummyTableList);
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    recyclerView.setAdapter(mAdapter);
                    // Only a real game type choice (position above 0) needs reapplying, because at
                    // position 0 filterList would copy every row anyway.
                    if (spinner_game_type.getSelectedItemPosition() > 0)
                        filterList("GAME TYPE");
                    // Reached only after a successful parse, so a JSONException or a failed
                    // request ends polling until a spinner change starts a new fetch.
                    scheduleRefresh();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                isLoading=false;
                // Skips the dialog when the fragment is no longer attached to an activity.
                if (getActivity() != null)
                    Utility.callDialog("Sorry,Unable to connect. Please check your internet connection.", context);
            }
        });
    }

    /**
     * Keeps at most one pending refresh: any earlier posted runnable is removed before a new one
     * is posted for 5000 ms later. Returning when the view is gone stops the polling loop after
     * onDestroyView.
     */
    public void scheduleRefresh() {
        if (getView() == null)
            return;
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                invokeTableDetails();
            }
        }, 5000);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Nothing here calls invokeTableDetails directly. The first fetch comes from a spinner
        // selection callback, since Spinner reports its initial selection after layout, and
        // isLoading keeps the three fetching spinners from starting three requests.
        View view = inflater.inflate(R.layout.fragment_free_deal_rummy_game_select, container, false);
        context = view.getContext();
        // Lets filterList call updateList before the first response arrives; this adapter is not
        // attached to recyclerView, which gets its adapter in onSuccess.
        mAdapter = new GameTableAdapter(context, freeDealRummyTableList);
        recyclerView = view.findViewById(R.id.recyclerView);

        spinner_game_type = view.findViewById(R.id.spinner_free_deal_rummy_game_type);
        spinner_player = view.findViewById(R.id.spinner_free_deal_rummy_players);
        spinner_bet = view.findViewById(R.id.spinner_free_deal_rummy_bet);
        spinner_hide = view.findViewById(R.id.spinner_free_deal_rummy_hide);

        myPreferences = context.getSharedPreferences("RummyStoreLogin", Context.MODE_PRIVATE);
        // Falls back to an empty string when no user id was saved, and that empty value is still
        // sent as user_id.
        user_id = myPreferences.getString("USERID", "");
        customSipnnerAdapter = new CustomSpinnerAdaper(getContext(), game_type);
        spinner_game_type.setAdapter(customSipnnerAdapter);
        // Tints the spinner background white; SRC_ATOP keeps the drawable's alpha, so only its
        // visible pixels are recolored.
        spinner_game_type.getBackground().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        spinner_game_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Game type is filtered from the rows already fetched, so this starts no request.
                filterList("GAME TYPE");
                ((TextView) view.findViewById(R.id.spinner_textView)).setBackground(null);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        customSipnnerAdapter = new CustomSpinnerAdaper(getContext(), players);
        spinner_player.setAdapter(customSipnnerAdapter);
        spinner_player.getBackground().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        spinner_player.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Index i matches the array given to this spinner's adapter, e.g. i = 2 gives "6"
                // and sends playerCapacity=6, while i = 0 gives the placeholder, which is blanked
                // below.
                playerCapacity = players[i];
                if (playerCapacity.equalsIgnoreCase("PLAYERS"))
                    playerCapacity = "";
                // Skipped while a fetch is pending; the stored value is then used by the timed
                // refresh scheduled after that fetch succeeds.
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

        customSipnnerAdapter = new CustomSpinnerAdaper(getContext(), bet_value);
        spinner_bet.setAdapter(customSipnnerAdapter);
        spinner_bet.getBackground().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        spinner_bet.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Same placeholder handling as the players spinner: "MIN ENTRY" becomes an empty
                // fromPoints.
                fromPoints = bet_value[i];
                if (fromPoints.equalsIgnoreCase("MIN ENTRY"))
                    fromPoints = "";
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

        customSipnnerAdapter = new CustomSpinnerAdaper(getContext(), hide);
        spinner_hide.setAdapter(customSipnnerAdapter);
        spinner_hide.getBackground().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        spinner_hide.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The two bounds are not compared, so a min above the max is sent as chosen.
                toPoints = hide[i];
                if (toPoints.equalsIgnoreCase("MAX ENTRY"))
                    toPoints = "";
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

    @Override
    public void onResume() {
        super.onResume();
        // Clears the shared static flag in Constants each time this fragment resumes.
        Constants.onGameLoby = false;
    }

    @Override
    public void onDestroyView() {
        // Cancels the pending refresh before the view is torn down; without this the posted
        // runnable would still send one more request.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * Builds a new list from freeDealRummyTableList and hands it to mAdapter. A fresh label row is
     * prepended when either game type or players has a real selection. If s equals the selected
     * game type or players text, every stored row is copied; otherwise s picks the field to match.
     * Every call in this fragment passes "GAME TYPE".
     */
    private void filterList(String s) {
        String get_spinner_game_type = spinner_game_type.getSelectedItem().toString(),
                get_spinner_player = spinner_player.getSelectedItem().toString();
        List<FreePointRummyTableDetail> filteredList = new ArrayList<>();
        filteredList.clear();
        String str = "";
        FreePointRummyTableDetail tableDetails1 = new FreePointRummyTableDetail();
        // Maps the spinner labels to the joker_type values stored in the rows, e.g. "NO JOKER"
        // becomes "No Joker".
        if (get_spinner_game_type.equals("JOKER")) {
            str = "Joker";
        } else if (get_spinner_game_type.equals("NO JOKER")) {
            str = "No Joker";
        } else {
            str = "GAME TYPE";
        }
        if (!get_spinner_game_type.equals("GAME TYPE") || !get_spinner_player.equals("PLAYERS")) {
            tableDetails1.table_id = "table_id";
            tableDetails1.table_name = "Table Name";
            tableDetails1.game_type = "Game Type";
            tableDetails1.point_value = "Point Value";
            tableDetails1.min_entry = "Min Entry";
            tableDetails1.status = "Status";
            tableDetails1.player_capacity = "Player Capacity";
            tableDetails1.game = "game";
            tableDetails1.table_type = "table_type";
            tableDetails1.pool = "pool";
            tableDetails1.table_no = "table_no";
            tableDetails1.creared_on = "creared_on";
            tableDetails1.joker_type = "joker_type";
            tableDetails1.table_status = "table_status";
            tableDetails1.updated_on = "updated_on";
            filteredList.add(tableDetails1);
        }
        // With no fetched rows nothing more is added, so the adapter receives either an empty list
        // or just the label row.
        if (freeDealRummyTableList.size() > 0) {
            if (get_spinner_game_type.equals(s) || get_spinner_player.equals(s)) {
                filteredList.addAll(freeDealRummyTableList);
            } else {
                if (s.equals("GAME TYPE")) {
                    for (int i = 0; i < freeDealRummyTableList.size(); i++) {
                        FreePointRummyTableDetail tableDetails = freeDealRummyTableList.get(i);
                        // Example: with JOKER selected, str is "Joker". A row whose joker_type is
                        // "No Joker" is dropped, and so is the fetched label row, whose joker_type
                        // is "joker_type".
                        if (tableDetails.joker_type.equals(str)) {
                            filteredList.add(tableDetails);
                        }
                    }
                } else if (s.equals("PLAYERS")) {
                    for (int i = 0; i < freeDealRummyTableList.size(); i++) {
                        FreePointRummyTableDetail tableDetails = freeDealRummyTableList.get(i);
                        // Compares against the spinner text directly, e.g. "2" keeps only rows
                        // whose player_capacity is exactly "2".
                        if (tableDetails.player_capacity.equals(get_spinner_player)) {
                            filteredList.add(tableDetails);
                        }
                    }
                } else if (s.equals("BET VALUE")) {

                }

            }
        }
        // Goes to whichever adapter mAdapter refers to at that moment; after the first response,
        // that is the adapter attached to recyclerView.
        mAdapter.updateList(filteredList);
    }
}
