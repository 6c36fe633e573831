/*
 * Opens the referral list signed in as alice and waits for the one referral row read from the
 * store, with its user, date and bonus.
 */
package com.pelnetec.mbhitech.bullrummy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyReferralActivityTest {

    @Test
    public void showsTheUsersReferrals() throws Exception {
        TestApp.signIn(TestApp.api(), "alice");
        MyReferralActivity activity = Robolectric.buildActivity(MyReferralActivity.class).setup().get();
        TestApp.waitForText(activity, "My Referral | 1 | alice | Alice Rao | bob | bob | 2024-02-10 | 50.00");
    }
}
