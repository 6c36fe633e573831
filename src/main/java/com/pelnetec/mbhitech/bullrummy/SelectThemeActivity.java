/*
 * Lets the user choose one of two theme images and saves the choice on the server. Each tap sends
 * update_user_theme.php a GET with the stored user id and the theme number as a string, behind a
 * progress dialog that cannot be cancelled. On success a toast is shown and the screen closes. A
 * non-success status or a network failure shows a retry dialog and leaves the screen open.
 */
package com.pelnetec.mbhitech.bullrummy;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.Utility.Utility;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

// The table themes of the game screens (theme1, theme2); the chosen one is saved for get_user_theme.php, numbered from 1.
public class SelectThemeActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView imgTheme1, imgTheme2;
    String userId = "";
    /**
     * A new dialog is created on each request, and whichever callback runs dismisses it.
     */
    ProgressDialog pd;
    SharedPreferences myPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_theme);

        imgTheme1 = (ImageView) findViewById(R.id.imgTheme1);
        imgTheme2 = (ImageView) findViewById(R.id.imgTheme2);

        myPreferences = getSharedPreferences("RummyStoreLogin", Context.MODE_PRIVATE);
        // This is an empty string if no user is stored, and the request is still sent with it.
        userId = myPreferences.getString("USERID", "");

        // Both images use this activity as their listener, and onClick tells them apart by view
        // id.
        imgTheme1.setOnClickListener(this);
        imgTheme2.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Clicks on any other view id do nothing.
        switch (view.getId()) {
            case R.id.imgTheme1:
                updateUserTheme("1");
                break;
            case R.id.imgTheme2:
                updateUserTheme("2");
                break;
        }
    }

    /**
     * selectedTheme is "1" or "2" from onClick. Choosing the theme already in use still sends a
     * request.
     */
    private void updateUserTheme(String selectedTheme) {
        pd = new ProgressDialog(this);
        pd.setMessage("\tLoading...");
        // The dialog is modal and cannot be cancelled, so it blocks further taps until a callback
        // dismisses it.
        pd.setCancelable(false);
        pd.show();

        RequestParams params = new RequestParams();
        params.put("user_id", userId);
        params.put("selected_theme", selectedTheme);

        AsyncHttpClient client = new AsyncHttpClient();
        client.get(Constants.BASE_URL + "update_user_theme.php?", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                pd.dismiss();
                try {
                    String response = new String(responseBody);
                    Log.e("Response", response);

                    JSONObject jsonObject = new JSONObject(response);
                    // Only an exact "success" counts. A missing status gives "" through optString
                    // and leads to the retry dialog.
                    if (jsonObject.optString("status").equals("success")) {
                        Toast.makeText(SelectThemeActivity.this, "Theme changed", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Utility.callDialog("Sorry, try again.", SelectThemeActivity.this);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                pd.dismiss();
                // After a network or HTTP error the screen stays open, so the user can tap again.
                Utility.callDialog("Sorry, try again.", SelectThemeActivity.this);
            }
        });
    }
}
