/*
 * Sends a click on the Twitter icon to ReconnectActivity.openTwitterShare, which opens a tweet
 * link built from twitter_status.
 */
package com.app.ui;

import android.view.View;

class TwitterClickListener implements View.OnClickListener {
    final ReconnectActivity activity;

    TwitterClickListener(ReconnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openTwitterShare();
    }
}
