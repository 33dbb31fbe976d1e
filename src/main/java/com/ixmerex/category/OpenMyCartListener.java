package com.ixmerex.category;

import android.content.Intent;
import android.view.View;

import com.ixmerex.jiukuaijiu.ItemDetailActivity;

/**
 * Bound to rowCart in MineFragment. Opens ItemDetailActivity with type 1, like the other account
 * pages.
 */
final class OpenMyCartListener implements View.OnClickListener
{
	final MineFragment fragment;

	OpenMyCartListener(MineFragment fragment)
	{
		this.fragment = fragment;
	}

	public final void onClick(View v)
	{
		Intent intent = new Intent(this.fragment.getActivity(), ItemDetailActivity.class);
		intent.putExtra("url", "http://d.m.taobao.com/my_bag.htm?target=present&ttid=YOUR_TTID");
		intent.putExtra("title", "我的购物车");
		intent.putExtra("type", 1);
		this.fragment.getActivity().startActivity(intent);
	}
}
