/*
 * Receives GCM broadcasts and hands them to PushIntentService, whose class name it supplies in
 * place of the library's default service.
 */
package common.push.receiver;

import android.content.Context;

import com.google.android.gcm.GCMBroadcastReceiver;

import common.push.service.PushIntentService;

public class PushBroadcastReceiver extends GCMBroadcastReceiver {

    @Override
    protected String getGCMIntentServiceClassName(Context context) {
        return PushIntentService.class.getCanonicalName();
    }

}
