/*
 * Keeps no state between taps. Each tap builds a fresh m from the fragment's current activity and
 * calls e on it.
 */
package com.ixmerex.category;

import android.view.View;

/**
 * Bound to rowOnlineHelp. Identical to OpenFeedbackListener.
 */
final class OpenHelpListener implements View.OnClickListener
{
	final MineFragment fragment;

	OpenHelpListener(MineFragment fragment)
	{
		this.fragment = fragment;
	}

	public final void onClick(View v)
	{
		new com.umeng.fb.m(this.fragment.getActivity()).e();
	}
}
