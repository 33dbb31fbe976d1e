/*
 * Loads ItemListFragment's product list in the background and puts it on screen. doInBackground
 * picks a fetch by fragment.mode and writes the result straight into fragment.items. onPostExecute
 * toggles the loading, empty and list views. On a first load it builds a new ProductGridAdapter;
 * on a refresh it swaps the list into the existing adapter and ends the pull-to-refresh. The
 * one-argument constructor is for the first load of page 0, the byte one for a refresh of page 1.
 */
package com.ixmerex.category;

import android.os.AsyncTask;
import android.view.View;

import com.ixmerex.adapter.ProductGridAdapter;
import com.ixmerex.model.ProductItem;
import com.ixmerex.util.AppConfig;

import java.util.Collections;

public final class LoadItemListTask extends AsyncTask
{
    final ItemListFragment fragment;
    /**
     * 1 only when built by the byte constructor; it decides whether onPostExecute reuses the
     * adapter.
     */
    private int refresh;
    /**
     * Page requested from each fetch: 0 on a first load, 1 on a refresh. Modes 8 and 17 do not use
     * it.
     */
    private int page;

    public LoadItemListTask(ItemListFragment itemlistfrag)
    {
        fragment = itemlistfrag;
        refresh = 0;
        page = 0;
    }

    /**
     * Chosen by passing any byte, as ItemListPullListener does with (byte)0.
     */
    public LoadItemListTask(ItemListFragment itemlistfrag, byte byte0)
    {
        fragment = itemlistfrag;
        refresh = 1;
        page = 1;
    }

    // picks the data source by the fragment's mode; mode 6 loads nothing
    private String loadItems(String as[])
    {
        // Only modes 0 and 1 read as[0]; the others take itemId, keyword or nothing from the
        // fragment. A mode not listed leaves fragment.items as it was, which is null on a first
        // load and so shows the empty image.
        if(fragment.mode == 0)
        {
        	fragment.items = AppConfig.fetchMode0Items(as[0], page);
        } else
        if(fragment.mode == 1)
        {
        	fragment.items = AppConfig.fetchMode1Items(as[0], page);
        } else
        if(fragment.mode == 2)
        {
        	fragment.items = AppConfig.fetchMode2Items(page);
        } else
        if(fragment.mode == 3)
        {
        	// The search uses the fragment's keyword, so setKeyword must be called for mode 3;
        	// itemId is ignored.
        	fragment.items = AppConfig.searchItems(fragment.keyword, page);
        } else
        if(fragment.mode == 4)
        {
        	fragment.items = AppConfig.fetchCategoryItems(String.valueOf(fragment.itemId), page);
        } else
        if(fragment.mode == 5)
        {
        	fragment.items = AppConfig.fetchMode5Items(page);
        } else
        if(fragment.mode == 7)
        {
        	fragment.items = AppConfig.fetchMode7Items(String.valueOf(fragment.itemId), page);
        } else
        if(fragment.mode == 9)
        {
        	fragment.items = AppConfig.fetchMode9Items(page);
        } else
        if(fragment.mode == 10)
        {
        	fragment.items = AppConfig.fetchMode10Items(page);
        } else
        if(fragment.mode == 11)
        {
        	fragment.items = AppConfig.fetchMode11Items(String.valueOf(fragment.itemId), page);
        } else
        if(fragment.mode == 12)
        {
        	fragment.items = AppConfig.fetchMode12Items(page);
        } else
        if(fragment.mode == 13)
        {
        	fragment.items = AppConfig.fetchMode13Items(String.valueOf(fragment.itemId), page);
        } else
        if(fragment.mode == 14)
        {
        	fragment.items = AppConfig.fetchMode14Items(page);
        } else
        if(fragment.mode == 15)
        {
        	fragment.items = AppConfig.fetchMode15Items(String.valueOf(fragment.itemId), page);
        } else
        if(fragment.mode == 16)
        {
        	fragment.items = AppConfig.fetchCategories(String.valueOf(fragment.itemId), page);
        } else
        if(fragment.mode == 17)
        {
        	// Reads items stored for the activity instead of a paged fetch. This is the list that
        	// clearAllProducts empties and that onResume reloads.
        	fragment.items = AppConfig.loadStoredItems(fragment.getActivity());
        } else
        if(fragment.mode == 18)
        {
        	fragment.items = AppConfig.fetchMode18Items(page);
        } else
        if(fragment.mode == 8)
        {
            // Mode 8 reads the local wantproducts.txt file. If reading or parsing throws, items
            // keeps its previous value.
            try
            {
            	fragment.items = AppConfig.parseItems(AppConfig.readFile("wantproducts.txt"));
            }
            catch(Exception exception)
            {
                exception.printStackTrace();
            }
            if(fragment.items != null)
            {
                // A ProductItem instance serves as the comparator, so it decides the sort order of
                // the wanted list.
                ProductItem comparator = new ProductItem();
                Collections.sort(fragment.items, comparator);
            }
        }
        // Always returns null; the result travels through fragment.items instead.
        return null;
    }

    protected final Object doInBackground(Object aobj[])
    {
        // The cast holds because each caller executes with a String[] holding itemId.
        String as[] = (String[])aobj;
        return loadItems(as);
    }

    protected final void onPostExecute(Object obj)
    {
        // Null and empty results are handled the same way here: the loading image is hidden and
        // the empty image shown.
        if(fragment.items == null || fragment.items.size() <= 0)
        {
        	fragment.loadingImage.setVisibility(View.INVISIBLE);
        	fragment.emptyImage.setVisibility(View.VISIBLE);
        } else
        {
        	fragment.loadingImage.setVisibility(View.INVISIBLE);
        	fragment.pullListView.setVisibility(View.VISIBLE);
        }
        if(fragment.items != null)
        {
            // A refresh needs fragment.adapter to have been built by an earlier first load.
            if(refresh == 1)
            {
            	fragment.adapter.items = fragment.items;
            	fragment.adapter.notifyDataSetChanged();
            	fragment.pullListView.finishRefresh();
            } else
            {
                // The adapter gets the fragment's clickIndex before it is attached to listView.
                ProductGridAdapter p = new ProductGridAdapter(fragment.getActivity(), fragment.items);
        		fragment.adapter = p.setClickIndex(fragment.clickIndex);
        		fragment.listView.setAdapter(fragment.adapter);
            }
        } else
        if(refresh == 1)
        	fragment.pullListView.finishRefresh();
    }

    protected final void onPreExecute()
    {
    	// Hidden before each load so an earlier empty result does not show while loading.
    	fragment.emptyImage.setVisibility(View.INVISIBLE);
        super.onPreExecute();
    }
}
