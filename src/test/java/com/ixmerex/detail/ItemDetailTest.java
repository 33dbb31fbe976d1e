/*
 * Checks the web-page screen opened with an intent carrying url, type and title. It covers the
 * item page's slide-in comparison layer and its rows, favouriting, the share, home and download
 * paths, progress display during loading, in-view navigation and history buttons, the page types
 * that hide the layer and share button, and the push entry points that have no url extra. Every
 * test starts StubApiServer first, and the comparison rows and favourites come from its answers.
 */
package com.ixmerex.detail;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixmerex.jiukuaijiu.ItemDetailActivity;
import com.ixmerex.jiukuaijiu.MainActivity;
import com.ixmerex.jiukuaijiu.R;
import com.ixmerex.jiukuaijiu.WelcomeAty;
import com.ixmerex.model.ProductItem;
import com.ixmerex.util.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ItemDetailTest
{
	/**
	 * The id=1001 in this link is what the favourite test expects to find stored, and a comparison
	 * row opens the same path with id=2001.
	 */
	static final String URL = "http://cloud.shop.example/goto/item.php?app_id=1&id=1001";

	@Before
	public void server() { stubserver.StubApiServer.start(); }

	static ItemDetailActivity start(Intent intent) { return Robolectric.buildActivity(ItemDetailActivity.class, intent).setup().get(); }

	/**
	 * The title also feeds the share text, which is asserted as title, a space, then the url.
	 */
	static Intent page(String url, int type) { return new Intent().putExtra("url", url).putExtra("type", type).putExtra("title", "裙子"); }

	/**
	 * Runs the main looper for up to 200 rounds of 20 ms until the list has an adapter. It does
	 * not assert, so callers that go on to read rows depend on the load having finished.
	 */
	static ListView loaded(ItemDetailActivity a) throws Exception
	{
		ListView list = (ListView)a.findViewById(R.id.list);
		for (int i = 0; i < 200 && list.getAdapter() == null; i++) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle(); }
		return list;
	}

	// the page, its comparison list in the layer, the layer opened at once, by the menu and closed by a tap
	@Test
	public void similarLayer() throws Exception
	{
		// isopensimilar=1 opens the layer at once. Open means translationX is 0, and a positive
		// offset means it has slid away.
		ItemDetailActivity a = start(page(URL, 0).putExtra("isopensimilar", 1));
		assertEquals(URL, shadowOf((WebView)a.findViewById(R.id.webview)).getLastLoadedUrl());
		View layer = a.findViewById(R.id.panel_similar), menu = a.findViewById(R.id.btnmenu);
		assertEquals(0, layer.getTranslationX(), 0);
		menu.performClick();
		assertTrue(layer.getTranslationX() > 0);
		menu.performClick();
		assertEquals(0, layer.getTranslationX(), 0);
		// A tap on the page content closes an open layer, just as the second menu press did.
		a.findViewById(R.id.panel_content).performClick();
		assertTrue(layer.getTranslationX() > 0);
		ListView list = loaded(a);
		String states = "";
		// A null convertView makes each call inflate a fresh row for positions 0 to 2.
		for (int i = 0; i < 3; i++) states += ((TextView)list.getAdapter().getView(i, null, list).findViewById(R.id.txt_goods_price_state)).getText() + " ";
		// These three states come from the prices StubApiServer returns for the comparison rows:
		// cheaper by 5.0, the same price, and dearer by 3.5.
		assertEquals("省5.0 价格持平 贵3.5 ", states);
		list.getAdapter().getView(0, null, list).performClick();
		// A comparison row opens the other item and also finishes this page.
		assertTrue(shadowOf(a).getNextStartedActivity().getStringExtra("url").endsWith("&id=2001"));
		assertTrue(a.isFinishing());
	}

	@Test
	public void favourite() throws Exception
	{
		ItemDetailActivity a = start(page(URL, 0));
		loaded(a);
		// Two presses still leave a single stored entry, as the size check after the refused page
		// shows.
		a.findViewById(R.id.btnfavor).performClick();
		a.findViewById(R.id.btnfavor).performClick();
		assertEquals("1001", ((ProductItem)AppConfig.loadStoredItems(a).get(0)).id);
		// A type 2 page refuses to be favourited with a toast and adds nothing.
		start(page("http://shop.example/faq.html", 2)).findViewById(R.id.btnfavor).performClick();
		assertEquals("该页面不能收藏！", ShadowToast.getTextOfLatestToast());
		assertEquals(1, AppConfig.loadStoredItems(a).size());
	}

	@Test
	public void pageButtons() throws Exception
	{
		ItemDetailActivity a = start(page(URL, 0));
		a.findViewById(R.id.btnshare).performClick();
		// Sharing starts a chooser, and the text is carried by the inner intent held in its
		// EXTRA_INTENT.
		assertEquals("裙子 " + URL, ((Intent)shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
		a.findViewById(R.id.btnhome).performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		WebView web = (WebView)a.findViewById(R.id.webview);
		ShadowWebView sw = shadowOf(web);
		// A download started inside the page is handed to ACTION_VIEW with the file's link as
		// data.
		sw.getDownloadListener().onDownloadStart("http://x.example/a.apk", null, null, null, 0);
		Intent view = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW + " http://x.example/a.apk", view.getAction() + " " + view.getDataString());
		View progress = a.findViewById(R.id.layout_progress);
		// The progress layout hides when a page finishes and shows again when the next one starts.
		sw.getWebViewClient().onPageFinished(web, URL);
		assertEquals(View.GONE, progress.getVisibility());
		sw.getWebViewClient().onPageStarted(web, URL, null);
		assertEquals(View.VISIBLE, progress.getVisibility());
		// A followed link is loaded in the same web view rather than handed to another app.
		sw.getWebViewClient().shouldOverrideUrlLoading(web, "http://x.example/2");
		assertEquals("http://x.example/2", sw.getLastLoadedUrl());

		a = start(page("http://shop.example/account.html", 1));
		web = (WebView)a.findViewById(R.id.webview);
		// Two history entries make p2 current, so prev can step back to p1 and next can step
		// forward to p2 again.
		shadowOf(web).pushEntryToHistory("p1");
		shadowOf(web).pushEntryToHistory("p2");
		a.findViewById(R.id.btnprev).performClick();
		assertEquals("p1", web.getOriginalUrl());
		a.findViewById(R.id.btnnext).performClick();
		assertEquals("p2", web.getOriginalUrl());
		// The first back press steps the history back from p2 to p1. The second finds nothing to
		// go back to and finishes the page.
		a.findViewById(R.id.btnback).performClick();
		assertFalse(a.isFinishing());
		a.findViewById(R.id.btnback).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void otherPagesAndPush() throws Exception
	{
		// Types 1, 2 and 4 are non-item pages that hide both the comparison layer and the share
		// button.
		for (int type : new int[] {1, 2, 4})
		{
			ItemDetailActivity a = start(page("http://shop.example/p.html", type));
			assertEquals(View.GONE, a.findViewById(R.id.panel_similar).getVisibility());
			assertEquals(View.GONE, a.findViewById(R.id.btnshare).getVisibility());
			// no layer to open: the menu does nothing and back leaves the page
			a.findViewById(R.id.btnmenu).performClick();
			a.onKeyDown(KeyEvent.KEYCODE_BACK, null);
			assertTrue(a.isFinishing());
		}
		// With no url extra and the title 推送, the screen loads its fixed push landing page.
		assertEquals("http://api.example/push/landing.php", shadowOf((WebView)start(new Intent().putExtra("title", "推送")).findViewById(R.id.webview)).getLastLoadedUrl());
		// The upper-case "URL" key is a separate extra from "url". A page opened this way goes to
		// WelcomeAty on back.
		ItemDetailActivity a = start(new Intent().putExtra("URL", "http://shop.example/push.html"));
		assertEquals("http://shop.example/push.html", shadowOf((WebView)a.findViewById(R.id.webview)).getLastLoadedUrl());
		a.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertEquals(WelcomeAty.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		assertTrue(a.isFinishing());
	}
}
