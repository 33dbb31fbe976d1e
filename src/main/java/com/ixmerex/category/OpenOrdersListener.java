package com.ixmerex.category;

import android.content.Intent;
import android.view.View;

import com.ixmerex.jiukuaijiu.ItemDetailActivity;

/**
 * Bound to rowOrders in MineFragment. Differs from OpenLogisticsListener only in the list index
 * inside the URL fragment.
 */
final class OpenOrdersListener implements View.OnClickListener
{
	final MineFragment fragment;

	OpenOrdersListener(MineFragment fragment)
	{
		this.fragment = fragment;
	}

	public final void onClick(View v)
	{
		Intent intent = new Intent(this.fragment.getActivity(), ItemDetailActivity.class);
		intent.putExtra("url", "http://h5.m.taobao.com/my/index.htm?target=present&ttid=YOUR_TTID#!orderList-4/-Z1");
		intent.putExtra("title", "我的订单");
		intent.putExtra("type", 1);
		this.fragment.getActivity().startActivity(intent);
	}
}
