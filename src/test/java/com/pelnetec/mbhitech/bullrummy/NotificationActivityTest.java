package com.pelnetec.mbhitech.bullrummy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    @Test
    public void marksUnreadRowsAndReadMoreMarksTheRowRead() throws Exception {
        ApiStandIn api = TestApp.api();
        TestApp.signIn(api, "alice");
        NotificationActivity list = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        TestApp.waitForText(list, "Welcome | Welcome to Bull Rummy | Read more | Bonus | You got a bonus | Read more");
        RecyclerView rows = list.findViewById(R.id.notificationRecyclerView);
        assertEquals(list.getColor(R.color.md_red_200), background(rows.getChildAt(0)));
        assertEquals(list.getColor(R.color.white), background(rows.getChildAt(1)));

        rows.getChildAt(0).findViewById(R.id.txtReadMore).performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        NotificationDetailsActivity details = Robolectric.buildActivity(NotificationDetailsActivity.class, opened).setup().get();
        assertEquals("Welcome | Welcome to Bull Rummy", TestApp.screen(details));
        JSONObject welcome = api.store().getJSONArray("notifications").getJSONObject(0);
        TestApp.waitFor("read on the stand-in", () -> {
            synchronized (api) {
                return welcome.optString("read_status").equals("1");
            }
        });
    }

    /**
     * Casts the row's background to ColorDrawable, so a row drawn with any other drawable fails
     * with a ClassCastException rather than a colour mismatch.
     */
    private static int background(View row) {
        return ((ColorDrawable) row.findViewById(R.id.notificationLinear).getBackground()).getColor();
    }
}
