package com.pelnetec.mbhitech.bullrummy.Adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.AssignedCards;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ImageAdapter extends BaseAdapter {

    Context context;
    List<AssignedCards> cards;

    public ImageAdapter(Context context, List<AssignedCards> cards) {
        this.context = context;
        this.cards = cards;
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public Object getItem(int i) {
        return cards.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ImageView imageView = view instanceof ImageView ? (ImageView) view : new ImageView(context);
        imageView.setAdjustViewBounds(true);
        Picasso.with(context).load(Constants.IMAGE_URL + cards.get(i).card_path).into(imageView);
        return imageView;
    }
}
