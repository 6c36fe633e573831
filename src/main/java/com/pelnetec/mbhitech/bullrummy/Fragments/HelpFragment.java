/*
 * Lets a signed-in user send a help request made of a subject chosen in a spinner and a typed
 * message, and lists their earlier requests. The user name and id are read from the
 * "RummyStoreLogin" preferences when the view is built. The send button passes through validation
 * and then a GET to submit_help_support.php, and the returned status text is shown in a custom
 * dialog. The form is cleared and get_help_support.php is fetched only when the user taps OK and
 * that status equals a fixed success sentence; the reply fills helpSupportList for the
 * RecyclerView. Both requests share the single pd progress dialog field.
 */
package com.pelnetec.mbhitech.bullrummy.Fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.pelnetec.mbhitech.bullrummy.Adapters.HelpSupportAdapter;
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.HelpSupport;
import com.pelnetec.mbhitech.bullrummy.HelpAndSupportActivity;
import com.pelnetec.mbhitech.bullrummy.R;
import com.pelnetec.mbhitech.bullrummy.Utility.Utility;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HelpFragment extends Fragment implements View.OnClickListener {
    /**
     * Filled from the arguments bundle in onCreate and stays null when the fragment was built
     * without newInstance.
     */
    private String mParam1;
    private String mParam2;
    Context context;
    SharedPreferences myPreferences;
    Spinner subject;
    TextView btn_show_prev_help;
    EditText helpSupportMessage;
    ProgressDialog pd;
    RecyclerView recycleview;
    HelpSupportAdapter mAdapter;
    /**
     * Read from preferences each time the view is created; a missing key gives an empty string,
     * which is still sent as-is in both requests.
     */
    String login_username,user_id;
    /**
     * The one list the adapter is built over: it is cleared and refilled only on a "success"
     * reply, so any other status leaves the previous rows in it.
     */
    List<HelpSupport> helpSupportList = new ArrayList<>();
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Stores both strings in the arguments bundle, which the framework keeps when it recreates the
     * fragment, so onCreate can read them back.
     */
    public static HelpFragment newInstance(String param1, String param2) {
        HelpFragment fragment = new HelpFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Fragments need a public no-argument constructor so the framework can re-create them after a
     * configuration change or process restart.
     */
    public HelpFragment() {}
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_help, container, false);
        context = v.getContext();
        // Clears the shared static flag every time this view is created.
        Constants.is_main_page_visible = false;
        myPreferences = context.getSharedPreferences("RummyStoreLogin", Context.MODE_PRIVATE);
        login_username = myPreferences.getString("USERNAME", "");
        user_id =  myPreferences.getString("USERID", "");
        Log.e("HelpFragment","USERID:"+user_id);
        recycleview=(RecyclerView)v.findViewById(R.id.recyclerView);
        btn_show_prev_help = (TextView)v.findViewById(R.id.btn_show_prev_help);
        helpSupportMessage = (EditText) v.findViewById(R.id.etxt_help_support_msg);
        subject = (Spinner)v.findViewById(R.id.spinner_subject);
        Button viewMessage=(Button)v.findViewById(R.id.viewMessage);
        Button btnHelpSupport=(Button)v.findViewById(R.id.btn_send_help_support);
        // Only these two views get the click listener, and onClick tells them apart by id.
        btnHelpSupport.setOnClickListener(this);
        btn_show_prev_help.setOnClickListener(this);
        return v;
    }

    @Override
    public void onClick(View v)
    {
        // Clicks from any other id match no case and do nothing.
        switch (v.getId())
        {
            case R.id.btn_send_help_support:
                callSubmitHelpSupport();
                break;
            case R.id.btn_show_prev_help:
                Intent i=new Intent(getActivity(),HelpAndSupportActivity.class);
                startActivity(i);
                break;
        }
    }
    /**
     * Builds the list request from the stored user name and id; it is reached only from the OK
     * button of the result dialog after a successful submission.
     */
    private void callHelpSupport(){
        RequestParams params = new RequestParams();
        params.put("username", login_username);
        params.put("user_id", user_id);
        invokeHelpSupport(params);
    }
    private void invokeHelpSupport(RequestParams params) {
        // Each call makes a new dialog and replaces pd; because it cannot be cancelled, the user
        // waits until onSuccess or onFailure dismisses it.
        pd = new ProgressDialog(getActivity());
        pd.setMessage("\tLoading...");
        pd.setCancelable(false);
        pd.show();

        AsyncHttpClient client = new AsyncHttpClient();
        client.get(Constants.BASE_URL+"get_help_support.php?", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                pd.dismiss();
                String response=null;
                try {
                    // new String(bytes) decodes with the platform default charset; a body that is
                    // not JSON throws, and the catch only prints it, so the list and adapter stay
                    // as they were.
                    response = new String(bytes);
                    JSONObject jsonObject = new JSONObject(response);

                    // optString gives "" when "status" is missing, so that case also counts as a
                    // failure and shows the toast.
                    if(jsonObject.optString("status").equals("success")) {
                        helpSupportList.clear();
                        // getJSONArray throws when the key is missing or not an array; the catch
                        // then skips the adapter rebuild below.
                        JSONArray helpSupportDetails=jsonObject.getJSONArray("help_support_details");
                        for (int qh = 0; qh < helpSupportDetails.length(); qh++) {
                            JSONObject helpSupportDetail=helpSupportDetails.getJSONObject(qh);
                            HelpSupport sm = new HelpSupport();
                            sm.status = helpSupportDetail.optString("status");
                            sm.subject = helpSupportDetail.optString("subject");
                            sm.message = helpSupportDetail.optString("message");
                            // The item's status comes from "status", while statuss holds the
                            // separate "msg_status" value.
                            sm.statuss = helpSupportDetail.optString("msg_status");
                            sm.id = helpSupportDetail.optString("id");
                            sm.created_date = helpSupportDetail.optString("created_date");
                            sm.lastreply = helpSupportDetail.optString("lastreply");
                            sm.unreadMessageCount = helpSupportDetail.optString("unreadMessageCount");
                            helpSupportList.add(sm);
                        }
                    }else{
                        Toast.makeText(getActivity(), "No records found", Toast.LENGTH_SHORT).show();
                    }
                    // Reached for both branches, so after a non-success reply the adapter is
                    // rebuilt over the old, uncleared rows; the layout manager and animator are
                    // set again on every reply.
                    mAdapter = new HelpSupportAdapter(context, helpSupportList);
                    recycleview.setLayoutManager(new LinearLayoutManager(context));
                    recycleview.setItemAnimator(new DefaultItemAnimator());
                    recycleview.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                pd.dismiss();
                Utility.callDialog("Sorry,Unable to connect. Please check your internet connection.",context);
            }
        });
    }


    /**
     * Validates before sending: the spinner item's text must not be exactly "Select" and the
     * message must not be empty. For example, subject "Payment" with message "   " passes, because
     * whitespace is not trimmed.
     */
    private  void callSubmitHelpSupport(){
        String sub = subject.getSelectedItem().toString();
        String supportMessage = helpSupportMessage.getText().toString();
        if (sub.equals("Select"))
            Utility.callDialog("Please select Subject", context);
        else if (supportMessage.equals(""))
            Utility.callDialog("Please fill the Message", context);
        else {
            RequestParams params = new RequestParams();
            params.put("user_id", user_id);
            params.put("username", login_username);
            params.put("subject", sub);
            params.put("msg", supportMessage);
            invokeSubmitHelpSupport(params);
        }
    }

    /**
     * Sends the request and shows the reply through this class's own callDialog instead of
     * Utility's, so that tapping OK can trigger the reset and reload.
     */
    private void invokeSubmitHelpSupport(RequestParams params) {
        pd = new ProgressDialog(getActivity());
        pd.setMessage("\tLoading...");
        pd.setCancelable(false);
        pd.show();
        AsyncHttpClient client = new AsyncHttpClient();
        client.get(Constants.BASE_URL+"submit_help_support.php?", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                pd.dismiss();
                String response=null;
                try {
                    response = new String(bytes);
                    JSONObject jsonObject = new JSONObject(response);
                    // A reply without "status" gives an empty string, which the dialog shows as
                    // blank text and which never triggers the reload.
                    String status = jsonObject.optString("status");
                    callDialog(status,context);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                pd.dismiss();
                Utility.callDialog("Sorry,Unable to connect. Please check your internet connection.",context);
            }
        });
    }
    /**
     * Shows message in a custom layout; touching outside does not close it, but the Back key can
     * still cancel it without running the OK handler, which skips the reset and reload.
     */
    private void callDialog(final String message, Context error) {
        final Dialog dialog = new Dialog(error);
        dialog.setContentView(R.layout.simple_dialog_layout);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView error1 = (TextView) dialog.findViewById(R.id.simple_dialog_text);
        error1.setText(message);
        TextView ok=(TextView)dialog.findViewById(R.id.simple_dialog_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // On a successful submission, reset the form and reload the request list
                if(message.equals("Your Request has been submitted successfully , we will get back to you shortly.")) {
                    subject.setSelection(0);
                    helpSupportMessage.setText("");
                    // The list is fetched only from here, so the RecyclerView has no adapter until
                    // a submission succeeds in this view.
                    callHelpSupport();
                }
            }
        });
    }



}
