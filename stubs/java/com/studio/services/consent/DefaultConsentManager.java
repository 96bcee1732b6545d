// Stand-in for the studio consent SDK (ad service; not rebuilt): asks nobody, and answers that
// consent is unknown, later on the main thread.
package com.studio.services.consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class DefaultConsentManager implements ConsentManager {
    public DefaultConsentManager(Context context) {
    }

    @Override
    public void request(final ConsentListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(ConsentType.NONE, ConsentStatus.UNKNOWN);
            }
        });
    }
}
