/*
 * Shows the category list that LoadMineTask fetches with fetchCategories("0", page) in a
 * pull-to-refresh list. onCreateView wires helper listeners, each of which holds this fragment and
 * reads its package fields. PreDrawStartListener starts the looping loading animation, and
 * PullListener refreshes through LoadMineTask and shows or hides the top bar.
 * MineItemClickListener opens a category, and BackToTopClickListener scrolls back up. The
 * LoadMineTask started here builds the adapter that later refresh loads reuse.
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
import com.ixmerex.adapter.ProductListAdapter;
import com.ixmerex.util.ChangeListener;

import java.util.ArrayList;
import java.util.List;

public final class MineFragment2 extends Fragment
{
    NFListView pullListView;
    ListView listView;
    /**
     * Starts as an empty list and is replaced by each LoadMineTask result.
     */
    List items;
    ProductListAdapter adapter;
    ImageView emptyImage;
    ImageView loadingImage;
    AnimationDrawable loadingAnimation;
    RelativeLayout topLayout;
    private ImageView topIcon;
    /**
     * Optional; PullListener forwards scroll events to it only when it is non-null.
     */
    ChangeListener changeListener;

    public MineFragment2()
    {
        pullListView = null;
        listView = null;
        items = new ArrayList();
        adapter = null;
        emptyImage = null;
        loadingImage = null;
        loadingAnimation = null;
        topLayout = null;
        topIcon = null;
        changeListener = null;
    }

    public final MineFragment2 setChangeListener(ChangeListener changelistener)
    {
        changeListener = changelistener;
        return this;
    }

    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        View view = layoutinflater.inflate(0x7f030016, viewgroup, false);
        pullListView = (NFListView)view.findViewById(0x7f080053);
        topLayout = (RelativeLayout)view.findViewById(0x7f080025);
        topIcon = (ImageView)view.findViewById(0x7f080026);
        emptyImage = (ImageView)view.findViewById(0x7f080023);
        loadingImage = (ImageView)view.findViewById(0x7f080024);
        loadingImage.setBackgroundResource(0x7f040000);
        loadingAnimation = (AnimationDrawable)loadingImage.getBackground();
        // Loops the loading animation until the image is hidden after a load.
        loadingAnimation.setOneShot(false);
        loadingImage.getViewTreeObserver().addOnPreDrawListener(new PreDrawStartListener(this));
        pullListView.setup(new View(getActivity()), new View(getActivity()), new PullListener(this));
        listView = pullListView.getListView();
        listView.setDivider(new ColorDrawable(0xfff1f0f5));
        listView.setDividerHeight(10);
        listView.setOnItemClickListener(new MineItemClickListener(this));
        // LoadMineTask fetches id "0" whatever string is passed here.
        new LoadMineTask(this).execute(new String[] { "" });
        topIcon.setOnClickListener(new BackToTopClickListener(this));
        return view;
    }
}
