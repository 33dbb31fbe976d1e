/*
 * Back button of SortItemListActivity; finishing the activity returns to the previous screen.
 */
package com.ixmerex.jiukuaijiu;

import android.view.View;
import android.view.View.OnClickListener;

final class SortItemListBackListener implements OnClickListener {
	final SortItemListActivity activity;

	SortItemListBackListener(SortItemListActivity aty) {
		this.activity = aty;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
