/*
 * Relays scroll direction to CategoryFragment2: it calls the static hideTabs on a scroll down and
 * showTabs on a scroll up, passing the held fragment.
 */
package com.ixmerex.category;

import com.ixmerex.util.ChangeListener;

final class ProfileListener implements ChangeListener
{
	final CategoryFragment2 fragment;

	ProfileListener(CategoryFragment2 fragment)
	{
		this.fragment = fragment;
	}

	public final void onScrollDown()
	{
		CategoryFragment2.hideTabs(this.fragment);
	}

	public final void onScrollUp()
	{
		CategoryFragment2.showTabs(this.fragment);
	}
}
