/*
 * Acts as both touch and scroll listener of its own ListView. Touch events track one gesture
 * through downY and pulled, while refreshing blocks a second load. onScroll compares each first
 * visible position with lastFirst, and the result goes to whichever of listener or callback was
 * given.
 */
package com.ningfengview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

/**
 * A pull-to-refresh list: a pull down at the top calls onRefresh and shows the header (row 0)
 * until finishRefresh(). Leaving and reaching the top, the scroll direction and state are passed
 * on to the listener given by initialize() or the callback given by setup().
 */
public class NFListView extends LinearLayout implements AbsListView.OnScrollListener,
		View.OnTouchListener {
	final ListView listView;
	View header;
	PullListListener listener;
	PullListCallback callback;
	boolean refreshing;
	boolean pulled;
	/**
	 * -1 means the current gesture did not start at the top and cannot become a pull.
	 */
	float downY = -1;
	/**
	 * First visible position at the previous onScroll; the header counts as position 0.
	 */
	int lastFirst;

	public NFListView(Context context) {
		this(context, null);
	}

	public NFListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		listView = new ListView(context);
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		listView.setOnScrollListener(this);
		listView.setOnTouchListener(this);
	}

	public void initialize(View header, View footer, PullListListener listener) {
		this.listener = listener;
		// Header and footer are added to the list here, so call this before the list gets an
		// adapter, as the activities do.
		addViews(header, footer);
	}

	public void setup(View header, View footer, PullListCallback callback) {
		this.callback = callback;
		addViews(header, footer);
	}

	private void addViews(View header, View footer) {
		this.header = header;
		// The header stays hidden until a pull starts a refresh.
		header.setVisibility(View.GONE);
		listView.addHeaderView(header);
		listView.addFooterView(footer);
	}

	public ListView getListView() {
		return listView;
	}

	public void finishRefresh() {
		refreshing = false;
		header.setVisibility(View.GONE);
	}

	public void onRefreshComplete() {
		finishRefresh();
	}

	// loads again, as a pull does
	public void retry() {
		// listener wins when both are set.
		if (listener != null)
			listener.onRefresh();
		else
			callback.onRefresh();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// a pull counts only when it starts at the top
			downY = listView.getFirstVisiblePosition() == 0 ? event.getY() : -1;
			pulled = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// This is recomputed on every move, so dragging back above the threshold cancels the
			// pull. At density 2 the drag must exceed 120px.
			pulled = downY >= 0 && event.getY() - downY > 60 * getResources().getDisplayMetrics().density;
			break;
		case MotionEvent.ACTION_UP:
			// refreshing stops a second pull from starting another load before finishRefresh.
			if (pulled && !refreshing) {
				refreshing = true;
				header.setVisibility(View.VISIBLE);
				retry();
			}
			pulled = false;
			downY = -1;
			break;
		}
		// Returning false lets the ListView handle the touch and keep scrolling.
		return false;
	}

	@Override
	public void onScroll(AbsListView view, int first, int visibleCount, int totalCount) {
		if (callback != null && first > lastFirst)
			callback.onScrollDown();
		else if (callback != null && first < lastFirst)
			callback.onScrollUp();
		// Only crossings from the top to a later row and back count; motion further down the list
		// triggers neither.
		if (lastFirst == 0 && first > 0) {
			if (listener != null)
				listener.onScrollDown();
			else if (callback != null)
				callback.onShowTopButton();
		} else if (lastFirst > 0 && first == 0) {
			if (listener != null)
				listener.onScrollTop();
			else if (callback != null)
				callback.onHideTopButton();
		}
		lastFirst = first;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int state) {
		// Fling states reach nobody, and the callback never sees state changes.
		if (listener != null && state == SCROLL_STATE_TOUCH_SCROLL)
			listener.onScrollStart();
		else if (listener != null && state == SCROLL_STATE_IDLE)
			listener.onScrollEnd();
	}
}
