/*
 * Tap handler for MineFragment2's back-to-top icon. It selects the list's first row and hides the
 * top bar.
 */
package com.ixmerex.category;

import android.view.View;

final class BackToTopClickListener
    implements android.view.View.OnClickListener
{
    final MineFragment2 fragment;
    
    BackToTopClickListener(MineFragment2 minefrag)
    {
        fragment = minefrag;
    }

    public final void onClick(View view)
    {
    	fragment.listView.setSelection(0);
    	fragment.topLayout.setVisibility(View.INVISIBLE);
    }
}
