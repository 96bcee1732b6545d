/*
 * Sends a click on the about menu icon to ReconnectActivity.openAboutPage, which shows that page
 * in WebPageActivity.
 */
package com.app.ui;

import android.view.View;

class AboutClickListener implements View.OnClickListener {
    final ReconnectActivity activity;

    AboutClickListener(ReconnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openAboutPage();
    }
}
