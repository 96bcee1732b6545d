/*
 * Holds a deferred action with the time it was set, plus an optional dismiss action. A task is
 * valid for one hour after its action is set. A task from create() has no action and a createdAt
 * of 0, so it counts as expired but stays unusable until setAction stamps the current time.
 * createWithAction stamps the time at once.
 */
package com.b.a.ads;

import android.text.format.DateUtils;

class ExpiringTask {
  private long createdAt;
  private Runnable action;
  private Runnable dismissAction;

  private ExpiringTask() {
  }

  public static ExpiringTask create() {
    return new ExpiringTask();
  }

  public static ExpiringTask createWithAction(Runnable action) {
    ExpiringTask task = new ExpiringTask();
    task.createdAt = System.currentTimeMillis();
    task.action = action;
    return task;
  }

  // A task is valid for one hour after its action was set
  public boolean isExpiredAt(long at) {
    // Created at 1000, it is expired from 3600001 on.
    return at > createdAt + DateUtils.HOUR_IN_MILLIS;
  }

  public void setDismissAction(Runnable dismissAction) {
    this.dismissAction = dismissAction;
  }

  public boolean hasAction() {
    return action != null;
  }

  public void setAction(Runnable action) {
    this.createdAt = System.currentTimeMillis();
    this.action = action;
  }

  public boolean isExpired() {
    return isExpiredAt(System.currentTimeMillis());
  }

  public boolean isUsable() {
    return hasAction() && !isExpired();
  }

  /**
   * Precondition: an action is set. Callers check isUsable first.
   */
  public void runAction() {
    this.action.run();
  }

  /**
   * Returns whether a dismiss action existed and ran.
   */
  public boolean runDismissAction() {
    boolean result = false;
    if (dismissAction != null) {
      dismissAction.run();
      result = true;
    }
    return result;
  }
}
