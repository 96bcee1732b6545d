/*
 * Adapter from a stored resource id to the CloseDrawableProvider interface, holding its
 * SplashActivity alongside.
 */
package com.studio.core.splash;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Supplies the interstitial close-button image. It resolves the resource from the application
 * context on each request.
 */
@SuppressWarnings("deprecation")
class CloseImageSupplier implements com.studio.core.ads.CloseDrawableProvider {
	final SplashActivity activity;

	private final Context context;
	private final int imageRes;

	CloseImageSupplier(SplashActivity activity, Context context, int res) {
		this.activity = activity;
		this.context = context;
		this.imageRes = res;
	}

	@Override
	public Drawable getDrawable() {
		// Resource id 0 means no close image is configured.
		if (imageRes == 0)
			return null;

		// Each call builds a new Drawable from the resources; getDrawable(int) is deprecated,
		// hence the class-level suppression. An id that is not found throws
		// Resources.NotFoundException.
		return context.getResources().getDrawable(imageRes);
	}
}
