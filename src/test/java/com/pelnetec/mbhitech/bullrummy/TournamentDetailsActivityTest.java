/*
 * Drives TournamentDetailsActivity, signed in as alice, against the tournaments in the ApiStandIn
 * store. The first test checks the rendered details, then joins and withdraws through the
 * confirmation dialog, checking the store's players list after each step. The second test follows
 * Take Seat through PlayTournamentActivity to the CashPlayerBaseActivity host it starts.
 * TableHostsTest.clearTables runs both before and after each test, so the table state ids()
 * reports starts and ends the same way.
 */
package com.pelnetec.mbhitech.bullrummy;

import static com.pelnetec.mbhitech.bullrummy.Fragments.LobyTournamentsTest.times;
import static com.pelnetec.mbhitech.bullrummy.TableHostsTest.clearTables;
import static com.pelnetec.mbhitech.bullrummy.TableHostsTest.ids;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pelnetec.mbhitech.bullrummy.CashGame.Activity.CashPlayerBaseActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class TournamentDetailsActivityTest {

    private ApiStandIn api;

    @Before
    public void signIn() throws Exception {
        // TestApp.api() refills the store and empties Constants.number_of_table_joined. signIn
        // then writes alice's login preferences, which the screen reads.
        api = TestApp.api();
        TestApp.signIn(api, "alice");
        clearTables();
    }

    @After
    public void leaveTables() {
        clearTables();
    }

    /**
     * setup() runs create, start and resume; the answers from the API arrive later on the main
     * looper, which is why the tests wait for text.
     */
    private TournamentDetailsActivity open(String tournamentId) {
        // as a row of the tournament lists opens it
        return Robolectric.buildActivity(TournamentDetailsActivity.class, new Intent().putExtra("tournamentId", tournamentId)).setup().get();
    }

    /**
     * Precondition: the button must open a confirmation dialog; the startsWith check fails
     * otherwise, before "yes" is pressed on the latest dialog.
     */
    private void answerYes(TournamentDetailsActivity details, int button) {
        details.findViewById(button).performClick();
        assertTrue(TestApp.dialog().startsWith("Rummy Sahara | Do you want to"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogYes).performClick();
    }

    @Test
    public void showsPrizesAndPlayersAndJoinsAndWithdraws() throws Exception {
        TournamentDetailsActivity details = open("1");
        // Both the player row and the Join button depend on the API's answer, so the test waits
        // for them before reading the whole screen at once.
        TestApp.waitForText(details, "bob");
        TestApp.waitForText(details, "Join");
        // The texts follow layout order, joined by " | ". "1/10" is the registered count before
        // alice joins; bob is the only listed player.
        assertEquals("Sunday Free Roll | 06:00 PM, 06 January | Free | 1/10 | ₹ 1000 | 05:00 PM, 06 January | Join | 1 | 1 | 600 | 2 | 1 | 400 | 1 | bob",
                TestApp.screen(details));

        answerYes(details, R.id.btnJoin);
        TestApp.waitForText(details, "Withdraw");
        // Joining adds alice, so the count moves from 1/10 to 2/10.
        assertEquals("2/10", ((android.widget.TextView) details.findViewById(R.id.registeredPlayer)).getText().toString());
        // alice is appended after bob in the store, at index 1 of the first tournament's players.
        JSONObject alice = api.store().getJSONArray("tournaments").getJSONObject(0).getJSONArray("players").getJSONObject(1);
        assertEquals("alice", alice.getString("playername"));

        answerYes(details, R.id.btnWithdraw);
        TestApp.waitForText(details, "Join");
        // Withdrawing removes her row, leaving bob alone.
        assertEquals(1, api.store().getJSONArray("tournaments").getJSONObject(0).getJSONArray("players").length());
    }

    @Test
    public void takeSeatOpensTheTournamentTableInItsHost() throws Exception {
        // Tournament index 1 is the one opened as "2"; its times are shifted by
        // LobyTournamentsTest.times so the screen offers Take Seat, as the wait below needs.
        // Registering alice with a blank position and score makes her a seated entrant.
        JSONObject cup = times(api.store().getJSONArray("tournaments").getJSONObject(1), -180, -120, -10);
        cup.getJSONArray("players").put(new JSONObject().put("user_id", "1").put("playername", "alice").put("position", "").put("score", "")
                .put("entry_date", "2024-06-02 10:00:00").put("taken_date", ""));
        TournamentDetailsActivity details = open("2");
        TestApp.waitForText(details, "Take Seat");

        details.findViewById(R.id.btnTakeSeat).performClick();
        Intent seat = shadowOf(details).getNextStartedActivity();
        assertEquals(PlayTournamentActivity.class.getName(), seat.getComponent().getClassName());
        PlayTournamentActivity play = Robolectric.buildActivity(PlayTournamentActivity.class, seat).setup().get();
        // PlayTournamentActivity starts the host only after its own request is answered, so the
        // test polls the looper until an activity is queued.
        TestApp.waitFor("the tournament's table", () -> shadowOf(play).peekNextStartedActivity() != null);

        Intent host = shadowOf(play).getNextStartedActivity();
        // The host's extras are read and joined into one string: group 7, position 0, table "Cash
        // Cup", point value 0.10, game type Cash.
        assertEquals(CashPlayerBaseActivity.class.getName() + " 7 0 Cash Cup 0.10 Cash",
                host.getComponent().getClassName() + " " + host.getStringExtra("Group_Id") + " " + host.getIntExtra("Position", -1) + " "
                        + host.getStringExtra("Table_Name") + " " + host.getStringExtra("pointValue") + " " + host.getStringExtra("gameType"));
        assertEquals("7", ids());
        // PlayTournamentActivity finishes itself once it has handed over to the host.
        assertTrue(play.isFinishing());
    }
}
