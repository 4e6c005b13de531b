package com.calvatec.dirma.apps;

import android.app.Activity;

/**
 * Finds the images of the action bar's buttons.
 */
class ToolbarHelper {

	/**
	 * The drawable resource of that name, or 0 when there is none.
	 */
	int getButton(Activity activity, String name) {
		// The lookup is by name at run time, so a misspelt name gives 0 and not an error.
		return activity.getResources().getIdentifier(name, "drawable", activity.getPackageName());
	}
}
