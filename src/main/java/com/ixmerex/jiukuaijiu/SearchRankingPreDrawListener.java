/*
 * Starts the loading animation of SearchRankingActivity from the pre-draw pass.
 */
package com.ixmerex.jiukuaijiu;

import android.view.ViewTreeObserver.OnPreDrawListener;

final class SearchRankingPreDrawListener implements OnPreDrawListener {
	final SearchRankingActivity activity;

	SearchRankingPreDrawListener(SearchRankingActivity aty) {
		this.activity = aty;
	}

	@Override
	public final boolean onPreDraw() {
		activity.loadingAnimation.start();
		// Returning true lets the pending frame draw; the listener stays registered, so start() is
		// called before every frame.
		return true;
	}
}
