/*
 * Holds one adapter and answers each call from it, keeping no state of its own, so counts, views
 * and ids seen through the wrapper always match the wrapped adapter's at that moment.
 * FloatingGroupExpandableListView insists on this type in setAdapter.
 */
package com.torvebex.dordador.widget;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

/**
 * The adapter a FloatingGroupExpandableListView takes: it passes every call on to the wrapped
 * adapter, observers included, so the wrapped adapter's notifyDataSetChanged reaches the list.
 */
public class WrapperExpandableListAdapter extends BaseExpandableListAdapter {

    /**
     * Never reassigned; a null adapter passed to the constructor makes every call throw
     * NullPointerException.
     */
    private final BaseExpandableListAdapter wrapped;

    public WrapperExpandableListAdapter(BaseExpandableListAdapter adapter) {
        this.wrapped = adapter;
    }

    @Override
    public int getGroupCount() {
        return wrapped.getGroupCount();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return wrapped.getChildrenCount(groupPosition);
    }

    @Override
    public Object getGroup(int groupPosition) {
        return wrapped.getGroup(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return wrapped.getChild(groupPosition, childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return wrapped.getGroupId(groupPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return wrapped.getChildId(groupPosition, childPosition);
    }

    @Override
    public boolean hasStableIds() {
        // Stable ids and the combined-id methods also come from the wrapped adapter, so the ids
        // the list stores follow one scheme.
        return wrapped.hasStableIds();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return wrapped.getGroupView(groupPosition, isExpanded, convertView, parent);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return wrapped.getChildView(groupPosition, childPosition, isLastChild, convertView, parent);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return wrapped.isChildSelectable(groupPosition, childPosition);
    }

    @Override
    public boolean areAllItemsEnabled() {
        return wrapped.areAllItemsEnabled();
    }

    @Override
    public boolean isEmpty() {
        return wrapped.isEmpty();
    }

    @Override
    public long getCombinedChildId(long groupId, long childId) {
        return wrapped.getCombinedChildId(groupId, childId);
    }

    @Override
    public long getCombinedGroupId(long groupId) {
        return wrapped.getCombinedGroupId(groupId);
    }

    @Override
    public int getGroupType(int groupPosition) {
        // View types and their counts are forwarded together, so the list's recycling hands
        // getGroupView and getChildView a convertView of the type the wrapped adapter made.
        return wrapped.getGroupType(groupPosition);
    }

    @Override
    public int getGroupTypeCount() {
        return wrapped.getGroupTypeCount();
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        return wrapped.getChildType(groupPosition, childPosition);
    }

    @Override
    public int getChildTypeCount() {
        return wrapped.getChildTypeCount();
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        // Expand and collapse events reach the wrapped adapter, so any handling it overrides still
        // runs.
        wrapped.onGroupExpanded(groupPosition);
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        wrapped.onGroupCollapsed(groupPosition);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // The observer lands on the wrapped adapter, not on this object's own observable, so the
        // wrapped adapter's notify calls reach the list.
        wrapped.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        wrapped.unregisterDataSetObserver(observer);
    }

    @Override
    public void notifyDataSetChanged() {
        // Calling notify on the wrapper goes to the same observers, so either object can announce
        // a change.
        wrapped.notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetInvalidated() {
        wrapped.notifyDataSetInvalidated();
    }
}
