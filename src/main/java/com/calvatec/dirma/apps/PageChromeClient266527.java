package com.calvatec.dirma.apps;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers a page's geolocation prompt with the setting of Custompage266527, without remembering it.
 */
class PageChromeClient266527 extends WebChromeClient {

	private final Custompage266527 activity;

	PageChromeClient266527(Custompage266527 activity) {
		this.activity = activity;
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
		// The answer is the page's geolocationEnabled flag. With retain false, the WebView asks
		// again at the next prompt.
		callback.invoke(origin, activity.geolocationEnabled, false);
	}
}
