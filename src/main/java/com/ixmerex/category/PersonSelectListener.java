/*
 * On a tap, starts PersonalIDSelectActivity for a result with request code 1. Because it is
 * started through the fragment, the result returns to MineFragment.onActivityResult.
 */
package com.ixmerex.category;

import android.content.Intent;
import android.view.View;

import com.ixmerex.jiukuaijiu.PersonalIDSelectActivity;

final class PersonSelectListener implements View.OnClickListener
{
	final MineFragment fragment;

	PersonSelectListener(MineFragment fragment)
	{
		this.fragment = fragment;
	}

	public final void onClick(View v)
	{
		Intent intent = new Intent(this.fragment.getActivity(), PersonalIDSelectActivity.class);
		this.fragment.startActivityForResult(intent, 1);
	}
}
