/*
 * Loads the search ranking keywords off the main thread and shows them in SearchRankingActivity.
 * onPreExecute hides the empty view, doInBackground fetches the page from AppConfig, and
 * onPostExecute stores the list in activity.keywords. It then swaps the loading view for the list
 * or the empty view, and either installs a new SearchRankingAdapter (mode 0) or refreshes the
 * existing one and ends the pull (mode 1).
 */
package com.ixmerex.jiukuaijiu;

import android.os.AsyncTask;
import android.view.View;

import com.ixmerex.adapter.SearchRankingAdapter;
import com.ixmerex.util.AppConfig;

import java.util.List;

final class SearchRankingTask extends AsyncTask<Object, Object, Object> {
	final SearchRankingActivity activity;

	/**
	 * Passed unchanged to AppConfig.getSearchRanking.
	 */
	private int page = 0;
	/**
	 * 0 builds a fresh adapter for the first load; 1 refreshes the adapter already set; any other
	 * value only updates the visibility.
	 */
	private int mode = 0;

	public SearchRankingTask(SearchRankingActivity aty, int mode, int page) {
		this.activity = aty;
		this.page = page;
		this.mode = mode;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		// The list is handed to onPostExecute, so taps meanwhile still read the rows shown.
		return AppConfig.getSearchRanking(page);
	}

	@Override
	protected final void onPostExecute(Object result) {
		activity.keywords = (List) result;
		if (activity.keywords != null && activity.keywords.size() > 0) {
			activity.loadingView.setVisibility(View.INVISIBLE);
			activity.pullListView.setVisibility(View.VISIBLE);
		} else {
			activity.loadingView.setVisibility(View.INVISIBLE);
			activity.emptyView.setVisibility(View.VISIBLE);
		}

		// A null or empty list still reaches this adapter step; only the visibility above differs.
		if (mode == 0) {
			activity.adapter = new SearchRankingAdapter(activity, activity.keywords);
			activity.listView.setAdapter(activity.adapter);
		} else if (mode == 1) {
			activity.adapter.data = activity.keywords;
			activity.adapter.notifyDataSetChanged();
			activity.pullListView.onRefreshComplete();
		}
	}

	@Override
	protected final void onPreExecute() {
		activity.emptyView.setVisibility(View.INVISIBLE);
		super.onPreExecute();
	}
}
