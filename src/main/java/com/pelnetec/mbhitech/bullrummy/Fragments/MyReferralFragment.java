/*
 * Shows the current user's referral list. When the view is created it reads the stored user id and
 * sends one GET request. On a success status it parses the referral_details array into
 * ReferralItem objects and binds them to the RecyclerView through a new adapter. A modal progress
 * dialog covers the screen while the request runs. A non-success status shows the empty-state text
 * and a toast, and a network failure shows an error dialog instead.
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
import com.pelnetec.mbhitech.bullrummy.Adapters.MyReferralListAdapter;
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.ReferralItem;
import com.pelnetec.mbhitech.bullrummy.R;
import com.pelnetec.mbhitech.bullrummy.Utility.Utility;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyReferralFragment extends Fragment {

    RecyclerView myReferralRecyclerView;
    Context context;
    MyReferralListAdapter mAdapter;
    /**
     * Holds only the item being built in the parse loop; it is reassigned for each array element.
     */
    ReferralItem referralItem;
    SharedPreferences preference;
    String userId;
    ProgressDialog pd;
    TextView txtNoRecordFound;
    /**
     * The backing list for the adapter, kept across loads and cleared at the start of each
     * successfully parsed response so that repeat loads do not duplicate rows.
     */
    List<ReferralItem> referralData = new ArrayList<>();
    LinearLayoutManager mLayoutManager;


    public MyReferralFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my_referral, container, false);
        context = view.getContext();
        myReferralRecyclerView = view.findViewById(R.id.myReferralRecyclerView);
        txtNoRecordFound = view.findViewById(R.id.txtNoRecordFound);
        preference=context.getSharedPreferences("RummyStoreLogin", Context.MODE_PRIVATE);
        // Falls back to an empty string when no id is stored, and the request is still sent with
        // that empty user_id.
        userId=preference.getString("USERID","");
        // Runs each time the view is created, so returning to this fragment reloads the whole
        // list.
        callReferral();
        return view;
    }

    private void callReferral() {

        RequestParams params = new RequestParams();
        params.put("user_id",userId);
        invokeReferralDetails(params);
    }

    private void invokeReferralDetails(RequestParams params) {
        // The pd field is replaced on every call, and the callbacks below dismiss whatever dialog
        // the field refers to when they run.
        pd = new ProgressDialog(getActivity());
        pd.setMessage("\tLoading...");
        // With cancelling off, the user cannot close the dialog; only onSuccess or onFailure
        // closes it.
        pd.setCancelable(false);
        pd.show();
        AsyncHttpClient client = new AsyncHttpClient();
        client.get(Constants.BASE_URL + "get_my_referral.php?", params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                 pd.dismiss();
                try
                {
                    // Decodes the body with the platform default charset.
                    String response = new String(responseBody);

                    JSONObject mainJson = new JSONObject(response);

                    // Cleared only after the top-level JSON parses. Malformed JSON jumps to the
                    // catch and leaves the old rows and adapter untouched.
                    referralData.clear();
                    // optString returns an empty string for a missing status, so a response
                    // without it takes the no-records branch.
                    if (mainJson.optString("status").equals("success")) {
                        txtNoRecordFound.setVisibility(View.GONE);
                        // getJSONArray throws when the key is missing or is not an array, which
                        // skips the adapter setup below.
                        JSONArray mainJsonArr = mainJson.getJSONArray("referral_details");

                        for (int i = 0; i < mainJsonArr.length(); i++)
                        {
                            referralItem = new ReferralItem();
                            JSONObject json_data = mainJsonArr.optJSONObject(i);

                            referralItem.ref_username = json_data.optString("ref_username");
                            referralItem.refrral_name = json_data.optString("refrral_name");
                            referralItem.user_id = json_data.optString("user_id");
                            referralItem.username = json_data.optString("username");
                            referralItem.user_full_name = json_data.optString("user_full_name");
                            referralItem.ref_bonus = json_data.optString("ref_bonus");
                            referralItem.date = json_data.optString("date");


                            referralData.add(referralItem);
                        }

                    } else {
                        txtNoRecordFound.setVisibility(View.VISIBLE);
                        Toast.makeText(getActivity(), "No records found", Toast.LENGTH_SHORT).show();
                    }
                    // A new adapter and layout manager are attached on every parsed response,
                    // including the no-records case, where the list is empty.
                    mAdapter = new MyReferralListAdapter(context, referralData);
                    mLayoutManager = new LinearLayoutManager(getActivity());
                    myReferralRecyclerView.setLayoutManager(mLayoutManager);
                    myReferralRecyclerView.setItemAnimator(new DefaultItemAnimator());
                    myReferralRecyclerView.setAdapter(mAdapter);


                }
                catch (JSONException e)
                {
                    // The progress dialog is already dismissed at this point, so a parse error
                    // leaves the screen as it was, with no message.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Dismissed before the error dialog opens, so the two dialogs do not stack.
                pd.dismiss();
                Utility.callDialog("Sorry,Unable to connect. Please check your internet connection." ,context);
            }
        });
    }

}
