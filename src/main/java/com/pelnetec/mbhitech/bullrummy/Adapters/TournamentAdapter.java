/*
 * Binds a list of tournament items to recycler rows, each showing title, price, a 12-hour start
 * time with day and month, and a joined-player bar. For each row it compares the current moment
 * with the item's registration window and start time, and shows at most one of six action buttons.
 * Join and withdraw first open a confirmation dialog, then send a GET request with the stored user
 * id. On a "success" status the owning fragment, which must be a TournamentFragment, reloads the
 * list. Tapping a row opens the details screen, and the take-seat button opens the play screen.
 */
package com.pelnetec.mbhitech.bullrummy.Adapters;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.Fragments.TournamentFragment;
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
 * Adapter class for Tournament List on Tournament Screen
 */
public class TournamentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owning screen. It is cast to TournamentFragment after a successful join or withdraw, so any
     * other fragment type throws ClassCastException at that point.
     */
    Fragment fragment;
    SharedPreferences myPreferences;
    /**
     * Shared by joinTournament and withdrawTournament. Each call replaces it with a new dialog,
     * and the response handler dismisses whichever dialog the field holds at that moment.
     */
    ProgressDialog pd;
    /**
     * Index 0 is blank so a month number from 1 to 12 indexes its name directly; for example, 3
     * gives "March".
     */
    String[] monthArray = {"", "January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
    /**
     * Stays empty unless the constructor finds a stored value. It is compared case-insensitively
     * with each item's user id to choose buttons, and is sent as user_id in both requests.
     */
    String userId = "";
    private Activity mContext;
    private LayoutInflater inflater;

    /**
     * Reads the user id from private preferences and prepares the inflater only when the activity
     * is non-null. With a null activity the inflater stays null, and onCreateViewHolder would
     * throw.
     */
    public TournamentAdapter(Activity mContext, List<TournamentsItem> tournamentsData, Fragment fragment) {
        this.mContext = mContext;
        this.tournamentsData = tournamentsData;
        this.fragment = fragment;
        if (mContext != null) {
            myPreferences = mContext.getSharedPreferences("RummyStoreLogin", Activity.MODE_PRIVATE);
            userId = myPreferences.getString("USERID", "");
            inflater = LayoutInflater.from(mContext);
        }
    }

    /**
     * Backing list, held by reference. The adapter reads it by position and never changes it, so
     * changes made elsewhere appear only after an adapter notify call.
     */
    List<TournamentsItem> tournamentsData;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View row;
        // Passes the parent with attachToRoot false, so the row gets the RecyclerView's layout
        // params while RecyclerView attaches it itself.
        row = inflater.inflate(R.layout.lsv_item_tournament, viewGroup, false);
        return new MyHolder(row);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        MyHolder holder = (MyHolder) viewHolder;

        holder.txtTournamentTitle.setText(tournamentsData.get(position).title);
        holder.txtTournamentPrice.setText(tournamentsData.get(position).price);

        // startTime is expected as HH:mm or HH:mm:ss, and only the hour and minute parts are used
        // here. A non-numeric hour throws NumberFormatException out of the bind.
        String[] time = tournamentsData.get(position).startTime.split(":");

        int no = Integer.parseInt(time[0]);

        String startTime;

        // Converts the 24-hour value to a zero-padded 12-hour label: 15:30 gives 03:30 PM, 12:10
        // gives 12:10 PM, 00:05 gives 12:05 AM, 09:00 gives 09:00 AM and 11:45 gives 11:45 AM.
        if (no > 12) {
            int j = no - 12;

            if (j < 10) startTime = "0" + String.valueOf(j) + ":" + time[1] + " PM";
            else startTime = String.valueOf(j) + ":" + time[1] + " PM";

        } else if (no == 12) {
            startTime = String.valueOf(no) + ":" + time[1] + " PM";
        } else if (no == 0) {
            no = 12;
            startTime = String.valueOf(no) + ":" + time[1] + " AM";
        } else if (no < 10) {
            startTime = "0" + String.valueOf(no) + ":" + time[1] + " AM";
        } else {
            startTime = String.valueOf(no) + ":" + time[1] + " AM";
        }

        // startDate is split as year-month-day, and the year is dropped. A day part "07" with
        // month part "03" becomes "07 March"; the month must parse to 1 through 12 to index the
        // array.
        String[] date = tournamentsData.get(position).startDate.split("-");
        int month = Integer.parseInt(date[1]);

        String startDate = date[2] + " " + monthArray[month];

        holder.txtTournamentStartDateTime.setText(startTime + ", " + startDate);

        //Set Player progress
        holder.playerJoinProgress.setMax(Integer.parseInt(tournamentsData.get(position).noOfPlayer));
        // Progress is drawn against the maximum just set from noOfPlayer, and both counts must be
        // integer strings. For example, 3 joined of 10 fills three tenths of the bar.
        holder.playerJoinProgress.setProgress(Integer.parseInt(tournamentsData.get(position).playerCount));
        // Shows the same counts as text, for example "3/10".
        holder.txtNoOfPlayerJoin.setText(tournamentsData.get(position).playerCount + "/" + tournamentsData.get(position).noOfPlayer);

        Calendar cal = Calendar.getInstance();
        System.out.println("Current time =&gt; " + cal.getTime());

        // Formatting the current moment and parsing it back with the same pattern drops
        // milliseconds. The current moment is therefore compared at second precision with the item
        // moments built below in that pattern.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String formattedDate = df.format(cal.getTime());

        // Each moment joins a date and a time with a space to match the pattern. A time without
        // seconds, or any other layout, makes the parse below fail.
        String registrationStartDate = tournamentsData.get(position).getRegStartDate() + " " + tournamentsData.get(position).getRegStartTime();
        String registrationEndDate = tournamentsData.get(position).getRegEndDate() + " " + tournamentsData.get(position).getRegEndTime();
        String tournamentStartDate = tournamentsData.get(position).getStartDate() + " " + tournamentsData.get(position).getStartTime();

        // Rows are recycled, so every action button is hidden first. Otherwise a button shown for
        // an earlier item would stay on this row.
        holder.btnJoin.setVisibility(View.GONE);
        holder.btnWithdraw.setVisibility(View.GONE);
        holder.btnTakeSeat.setVisibility(View.GONE);
        holder.btnTakeSeatDisable.setVisibility(View.GONE);
        holder.btnComplete.setVisibility(View.GONE);
        holder.btnFullTable.setVisibility(View.GONE);

        try {
            Date dateC = df.parse(formattedDate);
            Date regStartDate = df.parse(registrationStartDate);
            Date regEndDate = df.parse(registrationEndDate);
            Date tournamentDate = df.parse(tournamentStartDate);

            // Inside the registration window, the matching user sees withdraw. Other users see
            // full table once playerCount reaches noOfPlayer (for example 10 of 10), and join
            // otherwise. Comparisons are strict, so the exact boundary seconds match no branch and
            // leave every button hidden. So does any moment before registration starts.
            if (dateC.after(regStartDate) && dateC.before(regEndDate)) {
                if (userId.equalsIgnoreCase(tournamentsData.get(position).getUserId())) {
                    holder.btnWithdraw.setVisibility(View.VISIBLE);
                } else {
                    if (Integer.parseInt(tournamentsData.get(position).playerCount) >= Integer.parseInt(tournamentsData.get(position).noOfPlayer)) {
                        holder.btnFullTable.setVisibility(View.VISIBLE);
                    } else {
                        holder.btnJoin.setVisibility(View.VISIBLE);
                    }
                }
            } else if (dateC.after(regEndDate) && dateC.before(tournamentDate)) {
                // Between registration close and the start time, only the matching user gets the
                // disabled take-seat button, and everyone else sees no button.
                if (userId.equalsIgnoreCase(tournamentsData.get(position).getUserId())) {
                    holder.btnTakeSeatDisable.setVisibility(View.VISIBLE);
                }
            } else if (dateC.after(tournamentDate)) {
                // After the start time, the matching user gets take seat unless the status equals
                // "end" ignoring case, which shows complete. A null status is treated like any
                // non-"end" status. Other users always see complete.
                if (userId.equalsIgnoreCase(tournamentsData.get(position).getUserId())) {
                    if (tournamentsData.get(position).getStatus() != null) {
                        if (tournamentsData.get(position).getStatus().equalsIgnoreCase("end")) {
                            holder.btnComplete.setVisibility(View.VISIBLE);
                        } else {
                            holder.btnTakeSeat.setVisibility(View.VISIBLE);
                        }
                    } else {
                        holder.btnTakeSeat.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.btnComplete.setVisibility(View.VISIBLE);
                }
            }
        } catch (ParseException e) {
            // A parse failure leaves all six buttons hidden, while the row's text and progress
            // stay bound.
            e.printStackTrace();
        }

        // A tap on the whole row opens the details screen. The registration start date travels
        // under the key registrationDate, and the item's user id under playerId.
        holder.tournamentDetailsLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goGameRoom = new Intent(mContext, TournamentDetailsActivity.class);
                goGameRoom.putExtra("tournamentId", tournamentsData.get(position).getTournamentId());
                goGameRoom.putExtra("title", tournamentsData.get(position).getTitle());
                goGameRoom.putExtra("price", tournamentsData.get(position).getPrice());
                goGameRoom.putExtra("startDate", tournamentsData.get(position).getStartDate());
                goGameRoom.putExtra("startTime", tournamentsData.get(position).getStartTime());
                goGameRoom.putExtra("noOfPlayer", tournamentsData.get(position).getNoOfPlayer());
                goGameRoom.putExtra("playerCount", tournamentsData.get(position).getPlayerCount());
                goGameRoom.putExtra("registrationDate", tournamentsData.get(position).getRegStartDate());
                goGameRoom.putExtra("regStartTime", tournamentsData.get(position).getRegStartTime());
                goGameRoom.putExtra("regEndTime", tournamentsData.get(position).getRegEndTime());
                goGameRoom.putExtra("entryFee", tournamentsData.get(position).getEntryFee());
                goGameRoom.putExtra("description", tournamentsData.get(position).getDescription());
                goGameRoom.putExtra("playerId", tournamentsData.get(position).getUserId());
                mContext.startActivity(goGameRoom);
            }
        });

        // Join and withdraw only open a confirmation; the request is sent from the dialog's yes
        // button.
        holder.btnJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                joinConfirmationDialog(position);
            }
        });

        holder.btnWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                withdrawConfirmationDialog(position);
            }
        });

        holder.btnTakeSeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the tournament id is passed to the play screen.
                Intent intent = new Intent(mContext, PlayTournamentActivity.class);
                intent.putExtra("tournamentId", tournamentsData.get(position).tournamentId);
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The list must be non-null; each item is one row, and there is a single view type.
        return tournamentsData.size();
    }

    /**
     * Looks up each child view once when the row is created, so binding can reuse the references
     * across recycled items.
     */
    private class MyHolder extends RecyclerView.ViewHolder {

        TextView txtTournamentTitle, txtTournamentPrice, txtTournamentStartDateTime, txtNoOfPlayerJoin;
        LinearLayout tournamentDetailsLinear;
        ProgressBar playerJoinProgress;
        Button btnJoin, btnWithdraw, btnTakeSeat, btnTakeSeatDisable, btnComplete, btnFullTable;

        public MyHolder(View itemView) {
            super(itemView);

            txtTournamentTitle = (TextView) itemView.findViewById(R.id.txtTournamentTitle);
            txtTournamentPrice = (TextView) itemView.findViewById(R.id.txtTournamentPrice);
            txtTournamentStartDateTime = (TextView) itemView.findViewById(R.id.txtTournamentStartDateTime);
            txtNoOfPlayerJoin = (TextView) itemView.findViewById(R.id.txtNoOfPlayerJoin);

            tournamentDetailsLinear = (LinearLayout) itemView.findViewById(R.id.tournamentDetailsLinear);

            playerJoinProgress = (ProgressBar) itemView.findViewById(R.id.playerJoinProgress);
            btnJoin = (Button) itemView.findViewById(R.id.btnJoin);
            btnWithdraw = (Button) itemView.findViewById(R.id.btnWithdraw);
            btnTakeSeat = (Button) itemView.findViewById(R.id.btnTakeSeat);
            btnTakeSeatDisable = (Button) itemView.findViewById(R.id.btnTakeSeatDisable);
            btnComplete = (Button) itemView.findViewById(R.id.btnComplete);
            btnFullTable = (Button) itemView.findViewById(R.id.btnFullTable);
        }
    }

    /**
     * Dialog popup to confirm for join tournament
     */
    private void joinConfirmationDialog(final int position) {
        // Builds a dialog with no title and a transparent window background from the shared
        // confirmation layout. No just dismisses; yes dismisses before starting the request, so
        // the dialog is gone when the progress dialog appears.
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_confirmation);

        TextView txtDialogTitle = (TextView) dialog.findViewById(R.id.txtDialogTitle);
        TextView txtDialogMessage = (TextView) dialog.findViewById(R.id.txtDialogMessage);

        Button btnDialogNo = (Button) dialog.findViewById(R.id.btnDialogNo);
        Button btnDialogYes = (Button) dialog.findViewById(R.id.btnDialogYes);

        txtDialogTitle.setText("Rummy Sahara");
        txtDialogMessage.setText("Do you want to join this tournament ?");

        btnDialogNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnDialogYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                joinTournament(position);
            }
        });

        dialog.show();
    }

    /**
     * Join tournament
     */
    private void joinTournament(final int position) {
        // A non-cancelable progress dialog blocks the screen until one of the response callbacks
        // dismisses it.
        pd = new ProgressDialog(mContext);
        pd.setMessage("\tLoading...");
        pd.setCancelable(false);
        pd.show();

        String fee = tournamentsData.get(position).getEntryFee();
        // An entry fee of "Free" in any letter case, or an empty fee, is sent as amount 0; any
        // other text is sent unchanged.
        if (fee.equalsIgnoreCase("Free") || fee.equals("")) {
            fee = "0";
        } else {
            fee = tournamentsData.get(position).getEntryFee();
        }

        RequestParams params = new RequestParams();
        params.put("user_id", userId);
        params.put("tournamentId", tournamentsData.get(position).getTournamentId());
        params.put("amount", fee);

        AsyncHttpClient client = new AsyncHttpClient();
        // Parameters go in the query string of a GET. AsyncHttpClient delivers callbacks on the
        // thread that started the request, here the UI thread, so the handler can show dialogs and
        // toasts.
        client.get(Constants.BASE_URL + "join_tournament.php?", params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                pd.dismiss();
                try {
                    String response = new String(responseBody);
                    Log.e("Response", response);
                    // The body must be a JSON object, and only its status field is read. Any value
                    // other than "success", including a missing field, shows a toast; malformed
                    // JSON is only logged, after the progress dialog is already gone.
                    JSONObject jObject = new JSONObject(response);

                    String status = jObject.optString("status");
                    // On success the fragment reloads its list, so this row's buttons are
                    // recalculated from fresh server data rather than changed locally.
                    if (status.equals("success")) {

                        ((TournamentFragment) fragment).getTournamentDetails();

                    } else {
                        Toast.makeText(mContext, "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Network errors and non-2xx replies both land here and show a retry message
                // instead of refreshing.
                pd.dismiss();
                Utility.callDialog("Sorry, try again.", mContext);
            }

        });
    }

    /**
     * Dialog popup to confirm for withdraw tournament
     */
    private void withdrawConfirmationDialog(final int position) {
        // Same dialog setup as the join confirmation, differing only in the message and the action
        // run on yes.
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_confirmation);

        TextView txtDialogTitle = (TextView) dialog.findViewById(R.id.txtDialogTitle);
        TextView txtDialogMessage = (TextView) dialog.findViewById(R.id.txtDialogMessage);

        Button btnDialogNo = (Button) dialog.findViewById(R.id.btnDialogNo);
        Button btnDialogYes = (Button) dialog.findViewById(R.id.btnDialogYes);

        txtDialogTitle.setText("Rummy Sahara");
        txtDialogMessage.setText("Do you want to withdraw this tournament ?");

        btnDialogNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnDialogYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                withdrawTournament(position);
            }
        });

        dialog.show();
    }

    /**
     * withdraw tournament
     */
    private void withdrawTournament(final int position) {
        // Same progress and response handling as joinTournament, but no amount is sent.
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
                    String response = new String(responseBody);
                    Log.e("Response", response);
                    JSONObject jObject = new JSONObject(response);

                    String status = jObject.optString("status");
                    // A successful withdraw refreshes through the same fragment call as join; any
                    // other status only shows a toast, and the list is left as it was.
                    if (status.equals("success")) {

                        ((TournamentFragment) fragment).getTournamentDetails();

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
