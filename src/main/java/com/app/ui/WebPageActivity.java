/*
 * Screen whose own layout supplies the WebView to the base class and whose URL arrives as the
 * intent's data.
 */
package com.app.ui;

import android.os.Bundle;
import android.webkit.WebView;

import com.app.ui.base.WebViewActivity;

/**
 * Page screen that openUri starts: loads the intent's URL, and its Close button finishes it.
 */
public class WebPageActivity extends WebViewActivity {
	@Override
	protected WebView createWebView() {
		setContentView(LayoutResources.webview);
		return (WebView) findViewById(IdResources.webview);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		findViewById(IdResources.finish).setOnClickListener(new FinishClickListener(this));
		// An intent without data leaves the WebView empty rather than loading a null string.
		if (getIntent().getData() != null) {
			getWebView().loadUrl(getIntent().getDataString());
		}
	}
}
