/*
 * Sets the bitmap straight on the target with no fade or other animation; where it came from
 * (memory, disk or network) is ignored.
 */
package com.ixmerex.util;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

// the image loader's displayer: shows the loaded bitmap in its view
public final class ImageDisplayer implements BitmapDisplayer {
	@Override
	public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
		imageAware.setImageBitmap(bitmap);
	}
}
