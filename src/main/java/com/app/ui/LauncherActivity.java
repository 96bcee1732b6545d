/*
 * Splash entry activity that asks the application to show its reconnect notification and chooses
 * the first real screen from a stored flag.
 */
package com.app.ui;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.b.a.ads.ActivityClassResolver;
import com.b.a.ads.LaunchActivity;

public class LauncherActivity extends LaunchActivity {

	@Override
	protected Class getNextActivityClass() {
		// Reads the flag TutorialActivity.saveAndFinish writes; until it is stored as true, which
		// includes a first run with no value, the default false sends the user to the tutorial,
		// and afterwards straight to ReconnectActivity.
		SharedPreferences preferences = ((MainApplication) getApplication())
				.getStatPrefs(this);

		if (!preferences.getBoolean("tutorialFinished", false)) {
			return ActivityClassResolver.resolveActivity(TutorialActivity.class);
		} else {
			return ActivityClassResolver.resolveActivity(ReconnectActivity.class);
		}
	}

	@Override
	protected void onBeforeSplash() {
		// The base initialisation runs before the notification is posted.
		super.onBeforeSplash();
		((MainApplication) getApplication()).showReconnectNotification();
	}

	@Override
	protected String getHandOffPackage() {
		return getString(StringResources.homeicon_app_id);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
