/*
 * Shows one tournament's details and lets the signed-in user join it, withdraw from it or open its
 * game. onCreate reads the stored user id and the tournament id from the launching intent, wires
 * the buttons, then starts two independent GET requests. One fills the prize and player-position
 * lists. The other fills the header texts and picks the visible action button by comparing the
 * current time with the registration window and start time. Join and withdraw each confirm in a
 * dialog, send their own request, and on success re-run the details request so the buttons match
 * the new state; joining reads entryFee, which only the details response sets.
 */
package com.pelnetec.mbhitech.bullrummy;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TournamentDetailsActivity extends AppCompatActivity {

    /**
     * Header texts filled only from the details response; registeredPlayer shows
     * "registered/capacity".
     */
    TextView txtTitle,txtTournamentStartAt,txtEntryFees,registeredPlayer,txtPrice,txtRegistrationEndAt;
    RecyclerView priceDistributionDetailsRecyclerView,playerPositionRecyclerView;
    LinearLayout backLinear;
    /**
     * Action buttons driven by the details response: each branch that touches them makes one
     * visible and hides the other five, while branches that set nothing leave the layout's
     * existing visibility in place.
     */
    Button btnJoin,btnWithdraw,btnComplete,btnTakeSeat,btnTakeSeatDisable,btnFullTable;

    /**
     * Backing list for the prize adapter; it is cleared and refilled only when the response array
     * is non-empty, so an empty array keeps any earlier rows.
     */
    List<PriceDistributionItem> priceDistributionData = new ArrayList<>();
    /**
     * Scratch reference reassigned for every parsed prize row; only the list holds the rows.
     */
    PriceDistributionItem priceDistributionItem;
    PriceDistributionListAdapter pAdapter;

    /**
     * Backing list for the player-position adapter, refilled under the same non-empty rule as the
     * prize list.
     */
    List<PlayerPositionItem> playerPositionData = new ArrayList<>();
    PlayerPositionItem playerPositionItem;
    PlayerPositionListAdapter ppAdapter;

    /**
     * Tournament values copied out of the details response; they stay null until that response
     * succeeds, and the join request reads entryFee from here.
     */
    String tournamentId,title,price,startDate,startTime,noOfPlayer,playerCount,registrationDate,regEndDate,regStartTime;
    /**
     * userId starts empty and is replaced in onCreate from preferences; playerId receives the
     * response's user_id, and equality between the two (ignoring case) is what marks the viewer as
     * registered.
     */
    String regEndTime,entryFee,description,userId="",playerId,tournamentStatus,gameType;

    /**
     * Shared by every request that shows progress: each such request assigns a fresh dialog here,
     * and its callbacks dismiss whichever dialog the field holds at that moment.
     */
    ProgressDialog pd;
    SharedPreferences myPreferences;

    ImageView img_logo;

    /**
     * Index 0 is blank so the month number parsed from a yyyy-MM-dd string (1 to 12) indexes its
     * name directly, e.g. "03" parses to 3 and gives "March".
     */
    String[] monthArray = new String[]{"", "January","February",
            "March","April","May","June","July","August","September","October",
            "November","December"};

    /**
     * Holds the single parsed tournament; the list is cleared and refilled with one item on each
     * successful details response.
     */
    TournamentsItem tournamentsItem;
    List<TournamentsItem> tournamentsData = new ArrayList<>();

    /**
     * Hidden whenever the response carries no player positions, shown otherwise.
     */
    CardView playerPositionCardView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise Android throws when
        // content has already been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_tournament_details);

        txtTitle = findViewById(R.id.txtTitle);
        txtTournamentStartAt = findViewById(R.id.txtTournamentStartAt);
        txtEntryFees = findViewById(R.id.txtEntryFees);
        registeredPlayer = findViewById(R.id.registeredPlayer);
        txtPrice = findViewById(R.id.txtPrice);
        txtRegistrationEndAt = findViewById(R.id.txtRegistrationEndAt);
        priceDistributionDetailsRecyclerView = findViewById(R.id.priceDistributionDetailsRecyclerView);
        playerPositionRecyclerView = findViewById(R.id.playerPositionRecyclerView);
        backLinear = findViewById(R.id.backLinear);
        btnJoin = findViewById(R.id.btnJoin);
        btnWithdraw = findViewById(R.id.btnWithdraw);
        btnTakeSeat = findViewById(R.id.btnTakeSeat);
        btnComplete = findViewById(R.id.btnComplete);
        btnTakeSeatDisable = findViewById(R.id.btnTakeSeatDisable);
        btnFullTable = findViewById(R.id.btnFullTable);
        img_logo = findViewById(R.id.img_logo);
        playerPositionCardView = findViewById(R.id.playerPositionCardView);

        // User id saved by the login flow; an empty string comes back when none is stored and is
        // then sent as user_id.
        myPreferences = getSharedPreferences("RummyStoreLogin", Context.MODE_PRIVATE);
        userId = myPreferences.getString("USERID","");

        // Without extras tournamentId stays null; with extras but no key it becomes an empty
        // string.
        Intent intent = getIntent();
        if (intent.getExtras()!=null)
        {
            tournamentId = intent.getExtras().getString("tournamentId","");
        }

        backLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen and returns to whichever one launched it.
                finish();
            }
        });

        btnJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Join only asks for confirmation here; the request is sent from the dialog's Yes
                // button.
                joinConfirmationDialog();
            }
        });

        btnWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                withdrawConfirmationDialog();
            }
        });

        btnTakeSeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the game screen for the same tournament, passing the id under the same
                // extra key this screen reads.
                Intent intent = new Intent(TournamentDetailsActivity.this, PlayTournamentActivity.class);
                intent.putExtra("tournamentId",tournamentId);
                startActivity(intent);
            }
        });

        // Both requests start at once and neither waits for the other, so their responses can
        // arrive in either order; only the prize request shows a progress dialog.
        getPriceDistributionDetails();
        getTournamentDetails();
    }

    public void getPriceDistributionDetails()
    {
        // Non-cancelable, so the user cannot dismiss it; only the success or failure callback
        // closes it.
        pd = new ProgressDialog(this);
        pd.setMessage("\tLoading...");
        pd.setCancelable(false);
        pd.show();

        RequestParams params = new RequestParams();
        params.put("tournament_id", tournamentId);

        AsyncHttpClient client = new AsyncHttpClient();
        // Sends tournament_id as a query parameter; the endpoint name must match the server's
        // spelling exactly.
        client.get(Constants.BASE_URL + "get_price_destribution.php?", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] response) {
                // Dismissed before parsing so a malformed body still clears the blocking dialog.
                pd.dismiss();
                try {
                    String responseStr = new String(response);
                    Log.e("Response",responseStr);

                    JSONObject object = new JSONObject(responseStr);
                    // optString yields an empty string when status is missing, so a missing key is
                    // handled like any non-success reply: nothing on screen changes and no message
                    // appears.
                    String status = object.optString("status");

                    if (status.equals("success")) {
                        // getJSONArray throws when the key is absent; the catch below then skips
                        // everything after it, including the adapter setup.
                        JSONArray dataArray = object.getJSONArray("price_destribution_details");

                        if (dataArray.length() != 0) {
                            priceDistributionData.clear();

                            // Every field uses getString, so one entry missing a key throws
                            // mid-loop, leaving the list partly refilled and no new adapter
                            // attached.
                            for (int j = 0; j < dataArray.length(); j++) {
                                priceDistributionItem = new PriceDistributionItem();
                                priceDistributionItem.setPriceId(dataArray.getJSONObject(j).getString("price_id"));
                                priceDistributionItem.setTournamentId(dataArray.getJSONObject(j).getString("tournament_id"));
                                priceDistributionItem.setPosition(dataArray.getJSONObject(j).getString("position"));
                                priceDistributionItem.setPrice(dataArray.getJSONObject(j).getString("price"));
                                priceDistributionItem.setNoPlayers(dataArray.getJSONObject(j).getString("no_players"));
                                priceDistributionData.add(priceDistributionItem);
                            }
                        }

                        // A success reply must also carry player_position, otherwise the exception
                        // skips adapter setup for both lists.
                        JSONArray playerPositionArray = object.getJSONArray("player_position");

                        if (playerPositionArray.length()!= 0)
                        {
                            // The card appears only when at least one position is returned.
                            playerPositionCardView.setVisibility(View.VISIBLE);

                            playerPositionData.clear();

                            for (int i1 = 0; i1 < playerPositionArray.length(); i1++)
                            {
                                playerPositionItem = new PlayerPositionItem();
                                playerPositionItem.position = playerPositionArray.getJSONObject(i1).getString("position");
                                playerPositionItem.score = playerPositionArray.getJSONObject(i1).getString("score");
                                playerPositionItem.taken_date = playerPositionArray.getJSONObject(i1).getString("taken_date");
                                playerPositionItem.entry_date = playerPositionArray.getJSONObject(i1).getString("entry_date");
                                playerPositionItem.playername = playerPositionArray.getJSONObject(i1).getString("playername");
                                playerPositionData.add(playerPositionItem);
                            }
                        }
                        else
                        {
                            playerPositionCardView.setVisibility(View.GONE);
                        }

                        // New adapters and layout managers are attached on each successful reply
                        // rather than notifying the old adapters; both wrap the same shared lists.
                        pAdapter = new PriceDistributionListAdapter(TournamentDetailsActivity.this,priceDistributionData);
                        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(TournamentDetailsActivity.this);
                        priceDistributionDetailsRecyclerView.setLayoutManager(mLayoutManager);
                        priceDistributionDetailsRecyclerView.setItemAnimator(new DefaultItemAnimator());
                        priceDistributionDetailsRecyclerView.setAdapter(pAdapter);

                        ppAdapter = new PlayerPositionListAdapter(TournamentDetailsActivity.this,playerPositionData);
                        RecyclerView.LayoutManager mLayoutManagers = new LinearLayoutManager(TournamentDetailsActivity.this);
                        playerPositionRecyclerView.setLayoutManager(mLayoutManagers);
                        playerPositionRecyclerView.setItemAnimator(new DefaultItemAnimator());
                        playerPositionRecyclerView.setAdapter(ppAdapter);
                    }
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                pd.dismiss();
                // Failure shows a dialog with the application context and leaves the lists as they
                // were.
                Utility.callDialog("Sorry, try again.",getApplicationContext());
            }
        });
    }

    public void getTournamentDetails()
    {
        RequestParams params = new RequestParams();
        // This endpoint takes the id under tournamentId, unlike the tournament_id key used by the
        // prize request; user_id lets the server report whether this user is registered.
        params.put("user_id", userId);
        params.put("tournamentId", tournamentId);

        AsyncHttpClient client = new AsyncHttpClient();
        client.get(Constants.BASE_URL + "get_tournament.php?", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] response) {
                try {
                    String responseStr = new String(response);
                    Log.e("Response",responseStr);

                    JSONObject object = new JSONObject(responseStr);
                    String status = object.optString("status");

                    // A non-success status leaves the screen untouched with no message; only an
                    // empty array produces the toast below.
                    if (status.equals("success")) {
                        JSONArray dataArray = object.getJSONArray("tournament_details");

                        // Only the first element is read, even if the server returns more.
                        if (dataArray.length() != 0) {
                            tournamentsData.clear();
                            tournamentsItem = new TournamentsItem();

                            tournamentsItem.setTournamentId(dataArray.getJSONObject(0).getString("tournament_id"));
                            tournamentsItem.setPrice(dataArray.getJSONObject(0).getString("price"));
                            tournamentsItem.setTitle(dataArray.getJSONObject(0).getString("title"));
                            tournamentsItem.setStartDate(dataArray.getJSONObject(0).getString("start_date"));
                            tournamentsItem.setStartTime(dataArray.getJSONObject(0).getString("start_time"));
                            tournamentsItem.setRegStartDate(dataArray.getJSONObject(0).getString("reg_start_date"));
                            tournamentsItem.setRegStartTime(dataArray.getJSONObject(0).getString("reg_start_time"));
                            tournamentsItem.setRegEndDate(dataArray.getJSONObject(0).getString("reg_end_date"));
                            tournamentsItem.setRegEndTime(dataArray.getJSONObject(0).getString("reg_end_time"));
                            tournamentsItem.setEntryFee(dataArray.getJSONObject(0).getString("entry_fee"));
                            tournamentsItem.setNoOfPlayer(dataArray.getJSONObject(0).getString("no_of_player"));
                            tournamentsItem.setDescription(dataArray.getJSONObject(0).getString("description"));
                            tournamentsItem.setFile(dataArray.getJSONObject(0).getString("file"));
                            tournamentsItem.setCreatedDate(dataArray.getJSONObject(0).getString("created_date"));
                            tournamentsItem.setUpdatedDate(dataArray.getJSONObject(0).getString("updated_date"));
                            tournamentsItem.setStatus(dataArray.getJSONObject(0).getString("status"));
                            tournamentsItem.setUserId(dataArray.getJSONObject(0).getString("user_id"));
                            tournamentsItem.setPlayerCount(dataArray.getJSONObject(0).getString("player_count"));
                            tournamentsData.add(tournamentsItem);

                            // Values are copied into fields so the join and withdraw flows can use
                            // them after this callback returns.
                            title = tournamentsData.get(0).getTitle();
                            price = tournamentsData.get(0).getPrice();
                            startDate = tournamentsData.get(0).getStartDate();
                            startTime = tournamentsData.get(0).getStartTime();
                            noOfPlayer =  tournamentsData.get(0).getNoOfPlayer();
                            playerCount =  tournamentsData.get(0).getPlayerCount();
                            registrationDate = tournamentsData.get(0).getRegStartDate();
                            regStartTime = tournamentsData.get(0).getRegStartTime();
                            regEndDate = tournamentsData.get(0).getRegEndDate();
                            regEndTime = tournamentsData.get(0).getRegEndTime();
                            entryFee =  tournamentsData.get(0).getEntryFee();
                            description = tournamentsData.get(0).getDescription();
                            playerId = tournamentsData.get(0).getUserId();
                            tournamentStatus = tournamentsData.get(0).getStatus();

                            String startTimeText = "";
                            String startDateText = "";
                            String regEndTimeText = "";
                            String regEndDateText = "";

                            // Turns 24-hour "HH:mm..." into 12-hour text with AM/PM: "14:30:00"
                            // gives hour 14, minus 12 is 2, so "02:30 PM"; "00:15:00" gives "12:15
                            // AM"; "12:05:00" gives "12:05 PM"; "09:00:00" gives "09:00 AM". Only
                            // single-digit hours get a leading zero.
                            String[] timeArray = startTime.split(":");
                            int hour = Integer.parseInt(timeArray[0]);
                            if (hour > 12) {
                                hour -= 12;
                                if (hour < 10)
                                    startTimeText = "0" + String.valueOf(hour) + ":" + timeArray[1] + " PM";
                                else
                                    startTimeText = String.valueOf(hour) + ":" + timeArray[1] + " PM";
                            } else {
                                if (hour == 0) {
                                    hour = 12;
                                    startTimeText = String.valueOf(hour) + ":" + timeArray[1] + " AM";
                                } else if (hour == 12)
                                    startTimeText = String.valueOf(hour) + ":" + timeArray[1] + " PM";
                                else if (hour < 10)
                                    startTimeText = "0" + String.valueOf(hour) + ":" + timeArray[1] + " AM";
                                else
                                    startTimeText = String.valueOf(hour) + ":" + timeArray[1] + " AM";
                            }

                            // Expects three dash-separated parts; a month part of "03" with a day
                            // part of "07" gives "07 March".
                            String[] dateArray = startDate.split("-");
                            startDateText = dateArray[2] + " " + monthArray[Integer.parseInt(dateArray[1])];

                            // Same 24-to-12-hour conversion as above, applied to the registration
                            // end time.
                            String[] regEndtimeArray = regEndTime.split(":");
                            int regEndHour = Integer.parseInt(regEndtimeArray[0]);
                            if (regEndHour > 12) {
                                regEndHour -= 12;
                                if (regEndHour < 10)
                                    regEndTimeText = "0" + String.valueOf(regEndHour) + ":" + regEndtimeArray[1] + " PM";
                                else
                                    regEndTimeText = String.valueOf(regEndHour) + ":" + regEndtimeArray[1] + " PM";
                            } else {
                                if (regEndHour == 0) {
                                    regEndHour = 12;
                                    regEndTimeText = String.valueOf(regEndHour) + ":" + regEndtimeArray[1] + " AM";
                                } else if (regEndHour == 12)
                                    regEndTimeText = String.valueOf(regEndHour) + ":" + regEndtimeArray[1] + " PM";
                                else if (regEndHour < 10)
                                    regEndTimeText = "0" + String.valueOf(regEndHour) + ":" + regEndtimeArray[1] + " AM";
                                else
                                    regEndTimeText = String.valueOf(regEndHour) + ":" + regEndtimeArray[1] + " AM";
                            }

                            String[] regEndDateArray = regEndDate.split("-");
                            // Guarded, so a registration end date without three parts leaves the
                            // date text empty.
                            if (regEndDateArray.length == 3) {
                                regEndDateText = regEndDateArray[2] + " " + monthArray[Integer.parseInt(regEndDateArray[1])];
                            }

                            txtTitle.setText(title);
                            // Prize is shown with a rupee sign prefixed to the raw server value.
                            txtPrice.setText("₹ "+price);

                            // "Free", in any case, is shown as-is; any other value gets the rupee
                            // prefix.
                            if (entryFee.equalsIgnoreCase("Free")) {
                                txtEntryFees.setText(entryFee);
                            } else {
                                txtEntryFees.setText("₹ "+entryFee);
                            }

                            // Produces text such as "02:30 PM, 07 March".
                            txtTournamentStartAt.setText(startTimeText+", "+startDateText);
                            txtRegistrationEndAt.setText(regEndTimeText+", "+regEndDateText);

                            // E.g. 5 registered of 10 places shows "5/10".
                            registeredPlayer.setText(playerCount+"/"+noOfPlayer);

                            Calendar calendar = Calendar.getInstance();
                            System.out.println("Current time =&gt; " + calendar.getTime());

                            // The current time is formatted and parsed back with the same pattern
                            // so all four Dates are compared at whole-second precision in the
                            // device's default time zone.
                            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            String formattedDate = df.format(calendar.getTime());

                            // Server date and time are joined as "yyyy-MM-dd HH:mm:ss"; a time
                            // without seconds makes parse throw ParseException, and the catch then
                            // leaves every button as it was.
                            String TC_REG_START_DAY = registrationDate + " " + regStartTime;
                            String TC_REG_END_DAY = regEndDate + " " + regEndTime;
                            String TC_DAY = startDate + " " + startTime;

                            Date currentDate = null,regStartDate = null,regEndDates = null,tournamentDate = null;

                            try {
                                currentDate = df.parse(formattedDate);
                                regStartDate = df.parse(TC_REG_START_DAY);
                                regEndDates = df.parse(TC_REG_END_DAY);
                                tournamentDate = df.parse(TC_DAY);

                                // Strict after/before checks: an instant exactly equal to a
                                // boundary matches none of the three branches, so no button
                                // changes.
                                if (currentDate.after(regStartDate) && currentDate.before(regEndDates)) {

                                    // Viewer matching the tournament's user_id counts as already
                                    // registered, so only Withdraw is offered.
                                    if (userId.equalsIgnoreCase(playerId)) {
                                        btnWithdraw.setVisibility(View.VISIBLE);
                                        btnJoin.setVisibility(View.GONE);
                                        btnTakeSeat.setVisibility(View.GONE);
                                        btnComplete.setVisibility(View.GONE);
                                        btnFullTable.setVisibility(View.GONE);
                                        btnTakeSeatDisable.setVisibility(View.GONE);
                                    } else {

                                        // Counts are parsed as ints; 10 registered of 10 places
                                        // shows Full Table instead of Join. A non-numeric count
                                        // throws NumberFormatException, which neither catch block
                                        // here handles.
                                        if (Integer.parseInt(playerCount) >= Integer.parseInt(noOfPlayer)) {
                                            btnFullTable.setVisibility(View.VISIBLE);
                                            btnWithdraw.setVisibility(View.GONE);
                                            btnTakeSeat.setVisibility(View.GONE);
                                            btnComplete.setVisibility(View.GONE);
                                            btnTakeSeatDisable.setVisibility(View.GONE);
                                            btnJoin.setVisibility(View.GONE);
                                        } else {
                                            btnJoin.setVisibility(View.VISIBLE);
                                            btnWithdraw.setVisibility(View.GONE);
                                            btnTakeSeat.setVisibility(View.GONE);
                                            btnComplete.setVisibility(View.GONE);
                                            btnTakeSeatDisable.setVisibility(View.GONE);
                                            btnFullTable.setVisibility(View.GONE);
                                        }
                                    }
                                } else if (currentDate.after(regEndDates) && currentDate.before(tournamentDate)) {

                                    if (userId.equalsIgnoreCase(playerId)) {
                                        btnTakeSeatDisable.setVisibility(View.VISIBLE);
                                        btnJoin.setVisibility(View.GONE);
                                        btnWithdraw.setVisibility(View.GONE);
                                        btnTakeSeat.setVisibility(View.GONE);
                                        btnComplete.setVisibility(View.GONE);
                                        btnFullTable.setVisibility(View.GONE);
                                    }
                                } else if (currentDate.after(tournamentDate)) {

                                    if (userId.equalsIgnoreCase(playerId)) {

                                        // A null status is handled like any status other than
                                        // "end": Take Seat is shown.
                                        if (tournamentStatus != null) {
                                            if (tournamentStatus.equalsIgnoreCase("end")) {
                                                btnComplete.setVisibility(View.VISIBLE);
                                                btnJoin.setVisibility(View.GONE);
                                                btnWithdraw.setVisibility(View.GONE);
                                                btnTakeSeat.setVisibility(View.GONE);
                                                btnTakeSeatDisable.setVisibility(View.GONE);
                                                btnFullTable.setVisibility(View.GONE);
                                            } else {
                                                btnTakeSeat.setVisibility(View.VISIBLE);
                                                btnJoin.setVisibility(View.GONE);
                                                btnWithdraw.setVisibility(View.GONE);
                                                btnComplete.setVisibility(View.GONE);
                                                btnTakeSeatDisable.setVisibility(View.GONE);
                                                btnFullTable.setVisibility(View.GONE);
                                            }
                                        } else {
                                            btnTakeSeat.setVisibility(View.VISIBLE);
                                            btnJoin.setVisibility(View.GONE);
                                            btnWithdraw.setVisibility(View.GONE);
                                            btnComplete.setVisibility(View.GONE);
                                            btnTakeSeatDisable.setVisibility(View.GONE);
                                            btnFullTable.setVisibility(View.GONE);
                                        }
                                    } else {
                                        btnComplete.setVisibility(View.VISIBLE);
                                        btnJoin.setVisibility(View.GONE);
                                        btnWithdraw.setVisibility(View.GONE);
                                        btnTakeSeat.setVisibility(View.GONE);
                                        btnTakeSeatDisable.setVisibility(View.GONE);
                                        btnFullTable.setVisibility(View.GONE);
                                    }
                                }
                            } catch (ParseException e) {
                                // On a parse failure the texts are already set but the buttons
                                // keep their previous visibility.
                                e.printStackTrace();
                            }
                        }
                        else
                        {
                            // Shown only when the server reports success but returns an empty
                            // details array.
                            Toast.makeText(getApplicationContext(),"No record found",Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // No progress dialog was opened for this request, so failure only shows the
                // message.
                Utility.callDialog("Sorry, try again.",getApplicationContext());
            }
        });
    }

    private void joinConfirmationDialog() {
        // Confirmation dialog on a transparent, untitled window; No just closes it, Yes closes it
        // and then sends the join request.
        final Dialog d = new Dialog(this);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Views are looked up on the dialog after setContentView, since they belong to its layout,
        // not the activity's.
        d.setContentView(R.layout.dialog_confirmation);

        TextView txtDialogTitle = (TextView) d.findViewById(R.id.txtDialogTitle);
        TextView txtDialogMessage = (TextView) d.findViewById(R.id.txtDialogMessage);
        Button btnDialogNo = (Button) d.findViewById(R.id.btnDialogNo);
        Button btnDialogYes = (Button) d.findViewById(R.id.btnDialogYes);

        txtDialogTitle.setText("Rummy Sahara");
        txtDialogMessage.setText("Do you want to join this tournament ?");

        btnDialogNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                d.dismiss();
            }
        });

        btnDialogYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                d.dismiss();
                joinTournament();
            }
        });
        d.show();
    }

    private void joinTournament() {
        // Blocks the UI while the join request runs; both callbacks dismiss it.
        pd = new ProgressDialog(this);
        pd.setMessage("\tLoading...");
        pd.setCancelable(false);
        pd.show();

        String amount = "";

        // Amount sent is the raw entry fee unless it is "Free" (any case) or empty, in which case
        // "0" is sent; e.g. "50" goes as "50". entryFee must already be set by the details
        // response, since calling a method on a null value throws.
        if (!entryFee.equalsIgnoreCase("Free") && !entryFee.equals("")) {
            amount = entryFee;
        } else {
            amount = "0";
        }

        RequestParams params = new RequestParams();
        params.put("user_id", userId);
        params.put("tournamentId", tournamentId);
        params.put("amount", amount);

        AsyncHttpClient client = new AsyncHttpClient();
        // Sends user_id, tournamentId and amount as query parameters.
        client.get(Constants.BASE_URL + "join_tournament.php?", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] response) {
                pd.dismiss();
                try {
                    String responseStr = new String(response);
                    Log.e("Response", responseStr);

                    JSONObject object = new JSONObject(responseStr);
                    String status = object.optString("status");

                    if (status.equals("success")) {
                        // On success only the details request is re-run, which refreshes the
                        // player count and button visibility; the prize and position lists are not
                        // reloaded.
                        getTournamentDetails();
                    }
                    else
                    {
                        // Any non-success status gives a generic toast; a JSON parse error is only
                        // printed to the log.
                        Toast.makeText(getApplicationContext(),"Something went wrong",Toast.LENGTH_SHORT).show();
                    }
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                pd.dismiss();
                Utility.callDialog("Sorry, try again.",getApplicationContext());
            }
        });
    }

    private void withdrawConfirmationDialog() {
        // Same confirmation layout and behaviour as the join dialog; Yes leads to the withdraw
        // request.
        final Dialog d = new Dialog(this);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        d.setContentView(R.layout.dialog_confirmation);

        TextView txtDialogTitle = (TextView) d.findViewById(R.id.txtDialogTitle);
        TextView txtDialogMessage = (TextView) d.findViewById(R.id.txtDialogMessage);
        Button btnDialogNo = (Button) d.findViewById(R.id.btnDialogNo);
        Button btnDialogYes = (Button) d.findViewById(R.id.btnDialogYes);

        txtDialogTitle.setText("Rummy Sahara");
        txtDialogMessage.setText("Do you want to withdraw this tournament ?");

        btnDialogNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                d.dismiss();
            }
        });

        btnDialogYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                d.dismiss();
                withdrawTournament();
            }
        });
        d.show();
    }

    private void withdrawTournament() {
        // Blocks the UI until the withdraw request finishes; both callbacks dismiss it.
        pd = new ProgressDialog(this);
        pd.setMessage("\tLoading...");
        pd.setCancelable(false);
        pd.show();

        RequestParams params = new RequestParams();
        params.put("user_id", userId);
        // Withdrawal sends only the user and tournament ids, with no amount, unlike the join
        // request.
        params.put("tournamentId", tournamentId);

        AsyncHttpClient client = new AsyncHttpClient();
        client.get(Constants.BASE_URL + "withdraw_tournament_table.php?", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] response) {
                pd.dismiss();
                try {
                    String responseStr = new String(response);
                    Log.e("Response", responseStr);

                    JSONObject object = new JSONObject(responseStr);
                    String status = object.optString("status");

                    if (status.equals("success")) {
                        // Re-running the details request lets the time-window logic recompute the
                        // buttons, so the viewer should no longer match playerId if the server
                        // removed the registration.
                        getTournamentDetails();
                    }
                    else
                    {
                        // Non-success status gives a generic toast and leaves the current buttons
                        // visible.
                        Toast.makeText(getApplicationContext(),"Something went wrong",Toast.LENGTH_SHORT).show();
                    }
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                pd.dismiss();
                Utility.callDialog("Sorry, try again.",getApplicationContext());
            }
        });
    }
}
