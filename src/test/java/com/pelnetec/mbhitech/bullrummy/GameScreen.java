package com.pelnetec.mbhitech.bullrummy;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import io.socket.client.Socket;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the two-player game tests share: the second player's turn, and what a game screen shows (its hand, card faces, the result pop-up). */
public final class GameScreen {

    /**
     * Indexed by (n − 1) / 4 from face(String): A, K, Q, J, 10 and so on down to 2.
     */
    private static final String[] RANKS = {"a", "k", "q", "j", "t", "n", "e", "s", "si", "f", "fo", "th", "tw"};

    private GameScreen() {
    }

    /** TestApp.waitFor with room for the screens' real-time timers (a hand shows 5 s after the deal, a countdown takes 3 s). */
    public static void await(String what, BooleanSupplier condition) {
        // waitFor is tried up to three times and the third failure is rethrown, giving the
        // real-time timers longer to fire.
        for (int i = 0; ; i++) {
            try {
                TestApp.waitFor(what, condition);
                return;
            } catch (AssertionError e) {
                if (i == 2) throw e;
            }
        }
    }

    /** Runs the screen's clock along with the real one (the stand-in's countdown, the screen's Handlers and Timers) until the condition holds. */
    public static void until(String what, BooleanSupplier condition) throws InterruptedException {
        // This runs at most 200 rounds of 100 ms, about 20 s. The looper clock and real time
        // advance together because the server and the screens' Timers run on wall time.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /** The other player takes seat 1 at a two-player table (a pool table when pool is set, e.g. "101 Pools"). */
    public static void seat(SecondPlayer player, String name, String id, String pool) {
        // An empty pool seats bob at a plain table. Otherwise the first word of pool is the pool
        // size, e.g. "101 Pools" gives 101.
        if (pool.isEmpty()) player.emit("user_opened_join_group", name, id).emit("user1_join_group", name, 1, id, 0, 1, 40.0, "female", "mobile", "android", "2", true);
        else player.emit("user_opened_pool_join_group", name, id)
                .emit("user1_pooljoin_group", name, 1, id, 0, 1, 40.0, Integer.parseInt(pool.split(" ")[0]), "female", "mobile", "android", "2", true);
    }

    /** The other player's turn: he picks from the closed pile and discards that card; gives its card_path. */
    public static String play(SecondPlayer player, String name, String group, int round) throws Exception {
        // The second event sends the id of the card that the first one picked, so bob discards the
        // card he drew.
        player.emit("check_open_closed_pick_count", new JSONObject().put("user", name).put("group", group).put("card", "close").put("round_id", round));
        JSONObject card = ((JSONObject) player.next("open_close_click_count").args[0]).getJSONObject("card_data");
        player.emit("show_open_card", new JSONObject().put("user", name).put("group", group).put("round_id", round).put("open_card_id", card.getString("id")));
        // Waiting for open_card means the discard has landed before the caller goes on.
        player.next("open_card");
        return card.getString("card_path");
    }

    /** The card views of a hand under a view, in layout order (the screens tag them "A:0", "C:3", …). */
    public static List<ImageView> cards(View view) {
        List<ImageView> cards = new ArrayList<>();
        // A hidden view is skipped together with its whole subtree, even if some children are
        // visible.
        if (view.getVisibility() != View.VISIBLE) return cards;
        // A card needs a tag of letters, a colon and digits. A view with no tag becomes "null",
        // which never matches.
        if (view instanceof ImageView && String.valueOf(view.getTag()).matches("[A-Za-z]+:\\d+")) cards.add((ImageView) view);
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) cards.addAll(cards(((ViewGroup) view).getChildAt(i)));
        return cards;
    }

    /** The card images a view's hand shows (drawable names, e.g. "qh"). */
    public static List<String> faces(View view) {
        List<String> faces = new ArrayList<>();
        for (ImageView card : cards(view)) faces.add(face(card));
        return faces;
    }

    public static String face(View card) {
        ImageView v = (ImageView) card;
        // Returns "" when no image is set; otherwise the name of the drawable resource it was
        // created from.
        return v.getDrawable() == null ? "" : RuntimeEnvironment.getApplication().getResources().getResourceEntryName(shadowOf(v.getDrawable()).getCreatedFromResId());
    }

    /** The image of card_path "n.png": n = 1..52 by rank A, K, …, 2 and suit C, S, H, D; 53, 54 the jokers. */
    public static String face(String path) {
        int n = Integer.parseInt(path.split("\\.")[0]);
        // For example, "1.png" gives "ac", "5.png" gives "kc" and "52.png" gives "twd". 53 gives
        // "joo" and anything above 53 gives "jot"; n below 1 throws.
        return n > 52 ? (n == 53 ? "joo" : "jot") : RANKS[(n - 1) / 4] + "cshd".charAt((n - 1) % 4);
    }

    /** A finger on a card (the screens select a card on touch). */
    public static void touch(View card) {
        long now = SystemClock.uptimeMillis();
        // The down and event times are equal and the position is 0,0; the screens only need a down
        // event on the card.
        card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The touch handler runs on the main looper, so it is idled before the selection is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Closes a screen's game socket (the legacy activities never close theirs; it would reconnect to the next test's stand-in). */
    public static void close(Object screen) throws Exception {
        // getDeclaredField finds only fields declared on the screen's own class, so an inherited
        // mSocket would throw NoSuchFieldException.
        Field socket = screen.getClass().getDeclaredField("mSocket");
        socket.setAccessible(true);
        ((Socket) socket.get(screen)).disconnect();
    }

    /** The texts of the latest pop-up window (the result pop-up), "" when none shows. */
    public static String popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // A pop-up that has been created but is closed counts as none.
        return popup == null || !popup.isShowing() ? "" : String.join(" | ", TestApp.texts(popup.getContentView()));
    }
}
