package com.ogaclejapan.arclayout;

import android.animation.PropertyValuesHolder;

/**
 * Stand-in for the ArcLayout sample's AnimatorUtils (no library holds it): the property holders
 * the unit menu animates its items with.
 */
public class AnimatorUtils {

	public static PropertyValuesHolder scaleX(float... values) {
		return PropertyValuesHolder.ofFloat("scaleX", values);
	}

	public static PropertyValuesHolder scaleY(float... values) {
		return PropertyValuesHolder.ofFloat("scaleY", values);
	}

	public static PropertyValuesHolder translationX(float... values) {
		return PropertyValuesHolder.ofFloat("translationX", values);
	}

	public static PropertyValuesHolder translationY(float... values) {
		return PropertyValuesHolder.ofFloat("translationY", values);
	}
}
