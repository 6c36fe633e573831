/*
 * Robolectric tests of the lobby shown by NewDashboardActivity and of the table-list screens it
 * opens. They run against an ApiStandIn whose store is seeded before each test with fourteen
 * tables of cash and free point, pool, deal and papplu games. A test signs in, builds the
 * dashboard and waits for the balances, then clicks views by id; after each click it waits until
 * no progress dialog is showing. Results are read as strings: view texts and visibilities, the
 * class and extras of the last started activity, and the table ids and types kept in the static
 * Constants.number_of_table_joined. That static state is cleared both before and after each test.
 */
package com.pelnetec.mbhitech.bullrummy.Fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelnetec.mbhitech.bullrummy.CashGame.Activity.CashDealRummyGameSelectActivity;
import com.pelnetec.mbhitech.bullrummy.CashGame.Activity.CashPappluRummyGameSelectActivity;
import com.pelnetec.mbhitech.bullrummy.CashGame.Activity.CashPointRummyGameSelectActivity;
import com.pelnetec.mbhitech.bullrummy.CashGame.Activity.CashPoolRummyGameSelectActivity;
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.FreeGame.Activity.FreePappluRummyGameSelectActivity;
import com.pelnetec.mbhitech.bullrummy.FreeGame.Activity.FreePointRummyGameSelectActivity;
import com.pelnetec.mbhitech.bullrummy.FreeGame.Activity.FreePoolRummyGameSelectActivity;
import com.pelnetec.mbhitech.bullrummy.FreeGame.Activity.FreemDealRummyGameSelectActivity;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.MultiTable;
import com.pelnetec.mbhitech.bullrummy.NewDashboardActivity;
import com.pelnetec.mbhitech.bullrummy.R;
import com.pelnetec.mbhitech.bullrummy.TestApp;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class LobyFragmentTest {

    private ApiStandIn api;
    /**
     * Kept so close can take the activity through pause, stop and destroy.
     */
    private ActivityController<NewDashboardActivity> dashboard;
    /**
     * The dashboard activity itself. It stays null in a test that never calls open, such as the
     * table-rows test.
     */
    private NewDashboardActivity lobby;

    @Before
    public void tables() throws Exception {
        api = TestApp.api();
        // Constants are static, so joined tables and flags left by an earlier test would otherwise
        // carry into this one.
        clearConstants();
        api.store().put("sliders", new JSONArray()); // a slider scrolls on a timer that outlives the test: only the lobby's test has one
        // Tables 2, 7, 9 and 14 seat players by user id. Tables 9 and 14 are full at 2 of 2, and
        // every other table is empty.
        api.store().put("tables", new JSONArray()
                .put(table("1", "Cash Game", "Point Rummy", "2", "0.05", ""))
                .put(table("2", "Cash Game", "Point Rummy", "2", "0.25", "", "2"))
                .put(table("3", "Cash Game", "Point Rummy", "6", "0.10", ""))
                .put(table("4", "Free Game", "Point Rummy", "2", "1.00", ""))
                .put(table("5", "Cash Game", "Pool Rummy", "2", "10", "101 Pools"))
                .put(table("6", "Cash Game", "Pool Rummy", "2", "20", "201 Pools"))
                .put(table("12", "Cash Game", "Pool Rummy", "2", "50", "201 Pools"))
                .put(table("7", "Free Game", "Pool Rummy", "2", "10", "101 Pools", "2"))
                .put(table("8", "Cash Game", "Deal Rummy", "2", "10", ""))
                .put(table("9", "Free Game", "Deal Rummy", "2", "10", "", "2", "3"))
                .put(table("10", "Cash Game", "Papplu Rummy", "2", "10", ""))
                .put(table("11", "Free Game", "Papplu Rummy", "2", "10", ""))
                .put(table("13", "Free Game", "Deal Rummy", "2", "20", ""))
                .put(table("14", "Free Game", "Deal Rummy", "2", "20", "", "3", "4")));
    }

    @After
    public void close() {
        // Null when the test built no dashboard, and then there is nothing to tear down.
        if (lobby != null) {
            // the dashboard's and the lobby's 5-second polls run on timers that outlive the screen: signed out, they do nothing
            lobby.getSharedPreferences("RummyStoreLogin", Context.MODE_PRIVATE).edit().putBoolean("ISLOGIN", false).commit();
            dashboard.pause().stop().destroy();
        }
        clearConstants();
    }

    private static void clearConstants() {
        Constants.number_of_table_joined.clear();
        Constants.player_left = false;
        Constants.is_main_page_visible = false;
        Constants.onGameLoby = false;
    }

    /** A table of the store; players are the ids of the users seated at it. */
    private static JSONObject table(String id, String game, String type, String capacity, String value, String pool, String... players) throws Exception {
        // Only point tables carry a point value. The others store "0" and use the value as their
        // minimum entry.
        boolean point = type.equals("Point Rummy");
        // For example id "2", "Cash Game" and "Point Rummy" give "Cash Point 2".
        String name = game.split(" ")[0] + " " + type.split(" ")[0] + " " + id;
        // A point table's entry is its value times 80 with two decimals: 0.25 gives "20.00" and
        // 0.05 gives "4.00".
        return new JSONObject().put("table_id", id).put("table_name", name).put("game", game).put("game_type", type)
                .put("player_capacity", capacity).put("point_value", point ? value : "0")
                .put("min_entry", point ? String.format("%.2f", Double.parseDouble(value) * 80) : value).put("pool", pool)
                .put("table_type", "public").put("table_no", id).put("joker_type", "Joker").put("status", "active").put("table_status", "active")
                .put("creared_on", "2024-01-01 00:00:00").put("updated_on", "2024-01-01 00:00:00").put("round_id", "0")
                .put("players", new JSONArray(players));
    }

    /** Starts the dashboard signed in as the user, as the login screen does, and waits for the balances of its first user_details.php. */
    private void open(String username) throws Exception {
        TestApp.signIn(api, username);
        // setup takes the activity through create, start, resume and visible.
        dashboard = Robolectric.buildActivity(NewDashboardActivity.class).setup();
        lobby = dashboard.get();
        // The cash balance text is empty until the first user_details.php answer fills it.
        TestApp.waitFor("the lobby's balances", () -> !shown(R.id.real_cash_text).isEmpty());
        // Then waits for any loading dialog still open after the balances arrive.
        idle();
    }

    /** Clicks a view of the lobby and waits until its requests are answered (the loading dialog is gone). */
    private void click(int... ids) {
        // Each id is clicked and waited on in turn, so a list such as cashLinear, txtPool,
        // btnPoolPlayNow acts as one path through the tabs.
        for (int id : ids) {
            lobby.findViewById(id).performClick();
            idle();
        }
    }

    private static void idle() {
        TestApp.waitFor("the loading dialog to close", () -> {
            android.app.Dialog d = ShadowDialog.getLatestDialog();
            // Only a showing ProgressDialog counts as loading, so an alert left open, such as "No
            // | Yes", does not block the wait.
            return !(d instanceof android.app.ProgressDialog) || !d.isShowing();
        });
    }

    private String shown(int... ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids) {
            // Every id must be a TextView; any other view makes the cast throw ClassCastException.
            texts.add(((TextView) lobby.findViewById(id)).getText().toString());
        }
        return String.join(" ", texts);
    }

    private String visible(int... ids) {
        List<String> shown = new ArrayList<>();
        for (int id : ids) {
            // isShown is true only when the view and all its ancestors are visible, so a view in a
            // hidden panel reads false.
            shown.add(String.valueOf(lobby.findViewById(id).isShown()));
        }
        return String.join(" ", shown);
    }

    private static String joined() {
        List<String> ids = new ArrayList<>();
        // The list keeps join order, for example "2:Cash Game 7:Free Game".
        for (MultiTable t : Constants.number_of_table_joined) {
            ids.add(t.table_id + ":" + t.table_type);
        }
        return String.join(" ", ids);
    }

    /** The screen the activity started last, with the table it was handed. */
    private static String started(Activity activity) {
        // getNextStartedActivity takes the intent off the queue, so a second call with nothing
        // newly started returns "nothing".
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) {
            return "nothing";
        }
        // The class is stripped of its package. Missing string extras print "null" and a missing
        // Position prints -1. In "CashPlayerBaseActivity 2 Cash Point 2 #0 20.00  0.25 Cash", the
        // double space is an empty Pool_Amount.
        return intent.getComponent().getClassName().replaceAll(".*\\.", "") + " " + intent.getStringExtra("Group_Id") + " " + intent.getStringExtra("Table_Name")
                + " #" + intent.getIntExtra("Position", -1) + " " + intent.getStringExtra("Min_Table_Value") + " " + intent.getStringExtra("Pool_Amount")
                + " " + intent.getStringExtra("pointValue") + " " + intent.getStringExtra("gameType");
    }

    @Test
    public void showsBalancesSliderAndTheValuesOfEachTab() throws Exception {
        // Set before open so the first user_details answer carries these chips.
        api.store().getJSONArray("users").getJSONObject(0).put("real_chips", "1234.50").put("play_chips", "4321.00").put("rewardPoints", "75");
        api.store().getJSONArray("sliders").put(new JSONObject().put("id", "1").put("title", "Welcome").put("simage", "slide1.png").put("rank", "1"))
                .put(new JSONObject().put("id", "2").put("title", "Cash Cup").put("simage", "slide2.png").put("rank", "2"));
        open("alice");
        assertEquals("4321.00 1234.50 75", shown(R.id.practice_pts, R.id.real_cash_text, R.id.txtRewardPoints));

        ViewPager slider = lobby.findViewById(R.id.pager);
        assertEquals(2, slider.getAdapter().getCount());
        ImageView slide = slider.getChildAt(0).findViewById(R.id.image);
        // Each pass advances the looper's clock by 100 ms until the first slide's drawable is set.
        TestApp.waitFor("the slide's image", () -> { // Picasso batches its answers after 200 ms of the looper's clock
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return slide.getDrawable() != null;
        });

        // At first only the point panel is shown among the five.
        assertEquals("true false false false false", visible(R.id.pointLinear, R.id.poolLinear, R.id.dealLinear, R.id.pappluLinear, R.id.linearTournament));
        // Table 1, the first cash two-player point table: 0.05 and 0.05 × 80 = 4.00.
        assertEquals("0.05 4.00", shown(R.id.txtPointValue, R.id.txtMinEntry));
        click(R.id.plusRangeLinear);
        // Plus moves to table 2 at 0.25, whose entry is 0.25 × 80 = 20.00.
        assertEquals("0.25 20.00", shown(R.id.txtPointValue, R.id.txtMinEntry));
        click(R.id.btnSixPlayer);
        // Six players switches to table 3, the only six-seat table.
        assertEquals("0.10 8.00", shown(R.id.txtPointValue, R.id.txtMinEntry));
        click(R.id.btnTwoPlayer, R.id.practiceLinear);
        // Practice with two players shows table 4, the free point table at 1.00 with an entry of
        // 80.00.
        assertEquals("1.00 80.00", shown(R.id.txtPointValue, R.id.txtMinEntry));

        click(R.id.cashLinear, R.id.txtPool);
        // Table 5's value of 10 is shown, and the point panel gives way to the pool panel.
        assertEquals("10 false true", shown(R.id.txtPoolValue) + " " + visible(R.id.pointLinear, R.id.poolLinear));
        click(R.id.btn200Pool);
        // Table 6, a "201 Pools" table at 20.
        assertEquals("20", shown(R.id.txtPoolValue));

        click(R.id.tournamentLinear);
        // The tournament tab hides the cash/free switch.
        assertEquals("false true", visible(R.id.cashFreeLinear, R.id.linearTournament));
    }

    @Test
    public void playNowRefusesTooLittleBalance() throws Exception {
        open("bob");
        // bob asks to play at the default 0.05 table.
        click(R.id.btnPlayNow);
        assertEquals("You don't have sufficient balance | OK", TestApp.dialog());
        assertEquals("nothing", started(lobby));
        assertEquals("", joined());
    }

    @Test
    public void playNowOpensTheFoundTableInItsHost() throws Exception {
        open("alice");
        click(R.id.plusRangeLinear, R.id.btnPlayNow);
        // Table 2 at 0.25, which already seats user 2, opens as the first joined table at position
        // 0.
        assertEquals("CashPlayerBaseActivity 2 Cash Point 2 #0 20.00  0.25 Cash", started(lobby));
        click(R.id.practiceLinear, R.id.txtPool, R.id.btnPoolPlayNow);
        // Table 7, the free 101-pool table at 10, is joined second and gets position 1.
        assertEquals("FreePlayerBaseActivity 7 Free Pool 7 #1 10 101 Pools 0 Free", started(lobby));
        click(R.id.cashLinear, R.id.txtPoint, R.id.plusRangeLinear, R.id.btnPlayNow);
        assertEquals("CashPlayerBaseActivity 2 Cash Point 2 #0 20.00  0.25 Cash", started(lobby));
        // Table 2 reopens at position 0 and is not added to the list a second time.
        assertEquals("2:Cash Game 7:Free Game", joined());
    }

    @Test
    public void aPlayNowAnsweredAfterTheScreenTurnedIsDropped() throws Exception {
        open("alice");
        click(R.id.plusRangeLinear);
        android.app.Dialog searching;
        synchronized (api) { // the reply waits until the dashboard, turned, has made its lobby anew
            lobby.findViewById(R.id.btnPlayNow).performClick();
            searching = ShadowDialog.getLatestDialog();
            lobby.recreate();
        }
        TestApp.waitFor("the search's reply", () -> !searching.isShowing());
        assertEquals("nothing", started(lobby));
        assertEquals("", joined());
    }

    @Test
    public void playNowSearchesTheValueShownAfterASwitchOfModeAndPlusStopsAtTheLast() throws Exception {
        // All four tables seat user 2, so play now finds them without asking for confirmation.
        api.store().put("tables", new JSONArray() // as many values in each mode: the bar stands at 0 with the same max
                .put(table("1", "Cash Game", "Point Rummy", "2", "0.50", "", "2")).put(table("2", "Cash Game", "Point Rummy", "2", "1.00", "", "2"))
                .put(table("3", "Free Game", "Point Rummy", "2", "0.05", "", "2")).put(table("4", "Free Game", "Point Rummy", "2", "0.10", "", "2")));
        open("alice");
        // The cash tab first shows table 1 at 0.50, with an entry of 0.50 × 80 = 40.00.
        assertEquals("0.50 40.00", shown(R.id.txtPointValue, R.id.txtMinEntry));
        click(R.id.practiceLinear);
        // After the switch the shown value is the first free one, 0.05, and play now searches that
        // value and starts table 3.
        assertEquals("0.05 4.00", shown(R.id.txtPointValue, R.id.txtMinEntry));
        click(R.id.btnPlayNow);
        assertEquals("FreePlayerBaseActivity 3 Free Point 3 #0 4.00  0.05 Free", started(lobby));
        // With two free values, plus goes from 0.05 to 0.10, plus again stays at 0.10, and minus
        // returns to 0.05.
        click(R.id.plusRangeLinear, R.id.plusRangeLinear, R.id.minusRangeLinear);
        assertEquals("0.05 4.00", shown(R.id.txtPointValue, R.id.txtMinEntry));
    }

    @Test
    public void playNowAsksBeforeOpeningATableNobodySitsAt() throws Exception {
        open("alice");
        // Cash deal table 8 seats nobody, so a confirmation asks before it is opened.
        click(R.id.txtDeal, R.id.btnDealPlayNow);
        assertEquals("No | Yes", TestApp.dialog());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYesJoinTable).performClick();
        assertEquals("CashPlayerBaseActivity 8 Cash Deal 8 #0 10  0 Cash", started(lobby));

        // Free papplu table 11 is empty too; answering No starts nothing, and only table 8 stays
        // joined.
        click(R.id.practiceLinear, R.id.txtPapplu, R.id.btnPappluPlayNow);
        assertEquals("No | Yes", TestApp.dialog());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnNotJoinTable).performClick();
        assertEquals("nothing", started(lobby));
        assertEquals("8:Cash Game", joined());
    }

    @Test
    public void playNowWithoutAFreeSeatFindsNoTable() throws Exception {
        open("alice");
        click(R.id.practiceLinear, R.id.txtDeal);
        // Free deal table 9 at 10 is full at 2 of 2. The toast count is taken first so the test
        // can check that exactly one new toast is shown.
        int toasts = ShadowToast.shownToastCount();
        click(R.id.btnDealPlayNow);
        assertEquals((toasts + 1) + " Table not found please select different value", ShadowToast.shownToastCount() + " " + ShadowToast.getTextOfLatestToast());
        assertEquals("nothing", started(lobby));
        assertEquals("", joined());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void showTableListsEachKindsTablesAndJoinsOneInItsHost() throws Exception {
        open("alice");
        // Each row holds the mode tab, the game tab, the show-table button, the list screen
        // expected, the table to join and the summary of the host it starts. Positions #0 to #7
        // follow join order, and gameType is "null" because the list screens do not set it.
        Object[][] kinds = {
                {R.id.cashLinear, R.id.txtPoint, R.id.btnShowTable, CashPointRummyGameSelectActivity.class, "Cash Point 3", "CashPlayerBaseActivity 3 Cash Point 3 #0 8.00  0.10 null"},
                {R.id.cashLinear, R.id.txtPool, R.id.btnPoolShowTable, CashPoolRummyGameSelectActivity.class, "Cash Pool 6", "CashPlayerBaseActivity 6 Cash Pool 6 #1 20 201 Pools 0 null"},
                {R.id.cashLinear, R.id.txtDeal, R.id.btnDealShowTable, CashDealRummyGameSelectActivity.class, "Cash Deal 8", "CashPlayerBaseActivity 8 Cash Deal 8 #2 10  0 null"},
                {R.id.cashLinear, R.id.txtPapplu, R.id.btnPappluShowTable, CashPappluRummyGameSelectActivity.class, "Cash Papplu 10", "CashPlayerBaseActivity 10 Cash Papplu 10 #3 10  0 null"},
                {R.id.practiceLinear, R.id.txtPoint, R.id.btnShowTable, FreePointRummyGameSelectActivity.class, "Free Point 4", "FreePlayerBaseActivity 4 Free Point 4 #4 80.00  1.00 null"},
                {R.id.practiceLinear, R.id.txtPool, R.id.btnPoolShowTable, FreePoolRummyGameSelectActivity.class, "Free Pool 7", "FreePlayerBaseActivity 7 Free Pool 7 #5 10 101 Pools 0 null"},
                {R.id.practiceLinear, R.id.txtDeal, R.id.btnDealShowTable, FreemDealRummyGameSelectActivity.class, "Free Deal 13", "FreePlayerBaseActivity 13 Free Deal 13 #6 20  0 null"},
                {R.id.practiceLinear, R.id.txtPapplu, R.id.btnPappluShowTable, FreePappluRummyGameSelectActivity.class, "Free Papplu 11", "FreePlayerBaseActivity 11 Free Papplu 11 #7 10  0 null"},
        };
        for (Object[] kind : kinds) {
            click((int) kind[0], (int) kind[1], (int) kind[2]);
            Intent list = shadowOf(lobby).getNextStartedActivity();
            assertEquals(((Class<?>) kind[3]).getName(), list.getComponent().getClassName());
            // The list screen is built from the intent the lobby queued, so it receives the same
            // extras.
            Activity tables = Robolectric.buildActivity((Class<? extends Activity>) kind[3], list).setup().get();
            TestApp.waitForText(tables, (String) kind[4]);
            if (kind[3] == CashPointRummyGameSelectActivity.class) {
                ((Spinner) tables.findViewById(R.id.spinner_cash_point_rummy_players)).setSelection(2, false);
                TestApp.waitFor("the six-player tables", () -> !TestApp.screen(tables).contains("Cash Point 1"));
                assertEquals("GAME TYPE | 6 | MIN ENTRY | MAX ENTRY | Table Name | Game Type | Point Value | Min Entry | Player Capacity | Status"
                        + " | Cash Point 3 | Point Rummy | 0.10 | 8.00 | 0/6 | active | Join", TestApp.screen(tables));
            }
            RecyclerView rows = tables.findViewById(R.id.recyclerView);
            // The loop starts at child 1, so the first child is never matched. Only rows that are
            // laid out as children are checked.
            for (int i = 1; i < rows.getChildCount(); i++) {
                if (((TextView) rows.getChildAt(i).findViewById(R.id.txt_table_name)).getText().toString().equals(kind[4])) {
                    rows.getChildAt(i).findViewById(R.id.btn_join).performClick();
                }
            }
            assertEquals(kind[5], started(tables));
        }
        // Joined in the order the rows were visited, cash before free.
        assertEquals("3:Cash Game 6:Cash Game 8:Cash Game 10:Cash Game 4:Free Game 7:Free Game 13:Free Game 11:Free Game", joined());
    }

    @Test
    public void playNowNeedsMoreThanTheEntryInTheTabsChips() throws Exception {
        // signIn returns the user's store record. Cash is set to 20.00 and practice to 10.00
        // before the lobby loads.
        TestApp.signIn(api, "alice").put("real_chips", "20.00").put("play_chips", "10.00");
        open("alice");
        click(R.id.plusRangeLinear, R.id.btnPlayNow);
        // The 0.25 table's entry is 20.00, which equals the cash balance and is still refused.
        assertEquals("0.25 You don't have sufficient balance | OK", shown(R.id.txtPointValue) + " " + TestApp.dialog());
        click(R.id.txtPool, R.id.btnPoolPlayNow);
        // The cash pool entry of 10 is below 20.00, so the check passes. Table 5 is empty, so the
        // confirmation appears.
        assertEquals("10 No | Yes", shown(R.id.txtPoolValue) + " " + TestApp.dialog());
        // Dismissed rather than answered, so no table is started.
        ShadowDialog.getLatestDialog().dismiss();
        click(R.id.practiceLinear, R.id.btnPoolPlayNow);
        // The practice balance of 10.00 equals the free pool entry of 10 and is refused.
        assertEquals("10 You don't have sufficient balance | OK", shown(R.id.txtPoolValue) + " " + TestApp.dialog());
    }

    @Test
    public void tableRowsOfferJoinTakeSeatOrNothingWhenFull() throws Exception {
        TestApp.signIn(api, "bob");
        // Built directly, with no intent from the lobby, while bob is signed in.
        Activity tables = Robolectric.buildActivity(FreemDealRummyGameSelectActivity.class).setup().get();
        TestApp.waitForText(tables, "Free Deal 14");
        // The greedy pattern drops every heading text up to the last " Status | ". Full tables 9
        // (users 2 and 3) and 14 (users 3 and 4) differ: 9 offers Take Seat and 14 shows no
        // button.
        assertEquals("Free Deal 9 | Deal Rummy | 10 | 2/2 | active | Take Seat | Free Deal 13 | Deal Rummy | 20 | 0/2 | active | Join"
                + " | Free Deal 14 | Deal Rummy | 20 | 2/2 | active", TestApp.screen(tables).replaceAll(".* Status \\| ", ""));
    }
}
