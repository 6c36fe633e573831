/*
 * Shows the user's referral code and shares it through the system chooser. The code is fetched
 * from get_user.php with the stored user id when the view is created. It is kept in referralCode,
 * which the share button reads at tap time.
 */
package com.pelnetec.mbhitech.bullrummy.Fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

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

public class ReferFriendFragment extends Fragment {

    TextView txt_referral_code;
    Button btn_share;
    SharedPreferences preference;
    Context context;
    String userId;
    /**
     * Starts empty and is set only by a successful fetch, so a share made before the reply arrives
     * sends the message with no code after it.
     */
    String referralCode = "";

    public ReferFriendFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_refer_friend, container, false);
        context = rootView.getContext();
        // Records in the shared static flag that the main page is not visible.
        Constants.is_main_page_visible = false;
        preference = context.getSharedPreferences("RummyStoreLogin", Context.MODE_PRIVATE);
        userId = preference.getString("USERID", "");

        txt_referral_code = (TextView) rootView.findViewById(R.id.txt_referral_code);
        btn_share = (Button) rootView.findViewById(R.id.btn_share);
        btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                // Built on each tap, so it picks up the latest referralCode value.
                intent.putExtra(Intent.EXTRA_TEXT, "Join me on " + getString(R.string.app_name) + " and use my referral code " + referralCode);
                // createChooser asks the user to pick a target app every time, even if a default
                // for text sharing exists.
                startActivity(Intent.createChooser(intent, getString(R.string.refer_friend)));
            }
        });

        getReferralCode();
        return rootView;
    }

    private void getReferralCode() {
        RequestParams params = new RequestParams();
        params.put("user_id", userId);
        AsyncHttpClient client = new AsyncHttpClient();
        client.get(Constants.BASE_URL + "get_user.php?", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                try {
                    JSONObject jsOb = new JSONObject(new String(bytes));
                    JSONArray jsArray = jsOb.optJSONArray("user_details");
                    // Needs a "success" status and a non-empty user_details array. Only the first
                    // element's referral_code is read, and an absent key gives an empty code.
                    // Other replies leave the screen unchanged.
                    if (jsOb.optString("status").equals("success") && jsArray != null && jsArray.length() != 0) {
                        referralCode = jsArray.getJSONObject(0).optString("referral_code");
                        txt_referral_code.setText(referralCode);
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
}
