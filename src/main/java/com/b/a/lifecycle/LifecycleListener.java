/*
 * The activity callbacks that LifecycleDispatcher forwards to its listener. onStart is not among
 * them; the dispatcher routes it separately.
 */
package com.b.a.lifecycle;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;

public interface LifecycleListener {
	void onResume(Activity activity);

	void onConfigurationChanged(Activity activity, Configuration newConfig);

	void onCreate(Activity act, Bundle bundle);

	void onPause(Activity act);

	void onSaveInstanceState(Activity activity, Bundle outState);

	void onStop(Activity activity);

	void onDestroy(Activity activity);

	void onRestart(Activity activity);
}
