/*
 * Full-screen host for the joined cash tables, with one tab per entry in the shared
 * Constants.number_of_table_joined list. Each tab is paired with a ViewPager page from
 * PagerAdapter, which also receives the pool amount from the launching intent. Tabs and pages are
 * kept in step in both directions. currentPage tracks the visible page so the exit dialog can
 * remove that table's entry from the shared list before closing. The add-game button returns
 * result code 2 to the caller, and refreshActivity restarts the screen with the same pool amount.
 */
package com.pelnetec.mbhitech.bullrummy.CashGame.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelnetec.mbhitech.bullrummy.Adapters.PagerAdapter;
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.R;

/**
 * Cash player base activity
 */
public class CashPlayerBaseActivity extends AppCompatActivity implements View.OnClickListener {
    ViewPager simpleViewPager;
    TabLayout tabLayout;
    ImageView add_game;
    /**
     * Stays "" unless the launching intent has extras. It is forwarded to every page and carried
     * over by refreshActivity.
     */
    String poolAmount = "";
    /**
     * Index of the visible page. The exit dialog uses it as an index into
     * Constants.number_of_table_joined.
     */
    int currentPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView, or Android throws when the feature is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Keeps the screen awake while this activity is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_cash_two_player_base);

        simpleViewPager = (ViewPager) findViewById(R.id.simpleViewPager);
        tabLayout = (TabLayout) findViewById(R.id.simpleTabLayout);
        add_game = (ImageView) findViewById(R.id.img_add_game);
        Intent intent = getIntent();
        // Picks the page to open on; it defaults to 0.
        int position = intent.getIntExtra("Position", 0);

        if (intent.getExtras() != null) {
            // "10" applies only when extras exist but lack Pool_Amount. With no extras at all the
            // value stays "".
            poolAmount = intent.getExtras().getString("Pool_Amount", "10");
            Log.e("PoolAmount", poolAmount);
        }

        // With an empty list no tabs or adapter are set up: the pager stays empty and currentPage
        // stays 0.
        if (Constants.number_of_table_joined.size() > 0) {
            for (int i = 0; i < Constants.number_of_table_joined.size(); i++) {
                tabLayout.newTab();
                // Inflated without a root; the tab supplies the parent once the view is set on it.
                @SuppressLint("InflateParams") View customTab = getLayoutInflater().inflate(R.layout.custom_tab, null);
                customTab.findViewById(R.id.tab).setBackgroundResource(R.drawable.multi_table);
                // One tab per joined table, so three entries give three tabs.
                tabLayout.addTab(tabLayout.newTab().setCustomView(customTab));
            }

            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Show the page for the selected tab
                    simpleViewPager.setCurrentItem(tab.getPosition());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

            // The page count comes from the tab count, so there is exactly one page per tab.
            PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount(), poolAmount);
            simpleViewPager.setAdapter(adapter);
            // Swiping moves the tab indicator. Together with the tab listener above, this keeps
            // tabs and pages in step both ways.
            simpleViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
            // ViewPager clamps an out-of-range Position to the nearest valid page.
            simpleViewPager.setCurrentItem(position);
            // Read back after setting the page, so currentPage holds the page actually shown,
            // including a clamped one.
            currentPage = simpleViewPager.getCurrentItem();
            simpleViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                @Override
                public void onPageSelected(int i) {
                    // Keeps the exit dialog pointed at the table the user is looking at.
                    currentPage = i;
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });

        }

        add_game.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Only the add-game view is registered with this listener.
        switch (v.getId()) {
            case R.id.img_add_game:
                Intent data = new Intent();
                data.putExtra("GAME_TYPE", "Cash Game");
                // Hands result code 2 and GAME_TYPE back to the activity that started this one for
                // a result, then closes.
                setResult(2, data);
                finish();
                break;
        }

    }

    /**
     * The new instance gets only the pool amount, so Position defaults to 0 and the first table's
     * page is shown.
     */
    public void refreshActivity() {
        Intent i = new Intent(CashPlayerBaseActivity.this, CashPlayerBaseActivity.class);
        i.putExtra("Pool_Amount", poolAmount);
        finish();
        startActivity(i);
    }

    @Override
    public void onBackPressed() {
        // Back does not close the screen directly; only the dialog's yes button finishes it.
        OpenCloseAppConfirmationDialog();
    }

    public void OpenCloseAppConfirmationDialog() {
        final Dialog d = new Dialog(this);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the layout's own shape show.
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        d.setContentView(R.layout.dialog_confirmation);
        TextView txtDialogTitle = (TextView) d.findViewById(R.id.txtDialogTitle);
        TextView txtDialogMessage = (TextView) d.findViewById(R.id.txtDialogMessage);
        Button btnDialogNo = (Button) d.findViewById(R.id.btnDialogNo);
        Button btnDialogYes = (Button) d.findViewById(R.id.btnDialogYes);
        txtDialogTitle.setText("Rummy Sahara");
        txtDialogMessage.setText("Are you sure you want to exit?");

        btnDialogNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();


            }
        });

        btnDialogYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
                // Removes the entry at currentPage by index. For example, with two tables and page
                // 1 visible, the second entry is dropped and one remains. The size check skips the
                // removal when the list is empty.
                if (Constants.number_of_table_joined.size() != 0)
                    Constants.number_of_table_joined.remove(currentPage);
                // Finishes only after the removal, so the shared list is already updated when the
                // screen closes.
                CashPlayerBaseActivity.this.finish();

            }
        });

        d.show();
    }
}
