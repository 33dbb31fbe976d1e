package com.ixmerex.category;

import android.widget.Toast;

import com.ningfengview.PullListCallback;
import com.ixmerex.util.NetworkUtil;

final class PullListener
    implements PullListCallback
{
    final MineFragment2 fragment;
    
    PullListener(MineFragment2 minefrag)
    {
        fragment = minefrag;
    }

    public final void onShowTopButton()
    {
    	// 0 is View.VISIBLE. The hide callback uses 4, View.INVISIBLE.
    	fragment.topLayout.setVisibility(0);
    }

    /**
     * Without a network the refresh indicator is closed at once, so it does not stay open. With a
     * network, the refresh task loads page 1.
     */
    public final void onRefresh()
    {
        boolean flag = NetworkUtil.isNetworkAvailable(fragment.getActivity());
        if(flag)
        {
        	LoadMineTask loadtask = new LoadMineTask(fragment, (byte)0);
            String datas[] = new String[1];
            datas[0] = "";
            loadtask.execute(datas);
            return;
        } else
        {
            Toast.makeText(fragment.getActivity(), "\u65E0\u7F51\u7EDC\u8FDE\u63A5\uFF0C\u5237\u65B0\u529F\u80FD\u4E0D\u53EF\u7528\uFF01", 1).show();
            fragment.pullListView.finishRefresh();
            return;
        }
    }

    public final void onHideTopButton()
    {
    	fragment.topLayout.setVisibility(4);
    }

    public final void onScrollDown()
    {
        if(fragment.changeListener != null)
            fragment.changeListener.onScrollDown();
    }

    public final void onScrollUp()
    {
        if(fragment.changeListener != null)
            fragment.changeListener.onScrollUp();
    }
}
