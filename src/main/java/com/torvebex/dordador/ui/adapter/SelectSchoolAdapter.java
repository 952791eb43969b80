/*
 * Adapts a list of ChooseSchoolBean.SchoolInfo to rows of item_select_school, each showing the
 * school's westTitle; the list is kept by reference and must not be null.
 */
package com.torvebex.dordador.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvebex.dordador.R;
import com.torvebex.dordador.bean.ChooseSchoolBean;

import java.util.List;

/**
 * The schools to apply to, one row each with its Spanish name.
 */
public class SelectSchoolAdapter extends BaseAdapter {

    private Context context;
    private List<ChooseSchoolBean.SchoolInfo> list;

    public SelectSchoolAdapter(Context context, List<ChooseSchoolBean.SchoolInfo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem gives the SchoolInfo itself and getItemId the position.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused, but without a holder the TextView is looked up on every bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_school, null);
        }
        ((TextView) convertView.findViewById(R.id.text)).setText(list.get(position).westTitle);
        return convertView;
    }
}
