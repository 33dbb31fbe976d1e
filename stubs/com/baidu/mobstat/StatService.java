// Stands in for the second analytics service (no analytics here: records nothing).
package com.baidu.mobstat;

import android.content.Context;

public class StatService {
	/**
	 * This is empty, unlike the real StatService, which reports the page session.
	 */
	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
