package com.dordador.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Spinner adapter of the direct application form: one plain text row per option.
 */
public class ZhiTongCheAdapterItem extends ArrayAdapter<String> {

	public ZhiTongCheAdapterItem(List<String> list, Context context) {
		super(context, android.R.layout.simple_list_item_1, list);
	}
}
