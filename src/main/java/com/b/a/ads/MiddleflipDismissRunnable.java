/*
 * Runnable that holds one FlipView and dismisses it when run, so the dismissal can be stored and
 * triggered later; the owning prompt is kept alongside.
 */
package com.b.a.ads;

import com.toolkit.framework.flip.FlipView;

/**
 * Used as the task's dismiss action; dismisses the Middleflip view.
 */
class MiddleflipDismissRunnable
	implements Runnable {
  private final FlipView middleflip;
  final RatingPrompt owner;

  MiddleflipDismissRunnable(RatingPrompt owner, FlipView middleflip) {
    this.owner = owner;
    this.middleflip = middleflip;
  }

  @Override
  public void run() {
    middleflip.dismiss();
  }
}
