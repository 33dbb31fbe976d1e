/*
 * Pull handler for the shop list in BrandListActivity. A pull reloads through ShopListTask when
 * online, or shows a no-network toast and closes the pull. Scrolling down shows the back-to-top
 * icon, and reaching the top hides it.
 */
package com.ixmerex.jiukuaijiu;

import android.view.View;
import android.widget.Toast;

import com.ningfengview.PullListListener;
import com.ixmerex.util.NetworkUtil;

final class ShopListRefreshListener implements PullListListener {
	final BrandListActivity activity;

	ShopListRefreshListener(BrandListActivity aty) {
		this.activity = aty;
	}

	@Override
	public final void onScrollDown() {
		activity.topIcon.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onRefresh() {
		boolean networkAvailable = NetworkUtil.isNetworkAvailable(activity);
		if (networkAvailable) {
			// The refresh constructor makes the task update the current adapter and end the pull
			// on completion, even when the result is null.
			new ShopListTask(activity, (byte) 0).execute("");
		} else {
			Toast.makeText(activity, "无网络连接，刷新功能不可用！", Toast.LENGTH_LONG)
					.show();
			activity.pullListView.onRefreshComplete();
		}
	}

	@Override
	public final void onScrollTop() {
		activity.topIcon.setVisibility(View.INVISIBLE);
	}

	@Override
	public final void onScrollStart() {

	}

	@Override
	public final void onScrollEnd() {
	}
}
