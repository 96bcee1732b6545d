// Stand-in for the Bead exit-ad SDK (ad service; not rebuilt): a request never fills, so there is
// never an ad to show.
package jp.beyond.bead;

import android.app.Activity;
import android.view.View;

public class Bead {
    public enum ContentsOrientation {
        Auto
    }

    public static Bead createExitInstance(String appId, ContentsOrientation orientation) {
        return new Bead();
    }

    public void requestAd(Activity activity) {
    }

    /**
     * No request ever fills, so there is nothing to show.
     */
    public boolean showAd(Activity activity) {
        return false;
    }

    public void endAd() {
    }

    public void setOnCancelClickListener(View.OnClickListener listener) {
    }
}
