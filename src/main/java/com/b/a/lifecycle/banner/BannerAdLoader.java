/*
 * Puts one AdMob banner into the ViewGroup with containerId in each activity, tracking each
 * container's AdView in a map of weak references. onResume adds a banner where none is tracked and
 * then calls every BannerListener from the registry. onPause runs the same load, and onDestroy
 * destroys the banner and forgets the container. An AdGate, when set, can refuse a load.
 */
package com.b.a.lifecycle.banner;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.b.a.lifecycle.AdGate;
import com.b.a.lifecycle.ExtendedLifecycleListener;
import com.b.a.lifecycle.LifecycleListener;
import com.b.a.lifecycle.banner.listener.BannerListener;
import com.b.a.lifecycle.banner.listener.BannerRegistry;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class BannerAdLoader implements LifecycleListener ,ExtendedLifecycleListener{

	private String adUnitId;
	private int containerId;

	/**
	 * While null, every load is allowed.
	 */
	private AdGate adGate;

	/**
	 * Containers are strong keys and each value is a WeakReference to an AdView; a collected view
	 * reads as missing, so a new banner gets added.
	 */
	private Map bannerViews = new HashMap();

	private BannerAdLoader() {
	}

	public BannerAdLoader(String adUnitId, int containerId) {
		this.adUnitId = adUnitId;
		this.containerId = containerId;
	}

	/**
	 * Gives null when the container has no entry or its view was collected. loadAd never stores a
	 * null key, so a null container also gives null.
	 */
	private AdView findAdView(ViewGroup container) {
		WeakReference ref = (WeakReference) this.bannerViews.get(container);
		return ref == null ? null : (AdView) ref.get();
	}

	private boolean shouldShow() {
		return adGate == null ? true : this.adGate.isAllowed(this);
	}

	/**
	 * Gives null when the id is not found or names a view that is not a ViewGroup.
	 */
	private ViewGroup findContainer(Activity activity) {
		View v = activity.findViewById(this.getContainerId());
		return (v instanceof ViewGroup) ? (ViewGroup) v : null;
	}

	public int getContainerId() {
		return this.containerId;
	}

	@Override
	public void onResume(Activity activity) {
		ViewGroup container = this.findContainer(activity);
		this.ensureAd(activity, container);

		// The listeners run after the banner step and are given the activity.
		Collection<BannerListener> listeners = (Collection<BannerListener>) BannerRegistry.getInstance().getListeners();

		for (BannerListener listener : listeners) {
			listener.accept(activity);
		}

	}

	@Override
	public void onConfigurationChanged(Activity activity,
			Configuration newConfig) {
	}

	@Override
	public void onCreate(Activity act, Bundle bundle) {
	}

	/**
	 * The first call for a container creates a BANNER-sized view, adds it, requests an ad and
	 * stores it; a second call finds it and does nothing.
	 */
	public void loadAd(Activity activity, ViewGroup container) {
		if (this.shouldShow() && container != null) {

			AdView existing = this.findAdView(container);

			if (existing == null) {
				AdView adView = new AdView(activity, AdSize.BANNER, this.adUnitId);
				container.addView(adView);
				adView.loadAd(new AdRequest());
				this.bannerViews.put(container,
						new WeakReference(adView));
			}

		}
	}

	@Override
	public void onPause(Activity act) {
		// onResume adds the banner through ensureAd; this adds one only where none is tracked yet.
		this.loadAd(act, this.findContainer(act));

	}

	/*
	 * (non-Javadoc)
	 * @see com.b.a.lifecycle.LifecycleListener#onSaveInstanceState(android.app.Activity, android.os.Bundle)
	 */
	@Override
	public void onSaveInstanceState(Activity activity, Bundle outState) {
	}

	/**
	 * loadAd repeats this check, so both give the same result for a container.
	 */
	public void ensureAd(Activity activity, ViewGroup container) {

		AdView existing = this.findAdView(container);

		if (existing == null) {
			this.loadAd(activity, container);
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.b.a.lifecycle.LifecycleListener#onStop(android.app.Activity)
	 */
	@Override
	public void onStop(Activity activity) {
	}

	@Override
	public void onStart(Activity activity) {
	}


	/*
	 * (non-Javadoc)
	 * @see com.b.a.lifecycle.LifecycleListener#onDestroy(android.app.Activity)
	 */
	@Override
	public void onDestroy(Activity activity) {
		// The container's banner is destroyed and its entry dropped, so neither outlives the activity.
		ViewGroup container = this.findContainer(activity);
		// A null container finds nothing, and removing it from the map does nothing.
		AdView adView = this.findAdView(container);
		if (adView != null) {
			adView.destroy();
		}
		this.bannerViews.remove(container);
	}

	/*
	 * (non-Javadoc)
	 * @see com.b.a.lifecycle.LifecycleListener#onRestart(android.app.Activity)
	 */
	@Override
	public void onRestart(Activity activity) {
	}
}
