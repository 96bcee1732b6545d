/*
 * A Runnable that shows an already loaded ad by casting it to InterstitialAd, so a
 * non-interstitial ad would fail the cast.
 */
package com.b.a.ads;

import com.google.ads.Ad;
import com.google.ads.InterstitialAd;

class ShowAdTask implements Runnable {
	private final Ad ad;
	final InterstitialListener outer;

	ShowAdTask(InterstitialListener outer, Ad ad) {
		this.outer = outer;
		this.ad = ad;
	}

	@Override
	public void run() {
		((InterstitialAd) ad).show();
	}
}
