/*
 * Covers MainActivity: the tabs, the search panel that slides away on toggle or scroll, back-press
 * handling, and the push switch taken from stored preferences. It also covers the home banners and
 * the lists on the second and category tabs, plus the category grid with its sub-categories and
 * feature entries. features() routes AsyncTasks to a PausedExecutorService so tests decide when
 * the feature titles load and can tap entries before the data arrives. The last test runs
 * JinRiShangXinAty on its own and checks its tab bar. All network answers come from StubApiServer.
 */
package com.ixmerex.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.*;

import com.ixmerex.adapter.*;
import com.ixmerex.category.MineFragment2;
import com.ixmerex.jiukuaijiu.*;
import com.ixmerex.model.ProductItem;
import com.ningfengview.*;
import com.umeng.message.PushAgent;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	/**
	 * Tasks wait here until runAll. runAll returns how many ran, which lets one test check that
	 * taps started no task.
	 */
	final PausedExecutorService tasks = new PausedExecutorService();
	MainActivity aty;

	@Before
	public void setUp() {
		stubserver.StubApiServer.start();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void until(BooleanSupplier c) throws Exception {
		// Up to 300 rounds of 20 ms real time, each followed by draining the main looper.
		for (int i = 0; i < 300 && !c.getAsBoolean(); i++) {
			Thread.sleep(20);
			idle();
		}
		assertTrue(c.getAsBoolean());
	}

	void main(Intent i) {
		aty = Robolectric.buildActivity(MainActivity.class, i).setup().get();
		idle();
	}

	void tab(int n) {
		((RadioGroup) aty.findViewById(R.id.tab_main)).getChildAt(n).performClick();
		idle();
	}

	// the rows of the list once loaded
	static ListView rows(Activity a, int id) throws Exception {
		until(() -> a.findViewById(id) != null && a.findViewById(id).getVisibility() == View.VISIBLE);
		return ((NFListView) a.findViewById(id)).getListView();
	}

	static String first(Activity a) throws Exception {
		ListView l = rows(a, R.id.list_items);
		List items = ((ProductGridAdapter) ((HeaderViewListAdapter) l.getAdapter()).getWrappedAdapter()).items;
		return ((ProductItem) items.get(0)).id;
	}

	static Intent next() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	int scrollY() {
		// Advancing the clock by 1 s lets the panel's scroll animation run out, and computeScroll
		// applies its final offset.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		NFScrollableLinearLayout s = aty.findViewById(R.id.layout_scroll);
		s.computeScroll();
		return s.getScrollY();
	}

	GridView features() {
		// The executor must be swapped in before main starts, or the screen's own tasks would run
		// on the normal executor.
		ShadowPausedAsyncTask.overrideExecutor(tasks);
		main(new Intent());
		tab(3);
		aty.findViewById(R.id.txt_category_title).performClick();
		return aty.findViewById(R.id.grid_category);
	}

	static Intent tap(GridView g, int p) {
		g.getAdapter().getView(p, null, g).performClick();
		idle();
		return next();
	}

	@Test
	public void tabsTitleToggleAndListScroll() {
		main(new Intent());
		tab(2);
		assertTrue(aty.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof MineFragment2);
		assertEquals("分类", ((TextView) aty.findViewById(R.id.txt_home_title)).getText().toString());
		// h is the panel's height; hiding it scrolls the layout by exactly that amount.
		int h = aty.findViewById(R.id.layout_search_pop1).getHeight();
		assertTrue(h > 0);
		View toggle = aty.findViewById(R.id.btn_toggle);
		toggle.performClick();
		assertEquals(h, scrollY());
		// with the panel away the list reaches the tab bar
		assertEquals(aty.findViewById(R.id.layout_scroll).getHeight(), aty.findViewById(R.id.fragment_container).getHeight());
		toggle.performClick();
		assertEquals(0, scrollY());
		NFListView list = aty.findViewById(R.id.list_mine);
		// The first visible position is 3, then 1. Position 3 hides the panel and position 1 shows
		// it again.
		list.onScroll(list.getListView(), 3, 2, 10);
		assertEquals(h, scrollY());
		list.onScroll(list.getListView(), 1, 2, 10);
		assertEquals(0, scrollY());
		list.onScroll(list.getListView(), 3, 2, 10);
		// a tab switch brings the panel back, and the toggle moves it at the first press
		tab(1);
		assertEquals(0, scrollY());
		toggle.performClick();
		assertEquals(h, scrollY());
	}

	@Test
	public void backOnceWarnsTwiceFinishesAndPushOff() {
		// notifystate 0 in the config preferences makes main disable the push agent.
		RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit().putInt("notifystate", 0).commit();
		main(new Intent());
		assertFalse(PushAgent.getInstance(aty).isEnabled());
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		aty.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertEquals("再按一次退出！", ShadowToast.getTextOfLatestToast());
		assertFalse(aty.isFinishing());
		aty.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(aty.isFinishing());
	}

	@Test
	public void homeBannersAndSecondTabLists() throws Exception {
		// A banner count of 1 means only the index-0 extras are read.
		main(new Intent().putExtra("bannercount", 1).putExtra("title0", "数码狂欢")
				.putExtra("iphonezimg0", "http://img.example/banner/2.png")
				.putExtra("linkurl0", "http://shop.example/topic/2.html"));
		assertEquals("1001", first(aty));
		((LinearLayout) aty.findViewById(R.id.layout_banner)).getChildAt(0).performClick();
		Intent d = next();
		assertEquals(ItemDetailActivity.class.getName(), d.getComponent().getClassName());
		assertEquals("http://shop.example/topic/2.html", d.getStringExtra("url"));
		tab(1);
		assertEquals("1003", first(aty));
	}

	@Test
	public void categoryRowsOpenRefreshAndBackToTop() throws Exception {
		main(new Intent());
		tab(2);
		ListView l = rows(aty, R.id.list_mine);
		// Position 1 opens the women's clothing list in mode 4.
		l.performItemClick(null, 1, 1);
		Intent o = next();
		assertEquals(ItemListActivity.class.getName(), o.getComponent().getClassName());
		assertEquals("女装", o.getStringExtra("title"));
		assertEquals(4, o.getIntExtra("mode", 0));
		NFListView v = aty.findViewById(R.id.list_mine);
		// Scrolling to position 3 shows back-to-top, which is needed before its icon can be
		// pressed.
		v.onScroll(l, 3, 2, 10);
		aty.findViewById(R.id.top_icon).performClick();
		assertEquals(View.INVISIBLE, aty.findViewById(R.id.top_layout).getVisibility());
		// a tap while a failing refresh still loads opens the row shown
		com.ixmerex.search.SearchTest.refreshFails(v::retry);
		l.performItemClick(null, 1, 1);
		assertEquals("女装", next().getStringExtra("title"));
		// Offline, retry shows the toast instead of loading.
		shadowOf((ConnectivityManager) aty.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		v.retry();
		assertEquals("无网络连接，刷新功能不可用！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void gridTabsSubCategoriesAndFeatures() {
		GridView g = features();
		// The second category tab lists 15 sub-categories, and each one opens ItemListActivity in
		// mode 3 with its code and index.
		aty.findViewById(R.id.radio_category2).performClick();
		assertEquals(15, g.getAdapter().getCount());
		Intent sub = tap(g, 2);
		assertEquals("男人装", sub.getStringExtra("title"));
		assertEquals(3, sub.getIntExtra("mode", 0));
		assertEquals("50037920", sub.getStringExtra("typecode2"));
		assertEquals(2, sub.getIntExtra("currentindex", 0));
		aty.findViewById(R.id.txt_category_title).performClick();
		// Running the paused tasks loads the feature titles, so the seven entries below can open
		// their screens.
		tasks.runAll();
		idle();
		Class[] screens = { SortItemListActivity.class, JinRiShangXinAty.class, SortItemListActivity.class,
				JinRiShangXinAty.class, CYSHListActivity.class, JinRiShangXinAty.class, BrandListActivity.class };
		// Mode 0 entries carry no mode extra, so getIntExtra returns its default.
		int[] modes = { 7, 13, 10, 7, 0, 11, 0 };
		for (int p = 0; p < 7; p++) {
			Intent o = tap(g, p);
			assertEquals(screens[p].getName(), o.getComponent().getClassName());
			assertEquals(modes[p], o.getIntExtra("mode", 0));
		}
		// the tab still checked brings its sub-categories back
		aty.findViewById(R.id.radio_category2).performClick();
		assertEquals(15, g.getAdapter().getCount());
	}

	// each opens once when its titles come, and a later visit opens nothing by itself
	@Test
	public void tappedBeforeTitlesOpensOnceWhenTheyCome() {
		GridView g = features();
		// Before the titles arrive, a tap opens nothing and only shows the loading toast.
		assertNull(tap(g, 1));
		assertEquals("数据加载中，请稍后...", ShadowToast.getTextOfLatestToast());
		assertNull(tap(g, 3));
		// the home list's load and the view's own two: the taps start none
		assertEquals(3, tasks.runAll());
		idle();
		Intent o = next();
		assertEquals("清仓甩卖", o.getStringExtra("title"));
		// The opened screen gets its tab names as toubu extras, the first being toubu0.
		assertEquals("服饰清仓", o.getStringExtra("toubu0"));
		assertEquals("人气单品", next().getStringExtra("title"));
		assertNull(next());
		tab(0);
		tab(3);
		tasks.runAll();
		idle();
		assertNull(next());
	}

	@Test
	public void popularLoadedButEmptyToasts() {
		GridView g = features();
		// With the proxy pointed at port 1, the loads run now fail. The real port is restored
		// before the next request.
		System.setProperty("http.proxyPort", "1");
		tasks.runAll();
		System.setProperty("http.proxyPort", "" + stubserver.StubApiServer.start());
		idle();
		assertNull(tap(g, 3));
		assertEquals("没查询到数据！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void tabbedListsSwitchHideAndBack() throws Exception {
		// The adapter is built on its own, so its click starts JinRiShangXinAty with no
		// MainActivity at all.
		CategoryAdapter a = new CategoryAdapter(RuntimeEnvironment.getApplication(), null);
		a.swapSelected(1);
		a.getView(2, null, null).performClick();
		Activity j = Robolectric.buildActivity(JinRiShangXinAty.class, next()).setup().get();
		RadioGroup tabs = j.findViewById(R.id.group_tabs);
		// The tab bar is filled with 18 tabs, and the list shows the preselected tab's rows until
		// tab 0 is chosen.
		assertEquals(18, tabs.getChildCount());
		assertEquals("1002", first(j));
		tabs.getChildAt(0).performClick();
		idle();
		assertEquals("1001", first(j));
		NFListView v = j.findViewById(R.id.list_items);
		// Scrolling down to position 3 hides the tab bar, and scrolling back up to position 1
		// shows it again.
		v.onScroll(v.getListView(), 3, 2, 10);
		assertEquals(View.GONE, j.findViewById(R.id.layout_tabs).getVisibility());
		v.onScroll(v.getListView(), 1, 2, 10);
		assertEquals(View.VISIBLE, j.findViewById(R.id.layout_tabs).getVisibility());
		j.findViewById(R.id.img_back).performClick();
		assertTrue(j.isFinishing());
	}
}
