// Small replacement for GCM registration (the device's GCM service can't be had here): gives the
// app a registration id, stable for its package and senders, through the REGISTRATION broadcast.
package com.google.android.gcm;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.UUID;

public class GCMRegistrar {
    public static final String ACTION_REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
    public static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

    public static void register(Context context, String... senderIds) {
        String key = context.getPackageName() + ":" + TextUtils.join(",", senderIds);
        Intent intent = new Intent(ACTION_REGISTRATION);
        intent.setPackage(context.getPackageName());
        intent.addCategory(context.getPackageName());
        // Unlike GCM, no server is asked; with no sender ids the key is just the package and a
        // colon.
        intent.putExtra("registration_id", UUID.nameUUIDFromBytes(key.getBytes()).toString());
        context.sendBroadcast(intent);
    }
}
