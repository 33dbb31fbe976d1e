package com.ixmerex.category;

import android.content.Intent;
import android.view.View;

import com.ixmerex.jiukuaijiu.ItemDetailActivity;

/**
 * Bound to rowLogistics in MineFragment. Same page as OpenOrdersListener, but with a different list
 * index in the URL fragment.
 */
final class OpenLogisticsListener implements View.OnClickListener
{
	final MineFragment fragment;

	OpenLogisticsListener(MineFragment fragment)
	{
		this.fragment = fragment;
	}

	public final void onClick(View v)
	{
		Intent intent = new Intent(this.fragment.getActivity(), ItemDetailActivity.class);
		intent.putExtra("url", "http://h5.m.taobao.com/my/index.htm?target=present&ttid=YOUR_TTID#!orderList-5/-Z1");
		intent.putExtra("title", "我的物流");
		intent.putExtra("type", 1);
		this.fragment.getActivity().startActivity(intent);
	}
}
