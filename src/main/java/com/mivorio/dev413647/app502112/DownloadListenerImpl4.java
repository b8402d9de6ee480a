/*
 * Download handling as in DownloadListenerImpl, constructed only from a Website320697.
 */
package com.mivorio.dev413647.app502112;

public class DownloadListenerImpl4 extends DownloadListenerImpl {

	public DownloadListenerImpl4(Website320697 activity)
	{
		super(activity);
	}
}
