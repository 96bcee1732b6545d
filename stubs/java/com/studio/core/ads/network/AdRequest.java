// Stand-in for the studio ad SDK (ad service; not rebuilt): a request to one network.
package com.studio.core.ads.network;

import com.studio.services.request.RequestEnvironment;
import com.studio.services.request.RequestParams;

public class AdRequest {
    public static AdRequest create(AdNetwork network, RequestEnvironment environment, RequestParams params) {
        return new AdRequest();
    }

    /**
     * No ad network here, so there is nothing to preload.
     */
    public static void preload(RequestParams params) {
    }
}
