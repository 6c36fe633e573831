/*
 * Lists the tables the signed-in user has joined that have a running round. onCreateView reads the
 * user id and name from preferences and finds the RecyclerView and the "no data" layout. onResume
 * then calls callJoinedTable each time the fragment resumes, so the list reloads whenever the
 * screen comes back. invokeJoinedTable sends user_id to my_joined_table.php, maps each
 * table_details entry to a FreePointRummyTableDetail, keeps only those whose round_id is not "0",
 * and shows the placeholder when none remain. No progress dialog is shown while loading.
 */
package com.pelnetec.mbhitech.bullrummy.Fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.pelnetec.mbhitech.bullrummy.Adapters.CustomSpinnerAdaper;
import com.pelnetec.mbhitech.bullrummy.Adapters.MyGameFragmentAdapter;
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.FreeGame.FreePointRummyGetterSetter.FreePointRummyTableDetail;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.Myjoingame;
import com.pelnetec.mbhitech.bullrummy.R;
import com.pelnetec.mbhitech.bullrummy.Utility.Utility;

import cz.msebera.android.httpclient.Header;

import io.socket.client.Socket;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyGameFragment extends Fragment {
    private String mParam1;
    private String mParam2;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    SharedPreferences myPreferences;
    CustomSpinnerAdaper customSipnnerAdapter;
    RecyclerView recycleview;
    MyGameFragmentAdapter mAdapter;
    String user_id;
    String user_name;
    Context context;
    RelativeLayout LidatanotFound;
    String[] game_type = {"GAME TYPE", "JOKER", "NO JOKER"};
    String[] players = {"PLAYERS", "2", "6"};
    String[] bet_value = {"BET VALUE", "LOW", "MEDIUM", "HIGH"};
    String[] hide = {"Complete Table", "Two Table"};
    List<Myjoingame> MyjoingameList=new ArrayList<>();
    /**
     * Cleared at the start of each parsed reply and refilled, so it only ever holds the latest
     * response's running tables.
     */
    List<FreePointRummyTableDetail> freePointRummyTableList=new ArrayList<>();
    private Socket mSocket;

    public MyGameFragment() {
    }

    public static MyGameFragment newInstance(String param1, String param2) {
        MyGameFragment fragment = new MyGameFragment();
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
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_my_game1, container, false);
        Constants.is_main_page_visible = false;
        context = rootView.getContext();
        myPreferences = context.getSharedPreferences("RummyStoreLogin", Context.MODE_PRIVATE);
        // A missing key gives an empty string, which is still sent as the user_id parameter.
        user_id = myPreferences.getString("USERID", "");
        user_name = myPreferences.getString("USERNAME", "");
        Log.e("User_id", "USERID:" + user_id);
        Log.e("user_name", "USERNAME::" + user_name);
        recycleview = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        TextView txt_action_join= (TextView) rootView.findViewById(R.id.txt_action_join);
        // Placeholder layout that is shown whenever the reply yields no running tables.
        LidatanotFound = (RelativeLayout) rootView.findViewById(R.id.LidatanotFound);


        return rootView;
    }


    public void onClick(View view) {
        view.getId();
    }
    /**
     * Builds the request with only the stored user id; it runs from onResume.
     */
    private void callJoinedTable(){
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        Log.e("user_id","userid:::"+user_id);
        invokeJoinedTable(params);
    }
    /**
     * Runs without a progress dialog, so the old list stays visible until the reply replaces it.
     */
    private  void invokeJoinedTable(RequestParams params) {
        AsyncHttpClient client = new AsyncHttpClient();
        client.get(Constants.BASE_URL+"my_joined_table.php?", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                String response=null;
                try {
                    response = new String(bytes);
                    JSONObject jsonObject = new JSONObject(response);
                    // optJSONArray gives null when the key is missing or not an array; the else
                    // branch then shows the placeholder.
                    JSONArray table_details=jsonObject.optJSONArray("table_details");
                    // The clear comes before the null check, so a reply without table_details
                    // still empties the list before the adapter is rebuilt.
                    freePointRummyTableList.clear();
                    if(table_details!=null) {
                        for (int qh = 0; qh < table_details.length(); qh++) {
                            // getJSONObject throws when an element is not an object; the catch
                            // below then skips the rest of the loop, the visibility update and the
                            // adapter rebuild.
                            JSONObject table_detail = table_details.getJSONObject(qh);
                            FreePointRummyTableDetail sm = new FreePointRummyTableDetail();
                            sm.table_id = table_detail.optString("table_id");
                            sm.table_name = table_detail.optString("table_name");
                            sm.game_type = table_detail.optString("game_type");
                            sm.point_value = table_detail.optString("point_value");
                            sm.min_entry = table_detail.optString("min_entry");
                            sm.status = table_detail.optString("status");
                            sm.player_capacity = table_detail.optString("player_capacity");
                            sm.game = table_detail.optString("game");
                            sm.table_type = table_detail.optString("table_type");
                            sm.pool = table_detail.optString("pool");
                            sm.table_no = table_detail.optString("table_no");
                            sm.creared_on = table_detail.optString("creared_on");
                            sm.joker_type = table_detail.optString("joker_type");
                            sm.table_status = table_detail.optString("table_status");
                            sm.updated_on = table_detail.optString("updated_on");
                            sm.join_player_count = table_detail.optString("join_player_count");
                            // optString gives "" when round_id is missing, and "" is not "0", so
                            // such a table is kept.
                            sm.round_id = table_detail.optString("round_id");
                            // Only tables with a running round are listed
                            if(!sm.round_id.equals("0"))
                                freePointRummyTableList.add(sm);
                            else{
                                LidatanotFound.setVisibility(View.VISIBLE);
                            }
                        }
                        // The final visibility depends only on whether any table was kept: two
                        // rows both with round_id "0" leave the list empty and show the
                        // placeholder, while one running table hides it.
                        LidatanotFound.setVisibility(freePointRummyTableList.isEmpty() ? View.VISIBLE : View.GONE);
                    }else{
                        LidatanotFound.setVisibility(View.VISIBLE);
                    }
                    // A new adapter and layout manager are set on every parsed reply, including an
                    // empty one, so stale rows are not left on screen.
                    mAdapter=new MyGameFragmentAdapter(context,freePointRummyTableList);
                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
                    recycleview.setLayoutManager(new LinearLayoutManager(context));
                    recycleview.setItemAnimator(new DefaultItemAnimator());
                    recycleview.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // On failure the list and placeholder stay as they were and only the error dialog
                // appears.
                Utility.callDialog("Sorry,Unable to connect. Please check your internet connection.",context);
            }
        });
    }

    @Override
    public void onResume(){
        super.onResume();
        callJoinedTable();
    }

}
