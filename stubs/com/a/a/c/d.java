// Stands in for the image loader's storage helper: the cache folder, from Universal Image Loader's StorageUtils.
package com.a.a.c;

import android.content.Context;

import java.io.File;

import com.nostra13.universalimageloader.utils.StorageUtils;

public class d {
	public static File a(Context context) {
		return StorageUtils.getCacheDirectory(context);
	}
}
