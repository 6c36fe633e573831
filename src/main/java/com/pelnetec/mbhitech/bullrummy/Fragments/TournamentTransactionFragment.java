/*
 * Loads the logged-in user's tournament transaction history from the server and shows it as a
 * list. When the view is built, it reads the stored user id and calls getTournamentDetails, which
 * shows a blocking progress dialog and sends a GET request. The success callback parses the
 * tournament_details array into TournamentsItem objects in tournamentsData, shows or hides the
 * no-record label, and attaches a fresh adapter and layout manager to the RecyclerView. The
 * failure callback shows a connection error dialog instead.
 */
package com.pelnetec.mbhitech.bullrummy.Fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.pelnetec.mbhitech.bullrummy.Adapters.TournamentTransactionListAdapter;
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.R;
import com.pelnetec.mbhitech.bullrummy.Utility.Utility;
import com.pelnetec.mbhitech.bullrummy.model.TournamentsItem;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TournamentTransactionFragment extends Fragment {

    ProgressDialog pd;
    RecyclerView tournamentTransactionRecyclerView;
    List<TournamentsItem> tournamentsData = new ArrayList<>();
    /**
     * Reused for each parsed row, so after a load it holds the last item added to tournamentsData.
     */
    TournamentsItem tournamentsItem;
    TournamentTransactionListAdapter tAdapter;
    SharedPreferences preference;
    String userId;
    TextView txtNoRecordFound;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view =  inflater.inflate(R.layout.fragment_tournament_transaction, container, false);

        // Sets the shared static flag to false every time this view is created.
        Constants.is_main_page_visible = false;

        tournamentTransactionRecyclerView = (RecyclerView)view.findViewById(R.id.tournamentTransactionRecyclerView);
        txtNoRecordFound = (TextView)view.findViewById(R.id.txtNoRecordFound);


        preference = getActivity().getSharedPreferences("RummyStoreLogin", Context.MODE_PRIVATE);



        // Falls back to an empty string when no id is stored, and the request is then still sent
        // with an empty user_id.
        userId = preference.getString("USERID","");

        getTournamentDetails();

        return view;
    }

    public void getTournamentDetails(){


        // Not cancelable, so the user is blocked until one of the two callbacks dismisses it.
        pd = new ProgressDialog(getActivity());
        pd.setMessage("\tLoading...");
        pd.setCancelable(false);
        pd.show();

        RequestParams params = new RequestParams();

        params.put("user_id",userId);


        AsyncHttpClient client = new AsyncHttpClient();
        // The handler is created on the UI thread, and its callbacks are delivered there, so the
        // views can be changed directly inside them.
        client.get(Constants.BASE_URL+"get_tournament_transactions.php?",params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                // Dismissed before the activity check, so the dialog closes even when the fragment
                // has already been detached and the rest is skipped.
                pd.dismiss();

                if (getActivity() == null) {
                    return;
                }

                try {

                    String response = new String(responseBody);
                    Log.e("Response",response);
                    JSONObject jsonResponse = new JSONObject(response);
                    // optString gives an empty string when status is absent, so a reply without it
                    // takes the else branch and shows the no-record label.
                    if (jsonResponse.optString("status").equals("success")) {

                        // getJSONArray throws if the key is missing; the catch below then only
                        // logs, and no adapter is attached.
                        JSONArray jsonArray = jsonResponse.getJSONArray("tournament_details");

                        if(jsonArray.length() == 0){

                            txtNoRecordFound.setVisibility(View.VISIBLE);
                            Toast.makeText(getActivity(),"No record found",Toast.LENGTH_SHORT).show();

                        }
                        else {

                            // Cleared before refilling, so a repeated load does not append
                            // duplicates to the earlier rows.
                            tournamentsData.clear();

                            txtNoRecordFound.setVisibility(View.GONE);

                            // Each getString throws if its key is absent. The loop then stops with
                            // the earlier rows already added, and the adapter below is never set.
                            for (int i = 0; i < jsonArray.length(); i++) {

                                tournamentsItem = new TournamentsItem();

                                tournamentsItem.setTournamentId(jsonArray.getJSONObject(i).getString("tournament_id"));
                                tournamentsItem.setPrice(jsonArray.getJSONObject(i).getString("price"));
                                tournamentsItem.setTitle(jsonArray.getJSONObject(i).getString("title"));
                                tournamentsItem.setStartDate(jsonArray.getJSONObject(i).getString("start_date"));
                                tournamentsItem.setStartTime(jsonArray.getJSONObject(i).getString("start_time"));
                                tournamentsItem.setRegStartDate(jsonArray.getJSONObject(i).getString("reg_start_date"));
                                tournamentsItem.setRegStartTime(jsonArray.getJSONObject(i).getString("reg_start_time"));
                                tournamentsItem.setRegEndDate(jsonArray.getJSONObject(i).getString("reg_end_date"));
                                tournamentsItem.setRegEndTime(jsonArray.getJSONObject(i).getString("reg_end_time"));
                                tournamentsItem.setEntryFee(jsonArray.getJSONObject(i).getString("entry_fee"));
                                tournamentsItem.setNoOfPlayer(jsonArray.getJSONObject(i).getString("no_of_player"));
                                tournamentsItem.setDescription(jsonArray.getJSONObject(i).getString("description"));
                                tournamentsItem.setFile(jsonArray.getJSONObject(i).getString("file"));
                                tournamentsItem.setCreatedDate(jsonArray.getJSONObject(i).getString("created_date"));
                                tournamentsItem.setUpdatedDate(jsonArray.getJSONObject(i).getString("updated_date"));
                                tournamentsItem.setStatus(jsonArray.getJSONObject(i).getString("status"));
                                tournamentsItem.setPlayerCount(jsonArray.getJSONObject(i).getString("player_count"));
                                tournamentsItem.setPosition(jsonArray.getJSONObject(i).getString("position"));
                                tournamentsItem.setScore(jsonArray.getJSONObject(i).getString("score"));

                                tournamentsData.add(tournamentsItem);

                            }
                        }

                    }
                    else{

                        txtNoRecordFound.setVisibility(View.VISIBLE);
                        tournamentsData.clear();
                    }

                    // Reached by both the success and non-success branches, so even an empty list
                    // gets a new adapter, layout manager and animator.
                    tAdapter = new TournamentTransactionListAdapter(getActivity(),tournamentsData);

                    LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(getActivity());
                    tournamentTransactionRecyclerView.setLayoutManager(mLayoutManager1);
                    tournamentTransactionRecyclerView.setItemAnimator(new DefaultItemAnimator());
                    tournamentTransactionRecyclerView.setAdapter(tAdapter);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

                pd.dismiss();

                // On failure the list and the label keep whatever state they already had.
                Utility.callDialog("Sorry,Unable to connect. Please check your internet connection.",getActivity());

            }
        });
    }
}
