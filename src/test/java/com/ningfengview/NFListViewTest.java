/*
 * Tests of NFListView's pull-to-refresh and scroll callbacks. setUp gives it a header, a second
 * view and a PullListCallback built as a dynamic Proxy that appends each called method's name to
 * calls. It also fills the list with 100 rows so the list can scroll. pull() sends one
 * down-move-up drag of the given height.
 */
package com.ningfengview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NFListViewTest {
	final List<String> calls = new ArrayList<>();
	NFListView view;
	View header;
	ListView list;

	@Before
	public void setUp() {
		Activity aty = Robolectric.setupActivity(Activity.class);
		view = new NFListView(aty);
		header = new View(aty);
		view.setup(header, new View(aty), (PullListCallback) Proxy.newProxyInstance(
				getClass().getClassLoader(), new Class[] { PullListCallback.class },
				(p, m, a) -> calls.add(m.getName())));
		aty.setContentView(view);
		list = view.getListView();
		String[] rows = new String[100];
		Arrays.fill(rows, "行");
		list.setAdapter(new ArrayAdapter<>(aty, android.R.layout.simple_list_item_1, rows));
		idle();
	}

	void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	void pull(float dy) {
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, dy, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, dy, 0));
	}

	void scrollTo(int row) {
		calls.clear();
		list.setSelection(row);
		idle();
	}

	@Test
	public void pullAtTopRefreshesUntilFinished() {
		pull(10);
		// A 10-pixel drag is too short to refresh.
		assertEquals(List.of(), calls);
		pull(500);
		pull(500);
		// Two long pulls give one onRefresh; the header stays visible until finishRefresh hides
		// it.
		assertEquals(List.of("onRefresh"), calls);
		assertEquals(View.VISIBLE, header.getVisibility());
		view.finishRefresh();
		assertEquals(View.GONE, header.getVisibility());
		scrollTo(20);
		pull(500);
		// Away from the top, a long pull does not refresh.
		assertFalse(calls.contains("onRefresh"));
	}

	@Test
	public void topButtonAndScrollDirection() {
		scrollTo(20);
		// scrollTo clears calls first, so each assert sees one move: the first scroll down also
		// shows the top button, further ones report only the direction, and row 0 hides the button
		// again.
		assertEquals(List.of("onScrollDown", "onShowTopButton"), calls);
		scrollTo(30);
		assertEquals(List.of("onScrollDown"), calls);
		scrollTo(10);
		assertEquals(List.of("onScrollUp"), calls);
		scrollTo(0);
		assertEquals(List.of("onScrollUp", "onHideTopButton"), calls);
	}
}
