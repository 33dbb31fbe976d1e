/*
 * Adapts a raw List of ProductItem to list rows: each row shows the item's title and has the
 * shared ImageLoader fetch its picture into the row's image view. The list is held by reference in
 * a public field, so callers may swap or change it and then notify the adapter.
 */
package com.ixmerex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixmerex.jiukuaijiu.R;
import com.ixmerex.model.ProductItem;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * MineFragment2's rows: a category's picture and title.
 */
public final class ProductListAdapter extends BaseAdapter
{
	private Context context = null;
	/**
	 * Untyped: getView casts each element to ProductItem, so any other element fails there, and a
	 * null list fails in getCount.
	 */
	public List items = null;

	public ProductListAdapter(Context context, List items)
	{
		this.context = context;
		this.items = items;
	}

	public final int getCount()
	{
		return this.items.size();
	}

	public final Object getItem(int position)
	{
		return this.items.get(position);
	}

	public final long getItemId(int position)
	{
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent)
	{
		View view = convertView;
		if (view == null)
			view = LayoutInflater.from(this.context).inflate(R.layout.adapter_item_product, null);
		ProductItem item = (ProductItem) this.items.get(position);
		((TextView) view.findViewById(R.id.txt_product_title)).setText(item.title);
		ImageLoader.getInstance().displayImage(item.imageUrl, (ImageView) view.findViewById(R.id.img_product_image));
		return view;
	}
}
