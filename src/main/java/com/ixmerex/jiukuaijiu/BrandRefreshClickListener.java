/*
 * Click handler for the brand list's refresh button: on each click it builds a new
 * BrandListRefreshListener for the activity and calls onRefresh on it.
 */
package com.ixmerex.jiukuaijiu;

import android.view.View;
import android.view.View.OnClickListener;

final class BrandRefreshClickListener implements OnClickListener {
	final BrandListActivity activity;

	BrandRefreshClickListener(BrandListActivity aty) {
		this.activity = aty;
	}

	@Override
	public final void onClick(View v) {
		// The refresh button reloads the same way a pull does.
		new BrandListRefreshListener(activity).onRefresh();
	}
}
