package com.pelnetec.mbhitech.bullrummy;

import static com.pelnetec.mbhitech.bullrummy.GameScreen.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.pelnetec.mbhitech.bullrummy.Adapters.ImageAdapter;
import com.pelnetec.mbhitech.bullrummy.CashGame.Activity.CashPlayerBaseActivity;
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.FreeGame.Activity.FreePlayerBaseActivity;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.AssignedCards;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.MultiTable;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.ApiStandIn;
import standin.GameStandIn;

/** The papplu two-player tables (FreePappluTwoPlayerGameFragment, CashPappluTwoPlayerGameFragment) against the game stand-in, bob the other player. */
@RunWith(RobolectricTestRunner.class)
public class PappluTwoPlayerGameTest {

    /**
     * Started in setUp and stopped in tearDown; seatBob connects bob to its port.
     */
    private GameStandIn game;
    /**
     * Set only by seatBob, so it stays null in tests that never seat bob.
     */
    private SecondPlayer bob;
    /**
     * Kept so the settings test can destroy the first game before opening the second.
     */
    private ActivityController<? extends FragmentActivity> host;
    private FragmentActivity activity;
    /**
     * Root view of the host's first fragment: the game screen that every helper searches.
     */
    private View screen;

    @Before
    public void setUp() throws Exception {
        ApiStandIn api = TestApp.api();
        game = GameStandIn.start(0);
        TestApp.signIn(api, "alice");
        // The joined-table list is static and outlives a test. The leave tests assert it ends
        // empty, and open() records its entry's index as Position.
        Constants.number_of_table_joined.clear();
    }

    @After
    public void tearDown() {
        // Null in the settings test, which never seats bob.
        if (bob != null) bob.leave();
        game.stop();
    }

    @Test
    public void freeTablePlaysARound() throws Exception {
        open("5", "Free Game", FreePlayerBaseActivity.class);
        long round = seatBob();
        // bob plays first in round 1, so his turn must end before alice's buttons appear.
        bobTurn(round);

        // alice's turn: Play (Drop beside it), the open card bob discarded, a discard that passes the turn
        until("Play", () -> shown(R.id.btn_play) && shown(R.id.btn_drop));
        click(R.id.btn_play);
        // Play asks for confirmation; picks are refused until it is pressed, as
        // picksAreRefusedOutOfTurnBeforePlayAndTwice shows.
        yes("Do you want to play this game ?");
        until("Play pressed", () -> !shown(R.id.btn_play));
        // Takes bob's discard from the open pile, so 13 cards become 14; the discard below brings
        // her back to 13.
        click(R.id.img_show_card);
        until("14 cards", () -> cards().size() == 14);
        GameScreen.touch(cards().get(0));
        click(R.id.btn_discard);
        until("bob's turn", () -> cards().size() == 13 && shown(R.id.user2_timer_layout) && !shown(R.id.user1_timer_layout));
        // This open_card must be read here, because bobTurn takes the next open_card and expects
        // it to be bob's own discard.
        String aliceDiscard = bobGot("open_card").getJSONObject("discareded_open_card").getString("card_path");
        String bobDiscard = bobTurn(round);

        // the open deck: the cards discarded and still there
        click(R.id.btn_open_deck);
        // The open deck shows in a pop-up, hence window() instead of the screen.
        GridView deck = (GridView) window(R.id.grid_view);
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < deck.getAdapter().getCount(); i++) paths.add(((AssignedCards) deck.getAdapter().getItem(i)).card_path);
        assertTrue(deck.getAdapter() instanceof ImageAdapter);
        // alice took bob's first discard from the open pile. The deck therefore holds only alice's
        // discard and then bob's second, in that order.
        assertEquals(Arrays.asList(aliceDiscard, bobDiscard), paths);

        // a card from the closed pile, sort and group
        click(R.id.img_flip_card);
        until("14 cards", () -> cards().size() == 14);
        // 14, because the flip just added a card.
        sortAndGroupTwo(14);

        // finish and declare; the result once bob declares too
        GameScreen.touch(cards().get(13));
        click(R.id.btn_finish);
        yes("Do you want to finish this game ?");
        until("finished", () -> TestApp.screen(activity).contains("Group your cards and declare.") && cards().size() == 13);
        click(R.id.btn_declare);
        yes("Do you want to declare this game ?");
        // alice's declare reaches bob as a declared event before bob sends his own declare_game.
        assertEquals("alice", bobGot("declared").getString("declared_user"));
        bob.emit("declare_game", new JSONObject().put("user", "bob").put("group", group()).put("round_id", round));
        // The result row names alice with 0 points, in the " | " form that windows() builds.
        until("the result", () -> windows().contains("You have declare valid sequence | alice | 0"));
        assertEquals("alice", bobGot("declared_final").getString("prev_pl"));

        // leave
        click(R.id.btn_leave_table);
        // The No button still leaves: bob gets player_left, the host finishes and the table is
        // removed. Only Yes, in leaveAndJoin, opens another table.
        answer("Do you want to leave the game table?", R.id.btnDialogNo);
        assertEquals("alice", bobGot("player_left").getString("left_user"));
        assertTrue(activity.isFinishing());
        assertTrue(Constants.number_of_table_joined.isEmpty());
    }

    @Test
    public void freeTableDropsThenLeavesAndJoins() throws Exception {
        open("5", "Free Game", FreePlayerBaseActivity.class);
        // Drop is offered on alice's first turn, right after bob's.
        bobTurn(seatBob());
        dropAtOnce();
        leaveAndJoin(FreePlayerBaseActivity.class, "5");
    }

    @Test
    public void cashTablePlaysWithRealChips() throws Exception {
        open("6", "Cash Game", CashPlayerBaseActivity.class);
        // real chips: the balance, the table's entry (four times its minimum) and the 400 alice sits down with
        assertTrue(TestApp.screen(activity), TestApp.screen(activity).matches(".*Papplu Rummy \\| 40 \\| 1500.00 .*alice \\| 400.0.*"));
        long round = seatBob();
        // Sort and group work before alice's turn, on the 13 dealt cards.
        sortAndGroupTwo(13);
        bobTurn(round);
        dropAtOnce();
        click(R.id.add_cash_button);
        // Add cash starts AddCashActivity from the same host.
        assertEquals(AddCashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // At the cash table the search finds table "7", not the table just left.
        leaveAndJoin(CashPlayerBaseActivity.class, "7");
    }

    @Test
    public void picksAreRefusedOutOfTurnBeforePlayAndTwice() throws Exception {
        open("5", "Free Game", FreePlayerBaseActivity.class);
        long round = seatBob();
        // It is still bob's turn, so the pick is refused with a toast and no card moves.
        click(R.id.img_flip_card);
        assertEquals("Please wait for your turn", ShadowToast.getTextOfLatestToast());
        bobTurn(round);
        click(R.id.img_show_card);
        // After bob's turn but before Play, a pick from the open pile is refused too.
        assertEquals("Please click play button first ", ShadowToast.getTextOfLatestToast());
        click(R.id.btn_play);
        yes("Do you want to play this game ?");
        until("Play pressed", () -> !shown(R.id.btn_play));
        click(R.id.img_flip_card);
        until("14 cards", () -> cards().size() == 14);
        // Only one pick per turn: the second, from the other pile, is refused and the hand stays
        // at 14.
        click(R.id.img_show_card);
        assertEquals("You can pick card only once from Open/Close", ShadowToast.getTextOfLatestToast());
        assertEquals(14, cards().size());
    }

    @Test
    public void settingsAreKeptAndTheChosenThemeIsDrawnNextTime() throws Exception {
        open("5", "Free Game", FreePlayerBaseActivity.class);
        // Before any change, the free frame is drawn from theme2.
        until("alice's theme", () -> background() == R.drawable.theme2);
        click(R.id.img_setting);
        // The settings controls live in a pop-up window, so they are found with window().
        window(R.id.radioSoundOff).performClick();
        window(R.id.radioVibrationOff).performClick();
        window(R.id.btnChangeTheme).performClick();
        Intent themes = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectThemeActivity.class.getName(), themes.getComponent().getClassName());
        SelectThemeActivity select = Robolectric.buildActivity(SelectThemeActivity.class, themes).setup().get();
        select.findViewById(R.id.imgTheme1).performClick();
        // SelectThemeActivity finishes once the chosen theme is saved.
        until("the theme saved", select::isFinishing);

        // the next game: the chosen theme drawn, sound and vibration still off
        host.pause().stop().destroy();
        Constants.number_of_table_joined.clear();
        open("5", "Free Game", FreePlayerBaseActivity.class);
        until("the chosen theme", () -> background() == R.drawable.theme1);
        click(R.id.img_setting);
        // The sound and vibration choices are still set in the new host, even though its activity
        // instance is new.
        assertTrue(((CompoundButton) window(R.id.radioSoundOff)).isChecked());
        assertTrue(((CompoundButton) window(R.id.radioVibrationOff)).isChecked());
    }

    /** Sort, then a group of the first two cards: the screen marks the group as no sequence, with its points. */
    private void sortAndGroupTwo(int hand) throws Exception {
        click(R.id.btn_sort);
        // card_back_layout shows once the hand is sorted; the hand has 13 or 14 cards depending on
        // whether a card was picked.
        until("sorted", () -> shown(R.id.card_back_layout) && cards().size() == hand);
        // Faces are captured before grouping, because the group moves the cards and changes the
        // order cards() returns.
        List<Integer> two = faces(cards().subList(0, 2));
        GameScreen.touch(cards().get(0));
        GameScreen.touch(cards().get(1));
        click(R.id.btn_group);
        // The new group is the last one shown and must hold the two faces in the order they were
        // touched.
        until("a group of the two", () -> faces(lastGroup()).equals(two));
        // The label under the group is a number followed by "PTS.", for example "17 PTS.".
        assertTrue(label(lastGroup().get(0)), label(lastGroup().get(0)).matches("\\d+ PTS\\."));
    }

    /** On alice's first turn: Drop (offered beside Play) ends the round, bob the winner. */
    private void dropAtOnce() throws Exception {
        // Drop shows beside Play only on alice's turn.
        until("Drop", () -> shown(R.id.btn_drop));
        click(R.id.btn_drop);
        yes("Do you want to drop this game ?");
        JSONObject result = bobGot("dropped_game");
        assertEquals("bob", result.getString("prev_pl"));
        // Built from bob's dropped_game numbers. With opp_game_score "20" and opp_amount_won "0.0"
        // it reads "You have declare wrong sequence | alice | 20 | 0.0 | bob | 0".
        String mine = "You have declare wrong sequence | alice | " + result.getString("opp_game_score") + " | " + result.getString("opp_amount_won") + " | bob | 0";
        until("the result", () -> windows().contains(mine));
    }

    /** Leave & Join: alice leaves the table and the host opens the table the search finds. */
    private void leaveAndJoin(Class<?> host, String table) throws Exception {
        click(R.id.btn_leave_table);
        // Yes is the Leave & Join answer, unlike No in freeTablePlaysARound.
        answer("Do you want to leave the game table?", R.id.btnDialogYes);
        assertEquals("alice", bobGot("player_left").getString("left_user"));
        // The next table opens only after the search finishes, so the test polls for a started
        // activity.
        until("the next table", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(host.getName(), next.getComponent().getClassName());
        assertEquals(table, next.getStringExtra("Group_Id"));
        // Position must point into the joined list at an entry with the same table id.
        assertEquals(table, Constants.number_of_table_joined.get(next.getIntExtra("Position", -1)).table_id);
        assertTrue(activity.isFinishing());
    }

    private int background() {
        // The free and cash hosts draw the theme on different frames.
        View frame = screen.findViewById(activity instanceof CashPlayerBaseActivity ? R.id.cashGameBackgroundFrame : R.id.freeGameBackgroundFrame);
        // Returns 0 when no background is set; otherwise the resource the drawable came from, for
        // example R.drawable.theme2.
        return frame.getBackground() == null ? 0 : shadowOf(frame.getBackground()).getCreatedFromResId();
    }

    /** Opens the table as the lobby does (a joined MultiTable, the host with the lobby's extras) and waits until alice is seated. */
    private void open(String table, String type, Class<? extends FragmentActivity> host) throws Exception {
        // Mirrors what the lobby stores for a joined table: two seats and a minimum of 10.
        MultiTable t = new MultiTable();
        t.table_id = table;
        t.table_name = "Papplu";
        t.table_type = type;
        t.game_type = "Papplu Rummy";
        t.table_capacity = "2";
        t.table_min_entry = "10";
        t.poolamount = "";
        t.pointvalue = "0";
        Constants.number_of_table_joined.add(t);
        // Position is the index of the entry just added. gameType is the first word of the type,
        // so "Free Game" gives "Free" and "Cash Game" gives "Cash".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), host).putExtra("Min_Table_Value", "10").putExtra("Group_Id", table)
                .putExtra("Position", Constants.number_of_table_joined.size() - 1).putExtra("Table_Name", "Papplu").putExtra("Pool_Amount", "")
                .putExtra("pointValue", "0").putExtra("gameType", type.split(" ")[0]);
        this.host = Robolectric.buildActivity(host, intent).setup();
        activity = this.host.get();
        // The fragment is added after setup, so the test waits before reading its view.
        until("the table", () -> !activity.getSupportFragmentManager().getFragments().isEmpty());
        screen = activity.getSupportFragmentManager().getFragments().get(0).getView();
        // alice counts as seated once the waiting message shows.
        until("alice seated", () -> TestApp.screen(activity).contains("Waiting for another user to join table"));
    }

    /** bob sits at seat 1; the round starts and the hand is dealt (bob plays first in round 1). Returns the round. */
    private long seatBob() throws Exception {
        // bob subscribes to the events that bobGot later reads.
        bob = new SecondPlayer(game.port(), "turn", "open_close_click_count", "open_card", "declared", "declared_final", "dropped_game", "player_left");
        bob.emit("user_opened_join_group", "bob", group());
        // 400.0 is bob's chips, matched on screen below.
        bob.emit("user1_join_group", "bob", 1, group(), 0, 1, 400.0, "female", "mobile", "android", "2", true);
        until("13 cards shown", () -> cards().size() == 13);
        assertTrue(TestApp.screen(activity), TestApp.screen(activity).matches(".*bob \\| 400.0 .*alice \\| 400.0.*"));
        // The round number comes from bob's turn event and is sent back with each of bob's later
        // emits.
        return bobGot("turn").getLong("round_no");
    }

    /** bob presses Play, picks the top closed card and discards it; returns its path. */
    private String bobTurn(long round) throws Exception {
        // bob's turn is Play, a closed pick, then a discard of the very card he picked.
        bob.emit("play_btn_click_player_two", new JSONObject().put("user_who_play_game", "bob").put("group", group()).put("round_id", round));
        bob.emit("check_open_closed_pick_count", new JSONObject().put("user", "bob").put("group", group()).put("round_id", round).put("card", "close"));
        JSONObject picked = bobGot("open_close_click_count").getJSONObject("card_data");
        bob.emit("show_open_card", new JSONObject().put("user", "bob").put("group", group()).put("round_id", round).put("open_card_id", picked.getString("id")));
        // The open_card broadcast must carry bob's card, which also proves no earlier open_card
        // was still queued.
        assertEquals(picked.getString("id"), bobGot("open_card").getJSONObject("discareded_open_card").getString("id"));
        // alice's timer shows once bob's turn has passed.
        until("alice's turn", () -> shown(R.id.user1_timer_layout));
        return picked.getString("card_path");
    }

    private String group() {
        // Read from the host's intent, so it is always the table open() used.
        return activity.getIntent().getStringExtra("Group_Id");
    }

    private JSONObject bobGot(String event) {
        // The first argument of bob's next event of that name, cast to JSONObject.
        return (JSONObject) bob.next(event).args[0];
    }

    /** The cards of alice's hand shown face up: the image views tagged "group:index", dealt or grouped. */
    private List<View> cards() {
        List<View> cards = new ArrayList<>();
        collect(screen, cards);
        return cards;
    }

    private static void collect(View v, List<View> cards) {
        // Hidden subtrees are skipped, so only the layout now shown, dealt or grouped, adds cards.
        if (!v.isShown()) return;
        // A card is an ImageView tagged letters, a colon and digits, for example "g:3", whose
        // drawable is anything but backcard.
        if (v instanceof ImageView && v.getTag() instanceof String && ((String) v.getTag()).matches("[A-Za-z]+:\\d+")
                && shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId() != R.drawable.backcard) cards.add(v);
        // Walks depth-first in child order, so the list follows the order of the views in each
        // group.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), cards);
    }

    /** The cards of the last group shown. */
    private List<View> lastGroup() {
        List<View> cards = cards();
        // The group prefix of the last card's tag, for example "g:" from "g:2", keeps every card
        // of that group.
        String last = ((String) cards.get(cards.size() - 1).getTag()).split(":")[0] + ":";
        cards.removeIf(c -> !((String) c.getTag()).startsWith(last));
        return cards;
    }

    private static List<Integer> faces(List<View> cards) {
        List<Integer> faces = new ArrayList<>();
        // Cards are compared by the resource id of their drawable, so the same card matches in any
        // view.
        for (View c : cards) faces.add(shadowOf(((ImageView) c).getDrawable()).getCreatedFromResId());
        return faces;
    }

    /** The status the screen writes under a group of cards. */
    private static String label(View card) {
        // The label is the first text found in the card's grandparent, the group's container.
        List<String> texts = TestApp.texts((View) card.getParent().getParent());
        return texts.isEmpty() ? "" : texts.get(0);
    }

    private boolean shown(int id) {
        return screen.findViewById(id).isShown();
    }

    private void click(int id) {
        // performClick returns false when no listener handled the click, which fails the test;
        // idling then runs the work the click posted.
        assertTrue(shown(id) && screen.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the confirmation dialog with its Yes button. */
    private static void yes(String message) {
        answer(message, R.id.btnDialogYes);
    }

    private static void answer(String message, int button) {
        // The dialog's text doubles as the failure message, so a wrong dialog shows what it said.
        assertTrue(TestApp.dialog(), TestApp.dialog().contains(message));
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger on a card: the screen selects it as the touch goes down. */

    /** The texts of every window shown (the screen, its dialogs and pop-ups). */
    private static String windows() {
        List<String> all = new ArrayList<>();
        // Only shown windows count; their texts are joined with " | ", the form the result
        // assertions use.
        for (View v : WindowManagerGlobal.getInstance().getWindowViews()) if (v.isShown()) all.addAll(TestApp.texts(v));
        return String.join(" | ", all);
    }

    /** The view of that id in the latest window (pop-up) that has one. */
    private static View window(int id) {
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        // Searches the newest window first, so a pop-up's view wins over one with the same id
        // beneath it.
        for (int i = windows.size() - 1; i >= 0; i--) if (windows.get(i).findViewById(id) != null) return windows.get(i).findViewById(id);
        throw new AssertionError("no window shows " + id);
    }
}
