/*
 * Checks My Tournaments from the drawer. With alice and bob added to the Cash Cup as ranked
 * players, the list row must show the tournament's fee, prize, seats and alice's score and
 * position. The details screen must then show the same data followed by its ranking table.
 */
package com.pelnetec.mbhitech.bullrummy.Fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pelnetec.mbhitech.bullrummy.NewDashboardActivity;
import com.pelnetec.mbhitech.bullrummy.R;
import com.pelnetec.mbhitech.bullrummy.TestApp;
import com.pelnetec.mbhitech.bullrummy.TournamentTransactionDetailsActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class TournamentTransactionFragmentTest {

    @After
    public void quit() {
        TestApp.signOut();
    }

    @Test
    public void theDrawerListsMyTournamentsAndOpensOneWithItsPrizesAndPositions() throws Exception {
        ApiStandIn api = TestApp.api();
        JSONArray players = api.store().getJSONArray("tournaments").getJSONObject(1).getJSONArray("players");
        // Players are added before the dashboard opens, so the first fetch already sees both;
        // alice's score 80 and position 1 are what her row shows.
        players.put(new JSONObject().put("user_id", "1").put("playername", "alice").put("position", "1").put("score", "80").put("entry_date", "2024-06-02 10:00:00"));
        players.put(new JSONObject().put("user_id", "2").put("playername", "bob").put("position", "2").put("score", "45").put("entry_date", "2024-06-03 10:00:00"));

        NewDashboardActivity dashboard = TestApp.dashboard(api, "alice").get();
        // Group 3 of the drawer, with no child picked, opens the tournament transactions list.
        TestApp.drawer(dashboard, 3, -1);
        TestApp.waitForText(dashboard, "Cash Cup");
        assertEquals("[Cash Cup, 08:00 PM, 01 February, 100, 5000, 2/2, 80, 1]", TestApp.texts(dashboard.findViewById(R.id.content_frame)).toString());

        dashboard.findViewById(R.id.tournamentDetailsLinear).performClick();
        Intent opened = shadowOf(dashboard).getNextStartedActivity();
        TournamentTransactionDetailsActivity details = Robolectric.buildActivity(TournamentTransactionDetailsActivity.class, opened).setup().get();
        // Waits for both bob's row and the 2/2 seat count before the whole screen is read, so
        // neither part is still empty.
        TestApp.waitForText(details, "bob");
        TestApp.waitForText(details, "2/2");
        assertEquals("Cash Cup | 08:00 PM, 01 February | ₹ 100 | 2/2 | ₹ 5000 | 07:00 PM, 01 February | 80 | 1 | 1 | 1 | 5000 | 1 | alice | 1 | 2 | bob | 2",
                TestApp.screen(details));
    }
}
