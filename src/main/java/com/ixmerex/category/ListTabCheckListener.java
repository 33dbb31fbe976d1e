/*
 * On each tab check, builds a new ItemListFragment from the mode and that tab's type and typecode
 * extras and replaces the current list with it.
 */
package com.ixmerex.category;

import android.widget.RadioGroup;

import com.ixmerex.jiukuaijiu.R;

/**
 * CategoryFragment2's tab i: the list of type{i} or typecode{i} in the given mode.
 */
final class ListTabCheckListener implements RadioGroup.OnCheckedChangeListener
{
	final CategoryFragment2 fragment;

	ListTabCheckListener(CategoryFragment2 fragment)
	{
		this.fragment = fragment;
	}

	public final void onCheckedChanged(RadioGroup group, int checkedId)
	{
		// The checked button's child index picks the keys, so index 1 reads type1 and typecode1; a
		// missing type gives 0.
		int i = group.indexOfChild(group.findViewById(checkedId));
		ItemListFragment list = new ItemListFragment().setMode(this.fragment.intent.getIntExtra("mode", 0))
				.setItemId(this.fragment.intent.getIntExtra("type" + i, 0))
				.setKeyword(this.fragment.intent.getStringExtra("typecode" + i))
				.setChangeListener(new ProfileListener(this.fragment));
		this.fragment.getChildFragmentManager().beginTransaction().replace(R.id.layout_list, list).commit();
	}
}
