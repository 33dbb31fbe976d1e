/*
 * Creates the database "jkjby" at schema version 2 with the single table wantproducts, which
 * WishlistDao reads and writes. An upgrade drops the table and recreates it, so any version change
 * loses all saved rows.
 */
package com.ixmerex.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 此类是创建数据库的类
 *
 */
final class WishlistOpenHelper extends SQLiteOpenHelper
{
	/**
	 * 构造方法
	 * 
	 * @param context
	 */
	WishlistOpenHelper(Context context)
	{
		super(context, "jkjby", null, 2);
	}
	
	/**
	 * 创建表
	 * 
	 */
	@Override
	public void onCreate(SQLiteDatabase database)
	{
		// proid, title, price and picurl are required and discount and orgprice may be null; every
		// column except _id is stored as text.
		database.execSQL("create table wantproducts (_id integer primary key autoincrement, "
				+ "proid text not null, title text not null, price text not null,picurl text not null,discount text ,orgprice text );");
	}

	/**
	 * 升级数据库
	 * 
	 */
	@Override
	public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) 
	{
		// Drops the saved wishlist before recreating the table with the same schema as onCreate.
		database.execSQL("DROP TABLE IF EXISTS wantproducts");
		database.execSQL("create table wantproducts (_id integer primary key autoincrement, "
				+ "proid text not null, title text not null, price text not null,picurl text not null,discount text ,orgprice text );");
	}

}
