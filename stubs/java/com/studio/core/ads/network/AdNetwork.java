// Stand-in for the studio ad SDK (ad service; not rebuilt): the ad networks.
package com.studio.core.ads.network;

public enum AdNetwork {
    Backflip
}
