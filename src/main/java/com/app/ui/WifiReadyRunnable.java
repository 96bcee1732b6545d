/*
 * Last step of the Wi-Fi reconnect: re-enables the reconnect button that reconnectByNetworkType
 * disabled at the start.
 */
package com.app.ui;

class WifiReadyRunnable implements Runnable {
    final WifiEnableRunnable parent;

    WifiReadyRunnable(WifiEnableRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.enableReconnectButton();
    }
}
