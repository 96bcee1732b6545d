/*
 * Runnable that forwards one timer event to SplashActivity; whoever posts it does the scheduling.
 */
package com.studio.core.splash;

/**
 * Opens the ad-show gate after getSecondaryTimeoutMs.
 */
class SecondaryTimeoutTask implements Runnable {
	final SplashActivity activity;

	SecondaryTimeoutTask(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		this.activity.markSecondaryTimeoutPassed();
	}
}
