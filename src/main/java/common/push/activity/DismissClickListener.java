/*
 * Handles the dialog's Cancel button by finishing DialogActivity, without launching anything or
 * reporting the message.
 */
package common.push.activity;

import android.content.DialogInterface;

class DismissClickListener implements android.content.DialogInterface.OnClickListener {

    final DialogActivity activity;

    DismissClickListener(DialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }

};
