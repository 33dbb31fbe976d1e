/*
 * Click handler that holds its ItemListActivity so a tap can end that screen.
 */
package com.ixmerex.jiukuaijiu;

import android.view.View;
import android.view.View.OnClickListener;

final class TuijianBackListener implements OnClickListener {
	final ItemListActivity activity;

	TuijianBackListener(ItemListActivity aty) {
		this.activity = aty;
	}

	@Override
	public final void onClick(View view) {
		// Closes the ItemListActivity screen.
		activity.finish();
	}
}
