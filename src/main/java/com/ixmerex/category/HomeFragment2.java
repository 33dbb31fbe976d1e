/*
 * Builds the home tab: one full-width image for each banner passed in the activity's launch
 * intent, each wired to open its link, and then a child list fragment in mode 2 below them. The
 * scroll listener must be set before the view is created, because it is handed to the child list
 * only in onCreateView.
 */
package com.ixmerex.category;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixmerex.jiukuaijiu.R;
import com.ixmerex.util.AppConfig;
import com.ixmerex.util.ChangeListener;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Tab 0: the banners handed on by the welcome screen above the home list (mode 2).
 */
public final class HomeFragment2 extends Fragment
{
	ChangeListener changeListener = null;

	public final HomeFragment2 setChangeListener(ChangeListener changeListener)
	{
		this.changeListener = changeListener;
		return this;
	}

	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_home2, container, false);
		LinearLayout bannerLayout = (LinearLayout) view.findViewById(R.id.layout_banner);
		// extras: bannercount, title{i}, iphonezimg{i}, linkurl{i}
		Intent intent = getActivity().getIntent();
		int count = intent.getIntExtra("bannercount", 0);
		for (int i = 0; i < count; i++)
		{
			ImageView image = new ImageView(getActivity());
			image.setScaleType(ImageView.ScaleType.FIT_XY);
			// Each banner takes the screen width at a 5:2 ratio: a width of 1080 pixels gives 1080
			// * 2 / 5 = 432 pixels of height, and integer division drops any remainder.
			bannerLayout.addView(image, AppConfig.screenWidth, AppConfig.screenWidth * 2 / 5);
			ImageLoader.getInstance().displayImage(intent.getStringExtra("iphonezimg" + i), image);
			// The index is stored rather than the URL, so the click reads the same intent keys
			// later.
			image.setOnClickListener(new BannerClickListener(this, i));
		}
		getChildFragmentManager().beginTransaction()
				.add(R.id.layout_list, new ItemListFragment().setMode(2).setChangeListener(this.changeListener))
				.commit();
		return view;
	}
}
