package com.ixmerex.category;

import android.content.Intent;
import android.view.View;

import com.ixmerex.jiukuaijiu.ItemDetailActivity;

/**
 * Bound to rowFaq in MineFragment. Uses type 2, while every other ItemDetailActivity listener
 * here uses type 1.
 */
final class OpenFaqListener implements View.OnClickListener
{
	final MineFragment fragment;

	OpenFaqListener(MineFragment fragment)
	{
		this.fragment = fragment;
	}

	public final void onClick(View v)
	{
		Intent intent = new Intent(this.fragment.getActivity(), ItemDetailActivity.class);
		intent.putExtra("type", 2);
		intent.putExtra("url", "http://app.api.example/jiuweb/problem.php");
		intent.putExtra("title", "常见问题");
		this.fragment.getActivity().startActivity(intent);
	}
}
