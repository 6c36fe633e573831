package com.pelnetec.mbhitech.bullrummy;

import static org.junit.Assert.assertEquals;

import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** At a phone's height (the 470dp default screen holds five of the six tiles with their pictures). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h891dp")
public class PromotionActivityTest {

    @Test
    public void showsTheSixPromotionTiles() {
        PromotionActivity activity = Robolectric.buildActivity(PromotionActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.gridview);
        assertEquals(6, grid.getChildCount());
        String[] names = {"Club", "Special", "Jackpots", "Cash", "Depositors Delight", "Weekend Loot"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) grid.getChildAt(i).findViewById(R.id.grid_text)).getText().toString());
        }
        // a tile scrolled out of sight is handed back for another promotion, and shows that one
        TextView recycled = grid.getAdapter().getView(5, grid.getAdapter().getView(0, null, grid), grid).findViewById(R.id.grid_text);
        assertEquals("Weekend Loot", recycled.getText().toString());
    }
}
