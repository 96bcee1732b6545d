// Stand-in for the toolkit's ad settings (ad service; not rebuilt): no ads show here anyway.
package com.toolkit.framework.services.apps;

public class AdSettings {
    public static void setAdvertisementEnabled(boolean value) {
    }
}
