/*
 * Queues each received notice as a dialog runnable. It reports the queue's current task as
 * finished when there is no notice or the notice is cancelled.
 */
package com.b.a.ads;

import android.content.Context;

import com.toolkit.framework.notice.Notice;
import com.toolkit.framework.notice.ui.NoticeListener;
import com.toolkit.framework.notice.ui.NoticeManager;

class PromptDialogListener
	implements NoticeListener  {
  private final Context context;
  final PromptController owner;

  PromptDialogListener(PromptController owner, Context context) {
    this.owner = owner;
    this.context = context;
  }

  @Override
  public void onNoNotice(NoticeManager dialog, Notice request) {
    // Finishing clears the current slot, so the next queued prompt, if any, starts.
    this.owner.queue.onTaskFinished();
  }

  @Override
  public boolean onNoticeReceived(NoticeManager dialog, Notice request) {
    this.owner.queue.enqueue(new PromptDialogRunnable(this, dialog, this.context, request));
    return false;
  }

  @Override
  public void onCancelled(NoticeManager dialog, Notice request) {
    this.owner.queue.onTaskFinished();
  }
}
