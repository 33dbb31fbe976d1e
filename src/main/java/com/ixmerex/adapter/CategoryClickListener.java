/*
 * Handles a tap on a category tile. At the header level it hands the position back through the
 * adapter's callback; otherwise it opens JinRiShangXinAty with the group's title, every sub-name
 * and code as numbered extras, and the tapped index. The level is read when the tap happens, not
 * when the view was bound.
 */
package com.ixmerex.adapter;

import android.content.Intent;
import android.view.View;

import com.ixmerex.jiukuaijiu.JinRiShangXinAty;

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
    if (adapter.selected == 0) {
      adapter.listener.onResult(position);
      return;
    }
    Intent intent = new Intent(adapter.context, JinRiShangXinAty.class);
    // Lets startActivity work when the stored Context is not an Activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra("title", adapter.topNames[(adapter.selected - 1)]);
    intent.putExtra("mode", 3);
    int itemCount = adapter.codesByCategory[(adapter.selected - 1)].length;
    for (int i = 0; i < itemCount; i++)
    {
    	intent.putExtra("toubu" + i, adapter.subNamesByCategory[(adapter.selected - 1)][i]);
    	intent.putExtra("typecode" + i, adapter.codesByCategory[(adapter.selected - 1)][i]);
    }
    intent.putExtra("itemcount", itemCount);
    intent.putExtra("currentindex", position);
    adapter.context.startActivity(intent);
  }
}
