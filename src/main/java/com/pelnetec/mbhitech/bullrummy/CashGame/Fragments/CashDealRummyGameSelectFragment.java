/*
 * Shows the cash Deal Rummy tables and keeps the list current. onCreateView reads the stored user
 * id and wires four spinners. The players, min-entry and max-entry spinners store a filter value
 * and call invokeTableDetails. That method fetches tables with those values, rebuilds
 * cashPointRummyTableList with a label row at index 0, and schedules another fetch five seconds
 * later. The game-type spinner only filters locally through filterList, which hands a filtered
 * copy to the adapter. isLoading stops spinner changes from starting a second request while one is
 * outstanding, and the pending refresh is cancelled when the view is destroyed.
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

public class CashDealRummyGameSelectFragment extends Fragment {

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    Context context;
    SharedPreferences myPreferences;
    String user_id;

    RecyclerView recyclerView;
    GameTableAdapter mAdapter;
    Spinner spinner_game_type, spinner_player, spinner_bet, spinner_hide;
    CustomSpinnerAdaper customSipnnerAdapter;
    /**
     * Each filter array has a placeholder label at position 0. The listeners turn that label into
     * an empty string, so the placeholder text is never sent as a filter value.
     */
    String[] game_type = {"GAME TYPE", "JOKER", "NO JOKER",};
    String[] players = {"PLAYERS", "2", "6"};
    /**
     * bet_value feeds fromPoints and hide feeds toPoints, and both use the same steps; for
     * example, picking "50" and "500" sends fromPoints=50 and toPoints=500.
     */
    String[] bet_value = {"MIN ENTRY", "4", "10", "20", "50", "100", "200", "500", "1000", "2000", "3000", "5000"};
    String[] hide = {"MAX ENTRY", "4", "10", "20", "50", "100", "200", "500", "1000", "2000", "3000", "5000"};

    /**
     * Rebuilt on each successful fetch, with a label row at index 0 followed by the server's
     * tables; filterList reads it but never changes it.
     */
    List<CashPointRummyTableDetail> cashPointRummyTableList = new ArrayList<>();
    /**
     * Current server filter values, where "" means the placeholder is chosen. Spinners update
     * these even while a request is in flight, so the next scheduled refresh sends the latest
     * values.
     */
    String playerCapacity = "";
    String fromPoints = "";
    String toPoints = "";

    public CashDealRummyGameSelectFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the two strings in the argument bundle, which the framework keeps when it recreates
     * the fragment, rather than in fields.
     */
    public static CashDealRummyGameSelectFragment newInstance(String param1, String param2) {
        CashDealRummyGameSelectFragment fragment = new CashDealRummyGameSelectFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override   //  same as  on create activity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the empty constructor without
        // newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Set by the spinner listeners before they start a fetch and cleared in onSuccess and
     * onFailure. The scheduled refresh calls invokeTableDetails directly and does not touch it.
     */
    boolean isLoading = false;

    /**
     * Sends a GET with the user id, fixed "Deal Rummy" and "Cash Game" labels, an empty poolType
     * and the three current filter fields.
     */
    private void invokeTableDetails() {
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        params.put("gameType", "Deal Rummy");
        params.put("fromPoints", fromPoints);
        params.put("toPoints", toPoints);
        params.put("playerCapacity", playerCapacity);
        params.put("poolType", "");
        params.put("game", "Cash Game");
        AsyncHttpClient queryClient = new AsyncHttpClient();
        String baseUrl = Constants.BASE_URL + "get_player_table_details.php";

        queryClient.get(baseUrl, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                // Cleared before anything else, so an early return or a parse error still lets the
                // next spinner change start a request.
                isLoading = false;
                // Without a view, recyclerView and the spinners belong to a destroyed layout.
                // Returning here also skips scheduleRefresh, so polling stops.
                if (getView() == null) return;
                try {
                    String jsonResponse = new String(bytes);
                    JSONObject jsonObject = new JSONObject(jsonResponse);
                    // optJSONArray returns null when the key is missing or is not an array. The
                    // loop condition then skips every entry, leaving only the label row.
                    JSONArray jsonArray = jsonObject.optJSONArray("table_details");
                    // Cleared before refilling so that repeated refreshes do not pile up copies of
                    // the same tables.
                    cashPointRummyTableList.clear();

                    // Label row with column titles at index 0; its join_player_count and user_id
                    // stay null.
                    CashPointRummyTableDetail cashPointRummyTableDetail1 = new CashPointRummyTableDetail();
                    cashPointRummyTableDetail1.table_id = "table_id";
                    cashPointRummyTableDetail1.table_name = "Table Name";
                    cashPointRummyTableDetail1.game_type = "Deal Rummy";
                    cashPointRummyTableDetail1.point_value = "Point Value";
                    cashPointRummyTableDetail1.min_entry = "Min Entry";
                    cashPointRummyTableDetail1.status = "Status";
                    cashPointRummyTableDetail1.player_capacity = "Player Capacity";
                    cashPointRummyTableDetail1.game = "game";
                    cashPointRummyTableDetail1.table_type = "table_type";
                    cashPointRummyTableDetail1.pool = "pool";
                    cashPointRummyTableDetail1.table_no = "table_no";
                    cashPointRummyTableDetail1.creared_on = "creared_on";
                    cashPointRummyTableDetail1.joker_type = "joker_type";
                    cashPointRummyTableDetail1.table_status = "table_status";
                    cashPointRummyTableDetail1.updated_on = "updated_on";
                    cashPointRummyTableList.add(cashPointRummyTableDetail1);

                    // Each element is copied field by field. optString returns "" for a missing
                    // key, so filterList's equals calls on these fields get strings.
                    for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                        CashPointRummyTableDetail cashPointRummyTableDetail = new CashPointRummyTableDetail();
                        JSONObject jsonObject1 = jsonArray.optJSONObject(i);
                        cashPointRummyTableDetail.table_id = jsonObject1.optString("table_id");
                        cashPointRummyTableDetail.table_name = jsonObject1.optString("table_name");
                        cashPointRummyTableDetail.game_type = jsonObject1.optString("game_type");
                        cashPointRummyTableDetail.point_value = jsonObject1.optString("point_value");
                        cashPointRummyTableDetail.min_entry = jsonObject1.optString("min_entry");
                        cashPointRummyTableDetail.status = jsonObject1.optString("status");
                        cashPointRummyTableDetail.player_capacity = jsonObject1.optString("player_capacity");
                        cashPointRummyTableDetail.game = jsonObject1.optString("game");
                        cashPointRummyTableDetail.table_type = jsonObject1.optString("table_type");
                        cashPointRummyTableDetail.pool = jsonObject1.optString("pool");
                        cashPointRummyTableDetail.table_no = jsonObject1.optString("table_no");
                        cashPointRummyTableDetail.creared_on = jsonObject1.optString("creared_on");
                        cashPointRummyTableDetail.joker_type = jsonObject1.optString("joker_type");
                        cashPointRummyTableDetail.table_status = jsonObject1.optString("table_status");
                        cashPointRummyTableDetail.updated_on = jsonObject1.optString("updated_on");
                        cashPointRummyTableDetail.join_player_count = jsonObject1.optString("join_player_count");
                        cashPointRummyTableDetail.user_id = jsonObject1.optString("user_id");
                        cashPointRummyTableList.add(cashPointRummyTableDetail);
                    }
                    // A new adapter over the full list replaces the one built in onCreateView. The
                    // RecyclerView gets its layout manager and adapter only here.
                    mAdapter = new GameTableAdapter(context, cashPointRummyTableList);
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    recyclerView.setAdapter(mAdapter);
                    // The new adapter shows the unfiltered list, so a chosen game type is applied
                    // again; at position 0 the full list stays.
                    if (spinner_game_type.getSelectedItemPosition() != 0) filterList("GAME TYPE");
                    // Polling continues only after a successful parse; a JSONException goes to the
                    // catch without rescheduling.
                    scheduleRefresh();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                // The dialog is shown only while attached. No refresh is scheduled here, so
                // polling waits for the next spinner-triggered fetch.
                isLoading = false;
                if (getActivity() != null) {
                    Utility.callDialog("Sorry, try again.", context);
                }
            }
        });
    }

    // reloads the table list after 5 seconds
    private final Handler handler = new Handler();

    /**
     * Pending callbacks are removed first, so at most one refresh is queued; if a spinner fetch
     * and a timed fetch both succeed, the second call replaces the first timer.
     */
    public void scheduleRefresh() {
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs on the handler's thread and skips the isLoading check.
                invokeTableDetails();
            }
        }, 5000);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment  -- inflater layout  with fragment
        View view = inflater.inflate(R.layout.fragment_cash_deal_rummy_game_select, container, false);
        // This context is later used for the adapters, the preferences lookup and the failure
        // dialog.
        context = view.getContext();

        // Built here so that filterList's mAdapter.updateList has an adapter even if the game-type
        // spinner fires before the first fetch succeeds.
        mAdapter = new GameTableAdapter(context, cashPointRummyTableList);
        recyclerView = view.findViewById(R.id.recyclerView);

        myPreferences = context.getSharedPreferences("RummyStoreLogin", Context.MODE_PRIVATE); // login preference, key "USERID" holds the user id
        // Falls back to "" when no id is stored, and that value is sent unchanged as user_id.
        user_id = myPreferences.getString("USERID", "");

        spinner_game_type = (Spinner) view.findViewById(R.id.spinner_cash_deal_rummy_game_type);
        spinner_player = (Spinner) view.findViewById(R.id.spinner_cash_deal_rummy_players);
        spinner_bet = (Spinner) view.findViewById(R.id.spinner_cash_deal_rummy_bet);
        spinner_hide = (Spinner) view.findViewById(R.id.spinner_cash_deal_rummy_hide);

        // game type filter
        customSipnnerAdapter = new CustomSpinnerAdaper(getContext(), game_type);
        spinner_game_type.setAdapter(customSipnnerAdapter);
        // Tints the spinner's background drawable white.
        spinner_game_type.getBackground().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

        spinner_game_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Game-type changes never reach the server; they only filter the list already
                // loaded.
                filterList("GAME TYPE");
                ((TextView) view.findViewById(R.id.spinner_textView)).setBackground(null);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // player filter

        customSipnnerAdapter = new CustomSpinnerAdaper(getContext(), players);
        spinner_player.setAdapter(customSipnnerAdapter);
        spinner_player.getBackground().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

        spinner_player.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same array the adapter was built from, so this is the label
                // shown, such as "6".
                playerCapacity = players[position];
                if (playerCapacity.equalsIgnoreCase("PLAYERS"))
                    playerCapacity = "";
                // While a request is outstanding no new one starts; the stored playerCapacity is
                // sent with the next refresh.
                if (!isLoading) {
                    isLoading = true;
                    invokeTableDetails();
                }
                ((TextView) view.findViewById(R.id.spinner_textView)).setBackground(null);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // bet value filter

        customSipnnerAdapter = new CustomSpinnerAdaper(getContext(), bet_value);
        spinner_bet.setAdapter(customSipnnerAdapter);
        spinner_bet.getBackground().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        spinner_bet.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // "MIN ENTRY" at position 0 becomes "", so the fetch carries no lower bound value.
                fromPoints = bet_value[position];
                if (fromPoints.equalsIgnoreCase("MIN ENTRY"))
                    fromPoints = "";
                if (!isLoading) {
                    isLoading = true;
                    invokeTableDetails();
                }
                ((TextView) view.findViewById(R.id.spinner_textView)).setBackground(null);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // hide values filter
        customSipnnerAdapter = new CustomSpinnerAdaper(getContext(), hide);
        spinner_hide.setAdapter(customSipnnerAdapter);
        spinner_hide.getBackground().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

        spinner_hide.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // As with the bet spinner, the "MAX ENTRY" placeholder becomes an empty toPoints.
                toPoints = hide[position];
                if (toPoints.equalsIgnoreCase("MAX ENTRY"))
                    toPoints = "";
                if (!isLoading) {
                    isLoading = true;
                    invokeTableDetails();
                }
                ((TextView) view.findViewById(R.id.spinner_textView)).setBackground(null);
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
        // Clears the shared lobby flag each time this fragment resumes.
        Constants.onGameLoby = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the queued refresh. A request already in flight is handled by the getView check
        // in onSuccess.
        handler.removeCallbacksAndMessages(null);
    }

    // for Spinner Filter adapter
    private void filterList(String position) {  // position: name of the filter that changed
        String selected_game_type = spinner_game_type.getSelectedItem().toString();
        String selected_player_capacity = spinner_player.getSelectedItem().toString();
        List<CashPointRummyTableDetail> temp = new ArrayList();
        temp.clear();

        CashPointRummyTableDetail cashPointRummyTableDetail1 = new CashPointRummyTableDetail();
        // Maps the spinner labels to the joker_type values the server returns. Any other label,
        // including the placeholder, becomes "GAME TYPE", which makes the later check take the
        // copy-all branch.
        if (selected_game_type.equals("JOKER")) {
            selected_game_type = "Joker";
        } else if (selected_game_type.equals("NO JOKER")) {
            selected_game_type = "No Joker";
        } else
            selected_game_type = "GAME TYPE";

        // A fresh label row is added unless both spinners show their placeholders. In that case
        // addAll copies the list's own label row from index 0 instead.
        if (!(selected_game_type.equals("GAME TYPE") && selected_player_capacity.equals("PLAYERS"))) {
            cashPointRummyTableDetail1.table_id = "table_id";
            cashPointRummyTableDetail1.table_name = "Table Name";
            cashPointRummyTableDetail1.game_type = "Game Type";
            cashPointRummyTableDetail1.point_value = "Point Value";
            cashPointRummyTableDetail1.min_entry = "Min Entry";
            cashPointRummyTableDetail1.status = "Status";
            cashPointRummyTableDetail1.player_capacity = "Player Capacity";
            cashPointRummyTableDetail1.game = "game";
            cashPointRummyTableDetail1.table_type = "table_type";
            cashPointRummyTableDetail1.pool = "pool";
            cashPointRummyTableDetail1.table_no = "table_no";
            cashPointRummyTableDetail1.creared_on = "creared_on";
            cashPointRummyTableDetail1.joker_type = "joker_type";
            cashPointRummyTableDetail1.table_status = "table_status";
            cashPointRummyTableDetail1.updated_on = "updated_on";
            temp.add(cashPointRummyTableDetail1);
        }
        if (cashPointRummyTableList.size() > 0) {
            // With the game-type placeholder chosen, selected_game_type equals "GAME TYPE" and the
            // whole list is copied unfiltered.
            if (selected_game_type.equals(position) || selected_player_capacity.equals(position)) {
                temp.addAll(cashPointRummyTableList);
            } else if (position.equals("GAME TYPE")) {
                // Example: "JOKER" chosen and the list holds a label row plus tables with
                // joker_type "Joker", "No Joker" and "Joker". temp ends up with the new label row
                // plus the first and third tables, and the list's own label row is dropped because
                // its joker_type is "joker_type".
                for (int i = 0; i < cashPointRummyTableList.size(); i++) {
                    cashPointRummyTableDetail1 = cashPointRummyTableList.get(i);
                    if (cashPointRummyTableDetail1.joker_type.equals(selected_game_type))
                        temp.add(cashPointRummyTableDetail1);
                }
            } else if (position.equals("PLAYERS")) {
                // Keeps tables whose player_capacity text equals the chosen label, such as "2".
                for (int i = 0; i < cashPointRummyTableList.size(); i++) {
                    cashPointRummyTableDetail1 = cashPointRummyTableList.get(i);
                    if (cashPointRummyTableDetail1.player_capacity.equals(selected_player_capacity))
                        temp.add(cashPointRummyTableDetail1);
                }
            }
        }
        // The adapter shows temp, while cashPointRummyTableList stays complete, so the next filter
        // starts again from every loaded table.
        mAdapter.updateList(temp);
    }
}
