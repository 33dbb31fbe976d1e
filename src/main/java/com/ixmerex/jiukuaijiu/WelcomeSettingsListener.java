/*
 * Network dialog button that resets AppConfig.networkState to 0, opens the system settings screen
 * and closes the welcome screen.
 */
package com.ixmerex.jiukuaijiu;

import android.content.DialogInterface;
import android.content.Intent;

import com.ixmerex.util.AppConfig;

final class WelcomeSettingsListener implements DialogInterface.OnClickListener {
	final WelcomeAty activity;

	WelcomeSettingsListener(WelcomeAty aty) {
		this.activity = aty;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// 设置
		AppConfig.networkState = 0;
		activity.startActivityForResult(new Intent(android.provider.Settings.ACTION_SETTINGS), 0);
		activity.finish();
	}
}
