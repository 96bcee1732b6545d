// Stand-in for the toolkit's ad settings (ad service; not rebuilt): whether ads may show.
package com.toolkit.framework.services.apps;

public class AdSettings {
    private static boolean enabled = true;

    public static void setAdvertisementEnabled(boolean value) {
        enabled = value;
    }
}
