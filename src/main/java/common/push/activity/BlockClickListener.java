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
        // This local shadows the field. this.intent below is the dialog's launching intent.
        Intent intent = new Intent(activity, PushResponseIntentService.class);
        intent.setAction(PushResponseIntentService.ACTION_BLOCK);
        // The service reports the block using this message_id.
        intent.putExtra("message_id", this.intent.getStringExtra("message_id"));
        activity.startService(intent);
        activity.finish();
    }

};
