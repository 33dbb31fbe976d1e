/*
 * Click handler for banner image i on the home tab. It reads that banner's link and title from the
 * hosting activity's launch intent, keyed by the index suffix, and opens ItemDetailActivity with
 * them.
 */
package com.ixmerex.category;

import android.content.Intent;
import android.view.View;

import com.ixmerex.jiukuaijiu.ItemDetailActivity;

/**
 * Opens banner i's link in the detail screen, as a plain page (type 2).
 */
final class BannerClickListener implements View.OnClickListener
{
	final HomeFragment2 fragment;
	private final int index;

	BannerClickListener(HomeFragment2 fragment, int index)
	{
		this.fragment = fragment;
		this.index = index;
	}

	public final void onClick(View v)
	{
		Intent banners = this.fragment.getActivity().getIntent();
		Intent intent = new Intent(this.fragment.getActivity(), ItemDetailActivity.class);
		// With index 2 the keys read are linkurl2 and title2, and a missing key gives null.
		intent.putExtra("url", banners.getStringExtra("linkurl" + this.index));
		intent.putExtra("title", banners.getStringExtra("title" + this.index));
		intent.putExtra("type", 2);
		this.fragment.getActivity().startActivity(intent);
	}
}
