/*
 * One-shot GET runner: execute starts a thread that calls fetch, which stores the response and a
 * truncated body in fields, and then posts the outcome to the main looper. The callback reads
 * those fields back through the getters. Each fetch creates its own HTTP client and always shuts
 * it down, whether the fetch succeeds or fails.
 */
package com.b.a.g;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Runs one request on its own thread, keeps the response and at most limit bytes of its body, and
 * reports to the callback on the main thread.
 */
public class HttpFetcher {
	private final HttpGet request;
	/**
	 * Maximum number of body bytes kept; with 4 the body holds only the first four bytes of the
	 * answer.
	 */
	private final long limit;
	private final FetchCallback callback;
	/**
	 * Bound to the main looper at construction, so the callback runs on the main thread whichever
	 * thread built the fetcher.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private HttpResponse response;
	private byte[] body;

	public HttpFetcher(HttpGet request, long limit, FetchCallback callback) {
		this.request = request;
		this.limit = limit;
		this.callback = callback;
	}

	public HttpResponse getResponse() {
		return response;
	}

	public byte[] getBody() {
		return body;
	}

	public void execute() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// fetch blocks on this worker thread; only the callback moves to the main thread.
				final boolean success = fetch();
				handler.post(new Runnable() {
					@Override
					public void run() {
						callback.onFinished(HttpFetcher.this, success);
					}
				});
			}
		}).start();
	}

	private boolean fetch() {
		HttpClient client = new DefaultHttpClient();
		try {
			response = client.execute(request);
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			HttpEntity entity = response.getEntity();
			// A response without an entity still counts as success, with an empty body.
			if (entity != null) {
				InputStream is = entity.getContent();
				byte[] buf = new byte[4096];
				int r;
				// Each read asks for no more than what is left under limit. With limit 4, the
				// first read requests min(4096, 4 - 0) = 4 bytes, after which size equals limit
				// and the loop stops. A read that returns 0 or -1 also ends it.
				while (bos.size() < limit && (r = is.read(buf, 0, (int) Math.min(buf.length, limit - bos.size()))) > 0) {
					bos.write(buf, 0, r);
				}
				is.close();
			}
			body = bos.toByteArray();
			return true;
		} catch (Exception e) {
			Log.w("HttpFetcher", e);
			return false;
		} finally {
			client.getConnectionManager().shutdown();
		}
	}
}
