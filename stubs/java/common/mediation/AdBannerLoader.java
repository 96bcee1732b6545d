// Stand-in for the ad mediation SDK (ad service; not rebuilt): puts an empty banner slot in the
// layout; no network fills it.
package common.mediation;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class AdBannerLoader {
    private final Activity activity;

    public AdBannerLoader(Activity activity) {
        this.activity = activity;
    }

    public void addToLayout(LinearLayout layout) {
        AdView banner = new AdView(activity, AdSize.BANNER, "mediation");
        layout.addView(banner);
        banner.loadAd(new AdRequest());
    }
}
