/*
 * Shows the signed-in user's login history as a paged list fetched from the server. onResume
 * resets the paging state and asks for page 1. callLoginHistory builds the user_id and page
 * parameters, and invokeLoginHistoryDetails sends the GET and appends each returned entry to
 * loginHistoryData. The scroll listener asks for the next page when the last row is visible and
 * fewer rows are held than total_record reports. The page, total_record and loading fields are
 * shared between the listener and the response callbacks, and loading stops a second page request
 * from starting while one is in flight.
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.pelnetec.mbhitech.bullrummy.Adapters.LoginHistoryListAdapter;
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.Utility.Utility;
import com.pelnetec.mbhitech.bullrummy.model.LoginHistoryItem;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginHistoryActivity extends AppCompatActivity {

    TextView txtToolbar,txtNoRecordFound;
    /**
     * Read from shared preferences in onCreate; it is an empty string when no id is stored, and it
     * is sent unchanged as user_id.
     */
    String userId;
    ImageView img_logo;
    LinearLayoutManager mLayoutManager;
    LoginHistoryListAdapter lAdapter;
    RecyclerView recyclerView;
    ProgressDialog pd;
    /**
     * Backing list handed to the adapter. It is cleared on each resume and grows by appending each
     * page, so notifyDataSetChanged only shows new rows if the adapter reads this same list.
     */
    List<LoginHistoryItem> loginHistoryData = new ArrayList<>();
    SharedPreferences preference;

    /**
     * 1-based page number sent with each request. It is advanced before a scroll-triggered load
     * and stepped back in onFailure when that load fails.
     */
    int page = 1;
    /**
     * Total rows the server reports. It is 0 until the first response, which blocks scroll paging
     * because 0 is never greater than the list size.
     */
    int total_record = 0;

    /**
     * True only while a scroll-triggered page request is in flight; the first-page load from
     * onResume leaves it false.
     */
    boolean loading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //full screen
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_login_history);

        img_logo = (ImageView) findViewById(R.id.img_logo);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        txtNoRecordFound = (TextView) findViewById(R.id.txtNoRecordFound);
        txtToolbar = (TextView) findViewById(R.id.txtToolbar);
        txtToolbar.setText("Login History");
        preference = getSharedPreferences("RummyStoreLogin", MODE_PRIVATE);
        userId = preference.getString("USERID", "");

        // Runs on scroll state changes, not on every scrolled pixel. mLayoutManager and lAdapter
        // are created in the first successful response, and before that the list has no adapter.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                int positionLast = mLayoutManager.findLastVisibleItemPosition();


                // Example: total_record 45, 20 rows held, last visible position 19 of 20 items,
                // not loading. Then loading is set, page goes from 1 to 2, and up to the next 20
                // rows are appended.
                if(total_record > loginHistoryData.size() && positionLast == lAdapter.getItemCount()-1 && !loading) {
                    loading = true;
                    page++;
                    callLoginHistory();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume restarts from page 1 with an empty list, so coming back to this screen
        // reloads the history instead of appending duplicate rows.
        page = 1;
        total_record = 0;
        loginHistoryData.clear();
        callLoginHistory();
    }

    /**
     * Reads page when it is called, so callers must set page before calling it.
     */
    private void callLoginHistory() {
        RequestParams params = new RequestParams();
        params.put("user_id", userId);
        params.put("page", String.valueOf(page));
        invokeLoginHistoryDetails(params);
    }

    private void invokeLoginHistoryDetails(RequestParams params) {
        // A new dialog that cannot be cancelled is made for each request. pd is overwritten on
        // every call, so the callback keeps its own reference in requestDialog to dismiss the
        // dialog it showed.
        pd = new ProgressDialog(this);
        pd.setMessage("	" + "Loading...");
        pd.setCancelable(false);
        pd.show();
        final ProgressDialog requestDialog = pd;
        final AsyncHttpClient invokeClient = new AsyncHttpClient();

        String url = Constants.BASE_URL + "get_login_history_details.php?";
        invokeClient.get(url,params,new AsyncHttpResponseHandler(){

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                requestDialog.dismiss();
                // Cleared before parsing, so a JSON error still lets the next scroll load a page.
                loading = false;
                try {
                    String response = new String(responseBody);
                    JSONObject jsonObject = new JSONObject(response);

                    String status = jsonObject.optString("status");
                    // Taken before the status check. optInt gives 0 when the key is missing, which
                    // stops further paging.
                    total_record = jsonObject.optInt("total_record");
                    if(status.equals("success")){
                        // getJSONArray throws when the key is missing and lands in the catch,
                        // which skips the adapter setup for that response.
                        JSONArray jsonArray = jsonObject.getJSONArray("login_history_details");
                        txtNoRecordFound.setVisibility(View.GONE);
                        for (int i = 0; i < jsonArray.length(); i++) {

                            LoginHistoryItem item = new LoginHistoryItem();

                            JSONObject jsonObj = jsonArray.optJSONObject(i);
                            item.id = jsonObj.optString("id");
                            item.os = jsonObj.optString("os");
                            item.ip = jsonObj.optString("ip");
                            item.city = jsonObj.optString("city");
                            item.region = jsonObj.optString("region");
                            item.country = jsonObj.optString("country");
                            item.platform = jsonObj.optString("platform");
                            item.status = jsonObj.optString("status");
                            item.logindate = jsonObj.optString("logindate");
                            item.logouttime = jsonObj.optString("logouttime");

                            loginHistoryData.add(item);
                        }
                    }else {
                        // Any status other than success shows the empty-state text, but rows
                        // loaded earlier stay in the list.
                        txtNoRecordFound.setVisibility(View.VISIBLE);
                        Toast.makeText(getApplicationContext(), "No records found", Toast.LENGTH_SHORT).show();
                    }

                    // The adapter and layout manager are built once, on the first parsed response,
                    // and wrap loginHistoryData; later responses only notify the existing adapter.
                    if (lAdapter == null) {
                        lAdapter = new LoginHistoryListAdapter(LoginHistoryActivity.this, loginHistoryData);
                        mLayoutManager = new LinearLayoutManager(LoginHistoryActivity.this);
                        recyclerView.setLayoutManager(mLayoutManager);
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                        recyclerView.setAdapter(lAdapter);
                    } else {
                        lAdapter.notifyDataSetChanged();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                requestDialog.dismiss();
                // Only a scroll-triggered request advanced page, so only then is it stepped back.
                // Example: page 3 fails, page returns to 2, and the next scroll asks for page 3
                // again.
                if (loading) {
                    page--;
                }
                loading = false;
                Utility.callDialog("Sorry, try again.",LoginHistoryActivity.this);

            }
        });

    }
}
