package com.mivorio.dev413647.app502112;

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

public class Website320695 extends SherlockActivity {
	
	private static ResourceResolver resolver = new ResourceResolver();

    /** UI Elements. */
    WebView webView;
	
	// refresh menu item, also hosts the progress spinner
	private MenuItem refreshItem;
    
    // theme settings
	int actionBarStyle = -1;
	private int pendingStyle = -1;
	
    boolean unusedFlagD = false;
    
    // progress
    boolean showProgress = false;
    
    boolean geolocationEnabled = false;
    
    private boolean zoomEnabled = true;

    // calls a no-argument WebView method by name, if this platform version has it
    private void invokeWebViewMethod(String methodName)
    {
    	// Does nothing until onCreate has found the WebView.
    	if (webView != null)
    	{
    		try
    		{
    			// The method is looked up by reflection so this still runs where WebView lacks it;
    			// a missing method, an access failure or an exception thrown by the call are all
    			// ignored.
    			Method m = WebView.class.getMethod(methodName);
    			m.invoke(webView);
    		}
    		catch (NoSuchMethodException e)
    		{
    			// no problem here
    		}
    		catch (IllegalAccessException e)
    		{
    			// no problem here
    		}
    		catch (InvocationTargetException e)
    		{
    			// no problem here
    		}    		
    	}
    }
    
    /**
     * Show the progress spinner.
     */
    protected final void showProgressIndicator() {
        // refreshItem stays null until onCreateOptionsMenu runs, so earlier calls do nothing and
        // showProgress is what turns the spinner on later.
        if (refreshItem != null) {
            refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
        }
    }

    /**
     * Hide the progress spinner.
     */
    protected final void hideProgressIndicator() {
        // Also does nothing until the menu exists.
        if (refreshItem != null) {
             refreshItem.setActionView(null);
        }
    }

    @Override
	public void onBackPressed()
    {
    	// report the back press
		ActivityTracker.reportBackPressed(this);
			
    	// call the default 'onBackPressed'
		super.onBackPressed();
    }

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		
		// Must come before the findViewById calls for webView1 and contentLayout.
		setContentView(R.layout.website320695);

		// load the theme if it has not been set yet
		if (actionBarStyle == -1)
			actionBarStyle = ActionBarUtils.getActionBarStyle(this);

		// set the theme of action bar
		ActionBar actionBar = getSupportActionBar();
	    if (actionBar != null)
	    {
	    	ActionBarUtils.setupActionBar(actionBar, false, resolver.resolve(this, "button_grid"));
	    	ActionBarUtils.applyStyle(this, actionBar, actionBarStyle);
	    }
		
		// Must run before onPause and onResume, which call CookieSyncManager.getInstance().
		CookieSyncManager.createInstance(this);
		webView = (WebView)findViewById(R.id.webView1);
	    webView.setWebChromeClient(new WebChromeClientImpl2(this));
	    if (geolocationEnabled)
	    	webView.getSettings().setGeolocationEnabled(true);
	    webView.setWebViewClient(new WebViewClientImpl2(this));
	    webView.getSettings().setJavaScriptEnabled(true);
	    webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
	    webView.getSettings().setLightTouchEnabled(true);
	    webView.getSettings().setDatabaseEnabled(true);
	    webView.getSettings().setDatabasePath("/data/data/"+ this.getPackageName() +"/databases/");
	    webView.getSettings().setDomStorageEnabled(true);
	    // setPluginState exists only from API level 8, so it is called only when SDK_INT is above
	    // ECLAIR_MR1 (7).
	    if(Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
	    	webView.getSettings().setPluginState(WebSettings.PluginState.ON);
	    }
	    // One flag drives all four zoom and viewport settings, so they are always on or off
	    // together.
	    webView.getSettings().setBuiltInZoomControls(zoomEnabled);
	    webView.getSettings().setSupportZoom(zoomEnabled);
	    webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
	    webView.getSettings().setUseWideViewPort(zoomEnabled);
	    webView.setDownloadListener(new DownloadListenerImpl2(this));

	    // is an external navigation page specified?
	    String navigationPage = "";
        Intent intent = getIntent();
        if (intent != null)
        	navigationPage = intent.getStringExtra("com.mivorio.dev413647.app502112.NAVIGATION_PAGE");
	    
	    // A null or empty navigation extra falls back to saved state or the default page; a
	    // non-empty one is loaded even when saved state exists.
	    if (navigationPage == null || navigationPage.equals(""))
	    {
		    if(null != bundle){
		    	webView.restoreState(bundle);
		    	
		    }
		    else{			
		    	webView.loadUrl(getString(R.string.Website320695_webview_content));
		    }
	    }
	    else
		{
	    	String url = "file:///android_asset/Website320695" + navigationPage;
	    	webView.loadUrl(url);
		}

		// report creation of activity
	    ActivityTracker.reportCreated(this, (LinearLayout) findViewById(R.id.contentLayout),ContentMode.NONE);

		ActivityHooks.afterCreate(this);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
	    Dialog dialog;
	    switch(id) {
	    // Dialog id 0 is built by DialogFactory; every other id goes to the superclass.
	    case 0:
	    	dialog = DialogFactory.createDialog(this);
	        break;
	    default:
	        dialog = super.onCreateDialog(id);
	    }
		
	    return dialog;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
    	// show application specific menu
    	MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.webview_options_menu, menu);

        // show default menu as well
        inflater.inflate(R.menu.default_options_menu, menu);
        
        // reference the refresh menu item
        refreshItem = menu.findItem(R.id.refresh);
        
        // now the refresh item has been created we can turn on the progress indicator
        if (showProgress)
        	showProgressIndicator();
        
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
    	// report the destruction of the activity
		ActivityTracker.reportDestroyed(this);
			
    	super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
    {
		boolean handled;
    	// Back steps through WebView history first and reaches the activity only when there is
    	// none; this needs webView set by onCreate.
    	if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
    		webView.goBack();
    		handled = true;
    	}
    	else
    		handled = super.onKeyDown(keyCode, event);
    	
    	return handled;
    }

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// handle application specific items
		switch (item.getItemId())
		{
		case R.id.refresh:
			// Refresh counts as handled even when there is no WebView to reload.
			if (webView != null)
				webView.reload();
			break;
			
		default:
			// Returns false only when neither ActionBarUtils nor the superclass handles the item.
			if (!ActionBarUtils.handleOptionsItem(this, item) && !super.onOptionsItemSelected(item))
				return false;
		}

	   return true;
	}

	@Override
	protected void onPause() {
		// report pausing of significant activity
    	ActivityTracker.reportPaused(this);
		
		// The tracker hears of the pause before the superclass, while onResume reports after it.
		super.onPause();
		invokeWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) 
	{
	    super.onPrepareDialog(id, dialog);
	}

	@Override
	protected void onResume() {
		super.onResume();
		invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
		ActivityTracker.reportResumed(this);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle bundle)
	{
	    super.onSaveInstanceState(bundle);
	    // This saved history is what onCreate restores when no navigation page is given.
	    webView.saveState(bundle);
	}

	@Override
	protected void onStart() {
		super.onStart();
		
		// report start of significant activity
        ActivityTracker.reportStarted(this);
        
        ActionBarUtils.refreshStyle(this.getSupportActionBar(), actionBarStyle);	  
	}

	@Override
	protected void onStop() {
		super.onStop();

		// report stopping of significant activity
        ActivityTracker.reportStopped(this);
	}
 
}
