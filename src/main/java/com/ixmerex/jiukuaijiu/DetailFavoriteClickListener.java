/*
 * Click handler that saves the page's item to the wishlist, opening the store, writing to it and
 * closing it within one click.
 */
package com.ixmerex.jiukuaijiu;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.ixmerex.model.ProductItem;

final class DetailFavoriteClickListener implements OnClickListener {
	final ItemDetailActivity activity;

	DetailFavoriteClickListener(ItemDetailActivity aty) {
		this.activity = aty;
	}

	@Override
	public final void onClick(View v) {
		ProductItem item = activity.dataHolder;
		if (item.id == null) {
			Toast.makeText(activity, "该页面不能收藏！", Toast.LENGTH_SHORT).show();
			return;
		}
		activity.wishlist.open();
		// Removing first means the entry is written again with the current fields, whether or not
		// it was already saved.
		activity.wishlist.removeProduct(item.id);
		activity.wishlist.addProduct(item.id, item.title, item.price, item.imageUrl, item.label, item.originalPrice);
		activity.wishlist.close();
		Toast.makeText(activity, "收藏成功！", Toast.LENGTH_SHORT).show();
	}
}
