/*
 * Retry button of SortItemListActivity: each tap calls retry() on the activity's item list view.
 */
package com.ixmerex.jiukuaijiu;

import android.view.View;
import android.view.View.OnClickListener;

final class SortItemListRetryListener implements OnClickListener {
	final SortItemListActivity activity;

	SortItemListRetryListener(SortItemListActivity aty) {
		this.activity = aty;
	}

	@Override
	public final void onClick(View v) {
		activity.itemListView.retry();
	}
}
