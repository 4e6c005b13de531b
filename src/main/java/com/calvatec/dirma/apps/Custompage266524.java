/*
 * Shows one web page inside an action-bar activity, using a WebView with JavaScript, DOM storage,
 * databases, plugins and zoom turned on. onCreate picks what to load: an asset path from the
 * launching intent, else the WebView state saved in onSaveInstanceState, else the URL held in a
 * string resource. Each lifecycle callback passes its stage to LifecycleHelper and pauses or
 * resumes the WebView and cookie syncing to match. The menu's refresh item reloads the page, and
 * the back key walks the WebView history before leaving the activity.
 */
package com.calvatec.dirma.apps;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Custompage266524 extends SherlockActivity {
	
	WebView webView;
	private MenuItem refreshItem;
	/**
	 * Static, so one helper is shared by every instance of this activity.
	 */
	private static ToolbarHelper toolbarHelper = new ToolbarHelper();

	/**
	 * Does nothing until onCreateOptionsMenu has stored refreshItem.
	 */
	protected final void showRefreshProgress() {
		if (refreshItem != null) {
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}

	protected final void hideRefreshProgress() {
		if (refreshItem != null) {
			refreshItem.setActionView(null);
		}
	}

	@Override
	public void onBackPressed() {
		LifecycleHelper.onActivityBackPressed(this);
		super.onBackPressed();
	}

	/**
	 * -1 means not yet resolved; onCreate fills it, and onStart reads it to style the action bar.
	 */
	int themeResId = -1;

	private int savedIndex = -1;
	
	boolean enabledFlag = true;
	
	/**
	 * Checked when the menu is built, so progress asked for while refreshItem was still null is
	 * shown at that point.
	 */
	boolean progressPending = false;

   boolean geolocationEnabled = false;


  /**
   * Looks the no-argument method up by name at runtime; if WebView lacks it or the call fails, the
   * exception is swallowed and nothing happens.
   */
  @SuppressWarnings("deprecation")
	private void invokeWebViewMethod(final String methodName) {
		if (webView != null) {
			try {
				final Method method = WebView.class.getMethod(methodName);
				method.invoke(webView);
			} catch (final NoSuchMethodException e) {
				// ignored
			} catch (final IllegalAccessException e) {
				// ignored
			} catch (final InvocationTargetException e) {
				// ignored
			}
		}
	}
	
  private boolean zoomEnabled = true;
	   @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Must run before findViewById below, which searches this layout for webView1 and
		// contentLayout.
		setContentView(R.layout.custompage266524);
		
		if (themeResId == -1) {
			themeResId = ActivityHelper.getThemeResId(this);
		}

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			ActivityHelper.setupActionBar(actionBar, false,toolbarHelper.getButton(this,"list"));
			ActivityHelper.applyTheme(this, actionBar, themeResId);
		}
		// Creating the manager here is what lets onResume and onPause call getInstance, which
		// throws if no instance exists yet.
		CookieSyncManager.createInstance(this);
		webView = (WebView) findViewById(R.id.webView1);
		webView.setWebChromeClient(new PageChromeClient266524(this));
		if (geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}
		webView.setWebViewClient(new PageViewClient266524(this));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		// Puts web databases in the app's private folder, e.g. package com.example.app gives
		// /data/data/com.example.app/databases/.
		webView.getSettings().setDatabasePath("/data/data/"+getPackageName()+"/databases/");
		webView.getSettings().setDomStorageEnabled(true);

		// ECLAIR_MR1 is API 7, so this runs only on API 8 and above, where setPluginState exists.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON); 
		}
		
	    // One flag drives all four zoom and viewport settings, so they switch together.
	    webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);
		webView.setDownloadListener(new PageDownloadListener266524(this));
		
		String url = "";
		Intent intent = getIntent();
		if (intent != null) {
			// getStringExtra returns null when the extra is absent, replacing the empty default;
			// null and empty both fall through to the later branches.
			url = intent.getStringExtra("com.calvatec.dirma.apps.NAVIGATION_PAGE");
		}
		
		if (url != null && !url.equals("")) {
			webView.loadUrl("file:///android_asset/Custompage266524" + url);
		}else if (savedInstanceState != null) {
			webView.restoreState(savedInstanceState);
		} else {
			webView.loadUrl(getString(R.string.Custompage266524_webview_content));
		}
		
		LifecycleHelper.setupContent(this, (LinearLayout)findViewById(R.id.contentLayout), LayoutMode.NONE);

		AnalyticsHelper.init(this);} 

	   @Override
	   public boolean onCreateOptionsMenu(Menu menu) {
		   MenuInflater inflater = getSupportMenuInflater();

		   inflater.inflate(R.menu.webview_options_menu, menu);
		   ActivityHelper.addCommonMenuItems(inflater, menu);
		   refreshItem = menu.findItem(R.id.refresh);

		   if (progressPending) showRefreshProgress();

		   return super.onCreateOptionsMenu(menu);
	   }

	   @Override
	   public boolean onOptionsItemSelected(MenuItem item) {
		   boolean handled = true;
		   switch (item.getItemId()) {
		   case R.id.refresh:
			   if(webView != null) {
				   webView.reload();
			   }

			   break;
		   default:
			   // Other items go to ActivityHelper first, then to the superclass; handled is false
			   // only when both decline.
			   if (!ActivityHelper.handleMenuItem(this, item) &&
					   !super.onOptionsItemSelected(item)) {

				   handled = false;
			   }
			   break;
		   }
		   return handled;
	   }

	@Override
	protected void onSaveInstanceState(Bundle bundle) {
		super.onSaveInstanceState(bundle);
		// Writes the WebView history into the bundle that onCreate later hands to restoreState.
		webView.saveState(bundle);
	}

	@Override
	protected void onResume() {
          super.onResume();
		  invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
		LifecycleHelper.onActivityResume(this);
	}

	@Override
	protected void onPause() {
		// The helper hears of the pause before the superclass, and the WebView and cookie sync
		// stop last.
		LifecycleHelper.onActivityPause(this);
		super.onPause();
	    invokeWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
	}

	@Override
	protected void onDestroy() {		
		LifecycleHelper.onActivityDestroy(this);
		super.onDestroy();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		LifecycleHelper.onActivityStart(this);
		  ActivityHelper.styleActionBar(getSupportActionBar(), themeResId);
	}
	
	@Override
	protected void onStop() {		
		super.onStop();
		LifecycleHelper.onActivityStop(this);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		switch(id) {
		// Id 0 is built by DialogFactory; other ids get the default, which for Activity is null.
		case 0: {
			return DialogFactory.create(this);
		}
		default: {
			return super.onCreateDialog(id);
		}
		}
	}
	
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}
	
	@Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
		 boolean handled = false;
	     // Back with page history goes back one page and is consumed; otherwise the key reaches
	     // super, whose default back handling ends in onBackPressed.
	     if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
		        webView.goBack();
	            handled = true;
	     }
	    if(handled || super.onKeyDown(keyCode, event))return true;
	    return false;
	  }
}
