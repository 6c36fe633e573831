/*
 * Walks through the tournament list that the drawer opens. It waits for both tournaments with
 * their seat counts, then joins and withdraws from the Cash Cup, checking alice's chips and the
 * tournament's players in the store each time. Finally it opens a tournament's details by intent
 * and goes back to the lobby. The tall h2000dp screen lets the drawer and the list lay out every
 * row the test reaches through getChildAt.
 */
package com.pelnetec.mbhitech.bullrummy.Fragments;

import static com.pelnetec.mbhitech.bullrummy.Fragments.LobyTournamentsTest.click;
import static com.pelnetec.mbhitech.bullrummy.Fragments.LobyTournamentsTest.rows;
import static com.pelnetec.mbhitech.bullrummy.Fragments.MyGameFragmentTest.dashboard;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnetec.mbhitech.bullrummy.NewDashboardActivity;
import com.pelnetec.mbhitech.bullrummy.R;
import com.pelnetec.mbhitech.bullrummy.TestApp;
import com.pelnetec.mbhitech.bullrummy.TournamentDetailsActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.ApiStandIn;

/** "Go To Tournament" in the dashboard's drawer (TournamentAdapter). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class TournamentFragmentTest {

    @After
    public void endPolling() {
        // Signs out and clears the tables so the dashboard's and the lobby's polls stop after the
        // test.
        MyGameFragmentTest.stopPolling();
    }

    @Test
    public void listsTheTournamentsJoinsWithdrawsAndOpensOne() throws Exception {
        ApiStandIn api = TestApp.api();
        NewDashboardActivity dashboard = dashboard(api, "alice");
        ExpandableListView drawer = dashboard.findViewById(R.id.left_drawer);
        // The drawer's third group opens the tournaments; idling the main looper lets the fragment
        // transaction commit before the content frame is searched for the list.
        drawer.performItemClick(drawer.getChildAt(2), 2, drawer.getItemIdAtPosition(2));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = dashboard.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView().findViewById(R.id.tournamentRecyclerView);
        // The expected text gives each tournament's name, its seats taken out of total, and the
        // button its row offers.
        TestApp.waitFor("the tournaments", () -> rows(list).equals("Sunday Free Roll 1/10 Join, Cash Cup 0/2 Join"));

        // Joining the Cash Cup in row 1 takes its entry from alice, 1500 − 100 = 1400.00, and adds
        // her to its players, so the row becomes 1/2 with Withdraw.
        click(list, 1, R.id.btnJoin);
        TestApp.waitFor("the cash cup joined", () -> rows(list).equals("Sunday Free Roll 1/10 Join, Cash Cup 1/2 Withdraw"));
        JSONObject alice = api.store().getJSONArray("users").getJSONObject(0);
        assertEquals("1400.00 1", alice.getString("real_chips") + " " + api.store().getJSONArray("tournaments").getJSONObject(1).getJSONArray("players").length());
        // Withdrawing refunds the entry, back to 1500.00, and the row offers Join again.
        click(list, 1, R.id.btnWithdraw);
        TestApp.waitFor("the cash cup left", () -> rows(list).equals("Sunday Free Roll 1/10 Join, Cash Cup 0/2 Join"));
        assertEquals("1500.00", alice.getString("real_chips"));

        list.getChildAt(1).findViewById(R.id.tournamentDetailsLinear).performClick();
        Intent details = shadowOf(dashboard).getNextStartedActivity();
        // Row 1 is the tournament with id 2, passed to the details screen as a string extra.
        assertEquals(TournamentDetailsActivity.class.getName() + " 2", details.getComponent().getClassName() + " " + details.getStringExtra("tournamentId"));

        // Back puts the lobby fragment in the content frame again once the looper has run the
        // transaction.
        dashboard.findViewById(R.id.btn_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LobyFragment.class, dashboard.getSupportFragmentManager().findFragmentById(R.id.content_frame).getClass());
    }
}
