package com.ixmerex.category;

import android.view.View;

/**
 * The title: shows the 7 feature entries again.
 */
final class FilterClickListener implements View.OnClickListener
{
	final HomeFragment fragment;

	FilterClickListener(HomeFragment fragment)
	{
		this.fragment = fragment;
	}

	public final void onClick(View v)
	{
		this.fragment.adapter.swapSelected(0);
		this.fragment.adapter.notifyDataSetChanged();
	}
}
