/*
 * Checks the support ticket list. Opened from the dashboard header's message icon, it shows
 * alice's ticket with its row tinted for an unread reply. A user with no tickets gets a "No
 * records found" toast. Each test signs out afterwards.
 */
package com.pelnetec.mbhitech.bullrummy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HelpAndSupportActivityTest {

    @After
    public void quit() {
        TestApp.signOut();
    }

    @Test
    public void theHeadersMessageIconListsTheTicketsWithUnreadRepliesTinted() throws Exception {
        NewDashboardActivity dashboard = TestApp.dashboard(TestApp.api(), "alice").get();
        dashboard.findViewById(R.id.newMessageLinear).performClick();
        // Building with the intent the dashboard started gives the list the same extras the app
        // passes.
        HelpAndSupportActivity list = Robolectric.buildActivity(HelpAndSupportActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();

        TestApp.waitForText(list, "Help & Support | 1 | Payment | My deposit is not shown | Open | 2024-06-01 09:00:00");
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The row background must be a ColorDrawable for the cast; "#f69988" is the tint expected
        // for the ticket with an unread reply.
        assertEquals(Color.parseColor("#f69988"), ((ColorDrawable) rows.getChildAt(0).getBackground()).getColor());
    }

    @Test
    public void aUserWithoutTicketsIsToldSo() throws Exception {
        TestApp.signIn(TestApp.api(), "bob");
        Robolectric.buildActivity(HelpAndSupportActivity.class).setup();
        TestApp.waitFor("the answer", () -> "No records found".equals(ShadowToast.getTextOfLatestToast()));
    }
}
