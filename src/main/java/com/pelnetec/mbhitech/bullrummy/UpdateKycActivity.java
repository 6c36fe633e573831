/*
 * Full-screen screen that sets the toolbar text to "KYC Details" and hosts an UpdateKYCFragment in
 * the content_frame container of the reused activity_game_transaction layout.
 */
package com.pelnetec.mbhitech.bullrummy;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelnetec.mbhitech.bullrummy.Fragments.UpdateKYCFragment;

public class UpdateKycActivity extends AppCompatActivity {

    TextView txtToolbar;
    ImageView img_logo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_game_transaction);
        txtToolbar = (TextView)findViewById(R.id.txtToolbar);
        txtToolbar.setText("KYC Details");
        img_logo = (ImageView)findViewById(R.id.img_logo);

        UpdateKYCFragment fragment = new UpdateKYCFragment();
        String tag = fragment.getClass().getName();
        // replace removes any fragment already in content_frame; the transaction is applied
        // asynchronously after commit.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();

    }
}
