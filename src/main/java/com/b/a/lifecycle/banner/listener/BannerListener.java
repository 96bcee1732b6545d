/*
 * Receives the activity after BannerAdLoader has handled its resume.
 */
package com.b.a.lifecycle.banner.listener;

public interface BannerListener {
	void accept(Object activity);
}
