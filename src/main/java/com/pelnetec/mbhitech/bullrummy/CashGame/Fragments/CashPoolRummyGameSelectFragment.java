/*
 * Shows the pool rummy cash tables that the server returns for four spinner filters: pool type,
 * player count, minimum entry and maximum entry. Each spinner selection stores its value in a
 * filter field and calls invokeTableDetails unless a request is already running. A successful
 * response rebuilds the shared list with a header row first, attaches a new adapter and schedules
 * another fetch five seconds later. This repeats while the fragment's view exists, and
 * onDestroyView cancels any pending run. The filter fields, isLoading and cashPoolRummyTableList
 * are shared by the listeners, the HTTP callbacks and the refresh runnable.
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
 * One list instance is kept for the fragment's lifetime and is cleared and refilled in place, so
 * every adapter built over it sees the same object.
 */
public class CashPoolRummyGameSelectFragment extends Fragment {


    Context context;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    RecyclerView recyclerView;
    GameTableAdapter mAdapter;

    Spinner spinner_game_type, spinner_player, spinner_bet, spinner_hide;
    CustomSpinnerAdaper customSipnnerAdapter;
    /**
     * Position 0 of each array is a placeholder label that the listeners turn into an empty
     * string; other entries are sent as written, so choosing "50" in the min entry spinner sends
     * fromPoints=50.
     */
    String[] game_type = new String[]{"POOL TYPE", "101 Pools", "201 Pools"};
    String[] players = new String[]{"PLAYERS", "2", "6"};
    String[] bet_value = new String[]{"MIN ENTRY", "4", "10", "20", "50", "100", "200", "500", "1000", "2000", "3000", "5000"};
    /**
     * Supplies toPoints, the upper entry bound, using the same values as bet_value.
     */
    String[] hide = new String[]{"MAX ENTRY", "4", "10", "20", "50", "100", "200", "500", "1000", "2000", "3000", "5000"};

    SharedPreferences myPreferences;

    /**
     * After a successful response, index 0 holds a header row whose fields are column captions,
     * and each later entry is one server table.
     */
    List<CashPointRummyTableDetail> cashPoolRummyTableList = new ArrayList<>();

    String user_id;

    /**
     * Empty until a spinner picks a real entry; all four are sent with every request, refreshes
     * included.
     */
    String playerCapacity = "", fromPoints = "", toPoints = "", poolType = "";

    /**
     * Set before a spinner-triggered request and cleared in both callbacks; while it is true, a
     * selection still updates its filter field but starts no request, so the change is picked up
     * by the next fetch.
     */
    boolean isLoading = false;

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment.
     */
    private final Handler refreshHandler = new Handler();

    /**
     * Each run issues a fresh request, and only a successful response schedules the next run, so
     * polling stops after a failure or a parse error.
     */
    private final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            invokeTableDetails();
        }
    };

    public CashPoolRummyGameSelectFragment() {
        // Required empty public constructor
    }


    /**
     * Stores both strings in the arguments Bundle, which onCreate reads back into mParam1 and
     * mParam2.
     */
    public static CashPoolRummyGameSelectFragment newInstance(String param1, String param2) {
        CashPoolRummyGameSelectFragment fragment = new CashPoolRummyGameSelectFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the empty constructor instead of
        // newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    /**
     * Sends a GET with the user id, the four filter fields and the fixed values "Pool Rummy" and
     * "Cash Game". A success rebuilds the list and schedules a refresh, and a failure shows a
     * retry dialog.
     */
    private void invokeTableDetails() {

        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        params.put("gameType", "Pool Rummy");
        params.put("fromPoints", fromPoints);
        params.put("toPoints", toPoints);
        params.put("playerCapacity", playerCapacity);
        params.put("poolType", poolType);
        params.put("game", "Cash Game");

        AsyncHttpClient client = new AsyncHttpClient();

        client.get(Constants.BASE_URL + "get_player_table_details.php", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                // Cleared before parsing, so a malformed body cannot leave later spinner
                // selections blocked.
                isLoading = false;
                try {
                    // Decodes the body with the platform default charset.
                    String resposne = new String(response);

                    JSONObject object = new JSONObject(resposne);

                    // optJSONArray gives null when the key is absent or not an array; the loop
                    // condition below then adds no rows, leaving only the header row.
                    JSONArray table_detailArray = object.optJSONArray("table_details");
                    // Clearing before adding the header keeps repeated refreshes from piling up
                    // rows.
                    cashPoolRummyTableList.clear();

                    // Header row shown at the top of the table list
                    CashPointRummyTableDetail cashPointRummyTableDetail = new CashPointRummyTableDetail();
                    cashPointRummyTableDetail.table_id = "table_id";
                    cashPointRummyTableDetail.table_name = "Table Name";
                    cashPointRummyTableDetail.game_type = "Game Type";
                    // The "Pool Type" caption is placed in point_value, so that field carries this
                    // column's caption in the header row.
                    cashPointRummyTableDetail.point_value = "Pool Type";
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

                    cashPoolRummyTableList.add(cashPointRummyTableDetail);

                    // optString returns an empty string for any missing key, so absent fields show
                    // as blank rather than failing.
                    for (int i = 0; table_detailArray != null && i < table_detailArray.length(); i++) {
                        CashPointRummyTableDetail cashPointRummyTableDetail1 = new CashPointRummyTableDetail();
                        JSONObject jsonObject = table_detailArray.optJSONObject(i);

                        cashPointRummyTableDetail1.table_id = jsonObject.optString("table_id");
                        cashPointRummyTableDetail1.table_name = jsonObject.optString("table_name");
                        cashPointRummyTableDetail1.game_type = jsonObject.optString("game_type");
                        cashPointRummyTableDetail1.point_value = jsonObject.optString("point_value");
                        cashPointRummyTableDetail1.min_entry = jsonObject.optString("min_entry");
                        cashPointRummyTableDetail1.status = jsonObject.optString("status");
                        cashPointRummyTableDetail1.player_capacity = jsonObject.optString("player_capacity");
                        cashPointRummyTableDetail1.game = jsonObject.optString("game");
                        cashPointRummyTableDetail1.table_type = jsonObject.optString("table_type");
                        cashPointRummyTableDetail1.pool = jsonObject.optString("pool");
                        cashPointRummyTableDetail1.table_no = jsonObject.optString("table_no");
                        cashPointRummyTableDetail1.creared_on = jsonObject.optString("creared_on");
                        cashPointRummyTableDetail1.joker_type = jsonObject.optString("joker_type");
                        cashPointRummyTableDetail1.table_status = jsonObject.optString("table_status");
                        cashPointRummyTableDetail1.updated_on = jsonObject.optString("updated_on");
                        // Only data rows set join_player_count and user_id; the header row leaves
                        // them unset.
                        cashPointRummyTableDetail1.join_player_count = jsonObject.optString("join_player_count");
                        cashPointRummyTableDetail1.user_id = jsonObject.optString("user_id");

                        cashPoolRummyTableList.add(cashPointRummyTableDetail1);
                    }

                    // A new adapter and layout manager are installed on every successful response,
                    // replacing the ones from earlier fetches.
                    mAdapter = new GameTableAdapter(context, cashPoolRummyTableList);
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    recyclerView.setAdapter(mAdapter);

                    // Reached only after parsing succeeds; the JSONException can only come from
                    // the JSONObject constructor, so on a bad body the list and adapter keep their
                    // previous contents and no refresh is scheduled.
                    scheduleRefresh();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                isLoading = false;
                // The dialog appears only while the fragment is attached; no refresh is scheduled
                // after a failure.
                if (getActivity() != null) {
                    Utility.callDialog("Sorry, try again.", context);
                }
            }
        });

    }

    // Refreshes the table list again after five seconds
    public void scheduleRefresh() {
        // getView is null before the view is created and after it is destroyed, so a response
        // arriving late does not restart polling.
        if (getView() == null) return;
        // Removing first keeps at most one pending refresh, even if responses overlap.
        refreshHandler.removeCallbacks(refreshRunnable);
        refreshHandler.postDelayed(refreshRunnable, 5000);
    }

    @Override
    public void onDestroyView() {
        // Cancels the pending refresh before teardown; a request already in flight can still
        // complete, and the getView check in scheduleRefresh stops it from rescheduling.
        refreshHandler.removeCallbacks(refreshRunnable);
        super.onDestroyView();
    }

    /**
     * Inflates the layout, reads the user id, and wires the four spinners, each with its own
     * adapter, white tint and listener. The adapter built here is not attached; the RecyclerView
     * first gets an adapter after a successful fetch.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cash_pool_rummy_game_select, container, false);
        // The view's context is used for the preferences, the adapters and the failure dialog.
        context = view.getContext();
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        mAdapter = new GameTableAdapter(context, cashPoolRummyTableList);
        spinner_game_type = (Spinner) view.findViewById(R.id.spinner_cash_pool_rummy_game_type);
        spinner_player = (Spinner) view.findViewById(R.id.spinner_cash_pool_rummy_players);
        spinner_bet = (Spinner) view.findViewById(R.id.spinner_cash_pool_rummy_bet);
        spinner_hide = (Spinner) view.findViewById(R.id.spinner_cash_pool_rummy_hide);

        // A missing "USERID" entry yields an empty string, which is sent as the user_id parameter.
        myPreferences = context.getSharedPreferences("RummyStoreLogin", context.MODE_PRIVATE);

        user_id = myPreferences.getString("USERID", "");

        customSipnnerAdapter = new CustomSpinnerAdaper(getContext(), game_type);
        spinner_game_type.setAdapter(customSipnnerAdapter);
        // SRC_ATOP tints the spinner background, including its arrow, white.
        spinner_game_type.getBackground().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        spinner_game_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // i indexes game_type, which is in the same order as this spinner's adapter.
                poolType = game_type[i];
                if (poolType.equalsIgnoreCase("POOL TYPE"))
                    poolType = "";
                // A Spinner reports its initial selection, so the first listener to fire starts
                // the opening fetch, and the others skip it while isLoading is true.
                if (!isLoading) {
                    isLoading = true;
                    invokeTableDetails();
                }
                // The view parameter is the selected item's view; its spinner_textView background
                // is cleared.
                TextView textView = (TextView) view.findViewById(R.id.spinner_textView);
                textView.setBackground(null);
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
                // Picking "6" sends playerCapacity=6; "PLAYERS" sends it empty.
                playerCapacity = players[i];
                if (playerCapacity.equalsIgnoreCase("PLAYERS"))
                    playerCapacity = "";
                if (!isLoading) {
                    isLoading = true;
                    invokeTableDetails();
                }

                TextView textView = (TextView) view.findViewById(R.id.spinner_textView);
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

                // Picking "MIN ENTRY" clears the lower bound; picking "100" sends fromPoints=100.
                fromPoints = bet_value[i];
                if (fromPoints.equalsIgnoreCase("MIN ENTRY"))
                    fromPoints = "";
                if (!isLoading) {
                    isLoading = true;
                    invokeTableDetails();
                }
                TextView textView = (TextView) view.findViewById(R.id.spinner_textView);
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
                // Picking "MAX ENTRY" clears the upper bound; picking "500" sends toPoints=500.
                toPoints = hide[i];

                if (toPoints.equalsIgnoreCase("MAX ENTRY"))
                    toPoints = "";
                if (!isLoading) {
                    isLoading = true;
                    invokeTableDetails();
                }
                TextView textView = (TextView) view.findViewById(R.id.spinner_textView);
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
        // Clears the shared lobby flag every time this fragment resumes.
        Constants.onGameLoby = false;
    }


    /**
     * Builds a new list from the current rows based on the label i and the two spinners'
     * selections, and passes it to the existing adapter through updateList instead of replacing
     * the adapter.
     */
    private void filterList(String i) {

        String spinner_game_type_value = spinner_game_type.getSelectedItem().toString();
        String spinner_player_value = spinner_player.getSelectedItem().toString();

        List<CashPointRummyTableDetail> filteredList = new ArrayList<>();
        filteredList.clear();

        // Maps the selection to the joker_type text used in rows: "JOKER" to "Joker", "NO JOKER"
        // to "No Joker", and anything else keeps "GAME TYPE".
        String spinner_game_type_value1 = "GAME TYPE";
        if (spinner_game_type_value.equals("JOKER"))
            spinner_game_type_value1 = "Joker";
        else if (spinner_game_type_value.equals("NO JOKER"))
            spinner_game_type_value1 = "No Joker";

        CashPointRummyTableDetail cashPointRummyTableDetail = new CashPointRummyTableDetail();

        // A fresh header row is added unless both spinners show their placeholder labels.
        if (!(spinner_game_type_value.equals("GAME TYPE") && spinner_player_value.equals("PLAYERS"))) {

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

            filteredList.add(cashPointRummyTableDetail);
        }

        if (cashPoolRummyTableList.size() > 0) {
            // If either spinner currently shows the label i, all rows are copied unfiltered.
            if (spinner_game_type_value.equals(i) || spinner_player_value.equals(i)) {
                filteredList.addAll(cashPoolRummyTableList);
            } else if (i.equals("GAME TYPE")) {

                for (int j = 0; j < cashPoolRummyTableList.size(); j++) {
                    CashPointRummyTableDetail cashPointRummyTableDetail1 = cashPoolRummyTableList.get(j);

                    // Example: with "JOKER" selected and i of "GAME TYPE", only rows whose
                    // joker_type equals "Joker" are kept.
                    if (cashPointRummyTableDetail1.joker_type.equals(spinner_game_type_value1)) {
                        filteredList.add(cashPointRummyTableDetail1);
                    }
                }
            } else if (i.equals("PLAYERS")) {
                for (int j = 0; j < cashPoolRummyTableList.size(); j++) {
                    CashPointRummyTableDetail cashPointRummyTableDetail1 = cashPoolRummyTableList.get(j);

                    // Compares player_capacity with the spinner text, so "6" keeps only rows whose
                    // capacity is the string "6".
                    if (cashPointRummyTableDetail1.player_capacity.equals(spinner_player_value)) {
                        filteredList.add(cashPointRummyTableDetail1);
                    }
                }
            } else if (i.equals("BET VALUE")) {
            }
        }

        mAdapter.updateList(filteredList);


    }
}
