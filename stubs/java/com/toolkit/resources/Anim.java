// Stand-in for the toolkit's resources: the splash fades are the framework's fade animations.
package com.toolkit.resources;

public class Anim {
    public static final int splash_fadein = android.R.anim.fade_in;
    public static final int splash_fadeout = android.R.anim.fade_out;
}
