/*
 * On a tap, finishes the activity that hosts the CategoryFragment2, so the whole screen closes,
 * not just the fragment.
 */
package com.ixmerex.category;

import android.view.View;

final class CloseFragmentListener implements View.OnClickListener
{
	final CategoryFragment2 fragment;

	CloseFragmentListener(CategoryFragment2 fragment)
	{
		this.fragment = fragment;
	}

	public final void onClick(View v)
	{
		this.fragment.getActivity().finish();
	}
}
