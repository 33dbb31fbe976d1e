/*
 * When the toggle is released, flips the stored notifystate between 1 and 0 and commits it. It
 * then swaps the fragment's icon and enables or disables the PushAgent to match the new value.
 */
package com.ixmerex.category;

import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;

import com.umeng.message.PushAgent;
import com.ixmerex.util.AppConfig;

final class NotifyToggleListener implements View.OnTouchListener
{
	final MineFragment fragment;

	NotifyToggleListener(MineFragment fragment)
	{
		this.fragment = fragment;
	}

	public final boolean onTouch(View v, MotionEvent event)
	{
		// The setting flips once per tap, on release.
		if (event.getAction() == MotionEvent.ACTION_UP)
		{
			PushAgent mPushAgent = PushAgent.getInstance(this.fragment.getActivity());
			SharedPreferences.Editor editor = AppConfig.sharedPreferences.edit();
			if (AppConfig.sharedPreferences.getInt("notifystate", 1) == 1)
			{
				editor.putInt("notifystate", 0);
				editor.commit();
				this.fragment.notifyToggle.setImageResource(2130837528);
				mPushAgent.disable();
			}
			else
			{
				editor.putInt("notifystate", 1);
				editor.commit();
				this.fragment.notifyToggle.setImageResource(2130837530);
				mPushAgent.enable();
			}
		}

		// Returning true consumes every event, including ACTION_DOWN, so the view keeps receiving
		// events until the ACTION_UP that flips the setting.
		return true;
	}
}
