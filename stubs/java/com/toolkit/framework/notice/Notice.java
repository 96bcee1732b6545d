// Stand-in for the toolkit's notices (ad service; not rebuilt): one notice.
package com.toolkit.framework.notice;

public class Notice {
    public String message;
}
