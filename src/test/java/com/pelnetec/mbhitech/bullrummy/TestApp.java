package com.pelnetec.mbhitech.bullrummy;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.pelnetec.mbhitech.bullrummy.Constants.Constants;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.ApiStandIn;

/** What the screen tests share: the API stand-in, a signed-in user, and the main looper driven until a screen shows its answer. */
public final class TestApp {

    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private TestApp() {
    }

    /** The API stand-in, started once (it points the app at itself) and refilled from its data file; no table joined yet. */
    public static ApiStandIn api() {
        ApiStandIn api = ApiStandIn.start();
        try {
            // reset() declares a checked exception; wrapping it lets api() be called from @Before
            // without a throws clause, and a failed refill fails the test at once.
            api.reset();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        Constants.number_of_table_joined.clear(); // the app's shared state, left by an earlier test
        Constants.player_left = false;
        // Robolectric's media player needs media info for each data source. Here every source is a
        // 100 ms clip with no preparation delay, so the screens' sounds can play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        // Retrofit answers on the main looper, as on a device, when it takes the VM for Android's (it reads java.vm.name once).
        String vm = System.getProperty("java.vm.name");
        // This works only if retrofit2.Platform has not been initialised yet. Class initialisation
        // runs once per class loader, so a Retrofit call made before this point would keep the JVM
        // platform.
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, TestApp.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            // The real name is restored even if loading fails, so nothing else reads "Dalvik".
            System.setProperty("java.vm.name", vm);
        }
        return api;
    }

    /** Stores what the login screen leaves in "RummyStoreLogin" for the store's user with this name. */
    public static JSONObject signIn(ApiStandIn api, String username) throws Exception {
        // The first user with this exact username wins. A name not in the store ends in
        // IllegalArgumentException, and a user row missing any of the fields below makes getString
        // throw.
        JSONArray users = api.store().getJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            JSONObject user = users.getJSONObject(i);
            if (user.getString("username").equals(username)) {
                // commit() writes synchronously, so the next screen built reads these values.
                RuntimeEnvironment.getApplication().getSharedPreferences("RummyStoreLogin", Context.MODE_PRIVATE).edit()
                        .putString("USERID", user.getString("id")).putString("USERNAME", username)
                        .putString("PASSWORD", user.getString("password")).putBoolean("ISLOGIN", true)
                        .putString("EMAILID", user.getString("email")).putString("MOBILENO", user.getString("mobile"))
                        .putString("ACCOUNT_CREATED_DATE", user.getString("created_date"))
                        .putString("PLAY_CHIPS", user.getString("play_chips")).putString("REAL_CHIPS", user.getString("real_chips"))
                        .commit();
                return user;
            }
        }
        throw new IllegalArgumentException(username);
    }

    /** Runs the main looper until the condition holds (answers from the stand-in arrive on it), or fails. */
    public static void waitFor(String what, BooleanSupplier condition) {
        // 400 rounds of 20 ms sleeps, plus the time idle() takes: about 8 s before the test fails.
        for (int i = 0; i < 400; i++) {
            // Work posted to the main looper by other threads, such as network answers, runs only
            // when the test idles it.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // The sleep gives the server threads time to answer before the next idle().
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is restored. Each later sleep then throws at once, so the
                // remaining rounds only idle and the wait gets shorter.
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    /** The texts of the visible TextViews (buttons and edits included) under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view stops the walk, so its children are skipped even when they are marked
        // VISIBLE themselves.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out so that screen() never joins "a |  | b".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** All visible text of the activity's window, joined by " | ". */
    public static String screen(Activity activity) {
        // For example, "Join | 1/10" for a button above a count.
        return String.join(" | ", texts(activity.getWindow().getDecorView()));
    }

    /** Waits until the activity's window shows the text. */
    public static void waitForText(Activity activity, String text) {
        waitFor("\"" + text + "\" on " + activity.getClass().getSimpleName(), () -> screen(activity).contains(text));
    }

    /** The message of the latest dialog shown (Utility.callDialog and the code's own dialogs), or "" when none is showing. */
    public static String dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's texts are joined the same way as screen(), so a title comes first: "Title |
        // message | buttons".
        return dialog == null || !dialog.isShowing() ? "" : String.join(" | ", texts(dialog.getWindow().getDecorView()));
    }

    /** Opens the dashboard for the store's user as the login screen leaves it, with no slides (the lobby's slide timer would
     *  outlive the test); end it with close(...) or signOut() so its polling stops. */
    public static ActivityController<NewDashboardActivity> dashboard(ApiStandIn api, String username) throws Exception {
        signIn(api, username);
        // GameStandIn also locks on the API object while it changes the store, so edits from the
        // test hold the same lock.
        synchronized (api) {
            api.store().put("sliders", new JSONArray());
        }
        // setup() runs create, start, resume and visible, so the first polls may already be queued
        // on the looper.
        return Robolectric.buildActivity(NewDashboardActivity.class).setup();
    }

    /** Stops the dashboard's and lobby's 5-second timers (they poll only while ISLOGIN) and destroys the dashboard. */
    public static void close(ActivityController<NewDashboardActivity> dashboard) {
        // ISLOGIN must be false before pause/stop/destroy, because the timers check it to stop
        // polling.
        dashboard.get().getSharedPreferences("RummyStoreLogin", Context.MODE_PRIVATE).edit().putBoolean("ISLOGIN", false).commit();
        dashboard.pause().stop().destroy();
    }

    /** Taps a drawer entry as a user does: the menu button, the group (groups without rows open their screen), then its row (child >= 0). */
    public static void drawer(Activity dashboard, int group, int child) {
        // Some layouts have menuLinear and others menu_button; whichever one is present is tapped.
        View menu = dashboard.findViewById(R.id.menuLinear);
        (menu != null ? menu : dashboard.findViewById(R.id.menu_button)).performClick();
        ExpandableListView list = dashboard.findViewById(R.id.left_drawer);
        // A group tap on an expanded group would collapse it. The group is closed first, so a
        // row-less group's tap always opens its screen.
        if (list.isGroupExpanded(group) && child < 0) {
            list.collapseGroup(group);
        }
        // For a row, a group that is already expanded is left open; tapping it would collapse it
        // and hide the row.
        if (!list.isGroupExpanded(group)) {
            // Flat positions depend on which groups are expanded, so each one is computed just
            // before its click.
            list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group)), 0);
        }
        if (child >= 0) {
            list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), 0);
        }
        // Runs the work the clicks posted, so the started activity is recorded before the caller
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clears the login as logout does, which quiets the dashboard's and the lobby's polls (call it @After a test that opened the dashboard). */
    public static void signOut() {
        // clear() removes every login key, not only ISLOGIN.
        RuntimeEnvironment.getApplication().getSharedPreferences("RummyStoreLogin", Context.MODE_PRIVATE).edit().clear().commit();
    }
}
