/*
 * Builds the dialog that an activity shows for id 0: the app name as title, the package's
 * versionName as message, and one OK button.
 */
package com.calvatec.dirma.apps;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;

/**
 * Builds dialog 0, the About dialog: the app's name and its version.
 */
final class DialogFactory {

	private DialogFactory() {
	}

	static Dialog create(Activity activity) {
		String version;
		try {
			version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
		} catch (final PackageManager.NameNotFoundException e) {
			// If the package manager cannot find this package, the dialog still opens, with an
			// empty message.
			version = "";
		}
		// A null listener on the positive button means OK only dismisses the dialog, which
		// PageTest checks.
		return new AlertDialog.Builder(activity)
				.setTitle(R.string.app_name)
				.setMessage(version)
				.setPositiveButton(android.R.string.ok, null)
				.create();
	}
}
