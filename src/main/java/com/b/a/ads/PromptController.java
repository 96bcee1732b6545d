/*
 * Starts a landscape view or a notice manager for a context. Each gets a listener that shares this
 * controller's queue, so queued prompts run one at a time.
 */
package com.b.a.ads;

import android.content.Context;

import com.toolkit.framework.landscape.view.LandscapeView;
import com.toolkit.framework.notice.ui.NoticeManager;

public class PromptController {
  RunnableQueue queue = new RunnableQueue();

  public void showInterstitial(Context context) {
    LandscapeView.create(context, new PromptListener(this)).start();
  }

  public void showPromptDialog(Context context) {
    NoticeManager.create(context, new PromptDialogListener(this, context)).start();
  }
}
