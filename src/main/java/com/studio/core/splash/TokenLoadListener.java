/*
 * Bridges the mediator token request back to SplashActivity, mapping success and error onto its
 * two proceed methods.
 */
package com.studio.core.splash;

/**
 * Receives the asynchronous token request. An error takes the same path as having no token.
 */
class TokenLoadListener implements
		com.studio.services.mediator.MediatorCallback<com.studio.services.mediator.MediatorToken> {
	final SplashActivity activity;

	TokenLoadListener(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(Throwable error) {
		this.activity.onProceedFailure();
	}

	@Override
	public void onSuccess(com.studio.services.mediator.MediatorToken token) {
		// The token is not read here; MediatorClient has already stored it before calling
		// onSuccess.
		this.activity.onProceedSuccess();
	}
}
