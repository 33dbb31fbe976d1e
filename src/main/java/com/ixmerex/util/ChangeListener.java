/*
 * A bare pair of scroll-direction callbacks, matching the pair that PullListCallback also
 * declares.
 */
package com.ixmerex.util;

// told when a list scrolls down (further into it) or back up
public interface ChangeListener {
	void onScrollDown();

	void onScrollUp();
}
