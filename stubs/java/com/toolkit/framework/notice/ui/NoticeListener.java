// Stand-in for the toolkit's notices (ad service; not rebuilt): events of the notice manager.
package com.toolkit.framework.notice.ui;

import com.toolkit.framework.notice.Notice;

public interface NoticeListener {
    boolean onNoticeReceived(NoticeManager manager, Notice notice);

    void onNoNotice(NoticeManager manager, Notice request);

    void onCancelled(NoticeManager manager, Notice request);
}
