package com.pelnetec.mbhitech.bullrummy.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnetec.mbhitech.bullrummy.R;
import com.pelnetec.mbhitech.bullrummy.model.LoginHistoryItem;

import java.util.List;

public class LoginHistoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    List<LoginHistoryItem> loginHistoryData;

    public LoginHistoryListAdapter(Context context, List<LoginHistoryItem> data) {
        inflater = LayoutInflater.from(context);
        this.loginHistoryData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.lsv_item_login_history, parent, false);
        return new MyHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;
        LoginHistoryItem current = loginHistoryData.get(position);
        myHolder.txtLoginDate.setText(current.logindate);
        myHolder.txtLogoutTime.setText(current.logouttime);
        myHolder.txtIp.setText(current.ip);
        myHolder.txtLocation.setText(current.city + ", " + current.region + ", " + current.country);
        myHolder.txtPlatform.setText(current.platform + " " + current.os);
        myHolder.txtStatus.setText(current.status);
    }

    @Override
    public int getItemCount() {
        return loginHistoryData.size();
    }

    private class MyHolder extends RecyclerView.ViewHolder {
        TextView txtLoginDate;
        TextView txtLogoutTime;
        TextView txtIp;
        TextView txtLocation;
        TextView txtPlatform;
        TextView txtStatus;

        public MyHolder(View itemView) {
            super(itemView);
            txtLoginDate = (TextView) itemView.findViewById(R.id.txtLoginDate);
            txtLogoutTime = (TextView) itemView.findViewById(R.id.txtLogoutTime);
            txtIp = (TextView) itemView.findViewById(R.id.txtIp);
            txtLocation = (TextView) itemView.findViewById(R.id.txtLocation);
            txtPlatform = (TextView) itemView.findViewById(R.id.txtPlatform);
            txtStatus = (TextView) itemView.findViewById(R.id.txtStatus);
        }
    }
}
