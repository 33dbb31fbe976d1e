package com.ixmerex.adapter;

import android.content.Intent;
import android.view.View;

import com.ixmerex.jiukuaijiu.ItemListActivity;
import com.ixmerex.jiukuaijiu.JinRiShangXinAty;

/**
 * On a header entry, reports the tapped position to the adapter's callback. On a sub-category,
 * opens JinRiShangXinAty with every sub-category of the current category.
 */
final class CategoryClickListener implements View.OnClickListener
{
  final CategoryAdapter adapter;

  CategoryClickListener(CategoryAdapter paramCategoryAdapter, int position)
  {
	adapter = paramCategoryAdapter;
	this.position = position;
  }
  private final int position;

  @Override
  public final void onClick(View paramView)
  {
    Intent localIntent1 = new Intent(adapter.context, ItemListActivity.class);
    localIntent1.addFlags(268435456);
    // selected is read at click time, not at bind time.
    if (adapter.selected == 0) {
      adapter.listener.onResult(position);
      return;
    }
    Intent localIntent2 = new Intent(adapter.context, JinRiShangXinAty.class);
    localIntent2.addFlags(268435456);
    localIntent2.putExtra("title", adapter.topNames[(adapter.selected - 1)]);
    localIntent2.putExtra("mode", 3);
    // The count comes from codesByCategory, so the matching subNamesByCategory row must be at
    // least as long.
    int itemCount = adapter.codesByCategory[(adapter.selected - 1)].length;
    for (int i = 0; i < itemCount; i++)
    {
    	// Keys are numbered from 0. Example: selected 2 yields 15 pairs, toubu0..toubu14 and
    	// typecode0..typecode14.
    	localIntent2.putExtra("toubu" + i, adapter.subNamesByCategory[(adapter.selected - 1)][i]);
    	localIntent2.putExtra("typecode" + i, adapter.codesByCategory[(adapter.selected - 1)][i]);
    }
    localIntent2.putExtra("itemcount", itemCount);
    // Index of the tapped pair among the numbered extras.
    localIntent2.putExtra("currentindex", position);
    adapter.context.startActivity(localIntent2);
  }
}
