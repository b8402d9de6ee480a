/*
 * Takes the WebView's download requests and passes only the URL to
 * WebViewClientImpl.viewExternally, ignoring the other arguments, so the activity given at
 * construction starts the app that handles it.
 */
package com.mivorio.dev413647.app502112;

import android.app.Activity;
import android.webkit.DownloadListener;

public class DownloadListenerImpl implements DownloadListener {

	private final Activity activity;

	public DownloadListenerImpl(Activity activity)
	{
		this.activity = activity;
	}

	// a download goes to another app
	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
	{
		WebViewClientImpl.viewExternally(activity, url);
	}
}
