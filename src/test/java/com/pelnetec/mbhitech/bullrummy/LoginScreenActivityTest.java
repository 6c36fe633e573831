package com.pelnetec.mbhitech.bullrummy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class LoginScreenActivityTest {

    private ApiStandIn api;
    private LoginScreenActivity login;
    private ActivityController<NewDashboardActivity> dashboard;

    @Before
    public void openTheLoginScreen() {
        api = TestApp.api();
        login = Robolectric.buildActivity(LoginScreenActivity.class).setup().get();
    }

    @After
    public void stopThePolling() {
        prefs().edit().putBoolean("ISLOGIN", false).commit();
        if (dashboard != null) {
            dashboard.pause().stop().destroy();
        }
    }

    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("RummyStoreLogin", Context.MODE_PRIVATE);
    }

    private void logIn(String username, String password) {
        ((EditText) login.findViewById(R.id.etxt_username)).setText(username);
        ((EditText) login.findViewById(R.id.etxt_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void logsInToTheDashboardWithTheUsersNameAndBalances() {
        logIn("alice", "alice123");
        TestApp.waitFor("the dashboard", login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(NewDashboardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1 alice123 true", prefs().getString("USERID", "") + " " + prefs().getString("PASSWORD", "") + " " + prefs().getBoolean("ISLOGIN", false));
        dashboard = Robolectric.buildActivity(NewDashboardActivity.class, next).setup();
        TestApp.waitForText(dashboard.get(), "1500.00");
        assertEquals("alice", ((TextView) dashboard.get().findViewById(R.id.txtUsername)).getText().toString());
        assertEquals("5000.00", ((TextView) dashboard.get().findViewById(R.id.practice_pts)).getText().toString());
        TestApp.waitFor("the login kept in the history", () -> api.store().toString().contains("\"status\":\"Login\",\"logindate\""));
    }

    @Test
    public void refusesAnEmptyFieldOrAWrongPassword() {
        logIn("", "alice123");
        assertEquals("Please enter user name", ShadowToast.getTextOfLatestToast());
        logIn("alice", "");
        assertEquals("Please enter password", ShadowToast.getTextOfLatestToast());
        logIn("alice", "bob123");
        TestApp.waitFor("the refusal", () -> TestApp.dialog().equals("Invalid user name or password | OK"));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(prefs().getAll().isEmpty());
    }
}
