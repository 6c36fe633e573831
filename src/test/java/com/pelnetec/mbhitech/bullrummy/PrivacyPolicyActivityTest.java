/*
 * Checks that the privacy policy screen's WebView loads its page from the host named by the
 * bullrummy.server system property.
 */
package com.pelnetec.mbhitech.bullrummy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyActivityTest {

    @Test
    public void loadsThePageFromTheSetServer() {
        // TestApp.api() is called before the activity is built, and its result is not kept.
        TestApp.api();
        PrivacyPolicyActivity activity = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        WebView page = activity.findViewById(R.id.webView);
        // getLastLoadedUrl gives the last URL the WebView was asked to load, so the page must have
        // been requested during setup().
        assertEquals("http://" + System.getProperty("bullrummy.server") + "/public/privacy-policy-mobile.php", shadowOf(page).getLastLoadedUrl());
    }
}
