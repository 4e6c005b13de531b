package com.calvatec.dirma.apps;

/**
 * What a page shows in its content layout below the WebView.
 */
enum LayoutMode {
	/**
	 * The only mode; with it, setupContent hides the content layout entirely.
	 */
	NONE
}
