/*
 * Second step of the mobile reconnect: turns mobile data back on, then schedules the button
 * re-enable 400 ms later.
 */
package com.app.ui;

class MobileDataRunnable implements Runnable {
    final ReconnectActivity activity;

    MobileDataRunnable(ReconnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.switchMobileData(true);
        activity.runDelayed(400, new MobileReadyRunnable(this));
    }
}
