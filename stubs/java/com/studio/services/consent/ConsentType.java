// Stand-in for the studio consent SDK (ad service; not rebuilt): the ways consent is asked.
package com.studio.services.consent;

public enum ConsentType {
    NONE
}
