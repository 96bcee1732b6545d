/*
 * Handler for the rating dialog's postpone button; its only effect is releasing the prompt's
 * activity provider.
 */
package com.b.a.ads;

import android.content.DialogInterface;

/**
 * Dialog button that proceeds without changing the prompt's disabled state.
 */
class LaterClickListener implements DialogInterface.OnClickListener {

	final RatingPrompt owner;

	LaterClickListener(RatingPrompt pm) {
		owner = pm;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.activityProvider.release();
	}
}
