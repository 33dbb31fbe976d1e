/*
 * Back button of BrandListActivity; finishing the activity returns to the screen that opened the
 * brand list.
 */
package com.ixmerex.jiukuaijiu;

import android.view.View;
import android.view.View.OnClickListener;

final class ShopListBackListener implements OnClickListener {
	final BrandListActivity activity;

	ShopListBackListener(BrandListActivity aty) {
		this.activity = aty;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
