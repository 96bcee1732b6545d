/*
 * Looks up a string resource by name in the app package; an id of 0 means the resource is missing,
 * so the default is returned.
 */
package com.b.a.ads;

import android.content.Context;

public class ResourceStrings {
  public static String lookupString(Context context, String resourceName, String defaultValue) {
		String result = defaultValue;
		int id = context.getResources().getIdentifier(
			resourceName, "string", context.getPackageName());
		if (id != 0) result = context.getString(id);
		return result;
	}
}
