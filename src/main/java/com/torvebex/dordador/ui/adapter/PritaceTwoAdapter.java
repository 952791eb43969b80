/*
 * Drives the answer side of a matching exercise: each row shows a sentence's westText beside a
 * slot that fills with a chosen text. recordData holds each slot's text by row position, seeded
 * with empty strings. setSelectPosition drops text into the first empty slot, and tapping a filled
 * slot empties it and hands its text back through ChooseCompletListener.setSelect. After
 * setIsCheckResult(true), the next redraw compares every slot with its row's chinaText and marks
 * it right or wrong.
 */
package com.torvebex.dordador.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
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

public class PritaceTwoAdapter extends BaseAdapter{
    private ChooseCompletListener chooseCompletListener;
    private Context context;
    private List<PairingPojo.Sentence> list = new ArrayList<>();
    /**
     * While true, slots are graded in getView and taps on slots do nothing.
     */
    private boolean isCheckResult = false;

    /**
     * An empty string marks a free slot; every position from 0 to size-1 has an entry from the
     * constructor on.
     */
    private Map<Integer,String> recordData = new HashMap<>();
    /**
     * Overwritten by each setSelectPosition call and lowered by one on each slot tap; getView
     * compares it with the last index to tell the listener whether the final slot has been
     * reached.
     */
    private int selectPosition = 0;

    public PritaceTwoAdapter (Context context,List<PairingPojo.Sentence> list,ChooseCompletListener chooseCompletListener){
        this.context = context;
        this.list = list;
        this.chooseCompletListener = chooseCompletListener;
        for (int i = 0; i < list.size(); i++) {
            recordData.put(i, "");
        }
    }
    /**
     * The slot filled is the first empty one in row order, not the given position. Example with
     * three rows: slots "", "B", "" and text "A" give "A", "B", ""; if no slot is empty the text
     * is dropped.
     */
    public void setSelectPosition(int selectPosition,String text){
        this.selectPosition = selectPosition;
        for (int i = 0; i < list.size(); i++) {
            if(TextUtils.isEmpty(recordData.get(i))){
                recordData.put(i, text);
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Does not redraw by itself; grading shows only when the list next draws its rows.
     */
    public void setIsCheckResult(boolean isCheckResult){
        this.isCheckResult = isCheckResult;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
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
        holder.xiyu_name.setText(list.get(position).westText);
        holder.chinam_name.setBackgroundResource(R.drawable.ic_pritace_two_normal_bg);
        if(!TextUtils.isEmpty(recordData.get(position))){
            holder.chinam_name.setText(recordData.get(position));
        }else{
            holder.chinam_name.setText("");
        }
        // Every row drawn reports the same flag: with three rows, a selectPosition of 2 reports
        // true and any other value false.
        if(selectPosition == list.size()-1){
            chooseCompletListener.isRefreshBottom(true);
        }else{
            chooseCompletListener.isRefreshBottom(false);
        }
        if(isCheckResult){
            // An empty slot never equals a non-empty chinaText, so it is graded wrong; each wrong
            // row drawn calls setSelectWorng, so the listener can hear it more than once per
            // redraw.
            if(recordData.get(position).equals(list.get(position).chinaText)){ //答对了
                Drawable drawable=context.getResources().getDrawable(R.drawable.ic_right);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

                holder.chinam_name.setCompoundDrawables(null, null, drawable, null);//画在右边
                holder.chinam_name.setBackgroundResource(R.drawable.ic_pritace_two_right_bg);
            }else{ //答错了
                Drawable drawable=context.getResources().getDrawable(R.drawable.ic_wrong);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

                holder.chinam_name.setCompoundDrawables(null, null, drawable, null);//画在右边
                holder.chinam_name.setBackgroundResource(R.drawable.ic_pritace_two_wrong_bg);

                chooseCompletListener.setSelectWorng();
            }
        }

        final int item = position;
        final ViewHolder holder1 = holder;

        // Set on every bind, replacing the listener of a recycled view, so the captured index
        // matches the row now shown.
        holder.chinam_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isCheckResult && !TextUtils.isEmpty(holder1.chinam_name.getText().toString())){
                    chooseCompletListener.setSelect(selectPosition,holder1.chinam_name.getText().toString()); // 把所点的内容返回给上层，item为 position
                    holder1.chinam_name.setText("");
                    recordData.put(item,"");
                    selectPosition-=1;
                    chooseCompletListener.isRefreshBottom(false);
                }
            }
        });
        return convertView;
    }

    public interface ChooseCompletListener{
        public void setSelect(int selectPosition,String text);
        /**
         * 是否已选到最后一项
         */
        public void isRefreshBottom(boolean flag);
        /**
         * 答错了
         */
        public void setSelectWorng();
    }

    static class ViewHolder {
        public TextView xiyu_name;
        public TextView chinam_name;
    }
}
