/*
 * Binds a list of Transaction records into RecyclerView rows, one transaction_item layout per row.
 * The constructor keeps the caller's list and an inflater built from the given context.
 * onCreateViewHolder inflates a row and wraps it in MyHolder, which looks up the row's nine
 * TextViews once. onBindViewHolder then fills those views from the transaction at the given
 * position. getItemCount reports the list size, so the list passed in decides how many rows
 * appear.
 */
package com.pelnetec.mbhitech.bullrummy.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnetec.mbhitech.bullrummy.GetterSetter.Transaction;
import com.pelnetec.mbhitech.bullrummy.R;

import java.util.Collections;
import java.util.List;

/**
 * Transaction adapter
 */
public class TransactionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * Starts as an empty immutable list. The constructor replaces it with the caller's list by
     * reference, so later changes to that list are what the adapter reads.
     */
    List<Transaction> transactionList = Collections.emptyList();
    private LayoutInflater inflater;
    private Context context;
    int currentPos = 0;

    public TransactionAdapter(Context context, List<Transaction> transactionList) {
        this.context = context;
        // The list's size is read here, so a null list throws before any row can be built.
        System.out.println("AAAAAAA  " + transactionList.size());

        // Built once from the constructor's context and reused for every row that
        // onCreateViewHolder inflates.
        this.inflater = LayoutInflater.from(context);
        this.transactionList = transactionList;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing parent gives the row its layout params. attachToRoot is false because
        // RecyclerView attaches rows itself.
        View view = inflater.inflate(R.layout.transaction_item, parent, false);
        TextView id=(TextView) view.findViewById(R.id.txt_id);
        TextView txt_transaction_id=(TextView) view.findViewById(R.id.txt_transaction_id);
        TextView txt_game_type=(TextView) view.findViewById(R.id.txt_game_type);
        TextView txt_table_id=(TextView) view.findViewById(R.id.txt_table_id);
        TextView txt_table_name=(TextView) view.findViewById(R.id.txt_table_name);
        TextView txt_round_no=(TextView) view.findViewById(R.id.txt_round_no);
        TextView txt_status=(TextView) view.findViewById(R.id.txt_status);
        TextView txt_amount=(TextView) view.findViewById(R.id.txt_amount);
        TextView txt_transaction_date=(TextView) view.findViewById(R.id.txt_transaction_date);


        // MyHolder repeats these lookups and keeps the references, so binding needs no further
        // searches of the view tree.
        MyHolder holder = new MyHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // onCreateViewHolder only ever creates MyHolder, so every holder passed in here is one.
        MyHolder holder = (MyHolder) viewHolder;
        Transaction current = transactionList.get(position);
        // Shows a 1-based serial number: position 0 gives (0+1)+"" = "1". Appending the empty
        // string makes it text, since setText with an int would be taken as a string resource id.
        holder.id.setText(position+1+"");
        holder.transaction_id.setText(current.game_transaction_id);
        holder.game_type.setText(current.game_type);
        holder.table_id.setText(current.table_id);
        holder.table_name.setText(current.table_name);
        holder.round_no.setText(current.round_no);
        holder.status.setText(current.status);
        holder.amount.setText(current.amount);

        String transaction_date_str[] = current.transaction_date.split(" ");
        // The stored date text is shown unchanged.
        holder.transaction_date.setText(current.transaction_date);
    }

    @Override
    public int getItemCount() {
        // The row count follows the held list. RecyclerView only sees changes to the list after it
        // is notified of them.
        return transactionList.size();
    }

    /**
     * View holder
     */
    private class MyHolder extends RecyclerView.ViewHolder {
        /**
         * Package-visible fields so onBindViewHolder can set them directly on each bind.
         */
        TextView id,transaction_id,game_type,table_id,table_name,round_no,status,amount,transaction_date;
        public MyHolder(View view) {
            super(view);

             // Runs once per inflated row. Recycled rows keep these references and are only
             // rebound.
             id=(TextView) view.findViewById(R.id.txt_id);
             transaction_id=(TextView) view.findViewById(R.id.txt_transaction_id);
             game_type=(TextView) view.findViewById(R.id.txt_game_type);
             table_id=(TextView) view.findViewById(R.id.txt_table_id);
             table_name=(TextView) view.findViewById(R.id.txt_table_name);
             round_no=(TextView) view.findViewById(R.id.txt_round_no);
             status=(TextView) view.findViewById(R.id.txt_status);
             amount=(TextView) view.findViewById(R.id.txt_amount);
             transaction_date=(TextView) view.findViewById(R.id.txt_transaction_date);


        }

    }

    @Override
    public void onClick(View view) {

    }
}
