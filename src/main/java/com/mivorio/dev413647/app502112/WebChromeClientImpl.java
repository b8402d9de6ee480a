/*
 * Ties a Website320694's WebView to that screen: load progress drives its spinner, and geolocation
 * prompts are answered from its geolocationEnabled flag.
 */
package com.mivorio.dev413647.app502112;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class WebChromeClientImpl extends WebChromeClient {

	private final Website320694 activity;

	public WebChromeClientImpl(Website320694 activity)
	{
		this.activity = activity;
	}

	// the spinner shows while a page loads; before the menu exists showProgress keeps it for later
	@Override
	public void onProgressChanged(WebView view, int progress)
	{
		// Progress runs from 0 to 100, so 50 shows the spinner and only 100 hides it.
		activity.showProgress = progress < 100;
		if (activity.showProgress)
			activity.showProgressIndicator();
		else
			activity.hideProgressIndicator();
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback)
	{
		// The flag is read at every prompt, so a later change applies to the next one; retain is
		// false, so the origin's answer is not kept.
		callback.invoke(origin, activity.geolocationEnabled, false);
	}
}
