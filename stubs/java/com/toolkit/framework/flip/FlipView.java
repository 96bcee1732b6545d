// Stand-in for the toolkit's Flip ads (ad service; not rebuilt): every load fails with no fill,
// told later on the main thread.
package com.toolkit.framework.flip;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.toolkit.framework.flip.core.FlipRequest;

public class FlipView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FlipListener listener;
    private final Runnable noFill = new Runnable() {
        @Override
        public void run() {
            if (listener != null) listener.onFailed(FlipView.this, new FlipError("no fill"));
        }
    };

    public FlipView(Activity activity) {
    }

    public void setListener(FlipListener listener) {
        this.listener = listener;
    }

    public void load(FlipRequest request) {
        handler.post(noFill);
    }

    public void dismiss() {
        handler.removeCallbacks(noFill);
    }
}
