/*
 * Lets the signed-in user view and edit bank account details. On view creation it reads the user
 * id from the "RummyStoreLogin" preferences, wires the submit button, and starts a GET whose reply
 * fills the four fields. Submit checks that all four fields are non-blank and POSTs them with the
 * user id. Both requests run asynchronously, and their callbacks use the views and context kept in
 * fields.
 */
package com.pelnetec.mbhitech.bullrummy.Fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public class BankDetailFragment extends Fragment {

    EditText etxt_account_holder, etxt_account_number, etxt_ifsc_code, etxt_bank_name;
    Button btn_submit;
    SharedPreferences preference;
    Context context;
    ProgressDialog pd;
    String userId;

    public BankDetailFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_bank_detail, container, false);
        context = rootView.getContext();
        // Marks in the shared static flag that the main page is no longer visible.
        Constants.is_main_page_visible = false;
        preference = context.getSharedPreferences("RummyStoreLogin", Context.MODE_PRIVATE);
        // Defaults to an empty string when no login has been saved, and the requests are still
        // sent with that empty id.
        userId = preference.getString("USERID", "");

        etxt_account_holder = (EditText) rootView.findViewById(R.id.etxt_account_holder);
        etxt_account_number = (EditText) rootView.findViewById(R.id.etxt_account_number);
        etxt_ifsc_code = (EditText) rootView.findViewById(R.id.etxt_ifsc_code);
        etxt_bank_name = (EditText) rootView.findViewById(R.id.etxt_bank_name);
        btn_submit = (Button) rootView.findViewById(R.id.btn_submit);

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each value is trimmed, so input made only of spaces counts as empty and is
                // rejected below.
                String account_holder_name = etxt_account_holder.getText().toString().trim();
                String account_number = etxt_account_number.getText().toString().trim();
                String ifsc_code = etxt_ifsc_code.getText().toString().trim();
                String bank_name = etxt_bank_name.getText().toString().trim();
                if (account_holder_name.equals("") || account_number.equals("") || ifsc_code.equals("") || bank_name.equals("")) {
                    Toast.makeText(getActivity(), "Please fill all bank details", Toast.LENGTH_SHORT).show();
                } else {
                    RequestParams params = new RequestParams();
                    params.put("user_id", userId);
                    params.put("account_holder_name", account_holder_name);
                    params.put("account_number", account_number);
                    params.put("ifsc_code", ifsc_code);
                    params.put("bank_name", bank_name);
                    updateBankDetails(params);
                }
            }
        });

        // The fetch starts after the listener is set. When its reply arrives it overwrites the
        // four fields, including anything typed in the meantime.
        getBankDetails();
        return rootView;
    }

    private void getBankDetails() {
        RequestParams params = new RequestParams();
        params.put("user_id", userId);
        AsyncHttpClient client = new AsyncHttpClient();
        // user_id is sent with the GET as a request parameter.
        client.get(Constants.BASE_URL + "get_bank_details.php?", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                try {
                    JSONObject jsOb = new JSONObject(new String(bytes));
                    JSONArray jsArray = jsOb.optJSONArray("bank_details");
                    // The form is filled only when the status is "success" and the bank_details
                    // array is non-empty, and only the first element is read. Any other reply
                    // leaves the fields as they are and tells the user nothing. Missing keys in
                    // that element become empty strings through optString.
                    if (jsOb.optString("status").equals("success") && jsArray != null && jsArray.length() != 0) {
                        JSONObject bank = jsArray.getJSONObject(0);
                        etxt_account_holder.setText(bank.optString("account_holder_name"));
                        etxt_account_number.setText(bank.optString("account_number"));
                        etxt_ifsc_code.setText(bank.optString("ifsc_code"));
                        etxt_bank_name.setText(bank.optString("bank_name"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                Utility.callDialog("Sorry,Unable to connect. Please check your internet connection.", context);
            }
        });
    }

    private void updateBankDetails(RequestParams params) {
        // A fresh non-cancelable dialog blocks the screen until one of the two callbacks below
        // dismisses it, so the button cannot be pressed again during the request.
        pd = new ProgressDialog(getActivity());
        pd.setMessage("\tLoading...");
        pd.setCancelable(false);
        pd.show();

        AsyncHttpClient client = new AsyncHttpClient();
        client.post(Constants.BASE_URL + "update_bank_details.php", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                pd.dismiss();
                try {
                    JSONObject response = new JSONObject(new String(bytes));
                    // Shows whatever message the server returns; with no message key the toast is
                    // empty.
                    Toast.makeText(getActivity(), response.optString("message"), Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                pd.dismiss();
                Utility.callDialog("Sorry,Unable to connect. Please check your internet connection.", context);
            }
        });
    }
}
