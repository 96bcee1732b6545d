// Stand-in for the toolkit's landscape ads (ad service; not rebuilt): a landscape view's error.
package com.toolkit.framework.landscape;

public class LandscapeError {
}
