/*
 * Relays ad controller events to the splash: load marks the ad ready, failure releases the
 * backflip task, timeout finishes the splash at once.
 */
package com.studio.core.splash;

class AdCallbackAdapter implements SplashAdCallback {
	final SplashActivity activity;

	AdCallbackAdapter(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdLoaded() {
		this.activity.adLoaded = true;
		this.activity.markAdReady();
	}

	@Override
	public void onAdFailed() {
		this.activity.removePendingTask("task.backflip");
	}

	@Override
	public void onAdTimeout() {
		this.activity.finishSplash();
	}
}
