/*
 * Hosts one swipeable page for each joined table listed in the shared
 * Constants.number_of_table_joined, with a tab strip kept in step with the pager. onCreate reads
 * the starting page and pool amount from the launching intent, adds one tab per joined table and a
 * PagerAdapter sized to the tab count, and tracks the visible page in currentPage. The add-game
 * button returns a result to the caller and closes. The back key opens a confirmation dialog whose
 * Yes button removes the current page's table from the shared list before finishing.
 */
package com.pelnetec.mbhitech.bullrummy.FreeGame.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelnetec.mbhitech.bullrummy.Adapters.PagerAdapter;
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.R;

public class FreePlayerBaseActivity extends AppCompatActivity implements View.OnClickListener {


    ViewPager simpleViewPager;
    TabLayout tabLayout;
    ImageView add_game;
    /**
     * Passed to the pager adapter and carried over when refreshActivity restarts this screen.
     */
    String poolAmount = "";
    /**
     * Index of the visible page, and the index used to remove a table when the user leaves.
     */
    int currentPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //WakeLook the screen till the activity running
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_two_player_base);
        // get the reference of ViewPager and TabLayout
        simpleViewPager = (ViewPager) findViewById(R.id.simpleViewPager);
        tabLayout = (TabLayout) findViewById(R.id.simpleTabLayout);
        add_game = (ImageView) findViewById(R.id.img_add_game);

        Intent intent = getIntent();
        // Defaults to page 0 when the launcher sets no Position extra.
        int position = intent.getIntExtra("Position", 0);
        Intent intent1 = getIntent();
        if (intent1.getExtras() != null) {
            // "10" is used only when the extras exist but lack Pool_Amount; with no extras at all,
            // poolAmount stays empty.
            poolAmount = intent1.getExtras().getString("Pool_Amount", "10");
            Log.e("PoolAmount", poolAmount);
        }
        // With no joined tables, no tabs or adapter are set up, so the pager stays empty and
        // currentPage stays 0.
        if (Constants.number_of_table_joined.size() > 0) {

            for (int i = 0; i < Constants.number_of_table_joined.size(); i++) {

                tabLayout.newTab();
                final View view = getLayoutInflater().inflate(R.layout.custom_tab, null);
                view.findViewById(R.id.tab).setBackgroundResource(R.drawable.multi_table);
                // Tabs are added in list order, so tab i, page i and entry i of
                // number_of_table_joined refer to the same table.
                tabLayout.addTab(tabLayout.newTab().setCustomView(view));
            }

            // Adding onTabSelectedListener to swipe views
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    Toast.makeText(FreePlayerBaseActivity.this.getApplicationContext(), "tabLayout =" + tab.getPosition(), Toast.LENGTH_SHORT).show();
                    // Tapping a tab moves the pager, while the TabLayoutOnPageChangeListener added
                    // below moves the tab on a swipe, keeping both in step.
                    simpleViewPager.setCurrentItem(tab.getPosition());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }

            });

            // Using PagerAdapter to manage page views in fragments
            // Each page is represented by its respective fragment
            final PagerAdapter adapter = new PagerAdapter
                    (getSupportFragmentManager(), tabLayout.getTabCount(), poolAmount);
            simpleViewPager.setAdapter(adapter);
            simpleViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
            simpleViewPager.setCurrentItem(position);
            // Read back from the pager, not copied from position, so currentPage matches the page
            // the ViewPager actually shows.
            currentPage = simpleViewPager.getCurrentItem();
            simpleViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Updated on every swipe or tab tap, so the exit dialog removes the table that
                    // is on screen.
                    currentPage = position;
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

        }

        add_game.setOnClickListener(this);

    }

    public void refreshActivity() {
        // No Position extra is added, so the restarted screen opens on page 0 with the same pool
        // amount.
        Intent intent = new Intent(this, FreePlayerBaseActivity.class);
        intent.putExtra("Pool_Amount", poolAmount);
        finish();
        startActivity(intent);
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.img_add_game) {
            Intent data = new Intent();
            data.putExtra("GAME_TYPE", "Free Game");
            // Activity finished ok, return the data
            setResult(1, data);
            finish();
        }

    }

    @Override
    public void onBackPressed() {

        // super is not called, so the back key only opens the dialog and closes the screen only
        // through its Yes button.
        OpenCloseAppConfirmationDialog();
    }


    public void OpenCloseAppConfirmationDialog() {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_confirmation);
        TextView txtDialogTitle, txtDialogMessage;

        Button btnNo, btnYes;
        txtDialogTitle = (TextView) dialog.findViewById(R.id.txtDialogTitle);
        txtDialogMessage = (TextView) dialog.findViewById(R.id.txtDialogMessage);

        btnNo = (Button) dialog.findViewById(R.id.btnDialogNo);
        btnYes = (Button) dialog.findViewById(R.id.btnDialogYes);

        txtDialogTitle.setText("Rummy Sahara");
        txtDialogMessage.setText("Are you sure you want to exit?");

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Leave the table shown on the current page
                if (Constants.number_of_table_joined.size() != 0) {
                    // Called with an int, so this removes by index. For example, on page 2 of
                    // three tables the third entry is dropped, and the remaining entries shift
                    // down by one.
                    Constants.number_of_table_joined.remove(currentPage);
                }
                finish();
            }
        });

        dialog.show();
    }
}
