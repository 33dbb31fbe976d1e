/*
 * Back button handler for the detail screen that steps the web view back through its own history
 * before it closes the activity.
 */
package com.ixmerex.jiukuaijiu;

import android.view.View;
import android.view.View.OnClickListener;

final class DetailBackClickListener implements OnClickListener {
	final ItemDetailActivity activity;

	DetailBackClickListener(ItemDetailActivity aty) {
		this.activity = aty;
	}

	@Override
	public final void onClick(View v) {
		// Back in the page's history; at its start the screen closes.
		if (activity.webView.canGoBack())
			activity.webView.goBack();
		else
			activity.finish();
	}
}
