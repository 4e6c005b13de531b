package com.calvatec.dirma.apps;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for analytics: the app talks to no analytics service, so a page view is only written
 * to the log.
 */
final class AnalyticsHelper {

	private AnalyticsHelper() {
	}

	static void init(Activity activity) {
		// A missing title is logged as "null"; the string concatenation does not throw.
		Log.i("AnalyticsHelper", "view " + activity.getClass().getSimpleName() + " " + activity.getTitle());
	}
}
