package com.studio.core.splash;

/**
 * Result of looking up a mediator token.
 */
public abstract interface ProceedCallback {

	/*
	 * A mediator token is available
	 */
	public void onProceed();

	/*
	 * No mediator token could be obtained
	 */
	public void onFailure();
}
