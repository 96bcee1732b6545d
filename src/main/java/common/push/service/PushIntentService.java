/*
 * Handles GCM callbacks for the push library. onMessage reads display_type and either presents the
 * message directly according to its bits, or offers it to the app as a package-scoped broadcast
 * with a fallback chosen by a preference. Registration callbacks are forwarded: a new registration
 * id goes to PushResponseIntentService for the mediator step, while errors and unregistration
 * become package-scoped broadcasts. getSenderIds depends on the senderId that
 * PushResponseIntentService stored during registration.
 */
package common.push.service;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;

import common.push.PushUtils;
import common.push.message.PushDisplayHelper;
import common.push.message.PushNotifier;

import java.util.List;

/**
 * Receive the messages from the mediator.
 * <p>
 * When receive a push message, device will show it to the user.
 * </p>
 */
public class PushIntentService extends GCMBaseIntentService {

    private static final String TAG = PushIntentService.class.getSimpleName();

    private void dispatchMessage(Context context, Bundle extras) {
        // Bit 1 shows a notification, bit 2 a dialog and bit 4 a broadcast. For example, 7 does
        // all three and 8 does none of them. Sound, vibration and the received report follow
        // whatever the bits are.
        int displayType = PushNotifier.getDisplayType(extras);

        // Each bit of the display type selects one way of presenting the message.
        if ((displayType & 1) > 0) {
            PushNotifier.showNotification(context, extras);
        }

        if ((displayType & 2) > 0) {
            PushNotifier.startDialog(context, extras);
        }

        if ((displayType & 4) > 0) {
            PushDisplayHelper.broadcastMessage(context, extras);
        }
        
        if ("true".equals(extras.getString("play_sound"))) {
            PushDisplayHelper.playSound(context, extras);
        }
        
        if ("true".equals(extras.getString("vibrate"))) {
            PushDisplayHelper.vibrate(context, extras);
        }
        
        // Every dispatched message is reported as received, even when no bit selected a display.
        PushDisplayHelper.reportReceived(context, extras);
    }
    
    private void deliverMessage(Context context, Bundle extras) {
        Intent broadcastIntent = new Intent("common.push.action.BROADCAST_RECEIVE");
        broadcastIntent.setPackage(context.getPackageName());
        broadcastIntent.putExtra("pushMessage", extras);
        // The broadcast is sent only when a receiver in this package resolves; otherwise the
        // message is shown according to the app-wide push style.
        if (hasReceivers(context, broadcastIntent)) {
            context.sendBroadcast(broadcastIntent);
        } else {
            // Style 1 adds a dialog and style 2 launches the app, each after the notification; any
            // other value shows the notification alone.
            int pushStyle = PushUtils.getPushStyle(context);

            try {
                PushNotifier.showNotification(context, extras);
                if (pushStyle == 1) {
                    PushNotifier.startDialog(context, extras);
                } else if (pushStyle == 2) {
                    PushNotifier.startApp(context, extras);
                }
            } catch (RuntimeException e) {
                Log.w(TAG, e);
            }
        }
    };
    
    private boolean hasReceivers(Context context, Intent broadcastIntent) {
        PackageManager pm = context.getPackageManager();
        // MATCH_DEFAULT_ONLY, together with the package set on the intent, limits the query to
        // this app's receivers for the action.
        List<ResolveInfo> resolveInfo = pm.queryBroadcastReceivers(broadcastIntent, android.content.pm.PackageManager.MATCH_DEFAULT_ONLY);
        return resolveInfo != null && resolveInfo.size() > 0;
    }


    @Override
    protected void onMessage(Context context, Intent intent) {
        int displayType = PushNotifier.getDisplayType(intent.getExtras());
        // -1 means display_type was present but was not a number, and such messages are dropped.
        if (displayType == -1) {
            return;
        }

        // Values 1 to 15 take the bit-driven path. Everything else goes to deliverMessage: 0 (no
        // display_type), 16 and above, and negative values other than -1.
        if (displayType > 0 && displayType < 16) {
            dispatchMessage(context, intent.getExtras());
        } else {
            deliverMessage(context, intent.getExtras());
        }
    }

    @Override
    protected String[] getSenderIds(Context context) {
        SharedPreferences preferences = PushUtils.getPreferences(context);
        String senderId = preferences.getString("senderId", null);
        
        // With no stored senderId there is nothing to register with, so the call throws instead of
        // returning an empty array.
        if (senderId == null) {
            // senderId is not available.
            throw new IllegalStateException("senderId is not set in the SharedPreferences");
        }
        
        return new String[] { senderId };
    }

    @Override
    protected void onError(Context context, String errorId) {
        Intent broadcastIntent = new Intent(
                "common.push.action.BROADCAST_REGISTER_ERROR");
        broadcastIntent.setPackage(context.getPackageName());
        broadcastIntent.putExtra("errorId", errorId);

        context.sendBroadcast(broadcastIntent);
    }

    @Override
    protected void onRegistered(Context context, String registrationId) {
        Intent responseIntent = new Intent(context,
                PushResponseIntentService.class);
        responseIntent.setAction(PushResponseIntentService.ACTION_REGISTER2);
        responseIntent.putExtra("registrationId",
                registrationId);

        // PushResponseIntentService's handleRegisterResult compares the new id with the stored one
        // and sends it to the mediator.
        context.startService(responseIntent);
    }

    @Override
    protected void onUnregistered(Context context, String registrationId) {
        Intent broadcastIntent = new Intent(
                "common.push.action.BROADCAST_UNREGISTERED");
        broadcastIntent.setPackage(context.getPackageName());
        broadcastIntent.putExtra("registrationId",
                registrationId);

        context.sendBroadcast(broadcastIntent);
    }

}
