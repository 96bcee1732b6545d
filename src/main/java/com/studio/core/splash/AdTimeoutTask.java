/*
 * Posted when an interstitial load starts; if nothing has loaded by then, it cancels that ad and
 * releases the backflip task.
 */
package com.studio.core.splash;

class AdTimeoutTask implements Runnable {
	final SplashActivity activity;

	private final com.studio.core.ads.InterstitialAd ad;

	AdTimeoutTask(SplashActivity activity, com.studio.core.ads.InterstitialAd ad) {
		this.activity = activity;
		this.ad = ad;
	}

	@Override
	public void run() {
		if (!this.activity.adLoaded) {
			this.ad.cancel();
			this.activity.removePendingTask("task.backflip");
		}
	}
}
