/*
 * Feeds a grid of GirdItem entries, where each cell shows the unit name, an icon loaded through
 * ImageLoaderUtils and a row of five dots filled up to the item's study progress. The cell at
 * selectPosition shows icon2 with its image marked selected, and all other cells show icon1.
 * setSelectPosition only stores the index, so the grid shows the change once its cells are bound
 * again.
 */
package com.torvebex.dordador.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvebex.dordador.ImageLoaderUtils;
import com.torvebex.dordador.R;
import com.torvebex.dordador.bean.LessionBean;

import java.util.ArrayList;
import java.util.List;

public class LessionChildAdapter extends BaseAdapter {
    private Context context;
    public List<LessionBean.GirdItem> list = new ArrayList<LessionBean.GirdItem>();
    /**
     * -1 matches no position, so by default no cell is selected.
     */
    private int selectPosition = -1;


    public LessionChildAdapter(Context context, List<LessionBean.GirdItem> list) {
        this.context = context;
        this.list = list;

    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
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
        ViewHolder holder;
        // Recycled cells reuse the holder kept in their tag instead of looking the views up again.
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = LayoutInflater.from(context).inflate(R.layout.item_lession_child_gird_item, null);
            holder.textView = (TextView) convertView.findViewById(R.id.name_text);
            holder.image = (ImageView) convertView.findViewById(R.id.image);
            holder.llviewGroup = (LinearLayout) convertView.findViewById(R.id.llviewGroup);
            holder.lession_item_layout = (RelativeLayout) convertView.findViewById(R.id.lession_item_layout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
       LessionBean.GirdItem girdItem = list.get(position);
        // A null entry leaves the cell showing whatever a recycled view last held.
        if (girdItem!=null){
            holder.textView.setText(girdItem.unitName);
            // A first load with icon1 and the placeholder options runs before the selection-based
            // load below.
            ImageLoaderUtils.disPlayImage("http://image.cdn.example/" + girdItem.icon1, holder.image,ImageLoaderUtils.setImageOptiaons(R.drawable.ic_def_language,true));
            if (selectPosition==position){
                holder.image.setSelected(true);
                ImageLoaderUtils.disPlayImage("http://image.cdn.example/" +girdItem.icon2, holder.image);
            }else {
                holder.image.setSelected(false);
                ImageLoaderUtils.disPlayImage("http://image.cdn.example/" +girdItem.icon1, holder.image);
            }
            // five progress dots, filled up to studyProcess
            holder.llviewGroup.removeAllViews();
            // The dots are rebuilt on every bind after the old ones are cleared, so a recycled
            // cell never ends up with more than five. One params object of 12 by 12 pixels with 2
            // px margins is shared by all five dots.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(12, 12);
            for (int i=0;i<5;i++){
                layoutParams.setMargins(2,2,2,2);
                ImageView imageView = new ImageView(context);
                imageView.setLayoutParams(layoutParams);
                imageView.setPadding(2,0,2,0);
                // studyProcess is parsed on each pass, and a missing or non-numeric value throws
                // NumberFormatException. For "3", dots 0 to 2 get the focused drawable and dots 3
                // and 4 the plain one, while any value of 5 or more fills all five.
                if (i<Integer.parseInt(girdItem.studyProcess)){
                    imageView.setBackgroundResource(R.drawable.page_indicator_focused_gray);
                }else {
                    imageView.setBackgroundResource(R.drawable.page_indicator_gray);
                }
                holder.llviewGroup.addView(imageView);
            }
            // The item is kept on the image's tag so that code holding only the view can read it
            // back.
            holder.image.setTag(girdItem);
        }

        return convertView;
    }


    /**
     * Cached views of one grid cell, stored as the cell's tag.
     */
    public static class ViewHolder {
        TextView textView;
        ImageView image;
        LinearLayout llviewGroup;
        RelativeLayout lession_item_layout;
    }
}
