package com.studio.core.splash;

/**
 * Opens the ad-show gate after getSecondaryTimeoutMs.
 */
class TimeoutPassedTask implements Runnable {
	final SplashActivity activity;

	TimeoutPassedTask(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		this.activity.markTimeoutPassed();
	}
}
