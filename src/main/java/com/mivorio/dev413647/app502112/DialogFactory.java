/*
 * Builds an alert dialog titled with the app name that shows about_text; with a null listener, the
 * OK button only dismisses it.
 */
package com.mivorio.dev413647.app502112;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public class DialogFactory {

	// the About dialog, shown as dialog 0
	public static Dialog createDialog(Activity activity)
	{
		return new AlertDialog.Builder(activity)
			.setTitle(R.string.app_name)
			.setMessage(R.string.about_text)
			.setPositiveButton(android.R.string.ok, null)
			.create();
	}
}
