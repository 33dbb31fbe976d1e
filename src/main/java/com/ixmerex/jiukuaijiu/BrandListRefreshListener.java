/*
 * Handles pull gestures on the brand list of BrandListActivity: a pull starts a refresh-form
 * ShopListTask when the network is up, and scroll events show or hide the back-to-top icon.
 */
package com.ixmerex.jiukuaijiu;

import android.view.View;
import android.widget.Toast;

import com.ningfengview.PullListListener;
import com.ixmerex.util.NetworkUtil;

final class BrandListRefreshListener implements PullListListener {
	final BrandListActivity activity;

	BrandListRefreshListener(BrandListActivity aty) {
		this.activity = aty;
	}

	@Override
	public final void onScrollDown() {
		// Scrolling down shows topIcon, and reaching the top hides it.
		activity.topIcon.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onRefresh() {
		boolean networkAvailable = NetworkUtil.isNetworkAvailable(activity);
		if (networkAvailable) {
			// The byte argument selects the refresh constructor, so the task updates the existing
			// adapter and ends the pull itself.
			new ShopListTask(activity, (byte) 0).execute("" + activity.page);
		} else {
			Toast.makeText(activity, "无网络连接，刷新功能不可用！", Toast.LENGTH_LONG).show();
			// No task runs on this path, so nothing else would end the pull; the spinner is closed
			// here.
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
