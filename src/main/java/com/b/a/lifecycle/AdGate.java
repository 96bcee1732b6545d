/*
 * Strategy interface whose implementations judge each BannerAdLoader on every call.
 */
package com.b.a.lifecycle;

import com.b.a.lifecycle.banner.BannerAdLoader;

/**
 * Decides whether a banner loader may add its banner now.
 */
public interface AdGate {
	boolean isAllowed(BannerAdLoader loader);
}
