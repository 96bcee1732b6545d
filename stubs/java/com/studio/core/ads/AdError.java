// Stand-in for the studio ad SDK (ad service; not rebuilt): why no ad came.
package com.studio.core.ads;

public class AdError {
}
