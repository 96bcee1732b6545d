// Stand-in for the toolkit's notices (ad service; not rebuilt): no notice server here, so start
// reports that there is no notice, later on the main thread.
package com.toolkit.framework.notice.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.toolkit.framework.notice.Notice;

import java.util.HashSet;
import java.util.Set;

public class NoticeManager {
    private final NoticeListener listener;
    private final Set<Notice> shown = new HashSet<Notice>();

    private NoticeManager(NoticeListener listener) {
        this.listener = listener;
    }

    public static NoticeManager create(Context context, NoticeListener listener) {
        return new NoticeManager(listener);
    }

    public void start() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onNoNotice(NoticeManager.this, null);
            }
        });
    }

    public Dialog createDialog(Context context, Notice notice) {
        return new AlertDialog.Builder(context).setMessage(notice.message).create();
    }

    public void markShown(Notice notice) {
        shown.add(notice);
    }
}
