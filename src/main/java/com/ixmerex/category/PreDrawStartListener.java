/*
 * Starts MineFragment2's looping loading animation on each pre-draw pass, returning true so
 * drawing goes ahead.
 */
package com.ixmerex.category;

final class PreDrawStartListener
    implements android.view.ViewTreeObserver.OnPreDrawListener
{
    final MineFragment2 fragment;
    
    PreDrawStartListener(MineFragment2 minefrag)
    {
        fragment = minefrag;
    }

    public final boolean onPreDraw()
    {
    	fragment.loadingAnimation.start();
        return true;
    }
}
