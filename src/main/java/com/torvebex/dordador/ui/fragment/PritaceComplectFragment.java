/*
 * Shows the end-of-practice score. When the page becomes visible, it divides the shared
 * AppContext.recordErrorPritace counter, which PritaceFiveFragment raises for each right answer it
 * submits, by the question count kept in the arguments. The ratio picks a message, a trophy image
 * and a right/wrong tally. Tapping continue resets the shared counter and finishes the current
 * activity.
 */
package com.torvebex.dordador.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.torvebex.dordador.AppContext;
import com.torvebex.dordador.EventBusCenter;
import com.torvebex.dordador.R;

public class PritaceComplectFragment extends BaseGlobFragment {

	@InjectView(R.id.title_tip_text)
	TextView title_tip_text;

	@InjectView(R.id.result_textView)
	TextView result_textView;

	@InjectView(R.id.jixu_textView)
	TextView jixu_textView;

	@InjectView(R.id.image_jiangbei)
	ImageView image_jiangbei;

	/**
	 * Number of questions in the round, read back from the arguments on each visibility change.
	 */
	private int count;

	public PritaceComplectFragment() {
	}

	public PritaceComplectFragment(int count){
		this.count=count;
		// Kept in the arguments too, so that a score page the system restores counts the same.
		Bundle arguments = new Bundle();
		arguments.putInt("count", count);
		setArguments(arguments);
	}

	@Override
	protected int getContentViewLayoutId() {

		return R.layout.fragment_pritace_complected;
	}

	@Override
	protected void initViewsAndEvents() {

	}

	@Override
	protected View getLoadingTargetView() {
		return null;
	}

	@Override
	protected void loadData() {

	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		count = getArguments().getInt("count");
		// A count of zero skips the whole score, which also keeps the division below from running
		// with a zero divisor.
		if(count>0){
			if(isVisibleToUser){
				float rigth=AppContext.recordErrorPritace;
				float countPritace=count;
				Log.d("正确答案----","AppContext.recordErrorPritace--->>"+AppContext.recordErrorPritace);
				Log.d("总数----","count--->>"+count);
				// Float division, so 7 right out of 10 gives 0.7, which falls in the middle band.
				float result=rigth/countPritace;
				Log.d("胜率---","胜率----->>"+result);
				// Bands: below 0.6, from 0.6 up to but not including 1, and 1 or more, where the
				// tally shows every question right.
				if(result<0.6){
					title_tip_text.setText("加油！");
					image_jiangbei.setImageResource(R.drawable.ic_jiangbei3);
					result_textView.setText("答对题:"+AppContext.recordErrorPritace+"     答错题："+(count-AppContext.recordErrorPritace));
				}else if(result>=0.6&&(float)1>result){
					title_tip_text.setText("还不错，继续努力！");
					image_jiangbei.setImageResource(R.drawable.ic_jiangbei2);
					result_textView.setText("答对题:"+AppContext.recordErrorPritace+"     答错题："+(count-AppContext.recordErrorPritace));
				}else{
					title_tip_text.setText("你太棒了!");
					image_jiangbei.setImageResource(R.drawable.ic_jiangbei);
					result_textView.setText("答对题:"+count+"     答错题：0");
				}
				jixu_textView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Clearing the counter first means the next round starts counting from
						// zero.
						AppContext.recordErrorPritace=0;
						AppContext.getInstance().finishCurrentActivity(getActivity());
					}
				});
			}
		}
	}

	@Override
	protected boolean isBindEventBusHere() {
		return false;
	}

	@Override
	protected void onEventComming(EventBusCenter eventCenter) {

	}
}
