/*
 * Shows dorm entries as rows, each with a text label and a yes/no icon taken from the entry at
 * that position. getView inflates a new row on every call and does not reuse convertView.
 */
package com.torvebex.dordador.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvebex.dordador.R;
import com.torvebex.dordador.bean.LanguageSchoolInfoBean;

import java.util.List;

public class LiuXueDetailZhuShouAdapter extends BaseAdapter{

	private List<LanguageSchoolInfoBean.DormPojoList> list;
	Context context;
	public LiuXueDetailZhuShouAdapter(Context context,List<LanguageSchoolInfoBean.DormPojoList> list){
		this.context = context;
		this.list = list;
	}
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view=LayoutInflater.from(context).inflate(R.layout.item_liuxue_detail_zhushu,null);
		TextView name=(TextView) view.findViewById(R.id.text_name);
		ImageView image_right=(ImageView) view.findViewById(R.id.image_right);
		// A null or empty list returns the row with its layout defaults.
		if(list==null||list.isEmpty())
			return view;
		if(!TextUtils.isEmpty(list.get(position).standard))
			name.setText(list.get(position).standard);
		// Only the exact string "1" gives the success icon. Any other value, including null, gives
		// the error icon, because calling equals on the literal never throws on null.
		if("1".equals(list.get(position).isExist))
			image_right.setImageResource(R.drawable.ic_success);
		else
			image_right.setImageResource(R.drawable.ic_error);
		return view;
	}

}
