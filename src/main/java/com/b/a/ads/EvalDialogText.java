package com.b.a.ads;

import android.content.Context;

public class EvalDialogText {
	public CharSequence message;
	public CharSequence evalText;
	public CharSequence neverText;
	public CharSequence laterText;

	/**
	 * Reads all four dialog strings from the context's resources. A missing resource id makes
	 * getString throw.
	 */
	public static EvalDialogText fromContext(Context con) {
		EvalDialogText ret = new EvalDialogText();
		ret.message = con.getString(com.b.b.R.string.appeval_message);
		ret.evalText = con.getString(com.b.b.R.string.appeval_eval);
		ret.neverText = con.getString(com.b.b.R.string.appeval_never);
		ret.laterText = con.getString(com.b.b.R.string.appeval_later);
		return ret;
	}
}
