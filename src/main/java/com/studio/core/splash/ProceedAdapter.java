/*
 * Routes the token lookup outcome to the activity's success or failure handler, which decide which
 * ad path runs.
 */
package com.studio.core.splash;

class ProceedAdapter implements ProceedCallback {
	final SplashActivity activity;

	ProceedAdapter(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProceed() {
		this.activity.onProceedSuccess();
	}

	@Override
	public void onFailure() {
		this.activity.onProceedFailure();
	}
}
