// Stand-in for the toolkit's Flip ads (ad service; not rebuilt): settings of one Flip slot.
package com.toolkit.framework.flip;

public class FlipConfig {
    public String identifier;

    public FlipConfig(String identifier) {
        this.identifier = identifier;
    }

    public FlipConfig(FlipConfig source) {
        this.identifier = source.identifier;
    }
}
