/*
 * Shows ReferralItem records in a RecyclerView, one row per item, with a 1-based serial number
 * followed by the item's referral and user names, bonus and date as stored.
 */
package com.pelnetec.mbhitech.bullrummy.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnetec.mbhitech.bullrummy.GetterSetter.ReferralItem;
import com.pelnetec.mbhitech.bullrummy.R;

import java.util.Collections;
import java.util.List;

public class MyReferralListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    List<ReferralItem> referralData = Collections.emptyList();
    int currentPos = 0;

    /**
     * data must be non-null, because its size is printed before it is stored; the reference is
     * kept, not copied.
     */
    public MyReferralListAdapter(Context context, List<ReferralItem> data) {
        this.context = context;
        System.out.println("AAAAAAA  " + data.size());

        inflater = LayoutInflater.from(context);
        this.referralData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.lsv_item_my_referral, parent, false);
        return new MyHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;
        ReferralItem current = referralData.get(position);
        // Position 0 shows as 1; appending "" makes the number a String, so setText does not treat
        // it as a resource id.
        myHolder.txtSrNo.setText(position + 1 + "");
        myHolder.txtRefUsername.setText(current.ref_username);
        myHolder.txtRefName.setText(current.refrral_name);
        myHolder.txtUsername.setText(current.username);
        myHolder.txtUserFullName.setText(current.user_full_name);
        myHolder.txtBonus.setText(current.ref_bonus);
        // current.date must be non-null, because it is split here before being shown.
        String[] dateSplit = current.date.split(" ");
        // The full date string is shown unchanged.
        myHolder.txtDate.setText(current.date);
    }

    /******** Size of the passed list ************/
    @Override
    public int getItemCount() {
        return referralData.size();
    }

    /**
     * Holds the seven row views found once per inflated lsv_item_my_referral row.
     */
    private class MyHolder extends RecyclerView.ViewHolder {
        TextView txtSrNo;
        TextView txtRefUsername;
        TextView txtRefName;
        TextView txtUsername;
        TextView txtUserFullName;
        TextView txtBonus;
        TextView txtDate;

        // create constructor to get widget reference
        public MyHolder(View itemView) {
            super(itemView);
            txtSrNo = (TextView) itemView.findViewById(R.id.txtSrNo);
            txtRefUsername = (TextView) itemView.findViewById(R.id.txtRefUsername);
            txtRefName = (TextView) itemView.findViewById(R.id.txtRefName);
            txtUsername = (TextView) itemView.findViewById(R.id.txtUsername);
            txtUserFullName = (TextView) itemView.findViewById(R.id.txtUserFullName);
            txtBonus = (TextView) itemView.findViewById(R.id.txtBonus);
            txtDate = (TextView) itemView.findViewById(R.id.txtDate);

        }

    }
}
