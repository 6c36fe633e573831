/*
 * Checks the paged game transaction list and its empty and failure cases, signed in as alice
 * against the store from TestApp.api(). The paging test grows the stored transactions to twelve,
 * sees ten at first and twelve after scrolling to the last one. The second test empties the rows
 * to get the "No records found" toast. It then points Constants.BASE_URL at a local server that
 * answers 500, restoring the URL in finally.
 */
package com.pelnetec.mbhitech.bullrummy;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class GameTransactionActivityTest {
    ApiStandIn api;

    @Before
    public void setUp() throws Exception {
        api = TestApp.api();
        TestApp.signIn(api, "alice");
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        JSONArray rows = api.store().getJSONArray("transactions");
        // Ten copies of row 0 with ids 3 to 12 and GT1003 to GT1012; with the two stored rows that
        // makes twelve, so page one holds ten and page two holds two.
        for (int i = 3; i <= 12; i++) {
            // Round-tripping through toString makes a new object, so the puts leave row 0
            // unchanged.
            rows.put(new JSONObject(rows.getJSONObject(0).toString()).put("id", "" + i).put("game_transaction_id", "GT" + (1000 + i)));
        }
        GameTransactionActivity activity = Robolectric.buildActivity(GameTransactionActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        TestApp.waitForText(activity, "GT1001 | Point Rummy | 1 | Point 2P | 1 | Won | 40.00 | 2024-06-01 10:10:00");
        assertEquals(10, list.getAdapter().getItemCount());
        // Reaching index 9, the last row of page one, is what asks for page 2.
        list.smoothScrollToPosition(9);
        TestApp.waitFor("page 2", () -> list.getAdapter().getItemCount() == 12);
        list.scrollToPosition(11);
        TestApp.waitForText(activity, "12 | GT1012");
    }

    @Test
    public void noRowsShowNoRecordsAndAServerErrorShowsTheConnectDialog() throws Exception {
        api.store().put("transactions", new JSONArray());
        GameTransactionActivity activity = Robolectric.buildActivity(GameTransactionActivity.class).setup().get();
        TestApp.waitFor("no records", () -> "No records found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Game Transaction | No records found", TestApp.screen(activity));

        // Port 0 lets the system pick a free port, read back from getAddress(); a response length
        // of -1 sends no body.
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", exchange -> exchange.sendResponseHeaders(500, -1));
        failing.start();
        String baseUrl = Constants.BASE_URL;
        // BASE_URL is static, so it is restored in finally; otherwise later tests in the same JVM
        // would use a stopped server.
        Constants.BASE_URL = "http://127.0.0.1:" + failing.getAddress().getPort() + "/apiv2/";
        try {
            Robolectric.buildActivity(GameTransactionActivity.class).setup();
            TestApp.waitFor("connect dialog", () -> TestApp.dialog().contains("Sorry,Unable to connect. Please check your internet connection."));
        } finally {
            Constants.BASE_URL = baseUrl;
            failing.stop(0);
        }
    }
}
