/*
 * Runs two fetches for one URL on a background thread, then binds the similar items to the detail
 * list. isLoading is set true before the fetches and set false only after the adapter has been set
 * on the UI thread.
 */
package com.ixmerex.jiukuaijiu;

import android.os.AsyncTask;

import com.ixmerex.adapter.GoodsAdapter;
import com.ixmerex.model.ProductItem;
import com.ixmerex.util.AppConfig;

/**
 * Loads the item of the page and its price comparison list, then shows the list in the layer.
 */
final class GetItemTask extends AsyncTask<String, Object, Object> {
	final ItemDetailActivity activity;

	GetItemTask(ItemDetailActivity aty) {
		this.activity = aty;
	}

	@Override
	protected final void onPreExecute() {
		activity.isLoading = true;
	}

	@Override
	protected final Object doInBackground(String... params) {
		// Without an item the empty holder stays, so the page cannot be kept.
		ProductItem item = AppConfig.fetchItem(params[0]);
		if (item != null)
			activity.dataHolder = item;
		// Written from the background thread; the list reaches an adapter only in onPostExecute,
		// back on the UI thread.
		activity.items = AppConfig.fetchSimilarItems(params[0]);
		return null;
	}

	@Override
	protected final void onPostExecute(Object result) {
		activity.adapter = new GoodsAdapter(activity, activity.items);
		activity.listView.setAdapter(activity.adapter);
		activity.isLoading = false;
	}
}
