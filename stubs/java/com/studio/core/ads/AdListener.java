// Stand-in for the studio ad SDK (ad service; not rebuilt): events of an interstitial.
package com.studio.core.ads;

public abstract class AdListener {
    public void onAdLoaded(InterstitialAd ad) {
    }

    public void onAdFailed(InterstitialAd ad, AdError error) {
    }

    public void onAdClosed(InterstitialAd ad) {
    }
}
