/*
 * Plays six-player table screens under Robolectric against the socket.io server from GameStandIn,
 * with alice signed in on the device and bob as a SecondPlayer client. Each test first has bob
 * join a table, then opens the free or cash host activity with that table recorded in
 * Constants.number_of_table_joined. The test then alternates bob's emitted moves with taps on
 * alice's screen, waiting on each side for the events or views that follow. setUp starts both
 * servers and signs alice in; tearDown disconnects bob, stops the game server and empties the
 * static table list so no test sees another's tables.
 */
package com.pelnetec.mbhitech.bullrummy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.pelnetec.mbhitech.bullrummy.CashGame.Activity.CashPlayerBaseActivity;
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.FreeGame.Activity.FreePlayerBaseActivity;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.MultiTable;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.ApiStandIn;
import standin.GameStandIn;

/** The six-player tables (free point and papplu, and their cash copies) playing against the game stand-in, bob being the other player. */
@RunWith(RobolectricTestRunner.class)
public class SixPlayerGameTest {
    /**
     * The events bob's socket keeps; SecondPlayer only records events named at construction, so
     * SecondPlayer.next can wait only for names in this list.
     */
    private static final String[] EVENTS = {"player_join_table", "turn", "open_close_click_count_six", "open_card_six", "declared_six",
            "declared_final_six", "dropped_game_six", "game_finished_six", "player_left_six_pl_game"};
    private ApiStandIn api;
    private GameStandIn game;
    /**
     * Set by join so that tearDown can disconnect bob even when a test fails partway; the tests
     * also hold him in a local of the same name.
     */
    private SecondPlayer bob;

    @Before
    public void setUp() throws Exception {
        api = TestApp.api();
        // The game server's actual port is read back through game.port() when bob connects.
        game = GameStandIn.start(0);
        // Signs alice in against the store that api holds, before any activity is opened.
        TestApp.signIn(api, "alice");
    }

    @After
    public void tearDown() {
        // bob is set only once a test calls join, so a failure before that leaves nothing to
        // disconnect.
        if (bob != null) bob.leave();
        game.stop();
        // Constants is static and open adds to it, so without this the next test would start with
        // this test's tables.
        Constants.number_of_table_joined.clear();
    }

    @Test
    public void freePointSixPlayerTablePlaysAGame() throws Exception {
        // Adds table 62 to the store's table list. Choosing "Leave & Join" on table 61 later is
        // expected to move alice to it, as the asserts at the end check.
        api.store().getJSONArray("tables").put(new JSONObject().put("table_id", "62").put("table_name", "Point 6P free").put("game_type", "Point Rummy")
                .put("point_value", "0.10").put("min_entry", "8.00").put("pool", "").put("player_capacity", "6").put("game", "Free Game").put("players", new JSONArray().put("2")));
        SecondPlayer bob = join("61");
        FragmentActivity a = open(FreePlayerBaseActivity.class, "61", "Free Game", "Point Rummy", "8.00", "0.10");
        // The pattern is the label the point table's screen puts on a two-card group.
        playsTwoRounds(a, bob, "61", false, "Inavlid \\(\\d+\\)");

        a.findViewById(R.id.btn_leave_table).performClick();
        confirm(); // Leave & Join
        assertEquals("alice", str(bob.next("player_left_six_pl_game"), "left_user"));
        // The host finishing is taken as the sign that the next table's activity has been started.
        TestApp.waitFor("the next table", a::isFinishing);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(FreePlayerBaseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("62", next.getStringExtra("Group_Id"));
        // Together with the size check, the joined list must have lost 61 and hold only 62.
        assertEquals("62", Constants.number_of_table_joined.get(0).table_id);
        assertEquals(1, Constants.number_of_table_joined.size());
    }

    @Test
    public void freePappluSixPlayerTablePlaysAGame() throws Exception {
        SecondPlayer bob = join("63");
        FragmentActivity a = open(FreePlayerBaseActivity.class, "63", "Free Game", "Papplu Rummy", "10", "0");
        playsTwoRounds(a, bob, "63", true, "\\d+ PTS\\.");

        a.findViewById(R.id.btn_leave_table).performClick();
        // With No here alice leaves without a new table, so the joined list must end empty.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogNo).performClick(); // Leave
        assertEquals("alice", str(bob.next("player_left_six_pl_game"), "left_user"));
        assertTrue(a.isFinishing());
        assertTrue(Constants.number_of_table_joined.isEmpty());
    }

    @Test
    public void cashPointSixPlayerTablePlaysWithRealChips() throws Exception {
        // Table "2" on a cash host; after the turn, add cash must start AddCashActivity.
        FragmentActivity a = playsATurnWithRealChips("2", "Point Rummy", "8.00", "0.10", false);
        a.findViewById(R.id.add_cash_button).performClick();
        assertEquals(AddCashActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cashPappluSixPlayerTablePlaysWithRealChips() throws Exception {
        playsATurnWithRealChips("64", "Papplu Rummy", "10", "0", true);
    }

    @Test
    public void freePointPilesRefuseAPickOutOfTurnAndASecond() throws Exception {
        refusesPicks("65", "Point Rummy", "8.00", "0.10", false);
    }

    @Test
    public void freePappluPilesRefuseAPickOutOfTurnBeforePlayAndASecond() throws Exception {
        refusesPicks("66", "Papplu Rummy", "10", "0", true);
    }

    // helpers

    /**
     * Round 1, bob first: alice takes bob's discard from the open pile and discards, then a card from the closed pile; sort, a group of
     * two (which the screen labels as not valid), finish and declare, the result. Round 2, alice first: she drops, the result.
     */
    private void playsTwoRounds(FragmentActivity a, SecondPlayer bob, String table, boolean papplu, String invalid) throws Exception {
        // The screen must show "#1" before any moves of round one.
        TestApp.waitForText(a, "#1");
        // bob's first turn event is taken before his moves, so they come after the deal.
        bob.next("turn");
        // A dealt hand is thirteen face-up cards, as counted by hand().
        TestApp.waitFor("the dealt hand", () -> hand(a).size() == 13);
        assertEquals(Arrays.asList("alice", "bob"), Arrays.asList(text(a, R.id.user1_name), text(a, R.id.user2_name)));

        bobPlays(bob, table, 1);
        myTurn(a, papplu);
        // bob's discard is read before the tap so it can be looked for in alice's hand afterwards.
        int bobsCard = image(a.findViewById(R.id.img_show_card));
        a.findViewById(R.id.img_show_card).performClick();
        TestApp.waitFor("the card from the open pile", () -> hand(a).size() == 14);
        assertTrue(images(a.findViewById(R.id.initial_card_layout)).contains(bobsCard));
        // Any card will do; the fourth is touched to select it for the discard.
        View card = hand(a).get(3);
        GameScreen.touch(card);
        a.findViewById(R.id.btn_discard).performClick();
        // The two conditions together mean the discard went through: bob's timer is showing and
        // alice is back to thirteen cards.
        TestApp.waitFor("bob's turn", () -> a.findViewById(R.id.user2_timer_layout).isShown() && hand(a).size() == 13);
        // The discarded card's image must now be on the open pile.
        assertEquals(image(card), image(a.findViewById(R.id.img_show_card)));

        bobPlays(bob, table, 1);
        // false even on a Papplu table, because Play is pressed only at alice's first turn.
        myTurn(a, false);
        a.findViewById(R.id.img_flip_card).performClick();
        TestApp.waitFor("the card from the closed pile", () -> hand(a).size() == 14);

        a.findViewById(R.id.btn_sort).performClick();
        // More than one group shows that sorting split the hand.
        TestApp.waitFor("the sorted groups", () -> groups(a).size() > 1);
        // The two images are recorded before grouping moves the cards; the new group is then found
        // as the last one showing exactly these two images.
        List<Integer> chosen = Arrays.asList(image(hand(a).get(0)), image(hand(a).get(1)));
        GameScreen.touch(hand(a).get(0));
        GameScreen.touch(hand(a).get(1));
        a.findViewById(R.id.btn_group).performClick();
        TestApp.waitFor("the new group", () -> images(last(groups(a))).equals(chosen));
        String label = TestApp.texts(last(groups(a))).get(0);
        // The label is passed as the message so a mismatch shows what the screen wrote.
        assertTrue(label, label.matches(invalid));

        // The sixth card is selected before finish, then the finish and declare dialogs are
        // confirmed in turn.
        GameScreen.touch(hand(a).get(5));
        a.findViewById(R.id.btn_finish).performClick();
        confirm();
        TestApp.waitFor("the declare button", () -> a.findViewById(R.id.btn_declare).isShown());
        a.findViewById(R.id.btn_declare).performClick();
        confirm();
        // bob waits for alice's declaration before sending his own for round 1.
        bob.next("declared_six");
        bob.emit("declare_game_six", json("user", "bob", "group", table, "round_id", 1));
        // The result must list alice with 0 and bob with the score that declared_final_six gives
        // him; for example, if that score is "12", the popup must contain "alice", "0", "bob" and
        // "12".
        List<String> shown = Arrays.asList("alice", "0", "bob", score(bob.next("declared_final_six"), "bob"));
        TestApp.waitFor("the result", () -> popup().containsAll(shown));

        bob.next("game_finished_six");
        // bob joins again for round two with the same arguments as join, except 2 in fifth place
        // and true last.
        bob.emit("player_join_table", "bob", 1, table, 0, 2, 80.0, "female", "mobile", "android", "2", true);
        TestApp.waitForText(a, "#2");
        TestApp.waitFor("the drop button", () -> a.findViewById(R.id.btn_drop).isShown());
        a.findViewById(R.id.btn_drop).performClick();
        confirm();
        // After the drop it is reversed: alice's score comes from dropped_game_six and bob's is 0.
        List<String> dropped = Arrays.asList("alice", score(bob.next("dropped_game_six"), "alice"), "bob", "0");
        TestApp.waitFor("the result after the drop", () -> popup().containsAll(dropped));
        // Round two must end before the caller goes on to leave the table.
        bob.next("game_finished_six");
    }

    /** A cash table: seated with real chips (the balance from REAL_CHIPS, rupee icons), dealt, and a turn played: open card, discard. */
    private FragmentActivity playsATurnWithRealChips(String table, String type, String minEntry, String point, boolean papplu) throws Exception {
        SecondPlayer bob = join(table);
        FragmentActivity a = open(CashPlayerBaseActivity.class, table, "Cash Game", type, minEntry, point);
        TestApp.waitForText(a, "#1");
        // Compared as the exact text the screen shows, two decimals included.
        assertEquals("1500.00", text(a, R.id.balanceTxt));
        // image() gives the drawable's resource id, so the icons are compared by resource.
        assertEquals(R.drawable.rupee_coin, image(a.findViewById(R.id.balanceImg)));
        assertEquals(R.drawable.rupee_coin, image(a.findViewById(R.id.minEntryImg)));
        bob.next("turn");
        TestApp.waitFor("the dealt hand", () -> hand(a).size() == 13);
        assertEquals(Arrays.asList("alice", "bob"), Arrays.asList(text(a, R.id.user1_name), text(a, R.id.user2_name)));

        bobPlays(bob, table, 1);
        myTurn(a, papplu);
        a.findViewById(R.id.img_show_card).performClick();
        TestApp.waitFor("the card from the open pile", () -> hand(a).size() == 14);
        // The first card is taken here; any card would do.
        View card = hand(a).get(0);
        GameScreen.touch(card);
        a.findViewById(R.id.btn_discard).performClick();
        TestApp.waitFor("bob's turn", () -> a.findViewById(R.id.user2_timer_layout).isShown() && hand(a).size() == 13);
        assertEquals(image(card), image(a.findViewById(R.id.img_show_card)));
        // The activity is returned so the caller can go on tapping its buttons.
        return a;
    }

    /** A pile tapped on bob's turn, (Papplu) before Play, and a second time in alice's turn: refused with the screen's word, the hand kept. */
    private void refusesPicks(String table, String type, String minEntry, String point, boolean papplu) throws Exception {
        SecondPlayer bob = join(table);
        FragmentActivity a = open(FreePlayerBaseActivity.class, table, "Free Game", type, minEntry, point);
        bob.next("turn");
        TestApp.waitFor("the dealt hand", () -> hand(a).size() == 13);
        // This tap comes while it is still bob's turn; the toast text is compared exactly,
        // trailing space included.
        a.findViewById(R.id.img_flip_card).performClick();
        assertEquals("Please wait for your turn", ShadowToast.getTextOfLatestToast());

        bobPlays(bob, table, 1);
        TestApp.waitFor("alice's turn", () -> a.findViewById(R.id.user1_timer_layout).isShown());
        // On a Papplu table a tap in alice's turn before Play is refused with its own toast.
        if (papplu) {
            a.findViewById(R.id.img_flip_card).performClick();
            assertEquals("Please click play button first ", ShadowToast.getTextOfLatestToast());
        }
        myTurn(a, papplu);
        // The first pick of the turn, from the closed pile, is accepted.
        a.findViewById(R.id.img_flip_card).performClick();
        TestApp.waitFor("the card from the closed pile", () -> hand(a).size() == 14);
        // A second pick in the same turn, now from the open pile, must be refused.
        a.findViewById(R.id.img_show_card).performClick();
        assertEquals("You can pick card only once from Open/Close", ShadowToast.getTextOfLatestToast());
        // The hand must stay at fourteen, so the refused tap took no card.
        TestApp.waitFor("the hand kept", () -> hand(a).size() == 14);
    }

    /** Waits for alice's turn; on a Papplu table she presses Play. */
    private static void myTurn(FragmentActivity a, boolean papplu) {
        // alice's timer layout showing marks her turn.
        TestApp.waitFor("alice's turn", () -> a.findViewById(R.id.user1_timer_layout).isShown());
        if (papplu) {
            a.findViewById(R.id.btn_play).performClick();
            // Confirms the dialog that Play opens.
            confirm();
            // The Play button hiding marks that the game is now under way.
            TestApp.waitFor("the game played", () -> !a.findViewById(R.id.btn_play).isShown());
        }
    }

    /** Opens the table as the lobby's Play Now does: the table joined in Constants, its host started with the lobby's extras. */
    private static FragmentActivity open(Class<? extends FragmentActivity> host, String id, String game, String type, String minEntry, String point) {
        // Fills the fields that TableHostsTest's join also sets, with capacity six and the given
        // entry and point values.
        MultiTable t = new MultiTable();
        t.table_id = id;
        t.table_name = "Six " + id;
        t.table_type = game;
        t.game_type = type;
        t.table_capacity = "6";
        t.table_min_entry = minEntry;
        t.poolamount = "";
        t.pointvalue = point;
        // Kept in the static list that tearDown clears.
        Constants.number_of_table_joined.add(t);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), host).putExtra("Min_Table_Value", t.table_min_entry)
                .putExtra("Group_Id", id).putExtra("Position", 0).putExtra("Table_Name", t.table_name).putExtra("Pool_Amount", t.poolamount)
                .putExtra("pointValue", t.pointvalue).putExtra("gameType", game.split(" ")[0]);
        // setup() takes the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(host, intent).setup().get();
    }

    /** bob opens the table and sits on seat 1 as a screen would, before alice comes. */
    private SecondPlayer join(String table) throws Exception {
        // Assigns the field, not a local, so tearDown can disconnect bob.
        bob = new SecondPlayer(game.port(), EVENTS);
        bob.emit("check_if_joined_player", "bob", table);
        // bob sits on seat 1 (the second argument) of the given table.
        bob.emit("player_join_table", "bob", 1, table, 0, 1, 80.0, "female", "mobile", "android", "2", false);
        // The server's player_join_table answer means bob is seated before alice's screen opens.
        bob.next("player_join_table");
        return bob;
    }

    /** bob picks from the closed pile and discards the first card of his hand. */
    private static void bobPlays(SecondPlayer bob, String table, int round) throws Exception {
        // The answer to this closed-pile pick carries bob's hand in hand_cards.
        bob.emit("check_open_closed_pick_count_six", json("user", "bob", "group", table, "card", "close", "round_id", round));
        // bob's first card in that hand is the one he discards.
        JSONObject card = ((JSONObject) bob.next("open_close_click_count_six").args[0]).getJSONArray("hand_cards").getJSONObject(0);
        bob.emit("show_open_card_six", json("user", "bob", "group", table, "round_id", round, "open_card_id", card.getString("id")));
        // bob's discard counts as done once open_card_six comes back.
        bob.next("open_card_six");
    }

    /** The cards of the hand shown face up (tag "A:n" before sorting, "C:n", "H:n"… in groups). */
    private static List<View> hand(Activity a) {
        List<View> cards = new ArrayList<>();
        // Cards sit in initial_card_layout before sorting and in card_back_layout after it, so
        // both are searched.
        collect(a.findViewById(R.id.initial_card_layout), cards);
        collect(a.findViewById(R.id.card_back_layout), cards);
        return cards;
    }

    private static void collect(View v, List<View> cards) {
        // A view that is not visible is skipped together with everything under it.
        if (v.getVisibility() != View.VISIBLE) return;
        // A card is a view tagged with a String holding ":" whose image is not the card back, so
        // face-down cards are left out.
        if (v.getTag() instanceof String && ((String) v.getTag()).contains(":") && image(v) != R.drawable.backcard) cards.add(v);
        // Searches depth first, so cards are listed in layout order.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), cards);
    }

    /** The groups shown after sorting or grouping. */
    private static List<View> groups(Activity a) {
        ViewGroup back = a.findViewById(R.id.card_back_layout);
        List<View> groups = new ArrayList<>();
        // The groups are the children of card_back_layout's first child; if that layout has no
        // children, the list is empty.
        for (int i = 0; back.getChildCount() > 0 && i < ((ViewGroup) back.getChildAt(0)).getChildCount(); i++) groups.add(((ViewGroup) back.getChildAt(0)).getChildAt(i));
        return groups;
    }

    private static View last(List<View> views) {
        // The list must not be empty; get(-1) would throw.
        return views.get(views.size() - 1);
    }

    /** The card images under a view. */
    private static List<Integer> images(View v) {
        List<View> cards = new ArrayList<>();
        collect(v, cards);
        List<Integer> images = new ArrayList<>();
        for (View c : cards) images.add(image(c));
        return images;
    }

    private static int image(View v) {
        // Robolectric's shadow gives the resource id the drawable was created from, so cards are
        // identified by their image resource.
        return shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId();
    }


    /** Yes in the latest confirmation dialog. */
    private static void confirm() {
        // Acts on the most recently shown dialog, so it must be called right after the tap that
        // opens it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogYes).performClick();
    }

    /** The texts of the latest pop-up window shown (the result), or none. */
    private static List<String> popup() {
        PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // An empty list while no popup is showing makes containsAll false, so the waits retry
        // until the result appears.
        return w == null || !w.isShowing() ? new ArrayList<>() : TestApp.texts(w.getContentView());
    }

    private static JSONObject json(Object... kv) throws Exception {
        JSONObject o = new JSONObject();
        // Arguments alternate key and value; json("user", "bob", "round_id", 1) gives
        // {"user":"bob","round_id":1}.
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    /** A player's score in a result the stand-in sent. */
    private static String score(SecondPlayer.Event e, String player) throws Exception {
        // The first argument of a result event is a JSON object.
        JSONObject result = (JSONObject) e.args[0];
        for (int i = 0; i < result.getJSONArray("players").length(); i++)
            if (result.getJSONArray("players").getString(i).equals(player)) return result.getJSONArray("players_score").getString(i);
        throw new AssertionError(player + " not in " + result);
    }

    private static String str(SecondPlayer.Event e, String key) {
        // optString gives an empty string when the key is missing.
        return ((JSONObject) e.args[0]).optString(key);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
