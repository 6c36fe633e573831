/*
 * Runs the main dashboard screen of the rummy app. A content frame swaps fragments from a bottom
 * tab bar and from an expandable side-drawer menu, and several calls go to a PHP backend. onCreate
 * binds views, loads the "RummyStoreLogin" preferences, shows the lobby, builds the drawer's
 * header and child lists, and then wires listeners, so those steps must keep that order. A Timer
 * polls every five seconds on a background thread; it refreshes balances and an online count in
 * the shared preferences and moves the on-screen player number. onResume and onActivityResult read
 * static Constants state to reopen a table the player left or to show a game-select fragment.
 */
package com.pelnetec.mbhitech.bullrummy;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.firebase.messaging.FirebaseMessaging;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;
import com.pelnetec.mbhitech.bullrummy.APIInterface.DepositApi;
import com.pelnetec.mbhitech.bullrummy.Adapters.ExpandableListAdapter;
import com.pelnetec.mbhitech.bullrummy.CashGame.Activity.CashPlayerBaseActivity;
import com.pelnetec.mbhitech.bullrummy.CashGame.Fragments.CashPointRummyGameSelectFragment;
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.Fragments.AddCashFragment;
import com.pelnetec.mbhitech.bullrummy.Fragments.BankDetailFragment;
import com.pelnetec.mbhitech.bullrummy.Fragments.ChangePasswordFragment;
import com.pelnetec.mbhitech.bullrummy.Fragments.CouponCodesFragment;
import com.pelnetec.mbhitech.bullrummy.Fragments.HelpFragment;
import com.pelnetec.mbhitech.bullrummy.Fragments.LobyFragment;
import com.pelnetec.mbhitech.bullrummy.Fragments.MyAccountFragment;
import com.pelnetec.mbhitech.bullrummy.Fragments.MyProfileFragment;
import com.pelnetec.mbhitech.bullrummy.Fragments.MyWithdrawalsFragment;
import com.pelnetec.mbhitech.bullrummy.Fragments.PromotionsFragment;
import com.pelnetec.mbhitech.bullrummy.Fragments.ReferFriendFragment;
import com.pelnetec.mbhitech.bullrummy.Fragments.TournamentFragment;
import com.pelnetec.mbhitech.bullrummy.Fragments.TournamentTransactionFragment;
import com.pelnetec.mbhitech.bullrummy.FreeGame.Activity.FreePlayerBaseActivity;
import com.pelnetec.mbhitech.bullrummy.FreeGame.Fragments.FreePointRummyGameSelectFragment;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.MultiTable;
import com.pelnetec.mbhitech.bullrummy.TermsAndCondition.Terms_Condition;
import com.pelnetec.mbhitech.bullrummy.Utility.Utility;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hosts every dashboard fragment in R.id.content_frame; each fragment swap uses replace plus
 * addToBackStack, so Back walks through earlier screens unless the exit dialog intercepts it.
 */
public class NewDashboardActivity extends AppCompatActivity {

    /**
     * Tag for the Log.e calls in the Firebase registration id path.
     */
    private static final String TAG = NewDashboardActivity.class.getSimpleName();
    /**
     * Built in onCreate; it reacts to the action strings "registrationComplete" and
     * "pushNotification".
     */
    private BroadcastReceiver mRegistrationBroadcastReceiver;

    /**
     * Drawer that slides expListView in over the content; selectFragment closes it after each
     * choice.
     */
    DrawerLayout mDrawerLayout;
    ExpandableListView expListView;
    ExpandableListAdapter listAdapter;
    /**
     * Group order here is the groupPosition that selectFragment switches on, so reordering headers
     * changes which screen each entry opens.
     */
    List<String> listDataHeader;
    /**
     * Keyed by header text, so two headers with equal strings would share one child list in this
     * map.
     */
    HashMap<String, List<String>> listDataChild;
    /**
     * Bottom tab containers plus the badge containers whose visibility getMessageCount toggles.
     */
    LinearLayout userProfileLinear, menuLinear, promotionsLinear, addCashLinear, lobbyLinear, referLinear, messageCountLinear,
            notificationLinear, notificationCountLinear;
    LinearLayout newMessageLinear;
    /**
     * Tab icons swapped between black and red drawables to mark the selected tab.
     */
    ImageView img_logo,imgPromotion, imgAddCash, imgLobby, imgReferEarn, imgMenu;
    TextView txtOnlinePlayer, txtUsername, txtPromotion, txtAddCash, txtLobby, txtReferEarn, txtMenu, txtMessageCount, txtNotificationCount;

    SharedPreferences myPreferences;
    /**
     * Read from preferences in onCreate and sent as request parameters to the backend calls.
     */
    String username,userId,email;

    /**
     * Filled from getSerialNumber, which returns null when no serial is found, so this can end up
     * null.
     */
    String serialNo = "";
    /**
     * ip is the Wi-Fi address formatted in onCreate; all four values are sent by
     * insertLoginHistory.
     */
    String ip = "", city = "", state = "", country = "";
    /**
     * Taken from the "LoginAs" extra; "SocialLogin", compared case-insensitively, pushes the
     * profile screen over the lobby.
     */
    String loginAs = "";
    /**
     * Created only in updateLoginHistory and dismissed in both of its response callbacks.
     */
    ProgressDialog pd;
    /**
     * Set to true once insert_login_history replies with status "True".
     */
    boolean isLoginInsert = false;
    /**
     * Online player number on screen; it starts in 500..1000, the timer thread changes it every
     * tick, and the UI thread reads it.
     */
    int random = 0;

    private static final int LOCATION_PERMISSION_CODE = 124;
    LocationManager locationManager;

    /**
     * "RummyStoreLogin" preferences, loaded in initCall; the timer and the HTTP callbacks read and
     * write them.
     */
    SharedPreferences preferences;

    LinearLayout main_layout;
    /**
     * Runs the five-second polling task; onDestroy cancels it.
     */
    Timer timer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before setContentView, because Android rejects window
        // features requested after content is added.
        super.onCreate(savedInstanceState);
        // Hide Bar
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_new_dashboard);

        // Extras are null when the activity starts without any, and then loginAs stays "".
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            loginAs = intent.getExtras().getString("LoginAs", "");
        }

        // Order matters: init binds the views, and initCall loads preferences and fills
        // listDataHeader/listDataChild, which the adapter below and the preference reads further
        // down both need.
        init();
        Constants.is_main_page_visible = true;
        initCall();
        listAdapter = new ExpandableListAdapter(this, listDataHeader, listDataChild);
        // setting list adapter
        expListView.setAdapter(listAdapter);
        // Child taps go to selectFragment; returning false leaves the list's default click
        // handling in place.
        expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                selectFragment(groupPosition, childPosition);
                return false;
            }
        });

        // The expand listener fires only when a group opens, not when it collapses.
        expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Group 0 has nine children that are picked one by one, so it is skipped here;
                // every other group acts on expand as if its first child were chosen.
                if (groupPosition != 0) {
                    //if the group has no children the group can be clicked too!
                    selectFragment(groupPosition, 0);
                }
            }
        });

        username = preferences.getString("USERNAME", "");
        txtUsername.setText(username);
        userId = preferences.getString("USERID", "");
        email = preferences.getString("EMAILID", "");
        // nextInt(501) gives 0..500, so the start value is 500..1000; for example, a draw of 123
        // shows "Online Player 623".
        Random r = new Random();
        random = r.nextInt(501) + 500;
        txtOnlinePlayer.setText("Online Player " + random);

        timer = new Timer();
        // Runs on the Timer's own background thread, never on the main thread, so it may block on
        // network calls.
        TimerTask caller = new TimerTask() {
            @Override
            public void run() {
                // Credentials are read fresh on each tick; once logout clears the preferences,
                // ISLOGIN reads false and the tick does nothing.
                String Username = preferences.getString("USERNAME", "");
                String Password = preferences.getString("PASSWORD", "");
                Boolean Login = preferences.getBoolean("ISLOGIN", false);
                if (Login) {
                    RequestParams params = new RequestParams();
                    params.put("username", Username);
                    params.put("password", Password);
                    // Both calls use SyncHttpClient, which blocks this timer thread, so the
                    // balance refresh ends before the online-count request starts and both end
                    // before the displayed number changes.
                    invokeUserLogin(params);

                    getOnlinePlayer();

                    Random rand = new Random();
                    // nextInt(41) gives 0..40, so the step is -20..20.
                    int get_players = rand.nextInt(41) - 20;

                    int count = random + get_players;

                    // Keeps the count below 1000 by using the opposite step: random 995 with step
                    // 10 gives 1005, and 1005 - 10 - 10 = 985.
                    if (count >= 1000) {
                        count = count - get_players - get_players;
                    }

                    String PLAY_CHIPS = preferences.getString("PLAY_CHIPS", "0");
                    String REAL_CHIPS = preferences.getString("REAL_CHIPS", "0");
                    String REDEEM_BAL = preferences.getString("REDEEM_BAL", "0");
                    String OnlinePlayer = preferences.getString("OnlinePlayer", "0");

                    // Written on the timer thread and read by the Runnable below, which may run a
                    // little later on the main thread.
                    random = count;
                    // Views may only be changed on the main thread, so the text update is posted
                    // there.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            txtOnlinePlayer.setText("Online Player " + random);
                        }
                    });
                }
            }
        };
        // Fire-and-forget registration with the backend before polling starts; its reply is only
        // parsed.
        insertOnlinePlayer();
        // Delay 0 runs the first tick at once, then one tick every 5000 ms until cancel.
        timer.schedule(caller, 0, 5000);

        // The profile screen is not a tab, so every tab is reset to black before the swap.
        userProfileLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                allTabBlack();
                MyProfileFragment friend = new MyProfileFragment();
                String backStateName = friend.getClass().getName();
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.content_frame,
                                friend).addToBackStack(backStateName).commit();
            }
        });

        // Opens promotions and paints only the promotion tab red, the other four black.
        promotionsLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PromotionsFragment friend = new PromotionsFragment();
                String backStateName = friend.getClass().getName();
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.content_frame,
                                friend).addToBackStack(backStateName).commit();

                imgPromotion.setImageResource(R.drawable.promotion_red);
                txtPromotion.setTextColor(getApplicationContext().getResources().getColor(R.color.firebrick));

                imgAddCash.setImageResource(R.drawable.rupee_black);
                txtAddCash.setTextColor(getApplicationContext().getResources().getColor(R.color.black));

                imgLobby.setImageResource(R.drawable.loby);
                txtLobby.setTextColor(getApplicationContext().getResources().getColor(R.color.black));

                imgReferEarn.setImageResource(R.drawable.refer_black);
                txtReferEarn.setTextColor(getApplicationContext().getResources().getColor(R.color.black));

                imgMenu.setImageResource(R.drawable.menu);
                txtMenu.setTextColor(getApplicationContext().getResources().getColor(R.color.black));
            }
        });

        // Opens Add Cash with only its rupee tab highlighted; selectFragment group 5 sets the same
        // colours.
        addCashLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddCashFragment friend = new AddCashFragment();
                String backStateName = friend.getClass().getName();
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.content_frame,
                                friend).addToBackStack(backStateName).commit();

                imgPromotion.setImageResource(R.drawable.promotion);
                txtPromotion.setTextColor(getApplicationContext().getResources().getColor(R.color.black));

                imgAddCash.setImageResource(R.drawable.rupee_red);
                txtAddCash.setTextColor(getApplicationContext().getResources().getColor(R.color.firebrick));

                imgLobby.setImageResource(R.drawable.loby);
                txtLobby.setTextColor(getApplicationContext().getResources().getColor(R.color.black));

                imgReferEarn.setImageResource(R.drawable.refer_black);
                txtReferEarn.setTextColor(getApplicationContext().getResources().getColor(R.color.black));

                imgMenu.setImageResource(R.drawable.menu);
                txtMenu.setTextColor(getApplicationContext().getResources().getColor(R.color.black));
            }
        });

        // Opens the lobby and highlights the lobby tab, matching selectFragment group 1.
        lobbyLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LobyFragment friend = new LobyFragment();
                String backStateName = friend.getClass().getName();
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.content_frame,
                                friend).addToBackStack(backStateName).commit();

                imgPromotion.setImageResource(R.drawable.promotion);
                txtPromotion.setTextColor(getApplicationContext().getResources().getColor(R.color.black));

                imgAddCash.setImageResource(R.drawable.rupee_black);
                txtAddCash.setTextColor(getApplicationContext().getResources().getColor(R.color.black));

                imgLobby.setImageResource(R.drawable.loby_red);
                txtLobby.setTextColor(getApplicationContext().getResources().getColor(R.color.firebrick));

                imgReferEarn.setImageResource(R.drawable.refer_black);
                txtReferEarn.setTextColor(getApplicationContext().getResources().getColor(R.color.black));

                imgMenu.setImageResource(R.drawable.menu);
                txtMenu.setTextColor(getApplicationContext().getResources().getColor(R.color.black));
            }
        });

        // Opens Refer Friend with its tab red, matching selectFragment group 6.
        referLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReferFriendFragment friend = new ReferFriendFragment();
                String backStateName = friend.getClass().getName();
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.content_frame,
                                friend).addToBackStack(backStateName).commit();

                imgPromotion.setImageResource(R.drawable.promotion);
                txtPromotion.setTextColor(getApplicationContext().getResources().getColor(R.color.black));

                imgAddCash.setImageResource(R.drawable.rupee_black);
                txtAddCash.setTextColor(getApplicationContext().getResources().getColor(R.color.black));

                imgLobby.setImageResource(R.drawable.loby);
                txtLobby.setTextColor(getApplicationContext().getResources().getColor(R.color.black));

                imgReferEarn.setImageResource(R.drawable.refer_red);
                txtReferEarn.setTextColor(getApplicationContext().getResources().getColor(R.color.firebrick));

                imgMenu.setImageResource(R.drawable.menu);
                txtMenu.setTextColor(getApplicationContext().getResources().getColor(R.color.black));
            }
        });

        // bringToFront and requestLayout make the list draw above the content frame once the
        // drawer opens.
        menuLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDrawerLayout.openDrawer(expListView);
                expListView.bringToFront();
                mDrawerLayout.requestLayout();
            }
        });

        // Starts a separate activity; the content frame and tab colours stay unchanged.
        newMessageLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NewDashboardActivity.this, HelpAndSupportActivity.class);
                startActivity(intent);
            }
        });

        notificationLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NewDashboardActivity.this, NotificationActivity.class);
                startActivity(intent);
            }
        });

        // get wifi ip address
        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        wm.getConnectionInfo();
        ip = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());

        // device serial number
        serialNo = getSerialNumber();

        // On "registrationComplete" it subscribes to the "global" topic and resends the stored id;
        // on "pushNotification" it shows the message extra in a long toast.
        mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // checking for type intent filter
                if (intent.getAction().equals("registrationComplete")) {
                    // gcm successfully registered
                    // now subscribe to `global` topic to receive app wide notifications
                    FirebaseMessaging.getInstance().subscribeToTopic("global");
                    displayFirebaseRegId();
                } else if (intent.getAction().equals("pushNotification")) {
                    // new push notification is received
                    String message = intent.getStringExtra("message");
                    Toast.makeText(getApplicationContext(), "Push notification: " + message, Toast.LENGTH_LONG).show();
                }
            }
        };
        // Both run last, after userId, email, ip and serialNo have been filled, because they send
        // those fields.
        displayFirebaseRegId();
        insertLoginHistory();
    }

    // Reads the Firebase reg id from shared preferences and sends it to the server
    private void displayFirebaseRegId() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", 0);
        String regId = pref.getString("regId", null);

        Log.e(TAG, "Firebase reg id: " + regId);

        // TextUtils.isEmpty covers both null and "", so the server is contacted only when an id is
        // stored.
        if (!TextUtils.isEmpty(regId)) {
            updateFirebaseRegId(regId);
        } else {
            Log.e(TAG, "Firebase reg id: Not Registered");
        }
    }

    /**
     * Sends userId and regId as query parameters; the reply is only logged and parsed, and a
     * network failure shows the "Sorry, try again." dialog.
     */
    private void updateFirebaseRegId(final String regId) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("regId", regId);

        AsyncHttpClient client = new AsyncHttpClient();
        client.get(Constants.BASE_URL + "update_firebase_regId.php?", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int code, Header[] header, byte[] responseBody) {
                try {
                    String response = new String(responseBody);
                    Log.e("Response", response);
                    JSONObject jsonRootObject = new JSONObject(response);
                    String status = jsonRootObject.optString("status");
                    if (status.equals("True")) {

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                Utility.callDialog("Sorry, try again.", NewDashboardActivity.this);
            }
        });
    }

    /**
     * Records this session on the server with the user's identity, the OS, the Wi-Fi IP, the
     * location fields and the device serial.
     */
    private void insertLoginHistory() {
        RequestParams params = new RequestParams();
        params.put("user_id", userId);
        params.put("email", email);
        params.put("username", username);
        params.put("os", "Android");
        params.put("ip", ip);
        params.put("city", city);
        params.put("region", state);
        params.put("country", country);
        // The serial is sent under the "platform" key and may be null when getSerialNumber found
        // nothing.
        params.put("platform", serialNo);

        AsyncHttpClient client = new AsyncHttpClient();
        client.get(Constants.BASE_URL + "insert_login_history.php?", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int code, Header[] header, byte[] responseBody) {
                try {
                    String response = new String(responseBody);
                    Log.e("Response", response);
                    JSONObject jsonRootObject = new JSONObject(response);
                    String status = jsonRootObject.optString("status");
                    if (status.equals("True")) {
                        isLoginInsert = true;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // An HTTP failure only shows a retry message; isLoginInsert stays false.
                Utility.callDialog("Sorry, try again.", NewDashboardActivity.this);
            }
        });
    }

    /**
     * Posts the stored username and password to user_details.php. SyncHttpClient blocks the
     * caller, so this is only called from the timer thread.
     */
    private void invokeUserLogin(RequestParams params) {
        AsyncHttpClient client = new SyncHttpClient();
        client.post(Constants.BASE_URL + "user_details.php", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int code, Header[] headers, byte[] responseBody) {
                try {
                    String response = new String(responseBody);
                    JSONObject jsonRootObject = new JSONObject(response);
                    // The reply nests {"status":{"user":...}}; only "valid" copies the account
                    // fields below into preferences.
                    JSONObject user_status = jsonRootObject.optJSONObject("status");
                    String user = user_status.optString("user");
                    if (user.equals("valid")) {
                        JSONObject jsonObject = jsonRootObject.optJSONObject("accounts_details");
                        String account_id = jsonObject.optString("account_id");
                        String play_chips = jsonObject.optString("play_chips");
                        String real_chips = jsonObject.optString("real_chips");
                        String redeemable_balance = jsonObject.optString("redeemable_balance");
                        String bonus = jsonObject.optString("bonus");
                        String player_club = jsonObject.optString("player_club");
                        String player_status = jsonObject.optString("player_status");
                        String updated_date = jsonObject.optString("updated_date");
                        // apply writes to disk in the background, but reads from this process see
                        // the new values at once, so the next tick and other screens get the fresh
                        // balances.
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("ACCOUNT_ID", account_id);
                        editor.putString("PLAY_CHIPS", play_chips);
                        editor.putString("REAL_CHIPS", real_chips);
                        editor.putString("REDEEM_BAL", redeemable_balance);
                        editor.putString("BONUS", bonus);
                        editor.putString("PLAYER_CLUB", player_club);
                        editor.putString("PLAYER_STATUS", player_status);
                        editor.putString("ACCOUNT_UPDATED_DATE", updated_date);
                        editor.apply();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Failures are ignored; the balances stored earlier stay in preferences until a later
            // tick succeeds.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
            }
        });
    }

    /**
     * Blocking GET, run on the timer thread, that stores the server's online count in preferences.
     */
    private void getOnlinePlayer() {
        AsyncHttpClient client = new SyncHttpClient();
        client.get(Constants.BASE_URL + "online_players.php?", new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int code, Header[] header, byte[] responseBody) {
                try {
                    String response = new String(responseBody);
                    JSONObject jsonRootObject = new JSONObject(response);
                    JSONObject online_player = jsonRootObject.optJSONObject("status");

                    // Reads the key "OnlinePlaye" inside the "status" object and saves it under
                    // "OnlinePlayer".
                    String online_play = online_player.optString("OnlinePlaye");
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("OnlinePlayer", online_play);
                    editor.apply();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
            }
        });
    }

    /**
     * Calls insert_online_player.php with no parameters; the reply is parsed but nothing is read
     * from it.
     */
    private void insertOnlinePlayer() {
        AsyncHttpClient client = new AsyncHttpClient();
        client.get(Constants.BASE_URL + "insert_online_player.php?", new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int code, Header[] header, byte[] responseBody) {
                try {
                    String response = new String(responseBody);
                    JSONObject jsonRootObject = new JSONObject(response);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
            }
        });
    }

    /**
     * Returns the first non-empty serial found, or null when every source is empty or reflection
     * throws.
     */
    public static String getSerialNumber() {
        String serial = null;

        try {
            // android.os.SystemProperties is not in the public SDK, so it is looked up by name;
            // its get(String) is static, so the first argument to invoke is ignored.
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            String value = (String) get.invoke(c, "gsm.sn1");
            // Checks the properties in a fixed order, gsm.sn1, ril.serialnumber, ro.serialno and
            // sys.serialnumber, then Build.SERIAL, and keeps the first that is not "".
            if (value.equals(""))
                value = (String) get.invoke(c, "ril.serialnumber");
            if (value.equals(""))
                value = (String) get.invoke(c, "ro.serialno");
            if (value.equals(""))
                value = (String) get.invoke(c, "sys.serialnumber");
            if (value.equals(""))
                value = Build.SERIAL;

            // If every source was empty, serial stays null; any reflection exception is printed
            // and also leaves it null.
            if (!value.equals(""))
                serial = value;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return serial;
    }

    /**
     * Binds the fields to views in activity_new_dashboard, so it must run after setContentView.
     */
    private void init() {
        // menu start
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        expListView = (ExpandableListView) findViewById(R.id.left_drawer);

        userProfileLinear = (LinearLayout) findViewById(R.id.userProfileLinear);
        menuLinear = (LinearLayout) findViewById(R.id.menuLinear);
        promotionsLinear = (LinearLayout) findViewById(R.id.promotionsLinear);
        addCashLinear = (LinearLayout) findViewById(R.id.addCashLinear);
        lobbyLinear = (LinearLayout) findViewById(R.id.lobbyLinear);
        referLinear = (LinearLayout) findViewById(R.id.referLinear);

        imgPromotion = (ImageView) findViewById(R.id.imgPromotion);
        imgAddCash = (ImageView) findViewById(R.id.imgAddCash);
        imgLobby = (ImageView) findViewById(R.id.imgLobby);
        imgReferEarn = (ImageView) findViewById(R.id.imgReferEarn);
        imgMenu = (ImageView) findViewById(R.id.imgMenu);

        txtOnlinePlayer = (TextView) findViewById(R.id.txtOnlinePlayer);
        txtUsername = (TextView) findViewById(R.id.txtUsername);
        txtPromotion = (TextView) findViewById(R.id.txtPromotion);
        txtAddCash = (TextView) findViewById(R.id.txtAddCash);
        txtLobby = (TextView) findViewById(R.id.txtLobby);
        txtReferEarn = (TextView) findViewById(R.id.txtReferEarn);
        txtMenu = (TextView) findViewById(R.id.txtMenu);

        txtMessageCount = (TextView) findViewById(R.id.txtMessageCount);
        txtNotificationCount = (TextView) findViewById(R.id.txtNotificationCount);

        img_logo = findViewById(R.id.img_logo);
        messageCountLinear = (LinearLayout) findViewById(R.id.messageCountLinear);
        newMessageLinear = (LinearLayout) findViewById(R.id.newMessageLinear);
        notificationLinear = (LinearLayout) findViewById(R.id.notificationLinear);
        notificationCountLinear = (LinearLayout) findViewById(R.id.notificationCountLinear);
    }

    private void initCall() {

        // Loaded first because onCreate reads USERNAME, USERID and EMAILID from these preferences
        // right after initCall returns.
        preferences = getSharedPreferences("RummyStoreLogin", 0);
        // The lobby is always the first back-stack entry, so later screens return to it.
        LobyFragment friend = new LobyFragment();
        String backStateName = friend.getClass().getName();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content_frame,
                        friend).addToBackStack(backStateName).commit();

        // A social login pushes the profile screen on top of the lobby, with the tabs reset to
        // black.
        if (loginAs.equalsIgnoreCase("SocialLogin")) {
            allTabBlack();
            MyProfileFragment f = new MyProfileFragment();
            String backStateName1 = f.getClass().getName();
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.content_frame,
                            f).addToBackStack(backStateName1).commit();
        }

        // Must finish before onCreate builds the adapter, which takes the two lists created here.
        prepareListData();
    }

    /**
     * groupPosition follows the listDataHeader order; fragment choices are swapped in at the end,
     * while activity choices close the drawer and start right away.
     */
    private void selectFragment(int groupPosition, int childPosition) {

        Fragment fragment = null;
        switch (groupPosition) {
            //My account
            case 0:
                // Child positions follow the MyAccount list order in prepareListData, from 0 "My
                // Account" to 8 "Login History".
                if (childPosition == 0) {
                    allTabBlack();
                    fragment = new MyAccountFragment();
                } else if (childPosition == 1) {
                    allTabBlack();
                    fragment = new MyProfileFragment();
                } else if (childPosition == 2) {
                    allTabBlack();
                    fragment = new ChangePasswordFragment();
                } else if (childPosition == 3) {
                    // Activities do not go through the fragment block below, so the drawer is
                    // closed here before the start.
                    mDrawerLayout.closeDrawer(expListView);
                    Intent intent = new Intent(this, UpdateKycActivity.class);
                    startActivity(intent);
                } else if (childPosition == 4) {
                    mDrawerLayout.closeDrawer(expListView);
                    startActivity(new Intent(this, GameTransactionActivity.class));
                } else if (childPosition == 5) {
                    allTabBlack();
                    fragment = new MyWithdrawalsFragment();
                } else if (childPosition == 6) {
                    allTabBlack();
                    fragment = new BankDetailFragment();
                } else if (childPosition == 7) {
                    mDrawerLayout.closeDrawer(expListView);
                    startActivity(new Intent(NewDashboardActivity.this, CashTransactionActivity.class));
                } else if (childPosition == 8) {
                    mDrawerLayout.closeDrawer(expListView);
                    startActivity(new Intent(NewDashboardActivity.this, LoginHistoryActivity.class));
                }
                break;

            // Lobby entry: the tab colours are set by hand to match the lobby tab.
            case 1:
                imgPromotion.setImageResource(R.drawable.promotion);
                txtPromotion.setTextColor(getApplicationContext().getResources().getColor(R.color.black));

                imgAddCash.setImageResource(R.drawable.rupee_black);
                txtAddCash.setTextColor(getApplicationContext().getResources().getColor(R.color.black));

                imgLobby.setImageResource(R.drawable.loby_red);
                txtLobby.setTextColor(getApplicationContext().getResources().getColor(R.color.firebrick));

                imgReferEarn.setImageResource(R.drawable.refer_black);
                txtReferEarn.setTextColor(getApplicationContext().getResources().getColor(R.color.black));

                imgMenu.setImageResource(R.drawable.menu);
                txtMenu.setTextColor(getApplicationContext().getResources().getColor(R.color.black));
                fragment = new LobyFragment();
                break;

            // Tournament screens are not tabs, so all tabs go black.
            case 2:
                allTabBlack();
                fragment = new TournamentFragment();
                break;

            case 3:
                allTabBlack();
                fragment = new TournamentTransactionFragment();
                break;

            // Opens a separate activity; the content frame keeps its current fragment.
            case 4:
                mDrawerLayout.closeDrawer(expListView);
                startActivity(new Intent(this, BonusSummaryActivity.class));
                break;

            // Add Cash entry: highlights the rupee tab like the bottom-bar button.
            case 5:
                imgPromotion.setImageResource(R.drawable.promotion);
                txtPromotion.setTextColor(getApplicationContext().getResources().getColor(R.color.black));

                imgAddCash.setImageResource(R.drawable.rupee_red);
                txtAddCash.setTextColor(getApplicationContext().getResources().getColor(R.color.firebrick));

                imgLobby.setImageResource(R.drawable.loby);
                txtLobby.setTextColor(getApplicationContext().getResources().getColor(R.color.black));

                imgReferEarn.setImageResource(R.drawable.refer_black);
                txtReferEarn.setTextColor(getApplicationContext().getResources().getColor(R.color.black));

                imgMenu.setImageResource(R.drawable.menu);
                txtMenu.setTextColor(getApplicationContext().getResources().getColor(R.color.black));
                fragment = new AddCashFragment();
                break;

            // Refer entry: highlights the refer tab like the bottom-bar button.
            case 6:
                imgPromotion.setImageResource(R.drawable.promotion);
                txtPromotion.setTextColor(getApplicationContext().getResources().getColor(R.color.black));

                imgAddCash.setImageResource(R.drawable.rupee_black);
                txtAddCash.setTextColor(getApplicationContext().getResources().getColor(R.color.black));

                imgLobby.setImageResource(R.drawable.loby);
                txtLobby.setTextColor(getApplicationContext().getResources().getColor(R.color.black));

                imgReferEarn.setImageResource(R.drawable.refer_red);
                txtReferEarn.setTextColor(getApplicationContext().getResources().getColor(R.color.firebrick));

                imgMenu.setImageResource(R.drawable.menu);
                txtMenu.setTextColor(getApplicationContext().getResources().getColor(R.color.black));

                fragment = new ReferFriendFragment();
                break;

            case 7:
                mDrawerLayout.closeDrawer(expListView);
                startActivity(new Intent(this, MyReferralActivity.class));
                break;

            case 8:
                allTabBlack();
                fragment = new CouponCodesFragment();
                break;

            case 9:
                allTabBlack();
                fragment = new HelpFragment();
                break;

            case 10:
                mDrawerLayout.closeDrawer(expListView);
                startActivity(new Intent(this, Terms_Condition.class));
                break;

            case 11:
                mDrawerLayout.closeDrawer(expListView);
                startActivity(new Intent(this, PrivacyPolicyActivity.class));
                break;

            // One WebView-style activity serves four pages; the "web_url" extra picks the page
            // under DepositApi.BASE_URL.
            case 12:
                mDrawerLayout.closeDrawer(expListView);
                Intent intent = new Intent(this, HowToPlayActivity.class);
                intent.putExtra("web_url", DepositApi.BASE_URL + "public/how-to-play-mobile.php");
                startActivity(intent);
                break;

            case 13:
                mDrawerLayout.closeDrawer(expListView);
                Intent intent1 = new Intent(this, HowToPlayActivity.class);
                intent1.putExtra("web_url", DepositApi.BASE_URL + "public/refund-policy-mobile.php");
                startActivity(intent1);
                break;

            case 14:
                mDrawerLayout.closeDrawer(expListView);
                Intent intent2 = new Intent(this, HowToPlayActivity.class);
                intent2.putExtra("web_url", DepositApi.BASE_URL + "public/withdrawal-policy-mobile.php");
                startActivity(intent2);
                break;

            case 15:
                mDrawerLayout.closeDrawer(expListView);
                Intent intent3 = new Intent(this, HowToPlayActivity.class);
                intent3.putExtra("web_url", DepositApi.BASE_URL + "public/contact-us-mobile.php");
                startActivity(intent3);
                break;

            // Logout leaves the drawer open; the logout request shows a blocking progress dialog
            // and, when it succeeds, ends this activity.
            case 16:
                updateLoginHistory();
            break;
        }

        // fragment stays null for activity launches, logout, a group 0 child outside 0..8 and any
        // group outside 0..16, so nothing is swapped in those cases.
        if (fragment != null) {
            String backStateName = fragment.getClass().getName();
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.content_frame,
                            fragment).addToBackStack(backStateName).commit();

            // Closed only after the commit is queued, so the new screen is ready under the closing
            // drawer.
            mDrawerLayout.closeDrawer(expListView);

        }
    }

    /**
     * Resets all five tab icons and labels to black; callers that highlight a tab then set that
     * one tab red.
     */
    public void allTabBlack() {
        imgPromotion.setImageResource(R.drawable.promotion);
        txtPromotion.setTextColor(getApplicationContext().getResources().getColor(R.color.black));

        imgAddCash.setImageResource(R.drawable.rupee_black);
        txtAddCash.setTextColor(getApplicationContext().getResources().getColor(R.color.black));

        imgLobby.setImageResource(R.drawable.loby);
        txtLobby.setTextColor(getApplicationContext().getResources().getColor(R.color.black));

        imgReferEarn.setImageResource(R.drawable.refer_black);
        txtReferEarn.setTextColor(getApplicationContext().getResources().getColor(R.color.black));

        imgMenu.setImageResource(R.drawable.menu);
        txtMenu.setTextColor(getApplicationContext().getResources().getColor(R.color.black));
    }


    /*
     * Preparing the list data for menu
     */
    private void prepareListData() {
        // Builds seventeen headers whose indices 0..16 must match the cases in selectFragment.
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<String>>();

        // Adding header data
        listDataHeader.add(getResources().getString(R.string.my_account));
        listDataHeader.add(getResources().getString(R.string.game_lobby));
        listDataHeader.add(getResources().getString(R.string.go_to_tour));
        listDataHeader.add("Tournament Transaction");
        listDataHeader.add(getResources().getString(R.string.bonus_summary));
        listDataHeader.add(getResources().getString(R.string.add_cash));
        listDataHeader.add(getResources().getString(R.string.refer_friend));
        listDataHeader.add("My Referral");
        listDataHeader.add(getResources().getString(R.string.tickets));
        listDataHeader.add(getResources().getString(R.string.help_support));
        listDataHeader.add("Terms & Conditions");
        listDataHeader.add("Privacy Policy");
        listDataHeader.add("How To Play");
        listDataHeader.add("Refund Policy");
        listDataHeader.add("Withdrawal Policy");
        listDataHeader.add("Contact Us");
        listDataHeader.add(getResources().getString(R.string.logout));

        // Adding child data
        List<String> MyAccount = new ArrayList<String>();
        MyAccount.add("My Account");
        MyAccount.add("My Profile");
        MyAccount.add("Change Password");
        MyAccount.add("Update KYC");
        MyAccount.add("Game Transaction");
        MyAccount.add("My Widthdrawals");
        MyAccount.add("Bank Details");
        MyAccount.add("Cash Transaction");
        MyAccount.add("Login History");

        // Adding child data
        List<String> GameLoby = new ArrayList<String>();
        GameLoby.add("Game Lobby");

        // Adding child data
        List<String> GotoTour = new ArrayList<String>();
        GotoTour.add("Go to Tournament");

        // Adding child data
        List<String> TournamentTransaction = new ArrayList<String>();
        TournamentTransaction.add("Tournament Transaction");

        // Adding child data
        List<String> BonusSummary = new ArrayList<String>();
        BonusSummary.add("Bonus Summary");

        // Adding child data
        List<String> AddCash = new ArrayList<String>();
        AddCash.add("Add Cash");

        // Adding child data
        List<String> ReferFriend = new ArrayList<String>();
        ReferFriend.add("Refer Friend");

        // Adding child data
        List<String> MyReferral = new ArrayList<String>();
        MyReferral.add("My Referral");

        // Adding child data
        List<String> Tickets = new ArrayList<String>();
        Tickets.add("Tickets");

        // Adding child data
        List<String> Promotions = new ArrayList<String>();
        Promotions.add("Promotions");

        // Adding child data
        List<String> Help = new ArrayList<String>();
        Help.add("Help");

        // Adding child data
        List<String> Terms_Conditions = new ArrayList<String>();
        Help.add("Term & Conditions");

        // Adding child data
        List<String> Privacy_Policy = new ArrayList<String>();
        Help.add("Privacy Policy");

        // Adding child data
        List<String> How_To_Play = new ArrayList<String>();
        Help.add("How To Play");

        // Adding child data
        List<String> Refund_Policy = new ArrayList<String>();
        Help.add("Refund Policy");

        // Adding child data
        List<String> Withdrawal_Policy = new ArrayList<String>();
        Help.add("Withdrawal Policy");

        // Adding child data
        List<String> Contact_Us = new ArrayList<String>();
        Help.add("Contact Us");

        // Adding child data
        List<String> Logout = new ArrayList<String>();
        Logout.add("Logout");

        // Each header string maps to its child list; the adapter looks children up by this text.
        listDataChild.put(listDataHeader.get(0), MyAccount); // Header, Child data
        listDataChild.put(listDataHeader.get(1), GameLoby);
        listDataChild.put(listDataHeader.get(2), GotoTour);
        listDataChild.put(listDataHeader.get(3), TournamentTransaction);
        listDataChild.put(listDataHeader.get(4), BonusSummary);
        listDataChild.put(listDataHeader.get(5), AddCash);
        listDataChild.put(listDataHeader.get(6), ReferFriend);
        listDataChild.put(listDataHeader.get(7), MyReferral);
        listDataChild.put(listDataHeader.get(8), Tickets);
        listDataChild.put(listDataHeader.get(9), Help);
        listDataChild.put(listDataHeader.get(10), Terms_Conditions);
        listDataChild.put(listDataHeader.get(11), Privacy_Policy);
        listDataChild.put(listDataHeader.get(12), How_To_Play);
        listDataChild.put(listDataHeader.get(13), Refund_Policy);
        listDataChild.put(listDataHeader.get(14), Withdrawal_Policy);
        listDataChild.put(listDataHeader.get(15), Contact_Us);
        listDataChild.put(listDataHeader.get(16), Logout);
    }

    /**
     * Replaces the content frame with the given fragment and names the back-stack entry after its
     * class.
     */
    private void callFragment(Fragment fm) {
        String backStateName = fm.getClass().getName();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content_frame,
                        fm).addToBackStack(backStateName).commit();
    }

    /**
     * While Constants.is_main_page_visible is true, Back asks before closing; otherwise it pops
     * the back stack and clears Constants.onGameLoby.
     */
    @Override
    public void onBackPressed() {
        if (Constants.is_main_page_visible) {
            OpenCloseAppConfirmationDialog();
        } else {
            super.onBackPressed();
            Constants.onGameLoby = false;
        }
    }

    public void OpenCloseAppConfirmationDialog() {
        final Dialog d = new Dialog(this);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the dialog layout's own shape show without the
        // default frame.
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        d.setContentView(R.layout.dialog_confirmation);

        TextView title = (TextView) d.findViewById(R.id.txtDialogTitle);
        TextView message = (TextView) d.findViewById(R.id.txtDialogMessage);
        Button btnDialogNo = (Button) d.findViewById(R.id.btnDialogNo);
        Button btnDialogYes = (Button) d.findViewById(R.id.btnDialogYes);

        title.setText("Close App");
        message.setText("Are you sure you want to exit?");

        btnDialogNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });
        btnDialogYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
                // finish ends only this activity; onDestroy then cancels the polling timer.
                finish();
            }
        });
        d.show();
    }

    /**
     * Logout: tells the server the session for this user and device has ended, then clears the
     * local login.
     */
    private void updateLoginHistory() {
        // progress bar
        pd = new ProgressDialog(this);
        pd.setMessage("\tLoading...");
        // Not cancelable, so the user cannot act while the request is pending.
        pd.setCancelable(false);
        pd.show();

        RequestParams params = new RequestParams();
        params.put("user_id", userId);
        params.put("platform", serialNo);

        AsyncHttpClient client = new AsyncHttpClient();
        client.get(Constants.BASE_URL + "update_login_history.php?", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int code, Header[] header, byte[] responseBody) {
                // Dismissed first on every path, so the spinner never stays up after a reply.
                pd.dismiss();
                try {
                    String response = new String(responseBody);
                    Log.e("Response", response);
                    JSONObject jsonRootObject = new JSONObject(response);
                    String status = jsonRootObject.optString("status");
                    // Only status "True" logs out; any other status just closes the spinner and
                    // keeps the user on the dashboard.
                    if (status.equals("True")) {
                        SharedPreferences.Editor editor = preferences.edit();
                        // clear removes every key, ISLOGIN included, so any timer tick that runs
                        // before onDestroy skips its requests.
                        editor.clear();
                        editor.apply();
                        // Opens the login screen, then finishes this activity so Back cannot
                        // return to the dashboard.
                        startActivity(new Intent(NewDashboardActivity.this, LoginScreenActivity.class));
                        NewDashboardActivity.this.finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                pd.dismiss();
                Utility.callDialog("Sorry, try again.", NewDashboardActivity.this);
            }
        });
    }

    /**
     * Fetches unread message and notification counts for the badges; it runs on every onResume.
     */
    private void getMessageCount() {
        RequestParams params = new RequestParams();
        params.put("username", username);
        params.put("userId", userId);
        AsyncHttpClient client = new AsyncHttpClient();
        client.get(Constants.BASE_URL + "get_unread_message_count.php?", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int code, Header[] header, byte[] responseBody) {
                try {
                    String response = new String(responseBody);
                    Log.e("Response", response);
                    JSONObject jsonRootObject = new JSONObject(response);

                    String response1 = jsonRootObject.optString("response");
                    if (response1.equalsIgnoreCase("true")) {
                        // optString returns "" for a missing key, so an absent message count
                        // leaves both badges as they were.
                        if (jsonRootObject.optString("total_unread_message") != null && !jsonRootObject.optString("total_unread_message").equalsIgnoreCase("")) {
                            int number = Integer.parseInt(jsonRootObject.optString("total_unread_message"));
                            int number1 = Integer.parseInt(jsonRootObject.optString("total_unread_notification"));

                            // Badges appear only for counts above zero; INVISIBLE rather than GONE
                            // keeps their space in the layout.
                            if (number > 0) {
                                messageCountLinear.setVisibility(View.VISIBLE);
                                txtMessageCount.setText("" + number);
                            } else {
                                messageCountLinear.setVisibility(View.INVISIBLE);
                            }

                            if (number1 > 0) {
                                notificationCountLinear.setVisibility(View.VISIBLE);
                                txtNotificationCount.setText("" + number1);
                            } else {
                                notificationCountLinear.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                Utility.callDialog("Sorry, try again.", NewDashboardActivity.this);
            }
        });
    }

    /**
     * Runs on first start and on every return to this screen.
     */
    @Override
    public void onResume() {
        super.onResume();

        // When the player has left a game, the last entry in Constants.number_of_table_joined is
        // reopened in the activity for its table type.
        if (Constants.player_left) {

            if (Constants.number_of_table_joined.size() > 0) {
                MultiTable multiTable = Constants.number_of_table_joined.get(Constants.number_of_table_joined.size() - 1);
                if (multiTable.table_type.equals("Free Game")) {
                    Intent intent = new Intent(this, FreePlayerBaseActivity.class);
                    intent.putExtra("Min_Table_Value", multiTable.table_min_entry);
                    intent.putExtra("Group_Id", multiTable.table_id);
                    intent.putExtra("Table_Name", multiTable.table_name);
                    intent.putExtra("Pool_Amount", multiTable.poolamount);
                    // Request code 1 is used for free tables and 2 for cash tables;
                    // onActivityResult branches on the result code, not on these.
                    startActivityForResult(intent, 1);

                } else if (multiTable.table_type.equals("Cash Game")) {
                    Intent intent = new Intent(this, CashPlayerBaseActivity.class);
                    intent.putExtra("Min_Table_Value", multiTable.table_min_entry);
                    intent.putExtra("Group_Id", multiTable.table_id);
                    intent.putExtra("Table_Name", multiTable.table_name);
                    intent.putExtra("Pool_Amount", multiTable.poolamount);
                    startActivityForResult(intent, 2);
                }
            }
            // Cleared even when the list is empty or the type matches neither string, so the
            // reopen happens at most once per flag set.
            Constants.player_left = false;
        }

        // Refreshes the badges every time the screen returns to the foreground.
        getMessageCount();
    }

    @Override
    protected void onDestroy() {
        // Without this cancel the timer thread would keep polling and holding this activity after
        // it is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 shows the free game-select fragment and 2 the cash one; other codes, such
        // as RESULT_OK (-1) or RESULT_CANCELED (0), change nothing.
        if (resultCode == 1) {
            FreePointRummyGameSelectFragment f = new FreePointRummyGameSelectFragment();
            callFragmentSelect(f);
        } else if (resultCode == 2) {
            CashPointRummyGameSelectFragment f = new CashPointRummyGameSelectFragment();
            callFragmentSelect(f);
        }
    }

    /**
     * Same replace-and-back-stack step as callFragment, used for the game-select fragments after a
     * game activity returns.
     */
    private void callFragmentSelect(Fragment fm) {
        String backStateName = fm.getClass().getName();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content_frame,
                        fm).addToBackStack(backStateName).commit();
    }


}
