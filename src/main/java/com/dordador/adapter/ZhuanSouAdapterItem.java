/*
 * Adapts a list of XueKe to a spinner. Both the closed view and the drop-down use the platform
 * one-line row, and each row's text is replaced with the item's title instead of its toString.
 */
package com.dordador.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dordador.bean.XueKe;

import java.util.List;

/**
 * Spinner of the majors search's subject, showing each one's title.
 */
public class ZhuanSouAdapterItem extends ArrayAdapter<XueKe> {

	public ZhuanSouAdapterItem(List<XueKe> list, Context context) {
		super(context, android.R.layout.simple_list_item_1, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return title(super.getView(position, convertView, parent), position);
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		return title(super.getDropDownView(position, convertView, parent), position);
	}

	/**
	 * Both views come from simple_list_item_1, whose root is a TextView, so the cast holds. A null
	 * title shows an empty row.
	 */
	private View title(View view, int position) {
		((TextView) view).setText(getItem(position).getTitle());
		return view;
	}
}
