/*
 * Drives the pool side of the matching exercise: each row holds one candidate chinaText, and
 * tapping it moves that text into the linked PritaceTwoAdapter through setSelectPosition and
 * blanks the row. comBackResult puts a returned text back into the pool row whose chinaText
 * matches it, taking the same int and String that ChooseCompletListener.setSelect reports. The
 * westText column is hidden here.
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
import com.torvebex.dordador.bean.PairingPojo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PritaceTwoCheckedAdapter extends BaseAdapter {
    private List<PairingPojo.Sentence> list = new ArrayList<>();
    /**
     * Seeded with each row's own chinaText; an empty string marks a row whose text has been moved
     * out.
     */
    private Map<Integer,String> selestMap = new HashMap<>();
    private Context context;
    PritaceTwoAdapter adapter ;
    /**
     * Passed with each tap and then raised by one; comBackResult overwrites it with the value it
     * receives.
     */
    private int selectPosition = 0;

    String text;

    public PritaceTwoCheckedAdapter (Context context, List<PairingPojo.Sentence> list,PritaceTwoAdapter adapter){
        for (int i = 0; i < list.size(); i++) {
            selestMap.put(i,list.get(i).chinaText);
        }
        this.context = context;
        this.list = list;
        this.adapter = adapter;
    }

    public void comBackResult(int selectPosition,String text){
        this.text = text;
        this.selectPosition = selectPosition;
        // Only the first row whose chinaText equals the text is refilled, so with duplicate values
        // a text can land in a row other than the one it left; a text matching no row is dropped.
        for (int i = 0; i < list.size(); i++) {
            if(text.equals(list.get(i).chinaText)){
                selestMap.put(i,text);
                break;
            }
        }
        notifyDataSetChanged();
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
        final ViewHolder holder ;
        if(convertView == null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_price_two,null);
            holder.xiyu_name = (TextView) convertView.findViewById(R.id.xiyu_name);
            holder.chinam_name = (TextView) convertView.findViewById(R.id.chinam_name);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        holder.chinam_name.setBackgroundResource(R.drawable.ic_pritace_two_normal_gray_bg);
        holder.xiyu_name.setVisibility(View.GONE);
        if(!TextUtils.isEmpty(selestMap.get(position))){
            holder.chinam_name.setText(selestMap.get(position));
        }else{
            holder.chinam_name.setText("");
        }

        final int item = position;
        final ViewHolder holder1 = holder;
        holder.chinam_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: pool A, B, C with selectPosition 0; tapping B sends (0, "B") to the
                // answer adapter, which places it in its first empty slot, then selectPosition
                // becomes 1 and row 1 is cleared. A blank row only clears again.
                if (!TextUtils.isEmpty(holder1.chinam_name.getText())) {
                    adapter.setSelectPosition(selectPosition,holder1.chinam_name.getText().toString());
                    selectPosition+=1;
                }
                holder1.chinam_name.setText("");
                selestMap.put(item,"");
            }
        });

        return convertView;
    }

    static class ViewHolder {
        public TextView xiyu_name;
        public TextView chinam_name;
    }

}
