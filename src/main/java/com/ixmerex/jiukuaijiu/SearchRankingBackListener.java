/*
 * Back button of SearchRankingActivity; finishing the activity drops the ranking screen and
 * returns to the previous one.
 */
package com.ixmerex.jiukuaijiu;

import android.view.View;
import android.view.View.OnClickListener;

final class SearchRankingBackListener implements OnClickListener {
	final SearchRankingActivity activity;

	SearchRankingBackListener(SearchRankingActivity aty) {
		this.activity = aty;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
