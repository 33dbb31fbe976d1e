/*
 * Static state and helpers shared by the app: screen and network values set by activities, unit
 * and padding helpers, the API layer, local files and the wishlist. Every fetch builds a path
 * under the API base. request reads the HTTP body as UTF-8 text, array pulls out its "list" array,
 * and items, strings or the inline loops turn the entries into ProductItem, String, ShopItem or
 * Banner lists. A network or parse failure ends as an empty list. Local files sit in a jkjby
 * directory on external storage, and the wishlist is read through WishlistDao.
 */
package com.ixmerex.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.ixmerex.model.Banner;
import com.ixmerex.model.ProductItem;
import com.ixmerex.model.ShopItem;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 全局配置、接口数据的加载和本地文件的读写
 *
 */
public final class AppConfig
{
	private static final String API = "http://app.api.example/jiuapi/"; // 接口地址

	/**
	 * Pixels, set by SortItemListActivity.
	 */
	public static int screenWidth = 0;
	public static int screenHeight = 0;
	public static SharedPreferences sharedPreferences = null; // "config" 配置
	public static ConnectivityManager connectivityManager = null;
	/**
	 * 1 when a network was available at launch, else 0; set by WelcomeAty.
	 */
	public static int networkState = 0;
	/**
	 * Replaced as a whole by WelcomeBannerLoader under WelcomeAty's lock.
	 */
	public static List banners = new ArrayList(); // 首页横幅

	public static int dipToPx(Context context, float dip)
	{
		// Adds 0.5 before truncating, which rounds: 10dip at density 1.5 is 15.0 + 0.5 and gives
		// 15, while 10.5dip is 16.25 and gives 16.
		return (int)(dip * context.getResources().getDisplayMetrics().density + 0.5F);
	}

	// 顶部留出状态栏的高度
	public static void fitToStatusBar(View view)
	{
		// This looks up the platform's status_bar_height dimen; an id of 0 means it is missing,
		// and the padding stays as it is. Each call adds the height again to the current top
		// padding.
		int id = view.getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (id > 0)
		{
			view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + view.getResources().getDimensionPixelSize(id),
					view.getPaddingRight(), view.getPaddingBottom());
		}
	}

	// ===================================== 接口数据 ====================================
	public static List fetchMode0Items(String id, int page) { return items("list.php?list=mode0&id=" + id + "&page=" + page); }
	public static List fetchMode1Items(String id, int page) { return items("list.php?list=mode1&id=" + id + "&page=" + page); }
	public static List fetchMode2Items(int page) { return items("list.php?list=mode2&page=" + page); }
	/**
	 * Only the search keyword is URL-encoded; the ids in the other calls go into the query as
	 * given.
	 */
	public static List searchItems(String keyword, int page) { return items("list.php?list=search&keyword=" + Uri.encode(keyword) + "&page=" + page); }
	public static List fetchCategoryItems(String id, int page) { return items("list.php?list=cat&id=" + id + "&page=" + page); }
	public static List fetchMode5Items(int page) { return items("list.php?list=mode5&page=" + page); }
	public static List fetchMode7Items(String id, int page) { return items("list.php?list=mode7&id=" + id + "&page=" + page); }
	public static List fetchMode9Items(int page) { return items("list.php?list=mode9&page=" + page); }
	public static List fetchMode10Items(int page) { return items("list.php?list=mode10&page=" + page); }
	public static List fetchMode11Items(String id, int page) { return items("list.php?list=mode11&id=" + id + "&page=" + page); }
	public static List fetchMode12Items(int page) { return items("list.php?list=mode12&page=" + page); }
	public static List fetchMode13Items(String id, int page) { return items("list.php?list=mode13&id=" + id + "&page=" + page); }
	public static List fetchMode14Items(int page) { return items("list.php?list=mode14&page=" + page); }
	public static List fetchMode15Items(String id, int page) { return items("list.php?list=mode15&id=" + id + "&page=" + page); }
	public static List fetchMode18Items(int page) { return items("list.php?list=mode18&page=" + page); }
	public static List fetchCategories(String id, int page) { return items("category.php?id=" + id + "&page=" + page); }
	public static List fetchSimilarItems(String id) { return items("similar.php?id=" + id); }
	public static List fetchPopularTitles(int page) { return strings("titles.php?list=popular&page=" + page); }
	public static List fetchClearanceTitles(int page) { return strings("titles.php?list=clearance&page=" + page); }
	public static List getSearchRanking(int page) { return strings("titles.php?list=hot&page=" + page); }

	// 单个商品，没有时为null
	public static ProductItem fetchItem(String id)
	{
		List list = items("list.php?list=item&id=" + id);
		// Gives the first entry, or null when the response held none or the request failed.
		return list.isEmpty() ? null : (ProductItem)list.get(0);
	}

	public static List getShopList(int loadType)
	{
		// loadType is sent as the page number.
		JSONArray array = array(request("shop.php?page=" + loadType));
		List list = new ArrayList();
		for (int i = 0; i < array.length(); i++)
		{
			JSONObject o = array.optJSONObject(i);
			ShopItem shop = new ShopItem();
			shop.url = o.optString("url");
			shop.title = o.optString("title");
			shop.imageUrl = o.optString("img");
			list.add(shop);
		}
		return list;
	}

	public static List fetchBanners()
	{
		JSONArray array = array(request("banner.php"));
		List list = new ArrayList();
		for (int i = 0; i < array.length(); i++)
		{
			JSONObject o = array.optJSONObject(i);
			Banner banner = new Banner();
			banner.title = o.optString("title");
			banner.imageUrl = o.optString("img");
			banner.linkUrl = o.optString("url");
			list.add(banner);
		}
		return list;
	}

	// 商品列表的解析（接口和本地文件共用）：{"list":[{id,title,seller,label,price,orgprice,img,profit}]}
	public static List parseItems(String json)
	{
		JSONArray array = array(json);
		List list = new ArrayList();
		for (int i = 0; i < array.length(); i++)
		{
			JSONObject o = array.optJSONObject(i);
			ProductItem item = new ProductItem();
			item.id = o.optString("id");
			// title and name get the same text. Other missing keys become empty strings, while
			// profit defaults to "0".
			item.title = item.name = o.optString("title");
			item.seller = o.optString("seller");
			item.label = o.optString("label");
			item.price = o.optString("price");
			item.originalPrice = o.optString("orgprice");
			item.imageUrl = o.optString("img");
			item.profit = o.optString("profit", "0");
			list.add(item);
		}
		return list;
	}

	private static List items(String path)
	{
		// A failed request passes null, which array turns into an empty JSONArray, so parseItems
		// returns an empty list.
		return parseItems(request(path));
	}

	private static List strings(String path)
	{
		JSONArray array = array(request(path));
		List list = new ArrayList();
		for (int i = 0; i < array.length(); i++) { list.add(array.optString(i)); }
		return list;
	}

	// 内容中的list数组，失败时为空数组
	private static JSONArray array(String json)
	{
		try
		{
			// Any exception, whether from a null or non-JSON body or a missing "list" key, gives
			// an empty array, so callers loop zero times.
			return new JSONObject(json).getJSONArray("list");
		}
		catch (Exception e)
		{
			return new JSONArray();
		}
	}

	// 请求接口，失败时返回null
	private static String request(String path)
	{
		try
		{
			HttpURLConnection connection = (HttpURLConnection)new URL(API + path).openConnection();
			// There are six-second limits for connecting and for reading. A timeout, an HTTP error
			// status or a bad URL throws, and the method then returns null.
			connection.setConnectTimeout(6000);
			connection.setReadTimeout(6000);
			return read(connection.getInputStream());
		}
		catch (Exception e)
		{
			return null;
		}
	}

	private static String read(InputStream in) throws Exception
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		// Bytes are collected before decoding, so UTF-8 characters split across 1024-byte reads
		// stay intact.
		for (int n; (n = in.read(buffer)) != -1;) { out.write(buffer, 0, n); }
		in.close();
		return out.toString("UTF-8");
	}

	// ===================================== 本地文件（jkjby 目录） ====================================
	private static File file(String name)
	{
		// Every file name is resolved inside a jkjby directory in the external storage root.
		return new File(Environment.getExternalStorageDirectory(), "jkjby" + File.separator + name);
	}

	public static String readFile(String name) throws Exception
	{
		return read(new FileInputStream(file(name)));
	}

	public static void writeFile(String name, String text) throws Exception
	{
		File file = file(name);
		// Missing parent directories are created first, or FileOutputStream would fail; existing
		// content is overwritten.
		file.getParentFile().mkdirs();
		OutputStream out = new FileOutputStream(file);
		out.write(text.getBytes("UTF-8"));
		out.close();
	}

	public static void deleteFile(String name)
	{
		file(name).delete();
	}

	// 删除目录及其中的全部内容
	public static void deleteDirectory(File dir)
	{
		File[] files = dir.listFiles();
		if (files != null)
		{
			// Children are deleted first because a directory deletes only when empty. listFiles
			// gives null for plain files, which ends the recursion.
			for (File f : files) { deleteDirectory(f); }
		}
		dir.delete();
	}

	// ===================================== 心愿单（数据库） ====================================
	public static List loadStoredItems(Context context)
	{
		WishlistDao dao = new WishlistDao(context).open();
		Cursor cursor = dao.getProducts();
		List list = new ArrayList();
		// Columns 1 to 6 map to id, title, price, image, label and original price; column 0 is not
		// read.
		while (cursor.moveToNext())
		{
			ProductItem item = new ProductItem();
			item.id = cursor.getString(1);
			item.title = item.name = cursor.getString(2);
			item.price = cursor.getString(3);
			item.imageUrl = cursor.getString(4);
			item.label = cursor.getString(5);
			item.originalPrice = cursor.getString(6);
			list.add(item);
		}
		// The cursor is closed before the dao it came from.
		cursor.close();
		dao.close();
		return list;
	}

	public static void clearStoredItems(Context context)
	{
		WishlistDao dao = new WishlistDao(context).open();
		dao.clearProducts();
		dao.close();
	}
}
