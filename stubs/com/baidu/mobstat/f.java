// Stands in for the second analytics service under its short name (no analytics here: records nothing).
package com.baidu.mobstat;

import android.content.Context;

public class f {
	// resume
	public static void a(Context context) {
	}

	// pause
	public static void b(Context context) {
	}
}
