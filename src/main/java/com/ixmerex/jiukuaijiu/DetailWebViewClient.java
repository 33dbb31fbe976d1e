/*
 * Keeps navigation inside the detail web view, and shows the progress layout from the start of
 * each page load until that page finishes.
 */
package com.ixmerex.jiukuaijiu;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class DetailWebViewClient extends WebViewClient {
	final ItemDetailActivity activity;

	DetailWebViewClient(ItemDetailActivity aty) {
		this.activity = aty;
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Links open in the same view.
		view.loadUrl(url);
		// Returning true tells the WebView the load was handled here, after loadUrl has already
		// started it in this same view.
		return true;
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		activity.findViewById(R.id.layout_progress).setVisibility(View.VISIBLE);
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		activity.findViewById(R.id.layout_progress).setVisibility(View.GONE);
	}
}
