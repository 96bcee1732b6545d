/*
 * Action that shows an already loaded Middleflip view through the flip registry;
 * MiddleflipListener sets it on the task once loading finishes.
 */
package com.b.a.ads;

import com.toolkit.framework.flip.FlipView;
import com.toolkit.framework.flip.core.FlipRegistry;
import com.toolkit.framework.flip.core.FlipType;

class MiddleflipRunnable
	implements Runnable {
  private final FlipView middleflip;
  final MiddleflipListener owner;

  MiddleflipRunnable(MiddleflipListener owner, FlipView middleflip) {
    this.owner = owner;
    this.middleflip = middleflip;
  }

  @Override
  public void run() {
    FlipRegistry.show(FlipType.Middleflip, middleflip);
  }
}
