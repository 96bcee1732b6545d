/*
 * Process-wide singleton created when the class loads, holding one raw collection of banner
 * listeners.
 */
package com.b.a.lifecycle.banner.listener;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Shared set of banner listeners; BannerAdLoader notifies them on every resume.
 */
public class BannerRegistry {
	private static BannerRegistry instance = new BannerRegistry();
	/**
	 * A raw ArrayList with no synchronization; it accepts duplicates and elements of any type.
	 */
	private Collection listeners = new ArrayList();

	public static BannerRegistry getInstance() {
		return instance;
	}

	/**
	 * The live collection, so listeners added to it are notified from then on.
	 */
	public Collection getListeners() {
		return listeners;
	}
}
