/*
 * Fetches banners off the UI thread, then publishes them to AppConfig.banners and sets loaded
 * together under the activity's lock; a failed fetch gives an empty list.
 */
package com.ixmerex.jiukuaijiu;

import com.ixmerex.util.AppConfig;

import java.util.List;

/**
 * Loads the banners while the ad shows. loaded is true when some came.
 */
final class WelcomeBannerLoader implements Runnable {
	final WelcomeAty activity;

	WelcomeBannerLoader(WelcomeAty aty) {
		this.activity = aty;
	}

	@Override
	public final void run() {
		List banners = AppConfig.fetchBanners();
		synchronized (activity.lock) {
			AppConfig.banners = banners;
			activity.loaded = !banners.isEmpty();
		}
	}
}
