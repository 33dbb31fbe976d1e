/*
 * Back button of SearchInputAty; finishing the activity returns to the screen that opened the
 * search input.
 */
package com.ixmerex.jiukuaijiu;

import android.view.View;
import android.view.View.OnClickListener;

final class SearchBackListener implements OnClickListener {
	final SearchInputAty activity;

	SearchBackListener(SearchInputAty aty) {
		this.activity = aty;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
