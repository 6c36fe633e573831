/*
 * Robolectric tests of the dashboard's navigation, run against the api object from TestApp.api()
 * with a signed-in user. The Constants joined-table list and player_left flag are static, so they
 * are reset before and after each test to keep one test from leaking into the next. reached()
 * reduces the result of a click to a simple class name, whether the click started an activity or
 * swapped the content fragment. That lets the first test compare each click against plain string
 * tables.
 */
package com.pelnetec.mbhitech.bullrummy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.pelnetec.mbhitech.bullrummy.CashGame.Activity.CashPlayerBaseActivity;
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.MultiTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.ApiStandIn;

/** Every entry of the dashboard reaches its screen; back on the main page asks before closing; a left table is reopened. */
@RunWith(RobolectricTestRunner.class)
public class DashboardNavigationTest {

    private ActivityController<NewDashboardActivity> controller;
    private NewDashboardActivity dashboard;

    @Before
    public void openTheDashboard() throws Exception {
        ApiStandIn api = TestApp.api();
        Constants.number_of_table_joined.clear();
        Constants.player_left = false;
        controller = TestApp.dashboard(api, "alice");
        dashboard = controller.get();
    }

    @After
    public void closeTheDashboard() {
        Constants.number_of_table_joined.clear();
        TestApp.close(controller);
    }

    /** The activity the last step started, else the fragment the content frame shows. */
    private String reached() {
        // Runs the posted fragment transactions and callbacks so the click's effect is in place
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so the next call to reached() does
        // not see the same activity again.
        Intent started = shadowOf(dashboard).getNextStartedActivity();
        if (started != null) {
            // Strips everything up to the last dot, so a full name such as
            // x.y.NotificationActivity becomes NotificationActivity.
            return started.getComponent().getClassName().replaceAll(".*\\.", "");
        }
        Fragment shown = dashboard.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        return shown.getClass().getSimpleName();
    }

    @Test
    public void everyEntryReachesItsScreen() {
        // bar and barScreens are paired by index, so an entry added to one must be added at the
        // same place in the other.
        int[] bar = {R.id.userProfileLinear, R.id.promotionsLinear, R.id.addCashLinear, R.id.lobbyLinear, R.id.referLinear,
                R.id.newMessageLinear, R.id.notificationLinear};
        String[] barScreens = {"MyProfileFragment", "PromotionsFragment", "AddCashFragment", "LobyFragment", "ReferFriendFragment",
                "HelpAndSupportActivity", "NotificationActivity"};
        for (int i = 0; i < bar.length; i++) {
            dashboard.findViewById(bar[i]).performClick();
            assertEquals(barScreens[i], reached());
        }
        String[] accountRows = {"MyAccountFragment", "MyProfileFragment", "ChangePasswordFragment", "UpdateKycActivity",
                "GameTransactionActivity", "MyWithdrawalsFragment", "BankDetailFragment", "CashTransactionActivity", "LoginHistoryActivity"};
        for (int child = 0; child < accountRows.length; child++) {
            // Group 0 with each child index in turn. The expected names follow the child order.
            TestApp.drawer(dashboard, 0, child);
            assertEquals("My Account row " + child, accountRows[child], reached());
        }
        // Slot 0 is null and the loop starts at 1 because group 0's children are checked above.
        // The last four groups all open HowToPlayActivity.
        String[] groups = {null, "LobyFragment", "TournamentFragment", "TournamentTransactionFragment", "BonusSummaryActivity",
                "AddCashFragment", "ReferFriendFragment", "MyReferralActivity", "CouponCodesFragment", "HelpFragment", "Terms_Condition",
                "PrivacyPolicyActivity", "HowToPlayActivity", "HowToPlayActivity", "HowToPlayActivity", "HowToPlayActivity"};
        for (int group = 1; group < groups.length; group++) {
            // -1 as the child index means the group row itself is clicked.
            TestApp.drawer(dashboard, group, -1);
            assertEquals("drawer group " + group, groups[group], reached());
        }
    }

    @Test
    public void backOnTheMainPageAsksBeforeClosingTheApp() {
        dashboard.onBackPressed();
        assertTrue(TestApp.dialog().contains("Close App | Are you sure you want to exit?"));
        // No must leave the activity running, and Yes on a second back press must finish it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogNo).performClick();
        assertTrue(!dashboard.isFinishing());
        dashboard.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogYes).performClick();
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void aTableThePlayerLeftIsReopenedOnReturn() {
        MultiTable table = new MultiTable();
        table.table_id = "7";
        table.table_type = "Cash Game";
        table.table_name = "Cash Cup";
        table.table_min_entry = "8";
        Constants.number_of_table_joined.add(table);
        Constants.player_left = true;
        // Pausing and resuming runs onResume, which must reopen the table because player_left is
        // set.
        controller.pause().resume();
        Intent reopened = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(CashPlayerBaseActivity.class.getName(), reopened.getComponent().getClassName());
        // The three extras are joined into one string so a single assertion checks that id, name
        // and minimum entry are all passed through.
        assertEquals("7 Cash Cup 8", reopened.getStringExtra("Group_Id") + " " + reopened.getStringExtra("Table_Name")
                + " " + reopened.getStringExtra("Min_Table_Value"));
        // The flag must be cleared, or every later resume would reopen the table again.
        assertTrue(!Constants.player_left);
    }
}
