/*
 * Lets the signed-in user redeem chips. On creation it loads the user's redeemable balance from
 * get_user.php and shows it. The submit button then checks the typed amount and asks for
 * confirmation before calling redeem_points.php. Both requests share the user id read once from
 * preferences, the realChips balance and the single pd progress-dialog field. A successful
 * redemption clears the amount field and reloads the balance, so realChips and its label stay in
 * step with the server.
 */
package com.pelnetec.mbhitech.bullrummy.Fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.R;
import com.pelnetec.mbhitech.bullrummy.Utility.Utility;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RedeemChipsFragment extends Fragment {

    LinearLayout cheque_layout,online_transfer_layout,show_prev_deal_layout;
    Boolean is_show_prev_deal_visible= false;
    TextView cheque,online_transfer;
    TextView rs_text;
    EditText edit_enteramt;
    Button submit;
    ProgressDialog pd;
    Context context;
    SharedPreferences myPreferences;
    String userId;
    /**
     * Redeemable balance parsed from the server's rewardPoints. It stays 0.0 until getUserDetails
     * succeeds, so before then any amount of 100 or more fails the balance check.
     */
    double realChips = 0.0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        Constants.is_main_page_visible = false;
        View v = inflater.inflate(R.layout.fragment_redeem_chips, container, false);
        context = v.getContext();
        show_prev_deal_layout=(LinearLayout)v.findViewById(R.id.show_prev_deal_layout);
        rs_text = (TextView)v.findViewById(R.id.rs_text);
        edit_enteramt=(EditText)v.findViewById(R.id.edit_enteramt);

        myPreferences = context.getSharedPreferences("RummyStoreLogin",Context.MODE_PRIVATE);
        // Read once per view creation and reused as user_id in both the balance request and the
        // redeem request.
        userId = myPreferences.getString("USERID","");

        submit = (Button)v.findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    // Empty text is rejected here before parsing. Any other non-numeric text, or a
                    // number outside int range, makes parseInt throw; the catch below only logs
                    // it, so the user sees no message.
                    if(edit_enteramt.getText().toString().equals("")){
                        Toast.makeText(getActivity(),"Please enter amount",Toast.LENGTH_SHORT).show();
                    }else {
                        int enteramt = Integer.parseInt(edit_enteramt.getText().toString());
                        // Minimum of 100 chips per redemption: 99, or any negative number, shows
                        // the minimum-amount toast, while 100 goes on to the balance check.
                        if (enteramt>=100){
                            // Compares the int amount against the double balance: with realChips
                            // at 120.0, entering 150 shows the insufficient-balance toast and
                            // entering 120 passes.
                            if(enteramt>realChips) {
                                Toast.makeText(getActivity(), "You don't have sufficient balance", Toast.LENGTH_SHORT).show();
                            }else {

                                // Redemption happens only after the user confirms; the negative
                                // button has a null listener, so it just dismisses the dialog.
                                new AlertDialog.Builder(context)
                                        .setTitle("www.cardtable.example")
                                        .setMessage("Do you want redeem "+ edit_enteramt.getText().toString() +" chips")

                                        // Specifying a listener allows you to take an action before dismissing the dialog.
                                        // The dialog is automatically dismissed when a dialog button is clicked.
                                        .setNegativeButton(android.R.string.no, null)
                                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                // redeemChips re-reads the field's text for the
                                                // amount instead of using the parsed enteramt.
                                                redeemChips();
                                            }
                                        }).create().show();
                            }
                        }else{
                            Toast.makeText(getActivity(),"Amount should be take 100 & available redeem chips",Toast.LENGTH_SHORT).show();
                        }
                    }
                }catch (NumberFormatException e){
                    e.printStackTrace();
                }
            }
        });

        // Starts the balance load asynchronously; the view is returned before the response
        // arrives, and rs_text is filled in later.
        getUserDetails();

        return v;

    }

    /**
     * Fetches the user's record behind a non-cancelable progress dialog that either callback
     * dismisses. On a success status it takes rewardPoints from the first user_details element
     * into realChips and the label. Also called after each successful redemption to refresh the
     * balance.
     */
    public void getUserDetails() {
        // Overwrites the shared pd field, so any dialog shown earlier must already be dismissed,
        // as redeemChips does before calling this.
        pd = new ProgressDialog(getActivity());
        pd.setMessage("\tLoading...");
        pd.setCancelable(false);
        pd.show();

        RequestParams requestParams = new RequestParams();
        requestParams.put("user_id", userId);

        AsyncHttpClient client = new AsyncHttpClient();
        client.get(Constants.BASE_URL + "get_user.php?", requestParams,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        pd.dismiss();
                        try {
                            String str = new String(responseBody);
                            Log.e("Response", str);
                            JSONObject jsonObject = new JSONObject(str);
                            String status = jsonObject.optString("status");
                            // Any status other than success leaves realChips and the label
                            // unchanged and shows nothing.
                            if (status.equals("success")) {
                                JSONArray userDetails = jsonObject.getJSONArray("user_details");
                                if (userDetails.length() != 0) {
                                    // Only the first user_details entry is used; a rewardPoints of
                                    // 250 becomes 250.0, and the label reads Rs.250.0.
                                    realChips =Double.parseDouble(userDetails.getJSONObject(0).getString("rewardPoints"));
                                    rs_text.setText("You Can Redeem chips Upto Rs." + realChips + " From Your Account");
                                }else {
                                    Toast.makeText(getActivity(),"No record found",Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        pd.dismiss();
                        Utility.callDialog("Sorry,Unable to connect. Please check your internet connection.", getActivity());
                    }
                });
    }

    /**
     * Sends the field's current text as amount, with the stored user id, behind its own progress
     * dialog. On success it clears the field and reloads the balance; otherwise it toasts the
     * server's message field.
     */
    private void redeemChips() {
        pd = new ProgressDialog(getActivity());
        pd.setMessage("\tLoading...");
        pd.setCancelable(false);
        pd.show();

        RequestParams requestParams = new RequestParams();
        requestParams.put("user_id",userId);
        requestParams.put("amount", edit_enteramt.getText().toString());

        AsyncHttpClient client = new AsyncHttpClient();
        client.get(Constants.BASE_URL+"redeem_points.php?", requestParams,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        // Dismissed before getUserDetails runs, because that call replaces pd with
                        // a new dialog and this one could no longer be reached to close it.
                        pd.dismiss();
                        try {
                            String str = new String(responseBody);
                            Log.e("Response", str);
                            JSONObject jsonObject = new JSONObject(str);
                            String status = jsonObject.optString("status");
                            String message = jsonObject.optString("message");
                            if (status.equals("success")){
                                Toast.makeText(getActivity(), "Chips redeem successfully.", Toast.LENGTH_SHORT).show();
                                edit_enteramt.setText("");
                                // Refreshes realChips, so the next balance check uses the reduced
                                // amount.
                                getUserDetails();
                            }else {
                                // Shows the server's message text as given whenever status is not
                                // success.
                                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        pd.dismiss();
                        // Uses the stored context here, while the balance request passes
                        // getActivity().
                        Utility.callDialog("Sorry,Unable to connect. Please check your internet connection.", context);
                    }
                });
    }
}
