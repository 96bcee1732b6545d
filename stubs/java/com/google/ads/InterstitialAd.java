// Stand-in for the AdMob SDK (ad service; not rebuilt): every load ends in NO_FILL, told later on
// the main thread as a network answer would be.
package com.google.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener listener;
    private final Runnable noFill = new Runnable() {
        @Override
        public void run() {
            if (listener != null) listener.onFailedToReceiveAd(InterstitialAd.this, AdRequest.ErrorCode.NO_FILL);
        }
    };

    /**
     * Both arguments are ignored, unlike the AdMob SDK, which uses the activity and ad unit id to
     * load.
     */
    public InterstitialAd(Activity activity, String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        handler.post(noFill);
    }

    public void stopLoading() {
        handler.removeCallbacks(noFill);
    }

    /**
     * Nothing is ever loaded, so nothing shows.
     */
    public void show() {
    }
}
