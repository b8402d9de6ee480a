/*
 * Link handling as in WebViewClientImpl, constructed only from a Website320695.
 */
package com.mivorio.dev413647.app502112;

public class WebViewClientImpl2 extends WebViewClientImpl {

	public WebViewClientImpl2(Website320695 activity)
	{
		super(activity);
	}
}
