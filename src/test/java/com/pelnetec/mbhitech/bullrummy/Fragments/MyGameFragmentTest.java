package com.pelnetec.mbhitech.bullrummy.Fragments;

import static com.pelnetec.mbhitech.bullrummy.TableHostsTest.clearTables;
import static com.pelnetec.mbhitech.bullrummy.TableHostsTest.ids;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnetec.mbhitech.bullrummy.NewDashboardActivity;
import com.pelnetec.mbhitech.bullrummy.R;
import com.pelnetec.mbhitech.bullrummy.TestApp;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class MyGameFragmentTest {

    /** The dashboard as the login screen opens it for this user, with no table joined yet; its lobby has had its first answers. */
    public static NewDashboardActivity dashboard(ApiStandIn api, String username) throws Exception {
        NewDashboardActivity dashboard = TestApp.dashboard(api, username).get();
        TestApp.waitFor("the lobby's balances", () -> !shown(dashboard).isEmpty());
        return dashboard;
    }

    /** The texts of the fragment in the dashboard's content frame. */
    public static String shown(NewDashboardActivity dashboard) {
        Fragment page = dashboard.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        return page == null || page.getView() == null ? "" : String.join(" | ", TestApp.texts(page.getView()));
    }

    /** The dashboard's and the lobby's 5-second polls stop once the user is signed out (they read ISLOGIN each time). */
    public static void stopPolling() {
        TestApp.signOut();
        clearTables();
    }

    private ApiStandIn api;

    @After
    public void endPolling() {
        stopPolling();
    }

    @Before
    public void seatAliceAtThreeTables() throws Exception {
        api = TestApp.api();
        JSONArray tables = api.store().getJSONArray("tables");
        tables.getJSONObject(0).getJSONArray("players").put("1");              // Point 2P, no round running: not listed
        tables.getJSONObject(2).put("round_id", "2").getJSONArray("players").put("1"); // Cash Pool 101, round 2
    }

    /** Clicks a row's Join: the host it opens, with the table's id, tab and pool. */
    private static String rejoin(NewDashboardActivity dashboard, View row) {
        row.findViewById(R.id.txt_action_join).performClick();
        Intent host = shadowOf(dashboard).getNextStartedActivity();
        return host.getComponent().getShortClassName().replaceAll(".*\\.", "") + " " + host.getStringExtra("Group_Id") + " "
                + host.getIntExtra("Position", -1) + " " + host.getStringExtra("Pool_Amount");
    }

    @Test
    public void listsMyRunningTablesAndRejoinsOneInItsHost() throws Exception {
        NewDashboardActivity dashboard = dashboard(api, "alice");
        dashboard.findViewById(R.id.btnMyJoinTable).performClick();
        TestApp.waitFor("my joined tables", () -> shown(dashboard).contains("Join"));
        assertEquals("3 | 2 | Join | 5 | 7 | Join", shown(dashboard));

        RecyclerView rows = dashboard.findViewById(R.id.recyclerView);
        assertEquals("CashPlayerBaseActivity 3 0 101 Pools", rejoin(dashboard, rows.getChildAt(0)));
        assertEquals("FreePlayerBaseActivity 5 1 ", rejoin(dashboard, rows.getChildAt(1)));
        assertEquals("CashPlayerBaseActivity 3 0 101 Pools", rejoin(dashboard, rows.getChildAt(0))); // joined already: its own tab
        assertEquals("3 5", ids());
    }
}
