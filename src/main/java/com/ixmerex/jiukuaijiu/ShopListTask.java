/*
 * Fetches the shop list off the main thread and binds it to BrandListActivity. onPreExecute hides
 * the empty layout, doInBackground asks AppConfig for the list, and onPostExecute stores it in
 * activity.brands. It then replaces the loading image with the list or the empty layout, and
 * either builds a new ShopListAdapter or, for a refresh, updates the current adapter and ends the
 * pull.
 */
package com.ixmerex.jiukuaijiu;

import android.os.AsyncTask;
import android.view.View;

import com.ixmerex.adapter.ShopListAdapter;
import com.ixmerex.util.AppConfig;

import java.util.List;

public final class ShopListTask extends AsyncTask<String, String, Object> {
	final BrandListActivity activity;

	/**
	 * Set to 1 only by the refresh constructor; in onPostExecute it selects updating the adapter
	 * over creating one.
	 */
	private int refreshMode = 0;// 1：客户端主动刷新
	/**
	 * Passed to AppConfig.getShopList: 0 from the plain constructor, 1 from the refresh one.
	 */
	private int loadType = 0;

	public ShopListTask(BrandListActivity aty) {
		this.activity = aty;
		loadType = 0;
	}

	/**
	 * 刷新数据时使用
	 * 
	 * @param aty
	 *            传递一个页面上下文
	 */
	public ShopListTask(BrandListActivity aty, byte flag) {
		this.activity = aty;
		refreshMode = 1;
		loadType = 1;
	}

	@Override
	protected final Object doInBackground(String... params) {
		// Handed to onPostExecute, so taps meanwhile still read the rows shown.
		return AppConfig.getShopList(loadType);
	}

	@Override
	protected final void onPostExecute(Object result) {
		activity.brands = (List) result;
		if (activity.brands != null && activity.brands.size() > 0) {
			activity.loadingImage.setVisibility(View.INVISIBLE);
			activity.pullListView.setVisibility(View.VISIBLE);
		} else {
			activity.loadingImage.setVisibility(View.INVISIBLE);
			activity.emptyLayout.setVisibility(View.VISIBLE);
		}

		if (activity.brands != null) {
			if (refreshMode == 1) {
				activity.adapter.data = activity.brands;
				activity.adapter.notifyDataSetChanged();
				activity.pullListView.onRefreshComplete();
			} else {
				// Plain load: a new adapter replaces whatever the list showed before.
				activity.adapter = new ShopListAdapter(activity, activity.brands);
				activity.listView.setAdapter(activity.adapter);
			}
		} else {
			// A null result leaves the adapter alone, but a refresh must still close the pull
			// spinner.
			if (refreshMode == 1) {
				activity.pullListView.onRefreshComplete();
			}
		}
	}

	@Override
	protected final void onPreExecute() {
		activity.emptyLayout.setVisibility(View.INVISIBLE);
		super.onPreExecute();
	}
}
