/*
 * Robolectric tests that drive the point, pool and deal option pages inside a dashboard signed in
 * as "alice", against an ApiStandIn server. Each test puts a page in the content frame with a
 * ParentFragment argument, clicks views by id, and idles the main looper after each step. It then
 * reads back the page's class and texts, or the activity that was started. The @After hook ends
 * the polling that the shared MyGameFragmentTest helpers leave running.
 */
package com.pelnetec.mbhitech.bullrummy.Fragments;

import static com.pelnetec.mbhitech.bullrummy.Fragments.MyGameFragmentTest.dashboard;
import static com.pelnetec.mbhitech.bullrummy.Fragments.MyGameFragmentTest.shown;
import static com.pelnetec.mbhitech.bullrummy.TableHostsTest.ids;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.pelnetec.mbhitech.bullrummy.FreeGame.Activity.FreePlayerBaseActivity;
import com.pelnetec.mbhitech.bullrummy.NewDashboardActivity;
import com.pelnetec.mbhitech.bullrummy.R;
import com.pelnetec.mbhitech.bullrummy.TestApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class GameOptionsFragmentTest {

    /**
     * Set by open. Both click and page read the fragment in this activity's content_frame, so open
     * must run before either of them.
     */
    private NewDashboardActivity dashboard;

    /** Nothing in the app opens the option pages but each other: the first is put in the dashboard's content frame as the dashboard puts its pages. */
    private void open(ApiStandIn api, Fragment page, String parent) throws Exception {
        dashboard = dashboard(api, "alice");
        Bundle args = new Bundle();
        // "FreeGame" or "CashGame": the cash test shows that a "CashGame" page checks the cash
        // chips before it plays.
        args.putString("ParentFragment", parent);
        page.setArguments(args);
        dashboard.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, page).addToBackStack(null).commit();
        // The commit above is asynchronous. Idling runs it, so the page's view exists before the
        // first click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        // Throws a NullPointerException if the frame is empty or the page has no view with this
        // id. The idle afterwards lets any page swap committed by the click take effect before
        // page() reads it.
        dashboard.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page in the content frame and its texts. */
    private String page() {
        // Reads, for example, "GameOptionsFragment: Point Rummy | Pool Rummy | Deal Rummy".
        return dashboard.getSupportFragmentManager().findFragmentById(R.id.content_frame).getClass().getSimpleName() + ": " + shown(dashboard);
    }

    @After
    public void endPolling() {
        MyGameFragmentTest.stopPolling();
    }

    @Test
    public void movesBetweenThePointPoolAndDealPagesAndPlaysNow() throws Exception {
        open(TestApp.api(), new PointGameOptionFragment(), "FreeGame");
        // One step of plus leaves the page showing point value 0.1 with an entry of 8.
        click(R.id.plusRangeLinear);
        assertEquals("PointGameOptionFragment: Free Game | 0.1 | 8 | 2 Player | 6 Player | Play Now | Show Table | My Tables", page());

        // gameTypeLinear opens the game-type chooser, and each of its buttons opens that type's
        // option page.
        click(R.id.gameTypeLinear);
        assertEquals("GameOptionsFragment: Point Rummy | Pool Rummy | Deal Rummy", page());
        click(R.id.btnPoolRummy);
        click(R.id.plusRangeLinear);
        assertEquals("PoolGameOptionFragment: Free Game | 101 Pools | 201 Pools | 25 | 2 Player | 6 Player | Play Now | Show Table | My Tables", page());

        click(R.id.gameTypeLinear);
        click(R.id.btnDealRummy);
        assertEquals("DealGameOptionFragment: Free Game | 2 Player | 6 Player | Play Now | Show Table | My Tables", page());
        click(R.id.btnPlayNow);
        // The search is answered off the main thread, so the test polls until the host's intent is
        // queued.
        TestApp.waitFor("the table host", () -> shadowOf(dashboard).peekNextStartedActivity() != null);
        Intent host = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(FreePlayerBaseActivity.class.getName(), host.getComponent().getClassName());
        // Group id 4, position 0 and the table name "Deal 2P", joined with spaces.
        assertEquals("4 0 Deal 2P", host.getStringExtra("Group_Id") + " " + host.getIntExtra("Position", -1) + " " + host.getStringExtra("Table_Name"));
        // ids() from TableHostsTest reads "4", the same group the host was handed.
        assertEquals("4", ids());
    }

    @Test
    public void aSearchAnsweredAfterTheScreenTurnedIsDropped() throws Exception {
        ApiStandIn api = TestApp.api();
        open(api, new PoolGameOptionFragment(), "FreeGame");
        Dialog searching;
        synchronized (api) { // the reply waits until the dashboard, turned, has made its pages anew
            dashboard.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView().findViewById(R.id.btnPlayNow).performClick();
            // The dialog is captured before recreate so the test can wait on that very dialog
            // closing.
            searching = ShadowDialog.getLatestDialog();
            dashboard.recreate();
        }
        TestApp.waitFor("the search's reply", () -> !searching.isShowing());
        // The old dialog closes when the reply arrives, yet no host is started for the recreated
        // dashboard.
        assertEquals(null, shadowOf(dashboard).getNextStartedActivity());
    }

    @Test
    public void playNowAtACashPageRefusesMoreThanTheCashBalance() throws Exception {
        // 5 cash chips and 5000 practice chips: the Deal entry of 10 is beyond the cash a "CashGame" page reads
        ApiStandIn api = TestApp.api();
        api.store().getJSONArray("users").getJSONObject(0).put("real_chips", "5");
        open(api, new DealGameOptionFragment(), "CashGame");
        click(R.id.btnPlayNow);
        // TestApp.dialog joins the open dialog's texts with " | ".
        assertEquals("You don't have sufficient balance | OK", TestApp.dialog());
        assertEquals(null, shadowOf(dashboard).getNextStartedActivity());
    }
}
