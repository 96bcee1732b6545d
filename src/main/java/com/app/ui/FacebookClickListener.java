/*
 * Sends a click on the Facebook icon to ReconnectActivity.openFacebookPage, which opens the
 * facebook_u link in WebPageActivity.
 */
package com.app.ui;

import android.view.View;

class FacebookClickListener implements View.OnClickListener {
    final ReconnectActivity activity;

    FacebookClickListener(ReconnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openFacebookPage();
    }
}
