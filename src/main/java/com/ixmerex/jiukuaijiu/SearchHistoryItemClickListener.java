/*
 * History row click handler: it raises the entry's rank, opens SortItemListActivity in mode 6 with
 * the entry's name as both keywords and title, and closes the search screen.
 */
package com.ixmerex.jiukuaijiu;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.ixmerex.model.RankedItem;

/**
 * Opens a search for the tapped history entry.
 */
final class SearchHistoryItemClickListener implements OnItemClickListener {
	final SearchInputAty activity;

	SearchHistoryItemClickListener(SearchInputAty aty) {
		this.activity = aty;
	}

	/**
	 * The position indexes historyList with no offset. The entry's rank goes up by one before the
	 * search opens.
	 */
	@Override
	public final void onItemClick(AdapterView<?> av, View view, int position,
			long id) {

		((RankedItem) activity.historyList.get(position)).rank += 1;
		Intent intent = new Intent(activity, SortItemListActivity.class);
		intent.putExtra("keywords", ((RankedItem) activity.historyList.get(position)).name);
		intent.putExtra("title", ((RankedItem) activity.historyList.get(position)).name);
		intent.putExtra("mode", 6);
		// finish() leads to SearchInputAty.onPause, which sorts and stores the history, so the
		// raised rank is saved.
		activity.startActivity(intent);
		activity.finish();
	}
}
