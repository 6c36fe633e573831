package com.pelnetec.mbhitech.bullrummy.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnetec.mbhitech.bullrummy.R;
import com.pelnetec.mbhitech.bullrummy.model.HelpSupportDetailItem;

import java.util.List;

public class HelpSupportDetailsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    List<HelpSupportDetailItem> helpSupportDetailData;

    public HelpSupportDetailsListAdapter(Context context, List<HelpSupportDetailItem> data) {
        inflater = LayoutInflater.from(context);
        this.helpSupportDetailData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.lsv_item_help_support_detail, parent, false);
        return new MyHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;
        HelpSupportDetailItem current = helpSupportDetailData.get(position);
        myHolder.txtMessage.setText(current.msg);
        myHolder.txtDate.setText(current.createdDate);
    }

    @Override
    public int getItemCount() {
        return helpSupportDetailData.size();
    }

    private class MyHolder extends RecyclerView.ViewHolder {
        TextView txtMessage;
        TextView txtDate;

        public MyHolder(View itemView) {
            super(itemView);
            txtMessage = (TextView) itemView.findViewById(R.id.txtMessage);
            txtDate = (TextView) itemView.findViewById(R.id.txtDate);
        }
    }
}
