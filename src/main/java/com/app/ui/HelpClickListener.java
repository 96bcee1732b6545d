/*
 * Sends a click on the help menu icon to ReconnectActivity.openHelpPage, which shows that page in
 * WebPageActivity.
 */
package com.app.ui;

import android.view.View;

class HelpClickListener implements View.OnClickListener {
    final ReconnectActivity activity;

    HelpClickListener(ReconnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openHelpPage();
    }
}
