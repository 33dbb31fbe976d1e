/*
 * Home button handler that starts MainActivity from the detail screen with a plain intent, adding
 * no flags and leaving the detail screen in place.
 */
package com.ixmerex.jiukuaijiu;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class DetailHomeClickListener implements OnClickListener {
	final ItemDetailActivity activity;

	DetailHomeClickListener(ItemDetailActivity aty) {
		this.activity = aty;
	}

	@Override
	public final void onClick(View v) {
		activity.startActivity(new Intent(activity, MainActivity.class));
	}
}
