/*
 * Pull-list callbacks for MineFragment2. They show or hide its top bar and forward the scroll
 * direction to an optional ChangeListener. A pull-to-refresh starts a page-1 LoadMineTask when the
 * network is up.
 */
package com.ixmerex.category;

import android.view.View;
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
    	fragment.topLayout.setVisibility(View.VISIBLE);
    }

    public final void onRefresh()
    {
        boolean flag = NetworkUtil.isNetworkAvailable(fragment.getActivity());
        if(flag)
        {
        	// (byte)0 picks LoadMineTask's refresh constructor, which ends the refresh in
        	// onPostExecute.
        	new LoadMineTask(fragment, (byte)0).execute(new String[] { "" });
            return;
        } else
        {
            // Without network it shows a long toast and finishes the refresh at once, since no
            // task will do so.
            Toast.makeText(fragment.getActivity(), "\u65E0\u7F51\u7EDC\u8FDE\u63A5\uFF0C\u5237\u65B0\u529F\u80FD\u4E0D\u53EF\u7528\uFF01", Toast.LENGTH_LONG).show();
            fragment.pullListView.finishRefresh();
            return;
        }
    }

    public final void onHideTopButton()
    {
    	fragment.topLayout.setVisibility(View.INVISIBLE);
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
