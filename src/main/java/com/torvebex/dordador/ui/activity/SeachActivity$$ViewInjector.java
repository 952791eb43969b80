/*
 * Binds the view fields of SeachActivity to views found by resource id, and clears them again.
 * inject asks the Finder for each id within the given source, casts the view to the field's widget
 * type and stores it on the target. reset sets the same eight fields back to null. The activity's
 * own code reads these fields, so they stay null until inject has run.
 */
package com.torvebex.dordador.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvebex.dordador.R;
import com.torvebex.dordador.widget.ClearEditText;
import com.torvebex.dordador.widget.FlowLayout;

public class SeachActivity$$ViewInjector {
    /**
     * The field name is passed to findRequiredView as a description for the error raised when the
     * id is missing. Each cast must match the widget the layout declares, or a ClassCastException
     * is thrown.
     */
    public static void inject(ButterKnife.Finder finder , final SeachActivity target ,
        Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
        target.et_search = (ClearEditText)view;

        view = finder.findRequiredView(source, R.id.title_layout, "field 'title_layout'");
        target.title_layout = (RelativeLayout)view;

        view = finder.findRequiredView(source, R.id.titile_left_imageview, "field 'titile_left_imageview'");
        target.titile_left_imageview = (ImageView)view;

        view = finder.findRequiredView(source, R.id.search_listView, "field 'search_listView'");
        target.search_listView = (ListView)view;

        view = finder.findRequiredView(source, R.id.seach_type_text, "field 'seach_type_text'");
        target.seach_type_text = (TextView)view;

        view = finder.findRequiredView(source, R.id.right_tip, "field 'right_tip'");
        target.right_tip = (TextView)view;

        view = finder.findRequiredView(source, R.id.tv_sure, "field 'tv_sure'");
        target.tv_sure = (TextView)view;

        view = finder.findRequiredView(source, R.id.featuer, "field 'featuer'");
        target.featuer = (FlowLayout)view;

    }
    public static void reset(SeachActivity target) {
        target.et_search = null;
        target.title_layout = null;
        target.titile_left_imageview = null;
        target.search_listView = null;
        target.seach_type_text = null;
        target.right_tip = null;
        target.tv_sure = null;
        target.featuer = null;

    }
}
