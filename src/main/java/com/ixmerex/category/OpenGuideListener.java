/*
 * On a tap, starts GuidActivity with mode 1. Unlike most sibling listeners, it calls startActivity
 * on the fragment rather than on getActivity().
 */
package com.ixmerex.category;

import android.content.Intent;
import android.view.View;

import com.ixmerex.jiukuaijiu.GuidActivity;

final class OpenGuideListener implements View.OnClickListener
{
	final MineFragment fragment;

	OpenGuideListener(MineFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(this.fragment.getActivity(), GuidActivity.class);
		intent.putExtra("mode", 1);
		this.fragment.startActivity(intent);
	}
}
