/*
 * Composite LifecycleListener that fans each callback out to a list of listeners, one after
 * another on the calling thread. The list is raw and only cast at dispatch, so element types are
 * checked per call, not on insert. No callback copies the list before iterating, so adding a
 * listener from inside a callback makes ArrayList's iterator throw
 * ConcurrentModificationException.
 */
package com.b.a.ads;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;

import com.b.a.lifecycle.LifecycleListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Forwards each lifecycle callback to every listener in insertion order; a listener added twice is
 * called twice.
 */
public class LifecycleListenerGroup
	implements LifecycleListener {
  private List listeners = new ArrayList();

  public LifecycleListenerGroup() {
  }

  /**
   * Listeners keep the array order.
   */
  public LifecycleListenerGroup(LifecycleListener[] listeners) {
    // A null array throws NullPointerException here; null elements are accepted and fail only when
    // a callback reaches them.
    for (LifecycleListener listener : listeners)
      addListener(listener);
  }

  @Override
  public void onResume(Activity activity) {
    // A listener that throws stops delivery to the listeners after it.
    for (LifecycleListener listener : (List<LifecycleListener>) listeners)
      listener.onResume(activity);
  }

  @Override
  public void onConfigurationChanged(Activity activity, Configuration newConfig) {
    // Each callback walks the list front to back, so a listener added earlier always sees the
    // event first.
    for (LifecycleListener listener : (List<LifecycleListener>) listeners)
      listener.onConfigurationChanged(activity, newConfig);
  }

  @Override
  public void onCreate(Activity activity, Bundle savedInstanceState) {
    for (LifecycleListener listener : (List<LifecycleListener>) listeners)
      listener.onCreate(activity, savedInstanceState);
  }

  public void addListener(LifecycleListener listener) {
    // No null check: a stored null makes the next dispatch throw NullPointerException at its
    // position, after the listeners before it have already run.
    listeners.add(listener);
  }

  /**
   * Appends in the collection's iteration order. An element that is not a LifecycleListener fails
   * with ClassCastException on the first dispatch.
   */
  public void addListeners(Collection listeners) {
    // A null collection throws NullPointerException from addAll, leaving the list unchanged.
    this.listeners.addAll(listeners);
  }

  @Override
  public void onPause(Activity activity) {
    for (LifecycleListener listener : (List<LifecycleListener>) listeners)
      listener.onPause(activity);
  }

  @Override
  public void onSaveInstanceState(Activity activity, Bundle outState) {
    // Every listener gets the same outState instance, so later listeners see what earlier ones put
    // into it.
    for (LifecycleListener listener : (List<LifecycleListener>) listeners)
      listener.onSaveInstanceState(activity, outState);
  }

  @Override
  public void onStop(Activity activity) {
    for (LifecycleListener listener : (List<LifecycleListener>) listeners)
      listener.onStop(activity);
  }

  @Override
  public void onDestroy(Activity activity) {
    // Destruction uses the same forward order as creation, not the reverse.
    for (LifecycleListener listener : (List<LifecycleListener>) listeners)
      listener.onDestroy(activity);
  }

	@Override
	public void onRestart(Activity activity) {
    for (LifecycleListener listener : (List<LifecycleListener>) listeners)
      listener.onRestart(activity);
	}
}
