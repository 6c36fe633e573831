/*
 * Lets the signed-in user change their password: the three form fields are checked locally, then
 * the stored username with the old and new password is posted to the server. On a "true" status
 * every entry in the login preference file is removed, the login screen is started and the host
 * activity is finished; otherwise the server's message is shown as a toast. newInstance stores two
 * string arguments in the fragment's Bundle, and onCreate reads them back into fields. A private
 * callDialog helper shows a one-button message dialog that pops the back stack when its message
 * matches a fixed success text.
 */
package com.pelnetec.mbhitech.bullrummy.Fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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
import com.pelnetec.mbhitech.bullrummy.LoginScreenActivity;
import com.pelnetec.mbhitech.bullrummy.R;
import com.pelnetec.mbhitech.bullrummy.Utility.Utility;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ChangePasswordFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ChangePasswordFragment extends Fragment {
    /**
     * Bundle keys shared by newInstance when writing the arguments and onCreate when reading them.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    SharedPreferences myPreferences;
    Context context;
    ProgressDialog pd;

    public ChangePasswordFragment() {

    }

    /**
     * Arguments go into the fragment's Bundle rather than fields, so they are restored when the
     * system recreates the fragment.
     */
    public static ChangePasswordFragment newInstance(String param1, String param2) {
        ChangePasswordFragment fragment = new ChangePasswordFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the fragment was made with the no-argument constructor, leaving both params
        // null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_change_password, container, false);
        context = rootView.getContext();
        // Shared flag cleared while this screen is shown.
        Constants.is_main_page_visible = false;
        // Same preference file as the login data; USERNAME is read from it and the whole file is
        // cleared after a successful change.
        myPreferences = context.getSharedPreferences("RummyStoreLogin", Context.MODE_PRIVATE);

        final EditText password = (EditText) rootView.findViewById(R.id.etxt_password);
        final EditText new_password = (EditText) rootView.findViewById(R.id.etxt_new_password);
        final EditText confirm_password = (EditText) rootView.findViewById(R.id.etxt_confirm_password);

        Button btn_submit = (Button) rootView.findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String old_password= password.getText().toString();
                String new_pwd= new_password.getText().toString();
                String con_pwd= confirm_password.getText().toString();
                // Empty string when no username is stored; it is still sent as is.
                String username = myPreferences.getString("USERNAME", "");
                // Checks run in order and only the first failure marks its field, so nothing is
                // sent; e.g. old "abc", new "abc" fails the third check, and confirm is compared
                // only after the new password differs from the old one.
                if (old_password.equals("")){
                    password.setError("Please fill Password");
                }else if (new_pwd.equals("")){
                    new_password.setError("Please fill Password");
                }else if(old_password.equals(new_pwd)){
                    new_password.setError("New password same as old. Please enter new password");
                }else if (! new_pwd.equals(con_pwd)){
                    confirm_password.setError("Password Mismatch");
                }
                else {
                    RequestParams params= new RequestParams();
                    params.put("username",username);
                    params.put("old_pwd",old_password);
                    params.put("new_pwd",new_pwd);
                    invokeChagePassword(params);
                }
            }
        });
        return rootView;
    }

    private void invokeChagePassword(RequestParams params) {
        pd = new ProgressDialog(getActivity());
        pd.setMessage("\tLoading...");
        pd.setCancelable(false);
        pd.show();
        AsyncHttpClient client = new AsyncHttpClient();
        // Sent as a POST, unlike the list screens, which use GET.
        client.post(Constants.BASE_URL + "change_password.php", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] responseBody) {
                // Dismisses the dialog through the shared pd field, which a second submit would
                // replace.
                pd.dismiss();
                try {
                    String obj = new String(responseBody);
                    JSONObject response = new JSONObject(obj);
                    String status = response.optString("status");
                    String msg = response.optString("message");
                    // Compared ignoring case, so "true" and "TRUE" both count as success.
                    if (status.equalsIgnoreCase("true")) {
                     Toast.makeText(getActivity(),"Password updated successfully",Toast.LENGTH_SHORT).show();
                     // Clearing removes every key in the file, USERNAME and the others, so the
                     // user has to log in again with the new password.
                     SharedPreferences.Editor editor = myPreferences.edit();
                     editor.clear();
                     editor.apply();
                     startActivity(new Intent(getActivity(),LoginScreenActivity.class));
                     // Finishing the host activity keeps the back button from returning to this
                     // screen after logout.
                     getActivity().finish();

                    }else{
                        // optString gives an empty string when "message" is missing, so the toast
                        // can be blank.
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] responseBody, Throwable error) {
                pd.dismiss();
                Utility.callDialog("Sorry,Unable to connect. Please check your internet connection.", context);

            }
        });
    }


    /**
     * Shows a one-button dialog that cannot be closed by touching outside it; the OK button always
     * dismisses it.
     */
    private void callDialog(final String message, Context ctx) {
        final Dialog dialog = new Dialog(ctx);
        dialog.setContentView(R.layout.simple_dialog_layout);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView text = (TextView) dialog.findViewById(R.id.simple_dialog_text);
        text.setText(message);
        (dialog.findViewById(R.id.simple_dialog_ok)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Exact, case-sensitive match; only this text pops the activity's framework
                // fragment back stack, any other message just closes the dialog.
                if (message.equals("Password Updated Successfully.")) {
                    getActivity().getFragmentManager().popBackStack();
                }
            }
        });
    }
}
