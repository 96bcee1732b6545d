/*
 * Posted after a controller starts; if no ad has loaded by then, it cancels the controller and
 * releases the backflip task.
 */
package com.studio.core.splash;

class ControllerTimeoutTask implements Runnable {
	final SplashActivity activity;

	private final AdController controller;

	ControllerTimeoutTask(SplashActivity activity, AdController controller) {
		this.activity = activity;
		this.controller = controller;
	}

	@Override
	public void run() {
		if (!this.activity.adLoaded) {
			this.controller.cancel();
			this.activity.removePendingTask("task.backflip");
		}
	}
}
