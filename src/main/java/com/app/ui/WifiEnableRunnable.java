/*
 * Turns Wi-Fi on, either at once or 400 ms after reconnectWifi turned it off, then schedules
 * WifiReadyRunnable 400 ms later.
 */
package com.app.ui;

class WifiEnableRunnable implements Runnable {
    final ReconnectActivity activity;

    WifiEnableRunnable(ReconnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.getWifiManager().setWifiEnabled(true);
        activity.runDelayed(400, new WifiReadyRunnable(this));
    }
}
