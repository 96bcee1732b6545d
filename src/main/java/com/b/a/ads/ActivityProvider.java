/*
 * Contract through which RatingPrompt reaches the host activity; ad listeners call release after a
 * dismissal or a click.
 */
package com.b.a.ads;

import android.app.Activity;

public interface ActivityProvider {
  public Activity getActivity();

  public void openEvaluation();

  public void release();
}
