/*
 * Full-screen host screen for the cash transaction list: it sets the toolbar title, then places a
 * CashTransactionFragment in the content frame, and that fragment does the rest of the work.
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

import com.pelnetec.mbhitech.bullrummy.Fragments.CashTransactionFragment;

public class CashTransactionActivity extends AppCompatActivity {
    ImageView img_logo;
    TextView txtToolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, or the platform
        // throws, so this call has to stay ahead of the setContentView call below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_game_transaction);

        txtToolbar = findViewById(R.id.txtToolbar);
        txtToolbar.setText("Cash Transaction");
        img_logo = findViewById(R.id.img_logo);

        Fragment fragment = new CashTransactionFragment();
        FragmentManager manager = getSupportFragmentManager();
        // replace removes whatever fragment sat in content_frame; the transaction is not added to
        // the back stack, so Back leaves the activity.
        manager.beginTransaction().replace(R.id.content_frame, fragment).commit();
    }
}
