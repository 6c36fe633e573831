/*
 * Tests the lobby's tournament tab: the cash and free filters, joining and withdrawing, the
 * balance rule for paid tournaments, and the state each row shows from its times and seats.
 * times() writes registration and start times relative to the current clock. rows() condenses each
 * visible row, and click() presses a row button and accepts any showing confirmation. Each test
 * opens alice's dashboard over the api's stored tournaments and switches to the tab. It then
 * checks through see(), which polls until the rows match and falls back to assertEquals, so a
 * timeout shows expected and actual rows.
 */
package com.pelnetec.mbhitech.bullrummy.Fragments;

import static com.pelnetec.mbhitech.bullrummy.Fragments.MyGameFragmentTest.dashboard;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnetec.mbhitech.bullrummy.NewDashboardActivity;
import com.pelnetec.mbhitech.bullrummy.R;
import com.pelnetec.mbhitech.bullrummy.TestApp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import standin.ApiStandIn;

/** The lobby's tournament tab (TournamentListAdapter), on a screen tall enough for all its rows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class LobyTournamentsTest {

    /** Sets a tournament's registration start and end and its start to these minutes from now. */
    public static JSONObject times(JSONObject t, int regStart, int regEnd, int start) throws JSONException {
        String[] fields = {"reg_start", "reg_end", "start"};
        int[] minutes = {regStart, regEnd, start};
        for (int i = 0; i < 3; i++) {
            // Multiplying by 60000L keeps the minute offset in long arithmetic, e.g. 60 minutes is
            // 3600000 ms.
            Date at = new Date(System.currentTimeMillis() + minutes[i] * 60000L);
            // Each instant is split into a _date field (yyyy-MM-dd) and a _time field (HH:mm:ss)
            // in the default time zone, e.g. reg_end_date and reg_end_time.
            t.put(fields[i] + "_date", new SimpleDateFormat("yyyy-MM-dd").format(at)).put(fields[i] + "_time", new SimpleDateFormat("HH:mm:ss").format(at));
        }
        return t;
    }

    /** Each row's title, players and the button it shows ("-" for none). */
    public static String rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = TestApp.texts(list.getChildAt(i));
            // Texts 0 and 3 are taken as title and players; a row with no fifth text has no button
            // and is shown as -.
            rows.add(texts.get(0) + " " + texts.get(3) + " " + (texts.size() > 4 ? texts.get(4) : "-"));
        }
        return String.join(", ", rows);
    }

    /** Clicks a button of a row; a confirmation dialog, if one comes, is answered yes. */
    public static void click(RecyclerView list, int row, int button) {
        list.getChildAt(row).findViewById(button).performClick();
        // Only a showing dialog is answered, so a button that acts without asking works through
        // the same call.
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogYes).performClick();
        }
    }

    private ApiStandIn api;
    private RecyclerView list;

    @Before
    public void start() {
        api = TestApp.api();
    }

    @After
    public void endPolling() {
        MyGameFragmentTest.stopPolling();
    }

    private void openTab() throws Exception {
        NewDashboardActivity dashboard = dashboard(api, "alice");
        dashboard.findViewById(R.id.tournamentLinear).performClick();
        // The rows fill only after the tournament request answers, which is why every check goes
        // through see().
        list = dashboard.findViewById(R.id.tournamentRecyclerView);
    }

    private void see(String expected) {
        try {
            // waitFor throws AssertionError when time runs out; assertEquals then reports the
            // expected rows against the actual ones.
            TestApp.waitFor(expected, () -> rows(list).equals(expected));
        } catch (AssertionError e) {
            assertEquals(expected, rows(list));
        }
    }

    @Test
    public void filtersCashAndFreeAndJoinsAndWithdraws() throws Exception {
        openTab();
        // Both stored tournaments start with Join: the free roll has one of ten seats taken, the
        // Cash Cup none of two.
        see("Sunday Free Roll 1/10 Join, Cash Cup 0/2 Join");
        list.getRootView().findViewById(R.id.txtCash).performClick();
        see("Cash Cup 0/2 Join");
        list.getRootView().findViewById(R.id.txtFree).performClick();
        see("Sunday Free Roll 1/10 Join");

        assertEquals("Rummy Sahara | Do you want to join this tournament ? | No | Yes", joinDialog());
        // Accepting the join makes alice the second player, so the free roll's button turns to
        // Withdraw.
        see("Sunday Free Roll 2/10 Withdraw");
        assertEquals("bob alice", players(0));
        // Withdrawing through click() removes alice from the store's player list, leaving bob.
        click(list, 0, R.id.btnWithdraw);
        see("Sunday Free Roll 1/10 Join");
        assertEquals("bob", players(0));
    }

    private String joinDialog() {
        // The first row is always used; in the free filter and in the unfiltered list alike, that
        // row is the free roll.
        list.getChildAt(0).findViewById(R.id.btnJoin).performClick();
        String message = TestApp.dialog();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogYes).performClick();
        return message;
    }

    private String players(int tournament) throws JSONException {
        JSONArray players = api.store().getJSONArray("tournaments").getJSONObject(tournament).getJSONArray("players");
        List<String> names = new ArrayList<>();
        for (int i = 0; i < players.length(); i++) {
            names.add(players.getJSONObject(i).getString("playername"));
        }
        return String.join(" ", names);
    }

    @Test
    public void joinNeedsMoreCashThanTheEntryFeeButNotForAFreeTournament() throws Exception {
        // With 100.00 cash, joining the Cash Cup on row 1 is refused by a toast, with no dialog
        // and no stored player, while the free roll on row 0 still joins.
        api.store().getJSONArray("users").getJSONObject(0).put("real_chips", "100.00");
        openTab();
        see("Sunday Free Roll 1/10 Join, Cash Cup 0/2 Join");
        list.getChildAt(1).findViewById(R.id.btnJoin).performClick();
        assertEquals("You don't have sufficient balance", ShadowToast.getTextOfLatestToast());
        assertEquals("", TestApp.dialog());
        assertEquals("", players(1));
        assertEquals("Rummy Sahara | Do you want to join this tournament ? | No | Yes", joinDialog());
        see("Sunday Free Roll 2/10 Withdraw, Cash Cup 0/2 Join");
    }

    @Test
    public void eachRowShowsItsStateByTheTimeAndMySeat() throws Exception {
        JSONArray tournaments = new JSONArray();
        JSONObject bob = api.store().getJSONArray("tournaments").getJSONObject(0).getJSONArray("players").getJSONObject(0);
        // alice's seat is a copy of bob's player entry with her user id and name, so the two
        // differ only in who they are.
        JSONObject alice = new JSONObject(bob.toString()).put("user_id", "1").put("playername", "alice");
        Object[][] rows = {
                // title, registration start / end and start in minutes from now, seated, seats, status
                {"Open", -60, 60, 120, null, "10", "active"},
                {"Taken", -60, 60, 120, bob, "1", "active"},
                {"Mine", -60, 60, 120, alice, "10", "active"},
                {"Waiting", -120, -60, 60, alice, "10", "active"},
                {"Closed", -120, -60, 60, bob, "10", "active"},
                {"Playing", -180, -120, -60, alice, "10", "active"},
                {"Played", -180, -120, -60, alice, "10", "end"},
                {"Missed", -180, -120, -60, bob, "10", "active"},
        };
        for (Object[] r : rows) {
            // Each row copies the first stored tournament and overrides its id, title, seat count,
            // status and players before times() sets its clock fields.
            JSONObject t = new JSONObject(api.store().getJSONArray("tournaments").getJSONObject(0).toString());
            t.put("tournament_id", r[0]).put("title", r[0]).put("no_of_player", r[5]).put("status", r[6])
                    .put("tournament_end_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()))
                    .put("players", r[4] == null ? new JSONArray() : new JSONArray().put(r[4]));
            tournaments.put(times(t, (int) r[1], (int) r[2], (int) r[3]));
        }
        // The first row's start fields are overwritten after times(), so its shown date is checked
        // against fixed values rather than ones that move with the clock.
        tournaments.getJSONObject(0).put("start_date", "2030-02-01").put("start_time", "12:30:00");
        api.store().put("tournaments", tournaments);

        openTab();
        // While registration is open a row shows Join, Full once its one seat is taken, or
        // Withdraw when alice holds a seat. After registration closes, alice's seat shows Take
        // Seat and bob's shows nothing. After the start, alice gets Take Seat while the status is
        // active and Completed once it is end, and bob's row shows Completed.
        see("Open 0/10 Join, Taken 1/1 Full, Mine 1/10 Withdraw, Waiting 1/10 Take Seat, Closed 1/10 -, "
                + "Playing 1/10 Take Seat, Played 1/10 Completed, Missed 1/10 Completed");
        assertEquals("12:30 PM, 01 February", TestApp.texts(list.getChildAt(0)).get(1));
        // Waiting and Playing both read Take Seat, but Waiting shows the disabled button and
        // Playing the enabled one.
        assertEquals(View.VISIBLE, list.getChildAt(3).findViewById(R.id.btnTakeSeatDisable).getVisibility()); // Waiting
        assertEquals(View.VISIBLE, list.getChildAt(5).findViewById(R.id.btnTakeSeat).getVisibility()); // Playing
    }
}
