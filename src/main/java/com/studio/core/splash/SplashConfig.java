/*
 * Mutable bag of splash settings whose flags all default to true; the copy constructor duplicates
 * every field through copyFrom, so subclasses can start from a base config and override parts.
 */
package com.studio.core.splash;

public class SplashConfig {
	public SplashConfig() {
	}

	public SplashConfig(SplashConfig source) {
		copyFrom(source);
	}

	/**
	 * Any new field must be added here too, or copies fall back to its default; a null source
	 * throws NullPointerException.
	 */
	public void copyFrom(SplashConfig source) {
		targetClassName = source.targetClassName;
		backgroundImage = source.backgroundImage;
		closeImage = source.closeImage;
		requireConsent = source.requireConsent;
		useAdController = source.useAdController;
		useDefaultAd = source.useDefaultAd;
		legacyAdEnabled = source.legacyAdEnabled;
		useConsent = source.useConsent;
		isEnabled = source.isEnabled;

		secondaryAdKey = source.secondaryAdKey;
		primaryAdKey = source.primaryAdKey;
		legacyKey = source.legacyKey;
	}

	public String targetClassName;
	public int backgroundImage;
	public int closeImage;
	public boolean requireConsent = true;
	public boolean useAdController = true;
	public boolean useDefaultAd = true;
	@Deprecated
	public boolean legacyAdEnabled = true;
	public boolean useConsent = true;
	public boolean isEnabled = true;

	public String secondaryAdKey;
	public String primaryAdKey;

	@Deprecated
	public String legacyKey;
}
