/*
 * Starts ItemListFragment's looping loading animation on each pre-draw pass, returning true so
 * drawing goes ahead.
 */
package com.ixmerex.category;

final class ItemListPreDrawListener
    implements android.view.ViewTreeObserver.OnPreDrawListener
{
    final ItemListFragment fragment;

    ItemListPreDrawListener(ItemListFragment itemlistfrag)
    {
        fragment = itemlistfrag;
    }

    public final boolean onPreDraw()
    {
    	fragment.loadingAnimation.start();
        return true;
    }
}
