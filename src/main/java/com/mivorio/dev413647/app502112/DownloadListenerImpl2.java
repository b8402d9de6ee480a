/*
 * Download handling as in DownloadListenerImpl, constructed only from a Website320695.
 */
package com.mivorio.dev413647.app502112;

public class DownloadListenerImpl2 extends DownloadListenerImpl {

	public DownloadListenerImpl2(Website320695 activity)
	{
		super(activity);
	}
}
