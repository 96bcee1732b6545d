// Stand-in for the studio ad SDK (ad service; not rebuilt): a loaded ad would show here; none
// ever loads.
package com.studio.core.ads.network;

import com.studio.core.ads.InterstitialAd;

public class AdPresenter {
    public static void show(AdNetwork network, InterstitialAd ad) {
    }
}
