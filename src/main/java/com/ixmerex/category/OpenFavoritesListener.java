/*
 * On a tap, opens ItemListActivity with a title and mode 17. OpenOfflineCartListener opens the
 * same activity with mode 8, so the mode extra is what distinguishes the two.
 */
package com.ixmerex.category;

import android.content.Intent;
import android.view.View;

import com.ixmerex.jiukuaijiu.ItemListActivity;

final class OpenFavoritesListener implements View.OnClickListener
{
	final MineFragment fragment;

	OpenFavoritesListener(MineFragment fragment)
	{
		this.fragment = fragment;
	}

	public final void onClick(View v)
	{
		Intent intent = new Intent(this.fragment.getActivity(), ItemListActivity.class);
		intent.putExtra("title", "我的收藏");
		intent.putExtra("mode", 17);
		this.fragment.getActivity().startActivity(intent);
	}
}
