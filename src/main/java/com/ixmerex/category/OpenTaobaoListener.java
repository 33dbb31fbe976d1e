/*
 * On a tap, starts ItemDetailActivity with exactly the url, title and type that OpenLoginListener
 * sends. The background image and the avatar therefore lead to the same page, and changing one URL
 * without the other makes them differ.
 */
package com.ixmerex.category;

import android.content.Intent;
import android.view.View;

import com.ixmerex.jiukuaijiu.ItemDetailActivity;

final class OpenTaobaoListener implements View.OnClickListener
{
	final MineFragment fragment;

	OpenTaobaoListener(MineFragment fragment)
	{
		this.fragment = fragment;
	}

	public final void onClick(View v)
	{
		Intent intent = new Intent(this.fragment.getActivity(), ItemDetailActivity.class);
		intent.putExtra("url", "http://my.m.taobao.com/myTaobao.htm?target=push&ttid=YOUR_TTID");
		intent.putExtra("title", "淘宝登陆");
		intent.putExtra("type", 1);
		this.fragment.getActivity().startActivity(intent);
	}
}
