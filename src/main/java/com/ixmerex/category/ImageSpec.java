package com.ixmerex.category;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Shows one image resource in a page. setImageResource must be called before the view is created,
 * because imageRes is read only in onCreateView.
 */
public final class ImageSpec extends Fragment
{
    private ImageView imageView;
    private ImageView actionView;
    private int imageRes;
    int mode;

    public ImageSpec()
    {
        imageView = null;
        actionView = null;
        imageRes = 0;
        mode = 0;
    }

    public final ImageSpec setImageResource(int i)
    {
        imageRes = i;
        return this;
    }

    public final ImageSpec setMode(int i)
    {
        mode = i;
        return this;
    }

    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        View view = LayoutInflater.from(getActivity()).inflate(0x7f030018, viewgroup, false);
        imageView = (ImageView)view.findViewById(0x7f080054);
        actionView = (ImageView)view.findViewById(0x7f080056);
        // only one particular image shows the action button
        if(imageRes == 0x7f02009a)
            actionView.setVisibility(View.VISIBLE);
        else
            actionView.setVisibility(View.GONE);
        imageView.setImageResource(imageRes);
        // The click listener gets this fragment, so it can read mode.
        actionView.setOnClickListener(new ImageActionClickListener(this));
        return view;
    }
}
