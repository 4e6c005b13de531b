/*
 * Drives the WebView clients of Custompage266524 under Robolectric. It feeds load events to the
 * WebViewClient and checks the action view of the refresh menu item. It answers a geolocation
 * prompt through a lambda callback. It also fires downloads, with and without an activity that
 * resolves them, and checks the started intent or the toast.
 */
package com.calvatec.dirma.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * The WebView clients that a page registers: loading progress, geolocation and downloads.
 */
@RunWith(RobolectricTestRunner.class)
public class PageClientsTest {

	/**
	 * Used only as the url argument of the load callbacks; nothing is loaded from it.
	 */
	private static final String URL = "file:///android_asset/Custompage266524/index.html";

	private static ShadowWebView webView(Custompage266524 activity) {
		return shadowOf(activity.webView);
	}

	private static MenuItem refreshItem(Custompage266524 activity) {
		return Launcher.actionBarMenu(activity).findItem(R.id.refresh);
	}

	@Test
	public void refreshItemSpinsWhileAPageLoads() {
		// Only create() has run here, so the first onPageStarted arrives before start, resume and
		// the action bar menu exist. The spinner must still appear once the page is visible.
		ActivityController<Custompage266524> controller = Robolectric.buildActivity(Custompage266524.class).create();
		Custompage266524 activity = controller.get();
		webView(activity).getWebViewClient().onPageStarted(activity.webView, URL, null);
		controller.start().postCreate(null).resume().visible();
		assertNotNull(refreshItem(activity).getActionView());

		// Finishing and then starting again checks that the action view is removed and put back,
		// not only set once.
		webView(activity).getWebViewClient().onPageFinished(activity.webView, URL);
		assertNull(refreshItem(activity).getActionView());
		webView(activity).getWebViewClient().onPageStarted(activity.webView, URL, null);
		assertNotNull(refreshItem(activity).getActionView());
	}

	@Test
	public void geolocationPromptIsRefused() {
		Custompage266524 activity = Robolectric.buildActivity(Custompage266524.class).setup().get();
		// An array, so the lambda can store the three arguments it is called with.
		final Object[] answer = new Object[3];
		webView(activity).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://example.com", (origin, allow, retain) -> {
			answer[0] = origin;
			answer[1] = allow;
			answer[2] = retain;
		});
		assertEquals("https://example.com", answer[0]);
		// The page's setting refuses the prompt, and the client always passes false for retain.
		assertEquals(false, answer[1]);
		assertEquals(false, answer[2]);
	}

	@Test
	public void downloadOpensAViewer() {
		Custompage266524 activity = Robolectric.buildActivity(Custompage266524.class).setup().get();
		webView(activity).getDownloadListener().onDownloadStart("https://example.com/a.pdf", "", "", "application/pdf", 10);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(Uri.parse("https://example.com/a.pdf"), started.getData());
		assertEquals("application/pdf", started.getType());
	}

	@Test
	public void downloadWithNoViewerShowsAToast() {
		Custompage266524 activity = Robolectric.buildActivity(Custompage266524.class).setup().get();
		// checkActivities(true) makes startActivity throw ActivityNotFoundException when nothing
		// resolves the intent, which sends the listener to its toast.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		webView(activity).getDownloadListener().onDownloadStart("https://example.com/a.xyz", "", "", "application/x-none", 10);
		assertEquals(activity.getString(R.string.no_download_viewer), ShadowToast.getTextOfLatestToast());
		// The caught exception leaves the activity running.
		assertFalse(activity.isFinishing());
	}
}
