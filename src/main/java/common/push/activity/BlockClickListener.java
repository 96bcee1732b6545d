/*
 * Handles the dialog's Block button: it passes the shown message's message_id to
 * PushResponseIntentService under ACTION_BLOCK, which reports the block, and then closes
 * DialogActivity.
 */
package common.push.activity;

import android.content.DialogInterface;
import android.content.Intent;

import common.push.service.PushResponseIntentService;

class BlockClickListener implements android.content.DialogInterface.OnClickListener {
    
    final DialogActivity activity;
    private final Intent intent;

    BlockClickListener(DialogActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The id comes from the extra that PushNotifier.startDialog put on the dialog's intent, so
        // it is null when the message had none.
        Intent serviceIntent = new Intent(activity, PushResponseIntentService.class);
        serviceIntent.setAction(PushResponseIntentService.ACTION_BLOCK);
        serviceIntent.putExtra("message_id", intent.getStringExtra("message_id"));
        activity.startService(serviceIntent);
        activity.finish();
    }

};
