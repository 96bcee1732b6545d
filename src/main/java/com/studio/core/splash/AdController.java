package com.studio.core.splash;

import android.app.Activity;

/**
 * Pluggable ad source that takes precedence over the secondary ad.
 */
public interface AdController {

	/*
	 * Start the ad loading process, return false if an ad cannot be started.
	 */
	public boolean start(SplashAdCallback callback, Activity activity);

	/*
	 * Show the loaded ad.
	 */
	public boolean show();

	/*
	 * Cancel the current ad
	 */
	public void cancel();
}
