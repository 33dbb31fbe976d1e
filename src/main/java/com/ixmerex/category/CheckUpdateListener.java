/*
 * On a tap, writes a checking message into the fragment's checkResultText. It then passes the host
 * activity, and then a new UpdateResponseListener, to two update calls.
 */
package com.ixmerex.category;

import android.view.View;

final class CheckUpdateListener implements View.OnClickListener
{
	final MineFragment fragment;

	CheckUpdateListener(MineFragment fragment)
	{
		this.fragment = fragment;
	}

	public final void onClick(View v)
	{
		this.fragment.checkResultText.setText("正在检测...");
		com.umeng.update.c.a(this.fragment.getActivity());
		com.umeng.update.c.a(new UpdateResponseListener(this));
	}
}
