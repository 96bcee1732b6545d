package com.app.ui;

/**
 * Put off by runAfterPrompt until the rating prompt is released or skipped.
 */
class ReconnectRunnable implements Runnable {
    final ReconnectActivity activity;

    ReconnectRunnable(ReconnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.reconnect();
    }
}
