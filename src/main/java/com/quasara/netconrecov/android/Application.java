/*
 * Application subclass whose setup hook hands the resolver to ActivityRegistrar; onCreate adds
 * nothing beyond the superclass.
 */
package com.quasara.netconrecov.android;

import com.app.ui.MainApplication;
import com.b.a.ads.ComponentResolver;

public class Application extends MainApplication {

	@Override
	protected void onSetup(ComponentResolver resolver) {
		ActivityRegistrar.registerActivities(resolver);
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}
}
