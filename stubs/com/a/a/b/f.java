// Stands in for the image loader's main class under its short name; hands on to Universal Image Loader.
package com.a.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class f {
	private static final f instance = new f();

	public static f a() {
		return instance;
	}

	// a second init is ignored by the loader
	public void a(g config) {
		ImageLoader.getInstance().init(config.config);
	}

	public void a(String url, ImageView view) {
		ImageLoader.getInstance().displayImage(url, view);
	}
}
