/*
 * Checks the four Custompage activities as Robolectric's full setup builds them. Each one loads
 * index.html from an asset folder named after its class, and the navigation extra picks another
 * file in that folder. History and view state survive recreation. The refresh and About menu items
 * do their work, back walks the WebView history before it finishes the activity, and an unhandled
 * item changes nothing.
 */
package com.calvatec.dirma.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The pages as the launcher opens them: content, navigation, history, the menu and dialog 0.
 */
@RunWith(RobolectricTestRunner.class)
public class PageTest {

	/**
	 * An intent extra whose value is a path added to the page's asset folder; an empty value falls
	 * back to index.html.
	 */
	private static final String EXTRA = "com.calvatec.dirma.apps.NAVIGATION_PAGE";

	private static WebView webView(Activity activity) {
		return activity.findViewById(R.id.webView1);
	}

	@Test
	public void eachPageOpensItsOwnContent() throws Exception {
		for (Class<? extends Activity> page : Arrays.asList(Custompage266524.class, Custompage266525.class,
				Custompage266526.class, Custompage266527.class)) {
			Activity activity = Robolectric.buildActivity(page).setup().get();
			String folder = page.getSimpleName();
			assertEquals("file:///android_asset/" + folder + "/index.html", shadowOf(webView(activity)).getLastLoadedUrl());
			// Opening the asset proves the file exists, not only that its URL was requested, since
			// open throws IOException for a missing file.
			activity.getAssets().open(folder + "/index.html").close();
		}
	}

	@Test
	public void navigationExtraOpensFileInThePageFolderAndEmptyFallsBack() {
		Intent intent = new Intent().putExtra(EXTRA, "/other.html");
		Activity activity = Robolectric.buildActivity(Custompage266525.class, intent).setup().get();
		assertEquals("file:///android_asset/Custompage266525/other.html", shadowOf(webView(activity)).getLastLoadedUrl());

		activity = Robolectric.buildActivity(Custompage266525.class, new Intent().putExtra(EXTRA, "")).setup().get();
		assertEquals("file:///android_asset/Custompage266525/index.html", shadowOf(webView(activity)).getLastLoadedUrl());
	}

	@Test
	public void recreationRestoresHistory() {
		ActivityController<Custompage266524> controller = Robolectric.buildActivity(Custompage266524.class).setup();
		// Two entries give a current page with one behind it, so after recreate the restored list
		// must point at next.html and still allow going back.
		shadowOf(webView(controller.get())).pushEntryToHistory("file:///android_asset/Custompage266524/index.html");
		shadowOf(webView(controller.get())).pushEntryToHistory("file:///android_asset/Custompage266524/next.html");
		WebView restored = webView(controller.recreate().get());
		assertEquals("file:///android_asset/Custompage266524/next.html", restored.copyBackForwardList().getCurrentItem().getUrl());
		assertTrue(restored.canGoBack());
	}

	@Test
	public void recreationKeepsTheWindowState() {
		for (Class<? extends Activity> page : Arrays.asList(Custompage266526.class, Custompage266527.class)) {
			Bundle state = new Bundle();
			// saveInstanceState runs onSaveInstanceState; a view hierarchy bundle under the
			// framework key shows that the window state was saved.
			Robolectric.buildActivity(page).setup().saveInstanceState(state);
			assertNotNull(page.getSimpleName(), state.getBundle("android:viewHierarchyState"));
		}
	}

	@Test
	public void refreshReloads() {
		Custompage266524 activity = Robolectric.buildActivity(Custompage266524.class).setup().get();
		assertTrue(shadowOf(activity).clickMenuItem(R.id.refresh));
		// One click must lead to exactly one reload.
		assertEquals(1, shadowOf(webView(activity)).getReloadInvocations());
	}

	@Test
	public void backGoesBackInHistoryThenFinishes() {
		Custompage266524 activity = Robolectric.buildActivity(Custompage266524.class).setup().get();
		// The first press finds history and calls goBack without finishing; the second press is
		// expected to finish the activity.
		shadowOf(webView(activity)).pushEntryToHistory("file:///android_asset/Custompage266524/index.html");
		shadowOf(webView(activity)).pushEntryToHistory("file:///android_asset/Custompage266524/next.html");
		pressBack(activity);
		assertEquals(1, shadowOf(webView(activity)).getGoBackInvocations());
		assertFalse(activity.isFinishing());
		pressBack(activity);
		assertTrue(activity.isFinishing());
	}

	private static void pressBack(Activity activity) {
		// Both down and up are sent because Activity handles back on the key-up of a tracked
		// key-down.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void aboutShowsNameAndVersionAndOkCloses() {
		Custompage266524 activity = Robolectric.buildActivity(Custompage266524.class).setup().get();
		assertTrue(shadowOf(activity).clickMenuItem(R.id.about));
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(activity.getString(R.string.app_name), shadowOf(dialog).getTitle().toString());
		// Expects 1.0 as the message, the versionName that DialogFactory reads from the package
		// info.
		assertEquals("1.0", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The dismissal is posted to the main looper, so the looper is drained before isShowing is
		// checked.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void unknownItemFallsThroughToTheActivity() {
		Custompage266524 activity = Robolectric.buildActivity(Custompage266524.class).setup().get();
		// An id that the pages do not handle must return false, open no dialog and leave the
		// activity open.
		assertFalse(shadowOf(activity).clickMenuItem(android.R.id.home));
		assertNull(ShadowAlertDialog.getLatestDialog());
		assertFalse(activity.isFinishing());
	}
}
