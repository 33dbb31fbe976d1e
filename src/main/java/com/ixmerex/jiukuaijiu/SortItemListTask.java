/*
 * Runs the AppConfig fetch for the activity's mode in the background, always for page 0, and
 * stores the list in activity.items. Back on the UI thread it shows the empty image for an empty
 * list. It then either builds the adapter or, on a refresh, swaps the adapter's items and ends the
 * pull.
 */
package com.ixmerex.jiukuaijiu;

import android.os.AsyncTask;
import android.view.View;

import com.ixmerex.adapter.ProductGridAdapter;
import com.ixmerex.util.AppConfig;

/**
 * Loads the list of SortItemListActivity's mode off the UI thread. The one-argument constructor
 * does the first load, the two-argument one a refresh.
 */
final class SortItemListTask extends AsyncTask<Object, Object, Object> {
	final SortItemListActivity activity;

	private int refreshMode = 0;

	SortItemListTask(SortItemListActivity aty) {
		this.activity = aty;
	}

	/**
	 * The flag's value is never read; choosing this constructor is what marks a refresh.
	 */
	SortItemListTask(SortItemListActivity aty, byte flag) {
		this.activity = aty;
		refreshMode = 1;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		if (activity.mode == 6)
			activity.items = AppConfig.searchItems(activity.keywords, 0);
		else if (activity.mode == 7)
			activity.items = AppConfig.fetchMode7Items("0", 0);
		else if (activity.mode == 10)
			activity.items = AppConfig.fetchMode10Items(0);
		return null;
	}

	@Override
	protected final void onPostExecute(Object result) {
		activity.emptyImage.setVisibility(activity.items.size() > 0 ? View.INVISIBLE : View.VISIBLE);
		if (refreshMode == 1) {
			// A refresh relies on the adapter built by the first load.
			activity.adapter.items = activity.items;
			activity.adapter.notifyDataSetChanged();
			activity.itemListView.onRefreshComplete();
		} else {
			activity.adapter = new ProductGridAdapter(activity, activity.items);
			activity.listView.setAdapter(activity.adapter);
		}
	}
}
