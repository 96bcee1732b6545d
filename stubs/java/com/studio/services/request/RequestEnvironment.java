// Stand-in for the studio request SDK (ad service; not rebuilt): the activity a request is for.
package com.studio.services.request;

import android.app.Activity;

public class RequestEnvironment {
    public RequestEnvironment(Activity activity) {
    }
}
