// Stands in for the image loader's configuration builder; hands on to Universal Image Loader's.
package com.a.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class h {
	final ImageLoaderConfiguration.Builder builder;

	public h(Context context) {
		builder = new ImageLoaderConfiguration.Builder(context);
	}

	public h a() {
		builder.threadPriority(Thread.NORM_PRIORITY - 2);
		return this;
	}

	public h b() {
		builder.denyCacheImageMultipleSizesInMemory();
		return this;
	}

	public h c() {
		builder.diskCacheFileNameGenerator(new Md5FileNameGenerator());
		return this;
	}

	public h a(com.a.a.a.b.a.c cache) {
		builder.memoryCache(cache);
		return this;
	}

	public h a(d_2 options) {
		builder.defaultDisplayImageOptions(options.options);
		return this;
	}

	public g d() {
		return new g(builder.build());
	}
}
