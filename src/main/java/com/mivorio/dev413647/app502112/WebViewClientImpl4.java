/*
 * Link handling as in WebViewClientImpl, constructed only from a Website320697.
 */
package com.mivorio.dev413647.app502112;

public class WebViewClientImpl4 extends WebViewClientImpl {

	public WebViewClientImpl4(Website320697 activity)
	{
		super(activity);
	}
}
