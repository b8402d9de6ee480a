/*
 * Holds one static hook whose body is empty, so calling it changes nothing.
 */
package com.mivorio.dev413647.app502112;

import android.app.Activity;

public class ActivityHooks {

	// Runs at the end of each screen's onCreate; nothing in the app gives it work yet.
	public static void afterCreate(Activity activity)
	{
	}
}
