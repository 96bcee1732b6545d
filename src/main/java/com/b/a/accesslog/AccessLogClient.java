/*
 * Asks a remote boot endpoint for a single boolean and hands it to a callback. startWithOptions
 * fills in missing options: the package name, the company from CompanyProvider, the app version
 * and a 10 s timeout. It then builds the request URI and, if a network is up or the check is
 * skipped, calls fetchBoot, which starts an HttpFetcher. When the fetch finishes,
 * ResponseForwarder calls onResponse, which parses the JSON field "data1" and passes it to
 * callback.onResult. setCallback must be called before starting.
 */
package com.b.a.accesslog;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;

import com.b.a.g.HttpFetcher;
import com.b.a.j.a.CompanyProvider;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONObject;
import org.json.JSONTokener;

public class AccessLogClient {

	/**
	 * Set to true only when a fetch is started, and nothing in this class sets it back, so a
	 * second start on the same client throws.
	 */
	private boolean running;
	private Context context;
	/**
	 * startWithOptions throws while this is null, so it must be set through setCallback before any
	 * start.
	 */
	private AccessLogCallback callback;

	public AccessLogClient(Context context) {
		this.context = context;
	}

	public static String getAppVersion(Context context) {
		PackageInfo info = null;
		PackageManager pm = context.getPackageManager();
		try {
			info = pm.getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			Log.w("AccLog", e);
		}
		return info.versionName;
	}

	/**
	 * The timeout is in milliseconds and bounds both connecting and each socket read; it is 10000
	 * when the options left it unset.
	 */
	private void fetchBoot(Uri uri, int timeout) {
		HttpGet req = new HttpGet(uri.toString());
		HttpConnectionParams.setConnectionTimeout(req.getParams(), timeout);
		HttpConnectionParams.setSoTimeout(req.getParams(), timeout);
		// 256kb
		long limit = 256 * 1024;
		HttpFetcher fetcher = new HttpFetcher(req, limit, new ResponseForwarder(
				this));
		fetcher.execute();
	}

	/**
	 * The parse runs only when the fetch reports success, and any exception from it is swallowed,
	 * so a failed fetch or a bad body ends in callback.onResult(false).
	 */
	final void onResponse(HttpFetcher fetcher, boolean success) {
		boolean result = false;
		if (success) {
			try {
				result = parseResult(fetcher);
			} catch (Exception e) {
			}
		}
		callback.onResult(result);
	}

	/**
	 * The do/while(false) lets each failed check break out with result false. For example, status
	 * 200 with body {"data1":true} gives true, while status 404, a body of [1] (the cast fails and
	 * is logged) or a missing key all give false.
	 */
	private boolean parseResult(HttpFetcher fetcher) {
		boolean result;
		do {
			HttpResponse res = fetcher.getResponse();
			result = false;
			if (res.getStatusLine().getStatusCode() != 200) {
				break;
			}
			byte[] body = fetcher.getBody();
			// Decoded with the platform default charset.
			String str = new String(body);

			JSONObject jo = null;

			try {
				jo = (JSONObject) new JSONTokener(str).nextValue();
			} catch (Exception e) {
				Log.w("AccLog", e);
				break;
			}

			if (jo == null) {
				break;
			}
			result = jo.optBoolean("data1");
		} while (false);
		return result;
	}

	/**
	 * There is no active network when getActiveNetworkInfo returns null; that case is logged and
	 * counts as unavailable.
	 */
	private boolean isNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager) this.context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		boolean available = false;
		NetworkInfo ni = cm.getActiveNetworkInfo();
		if (ni == null) {
			Log.w("AccLog", "getActiveNetworkInfo() => null");
		} else {
			available = ni.isConnected();
		}
		return available;
	}

	public void setCallback(AccessLogCallback callback) {
		this.callback = callback;
	}

	public boolean start() {
		return startWithOptions(new AccessLogOptions());
	}

	public boolean startWithOptions(AccessLogOptions opt) {
		if (this.running) {
			throw new IllegalStateException("already running");
		}

		if (this.callback == null) {
			throw new IllegalStateException("calback is null");
		}

		// The defaults below are written to newOpt, which is built from opt.
		AccessLogOptions newOpt = new AccessLogOptions(opt);

		if (newOpt.bundleId == null) {
			newOpt.setBundleId(context.getPackageName());
		}

		if (newOpt.company == null) {
			newOpt.setCompany(CompanyProvider.getCompany(this.context));
		}

		// The company forms the host name, so the start cannot go on without it.
		if (newOpt.company == null) {
			throw new IllegalStateException("company is null");
		}

		if (newOpt.version == null) {
			newOpt.setVersion(getAppVersion(context));
		}

		if (newOpt.timeout == null) {
			newOpt.setTimeout(10 * 1000);
		}

		Uri uri = newOpt.uri;

		if (uri == null) {
			uri = Uri.parse("http://acclog." + newOpt.company + "/boot")
					.buildUpon()
					.appendQueryParameter("bundleId", newOpt.bundleId)
					.appendQueryParameter("version", newOpt.version)
					.build();
		}

		boolean result;
		// A false return leaves running false, so the caller can try again later.
		if (newOpt.skipNetworkCheck || this.isNetworkAvailable()) {
			this.running = true;
			this.fetchBoot(uri, newOpt.timeout);
			result = true;
		} else {
			result = false;
		}
		return result;
	}

	private AccessLogClient() {
	}
}
