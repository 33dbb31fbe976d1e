/*
 * Five no-argument callbacks that a list's listener receives for scroll and refresh events.
 */
package com.ningfengview;

// what NFListView tells a list that is set up with initialize()
public interface PullListListener {
	void onScrollDown();

	void onRefresh();

	void onScrollTop();

	void onScrollStart();

	void onScrollEnd();
}
