/*
 * Empties the search box of SearchInputAty when the clear button is tapped; the history is not
 * touched.
 */
package com.ixmerex.jiukuaijiu;

import android.view.View;
import android.view.View.OnClickListener;

final class SearchClearListener implements OnClickListener {
	final SearchInputAty activity;

	SearchClearListener(SearchInputAty aty) {
		this.activity = aty;
	}

	@Override
	public final void onClick(View v) {
		activity.searchEdit.setText("");
	}
}
