/*
 * Shows promotions in a RecyclerView, each row with a title, an HTML-formatted description and an
 * optional image loaded through Picasso from the promotions upload folder. Tapping the row's
 * read-more text opens PromotionDetailsActivity with that promotion's title, description and image
 * name. Rows are created with an inflater built once in the constructor and are bound by index
 * into the list the caller supplies.
 */
package com.pelnetec.mbhitech.bullrummy.Adapters;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.PromotionDetailsActivity;
import com.pelnetec.mbhitech.bullrummy.R;
import com.pelnetec.mbhitech.bullrummy.model.PromotionsItem;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PromotionsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<PromotionsItem> promotionsData;
    private LayoutInflater inflater;
    private Activity mContext;

    public PromotionsListAdapter(Activity context, List<PromotionsItem> data) {
        this.mContext = context;
        this.promotionsData = data;
        if (context != null) {
            // The inflater is built once here and reused for every row in onCreateViewHolder.
            inflater = LayoutInflater.from(context);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.lsv_item_promotions, parent, false);
        MyHolder holder = new MyHolder(v);
        return holder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;

        myHolder.txtPromotionTitle.setText(promotionsData.get(position).title);
        // This plain-text value is replaced just below by the HTML-parsed description, so markup
        // tags are not left showing as text.
        myHolder.txtPromotionsDescription.setText(promotionsData.get(position).description);

        // From API 24 (Nougat) the overload taking a mode flag is used; older devices only have
        // the single-argument Html.fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            myHolder.txtPromotionsDescription.setText(Html.fromHtml(promotionsData.get(position).description, Html.FROM_HTML_MODE_COMPACT));
        } else {
            myHolder.txtPromotionsDescription.setText(Html.fromHtml(promotionsData.get(position).description));
        }

        // Only a non-empty image name starts a download; an empty name takes the branch that
        // clears the view.
        if (!promotionsData.get(position).getSimage().equalsIgnoreCase("")) {
            String imageName = promotionsData.get(position).getSimage();
            // Spaces in the file name are percent-encoded for the URL, so "summer offer.png"
            // becomes "summer%20offer.png". Other characters are left as they are.
            imageName = imageName.replace(" ", "%20");
            Picasso.with(mContext).load(Constants.BASE_IMAGE_URL + "uploads/promotions/" + imageName).into(myHolder.promotionImage);
        } else {
            // Rows are recycled, so any request started for an earlier row bound to this holder is
            // cancelled and the old picture cleared. Otherwise a row without an image could show
            // another row's picture.
            Picasso.with(mContext).cancelRequest(myHolder.promotionImage);
            myHolder.promotionImage.setImageDrawable(null);
        }

        // A new listener replaces the previous one each time the holder is bound, so a tap opens
        // the promotion last bound to this row.
        myHolder.txtReadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, PromotionDetailsActivity.class);
                intent.putExtra("title", promotionsData.get(position).getTitle());
                intent.putExtra("description", promotionsData.get(position).getDescription());
                // The image name is sent as stored, without the %20 encoding applied above.
                intent.putExtra("imageName", promotionsData.get(position).getSimage());
                mContext.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return promotionsData.size();
    }

    private class MyHolder extends RecyclerView.ViewHolder {
        TextView txtPromotionTitle, txtPromotionsDescription, txtReadMore;
        ImageView promotionImage;

        public MyHolder(View itemView) {
            super(itemView);

            txtPromotionTitle = (TextView) itemView.findViewById(R.id.txtPromotionTitle);
            txtPromotionsDescription = (TextView) itemView.findViewById(R.id.txtPromotionsDescription);
            txtReadMore = (TextView) itemView.findViewById(R.id.txtReadMore);
            promotionImage = (ImageView) itemView.findViewById(R.id.promotionImage);
        }
    }

}
