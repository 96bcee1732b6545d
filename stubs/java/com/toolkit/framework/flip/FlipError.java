// Stand-in for the toolkit's Flip ads (ad service; not rebuilt): why no Flip ad came.
package com.toolkit.framework.flip;

public class FlipError {
    private final String message;

    public FlipError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
