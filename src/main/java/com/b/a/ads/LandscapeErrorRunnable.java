/*
 * Runnable that hands one stored landscape error to its view when the queue runs it.
 */
package com.b.a.ads;

import com.toolkit.framework.landscape.LandscapeError;
import com.toolkit.framework.landscape.view.LandscapeView;

/**
 * Queued error handling for a landscape view; the queue stays busy until a listener reports a
 * finish.
 */
class LandscapeErrorRunnable
	implements Runnable  {
  /**
   * Both fields are final and set once in the constructor, so run always acts on the view and
   * error pair it was built with.
   */
  private final LandscapeView landscapeView;
  private final LandscapeError error;
  final PromptListener owner;

  LandscapeErrorRunnable(PromptListener owner, LandscapeView landscapeView, LandscapeError error) {
    this.owner = owner;
    this.landscapeView = landscapeView;
    this.error = error;
  }

  @Override
  public void run() {
    landscapeView.handleError(error);
  }
}
