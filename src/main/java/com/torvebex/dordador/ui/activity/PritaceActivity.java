/*
 * Sets up a title-bar screen whose back image finishes the activity, with the centre title set and
 * the right text hidden. The commit listener it creates ignores every report, and the fragment
 * transaction it opens is committed with no operations, so this code places no question fragment.
 */
package com.torvebex.dordador.ui.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.torvebex.dordador.AppContext;
import com.torvebex.dordador.R;
import com.torvebex.dordador.intetface.PritaceCommitListener;
import com.torvebex.dordador.ui.fragment.PritaceOneFragment;

public class PritaceActivity extends BaseActivity implements View.OnClickListener {
	@InjectView(R.id.titile_right_text)
	TextView titile_right_text;
	@InjectView(R.id.titile_left_imageview)
	ImageView titile_left_imageview;
	@InjectView(R.id.titile_center_text)
	TextView titile_center_text;
	private PritaceCommitListener pritaceCommitListener;
	private PritaceOneFragment onePritaceFragment;

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_pritace;
	}

	@Override
	protected void initViewsAndEvents() {
		// Every report is ignored here, so no page change follows a commit.
		pritaceCommitListener = new PritaceCommitListener() {
			@Override
			public void isStartNexPritace(boolean isStartNexPritace, int questionId) {
			}
		};
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		// No add or replace is queued before the commit, so no fragment is placed by it.
		// commitAllowingStateLoss allows the commit even after state has been saved.
		fragmentTransaction.commitAllowingStateLoss();

		titile_left_imageview.setOnClickListener(this);
		titile_center_text.setText("语言");
		titile_right_text.setVisibility(View.GONE);
	}

	@Override
	protected View getLoadingTargetView() {
		// With no loading target, no loading area is given to BaseActivity, and loadData below
		// does nothing.
		return null;
	}

	@Override
	protected void loadData() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titile_left_imageview:
			AppContext.getInstance().finishCurrentActivity(this);
			break;
		}
	}
}
