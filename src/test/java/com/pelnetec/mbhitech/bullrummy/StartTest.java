/*
 * Runs the app from its launcher activity under Robolectric against the API and game servers,
 * signs in by typing into the login fields and tapping the button, then builds the dashboard from
 * the started intent. It checks the stored login preferences against the matching user in the API
 * store, waits for the dashboard to show that user's balances and prints each screen's text. The
 * @After method tears down both activity controllers and stops the game server.
 */
package com.pelnetec.mbhitech.bullrummy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.ApiStandIn;
import standin.GameStandIn;

/**
 * The program's start, as its host starts it: the API and game stand-ins on 127.0.0.1, the setting pointing the app at them,
 * then the manifest's launcher activity. It signs in with -Dstart.user / -Dstart.password (default: the data file's alice),
 * typing and clicking, reaches the dashboard and prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private ApiStandIn api;
    private GameStandIn game;
    /**
     * Kept as fields so stop() can tear the activities down after a failing assert.
     */
    private ActivityController<?> login;
    private ActivityController<?> dashboard;

    @Test
    public void signsInAndShowsTheDashboard() throws Exception {
        api = TestApp.api();
        game = GameStandIn.start(0);
        // The launch intent comes from the package manager, so the test starts whichever activity
        // the manifest marks as launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        login = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        Activity screen = login.get();
        print(screen);

        // The same user name is used later to find the account in the store.
        String user = System.getProperty("start.user", "alice");
        ((EditText) screen.findViewById(R.id.etxt_username)).setText(user);
        ((EditText) screen.findViewById(R.id.etxt_password)).setText(System.getProperty("start.password", "alice123"));
        screen.findViewById(R.id.btn_login).performClick();
        // Waiting stops once the login screen finishes or its dialog no longer shows "Loading",
        // covering both success and a refusal.
        TestApp.waitFor("the login's answer", () -> screen.isFinishing() || !TestApp.dialog().contains("Loading"));
        Intent next = shadowOf(screen).getNextStartedActivity();
        // When no activity was started, the screen and dialog are printed before the assert fails.
        if (next == null) {
            print(screen);
            System.out.println(TestApp.dialog());
        }
        assertTrue("not signed in: " + TestApp.dialog(), next != null);
        assertEquals(NewDashboardActivity.class.getName(), next.getComponent().getClassName());

        JSONObject signedIn = new JSONObject(); // the store's user of that name, as the login screen should have kept it
        // If several users share the name, the last one found is kept; if none match, signedIn
        // stays empty and getString("id") throws.
        for (int i = 0; i < api.store().getJSONArray("users").length(); i++) {
            if (api.store().getJSONArray("users").getJSONObject(i).getString("username").equals(user)) {
                signedIn = api.store().getJSONArray("users").getJSONObject(i);
            }
        }
        SharedPreferences prefs = screen.getSharedPreferences("RummyStoreLogin", Context.MODE_PRIVATE);
        // Id and flag are joined into one string, so a mismatch shows both at once, for example
        // "12 true".
        assertEquals(signedIn.getString("id") + " true", prefs.getString("USERID", "") + " " + prefs.getBoolean("ISLOGIN", false));

        // Built from the intent the login started, so the dashboard gets the same extras.
        dashboard = Robolectric.buildActivity(NewDashboardActivity.class, next).setup();
        // The lobby is expected to show the play and real chips joined as "play | real".
        String balances = signedIn.getString("play_chips") + " | " + signedIn.getString("real_chips");
        TestApp.waitFor("the lobby's balances", () -> TestApp.screen(dashboard.get()).contains(balances));
        assertTrue(TestApp.screen(dashboard.get()).startsWith(user + " | Online Player"));
        // Waits until the store's text holds a login history entry.
        TestApp.waitFor("the login kept in the history", () -> api.store().toString().contains("\"status\":\"Login\",\"logindate\""));
        print(dashboard.get());
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName() + " ==\n" + TestApp.screen(screen));
    }

    @After
    public void stop() {
        for (ActivityController<?> controller : new ActivityController<?>[] {dashboard, login}) {
            if (controller != null) {
                // Each controller is paused, stopped and destroyed in that order, the dashboard
                // first.
                controller.pause().stop().destroy();
            }
        }
        if (game != null) {
            game.stop();
        }
    }
}
