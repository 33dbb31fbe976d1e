/*
 * Search button handler on the main screen that opens SearchInputAty without finishing
 * MainActivity, so back returns to the main screen.
 */
package com.ixmerex.jiukuaijiu;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class MainSearchClickListener implements OnClickListener {
	final MainActivity activity;

	MainSearchClickListener(MainActivity aty) {
		this.activity = aty;
	}

	@Override
	public final void onClick(View v) {
		// 打开搜索界面
		activity.startActivity(new Intent(activity, SearchInputAty.class));
	}
}
