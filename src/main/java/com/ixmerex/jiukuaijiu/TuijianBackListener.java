package com.ixmerex.jiukuaijiu;

import android.view.View;
import android.view.View.OnClickListener;

final class TuijianBackListener implements OnClickListener {
	final TuijianItemListActivity activity;

	TuijianBackListener(TuijianItemListActivity aty) {
		this.activity = aty;
	}

	@Override
	public final void onClick(View view) {
		// Closes the TuijianItemListActivity screen.
		activity.finish();
	}
}
