/*
 * On a tap, starts AboutUsActivity from the fragment's host activity, with no extras and no result
 * expected.
 */
package com.ixmerex.category;

import android.content.Intent;
import android.view.View;

import com.ixmerex.jiukuaijiu.AboutUsActivity;

final class OpenAboutListener implements View.OnClickListener
{
	final MineFragment fragment;

	OpenAboutListener(MineFragment fragment)
	{
		this.fragment = fragment;
	}

	public final void onClick(View v)
	{
		Intent intent = new Intent(this.fragment.getActivity(), AboutUsActivity.class);
		this.fragment.getActivity().startActivity(intent);
	}
}
