/*
 * Binds university search results to rows whose layout depends on type, which is fixed when the
 * adapter is built. A type of 0 shows the university block with read and collection counts, and
 * any other value shows the profession block with degreeNumer. getView reuses a holder for each
 * row view and writes chinaName and westName, blanking them when empty. It switches the two
 * RelativeLayouts and requests the list image through ImageLoaderUtils, with ic_liuxue_def as the
 * default picture.
 */
package com.torvebex.dordador.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvebex.dordador.ImageLoaderUtils;
import com.torvebex.dordador.R;
import com.torvebex.dordador.bean.SearchUniversitySchoolBean;

import java.util.ArrayList;
import java.util.List;

public class SearchUniversitySchoolAdapter extends BaseAdapter {
	
	private Context context;
	private List<SearchUniversitySchoolBean.LanguageSchool>	lvFaxsData	= new ArrayList<SearchUniversitySchoolBean.LanguageSchool>();
	
	/**
	 * Read on every bind. Only 0 takes the university branch, and every other value takes the
	 * profession branch.
	 */
	private int type;//0留学，1专业
	
	public SearchUniversitySchoolAdapter(Context context,List<SearchUniversitySchoolBean.LanguageSchool> lvFaxsData,int type){
		this.context = context;
		this.lvFaxsData = lvFaxsData;
		this.type = type;
	}
	
	/**
	 * Only replaces the reference, so the caller must call notifyDataSetChanged afterwards.
	 */
	public void setList(List<SearchUniversitySchoolBean.LanguageSchool> lvFaxsData)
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
		// All eight views are looked up once per inflated row, and recycled rows get them back
		// from the tag.
		if(contentView == null){
			viewHoler = new ViewHoler();
			contentView = LayoutInflater.from(context).inflate(R.layout.item_search_university_result, null);
			viewHoler.language_name = (TextView) contentView.findViewById(R.id.language_name);
			viewHoler.city_name = (TextView) contentView.findViewById(R.id.city_name);
			viewHoler.image = (ImageView) contentView.findViewById(R.id.language_imag);
			viewHoler.count_text = (TextView) contentView.findViewById(R.id.count_text);
			viewHoler.look_count = (TextView) contentView.findViewById(R.id.look_count);
			viewHoler.zan_count = (TextView) contentView.findViewById(R.id.zan_count);
			viewHoler.profression_layout = (RelativeLayout) contentView.findViewById(R.id.profression_layout);
			viewHoler.university_layout = (RelativeLayout) contentView.findViewById(R.id.university_layout);
			contentView .setTag(viewHoler);
		}else{
			viewHoler = (ViewHoler) contentView.getTag();
		}
		
		if(lvFaxsData != null){
			SearchUniversitySchoolBean.LanguageSchool languageSchool = lvFaxsData.get(position);
			// chinaName goes into the city_name view and westName into language_name. Empty values
			// clear the view, so a recycled row does not keep its old text.
			if(!TextUtils.isEmpty(languageSchool.chinaName)){
				viewHoler.city_name.setText(languageSchool.chinaName);
			}else{
				viewHoler.city_name.setText("");
			}
			
			if(!TextUtils.isEmpty(languageSchool.westName)){
				viewHoler.language_name.setText(languageSchool.westName);
			}else{
				viewHoler.language_name.setText("");
			}
			
			// Both visibilities are set on every bind instead of relying on what the layout
			// declares.
			if(type == 0){
				viewHoler.university_layout.setVisibility(View.VISIBLE);
				viewHoler.profression_layout.setVisibility(View.GONE);
				// Unlike the name fields above, an empty count leaves the view's current text in
				// place.
				if(!TextUtils.isEmpty(languageSchool.readNumber)){
					viewHoler.look_count.setText(languageSchool.readNumber);
				}
				if(!TextUtils.isEmpty(languageSchool.collectionNumber)){
					viewHoler.zan_count.setText(languageSchool.collectionNumber);
				}
			}else{
				viewHoler.university_layout.setVisibility(View.GONE);
				viewHoler.profression_layout.setVisibility(View.VISIBLE);
				
				// Profession rows only fill count_text, and look_count and zan_count stay hidden
				// inside university_layout.
				if(!TextUtils.isEmpty(languageSchool.degreeNumer)){
					viewHoler.count_text.setText(languageSchool.degreeNumer);
				}
				
			}
			// The image is requested on every bind, so a recycled ImageView is loaded again for
			// the current row.
			ImageLoaderUtils.disPlayImage("http://image.sample-app.example/" + languageSchool.listImage, viewHoler.image, ImageLoaderUtils.setImageOptiaons(R.drawable.ic_liuxue_def, true));
		}
		return contentView;
	}

	public static class ViewHoler{
		RelativeLayout profression_layout,university_layout;
		TextView language_name;
		TextView city_name;
		ImageView image;
		TextView look_count;
		TextView zan_count;
		TextView count_text;
	}

}
