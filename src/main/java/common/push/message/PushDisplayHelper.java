/*
 * Static helpers used while handling one push message. Some present it locally, through an in-app
 * broadcast, a beep or a vibration. Others report it to the mediator, sending the stored mediator
 * token and the message id to a path built from the report kind and the stored app code.
 */
package common.push.message;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.Vibrator;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

import common.push.PushUtils;
import common.token.TokenFetcher;

/**
 * The ways of presenting a push message besides PushNotifier's, and the reports to the mediator.
 * The reports block, so they run on the push services' worker threads.
 */
public class PushDisplayHelper {

    /**
     * Hands the message to the app's own receivers.
     */
    public static void broadcastMessage(Context context, Bundle message) {
        Intent intent = new Intent("common.push.action.BROADCAST_RECEIVE");
        // setPackage limits delivery to receivers inside this app.
        intent.setPackage(context.getPackageName());
        intent.putExtra("pushMessage", message);
        context.sendBroadcast(intent);
    }

    public static void playSound(Context context, Bundle message) {
        // A 200 ms beep on the notification stream at the generator's full volume; a new
        // ToneGenerator is created on each call.
        new ToneGenerator(AudioManager.STREAM_NOTIFICATION, ToneGenerator.MAX_VOLUME)
                .startTone(ToneGenerator.TONE_PROP_BEEP, 200);
    }

    public static void vibrate(Context context, Bundle message) {
        ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(500);
    }

    public static void reportReceived(Context context, Bundle message) {
        // A payload without message_id sends null as the id.
        report(context, "received", message.getString("message_id"));
    }

    public static void reportBlocked(Context context, String messageId) {
        report(context, "block", messageId);
    }

    private static void report(Context context, String kind, String messageId) {
        SharedPreferences preferences = PushUtils.getPreferences(context);
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("token", preferences.getString("mediatorToken", null)));
        params.add(new BasicNameValuePair("message_id", messageId));
        // For kind received and app code abc the path is /port/received/abc; with no stored app
        // code the path ends in the text null.
        TokenFetcher.request("/port/" + kind + "/" + preferences.getString("appCode", null), params);
    }
}
