// Stand-in for the AdMob SDK (ad service; not rebuilt): an ad that can be loaded.
package com.google.ads;

public interface Ad {
}
