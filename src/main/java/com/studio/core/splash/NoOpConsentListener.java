/*
 * Receives consent results and errors and ignores both; the splash never waits on consent, since
 * no pending task is added for it.
 */
package com.studio.core.splash;

class NoOpConsentListener implements com.studio.services.consent.ConsentListener {
	final SplashActivity activity;

	NoOpConsentListener(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(com.studio.services.consent.ConsentType type,
			com.studio.services.consent.ConsentStatus status) {
	}

	@Override
	public void onError(com.studio.services.consent.ConsentType type, String error) {
	}
}
