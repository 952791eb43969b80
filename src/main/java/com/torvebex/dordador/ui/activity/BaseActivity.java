/*
 * Runs each screen's setup in a fixed order in onCreate: register with AppManager, set the layout
 * unless its id is 0, bind views with ButterKnife, initViewsAndEvents, build the overlay
 * controller if there is a loading target, then loadData. onDestroy resets the bindings and
 * unregisters. The toggle methods pass through to the controller and do nothing when no target was
 * given.
 */
package com.torvebex.dordador.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.torvebex.dordador.AppManager;
import com.torvebex.dordador.loadingview.VaryViewHelperController;

import butterknife.ButterKnife;

/**
 * Base of the screens: sets the layout, binds the views, then runs the screen's hooks in order, and
 * offers the loading, empty and error overlays on the screen's loading target.
 */
public abstract class BaseActivity extends FragmentActivity {

	/**
	 * Static, so every screen shares it; it holds the simple class name of the latest one created.
	 */
	protected static String TAG_LOG = null;

	private VaryViewHelperController mVaryViewHelperController;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TAG_LOG = getClass().getSimpleName();
		AppManager.getAppManager().addActivity(this);
		int layoutId = getContentViewLayoutID();
		if (layoutId != 0) {
			setContentView(layoutId);
		}
		ButterKnife.inject(this);
		initViewsAndEvents();
		// The target is asked for after initViewsAndEvents, so it may be a view found there.
		if (getLoadingTargetView() != null) {
			mVaryViewHelperController = new VaryViewHelperController(getLoadingTargetView());
		}
		// loadData comes last, once the controller exists, so it can already show the loading
		// overlay.
		loadData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ButterKnife.reset(this);
		AppManager.getAppManager().removeActivity(this);
	}

	protected abstract int getContentViewLayoutID();

	protected abstract void initViewsAndEvents();

	protected abstract View getLoadingTargetView();

	protected abstract void loadData();

	protected void toggleShowLoading(boolean toggle, String msg) {
		if (mVaryViewHelperController != null) {
			mVaryViewHelperController.showLoading(toggle, msg);
		}
	}

	protected void toggleShowEmpty(boolean toggle, String msg, View.OnClickListener onClickListener) {
		if (mVaryViewHelperController != null) {
			mVaryViewHelperController.showEmpty(toggle, msg, onClickListener);
		}
	}

	protected void toggleShowServerError(boolean toggle, View.OnClickListener onClickListener) {
		if (mVaryViewHelperController != null) {
			mVaryViewHelperController.showError(toggle, onClickListener);
		}
	}

	protected void toggleNetworkError(boolean toggle, View.OnClickListener onClickListener) {
		if (mVaryViewHelperController != null) {
			mVaryViewHelperController.showNetworkError(toggle, onClickListener);
		}
	}
}
