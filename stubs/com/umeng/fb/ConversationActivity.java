// Stands in for the feedback service's conversation screen.
package com.umeng.fb;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class ConversationActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This is a fixed label only; the real screen holds the feedback conversation.
		TextView text = new TextView(this);
		text.setText("意见反馈");
		setContentView(text);
	}
}
