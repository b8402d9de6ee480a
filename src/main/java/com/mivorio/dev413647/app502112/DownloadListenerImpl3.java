/*
 * Download handling as in DownloadListenerImpl, constructed only from a Website320696.
 */
package com.mivorio.dev413647.app502112;

public class DownloadListenerImpl3 extends DownloadListenerImpl {

	public DownloadListenerImpl3(Website320696 activity)
	{
		super(activity);
	}
}
