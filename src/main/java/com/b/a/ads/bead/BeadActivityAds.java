/*
 * Keeps at most one Bead ad per activity, in a WeakHashMap keyed by the activity, so an entry can
 * go once its activity is no longer referenced. onResume ends and drops that activity's ad, so an
 * ad has to be loaded again after each resume. loadAd stores the ad and requests it, and
 * showCurrentAd shows whatever is stored. Every lookup returns null while the Bead library is
 * absent.
 */
package com.b.a.ads.bead;

import android.app.Activity;

import java.util.WeakHashMap;

import jp.beyond.bead.Bead;

import com.b.a.lifecycle.NoOpLifecycleListener;

public class BeadActivityAds extends NoOpLifecycleListener {

    private WeakHashMap adsByActivity;

    public BeadActivityAds() {
        adsByActivity = new WeakHashMap();
    }

    @Override
    public void onResume(Activity activity) {
        replaceAd(activity, null);
    }

    /**
     * The previous ad is ended before it is replaced; passing null just ends and removes it.
     */
    protected void replaceAd(Activity activity, Bead bead) {
        Bead prevAd = (Bead) adsByActivity.remove(activity);
        if (prevAd != null) {
            prevAd.endAd();
        }
        if (bead != null)
            adsByActivity.put(activity, bead);
    }

    protected boolean showAd(Bead bead, Activity activity) {
        if (bead == null)
            return false;
        else
            return bead.showAd(activity);
    }

    /**
     * Returns null and changes nothing when Bead is absent. Loading the ad already stored only
     * requests it again. A different ad, null included, ends the old one first; for example, A
     * stored and then loadAd(act, B) ends A, stores B and requests B.
     */
    public Bead loadAd(Activity activity, Bead bead) {
        if (!BeadHelper.isBeadAvailable())
            bead = null;
        else {
            Bead prevAd = getAd(activity);
            if (prevAd == bead) {
                if (bead != null)
                    bead.requestAd(activity);
            } else {
                replaceAd(activity, bead);
                if (bead != null)
                    bead.requestAd(activity);
            }
        }
        return bead;
    }

    public Bead getAd(Activity activity) {
        return !BeadHelper.isBeadAvailable() ? null : (Bead) adsByActivity.get(activity);
    }

    public boolean showCurrentAd(Activity activity) {
        return showAd(getAd(activity), activity);
    }
}
