package com.b.a.ads;

/**
 * Deferred launch that onStart runs once after a hand-off to another app.
 */
class InitRunnable
	implements Runnable {
  final LaunchActivity owner;

  InitRunnable(LaunchActivity owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    this.owner.startLaunch();
  }
}
