/*
 * Queued action that builds the notice's dialog, shows it, and then marks the notice as shown with
 * the manager.
 */
package com.b.a.ads;

import android.content.Context;

import com.toolkit.framework.notice.Notice;
import com.toolkit.framework.notice.ui.NoticeManager;

class PromptDialogRunnable
	implements Runnable {
  private final NoticeManager dialog;
  private final Context context;
  private final Notice request;
  final PromptDialogListener owner;

  PromptDialogRunnable(PromptDialogListener owner, NoticeManager dialog, Context context, Notice request) {
    this.owner = owner;
    this.dialog = dialog;
    this.context = context;
    this.request = request;
  }

  @Override
  public void run() {
    dialog.createDialog(context, request).show();
    // Marking comes only after show returns, so a failure while building the dialog leaves the
    // notice unmarked.
    dialog.markShown(request);
  }
}
