/*
 * Pull-to-refresh handler for the search ranking list: reloads the ranking when a network is
 * available, otherwise shows a no-network toast and closes the pull; the scroll callbacks do
 * nothing.
 */
package com.ixmerex.jiukuaijiu;

import android.widget.Toast;

import com.ningfengview.PullListListener;
import com.ixmerex.util.NetworkUtil;

final class SearchRankingRefreshListener implements PullListListener {
	final SearchRankingActivity activity;

	SearchRankingRefreshListener(SearchRankingActivity aty) {
		this.activity = aty;
	}

	@Override
	public final void onScrollDown() {

	}

	@Override
	public final void onRefresh() {
		boolean networkAvailable = NetworkUtil.isNetworkAvailable(activity);
		if (networkAvailable) {
			// Mode 1 makes SearchRankingTask reuse the current adapter and end the pull itself;
			// page 1 is passed on to AppConfig.getSearchRanking.
			new SearchRankingTask(activity, 1, 1).execute();
		} else {
			Toast.makeText(activity, "无网络连接，刷新功能不可用！", Toast.LENGTH_LONG)
					.show();
			// No task runs on this path, so the pull must be ended here.
			activity.pullListView.onRefreshComplete();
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
