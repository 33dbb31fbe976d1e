/*
 * Opens SortItemListActivity for the keyword tapped in the search ranking, then closes the ranking
 * screen.
 */
package com.ixmerex.jiukuaijiu;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

final class SearchRankingItemClickListener implements OnItemClickListener {
	final SearchRankingActivity activity;

	SearchRankingItemClickListener(SearchRankingActivity aty) {
		this.activity = aty;
	}

	@Override
	public final void onItemClick(AdapterView<?> av, View view, int position,
			long id) {
		Intent intent = new Intent(activity, SortItemListActivity.class);
		// The list position runs one ahead of keywords, so position 1 maps to keywords index 0.
		intent.putExtra("keywords", (String) activity.keywords.get(position - 1));
		intent.putExtra("title", (String) activity.keywords.get(position - 1));
		// Mode 6 is the same value SearchSubmitListener sends, so a ranked keyword opens the list
		// just as a typed search does.
		intent.putExtra("mode", 6);
		activity.startActivity(intent);
		// Finishing here means Back from the result list skips the ranking screen.
		activity.finish();
	}
}
