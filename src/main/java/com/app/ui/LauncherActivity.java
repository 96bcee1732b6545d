package com.app.ui;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.b.a.ads.ActivityClassResolver;
import com.b.a.ads.LaunchActivity;

public class LauncherActivity extends LaunchActivity {

	@Override
	protected Class checkReadyToShow() {
		// The key must match the one TutorialActivity.saveAndFinish writes. A missing key reads as
		// false, so the tutorial is shown.
		SharedPreferences preferences = ((MainApplication) getApplication())
				.getStatPrefs(this);

		if (!preferences.getBoolean("tutorialFinished", false)) {
			return ActivityClassResolver.resolveActivity(TutorialActivity.class);
		} else {
			return ActivityClassResolver.resolveActivity(ReconnectActivity.class);
		}
	}

	@Override
	protected void initUrls() {
		// The base initialisation runs before createUrls.
		super.initUrls();
		((MainApplication) getApplication()).createUrls();
	}

	@Override
	protected String finishSplash() {
		return getString(StringResources.homeicon_app_id);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
