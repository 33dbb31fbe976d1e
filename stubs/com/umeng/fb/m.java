// Stands in for the feedback service's agent: e() opens the stand-in's feedback screen.
package com.umeng.fb;

import android.content.Context;
import android.content.Intent;

public class m {
	final Context context;

	public m(Context context) {
		this.context = context;
	}

	// sync: no server, nothing to do
	public void b() {
	}

	public void e() {
		context.startActivity(new Intent(context, ConversationActivity.class)
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}
}
