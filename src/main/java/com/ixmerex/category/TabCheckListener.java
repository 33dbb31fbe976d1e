/*
 * Turns the checked radio button of HomeFragment's tab group into an index, tells the adapter to
 * select it, then redraws.
 */
package com.ixmerex.category;

import android.widget.RadioGroup;

final class TabCheckListener implements android.widget.RadioGroup.OnCheckedChangeListener
{
    final HomeFragment fragment;
    
    TabCheckListener(HomeFragment homefrag)
    {
        fragment = homefrag;
    }

    public final void onCheckedChanged(RadioGroup radiogroup, int i)
    {
        // Seven known button ids map in order to indexes 1 to 7. Any other id, including -1 after
        // the group is cleared, keeps index 0.
        int index = 0;
        switch(i)
        {
        default:
            break;

        case 2131230792: 
            index = 1;
            break;

        case 2131230793: 
        	index = 2;
            break;

        case 2131230794: 
        	index = 3;
            break;

        case 2131230795: 
        	index = 4;
            break;

        case 2131230796: 
        	index = 5;
            break;

        case 2131230797: 
        	index = 6;
            break;

        case 2131230798: 
        	index = 7;
            break;
        }
        fragment.adapter.swapSelected(index);
        fragment.adapter.notifyDataSetChanged();
    }
}
