// Stand-in for the AdMob SDK (ad service; not rebuilt): an empty banner slot that never fills.
package com.google.ads;

import android.app.Activity;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    public final String adUnitId;

    /**
     * The size is ignored, unlike the SDK, whose view sizes itself by it.
     */
    public AdView(Activity activity, AdSize size, String adUnitId) {
        super(activity);
        this.adUnitId = adUnitId;
    }

    /**
     * No ad network here: the slot stays empty.
     */
    public void loadAd(AdRequest request) {
    }

    /**
     * Nothing was loaded, so nothing is released.
     */
    public void destroy() {
    }
}
