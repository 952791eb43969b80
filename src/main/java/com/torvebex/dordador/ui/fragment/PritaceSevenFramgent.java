/*
 * Shows one exercise built from a Read: problemName as the title, descName as the body text, and
 * sentenceList in a list. The Read goes into the fragment arguments under "read", and
 * initViewsAndEvents reads it back from there, so the arguments, not the constructor field, decide
 * what is shown. The list adapter gets the commit button and the commit listener, so answering is
 * handled there. onResume and onPause report the start and end of the page to MobclickAgent.
 */
package com.torvebex.dordador.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.torvebex.dordador.EventBusCenter;
import com.torvebex.dordador.R;
import com.torvebex.dordador.bean.Read;
import com.torvebex.dordador.intetface.PritaceCommitListener;
import com.torvebex.dordador.ui.adapter.PtitaceSevenAdapter;
import com.umeng.analytics.MobclickAgent;

/**
 * 练习模板7
 */
public class PritaceSevenFramgent extends BaseGlobFragment implements View.OnClickListener{
	
	@InjectView(R.id.choose_listView)
	ListView choose_listView;

	@InjectView(R.id.title_text)
	TextView title_text;

	@InjectView(R.id.content_text)
	TextView content_text;

	@InjectView(R.id.commit_btn)
	Button commit_btn;

	PtitaceSevenAdapter ptitaceSevenAdapter;

	/**
	 * Set only by the two-argument constructor; a fragment made through the no-argument
	 * constructor passes null to the adapter.
	 */
	private PritaceCommitListener pritaceCommitListener;

	public PritaceSevenFramgent() {
	}

	public PritaceSevenFramgent(PritaceCommitListener pritaceCommitListener,Read read) {
		this.pritaceCommitListener=pritaceCommitListener;
		this.read=read;
		// Kept in the arguments too, so that a page the system restores shows the same question.
		Bundle arguments = new Bundle();
		arguments.putSerializable("read", read);
		setArguments(arguments);
	}
	@Override
	protected boolean isBindEventBusHere() {
		// With no event bus binding, onEventComming is never used here and stays empty.
		return false;
	}

	@Override
	protected void onEventComming(EventBusCenter eventCenter) {

	}

	private Read read;


	@Override
	protected int getContentViewLayoutId() {
		return R.layout.fragment_pritace_seven;
	}

	@Override
	protected void initViewsAndEvents() {
		// Needs arguments that were set by the two-argument constructor; a fragment made only
		// through the no-argument constructor has none.
		read = (Read) getArguments().getSerializable("read");
		if (read!=null) {
			// Each text is set only when it is non-empty, so an empty field keeps the layout's own
			// text.
			if (!TextUtils.isEmpty(read.problemName)) {
				title_text.setText(read.problemName);
			}
			if (!TextUtils.isEmpty(read.descName)) {
				content_text.setText(read.descName);
			}
			// The adapter is made only when there are sentences; with a null or empty list,
			// ptitaceSevenAdapter stays null and the list shows nothing.
			if (read.sentenceList!=null&&!read.sentenceList.isEmpty()) {
				ptitaceSevenAdapter=new PtitaceSevenAdapter(getActivity(), read.sentenceList,commit_btn,pritaceCommitListener);
				choose_listView.setAdapter(ptitaceSevenAdapter);
			}
		}
	}

	@Override
	protected View getLoadingTargetView() {
		return null;
	}

	@Override
	protected void loadData() {
	}

	@Override
	public void onClick(View v) {
		// No view id has a case, so every click falls through to default.
		switch (v.getId()) {

		default:
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// onPageStart and onPageEnd use the same page name so the two calls match up.
		MobclickAgent.onPageStart("练习模板7"); //统计页面
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("练习模板7");
	}





}
