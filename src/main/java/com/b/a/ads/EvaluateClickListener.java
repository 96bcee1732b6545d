/*
 * Dialog button handler for the rating prompt that calls twice through the owner's activity
 * provider.
 */
package com.b.a.ads;

import android.content.DialogInterface;

/**
 * Evaluate button: opens the evaluation through the activity provider, then proceeds.
 */
class EvaluateClickListener implements DialogInterface.OnClickListener {

	/**
	 * The prompt whose activity provider receives both calls.
	 */
	final RatingPrompt owner;

	EvaluateClickListener(RatingPrompt pm) {
		owner = pm;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.activityProvider.openEvaluation();
		owner.activityProvider.release();
	}
}
