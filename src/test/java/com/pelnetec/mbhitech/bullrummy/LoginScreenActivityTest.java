package com.pelnetec.mbhitech.bullrummy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class LoginScreenActivityTest {

    private LoginScreenActivity login;

    @Before
    public void openTheLoginScreen() {
        TestApp.api();
        login = Robolectric.buildActivity(LoginScreenActivity.class).setup().get();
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
    public void refusesAnEmptyFieldOrAWrongPassword() {
        logIn("", "alice123");
        // The empty-field toasts are read at once, before any request is made.
        assertEquals("Please enter user name", ShadowToast.getTextOfLatestToast());
        logIn("alice", "");
        assertEquals("Please enter password", ShadowToast.getTextOfLatestToast());
        logIn("alice", "bob123");
        // The refusal comes from the server's reply, so the test polls until the dialog shows it.
        TestApp.waitFor("the refusal", () -> TestApp.dialog().equals("Invalid user name or password | OK"));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(ApiStandIn.start().requests().contains("POST /apiv2/user_details.php")); // the password goes in the body, not the address
        // A refused login leaves the login preferences with no entries at all.
        assertTrue(prefs().getAll().isEmpty());
    }
}
