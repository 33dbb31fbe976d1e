/*
 * Forward button handler that moves the detail screen's web view one page forward in its history.
 */
package com.ixmerex.jiukuaijiu;

import android.view.View;
import android.view.View.OnClickListener;

final class DetailNextClickListener implements OnClickListener {
	final ItemDetailActivity activity;

	DetailNextClickListener(ItemDetailActivity aty) {
		this.activity = aty;
	}

	@Override
	public final void onClick(View v) {
		activity.webView.goForward();
	}
}
