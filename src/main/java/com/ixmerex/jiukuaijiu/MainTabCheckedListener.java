/*
 * On a main tab check, records the tab index, swaps the matching fragment into the container,
 * copies the button's label into the title, and restores the panel and the scroll offset.
 */
package com.ixmerex.jiukuaijiu;

import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * The n-th radio button of tab_main shows fragments[n] and takes its label as the title; the slide
 * panel scrolls back into view (showSlidePanel undoes hideSlidePanel, see MainTabChangeListener).
 */
final class MainTabCheckedListener implements RadioGroup.OnCheckedChangeListener
{
	final MainActivity activity;

	MainTabCheckedListener(MainActivity activity)
	{
		this.activity = activity;
	}

	public final void onCheckedChanged(RadioGroup group, int checkedId)
	{
		RadioButton button = (RadioButton) group.findViewById(checkedId);
		// currentTab is set before the transaction because it indexes fragments: the third button
		// gives fragments[2], so fragments must hold one entry per button.
		this.activity.currentTab = group.indexOfChild(button);
		this.activity.getSupportFragmentManager().beginTransaction()
				.replace(R.id.fragment_container, this.activity.fragments[this.activity.currentTab])
				.commit();
		this.activity.titleText.setText(button.getText());
		MainActivity.showSlidePanel(this.activity);
		MainActivity.resetScrollOffset(this.activity);
	}
}
