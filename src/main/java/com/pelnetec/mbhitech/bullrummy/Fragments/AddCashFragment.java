/*
 * Lets the user choose an amount and a payment gateway, then starts a deposit through a server
 * deposit endpoint, the Paytm SDK or the Cashfree SDK. onCreateView binds the views and starts
 * three independent requests that load the profile names, the enabled gateways and the coupon
 * list; their responses arrive in any order and fill the shared fields. The add-cash click stays
 * blocked until the profile names are loaded, and it checks the amount and gateway. With no promo
 * code it posts a deposit and opens the returned page in WebActivity. With a code, getCouponCode
 * computes couponAmount and runs checksum then Paytm, or token then Cashfree, whose SDK callbacks
 * forward the result to PaymentSuccessActivity.
 */
package com.pelnetec.mbhitech.bullrummy.Fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.gocashfree.cashfreesdk.CFClientInterface;
import com.gocashfree.cashfreesdk.CFPaymentService;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPGService;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;
import com.pelnetec.mbhitech.bullrummy.APIInterface.API;
import com.pelnetec.mbhitech.bullrummy.APIInterface.DepositApi;
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.PaymentSuccessActivity;
import com.pelnetec.mbhitech.bullrummy.PaytmPayment.Checksum;
import com.pelnetec.mbhitech.bullrummy.PaytmPayment.Paytm;
import com.pelnetec.mbhitech.bullrummy.R;
import com.pelnetec.mbhitech.bullrummy.TermsAndCondition.Terms_Condition;
import com.pelnetec.mbhitech.bullrummy.Utility.MyApplication;
import com.pelnetec.mbhitech.bullrummy.Utility.Utility;
import com.pelnetec.mbhitech.bullrummy.model.CouponCodeItem;
import com.pelnetec.mbhitech.bullrummy.model.DepositResultBean;
import com.pelnetec.mbhitech.bullrummy.model.PaymentGatewayItem;
import com.pelnetec.mbhitech.bullrummy.model.PaymentWayBean;
import com.pelnetec.mbhitech.bullrummy.myweb.WebActivity;

import cz.msebera.android.httpclient.Header;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implements both SDK callback interfaces so the fragment itself is passed as the listener to the
 * Paytm and Cashfree services, and the click listener for the preset-amount, terms and add-cash
 * views.
 */
public class AddCashFragment extends Fragment implements View.OnClickListener, PaytmPaymentTransactionCallback, CFClientInterface{
    private Button five_h;
    private Button ten_h;
    private Button one_h;
    private Button five_t;
    private Button btn_twp_five_t;
    private EditText amount;
    private EditText promo_code;

    private Button btn_add_cash;

    /**
     * Holds the label text of the last preset button pressed; the add-cash path reads the amount
     * field instead, so only the field's text matters.
     */
    private String str_amount;

    /**
     * Opened on the "RummyStoreLogin" store; the user id, mobile and email are read from it once
     * in onCreateView.
     */
    private SharedPreferences preferences;
    /**
     * Filled asynchronously by getUserDetails; while still null, the add-cash click refuses to
     * proceed.
     */
    private String first_name, middle_name, last_name;
    Button btnUpdateProfile;
    LinearLayout updateProfileLinear;
    private String mobile;
    RadioButton paytmRadio, cashFreeRadio;
    /**
     * Mode strings for the two gateways; "TEST" selects the staging or test endpoints, and any
     * other value, including the initial empty string, selects production.
     */
    private String paytmMode = "";
    private String cashFreeMode = "";

    /**
     * txnAmount is captured in generateCheckSum and reused by initializePaytmPayment, so the
     * checksum and the order carry the same amount string.
     */
    private String userId, email, txnAmount;
    /**
     * Stays empty in the code shown and is sent as the Cashfree customerName.
     */
    private String name = "";
    /**
     * Shown just before generateCheckSum and dismissed only when the checksum response succeeds;
     * it can be cancelled with back.
     */
    private ProgressDialog progressBar;

    TextView txtAddCashTermCondition;
    /**
     * Each loader assigns a new dialog to this one field, and each callback dismisses whichever
     * dialog the field holds at the time it runs.
     */
    ProgressDialog pd;
    private String TAG = "AddCashFragment";

    /**
     * Only the type is used here; no code shown fills paymentGatewayItem or paymentGatewayData.
     */
    PaymentGatewayItem paymentGatewayItem;
    List<PaymentGatewayItem> paymentGatewayData = new ArrayList<>();

    CouponCodeItem couponCodeItem;
    /**
     * Discount computed by getCouponCode; reset to 0 on every add-cash click and passed as a
     * string to PaymentSuccessActivity.
     */
    double couponAmount = 0;
    /**
     * The same list instance is handed to the adapter, so clearing and refilling it in
     * getCouponCodes changes what the adapter counts and binds.
     */
    List<CouponCodeItem> couponCodeData = new ArrayList<>();
    ApplyCouponCodeListAdapter acAdapter;
    private Button btnOffers;
    RecyclerView couponCodeRecyclerView;
    TextView txtNoRecordFound;

    /**
     * Inflates the layout, binds the views and their listeners, reads the stored user values, then
     * starts the three loaders; the method returns before any of those responses arrive.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_cash, container, false);

        preferences = getActivity().getSharedPreferences("RummyStoreLogin", Context.MODE_PRIVATE);
        // Global flag in Constants, cleared while this screen is shown.
        Constants.is_main_page_visible=false;

        ten_h = (Button) view.findViewById(R.id.btn_ten_h);
        five_h = (Button) view.findViewById(R.id.btn_five_h);
        one_h = (Button) view.findViewById(R.id.btn_one_h);
        five_t = (Button) view.findViewById(R.id.btn_five_t);
        btn_twp_five_t = (Button) view.findViewById(R.id.btn_twp_five_t);
        btn_add_cash = (Button) view.findViewById(R.id.add_cash);
        amount = (EditText) view.findViewById(R.id.amount);
        promo_code = (EditText) view.findViewById(R.id.txt_promocode);

        updateProfileLinear = (LinearLayout) view.findViewById(R.id.updateProfileLinear);
        btnUpdateProfile = (Button) view.findViewById(R.id.btnUpdateProfile);
        paytmRadio = (RadioButton) view.findViewById(R.id.paytmRadio);
        cashFreeRadio = (RadioButton) view.findViewById(R.id.cashFreeRadio);
        txtAddCashTermCondition = (TextView) view.findViewById(R.id.txtAddCashTermCondition);
        btnOffers = (Button) view.findViewById(R.id.btnOffers);
        couponCodeRecyclerView = (RecyclerView) view.findViewById(R.id.couponCodeRecyclerView);
        txtNoRecordFound = (TextView) view.findViewById(R.id.txtNoRecordFound);
        five_h.setOnClickListener(this);
        one_h.setOnClickListener(this);
        five_t.setOnClickListener(this);
        btn_twp_five_t.setOnClickListener(this);
        ten_h.setOnClickListener(this);
        btn_add_cash.setOnClickListener(this);
        txtAddCashTermCondition.setOnClickListener(this);
        // Dialog used only on the Paytm path, between the coupon check and the checksum response.
        progressBar = new ProgressDialog(getContext());
        progressBar.setCancelable(true);//you can cancel it by pressing back button
        progressBar.setMessage("Loading ...");
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);//use STYLE_SPINNER for a spinner
        progressBar.setProgress(0);//initially progress is 0
        progressBar.setMax(100);//sets the maximum value 100

        // When a key is missing, the literal default string such as "userId" is what later gets
        // sent to the servers.
        userId = preferences.getString("USERID", "userId");
        mobile = preferences.getString("MOBILENO", "mobileno");
        email = preferences.getString("EMAILID", "email");

        // Replaces the content frame with the profile screen; no back-stack entry is added, so
        // back does not return here.
        btnUpdateProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.replace(R.id.content_frame, new MyProfileFragment(), "My Profile");
                ft.commit();
            }
        });

        // Reveals the coupon list only once getCouponCodes has filled it; a tap before that
        // response, or after an empty one, just shows a toast.
        btnOffers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(couponCodeData.size() != 0){
                    couponCodeRecyclerView.setVisibility(View.VISIBLE);
                    txtNoRecordFound.setVisibility(View.GONE);
                }else{
                    couponCodeRecyclerView.setVisibility(View.GONE);
                    Toast.makeText(getContext(), "No offers avilable", Toast.LENGTH_LONG).show();
                }
            }
        });

        // The three requests run in parallel with no ordering between them; each updates fields or
        // views when its own response arrives.
        getUserDetails();
        getPaymentGatewayDetailsNew();
        getCouponCodes();
        return view;
    }

    /**
     * Preset buttons copy their own label into the amount field, so those labels must be plain
     * integers for the parse in the add-cash branch.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_five_h:
                str_amount = five_h.getText().toString();
                amount.setText(str_amount);
                break;
            case R.id.btn_ten_h:
                str_amount = ten_h.getText().toString();
                amount.setText(str_amount);
                break;
            case R.id.btn_one_h:
                str_amount = one_h.getText().toString();
                amount.setText(str_amount);
                break;
            case R.id.btn_five_t:
                str_amount = five_t.getText().toString();
                amount.setText(str_amount);
                break;
            case R.id.btn_twp_five_t:
                str_amount = btn_twp_five_t.getText().toString();
                amount.setText(str_amount);
                break;
            case R.id.txtAddCashTermCondition:
                startActivity(new Intent(getActivity(), Terms_Condition.class));
                break;
            case R.id.add_cash:
                // TextUtils.isEmpty covers null before equals is called; the literal "null" is
                // rejected because getUserDetails reads names with JSONObject.getString, which
                // turns a JSON null into that text.
                if (!TextUtils.isEmpty(first_name) && !TextUtils.isEmpty(last_name) && !first_name.equals("null") && !last_name.equals("null")) {
                    if (!amount.getText().toString().equals("")) {
                        int intAmount = Integer.parseInt(amount.getText().toString());
                        // Inclusive bounds on the parsed value: 20 and 10000 pass, 19 and 10001
                        // are rejected, and break leaves the switch without starting a payment.
                        if(intAmount < 20 || intAmount > 10000) {
                            Toast.makeText(getContext(), "Amount should take in between 25 to 10000", Toast.LENGTH_LONG).show();
                            break;
                        }

                        // At least one gateway radio must be checked; the loaders are what make a
                        // radio visible and checked.
                        if(!(cashFreeRadio.isChecked() || paytmRadio.isChecked())) {
                            Toast.makeText(getContext(), "Please select payment type", Toast.LENGTH_LONG).show();
                            break;
                        }

                        // Cleared here so a discount from an earlier attempt is not forwarded with
                        // this one.
                        couponAmount = 0;

                        if (promo_code.getText().toString().equals("")) {
                            // The deposit map carries amount, userId (defaulting to "0") and
                            // payType; Paytm takes priority when its radio is checked, otherwise
                            // "CashFree" is sent.
                            Map<String, String> map = new HashMap<>();
                            map.put("amount", amount.getText().toString());
                            SharedPreferences sharedPreferences = getContext().getSharedPreferences("RummyStoreLogin", Context.MODE_PRIVATE);
                            map.put("userId", sharedPreferences.getString("USERID","0"));
                            if (paytmRadio.isChecked()) {
                                map.put("payType", "PayTm");
                            } else {
                                map.put("payType", "CashFree");
                            }

                            deposit(map);
                        } else {
                            // With a promo code the deposit endpoint is not used; getCouponCode
                            // checks the code and then goes straight to the checked gateway's SDK
                            // flow.
                            getCouponCode(promo_code.getText().toString(), amount.getText().toString());
                        }
                    } else {
                        Toast.makeText(getContext(), "Amount should take inbetween 25 to 10000", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "Please update your profile first", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    /**
     * Fetches the user's record by user_id and keeps the first, middle and last names from the
     * first entry of user_details; other statuses are ignored.
     */
    public void getUserDetails() {
        RequestParams params = new RequestParams();
        params.put("user_id", userId);
        AsyncHttpClient httpClient = new AsyncHttpClient();
        httpClient.get(Constants.BASE_URL + "get_user.php?", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                try {
                    String response = new String(bytes);
                    Log.e("Response", response);
                    JSONObject jsOb = new JSONObject(response);
                    String status = jsOb.optString("status");
                    if (status.equals("success")) {
                        JSONArray jsArray = jsOb.getJSONArray("user_details");
                        if (jsArray.length() != 0 ) {
                            first_name = jsArray.getJSONObject(0).getString("first_name");
                            middle_name = jsArray.getJSONObject(0).getString("middle_name");
                            last_name = jsArray.getJSONObject(0).getString("last_name");
                            // Only reveals the update-profile banner; nothing here hides it again
                            // once the names are complete.
                            if(first_name.equals("") || last_name.equals("") || first_name.equals("null") || last_name.equals("null")) {
                                updateProfileLinear.setVisibility(View.VISIBLE);
                            }
                        } else {
                            Toast.makeText(getActivity(), "No record found", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (JSONException e) {
                    // On a parse error the names stay null, so the add-cash click keeps showing
                    // the update-profile message.
                    e.printStackTrace();
                }
            }


            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                Utility.callDialog("Sorry, try again.", getActivity());
            }
        });

    }


    /**
     * Reads the gateway list and, for each entry whose status is "active" and whose deleted flag
     * is "0", maps id "1" to Cashfree and id "2" to Paytm, storing credentials in Constants and
     * the mode in this fragment.
     */
    public void getPaymentGatewayDetails() {
        pd = new ProgressDialog(getActivity());
        pd.setMessage("\tLoading...");
        pd.setCancelable(false);
        pd.show();

        AsyncHttpClient httpClient = new AsyncHttpClient();
        httpClient.get(Constants.BASE_URL + "get_payment_gateway_details.php?", new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                pd.dismiss();
                try {

                    String response = new String(bytes);
                    Log.e("Response", response);
                    JSONObject jsOb = new JSONObject(response);
                    String status = jsOb.optString("status");
                    if (status.equals("success")) {
                        JSONArray jsArray = jsOb.getJSONArray("payment_gateway_details");
                        if (jsArray.length() != 0) {
                            for (int j = 0; j < jsArray.length(); j++) {
                                if(jsArray.getJSONObject(j).getString("status").equalsIgnoreCase("active") && jsArray.getJSONObject(j).getString("deleted").equalsIgnoreCase("0")) {
                                    if(jsArray.getJSONObject(j).getString("id").equalsIgnoreCase("1")) {
                                        cashFreeRadio.setVisibility(View.VISIBLE);
                                        cashFreeRadio.setChecked(true);
                                        // Constants.APPID and SECREATEKEY become the Cashfree
                                        // client id and secret sent in getToken's headers and
                                        // doPayment's params.
                                        Constants.APPID = jsArray.getJSONObject(j).getString("gateway_id");
                                        Constants.SECREATEKEY = jsArray.getJSONObject(j).getString("gateway_key");
                                        cashFreeMode = jsArray.getJSONObject(j).getString("gateway_type");
                                    } else if(jsArray.getJSONObject(j).getString("id").equalsIgnoreCase("2")) {
                                        paytmRadio.setVisibility(View.VISIBLE);
                                        paytmRadio.setChecked(true);
                                        // Constants.M_ID is the merchant id used for both the
                                        // checksum request and the Paytm order.
                                        Constants.M_ID = jsArray.getJSONObject(j).getString("gateway_id");
                                        paytmMode = jsArray.getJSONObject(j).getString("gateway_type");
                                    }
                                }
                            }
                        } else {
                            Toast.makeText(getActivity(), "No record found", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                pd.dismiss();
                Utility.callDialog("Sorry, try again.", getActivity());
            }
        });

    }

    /**
     * Asks the DepositApi service which gateways are enabled and shows and checks the matching
     * radios; unlike getPaymentGatewayDetails it assigns no ids, keys or mode strings.
     */
    public void getPaymentGatewayDetailsNew() {
        pd = new ProgressDialog(getActivity());
        pd.setMessage("\tLoading...");
        pd.setCancelable(false);
        pd.show();

        Retrofit retrofit =
                new Retrofit.Builder()
                        .baseUrl(DepositApi.BASE_URL)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();

        DepositApi.ApiService apiService = retrofit.create(DepositApi.ApiService.class);
        Call<PaymentWayBean> call = apiService.getPaymentWay();
        call.enqueue(new retrofit2.Callback<PaymentWayBean>() {
            @Override
            public void onResponse(Call<PaymentWayBean> call, Response<PaymentWayBean> response) {
                pd.dismiss();
                PaymentWayBean result = response.body();
                // A null body, as Retrofit returns for a non-2xx response, ends the callback
                // silently with the radios left hidden.
                if(result == null){
                    return;
                }
                // The code checked is the one inside the response body, not the HTTP status.
                if(result.getCode() == 200) {
                    for(PaymentWayBean.Data paymentWay : result.getData()) {
                        // Lower-casing with Locale.ROOT keeps the comparison independent of the
                        // device locale, so "PayTM" and "paytm" both match.
                        if(paymentWay.getPgname().toLowerCase(Locale.ROOT).equals("paytm")) {
                            paytmRadio.setVisibility(View.VISIBLE);
                            paytmRadio.setChecked(true);
                        } else if(paymentWay.getPgname().toLowerCase(Locale.ROOT).equals("cashfree")) {
                            cashFreeRadio.setVisibility(View.VISIBLE);
                            cashFreeRadio.setChecked(true);
                        }
                    }
                }else {
                    Toast.makeText(getContext(), result.getMsg(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<PaymentWayBean> call, Throwable t) {
                pd.dismiss();
                Log.e(TAG, "getPaymentWay onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * Sends only the coupon code and user id to the server; the discount is computed on the device
     * from the returned discount_type, discount_val and maxprice, using the amount passed in.
     */
    public void getCouponCode(String couponCode, String amount) {
        pd = new ProgressDialog(getActivity());
        pd.setMessage("\tLoading...");
        pd.setCancelable(false);
        pd.show();
        RequestParams params = new RequestParams();
        params.put("couponCode", couponCode);
        params.put("userId", userId);
        AsyncHttpClient httpClient = new AsyncHttpClient();
        httpClient.get(Constants.BASE_URL + "check_coupon_code.php?", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                pd.dismiss();
                try {
                    String response = new String(bytes);
                    Log.e("Response", response);
                    JSONObject jsOb = new JSONObject(response);
                    String status = jsOb.optString("response");
                    String message = jsOb.optString("message");
                    // The server signals success with the string "true" in the response field;
                    // anything else shows the server's message.
                    if (status.equals("true")) {
                        JSONArray jsArray = jsOb.getJSONArray("coupon_details");
                        if (jsArray.length() != 0) {
                            Calendar currentTime = Calendar.getInstance();
                            System.out.println("Current time =&gt; "+currentTime.getTime());

                            // Formatting today and parsing it back drops the time of day, so the
                            // validity check below compares whole days.
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                            String currentDate = formatter.format(currentTime.getTime());

                            String valid_from = jsArray.getJSONObject(0).getString("valid_from");
                            String valid_to = jsArray.getJSONObject(0).getString("valid_to");

                            try {
                                Date cDate = formatter.parse(currentDate);
                                Date vFrom = formatter.parse(valid_from);
                                // DateFormat.parse reads from the start of the text and does not
                                // require it to be fully consumed, so a value with a trailing time
                                // part still parses to its date.
                                Date vTo = formatter.parse(valid_to);

                                // Both ends are inclusive: a coupon whose valid_from or valid_to
                                // is today is accepted.
                                if((cDate.after(vFrom) || cDate.equals(vFrom)) && (cDate.before(vTo) || cDate.equals(vTo))) {
                                    String discount_type = jsArray.getJSONObject(0).getString("discount_type");
                                    double discount_val = Double.parseDouble(jsArray.getJSONObject(0).getString("discount_val"));
                                    double maxPrice = Double.parseDouble(jsArray.getJSONObject(0).getString("maxprice"));
                                    if(discount_type.equalsIgnoreCase("percent")) {
                                        // Percent example: amount "500" with discount_val 10 gives
                                        // 500/100*10 = 50.0; a maxprice of 40 then caps
                                        // couponAmount at 40. A flat discount uses discount_val
                                        // directly and is capped the same way.
                                        couponAmount = (Double.parseDouble(amount) / 100) * discount_val;
                                    } else {
                                        couponAmount = discount_val;
                                    }
                                    if(maxPrice < couponAmount) {
                                        couponAmount = maxPrice;
                                    }
                                    Log.e("Coupon Amount", String.valueOf(couponAmount));

                                    // The gateways are started with the unreduced amount;
                                    // couponAmount travels only in the extras sent to
                                    // PaymentSuccessActivity.
                                    if (paytmRadio.isChecked()) {
                                        progressBar.show();
                                        generateCheckSum();
                                    } else {
                                        getToken(amount);
                                    }

                                } else {
                                    Toast.makeText(getActivity(), "This coupon code has been expired", Toast.LENGTH_SHORT).show();
                                }
                            } catch (ParseException e) {
                                // A date that fails to parse ends the flow with no message to the
                                // user.
                                e.printStackTrace();
                            }
                        } else {
                            Toast.makeText(getActivity(), "No record found", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(getActivity(),message, Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                pd.dismiss();
                Utility.callDialog("Sorry, try again.", getActivity());
            }
        });
    }

    /**
     * Paytm SDK result callback; copies the Paytm response fields into PaymentSuccessActivity
     * extras with the coupon code and discount, and starts that screen whatever STATUS says.
     */
    @Override
    public void onTransactionResponse(Bundle inResponse) {
        inResponse.getString("PAYMENTMODE");

        Intent intent = new Intent(getActivity(), PaymentSuccessActivity.class);
        intent.putExtra("STATUS", inResponse.getString("STATUS"));
        intent.putExtra("TXNID", inResponse.getString("TXNID"));
        intent.putExtra("ORDERID", inResponse.getString("ORDERID"));
        intent.putExtra("TXNAMOUNT", inResponse.getString("TXNAMOUNT"));
        intent.putExtra("TXNDATE", inResponse.getString("TXNDATE"));
        intent.putExtra("PAYMENTMODE", "Paytm");
        intent.putExtra("COUPONCODE", promo_code.getText().toString());
        intent.putExtra("COUPONAMOUNT", String.valueOf(couponAmount));
        startActivity(intent);
    }

    /**
     * This and the following Paytm callbacks only toast and log; none of them restarts the
     * payment.
     */
    @Override
    public void networkNotAvailable() {
        Toast.makeText(getContext(), "Network Error", Toast.LENGTH_LONG).show();
        Log.i(TAG, "networkNotAvailable: ");
    }

    @Override
    public void clientAuthenticationFailed(String s) {
        Toast.makeText(getContext(), s, Toast.LENGTH_LONG).show();
        Log.i(TAG, "clientAuthenticationFailed: "+s);
    }

    @Override
    public void someUIErrorOccurred(String s) {
        Toast.makeText(getContext(), s, Toast.LENGTH_LONG).show();
        Log.i(TAG, "someUIErrorOccurred: "+s);
    }

    @Override
    public void onErrorLoadingWebPage(int i, String s, String s1) {
        Toast.makeText(getContext(), s, Toast.LENGTH_LONG).show();
        Log.i(TAG, "onErrorLoadingWebPage: "+s);
    }

    @Override
    public void onBackPressedCancelTransaction() {
        Toast.makeText(getContext(), "Back Pressed", Toast.LENGTH_LONG).show();
        Log.i(TAG, "onBackPressedCancelTransaction: ");
    }

    @Override
    public void onTransactionCancel(String s, Bundle bundle) {
        // Shows the cancel message joined with the bundle's text.
        Toast.makeText(getContext(), s + bundle.toString(), Toast.LENGTH_LONG).show();
        Log.i(TAG, "onTransactionCancel: "+s+bundle.toString());
    }

    /**
     * Requests a checksum for a new Paytm order built from the current amount field,
     * Constants.M_ID, fixed channel, website and industry values, and the user's mobile and email,
     * then hands that same order object to initializePaytmPayment.
     */
    public void generateCheckSum() {

        txnAmount = amount.getText().toString();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(API.BASE_URL_PAYTM)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        API api = retrofit.create(API.class);

        Paytm paytm = new Paytm(
                Constants.M_ID,
                "WAP",
                txnAmount,
                "WEBSTAGING",
                Constants.CALLBACK_URL,
                "Retail",
                mobile,
                email
        );

        // Every value sent here must match the order later given to the SDK; order id, channel,
        // website and callback are read from the same Paytm instance for that reason.
        Call<Checksum> call = api.getChecksum(
                paytm.getmId(),
                paytm.getOrderId(),
                userId,
                paytm.getChannelId(),
                txnAmount,
                paytm.getWebsite(),
                paytm.getCallBackUrl(),
                paytm.getIndustryTypeId(),
                paytm.getMobile(),
                paytm.getEmail()
        );

        call.enqueue(new retrofit2.Callback<Checksum>() {
            @Override
            public void onResponse(Call<Checksum> call, Response<Checksum> response) {
                // Only a successful response continues; on an error body or onFailure, progressBar
                // stays up until the user cancels it.
                if (response.isSuccessful()) {
                    initializePaytmPayment(response.body().getChecksumHash(), paytm);
                    progressBar.dismiss();
                }
            }

            @Override
            public void onFailure(Call<Checksum> call, Throwable t) {
                Log.i(TAG, "onFailure: "+t.toString());
            }
        });
    }


    /**
     * Builds the Paytm order from the checksum and the same values used to request it, and starts
     * the SDK transaction with this fragment as the callback.
     */
    public void initializePaytmPayment(String checksumHash, Paytm paytm) {

        //getting paytm service
        PaytmPGService Service = null;

        // Only a mode of "TEST", ignoring case, selects staging; the empty default selects
        // production.
        if(paytmMode.equalsIgnoreCase("TEST")) {
            //use this when using for test in staging environment
            Service = PaytmPGService.getStagingService();
        } else {
            //use this when using for production in live environment
            Service = PaytmPGService.getProductionService();
        }

        //creating a hashmap and adding all the values required
        Map<String, String> paramMap = new HashMap<>();
        // These keys form the signed order; MID comes from Constants, the same value the Paytm
        // object was built with in generateCheckSum.
        paramMap.put("MID", Constants.M_ID);
        paramMap.put("ORDER_ID", paytm.getOrderId());
        paramMap.put("CUST_ID", userId);
        paramMap.put("CHANNEL_ID", paytm.getChannelId());
        paramMap.put("TXN_AMOUNT", txnAmount);
        paramMap.put("WEBSITE", paytm.getWebsite());
        paramMap.put("CALLBACK_URL", paytm.getCallBackUrl());
        paramMap.put("CHECKSUMHASH", checksumHash);
        paramMap.put("INDUSTRY_TYPE_ID", paytm.getIndustryTypeId());
        paramMap.put("MOBILE_NO", paytm.getMobile());
        paramMap.put("EMAIL", paytm.getEmail());

        //creating a paytm order object using the hashmap
        PaytmOrder order = new PaytmOrder((HashMap<String, String>) paramMap);

        //initializing the paytm service
        Service.initialize(order, null);

        //finally starting the payment transaction
        Service.startPaymentTransaction(getActivity(), true, true, this);
    }

    /**
     * Sends the deposit map to the DepositApi service; when the body reports code 200, the
     * returned jumpUrl opens in WebActivity, where the payment continues outside the SDK callbacks
     * of this fragment.
     */
    public void deposit(Map<String, String> map) {
        Log.e(TAG, "deposit: map = " + map);
        pd = new ProgressDialog(getActivity());
        pd.setMessage("\tGenerating Token...");
        pd.setCancelable(false);
        pd.show();

        Retrofit retrofit =
                new Retrofit.Builder()
                        .baseUrl(DepositApi.BASE_URL)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();

        DepositApi.ApiService apiService = retrofit.create(DepositApi.ApiService.class);
        Call<DepositResultBean> call = apiService.deposit(map);
        call.enqueue(new retrofit2.Callback<DepositResultBean>() {
            @Override
            public void onResponse(Call<DepositResultBean> call, Response<DepositResultBean> response) {
                pd.dismiss();
                Log.e(TAG, "onResponse: response = " + response.toString());
                DepositResultBean result = response.body();
                // A null body ends the callback with no message; the dialog was already dismissed
                // above.
                if(result != null) {
                    if (result.getCode() == 200) {
                        String jumpUrl = result.getData().getJumpUrl();
                        Log.e(TAG, "onResponse: jumpUrl = " + jumpUrl);

                        Intent intent = new Intent(getActivity(), WebActivity.class);
                        intent.putExtra("jumpUrl", jumpUrl);
                        startActivity(intent);

                    } else {
                        Toast.makeText(getContext(), result.getMsg(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<DepositResultBean> call, Throwable t) {
                pd.dismiss();
                Log.e(TAG, "deposit onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * Gets a Cashfree order token for the given amount from the test or live endpoint chosen by
     * cashFreeMode, then calls doPayment with the same order id and amount.
     */
    public void getToken(String amount) {
        pd = new ProgressDialog(getActivity());
        pd.setMessage("\tGenerating Token...");
        pd.setCancelable(false);
        pd.show();

        String url = "";
        if (cashFreeMode.equalsIgnoreCase("TEST")) {
            // Constants.server wraps the chosen token endpoint before use.
            url = Constants.server("https://test.cashfree.com/api/v2/cftoken/order");
        } else {
            url = Constants.server("https://api.cashfree.com/api/v2/cftoken/order");
        }

        JSONObject jsonBody = new JSONObject();

        Random randomNumber = new Random();
        Date date = Calendar.getInstance().getTime();
        @SuppressLint("SimpleDateFormat") DateFormat dateFormat =
                new SimpleDateFormat("yyyyMMddHHmm");
        String formattedDate = dateFormat.format(date);
        Log.e("jctest", "formattedDate: "+formattedDate);
        // nextDouble is in [0, 1), so the cast gives 0 to 9999998 and the +1 gives 1 to 9999999;
        // for 0.5 it gives 4999999 + 1 = 5000000. The number is not zero-padded, so its length
        // varies.
        long orderId = (long) (randomNumber.nextDouble() * 9999999) + 1;
        Log.e(TAG, "generateOrderId: orderId = " + orderId);
        // Order id is the yyyyMMddHHmm stamp, a literal "1", then the random number, e.g. a
        // 12-digit stamp followed by "15000000".
        String orderId1= formattedDate + "1" +orderId;
        Log.e("jctest orderId", "orderId: "+orderId1);


        try {
            jsonBody = new JSONObject();
            jsonBody.put("orderId", orderId1);
            // The amount goes in as the string typed by the user, not the coupon-reduced value.
            jsonBody.put("orderAmount", amount);
            jsonBody.put("orderCurrency", "INR");
        } catch (Exception e) {
            Log.e("jctest", "getToken: catch e = " + e.getMessage());
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonBody, new com.android.volley.Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                Log.e("jctest RESPONSE", response.toString());
                pd.dismiss();
                try {
                    //converting response to json object
                    JSONObject obj = new JSONObject(response.toString());
                    String token = obj.getString("cftoken");
                    Log.e("token", token);
                    // The token is bound to orderId1 and this amount, so doPayment must receive
                    // these exact values.
                    doPayment(amount, orderId1, token);
                } catch (JSONException e) { e.printStackTrace(); }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e("jctest", "onErrorResponse: "+volleyError.getMessage());
                pd.dismiss();
            }
        }) {
            //Cashfree client credentials sent as request headers
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json");
                params.put("x-client-id", Constants.APPID);
                params.put("x-client-secret", Constants.SECREATEKEY);
                return params;
            }
        };
        // Queued on the application's shared Volley queue under the "json_obj_req" tag.
        MyApplication.getInstance().addToRequestQueue(jsonObjectRequest, "json_obj_req");
    }

    /**
     * Builds an id from the same minute stamp and random range as getToken, without the "1"
     * separator; the result is only logged, not stored or returned.
     */
    private void generateOrderId() {
        Random randomNumber = new Random();
        Date date = Calendar.getInstance().getTime();
        @SuppressLint("SimpleDateFormat") DateFormat dateFormat =
                new SimpleDateFormat("yyyyMMddHHmm");
        String formattedDate = dateFormat.format(date);
        Log.e("jctest", "formattedDate: "+formattedDate);
        long orderId = (long) (randomNumber.nextDouble() * 9999999) + 1;
        Log.e(TAG, "generateOrderId: orderId = " + orderId);
        String finalString = formattedDate + orderId;
        Log.e("jctest", "getToken: finalString = "+finalString);
    }

    /**
     * Fills the Cashfree request map from Constants.APPID, the token's order id and amount, and
     * the stored contact details, then starts the SDK with cashFreeMode as its stage; the result
     * returns to onSuccess or onFailure here.
     */
    public void doPayment(String amount, String orderId, String token) {
        Map<String, String> params = new HashMap<>();
// Populate Request Map with Params...
        params.put("appId", Constants.APPID);
        params.put("orderId", orderId);
        params.put("orderAmount", amount);
        params.put("orderNote", "Get Chips");
        params.put("customerName", name);
        params.put("customerPhone", mobile);
        params.put("customerEmail", email);
        // Empty paymentModes is passed as is to the SDK.
        params.put("paymentModes", "");

        Log.e("jctest doPayment", "doPayment: params = " + params);

        Set<Map.Entry<String, String>> entrySet = params.entrySet();
        for (Map.Entry<String, String> entry : entrySet) {
            Log.e("CFSKDSample", entry.getKey() + " " + entry.getValue());
        }
        CFPaymentService cashfreeSDKSample = CFPaymentService.getCFPaymentServiceInstance();
        cashfreeSDKSample.doPayment(getActivity(), params, token, this, cashFreeMode);
    }

    /**
     * Cashfree result callback; maps txStatus, referenceId, orderId, orderAmount and txTime onto
     * the same extra keys the Paytm path uses, so PaymentSuccessActivity reads both alike, and
     * starts it whatever txStatus says.
     */
    @Override
    public void onSuccess(Map<String, String> map) {
        Log.d("CFSDKSample", "Payment Success");
        Log.e("orderId", map.get("orderId"));
        Log.e("orderAmount", map.get("orderAmount"));
        Log.e("referenceId", map.get("referenceId"));
        Log.e("txStatus", map.get("txStatus"));
        Log.e("paymentMode", map.get("paymentMode"));
        Log.e("txMsg", map.get("txMsg"));
        Log.e("txTime", map.get("txTime"));
        Log.e("signature", map.get("signature"));
        Intent intent = new Intent(getActivity(), PaymentSuccessActivity.class);
        intent.putExtra("STATUS", map.get("txStatus"));
        intent.putExtra("TXNID", map.get("referenceId"));
        intent.putExtra("ORDERID", map.get("orderId"));
        intent.putExtra("TXNAMOUNT", map.get("orderAmount"));
        intent.putExtra("TXNDATE", map.get("txTime"));
        intent.putExtra("PAYMENTMODE", "Cashfree");
        intent.putExtra("COUPONCODE", promo_code.getText().toString());
        intent.putExtra("COUPONAMOUNT", String.valueOf(couponAmount));
        startActivity(intent);
    }

    /**
     * A Cashfree failure is only logged; no message is shown to the user.
     */
    @Override
    public void onFailure(Map<String, String> map) {
        Log.d("CFSDKSample", "Payment Failure");
        Log.d("CFSDKSampleMap", map.toString());
    }


    /**
     * Loads every coupon, refills the shared couponCodeData list when the response field is
     * "true", and then attaches a new adapter whatever the status was.
     */
    private void getCouponCodes() {
        RequestParams params = new RequestParams();
        AsyncHttpClient httpClient = new AsyncHttpClient();
        httpClient.get(Constants.BASE_URL + "get_coupon_code.php?", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                try {
                    String response = new String(bytes);
                    JSONObject jsOb = new JSONObject(response);
                    String status = jsOb.optString("response");
                    if (status.equals("true")) {
                        // Cleared before refilling so a repeated load does not duplicate entries.
                        couponCodeData.clear();
                        JSONArray jsonArray = jsOb.getJSONArray("coupon_details");
                        for (int k = 0; k < jsonArray.length(); k++) {
                            couponCodeItem = new CouponCodeItem();
                            JSONObject jsonObject = jsonArray.optJSONObject(k);
                            // optString returns an empty string for a missing key, so an item
                            // never holds null fields.
                            couponCodeItem.id = jsonObject.optString("id");
                            couponCodeItem.title = jsonObject.optString("title");
                            couponCodeItem.coupon = jsonObject.optString("coupon");
                            couponCodeItem.validFrom = jsonObject.optString("valid_from");
                            couponCodeItem.validTo = jsonObject.optString("valid_to");
                            couponCodeItem.discountType = jsonObject.optString("discount_type");
                            couponCodeItem.discountVal = jsonObject.optString("discount_val");
                            couponCodeItem.maxPrice = jsonObject.optString("maxprice");
                            couponCodeData.add(couponCodeItem);
                        }
                    }

                    // A new adapter is created on each load, wrapping the same list instance.
                    acAdapter = new ApplyCouponCodeListAdapter(getActivity(), couponCodeData);
                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                    couponCodeRecyclerView.setLayoutManager(mLayoutManager);
                    couponCodeRecyclerView.setItemAnimator(new DefaultItemAnimator());
                    couponCodeRecyclerView.setAdapter(acAdapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                Utility.callDialog("Sorry, try again.", getActivity());
            }
        });
    }

    /**
     * Inner class, so binding and the apply button can reach the fragment's promo field and coupon
     * list view.
     */
    public class ApplyCouponCodeListAdapter extends RecyclerView.Adapter<ApplyCouponCodeListAdapter.MyViewHolder> {

        Activity context;
        private List<CouponCodeItem> couponCodeData = new ArrayList<>();
        /**
         * Index 0 is blank so a month number from 1 to 12 indexes its name directly.
         */
        String[] monthArray = {"","January","February","March","April","May","June","July","August","September","October","November","December"};

        public ApplyCouponCodeListAdapter(Activity activity, List<CouponCodeItem> couponCodeItems) {
            this.context = activity;
            this.couponCodeData = couponCodeItems;
        }

        @Override
        public ApplyCouponCodeListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView;
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.lsv_item_coupon_code, parent, false);

            return new ApplyCouponCodeListAdapter.MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(ApplyCouponCodeListAdapter.MyViewHolder holder, int position) {

            final CouponCodeItem couponCodeItem = couponCodeData.get(position);
            holder.txtCouponCodeTitle.setText(couponCodeItem.title);
            holder.txtCouponCode.setText(couponCodeItem.coupon);
            // A discount type other than "percent", including an empty one, is shown as a fixed
            // amount.
            if(couponCodeItem.discountType.equalsIgnoreCase("percent")) {
                holder.txtPoints.setText(couponCodeItem.discountVal + " %");
            } else {
                holder.txtPoints.setText(couponCodeItem.discountVal + " Fixed");
            }
            holder.txtMaxPoints.setText(couponCodeItem.maxPrice);
            // validTo is split on a space and then on "-": for a "year-03-day ..." value,
            // parseInt("03") is 3 and monthArray[3] is "March", giving "day March year".
            String[] date = couponCodeItem.validTo.split(" ");
            String else_month = date[0];
            String[] else_month1 = else_month.split("-");
            String format_of_else_month = else_month1[2]+" "+monthArray[Integer.parseInt(else_month1[1])]+" "+else_month1[0];
            holder.txtValidTill.setText(format_of_else_month);

            holder.btnApply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only fills the promo field and hides the list; the code is validated later,
                    // on the add-cash click.
                    promo_code.setText(couponCodeItem.coupon);
                    couponCodeRecyclerView.setVisibility(View.GONE);
                }
            });
        }


        @Override
        public int getItemCount() {
            // Reads the live size of the shared list, so it follows the refills done by
            // getCouponCodes.
            return couponCodeData.size();
        }


        public class MyViewHolder extends RecyclerView.ViewHolder {

            public TextView txtCouponCodeTitle, txtCouponCode, txtPoints, txtMaxPoints, txtValidTill;
            Button btnApply;

            public MyViewHolder(View convertView) {
                super(convertView);

                txtCouponCodeTitle = (TextView) convertView.findViewById(R.id.txtCouponCodeTitle);
                txtCouponCode = (TextView) convertView.findViewById(R.id.txtCouponCode);
                txtPoints = (TextView) convertView.findViewById(R.id.txtPoints);
                txtMaxPoints = (TextView) convertView.findViewById(R.id.txtMaxPoints);
                txtValidTill = (TextView) convertView.findViewById(R.id.txtValidTill);
                btnApply = (Button) convertView.findViewById(R.id.btnApply);
                // Forces the apply button visible whatever the item layout's default is.
                btnApply.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Cashfree back-navigation callback; it does nothing.
     */
    @Override
    public void onNavigateBack() {
    }

    /**
     * Returns the platform ANDROID_ID, or a fresh random UUID when that is empty; the UUID is not
     * stored, so each such call gives a different value.
     */
    private String getDeviceId() {
        String android_id =
                Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);

        if (TextUtils.isEmpty(android_id)) {
            android_id = UUID.randomUUID().toString();

        }

        return android_id;
    }
}
