/*
 * Loads the four strings of the app evaluation dialog, the message and its eval, never and later
 * button labels, from string resources.
 */
package com.b.a.ads;

import android.content.Context;

public class EvalDialogText {
	public CharSequence message;
	public CharSequence evalText;
	public CharSequence neverText;
	public CharSequence laterText;

	public static EvalDialogText fromContext(Context context) {
		EvalDialogText dialogText = new EvalDialogText();
		dialogText.message = context.getString(com.b.b.R.string.appeval_message);
		dialogText.evalText = context.getString(com.b.b.R.string.appeval_eval);
		dialogText.neverText = context.getString(com.b.b.R.string.appeval_never);
		dialogText.laterText = context.getString(com.b.b.R.string.appeval_later);
		return dialogText;
	}
}
