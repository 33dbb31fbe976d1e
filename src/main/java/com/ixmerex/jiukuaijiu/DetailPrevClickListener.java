/*
 * Previous button handler that steps the web view back; unlike the back button, it never closes
 * the screen.
 */
package com.ixmerex.jiukuaijiu;

import android.view.View;
import android.view.View.OnClickListener;

final class DetailPrevClickListener implements OnClickListener {
	final ItemDetailActivity activity;

	DetailPrevClickListener(ItemDetailActivity aty) {
		this.activity = aty;
	}

	@Override
	public final void onClick(View v) {
		activity.webView.goBack();
	}
}
