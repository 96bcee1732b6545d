// Stand-in for the toolkit's landscape ads (ad service; not rebuilt): has nothing to show, and
// says it is finished later on the main thread.
package com.toolkit.framework.landscape.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.toolkit.framework.landscape.LandscapeError;

public class LandscapeView {
    private final LandscapeListener listener;

    private LandscapeView(LandscapeListener listener) {
        this.listener = listener;
    }

    public static LandscapeView create(Context context, LandscapeListener listener) {
        return new LandscapeView(listener);
    }

    public void start() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onFinished(LandscapeView.this);
            }
        });
    }

    /**
     * Nothing is shown, so handling an error just ends the view.
     */
    public void handleError(LandscapeError error) {
        listener.onFinished(this);
    }
}
