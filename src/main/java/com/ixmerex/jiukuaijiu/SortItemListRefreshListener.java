/*
 * Pull-to-refresh listener for SortItemListActivity: a pull starts a refreshing SortItemListTask
 * when a network is available, and every scroll event is ignored.
 */
package com.ixmerex.jiukuaijiu;

import android.widget.Toast;

import com.ningfengview.PullListListener;
import com.ixmerex.util.NetworkUtil;

final class SortItemListRefreshListener implements PullListListener {
	final SortItemListActivity activity;

	SortItemListRefreshListener(SortItemListActivity aty) {
		this.activity = aty;
	}

	@Override
	public final void onScrollDown() {
	}

	@Override
	public final void onRefresh() {
		if (NetworkUtil.isNetworkAvailable(activity)) {
			new SortItemListTask(activity, (byte) 0).execute();
		} else {
			// Without a network the pull is still ended, which hides the header and lets a later
			// pull start again.
			Toast.makeText(activity, "无网络连接，刷新功能不可用！", Toast.LENGTH_LONG).show();
			activity.itemListView.onRefreshComplete();
		}
	}

	@Override
	public final void onScrollTop() {
	}

	@Override
	public final void onScrollStart() {
	}

	@Override
	public final void onScrollEnd() {
	}
}
