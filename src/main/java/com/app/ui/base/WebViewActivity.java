/*
 * Abstract activity that hosts one WebView: subclasses build and lay it out through createWebView,
 * then this class installs clients and settings, handles back presses through the page history,
 * and starts and stops cookie syncing with the activity's resume and pause.
 */
package com.app.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sdk.core.web.client.ActivityChromeClient;
import com.sdk.core.web.client.WebClientFactory;

public abstract class WebViewActivity extends LifecycleActivity {
	private WebView webView;
	private String url = "";

	/**
	 * Needs url set first, which onCreate does from the intent data; a URL whose text contains
	 * twitter or facebook gets createWebViewClient, a hook subclasses can override, and any other
	 * URL gets the client from WebClientFactory.
	 */
	private void configureWebView(WebView webView) {
		// Twitter and Facebook pages get this activity's own client
		if (url.matches(".*twitter.*") || url.matches(".*facebook.*")) {
			webView.setWebViewClient(this.createWebViewClient());
		} else {
			webView.setWebViewClient(WebClientFactory.create(this));
		}

		webView.setWebChromeClient(new ActivityChromeClient(this));

		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setPluginState(WebSettings.PluginState.ON);
		settings.setBuiltInZoomControls(true);
	}

	protected abstract WebView createWebView();

	protected WebView getWebView() {
		return webView;
	}

	protected WebViewClient createWebViewClient() {
		return new ActivityWebViewClient(this);
	}

	@Override
	public void onBackPressed() {
		if (this.getWebView().canGoBack()) {
			this.getWebView().goBack();
		} else {
			this.finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is set, and subclasses set content
		// inside createWebView, so this call has to come first.
		requestWindowFeature(Window.FEATURE_PROGRESS);
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		if (intent.getData() != null) {
			url = intent.getData().toString();
		}

		webView = this.createWebView();
		configureWebView(webView);
		// onResume and onPause use the shared instance, which exists only once created.
		CookieSyncManager.createInstance(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		CookieSyncManager.getInstance().stopSync();
	}

	@Override
	protected void onResume() {
		super.onResume();
		CookieSyncManager.getInstance().startSync();
	}
}
