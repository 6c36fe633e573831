/*
 * Shows the signed-in user's profile and lets them change their name. The user id comes from the
 * "RummyStoreLogin" preferences. At view creation a GET of get_user.php fills the read-only
 * username, email and mobile labels and the three name fields, and submit POSTs the edited names
 * with that id. Both requests are asynchronous, and their callbacks use the views and context held
 * in fields.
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

public class MyProfileFragment extends Fragment {

    TextView txt_username, txt_email_id, txt_mobile_no;
    EditText etxt_first_name, etxt_middle_name, etxt_last_name;
    Button btn_submit;
    SharedPreferences preference;
    Context context;
    ProgressDialog pd;
    String userId;

    public MyProfileFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_my_profile, container, false);
        context = rootView.getContext();
        // Records in the shared static flag that the main page is not visible.
        Constants.is_main_page_visible = false;
        preference = context.getSharedPreferences("RummyStoreLogin", Context.MODE_PRIVATE);
        // Empty when no login has been saved; requests then go out with an empty user_id.
        userId = preference.getString("USERID", "");

        txt_username = (TextView) rootView.findViewById(R.id.txt_username);
        txt_email_id = (TextView) rootView.findViewById(R.id.txt_email_id);
        txt_mobile_no = (TextView) rootView.findViewById(R.id.txt_mobile_no);
        etxt_first_name = (EditText) rootView.findViewById(R.id.etxt_first_name);
        etxt_middle_name = (EditText) rootView.findViewById(R.id.etxt_middle_name);
        etxt_last_name = (EditText) rootView.findViewById(R.id.etxt_last_name);
        btn_submit = (Button) rootView.findViewById(R.id.btn_submit);

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String first_name = etxt_first_name.getText().toString().trim();
                String last_name = etxt_last_name.getText().toString().trim();
                // First name is checked before last name, so at most one toast shows per tap. The
                // middle name is optional and is sent even when empty.
                if (first_name.equals("")) {
                    Toast.makeText(getActivity(), "Please enter first name", Toast.LENGTH_SHORT).show();
                } else if (last_name.equals("")) {
                    Toast.makeText(getActivity(), "Please enter last name", Toast.LENGTH_SHORT).show();
                } else {
                    RequestParams params = new RequestParams();
                    params.put("user_id", userId);
                    params.put("first_name", first_name);
                    params.put("middle_name", etxt_middle_name.getText().toString().trim());
                    params.put("last_name", last_name);
                    updateProfile(params);
                }
            }
        });

        // Started after the listener is wired. When the reply arrives it replaces the name fields,
        // including text typed before then.
        getUserDetails();
        return rootView;
    }

    /**
     * Each call sends a new GET and, on success, refills all six views; it relies on the views
     * bound in onCreateView.
     */
    public void getUserDetails() {
        RequestParams params = new RequestParams();
        params.put("user_id", userId);
        AsyncHttpClient client = new AsyncHttpClient();
        client.get(Constants.BASE_URL + "get_user.php?", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                try {
                    JSONObject jsOb = new JSONObject(new String(bytes));
                    JSONArray jsArray = jsOb.optJSONArray("user_details");
                    // Only a "success" status with a non-empty user_details array is used, and
                    // only its first element is read. Any other parsed reply shows "No record
                    // found". Absent keys become empty strings through optString.
                    if (jsOb.optString("status").equals("success") && jsArray != null && jsArray.length() != 0) {
                        JSONObject user = jsArray.getJSONObject(0);
                        txt_username.setText(user.optString("username"));
                        txt_email_id.setText(user.optString("email"));
                        txt_mobile_no.setText(user.optString("mobile"));
                        etxt_first_name.setText(user.optString("first_name"));
                        etxt_middle_name.setText(user.optString("middle_name"));
                        etxt_last_name.setText(user.optString("last_name"));
                    } else {
                        Toast.makeText(getActivity(), "No record found", Toast.LENGTH_SHORT).show();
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

    private void updateProfile(RequestParams params) {
        // Non-cancelable until a callback dismisses it, which keeps the button from being pressed
        // again during the request.
        pd = new ProgressDialog(getActivity());
        pd.setMessage("\tLoading...");
        pd.setCancelable(false);
        pd.show();

        AsyncHttpClient client = new AsyncHttpClient();
        client.post(Constants.BASE_URL + "update_user_profile.php", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                pd.dismiss();
                try {
                    JSONObject response = new JSONObject(new String(bytes));
                    // Displays the server's message; a reply without one gives an empty toast.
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
