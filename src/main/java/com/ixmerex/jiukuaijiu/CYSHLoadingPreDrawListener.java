/*
 * Pre-draw hook that starts the activity's loading animation and returns true so the draw
 * proceeds; it fires before every draw while it is registered.
 */
package com.ixmerex.jiukuaijiu;

import android.view.ViewTreeObserver.OnPreDrawListener;

final class CYSHLoadingPreDrawListener implements OnPreDrawListener {
	final CYSHListActivity activity;

	CYSHLoadingPreDrawListener(CYSHListActivity aty) {
		this.activity = aty;
	}

	@Override
	public final boolean onPreDraw() {
		activity.loadingAnimation.start();
		return true;
	}
}
