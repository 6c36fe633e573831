/*
 * Robolectric tests of adding cash, run at an 891dp screen height, against the api object whose
 * store() holds users, orders and coupon data. addCash opens the screen from the bottom bar and
 * waits for the payment ways to load. pay fills the amount and coupon and presses add_cash. In the
 * paid tests the first attempt ends unpaid and must credit nothing. payNext then queues a success
 * answer, and the second attempt must reach PaymentSuccessActivity and raise the stored balance.
 */
package com.pelnetec.mbhitech.bullrummy.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.gocashfree.cashfreesdk.CFPaymentService;
import com.paytm.pgsdk.PaytmPGService;
import com.pelnetec.mbhitech.bullrummy.AddCashActivity;
import com.pelnetec.mbhitech.bullrummy.NewDashboardActivity;
import com.pelnetec.mbhitech.bullrummy.PaymentSuccessActivity;
import com.pelnetec.mbhitech.bullrummy.R;
import com.pelnetec.mbhitech.bullrummy.TestApp;
import com.pelnetec.mbhitech.bullrummy.myweb.WebActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import standin.ApiStandIn;

/** Add Cash, on a phone's height: its offers list comes last on a page that doesn't scroll. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h891dp")
public class AddCashFragmentTest {

    private ApiStandIn api;
    /**
     * Stays null in the test that opens AddCashActivity directly, hence the null check in
     * closeTheDashboard.
     */
    private ActivityController<NewDashboardActivity> dashboard;

    @Before
    public void startTheStandIn() {
        api = TestApp.api();
    }

    @After
    public void closeTheDashboard() {
        if (dashboard != null) {
            TestApp.close(dashboard);
        }
    }

    /** Add cash from the dashboard's bottom bar, once the stand-in's payment ways are shown. */
    private Activity addCash(String username) throws Exception {
        dashboard = TestApp.dashboard(api, username);
        dashboard.get().findViewById(R.id.addCashLinear).performClick();
        // The Cashfree label appearing is taken as the sign that the payment-way list has loaded.
        TestApp.waitForText(dashboard.get(), "Cashfree");
        return dashboard.get();
    }

    private static void pay(Activity screen, String amount, String coupon) {
        ((EditText) screen.findViewById(R.id.amount)).setText(amount);
        ((EditText) screen.findViewById(R.id.txt_promocode)).setText(coupon);
        screen.findViewById(R.id.add_cash).performClick();
    }

    private static void waitForToast(String text) {
        // String.valueOf turns a missing toast into "null", which never matches, so the wait keeps
        // polling instead of throwing.
        TestApp.waitFor("toast " + text, () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(text));
    }

    private Intent nextScreen(Activity screen) {
        // peek waits without consuming the intent, then getNextStartedActivity takes it so it is
        // not seen twice.
        TestApp.waitFor("the next screen", () -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    /** The user's real chips and bonus as the stand-in keeps them. */
    private String balance() throws Exception {
        // Reads the first user in the users array and returns real chips then bonus, for example
        // "1500.00 100.00".
        JSONObject alice = api.store().getJSONArray("users").getJSONObject(0);
        return alice.getString("real_chips") + " " + alice.getString("bonus");
    }

    /** The SDK stand-in's unpaid answer: no next screen, no credit. */
    private void assertUnpaid(Activity screen) throws Exception {
        assertNull(shadowOf(screen).getNextStartedActivity());
        // These are the starting values, so an unchanged balance proves nothing was credited.
        assertEquals("1500.00 100.00", balance());
    }

    /** Pays again, the SDK stand-in now set paid: PaymentSuccessActivity shows its answer and add_cash.php credits it. */
    private void assertPaidAgain(Activity screen, String shown, String balance) throws Exception {
        screen.findViewById(R.id.add_cash).performClick();
        // Robolectric does not start the recorded intent itself, so the success screen is built
        // from it here.
        PaymentSuccessActivity success = Robolectric.buildActivity(PaymentSuccessActivity.class, nextScreen(screen)).setup().get();
        waitForToast("Payment added successfully");
        // The screen text is passed as the failure message so a mismatch shows what was displayed.
        assertTrue(TestApp.screen(success), TestApp.screen(success).startsWith(shown));
        assertEquals(balance, balance());
    }

    @Test
    public void anIncompleteProfileIsSentToMyProfile() throws Exception {
        dashboard = TestApp.dashboard(api, "bob");
        Activity screen = dashboard.get();
        // Group 0, child 0 is the My Account page, whose buy_chips button leads to add cash.
        TestApp.drawer(screen, 0, 0);
        screen.findViewById(R.id.buy_chips).performClick();
        TestApp.waitForText(screen, "Update Profile");
        pay(screen, "500", "");
        // Read without waiting, so the profile check must run before any server call.
        assertEquals("Please update your profile first", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.btnUpdateProfile).performClick();
        TestApp.waitForText(screen, "bob@example.com");
        assertTrue(dashboard.get().getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof MyProfileFragment);
    }

    @Test
    public void withoutACouponTheServersPaymentPageOpens() throws Exception {
        Activity screen = addCash("alice");
        // Paytm is the default choice when the payment ways load.
        assertTrue(((RadioButton) screen.findViewById(R.id.paytmRadio)).isChecked());
        screen.findViewById(R.id.btn_five_h).performClick();
        screen.findViewById(R.id.add_cash).performClick();
        Intent page = nextScreen(screen);
        JSONArray orders = api.store().getJSONArray("orders");
        JSONObject order = orders.getJSONObject(orders.length() - 1);
        // The newest order must be a pending PayTm order of 500 for user 1.
        assertEquals("1 500 PayTm PENDING", order.getString("user_id") + " " + order.getString("amount") + " " + order.getString("pay_type") + " " + order.getString("status"));
        // The page URL carries that order's id, tying the opened page to the stored order.
        assertTrue(page.getStringExtra("jumpUrl").endsWith("/public/pay-mobile.php?orderId=" + order.getString("id")));
        WebActivity web = Robolectric.buildActivity(WebActivity.class, page).setup().get();
        assertEquals(page.getStringExtra("jumpUrl"), shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void paytmWithAnOfferCreditsOnlyAPaidAnswer() throws Exception {
        Activity screen = addCash("alice");
        screen.findViewById(R.id.btnOffers).performClick();
        RecyclerView offers = screen.findViewById(R.id.couponCodeRecyclerView);
        TestApp.waitForText(screen, "WELCOME10");
        // Apply on the first offer row fills txt_promocode, and pay reads it back so the same code
        // is sent.
        offers.getChildAt(0).findViewById(R.id.btnApply).performClick();
        pay(screen, "500", ((EditText) screen.findViewById(R.id.txt_promocode)).getText().toString());
        waitForToast("Transaction cancelled");
        assertUnpaid(screen);

        Bundle paid = new Bundle();
        paid.putString("STATUS", "TXN_SUCCESS");
        paid.putString("TXNID", "PTM77");
        paid.putString("TXNDATE", "2024-07-01 10:00:00");
        PaytmPGService.payNext(paid);
        // 500 with WELCOME10 raises real chips from 1500 to 2000 and bonus from 100 to 150, a
        // tenth of the amount.
        assertPaidAgain(screen, "TXN_SUCCESS | PTM77 | ORDER", "2000.00 150.00");
    }

    @Test
    public void cashfreeFromACashGamesAddCashCreditsOnlyAPaidAnswer() throws Exception {
        TestApp.signIn(api, "alice");
        Activity screen = Robolectric.buildActivity(AddCashActivity.class).setup().get();
        TestApp.waitForText(screen, "Cashfree");
        screen.findViewById(R.id.cashFreeRadio).performClick();
        pay(screen, "1000", "WELCOME10");
        // Waits until a cf_orders entry exists and no dialog is showing, then idles so the SDK's
        // answer is handled.
        TestApp.waitFor("the Cashfree token", () -> api.store().optJSONArray("cf_orders") != null && TestApp.dialog().isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertUnpaid(screen);

        CFPaymentService.payNext(Map.of("txStatus", "SUCCESS", "referenceId", "CF88", "txTime", "2024-07-01 11:00:00"));
        // 1000 with WELCOME10 raises real chips from 1500 to 2500 and bonus from 100 to 200, again
        // a tenth of the amount.
        assertPaidAgain(screen, "SUCCESS | CF88 | ", "2500.00 200.00");
    }

    @Test
    public void refusesNoPaymentWayAmountsOutOfBoundsAndRefusedCoupons() throws Exception {
        // With no gateways, opening add cash shows a toast, and paying is refused for lack of a
        // selected payment type.
        api.store().put("payment_gateways", new JSONArray());
        dashboard = TestApp.dashboard(api, "alice");
        Activity screen = dashboard.get();
        screen.findViewById(R.id.addCashLinear).performClick();
        waitForToast("No payment gateway available");
        pay(screen, "500", "");
        assertEquals("Please select payment type", ShadowToast.getTextOfLatestToast());

        // reset restores the default data so the gateways load again for the remaining checks.
        api.reset();
        screen.findViewById(R.id.addCashLinear).performClick();
        TestApp.waitForText(screen, "Cashfree");
        pay(screen, "", "");
        // An empty amount and an out-of-range amount get differently worded toasts, so each is
        // asserted separately.
        assertEquals("Amount should take inbetween 25 to 10000", ShadowToast.getTextOfLatestToast());
        // One amount below the range and one above it.
        for (String amount : new String[] {"19", "10001"}) {
            pay(screen, amount, "");
            assertEquals("Amount should take in between 25 to 10000", ShadowToast.getTextOfLatestToast());
        }
        pay(screen, "500", "OLD50");
        waitForToast("This coupon code has been expired");
        pay(screen, "500", "NOPE");
        waitForToast("Invalid coupon code");
        // Every refusal happens before an order is made, so no screen is started and the orders
        // array stays empty.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("[]", api.store().getJSONArray("orders").toString());
    }
}
