/*
 * Connects the ChangeListener scroll callbacks to MainActivity's static panel methods. It holds
 * only the activity and no scroll state, so every repeated callback calls the helper again.
 */
package com.ixmerex.jiukuaijiu;

import com.ixmerex.util.ChangeListener;

/**
 * A tab's list scrolling down moves the slide panel out, scrolling up brings it back. hideSlidePanel
 * scrolls the layout up by the panel's height (panelState 1), which moves the panel at its top out.
 */
final class MainTabChangeListener implements ChangeListener
{
	final MainActivity activity;

	MainTabChangeListener(MainActivity activity)
	{
		this.activity = activity;
	}

	public final void onScrollDown()
	{
		MainActivity.hideSlidePanel(this.activity);
	}

	public final void onScrollUp()
	{
		MainActivity.showSlidePanel(this.activity);
	}
}
