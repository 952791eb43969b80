/*
 * Switches between five tab fragments in R.id.main_content: each is created on first use, tagged
 * with its class name, and later only hidden or shown, so tabs keep their state. It also binds
 * AIMPService for its own lifetime and publishes the bound service in Config.service for other
 * screens, clearing it on disconnect and unbinding in onDestroy.
 */
package com.torvebex.dordador.ui.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.torvebex.dordador.R;
import com.torvebex.dordador.base.Config;
import com.torvebex.dordador.player.AIMPService;
import com.torvebex.dordador.ui.fragment.MainHomeFragment;
import com.torvebex.dordador.ui.fragment.MainLanguageFragment;
import com.torvebex.dordador.ui.fragment.MainMineFragment;
import com.torvebex.dordador.ui.fragment.MainSchoolFragment;
import com.torvebex.dordador.ui.fragment.MainXiYouFragment;

/**
 * The main screen: the five tabs behind the bottom bar. It binds the audio service that the audio
 * screens play through.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * TABS and TAB_IDS are parallel: index i of one matches index i of the other, and selectTab
	 * works by that index.
	 */
	private static final Class<?>[] TABS = { MainHomeFragment.class, MainSchoolFragment.class, MainLanguageFragment.class,
			MainXiYouFragment.class, MainMineFragment.class };
	private static final int[] TAB_IDS = { R.id.tab_home, R.id.tab_school, R.id.tab_language, R.id.tab_xiyou,
			R.id.tab_mine };

	private final Fragment[] fragments = new Fragment[TABS.length];
	/**
	 * -1 so the first selectTab(0) is not skipped as the current tab.
	 */
	private int current = -1;

	private final ServiceConnection connection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			Config.service = ((AIMPService.AIMPBinder) service).getService();
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			Config.service = null;
		}
	};

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_main;
	}

	@Override
	protected void initViewsAndEvents() {
		// BIND_AUTO_CREATE starts the service if it is not running; Config.service stays null
		// until onServiceConnected runs later.
		bindService(new Intent(this, AIMPService.class), connection, Context.BIND_AUTO_CREATE);
		for (int id : TAB_IDS) {
			findViewById(id).setOnClickListener(this);
		}
		selectTab(0);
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
		for (int i = 0; i < TAB_IDS.length; i++) {
			if (TAB_IDS[i] == v.getId()) {
				selectTab(i);
			}
		}
	}

	private void selectTab(int index) {
		if (index == current) {
			return;
		}
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		for (int i = 0; i < TABS.length; i++) {
			if (fragments[i] == null) {
				// After the activity is recreated the fragment manager already holds the tabs
				// under their tags, so they are found rather than added twice.
				fragments[i] = getSupportFragmentManager().findFragmentByTag(TABS[i].getName());
			}
			if (i != index && fragments[i] != null) {
				transaction.hide(fragments[i]);
			}
		}
		if (fragments[index] == null) {
			fragments[index] = Fragment.instantiate(this, TABS[index].getName());
			transaction.add(R.id.main_content, fragments[index], TABS[index].getName());
		} else {
			transaction.show(fragments[index]);
		}
		transaction.commit();
		for (int i = 0; i < TAB_IDS.length; i++) {
			// Only the chosen tab's button is marked selected.
			findViewById(TAB_IDS[i]).setSelected(i == index);
		}
		current = index;
	}

	@Override
	protected void onDestroy() {
		// Unbound before super.onDestroy, pairing the bind in initViewsAndEvents.
		unbindService(connection);
		super.onDestroy();
	}
}
