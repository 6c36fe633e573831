/*
 * Drives alice's My Withdrawals screen against the API's in-memory store, then checks both what
 * the screen shows and what the store holds. Every test starts where setup leaves off: the drawer
 * entry is open and the screen offers Rs.1500.0. That figure matches alice's real_chips of
 * 1500.00, and the store already holds one withdrawal. The tests submit amounts, confirm a dialog
 * or reverse a pending request, then read back the store's users and withdrawals arrays.
 */
package com.pelnetec.mbhitech.bullrummy.Fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnetec.mbhitech.bullrummy.NewDashboardActivity;
import com.pelnetec.mbhitech.bullrummy.R;
import com.pelnetec.mbhitech.bullrummy.TestApp;
import com.pelnetec.mbhitech.bullrummy.WithdrawalHistoryActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class MyWithdrawalsFragmentTest {

    private ApiStandIn api;
    private ActivityController<NewDashboardActivity> dashboard;
    /**
     * The dashboard activity itself; the withdraw form's fields are reached through its
     * findViewById.
     */
    private Activity screen;

    /** My withdrawals from the drawer (My Account › My Withdrawals), once it shows the withdrawable amount. */
    @Before
    public void openMyWithdrawals() throws Exception {
        api = TestApp.api();
        dashboard = TestApp.dashboard(api, "alice");
        screen = dashboard.get();
        // Waiting for the amount text means the fragment has loaded alice's balance before any
        // test submits, and every check in the tests is measured against that balance.
        TestApp.drawer(screen, 0, 5);
        TestApp.waitForText(screen, "You Can Withdraw Upto Rs.1500.0");
    }

    @After
    public void closeTheDashboard() {
        TestApp.close(dashboard);
    }

    /**
     * Types an amount and presses submit; the screen's own checks decide whether a toast or a
     * confirm dialog follows, so each caller inspects whichever one it expects.
     */
    private void withdraw(String amount) {
        ((EditText) screen.findViewById(R.id.edit_enteramt)).setText(amount);
        screen.findViewById(R.id.submit).performClick();
    }

    private JSONObject alice() throws Exception {
        // alice is the store's first user, so her real_chips show what a withdrawal or a reversal
        // did to the balance.
        return api.store().getJSONArray("users").getJSONObject(0);
    }

    @Test
    public void aConfirmedRequestIsKept() throws Exception {
        withdraw("300");
        // Only the dialog's positive button sends the request; 1500 − 300 leaves 1200, which the
        // screen then offers as its new limit.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.waitForText(screen, "You Can Withdraw Upto Rs.1200.0");
        assertEquals("Your request for withdraw amount is added successfully", ShadowToast.getTextOfLatestToast());
        // Index 1 is the new request, because the store already held one withdrawal before the
        // test.
        JSONObject request = api.store().getJSONArray("withdrawals").getJSONObject(1);
        assertEquals("1 300.00 Pending", request.getString("user_id") + " " + request.getString("requested_amount") + " " + request.getString("status"));
        assertEquals("1200.00", alice().getString("real_chips"));
    }

    @Test
    public void aPendingOneIsReversedFromTheHistory() throws Exception {
        // Robolectric only records the intent the history button starts, so the test builds
        // WithdrawalHistoryActivity from that same intent.
        screen.findViewById(R.id.btn_show_prev_deal).performClick();
        Intent history = shadowOf(screen).getNextStartedActivity();
        Activity list = Robolectric.buildActivity(WithdrawalHistoryActivity.class, history).setup().get();
        TestApp.waitForText(list, "1. | 2024-06-01 09:00:00 | 200.00 | Pending | Reverse");
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Reverse on the first row asks for confirmation; after the positive button the row drops
        // its Reverse action and the 200.00 returns to alice, 1500 + 200 = 1700.00.
        rows.getChildAt(0).findViewById(R.id.btnFollowback).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.waitForText(list, "1. | 2024-06-01 09:00:00 | 200.00 | Reversed");
        assertEquals("[1., 2024-06-01 09:00:00, 200.00, Reversed]", TestApp.texts(rows.getChildAt(0)).toString());
        assertEquals("1700.00", alice().getString("real_chips"));
    }

    @Test
    public void refusesNoAmountLessThan100AndMoreThanTheBalance() throws Exception {
        // Each case pairs an amount with the toast it must bring: no amount, one under the minimum
        // of 100, and one over the 1500 balance.
        String[][] cases = {{"", "Please enter amount"}, {"99", "Amount should be take 100 & available balance"},
                {"1501", "You don't have sufficient balance"}};
        for (String[] c : cases) {
            withdraw(c[0]);
            // The amount is the assertion's message, so a failure names its case.
            assertEquals(c[0], c[1], ShadowToast.getTextOfLatestToast());
        }
        // No case may reach the confirm dialog, so the store keeps its single withdrawal and
        // alice's balance.
        assertEquals("", TestApp.dialog());
        assertEquals(1, api.store().getJSONArray("withdrawals").length());
        assertEquals("1500.00", alice().getString("real_chips"));
    }
}
