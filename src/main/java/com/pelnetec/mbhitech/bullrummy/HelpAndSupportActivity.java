/*
 * Shows the signed-in user's help and support entries as a list. onCreate binds the views and
 * reads the username and user id from the "RummyStoreLogin" preferences. Each onResume clears the
 * list and sends both values in a GET request. The response handler rebuilds helpSupportList from
 * the JSON "help_support_details" array and attaches a fresh HelpSupportAdapter. A non-success
 * status shows the "no records" label and a toast, and a network failure shows a retry dialog;
 * because the fetch starts from onResume, returning to this screen reloads it.
 */
package com.pelnetec.mbhitech.bullrummy;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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
import com.pelnetec.mbhitech.bullrummy.Adapters.HelpSupportAdapter;
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.HelpSupport;
import com.pelnetec.mbhitech.bullrummy.Utility.Utility;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HelpAndSupportActivity extends AppCompatActivity {

    TextView txtToolbar, txtNoRecordFound;
    ImageView img_logo;
    RecyclerView recycleview;
    String login_username, user_id;
    SharedPreferences myPreferences;
    ProgressDialog pd;
    HelpSupportAdapter mAdapter;
    /**
     * Backing list shared by onResume, the response handler and the adapter; it is cleared before
     * each fetch so entries are not duplicated across resumes.
     */
    List<HelpSupport> helpSupportList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_and_support);

        txtToolbar = (TextView)findViewById(R.id.txtToolbar);
        txtNoRecordFound = (TextView)findViewById(R.id.txtNoRecordFound);

        txtToolbar.setText("Help & Support");

        img_logo = (ImageView)findViewById(R.id.img_logo);

        // Missing keys fall back to empty strings, and those empty values are then sent unchanged
        // as request parameters.
        myPreferences = getApplicationContext().getSharedPreferences("RummyStoreLogin", MODE_PRIVATE);

        login_username = myPreferences.getString("USERNAME", "");
        user_id = myPreferences.getString("USERID", "");

        Log.e("HelpFragment","USERID:"+user_id);

        // No layout manager or adapter is set here; both are attached in the response handler once
        // the first reply arrives.
        recycleview = (RecyclerView)findViewById(R.id.recyclerView);

    }

    /**
     * Builds the query parameters from the values read in onCreate; it is reached only from
     * onResume.
     */
    private void callHelpSupport(){
        RequestParams rp=new RequestParams();
        rp.put("username",login_username);
        rp.put("user_id",user_id);
        invokeHelpSupport(rp);
    }

    private void invokeHelpSupport(RequestParams rp) {

        // show a progress dialog
        pd=new ProgressDialog(HelpAndSupportActivity.this);
        pd.setMessage("\tLoading...");
        pd.setCancelable(false); // set cancelable to false
        pd.show();
        // The final local lets the anonymous handler dismiss the dialog made for this request,
        // even if a later call reassigns pd.
        final ProgressDialog requestDialog = pd;

        AsyncHttpClient asyncHttpClient=new AsyncHttpClient();
        asyncHttpClient.get(Constants.BASE_URL+"get_help_support.php?", rp, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                requestDialog.dismiss();
                try {
                    // JSON Object
                    String str = new String(responseBody);

                    // A body that is not JSON throws JSONException, which is caught below; the
                    // progress dialog is already dismissed by then and the adapter is left
                    // unchanged.
                    JSONObject obj = new JSONObject(str);
                    // Only the exact string "success" counts; a missing or differently cased
                    // status takes the else branch.
                    if (obj.optString("status").equals("success")) {
                        helpSupportList.clear();
                        txtNoRecordFound.setVisibility(View.GONE);
                        // getJSONArray throws if the key is absent, which skips the adapter setup
                        // below; each optString field becomes "" when its key is missing.
                        JSONArray array=obj.getJSONArray("help_support_details");
                        for (int i=0; i<array.length(); i++){
                            JSONObject mJsonObj=array.getJSONObject(i);
                            HelpSupport helpSupport = new HelpSupport();

                            helpSupport.status = mJsonObj.optString("status");
                            helpSupport.subject = mJsonObj.optString("subject");
                            helpSupport.message = mJsonObj.optString("message");
                            // The item's "msg_status" goes into statuss, kept separate from the
                            // per-item "status" read above.
                            helpSupport.statuss = mJsonObj.optString("msg_status");
                            helpSupport.id = mJsonObj.optString("id");
                            helpSupport.name = mJsonObj.optString("name");
                            helpSupport.created_date = mJsonObj.optString("created_date");
                            helpSupport.user_id = mJsonObj.optString("user_id");
                            helpSupport.lastreply = mJsonObj.optString("lastreply");
                            helpSupport.unreadMessageCount = mJsonObj.optString("unreadMessageCount");

                            helpSupportList.add(helpSupport);

                        }
                    } else {
                        // The list was already cleared in onResume, so the adapter built below
                        // shows no rows.
                        txtNoRecordFound.setVisibility(View.VISIBLE);
                        Toast.makeText(getApplicationContext(), "No records found", Toast.LENGTH_SHORT).show();
                    }



                    mAdapter = new HelpSupportAdapter(HelpAndSupportActivity.this, helpSupportList);
                    recycleview.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    recycleview.setItemAnimator(new DefaultItemAnimator());
                    recycleview.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // The dialog is dismissed on both outcomes because it was made non-cancelable and
                // would otherwise block the screen.
                requestDialog.dismiss();
                Utility.callDialog("Sorry, try again.",HelpAndSupportActivity.this);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing here, and again on success, keeps old rows from lingering while the new request
        // is in flight.
        helpSupportList.clear();
        callHelpSupport();
    }
}
