// Stand-in for the studio consent SDK (ad service; not rebuilt): the user's answer.
package com.studio.services.consent;

public enum ConsentStatus {
    UNKNOWN
}
