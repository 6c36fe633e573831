/*
 * Hosts a MyReferralFragment full-screen under a toolbar titled My Referral. It reuses the
 * activity_game_transaction layout and places the fragment into that layout's content_frame
 * container.
 */
package com.pelnetec.mbhitech.bullrummy;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelnetec.mbhitech.bullrummy.Fragments.MyReferralFragment;

public class MyReferralActivity extends AppCompatActivity {

    TextView txtToolbar;
    ImageView img_logo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //full screen
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // setContentView must come after the no-title window request above, because the platform
        // requires that feature request before content is set.
        setContentView(R.layout.activity_game_transaction);
        txtToolbar = (TextView) findViewById(R.id.txtToolbar);
        txtToolbar.setText("My Referral");

        img_logo = (ImageView) findViewById(R.id.img_logo);

        //load fragment
        Fragment fragment = new MyReferralFragment();FragmentManager fragmentManager = getSupportFragmentManager();
        fragment.getClass().getName();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace swaps out any fragment content_frame already holds, and commit schedules the
        // transaction instead of running it at once.
        fragmentTransaction.replace(R.id.content_frame, fragment).commit();
    }
}
