/*
 * Gives the home banner its captions: setBannerText gathers each banner's channelName and passes
 * them to the inherited setCaptions, with null first and a new empty list third.
 */
package com.torvebex.dordador;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvebex.dordador.bean.HomeBannerBean;
import com.torvebex.dordador.intetface.OnImageClickListener;

import java.util.ArrayList;
import java.util.List;

/** The home screen's banner: as BannerHelper, with one caption, the channel name of the shown banner. */
public class HomeBannerHelper extends BannerHelper {

	public HomeBannerHelper(Activity activity, ViewPager adViewPages, LinearLayout viewGroup, int defaultDrawable,
			OnImageClickListener listener) {
		super(activity, adViewPages, viewGroup, defaultDrawable, listener);
	}

	public void setBannerText(TextView chinaName, List<HomeBannerBean.Banner> banners) {
		// Names keep the order of banners; an empty banner list gives an empty name list.
		List<String> names = new ArrayList<String>();
		for (HomeBannerBean.Banner banner : banners) {
			names.add(banner.channelName);
		}
		setCaptions(null, chinaName, new ArrayList<String>(), names);
	}
}
