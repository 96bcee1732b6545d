/*
 * Splash variant whose settings come from launch configuration rather than defaults. On first
 * access getConfig copies the base config, overrides images and ad flags from the launch extras
 * and mediator state, and keeps the result for the activity's life. Ads are allowed unless the
 * mediator check is on and the client reports ad-free. Without a target class name it navigates by
 * a configured launch action.
 */
package com.studio.core.splash;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class MediatorSplashActivity extends SplashActivity {

	private Bundle launchExtras;
	private SplashConfig cachedConfig;
	private Boolean cachedAdEnabled;

	@Override
	protected Intent createNextIntent() {
		if (getConfig().targetClassName != null)
			return super.createNextIntent();
		else {
			Intent intent = new Intent();
			intent.setAction(com.studio.util.LaunchConfig.getLaunchAction(this));
			return intent;
		}
	}

	@Override
	protected void onNavigated() {
		super.onNavigated();
	}

	protected boolean isAdEnabled() {
		if (cachedAdEnabled == null)
			cachedAdEnabled = com.studio.util.LaunchConfig
					.isAdvertisingEnabled(getApplicationContext());
		return cachedAdEnabled;
	}

	protected boolean isAdAllowed() {
		return !com.studio.util.LaunchConfig.isMediatorCheckEnabled(getApplicationContext())
				|| !new com.studio.services.mediator.MediatorClient(
						getApplicationContext()).isAdFree();
	}

	@Override
	protected SplashConfig getConfig() {
		if (cachedConfig == null) {
			SplashConfig config = new SplashConfig(super.getConfig());

			config.backgroundImage = launchExtras.getInt("bg_img", 0);
			config.closeImage = launchExtras.getInt("ad_close_img", 0);

			config.useConsent = isAdEnabled()
					&& com.studio.util.LaunchConfig.isConsentEnabled(getApplicationContext());

			final boolean adAllowed = isAdAllowed();
			// Example: ads enabled, mediator check on and client ad-free give adAllowed false, so
			// all three ad flags are false while useConsent still follows the consent setting.
			config.useAdController = isAdEnabled() && adAllowed;
			config.useDefaultAd = adAllowed;
			config.legacyAdEnabled = isAdEnabled() && adAllowed;

			cachedConfig = config;
		}

		return cachedConfig;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must run before super.onCreate, which starts the flow and calls getConfig, which reads
		// launchExtras.
		launchExtras = com.studio.util.LaunchConfig.getSplashSettings(getApplicationContext());
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onProceedSuccess() {
		Log.v(logTag, "mediator token retrieved");
		super.onProceedSuccess();
	}

	@Override
	protected void onProceedFailure() {
		Log.w(logTag, "failed to retrieve mediator token");
		super.onProceedFailure();
	}

	@Override
	protected void requestSecondaryAd() {
		Log.v(logTag, "runBackflipAdvertisement");
		super.requestSecondaryAd();
	}
}
