/*
 * Starts BrandListActivity's loading animation from the pre-draw callback; returning true lets
 * every frame draw.
 */
package com.ixmerex.jiukuaijiu;

import android.view.ViewTreeObserver.OnPreDrawListener;

final class ShopListPreDrawListener implements OnPreDrawListener {
	final BrandListActivity activity;

	ShopListPreDrawListener(BrandListActivity aty) {
		this.activity = aty;
	}

	@Override
	public final boolean onPreDraw() {
		activity.loadingAnimation.start();
		return true;
	}
}
