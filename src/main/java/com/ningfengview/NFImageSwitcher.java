/*
 * Image carousel built in code. initSwitcher adds a ViewPager and initIndicator adds a dot row, in
 * that order so the dots draw over the pages. setupPages stores the fragment list and dot sizes,
 * adds one white oval per page, and attaches ImageSwitcherAdapter and ImageSwitcherPageListener.
 * selectDot resizes every dot on each page change.
 */
package com.ningfengview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.List;

// pages in a ViewPager with a row of dots at the bottom, the current page's dot bigger
public class NFImageSwitcher extends FrameLayout {
	private ViewPager pager;
	private LinearLayout indicator;
	List pages;
	int[] dotSizes;

	public NFImageSwitcher(Context context) {
		super(context);
		setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
	}

	public void initSwitcher() {
		pager = new ViewPager(getContext());
		// a FragmentPagerAdapter needs the pager's id
		pager.setId(View.generateViewId());
		addView(pager, new LayoutParams(-1, -1));
	}

	public void initIndicator() {
		indicator = new LinearLayout(getContext());
		indicator.setGravity(Gravity.CENTER_VERTICAL);
		// -2 is WRAP_CONTENT, so the row hugs its dots at the bottom centre.
		addView(indicator, new LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
	}

	public void setupPages(FragmentManager manager, List pages, int[] dotSizes, int dotGap, int bottomMargin) {
		this.pages = pages;
		this.dotSizes = dotSizes;
		((LayoutParams) indicator.getLayoutParams()).bottomMargin = bottomMargin;
		for (int i = 0; i < pages.size(); i++) {
			GradientDrawable dot = new GradientDrawable();
			dot.setShape(GradientDrawable.OVAL);
			dot.setColor(0xffffffff);
			View view = new View(getContext());
			view.setBackground(dot);
			// Dots start at 0x0, and selectDot(0) below gives them their sizes.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 0);
			// dotGap goes between dots, so there is no gap before the first.
			params.leftMargin = i == 0 ? 0 : dotGap;
			indicator.addView(view, params);
		}
		pager.setAdapter(new ImageSwitcherAdapter(this, manager));
		pager.addOnPageChangeListener(new ImageSwitcherPageListener(this));
		selectDot(0);
	}

	void selectDot(int position) {
		for (int i = 0; i < indicator.getChildCount(); i++) {
			View view = indicator.getChildAt(i);
			ViewGroup.LayoutParams params = view.getLayoutParams();
			// dotSizes[0] is the selected size and dotSizes[1] the size of the rest: with {12, 6}
			// and position 2, dot 2 is 12px and all the others are 6px.
			params.width = params.height = dotSizes[i == position ? 0 : 1];
			view.setLayoutParams(params);
		}
	}
}
