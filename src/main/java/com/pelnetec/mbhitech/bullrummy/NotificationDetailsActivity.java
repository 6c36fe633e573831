/*
 * Displays one notification's title and description taken from the launching intent's extras, then
 * tells the server the notification has been read. onCreate fills the two text views and calls
 * updateReadStatus. That method sends the notification id in a GET request; the reply is logged
 * and parsed but does not change the screen, and only a failed request shows a retry dialog.
 */
package com.pelnetec.mbhitech.bullrummy;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.Utility.Utility;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationDetailsActivity extends AppCompatActivity {

    TextView txtToolbar;
    ImageView img_logo;
    TextView textNotificationTitle, textNotificationDes;
    String notificationId, title, description;
    ProgressDialog pd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //full screen
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_notification_details);

        txtToolbar = (TextView) findViewById(R.id.txtToolbar);

        img_logo = (ImageView) findViewById(R.id.img_logo);
        textNotificationTitle = (TextView) findViewById(R.id.textNotificationTitle);
        textNotificationDes = (TextView) findViewById(R.id.textNotificationDes);

        Intent intent = getIntent();

        // Without extras all three fields stay null; when extras exist, each missing key falls
        // back to an empty string.
        if (intent.getExtras() != null) {
            notificationId = intent.getExtras().getString("id", "");
            title = intent.getExtras().getString("title", "");
            description = intent.getExtras().getString("description", "");
        }

        textNotificationTitle.setText(title);
        textNotificationDes.setText(description);

        // Called from onCreate, so the read update is sent again each time the activity is created
        // anew.
        updateReadStatus();
    }

    /**
     * No progress dialog is shown, so the request runs while the text is already on screen.
     */
    private void updateReadStatus(){
        RequestParams params = new RequestParams();
        params.put("notificationId", notificationId);

        final AsyncHttpClient invokeClient = new AsyncHttpClient();

        String url = Constants.BASE_URL + "update_notification_read_status.php?";
        invokeClient.get(url,params,new AsyncHttpResponseHandler(){

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String response = new String(responseBody);

                    Log.e("Response", response);

                    JSONObject jsonObject = new JSONObject(response);

                    // The reply's response value is compared but not acted on, so the user sees
                    // nothing either way; only a parse failure is reported, through the stack
                    // trace.
                    jsonObject.optString("response").equals("true");

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

                // Reached on network or HTTP failure; the dialog is given the activity as its
                // context.
                Utility.callDialog("Sorry, try again.",NotificationDetailsActivity.this);

            }
        });
    }


}
