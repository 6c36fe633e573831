/*
 * Runs the login screen: it checks that both fields are filled, posts the credentials to the
 * server's user_details.php, and reads the JSON reply. A "valid" status saves the account fields
 * into the "RummyStoreLogin" preferences and opens NewDashboardActivity. Any other status shows a
 * message dialog. The progress dialog field is set in invokeUserLogin and closed by whichever
 * response callback runs.
 */
package com.pelnetec.mbhitech.bullrummy;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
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

public class LoginScreenActivity extends AppCompatActivity {

    EditText etxt_username, etxt_password;
    Button btn_login;
    SharedPreferences preferences;
    /**
     * A new dialog is assigned on each login attempt. Both response callbacks dismiss it.
     */
    ProgressDialog pd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so this order is
        // required.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_login_screen);

        // Mode 0 is Context.MODE_PRIVATE.
        preferences = getSharedPreferences("RummyStoreLogin", 0);
        etxt_username = (EditText) findViewById(R.id.etxt_username);
        etxt_password = (EditText) findViewById(R.id.etxt_password);
        btn_login = (Button) findViewById(R.id.btn_login);

        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the username is trimmed, so a username of just spaces is rejected. A
                // password of spaces passes the check and is sent unchanged.
                String username = etxt_username.getText().toString().trim();
                String password = etxt_password.getText().toString();
                if (username.equals("")) {
                    Toast.makeText(LoginScreenActivity.this, "Please enter user name", Toast.LENGTH_SHORT).show();
                } else if (password.equals("")) {
                    Toast.makeText(LoginScreenActivity.this, "Please enter password", Toast.LENGTH_SHORT).show();
                } else {
                    RequestParams params = new RequestParams();
                    params.put("username", username);
                    params.put("password", password);
                    // The raw password is passed on its own so the success callback can store it.
                    invokeUserLogin(params, password);
                }
            }
        });
    }

    private void invokeUserLogin(RequestParams params, final String password) {
        pd = new ProgressDialog(this);
        pd.setMessage("\tLoading...");
        // Not cancelable, so the form stays blocked until a response callback dismisses it.
        pd.setCancelable(false);
        pd.show();

        AsyncHttpClient client = new AsyncHttpClient();
        client.post(Constants.BASE_URL + "user_details.php", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int code, Header[] headers, byte[] responseBody) {
                pd.dismiss();
                try {
                    // Decodes the body with the platform default charset.
                    String response = new String(responseBody);
                    JSONObject jsonRootObject = new JSONObject(response);
                    JSONObject user_status = jsonRootObject.optJSONObject("status");
                    // If the "status" object is missing, user becomes "" and the else branch shows
                    // the error dialog. For example, {"status":{"user":"invalid"}} also goes
                    // there.
                    String user = user_status == null ? "" : user_status.optString("user");
                    if (user.equals("valid")) {
                        JSONObject jsonObject = jsonRootObject.optJSONObject("accounts_details");
                        // optString stores "" for any key absent from accounts_details. ISLOGIN
                        // true marks the stored session as logged in.
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("USERID", jsonObject.optString("user_id"));
                        editor.putString("USERNAME", jsonObject.optString("username"));
                        editor.putString("PASSWORD", password);
                        editor.putBoolean("ISLOGIN", true);
                        editor.putString("EMAILID", jsonObject.optString("email"));
                        editor.putString("MOBILENO", jsonObject.optString("mobile"));
                        editor.putString("ACCOUNT_CREATED_DATE", jsonObject.optString("created_date"));
                        editor.putString("PLAY_CHIPS", jsonObject.optString("play_chips"));
                        editor.putString("REAL_CHIPS", jsonObject.optString("real_chips"));
                        // apply updates the in-memory preferences at once and writes to disk in
                        // the background, so the dashboard can read the values right away.
                        editor.apply();
                        startActivity(new Intent(LoginScreenActivity.this, NewDashboardActivity.class));
                        // Finishing removes the login screen from the back stack, so pressing back
                        // from the dashboard does not return here.
                        finish();
                    } else {
                        // Uses the server's "message" when present, otherwise the default text.
                        Utility.callDialog(jsonRootObject.optString("message", "Invalid user name or password"), LoginScreenActivity.this);
                    }
                } catch (JSONException e) {
                    // By this point the progress dialog is already gone, so a malformed reply only
                    // prints the stack trace.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // Also runs for replies the client treats as failures, not just lost connections.
                pd.dismiss();
                Utility.callDialog("Sorry,Unable to connect. Please check your internet connection.", LoginScreenActivity.this);
            }
        });
    }
}
