/*
 * Binds a raw List of ShopItem to rows of picture and title, inflating a row only when no recycled
 * one is given and rebinding both fields each time. The picture is loaded by the shared
 * ImageLoader into the row's image view, so a reused row is pointed at the new item's URL before
 * it is shown.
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
import com.ixmerex.model.ShopItem;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 品牌列表的适配器：每行一个ShopItem，图片和标题
 */
public final class ShopListAdapter extends BaseAdapter {
	private Context context = null;
	/**
	 * Public and untyped: elements must be ShopItem or the cast in getView fails, and after
	 * replacing it the caller must call notifyDataSetChanged to redraw.
	 */
	public List data = null;

	public ShopListAdapter(Context context, List data) {
		this.context = context;
		this.data = data;
	}

	@Override
	public final int getCount() {
		return data.size();
	}

	@Override
	public final Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_shop_item, parent, false);
		ShopItem item = (ShopItem) data.get(position);
		ImageLoader.getInstance().displayImage(item.imageUrl, (ImageView) convertView.findViewById(R.id.img_shop_image));
		((TextView) convertView.findViewById(R.id.txt_shop_title)).setText(item.title);
		return convertView;
	}
}
