/*
 * One test opens GameSelectActivity by an explicit intent after checking that the manifest
 * resolves it. It then presses each header button, opens the notification drawer and chooses every
 * drawer row, asserting the screen each one reaches. reached() idles the looper and names a
 * just-started activity, or else falls back to the fragment in the content frame. The @After hook
 * signs out and destroys the activity.
 */
package com.pelnetec.mbhitech.bullrummy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.ApiStandIn;

/** The older dashboard, which nothing in the app starts: opened by its manifest entry as the host would, every entry reaches its screen. */
@RunWith(RobolectricTestRunner.class)
public class GameSelectActivityTest {

    /**
     * Kept so close can take the activity through pause, stop and destroy.
     */
    private ActivityController<GameSelectActivity> controller;
    private GameSelectActivity dashboard;

    @After
    public void close() {
        TestApp.signOut();
        controller.pause().stop().destroy();
    }

    private String reached() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(dashboard).getNextStartedActivity();
        // Intents with no component, or into a package whose name contains "permission", are
        // passed over, and the shown fragment is named instead.
        if (started != null && started.getComponent() != null && !started.getComponent().getPackageName().contains("permission")) {
            return started.getComponent().getClassName().replaceAll(".*\\.", "");
        }
        Fragment shown = dashboard.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // Throws a NullPointerException if the content frame holds no fragment.
        return shown.getClass().getSimpleName();
    }

    @Test
    public void itsFirstFragmentButtonsAndDrawerReachTheirScreens() throws Exception {
        TestApp.signIn(TestApp.api(), "alice");
        Intent open = new Intent().setClassName(RuntimeEnvironment.getApplication(), GameSelectActivity.class.getName());
        // A non-null match shows that the manifest declares the activity.
        assertTrue(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(open, 0) != null);
        controller = Robolectric.buildActivity(GameSelectActivity.class, open).setup();
        dashboard = controller.get();
        assertEquals("LobyFragment", reached());

        int[] buttons = {R.id.my_join_games, R.id.add_cash_button, R.id.redeem_button};
        String[] screens = {"MyGameFragment", "AddCashFragment", "RedeemChipsFragment"};
        for (int i = 0; i < buttons.length; i++) {
            dashboard.findViewById(buttons[i]).performClick();
            assertEquals(screens[i], reached());
        }
        // The notification button opens the right-hand drawer, checked below with Gravity.END.
        dashboard.findViewById(R.id.notification_id).performClick();
        DrawerLayout drawers = dashboard.findViewById(R.id.drawer_layout);
        for (int frame = 0; frame < 50; frame++) { // the drawer slides in as frames are drawn
            // Fifty frames of 20 ms give one second of looper time. computeScroll moves the drawer
            // each frame.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawers.computeScroll();
        }
        assertTrue(drawers.isDrawerOpen(Gravity.END));
        assertEquals("Notification 1 | Notification 2 | Notification 3", String.join(" | ", TestApp.texts(dashboard.findViewById(R.id.right_drawer))));

        String[] accountRows = {"MyAccountFragment", "MyProfileFragment", "ChangePasswordFragment", "UpdateKYCFragment",
                "MyTransactionFragment", "MyWithdrawalsFragment", "BankDetailFragment", "CashTransactionFragment"};
        for (int child = 0; child < accountRows.length; child++) {
            // Group 0, My Account, is opened row by row through its eight child entries.
            TestApp.drawer(dashboard, 0, child);
            assertEquals("My Account row " + child, accountRows[child], reached());
        }
        // Index 0 is null because group 0 is checked through its children above, so the loop
        // starts at 1.
        String[] groups = {null, "LobyFragment", "TournamentFragment", "BonusSummaryFragment", "AddCashFragment", "ReferFriendFragment",
                "MyReferralFragment", "CouponCodesFragment", "PromotionsFragment", "HelpFragment", "LoginScreenActivity"};
        for (int group = 1; group < groups.length; group++) {
            TestApp.drawer(dashboard, group, -1);
            assertEquals("drawer group " + group, groups[group], reached());
        }
        // The last group opens LoginScreenActivity, and the dashboard is left finishing.
        assertTrue(dashboard.isFinishing());
        // requests() lists each call as a method and a path, as in "POST /apiv2/user_details.php".
        assertTrue(ApiStandIn.start().requests().stream().noneMatch(r -> r.contains("password="))); // its polls send it in the body
    }
}
