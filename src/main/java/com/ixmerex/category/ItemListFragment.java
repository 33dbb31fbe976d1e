/*
 * Shows one product list, chosen by mode and, for most modes, by itemId or keyword. The setters
 * return this for chaining and must be called before onCreateView, which starts the first
 * LoadItemListTask that reads these fields. onCreateView wires the pull list to
 * ItemListPullListener, which refreshes through LoadItemListTask and shows or hides the top bar.
 * It also starts the loading animation on the first draw. The two clear methods empty the stored
 * data and the shown list and show the empty image. Mode 17 reloads on every resume after the
 * first.
 */
package com.ixmerex.category;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.ningfengview.NFListView;
import com.ixmerex.adapter.ProductGridAdapter;
import com.ixmerex.util.AppConfig;
import com.ixmerex.util.ChangeListener;

import java.util.List;

public final class ItemListFragment extends Fragment
{
    int itemId;
    int mode;
    private String title;
    String keyword;
    NFListView pullListView;
    /**
     * Replaced by each load task with the fetched list; it is null until a fetch returns one.
     */
    List items;
    ProductGridAdapter adapter;
    ListView listView;
    /**
     * Handed to ProductGridAdapter.setClickIndex when the first load builds the adapter, so it
     * must be set before that load finishes.
     */
    int clickIndex;
    /**
     * Marks that the first onResume has passed; it is read only for mode 17.
     */
    private boolean resumed = false;
    ImageView emptyImage;
    ImageView loadingImage;
    AnimationDrawable loadingAnimation;
    RelativeLayout topLayout;
    private ImageView topIcon;
    ChangeListener changeListener;

    public ItemListFragment()
    {
        itemId = 0;
        mode = 0;
        title = null;
        keyword = null;
        pullListView = null;
        items = null;
        adapter = null;
        listView = null;
        clickIndex = 0;
        emptyImage = null;
        loadingImage = null;
        loadingAnimation = null;
        topLayout = null;
        topIcon = null;
        changeListener = null;
    }

    public final ItemListFragment setChangeListener(ChangeListener changelistener)
    {
        changeListener = changelistener;
        return this;
    }

    public final ItemListFragment setTitle(String s)
    {
        title = s;
        return this;
    }

    public final void setDisplayMode(int i)
    {
        // Before the first load there is no adapter, so the mode is dropped rather than stored.
        if(adapter != null)
        {
        	adapter.displayMode = i;
        	adapter.notifyDataSetChanged();
        }
    }

    public final boolean clearWantedProducts()
    {
        try
        {
            // If deleting the file throws, the empty image is not shown, but the in-memory list is
            // still cleared below.
            AppConfig.deleteFile("wantproducts.txt");
            emptyImage.setVisibility(View.VISIBLE);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        // items is null until a load task has set it, so there is nothing to clear before the
        // first load.
        if(items != null)
        {
        	items.clear();
        	adapter.notifyDataSetChanged();
        }
        return true;
    }

    public final ItemListFragment setItemId(int i)
    {
        itemId = i;
        return this;
    }

    public final ItemListFragment setKeyword(String s)
    {
        keyword = s;
        return this;
    }

    public final boolean clearAllProducts()
    {
        // emptyImage is used without a check, so this must run only after onCreateView.
        AppConfig.clearStoredItems(getActivity());
        emptyImage.setVisibility(View.VISIBLE);
        if(items != null)
        {
        	items.clear();
        	adapter.notifyDataSetChanged();
        }
        return true;
    }

    /**
     * 0 before the first load has created the adapter, so the toggle's setDisplayMode does nothing.
     */
    public final int getDisplayMode()
    {
        // For example, calling setDisplayMode(1) before any load still leaves this returning 0.
        return adapter == null ? 0 : adapter.displayMode;
    }

    public final ItemListFragment setClickIndex(int i)
    {
        clickIndex = i;
        return this;
    }

    public final ItemListFragment setMode(int i)
    {
        mode = i;
        return this;
    }

    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        View view = layoutinflater.inflate(0x7f030017, viewgroup, false);
        pullListView = (NFListView)view.findViewById(0x7f08003e);
        topLayout = (RelativeLayout)view.findViewById(0x7f080025);
        topIcon = (ImageView)view.findViewById(0x7f080026);
        emptyImage = (ImageView)view.findViewById(0x7f080023);
        loadingImage = (ImageView)view.findViewById(0x7f080024);
        // The loading background is an AnimationDrawable set to loop. ItemListPreDrawListener
        // starts it on the draw passes rather than here.
        loadingImage.setBackgroundResource(0x7f040000);
        loadingAnimation = (AnimationDrawable)loadingImage.getBackground();
        loadingAnimation.setOneShot(false);
        loadingImage.getViewTreeObserver().addOnPreDrawListener(new ItemListPreDrawListener(this));
        // The two blank views go to setup together with the callback that handles refresh,
        // top-button and scroll events.
        pullListView.setup(new View(getActivity()), new View(getActivity()), new ItemListPullListener(this));
        listView = pullListView.getListView();
        listView.setDivider(new ColorDrawable(0xfff6f6f6));
        listView.setDividerHeight(2);
        // First load, with refresh 0 and page 0; its onPostExecute builds the adapter and attaches
        // it to listView, which is set just above.
        new LoadItemListTask(this).execute(new String[] { String.valueOf(itemId) });
        topIcon.setOnClickListener(new ItemListBackToTopClickListener(this));
        return view;
    }

    public final void onResume()
    {
        // mode 17 reloads its list whenever the fragment comes back, but not on the first resume
        if(mode == 17)
        {
            // The first onResume follows onCreateView, which has already loaded, so only later
            // resumes start a fresh page-0 load.
            if(!resumed)
            {
            	resumed = true;
            } else
            {
            	new LoadItemListTask(this).execute(new String[] { String.valueOf(itemId) });
            }
        }
        super.onResume();
    }
}
