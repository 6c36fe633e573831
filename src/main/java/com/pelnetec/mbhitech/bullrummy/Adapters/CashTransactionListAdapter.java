/*
 * Binds CashTransaction records to rows of the cash transaction layout, showing a serial number
 * starting at 1 plus amount, chip type, transaction id, order id, payment mode, status and date.
 * The list passed in is held by reference, so the caller owns it and must notify the adapter after
 * any change. MyHolder finds each row's eight text views once, and RecyclerView reuses them
 * whenever it rebinds the row to another position.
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

public class CashTransactionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private LayoutInflater inflater;
    List<CashTransaction> cashTransactionList = Collections.emptyList();
    int currentPos = 0;
    private Context context;

    /**
     * cashTransactionList must be non-null, since its size is printed before anything else.
     */
    public CashTransactionListAdapter(Context context, List<CashTransaction> cashTransactionList) {
        this.context = context;
        System.out.println("AAAAAAA  " + cashTransactionList.size());
        inflater = LayoutInflater.from(context);
        this.cashTransactionList = cashTransactionList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed for layout params only; RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.lsv_item_cash_transaction, parent, false);
        MyHolder viewHolder = new MyHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Get current position item and set to text view
        MyHolder myholder = (MyHolder) holder;
        // RecyclerView only asks for positions below getItemCount, which is the list's size.
        CashTransaction current = cashTransactionList.get(position);

        // Position 0 shows 1; the empty-string join stops setText from treating the int as a
        // resource id.
        myholder.txtSrNo.setText("" + (position + 1));
        // Each field goes straight to setText, and a null field leaves its text view empty.
        myholder.txtAmount.setText(current.amount);
        myholder.txtChipType.setText(current.chipType);
        myholder.txtTranId.setText(current.transactionId);
        myholder.txtOrderId.setText(current.orderId);
        myholder.txtPaymentMode.setText(current.paymentMode);
        myholder.txtStatus.setText(current.status);

        // date must be non-null because it is split first; the row shows the full string.
        String[] dateTime = current.date.split(" ");
        myholder.txtDate.setText(current.date);
    }

    @Override
    public int getItemCount() {
        return cashTransactionList.size();
    }

    @Override
    public void onClick(View view) {

    }

    private class MyHolder extends RecyclerView.ViewHolder {
        TextView txtSrNo, txtAmount, txtChipType, txtTranId, txtOrderId, txtPaymentMode, txtStatus, txtDate;

        public MyHolder(View itemView) {
            super(itemView);
            txtSrNo = (TextView) itemView.findViewById(R.id.txtSrNo);
            txtAmount = (TextView) itemView.findViewById(R.id.txtAmount);
            txtChipType = (TextView) itemView.findViewById(R.id.txtChipType);
            txtTranId = (TextView) itemView.findViewById(R.id.txtTranId);
            txtOrderId = (TextView) itemView.findViewById(R.id.txtOrderId);
            txtPaymentMode = (TextView) itemView.findViewById(R.id.txtPaymentMode);

            txtStatus = (TextView) itemView.findViewById(R.id.txtStatus);
            txtDate = (TextView) itemView.findViewById(R.id.txtDate);
        }
    }

}
