/*
 * Builds a screen of radio-button tabs from the launch intent and shows one list fragment for the
 * checked tab. onCreateView reads the title and the tab count, adds one button per tab, then
 * checks the starting tab, which fires ListTabCheckListener to put the first list in place.
 * hideTabs and showTabs only flip the tab row's visibility, and they need onCreateView to have run
 * first.
 */
package com.ixmerex.category;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixmerex.jiukuaijiu.R;

/**
 * JinRiShangXinAty's content: a tab per toubu{i} title and the list of the checked tab, by the
 * extras title, itemcount, mode, toubu{i}, type{i} or typecode{i} and currentindex.
 */
public final class CategoryFragment2 extends Fragment
{
	View tabLayout = null;
	/**
	 * Kept so the tab listener can read the mode and the per-tab keys after creation.
	 */
	Intent intent = null;

	// The list scrolls down: hides the tab row
	static void hideTabs(CategoryFragment2 fragment)
	{
		fragment.tabLayout.setVisibility(View.GONE);
	}

	// The list scrolls up: shows the tab row
	static void showTabs(CategoryFragment2 fragment)
	{
		fragment.tabLayout.setVisibility(View.VISIBLE);
	}

	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_category2, container, false);
		this.intent = getActivity().getIntent();
		((TextView) view.findViewById(R.id.txt_title)).setText(this.intent.getStringExtra("title"));
		view.findViewById(R.id.img_back).setOnClickListener(new CloseFragmentListener(this));
		this.tabLayout = view.findViewById(R.id.layout_tabs);
		RadioGroup tabGroup = (RadioGroup) view.findViewById(R.id.group_tabs);
		int count = this.intent.getIntExtra("itemcount", 0);
		for (int i = 0; i < count; i++)
		{
			RadioButton button = new RadioButton(getActivity());
			button.setText(this.intent.getStringExtra("toubu" + i));
			tabGroup.addView(button);
		}
		// Set before check() so that the initial check already loads a list.
		tabGroup.setOnCheckedChangeListener(new ListTabCheckListener(this));
		if (count > 0)
			tabGroup.check(tabGroup.getChildAt(this.intent.getIntExtra("currentindex", 0)).getId());
		return view;
	}
}
