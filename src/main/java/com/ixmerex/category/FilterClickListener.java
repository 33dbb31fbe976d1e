/*
 * Click handler that clears the check of a radio group in the HomeFragment's view, found by a
 * fixed numeric id; the fragment's view must exist at click time.
 */
package com.ixmerex.category;

import android.view.View;
import android.widget.RadioGroup;

/**
 * The title: clears the tab group's check, so TabCheckListener shows the 7 feature entries again
 * and any tab shows its sub-categories at the next tap.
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
		((RadioGroup) this.fragment.getView().findViewById(2131230791)).clearCheck();
	}
}
