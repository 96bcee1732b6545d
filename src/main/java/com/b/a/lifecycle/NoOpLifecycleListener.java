/*
 * Implements every callback of both listener interfaces as empty. It serves as the dispatcher's
 * initial listener and its onStart default, and as a base class, such as for BeadActivityAds, that
 * overrides only the callbacks it needs.
 */
package com.b.a.lifecycle;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;

public class NoOpLifecycleListener implements LifecycleListener , ExtendedLifecycleListener{

	@Override
	public void onResume(Activity activity) {
	}

	@Override
	public void onConfigurationChanged(Activity activity,
			Configuration newConfig) {
	}

	@Override
	public void onCreate(Activity act, Bundle bundle) {
	}

	@Override
	public void onPause(Activity act) {
	}

	@Override
	public void onSaveInstanceState(Activity activity, Bundle outState) {
	}

	@Override
	public void onStop(Activity activity) {
	}

	@Override
	public void onStart(Activity activity) {
	}

	@Override
	public void onDestroy(Activity activity) {
	}

	@Override
	public void onRestart(Activity activity) {
	}
}
