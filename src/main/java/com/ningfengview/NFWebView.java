/*
 * Plain WebView subclass; the two-argument constructor lets layouts inflate it.
 */
package com.ningfengview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class NFWebView extends WebView {
	public NFWebView(Context context) {
		super(context);
	}

	public NFWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
