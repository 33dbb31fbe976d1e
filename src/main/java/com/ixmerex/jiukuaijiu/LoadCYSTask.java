/*
 * Fetches one page of products in the background into activity.items, then shows either the list
 * or the empty layout. A first load builds a new ProductGridAdapter. A refresh reuses the existing
 * adapter, swaps its list and closes the pull header, so a refresh needs a first load to have set
 * the adapter already.
 */
package com.ixmerex.jiukuaijiu;

import android.os.AsyncTask;
import android.view.View;

import com.ixmerex.adapter.ProductGridAdapter;
import com.ixmerex.util.AppConfig;

/**
 * Loads the creative-life products (list 9) off the UI thread. The one-argument constructor does
 * the first load, the two-argument one a refresh.
 */
final class LoadCYSTask extends AsyncTask<String, String, Object> {
	final CYSHListActivity activity;

	/**
	 * 0 for a first load and 1 for a refresh, set only by the choice of constructor.
	 */
	private int refreshMode = 0;

	LoadCYSTask(CYSHListActivity aty) {
		this.activity = aty;
	}

	LoadCYSTask(CYSHListActivity aty, byte flag) {
		this.activity = aty;
		refreshMode = 1;
	}

	@Override
	protected final Object doInBackground(String... params) {
		// The page arrives as decimal text, and text that is not a number makes parseInt throw on
		// the background thread.
		activity.items = AppConfig.fetchMode9Items(Integer.parseInt(params[0]));
		return null;
	}

	@Override
	protected final void onPostExecute(Object result) {
		activity.loadingImage.setVisibility(View.INVISIBLE);
		if (activity.items.size() > 0)
			activity.pullListView.setVisibility(View.VISIBLE);
		else
			activity.emptyLayout.setVisibility(View.VISIBLE);
		if (refreshMode == 1) {
			activity.adapter.items = activity.items;
			activity.adapter.notifyDataSetChanged();
			activity.pullListView.onRefreshComplete();
		} else {
			activity.adapter = new ProductGridAdapter(activity, activity.items);
			activity.listView.setAdapter(activity.adapter);
		}
	}

	@Override
	protected final void onPreExecute() {
		activity.emptyLayout.setVisibility(View.INVISIBLE);
		super.onPreExecute();
	}
}
