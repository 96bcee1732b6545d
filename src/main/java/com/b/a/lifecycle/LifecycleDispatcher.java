/*
 * Keeps one process-wide dispatcher that forwards each activity lifecycle call to a single
 * listener. onStart is the exception: it goes to a separate extended listener. The static block
 * installs a NoOpLifecycleListener, which is also an ExtendedLifecycleListener, so the extended
 * slot is filled from the start. A later setListener therefore leaves onStart with the no-op, and
 * only setExtraListener can change where onStart goes.
 */
package com.b.a.lifecycle;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;

public class LifecycleDispatcher {

	private static LifecycleDispatcher instance = new LifecycleDispatcher();
	private LifecycleListener listener;

	private ExtendedLifecycleListener extraListener;

	/**
	 * Receives onStart only while extraListener is null.
	 */
	private ExtendedLifecycleListener defaultListener = new NoOpLifecycleListener();

	static {
		instance.setListener(new NoOpLifecycleListener());
	}

	public static LifecycleDispatcher getInstance() {
		return instance;
	}

	public void onResume(Activity activity) {
		listener.onResume(activity);
	}

	public void onConfigurationChanged(Activity activity, Configuration newConfig) {
		this.listener.onConfigurationChanged(activity, newConfig);
	}

	public void onCreate(Activity act, Bundle bundle) {
		this.listener.onCreate(act, bundle);
	}

	/**
	 * The listener also becomes the extended listener only if none is set yet and it implements
	 * ExtendedLifecycleListener.
	 */
	public void setListener(LifecycleListener listener) {
		this.listener = listener;
		if (extraListener == null) {
			if (listener instanceof ExtendedLifecycleListener) {
				this.setExtraListener((ExtendedLifecycleListener) listener);
			}
		}
	}

	public void setExtraListener(ExtendedLifecycleListener listener) {
		extraListener = listener;
	}

	public void onPause(Activity act) {
		listener.onPause(act);
	}

	public void onSaveInstanceState(Activity activity, Bundle outState) {
		listener.onSaveInstanceState(activity, outState);
	}

	public void onStop(Activity activity) {
		listener.onStop(activity);
	}

	/**
	 * Goes to the extra listener, or to the default one while none is set.
	 */
	public void onStart(Activity activity) {
		(extraListener != null ? extraListener : defaultListener).onStart(activity);
	}

	public void onDestroy(Activity activity) {
		listener.onDestroy(activity);
	}

	public void onRestart(Activity activity) {
		listener.onRestart(activity);
	}
}
