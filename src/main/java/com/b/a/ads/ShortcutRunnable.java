/*
 * Sends the given shortcut intent as a broadcast from the launch activity; LaunchActivity runs it
 * through RunOnce.
 */
package com.b.a.ads;

import android.content.Intent;

class ShortcutRunnable
	implements Runnable {
  private final Intent intent;
  final LaunchActivity owner;
  private final LaunchActivity activity;

  ShortcutRunnable(LaunchActivity owner, LaunchActivity activity, Intent shortcutIntent) {
    this.owner = owner;
    this.activity = activity;
    this.intent = shortcutIntent;
  }

  @Override
  public void run() {
    activity.sendBroadcast(intent);
  }
}
