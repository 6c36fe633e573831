/*
 * Handles a withdrawal request. When the view is created, the screen fetches the withdrawable
 * amount into realChips and shows it in rs_text. Submit checks the entered amount is non-empty, a
 * whole number, at least 100 and no more than realChips, then asks for confirmation and sends the
 * request. On success it clears the input and fetches the amount again. The pd field and realChips
 * are shared by all the request methods, and a separate button opens WithdrawalHistoryActivity.
 */
package com.pelnetec.mbhitech.bullrummy.Fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.pelnetec.mbhitech.bullrummy.WithdrawalHistoryActivity;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class MyWithdrawalsFragment extends Fragment implements View.OnClickListener{

    Context context;
    LinearLayout show_prev_deal_layout;
    EditText edit_enteramt;
    Button submit;
    SharedPreferences myPreferences;
    String userId;
    ProgressDialog pd;
    TextView rs_text;
    Boolean is_show_prev_deal_visible = false;

    /**
     * Stays 0 until the amount response arrives. Until then every amount of at least 100 fails the
     * balance check.
     */
    double realChips = 0;

    TextView online_transfer,cheque;
    LinearLayout online_transfer_layout,cheque_layout;

    public MyWithdrawalsFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Clears a shared static flag in Constants whenever this view is built.
        Constants.is_main_page_visible=false;
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my_withdrawals, container, false);
        context =view.getContext();
        show_prev_deal_layout = (LinearLayout) view.findViewById(R.id.show_prev_deal_layout);
        TextView btnShowPrevDeal = (TextView) view.findViewById(R.id.btn_show_prev_deal);
        rs_text=(TextView) view.findViewById(R.id.rs_text);
        edit_enteramt=(EditText) view.findViewById(R.id.edit_enteramt);


        myPreferences=context.getSharedPreferences("RummyStoreLogin", Context.MODE_PRIVATE);
        // Empty when no id is stored; the requests still send it.
        userId=myPreferences.getString("USERID","");

        submit=(Button) view.findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try
                {
                    // Only exact emptiness is caught here. Anything that is not a whole number,
                    // such as " 150" or "150.5", makes parseInt throw, and the catch below prints
                    // it with no toast.
                    if(edit_enteramt.getText().toString().equals(""))
                    {
                        Toast.makeText(getActivity(),"Please enter amount",Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        int enter_amt=Integer.parseInt(edit_enteramt.getText().toString());
                        // Example: with realChips 120.0, entering 150 gives the balance toast, 80
                        // gives the minimum-amount toast, and 100 opens the confirmation.
                        if(enter_amt>=100)
                        {
                            // The int is widened to double for this comparison.
                            if(enter_amt>realChips)
                            {
                                Toast.makeText(getActivity(),"You don't have sufficient balance",Toast.LENGTH_SHORT).show();
                            }
                            else
                            {
                                // The null negative listener just closes the dialog without
                                // sending anything.
                                new AlertDialog.Builder(context)
                                        .setTitle("www.cardtable.example")
                                        .setMessage("Do you want withdraw Rs. "+edit_enteramt.getText().toString())
                                        .setNegativeButton(android.R.string.no, null)
                                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener()
                                        {
                                            public void onClick(DialogInterface arg0, int arg1)
                                            {
                                                // withdrawAmount reads the amount from the EditText
                                                // again rather than using enter_amt.
                                                withdrawAmount();
                                            }
                                        }).create().show();
                            }
                        }
                        else
                        {
                            Toast.makeText(getActivity(),"Amount should be take 100 & available balance",Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                catch (NumberFormatException e)
                {
                    e.printStackTrace();
                }

            }
        });

        btnShowPrevDeal.setOnClickListener(this);
        // Fills realChips and the label on every view creation.
        getUserWithdrawalAmount();
        return view;
    }

    /**
     * Requests the user's points and accepts the response only when success equals "1". It then
     * takes points as the new realChips and updates the label.
     */
    private void getUserRealChips() {
        pd = new ProgressDialog(getActivity());
        pd.setMessage("\tLoading...");
        pd.setCancelable(false);
        pd.show();
        RequestParams params = new RequestParams();
        params.put("user_id",userId);
        AsyncHttpClient client = new AsyncHttpClient();
        client.get(Constants.BASE_URL + "get_user_real_chips.php?", params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                pd.dismiss();
                try
                {

                    String response = new String(responseBody);
                    Log.e("Response",response);
                    JSONObject mainJson = new JSONObject(response);

                    // For any other value, realChips and the label keep their previous contents.
                    if (mainJson.optString("success").equals("1")) {

                        realChips=Double.parseDouble(mainJson.optString("points"));
                        rs_text.setText("You Can Withdraw Upto Rs."+realChips+" From Your Account");
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                pd.dismiss();
                Utility.callDialog("Sorry,Unable to connect. Please check your internet connection." ,context);
            }
        });
    }

    /**
     * Sends the id under userId, while the other endpoints here use user_id.
     */
    private void getUserWithdrawalAmount() {
        pd = new ProgressDialog(getActivity());
        pd.setMessage("\tLoading...");
        pd.setCancelable(false);
        pd.show();
        RequestParams params = new RequestParams();
        params.put("userId",userId);
        AsyncHttpClient client = new AsyncHttpClient();
        client.get(Constants.BASE_URL + "get_withdrawal_amount.php?", params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                pd.dismiss();
                try
                {

                    String response = new String(responseBody);
                    Log.e("Response",response);
                    JSONObject mainJson = new JSONObject(response);

                    // Read without any status check; the value replaces realChips directly.
                    realChips=Double.parseDouble(mainJson.optString("withdrawal_amount"));
                    rs_text.setText("You Can Withdraw Upto Rs."+realChips+"From Your Account");

                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                pd.dismiss();
                Utility.callDialog("Sorry,Unable to connect. Please check your internet connection." ,context);
            }
        });
    }
    private void withdrawAmount() {
        pd = new ProgressDialog(getActivity());
        pd.setMessage("\tLoading...");
        pd.setCancelable(false);
        pd.show();
        RequestParams params = new RequestParams();
        params.put("user_id",userId);
        // The amount is sent as the raw text of the field.
        params.put("amount",edit_enteramt.getText().toString());

        AsyncHttpClient client = new AsyncHttpClient();
        client.get(Constants.BASE_URL + "add_withdraw_details.php?", params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                 pd.dismiss();
                try
                {

                    String response = new String(responseBody);
                    Log.e("Response",response);
                    JSONObject mainJson = new JSONObject(response);

                    // A non-success status only closes the progress dialog, and the input keeps
                    // its text.
                    if (mainJson.optString("status").equals("success")) {

                        Toast.makeText(getActivity(),"Your request for withdraw amount is added successfully",Toast.LENGTH_SHORT).show();
                        edit_enteramt.setText("");
                        // Fetching the amount again updates realChips and the label before the
                        // next submit, and opens another progress dialog.
                        getUserWithdrawalAmount();
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                pd.dismiss();
                Utility.callDialog("Sorry,Unable to connect. Please check your internet connection." ,context);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only btn_show_prev_deal is registered with this listener, so the default case does
        // nothing.
        switch (view.getId()) {
            case R.id.btn_show_prev_deal:
                startActivity(new Intent(getActivity(), WithdrawalHistoryActivity.class));
                break;
            default:
                break;
        }
    }
}
