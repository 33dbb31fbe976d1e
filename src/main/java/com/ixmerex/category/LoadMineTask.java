/*
 * Loads the category list for MineFragment2 with fetchCategories("0", page) and shows it. A first
 * load (page 0) builds a ProductListAdapter. A refresh (page 1, byte constructor) swaps the list
 * into the existing adapter and ends the pull-to-refresh.
 */
package com.ixmerex.category;

import android.os.AsyncTask;
import android.view.View;

import com.ixmerex.adapter.ProductListAdapter;
import com.ixmerex.util.AppConfig;

import java.util.List;

public final class LoadMineTask extends AsyncTask
{
    final MineFragment2 fragment;
    private int refresh;
    private int page;

    public LoadMineTask(MineFragment2 minefrag)
    {
        fragment = minefrag;
        refresh = 0;
        page = 0;
    }

    /**
     * Chosen by passing any byte, as PullListener does with (byte)0.
     */
    public LoadMineTask(MineFragment2 minefrag, byte byte0)
    {
    	fragment = minefrag;
        refresh = 1;
        page = 1;
    }

    protected final Object doInBackground(Object aobj[])
    {
        // handed to onPostExecute, so taps meanwhile still read the rows shown
        return AppConfig.fetchCategories("0", page);
    }

    protected final void onPostExecute(Object obj)
    {
        // items is replaced only here, on the main thread, after the fetch has finished.
        fragment.items = (List)obj;
        if(fragment.items.size() <= 0)
        {
        	fragment.loadingImage.setVisibility(View.INVISIBLE);
        	fragment.emptyImage.setVisibility(View.VISIBLE);
        } else
        {
        	fragment.loadingImage.setVisibility(View.INVISIBLE);
        	fragment.pullListView.setVisibility(View.VISIBLE);
        }
        // The refresh path reuses fragment.adapter, so a first load must already have built it.
        if(refresh == 1)
        {
        	fragment.adapter.items = fragment.items;
        	fragment.adapter.notifyDataSetChanged();
            fragment.pullListView.finishRefresh();
            return;
        } else
        {
        	fragment.adapter = new ProductListAdapter(fragment.getActivity(), fragment.items);
        	fragment.listView.setAdapter(fragment.adapter);
            return;
        }
    }

    protected final void onPreExecute()
    {
    	// Hidden before each load so an earlier empty result does not show while loading.
    	fragment.emptyImage.setVisibility(View.INVISIBLE);
        super.onPreExecute();
    }
}
