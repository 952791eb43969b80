/*
 * Binds AllWordFragment's button and list fields to the views found by id in the given source.
 * findRequiredView fails with the field description in its message when an id is absent.
 */
package com.torvebex.dordador.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.torvebex.dordador.R;

public class AllWordFragment$$ViewInjector {

    public static void inject(ButterKnife.Finder finder, final AllWordFragment target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.jixu_btn, "field 'jixu_btn'");
        target.jixu_btn = (Button) view;

        view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.listView = (ListView) view;

    }

    /**
     * Sets both fields back to null so the fragment no longer refers to the views.
     */
    public static void reset(AllWordFragment target) {

        target.jixu_btn = null;
        target.listView = null;

    }

}
