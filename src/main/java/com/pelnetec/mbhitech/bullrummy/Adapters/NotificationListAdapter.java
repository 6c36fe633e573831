/*
 * Lists NotificationItem records in a RecyclerView, showing each title and description and tinting
 * rows by read status. Tapping Read more opens NotificationDetailsActivity with the item's id,
 * title and description. The Activity given to the constructor serves both to inflate rows and to
 * start the details screen.
 */
package com.pelnetec.mbhitech.bullrummy.Adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnetec.mbhitech.bullrummy.NotificationDetailsActivity;
import com.pelnetec.mbhitech.bullrummy.R;
import com.pelnetec.mbhitech.bullrummy.model.NotificationItem;

import java.util.List;

public class NotificationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private Activity mContext;
    List<NotificationItem> notificationData;

    // create constructor to initialize context and data
    public NotificationListAdapter(Activity context, List<NotificationItem> data) {
        this.mContext = context;
        this.notificationData = data;

        // No inflater is created for a null Activity, and onCreateViewHolder relies on it, so rows
        // need a non-null Activity.
        if (mContext != null) {
            inflater = LayoutInflater.from(context);
        }
    }

    // Inflate the layout when viewholder created
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.lsv_item_notification, parent, false);
        return new MyHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyHolder myHolder = (MyHolder) holder;

        myHolder.txtNotificationTitle.setText(notificationData.get(position).title);
        myHolder.txtNotificationDescription.setText(notificationData.get(position).description);

        // readStatus "0" marks the row unread and paints it md_red_200; any other value gives
        // white, and readStatus must be non-null. Both cases set a colour, so a recycled row never
        // keeps the previous item's tint.
        if (notificationData.get(position).readStatus.equals("0")) {
            myHolder.notificationLinear.setBackgroundColor(mContext.getResources().getColor(R.color.md_red_200));
        } else {
            myHolder.notificationLinear.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }

        // The listener reads notificationData at the position captured when this row was bound, at
        // the moment of the tap.
        myHolder.txtReadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extras are keyed id, title and description; startActivity is used, so no
                // result comes back to this Activity.
                Intent notificationDetail = new Intent(mContext, NotificationDetailsActivity.class);
                notificationDetail.putExtra("id", notificationData.get(position).id);
                notificationDetail.putExtra("title", notificationData.get(position).title);
                notificationDetail.putExtra("description", notificationData.get(position).description);
                mContext.startActivity(notificationDetail);
            }
        });
    }

    @Override
    public int getItemCount() {
        return notificationData.size();
    }

    /**
     * Caches the title, description, Read more and background views of one inflated
     * lsv_item_notification row.
     */
    private class MyHolder extends RecyclerView.ViewHolder {
        TextView txtNotificationTitle;
        TextView txtNotificationDescription;
        TextView txtReadMore;
        LinearLayout notificationLinear;

        public MyHolder(View itemView) {
            super(itemView);
            notificationLinear = (LinearLayout) itemView.findViewById(R.id.notificationLinear);
            txtNotificationTitle = (TextView) itemView.findViewById(R.id.txtNotificationTitle);
            txtNotificationDescription = (TextView) itemView.findViewById(R.id.txtNotificationDescription);
            txtReadMore = (TextView) itemView.findViewById(R.id.txtReadMore);
        }
    }
}
