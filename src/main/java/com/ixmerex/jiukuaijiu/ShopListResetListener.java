/*
 * Back-to-top action for BrandListActivity: jumps the list to its first row and hides the icon,
 * since the list is now at the top.
 */
package com.ixmerex.jiukuaijiu;

import android.view.View;
import android.view.View.OnClickListener;

final class ShopListResetListener implements OnClickListener {
	final BrandListActivity activity;

	ShopListResetListener(BrandListActivity aty) {
		this.activity = aty;
	}

	@Override
	public final void onClick(View v) {
		activity.listView.setSelection(0);
		activity.topIcon.setVisibility(View.INVISIBLE);
	}
}
