/*
 * Shares the current page as plain text through a chooser, with the page title as the subject and
 * the title plus URL as the body.
 */
package com.ixmerex.jiukuaijiu;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class DetailShareClickListener implements OnClickListener {
	final ItemDetailActivity activity;

	DetailShareClickListener(ItemDetailActivity aty) {
		this.activity = aty;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, activity.pageTitle);
		// A title T and a URL U give the body "T U", and a null field appears as the text null.
		intent.putExtra(Intent.EXTRA_TEXT, activity.pageTitle + " " + activity.pageUrl);
		activity.startActivity(Intent.createChooser(intent, "分享"));
	}
}
