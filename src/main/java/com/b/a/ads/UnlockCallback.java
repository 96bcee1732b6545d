package com.b.a.ads;

import com.toolkit.framework.unlock.UnlockListener;

/**
 * Clears the pending unlock task on any result; only success sets the flag that skips later
 * unlocks.
 */
class UnlockCallback
	implements UnlockListener {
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
