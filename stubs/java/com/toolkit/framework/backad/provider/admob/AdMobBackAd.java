// Stand-in for the toolkit's AdMob back ad (ad service; not rebuilt): loads through the AdMob
// stand-in, which never fills, and reports the failure to the splash.
package com.toolkit.framework.backad.provider.admob;

import android.app.Activity;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;
import com.studio.core.splash.AdController;
import com.studio.core.splash.SplashAdCallback;

public class AdMobBackAd implements AdController {
    private final String adUnitId;
    private InterstitialAd ad;

    public AdMobBackAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public boolean start(final SplashAdCallback callback, Activity activity) {
        ad = new InterstitialAd(activity, adUnitId);
        ad.setAdListener(new AdListener() {
            public void onReceiveAd(Ad a) {
                callback.onAdLoaded();
            }

            public void onFailedToReceiveAd(Ad a, AdRequest.ErrorCode errorCode) {
                callback.onAdFailed();
            }

            public void onPresentScreen(Ad a) {
            }

            public void onDismissScreen(Ad a) {
                callback.onAdTimeout();
            }

            public void onLeaveApplication(Ad a) {
            }
        });
        ad.loadAd(new AdRequest());
        return true;
    }

    @Override
    public boolean show() {
        return false;
    }

    @Override
    public void cancel() {
        if (ad != null) ad.stopLoading();
    }
}
