/*
 * Renders a read-only list of tournaments that shows the user's position, score and entry fee
 * beside the title, prize, start time and player fill. Binding uses the same 12-hour time and
 * day-month formatting as the tournament list rows. Tapping a row opens the transaction details
 * screen with the tournament id, score and position. The rows have no action buttons and make no
 * network calls.
 */
package com.pelnetec.mbhitech.bullrummy.Adapters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnetec.mbhitech.bullrummy.R;
import com.pelnetec.mbhitech.bullrummy.TournamentTransactionDetailsActivity;
import com.pelnetec.mbhitech.bullrummy.model.TournamentsItem;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * Adapter that keeps the list it was given, so rows reflect changes to that list only after the
 * adapter is notified.
 */
public class TournamentTransactionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity mContext;
    private LayoutInflater inflater;

    List<TournamentsItem> tournamentsData;

    ProgressDialog pd;
    SharedPreferences myPreferences;
    String userId = "";
    /**
     * Index 0 is empty so that month numbers 1 to 12 map straight to their names.
     */
    String[] monthArray = {"", "January", "February",  "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};

    /**
     * The user id comes from the same login preferences file as the tournament list adapter; with
     * a null activity it stays empty.
     */
    public TournamentTransactionListAdapter(Activity mContext, List<TournamentsItem> tournamentsData) {
        this.mContext = mContext;
        this.tournamentsData = tournamentsData;

        if (mContext != null) {
            myPreferences = mContext.getSharedPreferences("RummyStoreLogin", Context.MODE_PRIVATE);
            userId = myPreferences.getString("USERID", "");

            inflater = LayoutInflater.from(mContext);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.lsv_item_tournament_transaction, parent, false);
        MyHolder t = new MyHolder(view);
        return t;
    }

    /**
     * Fills a holder that may be recycled, for the item at position. startTime must split on ":"
     * into at least two parts, startDate on "-" into three, and noOfPlayer and playerCount must be
     * integer strings, or the parsing throws.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MyHolder myHolder = (MyHolder) holder;

        myHolder.txtTournamentTitle.setText(tournamentsData.get(position).title);
        myHolder.txtTournamentPrice.setText(tournamentsData.get(position).price);
        myHolder.txtPosition.setText(tournamentsData.get(position).position);
        myHolder.txtScore.setText(tournamentsData.get(position).score);
        myHolder.txtEntryFee.setText(tournamentsData.get(position).entryFee);

        String[] startTimeArray = tournamentsData.get(position).startTime.split(":");
        int hourNo = Integer.parseInt(startTimeArray[0]);

        String timeText;

        // Gives the same result as the tournament list adapter, with 12 folded into the last
        // branch: 12 gives "12:mm PM", 15 gives "03:mm PM", 0 gives "12:mm AM" and 7 gives "07:mm
        // AM".
        if(hourNo > 12) {
            hourNo = hourNo - 12;
            if (hourNo < 10) {
                timeText = "0" + String.valueOf(hourNo) + ":" + startTimeArray[1] + " PM";
            } else {
                timeText = String.valueOf(hourNo) + ":" + startTimeArray[1] + " PM";
            }
        } else if (hourNo == 0) {
            timeText = String.valueOf(12) + ":" + startTimeArray[1] + " AM";
        } else if (hourNo < 10) {
            timeText = "0" + String.valueOf(hourNo) + ":" + startTimeArray[1] + " AM";
        } else {
            timeText = String.valueOf(hourNo) + ":" + startTimeArray[1] + (hourNo == 12 ? " PM" : " AM");
        }

        String[] dateArray = tournamentsData.get(position).startDate.split("-");

        // The second date part selects the month name and the third is the day: parts year, "11",
        // "02" give "02 November".
        String dateText = dateArray[2] + " " + monthArray[Integer.parseInt(dateArray[1])];

        myHolder.txtTournamentStartDateTime.setText(timeText + ", " + dateText);

        // Capacity sets the bar's maximum and the joined count sets its progress.
        myHolder.playerJoinProgress.setMax(Integer.parseInt(tournamentsData.get(position).noOfPlayer));
        myHolder.playerJoinProgress.setProgress(Integer.parseInt(tournamentsData.get(position).playerCount));

        myHolder.txtNoOfPlayerJoin.setText(tournamentsData.get(position).playerCount + "/" + tournamentsData.get(position).noOfPlayer);

        Calendar c = Calendar.getInstance();
        System.out.println("Current time =&gt; " + c.getTime());
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String currentDateTime = df.format(c.getTime());

        String regStartDateTime = tournamentsData.get(position).getRegStartDate() + " " + tournamentsData.get(position).getRegStartTime();
        String regEndDateTime = tournamentsData.get(position).getRegEndDate() + " " + tournamentsData.get(position).getRegEndTime();
        String startDateTime = tournamentsData.get(position).getStartDate() + " " + tournamentsData.get(position).getStartTime();

        // Passes only the id, score and position, so the details screen gets no title or dates
        // from this row.
        myHolder.tournamentDetailsLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent tournamentDetailsIntent = new Intent(mContext, TournamentTransactionDetailsActivity.class);
                tournamentDetailsIntent.putExtra("tournamentId", tournamentsData.get(position).getTournamentId());
                tournamentDetailsIntent.putExtra("score", tournamentsData.get(position).getScore());
                tournamentDetailsIntent.putExtra("position", tournamentsData.get(position).getPosition());

                mContext.startActivity(tournamentDetailsIntent);
            }
        });
    }

    /**
     * The row count follows the list's current size.
     */
    @Override
    public int getItemCount() {
        return tournamentsData.size();
    }

    /**
     * Looks up the row's seven text views, the clickable container and the fill bar once per
     * holder.
     */
    private class MyHolder extends RecyclerView.ViewHolder {

        TextView txtTournamentTitle, txtTournamentPrice, txtTournamentStartDateTime, txtNoOfPlayerJoin, txtPosition, txtScore, txtEntryFee;
        LinearLayout tournamentDetailsLinear;
        ProgressBar playerJoinProgress;

        public MyHolder(View itemView) {
            super(itemView);

            txtTournamentTitle = itemView.findViewById(R.id.txtTournamentTitle);
            txtTournamentPrice = itemView.findViewById(R.id.txtTournamentPrice);
            txtTournamentStartDateTime = itemView.findViewById(R.id.txtTournamentStartDateTime);
            txtNoOfPlayerJoin = itemView.findViewById(R.id.txtNoOfPlayerJoin);

            txtPosition = itemView.findViewById(R.id.txtPosition);
            txtScore = itemView.findViewById(R.id.txtScore);
            txtEntryFee = itemView.findViewById(R.id.txtEntryFee);

            tournamentDetailsLinear = itemView.findViewById(R.id.tournamentDetailsLinear);

            playerJoinProgress = itemView.findViewById(R.id.playerJoinProgress);
        }
    }
}
