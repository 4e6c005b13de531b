package com.calvatec.dirma.apps;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

/**
 * Action bar, theme and menu setup shared by the pages.
 */
final class ActivityHelper {

	private ActivityHelper() {
	}

	/**
	 * The theme that the manifest gives the activity, or 0 when it gives none.
	 */
	static int getThemeResId(Activity activity) {
		// Only a component missing from the package throws here, and callers read the 0 as no
		// theme, so setTheme and styling are skipped.
		try {
			return activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).getThemeResource();
		} catch (final PackageManager.NameNotFoundException e) {
			return 0;
		}
	}

	static void setupActionBar(ActionBar actionBar, boolean homeAsUp, int iconResId) {
		actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
		// 0 is never a valid resource id, so it means keeping the icon the theme already gives.
		if (iconResId != 0) {
			actionBar.setIcon(iconResId);
		}
	}

	static void applyTheme(Activity activity, ActionBar actionBar, int themeResId) {
		if (themeResId != 0) {
			activity.setTheme(themeResId);
		}
	}

	/**
	 * Gives the action bar the background that the theme's action bar style names.
	 */
	static void styleActionBar(ActionBar actionBar, int themeResId) {
		if (themeResId == 0) {
			return;
		}
		// The wrapper lays themeResId over the action bar's themed context, so actionBarStyle
		// resolves from that theme and not the activity's current one.
		final TypedArray style = new ContextThemeWrapper(actionBar.getThemedContext(), themeResId).obtainStyledAttributes(null,
				com.actionbarsherlock.R.styleable.SherlockActionBar, com.actionbarsherlock.R.attr.actionBarStyle, 0);
		final Drawable background = style.getDrawable(com.actionbarsherlock.R.styleable.SherlockActionBar_background);
		// Recycle only after the drawable is read; the array must not be touched afterwards.
		style.recycle();
		// A style that names no background leaves the current one in place.
		if (background != null) {
			actionBar.setBackgroundDrawable(background);
		}
	}

	static void addCommonMenuItems(MenuInflater inflater, Menu menu) {
		inflater.inflate(R.menu.common_menu, menu);
	}

	/**
	 * Returns false for an item that is not one of the common ones.
	 */
	@SuppressWarnings("deprecation")
	static boolean handleMenuItem(Activity activity, MenuItem item) {
		// Dialog 0 is the About dialog that DialogFactory builds.
		if (item.getItemId() == R.id.about) {
			activity.showDialog(0);
			return true;
		}
		return false;
	}
}
