/*
 * Click handler for the tutorial's finish button that hands off to TutorialActivity.saveAndFinish.
 */
package com.app.ui;

import android.view.View;

class TutorialClickListener implements View.OnClickListener {
	final TutorialActivity tutorial;

	TutorialClickListener(TutorialActivity tutorial) {
		this.tutorial = tutorial;
	}

	@Override
	public void onClick(View view) {
		tutorial.saveAndFinish();
	}
}
