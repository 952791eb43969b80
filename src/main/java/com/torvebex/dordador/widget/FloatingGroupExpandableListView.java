/*
 * Accepts only a WrapperExpandableListAdapter and otherwise throws IllegalArgumentException before
 * the list ever sees the adapter.
 */
package com.torvebex.dordador.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/** An ExpandableListView whose adapter must be a WrapperExpandableListAdapter. */
public class FloatingGroupExpandableListView extends ExpandableListView {

    public FloatingGroupExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        // A null adapter also fails this instanceof check, so clearing the adapter with null
        // throws too.
        if (!(adapter instanceof WrapperExpandableListAdapter)) {
            throw new IllegalArgumentException("The adapter must be a WrapperExpandableListAdapter");
        }
        super.setAdapter(adapter);
    }
}
