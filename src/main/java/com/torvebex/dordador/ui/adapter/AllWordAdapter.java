/*
 * Supplies a ListView with word entries from a list handed in by the caller, one row per entry
 * showing a 1-based index, the westText and the chinaText of the entry. Each row layout is
 * inflated once and then reused, with its three TextViews cached in a ViewHolder kept as the
 * view's tag.
 */
package com.torvebex.dordador.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvebex.dordador.R;
import com.torvebex.dordador.bean.WordPojoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 类描述：所有生词的适配器
 */
public class AllWordAdapter extends BaseAdapter {

	private List<WordPojoBean.WordPojo> wordList = new ArrayList<WordPojoBean.WordPojo>();
	private Context context;

	public AllWordAdapter(Context context, List<WordPojoBean.WordPojo> wordList) {
		this.context = context;
		this.wordList = wordList;
	}

	@Override
	public int getCount() {
		return wordList.size();
	}

	@Override
	public Object getItem(int position) {
		return wordList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder viewHolder;
		// Only a fresh row is inflated and searched for its TextViews; a recycled row brings its
		// holder back through getTag.
		if (view == null) {
			viewHolder = new ViewHolder();
			view = LayoutInflater.from(context).inflate(
					R.layout.item_all_words, null);
			viewHolder.number_text = (TextView) view
					.findViewById(R.id.number_text);

			viewHolder.name_text = (TextView) view
					.findViewById(R.id.name_text);

			viewHolder.china_name_text = (TextView) view
					.findViewById(R.id.china_name_text);

			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}
		WordPojoBean.WordPojo wordBean = wordList.get(position);
		// For a null entry the row keeps whatever text it showed at its previous position.
		if (wordBean != null) {
			// Numbering is 1-based: position 0 shows "1." and position 4 shows "5.".
			viewHolder.number_text.setText(position + 1 + ".");
			viewHolder.name_text.setText(wordBean.westText);
			viewHolder.china_name_text.setText(wordBean.chinaText);
		}

		return view;
	}

	public class ViewHolder {
		TextView number_text, name_text, china_name_text;
	}

}
