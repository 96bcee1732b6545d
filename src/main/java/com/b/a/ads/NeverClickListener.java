/*
 * Handler for the rating dialog button that turns the prompt off and then lets the activity
 * provider go.
 */
package com.b.a.ads;

import android.content.DialogInterface;

class NeverClickListener implements DialogInterface.OnClickListener {

	final RatingPrompt owner;

	NeverClickListener(RatingPrompt pm) {
		owner = pm;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The prompt is disabled before the flow proceeds.
		owner.setDisabled(true);
		owner.activityProvider.release();
	}
}
