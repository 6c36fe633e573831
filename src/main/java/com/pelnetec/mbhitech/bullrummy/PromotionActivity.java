/*
 * Shows a full-screen grid of promotion tiles, passing TournmentViewAdapter the six names and six
 * image resources as parallel arrays.
 */
package com.pelnetec.mbhitech.bullrummy;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;

import com.pelnetec.mbhitech.bullrummy.Adapters.TournmentViewAdapter;

public class PromotionActivity extends AppCompatActivity {
    private ViewFlipper mViewFlipper;
    private GestureDetector mGestureDetector;
    /**
     * One drawable for each entry of tour_names, matched by index; all six entries point to the
     * same drawable.
     */
    private int[] imagess = {
            R.drawable.select_rummy,
            R.drawable.select_rummy,
            R.drawable.select_rummy,
            R.drawable.select_rummy,
            R.drawable.select_rummy,
            R.drawable.select_rummy
    };
    /**
     * The name at index i pairs with imagess[i], so adding a name without a matching image gives
     * the adapter arrays of unequal length.
     */
    private String[] tour_names = {
            "Club",
            "Special",
            "Jackpots",
            "Cash",
            "Depositors Delight",
            "Weekend Loot"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //full screen
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_promotion);

        GridView gridview = (GridView) findViewById(R.id.gridview);
        gridview.setAdapter(new TournmentViewAdapter(this,tour_names,imagess));
    }
}
