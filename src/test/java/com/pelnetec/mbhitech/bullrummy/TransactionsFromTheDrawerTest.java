/*
 * Opens the dashboard for alice after adding one Bonus row (id 3) to the store's
 * cash_transactions. Each test taps a drawer entry, checks that the started Intent names the
 * expected activity, and then builds that activity from the same Intent. @After closes the
 * dashboard so its polling timers stop before the next test.
 */
package com.pelnetec.mbhitech.bullrummy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Cash transactions and the bonus summary as the dashboard's drawer opens them. */
@RunWith(RobolectricTestRunner.class)
public class TransactionsFromTheDrawerTest {

    private standin.ApiStandIn api;
    private ActivityController<NewDashboardActivity> dashboard;

    @Before
    public void openTheDashboardWithABonusRow() throws Exception {
        api = TestApp.api();
        // This row belongs to user 1, and its chip_type "Bonus" is what puts it in the bonus
        // summary as well as the cash list.
        api.store().getJSONArray("cash_transactions").put(new JSONObject().put("id", "3").put("user_id", "1").put("amount", "50.00")
                .put("created_date", "2024-05-21 12:00:00").put("chip_type", "Bonus").put("transaction_id", "BON7")
                .put("payment_mode", "Coupon WELCOME10").put("order_id", "ORD7").put("status", "Success"));
        dashboard = TestApp.dashboard(api, "alice");
    }

    @After
    public void closeTheDashboard() {
        TestApp.close(dashboard);
    }

    /** Taps the drawer entry and starts the screen it asks for, which must be the expected one. */
    private <T extends Activity> T open(int group, int child, Class<T> expected) {
        TestApp.drawer(dashboard.get(), group, child);
        Intent next = shadowOf(dashboard.get()).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    @Test
    public void cashTransactionsListTheUsersRowsAndScrollingToTheEndLoadsTheNextPage() throws Exception {
        JSONArray rows = api.store().getJSONArray("cash_transactions");
        // This adds ten copies of row 0 with fresh ids and transaction ids. For example, i=3 gives
        // id "4" and TXN5003, and i=12 gives id "13" and TXN5012.
        for (int i = 3; i <= 12; i++) {
            rows.put(new JSONObject(rows.getJSONObject(0).toString()).put("id", "" + (i + 1)).put("transaction_id", "TXN" + (5000 + i)));
        }
        // Group 0, child 7 is the drawer row that starts CashTransactionActivity.
        Activity screen = open(0, 7, CashTransactionActivity.class);
        TestApp.waitForText(screen, "1 | TXN5001 | ORD5001 | 2024-05-20 11:00:00 | Real | Paytm | 500.00 | Success");
        TestApp.waitForText(screen, "2 | BON7 | ORD7 | 2024-05-21 12:00:00 | Bonus | Coupon WELCOME10 | 50.00 | Success");
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The first page holds 10 rows. Scrolling to the tenth (position 9) asks for page 2, which
        // brings in the last 2, for 12 in all.
        assertEquals(10, list.getAdapter().getItemCount());
        list.smoothScrollToPosition(9);
        TestApp.waitFor("page 2", () -> list.getAdapter().getItemCount() == 12);
        list.scrollToPosition(11);
        // Row 12 only exists in the layout once scrolled into view.
        TestApp.waitForText(screen, "12 | TXN5012");
    }

    @Test
    public void theBonusSummaryListsTheBonusRowsOnly() {
        // A child of -1 makes TestApp.drawer tap only group 4, which opens its screen directly.
        Activity screen = open(4, -1, BonusSummaryActivity.class);
        TestApp.waitForText(screen, "1 | BON7 | 2024-05-21 12:00:00 | Coupon WELCOME10 | 50.00 | Success");
        // TXN5001 is a Real row, so its absence shows the summary's filter.
        assertFalse(TestApp.screen(screen).contains("TXN5001"));
    }
}
