/*
 * Completion callback of HttpFetcher; it receives the fetcher itself so it can read the response
 * and body.
 */
package com.b.a.g;

/**
 * Told on the main thread when a fetch ends; success is false when no response came.
 */
public interface FetchCallback {
	void onFinished(HttpFetcher fetcher, boolean success);
}
