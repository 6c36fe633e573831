/*
 * Fragment that lists free Pool Rummy tables from a server and narrows them with four spinners:
 * pool type, player count, minimum entry and maximum entry. Each spinner selection stores one
 * filter field, mapping the first placeholder entry to an empty string, then calls
 * invokeTableDetails unless a request is already marked as loading. A successful response rebuilds
 * the shared table list with a header row at index 0, attaches a new adapter and queues another
 * fetch five seconds later on the main-looper handler. The fetches repeat while the fragment's
 * view exists, and onDestroyView cancels any queued fetch. filterList builds a separate filtered
 * copy of the list and hands it to the adapter.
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

public class FreePoolRummyGameSelectFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;

    Spinner spinner_game_type, spinner_player, spinner_bet, spinner_hide;
    /**
     * Index 0 of each array is a placeholder label. The spinner position indexes straight into the
     * same array its adapter was built from, so the two must stay in the same order.
     */
    String game_type[] = {"POOL TYPE", "101 Pools", "201 Pools"};
    String players[] = {"PLAYERS", "2", "6"};
    /**
     * bet_value feeds fromPoints and hide feeds toPoints. Both hold the same amounts, so a maximum
     * lower than the chosen minimum can be sent.
     */
    String bet_value[] = {"MIN ENTRY", "4", "10", "20", "50", "100", "200", "500", "1000", "2000", "3000", "5000"};
    String hide[] = {"MAX ENTRY", "4", "10", "20", "50", "100", "200", "500", "1000", "2000", "3000", "5000"};

    GameTableAdapter mAdapter;
    /**
     * Shared between the network callback, which clears and refills it, and filterList, which
     * reads it. After each fetch, index 0 is a label row rather than a table.
     */
    List<FreePointRummyTableDetail> freePoolummyTableList = new ArrayList<>();

    Context context;
    RecyclerView recyclerView;
    String user_id;
    SharedPreferences myPreferences;
    CustomSpinnerAdaper customSipnnerAdapter;

    /**
     * Current query filters, read when each request is built. An empty string is what a
     * placeholder selection turns into.
     */
    String playerCapacity = "", fromPoints = "", toPoints = "", poolType = "";

    /**
     * Set to true only by the spinner listeners and cleared by both response callbacks. The timed
     * refresh calls invokeTableDetails directly and bypasses this flag.
     */
    boolean isLoading = false;

    /**
     * Bound to the main looper, so the queued runnable runs on the UI thread and can touch views
     * and fragment fields.
     */
    private final Handler reloadHandler = new Handler(Looper.getMainLooper());
    private final Runnable reloadRunnable = new Runnable() {
        @Override
        public void run() {
            invokeTableDetails();
        }
    };


    public FreePoolRummyGameSelectFragment() {
        // Required empty public constructor
    }


    /**
     * Passes the two strings through the arguments Bundle, so onCreate can read them back after
     * the fragment is recreated.
     */
    public static FreePoolRummyGameSelectFragment newInstance(String param1, String param2) {
        FreePoolRummyGameSelectFragment fragment = new FreePoolRummyGameSelectFragment();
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
     * Sends a GET with the current filter fields plus the fixed gameType and game values. Because
     * the fields are read only here, a filter changed while a request was running takes effect on
     * the next call.
     */
    private void invokeTableDetails() {

        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        params.put("gameType", "Pool Rummy");
        params.put("fromPoints", fromPoints);
        params.put("toPoints", toPoints);
        params.put("playerCapacity", playerCapacity);

        params.put("poolType", poolType);
        params.put("game", "Free Game");

        AsyncHttpClient client = new AsyncHttpClient();
        // Requests start from the main thread, either from spinner listeners or from the
        // main-looper handler, and the response handler updates views directly.
        client.get(Constants.BASE_URL + "get_player_table_details.php", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Cleared before parsing, so a malformed body still lets the next spinner
                // selection start a new fetch.
                isLoading = false;
                try {
                    // Decoded with the platform default charset.
                    String response = new String(responseBody);
                    JSONObject jsonObject = new JSONObject(response);
                    // optJSONArray returns null when the key is missing or is not an array. The
                    // loop condition then skips the loop, leaving only the header row.
                    JSONArray all_table_details = jsonObject.optJSONArray("table_details");
                    // Cleared before the header is added, so each response replaces the list
                    // instead of adding to it.
                    freePoolummyTableList.clear();
                    // Header row shown at the top of the table list
                    FreePointRummyTableDetail freePointRummyTableDetail1 = new FreePointRummyTableDetail();
                    freePointRummyTableDetail1.table_id = "table_id";
                    freePointRummyTableDetail1.table_name = "Table Name";
                    freePointRummyTableDetail1.game_type = "Game Type";
                    // The header row labels the point_value column "Pool Type", because this list
                    // shows pool tables.
                    freePointRummyTableDetail1.point_value = "Pool Type";
                    freePointRummyTableDetail1.min_entry = "Min Entry";
                    freePointRummyTableDetail1.status = "Status";
                    freePointRummyTableDetail1.player_capacity = "Player Capacity";
                    freePointRummyTableDetail1.game = "game";
                    freePointRummyTableDetail1.table_type = "table_type";
                    freePointRummyTableDetail1.pool = "pool";
                    freePointRummyTableDetail1.table_no = "table_no";
                    freePointRummyTableDetail1.creared_on = "creared_on";
                    freePointRummyTableDetail1.joker_type = "joker_type";
                    freePointRummyTableDetail1.table_status = "table_status";
                    freePointRummyTableDetail1.updated_on = "updated_on";

                    freePoolummyTableList.add(freePointRummyTableDetail1);


                    // Data rows follow the header in server order. An empty array gives just the
                    // header.
                    for (int i = 0; all_table_details != null && i < all_table_details.length(); i++) {
                        FreePointRummyTableDetail freePointRummyTableDetail = new FreePointRummyTableDetail();
                        JSONObject jsonObject1 = all_table_details.optJSONObject(i);

                        // optString yields an empty string for any missing key, so absent fields
                        // show up blank rather than throwing.
                        freePointRummyTableDetail.table_id = jsonObject1.optString("table_id");
                        freePointRummyTableDetail.table_name = jsonObject1.optString("table_name");
                        freePointRummyTableDetail.game_type = jsonObject1.optString("game_type");
                        freePointRummyTableDetail.point_value = jsonObject1.optString("point_value");
                        freePointRummyTableDetail.min_entry = jsonObject1.optString("min_entry");
                        freePointRummyTableDetail.status = jsonObject1.optString("status");
                        freePointRummyTableDetail.player_capacity = jsonObject1.optString("player_capacity");
                        freePointRummyTableDetail.game = jsonObject1.optString("game");
                        freePointRummyTableDetail.table_type = jsonObject1.optString("table_type");
                        freePointRummyTableDetail.pool = jsonObject1.optString("pool");
                        freePointRummyTableDetail.table_no = jsonObject1.optString("table_no");
                        freePointRummyTableDetail.creared_on = jsonObject1.optString("creared_on");
                        freePointRummyTableDetail.joker_type = jsonObject1.optString("joker_type");
                        freePointRummyTableDetail.table_status = jsonObject1.optString("table_status");
                        freePointRummyTableDetail.updated_on = jsonObject1.optString("updated_on");
                        // Only data rows set join_player_count and user_id. The header row leaves
                        // them untouched.
                        freePointRummyTableDetail.join_player_count = jsonObject1.optString("join_player_count");
                        freePointRummyTableDetail.user_id = jsonObject1.optString("user_id");


                        freePoolummyTableList.add(freePointRummyTableDetail);

                    }

                    // A new adapter and layout manager are attached on every successful response,
                    // replacing the adapter created in onCreateView.
                    mAdapter = new GameTableAdapter(context, freePoolummyTableList);

                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context);
                    recyclerView.setLayoutManager(mLayoutManager);
                    recyclerView.setAdapter(mAdapter);

                    // The next fetch is queued only on this path. A JSONException or a failed
                    // request stops the five-second cycle until a spinner selection triggers
                    // another fetch.
                    scheduleRefresh();

                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Nothing is queued here, so refreshing pauses after a failure. The getActivity
                // check keeps the dialog from being shown once the fragment is detached.
                isLoading = false;
                if (getActivity() != null) {
                    Utility.callDialog("Sorry, try again.", context);
                }
            }
        });
    }

    /**
     * Removing first keeps at most one reload queued. For example, a response handled at 10 s
     * queues a fetch for 15 s, and any earlier pending one is dropped.
     */
    public void scheduleRefresh() {
        reloadHandler.removeCallbacks(reloadRunnable);
        // After onDestroyView, getView returns null. A response that arrives late then schedules
        // nothing more.
        if (getView() == null) {
            return;
        }
        reloadHandler.postDelayed(reloadRunnable, 5000);   //5 seconds
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_free_pool_rummy_game_select, container, false);
        // The view's context is reused for preferences, adapters, the layout manager and the
        // failure dialog.
        context = view.getContext();

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        // This adapter is not attached to the RecyclerView. Only onSuccess calls setAdapter.
        mAdapter = new GameTableAdapter(context, freePoolummyTableList);
        myPreferences = context.getSharedPreferences("RummyStoreLogin", Context.MODE_PRIVATE);
        // If no login was stored, the default gives an empty user_id, which is still sent with
        // every request.
        user_id = myPreferences.getString("USERID", "");
        spinner_game_type = (Spinner) view.findViewById(R.id.spinner_free_pool_rummy_game_type);
        spinner_player = (Spinner) view.findViewById(R.id.spinner_free_pool_rummy_players);
        spinner_bet = (Spinner) view.findViewById(R.id.spinner_free_pool_rummy_bet);
        spinner_hide = (Spinner) view.findViewById(R.id.spinner_free_pool_rummy_hide);

        // The single field is reused for all four spinners. Each spinner keeps its own adapter,
        // and the field ends up holding the last one.
        customSipnnerAdapter = new CustomSpinnerAdaper(getContext(), game_type);
        spinner_game_type.setAdapter(customSipnnerAdapter);
        spinner_game_type.getBackground().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        // Android also calls onItemSelected for each spinner's initial position 0 after layout.
        // The first such call starts the initial fetch with empty filters, and the other three are
        // skipped while isLoading is true.
        spinner_game_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                poolType = game_type[position];

                // Example: choosing "101 Pools" sends poolType=101 Pools, while choosing the "POOL
                // TYPE" label sends an empty poolType.
                if(poolType.equalsIgnoreCase("POOL TYPE"))
                    poolType = "";

                // While a fetch is running, only the field changes. The value is still picked up
                // by the next timed refresh, because invokeTableDetails reads the fields when it
                // runs.
                if (!isLoading){
                    isLoading = true;
                    invokeTableDetails();
                }


                // The view parameter here is the selected row, which shadows the fragment's
                // inflated view. Its spinner_textView comes from the row layout used by the
                // spinner adapter.
                TextView selectedTextView = (TextView) view.findViewById(R.id.spinner_textView);
                selectedTextView.setBackground(null);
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
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same flow as the pool-type listener: store the value, blank the placeholder and
                // fetch if idle.
                playerCapacity = players[position];

                if(playerCapacity.equalsIgnoreCase("PLAYERS"))
                    playerCapacity = "";

                if (!isLoading){
                    isLoading = true;
                    invokeTableDetails();
                }

                TextView selectedTextView = (TextView) view.findViewById(R.id.spinner_textView);
                selectedTextView.setBackground(null);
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
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Sets the lower entry bound. "MIN ENTRY" means no lower bound is sent.
                fromPoints = bet_value[position];

                if(fromPoints.equalsIgnoreCase("MIN ENTRY"))
                    fromPoints = "";

                if (!isLoading){
                    isLoading = true;
                    invokeTableDetails();
                }

                TextView selectedTextView = (TextView) view.findViewById(R.id.spinner_textView);
                selectedTextView.setBackground(null);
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
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Sets the upper entry bound. "MAX ENTRY" blanks it.
                toPoints = hide[position];

                if(toPoints.equalsIgnoreCase("MAX ENTRY"))
                    toPoints = "";

                if (!isLoading){
                    isLoading = true;
                    invokeTableDetails();
                }

                TextView selectedTextView = (TextView) view.findViewById(R.id.spinner_textView);
                selectedTextView.setBackground(null);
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

        // Runs on every return to this screen, so the shared flag is false whenever this fragment
        // is resumed.
        Constants.onGameLoby = false;

    }

    @Override
    public void onDestroyView() {
        // Cancels the queued reload before the view goes away. A request already in flight can
        // still finish, but scheduleRefresh will then see a null view and stop.
        reloadHandler.removeCallbacks(reloadRunnable);
        super.onDestroyView();
    }

    /**
     * Works on a new list, so the fetched list is never changed. The branch is chosen by comparing
     * search with the two current spinner selections and with fixed label strings.
     */
    private void filterList(String search) {


        String pool_type = spinner_game_type.getSelectedItem().toString();
        String player_cap = spinner_player.getSelectedItem().toString();

        List<FreePointRummyTableDetail> freePoolummyTableList1 = new ArrayList<>();

        freePoolummyTableList1.clear();

        FreePointRummyTableDetail freePointRummyTableDetail1 = new FreePointRummyTableDetail();
        String joker_type;
        // Turns the pool-type selection into the text that the joker_type filter below compares
        // against. Anything other than the two joker labels maps to "GAME TYPE".
        if (pool_type.equals("JOKER"))
            joker_type = "Joker";
        else if (pool_type.equals("NO JOKER"))
            joker_type = "No Joker";
        else
            joker_type = "GAME TYPE";

        // A header row is added unless both spinners show exactly "GAME TYPE" and "PLAYERS".
        if (pool_type.equals("GAME TYPE") && player_cap.equals("PLAYERS")) {
        } else {
            freePointRummyTableDetail1.table_id = "table_id";
            freePointRummyTableDetail1.table_name = "Table Name";
            freePointRummyTableDetail1.game_type = "Game Type";
            freePointRummyTableDetail1.point_value = "Point Value";
            freePointRummyTableDetail1.min_entry = "Min Entry";
            freePointRummyTableDetail1.status = "Status";
            freePointRummyTableDetail1.player_capacity = "Player Capacity";

            freePointRummyTableDetail1.game = "game";
            freePointRummyTableDetail1.table_type = "table_type";
            freePointRummyTableDetail1.pool = "pool";
            freePointRummyTableDetail1.table_no = "table_no";
            freePointRummyTableDetail1.creared_on = "creared_on";
            freePointRummyTableDetail1.joker_type = "joker_type";
            freePointRummyTableDetail1.table_status = "table_status";
            freePointRummyTableDetail1.updated_on = "updated_on";
            freePoolummyTableList1.add(freePointRummyTableDetail1);
        }

        // With an empty fetched list, the adapter receives only the optional header row.
        if (freePoolummyTableList.size() > 0) {
            // When search matches either current selection, every fetched row is appended
            // unfiltered.
            if (pool_type.equals(search) || player_cap.equals(search)) {

                freePoolummyTableList1.addAll(freePoolummyTableList);

            } else if (search.equals("GAME TYPE")) {
                // Keeps rows whose joker_type exactly equals the mapped label. The comparison is
                // case-sensitive, so "joker" would not match "Joker".
                for (int i = 0; i < freePoolummyTableList.size(); i++) {
                    FreePointRummyTableDetail freePointRummyTableDetail = freePoolummyTableList.get(i);
                    if (freePointRummyTableDetail.joker_type.equals(joker_type)) {
                        freePoolummyTableList1.add(freePointRummyTableDetail);
                    }
                }
            } else if (search.equals("PLAYERS")) {
                // Keeps rows whose player_capacity string exactly equals the selected player text,
                // for example "6".
                for (int i = 0; i < freePoolummyTableList.size(); i++) {
                    FreePointRummyTableDetail freePointRummyTableDetail = freePoolummyTableList.get(i);
                    if (freePointRummyTableDetail.player_capacity.equals(player_cap)) {
                        freePoolummyTableList1.add(freePointRummyTableDetail);
                    }
                }
            } else if (search.equals("BET VALUE")) {
            }
        }
        // The adapter's list is replaced with the filtered copy, while freePoolummyTableList keeps
        // every fetched row.
        mAdapter.updateList(freePoolummyTableList1);
    }
}
