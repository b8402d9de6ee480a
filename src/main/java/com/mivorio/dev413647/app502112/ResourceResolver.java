/*
 * Looks up a drawable resource id by its name at run time through Resources.getIdentifier,
 * searching the context's own package.
 */
package com.mivorio.dev413647.app502112;

import android.content.Context;

public class ResourceResolver {

	// returns the id of the drawable with this name in the app's package, 0 if there is none
	public int resolve(Context context, String name)
	{
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}
}
