/*
 * Shows the signed-in player's account details, each value read from the "RummyStoreLogin"
 * preferences and shown after a ": " prefix, and offers three links to other screens. After
 * filling the labels, onCreateView calls getBonus. getBonus fetches get_bonus.php for the stored
 * user id and overwrites the redeem and bonus labels with the reply's referral and registration
 * bonus. The links replace the content_frame container with ChangePasswordFragment,
 * AddCashFragment or MyProfileFragment, adding each to the back stack so Back returns here.
 */
package com.pelnetec.mbhitech.bullrummy.Fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.R;
import com.pelnetec.mbhitech.bullrummy.Utility.Utility;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class MyAccountFragment extends Fragment implements View.OnClickListener {
    /**
     * userId is set in onCreateView and must be read before getBonus runs, because the request
     * sends it.
     */
    private String mParam1, mParam2, userId;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    SharedPreferences preference;
    TextView headingOne,headingTwo;
    TextView username,play_chips,real_chips,redeem_bal,bonus,club_level,created_on,
            email_id,mobile_no,player_status,buy_chips,change_password,edit_profile;
    ProgressDialog pd;

    public MyAccountFragment() {
    }

    public static MyAccountFragment newInstance(String param1, String param2) {
        MyAccountFragment fragment = new MyAccountFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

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
        View rootView = inflater.inflate(R.layout.fragment_my_account, container, false);

        // Clears the shared static flag every time this view is created.
        Constants.is_main_page_visible = false;

        Context ctx = rootView.getContext();

        preference  = ctx.getSharedPreferences("RummyStoreLogin", Context.MODE_PRIVATE);

        buy_chips=(TextView)rootView.findViewById(R.id.buy_chips);
        change_password=(TextView)rootView.findViewById(R.id.change_password);
        edit_profile=(TextView)rootView.findViewById(R.id.edit_profile);

        username=(TextView)rootView.findViewById(R.id.txt_username);
        play_chips=(TextView)rootView.findViewById(R.id.txt_play_chips);
        real_chips=(TextView)rootView.findViewById(R.id.txt_real_chips);
        redeem_bal=(TextView)rootView.findViewById(R.id.txt_redeem_bal);
        bonus=(TextView)rootView.findViewById(R.id.txt_bonus);
        club_level=(TextView)rootView.findViewById(R.id.txt_club_level);
        created_on=(TextView)rootView.findViewById(R.id.txt_created_on);
        email_id=(TextView)rootView.findViewById(R.id.txt_email_id);
        mobile_no=(TextView)rootView.findViewById(R.id.txt_mobile_no);
        player_status=(TextView)rootView.findViewById(R.id.txt_player_status);


        // A missing key reads as "", so its label shows only ": ".
        String user_name = preference.getString("USERNAME", "");
        String play_chip = preference.getString("PLAY_CHIPS", "");
        String real_chip = preference.getString("REAL_CHIPS", "");
        String redeem_bal_ = preference.getString("REDEEM_BAL", "");
        String bonus_ = preference.getString("BONUS", "");
        String player_club = preference.getString("PLAYER_CLUB", "");
        String account_created = preference.getString("ACCOUNT_CREATED_DATE", "");
        String email_id_ = preference.getString("EMAILID", "");
        String mobile_no_ = preference.getString("MOBILENO", "");
        String player_status_ = preference.getString("PLAYER_STATUS", "");
        userId = preference.getString("USERID", "");

        username.setText(": "+user_name);
        play_chips.setText(": "+play_chip);
        real_chips.setText(": "+real_chip);
        redeem_bal.setText(": "+redeem_bal_);
        bonus.setText(": "+bonus_);
        club_level.setText(": "+player_club);
        created_on.setText(": "+account_created);
        email_id.setText(": "+email_id_);
        mobile_no.setText(": "+mobile_no_);
        player_status.setText(": "+player_status_);

        buy_chips.setOnClickListener(this);
        change_password.setOnClickListener(this);
        edit_profile.setOnClickListener(this);

        // The stored values appear first and the redeem and bonus labels are replaced when the
        // reply arrives; for example, stored REDEEM_BAL "50" and reply referral_bonus "20" end as
        // ": 20".
        getBonus();

        return rootView;
    }

    /**
     * Shows a non-cancellable progress dialog and sends only user_id; the dialog is dismissed in
     * both the success and failure callbacks.
     */
    private void getBonus() {
        pd = new ProgressDialog(getActivity());
        pd.setMessage("\tLoading...");
        pd.setCancelable(false);
        pd.show();
        RequestParams params = new RequestParams();
        AsyncHttpClient client = new AsyncHttpClient();
        params.put("user_id", userId);

        client.get(Constants.BASE_URL+"get_bonus.php?", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                pd.dismiss();
                String response;
                try {
                    response = new String(bytes);
                    JSONObject jsonObject = new JSONObject(response);
                    // optString gives "" for a missing key, so a reply without these fields sets
                    // the labels to ": " and drops the stored values.
                    String referral_bonus = jsonObject.optString("referral_bonus");
                    String registration_bonus = jsonObject.optString("registration_bonus");
                    redeem_bal.setText(": "+referral_bonus);
                    bonus.setText(": "+registration_bonus);
                } catch (JSONException e) {
                    // A body that is not JSON leaves the stored preference values on screen.
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                pd.dismiss();
                Utility.callDialog("Sorry,Unable to connect. Please check your internet connection.", getActivity());
            }
        });
    }
    @Override
    public void onClick(View view) {
        // Uses the host activity's fragment manager, so the new screen replaces whatever
        // content_frame currently holds.
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        switch (view.getId()) {
            case R.id.change_password:
                Fragment fragment1 = new ChangePasswordFragment();
                fragmentManager.beginTransaction()
                        .replace(R.id.content_frame, fragment1).addToBackStack("Fragment").commit();
                break;

            case R.id.buy_chips:
                Fragment fragment  = new AddCashFragment();
                fragmentManager.beginTransaction()
                        .replace(R.id.content_frame, fragment).addToBackStack("Fragment").commit();
                break;

            case R.id.edit_profile:
                Fragment fragment2  = new MyProfileFragment();
                fragmentManager.beginTransaction()
                        .replace(R.id.content_frame, fragment2).addToBackStack("Fragment").commit();
                break;
        }
    }
}
