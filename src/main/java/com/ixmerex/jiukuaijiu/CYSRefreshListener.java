/*
 * Pull-list listener for CYSHListActivity that acts only on refresh. With a network it reloads the
 * activity's current page in refresh mode, and without one it shows a toast; the scroll callbacks
 * do nothing.
 */
package com.ixmerex.jiukuaijiu;

import android.widget.Toast;

import com.ningfengview.PullListListener;
import com.ixmerex.util.NetworkUtil;

final class CYSRefreshListener implements PullListListener {
	final CYSHListActivity activity;

	CYSRefreshListener(CYSHListActivity aty) {
		this.activity = aty;
	}

	@Override
	public final void onScrollDown() {
	}

	@Override
	public final void onRefresh() {
		if (NetworkUtil.isNetworkAvailable(activity)) {
			// The byte's value is never read: choosing this constructor sets refreshMode 1, so the
			// task closes the pull header when it finishes. The page number travels as a string
			// and is parsed back in the task.
			new LoadCYSTask(activity, (byte) 0).execute("" + activity.page);
		} else {
			Toast.makeText(activity, "无网络连接，刷新功能不可用！", Toast.LENGTH_LONG).show();
			// No task runs, so the pull header is closed here.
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
