/*
 * Holds the device's GCM registration id; null or empty means GCM has not yet given one.
 */
package common.push;

import android.text.TextUtils;

/**
 * The GCM channel of this device.
 */
public class PushChannel {
    public String registrationId;

    /**
     * True when GCM has already given this device a registration id.
     */
    public boolean isGoogleService() {
        return !TextUtils.isEmpty(registrationId);
    }
}
