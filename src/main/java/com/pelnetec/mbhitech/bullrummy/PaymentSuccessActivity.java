/*
 * Shows the outcome of a payment from values passed in the launching intent and, when the status
 * reports success, records the amount on the server through add_cash. onCreate reads the
 * transaction fields from the extras, shows five of them, sets the play button to go back to the
 * dashboard, and then either calls addCash or shows a failure toast. addCash sends all transaction
 * and coupon fields with the stored user id as one GET request and reports the result with a toast
 * or a retry dialog.
 */
package com.pelnetec.mbhitech.bullrummy;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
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

public class PaymentSuccessActivity extends AppCompatActivity {

    /**
     * Assigned from getIntent, but onCreate reads the extras through a local of the same name that
     * hides this field.
     */
    private Intent intent;
    private Button btn_play_rummy;
    private SharedPreferences preferences;
    private TextView txt_status,txt_transaction_id,txt_order_id,txt_txnAmount,txt_txnDate;
    String status,transactionId,orderId,amount,transactionDate,userId,paymentMode,couponCode,couponAmount;
    ProgressDialog pd;
    ImageView img_logo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_success);
        intent = getIntent();
        txt_status = (TextView) findViewById(R.id.txt_status);
        txt_transaction_id = (TextView) findViewById(R.id.txt_transaction_id);
        txt_order_id = (TextView) findViewById(R.id.txt_order_id);
        txt_txnAmount = (TextView) findViewById(R.id.txt_txnAmount);
        txt_txnDate = (TextView) findViewById(R.id.txt_txnDate);
        btn_play_rummy = (Button) findViewById(R.id.btn_play_rummy);
        img_logo = (ImageView) findViewById(R.id.img_logo);

        preferences = getSharedPreferences("RummyStoreLogin", MODE_PRIVATE);
        // When no id is stored, this falls back to the literal text userId instead of an empty
        // string, and that text is then sent as user_id.
        userId = preferences.getString("USERID", "userId");

        Intent intent = getIntent();

        // Each missing key becomes an empty string; with no extras at all, the fields stay null.
        if (intent.getExtras() != null) {

            status = intent.getExtras().getString("STATUS", "");
            transactionId = intent.getExtras().getString("TXNID", "");
            orderId = intent.getExtras().getString("ORDERID", "");
            amount = intent.getExtras().getString("TXNAMOUNT", "");
            transactionDate = intent.getExtras().getString("TXNDATE", "");
            paymentMode = intent.getExtras().getString("PAYMENTMODE", "");
            couponCode = intent.getExtras().getString("COUPONCODE", "");
            couponAmount = intent.getExtras().getString("COUPONAMOUNT", "");

        }

        // Only five fields are shown; paymentMode and the coupon values are not displayed but are
        // forwarded by addCash.
        txt_status.setText(status);
        txt_transaction_id.setText(transactionId);
        txt_order_id.setText(orderId);
        txt_txnAmount.setText(amount);
        txt_txnDate.setText(transactionDate);

        // Opens the dashboard and finishes this screen, so this screen is no longer on the back
        // stack.
        btn_play_rummy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), NewDashboardActivity.class);
                startActivity(i);
                finish();
            }
        });

        // Accepts TXN_SUCCESS or SUCCESS in any case, so txn_success also passes. Any other value,
        // including an empty status, shows the failure toast and sends nothing.
        if (status.equalsIgnoreCase("TXN_SUCCESS") || status.equalsIgnoreCase("SUCCESS")) {
            addCash();
        }else {
            Toast.makeText(getApplicationContext(), "Payment failed", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Uses the fields filled in onCreate, so it must run after they are set.
     */
    private void addCash() {
        pd = new ProgressDialog(this);
        pd.setMessage("	" + "Loading...");
        pd.setCancelable(false);
        pd.show();
        RequestParams params = new RequestParams();
        params.put("user_id", userId);
        params.put("amount", amount);
        params.put("transactionDate", transactionDate);
        params.put("transactionId", transactionId);
        params.put("paymentMode", paymentMode);
        params.put("orderId", orderId);
        params.put("couponCode", couponCode);
        params.put("couponAmount", couponAmount);


        final AsyncHttpClient invokeClient = new AsyncHttpClient();

        String url = Constants.BASE_URL + "add_cash.php?";
        invokeClient.get(url,params,new AsyncHttpResponseHandler(){

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Dismisses, through the pd field, the dialog shown at the start of addCash.
                pd.dismiss();
                try {
                    String response = new String(responseBody);
                    Log.e("Response", response);

                    JSONObject jsonObject = new JSONObject(response);

                    String status = jsonObject.optString("status");
                    // Only a success status gets a toast. Any other status, or a reply that fails
                    // to parse, ends without a message once the dialog closes.
                    if(status.equals("success")){
                        Toast.makeText(getApplicationContext(), "Payment added successfully", Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                pd.dismiss();
                // Network or HTTP failures close the dialog and offer a retry message; nothing is
                // resent automatically.
                Utility.callDialog("Sorry, try again.",PaymentSuccessActivity.this);

            }
        });

    }

}
