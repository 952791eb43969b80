/*
 * Shows a list of MyStore.Information items, one row per item with its creation time and title, in
 * the item_mystore_zixun layout. setData replaces the backing list and triggers a redraw; row ids
 * are plain positions.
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

public class MyStoreZixunAdapter extends BaseAdapter {

    private Context context;
    /**
     * Must be non-null once set, since getCount and getView dereference it without a check.
     */
    private List<MyStore.Information> informationList = new ArrayList<>();

    public MyStoreZixunAdapter (Context context,List<MyStore.Information> informationList){
        this.context = context;
        this.informationList = informationList;
    }

    /**
     * The new list is held by reference, so later changes made to it show only after another
     * notifyDataSetChanged.
     */
    public void setData(List<MyStore.Information> informationList) {
        this.informationList = informationList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return informationList.size();
    }

    @Override
    public Object getItem(int position) {
        return informationList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Each call inflates a fresh row and ignores convertView; a null item or an empty
        // createTime or title leaves the matching text view as the layout defines it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_mystore_zixun, null);
        TextView create_time_textView = (TextView) view.findViewById(R.id.create_time_textView);
        TextView title_textView =(TextView) view.findViewById(R.id.title_textView);

        MyStore.Information information = informationList.get(position);
        if(information != null){
            if(!TextUtils.isEmpty(information.createTime)){
                create_time_textView.setText(information.createTime);
            }
            if(!TextUtils.isEmpty(information.title)){
                title_textView.setText(information.title);
            }
        }
        return view;
    }

}
