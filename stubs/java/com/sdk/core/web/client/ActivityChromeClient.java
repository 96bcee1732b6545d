// Small replacement for the web client SDK: shows a page's loading progress in the activity.
package com.sdk.core.web.client;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class ActivityChromeClient extends WebChromeClient {
    private final Activity activity;

    public ActivityChromeClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        activity.setProgress(newProgress * 100);
    }
}
