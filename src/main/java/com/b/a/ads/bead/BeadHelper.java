/*
 * Holds the process-wide Bead settings and instances: an enabled switch, one shared BeadExitAds
 * and one BeadCancelableAds. It also holds a cached check of whether the Bead classes are present.
 * createExitAd gives null unless the app id is non-empty, the switch is on and the library is
 * present.
 */
package com.b.a.ads.bead;

import android.text.TextUtils;

import jp.beyond.bead.Bead;
import jp.beyond.bead.Bead.ContentsOrientation;

public class BeadHelper {

    /**
     * Null until isBeadAvailable first runs; after that it holds the answer for the rest of the
     * process.
     */
    private static Boolean supported = null;
    private static boolean enabled = true;

    private static BeadExitAds exitAds = new BeadExitAds();

    private static BeadCancelableAds cancelableAds = new BeadCancelableAds();

    public static Bead createExitAd(String appId) {
        // TextUtils.isEmpty treats both null and "" as empty.
        return (TextUtils.isEmpty(appId) || !isEnabled() || !isBeadAvailable()) ? null : Bead.createExitInstance(appId,
                ContentsOrientation.Auto);
    }

    public static void setEnabled(boolean state) {
        enabled = state;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static BeadExitAds getExitAds() {
        return exitAds;
    }

    public static BeadCancelableAds getCancelableAds() {
        return cancelableAds;
    }

    /**
     * Class.forName never returns null, so a found class gives true and ClassNotFoundException
     * gives false.
     */
    public static boolean isBeadAvailable() {
        if (null != supported)
            return supported.booleanValue();
        try {
            supported = Boolean
                    .valueOf(Class.forName("jp.beyond.bead.Bead") != null);
        } catch (ClassNotFoundException e) {
            supported = Boolean.valueOf(false);
        }
        return supported;
    }
}
