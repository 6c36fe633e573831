/*
 * Shows the signed-in user's notifications as a paged list loaded from the server. onResume resets
 * the paging state and asks for page 1. callNotification builds the user_id and page parameters,
 * and invokeNotificationDetails sends the GET, builds one NotificationItem per returned entry and
 * appends it to notificationData. The scroll listener asks for the next page once the last row is
 * visible and total_record exceeds the rows held. The page, total_record and loading fields are
 * shared between the listener and the callbacks, and loading keeps page requests from overlapping.
 */
package com.pelnetec.mbhitech.bullrummy;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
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
import com.pelnetec.mbhitech.bullrummy.Adapters.NotificationListAdapter;
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.Utility.Utility;
import com.pelnetec.mbhitech.bullrummy.model.NotificationItem;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationActivity extends AppCompatActivity {

    TextView txtToolbar,txtNoRecordFound;
    ImageView img_logo;
    /**
     * Read from shared preferences in onCreate, each empty when not stored; user_id is sent
     * unchanged with every page request.
     */
    String login_username,user_id;
    SharedPreferences myPreferences;
    /**
     * Holds the item being built in the parse loop. A new object is made for each row, so each
     * list entry is a separate item.
     */
    NotificationItem notificationItem;
    LinearLayoutManager mLayoutManager;
    NotificationListAdapter nAdapter;
    RecyclerView notificationRecyclerView;
    ProgressDialog pd;
    /**
     * The adapter is given this list. It is cleared on resume and grows page by page, so the
     * adapter must read this same list for notifyDataSetChanged to show appended rows.
     */
    List<NotificationItem> notificationData = new ArrayList<>();

    /**
     * 1-based page sent with each request. It is raised before a scroll-triggered load and lowered
     * again if that load fails.
     */
    int page = 1;
    /**
     * Stays 0 until a response reports a count, and while it is 0 the scroll check never starts
     * another page.
     */
    int total_record = 0;

    /**
     * Set only for scroll-triggered requests; the first-page load from onResume leaves it false.
     */
    boolean loading = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //full screen
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_notification);


        txtToolbar = (TextView) findViewById(R.id.txtToolbar);
        txtNoRecordFound = (TextView) findViewById(R.id.txtNoRecordFound);
        img_logo = (ImageView) findViewById(R.id.img_logo);
        notificationRecyclerView = (RecyclerView) findViewById(R.id.notificationRecyclerView);

        myPreferences = getApplicationContext().getSharedPreferences("RummyStoreLogin", Context.MODE_PRIVATE);
        login_username = myPreferences.getString("USERNAME", "");
        user_id = myPreferences.getString("USERID", "");

        Log.e("HelpFragment","USERID:"+user_id);

        // nAdapter and mLayoutManager only exist after the first successful response builds them,
        // before which the list has no adapter attached.
        notificationRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                int positionLast = mLayoutManager.findLastVisibleItemPosition();


                // Example: total_record 12, 10 rows held, last visible position 9 of 10 items, not
                // loading. Then page goes from 1 to 2 and the remaining 2 rows are requested.
                if(total_record > notificationData.size() && positionLast == nAdapter.getItemCount()-1 && !loading) {
                    loading = true;
                    page++;
                    callNotification();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume restarts at page 1 with an empty list, so returning here reloads instead of
        // appending the same notifications twice.
        page = 1;
        total_record = 0;
        notificationData.clear();
        callNotification();
    }

    /**
     * Reads page when it is called, so callers set page first.
     */
    private void callNotification() {
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        params.put("page", String.valueOf(page));
        invokeNotificationDetails(params);
    }

    private void invokeNotificationDetails(RequestParams params) {
        // A new dialog for each request. requestDialog captures this one so the callback dismisses
        // the dialog it showed even if pd is reassigned.
        pd = new ProgressDialog(this);
        pd.setMessage("	" + "Loading...");
        pd.setCancelable(false);
        pd.show();
        final ProgressDialog requestDialog = pd;
        final AsyncHttpClient invokeClient = new AsyncHttpClient();

        String url = Constants.BASE_URL + "get_notification_details.php?";
        invokeClient.get(url,params,new AsyncHttpResponseHandler(){

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                requestDialog.dismiss();
                // Cleared before parsing, so a malformed reply still leaves scroll paging able to
                // start again.
                loading = false;
                try {
                    String response = new String(responseBody);

                    Log.e("RESPONSE",response);

                    JSONObject jsonObject = new JSONObject(response);

                    String status = jsonObject.optString("status");

                    // Read whatever the status is; a missing key gives 0, which ends paging.
                    total_record = jsonObject.optInt("total_record", 0);

                    if(status.equals("success")){

                        // Throws when the array key is missing, and the catch then skips the
                        // adapter update for that reply.
                        JSONArray jsonArray = jsonObject.getJSONArray("notification_details");
                        txtNoRecordFound.setVisibility(View.GONE);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // A fresh object for each row, so entries never share fields.
                            notificationItem = new NotificationItem();

                            JSONObject jsonObj = jsonArray.optJSONObject(i);
                            notificationItem.id = jsonObj.optString("id");
                            notificationItem.title = jsonObj.optString("title");
                            notificationItem.description = jsonObj.optString("description");
                            notificationItem.image = jsonObj.optString("image");
                            notificationItem.readStatus = jsonObj.optString("read_status");
                            notificationItem.createdDate = jsonObj.optString("created_date");

                            notificationData.add(notificationItem);
                        }
                    }else {
                        // Any status but success shows the empty-state text, yet notifications
                        // from earlier pages stay listed.
                        txtNoRecordFound.setVisibility(View.VISIBLE);
                        Toast.makeText(getApplicationContext(), "No records found", Toast.LENGTH_SHORT).show();
                    }

                    // Built once from the first parsed reply and bound to notificationData; later
                    // replies only notify the existing adapter.
                    if (nAdapter == null) {
                        nAdapter = new NotificationListAdapter(NotificationActivity.this, notificationData);
                        mLayoutManager = new LinearLayoutManager(getApplicationContext());
                        notificationRecyclerView.setLayoutManager(mLayoutManager);
                        notificationRecyclerView.setItemAnimator(new DefaultItemAnimator());
                        notificationRecyclerView.setAdapter(nAdapter);
                    } else {
                        nAdapter.notifyDataSetChanged();
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                requestDialog.dismiss();
                // Undoes the page increment only for scroll-triggered loads. Example: page 2
                // fails, page returns to 1, and the next scroll asks for page 2 again.
                if (loading) {
                    page--;
                }
                loading = false;
                Utility.callDialog("Sorry, try again.",getApplicationContext());

            }
        });

    }

}
