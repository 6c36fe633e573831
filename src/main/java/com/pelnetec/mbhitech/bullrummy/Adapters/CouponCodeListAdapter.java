/*
 * Renders coupon items in a RecyclerView. Each row shows the title, the code, the discount, the
 * maximum price and an expiry date rewritten from year-month-day to day, month name and year. Rows
 * are inflated from the parent's context, so the stored Activity plays no part in binding. The
 * coupon list is the caller's own list, kept by reference.
 */
package com.pelnetec.mbhitech.bullrummy.Adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnetec.mbhitech.bullrummy.R;
import com.pelnetec.mbhitech.bullrummy.model.CouponCodeItem;

import java.util.ArrayList;
import java.util.List;

public class CouponCodeListAdapter extends RecyclerView.Adapter<CouponCodeListAdapter.MyViewHolder> {

    private List<CouponCodeItem> couponCodeData = new ArrayList<>();
    /**
     * Index 0 is an empty placeholder so month numbers 1 to 12 index directly; for example "03"
     * parses to 3 and picks March.
     */
    String[] monthArray = {"","January","February","March","April","May","June","July","August",
            "September","October","November","December"};
    Activity context;

    public CouponCodeListAdapter(Activity context, List<CouponCodeItem> couponCodeData) {
        this.context = context;
        this.couponCodeData = couponCodeData;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtCouponCodeTitle, txtCouponCode, txtPoints, txtMaxPoints,txtValidTill;

        public MyViewHolder(View view) {
            super(view);
            txtCouponCodeTitle = (TextView) view.findViewById(R.id.txtCouponCodeTitle);
            txtCouponCode = (TextView) view.findViewById(R.id.txtCouponCode);
            txtPoints = (TextView) view.findViewById(R.id.txtPoints);
            txtMaxPoints = (TextView) view.findViewById(R.id.txtMaxPoints);
            txtValidTill = (TextView) view.findViewById(R.id.txtValidTill);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lsv_item_coupon_code, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        CouponCodeItem item = couponCodeData.get(position);

        holder.txtCouponCodeTitle.setText(item.title);
        holder.txtCouponCode.setText(item.coupon);

        // discountType must be non-null; any value other than "percent", in any letter case, is
        // shown as a fixed amount.
        if(item.discountType.equalsIgnoreCase("percent")){
            holder.txtPoints.setText(item.discountVal + " %");
        }else {
            holder.txtPoints.setText(item.discountVal + " Fixed");
        }
        holder.txtMaxPoints.setText(item.maxPrice);

        // Keeps the text before the first space and splits it on hyphens, so a value of the form
        // year-month-day time gives [year, month, day]. Fewer than three parts, a non-numeric
        // month, or a month outside 1 to 12 throws while the row binds.
        String[] dateTime = item.validTo.split(" ")[0].split("-");
        // Only the month is parsed, so the day and year keep their original text, including any
        // leading zero.
        String temp = dateTime[2] + " " + monthArray[Integer.parseInt(dateTime[1])] + " " + dateTime[0];
        holder.txtValidTill.setText(temp);


    }
    @Override
    public int getItemCount() {
        return couponCodeData.size();
    }

}
