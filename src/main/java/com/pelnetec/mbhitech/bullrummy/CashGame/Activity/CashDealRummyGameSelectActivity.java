package com.pelnetec.mbhitech.bullrummy.CashGame.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pelnetec.mbhitech.bullrummy.CashGame.Fragments.CashDealRummyGameSelectFragment;
import com.pelnetec.mbhitech.bullrummy.R;

public class CashDealRummyGameSelectActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rummy_game_select);
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new CashDealRummyGameSelectFragment()).commit();
    }
}
