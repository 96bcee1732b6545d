package com.b.a.ads;

import com.toolkit.framework.flip.FlipView;

/**
 * Used as the task's dismiss action; dismisses the Middleflip view.
 */
class MiddleflipShowRunnable
	implements Runnable {
  private final FlipView middleflip;
  final RatingPrompt owner;

  MiddleflipShowRunnable(RatingPrompt owner, FlipView middleflip) {
    this.owner = owner;
    this.middleflip = middleflip;
  }

  @Override
  public void run() {
    middleflip.dismiss();
  }
}
