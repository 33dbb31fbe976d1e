/*
 * Data-access wrapper over the "wantproducts" table that WishlistOpenHelper creates. open() must
 * be called first, because add, remove, clear and query use the database it stores. close() closes
 * the helper, which also closes that database. Because proid is not unique, the same product can
 * be added more than once, and removeProduct deletes every copy.
 */
package com.ixmerex.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * 此类是数据库的操作类
 *
 */
public final class WishlistDao 
{
	private final Context context;
	/**
	 * Null until open() runs.
	 */
	private SQLiteDatabase database;
	private WishlistOpenHelper helper;
	
	/**
	 * 此类是数据库的操作类
	 * 
	 * @param context
	 */
	public WishlistDao(Context context)
	{
		this.context = context;
		this.helper = new WishlistOpenHelper(this.context);
	}
	
	// ===================================== 基本数据库基本信息/操作 ====================================
	// 添加一个商品
	public long addProduct(String proid, String title, String price, String picurl,String discount, String orgprice)
	{
		ContentValues values = new ContentValues();
		values.put("proid", proid);
		values.put("title", title);
		values.put("price", price);
		values.put("picurl", picurl);
		values.put("discount", discount);
		values.put("orgprice", orgprice);
		// Returns the new row id, or -1 if the insert fails, for example when proid, title, price
		// or picurl is null, since those columns are NOT NULL.
		return this.database.insert("wantproducts", null, values);
	}
	// 指定要查询的数据库列
	private static final String[] FIELDS = new String[] {
		"_id"
		,"proid"
		,"title"
		,"price"
		,"picurl"
		,"discount"
		,"orgprice"
	};
	
	// 打开连接
	
	public WishlistDao open()
	{
		// May create or upgrade the database file on first use.
		this.database = this.helper.getWritableDatabase();
		return this;
	}
	
	// 删除一个心愿单商品
	public boolean removeProduct(String proid)
	{
		// True when at least one row matched; all rows with that proid are deleted.
		return this.database.delete("wantproducts", "proid=?", new String[] { proid }) > 0;
	}
	
	// 关闭连接
	public void close()
	{
		this.helper.close();
	}
	
	// 清楚所有数据
	public boolean clearProducts()
	{
		// A null where clause deletes every row; returns false when the table was already empty.
		return this.database.delete("wantproducts", null, null) > 0;
	}
	
	// 获取所有数据
	public Cursor getProducts()
	{
		// Includes _id, which CursorAdapter requires; the caller must close the returned cursor.
		return this.database.query("wantproducts", WishlistDao.FIELDS, null, null, null, null, null);
	}
	// ===================================== 基本数据库基本信息/操作  :完 ====================================
}
