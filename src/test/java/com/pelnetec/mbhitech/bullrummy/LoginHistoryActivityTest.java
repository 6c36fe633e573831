/*
 * Checks paging of the login history list. With the stored rows grown to twelve, ten show at
 * first, and scrolling to the tenth loads the last two.
 */
package com.pelnetec.mbhitech.bullrummy;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class LoginHistoryActivityTest {

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        ApiStandIn api = TestApp.api();
        TestApp.signIn(api, "alice");
        JSONArray rows = api.store().getJSONArray("login_history");
        for (int i = 2; i <= 12; i++) {
            rows.put(new JSONObject(rows.getJSONObject(0).toString()).put("id", "" + i).put("ip", "10.0.0." + i).put("city", "Pune").put("region", "MH").put("country", "IN"));
        }
        LoginHistoryActivity activity = Robolectric.buildActivity(LoginHistoryActivity.class).setup().get();
        // Waiting for the first page's text makes sure the count below is read after the load.
        TestApp.waitForText(activity, "Login History | 2024-06-01 08:00:00 | 2024-06-01 09:00:00 | 10.0.0.5 | ");
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(10, list.getAdapter().getItemCount());
        // Reaching index 9, the last row of the first page, asks for the next page.
        list.smoothScrollToPosition(9);
        TestApp.waitFor("page 2", () -> list.getAdapter().getItemCount() == 12);
        list.scrollToPosition(11);
        TestApp.waitForText(activity, "10.0.0.12 | Pune, MH, IN | SERIAL1 Android | Logout");
    }
}
