/*
 * Relays interstitial events to the splash: closing drops the stored ad and finishes the splash,
 * loading stores the ad and marks it ready, and failure releases the backflip task so navigation
 * can go ahead.
 */
package com.studio.core.splash;

import com.studio.core.ads.AdError;

class AdEventListener extends com.studio.core.ads.AdListener {
	final SplashActivity activity;

	AdEventListener(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdClosed(com.studio.core.ads.InterstitialAd ad) {
		this.activity.currentAd = null;
		this.activity.finishSplash();
	}

	@Override
	public void onAdLoaded(com.studio.core.ads.InterstitialAd ad) {
		this.activity.adLoaded = true;
		this.activity.setCurrentAd(ad);
	}

	@Override
	public void onAdFailed(com.studio.core.ads.InterstitialAd ad, AdError error) {
		this.activity.removePendingTask("task.backflip");
	}
}
