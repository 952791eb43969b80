/*
 * Turns the pager's visibility hints into three subclass callbacks: first seen, seen again and
 * left. Hints only act between onActivityCreated, which marks the fragment prepared and replays a
 * visible hint, and onDestroyView, which clears that mark. Layout inflation and ButterKnife
 * injection run before initViewsAndEvents.
 */
package com.torvebex.dordador.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the pager fragments: tells the page when it is first seen, seen again and left.
 */
public abstract class BaseLazyFragment extends Fragment {

	/**
	 * Static, so every subclass shares it; it holds the simple name of whichever fragment last
	 * created its view.
	 */
	protected static String TAG_LOG = null;

	private boolean isPrepared;
	/**
	 * Never set back to true, so onFirstUserVisible runs at most once per instance, even if the
	 * view is destroyed and rebuilt.
	 */
	private boolean isFirstVisible = true;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		TAG_LOG = getClass().getSimpleName();
		return inflater.inflate(getContentViewLayoutID(), container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ButterKnife.inject(this, view);
		initViewsAndEvents();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		isPrepared = true;
		if (getUserVisibleHint()) {
			setUserVisibleHint(true);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.reset(this);
		isPrepared = false;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (!isPrepared) {
			return;
		}
		if (isVisibleToUser) {
			if (isFirstVisible) {
				isFirstVisible = false;
				onFirstUserVisible();
			} else {
				onUserVisible();
			}
		} else {
			onUserInvisible();
		}
	}

	protected abstract int getContentViewLayoutID();

	protected abstract void initViewsAndEvents();

	protected abstract View getLoadingTargetView();

	protected abstract void onFirstUserVisible();

	protected abstract void onUserVisible();

	protected abstract void onUserInvisible();
}
