/*
 * Copies a checkbox on WelcomeAty into activity.checked, which the welcome handlers later pass to
 * MainActivity as the check extra.
 */
package com.ixmerex.jiukuaijiu;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

final class WelcomeCheckChangeListener implements
		OnCheckedChangeListener {
	final WelcomeAty activity;

	WelcomeCheckChangeListener(WelcomeAty aty) {
		this.activity = aty;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.checked = isChecked;
	}
}
