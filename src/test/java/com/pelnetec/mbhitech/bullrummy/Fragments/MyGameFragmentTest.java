package com.pelnetec.mbhitech.bullrummy.Fragments;

import static com.pelnetec.mbhitech.bullrummy.TableHostsTest.clearTables;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnetec.mbhitech.bullrummy.CashGame.Activity.CashPlayerBaseActivity;
import com.pelnetec.mbhitech.bullrummy.GameScreen;
import com.pelnetec.mbhitech.bullrummy.NewDashboardActivity;
import com.pelnetec.mbhitech.bullrummy.R;
import com.pelnetec.mbhitech.bullrummy.SecondPlayer;
import com.pelnetec.mbhitech.bullrummy.TestApp;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.ApiStandIn;
import standin.GameStandIn;

/**
 * Each test starts its own game server and closes it, together with the second player and the
 * polls, in endPolling.
 */
@RunWith(RobolectricTestRunner.class)
public class MyGameFragmentTest {

    /** The dashboard as the login screen opens it for this user, with no table joined yet; its lobby has had its first answers. */
    public static NewDashboardActivity dashboard(ApiStandIn api, String username) throws Exception {
        // The balance text fills only after the lobby's first answer, so a non-empty text shows
        // the lobby has loaded.
        NewDashboardActivity dashboard = TestApp.dashboard(api, username).get();
        TestApp.waitFor("the lobby's balances", () -> ((TextView) dashboard.findViewById(R.id.real_cash_text)).length() > 0);
        return dashboard;
    }

    /** The texts of the fragment in the dashboard's content frame. */
    public static String shown(NewDashboardActivity dashboard) {
        Fragment page = dashboard.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // Returns "" while no page or page view exists yet, so waitFor conditions can call it
        // before the fragment attaches.
        return page == null || page.getView() == null ? "" : String.join(" | ", TestApp.texts(page.getView()));
    }

    /** The dashboard's and the lobby's 5-second polls stop once the user is signed out (they read ISLOGIN each time). */
    public static void stopPolling() {
        // Signing out comes first: the polls check ISLOGIN on each tick, so this stops them before
        // the tables are cleared.
        TestApp.signOut();
        clearTables();
    }

    private ApiStandIn api;
    private GameStandIn game;
    private SecondPlayer bob;
    /**
     * Kept as a field so open() and the test can both destroy the current host before another one
     * is opened.
     */
    private ActivityController<CashPlayerBaseActivity> host;

    @Before
    public void startTheGameServer() {
        api = TestApp.api();
        game = GameStandIn.start(0);
    }

    @After
    public void endPolling() {
        // bob is null in any test that seats no second player.
        stopPolling();
        if (bob != null) bob.leave();
        game.stop();
    }

    /** Opens the host the lobby started, as Android would, and waits until its table has seated alice. */
    private CashPlayerBaseActivity open(Intent intent) throws Exception {
        // Each call replaces host, so the previous host must already be destroyed, as the test
        // does before reopening.
        host = Robolectric.buildActivity(CashPlayerBaseActivity.class, intent).setup();
        // until() is used rather than waitFor because the table's timers need both the looper
        // clock and real time to move.
        GameScreen.until("alice seated", () -> TestApp.screen(host.get()).contains("alice"));
        return host.get();
    }

    @Test
    public void listsTheTablePlayNowJoinedOnceARoundIsDealtAndRejoinsItUntilItIsLeft() throws Exception {
        // This is what dashboard() does, but the controller is kept so the dashboard can be paused
        // and resumed near the end.
        ActivityController<NewDashboardActivity> controller = TestApp.dashboard(api, "alice");
        NewDashboardActivity dashboard = controller.get();
        TestApp.waitFor("the lobby's balances", () -> ((TextView) dashboard.findViewById(R.id.real_cash_text)).length() > 0);
        // Play Now at the papplu tab (cash tables) finds table 7, where the data file seats someone; alice sits down at it
        dashboard.findViewById(R.id.txtPapplu).performClick();
        dashboard.findViewById(R.id.btnPappluPlayNow).performClick();
        // peek leaves the intent in place so the next line can take it.
        TestApp.waitFor("the table found", () -> shadowOf(dashboard).peekNextStartedActivity() != null);
        CashPlayerBaseActivity table = open(shadowOf(dashboard).getNextStartedActivity());

        // bob sits down, a round is dealt; alice goes back to the lobby with "add game" and opens My Join Table
        bob = new SecondPlayer(game.port(), "turn", "player_left");
        GameScreen.seat(bob, "bob", "7", "");
        bob.next("turn");
        // 13 face-up cards means alice's dealt hand is showing; the hand appears 5 s after the
        // deal, hence until().
        GameScreen.until("alice's hand", () -> GameScreen.faces(table.getWindow().getDecorView()).stream().filter(f -> !f.equals("backcard")).count() == 13);
        table.findViewById(R.id.img_add_game).performClick();
        // Leaving the table destroys its host, as Android would; the join list must then come from
        // the server, not from a live screen.
        host.pause().stop().destroy();
        dashboard.findViewById(R.id.btnMyJoinTablePapplu).performClick();
        TestApp.waitFor("my joined tables", () -> shown(dashboard).contains("Join"));
        // Exactly one row, for table 7.
        assertEquals("7 | 1 | Join", shown(dashboard));

        // its row's Join reopens the table; alice leaves it and it is no longer listed
        RecyclerView rows = dashboard.findViewById(R.id.recyclerView);
        rows.getChildAt(0).findViewById(R.id.txt_action_join).performClick();
        Intent again = shadowOf(dashboard).getNextStartedActivity();
        // If the Position extra is missing it reads as -1, so the expected 0 also proves the extra
        // was set.
        assertEquals("CashPlayerBaseActivity 7 0", again.getComponent().getShortClassName().replaceAll(".*\\.", "") + " " + again.getStringExtra("Group_Id")
                + " " + again.getIntExtra("Position", -1));
        open(again).findViewById(R.id.btn_leave_table).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogNo).performClick(); // Leave
        // bob must receive player_left naming alice before the list is checked again.
        assertEquals("alice", ((JSONObject) bob.next("player_left").args[0]).getString("left_user"));
        host.pause().stop().destroy();
        // Pausing and resuming makes My Join Table fetch again; rows is the same RecyclerView, so
        // its adapter shows the new answer.
        controller.pause().resume(); // back in the dashboard, My Join Table asks again
        TestApp.waitFor("my joined tables, none", () -> rows.getAdapter().getItemCount() == 0);
    }
}
