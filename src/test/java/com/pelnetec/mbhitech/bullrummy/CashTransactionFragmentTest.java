package com.pelnetec.mbhitech.bullrummy;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnetec.mbhitech.bullrummy.Fragments.CashTransactionFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class CashTransactionFragmentTest {

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        ApiStandIn api = TestApp.api();
        TestApp.signIn(api, "alice");
        JSONArray rows = api.store().getJSONArray("cash_transactions");
        for (int i = 2; i <= 12; i++) {
            rows.put(new JSONObject(rows.getJSONObject(0).toString()).put("id", "" + i).put("transaction_id", "TXN" + (5000 + i)));
        }
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CashTransactionFragment()).commit();
        TestApp.waitForText(host, "1 | TXN5001 | ORD5001 | 2024-05-20 11:00:00 | Real | Paytm | 500.00 | Success");
        RecyclerView list = host.findViewById(R.id.recyclerView);
        assertEquals(10, list.getAdapter().getItemCount());
        list.smoothScrollToPosition(9);
        TestApp.waitFor("page 2", () -> list.getAdapter().getItemCount() == 12);
        list.scrollToPosition(11);
        TestApp.waitForText(host, "12 | TXN5012");
    }
}
