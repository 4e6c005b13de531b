package com.calvatec.dirma.apps;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.view.Menu;
import android.webkit.WebView;

import com.android.internal.widget.DecorToolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start under Robolectric: opens each launcher entry of the manifest as Android would
 * and prints its title, the URL its WebView loaded and its action bar's menu.
 * Run it with: mvn -B -q test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	/** The menu that the activity's action bar shows. */
	static Menu actionBarMenu(Activity activity) {
		// The platform action bar's id is looked up by name in the android package.
		int id = Resources.getSystem().getIdentifier("action_bar", "id", "android");
		// This assumes the window's action bar view is a DecorToolbar; a window without one gives
		// null here and the call fails.
		return ((DecorToolbar) activity.getWindow().getDecorView().findViewById(id)).getMenu();
	}

	@Test
	public void start() throws ClassNotFoundException {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// Only this package's MAIN and LAUNCHER activities, the entries a user can start from the
		// home screen.
		for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0)) {
			Intent intent = new Intent(main).setClassName(info.activityInfo.packageName, info.activityInfo.name);
			// asSubclass throws if a launcher entry is not an Activity.
			Class<? extends Activity> page = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
			// setup runs create, start, postCreate, resume and visible, so the action bar menu
			// exists afterwards.
			Activity activity = Robolectric.buildActivity(page, intent).setup().get();
			WebView webView = activity.findViewById(R.id.webView1);
			System.out.println(activity.getTitle() + ": " + shadowOf(webView).getLastLoadedUrl());
			Menu menu = actionBarMenu(activity);
			for (int i = 0; i < menu.size(); i++) {
				System.out.println("  menu: " + menu.getItem(i).getTitle());
			}
		}
	}
}
