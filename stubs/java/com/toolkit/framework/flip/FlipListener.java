// Stand-in for the toolkit's Flip ads (ad service; not rebuilt): events of a Flip view.
package com.toolkit.framework.flip;

public interface FlipListener {
    void onLoaded(FlipView view);

    void onFailed(FlipView view, FlipError error);

    void onShown(FlipView view);

    void onClicked(FlipView view);

    void onDismissed(FlipView view);
}
