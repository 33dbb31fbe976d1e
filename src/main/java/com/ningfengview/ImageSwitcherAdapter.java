/*
 * Pager adapter serving NFImageSwitcher's pages list as fragments. It reads the list live, so
 * count and items follow whatever pages holds, and each entry must be a Fragment.
 */
package com.ningfengview;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

final class ImageSwitcherAdapter extends FragmentPagerAdapter {
	final NFImageSwitcher switcher;

	ImageSwitcherAdapter(NFImageSwitcher switcher, FragmentManager manager) {
		super(manager);
		this.switcher = switcher;
	}

	@Override
	public final Fragment getItem(int position) {
		return (Fragment) switcher.pages.get(position);
	}

	@Override
	public final int getCount() {
		return switcher.pages.size();
	}
}
