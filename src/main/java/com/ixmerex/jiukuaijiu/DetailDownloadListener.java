/*
 * Web view download hook that ignores the user agent, content disposition, MIME type and length,
 * and passes only the URL to an ACTION_VIEW intent.
 */
package com.ixmerex.jiukuaijiu;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

final class DetailDownloadListener implements DownloadListener {
	final ItemDetailActivity activity;

	DetailDownloadListener(ItemDetailActivity aty) {
		this.activity = aty;
	}

	@Override
	public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		// The download is left to another app.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
