/*
 * Shows CashTransaction records in a RecyclerView, one row per record, with a serial number
 * starting at 1 and the amount, payment mode, transaction id, status and date as text. The adapter
 * keeps the caller's list by reference rather than copying it, so the caller owns that list and
 * must notify the adapter after changing it. MyHolder looks up the six text views once per
 * inflated row, so binding a recycled row only sets text.
 */
package com.pelnetec.mbhitech.bullrummy.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnetec.mbhitech.bullrummy.GetterSetter.CashTransaction;
import com.pelnetec.mbhitech.bullrummy.R;

import java.util.Collections;
import java.util.List;

public class BonusSummaryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    /**
     * Starts as an immutable empty list, and the constructor replaces it with the list it is
     * given.
     */
    List<CashTransaction> cashTransactionList = Collections.emptyList();
    int currentPos = 0;
    private Context context;

    /**
     * The list must not be null, because its size is read straight away.
     */
    public BonusSummaryListAdapter(Context context, List<CashTransaction> cashTransactionList) {
        this.context = context;
        System.out.println("AAAAAAA  " + cashTransactionList.size());
        inflater = LayoutInflater.from(context);
        this.cashTransactionList = cashTransactionList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, but the parent is still
        // passed so the row XML's layout params apply.
        View view = inflater.inflate(R.layout.lsv_item_bonus_summary, parent, false);
        MyHolder viewHolder = new MyHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Get current position item and set to text view
        MyHolder myholder = (MyHolder) holder;
        CashTransaction current = cashTransactionList.get(position);

        // A first row shows 1. Joining with an empty string turns the int into text, because
        // setText with a bare int would be read as a resource id.
        myholder.txtSrNo.setText("" + (position + 1));
        myholder.txtAmount.setText(current.amount);
        myholder.txtPerticulars.setText(current.paymentMode);
        myholder.txtTranId.setText(current.transactionId);
        myholder.txtStatus.setText(current.status);

        // date must not be null, since split is called on it; the row shows the whole string
        // unchanged.
        String[] dateTime = current.date.split(" ");
        myholder.txtDateTime.setText(current.date);

    }

    @Override
    public int getItemCount() {
        return cashTransactionList.size();
    }


    private class MyHolder extends RecyclerView.ViewHolder {
        TextView txtSrNo, txtTranId, txtPerticulars, txtStatus, txtAmount, txtDateTime;


        public MyHolder(View itemView) {
            super(itemView);
            txtSrNo = (TextView) itemView.findViewById(R.id.txtSrNo);
            txtTranId = (TextView) itemView.findViewById(R.id.txtTranId);
            txtPerticulars = (TextView) itemView.findViewById(R.id.txtPerticulars);
            txtStatus = (TextView) itemView.findViewById(R.id.txtStatus);
            txtAmount = (TextView) itemView.findViewById(R.id.txtAmount);
            txtDateTime = (TextView) itemView.findViewById(R.id.txtDateTime);
        }
    }

}
