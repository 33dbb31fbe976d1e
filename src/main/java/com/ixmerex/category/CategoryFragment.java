/*
 * Hosts a child ItemListFragment in mode 5 inside its own layout and passes on the scroll listener
 * that was set before the view was made.
 */
package com.ixmerex.category;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixmerex.jiukuaijiu.R;
import com.ixmerex.util.ChangeListener;

/**
 * Tab 1: the list of mode 5.
 */
public final class CategoryFragment extends Fragment
{
	ChangeListener changeListener = null;

	/**
	 * Must be called before onCreateView, because the listener reaches the child list only there;
	 * returns this for chaining.
	 */
	public final CategoryFragment setChangeListener(ChangeListener changeListener)
	{
		this.changeListener = changeListener;
		return this;
	}

	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_category, container, false);
		getChildFragmentManager().beginTransaction()
				.add(R.id.layout_list, new ItemListFragment().setMode(5).setChangeListener(this.changeListener))
				.commit();
		return view;
	}
}
