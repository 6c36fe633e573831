/*
 * Shows the signed-in user's cash transactions as a paged list fetched from the server. onResume
 * resets paging and asks for page 1, and a scroll listener asks for the next page once the last
 * row is visible and the server has reported more records than the list holds. Each successful
 * reply appends rows to the shared cashTransactionList, builds the adapter and layout manager on
 * the first reply, and after that only notifies the adapter. The loading flag stops the scroll
 * listener from starting a second page request while one is in flight, and a failed
 * scroll-triggered request moves page back so the same page can be asked for again.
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
import com.pelnetec.mbhitech.bullrummy.Adapters.CashTransactionListAdapter;
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.CashTransaction;
import com.pelnetec.mbhitech.bullrummy.R;
import com.pelnetec.mbhitech.bullrummy.Utility.Utility;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CashTransactionFragment extends Fragment {

    /**
     * Read from the "USERID" preference, empty if absent, and sent as user_id with every page
     * request.
     */
    String userId;
    RecyclerView recyclerView;
    LinearLayoutManager mLayoutManager;
    CashTransactionListAdapter cAdapter;
    Context context;
    ProgressDialog pd;
    TextView txtNoRecordFound;
    SharedPreferences preference;
    /**
     * Same list object the adapter is given, so rows appended here show up after
     * notifyDataSetChanged; cleared only in onResume.
     */
    List<CashTransaction> cashTransactionList = new ArrayList<>();
    /**
     * One-based page number, raised by the scroll listener before it requests and lowered again if
     * that request fails.
     */
    int page=1;
    /**
     * Set from the server's total_record on each reply; while it stays 0 the scroll condition can
     * never pass, so no extra pages are requested.
     */
    int total_record=0;
    /**
     * Set by the scroll listener and cleared when its response arrives, so scroll events during a
     * request do nothing.
     */
    boolean loading=false;

    public CashTransactionFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_cash_transaction, container, false);
        context = rootView.getContext();
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        txtNoRecordFound = (TextView) rootView.findViewById(R.id.txtNoRecordFound);
        // Same preference file the password screen reads and clears.
        preference = context.getSharedPreferences("RummyStoreLogin", Context.MODE_PRIVATE);
        userId = preference.getString("USERID", "");
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView,newState);
                // Despite its name this is the adapter position of the last visible row, not a
                // count.
                int visibleItemCount = mLayoutManager.findLastVisibleItemPosition();
                // Example: total_record 25, list and adapter hold 10 rows, last visible position 9
                // equals 10-1 and loading is false, so page goes from 1 to 2 and page 2 is
                // requested.
                if (total_record > cashTransactionList.size() && visibleItemCount == cAdapter.getItemCount()-1 && !loading ) {
                    loading = true;
                    page++;
                    callTransaction();
                }
            }

        });
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset on every resume so returning to the screen reloads from page 1 instead of
        // appending the same pages again.
        page = 1;
        total_record = 0;
        cashTransactionList.clear();
        callTransaction();
    }

    private void callTransaction(){
        RequestParams params = new RequestParams();
        params.put("user_id", userId);
        params.put("page",String.valueOf(page));
        invokeTrascationDetailsDetails(params);
    }
    private void invokeTrascationDetailsDetails(RequestParams params) {
        pd = new ProgressDialog(getActivity());
        pd.setMessage("\tLoading...");
        pd.setCancelable(false);
        pd.show();
        // Keeps this request's own dialog, because pd is replaced by any later request; each
        // callback then dismisses the dialog it started with.
        final ProgressDialog requestDialog = pd;
        AsyncHttpClient client = new AsyncHttpClient();
        client.get(Constants.BASE_URL + "get_cash_transaction.php?", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] responseBody) {
                requestDialog.dismiss();
                // Cleared before parsing so the next scroll can trigger a request even if parsing
                // fails.
                loading = false;
                try {
                    String obj = new String(responseBody);
                    JSONObject response = new JSONObject(obj);
                    String success = response.optString("status");
                    // optInt yields 0 when the key is missing, which stops further paging.
                    total_record = response.optInt("total_record");

                    // Any status other than "success" shows the empty label, but rows from earlier
                    // pages stay in the list.
                    if (success.equals("success")) {
                        JSONArray cash_transaction_details = response.getJSONArray("cash_transaction_details");
                        txtNoRecordFound.setVisibility(View.GONE);
                        for (int s = 0; s < cash_transaction_details.length(); s++) {
                            CashTransaction cT = new CashTransaction();
                            JSONObject tds = cash_transaction_details.optJSONObject(s);
                            cT.id = tds.optString("id");
                            cT.amount = tds.optString("amount");
                            cT.date = tds.optString("created_date");
                            cT.chipType = tds.optString("chip_type");
                            cT.transactionId = tds.optString("transaction_id");
                            cT.paymentMode = tds.optString("payment_mode");
                            cT.orderId = tds.optString("order_id");
                            cT.status = tds.optString("status");
                            cashTransactionList.add(cT);
                        }
                    } else {
                        txtNoRecordFound.setVisibility(View.VISIBLE);
                        Toast.makeText(getActivity(), "No records found", Toast.LENGTH_SHORT).show();
                    }
                    // No adapter yet means this is the first reply since the view was made; later
                    // replies only notify, since the adapter already holds this list.
                    if (recyclerView.getAdapter() == null) {
                        cAdapter = new CashTransactionListAdapter(context, cashTransactionList);
                        mLayoutManager = new LinearLayoutManager(getActivity());
                        recyclerView.setLayoutManager(mLayoutManager);
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                        recyclerView.setAdapter(cAdapter);
                    } else {
                        cAdapter.notifyDataSetChanged();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] responseBody, Throwable error) {
                requestDialog.dismiss();
                // Only scroll-triggered requests set loading, so a failed onResume request leaves
                // page at 1.
                if (loading) {
                    page--;
                }
                loading = false;
                Utility.callDialog("Sorry,Unable to connect. Please check your internet connection.", context);

            }
        });
    }

}
