// Stand-in for the studio ad SDK (ad service; not rebuilt): the close button's image.
package com.studio.core.ads;

import android.graphics.drawable.Drawable;

public interface CloseDrawableProvider {
    Drawable getDrawable();
}
