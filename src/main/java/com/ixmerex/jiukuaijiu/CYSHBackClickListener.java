/*
 * Back button handler bound to one CYSHListActivity, ending that screen on any click.
 */
package com.ixmerex.jiukuaijiu;

import android.view.View;
import android.view.View.OnClickListener;

final class CYSHBackClickListener implements OnClickListener {
	final CYSHListActivity activity;

	CYSHBackClickListener(CYSHListActivity aty) {
		this.activity = aty;
	}

	@Override
	public final void onClick(View v) {
		// Closes the creative-life list screen.
		activity.finish();
	}
}
