package com.b.a.ads;

import android.util.Log;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest.ErrorCode;

/**
 * Bridges interstitial ad callbacks to the owning prompt. Dismissing the ad or leaving the app
 * lets the flow proceed.
 */
class InterstitialListener implements AdListener {

	private final ExpiringTask task;
	final RatingPrompt owner;

	InterstitialListener(RatingPrompt pm, ExpiringTask expiringTask) {
		this.owner = pm;
		this.task = expiringTask;
	}

	@Override
	public void onDismissScreen(Ad ad) {
		owner.activityProvider.release();
	}

	@Override
	public void onFailedToReceiveAd(Ad ad, ErrorCode errorCode) {
		// Clear only while this task is still pending, so a late failure never drops a newer
		// one.
		if (owner.pendingTask == task) {
			owner.pendingTask = null;
			Log.d("Middleflip", "unable to retrieve GADMI:" + errorCode);
		}
	}

	@Override
	public void onLeaveApplication(Ad ad) {
		owner.activityProvider.release();
	}

	@Override
	public void onPresentScreen(Ad ad) {
	}

	@Override
	public void onReceiveAd(Ad ad) {
		// The loaded ad is not shown here; it becomes the task's action instead.
		task.setAction(new ShowAdTask(this, ad));
	}

}
