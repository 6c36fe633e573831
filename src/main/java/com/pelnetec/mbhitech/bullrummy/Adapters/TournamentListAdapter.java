/*
 * Renders each tournament as a list row and decides which action button the row shows, from the
 * device clock and the item's registration and start times. onBindViewHolder fills the texts and
 * the progress bar, parses the three time points and compares the current time against them, then
 * wires the click handlers. Join and withdraw each go through a confirmation dialog and then an
 * HTTP GET. When the response status is "success", the hosting fragment, which must be a
 * LobyFragment, reloads the tournament list. The user id and chip balance are read from shared
 * preferences once, in the constructor, and every row uses them.
 */
package com.pelnetec.mbhitech.bullrummy.Adapters;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.Fragments.LobyFragment;
import com.pelnetec.mbhitech.bullrummy.PlayTournamentActivity;
import com.pelnetec.mbhitech.bullrummy.R;
import com.pelnetec.mbhitech.bullrummy.TournamentDetailsActivity;
import com.pelnetec.mbhitech.bullrummy.Utility.Utility;
import com.pelnetec.mbhitech.bullrummy.model.TournamentsItem;

import cz.msebera.android.httpclient.Header;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * RecyclerView adapter over the list passed in; it keeps that list, so rows change only after the
 * caller edits the list and notifies the adapter.
 */
public class TournamentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity mContext;
    private LayoutInflater inflater;
    List<TournamentsItem> tournamentsData;
    Fragment fragment;
    /**
     * Progress dialog used by joinTournament and withdrawTournament; each call creates a new one
     * before its request and dismisses it in whichever callback runs.
     */
    ProgressDialog pd;
    SharedPreferences myPreferences;
    /**
     * Logged-in user id, compared case-insensitively with each item's user id to choose between
     * the two button sets below.
     */
    String userId = "";
    /**
     * Chip balance parsed from the stored "REAL_CHIPS" string; it is read only once, so a later
     * change in preferences is not seen by this adapter instance.
     */
    double play_chips = 0;
    /**
     * Index 0 is empty so that a month number from 1 to 12 indexes its name directly, e.g. "03"
     * parses to 3 and gives "March".
     */
    String[] monthArray = {"", "January", "February",  "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};

    /**
     * With a null activity the preference-backed fields keep their defaults, an empty user id and
     * zero chips. The stored chip string must parse as a double, or the constructor throws
     * NumberFormatException.
     */
    public TournamentListAdapter(Activity mContext, List<TournamentsItem> tournamentsData, Fragment fragment) {
        this.mContext = mContext;
        this.tournamentsData = tournamentsData;
        this.fragment = fragment;

        if (mContext != null) {
            inflater = LayoutInflater.from(mContext);
            myPreferences = mContext.getSharedPreferences("RummyStoreLogin", Context.MODE_PRIVATE);
            userId = myPreferences.getString("USERID", "");
            play_chips = Double.parseDouble(myPreferences.getString("REAL_CHIPS", "0"));
        }
    }

    /**
     * Inflates one row layout; every row uses the same layout, so viewType is ignored.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.lsv_item_tournament, parent, false);
        MyHolder t = new MyHolder(view);
        return t;
    }

    /**
     * Rebinds every field of a holder that may be recycled, for the item at position. startTime
     * must split on ":" into at least two parts, startDate must split on "-" into three, and
     * noOfPlayer and playerCount must be integer strings; otherwise the parse calls throw.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MyHolder myHolder = (MyHolder) holder;

        myHolder.txtTournamentTitle.setText(tournamentsData.get(position).title);
        myHolder.txtTournamentPrice.setText(tournamentsData.get(position).price);

        String[] startTimeArray = tournamentsData.get(position).startTime.split(":");
        // Converts the 24-hour hour to a 12-hour label, keeping only the minutes part: 14 gives
        // "02:mm PM", 12 stays "12:mm PM", 0 gives "12:mm AM", 9 gives "09:mm AM" and 11 stays
        // "11:mm AM".
        int hourNo = Integer.parseInt(startTimeArray[0]);

        String timeText;

        if (hourNo > 12) {
            hourNo = hourNo - 12;
            if (hourNo < 10) {
                timeText = "0" + String.valueOf(hourNo) + ":" + startTimeArray[1] + " PM";
            } else {
                timeText = String.valueOf(hourNo) + ":" + startTimeArray[1] + " PM";
            }
        } else if (hourNo == 12) {
            timeText = String.valueOf(hourNo) + ":" + startTimeArray[1] + " PM";
        } else if (hourNo == 0) {
            timeText = String.valueOf(12) + ":" + startTimeArray[1] + " AM";
        } else if (hourNo < 10) {
            timeText = "0" + String.valueOf(hourNo) + ":" + startTimeArray[1] + " AM";
        } else {
            timeText = String.valueOf(hourNo) + ":" + startTimeArray[1] + " AM";
        }

        String[] dateArray = tournamentsData.get(position).startDate.split("-");

        // Puts the day first and the month name second: parts year, "03", "07" give "07 March",
        // and the day keeps any leading zero from the source string.
        String dateText = dateArray[2] + " " + monthArray[Integer.parseInt(dateArray[1])];

        myHolder.txtTournamentStartDateTime.setText(timeText + ", " + dateText);

        // The bar fills by joined players out of capacity, and the same two numbers appear as
        // "count/capacity" below.
        myHolder.playerJoinProgress.setMax(Integer.parseInt(tournamentsData.get(position).noOfPlayer));
        myHolder.playerJoinProgress.setProgress(Integer.parseInt(tournamentsData.get(position).playerCount));

        myHolder.txtNoOfPlayerJoin.setText(tournamentsData.get(position).playerCount + "/" + tournamentsData.get(position).noOfPlayer);

        Calendar c = Calendar.getInstance();
        System.out.println("Current time =&gt; " + c.getTime());
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Formatting the current time and parsing it back with the same pattern drops the
        // milliseconds, so the comparisons below work in whole seconds, as the item times do.
        String currentDateTime = df.format(c.getTime());

        // Each date and time pair is joined with a space to match the "yyyy-MM-dd HH:mm:ss"
        // pattern, so a time without seconds fails to parse.
        String regStartDateTime = tournamentsData.get(position).getRegStartDate() + " " + tournamentsData.get(position).getRegStartTime();
        String regEndDateTime = tournamentsData.get(position).getRegEndDate() + " " + tournamentsData.get(position).getRegEndTime();
        String startDateTime = tournamentsData.get(position).getStartDate() + " " + tournamentsData.get(position).getStartTime();

        try {
            Date dateCurrentDateTime = df.parse(currentDateTime);

            Date dateRegStartDateTime = df.parse(regStartDateTime);
            Date dateRegEndDateTime = df.parse(regEndDateTime);
            Date dateStartDateTime = df.parse(startDateTime);

            // All six buttons are hidden first because the holder may come from another row; each
            // branch below then makes at most one of them visible.
            myHolder.btnJoin.setVisibility(View.GONE);
            myHolder.btnWithdraw.setVisibility(View.GONE);
            myHolder.btnTakeSeat.setVisibility(View.GONE);
            myHolder.btnTakeSeatDisable.setVisibility(View.GONE);
            myHolder.btnComplete.setVisibility(View.GONE);
            myHolder.btnFullTable.setVisibility(View.GONE);

            // REGISTER START TO REGISTER END
            if (dateCurrentDateTime.after(dateRegStartDateTime) && dateCurrentDateTime.before(dateRegEndDateTime)) {
                // While registration is open, the matching user gets Withdraw. Other users get
                // Full Table once playerCount has reached noOfPlayer, and Join before that. Every
                // comparison is strict, so a current time exactly equal to a boundary matches no
                // branch and leaves all buttons hidden.
                if (userId.equalsIgnoreCase(tournamentsData.get(position).getUserId())) {
                    myHolder.btnWithdraw.setVisibility(View.VISIBLE);
                } else {
                    if (Integer.parseInt(tournamentsData.get(position).playerCount) >= Integer.parseInt(tournamentsData.get(position).noOfPlayer)) {
                        myHolder.btnFullTable.setVisibility(View.VISIBLE);
                    } else {
                        myHolder.btnJoin.setVisibility(View.VISIBLE);
                    }
                }
            } else if (dateCurrentDateTime.after(dateRegEndDateTime) && dateCurrentDateTime.before(dateStartDateTime)) {
                // REGISTER END TO TOURNAMENT START
                if (userId.equalsIgnoreCase(tournamentsData.get(position).getUserId())) {
                    // Between registration close and the start, only the matching user sees a
                    // button, the disabled Take Seat; other users see none.
                    myHolder.btnTakeSeatDisable.setVisibility(View.VISIBLE);
                }
            } else if (dateCurrentDateTime.after(dateStartDateTime)) {
                // AFTER DATE GREAT THAN TOURNAMENT STARTS
                if (userId.equalsIgnoreCase(tournamentsData.get(position).getUserId())) {
                    // After the start, the matching user gets Complete once status equals "end" in
                    // any case, and Take Seat otherwise, including a null status; every other user
                    // gets Complete.
                    if (tournamentsData.get(position).getStatus() != null) {
                        if (tournamentsData.get(position).getStatus().equalsIgnoreCase("end")) {
                            myHolder.btnComplete.setVisibility(View.VISIBLE);
                        } else {
                            myHolder.btnTakeSeat.setVisibility(View.VISIBLE);
                        }
                    } else {
                        myHolder.btnTakeSeat.setVisibility(View.VISIBLE);
                    }
                } else {
                    myHolder.btnComplete.setVisibility(View.VISIBLE);
                }
            }
        } catch (ParseException pe) {
            // On a parse failure the stack trace is printed and binding goes on to the click
            // handlers.
            pe.printStackTrace();
        }

        // Opens the details screen with the item's fields as extras. The registration start date
        // goes under the key "registrationDate", while the other keys follow their getter names.
        myHolder.tournamentDetailsLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent tournamentDetailsIntent = new Intent(mContext, TournamentDetailsActivity.class);
                tournamentDetailsIntent.putExtra("tournamentId", tournamentsData.get(position).getTournamentId());
                tournamentDetailsIntent.putExtra("title", tournamentsData.get(position).getTitle());
                tournamentDetailsIntent.putExtra("price", tournamentsData.get(position).getPrice());
                tournamentDetailsIntent.putExtra("startDate", tournamentsData.get(position).getStartDate());
                tournamentDetailsIntent.putExtra("startTime", tournamentsData.get(position).getStartTime());
                tournamentDetailsIntent.putExtra("noOfPlayer", tournamentsData.get(position).getNoOfPlayer());
                tournamentDetailsIntent.putExtra("playerCount", tournamentsData.get(position).getPlayerCount());
                tournamentDetailsIntent.putExtra("registrationDate", tournamentsData.get(position).getRegStartDate());
                tournamentDetailsIntent.putExtra("regStartTime", tournamentsData.get(position).getRegStartTime());
                tournamentDetailsIntent.putExtra("regEndDate", tournamentsData.get(position).getRegEndDate());
                tournamentDetailsIntent.putExtra("regEndTime", tournamentsData.get(position).getRegEndTime());
                tournamentDetailsIntent.putExtra("entryFee", tournamentsData.get(position).getEntryFee());
                tournamentDetailsIntent.putExtra("description", tournamentsData.get(position).getDescription());
                tournamentDetailsIntent.putExtra("playerId", tournamentsData.get(position).getUserId());

                mContext.startActivity(tournamentDetailsIntent);
            }
        });
        // A fee of "Free" or empty goes straight to the confirmation dialog. Any other fee must
        // parse as a double, and the stored balance must be strictly greater: a balance of 100
        // against a fee of 100 shows the insufficient-balance toast.
        myHolder.btnJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tournamentsData.get(position).getEntryFee().equalsIgnoreCase("Free") || tournamentsData.get(position).getEntryFee().equalsIgnoreCase("")) {
                    joinConfirmationDialog(position);
                } else {
                    double entryFee = Double.parseDouble(tournamentsData.get(position).getEntryFee());

                    if (play_chips > entryFee) {
                        joinConfirmationDialog(position);
                    } else {
                        Toast.makeText(mContext, "You don't have sufficient balance", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // Withdraw has no balance check; it only asks for confirmation first.
        myHolder.btnWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                withdrawConfirmationDialog(position);
            }
        });

        // Take Seat starts the play screen and passes only the tournament id.
        myHolder.btnTakeSeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(mContext, PlayTournamentActivity.class);
                in.putExtra("tournamentId", tournamentsData.get(position).tournamentId);
                mContext.startActivity(in);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is the current size of the list held by the adapter.
        return tournamentsData.size();
    }

    /**
     * Looks up the row's views once per holder. All six action buttons exist in every row, and
     * their visibility decides which one shows.
     */
    private class MyHolder extends RecyclerView.ViewHolder {

        TextView txtTournamentTitle, txtTournamentPrice, txtTournamentStartDateTime, txtNoOfPlayerJoin;
        LinearLayout tournamentDetailsLinear;
        ProgressBar playerJoinProgress;

        Button btnJoin, btnWithdraw, btnTakeSeat, btnTakeSeatDisable, btnComplete, btnFullTable;

        public MyHolder(View itemView) {
            super(itemView);

            txtTournamentTitle = itemView.findViewById(R.id.txtTournamentTitle);
            txtTournamentPrice = itemView.findViewById(R.id.txtTournamentPrice);
            txtTournamentStartDateTime = itemView.findViewById(R.id.txtTournamentStartDateTime);
            txtNoOfPlayerJoin = itemView.findViewById(R.id.txtNoOfPlayerJoin);

            tournamentDetailsLinear = itemView.findViewById(R.id.tournamentDetailsLinear);

            playerJoinProgress = itemView.findViewById(R.id.playerJoinProgress);

            btnJoin = itemView.findViewById(R.id.btnJoin);
            btnWithdraw = itemView.findViewById(R.id.btnWithdraw);
            btnTakeSeat = itemView.findViewById(R.id.btnTakeSeat);
            btnTakeSeatDisable = itemView.findViewById(R.id.btnTakeSeatDisable);
            btnComplete = itemView.findViewById(R.id.btnComplete);
            btnFullTable = itemView.findViewById(R.id.btnFullTable);
        }
    }

    /**
     * Builds a dialog with no title and a transparent window background from the shared
     * confirmation layout. Yes dismisses the dialog and then calls joinTournament; No only
     * dismisses it.
     */
    private void joinConfirmationDialog(final int position) {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setContentView(R.layout.dialog_confirmation);

        TextView txtTitle = dialog.findViewById(R.id.txtDialogTitle);
        TextView txtMessage = dialog.findViewById(R.id.txtDialogMessage);

        Button btnNo = dialog.findViewById(R.id.btnDialogNo);
        Button btnYes = dialog.findViewById(R.id.btnDialogYes);

        txtTitle.setText("Rummy Sahara");
        txtMessage.setText("Do you want to join this tournament ?");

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
                joinTournament(position);
            }
        });

        dialog.show();
    }

    /**
     * Sends the join request as a GET with user_id, tournamentId and amount. The progress dialog
     * is shown before the request and is dismissed first in both callbacks.
     */
    private void joinTournament(int position) {
        pd = new ProgressDialog(mContext);
        pd.setMessage("\tLoading...");
        pd.setCancelable(false);
        pd.show();

        // The amount is "0" for a fee of "Free" or empty, the same cases that skip the balance
        // check in the Join handler; any other fee is sent as its raw string.
        String entryFee = "0";

        if (!tournamentsData.get(position).getEntryFee().equalsIgnoreCase("Free") && !tournamentsData.get(position).getEntryFee().equals("")) {
            entryFee = tournamentsData.get(position).getEntryFee();
        }

        RequestParams params = new RequestParams();
        params.put("user_id", userId);
        params.put("tournamentId", tournamentsData.get(position).getTournamentId());
        params.put("amount", entryFee);

        AsyncHttpClient client = new AsyncHttpClient();
        client.get(Constants.BASE_URL + "join_tournament.php?", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                pd.dismiss();

                try {
                    // The body is decoded with the platform default charset and must be a JSON
                    // object. A body that is not JSON only prints a stack trace and shows the user
                    // nothing.
                    String result = new String(responseBody);

                    Log.e("Response", result);

                    JSONObject jsonObject = new JSONObject(result);

                    String status = jsonObject.optString("status");

                    // Only the exact lowercase "success" triggers a reload. The reload casts the
                    // fragment to LobyFragment, so this adapter must be built with that fragment
                    // type. Any other status shows a generic toast.
                    if (status.equals("success")) {
                        ((LobyFragment) fragment).getTournamentDetails();
                    } else {
                        Toast.makeText(mContext, "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // When the request fails, the progress dialog is closed and a retry message is
                // shown through Utility.callDialog.
                pd.dismiss();
                Utility.callDialog("Sorry, try again.", mContext);
            }
        });
    }

    /**
     * Builds the same dialog as joinConfirmationDialog with withdraw wording; Yes dismisses it and
     * calls withdrawTournament.
     */
    private void withdrawConfirmationDialog(final int position) {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setContentView(R.layout.dialog_confirmation);

        TextView txtTitle = dialog.findViewById(R.id.txtDialogTitle);
        TextView txtMessage = dialog.findViewById(R.id.txtDialogMessage);

        Button btnNo = dialog.findViewById(R.id.btnDialogNo);
        Button btnYes = dialog.findViewById(R.id.btnDialogYes);

        txtTitle.setText("Rummy Sahara");
        txtMessage.setText("Do you want to withdraw this tournament ?");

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
                withdrawTournament(position);
            }
        });

        dialog.show();
    }

    /**
     * Sends the withdraw request with only user_id and tournamentId, no amount. The response is
     * handled as in joinTournament, and the lobby list reloads on "success".
     */
    private void withdrawTournament(int position) {
        pd = new ProgressDialog(mContext);
        pd.setMessage("\tLoading...");
        pd.setCancelable(false);
        pd.show();

        RequestParams params = new RequestParams();
        params.put("user_id", userId);
        params.put("tournamentId", tournamentsData.get(position).getTournamentId());

        AsyncHttpClient client = new AsyncHttpClient();
        client.get(Constants.BASE_URL + "withdraw_tournament_table.php?", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                pd.dismiss();

                try {
                    String result = new String(responseBody);

                    Log.e("Response", result);

                    JSONObject jsonObject = new JSONObject(result);

                    String status = jsonObject.optString("status");

                    if (status.equals("success")) {
                        ((LobyFragment) fragment).getTournamentDetails();
                    } else {
                        Toast.makeText(mContext, "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                pd.dismiss();
                Utility.callDialog("Sorry, try again.", mContext);
            }
        });
    }

}
