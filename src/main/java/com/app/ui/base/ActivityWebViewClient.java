/*
 * WebViewClient holding its activity; WebViewActivity installs it for Twitter and Facebook pages.
 */
package com.app.ui.base;

import android.app.Activity;
import android.webkit.WebViewClient;

public class ActivityWebViewClient extends WebViewClient {
	private Activity activity;

	public ActivityWebViewClient(Activity activity) {
		this.activity = activity;
	}
}
