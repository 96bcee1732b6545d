/*
 * Runnable that calls LaunchActivity.startLaunch, so the launch can be stored or posted instead of
 * run inline.
 */
package com.b.a.ads;

/**
 * Deferred launch that onStart runs once after a hand-off to another app.
 */
class StartLaunchRunnable
	implements Runnable {
  final LaunchActivity owner;

  StartLaunchRunnable(LaunchActivity owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    this.owner.startLaunch();
  }
}
