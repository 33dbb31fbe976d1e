/*
 * onRefresh comes from a pull or retry, the rest from onScroll.
 */
package com.ningfengview;

// what NFListView tells a list that is set up with setup()
public interface PullListCallback {
	void onShowTopButton();

	void onRefresh();

	void onHideTopButton();

	void onScrollDown();

	void onScrollUp();
}
