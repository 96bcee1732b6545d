/*
 * Reads and refreshes the mediator token and the ad-free flag, both kept in the push preferences.
 * requestToken runs the blocking fetch on a new thread and switches to the main looper before
 * writing preferences and calling back, so the stored values are in place when onSuccess runs. The
 * getters read preferences on every call; nothing is cached.
 */
package com.studio.services.mediator;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.b.a.ads.ResourceStrings;

import java.io.IOException;

import common.push.PushUtils;
import common.token.TokenResponse;

/**
 * The mediator token, kept where push registration keeps it ("mediatorToken" in the push
 * preferences), so the splash and push share one token.
 */
public class MediatorClient {
	private final Context context;

	public MediatorClient(Context context) {
		this.context = context;
	}

	private SharedPreferences getPrefs() {
		return PushUtils.getPreferences(context);
	}

	/**
	 * Null while no token is stored.
	 */
	public String getToken() {
		return getPrefs().getString("mediatorToken", null);
	}

	public boolean hasToken() {
		// Null and empty both count as no token.
		return !TextUtils.isEmpty(getToken());
	}

	/**
	 * What the mediator said with the token; false (not paid) until it says otherwise.
	 */
	public boolean isAdFree() {
		return getPrefs().getBoolean("adFree", false);
	}

	/**
	 * Fetches a token for the app's "mediator_app_code" off the main thread, stores it and answers
	 * on the main thread.
	 */
	public void requestToken(final MediatorCallback<MediatorToken> callback) {
		// Looked up on the calling thread; a missing resource gives null, which is passed on to
		// the fetch unchanged.
		final String appCode = ResourceStrings.lookupString(context, "mediator_app_code", null);
		// Bound to the main looper, whatever thread calls requestToken.
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				final TokenResponse resp = PushUtils.fetchMediatorToken(context, appCode);
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (resp.isOk()) {
							// commit writes synchronously, so token and flag are stored before
							// onSuccess runs; an answer without ad_free stores false.
							getPrefs().edit().putString("mediatorToken", resp.token)
									.putBoolean("adFree", resp.json.optBoolean("ad_free", false)).commit();
							callback.onSuccess(new MediatorToken(resp.token));
						} else {
							// A failure without an exception becomes an IOException carrying the
							// error code as its message, so onError always gets a non-null
							// Throwable.
							callback.onError(resp.exception != null ? resp.exception : new IOException(resp.errorCode));
						}
					}
				});
			}
		}).start();
	}
}
