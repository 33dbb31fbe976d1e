// Stands in for the analytics service's page and event counter (no analytics here: records nothing).
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	/**
	 * This is empty, whereas the real MobclickAgent counts the named event.
	 */
	public static void onEvent(Context context, String event) {
	}
}
