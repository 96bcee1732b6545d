// Stand-in for the toolkit's landscape ads (ad service; not rebuilt): events of a landscape view.
package com.toolkit.framework.landscape.view;

import android.net.Uri;

import com.toolkit.framework.landscape.LandscapeError;

public interface LandscapeListener {
    void onFinished(LandscapeView view);

    boolean onError(LandscapeView view, LandscapeError error);

    boolean onUriRequested(LandscapeView view, Uri uri, HaltReason reason);
}
