/*
 * Handles the dialog's OK button. It launches the intent PushNotifier built for the message, or
 * the app's AppEntry activity when none was passed, and then closes DialogActivity.
 */
package common.push.activity;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

class ContentClickListener implements android.content.DialogInterface.OnClickListener {

    final DialogActivity activity;
    private final Intent intent;

    ContentClickListener(DialogActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent launchIntent = intent.getParcelableExtra("onClickIntent");

        // Without an onClickIntent extra, the fallback targets <package>.AppEntry and uses the uri
        // extra as its data when that extra is non-empty.
        if (launchIntent == null) {
            launchIntent = new Intent();
            
            // Fall back to the app's entry activity.
            launchIntent.setComponent(new ComponentName(activity.getPackageName(), activity.getPackageName() + ".AppEntry"));
            
            if (!TextUtils.isEmpty(intent.getStringExtra("uri"))) {
                launchIntent.setData(Uri.parse(intent.getStringExtra("uri")));
            }

        }

        // A missing target activity is ignored, so the dialog still closes.
        try {
            activity.startActivity(launchIntent);
        } catch (ActivityNotFoundException e) {
        }
        activity.finish();
    }
}
