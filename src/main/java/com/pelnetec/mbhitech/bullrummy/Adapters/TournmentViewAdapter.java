/*
 * Supplies the cells of an Android grid, pairing each label in the string array with the image
 * resource at the same index in the id array, and reusing a recycled cell view when the framework
 * passes one in.
 */
package com.pelnetec.mbhitech.bullrummy.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnetec.mbhitech.bullrummy.R;

public class TournmentViewAdapter extends BaseAdapter {
    private Context mContext;
    private final String[] web;
    /**
     * Must hold at least as many entries as web, because getCount uses web's length and getView
     * indexes both arrays by the same position.
     */
    private final int[] Imageid ;
    public TournmentViewAdapter(Context c,String[] web,int[] Imageid ) {
        mContext = c;
        this.Imageid = Imageid;
        this.web = web;
    }

    @Override
    public int getCount() {
        return web.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View gridView;
        // Only a fresh cell is inflated; a recycled one is reused as is.
        if (convertView == null) {

            gridView = new View(mContext);

            gridView = inflater.inflate(R.layout.grid_view_layout, null);
        } else {
            gridView = (View) convertView;
        }

        TextView textView = (TextView) gridView
                .findViewById(R.id.grid_text);
        ImageView imageView = (ImageView)gridView
                .findViewById(R.id.grid_image);
        // Text and image are set on both fresh and recycled cells, so a reused cell never shows
        // the previous position's label or image.
        textView.setText(web[position]);
        imageView.setImageResource(Imageid[position]);

        return gridView;
    }
}
