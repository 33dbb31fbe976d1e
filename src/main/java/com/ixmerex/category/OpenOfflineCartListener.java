package com.ixmerex.category;

import android.content.Intent;
import android.view.View;

import com.ixmerex.jiukuaijiu.ItemListActivity;

/**
 * Bound to rowOfflineCart in MineFragment. Opens ItemListActivity with mode 8 and clickmode 1, and
 * expects no result.
 */
final class OpenOfflineCartListener implements View.OnClickListener
{
	final MineFragment fragment;

	OpenOfflineCartListener(MineFragment fragment)
	{
		this.fragment = fragment;
	}

	public final void onClick(View v)
	{
		Intent intent = new Intent(this.fragment.getActivity(), ItemListActivity.class);
		intent.putExtra("mode", 8);
		intent.putExtra("title", "我的离线购物车");
		intent.putExtra("clickmode", 1);
		this.fragment.getActivity().startActivity(intent);
	}
}
