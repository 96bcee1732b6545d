// Small replacement for the web client SDK: a client that keeps links in the same web view.
package com.sdk.core.web.client;

import android.app.Activity;
import android.webkit.WebViewClient;

public class WebClientFactory {
    public static WebViewClient create(Activity activity) {
        return new WebViewClient();
    }
}
