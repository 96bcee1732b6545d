/*
 * A Runnable that stops an InterstitialAd from loading when it is run.
 */
package com.b.a.ads;

import com.google.ads.InterstitialAd;

class StopLoadTask implements Runnable {
	private final InterstitialAd ad;
	final RatingPrompt owner;

	StopLoadTask(RatingPrompt pm,InterstitialAd ad) {
		this.owner = pm;
		this.ad = ad;
	}

	@Override
	public void run() {
		ad.stopLoading();
	}
}
