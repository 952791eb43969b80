/*
 * Binds a list of MyStore.College entries to a list view, one row per college showing its creation
 * time, chinaName and westName in the item_mystore_languageschool layout. The caller supplies the
 * list at construction and may swap it later through setList, which redraws the list. Row ids are
 * plain positions.
 */
package com.torvebex.dordador.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvebex.dordador.R;
import com.torvebex.dordador.bean.MyStore;

import java.util.ArrayList;
import java.util.List;

public class MyStoreUniversityAdapter extends BaseAdapter{

    private Context context;
    /**
     * Replaced by reference in the constructor and in setList; getCount and getView read it
     * without a check, so it must be non-null.
     */
    private List<MyStore.College> collegeList = new ArrayList<>();

    public MyStoreUniversityAdapter (Context context, List<MyStore.College> collegeList){
        this.context = context;
        this.collegeList = collegeList;
    }

    /**
     * Swaps in the new list by reference and calls notifyDataSetChanged so the attached list view
     * asks again for its count and rows.
     */
    public void setList(List<MyStore.College> collegeList) {
        this.collegeList = collegeList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return collegeList.size();
    }

    @Override
    public Object getItem(int position) {
        return collegeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused, so each text view
        // starts from the layout's own content.
        View view = LayoutInflater.from(context).inflate(R.layout.item_mystore_languageschool, null);

        TextView create_time_textView = (TextView) view.findViewById(R.id.create_time_textView);
        TextView title_textView =(TextView) view.findViewById(R.id.title_textView);
        TextView bottom_textView = (TextView) view.findViewById(R.id.bottom_textView);

        // A null entry, or an empty or null field, is skipped, leaving that text view as the
        // layout defines it.
        MyStore.College information = collegeList.get(position);
        if(information != null){
            if(!TextUtils.isEmpty(information.createTime)){
                create_time_textView.setText(information.createTime);
            }
            if(!TextUtils.isEmpty(information.chinaName)){
                title_textView.setText(information.chinaName);
            }
            if(!TextUtils.isEmpty(information.westName)){
                bottom_textView.setText(information.westName);
            }
        }

        return view;
    }
}
