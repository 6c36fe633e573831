/*
 * Opens the point, pool and deal two-player tables in the free and cash hosts and plays them as
 * alice through the fragment's views. bob is seated on seat 1 first, over a SecondPlayer socket.
 * open() seats bob, adds the MultiTable, starts the host, waits for the dealt hand and reads the
 * round and side joker from bob's turn event. Those two fields then feed bob's emits and the
 * points() check. GameScreen helpers play bob's turns, touch cards and read faces and pop-ups. The
 * tests cover whole rounds with declares and drops, Leave & Join, the missing Drop at a deal
 * table, a cash turn, refused picks and discarding from a group.
 */
package com.pelnetec.mbhitech.bullrummy;

import static com.pelnetec.mbhitech.bullrummy.GameScreen.await;
import static com.pelnetec.mbhitech.bullrummy.GameScreen.face;
import static com.pelnetec.mbhitech.bullrummy.GameScreen.popup;
import static com.pelnetec.mbhitech.bullrummy.GameScreen.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pelnetec.mbhitech.bullrummy.CashGame.Activity.CashPlayerBaseActivity;
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.FreeGame.Activity.FreePlayerBaseActivity;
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
import java.util.List;

import standin.ApiStandIn;
import standin.GameStandIn;

@RunWith(RobolectricTestRunner.class)
/** The point-table game screens as the lobby opens them: FreePointTwoPlayerGameFragment (point, pool and deal) and its cash copy CashPointTwoPlayerGameFragment. */
public class PointTwoPlayerGameFragmentsTest {

    private GameStandIn game;
    private SecondPlayer bob;
    private ActivityController<? extends FragmentActivity> host;
    private Fragment screen;
    /**
     * The round number from bob's turn event, sent with each of bob's emits.
     */
    private int round;
    /**
     * The side joker from the deal; points() uses it to zero cards of that rank.
     */
    private String sideJoker;

    @Before
    public void setUp() throws Exception {
        ApiStandIn api = TestApp.api();
        TestApp.signIn(api, "alice");
        game = GameStandIn.start(0);
        Constants.number_of_table_joined.clear();
    }

    @After
    public void tearDown() {
        // host is null only if open() failed before starting it.
        if (host != null) host.pause().stop().destroy();
        if (bob != null) bob.leave();
        game.stop();
    }

    @Test
    public void playsAPointGame() throws Exception {
        open(FreePlayerBaseActivity.class, "Free Game", "1", "Point Rummy", "4.00", "Point 2P", "");
        // bob was seated first, yet he shows in the second name slot and alice in the first.
        assertEquals("bob", text(R.id.txt_username2));
        assertEquals("alice", text(R.id.txt_username1));

        // bob plays first: his discard is the open card; alice's turn offers Drop
        String bobs = GameScreen.play(bob, "bob", "1", round);
        TestApp.waitFor("alice's turn", () -> view(R.id.btn_drop).isShown());
        // Faces are compared, not views: bob's discard is now the open card.
        assertEquals(face(bobs), face(view(R.id.img_show_card)));

        // alice picks it from the open pile and discards her first card: that card is open and bob's timer runs
        view(R.id.img_show_card).performClick();
        TestApp.waitFor("14 cards", () -> hand().size() == 14);
        // The picked card joins alice's hand in the bottom container.
        assertTrue(GameScreen.faces(view(R.id.bottom_container_layout)).contains(face(bobs)));
        String mine = face(hand().get(0));
        touch(hand().get(0));
        view(R.id.btn_discard).performClick();
        TestApp.waitFor("bob's turn", () -> hand().size() == 13 && view(R.id.user2_timer_layout).isShown() && !view(R.id.user1_timer_layout).isShown());
        // alice's discarded face replaces bob's on the open pile.
        assertEquals(mine, face(view(R.id.img_show_card)));

        // bob again; alice picks from the closed pile, sorts (a group a suit) and groups her first and last cards
        GameScreen.play(bob, "bob", "1", round);
        TestApp.waitFor("alice's turn", () -> view(R.id.btn_drop).isShown());
        view(R.id.img_flip_card).performClick();
        TestApp.waitFor("14 cards", () -> hand().size() == 14);
        view(R.id.btn_sort).performClick();
        await("the sorted hand", () -> view(R.id.card_back_layout).isShown() && hand().size() == 14);
        List<List<String>> groups = groups();
        // Sorting groups the hand by suit, so every face in a group shares the suit of its first
        // face.
        for (List<String> g : groups) for (String f : g) assertEquals(suit(g.get(0)), suit(f));
        // The two faces are recorded in touch order, which is the order the new group must show.
        List<String> two = List.of(face(hand().get(0)), face(hand().get(13)));
        touch(hand().get(0));
        touch(hand().get(13));
        view(R.id.btn_group).performClick();
        await("the new group", () -> groups().size() > 0 && groups().get(groups().size() - 1).equals(two));

        // alice finishes with a card and declares: the result shows her the winner of a valid declare
        touch(hand().get(0));
        view(R.id.btn_finish).performClick();
        yes();
        TestApp.waitForText(screen.getActivity(), "Group your cards and declare.");
        TestApp.waitFor("13 cards", () -> hand().size() == 13);
        view(R.id.btn_declare).performClick();
        yes();
        // Waits until alice's declare reaches bob before bob declares.
        bob.next("declared");
        bob.emit("declare_game", new JSONObject().put("user", "bob").put("group", "1").put("round_id", round));
        TestApp.waitFor("the result", () -> popup().contains("You have declare valid sequence"));
        // The result names both players.
        assertTrue(popup(), popup().contains("alice") && popup().contains("bob"));

        // next round, alice plays first and drops: bob wins
        bob.next("game_finished");
        // bob's rejoin starts the next round, in which alice plays first.
        bob.emit("user1_join_group", "bob", 1, "1", round, 0, 40.0, "female", "mobile", "android", "2", true);
        await("alice's turn", () -> view(R.id.btn_drop).isShown());
        view(R.id.btn_drop).performClick();
        yes();
        // A drop ends the round as a wrong declare for alice.
        TestApp.waitFor("the drop's result", () -> popup().contains("You have declare wrong sequence"));
        bob.next("game_finished");

        // Leave & Join: alice leaves the table and the host opens the table the lobby search finds
        view(R.id.btn_leave_table).performClick();
        yes();
        assertEquals("alice", ((JSONObject) bob.next("player_left").args[0]).getString("left_user"));
        TestApp.waitFor("the new table", () -> shadowOf(screen.getActivity()).peekNextStartedActivity() != null); // bob sits there: opened at once
        Intent next = shadowOf(screen.getActivity()).getNextStartedActivity();
        assertEquals(FreePlayerBaseActivity.class.getName(), next.getComponent().getClassName());
        // bob is at table "1", so the search finds that same table again.
        assertEquals("1", next.getStringExtra("Group_Id"));
        assertTrue(screen.getActivity().isFinishing());
    }

    @Test
    public void playsAPoolGame() throws Exception {
        open(FreePlayerBaseActivity.class, "Free Game", "3", "Pool Rummy", "10", "Pool 101", "101 Pools");
        // A "101 Pools" table shows 101 for both players.
        assertEquals("101", text(R.id.txt_poolamount1));
        assertEquals("101", text(R.id.txt_poolamount2));

        // bob plays; alice picks, finishes and declares (declare_pool_game); bob declares: the result
        GameScreen.play(bob, "bob", "3", round);
        TestApp.waitFor("alice's turn", () -> view(R.id.btn_drop).isShown());
        view(R.id.img_flip_card).performClick();
        TestApp.waitFor("14 cards", () -> hand().size() == 14);
        touch(hand().get(0));
        view(R.id.btn_finish).performClick();
        yes();
        TestApp.waitForText(screen.getActivity(), "Group your cards and declare.");
        view(R.id.btn_declare).performClick();
        yes();
        bob.next("declared");
        // Pool tables declare with declare_pool_game instead of declare_game.
        bob.emit("declare_pool_game", new JSONObject().put("user", "bob").put("group", "3").put("round_id", round));
        TestApp.waitFor("the result", () -> popup().contains("You have declare valid sequence"));

        // next round alice drops (drop_pool_game): the result with the pool amounts
        bob.next("game_finished");
        // user1_pooljoin_group also carries the pool value 101, besides the point join's
        // arguments.
        bob.emit("user1_pooljoin_group", "bob", 1, "3", round, 0, 40.0, 101, "female", "mobile", "android", "2", true);
        await("alice's turn", () -> view(R.id.btn_drop).isShown());
        view(R.id.btn_drop).performClick();
        yes();
        TestApp.waitFor("the drop's result", () -> popup().contains("You have declare wrong sequence"));
        // The pool amount appears in the result row between separators.
        assertTrue(popup(), popup().contains("| 101 |"));
        bob.next("game_finished");

        // Leave: alice leaves the table, the host closes and the table is no longer joined
        view(R.id.btn_leave_table).performClick();
        // No leaves without joining another table, so the list ends empty.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogNo).performClick();
        assertEquals("alice", ((JSONObject) bob.next("player_left").args[0]).getString("left_user"));
        assertTrue(screen.getActivity().isFinishing());
        assertTrue(Constants.number_of_table_joined.isEmpty());
    }

    @Test
    public void offersNoDropAtADealTable() throws Exception {
        open(FreePlayerBaseActivity.class, "Free Game", "4", "Deal Rummy", "10", "Deal 2P", "");
        GameScreen.play(bob, "bob", "4", round);
        // Waits on Sort and alice's timer because Drop never shows at a deal table.
        TestApp.waitFor("alice's turn", () -> view(R.id.btn_sort).isShown() && view(R.id.user1_timer_layout).isShown());
        assertEquals(View.GONE, view(R.id.btn_drop).getVisibility());
    }

    @Test
    public void seatsWithRealChipsAtACashTableAndPlaysATurn() throws Exception {
        open(CashPlayerBaseActivity.class, "Cash Game", "9", "Point Rummy", "8", "Cash Point 2P", "");
        // Balance, names and alice's 80.0 chips, for a table whose minimum is "8", checked in one
        // string.
        assertEquals("1500.00 alice 80.0 bob", text(R.id.balanceTxt) + " " + text(R.id.txt_username1) + " " + text(R.id.txt_amount1) + " " + text(R.id.txt_username2));
        GameScreen.play(bob, "bob", "9", round);
        TestApp.waitFor("alice's turn", () -> view(R.id.btn_drop).isShown());
        view(R.id.img_flip_card).performClick();
        TestApp.waitFor("14 cards", () -> hand().size() == 14);
        // A middle card this time, so the discard is not simply the first.
        String mine = face(hand().get(5));
        touch(hand().get(5));
        view(R.id.btn_discard).performClick();
        TestApp.waitFor("bob's turn", () -> hand().size() == 13 && view(R.id.user2_timer_layout).isShown());
        assertEquals(mine, face(view(R.id.img_show_card)));
    }

    @Test
    public void refusesAPickOutOfTurnAndMarksAnInvalidGroup() throws Exception {
        open(FreePlayerBaseActivity.class, "Free Game", "1", "Point Rummy", "4.00", "Point 2P", "");

        // bob's turn: alice's pick from either pile is refused and her hand stays
        view(R.id.img_flip_card).performClick();
        assertEquals("Please wait for your turn", ShadowToast.getTextOfLatestToast());
        view(R.id.img_show_card).performClick();
        assertEquals("Please wait for your turn", ShadowToast.getTextOfLatestToast());
        // Both refusals leave the 13 dealt cards in place.
        assertEquals(13, hand().size());

        // two cards grouped: the screen marks the group invalid, with its points (jokers count none)
        List<String> two = List.of(face(hand().get(0)), face(hand().get(1)));
        touch(hand().get(0));
        touch(hand().get(1));
        view(R.id.btn_group).performClick();
        // Once there is more than one group, the new one is last and holds the two faces in touch
        // order.
        await("the new group", () -> groups().size() > 1 && groups().get(groups().size() - 1).equals(two));
        List<String> marks = TestApp.texts(view(R.id.card_back_layout));
        // Keeps the screen's spelling. Cards worth 10 and 5 give "Inavlid (15)".
        assertEquals("Inavlid (" + (points(two.get(0)) + points(two.get(1))) + ")", marks.get(marks.size() - 1));

        // bob declares first; alice declares that hand: the result names bob the winner and hers a wrong declare
        bob.emit("check_open_closed_pick_count", new JSONObject().put("user", "bob").put("group", "1").put("card", "close").put("round_id", round));
        // The closed card bob picked becomes his finish card.
        String card = ((JSONObject) bob.next("open_close_click_count").args[0]).getJSONObject("card_data").getString("id");
        bob.emit("show_finish_card", new JSONObject().put("player", "bob").put("group", "1").put("round_id", round).put("finish_card_id", card));
        bob.emit("declare_game", new JSONObject().put("user", "bob").put("group", "1").put("round_id", round));
        // bob's declare reaches alice as this message, after which she declares the hand she
        // holds.
        TestApp.waitForText(screen.getActivity(), "Player bob has declared game,group your cards and declare");
        view(R.id.btn_declare).performClick();
        yes();
        TestApp.waitFor("the result", () -> popup().contains("You have declare wrong sequence"));
    }

    @Test
    public void discardsTheOneCardLeftSelectedInAGroup() throws Exception {
        open(FreePlayerBaseActivity.class, "Free Game", "1", "Point Rummy", "4.00", "Point 2P", "");
        GameScreen.play(bob, "bob", "1", round);
        TestApp.waitFor("alice's turn", () -> view(R.id.btn_drop).isShown());
        view(R.id.img_flip_card).performClick();
        TestApp.waitFor("14 cards", () -> hand().size() == 14);
        view(R.id.btn_sort).performClick();
        await("the sorted hand", () -> view(R.id.card_back_layout).isShown() && hand().size() == 14);

        // three cards of a group selected, then two of them again: the one still selected is discarded
        ViewGroup row = (ViewGroup) ((ViewGroup) view(R.id.card_back_layout)).getChildAt(0);
        List<ImageView> group = GameScreen.cards(row.getChildAt(0));
        // Starts at the first group and moves right until one has at least three cards.
        for (int i = 1; group.size() < 3; i++) group = GameScreen.cards(row.getChildAt(i));
        for (ImageView card : group.subList(0, 3)) touch(card);
        // Touching a selected card again unselects it, so only the third card stays selected.
        touch(group.get(0));
        touch(group.get(1));
        String left = face(group.get(2));
        view(R.id.btn_discard).performClick();
        TestApp.waitFor("bob's turn", () -> hand().size() == 13 && view(R.id.user2_timer_layout).isShown());
        assertEquals(left, face(view(R.id.img_show_card)));
    }

    /** bob on seat 1, then the table opened as the lobby's "Play Now" opens it: alice is seated on seat 2 and the round is dealt. */
    private void open(Class<? extends FragmentActivity> activity, String game, String id, String type, String min, String name, String pool) throws Exception {
        // bob must receive turn, since open() reads it below.
        bob = new SecondPlayer(this.game.port(), "turn", "open_close_click_count", "open_card", "declared", "game_finished", "player_left");
        // bob sits before the host opens, so alice joins as the second player.
        GameScreen.seat(bob, "bob", id, pool);
        MultiTable t = new MultiTable();
        t.table_id = id;
        t.game_type = type;
        t.table_min_entry = min;
        t.table_type = game;
        t.table_capacity = "2";
        t.table_name = name;
        t.poolamount = pool;
        // Point tables carry 0.05 per point; the others carry 0.
        t.pointvalue = type.startsWith("Point") ? "0.05" : "0";
        Constants.number_of_table_joined.add(t);
        // Position is 0 because setUp cleared the list and only one entry was added.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), activity).putExtra("Min_Table_Value", min).putExtra("Group_Id", id)
                .putExtra("Position", 0).putExtra("Table_Name", name).putExtra("Pool_Amount", pool).putExtra("pointValue", t.pointvalue)
                .putExtra("gameType", game.split(" ")[0]);
        host = Robolectric.buildActivity(activity, intent).setup();
        screen = host.get().getSupportFragmentManager().getFragments().get(0);
        // The hand counts as dealt once 13 cards show and none is a card back.
        await("the dealt hand", () -> hand().size() == 13 && !GameScreen.faces(view(R.id.bottom_container_layout)).contains("backcard"));
        // bob's turn event gives the round number and the side joker.
        JSONObject deal = (JSONObject) bob.next("turn").args[0];
        round = deal.getInt("round_no");
        sideJoker = deal.getString("sidejoker");
    }

    private <T extends View> T view(int id) {
        // An unchecked cast to the caller's type, so a wrong type fails at the call site.
        return screen.getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private List<ImageView> hand() {
        return GameScreen.cards(view(R.id.bottom_container_layout));
    }

    /** The sorted hand's groups, each its card faces. */
    private List<List<String>> groups() {
        List<List<String>> groups = new ArrayList<>();
        ViewGroup sorted = view(R.id.card_back_layout);
        // Empty until the hand is sorted.
        if (sorted.getChildCount() == 0) return groups;
        ViewGroup row = (ViewGroup) sorted.getChildAt(0);
        // Each child of the first row is one group.
        for (int i = 0; i < row.getChildCount(); i++) groups.add(GameScreen.faces(row.getChildAt(i)));
        return groups;
    }

    /** Suit letter of a face; the printed jokers go with spades. */
    private static char suit(String face) {
        // The last letter is the suit; faces starting "jo" count as spades.
        return face.startsWith("jo") ? 's' : face.charAt(face.length() - 1);
    }

    /** Points the screen counts for a card: 10 for A, K, Q, J, 10, the face value below; none for a joker or a card of the side joker's rank. */
    private int points(String face) {
        List<String> ranks = List.of("a", "k", "q", "j", "t", "n", "e", "s", "si", "f", "fo", "th", "tw");
        // The rank is the face without its last letter, looked up in ranks. The side joker's
        // number is the part before the first dot.
        int rank = ranks.indexOf(face.substring(0, face.length() - 1)), side = Integer.parseInt(sideJoker.split("\\.")[0]);
        // && binds before ||, so only a "jo" face or a side-joker rank counts 0. Rank index 9
        // gives 14 - 9 = 5, and indexes 0 to 4 give 10. With side joker 9, (9 - 1) / 4 = 2, so
        // index-2 faces count 0; a side value above 52 zeroes no rank.
        return face.startsWith("jo") || side <= 52 && rank == (side - 1) / 4 ? 0 : Math.min(10, 14 - rank);
    }

    private static void yes() {
        // Answers the latest dialog with Yes without checking its message.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogYes).performClick();
    }
}
