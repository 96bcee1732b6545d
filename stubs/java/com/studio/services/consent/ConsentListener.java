// Stand-in for the studio consent SDK (ad service; not rebuilt): the answer of a request.
package com.studio.services.consent;

public interface ConsentListener {
    void onResult(ConsentType method, ConsentStatus status);

    void onError(ConsentType method, String error);
}
