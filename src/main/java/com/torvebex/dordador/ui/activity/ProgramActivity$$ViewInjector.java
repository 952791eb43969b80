/*
 * Binds the five title, pager and indicator-row fields of ProgramActivity to views looked up by
 * id, and clears them again. inject fetches each required view from the source through the
 * ButterKnife finder and casts it to the field's type; reset sets the same five fields back to
 * null so the activity no longer holds its views.
 */
package com.torvebex.dordador.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvebex.dordador.R;

public class ProgramActivity$$ViewInjector {

    /**
     * Each lookup is required, so a layout without one of these ids makes findRequiredView fail,
     * and the quoted text names the field in that failure.
     */
    public static void inject(ButterKnife.Finder finder,ProgramActivity target,Object source){
        View view;
        view=finder.findRequiredView(source, R.id.titile_center_text,"field 'titile_center_text'");
        target.titile_center_text=(TextView)view;
        view=finder.findRequiredView(source, R.id.titile_right_text,"field 'titile_right_text'");
        target.titile_right_text=(TextView)view;
        view=finder.findRequiredView(source, R.id.titile_left_imageview,"field 'titile_left_imageview'");
        target.titile_left_imageview=(ImageView)view;
        view=finder.findRequiredView(source, R.id.viewPager,"field 'viewPager'");
        target.viewPager=(ViewPager)view;
        view=finder.findRequiredView(source, R.id.llviewGroup,"field 'llviewGroup'");
        target.llviewGroup=(LinearLayout)view;

    }

    /**
     * Clears exactly the fields inject assigned, so any code touching them afterwards sees null.
     */
    public static void reset(ProgramActivity target) {
        target.titile_center_text=null;
        target.titile_right_text=null;
        target.titile_left_imageview=null;
        target.viewPager=null;
        target.llviewGroup=null;
    }
}
