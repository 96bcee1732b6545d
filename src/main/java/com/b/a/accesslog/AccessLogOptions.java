/*
 * Plain mutable settings for one boot log request; the copy constructor copies each field as a
 * reference, so both objects then share the same Uri.
 */
package com.b.a.accesslog;

import android.net.Uri;

/**
 * Settings of one boot log request; null fields are filled in by AccessLogClient.
 */
public class AccessLogOptions {
	public String bundleId;
	public String company;
	public String version;
	/**
	 * Boxed so that null can mark the timeout as not set.
	 */
	public Integer timeout;
	public Uri uri;
	/**
	 * When true the request goes out even with no network; otherwise an offline start returns
	 * false and sends nothing.
	 */
	public boolean skipNetworkCheck;

	public AccessLogOptions() {
	}

	public AccessLogOptions(AccessLogOptions source) {
		bundleId = source.bundleId;
		company = source.company;
		version = source.version;
		timeout = source.timeout;
		uri = source.uri;
		skipNetworkCheck = source.skipNetworkCheck;
	}

	public void setBundleId(String bundleId) {
		this.bundleId = bundleId;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setTimeout(Integer timeout) {
		this.timeout = timeout;
	}
}
