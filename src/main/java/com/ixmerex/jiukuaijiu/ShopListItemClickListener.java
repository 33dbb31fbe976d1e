package com.ixmerex.jiukuaijiu;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.ixmerex.model.ShopItem;

final class ShopListItemClickListener implements OnItemClickListener {
	final BrandListActivity activity;

	ShopListItemClickListener(BrandListActivity aty) {
		this.activity = aty;
	}

	@Override
	public final void onItemClick(AdapterView<?> av, View view, int position,
			long id) {
		Intent intent = new Intent(activity, ItemDetailActivity.class);
		intent.putExtra("type", 2);
		// The position runs one ahead of brands, so position 1 is item 0. Type 2 goes with the
		// item's url and title.
		intent.putExtra("url", ((ShopItem) activity.brands.get(position - 1)).url);
		intent.putExtra("title", ((ShopItem) activity.brands.get(position - 1)).title);
		activity.startActivity(intent);
	}
}
