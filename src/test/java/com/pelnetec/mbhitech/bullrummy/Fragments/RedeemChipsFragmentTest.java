/*
 * Checks the Redeem Points screen opened from alice's lobby. A valid amount is confirmed and moves
 * points into real chips, while amounts out of range are refused by toast and leave the store
 * untouched. Setup waits until the screen shows her 300 points as the limit, so every check starts
 * from that figure.
 */
package com.pelnetec.mbhitech.bullrummy.Fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.pelnetec.mbhitech.bullrummy.NewDashboardActivity;
import com.pelnetec.mbhitech.bullrummy.R;
import com.pelnetec.mbhitech.bullrummy.TestApp;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class RedeemChipsFragmentTest {

    /**
     * The store's own user object, so reading it after an action shows the rewardPoints and
     * real_chips the request saved.
     */
    private JSONObject alice;
    private NewDashboardActivity activity;

    /** Redeem points from the lobby of alice's dashboard, once it shows her points. */
    @Before
    public void openAsAlice() throws Exception {
        ApiStandIn api = TestApp.api();
        activity = TestApp.dashboard(api, "alice").get();
        alice = api.store().getJSONArray("users").getJSONObject(0);
        activity.findViewById(R.id.redeemPointsLinear).performClick();
        TestApp.waitForText(activity, "You Can Redeem chips Upto Rs.300.0 From Your Account");
    }

    @After
    public void quit() {
        TestApp.signOut();
    }

    @Test
    public void redeemsPointsIntoChips() throws Exception {
        ((EditText) activity.findViewById(R.id.edit_enteramt)).setText("120");
        activity.findViewById(R.id.submit).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog quotes the typed amount, and only its positive button sends the redeem.
        assertEquals("Do you want redeem 120 chips", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // 300 − 120 leaves 180 points, and real chips grow by the same 120: 1500 + 120 = 1620.00.
        TestApp.waitForText(activity, "Upto Rs.180.0");
        assertEquals("Chips redeem successfully.", ShadowToast.getTextOfLatestToast());
        assertEquals("180.00 1620.00", alice.getString("rewardPoints") + " " + alice.getString("real_chips"));
    }

    @Test
    public void refusesLessThanAHundredOrMoreThanThePoints() throws Exception {
        // 99 is one under the minimum of 100, and 301 is one over her 300 points.
        String[][] cases = {{"99", "Amount should be take 100 & available redeem chips"}, {"301", "You don't have sufficient balance"}};
        for (String[] c : cases) {
            ((EditText) activity.findViewById(R.id.edit_enteramt)).setText(c[0]);
            activity.findViewById(R.id.submit).performClick();
            assertEquals(c[0], c[1], ShadowToast.getTextOfLatestToast());
        }
        // Neither case reaches a confirm dialog, so her points stay at 300.
        assertEquals("", TestApp.dialog());
        assertEquals("300", alice.getString("rewardPoints"));
    }
}
