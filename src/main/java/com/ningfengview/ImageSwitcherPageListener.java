/*
 * Passes each newly selected page to NFImageSwitcher.selectDot, so that page's dot is drawn large.
 */
package com.ningfengview;

import android.support.v4.view.ViewPager;

final class ImageSwitcherPageListener extends ViewPager.SimpleOnPageChangeListener {
	final NFImageSwitcher switcher;

	ImageSwitcherPageListener(NFImageSwitcher switcher) {
		this.switcher = switcher;
	}

	@Override
	public final void onPageSelected(int position) {
		switcher.selectDot(position);
	}
}
