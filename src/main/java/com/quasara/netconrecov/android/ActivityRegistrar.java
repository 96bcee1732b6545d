/*
 * Hands the given resolver four pairs, each a library activity class followed by this package's
 * own subclass of it.
 */
package com.quasara.netconrecov.android;

import com.app.ui.WebPageActivity;
import com.app.ui.LauncherActivity;
import com.app.ui.ReconnectActivity;
import com.b.a.ads.ComponentResolver;

public class ActivityRegistrar {

	public static void registerActivities(ComponentResolver resolver) {
		resolver.registerClasses(ReconnectActivity.class, MainActivity.class);
		resolver.registerClasses(WebPageActivity.class, SimpleWebViewActivity.class);
		resolver.registerClasses(LauncherActivity.class, SplashActivity.class);
		// Both classes share the simple name TutorialActivity, so each is written fully qualified.
		resolver.registerClasses(com.app.ui.TutorialActivity.class, com.quasara.netconrecov.android.TutorialActivity.class);
	}
}
