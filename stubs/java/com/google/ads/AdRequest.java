// Stand-in for the AdMob SDK (ad service; not rebuilt): a request, and why it got no ad.
package com.google.ads;

public class AdRequest {
    public enum ErrorCode {
        NO_FILL
    }
}
