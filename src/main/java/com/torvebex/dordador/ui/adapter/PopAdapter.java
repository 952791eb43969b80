/*
 * Feeds a list of CityInfoBean.SysCityList entries to a list view, one text row per city name, in
 * the item_pop layout. Rows are recycled: getView reuses convertView when given and keeps its
 * TextView in a ViewHoler tag so lookups happen once per row view.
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
import com.torvebex.dordador.bean.CityInfoBean;

import java.util.List;

public class PopAdapter extends BaseAdapter {

    private Context context;
    /**
     * Set once by the constructor and never replaced; it must be non-null for getCount.
     */
    private List<CityInfoBean.SysCityList> list;

    public PopAdapter(Context context,List<CityInfoBean.SysCityList> list){
        this.context = context;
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
        ViewHoler viewHoler;
        // A row is inflated and tagged with its holder only when there is nothing to recycle;
        // otherwise the holder stored on the recycled view is read back.
        if(convertView == null){
            viewHoler = new ViewHoler();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pop,null);
            viewHoler.text = (TextView) convertView.findViewById(R.id.text);
            convertView.setTag(viewHoler);
        }else{
            viewHoler = (ViewHoler) convertView.getTag();
        }
        CityInfoBean.SysCityList cityInfoBean = list.get(position);
        // The text is set only for a non-null entry with a name. Otherwise it is cleared, so a
        // recycled row does not keep the name it last showed.
        if(cityInfoBean != null && !TextUtils.isEmpty(cityInfoBean.cityName)){
            viewHoler.text.setText(list.get(position).cityName);
        }else{
            viewHoler.text.setText("");
        }
        return convertView;
    }

    /**
     * Caches the row's TextView so a recycled row skips findViewById.
     */
    class ViewHoler{
        TextView text;
    }

}
