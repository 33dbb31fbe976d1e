// Stands in for the analytics service under its short name (no analytics here: records nothing).
package com.umeng.a;

import android.content.Context;

public class f {
	// pause
	public static void a(Context context) {
	}

	// resume
	public static void b(Context context) {
	}

	// an event
	public static void a(Context context, String event) {
	}
}
