/*
 * Shows a list of free Point Rummy tables fetched from the server and narrowed by four spinners.
 * Choosing a player count, minimum entry or maximum entry stores that choice and requests the
 * table list again. Choosing a game type only re-filters the rows already held, by joker type.
 * Each successful response rebuilds freePointRummyTableList with a label entry first, filters it
 * into the adapter, and schedules another fetch five seconds later. The poll runs only while the
 * fragment's view exists, and onDestroyView cancels it.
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

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link FreePointRummyGameSelectFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FreePointRummyGameSelectFragment extends Fragment implements
        View.OnClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    Spinner spinner_game_type;
    Spinner spinner_player;
    Spinner spinner_bet;
    Spinner spinner_hide;
    SharedPreferences myPreferences;
    /**
     * Index 0 of each spinner array is a placeholder label. The selection handlers turn it into an
     * empty string, so that filter is sent blank.
     */
    String[] game_type = {"GAME TYPE", "JOKER", "NO JOKER"};
    String[] players = {"PLAYERS", "2", "6"};
    String[] bet_value = {"MIN ENTRY", "4", "10", "20", "50", "100", "200", "500", "1000", "2000", "3000", "5000"};
    String[] hide = {"MAX ENTRY", "4", "10", "20", "50", "100", "200", "500", "1000", "2000", "3000", "5000"};


    CustomSpinnerAdaper customSipnnerAdapter;
    Context context;

    /**
     * Holds the last server result with the label entry at index 0. invokeTableDetails replaces
     * its contents, and filterList reads it without changing it.
     */
    List<FreePointRummyTableDetail> freePointRummyTableList = new ArrayList<>();
    RecyclerView recyclerView;
    GameTableAdapter mAdapter;
    String user_id;
    /**
     * These are the query values for the next request; an empty string means the user has picked
     * nothing for that filter.
     */
    String playerCapacity = "";
    String fromPoints = "";
    String toPoints = "";
    /**
     * Stops spinner callbacks from starting a second request while one is in flight. It is cleared
     * in both onSuccess and onFailure.
     */
    boolean isLoading = false;
    /**
     * A Handler built with no arguments uses the looper of the thread that constructs the
     * fragment, so each poll runs there.
     */
    private final Handler pollHandler = new Handler();
    /**
     * Polling calls invokeTableDetails directly and does not check or set isLoading, unlike the
     * spinner handlers.
     */
    private final Runnable pollRunnable = new Runnable() {
        public void run() {
            invokeTableDetails();
        }
    };

    private String mParam1;
    private String mParam2;

    public FreePointRummyGameSelectFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment FreePointRummyGameSelectFragment.
     */
    public static FreePointRummyGameSelectFragment newInstance(String param1, String param2) {
        FreePointRummyGameSelectFragment fragment = new FreePointRummyGameSelectFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // The arguments Bundle is kept with the fragment when it is recreated, and onCreate reads
        // these two strings back from it.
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
     * Sends the current filters as query parameters and rebuilds the table list from the JSON
     * "table_details" array. On success it also refreshes the adapter and schedules the next poll;
     * on failure it shows a retry dialog and schedules nothing.
     */
    private void invokeTableDetails() {
        final RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        params.put("gameType", "Point Rummy");
        params.put("fromPoints", fromPoints);
        params.put("toPoints", toPoints);
        params.put("playerCapacity", playerCapacity);
        // gameType, poolType and game are fixed for this screen; only user_id and the three
        // spinner-driven values change between requests.
        params.put("poolType", "");
        params.put("game", "Free Game");

        AsyncHttpClient client = new AsyncHttpClient();
        client.get(Constants.BASE_URL + "get_player_table_details.php", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // The flag is cleared before parsing, so a malformed body still lets the next
                // spinner change start a new request.
                isLoading = false;
                try {
                    // If the body is not a JSON object, the constructor throws before the clear
                    // below runs. The previous list then stays as it was, and no poll is
                    // scheduled.
                    JSONObject jsonObject = new JSONObject(new String(responseBody));
                    // optJSONArray returns null when the key is missing or is not an array. The
                    // loop guard then leaves a list holding only the label entry.
                    JSONArray array = jsonObject.optJSONArray("table_details");
                    freePointRummyTableList.clear();

                    // This label entry always sits at index 0 and holds fixed text instead of
                    // table data. Its joker_type is "joker_type", so the game-type filter in
                    // filterList never keeps it.
                    FreePointRummyTableDetail freePointRummyTableDetail = new FreePointRummyTableDetail();
                    freePointRummyTableDetail.table_id = "table_id";
                    freePointRummyTableDetail.table_name = "Table Name";
                    freePointRummyTableDetail.game_type = "Game Type";
                    freePointRummyTableDetail.point_value = "Point Value";
                    freePointRummyTableDetail.min_entry = "Min Entry";
                    freePointRummyTableDetail.status = "Status";
                    freePointRummyTableDetail.player_capacity = "Player Capacity";
                    freePointRummyTableDetail.game = "game";
                    freePointRummyTableDetail.table_type = "table_type";
                    freePointRummyTableDetail.pool = "pool";
                    freePointRummyTableDetail.table_no = "table_no";
                    freePointRummyTableDetail.creared_on = "creared_on";
                    freePointRummyTableDetail.joker_type = "joker_type";
                    freePointRummyTableDetail.table_status = "table_status";
                    freePointRummyTableDetail.updated_on = "updated_on";
                    freePointRummyTableList.add(freePointRummyTableDetail);

                    for (int i = 0; array != null && i < array.length(); i++) {
                        FreePointRummyTableDetail freePointRummyTableDetail1 = new FreePointRummyTableDetail();
                        JSONObject object = array.optJSONObject(i);
                        freePointRummyTableDetail1.table_id = object.optString("table_id");
                        freePointRummyTableDetail1.table_name = object.optString("table_name");
                        freePointRummyTableDetail1.game_type = object.optString("game_type");
                        freePointRummyTableDetail1.point_value = object.optString("point_value");
                        freePointRummyTableDetail1.min_entry = object.optString("min_entry");
                        freePointRummyTableDetail1.status = object.optString("status");
                        freePointRummyTableDetail1.player_capacity = object.optString("player_capacity");
                        freePointRummyTableDetail1.game = object.optString("game");
                        freePointRummyTableDetail1.table_type = object.optString("table_type");
                        freePointRummyTableDetail1.pool = object.optString("pool");
                        freePointRummyTableDetail1.table_no = object.optString("table_no");
                        freePointRummyTableDetail1.creared_on = object.optString("creared_on");
                        freePointRummyTableDetail1.joker_type = object.optString("joker_type");
                        freePointRummyTableDetail1.table_status = object.optString("table_status");
                        freePointRummyTableDetail1.updated_on = object.optString("updated_on");
                        // Only server rows get join_player_count and user_id; the label entry
                        // never sets these two fields.
                        freePointRummyTableDetail1.join_player_count = object.optString("join_player_count");
                        freePointRummyTableDetail1.user_id = object.optString("user_id");

                        freePointRummyTableList.add(freePointRummyTableDetail1);
                    }
                    //Adapter
                    mAdapter = new GameTableAdapter(context, freePointRummyTableList);
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    recyclerView.setAdapter(mAdapter);
                    // Reapplies the current game-type choice to the fresh data, because the server
                    // request carries no joker filter.
                    filterList("GAME TYPE");
                    // Polling continues only after a successful response. Once a request fails, no
                    // further poll is queued until a spinner-triggered fetch succeeds again.
                    scheduleRefresh();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                isLoading = false;
                // getActivity is null once the fragment is detached, so the dialog is skipped when
                // the response arrives too late.
                if (getActivity() != null)
                    Utility.callDialog("Sorry, try again.", context);
            }
        });
    }

    public void scheduleRefresh() {
        // Dropping any pending callback first keeps at most one poll queued, even when a spinner
        // fetch and a poll both finish.
        pollHandler.removeCallbacks(pollRunnable);
        // getView is null after onDestroyView, so a response that arrives after the view is gone
        // does not restart polling.
        if (getView() != null) {
            pollHandler.postDelayed(pollRunnable, 5000);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_free_point_rummy_game_select, container, false);
        // This view context is used for the adapters, the preferences lookup and the error dialog.
        context = view.getContext();
        //Adapter
        mAdapter = new GameTableAdapter(context, freePointRummyTableList);
        spinner_game_type = (Spinner) view.findViewById(R.id.spinner_free_point_rummy_game_type);
        spinner_player = (Spinner) view.findViewById(R.id.spinner_free_point_rummy_players);
        spinner_bet = (Spinner) view.findViewById(R.id.spinner_free_point_rummy_bet);
        spinner_hide = (Spinner) view.findViewById(R.id.spinner_free_point_rummy_hide);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);

        myPreferences = context.getSharedPreferences("RummyStoreLogin", Context.MODE_PRIVATE);
        // The user id is read from the "RummyStoreLogin" preferences, defaults to an empty string
        // when absent, and is sent with every request.
        user_id = myPreferences.getString("USERID", "");

        customSipnnerAdapter = new CustomSpinnerAdaper(getContext(), game_type);
        spinner_game_type.setAdapter(customSipnnerAdapter);
        // SRC_ATOP tints the spinner's background drawable white, which also tints its dropdown
        // arrow.
        spinner_game_type.getBackground().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        spinner_game_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // A game-type change sends no request; it only re-filters freePointRummyTableList
                // on the client.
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
                // For example, picking position 2 gives "6". Position 0 gives "PLAYERS", which is
                // blanked to "" so no capacity filter is sent.
                playerCapacity = players[i];
                if (playerCapacity.equalsIgnoreCase("PLAYERS")) {
                    playerCapacity = "";
                }
                // When a request is already running, this selection is only stored in
                // playerCapacity. It is sent with the next request, whether that comes from a
                // later spinner change or from the poll.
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
                // For example, choosing "50" sends fromPoints=50. The "MIN ENTRY" placeholder
                // sends an empty value.
                fromPoints = bet_value[i];
                if (fromPoints.equalsIgnoreCase("MIN ENTRY")) {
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

        customSipnnerAdapter = new CustomSpinnerAdaper(getContext(), hide);
        spinner_hide.setAdapter(customSipnnerAdapter);
        spinner_hide.getBackground().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        spinner_hide.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The "MAX ENTRY" spinner sets the upper bound of the entry range the same way as
                // fromPoints, sending "" for its placeholder.
                toPoints = hide[i];
                if (toPoints.equalsIgnoreCase("MAX ENTRY")) {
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

    @Override
    public void onResume() {
        super.onResume();
        // Constants.onGameLoby is a shared static flag, set to false every time this fragment
        // resumes.
        Constants.onGameLoby = false;
    }

    @Override
    public void onDestroyView() {
        // Cancelling here keeps a queued poll from touching spinners and the RecyclerView after
        // their views are released.
        pollHandler.removeCallbacks(pollRunnable);
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    /**
     * Builds a new list from freePointRummyTableList based on the spinner selections and hands it
     * to mAdapter. Within this class the only argument ever passed is "GAME TYPE".
     */
    private void filterList(String sort) {
        String selectedItem1 = spinner_game_type.getSelectedItem().toString();
        String selectedItem2 = spinner_player.getSelectedItem().toString();

        List<FreePointRummyTableDetail> sortedList = new ArrayList<>();
        sortedList.clear();
        FreePointRummyTableDetail rummyTableDetail = new FreePointRummyTableDetail();
        // Spinner labels are mapped to the text the server puts in joker_type. Anything else,
        // including the placeholder, becomes "GAME TYPE", meaning no game-type filter.
        if (selectedItem1.equals("JOKER")) {
            selectedItem1 = "Joker";
        } else if (selectedItem1.equals("NO JOKER")) {
            selectedItem1 = "No Joker";
        } else {
            selectedItem1 = "GAME TYPE";
        }

        // A label entry is added first whenever either spinner holds a real choice.
        if (!selectedItem1.equals("GAME TYPE") || !selectedItem2.equals("PLAYERS")) {
            rummyTableDetail.table_id = "table_id";
            rummyTableDetail.table_name = "Table Name";
            rummyTableDetail.game_type = "Game Type";
            rummyTableDetail.point_value = "Point Value";
            rummyTableDetail.min_entry = "Min Entry";
            rummyTableDetail.status = "Status";
            rummyTableDetail.player_capacity = "Player Capacity";
            rummyTableDetail.game = "game";
            rummyTableDetail.table_type = "table_type";
            rummyTableDetail.pool = "pool";
            rummyTableDetail.table_no = "table_no";
            rummyTableDetail.creared_on = "creared_on";
            rummyTableDetail.joker_type = "joker_type";
            rummyTableDetail.table_status = "table_status";
            rummyTableDetail.updated_on = "updated_on";

            sortedList.add(rummyTableDetail);
        }
        if (freePointRummyTableList.size() > 0) {
            // With sort "GAME TYPE", this branch is taken when no game type is chosen, and the
            // whole list, label entry included, is copied. For example, with "NO JOKER" chosen,
            // the else branch keeps only rows whose joker_type is "No Joker", after the label
            // entry added above.
            if (selectedItem1.equals(sort) || selectedItem2.equals(sort)) {
                sortedList.addAll(freePointRummyTableList);
            } else {
                if (sort.equals("GAME TYPE")) {
                    for (int i = 0; i < freePointRummyTableList.size(); i++) {
                        FreePointRummyTableDetail freePointRummyTableDetail = freePointRummyTableList.get(i);
                        if (freePointRummyTableDetail.joker_type.equals(selectedItem1)) {
                            sortedList.add(freePointRummyTableDetail);
                        }
                    }
                } else {
                    // This branch is reached only for sort values other than "GAME TYPE". The
                    // player count is otherwise applied on the server through playerCapacity.
                    if (sort.equals("PLAYERS")) {
                        for (int i = 0; i < freePointRummyTableList.size(); i++) {
                            FreePointRummyTableDetail freePointRummyTableDetail = freePointRummyTableList.get(i);
                            if (freePointRummyTableDetail.player_capacity.equals(selectedItem2)) {
                                sortedList.add(freePointRummyTableDetail);
                            }
                        }
                    } else {
                        if (sort.equals("BET VALUE")) {

                        } else {

                        }
                    }
                }
            }
        }

        // The adapter receives a new list object each time, so later changes to
        // freePointRummyTableList do not alter what is displayed.
        mAdapter.updateList(sortedList);

    }

}
