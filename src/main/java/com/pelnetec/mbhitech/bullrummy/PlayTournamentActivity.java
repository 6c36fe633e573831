/*
 * Looks up one tournament's table on the server for the logged-in user and the tournament id given
 * in the launch intent, then hands that table to the matching table screen and closes itself.
 * onCreate reads both ids, and getTournamentTable sends an asynchronous GET behind a progress
 * dialog. Its success callback builds a MultiTable from the first entry of tournament_details and
 * passes it to takeSeat. A non-success status, a missing or empty array, or an empty table_id
 * shows a toast and finishes instead. takeSeat reads and appends to the joined-table list held in
 * Constants, which other screens also use.
 */
package com.pelnetec.mbhitech.bullrummy;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.pelnetec.mbhitech.bullrummy.CashGame.Activity.CashPlayerBaseActivity;
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.FreeGame.Activity.FreePlayerBaseActivity;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.MultiTable;
import com.pelnetec.mbhitech.bullrummy.Utility.Utility;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// "Take seat": seats the player at the tournament's table (from get_tournament.php) and opens it in its table host.
public class PlayTournamentActivity extends AppCompatActivity {

    /**
     * Both ids default to empty strings, so they stay non-null when the preference or the extra is
     * missing.
     */
    String tournamentId = "", userId = "";
    /**
     * getTournamentTable creates a new dialog on each call, and whichever callback runs dismisses
     * it.
     */
    ProgressDialog pd;
    SharedPreferences myPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        myPreferences = getSharedPreferences("RummyStoreLogin", Context.MODE_PRIVATE);
        // SelectThemeActivity and WithdrawalHistoryActivity read the user id from the same
        // preferences file and key.
        userId = myPreferences.getString("USERID", "");

        Intent intent = getIntent();
        // Without extras, tournamentId stays empty and the lookup is still sent.
        if (intent.getExtras() != null) {
            tournamentId = intent.getExtras().getString("tournamentId", "");
        }

        // No content view is set, so the only thing the user sees is the progress dialog until the
        // screen forwards or finishes.
        getTournamentTable();
    }

    public void getTournamentTable() {
        pd = new ProgressDialog(this);
        pd.setMessage("\tLoading...");
        // The dialog cannot be cancelled, so the user cannot back out while the request is
        // pending; only the callbacks dismiss it.
        pd.setCancelable(false);
        pd.show();

        RequestParams params = new RequestParams();
        params.put("user_id", userId);
        params.put("tournamentId", tournamentId);

        AsyncHttpClient client = new AsyncHttpClient();
        client.get(Constants.BASE_URL + "get_tournament.php?", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] response) {
                pd.dismiss();
                try {
                    String responseStr = new String(response);
                    Log.e("Response", responseStr);

                    JSONObject object = new JSONObject(responseStr);
                    // optJSONArray returns null when the key is absent or is not an array, and the
                    // next line checks for that.
                    JSONArray dataArray = object.optJSONArray("tournament_details");

                    // Only the first entry is used. optJSONObject(0) gives null for an empty
                    // array, which falls into the not-found branch.
                    JSONObject tournament = dataArray == null ? null : dataArray.optJSONObject(0);

                    // All three checks must pass. For example, a success status with a table_id of
                    // "" still counts as not found.
                    if (object.optString("status").equals("success") && tournament != null && !tournament.optString("table_id").isEmpty()) {
                        MultiTable tableObjet = new MultiTable();
                        tableObjet.table_id = tournament.optString("table_id");
                        tableObjet.table_name = tournament.optString("title");
                        tableObjet.game_type = tournament.optString("game_type");
                        // The server's game field becomes table_type, which takeSeat compares with
                        // "Free Game" to choose the host screen.
                        tableObjet.table_type = tournament.optString("game");
                        tableObjet.table_capacity = tournament.optString("player_capacity");
                        tableObjet.table_min_entry = tournament.optString("min_entry");
                        tableObjet.poolamount = tournament.optString("pool");
                        tableObjet.pointvalue = tournament.optString("point_value");
                        takeSeat(tableObjet);
                    } else {
                        // finish() closes this blank screen, because no table screen will be
                        // started to replace it.
                        Toast.makeText(PlayTournamentActivity.this, "Table not found", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                pd.dismiss();
                Utility.callDialog("Sorry, try again.", PlayTournamentActivity.this);
            }
        });
    }

    // As the lobby opens a table it found: joined once in Constants.number_of_table_joined, shown at its position.
    private void takeSeat(MultiTable tableObjet) {
        // Reuses the index when this table_id is already in the list and appends otherwise. For
        // example, with two tables joined and a new id, position becomes 2.
        int position = -1;
        for (int i = 0; i < Constants.number_of_table_joined.size(); i++) {
            if (Constants.number_of_table_joined.get(i).table_id.equals(tableObjet.table_id)) {
                position = i;
                break;
            }
        }
        if (position == -1) {
            Constants.number_of_table_joined.add(tableObjet);
            position = Constants.number_of_table_joined.size() - 1;
        }

        // The comparison ignores case, so "free game" also opens FreePlayerBaseActivity; any other
        // value, including an empty one, opens the cash host.
        boolean free = tableObjet.table_type.equalsIgnoreCase("Free Game");
        Intent intent = new Intent(this, free ? FreePlayerBaseActivity.class : CashPlayerBaseActivity.class);
        intent.putExtra("Min_Table_Value", tableObjet.table_min_entry);
        intent.putExtra("Group_Id", tableObjet.table_id);
        intent.putExtra("Position", position);
        intent.putExtra("Table_Name", tableObjet.table_name);
        intent.putExtra("Pool_Amount", tableObjet.poolamount);
        intent.putExtra("pointValue", tableObjet.pointvalue);
        // gameType uses the same test as the target class, so the two always agree.
        intent.putExtra("gameType", free ? "Free" : "Cash");
        startActivity(intent);
        // Finishing removes this screen from the back stack, so pressing back from the table does
        // not return here.
        finish();
    }
}
