/*
 * Tests of AppConfig's loaders and file helpers. The first sends the proxy to a port freed by a
 * just-closed ServerSocket, checks each loader's failure result, then restores the stub server's
 * port and checks that a load works again. The second sorts a parsed offline cart and deletes the
 * cache folder.
 */
package com.ixmerex.util;

import static org.junit.Assert.*;

import android.os.Environment;

import com.ixmerex.model.ProductItem;

import java.io.File;
import java.net.ServerSocket;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppConfigTest
{
	// a load that cannot reach the server gives an empty list (null for one item), never null
	@Test
	public void failedLoadGivesEmptyList() throws Exception
	{
		String port = String.valueOf(stubserver.StubApiServer.start());
		// Port 0 binds a free port; once the socket is closed, nothing listens there.
		ServerSocket socket = new ServerSocket(0);
		System.setProperty("http.proxyPort", String.valueOf(socket.getLocalPort()));
		socket.close();
		try
		{
			assertTrue(AppConfig.fetchMode2Items(0).isEmpty());
			assertTrue(AppConfig.getShopList(0).isEmpty());
			assertTrue(AppConfig.fetchPopularTitles(0).isEmpty());
			assertNull(AppConfig.fetchItem("1001"));
		}
		finally
		{
			System.setProperty("http.proxyPort", port);
		}
		assertFalse(AppConfig.fetchMode2Items(0).isEmpty());
	}

	// the offline cart sorts by the price's value; clearing the cache removes the folder with its sub-folders
	@Test
	public void offlineCartOrderAndCacheClear() throws Exception
	{
		AppConfig.writeFile("wantproducts.txt", "{\"list\":[{\"id\":\"a\",\"price\":\"29.9\"},{\"id\":\"b\",\"price\":\"100\"},{\"id\":\"c\",\"price\":\"9.9\"}]}");
		AppConfig.writeFile("img/x/y.txt", "1");
		List items = AppConfig.parseItems(AppConfig.readFile("wantproducts.txt"));
		// ProductItem is the Comparator here: c 9.9, a 29.9, b 100 is numeric order, whereas
		// string order would give b, a, c.
		Collections.sort(items, new ProductItem());
		assertEquals("c", ((ProductItem)items.get(0)).id);
		assertEquals("a", ((ProductItem)items.get(1)).id);
		assertEquals("b", ((ProductItem)items.get(2)).id);
		File dir = new File(Environment.getExternalStorageDirectory(), "jkjby");
		AppConfig.deleteDirectory(dir);
		assertFalse(dir.exists());
	}
}
