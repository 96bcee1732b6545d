// Stand-in for the toolkit's Flip ads (ad service; not rebuilt): the Flip slots.
package com.toolkit.framework.flip.core;

public enum FlipType {
    Backflip, Middleflip
}
