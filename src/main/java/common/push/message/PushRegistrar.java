/*
 * Turns a RegistrationRequest into name-value parameters for TokenFetcher.request and copies the
 * answer's status and error code into a RegistrationResponse.
 */
package common.push.message;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

import common.token.TokenFetcher;
import common.token.TokenResponse;

/**
 * Registers the device's GCM registration id with the mediator, at TokenFetcher's base URL.
 */
public class PushRegistrar {

    /**
     * Blocks until the mediator answers; its error code, or the failure's message, comes back in
     * errorCode.
     */
    public static RegistrationResponse register(RegistrationRequest request) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("token", request.mediatorToken));
        params.add(new BasicNameValuePair("registration_id", request.registrationId));
        // The app code goes into the path, as in /port/registerDevice/abc; the token and
        // registration id go as parameters.
        TokenResponse answer = TokenFetcher.request("/port/registerDevice/" + request.appCode, params);
        RegistrationResponse resp = new RegistrationResponse();
        // Only status and errorCode are carried over; the caller decides success from status
        // alone.
        resp.status = answer.status;
        resp.errorCode = answer.errorCode;
        return resp;
    }
}
