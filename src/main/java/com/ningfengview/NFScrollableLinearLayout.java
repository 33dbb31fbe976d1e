/*
 * Animates the layout's own scroll offset. startScroll primes the Scroller from startY by dy and
 * invalidates. Each redraw then calls computeScroll, which moves to the scroller's current
 * position and asks for another frame until it finishes.
 */
package com.ningfengview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.Scroller;

// a LinearLayout whose content scrolls smoothly by startScroll
public class NFScrollableLinearLayout extends LinearLayout {
	final Scroller scroller;

	public NFScrollableLinearLayout(Context context) {
		this(context, null);
	}

	public NFScrollableLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
	}

	public void startScroll(int startY, int dy) {
		scroller.startScroll(0, startY, 0, dy);
		invalidate();
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		}
	}
}
