/*
 * Connects a loading Middleflip view to its RatingPrompt task. On load it gives the task a show
 * action. On failure it clears the prompt's pending task if that task is still this one, so
 * maybeShow can prepare another. On dismiss or click it releases the activity provider.
 */
package com.b.a.ads;

import android.util.Log;

import com.toolkit.framework.flip.FlipError;
import com.toolkit.framework.flip.FlipListener;
import com.toolkit.framework.flip.FlipView;

class MiddleflipListener
	implements FlipListener {
  private final ExpiringTask task;
  final RatingPrompt owner;

  MiddleflipListener(RatingPrompt owner, ExpiringTask task) {
    this.owner = owner;
    this.task = task;
  }

  @Override
  public void onDismissed(FlipView middleflip) {
    this.owner.activityProvider.release();
  }

  @Override
  public void onFailed(FlipView middleflip, FlipError error) {
    if (this.owner.pendingTask == this.task) {
      this.owner.pendingTask = null;
    }
    Log.d("Middleflip", "unable to retrieve: " + error.getMessage());
  }

  @Override
  public void onLoaded(FlipView middleflip) {
    this.task.setAction(new MiddleflipRunnable(this, middleflip));
  }

  @Override
  public void onClicked(FlipView middleflip) {
    this.owner.activityProvider.release();
  }

  @Override
  public void onShown(FlipView middleflip) {
  }
}
