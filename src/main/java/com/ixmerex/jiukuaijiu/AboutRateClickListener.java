/*
 * Opens this app's store listing when clicked, using the activity passed in for both the package
 * name and the launch.
 */
package com.ixmerex.jiukuaijiu;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

final class AboutRateClickListener implements OnClickListener {
	final AboutUsActivity activity;

	AboutRateClickListener(AboutUsActivity aty) {
		this.activity = aty;
	}

	@Override
	public final void onClick(View v) {
		// The market URI carries the running package name, so renaming the package changes which
		// listing opens.
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + activity.getPackageName())));
	}
}
