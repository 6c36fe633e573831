package com.pelnetec.mbhitech.bullrummy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelnetec.mbhitech.bullrummy.CashGame.Activity.CashPlayerBaseActivity;
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.FreeGame.Activity.FreePlayerBaseActivity;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.MultiTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The table hosts FreePlayerBaseActivity and CashPlayerBaseActivity (their game fragments find no game server here). */
@RunWith(RobolectricTestRunner.class)
public class TableHostsTest {

    /** Clears the joined tables and the flags that the lobby and the game screens share (Constants is static). */
    public static void clearTables() {
        // Constants is static, so these survive between tests unless cleared here.
        Constants.number_of_table_joined.clear();
        Constants.player_left = false;
        Constants.onGameLoby = false;
        Constants.is_main_page_visible = false;
    }

    /** The ids of the joined tables. */
    public static String ids() {
        StringBuilder ids = new StringBuilder();
        for (MultiTable t : Constants.number_of_table_joined) {
            // Space-separated with no leading space: tables 1 to 4 give "1 2 3 4".
            ids.append(ids.length() == 0 ? "" : " ").append(t.table_id);
        }
        return ids.toString();
    }

    @Before
    public void signIn() throws Exception {
        TestApp.signIn(TestApp.api(), "alice");
        // Cleared before each test as well as after, since Constants persists between tests.
        clearTables();
    }

    @After
    public void leaveTables() {
        clearTables();
    }

    /** Joins a table as the lobby keeps it. */
    private static void join(String id, String game, String players, String gameType) {
        MultiTable t = new MultiTable();
        t.table_id = id;
        t.table_type = game;
        t.table_capacity = players;
        t.game_type = gameType;
        t.table_name = gameType + " " + players + "P";
        t.table_min_entry = "10";
        t.poolamount = "";
        t.pointvalue = "0";
        Constants.number_of_table_joined.add(t);
    }

    /** Opens a host as the lobby does, at the tab of a joined table. */
    private static AppCompatActivity open(Class<? extends AppCompatActivity> host, int position) {
        // position must index a joined table; the host gets it as Position and the table's id as
        // Group_Id.
        MultiTable table = Constants.number_of_table_joined.get(position);
        return Robolectric.buildActivity(host, new Intent().putExtra("Group_Id", table.table_id).putExtra("Position", position)
                .putExtra("Pool_Amount", table.poolamount)).setup().get();
    }

    /**
     * Joins four tables of the game (2, 2, 6, 6 players), opens the host at the last and gives its tabs: their count, the game
     * fragment class the host's pager gives each and the Group_Id of the one shown; then back, "No", and back, "Yes".
     */
    private static String tabsThenBack(Class<? extends AppCompatActivity> hostClass, String game, String... gameTypes) {
        clearTables();
        // Tables 1 and 2 have two seats, 3 and 4 six; gameTypes needs four entries, taken in
        // order.
        for (int i = 0; i < 4; i++) {
            join(String.valueOf(i + 1), game, i < 2 ? "2" : "6", gameTypes[i]);
        }
        // Opened at index 3, so the tab shown should be table 4.
        AppCompatActivity host = open(hostClass, 3);
        ViewPager pager = host.findViewById(R.id.simpleViewPager);
        List<String> classes = new ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            classes.add(((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getClass().getSimpleName());
        }
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>"; this
        // finds the fragment actually shown, not a fresh one from getItem.
        Fragment shown = host.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.simpleViewPager + ":" + pager.getCurrentItem());
        String tabs = ((TabLayout) host.findViewById(R.id.simpleTabLayout)).getTabCount() + " " + classes + " showing " + shown.getArguments().getString("Group_Id");

        host.onBackPressed();
        assertEquals("Rummy Sahara | Are you sure you want to exit? | No | Yes", TestApp.dialog());
        // No keeps all four tables joined.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogNo).performClick();
        assertEquals("1 2 3 4", ids());
        host.onBackPressed();
        // Yes finishes the host and leaves only the table shown, as the returned ids check.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogYes).performClick();
        assertTrue(host.isFinishing());
        return tabs + ", left " + ids();
    }

    /** Joins a table, opens the host and taps "add game": the result the lobby gets, and the tables kept. */
    private static String addGame(Class<? extends AppCompatActivity> hostClass, String game) {
        clearTables();
        join("1", game, "2", "Pool Rummy");
        AppCompatActivity host = open(hostClass, 0);
        host.findViewById(R.id.img_add_game).performClick();
        assertTrue(host.isFinishing());
        // The result code and GAME_TYPE extra the lobby reads, then the ids still joined.
        return shadowOf(host).getResultCode() + " " + shadowOf(host).getResultIntent().getStringExtra("GAME_TYPE") + ", kept " + ids();
    }

    @Test
    public void showsATabPerJoinedTableWithItsGameAndBackLeavesTheTableShown() {
        // Any game type but Papplu gets the Point fragment of its seat count, Pool and Deal Rummy
        // included.
        assertEquals("4 [FreePointTwoPlayerGameFragment, FreePappluTwoPlayerGameFragment, FreePointSixPlayerGameFragment, FreePappluSixPlayerGameFragment] showing 4, left 1 2 3",
                tabsThenBack(FreePlayerBaseActivity.class, "Free Game", "Point Rummy", "Papplu Rummy", "Pool Rummy", "Papplu Rummy"));
        assertEquals("4 [CashPointTwoPlayerGameFragment, CashPappluTwoPlayerGameFragment, CashPointSixPlayerGameFragment, CashPappluSixPlayerGameFragment] showing 4, left 1 2 3",
                tabsThenBack(CashPlayerBaseActivity.class, "Cash Game", "Deal Rummy", "Papplu Rummy", "Point Rummy", "Papplu Rummy"));
    }

    @Test
    public void addGameGoesBackToTheLobbyKeepingTheTables() {
        // the dashboard opens the practice table list for result 1 and the cash one for 2, as the game screens' own "add game" give
        assertEquals("1 Free Game, kept 1", addGame(FreePlayerBaseActivity.class, "Free Game"));
        assertEquals("2 Cash Game, kept 1", addGame(CashPlayerBaseActivity.class, "Cash Game"));
    }
}
