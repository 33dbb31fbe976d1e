/*
 * Slides the second child over the first by translation. setup parks it one screen width to the
 * right, openLayer moves it to 0 and closeLayer moves it back; each jumps at once and then
 * notifies the listener. setup must run first, after both children exist.
 */
package com.ningfengview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame holding the page (first child) and a layer (second child) that slides over it from
 * the right.
 */
public class LayerFrame extends FrameLayout {
	public interface LayerListener {
		void onOpen();

		void onClose();
	}

	private int width = 0;
	private LayerListener listener = null;

	public LayerFrame(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// Moves the layer out of sight, one screen width to the right.
	public void setup(int screenWidth, LayerListener listener) {
		this.width = screenWidth;
		this.listener = listener;
		getChildAt(1).setTranslationX(screenWidth);
	}

	public void openLayer() {
		getChildAt(1).setTranslationX(0);
		listener.onOpen();
	}

	public void closeLayer() {
		getChildAt(1).setTranslationX(width);
		listener.onClose();
	}
}
