// Stand-in for the studio ad SDK (ad service; not rebuilt): every load fails with no fill, told
// later on the main thread.
package com.studio.core.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.studio.core.ads.network.AdRequest;

public class InterstitialAd {
    private static CloseDrawableProvider closeDrawableProvider;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener listener;
    private final Runnable noFill = new Runnable() {
        @Override
        public void run() {
            if (listener != null) listener.onAdFailed(InterstitialAd.this, new AdError());
        }
    };

    public InterstitialAd(Activity activity) {
    }

    public static void setCloseDrawableProvider(CloseDrawableProvider provider) {
        closeDrawableProvider = provider;
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public void load(AdRequest request) {
        handler.post(noFill);
    }

    public void cancel() {
        handler.removeCallbacks(noFill);
    }
}
