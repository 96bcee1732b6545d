/*
 * Last step of the mobile reconnect chain: re-enables the reconnect button through its parent's
 * activity.
 */
package com.app.ui;

class MobileReadyRunnable implements Runnable {
    final MobileDataRunnable parent;

    MobileReadyRunnable(MobileDataRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.enableReconnectButton();
    }
}
