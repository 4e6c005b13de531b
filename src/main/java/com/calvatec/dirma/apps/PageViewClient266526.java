/*
 * Mirrors the WebView's load state on the activity. onPageStarted sets progressPending and then
 * shows the spinner; onPageFinished clears the flag, hides the spinner and syncs cookies.
 */
package com.calvatec.dirma.apps;

import android.graphics.Bitmap;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the refresh progress of Custompage266526 while a page loads. Links open in the WebView.
 */
class PageViewClient266526 extends WebViewClient {

	private final Custompage266526 activity;

	PageViewClient266526(Custompage266526 activity) {
		this.activity = activity;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		activity.progressPending = true;
		activity.showRefreshProgress();
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		activity.progressPending = false;
		activity.hideRefreshProgress();
		// CookieSyncManager.sync writes the cookies the page has set from memory to storage after
		// each finished load.
		CookieSyncManager.getInstance().sync();
	}
}
