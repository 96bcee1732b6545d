/*
 * Loads an exit ad built from an app id into the per-activity slot.
 */
package com.b.a.ads.bead;

import android.app.Activity;

import jp.beyond.bead.Bead;

public class BeadExitAds extends BeadActivityAds {

    public Bead loadExitAd(Activity activity, String appId) {
        // createExitAd gives null for an empty id, so this ends any stored ad.
        return super.loadAd(activity, BeadHelper.createExitAd(appId));
    }
}
