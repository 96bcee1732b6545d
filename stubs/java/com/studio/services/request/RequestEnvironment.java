// Stand-in for the studio request SDK (ad service; not rebuilt): the activity a request is for.
package com.studio.services.request;

import android.app.Activity;

public class RequestEnvironment {
    public final Activity activity;

    public RequestEnvironment(Activity activity) {
        this.activity = activity;
    }
}
