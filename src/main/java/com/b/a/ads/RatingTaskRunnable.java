/*
 * Shows the prepared rating dialog unless the user has disabled rating since the task was created.
 */
package com.b.a.ads;

import android.app.AlertDialog;

class RatingTaskRunnable
	implements Runnable {
  private final AlertDialog dialog;
  final RatingPrompt owner;

  RatingTaskRunnable(RatingPrompt owner, AlertDialog dialogConfig) {
    this.owner = owner;
    this.dialog = dialogConfig;
  }

  @Override
  public void run() {
    if (!owner.isDisabled()) dialog.show();
  }
}
