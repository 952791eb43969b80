/*
 * Binds language school search results to rows that show a title, a city, read and collection
 * counts, and a list image. getView reuses a cached holder for each row view and writes each text
 * field, blanking it when the value is empty. The image path is added to a fixed base address and
 * passed to ImageLoaderUtils, with ic_liuxue_def as the default picture. setList swaps the backing
 * list but does not refresh the view.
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

import com.torvebex.dordador.ImageLoaderUtils;
import com.torvebex.dordador.R;
import com.torvebex.dordador.bean.SearchLanguageSchoolBean;

import java.util.ArrayList;
import java.util.List;

public class SearchLanguageSchoolAdapter extends BaseAdapter {
	
	private Context context;
	/**
	 * The empty starting list is replaced by the constructor argument, so getCount needs a
	 * non-null list.
	 */
	private List<SearchLanguageSchoolBean.LanguageSchool>	lvFaxsData	= new ArrayList<SearchLanguageSchoolBean.LanguageSchool>();
	
	public SearchLanguageSchoolAdapter(Context context,List<SearchLanguageSchoolBean.LanguageSchool> lvFaxsData){
		this.context = context;
		this.lvFaxsData = lvFaxsData;
	}
	
	/**
	 * Only replaces the reference, so the caller must call notifyDataSetChanged afterwards.
	 */
	public void setList(List<SearchLanguageSchoolBean.LanguageSchool> lvFaxsData)
	{
		this.lvFaxsData = lvFaxsData;
	}
	
	@Override
	public int getCount() {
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
		// Each view is inflated and looked up only once, and later binds read the holder back from
		// the tag.
		if(contentView == null){
			viewHoler = new ViewHoler();
			contentView = LayoutInflater.from(context).inflate(R.layout.item_language_school, null);
			viewHoler.language_name = (TextView) contentView.findViewById(R.id.language_name);
			viewHoler.city_name = (TextView) contentView.findViewById(R.id.city_name);
			viewHoler.image = (ImageView) contentView.findViewById(R.id.language_imag);
			viewHoler.look_count = (TextView) contentView.findViewById(R.id.look_count);
			viewHoler.zan_count = (TextView) contentView.findViewById(R.id.zan_count);
			contentView .setTag(viewHoler);
		}else{
			viewHoler = (ViewHoler) contentView.getTag();
		}
		
		if(lvFaxsData != null){
			SearchLanguageSchoolBean.LanguageSchool languageSchool = lvFaxsData.get(position);
			// Empty fields are cleared so a recycled row does not keep the previous row's
			// text for that field.
			if(!TextUtils.isEmpty(languageSchool.cityName)){
				viewHoler.city_name.setText(languageSchool.cityName);
			}else{
				viewHoler.city_name.setText("");
			}
			
			if(!TextUtils.isEmpty(languageSchool.westTitle)){
				viewHoler.language_name.setText(languageSchool.westTitle);
			}else{
				viewHoler.language_name.setText("");
			}
			if(!TextUtils.isEmpty(languageSchool.readNumber)){
				viewHoler.look_count.setText(languageSchool.readNumber);
			}else{
				viewHoler.look_count.setText("");
			}
			if(!TextUtils.isEmpty(languageSchool.collectionNumber)){
				viewHoler.zan_count.setText(languageSchool.collectionNumber);
			}else{
				viewHoler.zan_count.setText("");
			}
			// The image is requested on every bind, so a recycled ImageView is loaded again for
			// the current row.
			ImageLoaderUtils.disPlayImage("http://image.sample-app.example/" + languageSchool.listImage, viewHoler.image, ImageLoaderUtils.setImageOptiaons(R.drawable.ic_liuxue_def, true));
		}
		return contentView;
	}

	public static class ViewHoler{
		
		TextView language_name;//语言学校名称
		TextView city_name;//城市名称
		ImageView image;//图片
		TextView look_count;//查看人
		TextView zan_count;//赞人
	}

}
