/*
 * Dialog button that goes straight to MainActivity and closes the welcome screen, without the
 * banner, check or url extras that WelcomeLaunchHandler adds.
 */
package com.ixmerex.jiukuaijiu;

import android.content.DialogInterface;
import android.content.Intent;

final class WelcomeEnterListener implements DialogInterface.OnClickListener {
	final WelcomeAty activity;

	WelcomeEnterListener(WelcomeAty aty) {
		this.activity = aty;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// 进入
		Intent intent = new Intent(activity, MainActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
