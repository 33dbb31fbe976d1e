/*
 * Click handler that builds an object of class m from the com.umeng.fb package around the About
 * activity and calls its method e.
 */
package com.ixmerex.jiukuaijiu;

import android.view.View;
import android.view.View.OnClickListener;

final class AboutFeedbackClickListener implements OnClickListener {
	final AboutUsActivity activity;

	AboutFeedbackClickListener(AboutUsActivity aty) {
		this.activity = aty;
	}

	@Override
	public final void onClick(View v) {
		new com.umeng.fb.m(activity).e();
	}
}
