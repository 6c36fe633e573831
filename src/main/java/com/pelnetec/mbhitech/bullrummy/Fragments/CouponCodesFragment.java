/*
 * Fetches the coupon code list from the server each time the view is created and shows it in a
 * RecyclerView. The request sends no parameters; a "true" response field replaces the contents of
 * couponCodeData with one CouponCodeItem per entry, otherwise the no-records label and a toast are
 * shown. After either branch a new adapter and layout manager are attached, so every reply
 * rebuilds the list view. A non-cancellable progress dialog covers the request and is dismissed in
 * both the success and the failure callback.
 */
package com.pelnetec.mbhitech.bullrummy.Fragments;

import android.app.ProgressDialog;
import android.content.Context;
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
import com.pelnetec.mbhitech.bullrummy.Adapters.CouponCodeListAdapter;
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.R;
import com.pelnetec.mbhitech.bullrummy.Utility.Utility;
import com.pelnetec.mbhitech.bullrummy.model.CouponCodeItem;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 */
public class CouponCodesFragment extends Fragment {

    Context context;
    ProgressDialog pd;
    CouponCodeListAdapter cAdapter;
    TextView txtNoRecordFound;
    /**
     * Reused by the parsing loop, but each pass assigns a new object, so every list entry is
     * distinct.
     */
    CouponCodeItem couponCodeItem;
    RecyclerView couponCodeRecyclerView;
    /**
     * Lives as long as the fragment instance and is cleared only on a successful reply, so a
     * non-"true" reply shows the earlier coupons again.
     */
    List<CouponCodeItem> couponCodeData = new ArrayList<>();

    public CouponCodesFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_coupon_code, container, false);
        // Shared flag cleared while this screen is shown.
        Constants.is_main_page_visible = false;
        context = rootView.getContext();
        couponCodeRecyclerView = (RecyclerView) rootView.findViewById(R.id.couponCodeRecyclerView);
        txtNoRecordFound = (TextView) rootView.findViewById(R.id.txtNoRecordFound);
        // Started from onCreateView, so the request repeats whenever the view is recreated.
        getCouponCodes();
        return rootView;
    }

    private void getCouponCodes() {
        pd = new ProgressDialog(getActivity());
        pd.setIcon(R.drawable.thelogo);
        pd.setTitle("Please wait");
        pd.setMessage("Loading...");
        pd.setCancelable(false);
        pd.show();

        RequestParams params = new RequestParams();
        AsyncHttpClient client = new AsyncHttpClient();
        client.get(Constants.BASE_URL+"get_coupon_code.php?",params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] responseBody) {
                pd.dismiss();
                try {
                    String obj= new String(responseBody);
                    JSONObject response= new JSONObject(obj);
                    // Only the exact string "true" counts as success; a missing key gives "" and
                    // takes the no-records branch.
                    boolean success= response.optString("response").equals("true");
                    if (success){
                        // Clearing first keeps a repeated load from listing each coupon twice.
                        couponCodeData.clear();
                        txtNoRecordFound.setVisibility(View.GONE);
                        // Throws when "coupon_details" is absent; the catch below then skips the
                        // adapter setup, leaving the list view unchanged.
                        JSONArray result = response.getJSONArray("coupon_details");
                        for (int k=0;k<result.length();k++){
                            couponCodeItem= new CouponCodeItem();
                            JSONObject objectList= result.optJSONObject(k);
                            couponCodeItem.id= objectList.optString("id");
                            couponCodeItem.title= objectList.optString("title");
                            couponCodeItem.coupon= objectList.optString("coupon");
                            couponCodeItem.validFrom= objectList.optString("valid_from");
                            couponCodeItem.validTo= objectList.optString("valid_to");
                            couponCodeItem.discountType= objectList.optString("discount_type");
                            couponCodeItem.discountVal= objectList.optString("discount_val");
                            couponCodeItem.maxPrice= objectList.optString("maxprice");
                            couponCodeData.add(couponCodeItem);
                        }
                    }else{
                        txtNoRecordFound.setVisibility(View.VISIBLE);
                        Toast.makeText(getActivity(), "No records found", Toast.LENGTH_SHORT).show();
                    }
                    // A new adapter on every reply replaces any earlier one, and it wraps the same
                    // couponCodeData list.
                    cAdapter = new CouponCodeListAdapter(getActivity(), couponCodeData);
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                    couponCodeRecyclerView.setLayoutManager(mLayoutManager);
                    couponCodeRecyclerView.setItemAnimator(new DefaultItemAnimator());
                    couponCodeRecyclerView.setAdapter(cAdapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] responseBody, Throwable error) {
                // The dialog must be dismissed here too, because it cannot be cancelled by the
                // user.
                pd.dismiss();
                Utility.callDialog("Sorry,Unable to connect. Please check your internet connection.", context);
            }
        });
    }
}
