/*
 * Backs the profession search result rows with a list of LanguageSchoolBean.LanguageSchool items.
 * getView inflates item_search_profression_result only when no view is given for reuse. It keeps
 * the name, city, image and count views in a holder stored as the view's tag, and looks up the
 * item for the position.
 */
package com.torvebex.dordador.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvebex.dordador.R;
import com.torvebex.dordador.bean.LanguageSchoolBean;

import java.util.ArrayList;
import java.util.List;

public class SearchProfressionAdapter extends BaseAdapter {
	
	private Context context;
	private List<LanguageSchoolBean.LanguageSchool>	lvFaxsData	= new ArrayList<LanguageSchoolBean.LanguageSchool>();
	
	public SearchProfressionAdapter(Context context,List<LanguageSchoolBean.LanguageSchool> lvFaxsData){
		this.context = context;
		this.lvFaxsData = lvFaxsData;
	}
	
	/**
	 * Only replaces the reference, so the caller must call notifyDataSetChanged for the list to
	 * redraw.
	 */
	public void setList(List<LanguageSchoolBean.LanguageSchool> lvFaxsData)
	{
		this.lvFaxsData = lvFaxsData;
	}
	
	@Override
	public int getCount() {
		// The list must be non-null here, because getCount calls size() on it with no check.
		return lvFaxsData.size();
	}

	@Override
	public Object getItem(int arg0) {
		return lvFaxsData.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View contentView, ViewGroup arg2) {
		ViewHoler viewHoler = null;
		// A recycled view skips inflation and findViewById and gets its holder back from the tag.
		if(contentView == null){
			viewHoler = new ViewHoler();
			contentView = LayoutInflater.from(context).inflate(R.layout.item_search_profression_result, null);
			viewHoler.language_name = (TextView) contentView.findViewById(R.id.language_name);
			viewHoler.city_name = (TextView) contentView.findViewById(R.id.city_name);
			viewHoler.image = (ImageView) contentView.findViewById(R.id.language_imag);
			viewHoler.count_text = (TextView) contentView.findViewById(R.id.count_text);
			contentView .setTag(viewHoler);
		}else{
			viewHoler = (ViewHoler) contentView.getTag();
		}
		
		if(lvFaxsData != null){
			LanguageSchoolBean.LanguageSchool languageSchool = lvFaxsData.get(position);
		}
		return contentView;
	}

	public static class ViewHoler{
		
		TextView language_name;//语言学校名称
		TextView city_name;//城市名称
		ImageView image;//图片
		TextView count_text;//数量
	}

}
