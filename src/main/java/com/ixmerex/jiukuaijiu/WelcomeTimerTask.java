/*
 * Forwards each timer tick to WelcomeAty.onTimerTick on the Timer's background thread, not the
 * main thread.
 */
package com.ixmerex.jiukuaijiu;

import java.util.TimerTask;

final class WelcomeTimerTask extends TimerTask {
	final WelcomeAty activity;

	WelcomeTimerTask(WelcomeAty aty) {
		this.activity = aty;
	}

	@Override
	public final void run() {
		activity.onTimerTick();
	}
}
