/*
 * Click handler that sends a fixed plain-text recommendation through ACTION_SEND. It is started
 * directly rather than through a chooser, so the system picks the target app or asks for one.
 */
package com.ixmerex.jiukuaijiu;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class AboutShareClickListener implements OnClickListener {
	final AboutUsActivity activity;

	AboutShareClickListener(AboutUsActivity aty) {
		this.activity = aty;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, "推荐一个好用的应用：九块九");
		activity.startActivity(intent);
	}
}
