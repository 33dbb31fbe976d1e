/*
 * Flips ItemListActivity between display modes 0 and 1, reading the current mode from its list
 * fragment.
 */
package com.ixmerex.jiukuaijiu;

import android.view.View;
import android.view.View.OnClickListener;

final class TuijianToggleListener implements OnClickListener {
	final ItemListActivity activity;

	TuijianToggleListener(ItemListActivity aty) {
		this.activity = aty;
	}

	@Override
	public final void onClick(View view) {
		// Any mode other than 0 switches to 0, so a toggle from an unexpected mode lands on mode
		// 0.
		if (activity.listFragment.getDisplayMode() == 0) {
			activity.setDisplayMode(1);
		} else {
			activity.setDisplayMode(0);
		}
	}
}
