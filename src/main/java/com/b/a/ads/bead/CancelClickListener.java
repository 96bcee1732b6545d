/*
 * Runs the given cancel action when the view is clicked; a null action makes the click do nothing.
 */
package com.b.a.ads.bead;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

	final BeadCancelableAds owner;

	private final Runnable onCancel;

	CancelClickListener(BeadCancelableAds owner, Runnable onCancel) {
		this.owner = owner;
		this.onCancel = onCancel;
	}

	@Override
	public void onClick(View view) {
		if (onCancel != null) {
			onCancel.run();
		}
	}
}
