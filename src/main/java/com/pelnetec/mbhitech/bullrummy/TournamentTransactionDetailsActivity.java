/*
 * Shows the details of one tournament the user took part in. It combines the caller's score and
 * position, taken from the launching Intent, with the prize distribution, player standings and
 * tournament schedule fetched from the server. onCreate binds the views, reads the stored user id
 * and the Intent extras, then starts two independent asynchronous GET requests.
 * getPriceDistributionDetails fills the two lists and attaches both RecyclerView adapters.
 * getTournamentDetails parses a single tournament record and formats its start and
 * registration-end times for the header labels. The responses may arrive in either order, because
 * each callback writes only its own views and fields.
 */
package com.pelnetec.mbhitech.bullrummy;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.pelnetec.mbhitech.bullrummy.Adapters.PlayerPositionListAdapter;
import com.pelnetec.mbhitech.bullrummy.Adapters.PriceDistributionListAdapter;
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.Utility.Utility;
import com.pelnetec.mbhitech.bullrummy.model.PlayerPositionItem;
import com.pelnetec.mbhitech.bullrummy.model.PriceDistributionItem;
import com.pelnetec.mbhitech.bullrummy.model.TournamentsItem;

import cz.msebera.android.httpclient.Header;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TournamentTransactionDetailsActivity extends AppCompatActivity {
    TextView txtTitle,txtTournamentStartAt,txtEntryFees,registeredPlayer,txtPrice,txtRegistrationEndAt,txtPlayerScore,txtPlayerPosition;
    LinearLayout backLinear;
    RecyclerView priceDistributionDetailsRecyclerView,playerPositionRecyclerView;
    /**
     * Backing lists for the two RecyclerViews. Each is cleared and refilled only when the server
     * returns a non-empty array, so an empty array leaves any earlier contents in place.
     */
    List<PriceDistributionItem> priceDistributionData = new ArrayList<>();
    List<PlayerPositionItem> playerPositionData = new ArrayList<>();
    PriceDistributionItem priceDistributionItem;
    PlayerPositionItem playerPositionItem;
    PriceDistributionListAdapter pAdapter;
    PlayerPositionListAdapter ppAdapter;
    ProgressDialog pd;
    /**
     * registrationDate and tournamentStatus, like the fields on the next lines, are filled from
     * the first tournament_details record in getTournamentDetails. They hold their initial values
     * until that response arrives.
     */
    String registrationDate = "", tournamentStatus = "";

    String title = "", price = "", startDate = "", startTime = "", noOfPlayer = "", playerCount;
    String regStartTime = "", regEndDate = "", regEndTime = "", entryFee = "", description = "";
    List<TournamentsItem> tournamentsData = new ArrayList<>();
    TournamentsItem tournamentsItem;

    /**
     * playerId holds the user_id field of the tournament record, while userId is the logged-in
     * user's id read from shared preferences in onCreate.
     */
    String playerId = "", userId = "", gameType = "";
    /**
     * Index 0 is empty so that a month number parsed from a yyyy-MM-dd string maps directly to its
     * name: "07" parses to 7 and gives "July". A number outside 1 to 12 throws an index exception.
     */
    String[] monthArray = {"", "January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
    /**
     * Read from the launching Intent's extras; they stay null when the Intent carries no extras at
     * all.
     */
    String tournamentId,score,position;
    SharedPreferences myPreferences;
    ImageView img_logo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, otherwise the framework
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_tournament_transaction_details);

        txtTitle =  findViewById(R.id.txtTitle);
        txtTournamentStartAt =  findViewById(R.id.txtTournamentStartAt);
        txtEntryFees =  findViewById(R.id.txtEntryFees);
        registeredPlayer =  findViewById(R.id.registeredPlayer);
        txtPrice =  findViewById(R.id.txtPrice);
        txtRegistrationEndAt =  findViewById(R.id.txtRegistrationEndAt);
        txtPlayerScore =  findViewById(R.id.txtPlayerScore);
        txtPlayerPosition =  findViewById(R.id.txtPlayerPosition);
        priceDistributionDetailsRecyclerView = findViewById(R.id.priceDistributionDetailsRecyclerView);
        playerPositionRecyclerView = findViewById(R.id.playerPositionRecyclerView);

        backLinear  = (LinearLayout) findViewById(R.id.backLinear);

        img_logo = (ImageView)findViewById(R.id.img_logo);

        // The user id comes from the "RummyStoreLogin" preferences under "USERID"; an empty string
        // is used when no login was saved.
        myPreferences = this.getSharedPreferences("RummyStoreLogin", Context.MODE_PRIVATE);
        userId  = myPreferences.getString("USERID","");

        Intent intent = getIntent();
        if(intent.getExtras() != null)
        {
            // Each missing key falls back to an empty string rather than null.
            tournamentId = intent.getExtras().getString("tournamentId","");
            score = intent.getExtras().getString("score","");
            position = intent.getExtras().getString("position","");
        }

        // Score and position are shown exactly as passed by the caller; neither server response
        // overwrites these two labels.
        txtPlayerScore.setText(score);
        txtPlayerPosition.setText(position);

        backLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Both calls return immediately and AsyncHttpClient delivers the responses later, so
        // onCreate finishes before any data is shown.
        getPriceDistributionDetails();
        getTournamentDetails();
    }



    /**
     * Requests the prize table and the player standings for tournamentId in one call. It blocks
     * the screen with a non-cancelable progress dialog until the success or failure callback
     * dismisses it. On a "success" status it rebuilds priceDistributionData and
     * playerPositionData, then attaches new adapters and layout managers to both RecyclerViews.
     */
    public void getPriceDistributionDetails() {

        pd = new ProgressDialog(this);
        pd.setMessage("\tLoading...");
        pd.setCancelable(false);
        pd.show();

        RequestParams params = new RequestParams();
        params.put("tournament_id",tournamentId);

        AsyncHttpClient client = new AsyncHttpClient();

        client.get(Constants.BASE_URL + "get_price_destribution.php?", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                pd.dismiss();
                try {
                    // The body is decoded with the platform default charset before JSON parsing.
                    String s = new String(response);
                    Log.e("Response", s);
                    JSONObject jsonObject = new JSONObject(s);
                    String status = jsonObject.optString("status");
                    // Any other status, or a missing one (optString then returns an empty string),
                    // ends the callback silently: no message is shown and the lists stay as they
                    // were.
                    if (status.equals("success")) {
                        // getJSONArray throws if the key is absent. Control then jumps to the
                        // catch, which also skips the player positions and the adapter setup.
                        JSONArray priceArray = jsonObject.getJSONArray("price_destribution_details");
                        if (!(priceArray.length() == 0)) {
                            priceDistributionData.clear();
                            // Every field is read with getString, so a missing key in any element
                            // aborts the loop through the JSONException catch. The list is then
                            // left partly filled and no adapter is attached.
                            for (int i = 0; i < priceArray.length(); i++) {
                                priceDistributionItem = new PriceDistributionItem();
                                priceDistributionItem.setPriceId(priceArray.getJSONObject(i).getString("price_id"));
                                priceDistributionItem.setTournamentId(priceArray.getJSONObject(i).getString("tournament_id"));
                                priceDistributionItem.setPosition(priceArray.getJSONObject(i).getString("position"));
                                priceDistributionItem.setPrice(priceArray.getJSONObject(i).getString("price"));
                                priceDistributionItem.setNoPlayers(priceArray.getJSONObject(i).getString("no_players"));
                                priceDistributionData.add(priceDistributionItem);
                            }
                        }
                        // Parsed only after the price array succeeded; the same non-empty rule
                        // applies, so an empty array keeps the previous standings.
                        JSONArray playerArray = jsonObject.getJSONArray("player_position");
                        if (!(playerArray.length() == 0)) {
                            playerPositionData.clear();
                            for (int i = 0; i < playerArray.length(); i++) {
                                playerPositionItem = new PlayerPositionItem();
                                playerPositionItem.position = playerArray.getJSONObject(i).getString("position");
                                playerPositionItem.score = playerArray.getJSONObject(i).getString("score");
                                playerPositionItem.taken_date = playerArray.getJSONObject(i).getString("taken_date");
                                playerPositionItem.entry_date = playerArray.getJSONObject(i).getString("entry_date");
                                playerPositionItem.playername = playerArray.getJSONObject(i).getString("playername");
                                playerPositionData.add(playerPositionItem);
                            }
                        }



                        // The adapters are created after both loops, so each sees its fully built
                        // list; an empty array yields an empty list view.
                        pAdapter = new PriceDistributionListAdapter(TournamentTransactionDetailsActivity.this, priceDistributionData);
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(TournamentTransactionDetailsActivity.this);
                        priceDistributionDetailsRecyclerView.setLayoutManager(mLayoutManager);
                        priceDistributionDetailsRecyclerView.setItemAnimator(new DefaultItemAnimator());
                        priceDistributionDetailsRecyclerView.setAdapter(pAdapter);

                        ppAdapter = new PlayerPositionListAdapter(TournamentTransactionDetailsActivity.this, playerPositionData);
                        LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(TournamentTransactionDetailsActivity.this);
                        playerPositionRecyclerView.setLayoutManager(mLayoutManager1);
                        playerPositionRecyclerView.setItemAnimator(new DefaultItemAnimator());
                        playerPositionRecyclerView.setAdapter(ppAdapter);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                // The dialog is dismissed before the failure is reported, so it no longer blocks
                // the screen.
                pd.dismiss();
                Utility.callDialog("Sorry, try again.", getApplicationContext());
            }
        });
    }



    /**
     * Fetches the tournament record for tournamentId together with the stored user id and fills
     * the header labels. Only the first element of tournament_details is used. It is copied into a
     * TournamentsItem and then into the String fields, from which the 12-hour times and "day
     * Month" dates are built. No progress dialog is shown for this request.
     */
    public void getTournamentDetails() {
        RequestParams params = new RequestParams();
        params.put("user_id",userId);
        // This endpoint takes the id under "tournamentId", not "tournament_id" as
        // getPriceDistributionDetails sends it.
        params.put("tournamentId",tournamentId);

        AsyncHttpClient client = new AsyncHttpClient();
        client.get(Constants.BASE_URL + "get_tournament.php?", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                try {
                    String s = new String(bytes);
                    Log.e("Response", s);
                    JSONObject jsonObject = new JSONObject(s);
                    String status = jsonObject.optString("status");
                    if (status.equals("success"))
                    {
                        JSONArray jsonArray = jsonObject.getJSONArray("tournament_details");
                        if(jsonArray.length() !=0 ) {
                            // Cleared before adding, so that tournamentsData holds just this one
                            // record at index 0, which the lines below read.
                            tournamentsData.clear();
                            tournamentsItem = new TournamentsItem();
                            tournamentsItem.setTournamentId(jsonArray.getJSONObject(0).getString("tournament_id"));
                            tournamentsItem.setPrice(jsonArray.getJSONObject(0).getString("price"));
                            tournamentsItem.setTitle(jsonArray.getJSONObject(0).getString("title"));
                            tournamentsItem.setStartDate(jsonArray.getJSONObject(0).getString("start_date"));
                            tournamentsItem.setStartTime(jsonArray.getJSONObject(0).getString("start_time"));
                            tournamentsItem.setRegStartDate(jsonArray.getJSONObject(0).getString("reg_start_date"));
                            tournamentsItem.setRegStartTime(jsonArray.getJSONObject(0).getString("reg_start_time"));
                            tournamentsItem.setRegEndDate(jsonArray.getJSONObject(0).getString("reg_end_date"));
                            tournamentsItem.setRegEndTime(jsonArray.getJSONObject(0).getString("reg_end_time"));
                            tournamentsItem.setEntryFee(jsonArray.getJSONObject(0).getString("entry_fee"));
                            tournamentsItem.setNoOfPlayer(jsonArray.getJSONObject(0).getString("no_of_player"));
                            tournamentsItem.setDescription(jsonArray.getJSONObject(0).getString("description"));
                            tournamentsItem.setFile(jsonArray.getJSONObject(0).getString("file"));
                            tournamentsItem.setCreatedDate(jsonArray.getJSONObject(0).getString("created_date"));
                            tournamentsItem.setUpdatedDate(jsonArray.getJSONObject(0).getString("updated_date"));
                            tournamentsItem.setStatus(jsonArray.getJSONObject(0).getString("status"));
                            tournamentsItem.setUserId(jsonArray.getJSONObject(0).getString("user_id"));
                            tournamentsItem.setPlayerCount(jsonArray.getJSONObject(0).getString("player_count"));
                            tournamentsData.add(tournamentsItem);

                            title = tournamentsData.get(0).getTitle();
                            price = tournamentsData.get(0).getPrice();
                            startDate = tournamentsData.get(0).getStartDate();
                            startTime = tournamentsData.get(0).getStartTime();
                            noOfPlayer = tournamentsData.get(0).getNoOfPlayer();
                            playerCount = tournamentsData.get(0).getPlayerCount();
                            registrationDate = tournamentsData.get(0).getRegStartDate();
                            regStartTime = tournamentsData.get(0).getRegStartTime();
                            regEndDate = tournamentsData.get(0).getRegEndDate();
                            regEndTime = tournamentsData.get(0).getRegEndTime();
                            entryFee = tournamentsData.get(0).getEntryFee();
                            description = tournamentsData.get(0).getDescription();
                            playerId = tournamentsData.get(0).getUserId();
                            tournamentStatus = tournamentsData.get(0).getStatus();

                            // Start time in 12-hour format
                            String str1 = startTime;
                            // Expects "HH:mm" or "HH:mm:ss": words[1] is the minutes and any
                            // seconds part is dropped. A value without ':' throws
                            // ArrayIndexOutOfBoundsException, and a non-numeric hour throws
                            // NumberFormatException; the JSONException catch covers neither.
                            String[] words = str1.split(":");
                            String strHour = "";
                            String strMinute = words[1];
                            String strTime = "";
                            int hour = Integer.parseInt(words[0]);
                            // Converts 24-hour time to 12-hour time, zero-padding hours below 10.
                            // For example, "18:05" gives hour 6 and "06:05 PM", "00:30" gives
                            // "12:30 AM", "12:15" keeps 12 and gets "PM", and "09:00" gives "09:00
                            // AM".
                            if (hour > 12) {
                                hour = hour - 12;
                                if (hour < 10) {
                                    strHour = "0" + String.valueOf(hour);
                                } else {
                                    strHour = String.valueOf(hour);
                                }
                                strTime = strHour + ":" + strMinute + " PM";
                            } else if (hour == 0) {
                                hour = hour + 12;
                                strHour = String.valueOf(hour);
                                strTime = strHour + ":" + strMinute + " AM";
                            } else {
                                if (hour < 10) {
                                    strHour = "0" + String.valueOf(hour);
                                } else {
                                    strHour = String.valueOf(hour);
                                }
                                strTime = strHour + ":" + strMinute + (hour == 12 ? " PM" : " AM");
                            }

                            String date3 = startDate;
                            String[] parts = date3.split("-");
                            // A yyyy-MM-dd date becomes "day Month": a month part "07" and a day
                            // part "14" give "14 July". The year is not shown, and the day keeps
                            // any leading zero.
                            String str = parts[2] + " " + monthArray[Integer.parseInt(parts[1])];

                            // Registration end time in 12-hour format
                            String str2 = regEndTime;
                            String[] wordstime = str2.split(":");
                            String strHours = "";
                            String strMinutes = wordstime[1];
                            String strEndTime = "";
                            // Applies the same 24-hour to 12-hour conversion to the registration
                            // end time; for example, "23:59" gives "11:59 PM".
                            int hours = Integer.parseInt(wordstime[0]);
                            if (hours > 12) {
                                hours = hours - 12;
                                if (hours < 10) {
                                    strHours = "0" + String.valueOf(hours);
                                } else {
                                    strHours = String.valueOf(hours);
                                }
                                strEndTime = strHours + ":" + strMinutes + " PM";
                            } else if (hours == 0) {
                                hours = hours + 12;
                                strHours = String.valueOf(hours);
                                strEndTime = strHours + ":" + strMinutes + " AM";
                            } else {
                                if (hours < 10) {
                                    strHours = "0" + String.valueOf(hours);
                                } else {
                                    strHours = String.valueOf(hours);
                                }
                                strEndTime = strHours + ":" + strMinutes + (hours == 12 ? " PM" : " AM");
                            }

                            String date4 = regEndDate;
                            String[] endParts = date4.split("-");
                            String strEnd = "";
                            // Unlike the start date, the end date is formatted only when it splits
                            // into exactly three parts. Otherwise strEnd stays empty and the label
                            // ends with ", ".
                            if (endParts.length == 3)
                                strEnd = endParts[2] + " " + monthArray[Integer.parseInt(endParts[1])];
                            txtTitle.setText(title);
                            txtPrice.setText("₹ " + price);
                            // A fee of "Free", in any letter case, is shown as it is; any other
                            // value gets the rupee sign prefix.
                            if(entryFee.equalsIgnoreCase("Free"))
                                txtEntryFees.setText(entryFee);
                            else
                                txtEntryFees.setText("₹ " + entryFee);
                            txtTournamentStartAt.setText(strTime + ", " + str);
                            txtRegistrationEndAt.setText(strEndTime + ", " + strEnd);
                            // Shows registered players over the maximum: for example, "12/50" when
                            // player_count is 12 and no_of_player is 50.
                            registeredPlayer.setText(playerCount + "/" + noOfPlayer);

                            Calendar calendar = Calendar.getInstance();
                            System.out.println("Current time =&gt; " + calendar.getTime());
                            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            String my_time = df.format(calendar.getTime());

                            String regStartDateTime = registrationDate + " " + regStartTime;//Start Date and Time
                            String regEndDateTime = regEndDate + " " + regEndTime;//End Date and Time
                            String startDateTime = startDate + " " + startTime;//Game Start Date and Time
                        }
                        else {
                            // Shown when the call succeeded but tournament_details is empty; the
                            // header labels then keep their layout defaults.
                            Toast.makeText(getApplicationContext(), "No record found", Toast.LENGTH_SHORT).show();

                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable e) {
                // Only the error dialog is shown, because this request opened no progress dialog.
                Utility.callDialog("Sorry, try again.", getApplicationContext());
            }
        });
    }
}
