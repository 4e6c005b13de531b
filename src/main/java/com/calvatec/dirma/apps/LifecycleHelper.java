/*
 * Static hooks that the pages call. setupContent hides the content layout below the WebView for
 * LayoutMode.NONE. Each lifecycle hook writes one debug line to the log, with the event name and
 * the activity's simple class name.
 */
package com.calvatec.dirma.apps;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Sets up the content layout of a page and logs the events of its lifecycle.
 */
final class LifecycleHelper {

	private static final String TAG = "LifecycleHelper";

	private LifecycleHelper() {
	}

	static void setupContent(Activity activity, LinearLayout contentLayout, LayoutMode mode) {
		if (mode == LayoutMode.NONE) {
			// GONE rather than INVISIBLE, so the hidden layout also takes no space in the screen's
			// layout.
			contentLayout.setVisibility(View.GONE);
		}
	}

	static void onActivityStart(Activity activity) {
		log("start", activity);
	}

	static void onActivityStop(Activity activity) {
		log("stop", activity);
	}

	static void onActivityResume(Activity activity) {
		log("resume", activity);
	}

	static void onActivityPause(Activity activity) {
		log("pause", activity);
	}

	static void onActivityDestroy(Activity activity) {
		log("destroy", activity);
	}

	static void onActivityBackPressed(Activity activity) {
		log("back", activity);
	}

	/**
	 * For example, onActivityPause on Custompage266524 logs "pause Custompage266524" under the tag
	 * LifecycleHelper.
	 */
	private static void log(String event, Activity activity) {
		Log.d(TAG, event + " " + activity.getClass().getSimpleName());
	}
}
