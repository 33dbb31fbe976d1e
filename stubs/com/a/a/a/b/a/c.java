// Stands in for the image loader's memory cache of a given size: Universal Image Loader's LruMemoryCache.
package com.a.a.a.b.a;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;

public class c extends LruMemoryCache {
	public c(int maxSize) {
		super(maxSize);
	}
}
