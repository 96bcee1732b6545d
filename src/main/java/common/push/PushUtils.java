/*
 * Static helpers around one private preferences file that push registration, message display and
 * the mediator client all read. The token fetch blocks its caller. Starting the service and
 * registering with GCM pass the work on to other components and return at once.
 */
package common.push;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.google.android.gcm.GCMRegistrar;

import common.push.service.PushResponseIntentService;
import common.token.TokenFetcher;
import common.token.TokenRequest;
import common.token.TokenResponse;

import java.util.Locale;

public class PushUtils {

    /**
     * Starts registration on PushResponseIntentService's worker thread.
     */
    public static void startRegistrationService(Context context, String appCode, String senderId) {
        Intent intent = new Intent(context, PushResponseIntentService.class);
        // The action and the two extras are all the service receives in its intent.
        intent.setAction("common.push.action.REGISTER");
        intent.putExtra("appCode", appCode);
        intent.putExtra("senderId", senderId);
        context.startService(intent);
    }

    /**
     * appCode, senderId, mediatorToken, registrationId and pushStyle live here.
     */
    public static SharedPreferences getPreferences(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        return context.getSharedPreferences("common.push", Context.MODE_PRIVATE);
    }

    /**
     * Asks the mediator for this device's token; blocks, so call it off the main thread.
     */
    public static TokenResponse fetchMediatorToken(Context context, String appCode) {
        TokenRequest request = new TokenRequest();
        // Locale in toString form, for example en_US.
        request.locale = Locale.getDefault().toString();
        request.appId = appCode;
        request.deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return TokenFetcher.fetchToken(request);
    }

    /**
     * Uses the registration id stored by the last registration; without one, GCM is asked to
     * register the sender and answers PushIntentService.onRegistered later.
     */
    public static PushChannel buildGoogleChannel(Context context, String senderId) {
        PushChannel channel = new PushChannel();
        channel.registrationId = getPreferences(context).getString("registrationId", null);
        if (!channel.isGoogleService()) {
            // Registration is asynchronous: the channel returned from this call still has no id,
            // so isGoogleService stays false for it.
            GCMRegistrar.register(context, senderId);
        }
        return channel;
    }

    /**
     * 1 adds a dialog, 2 opens the app; 0, the default, shows only the notification.
     */
    public static int getPushStyle(Context context) {
        return getPreferences(context).getInt("pushStyle", 0);
    }
}
