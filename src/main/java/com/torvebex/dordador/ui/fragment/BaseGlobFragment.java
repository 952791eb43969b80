/*
 * Sets up each fragment in a fixed order: EventBus registration in onCreate when
 * isBindEventBusHere says so, layout inflation, then in onViewCreated ButterKnife binding, the
 * overlay controller, initViewsAndEvents and loadData. Bindings are reset when the view goes,
 * while the EventBus registration lasts until onDestroy. Events arrive through onEventMainThread
 * and are handed on to onEventComming.
 */
package com.torvebex.dordador.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvebex.dordador.EventBusCenter;
import com.torvebex.dordador.loadingview.VaryViewHelperController;

import butterknife.ButterKnife;
import de.greenrobot.event.EventBus;

/**
 * Base of the fragments: inflates and binds the layout, runs the hooks once the views are bound, takes
 * EventBus events when asked, and offers the loading, empty and error overlays on the loading target.
 */
public abstract class BaseGlobFragment extends Fragment {

	private VaryViewHelperController mVaryViewHelperController;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// isBindEventBusHere must give the same answer here and in onDestroy, or the register and
		// unregister calls don't pair.
		if (isBindEventBusHere()) {
			EventBus.getDefault().register(this);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false, as the fragment manager adds the view to the container itself.
		return inflater.inflate(getContentViewLayoutId(), container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ButterKnife.inject(this, view);
		// Before initViewsAndEvents: fragments given an empty list show the empty view from there.
		if (getLoadingTargetView() != null) {
			mVaryViewHelperController = new VaryViewHelperController(getLoadingTargetView());
		}
		initViewsAndEvents();
		loadData();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// After this the bound fields are reset even though the fragment may live on, so code must
		// not use them between onDestroyView and the next onViewCreated.
		ButterKnife.reset(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (isBindEventBusHere()) {
			EventBus.getDefault().unregister(this);
		}
	}

	/**
	 * EventBus delivers to this method on the main thread by its name; every EventBusCenter post
	 * reaches it, and null is filtered out.
	 */
	public void onEventMainThread(EventBusCenter eventCenter) {
		if (eventCenter != null) {
			onEventComming(eventCenter);
		}
	}

	protected abstract int getContentViewLayoutId();

	protected abstract void initViewsAndEvents();

	protected abstract View getLoadingTargetView();

	protected abstract void loadData();

	protected abstract boolean isBindEventBusHere();

	protected abstract void onEventComming(EventBusCenter eventCenter);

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
