/*
 * Robolectric tests of the launcher screens: every launch opens its asset index page with the
 * matching clients and listener, and Website320694 is checked for the navigation extra, restore,
 * refresh, spinner, back key, About dialog, outside links, geolocation and lifecycle logging.
 * screen returns a controller that has not been started, so each test chooses how far to drive the
 * lifecycle, and spinners counts the visible progress bars in a view tree.
 */
package com.mivorio.dev413647.app502112;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WebsiteTest {

	/**
	 * The extra the screens read for the page to open; RunApp sends the same key.
	 */
	private static final String NAVIGATION_PAGE = "com.mivorio.dev413647.app502112.NAVIGATION_PAGE";

	/**
	 * A null page leaves the extra out entirely, while an empty string still puts the key with an
	 * empty value.
	 */
	private static ActivityController<Website320694> screen(String page)
	{
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Website320694.class);
		if (page != null)
			intent.putExtra(NAVIGATION_PAGE, page);
		return Robolectric.buildActivity(Website320694.class, intent);
	}

	// the spinners shown in the screen's window
	private static int spinners(View view)
	{
		// isShown needs the bar and all its ancestors visible and attached, so a bar inside a GONE
		// layout adds 0.
		int count = view instanceof ProgressBar && view.isShown() ? 1 : 0;
		// Recurses into every child, so nested bars are counted too.
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				count += spinners(((ViewGroup) view).getChildAt(i));
		return count;
	}

	@Test
	public void eachLauncherEntryOpensItsDefaultPage() throws Exception
	{
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
			.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		List<ResolveInfo> entries = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
		// The manifest must list exactly four launcher activities.
		assertEquals(4, entries.size());
		for (ResolveInfo entry : entries)
		{
			String name = entry.activityInfo.name.substring(entry.activityInfo.name.lastIndexOf('.') + 1);
			// setup runs create, start, postCreate, resume and visible, so the page has loaded
			// before the WebView is read.
			Activity activity = Robolectric.buildActivity(Class.forName(entry.activityInfo.name).asSubclass(Activity.class)).setup().get();
			WebView webView = activity.findViewById(R.id.webView1);
			// the classes of 320694 have no number, those of 320695 … 320697 end in 2 … 4
			String number = name.endsWith("4") ? "" : String.valueOf(name.charAt(name.length() - 1) - '3');
			// The default page is index.html in the asset folder named after the activity's simple
			// class name.
			assertEquals("file:///android_asset/" + name + "/index.html", shadowOf(webView).getLastLoadedUrl());
			assertEquals("WebChromeClientImpl" + number, shadowOf(webView).getWebChromeClient().getClass().getSimpleName());
			assertEquals("WebViewClientImpl" + number, shadowOf(webView).getWebViewClient().getClass().getSimpleName());
			assertEquals("DownloadListenerImpl" + number, shadowOf(webView).getDownloadListener().getClass().getSimpleName());
			// The cast fails if a launcher activity does not extend SherlockActivity.
			assertNotNull(((com.actionbarsherlock.app.SherlockActivity) activity).getSupportActionBar());
		}
	}

	@Test
	public void navigationPageWinsOverSavedStateAndEmptyFallsBack()
	{
		// A non-null Bundle makes the launch look like a restore, yet the page from the extra is
		// expected: "/page.html" after the screen's asset folder.
		Website320694 activity = screen("/page.html").setup(new Bundle()).get();
		assertEquals("file:///android_asset/Website320694/page.html", shadowOf(activity.webView).getLastLoadedUrl());

		// An empty extra gives index.html, the same page as a launch with no extra.
		activity = screen("").setup().get();
		assertEquals("file:///android_asset/Website320694/index.html", shadowOf(activity.webView).getLastLoadedUrl());
	}

	@Test
	public void recreatedScreenRestoresItsPage()
	{
		ActivityController<Website320694> controller = screen(null).setup();
		// Records other.html as the WebView's current history entry without loading it.
		shadowOf(controller.get().webView).pushEntryToHistory("file:///android_asset/Website320694/other.html");
		// recreate saves the state, destroys the activity and builds a new one from that state, so
		// the new WebView must report other.html.
		controller.recreate();
		assertEquals("file:///android_asset/Website320694/other.html", controller.get().webView.getUrl());

		// the window's view state is saved beside the page
		for (Class<? extends Activity> type : List.of(Website320696.class, Website320697.class))
		{
			Bundle saved = new Bundle();
			// State is saved after full setup, as when a running screen goes to the background.
			Robolectric.buildActivity(type).setup().saveInstanceState(saved);
			assertTrue(saved.containsKey("android:viewHierarchyState"));
		}
	}

	@Test
	public void refreshReloads()
	{
		Website320694 activity = screen(null).setup().get();
		// clickMenuItem returns what the screen's item handling returns, so true means refresh was
		// handled.
		assertTrue(shadowOf(activity).clickMenuItem(R.id.refresh));
		// Exactly one reload; handling refresh twice would make this 2.
		assertEquals(1, shadowOf(activity.webView).getReloadInvocations());
	}

	@Test
	public void spinnerShowsWhileLoadingEvenWhenTheLoadBeganBeforeTheMenu()
	{
		// Only create runs here, so the first progress report comes before the menu exists.
		ActivityController<Website320694> controller = screen(null).create();
		Website320694 activity = controller.get();
		// 10 is below 100, so showProgress becomes true while the spinner cannot be shown yet.
		shadowOf(activity.webView).getWebChromeClient().onProgressChanged(activity.webView, 10);
		controller.start().resume().visible();
		// Runs the work posted to the main looper during start and resume before spinners are
		// counted.
		shadowOf(Looper.getMainLooper()).idle();
		// One visible spinner shows that the progress recorded before the menu took effect once
		// the screen came up.
		assertEquals(1, spinners(activity.getWindow().getDecorView()));

		// 100 hides the spinner at once, without another lifecycle step.
		shadowOf(activity.webView).getWebChromeClient().onProgressChanged(activity.webView, 100);
		assertEquals(0, spinners(activity.getWindow().getDecorView()));
		// 50 brings the spinner back, so every report sets its state, not only the first.
		shadowOf(activity.webView).getWebChromeClient().onProgressChanged(activity.webView, 50);
		assertEquals(1, spinners(activity.getWindow().getDecorView()));
	}

	@Test
	public void backStepsThroughHistoryThenCloses()
	{
		Website320694 activity = screen(null).setup().get();
		// After these two entries other.html is current and index.html is the one before it.
		shadowOf(activity.webView).pushEntryToHistory("file:///android_asset/Website320694/index.html");
		shadowOf(activity.webView).pushEntryToHistory("file:///android_asset/Website320694/other.html");
		// A full press is a down event and then an up event; this one goes back one page, so the
		// screen stays open.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertEquals("file:///android_asset/Website320694/index.html", activity.webView.getUrl());
		assertFalse(activity.isFinishing());

		// With no earlier page left, the second full press is expected to finish the activity.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aboutOpensTheDialog()
	{
		Website320694 activity = screen(null).setup().get();
		assertTrue(shadowOf(activity).clickMenuItem(R.id.about));
		// Id 0 is the dialog ActionBarUtils.handleOptionsItem asks for when About is chosen.
		assertEquals(Integer.valueOf(0), shadowOf(activity).getLastShownDialogId());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void otherSchemesAndDownloadsGoToAnotherApp()
	{
		Website320694 activity = screen(null).setup().get();
		WebViewClient client = shadowOf(activity.webView).getWebViewClient();
		// mailto: does not match http, https, file or about, so the client returns true and starts
		// ACTION_VIEW with the whole URL as data.
		assertTrue(client.shouldOverrideUrlLoading(activity.webView, "mailto:someone@example.com"));
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("mailto:someone@example.com", intent.getDataString());

		// https matches, so the WebView keeps it, false is returned and no activity starts.
		assertFalse(client.shouldOverrideUrlLoading(activity.webView, "https://example.com/"));
		assertNull(shadowOf(activity).getNextStartedActivity());

		// Only the URL decides what is started; the other arguments do not change the intent.
		shadowOf(activity.webView).getDownloadListener().onDownloadStart("https://example.com/file.zip", "", "", "application/zip", 1);
		assertEquals("https://example.com/file.zip", shadowOf(activity).getNextStartedActivity().getDataString());

		// with no app to take it the screen stays
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		// tel:123 is still reported as handled, even though no app opened it.
		assertTrue(client.shouldOverrideUrlLoading(activity.webView, "tel:123"));
		assertFalse(activity.isFinishing());
	}

	@Test
	public void geolocationPromptIsAnsweredWithTheSetting()
	{
		Website320694 activity = screen(null).setup().get();
		final List<Boolean> answers = new ArrayList<Boolean>();
		GeolocationPermissions.Callback callback = new GeolocationPermissions.Callback() {
			public void invoke(String origin, boolean allow, boolean retain)
			{
				answers.add(allow);
			}
		};
		// The first prompt is answered while geolocationEnabled is still false; then the flag is
		// set and the same origin asks again.
		shadowOf(activity.webView).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://example.com", callback);
		activity.geolocationEnabled = true;
		shadowOf(activity.webView).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://example.com", callback);
		// Denied, then allowed, in that order, which shows the flag is read at every prompt.
		assertEquals(List.of(false, true), answers);
	}

	@Test
	public void lifecycleIsReported()
	{
		ActivityController<Website320694> controller = screen(null).setup();
		// Called directly rather than through a key event, so only the back pressed line is added,
		// between resumed and paused.
		controller.get().onBackPressed();
		// Every lifecycle step must log exactly once; an extra or missing line breaks the list
		// comparison.
		controller.pause().stop().destroy();
		List<String> reports = new ArrayList<String>();
		// ShadowLog keeps the Log calls made during the test, so only this tag's messages are
		// compared, in call order.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(ActivityTracker.TAG))
			reports.add(item.msg);
		assertEquals(List.of("Website320694 created", "Website320694 started", "Website320694 resumed",
			"Website320694 back pressed", "Website320694 paused", "Website320694 stopped", "Website320694 destroyed"), reports);
	}
}
