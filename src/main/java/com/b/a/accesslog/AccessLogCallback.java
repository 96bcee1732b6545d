/*
 * Single-method callback through which the access log client reports its outcome.
 */
package com.b.a.accesslog;

/**
 * Receives the data1 flag of the boot log, or false when the request or its parsing failed.
 */
public interface AccessLogCallback {
	void onResult(boolean ok);
}
