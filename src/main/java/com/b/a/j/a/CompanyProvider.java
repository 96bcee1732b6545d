/*
 * Static lookup of the access log company name from an app string resource, done through
 * ResourceStrings.
 */
package com.b.a.j.a;

import android.content.Context;

import com.b.a.ads.ResourceStrings;

/**
 * The company domain that names the access log host, from the app's "acclog_company" string.
 */
public class CompanyProvider {
	/**
	 * Null when the app has no such string.
	 */
	public static String getCompany(Context context) {
		return ResourceStrings.lookupString(context, "acclog_company", null);
	}
}
