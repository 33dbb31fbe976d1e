/*
 * Opens ItemListActivity in mode 4 for a tapped category row, passing the row's index as type and
 * the row's title.
 */
package com.ixmerex.category;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixmerex.jiukuaijiu.ItemListActivity;
import com.ixmerex.model.ProductItem;

final class MineItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{
    final MineFragment2 fragment;
    
    MineItemClickListener(MineFragment2 minefrag)
    {
        fragment = minefrag;
    }

    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // the list has a header row, so positions are shifted by one
        Intent intent = new Intent(fragment.getActivity(), ItemListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // For a tap at position 3 the type is 2 and the title comes from items.get(2).
        intent.putExtra("type", i - 1);
        intent.putExtra("title", ((ProductItem)fragment.items.get(i - 1)).title);
        intent.putExtra("mode", 4);
        fragment.getActivity().startActivity(intent);
    }
}
