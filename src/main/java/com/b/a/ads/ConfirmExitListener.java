package com.b.a.ads;

import android.content.DialogInterface;

/**
 * Dialog button that confirms on the activity provider, then proceeds.
 */
class ConfirmExitListener implements DialogInterface.OnClickListener {

	final RatingPrompt owner;

	ConfirmExitListener(RatingPrompt pm) {
		owner = pm;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.activityProvider.prepare();
		owner.activityProvider.release();
	}
}
