package com.b.a.j.a;

import android.content.Context;

/**
 * The company domain that names the access log host, from the app's "acclog_company" string.
 */
public class CompanyProvider {
	/**
	 * Null when the app has no such string.
	 */
	public static String getCompany(Context context) {
		int id = context.getResources().getIdentifier("acclog_company", "string", context.getPackageName());
		return id == 0 ? null : context.getString(id);
	}
}
