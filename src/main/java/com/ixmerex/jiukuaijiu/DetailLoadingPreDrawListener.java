/*
 * Pre-draw hook that starts the detail screen's loading animation and returns true so the draw
 * proceeds; it fires before every draw while it is registered.
 */
package com.ixmerex.jiukuaijiu;

import android.view.ViewTreeObserver.OnPreDrawListener;

final class DetailLoadingPreDrawListener implements OnPreDrawListener {
	final ItemDetailActivity activity;

	DetailLoadingPreDrawListener(ItemDetailActivity aty) {
		this.activity = aty;
	}

	@Override
	public final boolean onPreDraw() {
		activity.loadingAnimation.start();
		return true;
	}
}
