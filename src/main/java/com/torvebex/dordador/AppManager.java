/*
 * Keeps the open activities in one static stack shared by all callers. Activities are added and
 * removed by the calls below. getActivity finds the first one of an exact class, and
 * finishActivity removes and finishes one activity, or every instance of a class.
 */
package com.torvebex.dordador;

import android.app.Activity;

import java.util.Stack;

/**
 * Keeps the open activities so that a screen can find and close another one by its class.
 */
public class AppManager {

	private static final Stack<Activity> activityStack = new Stack<Activity>();
	private static final AppManager instance = new AppManager();

	public static AppManager getAppManager() {
		return instance;
	}

	public void addActivity(Activity activity) {
		activityStack.add(activity);
	}

	public void removeActivity(Activity activity) {
		activityStack.remove(activity);
	}

	public Activity getActivity(Class<?> cls) {
		for (Activity activity : activityStack) {
			// An exact class match: an instance of a subclass does not match its parent class.
			if (activity.getClass().equals(cls)) {
				return activity;
			}
		}
		return null;
	}

	public void finishActivity(Activity activity) {
		if (activity != null) {
			activityStack.remove(activity);
			activity.finish();
		}
	}

	public void finishActivity(Class<?> cls) {
		Activity activity;
		// Each pass removes one instance, and the loop runs until none is left, so every open
		// instance of the class is finished.
		while ((activity = getActivity(cls)) != null) {
			finishActivity(activity);
		}
	}
}
