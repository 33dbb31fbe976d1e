package com.ixmerex.category;

import android.content.Intent;
import android.os.AsyncTask;

import com.ixmerex.jiukuaijiu.JinRiShangXinAty;
import com.ixmerex.util.AppConfig;

/**
 * Fetches clearance tab titles into fragment.clearanceTitles, always for page 0.
 */
public final class LoadItemsTask extends AsyncTask
{
    final HomeFragment fragment;
    private int page;

    public LoadItemsTask(HomeFragment homefrag)
    {
        fragment = homefrag;
        page = 0;
    }

    protected final Object doInBackground(Object aobj[])
    {
        // Replaces the fragment's list from the worker thread. It is read again only after
        // onPostExecute runs on the UI thread.
        fragment.clearanceTitles = AppConfig.fetchClearanceTitles(page);
        return null;
    }

    protected final void onPostExecute(Object obj)
    {
        fragment.showClearanceItems();
        // The list screen opens automatically only when fragment.openClearance is set. Extras
        // follow the same toubu/type layout as a direct tap.
        if(fragment.openClearance)
        {
            fragment.openClearance = false;
        	Intent intent2 = new Intent(fragment.getActivity(), JinRiShangXinAty.class);
    	    intent2.putExtra("title", "清仓甩卖");
    	    intent2.putExtra("itemcount", fragment.clearanceTitles.size());
    	    intent2.putExtra("mode", 13);
    	    for(int i=0;i<fragment.clearanceTitles.size();i++)
    	    {
    	    	intent2.putExtra("toubu" + i, (String) fragment.clearanceTitles.get(i));
    	    	intent2.putExtra("type" + i, i);
    	    }
    	    fragment.getActivity().startActivity(intent2);
		}
        super.onPostExecute(obj);
    }
}
