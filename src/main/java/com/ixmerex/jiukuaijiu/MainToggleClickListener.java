/*
 * Toggle button handler that reads panelState, where 0 means the panel is shown, and calls the
 * opposite static helper; it keeps no state of its own.
 */
package com.ixmerex.jiukuaijiu;

import android.view.View;

/**
 * btn_toggle: moves the slide panel the other way by panelState.
 */
final class MainToggleClickListener implements View.OnClickListener
{
	final MainActivity activity;

	MainToggleClickListener(MainActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(View v)
	{
		if (this.activity.panelState == 0)
			MainActivity.hideSlidePanel(this.activity);
		else
			MainActivity.showSlidePanel(this.activity);
	}
}
