/*
 * Finds the launcher activities of the app's own package, drives each matching one through
 * Robolectric's full setup, and reads the page its WebView loaded from the WebView's shadow. One
 * test method does all the work, so the system properties decide what runs.
 */
package com.mivorio.dev413647.app502112;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start here: Robolectric is the host. Starts each launcher entry of the manifest, or the one
 * named by -Dscreen=, with -Dpage= as its navigation page, and prints the screen, its title and the
 * URL its WebView loaded. Run it with: mvn -q test -Dtest=RunApp
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

	@Test
	public void run() throws Exception
	{
		// Both properties default to empty; an empty screen selects every entry, and an empty page
		// is still sent as the extra.
		String screen = System.getProperty("screen", "");
		String page = System.getProperty("page", "");
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
			.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		for (ResolveInfo entry : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0))
		{
			String name = entry.activityInfo.name;
			// The match needs the dot, so Website320694 selects the class of that simple name but
			// not one that only ends in those letters.
			if (!screen.equals("") && !name.endsWith("." + screen))
				continue;
			Intent intent = new Intent().setClassName(entry.activityInfo.packageName, name)
				.putExtra("com.mivorio.dev413647.app502112.NAVIGATION_PAGE", page);
			// asSubclass throws ClassCastException if the manifest's class is not an Activity;
			// setup runs create through visible before the WebView is read.
			Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
			WebView webView = activity.findViewById(R.id.webView1);
			System.out.println(name.substring(name.lastIndexOf('.') + 1) + "  title: " + activity.getTitle()
				+ "  url: " + shadowOf(webView).getLastLoadedUrl());
		}
	}
}
