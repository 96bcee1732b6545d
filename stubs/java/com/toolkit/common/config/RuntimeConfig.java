// Stand-in for the toolkit's runtime settings (ad service; not rebuilt): keeps the mode.
package com.toolkit.common.config;

public class RuntimeConfig {
    private static int mode;

    public static void setMode(int value) {
        mode = value;
    }
}
