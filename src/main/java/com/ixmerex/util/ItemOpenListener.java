/*
 * Click listener that opens ItemDetailActivity for one ProductItem and passes it a detail URL and
 * the item's title. The URL is built once in the constructor by appending the item id to a fixed
 * base address. Without a network connection it shows a toast instead of opening the screen.
 * Calling withClickIndex(100) also makes it finish the given context after starting the activity,
 * so that context must then be an Activity.
 */
package com.ixmerex.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ixmerex.jiukuaijiu.ItemDetailActivity;
import com.ixmerex.model.ProductItem;

/**
 * 打开一个子窗口来显示详情
 *
 */
public final class ItemOpenListener implements View.OnClickListener 
{
	/**
	 * Base address that ends with "id=", so the item id is appended directly.
	 */
	private String url = "http://cloud.shop.example/goto/item.php?app_id=YOUR_APP_ID&sche=ceshi&app_version=Andorid4.0.0&app_channel=baidu&id=";  // 详情网页地址
	private Context context = null;
	private ProductItem item = null;
	
	private int closeOnOpen = 0; // 打开后是否关闭传入的context
	
	/**
	 * 初始构造方法
	 * 
	 * @param context
	 * @param item
	 */
	public ItemOpenListener(Context context, ProductItem item)
	{
		this.context = context;
		this.item = item;
		// Runs once per listener and needs a non-null item; for example, an id of 42 makes the URL
		// end in "id=42".
		this.url += this.item.id; 
	}
	
	/**
	 * 指定打开后是否关闭当前传入的Context
	 * 
	 * @param value
	 * @return
	 */
	public final ItemOpenListener withClickIndex(int value)
	{
		// Only the value 100 makes onClick finish the context; the default 0 and all other values
		// do not.
		this.closeOnOpen = value;
		return this;
	}

	/**
	 * 点击事件的监听逻辑
	 * 
	 */
	@Override
	public final void onClick(View view)
	{
		if (NetworkUtil.isNetworkAvailable(this.context))
		{
			Intent intent = new Intent(this.context, ItemDetailActivity.class);
			intent.putExtra("url", this.url);
			intent.putExtra("title", this.item.title);
			this.context.startActivity(intent);
			// The cast requires the context to be an Activity when closeOnOpen is 100.
			if (this.closeOnOpen == 100){ ((Activity)this.context).finish(); }
		}
		else
		{
			Toast.makeText(context, "暂无网络连接，请您打开网络连接之后再试...", Toast.LENGTH_LONG).show();
		}
	}
}
