/*
 * Passes a download that starts in the page's WebView to another app, as an ACTION_VIEW intent
 * with its URL and MIME type. When no app can take the intent, a short toast is shown and the page
 * stays open.
 */
package com.calvatec.dirma.apps;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;
import android.widget.Toast;

/**
 * Hands a download of Custompage266527 to an app that can view it.
 */
class PageDownloadListener266527 implements DownloadListener {

	private final Custompage266527 activity;

	PageDownloadListener266527(Custompage266527 activity) {
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// Set together because setData and setType each clear the other.
		intent.setDataAndType(Uri.parse(url), mimetype);
		try {
			activity.startActivity(intent);
		} catch (final ActivityNotFoundException e) {
			Toast.makeText(activity, R.string.no_download_viewer, Toast.LENGTH_SHORT).show();
		}
	}
}
