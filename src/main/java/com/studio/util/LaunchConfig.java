/*
 * Reads boolean and string switches from the application's manifest meta-data. Each accessor
 * queries the package manager again, so nothing is cached and every call repeats the lookup.
 */
package com.studio.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Splash settings from the application's manifest meta-data. A flag that is not given is on.
 */
public class LaunchConfig {
	/**
	 * The application's meta-data, or an empty bundle when it has none.
	 */
	public static Bundle getSplashSettings(Context context) {
		Bundle settings = null;
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			// metaData is null when the manifest declares no meta-data entries.
			settings = info.metaData;
		} catch (PackageManager.NameNotFoundException e) {
		}
		// A failed lookup also ends here with an empty bundle, so every flag reads as on and the
		// action as null.
		return settings == null ? new Bundle() : settings;
	}

	public static boolean isAdvertisingEnabled(Context context) {
		// A key stored with a type other than boolean reads as the default, true.
		return getSplashSettings(context).getBoolean("advertising_enabled", true);
	}

	public static boolean isConsentEnabled(Context context) {
		return getSplashSettings(context).getBoolean("consent_enabled", true);
	}

	public static boolean isMediatorCheckEnabled(Context context) {
		return getSplashSettings(context).getBoolean("mediator_check_enabled", true);
	}

	/**
	 * The action of the screen after the splash when no class is named; null when not given.
	 */
	public static String getLaunchAction(Context context) {
		return getSplashSettings(context).getString("launch_action");
	}
}
