/*
 * Back-to-top tap handler for ItemListFragment: it selects the list's first row and hides the top
 * bar that onShowTopButton reveals.
 */
package com.ixmerex.category;

import android.view.View;

final class ItemListBackToTopClickListener
    implements android.view.View.OnClickListener
{
    final ItemListFragment fragment;

    ItemListBackToTopClickListener(ItemListFragment itemlistfrag)
    {
        fragment = itemlistfrag;
    }

    public final void onClick(View view)
    {
    	fragment.listView.setSelection(0);
    	fragment.topLayout.setVisibility(View.INVISIBLE);
    }
}
