/*
 * Listener with one method for each ad outcome: loaded, failed, timed out.
 */
package com.studio.core.splash;

/**
 * Events of an AdController's ad.
 */
public interface SplashAdCallback {
	void onAdLoaded();

	void onAdFailed();

	void onAdTimeout();
}
