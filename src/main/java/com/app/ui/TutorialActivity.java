/*
 * Tutorial screen that shows the tutorial page in a WebView and, when its finish button is tapped,
 * records that the tutorial is done and moves on to ReconnectActivity.
 */
package com.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;

import com.app.ui.base.WebViewActivity;
import com.b.a.ads.ActivityClassResolver;

public class TutorialActivity extends WebViewActivity {
	/**
	 * Commits the flag synchronously before leaving, so the write is done before the next screen
	 * starts and LauncherActivity reads true on a later launch; it then starts ReconnectActivity
	 * before finishing this one.
	 */
	final void saveAndFinish() {
		((MainApplication) getApplication())
				.getStatPrefs(this)
				.edit()
				.putBoolean("tutorialFinished", true)
				.commit();

		this.openMainActivity();
		this.finish();
	}

	private void openMainActivity() {
		startActivity(new Intent(this,
				ActivityClassResolver.resolveActivity(ReconnectActivity.class)));
	}

	@Override
	protected WebView createWebView() {
		// Runs inside WebViewActivity.onCreate, after requestWindowFeature, so the progress
		// request comes before content is set.
		setContentView(LayoutResources.tutorial);
		return (WebView) findViewById(IdResources.webview);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Button finish = (Button) findViewById(IdResources.finish);

		finish.setOnClickListener(new TutorialClickListener(this));
		getWebView()
				.loadUrl(
						((MainApplication) getApplication()).getTutorialUri()
								.toString());
	}
}
