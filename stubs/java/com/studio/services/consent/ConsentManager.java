// Stand-in for the studio consent SDK (ad service; not rebuilt): asks the user for consent.
package com.studio.services.consent;

public interface ConsentManager {
    void request(ConsentListener listener);
}
