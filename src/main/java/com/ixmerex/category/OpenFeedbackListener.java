/*
 * On a tap, constructs an m from the host activity and calls its e method. A new object is made on
 * every tap.
 */
package com.ixmerex.category;

import android.view.View;

final class OpenFeedbackListener implements View.OnClickListener
{
	final MineFragment fragment;

	OpenFeedbackListener(MineFragment fragment)
	{
		this.fragment = fragment;
	}

	public final void onClick(View v)
	{
		new com.umeng.fb.m(this.fragment.getActivity()).e();
	}
}
