/*
 * Turns a received push bundle into what the user sees: a status bar notification, a dialog
 * activity, or a direct app launch. Texts come from resolveText, which prefers a literal field,
 * then a string resource named by a template key, then a default resource, and fills placeholders
 * from an argument array. Every path launches the same kind of intent from createLaunchIntent,
 * which targets the app's AppEntry activity and carries the whole bundle as pushMessage.
 */
package common.push.message;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import common.push.activity.DialogActivity;
import common.push.activity.StrangerDialogActivity;

/**
 * A class for showing a notification in the notification bar or an alert for the Push Message.
 */
public class PushNotifier {

    private static final String TAG = PushNotifier.class.getSimpleName();
    
    /**
     * Reads display_type as a decimal string. A missing value gives 0 and any unparsable value
     * gives -1, which PushIntentService treats as a reason to drop the message. For example, "3"
     * gives 3 and "x" gives -1.
     */
    public static int getDisplayType(Bundle message) {
        String str = message.getString("display_type");
        int displayType = 0;

        if (str != null) {
            try {
                displayType = Integer.parseInt(str);
            } catch (RuntimeException e) {
                displayType = -1;
            }
        }
        
        return displayType;
    }
    
    /**
     * Resolve text to be used.
     * @return an empty string if text is not resolved.
     */
    public static String resolveText(Context context, String text, String textKey, String[] textArgs, String defKey) {
        // Resources are consulted only when no literal text was sent. textKey is tried first,
        // defKey is tried only when textKey is null or not found, and when neither is found the
        // text becomes empty.
        if (TextUtils.isEmpty(text)) {
            String packageName = context.getPackageName();
            int textKeyId = 0;
            if (textKey != null) {
                textKeyId = context.getResources().getIdentifier(textKey, "string", packageName);
            }
            if (textKeyId == 0 && defKey != null) {
                textKeyId = context.getResources().getIdentifier(defKey, "string", packageName);
            }
            
            if (textKeyId != 0) {
                text = context.getString(textKeyId);
            } else {
                text = "";
            }
        }

        if (TextUtils.isEmpty(text)) {
            text = "";
        } else if (textArgs != null && textArgs.length != 0) {
            int idx;
            for (int i = 0; i < textArgs.length; ++i) {
                String arg = textArgs[i];

                idx = text.indexOf("%@");
                if (idx >= 0) {
                    text = text.substring(0, idx) + arg + text.substring(idx + "%@".length());
                }

                String keyword = "%" + (i + 1) + "$@";
                while (true) {
                    idx = text.indexOf(keyword);
                    if (idx < 0)
                        break;
                    text = text.substring(0, idx) + arg + text.substring(idx + keyword.length());
                }
            }
        }
        
        return text;
    }

    public static String getTitle(Context context, Bundle message) {
        String title = message.getString("title");
        return resolveText(context,
                title, message.getString("titleTemplate"), message.getStringArray("titleTemplateArgs"),
                "ane_push_default_title");
    }

    public static String getBody(Context context, Bundle message) {
        String body = message.getString("body");
        return resolveText(context,
                body, message.getString("bodyTemplate"), message.getStringArray("bodyTemplateArgs"),
                "ane_push_default_body");
    }

    public static String getTicker(Context context, Bundle message) {
        String ticker = message.getString("ticker");
        return resolveText(context,
                ticker, message.getString("tickerTemplate"), message.getStringArray("tickerTemplateArgs"),
                "ane_push_default_ticker");
    }

    public static void showNotification(Context context, Bundle message) {

        // Request code 0 with FLAG_UPDATE_CURRENT makes a later message update the extras of the
        // existing pending intent instead of creating a separate one.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, 
                createLaunchIntent(context, message),
                PendingIntent.FLAG_UPDATE_CURRENT);

        String ticker = getTicker(context, message);
        String title = getTitle(context, message);
        String body = getBody(context, message);
        
        int iconId = context.getApplicationInfo().icon;

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notif = new Notification();
        notif.icon = iconId;
        notif.tickerText = ticker;
        notif.when = System.currentTimeMillis();
        // Auto cancel removes the notification when the user taps it.
        notif.flags |= Notification.FLAG_AUTO_CANCEL;
        notif.setLatestEventInfo(context, title, body, contentIntent);
        // Because the id is fixed, each new message replaces the previous notification instead of
        // adding another.
        nm.notify(NOTIFICATION_ID, notif);
    }

    private static final int NOTIFICATION_ID = 2;

    /**
     * Start a dialog for receiving a push message.
     */
    public static void startDialog(Context context, Bundle message) {
        String title = getTitle(context, message);
        String body = getBody(context, message);
        Intent onClickIntent = createLaunchIntent(context, message);

        Intent intent;
        // Only the exact string "1" selects the stranger dialog; any other value, or no value,
        // uses DialogActivity.
        if ("1".equals(message.getString("strangerDialog"))) {
            intent = new Intent(context, StrangerDialogActivity.class);
        } else {
            intent = new Intent(context, DialogActivity.class);
        }
        intent.putExtra("title", title);
        intent.putExtra("body", body);
        intent.putExtra("onClickIntent", onClickIntent);
        intent.putExtra("message_id", message.getString("message_id"));
        // The string flag becomes a boolean that is true only for exactly "true". DialogActivity
        // reads it to choose between Block and Cancel.
        intent.putExtra("show_block_button", "true".equals(message.getString("show_block_button")));
        
        // NEW_TASK is needed because the caller may be a service or another non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    

    /**
     * Start an app when the push message is received.
     */
    public static void startApp(Context context, Bundle message) {
        Intent intent = createLaunchIntent(context, message);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Create the Intent to launch when the notification or dialog is clicked. 
     */
    public static Intent createLaunchIntent(Context context, Bundle message) {
        Intent intent = new Intent();
        String packageName = context.getPackageName();

        intent.setComponent(new ComponentName(packageName, packageName + ".AppEntry"));
        // Every launch intent carries the same data URI and the full message bundle, so the
        // AppEntry activity receives all fields of the push.
        intent.setData(Uri.parse("common.push://invoke"));
        intent.putExtra("pushMessage", message);

        return intent;
    }
}
