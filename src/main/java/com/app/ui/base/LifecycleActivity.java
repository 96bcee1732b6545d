/*
 * Base activity that forwards each lifecycle and configuration callback to the shared
 * LifecycleDispatcher instance, passing itself and any Bundle or Configuration it received. Every
 * override calls the superclass first, so dispatcher listeners see the activity after the
 * framework has handled the event. Subclasses that override these methods must still call super,
 * or the dispatcher misses that event.
 */
package com.app.ui.base;

import android.content.res.Configuration;
import android.os.Bundle;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.b.a.lifecycle.LifecycleDispatcher;

public class LifecycleActivity extends SherlockFragmentActivity {
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		LifecycleDispatcher.getInstance()
				.onConfigurationChanged(this, newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LifecycleDispatcher.getInstance().onCreate(this, savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LifecycleDispatcher.getInstance().onDestroy(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		LifecycleDispatcher.getInstance().onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		LifecycleDispatcher.getInstance().onResume(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		LifecycleDispatcher.getInstance().onSaveInstanceState(this, outState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		LifecycleDispatcher.getInstance().onStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		LifecycleDispatcher.getInstance().onStop(this);
	}
}
