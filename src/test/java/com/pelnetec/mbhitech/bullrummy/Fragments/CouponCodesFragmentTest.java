/*
 * Signs in as alice, opens the drawer entry at 8 and checks that every text in the content frame,
 * in order, matches the two coupons the api's store serves; signing out after each test keeps the
 * next one from starting signed in.
 */
package com.pelnetec.mbhitech.bullrummy.Fragments;

import static org.junit.Assert.assertEquals;

import com.pelnetec.mbhitech.bullrummy.NewDashboardActivity;
import com.pelnetec.mbhitech.bullrummy.R;
import com.pelnetec.mbhitech.bullrummy.TestApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CouponCodesFragmentTest {

    @After
    public void quit() {
        TestApp.signOut();
    }

    @Test
    public void theDrawerListsTheCouponCodes() throws Exception {
        NewDashboardActivity dashboard = TestApp.dashboard(TestApp.api(), "alice").get();
        TestApp.drawer(dashboard, 8, -1);
        // OLD50 is the second coupon's code, so once it shows, both rows have been filled before
        // the frame's texts are read.
        TestApp.waitForText(dashboard, "OLD50");
        assertEquals("[Ten percent, WELCOME10, 10 %, 100, 31 December 2030, Old offer, OLD50, 50 Fixed, 50, 31 December 2020]",
                TestApp.texts(dashboard.findViewById(R.id.content_frame)).toString());
    }
}
