// Stand-in for the toolkit's runtime settings (ad service; not rebuilt): no ad runtime to set.
package com.toolkit.common.config;

public class RuntimeConfig {
    public static void setMode(int value) {
    }
}
