/*
 * From the dashboard drawer, opens each page group in turn and builds the activity it starts. It
 * then checks that the activity's web view loaded the page from the server named by the system
 * property bullrummy.server.
 */
package com.pelnetec.mbhitech.bullrummy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HowToPlayActivityTest {

    @After
    public void quit() {
        TestApp.signOut();
    }

    @Test
    public void theDrawersPageGroupsLoadTheirPagesFromTheSetServer() throws Exception {
        NewDashboardActivity dashboard = TestApp.dashboard(TestApp.api(), "alice").get();
        // groups[i] pairs with pages[i] by position.
        int[] groups = {10, 12, 13, 14, 15};
        String[] pages = {"terms-and-conditions", "how-to-play", "refund-policy", "withdrawal-policy", "contact-us"};
        for (int i = 0; i < groups.length; i++) {
            TestApp.drawer(dashboard, groups[i], -1);
            Intent opened = shadowOf(dashboard).getNextStartedActivity();
            // Builds whatever activity the drawer started, by class name and with the same intent.
            Activity page = Robolectric.buildActivity(Class.forName(opened.getComponent().getClassName()).asSubclass(Activity.class), opened).setup().get();
            WebView web = page.findViewById(R.id.webView);
            assertEquals("http://" + System.getProperty("bullrummy.server") + "/public/" + pages[i] + "-mobile.php", shadowOf(web).getLastLoadedUrl());
        }
    }
}
