// Stand-in for the toolkit's landscape ads (ad service; not rebuilt): why a view stopped.
package com.toolkit.framework.landscape.view;

public enum HaltReason {
    UriRequested
}
