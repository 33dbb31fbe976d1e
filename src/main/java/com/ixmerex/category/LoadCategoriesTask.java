/*
 * Fetches the popular tab titles for HomeFragment off the main thread and writes them straight
 * into fragment.popularTitles. Back on the main thread it calls showPopularItems. If
 * fragment.openPopular was set, it then opens JinRiShangXinAty with the same title, mode 7 and
 * toubu/type extras as a direct tap on position 3.
 */
package com.ixmerex.category;

import android.content.Intent;
import android.os.AsyncTask;

import com.ixmerex.jiukuaijiu.JinRiShangXinAty;
import com.ixmerex.util.AppConfig;

/**
 * Fetches popular tab titles into fragment.popularTitles, always for page 0.
 */
public final class LoadCategoriesTask extends AsyncTask
{
    final HomeFragment fragment;
    /**
     * Set to 0 in the constructor and not changed anywhere in this class.
     */
    private int page;

    public LoadCategoriesTask(HomeFragment homefrag)
    {
        fragment = homefrag;
        page = 0;
    }

    protected final Object doInBackground(Object aobj[])
    {
        fragment.popularTitles = AppConfig.fetchPopularTitles(page);
        return null;
    }

    protected final void onPostExecute(Object obj)
    {
        // The screen opens only when fragment.openPopular is set. Otherwise the fragment just
        // shows the items.
        fragment.showPopularItems();
        if(fragment.openPopular)
        {
            // Cleared before starting the screen, so a later load does not open it again unless
            // the flag is set anew.
            fragment.openPopular = false;
			Intent intent = new Intent(fragment.getActivity(), JinRiShangXinAty.class);
		    intent.putExtra("title", "人气单品");
		    intent.putExtra("itemcount", fragment.popularTitles.size());
		    intent.putExtra("mode", 7);
		    for(int i=0;i<fragment.popularTitles.size();i++)
		    {
		    	intent.putExtra("toubu" + i, (String) fragment.popularTitles.get(i));
		    	intent.putExtra("type" + i, i);
		    }
		    fragment.getActivity().startActivity(intent);
        }
        super.onPostExecute(obj);
    }
}
