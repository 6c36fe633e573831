/*
 * Runs the free and cash TwoPlayerGameActivity screens against GameStandIn on a fixed port, with
 * bob as a SecondPlayer sending and awaiting socket events. play() scripts one whole round: bob
 * seated, alice's buy-in, two turns, finish, declare, and the result popup. Each table test then
 * ends by leaving through the confirm dialog. The switching test instead fills
 * Constants.number_of_table_joined by hand so the multi-table strip has two entries. Because the
 * tests share that static list, setUp clears it and tests add to it only after sign-in.
 */
package com.pelnetec.mbhitech.bullrummy;

import static com.pelnetec.mbhitech.bullrummy.GameScreen.await;
import static com.pelnetec.mbhitech.bullrummy.GameScreen.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.MultiTable;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.ApiStandIn;
import standin.GameStandIn;

/** The two legacy game activities, FreeGame.Activity.TwoPlayerGameActivity and CashGame.Activity.TwoPlayerGameActivity, started by their Intent. */
@RunWith(RobolectricTestRunner.class)
public class TwoPlayerGameActivitiesTest {

    /**
     * These three stay null until a test starts them, so tearDown undoes only what was begun; a
     * test failing early still cleans up.
     */
    private GameStandIn game;
    private SecondPlayer bob;
    private Activity screen;

    @Before
    public void setUp() throws Exception {
        ApiStandIn api = TestApp.api();
        // The chips are set before signIn so the stored login carries these whole-number amounts.
        api.store().getJSONArray("users").getJSONObject(0).put("play_chips", "5000").put("real_chips", "1500"); // these screens read whole chips
        TestApp.signIn(api, "alice");
        Constants.number_of_table_joined.clear();
    }

    @After
    public void tearDown() throws Exception {
        if (screen != null) GameScreen.close(screen);
        if (bob != null) bob.leave();
        if (game != null) game.stop();
    }

    @Test
    public void playsAGameAtTheFreeTable() throws Exception {
        // Free table on port 3006, group 4. Amounts show without decimals here, unlike the cash
        // table.
        int round = play(com.pelnetec.mbhitech.bullrummy.FreeGame.Activity.TwoPlayerGameActivity.class, 3006, "4", "alice 100 bob 40");

        // alice may leave once the next round's countdown runs
        bob.next("game_finished");
        // bob rejoins for the next round with the round number play() returned, and the screen
        // answers by starting the countdown that allows leaving.
        bob.emit("user1_join_group", "bob", 1, "4", round, 0, 40.0, "female", "mobile", "android", "2", true);
        await("the next countdown", () -> TestApp.screen(screen).contains("Game will start within"));
        leave();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void playsAGameAtTheCashTable() throws Exception {
        // Registering group 3 as joined lets the final check prove that leaving removed it again.
        table("3", "Cash Game");
        play(com.pelnetec.mbhitech.bullrummy.CashGame.Activity.TwoPlayerGameActivity.class, 3000, "3", "alice 100.0 bob 40.0");
        // The result popup shows alice, the winner, with a score of 0.
        assertEquals("0", text(result(), R.id.login_user_game_score));

        // once the round is over alice leaves: the table is no longer joined
        bob.next("game_finished");
        // The hand empties once game_finished is handled; leaving before that would not reach the
        // end-of-round path.
        TestApp.waitFor("the table cleared", () -> hand().getChildCount() == 0);
        leave();
        assertTrue(screen.isFinishing());
        assertTrue(Constants.number_of_table_joined.isEmpty());
    }

    @Test
    public void switchesFromTheCashTableToAJoinedFreeTable() {
        table("3", "Cash Game");
        table("4", "Free Game");
        open(com.pelnetec.mbhitech.bullrummy.CashGame.Activity.TwoPlayerGameActivity.class, "3");
        // The strip holds one entry per joined table, here in insertion order. Child 1 is the free
        // table, group 4, and tapping its first child switches to it.
        ViewGroup strip = view(R.id.multi_table_container);
        ((ViewGroup) strip.getChildAt(1)).getChildAt(0).performClick();
        Intent free = shadowOf(screen).getNextStartedActivity();
        assertEquals(com.pelnetec.mbhitech.bullrummy.FreeGame.Activity.TwoPlayerGameActivity.class.getName(), free.getComponent().getClassName());
        // The Intent carries that table's id and its table_min_entry of "10".
        assertEquals("4 10", free.getStringExtra("Group_Id") + " " + free.getStringExtra("Min_Table_Value"));
        assertTrue(screen.isFinishing());
    }

    /**
     * bob seated, the screen opened on the game stand-in at its fixed port; alice takes the seat below with the dialog's amount, plays a
     * turn (a closed-pile card picked and a card discarded), then picks, finishes and declares before bob: she has the winner's mark.
     */
    private int play(Class<? extends Activity> activity, int port, String group, String seats) throws Exception {
        // bob.next later reads only the event names listed when bob is created.
        game = GameStandIn.start(port);
        bob = new SecondPlayer(port, "turn", "open_close_click_count", "open_card", "declared", "game_finished", "player_left");
        GameScreen.seat(bob, "bob", group, "");
        open(activity, group);
        await("bob on his seat", () -> text(R.id.txt_username2).equals("bob"));
        view(R.id.btn_sit_here_below).performClick();
        // Sit Here Below opens the buy-in dialog; OK accepts the amount it offers.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        await("the dealt hand", () -> hand().getChildCount() == 13);
        // The round number comes from the first argument of bob's first "turn" event; later emits
        // reuse it.
        int round = ((JSONObject) bob.next("turn").args[0]).getInt("round_no");
        assertEquals(seats, text(R.id.txt_username1) + " " + text(R.id.txt_amount1) + " " + text(R.id.txt_username2) + " " + text(R.id.txt_amount2));

        // Turn 0 picks from the closed pile (13 to 14 cards), selects card 3, discards it back to
        // 13, and waits for bob's turn. Turn 1 picks and selects again, then breaks with 14 cards,
        // so Finish acts on the selected card.
        for (int turn = 0; turn < 2; turn++) {
            GameScreen.play(bob, "bob", group, round);
            TestApp.waitFor("alice's turn", () -> view(R.id.user1_timer_layout).isShown());
            view(R.id.img_flip_card).performClick();
            TestApp.waitFor("14 cards", () -> hand().getChildCount() == 14);
            GameScreen.touch(hand().getChildAt(3));
            if (turn == 1) break;
            view(R.id.btn_discard).performClick();
            bob.next("open_card");
            TestApp.waitFor("bob's turn", () -> hand().getChildCount() == 13 && view(R.id.user2_timer_layout).isShown());
        }
        view(R.id.btn_finish).performClick();
        TestApp.waitForText(screen, "Group your cards and declare.");
        view(R.id.btn_declare).performClick();
        bob.next("declared");
        // bob declares as well, for the same group and round, which lets the result be computed.
        bob.emit("declare_game", new JSONObject().put("user", "bob").put("group", group).put("round_id", round));
        TestApp.waitFor("the result", () -> popup().contains("bob"));
        assertEquals("alice bob", text(result(), R.id.login_user_name) + " " + text(result(), R.id.opponent_user_name));
        // GameScreen.face reads the status image, which must show the winner's mark for alice.
        assertEquals("winner_rummy", GameScreen.face(result().findViewById(R.id.login_user_show_status)));
        return round;
    }

    private void open(Class<? extends Activity> activity, String group) {
        // These extras match those a lobby would pass: the minimum table value and the group to
        // join.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), activity).putExtra("Min_Table_Value", "10").putExtra("Group_Id", group);
        screen = Robolectric.buildActivity(activity, intent).setup().get();
    }

    private void leave() throws Exception {
        view(R.id.btn_leave_table).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("alice", ((JSONObject) bob.next("player_left").args[0]).getString("left_user"));
    }

    /**
     * Builds a joined-table entry with a minimum entry of "10", the value the switch Intent
     * carries.
     */
    private static void table(String id, String game) {
        MultiTable t = new MultiTable();
        t.table_id = id;
        t.table_type = game;
        t.table_min_entry = "10";
        Constants.number_of_table_joined.add(t);
    }

    /**
     * The round result is shown in a PopupWindow rather than a dialog, so it is read from the
     * application's latest popup.
     */
    private static View result() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private <T extends View> T view(int id) {
        return screen.findViewById(id);
    }

    private ViewGroup hand() {
        return view(R.id.initial_card_layout);
    }

    private String text(int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /**
     * Precondition: id must name a TextView under the given view; otherwise the cast or the null
     * lookup throws.
     */
    private static String text(View in, int id) {
        return ((TextView) in.findViewById(id)).getText().toString();
    }
}
