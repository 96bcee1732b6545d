/*
 * Passes an HttpFetcher's completion, with its success flag, on to the owning AccessLogClient's
 * onResponse.
 */
package com.b.a.accesslog;

import com.b.a.g.FetchCallback;
import com.b.a.g.HttpFetcher;

class ResponseForwarder implements FetchCallback {

	final AccessLogClient client;

	ResponseForwarder(AccessLogClient client) {
		this.client = client;
	}

	@Override
	public void onFinished(HttpFetcher fetcher, boolean success) {
		this.client.onResponse(fetcher, success);
	}
}
