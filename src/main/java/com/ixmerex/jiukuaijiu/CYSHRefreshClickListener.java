/*
 * Refresh-button handler for CYSHListActivity that passes the work to a new CYSRefreshListener, so
 * the network check and the no-network toast also apply to clicks.
 */
package com.ixmerex.jiukuaijiu;

import android.view.View;
import android.view.View.OnClickListener;

final class CYSHRefreshClickListener implements OnClickListener {
	final CYSHListActivity activity;

	CYSHRefreshClickListener(CYSHListActivity aty) {
		this.activity = aty;
	}

	@Override
	public final void onClick(View v) {
		// The refresh button reloads the same way a pull does.
		new CYSRefreshListener(activity).onRefresh();
	}
}
