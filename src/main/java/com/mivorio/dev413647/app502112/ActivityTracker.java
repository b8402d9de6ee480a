/*
 * Writes one info line to the log for each lifecycle event a screen reports, made from the
 * activity's simple class name and an event word, such as "Website320694 resumed". Every public
 * method forwards to report, and reportCreated does not use its layout or mode.
 */
package com.mivorio.dev413647.app502112;

import android.app.Activity;
import android.util.Log;
import android.widget.LinearLayout;

public class ActivityTracker {

	/**
	 * Package-visible so tests can read the log back by this tag.
	 */
	static final String TAG = "ActivityTracker";

	private static void report(Activity activity, String event)
	{
		Log.i(TAG, activity.getClass().getSimpleName() + " " + event);
	}

	// With ContentMode.NONE nothing is added to the content layout.
	public static void reportCreated(Activity activity, LinearLayout contentLayout, ContentMode mode)
	{
		report(activity, "created");
	}

	public static void reportStarted(Activity activity)
	{
		report(activity, "started");
	}

	public static void reportResumed(Activity activity)
	{
		report(activity, "resumed");
	}

	public static void reportPaused(Activity activity)
	{
		report(activity, "paused");
	}

	public static void reportStopped(Activity activity)
	{
		report(activity, "stopped");
	}

	public static void reportDestroyed(Activity activity)
	{
		report(activity, "destroyed");
	}

	public static void reportBackPressed(Activity activity)
	{
		report(activity, "back pressed");
	}
}
