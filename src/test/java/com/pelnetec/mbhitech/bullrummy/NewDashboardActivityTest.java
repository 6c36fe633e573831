package com.pelnetec.mbhitech.bullrummy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelnetec.mbhitech.bullrummy.Fragments.BankDetailFragment;
import com.pelnetec.mbhitech.bullrummy.Fragments.ChangePasswordFragment;
import com.pelnetec.mbhitech.bullrummy.Fragments.MyAccountFragment;
import com.pelnetec.mbhitech.bullrummy.Fragments.MyProfileFragment;
import com.pelnetec.mbhitech.bullrummy.Fragments.ReferFriendFragment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.ApiStandIn;

/** The dashboard and the account screens it opens from its header, bottom bar and drawer, as alice. */
@RunWith(RobolectricTestRunner.class)
public class NewDashboardActivityTest {

    private ApiStandIn api;
    private JSONObject alice;
    private ActivityController<NewDashboardActivity> controller;
    private NewDashboardActivity dashboard;

    @Before
    public void signInAsAlice() throws Exception {
        api = TestApp.api();
        alice = TestApp.signIn(api, "alice");
    }

    private void open() {
        controller = Robolectric.buildActivity(NewDashboardActivity.class).setup();
        dashboard = controller.get();
        TestApp.waitForText(dashboard, "1500.00");
    }

    /** The dashboard's and the lobby's timers never stop: signed out, they ask nothing. */
    @After
    public void stopThePolling() {
        // commit() writes before returning, so the flag is already false when the activity is
        // destroyed.
        prefs().edit().putBoolean("ISLOGIN", false).commit();
        controller.pause().stop().destroy();
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("RummyStoreLogin", Context.MODE_PRIVATE);
    }

    private Fragment shown() {
        // Whatever the header, bottom bar or drawer last put into content_frame; null before
        // anything is placed there.
        return dashboard.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private String text(int id) {
        return ((TextView) dashboard.findViewById(id)).getText().toString();
    }

    private String started() {
        // Robolectric hands out each started intent once, so a second call sees the next one; with
        // nothing started this throws NullPointerException.
        return shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName();
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    @Test
    public void showsTheUserAndFollowsTheBalanceAndTheUnreadCounts() throws Exception {
        // get_unread_message_count.php counts alice's notifications whose read_status is "0";
        // expecting 2 after this means this row is hers and the data file holds exactly one more
        // unread one.
        api.store().getJSONArray("notifications").getJSONObject(1).put("read_status", "0");
        open();
        TestApp.waitFor("the counts", () -> text(R.id.txtNotificationCount).equals("2"));
        assertEquals("alice 1 5000.00", text(R.id.txtUsername) + " " + text(R.id.txtMessageCount) + " " + text(R.id.practice_pts));
        assertTrue(text(R.id.txtOnlinePlayer).startsWith("Online Player "));
        synchronized (api) {
            alice.put("real_chips", "2750.00");
        }
        TestApp.waitFor("the new balance", () -> text(R.id.real_cash_text).equals("2750.00"));
        assertEquals("2750.00", prefs().getString("REAL_CHIPS", ""));
        // requests() records the method and the address with its query but never the body, so this
        // shows no request put the password in its address.
        assertTrue(api.requests().stream().noneMatch(r -> r.contains("password="))); // the polls send it in the body
    }

    @Test
    public void hidesTheBadgesWithNothingUnread() throws Exception {
        // With the data file's rows, moving the first ticket to user 2 and marking the first
        // notification read leaves alice nothing unread of either kind; both badges must then be
        // INVISIBLE, not GONE.
        api.store().getJSONArray("tickets").getJSONObject(0).put("user_id", "2");
        api.store().getJSONArray("notifications").getJSONObject(0).put("read_status", "1");
        open();
        TestApp.waitFor("the counts", () -> dashboard.findViewById(R.id.notificationCountLinear).getVisibility() == View.INVISIBLE);
        assertEquals(View.INVISIBLE, dashboard.findViewById(R.id.messageCountLinear).getVisibility());
    }

    @Test
    public void myAccountShowsTheBonusesFromTheServer() throws Exception {
        // Set before open() so the get_bonus.php answer carries them; txt_bonus shows
        // registration_bonus and txt_redeem_bal shows referral_bonus, each after ": ".
        alice.put("referral_bonus", "75.00").put("registration_bonus", "40.00");
        open();
        TestApp.waitFor("the first poll", () -> prefs().contains("PLAYER_CLUB"));
        TestApp.drawer(dashboard, 0, 0);
        assertTrue(shown() instanceof MyAccountFragment);
        TestApp.waitFor("the bonuses", () -> text(R.id.txt_bonus).equals(": 40.00"));
        assertEquals(": 75.00 : Silver : 9000000001", text(R.id.txt_redeem_bal) + " " + text(R.id.txt_club_level) + " " + text(R.id.txt_mobile_no));
        dashboard.findViewById(R.id.edit_profile).performClick();
        TestApp.waitForText(dashboard, "Alice");
        assertTrue(shown() instanceof MyProfileFragment);
    }

    @Test
    public void myProfileShowsTheUserAndSavesANewName() throws Exception {
        open();
        dashboard.findViewById(R.id.userProfileLinear).performClick();
        TestApp.waitForText(dashboard, "alice | alice@example.com | 9000000001 | Alice | Rao");
        // Only the first name changes; the last name keeps Rao, which the save needs, since
        // update_user_profile.php refuses either name empty.
        type(shown().getView(), R.id.etxt_first_name, "Alicia");
        dashboard.findViewById(R.id.btn_submit).performClick();
        TestApp.waitFor("the save", () -> "Profile updated successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Alicia Rao", alice.getString("first_name") + " " + alice.getString("last_name"));
    }

    @Test
    public void changingThePasswordKeepsItAndReturnsToTheLoginScreen() throws Exception {
        open();
        TestApp.drawer(dashboard, 0, 2);
        View form = shown().getView();
        type(form, R.id.etxt_password, "alice123");
        type(form, R.id.etxt_new_password, "newpass1");
        type(form, R.id.etxt_confirm_password, "newpass1");
        form.findViewById(R.id.btn_submit).performClick();
        TestApp.waitFor("the login screen", dashboard::isFinishing);
        assertEquals("Password updated successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("newpass1", alice.getString("password"));
        assertNull(prefs().getString("USERID", null));
        assertEquals(LoginScreenActivity.class.getName(), started());
    }

    @Test
    public void changingThePasswordRefusesEmptySameMismatchedOrAWrongOldPassword() throws Exception {
        open();
        TestApp.drawer(dashboard, 0, 2);
        assertTrue(shown() instanceof ChangePasswordFragment);
        View form = shown().getView();
        Object[][] cases = {{"", "n1", "n1", R.id.etxt_password, "Please fill Password"},
                {"alice123", "alice123", "alice123", R.id.etxt_new_password, "New password same as old. Please enter new password"},
                {"alice123", "n1", "n2", R.id.etxt_confirm_password, "Password Mismatch"}};
        for (Object[] c : cases) {
            type(form, R.id.etxt_password, (String) c[0]);
            type(form, R.id.etxt_new_password, (String) c[1]);
            type(form, R.id.etxt_confirm_password, (String) c[2]);
            form.findViewById(R.id.btn_submit).performClick();
            assertEquals(c[4], String.valueOf(((EditText) form.findViewById((int) c[3])).getError()));
        }
        type(form, R.id.etxt_password, "wrong");
        type(form, R.id.etxt_confirm_password, "n1");
        form.findViewById(R.id.btn_submit).performClick();
        TestApp.waitFor("the refusal", () -> "Old password is incorrect".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("alice123", alice.getString("password"));
        assertNull(shadowOf(dashboard).getNextStartedActivity());
    }

    @Test
    public void bankDetailsAreShownAndKept() throws Exception {
        alice.put("bank", new JSONObject().put("account_holder_name", "Alice Rao").put("account_number", "1234567890")
                .put("ifsc_code", "SBIN0001234").put("bank_name", "SBI"));
        open();
        TestApp.drawer(dashboard, 0, 6);
        assertTrue(shown() instanceof BankDetailFragment);
        TestApp.waitForText(dashboard, "Alice Rao | 1234567890 | SBIN0001234 | SBI");
        // update_bank_details.php replaces the whole bank object and refuses it if any of the four
        // fields is empty, so the other fields must keep the values the screen loaded.
        type(shown().getView(), R.id.etxt_account_number, "9876543210");
        dashboard.findViewById(R.id.btn_submit).performClick();
        TestApp.waitFor("the save", () -> "Bank details updated successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("9876543210", alice.getJSONObject("bank").getString("account_number"));
    }

    @Test
    public void referAFriendSharesTheReferralCode() throws Exception {
        alice.put("referral_code", "RUMMY42");
        open();
        dashboard.findViewById(R.id.referLinear).performClick();
        TestApp.waitForText(dashboard, "RUMMY42");
        assertTrue(shown() instanceof ReferFriendFragment);
        dashboard.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.endsWith("use my referral code RUMMY42"));
    }

    @Test
    public void theDrawerOpensTheLoginHistory() {
        open();
        TestApp.drawer(dashboard, 0, 8);
        assertEquals(LoginHistoryActivity.class.getName(), started());
    }

    @Test
    public void logoutClosesTheSessionClearsTheDataAndOpensTheLoginScreen() throws Exception {
        // An open session row for user 1, which has to be alice's id for the logout to close it;
        // index 1 reads this row back only when the data file has exactly one row before it.
        api.store().getJSONArray("login_history").put(new JSONObject().put("id", "2").put("user_id", "1").put("status", "Login").put("logouttime", ""));
        open();
        TestApp.drawer(dashboard, 16, -1);
        TestApp.waitFor("the login screen", dashboard::isFinishing);
        assertEquals("Logout", api.store().getJSONArray("login_history").getJSONObject(1).getString("status"));
        assertNull(prefs().getString("USERID", null));
        assertEquals(LoginScreenActivity.class.getName(), started());
    }
}
