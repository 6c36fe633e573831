/*
 * Shows a paged list of the user's game transactions. onResume resets to page 1 and loads it. A
 * scroll listener asks for the next page when the last row is visible and the server's
 * total_record is larger than the number of rows loaded. Each page response appends to the shared
 * transactionList. The adapter is created once per RecyclerView and is afterwards only notified of
 * changes. The loading flag stops overlapping scroll requests, and a failed scroll request rolls
 * the page number back.
 */
package com.pelnetec.mbhitech.bullrummy.Fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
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
import com.pelnetec.mbhitech.bullrummy.Adapters.TransactionAdapter;
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.Transaction;
import com.pelnetec.mbhitech.bullrummy.R;
import com.pelnetec.mbhitech.bullrummy.Utility.Utility;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyTransactionFragment extends Fragment {

    Context context;
    ProgressDialog pd;
    SharedPreferences preference;
    RecyclerView recyclerView;
    TextView txtNoRecordFound;
    /**
     * Accumulates rows across pages and is cleared only in onResume. The adapter keeps this same
     * list reference.
     */
    List<Transaction> transactionList = new ArrayList<>();
    LinearLayoutManager mLayoutManager;
    TransactionAdapter mAdapter;
    String mUsername;
    /**
     * One-based page number sent with each request.
     */
    int page = 1;
    /**
     * Total row count reported by the server. While it is 0 the scroll condition cannot pass, so
     * no further pages are requested.
     */
    int total_record = 0;
    /**
     * Set only by the scroll listener, so the first-page load from onResume runs with it false.
     */
    boolean loading = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my_transaction, container, false);
        context = view.getContext();
        recyclerView = view.findViewById(R.id.recyclerView);
        txtNoRecordFound = view.findViewById(R.id.txtNoRecordFound);
        preference=context.getSharedPreferences("RummyStoreLogin", Context.MODE_PRIVATE);
        // The request uses the stored USERNAME as its name parameter, not the user id.
        mUsername=preference.getString("USERNAME","");

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int lastVisibleItemPosition = mLayoutManager.findLastVisibleItemPosition();
                // Example: total_record 45, 20 rows loaded, last visible index 19 equals
                // getItemCount() - 1, and no request pending, so page 2 is requested. Once 45 rows
                // are loaded, the first test fails and paging stops.
                if ((total_record > transactionList.size()) && lastVisibleItemPosition == (mAdapter.getItemCount() - 1) && loading == false) {
                    loading = true;
                    // Incremented before the request; onFailure decrements it again when this
                    // request fails.
                    page = page + 1;
                    callTransaction();
                }
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting all three fields makes each return to the screen reload from page 1 instead of
        // appending the same pages again.
        page = 1;
        total_record = 0;
        transactionList.clear();
        // Also serves as the first load after onCreateView, since onResume follows view creation.
        callTransaction();
    }

    private void callTransaction() {

        RequestParams params = new RequestParams();
        params.put("name",mUsername);
        params.put("page",String.valueOf(page));
        invokeTrascationDetailsDetails(params);
    }

    private void invokeTrascationDetailsDetails(RequestParams params) {
        pd = new ProgressDialog(getActivity());
        pd.setMessage("\tLoading...");
        pd.setCancelable(false);
        pd.show();
        // Captured locally so that each callback dismisses the dialog opened for its own request,
        // even if a later request has replaced pd.
        final ProgressDialog requestDialog = pd;
        AsyncHttpClient client = new AsyncHttpClient();
        client.get(Constants.BASE_URL + "get_transaction_list.php?", params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                 requestDialog.dismiss();
                 // Cleared before parsing, so a JSON error still lets the next scroll request more
                 // pages.
                 loading = false;
                try
                {
                    String response = new String(responseBody);


                    JSONObject mainJson = new JSONObject(response);

                    String status = mainJson.optString("status");
                    // optInt gives 0 when the key is missing, and that stops further paging.
                    total_record=mainJson.optInt("total_record");

                    // On a non-success status the rows already loaded stay in the list while the
                    // empty-state text is shown.
                    if (status.equals("success")) {

                        JSONArray mainJsonArr = mainJson.getJSONArray("game_transaction_details");

                        Transaction transactionItem = new Transaction();

                        txtNoRecordFound.setVisibility(View.GONE);



                        for (int i = 0; i < mainJsonArr.length(); i++)
                        {

                            // A fresh object for each element keeps the list entries independent
                            // of one another.
                            transactionItem = new Transaction();

                            JSONObject json_data = mainJsonArr.optJSONObject(i);

                            transactionItem.id = json_data.optString("id");
                            transactionItem.game_transaction_id = json_data.optString("game_transaction_id");
                            transactionItem.game_type = json_data.optString("game_type");
                            transactionItem.table_id = json_data.optString("table_id");
                            transactionItem.table_name = json_data.optString("table_name");
                            transactionItem.round_no = json_data.optString("round_no");
                            transactionItem.status = json_data.optString("status");
                            transactionItem.amount = json_data.optString("amount");
                            transactionItem.transaction_date = json_data.optString("transaction_date");
                            transactionItem.record_status = json_data.optString("record_status");


                            transactionList.add(transactionItem);
                        }
                    } else {
                        Toast.makeText(getActivity(), "No records found", Toast.LENGTH_SHORT).show();
                        txtNoRecordFound.setVisibility(View.VISIBLE);
                    }

                    // Builds the adapter on the first response, or when the RecyclerView holds a
                    // different adapter, as with a newly inflated view. Later pages only need a
                    // notify, because the adapter wraps the same list.
                    if (mAdapter == null || recyclerView.getAdapter() != mAdapter) {
                        mAdapter = new TransactionAdapter(context, transactionList);
                        mLayoutManager = new LinearLayoutManager(getActivity());
                        recyclerView.setLayoutManager(mLayoutManager);
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                        recyclerView.setAdapter(mAdapter);
                    } else {
                        mAdapter.notifyDataSetChanged();
                    }


                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                requestDialog.dismiss();
                // Only scroll-triggered requests set loading and raise page. Example: page 3
                // fails, page returns to 2, and the next scroll to the bottom requests 3 again. A
                // failed onResume load leaves page at 1.
                if (loading) {
                    page--;
                }
                loading = false;
                Utility.callDialog("Sorry,Unable to connect. Please check your internet connection." ,context);
            }
        });
    }

}
