package com.pelnetec.mbhitech.bullrummy.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelnetec.mbhitech.bullrummy.R;

import java.util.ArrayList;

public class SpinnerAdapter extends BaseAdapter {

    Context context;
    ArrayList<String> name;
    LayoutInflater inflter;

    public SpinnerAdapter(Context applicationContext, ArrayList<String> name) {
        this.context = applicationContext;
        this.name = name;

        inflter = (LayoutInflater.from(applicationContext));
    }

    @Override
    public int getCount() {
        return name.size();
    }

    @Override
    public Object getItem(int i) {
        return name.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        view = inflter.inflate(R.layout.simple_spinner_layout, null);
        TextView names = (TextView) view.findViewById(R.id.spinner_textView);
        names.setText(name.get(i));
        return view;
    }
}
