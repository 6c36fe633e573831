/*
 * Shows the signed-in user's bonus chip transactions as a paged list. onCreateView reads the user
 * id from the RummyStoreLogin preferences and resets the page and bonusList. It binds that list to
 * the adapter and asks for page 1. A scroll listener asks for the next page once the last row is
 * visible and the server's total_record is above the number of rows held. Each answer appends its
 * rows to the list the adapter holds, and the loading flag stops a second page request while one
 * is still pending.
 */
package com.pelnetec.mbhitech.bullrummy.Fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.pelnetec.mbhitech.bullrummy.Adapters.BonusSummaryListAdapter;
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

public class BonusSummaryFragment extends Fragment {

    String userId;
    RecyclerView recyclerView;
    LinearLayoutManager mLayoutManager;
    BonusSummaryListAdapter bAdapter;
    Context context;
    TextView txtNoRecordFound;
    SharedPreferences preference;
    List<CashTransaction> bonusList = new ArrayList<>();
    /**
     * Page number sent as the "page" parameter, starting at 1. It goes up before each load-more
     * request and back down if that request fails.
     */
    int page = 1;
    /**
     * The server's count of all rows. It stays 0 until the first answer arrives, so no further
     * page can be asked for before then.
     */
    int total_record = 0;
    boolean loading = false;

    public BonusSummaryFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_bonus_summary, container, false);
        context = rootView.getContext();
        Constants.is_main_page_visible = false;
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        txtNoRecordFound = (TextView) rootView.findViewById(R.id.txtNoRecordFound);
        preference = context.getSharedPreferences("RummyStoreLogin", Context.MODE_PRIVATE);
        // With no saved USERID this is an empty string, and it is still sent as user_id.
        userId = preference.getString("USERID", "");

        // onCreateView can run again on the same fragment instance, for example when it returns
        // from the back stack. Without these resets, page 1 would be appended after the old rows.
        page = 1;
        bonusList.clear();
        mLayoutManager = new LinearLayoutManager(context);
        bAdapter = new BonusSummaryListAdapter(context, bonusList);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(bAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Runs on every scroll-state change, including going idle. Example: total_record
                // 25 with 10 rows held and last visible position 9 leads to a request for page 2.
                // The loading check keeps a quick second fling from asking for page 3 before page
                // 2 has arrived.
                if (total_record > bonusList.size() && mLayoutManager.findLastVisibleItemPosition() == bonusList.size() - 1 && !loading) {
                    loading = true;
                    page++;
                    getBonusSummary();
                }
            }
        });

        getBonusSummary();
        return rootView;
    }

    private void getBonusSummary() {
        RequestParams params = new RequestParams();
        params.put("user_id", userId);
        params.put("page", String.valueOf(page));
        params.put("chip_type", "Bonus");
        AsyncHttpClient client = new AsyncHttpClient();
        client.get(Constants.BASE_URL + "get_cash_transaction.php?", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] responseBody) {
                loading = false;
                try {
                    JSONObject response = new JSONObject(new String(responseBody));
                    // This is read before the status check, and optInt gives 0 when the key is
                    // missing, which stops further paging.
                    total_record = response.optInt("total_record");
                    JSONArray details = response.optJSONArray("cash_transaction_details");
                    // A non-success status or a missing array adds no rows, but the empty label
                    // below is still updated.
                    if (response.optString("status").equals("success") && details != null) {
                        for (int s = 0; s < details.length(); s++) {
                            JSONObject tds = details.getJSONObject(s);
                            CashTransaction cT = new CashTransaction();
                            cT.id = tds.optString("id");
                            cT.amount = tds.optString("amount");
                            cT.date = tds.optString("created_date");
                            cT.chipType = tds.optString("chip_type");
                            cT.transactionId = tds.optString("transaction_id");
                            cT.paymentMode = tds.optString("payment_mode");
                            cT.orderId = tds.optString("order_id");
                            cT.status = tds.optString("status");
                            bonusList.add(cT);
                        }
                    }
                    // The label depends on every row held so far, not on this page alone, so a
                    // later empty page does not bring it back.
                    txtNoRecordFound.setVisibility(bonusList.isEmpty() ? View.VISIBLE : View.GONE);
                    bAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    // A body that is not JSON skips the label and adapter updates. loading was
                    // already cleared above, so scrolling can retry.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] responseBody, Throwable error) {
                loading = false;
                // Rolls back the page that failed so the next scroll asks for it again. Page 1 is
                // never lowered, so page never drops below 1.
                if (page > 1) {
                    page--;
                }
                Utility.callDialog("Sorry,Unable to connect. Please check your internet connection.", context);
            }
        });
    }
}
