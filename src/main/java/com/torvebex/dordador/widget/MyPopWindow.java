/*
 * Full-screen, transparent popup that lists cities as a drop-down below an anchor view. The
 * constructor builds the list and its listeners immediately, so the city list must be ready at
 * construction. Choosing a row passes its position to the PopPositionSelect callback and closes
 * the popup. An optional TextView swaps its right arrow to point up on show and down again on
 * dismiss.
 */
package com.torvebex.dordador.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torvebex.dordador.R;
import com.torvebex.dordador.bean.CityInfoBean;
import com.torvebex.dordador.intetface.PopPositionSelect;
import com.torvebex.dordador.ui.adapter.PopAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyPopWindow extends PopupWindow {

    private Activity activity;
    private List<CityInfoBean.SysCityList> list = new ArrayList<>();
    private PopPositionSelect popPositionSelect;
    /**
     * Optional arrow host; set it before showPop for the up arrow to appear. Null leaves the
     * arrows unchanged.
     */
    private TextView textView;

    public MyPopWindow(Activity activity, List<CityInfoBean.SysCityList> list, PopPositionSelect popPositionSelect){
        this.activity = activity;
        this.list = list;
        this.popPositionSelect = popPositionSelect;
        initPop();
    }

    public void SetRightView(TextView textView){
        this.textView = textView;
    }

    private void initPop() {
       // Inflated with a null parent, so the layout root's own size params are ignored and the
       // width and height set below decide the size.
       View view =  ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_layout,null);

        ListView listview = (ListView)view.findViewById(R.id.listview);

        setContentView(view);

        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        //设置外面可点击
        this.setOutsideTouchable(true);

        // A touch that reaches the content view closes the popup while it shows and consumes the
        // event.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (isShowing()) {
                    hidePop();
                    return true;
                }
                return false;
            }
        });

        update();

        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        PopAdapter popAdapter = new PopAdapter(activity,list);
        listview.setAdapter(popAdapter);
        popAdapter.notifyDataSetChanged();

        // The row position indexes the same list given to PopAdapter; the popup closes after the
        // callback runs.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if(popPositionSelect != null){
                    popPositionSelect.selectPosition(position);
                }
                hidePop();
            }
        });

        // Runs on every close, including the dismiss call in showPop, to restore the down arrow.
        setOnDismissListener(new PopupWindow.OnDismissListener(){
            @Override
            public void onDismiss() {
                if(textView != null){
                    // The arrow is drawn 5 pixels smaller than its minimum width and height, with
                    // 0x10 (16) pixels of padding between text and icon.
                    Drawable iv_arrow = activity.getResources().getDrawable(R.drawable.ic_arrows_down);
                    // 调整图标的大小。这个方法的四个参数分别为图像左上角的xy坐标和图像的长宽。
                    iv_arrow.setBounds(0, 0, iv_arrow.getMinimumWidth()-5, iv_arrow.getMinimumHeight()-5);
                    // 设置图标在文字的哪一侧。有四个值，LEFT，RIGHT，TOP，BOTTOM
                    textView.setCompoundDrawables(null, null, iv_arrow, null);
                    textView.setCompoundDrawablePadding(0x10);
                }
            }
        });
    }

    public void showPop(View view) {
        // Works as a toggle: a call while already showing, or with a null anchor, only dismisses.
        if(view == null || isShowing()){
            dismiss();
            return;
        }
        // Replaces any touch listener already on the anchor, so touching it while open closes the
        // popup and consumes the touch.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (isShowing()) {
                    hidePop();
                    return true;
                }
                return false;
            }
        });
        Log.v("","show pop--");
        if(textView != null){
            Drawable iv_arrow = activity.getResources().getDrawable(R.drawable.ic_arrows_up);
            // 调整图标的大小。这个方法的四个参数分别为图像左上角的xy坐标和图像的长宽。
            iv_arrow.setBounds(0, 0, iv_arrow.getMinimumWidth()-5, iv_arrow.getMinimumHeight()-5);
            // 设置图标在文字的哪一侧。有四个值，LEFT，RIGHT，TOP，BOTTOM
            textView.setCompoundDrawables(null, null, iv_arrow, null);
            textView.setCompoundDrawablePadding(0x10);
        }

        // Placed directly below the anchor with zero x and y offsets.
        showAsDropDown(view,0,0);}

    /**
     * Dismisses only when showing, so repeated calls do nothing extra.
     */
    public void hidePop(){
       if(isShowing()){
           dismiss();
       }
    }
}
