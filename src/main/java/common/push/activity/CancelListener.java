/*
 * Closes DialogActivity when its dialog is cancelled, for example by the back key, so no empty
 * activity stays on screen.
 */
package common.push.activity;

import android.content.DialogInterface;

class CancelListener implements android.content.DialogInterface.OnCancelListener {

    final DialogActivity activity;

    CancelListener(DialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
};
