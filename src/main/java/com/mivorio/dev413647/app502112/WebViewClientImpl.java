/*
 * Decides which links the WebView loads itself and sends the rest to another app as an ACTION_VIEW
 * intent; DownloadListenerImpl sends downloads the same way through viewExternally.
 */
package com.mivorio.dev413647.app502112;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewClientImpl extends WebViewClient {

	private final Activity activity;

	public WebViewClientImpl(Activity activity)
	{
		this.activity = activity;
	}

	// hands a URL to another app; where no app takes it the screen stays as it is
	static void viewExternally(Activity activity, String url)
	{
		try
		{
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		}
		catch (ActivityNotFoundException e)
		{
			// no app for this URL
		}
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		// web pages stay in the WebView; mailto:, tel:, market: and the like go to another app
		if (url.matches("(?i)(https?|file|about):.*"))
			return false;
		// Returning true stops the WebView from loading the URL; tel:123 fails the
		// case-insensitive pattern, so it goes out and true is returned even when no app opens it.
		viewExternally(activity, url);
		return true;
	}
}
