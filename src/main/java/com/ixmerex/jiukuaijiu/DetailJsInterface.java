/*
 * Object exposed to page scripts, where only methods marked @JavascriptInterface can be called
 * from JavaScript. Its openUrl sets only the url extra, so the new screen gets no title and no
 * type.
 */
package com.ixmerex.jiukuaijiu;

import android.content.Intent;
import android.webkit.JavascriptInterface;

/**
 * The page's "repai" bridge.
 */
final class DetailJsInterface {
	final ItemDetailActivity activity;

	DetailJsInterface(ItemDetailActivity aty) {
		this.activity = aty;
	}

	// Opens a link in a new detail screen.
	@JavascriptInterface
	public final void openUrl(String url) {
		Intent intent = new Intent(activity, ItemDetailActivity.class);
		intent.putExtra("url", url);
		activity.startActivity(intent);
	}
}
