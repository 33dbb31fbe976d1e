/*
 * Robolectric tests of the search input screen, its saved history and the hot-keyword ranking
 * screen, run against the stub API server started before each test. search() builds
 * SearchInputAty, runs an action on it and destroys it, and history() renders its history list as
 * text. What is meant to be kept is checked by opening a fresh screen after the earlier one was
 * destroyed. Background loads are awaited with waitFor, which idles the main looper so their
 * posted results arrive.
 */
package com.ixmerex.search;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.*;
import android.widget.*;

import com.ixmerex.adapter.*;
import com.ixmerex.category.MineFragment;
import com.ixmerex.jiukuaijiu.*;
import com.ixmerex.model.ProductItem;
import com.ningfengview.NFListView;

import java.util.ArrayList;
import java.util.function.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class SearchTest
{
	/**
	 * start() returns the kept port once the server runs in this JVM, so only the first call
	 * starts it.
	 */
	@Before
	public void server() { stubserver.StubApiServer.start(); }

	static void waitFor(BooleanSupplier c) throws Exception
	{
		// Up to 200 tries 20 ms apart, about four seconds, idling the main looper on each pass;
		// the last assert fails the test if the condition never held.
		for (int i = 0; i < 200 && !c.getAsBoolean(); i++) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle(); }
		assertTrue(c.getAsBoolean());
	}

	static <T extends Activity> T open(Class<T> c) { return Robolectric.buildActivity(c).setup().get(); }

	// opens the search screen, acts and leaves it; returns what it started
	static Intent search(Consumer<SearchInputAty> action)
	{
		ActivityController<SearchInputAty> c = Robolectric.buildActivity(SearchInputAty.class).setup();
		action.accept(c.get());
		c.pause().stop().destroy();
		// getNextStartedActivity gives null when nothing was started, as the first test asserts.
		return shadowOf(c.get()).getNextStartedActivity();
	}

	static Intent submit(String q) { return search(a -> { ((EditText)a.findViewById(R.id.edit_search)).setText(q); a.findViewById(R.id.btn_search_submit).performClick(); assertTrue(a.isFinishing()); }); }

	// the rows shown, "empty" when the list is hidden, and whether the placeholder shows
	static String history(Activity a)
	{
		ListView l = a.findViewById(R.id.list_history);
		// Example: a visible list of a and c with the placeholder hidden gives "a c false"; a
		// hidden empty list with the placeholder shown gives "empty true".
		String s = l.getVisibility() == View.VISIBLE ? "" : "empty ";
		for (int i = 0; i < l.getAdapter().getCount(); i++) s += l.getAdapter().getItem(i) + " ";
		return s + (a.findViewById(R.id.empty_history).getVisibility() == View.VISIBLE);
	}

	static void searches(Intent i, String q)
	{
		assertEquals(SortItemListActivity.class.getName(), i.getComponent().getClassName());
		// For q "b" the string must be "bb6"; a missing mode reads as 0 and gives "bb0".
		assertEquals(q + q + 6, i.getStringExtra("keywords") + i.getStringExtra("title") + i.getIntExtra("mode", 0));
	}

	static void button(int which)
	{
		ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void searchButtonTypingClearAndSubmit() throws Exception
	{
		MainActivity m = open(MainActivity.class);
		m.findViewById(R.id.btn_search).performClick();
		assertEquals(SearchInputAty.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
		assertNull(search(a -> {
			EditText e = a.findViewById(R.id.edit_search);
			View clear = a.findViewById(R.id.btn_search_clear);
			assertEquals(View.GONE, clear.getVisibility());
			e.setText("T恤");
			assertEquals(View.VISIBLE, clear.getVisibility());
			clear.performClick();
			assertEquals("", e.getText().toString());
			assertEquals(View.GONE, clear.getVisibility());
			a.findViewById(R.id.btn_search_submit).performClick();
			assertEquals("输入内容不能为空！", ShadowToast.getTextOfLatestToast());
			assertFalse(a.isFinishing());
		}));
		Intent i = submit("T恤");
		searches(i, "T恤");
		ListView l = ((NFListView)Robolectric.buildActivity(SortItemListActivity.class, i).setup().get().findViewById(R.id.item_list_view)).getListView();
		// The count of a HeaderViewListAdapter also takes in header and footer views, so this
		// waits on that total.
		waitFor(() -> l.getAdapter() != null && l.getAdapter().getCount() > 2);
		for (Object o : ((ProductGridAdapter)((HeaderViewListAdapter)l.getAdapter()).getWrappedAdapter()).items)
			assertTrue(((ProductItem)o).title.contains("T恤"));
		assertEquals("T恤 false", history(open(SearchInputAty.class)));
	}

	// rank first, then newest; a tapped entry ranks up and searches; kept when the screen opens again
	@Test
	public void historyOrderAndTap() throws Exception
	{
		assertEquals("empty true", history(open(SearchInputAty.class)));
		// The sleeps keep each submit's time distinct; a, searched twice, leads, then c, which was
		// searched after b.
		for (String q : new String[] { "a", "b", "a", "c" }) { submit(q); Thread.sleep(2); }
		assertEquals("a c b false", history(open(SearchInputAty.class)));
		// Position 2 is the third row, b, so the list has no header before its rows.
		searches(search(a -> ((ListView)a.findViewById(R.id.list_history)).performItemClick(null, 2, 2)), "b");
		assertEquals("a b c false", history(open(SearchInputAty.class)));
	}

	// 清除 asks: 否 keeps the history, 是 empties it for good; the settings' clear-cache removes it too
	@Test
	public void clearHistory() throws Exception
	{
		submit("a");
		search(a -> {
			// Each pass first checks that a is still there, so the second pass proves the negative
			// button kept it.
			for (int which : new int[] { DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE })
			{
				assertEquals("a false", history(a));
				a.findViewById(R.id.btn_history_clear).performClick();
				button(which);
			}
			// history() reads the adapter whatever the list's visibility, so the hidden list still
			// prints a.
			assertEquals("empty a true", history(a));
		});
		assertEquals("empty true", history(open(SearchInputAty.class)));
		submit("b");
		FragmentActivity host = open(FragmentActivity.class);
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
		host.findViewById(R.id.row_settings).performClick();
		button(DialogInterface.BUTTON_POSITIVE);
		assertEquals("empty true", history(open(SearchInputAty.class)));
	}

	static void pull(ListView l)
	{
		for (int[] e : new int[][] { { MotionEvent.ACTION_DOWN, 0 }, { MotionEvent.ACTION_MOVE, 500 }, { MotionEvent.ACTION_UP, 500 } })
			l.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 0, e[1], 0));
	}

	// runs the refresh's loading against a dead server, leaving its result unposted
	public static void refreshFails(Runnable refresh)
	{
		// AsyncTask work is held by this executor until runAll(), which runs it on the test thread
		// without idling the main looper, so the posted result waits.
		PausedExecutorService tasks = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(tasks);
		// setProperty returns the previous port, never null here since start() set it, and the
		// finally puts it back so later loads reach the stub server.
		String port = System.setProperty("http.proxyPort", "1");
		try { refresh.run(); tasks.runAll(); }
		finally { System.setProperty("http.proxyPort", port); }
	}

	@Test
	public void rankingKeywordsRefreshOpenAndBack() throws Exception
	{
		assertEquals(SearchRankingActivity.class.getName(), search(a -> a.findViewById(R.id.btn_search_ranking).performClick()).getComponent().getClassName());
		SearchRankingActivity r = open(SearchRankingActivity.class);
		ListView l = ((NFListView)r.findViewById(R.id.list_ranking)).getListView();
		waitFor(() -> l.getAdapter() != null);
		SearchRankingAdapter k = (SearchRankingAdapter)((HeaderViewListAdapter)l.getAdapter()).getWrappedAdapter();
		assertEquals("[T恤, 连衣裙, 耳机, 面膜, 零食]", k.data.toString());
		View row = k.getView(1, null, l);
		// Data index 1 shows rank 2, so the rank is the index plus one.
		assertEquals("2连衣裙", "" + ((TextView)row.findViewById(R.id.txt_ranking_rank)).getText() + ((TextView)row.findViewById(R.id.txt_ranking_keyword)).getText());
		View header = l.getAdapter().getView(0, null, l);
		// With the data emptied, the wait passes only once a refresh has reloaded all five
		// keywords and hidden the header.
		k.data = new ArrayList();
		pull(l);
		waitFor(() -> k.data.size() == 5 && header.getVisibility() == View.GONE);
		ConnectivityManager cm = (ConnectivityManager)r.getSystemService(Context.CONNECTIVITY_SERVICE);
		android.net.NetworkInfo n = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		pull(l);
		assertEquals("无网络连接，刷新功能不可用！", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, header.getVisibility());
		// a tap while a failing refresh still loads opens the row shown
		shadowOf(cm).setActiveNetworkInfo(n);
		refreshFails(() -> pull(l));
		// Position 2 counts the header at 0, so it is data index 1, 连衣裙, and it must be searched
		// even though the refresh has not delivered.
		l.performItemClick(null, 2, 2);
		searches(shadowOf(r).getNextStartedActivity(), "连衣裙");
		assertTrue(r.isFinishing());
		r = open(SearchRankingActivity.class);
		r.findViewById(R.id.btn_ranking_back).performClick();
		assertTrue(r.isFinishing());
	}

	// a failed load shows the empty placeholder, not the list
	@Test
	public void rankingLoadFails() throws Exception
	{
		// The proxy goes to port 1 before open(), so the first load fails; the port is restored
		// before the asserts, which need no network.
		String port = System.setProperty("http.proxyPort", "1");
		SearchRankingActivity r = open(SearchRankingActivity.class);
		try { waitFor(() -> r.findViewById(R.id.empty_ranking).getVisibility() == View.VISIBLE); }
		finally { System.setProperty("http.proxyPort", port); }
		assertEquals(View.INVISIBLE, r.findViewById(R.id.list_ranking).getVisibility());
	}
}
