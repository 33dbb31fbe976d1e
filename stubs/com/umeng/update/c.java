// Stands in for the update service's agent. There is no update server: a check answers "no newer
// version" (1), or 0 after a test's setNewerVersion(true), to the listener on the main thread.
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class c {
	private static l listener;
	private static boolean newerVersion;

	public static void setNewerVersion(boolean newer) {
		newerVersion = newer;
	}

	public static void a() {
	}

	// the check at start: nothing to show without a server
	public static void b(Context context) {
	}

	// the check now: answered after the caller has set its listener
	public static void a(Context context) {
		// This answers from the static flag alone, whereas the real check asks the update server.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (listener != null)
					listener.a(newerVersion ? 0 : 1);
			}
		});
	}

	public static void a(l updateListener) {
		listener = updateListener;
	}
}
