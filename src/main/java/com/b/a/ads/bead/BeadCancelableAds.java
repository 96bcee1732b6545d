/*
 * Shows the current activity's Bead ad with a cancel click listener that runs a given action.
 * showCurrentAd passes null, so its cancel click runs nothing.
 */
package com.b.a.ads.bead;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import jp.beyond.bead.Bead;

public class BeadCancelableAds extends BeadActivityAds {

    private Map cancelActions;

    public BeadCancelableAds() {
        cancelActions = new HashMap();
    }

    /**
     * The listener is attached before showing, and only when there is an ad.
     */
    private boolean showWithCancel(Bead bead, Activity activity,
                                   Runnable onCancel) {
        if (bead != null)
            bead.setOnCancelClickListener(new CancelClickListener(this, onCancel));
        return super.showAd(bead, activity);
    }

    public boolean show(Activity activity, Runnable onCancel) {
        return showWithCancel(getAd(activity), activity, onCancel);
    }

    @Override
    public boolean showCurrentAd(Activity activity) {
        return show(activity, null);
    }
}
