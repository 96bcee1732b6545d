/*
 * Ends the unlock pending task on any result, and stores the log flag only on success, so a
 * failure is checked again on the next launch.
 */
package com.b.a.ads;

import com.b.a.accesslog.AccessLogCallback;

class UnlockCallback
	implements AccessLogCallback {
  private final LogFlagStore flagStore;
  final LaunchActivity owner;

  UnlockCallback(LaunchActivity owner, LogFlagStore flagStore) {
    this.owner = owner;
    this.flagStore = flagStore;
  }

  @Override
  public void onResult(boolean ok) {
    owner.removePendingTask("task.unlock");
    if (ok) flagStore.setFlag(true);
  }
}
