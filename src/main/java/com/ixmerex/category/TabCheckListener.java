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
        byte byte0;
        byte0 = 0;
        // Maps the checked radio id, in order, to click index 1 through 7. Any other id falls to
        // default and sets index 0.
        switch(i)
        {
        default:
            break;

        case 2131230792: 
            byte0 = 1;
            break;

        case 2131230793: 
        	byte0 = 2;
            break;

        case 2131230794: 
        	byte0 = 3;
            break;

        case 2131230795: 
        	byte0 = 4;
            break;

        case 2131230796: 
        	byte0 = 5;
            break;

        case 2131230797: 
        	byte0 = 6;
            break;

        case 2131230798: 
        	byte0 = 7;
            break;
        }
        // The adapter only redraws with the new index after notifyDataSetChanged.
        fragment.adapter.swapSelected(byte0);
        fragment.adapter.notifyDataSetChanged();
    }
}
