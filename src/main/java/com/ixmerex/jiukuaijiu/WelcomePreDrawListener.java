/*
 * Starts WelcomeAty's loading animation in the pre-draw pass; returning true lets the frame draw.
 */
package com.ixmerex.jiukuaijiu;

import android.view.ViewTreeObserver.OnPreDrawListener;

final class WelcomePreDrawListener implements OnPreDrawListener {
	final WelcomeAty activity;

	WelcomePreDrawListener(WelcomeAty aty) {
		this.activity = aty;
	}

	@Override
	public final boolean onPreDraw() {
		activity.loadingAnimation.start();
		return true;
	}
}
