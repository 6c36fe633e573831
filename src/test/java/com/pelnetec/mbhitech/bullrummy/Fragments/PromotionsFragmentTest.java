/*
 * Opens the promotions list from the dashboard's bottom bar, follows Read More on the first
 * promotion into its details screen, and waits until that screen's image has loaded.
 */
package com.pelnetec.mbhitech.bullrummy.Fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnetec.mbhitech.bullrummy.NewDashboardActivity;
import com.pelnetec.mbhitech.bullrummy.PromotionDetailsActivity;
import com.pelnetec.mbhitech.bullrummy.R;
import com.pelnetec.mbhitech.bullrummy.TestApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PromotionsFragmentTest {

    @After
    public void quit() {
        // Signing out ends the dashboard's repeating polls so they do not run on into the next
        // test.
        TestApp.signOut();
    }

    @Test
    public void theBottomBarListsThePromotionsAndReadMoreOpensOne() throws Exception {
        NewDashboardActivity dashboard = TestApp.dashboard(TestApp.api(), "alice").get();
        dashboard.findViewById(R.id.promotionsLinear).performClick();
        TestApp.waitForText(dashboard, "First deposit | Get 10% extra");

        RecyclerView rows = dashboard.findViewById(R.id.promotionsRecyclerView);
        rows.getChildAt(0).findViewById(R.id.txtReadMore).performClick();
        // The click only records the started intent; building PromotionDetailsActivity from it
        // gives the details screen the same extras the list passed.
        PromotionDetailsActivity details = Robolectric.buildActivity(PromotionDetailsActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
        assertEquals("First deposit | Get 10% extra", TestApp.screen(details).trim());
        ImageView image = details.findViewById(R.id.promotionImage);
        // Each check first moves Robolectric's clock on by 100 ms, since the image only arrives
        // after a delay on that clock; waitFor repeats the check until the drawable is set.
        TestApp.waitFor("the promotion's image", () -> {
            ShadowSystemClock.advanceBy(Duration.ofMillis(100)); // Picasso hands a decoded image on after a delay on Robolectric's clock
            return image.getDrawable() != null;
        });
    }
}
