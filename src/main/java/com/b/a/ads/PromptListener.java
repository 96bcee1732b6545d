/*
 * Feeds landscape view events into the controller's queue. Finishing or a requested URI frees the
 * queue slot, and an error queues a LandscapeErrorRunnable.
 */
package com.b.a.ads;

import android.net.Uri;

import com.toolkit.framework.landscape.LandscapeError;
import com.toolkit.framework.landscape.view.HaltReason;
import com.toolkit.framework.landscape.view.LandscapeListener;
import com.toolkit.framework.landscape.view.LandscapeView;

class PromptListener
	implements LandscapeListener {
  final PromptController owner;

  PromptListener(PromptController owner) {
    this.owner = owner;
  }

  @Override
  public void onFinished(LandscapeView landscapeView) {
    this.owner.queue.onTaskFinished();
  }

  @Override
  public boolean onError(LandscapeView landscapeView, LandscapeError error) {
    this.owner.queue.enqueue(new LandscapeErrorRunnable(this, landscapeView, error));
    return false;
  }

  @Override
  public boolean onUriRequested(LandscapeView landscapeView, Uri uri, HaltReason haltReason) {
    this.owner.queue.onTaskFinished();
    // True is returned for every requested URI, after the queue has moved on.
    return true;
  }
}
