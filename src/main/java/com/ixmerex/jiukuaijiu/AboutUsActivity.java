/*
 * Shows the about screen and attaches share, rate and feedback click listeners to its three icon
 * buttons, each listener receiving this activity. onPause and onResume notify two analytics
 * libraries, so that visits to this screen are counted.
 */
package com.ixmerex.jiukuaijiu;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 * 此类是有关我们的内容
 * 
 */
public class AboutUsActivity extends Activity {
	private View feedbackView = null;
	private View shareView = null;
	private View rateView = null;

	/**
	 * 此类是有关我们的内容
	 * 
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_aboutus);

		// Icons 1, 2 and 3 in the layout are bound to feedback, share and rate in that order.
		this.feedbackView = super.findViewById(R.id.button_with_icon1);
		this.shareView = super.findViewById(R.id.button_with_icon2);
		this.rateView = super.findViewById(R.id.button_with_icon3);

		this.shareView.setOnClickListener(new AboutShareClickListener(this));

		this.rateView.setOnClickListener(new AboutRateClickListener(this));

		this.feedbackView.setOnClickListener(new AboutFeedbackClickListener(this));
	}

	@Override
	public void onPause() {
		super.onPause();
		// Paired with the calls in onResume; both libraries expect pause and resume for every
		// screen.
		com.baidu.mobstat.StatService.onPause(this);
		com.umeng.analytics.MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		com.baidu.mobstat.StatService.onResume(this);
		com.umeng.analytics.MobclickAgent.onResume(this);
	}
}
