/*
 * Link handling as in WebViewClientImpl, constructed only from a Website320696.
 */
package com.mivorio.dev413647.app502112;

public class WebViewClientImpl3 extends WebViewClientImpl {

	public WebViewClientImpl3(Website320696 activity)
	{
		super(activity);
	}
}
