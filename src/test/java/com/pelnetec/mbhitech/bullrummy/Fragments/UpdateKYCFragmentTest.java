/*
 * Tests the KYC screen for a signed-in alice, without going through the dashboard. It shows her
 * stored details and saves an ID proof and PAN as pending. It verifies her mobile number with the
 * OTP found in the API's SMS log, and refuses an empty field or a malformed PAN. Each test builds
 * UpdateKycActivity fresh after signing in and waits for her email, so the details have loaded
 * first.
 */
package com.pelnetec.mbhitech.bullrummy.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.pelnetec.mbhitech.bullrummy.R;
import com.pelnetec.mbhitech.bullrummy.TestApp;
import com.pelnetec.mbhitech.bullrummy.UpdateKycActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class UpdateKYCFragmentTest {

    private ApiStandIn api;
    /**
     * Her user object in the store; its kyc object shows what the screen saved.
     */
    private JSONObject alice;
    private UpdateKycActivity activity;

    @Before
    public void openAsAlice() throws Exception {
        api = TestApp.api();
        alice = TestApp.signIn(api, "alice");
        // Built with no intent, so the screen must find the user from the sign-in alone.
        activity = Robolectric.buildActivity(UpdateKycActivity.class).setup().get();
        TestApp.waitForText(activity, "alice@example.com");
    }

    @Test
    public void showsTheDetailsAndKeepsAnUpdate() throws Exception {
        assertEquals("KYC Details | alice@example.com | Verified | 9000000001 | Verify | Not Verified | Please Select an Option | Upload | Not Uploaded | Upload | Not Uploaded | Save",
                TestApp.screen(activity));
        // Her email is already Verified, so its verify button is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.btn_email_verify).getVisibility());

        ((Spinner) activity.findViewById(R.id.spinner_id_proof)).setSelection(4);
        ((EditText) activity.findViewById(R.id.etxt_kyc_pan_card_number)).setText("ABCDE1234F");
        // Spinner position 4 is stored as Passport; the PAN has the shape the screen accepts, five
        // letters, four digits and one letter.
        activity.findViewById(R.id.btn_kyc_save).performClick();

        // After saving, the PAN status reads Pending and the PAN field is locked against further
        // edits.
        TestApp.waitForText(activity, "Pending");
        assertEquals("KYC update successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.findViewById(R.id.etxt_kyc_pan_card_number).isEnabled());
        JSONObject kyc = alice.getJSONObject("kyc");
        assertEquals("Passport ABCDE1234F Pending", kyc.getString("id_proof") + " " + kyc.getString("pan_no") + " " + kyc.getString("pan_status"));
    }

    @Test
    public void verifiesTheMobileWithTheOtpFromTheSms() throws Exception {
        UpdateKYCFragment fragment = (UpdateKYCFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // The mobile verify action needs the SMS gateway key the fragment fetches on load, so the
        // test waits for that key first.
        TestApp.waitFor("the SMS gateway's key", () -> !fragment.authenticationKey.isEmpty());
        activity.findViewById(R.id.btn_mobile_verify).performClick();
        // Exactly one SMS must be logged; it carries the OTP.
        TestApp.waitFor("the OTP SMS", () -> api.smsLog().length() == 1);

        JSONObject sms = api.smsLog().getJSONObject(0);
        assertEquals("9000000001", sms.getString("mobiles"));
        // Strips every non-digit from the message, leaving only the OTP.
        String otp = sms.getString("message").replaceAll("\\D", "");
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText otpField = dialog.findViewById(R.id.edtOtp);
        // A wrong code is refused with a toast and the same dialog is then reused, so the right
        // code goes into the same field.
        otpField.setText("000000");
        dialog.findViewById(R.id.btnVerify).performClick();
        assertEquals("OTP is not valid", ShadowToast.getTextOfLatestToast());
        otpField.setText(otp);
        dialog.findViewById(R.id.btnVerify).performClick();

        // Success hides the mobile verify button, shows Verified next to the number and stores
        // mobile_status as Verified.
        TestApp.waitFor("the mobile verified", () -> activity.findViewById(R.id.btn_mobile_verify).getVisibility() == View.GONE);
        assertTrue(TestApp.screen(activity).contains("9000000001 | Verified"));
        assertEquals("Verified", alice.getJSONObject("kyc").getString("mobile_status"));
    }

    @Test
    public void refusesAnEmptyFieldOrABadPan() throws Exception {
        // Position 0 is the Please Select prompt, so the first case has no ID proof; the last two
        // PANs have a digit where a letter belongs, or one character too many.
        String[][] cases = {{"0", "ABCDE1234F", "Please fill all the details"}, {"1", "", "Please fill all the details"},
                {"1", "ABCD12345F", "Invalid PAN number"}, {"1", "ABCDE1234FG", "Invalid PAN number"}};
        for (String[] c : cases) {
            ((Spinner) activity.findViewById(R.id.spinner_id_proof)).setSelection(Integer.parseInt(c[0]));
            ((EditText) activity.findViewById(R.id.etxt_kyc_pan_card_number)).setText(c[1]);
            activity.findViewById(R.id.btn_kyc_save).performClick();
            // The PAN is the assertion's message, so a failure names its case.
            assertEquals(c[1], c[2], ShadowToast.getTextOfLatestToast());
        }
        // None of the cases is saved, so alice's pan_no is left as it was.
        assertEquals("", alice.getJSONObject("kyc").getString("pan_no"));
    }
}
