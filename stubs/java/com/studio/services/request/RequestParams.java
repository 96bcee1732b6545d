// Stand-in for the studio request SDK (ad service; not rebuilt): what an ad request carries.
package com.studio.services.request;

public class RequestParams {
    public String token;
    public String platform;
    public String adKey;

    public RequestParams() {
    }

    public RequestParams(RequestParams source) {
        token = source.token;
        platform = source.platform;
        adKey = source.adKey;
    }
}
