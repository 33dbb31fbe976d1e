/*
 * Covers the product and shop list screens. ItemListActivity is checked across its modes,
 * including the offline cart and favourites with their clear menu. Also covered are the row-layout
 * toggle, back-to-top, pull to refresh online and offline, and product cell taps.
 * SortItemListActivity, BrandListActivity and CYSHListActivity are checked for loading, reload
 * controls and back. Helpers reach the inner ListView of an NFListView and unwrap its header
 * adapter to read the loaded items. Waiting is done by polling the main looper with short real
 * sleeps, so StubApiServer answers can arrive.
 */
package com.ixmerex.lists;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixmerex.adapter.ProductGridAdapter;
import com.ixmerex.adapter.ShopListAdapter;
import com.ixmerex.jiukuaijiu.*;
import com.ixmerex.model.ProductItem;
import com.ixmerex.util.AppConfig;
import com.ixmerex.util.WishlistDao;
import com.ningfengview.NFListView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ListsTest
{
	@Before
	public void server() { stubserver.StubApiServer.start(); }

	static void waitFor(BooleanSupplier c) throws Exception
	{
		// Up to 200 rounds of 20 ms, then a final assert, so a condition that never holds fails
		// the test instead of passing silently.
		for (int i = 0; i < 200 && !c.getAsBoolean(); i++) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle(); }
		assertTrue(c.getAsBoolean());
	}

	static void offline() { shadowOf((ConnectivityManager)RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null); }

	static <T extends Activity> T start(Class<T> c, Intent i) { return Robolectric.buildActivity(c, i).setup().get(); }

	static ListView list(Activity a, int id) { return ((NFListView)a.findViewById(id)).getListView(); }

	static BaseAdapter adapter(ListView l) throws Exception
	{
		waitFor(() -> l.getAdapter() != null);
		// The list carries a header view, so its adapter is a HeaderViewListAdapter and the real
		// adapter sits inside it.
		return (BaseAdapter)((HeaderViewListAdapter)l.getAdapter()).getWrappedAdapter();
	}

	static ProductGridAdapter products(Activity a, int id) throws Exception { return (ProductGridAdapter)adapter(list(a, id)); }

	/**
	 * Each id is followed by a space, which is why every expected string ends with one.
	 */
	static String ids(List items) { String s = ""; for (Object o : items) s += ((ProductItem)o).id + " "; return s; }

	static void pull(ListView l)
	{
		// A synthetic drag: down at y 0, then a move and up at y 500, a 500-pixel pull from the
		// top.
		for (int[] e : new int[][] { { MotionEvent.ACTION_DOWN, 0 }, { MotionEvent.ACTION_MOVE, 500 }, { MotionEvent.ACTION_UP, 500 } })
			l.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 0, e[1], 0));
	}

	// the reload empties the list first, then waits for the server's rows again
	static void reloads(Runnable action, ProductGridAdapter p) throws Exception
	{
		// Emptying the items first means the wait can only pass once the reload has refilled the
		// list to its earlier count.
		int n = p.items.size();
		p.items = new ArrayList();
		action.run();
		waitFor(() -> p.items.size() == n);
	}

	static void toast(String text) { assertEquals(text, ShadowToast.getTextOfLatestToast()); }

	static void clear(ItemListActivity a)
	{
		// RoboMenu gives onCreateOptionsMenu a real Menu to fill, and the first item must be the
		// clear entry.
		Menu m = new RoboMenu(a);
		a.onCreateOptionsMenu(m);
		assertEquals("清除", m.getItem(0).getTitle());
		a.onOptionsItemSelected(m.getItem(0));
		toast("清除成功！");
	}

	static void opened(Activity a, Object item)
	{
		// Consumes the next started intent, so each call checks exactly one opened item.
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(ItemDetailActivity.class.getName(), i.getComponent().getClassName());
		assertTrue(i.getStringExtra("url").endsWith("&id=" + ((ProductItem)item).id));
	}

	@Test
	public void itemListModes() throws Exception
	{
		String got = "";
		// Each pair is mode then type. Mode 2 is sent without a mode extra, so it is what the
		// screen uses when none is given.
		for (int[] m : new int[][] { { 2, 0 }, { 3, 0 }, { 4, 1 }, { 7, 1 }, { 11, 0 }, { 13, 1 } })
		{
			Intent i = new Intent().putExtra("type", m[1]).putExtra("keywords", "T恤");
			got += m[0] + ":" + ids(products(start(ItemListActivity.class, m[0] == 2 ? i : i.putExtra("mode", m[0])), R.id.list_items).items);
		}
		assertEquals("2:1001 1002 1005 1008 1011 3:1002 1003 4:1003 1004 7:1008 1009 1010 11:1007 1013 13:1009 1010 ", got);
	}

	// offline cart (sorted by price) and favourites, each cleared by the menu; no file shows the empty image, and the row toggle does nothing
	@Test
	public void offlineCartAndFavourites() throws Exception
	{
		// The cart is read from this file. Sorting by price gives c at 9.9, then a at 29.9, then b
		// at 100.
		AppConfig.writeFile("wantproducts.txt", "{\"list\":[{\"id\":\"a\",\"price\":\"29.9\"},{\"id\":\"b\",\"price\":\"100\"},{\"id\":\"c\",\"price\":\"9.9\"}]}");
		ItemListActivity a = start(ItemListActivity.class, new Intent().putExtra("mode", 8).putExtra("clickmode", 1));
		ProductGridAdapter p = products(a, R.id.list_items);
		assertEquals("c a b ", ids(p.items));
		clear(a);
		assertEquals(0, p.items.size());
		ItemListActivity none = start(ItemListActivity.class, new Intent().putExtra("mode", 8));
		View empty = none.findViewById(R.id.empty_image);
		waitFor(() -> empty.getVisibility() == View.VISIBLE);
		none.findViewById(R.id.img_filter).performClick();

		// Favourites live in the WishlistDao store, which mode 17 lists and the clear menu
		// empties.
		new WishlistDao(a).open().addProduct("1001", "裙子", "39.9", "http://img.example/p/1001.png", "包邮", "129.0");
		a = start(ItemListActivity.class, new Intent().putExtra("mode", 17));
		assertEquals("1001 ", ids(products(a, R.id.list_items).items));
		clear(a);
		assertEquals(0, AppConfig.loadStoredItems(a).size());
	}

	// one/two per row, back to top, pull to refresh (offline: toast, header closed), back
	@Test
	public void itemListControls() throws Exception
	{
		ItemListActivity a = start(ItemListActivity.class, new Intent().putExtra("title", "推荐"));
		ListView l = list(a, R.id.list_items);
		ProductGridAdapter p = products(a, R.id.list_items);
		// Two items per row gives 3 rows; the same items one per row give 5, for example 5 items
		// shown as 3 rows of up to 2.
		assertEquals(3, p.getCount());
		a.findViewById(R.id.img_filter).performClick();
		assertEquals(5, p.getCount());
		a.findViewById(R.id.img_filter).performClick();
		assertEquals(3, p.getCount());
		a.findViewById(R.id.img_filter).performClick();
		View top = a.findViewById(R.id.top_layout);
		// Moving to row 4 passes the scroll threshold that reveals the back-to-top layout.
		l.setSelection(4);
		waitFor(() -> top.getVisibility() == View.VISIBLE);
		a.findViewById(R.id.top_icon).performClick();
		assertEquals(View.INVISIBLE, top.getVisibility());
		waitFor(() -> l.getFirstVisiblePosition() == 0);
		reloads(() -> pull(l), p);
		offline();
		pull(l);
		toast("无网络连接，刷新功能不可用！");
		// Child 0 is the pull header; after the refused offline refresh it is closed again.
		assertEquals(View.GONE, l.getChildAt(0).getVisibility());
		a.findViewById(R.id.img_back).performClick();
		assertTrue(a.isFinishing());
	}

	// cells of both layouts, the odd last row, a recycled row; offline a toast instead
	@Test
	public void productCells() throws Exception
	{
		ItemListActivity a = start(ItemListActivity.class, new Intent().putExtra("mode", 10));
		ListView l = list(a, R.id.list_items);
		ProductGridAdapter p = products(a, R.id.list_items);
		// In the two-per-row layout, row 1 of these three items holds only item 2, so the second
		// cell is hidden.
		View row = p.getView(1, null, l);
		assertEquals(View.INVISIBLE, row.findViewById(R.id.item_leftdivder_shop).getVisibility());
		row.findViewById(R.id.item_topdivider).performClick();
		opened(a, p.items.get(2));
		// Row 0 is rebuilt in the recycled view, and its second cell holds item 1.
		p.getView(0, row, l).findViewById(R.id.item_leftdivder_shop).performClick();
		opened(a, p.items.get(1));
		// displayMode 0 is one item per row, so row 2 is item 2 itself.
		p.displayMode = 0;
		p.getView(2, row, l).performClick();
		opened(a, p.items.get(2));
		offline();
		// Offline, a tap shows a toast and opens nothing.
		p.getView(0, null, l).performClick();
		toast("暂无网络连接，请您打开网络连接之后再试...");
		assertNull(shadowOf(a).getNextStartedActivity());
	}

	@Test
	public void sortItemList() throws Exception
	{
		String got = "";
		SortItemListActivity a = null;
		for (int mode : new int[] { 6, 7, 10 })
		{
			a = start(SortItemListActivity.class, new Intent().putExtra("mode", mode).putExtra("keywords", "T恤").putExtra("title", "标题" + mode));
			got += ((TextView)a.findViewById(R.id.txt_title)).getText() + ":" + ids(products(a, R.id.item_list_view).items);
		}
		// Each screen takes its title from the intent, and each mode lists its own rows from
		// StubApiServer.
		assertEquals("标题6:1002 1003 标题7:1001 1002 1005 标题10:1008 1009 1010 ", got);
		View retry = a.findViewById(R.id.img_retry);
		reloads(() -> retry.performClick(), products(a, R.id.item_list_view));
		a.findViewById(R.id.img_back).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void brandList() throws Exception
	{
		BrandListActivity a = start(BrandListActivity.class, new Intent());
		ListView l = list(a, R.id.pull_list_view);
		ShopListAdapter s = (ShopListAdapter)adapter(l);
		View row = s.getView(0, null, l);
		assertEquals(4 + " 韩都衣舍", s.getCount() + " " + ((TextView)row.findViewById(R.id.txt_shop_title)).getText());
		// List position 1 is the first shop, because position 0 is the header.
		l.performItemClick(row, 1, 1);
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals("2 http://shop.example/brand/1.html 韩都衣舍", i.getIntExtra("type", 0) + " " + i.getStringExtra("url") + " " + i.getStringExtra("title"));
		View top = a.findViewById(R.id.top_icon_view);
		l.setSelection(3);
		waitFor(() -> top.getVisibility() == View.VISIBLE);
		top.performClick();
		assertEquals(View.INVISIBLE, top.getVisibility());
		waitFor(() -> l.getFirstVisiblePosition() == 0);
		for (Runnable r : new Runnable[] { () -> pull(l), () -> a.findViewById(R.id.right_textview).performClick() })
		{
			// Each reload path is checked the same way: empty the data, act, then wait for all
			// four shops to come back.
			s.data = new ArrayList();
			r.run();
			waitFor(() -> s.data.size() == 4);
		}
		// a tap while a failing refresh still loads opens the row shown
		com.ixmerex.search.SearchTest.refreshFails(() -> pull(l));
		l.performItemClick(row, 1, 1);
		assertEquals("韩都衣舍", shadowOf(a).getNextStartedActivity().getStringExtra("title"));
		a.findViewById(R.id.left_icon).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void creativeLife() throws Exception
	{
		CYSHListActivity a = start(CYSHListActivity.class, new Intent().putExtra("title", "创意生活"));
		assertEquals("创意生活", ((TextView)a.findViewById(R.id.title_text)).getText());
		ListView l = list(a, R.id.pull_list_view);
		ProductGridAdapter p = products(a, R.id.pull_list_view);
		assertEquals("1005 1006 1007 ", ids(p.items));
		reloads(() -> pull(l), p);
		reloads(() -> a.findViewById(R.id.right_textview).performClick(), p);
		a.findViewById(R.id.left_icon).performClick();
		assertTrue(a.isFinishing());
	}
}
