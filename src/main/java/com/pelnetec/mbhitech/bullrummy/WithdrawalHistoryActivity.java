/*
 * Lists the logged-in user's withdrawal requests. onCreate sets up a full-screen layout and a
 * vertical RecyclerView. getWithdrawalDetails then fetches get_withdrawal_details.php for the
 * stored user id and uses Gson to map each entry of withdrawal_details to a WithdrawalItem. The
 * shared withdrawalData list is cleared and refilled on every successful response, then handed to
 * a new WithdrawListAdapter. A non-success status leaves the list empty and shows the no-record
 * text instead.
 */
package com.pelnetec.mbhitech.bullrummy;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.pelnetec.mbhitech.bullrummy.Adapters.WithdrawListAdapter;
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.Utility.Utility;
import com.pelnetec.mbhitech.bullrummy.model.WithdrawalItem;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawalHistoryActivity extends AppCompatActivity {

    TextView txtToolbar, txtNoRecordFound;
    /**
     * The user id is read once in onCreate and is empty if no user is stored.
     */
    String userId;
    ImageView img_logo;
    WithdrawListAdapter wAdapter;
    RecyclerView recyclerView;
    ProgressDialog pd;
    /**
     * This activity owns the list and passes it to each new adapter. It is cleared at the start of
     * every successful response, so a refresh never adds to the old rows.
     */
    List<WithdrawalItem> withdrawalData = new ArrayList<>();
    SharedPreferences preference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //full screen
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_withdrawal_history);

        img_logo = (ImageView) findViewById(R.id.img_logo);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        txtNoRecordFound = (TextView) findViewById(R.id.txtNoRecordFound);
        txtToolbar = (TextView) findViewById(R.id.txtToolbar);
        txtToolbar.setText("Withdrawal History");
        preference = getSharedPreferences("RummyStoreLogin", MODE_PRIVATE);
        userId = preference.getString("USERID", "");

        // RecyclerView draws no rows without a layout manager, so this must be set before any
        // adapter is attached.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        getWithdrawalDetails();
    }

    /** Fetches the user's withdrawals and shows them (WithdrawListAdapter calls it again after a reversal). */
    public void getWithdrawalDetails() {
        // Each call creates its own dialog, so a refresh started from the list shows its own
        // loader.
        pd = new ProgressDialog(this);
        pd.setMessage("\tLoading...");
        pd.setCancelable(false);
        pd.show();
        RequestParams params = new RequestParams();
        params.put("user_id", userId);
        AsyncHttpClient invokeClient = new AsyncHttpClient();
        invokeClient.get(Constants.BASE_URL + "get_withdrawal_details.php?", params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                pd.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(new String(responseBody));
                    // The list is cleared before the status check, so both branches start empty. A
                    // failed status after earlier data therefore shows an empty list rather than
                    // old rows.
                    withdrawalData.clear();
                    if (jsonObject.optString("status").equals("success")) {
                        // getJSONArray throws JSONException when the key is missing or is not an
                        // array. The catch then skips the adapter update, leaving the list
                        // cleared.
                        JSONArray jsonArray = jsonObject.getJSONArray("withdrawal_details");
                        // LOWER_CASE_WITH_UNDERSCORES maps camelCase fields to underscored JSON
                        // keys. For example, transaction_id fills transactionId and
                        // requested_amount fills requestedAmount.
                        Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Each element is turned back into a string and parsed by Gson. Keys
                            // with no matching field are ignored, and fields with no matching key
                            // stay null.
                            withdrawalData.add(gson.fromJson(jsonArray.optJSONObject(i).toString(), WithdrawalItem.class));
                        }
                        txtNoRecordFound.setVisibility(View.GONE);
                    } else {
                        txtNoRecordFound.setVisibility(View.VISIBLE);
                    }
                    // A new adapter is built every time instead of notifying the old one, so the
                    // list is redrawn from withdrawalData even when it is empty.
                    wAdapter = new WithdrawListAdapter(WithdrawalHistoryActivity.this, withdrawalData);
                    recyclerView.setAdapter(wAdapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                pd.dismiss();
                Utility.callDialog("Sorry, try again.", WithdrawalHistoryActivity.this);
            }
        });
    }
}
