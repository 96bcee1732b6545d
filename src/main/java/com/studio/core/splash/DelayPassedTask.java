/*
 * Fires once the minimum splash delay ends, letting navigation start if no task is pending.
 */
package com.studio.core.splash;

class DelayPassedTask implements Runnable {
	final SplashActivity activity;

	DelayPassedTask(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		this.activity.markDelayPassed();
	}
}
