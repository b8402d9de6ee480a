/*
 * Static helpers a screen calls to set up its action bar: whether home acts as up, which icon it
 * shows, a background colour chosen from a resource array by a configured index, and the About
 * menu item. applyStyle only forwards to refreshStyle and does not use its activity argument.
 */
package com.mivorio.dev413647.app502112;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;

public class ActionBarUtils {

	// the configured style: an index into R.array.action_bar_colors
	public static int getActionBarStyle(Context context)
	{
		return context.getResources().getInteger(R.integer.action_bar_style);
	}

	public static void setupActionBar(ActionBar actionBar, boolean homeAsUp, int icon)
	{
		actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
		actionBar.setIcon(icon);
	}

	public static void applyStyle(Activity activity, ActionBar actionBar, int style)
	{
		refreshStyle(actionBar, style);
	}

	// sets the bar's background to the style's colour; onStart calls it again
	public static void refreshStyle(ActionBar actionBar, int style)
	{
		int[] colors = actionBar.getThemedContext().getResources().getIntArray(R.array.action_bar_colors);
		// colors[style] throws ArrayIndexOutOfBoundsException unless style is below the array
		// length; a style of 2 needs at least three colours.
		actionBar.setBackgroundDrawable(new ColorDrawable(colors[style]));
	}

	// About opens dialog 0; any other item is left to the caller
	public static boolean handleOptionsItem(Activity activity, MenuItem item)
	{
		if (item.getItemId() == R.id.about)
		{
			activity.showDialog(0);
			return true;
		}
		return false;
	}
}
