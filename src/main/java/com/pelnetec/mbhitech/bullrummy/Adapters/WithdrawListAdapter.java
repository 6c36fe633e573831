/*
 * Shows the signed-in user's withdrawal requests as RecyclerView rows and lets the user ask to
 * reverse a pending one. The constructor reads the user id from private shared preferences.
 * onBindViewHolder fills each row and shows the reverse button only when the status is "Pending".
 * Tapping that button opens a yes/no dialog, and yes calls getFilterWithdrawalDetails, which sends
 * an asynchronous GET with the user id, transaction id and amount. On a "success" reply the
 * hosting WithdrawalHistoryActivity reloads its list; otherwise a toast or an error dialog
 * appears.
 */
package com.pelnetec.mbhitech.bullrummy.Adapters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.R;
import com.pelnetec.mbhitech.bullrummy.Utility.Utility;
import com.pelnetec.mbhitech.bullrummy.WithdrawalHistoryActivity;
import com.pelnetec.mbhitech.bullrummy.model.WithdrawalItem;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawListAdapter extends RecyclerView.Adapter<WithdrawListAdapter.MyViewHolder> {

    /**
     * Replaced by the caller's list in the constructor. Both the row count and the positions used
     * for reversal requests index into it.
     */
    private List<WithdrawalItem> withdrawalData = new ArrayList<>();
    /**
     * Kept as an Activity because the success callback casts it to WithdrawalHistoryActivity to
     * reload. A successful reversal therefore needs that activity to be the host, or the cast
     * throws.
     */
    Activity context;
    String userId;
    SharedPreferences myPreferences;
    ProgressDialog pd;

    public WithdrawListAdapter(Activity context, List<WithdrawalItem> withdrawalData) {
        this.withdrawalData = withdrawalData;
        this.context = context;
        myPreferences = context.getSharedPreferences("RummyStoreLogin", Context.MODE_PRIVATE);
        // Falls back to an empty string when no id is stored, and that value is sent as is with
        // any reversal request.
        userId = myPreferences.getString("USERID", "");
    }


    @Override
    public WithdrawListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent's context, not the stored activity.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lsv_item_withdrawal, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // position is final so the click listener below can capture it; the listener uses the
        // position this row had when it was bound.
        final WithdrawalItem item = withdrawalData.get(position);
        // Position 0 shows "1.".
        holder.txtSrNo.setText(position + 1 + ".");
        holder.txtAmount.setText(item.getRequestedAmount());
        holder.txtDate.setText(item.getCreatedOn());
        holder.txtStatus.setText(item.getStatus());

        // The comparison ignores case, so "pending" also shows the button. The else branch is
        // needed because a recycled row would otherwise keep the previous item's visibility.
        if (item.getStatus().equalsIgnoreCase("Pending"))
            holder.btnFollowback.setVisibility(View.VISIBLE);
        else
            holder.btnFollowback.setVisibility(View.GONE);

        // Each bind sets a new listener that replaces the old one, so a recycled row never acts on
        // its former item.
        holder.btnFollowback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("cardgame.example")
                        .setMessage("Do you want to reverse this payment")
                        .setNegativeButton(android.R.string.no, null)
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface arg0, int arg1) {
                                getFilterWithdrawalDetails(position);
                            }
                        }).create().show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return withdrawalData.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtSrNo, txtAmount, txtDate, txtStatus;
        Button btnFollowback;

        public MyViewHolder(View view) {
            super(view);
            txtSrNo = view.findViewById(R.id.txtSrNo);
            txtAmount = view.findViewById(R.id.txtAmount);
            txtDate = view.findViewById(R.id.txtDate);
            txtStatus = view.findViewById(R.id.txtStatus);
            btnFollowback = view.findViewById(R.id.btnFollowback);
        }
    }

    /**
     * Shows a blocking progress dialog, then sends the item's transaction id and requested amount
     * with the user id. The method returns at once, and the dialog stays up until one of the
     * callbacks dismisses it.
     */
    private void getFilterWithdrawalDetails(int position) {
        pd = new ProgressDialog(context);
        pd.setMessage("\tLoading...");
        // Not cancelable, so the user cannot dismiss it before the response. Only onSuccess or
        // onFailure closes it.
        pd.setCancelable(false);
        pd.show();
        // With a GET these parameters go into the query string of the URL.
        RequestParams Params = new RequestParams();
        Params.put("user_id", userId);
        Params.put("transactionId", withdrawalData.get(position).getTransactionId());
        Params.put("amount", withdrawalData.get(position).getRequestedAmount());
        AsyncHttpClient httpClient = new AsyncHttpClient();
        httpClient.get(Constants.BASE_URL + "flow_back_withdrawal_amount.php?", Params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                pd.dismiss();
                try {
                    // The body is decoded with the platform's default charset.
                    String response = new String(responseBody);
                    Log.e("Response", response);
                    // optString returns "" when there is no status key, so a reply without one
                    // falls to the toast branch. A body that is not JSON throws and is caught
                    // below, where it only prints a stack trace and nothing is shown to the user.
                    if (new JSONObject(response).optString("status").equals("success")) {
                        ((WithdrawalHistoryActivity) context).getWithdrawalDetails();
                    } else {
                        Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Reached on a non-2xx status or a network error. The progress dialog is closed
                // before the retry message is shown.
                pd.dismiss();
                Utility.callDialog("Sorry, try again.", context);
            }
        });
    }

}
