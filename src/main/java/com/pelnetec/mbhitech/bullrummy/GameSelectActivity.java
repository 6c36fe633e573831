/*
 * Runs the main lobby screen after login. It shows a lobby fragment in content_frame, a left
 * expandable drawer menu whose group and child positions are mapped to fragments in
 * selectFragment, and a right drawer with a fixed list. A Timer polls user_details.php every 5
 * seconds with the stored credentials, saves the returned account values into the
 * "RummyStoreLogin" preferences, and then copies the stored balances into the header labels on the
 * UI thread. The preferences field is shared by the timer, the menu's logout entry and the rest of
 * the screen. On resume, a static "player left" flag reopens the last joined table's activity, and
 * that activity's result code chooses which game select fragment to show.
 */
package com.pelnetec.mbhitech.bullrummy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnChildClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;
import com.pelnetec.mbhitech.bullrummy.Adapters.ExpandableListAdapter;
import com.pelnetec.mbhitech.bullrummy.CashGame.Activity.CashPlayerBaseActivity;
import com.pelnetec.mbhitech.bullrummy.CashGame.Fragments.CashPointRummyGameSelectFragment;
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.Fragments.AddCashFragment;
import com.pelnetec.mbhitech.bullrummy.Fragments.BankDetailFragment;
import com.pelnetec.mbhitech.bullrummy.Fragments.BonusSummaryFragment;
import com.pelnetec.mbhitech.bullrummy.Fragments.CashTransactionFragment;
import com.pelnetec.mbhitech.bullrummy.Fragments.ChangePasswordFragment;
import com.pelnetec.mbhitech.bullrummy.Fragments.LobyFragment;
import com.pelnetec.mbhitech.bullrummy.Fragments.HelpFragment;
import com.pelnetec.mbhitech.bullrummy.Fragments.MyAccountFragment;
import com.pelnetec.mbhitech.bullrummy.Fragments.MyGameFragment;
import com.pelnetec.mbhitech.bullrummy.Fragments.MyProfileFragment;
import com.pelnetec.mbhitech.bullrummy.Fragments.MyReferralFragment;
import com.pelnetec.mbhitech.bullrummy.Fragments.MyTransactionFragment;
import com.pelnetec.mbhitech.bullrummy.Fragments.MyWithdrawalsFragment;
import com.pelnetec.mbhitech.bullrummy.Fragments.PromotionsFragment;
import com.pelnetec.mbhitech.bullrummy.Fragments.RedeemChipsFragment;
import com.pelnetec.mbhitech.bullrummy.Fragments.ReferFriendFragment;
import com.pelnetec.mbhitech.bullrummy.Fragments.CouponCodesFragment;
import com.pelnetec.mbhitech.bullrummy.Fragments.TournamentFragment;
import com.pelnetec.mbhitech.bullrummy.Fragments.UpdateKYCFragment;
import com.pelnetec.mbhitech.bullrummy.FreeGame.Activity.FreePlayerBaseActivity;
import com.pelnetec.mbhitech.bullrummy.FreeGame.Fragments.FreePointRummyGameSelectFragment;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.MultiTable;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener only for the menu, notification, add cash and redeem buttons
 * wired at the end of onCreate; the other listeners are anonymous classes.
 */
public class GameSelectActivity extends AppCompatActivity implements View.OnClickListener {
    ImageButton menu_btn;
    LinearLayout main_layout;
    /**
     * Header labels that the timer task overwrites every 5 seconds from the stored PLAY_CHIPS,
     * REAL_CHIPS and REDEEM_BAL values.
     */
    TextView practice_points, real_cash, rewardpoints_text,free_points;
    Button addcash_btn, redeem_btn;
    TextView txtPlayerClub,my_join_games;
    ExpandableListView expListView;
    ExpandableListAdapter listAdapter;
    /**
     * The order of listDataHeader sets the group positions that selectFragment switches on, and
     * listDataChild maps each header's text to its child rows.
     */
    List<String> listDataHeader;
    HashMap<String, List<String>> listDataChild;
    /**
     * preferences is opened in initCall and myPreferences in onCreate through the application
     * context; both name the same "RummyStoreLogin" file.
     */
    SharedPreferences preferences, myPreferences;
    DrawerLayout mDrawerLayout;
    ImageView notification;
    ListView drawerListView;
    /**
     * Fixed rows shown by the right-hand drawer list.
     */
    final String[] data = {"Notification 1", "Notification 2", "Notification 3"};
    TextView onlinePlayerCount;
    /**
     * Created in onCreate and cancelled in onDestroy.
     */
    Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or Android throws when the
        // content is already set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_game_select);

        // init only looks up views. initCall then opens preferences and fills the menu lists,
        // which the adapter below needs before it is built.
        init();
        // onBackPressed reads this static flag to decide between the exit dialog and a normal back
        // step.
        Constants.is_main_page_visible = true;
        initCall();

        txtPlayerClub = (TextView) findViewById(R.id.txtPlayerClub);
        my_join_games = (TextView) findViewById(R.id.my_join_games);

        listAdapter = new ExpandableListAdapter(this, listDataHeader, listDataChild);
        expListView.setAdapter(listAdapter);

        //Getting Player Club
        myPreferences = getApplicationContext().getSharedPreferences("RummyStoreLogin",
                Activity.MODE_PRIVATE);
        // An empty string is shown when no club is stored. The label is set once here, and the
        // timer does not refresh it.
        String playerClub = myPreferences.getString("PLAYER_CLUB", "");
        txtPlayerClub.setText(playerClub);

        my_join_games.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment = new MyGameFragment();
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                // Adds the screen to the back stack under "Fragment", so Back returns to the
                // previous screen with the reverse slide animations.
                ft.replace(R.id.content_frame, fragment).addToBackStack("Fragment").commit();
            }
        });

        // Listview child click listener
        expListView.setOnChildClickListener(new OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                // Maps the tapped row to a screen. Returning false leaves the click unconsumed, so
                // the list's default handling still runs.
                selectFragment(groupPosition, childPosition);
                return false;
            }
        });

        // Listview Group expanded listener
        expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            @Override
            public void onGroupExpand(int groupPosition) {

                // Group 0 (My Account) has eight children, so expanding it only reveals them.
                // Every other group has a single child, so expanding it opens that screen at once,
                // as if child 0 were tapped; for example, expanding group 9 opens HelpFragment.
                if (groupPosition != 0) {

                    selectFragment(groupPosition, 0);
                }

            }
        });

        timer = new Timer();
        // The task runs on the Timer's own background thread, not the UI thread.
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                String username = preferences.getString("USERNAME", "");
                String password = preferences.getString("PASSWORD", "");
                // Polling only happens while the stored ISLOGIN flag is true; after logout clears
                // the preferences, the flag reads false and ticks do nothing.
                if (Boolean.valueOf(preferences.getBoolean("ISLOGIN", false))) {
                    RequestParams params = new RequestParams();
                    params.put("username", username);
                    params.put("password", password);
                    // SyncHttpClient completes the request and its handler on the calling thread,
                    // so this call blocks the timer thread. The reads below therefore see the
                    // values saved by a successful response, or the last stored values if the
                    // request failed.
                    invokeUserLogin(params);

                    final String play_chips;
                    final String real_chips;
                    final String redeem_bal;
                    // "0" is the fallback when a balance has never been stored.
                    play_chips = preferences.getString("PLAY_CHIPS", "0");
                    real_chips = preferences.getString("REAL_CHIPS", "0");
                    redeem_bal = preferences.getString("REDEEM_BAL", "0");

                    // Views may only be changed on the UI thread, so the values are captured in
                    // final locals and posted.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            practice_points.setText(play_chips);
                            real_cash.setText(real_chips);
                            rewardpoints_text.setText(redeem_bal);
                        }
                    });
                }
            }
        };
        // First run immediately, then every 5000 ms. Timer runs its tasks one after another on a
        // single thread, so a slow request delays later ticks instead of overlapping them.
        timer.schedule(timerTask, 0, 5000);

        ArrayAdapter<String> drawerAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, data);
        drawerListView.setAdapter(drawerAdapter);

        menu_btn.setOnClickListener(this);
        notification.setOnClickListener(this);
        addcash_btn.setOnClickListener(this);
        redeem_btn.setOnClickListener(this);
    }

    private void invokeUserLogin(RequestParams params) {
        // A new client is created for every poll. Because it is synchronous, the handler callbacks
        // run before post returns.
        SyncHttpClient client = new SyncHttpClient();
        client.post(Constants.BASE_URL + "user_details.php", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                try {
                    // Decodes the body with the platform default charset before parsing.
                    String str = new String(bytes);
                    JSONObject returnObj = new JSONObject(str);
                    JSONObject status = returnObj.optJSONObject("status");
                    String user = status.optString("user");

                    // Only a response whose status.user is "valid" is saved; any other value
                    // leaves the stored account untouched.
                    if (user.equals("valid")) {

                        JSONObject accountDetails = returnObj.optJSONObject("accounts_details");

                        final String account_id;
                        final String play_chips;
                        final String real_chips;
                        final String redeem_bal;
                        final String bonus;
                        final String player_club, player_status, updated_date;
                        // optString returns an empty string for a missing key, so an absent field
                        // overwrites the stored value with an empty string.
                        account_id = accountDetails.optString("account_id");
                        play_chips = accountDetails.optString("play_chips");
                        real_chips = accountDetails.optString("real_chips");
                        redeem_bal = accountDetails.optString("redeemable_balance");
                        bonus = accountDetails.optString("bonus");
                        player_club = accountDetails.optString("player_club");
                        player_status = accountDetails.optString("player_status");
                        updated_date = accountDetails.optString("updated_date");

                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("ACCOUNT_ID", account_id);
                        editor.putString("PLAY_CHIPS", play_chips);
                        editor.putString("REAL_CHIPS", real_chips);
                        editor.putString("REDEEM_BAL", redeem_bal);
                        editor.putString("BONUS", bonus);
                        editor.putString("PLAYER_CLUB", player_club);
                        editor.putString("PLAYER_STATUS", player_status);
                        editor.putString("ACCOUNT_UPDATED_DATE", updated_date);
                        // apply changes the in-memory preferences right away and writes to disk in
                        // the background, so the timer's reads right after this call already see
                        // the new values.
                        editor.apply();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // On failure nothing is stored, and the labels keep showing the previous balances.
            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {

            }
        });
    }

    /**
     * Must run after setContentView, because findViewById returns null before the layout is
     * inflated.
     */
    private void init() {
        menu_btn = (ImageButton) findViewById(R.id.menu_button);
        main_layout = (LinearLayout) findViewById(R.id.main_layout);
        practice_points = (TextView) findViewById(R.id.practice_pts);
        real_cash = (TextView) findViewById(R.id.real_cash_text);
        addcash_btn = (Button) findViewById(R.id.add_cash_button);
        rewardpoints_text = (TextView) findViewById(R.id.reward_points_text);
        redeem_btn = (Button) findViewById(R.id.redeem_button);

        notification = (ImageView) findViewById(R.id.notification_id);
        onlinePlayerCount = (TextView) findViewById(R.id.online_player_count);
        my_join_games = (TextView) findViewById(R.id.my_join_games);
        mDrawerLayout = findViewById(R.id.drawer_layout);
        expListView = findViewById(R.id.left_drawer);
        drawerListView = findViewById(R.id.right_drawer);
    }

    private void initCall() {
        // The timer task, logout and the balance reads all use this field, so it has to be set
        // before the timer is scheduled later in onCreate.
        preferences = getSharedPreferences("RummyStoreLogin", Activity.MODE_PRIVATE);

        Fragment fragment = new LobyFragment();
        String backStateName = fragment.getClass().getName();
        FragmentManager manager = getSupportFragmentManager();
        // The lobby becomes the first back stack entry, named by its class name.
        manager.beginTransaction().replace(R.id.content_frame, fragment)
                .addToBackStack(backStateName).commit();

        // Fills listDataHeader and listDataChild here so they exist before onCreate hands them to
        // the adapter.
        prepareListData();
    }

    /**
     * Builds the screen for a menu position and shows it in content_frame. For example, group 0
     * child 3 gives UpdateKYCFragment and group 4 gives AddCashFragment. A group 0 child above 7,
     * or a group above 10, leaves fragment null, so nothing is shown and the drawer stays open.
     */
    private void selectFragment(int groupPosition, int childPosition) {
        Fragment fragment = null;

        switch (groupPosition) {

            case 0:

                if (childPosition == 0) {
                    fragment = new MyAccountFragment();
                } else if (childPosition == 1) {
                    fragment = new MyProfileFragment();
                } else if (childPosition == 2) {
                    fragment = new ChangePasswordFragment();
                } else if (childPosition == 3) {
                    fragment = new UpdateKYCFragment();
                } else if (childPosition == 4) {
                    fragment = new MyTransactionFragment();
                } else if (childPosition == 5) {
                    fragment = new MyWithdrawalsFragment();
                } else if (childPosition == 6) {
                    fragment = new BankDetailFragment();
                }else if (childPosition == 7) {
                    fragment = new CashTransactionFragment();
                }
                break;

            case 1:
                fragment = new LobyFragment();
                break;

            case 2:
                fragment = new TournamentFragment();
                break;

            case 3:
                fragment = new BonusSummaryFragment();
                break;

            case 4:
                fragment = new AddCashFragment();
                break;

            case 5:
                fragment = new ReferFriendFragment();
                break;

            case 6:
                fragment = new MyReferralFragment();
                break;

            case 7:
                fragment = new CouponCodesFragment();
                break;

            case 8:
                fragment = new PromotionsFragment();
                break;

            case 9:
                fragment = new HelpFragment();
                break;

            case 10:
                // Logout clears every key in "RummyStoreLogin", including ISLOGIN and the
                // credentials, then opens the login screen. finish leads to onDestroy, which
                // cancels the timer. fragment stays null, so the block below is skipped.
                SharedPreferences.Editor editor = preferences.edit();
                editor.clear();
                editor.apply();
                startActivity(new Intent(this, LoginScreenActivity.class));
                finish();
                break;
        }

        if (fragment != null) {
            // Inserting new fragment
            String backStateName = fragment.getClass().getName();
            FragmentManager manager = getSupportFragmentManager();
            manager.beginTransaction().replace(R.id.content_frame, fragment)
                    .addToBackStack(backStateName).commit();
            // The drawer is closed only when a screen was actually opened.
            mDrawerLayout.closeDrawer(expListView);
        }
    }

    /*
     * Preparing the list data
     */
    private void prepareListData() {
        // New lists are built on each call, replacing any earlier ones.
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<String>>();

        // Adding header data
        listDataHeader.add(getResources().getString(R.string.my_account));
        listDataHeader.add(getResources().getString(R.string.game_lobby));
        listDataHeader.add(getResources().getString(R.string.go_to_tour));
        listDataHeader.add(getResources().getString(R.string.bonus_summary));
        listDataHeader.add(getResources().getString(R.string.add_cash));
        listDataHeader.add(getResources().getString(R.string.refer_friend));
        listDataHeader.add("My Referral");
        listDataHeader.add(getResources().getString(R.string.tickets));
        listDataHeader.add(getResources().getString(R.string.promotions));
        listDataHeader.add(getResources().getString(R.string.help_support));
        listDataHeader.add(getResources().getString(R.string.logout));


        // Adding child data

        List<String> menu_one = new ArrayList<String>();
        menu_one.add("My Account");
        menu_one.add("My Profile");
        menu_one.add("Change Password");
        menu_one.add("Update KYC");
        menu_one.add("Game Transaction");
        menu_one.add("My Widthdrawals");
        menu_one.add("Bank Details");
        menu_one.add("Cash Transaction");

        List<String> menu_two = new ArrayList<String>();
        menu_two.add("Game Lobby");

        List<String> menu_three = new ArrayList<String>();
        menu_three.add("Go to Tournament");

        List<String> menu_four = new ArrayList<String>();
        menu_four.add("Bonus Summary");

        List<String> menu_five = new ArrayList<String>();
        menu_five.add("Add Cash");

        List<String> menu_six = new ArrayList<String>();
        menu_six.add("Refer Friend");

        List<String> menu_seven = new ArrayList<String>();
        menu_seven.add("My Referral");

        List<String> menu_eight = new ArrayList<String>();
        menu_eight.add("Tickets");

        List<String> menu_nine = new ArrayList<String>();
        menu_nine.add("Promotions");

        List<String> menu_ten = new ArrayList<String>();
        menu_ten.add("Help");

        List<String> menu_eleven = new ArrayList<String>();
        menu_eleven.add("Logout");

        // The map is keyed by header text, so two headers with equal text would share one key, and
        // the later put would replace the earlier list.
        listDataChild.put(listDataHeader.get(0), menu_one);
        listDataChild.put(listDataHeader.get(1), menu_two);
        listDataChild.put(listDataHeader.get(2), menu_three);
        listDataChild.put(listDataHeader.get(3), menu_four);
        listDataChild.put(listDataHeader.get(4), menu_five);
        listDataChild.put(listDataHeader.get(5), menu_six);
        listDataChild.put(listDataHeader.get(6), menu_seven);
        listDataChild.put(listDataHeader.get(7), menu_eight);
        listDataChild.put(listDataHeader.get(8), menu_nine);
        listDataChild.put(listDataHeader.get(9), menu_ten);
        listDataChild.put(listDataHeader.get(10), menu_eleven);

    }

    /**
     * The switch uses R.id values as case labels. Lint warns that these may not be constant in
     * some build setups, and the annotation silences that warning.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.menu_button:
                // bringToFront and requestLayout make the opened drawer draw and take touches
                // above the other children of the DrawerLayout.
                mDrawerLayout.openDrawer(Gravity.START);
                expListView.bringToFront();
                mDrawerLayout.requestLayout();
                break;

            case R.id.notification_id:
                mDrawerLayout.openDrawer(Gravity.END);
                drawerListView.bringToFront();
                mDrawerLayout.requestLayout();
                break;

            case R.id.add_cash_button:
                // Opens the same screen as menu group 4, but through callFragment, which does not
                // close a drawer.
                callFragment(new AddCashFragment());
                break;

            case R.id.redeem_button:
                callFragment(new RedeemChipsFragment());
                break;

        }

    }
    /**
     * Replaces content_frame and records the step in the back stack under the fragment's class
     * name, the same way selectFragment does.
     */
    private void callFragment(Fragment fragment) {
        String backStateName = fragment.getClass().getName();
        FragmentManager manager = getSupportFragmentManager();
        manager.beginTransaction().replace(R.id.content_frame, fragment)
                .addToBackStack(backStateName).commit();
    }

    @Override
    public void onBackPressed() {

        if (Constants.is_main_page_visible) {

            // The "no" button has no listener, so it only dismisses the dialog; "yes" finishes the
            // activity.
            new AlertDialog.Builder(this)
                    .setMessage("Are you sure you want to exit?")
                    .setNegativeButton(android.R.string.no, null)
                    .setPositiveButton(android.R.string.yes,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            }).create().show();
        } else {
            // Pops the back stack and clears the static onGameLoby flag.
            super.onBackPressed();
            Constants.onGameLoby = false;
        }
    }

    @Override
    protected void onDestroy() {
        // cancel stops any future runs; a run already in progress still finishes.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reacts only when the static player_left flag is true, then reopens the most recently
        // added table (the last list element) in the matching activity.
        if (Constants.player_left) {
            if (Constants.number_of_table_joined.size() > 0) {
                MultiTable element = Constants.number_of_table_joined.get(
                        Constants.number_of_table_joined.size() - 1);
                // table_type picks the activity: "Free Game" starts FreePlayerBaseActivity with
                // request code 1, and "Cash Game" starts CashPlayerBaseActivity with request code
                // 2. Any other type starts nothing.
                if (element.table_type.equals("Free Game")) {
                    Intent intent = new Intent(GameSelectActivity.this, FreePlayerBaseActivity.class);
                    intent.putExtra("Min_Table_Value", element.table_min_entry);
                    intent.putExtra("Group_Id", element.table_id);
                    intent.putExtra("Table_Name", element.table_name);
                    intent.putExtra("Pool_Amount", element.poolamount);
                    startActivityForResult(intent, 1);

                } else if (element.table_type.equals("Cash Game")) {
                    Intent intent = new Intent(GameSelectActivity.this, CashPlayerBaseActivity.class);
                    intent.putExtra("Min_Table_Value", element.table_min_entry);
                    intent.putExtra("Group_Id", element.table_id);
                    intent.putExtra("Table_Name", element.table_name);
                    intent.putExtra("Pool_Amount", element.poolamount);
                    startActivityForResult(intent, 2);
                }
            }
            // The flag is cleared even when the list is empty or the type did not match, so the
            // check runs only once per flag being set.
            Constants.player_left = false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Chooses by resultCode, not requestCode. A result of 1 shows the free point rummy select
        // screen and 2 the cash one; any other result, such as RESULT_OK (-1) or RESULT_CANCELED
        // (0), leaves the current screen in place.
        if (resultCode == 1) {
            Fragment fragment = new FreePointRummyGameSelectFragment();
            callFragmentSelect(fragment);
        } else if (resultCode == 2) {
            Fragment fragment = new CashPointRummyGameSelectFragment();
            callFragmentSelect(fragment);
        }
    }
    /**
     * Works the same as callFragment: it replaces content_frame and adds a back stack entry named
     * by the fragment's class name.
     */
    private void callFragmentSelect(Fragment fragment) {
        String backStateName = fragment.getClass().getName();
        FragmentManager manager = getSupportFragmentManager();
        manager.beginTransaction().replace(R.id.content_frame, fragment)
                .addToBackStack(backStateName).commit();
    }
}
