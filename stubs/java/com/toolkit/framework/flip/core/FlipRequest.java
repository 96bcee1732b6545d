// Stand-in for the toolkit's Flip ads (ad service; not rebuilt): a request for one slot.
package com.toolkit.framework.flip.core;

import android.app.Activity;

public class FlipRequest {
    public static FlipRequest create(Activity activity, FlipType type) {
        return new FlipRequest();
    }
}
