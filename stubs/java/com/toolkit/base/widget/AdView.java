// Stand-in for the toolkit's ad view (ad service; not rebuilt): an empty frame.
package com.toolkit.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, String placement) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
