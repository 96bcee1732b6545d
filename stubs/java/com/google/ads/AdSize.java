// Stand-in for the AdMob SDK (ad service; not rebuilt): banner sizes.
package com.google.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
