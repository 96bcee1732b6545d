/*
 * Click handler that calls finish on the WebPageActivity it was built with, closing that screen
 * when the attached view is tapped.
 */
package com.app.ui;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
	final WebPageActivity target;

	FinishClickListener(WebPageActivity target) {
		this.target = target;
	}

	@Override
	public void onClick(View view) {
		target.finish();
	}
}
