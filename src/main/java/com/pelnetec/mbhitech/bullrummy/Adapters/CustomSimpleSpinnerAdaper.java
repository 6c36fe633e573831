/*
 * Feeds a spinner from a string array, showing each entry in the simple spinner layout at size 15
 * and using each position as its item id.
 */
package com.pelnetec.mbhitech.bullrummy.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelnetec.mbhitech.bullrummy.R;

public class CustomSimpleSpinnerAdaper extends BaseAdapter {

    Context context;
    /**
     * Must be non-null; its length is the item count, and the same index picks each label.
     */
    String[] name;
    LayoutInflater inflter;

    public CustomSimpleSpinnerAdaper(Context applicationContext, String[] name) {
        this.context = applicationContext;
        this.name = name;

        inflter = (LayoutInflater.from(applicationContext));
    }

    @Override
    public int getCount() {
        return name.length;
    }

    @Override
    public Object getItem(int i) {
        return name[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A fresh row is inflated on every call rather than reusing the passed view. With no
        // parent, the root layout attributes in the XML are not applied. BaseAdapter's default
        // drop-down view also calls this method, so the open list looks the same.
        view = inflter.inflate(R.layout.simple_spinner_layout, null);
        TextView names = (TextView) view.findViewById(R.id.spinner_textView);
        // Single-argument setTextSize uses scaled pixels, so 15 follows the user's font scale.
        names.setTextSize(15);
        names.setText(name[i]);
        return view;
    }
}
