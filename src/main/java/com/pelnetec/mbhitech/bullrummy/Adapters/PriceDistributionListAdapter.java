/*
 * Lists a prize distribution in a RecyclerView, one row for each PriceDistributionItem, showing
 * its position, price and number of players. Rows are inflated from lsv_item_price_destribution
 * and filled by index from the list given to the constructor, in that list's order.
 */
package com.pelnetec.mbhitech.bullrummy.Adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnetec.mbhitech.bullrummy.R;
import com.pelnetec.mbhitech.bullrummy.model.PriceDistributionItem;

import java.util.ArrayList;
import java.util.List;

public class PriceDistributionListAdapter extends RecyclerView.Adapter<PriceDistributionListAdapter.MyViewHolder> {
    Activity context;
    private List<PriceDistributionItem> priceDistributionData = new ArrayList<>();

    public PriceDistributionListAdapter(Activity context, List<PriceDistributionItem> data) {
        this.context = context;
        // Holds the caller's list rather than a copy, so the caller must notify the adapter after
        // changing it.
        this.priceDistributionData = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lsv_item_price_destribution, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Rows appear in list order, because nothing is sorted or filtered here.
        PriceDistributionItem s = priceDistributionData.get(position);
        holder.txtPosition.setText(s.getPosition());
        holder.txtPrice.setText(s.getPrice());
        holder.txtNoOfPlayer.setText(s.getNoPlayers());


    }

    @Override
    public int getItemCount() {
        return priceDistributionData.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtPosition, txtPrice, txtNoOfPlayer;

        /**
         * Resolves the three text views once when the row is created, so onBindViewHolder only
         * sets text.
         */
        public MyViewHolder(View view) {
            super(view);
            txtPosition = (TextView) view.findViewById(R.id.txtPosition);
            txtPrice = (TextView) view.findViewById(R.id.txtPrice);
            txtNoOfPlayer = (TextView) view.findViewById(R.id.txtNoOfPlayer);

        }

    }
}
