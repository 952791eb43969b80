/*
 * Adapts a list of PairingPojo.Sentence to list rows: each row, inflated from item_price_two,
 * shows a sentence's westText beside its own chinaText, so every pair shown is a matching one;
 * rows are recycled through a ViewHolder.
 */
package com.torvebex.dordador.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvebex.dordador.R;
import com.torvebex.dordador.bean.PairingPojo;

import java.util.ArrayList;
import java.util.List;

/**
 * Right answers of a pairing exercise, shown after a wrong match: each row is a sentence's western
 * text beside its own Chinese text.
 */
public class PritaceTwoResultAdapter extends BaseAdapter {
    private Context context;
    private List<PairingPojo.Sentence> list = new ArrayList<>();

    public PritaceTwoResultAdapter(Context context, List<PairingPojo.Sentence> list) {
        this.context = context;
        // The given list replaces the empty one from the field initializer and is kept by
        // reference, so it must not be null.
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A new row is inflated only when none is recycled; the holder keeps its two TextViews so
        // findViewById runs once per row.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_price_two, null);
            holder.xiyu_name = (TextView) convertView.findViewById(R.id.xiyu_name);
            holder.chinam_name = (TextView) convertView.findViewById(R.id.chinam_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.xiyu_name.setText(list.get(position).westText);
        holder.chinam_name.setText(list.get(position).chinaText);
        // Every row gets the same background, set again on each bind.
        holder.chinam_name.setBackgroundResource(R.drawable.ic_pritace_two_right_bg);
        return convertView;
    }

    static class ViewHolder {
        public TextView xiyu_name;
        public TextView chinam_name;
    }
}
