/*
 * Forwards each supplicant-state broadcast to the activity's logSupplicantState. getWifiManager
 * registers this receiver on first use, and onDestroy unregisters it.
 */
package com.app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class WifiStateReceiver extends BroadcastReceiver {
    final ReconnectActivity activity;

    WifiStateReceiver(ReconnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.logSupplicantState(intent);
    }
}
