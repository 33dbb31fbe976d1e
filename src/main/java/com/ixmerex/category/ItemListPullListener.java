/*
 * Pull-list callbacks for ItemListFragment. The top bar is shown or hidden on request, and the
 * scroll direction goes to the fragment's ChangeListener when one is set. A pull-to-refresh starts
 * a page-1 LoadItemListTask for the fragment's itemId. With no network it shows a long toast and
 * finishes the refresh itself.
 */
package com.ixmerex.category;

import android.view.View;
import android.widget.Toast;

import com.ningfengview.PullListCallback;
import com.ixmerex.util.NetworkUtil;

final class ItemListPullListener
    implements PullListCallback
{
    final ItemListFragment fragment;

    ItemListPullListener(ItemListFragment itemlistfrag)
    {
        fragment = itemlistfrag;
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
        	// (byte)0 picks the refresh constructor, whose onPostExecute swaps the list into the
        	// existing adapter and finishes the refresh.
        	new LoadItemListTask(fragment, (byte)0).execute(new String[] { String.valueOf(fragment.itemId) });
            return;
        } else
        {
            Toast.makeText(fragment.getActivity(), "\u65E0\u7F51\u7EDC\u8FDE\u63A5\uFF0C\u5237\u65B0\u529F\u80FD\u4E0D\u53EF\u7528\uFF01", Toast.LENGTH_LONG).show();
            // No task runs in this branch, so the refresh must be ended here.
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
