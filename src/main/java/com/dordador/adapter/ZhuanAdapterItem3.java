package com.dordador.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * The major titles of a search result (ZhuanLieActivity), one plain text row each.
 */
public class ZhuanAdapterItem3 extends ArrayAdapter<String> {

	public ZhuanAdapterItem3(List<String> list, Context context) {
		super(context, android.R.layout.simple_list_item_1, list);
	}
}
