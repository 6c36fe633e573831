/*
 * Shows cash point rummy tables in a RecyclerView and lets the user narrow them with four
 * spinners. Player, min entry and max entry selections are stored in fields and sent as query
 * parameters to get_player_table_details.php, while the game type spinner filters the already
 * fetched list locally through filterList. Each successful response rebuilds the list with a label
 * row first, installs a fresh adapter and arms a five-second Handler loop that fetches again while
 * the view exists. isLoading stops spinner callbacks from starting a second request while one is
 * in flight, and onDestroyView cancels any pending refresh.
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

public class CashPointRummyGameSelectFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    Context context;
    CustomSpinnerAdaper customSipnnerAdapter;
    RecyclerView recyclerView;
    GameTableAdapter mAdapter;
    Spinner spinner_game_type, spinner_player, spinner_bet, spinner_hide;
    /**
     * In each of these four arrays index 0 is a placeholder label; the listeners below turn a
     * placeholder choice into an empty filter string.
     */
    String game_type[] = {"GAME TYPE", "JOKER", "NO JOKER"};
    String players[] = {"PLAYERS", "2", "6"};
    String bet_value[] = {"MIN ENTRY", "4", "10", "20", "50", "100", "200", "500", "1000", "2000", "3000", "5000"};
    String hide[] = {"MAX ENTRY", "4", "10", "20", "50", "100", "200", "500", "1000", "2000", "3000", "5000"};
    String user_id;
    /**
     * Filled by each successful response; element 0 is always a label row built in code, followed
     * by one row per server table.
     */
    List<CashPointRummyTableDetail> cashPointRummyTableList = new ArrayList<>();
    /**
     * Request filters read by invokeTableDetails at call time; an empty string means the filter is
     * not set, e.g. players[2] gives playerCapacity "6" but players[0] gives "".
     */
    String playerCapacity = "", fromPoints = "", toPoints = "";
    /**
     * Set by the spinner listeners before they start a request and cleared in both response
     * callbacks.
     */
    boolean isLoading = false;
    SharedPreferences myPreferences;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, so
     * the runnable and the request it starts run there.
     */
    private final Handler refreshHandler = new Handler();
    private final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // Called directly, so a periodic refresh neither checks nor sets isLoading.
            invokeTableDetails();
        }
    };

    public CashPointRummyGameSelectFragment() {
        // Required empty public constructor
    }

    /**
     * The two values travel in the arguments Bundle so they survive fragment recreation; onCreate
     * reads them back.
     */
    public static CashPointRummyGameSelectFragment newInstance(String param1, String param2) {
        CashPointRummyGameSelectFragment fragment = new CashPointRummyGameSelectFragment();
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
     * Sends the current filters plus fixed gameType and game values, so a filter changed while a
     * request is in flight is picked up by the next call, at the latest by the next five-second
     * refresh.
     */
    private void invokeTableDetails() {
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        params.put("gameType", "Point Rummy");
        params.put("fromPoints", fromPoints);
        params.put("toPoints", toPoints);
        params.put("playerCapacity", playerCapacity);
        params.put("poolType", "");
        params.put("game", "Cash Game");

        AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
        asyncHttpClient.get(Constants.BASE_URL + "get_player_table_details.php", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                isLoading = false;
                try {
                    // Decoded with the platform default charset; if the body is not a JSON object
                    // the constructor throws, and the catch below leaves the list and display
                    // unchanged and schedules no refresh.
                    String strRes = new String(responseBody);
                    JSONObject jsonRootObject = new JSONObject(strRes);
                    JSONArray jsonArray = jsonRootObject.optJSONArray("table_details");
                    // Clearing here, after the JSON has parsed, means the old rows are only
                    // dropped once a usable response has arrived.
                    cashPointRummyTableList.clear();
                    // Label row whose fields hold column titles or field names; it is inserted
                    // before the server rows each time.
                    CashPointRummyTableDetail cashPointRummyTableDetailing = new CashPointRummyTableDetail();
                    cashPointRummyTableDetailing.table_id = "table_id";
                    cashPointRummyTableDetailing.table_name = "Table Name";
                    cashPointRummyTableDetailing.game_type = "Game Type";
                    cashPointRummyTableDetailing.point_value = "Point Value";
                    cashPointRummyTableDetailing.min_entry = "Min Entry";
                    cashPointRummyTableDetailing.status = "Status";
                    cashPointRummyTableDetailing.player_capacity = "Player Capacity";
                    cashPointRummyTableDetailing.game = "game";
                    cashPointRummyTableDetailing.table_type = "table_type";
                    cashPointRummyTableDetailing.pool = "pool";
                    cashPointRummyTableDetailing.table_no = "table_no";
                    cashPointRummyTableDetailing.creared_on = "creared_on";
                    cashPointRummyTableDetailing.joker_type = "joker_type";
                    cashPointRummyTableDetailing.table_status = "table_status";
                    cashPointRummyTableDetailing.updated_on = "updated_on";
                    cashPointRummyTableList.add(cashPointRummyTableDetailing);
                    // A missing table_details key gives a null array, so the list ends up with
                    // only the label row.
                    for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                        cashPointRummyTableDetailing = new CashPointRummyTableDetail();
                        JSONObject jsonObj = jsonArray.optJSONObject(i);
                        // optString yields an empty string for any key the server leaves out, so
                        // every row field is non-null after this loop.
                        cashPointRummyTableDetailing.table_id = jsonObj.optString("table_id");
                        cashPointRummyTableDetailing.table_name = jsonObj.optString("table_name");
                        cashPointRummyTableDetailing.game_type = jsonObj.optString("game_type");
                        cashPointRummyTableDetailing.point_value = jsonObj.optString("point_value");
                        cashPointRummyTableDetailing.min_entry = jsonObj.optString("min_entry");
                        cashPointRummyTableDetailing.status = jsonObj.optString("status");
                        cashPointRummyTableDetailing.player_capacity = jsonObj.optString("player_capacity");
                        cashPointRummyTableDetailing.game = jsonObj.optString("game");
                        cashPointRummyTableDetailing.table_type = jsonObj.optString("table_type");
                        cashPointRummyTableDetailing.pool = jsonObj.optString("pool");
                        cashPointRummyTableDetailing.table_no = jsonObj.optString("table_no");
                        cashPointRummyTableDetailing.creared_on = jsonObj.optString("creared_on");
                        cashPointRummyTableDetailing.joker_type = jsonObj.optString("joker_type");
                        cashPointRummyTableDetailing.table_status = jsonObj.optString("table_status");
                        cashPointRummyTableDetailing.updated_on = jsonObj.optString("updated_on");
                        cashPointRummyTableDetailing.join_player_count = jsonObj.optString("join_player_count");
                        cashPointRummyTableDetailing.user_id = jsonObj.optString("user_id");
                        cashPointRummyTableList.add(cashPointRummyTableDetailing);
                    }
                    // A fresh adapter and layout manager are installed on each response, replacing
                    // the mAdapter that filterList later updates.
                    mAdapter = new GameTableAdapter(context, cashPointRummyTableList);
                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context);
                    recyclerView.setLayoutManager(mLayoutManager);
                    recyclerView.setAdapter(mAdapter);
                    // A full list is already displayed, so the local game type filter is only
                    // reapplied when something other than the placeholder is chosen.
                    if (spinner_game_type.getSelectedItemPosition() != 0)
                        filterList("GAME TYPE");
                    // Polling continues only after a successful parse; a failure or malformed body
                    // ends it until a spinner selection starts a new request.
                    scheduleRefresh();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                isLoading = false;
                // Skips the dialog once the fragment is no longer attached to an activity.
                if (getActivity() != null)
                    Utility.callDialog("Sorry, try again.", context);
            }
        });
    }

    /**
     * Removing first keeps at most one refresh pending; a null view means the view is gone, so the
     * loop stops instead of re-posting.
     */
    public void scheduleRefresh() {
        refreshHandler.removeCallbacks(refreshRunnable);
        if (getView() == null)
            return;
        // Delay in milliseconds, giving a refresh every five seconds after each successful
        // response.
        refreshHandler.postDelayed(refreshRunnable, 5000);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_cash_point_rummy_game_select, container, false);
        context = view.getContext();
        // filterList can run from the game type listener before any response arrives, so an
        // adapter must already exist for updateList.
        mAdapter = new GameTableAdapter(context, cashPointRummyTableList);
        spinner_game_type = view.findViewById(R.id.spinner_cash_point_rummy_game_type);
        spinner_player = view.findViewById(R.id.spinner_cash_point_rummy_players);
        spinner_bet = view.findViewById(R.id.spinner_cash_point_rummy_bet);
        spinner_hide = view.findViewById(R.id.spinner_cash_point_rummy_hide);
        recyclerView = view.findViewById(R.id.recyclerView);

        // Mode 0 is MODE_PRIVATE; if no USERID has been stored, an empty user_id is sent with
        // every request.
        myPreferences = context.getSharedPreferences("RummyStoreLogin", 0);
        user_id = myPreferences.getString("USERID", "");

        customSipnnerAdapter = new CustomSpinnerAdaper(getContext(), game_type);
        spinner_game_type.setAdapter(customSipnnerAdapter);
        spinner_game_type.getBackground().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        // Game type never reaches the server: selecting it only reapplies the local filter to the
        // rows already fetched.
        spinner_game_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String text = "GAME TYPE";
                filterList(text);
                TextView textView = view.findViewById(R.id.spinner_textView);
                // Clears the background of the text view in the selected spinner row.
                textView.setBackground(null);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {


            }
        });


        customSipnnerAdapter = new CustomSpinnerAdaper(getContext(), players);
        spinner_player.setAdapter(customSipnnerAdapter);
        spinner_player.getBackground().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        // A Spinner reports its initial selection once laid out, so the first of these three
        // listeners to fire starts the first load; the others find isLoading set and only store
        // their value.
        spinner_player.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The position indexes the same array the spinner adapter was built from, so
                // players[i] is the label the user picked.
                playerCapacity = players[i];
                if (playerCapacity.equalsIgnoreCase("PLAYERS"))
                    playerCapacity = "";
                if (!isLoading) {
                    isLoading = true;
                    invokeTableDetails();
                }

                TextView textView = view.findViewById(R.id.spinner_textView);
                textView.setBackground(null);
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
                // fromPoints is the chosen min entry, e.g. bet_value[3] gives "20".
                fromPoints = bet_value[i];
                if (fromPoints.equalsIgnoreCase("MIN ENTRY"))
                    fromPoints = "";
                if (!isLoading) {
                    isLoading = true;
                    invokeTableDetails();
                }
                TextView textView = view.findViewById(R.id.spinner_textView);
                textView.setBackground(null);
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
                // toPoints is the chosen max entry from the hide array, e.g. hide[5] gives "100".
                toPoints = hide[i];
                if (toPoints.equalsIgnoreCase("MAX ENTRY"))
                    toPoints = "";
                if (!isLoading) {
                    isLoading = true;
                    invokeTableDetails();
                }
                TextView textView = view.findViewById(R.id.spinner_textView);
                textView.setBackground(null);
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
        // Resets the shared Constants.onGameLoby flag each time this fragment resumes.
        Constants.onGameLoby=false;
    }

    @Override
    public void onDestroyView() {
        // Stops the pending refresh so the loop does not outlive the view; scheduleRefresh also
        // checks getView for a response that arrives afterwards.
        refreshHandler.removeCallbacks(refreshRunnable);
        super.onDestroyView();
    }

    /**
     * Builds a filtered copy of cashPointRummyTableList from the current spinner labels and hands
     * it to the adapter, with text naming the filter being applied.
     */
    private void filterList(String text) {
        String game_type = spinner_game_type.getSelectedItem().toString();
        String player = spinner_player.getSelectedItem().toString();
        List<CashPointRummyTableDetail> filterItemList = new ArrayList<>();
        filterItemList.clear();
        CashPointRummyTableDetail cashPointRummyTableDetailing = new CashPointRummyTableDetail();
        // Maps spinner labels to the joker_type values compared below; any other choice, including
        // the placeholder, becomes "GAME TYPE".
        if (game_type.equals("JOKER")) {
            game_type = "Joker";
        } else if (game_type.equals("NO JOKER")) {
            game_type = "No Joker";
        } else {
            game_type = "GAME TYPE";
        }
        // A label row is prepended unless both the game type and players spinners are at their
        // placeholders.
        if (!(game_type.equals("GAME TYPE") && player.equals("PLAYERS"))) {
            cashPointRummyTableDetailing.table_id = "table_id";
            cashPointRummyTableDetailing.table_name = "Table Name";
            cashPointRummyTableDetailing.game_type = "Game Type";
            cashPointRummyTableDetailing.point_value = "Point Value";
            cashPointRummyTableDetailing.min_entry = "Min Entry";
            cashPointRummyTableDetailing.status = "Status";
            cashPointRummyTableDetailing.player_capacity = "Player Capacity";
            cashPointRummyTableDetailing.game = "game";
            cashPointRummyTableDetailing.table_type = "table_type";
            cashPointRummyTableDetailing.pool = "pool";
            cashPointRummyTableDetailing.table_no = "table_no";
            cashPointRummyTableDetailing.creared_on = "creared_on";
            cashPointRummyTableDetailing.joker_type = "joker_type";
            cashPointRummyTableDetailing.table_status = "table_status";
            cashPointRummyTableDetailing.updated_on = "updated_on";
            filterItemList.add(cashPointRummyTableDetailing);
        }
        if (cashPointRummyTableList.size() > 0) {
            // When the filter named by text is at its placeholder every fetched row is kept, e.g.
            // text "GAME TYPE" with game type unchosen.
            if (game_type.equals(text) || player.equals(text)) {
                filterItemList.addAll(cashPointRummyTableList);
            } else if (text.equals("GAME TYPE")) {
                // With "NO JOKER" chosen, only rows whose joker_type is "No Joker" are kept; the
                // list's own label row has joker_type "joker_type", so it never matches and the
                // label row added above takes its place.
                for (int i = 0; i < cashPointRummyTableList.size(); i++) {
                    CashPointRummyTableDetail cashPointRummyTableDetail = cashPointRummyTableList.get(i);
                    if ((cashPointRummyTableDetail.joker_type.equals(game_type))) {
                        // if the item is matched we are adding
                        // it in our filtered list.
                        filterItemList.add(cashPointRummyTableDetail);
                    }
                }
            } else if (text.equals("PLAYERS")) {
                // Keeps rows whose player_capacity equals the players spinner label, e.g. "6".
                for (int i = 0; i < cashPointRummyTableList.size(); i++) {
                    CashPointRummyTableDetail cashPointRummyTableDetail = cashPointRummyTableList.get(i);
                    if ((cashPointRummyTableDetail.player_capacity.equals(player))) {
                        // if the item is matched we are adding
                        // it in our filtered list.
                        filterItemList.add(cashPointRummyTableDetail);
                    }
                }
            } else if (text.equals("BET VALUE")) {

            }
        }
        // When the fetched list is empty only the label row, if any, is passed on.
        mAdapter.updateList(filterItemList);
    }
}
