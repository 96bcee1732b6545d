/*
 * Extra start callback, kept separate from the main lifecycle listener interface.
 */
package com.b.a.lifecycle;

import android.app.Activity;

/**
 * Callbacks that LifecycleDispatcher forwards to its extra listener only.
 */
public interface ExtendedLifecycleListener {
	void onStart(Activity activity);
}
