/*
 * Sends a click on the more-apps menu icon to ReconnectActivity.openMoreAppsPage, which shows that
 * page in WebPageActivity.
 */
package com.app.ui;

import android.view.View;

class MoreAppsClickListener implements View.OnClickListener {
    final ReconnectActivity activity;

    MoreAppsClickListener(ReconnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openMoreAppsPage();
    }
}
