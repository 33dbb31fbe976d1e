/*
 * Shows a four-page guide in an NFImageSwitcher whose indicator sits in the indicator layout. Like
 * the list activities, it first stores the screen size, the "config" preferences and the
 * connectivity manager in static AppConfig fields. The intent's "mode" extra is attached only to
 * the ImageSpec of the fourth page. The switcher is created, initialized as a switcher and then as
 * an indicator, given the pages and sizes, and only then added to the layout.
 */
package com.ixmerex.jiukuaijiu;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;

import com.ningfengview.NFImageSwitcher;
import com.ixmerex.category.ImageSpec;
import com.ixmerex.util.AppConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户指导的初页
 * 
 */
public class GuidActivity extends FragmentActivity {
	private LinearLayout indicatorLayout = null;
	private NFImageSwitcher imageSwitcher = null;
	private List pages = new ArrayList();
	/**
	 * Taken from the intent's "mode" extra, or 0 when the extra is absent.
	 */
	private int mode = 0; // 启动模式

	/**
	 * 用户指导的初页
	 * 
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_guid);

		MainActivity.initImageLoader(this);

		DisplayMetrics metrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Static values shared with the other activities; whichever is created last sets them.
		AppConfig.screenWidth = metrics.widthPixels;
		AppConfig.screenHeight = metrics.heightPixels;

		// Replaces the shared preferences handle with this activity's "config" file.
		AppConfig.sharedPreferences = this.getSharedPreferences("config", Context.MODE_PRIVATE);
		AppConfig.connectivityManager = (ConnectivityManager) this
				.getApplicationContext().getSystemService(
						Context.CONNECTIVITY_SERVICE);

		this.mode = super.getIntent().getIntExtra("mode", 0);

		this.pages.add(new ImageSpec()
				.setImageResource(R.drawable.bitmap_guid_one));
		this.pages.add(new ImageSpec()
				.setImageResource(R.drawable.bitmap_guid_two));
		this.pages.add(new ImageSpec().setImageResource(
				R.drawable.bitmap_guid_three));
		this.pages.add(new ImageSpec()
				.setImageResource(R.drawable.bitmap_guid_four).setMode(this.mode));

		this.indicatorLayout = (LinearLayout) super.findViewById(R.id.indicator_layout);
		this.imageSwitcher = new NFImageSwitcher(this);
		// initSwitcher and initIndicator run before setupPages.
		this.imageSwitcher.initSwitcher();
		this.imageSwitcher.initIndicator();

		// Pages are passed as the raw list built above, in the order they were added.
		this.imageSwitcher.setupPages(super.getSupportFragmentManager(),
				pages, new int[] { 12, 9 },
				AppConfig.dipToPx(this, 15.0F), AppConfig.dipToPx(this, 30.0F));

		// The switcher only appears on screen once it is added here.
		this.indicatorLayout.addView(this.imageSwitcher);
	}

	@Override
	public void onPause() {
		super.onPause();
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
